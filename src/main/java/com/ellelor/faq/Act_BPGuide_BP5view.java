/*
 * Builds a paged guide: onCreate reads pageLayouts once, makes one indicator dot per page, and
 * gives the pager an adapter that inflates each page when it is needed. Each page change repaints
 * the dots so that only the current one shows as current. The title's back button and the Back key
 * both go through backToMenu.
 */
package com.ellelor.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellelor.R;

/**
 * Paged measuring guide of the BP5 cuff, with one dot per page. Back returns to Act_BPGuide, which
 * finished itself when it opened this guide.
 */
public class Act_BPGuide_BP5view extends Activity {
	private ImageView[] dots;

	/** The guide's pages in order. */
	int[] pageLayouts() {
		// Package-private so that a subclass in this package can replace the list; the array's
		// length sets both the dot count and the page count.
		return new int[] { R.layout.page_bpguide_1step_1, R.layout.page_bpguide_bp5_3,
				R.layout.page_bpguide_1step_2, R.layout.page_bpguide_1step_4 };
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_bpguide_pages);
		final int[] pages = pageLayouts();
		ViewGroup group = (ViewGroup) findViewById(R.id.viewGroup);
		dots = new ImageView[pages.length];
		for (int i = 0; i < pages.length; i++) {
			dots[i] = new ImageView(this);
			// Each dot is 20 by 20 pixels, and every dot but the first gets a 20-pixel left
			// margin, so four dots span 4*20 + 3*20 = 140 pixels.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
			if (i != 0) {
				lp.leftMargin = 20;
			}
			dots[i].setLayoutParams(lp);
			group.addView(dots[i]);
		}
		// The first page is marked by hand because the page listener is attached later, so no
		// selection event for page 0 ever reaches it.
		showDot(0);
		ViewPager viewPager = (ViewPager) findViewById(R.id.guidePages);
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Inflated with attachToRoot false and then added by hand, so the returned object
				// is the page view itself and destroyItem can remove it.
				View page = getLayoutInflater().inflate(pages[position], container, false);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
			}
		});
		findViewById(R.id.title_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				backToMenu();
			}
		});
	}

	private void showDot(int position) {
		for (int i = 0; i < dots.length; i++) {
			dots[i].setBackgroundResource(i == position ? R.drawable.bpguide_page_now
					: R.drawable.bpguide_page_will);
		}
	}

	private void backToMenu() {
		startActivity(new Intent(this, Act_BPGuide.class));
		// Finishing keeps the back stack from growing with each trip between guide and menu; the
		// transition override must follow startActivity and finish to apply to this exit.
		finish();
		overridePendingTransition(R.anim.enter_anim, R.anim.left_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backToMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
