/*
 * Runs a four-page ViewPager guide whose dot row marks the current page. onCreate builds main from
 * a second inflation of the activity layout, adds one dot per page to a group inside it, sets main
 * as the content view and wires up the adapter and page listener. GuidePageAdapter inflates pages
 * 0 to 2 when the pager asks and returns the lastView inflated in onCreate for page 3. isPageAdded
 * and pageViews carry page bookkeeping between onCreate and the adapter. The back image and back
 * key both relaunch Act_BPGuide and finish this activity.
 */
package com.ellelor.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.utils.ViewUtils;

import java.util.ArrayList;

public class Act_BPGuide_BP3view extends Activity implements OnClickListener {
	/**
	 * This one value drives getCount and the lengths of isPageAdded and imageViews.
	 * instantiateItem's switch handles only 0 to 3, so a larger count would reuse the previous
	 * currentView for new positions.
	 */
	static int NUM_PAGES = 4;
	private ViewPager viewPager;
	ArrayList<View> pageViews;
	ImageView[] imageViews;
	private ImageView imageView;
	View currentView;
	View lastView;

	private ViewGroup main;

	LayoutInflater inflater;

	/**
	 * True at index i while page i has been added to the pager by instantiateItem; a repeat
	 * request removes that view before rebuilding.
	 */
	boolean[] isPageAdded;

	private TextView title_txt;
	private ImageView back;
	Intent intent;
	boolean jumpStop = false;
	private String jumpTo;

	@Override
	public void onClick(View v) {

		v.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_bpguide_bp3webview);

		jumpTo = getIntent().getStringExtra("jumpTo");

		isPageAdded = new boolean[NUM_PAGES];
		inflater = getLayoutInflater();

		// Built once from page_bpguide_1step_4 and handed back unchanged whenever position 3 is
		// instantiated.
		lastView = inflater.inflate(R.layout.page_bpguide_1step_4, null);

		pageViews = new ArrayList<View>();
		imageViews = new ImageView[NUM_PAGES];

		// The layout set above is inflated again as main. The later setContentView(main) makes
		// main the tree that findViewById searches for the pager, title and back views.
		main = (ViewGroup) inflater.inflate(
				R.layout.act_bpguide_bp3webview, null);
		ViewGroup group = (ViewGroup) main.findViewById(2131624093);

		viewPager = (ViewPager) main.findViewById(2131624090);

		// A 20x20 px dot is created per page with 20 px of left margin after the first. Only dot 0
		// starts with the "now" drawable.
		for (int i = 0; i < NUM_PAGES; i++) {
			imageView = new ImageView(Act_BPGuide_BP3view.this);
			// 页面指示点，第一个为当前页
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
			if (i != 0) {
				lp.leftMargin = 20;
			}
			imageView.setLayoutParams(lp);
			imageView.setPadding(20, 0, 20, 0);
			imageViews[i] = imageView;
			// Dots are also inserted into pageViews at index i, so the list starts with four dots
			// before any page is built.
			pageViews.add(i, imageView);

			isPageAdded[i] = false;

			if (i == 0) {

				imageViews[i]
						.setBackgroundResource(R.drawable.bpguide_page_now);

			} else {
				imageViews[i]
						.setBackgroundResource(R.drawable.bpguide_page_will);
			}

			group.addView(imageViews[i]);
		}

		setContentView(main);
		viewPager.setAdapter(new GuidePageAdapter());
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());

		title_txt = (TextView) findViewById(2131624091);

		back = (ImageView) findViewById(2131624092);

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Act_BPGuide is started again rather than returned to, since it finished itself
				// when opening this screen.
				intent = new Intent(Act_BPGuide_BP3view.this, Act_BPGuide.class);
				jumpStop = true;
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.enter_anim, R.anim.left_out);
			}

		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			intent = new Intent(Act_BPGuide_BP3view.this, Act_BPGuide.class);
			jumpStop = true;
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.enter_anim, R.anim.left_out);
		}
		// When the back key was pressed, the activity has already finished before the event
		// reaches super.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		Log.e("life", "Act_BPGuide_BP7view onPause 被调用");
		super.onPause();
	}

	@Override
	protected void onResume() {
		// jumpStop goes back to false on each resume and is set true only by the two back paths.
		jumpStop = false;
		super.onResume();
	}

	@Override
	protected void onStop() {
		Log.e("life", "Act_BPGuide_BP7view onStop 被调用");
		super.onStop();
	}

	/**
	 * Nulls imageViews, inflater and the other view fields, so the adapter or page listener
	 * running afterwards would hit a NullPointerException.
	 */
	private void clearAll() {
		pageViews.clear();
		viewPager.removeAllViews();
		currentView = null;
		lastView = null;
		imageView = null;
		imageViews = null;
		inflater = null;
		main = null;

	}

	class GuidePageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return NUM_PAGES;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(View container, final int position) {

			// destroyItem never removes pages, so a position requested again still has its old
			// view attached; it is taken out of the container and pageViews here first.
			if (isPageAdded[position]) {
				((ViewPager) container).removeView(pageViews
						.get(position));
				pageViews.remove(position);
				isPageAdded[position] = false;
			}

			// Position 2 here uses page_bpguide_bp3_2, while positions 0 and 1 use the same
			// layouts as the 550BT guide.
			switch (position) {
			case (0):
				currentView = inflater.inflate(
						R.layout.page_bpguide_1step_1, null);
				break;
			case (1):
				currentView = inflater.inflate(
						R.layout.page_bpguide_bp5_3, null);
				break;
			case (2):
				currentView = inflater.inflate(
						R.layout.page_bpguide_bp3_2, null);
				break;
			case (3):
				currentView = lastView;
				break;
			}

			// Insertion shifts later entries. From the four dots, building pages 0 and 1 in order
			// yields [page0, page1, dot0, dot1, dot2, dot3], and get(position) returns the new
			// page.
			pageViews.add(position, currentView);
			// The view is detached from any parent before being added, because ViewGroup.addView
			// throws for a child that still has a parent, as the reused lastView can.
			ViewUtils.removeSelfFromParent(pageViews.get(position));
			((ViewPager) container).addView(pageViews
					.get(position));

			isPageAdded[position] = true;
			return pageViews.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The returned page view is itself the key object.
			if (view == object) {
				return true;
			}

			return false;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public Parcelable saveState() {
			// A null state means nothing about the pager is saved or restored.
			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}
	}

	class GuidePageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int pos) {
			// The selected dot is set to "now" on each pass and every other dot to "will". When
			// pos is 0, dot 0 is "now" and dots 1 to 3 are "will".
			for (int i = 0; i < imageViews.length; i++) {
				// 得到当前界面的dot
				imageViews[pos]
						.setBackgroundResource(R.drawable.bpguide_page_now);
				if (pos != i) {
					imageViews[i]
							.setBackgroundResource(R.drawable.bpguide_page_will);
				}
			}
		}

	}

}
