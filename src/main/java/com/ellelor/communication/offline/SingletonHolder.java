/*
 * Holds the single Hs3Offline, built when getInstance first loads this class.
 */
package com.ellelor.communication.offline;

class SingletonHolder {
	static final Hs3Offline INSTANCE = new Hs3Offline();

	private SingletonHolder(){}

}
