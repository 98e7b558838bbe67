/*
 * Scans for AM trackers of the type passed in the "type" extra, lists the ones asking to be bound
 * and walks the user through binding one. onCreate sets the scan filter, starts the scan and arms
 * two one-shot reminders at 8 s and 15 s. device_Conn_Receiver turns device-manager broadcasts
 * into Handler messages, and the handler rebuilds the list from AmDeviceManager.getBindingDevices
 * together with the digits kept in mRandomMap. For AM3S and AM4 the digits typed in a row are
 * checked by CheckRedom; a match sends the user to the tracker, and the bind-success broadcast
 * shows a dialog before timerTask3 moves on. onStop unregisters the receiver and onRestart
 * registers it again.
 */
package com.ellelor.device.add;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.control.Am4Control;
import com.ellelor.communication.manager.AmDeviceManager;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.BtDeviceManager;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.DeviceMangerFactory;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.setting.SomeMethods;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.widget_view.stretchtextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 搜索AM设备的页面
 * 
 */
public class AMSearchActivity extends Activity implements
		View.OnClickListener, android.widget.AdapterView.OnItemClickListener,ChooseAdapterV2.AM_check,
		ChooseAdapterV2.ViewListenerApapter {
	
	/**
	 * Log tag used by every log call in this activity.
	 */
	String TAG = "AMSearchActivity";
	/**
	 * Both reminder timers are created here and, if the field is null, again in timerTask1 and
	 * timerTask2. Timer.cancel leaves a Timer unable to schedule further tasks, which is why the
	 * dialog OK buttons also null the field.
	 */
	Timer mTimer1 = new Timer();
	Timer mTimer2 = new Timer();
	private Timer mTimer3 = new Timer();
	
	/**
	 * Message codes posted by the 8 s and 15 s reminder tasks.
	 */
	private static final int TIMER1 = 31;
	private static final int TIMER2 = 32;
	/**
	 * INIT_SEARCH switches the header to its spinning state; SEARCH_AM rebuilds the list from the
	 * device manager.
	 */
	private static final int INIT_SEARCH = 0x01;
	private static final int SEARCH_AM = 0x02;
	/**
	 * BINDSUCCESS is posted after a bind-success broadcast; GOTOMEASURE is posted by timerTask3 to
	 * leave the page.
	 */
	private static final int BINDSUCCESS = 40;
	private static final int GOTOMEASURE = 41;
	
	/**
	 * AM3S_INCORRECT_PIN is posted by AM_check when the typed digits do not match; AM_DISCONNECTED
	 * is posted when a disconnect leaves nothing to show.
	 */
	private static final int AM3S_INCORRECT_PIN = 0x0C;
	private static final int AM_DISCONNECTED = 0x16;
	
	private ImageView iv_am4_guide,iv_am3s_guide,iv_am3_guide;
	private TextView tv_am3_guide,tv_am3s_guide;
	
	Button btn_add;
			
	ImageView img_updata;
	private ImageView ivBack;
	stretchtextview tv_updata;
	/**
	 * Digits last typed in a row, stored by setMacAndRandom and passed to AM_check when the add
	 * button is pressed.
	 */
	private String redom_adapter = "";
	private BtDeviceManager mBtDeviceManager;
	
	ProgressBar progressBar,mProgressBar = null;
	/**
	 * Per-row selection toggles indexed by list position, flipped in onItemClick; there are seven
	 * slots.
	 */
	private boolean[] checkeds = { false, false, false, false, false, false,
			false };
	
	Context mContext;// 当前的Activity

	AmDeviceManager mAmDeviceManager;
	BleDeviceManager mBleDeviceManager;
	
	String typeStr;// 设备类型
	
	AlertDialog alertDialog = null;
	/**
	 * Preference key under which "no" is stored for the current user name on bind success.
	 */
	public static String sp_am4GuideOneTime = "am4_guide_onetime";
	
	private DeviceMangerFactory mDeviceMangerFactory;
	private DeviceManager mDeviceManager;

	/**
	 * Snapshots of getBindingDevices per type, refreshed on each SEARCH_AM; controlListHeight,
	 * disConnectOtherAm and the disconnect branch read them, so they stay null until the first
	 * refresh.
	 */
	List<DeviceManager.DeviceInfo> onLineDevice_AM4,onLineDevice_AM3S,onLineDevice_AM3;
	/**
	 * Notice shown on the first AM3S/AM4 need-bind broadcast from a mac other than the user's
	 * cloud mac; AM_DISCONNECTED dismisses it once no digits remain.
	 */
	Dialog nDialog;
	
	ChooseAdapterV2 mChooseAdapter;

	/**
	 * Empty starting list handed to the adapter in initViews; real lists replace it through
	 * setList.
	 */
	private ArrayList<DeviceManager.DeviceInfo> InitDeviceList;
	
	/**设备列表*/
	ListView mConnDeviceList;
	
	/**
	 * Container around the device list; its height is set by changeRelativeHeight and
	 * changeRelativeWrapContent.
	 */
	private RelativeLayout rl_list;
	
	/**
	 * Maps a tracker mac to the six digits from its need-bind broadcast. It is null until the
	 * first such broadcast, and an entry is removed when that tracker disconnects.
	 */
	Map<String,int[]> mRandomMap = null;
	/**
	 * Per-mac countdown of wrong digit entries, keyed by mac_adapter in the AM3S_INCORRECT_PIN
	 * case.
	 */
	Map<String, Integer> mRandom_input_times = new HashMap<String, Integer>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// typeStr must be read before initViews, because initViews and later branches compare it.
		// Views must exist before the first handler message touches them.
		super.onCreate(savedInstanceState);
		mContext = this;
		// 取消Title显示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_am_search);
		
		// 接收跳转传递的type
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Assumes the extras are present and hold "type"; any value other than AM3S or AM4 is
		// scanned and listed as AM3.
		typeStr = bundle.getString("type");
		Log.i(TAG, "要搜索的设备类型为：" + typeStr);
		
		// DeviceManager初始化
		initDeviceManger();
		
		// 注册接收广播
		registerReceiver();
		
		// 初始化Views
		initViews();
		
		// 取消扫描
		DeviceMangerFactory.getInstance().getDeviceManager().cancelScanDevice();
		// 设置BLE扫描的设备类型
		if (typeStr.equals("AM3S")) {
			// The current scan is cancelled before the BLE link type changes and then restarted
			// with it: AM3S passes 2, AM4 passes 16, anything else passes 1. onStop sets a
			// different value.
			mBleDeviceManager.setLinkDevieType(2);
		} else if (typeStr.equals("AM4")) {
			mBleDeviceManager.setLinkDevieType(16);
		} else {
			mBleDeviceManager.setLinkDevieType(1);
		}
		// 开始扫描设备
		DeviceMangerFactory.getInstance().getDeviceManager().scanDevice();
		// The add button stays hidden until onItemClick selects a row.
		btn_add.setVisibility(View.GONE);
		// Marks an AM connection as in progress for the life of this page; the back button and
		// GOTOMEASURE set it back to false.
		mAmDeviceManager.setAmConnectState(true); 
		
		// Shows the spinner at once; the list itself is filled only when a need-bind broadcast
		// posts SEARCH_AM.
		handler.sendEmptyMessage(INIT_SEARCH);
		// If no device is listed, the reminders fire after 8 s and after 15 s; SEARCH_AM cancels
		// them as soon as any tracker of any type is listed.
		timerTask1(); // 定时任务1
		timerTask2(); // 定时任务2
		
		Log.i(TAG, "用户当前下mac地址为:" + SomeMethods.getUserMac());

	}

	
	
	
	/**
	 * Created during construction on the main thread, so it handles messages there. Broadcast
	 * callbacks and Timer threads post here so that view and dialog work runs on the UI thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case INIT_SEARCH:// 刷新设备列表
				initRefreshing();
				break;
				
			// Checks AM3S first, then AM4, then AM3, whatever typeStr is, and fills the adapter
			// with the first non-empty type. For AM3S and AM4 only trackers with digits in
			// mRandomMap are kept; for example, with A and B online and only A in the map, the
			// adapter gets [A] and {A: digits}.
			case SEARCH_AM: {// 刷新设备列表
				Log.i(TAG, "开始刷新设备列表");
				img_updata.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				tv_updata.setText(R.string.History_remind_refresh);
				
				List<DeviceManager.DeviceInfo> devicesAM3S = new ArrayList<DeviceManager.DeviceInfo>();;
				List<DeviceManager.DeviceInfo> devicesAM4 = new ArrayList<DeviceManager.DeviceInfo>();;
				
				Map<String, int[]> mapTemp = new HashMap<String, int[]>();
				
				onLineDevice_AM3S = mAmDeviceManager.getBindingDevices("AM3S");
				onLineDevice_AM4 = mAmDeviceManager.getBindingDevices("AM4");
				onLineDevice_AM3 = mAmDeviceManager.getBindingDevices("AM3");

				Log.e(TAG, "当前AM3S设备数量 = " + onLineDevice_AM3S.size());
				Log.e(TAG, "当前AM4设备数量 = " + onLineDevice_AM4.size());
				Log.e(TAG, "当前AM3设备数量 = " + onLineDevice_AM3.size());
				
				// Sizes the container from the fresh lists before the adapter is filled.
				controlListHeight(typeStr);
				
				if (onLineDevice_AM3S.size() > 0) {
					for (int i = 0; i < onLineDevice_AM3S.size(); i++) {
						DeviceManager.DeviceInfo device = onLineDevice_AM3S.get(i);
						String mac = device.getMac();

						if (mRandomMap != null) {
							int[] randomDigits = mRandomMap.get(mac);
							if (randomDigits != null) {
								devicesAM3S.add(onLineDevice_AM3S.get(i));
								
								mapTemp.put(mac, randomDigits);
							}
						}
					}

					if (devicesAM3S != null) {
						mChooseAdapter.setList(devicesAM3S,mapTemp);
						mChooseAdapter.init();
						mChooseAdapter.notifyDataSetChanged();
					}
					
					// Once any device is listed, the reminders are stopped and any reminder dialog
					// already showing is closed.
					cancelTimer();
					dismissDialog();
					return;
				}else if (onLineDevice_AM4.size() > 0) {
					
					for (int i = 0; i < onLineDevice_AM4.size(); i++) {
						DeviceManager.DeviceInfo device = onLineDevice_AM4.get(i);
						String mac = device.getMac();

						if (mRandomMap != null) {
							int[] randomDigits = mRandomMap.get(mac);
							if (randomDigits != null) {
								devicesAM4.add(onLineDevice_AM4.get(i));
								
								mapTemp.put(mac, randomDigits);
							}
						}
					}
					
					if (devicesAM4 != null) {

						mChooseAdapter.setList(devicesAM4,mapTemp);
						mChooseAdapter.init();
						mChooseAdapter.notifyDataSetChanged();
					}
					
					cancelTimer();
					dismissDialog();
					return;
				}else if (onLineDevice_AM3.size() > 0) {
					
					if (onLineDevice_AM3 != null) {
						// AM3 trackers are listed in full, with no digit filter, and the whole map
						// is passed along.
						mChooseAdapter.setList(onLineDevice_AM3,mRandomMap);
						mChooseAdapter.init();
						mChooseAdapter.notifyDataSetChanged();
					}
					
					cancelTimer();
					dismissDialog();
					
					return;
				}
				
				
				// Reached only when all three lists are empty; the adapter then gets the empty
				// list for typeStr, but only once mRandomMap exists.
				if (typeStr.equals("AM3S") && mRandomMap != null) {

					mChooseAdapter.setList(onLineDevice_AM3S,mRandomMap);
					mChooseAdapter.init();
					mChooseAdapter.notifyDataSetChanged();

					return;
				}

				if (typeStr.equals("AM4") && mRandomMap != null) {

					mChooseAdapter.setList(onLineDevice_AM4,mRandomMap);
					mChooseAdapter.init();
					mChooseAdapter.notifyDataSetChanged();

					return;
				}
				if (typeStr.equals("AM3") && mRandomMap != null) {

					mChooseAdapter.setList(onLineDevice_AM3,mRandomMap);
					mChooseAdapter.init();
					mChooseAdapter.notifyDataSetChanged();

					return;
				}
			}
				break;
				
				
			// Returns the header to its spinning state and resizes the list for the remaining
			// devices.
			case AM_DISCONNECTED:// 某台设备低功耗断开连接
				
				initRefreshing();
				
				controlListHeight(typeStr);
				
				if (typeStr.equals("AM3")) {
					btn_add.setVisibility(View.GONE);
				}
				
				// The notice is closed only when the map exists and no tracker still has digits
				// waiting.
				if (mRandomMap != null && mRandomMap.size() == 0 && nDialog != null) {
					nDialog.dismiss();
				}
				
				break;
				
			case AM3S_INCORRECT_PIN:// AM3S-2两位数验证错误
				Log.i(TAG, "进入 AM3S_INCORRECT_PIN 处理");
			
				// The first wrong entry for a row sets the count to 4 and each later one subtracts
				// 1, so the fifth wrong entry reaches 0 (4, 3, 2, 1, 0). At 0 the tracker is
				// disconnected and the page is left.
				if (mRandom_input_times.get(mac_adapter) == null) {
					mRandom_input_times.put(mac_adapter, 4); // 赋初值
				}else {
					mRandom_input_times.put(mac_adapter, mRandom_input_times.get(mac_adapter) - 1);
				}
				
				if (mRandom_input_times.get(mac_adapter) == 0) {
					
					// mac_i is the mac given to the failing AM_check. The AM3 control is tried
					// first, then AM3S; if neither is found, nothing is disconnected.
					Am3Control mAm3Control = mBleDeviceManager.getAm3ControlTemp(mac_i);
					
					if (mAm3Control == null) {
						Am3sControl mAm3sControl = mBleDeviceManager.getAm3sControlTemp(mac_i);
						if (mAm3sControl != null) {
							mAm3sControl.disconnect();
						}
					} else {
						mAm3Control.disconnect();
					}
					
					goMeasure();
					finish();
				}
				
				// Tells the next position broadcast to paint the error text on the clicked row.
				errorFlag = true;
				Log.i(TAG, "进入 AM3S_INCORRECT_PIN 执行完毕！");
				break;
				
			case TIMER1:// 时间限定判断1
				showTimer1Dialog();
				break;
				
			case TIMER2:// 时间限定判断2
				// mTimer1 becomes null only when the user presses OK on the first reminder, so in
				// that case its dialog is already gone.
				if (mTimer1 != null) {
					dialogTimer1.dismiss();
					showTimer2Dialog();
				} else {
					showTimer2Dialog();
				}
				break;
				
			case BINDSUCCESS:
				// Disconnects every listed tracker except the user's own. The success dialog is
				// then closed by timerTask3 after 4 s.
				Log.e(TAG, "--------onLineDevice_AM4.size()=" + onLineDevice_AM4.size());
				
				disConnectOtherAm();
				
				bindSuceessDialog(); // 绑定成功提示窗
				timerTask3();
				
				break;
			case GOTOMEASURE:
				// Same exit as the back button: the connect state is cleared, other trackers are
				// disconnected and the measure callback runs before finish.
				if (mAmDeviceManager != null) {
					mAmDeviceManager.setAmConnectState(false);
				}
				disConnectOtherAm();
				goMeasure();
				finish();
				break; 
			default:
				break;
			}
		}
	};
	
	
	private final BroadcastReceiver device_Conn_Receiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Read for every broadcast; it is compared only in the need-bind branch, to tell the
			// user's own tracker from others.
			String cloudMac = AppsDeviceParameters.currentUserBean
					.getCurrentUserInfo().getCloudUserMac();
			
			if (action.equals("com.ellelor.am.manager.need.bind")) {// 收到广播
				
				Log.i(TAG, "进入AM需要绑定广播-发送刷新List的Handler");
				// A need-bind broadcast from an AM3S or AM4 carries its digits in the extra; AM3
				// only triggers a list refresh.
				String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");

				if (type.equals("AM3S") || type.equals("AM4")) { // 获取随机数
					String randoms = intent.getStringExtra("com.ellelor.am.manager.need.bind.extra");
					Log.i(TAG, "获得AM3S mac  = " + mac);	
					Log.i(TAG, "获得AM3S随机数 = " + randoms);
					
					// Each character becomes one digit, so "123456" gives {1,2,3,4,5,6}. A shorter
					// string leaves the remaining slots at 0, and every character must be a digit
					// for parseInt.
					int[] red_mac = {0, 0, 0, 0, 0, 0};
					
					for (int i = 0; i < randoms.length(); i++) {
						int data = Integer.parseInt(randoms.substring(i, i + 1));
						
						red_mac[i] = data;
					}
					
					if (mRandomMap == null) {
						mRandomMap = new HashMap<String, int[]>();
					}
					mRandomMap.put(mac, red_mac);
				}
				
				// connNum_Am3s makes this notice appear at most once per activity, and it also
				// stops the reminders.
				if ((type.equals("AM3S") || type.equals("AM4")) && !cloudMac.equals(mac) && (connNum_Am3s == 0)) {
					connNum_Am3s += 1;
					nDialog = new AlertDialog.Builder(mContext)
							.setMessage(context.getResources().getString(R.string.History_cmp_battery_low))
							.setPositiveButton(mContext.getString(R.string.History_cmp_ok),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
                                                            int whichButton) {
										}
									}).create();
					nDialog.setCanceledOnTouchOutside(false);
					nDialog.setCancelable(false);
					nDialog.show();

					cancelTimer();
					dismissDialog();
				}
				// Sent for every need-bind broadcast, AM3 included, so the list reflects the
				// manager's current state.
				handler.sendEmptyMessage(SEARCH_AM);
				
				// 绑定设备
			}else if(action.equals("com.ellelor.am.manager.bind")){
				// The bind broadcast asks the user to confirm with the manager's message.
				// Confirming shows a single spinner (guarded by alertDialog being null) and sends
				// the current user's id to the tracker.
				toggleInput(mContext);
				final String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				final String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
				String extra = intent.getStringExtra("com.ellelor.am.manager.bind.extra");
				Dialog dialog = new AlertDialog.Builder(mContext)
						.setMessage(extra)
						.setPositiveButton(getString(R.string.History_technology_sure),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										// 弹出转圈圈，提交数据
										if (alertDialog == null) {
											AlertDialog.Builder builder = new AlertDialog.Builder(
													mContext);
											mProgressBar = new ProgressBar(
													mContext,
													null,
													android.R.attr.progressBarStyleLarge);
											builder.setView(mProgressBar);
											alertDialog = builder.create();
											alertDialog.setCancelable(false);
											alertDialog.setCanceledOnTouchOutside(false);
											alertDialog.show();

											WindowManager.LayoutParams params = alertDialog
													.getWindow().getAttributes();
											// Narrows the spinner dialog to 300 pixels wide; the
											// same sizing is repeated in the replace branch and in
											// AM_check.
											params.width = 300;
											alertDialog.getWindow().setAttributes(
													params);
										}

										mAmDeviceManager.setUserMessageToAm(type,
												mac, AppsDeviceParameters.currentUserBean
														.getCurrentUserInfo()
														.getUserId());

									}
								})
						.setNegativeButton(mContext
								.getString(R.string.History_cmp_cancel),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
									}
								}).create();
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				dialog.show();
			}else if(action.equals("com.ellelor.am.manager.replace")){
				Log.i(TAG, "收到广播 MSG_AM_MANAGER_REPLACE");
				final String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				final String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
				// The replace prompt hides the keyboard for everything except AM3. Confirm is on
				// the negative button and cancel on the positive one, and the user id comes from
				// CurrentUser_UserID.
				if (!"AM3".equals(type)) {
					toggleInput(mContext);
				}
				String extra = intent.getStringExtra("com.ellelor.am.manager.replace.extra");
				Dialog dialog = new AlertDialog.Builder(mContext)
						.setMessage(extra)
						.setNegativeButton(getString(R.string.History_technology_sure),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										// 弹出转圈圈，提交数据
										if (alertDialog == null) {
											AlertDialog.Builder builder = new AlertDialog.Builder(
													mContext);
											mProgressBar = new ProgressBar(
													mContext,
													null,
													android.R.attr.progressBarStyleLarge);
											builder.setView(mProgressBar);
											alertDialog = builder.create();
											alertDialog.setCancelable(false);
											alertDialog.setCanceledOnTouchOutside(false);
											alertDialog.show();

											WindowManager.LayoutParams params = alertDialog
													.getWindow().getAttributes();
											params.width = 300;
											alertDialog.getWindow().setAttributes(
													params);
										}

										mAmDeviceManager.setUserMessageToAm(type, mac,
												AppsDeviceParameters.CurrentUser_UserID);

									}
								})
						.setPositiveButton(getString(R.string.History_cmp_cancel),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

									}
								}).create();
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				dialog.show();
			}else if(action.equals("com.ellelor.am.manager.bind.success")){

				Log.e(TAG, "接收到绑定成功的广播!");
				// The spinner is dismissed and nulled so that a later bind can show a fresh one.
				toggleInput(mContext);
				
				if (alertDialog != null) {
					alertDialog.dismiss();
					alertDialog = null;
				}
				AppsDeviceParameters.shouldShowWaveGuide = false;
				// Single quotes in the user name are doubled before it is used as the preference
				// key, the same way timerTask3 reads it back.
				SharedPreferencesUtils.savePreferenceString(sp_am4GuideOneTime, AppsDeviceParameters.CurrentUser_Name.replace("'", "''"), "no");
				
				handler.sendEmptyMessage(BINDSUCCESS);
				
			}else if(action.equals("com.ellelor.am.manager.bind.fail")){

				// A failed bind shows a toast and leaves the page through the measure callback.
				Log.e(TAG, "接收到绑定失败的广播!");
				toggleInput(mContext);
				if (alertDialog != null) {
					alertDialog.dismiss();
					alertDialog = null;
				}
				
				Toast.makeText(mContext, getResources().getString(R.string.History_info_bind_failure), Toast.LENGTH_SHORT).show();

				goMeasure();
				finish();
				
			}
			
			// 断开连接广播
			else if (action.equals("com.ellelor.msg.devicemanager.disconnect")) {
				// A disconnect closes any bind spinner first, because no answer will arrive from
				// that tracker.
				if (alertDialog != null) {
					alertDialog.dismiss();
					alertDialog = null;
				}
				
				String mac = intent
						.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent
						.getStringExtra("com.ellelor.msg.devicemanager.type");
				
				Log.e(TAG, "低功耗 断开设备的mac=" + mac + "     type=" + type);
				
				// For AM3S and AM4 the tracker's digits are dropped. If it was listed, the list is
				// rebuilt, and AM_DISCONNECTED is also posted once no digits remain. A null map
				// only posts AM_DISCONNECTED.
				if (type.equals("AM3S")) {
					if (mRandomMap == null) {
						handler.sendEmptyMessage(AM_DISCONNECTED);
						return;
					}
					
					mRandomMap.remove(mac);
					
					if (containsMac(onLineDevice_AM3S, mac)) {
						
						onLineDevice_AM3S.remove(mac);
						
						if (onLineDevice_AM3S != null) {
							handler.sendEmptyMessage(SEARCH_AM);
							Log.e(TAG, "更新完毕！");
						}else {
							handler.sendEmptyMessage(AM_DISCONNECTED);
						}
						
						if (mRandomMap.size() == 0) {
							handler.sendEmptyMessage(AM_DISCONNECTED);
						}
						
					}
				}else if (type.equals("AM4")) {
					if (mRandomMap == null) {
						handler.sendEmptyMessage(AM_DISCONNECTED);
						return;
					}
					mRandomMap.remove(mac);
					
					if (containsMac(onLineDevice_AM4, mac)) {
						
						onLineDevice_AM4.remove(mac);
						
						if (onLineDevice_AM4 != null) {
							handler.sendEmptyMessage(SEARCH_AM);
							Log.e(TAG, "更新完毕！");
						}else {
							handler.sendEmptyMessage(AM_DISCONNECTED);
						}
						
						if (mRandomMap.size() == 0) {
							handler.sendEmptyMessage(AM_DISCONNECTED);
						}
						
					}
					
				}else if (type.equals("AM3")) {
					// The AM3 branch follows the AM3S and AM4 steps but also sets disconnectFlag
					// first.
					disconnectFlag = true;
					
					if (mRandomMap == null) {
						handler.sendEmptyMessage(AM_DISCONNECTED);
						return;
					}
					mRandomMap.remove(mac);
					
					if (containsMac(onLineDevice_AM3, mac)) {
						
						onLineDevice_AM3.remove(mac);
						
						if (onLineDevice_AM3 != null) {
							handler.sendEmptyMessage(SEARCH_AM);
						}else {
							handler.sendEmptyMessage(AM_DISCONNECTED);
						}
						
						if (mRandomMap.size() == 0) {
							handler.sendEmptyMessage(AM_DISCONNECTED);
						}
						
					}
				}
			}
			
			// 选择ListView上的设备
			else if (action.equals("com.ellelor.device.add.position")) {
				// The adapter broadcasts the tapped row index; 0 is used if the extra is missing.
				clickedPosition = intent.getIntExtra("position", 0);
				
				Log.e(TAG, "Search页 点击的position===" + clickedPosition);
				
				if (errorFlag) {
					// getChildAt counts only visible rows, so the index is shifted by the first
					// visible position. It returns null for a row scrolled off screen, in which
					// case no error text is painted but the flag is still cleared.
					View v = mConnDeviceList.getChildAt(clickedPosition - mConnDeviceList.getFirstVisiblePosition());
					mConnDeviceList.getAdapter().getView(clickedPosition, v, mConnDeviceList);
					
					if (v != null) {
						TextView tv = (TextView) v.findViewById(R.id.tv_status);
						tv.setTextColor(Color.parseColor("#FD3E39"));
						tv.setText(getResources().getString(R.string.scale_test_error_message3));
					}
					errorFlag = false;
				}
				
			}
		}
	};
	/**
	 * Row index from the last position broadcast; errorFlag is set after a wrong digit entry and
	 * cleared once the row is painted.
	 */
	int clickedPosition;
	boolean errorFlag = false;
	boolean disconnectFlag = false;
	
	
	// 绑定成功提示-弹出窗
	AlertDialog dialogTimer3;
	/**
	 * Not cancelable, so it stays until timerTask3 dismisses it through dialogTimer3 after 4 s.
	 * For Greek ("el") the text is set to size 14.
	 */
	final void bindSuceessDialog(){
		
		// 初始化窗口的时候，不能让他自动消失
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);  
    	builder.setCancelable(false);
		View layout = getLayoutInflater().inflate(R.layout.dialog_bind_success, null);
		
		TextView text = (TextView) layout.findViewById(R.id.tv_text_one);
		
		// 希腊语语言，字体变小
		if(AdaptationUtils.equal2L("el")) {
			text.setTextSize(14);
		}
		
	    builder.setView(layout);
	    
	    dialogTimer3 = builder.create();  
	    dialogTimer3.show(); 
		
	}
	
	/**
	 * Closes whichever reminder dialogs have been created; does nothing if neither exists.
	 */
	final void dismissDialog(){
    	
    	if (dialogTimer1 != null) {
			dialogTimer1.dismiss();
		}
    	
    	if (dialogTimer2 != null) {
			dialogTimer2.dismiss();
		}
    	
    }
	
	AlertDialog dialogTimer1;
	// 定时任务1到时的提示窗口
	final void showTimer1Dialog(){
		// Not cancelable, so only the OK button closes it. That button cancels and nulls mTimer1,
		// which the TIMER2 case reads. The show is skipped if the activity is finishing, because
		// the timer can fire after it has begun to close.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
    	builder.setCancelable(false);
		View layout = getLayoutInflater().inflate(R.layout.dialog_timer_am, null);
	    builder.setView(layout);
	    builder.setNegativeButton(R.string.History_cmp_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (mTimer1 != null) {
					mTimer1.cancel();
					mTimer1 = null;
				}
				dialog.dismiss();
			}
		}).create();  
	    dialogTimer1 = builder.create();  
	    
	    if (!this.isFinishing()) {
		    dialogTimer1.show(); 
		}
	}
	
	// 定时任务2到时的提示窗口
	private AlertDialog dialogTimer2;
	final void showTimer2Dialog(){
		// The OK button cancels and nulls mTimer2 before closing the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
    	builder.setCancelable(false);
		View layout = getLayoutInflater().inflate(R.layout.dialog_timer_am_more, null);
	    builder.setView(layout);
	    builder.setNegativeButton(R.string.History_cmp_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (mTimer2 != null) {
					mTimer2.cancel();
					mTimer2 = null;
				}
				dialog.dismiss();
			}
		}).create();  
	    dialogTimer2 = builder.create();  
	    dialogTimer2.show(); 
	}
	
	
	// 定时任务1 时间超过8s
	private void timerTask1(){
		// One-shot task 8000 ms after scheduling; run executes on the Timer's own thread, so it
		// only posts to the handler.
		if (mTimer1 == null) {
			mTimer1 = new Timer();
		}
		
		mTimer1.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(TIMER1);
			}
		}, 8000);
	}
	// 定时任务2 时间超过15s
	private void timerTask2(){
		// One-shot task 15000 ms after scheduling that posts TIMER2.
		if (mTimer2 == null) {
			mTimer2 = new Timer();
		}
		
		mTimer2.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(TIMER2);
			}
		}, 15000);
	}
	
	// 绑定成功，多少时间跳回测量页面
	final void timerTask3(){
		// Runs 4000 ms after BINDSUCCESS on the Timer thread. Looper.prepare gives this thread a
		// looper before the dialog call, and Looper.loop at the end keeps the thread running its
		// message loop. The wave guide opens only for AM4 when the stored guide flag is not "no".
		// GOTOMEASURE is posted in every case, so the handler still runs goMeasure and finish.
		if (mTimer3 == null) {
			mTimer3 = new Timer();
		}
		mTimer3.schedule(new TimerTask() {
			@Override
			public void run() {
				if (dialogTimer3 != null) {
					
					Looper.prepare();
					dialogTimer3.dismiss(); // 消除绑定成功Dialog
					
					Log.i(TAG, "SP值=" + SharedPreferencesUtils.getPreferenceString(WaveGuideActivity.sp_am4Guide, 
							AppsDeviceParameters.CurrentUser_Name.replace("'", "''")));
					
					if (!(SharedPreferencesUtils.getPreferenceString(WaveGuideActivity.sp_am4Guide, 
							AppsDeviceParameters.CurrentUser_Name.replace("'", "''")).equals("no"))) {
						
						if (typeStr.equals("AM4")) {
							Intent intent = new Intent();
							intent.setClass(AMSearchActivity.this, WaveGuideActivity.class);
							startActivity(intent);
							finish();
						} 
					}
					handler.sendEmptyMessage(GOTOMEASURE);
					
					Looper.loop();
				}
			}
		}, 4000);
	}
	
	// 取消定时任务1和2
	final void cancelTimer(){
		
		// Cancels the reminders but leaves both fields set, so the null checks elsewhere still see
		// these timers as present.
		if (mTimer1 != null) {
			mTimer1.cancel();
		}
		if (mTimer2 != null) {
			mTimer2.cancel();
		}
		
	}

	
	// DeviceManger初始化
	private void initDeviceManger() {
		// Fetches the manager singletons that the rest of the page relies on; it must run before
		// anything in onCreate that uses mBleDeviceManager or mAmDeviceManager.
		mDeviceMangerFactory = DeviceMangerFactory.getInstance();
		mDeviceManager = mDeviceMangerFactory.getDeviceManager();
		
		// ble连接管理的单例
		mBleDeviceManager = BleDeviceManager.getInstance();
		// AM管理的单例
		mAmDeviceManager = AmDeviceManager.getInstance();
		// Bt设备管理类
		mBtDeviceManager = BtDeviceManager.getInstance();
	}
	
	/***
	 * 刷新设备列表
	 */
	final void initRefreshing(){
		// Swaps the refresh icon for the spinner; SEARCH_AM swaps them back. Romanian and Italian
		// get text size 10 for the same string.
		img_updata.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		
		if (Locale.getDefault().getLanguage().equals("ro")
				|| (Locale.getDefault().getLanguage().equals("it"))) {
			Log.i(TAG, "罗马尼亚或意大利");
			tv_updata.setTextSize(10);
			tv_updata.setText(R.string.History_remind_refreshing);
		} else {
			tv_updata.setText(R.string.History_remind_refreshing);
		}
		
		Log.i(TAG, "Refreshing长度=" + tv_updata.getText().length());
	}
	
	/**
	 * 初始化各种控件
	 */
	private void initViews() {
		// The adapter receives this activity as both its view listener and its AM_check callback,
		// and the add button's visibility follows its initial count.
		ivBack = (ImageView) findViewById(R.id.iv_actionbar_back_settting);
		ivBack.setOnClickListener(this);
		InitDeviceList = new ArrayList<DeviceManager.DeviceInfo>();
		
		mChooseAdapter = new ChooseAdapterV2(mContext,InitDeviceList);
		mChooseAdapter.setViewListener(this);
		mChooseAdapter.setAM_check(this);
		
		
		
		mConnDeviceList = (ListView) findViewById(R.id.conn_device_list);
		mConnDeviceList.setAdapter(mChooseAdapter);
		mConnDeviceList.setVisibility(View.VISIBLE);
		mConnDeviceList.setOnItemClickListener(this);

		btn_add = (Button) findViewById(R.id.btn_ad_device);
		if (mChooseAdapter.getCount()==0) {
			btn_add.setVisibility(View.GONE);
		}else {
			btn_add.setVisibility(View.VISIBLE);
		}
		btn_add.setOnClickListener(this);
		
		tv_updata = (stretchtextview) findViewById(R.id.tv_am_updata);
		tv_updata.setTypeface(AppsDeviceParameters.typeFace);
		tv_updata.setOnClickListener(this);
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		img_updata = (ImageView) findViewById(R.id.img_updata);
		img_updata.setOnClickListener(this);
		
		// AM设备指引
		iv_am3s_guide = (ImageView)findViewById(R.id.iv_am3s_guide);
		tv_am3s_guide = (TextView)findViewById(R.id.tv_am3s_guide);
		iv_am3_guide = (ImageView)findViewById(R.id.iv_am3_guide);
		tv_am3_guide = (TextView)findViewById(R.id.tv_am3_guide);
		iv_am4_guide = (ImageView)findViewById(R.id.iv_am4_guide);
		
		
		// Only the guide for the searched type stays visible; any type other than AM3 or AM3S
		// keeps the AM4 guide.
		if (typeStr.equals("AM3")) {
			iv_am3s_guide.setVisibility(View.GONE);
			tv_am3s_guide.setVisibility(View.GONE);
			iv_am4_guide.setVisibility(View.GONE);
		}else if (typeStr.equals("AM3S")) {
			iv_am3_guide.setVisibility(View.GONE);
			tv_am3_guide.setVisibility(View.GONE);
			iv_am4_guide.setVisibility(View.GONE);
		}else {
			iv_am3_guide.setVisibility(View.GONE);
			tv_am3_guide.setVisibility(View.GONE);
			iv_am3s_guide.setVisibility(View.GONE);
		}
		
		rl_list = (RelativeLayout)findViewById(R.id.rl_list);
		// Height 0 hides the list area until controlListHeight sizes it.
		changeRelativeHeight(0);
		
	}
	
	
	/** 控制界面list高度 */
	final void controlListHeight(String type) {
		// Picks a height from the screen height: 2000 to 2599 gives 800, 1300 to 1999 gives 600,
		// 900 to 1299 gives 400 and 1 to 899 gives 200; anything else keeps 800. For example, a
		// 1920-pixel screen gets 600. Zero devices collapse the list, one device wraps its content
		// and more than one use the chosen height. A null list or unknown type leaves the layout
		// as it is.
		int height = 800;

		if (2000 <= AppsDeviceParameters.screenHeigh
				&& AppsDeviceParameters.screenHeigh < 2600) {
			height = 800;
		} else if (1300 <= AppsDeviceParameters.screenHeigh
				&& AppsDeviceParameters.screenHeigh < 2000) {
			height = 600;
		} else if (900 <= AppsDeviceParameters.screenHeigh
				&& AppsDeviceParameters.screenHeigh < 1300) {
			height = 400;
		} else if (0 < AppsDeviceParameters.screenHeigh
				&& AppsDeviceParameters.screenHeigh < 900) {
			height = 200;
		}

		if (type.equals("AM3S")) {

			if (onLineDevice_AM3S != null) {
				
				if (onLineDevice_AM3S.size() == 0) {    // 总0个设备
					
					changeRelativeHeight(0); 
					
				}else if (onLineDevice_AM3S.size() == 1) {    // 是1个设备
					
					changeRelativeWrapContent();
					
					return;
				} else if (onLineDevice_AM3S.size() > 1) {

					changeRelativeHeight(height);
					
					return;
				}
			}
		} 
		
		else if(type.equals("AM4")){
			if (onLineDevice_AM4 != null) {
				
				if (onLineDevice_AM4.size() == 0) { 
					
					changeRelativeHeight(0); 
					Log.e(TAG, "AM4 SiZE = 0");
					
					return;
				}else if (onLineDevice_AM4.size() == 1) { 
					
					changeRelativeWrapContent();
					Log.e(TAG, "AM4 SiZE = 1");
					
					return;
				}else if (onLineDevice_AM4.size() > 1) {
					Log.e(TAG, "AM4 SiZE = " + onLineDevice_AM4.size());
					changeRelativeHeight(height);
					return;
				}
			}
			
		} else if (type.equals("AM3")) {

			if (onLineDevice_AM3 != null) {
				
				if (onLineDevice_AM3.size() == 0) { 
					
					changeRelativeHeight(0); 
					return;
					
				}else if (onLineDevice_AM3.size() == 1) { 
					
					changeRelativeWrapContent();
					return;
					
				}else if (onLineDevice_AM3.size() > 1) {
					
					changeRelativeHeight(height);
					return;
					
				}
			}
		}
	}
	
	private void changeRelativeHeight(int height){
		// Assumes rl_list sits inside a RelativeLayout, since the cast is to
		// RelativeLayout.LayoutParams.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_list.getLayoutParams();
		params.height = height;
		rl_list.setLayoutParams(params);
	}
	
	private void changeRelativeWrapContent(){
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_list.getLayoutParams();
		params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		rl_list.setLayoutParams(params);
	}

	/**
	 * 注册监听广播
	 */
	private void registerReceiver() {
		// onStop unregisters this receiver and onRestart calls this method again. The connected
		// action is registered, but the receiver does not handle it.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ellelor.msg.devicemanager.connected");
		filter.addAction("com.ellelor.msg.devicemanager.disconnect");
		filter.addAction("com.ellelor.am.manager.need.bind");
		filter.addAction("com.ellelor.am.manager.replace");
		filter.addAction("com.ellelor.am.manager.bind");
		filter.addAction("com.ellelor.am.manager.bind.success");
		filter.addAction("com.ellelor.am.manager.bind.fail");
		filter.addAction("com.ellelor.device.add.position");
		registerReceiver(device_Conn_Receiver, filter);
	}

	/**
	 * 解除广播接收
	 */
	private void unregisterReceiver() {
		// Unregistering a receiver that is not registered throws an IllegalArgumentException; it
		// is logged here instead of being raised.
		try {
			if (device_Conn_Receiver != null) {
				unregisterReceiver(device_Conn_Receiver);
			}
		} catch (Exception e) {
			Log.e(TAG, "销毁广播异常信息 :" + e);
		}

	}

	// 按钮触发事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_actionbar_back_settting:// 回退
			
			// Back clears the connect state, disconnects the other trackers and returns through
			// the measure callback.
			if (mAmDeviceManager != null) {
				mAmDeviceManager.setAmConnectState(false);
			}
			
			disConnectOtherAm();
			
			goMeasure();
			finish();
			break;
		case R.id.img_updata:// 图像刷新
			initRefreshing();
			break;
		case R.id.tv_am_updata:// 文字刷新
			initRefreshing();
			break;
		case R.id.btn_ad_device:// 确定按钮
			// 收起键盘
			toggleInput(mContext);
			
			// An AM3 row marked as clicked wins. Otherwise the last row that reported digits is
			// checked through AM_check, and with neither the user gets a toast.
			List<DeviceManager.DeviceInfo> devicesAM3 = mAmDeviceManager
					.getBindingDevices("AM3");
			String mac = "";
			String type = "";
			if (devicesAM3 != null && devicesAM3.size() > 0) {
				for (int i = 0; i < devicesAM3.size(); i++) {
					DeviceManager.DeviceInfo device = devicesAM3.get(i);
					if (device.isbClick()) {
						mac = device.getMac();
						type = "AM3";
						break;
					}
				}
			}
			
			Log.i(TAG, "点击的TYPE = " + type + ", MAC = " + mac);
			if (!mac.equals("")) {
				mAmDeviceManager.bindingDevice(mac, type);
			} else if (!mac_adapter.equals("")) {
				// AM3S/AM4: the digits typed in the row are checked against those the tracker shows
				AM_check(mac_adapter, redom_adapter);
			} else {
				// A duration of 0 is the value of Toast.LENGTH_SHORT.
				Toast.makeText(mContext, getResources().getString(R.string.History_info_toast4), 0).show();
			}
			break;
		default:
			break;
		}
	}
	
	/** 断开和AM的连接 */
	final void disConnectOtherAm(){
		// Every listed tracker except the one whose mac matches SomeMethods.getUserMac is
		// disconnected, one type after another; trackers with no control object are skipped.
		if (onLineDevice_AM3S != null && onLineDevice_AM3S.size() > 0) {
			for (int i = 0; i < onLineDevice_AM3S.size(); i++) {
				String mac_temp = onLineDevice_AM3S.get(i).getMac();
				if (!mac_temp.equals(SomeMethods.getUserMac())) {
					Am3sControl mAmControl = BleDeviceManager.getInstance().getAm3sControlTemp(mac_temp);
					
					if (mAmControl != null) {// 如果拿取到AM3S-2的control 就断开连接
						mAmControl.disconnect();
					}
				}
			}
		}
		
		if (onLineDevice_AM3 != null && onLineDevice_AM3.size() > 0) {
			for (int i = 0; i < onLineDevice_AM3.size(); i++) {
				String mac_temp = onLineDevice_AM3.get(i).getMac();
				
				if (!mac_temp.equals(SomeMethods.getUserMac())) {
					Am3Control mAmControl = BleDeviceManager.getInstance().getAm3ControlTemp(mac_temp);
					
					if (mAmControl != null) {// 如果拿取到AM3的control 就断开连接
						mAmControl.disconnect();
					}
				}
			}
		}
		
		// 断开AM4
		if (onLineDevice_AM4 != null && onLineDevice_AM4.size() > 0) {

			for (int i = 0; i < onLineDevice_AM4.size(); i++) {
				String mac_temp = onLineDevice_AM4.get(i).getMac();

				Log.e(TAG, "用户下mac=" + SomeMethods.getUserMac());
				Log.e(TAG, "List中mac=" + mac_temp);
				
				if (!mac_temp.equals(SomeMethods.getUserMac())) {
					Am4Control mAmControl = BleDeviceManager.getInstance().getAm4ControlTemp(mac_temp);
					
					if (mAmControl != null) {// 如果拿取到AM4的control 就断开连接
						mAmControl.disconnect();
					}
				}
			}
		}
	}

	/**
	 * 跳转到主页面之类的
	 */
	final void goMeasure(){
		// Reports back to MainActivity with 2 and then 21, 22 or 23 for AM3, AM3S or AM4. Nothing
		// is sent if the callback is null or the type is something else.
		if (MainActivity.mDeviceGuideToMeasure != null) {
			if (typeStr.equals("AM3")) {
				MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(2, 21);
			}else if (typeStr.equals("AM3S")) {
				MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(2, 22);
			}else if (typeStr.equals("AM4")) {
				MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(2, 23);
			}
		}
	}
	
	/**
	 * Compares macs exactly and skips devices with a null mac; the list itself must not be null.
	 */
	private boolean containsMac(List<DeviceManager.DeviceInfo> list, String mac) {
		for (DeviceManager.DeviceInfo device : list) {
			if (device.getMac() != null && device.getMac().equals(mac)) {
				return true;
			}
		}
		return false;
	}
	
	// 随机数验证
	private boolean CheckRedom(String mac,String redom){
		// Colons are stripped from the mac before the lookup, so the map is keyed without them.
		// The typed text must equal the fifth and sixth digits joined: {1,2,3,4,5,6} accepts only
		// "56", and {...,0,7} accepts "07". An unknown mac gives false. mRandomMap must already
		// exist.
		boolean decide =false;
		
		if (mRandomMap.get(mac.replace(":", "")) != null) {
			int[] mac_redom = mRandomMap.get(mac.replace(":", "")); 
			
			if ((mac_redom[4] + "" + mac_redom[5] + "").equals(redom)) {
				decide =true;
			}else {
				decide = false;
			}
		}
		
		return decide;
	}
	
	/**
	 * Counts need-bind notices shown; the need-bind branch shows one only while this is 0.
	 */
	int connNum_Am3s = 0;
	
	/**
	 * mac_i holds the mac from the last failed check, read by AM3S_INCORRECT_PIN. mac_adapter
	 * stays "" until a row reports typed digits.
	 */
	String mac_i = null;
	String mac_adapter = "";

	// AM添加设备
	@Override
	public void AM_check(String mac, String redom) {
		
		// On a match, a single spinner is shown and the user id is sent to the tracker for
		// typeStr. The result arrives later as a bind.success or bind.fail broadcast. A mismatch
		// records the mac and posts AM3S_INCORRECT_PIN.
		if (CheckRedom(mac, redom)) {
			if (alertDialog == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				mProgressBar = new ProgressBar(
						mContext,
						null,
						android.R.attr.progressBarStyleLarge);
				builder.setView(mProgressBar);
				alertDialog = builder.create();
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.show();

				WindowManager.LayoutParams params = alertDialog
						.getWindow().getAttributes();
				params.width = 300;
				alertDialog.getWindow().setAttributes(
						params);
			}

			// 绑定掉
			mAmDeviceManager.setUserMessageToAm(typeStr, mac, AppsDeviceParameters.currentUserBean
							.getCurrentUserInfo()
							.getUserId());
			
		}else {
			Log.i(TAG, "两位数错误！");
			mac_i = mac;
			handler.sendEmptyMessage(AM3S_INCORRECT_PIN);
		}
	}
	
	
	@Override
	public void setMacAndRandom(String mac, String redom) {
		Log.e(TAG, "输入的随机数=" + redom);
		
		mac_adapter = mac;
		redom_adapter = redom;
	}
	
	final void toggleInput(Context context) {
		// toggleSoftInput flips the keyboard's state, so it hides a visible keyboard but can show
		// one that was hidden.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	@Override
	protected void onDestroy() {
		// Clears the add-device flag, asks the manager to disconnect every AM except the user's
		// own, and stops both reminders.
		super.onDestroy();
		
		AppsDeviceParameters.is_add_device = false;
		
		if (mAmDeviceManager != null) {
			mAmDeviceManager.disconnectAmUnlessUserDevice();
		}
		
		if (mTimer1 != null) {
			mTimer1.cancel();
		}
		
		if (mTimer2 != null) {
			mTimer2.cancel();
		}
	}

	@Override
	public void isOnFocus(boolean isOnFocus) {
		
	}

	@Override
	public void refresh() {
		// Adapter callback that reloads only the list for typeStr, with the whole digit map and
		// without the filter that SEARCH_AM applies.
		List<DeviceManager.DeviceInfo> onLineDevice_AM;
		if (typeStr.equals("AM3S")) {
			onLineDevice_AM = mAmDeviceManager
					.getBindingDevices("AM3S");
		}else if (typeStr.equals("AM4")) {
			onLineDevice_AM = mAmDeviceManager
					.getBindingDevices("AM4");
		}else {
			onLineDevice_AM = mAmDeviceManager
					.getBindingDevices("AM3");
		}
		
		mChooseAdapter.setList(onLineDevice_AM,mRandomMap);
		mChooseAdapter.init();
		mChooseAdapter.notifyDataSetChanged();
	}
	
	// ********* 选择设备页面  ***********
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Log.i(TAG, "ListView 上的position=" + position);
		
		if (mChooseAdapter == null) {
			return;
		}
		
		// Tapping a selected row again clears the adapter selection (-1) and hides the add button.
		// Each slot of checkeds flips on its own, so selecting another row does not reset the
		// previous row's flag.
		if (checkeds[position]) {
			mChooseAdapter.setSelectedPosition(-1);
			mChooseAdapter.init();
			mChooseAdapter.notifyDataSetInvalidated();
			checkeds[position] = false;
			btn_add.setVisibility(View.GONE);
			
		} else {
			mChooseAdapter.setSelectedPosition(position);
			mChooseAdapter.init();
			mChooseAdapter.notifyDataSetInvalidated();
			checkeds[position] = true;
			btn_add.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onRestart() {
		// Needed because onStop unregisters the receiver.
		super.onRestart();
		registerReceiver();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i(TAG, "onPause()方法执行！");
	}

	@Override
	protected void onStop() {
		// Leaving the foreground stops the scan, sets link type 32780, unregisters the receiver
		// and starts scanning again with that type.
		super.onStop();
		
		DeviceMangerFactory.getInstance().getDeviceManager().cancelScanDevice();
		mBleDeviceManager.setLinkDevieType(32780);
		unregisterReceiver();
		DeviceMangerFactory.getInstance().getDeviceManager().scanDevice();
	}
}
