/*
 * Draws one bitmap on a canvas at a point that can be moved, either scaled from a source rectangle
 * or at its own size.
 */
package com.ellelor.test.bp.baseDrawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.ellelor.test.bp.Interface.View.IDrawable;
import com.ellelor.test.bp.baseRectMath.Point;

/**
 * A bitmap drawn at a point: either a source part scaled into a destination rectangle moved to
 * the point, or the whole bitmap at its own size.
 */
public class BitmapDrawable implements IDrawable {

    private final Bitmap mBitmap;
    private Point mPoint;
    private final Rect mSrc;
    private final Rect mDst;

    public BitmapDrawable(Bitmap bitmap, Point point, Rect src, Rect dst) {
        // Scaled drawing needs both src and dst; if either is null, the whole bitmap is drawn
        // instead.
        mBitmap = bitmap;
        mPoint = point;
        mSrc = src;
        mDst = dst;
    }

    public BitmapDrawable(Bitmap bitmap, Point point, boolean wholeBitmap) {
        // Passing null rectangles makes draw use the whole bitmap at its own size.
        this(bitmap, point, null, null);
    }

    public void setPoint(Point point) {
        mPoint = point;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mSrc != null && mDst != null) {
            // A copy is moved, so the stored mDst keeps its place; a dst of (0, 0, 100, 50) at
            // point (20, 30) draws into (20, 30, 120, 80).
            Rect dst = new Rect(mDst);
            dst.offsetTo(mPoint.x, mPoint.y);
            canvas.drawBitmap(mBitmap, mSrc, dst, null);
        } else {
            canvas.drawBitmap(mBitmap, mPoint.x, mPoint.y, null);
        }
    }
}
