/*
 * Receives the device manager's broadcasts for the AM4 settings activity and applies each one
 * directly to the activity's fields and views. Connect and disconnect events update connectState
 * and redraw. The unbind success action clears the user's cloud MAC in the database and in
 * globals, then broadcasts a BLE disconnect. The device unbind success action forgets the device
 * and closes the activity after a delay. Data actions fill the screen, and most end by asking a
 * device control for the next item: remind leads to an alarm clock read with no number, the alarm
 * count to the first flagged alarm, and each alarm to the next flagged one below 4.
 */
package com.ellelor.mydevice;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.ellelor.db.DataBaseTools;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;

import java.util.Timer;

class SettingMyDeviceDetailsAM4$12
  extends BroadcastReceiver
{
  /**
   * The owning activity; every handler reads and writes its fields directly, so this receiver and
   * the activity share all state.
   */
  final SettingMyDeviceDetailsAM4 activity;
  
  SettingMyDeviceDetailsAM4$12(SettingMyDeviceDetailsAM4 paramSettingMyDeviceDetailsAM4)
  {
    this.activity = paramSettingMyDeviceDetailsAM4;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // Index for the alarm-id scan in the alarm count branch; it is used only there.
    int i = 0;
    String action = paramIntent.getAction();
    if ("com.ellelor.msg.devicemanager.disconnect".equals(action))
    {
      String deviceName = paramIntent.getStringExtra("com.ellelor.msg.devicemanager.name");
      // Only the three AM type names react; a disconnect from any other device is ignored.
      if (deviceName.equals("AM4") || deviceName.equals("AM3") || deviceName.equals("AM3S"))
      {
        LogUtils.i(this.activity.TAG, "有AM设备断开了！");
        // connectState is reset only while disConnectFlag is set; otherwise the disconnect is just
        // logged and the screen is left as it is.
        if (this.activity.disConnectFlag)
        {
          this.activity.connectState = 0;
          this.activity.initConnectStatus();
        }
      }
    }
    else if ("com.ellelor.msg.devicemanager.connected".equals(action))
    {
      String deviceName = paramIntent.getStringExtra("com.ellelor.msg.devicemanager.name");
      if (deviceName.equals("AM4") || deviceName.equals("AM3") || deviceName.equals("AM3S"))
      {
        LogUtils.i(this.activity.TAG, "有AM设备连接上了！");
        // The state is set first, so it is already 1 when initUI, initConnectStatus and initValue
        // run, in that order.
        this.activity.connectState = 1;
        this.activity.initUI();
        this.activity.initConnectStatus();
        this.activity.initValue();
        return;
      }
    }
    else if ("com.ellelor.am.manager.unbind.success".equals(action))
    {
      LogUtils.i(this.activity.TAG, "解绑AM后用户-AMC上云成功-开始清理本地数据库");
      // Single quotes in the user name are doubled so the condition stays one SQL string literal;
      // a name ab'c becomes UserName='ab''c'.
      String condition = "UserName='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
      LogUtils.i(this.activity.TAG, "清理个人信息-MAC: 条件 = " + condition);
      DataBaseTools tools = new DataBaseTools(paramContext);
      Cursor cursor = tools.selectData("TB_UserInfo", null, condition);
      // The database update runs only if the user row exists; either way, the in-memory MAC is
      // cleared below.
      if ((cursor != null) && (cursor.getCount() > 0))
      {
        cursor.moveToFirst();
        tools.updateData("TB_UserInfo", "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'", "cloudUserMac = ''");
        LogUtils.i(this.activity.TAG, "更新数据库完成--再取一次验证是否成功");
        // The row is read back only to log the stored MAC; the result does not change what
        // follows.
        Cursor checkCursor = tools.selectData("TB_UserInfo", null, condition);
        if ((checkCursor != null) && (checkCursor.getCount() > 0))
        {
          checkCursor.moveToFirst();
          String userMac = checkCursor.getString(checkCursor.getColumnIndex("cloudUserMac"));
          LogUtils.i(this.activity.TAG, "再次取数后-名下MAC = " + userMac);
        }
      }
      else
      {
        LogUtils.e(this.activity.TAG, "不存在用户 = " + AppsDeviceParameters.CurrentUser_Name);
      }
      // Clears both the global copy and the current user bean, so memory agrees with the database
      // row.
      AppsDeviceParameters.cloudUserMac = "";
      AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setCloudUserMac("");
      LogUtils.i(this.activity.TAG, "云和本地数据库解绑成功");
      // Maps the device type to the name the BLE disconnect broadcast uses: AM3 is sent as
      // Activity, AM3S and AM4 keep their names, and any other type leaves the name empty.
      String deviceType = paramIntent.getStringExtra("com.ellelor.msg.devicemanager.type");
      Intent disconnectIntent = new Intent("com.ellelor.msg.bledevicemanager.ble.disconnect");
      String deviceName = "";
      if (deviceType.equals("AM3")) {
        deviceName = "Activity";
      } else if (deviceType.equals("AM3S")) {
        deviceName = "AM3S";
      } else if (deviceType.equals("AM4")) {
        deviceName = "AM4";
      }
      disconnectIntent.putExtra("com.ellelor.msg.devicemanager.mac", this.activity.mac);
      disconnectIntent.putExtra("com.ellelor.msg.devicemanager.name", deviceName);
      this.activity.sendBroadcast(disconnectIntent);
      // The broadcast has already gone out; the progress dialog is closed only if it exists and is
      // showing.
      if ((this.activity.waitUnbindProgress != null) && (this.activity.waitUnbindProgress.isShowing()))
      {
        this.activity.waitUnbindProgress.dismiss();
        return;
      }
    }
    else if ("com.ellelor.am.manager.unbind.fail".equals(action))
    {
      // On failure nothing is cleared; only the waiting dialog is closed.
      if ((this.activity.waitUnbindProgress != null) && (this.activity.waitUnbindProgress.isShowing()))
      {
        this.activity.waitUnbindProgress.dismiss();
        return;
      }
    }
    else if ("com.ellelor.mydevice.unbind.success".equals(action))
    {
      // forgetDevice gets the user name with its quotes doubled, as in the unbind success branch,
      // together with macReal and typeReal.
      String userName = AppsDeviceParameters.CurrentUser_Name.replace("'", "''");
      if (this.activity.userDevice.forgetDevice(userName, this.activity.macReal, this.activity.typeReal))
      {
        // The dialog is created only when none exists, otherwise reused, and made non-cancelable
        // so it stays up until the delayed task closes the activity.
        if (this.activity.waitUnbindProgress == null) {
          this.activity.waitUnbindProgress = new ProgressDialog(this.activity);
        }
        this.activity.waitUnbindProgress.setCancelable(false);
        this.activity.waitUnbindProgress.show();
        // close the activity after a short delay
        Timer timer = new Timer();
        // Fires once after 2000 ms; the task receives its own Timer so it can cancel it.
        timer.schedule(new SettingMyDeviceDetailsAM4$12$1(this, timer), 2000L);
        return;
      }
      // On failure the activity stays open and no dialog is shown.
      LogUtils.e(this.activity.TAG, "forgetDevice失败!");
      return;
    }
    else if ("com.am.msg.pic".equals(action))
    {
      // A missing extra counts as 0; 0 selects one pair of backgrounds for the two skin images,
      // and any other value selects the other pair.
      if (paramIntent.getIntExtra("com.am.msg.pic.extra", 0) == 0)
      {
        this.activity.mIma_skin_frog.setBackgroundResource(2130837599);
        this.activity.mIma_skin_man.setBackgroundResource(2130837602);
      }
      else
      {
        this.activity.mIma_skin_frog.setBackgroundResource(2130837601);
        this.activity.mIma_skin_man.setBackgroundResource(2130837600);
      }
      // After the images change, only the AM3S control is asked for the activity remind here.
      if (this.activity.am3sControl != null)
      {
        this.activity.am3sControl.getActivityRemind();
        return;
      }
    }
    else if ("com.msg.alarm.num".equals(action))
    {
      // alarmCount defaults to 0 when the extra is missing, which skips every read below.
      int alarmCount = paramIntent.getIntExtra("com.msg.alarm.num.extra", 0);
      // Stored on the activity because the alarm data branch uses the same array to find the next
      // alarm to read.
      this.activity.mAlarmIds = paramIntent.getIntArrayExtra("com.msg.alarm.id.extra");
      LogUtils.e(this.activity.TAG, "AaInsSet.MSG_AM_ALARM_NUM 闹钟总数：" + alarmCount);
      // first alarm number whose id flag is 1
      int alarmNumber = 1;
      // Counts up from 1 past each leading entry that is not 1: ids {0,1,1} give alarm 2. A null
      // array leaves 1, and if no entry is 1 the result is length + 1, which is 4 for three
      // entries.
      for (; (this.activity.mAlarmIds != null) && (i < this.activity.mAlarmIds.length) && (this.activity.mAlarmIds[i] != 1); i++) {
        alarmNumber++;
      }
      // Only the first control whose type and null checks pass is asked; a zero count makes no
      // read at all.
      if ((this.activity.type.equals("AM3")) && (this.activity.am3Control != null) && (alarmCount != 0))
      {
        this.activity.am3Control.getAlarmClock(alarmNumber);
        return;
      }
      if ((this.activity.typeReal.equals("AM3S")) && (this.activity.am3sControl != null) && (alarmCount != 0))
      {
        this.activity.am3sControl.getAlarmClock(alarmNumber);
        return;
      }
      if ((this.activity.typeReal.equals("AM4")) && (this.activity.am4Control != null) && (alarmCount != 0))
      {
        this.activity.am4Control.getAlarmClock(alarmNumber);
        return;
      }
    }
    else if ("com.msg.alarm.data".equals(action))
    {
      byte[] alarmData = paramIntent.getByteArrayExtra("com.msg.alarm.data.extra");
      // Records shorter than six bytes are dropped, because bytes 0 through 5 are read and logged
      // below.
      if ((alarmData != null) && (alarmData.length < 6)) {
        alarmData = null;
      }
      if (alarmData != null)
      {
        // request the next alarm whose id flag is 1
        int nextAlarm = alarmData[0] + 1;
        // alarmData[0] is the 1-based alarm number, so k starts at the 0-based index of the
        // following alarm. With alarmData[0]=1 and ids {1,0,1}, index 1 is skipped and alarm 3 is
        // requested; ids {1,0,0} run past the end, give 4 and end the chain.
        for (int k = nextAlarm - 1; (k >= 0) && (this.activity.mAlarmIds != null) && (k < this.activity.mAlarmIds.length) && (this.activity.mAlarmIds[k] != 1); k++) {
          nextAlarm++;
        }
        // Alarm numbers stop at 3; a result of 4 or more makes no further read.
        if (nextAlarm < 4)
        {
          if ((this.activity.type.equals("AM3")) && (this.activity.am3Control != null)) {
            this.activity.am3Control.getAlarmClock(nextAlarm);
          } else if ((this.activity.typeReal.equals("AM3S")) && (this.activity.am3sControl != null)) {
            this.activity.am3sControl.getAlarmClock(nextAlarm);
          } else if ((this.activity.typeReal.equals("AM4")) && (this.activity.am4Control != null)) {
            this.activity.am4Control.getAlarmClock(nextAlarm);
          }
        }
        LogUtils.i(this.activity.TAG, "睡眠闹钟广播中a[0]=" + alarmData[0]);
        // The next alarm is requested before this one is saved; alarm numbers outside 1 to 3 are
        // not saved.
        switch (alarmData[0])
        {
        case 1: 
          this.activity.saveSleepAlarm1(alarmData);
          break;
        case 2: 
          this.activity.saveSleepAlarm2(alarmData);
          break;
        case 3: 
          this.activity.saveSleepAlarm3(alarmData);
          break;
        default: 
          break;
        }
      }
      if (alarmData != null)
      {
        LogUtils.i(this.activity.TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[0]=" + alarmData[0]);
        LogUtils.i(this.activity.TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[1]=" + alarmData[1]);
        LogUtils.i(this.activity.TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[2]=" + alarmData[2]);
        LogUtils.i(this.activity.TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[3]=" + alarmData[3]);
        LogUtils.i(this.activity.TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[4]=" + alarmData[4]);
        LogUtils.i(this.activity.TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[5]=" + alarmData[5]);
        LogUtils.v(this.activity.TAG, "-----------------------------------------------------------");
        // Shows the row for the alarm number in byte 0, with byte 1 as hours and byte 2 as minutes
        // padded with a leading zero below 10, so 7 and 5 show as 7:05; byte 4 goes into the
        // matching sleep field.
        if (alarmData[0] == 1)
        {
          this.activity.mRel_sleepalarm_1.setVisibility(0);
          this.activity.mTV_sleepalarm_1.setVisibility(0);
          if (alarmData[2] < 10)
          {
            String minute = "0" + alarmData[2];
            this.activity.mTV_sleepalarm_1.setText(alarmData[1] + ":" + minute);
          }
          else
          {
            this.activity.mTV_sleepalarm_1.setText(alarmData[1] + ":" + alarmData[2]);
          }
          this.activity.mTV_sleep1.setText(String.valueOf(alarmData[4]));
        }
        else if (alarmData[0] == 2)
        {
          this.activity.mRel_sleepalarm_2.setVisibility(0);
          this.activity.mTV_sleepalarm_2.setVisibility(0);
          if (alarmData[2] < 10)
          {
            String minute = "0" + alarmData[2];
            this.activity.mTV_sleepalarm_2.setText(alarmData[1] + ":" + minute);
          }
          else
          {
            this.activity.mTV_sleepalarm_2.setText(alarmData[1] + ":" + alarmData[2]);
          }
          this.activity.mTV_sleep2.setText(String.valueOf(alarmData[4]));
        }
        else if (alarmData[0] == 3)
        {
          this.activity.mRel_sleepalarm_3.setVisibility(0);
          this.activity.mTV_sleepalarm_3.setVisibility(0);
          if (alarmData[2] < 10)
          {
            String minute = "0" + alarmData[2];
            this.activity.mTV_sleepalarm_3.setText(alarmData[1] + ":" + minute);
          }
          else
          {
            this.activity.mTV_sleepalarm_3.setText(alarmData[1] + ":" + alarmData[2]);
          }
          this.activity.mTV_sleep3.setText(String.valueOf(alarmData[4]));
        }
        // Runs after every record of six or more bytes, including numbers outside 1 to 3 that
        // changed no row.
        this.activity.addSleepAlarmInvisible();
        return;
      }
      // Reached when the extra is missing or shorter than six bytes.
      LogUtils.e(this.activity.TAG, "睡眠闹钟数据为空");
      return;
    }
    else if ("com.msg.am.remind".equals(action))
    {
      byte[] remindData = paramIntent.getByteArrayExtra("com.msg.am.remind.extra");
      // Byte 2 equal to 1 shows the remind, with hours from byte 0 and minutes from byte 1; a
      // missing or short record, or any other flag, hides it and shows the add icon instead.
      if ((remindData != null) && (remindData.length >= 3) && (remindData[2] == 1))
      {
        this.activity.hour = remindData[0];
        this.activity.min = remindData[1];
        this.activity.mTV_every.setVisibility(0);
        this.activity.mIma_activealarm_stopwatch.setVisibility(0);
        this.activity.mIma_activealarm_add.setVisibility(8);
        // The format string resource receives the hour and then the minute as Integer arguments.
        this.activity.str = this.activity.getResources().getString(2131296509);
        this.activity.mTV_every.setText(String.format(this.activity.str, Integer.valueOf(this.activity.hour), Integer.valueOf(this.activity.min)));
      }
      else
      {
        this.activity.mTV_every.setVisibility(8);
        this.activity.mIma_activealarm_stopwatch.setVisibility(8);
        this.activity.mIma_activealarm_add.setVisibility(0);
      }
      // In both cases, the first matching control is then asked for its alarm clocks with no alarm
      // number.
      if ((this.activity.type.equals("AM3")) && (this.activity.am3Control != null))
      {
        this.activity.am3Control.getAlarmClock();
        return;
      }
      if ((this.activity.typeReal.equals("AM3S")) && (this.activity.am3sControl != null))
      {
        this.activity.am3sControl.getAlarmClock();
        return;
      }
      if ((this.activity.typeReal.equals("AM4")) && (this.activity.am4Control != null))
      {
        this.activity.am4Control.getAlarmClock();
        return;
      }
    }
    else if (!"com.msg.realtime".equals(action))
    {
      // Reached by every action not matched above except com.msg.realtime, which does nothing.
      if ("com.msg.am.reset".equals(action))
      {
        // A reset closes the settings screen.
        this.activity.finish();
        return;
      }
      if ("com.am.msg.swim".equals(action))
      {
        // The swim record is kept on the activity. A byte 0 of 1 or 2 shows the swim mode row and
        // checks the switch; any other value hides both swim rows and unchecks it.
        this.activity.swim = paramIntent.getByteArrayExtra("com.am.msg.swim.extra");
        if ((this.activity.swim != null) && (this.activity.swim.length > 0))
        {
          if ((this.activity.swim[0] != 1) && (this.activity.swim[0] != 2))
          {
            this.activity.llAmSettingSwimMode.setVisibility(8);
            this.activity.llAmSettingSwimGoal.setVisibility(8);
            this.activity.tg_switch.setBackgroundResource(2130838170);
            this.activity.tg_switch.setChecked(false);
          }
          else
          {
            this.activity.llAmSettingSwimMode.setVisibility(0);
            // The goal row appears only when getAm4Firmware accepts fversion.
            if (this.activity.getAm4Firmware(this.activity.fversion)) {
              this.activity.llAmSettingSwimGoal.setVisibility(0);
            }
            this.activity.tg_switch.setBackgroundResource(2130838171);
            this.activity.tg_switch.setChecked(true);
          }
        }
        // Runs even for an empty or missing swim record: if the firmware check passes it reads
        // user info, otherwise the activity remind.
        if (this.activity.am4Control != null)
        {
          if (this.activity.getAm4Firmware(this.activity.fversion))
          {
            this.activity.am4Control.getUserInfo();
            return;
          }
          this.activity.am4Control.getActivityRemind();
          return;
        }
      }
      else if ("com.am.msg.swim.target".equals(action))
      {
        // 30 is used when the extra is missing.
        this.activity.intSwimGoalFromDevice = paramIntent.getIntExtra("com.am.msg.swim.target.extra", 30);
        LogUtils.i(this.activity.TAG, "收到的MSG_AM_SWIM_TARGET广播中  swimTarget=" + this.activity.intSwimGoalFromDevice);
        LogUtils.i(this.activity.TAG, "读到的全局变量中  swimTarget=" + this.activity.tempSwimGoal);
        // If the device value differs from tempSwimGoal, tempSwimGoal wins and downloadAmUserInfo
        // is called, so the goal shown below is always tempSwimGoal.
        if (this.activity.tempSwimGoal != this.activity.intSwimGoalFromDevice)
        {
          this.activity.intSwimGoalFromDevice = this.activity.tempSwimGoal;
          this.activity.downloadAmUserInfo();
        }
        // Goals under an hour show as 45 min; whole hours show as 2 h for 120; anything else shows
        // as 1 h 30 min for 90.
        if (this.activity.intSwimGoalFromDevice / 60 == 0) {
          this.activity.tvSwimGoalValue.setText(String.valueOf(this.activity.intSwimGoalFromDevice) + " min");
        } else if (this.activity.intSwimGoalFromDevice % 60 == 0) {
          this.activity.tvSwimGoalValue.setText(String.valueOf(this.activity.intSwimGoalFromDevice / 60) + " h");
        } else {
          this.activity.tvSwimGoalValue.setText(String.valueOf(this.activity.intSwimGoalFromDevice / 60) + " h " + String.valueOf(this.activity.intSwimGoalFromDevice % 60) + " min");
        }
        // Once the goal is shown, the AM4 control is asked for the activity remind.
        if (this.activity.am4Control != null)
        {
          this.activity.am4Control.getActivityRemind();
          return;
        }
      }
    }
  }
}
