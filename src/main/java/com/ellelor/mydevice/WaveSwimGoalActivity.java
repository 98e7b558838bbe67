/*
 * Lets the user pick a swim goal as hours plus five-minute steps on two wheels, sends the user
 * profile to a connected AM device, and records and returns the goal only after the device
 * confirms. onCreate registers the receiver, reads the incoming goal into intTime, builds the
 * wheel lists and then sets up the wheels at that goal. Pressing done recomputes intTime from the
 * wheels and sends the update command. The confirming broadcast triggers saveSwimGoalToDatabase,
 * which closes the previous goal, queues upload rows and inserts the new goal. The handler then
 * returns intTime and finishes. The click handler, receiver and handler share intTime and
 * flagConnectState.
 */
package com.ellelor.mydevice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.control.Am4Control;
import com.ellelor.communication.manager.AmDeviceManager;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_SwimGoal;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.widget_view.wheelview_V2.adapter.ArrayWheelAdapter;
import com.ellelor.widget_view.wheelview_V2.widget.WheelView;
import com.ellelor.widget_view.wheelview_V2.widget.WheelView.OnWheelItemSelectedListener;
import com.ellelor.widget_view.wheelview_V2.widget.WheelView.Skin;
import com.ellelor.widget_view.wheelview_V2.widget.WheelView.WheelViewStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WaveSwimGoalActivity extends Activity implements View.OnClickListener {
    static String TAG = WaveSwimGoalActivity.class.getSimpleName();
    /* ========================UI===========================*/
    private TextView tvSetSwimGoalBack, tvSetSwimGoalDone, tvSetSwimGoalTitle,
                     tvSetSwimGoalInstruction;

    private WheelView wheelViewHour;

    WheelView wheelViewMinute;

    private List<String> listHour = new ArrayList<String>();

    List<String> listMinute = new ArrayList<String>();

    /**
     * Counts selection callbacks from both wheels together. Each listener acts only once the count
     * exceeds one, so only the very first callback across the two wheels is ignored.
     */
    int flagInitWheel = 0;

    /**
     * Wheel positions taken from the incoming goal in initData: tempH is whole hours and tempM is
     * the leftover minutes divided by 5.
     */
    private int tempH, tempM;

    String strHour = null;

    String strMinute = null;

    /**
     * Goal in minutes. It starts as the value passed in and is replaced by the wheel total when
     * done is pressed. The receiver saves it and the handler returns it as the result.
     */
    int intTime = 0;

    /* =======================数据库=============================== */
    private DataBaseTools db;
    /* =======================蓝牙 数据传递=============================== */
    private BleDeviceManager mBleDeviceManager;
    private AmDeviceManager mAmDeviceManager = null;

    private Am3Control am3Control = null;
    private Am3sControl am3sControl = null;
    private Am4Control am4Control = null;

    /**
     * Starts true, so done works until a disconnect broadcast arrives. The connect and disconnect
     * broadcasts switch it.
     */
    boolean flagConnectState = true;

    /* =======================广播===============================*/
    private static final int MSG_ALL_DONE = 100;

    /**
     * Built with the default constructor during activity construction, so messages run on the main
     * thread's looper. MSG_ALL_DONE returns intTime under the extra swim_goal_int with RESULT_OK
     * and closes the screen.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != msg) {
                switch (msg.what) {
                    case MSG_ALL_DONE:
                        Intent intent = new Intent();
                        intent.putExtra("swim_goal_int", intTime);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
    };

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        public void onReceive(android.content.Context context, Intent intent) {
            final String action = intent.getAction();
            // The device accepted the profile update. The goal is saved synchronously here, and
            // only then is MSG_ALL_DONE posted, so the result is set and the activity finished on
            // a later handler pass.
            if (action.equals("com.am.msg.set.user.info")) { // 设置AM用户资料信息成功
                Log.i(TAG, "游泳目标设定下位机成功!!!");
                saveSwimGoalToDatabase(intTime);
                Log.i(TAG, "游泳目标存库成功!!!");
                Log.i(TAG, "游泳目标上云!!!");
                handler.sendEmptyMessage(MSG_ALL_DONE);
            } else if (action.equals("com.ellelor.msg.devicemanager.connected")) {
                flagConnectState = true;
            } else if (action.equals("com.ellelor.msg.devicemanager.disconnect")) {
                flagConnectState = false;
            }
        };
    };

    /**
     * Looks up a control for the current user's cloud MAC for each of the three AM control types.
     * It sends the user-update command, with the user name, through the first non-null one in the
     * order am3Control, am3sControl, am4Control. If the manager is null or no control is found,
     * nothing is sent.
     */
    private void downloadAmUserInfo() {
        mAmDeviceManager = AmDeviceManager.getInstance();
        if (null != mAmDeviceManager) {
            am3Control = mBleDeviceManager.getAm3Control(AppsDeviceParameters.currentUserBean
                                                                 .getCurrentUserInfo()
                                                                 .getCloudUserMac());
            am3sControl = mBleDeviceManager.getAm3sControl(AppsDeviceParameters.currentUserBean
                                                                   .getCurrentUserInfo()
                                                                   .getCloudUserMac());
            am4Control = mBleDeviceManager.getAm4Control(AppsDeviceParameters.currentUserBean
                                                                 .getCurrentUserInfo()
                                                                 .getCloudUserMac());
        } else {
            return;
        }
        // The else-if chain sends exactly one command even when several controls are returned.
        if (null != am3Control) {
            mAmDeviceManager.commandUpdateUserForAM(AppsDeviceParameters.currentUserBean
                                                            .getCurrentUserInfo()
                                                            .getUserName(), am3Control);
        } else if (null != am3sControl) {
            mAmDeviceManager.commandUpdateUserForAM(AppsDeviceParameters.currentUserBean
                                                            .getCurrentUserInfo()
                                                            .getUserName(), am3sControl);
        } else if (null != am4Control) {
            mAmDeviceManager.commandUpdateUserForAM(AppsDeviceParameters.currentUserBean
                                                            .getCurrentUserInfo()
                                                            .getUserName(), am4Control);
        }
    }

    /**
     * Times are in seconds. Closes the user's open goal rows, copies the latest one into the
     * upload table with its end time set to now, then inserts the new goal into both tables.
     * Returns true only if all four writes succeed. With no earlier row, b0 and b1 stay false, so
     * a first save returns false even when both inserts work.
     */
    final boolean saveSwimGoalToDatabase(int target) {
        long currTime = System.currentTimeMillis() / 1000;
        long currTimePlus = PublicMethod.String2TS(Method.afterTwoYears());
        boolean b0 = false, b1 = false, b2 = false, b3 = false;
        // 1.更新
        String strWhereLast = "SwimGoal_UserID" + " = '"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " AND "
                + "SwimGoal_ChangeType" + " !=0" + " order by "
                + "SwimGoal_StartTime" + " ASC";
        // Fetches the user's rows with a nonzero change type, oldest start first, so moveToLast
        // lands on the goal that started most recently. Single quotes in the user name are doubled
        // so the name stays one SQL string literal.
        Cursor cur = db.selectData("TB_SwimGoal", null, strWhereLast);
        Data_TB_SwimGoal dataNew = new Data_TB_SwimGoal();
        Data_TB_SwimGoal dataNewUp = new Data_TB_SwimGoal();
        if ((null != cur) && (cur.getCount() > 0)) {
            cur.moveToLast();
            // Sets the end time to now on every row of this user that still ends in the future,
            // not just the last row. After the insert below, only the new goal ends after now.
            String strWhere1 = "SwimGoal_UserID" + " = '"
                    + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " AND "
                    + "SwimGoal_EndTime" + " > " + currTime;
            Log.i(TAG, "SwimGoal 1.更新本地库:更新前一条数据的endtime为当前时间 条件 = " + strWhere1);
            b0 = db.updateData("TB_SwimGoal", strWhere1, "SwimGoal_EndTime"
                    + " = " + currTime);
            if (b0) {
                Log.i(TAG, "SwimGoal 1.更新本地库:更新本地数据库成功！");
            } else {
                Log.e(TAG, "SwimGoal 1.更新本地库:更新本地数据库失败！");
            }
            cur.moveToLast();
            Log.e(TAG,
                  "SwimGoal 2.取数至待上传库:SwimGoal的值："
                          + cur.getFloat(cur.getColumnIndex("SwimGoal_TargetSwimGoal")));
            // Copy of the latest row for the upload table. It gets change type 1, and its last
            // change time and end time are both set to now.
            dataNewUp.setUserId(cur.getString(cur.getColumnIndex("SwimGoal_UserID")));
            dataNewUp.setChangeType(1);
            dataNewUp.setLastChangeTime(currTime);
            dataNewUp.setPhoneCreateTime(cur.getLong(cur
                                                             .getColumnIndex("SwimGoal_PhoneCreateTime")));
            String strPhoneID = cur.getString(cur.getColumnIndex("SwimGoal_PhoneDataID"));
            dataNewUp.setPhoneDataID(strPhoneID);
            dataNewUp.setStartTime(cur.getLong(cur.getColumnIndex("SwimGoal_StartTime")));
            dataNewUp.setEndTime(currTime);
            dataNewUp
                    .setTarget(cur.getInt(cur.getColumnIndex("SwimGoal_TargetSwimGoal")));
            dataNewUp.setTimeZone(cur.getFloat(cur.getColumnIndex("SwimGoal_TimeZone")));
            dataNewUp.setLat(cur.getDouble(cur.getColumnIndex("SwimGoal_Lat")));
            dataNewUp.setLon(cur.getDouble(cur.getColumnIndex("SwimGoal_Lon")));
            // An upload row with the same user and phone data ID is updated in place, with its
            // last change time and end time set to now. Otherwise the copy is inserted as a new
            // row.
            String strWhere2 = "SwimGoal_UserID_up" + " = '"
                    + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' AND "
                    + "SwimGoal_PhoneDataID_up" + " = '" + strPhoneID + "'";
            String strValue2 = "SwimGoal_LastChangeTime_up" + "=" + currTime + ","
                    + "SwimGoal_EndTime_up" + "=" + currTime;
            Cursor curWS = db.selectData("TB_SwimGoal_up", null, strWhere2);
            if ((null != curWS) && (curWS.getCount() > 0)) {
                b1 = db.updateData("TB_SwimGoal_up", strWhere2, strValue2);
            } else {
                b1 = db.addData("TB_SwimGoal_up", dataNewUp);
            }
            if (b1)
               {
                Log.i(TAG, "SwimGoal 2.取数至待上传库:添加待上传库成功!");
            }
            else
                 {
                Log.e(TAG, "SwimGoal 2.取数至待上传库:添加待上传库失败!");
            }
            // curWS is closed here. cur stays open until the end of the method because dataNew is
            // built after this branch.
            if (null != curWS) {
                curWS.close();
            }
        }
        else
             {
            Log.i(TAG, "SwimGoal 1.更新本地库:初始化时数据库还没有数据,  cur.getCount() = 0");
        }
        // The new goal starts now and ends at currTimePlus. Its phone data ID is the device ID
        // string followed by the seconds value, so two saves from the same device within one
        // second produce the same ID.
        dataNew.setUserId(AppsDeviceParameters.CurrentUser_Name);
        dataNew.setChangeType(1);
        dataNew.setLastChangeTime(currTime);
        dataNew.setPhoneCreateTime(currTime);
        dataNew.setPhoneDataID(getDeviceID() + currTime);
        dataNew.setStartTime(currTime);
        dataNew.setEndTime(currTimePlus);
        dataNew.setTarget(target);
        dataNew.setTimeZone(Method.getTimeZone());
        dataNew.setLat(AppsDeviceParameters.lat);
        dataNew.setLon(AppsDeviceParameters.lon);
        // 2.向本地和待上传方数据
        b2 = db.addData("TB_SwimGoal", dataNew);
        // The upload copy is added only if the local insert succeeded, so b3 stays false whenever
        // b2 fails.
        if (b2) {
            Log.i(TAG, "SwimGoal 3.向本地和待上传加数据:游泳目标保存本地库成功!");
            b3 = db.addData("TB_SwimGoal_up", dataNew);
            if (b3) {
                Log.i(TAG, "SwimGoal 3.向本地和待上传加数据:游泳目标保存待上传库成功!");
            }
            else
                 {
                Log.e(TAG, "SwimGoal 3.向本地和待上传加数据:游泳目标保存待上传库失败!");
            }
        }
        else
             {
            Log.e(TAG, "SwimGoal 3.向本地和待上传加数据:游泳目标保存本地库失败！");
        }
        if (null != cur) {
            cur.close();
        }
        return ((b2) && (b0) && (b3) && (b1));
    }

    private void unReceiver() {
        Log.i(TAG, "解除广播！！！！！！！");
        unregisterReceiver(mReceiver);
    }

    /**
     * Finds the TB_Device rows whose Device_iHealthCloud equals the current user name and returns
     * DeviceId from the first one. Returns an empty string when the cursor is null or no row
     * matches.
     */
    public String getDeviceID() {
        String deviceID = "";
        String strName = AppsDeviceParameters.CurrentUser_Name.replace("'", "''");
        String strSql = "Device_iHealthCloud" + "='" + strName + "'";
        Cursor cur = db.selectData("TB_Device", null, strSql);
        if (null != cur) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                deviceID = cur.getString(cur.getColumnIndex("DeviceId"));
            }
            cur.close();
        }
        return deviceID;
    }

    /**
     * Must run before initView, which binds listHour and listMinute to the wheels and selects
     * tempH and tempM. Hours run from 0 to 11. The incoming goal defaults to 30 minutes. Example:
     * 95 gives tempH 1 and tempM 7, which selects "35" in the full minute list.
     */
    public void initData() {
        db = new DataBaseTools(this);
        mBleDeviceManager = BleDeviceManager.getInstance();
        for (int j = 0; j < 12; j++) {
            listHour.add(j + "");
        }
        intTime = getIntent().getIntExtra("swim_goal_device", 30);
        tempH = intTime / 60;
        tempM = intTime % 60 / 5;
        // With zero hours the minute list starts at 5 instead of 0, so a goal of zero can't be
        // chosen. Example: 30 gives tempH 0 and tempM 6.
        if (tempH == 0) {
            for (int i = 5; i < 60; i += 5) {
                listMinute.add(i + "");
            }
        }
        else {
            for (int i = 0; i < 60; i += 5) {
                listMinute.add(i + "");
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so the receiver covers the whole life
     * of the activity.
     */
    public void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.am.msg.set.user.info");
        filter.addAction("com.ellelor.msg.devicemanager.connected");
        filter.addAction("com.ellelor.msg.devicemanager.disconnect");
        registerReceiver(mReceiver, filter);
    }

    public void initView() {
        tvSetSwimGoalBack = (TextView) findViewById(R.id.tv_set_swimgoal_back);
        tvSetSwimGoalDone = (TextView) findViewById(R.id.tv_set_swimgoal_done);
        tvSetSwimGoalTitle = (TextView) findViewById(R.id.tv_set_swimgoal_title);
        // In the Greek locale the title and button text is smaller.
        if (Locale.getDefault().getLanguage().equals("el")) {
            tvSetSwimGoalBack.setTextSize(12);
            tvSetSwimGoalDone.setTextSize(12);
            tvSetSwimGoalTitle.setTextSize(18);
        }
        tvSetSwimGoalBack.setOnClickListener(this);
        tvSetSwimGoalDone.setOnClickListener(this);
        tvSetSwimGoalInstruction = (TextView) findViewById(R.id.tv_setswimgoal_instruction);
        tvSetSwimGoalInstruction.setTypeface(AppsDeviceParameters.typeFace_light);
        // 构建WheelViewStyle对象用来控制WheelView的样式
        WheelViewStyle style = new WheelViewStyle();
        style.backgroundColor = Color.parseColor("#FDFDFD");
        style.holoBorderColor = Color.parseColor("#D6D6D6");
        style.selectedTextSize = 20;
        style.selectedTextColor = Color.parseColor("#000000");
        style.textColor = Color.parseColor("#A6A6A6");
        style.textSize = 18;
        // Both wheels share one style and show five rows.
        wheelViewHour = (WheelView) findViewById(R.id.wheelMeaturementHour);
        wheelViewMinute = (WheelView) findViewById(R.id.wheelMeaturementMinute);
        wheelViewHour.setWheelAdapter(new ArrayWheelAdapter(this));
        wheelViewHour.setSkin(Skin.Holo);
        wheelViewHour.setWheelSize(5);
        wheelViewHour.setWheelData(listHour);
        wheelViewHour.setStyle(style);

        wheelViewMinute.setWheelAdapter(new ArrayWheelAdapter(this));
        wheelViewMinute.setSkin(Skin.Holo);
        wheelViewMinute.setWheelSize(5);
        wheelViewMinute.setWheelData(listMinute);
        wheelViewMinute.setStyle(style);
        // Positions the wheels before any listener is attached.
        setWheelValue();
        wheelViewHour.setOnWheelItemSelectedListener(new OnWheelItemSelectedListener() {

            @Override
            public void onItemSelected(int position, Object item) {
                flagInitWheel++;
                if (flagInitWheel > 1) {
                    strHour = (String) item;
                    // Keeps the minute list in step with the hour. Hour 0 removes "0" so the total
                    // can't be zero, and any other hour puts "0" back at the front. The list is
                    // then handed to the minute wheel again.
                    if (strHour.equals("0")) {
                        if (listMinute.contains("0")) {
                            listMinute.remove("0");
                        }
                    }
                    else {
                        if (!listMinute.contains("0"))
                            listMinute.add(0, "0");
                    }
                    wheelViewMinute.setWheelData(listMinute);
                }
            }
        });
        wheelViewMinute.setOnWheelItemSelectedListener(new OnWheelItemSelectedListener() {

            @Override
            public void onItemSelected(int position, Object item) {
                flagInitWheel++;
                if (flagInitWheel > 1) {
                    strMinute = (String) item;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_set_swimgoal_back:
                finish();
                break;
            case R.id.tv_set_swimgoal_done:
                if (flagConnectState) {
                    // Example: hour "1" and minute "35" give 95 minutes. The goal is also stored
                    // in AppsDeviceParameters.fullScopeSwimGoal before the device command is sent.
                    intTime = Integer.parseInt(wheelViewHour.getSelectionItem().toString()) * 60
                            + Integer.parseInt(wheelViewMinute.getSelectionItem().toString());
                    AppsDeviceParameters.fullScopeSwimGoal = intTime;
                    downloadAmUserInfo();
                }
                else {
                    // When disconnected, the screen closes without setting a result.
                    Toast.makeText(this,
                                   getResources().getString(R.string.setting_swimgoal_failed),
                                   Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView. initData has to run before
        // initView because the wheels read its lists and positions.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_set_swimgoal);
        initReceiver();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        unReceiver();
        super.onDestroy();
    }

    /**
     * Turns tempH and tempM into wheel positions. For zero hours the minute index is tempM - 1
     * because that list starts at 5. Example: tempM 6 selects index 5, which is "30".
     */
    public void setWheelValue() {
        wheelViewHour.setSelection(tempH);
        if (tempH == 0) {
            wheelViewMinute.setSelection(tempM -1 );
        }
        else {
            wheelViewMinute.setSelection(tempM);
        }
    }
}
