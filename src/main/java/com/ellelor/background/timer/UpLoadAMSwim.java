/*
 * Pushes locally queued swim activity rows and swim section rows to the cloud in batches, then
 * removes from the local upload tables whatever the server accepted. upLoadAMSwimData runs SwimUp
 * and then SwimSectionUp, each starting from change time 0. Each of those methods queries its
 * table for the account's rows at or after a start time, in ascending change-time order, and maps
 * up to 50 rows into beans. It sends them through the shared cloud client with the stored token
 * and deletes the sent rows by ID when the result is 100. When more rows remain, it calls itself
 * again from the change time of the last row sent. Both methods do nothing and return false while
 * AppsDeviceParameters.isNetSync is false.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Swim;
import com.ellelor.db.bean.Data_TB_SwimSection;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state besides the four references given to the constructor, and every call rereads the
 * tables, so rows queued between calls are picked up by the next call.
 */
public class UpLoadAMSwim {

    private static final String TAG = "UpLoadAMSwim";
    /**
     * Cloud client that makes both upload requests; its integer result decides whether local rows
     * are deleted.
     */
    CommCloudAMV5 ccAM;
    /**
     * Database helper used for the ordered select and for the per-row deletes.
     */
    DataBaseTools dbT;
    /**
     * Sent unchanged with every upload request; it is set only in the constructor, so a caller
     * holding a different token needs a new instance.
     */
    String token;
    /**
     * Account value matched against the swim_iHealthCloud_up and swimSection_iHealthCloud_up
     * columns and copied into every bean sent, so rows of other accounts in the same tables are
     * neither sent nor deleted.
     */
    String UN;

    /**
     * Stores its arguments as given, with no checks; UN must not be null, because both upload
     * methods call replace on it before querying.
     */
    public UpLoadAMSwim(CommCloudAMV5 CCAM, DataBaseTools db, String iHealthCloud,
            String ttoken) {
        super();
        this.ccAM = CCAM;
        this.dbT = db;
        this.UN = iHealthCloud;
        this.token = ttoken;
    }

    /**
     * Returns a two-element array with index 0 for activity rows and index 1 for section rows.
     * True means the table had no matching rows or the last batch was sent and deleted; false
     * covers sync being off, a failed query or a failed final batch. The section pass runs even
     * when the activity pass returns false.
     */
    public boolean[] upLoadAMSwimData() {
        boolean upLoadAMSwimData[] = new boolean[2];
        upLoadAMSwimData[0] = false;
        upLoadAMSwimData[1] = false;
        upLoadAMSwimData[0] = SwimUp(0);
        upLoadAMSwimData[1] = SwimSectionUp(0);
        return upLoadAMSwimData;
    }

