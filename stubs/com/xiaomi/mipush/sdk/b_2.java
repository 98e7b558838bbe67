/*
 * Each call to a replaces the listener kept before.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/*
 * Stand-in for the Xiaomi push client's initialisation call (the push service can't be had here).
 * It keeps the listener; with no push service the listener is never told of a result.
 */
public class b_2 {
	/** Told the result of the push service's initialisation. */
	public interface a {
		void onInitializeResult(int code, String message, String extra);
	}

	static a listener;

	public static void a(Context context, a initializeListener) {
		listener = initializeListener;
	}
}
