/*
 * A picker wheel that keeps its items, size, selection and style, and sends them to
 * ArrayWheelAdapter through refresh after every change; before setWheelAdapter is called, refresh
 * does nothing. Because the adapter puts wheelSize/2 blank rows on top, scrolling ListView
 * position p to the top places item p in the middle row. That is why setSelection takes item
 * indexes directly. The height is forced to wheelSize rows, and the snap on scroll idle runs
 * through setSelection, which tells the listener.
 */
package com.ellelor.widget_view.wheelview_V2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ellelor.widget_view.wheelview_V2.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker wheel built on a ListView: wheelSize rows are visible and the middle one holds the
 * selected item. When a scroll stops the nearest item snaps into the middle and the listener is
 * told.
 */
public class WheelView extends ListView {

	/**
	 * With Holo, dispatchDraw draws two lines around the middle row; with None, nothing extra is
	 * drawn.
	 */
	public enum Skin {
		Holo, None
	}

	/** Colours (-1 for the default) and text sizes in sp of the wheel. */
	public static class WheelViewStyle {
		public int backgroundColor = -1;
		public int holoBorderColor = -1;
		public int textColor = -1;
		public int selectedTextColor = -1;
		public int textSize = -1;
		public int selectedTextSize = -1;
	}

	public interface OnWheelItemSelectedListener {
		void onItemSelected(int position, Object item);
	}

	private ArrayWheelAdapter mAdapter;
	private List<?> mList = new ArrayList<Object>();
	private int mWheelSize = 3;
	private int mSelection;
	private Skin mSkin = Skin.None;
	private WheelViewStyle mStyle = new WheelViewStyle();
	private OnWheelItemSelectedListener mListener;
	private final Paint mBorderPaint = new Paint();
	private final int mItemHeight;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The row height is 40 dp in pixels, fixed at construction.
		mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
		setVerticalScrollBarEnabled(false);
		// With no divider, rows are exactly mItemHeight apart, which the snap logic and the border
		// lines depend on.
		setDividerHeight(0);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
					View first = getChildAt(0);
					int position = getFirstVisiblePosition();
					// getTop is negative while the first row is partly scrolled off. With rows of
					// 120 px, a first row at position 4 with a top of -70 is more than half
					// hidden, so item 5 snaps into the middle.
					if (-first.getTop() > first.getHeight() / 2) {
						position++;
					}
					// Caps the position at the last item. An empty list gives -1, which
					// setSelection ignores.
					setSelection(Math.min(position, mList.size() - 1));
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	public void setWheelAdapter(ArrayWheelAdapter adapter) {
		mAdapter = adapter;
		// The adapter is set before refresh, so it receives the current state at once.
		setAdapter(adapter);
		refresh();
	}

	public void setSkin(Skin skin) {
		mSkin = skin;
		invalidate();
	}

	/** Number of visible rows; an even size is made odd so that one row is in the middle. */
	public void setWheelSize(int wheelSize) {
		// 4 becomes 5, and 0 becomes 1. The adapter's padding and the border lines both use
		// wheelSize/2; requestLayout is needed because onMeasure's height depends on the size.
		mWheelSize = wheelSize % 2 == 0 ? wheelSize + 1 : wheelSize;
		refresh();
		requestLayout();
	}

	/** Keeps the selected index, moved back to the last item when the list got shorter. */
	public void setWheelData(List<?> list) {
		mList = list;
		if (mSelection >= list.size()) {
			// An empty list resets the selection to 0.
			mSelection = Math.max(list.size() - 1, 0);
		}
		refresh();
		// Calls the ListView method directly, so a data change moves the wheel without telling the
		// listener.
		super.setSelection(mSelection);
	}

	public void setStyle(WheelViewStyle style) {
		mStyle = style;
		// Only the background is applied here; the other style fields are read by the adapter and
		// by dispatchDraw.
		if (style.backgroundColor != -1) {
			setBackgroundColor(style.backgroundColor);
		}
		refresh();
	}

	public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
		mListener = listener;
	}

	/** Brings item position into the middle row and tells the listener. */
	@Override
	public void setSelection(int position) {
		// Out-of-range positions are ignored, so the listener never gets an invalid index. A valid
		// position is reported even when it is already selected.
		if (position < 0 || position >= mList.size()) {
			return;
		}
		mSelection = position;
		refresh();
		// The adapter is refreshed before the list moves, so the new middle row is already
		// highlighted.
		super.setSelection(position);
		if (mListener != null) {
			mListener.onItemSelected(position, mList.get(position));
		}
	}

	public Object getSelectionItem() {
		// Returns null when the list is empty.
		return mSelection < mList.size() ? mList.get(mSelection) : null;
	}

	private void refresh() {
		if (mAdapter != null) {
			mAdapter.setWheel(mList, mWheelSize, mSelection, mItemHeight, mStyle);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is kept as requested; the height is exactly wheelSize rows.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mSkin == Skin.Holo) {
			// A border colour of -1 is drawn as opaque white, since -1 is 0xFFFFFFFF.
			mBorderPaint.setColor(mStyle.holoBorderColor);
			// The middle row has wheelSize/2 rows above it. With a size of 5 and rows of 120 px,
			// the lines fall at 240 and 360, drawn over the rows because this runs after the
			// children are drawn.
			float top = mItemHeight * (mWheelSize / 2);
			canvas.drawLine(0, top, getWidth(), top, mBorderPaint);
			canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mBorderPaint);
		}
	}
}
