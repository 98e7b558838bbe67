/*
 * Keeps one random UUID per install in the app's private preferences. getAppID returns the stored
 * value or creates and stores a new one; dropAppID removes it.
 */
package com.ellelor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellelor.baseclass.Constants;

import java.util.UUID;

/** The install's app GUID sent to the cloud: made on first use, kept until dropped. */
public class AppIDFactory {
	private final SharedPreferences prefs;

	public AppIDFactory(Context context) {
		prefs = context.getSharedPreferences(Constants.PREFS_FILE, Context.MODE_PRIVATE);
	}

	public String getAppID() {
		String id = prefs.getString(Constants.PREFS_DEVICE_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			// commit writes synchronously, so the new ID is already stored when it is returned.
			prefs.edit().putString(Constants.PREFS_DEVICE_ID, id).commit();
		}
		return id;
	}

	/** Forgets the GUID, so the next getAppID makes a new one; true when stored. */
	public boolean dropAppID() {
		return prefs.edit().remove(Constants.PREFS_DEVICE_ID).commit();
	}
}
