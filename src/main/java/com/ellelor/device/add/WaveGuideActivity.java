/*
 * Shows a three-page swipe guide in a near-full-screen window, with page dots tracking the current
 * page. The last page holds two buttons: one just closes the guide. The other saves a "no"
 * preference for the current user, then opens SettingMyDeviceDetailsAM4 for each connected device
 * whose type contains AM or Act. Device records are read from UserDeviceDBTools in onCreate, so
 * the button handler works on the list as it was when the guide opened.
 */
package com.ellelor.device.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.mydevice.SettingMyDeviceDetailsAM4;
import com.ellelor.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WaveGuideActivity extends Activity implements OnClickListener {
	private ViewPager mViewPager;
	ImageView mPage0;
	ImageView mPage1;
	ImageView mPage2;
	LinearLayout linearLayout_indicator;

	private ImageButton ibtCloseSwimMode;
	private Button btnSetSwimMode;
	private UserDeviceDBTools userDevice = null;

	private List<Data_TB_Device> dataTBDevice = null;

	private String TAG = "WaveGuideActivity";
	
	/**
	 * Preference name under which the button press records "no" for the current user.
	 */
	public static String sp_am4Guide = "am4_guide";
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, which is why this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(2130968676);
		// dialog大小调节使用
		Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); // 获取对话框当前的参值
		// Uses 95% of the display height at full width; a 1920-pixel-tall display gives a window
		// 1824 pixels high.
		layoutParams.height = (int) (display.getHeight() * 0.95); // 高度设置为屏幕的0.95
		layoutParams.width = display.getWidth(); // 宽度设置为屏幕宽度
		getWindow().setAttributes(layoutParams);

		mViewPager = (ViewPager) findViewById(R.id.mViewPager);
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		mPage0 = (ImageView) findViewById(R.id.page0);
		mPage1 = (ImageView) findViewById(R.id.page1);
		mPage2 = (ImageView) findViewById(R.id.page2);
		linearLayout_indicator = (LinearLayout) findViewById(R.id.ll_indicator);

		LayoutInflater inflater = LayoutInflater.from(this);
		View mView1 = inflater.inflate(2130968673, null);
		View mView2 = inflater.inflate(2130968674, null);
		View mView3 = inflater.inflate(2130968675, null);
		ArrayList<View> mData = new ArrayList<View>();
		mData.add(mView1);
		mData.add(mView2);
		mData.add(mView3);
		// The order of pages in mData is the order shown, and the dot indicator in
		// MyOnPageChangeListener assumes exactly these three pages.
		GuidePagerAdapter mAdapter = new GuidePagerAdapter(mData, this);
		mViewPager.setAdapter(mAdapter);

		// The buttons live in the third page's inflated layout, not in the activity's content
		// view, so they are found through mView3.
		ibtCloseSwimMode = (ImageButton) mView3
				.findViewById(R.id.ibt_close_swim_mode);
		ibtCloseSwimMode.setOnClickListener(this);
		btnSetSwimMode = (Button) mView3.findViewById(R.id.btn_set_swim_mode);
		btnSetSwimMode.setOnClickListener(this);

		userDevice = UserDeviceDBTools.getInstance();
		// init is called with this activity before selectDevice reads the stored devices.
		userDevice.init(WaveGuideActivity.this);
		dataTBDevice = userDevice.selectDevice();
	}

	/*
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibt_close_swim_mode:// 关闭游泳模式固件选择界面
			finish();
			break;
		case R.id.btn_set_swim_mode:// 关闭固件选择提示界面
			// Each single quote in the user name is doubled, so a'b is stored as a''b.
			SharedPreferencesUtils.savePreferenceString(sp_am4Guide,
					AppsDeviceParameters.CurrentUser_Name.replace("'", "''"),
					"no");
			
			// Every matching device starts its own settings screen; with no connected AM or Act
			// device, the guide just closes.
			for (int i = 0; i < dataTBDevice.size(); i++) {
				if (dataTBDevice.get(i).getConnectState() == 1) {
					Log.i(TAG,"dataTBDevice.get(i).getDeviceType()=="+ dataTBDevice.get(i).getDeviceType());
					if(dataTBDevice.get(i).getDeviceType().contains("AM")
							||dataTBDevice.get(i).getDeviceType().contains("Act")){
						Log.i(TAG, "进入了！");
						Intent settingsIntent = new Intent();
						// type carries the display name from renameAM while type_real keeps the
						// stored type; mac and mac_real both carry the same device id.
						settingsIntent.putExtra("type", renameAM(dataTBDevice.get(i).getDeviceType()));
						settingsIntent.putExtra("type_real", dataTBDevice.get(i).getDeviceType());
						settingsIntent.putExtra("mac", dataTBDevice.get(i).getmDeviceId());
						settingsIntent.putExtra("mac_real", dataTBDevice.get(i).getmDeviceId());
						settingsIntent.putExtra("hversion", dataTBDevice.get(i).getHwVer());
						settingsIntent.putExtra("fversion", dataTBDevice.get(i).getFwVer());
						settingsIntent.putExtra("connectState",dataTBDevice.get(i).getConnectState());						
						settingsIntent.setClass(WaveGuideActivity.this,
								SettingMyDeviceDetailsAM4.class);
						startActivity(settingsIntent);
					}
				}
			}
			finish();
			break;
		}
	}

	/**
	 * Matching ignores case: "am4" becomes "Wave", "AM3S" becomes "Edge", and any other type, such
	 * as "AM3", comes back unchanged.
	 */
	public String renameAM(String string){
		if(string.equalsIgnoreCase("AM3S")){
			return "Edge";
		}else if(string.equalsIgnoreCase("AM4")){
			return "Wave";
		}else{
			return string;
		}
		
	}
	
	/**
	 * Adjusts text sizes inside the given page view for the default locale: Greek or French shrink
	 * the key title to 10 scaled pixels, and Greek also sizes two titles from a dimension
	 * resource.
	 */
	public void tackleWithMultilanguage(View view){
		TextView fm_save_title = (TextView) view.findViewById(R.id.tv_swim_mode_key);
		TextView ad_title_1 = (TextView) view.findViewById(R.id.swim_go_swim_title_1);
		TextView ad_connect_2 = (TextView) view.findViewById(R.id.swim_close_connect_2);
		String language = Locale.getDefault().getLanguage();
		if (language.equals("el")||language.equals("fr")) {// 希腊语、法语字体都相应改小一些
			fm_save_title.setTextSize(10);
		} 
		if(language.equals("el")){
			// getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to
			// avoid scaling it twice.
			ad_title_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131230876));
			ad_connect_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131230876));
		}
	}

	/**
	 * Marks the current page's dot with one drawable and the other two dots with another; for
	 * example, selecting position 1 highlights mPage1 only, and positions outside 0 to 2 leave the
	 * dots unchanged.
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			switch (position) {
			case 0:
				linearLayout_indicator.setVisibility(View.VISIBLE);
				mPage0.setImageDrawable(getResources().getDrawable(
						2130838108));
				mPage1.setImageDrawable(getResources().getDrawable(
						2130838107));
				mPage2.setImageDrawable(getResources().getDrawable(
						2130838107));
				break;

			case 1:
				linearLayout_indicator.setVisibility(View.VISIBLE);
				mPage0.setImageDrawable(getResources().getDrawable(
						2130838107));
				mPage1.setImageDrawable(getResources().getDrawable(
						2130838108));
				mPage2.setImageDrawable(getResources().getDrawable(
						2130838107));
				break;
			case 2:
				linearLayout_indicator.setVisibility(View.VISIBLE);
				linearLayout_indicator.setVisibility(View.VISIBLE);
				mPage0.setImageDrawable(getResources().getDrawable(
						2130838107));
				mPage1.setImageDrawable(getResources().getDrawable(
						2130838107));
				mPage2.setImageDrawable(getResources().getDrawable(
						2130838108));
				break;
			}
		}

		/**
		 * Scroll progress and state changes are ignored; only the final page selection updates the
		 * dots.
		 */
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	}
}
