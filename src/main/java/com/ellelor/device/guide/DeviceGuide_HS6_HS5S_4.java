/*
 * Shows the last HS6/HS5S guide screen, with a background image and title chosen by device type
 * and two lines of instructions. Tapping the cover area checks the network first and then creates
 * the Wi-Fi dialog and calls GetWiFiInfo_hs6. Back returns to step 2 or step 1, depending on
 * Method.isOpenWiFi. The background bitmap is loaded in onCreate and recycled in onDestroy.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.ImageTools;
import com.ellelor.utils.Method;

public class DeviceGuide_HS6_HS5S_4 extends Activity implements OnClickListener{
		
	private Context mContext;
	
	private String mDeviceType = "";
	private String mDecode = "";
	
	private TextView mTV_next;
	private ImageView mIma_back;
	private RelativeLayout mReldevice_guide_hs6_3;
	private TextView mTV_title;
	private TextView mTV_txt_1;
	private TextView mTV_txt_2;
	private TextView mTV_skip;
	/**
	 * Loaded only for the HS5S and HS6 types and wrapped as the root layout's background, then
	 * recycled in onDestroy.
	 */
	private Bitmap readBitMap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.device_guide_hs6_hs5s_4);
		ExitApplication.getInstance().addActivity(this);
		mContext = this;

		mDeviceType = getIntent().getStringExtra("type");
		mDecode = getIntent().getStringExtra("decode");
		
		mTV_title = (TextView) findViewById(R.id.tvTitle);
		mTV_title.setTypeface(AppsDeviceParameters.typeFace);
		
		// The device type picks both the background drawable and the title. A title longer than 30
		// characters drops to text size 14 so it fits.
		if (mDeviceType.equals("HS5S")) {
			readBitMap = ImageTools.readBitMap(DeviceGuide_HS6_HS5S_4.this,
					R.drawable.device_guide_hs6_hs5s_4_bg);
			mTV_title.setText(getResources().getString(R.string.device_hs5s_guide_title_4));
			if (getResources().getString(R.string.device_hs5s_guide_title_4).length()>30) {
				mTV_title.setTextSize(14);
			}
			
		}else if(mDeviceType.equals("HS6")) {
			readBitMap = ImageTools.readBitMap(DeviceGuide_HS6_HS5S_4.this,
					R.drawable.device_guide_hs6_5);
			mTV_title.setText(getResources().getString(R.string.device_hs6_guide_title_4));
			if (getResources().getString(R.string.device_hs6_guide_title_4).length()>30) {
				mTV_title.setTextSize(14);
			}
			
		}
		
		//动态设置背景图片
		BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), readBitMap);
		mReldevice_guide_hs6_3 = (RelativeLayout) findViewById(R.id.rel_device_guide_hs6_hs5s_4);
		// The bitmap is wrapped with this activity's resources so it scales for the screen
		// density.
		mReldevice_guide_hs6_3.setBackgroundDrawable(bitmapDrawable);
		mTV_txt_1 = (TextView) findViewById(R.id.tv_txt_1);
		mTV_txt_1.setTypeface(AppsDeviceParameters.typeFace_light);
		mTV_txt_1.setText(getResources().getString(R.string.device_hs6_guide_txt_9));
		
		mTV_txt_2 = (TextView) findViewById(R.id.tv_txt_2);
		mTV_txt_2.setTypeface(AppsDeviceParameters.typeFace_light);
		mTV_txt_2.setText(getResources().getString(R.string.device_hs6_guide_txt_10));
		// 返回按钮
		mIma_back = (ImageView) findViewById(R.id.ivBack);
		mIma_back.setOnClickListener(this);
		
		
		//Skip不可见
		mTV_skip = (TextView) findViewById(R.id.tv_skip);
		mTV_skip.setTypeface(AppsDeviceParameters.typeFace);
		mTV_skip.setText(getResources().getString(R.string.common_skip));
		mTV_skip.setOnClickListener(this);
		// Skip is wired to finish() but hidden with GONE, so it cannot be tapped.
		mTV_skip.setVisibility(View.GONE);

		
		mTV_next = (TextView) findViewById(R.id.tv_next);
		mTV_next.setText(getResources().getString(R.string.device_hs6_guide_btn_txt));
		// A Next label longer than 21 characters drops to text size 18.
		if (getResources().getString(R.string.device_hs6_guide_btn_txt).length()>21) {
			mTV_next.setTextSize(18);
		}
		RelativeLayout converOnCheck = (RelativeLayout)findViewById(R.id.rl_coverOnCheck);
		converOnCheck.setOnClickListener(this);

		
		// Screen tweaks are checked in order and only the first match applies. A GT-I9200 gets its
		// own margins even if its screen is 480x800.
		if(Build.MODEL.equals("GT-I9200")){
				MarginLayoutParams blp = (MarginLayoutParams) mTV_txt_1.getLayoutParams();
				blp.setMargins(70, 280, 70, 0);
				mTV_txt_1.setLayoutParams(blp);			
				
				MarginLayoutParams flp = (MarginLayoutParams) mTV_txt_2.getLayoutParams();
				flp.setMargins(70, 640, 70, 0);
				mTV_txt_2.setLayoutParams(flp);
			
		}else if(AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800){
			MarginLayoutParams blp = (MarginLayoutParams) mTV_txt_1.getLayoutParams();
			blp.setMargins(35, 100,35, 0);
			mTV_txt_1.setLayoutParams(blp);			
			
			MarginLayoutParams flp = (MarginLayoutParams) mTV_txt_2.getLayoutParams();
			flp.setMargins(35, 375, 35, 0);
			mTV_txt_2.setLayoutParams(flp);
			// On 480x800 screens the title and Next label are also shrunk, overriding the size set
			// by the length checks above.
			mTV_title.setTextSize(12);
			mTV_next.setTextSize(14);
		}else if(AdaptationUtils.is1080_1920()){
			
			AdaptationUtils.viewToMargin(mTV_txt_1, -1, -1,  0, 300, 0,   0);
			AdaptationUtils.viewToMargin(mTV_txt_2, -1, -1,  0, 950, 0,   0);
			mTV_txt_1.setGravity(Gravity.LEFT);
			mTV_txt_2.setGravity(Gravity.LEFT);
		}
	}
	
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// 返回上一步
		case R.id.ivBack:
			// Returns to step 2 when Method.isOpenWiFi reports true and to step 1 otherwise,
			// passing only the device type.
			if(Method.isOpenWiFi(this)){
				intent = new Intent(this,DeviceGuide_HS6_HS5S_2.class);
			}else {
				intent = new Intent(this,DeviceGuide_HS6_HS5S_1.class);
			}
			intent.putExtra("type", mDeviceType);
			
			startActivity(intent);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			finish();
			break;
			
		case R.id.tv_skip:
			finish();
			break;			

		case R.id.rl_coverOnCheck:
			// Without a network connection, a toast is shown and no dialog is created.
			if(Method
					.isNetworkConnected(mContext) == false){
				Toast.makeText(mContext,
						getResources().getString(
								R.string.common_WIFI_open_hint),Toast.LENGTH_SHORT).show();
				return;
			}else{
				SetWIFI_WIFI_Dialog setwifiwifi_wifi_dialog = new SetWIFI_WIFI_Dialog(mContext);
				setwifiwifi_wifi_dialog.GetWiFiInfo_hs6();
			}
				
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 释放背景图片
		if (!readBitMap.isRecycled()) {
			readBitMap.recycle();
			System.gc();
		}
	}
}
