/*
 * Shows the details of one HS5 scale and lets the user forget the device or remove a user stored
 * on the scale. onCreate reads the device extras, registers a broadcast receiver, and sets up the
 * views according to whether the device is connected. Tapping delete-user restarts the scale link.
 * The receiver then turns the scale's management reply into a per-slot state array and shows a
 * user list; picking a row confirms and asks the scale to delete that slot. The static
 * MainActivity.flagTest gates the management and delete-result broadcasts: it is false only
 * between a delete-user tap and the delete result, disconnect or onDestroy.
 */
package com.ellelor.mydevice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.communication.control.Hs5Control;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.communication.manager.iHealthWifiDeviceManager;
import com.ellelor.communication.tools.ByteBufferUtil;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.AdaptationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的设备的详情页面
 */
public class SettingMyDeviceDetailsHS5 extends Activity implements
		View.OnClickListener {

	String TAG = "SettingMyDeviceDetailsHS5";
	// 标题
	private TextView tvTitle;
	// 取消
	private TextView txtCancel;
	// 返回
	private ImageView iv_back;
	// 产品名
	private TextView tvProductTxt;
	// 产品ID
	private TextView tv_productId;
	// 硬件版本
	private TextView tv_hardVersion;
	// 固件版本
	private TextView tv_firmVersion;
	// 用户数
	TextView tvUserNo;
	// 删除
	TextView tv_delete, tv_deleteUser;
	// 当前设备的标识
	private String type = "";
	/**
	 * Paired with mac_real for UserDeviceDBTools.forgetDevice, while type is what the title and
	 * product id show.
	 */
	private String type_real = "";// 保存的设备标识用于删除
	String mac = "";
	/**
	 * Used for forgetDevice, for the control lookup in initViews and for the delete-user and
	 * confirm actions; the management broadcast and onDestroy look the control up by mac instead.
	 */
	String mac_real = "";// 保存的MAC标识用于删除
	private String hversion = "";
	private String fversion = "";
	/**
	 * Taken from the isConnect extra; initViews treats 1 as connected and any other value as
	 * disconnected.
	 */
	private int connect;

	Hs5Control hs5Control = null;

	private UserDeviceDBTools userDevice = null;
	ProgressDialog progressDialog;

	// 对话框
	Dialog builder = null;
	// 用户列表
	private ListView lv = null;
	private SimpleAdapter adapter = null;
	private List<HashMap<String, Object>> mapLists = null;

	/**
	 * Per-slot states returned by getStates after the management reply; slots equal to 1 or 2
	 * become list rows, and 2 is the slot shown with the user_me suffix.
	 */
	int[] deleteUser;
	/**
	 * Compacted rows built by removeZeroFromArray; row position maps to a one-entry map of state
	 * to scale slot index.
	 */
	HashMap<Integer, HashMap<Integer, Integer>> newMap;
	// 是否删除自己
	boolean deleteSelf = false;

	/**
	 * Returns the index of the last slot whose state is 2, or 0 if none is; e.g. states [1,0,2,1]
	 * give 2.
	 */
	final int DeleteMySelf(int[] deleteUser) {
		int i = 0;
		for (int j = 0; j < deleteUser.length; j++) {
			if (deleteUser[j] == 2) {
				i = j;
			}
		}
		return i;
	}

	/**
	 * The position passed here is a scale slot index, not a list row, and it is also used to pick
	 * the user id from the scale's id array.
	 */
	final void deleteUserDialog(final String title, final int position) {
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.main_dialog_title))
				.setMessage(
						String.format(getResources().getString(
								R.string.weight_is_delete), title))
				.setCancelable(false)
				.setPositiveButton(R.string.main_dialog_ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The control is fetched again at confirm time, so a device
								// dropped in the meantime just skips the delete call.
								hs5Control = iHealthWifiDeviceManager
										.getInstance()
										.getHs5Control(mac_real);
								if (hs5Control != null) {
									// The outcome arrives later through the
									// com.msg.hs5.managent.delete.user broadcast handled by
									// mReceiver.
									hs5Control.DeleteUserInScale(position,
											hs5Control.getUserListInHs5().getUserIds()[position]);
								}

								dialog.dismiss();
								// Also closes the user-list dialog from showDialog, so a new
								// delete needs a fresh management reply.
								builder.dismiss();
							}
						})
				.setNegativeButton(R.string.main_dialog_cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create();
		dialog.show();
	}

	/**
	 * Registered in onCreate and unregistered in onDestroy, so every action below is only handled
	 * while this page exists.
	 */
	private void initReceiver() {

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ellelor.msg.devicemanager.connected");// 上报连接成功
		filter.addAction("com.ellelor.msg.devicemanager.disconnect");// 上报设备断开
		filter.addAction("com.msg.hs5.managent");
		filter.addAction("com.msg.hs5.managent.delete.user");
		filter.addAction("com.ellelor.msg.a9insset.wifi.identify");
		registerReceiver(mReceiver, filter);

	}
	
	/**
	 * Depends on onCreate having already filled type, mac, mac_real, the versions and connect from
	 * the intent extras.
	 */
	private void initViews() {

		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvProductTxt = (TextView) findViewById(R.id.tv_product_txt);
		int count = getResources().getString(R.string.detail_product_name)
				.length();
		// A product-name label of 16 or more characters is shrunk to text size 10.
		if (count >= 16) {
			tvProductTxt.setTextSize(10);
		}
		tv_productId = (TextView) findViewById(R.id.tv_product_id);
		tv_hardVersion = (TextView) findViewById(R.id.tv_hard_version);
		tv_firmVersion = (TextView) findViewById(R.id.tv_firm_version);
		tvUserNo = (TextView) findViewById(R.id.tv_user_no_real);
		// 删除
		tv_delete = (TextView) findViewById(R.id.rlt_delete);
		
		tv_deleteUser = (TextView) findViewById(R.id.tv_delete_user);
		tv_deleteUser.setOnClickListener(this);

		// When connected, forget-device is greyed out and the user count is read from the scale;
		// otherwise delete-user is greyed out and forget-device gets the click listener.
		if (connect == 1) {
			tv_delete.setClickable(false);
			tv_delete.setTextColor(Color.rgb(153, 153, 153));
			hs5Control = iHealthWifiDeviceManager.getInstance()
					.getHs5Control(mac_real);
			if (hs5Control != null) {
				tvUserNo.setText(hs5Control.getUserListInHs5().getUserInList() + "");

			}
		} else {
			tv_delete.setClickable(true);
			tv_delete.setOnClickListener(this);
			tv_deleteUser.setClickable(false);
			tv_deleteUser.setTextColor(Color.rgb(153, 153, 153));
		}

		// Portuguese, Spanish and Greek put the device type after the heading, Dutch joins it in
		// front with a hyphen, and other languages put it in front with a space.
		if (AdaptationUtils.equal2L(Constants.LANGUAGE_PORTUGUESE)
				|| AdaptationUtils.equal2L(Constants.LANGUAGE_SPANISH)
				|| AdaptationUtils.equal2L(Constants.LANGUAGE_GREEK)) {
			tvTitle.setText(getResources().getString(R.string.product_details) + " " + type);
		}else if(AdaptationUtils.equal2L("nl")){
			tvTitle.setText(type + "-" + getResources().getString(R.string.product_details) );
		}else {
			tvTitle.setText(type + " " +getResources().getString(R.string.product_details) );
		}
		tv_productId.setText(type+" "+mac);

		// Versions are only written for type HS5 and only when the extra was non-empty, so the
		// layout text stays otherwise.
		if (type.equals("HS5")) {

			if (hversion != null && !hversion.equals("")) {
				tv_hardVersion.setText(hversion);
			}
			if (fversion != null && !fversion.equals("")) {
				tv_firmVersion.setText(fversion);
			}

		}
		// Shared DB helper used by the forget-device click.
		userDevice = UserDeviceDBTools.getInstance();
		userDevice.init(this);

	}

	/**
	 * Handles connection changes, the management reply that fills the user list, the delete
	 * result, and Wi-Fi identification that starts management on the found device.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if ("com.ellelor.msg.devicemanager.disconnect".equals(action)) {
				String mac = intent
						.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent
						.getStringExtra("com.ellelor.msg.devicemanager.type");

				// On HS5 disconnect the buttons swap back: delete-user is greyed out, the count
				// shows "--", and forget-device becomes clickable again.
				if (type.equals("HS5")) {
					Log.e(TAG, "收到hs5设备断开广播！");
					tv_deleteUser.setClickable(false);
					tv_deleteUser.setTextColor(Color.rgb(153, 153, 153));
					tvUserNo.setText("--");
					tv_delete.setTextColor(Color.parseColor("#48a0dc"));
					tv_delete.setClickable(true);
					// Closes the delete flow so later management or delete-result broadcasts are
					// ignored until delete-user is tapped again.
					MainActivity.flagTest=true ;
				}
				return;
			} else if ("com.ellelor.msg.devicemanager.connected".equals(action)) {

				String mac = intent
						.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent
						.getStringExtra("com.ellelor.msg.devicemanager.type");

				// The lookup uses the MAC in the broadcast, and the buttons switch only if a
				// control exists for it.
				hs5Control = iHealthWifiDeviceManager.getInstance()
						.getHs5Control(mac);
				if (hs5Control != null) {
					tvUserNo.setText(hs5Control.getUserListInHs5().getUserInList() + "");
					tv_delete.setClickable(false);
					tv_delete.setTextColor(Color.rgb(153, 153, 153));
					tv_deleteUser.setClickable(true);
					tv_deleteUser.setTextColor(Color.parseColor("#ff0000"));

				}

			} else if ("com.msg.hs5.managent".equals(action)
					&& (MainActivity.flagTest == false)) {
				// Only runs while flagTest is false, i.e. after a delete-user tap, and not after
				// choosing to delete oneself.
				Log.e(TAG, "接收到MSG_HS5_MANAGEMENT广播");
				byte[] content = intent
						.getByteArrayExtra("com.msg.hs5.managent.extra");
				hs5Control = iHealthWifiDeviceManager.getInstance()
						.getHs5Control(mac);
				if (hs5Control != null&&content!=null&&deleteSelf!=true) {
					int userId = AppsDeviceParameters.CurrentUser_UserID;
					Log.e(TAG, "收到 --- MSG_HS5_MANAGEMENT"+"--userId："+userId);
					// The reply bytes go through ByteBufferUtil.Bytes2HexString with length 80,
					// and the current app user id is checked against the scale's list.
					hs5Control.getUserListInHs5().checkUserInHs5(
							userId,
							ByteBufferUtil.Bytes2HexString(
									content, 80));
					
					// The states read here are what showDialog and DeleteMySelf read later.
					deleteUser=hs5Control.getUserListInHs5().getStates();
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					// Builds a new user-list dialog on every accepted management reply.
					showDialog();
				}
				
			}else if("com.msg.hs5.managent.delete.user".equals(action)){
				// A successful self-delete also stops the UDP search and disconnects the scale;
				// success and failure each show a toast, then flagTest ends the flow.
				if (!MainActivity.flagTest) {
					if (intent.getBooleanExtra(
							"com.msg.hs5.managent.delete.user.resualt", false)) {
						//deleteSelf为自己时关闭连接
						if (deleteSelf) {
							//停止扫描
							iHealthWifiDeviceManager.getInstance().stopUdpSearchTimer();
							// 断开连接
							hs5Control.disconnect();
							Log.e(TAG, "删除自己成功！");
							Toast.makeText(
									SettingMyDeviceDetailsHS5.this,
									getResources().getString(R.string.delete_succ),
									Toast.LENGTH_SHORT).show();
						}else {
							Log.e(TAG, "删除用户成功！");
							Toast.makeText(
									SettingMyDeviceDetailsHS5.this,
									getResources().getString(R.string.delete_succ),
									Toast.LENGTH_SHORT).show();
							
						}
					} else {
						Log.e(TAG, "删除失败！");
						Toast.makeText(
								SettingMyDeviceDetailsHS5.this,
								getResources().getString(R.string.delete_err),
								Toast.LENGTH_SHORT).show();
					}
					// Set after any result so a repeated delete-result broadcast shows no second
					// toast.
					MainActivity.flagTest = true;
				}
			}
			//每次设置Wi-Fi找到设备，就发送广播，然后在这里调用创建管理
			else if("com.ellelor.msg.a9insset.wifi.identify".equals(action)&&(MainActivity.flagTest == false)){
				// Management is created only for a device whose control exists, and only while a
				// delete flow is open.
				String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
				hs5Control = iHealthWifiDeviceManager.getInstance().getHs5Control(mac);

				if(hs5Control!=null){

					hs5Control.creatManagement();
				}
			}
		}
	};

	private void unReceiver() {

		unregisterReceiver(mReceiver);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_back:
			finish();

			break;
		case R.id.tv_delete_user:

			// Opens the delete flow so mReceiver accepts the management reply and the delete
			// result.
			MainActivity.flagTest=false ;

			progressDialog = new ProgressDialog(this);
			progressDialog.setTitle(getResources().getString(
					R.string.detail_get_user_ing));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setIndeterminate(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
			hs5Control = iHealthWifiDeviceManager.getInstance()
					.getHs5Control(mac_real);
			if (hs5Control != null) {
				// The link is stopped, the UI thread waits 500 ms, then init restarts it, which
				// should trigger a fresh management broadcast.
				hs5Control.stopLink();

				SystemClock.sleep(500);
				hs5Control.init();

			}

			// Hides the spinner after 10 seconds if no management reply has dismissed it already;
			// the timer cancels itself after one run.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					timer.cancel();
				}
			}, 10 * 1000);

			break;

		case R.id.rlt_delete:

			Log.i(TAG, "mac_real = " + mac_real);
			Log.i(TAG, "type = " + type);
			// 如果名字里有'(中文的，英文的没测试用例)做个替换 否则会删除失败
			String name1 = AppsDeviceParameters.CurrentUser_Name;
			// Single quotes in the user name are doubled, as in an SQL string literal, so names
			// containing ' can still be forgotten.
			name1 = name1.replace("'", "''");
			// Uses the _real MAC and type; on success the page closes, on failure it stays and
			// only logs.
			if (userDevice.forgetDevice(name1, mac_real, type_real)) {
				// 删除成功，关闭此页面，刷新设备列表

				finish();
			} else {
				// 删除失败
				Log.e(TAG, "删除失败");
			}

			break;
		case R.id.txtCancel:
			// Cancel in the user-list dialog, whose text view gets this activity as listener in
			// showDialog.
			builder.dismiss();
			
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting_my_devices_details_hs5);

		initReceiver();

		// getExtras is used without a null check, so the starting intent must carry these extras.
		type = getIntent().getExtras().getString("type");
		type_real = getIntent().getExtras().getString("type_real");
		mac = getIntent().getExtras().getString("mac");
		mac_real = getIntent().getExtras().getString("mac_real");

		hversion = getIntent().getExtras().getString("hversion");
		fversion = getIntent().getExtras().getString("fversion");
		connect = getIntent().getExtras().getInt("isConnect");
		
		Log.i(TAG, "type:" + type);
		Log.i(TAG, "type_real:" + type_real);
		Log.i(TAG, "mac:" + mac);
		Log.i(TAG, "mac_real:" + mac_real);

		// 初始化的页面
		initViews();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "onDestroy");
		// The receiver is removed first and flagTest reset, so no delete-flow broadcast reaches
		// this finished page.
		unReceiver();
		MainActivity.flagTest = true;

		// On leaving, the scale is either disconnected or put back into measuring.
		hs5Control = iHealthWifiDeviceManager.getInstance().getHs5Control(
				mac);
		if (hs5Control != null) {

			// A self-delete or an empty user list stops the UDP search and disconnects; otherwise
			// measuring starts with user count minus one and the current user id.
			if (deleteSelf||hs5Control.getUserListInHs5().getUserInList()==0) {
				Log.e(TAG, "删除的是自己断开连接且停止扫描");
				//停止扫描
				iHealthWifiDeviceManager.getInstance().stopUdpSearchTimer();
				// 断开连接
				hs5Control.disconnect();
			}else {
				Log.e(TAG, "删除的不是自己 开始测量");
				//启动waitmeasuring
				hs5Control.startMeasure(hs5Control.getUserListInHs5().getUserInList() - 1, hs5Control.getUserListInHs5().getUserId());
			}
			
		}
		
	}

	/**
	 * The dialog is shown before its content is set; rows come from deleteUser, so the management
	 * reply must have filled it first.
	 */
	public void showDialog() {

		builder = new Dialog(this);
		builder.setCancelable(true);
		builder.setTitle(getResources().getString(R.string.is_delete_user_def));
		builder.show();

		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.dialog_user_list, null);

		// 获得屏幕的宽度
		getWindowManager().getDefaultDisplay().getWidth();
		// 对话框布局的宽高
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		builder.setContentView(dialogView, params);

		lv = (ListView) dialogView.findViewById(R.id.lv_bp);

		txtCancel = (TextView) dialogView.findViewById(R.id.txtCancel);
		txtCancel.setOnClickListener(this);

		mapLists = new ArrayList<HashMap<String, Object>>();

		// Each newMap entry holds exactly one key, so each row adds exactly one list item and list
		// positions match newMap keys.
		newMap = removeZeroFromArray(deleteUser);
		HashMap<String, Object> map;
		for (int i = 0; i < newMap.size(); i++) {
			map = new HashMap<String, Object>();
			// Labels number slots from 1: a state-1 slot at index 0 reads as user 1, a state-2
			// slot at index 3 as user 4 plus the user_me text.
			if (newMap.get(i).containsKey(1)) {
				map.put("name", getResources().getString(R.string.user)
						+ (newMap.get(i).get(1) + 1));
				mapLists.add(map);
			}
			if (newMap.get(i).containsKey(2)) {

				map.put("name",
						getResources().getString(R.string.user)
								+ ((newMap.get(i).get(2) + 1))
								+ getResources().getString(R.string.user_me));
				mapLists.add(map);
			}

		}
		Log.i(TAG, "mapLists.size()==" + mapLists.size());

		// Only the name key is put into the rows.
		adapter = new SimpleAdapter(this, mapLists, R.layout.item_dialog_list,
				new String[] { "name", "checked" }, new int[] {
						R.id.Text_Select_name, R.id.isChecked });

		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new Listener());

	}

	/**
	 * Converts the tapped row back to a scale slot index through newMap before asking for
	 * confirmation.
	 */
	private class Listener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			final TextView textView = (TextView) view
					.findViewById(R.id.Text_Select_name);
			// A state-1 row deletes its own slot with deleteSelf false; otherwise deleteSelf is
			// set and the slot comes from DeleteMySelf, which matches the row when only one slot
			// is 2.
			if (newMap.get(position).containsKey(1)) {
				deleteSelf = false;
				deleteUserDialog(textView.getText().toString(), newMap.get(position).get(1));
				Log.i(TAG, "删除的是:" + newMap.get(position).get(1));	

			}else {
				deleteSelf = true;
				deleteUserDialog(textView.getText().toString(), DeleteMySelf(deleteUser));
				Log.i(TAG, "删除的是自己");	
			}
			
		}
	}

	/**
	 * Packs slots with state 1 or 2 into consecutive keys; e.g. [0,1,0,2] becomes {0:{1:1},
	 * 1:{2:3}} and an empty or all-zero array gives an empty map.
	 */
	private HashMap<Integer, HashMap<Integer, Integer>> removeZeroFromArray(
			int[] deleteUser) {

		HashMap<Integer, HashMap<Integer, Integer>> oldMap = new HashMap<Integer, HashMap<Integer, Integer>>();
		int j = 0;
		for (int i = 0; i < deleteUser.length; i++) {

			if (deleteUser[i] == 1 || deleteUser[i] == 2) {
				HashMap<Integer, Integer> subMap_i = new HashMap<Integer, Integer>();
				subMap_i.put(deleteUser[i], i);
				oldMap.put(j, subMap_i);
				j++;
			}
		}
		return oldMap;
	}
}
