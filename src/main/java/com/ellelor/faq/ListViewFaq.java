/*
 * List adapter that shows a String array with one row per entry, binding each string into the
 * listitem_faq text view of the listview_faq layout. The array is held by reference and its length
 * is the row count, so an empty array gives an empty list and a null array throws in getCount.
 */
package com.ellelor.faq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.widget_view.ViewHolder;

public class ListViewFaq extends BaseAdapter{
    private final Context context;
    private final String[] faqlist;
    public ListViewFaq(String[] faq_act,Context context){
        this.faqlist = faq_act;
        this.context = context;
    }

    @Override
    public int getCount() {
        return faqlist.length;
    }

    @Override
    public Object getItem(int position) {
        return faqlist[position];
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, and the FAQ screens use that position in their click
        // handlers.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context,parent,
                R.layout.listview_faq,position,convertView);
        String faq = faqlist[position];
        ((TextView) viewHolder.getView(R.id.listitem_faq)).setText(faq);
        return viewHolder.getConvertView();
    }
}
