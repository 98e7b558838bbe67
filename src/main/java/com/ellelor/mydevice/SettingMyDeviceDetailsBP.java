/*
 * Shows the detail screen for one blood-pressure device. onCreate reads the model, MAC and version
 * strings from the launching intent, takes the battery level from the connected-device map, and
 * looks up the control object for that model. That lookup decides which rows are shown: the
 * offline-mode switch, the battery row and the delete action. Toggling the switch writes the
 * offline state through the BP5 or BP7 control on a new thread. The receiver sets the switch from
 * incoming broadcasts and is registered at the end of onCreate and unregistered in onDestroy.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.communication.control.Bp3Control;
import com.ellelor.communication.control.Bp3lControl;
import com.ellelor.communication.control.Bp550BTControl;
import com.ellelor.communication.control.Bp5Control;
import com.ellelor.communication.control.Bp7Control;
import com.ellelor.communication.control.Bp7sControl;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.BtDeviceManager;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.DeviceManager.DeviceInfo;
import com.ellelor.communication.manager.DeviceMangerFactory;
import com.ellelor.communication.manager.UsbDeviceManager;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;

import java.util.Map;

public class SettingMyDeviceDetailsBP extends Activity implements
		OnClickListener {
	static String TAG = SettingMyDeviceDetailsBP.class.getSimpleName();
	private Context mContext;

	/**
	 * Display model name, used for the title, the product id and the switch and receiver branches;
	 * type_real is used for the control lookups and the delete call.
	 */
	String type;
	private String type_real;
	private String mac;
	private String mac_real;
	private String hversion;
	private String fversion;

	private ImageView iv_back;
	private TextView tv_title;
	private TextView tvProductTxt;
	private TextView tv_productId;
	private TextView tv_hardVersion;
	private TextView tv_firmVersion;
	private ImageView iv_battery_full;
	private ImageView iv_battery;
	/**
	 * Full width of the battery bar, read from the layout params of iv_battery before they are
	 * resized.
	 */
	private int bar_width;
	private TextView tv_battery_percent;

	private RelativeLayout rl_offline;
	private RelativeLayout rl_battery;
	private View view4;
	private View view5;
	private TextView tv_delete;

	// BP5
	private Bp5Control mBp5Control = null;
	// BP7
	private Bp7Control mBp7Control = null;

	/** BP3 **/
	private Bp3Control mBp3Control = null;

	/** BP3l **/
	private Bp3lControl mBp3LControl = null;

	/** bp7S **/
	private Bp7sControl mBp7SControl = null;

	private Bp550BTControl m550BTControl = null;

	private DeviceMangerFactory mDeviceMangerFactory;
	private UsbDeviceManager mUsbDeviceManager;
	private BtDeviceManager mBtDeviceManager;
	private DeviceManager mDeviceManager;

	private Map<String, DeviceInfo> deviceMap;

	private UserDeviceDBTools userDevice = null;

	ToggleButton tg_switch;

	/**
	 * Sets the switch from the boolean extra, but only when type is BP5, BPweixin or BP7;
	 * broadcasts for other models are ignored.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// A broadcast without this extra counts as true, so it turns the switch on.
			boolean b = intent.getBooleanExtra("com.msg.function.info.extra",
					true);

			Log.i(TAG, "接收到广播！");
			Log.i(TAG, "b=" + b);
			// setChecked runs the listener set in onCreate whenever the checked state actually
			// changes, so a broadcast that flips the switch also starts a write thread.
			if (type.equals("BP5") || type.equals("BPweixin")) {
				if (b) {
					tg_switch.setChecked(true);
					tg_switch.setBackgroundResource(R.drawable.setting_switch_on);
				} else {
					tg_switch.setChecked(false);
					tg_switch.setBackgroundResource(R.drawable.setting_switch_off);

				}
			} else if (type.equals("BP7")) {

				if (b) {
					tg_switch.setChecked(true);
					tg_switch.setBackgroundResource(R.drawable.setting_switch_on);
				} else {
					tg_switch.setChecked(false);
					tg_switch.setBackgroundResource(R.drawable.setting_switch_off);

				}

			}

		}

	};

	// 初始化广播监听
	private void initReceiver() {
		// Both actions go to the same receiver, which reads only the boolean extra and never
		// checks which action arrived.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.msg.bp.function.info");
		filter.addAction("com.msg.function.info.extra");
		mContext.registerReceiver(receiver, filter);

	}

	private void unReceiver() {
		// Pairs with initReceiver; unregistering a receiver that is not registered throws
		// IllegalArgumentException.
		mContext.unregisterReceiver(receiver);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();

			break;

		case R.id.tv_delete: {
			String uname = AppsDeviceParameters.CurrentUser_Name;
			// Doubles single quotes so the name can sit inside an SQL string literal, for example
			// O'Neil becomes O''Neil.
			String replaceUser = uname.replace("'", "''");
			// Removes the user's record for the real MAC and model. On success the screen closes;
			// on failure it stays open and only logs.
			boolean forgetDevice = userDevice.forgetDevice(replaceUser,
					mac_real, type_real);
			if (forgetDevice) {
				finish();
			} else {
				Log.e(TAG, "删除失败");
			}

		}
			break;

		default:
			break;

		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_my_device_details_bp_layout);
		mContext = this;
		mDeviceMangerFactory = DeviceMangerFactory.getInstance();

		// If the factory, manager or map is missing, deviceMap stays null and battery stays 0,
		// which hides the battery icon and percent further down.
		if (mDeviceMangerFactory != null) {
			mDeviceManager = mDeviceMangerFactory.getDeviceManager();
			if (mDeviceManager != null) {

				if (mDeviceManager.getConnectedDeviceMap() != null) {
					deviceMap = mDeviceManager.getConnectedDeviceMap();
					Log.i(TAG, "取到deviceMap");
				} else {
					Log.e(TAG, "未取到deviceMap");
				}

			}
		}

		// The launching intent must carry extras; getExtras returns null otherwise and this line
		// throws.
		type = getIntent().getExtras().getString("type");
		type_real = getIntent().getExtras().getString("type_real");
		mac = getIntent().getExtras().getString("mac");
		mac_real = getIntent().getExtras().getString("mac_real");
		hversion = getIntent().getExtras().getString("hversion");
		fversion = getIntent().getExtras().getString("fversion");
		Log.i(TAG, "type:" + type);
		Log.i(TAG, "type_real:" + type_real);
		Log.i(TAG, "mac:" + mac);
		Log.i(TAG, "mac_real:" + mac_real);
		Log.i(TAG, "hversion:" + hversion);
		Log.i(TAG, "fversion:" + fversion);

		// 0 is treated as "no reading" rather than an empty battery.
		int battery = 0;
		if (deviceMap != null) {
			// The connected-device map is keyed by the real MAC, not the display mac.
			DeviceInfo deviceInfo = deviceMap.get(mac_real);
			if (deviceInfo == null) {
				Log.e(TAG, "未取到deviceInfo");

			} else {
				battery = deviceInfo.getBattery();
				Log.i(TAG, "deviceInfo 获取 battery=" + battery);
			}
		}

		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);

		rl_battery = (RelativeLayout) findViewById(R.id.rl_battery);

		tvProductTxt = (TextView) findViewById(R.id.tvProductTxt);
		// Product labels of 16 or more characters get a smaller text size so they fit.
		if (mContext.getResources().getString(R.string.Product).length() >= 16) {
			tvProductTxt.setTextSize(10);
		}
		tv_productId = (TextView) findViewById(R.id.tv_productId);
		tv_hardVersion = (TextView) findViewById(R.id.tv_hardVersion);
		tv_firmVersion = (TextView) findViewById(R.id.tv_firmVersion);

		rl_offline = (RelativeLayout) findViewById(R.id.rl_offline);
		tg_switch = (ToggleButton) findViewById(R.id.tg_switch);

		view4 = findViewById(R.id.v4);
		view5 = findViewById(R.id.v5);
		tv_delete = (TextView) findViewById(R.id.tv_delete);

		// Each branch picks the control source for the model. BP5 and BP7 keep the offline row,
		// while the other models hide it with GONE. The battery row is hidden with INVISIBLE,
		// which keeps its space, and is shown again below once a control is found.
		if (type_real.equals("BP5") || type_real.equals("BPweixin")) {
			mBtDeviceManager = BtDeviceManager.getInstance();
			mBp5Control = mBtDeviceManager.getBp5Control(mac_real);
			if (mBp5Control != null) {

				// With a control present, the current offline state is requested from the device;
				// with none, the switch is forced off and made unclickable.
				mBp5Control.getOfflineState();
			} else {
				tg_switch.setChecked(false);
				tg_switch.setBackgroundResource(R.drawable.setting_switch_off);
				tg_switch.setClickable(false);
			}

			rl_battery.setVisibility(View.INVISIBLE);
			view5.setVisibility(View.INVISIBLE);
		} else if (type_real.equals("BP7")) {

			mBtDeviceManager = BtDeviceManager.getInstance();
			mBp7Control = mBtDeviceManager.getBp7Control(mac_real);
			if (mBp7Control != null) {
				mBp7Control.getOfflineState();
			} else {
				tg_switch.setChecked(false);
				tg_switch.setBackgroundResource(R.drawable.setting_switch_off);
				tg_switch.setClickable(false);
			}
			rl_battery.setVisibility(View.INVISIBLE);
			view5.setVisibility(View.INVISIBLE);

		} else if (type_real.equals("BP3M")) {

			mUsbDeviceManager = UsbDeviceManager.getInstance();
			// The USB manager hands back a single BP control that is not looked up by MAC.
			mBp3Control = mUsbDeviceManager.getUsbControlForBP();
			rl_offline.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);

			rl_battery.setVisibility(View.INVISIBLE);
			view5.setVisibility(View.INVISIBLE);
		} else if (type_real.equals("BP3L")) {

			BleDeviceManager mBleDeviceManager = BleDeviceManager.getInstance();
			mBp3LControl = mBleDeviceManager.getBp3lControl(mac_real);
			rl_offline.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);

			rl_battery.setVisibility(View.INVISIBLE);
			view5.setVisibility(View.INVISIBLE);
		} else if (type_real.equals("BP7S")) {
			mBtDeviceManager = BtDeviceManager.getInstance();
			mBp7SControl = mBtDeviceManager.getBp7sControl(mac_real);
			rl_offline.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);
			rl_battery.setVisibility(View.INVISIBLE);
			view5.setVisibility(View.INVISIBLE);

		} else if (type_real.toLowerCase().contains("550bt")) {
			BleDeviceManager mBleDeviceManager = BleDeviceManager.getInstance();
			m550BTControl = mBleDeviceManager.getBp550btControl(mac_real);
			rl_offline.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);

			rl_battery.setVisibility(View.INVISIBLE);
			view5.setVisibility(View.INVISIBLE);

		} else {
			rl_offline.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);

		}

		// The background changes at once. The device write then runs on a new thread so the 200 ms
		// sleep does not block the UI thread.
		tg_switch.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					tg_switch
							.setBackgroundResource(R.drawable.setting_switch_on);

					// Every type other than BP5 or BPweixin falls to the BP7 path. If mBp7Control
					// is null, as it is for any model that is not BP7, the thread does nothing.
					if (type.equals("BP5") || type.equals("BPweixin")) {
						Log.e(TAG, "BP5点击了开");
						new Thread(new Runnable() {

							@Override
							public void run() {

								if (mBp5Control != null) {
									mBp5Control.setOfflineState(true);
									try {
										// Pauses between the write and the read-back so the query
										// follows the set command.
										Thread.sleep(200);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									mBp5Control.getOfflineState();

								}

							}
						}).start();

					} else {
						Log.e(TAG, "BP7点击了开");
						new Thread(new Runnable() {

							@Override
							public void run() {

								if (mBp7Control != null) {
									mBp7Control.setOfflineState(true);
									try {
										Thread.sleep(200);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									mBp7Control.getOfflineState();
								}

							}
						}).start();

					}

				} else {

					tg_switch.setBackgroundResource(R.drawable.setting_switch_off);
					if (type.equals("BP5") || type.equals("BPweixin")) {
						Log.e(TAG, "BP5点击了关");
						new Thread(new Runnable() {

							@Override
							public void run() {
								if (mBp5Control != null) {
									mBp5Control.setOfflineState(false);
									try {
										Thread.sleep(200);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									mBp5Control.getOfflineState();
								}

							}
						}).start();

					} else {
						Log.e(TAG, "BP7点击了关");
						new Thread(new Runnable() {

							@Override
							public void run() {
								if (mBp7Control != null) {
									mBp7Control.setOfflineState(false);
									try {
										Thread.sleep(200);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									mBp7Control.getOfflineState();
								}

							}
						}).start();
					}
				}

			}
		});

		// A non-null control is taken to mean the device is connected. In that case delete is
		// greyed out, made unclickable and left without a listener, and the battery row is shown.
		if (type_real.equals("BP7") && mBp7Control != null) {
			tv_delete.setClickable(false);

			tv_delete.setTextColor(Color.rgb(153, 153, 153));
			rl_battery.setVisibility(View.VISIBLE);
			view5.setVisibility(View.VISIBLE);

		} else if ((type_real.equals("BP5") || type_real.equals("BPweixin"))
				&& mBp5Control != null) {
			tv_delete.setClickable(false);
			tv_delete.setTextColor(Color.rgb(153, 153, 153));
			rl_battery.setVisibility(View.VISIBLE);
			view5.setVisibility(View.VISIBLE);

		} else if (type_real.equals("BP3M") && mBp3Control != null) {
			tv_delete.setClickable(false);
			tv_delete.setTextColor(Color.rgb(153, 153, 153));
			rl_battery.setVisibility(View.VISIBLE);
			view5.setVisibility(View.VISIBLE);
		} else if (type_real.equals("BP3L") && mBp3LControl != null) {
			tv_delete.setClickable(false);
			tv_delete.setTextColor(Color.rgb(153, 153, 153));
			rl_battery.setVisibility(View.VISIBLE);
			view5.setVisibility(View.VISIBLE);
		} else if (type_real.equals("BP7S") && mBp7SControl != null) {
			tv_delete.setClickable(false);
			tv_delete.setTextColor(Color.rgb(153, 153, 153));
			rl_battery.setVisibility(View.VISIBLE);
			view5.setVisibility(View.VISIBLE);
		} else if (type_real.toLowerCase().contains("550bt")
				&& m550BTControl != null) {
			tv_delete.setClickable(false);
			tv_delete.setTextColor(Color.rgb(153, 153, 153));
		} else {
			// Delete is only wired up here, that is, when the model's control lookup returned null
			// or the model matched none of the checks.
			tv_delete.setClickable(true);
			tv_delete.setOnClickListener(this);
		}

		tv_battery_percent = (TextView) findViewById(R.id.tv_battery_percent);

		// Some languages put the device type after the title text
		if (AdaptationUtils.equal2L(Constants.LANGUAGE_PORTUGUESE)
				|| AdaptationUtils.equal2L(Constants.LANGUAGE_SPANISH)
				|| AdaptationUtils.equal2L(Constants.LANGUAGE_GREEK)) {
			// The order of model and label differs by language; Dutch joins them with a hyphen.
			tv_title.setText(this.getResources().getString(R.string.Bloodpressure)+ " " + type);
		} else if(AdaptationUtils.equal2L("nl")){
			tv_title.setText(type + "-"+  this.getResources().getString(R.string.Bloodpressure));
		}else{
			tv_title.setText(type + " " + this.getResources().getString(R.string.Bloodpressure));
		}
		// A MAC with at least 12 characters shows characters 6 to 11, for example A1B2C3D4E5F6
		// becomes D4E5F6; a shorter value is shown whole.
		if (mac.length() < 12) {
			tv_productId.setText(type + " " + mac);
		} else {
			tv_productId.setText(type + " " + mac.substring(6, 12));
		}

		// The caller passes the literal text "null" for an unknown version, which is shown as an
		// empty field.
		if (hversion.equals("null")) {
			tv_hardVersion.setText("");
		} else {
			tv_hardVersion.setText(hversion);
		}

		if (fversion.equals("null")) {
			tv_firmVersion.setText("");
		} else {
			tv_firmVersion.setText(fversion);

		}
		iv_battery_full = (ImageView) findViewById(R.id.iv_battery_full);
		iv_battery = (ImageView) findViewById(R.id.iv_battery);

		// When battery is 0, the icons and percent are removed instead of drawing an empty bar.
		if (battery == 0) {
			iv_battery_full.setVisibility(View.GONE);
			iv_battery.setVisibility(View.GONE);
			tv_battery_percent.setVisibility(View.GONE);
		} else {
			iv_battery_full.setImageDrawable(this.getResources().getDrawable(
					R.drawable.fbattery_white));
			LayoutParams lp = iv_battery.getLayoutParams();

			iv_battery_full.setVisibility(View.VISIBLE);
			bar_width = lp.width;
			iv_battery.setVisibility(View.VISIBLE);
			int battery_percent = battery;
			// Readings above 100 are capped so the bar width cannot go negative.
			if (battery > 100) {
				battery_percent = 100;
			}
			LayoutParams lp1 = iv_battery.getLayoutParams();
			// iv_battery shrinks as the charge rises. With a 40-pixel bar at 75%, the width
			// becomes 40*25/100 = 10. The multiplication comes before the division so integer
			// rounding only truncates once.
			lp1.width = bar_width * (100 - battery_percent) / 100;
			iv_battery.setLayoutParams(lp1);
			tv_battery_percent.setText(battery_percent + "%");
		}

		// Must be initialised before tv_delete can be clicked, since onClick calls forgetDevice on
		// it.
		userDevice = UserDeviceDBTools.getInstance();
		userDevice.init(this);
		// Registered only after every view and control field is set, because the receiver writes
		// to tg_switch and reads type.
		initReceiver();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered at the end of onCreate.
		unReceiver();
	}
}
