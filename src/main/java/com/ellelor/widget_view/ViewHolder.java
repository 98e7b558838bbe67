/*
 * Used from an adapter's getView: call get with the convertView, fill views through getView(id),
 * and return getConvertView. The tag ties a row to its holder, so a recycled row brings back the
 * same holder with its cached children.
 */
package com.ellelor.widget_view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder for list and grid adapters: inflates the row layout once, keeps itself as the row's
 * tag and caches the child views looked up by id.
 */
public class ViewHolder {
	private final SparseArray<View> mViews = new SparseArray<View>();
	private final View mConvertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		// With attachToRoot false, parent only supplies layout parameters; the list adds the row
		// itself.
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		mConvertView.setTag(this);
	}

	/**
	 * Returns the holder of a recycled row, or inflates layoutId into a new row when convertView
	 * is null.
	 */
	public static ViewHolder get(Context context, ViewGroup parent, int layoutId, int position, View convertView) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId);
		}
		// convertView must be a row made by this class, with the same layout, because its tag is
		// cast to ViewHolder.
		return (ViewHolder) convertView.getTag();
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			// Each id is searched once per row and then served from the cache. An id that is not
			// found caches null, so it is searched again on the next call.
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		// The cast is unchecked; if the caller asks for the wrong view type, the
		// ClassCastException happens at the caller's assignment.
		return (T) view;
	}

	public View getConvertView() {
		return mConvertView;
	}
}
