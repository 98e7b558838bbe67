/*
 * Builds one equal-width text tab per adapter page and keeps the selected tab in step with the
 * pager, acting as the pager's page change listener and passing its events on to one outer
 * listener. setViewPager must come first, because setCurrentItem and the tab rebuild read
 * mViewPager. Tabs are built only when a pager is set, so pages added later get no tab until
 * setViewPager runs again.
 */
package com.ellelor.frame.tabpageindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page of a ViewPager, titled by the adapter's page titles. Tapping a tab
 * turns the pager to its page; the tab of the page showing is selected, and each page change is
 * passed on to the tab listener and the page change listener.
 */
public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

	public interface OnTabListener {
		void onTabSelected(int index);
	}

	private ViewPager mViewPager;
	private OnTabListener mTabListener;
	private ViewPager.OnPageChangeListener mListener;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setOnTabSelectListener(OnTabListener listener) {
		mTabListener = listener;
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	public void setViewPager(ViewPager view) {
		if (mViewPager != null) {
			// Detaching from the previous pager stops it from driving these tabs after the switch.
			mViewPager.removeOnPageChangeListener(this);
		}
		mViewPager = view;
		view.addOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	private void notifyDataSetChanged() {
		removeAllViews();
		PagerAdapter adapter = mViewPager.getAdapter();
		// A pager with no adapter gives an empty row.
		int count = adapter != null ? adapter.getCount() : 0;
		for (int i = 0; i < count; i++) {
			// Copied to a final local so that each click listener keeps its own page index.
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setText(adapter.getPageTitle(i));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentItem(index);
				}
			});
			// A width of 0 with weight 1 shares the row's width equally among the tabs.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		selectTab(mViewPager.getCurrentItem());
	}

	public void setCurrentItem(int item) {
		mViewPager.setCurrentItem(item);
		// The tab is selected at once; the tab listener hears of it only through the pager's
		// onPageSelected, which does not fire when the page is already current.
		selectTab(item);
	}

	private void selectTab(int item) {
		for (int i = 0; i < getChildCount(); i++) {
			// An item outside the tab range leaves every tab unselected.
			getChildAt(i).setSelected(i == item);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (mTabListener != null) {
			mTabListener.onTabSelected(position);
		}
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}
}
