/*
 * HS5 Bluetooth page. Next calls Method.isOpenBluetooth and then always moves to DeviceGuide_HS5_5
 * with the device type. Back restarts DeviceGuide_HS5_1.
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
import com.ellelor.utils.Method;

/** HS5 开启蓝牙 */
public class DeviceGuide_HS5_4 extends  Activity implements OnClickListener{

	private String mDeviceType;		//设备类型
	private RelativeLayout rlNext;     //下一步
	private ImageView ivBack;		//返回
	private TextView tvTitle;		//标题
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The extras are read before setContentView here. Nothing in them depends on the layout,
		// so this order works the same as on the other HS5 pages.
		Bundle b = getIntent().getExtras();
		mDeviceType = b.getString("type");
		
		setContentView(R.layout.device_guide_5_4);
		rlNext = (RelativeLayout)findViewById(R.id.device_guide_41_relNext);
		rlNext.setOnClickListener(this);
		ivBack = (ImageView) findViewById(R.id.device_guide_41_back_img);
		ivBack.setOnClickListener(this);
		tvTitle = (TextView)findViewById(R.id.device_guide_41_top_title);
		if(AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800){
			tvTitle.setTextSize(16f);
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.device_guide_41_back_img:
	           Intent i = new Intent();
	            i.putExtra("type", mDeviceType);
	            i.setClass(this, DeviceGuide_HS5_1.class);
	            startActivity(i);
	            overridePendingTransition(R.anim.back_in, R.anim.back_out);
	            finish();
		    break;
		case R.id.device_guide_41_relNext:
			// The result of isOpenBluetooth is ignored, so the flow goes on even if Bluetooth
			// stays off.
			Method.isOpenBluetooth(this);
		    Intent intent = new Intent();
            intent.putExtra("type", mDeviceType);
            intent.setClass(this, DeviceGuide_HS5_5.class);
            startActivity(intent);
            overridePendingTransition(R.anim.next_in, R.anim.next_out);
            finish();
			break;
		}
	}
}
