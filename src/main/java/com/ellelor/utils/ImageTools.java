/*
 * Static bridge to ImageUtils.readBitMap; the context argument plays no part in the result.
 */
package com.ellelor.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageTools {
	/** The drawable decoded as ImageUtils.readBitMap does (RGB_565); the context's app resources are UIUtils'. */
	public static Bitmap readBitMap(Context context, int resId) {
		return ImageUtils.readBitMap(resId);
	}
}
