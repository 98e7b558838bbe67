/*
 * Writes a finished text out as a CSV export file, and escapes single CSV fields for the texts
 * that feed it; the two methods do not depend on each other.
 */
package com.ellelor.share.utils;

import android.content.Context;

import com.ellelor.utils.Method;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Writes share data to files.
 */
public class ShareTools {
	/**
	 * Writes data as a CSV file named after the measure type in the app's export folder (on the SD card
	 * when there is one) and returns it; null when it could not be written.
	 */
	public static File StringToCSV(Context context, String data, String measure_type) {
		// The folder is the SD card path when one is present, otherwise the app's private files
		// folder, with the same fixed subfolder appended in both cases.
		String dir = (Method.isHaveSdcard() ? Method.getSDPath() : context.getFilesDir().getPath()) + "/iHealth";
		// The millisecond suffix gives each export its own name, so a second export of the same
		// type does not overwrite the first.
		File file = new File(dir, measure_type + "_" + System.currentTimeMillis() + ".csv");
		file.getParentFile().mkdirs();
		try {
			OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			writer.write(data);
			writer.close();
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A value as one CSV field: as it is, or quoted with its quotes doubled when it holds a comma,
	 * a quote or a line break.
	 */
	public static String csvField(String value) {
		// String.valueOf turns a null value into the four letters null. Example: 5,2 becomes
		// "5,2", and say "hi" becomes "say ""hi""".
		String s = String.valueOf(value);
		if (s.contains(",") || s.contains("\"") || s.contains("\n") || s.contains("\r")) {
			return "\"" + s.replace("\"", "\"\"") + "\"";
		}
		return s;
	}
}
