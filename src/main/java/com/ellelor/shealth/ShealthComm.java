/*
 * Tells whether a health-service connection callback type is one of the three reading types whose
 * data the app stores in its own databases.
 */
package com.ellelor.shealth;

import com.ellelor.s_health.IConnectionListener;

/**
 * Which Samsung Health callbacks concern readings that the app keeps in its own test databases.
 */
public class ShealthComm {
	/**
	 * True for the blood-pressure, SpO2 and weight types that IConnectionListener reports; false
	 * for "" (write access only) and null (no access).
	 */
	public static boolean useTVDBs(String type) {
		// Calling equals on the constants keeps a null type from throwing.
		return IConnectionListener.BP.equals(type) || IConnectionListener.PO.equals(type)
				|| IConnectionListener.HS.equals(type);
	}
}
