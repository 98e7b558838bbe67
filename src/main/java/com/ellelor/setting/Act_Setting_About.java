/*
 * Shows the device's version and model. On long translated labels it shrinks the text so they fit.
 * The back arrow and the hardware back key both close the screen the same way: they set jumpStop,
 * finish, and play an exit animation pair. The lifecycle methods log each step. onResume clears
 * jumpStop so that onStop can tell a back exit apart from any other stop.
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

public class Act_Setting_About extends Activity {
	ImageView back;
	/**
	 * This is true only while the screen is closing through one of its own back paths. It is reset
	 * on every resume.
	 */
	boolean jumpStop = false;
	TextView title_txt, model_txt,  model, version_txt, version;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_setting_about);

		title_txt =  (TextView) findViewById(R.id.setting_txt_06);
		// TextView.length() counts the characters of the current text. A 25-character title drops
		// to 22 sp, while a 20-character one keeps its layout size.
		if (title_txt.length() > 20) {
			title_txt.setTextSize(22);
		}
		version_txt =  (TextView) findViewById(R.id.setting_txt_03);
		// This uses a lower threshold than the title: a label over 18 characters, for example 19,
		// is set to 20 sp.
		if (version_txt.length() > 18) {
			version_txt.setTextSize(20);
		}
		model_txt = (TextView) findViewById(R.id.setting_txt_04);
	
		version = (TextView) findViewById(R.id.setting_version);
		version.setAlpha(51);
		// The version shown is a fixed literal in code, not a value read at runtime.
		version.setText("AVT3.4.0 ");

		model =  (TextView) findViewById(R.id.setting_mode);
		model.setAlpha(51);
	
		back = (ImageView) findViewById(R.id.imageView_back);
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				jumpStop = true;
				finish();
				Act_Setting_About.this.overridePendingTransition(2131034125,
						2131034128);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key repeats the back arrow's steps. Other keys go straight to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			jumpStop = true;
			finish();
			Act_Setting_About.this.overridePendingTransition(2131034125,
					2131034128);
		}
		return super.onKeyDown(keyCode, event);
	}



	@Override
	protected void onPause() {
		Log.e("life", "Act_Setting_About onPause 被调用");
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.e("life", "Act_Setting_About onResume 调用");
		// Clearing the flag here keeps a back exit that was started earlier from being seen as a
		// stop later.
		jumpStop = false;
		super.onResume();
	}

	@Override
	protected void onStop() {
		Log.e("life", "Act_Setting_About onStop 被调用");
		if (!jumpStop) {
		
			
		}
		super.onStop();
	}
}
