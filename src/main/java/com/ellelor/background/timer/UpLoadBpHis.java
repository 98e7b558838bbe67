/*
 * Uploads offline blood pressure rows queued in TB_BPOfflineResult_up for the current user and one
 * device to the cloud through anonymousbp_upload, in batches of at most 50, and deletes each batch
 * locally after the server answers 100. upLoadBpHisData starts from time 0. upLoadBpHisValue reads
 * rows whose bpOfflineLastChangeTime is at or after the given time, oldest first, maps the
 * bpOffline-prefixed columns into Data_TB_BPMeasureResult beans and then calls itself with the
 * 50th row's time. Unlike UpLoadBpGuest, it recurses only when the last delete succeeded or the
 * batch spans more than one change time. Nothing runs while AppsDeviceParameters.isNetSync is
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
 * 上传遗留在TB_BPOfflineResult_up表当中的血压离线数据 返回给云端，上传完成后删除本地数据库当中对应数据
 */
public class UpLoadBpHis {

    private static final String TAG = "UpLoadBpHis";
    private DataBaseTools dbT;
    private CommCloudBPV5 ccBP;
    /**
     * Written into the iHealthCloud field of each uploaded bean; the row filter does not use this
     * field but AppsDeviceParameters.CurrentUser_Name.
     */
    private String UN = "";
    /**
     * Device ID that limits both the query and the deletes to rows with a matching
     * bpOfflinemDeviceID.
     */
    private String MechineDeviceID = "";

    /**
     * The device ID comes before the account name here, while UpLoadBpGuest takes UN as its third
     * argument, so callers must pass the two strings in this order.
     */
    public UpLoadBpHis(CommCloudBPV5 ccBP, DataBaseTools dbT,
                       String MechineDeviceID, String UN) {
        this.ccBP = ccBP;
        this.dbT = dbT;
        this.UN = UN;
        this.MechineDeviceID = MechineDeviceID;
    }

    /**
     * Time 0 makes every queued row for this user and device match the first query; the value
     * returned is that of the last call in the recursive chain.
     */
    public boolean upLoadBpHisData(){
        return upLoadBpHisValue(0);
    }

