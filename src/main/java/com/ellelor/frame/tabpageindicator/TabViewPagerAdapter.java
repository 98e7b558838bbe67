/*
 * Serves fragments from a list that setFragments replaces, with titles from a separate array
 * matched by position. The page count follows the list alone, so the titles array needs at least
 * as many entries, or getPageTitle throws.
 */
package com.ellelor.frame.tabpageindicator;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager: one fragment per tab, titled by the titles given in the same order.
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {
	private final String[] mTitles;
	/**
	 * Starts empty, so the pager shows no pages until setFragments is called.
	 */
	private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

	public TabViewPagerAdapter(Context context, FragmentManager fm, String[] titles) {
		super(fm);
		mTitles = titles;
	}

	public void setFragments(ArrayList<Fragment> fragments) {
		mFragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles[position];
	}
}
