/*
 * Synchronizes the user's device list from the cloud into TB_Device and saves, per device family,
 * the device IDs the user has. user_device_sync must return 100 before anything is written. The
 * loop then walks ccu.userDeviceListReturn rather than the list it passed in. A device row is
 * replaced when the cloud TS is newer than the stored DeviceTs or when no row exists; a
 * replacement keeps the stored DeviceTimes and DeviceConnectState values. IDs of entries whose
 * change type is not 2 are sorted by device type into BP, HS and PO JSON arrays, saved under keys
 * made of those letters and UN.
 */
package com.ellelor.background.timer;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.dao.UserDeviceData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.SharedPreferencesUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class DownLoadDevice {
	private static final String TAG = "DownLoadDevice";
	private DataBaseTools dbT;
	private CommCloudUserV5 ccu;
	private String UN;
	private String Token;
	private Context mContext;

	public DownLoadDevice(CommCloudUserV5 CCU, String un, String token, Context mc, DataBaseTools dbt) {
		ccu = CCU;
		UN = un;
		Token = token;
		mContext = mc;
		dbT = dbt;
	}

	/**
	 * Copies the cloud fields into a TB_Device bean, with times and connect state starting at 0.
	 * When an existing row is replaced, the caller overwrites these two with the stored values.
	 */
	private Data_TB_Device changeObjDB(UserDeviceData udd) {
		Data_TB_Device dd = new Data_TB_Device();
		dd.setChangeType(udd.getChangeType());
		dd.setDeviceName(udd.getDeviceName());
		dd.setDeviceType(udd.getDeviceType());
		dd.setFwVer(udd.getFwVer());
		dd.setHwVer(udd.getHwVer());
		dd.setManufacture(udd.getManufacture());
		dd.setmDeviceId(udd.getmDeviceId());
		dd.setModeNumber(udd.getModeNumber());
		dd.setProtocolString(udd.getProtocolString());
		dd.setTs(udd.getTS());
		dd.setTimes(0);
		dd.setConnectState(0);
		dd.setiHealthCloud(udd.getiHealthCloud());
		return dd;
	}

	public boolean downLoadDevice() {
		boolean isResult = false;
		try {
			ArrayList<UserDeviceData> allUserDevice = new ArrayList<UserDeviceData>();
			int syncResult = ccu.user_device_sync(UN, Token, allUserDevice);
			Log.e(TAG, "同步用户设备是否成功 isResult ＝ " + syncResult);
			if (syncResult != 100) {
				return false;
			}

			String strBP = "";
			JSONArray jarrayBP = new JSONArray();
			String strHS = "";
			JSONArray jarrayHS = new JSONArray();
			String strPO = "";
			JSONArray jarrayPO = new JSONArray();

			// The userDeviceListReturn field is iterated, not allUserDevice, so the devices
			// handled are whatever user_device_sync leaves on ccu.
			for (UserDeviceData udd : ccu.userDeviceListReturn) {
				String where;
				if (AppsDeviceParameters.isLog) {
					Log.e(TAG, "device_change_type " + udd.getChangeType());
				}
				// The checks run in order: a type containing "HS4S" already matches "HS4". A type
				// matching none of the names is still written to TB_Device but joins no array, and
				// entries with change type 2 are also written.
				if (udd.getChangeType() != 2) {
					if (udd.getDeviceType().contains("BP5") || udd.getDeviceType().contains("BP7")
							|| udd.getDeviceType().toLowerCase().contains("550bt")) {
						strBP = udd.getmDeviceId();
						jarrayBP.put(strBP);
					} else if (udd.getDeviceType().contains("HS3") || udd.getDeviceType().contains("HS4")
							|| udd.getDeviceType().contains("HS4S")) {
						strHS = udd.getmDeviceId();
						jarrayHS.put(strHS);
					} else if (udd.getDeviceType().contains("PO3")) {
						strPO = udd.getmDeviceId();
						jarrayPO.put(strPO);
					}
				}

				where = "Device_iHealthCloud" + " = " + "'"
						+ udd.getiHealthCloud().replace("'", "''") + "'" + " and "
						+ "DeviceId" + " = " + "'" + udd.getmDeviceId().replace("'", "''") + "'";
				Cursor c = null;

				// Rows are keyed by cloud account and device ID, so the same device under two
				// accounts keeps two rows.
				c = dbT.selectData("TB_Device", null, where);

				if (c != null) {
					if (c.getCount() > 0) {
						if (AppsDeviceParameters.isLog) {
							Log.e(TAG, "this device already exists");
						}
						c.moveToFirst();
						long dbLTS = c.getLong(c.getColumnIndex("DeviceTs"));
						long cloudLTS = udd.getTS();
						if (AppsDeviceParameters.isLog) {
							Log.e(TAG, "dbLTS = " + dbLTS + " " + "cloudLTS = " + cloudLTS);
						}
						// Example: a stored DeviceTs of 1000 and a cloud TS of 1200 replace the
						// row; an equal or older cloud TS leaves both the row and isResult
						// unchanged.
						if (cloudLTS > dbLTS) {
							dbT.deleteData("TB_Device", where);
							int times = c.getInt(c.getColumnIndex("DeviceTimes"));
							int state = c
									.getInt(c.getColumnIndex("DeviceConnectState"));
							if (AppsDeviceParameters.isLog) {
								Log.e(TAG, "times = " + times + " " + "state = " + state);
							}
							Data_TB_Device ddTem = changeObjDB(udd);
							ddTem.setTimes(times);
							ddTem.setConnectState(state);
							isResult = dbT.addData("TB_Device", ddTem);
						}
					} else {
						// With no matching row, the device is added with times and connect state
						// 0.
						dbT.deleteData("TB_Device", where);
						isResult = dbT.addData("TB_Device", changeObjDB(udd));
					}
					c.close();
				} else {
					// query failed, store the device anyway
					Log.e(TAG, "查询异常，继续存-Device---------------");
					dbT.deleteData("TB_Device", where);
					isResult = dbT.addData("TB_Device", changeObjDB(udd));
					Log.e(TAG, "查询异常，继续存-Device--结果--------- = " + isResult);
				}
			}

			// The arrays are saved even when empty and overwrite earlier lists; for example, a
			// user whose only active device is a PO3 gets [] under the BP and HS keys.
			SharedPreferencesUtils.savePreferenceString("saveDeviceId", "BP" + UN, jarrayBP.toString());
			SharedPreferencesUtils.savePreferenceString("saveDeviceId", "HS" + UN, jarrayHS.toString());
			SharedPreferencesUtils.savePreferenceString("saveDeviceId", "PO" + UN, jarrayPO.toString());
			if (AppsDeviceParameters.isLog) {

				Log.e(TAG, "add database result = " + isResult);
				Log.e(TAG, "BP个数 ＝ " + jarrayBP.length());
				Log.e(TAG, "HS个数 ＝ " + jarrayHS.length());
				Log.e(TAG, "PO个数 ＝ " + jarrayPO.length());
			}
			// Success here depends only on the sync call and on reaching this point; isResult,
			// which holds only the last add result, is just logged.
			return true;
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Reached only after an exception. It returns the last add result up to that point, which
		// may be true.
		return isResult;
	}

}
