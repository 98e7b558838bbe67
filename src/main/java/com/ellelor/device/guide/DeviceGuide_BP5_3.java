/*
 * Shows another step of the same device guide, using a layout with one body text whose string is
 * the same for every type. onCreate reads the "type" extra and sets the background and title only
 * for "BP5" or "BP7". Both the back and the next button open DeviceGuide_BP5_2 with the type
 * forwarded, with different slide animations, and finish this activity.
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

public class DeviceGuide_BP5_3 extends Activity implements OnClickListener{
    private static final String TAG = null;
    private String deviceType="";
    private ImageView back_Img;
    private TextView skip_tv,next_tv,title_tv,txt_tv;
    private RelativeLayout bg_rel;


    private void getIntentParameters(){
        Intent intent = getIntent();
        deviceType = intent.getStringExtra("type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bp5_guide_activity_layout2);
        // deviceType must be non-null before the equals calls below.
        getIntentParameters();

        bg_rel=(RelativeLayout)findViewById(R.id.bg_rel);
        title_tv = (TextView) findViewById(R.id.title_rel);
        title_tv.setTypeface(AppsDeviceParameters.typeFace);
        txt_tv = (TextView) findViewById(R.id.txt_tv3);
        txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv.setText(getResources().getString(R.string.bp7_guide_txt1));
        back_Img = (ImageView) findViewById(R.id.left_img2);
        back_Img.setOnClickListener(this);
        skip_tv = (TextView) findViewById(R.id.skip_tv2);
        skip_tv.setTypeface(AppsDeviceParameters.typeFace);
        skip_tv.setText(getResources().getString(R.string.bp5_guide_skip));
        skip_tv.setOnClickListener(this);
        skip_tv.setVisibility(View.GONE);
        next_tv= (TextView) findViewById(R.id.next_tv_bp5_2);
        next_tv.setText(getResources().getString(R.string.bp5_guide_next));
        next_tv.setOnClickListener(this);
        
        // BP5 and BP7 share one background drawable. Any other type, including "BP7S", keeps the
        // layout's background and gets no title text from this code.
        if(deviceType.equals("BP5")){
        	bg_rel.setBackgroundResource(R.drawable.bp5_guide_fixedblood_5);
        	title_tv.setText(getResources().getString(R.string.bp5_guide_title4));
        	

        }else if(deviceType.equals("BP7")){
        	bg_rel.setBackgroundResource(R.drawable.bp5_guide_fixedblood_5);
           
            title_tv.setText(getResources().getString(R.string.bp7_guide_title1));
            
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        		 case R.id.left_img2:
                  Intent backIntent = new Intent();

                	// Back forwards the type so DeviceGuide_BP5_2 takes the same device branch.
                	backIntent.setClass(this, DeviceGuide_BP5_2.class);
                	backIntent.putExtra("type", deviceType);
                	startActivity(backIntent);
                	overridePendingTransition(R.anim.activity_back_translate_out, R.anim.activity_back_translate_in);
                	finish();
                    break;
                
                case R.id.skip_tv2:
                    finish(); 
                  break;
                
                case R.id.next_tv_bp5_2:
                     Log.i(TAG, "蓝牙开启,跳转到配对页");
                     // Next also targets DeviceGuide_BP5_2; only the animation pair differs from
                     // the back case.
                     Intent mIntent = new Intent(this, DeviceGuide_BP5_2.class);
                 	 mIntent.putExtra("type", deviceType);
                  startActivity(mIntent);
                  overridePendingTransition(R.anim.activity_start_translate_in, R.anim.activity_start_translate_out);
                     // finish keeps this step off the back stack after the next page starts.
                     finish();
                      
                  break;
                
                
                default:
                  break;
          }
    }

}
