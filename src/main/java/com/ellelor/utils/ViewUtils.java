/*
 * Small View helpers: a casting findViewById, a screen-coordinate hit test, detaching a view from
 * its parent, and requesting layout up the parent chain.
 */
package com.ellelor.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

	@SuppressWarnings("unchecked")
	public static <T extends View> T findViewById(View view, int id) {
		return (T) view.findViewById(id);
	}

	/**
	 * 判断是否点击在view 上
	 * 
	 * @param ev
	 * @param view
	 * @return true：触摸点在边框内
	 */
	public static boolean isTouchInView(MotionEvent ev, View view) {
		int location[] = new int[2];
		view.getLocationOnScreen(location);
		// get X Y coordinate to check for within bounds
		float x = ev.getRawX();
		float y = ev.getRawY();
		// Raw screen coordinates are compared with the view's on-screen corner, and edges count as
		// inside.
		if (x >= location[0] && x <= (location[0] + view.getWidth()) && y >= location[1] && y <= (location[1] + view.getHeight())) {
			return true;
		}
		return false;
	}
	public static void removeSelfFromParent(View view) {
		if (view != null) {
			ViewParent parent = view.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(view);
			}
		}
	}
	
	public static void requestLayoutParent(View view, boolean traverse) {
		ViewParent parent = view.getParent();
		while (parent != null && parent instanceof View) {
			// Parents already awaiting layout are passed over; with traverse false the walk stops
			// after the first parent it asks, and it always ends at a parent that is not a View.
			if (!parent.isLayoutRequested()) {
				parent.requestLayout();
				if (!traverse) {
					break;
				}
			}
			parent = parent.getParent();
		}
	}
}
