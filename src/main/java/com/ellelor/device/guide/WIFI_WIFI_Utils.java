/*
 * Binds a Wi-Fi scale to the current cloud user from a scanned text of space-separated key:value
 * tokens, then records it in two local tables. The outer class wraps one Hs6BindTask around that
 * text, and the caller fetches it with getHs6BindTask and executes it. onPreExecute shows a
 * spinner, doInBackground parses model, MAC and firmware version and calls the cloud bind, and
 * onPostExecute dismisses the spinner and reacts to the returned position. On a normal position it
 * calls saveAndUpdateHs6ToDB, then shows a success dialog whose OK button broadcasts
 * CAPTURE_TO_BACK. bindMac is the shared state: it is written in the background step and read
 * after it.
 */
package com.ellelor.device.guide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager.LayoutParams;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.cloud.tools.CommCloudHS6;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.db.bean.Data_TB_HS6UserBindInfo;
import com.ellelor.db.bean.Date_TB_HS6MeasureResult;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;

public class WIFI_WIFI_Utils {

	String TAG = "WIFI_WIFI_Utils";

	/**
	 * Action of the broadcast sent when the user confirms the bind-success dialog.
	 */
	static final public String CAPTURE_TO_BACK = "com.ellelor.hs6orhs5s.back";
	static final public String CAPTURE_TO_TARGETWEIGHT = "com.ellelor.hs6orhs5s.scan";

	/**
	 * Created once in the constructor; an AsyncTask can be executed only once, so a second bind
	 * needs a new WIFI_WIFI_Utils.
	 */
	private Hs6BindTask hs6BindTask = null;
	/**
	 * Set from the parsed MAC in doInBackground and used in onPostExecute to find the matching
	 * result entry; AsyncTask orders the two steps.
	 */
	public String bindMac;

	private Context mContext;

	/**
	 * The task is built here but not started; decode is the raw scanned text it will parse.
	 */
	public WIFI_WIFI_Utils(Context context, String decode) {

		mContext = context;

		hs6BindTask = new Hs6BindTask(mContext, decode);
	}

	public Hs6BindTask getHs6BindTask() {
		return hs6BindTask;
	}

	/**
	 * ***************** 绑定联网通用设备接口 *******************
	 */
	public class Hs6BindTask extends AsyncTask<Void, Integer, ArrayList<Data_TB_HS6UserBindInfo>> {
		private Context mContext;
		private String decode;
		/**
		 * Created in onPreExecute and cleared in onPostExecute, so each run shows and removes its
		 * own spinner.
		 */
		public AlertDialog progress = null;

		Hs6BindTask(Context context, String decodeString) {
			mContext = context;
			decode = decodeString;
		}

