/*
 * Decides, for each activity tracker that reports a user id by broadcast, whether it belongs to
 * the signed-in user, and then sends it the profile, starts pairing or disconnects it. init must
 * run before anything else: it loads the user id, the extra ids and the cloud-bound mac, and it
 * fills the profile fields from the local database. Every setUserMessage call sends these fields.
 * Binding and unbinding run on worker threads that call the cloud service, update the stored mac,
 * the database and the BLE layer, and restart scanning. needSendRandom is set from outside and
 * makes a mismatched device get a pairing challenge instead of a disconnect.
 */
package com.ellelor.communication.manager;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.SystemClock;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.control.Am4Control;
import com.ellelor.communication.manager.DeviceManager.DeviceInfo;
import com.ellelor.db.DataBaseTools;
import com.ellelor.log.MyLog;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;
import com.ellelor.utils.NetStatus;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.conn.ConnectTimeoutException;

public class AmDeviceManager {
	private static final String TAG = "AmDeviceManager";

	public static final String MSG_AM_NEED_BIND = "com.ellelor.am.manager.need.bind";
	public static final String MSG_AM_NEED_BIND_EXTRA = "com.ellelor.am.manager.need.bind.extra";

	public static final String MSG_AM_MANAGER_BIND = "com.ellelor.am.manager.bind";
	public static final String MSG_AM_MANAGER_BIND_EXTRA = "com.ellelor.am.manager.bind.extra";
	public static final String MSG_AM_BIND_SUCCESS = "com.ellelor.am.manager.bind.success";
	public static final String MSG_AM_BIND_FAIL = "com.ellelor.am.manager.bind.fail";
	
	public static final String MSG_AM_MANAGER_REPLACE = "com.ellelor.am.manager.replace";
	public static final String MSG_AM_MANAGER_REPLACE_EXTRA = "com.ellelor.am.manager.replace.extra";

	public static final String MSG_AM_UNBIND_SUCCESS = "com.ellelor.am.manager.unbind.success";
	public static final String MSG_AM_UNBIND_FAIL = "com.ellelor.am.manager.unbind.fail";

	public static final String MSG_AM_RELINK = "com.ellelor.am.manager.relink";
	
	Context mContext;
	int mUserId;

	/**
	 * Id each tracker reported while pairing was pending, keyed by mac. bindingDevice reads it
	 * back, so checkAm3User must have stored an entry for that mac first.
	 */
	private Map<String, Integer> mapId;

	/**
	 * Trackers that reported an id since their last disconnect, keyed by mac. AmDeviceReceiver
	 * adds and removes entries, and getBindingDevices filters them by type.
	 */
	Map<String, DeviceInfo> mapDeviceInfos;
	private List<DeviceInfo> listConnected;

	BleDeviceManager mBleDeviceManager;

	private Am3Control mAm3Control;
	private Am3sControl mAm3sControl;
	private Am4Control mAm4Control;
	/**
	 * Extra user ids for the current account name. A device reporting any of them counts as the
	 * user's own when its mac matches too. May be null.
	 */
	private int[] ids;
	
	/**
	 * When true, a device that is not the user's is asked to pair (sendRandom, or MSG_AM_NEED_BIND
	 * for AM3) instead of being disconnected. Both outcomes of bindingAM reset it to false.
	 */
	private boolean needSendRandom = false;

	/**
	 * mUserMac holds the cloud-bound mac from the current user. The profile fields below are
	 * cached by upDataUserMessage and sent unchanged in every setUserMessage call.
	 */
	private String mUserMac;
	private int mSex;
	private float mWeight;
	private int mAge;
	private float mHeight;
	private int mActivityLevel;
	private int mTarget;
	private int mSwimTarget;
	private int mLengthType;
	private int mHourType;
	private ContrySet mContrySet;
	
	private boolean isEurope = false;

	DeviceManager mDeviceManager;
	
	CommCloudAMV5 commCloudAM;
	
	private DataBaseTools mdb;
	
	/**
	 * Lets updateInfo skip its work until init has created mdb and set mContext.
	 */
	private boolean hasInit = false;

	public static AmDeviceManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Instances come only from same-package code. getInstance returns the one built lazily in
	 * SingletonHolder.
	 */
	AmDeviceManager() {
	}

