/*
 * Shows and edits the current user's units for blood pressure, weight, length, height and
 * temperature. On creation it reads the user's row from the local TB_Unit table into five int
 * fields and into the shared unit object tb_unit, then highlights one option in each unit group.
 * Each tap on an option restyles its group, writes the new code with a seconds timestamp to
 * TB_Unit, and mirrors both into tb_unit; length taps also push user info to a connected AM
 * device. Leaving by the back button or back key starts a background thread that sends tb_unit to
 * the cloud, then finishes the activity.
 */
package com.ellelor.setting;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.control.Am4Control;
import com.ellelor.communication.manager.AmDeviceManager;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.DeviceMangerFactory;
import com.ellelor.db.DataBaseTools;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

public class UnitActivity extends Activity implements OnClickListener {
	private static String TAG = "UnitActivity";

	private ImageView mBack;

	private TextView tv_Bp_mmhg;
	private TextView tv_Bp_kpa;
	private TextView tv_Hs_lbs;
	private TextView tv_Hs_st;
	private TextView tv_Hs_kg;

	private TextView tv_length_km;
	private TextView tv_length_mile;
	private TextView tv_height_feet;
	private TextView tv_height_cm;
	private TextView tv_temperature_f;
	private TextView tv_temperature_c;

	private TextView tvUnitTitleBp;
	/**
	 * Unit codes filled by getUserUnit and read once by initUnitFromDataBase. They start at 0 and
	 * stay 0 when no row matches, which selects mmHg, kg, mile, cm and ℃ on screen.
	 */
	private int bpUnit;
	private int hsUnit;
	private int lengthUnit;
	private int heightUnit;
	private int tempUnit;

	/**
	 * Created in onCreate before getUserUnit, which queries it at once; every unit tap in onClick
	 * writes through it.
	 */
	private DataBaseTools db;

	private AmDeviceManager mAmDeviceManager = null;
	private DeviceManager mDeviceManager;
	private DeviceMangerFactory mDeviceMangerFactory;
	private BleDeviceManager mBleDeviceManager;

	private Am3Control am3Control = null;
	private Am3sControl am3sControl = null;
	private Am4Control am4Control = null;
	CommCloudUserV5 mCommCloudUserV5;
	/**
	 * Fetched from currentUserBean when the instance is constructed, so a current user bean must
	 * already exist by then. getUserUnit and each tap write into this object, and SyncUnitRunnable
	 * sends it to the cloud.
	 */
	Data_TB_Unit tb_unit = AppsDeviceParameters.currentUserBean.getCurrentUserUnit();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, and the layout must be set before
		// initUI, because findViewById only searches the content view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(2130968869);

		db = new DataBaseTools(this);
		initUI();
		Log.i(TAG, "全局血压单位:"
				+ AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getBPUnit());
		Log.i(TAG, "全局体重单位:"
				+ AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getWeightUnit());
		Log.i(TAG, "全局长度单位:"
				+ AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit());
		Log.i(TAG, "全局高度单位:"
				+ AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getHeightUnit());
		Log.i(TAG, "全局温度单位:"
				+ AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getTemperatureUnit());
		Log.i(TAG, "-------------------------");
		// 取得用户最后记录的单位
		getUserUnit();
		Log.i(TAG, "数据库读取的血压单位:" + bpUnit);
		Log.i(TAG, "数据库读取的体重单位:" + hsUnit);
		Log.i(TAG, "数据库读取的长度单位:" + lengthUnit);
		Log.i(TAG, "数据库读取的高度单位:" + heightUnit);
		Log.i(TAG, "数据库读取的温度单位:" + tempUnit);
		// Must follow both initUI, which finds the views it styles, and getUserUnit, which fills
		// the codes it branches on.
		initUnitFromDataBase();

		mCommCloudUserV5 = new CommCloudUserV5(this);
		

