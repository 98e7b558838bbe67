/*
 * A bitmap given to setRoundImageView replaces ImageView's own drawing. onDraw paints only the
 * circle, and falls back to ImageView until a bitmap and a non-zero size exist. The shader and
 * matrix are rebuilt on every draw, so size changes need no extra handling.
 */
package com.ellelor.widget_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a user photo cut to a circle that fills the smaller side of the view.
 */
public class RoundImageView extends ImageView {
	private Bitmap mBitmap;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix mMatrix = new Matrix();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setRoundImageView(Bitmap bitmap) {
		mBitmap = bitmap;
		invalidate();
	}

	public void setRoundImageView(int resId) {
		// BitmapFactory.decodeResource returns null when the resource cannot be decoded; onDraw
		// then falls back to ImageView's drawing.
		setRoundImageView(BitmapFactory.decodeResource(getResources(), resId));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
			super.onDraw(canvas);
			return;
		}
		float size = Math.min(getWidth(), getHeight());
		// Scales like a centre crop: the smaller bitmap side is matched to the circle's diameter.
		// A 200x100 view with a 400x300 bitmap gives size 100 and scale 1/3. The bitmap becomes
		// about 133x100 and is shifted about 33 px right, centring it under the circle of radius
		// 50.
		float scale = size / Math.min(mBitmap.getWidth(), mBitmap.getHeight());
		mMatrix.setScale(scale, scale);
		mMatrix.postTranslate((getWidth() - mBitmap.getWidth() * scale) / 2, (getHeight() - mBitmap.getHeight() * scale) / 2);
		// CLAMP repeats the edge pixels outside the bitmap. Since the scaled bitmap covers the
		// whole circle, those pixels are never seen.
		BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(mMatrix);
		mPaint.setShader(shader);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2, mPaint);
	}
}
