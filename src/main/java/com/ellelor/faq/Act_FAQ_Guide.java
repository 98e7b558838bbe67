/*
 * A four-page swipe guide with a row of dot indicators and a back control that leads to
 * Act_BPGuide. onCreate builds the layout, the shared page list, flags and dots, then attaches
 * GuidePageAdapter and GuidePageChangeListener. Both of these read and write the package-visible
 * fields through the activity reference. The back image and the hardware back key both start
 * Act_BPGuide, finish this screen, play the same slide animation and set jumpStop, which onResume
 * clears.
 */
package com.ellelor.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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

import java.util.ArrayList;

public class Act_FAQ_Guide extends Activity implements OnClickListener {
	private ViewGroup main;// 整个全部
	private TextView title_txt;
	private ImageView back;// 退出按钮
	private ImageView imageView;// 用来设定小点
	ImageView[] imageViews;// 页面小点的集合
	private ViewPager viewPager;// 多页面控件
	LayoutInflater inflater;// 布局文件选择器
	ArrayList<View> pageViews;// 页面的集合
	View currentView;// 临时view包裹inflater.inflate(xxxxx)
	View lastView;// 第四个页面
	boolean[] isPageAdded;// 表示这个页面是否添加过，用于instantiateItem来判断
	private String jumpTo;
	Intent intent;
	/**
	 * Sizes isPageAdded, imageViews and the dot loop, and is the pager's page count. The adapter's
	 * switch covers only indices 0 to 3.
	 */
	static int NUM_PAGES = 4;// 几个页面
	boolean jumpStop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_faq_guide);
		jumpTo = getIntent().getStringExtra("jumpTo");
		isPageAdded = new boolean[NUM_PAGES];
		inflater = getLayoutInflater();
		// The fourth page is inflated only once here and reused by the adapter each time page 3 is
		// built.
		lastView = inflater.inflate(R.layout.bpguide_detail7, null);
		pageViews = new ArrayList<View>();
		imageViews = new ImageView[NUM_PAGES];
		// A second copy of the layout is inflated by hand so that its dot group and pager can be
		// filled before it replaces the content view set above.
		main = (ViewGroup) inflater.inflate(R.layout.act_faq_guide, null);

		ViewGroup group = (ViewGroup) main.findViewById(R.id.viewGroup);
		viewPager = (ViewPager) main.findViewById(R.id.guidePages);
		// 保存有margin的小点
		for (int i = 0; i < NUM_PAGES; i++) {
			imageView = new ImageView(Act_FAQ_Guide.this);
			// Each dot is 20 by 20 pixels, and every dot after the first gets a 20 pixel left
			// margin to space out the row.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
			if (i != 0) {
				params.leftMargin = 20;
			}
			imageView.setLayoutParams(params);
			imageView.setPadding(20, 0, 20, 0);
			imageViews[i] = imageView;
			// Each dot is also stored in pageViews at its own index, so the list already holds
			// NUM_PAGES entries before any page is instantiated.
			pageViews.add(i, imageView);
			isPageAdded[i] = false;
			// Only the first dot starts focused, which matches the pager's initial page 0.
			if (i == 0) {
				imageViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				imageViews[i].setBackgroundResource(R.drawable.page_indicator);
			}
			group.addView(imageViews[i]);
		}
		setContentView(main);
		viewPager.setAdapter(new GuidePageAdapter(this));
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		// These lookups run against main, which is now the content view, using raw numeric
		// resource ids.
		title_txt = (TextView)findViewById(2131624087);
		back = (ImageView) findViewById(2131624088);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				intent = new Intent(Act_FAQ_Guide.this, Act_BPGuide.class);
				jumpStop = true;
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.back_left_enter,R.anim.back_left_exit);
			}
		});
	}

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

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			intent = new Intent(Act_FAQ_Guide.this, Act_BPGuide.class);
			jumpStop = true;
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.back_left_enter,R.anim.back_left_exit);
		}
		// The key event is still passed to the superclass after the back branch has run.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		Log.e("life", "Act_BPGuide_BP7view onPause 被调用");
		super.onPause();

	}

	@Override
	protected void onStop() {
		Log.e("life", "Act_BPGuide_BP7view onStop 被调用");
		super.onStop();

	}

	@Override
	protected void onResume() {
		// jumpStop is reset each time the activity returns to the foreground.
		jumpStop = false;
		super.onResume();

	}
}
