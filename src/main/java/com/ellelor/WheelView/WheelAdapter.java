/*
 * WheelView reads these to draw rows and size itself, and skips rows whose getItem is null.
 */
package com.ellelor.WheelView;

/**
 * Items of a WheelView.
 */
public interface WheelAdapter {
	int getItemsCount();

	String getItem(int index);

	/** Longest item in characters, used to size the wheel. */
	int getMaximumLength();
}
