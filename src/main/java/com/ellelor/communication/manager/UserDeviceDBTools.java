/*
 * Stores and reads device rows in the TB_Device table, where each row is keyed by device id plus
 * the Device_iHealthCloud account value, and reports forgotten devices to the cloud helper. A
 * single instance is shared through the holder class. init must run before any other method,
 * because it creates the database helper and the shared list. addDevice acts as an upsert: it
 * probes with selectDevice, then either updates or inserts, while selectDevice() refills listDb
 * with the current user's rows, which destory later walks to mark each one disconnected. String
 * values are embedded in SQL text with single quotes doubled.
 */
package com.ellelor.communication.manager;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserDeviceDBTools {

	private static final String TAG = "UserDeviceDBTools";
	UserDeviceCloudTools mUserDeviceCloudTools;
	private DataBaseTools db;
	/**
	 * Holds the rows loaded by the last selectDevice() call. The same list object is returned to
	 * callers and is cleared and refilled on each call, and destory sets it to null.
	 */
	private List<Data_TB_Device> listDb;

	private static class SingletonHolder {
		static final UserDeviceDBTools INSTANCE = new UserDeviceDBTools();
	}

	public static UserDeviceDBTools getInstance() {
		return SingletonHolder.INSTANCE;
	}

	UserDeviceDBTools() {
		mUserDeviceCloudTools = UserDeviceCloudTools.getInstance();
	}

	/**
	 * Updates the row when one already exists for this id and account, otherwise inserts the
	 * device. The outcome is only logged, and an exception from the insert is caught, so callers
	 * get no result either way.
	 */
	public void addDevice(String iHealthCloud, String mDeviceId, String mDeviceType, Data_TB_Device device) {
		if (selectDevice(iHealthCloud, mDeviceId, mDeviceType) != null) {
			if (updataDevice(iHealthCloud, mDeviceId, mDeviceType, device)) {
				Log.i(TAG, "数据库 --- addDevice 更新设备 --- 成功");
			} else {
				Log.i(TAG, "数据库 --- addDevice 更新设备 --- 失败");
			}
		} else {
			try {
				if (db.addData("TB_Device", device)) {
					Log.i(TAG, "数据库 --- addDevice 添加设备 --- 成功");
				} else {
					Log.e(TAG, "数据库 --- addDevice 添加设备 --- 失败");
				}
			} catch (Exception e) {
				Log.e(TAG, "云上的设备种类太多，无法处理");
				Log.e(TAG, "数据库 --- addDevice 添加设备 --- 失败");
			}
		}
	}

	/**
	 * Marks each device held in listDb as disconnected for the given account, so it only reaches
	 * rows loaded by the last selectDevice() call. Afterwards selectDevice() returns null until
	 * init runs again.
	 */
	public void destory(String iHealthCloud) {
		for (Data_TB_Device device : listDb) {
			disconnectDevice(iHealthCloud, device.getmDeviceId(), device.getDeviceType());
		}
		listDb = null;
	}

	/**
	 * Sets DeviceConnectState to 0 on every row with this device id, across all accounts.
	 */
	public boolean disconnectDevice(String deviceId, String deviceType) {
		String where = "DeviceId='" + quote(deviceId) + "'";
		String content = "DeviceConnectState=0";
		return db.updateData("TB_Device", where, content);
	}

	/**
	 * Works like the two-argument form, but limits the update to the row belonging to the given
	 * account.
	 */
	public boolean disconnectDevice(String iHealthCloud, String deviceId, String deviceType) {
		String where = "DeviceId='" + quote(deviceId) + "'" + " and " + "Device_iHealthCloud" + "='" + quote(iHealthCloud) + "'";
		String content = "DeviceConnectState=0";
		return db.updateData("TB_Device", where, content);
	}

	/**
	 * Marks the stored device as forgotten with a timestamp in seconds, sends it to the cloud and
	 * rewrites the local row. The return value reflects only the local update, and false means no
	 * row matched.
	 */
	public boolean forgetDevice(String iHealthCloud, String deviceId, String deviceType) {

		Data_TB_Device data = selectDevice(iHealthCloud, deviceId, deviceType);

		if (data != null) {

			// change type 2 marks the device as forgotten
			data.setChangeType(2);
			data.setTs(System.currentTimeMillis() / 1000);

			final ArrayList<Data_TB_Device> devices = new ArrayList<Data_TB_Device>();
			devices.add(data);

			// The cloud call runs on its own thread, so this method does not wait for it. The list
			// is final so that the anonymous thread can capture it.
			new Thread() {
				public void run() {
					mUserDeviceCloudTools.updataDeviceListForCloud(devices);
				};
			}.start();

			return updataDevice(iHealthCloud, deviceId, deviceType, data);

		} else {
			return false;
		}

	}

	/**
	 * Must be called before any query or update. It replaces the database helper and starts listDb
	 * as a synchronized empty list.
	 */
	public void init(Context mContext) {

		db = new DataBaseTools(mContext);
		listDb = Collections.synchronizedList(new ArrayList<Data_TB_Device>());
	}

	/**
	 * Returns the first row matching device id and account, copied into a new bean, or null when
	 * the cursor is null or empty.
	 */
	public Data_TB_Device selectDevice(String iHealthCloud, String mDeviceId, String mDeviceType) {
		Data_TB_Device device = null;
		iHealthCloud = iHealthCloud.replace("'", "''");
		String conditionStr = "DeviceId='" + quote(mDeviceId) + "'" + " and " + "Device_iHealthCloud" + "='" + iHealthCloud
				+ "'";
		Log.i(TAG, "conditionStr = " + conditionStr);
		Cursor cur = db.selectData("TB_Device", null, conditionStr);

		if (cur == null) {
			Log.e(TAG, "cur = null");
		}

		// Only the first matching row is read, so a duplicate id for the same account is ignored.
		if (cur != null && cur.getCount() > 0) {
			cur.moveToFirst();

			int TB_Change = cur.getInt(cur.getColumnIndex("DeviceChangetype"));
			device = new Data_TB_Device();
			device.setChangeType(TB_Change);
			device.setDeviceName(cur.getString(cur.getColumnIndex("DeviceName")));
			device.setDeviceType(cur.getString(cur.getColumnIndex("DeviceType")));
			device.setmDeviceId(cur.getString(cur.getColumnIndex("DeviceId")));
			device.setiHealthCloud(cur.getString(cur.getColumnIndex("Device_iHealthCloud")));
			device.setConnectState(cur.getInt(cur.getColumnIndex("DeviceConnectState")));
			device.setFwVer(cur.getString(cur.getColumnIndex("DeviceFwver")));
			device.setHwVer(cur.getString(cur.getColumnIndex("DeviceHwver")));
			device.setManufacture(cur.getString(cur.getColumnIndex("DeviceManufacture")));
			device.setmDeviceId(cur.getString(cur.getColumnIndex("DeviceId")));
			device.setModeNumber(cur.getString(cur.getColumnIndex("DeviceModeNumber")));
			device.setProtocolString(cur.getString(cur.getColumnIndex("DeviceProtocolString")));
			device.setTs(cur.getLong(cur.getColumnIndex("DeviceTs")));
			device.setTimes(cur.getInt(cur.getColumnIndex("DeviceTimes")));
			device.setConnectState(cur.getInt(cur.getColumnIndex("DeviceConnectState")));
			device.setFwVerNew(cur.getString(cur.getColumnIndex("DeviceFwverNew")));

		}

		// The cursor is closed in both the found and not-found cases before returning.
		if (cur != null) {
			cur.close();
		}

		return device;
	}

	/**
	 * Rebuilds listDb from the rows whose account equals the current user name, skipping forgotten
	 * ones, and returns that shared list. The synchronized block keeps two callers from clearing
	 * and filling it at the same time.
	 */
	public List<Data_TB_Device> selectDevice() {
		synchronized (this) {
			LogUtils.e(TAG, "selectDevice - start");
			Data_TB_Device device = null;
			if (listDb != null) {
				listDb.clear();
			}
			LogUtils.i(TAG, "selectDevice方法中==="+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''"));
			String query = "Device_iHealthCloud = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
			Cursor cur = db.selectData("TB_Device", null, query);

			if (cur != null) {
				// Walks from the last row back to the first, so listDb ends up in the reverse of
				// the cursor's order. With no rows the cursor already counts as before the first
				// row, and the loop does not run.
				cur.moveToLast();
				while (!cur.isBeforeFirst()) {

					int TB_Change = cur.getInt(cur.getColumnIndex("DeviceChangetype"));
					// forgotten devices (change type 2) are skipped
					if (2 != TB_Change) {
						device = new Data_TB_Device();
						device.setChangeType(TB_Change);
						device.setDeviceName(cur.getString(cur.getColumnIndex("DeviceName")));
						device.setDeviceType(cur.getString(cur.getColumnIndex("DeviceType")));
						device.setmDeviceId(cur.getString(cur.getColumnIndex("DeviceId")));
						device.setiHealthCloud(cur.getString(cur.getColumnIndex("Device_iHealthCloud")));
						device.setConnectState(cur.getInt(cur.getColumnIndex("DeviceConnectState")));
						device.setFwVer(cur.getString(cur.getColumnIndex("DeviceFwver")));
						device.setHwVer(cur.getString(cur.getColumnIndex("DeviceHwver")));
						device.setManufacture(cur.getString(cur.getColumnIndex("DeviceManufacture")));
						device.setmDeviceId(cur.getString(cur.getColumnIndex("DeviceId")));
						device.setModeNumber(cur.getString(cur.getColumnIndex("DeviceModeNumber")));
						device.setProtocolString(cur.getString(cur.getColumnIndex("DeviceProtocolString")));
						device.setTs(cur.getLong(cur.getColumnIndex("DeviceTs")));
						device.setTimes(cur.getInt(cur.getColumnIndex("DeviceTimes")));
						device.setConnectState(cur.getInt(cur.getColumnIndex("DeviceConnectState")));
						device.setFwVerNew(cur.getString(cur.getColumnIndex("DeviceFwverNew")));
						
						if (listDb != null) {
							listDb.add(device);
						}
					}

					cur.moveToPrevious();
				}
				cur.close();
			}
			Log.e(TAG, "selectDevice - end");
			return listDb;
		}
	}

	/**
	 * Overwrites every column of the row matched by id and account with the bean's values and
	 * returns the helper's result. Null string fields are turned into empty text first so that
	 * replace can be called on them, and numbers are written unquoted.
	 */
	public boolean updataDevice(String iHealthCloud, String mDeviceId, String mDeviceType, Data_TB_Device device) {
		iHealthCloud = iHealthCloud == null ? "" : iHealthCloud;
		
		String DeviceType = "";
		if(device.getDeviceType() != null){
			DeviceType = device.getDeviceType();
		}		
		
		String FwVer = "";
		if(device.getFwVer() != null){
			FwVer = device.getFwVer();
		}
		
		String HwVer = "";
		if(device.getHwVer() != null){
			HwVer = device.getHwVer();
		}
		
		String Manufacture = "";
		if(device.getManufacture() != null){
			Manufacture = device.getManufacture();
		}
		
		String DeviceName = "";
		if(device.getDeviceName() != null){
			DeviceName = device.getDeviceName();
		}
		
		String ProtocolString = "";
		if(device.getProtocolString() != null){
			ProtocolString = device.getProtocolString();
		}
		
		String FwverNew = "";
		if(device.getFwVerNew() != null){
			FwverNew = device.getFwVerNew();
		}
		
		// For example, an account ab'c becomes 'ab''c' in the clause, which is the SQL escape for
		// a quote inside a literal.
		String where = "DeviceId='" + quote(mDeviceId) + "'" + " and " + "Device_iHealthCloud" + "='"
				+ iHealthCloud.replace("'", "''") + "' ";

		String content = "DeviceId='" + quote(mDeviceId) + "'," + "Device_iHealthCloud" + "='"
				+ iHealthCloud.replace("'", "''") + "'," + "DeviceType" + "='" + DeviceType.replace("'","''") + "',"
				+ "DeviceFwver" + "='" + FwVer.replace("'","''") + "'," + "DeviceHwver" + "='"
				+ HwVer.replace("'","''") + "'," + "DeviceManufacture" + "='" + Manufacture.replace("'","''")
				+ "'," + "DeviceModeNumber" + "='" + quote(device.getModeNumber()) + "'," + "DeviceName" + "='"
				+ DeviceName.replace("'","''") + "'," + "DeviceProtocolString" + "='"
				+ ProtocolString.replace("'","''") + "'," + "DeviceChangetype" + "=" + device.getChangeType() + ","
				+ "DeviceTs" + "=" + device.getTs() + "," + "DeviceTimes" + "=" + device.getTimes() + ","
				+ "DeviceConnectState" + "=" + device.getConnectState() + "," + "DeviceFwverNew" + "='"
				+ FwverNew.replace("'","''") + "'";
		return db.updateData("TB_Device", where, content);
	}

	/**
	 * Doubles each single quote for use inside a SQL string literal. String.valueOf turns null
	 * into the four-letter text null instead of throwing.
	 */
	private static String quote(String value) {
		return String.valueOf(value).replace("'", "''");
	}

}
