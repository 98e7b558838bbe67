package com.ellelor.WheelView;

/**
 * The strings of an array, sized by the longest one.
 */
public class StringWheelAdapter implements WheelAdapter {
	private final String[] items;

	public StringWheelAdapter(String[] items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public String getItem(int index) {
		if (index < 0 || index >= items.length) {
			return null;
		}
		return items[index];
	}

	@Override
	public int getMaximumLength() {
		int max = 0;
		for (String item : items) {
			max = Math.max(max, item.length());
		}
		return max;
	}
}
