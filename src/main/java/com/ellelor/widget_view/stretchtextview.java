package com.ellelor.widget_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that the app's labels and drawn chart views build on.
 */
public class stretchtextview extends TextView {

	public stretchtextview(Context context) {
		super(context);
	}

	public stretchtextview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public stretchtextview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
