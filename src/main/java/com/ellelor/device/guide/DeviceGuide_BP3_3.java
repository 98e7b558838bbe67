/*
 * Final step of a guide that starts a measurement from a button: tapping start reports to
 * MainActivity.mDeviceGuideToMeasure, calls guide_Start on the ExitApplication instance and closes
 * the screen, while back returns to the first guide screen.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;

public class DeviceGuide_BP3_3 extends Activity implements OnClickListener{
	
	private ImageView back_Img;
	private TextView txt_tv,title_tv;
	private Button start_Btn;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.start_Btn:
			// Relies on the static MainActivity.mDeviceGuideToMeasure having been assigned before
			// this tap; the report comes first, then guide_Start, and only then does this screen
			// finish.
			MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1, 11);
			ExitApplication.getInstance().guide_Start();
			DeviceGuide_BP3_3.this.finish();
			break;
			
		// Back goes straight to DeviceGuide_BP3_1, not to DeviceGuide_BP3_2, using the same left
		// slide as the other guide screens.
		case R.id.bp3_3_back_Img:
			Intent intent3 = new Intent(DeviceGuide_BP3_3.this,DeviceGuide_BP3_1.class);
			startActivity(intent3);
			overridePendingTransition(R.anim.correspond_left_in, R.anim.correspond_left_out);	
			DeviceGuide_BP3_3.this.finish();
			break;
			
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_device_guide_bp3_3);
		
		title_tv=(TextView)findViewById(R.id.bp3_3_top_title);
		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		title_tv.setText(getResources().getString(R.string.str_device_guide_bp));
		
		txt_tv=(TextView)findViewById(R.id.bp3_3_txt_tv);
		txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv.setText(getResources().getString(R.string.str_device_guide_txt7));
		
		back_Img=(ImageView)findViewById(R.id.bp3_3_back_Img);
		back_Img.setOnClickListener(DeviceGuide_BP3_3.this);
		
		start_Btn=(Button)findViewById(R.id.start_Btn);
		start_Btn.setOnClickListener(DeviceGuide_BP3_3.this);
	}

}
