/*
 * Uploads the blood pressure rows queued in TB_BPResult_up for one account to the cloud in batches
 * of at most 50, and deletes each batch locally once the server answers 100. upLoadBpData starts
 * from time 0. upLoadBpValue reads rows whose lastChangeTime is at or after the given time, oldest
 * first, copies them into Data_TB_BPMeasureResult beans and uploads them. When more than 50 rows
 * matched, it then calls itself with the last batch row's time. The DataBaseTools and
 * CommCloudBPV5 instances given to the constructor serve every call, and nothing runs unless
 * AppsDeviceParameters.isNetSync is set.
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
 * 将遗留数据上传
 */
public class UpLoadBpGuest {

    private static final String TAG = "UpLoadBpGuest";
    private DataBaseTools dbT;
    private CommCloudBPV5 ccBP;
    /**
     * Account name that filters TB_BPResult_up rows by their iHealthCloud column and is also
     * written as the iHealthCloud value of each uploaded bean.
     */
    private String UN = "";
    private String Token = "";

    /**
     * Stores the collaborators and credentials as given; no query or upload runs until
     * upLoadBpData or upLoadBpValue is called.
     */
    public UpLoadBpGuest(CommCloudBPV5 ccBP, DataBaseTools dbT,
                         String UN, String Token) {
        this.ccBP = ccBP;
        this.dbT = dbT;
        this.UN = UN;
        this.Token = Token;
    }

    /**
     * Time 0 makes every queued row for UN match the first query; the value returned is that of
     * the last call in the recursive chain.
     */
    public boolean upLoadBpData(){
        return upLoadBpValue(0);
    }

