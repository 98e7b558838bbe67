/*
 * First page of the HS5 flow, a plain Activity without a title bar. It reads the device type from
 * the launching intent's "type" extra and passes it on to DeviceGuide_HS5_2 when next is pressed.
 * Back just finishes the page.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;

/** HS5 引导页 */
public class DeviceGuide_HS5_1  extends  Activity implements OnClickListener{

	private RelativeLayout rlNext;     //下一步
	private ImageView ivBack;		//返回
	private String mDeviceType;		//设备类型
	private TextView tvTitle;		//标题
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.device_guide_5_1);
		Bundle b = getIntent().getExtras();
		// Precondition: the launching intent carries extras, because getExtras() is used without a
		// check. The "type" value is resent by every later HS5 page.
		mDeviceType = b.getString("type");
		
		rlNext = (RelativeLayout)findViewById(R.id.device_guide_11_relNext);
		rlNext.setOnClickListener(this);
		ivBack = (ImageView) findViewById(R.id.device_guide_11_back_img);
		ivBack.setOnClickListener(this);
		
		tvTitle = (TextView)findViewById(R.id.device_guide_11_top_title);
		
		// Only an exact 480x800 screen shrinks the title to 16; every other size keeps the
		// layout's size.
		if(AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800){
			tvTitle.setTextSize(16f);
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.device_guide_11_back_img:
			finish();
			break;
		case R.id.device_guide_11_relNext:
			Intent intent = new Intent();
			intent.putExtra("type", mDeviceType);
			intent.setClass(this, DeviceGuide_HS5_2.class);
			startActivity(intent);
			// The page finishes itself after starting the next one, so only one guide page sits on
			// the back stack at a time.
			overridePendingTransition(R.anim.next_in, R.anim.next_out);
			finish();
			break;
		}
	}
}
