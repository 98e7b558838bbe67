/*
 * Single teardown hook; implementations free what they hold.
 */
package com.ellelor.baseclass;

/** A screen's data side; close releases what it holds when the screen goes. */
public interface BaseModel {
	public void close();
}
