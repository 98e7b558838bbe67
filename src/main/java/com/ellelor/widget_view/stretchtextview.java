/*
 * A plain TextView subclass with the usual constructors and a size-fitting helper. The helper
 * changes neither the view nor the given paint.
 */
package com.ellelor.widget_view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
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

	/**
	 * Text size for drawing text with paint inside maxWidth x maxHeight: the paint's size, made
	 * smaller until the text fits.
	 */
	public float setStretchTextView(String text, int maxWidth, int maxHeight, TextPaint paint,
			Layout.Alignment alignment, Canvas canvas) {
		// Works on a copy, so the caller's paint keeps its size; the caller must apply the
		// returned size itself.
		TextPaint fit = new TextPaint(paint);
		float size = fit.getTextSize();
		// Shrinks the size one pixel at a time, checking the width of one line and the line
		// height. If text 300 px wide at size 40 must fit in a width of 200, the loop ends near
		// size 26. It stops at 1 even if the text still does not fit.
		while (size > 1 && (fit.measureText(text) > maxWidth || fit.descent() - fit.ascent() > maxHeight)) {
			size--;
			fit.setTextSize(size);
		}
		return size;
	}
}
