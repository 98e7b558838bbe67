/*
 * Shows the last setup-guide screen before measuring: a title chosen by device type, an
 * instruction text and a start button. onCreate reads the type from the "type" extra, fills the
 * views and shifts some of them for certain screen sizes or one device model. Back returns to the
 * first guide step for the type, while start passes a numeric code for the type to MainActivity's
 * guide callback, tells the ExitApplication instance the guide has started, and closes.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.AdaptationUtils;

/**
 * 设备引导
 * 
 * 
 */
public class DeviceGuide_BP5_5 extends Activity implements OnClickListener {
private ImageView back_Img;
    private TextView title_tv,txt_tv,bptv_start;
	private  Button start_Btn;
	/**
	 * Filled from the "type" extra by getIntentParameters, then used for routing, the start code
	 * and the title.
	 */
	private String deviceType="";
	
	private void getIntentParameters(){
		Intent intent = getIntent();
		deviceType = intent.getStringExtra("type");
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_Img_bp5_5:
		    // Any type containing "BP3L" returns to DeviceGuide_BP3L_1; every other type goes back
		    // to DeviceGuide_BP5_1. Both pass the type on.
		    if(deviceType.contains("BP3L")){
                Intent B1Intent=new Intent(DeviceGuide_BP5_5.this,DeviceGuide_BP3L_1.class);
                B1Intent.putExtra("type", deviceType);
                startActivity(B1Intent);
                overridePendingTransition(R.anim.guide_zoom_enter_1, R.anim.guide_zoom_exit_1);
            }else{
		        Intent B1Intent=new Intent(DeviceGuide_BP5_5.this,DeviceGuide_BP5_1.class);
                B1Intent.putExtra("type", deviceType);
                startActivity(B1Intent);
                overridePendingTransition(R.anim.guide_zoom_enter_1, R.anim.guide_zoom_exit_1);
            }
			finish();
			
			break;

		case R.id.start_Btn:
			// Exact names are checked before the case-insensitive "550bt" substring, so a type
			// such as "xx550BT" reaches code 16 only if it matches no name above. An unmatched
			// type skips the callback but still runs guide_Start and finish.
			if (deviceType.equals("BP5")) {
			    MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1, 12);
			}else if (deviceType.equals("BP7S")) {
			    MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1, 15);
			}else if (deviceType.equals("BP7")) {
			    MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1, 13);
			}else if (deviceType.equals("BP3L")) {
			    MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1, 14);
			}else if (deviceType.toLowerCase().contains("550bt")) {
			    MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1, 16);
			}
			ExitApplication.getInstance().guide_Start();
			finish();
			break;
		default:
			break;
		}
		
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitiy_guide_measure_bp5_5);
		//获取设备类型
		getIntentParameters();
		
        title_tv= (TextView)findViewById(R.id.title_tv_bp5_5); 
        title_tv.setTypeface(AppsDeviceParameters.typeFace);
        // A default title, replaced by the per-type branch at the end of onCreate when the type is
        // known.
        title_tv.setText(getResources().getString(R.string.bp_bt5));
        txt_tv=(TextView)findViewById(R.id.txt_tv_bp5_5);
        txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv.setText(getResources().getString(R.string.measure_manual_Power));
        back_Img=(ImageView)findViewById(R.id.back_Img_bp5_5);
        back_Img.setOnClickListener(this);
        start_Btn=(Button)findViewById(R.id.start_Btn);
		start_Btn.setOnClickListener(this);
		bptv_start=(TextView)findViewById(R.id.bptv_start);
		// The start label shrinks to size 30 when the bt_power_hint string has 7 or more
		// characters.
		if (getResources().getString(R.string.bt_power_hint).length()>=7) {
		    bptv_start.setTextSize(30);
        }
		
		AdaptationUtils.ShowDetial();
		// Only the first matching branch applies: 480x800 uses raw pixel margins, the model check
		// is reached only on other sizes, and then 720x1280, 1080x1920 and 1440x2560 follow.
		if (AppsDeviceParameters.screenWidth == 480
                && AppsDeviceParameters.screenHeigh == 800){
		    MarginLayoutParams mp_txt = (MarginLayoutParams)txt_tv.getLayoutParams(); 
		    mp_txt.setMargins(35, 520, 35, 0);
		    txt_tv.setLayoutParams(mp_txt);
		    MarginLayoutParams mp_start = (MarginLayoutParams)bptv_start.getLayoutParams(); 
		    mp_start.setMargins(70, 150, 0, 0);
		    bptv_start.setLayoutParams(mp_start);
		}else if(Build.MODEL.equals("GT-I9200")){
		    MarginLayoutParams mp_start = (MarginLayoutParams)bptv_start.getLayoutParams(); 
            mp_start.setMargins(70, 300, 0, 0);
            bptv_start.setLayoutParams(mp_start);
            
            AdaptationUtils.viewToMargin(txt_tv, -1, -1, 100, 950, 0, 0);
		}else if(AppsDeviceParameters.screenWidth == 720 && AppsDeviceParameters.screenHeigh == 1280){
		    AdaptationUtils.viewToMargin(bptv_start, -1, -1, 70, 300, 0, 0);
		    AdaptationUtils.viewToMargin(txt_tv, -1, -1, 100, 880, 0, 0);
		}else if(AdaptationUtils.is1080_1920()){
		    AdaptationUtils.viewToMargin(bptv_start, -1, -1, 70, 400, 0, 0);
		    AdaptationUtils.viewToMargin(txt_tv, -1, -1, 100, 1350, 0, 0);
		}else if(AdaptationUtils.is1440_2560()){
		  AdaptationUtils.viewToMargin(txt_tv, -1, -1, 180, 1750, 0, 0);
		}
		// Same type names as the start button's mapping, so title and measurement code stay in
		// step.
		if (deviceType.equals("BP5")) {
		    title_tv.setText(getResources().getString(R.string.bp_bt5));
		}else if(deviceType.equals("BP7S")){
		    title_tv.setText(getResources().getString(R.string.bp_wrist7));
		}else if(deviceType.equals("BP7")){
        title_tv.setText(getResources().getString(R.string.bp_multiple_users));
        }else if(deviceType.equals("BP3L")){
        title_tv.setText(getResources().getString(R.string.bp_plus));
        }else if(deviceType.toLowerCase().contains("550bt")){
            title_tv.setText(getResources().getString(R.string.BFS_Title));
        }
 
	}
}
