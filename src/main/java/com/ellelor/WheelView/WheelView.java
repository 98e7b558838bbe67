/*
 * Draws seven rows around currentItem, shifted by scrollingOffset while a finger drags.
 * onTouchEvent turns that offset into whole-item steps through setCurrentItem, which wraps or
 * stops at the ends and tells the change listeners. The adapter supplies both the row texts and
 * the width used in onMeasure, and the label widens the middle row. Drawing and setCurrentItem do
 * nothing without an adapter that has items, and touches are ignored with no adapter.
 */
package com.ellelor.WheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker wheel: shows the current item in the middle with its neighbours above and below; a drag
 * up or down turns it one item per item height. Listeners hear about turns and changes.
 */
public class WheelView extends View {
	/**
	 * Rows that fit the measured height. onDraw draws one more on each side, so rows that enter
	 * during a drag are already drawn.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem;
	private String label;
	private boolean cyclic;
	/**
	 * Listeners are called in the order added, and nothing stops the same listener being added
	 * twice.
	 */
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	private final Paint itemsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastTouchY;
	/**
	 * Pixels the rows are drawn below their rest place. After each move it stays within one item
	 * height either way.
	 */
	private float scrollingOffset;
	/**
	 * Set on a drag's first move, so a tap with no move sends no scroll events.
	 */
	private boolean isScrollingPerformed;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Text is 20 scaled pixels. The middle row is black; the other rows and the frame lines
		// are gray.
		float textSize = 20 * getResources().getDisplayMetrics().scaledDensity;
		itemsPaint.setTextSize(textSize);
		itemsPaint.setColor(Color.GRAY);
		itemsPaint.setTextAlign(Paint.Align.CENTER);
		valuePaint.setTextSize(textSize);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * An item beyond the new adapter's end moves the current item to its last one.
	 */
	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		int count = adapter != null ? adapter.getItemsCount() : 0;
		// Keeps the index inside the new adapter: 3 with a new count of 2 becomes 1, and an empty
		// adapter gives 0. Listeners are not told of this change.
		if (currentItem >= count) {
			currentItem = Math.max(count - 1, 0);
		}
		scrollingOffset = 0;
		// The new adapter's maximum length may change the measured width.
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Out-of-range indexes wrap on a cyclic wheel and are ignored otherwise. Listeners are told
	 * only when the item really changes.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			// Wraps both ways: with 10 items, -1 becomes 9 and 10 becomes 0.
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	/** Text drawn after the current item, such as a unit. */
	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int getItemHeight() {
		// Twice the text size, so a 40-pixel text gives 80-pixel rows.
		return (int) (itemsPaint.getTextSize() * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int length = adapter != null ? adapter.getMaximumLength() : 0;
		if (label != null) {
			// Adds one character for the space onDraw puts before the label. With numbers 0 to 59
			// and the label "min", the width is 2 + 3 + 1 = 6 zero widths.
			length += label.length() + 1;
		}
		// At least two characters wide, so an empty or missing adapter still gets a small width.
		int width = (int) (Math.max(length, 2) * itemsPaint.measureText("0")) + getPaddingLeft() + getPaddingRight();
		int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int itemHeight = getItemHeight();
		// Rows move with the finger through scrollingOffset, while the frame lines drawn below
		// stay fixed.
		float centerY = getHeight() / 2f + scrollingOffset;
		float x = getWidth() / 2f;
		// ascent is negative, so this shifts the baseline to centre the text on each row's middle.
		float baseline = -(itemsPaint.descent() + itemsPaint.ascent()) / 2;
		// 5 / 2 + 1 = 3, so i runs from -3 to 3.
		int half = VISIBLE_ITEMS / 2 + 1;
		int count = adapter.getItemsCount();
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				// With 12 items and currentItem 0, i = -2 gives 10. Without the wrap, indexes off
				// either end come back null and are skipped.
				index = ((index % count) + count) % count;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			if (i == 0 && label != null && label.length() > 0) {
				text = text + " " + label;
			}
			canvas.drawText(text, x, centerY + i * itemHeight + baseline, i == 0 ? valuePaint : itemsPaint);
		}
		canvas.drawLine(0, getHeight() / 2f - itemHeight / 2f, getWidth(), getHeight() / 2f - itemHeight / 2f, itemsPaint);
		canvas.drawLine(0, getHeight() / 2f + itemHeight / 2f, getWidth(), getHeight() / 2f + itemHeight / 2f, itemsPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || adapter == null) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			// Keeps a scrolling parent from taking over the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!isScrollingPerformed) {
				isScrollingPerformed = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			scrollingOffset += event.getY() - lastTouchY;
			lastTouchY = event.getY();
			// Each full item height of offset becomes one step in the loops below. With 80-pixel
			// rows, an offset of 170 steps back twice and leaves 10. At a non-cyclic end
			// setCurrentItem ignores the step, but the offset is still used up.
			int itemHeight = getItemHeight();
			// Dragging down brings the earlier items into the middle.
			while (scrollingOffset >= itemHeight) {
				scrollingOffset -= itemHeight;
				setCurrentItem(currentItem - 1);
			}
			while (scrollingOffset <= -itemHeight) {
				scrollingOffset += itemHeight;
				setCurrentItem(currentItem + 1);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Snaps by one more item past half a row. With 80-pixel rows, an offset of 45 moves to
			// the previous item, while 30 stays put.
			if (Math.abs(scrollingOffset) > getItemHeight() / 2) {
				setCurrentItem(scrollingOffset > 0 ? currentItem - 1 : currentItem + 1);
			}
			scrollingOffset = 0;
			invalidate();
			if (isScrollingPerformed) {
				isScrollingPerformed = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			}
			break;
		}
		// Always claims the event, also when disabled, so the rest of the gesture keeps coming
		// here.
		return true;
	}
}
