/*
 * Uploads pulse-oximetry results saved offline for one device to the cloud in batches of at most
 * 50, and deletes each uploaded row from the local table. UpLoadBoHisValue reads rows of
 * TB_Spo2OfflineResult_up whose LastChangeTime is at or after a cutoff, in ascending order, and
 * copies them into Data_TB_Spo2Result objects. It sends them through CommCloudBOV5 and, on a reply
 * of 100, removes them by PhoneDataID. When more than 50 rows match, it calls itself with the 50th
 * row's LastChangeTime as the new cutoff, so one call from upLoadSpO2Data works through the whole
 * table in passes. No pass runs while AppsDeviceParameters.isNetSync is false.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudBOV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 上传血氧
 */
public class UpLoadBoHis {

    /**
     * Database helper that supplies the query cursor and performs the deletes on every pass of the
     * recursion.
     */
    DataBaseTools dbT;
    /**
     * Cloud client whose anonymousoxygen_upload reply decides whether rows are deleted; only the
     * value 100 counts as success.
     */
    CommCloudBOV5 ccBo;
    /**
     * mechineDeviceID limits which offline rows are read and deleted; userName is not read from
     * the table but is stamped onto every uploaded record.
     */
    String mechineDeviceID, userName;
    private static final String TAG = "UpLoadBoHis";

    public UpLoadBoHis(CommCloudBOV5 ccBp, DataBaseTools dbT,
                       String mechineDeviceID, String userName) {
        this.ccBo = ccBp;
        this.dbT = dbT;
        this.mechineDeviceID = mechineDeviceID;
        this.userName = userName;
    }

