/*
 * Integer rectangle whose left and top edges stay fixed while the scale methods stretch its width
 * and height, by moving the right and bottom edges. The two-argument constructor places the
 * top-left corner at 0,0. toRect converts it to an android Rect.
 */
package com.ellelor.test.bp.baseRectMath;

import android.graphics.Matrix;
import android.graphics.Rect;

@Deprecated
public class Rectangle {
    private int mLeft = 0;
    private int mTop = 0;
    private int mRight = 0;
    private int mBottom = 0;

    public Rectangle(int w, int h) {
        this.mRight = w;
        this.mBottom = h;
    }

    public Rectangle(int nLeft, int nTop, int nRight, int nBottom) {
        this.mLeft = nLeft;
        this.mTop = nTop;
        this.mRight = nRight;
        this.mBottom = nBottom;
    }

	/**
	 * Leaves the rectangle unchanged.
	 */
	public void postMatrix(Matrix matrix) {

	}

	public void setMatrix(Matrix matrix) {
		float[] m = new float[9];
		matrix.getValues(m);
		// Only the scale entries of the matrix are used, so translation, rotation and skew have no
		// effect. Results are truncated toward zero.
		this.mRight = (int) (m[Matrix.MSCALE_X] * (mRight - mLeft)) + mLeft;
		this.mBottom = (int) (m[Matrix.MSCALE_Y] * (mBottom - mTop)) + mTop;
	}

	public void setScale(float scale) {
		// Example: Rectangle(10, 20, 110, 70) with scale 1.5 gives right = (int)(1.5*100) + 10 =
		// 160 and bottom = (int)(1.5*50) + 20 = 95. A scale of 0 collapses the rectangle to zero
		// size at its top-left corner.
		this.mRight = (int) (scale * (mRight - mLeft)) + mLeft;
		this.mBottom = (int) (scale * (mBottom - mTop)) + mTop;
	}

	public void setScale(float scalex, float scaley) {
		this.mRight = (int) (scalex * (mRight - mLeft)) + mLeft;
		this.mBottom = (int) (scaley * (mBottom - mTop)) + mTop;
	}

    public int getWidth() {
        return mRight - mLeft;
    }

    public int getHeight() {
        return mBottom - mTop;
    }

    public int getRight() {
        return mRight;
    }

    public int getBottom() {
        return mBottom;
    }

    public int getLeft() {
        return mLeft;
    }

    public int getTop() {
        return mTop;
    }

    public Rect toRect() {
        return new Rect(mLeft, mTop, mRight, mBottom);
    }

	public Rect toRect(Matrix matrix) {
		float[] m = new float[9];
		matrix.getValues(m);
		// Every coordinate, including top and bottom, is multiplied by the X scale entry of the
		// matrix.
		return new Rect((int) (mLeft * m[Matrix.MSCALE_X]),
				(int) (mTop * m[Matrix.MSCALE_X]),
				(int) (mRight * m[Matrix.MSCALE_X]),
				(int) (mBottom * m[Matrix.MSCALE_X]));
	}

    public Point getFirstPoint() {
        return new Point(mLeft, mTop);
    }

}
