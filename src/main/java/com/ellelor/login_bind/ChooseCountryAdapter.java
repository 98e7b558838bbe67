/*
 * Backs a country list view in which each row shows one string from the list. The row at the
 * selected index gets a silver background and the other rows are white; setitem moves that
 * highlight and refreshes the view.
 */
package com.ellelor.login_bind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.log.LogUtils;
import com.ellelor.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseCountryAdapter extends BaseAdapter {
    List<String> list = new ArrayList<>();
    Context context;
    /**
     * Defaults to 0, so the first row is highlighted until a non-negative index is given; negative
     * values are ignored by the second constructor and by setitem.
     */
    int selected;

    public ChooseCountryAdapter(Context context, List<String> list) {
        super();
        this.context = context;
        this.list = list;
    }

    public ChooseCountryAdapter(Context context, List<String> list, int selected) {
        super();
        this.context = context;
        this.list = list;
        if (selected>=0){
            this.selected = selected;
        }
    }


    @Override
    public int getCount() {
        LogUtils.i("list.size():"+list.size());
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        // A new row is inflated on every call, so the holder only groups the two views for this
        // call.
        convertView = LayoutInflater.from(context).inflate(R.layout.choose_doctor_item, null);
        holder.countryName = convertView.findViewById(R.id.tv_item_measure_list_show);
        holder.itemLayout = convertView.findViewById(R.id.layout_listview_item);
        // Guards against a position past the end of the list, which would otherwise throw on get.
        if (position < list.size()) {
            holder.countryName.setText(list.get(position));
        }
        if (position == selected) {
            holder.itemLayout.setBackgroundColor(UIUtils.getColor(R.color.Silver));
        } else {
            holder.itemLayout.setBackgroundColor(UIUtils.getColor(android.R.color.white));
        }
        return convertView;
    }

    public void setList(List<String> list) {
        // An empty list is ignored and the old one kept; this method does not call
        // notifyDataSetChanged, so the caller must refresh the view.
        if (list.size() > 0) {
            this.list = list;
        }

    }

    public void setitem(int sels) {
        if (sels >= 0) {
            this.selected = sels;
            notifyDataSetChanged();
        }

    }

    private class ViewHolder {
        TextView countryName;
        RelativeLayout itemLayout;
    }
}
