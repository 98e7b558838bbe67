/*
 * Shows the regulatory information screen. Like the other detail screens, it closes through either
 * the back arrow or the hardware back key. Both paths set jumpStop, finish, and play the shared
 * exit animation pair. onResume resets the flag and onStop checks it.
 */
package com.ellelor.setting;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import com.ellelor.R;

public class Act_Setting_Regulatory extends Activity {
	ImageView back;
	TextView title_txt;
	boolean jumpStop = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar must be hidden before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_setting_regulatory);
		
		title_txt = (TextView) findViewById(R.id.regulatory_txt03);
		
		back = (ImageView) findViewById(R.id.imageView_back_regulatory);
		// The back arrow marks this as a back exit before finishing and playing the exit
		// animation.
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				jumpStop = true;
				finish();
				Act_Setting_Regulatory.this.overridePendingTransition(2131034125, 2131034128);
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key follows the same path as the arrow. Other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			jumpStop = true;
			finish();
			Act_Setting_Regulatory.this.overridePendingTransition(2131034125, 2131034128);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		Log.e("life", "Act_Setting_Regulatory onPause 被调用");
		super.onPause();
	}
	@Override
	protected void onResume() {
		Log.e("life", "Act_Setting_Regulatory onResume 调用");
		// The flag is reset on every resume so that it only reflects an exit started after this
		// point.
		jumpStop = false;
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		Log.e("life", "Act_Setting_Regulatory onStop 被调用");
		if(!jumpStop){
	
		}
		super.onStop();
	}



}
