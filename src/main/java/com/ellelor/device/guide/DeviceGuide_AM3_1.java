/*
 * First page of a device setup guide for the AM3, AM3S and AM4 types. onCreate reads the "type"
 * extra and decodes a background bitmap. It then fills the title, body text and background for
 * that type. Next opens DeviceGuide_AM3_3 and passes the type along, with "fromActivity" set so
 * that page's back button can start this class again. The bitmap decoded in onCreate is released
 * in onDestroy.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import com.ellelor.utils.ImageTools;

public class DeviceGuide_AM3_1 extends Activity implements OnClickListener{
	private static final String TAG = "DeviceGuide_AM3_1";
	private RelativeLayout mReldevice_guide_am3_1;
	private ImageView mIma_back;
	private TextView mTV_title,mTV_txt;
	private TextView mTV_skip,mTV_next;
	/**
	 * Decoded in onCreate and used as the layout background; this activity owns it and recycles it
	 * in onDestroy.
	 */
	private Bitmap readBitMap;
	/**
	 * Holds the "type" extra. onCreate calls equals on it, so the starting intent needs to carry
	 * that extra. Values other than "AM3", "AM3S" or "AM4" leave the title, text and background as
	 * the layout and decoded bitmap set them.
	 */
	private String mDeviceType = "";
	
	private void getIntentParameters(){
		Intent intent = getIntent();
		mDeviceType = intent.getStringExtra("type");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(2130968739);	
		
		// Must run before the type checks below, which read mDeviceType.
		getIntentParameters();
		readBitMap=ImageTools.readBitMap(this,2130837819);				
		BitmapDrawable bmpDraw = new BitmapDrawable(getResources(),readBitMap);	
		mReldevice_guide_am3_1 = (RelativeLayout) findViewById(R.id.rel_guide_am3_1);
		mReldevice_guide_am3_1.setBackgroundDrawable(bmpDraw);
		
		mTV_title = (TextView) findViewById(R.id.tv_title_am3_1);	
		mTV_title.setTypeface(AppsDeviceParameters.typeFace);
		
		Log.e(TAG, "mTV_title.length():"+mTV_title.toString().length());
		if(mTV_title.toString().length() > 90){
			mTV_title.setTextSize(18);
		}
		
		mTV_txt = (TextView) findViewById(R.id.tv_txt_am3_1);	
		mTV_txt.setTypeface(AppsDeviceParameters.typeFace_light);
		
		// For a recognised type, setBackgroundResource replaces the decoded-bitmap background set
		// above with that type's drawable.
		if(mDeviceType.equals("AM3")){
			mTV_title.setText(getResources().getString(2131296674));//set title
			mReldevice_guide_am3_1.setBackgroundResource(2130837819);
			mTV_txt.setText(getResources().getString(2131296690));
		}else if(mDeviceType.equals("AM3S")){
			mTV_title.setText(getResources().getString(2131296676));//set title
			mReldevice_guide_am3_1.setBackgroundResource(2130837825);
			mTV_txt.setText(getResources().getString(2131296675));
		}else if(mDeviceType.equals("AM4")){
			mTV_title.setText(getResources().getString(2131296678));//set title
			mReldevice_guide_am3_1.setBackgroundResource(2130837827);
			mTV_txt.setText(getResources().getString(2131296677));
		}
		
		mIma_back =  (ImageView)findViewById(R.id.ima_back_am3_1);	
		mIma_back.setOnClickListener(this);
		mTV_skip = (TextView) findViewById(R.id.tv_skip_am3_1);
		mTV_skip.setTypeface(AppsDeviceParameters.typeFace);
		mTV_skip.setText(getResources().getString(2131296688));	
		mTV_skip.setOnClickListener(this);
		// Skip is wired up but hidden, so only back and Next can be pressed on this page.
		mTV_skip.setVisibility(View.GONE);
		mTV_next = (TextView) findViewById(R.id.tv_next_am3_1);
		mTV_next.setText(getResources().getString(2131296687));
		mTV_next.setOnClickListener(this);
		
	}	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ima_back_am3_1:

			finish();
			break;
			case R.id.tv_skip_am3_1:
				finish();
				break;
			case R.id.tv_next_am3_1:	
					Log.i(TAG,"点击Next 蓝牙为开启状态 跳转到配对页");
					// Next goes straight to DeviceGuide_AM3_3. The "fromActivity" value must match
					// the string that page compares against to pick its back target.
					Intent am3_2 = new Intent(DeviceGuide_AM3_1.this,DeviceGuide_AM3_3.class);
					am3_2.putExtra("fromActivity", "DeviceGuide_AM3_1");
					am3_2.putExtra("type", mDeviceType);
					startActivity(am3_2);	
					overridePendingTransition(2131034127, 2131034126);							
					// This page removes itself, so DeviceGuide_AM3_3 returns here by starting a
					// new instance rather than through the back stack.
					finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The isRecycled check keeps recycle from being called on a bitmap that is already
		// released.
		if (!readBitMap.isRecycled()) {
			readBitMap.recycle();
			System.gc();
			Log.i(TAG,"回收背景图片内存");
		}
	}
}
