/*
 * Measures the width from the strings themselves; the 0 given to the parent is never returned.
 */
package com.ellelor.WheelView;

/**
 * The strings of an array, sized by the longest one.
 */
public class StringWheelAdapter extends ArrayWheelAdapter<String> {
	public StringWheelAdapter(String[] items) {
		super(items, 0);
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
