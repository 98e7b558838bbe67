/*
 * Pager adapter for the four-page guide in Act_FAQ_Guide. It holds no state of its own and reads
 * and writes the activity's pageViews list, isPageAdded flags and currentView. Pages 0 to 2 are
 * inflated fresh each time they are instantiated, while page 3 reuses the single lastView built in
 * onCreate. destroyItem does nothing, so a page view stays in the pager until instantiateItem
 * replaces it.
 */
package com.ellelor.faq;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ellelor.R;
import com.ellelor.utils.ViewUtils;

// the adapter of activity
	class GuidePageAdapter extends PagerAdapter {
		final Act_FAQ_Guide guide;

		GuidePageAdapter(Act_FAQ_Guide guide) {
			this.guide = guide;
		}

		@Override
		public int getCount() {
			return Act_FAQ_Guide.NUM_PAGES;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page is its own key, because instantiateItem returns the view itself, so an
			// identity check is enough.
			if (arg0 == arg1) {
				return true;
			}
			return false;
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			// 如果前面包含过这个页面，那需要装载进inflater的view尺寸异常，故记录
			if (guide.isPageAdded[arg1]) {
				((ViewPager) arg0).removeView(guide.pageViews.get(arg1));
				// A page that was built before is detached from the pager, dropped from pageViews
				// at its index, and has its flag cleared before a new view is made for it.
				guide.pageViews.remove(arg1);
				guide.isPageAdded[arg1] = false;
			}
			// 这里设置挂接各自布局
			switch (arg1) {
				case 0:
					guide.currentView = guide.inflater.inflate(R.layout.bpguide_detail2, null);
					break;
				case 1:
					guide.currentView = guide.inflater.inflate(R.layout.bpguide_detail4, null);
					break;
				case 2:
					guide.currentView = guide.inflater.inflate(R.layout.bpguide_detail1, null);
					break;
				case 3:
					guide.currentView = guide.lastView;
					break;
			}
			// Inserts at index arg1, shifting any later entries, and the lines below read back
			// that same index.
			guide.pageViews.add(arg1, guide.currentView);
			// 保证不报异常的解决方法如下
			ViewUtils.removeSelfFromParent(guide.pageViews.get(arg1));

			((ViewPager) arg0).addView(guide.pageViews.get(arg1));

			guide.isPageAdded[arg1] = true;
			return guide.pageViews.get(arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}
	}