    /**
     * Uploads the account's section rows whose swimSection_LastChangeTime_up is at least
     * starttime. It recurses batch by batch and returns the result of the deepest call it makes.
     */
    public boolean SwimSectionUp(long starttime) {

        boolean isUploadOK = false;
        boolean isHasMore = false;
        
        boolean flag = false;
        // Checked before any query, so with sync off nothing is read, sent or deleted.
        if (!AppsDeviceParameters.isNetSync) {
            return flag;
        }
        
        // Doubling each single quote keeps the account value inside one SQL string literal; the
        // same clause is reused in the deletes, so a delete only touches rows that also matched
        // this query.
        String where = "swimSection_iHealthCloud_up" + " = '"
                + UN.replace("'", "''") + "'" + " and "
                + "swimSection_LastChangeTime_up" + " >= " + starttime;
        // Ascending order makes the 50th row read the newest one in the batch, which the next
        // start time depends on.
        Cursor cursor = dbT.selectDataOrderBy("TB_SwimSection_up", null, where,
                "swimSection_LastChangeTime_up" + " ASC");
        if (cursor == null) {
            // 数据查询失败，本次数据无法上传
            Log.v(TAG, "SwimSection数据上传 查询失败");
            return false;
        }

        Log.v(TAG, "数据库共有条" + cursor.getCount() + "SwimSection数据");
        // No matching rows counts as success and returns true, which also ends a chain of
        // recursive calls once the table has been emptied.
        if (cursor.getCount() == 0) {
            // 数据库没有数据需要上传，本次数据无须上传
            Log.v(TAG, "没 TBSwimSection 数据上传");
            cursor.close();
            return true;
        } else {
            Data_TB_SwimSection swimSection = null;
            List<Data_TB_SwimSection> SwimSectionList = new ArrayList<Data_TB_SwimSection>();

            long starttime2 = 0;
            // With more than 50 rows, only the first 50 are sent now and the rest are left to a
            // recursive call. Exactly 50 or fewer go out in one request with no further call.
            if (cursor.getCount() > 50) {

                isHasMore = true;

                cursor.moveToFirst();

                // The position test stops after position 49, so exactly 50 rows are read here, and
                // isAfterLast cannot end the loop first because the count is above 50.
                while (!cursor.isAfterLast()
                        && cursor.getPosition() < 50) {
                    swimSection = new Data_TB_SwimSection();
                    // The account is taken from the field rather than from a column. The column
                    // keys all carry the _up suffix, and this mapping must stay identical to the
                    // one in the else branch.
                    swimSection.setSwimSection_iHealthCloud(UN);
                    swimSection.setSwimSection_City(cursor.getString(cursor
                            .getColumnIndex("swimSection_City_up")));
                    swimSection.setSwimSection_DeviceID(cursor.getString(cursor
                            .getColumnIndex("swimSection_DeviceID_up")));
                    swimSection.setSwimSection_DeviceSource(cursor.getString(cursor
                            .getColumnIndex("swimSection_DeviceSource_up")));
                    swimSection.setSwimSection_Lat(cursor.getDouble(cursor
                            .getColumnIndex("swimSection_Lat_up")));
                    swimSection.setSwimSection_Lon(cursor.getDouble(cursor
                            .getColumnIndex("swimSection_Lon_up")));
                    swimSection.setSwimSection_LastChangeTime(cursor.getLong(cursor
                            .getColumnIndex("swimSection_LastChangeTime_up")));
                    swimSection.setSwimSection_Note(cursor.getString(cursor
                            .getColumnIndex("swimSection_Note_up")));
                    swimSection.setSwimSection_NoteTS(cursor.getLong(cursor
                            .getColumnIndex("swimSection_NoteTS_up")));
                    swimSection.setSwimSection_SwimCoastTime(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SwimCoastTime_up")));
                    swimSection.setSwimSection_Endtime(cursor.getLong(cursor
                            .getColumnIndex("swimSection_Endtime_up")));
                    swimSection.setSwimSection_StartTime(cursor.getLong(cursor
                            .getColumnIndex("swimSection_StartTime_up")));
                    swimSection.setSwimSection_PoolLength(cursor.getInt(cursor
                            .getColumnIndex("swimSection_PoolLength_up")));
                    swimSection.setSwimSection_DataID(cursor.getString(cursor
                            .getColumnIndex("swimSection_DataID_up")));
                    swimSection.setSwimSection_SpendTimeBackStroke(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SpendTimeBackStroke_up")));
                    swimSection.setSwimSection_SpendTimeBreastStroke(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SpendTimeBreastStroke_up")));
                    swimSection.setSwimSection_SpendTimeFreeStroke(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SpendTimeFreeStroke_up")));
                    swimSection.setSwimSection_SpendTimeUnrecognized(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SpendTimeUnrecognized_up")));
                    swimSection.setSwimSection_SumCalories(cursor.getFloat(cursor
                            .getColumnIndex("swimSection_SumCalories_up")));
                    swimSection.setSwimSection_SumThrashTimes(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SumThrashTimes_up")));
                    swimSection.setSwimSection_SumTripCount(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SumTripCount_up")));
                    swimSection.setSwimSection_TimeZone(cursor.getFloat(cursor
                            .getColumnIndex("swimSection_TimeZone_up")));
                    swimSection.setSwimSection_Weather(cursor.getString(cursor
                            .getColumnIndex("swimSection_Weather_up")));

                    SwimSectionList.add(swimSection);

                    cursor.moveToNext();
                }
                // The next start time is the change time of the 50th row, the largest in the
                // batch. Example: 120 rows at times 1 to 120 and a first call with 0 send 1 to 50
                // and set 50; after they are deleted, the call with 50 finds 51 to 120, sends 51
                // to 100, and a final call with 100 sends the remaining 20 in one request.
                starttime2 = SwimSectionList
                        .get(50 - 1)
                        .getSwimSection_LastChangeTime();

            } else {
                // 上传所以数据
                isHasMore = false;

                // Fewer than 51 rows: every matching row is mapped, and starttime2 stays 0 because
                // no further call will be made.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    swimSection = new Data_TB_SwimSection();
                    swimSection.setSwimSection_iHealthCloud(UN);
                    swimSection.setSwimSection_City(cursor.getString(cursor
                            .getColumnIndex("swimSection_City_up")));
                    swimSection.setSwimSection_DeviceID(cursor.getString(cursor
                            .getColumnIndex("swimSection_DeviceID_up")));
                    swimSection.setSwimSection_DeviceSource(cursor.getString(cursor
                            .getColumnIndex("swimSection_DeviceSource_up")));
                    swimSection.setSwimSection_Lat(cursor.getDouble(cursor
                            .getColumnIndex("swimSection_Lat_up")));
                    swimSection.setSwimSection_Lon(cursor.getDouble(cursor
                            .getColumnIndex("swimSection_Lon_up")));
                    swimSection.setSwimSection_LastChangeTime(cursor.getLong(cursor
                            .getColumnIndex("swimSection_LastChangeTime_up")));
                    swimSection.setSwimSection_Note(cursor.getString(cursor
                            .getColumnIndex("swimSection_Note_up")));
                    swimSection.setSwimSection_NoteTS(cursor.getLong(cursor
                            .getColumnIndex("swimSection_NoteTS_up")));
                    swimSection.setSwimSection_SwimCoastTime(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SwimCoastTime_up")));
                    swimSection.setSwimSection_Endtime(cursor.getLong(cursor
                            .getColumnIndex("swimSection_Endtime_up")));
                    swimSection.setSwimSection_StartTime(cursor.getLong(cursor
                            .getColumnIndex("swimSection_StartTime_up")));
                    swimSection.setSwimSection_PoolLength(cursor.getInt(cursor
                            .getColumnIndex("swimSection_PoolLength_up")));
                    swimSection.setSwimSection_DataID(cursor.getString(cursor
                            .getColumnIndex("swimSection_DataID_up")));
                    swimSection.setSwimSection_SpendTimeBackStroke(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SpendTimeBackStroke_up")));
                    swimSection.setSwimSection_SpendTimeBreastStroke(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SpendTimeBreastStroke_up")));
                    swimSection.setSwimSection_SpendTimeFreeStroke(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SpendTimeFreeStroke_up")));
                    swimSection.setSwimSection_SpendTimeUnrecognized(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SpendTimeUnrecognized_up")));
                    swimSection.setSwimSection_SumCalories(cursor.getFloat(cursor
                            .getColumnIndex("swimSection_SumCalories_up")));
                    swimSection.setSwimSection_SumThrashTimes(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SumThrashTimes_up")));
                    swimSection.setSwimSection_SumTripCount(cursor.getInt(cursor
                            .getColumnIndex("swimSection_SumTripCount_up")));
                    swimSection.setSwimSection_TimeZone(cursor.getFloat(cursor
                            .getColumnIndex("swimSection_TimeZone_up")));
                    swimSection.setSwimSection_Weather(cursor.getString(cursor
                            .getColumnIndex("swimSection_Weather_up")));

                    SwimSectionList.add(swimSection);

                    cursor.moveToNext();
                }
            }
            // The cursor is released before the network request, so no database cursor is held
            // open while the upload runs.
            cursor.close();

            // 上传
            int res = -1;
            isUploadOK = false;
            try {
                // Only the result code 100 counts as success; any other code, or an exception from
                // the client, leaves every row of this batch in the table for a later run.
                res = ccAM.swimReport_upload(UN, token, SwimSectionList);
                isUploadOK = (res == 100) ? true : false;
            } catch (Exception e) {
                e.printStackTrace();
                isUploadOK = false;
            }
            Log.v(TAG, "上传" + SwimSectionList.size() + "条swimSection数据，是否成功 = "
                    + isUploadOK);
            // 上传成功，删除上传的数据
            if (isUploadOK) {
                // Each sent row is deleted on its own by its DataID together with the original
                // where clause. isUploadOK is overwritten on each pass, so after the loop it holds
                // only the result of the last delete.
                for (int i = 0; i < SwimSectionList.size(); i++) {
                    isUploadOK = dbT.deleteData(
                            "TB_SwimSection_up",
                            where + " and "
                                    + "swimSection_DataID_up"
                                    + " = '"
                                    + (SwimSectionList.get(i).getSwimSection_DataID())
                                    + "'");
                }
                Log.v(TAG, "上传" + SwimSectionList.size()
                        + "条swimSection数据成功后，是否删除了数据 = " + isUploadOK);

            }

            flag = isUploadOK;
            // Continues when rows remain beyond this batch and either the batch went through or
            // the start time moves forward. A failed batch with starttime2 above starttime is
            // passed over: its older rows stay in the table until the next top-level run, and rows
            // at exactly starttime2 are sent again because the test is >=. If all 50 rows share
            // starttime, a failure stops here rather than querying the same rows again.
            if (isHasMore && (flag || starttime2 > starttime)) {
                return SwimSectionUp(starttime2);
            }
            // Reached when this was the last batch or the chain could not advance; it reports only
            // this batch, not any earlier batch that was passed over.
            return flag;
        }
    }

    /**
     * Same flow as SwimSectionUp, applied to TB_Swim_up. It sends through swimActivity_upload and
     * deletes by swim_PhoneDataID_up.
     */
    public boolean SwimUp(long starttime) {

        boolean isUploadOK = false;
        boolean isHasMore = false;
        boolean flag = false;
        // With sync off, returns false before touching the table.
        if (!AppsDeviceParameters.isNetSync) {
            return flag;
        }

        // Same quoting and same clause reuse as the section query, on the activity columns.
        String where = "swim_iHealthCloud_up" + " = '"
                + UN.replace("'", "''") + "'" + " and "
                + "swim_LastChangeTime_up" + " >= " + starttime;
        Cursor cursor = dbT.selectDataOrderBy("TB_Swim_up", null, where,
                "swim_LastChangeTime_up" + " ASC");
        if (cursor == null) {
            // 数据查询失败，本次数据无法上传
            Log.v(TAG, "Swim数据上传 查询失败");
            return false;
        }

        Log.v(TAG, "数据库共有条" + cursor.getCount() + "Swim数据");
        // An empty result returns true and ends any recursive chain.
        if (cursor.getCount() == 0) {
            // 数据库没有数据需要上传，本次数据无须上传
            Log.v(TAG, "没 Swim 数据上传");
            cursor.close();
            return true;
        } else {
            Data_TB_Swim Swim = null;
            List<Data_TB_Swim> SwimList = new ArrayList<Data_TB_Swim>();

            long starttime2 = 0;
            // The same 50-row batch limit, with the remainder left to a recursive call.
            if (cursor.getCount() > 50) {

                isHasMore = true;

                cursor.moveToFirst();

                // Reads positions 0 to 49 only, giving exactly 50 beans.
                while (!cursor.isAfterLast()
                        && cursor.getPosition() < 50) {
                    Swim = new Data_TB_Swim();
                    Swim.setSwim_iHealthCloud(UN);
                    // Several column keys differ from their setter names: swim_Stroke_up feeds
                    // setSwim_Storke, swim_CutInDif_up and swim_CutOutDif_up feed the TimeDif
                    // setters, and swim_Endtime_up feeds setSwim_endtime. Changes must follow the
                    // table's spelling, in both branches.
                    Swim.setSwim_ChangeType(cursor.getInt(cursor
                            .getColumnIndex("swim_ChangeType_up")));
                    Swim.setSwim_LastChangeTime(cursor.getLong(cursor
                            .getColumnIndex("swim_LastChangeTime_up")));
                    Swim.setSwim_PhoneCreateTime(cursor.getLong(cursor
                            .getColumnIndex("swim_PhoneCreateTime_up")));
                    Swim.setSwim_PhoneDataID(cursor.getString(cursor
                            .getColumnIndex("swim_PhoneDataID_up")));
                    Swim.setSwim_Lat(cursor.getDouble(cursor
                            .getColumnIndex("swim_Lat_up")));
                    Swim.setSwim_Lon(cursor.getDouble(cursor
                            .getColumnIndex("swim_Lon_up")));
                    Swim.setSwim_TimeZone(cursor.getFloat(cursor
                            .getColumnIndex("swim_TimeZone_up")));
                    Swim.setSwim_SpendMinutes(cursor.getInt(cursor
                            .getColumnIndex("swim_SpendMinutes_up")));
                    Swim.setSwim_PullTimes(cursor.getInt(cursor
                            .getColumnIndex("swim_PullTimes_up")));
                    Swim.setSwim_Storke(cursor.getInt(cursor
                            .getColumnIndex("swim_Stroke_up")));
                    Swim.setSwim_Cycles(cursor.getInt(cursor
                            .getColumnIndex("swim_Cycles_up")));
                    Swim.setSwim_Distance(cursor.getInt(cursor
                            .getColumnIndex("swim_Distance_up")));
                    Swim.setSwim_Calories(cursor.getFloat(cursor
                            .getColumnIndex("swim_Calories_up")));
                    Swim.setSwim_City(cursor.getString(cursor
                            .getColumnIndex("swim_City_up")));
                    Swim.setSwim_Temperature(cursor.getString(cursor
                            .getColumnIndex("swim_Temperature_up")));
                    Swim.setSwim_WeatherCode(cursor.getString(cursor
                            .getColumnIndex("swim_WeatherCode_up")));
                    Swim.setSwim_Humidity(cursor.getString(cursor
                            .getColumnIndex("swim_Humidity_up")));
                    Swim.setSwim_Atmosphere(cursor.getString(cursor
                            .getColumnIndex("swim_Atmosphere_up")));
                    Swim.setSwim_CommentPic(cursor.getString(cursor
                            .getColumnIndex("swim_CommentPic_up")));

                    Swim.setSwim_CommentTS(cursor.getLong(cursor
                            .getColumnIndex("swim_CommentTS_up")));
                    Swim.setSwim_endtime(cursor.getLong(cursor
                            .getColumnIndex("swim_Endtime_up")));
                    Swim.setSwim_MechineType(cursor.getString(cursor
                            .getColumnIndex("swim_MechineType_up")));
                    Swim.setSwim_MechineDeviceID(cursor.getString(cursor
                            .getColumnIndex("swim_MechineDeviceID_up")));
                    Swim.setSwim_CommentNote(cursor.getString(cursor
                            .getColumnIndex("swim_CommentNote_up")));
                    Swim.setSwim_CutInTimeDif(cursor.getInt(cursor
                            .getColumnIndex("swim_CutInDif_up")));
                    Swim.setSwim_CutOutTimeDif(cursor.getInt(cursor
                            .getColumnIndex("swim_CutOutDif_up")));
                    Swim.setSwim_ProcessFlag(cursor.getInt(cursor
                            .getColumnIndex("swim_ProcessFlag_up")));
                    SwimList.add(Swim);

                    cursor.moveToNext();
                }
                // As in the section upload, the 50th row's change time becomes the inclusive lower
                // bound of the next call.
                starttime2 = SwimList.get(50 - 1)
                        .getSwim_LastChangeTime();

            } else {
                // 上传所以数据
                isHasMore = false;

                // Fewer than 51 rows: all are sent in one request and no recursive call follows.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    Swim = new Data_TB_Swim();
                    Swim.setSwim_iHealthCloud(UN);
                    Swim.setSwim_ChangeType(cursor.getInt(cursor
                            .getColumnIndex("swim_ChangeType_up")));
                    Swim.setSwim_LastChangeTime(cursor.getLong(cursor
                            .getColumnIndex("swim_LastChangeTime_up")));
                    Swim.setSwim_PhoneCreateTime(cursor.getLong(cursor
                            .getColumnIndex("swim_PhoneCreateTime_up")));
                    Swim.setSwim_PhoneDataID(cursor.getString(cursor
                            .getColumnIndex("swim_PhoneDataID_up")));
                    Swim.setSwim_Lat(cursor.getDouble(cursor
                            .getColumnIndex("swim_Lat_up")));
                    Swim.setSwim_Lon(cursor.getDouble(cursor
                            .getColumnIndex("swim_Lon_up")));
                    Swim.setSwim_TimeZone(cursor.getFloat(cursor
                            .getColumnIndex("swim_TimeZone_up")));
                    Swim.setSwim_SpendMinutes(cursor.getInt(cursor
                            .getColumnIndex("swim_SpendMinutes_up")));
                    Swim.setSwim_PullTimes(cursor.getInt(cursor
                            .getColumnIndex("swim_PullTimes_up")));
                    Swim.setSwim_Storke(cursor.getInt(cursor
                            .getColumnIndex("swim_Stroke_up")));
                    Swim.setSwim_Cycles(cursor.getInt(cursor
                            .getColumnIndex("swim_Cycles_up")));
                    Swim.setSwim_Distance(cursor.getInt(cursor
                            .getColumnIndex("swim_Distance_up")));
                    Swim.setSwim_Calories(cursor.getFloat(cursor
                            .getColumnIndex("swim_Calories_up")));
                    Swim.setSwim_City(cursor.getString(cursor
                            .getColumnIndex("swim_City_up")));
                    Swim.setSwim_Temperature(cursor.getString(cursor
                            .getColumnIndex("swim_Temperature_up")));
                    Swim.setSwim_WeatherCode(cursor.getString(cursor
                            .getColumnIndex("swim_WeatherCode_up")));
                    Swim.setSwim_Humidity(cursor.getString(cursor
                            .getColumnIndex("swim_Humidity_up")));
                    Swim.setSwim_Atmosphere(cursor.getString(cursor
                            .getColumnIndex("swim_Atmosphere_up")));
                    Swim.setSwim_CommentPic(cursor.getString(cursor
                            .getColumnIndex("swim_CommentPic_up")));

                    Swim.setSwim_CommentTS(cursor.getLong(cursor
                            .getColumnIndex("swim_CommentTS_up")));
                    Swim.setSwim_endtime(cursor.getLong(cursor
                            .getColumnIndex("swim_Endtime_up")));
                    Swim.setSwim_MechineType(cursor.getString(cursor
                            .getColumnIndex("swim_MechineType_up")));
                    Swim.setSwim_MechineDeviceID(cursor.getString(cursor
                            .getColumnIndex("swim_MechineDeviceID_up")));
                    Swim.setSwim_CommentNote(cursor.getString(cursor
                            .getColumnIndex("swim_CommentNote_up")));
                    Swim.setSwim_CutInTimeDif(cursor.getInt(cursor
                            .getColumnIndex("swim_CutInDif_up")));
                    Swim.setSwim_CutOutTimeDif(cursor.getInt(cursor
                            .getColumnIndex("swim_CutOutDif_up")));
                    Swim.setSwim_ProcessFlag(cursor.getInt(cursor
                            .getColumnIndex("swim_ProcessFlag_up")));

                    SwimList.add(Swim);

                    cursor.moveToNext();
                }
            }
            // Closed before the upload, so the network call runs without an open cursor.
            cursor.close();

            // 上传
            int res = -1;
            isUploadOK = false;
            try {
                // A result of 100 is the only success value; an exception is caught and treated as
                // failure, so the rows stay queued.
                res = ccAM.swimActivity_upload(UN, token, SwimList);
                isUploadOK = (res == 100) ? true : false;
            } catch (Exception e) {
                e.printStackTrace();
                isUploadOK = false;
            }
            Log.v(TAG, "上传" + SwimList.size() + "条swim数据，是否成功 = " + isUploadOK);
            // 上传成功，删除上传的数据
            if (isUploadOK) {
                // Rows are removed by phone data ID, combined with the account and time clause;
                // only the last delete's outcome survives in isUploadOK.
                for (int i = 0; i < SwimList.size(); i++) {
                    isUploadOK = dbT.deleteData(
                            "TB_Swim_up",
                            where
                                    + " and "
                                    + "swim_PhoneDataID_up"
                                    + " = '" + (SwimList.get(i).getSwim_PhoneDataID())
                                    + "'");
                }
                Log.v(TAG, "上传" + SwimList.size()
                        + "条swim数据成功后，是否删除了数据 = " + isUploadOK);

            }

            flag = isUploadOK;
            // Same continuation rule as the section upload: continue on success, or when
            // starttime2 is above starttime; otherwise stop and report this batch.
            if (isHasMore && (flag || starttime2 > starttime)) {
                return SwimUp(starttime2);
            }
            return flag;
        }
    }

}
