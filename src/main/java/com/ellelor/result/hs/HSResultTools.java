/*
 * Looks the text up through the caller's context, so it follows that context's language; e.g. 2
 * and -1 both give the st text.
 */
package com.ellelor.result.hs;

import android.content.Context;

import com.ellelor.R;

/**
 * Unit text of the HS result views.
 */
class HSResultTools {
	/**
	 * The weight unit's text: 0 kg, 1 lb, any other value st.
	 */
	static String initHSUnit(Context context, int unit) {
		if (unit == 0) {
			return context.getString(R.string.kg);
		} else if (unit == 1) {
			return context.getString(R.string.lb);
		}
		return context.getString(R.string.st);
	}
}