		mDeviceMangerFactory = DeviceMangerFactory.getInstance();
		mDeviceManager = mDeviceMangerFactory.getDeviceManager();
		// downloadAmUserInfo dereferences this manager; it runs only from taps, which arrive after
		// onCreate has set it.
		mBleDeviceManager=BleDeviceManager.getInstance();
	}

	public void initUI() {
		mBack = (ImageView) findViewById(R.id.back);

		tvUnitTitleBp = (TextView) findViewById(R.id.unit_title_bp);

		tv_Bp_mmhg = (TextView) findViewById(R.id.tv_bp_mmhg);
		tv_Bp_kpa = (TextView) findViewById(R.id.tv_bp_kpa);

		tv_Hs_lbs = (TextView) findViewById(R.id.tv_hs_lbs);
		tv_Hs_st = (TextView) findViewById(R.id.tv_hs_st);
		tv_Hs_kg = (TextView) findViewById(R.id.tv_hs_kg);

		tv_length_km = (TextView) findViewById(R.id.tv_length_km);
		tv_length_mile = (TextView) findViewById(R.id.tv_length_mile);
		tv_height_feet = (TextView) findViewById(R.id.tv_height_feet);
		tv_height_cm = (TextView) findViewById(R.id.tv_height_cm);
		tv_temperature_f = (TextView) findViewById(R.id.tv_temperature_f);
		tv_temperature_c = (TextView) findViewById(R.id.tv_temperature_c);

		mBack.setOnClickListener(this);

		tv_Bp_mmhg.setOnClickListener(this);
		tv_Bp_kpa.setOnClickListener(this);

		tv_Hs_lbs.setOnClickListener(this);
		tv_Hs_st.setOnClickListener(this);
		tv_Hs_kg.setOnClickListener(this);

		tv_length_km.setOnClickListener(this);
		tv_length_mile.setOnClickListener(this);
		tv_height_feet.setOnClickListener(this);
		tv_height_cm.setOnClickListener(this);

		tv_temperature_f.setOnClickListener(this);
		tv_temperature_c.setOnClickListener(this);

		// setTextSize(float) takes scaled pixels. The title only shrinks for long text: a
		// 29-character string keeps the layout size, a 30-character one drops to 16.
		if (getResources().getString(2131296940).length() >= 30) {

			tvUnitTitleBp.setTextSize(16);
		}

	}

	/** 初始化界面单位显示 */
	public void initUnitFromDataBase() {
		// 血压
		if (bpUnit == 1) {// kpa
			// Each group marks exactly one view with the selected background and text color and
			// resets the others to transparent and the plain color. onClick repeats the same
			// styling per tap, so both places must change together.
			tv_Bp_kpa.setBackgroundResource(2130838229);
			tv_Bp_kpa.setTextColor(Color.parseColor("#48a0dc"));

			tv_Bp_mmhg.setBackgroundColor(Color.TRANSPARENT);
			tv_Bp_mmhg.setTextColor(Color.parseColor("#999999"));

		} else {// mmhg
			tv_Bp_mmhg.setBackgroundResource(2130838229);
			tv_Bp_mmhg.setTextColor(Color.parseColor("#48a0dc"));

			tv_Bp_kpa.setBackgroundColor(Color.TRANSPARENT);
			tv_Bp_kpa.setTextColor(Color.parseColor("#999999"));
		}
		// 体重
		if (hsUnit == 1) {// lbs
			tv_Hs_lbs.setBackgroundResource(2130838229);
			tv_Hs_lbs.setTextColor(Color.parseColor("#48a0dc"));

			tv_Hs_st.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_st.setTextColor(Color.parseColor("#999999"));

			tv_Hs_kg.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_kg.setTextColor(Color.parseColor("#999999"));

		} else if (hsUnit == 2) { // st
			tv_Hs_st.setBackgroundResource(2130838229);
			tv_Hs_st.setTextColor(Color.parseColor("#48a0dc"));

			tv_Hs_lbs.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_lbs.setTextColor(Color.parseColor("#999999"));

			tv_Hs_kg.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_kg.setTextColor(Color.parseColor("#999999"));

		} else {// kg
			tv_Hs_kg.setBackgroundResource(2130838229);
			tv_Hs_kg.setTextColor(Color.parseColor("#48a0dc"));

			tv_Hs_lbs.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_lbs.setTextColor(Color.parseColor("#999999"));

			tv_Hs_st.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_st.setTextColor(Color.parseColor("#999999"));
		}

		// length
		if (lengthUnit == 1) { // km
			tv_length_km.setBackgroundResource(2130838229);
			tv_length_km.setTextColor(Color.parseColor("#48a0dc"));

			tv_length_mile.setBackgroundColor(Color.TRANSPARENT);
			tv_length_mile.setTextColor(Color.parseColor("#999999"));

		} else { // mile
			tv_length_mile.setBackgroundResource(2130838229);
			tv_length_mile.setTextColor(Color.parseColor("#48a0dc"));

			tv_length_km.setBackgroundColor(Color.TRANSPARENT);
			tv_length_km.setTextColor(Color.parseColor("#999999"));

		}

		// height
		if (heightUnit == 1) { // feet
			tv_height_feet.setBackgroundResource(2130838229);
			tv_height_feet.setTextColor(Color.parseColor("#48a0dc"));

			tv_height_cm.setBackgroundColor(Color.TRANSPARENT);
			tv_height_cm.setTextColor(Color.parseColor("#999999"));

		} else { // cm
			tv_height_cm.setBackgroundResource(2130838229);
			tv_height_cm.setTextColor(Color.parseColor("#48a0dc"));

			tv_height_feet.setBackgroundColor(Color.TRANSPARENT);
			tv_height_feet.setTextColor(Color.parseColor("#999999"));

		}

		// temp
		if (tempUnit == 0) { // 0:℃
			tv_temperature_c.setBackgroundResource(2130838229);
			tv_temperature_c.setTextColor(Color.parseColor("#48a0dc"));

			tv_temperature_f.setBackgroundColor(Color.TRANSPARENT);
			tv_temperature_f.setTextColor(Color.parseColor("#999999"));

		} else { // 1:℉
			tv_temperature_f.setBackgroundResource(2130838229);
			tv_temperature_f.setTextColor(Color.parseColor("#48a0dc"));

			tv_temperature_c.setBackgroundColor(Color.TRANSPARENT);
			tv_temperature_c.setTextColor(Color.parseColor("#999999"));

		}

	}

	@Override
	public void onClick(View view) {
		String values;
		String where;
		long TimeStamp;
		// Doubling single quotes keeps the name inside the SQL literal: a user named a'b yields
		// UserName= 'a''b'. The same escaping is used in getUserUnit.
		String commWhere = "UserName= '"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";

		switch (view.getId()) {
		case R.id.back:
			// The thread starts before finish, so the upload outlives the activity; by then
			// tb_unit holds every change made on this screen.
			new Thread(SyncUnitRunnable).start();
			finish();
			break;
		case R.id.tv_bp_mmhg:
			tv_Bp_mmhg.setBackgroundResource(2130838229);
			tv_Bp_mmhg.setTextColor(Color.parseColor("#48a0dc"));

			tv_Bp_kpa.setBackgroundColor(Color.TRANSPARENT);
			tv_Bp_kpa.setTextColor(Color.parseColor("#999999"));

			// Seconds since the epoch; integer division drops the milliseconds, so 5999 ms gives
			// 5.
			TimeStamp = System.currentTimeMillis() / 1000;
			where = commWhere;
			// values is the SET clause for updateData. The codes written here must match what
			// initUnitFromDataBase reads back: BPUnit 1 is kPa, any other value shows mmHg.
			values = "BPUnit=0 ,BPUnitTS=" + TimeStamp;
			db.updateData("TB_Unit", where, values);
			tb_unit.setBPUnit(0);
			tb_unit.setBPUnitTS(TimeStamp);

			break;
		case R.id.tv_bp_kpa:
			tv_Bp_kpa.setBackgroundResource(2130838229);
			tv_Bp_kpa.setTextColor(Color.parseColor("#48a0dc"));

			tv_Bp_mmhg.setBackgroundColor(Color.TRANSPARENT);
			tv_Bp_mmhg.setTextColor(Color.parseColor("#999999"));

			TimeStamp = System.currentTimeMillis() / 1000;
			where = commWhere;
			values = "BPUnit=1 ,BPUnitTS=" + TimeStamp;
			db.updateData("TB_Unit", where, values);
			tb_unit.setBPUnit(1);
			tb_unit.setBPUnitTS(TimeStamp);

			break;
		case R.id.tv_hs_lbs:
			tv_Hs_lbs.setBackgroundResource(2130838229);
			tv_Hs_lbs.setTextColor(Color.parseColor("#48a0dc"));

			tv_Hs_st.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_st.setTextColor(Color.parseColor("#999999"));

			tv_Hs_kg.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_kg.setTextColor(Color.parseColor("#999999"));

			TimeStamp = System.currentTimeMillis() / 1000;
			where = commWhere;
			// Weight codes are 1 for lbs, 2 for st and 0 for kg, the same three branches
			// initUnitFromDataBase checks.
			values = "WeightUnit=1 ,WeightUnitTS=" + TimeStamp;
			db.updateData("TB_Unit", where, values);
			tb_unit.setWeightUnit(1);
			tb_unit.setWeightUnitTS(TimeStamp);

			break;
		case R.id.tv_hs_st:
			tv_Hs_st.setBackgroundResource(2130838229);
			tv_Hs_st.setTextColor(Color.parseColor("#48a0dc"));

			tv_Hs_lbs.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_lbs.setTextColor(Color.parseColor("#999999"));

			tv_Hs_kg.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_kg.setTextColor(Color.parseColor("#999999"));

			TimeStamp = System.currentTimeMillis() / 1000;
			where = commWhere;
			values = "WeightUnit=2 ,WeightUnitTS=" + TimeStamp;
			db.updateData("TB_Unit", where, values);
			tb_unit.setWeightUnit(2);
			tb_unit.setWeightUnitTS(TimeStamp);

			break;
		case R.id.tv_hs_kg:
			tv_Hs_kg.setBackgroundResource(2130838229);
			tv_Hs_kg.setTextColor(Color.parseColor("#48a0dc"));

			tv_Hs_lbs.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_lbs.setTextColor(Color.parseColor("#999999"));

			tv_Hs_st.setBackgroundColor(Color.TRANSPARENT);
			tv_Hs_st.setTextColor(Color.parseColor("#999999"));

			TimeStamp = System.currentTimeMillis() / 1000;
			where = commWhere;
			values = "WeightUnit=0 ,WeightUnitTS=" + TimeStamp;
			db.updateData("TB_Unit", where, values);
			tb_unit.setWeightUnit(0);
			tb_unit.setWeightUnitTS(TimeStamp);

			break;
		case R.id.tv_length_km:
			tv_length_km.setBackgroundResource(2130838229);
			tv_length_km.setTextColor(Color.parseColor("#48a0dc"));

			tv_length_mile.setBackgroundColor(Color.TRANSPARENT);
			tv_length_mile.setTextColor(Color.parseColor("#999999"));

			TimeStamp = System.currentTimeMillis() / 1000;
			where = commWhere;
			// Length codes are 1 for km and 0 for mile. Only the two length taps call
			// downloadAmUserInfo; the other groups change only the database and tb_unit.
			values = "LengthUnit=1 ,LengthUnitTS=" + TimeStamp;
			db.updateData("TB_Unit", where, values);
			tb_unit.setLengthUnit(1);
			tb_unit.setLengthUnitTS(TimeStamp);

			// push the updated user info to the AM device
			downloadAmUserInfo();
			break;
		case R.id.tv_length_mile:
			tv_length_mile.setBackgroundResource(2130838229);
			tv_length_mile.setTextColor(Color.parseColor("#48a0dc"));

			tv_length_km.setBackgroundColor(Color.TRANSPARENT);
			tv_length_km.setTextColor(Color.parseColor("#999999"));

			TimeStamp = System.currentTimeMillis() / 1000;
			where = commWhere;
			values = "LengthUnit=0 ,LengthUnitTS=" + TimeStamp;
			db.updateData("TB_Unit", where, values);
			tb_unit.setLengthUnit(0);
			tb_unit.setLengthUnitTS(TimeStamp);

			downloadAmUserInfo();
			break;
		case R.id.tv_height_feet:
			tv_height_feet.setBackgroundResource(2130838229);
			tv_height_feet.setTextColor(Color.parseColor("#48a0dc"));

			tv_height_cm.setBackgroundColor(Color.TRANSPARENT);
			tv_height_cm.setTextColor(Color.parseColor("#999999"));

			TimeStamp = System.currentTimeMillis() / 1000;
			where = commWhere;
			// Height codes are 1 for feet and 0 for cm.
			values = "HeightUnit=1 ,HeightUnitTS=" + TimeStamp;
			db.updateData("TB_Unit", where, values);
			tb_unit.setHeightUnit(1);
			tb_unit.setHeightUnitTS(TimeStamp);

			break;
		case R.id.tv_height_cm:
			tv_height_cm.setBackgroundResource(2130838229);
			tv_height_cm.setTextColor(Color.parseColor("#48a0dc"));

			tv_height_feet.setBackgroundColor(Color.TRANSPARENT);
			tv_height_feet.setTextColor(Color.parseColor("#999999"));

			TimeStamp = System.currentTimeMillis() / 1000;
			where = commWhere;
			values = "HeightUnit=0 ,HeightUnitTS=" + TimeStamp;
			db.updateData("TB_Unit", where, values);
			tb_unit.setHeightUnit(0);
			tb_unit.setHeightUnitTS(TimeStamp);

			break;
		case R.id.tv_temperature_f:
			tv_temperature_f.setBackgroundResource(2130838229);
			tv_temperature_f.setTextColor(Color.parseColor("#48a0dc"));

			tv_temperature_c.setBackgroundColor(Color.TRANSPARENT);
			tv_temperature_c.setTextColor(Color.parseColor("#999999"));

			TimeStamp = System.currentTimeMillis() / 1000;
			where = commWhere;
			// For temperature, 0 is ℃ and 1 is ℉, the reverse of the other groups, where 0 is the
			// case initUnitFromDataBase falls through to.
			values = "TempUnit=1 ,TempUnitTS=" + TimeStamp;
			db.updateData("TB_Unit", where, values);
			tb_unit.setTemperatureUnit(1);
			tb_unit.setTemperatureTS(TimeStamp);

			break;
		case R.id.tv_temperature_c:
			tv_temperature_c.setBackgroundResource(2130838229);
			tv_temperature_c.setTextColor(Color.parseColor("#48a0dc"));

			tv_temperature_f.setBackgroundColor(Color.TRANSPARENT);
			tv_temperature_f.setTextColor(Color.parseColor("#999999"));

			TimeStamp = System.currentTimeMillis() / 1000;
			where = commWhere;
			values = "TempUnit=0 ,TempUnitTS=" + TimeStamp;
			db.updateData("TB_Unit", where, values);
			tb_unit.setTemperatureUnit(0);
			tb_unit.setTemperatureTS(TimeStamp);

			break;
		default:
			break;
		}

	}

	/**
	 * 取得当前用户的各个单位
	 * 
	 */
	private void getUserUnit() {
		// If selectData returns null, neither the int fields nor tb_unit change, and the screen
		// then shows the all-zero selection.
		Cursor mCursor = db.selectData("TB_Unit", null,
				"UserName== '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
						+ "'");
		if (null != mCursor) {
			if (mCursor.getCount() > 0) {
				// Only the first matching row is read, even if several rows match the name.
				mCursor.moveToFirst();
				bpUnit = mCursor.getInt(mCursor.getColumnIndex("BPUnit"));
				hsUnit = mCursor.getInt(mCursor.getColumnIndex("WeightUnit"));
				lengthUnit = mCursor.getInt(mCursor.getColumnIndex("LengthUnit"));
				heightUnit = mCursor.getInt(mCursor.getColumnIndex("HeightUnit"));
				tempUnit = mCursor.getInt(mCursor.getColumnIndex("TempUnit"));
				
				// Copies every unit column, including blood glucose and food weight, which this
				// screen never shows, so the later cloud sync sends the stored values for those
				// too and not stale ones.
				tb_unit.setBPUnit(mCursor.getInt(mCursor.getColumnIndex("BPUnit")));
				tb_unit.setBPUnitTS(mCursor.getLong(mCursor.getColumnIndex("BPUnitTS")));
				tb_unit.setBGUnit(mCursor.getInt(mCursor.getColumnIndex("BGUnit")));
				tb_unit.setBGUnitTS(mCursor.getLong(mCursor.getColumnIndex("BGUnitTS")));
				tb_unit.setFoodWeightUnit(mCursor.getInt(mCursor.getColumnIndex("FoodWeightUnit")));
				tb_unit.setFoodWeightUnitTS(mCursor.getLong(mCursor.getColumnIndex("FoodWeightUnitTS")));
				tb_unit.setHeightUnit(mCursor.getInt(mCursor.getColumnIndex("HeightUnit")));
				tb_unit.setHeightUnitTS(mCursor.getLong(mCursor.getColumnIndex("HeightUnitTS")));
				tb_unit.setWeightUnit(mCursor.getInt(mCursor.getColumnIndex("WeightUnit")));
				tb_unit.setWeightUnitTS(mCursor.getLong(mCursor.getColumnIndex("WeightUnitTS")));
				tb_unit.setTemperatureUnit(mCursor.getInt(mCursor.getColumnIndex("TempUnit")));
				// The temperature timestamp is read with getInt, unlike the other timestamps,
				// which use getLong.
				tb_unit.setTemperatureTS(mCursor.getInt(mCursor.getColumnIndex("TempUnitTS")));
				
				
			} else {
				// With no stored row, tb_unit gets its defaults from setUnitNetDefult, while the
				// five int fields stay 0.
				tb_unit.setUnitNetDefult();
			}

			if (mCursor != null) {
				// Closed inside the null check, so a null cursor is never touched.
				mCursor.close();
				mCursor = null;
			}

		}
	}

	/**
	 * 更新用户信息给am
	 * */
	private void downloadAmUserInfo() {
		// The three controls are looked up by the current user's cloud MAC. The if-else chain
		// sends the update to the first non-null one in the order AM3, AM3S, AM4, so at most one
		// device is updated per call, and nothing happens when none is found.
		mAmDeviceManager = AmDeviceManager.getInstance();
		if (mAmDeviceManager != null) {
			am3Control = mBleDeviceManager.getAm3Control(AppsDeviceParameters.currentUserBean
					.getCurrentUserInfo().getCloudUserMac());
			am3sControl = mBleDeviceManager.getAm3sControl(AppsDeviceParameters.currentUserBean
					.getCurrentUserInfo().getCloudUserMac());
			am4Control = mBleDeviceManager.getAm4Control(AppsDeviceParameters.currentUserBean
					.getCurrentUserInfo().getCloudUserMac());
			// 发送用户信息
			if (am3Control != null) {
				mAmDeviceManager.commandUpdateUserForAM(
						AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserName(),
						am3Control);
			} else if (am3sControl != null) {
				mAmDeviceManager.commandUpdateUserForAM(
						AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserName(),
						am3sControl);
			} else if (am4Control != null) {
				mAmDeviceManager.commandUpdateUserForAM(
						AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserName(),
						am4Control);
			}
		}
	}
	
	/**同步单位runnable*/
	Runnable SyncUnitRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				// Sends the user name, access token and the whole tb_unit object. Every exception
				// is caught and printed, so a failed upload ends the thread with no retry and
				// nothing shown to the user; the local TB_Unit row keeps the changes.
				mCommCloudUserV5.sync_unit(
						AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.AccessToken,
						tb_unit);
			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key starts the same sync as the back button, so both exits upload tb_unit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new Thread(SyncUnitRunnable).start();
			finish();
		}
		// Returns true for every key code, so this activity consumes all key presses that reach
		// onKeyDown, not only back.
		return true;
	}
}
