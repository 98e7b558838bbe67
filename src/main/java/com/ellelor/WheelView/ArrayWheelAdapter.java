/*
 * Wraps a caller's array for a WheelView. The width it reports is the number passed in, not
 * measured from the items.
 */
package com.ellelor.WheelView;

/**
 * The items of an array, shown with toString; length is the widest item in characters.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
	protected final T[] items;
	private final int length;

	public ArrayWheelAdapter(T[] items, int length) {
		this.items = items;
		this.length = length;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public String getItem(int index) {
		// Out-of-range indexes give null, which WheelView leaves as a blank row.
		if (index < 0 || index >= items.length) {
			return null;
		}
		return items[index].toString();
	}

	@Override
	public int getMaximumLength() {
		return length;
	}
}
