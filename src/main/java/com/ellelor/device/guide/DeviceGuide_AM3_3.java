/*
 * Last guide page. It shows a title for the device type, fixed body text, a link view and a start
 * button. Margins are adjusted for a few exact screen sizes and one device model. onCreate asks
 * BleDeviceManager for AM3, AM3S and AM4 controls keyed by the current user's MAC. When all three
 * come back null, Start opens AMSearchActivity with the type and finishes the guide; otherwise it
 * opens AMSearchHaveDeviceActivity. Back restarts whichever earlier page the "fromActivity" extra
 * names.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.control.Am4Control;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.device.add.AMSearchActivity;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.setting.SomeMethods;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.ImageTools;

public class DeviceGuide_AM3_3 extends Activity implements OnClickListener{
	private static final String TAG = "DeviceGuide_AM3_3";
	private RelativeLayout mReldevice_guide_am3_3;
	private ImageView mIma_back;
	private TextView mTV_title,mTV_txt,mLink;
	private Button mBtn_start;
	private Bitmap readBitMap;
	private String mDeviceType = "";
	/**
	 * Set by the caller to "DeviceGuide_AM3_1" or "DeviceGuide_AM3_2"; back compares it against
	 * those two strings.
	 */
	private String mFromActivity = "";
	/**
	 * Each of the three controls is null when BleDeviceManager returns none for the user's MAC.
	 * Start checks whether all three are null to choose its target.
	 */
	private Am3Control am3Control = null;
	private Am3sControl am3sControl = null;
	private Am4Control am4Control = null;
	
	private void getIntentParameters(){
		Intent intent = getIntent();
		mDeviceType = intent.getStringExtra("type");
		mFromActivity = intent.getStringExtra("fromActivity");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(2130968741);	
		getIntentParameters();
		readBitMap=ImageTools.readBitMap(this,2130837821);				
		BitmapDrawable bmpDraw = new BitmapDrawable(getResources(),readBitMap);	
		mReldevice_guide_am3_3 = (RelativeLayout) findViewById(R.id.rel_guide_am3_3);
		mReldevice_guide_am3_3.setBackgroundDrawable(bmpDraw);
		
		mTV_title = (TextView) findViewById(R.id.tv_title_am3_3);	
		mTV_title.setTypeface(AppsDeviceParameters.typeFace);
		if(mDeviceType.equals("AM3")){
			mTV_title.setText(getResources().getString(2131296674));//set title
		}else if(mDeviceType.equals("AM3S")){
			mTV_title.setText(getResources().getString(2131296676));//set title
		}else if(mDeviceType.equals("AM4")){
			mTV_title.setText(getResources().getString(2131296678));//set title
		}
		mTV_txt = (TextView) findViewById(R.id.tv_txt_am3_3);	
		mTV_txt.setTypeface(AppsDeviceParameters.typeFace_light);
		mTV_txt.setText(getResources().getString(2131296673));
		mIma_back =  (ImageView)findViewById(R.id.ima_back_am3_3);	
		mIma_back.setOnClickListener(this);
		mBtn_start= (Button) findViewById(R.id.btn_start_am3_3);	
		mBtn_start.setOnClickListener(this);
		mLink = (TextView) findViewById(R.id.tv_link);
		// The size depends on that string's length, not the link's current text. For example, a
		// 7-character string gives size 26, while 6 or fewer keeps the layout size.
		if(getResources().getString(2131296489).length()>6){
			mLink.setTextSize(26);
		}
		// adjust text positions for specific screen resolutions and models
		if(AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800){
			// Screen matches are exact pairs, checked in order, and the first match wins. For
			// example, 720x1184 sets the body text's top margin to 830 px with 70 px side margins.
			// Only 480x800 also moves the link.
			MarginLayoutParams  params = (MarginLayoutParams) mTV_txt.getLayoutParams();  
			params.setMargins(50, 520, 50, 0);  
			mTV_txt.setLayoutParams(params);
			
			params = (MarginLayoutParams) mLink.getLayoutParams();  
			params.setMargins(70, 150, 0, 0);  
			mLink.setLayoutParams(params);
		}else if(AppsDeviceParameters.screenWidth == 540 && AppsDeviceParameters.screenHeigh == 888){
			MarginLayoutParams  params = (MarginLayoutParams) mTV_txt.getLayoutParams();  
			params.setMargins(50, 620, 0, 0);  
			mTV_txt.setLayoutParams(params);
		}else if(AppsDeviceParameters.screenWidth == 720 && AppsDeviceParameters.screenHeigh == 1184){
			MarginLayoutParams  params = (MarginLayoutParams) mTV_txt.getLayoutParams();  
			params.setMargins(70, 830, 70, 0);  
			mTV_txt.setLayoutParams(params);
		}else if(AppsDeviceParameters.screenWidth == 1080 && AppsDeviceParameters.screenHeigh == 1776){
			MarginLayoutParams  params = (MarginLayoutParams) mTV_txt.getLayoutParams();  
			params.setMargins(70, 1250, 70, 0);  
			mTV_txt.setLayoutParams(params);
		}else if(AppsDeviceParameters.screenWidth == 1440 && AppsDeviceParameters.screenHeigh == 2392){
			MarginLayoutParams  params = (MarginLayoutParams) mTV_txt.getLayoutParams();  
			params.setMargins(70, 1650, 70, 0);  
			mTV_txt.setLayoutParams(params);
		}else if(Build.MODEL.equals("GT-I9200")){
			MarginLayoutParams  params = (MarginLayoutParams) mLink.getLayoutParams();  
			params.setMargins(70, 300, 0, 0);  
			mLink.setLayoutParams(params);
			
			params = (MarginLayoutParams) mTV_txt.getLayoutParams();  
			params.setMargins(70, 950, 0, 0);  
			mTV_txt.setLayoutParams(params);
		}else if(AdaptationUtils.is1080_1920()){
			AdaptationUtils.viewToMargin(mLink, -1, -1, 70, 400, 0, 0);
			AdaptationUtils.viewToMargin(mTV_txt, -1, -1, 70, 1350, 0, 0);
		}
		// All three lookups use the same MAC. Any of them may return null, which the Start branch
		// relies on.
		am3Control = BleDeviceManager.getInstance().getAm3Control(SomeMethods.getUserMac());
		am3sControl = BleDeviceManager.getInstance().getAm3sControl(SomeMethods.getUserMac());
		am4Control = BleDeviceManager.getInstance().getAm4Control(SomeMethods.getUserMac());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ima_back_am3_3:
		    Intent am3_2 = null;
		    // Each earlier page sends the fromActivity value that names its own class, so back
		    // returns to the page the user came from.
		    if(mFromActivity.equals("DeviceGuide_AM3_2")){
		    	am3_2 = new Intent(DeviceGuide_AM3_3.this,DeviceGuide_AM3_2.class);
		    }else if(mFromActivity.equals("DeviceGuide_AM3_1")){
		    	am3_2 = new Intent(DeviceGuide_AM3_3.this,DeviceGuide_AM3_1.class);
		    }
		    // Only the type is forwarded, because the earlier pages read just that field to
		    // rebuild their content.
		    am3_2.putExtra("type", mDeviceType);
			startActivity(am3_2);	
			overridePendingTransition(2131034125, 2131034128);	
			finish();
			break;
		case R.id.btn_start_am3_3:
			Log.i(TAG,"响应link点击事件！！");		
			// no AM device control exists for the current user: go to the search page
			if(am3Control==null&&am3sControl==null&&am4Control==null){
				Intent mintent = new Intent();
				mintent.setClass(this,AMSearchActivity.class);
				// The type is copied only when it is one of the three known values; otherwise
				// AMSearchActivity gets no "type" extra.
				if(mDeviceType.equals("AM3")){
					mintent.putExtra("type", "AM3");
				}else if(mDeviceType.equals("AM3S")){
					mintent.putExtra("type", "AM3S");
				}else if(mDeviceType.equals("AM4")){
					mintent.putExtra("type", "AM4");
				}
				startActivity(mintent);							
				// ExitApplication is notified via guide_Start before this page finishes.
				ExitApplication.getInstance().guide_Start();
				finish();
			} else {
				
				// This branch does not call finish, so this page stays beneath
				// AMSearchHaveDeviceActivity on the back stack.
				Intent mintent = new Intent();
				mintent.setClass(this,AMSearchHaveDeviceActivity.class);
				startActivity(mintent);		
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The guard keeps the background bitmap from being recycled a second time.
		if (!readBitMap.isRecycled()) {
			readBitMap.recycle();
			System.gc();
			Log.i(TAG,"回收背景图片内存");
		}
	}
}
