/*
 * Shows one step of a setup guide for the device types "BP5", "BP7S" and "BP7", using the type
 * string passed in the launching intent. onCreate reads the type, then picks the background, texts
 * and hand-tuned text margins from the type and the screen size or model. onClick sends the user
 * back to DeviceGuide_BP5_1, or forward by asking the DeviceManager for online devices of that
 * type: it opens DeviceGuide_BP5_5 when at least one is found and DeviceGuide_BP5_4 otherwise.
 * Each navigation forwards the "type" extra and finishes this activity.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.DeviceMangerFactory;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceGuide_BP5_2 extends Activity implements OnClickListener{
    private static final String TAG = "DeviceGuide_BP5_2";
    /**
     * Starts as "" but getIntentParameters replaces it with the "type" extra, which is null when
     * the extra is absent. Every later equals call is made on this value, so the caller must pass
     * "type".
     */
    private String deviceType="";
    private ImageView back_Img;
    private TextView skip_tv,next_tv,title_tv,txt_tv,txt_tv2;
    private RelativeLayout bg_rel;


    private void getIntentParameters(){
        Intent intent = getIntent();
        deviceType = intent.getStringExtra("type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bp5_guide_activity_layout);
        // Must run before the type branches below, because they read deviceType.
        getIntentParameters();

        bg_rel=(RelativeLayout)findViewById(R.id.bg_rel);
        title_tv = (TextView) findViewById(R.id.title_rel);
        title_tv.setTypeface(AppsDeviceParameters.typeFace);
        title_tv.setText(getResources().getString(R.string.bp5_guide_title1));
        txt_tv = (TextView) findViewById(R.id.txt_tv);
        txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv2 = (TextView) findViewById(R.id.txt_tv2);
        txt_tv2.setTypeface(AppsDeviceParameters.typeFace_light);
        back_Img = (ImageView) findViewById(R.id.left_img);
        back_Img.setOnClickListener(this);
        skip_tv = (TextView) findViewById(R.id.skip_tv);
        skip_tv.setTypeface(AppsDeviceParameters.typeFace);
        skip_tv.setText(getResources().getString(R.string.bp5_guide_skip));
        skip_tv.setOnClickListener(this);
        // Skip is hidden here, so its onClick case is reached only if the view is made visible
        // again.
        skip_tv.setVisibility(View.GONE);
        next_tv= (TextView) findViewById(R.id.next_tv_bp5);
        next_tv.setText(getResources().getString(R.string.bp5_guide_next));
        next_tv.setOnClickListener(this);
        
        // Each type branch sets the background, then margins for at most one matching screen, then
        // the texts. A type that matches no branch keeps the layout's background and body texts
        // and the guide_title1 title set above.
        if(deviceType.equals("BP5")){
        	bg_rel.setBackgroundResource(R.drawable.bp5_guide_fixedblood_4);
        	
        	// Hand-tuned text margins for specific screen sizes and devices
        	if(AppsDeviceParameters.screenWidth==480&&AppsDeviceParameters.screenHeigh==800){
        		// Margins are raw pixels (left, top, right, bottom), and the casts require the
        		// parent layout to supply MarginLayoutParams. Both width and height must match
        		// exactly: a 720x1280 screen skips the 720x1184 branch and falls through. The size
        		// checks come first, then the model string, then is1080_1920, and the first match
        		// wins.
        		MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params.setMargins(37, 100, 37, 0);
        		params2.setMargins(37, 345, 37, 0);
        		txt_tv.setLayoutParams(params);
        		txt_tv2.setLayoutParams(params2);
        		
        		
        	}else if(AppsDeviceParameters.screenWidth==720&&AppsDeviceParameters.screenHeigh==1184){
        		// For BP5 at 720x1184 only txt_tv2 moves, and txt_tv keeps its layout margins. The
        		// BP7S and BP7 branches also set txt_tv to 74, 105, 74, 0.
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params2.setMargins(74, 550, 74, 0);
        		txt_tv2.setLayoutParams(params2);
        	}else if(AppsDeviceParameters.screenWidth==1440&&AppsDeviceParameters.screenHeigh==2392){
        		
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params2.setMargins(148, 1150, 148, 0);
        		txt_tv2.setLayoutParams(params2);
        	}else if(android.os.Build.MODEL.equals("GT-I9200")){
        		// Reached only when none of the three exact sizes matched; the right margin is 0
        		// here, unlike the other branches.
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params2.setMargins(74, 620, 0, 0);
        		txt_tv2.setLayoutParams(params2);
        	}else if(AdaptationUtils.is1080_1920() ){
        		// Delegates to AdaptationUtils with the same arguments used in the BP7S and BP7
        		// branches; only txt_tv2 is adjusted.
        		AdaptationUtils.viewToMargin(txt_tv2, -1, -1,148 , 900, 148, 0);
        	}
            
            // Replaces the default title set earlier. Texts are set after the margins, so every
            // matched layout branch shows the same strings.
            title_tv.setText(getResources().getString(R.string.bp5_guide_title4));
            txt_tv.setText(getResources().getString(R.string.bp5_guide_guide_txt4));
            txt_tv2.setText(getResources().getString(R.string.bp5_guide_guide_txt5));
        }else if(deviceType.equals("BP7S")){
        	// BP7S and BP7 use the same margin table and body texts, and differ only in the title
        	// string.
        	bg_rel.setBackgroundResource(R.drawable.bp7s_guide_fixedblood_4);
        	if(AppsDeviceParameters.screenWidth==480&&AppsDeviceParameters.screenHeigh==800){
        		MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params.setMargins(37, 100, 37, 0);
        		params2.setMargins(37, 345, 37, 0);
        		txt_tv.setLayoutParams(params);
        		txt_tv2.setLayoutParams(params2);
        	}else if(AppsDeviceParameters.screenWidth==720&&AppsDeviceParameters.screenHeigh==1184){
        		MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
        		params.setMargins(74, 105, 74, 0);
        		txt_tv.setLayoutParams(params);
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params2.setMargins(74, 550, 74, 0);
        		txt_tv2.setLayoutParams(params2);

        	}else if(AppsDeviceParameters.screenWidth==1440&&AppsDeviceParameters.screenHeigh==2392){
        		MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
        		params.setMargins(148, 220, 148, 0);
        		txt_tv.setLayoutParams(params);
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params2.setMargins(148, 1150, 148, 0);
        		txt_tv2.setLayoutParams(params2);
        	}else if(android.os.Build.MODEL.equals("GT-I9200")){
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params2.setMargins(74, 620, 0, 0);
        		txt_tv2.setLayoutParams(params2);
        	}else if(AdaptationUtils.is1080_1920() ){
        		AdaptationUtils.viewToMargin(txt_tv2, -1, -1,148 , 900, 148, 0);
        	}
            title_tv.setText(getResources().getString(R.string.bp7s_guide_title1));
            txt_tv.setText(getResources().getString(R.string.bp7s_guide_txt2));
            txt_tv2.setText(getResources().getString(R.string.bp7s_guide_txt3));
        }else if(deviceType.equals("BP7")){
        	// BP7 reuses the BP7S background drawable.
        	bg_rel.setBackgroundResource(R.drawable.bp7s_guide_fixedblood_4);
        	if(AppsDeviceParameters.screenWidth==480&&AppsDeviceParameters.screenHeigh==800){
        		MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params.setMargins(37, 100, 37, 0);
        		params2.setMargins(37, 345, 37, 0);
        		txt_tv.setLayoutParams(params);
        		txt_tv2.setLayoutParams(params2);
        	}else if(AppsDeviceParameters.screenWidth==720&&AppsDeviceParameters.screenHeigh==1184){
        		MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
        		params.setMargins(74, 105, 74, 0);
        		txt_tv.setLayoutParams(params);
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params2.setMargins(74, 550, 74, 0);
        		txt_tv2.setLayoutParams(params2);
        		
        	}else if(AppsDeviceParameters.screenWidth==1440&&AppsDeviceParameters.screenHeigh==2392){
        		MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
        		params.setMargins(148, 220, 148, 0);
        		txt_tv.setLayoutParams(params);
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params2.setMargins(148, 1150, 148, 0);
        		txt_tv2.setLayoutParams(params2);
        	}else if(android.os.Build.MODEL.equals("GT-I9200")){
        		MarginLayoutParams params2 = (MarginLayoutParams) txt_tv2.getLayoutParams();
        		params2.setMargins(74, 620, 0, 0);
        		txt_tv2.setLayoutParams(params2);
        	}else if(AdaptationUtils.is1080_1920() ){
        		AdaptationUtils.viewToMargin(txt_tv2, -1, -1,148 , 900, 148, 0);
        	}
            title_tv.setText(getResources().getString(R.string.bp7_guide_title1));
            txt_tv.setText(getResources().getString(R.string.bp7s_guide_txt2));
            txt_tv2.setText(getResources().getString(R.string.bp7s_guide_txt3));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        	  case R.id.left_img:
        		// Back always targets DeviceGuide_BP5_1 and forwards the type so that page picks
        		// the same device branch.
        		Intent backIntent = new Intent(this,DeviceGuide_BP5_1.class);
              	backIntent.putExtra("type", deviceType);
              	startActivity(backIntent);
              	// Called right after startActivity so the backward slide applies to this
              	// transition.
              	overridePendingTransition(R.anim.activity_back_translate_out, R.anim.activity_back_translate_in);
              	finish();
              	
                  break;
              
              case R.id.skip_tv:
                    finish(); 
                  break;
              
              case R.id.next_tv_bp5:
            	  // The factory may hand back null; then mList stays the empty list created below
            	  // and the flow goes to the scanning page.
            	  DeviceManager mDeviceManager=DeviceMangerFactory.getInstance().getDeviceManager(); 
                  // A fresh empty list means a null manager or an unknown type ends with size 0
                  // and takes the else branch.
                  List mList = new ArrayList<>();
                  if(mDeviceManager!=null){
                	  if(deviceType.equals("BP5")){
                		  mList=mDeviceManager.getOnLineDevice("BP5");
                      }else if(deviceType.equals("BP7S")){
                    	  mList=mDeviceManager.getOnLineDevice("BP7S");
                      }else if(deviceType.equals("BP7")){
                    	  mList=mDeviceManager.getOnLineDevice("BP7");
                      }else{
                    	  // Clearing the still-empty list leaves size 0, so an unknown type is
                    	  // routed to DeviceGuide_BP5_4.
                    	  mList.clear();
                      }
                  }else{
                	  Log.e(TAG, "mDeviceManager==null");
                  }
                  // Go to measuring if a device of this type is online, otherwise to scanning
                  if(mList!=null&&mList.size()>0){
  					// The null check also covers getOnLineDevice returning null. For example, one
  					// online BP7 gives size 1 and opens DeviceGuide_BP5_5.
  					Log.i(TAG, "找到此类设备,跳转到测量页,此类型共有可用设备 = "+mList.size()+" 个");
  					Intent mIntent = new Intent();
  					mIntent.setClass(this, DeviceGuide_BP5_5.class);
  					mIntent.putExtra("type", deviceType);
  					startActivity(mIntent);
  					overridePendingTransition(R.anim.activity_start_translate_in, R.anim.activity_start_translate_out);
  					// finish removes this page, so Back on the next page does not return here.
  					finish();
                  }else{
                	  Log.e(TAG, "没有连接此类设备,跳转到扫描页");
                	    Intent mIntent = new Intent();

                		// Reached when the manager is null, the type is unknown, or no device of
                		// the type is online.
                		mIntent.setClass(this, DeviceGuide_BP5_4.class);
                		mIntent.putExtra("type", deviceType);
                		startActivity(mIntent);
                		overridePendingTransition(R.anim.activity_start_translate_in, R.anim.activity_start_translate_out);
                		finish();
                
                
                  }
                  
                    
                  break;
              default:
                  break;
          }
    }

}
