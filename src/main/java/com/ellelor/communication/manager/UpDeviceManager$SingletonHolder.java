/*
 * Holds the single, lazily created UpDeviceManager returned by getInstance.
 */
package com.ellelor.communication.manager;

class UpDeviceManager$SingletonHolder {
	static final UpDeviceManager INSTANCE = new UpDeviceManager();

	private UpDeviceManager$SingletonHolder() {
	}
}
