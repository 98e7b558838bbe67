/*
 * Reads a bean property through reflection by calling its public no-argument getter, and turns any
 * failure into null.
 */
package com.ellelor.share.utils;

import java.lang.reflect.Method;

/**
 * Reads a named property of a bean through its getter.
 */
public class ShareGetValueByRef {
	/**
	 * The value of data's getter for field (field "sys" calls getSys()); null when there is no
	 * such getter or it fails.
	 */
	public static Object getValueByRef(Object data, String field) {
		try {
			// getMethod finds only public methods, inherited ones included; an empty field name or
			// null data throws here, and the catch then returns null.
			Method getter = data.getClass().getMethod(
					"get" + field.substring(0, 1).toUpperCase() + field.substring(1));
			return getter.invoke(data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
