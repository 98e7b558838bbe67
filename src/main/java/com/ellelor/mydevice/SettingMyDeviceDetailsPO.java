/*
 * Shows the details of one paired device: its title, product ID, hardware and firmware versions, a
 * battery bar for a connected PO3, and a delete action that removes the device for the current
 * user. The device data arrives as intent extras in onCreate, and later refreshes only re-query
 * the device managers by mac_real. changeToConnect runs on every resume and on each connect or
 * disconnect broadcast, and it decides both the battery display and whether delete is enabled. The
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.ellelor.mydevice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.communication.control.Hs3Control;
import com.ellelor.communication.control.Hs4Control;
import com.ellelor.communication.control.Hs4sControl;
import com.ellelor.communication.control.Po3Control;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.BtDeviceManager;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;

public class SettingMyDeviceDetailsPO extends Activity implements View.OnClickListener{
	/**
	 * Last level read from the PO3 control; 0 hides the battery icons and percentage.
	 */
	int battery;
	private Context mContext;

	/**
	 * mac is only displayed, while mac_real is the key for every manager lookup and for forgetting
	 * the device.
	 */
	private String mac, mac_real, fversion, hversion;
	private String type;
	private String type_real;
	String TAG="SettingMyDeviceDetailsPO";

	private Po3Control po3Control = null;
	private Hs3Control hs3Control = null;
	private Hs4Control hs4Control = null;
	private Hs4sControl hs4sControl =null;

	private ImageView iv_back;
	private ImageView iv_battery_full;
	private ImageView iv_battery;
	private RelativeLayout rl_battery;
	private View view4;
	private TextView tv_title, tv_productId,tvProductTxt, tv_hardVersion, tv_firmVersion,	tv_delete;
	private TextView tv_battery_percent;

	private UserDeviceDBTools userDevice = null;
	/**
	 * Full bar width, cached on first use because changeToConnect later overwrites iv_battery's
	 * layout width.
	 */
	private int bar_width;
	private BleDeviceManager mBleDeviceManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_com_activity_mydevice_details_po);
		mContext = this;

		// type is used only for display text; type_real drives the battery and delete logic.
		type = getIntent().getExtras().getString("type");
		type_real = getIntent().getExtras().getString("type_real");
		mac = getIntent().getExtras().getString("mac");
		mac_real = getIntent().getExtras().getString("mac_real");

		hversion = getIntent().getExtras().getString("hversion");
		fversion = getIntent().getExtras().getString("fversion");
		
		Log.i(TAG, "type:"+type);
		Log.i(TAG, "type_real:"+type_real);
		Log.i(TAG, "mac:"+mac);
		Log.i(TAG, "mac_real:"+mac_real);
		Log.i(TAG, "hversion:"+hversion);
		Log.i(TAG, "fversion:"+fversion);
		Log.i(TAG, "fversion.length():"+fversion.length());

		iv_back =(ImageView)findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		
		tv_title = (TextView) this.findViewById(R.id.tv_title);
		tvProductTxt = (TextView)findViewById(R.id.tv_productId_txt);//if(length()>=16) size = 10sp
    	if(mContext.getResources().getString(R.string.Mydevice_Product_ID).length()>=16){
    		tvProductTxt.setTextSize(10);
    	}
		tv_productId = (TextView) this.findViewById(R.id.tv_productId);
		tv_hardVersion = (TextView) this.findViewById(R.id.tv_hardVersion);
		tv_firmVersion = (TextView) this.findViewById(R.id.tv_firmVersion);

		tv_battery_percent = (TextView) this.findViewById(R.id.tv_battery_percent);
		rl_battery = (RelativeLayout)this.findViewById(R.id.rl_battery);
		view4 = (View)this.findViewById(R.id.view4);
		tv_delete = (TextView) this.findViewById(R.id.tv_delete);
		// INVISIBLE keeps the row's space until changeToConnect finds a PO3 control; for HS types
		// GONE collapses it instead.
		rl_battery.setVisibility(View.INVISIBLE);
		view4.setVisibility(View.INVISIBLE);
		if (type_real.contains("HS")) {
			rl_battery.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);
		}
		mBleDeviceManager = BleDeviceManager.getInstance();
		// Word order of the title depends on the language: the setting word comes before type for
		// three languages, is joined by a hyphen for Dutch, and follows after a space otherwise.
		if (AdaptationUtils.equal2L(Constants.LANGUAGE_PORTUGUESE)
				|| AdaptationUtils.equal2L(Constants.LANGUAGE_SPANISH)
				|| AdaptationUtils.equal2L(Constants.LANGUAGE_GREEK)) {
			tv_title.setText(getResources().getString(R.string.st_setting)
					+ " " + type);
		} 
		else if (AdaptationUtils.equal2L(Constants.LANGUAGE_DUTCH)) {
			tv_title.setText(type + "-"
					+ getResources().getString(R.string.st_setting));
		} 
		else {
			tv_title.setText(type + " "
					+ getResources().getString(R.string.st_setting));
		}
		tv_productId.setText(type + " " + mac);

		// Empty or missing versions leave the layout's default text in place.
		if (hversion != null && !(hversion.equals(""))) {
			tv_hardVersion.setText(hversion);
		}
		if (fversion != null && !(fversion.equals(""))) {
			tv_firmVersion.setText(fversion);
		}

		iv_battery_full = (ImageView) this.findViewById(R.id.iv_battery_full);
		iv_battery = (ImageView) this.findViewById(R.id.iv_battery);

		// init must run before onClick calls forgetDevice on this shared instance.
		userDevice = UserDeviceDBTools.getInstance();
		userDevice.init(SettingMyDeviceDetailsPO.this);
		
		initReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Connection state can change while paused, so the battery and delete state are rebuilt on
		// each resume.
		changeToConnect();
		
	}

	/**
	 * Queries the managers for live controls keyed by mac_real; a non-null control is treated as
	 * "connected" and makes delete grey and unclickable.
	 */
	final void changeToConnect() {
		po3Control = mBleDeviceManager.getPo3Control(mac_real);
		if (po3Control != null) {
			battery = po3Control.getBattery();
			rl_battery.setVisibility(View.VISIBLE);
			view4.setVisibility(View.VISIBLE);
			if(battery == 0){
				iv_battery_full.setVisibility(View.GONE);
				iv_battery.setVisibility(View.GONE);
				tv_battery_percent.setVisibility(View.GONE);
			}
			else{
				iv_battery_full.setImageDrawable(getResources().getDrawable(R.drawable.mydevice_details_power_icon1));
				// Caching matters: measuring again after a refresh would scale from an already
				// shrunk width.
				if (bar_width == 0) {
					bar_width = iv_battery.getLayoutParams().width;
				}
				iv_battery.setVisibility(View.VISIBLE);
				android.view.ViewGroup.LayoutParams params = iv_battery
						.getLayoutParams();
				// Multiplying before dividing keeps integer precision; e.g. bar_width 120 and
				// battery 75 give 120 * 25 / 100 = 30, so the bar narrows as the level rises.
				params.width = ((bar_width) * (100 - battery) / 100);
				iv_battery.setLayoutParams(params);
				tv_battery_percent.setText(battery + "%");
			}
		} else {
			rl_battery.setVisibility(View.INVISIBLE);
			view4.setVisibility(View.INVISIBLE);
			// This clickability is provisional; the type checks below always set the final state.
			tv_delete.setClickable(true);
			tv_delete.setOnClickListener(this);
		}
		hs3Control = BtDeviceManager.getInstance().getHs3Control(mac_real);
		hs4sControl = BtDeviceManager.getInstance().getHs4sControl(mac_real);
		hs4Control = mBleDeviceManager.getHs4Control(mac_real);

		// Matching differs per type: PO and HS3 use contains, HS4 needs an exact match, and HS4s
		// ignores case, so only a connected device of the same kind disables delete.
		if (type_real.contains("PO") && po3Control != null) {
			tv_delete.setClickable(false);
			tv_delete.setTextColor(Color.rgb(153, 153, 153));
		} else if (type_real.contains("HS3") && hs3Control != null) {
			tv_delete.setClickable(false);
			tv_delete.setTextColor(Color.rgb(153, 153, 153));
		} else if (type_real.equals("HS4") && hs4Control != null) {
			tv_delete.setClickable(false);
			tv_delete.setTextColor(Color.rgb(153, 153, 153));
		} else if (type_real.equalsIgnoreCase("HS4s") && hs4sControl != null) {
			tv_delete.setClickable(false);
			tv_delete.setTextColor(Color.rgb(153, 153, 153));
		} else {
			// Blue text marks the enabled state, in contrast to the grey rgb(153,153,153) above.
			tv_delete.setClickable(true);
			tv_delete.setTextColor(Color.rgb(72, 160, 220));
			tv_delete.setOnClickListener(this);
		}
	}

	private void initReceiver() {
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("com.ellelor.msg.devicemanager.connected");
		mIntentFilter.addAction("com.ellelor.msg.devicemanager.disconnect");
		mIntentFilter.addAction("com.msg.bp.offline.data");
		// mContext is assigned in onCreate before this is called, so registration happens;
		// unReceiver checks the same field.
		if (mContext != null) {
			mContext.registerReceiver(mReceiver, mIntentFilter);
		}
	}

	/**
	 * Besides returning whether a PO3 control exists, this overwrites the po3Control field.
	 */
	private boolean isHaveOnLine_PO3() {
		po3Control = mBleDeviceManager.getPo3Control(mac_real);
		if (po3Control != null) {
			return true;
		} else {
			return false;
		}

	}

	private void unReceiver() {
		if (mContext != null) {
			mContext.unregisterReceiver(mReceiver);
		}
	}

	/**
	 * The broadcast's mac and type are only logged; either recognised action triggers a full
	 * refresh for this screen's own mac_real, whichever device it names.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent intent) {
			final String action = intent.getAction();
			if ("com.ellelor.msg.devicemanager.connected".equals(action)) {
				String mac = intent
						.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent
						.getStringExtra("com.ellelor.msg.devicemanager.type");
				LogUtils.i(TAG, "进入广播 MSG_DEVICE_CONNECTED ==> type = " + type
						+ " mac = " + mac);
				changeToConnect();
			} else if ("com.ellelor.msg.devicemanager.disconnect".equals(action)) {
				String mac = intent
						.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String name = intent
						.getStringExtra("com.ellelor.msg.devicemanager.name");
				
				LogUtils.i(TAG, "进入广播 MSG_DEVICE_DISCONNECT ==> name = " + name
						+ " mac = " + mac);
				LogUtils.i(TAG, "血氧断开广播！");
				changeToConnect();
				return;
			}
		}
	};

	/***************************************************************
	 *参　　数： v 被点击的组件	
	 *返　　回： 无
	 ***************************************************************/
	@Override
	public void onClick(View v) {
		// Delete only reaches here while its listener is set and the view is clickable, which
		// changeToConnect controls.
		switch (v.getId()) {
			case R.id.tv_delete:
				String user;
				Log.i(TAG, "mac_real = "+mac_real);
				Log.i(TAG, "type = "+type);
				Log.i(TAG, "type_real = "+type_real);
				user = AppsDeviceParameters.CurrentUser_Name;
				// Doubling single quotes is the SQL string-literal escape, so a name such as
				// O'Neil becomes O''Neil.
				user = user.replace("'", "''");
				boolean IsForget = userDevice.forgetDevice(user,mac_real,type_real);
				// On success the screen closes; on failure it stays open and only logs.
				if (IsForget) {
					finish();
				} else {
					Log.e(TAG, "删除失败");
				}
			break;
			case R.id.iv_back:
				finish();
				break;
			default:
				break;
		}
	}
}
