/*
 * Each call overwrites the stored id and key.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/*
 * Stand-in for the Xiaomi push client's registration call (the push service can't be had here).
 * It keeps the app id and key it is given and reaches no server.
 */
public class d {
	static String appId;
	static String appKey;

	/** Registers the app for push with its id and key. */
	public static void a(Context context, String id, String key) {
		appId = id;
		appKey = key;
	}
}
