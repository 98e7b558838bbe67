/*
 * Draws a set of white, 3-pixel, anti-aliased line segments, clipped to a rectangle placed on the
 * canvas.
 */
package com.ellelor.test.bp.baseView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ellelor.test.bp.Interface.View.IDrawable;

/**
 * The pulse line: line segments (x0, y0, x1, y1 each) drawn inside a rectangle moved to (left,
 * top).
 */
public class LinesDrawable implements IDrawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mRect = new Rect();
    private float[] mLines;

    public LinesDrawable() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(3);
    }

    public void setRect(Rect rect, int left, int top) {
        // A copy is moved, so the caller's rectangle keeps its position.
        mRect = new Rect(rect);
        mRect.offsetTo(left, top);
    }

    public void setLines(float[] lines) {
        mLines = lines;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mLines == null) {
            return;
        }
        canvas.save();
        // Clipping and then translating cuts off anything outside the rectangle and makes the
        // segment coordinates relative to its top-left corner. With the rectangle at (10, 20), the
        // point (0, 0) lands at (10, 20); restore() undoes both for later layers.
        canvas.clipRect(mRect);
        canvas.translate(mRect.left, mRect.top);
        canvas.drawLines(mLines, mPaint);
        canvas.restore();
    }
}
