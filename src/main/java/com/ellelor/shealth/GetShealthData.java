/*
 * Holds one shared instance that, once getData has registered a connection callback, queries the
 * local blood-pressure and pulse-oxygen tables for the saved S Health user's rows newer than the
 * saved change time. The user name and change time come from preferences written by the settings
 * screen. The queries run on the long thread pool, so the cursor fields are written by that pool
 * rather than by the callback's thread.
 */
package com.ellelor.shealth;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;

import com.ellelor.baseclass.Constants;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.s_health.IConnectionListener;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.test.po.PO_Input_SaveDataBase;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.ThreadManager;
import com.ellelor.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class GetShealthData {
	private static final String TAG ="GetShealthData";
	private Cursor bp = null;
	private String shealthUserName;
	private long changeTime;
	private Cursor po = null;
	private Cursor wh = null;
	private  SharedPreferences.Editor editor;

	private BP_Test_SaveDataBase mBP_Test_SaveDataBase;
	private PO_Input_SaveDataBase mPO_Input_SaveDataBase;
	public List<String> shealth_bp;
	public List<String> shealth_po;
	public List<String> shealth_hs;
	private Long savetimeBp;
	private Long savetimePo;
	private Long savetimeHs;

	/**
	 * Holder idiom: the JVM builds Instance once, when GetShealthHolder is first loaded.
	 */
	public static GetShealthData getIntance() {
		return GetShealthHolder.Instance;
	}

	private GetShealthData() {
	}

	private static class GetShealthHolder {
		private static final GetShealthData Instance = new GetShealthData();

	}

	public void getData() {
		shealthUserName = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
		// A connected callback reads data only when GETHEATHDATA is set, and a disconnected one
		// only when SHEALT_TOSHOWDATAXIE is set.
		IConnectionListener.setConn(new IConnectionListener.isConnection() {
			@Override
			public void isConnection(boolean isConn, String type) {
				LogUtils.e(isConn + "**********" + type);
				if (isConn) {
					if (AppsDeviceParameters.GETHEATHDATA) {
						getShealthData(type);
					}
				} else {
					LogUtils.e("******");
					if (AppsDeviceParameters.SHEALT_TOSHOWDATAXIE) {
						getShealthData(type);
					}
				}
			}
		});
	}

	/**
	 *	获取s——health的数据
	 */
	private void getShealthData(final String type) {
		// SettingShealth stores this value as System.currentTimeMillis() when the user is chosen
		// or switched, so only rows recorded after that moment match.
		changeTime = StringUtils.String2L(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN,"shealth_change_time"));
		mBP_Test_SaveDataBase = BP_Test_SaveDataBase.getInstance();
		mBP_Test_SaveDataBase.init(UIUtils.getContext());
		mPO_Input_SaveDataBase = PO_Input_SaveDataBase.getInstance();
		mPO_Input_SaveDataBase.init(UIUtils.getContext());

		// Fresh lists on each call, so results from an earlier call are dropped.
		shealth_bp = new ArrayList<>();
		shealth_po = new ArrayList<>();
		shealth_hs = new ArrayList<>();
		ThreadManager.getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				if (ShealthComm.useTVDBs(type)) {
					// quotes in the user name are doubled so they stay inside the SQL literal
					String name = shealthUserName == null ? null : shealthUserName.replace("'", "''");
					// Step 0 queries blood pressure, step 1 pulse oxygen, and step 2 only closes
					// wh.
					for (int i = 0; i < 3; i++) {
						if (i == 0) {
							// Below API 11 the query goes through excuteSQL, otherwise through
							// rawQuery, and both get the same text: for name A'B and changeTime
							// 1500 it is "select * from TB_BloodPressureTestData where
							// UserName='A''B' and realStartTime>1500".
							if (Build.VERSION.SDK_INT < 11) {
								bp = mBP_Test_SaveDataBase.excuteSQL("select * from" + " " + "TB_BloodPressureTestData"
										+ " " + "where UserName=" + "'" + name + "'" + " and realStartTime>" + changeTime, null);
							} else {
								bp = mBP_Test_SaveDataBase.rawQuery("select * from" + " " + "TB_BloodPressureTestData"
										+ " " + "where UserName=" + "'" + name + "'" + " and realStartTime>" + changeTime, null);
							}
							closeCursor(bp);
						} else if (i == 1) {
							if (Build.VERSION.SDK_INT < 11) {
								po = mPO_Input_SaveDataBase.excuteSQL("select * from" + " " + "TB_Pulse_OxygenInfo"
										+ " " + "where UserName=" + "'" + name + "'" + " and StartTime>" + changeTime, null);
							} else {
								po = mPO_Input_SaveDataBase.rawQuery("select * from" + " " + "TB_Pulse_OxygenInfo"
										+ " " + "where UserName=" + "'" + name + "'" + " and StartTime>" + changeTime, null);
							}
							closeCursor(po);
						} else if (i == 2) {
							closeCursor(wh);
						}
					}
				}
			}
		});

	}

	/**
	 * Accepts null, so it is called even when a query returned no cursor.
	 */
	public void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}

}
