/*
 * Fills both arrays once at class load. Names use the default locale, so they stay in the language
 * that was current then.
 */
package com.ellelor.baseclass;

import java.util.Locale;

/** Every ISO country code with its display name at the same index. */
public class ConstantsCountry {
	public static String[] countryCode = Locale.getISOCountries();
	public static String[] CountryName = new String[countryCode.length];

	static {
		for (int i = 0; i < countryCode.length; i++)
			CountryName[i] = new Locale("", countryCode[i]).getDisplayCountry();
	}
}
