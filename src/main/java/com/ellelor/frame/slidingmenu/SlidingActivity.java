/*
 * Wraps the activity's content in a SlidingMenu made in onCreate: both setContentView forms hand
 * the view to the menu and make the menu the window's content. Subclasses must call super.onCreate
 * before setting content or a behind view, or mSlidingMenu is still null.
 */
package com.ellelor.frame.slidingmenu;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Activity whose content sits above a SlidingMenu: setContentView sets the content and
 * setBehindContentView the menu behind it.
 */
public class SlidingActivity extends FragmentActivity {
	private SlidingMenu mSlidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSlidingMenu = new SlidingMenu(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, mSlidingMenu, false));
	}

	@Override
	public void setContentView(View view) {
		mSlidingMenu.setContent(view);
		super.setContentView(mSlidingMenu);
	}

	public void setBehindContentView(int layoutResID) {
		mSlidingMenu.setMenu(getLayoutInflater().inflate(layoutResID, mSlidingMenu, false));
	}

	public SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}
}
