/*
 * HS5 WiFi instructions page. It reads the "type" extra and moves one text view on three specific
 * kinds of screen. Next checks whether WiFi is connected: if so it goes straight to
 * DeviceGuide_HS5_5, otherwise to the WiFi check page DeviceGuide_HS5_3. Back restarts
 * DeviceGuide_HS5_1 with the same type.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;

/** HS5 WiFi连接说明 */
public class DeviceGuide_HS5_2 extends  Activity implements OnClickListener{

	private String mDeviceType;		//设备类型
	private RelativeLayout rlNext;     //下一步
	private ImageView ivBack;		//返回
	private TextView tvTitle;		//标题
	private TextView tvTxt2;		//文字说明
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.device_guide_5_2);
		Bundle b = getIntent().getExtras();
		mDeviceType = b.getString("type");
		
		rlNext = (RelativeLayout)findViewById(R.id.device_guide_11_relNext);
		rlNext.setOnClickListener(this);
		ivBack = (ImageView) findViewById(R.id.device_guide_11_back_img);
		ivBack.setOnClickListener(this);
		
		tvTxt2 = (TextView)findViewById(R.id.device_guide_21_txt_02);
		tvTitle = (TextView)findViewById(R.id.device_guide_11_top_title);
		// The branches are tested in order and only one runs: a 480x800 screen wins even on a
		// GT-I9200, and the model test comes before the 1080x1920 test.
		if(AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800){
			MarginLayoutParams params = (MarginLayoutParams) tvTxt2.getLayoutParams();
			// setMargins takes raw pixels in left, top, right, bottom order, so these values suit
			// only this exact resolution.
			params.setMargins(50, 355, 50, 0);
			tvTxt2.setLayoutParams(params);
			tvTitle.setTextSize(16f);
		}else if(Build.MODEL.equals("GT-I9200")){
			MarginLayoutParams params = (MarginLayoutParams) tvTxt2.getLayoutParams();
			params.setMargins(60, 640, 60, 0);
			tvTxt2.setLayoutParams(params);
		}else if(AdaptationUtils.is1080_1920()){
			AdaptationUtils.viewToMargin(tvTxt2, -1, -1, 148, 950, 148, 0);
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.device_guide_11_back_img:
			// Back starts the previous page again instead of popping the stack, because
			// DeviceGuide_HS5_1 finished itself when it moved forward.
			Intent i = new Intent();
			i.putExtra("type", mDeviceType);
			i.setClass(this, DeviceGuide_HS5_1.class);
			startActivity(i);
			overridePendingTransition(R.anim.back_in, R.anim.back_out);
			finish();
			break;
		case R.id.device_guide_11_relNext:
			// With WiFi already connected the WiFi check page is skipped. Both branches resend
			// "type" and finish this page.
			if(Method.isWifiConnected(this)){
				Intent intent = new Intent();
				intent.putExtra("type", mDeviceType);
				intent.setClass(this, DeviceGuide_HS5_5.class);
				startActivity(intent);
				overridePendingTransition(R.anim.next_in, R.anim.next_out);
				finish();
			}else{
				Intent intent = new Intent();
				intent.putExtra("type", mDeviceType);
				intent.setClass(this, DeviceGuide_HS5_3.class);
				startActivity(intent);
				overridePendingTransition(R.anim.next_in, R.anim.next_out);
				finish();
			}
			
			break;
		}
	}
}
