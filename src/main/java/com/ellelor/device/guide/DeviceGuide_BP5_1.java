/*
 * Opening guide screen shared by several device types, chosen by the "type" intent extra. onCreate
 * reads that extra and then uses it to pick the background and title for "BP5", "BP7S" and "BP7";
 * any other value leaves the layout's own background and title. Next passes the type and this
 * screen's TAG on to DeviceGuide_BP5_2 and finishes, while back and skip only finish.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;

public class DeviceGuide_BP5_1 extends Activity implements OnClickListener {

	/**
	 * Starts as an empty string but is overwritten in onCreate by the intent extra before any of
	 * the type checks run.
	 */
	private String deviceType = "";
	private ImageView back_Img;
	private TextView title_tv, txt_tv, next_tv;
	private TextView skip_tv;
	private RelativeLayout bg_rel;

	private static final String TAG = "DeviceGuide_BP5_1";

	/**
	 * Must run before the type checks at the end of onCreate, which read deviceType.
	 */
	private void getIntentParameters() {
		deviceType = getIntent().getStringExtra("type");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back and skip both just close this screen without opening another one.
		case R.id.bp5_1_back_Img:
			finish();
			break;
		case R.id.bp5_1_skip_tv:
			finish();

			break;
		case R.id.bp5_1_next_tv:
			Log.i(TAG, "点击Next 蓝牙为开启状态 跳转到配对页");

			ToDeviceGuide2();

			break;
		default:
			break;
		}
	}

	/**
	 * Forwards deviceType unchanged under "type", so the next screen receives the same value this
	 * one was started with.
	 */
	private void ToDeviceGuide2() {

		Intent intent = new Intent(DeviceGuide_BP5_1.this,
				DeviceGuide_BP5_2.class);
		// The sending screen's TAG goes under "fromActivity", so the receiver can tell which
		// screen opened it.
		intent.putExtra("fromActivity", TAG);
		intent.putExtra("type", deviceType);
		startActivity(intent);
		overridePendingTransition(R.anim.correspond_right_in,
				R.anim.correspond_right_out);
		DeviceGuide_BP5_1.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_device_guide_bp5_1);
		getIntentParameters();
		bg_rel = (RelativeLayout) findViewById(R.id.bg_rel);
		title_tv = (TextView) findViewById(R.id.bp5_1_top_title);
		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		txt_tv = (TextView) findViewById(R.id.bp5_1_txt_tv);
		txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv.setText(getResources().getString(R.string.str_device_guide_txt_bp5));
		back_Img = (ImageView) findViewById(R.id.bp5_1_back_Img);
		back_Img.setOnClickListener(DeviceGuide_BP5_1.this);
		skip_tv = (TextView) findViewById(R.id.bp5_1_skip_tv);
		skip_tv.setTypeface(AppsDeviceParameters.typeFace);
		skip_tv.setText(getResources().getString(R.string.str_public_hit1));
		skip_tv.setOnClickListener(DeviceGuide_BP5_1.this);
		skip_tv.setVisibility(View.GONE);

		next_tv = (TextView) findViewById(R.id.bp5_1_next_tv);
		next_tv.setText(getResources().getString(R.string.str_public_hit4));
		next_tv.setOnClickListener(DeviceGuide_BP5_1.this);
		// Comparison is exact and case-sensitive, so for example "bp5" matches no branch and the
		// title keeps whatever text the layout gives it.
		if (deviceType.equals("BP5")) {
			bg_rel.setBackgroundResource(R.drawable.weibiao_bg);
			title_tv.setText(getResources().getString(
					R.string.str_device_guide_bp5));
		} else if (deviceType.equals("BP7S")) {
			bg_rel.setBackgroundResource(R.drawable.weibiao_bg2);
			title_tv.setText(getResources().getString(
					R.string.str_device_guide_bp7s));
		} else if (deviceType.equals("BP7")) {
			bg_rel.setBackgroundResource(R.drawable.weibiao_bg2);
			title_tv.setText(getResources().getString(
					R.string.str_device_guide_bp7));
		}
	}
}
