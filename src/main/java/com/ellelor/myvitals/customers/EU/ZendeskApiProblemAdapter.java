/*
 * Backs a list view with the given list, which it keeps rather than copies, so items added to that
 * list appear after notifyDataSetChanged. Each item's id is simply its position.
 */
package com.ellelor.myvitals.customers.EU;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import com.ellelor.R;

/**
 * One row per problem name, in list order.
 */
public class ZendeskApiProblemAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final ArrayList<String> names;

	public ZendeskApiProblemAdapter(Activity context, ArrayList<String> names) {
		this.names = names;
		inflater = context.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when the list passes one and inflates a new row only otherwise;
		// the root of the platform's simple_list_item_1 layout is a TextView, which is why the
		// cast holds.
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(names.get(position));
		return convertView;
	}
}