    /**
     * 上传历史血压离线数据
     * @param timestamp 时间戳
     * @return
     *          true - 尚未上传的数据上传云 当中包含本次离线数据 或者数据已全部上传云
     *          false - 无网络 或者云端异常 该数据仍然未上传至云
     */
    public boolean upLoadBpHisValue(long timestamp){
        // 是否有网络
        if(!AppsDeviceParameters.isNetSync){
            // Without network sync the method returns before touching the database, so every
            // queued offline row stays in place.
            return false;
        }

        boolean uploadSuccess = false;
        boolean uploadAllSuccess = false;
        boolean hasMore = false;

        Cursor bpHisCursor;
        // Quotes in each value are doubled to keep them inside their SQL literals, and
        // String.valueOf turns a null device ID into the text null instead of throwing. The time
        // bound is inclusive. The whole clause is reused when deleting, so only rows in this user,
        // device and time window are removed.
        String where1 = "bpOfflineiHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and " +
                        "bpOfflinemDeviceID" + " == '" + String.valueOf(MechineDeviceID).replace("'", "''") + "' and " +
                        "bpOfflineLastChangeTime" + " >= " + timestamp;

        // Ascending order makes the first 50 rows the oldest, so the 50th row's time can become
        // the next lower bound.
        bpHisCursor = dbT.selectDataOrderBy("TB_BPOfflineResult_up", null, where1, "bpOfflineLastChangeTime ASC");
        if (bpHisCursor == null) {
            Log.v(TAG, "血压离线 数据上传 查询失败");
            return false;//有网络 但是数据库查询异常 将结果返回false
        }

        Log.v(TAG, "数据库共有" + bpHisCursor.getCount() +"条血压离线 数据");

        if(bpHisCursor.getCount() == 0){
            Log.v(TAG, "没 血压离线数据上传");
            bpHisCursor.close();
            return true;//有网络 但是数据库没数据 将结果返回true
        }

        ArrayList<Data_TB_BPMeasureResult> listBpHis = new ArrayList<>();
        // Example: 130 matching rows give 50 now and 50 on the next call once these are deleted;
        // the final 30 go through the else branch, which ends the chain.
        if (bpHisCursor.getCount() > 50) {

            bpHisCursor.moveToFirst();
            // The getPosition check caps the copy at index 49, so this branch builds exactly 50
            // beans.
            while (!bpHisCursor.isAfterLast() && bpHisCursor.getPosition() < 50) {//只取前50个
                Data_TB_BPMeasureResult dtbp = new Data_TB_BPMeasureResult();
                dtbp.setiHealthCloud(UN);
                dtbp.setChangeType(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflinechangeType")));
                dtbp.setLastChangeTime(bpHisCursor.getLong(bpHisCursor.getColumnIndex("bpOfflineLastChangeTime")));
                dtbp.setDataCreatTime(bpHisCursor.getLong(bpHisCursor.getColumnIndex("bpOfflinedataCreatTime")));
                dtbp.setBpDataID(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineDataID")));
                dtbp.setLat(bpHisCursor.getFloat(bpHisCursor.getColumnIndex("bpOfflineLat")));
                dtbp.setLon(bpHisCursor.getFloat(bpHisCursor.getColumnIndex("bpOfflineLon")));
                dtbp.setTimeZone(bpHisCursor.getFloat(bpHisCursor.getColumnIndex("bpOfflineTimeZone")));
                dtbp.setBpLevel(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineLevel")));
                dtbp.setSys(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineSys")));
                dtbp.setPulse(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflinePulse")));
                dtbp.setIsIHB(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineIsIHB")));
                dtbp.setDia(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineDia")));
                dtbp.setMeasureType(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflinemeasureType")));
                dtbp.setBpMeasureDate(bpHisCursor.getLong(bpHisCursor.getColumnIndex("bpOfflineMeasureDate")));
                dtbp.setBpNote(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineNote")));
                dtbp.setNoteChangeTime(bpHisCursor.getLong(bpHisCursor.getColumnIndex("bpOfflineNoteChangeTime")));
                dtbp.setDeviceType(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflinedeviceType")));
                dtbp.setBpmDeviceID(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflinemDeviceID")));
                dtbp.setWavelet(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflinewavelet")));
                dtbp.setBpMood(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineMood")));
                dtbp.setBpActivity(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineActivity")));
                dtbp.setTemp(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineTemp")));
                dtbp.setHumidity(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineHumidity")));
                dtbp.setVisibility(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineVisibility")));
                dtbp.setWeather(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineWeather")));
                // The used-user ID is copied only by this offline upload; the guest upload sets no
                // such field.
                dtbp.setUsedUserID(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineUsedUserid")));
                listBpHis.add(dtbp);

                bpHisCursor.moveToNext();
            }

            //记录最后一个的时间
            timestamp = listBpHis.get(49).getLastChangeTime();
            hasMore = true;
        } else {
            bpHisCursor.moveToFirst();
            while (!bpHisCursor.isAfterLast()) {

                Data_TB_BPMeasureResult dtbp = new Data_TB_BPMeasureResult();
                dtbp.setiHealthCloud(UN);
                dtbp.setChangeType(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflinechangeType")));
                dtbp.setLastChangeTime(bpHisCursor.getLong(bpHisCursor.getColumnIndex("bpOfflineLastChangeTime")));
                dtbp.setDataCreatTime(bpHisCursor.getLong(bpHisCursor.getColumnIndex("bpOfflinedataCreatTime")));
                dtbp.setBpDataID(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineDataID")));
                dtbp.setLat(bpHisCursor.getFloat(bpHisCursor.getColumnIndex("bpOfflineLat")));
                dtbp.setLon(bpHisCursor.getFloat(bpHisCursor.getColumnIndex("bpOfflineLon")));
                dtbp.setTimeZone(bpHisCursor.getFloat(bpHisCursor.getColumnIndex("bpOfflineTimeZone")));
                dtbp.setBpLevel(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineLevel")));
                dtbp.setSys(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineSys")));
                dtbp.setPulse(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflinePulse")));
                dtbp.setIsIHB(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineIsIHB")));
                dtbp.setDia(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineDia")));
                dtbp.setMeasureType(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflinemeasureType")));
                dtbp.setBpMeasureDate(bpHisCursor.getLong(bpHisCursor.getColumnIndex("bpOfflineMeasureDate")));
                dtbp.setBpNote(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineNote")));
                dtbp.setNoteChangeTime(bpHisCursor.getLong(bpHisCursor.getColumnIndex("bpOfflineNoteChangeTime")));
                dtbp.setDeviceType(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflinedeviceType")));
                dtbp.setBpmDeviceID(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflinemDeviceID")));
                dtbp.setWavelet(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflinewavelet")));
                dtbp.setBpMood(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineMood")));
                dtbp.setBpActivity(bpHisCursor.getInt(bpHisCursor.getColumnIndex("bpOfflineActivity")));
                dtbp.setTemp(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineTemp")));
                dtbp.setHumidity(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineHumidity")));
                dtbp.setVisibility(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineVisibility")));
                dtbp.setWeather(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineWeather")));
                dtbp.setUsedUserID(bpHisCursor.getString(bpHisCursor.getColumnIndex("bpOfflineUsedUserid")));
                listBpHis.add(dtbp);

                bpHisCursor.moveToNext();
            }
        }
        // Closing here releases the cursor before the network call and any recursive query.
        bpHisCursor.close();

        // 上传云
        try {
            // Only a return code of 100 counts as success; every exception, timeouts included, is
            // printed and leaves uploadSuccess false.
            int result = ccBP.anonymousbp_upload(listBpHis);
            if(result == 100){
                uploadSuccess = true;
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e){
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v(TAG, "上传" + listBpHis.size() +"条 血压离线 数据，是否成功 = " + uploadSuccess);

        //数据上传成功后 删除本地数据
        if(uploadSuccess){
            for(int i=0; i < listBpHis.size(); i++){
                // Each uploaded row is deleted by its bpOfflineDataID within the where1 window;
                // uploadAllSuccess keeps only the result of the final delete.
                uploadAllSuccess = dbT.deleteData("TB_BPOfflineResult_up",
                        where1 + " and "+"bpOfflineDataID" + " == '" +
                                String.valueOf(listBpHis.get(i).getBpDataID()).replace("'", "''") + "'");
            }
            Log.v(TAG, "上传" + listBpHis.size() +"条 血压离线 数据成功后，是否删除了数据 = " + uploadAllSuccess);
        }

        // 如果有更多数据需要处理 循环
        if(hasMore && (uploadAllSuccess || listBpHis.get(0).getLastChangeTime() < timestamp)){
            return upLoadBpHisValue(timestamp);
        }

        // Without recursion the result is false if the upload failed, otherwise the result of the
        // last delete.
        return uploadSuccess ? uploadAllSuccess : uploadSuccess;
    }
}
