/*
 * Receives the whole wheel state from WheelView through setWheel and redraws. List position p
 * shows item p - wheelSize/2, or a blank row inside the padding. Rows are centred TextViews of a
 * fixed height, and the row of the selected item gets the selected colour and size.
 */
package com.ellelor.widget_view.wheelview_V2.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellelor.widget_view.wheelview_V2.widget.WheelView.WheelViewStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a list-based WheelView: the wheel's items with half a wheel of empty rows before and
 * after them, so the first and last items can reach the middle row.
 */
public class ArrayWheelAdapter extends BaseAdapter {
	private final Context mContext;
	private List<?> mList = new ArrayList<Object>();
	/**
	 * Starting at 1 means no padding rows until WheelView sends its size.
	 */
	private int mWheelSize = 1;
	private int mSelection;
	private int mItemHeight;
	private WheelViewStyle mStyle;

	public ArrayWheelAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Called by the WheelView whenever its items, size, style or selected item change.
	 */
	public void setWheel(List<?> list, int wheelSize, int selection, int itemHeight, WheelViewStyle style) {
		mList = list;
		mWheelSize = wheelSize;
		mSelection = selection;
		mItemHeight = itemHeight;
		mStyle = style;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// With 5 items and a wheelSize of 3, the count is 7: positions 0 and 6 are blank and
		// position 1 shows item 0. This relies on an odd wheelSize, which WheelView enforces.
		return mList.size() + mWheelSize - 1;
	}

	@Override
	public Object getItem(int position) {
		int index = position - mWheelSize / 2;
		return index >= 0 && index < mList.size() ? mList.get(index) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are always TextViews made below, so the cast holds.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(mContext);
			row.setGravity(Gravity.CENTER);
		}
		// The height is set on every bind because setWheel may change it. Fixed-height rows make
		// wheelSize rows fill exactly the height that WheelView measures.
		row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
		Object item = getItem(position);
		row.setText(item == null ? "" : item.toString());
		// Compares the item index, not the list position, with the selection.
		boolean selected = position - mWheelSize / 2 == mSelection;
		if (mStyle != null) {
			int color = selected ? mStyle.selectedTextColor : mStyle.textColor;
			int size = selected ? mStyle.selectedTextSize : mStyle.textSize;
			// A value of -1 leaves the TextView's current colour or size as it is.
			if (color != -1) {
				row.setTextColor(color);
			}
			if (size != -1) {
				row.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
			}
		}
		return row;
	}
}
