/*
 * Shows the first step of the AM3S guide: a title and instruction text from resources, a back
 * arrow, a hidden skip label and a Next button. Next opens DeviceGuide_BP3_2 and finishes this
 * screen, while back and skip only finish it.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;

public class DeviceGuide_AM3S_1 extends Activity implements OnClickListener{
	private TextView title_tv,txt_tv;
	private TextView skip_tv,next_tv;
	private ImageView back_Img;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.devic_guide_am3s_1);
        
        title_tv = (TextView) findViewById(R.id.guide_tv_title);
        title_tv.setTypeface(AppsDeviceParameters.typeFace);
        title_tv.setText(getResources().getString(R.string.home));
        txt_tv = (TextView) findViewById(R.id.guide_tv_txt);
        txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv.setText(getResources().getString(R.string.selectdevicesleelen));
        
        back_Img= (ImageView) findViewById(R.id.guide_back_img);
        back_Img.setOnClickListener(this);
        
        skip_tv= (TextView) findViewById(R.id.guide_skip_tv);
        skip_tv.setTypeface(AppsDeviceParameters.typeFace);
        skip_tv.setText(getResources().getString(R.string.skip));
        skip_tv.setOnClickListener(this);
        // Skip is wired to finish but hidden, so back and Next are the visible controls.
        skip_tv.setVisibility(View.GONE);
        
        next_tv= (TextView) findViewById(R.id.guide_next_tv);
        next_tv.setText(getResources().getString(R.string.next));
        next_tv.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.guide_back_img:
			finish();
			break;
		case R.id.guide_skip_tv:
			finish();
			break;
		case R.id.guide_next_tv:
			// No "type" extra is passed to the next step, and finishing afterwards removes this
			// step from the back stack.
			startActivity(new Intent(DeviceGuide_AM3S_1.this,
					DeviceGuide_BP3_2.class));
			overridePendingTransition(R.anim.next_in,
					R.anim.next_out);
			finish();
			break;
		default:
			break;
		}
	}

}
