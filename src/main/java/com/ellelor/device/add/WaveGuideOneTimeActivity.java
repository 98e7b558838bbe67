/*
 * Shows a single-page guide sized to 95% of the display height at full width. When its button is
 * pressed, it records "no" for the current user under am4_guide_onetime and closes. Text sizes are
 * adjusted for the locale right after the layout is set.
 */
package com.ellelor.device.add;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.SharedPreferencesUtils;

import java.util.List;
import java.util.Locale;

public class WaveGuideOneTimeActivity extends Activity implements
		OnClickListener {

	private Button btnSetSwimMode;
	private UserDeviceDBTools userDevice = null;

	private List<Data_TB_Device> dataTBDevice = null;

	private String TAG = "WaveGuideOneTimeActivity";
	public static String sp_am4GuideOneTime = "am4_guide_onetime";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(2130968677);
		// dialog大小调节使用
		Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); // 获取对话框当前的参值
		layoutParams.height = (int) (display.getHeight() * 0.95); // 高度设置为屏幕的0.95
		layoutParams.width = display.getWidth(); // 宽度设置为屏幕宽度
		getWindow().setAttributes(layoutParams);
		
		// Must follow setContentView, since it looks up views in the activity's layout.
		tackleWithMultilanguage();
		btnSetSwimMode = (Button) findViewById(2131624875);
		btnSetSwimMode.setOnClickListener(this);

		userDevice = UserDeviceDBTools.getInstance();
		userDevice.init(WaveGuideOneTimeActivity.this);
		dataTBDevice = userDevice.selectDevice();
	}

	/*
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131624875:// 关闭游泳模式固件选择界面
			// The user name has each single quote doubled before it is saved, as in the multi-page
			// guide.
			SharedPreferencesUtils.savePreferenceString(sp_am4GuideOneTime,AppsDeviceParameters.CurrentUser_Name.replace("'","''"), "no");
			finish();
			break;
		}
	}

	/**
	 * Same mapping as WaveGuideActivity.renameAM: AM3S becomes Edge and AM4 becomes Wave, ignoring
	 * case, and other types are returned unchanged.
	 */
	public String renameAM(String string) {
		if (string.equalsIgnoreCase("AM3S")) {
			return "Edge";
		} else if (string.equalsIgnoreCase("AM4")) {
			return "Wave";
		} else {
			return string;
		}

	}
	
	public void tackleWithMultilanguage(){
		TextView fm_save_title = (TextView) findViewById(R.id.tv_swim_mode_key);
		TextView ad_title_1 = (TextView) findViewById(R.id.swim_go_swim_title_1);
		TextView ad_connect_2 = (TextView) findViewById(R.id.swim_close_connect_2);
		
		String language = Locale.getDefault().getLanguage();
		// Greek or French shrink the key title to 10 scaled pixels; Greek also sizes two titles
		// from a dimension applied in pixels, since getDimension already returns pixels.
		if (language.equals("el")||language.equals("fr")) {// 希腊语、法语字体都相应改小一些
			fm_save_title.setTextSize(10);
		} 
		if(language.equals("el")){
			ad_title_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131230876));
			ad_connect_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131230876));
		}
	}
}
