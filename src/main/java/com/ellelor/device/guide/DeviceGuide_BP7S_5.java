/*
 * Shows the last BP7S guide page, using the layout activity_deviceguide_bp7s_3, which BP7S_3 opens
 * when the offline record total is 0. The start button hands off to measurement the same way
 * BP7S_3 does when records exist: it calls MainActivity's static callback and
 * ExitApplication.guide_Start, then finishes. The back arrow only finishes this page. The page
 * holds no device state and has nothing to release.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;

/****
 * BP7S 血压计的引导界面
 *
 */
public class DeviceGuide_BP7S_5 extends Activity implements OnClickListener {
	private String TAG = "DeviceGuide_BP7S_5";
	private RelativeLayout device_guide_bp7s_5_background_rel;
	private TextView title_tv;
	private TextView skip_tv;
	private ImageView back_Img;
	private TextView device_guide_bp7s_5_txt;
	private TextView device_guide_bp7s_5_tv1;
	private TextView device_guide_bp7s_5_tv2;
	private TextView device_guide_bp7s_5_txt2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_deviceguide_bp7s_3);

		title_tv = (TextView) this.findViewById(R.id.title_tv);
		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		title_tv.setText(this.getResources().getString(R.string.bp7s));
		// Titles longer than 20 characters are drawn at 17sp, and start labels longer than 6
		// characters at 13sp.
		if (title_tv.length() > 20) {
			title_tv.setTextSize(17);
		}

		back_Img = (ImageView) this.findViewById(R.id.back_Img);
		back_Img.setOnClickListener(this);

		skip_tv = (TextView) this.findViewById(R.id.skip_tv);
		skip_tv.setTypeface(AppsDeviceParameters.typeFace);
		skip_tv.setText(this.getResources().getString(R.string.start2));
		if (skip_tv.length() > 6) {
			skip_tv.setTextSize(13);
		}
		skip_tv.setOnClickListener(this);
		// This background field is bound here but never changed.
		device_guide_bp7s_5_background_rel = (RelativeLayout) this.findViewById(R.id.device_guide_bp7s_5_background_rel);

		device_guide_bp7s_5_txt = (TextView) this.findViewById(R.id.device_guide_bp7s_5_txt);
		device_guide_bp7s_5_txt2 = (TextView) this.findViewById(R.id.device_guide_bp7s_5_txt2);
		device_guide_bp7s_5_tv1 = (TextView) this.findViewById(R.id.device_guide_bp7s_5_tv1);
		device_guide_bp7s_5_tv2 = (TextView) this.findViewById(R.id.device_guide_bp7s_5_tv2);
		device_guide_bp7s_5_txt.setTypeface(AppsDeviceParameters.typeFace_light);
		device_guide_bp7s_5_txt2.setTypeface(AppsDeviceParameters.typeFace_light);
		device_guide_bp7s_5_tv1.setTypeface(AppsDeviceParameters.typeFace_light);
		device_guide_bp7s_5_tv2.setTypeface(AppsDeviceParameters.typeFace_light);
	}

	/**********************************
	 * 按键监听
	 ***********************************/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back_Img:
			// Back finishes only. BP7S_3 already finished itself when it opened this page, so it
			// is not underneath.
			finish();
			break;

		case R.id.skip_tv:
			// 第一个参数为 1 ：表示血压
			// 第二个参数为 1 ：表示只有1条离线数据
			MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1, 1);
			ExitApplication.getInstance().guide_Start();
			finish();
			break;

		}
	}

	/**********************************
	 * Activity销毁
	 ***********************************/
	@Override
	protected void onDestroy() {
		// Nothing to release, because no receivers or timers are created here.
		super.onDestroy();
	}

}
