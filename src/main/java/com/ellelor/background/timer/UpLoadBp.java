/*
 * Uploads locally stored blood-pressure results for one user account to the cloud in batches of at
 * most 50, and deletes each uploaded row. upLoadBpValue selects the user's TB_BPResult_up rows
 * whose lastChangeTime is at or after a cutoff, in ascending order, and maps them into
 * Data_TB_BPMeasureResult objects. It sends them with the user name and token through
 * CommCloudBPV5 and, on a reply of 100, deletes them by bpDataID. With more than 50 matches it
 * recurses from the 50th row's lastChangeTime, so upLoadBpData, starting at 0, drains the table in
 * successive passes. Every pass returns false at once when AppsDeviceParameters.isNetSync is
 * false.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 上传血压
 */
public class UpLoadBp {

    private DataBaseTools dbT;
    /**
     * Cloud client; a bp_upload return of 100 is the only reply that lets rows be deleted.
     */
    private CommCloudBPV5 ccBP;
    /**
     * userName both selects rows through the iHealthCloud column and is written onto every record;
     * Token is passed unchanged to each bp_upload call.
     */
    private String userName, Token;
    private static final String TAG = "UpLoadBp";

    public UpLoadBp(CommCloudBPV5 ccBp, DataBaseTools dbT, String userName,
                    String Token) {
        this.ccBP = ccBp;
        this.dbT = dbT;
        this.userName = userName;
        this.Token = Token;
    }

    /**
     * 上传历史血压数据
     */
    public boolean upLoadBpData() {
        // Starting at cutoff 0 selects every row of the user with a non-negative lastChangeTime,
        // and the value returned is that of the last recursive pass.
        return upLoadBpValue(0);
    }

