/*
 * Dialog-style screen where the user picks one of three daily activity levels, stored in the
 * static AppsDeviceParameters.daily_activity as 1, 2 or 3. onCreate finds the three radio buttons,
 * makes each one uncheck the other two when it is checked, shrinks long description texts, and
 * finally calls setVal to show the stored level. doneClick writes the checked level back and
 * finishes the screen. The back key finishes without saving. jumpStop is set to true just before
 * each finish and reset to false in onResume.
 */
package com.ellelor.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.ellelor.R;

public class User_Userinfo_Daily_Activity extends Activity {

	RadioButton sedentary,active,very_active;
	TextView sedentary_txt,active_txt,very_active_txt;
	boolean sedentary_yes = false;
	boolean active_yes = false;
	boolean very_active_yes = false;
	private boolean jumpStop = false;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_userinfo_setting_daily_activity_dialog);
		// Width fills the parent while height wraps the content, so the no-title window shows as a
		// full-width strip.
		getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		sedentary = (RadioButton)findViewById(R.id.setting_daily_activity_radio1);
		// Together the three listeners keep at most one option checked; unchecking the other two
		// fires their listeners with false, which do nothing, so there is no loop.
		sedentary.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					active.setChecked(false);
					very_active.setChecked(false);
				}
			}
		});
		sedentary_txt = (TextView)findViewById(R.id.setting_daily_activity_sedentary_content);
		String current_lang = this.getResources().getString(R.string.sedentary_content);
		// Localized texts longer than 60 characters drop to 13sp so the description fits; the
		// other two descriptions use a 90-character limit.
		if(current_lang.length()>60){
			sedentary_txt.setTextSize(13);
		}
		active = (RadioButton)findViewById(R.id.setting_daily_activity_radio3);
		active.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					sedentary.setChecked(false);
					very_active.setChecked(false);
				}
			}
		});
		active_txt = (TextView)findViewById(R.id.setting_daily_activity_active_content);
		current_lang = this.getResources().getString(R.string.active_content);
	    if(current_lang.length()>90){
	    	active_txt.setTextSize(13);
		}

		very_active = (RadioButton)findViewById(R.id.setting_daily_activity_radio5);
        very_active.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					sedentary.setChecked(false);
					active.setChecked(false);
				}
			}
		});
		very_active_txt = (TextView)findViewById(R.id.setting_daily_activity_very_active_content);
		current_lang = this.getResources().getString(R.string.very_active_content);
		if(current_lang.length()>90){
			very_active_txt.setTextSize(13);
		}
		
		// setVal touches all three buttons, so it must run after every findViewById above.
		setVal();
	}

	// 1 = sedentary, 2 = active, 3 = very active
	public void setVal(){
		// Any value other than 2 or 3, such as 0 or 5, falls through to sedentary.
		if(AppsDeviceParameters.daily_activity==2){
			active.setChecked(true);
			sedentary.setChecked(false);
			very_active.setChecked(false);
		}else if (AppsDeviceParameters.daily_activity==3) {
			very_active.setChecked(true);
			active.setChecked(false);
			sedentary.setChecked(false);
		}else {
			sedentary.setChecked(true);
			active.setChecked(false);
			very_active.setChecked(false);
		}
	}
	
	public void doneClick(View v){
		// Active wins if checked, then very active; with neither checked the stored level becomes
		// 1.
		if(active.isChecked())
			AppsDeviceParameters.daily_activity=2;
		else if(very_active.isChecked())
			AppsDeviceParameters.daily_activity=3;
		else
			AppsDeviceParameters.daily_activity=1;
		jumpStop=true;
		finish();
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes without writing daily_activity; the event still goes to super.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			jumpStop=true;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onStop() {
		Log.e("life", "User_Userinfo_Daily_Activity onStop 被调用");
		if (jumpStop) {
		} else {

		}
		super.onStop();
	}
	
	@Override
	protected void onResume() {
		Log.e("life", "User_Userinfo_Daily_Activity onResume 调用");
		// Cleared on every resume so only a finish after this point leaves it true.
		jumpStop = false;
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		Log.e("life", "User_Userinfo_Daily_Activity onPause 被调用");

		super.onPause();
	}
	
}
