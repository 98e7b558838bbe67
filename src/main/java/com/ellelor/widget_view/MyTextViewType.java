/*
 * Has only the constructor used when inflating from XML.
 */
package com.ellelor.widget_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ellelor.main.AppsDeviceParameters;

/**
 * Text of the timeline rows (reading values), drawn in the app's typeface.
 */
public class MyTextViewType extends TextView {

	public MyTextViewType(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The typeface is read once, when the view is created; a later change to
		// AppsDeviceParameters.typeFace leaves existing views as they are.
		setTypeface(AppsDeviceParameters.typeFace);
	}
}
