/*
 * Waits for a blood-pressure device and leaves the guide as soon as one is available, by either of
 * two routes that run the same three steps: report to MainActivity.mDeviceGuideToMeasure, call
 * guide_Start, finish. onResume checks UsbDeviceManager for an existing control object, and a
 * broadcast receiver catches a connected message whose type contains "BP3M". The receiver is
 * registered in onCreate and unregistered in onDestroy, so its lifetime matches the activity's.
 * Back returns to DeviceGuide_BP3_2.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.manager.UsbDeviceManager;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.ImageUtils;

import java.io.IOException;

public class DeviceGuide_BP3_3_V2 extends Activity implements OnClickListener {

	private ImageView back_Img;
	private TextView title_tv, txt_tv, txt_tv2;
	private TextView skip_tv, next_tv;
	protected static final String TAG = "DeviceGuide_BP3_3_V2";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only back is handled here; a tap on the hidden skip view reaches default and does
		// nothing.
		case R.id.bp3_3_v2_back_Img:
			Intent intent = new Intent(DeviceGuide_BP3_3_V2.this,
					DeviceGuide_BP3_2.class);
			startActivity(intent);
			overridePendingTransition(R.anim.correspond_left_in,
					R.anim.correspond_left_out);
			DeviceGuide_BP3_3_V2.this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_device_guide_bp3_3_v2);
		// Registering in onCreate pairs with the unregister in onDestroy; unregistering a receiver
		// that was never registered makes Android throw IllegalArgumentException.
		initReceiver();

		RelativeLayout weibiao_bg_rel = (RelativeLayout) findViewById(R.id.bp3_3_v2_bg_rel);
		try {
			weibiao_bg_rel.setBackground(ImageUtils
					.getDrawableBySaveMemory(R.drawable.image_bp3_1));
		} catch (Exception e) {
			e.printStackTrace();
		}

		title_tv = (TextView) findViewById(R.id.bp3_3_v2_top_title);
		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		title_tv.setText(getResources().getString(R.string.str_device_guide_bp));

		txt_tv = (TextView) findViewById(R.id.bp3_3_v2_txt_tv);
		txt_tv.setTypeface(AppsDeviceParameters.typeFace);
		txt_tv.setText(getResources()
				.getString(R.string.str_device_guide_title));

		// txt_tv is reassigned to each text view in turn, so after onCreate the field refers to
		// bp3_3_v2_txt_tv2 while the earlier views keep the text already set on them.
		txt_tv = (TextView) findViewById(R.id.txt_tv1);
		txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv.setText(getResources().getString(R.string.str_device_guide_txt1));

		txt_tv = (TextView) findViewById(R.id.bp3_3_v2_txt_tv2);
		txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv.setText(getResources().getString(R.string.str_device_guide_txt2));

		back_Img = (ImageView) findViewById(R.id.bp3_3_v2_back_Img);
		back_Img.setOnClickListener(DeviceGuide_BP3_3_V2.this);

		skip_tv = (TextView) findViewById(R.id.bp3_3_v2_skip_tv);
		skip_tv.setTypeface(AppsDeviceParameters.typeFace);
		skip_tv.setText(getResources().getString(R.string.str_public_hit1));
		skip_tv.setOnClickListener(DeviceGuide_BP3_3_V2.this);
		skip_tv.setVisibility(View.GONE);
	}

	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ellelor.msg.devicemanager.connected");
		registerReceiver(mReceiver, filter);
	}

	private void unReceiver() {
		unregisterReceiver(mReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unReceiver();
	}

	/**
	 * onResume runs after onCreate and on each return to the foreground, so a device that is
	 * already present is picked up without waiting for a broadcast.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (UsbDeviceManager.getInstance().getUsbControlForBP() != null) {
			MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1, 11);
			ExitApplication.getInstance().guide_Start();
			DeviceGuide_BP3_3_V2.this.finish();
		}
	}

	/**
	 * Leaves the guide and starts measuring once a BP3M device connects.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.ellelor.msg.devicemanager.connected".equals(action)) {
				String deciveMac = intent
						.getStringExtra("com.ellelor.msg.devicemanager.type");
				Log.i(TAG, "有设备类型为 " + deciveMac + " 的设备连接上了");
				// A substring match, so any type string containing "BP3M" counts as the expected
				// device.
				if (deciveMac.contains("BP3M")) {
					Log.i(TAG, "匹配上了!准备跳Start");
					MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1, 11);
					ExitApplication.getInstance().guide_Start();
					DeviceGuide_BP3_3_V2.this.finish();
				}
			}
		}
	};
}