    /**
     * Returns true when no row matches, and false when sync is off, the query fails or the final
     * batch is not uploaded; otherwise it returns the outcome of the last deleteData call of the
     * final pass.
     */
    public boolean upLoadBpValue(long lastChangeTime) {
        // Keeps only the most recent deleteData result; it stays false after a failed upload,
        // which is what usually ends the recursion.
        boolean isOK = false;
        boolean result = false;// 上传结果

        if (!AppsDeviceParameters.isNetSync) {
            return false;
        }

        // userName must be non-null because replace is called on it directly, and doubling single
        // quotes keeps it a valid SQL literal. The clause is reused for deletion, so deletes never
        // reach rows below this pass's cutoff.
        String whare = "iHealthCloud == '" + userName.replace("'", "''") + "' and "
                + "lastChangeTime" + " >= " + lastChangeTime;
        Cursor cur = dbT.selectDataOrderBy("TB_BPResult_up", null,
                whare, "lastChangeTime" + " ASC");

        if (null == cur) {
            Log.v(TAG, "血压 数据上传 查询失败");
            return false;
        } else {
            Log.v(TAG, "数据库共有" + cur.getCount() + "条血压 数据");
            // An empty match counts as success, so a pass with nothing to send returns true.
            if (0 == cur.getCount()) {
                Log.v(TAG, "没 血压数据上传");
                cur.close();
                return true;
            }
        }

        ArrayList<Data_TB_BPMeasureResult> mDatas = new ArrayList<Data_TB_BPMeasureResult>();

        boolean needAddTime = false;
        // Example: 51 rows take this path and send positions 0 to 49, while 50 rows go to the else
        // path and are sent in one request.
        if (cur.getCount() > 50) {
            // 查询到的数据大于50条 循环添加
            cur.moveToFirst();
            // The position check ends the loop after 50 rows, which guarantees that mDatas.get(49)
            // below exists.
            while (!cur.isAfterLast() && cur.getPosition() < 50) {
                Data_TB_BPMeasureResult bpResult = new Data_TB_BPMeasureResult();
                bpResult.setiHealthCloud(userName);
                bpResult.setChangeType(cur.getInt(cur.getColumnIndex("changeType")));
                bpResult.setLastChangeTime(cur.getLong(cur.getColumnIndex("lastChangeTime")));
                bpResult.setDataCreatTime(cur.getLong(cur.getColumnIndex("dataCreatTime")));
                bpResult.setBpDataID(cur.getString(cur.getColumnIndex("bpDataID")));
                bpResult.setLat(cur.getFloat(cur.getColumnIndex("lat")));
                bpResult.setLon(cur.getFloat(cur.getColumnIndex("lon")));
                bpResult.setTimeZone(cur.getFloat(cur.getColumnIndex("timeZone")));
                bpResult.setBpLevel(cur.getInt(cur.getColumnIndex("bpLevel")));
                bpResult.setSys(cur.getInt(cur.getColumnIndex("sys")));
                bpResult.setPulse(cur.getInt(cur.getColumnIndex("pulse")));
                bpResult.setIsIHB(cur.getInt(cur.getColumnIndex("isIHB")));
                bpResult.setDia(cur.getInt(cur.getColumnIndex("dia")));
                bpResult.setMeasureType(cur.getInt(cur.getColumnIndex("measureType")));
                bpResult.setBpMeasureDate(cur.getLong(cur.getColumnIndex("bpMeasureDate")));
                bpResult.setBpNote(cur.getString(cur.getColumnIndex("bpNote")));
                bpResult.setNoteChangeTime(cur.getLong(cur.getColumnIndex("NoteChangeTime")));
                bpResult.setDeviceType(cur.getString(cur.getColumnIndex("deviceType")));
                bpResult.setBpmDeviceID(cur.getString(cur.getColumnIndex("bpmDeviceID")));
                bpResult.setWavelet(cur.getString(cur.getColumnIndex("wavelet")));
                bpResult.setBpMood(cur.getInt(cur.getColumnIndex("bpMood")));
                bpResult.setBpActivity(cur.getInt(cur.getColumnIndex("bpActivity")));
                bpResult.setTemp(cur.getString(cur.getColumnIndex("temp")));
                bpResult.setHumidity(cur.getString(cur.getColumnIndex("humidity")));
                bpResult.setVisibility(cur.getString(cur.getColumnIndex("visibility")));
                bpResult.setWeather(cur.getString(cur.getColumnIndex("weather")));
                mDatas.add(bpResult);
                cur.moveToNext();
            }
            // Because the query sorts ascending, this is the batch's largest lastChangeTime. The
            // next pass uses >=, so unsent rows with that same time are included, and rows left
            // undeleted after a failure are read again.
            lastChangeTime = mDatas.get(49).getLastChangeTime();
            needAddTime = true;
        } else {
            // 查询到的数据不超过50条 循环添加
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                Data_TB_BPMeasureResult bpResult = new Data_TB_BPMeasureResult();
                bpResult.setiHealthCloud(userName);
                bpResult
                        .setChangeType(cur.getInt(cur
                                .getColumnIndex("changeType")));
                bpResult.setLastChangeTime(cur.getLong(cur
                        .getColumnIndex("lastChangeTime")));
                bpResult.setDataCreatTime(cur.getLong(cur
                        .getColumnIndex("dataCreatTime")));
                bpResult.setBpDataID(cur.getString(cur
                        .getColumnIndex("bpDataID")));
                bpResult.setLat(cur.getFloat(cur
                        .getColumnIndex("lat")));
                bpResult.setLon(cur.getFloat(cur
                        .getColumnIndex("lon")));
                bpResult.setTimeZone(cur.getFloat(cur
                        .getColumnIndex("timeZone")));
                bpResult.setBpLevel(cur.getInt(cur
                        .getColumnIndex("bpLevel")));
                bpResult.setSys(cur.getInt(cur
                        .getColumnIndex("sys")));
                bpResult.setPulse(cur.getInt(cur
                        .getColumnIndex("pulse")));
                bpResult.setIsIHB(cur.getInt(cur
                        .getColumnIndex("isIHB")));
                bpResult.setDia(cur.getInt(cur
                        .getColumnIndex("dia")));
                bpResult.setMeasureType(cur.getInt(cur
                        .getColumnIndex("measureType")));
                bpResult.setBpMeasureDate(cur.getLong(cur
                        .getColumnIndex("bpMeasureDate")));
                bpResult.setBpNote(cur.getString(cur
                        .getColumnIndex("bpNote")));
                bpResult.setNoteChangeTime(cur.getLong(cur
                        .getColumnIndex("NoteChangeTime")));
                bpResult.setDeviceType(cur.getString(cur
                        .getColumnIndex("deviceType")));
                bpResult.setBpmDeviceID(cur.getString(cur
                        .getColumnIndex("bpmDeviceID")));
                bpResult.setWavelet(cur.getString(cur
                        .getColumnIndex("wavelet")));
                bpResult.setBpMood(cur.getInt(cur
                        .getColumnIndex("bpMood")));
                bpResult.setBpActivity(cur.getInt(cur
                        .getColumnIndex("bpActivity")));
                bpResult.setTemp(cur.getString(cur
                        .getColumnIndex("temp")));
                bpResult.setHumidity(cur.getString(cur
                        .getColumnIndex("humidity")));
                bpResult.setVisibility(cur.getString(cur
                        .getColumnIndex("visibility")));
                bpResult.setWeather(cur.getString(cur.getColumnIndex("weather")));
                mDatas.add(bpResult);
                cur.moveToNext();
            }
        }
        cur.close();// 数据获取完成 关闭游标

        try {
            int ret = 0;
            // Timeouts and any other exception are folded into result = false, which leaves every
            // row in place for a later run.
            ret = ccBP.bp_upload(userName, Token, mDatas);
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
        Log.v(TAG, "上传" + mDatas.size() + "条 血压 数据，是否成功 = " + result);

        if (result) {
            // 上传成功 删除数据库中的血压数据
            for (int i = 0; i < mDatas.size(); i++) {
                // Each delete targets one bpDataID inside the same user and cutoff filter used for
                // the query, with its quotes doubled.
                isOK = dbT.deleteData("TB_BPResult_up",
                        whare + " and " + "bpDataID" + " == '"
                                + String.valueOf(mDatas.get(i).getBpDataID()).replace("'", "''") + "'");
            }
            Log.v(TAG, "上传" + mDatas.size() + "条 血压 数据成功后，是否删除了数据 = " + isOK);
        }

        // 超过50条时从第50条的修改时间继续上传
        if (needAddTime && (isOK || mDatas.get(0).getLastChangeTime() < lastChangeTime)) {
            return upLoadBpValue(lastChangeTime);
        } else {
            return isOK;
        }
    }

}
