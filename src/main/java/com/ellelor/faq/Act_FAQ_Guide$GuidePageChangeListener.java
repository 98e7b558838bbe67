/*
 * Keeps the dot indicators of Act_FAQ_Guide in step with the pager. On each selection, the dot at
 * the selected index ends with the focused drawable and every other dot with the plain one. For
 * example, selecting page 2 focuses imageViews[2] and resets dots 0, 1 and 3. Scroll callbacks are
 * ignored.
 */
package com.ellelor.faq;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.ellelor.R;

class GuidePageChangeListener implements OnPageChangeListener {
		final Act_FAQ_Guide guide;

		GuidePageChangeListener(Act_FAQ_Guide guide) {
			this.guide = guide;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			for (int i = 0; i < guide.imageViews.length; i++) {
				guide.imageViews[arg0].setBackgroundResource(R.drawable.page_indicator_focused);
				if (arg0 != i) {
					guide.imageViews[i].setBackgroundResource(R.drawable.page_indicator);
				}
			}
		}
	}
