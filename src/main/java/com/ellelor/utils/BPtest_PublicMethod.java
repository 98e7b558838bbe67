/*
 * Stateless helpers: one grades a reading into a level from 1 to 6, the other parses a stored
 * pulse wave into sample values.
 */
package com.ellelor.utils;

/**
 * Blood-pressure helpers shared by the test, result and list screens.
 */
public class BPtest_PublicMethod {

	/**
	 * The WHO level of a reading (mmHg), the higher of the levels that the systolic and the
	 * diastolic value reach: 1 optimal (below 120/80), 2 normal (below 130/85), 3 high normal
	 * (below 140/90), 4 grade 1 (below 160/100), 5 grade 2 (below 180/110), 6 grade 3.
	 */
	public static int getPressureLevel(int dia, int sys) {
		// Checks run from the highest level down, so the first threshold that either value reaches
		// decides the level. For example, dia 95 and sys 125 first meet dia >= 90 and give 4. Note
		// that dia comes first in the parameters.
		if (sys >= 180 || dia >= 110) {
			return 6;
		} else if (sys >= 160 || dia >= 100) {
			return 5;
		} else if (sys >= 140 || dia >= 90) {
			return 4;
		} else if (sys >= 130 || dia >= 85) {
			return 3;
		} else if (sys >= 120 || dia >= 80) {
			return 2;
		}
		return 1;
	}

	/**
	 * The pulse-wave samples of a reading, stored as numbers joined by "A" ("12A30A41"). An empty
	 * wave gives no samples.
	 */
	public static int[] stringToInt(String wave) {
		if (wave == null || wave.length() == 0) {
			return new int[0];
		}
		// split drops trailing empty parts, so "12A30A" gives two samples. An inner empty or
		// non-numeric part, as in "12AA3", makes parseInt throw NumberFormatException.
		String[] parts = wave.split("A");
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			values[i] = Integer.parseInt(parts[i]);
		}
		return values;
	}
}
