/*
 * Runs the main screen: a sliding left menu whose selected item decides which fragment fills the
 * content frame, a drop-down list of stored users for switching accounts, and the binding to the
 * DeviceManager service. onCreate builds the menu, restores the saved menu position, binds the
 * service (whose connection callback runs init and then scanDevice), registers the broadcast
 * receiver, and starts health-data setup and the update check. Results from background work come
 * back as message codes to uiHandler, which shows update dialogs, ends the session (1000) or
 * starts the sync loops and unit upload (1001). onResume reloads the users from the database,
 * rebuilds the list adapter and repeats the account check. ExitMainActiivty and cleanData reset
 * the static session fields in AppsDeviceParameters before the login screen opens. The selected
 * menu item is kept both in the static mLeftChoosePosition and in preferences under
 * "liftMenuPosition".
 */
package com.ellelor.main;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.background.timer.LoopControl;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.cloud.tools.UpDateFromLocal;
import com.ellelor.cloud.tools.UpDateOnGooglePlay;
import com.ellelor.cloud.tools.UserDataUpLoad;
import com.ellelor.cloud.tools.eu.BackgroundCheckTimer;
import com.ellelor.communication.control.Hs5Control;
import com.ellelor.communication.ins.A1InsSet;
import com.ellelor.communication.manager.AmDeviceManager;
import com.ellelor.communication.manager.ContrySet;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.UpDeviceManager;
import com.ellelor.communication.manager.iHealthWifiDeviceManager;
import com.ellelor.communication.offline.Hs3Offline;
import com.ellelor.communication.offline.Hs4sOffline;
import com.ellelor.communication.offline.Hs5Offline;
import com.ellelor.db.DataBaseTools;
import com.ellelor.device.guide.DeviceGuideToMeasureInterface;
import com.ellelor.device.guide.SelectNewDeviceActivity;
import com.ellelor.faq.Act_FAQ;
import com.ellelor.frame.slidingmenu.SlidingActivity;
import com.ellelor.frame.slidingmenu.SlidingMenu;
import com.ellelor.frame.slidingmenu.SlidingMenu.OnCloseListener;
import com.ellelor.frame.slidingmenu.SlidingMenu.OnClosedListener;
import com.ellelor.frame.slidingmenu.SlidingMenu.OnOpenListener;
import com.ellelor.frame.slidingmenu.SlidingMenu.OnOpenedListener;
import com.ellelor.log.LogUtils;
import com.ellelor.login.User_Login;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.login.welcome.User_Welcome;
import com.ellelor.login_async.LoginUtils;
import com.ellelor.login_bind.CheckUsernameAndPasswordAsync;
import com.ellelor.login_bind.CheckUsernameAndPasswordOldThirdAsync;
import com.ellelor.login_bind.CompleteUserInfo;
import com.ellelor.mulituser.MuliltUserInfoAdapter;
import com.ellelor.mulituser.MulitDialog;
import com.ellelor.mydevice.SettingMyDeviceActivity;
import com.ellelor.myvitals.MyVitalsActivity;
import com.ellelor.myvitals.MyVitalsToTrendsInterface;
import com.ellelor.myvitals.customers.ContactZendeskActivity;
import com.ellelor.myvitals.customers.EU.ContactZendeskActivityForEU;
import com.ellelor.s_health.SHealthInitialization;
import com.ellelor.setting.SettingActivity;
import com.ellelor.setting.SomeMethods;
import com.ellelor.shealth.GetShealthData;
import com.ellelor.shealth.ShealthHandler;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.EmailUtils;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.Method;
import com.ellelor.utils.MyAnimationUtils;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.ThreadManager;
import com.ellelor.utils.UIUtils;
import com.ellelor.utils.ViewUtils;
import com.ellelor.widget_view.RoundImageView;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.xiaomi.mipush.sdk.b_2;
import com.xiaomi.mipush.sdk.d;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 该类配置主界面
 *
 */
