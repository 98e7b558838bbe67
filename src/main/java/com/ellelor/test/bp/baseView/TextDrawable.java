/*
 * Draws one text at a point with an anti-aliased paint of text size 60, whose text, point and
 * colour can be set.
 */
package com.ellelor.test.bp.baseView;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ellelor.test.bp.Interface.View.IDrawable;
import com.ellelor.test.bp.baseRectMath.Point;

/**
 * A text drawn at a point.
 */
public class TextDrawable implements IDrawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private Point mPoint = new Point(0, 0);

    public TextDrawable() {
        mPaint.setTextSize(60);
    }

    public void setText(String text, Point point) {
        mText = text;
        mPoint = point;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public int getFontWidth(String text) {
        // Measured with the same paint, so the width matches the text size that draw uses.
        return (int) mPaint.measureText(text);
    }

    @Override
    public void draw(Canvas canvas) {
        // y is the baseline, not the top of the text; before setText, this draws an empty string
        // at (0, 0).
        canvas.drawText(mText, mPoint.x, mPoint.y, mPaint);
    }
}