    /**
     * 将遗留数据上传
     * @param timestamp 时间戳
     * @return
     *          true - 尚未上传的数据上传云 当中包含本遗留数据 或者数据已全部上传云
     *          false - 无网络 或者云端异常 该数据仍然未上传至云
     */
    public boolean upLoadBpValue(long timestamp){
        // 是否有网络
        if(!AppsDeviceParameters.isNetSync){
            // Without network sync the method returns before touching the database, so every
            // queued row stays in place.
            return false;
        }

        boolean uploadSuccess = false;
        boolean uploadAllSuccess = false;
        boolean hasMore = false;
        Cursor bpUpCursor;
        // Quotes in UN are doubled so the name stays one SQL string literal. The time bound is
        // inclusive, so rows that share the batch's last lastChangeTime are read again on the next
        // call unless they were deleted. The same clause is reused in the delete below, so a
        // delete only matches rows still inside this owner and time window.
        String where1 = "iHealthCloud == '" + UN.replace("'", "''") + "' and " +
                "lastChangeTime" + " >= " + timestamp;

        // Ascending order makes the first 50 rows the oldest, which lets the 50th row's time serve
        // as the lower bound of the next batch.
        bpUpCursor = dbT.selectDataOrderBy("TB_BPResult_up", null, where1, "lastChangeTime ASC");
        if (bpUpCursor == null) {
            Log.v(TAG, "Guest血压 数据上传 查询失败");
            return false;//有网络 但是数据库查询异常 将结果返回false
        }

        Log.v(TAG, "数据库共有" + bpUpCursor.getCount() +"条Guest血压 数据");

        if(bpUpCursor.getCount() == 0){
            Log.v(TAG, "没 Guest血压数据上传");
            bpUpCursor.close();
            return true;//有网络 但是数据库没数据 将结果返回true
        }

        ArrayList<Data_TB_BPMeasureResult> listBpMes = new ArrayList<>();
        // Example: 120 matching rows give a batch of rows 0 to 49. Once those 50 are deleted, the
        // next call finds 70 and takes 50 more. The third call finds 20, takes the else branch and
        // ends the recursion.
        if (bpUpCursor.getCount() > 50) {

            bpUpCursor.moveToFirst();
            // The getPosition check stops the copy after index 49, so this branch always builds
            // exactly 50 beans.
            while (!bpUpCursor.isAfterLast() && bpUpCursor.getPosition() < 50) {//只取前50个
                Data_TB_BPMeasureResult dtbp = new Data_TB_BPMeasureResult();
                // The owner comes from UN rather than from the cursor, which matches the
                // iHealthCloud filter in where1.
                dtbp.setiHealthCloud(UN);
                dtbp.setChangeType(bpUpCursor.getInt(bpUpCursor.getColumnIndex("changeType")));
                dtbp.setLastChangeTime(bpUpCursor.getLong(bpUpCursor.getColumnIndex("lastChangeTime")));
                dtbp.setDataCreatTime(bpUpCursor.getLong(bpUpCursor.getColumnIndex("dataCreatTime")));
                dtbp.setBpDataID(bpUpCursor.getString(bpUpCursor.getColumnIndex("bpDataID")));
                dtbp.setLat(bpUpCursor.getFloat(bpUpCursor.getColumnIndex("lat")));
                dtbp.setLon(bpUpCursor.getFloat(bpUpCursor.getColumnIndex("lon")));
                dtbp.setTimeZone(bpUpCursor.getFloat(bpUpCursor.getColumnIndex("timeZone")));
                dtbp.setBpLevel(bpUpCursor.getInt(bpUpCursor.getColumnIndex("bpLevel")));
                dtbp.setSys(bpUpCursor.getInt(bpUpCursor.getColumnIndex("sys")));
                dtbp.setPulse(bpUpCursor.getInt(bpUpCursor.getColumnIndex("pulse")));
                dtbp.setIsIHB(bpUpCursor.getInt(bpUpCursor.getColumnIndex("isIHB")));
                dtbp.setDia(bpUpCursor.getInt(bpUpCursor.getColumnIndex("dia")));
                dtbp.setMeasureType(bpUpCursor.getInt(bpUpCursor.getColumnIndex("measureType")));
                dtbp.setBpMeasureDate(bpUpCursor.getLong(bpUpCursor.getColumnIndex("bpMeasureDate")));
                dtbp.setBpNote(bpUpCursor.getString(bpUpCursor.getColumnIndex("bpNote")));
                dtbp.setNoteChangeTime(bpUpCursor.getLong(bpUpCursor.getColumnIndex("NoteChangeTime")));
                dtbp.setDeviceType(bpUpCursor.getString(bpUpCursor.getColumnIndex("deviceType")));
                dtbp.setBpmDeviceID(bpUpCursor.getString(bpUpCursor.getColumnIndex("bpmDeviceID")));
                dtbp.setWavelet(bpUpCursor.getString(bpUpCursor.getColumnIndex("wavelet")));
                dtbp.setBpMood(bpUpCursor.getInt(bpUpCursor.getColumnIndex("bpMood")));
                dtbp.setBpActivity(bpUpCursor.getInt(bpUpCursor.getColumnIndex("bpActivity")));
                dtbp.setTemp(bpUpCursor.getString(bpUpCursor.getColumnIndex("temp")));
                dtbp.setHumidity(bpUpCursor.getString(bpUpCursor.getColumnIndex("humidity")));
                dtbp.setVisibility(bpUpCursor.getString(bpUpCursor.getColumnIndex("visibility")));
                dtbp.setWeather(bpUpCursor.getString(bpUpCursor.getColumnIndex("weather")));
                listBpMes.add(dtbp);

                bpUpCursor.moveToNext();
            }

            //记录最后一个的时间
            timestamp = listBpMes.get(49).getLastChangeTime();
            hasMore = true;
        } else {
            bpUpCursor.moveToFirst();
            while (!bpUpCursor.isAfterLast()) {

                Data_TB_BPMeasureResult dtbp = new Data_TB_BPMeasureResult();
                dtbp.setiHealthCloud(UN);
                dtbp.setChangeType(bpUpCursor.getInt(bpUpCursor.getColumnIndex("changeType")));
                dtbp.setLastChangeTime(bpUpCursor.getLong(bpUpCursor.getColumnIndex("lastChangeTime")));
                dtbp.setDataCreatTime(bpUpCursor.getLong(bpUpCursor.getColumnIndex("dataCreatTime")));
                dtbp.setBpDataID(bpUpCursor.getString(bpUpCursor.getColumnIndex("bpDataID")));
                dtbp.setLat(bpUpCursor.getFloat(bpUpCursor.getColumnIndex("lat")));
                dtbp.setLon(bpUpCursor.getFloat(bpUpCursor.getColumnIndex("lon")));
                dtbp.setTimeZone(bpUpCursor.getFloat(bpUpCursor.getColumnIndex("timeZone")));
                dtbp.setBpLevel(bpUpCursor.getInt(bpUpCursor.getColumnIndex("bpLevel")));
                dtbp.setSys(bpUpCursor.getInt(bpUpCursor.getColumnIndex("sys")));
                dtbp.setPulse(bpUpCursor.getInt(bpUpCursor.getColumnIndex("pulse")));
                dtbp.setIsIHB(bpUpCursor.getInt(bpUpCursor.getColumnIndex("isIHB")));
                dtbp.setDia(bpUpCursor.getInt(bpUpCursor.getColumnIndex("dia")));
                dtbp.setMeasureType(bpUpCursor.getInt(bpUpCursor.getColumnIndex("measureType")));
                dtbp.setBpMeasureDate(bpUpCursor.getLong(bpUpCursor.getColumnIndex("bpMeasureDate")));
                dtbp.setBpNote(bpUpCursor.getString(bpUpCursor.getColumnIndex("bpNote")));
                dtbp.setNoteChangeTime(bpUpCursor.getLong(bpUpCursor.getColumnIndex("NoteChangeTime")));
                dtbp.setDeviceType(bpUpCursor.getString(bpUpCursor.getColumnIndex("deviceType")));
                dtbp.setBpmDeviceID(bpUpCursor.getString(bpUpCursor.getColumnIndex("bpmDeviceID")));
                dtbp.setWavelet(bpUpCursor.getString(bpUpCursor.getColumnIndex("wavelet")));
                dtbp.setBpMood(bpUpCursor.getInt(bpUpCursor.getColumnIndex("bpMood")));
                dtbp.setBpActivity(bpUpCursor.getInt(bpUpCursor.getColumnIndex("bpActivity")));
                dtbp.setTemp(bpUpCursor.getString(bpUpCursor.getColumnIndex("temp")));
                dtbp.setHumidity(bpUpCursor.getString(bpUpCursor.getColumnIndex("humidity")));
                dtbp.setVisibility(bpUpCursor.getString(bpUpCursor.getColumnIndex("visibility")));
                dtbp.setWeather(bpUpCursor.getString(bpUpCursor.getColumnIndex("weather")));

                listBpMes.add(dtbp);

                bpUpCursor.moveToNext();
            }
        }
        // The cursor is closed before the network call, so it is not held open during the upload
        // or the recursion.
        bpUpCursor.close();

        // 上传云
        try {
            // The second argument is the current time in whole seconds. Only a return code of 100
            // counts as success; any exception, including connect and socket timeouts, is printed
            // and leaves uploadSuccess false.
            int result = ccBP.bp_upload_guest(listBpMes, (System.currentTimeMillis() / 1000));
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
        Log.v(TAG, "上传" + listBpMes.size() +"条 Guest血压 数据，是否成功 = " + uploadSuccess);

        //数据上传成功后 删除本地数据
        if(uploadSuccess){
            for(int i=0; i < listBpMes.size(); i++){
                // Each uploaded row is deleted by its bpDataID within the where1 window.
                // uploadAllSuccess is overwritten on every pass, so it ends up holding the result
                // of the final delete only.
                uploadAllSuccess = dbT.deleteData("TB_BPResult_up",
                                                  where1 + " and "+"bpDataID" + " == '" +
                                                  String.valueOf(listBpMes.get(i).getBpDataID()).replace("'", "''") + "'");
            }
            Log.v(TAG, "上传" + listBpMes.size() +"条 Guest血压 数据成功后，是否删除了数据 = " + uploadAllSuccess);
        }

        // 如果有更多数据需要处理 循环
        if(hasMore){
            return upLoadBpValue(timestamp);
        }

        // Without recursion the result is false if the upload failed, otherwise the result of the
        // last delete.
        return uploadSuccess ? uploadAllSuccess : uploadSuccess;
    }
}
