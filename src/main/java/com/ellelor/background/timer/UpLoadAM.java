/*
 * Uploads four kinds of locally queued records for one user to a cloud client in batches of at
 * most 50, and deletes each sent row locally once its batch is accepted. Each of the four upload
 * methods selects the user's rows from its own pending table whose change time is at or above a
 * lower bound, ordered by that time ascending. It copies each row into a bean, sends the list, and
 * counts response code 100 as success. When more than 50 rows match, a method sends the oldest 50
 * and calls itself with the 50th row's change time as the new bound, so a chain of calls walks the
 * table in time order. upLoadAMData starts all four chains at bound 0, one after another, and a
 * static network-sync flag is read at the start of every call, recursive ones included.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_ActivityDetailReport;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

/**
 * Holds the client, database helper, user name and token shared by all four upload chains. No
 * method here reassigns them, so every chain and every recursive step uses the same user and
 * token.
 */
public class UpLoadAM {
    
    private static final String TAG = "UpLoadAM";
    
    /**
     * Sends each batch. Each of its four upload methods returns an int, and only 100 is taken as
     * acceptance. Any exception it throws is caught by the caller here and counted as a failed
     * batch.
     */
    CommCloudAMV5 cloudClient;
    /**
     * Supplies the ordered select that finds pending rows and the delete that removes each row
     * after its batch is accepted. A null cursor from the select is treated as a failed upload.
     */
    DataBaseTools dataBaseTools;
    /**
     * Filters every select and delete, is written into each bean, and is passed with the token to
     * each upload. Single quotes in it are doubled before it is placed in SQL.
     */
    String userName;
    /**
     * Passed unchanged with every upload call; nothing here checks or refreshes it.
     */
    String token;

    /**
     * Stores the four values as given. A null userName is not caught here: once the sync flag
     * check passes, each upload method fails with a NullPointerException at the quote-doubling
     * step.
     */
    public UpLoadAM(CommCloudAMV5 cloudClient, DataBaseTools dataBaseTools, String userName,
            String token) {
        super();
        this.cloudClient = cloudClient;
        this.dataBaseTools = dataBaseTools;
        this.userName = userName;
        this.token = token;
    }
    
