/*
 * Declares the three texts that a measurement kind supplies for sharing, each built with an
 * Android context.
 */
package com.ellelor.share.utils;

import android.content.Context;

/**
 * The texts of one measurement kind for sharing: CSV title line, CSV data and plain text.
 */
public interface ShareBaseData {
	String share_CSV_Title(Context context);

	String share_CSV(Context context);

	String share_TXT(Context context);
}
