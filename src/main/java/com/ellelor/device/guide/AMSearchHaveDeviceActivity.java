/*
 * Shows a full-screen page with no title bar from the other_plugin_device_search_have_find_device
 * layout, and finishes the activity when the iv_back image is tapped.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.ellelor.R;

public class AMSearchHaveDeviceActivity extends Activity{

	private ImageView iv_back;

	public AMSearchHaveDeviceActivity() {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, because Android rejects
		// window features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.other_plugin_device_search_have_find_device);
		
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				AMSearchHaveDeviceActivity.this.finish();
			}
		});
	}
}
