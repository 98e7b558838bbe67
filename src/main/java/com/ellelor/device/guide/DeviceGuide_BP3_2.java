/*
 * Shows one step of a device guide: a full-screen background image, a title, two text blocks and a
 * next button, with back and next moving to the neighbouring guide screens. onClick handles the
 * back and next taps by starting the neighbouring screen with a slide animation and finishing this
 * one. Skip is wired up but hidden. After the views are filled in, onCreate overrides the top
 * margins of the two texts for a few exact screen sizes and one device model, so their placement
 * depends on AppsDeviceParameters being populated before this screen opens.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.ImageUtils;

import java.io.IOException;

public class DeviceGuide_BP3_2 extends Activity implements OnClickListener {

	private ImageView back_Img;
	private TextView title_tv, txt_tv, txt_tv2;
	private TextView skip_tv, next_tv;

	/**
	 * A single listener instance serves back_Img, skip_tv and next_tv, all registered in onCreate,
	 * so the view id decides the action; ids with no case fall to default and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_Img:
			Intent intent = new Intent(DeviceGuide_BP3_2.this,
					DeviceGuide_BP3_1.class);
			startActivity(intent);
			// overridePendingTransition has to follow startActivity to apply to that transition;
			// the left pair is used for backward moves and the right pair for forward ones.
			overridePendingTransition(R.anim.correspond_left_in,
					R.anim.correspond_left_out);
			// Finishing after starting the neighbour replaces this step instead of leaving it
			// underneath on the back stack.
			DeviceGuide_BP3_2.this.finish();
			break;
		case R.id.next_tv:
			Intent intentBP3 = new Intent(DeviceGuide_BP3_2.this,
					DeviceGuide_BP3_3_V2.class);
			startActivity(intentBP3);
			overridePendingTransition(R.anim.correspond_right_in,
					R.anim.correspond_right_out);
			DeviceGuide_BP3_2.this.finish();
			break;
		case R.id.skip_tv:
			DeviceGuide_BP3_2.this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise Android throws when the
		// feature is requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_device_guide_bp3_2);

		RelativeLayout weibiao_bg_rel = (RelativeLayout) findViewById(R.id.weibiao_bg_rel);
		// Any exception while loading the background is printed and swallowed, so the screen still
		// opens with whatever background the layout defines.
		try {
			weibiao_bg_rel.setBackground(ImageUtils
					.getDrawableBySaveMemory(R.drawable.image_bp));
		} catch (Exception e) {
			e.printStackTrace();
		}

		title_tv = (TextView) findViewById(R.id.top_title);
		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		title_tv.setText(getResources().getString(R.string.str_device_guide_bp));

		txt_tv = (TextView) findViewById(R.id.txt_tv);
		txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv.setText(getResources().getString(R.string.str_device_guide_txt3));

		txt_tv2 = (TextView) findViewById(R.id.txt_tv2);
		txt_tv2.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv2.setText(getResources().getString(R.string.str_device_guide_txt5));

		back_Img = (ImageView) findViewById(R.id.back_Img);
		back_Img.setOnClickListener(DeviceGuide_BP3_2.this);

		skip_tv = (TextView) findViewById(R.id.skip_tv);
		skip_tv.setTypeface(AppsDeviceParameters.typeFace);
		skip_tv.setText(getResources().getString(R.string.str_public_hit1));
		skip_tv.setOnClickListener(DeviceGuide_BP3_2.this);
		// GONE keeps the listener attached but makes the view untappable and removes it from
		// layout space.
		skip_tv.setVisibility(View.GONE);

		next_tv = (TextView) findViewById(R.id.next_tv);
		next_tv.setText(getResources().getString(R.string.str_public_hit4));
		next_tv.setOnClickListener(DeviceGuide_BP3_2.this);

		// Per-screen margin tweaks for the guide texts
		if (AppsDeviceParameters.screenWidth == 480
				&& AppsDeviceParameters.screenHeigh == 800) {
			// setMargins takes pixels in left, top, right, bottom order, and the params must be
			// set back so the view is laid out again; the cast relies on the parent handing out
			// margin-capable params. Only the first matching branch runs, so for 480 by 800 txt_tv
			// gets a top of 65 and txt_tv2 a top of 380.
			MarginLayoutParams params = (MarginLayoutParams) txt_tv
					.getLayoutParams();
			params.setMargins(35, 65, 35, 0);
			txt_tv.setLayoutParams(params);
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2
					.getLayoutParams();
			params1.setMargins(35, 380, 35, 0);
			txt_tv2.setLayoutParams(params1);
		} else if (AppsDeviceParameters.screenWidth == 540
				&& AppsDeviceParameters.screenHeigh == 888) {
			MarginLayoutParams params = (MarginLayoutParams) txt_tv
					.getLayoutParams();
			params.setMargins(35, 80, 35, 0);
			txt_tv.setLayoutParams(params);
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2
					.getLayoutParams();
			params1.setMargins(35, 410, 35, 0);
			txt_tv2.setLayoutParams(params1);
		} else if (AppsDeviceParameters.screenWidth == 720
				&& AppsDeviceParameters.screenHeigh == 1184) {
			MarginLayoutParams params = (MarginLayoutParams) txt_tv
					.getLayoutParams();
			params.setMargins(70, 140, 70, 0);
			txt_tv.setLayoutParams(params);
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2
					.getLayoutParams();
			params1.setMargins(70, 590, 70, 0);
			txt_tv2.setLayoutParams(params1);
		} else if (AppsDeviceParameters.screenWidth == 1440
				&& AppsDeviceParameters.screenHeigh == 2392) {
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2
					.getLayoutParams();
			params1.setMargins(140, 1150, 140, 0);
			txt_tv2.setLayoutParams(params1);
		} else if (Build.MODEL.equals("GT-I9200")) {
			MarginLayoutParams params = (MarginLayoutParams) txt_tv
					.getLayoutParams();
			params.setMargins(70, 150, 0, 0);
			txt_tv.setLayoutParams(params);
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2
					.getLayoutParams();
			params1.setMargins(70, 640, 0, 0);
			txt_tv2.setLayoutParams(params1);
		} else if (AdaptationUtils.is1080_1920()) {
			AdaptationUtils.viewToMargin(txt_tv2,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT, 140, 950, 140, 0);
		}
	}
}
