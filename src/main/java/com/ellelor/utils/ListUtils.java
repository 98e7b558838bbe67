/*
 * A single generic list helper.
 */
package com.ellelor.utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ListUtils {
	/** Drops repeated entries in place, keeping the first of each in its order. */
	public static <T> void removeDuplicateWithOrder(List<T> list) {
		// Duplicates are found by equals and hashCode. The list must support clear and addAll, so
		// a fixed-size list from Arrays.asList throws UnsupportedOperationException.
		List<T> kept = new ArrayList<T>(new LinkedHashSet<T>(list));
		list.clear();
		list.addAll(kept);
	}
}
