/*
 * A single string helper for offline readings.
 */
package com.ellelor.utils.LogicUtils;

/**
 * Helpers for the offline readings that a device keeps until a user takes them over.
 */
public class OfflineDataUtils {

	/**
	 * The used-user list of an offline reading with one more entry: addition (",<user ID>") is
	 * appended to usedUserId; a reading with no list yet starts from an empty one.
	 */
	public static String addUsedUserId(String usedUserId, String addition) {
		// A null list counts as empty, so the result never starts with "null": null and ",42" give
		// ",42".
		return (usedUserId == null ? "" : usedUserId) + addition;
	}
}
