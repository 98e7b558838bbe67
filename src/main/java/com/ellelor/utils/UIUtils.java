/*
 * Gives static access to the context and handler stored by init. Every other method reads those
 * fields, so init must run before any of them: with a null context, getResources and the methods
 * built on it throw NullPointerException.
 */
package com.ellelor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Context, resources and main-thread handler of the app, set by its Application at start. */
public class UIUtils {
	private static Context context;
	private static Handler handler;

	public static void init(Context appContext, Handler mainHandler) {
		context = appContext;
		handler = mainHandler;
	}

	public static Context getContext() {
		return context;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static Resources getResources() {
		return context.getResources();
	}

	public static String getString(int id) {
		return getResources().getString(id);
	}

	public static int getColor(int id) {
		return getResources().getColor(id);
	}

	public static Drawable getDrawable(int id) {
		return getResources().getDrawable(id);
	}

	/** A dimension in whole pixels. */
	public static int getDimens(int id) {
		return getResources().getDimensionPixelSize(id);
	}

	public static View inflate(int layoutId) {
		return View.inflate(context, layoutId, null);
	}

	public static int dip2px(int dip) {
		// Adding 0.5 before truncating rounds to the nearest pixel for positive values: 3 dip at
		// density 1.5 gives 4.5, plus 0.5, which becomes 5.
		return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
	}

	public static float px2sp(float px) {
		// Unlike dip2px, this is not rounded.
		return px / getResources().getDisplayMetrics().scaledDensity;
	}

	/** Runs at once on the main thread, else posts it there. */
	public static void runInMainThread(Runnable runnable) {
		// On the main thread the runnable runs synchronously, before this method returns. From
		// other threads it is posted and needs the handler given to init to be bound to the main
		// looper.
		if (Looper.myLooper() == Looper.getMainLooper())
			runnable.run();
		else
			handler.post(runnable);
	}
}
