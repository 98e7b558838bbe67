/*
 * Turns a list of views the caller inflated beforehand into ViewPager pages: each position shows
 * the list's view at that index, added when the pager builds the page and removed when it drops
 * it.
 */
package com.ellelor.device.add;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages a fixed list of already inflated views, one per position.
 */
public class GuidePagerAdapter extends PagerAdapter {
	private final ArrayList<View> mViews;

	public GuidePagerAdapter(ArrayList<View> views, Context context) {
		mViews = views;
	}

	@Override
	public int getCount() {
		return mViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mViews.get(position));
		// Returning the view itself as the page key lets isViewFromObject match the page by
		// identity.
		return mViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