		@Override
		protected ArrayList<Data_TB_HS6UserBindInfo> doInBackground(Void... params) {

			String model_Str = "";
			String mac_Str = "";
			String LogicVer_Str = "";

			// For example, "model:A mac:B logicver:C" gives three tokens that the loop below maps
			// to the three fields.
			String[] split = decode.split(" ");

			Log.i(TAG, "拆分后 split.lenth = " + split.length);

			// Keys match case-insensitively by substring and are checked in order, so a token
			// containing both "model" and "mac" fills only the model. Only the text between the
			// first and second colon is kept: "mac:AA:BB" yields "AA". A key that never appears
			// leaves its field empty.
			for (String str : split) {
				if (str.toLowerCase().contains("model")) {
					model_Str = str.split(":")[1];
				} else if (str.toLowerCase().contains("mac")) {
					mac_Str = str.split(":")[1];
				} else if (str.toLowerCase().contains("logicver")) {
					LogicVer_Str = str.split(":")[1];
				}
			}

			Log.i(TAG, "拆分后 model_Str = " + model_Str);
			Log.i(TAG, "拆分后 mac_Str = " + mac_Str);
			Log.i(TAG, "拆分后 固件版本 LogicVer_Str = " + LogicVer_Str);

			Date_TB_HS6MeasureResult hs6 = new Date_TB_HS6MeasureResult();
			hs6.setModel(model_Str);
			bindMac = mac_Str;
			hs6.setMAC(mac_Str);
			// Seconds since the epoch; the same value stamps the request and every returned
			// record.
			long ts = System.currentTimeMillis() / 1000;
			hs6.setTS(ts);
			hs6.setLatestVersion(LogicVer_Str);

			Log.i(TAG, "调用接口绑定时的固件版本号 = " + LogicVer_Str);

			ArrayList<Date_TB_HS6MeasureResult> hs6List = new ArrayList<Date_TB_HS6MeasureResult>();
			hs6List.add(hs6);

			CommCloudHS6 cloud = new CommCloudHS6(mContext);
			boolean user_netdevice_Bind = false;
			try {
				// Only a return code of 100 counts as a bound device; any other code goes to the
				// failure branch and returns null.
				user_netdevice_Bind = (cloud.User_netdevice_Bind(AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.AccessToken, hs6List)) == 100 ? true
						: false;
				Log.i(TAG, "user_netdevice_Bind=" + user_netdevice_Bind);
				if (user_netdevice_Bind) {

					Log.i(TAG, "调用联网绑定HS6设备接口 -- 绑定成功!");
					// Reads the array the cloud object filled during the bind call. Position,
					// action, status and Wi-Fi state come from the server, while MAC, model and
					// version are the parsed values.
					ArrayList<Date_TB_HS6MeasureResult> bindHS6 = cloud.Bind_HS6ReturnArr;
					ArrayList<Data_TB_HS6UserBindInfo> bindHS6List = new ArrayList<Data_TB_HS6UserBindInfo>();
					if (bindHS6 != null && bindHS6.size() > 0) {
						for (int i = 0; i < bindHS6.size(); i++) {
							Data_TB_HS6UserBindInfo info = new Data_TB_HS6UserBindInfo();
							info.setMAC(mac_Str);
							info.setModel(model_Str);
							info.setPosition(bindHS6.get(i).getPosition());
							info.setAction(bindHS6.get(i).getAction());
							info.setStatus(bindHS6.get(i).getStatus());
							info.setTS(ts);
							info.setChangeType(1);
							info.setSetWifi(bindHS6.get(i).getSetWifi());
							info.setLatestVersion(LogicVer_Str);
							info.setiHealthCloud(AppsDeviceParameters.CurrentUser_Name);
							bindHS6List.add(info);
						}
					}
					// Returns an empty list when the server array is null or empty; onPostExecute
					// then finds no match, keeps position 0, and shows nothing.
					return bindHS6List;
				} else {
					Log.e(TAG, "调用联网绑定HS6设备接口 -- 绑定失败");
					return null;
				}
			} catch (Exception e) {
				// An exception falls through to the final null, so the user sees the same failure
				// toast as for a refused bind.
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<Data_TB_HS6UserBindInfo> result) {

			// Dismissed before any branch, so the spinner goes away on every outcome.
			if (progress != null) {
				progress.dismiss();
				progress = null;
			}

			if (result != null) {
				int position = 0;
				int action = 0;

				// The first entry whose MAC equals bindMac wins; with no match both values stay 0.
				for (int i = 0; i < result.size(); i++) {
					if (bindMac.equals(result.get(i).getMAC())) {
						position = result.get(i).getPosition();
						action = result.get(i).getAction();
						break;
					}
				}

				Log.i(TAG, "调用联网绑定HS6返回后,记录Position = " + position);
				Log.i(TAG, "调用联网绑定HS6返回后,记录mAction = " + action);

				// Position -1 with action 2 shows the limit message; -1 with any other action
				// shows nothing. Position 0 neither saves nor shows anything. Any other value
				// saves and shows the success text with the position appended, e.g. "… : 3".
				if (position == -1) {
					if (action == 2) {
						String mWeightMessage = mContext.getResources().getString(R.string.UA651_BindMaxmessage);
						AlertDialog alertdialog = new AlertDialog.Builder(mContext).setMessage(mWeightMessage)
								.setPositiveButton(mContext.getString(R.string.device_ok), new OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {

									}
								}).create();
						alertdialog.setCanceledOnTouchOutside(false);
						alertdialog.setCancelable(false);
						alertdialog.show();
					}
				} else if (position != 0) {

					// Saved before the dialog appears, so the rows exist whether or not the OK
					// button is pressed.
					saveAndUpdateHs6ToDB(result);

					String bindSuccessStr = mContext.getResources().getString(R.string.UA651_BindSuccessmessage);
					AlertDialog alertdialog = new AlertDialog.Builder(mContext)
							.setMessage(bindSuccessStr + " : " + position)
							.setPositiveButton(mContext.getString(R.string.device_ok), new OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The broadcast goes out only from the OK button; receivers of
									// CAPTURE_TO_BACK get the deviseModel extra.
									Intent intent = new Intent(CAPTURE_TO_BACK);
									intent.putExtra("deviseModel", 67); // 硬件型号
									mContext.sendBroadcast(intent);
								}
							}).create();

					alertdialog.setCanceledOnTouchOutside(false);
					alertdialog.setCancelable(false);
					alertdialog.show();
				}
			} else {
				// A null result covers both a non-100 return code and an exception in the
				// background step.
				String bindFailedStr = mContext.getResources().getString(R.string.uploadDatasFailedMessage);
				Toast.makeText(mContext, bindFailedStr, Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {

			// The guard keeps a second call from stacking another spinner.
			if (progress == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setView(new ProgressBar(mContext));
				progress = builder.create();
				progress.setCancelable(false);
				progress.show();

				// The width is changed after show() and written back to the window, fixing it at
				// 300 pixels.
				LayoutParams p = progress.getWindow().getAttributes();
				p.width = 300;
				progress.getWindow().setAttributes(p);

				Log.i(TAG, "绑定HS6转框-开始");
			}
		}
	}

	/**
	 * ************************进行HS6设备id添加或者更新数据库****************************
	 */
	final void saveAndUpdateHs6ToDB(ArrayList<Data_TB_HS6UserBindInfo> hs6SaveDataBase) {

		// Only the first list element is written. The bind-info table is keyed by user and MAC,
		// and the device table by DeviceId and user; each is updated or inserted on its own.
		Cursor isExist = null;
		DataBaseTools dbTools = new DataBaseTools(mContext);
		long ts = System.currentTimeMillis() / 1000;

		// 按照mac检索数据库中是否存在此id
		String whereClauseStr = "HS6_iHealthCloud = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"
				+ " and " + "HS6_Mac" + " = '"
				+ hs6SaveDataBase.get(0).getMAC().replace("'", "''") + "'";
		// The where clause is built by concatenation, so single quotes in the user name and MAC
		// were doubled above to keep them inside the SQL string literal.
		isExist = dbTools.selectData("TB_HS6UserBindInfo", null, whereClauseStr);
		Log.i(TAG, "isExist=" + isExist);

		// An existing row is updated; a null cursor or zero rows leads to inserting the whole
		// record.
		if ((isExist != null) && (isExist.getCount() > 0)) {
			Log.i(TAG, "MAC在本地数据存在,执行更新程序");
			// 执行更新程序
			String valueStr = "HS6_ChangeType" + "=1 , "
					+ "HS6_TS" + "=" + ts + " , "
					+ "HS6_Status" + "=1 , "
					+ "HS6_LatestVersion" + "='"
					+ hs6SaveDataBase.get(0).getLatestVersion().replace("'", "''") + "'";

			// The update rewrites only change type, timestamp, status and firmware version, and
			// leaves the other columns as they were.
			Log.i(TAG, "HS6更新条件 = " + whereClauseStr);
			Log.i(TAG, "HS6更新内容 = " + valueStr);

			boolean updateHS6Result = dbTools.updateData("TB_HS6UserBindInfo", whereClauseStr, valueStr);
			if (updateHS6Result) {
				Log.i(TAG, "HS6已绑定过的设备更新到数据库成功");
			} else {
				Log.e(TAG, "HS6已绑定过的设备更新到数据库失败");
			}

		} else {
			Log.e(TAG, "MAC在本地数据不存在,执行插入数据");

			boolean insertHS6Result = dbTools.addData("TB_HS6UserBindInfo", hs6SaveDataBase.get(0));
			if (insertHS6Result) {
				Log.i(TAG, "HS6新设备添加到数据库成功");
			} else {
				Log.e(TAG, "HS6新设备添加到数据库失败");
			}
		}

		// Closed after both branches because the cursor was only needed for the existence check.
		if (isExist != null) {
			isExist.close();
		}

		/** 更新HS6 3.0 Device数据库 */
		Log.i(TAG, "hS6SaveDataBase.get(0).getMAC()=" + hs6SaveDataBase.get(0).getMAC());
		Log.i(TAG, "hS6SaveDataBase.get(0).getModel()=" + hs6SaveDataBase.get(0).getModel());
		Cursor isExistDevice = null;
		String iHealthCloudVal = AppsDeviceParameters.CurrentUser_Name.replace("'", "''");
		String mDeviceId = "DeviceId" + " = " + "'" + hs6SaveDataBase.get(0).getMAC().replace("'", "''") + "'" + " AND "
				+ "Device_iHealthCloud" + "=" + "'" + iHealthCloudVal + "'";

		isExistDevice = dbTools.selectData("TB_Device", null, mDeviceId);
		Log.i(TAG, "isExistDevice=" + isExistDevice);

		// An existing device row gets the new firmware version and the model as its type;
		// otherwise hs6InfotoDevice builds a new row.
		if ((isExistDevice != null) && (isExistDevice.getCount() > 0)) {
			String valueStr1 = "DeviceChangetype" + "=1 , " + "DeviceTs" + "=" + ts
					+ " , " + "DeviceFwver" + "='" + hs6SaveDataBase.get(0).getLatestVersion().replace("'", "''") + "' , "
					+ "DeviceType" + "='" + String.valueOf(hs6SaveDataBase.get(0).getModel()).replace("'", "''") + "'";
			Log.i(TAG, "valueStr1=" + valueStr1);
			boolean updatHS6Device = dbTools.updateData("TB_Device", mDeviceId, valueStr1);
			if (updatHS6Device) {
				Log.i(TAG, "更新HS6已绑定过的设备3.0 Deivce表成功！");
			} else {
				Log.e(TAG, "更新HS6已绑定过的设备更新3.0 Deivce表失败！");
			}
		} else {
			boolean addHs6Devie = dbTools.addData("TB_Device", hs6InfotoDevice(hs6SaveDataBase));
			if (addHs6Devie) {
				Log.i(TAG, "添加HS6设备信息到3.0 Device数据库成功！");
			} else {
				Log.i(TAG, "添加HS6设备信息到3.0 Device数据库失败！");
			}
		}
		// Closed once the device row has been updated or inserted.
		if (isExistDevice != null) {
			isExistDevice.close();
		}
	}

	/**
	 * 将Hs6信息封装成3.0 Device数据库
	 */
	public Data_TB_Device hs6InfotoDevice(ArrayList<Data_TB_HS6UserBindInfo> hs6) {
		// Builds the row from the first list element only; version strings stay empty on insert,
		// while the update branch writes the firmware version.
		Data_TB_Device hs6Device = new Data_TB_Device();
		hs6Device.setmDeviceId(hs6.get(0).getMAC());
		hs6Device.setDeviceType(hs6.get(0).getModel());
		hs6Device.setFwVer("");
		hs6Device.setHwVer("");
		hs6Device.setManufacture("");
		hs6Device.setModeNumber("");
		hs6Device.setDeviceName(hs6.get(0).getModel());
		hs6Device.setProtocolString("");
		hs6Device.setChangeType(hs6.get(0).getChangeType());
		hs6Device.setTs(hs6.get(0).getTS());
		hs6Device.setTimes(hs6.get(0).getTimeZone());
		hs6Device.setiHealthCloud(AppsDeviceParameters.CurrentUser_Name.replace("'", "''"));
		return hs6Device;
	}
}