	/**
	 * Must run once before registerReceiver and any check or bind call, since those use the maps,
	 * mdb and commCloudAM created here. upDataUserMessage comes after mdb is created because it
	 * queries it.
	 */
	public void init(Context context) {
		mContext = context;

		// 获取userId 和 userMac
		initUserIdAndUserMac();

		mBleDeviceManager = BleDeviceManager.getInstance();

		mapId = new ConcurrentHashMap<String, Integer>();
		listConnected = new ArrayList<DeviceInfo>();
		mapDeviceInfos = new ConcurrentHashMap<String, DeviceInfo>();
		
		mDeviceManager = DeviceMangerFactory.getInstance().getDeviceManager();
		
		
		commCloudAM = new CommCloudAMV5(mContext);
		mdb = new DataBaseTools(mContext);
		
		upDataUserMessage();
		
		hasInit = true;
	}

	/**
	 * Built at field initialization, before init. registerReceiver must still follow init because
	 * it needs mContext.
	 */
	BroadcastReceiver mReceiver = new AmDeviceReceiver(this);

	public void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.msg.am.userid");
		filter.addAction("com.ellelor.msg.devicemanager.disconnect");

		mContext.registerReceiver(mReceiver, filter);
	}

	public void unReceiver() {
		mContext.unregisterReceiver(mReceiver);
	}
	
	/**
	 * Reloads the ids, bound mac and profile after the user changes. It does nothing before init.
	 */
	public void updateInfo() {
		if(hasInit) {
			// 获取userId 和 userMac
			initUserIdAndUserMac();
			
			upDataUserMessage();
		}
		
	}

	/**
	 * Branches are tried in order. Own device (id is mUserId or in ids, and mac is mUserMac): gets
	 * the profile. Pairing on and id 0: the id is stored in mapId and MSG_AM_NEED_BIND is
	 * broadcast. Foreign id and foreign mac: disconnect. Bound mac with a wrong id while pairing
	 * is off: the BLE mac is cleared, then disconnect. Anything else: disconnect. Example: mUserId
	 * 5, mUserMac "A", and a report of id 0 from "B" with pairing on takes the second branch.
	 */
	void checkAm3User(int id, String deviceMac) {
		MyLog.i(TAG, "checkAm3User id:" + id + " - mac:" + deviceMac);
		MyLog.e(TAG, "checkAm3User mUserId:" + mUserId + " - mUserMac:" + mUserMac);
		
		mAm3Control = mBleDeviceManager.getAm3ControlTemp(deviceMac);
		
		boolean isInIds = idInIds(id, ids);
		if ((id == mUserId || isInIds) && deviceMac.equals(mUserMac)) {
			Log.e(TAG, "这个是自己的am设备");
			upDataUserMessage();
			if (mAm3Control != null) {
				mAm3Control.setUserMessage(mWeight, mLengthType, mHeight, mAge, mSex, mActivityLevel, mTarget, mHourType, mSwimTarget, false);
			}
		} else if (needSendRandom && (id == 0)) {
			Log.e(TAG, "需要添加设备");

			mapId.put(deviceMac, id);

			Intent msgIntent = new Intent(MSG_AM_NEED_BIND);
			msgIntent.putExtra("com.ellelor.msg.devicemanager.mac", deviceMac);
			msgIntent.putExtra("com.ellelor.msg.devicemanager.type", "AM3");
			mContext.sendBroadcast(msgIntent);
		} else if ((id != mUserId && !isInIds) && !deviceMac.equals(mUserMac)) {
			Log.e(TAG, "这不是自己的am设备");
			mAm3Control.disconnect();
		} else if ((!needSendRandom) && deviceMac.equals(mUserMac) && (id != mUserId)) {
			// 绑定的mac但id不符: 清除userMac后断开
			BleDeviceManager.getInstance().setUserMacAndID("", AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserId());
			mAm3Control.disconnect();
		} else {
			Log.e(TAG, "需要断开设备");
			mAm3Control.disconnect();
		}
	}

	/**
	 * Uses the same own-device test as checkAm3User. Id 0 from the bound mac means the tracker
	 * lost its user. In that case the mac is cleared in the BLE layer, in UserDeviceManager and in
	 * both cloud mac fields, MSG_AM_RELINK is broadcast, and the tracker is then challenged or
	 * dropped according to needSendRandom. Unlike AM3, mapId is never filled here.
	 */
	void checkAm3sUser(int id, String deviceMac) {
		Log.e(TAG, "checkAm3sUser id:" + id + " - mac:" + deviceMac);
		Log.e(TAG, "checkAm3sUser userId:" + mUserId + " - mUserMac:" + mUserMac);

		mAm3sControl = mBleDeviceManager.getAm3sControlTemp(deviceMac);
		
		boolean isInIds = idInIds(id, ids);
		if ((id == mUserId || isInIds) && deviceMac.equals(mUserMac)) {
			upDataUserMessage();
			if (mAm3sControl != null) {
				mAm3sControl.setUserMessage(mWeight, mLengthType, mHeight, mAge,
						mSex, mActivityLevel, mTarget, mHourType,mSwimTarget,false);
			}
		} else if ((id == 0) && deviceMac.equals(mUserMac)) {
			mContext.sendBroadcast(new Intent(MSG_AM_RELINK));

			// 绑定的设备返回ID(0): 清除userMac和云userMac
			mBleDeviceManager.setUserMacAndID("", mUserId);
			UserDeviceManager.getInstance().disconnectDevice(deviceMac, "AM3S");
			AppsDeviceParameters.cloudUserMac = "";
			AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setCloudUserMac("");

			if (needSendRandom) {
				mAm3sControl.sendRandom();
			} else {
				mAm3sControl.disconnect();
			}
		} else if ((!needSendRandom) && deviceMac.equals(mUserMac) && (id != mUserId)) {
			// 绑定的mac但id不符: 清除userMac后断开
			BleDeviceManager.getInstance()
					.setUserMacAndID(
							"",
							AppsDeviceParameters.currentUserBean
									.getCurrentUserInfo().getUserId());
			mAm3sControl.disconnect();
		} else {
			if (needSendRandom) {
				mAm3sControl.sendRandom();
			} else {
				mAm3sControl.disconnect();
			}
		}
	}

	/**
	 * An own device gets the profile. Otherwise, when pairing is off, the bound mac with a wrong
	 * id clears the stored mac, and every other device is disconnected. When pairing is on, every
	 * non-own device gets sendRandom. AM4 has no separate handling of id 0.
	 */
	void checkAm4User(int id, String deviceMac) {
		Log.i(TAG, "checkAm4User id:" + id + " - mac:" + deviceMac);
		Log.e(TAG, "checkAm4User id:" + mUserId + " - mac:" + mUserMac);
		Log.i(TAG, "needSendRandom: " + needSendRandom);

		mAm4Control = mBleDeviceManager.getAm4ControlTemp(deviceMac);
		
		boolean isInIds = idInIds(id, ids);
		if ((id == mUserId || isInIds) && deviceMac.equals(mUserMac)) {
			Log.i(TAG, "(id == mUserId || isInIds) && mac.equals(mUserMac)");
			upDataUserMessage();
			if (mAm4Control != null) {
				mAm4Control.setUserMessage(mWeight, mLengthType, mHeight, mAge, mSex, mActivityLevel, mTarget, mHourType, mSwimTarget, false);
			}
		} else {
			
			if ((!needSendRandom) && deviceMac.equals(mUserMac) && (id != mUserId)) {
				// 绑定的mac但id不符: 清除userMac后断开
				Log.i(TAG, "(!needSendRandom) && (mac.equals(mUserMac)) && (id != mUserId)");
				BleDeviceManager.getInstance().setUserMacAndID("", AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserId());
				mAm4Control.disconnect();
			} else if (needSendRandom) {
				Log.i(TAG, "needSendRandom");
				mAm4Control.sendRandom();
			} else {
				Log.i(TAG, "else");
				mAm4Control.disconnect();
			}
		}
	}

	public boolean getSendRandom() {
		return needSendRandom;
	}
	
	/**
	 * Called from outside to switch pairing mode. bindingAM switches it off again.
	 */
	public void setAmConnectState(boolean isSendRandom) {
		needSendRandom = isSendRandom;
	}

	/**
	 * Stops scanning here. UnbindingThread does the cloud unbind and the device reset, restarts
	 * scanning and broadcasts the result.
	 */
	public void unbind(String deviceMac, String type) {
		// 关闭扫描
		DeviceMangerFactory.getInstance().getDeviceManager().cancelScanDevice();
		Log.i(TAG, "unbind - mac:" + deviceMac + " - type:" + type);
		UnbindingThread unbindThread = new UnbindingThread(this, deviceMac, type);
		unbindThread.start();
	}

	/** Deletes sleep alarm index (type 0) or switches the activity reminder off (type 1). */
	public void AmcallDeleteAlarm(Am3Control control, int index, int type) {
		// Any type other than 0 takes the reminder path, and index is then ignored.
		if (type == 0) {
			control.deleteAlarmClock(index);
		} else {
			control.setActivityRemind(0, 0, false);
		}
	}

	/** Resets the tracker; it answers with com.msg.am.reset. */
	public void AMCallRest(Am3Control control) {
		control.setReSet(AppsDeviceParameters.CurrentUser_UserID);
	}

	/**
	 * Refreshes the cached profile and sends it with the last flag set to true, while the check
	 * and bind paths pass false. deviceMac is not used.
	 */
	public void commandUpdateUserForAM(String deviceMac, Am3Control control) {
		upDataUserMessage();
		control.setUserMessage(mWeight, mLengthType, mHeight,
				mAge, mSex, mActivityLevel, mTarget, mHourType,mSwimTarget,true);
	}

	/**
	 * Picks a prompt from the id stored by checkAm3User. Replace: the id is mUserId or 0 and the
	 * mac differs from the bound one. Bind: the id fits and no mac is bound yet ("" or the text
	 * "null"). Replace: the mac is the bound one and the id is not mUserId. Example: mUserId 5,
	 * mUserMac "A", id 0 from "B" gives replace. A foreign id with a foreign mac sends nothing.
	 */
	public void bindingDevice(String deviceMac, String type) {
		int id = mapId.get(deviceMac);

		Log.i(TAG, "根据MAC获取ID = " + id + " mUserMac = " + mUserMac + " mUserId = " + mUserId);
		if (((id == mUserId) || (id == 0)) && !mUserMac.equals(deviceMac)) {
			Intent msgIntent = new Intent(MSG_AM_MANAGER_REPLACE);
			msgIntent.putExtra("com.ellelor.msg.devicemanager.mac", deviceMac);
			msgIntent.putExtra("com.ellelor.msg.devicemanager.type", "AM3");
			msgIntent
					.putExtra(MSG_AM_MANAGER_REPLACE_EXTRA,
							mContext.getString(2131296522));
			mContext.sendBroadcast(msgIntent);
		} else if ( ((id == mUserId) || (id == 0))
				&& ((mUserMac.equals("")) || (mUserMac.equals("null")) )) {
			// 当前用户还没有绑定的设备
			Intent msgIntent = new Intent(MSG_AM_MANAGER_BIND);
			msgIntent.putExtra("com.ellelor.msg.devicemanager.mac", deviceMac);
			msgIntent.putExtra("com.ellelor.msg.devicemanager.type", "AM3");
			msgIntent.putExtra(MSG_AM_MANAGER_BIND_EXTRA,
					String.format(mContext.getResources()
							.getString(2131296777), deviceMac));
			mContext.sendBroadcast(msgIntent);
		} else if ((id != mUserId || id == 0) && mUserMac.equals(deviceMac)) {
			Intent msgIntent = new Intent(MSG_AM_MANAGER_REPLACE);
			msgIntent.putExtra("com.ellelor.msg.devicemanager.mac", deviceMac);
			msgIntent.putExtra("com.ellelor.msg.devicemanager.type", "AM3");
			msgIntent
					.putExtra(MSG_AM_MANAGER_REPLACE_EXTRA,
							mContext.getString(2131296522));
			mContext.sendBroadcast(msgIntent);
		}
	}

	/**
	 * Linear search. Null ids never match, so only mUserId can then identify the user.
	 */
	private boolean idInIds(int userId, int[] ids) {

		if (ids != null) {
			for (int index = 0; index < ids.length; index++) {
				if (userId == ids[index]) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Every ownership check compares against these three values, so call this after the signed-in
	 * user or bound mac changes.
	 */
	private void initUserIdAndUserMac() {
		mUserId = AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserId();
		Log.e(TAG, "getEmail:" + AppsDeviceParameters.CurrentUser_Name);
		ids = Method.getUserIDs(mContext,AppsDeviceParameters.CurrentUser_Name);
		if (ids != null) {
			for (int index = 0; index < ids.length; index++) {
				Log.d(TAG, "id:" + ids[index]);
			}
		} else {
			Log.d(TAG, "ids=null");
		}

		mUserMac = AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getCloudUserMac();
	}

	/**
	 * Age in whole years from BirthDay, read as seconds since the epoch. The year difference drops
	 * by one while this year's birthday is still ahead. Example: birth month 8 day 20, current
	 * month 8 day 10, year difference 24 gives 23. Returns 0 when no row exists or BirthDay is
	 * empty.
	 */
	private int getAge(Context context){

		int iAge = 0;
		DataBaseTools dataBaseTools = new DataBaseTools(context);

		Log.i(TAG, "getAge-UserName = " + AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserName());
		Log.i(TAG, "getAge-UserId = " + AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserId());
		Log.i(TAG, "getAge-UserMac = " + AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getCloudUserMac());

		// Quotes in the name are doubled so the value stays one SQL string literal.
		String condition = "UserName = '" +
				(AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserName()).
						replace("'", "''") + "'";
		Cursor c = dataBaseTools.selectData("TB_UserInfo", null, condition);
		c.moveToFirst();

		if (c != null && c.getCount() > 0) {
			if (!c.getString(c
					.getColumnIndex("BirthDay")).equals("")) {
				String birthDay = LongToBirthday(c.getLong(c
						.getColumnIndex("BirthDay")));
				Date currentTime = new Date();// 获得当前日期

				String yearBirth = birthDay.substring(0, 4);//截取birthday年
				String monthBirth = birthDay.substring(5, 7);
				String dayBirth = birthDay.substring(8, 10);

				String ymdTime = getDateStr_yyMMdd(currentTime);
				String yearNow = ymdTime.substring(0, 4);
				String monthNow = ymdTime.substring(5, 7);
				String dayNow = ymdTime.substring(8, 10);

				iAge = Integer.parseInt(yearNow) - Integer.parseInt(yearBirth);
				// A year difference of 0 is kept, so someone born this year stays at age 0.
				if (iAge != 0) {
					if (Integer.parseInt(monthNow) < Integer.parseInt(monthBirth)) {
						iAge = iAge - 1;
					} else if (Integer.parseInt(monthNow) == Integer.parseInt(monthBirth)) {
						if (Integer.parseInt(dayNow) < Integer.parseInt(dayBirth)) {
							iAge = iAge - 1;
						}
					}
				}
			}
		}

		c.close();
		return iAge;
	}

	/**
	 * Fills the cached fields from the database. Weight, height, activity level, sex and age come
	 * from TB_UserInfo, the step goal from the last TB_GoalActive row, and mHourType from the
	 * system settings. A missing row leaves the earlier values in place.
	 */
	private void upDataUserMessage() {
		String condition = "UserName == '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
		
		Cursor c = mdb.selectData("TB_UserInfo",
				null, condition);

		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			mWeight = c
					.getFloat(c.getColumnIndex("Weight"));
			mHeight = c
					.getInt(c.getColumnIndex("Height"));
			mActivityLevel = c
					.getInt(c.getColumnIndex("ActivityLevel"));

			mAge = getAge(mContext);

			mSex = c.getInt(c
					.getColumnIndex("Gender"));

			// 数据库和设备的性别取值相反
			if (mSex == 0) {
				mSex = 1;
			} else {
				mSex = 0;
			}
			// The length unit comes from the current user state, not the database, and is only
			// refreshed when a TB_UserInfo row exists.
			mLengthType = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();

			c.close();
		}

		Cursor cursorTarget = mdb
				.selectData(
						"TB_GoalActive",
						null,
						"GoalActive_UserID"
								+ " = '"
								+ AppsDeviceParameters.CurrentUser_Name.replace(
										"'", "''") + "'");

		if (cursorTarget != null && cursorTarget.getCount() > 0) {
			cursorTarget.moveToLast();
			mTarget = cursorTarget.getInt(cursorTarget
					.getColumnIndex("GoalActive_PlanSteps"));
			cursorTarget.close();
		}
		get12Or24();
		// Also covers a goal that was never loaded, since the field starts at 0.
		if (mTarget == 0) {
			mTarget = 10000;
		}
		mSwimTarget = AppsDeviceParameters.fullScopeSwimGoal;
		Log.i(TAG, "更新用户信息: " + "mWeight:" + mWeight + " - mHeight:" + mHeight + " - mActivityLevel:" + mActivityLevel + " - mAge:" + mAge +
				" - mSex:" + mSex + " - mLengthType:" + mLengthType + " - mTarget:" + mTarget + " - mSwimTarget:" + mSwimTarget);
	}

	/**
	 * Blocking call; BindingThread runs it. With no network it returns false at once, scanning
	 * stays stopped and needSendRandom is unchanged. On cloud code 100 it does these steps: stores
	 * the mac in memory, waits 3 s, sends the user id and profile, writes the mac to TB_UserInfo
	 * if the row exists, hands mac and id to the BLE layer, restarts scanning and reloads the ids.
	 * Any other result, including a timeout, restarts scanning and returns false.
	 */
	public boolean bindingAM(Am3Control control, String deviceMac) {
		final String mac = deviceMac;
		// 关闭扫描
		DeviceMangerFactory.getInstance().getDeviceManager().cancelScanDevice();
		Log.i(TAG, "开始云绑定mac=" + mac);
		int isOk = 0;

		if (NetStatus.getAPNType(mContext) == NetStatus.NoNet) {
			return false;
		}
		try {
			isOk = commCloudAM.ambinding(AppsDeviceParameters.CurrentUser_Name, new String[] {mac}, AppsDeviceParameters.AccessToken);
			// Only 100 counts as success. Every other code, and every exception below, gives 0.
			if (isOk == 100) {
				Log.e(TAG, "bind success");
				isOk = 1;
			}else {
				isOk = 0;
			}
		}catch (ConnectTimeoutException e) {
			Log.e(TAG, "绑定过程 connect 超时!");
			e.printStackTrace();
			isOk = 0;
		} catch (SocketTimeoutException e) {
			Log.e(TAG, "绑定过程 socket 超时!");
			e.printStackTrace();
			isOk = 0;
		} catch (Exception e) {
			e.printStackTrace();
			isOk = 0;
		}

		if (isOk != 0) {
			Log.e(TAG, "AHAapplication.userID=" + AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserId());

			AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setCloudUserMac(mac);
			AppsDeviceParameters.cloudUserMac = mac;
			SystemClock.sleep(3 * 1000);

			// 绑定成功后，更新用户信息
			upDataUserMessage();

			control.setUser(AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserId());
			control.setUserMessage(mWeight, mLengthType, mHeight, mAge, mSex,
					mActivityLevel, mTarget, mHourType,
					mSwimTarget, false);

			// 保存云userMac到数据库
			String whereClause = "UserName"
					+ "='"
					+ AppsDeviceParameters.CurrentUser_Name.replace(
							"'", "''") + "'";
			Cursor c = mdb
					.selectData("TB_UserInfo",
							null, whereClause);
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				String cond = "UserName"
						+ " = '"
						+ AppsDeviceParameters.CurrentUser_Name.replace("'",
								"''") + "'";
				String value = "cloudUserMac"
						+ " = '" + mac.replace("'", "''") + "'";
				mdb.updateData("TB_UserInfo",
						cond, value);
				c.close();
			}
			
			mBleDeviceManager.setUserMacAndID(mac, AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserId());
			// 绑定成功, 开启扫描
			DeviceMangerFactory.getInstance().getDeviceManager().scanDevice();
			// 更新userId 和 userMac
			initUserIdAndUserMac();
			
			// Reset on both outcomes, so each pairing attempt needs setAmConnectState(true) again.
			needSendRandom = false;
			Log.e(TAG, "绑定成功");
			return true;
		} else {
			
			// 绑定失败, 开启扫描
			DeviceMangerFactory.getInstance().getDeviceManager().scanDevice();
			needSendRandom = false;
			Log.e(TAG, "绑定失败");
			return false;
		}
	}

	/**
	 * userID is only logged. BindingThread always binds the current user to mac.
	 */
	public void setUserMessageToAm(String type, String mac, int userID) {

		Log.i(TAG, "请求绑定设备类型:" + type + " - mac:" + mac + "- userId:" + userID);

		BindingThread bindingThread = new BindingThread(this, type, mac);
		bindingThread.start();
	}

	/**
	 * type may hold several type names separated by spaces. For example, "AM3 AM4" returns every
	 * tracked device of either type. listConnected is replaced on each call, so lists returned
	 * earlier are left unchanged.
	 */
	public List<DeviceInfo> getBindingDevices(String type) {
		listConnected = new ArrayList<DeviceInfo>();

		Iterator<Entry<String, DeviceInfo>> it = mapDeviceInfos.entrySet()
				.iterator();

		while (it.hasNext()) {
			Entry<String, DeviceInfo> entry = (Entry<String, DeviceInfo>) it
					.next();

			String[] deviceTypes = type.split(" ");

			for (int i = 0; i < deviceTypes.length; i++) {
				if (deviceTypes[i].equals(entry.getValue().getType())) {
					listConnected.add(entry.getValue());
				}
			}
		}

		return listConnected;
	}

	/**
	 * Reloads like initUserIdAndUserMac, then passes the given mac and id to the BLE layer.
	 * mUserMac still comes from the current user, not from mac.
	 */
	public void freshUserIdAndUserMac(String mac, int id) {
		// 获取userId 和 userMac
		mUserId = AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserId();
		ids = Method.getUserIDs(mContext,AppsDeviceParameters.CurrentUser_Name);

		if (ids != null) {
			for (int index = 0; index < ids.length; index++) {
				Log.d(TAG, "id:" + ids[index]);
			}
		} else {
			Log.d(TAG, "ids=null");
		}

		mUserMac = AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getCloudUserMac();

		mBleDeviceManager.setUserMacAndID(mac, id);
	}

	/**
	 * Disconnects every AM3 and AM3S control whose mac differs from
	 * AppsDeviceParameters.cloudUserMac. AM4 controls are not touched.
	 */
	public void disconnectAmUnlessUserDevice(){
		for (Map.Entry<String, Am3Control> entry : mBleDeviceManager.getAm3ControlTempMap().entrySet()) {
			if (!AppsDeviceParameters.cloudUserMac.equals(entry.getKey())) {
				entry.getValue().disconnect();
			}
		}

		for (Map.Entry<String, Am3sControl> entry : mBleDeviceManager.getAm3sControlTempMap().entrySet()) {
			if (!AppsDeviceParameters.cloudUserMac.equals(entry.getKey())) {
				entry.getValue().disconnect();
			}
		}
	}

	private static class SingletonHolder {
		static final AmDeviceManager INSTANCE = new AmDeviceManager();
	}

	/**
	 * Converts seconds to yyyy-MM-dd in the default time zone. The initial string is returned only
	 * if formatting throws.
	 */
	private String LongToBirthday(long currentDateTime) {
		String strTime = "1988-01-01";
		Date date = new Date(currentDateTime * 1000);

		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
		sFormat.setTimeZone(TimeZone.getDefault());

		try {
			strTime = sFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strTime;
	}

	/**
	 * Maps the system 12/24 setting and the region check to mHourType. Unset gives 1. "12" outside
	 * Europe gives 2, and "12" in Europe gives 3. Any other value gives 4 outside Europe and 5 in
	 * Europe.
	 */
	private void get12Or24() {
		ContentResolver cv = mContext.getContentResolver();
		String strTimeFormat = android.provider.Settings.System.getString(cv,
				android.provider.Settings.System.TIME_12_24);

		mContrySet = new ContrySet();
		if (mContrySet.isEurope()) {
			isEurope = true;
		}
		if (strTimeFormat == null) {
			mHourType = 1;
		} else if ((strTimeFormat.equals("12")) && (!isEurope)) {
			mHourType = 2;
		} else if (strTimeFormat.equals("12")) {
			mHourType = 3;
		} else if (!isEurope) {
			mHourType = 4;
		} else {
			mHourType = 5;
		}
	}

	/**
	 * The fixed yyyy-MM-dd layout lets getAge cut the year, month and day at fixed positions.
	 */
	private String getDateStr_yyMMdd(Date date){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		return sdf.format(date);
	}
}