public class MainActivity extends SlidingActivity implements OnClickListener, DeviceGuideToMeasureInterface,
		MyVitalsToTrendsInterface {
	/**
	 * Set to this activity in onCreate, so other screens can ask it to switch the menu; being
	 * static, it points at whichever MainActivity was created last.
	 */
	public static DeviceGuideToMeasureInterface mDeviceGuideToMeasure;
	public static MyVitalsToTrendsInterface mMyVitalsToTrends;
	private View inflate;
	/**
	 * Only dismissed here, by message DIALOGDISMISS (16) and in onPause; both places allow it to
	 * be null.
	 */
	ProgressDialog delayOpenBTDialog = null;

	/**
	 * Assigned only when the bound service connects, so it is null until then. onResume and
	 * onDestroy check for null, while ExitMainActiivty and the user list's click handler call it
	 * directly and so need the connection to have happened first.
	 */
	public static DeviceManager mDeviceManager;

	private RoundImageView img_photo;
	private TextView tv_name;

	private RelativeLayout rel_photo_and_name;
	/**
	 * Built on the first PopMultiUser call and reused afterwards; ExitMainActiivty sets it back to
	 * null so the next drop-down is built again with the current header width.
	 */
	private PopupWindow popupwindow;

	/**
	 * The rotation started by turnLeftButton; the menu's opened and closed listeners, onResume and
	 * the back key clear it.
	 */
	Animation mOperatingAnim;
	/**
	 * Static so getmSlidingMenu can hand it to other classes; it is set in initDrawerLayout and
	 * refers to the menu of the latest MainActivity.
	 */
	static SlidingMenu mSlidingMenu = null;
	Button btn_Left;
	private RelativeLayout rel_cover;
	private ImageView img_menucover;
	private LinearLayout ll_mulituser_adduser;
	private RelativeLayout summary_rel;
	private RelativeLayout device_bp_rel;
	private RelativeLayout device_am_rel;
	private RelativeLayout device_bo_rel;
	private RelativeLayout device_weight_rel;
	private RelativeLayout sliding_left_setting_rel;
	private RelativeLayout sliding_left_mydevice_rel;
	private RelativeLayout sliding_left_shop_rel;
	private RelativeLayout sliding_left_help_rel;
	private RelativeLayout sliding_left_contactUs_rel;
	private Button btn_Summary;
	private Button btn_device_bp;
	private Button btn_device_am;
	private Button btn_device_bo;
	private Button btn_device_weight;
	private Button btn_sliding_left_setting;
	private Button btn_sliding_left_mydevice;
	private Button btn_sliding_left_shop;
	private Button btn_sliding_left_help;
	private Button btn_sliding_left_contactUs;
	private Button user_btn;
	private MuliltUserInfoAdapter adapter;
	private ListView list;
	ImageView iv_shealth_switch;
	ImageView iv_mulituserinfo_arror;
	private View muliter_adduser;
	private View mulituserinfo_pop;
	public static final String LEFTMENU_ON = "com.ellelor.openLeftMenu";
	public static final String LEFTMENU_OFF = "com.ellelor.offLeftMenu";
	private CheckUsernameAndPasswordAsync mCheckUsernameAndPasswordAsync;
	private CheckUsernameAndPasswordOldThirdAsync mCheckUsernameAndPasswordOldThirdAsync;
	private TextView Summary_txt, device_bp_txt, device_am_txt, device_bo_txt, device_weight_txt, mydevice_txt,
			setting_txt, shop_txt, help_txt, contactUs_txt;
	/**
	 * Menu codes. 1 to 4 are also the device types that onGuideToMeasure, onMyVitalsToTrends,
	 * onFirstConnectToMeasure and setLiftMenuPosition map to the four device buttons (3 is the
	 * oximeter item, 4 the weight item). setMainWindowShowFragment acts on 1 to 10 only, so 0 and
	 * the two-digit model codes change nothing there.
	 */
	public static final int LEFTMENU_ALLDEVICEMODEL = 0;
	public static final int LEFTMENU_BP = 1;
	public static final int LEFTMENU_AM = 2;
	public static final int LEFTMENU_PO = 3;
	public static final int LEFTMENU_HS = 4;
	public static final int LEFTMENU_MYDEVICE = 5;
	public static final int LEFTMENU_SETTING = 6;
	public static final int LEFTMENU_SUMMARY = 7;
	public static final int LEFTMENU_SHOP = 8;
	public static final int LEFTMENU_HELP = 9;
	public static final int LEFTMENU_CONTACTUS = 10;
	public static final int LEFTMENU_PO3 = 31;
	public static final int LEFTMENU_BP3 = 11;
	public static final int LEFTMENU_BP5 = 12;
	public static final int LEFTMENU_BP7 = 13;
	public static final int LEFTMENU_BP3L = 14;
	public static final int LEFTMENU_BP7S = 15;
	public static final int LEFTMENU_BP550BT = 16;
	public static final int LEFTMENU_BPWEIXIN = 17;
	public static final int LEFTMENU_AM3 = 21;
	public static final int LEFTMENU_AM3S = 22;
	public static final int LEFTMENU_AM4 = 23;
	public static final int LEFTMENU_HS3 = 41;
	public static final int LEFTMENU_HS4 = 42;
	public static final int LEFTMENU_HS4S = 43;
	public static final int LEFTMENU_HS5 = 44;
	public static final int LEFTMENU_HS6 = 45;
	public static boolean flagTest = true;

	/**
	 * Starts at 5, and the preference read in setLiftMenuPosition also defaults to 5; 5 is not one
	 * of the four device types there, so a first start lands on the summary item (7).
	 */
	private static int mLeftChoosePosition = 5; // 左边滑动菜单选中的菜单编号
	/**
	 * Read from the launching intent in getIntentParameters; showShealthConfirm clears it after
	 * showing its dialog, so the dialog appears at most once per intent.
	 */
	private boolean shealth_check;
	String shealth_ischoose;
	public SHealthInitialization sHealthInitialization;
	/**
	 * True while the user drop-down is shown; the arrow click, closePop, the back key,
	 * ExitMainActiivty and the menu clicks keep it in step with the window.
	 */
	public boolean popflag = false;// 判断多用户信息列表是否显示
	/**
	 * Static so the broadcast receiver and the offline helpers can reach the activity as a
	 * Context.
	 */
	static Context mContext;
	// 多用户的用户名、密码、昵称、头像
	public List<String> list_name = new ArrayList<>();
	public List<String> list_psd = new ArrayList<>();
	public List<String> list_nickname = new ArrayList<>();
	/**
	 * Action of the broadcast sent by onGuideToMeasure, carrying the device type and model as
	 * extras.
	 */
	public static final String FROM_DEVICEGUIDE_SEND = "com.ellelor.deviceguide_send";
	public static final String TAG = "MainActivity";
	public static final String TAB_SETITEM = "com.ellelor.setItemTab";
	public static final String TAB_REFRESH = "com.ellelor.refreshTab";

	/**
	 * Returned by initSHealth's link call; disconnectShealth closes it in onDestroy, and getmStore
	 * returns null before onCreate has run.
	 */
	private static HealthDataStore mStore = null;

	/**
	 * mulitname and mulitpassword hold the user picked from the list; nametemp holds the current
	 * user name as read when the list was last opened and is saved back as pre_username when the
	 * screen is left.
	 */
	private String mulitname;
	private String mulitpassword;
	private String nametemp;

	/**
	 * Set by onNewIntent and by switching users; it is never cleared here, so once set every later
	 * onResume runs reconnectHs5.
	 */
	boolean hs5flag = false;
	public static final String LEFTMENU_SELECT = "com.ellelor.selectLeftMenu";

	LoopControl mLoopControl = LoopControl.getInstance();
	TimerTask task_onStop = null;
	Timer timer_onStop = null;
	int TASK_ONSTOP_DELAY = 300000;
	String deviceMac = "";

	public static HealthDataStore getmStore() {
		return mStore;
	}

	public static int getLeftChoosePosition() {
		return mLeftChoosePosition;
	}

	/**
	 * registerDeviceManager binds with this connection. init has to run before scanDevice, and the
	 * static mDeviceManager is set only here; a disconnect only logs and leaves the old reference
	 * in place.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			if (AppsDeviceParameters.isLog) Log.d(TAG, "ServiceConnected_onServiceDisconnected: " + name);
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			if (AppsDeviceParameters.isLog) Log.d(TAG, "ServiceConnected_onServiceConnected: " + name);
			mDeviceManager = ((DeviceManager.DeviceBinder) service).getService();
			mDeviceManager.init();
			mDeviceManager.scanDevice();
		}
	};
	/**
	 * Filled by onActivityResult when the contact screen (request 120) returns result 110;
	 * onResume shows the text while backFromZendesk is true and onPause clears the flag, so the
	 * message is shown once.
	 */
	private String zendesk_result = "";
	private boolean backFromZendesk = false;

	public List<String> list_photo = new ArrayList<String>();

	/**
	 * Sets Constants.NODIALOG, which onPause resets to false. User names containing "weixin" skip
	 * the server check and post 1001 at once; all others hand the stored name, password and
	 * uiHandler to CheckUsernameAndPasswordAsync, whose outcome arrives as a message code.
	 * THREAD_POOL_EXECUTOR keeps the task from waiting behind other AsyncTasks on the default
	 * serial executor.
	 */
	private void checkAccountStation() {
		Constants.NODIALOG = true;
		if (AppsDeviceParameters.CurrentUser_Name.contains("weixin")) {
			uiHandler.obtainMessage(1001).sendToTarget();
			return;
		}
		LogUtils.i("AppsDeviceParameters.CurrentUser_Name-----------------:" + AppsDeviceParameters.CurrentUser_Name);
		// 这里判断账号是否被禁用
		mCheckUsernameAndPasswordAsync = new CheckUsernameAndPasswordAsync(this,
				AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.CurrentUser_Pwd, uiHandler);
		mCheckUsernameAndPasswordAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Ends the current session and opens the login screen; str decides which extras go with it.
	 */
	final void ExitMainActiivty(String str) {
		// Dropping the window reference makes PopMultiUser build a new one for the next user.
		if(popupwindow!=null) {
			popupwindow.dismiss();
			popupwindow=null;
			popflag=false;
		}
		// Timers, scanning, connections and the UDP search stop before cleanData wipes the session
		// fields they use.
		BackgroundCheckTimer.getInstance().stopTimer();
		mLoopControl.cancelTimerLoop();
		mDeviceManager.cancelScanDevice();
		mDeviceManager.disconnectAll();
		if(mDeviceManager.mWifiDeviceManager != null) {
			mDeviceManager.mWifiDeviceManager.stopUdpSearchTimer();
		}
		cleanData();
		Intent mInt = new Intent();
		// "nopassword" sends the picked name with station 2, "repassword_noautologin" sends it
		// with station 1, and "third_mix_together" sends no extras but starts the old-third-party
		// check with the picked name and password. null, as used by case 1000 and the add-user
		// row, adds neither.
		if ("nopassword".equals(str)) {
			mInt.putExtra("mulituser_username", mulitname);
			mInt.putExtra("mulituser_station", 2);
		} else if ("repassword_noautologin".equals(str)) {
			mInt.putExtra("mulituser_username", mulitname);
			mInt.putExtra("mulituser_station", 1);
		} else if ("third_mix_together".equals(str)) {
			// The task is created on a short-pool thread and then run on the AsyncTask pool; its
			// result comes back to uiHandler.
			ThreadManager.getShortPool().execute(new Runnable() {
				@Override
				public void run() {
					mCheckUsernameAndPasswordOldThirdAsync = new CheckUsernameAndPasswordOldThirdAsync(MainActivity.this, mulitname, mulitpassword, uiHandler);
					mCheckUsernameAndPasswordOldThirdAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
			});

		}
		// nametemp is only read when the drop-down opens, so this stores the name current at that
		// moment.
		SharedPreferencesUtils.savePreferenceString("pre_username", nametemp);
		mInt.setClass(MainActivity.this, User_Login.class);
		mInt.putExtra("fromWhichActivity", 9);
		startActivity(mInt);
	}

	// 定义Handler进来更新UI
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DIALOGDISMISS:
				if (delayOpenBTDialog != null) {
					delayOpenBTDialog.dismiss();
				}
				break;

			case 202:
				showUpProgress();
				break;

			// 203 and 205 come from OnUpdateWrong (forced and optional), 204 and 206 from
			// OnUpdateFinished; the two "just" variants show only a text dialog.
			case 203:
				justDialogShow_update_must();
				break;

			case 204:
				dialogShow_update_must();
				break;

			case 205:
				justDialogShow_update();
				break;

			case 206:
				dialogShow_update();
				break;
			// The pending account check is cancelled first so its result cannot act after the
			// session ends. The two table deletions run on a pool thread and may finish after
			// ExitMainActiivty has already opened the login screen.
			case 1000:
				if (mCheckUsernameAndPasswordAsync != null) {
					mCheckUsernameAndPasswordAsync.cancel(true);
				}
				ThreadManager.getShortPool().execute(new Runnable() {
					@Override
					public void run() {
						DbUtils.getInstance().deleteTable("TB_SyncTime", "iHealthID");
						DbUtils.getInstance().deleteTable("TB_UserInfo", "UserName");
					}
				});
				ExitMainActiivty(null);
				break;
			// Starts the background loop, both upload loops on new threads and the unit sync; each
			// 1001 message starts a fresh pair of upload threads.
			case 1001:
				LogUtils.i("当前用户名字:" + AppsDeviceParameters.CurrentUser_Name);
				if (mLoopControl != null) {
					mLoopControl.initLoopControl(MainActivity.this);
					mLoopControl.startTimerLoop();
				}
				new Thread(userInfoBufferUpload).start();
				new Thread(userUnitBufferUpload).start();
				syncUnit();
				break;
			// 1005 and 1004 both open CompleteUserInfo with their own code in "confirmcountry";
			// only 1004 stores the confirmcountrybolean preference first.
			case 1005:
				Intent intent1 = new Intent();
				intent1.setClass(MainActivity.this, CompleteUserInfo.class);
				intent1.putExtra("confirmcountry", 1005);
				startActivity(intent1);
				break;
			case 1004:
				Intent intent = new Intent();
				SharedPreferencesUtils.savePreferenceBoolean("confirmcountry", "confirmcountrybolean", true);
				intent.setClass(MainActivity.this, CompleteUserInfo.class);
				intent.putExtra("confirmcountry", 1004);
				startActivity(intent);
				break;
			// Hides the switch and re-reads which user holds the health link, so the next
			// drop-down marks the right row.
			case Constants.SHEALTH_NOCHANGE:
				iv_shealth_switch.setVisibility(View.GONE);
				shealth_ischoose = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
				break;
			case Constants.SHEALTH_CHANGE:
				// Stores the current user name and the change time in milliseconds before showing the switch.
				SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_username", AppsDeviceParameters.CurrentUser_Name);
				SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_change_time", System.currentTimeMillis() + "");
				iv_shealth_switch.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Each run builds a new UserDataUpLoad and starts its user-info looper on this thread; the
	 * runnable is started from case 1001.
	 */
	Runnable userInfoBufferUpload = new Runnable() {
		@Override
		public void run() {
			new UserDataUpLoad().startUserInfoBackgroundLooper();
		}
	};

	/**
	 * Same as userInfoBufferUpload, but for the unit settings.
	 */
	Runnable userUnitBufferUpload = new Runnable() {
		@Override
		public void run() {
			new UserDataUpLoad().startUserUnitBackgroundLooper();
		}
	};

	/**
	 * Turns the arrow back to pointing down, dismisses the window if it exists and clears popflag.
	 */
	public void closePop() {
		LogUtils.i("隐藏pop" + popflag);
		MyAnimationUtils.RevolveUp2Down(iv_mulituserinfo_arror);
		if (popupwindow != null) {
			popupwindow.dismiss();
		}
		popflag = false;
	}

	// 弹出多用户下拉列表
	private void PopMultiUser() {
		// The width is taken from the name header when the window is first built; the height is
		// the dp_252 dimension.
		if (popupwindow == null) {
			popupwindow = new PopupWindow(mulituserinfo_pop, rel_photo_and_name.getWidth(),
					UIUtils.getDimens(R.dimen.dp_252));
		}
		popupwindow.setOutsideTouchable(true);
		// A background drawable is set because on older platform versions a PopupWindow only
		// reacts to outside touches when it has one.
		popupwindow.setBackgroundDrawable(new BitmapDrawable());
		popupwindow.showAsDropDown(rel_photo_and_name, 0, 0);
		// A new listener is set on every show. closePop itself dismisses the window while popflag
		// is still true, so this check keeps the listener from calling closePop a second time.
		popupwindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				LogUtils.i("状态：" + popflag);
				if (popflag == false) {
					closePop();
				}
			}
		});
	}

	/**
	 * userIndex indexes list_name and list_psd together, so both lists must hold the same users
	 * in the same order. The pending account check is cancelled first, so its result cannot act on
	 * the user being switched away from.
	 */
	final void checkLoginStation(int autoLogin, int rememberPassword, int userIndex) {
		mulitname = list_name.get(userIndex);
		mulitpassword = list_psd.get(userIndex);
		Intent intent = new Intent();
		// Set before either path is taken, so it holds whichever screen opens next.
		Constants.isHomeKey = true;
		if (mCheckUsernameAndPasswordAsync != null) {
			mCheckUsernameAndPasswordAsync.cancel(true);
		}
		// rememberPassword 1 with autoLogin 1 opens MulitDialog for the chosen user. rememberPassword 1
		// with any other autoLogin goes back to login without auto-login. Any other rememberPassword
		// goes back to login as "nopassword".
		if (rememberPassword == 1) {
			if (autoLogin == 1) {
				intent.setClass(MainActivity.this, MulitDialog.class);
				intent.putExtra("mulituser_username", mulitname);
				intent.putExtra("pre_username", nametemp);
				startActivity(intent);
				LogUtils.i("MULITUSER_USERNAME:" + mulitname);
				// The activity stays open; cleanData resets the session while MulitDialog handles
				// signing in the picked user.
				cleanData();
			} else {
				LogUtils.i("MULITUSER_USERNAME:" + mulitname);
				ExitMainActiivty("repassword_noautologin");
			}

		} else {
			ExitMainActiivty("nopassword");
		}
	}

	/**
	 * Resets everything tied to the signed-in user: the database via LoginUtils, both timers, the
	 * host fields and the credentials and tokens. RegionHost is BASE_URL without "/api5/" and
	 * Address adds it back, so a base of the form X/api5/ gives X and X/api5/. STOP_SCAN makes the
	 * receiver ignore Bluetooth state changes from then on.
	 */
	private void cleanData() {
		LoginUtils utils = new LoginUtils(this);
		utils.emptyDatabase();
		LoopControl.getInstance().cancelTimerLoop();
		BackgroundCheckTimer.getInstance().stopTimer();
		AppsDeviceParameters.isEuropeHost = false;
		AppsDeviceParameters.UserOnline = false;
		AppsDeviceParameters.RegionHost = Constants.BASE_URL.replace("/api5/", "");
		AppsDeviceParameters.Address = AppsDeviceParameters.RegionHost + "/api5/";
		SharedPreferencesUtils.set_HS_UploadFlag(this, 2);
		AppsDeviceParameters.CurrentUser_Name = "";
		AppsDeviceParameters.CurrentUser_Pwd = "";
		AppsDeviceParameters.userID = 0;
		AppsDeviceParameters.cloudUserMac = "";
		AppsDeviceParameters.AccessToken = "";
		AppsDeviceParameters.RefreshToken = "";
		Constants.STOP_SCAN = true;
	}



	/**
	 * Shows the third_warm dialog once per third-party account: the preference key is
	 * "third_mix_together" plus the account, read with default true and set to false after
	 * showing. THIRD_ACCOUNT is cleared on every call, and onResume calls this each time, so the
	 * dialog only appears when something set the account since the last resume.
	 */
	private void completeThird() {
		boolean preferenceBoolean = SharedPreferencesUtils
				.getPreferenceBoolean("third_mix_together" + Constants.THIRD_ACCOUNT, true);
		LogUtils.i("是否弹出 24小时对话框：" + Constants.THIRD_ACCOUNT + "--" + preferenceBoolean);

		if (!StringUtils.isEmpty(Constants.THIRD_ACCOUNT) && preferenceBoolean) {
			Builder builder = new Builder(this);
			View dialog = UIUtils.inflate(R.layout.third_warm);
			builder.setView(dialog);
			final AlertDialog show = builder.create();
			show.show();
			Button btn_discard = ViewUtils.findViewById(dialog, R.id.btn_discard);
			btn_discard.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					show.dismiss();
				}
			});
			SharedPreferencesUtils.savePreferenceBoolean("third_mix_together" + Constants.THIRD_ACCOUNT, false);
		}
		// 成功了。需要清空一下数据
		Constants.THIRD_ACCOUNT = "";
	}

	public static SlidingMenu getmSlidingMenu() {
		return mSlidingMenu;
	}

	// the left button turns while the menu moves; onOpened, onClosed, onResume and the back key stop it
	private void turnLeftButton() {
		mOperatingAnim = AnimationUtils.loadAnimation(this, R.anim.device_connect_rotate);
		mOperatingAnim.setInterpolator(new LinearInterpolator());
		btn_Left.startAnimation(mOperatingAnim);
	}

	/**
	 * The four listeners pair up: opening and closing start the button spin, opened and closed
	 * stop it and drop the animation.
	 */
	private class SlideBarOpen implements OnOpenListener {
		@Override
		public void onOpen() {
			turnLeftButton();
		}
	}

	private class SlideBarOpened implements OnOpenedListener {
		@Override
		public void onOpened() {
			btn_Left.clearAnimation();
			mOperatingAnim = null;
		}

	}

	/**
	 * Closing the menu also closes the user drop-down, so the list does not stay over a menu that
	 * is going away.
	 */
	private class SlideBarClose implements OnCloseListener {

		@Override
		public void onClose() {
			closePop();
			turnLeftButton();
		}

	}

	private class SlideBarClosed implements OnClosedListener {
		@Override
		public void onClosed() {
			btn_Left.clearAnimation();
			mOperatingAnim = null;
		}
	}

	/**
	 * Must run after setContentView, since btn_L_back is looked up here, and onCreate calls it
	 * before initLiftDrawerUI looks up the menu's buttons.
	 */
	private void initDrawerLayout() {
		mSlidingMenu = getSlidingMenu();
		mSlidingMenu.setMode(0);
		mSlidingMenu.setTouchModeAbove(1);
		mSlidingMenu.setOnOpenListener(new SlideBarOpen());
		mSlidingMenu.setOnOpenedListener(new SlideBarOpened());
		mSlidingMenu.setOnCloseListener(new SlideBarClose());
		mSlidingMenu.setOnClosedListener(new SlideBarClosed());
		setBehindContentView(R.layout.frame_left);
		mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_setbehindcontentview);
		mSlidingMenu.setShadowDrawable(R.drawable.zuo_bj);
		btn_Left = (Button) findViewById(R.id.btn_L_back);
		btn_Left.setOnClickListener(new leftBtnClickListener());
	}

	/**
	 * Toggles the menu open or shut; the spin itself comes from the open and close listeners.
	 */
	class leftBtnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			LogUtils.i("点击了 dark");
			mSlidingMenu.toggle();
		}
	}

	/**
	 * Looks up the menu views, sets the shared typeface, wires every button to this activity's
	 * onClick and sizes long translated labels.
	 */
	private void initLiftDrawerUI() {
		// 新手引导页
		rel_cover = (RelativeLayout) findViewById(R.id.rel_cover);
		img_menucover = (ImageView) findViewById(R.id.img_menucover);
		// 头像和名字
		user_btn = (Button) findViewById(R.id.user_btn);
		img_photo = (RoundImageView) findViewById(R.id.img_photo);
		iv_shealth_switch = (ImageView) findViewById(R.id.iv_shealth_switch);
		iv_mulituserinfo_arror = (ImageView) findViewById(R.id.iv_mulituserinfo_arrow);
		rel_photo_and_name = (RelativeLayout) findViewById(R.id.rel_photo_and_name);// 头像与名字点击
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_name.setTypeface(AppsDeviceParameters.typeFace);
		// 更换用户
		LayoutInflater mInflater = LayoutInflater.from(this);
		// The drop-down layout is inflated once here and reused by PopMultiUser and initList.
		mulituserinfo_pop = mInflater.inflate(R.layout.mulituserinfo_pop, null);
		list = (ListView) mulituserinfo_pop.findViewById(R.id.listview);

		muliter_adduser = mInflater.inflate(R.layout.mulituser_adduser, null);
		ll_mulituser_adduser = (LinearLayout) muliter_adduser.findViewById(R.id.ll_mulituser_adduser);
		ll_mulituser_adduser.setOnClickListener(this);

		// The add-user row is a footer, so it stays below however many users the adapter shows;
		// adding it here, before initList sets the adapter in onResume, is required on older
		// platform versions.
		list.addFooterView(ll_mulituser_adduser);
		Summary_txt = (TextView) findViewById(R.id.Summary_txt);
		Summary_txt.setTypeface(AppsDeviceParameters.typeFace);
		device_bp_txt = (TextView) findViewById(R.id.device_bp_txt);
		device_bp_txt.setTypeface(AppsDeviceParameters.typeFace);

		device_am_txt = (TextView) findViewById(R.id.device_am_txt);
		device_am_txt.setTypeface(AppsDeviceParameters.typeFace);

		// Long labels shrink in steps: more than 20 characters gives 16, 30 or more gives 14, 40
		// or more gives 10; a 35-character label gets 14 and one of 20 or fewer keeps the layout
		// size.
		if (getResources().getString(R.string.Submittedil2).length() > 20) {
			if (getResources().getString(R.string.Submittedil2).length() >= 30) {
				if (getResources().getString(R.string.Submittedil2).length() >= 40) {
					device_am_txt.setTextSize(10);
				} else {
					device_am_txt.setTextSize(14);
				}
			} else {
				device_am_txt.setTextSize(16);
			}
		}

		device_bo_txt = (TextView) findViewById(R.id.device_bo_txt);
		device_bo_txt.setTypeface(AppsDeviceParameters.typeFace);

		if (getResources().getString(R.string.nikken_kb926_oxygen_on).length() > 20) {
			if (getResources().getString(R.string.nikken_kb926_oxygen_on).length() >= 30) {
				if (getResources().getString(R.string.nikken_kb926_oxygen_on).length() >= 40) {
					device_bo_txt.setTextSize(10);
				} else {
					device_bo_txt.setTextSize(14);
				}
			} else {
				device_bo_txt.setTextSize(16);
			}

		}
		device_weight_txt = (TextView) findViewById(R.id.device_weight_txt);
		device_weight_txt.setTypeface(AppsDeviceParameters.typeFace);
		mydevice_txt = (TextView) findViewById(R.id.mydevice_txt);
		mydevice_txt.setTypeface(AppsDeviceParameters.typeFace);
		// Only one step here: a label over 20 characters gets 14.
		if (getResources().getString(R.string.devicesOnline).length() > 20){
			mydevice_txt.setTextSize(14);
		}

		setting_txt = (TextView) findViewById(R.id.setting_txt);
		setting_txt.setTypeface(AppsDeviceParameters.typeFace);
		shop_txt = (TextView) findViewById(R.id.shop_txt);
		shop_txt.setTypeface(AppsDeviceParameters.typeFace);
		help_txt = (TextView) findViewById(R.id.help_txt);
		help_txt.setTypeface(AppsDeviceParameters.typeFace);
		contactUs_txt = (TextView) findViewById(R.id.contactUs_txt);
		contactUs_txt.setTypeface(AppsDeviceParameters.typeFace);

		if (getResources().getString(R.string.Comming2).length() > 20) {
			if (getResources().getString(R.string.Comming2).length() >= 30) {
				if (getResources().getString(R.string.Comming2).length() >= 40) {
					contactUs_txt.setTextSize(10);
				} else {
					contactUs_txt.setTextSize(14);
				}
			} else {
				contactUs_txt.setTextSize(16);
			}
		}

		btn_Summary = (Button) findViewById(R.id.btn_Summary);
		btn_device_bp = (Button) findViewById(R.id.btn_device_bp);
		btn_device_am = (Button) findViewById(R.id.btn_device_am);
		btn_device_bo = (Button) findViewById(R.id.btn_device_bo);
		btn_device_weight = (Button) findViewById(R.id.btn_device_weight);
		btn_sliding_left_setting = (Button) findViewById(R.id.btn_sliding_left_setting);
		btn_sliding_left_mydevice = (Button) findViewById(R.id.btn_sliding_left_mydevice);
		btn_sliding_left_shop = (Button) findViewById(R.id.btn_sliding_left_shop);
		btn_sliding_left_help = (Button) findViewById(R.id.btn_sliding_left_help);
		btn_sliding_left_contactUs = (Button) findViewById(R.id.btn_sliding_left_contactUs);

		rel_cover.setOnClickListener(this);
		user_btn.setOnClickListener(this);
		btn_Summary.setOnClickListener(this);
		btn_device_bp.setOnClickListener(this);
		btn_device_am.setOnClickListener(this);
		btn_device_bo.setOnClickListener(this);
		btn_device_weight.setOnClickListener(this);
		btn_sliding_left_setting.setOnClickListener(this);
		btn_sliding_left_mydevice.setOnClickListener(this);
		btn_sliding_left_shop.setOnClickListener(this);
		btn_sliding_left_help.setOnClickListener(this);
		btn_sliding_left_contactUs.setOnClickListener(this);
		iv_mulituserinfo_arror.setOnClickListener(this);

		summary_rel = (RelativeLayout) findViewById(R.id.summary_rel);
		device_bp_rel = (RelativeLayout) findViewById(R.id.device_bp_rel);
		device_am_rel = (RelativeLayout) findViewById(R.id.device_am_rel);
		device_bo_rel = (RelativeLayout) findViewById(R.id.device_bo_rel);
		device_weight_rel = (RelativeLayout) findViewById(R.id.device_weight_rel);
		sliding_left_setting_rel = (RelativeLayout) findViewById(R.id.sliding_left_setting_rel);
		sliding_left_mydevice_rel = (RelativeLayout) findViewById(R.id.sliding_left_mydevice_rel);
		sliding_left_shop_rel = (RelativeLayout) findViewById(R.id.sliding_left_shop_rel);
		sliding_left_help_rel = (RelativeLayout) findViewById(R.id.sliding_left_help_rel);
		sliding_left_contactUs_rel = (RelativeLayout) findViewById(R.id.sliding_left_contactUs_rel);

		// The shop row shows only where Method.isRequestRegion(1) is true, and the contact row is
		// hidden where Method.isRequestRegion(0) is true.
		if (!Method.isRequestRegion(1)) {
			sliding_left_shop_rel.setVisibility(View.GONE);
		}

		if (Method.isRequestRegion(0)) {
			sliding_left_contactUs_rel.setVisibility(View.GONE);
		}
	}

	private DataBaseTools db;

	/**
	 * Builds the unit settings for the current user and sends them to the cloud on a new thread.
	 * The name is put in single quotes with each quote doubled, so O'Neil becomes 'O''Neil' in the
	 * condition. Only the first matching row is read, each unit with its timestamp column; without
	 * a row the defaults from setUnitNetDefult are sent.
	 */
	final void syncUnit() {
		final Data_TB_Unit unit = new Data_TB_Unit();
		db = new DataBaseTools(this);
		Cursor cursor = db.selectData("TB_Unit", null,
				"UserName== '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'");
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			unit.setBPUnit(cursor.getInt(cursor.getColumnIndex("BPUnit")));
			unit.setBPUnitTS(cursor.getLong(cursor.getColumnIndex("BPUnitTS")));
			unit.setBGUnit(cursor.getInt(cursor.getColumnIndex("BGUnit")));
			unit.setBGUnitTS(cursor.getLong(cursor.getColumnIndex("BGUnitTS")));
			unit.setFoodWeightUnit(cursor.getInt(cursor.getColumnIndex("FoodWeightUnit")));
			unit.setFoodWeightUnitTS(cursor.getLong(cursor.getColumnIndex("FoodWeightUnitTS")));
			unit.setHeightUnit(cursor.getInt(cursor.getColumnIndex("HeightUnit")));
			unit.setHeightUnitTS(cursor.getLong(cursor.getColumnIndex("HeightUnitTS")));
			unit.setWeightUnit(cursor.getInt(cursor.getColumnIndex("WeightUnit")));
			unit.setWeightUnitTS(cursor.getLong(cursor.getColumnIndex("WeightUnitTS")));
			unit.setTemperatureUnit(cursor.getInt(cursor.getColumnIndex("TempUnit")));
			unit.setTemperatureTS(cursor.getLong(cursor.getColumnIndex("TempUnitTS")));

		} else {
			unit.setUnitNetDefult();
		}

		final CommCloudUserV5 tempUnitCloud = new CommCloudUserV5(MainActivity.this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				tempUnitCloud.setUnit(unit);
				if (AppsDeviceParameters.isLog) Log.i(TAG, "--mSumunit---" + unit.toString());
				if (AppsDeviceParameters.isLog) Log.i(TAG, "syncUnit setUnit! ");
			}
		}).start();
	}

	/**
	 * Maps the saved position back to a device button: 1 BP, 2 AM, 3 oximeter, 4 weight. Every
	 * other value, including the saved 5 to 10, falls to the summary, so for example a saved 6
	 * (settings) restarts on the summary screen.
	 */
	private void setLiftMenuPosition() {
		int deviceType = SharedPreferencesUtils.getPreferenceInt("liftMenuPosition", "position", 5);
		LogUtils.i("deviceType:" + deviceType);
		if (deviceType == 1) {
			setLeftMenuChoosebg(R.id.btn_device_bp);
		} else if (deviceType == 2) {
			setLeftMenuChoosebg(R.id.btn_device_am);
		} else if (deviceType == 4) {
			setLeftMenuChoosebg(R.id.btn_device_weight);
		} else if (deviceType == 3) {
			setLeftMenuChoosebg(R.id.btn_device_bo);
		} else {
			setLeftMenuChoosebg(R.id.btn_Summary);
		}
	}

	// 设定左侧菜单的选中项
	private void setLeftMenuChoosebg(int view_id) {


		summary_rel.setBackgroundResource(R.drawable.bg_launch);
		device_bp_rel.setBackgroundResource(R.drawable.bg_launch);
		device_am_rel.setBackgroundResource(R.drawable.bg_launch);
		device_bo_rel.setBackgroundResource(R.drawable.bg_launch);
		device_weight_rel.setBackgroundResource(R.drawable.bg_launch);
		sliding_left_setting_rel.setBackgroundResource(R.drawable.bg_launch);
		sliding_left_mydevice_rel.setBackgroundResource(R.drawable.bg_launch);
		sliding_left_shop_rel.setBackgroundResource(R.drawable.bg_launch);
		sliding_left_help_rel.setBackgroundResource(R.drawable.bg_launch);
		sliding_left_contactUs_rel.setBackgroundResource(R.drawable.bg_launch);

		if (view_id == R.id.btn_Summary) {
			setLeftChoosePosition(LEFTMENU_SUMMARY);
			summary_rel.setBackgroundResource(R.drawable.bg_launch_choose);

		} else if (view_id == R.id.btn_device_bp) {
			setLeftChoosePosition(LEFTMENU_BP);
			AppsDeviceParameters.BPTrendsType = 0;
			device_bp_rel.setBackgroundResource(R.drawable.bg_launch_choose);

		} else if (view_id == R.id.btn_device_am) {
			setLeftChoosePosition(LEFTMENU_AM);
			AppsDeviceParameters.AMTrendsType = 0;
			device_am_rel.setBackgroundResource(R.drawable.bg_launch_choose);

		} else if (view_id == R.id.btn_device_bo) {
			setLeftChoosePosition(LEFTMENU_PO);
			AppsDeviceParameters.POTrendsType = 0;
			device_bo_rel.setBackgroundResource(R.drawable.bg_launch_choose);

		} else if (view_id == R.id.btn_device_weight) {
			setLeftChoosePosition(LEFTMENU_HS);
			AppsDeviceParameters.HSTrendsType = 0;
			device_weight_rel.setBackgroundResource(R.drawable.bg_launch_choose);

		} else if (view_id == R.id.btn_sliding_left_setting) {
			setLeftChoosePosition(LEFTMENU_SETTING);
			sliding_left_setting_rel.setBackgroundResource(R.drawable.bg_launch_choose);

		} else if (view_id == R.id.btn_sliding_left_mydevice) {
			setLeftChoosePosition(LEFTMENU_MYDEVICE);
			sliding_left_mydevice_rel.setBackgroundResource(R.drawable.bg_launch_choose);

		} else if (view_id == R.id.btn_sliding_left_shop) {
			setLeftChoosePosition(LEFTMENU_SHOP);
			sliding_left_shop_rel.setBackgroundResource(R.drawable.bg_launch_choose);
		} else if (view_id == R.id.btn_sliding_left_help) {
			setLeftChoosePosition(LEFTMENU_HELP);
			sliding_left_help_rel.setBackgroundResource(R.drawable.bg_launch_choose);

		} else if (view_id == R.id.btn_sliding_left_contactUs) {
			setLeftChoosePosition(LEFTMENU_CONTACTUS);
			sliding_left_contactUs_rel.setBackgroundResource(R.drawable.bg_launch_choose);
		}

		setMainWindowShowFragment();
	}

	/**
	 * All four device items get a new Frame_Center; they differ only in the position saved just
	 * before. Contact us opens an activity for result 120 instead of a fragment, and its position
	 * stays 10 until onResume's setContactUsPosition moves it back to the summary.
	 */
	private void setMainWindowShowFragment() {
		int choose = getLeftChoosePosition();

		switch (choose) {
		case LEFTMENU_BP:
			replaceFragement(new Frame_Center());
			break;
		case LEFTMENU_AM:
			replaceFragement(new Frame_Center());
			break;
		case LEFTMENU_HS:
			LogUtils.i("执行了  LEFTMENU_HS");
			replaceFragement(new Frame_Center());
			break;
		case LEFTMENU_PO:
			replaceFragement(new Frame_Center());
			break;
		case LEFTMENU_SETTING:
			replaceFragement(new SettingActivity());
			break;
		case LEFTMENU_MYDEVICE:
			replaceFragement(new SettingMyDeviceActivity());
			break;
		case LEFTMENU_SUMMARY:
			replaceFragement(new MyVitalsActivity());
			break;
		case LEFTMENU_SHOP:
			replaceFragement(new User_Shop());
			break;
		case LEFTMENU_HELP:
			replaceFragement(new Act_FAQ());
			break;
		case LEFTMENU_CONTACTUS:

			// When ContrySet.isEurope() is true, network sync is switched off and the EU contact
			// screen opens with a background colour extra; otherwise the other contact screen
			// opens with no extras.
			ContrySet ct = new ContrySet();
			if (ct.isEurope()) {
				AppsDeviceParameters.isNetSync = false;
				Log.e(TAG, "欧洲国家" + Locale.getDefault().toString());

				Intent mIntent = new Intent();
				mIntent.putExtra("backgroundColor", 0xff48a0dc);
				mIntent.setClass(this, ContactZendeskActivityForEU.class);
				// 支持返回结果
				startActivityForResult(mIntent, 120);

			} else {
				Log.e(TAG, "其他国家" + Locale.getDefault().toString());
				Intent mIntent = new Intent();
				mIntent.setClass(this, ContactZendeskActivity.class);
				// 支持返回结果
				startActivityForResult(mIntent, 120);
			}

			break;

		default:
			break;
		}
	}

	/**
	 * commitAllowingStateLoss keeps calls that come after the state is saved, such as the
	 * interface callbacks from other screens, from throwing; such a change is lost if the activity
	 * is later restored.
	 */
	private void replaceFragement(Fragment fragment) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.frame_fl_content, fragment);
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v(TAG, "onActivityResult");
		// Only request 120 with result 110 is used; the text is shown by onResume, which runs
		// after this.
		if (requestCode == 120 && resultCode == 110) {
			backFromZendesk = true;
			Bundle b = data.getExtras();
			zendesk_result = b.getString("zendesk_result");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Opens the user info screen; the drop-down flag is cleared without dismissing the window.
		case R.id.user_btn: {
			Intent intent = new Intent();
			intent.setClass(this, User_Userinfo.class);
			startActivity(intent);
			popflag = false;
			break;
		}
		// A second click closes the list. Opening it reads the current and the health-linked user
		// names and marks them through their indexes in list_name; a name not in the list gives
		// -1, so no row is marked.
		case R.id.iv_mulituserinfo_arrow: {
			LogUtils.i("状态：" + popflag);
			if (popflag) {
				LogUtils.i("yincang pop");
				MyAnimationUtils.RevolveUp2Down(iv_mulituserinfo_arror);
				if (popupwindow != null) {
					popupwindow.dismiss();
				}
				popflag = false;
				break;
			}
			LogUtils.i("显示 pop");
			nametemp = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME);
			shealth_ischoose = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
			int currentIndex = list_name.indexOf(nametemp);
			int shealthIndex = list_name.indexOf(shealth_ischoose);
			LogUtils.i("Constants.MULITUSER_USERNAME:" + currentIndex + "--" + nametemp + "--list:" + list_name);
			LogUtils.i("Constants.SHEALTH_USERNAME:" + shealthIndex + "--" + shealth_ischoose);
			adapter.choose_item = currentIndex;
			adapter.shealth_ischoose = shealthIndex;
			adapter.notifyDataSetChanged();
			MyAnimationUtils.RevolveDown2Up(iv_mulituserinfo_arror);
			PopMultiUser();
			popflag = true;
			break;
		}
		// Handled apart from the default branch so the menu is not toggled before the contact
		// screen opens.
		case R.id.btn_sliding_left_contactUs:
			setLeftMenuChoosebg(view.getId());
			break;
		// Written with commit, so it is on disk before returning; getIntentParameters hides the
		// cover whenever this value reads "no".
		case R.id.rel_cover:
			// 隐藏新手引导页，以后不再显示
			rel_cover.setVisibility(View.GONE);
			getApplicationContext().getSharedPreferences("first_showCover", Context.MODE_PRIVATE).edit()
					.putString("first_showCover", "no").commit();
			break;
		// Ends the session without station extras; CHANGE_USER makes the next initUserData refresh
		// the AM manager and menu position.
		case R.id.ll_mulituser_adduser:
			ExitMainActiivty(null);
			MyAnimationUtils.RevolveUp2Down(iv_mulituserinfo_arror);
			if (popupwindow != null) {
				popupwindow.dismiss();
			}
			popflag = false;
			Constants.CHANGE_USER = true;
			Constants.STOP_SCAN = true;
			break;
		// Covers the summary, device, settings, my-device, shop and help buttons: select the item,
		// then toggle the menu shut.
		default:
			setLeftMenuChoosebg(view.getId());
			mSlidingMenu.toggle();
			popflag = false;
			break;
		}
	}

	/**
	 * Static and written to preferences on every call, so setLiftMenuPosition and initUserData can
	 * read the last choice after a restart.
	 */
	public static void setLeftChoosePosition(int leftChoosePosition) {
		mLeftChoosePosition = leftChoosePosition;
		SharedPreferencesUtils.savePreferenceInt("liftMenuPosition", "position", mLeftChoosePosition);
	}

	// 监听电量变化、蓝牙状态、设备连接断开和固件升级等广播
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only some registered actions are handled below; the rest only reach the log line.
			final String action = intent.getAction();
			if (AppsDeviceParameters.isLog) Log.i("mReceiver", "action=" + action);
			// While STOP_SCAN is set, as after cleanData, Bluetooth state changes are ignored;
			// otherwise they are only logged.
			if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
				if (Constants.STOP_SCAN) {
					return;
				}
				if (AppsDeviceParameters.isLog) Log.i(TAG, "main ACTION_BLUETOOTH_CHANGED");
			} else if ("com.msg.ask.upgrade".equals(action)) {
				final String mac = intent.getStringExtra(DeviceManager.MSG_MAC);
				final String type = intent.getStringExtra(DeviceManager.MSG_TYPE);
				final int cloudFirmwareVersion = intent.getIntExtra("CloudFirmwareVersion", 0);
				final int currentFirmwareVersion = intent.getIntExtra("CurrentFirmwareVersion", 0);
				new Builder(MainActivity.this).setMessage(getString(R.string.firmware_upgrade_ask, type))
						.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The spinner is built once and reused; it cannot be cancelled, so
								// it stays until the sync starts or the upgrade ends.
								if (waitUpProgress == null)
									waitUpProgress = new ProgressDialog(MainActivity.this);
								waitUpProgress.setCancelable(false);
								waitUpProgress.show();
								// The current mac is set only when a control exists for this mac
								// and type; startUpGrade is called either way.
								if (UpDeviceManager.getInstance().getUpDeviceControl(mac, type) != null)
									UpDeviceManager.getInstance().getUpDeviceControl(mac, type).setCurrentMac(mac);
								UpDeviceManager.getInstance().startUpGrade(mac, type, cloudFirmwareVersion, currentFirmwareVersion);
							}
						}).setNegativeButton(getString(R.string.cancel), null).show();
			} else if ("com.msg.updevicemanager.start.sync.firmware".equals(action)) {
				if (waitUpProgress != null) waitUpProgress.dismiss();
				showUpProgress();
			} else if ("com.msg.f0.progress".equals(action)) {
				// With a total of 100, setUpProgress shows the extra as a percentage: 42 gives 42.
				setUpProgress(intent.getIntExtra("com.msg.f0.progress.extra", 0), 100);
			} else if ("com.msg.f0.result".equals(action) || "com.msg.f0.low.power".equals(action)
					|| "com.msg.updevicemanager.net.error".equals(action) || "com.msg.device.has.disconnected".equals(action)) {
				// the upgrade's progress dialogs cannot be cancelled: every end of the upgrade closes them
				if (waitUpProgress != null) waitUpProgress.dismiss();
				if (upDialog != null) upDialog.dismiss();
				// Low power wins; otherwise a result extra of true gives the done text, while
				// false or a missing extra, as with the network error and disconnect broadcasts,
				// gives the failed text.
				int message = "com.msg.f0.low.power".equals(action) ? R.string.firmware_upgrade_low_power
						: intent.getBooleanExtra("com.msg.f0.result", false) ? R.string.firmware_upgrade_done : R.string.firmware_upgrade_failed;
				new Builder(MainActivity.this).setMessage(getString(message)).setPositiveButton(getString(R.string.ok), null).show();
			} else if (A1InsSet.MSG_BP_OFFLINE_DATA.equals(action)) {
				// the readings a BP monitor kept while away from the phone: stored as its offline readings
				new BP_Test_SaveDataBase(mContext).makeOfflineData(intent.getStringArrayListExtra(A1InsSet.MSG_BP_OFFLINE_DATA_EXTRA),
						intent.getStringExtra(DeviceManager.MSG_MAC), intent.getStringExtra(DeviceManager.MSG_TYPE));
			}
		}
	};

	/**
	 * Registered in onCreate and unregistered in onDestroy, so the receiver works while the
	 * activity exists, including in the background.
	 */
	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ellelor.msg.devicemanager.connected");
		filter.addAction("com.ellelor.msg.devicemanager.disconnect");
		filter.addAction("msg.po3.online.dataid");
		filter.addAction("com.msg.hs4s.result.dataid");
		filter.addAction("com.msg.hs3.dataid");
		filter.addAction("com.ellelor.msg.bledevicemanager.ble.startcnn");
		filter.addAction("com.msg.ask.upgrade");
		filter.addAction("com.msg.updevicemanager.net.error");
		filter.addAction("com.msg.device.has.disconnected");
		filter.addAction("com.msg.updevicemanager.start.sync.firmware");
		filter.addAction("com.msg.f0.progress");
		filter.addAction("com.msg.f0.tansmit.finish");
		filter.addAction("com.msg.f0.result");
		filter.addAction("com.msg.f0.stop");
		filter.addAction("com.msg.f0.low.power");
		filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
		filter.addAction("com.ellelor.msg.a9insset.wifi.identify");
		filter.addAction("com.msg.hs5.managent");
		filter.addAction("com.msg.hs5.managent.add.user");
		filter.addAction("com.msg.hs5.managent.delete.user");
		filter.addAction("com.msg.hs5.managent.update.user");
		filter.addAction("com.ellelor.msg.a9insset.hs5.no.offlinedata");
		filter.addAction("com.ellelor.msg.a9insset.hs5.offlinedata");
		filter.addAction("com.ellelor.msg.a9insset.hs5.livedata");
		filter.addAction(A1InsSet.MSG_BP_OFFLINE_DATA);
		filter.addAction("android.intent.action.BATTERY_CHANGED");
		filter.addAction("android.intent.action.SCREEN_OFF");
		filter.addAction("android.intent.action.SCREEN_ON");
		filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
		registerReceiver(mReceiver, filter);
	}

	private void unReceiver() {
		unregisterReceiver(mReceiver);
	}

	/**
	 * Compares the given class name with the top activity of the first running task; a null task
	 * list gives false.
	 */
	final boolean isTopActivity(String clsName) {
		LogUtils.e("cmdName", "cmdName:" + clsName);
		ActivityManager mAm = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<RunningTaskInfo> mTaskInfoList = mAm.getRunningTasks(1);

		String cmpName = null;
		if (mTaskInfoList != null) {
			cmpName = mTaskInfoList.get(0).topActivity.getClassName();
			LogUtils.e("cmpname", "cmpname:" + cmpName);
		}
		if (cmpName == null) {
			return false;
		}
		return cmpName.equals(clsName);
	}

	/**
	 * builder is set by startBluetooth; onPause drops the reference.
	 */
	AlertDialog alertDialog;
	Builder builder;

	/**
	 * Undoes NODIALOG from checkAccountStation and clears backFromZendesk, so the contact result
	 * is shown on one resume only.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Constants.NODIALOG = false;
		Log.i("MainActivity", "onPause");
		backFromZendesk = false;
		if (builder != null) {
			builder = null;
		}
		if (delayOpenBTDialog != null) {
			delayOpenBTDialog.dismiss();
		}

	}

	@Override
	protected void onStop() {
		Log.i("MainActivity", "onStop");
		super.onStop();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An application_flag of -1 sends the user to the welcome screen through protectApp.
		if (AppsDeviceParameters.application_flag == -1) {
			protectApp();
		}
		LogUtils.i("main activity  app oncreate:" + AppsDeviceParameters.application_flag);
		ExitApplication.getInstance().addActivity(this);
		// Theme and window feature come before setContentView; requesting a window feature after
		// the content is set throws.
		setTheme(R.style.Theme_PageIndicatorDefaults);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_root);
		LoginTools.saveCurrentUser(this);
		mContext = this;
		initDrawerLayout();
		initLiftDrawerUI();
		// Needs the menu rows from initLiftDrawerUI, and may replace the content fragment straight
		// away.
		setLiftMenuPosition();
		mDeviceGuideToMeasure = this;
		mMyVitalsToTrends = this;
		// Uses rel_cover, so it has to come after initLiftDrawerUI; null means the launching
		// intent is read.
		getIntentParameters(null);
		registerDeviceManager();
		initReceiver();
		startBluetooth();
		screenAdaption();

		// Each offline helper is paired with its destory call in onDestroy.
		Hs3Offline.getInstance().init(mContext);
		Hs4sOffline.getInstance().init(mContext);
		Hs5Offline.getInstance().init(mContext);

		LoginTools.clearConnStatus(mContext);

		iHealthService();

		initSHealth();
		GetShealthData.getIntance().getData();

		checkForUpdate();
	}

	/**
	 * A null adapter, on a device without Bluetooth, skips everything. With Bluetooth off the
	 * dialog asks to open the Bluetooth settings, adding the location text when
	 * Method.showGpsMessage() is true; with it on, only that location dialog can appear.
	 */
	public void startBluetooth() {

		if (mBtAdapter != null) {
			if (!mBtAdapter.isEnabled()) {
				builder = new Builder(MainActivity.this);
				if (Method.showGpsMessage()) {
					builder.setMessage(UIUtils.getString(R.string.openBTTip) + ". " + UIUtils.getString(R.string.googleZ));

				} else {
					builder.setMessage(UIUtils.getString(R.string.openBTTip));
				}

				builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				});
				builder.setPositiveButton(getString(R.string.setting), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 跳转到蓝牙设置界面
						Intent intent=new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
						startActivity(intent);
					}
				});

				alertDialog = builder.create();
				alertDialog.show();

			} else {
				if (Method.showGpsMessage()) {
					builder = new Builder(MainActivity.this);
					builder.setMessage(UIUtils.getString(R.string.googleZ));
					builder.setNegativeButton(getString(R.string.cancel),
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							return;
						}
					});
					builder.setPositiveButton(getString(R.string.setting),
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							Method.getLoationConnected();
						}
					});
					builder.create().show();
				}
			}

		}
	}

	/**
	 * The raw deviceType is saved first; for 1 to 4 setLeftMenuChoosebg then selects the matching
	 * item and replaces the fragment, while any other type stays stored without changing the
	 * screen.
	 */
	@Override
	public void onGuideToMeasure(final int deviceType, final int type) {
		LogUtils.i("DeviceType:--" + deviceType);
		Log.i("MainActivity", "进入onGuideToMeasure接口回调");
		setLeftChoosePosition(deviceType);
		if (deviceType == 1) {
			setLeftMenuChoosebg(R.id.btn_device_bp);
		} else if (deviceType == 2) {
			setLeftMenuChoosebg(R.id.btn_device_am);
		} else if (deviceType == 3) {
			setLeftMenuChoosebg(R.id.btn_device_bo);
		} else if (deviceType == 4) {
			setLeftMenuChoosebg(R.id.btn_device_weight);
		}
		// Posted one second later on the main thread, after the fragment transaction committed
		// above has had time to run.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(FROM_DEVICEGUIDE_SEND);
				intent.putExtra(AppsDeviceParameters.DEVICE_TYPE, deviceType);
				intent.putExtra(AppsDeviceParameters.DEVICE_MODEL, type);
				sendBroadcast(intent);
			}
		}, 1000);
	}

	/**
	 * Same mapping as onGuideToMeasure, without the broadcast.
	 */
	@Override
	public void onMyVitalsToTrends(int deviceType) {
		setLeftChoosePosition(deviceType);

		if (deviceType == 1) {
			setLeftMenuChoosebg(R.id.btn_device_bp);
		} else if (deviceType == 2) {
			setLeftMenuChoosebg(R.id.btn_device_am);
		} else if (deviceType == 3) {
			setLeftMenuChoosebg(R.id.btn_device_bo);
		} else if (deviceType == 4) {
			setLeftMenuChoosebg(R.id.btn_device_weight);
		}

	}

	/**
	 * Same mapping again; the model type is not used here.
	 */
	@Override
	public void onFirstConnectToMeasure(int deviceType, int type) {
		setLeftChoosePosition(deviceType);
		if (deviceType == 1) {
			setLeftMenuChoosebg(R.id.btn_device_bp);
		} else if (deviceType == 2) {
			setLeftMenuChoosebg(R.id.btn_device_am);
		} else if (deviceType == 3) {
			setLeftMenuChoosebg(R.id.btn_device_bo);
		} else if (deviceType == 4) {
			setLeftMenuChoosebg(R.id.btn_device_weight);
		}
	}

	// 返回按钮监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super.onKeyDown is not called for any key. Back closes the user list first, then either
		// shuts an open menu without animation or asks whether to go to the home screen, which
		// leaves this activity running.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if(popupwindow!=null) {
				popupwindow.dismiss();
				popflag=false;
			}
			if (mSlidingMenu.isMenuShowing()) {
				mSlidingMenu.toggle(false);
				btn_Left.clearAnimation();
				mOperatingAnim = null;
			} else {
				new AlertDialog.Builder(MainActivity.this).setTitle(getResources().getString(R.string.warning))
						.setMessage(getResources().getString(R.string.back_go_click))
						.setPositiveButton(getResources().getString(R.string.setting),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent startMain = new Intent(Intent.ACTION_MAIN);
										startMain.addCategory(Intent.CATEGORY_HOME);
										startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(startMain);
									}
								})
						.setNegativeButton(getResources().getString(R.string.cancel),
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int which) {
										return;
									}
								})
						.create().show();

			}
			break;
		}
		return false;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read only for the log line below.
		String currentName = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME);

		// Refills the user lists before showShealthConfirm, whose initList builds the adapter over
		// them.
		initUserData();

		showShealthConfirm();

		LogUtils.i("onresume:" + currentName);

		if (mDeviceManager != null) {
			// Tells the device manager which user's devices to work with, by the name from the
			// current user bean.
			final String userName = AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserName();
			mDeviceManager.updateUserDevices(userName);
		}
		LoginTools.setPhoto(this, img_photo, tv_name);
		btn_Left.clearAnimation();
		mOperatingAnim = null;
		// Shows the contact screen's result text; onPause has not yet cleared the flag at this
		// point.
		if (backFromZendesk) {
			new AlertDialog.Builder(this).setMessage(zendesk_result)
					.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();
		}
		// Has to run before the account check posts its message, so a return from the contact
		// screen shows the summary again.
		setContactUsPosition();
		// The account check runs on every resume, not only at startup, but not for a user who
		// signed out (onNewIntent posted 1000): it would sign a Europe user in again.
		if (!uiHandler.hasMessages(1000)) {
			checkAccountStation();
		}
		completeThird();

		// 主界面出现时再连接  hs5 体重秤
		if (hs5flag) {
			reconnectHs5();
		}
	}

	/**
	 * Stops the scale's link, waits half a second on the calling thread and starts it again;
	 * nothing happens without a control.
	 */
	private void reconnectHs5() {

		Hs5Control hs5Control = iHealthWifiDeviceManager.getInstance().getHs5Control();
		if (hs5Control != null) {
			hs5Control.stopLink();
			SystemClock.sleep(500);
			hs5Control.init();
		}
	}

	/**
	 * Position 10 only opens an activity, so after coming back the menu falls back to the summary,
	 * which is also what a restart would show.
	 */
	private void setContactUsPosition() {
		int choose = getLeftChoosePosition();
		if (LEFTMENU_CONTACTUS == choose) {
			setLeftMenuChoosebg(R.id.btn_Summary);
		}
	}

	/**
	 * The new intent is read through getIntentParameters(intent), since getIntent still returns
	 * the first one. CHANGE_USER makes the onResume that follows refresh the user state, and the
	 * current name is stored for initUserData to read.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Constants.CHANGE_USER = true;
		Constants.isHomeKey = true;
		hs5flag = true;
		LogUtils.i("MainAcitivity onNewIntent！！！" + AppsDeviceParameters.CurrentUser_Name);
		SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME, AppsDeviceParameters.CurrentUser_Name);
		getIntentParameters(intent);
		// back from the user's page after signing out there (its row is gone): case 1000 ends the session
		if (!LoginTools.getUserData(this, AppsDeviceParameters.CurrentUser_Name)) {
			uiHandler.obtainMessage(1000).sendToTarget();
		}
	}

	/**
	 * All four lists are cleared before the database helper refills them, so no user is listed
	 * twice. An empty stored name skips loading the user data.
	 */
	private void initUserData() {
		list_name.clear();
		list_psd.clear();
		list_nickname.clear();
		list_photo.clear();

		DbUtils.getInstance().getMulitUser(uiHandler, list_name, list_psd, list_nickname, list_photo);

		eMail = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME);
		if (!eMail.equals("")) {
			LoginTools.getUserData(this, eMail);
		}

		int temp = SharedPreferencesUtils.getPreferenceInt("liftMenuPosition", "position", 5);
		LogUtils.i("Constants.ChANGE_USER:" + Constants.CHANGE_USER + (temp));
		// Only after a user change: the AM manager gets the new user id and mac, the menu moves to
		// the new user's saved item and the flag is cleared so this runs once.
		if (Constants.CHANGE_USER) {
			LogUtils.i(SomeMethods.getUserMac() + "-123321-" + AppsDeviceParameters.CurrentUser_UserID);
			AmDeviceManager.getInstance().freshUserIdAndUserMac(SomeMethods.getUserMac(),
					AppsDeviceParameters.CurrentUser_UserID);
			setLiftMenuPosition();// 更换用户重新选择左侧位置
			Constants.CHANGE_USER = false;
		}
	}

	/**
	 * A summary label of 21 to 29 characters gets 16 and one of 30 or more gets 14. On 480x800
	 * screens the language checks follow and later settings win: Portuguese first sets the summary
	 * to 14, then the pt branch sets it to 15.
	 */
	private void screenAdaption() {
		if (getResources().getString(R.string.myVital).length() > 20) {
			if (getResources().getString(R.string.myVital).length() >= 30) {
				Summary_txt.setTextSize(14);
			} else {
				Summary_txt.setTextSize(16);
			}
		}
		if (AdaptationUtils.is480_800() && AdaptationUtils.equal2L("pt")) {
			Summary_txt.setTextSize(14);
		}

		if (AdaptationUtils.is480_800()) { // 只针对480X800低像素机型
			if (Locale.getDefault().getLanguage().equals("it")) {
				mydevice_txt.setTextSize(12);
				device_bp_txt.setTextSize(14);
			}else if(Locale.getDefault().getLanguage().equals("nl")){
				Summary_txt.setTextSize(14);
				contactUs_txt.setTextSize(14);
			}else if (Locale.getDefault().getLanguage().equals("fr")) {
				device_am_txt.setTextSize(16);
			} else if (Locale.getDefault().getLanguage().equals("ro")) {
				mydevice_txt.setTextSize(12);
			} else if (Locale.getDefault().getLanguage().equals("pt")) {
				mydevice_txt.setTextSize(12);
				Summary_txt.setTextSize(15);
			} else if (Locale.getDefault().getLanguage().equals("de")) {
				device_am_txt.setTextSize(14);
			} else if (Locale.getDefault().getLanguage().equals("en")) {
				mydevice_txt.setTextSize(15);
				device_am_txt.setTextSize(15);
			} else if (AdaptationUtils.equal2L("el")) {
				mydevice_txt.setTextSize(20);
				device_am_txt.setTextSize(14);
				contactUs_txt.setTextSize(14);
			}
		}
	}

	/**
	 * Stops scanning and connections before unbinding, then unregisters the receiver, closes the
	 * health link, releases the offline helpers and cancels both account checks.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mDeviceManager != null) {
			mDeviceManager.cancelScanDevice();
			mDeviceManager.disconnectAll();
		}
		unbindService(mServiceConnection);
		unReceiver();
		disconnectShealth();
		list = null;

		Hs3Offline.getInstance().destory();
		Hs4sOffline.getInstance().destory();
		Hs5Offline.getInstance().destory();

		if (mCheckUsernameAndPasswordAsync != null) {
			mCheckUsernameAndPasswordAsync.cancel(true);
		}

		if (mCheckUsernameAndPasswordOldThirdAsync != null) {
			mCheckUsernameAndPasswordOldThirdAsync.cancel(true);
		}
	}

	/**
	 * A final field with a constant value, so uiHandler can use it as a case label; the value is
	 * 16.
	 */
	private final int DIALOGDISMISS = 16;

	// //////////////////初始化蓝牙设备管理器BEGIN////////////////
	private void registerDeviceManager() {
		Intent intent = new Intent(this, DeviceManager.class);
		bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
	}

	// //////////////////初始化蓝牙设备管理器END////////////////

	// shealth配置
	private void disconnectShealth() {
		if (mStore != null) {
			mStore.disconnectService();
		}
	}

	/**
	 * The current user name as loaded in initUserData; the list click handler compares the picked
	 * user with it.
	 */
	String eMail;
	ProgressDialog upDialog;
	int mConnect = 0;
	/**
	 * null on devices without Bluetooth, which startBluetooth checks.
	 */
	BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();

	int firwareLen = 0;// 固件的大小

	ProgressDialog waitUpProgress = null;

	/**
	 * registerflag 1 opens the new-device screen, 2 selects the summary and anything else,
	 * including the missing default 0, does neither. The beginner cover is hidden once its
	 * preference reads "no".
	 */
	private void getIntentParameters(Intent intent) {

		if (intent != null) {
			LogUtils.i("intent 不为空");
		} else {
			LogUtils.i("intent 为空");
			intent = getIntent();
		}
		shealth_check = intent.getBooleanExtra("shealth_check", false);
		LogUtils.i("shealth_check:" + shealth_check);
		int registerflag = intent.getIntExtra("registerflag", 0);
		if (registerflag == 1) {
			Intent mInt = new Intent();
			mInt.setClass(this, SelectNewDeviceActivity.class);
			startActivity(mInt);
		} else if (registerflag == 2) {
			setLeftMenuChoosebg(R.id.btn_Summary);
		}
		if (SharedPreferencesUtils.getPreferenceString("first_showCover", "first_showCover").equals("no")) {
			rel_cover.setVisibility(View.GONE);
		} else {
			rel_cover.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * With exactly one user the switch follows SHEALTFLAG alone, and that user is stored as the
	 * health-linked one. With zero or several users it shows only when the stored linked user is
	 * the current one. The choice dialog needs shealth_check, SHEALTFLAG and more than one user,
	 * and it clears shealth_check.
	 */
	private void showShealthConfirm() {
		Boolean isSingle;
		if (list_name.size() == 1) {
			isSingle = true;
		} else {
			isSingle = false;
		}
		if (!isSingle) {
			shealth_ischoose = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN,
					"shealth_username");
			LogUtils.i("shealth_ischoose:" + shealth_ischoose + "--" + AppsDeviceParameters.CurrentUser_Name);
			if (shealth_ischoose.equals(AppsDeviceParameters.CurrentUser_Name)
					&& AppsDeviceParameters.SHEALTFLAG == true) {
				// 审核通过了才显示开关
				iv_shealth_switch.setVisibility(View.VISIBLE);
			} else {
				iv_shealth_switch.setVisibility(View.GONE);
			}
		} else {
			// 审核通过了才显示开关
			if (AppsDeviceParameters.SHEALTFLAG) {
				iv_shealth_switch.setVisibility(View.VISIBLE);
				SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_username",AppsDeviceParameters.CurrentUser_Name);
			} else {
				iv_shealth_switch.setVisibility(View.GONE);
			}

		}
		LogUtils.i("111shealth_check:" + shealth_check + "--AppsDeviceParameters.SHEALTFLAG:" + AppsDeviceParameters.SHEALTFLAG);
		if (shealth_check && AppsDeviceParameters.SHEALTFLAG
				&& (!list_name.isEmpty() && list_name.size() > 1)) {
			String shealth_check_title = UIUtils.getString(R.string.shealth_check_title);
			String shealth_check_msg = UIUtils.getString(R.string.shealth_check_msg);
			DialogUtil dialog = new DialogUtil();
			dialog.ShealthdialogShow(this, shealth_check_title, shealth_check_msg, uiHandler);
			shealth_check = false;
		}

		LogUtils.i("shealth_check:" + shealth_check + "--AppsDeviceParameters.SHEALTFLAG:"
				+ AppsDeviceParameters.SHEALTFLAG);
		
		initList();
	}

	/**
	 * A new adapter is built on each resume over the same list objects, so it sees the lists just
	 * refilled by initUserData.
	 */
	private void initList() {
		adapter = new MuliltUserInfoAdapter(MainActivity.this, list_name, list_nickname);
		list.setAdapter(adapter);
		list.setFocusable(true);
		adapter.setOnmyitemclick(new MuliltUserInfoAdapter.MyItemClick() {
			@Override
			public void CheckLoginStation(int autoLogin, int rememberPassword, int userIndex) {
				// picking the current user only closes the list
				if (!list_name.get(userIndex).equals(eMail)) {
					// When the current account passes EmailUtils.checkThird and is not a weixin
					// account, switching goes through ExitMainActiivty's third-party path instead
					// of checkLoginStation.
					if (EmailUtils.checkThird(eMail) && !eMail.contains("weixin")) {
						mulitname = list_name.get(userIndex);
						mulitpassword = list_psd.get(userIndex);
						ExitMainActiivty("third_mix_together");
						return;
					}
					// Scanning stops and the AM device is released before the switch, and the
					// scale reconnects on the next resume.
					mDeviceManager.cancelScanDevice();
					mDeviceManager.disconnectAm();
					hs5flag = true;
					checkLoginStation(autoLogin, rememberPassword, userIndex);
				}
				closePop();
			}
		});
	}

	/**
	 * A new dialog is built on every call and replaces the previous reference; it cannot be
	 * cancelled and only the end broadcasts close it.
	 */
	final void showUpProgress() {
		upDialog = new ProgressDialog(this);
		upDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		upDialog.setProgress(0);
		upDialog.setIndeterminate(false);
		upDialog.setCancelable(false);
		upDialog.show();
	}

	/**
	 * Integer math in percent: 50 of 200 gives 25; total must not be zero, and nothing happens
	 * without a dialog.
	 */
	final void setUpProgress(int current, int total) {
		if (upDialog != null) {
			upDialog.setProgress((current * 100) / total);
		}
	}

	/**
	 * Forced update: the dialog cannot be cancelled and its only button opens the store page and
	 * exits the whole app.
	 */
	public void dialogShow_update_must() {
		final Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.alertdialog_update_must);

		Button btn_yes = (Button) window.findViewById(2131626260);

		btn_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UpDateOnGooglePlay.IntentUri)));
				ExitApplication.getInstance().exit();
			}
		});
		dialog.setCancelable(false);
	}

	/**
	 * Optional update notice; its OK button only closes the dialog.
	 */
	public void justDialogShow_update() {

		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.MyDialogStyle);
		builder.setMessage(getResources().getString(R.string.app_update_tip)).setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setCancelable(false).show();

	}

	/**
	 * Forced update notice: OK closes this activity.
	 */
	public void justDialogShow_update_must() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.MyDialogStyle);
		builder.setMessage(getResources().getString(R.string.app_update_tip_must)).setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						MainActivity.this.finish();
					}
				}).setCancelable(false).show();
	}

	/**
	 * Optional update: yes opens the store page and exits the app, no only closes the dialog; back
	 * cannot close it.
	 */
	public void dialogShow_update() {
		final Dialog dialog = new Dialog(MainActivity.this, R.style.MyDialogStyle);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.alertdialog_update);

		Button yes_btn = (Button) window.findViewById(R.id.btn_update_yes);
		Button no_btn = (Button) window.findViewById(R.id.btn_update_no);

		yes_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UpDateOnGooglePlay.IntentUri)));
				ExitApplication.getInstance().exit();
			}
		});
		no_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});
		dialog.setCancelable(false);
	}

	/**
	 * Runs only when shouldInit finds this process to be the app's main process. It then calls d.a
	 * with this activity and two string constants, and b_2.a with a callback that only logs its
	 * three results.
	 */
	private void iHealthService() {
		if (shouldInit()) {
			d.a(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
			if (AppsDeviceParameters.isLog) Log.i(TAG, "中国地区注册小米推送");
			b_2.a(this, new b_2.a() {

				@Override
				public void onInitializeResult(int arg0, String arg1, String arg2) {
					if (AppsDeviceParameters.isLog) Log.i(TAG, "register xiaomi:" + arg0 + "--" + arg1 + "--" + arg2);
				}
			});
		}
	}

	/**
	 * True only when the process entry with this pid is named exactly like the package, which
	 * holds for the default process and not for one with a ":name" suffix.
	 */
	private boolean shouldInit() {
		ActivityManager am = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
		List<RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		for (RunningAppProcessInfo info : processInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Keeps the store returned by the link call for getmStore and disconnectShealth, and puts a
	 * new ShealthHandler into the shared parameters.
	 */
	private void initSHealth() {
		// S_health连接
		Log.i("ShealthHandler", "shealth初始化");
		sHealthInitialization = new SHealthInitialization(MainActivity.this);
		mStore = sHealthInitialization.startSHealthLink(this);
		AppsDeviceParameters.shealthHandler = new ShealthHandler(MainActivity.this);

	}

	/**
	 *
	 * 按 home 键之后被系统杀死后的恢复处理
	 */
	private void protectApp() {
		// Opens the welcome screen and finishes this activity.
		LogUtils.i("main activity  app:" + AppsDeviceParameters.application_flag);
		Intent intent = new Intent(this, User_Welcome.class);
		startActivity(intent);
		this.finish();
	}
/*
 * 检测是否有更新先
 */
	public void checkForUpdate() {
		// 判断是否是中国地区
		if (Locale.getDefault().getCountry().equals("CN")) {
			Log.d("update", "是中国地区");
			UpDateFromLocal update = new UpDateFromLocal(this) {

				@Override
				protected void OnUpdateWrong(int progress) {
					if (progress == 0) {
						// 没有升级
					} else if (progress == 1) {
						uiHandler.obtainMessage(203).sendToTarget();
					} else if (progress == -1) {
						uiHandler.obtainMessage(205).sendToTarget();
					}
				}

				@Override
				protected void OnUpdateFinished(int progress, String nesSize, String downUrl) {
					if (AppsDeviceParameters.isLog) Log.i("", "<<<OnUpdateFinished progress=" + progress + ", netSize=" + nesSize
							+ ", downUrl=" + downUrl);
					SharedPreferencesUtils.savePreferenceString(Constants.IHEALTH_UPDATE_SIZE, "downurl_lenghth",
							nesSize);
					SharedPreferencesUtils.savePreferenceString(Constants.IHEALTH_UPDATE_URL, "downurl", downUrl);
					if (progress == 0) {
						// 没有升级
						if (AppsDeviceParameters.isLog) Log.i("", "<<<OnUpdateFinished00");
					} else if (progress == 1) {
						// 强制升级的口令
						if (AppsDeviceParameters.isLog) Log.i("", "<<<OnUpdateFinished11");
						uiHandler.obtainMessage(204).sendToTarget();
					} else if (progress == -1) {
						// 可选升级的口令
						if (AppsDeviceParameters.isLog) Log.i("", "<<<OnUpdateFinished-1-1");
						uiHandler.obtainMessage(206).sendToTarget();
					}
				}
			};

			update.execute();

		} else {
			UpDateOnGooglePlay ogp = new UpDateOnGooglePlay(this) {

				@Override
				protected void OnUpdateWrong(int progress) {
					if (progress == 0) {
						// 没有升级
					} else if (progress == 1) {
						uiHandler.obtainMessage(203).sendToTarget();
					} else if (progress == -1) {
						uiHandler.obtainMessage(205).sendToTarget();
					}
				}

				@Override
				protected void OnUpdateFinished(int progress, String nesSize, String downUrl) {
					if (AppsDeviceParameters.isLog) Log.i("", "<<<OnUpdateFinished progress=" + progress + ", netSize=" + nesSize
							+ ", downUrl=" + downUrl);
					SharedPreferencesUtils.savePreferenceString(Constants.IHEALTH_UPDATE_SIZE, "downurl_lenghth",
							nesSize);
					SharedPreferencesUtils.savePreferenceString(Constants.IHEALTH_UPDATE_URL, "downurl", downUrl);
					if (progress == 0) {
						// 没有升级
						if (AppsDeviceParameters.isLog) Log.i("", "<<<OnUpdateFinished00");
					} else if (progress == 1) {
						// 强制升级的口令
						if (AppsDeviceParameters.isLog) Log.i("", "<<<OnUpdateFinished11");
						uiHandler.obtainMessage(204).sendToTarget();
					} else if (progress == -1) {
						// 可选升级的口令
						if (AppsDeviceParameters.isLog) Log.i("", "<<<OnUpdateFinished-1-1");
						uiHandler.obtainMessage(206).sendToTarget();
					}
				}
			};
			ogp.execute();
		}
	}
}
