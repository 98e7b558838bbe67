/*
 * Reads single saved measurement records from the local database through DataBaseTools: online and
 * offline blood pressure results, online and offline SpO2 results, and the current user's display
 * name. It also maps an SpO2 percentage to a level code. Each reader builds a WHERE clause by
 * string concatenation, with single quotes doubled, and passes it to selectData. It copies the
 * columns of the first matching row into a freshly constructed bean, closes the cursor and returns
 * the bean. When no row matches, the caller gets the unfilled bean (or an empty string for the
 * name), never null. The user-scoped queries read the shared static
 * AppsDeviceParameters.CurrentUser_Name, which must be non-null because replace is called on it.
 */
package com.ellelor.db.tools;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.BPtest_PublicMethod;

/**
 * Stateless holder of static helpers; every method opens its own DataBaseTools from the given
 * Context, so callers need no setup beyond the current user name.
 */
public class Result_ReadData {

    /**
     * Looks up the TB_UserInfo row whose UserName equals the current user and returns its Name
     * column. The result is "" when the cursor is null or empty, and only the first row is used if
     * several match.
     */
    public static String getBP_UserName(Context context) {
        String username = "";
        DataBaseTools tools = new DataBaseTools(context);
        // Doubling each single quote keeps the value inside the SQL string literal, so a name such
        // as O'Neil is sent as 'O''Neil' and cannot end the literal early.
        Cursor cursor = tools.selectData("TB_UserInfo",
                null, "UserName == '"+ AppsDeviceParameters.CurrentUser_Name.replace("'","''")+"'");
        // Null and empty results both fall through to the initial "" value; the cursor is closed
        // only when one was returned.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                username = cursor.getString(cursor.getColumnIndex("Name"));

            }
            cursor.close();
        }
        return username;
    }


    /**
     * Read from the measurement data
     *
     * @param context
     * @param dataid
     * @return
     */
    public static Data_TB_BPMeasureResult getBPItemData(Context context, String dataid) {
        // Finds the TB_BPResult row that matches both the current user, in the iHealthCloud
        // column, and the given bpDataID, then copies every column into a new
        // Data_TB_BPMeasureResult.
        DataBaseTools tools = new DataBaseTools(context);
        Data_TB_BPMeasureResult bpMeasureResult = new Data_TB_BPMeasureResult();
        // A null dataid is concatenated as the text null, giving bpDataID = 'null', so it matches
        // only a row whose ID is that literal text rather than SQL NULL. Other IDs have their
        // quotes doubled like the user name.
        Cursor cursor = tools.selectData("TB_BPResult", null,
                "iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "' and "
                        + "bpDataID" + " = '" + (dataid == null ? null : dataid.replace("'", "''")) + "'", true
        );
        LogUtils.i("在线测量数据:" + cursor.getCount());
        // With zero matching rows the bean keeps whatever its constructor set, and the caller
        // cannot tell this apart from a found record except by inspecting its fields.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Only the first row is read; any further rows with the same user and data ID are
                // ignored.
                cursor.moveToFirst();
                bpMeasureResult.setBpMeasureID(cursor.getString(cursor.getColumnIndex("bpMeasureID")));
                bpMeasureResult.setiHealthCloud(cursor.getString(cursor.getColumnIndex("iHealthCloud")));
                // Systolic and diastolic are kept in locals only for the level fallback below; the
                // setters read the same columns again.
                float sys = cursor.getFloat(cursor.getColumnIndex("sys"));
                bpMeasureResult.setSys(cursor.getFloat(cursor.getColumnIndex("sys")));
                float dis = cursor.getFloat(cursor.getColumnIndex("dia"));
                bpMeasureResult.setDia(cursor.getFloat(cursor.getColumnIndex("dia")));
                bpMeasureResult.setPulse(cursor.getInt(cursor.getColumnIndex("pulse")));
                // A stored level of 0 is treated as not yet computed. In that case the level is
                // derived from the dia and sys values, each truncated toward zero (for example
                // 128.9 becomes 128). Note that the diastolic value is passed first.
                int bpLevel = cursor.getInt(cursor.getColumnIndex("bpLevel"));
                if (bpLevel == 0)
                    bpLevel = BPtest_PublicMethod.getPressureLevel((int) dis, (int) sys);
                bpMeasureResult.setBpLevel(bpLevel);

                // Each column name here must exist in TB_BPResult, because getColumnIndex returns
                // -1 for an unknown name and the typed getter would then fail at run time.
                bpMeasureResult.setIsIHB(cursor.getInt(cursor.getColumnIndex("isIHB")));
                bpMeasureResult.setWavelet(cursor.getString(cursor.getColumnIndex("wavelet")));
                bpMeasureResult.setMeasureType(cursor.getInt(cursor.getColumnIndex("measureType")));
                bpMeasureResult.setBpMeasureDate(cursor.getLong(cursor.getColumnIndex("bpMeasureDate")));
                bpMeasureResult.setBpNote(cursor.getString(cursor.getColumnIndex("bpNote")));
                bpMeasureResult.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                bpMeasureResult.setBpmDeviceID(cursor.getString(cursor.getColumnIndex("bpmDeviceID")));
                bpMeasureResult.setwHO(cursor.getInt(cursor.getColumnIndex("wHO")));
                bpMeasureResult.setChangeType(cursor.getInt(cursor.getColumnIndex("changeType")));
                bpMeasureResult.setLastChangeTime(cursor.getLong(cursor.getColumnIndex("lastChangeTime")));
                bpMeasureResult.setBpDataID(cursor.getString(cursor.getColumnIndex("bpDataID")));
                bpMeasureResult.setDataCreatTime(cursor.getLong(cursor.getColumnIndex("dataCreatTime")));
                bpMeasureResult.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                bpMeasureResult.setLon(cursor.getDouble(cursor.getColumnIndex("lon")));
                // The time zone is read as a float, so fractional offsets such as 5.5 survive the
                // copy.
                bpMeasureResult.setTimeZone(cursor.getFloat(cursor.getColumnIndex("timeZone")));
                bpMeasureResult.setBpMood(cursor.getInt(cursor.getColumnIndex("bpMood")));
                bpMeasureResult.setTemp(cursor.getString(cursor.getColumnIndex("temp")));
                bpMeasureResult.setWeather(cursor.getString(cursor.getColumnIndex("weather")));
                bpMeasureResult.setHumidity(cursor.getString(cursor.getColumnIndex("humidity")));
                bpMeasureResult.setVisibility(cursor.getString(cursor.getColumnIndex("visibility")));
                bpMeasureResult.setBpActivity(cursor.getInt(cursor.getColumnIndex("bpActivity")));
                bpMeasureResult.setNoteChangeTime(cursor.getLong(cursor.getColumnIndex("NoteChangeTime")));
            }
            // Closing here releases the cursor whether or not a row was found; it is skipped only
            // when selectData returned null.
            cursor.close();
        }
        return bpMeasureResult;
    }

    /**
     * Read from the measurement data
     *
     * @param context
     * @param dataid
     * @return
     */
    public static Data_TB_BPOffLineResult getBPItemDataOffline(Context context, String dataid) {
        // Offline variant: it reads TB_BPOfflineResult, filters only by bpOfflineDataID with no
        // current-user condition, and fills a Data_TB_BPOffLineResult from the bpOffline-prefixed
        // columns.
        DataBaseTools tools = new DataBaseTools(context);
        Data_TB_BPOffLineResult bpMeasureResult = new Data_TB_BPOffLineResult();
        Cursor cursor = tools.selectData("TB_BPOfflineResult", null,
                "bpOfflineDataID" + " = '" + (dataid == null ? null : dataid.replace("'", "''")) + "'", true);
        // Logs the match count together with the requested ID, which helps when an offline card
        // shows empty because the ID did not match.
        LogUtils.i("离线数据结果卡:" + cursor.getCount() + "dataid:" + dataid);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                bpMeasureResult.setBpoffline_bpMeasureID(cursor.getString(cursor.getColumnIndex("bpOfflineMeasureID")));
                bpMeasureResult.setBpoffline_iHealthCloud(cursor.getString(cursor
                        .getColumnIndex("bpOfflineiHealthCloud")));
                float sys = cursor.getFloat(cursor.getColumnIndex("bpOfflineSys"));
                bpMeasureResult.setBpoffline_sys(cursor.getFloat(cursor.getColumnIndex("bpOfflineSys")));
                float dis = cursor.getFloat(cursor.getColumnIndex("bpOfflineDia"));
                bpMeasureResult.setBpoffline_dia(cursor.getFloat(cursor.getColumnIndex("bpOfflineDia")));
                bpMeasureResult.setBpoffline_pulse(cursor.getInt(cursor.getColumnIndex("bpOfflinePulse")));
                // Same fallback as the online reader: a zero bpOfflineLevel is recomputed from the
                // truncated diastolic and systolic values, in that argument order.
                int bpLevel = cursor.getInt(cursor.getColumnIndex("bpOfflineLevel"));
                if (0 == bpLevel)
                    bpLevel = BPtest_PublicMethod.getPressureLevel((int) dis,
                            (int) sys);
                bpMeasureResult.setBpoffline_bpLevel(bpLevel);
                // The remaining offline columns are copied one to one, and each must exist under
                // exactly these names for getColumnIndex to resolve them.
                bpMeasureResult.setBpoffline_isIHB(cursor.getInt(cursor.getColumnIndex("bpOfflineIsIHB")));
                bpMeasureResult.setBpoffline_wavelet(cursor.getString(cursor.getColumnIndex("bpOfflinewavelet")));
                bpMeasureResult.setBpoffline_measureType(cursor.getInt(cursor
                        .getColumnIndex("bpOfflinemeasureType")));
                bpMeasureResult.setBpoffline_bpMeasureDate(cursor.getLong(cursor
                        .getColumnIndex("bpOfflineMeasureDate")));
                bpMeasureResult.setBpoffline_bpNote(cursor.getString(cursor.getColumnIndex("bpOfflineNote")));
                bpMeasureResult.setBpoffline_deviceType(cursor.getString(cursor
                        .getColumnIndex("bpOfflinedeviceType")));
                bpMeasureResult.setBpoffline_bpmDeviceID(cursor.getString(cursor
                        .getColumnIndex("bpOfflinemDeviceID")));
                bpMeasureResult.setBpoffline_wHO(cursor.getInt(cursor.getColumnIndex("bpOfflineWho")));
                bpMeasureResult.setBpoffline_changeType(cursor.getInt(cursor
                        .getColumnIndex("bpOfflinechangeType")));
                bpMeasureResult.setBpoffline_lastChangeTime(cursor.getLong(cursor
                        .getColumnIndex("bpOfflineLastChangeTime")));
                bpMeasureResult.setBpoffline_bpDataID(cursor.getString(cursor.getColumnIndex("bpOfflineDataID")));
                bpMeasureResult.setBpoffline_dataCreatTime(cursor.getLong(cursor
                        .getColumnIndex("bpOfflinedataCreatTime")));
                bpMeasureResult.setBpoffline_lat(cursor.getDouble(cursor.getColumnIndex("bpOfflineLat")));
                bpMeasureResult.setBpoffline_lon(cursor.getDouble(cursor.getColumnIndex("bpOfflineLon")));
                bpMeasureResult.setBpoffline_timeZone(cursor.getFloat(cursor.getColumnIndex("bpOfflineTimeZone")));
                bpMeasureResult.setBpoffline_bpMood(cursor.getInt(cursor.getColumnIndex("bpOfflineMood")));
                bpMeasureResult.setBpoffline_temp(cursor.getString(cursor.getColumnIndex("bpOfflineTemp")));
                bpMeasureResult.setBpoffline_weather(cursor.getString(cursor.getColumnIndex("bpOfflineWeather")));
                bpMeasureResult.setBpoffline_humidity(cursor.getString(cursor.getColumnIndex("bpOfflineHumidity")));
                bpMeasureResult.setBpoffline_visibility(cursor.getString(cursor
                        .getColumnIndex("bpOfflineVisibility")));
                bpMeasureResult.setBpoffline_bpActivity(cursor.getInt(cursor.getColumnIndex("bpOfflineActivity")));
                bpMeasureResult.setBpoffline_noteChangeTime(cursor.getLong(cursor
                        .getColumnIndex("bpOfflineNoteChangeTime")));
            }
            cursor.close();
        }
        return bpMeasureResult;
    }

    /**
     * Read a SpO2 result of the current user
     *
     * @param context
     * @param phoneDataId
     * @return
     */
    public static Data_TB_Spo2Result getPOItemData(Context context, String phoneDataId) {
        // Finds the TB_Spo2Result row for the current user, in the iHealthID column, with the
        // given PhoneDataID, and copies its columns into a new Data_TB_Spo2Result. Unlike the
        // blood pressure readers, it derives no level.
        DataBaseTools tools = new DataBaseTools(context);
        Data_TB_Spo2Result spo2Result = new Data_TB_Spo2Result();
        Cursor cursor = tools.selectData("TB_Spo2Result", null,
                "iHealthID" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "' and "
                        + "PhoneDataID" + " = '" + (phoneDataId == null ? null : phoneDataId.replace("'", "''")) + "'", true
        );
            // The null and empty checks are combined, so an empty cursor skips the copy but still
            // reaches the close below.
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                spo2Result.setChangeType(cursor.getInt(cursor.getColumnIndex("ChangeType")));
                spo2Result.setLastChangeTime(cursor.getLong(cursor.getColumnIndex("LastChangeTime")));
                spo2Result.setPhoneDataID(cursor.getString(cursor.getColumnIndex("PhoneDataID")));
                spo2Result.setPhoneCreateTime(cursor.getLong(cursor.getColumnIndex("PhoneCreateTime")));
                spo2Result.setLat(cursor.getDouble(cursor.getColumnIndex("Lat")));
                spo2Result.setLon(cursor.getDouble(cursor.getColumnIndex("Lon")));
                spo2Result.setTimeZone(cursor.getFloat(cursor.getColumnIndex("TimeZone")));
                spo2Result.setActivity(cursor.getInt(cursor.getColumnIndex("Activity")));

                // The waveform is stored and copied as a single string column; no parsing happens
                // here.
                spo2Result.setWave(cursor.getString(cursor.getColumnIndex("Wave")));

                spo2Result.setPR(cursor.getInt(cursor.getColumnIndex("PR")));
                spo2Result.setResult(cursor.getInt(cursor.getColumnIndex("Result")));
                spo2Result.setFlowRate(cursor.getInt(cursor.getColumnIndex("FlowRate")));
                spo2Result.setResultSource(cursor.getInt(cursor.getColumnIndex("ResultSource")));
                spo2Result.setNote(cursor.getString(cursor.getColumnIndex("Note")));
                spo2Result.setNoteTS(cursor.getLong(cursor.getColumnIndex("NoteTS")));
                spo2Result.setMeasureTime(cursor.getLong(cursor.getColumnIndex("MeasureTime")));
                spo2Result.setMechineType(cursor.getString(cursor.getColumnIndex("MechineType")));
                spo2Result.setMechineDeviceID(cursor.getString(cursor.getColumnIndex("MechineDeviceID")));
                spo2Result.setMood(cursor.getInt(cursor.getColumnIndex("Mood")));
                spo2Result.setiHealthID(cursor.getString(cursor.getColumnIndex("iHealthID")));
                spo2Result.setTemp(cursor.getString(cursor.getColumnIndex("Temp")));
                spo2Result.setHumidity(cursor.getString(cursor.getColumnIndex("Humidity")));
                spo2Result.setPressure(cursor.getString(cursor.getColumnIndex("Pressure")));
                spo2Result.setCode(cursor.getString(cursor.getColumnIndex("Code")));
                spo2Result.setUsedUserid(cursor.getString(cursor.getColumnIndex("UsedUserid")));
                // PI is the only float measurement in this record, while PR and Result are read as
                // integers.
                spo2Result.setPI(cursor.getFloat(cursor.getColumnIndex("PI")));

        }
        // Closed in a separate step because the block above handles only the non-empty case.
        if (null != cursor) {
            cursor.close();
        }
        return spo2Result;
    }

    /**
     * Offline SpO2 reader: it uses the same column names and bean type as getPOItemData but reads
     * TB_Spo2OfflineResult, matching only PhoneDataID without a user condition. Callers get an
     * unfilled bean when nothing matches.
     */
    public static Data_TB_Spo2Result getPOItemData_offline(Context context, String phoneDataId) {
        DataBaseTools tools = new DataBaseTools(context);
        Data_TB_Spo2Result spo2Result = new Data_TB_Spo2Result();
        Cursor cursor = tools.selectData("TB_Spo2OfflineResult", null,
                "PhoneDataID" + " = '" + (phoneDataId == null ? null : phoneDataId.replace("'", "''")) + "'", true
        );
        // Logs the cursor and its row count so that a missing or empty query result can be told
        // apart.
        Log.i("bianbian", "cur = " + cursor);
        if (null != cursor) {
            Log.i("bianbian", "cur.getCount() = " + cursor.getCount());
            // Only the first matching row is copied; the cursor is then closed whether or not a
            // row was found.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                spo2Result.setChangeType(cursor.getInt(cursor.getColumnIndex("ChangeType")));
                spo2Result.setLastChangeTime(cursor.getLong(cursor.getColumnIndex("LastChangeTime")));
                spo2Result.setPhoneDataID(cursor.getString(cursor.getColumnIndex("PhoneDataID")));
                spo2Result.setPhoneCreateTime(cursor.getLong(cursor.getColumnIndex("PhoneCreateTime")));
                spo2Result.setLat(cursor.getDouble(cursor.getColumnIndex("Lat")));
                spo2Result.setLon(cursor.getDouble(cursor.getColumnIndex("Lon")));
                spo2Result.setTimeZone(cursor.getFloat(cursor.getColumnIndex("TimeZone")));
                spo2Result.setActivity(cursor.getInt(cursor.getColumnIndex("Activity")));

                spo2Result.setWave(cursor.getString(cursor.getColumnIndex("Wave")));

                spo2Result.setPR(cursor.getInt(cursor.getColumnIndex("PR")));
                spo2Result.setResult(cursor.getInt(cursor.getColumnIndex("Result")));
                spo2Result.setFlowRate(cursor.getInt(cursor.getColumnIndex("FlowRate")));
                spo2Result.setResultSource(cursor.getInt(cursor.getColumnIndex("ResultSource")));
                spo2Result.setNote(cursor.getString(cursor.getColumnIndex("Note")));
                spo2Result.setNoteTS(cursor.getLong(cursor.getColumnIndex("NoteTS")));
                spo2Result.setMeasureTime(cursor.getLong(cursor.getColumnIndex("MeasureTime")));
                spo2Result.setMechineType(cursor.getString(cursor.getColumnIndex("MechineType")));
                spo2Result.setMechineDeviceID(cursor.getString(cursor.getColumnIndex("MechineDeviceID")));
                spo2Result.setMood(cursor.getInt(cursor.getColumnIndex("Mood")));
                spo2Result.setiHealthID(cursor.getString(cursor.getColumnIndex("iHealthID")));
                spo2Result.setTemp(cursor.getString(cursor.getColumnIndex("Temp")));
                spo2Result.setHumidity(cursor.getString(cursor.getColumnIndex("Humidity")));
                spo2Result.setPressure(cursor.getString(cursor.getColumnIndex("Pressure")));
                spo2Result.setCode(cursor.getString(cursor.getColumnIndex("Code")));
                spo2Result.setUsedUserid(cursor.getString(cursor.getColumnIndex("UsedUserid")));
                spo2Result.setPI(cursor.getFloat(cursor.getColumnIndex("PI")));

            }
            cursor.close();
        }
        return spo2Result;
    }

    /**
     * Maps an SpO2 percentage to a level code: 94 to 99 inclusive gives 1, 70 up to but not
     * including 94 gives 0, and 0 up to but not including 70 gives 3. Anything else gives 2,
     * including values above 99, negatives and NaN. For example, 96 gives 1, 85 gives 0, 65 gives
     * 3, and 99.5 or 100 gives 2.
     */
    public static int getPOLevel(float sao2) {
        // The ranges do not overlap, so the order of the checks does not change the result. NaN
        // fails every comparison and so reaches the final branch.
        if (sao2 < 94 && sao2 >= 70)
            return 0;
        else if (sao2 >= 94 && sao2 <= 99)
            return 1;
        else if (sao2 < 70 && sao2 >= 0)
            return 3;
        else
            return 2;
    }
}
