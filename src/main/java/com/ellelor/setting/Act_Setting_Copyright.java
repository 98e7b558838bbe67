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

import java.util.Locale;
import com.ellelor.R;

public class Act_Setting_Copyright extends Activity {
	ImageView back;
	boolean jumpStop = false;
	TextView title_txt, model_txt,  model, version_txt, version;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting_copyright);
		title_txt = (TextView) findViewById(R.id.copyright_txt02);
		// "el" is the ISO 639 code for Greek. Every other language keeps the size set in the
		// layout.
		if(Locale.getDefault().getLanguage().equals("el") || Locale.getDefault().getLanguage().equals("EL")){
			title_txt.setTextSize(26);
		}

		back = (ImageView) findViewById(R.id.imageView_back_copyright);
		// This exit path sets jumpStop before finishing, so onStop sees it as a back exit.
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				jumpStop = true;
				finish();
				Act_Setting_Copyright.this.overridePendingTransition(2131034125,
						2131034128);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys pass through unchanged to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			jumpStop = true;
			finish();
			Act_Setting_Copyright.this.overridePendingTransition(2131034125,
					2131034128);
		}
		return super.onKeyDown(keyCode, event);
	}



	@Override
	protected void onPause() {
		Log.e("life", "Act_Setting_Copyright onPause 被调用");
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.e("life", "Act_Setting_Copyright onResume 调用");
		// Each resume starts with the flag cleared.
		jumpStop = false;
		super.onResume();
	}

	@Override
	protected void onStop() {
		Log.e("life", "Act_Setting_Copyright onStop 被调用");
		if (!jumpStop) {
		
			
		}
		super.onStop();
	}
}
