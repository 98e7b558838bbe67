/*
 * Shows the first BP3 guide screen: a title, an instruction text and a Next action. Next opens
 * DeviceGuide_BP3_2 and finishes this screen, so going back from there skips this one. Back closes
 * the screen. The skip link is bound but hidden in onCreate.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;

public class DeviceGuide_BP3_1 extends Activity implements OnClickListener
{
	private ImageView back_Img;
	private TextView title_tv;
	private TextView txt_tv;
	private TextView skip_tv;
	private TextView next_tv;
	/**
	 * Back and skip just finish the screen; no state is kept between guide screens here.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.device_guide_setting_back_img:
			finish();
			break;
		case R.id.device_guide_txt_skip:
			finish();
			break;
		case R.id.device_guide_txt_action:
			Intent i = new Intent(DeviceGuide_BP3_1.this, DeviceGuide_BP3_2.class);
			startActivity(i);
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_device_guide_bp3);
		title_tv = (TextView) findViewById(R.id.title_txt_main);
		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		title_tv.setText(getResources().getString(
				R.string.device_guide_bp3_txt_title));
		txt_tv = (TextView) findViewById(R.id.bp3_1_txt);
		txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);		
		txt_tv.setText(getResources().getString(
				R.string.device_guide_bp3_1_txt));
		back_Img = (ImageView) findViewById(R.id.device_guide_setting_back_img);
		back_Img.setOnClickListener(this);
		skip_tv = (TextView) findViewById(R.id.device_guide_txt_skip);		
		skip_tv.setTypeface(AppsDeviceParameters.typeFace);
		skip_tv.setText(getResources().getString(
				R.string.device_guide_txt_skip));
		skip_tv.setOnClickListener(this);
		// Hidden from the start, so its click case only runs if something else makes it visible.
		skip_tv.setVisibility(View.GONE);
		next_tv = (TextView) findViewById(R.id.device_guide_txt_action);
		
		next_tv.setText(getResources().getString(
				R.string.device_guide_btn_next));
		next_tv.setOnClickListener(this);	
		// Only an exact 480x800 screen changes the text's margins, to 35 px left and right and 65
		// px on top.
		if (AppsDeviceParameters.screenWidth == 480
				&& AppsDeviceParameters.screenHeigh == 800) {
			MarginLayoutParams l = (MarginLayoutParams) txt_tv.getLayoutParams();
			l.setMargins(35, 65,35, 0);	
			txt_tv.setLayoutParams(l);
		}
	}	
}
