/*
 * isprompt is a Boolean object, so callers may pass null.
 */
package com.ellelor.baseclass;

/** A screen's presenter: initialisation when the screen starts, closePresenter when it ends. */
public interface Basepresenter {
	public void initialisation();

	public void closePresenter(Boolean isprompt);
}
