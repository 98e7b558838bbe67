/*
 * Callback that receives the new and old scroll positions of an ObservableScrollView.
 */
package com.ellelor.result.bp;

public interface ScrollViewListener {
	void onScrollChanged(ObservableScrollView scrollView,
	            int x,
	            int y,
	            int oldx,
	            int oldy);
}