    /**
     * AMA数据上传
     * @param lastChangeTime 起始的最后修改时间
     * @return 是否上传成功
     */
    public boolean amaUp(long lastChangeTime){
        // The flag is read on each call, including each recursive batch. Clearing it stops a chain
        // before its next query, and that call returns false, while rows already sent and deleted
        // stay deleted.
        if (AppsDeviceParameters.isNetSync == false) {
        	return false;
        }
        // Starts true, and a response code other than 100 or any exception sets it false. After a
        // success it takes the result of each row delete in turn. A recursive call can then
        // replace it again, so the value returned reflects the last batch of the chain.
        boolean boo = true;
        // Doubling single quotes keeps the user name inside one SQL string literal. The bound uses
        // >= rather than >, so rows that share the previous batch's last change time are seen
        // again; sent rows from a successful batch are already deleted, so only unsent ones come
        // back. This string is built before lastChangeTime is reassigned, so the deletes below
        // keep the bound this call started with.
        String conditionStr =  "iHealthCloud == '" + userName.replace("'", "''")  + "' and "
                + "TB_amaLastChangeTime" + " >= "
                + lastChangeTime;
        // Ascending order makes the first 50 rows the oldest. That is what lets the 50th row's
        // time serve as the lower bound for the rest of the chain.
        Cursor cursor = dataBaseTools.selectDataOrderBy("TB_ActivityDetailReport_up",
                null, conditionStr, "TB_amaLastChangeTime"
                        + " ASC");
        // A failed query sends nothing, starts no further batch and reports failure.
        if(cursor == null){
            Log.v(TAG, "AMA数据上传 查询失败");
            return false;
        }
        Log.v(TAG, "数据库共有条" + cursor.getCount() + "AMA数据");
        //超过50条时每次上传50条，其余递归上传
        boolean isMoreThan50 = false;
        // No matching rows counts as success. The cursor is closed here because this return skips
        // the close further down.
        if (cursor.getCount() == 0) {
            Log.v(TAG, "没 AMA 数据上传");
            cursor.close();
            return true;
        }
        ArrayList<Data_TB_ActivityDetailReport> amas = new ArrayList<Data_TB_ActivityDetailReport>();
        // Exactly 50 rows are read, since the loop stops once the position reaches 50. Example:
        // 120 matching rows send rows 0 to 49, the bound becomes the change time of row 49, and
        // the next call sees the remaining 70 plus any unsent row at that same time.
        if(cursor.getCount() > 50){
            isMoreThan50 = true;
            // A new cursor sits before its first row, so it must be moved before any column is
            // read.
            cursor.moveToFirst();
            while (!cursor.isAfterLast() && cursor.getPosition() < 50) {
                Data_TB_ActivityDetailReport ama = new Data_TB_ActivityDetailReport();
                // The user is taken from the field, not from a column, so the uploaded user always
                // matches the one used in the query.
                ama.setiHealthCloud(userName);
                // Each column is looked up by name and read with the getter that matches the
                // bean's type. The same mapping is repeated in the else branch below, so a change
                // to one must be made to both.
                ama.setAmaChangeType(cursor.getInt(cursor
                        .getColumnIndex("TB_amaChangeType")));
                ama.setAmaLastChangeTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amaLastChangeTime")));
                ama.setAmaPhoneCreateTime(cursor.getLong(cursor
                        .getColumnIndex("amaPhoneCreateTime")));
                ama.setAmaPhoneDataID(cursor.getString(cursor
                        .getColumnIndex("amaPhoneDataID")));
                ama.setAmaLat(cursor.getDouble(cursor
                        .getColumnIndex("amaLat")));
                ama.setAmaLon(cursor.getDouble(cursor
                        .getColumnIndex("amaLon")));
                ama.setAmaTimeZone(cursor.getFloat(cursor
                        .getColumnIndex("amaTimeZone")));
                ama.setAmaCalories(cursor.getInt(cursor
                        .getColumnIndex("amaCalories")));
                ama.setAmaStepLength(cursor.getInt(cursor
                        .getColumnIndex("amaStepLength")));
                ama.setAmaSteps(cursor.getInt(cursor
                        .getColumnIndex("amaSteps")));
                ama.setAmaSunCalories(cursor.getInt(cursor
                        .getColumnIndex("amaSunCalories")));
                ama.setAmaSunSteps(cursor.getInt(cursor
                        .getColumnIndex("amaSunSteps")));
                ama.setAmaMeasureTime(cursor.getLong(cursor
                        .getColumnIndex("amaMeasureTime")));
                ama.setMechineType(cursor.getString(cursor
                        .getColumnIndex("MechineType")));
                ama.setMechineDeviceID(cursor.getString(cursor
                        .getColumnIndex("MechineDeviceID")));
                amas.add(ama);
                // Advancing is what ends the loop, either through isAfterLast or through the
                // position limit.
                cursor.moveToNext();
            }
            // Index 49 always exists here because the loop above ran 50 times on a cursor of more
            // than 50 rows. This time becomes the next call's lower bound. It is also compared
            // below with the first row's time to decide whether a failed batch may continue.
            lastChangeTime =  amas.get(49).getAmaLastChangeTime();
        }else{
            // Fifty rows or fewer fit in one batch, so this is the last batch of the chain and no
            // recursive call follows.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Data_TB_ActivityDetailReport ama = new Data_TB_ActivityDetailReport();
                ama.setiHealthCloud(userName);
                ama.setAmaChangeType(cursor.getInt(cursor
                        .getColumnIndex("TB_amaChangeType")));
                ama.setAmaLastChangeTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amaLastChangeTime")));
                ama.setAmaPhoneCreateTime(cursor.getLong(cursor
                        .getColumnIndex("amaPhoneCreateTime")));
                ama.setAmaPhoneDataID(cursor.getString(cursor
                        .getColumnIndex("amaPhoneDataID")));
                ama.setAmaLat(cursor.getDouble(cursor
                        .getColumnIndex("amaLat")));
                ama.setAmaLon(cursor.getDouble(cursor
                        .getColumnIndex("amaLon")));
                ama.setAmaTimeZone(cursor.getFloat(cursor
                        .getColumnIndex("amaTimeZone")));
                ama.setAmaCalories(cursor.getInt(cursor
                        .getColumnIndex("amaCalories")));
                ama.setAmaStepLength(cursor.getInt(cursor
                        .getColumnIndex("amaStepLength")));
                ama.setAmaSteps(cursor.getInt(cursor
                        .getColumnIndex("amaSteps")));
                ama.setAmaSunCalories(cursor.getInt(cursor
                        .getColumnIndex("amaSunCalories")));
                ama.setAmaSunSteps(cursor.getInt(cursor
                        .getColumnIndex("amaSunSteps")));
                ama.setAmaMeasureTime(cursor.getLong(cursor
                        .getColumnIndex("amaMeasureTime")));
                ama.setMechineType(cursor.getString(cursor
                        .getColumnIndex("MechineType")));
                ama.setMechineDeviceID(cursor.getString(cursor
                        .getColumnIndex("MechineDeviceID")));
                amas.add(ama);
                cursor.moveToNext();
                
            }
            lastChangeTime = 0;
        }
        // Every needed value has already been copied into the beans, so the cursor can be closed
        // before the network call.
        cursor.close();
        try {
            // Only code 100 counts as acceptance; any other code leaves all rows of this batch in
            // the table for a later run.
            if (cloudClient.amsport_upload(userName, token, amas) != 100) {
                boo = false;
            }
        } catch (org.apache.http.conn.ConnectTimeoutException e) {
            boo = false;
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            boo = false;
            e.printStackTrace();
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        Log.v(TAG, "上传" + amas.size() + "条AMA数据，是否成功 = " + boo);
        if (boo) {
            // Rows are deleted one at a time by phone data ID, limited by the same user and
            // starting bound as the select. Each result overwrites boo, so after the loop it holds
            // only the last delete's result, which the recursion test below then uses.
            for (int i = 0; i < amas.size(); i++) {
                boo = dataBaseTools.deleteData(
                        "TB_ActivityDetailReport_up",
                        conditionStr
                                + " and "
                                + "amaPhoneDataID"
                                + " == '"
                                + amas.get(i).getAmaPhoneDataID() + "'");
            }
            Log.v(TAG, "上传" + amas.size() + "条AMA数据成功后，是否删除了数据 = " + boo);
        }
        // The next batch is sent even when this one failed, unless every row of the failed batch
        // shares one change time. The failed rows stay, but the
        // recursive call starts at this batch's 50th time. Failed rows older than that time are
        // picked up only by a later run that starts from 0, while failed rows at exactly that time
        // are sent again in the next batch.
        if(isMoreThan50 && (boo || amas.get(0).getAmaLastChangeTime() < lastChangeTime)){
            // The recursive call's result replaces this batch's result, so a chain of calls
            // reports the outcome of its last batch.
            boo = amaUp(lastChangeTime);
        }
        return boo;
    }
    /**
     * AMAL数据上传
     * @param lastChangeTime 起始的最后修改时间
     * @return 是否上传成功
     */
    public boolean amalUp(long lastChangeTime){
        // As in amaUp, the flag is checked before any query, so each batch of a chain can be
        // stopped by clearing it.
        if (AppsDeviceParameters.isNetSync == false) {
        	return false;
        }
        boolean boo = true;
        // Uses the same quoting and >= bound as the AMA query, but on the TB_amalLastChangeTime
        // column. It is built before the bound changes, so the deletes below use the bound this
        // call was entered with.
        String conditionStr =  "iHealthCloud == '" + userName.replace("'", "''")  + "' and "
                + "TB_amalLastChangeTime" + " >= "
                + lastChangeTime;
        Cursor cursor = dataBaseTools.selectDataOrderBy("TB_AmalResult_up",
                null, conditionStr, "TB_amalLastChangeTime"
                        + " ASC");
        // The full condition, user name included, is logged before the null check, so it appears
        // even when the query fails.
        Log.v(TAG, "AMAL数据 conditionStr = " + conditionStr);
        // A failed query returns false without building or sending a batch.
        if(cursor == null){
            Log.v(TAG, "AMAL数据上传 查询失败");
            return false;
        }
        Log.v(TAG, "数据库共有条" + cursor.getCount() + "AMAL数据");
        //超过50条时每次上传50条，其余递归上传
        boolean isMoreThan50 = false;
        // An empty match is success. This return skips the later close, so the cursor is closed
        // here.
        if (cursor.getCount() == 0) {
            Log.v(TAG, "没 AMAL 数据上传");
            cursor.close();
            return true;
        }
        ArrayList<Data_TB_ActivityDayReport> amals = new ArrayList<Data_TB_ActivityDayReport>();
        // Sends the oldest 50 as in amaUp. Example: 51 matching rows send rows 0 to 49, and the
        // next call starts at row 49's time and finds at least the 51st row, which was not sent.
        if(cursor.getCount() > 50){
            isMoreThan50 = true;
            cursor.moveToFirst();
            while (!cursor.isAfterLast() && cursor.getPosition() < 50) {
                Data_TB_ActivityDayReport amal = new Data_TB_ActivityDayReport();
                // The user comes from the field so that it matches the query filter.
                amal.setiHealthCloud(userName);
                // This row mapping is repeated in the else branch; keep both in step when a column
                // changes.
                amal.setAmalChangeType(cursor.getInt(cursor
                        .getColumnIndex("TB_amalChangeType")));
                amal.setAmalLastChangeTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amalLastChangeTime")));
                amal.setAmalPhoneCreateTime(cursor.getLong(cursor
                        .getColumnIndex("amalPhoneCreateTime")));
                amal.setAmalPhoneDataID(cursor.getString(cursor
                        .getColumnIndex("amalPhoneDataID")));
                amal.setAmalLat(cursor.getDouble(cursor
                        .getColumnIndex("amalLat")));
                amal.setAmalLon(cursor.getDouble(cursor
                        .getColumnIndex("amalLon")));
                amal.setAmalTimeZone(cursor.getFloat(cursor
                        .getColumnIndex("amalTimeZone")));
                amal.setAmalCalories(cursor.getInt(cursor
                        .getColumnIndex("amalCalories")));
                amal.setAmalStepLength(cursor.getInt(cursor
                        .getColumnIndex("amalStepLength")));
                amal.setAmalSteps(cursor.getInt(cursor
                        .getColumnIndex("amalSteps")));
                amal.setAmalPlanSteps(cursor.getInt(cursor
                        .getColumnIndex("amalPlanSteps")));
                amal.setAmalPlanCalories(cursor.getInt(cursor
                        .getColumnIndex("amalPlanCalories")));
                amal.setAmalCity(cursor.getString(cursor
                        .getColumnIndex("amalCity")));
                amal.setAmalTemp(cursor.getString(cursor
                        .getColumnIndex("amalTemp")));
                amal.setAmalHumidity(cursor.getString(cursor
                        .getColumnIndex("amalHumidity")));
                amal.setAmalVisibility(cursor.getString(cursor
                        .getColumnIndex("amalVisibility")));
                amal.setAmalWeather(cursor
                        .getString(cursor
                                .getColumnIndex("amalWeather")));
                amal.setAmalComment(cursor
                        .getString(cursor
                                .getColumnIndex("amalComment")));
                amal.setAmalCommentTS(cursor
                        .getLong(cursor
                                .getColumnIndex("amalCommentTS")));
                amal.setAmalCommentPic(cursor
                        .getString(cursor
                                .getColumnIndex("amalCommentPic")));
                amal.setAmalMeasureTime(cursor
                        .getLong(cursor
                                .getColumnIndex("amalMeasureTime")));
                // The machine type comes from amalMechineType, but the device ID comes from the
                // unprefixed MechineDeviceID column and the location from amalComLocations. These
                // lookups must match the table's column names as written.
                amal.setAmalMechineType(cursor.getString(cursor
                        .getColumnIndex("amalMechineType")));
                amal.setAmalMechineDeviceID(cursor.getString(cursor
                        .getColumnIndex("MechineDeviceID")));
                amal.setAmalMood(cursor
                        .getInt(cursor
                                .getColumnIndex("amalMood")));
                amal.setAmalActivity(cursor.getInt(cursor
                        .getColumnIndex("amalActivity")));
                amal.setAmalComLocation(cursor.getFloat(cursor
                        .getColumnIndex("amalComLocations")));
                amals.add(amal);
                cursor.moveToNext();
            }
            // Index 49 exists because exactly 50 rows were read. That row's change time becomes
            // the next call's lower bound.
            lastChangeTime =  amals.get(49).getAmalLastChangeTime();
        }else{
            // Fifty rows or fewer go out as the final batch, and no further call follows.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Data_TB_ActivityDayReport amal = new Data_TB_ActivityDayReport();
                amal.setiHealthCloud(userName);
                amal.setAmalChangeType(cursor.getInt(cursor
                        .getColumnIndex("TB_amalChangeType")));
                amal.setAmalLastChangeTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amalLastChangeTime")));
                amal.setAmalPhoneCreateTime(cursor.getLong(cursor
                        .getColumnIndex("amalPhoneCreateTime")));
                amal.setAmalPhoneDataID(cursor.getString(cursor
                        .getColumnIndex("amalPhoneDataID")));
                amal.setAmalLat(cursor.getDouble(cursor
                        .getColumnIndex("amalLat")));
                amal.setAmalLon(cursor.getDouble(cursor
                        .getColumnIndex("amalLon")));
                amal.setAmalTimeZone(cursor.getFloat(cursor
                        .getColumnIndex("amalTimeZone")));
                amal.setAmalCalories(cursor.getInt(cursor
                        .getColumnIndex("amalCalories")));
                amal.setAmalStepLength(cursor.getInt(cursor
                        .getColumnIndex("amalStepLength")));
                amal.setAmalSteps(cursor.getInt(cursor
                        .getColumnIndex("amalSteps")));
                amal.setAmalPlanSteps(cursor.getInt(cursor
                        .getColumnIndex("amalPlanSteps")));
                amal.setAmalPlanCalories(cursor.getInt(cursor
                        .getColumnIndex("amalPlanCalories")));
                amal.setAmalCity(cursor.getString(cursor
                        .getColumnIndex("amalCity")));
                amal.setAmalTemp(cursor.getString(cursor
                        .getColumnIndex("amalTemp")));
                amal.setAmalHumidity(cursor.getString(cursor
                        .getColumnIndex("amalHumidity")));
                amal.setAmalVisibility(cursor.getString(cursor
                        .getColumnIndex("amalVisibility")));
                amal.setAmalWeather(cursor
                        .getString(cursor
                                .getColumnIndex("amalWeather")));
                amal.setAmalComment(cursor
                        .getString(cursor
                                .getColumnIndex("amalComment")));
                amal.setAmalCommentTS(cursor
                        .getLong(cursor
                                .getColumnIndex("amalCommentTS")));
                amal.setAmalCommentPic(cursor
                        .getString(cursor
                                .getColumnIndex("amalCommentPic")));
                amal.setAmalMeasureTime(cursor
                        .getLong(cursor
                                .getColumnIndex("amalMeasureTime")));
                amal.setAmalMechineType(cursor.getString(cursor
                        .getColumnIndex("amalMechineType")));
                amal.setAmalMechineDeviceID(cursor.getString(cursor
                        .getColumnIndex("MechineDeviceID")));
                amal.setAmalMood(cursor
                        .getInt(cursor
                                .getColumnIndex("amalMood")));
                amal.setAmalActivity(cursor.getInt(cursor
                        .getColumnIndex("amalActivity")));
                amal.setAmalComLocation(cursor.getFloat(cursor
                        .getColumnIndex("amalComLocations")));
                amals.add(amal);
                cursor.moveToNext();
                
            }
            lastChangeTime = 0;
        }
        // All values are in the beans, so the cursor is released before the upload.
        cursor.close();
        try {
            // The daily list goes through its own upload method, and only 100 counts as success.
            if (cloudClient.amsportdaily_upload(userName, token, amals) != 100) {
                boo = false;
            }
        } catch (org.apache.http.conn.ConnectTimeoutException e) {
            boo = false;
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            boo = false;
            e.printStackTrace();
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        Log.v(TAG, "上传" + amals.size() + "条AMAL数据，是否成功 = " + boo);
        if (boo) {
            // Each row is deleted by amalPhoneDataID within the user and the entry bound. boo ends
            // holding the result of the last delete only.
            for (int i = 0; i < amals.size(); i++) {
                boo = dataBaseTools.deleteData(
                        "TB_AmalResult_up",
                        conditionStr
                                + " and "
                                + "amalPhoneDataID"
                                + " == '"
                                + amals.get(i).getAmalPhoneDataID() + "'");
            }
            Log.v(TAG, "上传" + amals.size() + "条AMAL数据成功后，是否删除了数据 = " + boo);
        }
        // A failed batch may continue only when its first and 50th change times differ. Otherwise
        // the next call would start from the same bound and select the same rows again.
        if(isMoreThan50 && (boo || amals.get(0).getAmalLastChangeTime() < lastChangeTime)){
            // Runs even after a failed batch unless all its rows share one change time, and its
            // result replaces this batch's result as the return value.
            boo = amalUp(lastChangeTime);
        }
        return boo;
    }
    /**
     * AMS数据上传
     * @param lastChangeTime 起始的最后修改时间
     * @return 是否上传成功
     */
    public boolean amsUp(long lastChangeTime){
        // The flag check precedes the query on every call of the chain.
        if (AppsDeviceParameters.isNetSync == false) {
        	return false;
        }
        boolean boo = true;
        // This table's user column is spelled ihealthCloud and its time column is
        // TB_amsLastChangeTime. The same quoting and >= bound apply, fixed at the entry value for
        // the deletes.
        String conditionStr =  "ihealthCloud == '" + userName.replace("'", "''")  + "' and "
                + "TB_amsLastChangeTime" + " >= "
                + lastChangeTime;
        // Ascending TB_amsLastChangeTime order makes the 50th row's time a valid bound for the
        // rows not yet sent.
        Cursor cursor = dataBaseTools.selectDataOrderBy("TB_AmsResult_up",
                null, conditionStr, "TB_amsLastChangeTime"
                        + " ASC");
        // A failed query ends the chain with false.
        if(cursor == null){
            Log.v(TAG, "AMS数据上传 查询失败");
            return false;
        }
        Log.v(TAG, "数据库共有条" + cursor.getCount() + "AMS数据");
        //超过50条时每次上传50条，其余递归上传
        boolean isMoreThan50 = false;
        // Nothing pending is success; the cursor is closed before the early return.
        if (cursor.getCount() == 0) {
            Log.v(TAG, "没 AMS 数据上传，是否轮训成功");
            cursor.close();
            return true;
        }
        ArrayList<Data_TB_SleepDetailReport> amss = new ArrayList<Data_TB_SleepDetailReport>();
        // Example: 200 rows whose batches all succeed take four calls. Three of them send 50 rows
        // each and recurse, and the fourth finds the last 50, which is not more than 50, so it
        // sends them and stops.
        if(cursor.getCount() > 50){
            isMoreThan50 = true;
            cursor.moveToFirst();
            while (!cursor.isAfterLast() && cursor.getPosition() < 50) {
                Data_TB_SleepDetailReport amss_up = new Data_TB_SleepDetailReport();
                // Every column of this table carries the TB_ prefix, including the phone data ID
                // that the delete below matches on. The else branch repeats this mapping.
                amss_up.setiHealthCloud(userName);
                amss_up.setAmsChangeType(cursor.getInt(cursor
                        .getColumnIndex("TB_amsChangeType")));
                amss_up.setAmsLastChangeTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amsLastChangeTime")));
                amss_up.setAmsPhoneCreateTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amsPhoneCreateTime")));
                amss_up.setAmsPhoneDataID(cursor.getString(cursor
                        .getColumnIndex("TB_amsPhoneDataID")));
                amss_up.setAmsLat(cursor.getDouble(cursor
                        .getColumnIndex("TB_amsLat")));
                amss_up.setAmsLon(cursor.getDouble(cursor
                        .getColumnIndex("TB_amsLon")));
                amss_up.setAmsTimeZone(cursor.getFloat(cursor
                        .getColumnIndex("TB_amsTimeZone")));
                amss_up.setAmsSleepLevel(cursor.getInt(cursor
                        .getColumnIndex("TB_amsSleepLevel")));
                amss_up.setAmsTimeSectionID(cursor.getString(cursor
                        .getColumnIndex("TB_amsTimeSectionID")));
                amss_up.setAmsMeasureTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amsMeasureTime")));
                amss_up.setAmsMechineType(cursor.getString(cursor
                        .getColumnIndex("TB_amsMechineType")));
                amss_up.setAmsMechineDeviceID(cursor.getString(cursor
                        .getColumnIndex("TB_amsMechineDeviceID")));
                amss.add(amss_up);
                cursor.moveToNext();
            }
            // Exactly 50 rows were read, so index 49 is the last of them and its time bounds the
            // next call.
            lastChangeTime =  amss.get(49).getAmsLastChangeTime();
        }else{
            // A batch of 50 or fewer is the last one; no recursion follows.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Data_TB_SleepDetailReport amss_up = new Data_TB_SleepDetailReport();
                amss_up.setiHealthCloud(userName);
                amss_up.setAmsChangeType(cursor.getInt(cursor
                        .getColumnIndex("TB_amsChangeType")));
                amss_up.setAmsLastChangeTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amsLastChangeTime")));
                amss_up.setAmsPhoneCreateTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amsPhoneCreateTime")));
                amss_up.setAmsPhoneDataID(cursor.getString(cursor
                        .getColumnIndex("TB_amsPhoneDataID")));
                amss_up.setAmsLat(cursor.getDouble(cursor
                        .getColumnIndex("TB_amsLat")));
                amss_up.setAmsLon(cursor.getDouble(cursor
                        .getColumnIndex("TB_amsLon")));
                amss_up.setAmsTimeZone(cursor.getFloat(cursor
                        .getColumnIndex("TB_amsTimeZone")));
                amss_up.setAmsSleepLevel(cursor.getInt(cursor
                        .getColumnIndex("TB_amsSleepLevel")));
                amss_up.setAmsTimeSectionID(cursor.getString(cursor
                        .getColumnIndex("TB_amsTimeSectionID")));
                amss_up.setAmsMeasureTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amsMeasureTime")));
                amss_up.setAmsMechineType(cursor.getString(cursor
                        .getColumnIndex("TB_amsMechineType")));
                amss_up.setAmsMechineDeviceID(cursor.getString(cursor
                        .getColumnIndex("TB_amsMechineDeviceID")));
                amss.add(amss_up);
                cursor.moveToNext();
            }
            lastChangeTime = 0;
        }
        // The cursor is closed once its values are copied and before the network call.
        cursor.close();
        try {
            // Sleep detail rows use their own upload method, and only 100 is accepted.
            if (cloudClient.amsleep_upload(userName, token, amss) != 100) {
                boo = false;
            }
        } catch (org.apache.http.conn.ConnectTimeoutException e) {
            boo = false;
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            boo = false;
            e.printStackTrace();
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        Log.v(TAG, "上传" + amss.size() + "条AMS数据，是否成功 = " + boo);
        if (boo) {
            // Deletes by TB_amsPhoneDataID within the user and the entry bound. Only the last
            // delete's result survives in boo.
            for (int i = 0; i < amss.size(); i++) {
                boo = dataBaseTools
                        .deleteData(
                                "TB_AmsResult_up",
                                conditionStr
                                        + " and "
                                        + "TB_amsPhoneDataID"
                                        + " == '"
                                        + amss.get(i)
                                                .getAmsPhoneDataID() + "'");
            }
            Log.v(TAG, "上传" + amss.size() + "条AMS数据成功后，是否删除了数据 = " + boo);
        }
        // Comparing the first and 50th change times keeps a failed batch from starting the next
        // call at the same bound, which would select the same rows again.
        if(isMoreThan50 && (boo || amss.get(0).getAmsLastChangeTime() < lastChangeTime)){
            // The following batch runs after a failure only if the lower bound moved, and its
            // result becomes the return value.
            boo = amsUp(lastChangeTime);
        }
        return boo;
    }
    /**
     * AMSC数据上传
     * @param lastChangeTime 起始的最后修改时间
     * @return 是否上传成功
     */
    public boolean amscUp(long lastChangeTime){
        // As in the other methods, the flag is read before each batch's query.
        if (AppsDeviceParameters.isNetSync == false) {
        	return false;
        }
        boolean boo = true;
        // Filters TB_AmslResult_up on ihealthCloud and TB_amslLastChangeTime with the same quoting
        // and >= bound. The string is fixed at the entry value for the deletes below.
        String conditionStr =  "ihealthCloud == '" + userName.replace("'", "''")  + "' and "
                + "TB_amslLastChangeTime" + " >= "
                + lastChangeTime;
        // Ascending order lets the 50th row's time bound the rest of the chain.
        Cursor cursor = dataBaseTools.selectDataOrderBy("TB_AmslResult_up",
                null, conditionStr, "TB_amslLastChangeTime"
                        + " ASC");
        // A null cursor reports failure without any batch.
        if(cursor == null){
            Log.v(TAG, "AMSC数据上传 查询失败");
            return false;
        }
        Log.v(TAG, "数据库共有条" + cursor.getCount() + "AMSC数据");
        //超过50条时每次上传50条，其余递归上传
        boolean isMoreThan50 = false;
        // An empty match is success, and the cursor is closed before returning.
        if (cursor.getCount() == 0) {
            Log.v(TAG, "没 AMSC 数据上传，是否轮训成功");
            cursor.close();
            return true;
        }
        ArrayList<Data_TB_SleepPeriodReport> amscs = new ArrayList<Data_TB_SleepPeriodReport>();
        // More than 50 rows: the oldest 50 are sent, and the rest go to a recursive call.
        if(cursor.getCount() > 50){
            isMoreThan50 = true;
            cursor.moveToFirst();
            while (!cursor.isAfterLast() && cursor.getPosition() < 50) {
                Data_TB_SleepPeriodReport amscs_up = new Data_TB_SleepPeriodReport();
                // Most columns here carry the TB_ prefix. The temperature, humidity, visibility,
                // weather, comment time, comment picture, mood and activity columns do not, and
                // the create-time column is spelled TB_amslPhoneCreatTime. Lookups must match
                // these names as written, and the else branch repeats the mapping.
                amscs_up.setiHealthCloud(userName);
                amscs_up.setAmslChangeType(cursor.getInt(cursor
                        .getColumnIndex("TB_amslChangeType")));
                amscs_up.setAmslLastChangeTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amslLastChangeTime")));
                amscs_up.setAmslPhoneCreateTime(cursor.getLong(cursor
                        .getColumnIndex("TB_amslPhoneCreatTime")));
                amscs_up.setAmslPhoneDataID(cursor.getString(cursor
                        .getColumnIndex("TB_amslPhoneDataID")));
                amscs_up.setAmslLat(cursor.getDouble(cursor
                        .getColumnIndex("TB_amslLat")));
                amscs_up.setAmslLon(cursor.getDouble(cursor
                        .getColumnIndex("TB_amslLon")));
                amscs_up.setAmslTimeZone(cursor.getFloat(cursor
                        .getColumnIndex("TB_amslTimeZone")));
                amscs_up.setAmslAwake(cursor.getInt(cursor
                        .getColumnIndex("TB_amslAwake")));
                amscs_up.setAmslDeepSleep(cursor.getInt(cursor
                        .getColumnIndex("TB_amslDeepSleep")));
                amscs_up.setAmslFallSleep(cursor.getInt(cursor
                        .getColumnIndex("TB_amslFallSleep")));
                amscs_up.setAmslSleep(cursor.getInt(cursor
                        .getColumnIndex("TB_amslSleep")));
                amscs_up.setAmslCity(cursor.getString(cursor
                        .getColumnIndex("TB_amslCity")));
                amscs_up.setAmslAwakenTimes(cursor.getInt(cursor
                        .getColumnIndex("TB_amslAwakenTimes")));
                amscs_up.setAmslSleepStartTime(cursor.getLong(cursor
                        .getColumnIndex("TB_amslSleepStartTime")));
                amscs_up.setAmslSleepEndTime(cursor.getLong(cursor
                        .getColumnIndex("TB_amslSleepEndTime")));
                amscs_up.setAmslTimeSectionID(cursor.getString(cursor
                        .getColumnIndex("TB_amslTimeSectionID")));
                amscs_up.setAmslNap(cursor.getInt(cursor
                        .getColumnIndex("TB_amslNap")));
                amscs_up.setAmslTemp(cursor.getString(cursor
                        .getColumnIndex("amslTemp")));
                amscs_up.setAmslHumidity(cursor.getString(cursor
                        .getColumnIndex("amslHumidity")));
                amscs_up.setAmslVisibility(cursor.getString(cursor
                        .getColumnIndex("amslVisibility")));
                amscs_up.setAmslWeather(cursor.getString(cursor
                        .getColumnIndex("amslWeather")));
                amscs_up.setAmslComment(cursor
                        .getString(cursor
                                .getColumnIndex("TB_amslComment")));
                amscs_up.setAmslCommentTS(cursor.getLong(cursor
                        .getColumnIndex("amslCommentTS")));
                amscs_up.setAmslCommentPic(cursor.getString(cursor
                        .getColumnIndex("amslCommentPic")));
                amscs_up.setAmslMeasureTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amslMeasureTime")));
                amscs_up.setAmslMechineType(cursor.getString(cursor
                        .getColumnIndex("TB_amslMechineType")));
                amscs_up.setAmslMechineDeviceID(cursor.getString(cursor
                        .getColumnIndex("TB_amslMechineDeviceID")));
                amscs_up.setAmslMood(cursor.getInt(cursor
                        .getColumnIndex("amslMood")));
                amscs_up.setAmslActivity(cursor.getInt(cursor
                        .getColumnIndex("amslActivity")));
                amscs.add(amscs_up);
                cursor.moveToNext();
            }
            // Index 49 is the last row read, and its change time becomes the next lower bound.
            lastChangeTime =  amscs.get(49).getAmslLastChangeTime();
        }else{
            // Fifty rows or fewer form the final batch, with no recursion after it.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Data_TB_SleepPeriodReport amscs_up = new Data_TB_SleepPeriodReport();
                amscs_up.setiHealthCloud(userName);
                amscs_up.setAmslChangeType(cursor.getInt(cursor
                        .getColumnIndex("TB_amslChangeType")));
                amscs_up.setAmslLastChangeTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amslLastChangeTime")));
                amscs_up.setAmslPhoneCreateTime(cursor.getLong(cursor
                        .getColumnIndex("TB_amslPhoneCreatTime")));
                amscs_up.setAmslPhoneDataID(cursor.getString(cursor
                        .getColumnIndex("TB_amslPhoneDataID")));
                amscs_up.setAmslLat(cursor.getDouble(cursor
                        .getColumnIndex("TB_amslLat")));
                amscs_up.setAmslLon(cursor.getDouble(cursor
                        .getColumnIndex("TB_amslLon")));
                amscs_up.setAmslTimeZone(cursor.getFloat(cursor
                        .getColumnIndex("TB_amslTimeZone")));
                amscs_up.setAmslAwake(cursor.getInt(cursor
                        .getColumnIndex("TB_amslAwake")));
                amscs_up.setAmslDeepSleep(cursor.getInt(cursor
                        .getColumnIndex("TB_amslDeepSleep")));
                amscs_up.setAmslFallSleep(cursor.getInt(cursor
                        .getColumnIndex("TB_amslFallSleep")));
                amscs_up.setAmslSleep(cursor.getInt(cursor
                        .getColumnIndex("TB_amslSleep")));
                amscs_up.setAmslCity(cursor.getString(cursor
                        .getColumnIndex("TB_amslCity")));
                amscs_up.setAmslAwakenTimes(cursor.getInt(cursor
                        .getColumnIndex("TB_amslAwakenTimes")));
                amscs_up.setAmslSleepStartTime(cursor.getLong(cursor
                        .getColumnIndex("TB_amslSleepStartTime")));
                amscs_up.setAmslSleepEndTime(cursor.getLong(cursor
                        .getColumnIndex("TB_amslSleepEndTime")));
                amscs_up.setAmslTimeSectionID(cursor.getString(cursor
                        .getColumnIndex("TB_amslTimeSectionID")));
                amscs_up.setAmslNap(cursor.getInt(cursor
                        .getColumnIndex("TB_amslNap")));
                amscs_up.setAmslTemp(cursor.getString(cursor
                        .getColumnIndex("amslTemp")));
                amscs_up.setAmslHumidity(cursor.getString(cursor
                        .getColumnIndex("amslHumidity")));
                amscs_up.setAmslVisibility(cursor.getString(cursor
                        .getColumnIndex("amslVisibility")));
                amscs_up.setAmslWeather(cursor.getString(cursor
                        .getColumnIndex("amslWeather")));
                amscs_up.setAmslComment(cursor
                        .getString(cursor
                                .getColumnIndex("TB_amslComment")));
                amscs_up.setAmslCommentTS(cursor.getLong(cursor
                        .getColumnIndex("amslCommentTS")));
                amscs_up.setAmslCommentPic(cursor.getString(cursor
                        .getColumnIndex("amslCommentPic")));
                amscs_up.setAmslMeasureTime(cursor
                        .getLong(cursor
                                .getColumnIndex("TB_amslMeasureTime")));
                amscs_up.setAmslMechineType(cursor.getString(cursor
                        .getColumnIndex("TB_amslMechineType")));
                amscs_up.setAmslMechineDeviceID(cursor.getString(cursor
                        .getColumnIndex("TB_amslMechineDeviceID")));
                amscs_up.setAmslMood(cursor.getInt(cursor
                        .getColumnIndex("amslMood")));
                amscs_up.setAmslActivity(cursor.getInt(cursor
                        .getColumnIndex("amslActivity")));
                amscs.add(amscs_up);
                cursor.moveToNext();
            }
            lastChangeTime = 0;
        }
        // Released before the upload, since every value is already in the beans.
        cursor.close();
        try {
            // Sleep period rows use their own upload method, and only 100 is success.
            if (cloudClient.amsleepperiodreport_upload(userName, token, amscs) != 100) {
                boo = false;
            }
        } catch (org.apache.http.conn.ConnectTimeoutException e) {
            boo = false;
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            boo = false;
            e.printStackTrace();
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        Log.v(TAG, "上传" + amscs.size() + "条AMSC数据，是否成功 = " + boo);
        if (boo) {
            // Deletes by TB_amslPhoneDataID within the user and the entry bound. boo ends with the
            // last delete's result.
            for (int i = 0; i < amscs.size(); i++) {
                boo = dataBaseTools
                        .deleteData(
                                "TB_AmslResult_up",
                                conditionStr
                                        + " and "
                                        + "TB_amslPhoneDataID"
                                        + " == '"
                                        + amscs.get(i)
                                                .getAmslPhoneDataID() + "'");
            }
            Log.v(TAG, "上传" + amscs.size() + "条AMSC数据成功后，是否删除了数据 = " + boo);
        }
        // The chain continues after a failed batch only when its first and 50th change times
        // differ, since an equal pair would restart the next call from the same bound.
        if(isMoreThan50 && (boo || amscs.get(0).getAmslLastChangeTime() < lastChangeTime)){
            // The next batch runs after a failure only if the lower bound moved, and its result
            // is what the method returns.
            boo = amscUp(lastChangeTime);
        }
        return boo;
    }
    /**
     * AM数据上传
     * @return AMA、AMAL、AMS、AMSC各自是否上传成功
     */
    public boolean[] upLoadAMData(){
        // Each kind runs its own chain from bound 0, so every pending row of the user is
        // considered. The calls run one after another on the calling thread, and a failure in one
        // kind does not stop the later ones, because each result is only stored. With the sync
        // flag off, all four come back false without any query.
        boolean[] booArray = new boolean[4];
        booArray[0] = false;
        booArray[1] = false;
        booArray[2] = false;
        booArray[3] = false;
        booArray[0] = amaUp(0);
        booArray[1] = amalUp(0);
        booArray[2] = amsUp(0);
        booArray[3] = amscUp(0);
        // Each slot holds the outcome of the last batch of that kind's chain, or true if that kind
        // had nothing pending.
        return booArray;
    }

}
