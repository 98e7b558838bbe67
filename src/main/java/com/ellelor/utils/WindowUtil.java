/*
 * Stateless; the method only changes the given activity's window.
 */
package com.ellelor.utils;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtil {
	/** Dims (alpha below 1) or restores (1) the screen behind a popup. */
	public void backgroundAlpha(float alpha, Activity activity) {
		// Changes to the params object take effect only once they are passed back through
		// setAttributes.
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = alpha;
		activity.getWindow().setAttributes(params);
	}
}
