/*
 * Converts between Drawable, Bitmap and InputStream and builds simple drawables for view
 * backgrounds. The Drawable-to-stream path draws the Drawable onto a Canvas-backed Bitmap, then
 * compresses that Bitmap to JPEG bytes held in memory. Resource decoders read raw resources
 * through UIUtils.getResources() using RGB_565, which needs half the bytes per pixel of ARGB_8888.
 */
package com.ellelor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

	public static InputStream convertBitmapToInputStream(Bitmap bmp) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 100 JPEG with the whole image held in memory; JPEG has no alpha channel, so
		// transparency is lost.
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return new ByteArrayInputStream(baos.toByteArray());
	}

	public static Bitmap convertDrawableToBitmap(Drawable drawable) {
		// The intrinsic size must be positive: a drawable such as a plain color reports -1, and
		// createBitmap then throws.
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones use RGB_565 at 2 bytes per
		// pixel.
		Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	public static InputStream convertDrawableToInputStream(Drawable drawable) {
		return ImageUtils.convertBitmapToInputStream(ImageUtils.convertDrawableToBitmap(drawable));
	}

	public static StateListDrawable createSelector(Drawable d1, Drawable d2) {
		StateListDrawable drawable = new StateListDrawable();
		// StateListDrawable picks the first state set that matches, so pressed-and-enabled must
		// come before enabled-only; the empty set is the fallback, giving d1 for disabled views.
		drawable.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, d2);
		drawable.addState(new int[] { android.R.attr.state_enabled }, d1);
		drawable.addState(new int[] {}, d1);
		return drawable;
	}

	public static GradientDrawable createDrawable(int solid, int stroke, int radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setGradientType(GradientDrawable.RECTANGLE);
		drawable.setColor(solid);
		// Stroke width is fixed at 1 pixel, and radius is in pixels as well.
		drawable.setStroke(1, stroke);
		drawable.setCornerRadius(radius);
		return drawable;
	}

	/**
	 * 流读取
	 * @param res
	 * @return
	 */
	public static Drawable getDrawableBySaveMemory(int res) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = UIUtils.getResources().openRawResource(res);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			// rethrown unchecked so the caller still sees the IOException
			throw ImageUtils.<RuntimeException>sneakyThrow(e);
		}

		return new BitmapDrawable(UIUtils.getResources(), bitmap);
	}

	public static int getDrawableSize(Drawable mDrawable) {
		if (mDrawable == null) {
			return 0;
		}
		// Only a BitmapDrawable is accepted, and any other non-null drawable throws
		// ClassCastException. Size is row bytes times height, e.g. a 100x50 ARGB_8888 bitmap gives
		// 400 * 50 = 20000 bytes.
		BitmapDrawable bd = (BitmapDrawable) mDrawable;
		Bitmap bitmap = bd.getBitmap();
		int size = 0;
		if (Build.VERSION.SDK_INT >= 12) {
			size = bitmap.getRowBytes() * bitmap.getHeight();
		} else {
			size = bitmap.getRowBytes() * bitmap.getHeight();
		}
		return size;
	}

	public static Bitmap readBitMap(int resId) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		InputStream is = UIUtils.getResources().openRawResource(resId);
		return BitmapFactory.decodeStream(is, null, opt);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
