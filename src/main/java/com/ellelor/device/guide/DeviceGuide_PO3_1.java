/*
 * Shows the first PO3 guide screen with a title, one instruction text and a Next button, plus a
 * hidden Skip. Next opens DeviceGuide_PO3_3, passes this screen's tag as "fromActivity" and the
 * device type as "type", then finishes. Back and Skip just close the screen.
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

public class DeviceGuide_PO3_1 extends Activity implements OnClickListener {

	private static final String TAG = "DeviceGuide_PO3_1";

	private TextView mTV_title;
	private TextView mTV_skip;
	private TextView mTV_next;
	private TextView mTV_txt;

	private ImageView mIma_back;
	private RelativeLayout mReldevice_guide_po3_1;
	private String mDeviceType = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.device_guide_po3_1);
		
		getIntentParameters();
		
		mReldevice_guide_po3_1 = (RelativeLayout) findViewById(R.id.rel_device_guide_po3_1);
		
		// set Title
		mTV_title = (TextView) findViewById(R.id.tv_title);
		mTV_title.setTypeface(AppsDeviceParameters.typeFace);		
		
		//	txt
		mTV_txt = (TextView) findViewById(R.id.tv_txt);
		mTV_txt.setTypeface(AppsDeviceParameters.typeFace_light);
		mTV_txt.setText(getResources().getString(R.string.device_po3_guide_txt_1));


		// set back button
		mIma_back = (ImageView) findViewById(R.id.ima_back);
		mIma_back.setOnClickListener(this);

		// set Skip button
		mTV_skip = (TextView) findViewById(R.id.tv_po3_skip);
		mTV_skip.setTypeface(AppsDeviceParameters.typeFace);
		mTV_skip.setText(getResources().getString(R.string.common_skip));
		mTV_skip.setOnClickListener(this);
		// Skip keeps its click listener but is hidden with GONE, so it cannot be tapped.
		mTV_skip.setVisibility(View.GONE);

		
		mTV_next = (TextView) findViewById(R.id.tv_po3_next);
		mTV_next.setText(getResources().getString(R.string.common_next));
		mTV_next.setOnClickListener(this);
	
	}

	/**
	 * Reads only the "type" extra, which is forwarded unchanged when Next is pressed.
	 */
	private void getIntentParameters() {
		mDeviceType = getIntent().getStringExtra("type");	
	}
	
	
	@Override
	public void onClick(View v) {
		Intent intent;

		switch (v.getId()) {
     // 返回上一步
		case R.id.ima_back:
			// Drops the layout reference before asking for garbage collection and closing the
			// screen.
			mReldevice_guide_po3_1 = null;
			System.gc();
			finish();
			break;
			
     // skip
		case R.id.tv_po3_skip:
			finish();
			break;

		case R.id.tv_po3_next:
			Log.i(TAG,"点击Next 蓝牙为开启状态 跳转到配对页");
			intent = new Intent(this, DeviceGuide_PO3_3.class);
			// Passes TAG so the next screen can tell it was opened from here.
			intent.putExtra("fromActivity", TAG);
			intent.putExtra("type", mDeviceType);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_out);
			// Finishing here keeps this screen out of the back stack after moving on.
			finish();
			break;
		}
	}
}
