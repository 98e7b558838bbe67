/*
 * Shows the second BP7S guide page, using the layout activity_deviceguide_bp7s_1. The main button
 * opens DeviceGuide_BP7S_3 and the back arrow opens DeviceGuide_BP7S_1, each with its own
 * transition pair, and both finish this activity. getConnectedBP7S asks the device manager whether
 * any BP7S monitor is online and logs how many there are.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.DeviceMangerFactory;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.List;

/****
 * BP7S 血压计的引导界面
 *
 */
public class DeviceGuide_BP7S_2 extends Activity implements OnClickListener {
	/**
	 * Tag for the log line in getConnectedBP7S.
	 */
	private String TAG = "DeviceGuide_BP7S_2";
	private TextView title_tv, txt_tv, skip_tv;
	private RelativeLayout device_guide_bp7s_1_background_rel;
	private TextView rel1_btn1;
	private Animation operatingAnim;
	private LinearInterpolator lin;
	private ImageView back_Img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The views looked up below must exist in this layout, because each one is used straight
		// after findViewById.
		setContentView(R.layout.activity_deviceguide_bp7s_1);

		device_guide_bp7s_1_background_rel = (RelativeLayout) this.findViewById(R.id.device_guide_bp7s_1_background_rel);

		title_tv = (TextView) this.findViewById(R.id.title_tv);
		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		title_tv.setText(this.getResources().getString(R.string.bp7s));

		txt_tv = (TextView) this.findViewById(R.id.txt_tv);
		txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
		back_Img = (ImageView) this.findViewById(R.id.back_Img);
		back_Img.setOnClickListener(this);

		skip_tv = (TextView) this.findViewById(R.id.skip_tv);
		skip_tv.setTypeface(AppsDeviceParameters.typeFace);
		skip_tv.setText(this.getResources().getString(R.string.skip));
		skip_tv.setOnClickListener(this);
		// The skip listener is registered, but the view starts hidden and nothing on this page
		// shows it.
		skip_tv.setVisibility(View.GONE);

		rel1_btn1 = (TextView) this.findViewById(R.id.rel1_btn1);
		rel1_btn1.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**********************************
	 * 点击事件处理
	 ***********************************/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rel1_btn1:
			/****页面跳转****/
			Intent intent = new Intent(DeviceGuide_BP7S_2.this, DeviceGuide_BP7S_3.class);
			startActivity(intent);
			overridePendingTransition(R.anim.transfer, R.anim.guide_next_anim_out);
			finish();
			break;
		case R.id.skip_tv:
			finish();
			break;
		case R.id.back_Img:
			/****页面跳转****/
			Intent intent2 = new Intent(DeviceGuide_BP7S_2.this, DeviceGuide_BP7S_1.class);
			startActivity(intent2);
			overridePendingTransition(R.anim.guide_back_anim, R.anim.transferl);
			finish();
			break;
		}
	}

	/**
	 * Returns true only when the online list for "BP7S" is non-null and holds at least one entry;
	 * for example, a list of two devices logs a count of 2 and returns true.
	 */
	private boolean getConnectedBP7S() {
		boolean flag = false;
		DeviceManager mDeviceManager = DeviceMangerFactory.getInstance().getDeviceManager();
		List<DeviceManager.DeviceInfo> onLineDevice = new ArrayList<>();
		onLineDevice = mDeviceManager.getOnLineDevice("BP7S");

		if (onLineDevice != null && onLineDevice.size() > 0) {
			flag = true;
			Log.i(TAG, "找到此类设备,跳转到测量页,此类型共有可用设备 = " + onLineDevice.size() + " 个");
		}
		return flag;
	}

}
