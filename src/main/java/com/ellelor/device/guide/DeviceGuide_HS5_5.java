/*
 * Last HS5 page. Next reports codes 4 and 44 to the main screen's static callback when it is set,
 * then calls guide_Start and finishes. Back picks the previous page from the current WiFi state,
 * mirroring the forward routing in DeviceGuide_HS5_2: connected goes to DeviceGuide_HS5_2,
 * otherwise to DeviceGuide_HS5_3.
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
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.Method;

public class DeviceGuide_HS5_5 extends  Activity implements OnClickListener{

	private RelativeLayout rlNext;     //下一步
	private ImageView ivBack;		//返回
	private TextView tvTitle;		//标题
	/**
	 * The empty default is overwritten in onCreate. getString returns null when the "type" key is
	 * missing.
	 */
	private String mDeviceType="";
	private String TAG ="DeviceGuide_HS5_5";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.device_guide_5_5);
		
		Bundle b = getIntent().getExtras();
		mDeviceType = b.getString("type");
		
		rlNext = (RelativeLayout)findViewById(R.id.device_guide_51_relNext);
		rlNext.setOnClickListener(this);
		ivBack = (ImageView) findViewById(R.id.device_guide_51_back_img);
		ivBack.setOnClickListener(this);
		tvTitle = (TextView)findViewById(R.id.device_guide_51_top_title);
		
		if(AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800){
			tvTitle.setTextSize(16f);
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.device_guide_51_back_img:
			// The WiFi state is checked again at the moment back is pressed, so the page returned
			// to can differ from the one that led here.
			if(Method.isWifiConnected(this)){
           	 Intent intent = new Intent();
                intent.putExtra("type", mDeviceType);
                intent.setClass(this, DeviceGuide_HS5_2.class);
                startActivity(intent);
                overridePendingTransition(R.anim.back_in, R.anim.back_out);
                finish();
           }else{
              Intent i = new Intent();
                i.putExtra("type", mDeviceType);
                i.setClass(this, DeviceGuide_HS5_3.class);
                startActivity(i);
                overridePendingTransition(R.anim.back_in, R.anim.back_out);
                finish();
           }
			break;
		case R.id.device_guide_51_relNext:
			Log.i(TAG,"MainActivity.mDeviceGuideToMeasure==="+MainActivity.mDeviceGuideToMeasure);
			// When the callback is null the report is skipped, but guide_Start and finish still
			// run.
			if (null != MainActivity.mDeviceGuideToMeasure) {
				MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(4, 44);
			}
			ExitApplication.getInstance().guide_Start();
            finish();
			break;
		}
	}

}