    /**
     * Returns true when no row matches the cutoff, and false when sync is off, the query fails or
     * the final batch is not uploaded; otherwise it returns the outcome of the last deleteData
     * call of the final pass.
     */
    public boolean UpLoadBoHisValue(long lastChangeTime) {
        // Holds only the return value of the most recent deleteData call; it stays false when the
        // upload fails, which ends the recursion unless the batch spans more than one
        // LastChangeTime.
        boolean isOK = false;
        boolean result = true;// 上传结果

        if (!AppsDeviceParameters.isNetSync) {
            return false;
        }

        // Single quotes in the device ID are doubled so it stays a valid SQL string literal, and
        // String.valueOf turns a null ID into the text null. The same clause is reused for the
        // deletes, so they never reach rows below this pass's cutoff.
        String whare = "MechineDeviceID== '" + String.valueOf(mechineDeviceID).replace("'", "''") + "' and "
                + "LastChangeTime" + " >= " + lastChangeTime;
        Cursor cur = dbT.selectDataOrderBy(
                "TB_Spo2OfflineResult_up", null, whare,
                "LastChangeTime" + " ASC");
        if (null == cur) {
            Log.v(TAG, "离线血氧 数据上传 查询失败");
            return false;
        } else {
            Log.v(TAG, "数据库共有" + cur.getCount() + "条离线血氧 数据");
            // An empty match counts as success, so the caller sees true when there is nothing to
            // send.
            if (0 == cur.getCount()) {
                Log.v(TAG, "没 离线血氧 数据上传");
                cur.close();
                return true;
            }
        }

        ArrayList<Data_TB_Spo2Result> mDatas = new ArrayList<Data_TB_Spo2Result>();

        // Set only on the over-50 path, and it is the only condition under which the method
        // recurses.
        boolean needAddTime = false;
        // Example: 51 matching rows take this path and send rows 0 to 49, while exactly 50 rows
        // take the else path and are sent in one call.
        if (cur.getCount() > 50) {
            // 查询到的数据大于50条 循环添加
            cur.moveToFirst();
            // The position check ends the loop after position 49, so mDatas holds exactly 50
            // entries here and get(49) below is in range.
            while (!cur.isAfterLast() && cur.getPosition() < 50) {
                Data_TB_Spo2Result spo2Result = new Data_TB_Spo2Result();
                spo2Result.setiHealthID(userName);
                spo2Result
                        .setChangeType(cur.getInt(cur
                                .getColumnIndex("ChangeType")));
                spo2Result.setLastChangeTime(cur.getLong(cur.getColumnIndex("LastChangeTime")));
                spo2Result.setPhoneDataID(cur.getString(cur
                        .getColumnIndex("PhoneDataID")));
                spo2Result.setPhoneCreateTime(cur.getLong(cur
                        .getColumnIndex("PhoneCreateTime")));
                spo2Result.setLat(cur.getFloat(cur
                        .getColumnIndex("Lat")));
                spo2Result.setLon(cur.getFloat(cur
                        .getColumnIndex("Lon")));
                spo2Result.setTimeZone(cur.getFloat(cur
                        .getColumnIndex("TimeZone")));
                spo2Result.setActivity(cur.getInt(cur
                        .getColumnIndex("Activity")));
                spo2Result.setPR(cur.getInt(cur
                        .getColumnIndex("PR")));
                spo2Result.setResult(cur.getInt(cur
                        .getColumnIndex("Result")));
                spo2Result.setFlowRate(cur.getInt(cur
                        .getColumnIndex("FlowRate")));
                spo2Result.setResultSource(cur.getInt(cur
                        .getColumnIndex("ResultSource")));
                spo2Result.setNote(cur.getString(cur
                        .getColumnIndex("Note")));
                spo2Result.setNoteTS(cur.getLong(cur
                        .getColumnIndex("NoteTS")));
                spo2Result.setMeasureTime(cur.getLong(cur
                        .getColumnIndex("MeasureTime")));
                spo2Result.setMechineType(cur.getString(cur
                        .getColumnIndex("MechineType")));
                spo2Result.setMechineDeviceID(cur.getString(cur
                        .getColumnIndex("MechineDeviceID")));
                spo2Result.setWave(cur.getString(cur
                        .getColumnIndex("Wave")));
                spo2Result.setMood(cur.getInt(cur
                        .getColumnIndex("Mood")));
                spo2Result.setTemp(cur.getString(cur
                        .getColumnIndex("Temp")));
                spo2Result.setHumidity(cur.getString(cur
                        .getColumnIndex("Humidity")));
                spo2Result.setPressure(cur.getString(cur
                        .getColumnIndex("Pressure")));
                spo2Result.setCode(cur.getString(cur
                        .getColumnIndex("Code")));
                spo2Result.setPI(cur.getFloat(cur
                        .getColumnIndex("PI")));
                spo2Result.setUsedUserid(cur.getString(cur
                        .getColumnIndex("UsedUserid")));
                mDatas.add(spo2Result);
                cur.moveToNext();
            }
            // Because the rows are sorted ascending, this is the largest LastChangeTime in the
            // batch. The next pass queries with >= this value, so unsent rows sharing that time
            // are picked up, and rows left undeleted are read again.
            lastChangeTime = mDatas.get(49).getLastChangeTime();
            needAddTime = true;
        } else {
            // 查询到的数据不超过50条 循环添加
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                Data_TB_Spo2Result spo2Result = new Data_TB_Spo2Result();
                spo2Result.setiHealthID(userName);
                spo2Result.setChangeType(cur.getInt(cur.getColumnIndex("ChangeType")));
                spo2Result.setLastChangeTime(cur.getLong(cur.getColumnIndex("LastChangeTime")));
                spo2Result.setPhoneDataID(cur.getString(cur.getColumnIndex("PhoneDataID")));
                spo2Result.setPhoneCreateTime(cur.getLong(cur.getColumnIndex("PhoneCreateTime")));
                spo2Result.setLat(cur.getFloat(cur.getColumnIndex("Lat")));
                spo2Result.setLon(cur.getFloat(cur.getColumnIndex("Lon")));
                spo2Result.setTimeZone(cur.getFloat(cur.getColumnIndex("TimeZone")));
                spo2Result.setActivity(cur.getInt(cur.getColumnIndex("Activity")));
                spo2Result.setPR(cur.getInt(cur.getColumnIndex("PR")));
                spo2Result.setResult(cur.getInt(cur.getColumnIndex("Result")));
                spo2Result.setFlowRate(cur.getInt(cur.getColumnIndex("FlowRate")));
                spo2Result.setResultSource(cur.getInt(cur.getColumnIndex("ResultSource")));
                spo2Result.setNote(cur.getString(cur.getColumnIndex("Note")));
                spo2Result.setNoteTS(cur.getLong(cur.getColumnIndex("NoteTS")));
                spo2Result.setMeasureTime(cur.getLong(cur.getColumnIndex("MeasureTime")));
                spo2Result.setMechineType(cur.getString(cur.getColumnIndex("MechineType")));
                spo2Result.setMechineDeviceID(cur.getString(cur.getColumnIndex("MechineDeviceID")));
                spo2Result.setWave(cur.getString(cur.getColumnIndex("Wave")));
                spo2Result.setMood(cur.getInt(cur.getColumnIndex("Mood")));
                spo2Result.setTemp(cur.getString(cur.getColumnIndex("Temp")));
                spo2Result.setHumidity(cur.getString(cur.getColumnIndex("Humidity")));
                spo2Result.setPressure(cur.getString(cur.getColumnIndex("Pressure")));
                spo2Result.setCode(cur.getString(cur.getColumnIndex("Code")));
                spo2Result.setPI(cur.getFloat(cur.getColumnIndex("PI")));
                spo2Result.setUsedUserid(cur.getString(cur.getColumnIndex("UsedUserid")));
                mDatas.add(spo2Result);
                cur.moveToNext();
            }
        }
        cur.close();// 数据获取完成 关闭游标

        try {
            int ret = 0;
            // Any exception, timeouts included, is treated the same as a non-100 reply, and the
            // rows stay in the table.
            ret = ccBo.anonymousoxygen_upload(mDatas);
            if (ret == 100) {
                result = true;
            } else {
                result = false;
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            result = false;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        Log.v(TAG, "上传" + mDatas.size() + "条 离线血氧 数据，是否成功 = " + result);

        if (result) {
            // 上传成功 删除数据库中的离线血氧数据
            for (int i = 0; i < mDatas.size(); i++) {
                // Each row is removed by its PhoneDataID within the original where clause, with
                // quotes escaped the same way as the device ID.
                isOK = dbT.deleteData("TB_Spo2OfflineResult_up",
                        whare + " and " + "PhoneDataID" + " == '"
                                + String.valueOf(mDatas.get(i).getPhoneDataID()).replace("'", "''") + "'");
            }
        }
        Log.v(TAG, "上传" + mDatas.size() + "条 离线血氧 数据成功后，是否删除了数据 = "
                + isOK);

        // 超过50条时从第50条的修改时间继续上传
        if (needAddTime && (isOK || mDatas.get(0).getLastChangeTime() < lastChangeTime)) {
            return UpLoadBoHisValue(lastChangeTime);
        } else {
            return isOK;
        }
    }

    /**
     * 上传离线血氧
     */
    public boolean upLoadSpO2Data() {
        // A cutoff of 0 makes the first pass match every row for the device whose LastChangeTime
        // is not negative.
        return UpLoadBoHisValue(0);
    }
}
