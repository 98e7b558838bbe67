/*
 * Keeps the colour in its Paint: setColor stores it and redraws, and onDraw fills the whole view
 * with it.
 */
package com.ellelor.widget_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Colour mark of a timeline row: fills the view with the colour that tells the reading's range.
 */
public class myline extends View {
	/**
	 * Until setColor is called, the Paint's default colour, opaque black, is used.
	 */
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public myline(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		mPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
	}
}
