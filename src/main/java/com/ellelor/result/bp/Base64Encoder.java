/*
 * Uses NO_WRAP, whereas the DEFAULT flag would break the text every 76 characters; null returns ""
 * without calling Base64.
 */
package com.ellelor.result.bp;

import android.util.Base64;

/**
 * Base64 text of a byte array, on one line; no bytes (a file that could not be read) give "".
 */
public class Base64Encoder {
	public static String encode(byte[] data) {
		if (data == null) {
			return "";
		}
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
