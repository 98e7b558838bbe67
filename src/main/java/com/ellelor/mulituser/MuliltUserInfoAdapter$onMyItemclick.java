/*
 * Declares a callback that receives the position of a clicked item.
 */
package com.ellelor.mulituser;

public interface MuliltUserInfoAdapter$onMyItemclick{
	public void onclick(int position);
}
