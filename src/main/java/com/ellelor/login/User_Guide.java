/*
 * Hosts the onboarding guide: onCreate inflates the main layout, attaches the page adapter to its
 * ViewPager and prebuilds the final page with its start button. mCurrentView and mLastView are
 * package-visible so the adapter can read and set them.
 */
package com.ellelor.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.ellelor.R;
import com.ellelor.utils.UIUtils;

/**
 * 用户使用指南
 */
public class User_Guide extends Activity{
	private ViewPager mViewPager;
	private Button bt_start;
	private View main;
	
	View mCurrentView;
	View mLastView;
	
	/**
	 * Leaves bt_start untouched; called by the start listener just before the activity finishes.
	 */
	final void clearAll() {
		mViewPager = null;
		mCurrentView = null; 
		mLastView = null;
		main = null;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window features requested
		// afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		main = (ViewGroup) UIUtils.inflate(R.layout.user_guide_main);
		setContentView(main);
		mViewPager = (ViewPager) main.findViewById(R.id.guide_viewpager);
		mViewPager.setAdapter(new User_Guide$GuidePageAdapter(this));
        // Built once and reused by the adapter for page 2, so the listener is attached a single
        // time.
        mLastView=UIUtils.inflate(R.layout.user_guide_last);
        bt_start=(Button)mLastView.findViewById(R.id.userguide_bt_start);
        bt_start.setOnClickListener(new User_Guide$StartButtonListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
