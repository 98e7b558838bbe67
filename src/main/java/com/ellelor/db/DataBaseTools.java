/*
 * Writes health, activity, sleep, plan and device records from bean objects into fixed SQLite
 * tables, and offers helpers that delete rows, update rows and open cursors on the same database.
 * Most add methods work in two phases: they first turn each bean into an INSERT statement by
 * string concatenation, quoting text values and doubling any single quote inside them, and then
 * run all statements in one transaction that is committed only when every statement succeeds,
 * reporting the outcome as a boolean. addData and addHugeData pick the table and column list by
 * comparing a table name string, while each other add method serves one fixed table. Every
 * database call goes through the static handle that the constructors assign, so an instance has to
 * be created before any method runs, and all instances share that handle.
 */
package com.ellelor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.ellelor.db.bean.Data_TB_AMPlan;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_ActivityDetailReport;
import com.ellelor.utils.UIUtils;
import java.util.ArrayList;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPPlan;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.db.bean.Data_TB_CustomFoodbase;
import com.ellelor.db.bean.Data_TB_CustomSportbase;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.db.bean.Data_TB_FavoriteFoodbase;
import com.ellelor.db.bean.Data_TB_FavoriteSportbase;
import com.ellelor.db.bean.Data_TB_FoodDailyBase;
import com.ellelor.db.bean.Data_TB_GoalSleep;
import com.ellelor.db.bean.Data_TB_GroupFoodbase;
import com.ellelor.db.bean.Data_TB_GroupofFood;
import com.ellelor.db.bean.Data_TB_HS3SyncoffLineData;
import com.ellelor.db.bean.Data_TB_HS6UserBindInfo;
import com.ellelor.db.bean.Data_TB_ShareToMail;
import com.ellelor.db.bean.Data_TB_SleepSummary;
import com.ellelor.db.bean.Data_TB_SportDailybase;
import com.ellelor.db.bean.Data_TB_Swim;
import com.ellelor.db.bean.Data_TB_SwimGoal;
import com.ellelor.db.bean.Data_TB_SwimSection;
import com.ellelor.db.bean.Data_TB_WeightPlan;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult_Upload;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult_Upload;
import com.ellelor.db.bean.Data_TB_Workout;
import com.ellelor.log.LogUtils;
import com.ellelor.log.MyLog;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.login.dao.Data_TB_UserToken;
import com.ellelor.db.bean.Date_TB_HS6MeasureResult;
import com.ellelor.db.bean.Data_TB_HS6_THL;
import com.ellelor.utils.StringUtils;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 工具类
 */
public class DataBaseTools {
	/**
	 * Tag passed to the Log and MyLog calls in this class, so their output can be filtered
	 * together under one name.
	 */
	private static String TAG = "DataBaseTools";
	/**
	 * This field is shared by every DataBaseTools instance. It must refer to an open, writable
	 * database before addHugeData runs, because this method only uses it and never opens it.
	 * All instances share this one handle. The add methods use it without a null check, so it must
	 * be open before any of them is called.
	 */
	private static SQLiteDatabase db;

	/**
	 * Fetches the handle from DataBaseOpenHelper.getInstance with the context that
	 * UIUtils.getContext returns. Because db is static, each new instance replaces the handle seen
	 * by every existing instance as well, so instances created at different times all end up
	 * writing through the most recently assigned handle.
	 */
	public DataBaseTools() {
		db = DataBaseOpenHelper.getInstance(UIUtils.getContext());
	}

	/**
	 * Obtains the handle the same way as the no-argument constructor, through
	 * UIUtils.getContext(), and likewise replaces the shared static handle for every instance of
	 * the class.
	 */
	public DataBaseTools(Context context) {
		db = DataBaseOpenHelper.getInstance(UIUtils.getContext());
	}

	/**
	 * Runs a filtered query on one table: each ? in sql is bound in order to the matching entry of
	 * selectionArgs, and no grouping, having or ordering is applied. The cursor goes back to the
	 * caller, who has to close it. If db.query throws, the catch swallows the exception and null
	 * is returned, so a null result is the only sign of failure.
	 */
	public Cursor FuzzyselectData(String tableNmae, String[] columns,
			String sql, String[] selectionArgs) {
		// Starts as null so that a query that throws before assignment makes the method return
		// null instead of a stale cursor.
		Cursor cursor = null;
		// The transaction covers only the call that prepares the query. An Android cursor reads
		// its rows when the caller first moves it, and that happens after endTransaction below has
		// already run.
		db.beginTransaction();
		try {
			cursor = db.query(tableNmae, columns, sql, selectionArgs, null,
					null, null);
			// Logs the first selection argument, so selectionArgs needs at least one entry here.
			// If this line throws, the catch absorbs it and the cursor already assigned on the
			// line above is still returned to the caller.
			Log.e("asd", "123= " + selectionArgs[0]);
			// Marks the transaction successful so endTransaction commits instead of rolling back;
			// since the block only reads, either outcome leaves the stored data as it was.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// Every Exception is caught here, not only SQLException, so the caller learns of a
			// failed query only through a null return value.
			e.printStackTrace();
		} finally {
			// Runs on each path out of the try, so the shared handle is never left inside an open
			// transaction for the next method that uses it.
			db.endTransaction();
		}
		// Either the cursor prepared above or null when db.query threw before assignment.
		return cursor;
	}

	/**
	 * Writes each activity plan bean into TB_GoalActive. It returns false if building any
	 * statement throws, for example when the user id, machine type or device id getter returns
	 * null, and it also returns false if any insert throws SQLException; in both cases no row from
	 * this list remains in the table. True means every plan was inserted and committed together.
	 */
	public boolean addAMPlanBigData(ArrayList<Data_TB_AMPlan> AmpList) {

		// One slot per plan: slot i holds the statement for AmpList.get(i), and the write loop
		// further down reads slots 0 to size-1 in the same order.
		String[] sqlPlanBigData = new String[AmpList.size()];
		try {
			for (int i = 0; i < AmpList.size(); i++) {

				// Placeholder that the next statement overwrites; if building that statement
				// throws, the method returns before any slot is executed, so the placeholder is
				// never run.
				sqlPlanBigData[i] = "";
				// Fifteen columns in the listed order. User id, machine type and device id are
				// wrapped in quotes with each ' doubled, so a device id a'b is written as 'a''b'.
				// Phone data id is quoted without doubling, and a null there becomes the text
				// 'null' through concatenation. Change type, times, coordinates, steps, calories
				// and distance are appended unquoted in Java's printed form, such as 12.5 or
				// 1.0E7, which SQLite reads as numbers.
				sqlPlanBigData[i] = "insert into TB_GoalActive"
						+ " (GoalActive_UserID,GoalActive_ChangeType,GoalActive_LastChangeTime,"
						+ "GoalActive_PhoneDataID,GoalActive_PhoneCreateTime,"
						+ "GoalActive_Lat,GoalActive_Lon,GoalActive_TimeZone,GoalActive_StartTime,"
						+ "GoalActive_EndTime,GoalActive_PlanSteps,"
						+ "GoalActive_Calories,GoalActive_Distance,GoalActive_MechineType,"
						+ "GoalActive_MechineDeviceID)" + "VALUES('"
						+ AmpList.get(i).getUserID().replace("'", "''") + "',"
						+ AmpList.get(i).getChangeType() + ","
						+ AmpList.get(i).getLastChangeTime() + ","
						+ "'"
						+ AmpList.get(i).getPhoneDataID()
						+ "'," + AmpList.get(i).getPhoneCreateTime() + ","
						+ AmpList.get(i).getLat() + ","
						+ AmpList.get(i).getLon() + ","
						+ AmpList.get(i).getTimeZone() + ","
						+ AmpList.get(i).getStartTime() + ","
						+ AmpList.get(i).getEndTime() + ","
						+ AmpList.get(i).getPlanSteps() + ","
						+ AmpList.get(i).getPlanCalories() + ","
						+ AmpList.get(i).getPlanDistance() + "," + "'"
						+ AmpList.get(i).getMechineType().replace("'", "''")
						+ "'," + "'"
						+ AmpList.get(i).getMechineDeviceID().replace("'", "''")
						+ "'" + " " + ");";

			}
		} catch (Exception e) {
			// Reached when a getter or a replace call throws while statements are being built; at
			// this point no statement has run against the database.
			e.printStackTrace();
			// Returning false here leaves TB_GoalActive exactly as it was before the call.
			return false;
		}
		try {
			// Opens one transaction for the whole list, so SQLite commits all inserts together at
			// endTransaction instead of committing each statement separately.
			db.beginTransaction();
			// Executes slot i, built from plan i; the first SQLException leaves the loop and skips
			// the success mark below.
			for (int i = 0; i < AmpList.size(); i++) {
				db.execSQL(sqlPlanBigData[i]);

			}
			// Reached only when every insert ran without error; this is the only place that allows
			// the batch to be committed.
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			// Inserts before the failing one already ran inside the transaction; the finally block
			// rolls them back before this false reaches the caller, so false means nothing from
			// this list was kept.
			e.printStackTrace();
			return false;
		} finally {
			// Commits when the success mark was set and rolls back otherwise; it runs before
			// either return value leaves the method.
			db.endTransaction();
		}
		// An empty list builds no statements and commits an empty transaction, so it also returns
		// true.
		return true;
	}

	/**
	 * Stores activity detail reports in TB_ActivityDetailReport with the same build-then-commit
	 * steps as addAMPlanBigData: an exception while building returns false before any write, and a
	 * SQLException while inserting rolls back the whole list and returns false. True means every
	 * report was committed.
	 */
	public boolean addAmaBigData(ArrayList<Data_TB_ActivityDetailReport> allAmaDataList) {
        // Sized from the list, so statement i belongs to element i, and both loops below run over
        // allAmaDataList.size().
        String[] sqlString = new String[allAmaDataList.size()];
        try {
            for (int i = 0; i < allAmaDataList.size(); i++) {
                sqlString[i] = "";
                // Sixteen columns. Calories, change type, change time, coordinates, measure time,
                // step length, steps, the two sun values and time zone go in unquoted. Device id
                // and phone data id are quoted as they are, so a null there becomes 'null'.
                // Machine type and the getiHealthCloud value are quoted with each ' doubled, and a
                // null in either throws NullPointerException, which returns false.
                sqlString[i] = "insert into TB_ActivityDetailReport " +
                        "(amaCalories,TB_amaChangeType,TB_amaLastChangeTime,amaLat,amaLon," +
                        "amaMeasureTime,MechineDeviceID,MechineType,amaPhoneCreateTime,amaPhoneDataID," +
                        "amaStepLength,amaSteps,amaSunCalories,amaSunSteps,amaTimeZone,iHealthCloud)VALUES("
                        + allAmaDataList.get(i).getAmaCalories() + ","
                        + allAmaDataList.get(i).getAmaChangeType() + ","
                        + allAmaDataList.get(i).getAmaLastChangeTime() + ","
                        + allAmaDataList.get(i).getAmaLat() + ","
                        + allAmaDataList.get(i).getAmaLon() + ","
                        + allAmaDataList.get(i).getAmaMeasureTime() + ",'"
                        + allAmaDataList.get(i).getMechineDeviceID() + "','"
                        + allAmaDataList.get(i).getMechineType().replace("'", "''") + "',"
                        + allAmaDataList.get(i).getAmaPhoneCreateTime() + ",'"
                        + allAmaDataList.get(i).getAmaPhoneDataID() + "',"
                        + allAmaDataList.get(i).getAmaStepLength() + ","
                        + allAmaDataList.get(i).getAmaSteps() + ","
                        + allAmaDataList.get(i).getAmaSunCalories() + ","
                        + allAmaDataList.get(i).getAmaSunSteps() + ","
                        + allAmaDataList.get(i).getAmaTimeZone() + ",'"
                        + allAmaDataList.get(i).getiHealthCloud().replace("'", "''") + "');";
            }

        } catch (Exception e) {
            e.printStackTrace();
            // No statement has run yet, so returning false leaves TB_ActivityDetailReport
            // unchanged.
            return false;
        }
        try {
            // All inserts of this list share one transaction and are committed together.
            db.beginTransaction();
            for (int i = 0; i < allAmaDataList.size(); i++) {
                // Runs the statements in list order; the first failure jumps to the catch without
                // running the remaining ones.
                db.execSQL(sqlString[i]);
            }
            // Set only after the last insert succeeded, which is what lets endTransaction commit
            // the batch.
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
            // Rows inserted before the failure are undone by endTransaction in the finally block,
            // which runs before this value is returned.
            return false;
        } finally {
            db.endTransaction();
        }
        // True means every report was committed; an empty list also yields true after an empty
        // transaction.
        return true;
    }

    /**
     * Writes the same sixteen columns as addAmaBigData, but into TB_ActivityDetailReport_up. The
     * two methods are separate copies, so a column added to one has to be added to the other for
     * the two tables to keep receiving the same data.
     */
    public boolean addAmaBigDataUP(ArrayList<Data_TB_ActivityDetailReport> allAmaDataList) {
        String[] sqlString = new String[allAmaDataList.size()];
        try {
            for (int i = 0; i < allAmaDataList.size(); i++) {
                sqlString[i] = "";
                // Same value order and quoting as addAmaBigData: only machine type and the cloud
                // value have quotes doubled, and a null in either throws and returns false before
                // any write.
                sqlString[i] = "insert into TB_ActivityDetailReport_up "
                        + "(amaCalories,TB_amaChangeType,TB_amaLastChangeTime,amaLat,amaLon,"
                        + "amaMeasureTime,MechineDeviceID,MechineType,amaPhoneCreateTime,amaPhoneDataID,"
                        + "amaStepLength,amaSteps,amaSunCalories,amaSunSteps,amaTimeZone,iHealthCloud)VALUES("
                        + allAmaDataList.get(i).getAmaCalories() + ","
                        + allAmaDataList.get(i).getAmaChangeType() + ","
                        + allAmaDataList.get(i).getAmaLastChangeTime() + ","
                        + allAmaDataList.get(i).getAmaLat() + ","
                        + allAmaDataList.get(i).getAmaLon() + ","
                        + allAmaDataList.get(i).getAmaMeasureTime() + ",'"
                        + allAmaDataList.get(i).getMechineDeviceID() + "','"
                        + allAmaDataList.get(i).getMechineType().replace("'", "''") + "',"
                        + allAmaDataList.get(i).getAmaPhoneCreateTime() + ",'"
                        + allAmaDataList.get(i).getAmaPhoneDataID() + "',"
                        + allAmaDataList.get(i).getAmaStepLength() + ","
                        + allAmaDataList.get(i).getAmaSteps() + ","
                        + allAmaDataList.get(i).getAmaSunCalories() + ","
                        + allAmaDataList.get(i).getAmaSunSteps() + ","
                        + allAmaDataList.get(i).getAmaTimeZone() + ",'"
                        + allAmaDataList.get(i).getiHealthCloud().replace("'", "''") + "');";
            }

        } catch (Exception e) {
            e.printStackTrace();
            // No insert has run, so the _up table is unchanged when false is returned here.
            return false;
        }
        try {
            // One transaction for the whole list; a failure on any row rolls back every row
            // written earlier in this call.
            db.beginTransaction();
            for (int i = 0; i < allAmaDataList.size(); i++) {
                db.execSQL(sqlString[i]);
            }
            // Marks the batch for commit only after the loop finished without an error.
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
            // The finally block below rolls back the rows already inserted before this false
            // reaches the caller.
            return false;
        } finally {
            // Commits or rolls back depending on whether the success mark was reached above.
            db.endTransaction();
        }
        // True only after the batch was committed; an empty list also returns true.
        return true;
    }

    /**
     * Stores activity day reports in TB_AmalResult. Like the other batch methods it builds every
     * statement first and then runs them in one transaction, returning false if building or
     * inserting fails and true only when all rows were committed together.
     */
    public boolean addAmalBigData(ArrayList<Data_TB_ActivityDayReport> allAmalDataList) {

        // One statement slot per day report, filled in list order so slot i matches element i.
        String[] sqlString = new String[allAmalDataList.size()];
        try {
            for (int i = 0; i < allAmalDataList.size(); i++) {
                sqlString[i] = "";
                // Twenty-seven columns. City goes through String.valueOf before its quotes are
                // doubled, so a null city is stored as the text 'null' instead of throwing;
                // comment and the cloud value call replace directly, so a null in either throws
                // and the method returns false. Device id, machine type, phone data id,
                // temperature, humidity, visibility, comment picture and weather are quoted as
                // they are; mood and the comment location value go in unquoted.
                sqlString[i] = "insert into TB_AmalResult " + "(amalCalories,"
                        + "TB_amalChangeType," + "amalCity," + "amalComment,"
                        + "iHealthCloud," + "TB_amalLastChangeTime,"
                        + "amalLat," + "amalLon," + "amalMeasureTime,"
                        + "MechineDeviceID," + "amalMechineType,"
                        + "amalPhoneCreateTime," + "amalPhoneDataID,"
                        + "amalPlanCalories," + "amalPlanSteps,"
                        + "amalStepLength," + "amalSteps," + "amalTimeZone,"
                        + "amalMood,amalComLocations,amalTemp,amalHumidity,amalVisibility,amalActivity,"
                        + "amalCommentTS,amalCommentPic,amalWeather)VALUES("

                        + allAmalDataList.get(i).getAmalCalories() + ","

                        + allAmalDataList.get(i).getAmalChangeType() + ",'"

                        + String.valueOf(allAmalDataList.get(i).getAmalCity()).replace("'", "''") + "'," + "'"

                        + allAmalDataList.get(i).getAmalComment().replace("'", "''") + "','"

                        + allAmalDataList.get(i).getiHealthCloud().replace("'", "''") + "',"

                        + allAmalDataList.get(i).getAmalLastChangeTime() + ","

                        + allAmalDataList.get(i).getAmalLat() + ","

                        + allAmalDataList.get(i).getAmalLon() + ","

                        + allAmalDataList.get(i).getAmalMeasureTime() + ",'"

                        + allAmalDataList.get(i).getAmalMechineDeviceID()
                        + "','"

                        + allAmalDataList.get(i).getAmalMechineType() + "'," + ""

                        + allAmalDataList.get(i).getAmalPhoneCreateTime() + "," + "'"

                        + allAmalDataList.get(i).getAmalPhoneDataID() + "'," + ""

                        + allAmalDataList.get(i).getAmalPlanCalories() + ","

                        + allAmalDataList.get(i).getAmalPlanSteps() + ","

                        + allAmalDataList.get(i).getAmalStepLength() + ","

                        + allAmalDataList.get(i).getAmalSteps() + ","

                        + allAmalDataList.get(i).getAmalTimeZone() + ","

                        + allAmalDataList.get(i).getAmalMood() + ","

                        + allAmalDataList.get(i).getAmalComLocation() + "," + "'"

                        + allAmalDataList.get(i).getAmalTemp() + "'," + "'"

                        + allAmalDataList.get(i).getAmalHumidity() + "'," + "'"

                        + allAmalDataList.get(i).getAmalVisibility() + "',"

                        + allAmalDataList.get(i).getAmalActivity() + ","

                        + allAmalDataList.get(i).getAmalCommentTS() + ","

                        + "'" + allAmalDataList.get(i).getAmalCommentPic() + "'"
                        + "," + "'" + allAmalDataList.get(i).getAmalWeather() + "'" + ");";

            }

        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was executed, so TB_AmalResult is unchanged when this false is returned.
            return false;
        }
        try {
            // All 27-column inserts for this list share this transaction.
            db.beginTransaction();
            for (int i = 0; i < allAmalDataList.size(); i++) {
                // Statement i was built from element i; they run in list order and stop at the
                // first SQLException.
                db.execSQL(sqlString[i]);
            }
            // Success is marked once, after the final insert has run.
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
            // Inserts from this call that ran before the failure are rolled back in finally before
            // false reaches the caller.
            return false;
        } finally {
            // Ends the transaction on every path, committing only when the success mark was set.
            db.endTransaction();
        }
        // An empty list returns true after an empty transaction.
        return true;
    }

	/**
	 * 数据库添加TB_AmalResult_up类型数据
	 * Inserts the activity day reports into TB_AmalResult_up in one transaction.
	 *
	 * @param arrList of <Data_TB_ActivityDayReport>
	 * @return false if insert fail, true if insert success.
	 */
	public boolean addAmalBigDataUP(ArrayList<Data_TB_ActivityDayReport> arrList)
	{
		// The outer try catches Throwable only to hand it to rethrow$, which throws it unchanged,
		// so anything the inner catches do not handle leaves the method with its original type.
		try {
			// Allocated inside the outer try; a null arrList throws NullPointerException here, and
			// rethrow$ passes it on unchanged instead of returning false.
			String[] sqlStr = new String[arrList.size()];
			for(int i=0; i<arrList.size(); i++)
			{
				sqlStr[i] = "";
				// Each row has its own try, so the first row whose getter throws ends the method
				// with false at once, without building the rows after it.
				try {
					// Same 27 columns and quoting as addAmalBigData, sent to TB_AmalResult_up:
					// city is protected by String.valueOf, while comment and the cloud value throw
					// on null and make the method return false.
					sqlStr[i] = "insert into TB_AmalResult_up "
							+ "(amalCalories,TB_amalChangeType,amalCity,amalComment,iHealthCloud,"
							+ "TB_amalLastChangeTime,amalLat,amalLon,amalMeasureTime,"
							+ "MechineDeviceID,amalMechineType,amalPhoneCreateTime,amalPhoneDataID,"
							+ "amalPlanCalories,amalPlanSteps,amalStepLength,amalSteps,amalTimeZone,"
							+ "amalMood,amalComLocations,amalTemp,amalHumidity,amalVisibility,"
							+ "amalActivity,amalCommentTS,amalCommentPic,amalWeather)"
							+ "VALUES("
							+ arrList.get(i).getAmalCalories() +","
							+ arrList.get(i).getAmalChangeType() +",'"
							+ String.valueOf(arrList.get(i).getAmalCity()).replace("'", "''") +"','"
							+ arrList.get(i).getAmalComment().replace("'", "''") +"','"
							+ arrList.get(i).getiHealthCloud().replace("'", "''") +"',"
							+ arrList.get(i).getAmalLastChangeTime() +","
							+ arrList.get(i).getAmalLat() +","
							+ arrList.get(i).getAmalLon() +","
							+ arrList.get(i).getAmalMeasureTime() +",'"
							+ arrList.get(i).getAmalMechineDeviceID() +"','"
							+ arrList.get(i).getAmalMechineType() +"',"
							+ arrList.get(i).getAmalPhoneCreateTime() +",'"
							+ arrList.get(i).getAmalPhoneDataID() +"',"
							+ arrList.get(i).getAmalPlanCalories() +","
							+ arrList.get(i).getAmalPlanSteps() +","
							+ arrList.get(i).getAmalStepLength() +","
							+ arrList.get(i).getAmalSteps() +","
							+ arrList.get(i).getAmalTimeZone() +","
							+ arrList.get(i).getAmalMood() +","
							+ arrList.get(i).getAmalComLocation() +",'"
							+ arrList.get(i).getAmalTemp() +"','"
							+ arrList.get(i).getAmalHumidity() +"','"
							+ arrList.get(i).getAmalVisibility() +"',"
							+ arrList.get(i).getAmalActivity() +","
							+ arrList.get(i).getAmalCommentTS() +",'"
							+ arrList.get(i).getAmalCommentPic() +"','"
							+ arrList.get(i).getAmalWeather() +"');";
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
					// Returns from inside the build loop; the transaction has not started yet, so
					// the table is untouched.
					return false;
				}
			}
			try 
			{
				// One transaction for all rows of the list, so they are committed together or not
				// at all.
				db.beginTransaction();
				for(int i=0; i<arrList.size(); i++)
				{
					// Statement i was built from arrList.get(i), so inserts happen in list order.
					db.execSQL(sqlStr[i]);
				}
				// Only after every insert succeeded does the batch get marked for commit.
				db.setTransactionSuccessful();
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
				// This return still passes through finally, which rolls back the rows already
				// inserted in this call.
				return false;
			} finally 
			{
				// Ends the transaction on every path, so the shared handle is ready for the next
				// caller.
				db.endTransaction();
			}
		} 
		catch (Throwable thrown) 
		{
			// Throws the caught Throwable itself; writing the call after throw tells the compiler
			// that the block ends here.
			throw rethrow$(thrown);
		}
		// Reached only after a committed batch, including an empty one.
		return true;
	}

	/**
	 * 数据库添加TB_AmsResult类型数据
	 * Inserts the sleep detail reports into TB_AmsResult in one transaction.
	 *
	 * @param arrList of <Data_TB_SleepDetailReport>
	 * @return false if insert fail, true if insert success.
	 */
	public boolean addAmsBigData(ArrayList<Data_TB_SleepDetailReport> arrList){
		// Unlike the neighbouring methods, the final return true sits inside this try, but the
		// outcome is the same: true after a committed batch, false on a build or insert failure,
		// and any other Throwable passed on unchanged through rethrow$.
		try {
			// One slot per sleep detail record, filled in list order.
			String[] sqlStr = new String[arrList.size()];
			for (int i = 0; i < arrList.size(); i++) {
				sqlStr[i] = "";
				// A getter that throws on row i stops the build with false; rows after i are never
				// read.
				try {
					// Thirteen columns. Phone data id, time section id, machine type and device id
					// are quoted as they are, so a null there is stored as 'null'. Only the cloud
					// value, written to the column spelled ihealthCloud, has its quotes doubled,
					// and a null there throws. Sleep level, the times, coordinates and time zone
					// are appended unquoted.
					sqlStr[i] = "insert into TB_AmsResult (TB_amsChangeType,TB_amsLastChangeTime,TB_amsPhoneDataID,"
											+ "TB_amsPhoneCreateTime,TB_amsLat,"
											+ "TB_amsLon,TB_amsTimeZone,"
											+ "TB_amsSleepLevel,TB_amsTimeSectionID,TB_amsMeasureTime," 
											+ "TB_amsMechineType,TB_amsMechineDeviceID,ihealthCloud)"
									+ "VALUES("
											+ arrList.get(i).getAmsChangeType() +","
											+ arrList.get(i).getAmsLastChangeTime() +",'"
											+ arrList.get(i).getAmsPhoneDataID() +"',"
											+ arrList.get(i).getAmsPhoneCreateTime() +","
											+ arrList.get(i).getAmsLat() +","
											+ arrList.get(i).getAmsLon() +","
											+ arrList.get(i).getAmsTimeZone() +","
											+ arrList.get(i).getAmsSleepLevel() +",'"
											+ arrList.get(i).getAmsTimeSectionID() +"',"
											+ arrList.get(i).getAmsMeasureTime() +",'"
											+ arrList.get(i).getAmsMechineType() +"','"
											+ arrList.get(i).getAmsMechineDeviceID() +"','"
											+ arrList.get(i).getiHealthCloud().replace("'", "''") +"');";
					        
				} catch (Exception e) {
					e.printStackTrace();
					// No statement has run, so false leaves TB_AmsResult unchanged.
					return false;
				}
			}
	
			try {
				// All inserts of this list run inside one transaction.
				db.beginTransaction();
				for (int i = 0; i < arrList.size(); i++) {
					db.execSQL(sqlStr[i]);
				}
				// Marks the batch for commit after the last insert has succeeded.
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				e.printStackTrace();
				// Everything inserted before the failure is undone by the finally block before
				// false is returned.
				return false;
			} finally {
				db.endTransaction();
			}
			// Returned after endTransaction has committed the batch, since finally runs before the
			// value leaves the method.
			return true;
		} catch (Throwable thrown) {
			// Passes any other Throwable on unchanged, with its original type.
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * 数据库添加TB_AmsResult_up类型数据
	 * Inserts the sleep detail reports into TB_AmsResult_up in one transaction.
	 *
	 * @param arrList of <Data_TB_SleepDetailReport>
	 * @return false if insert fail, true if insert success.
	 */
	public boolean addAmsBigDataUP(ArrayList<Data_TB_SleepDetailReport> arrList)
	{
		// Same structure as addAmsBigData, writing to TB_AmsResult_up; the outer try exists only
		// to hand other Throwables to rethrow$ unchanged.
		try {
			String[] sqlStr = new String[arrList.size()];
			for(int i=0; i<arrList.size(); i++)
			{
				sqlStr[i] = "";
				try {					
					// Same thirteen columns and quoting as addAmsBigData; only the cloud value
					// doubles quotes, and a null there throws and returns false.
					sqlStr[i] = "insert into TB_AmsResult_up "
							+ "(TB_amsChangeType,TB_amsLastChangeTime,TB_amsPhoneDataID,"
							+ "TB_amsPhoneCreateTime,TB_amsLat,"
							+ "TB_amsLon,TB_amsTimeZone,"
							+ "TB_amsSleepLevel,TB_amsTimeSectionID,TB_amsMeasureTime,"
							+ "TB_amsMechineType,TB_amsMechineDeviceID,ihealthCloud)"
							+ "VALUES("
							+ arrList.get(i).getAmsChangeType() +","
							+ arrList.get(i).getAmsLastChangeTime() +",'"
							+ arrList.get(i).getAmsPhoneDataID() +"',"
							+ arrList.get(i).getAmsPhoneCreateTime() +","
							+ arrList.get(i).getAmsLat() +","
							+ arrList.get(i).getAmsLon() +","
							+ arrList.get(i).getAmsTimeZone() +","
							+ arrList.get(i).getAmsSleepLevel() +",'"
							+ arrList.get(i).getAmsTimeSectionID() +"',"
							+ arrList.get(i).getAmsMeasureTime() +",'"
							+ arrList.get(i).getAmsMechineType() +"','"
							+ arrList.get(i).getAmsMechineDeviceID() +"','"
							+ arrList.get(i).getiHealthCloud().replace("'", "''") +"');";
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
					// The _up table is untouched because no statement has run yet.
					return false;
				}
			}
			try 
			{
				// One transaction for the whole list of sleep detail records.
				db.beginTransaction();
				for(int i=0; i<arrList.size(); i++)
				{
					db.execSQL(sqlStr[i]);
				}
				// Marks success only after the last insert ran.
				db.setTransactionSuccessful();
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
				// Earlier inserts from this call are rolled back by the finally block before false
				// leaves the method.
				return false;
			} finally 
			{
				// Commits or rolls back, then releases the transaction on the shared handle.
				db.endTransaction();
			}
		} 
		catch (Throwable thrown) 
		{
			throw rethrow$(thrown);
		}
		// True after a committed batch, including an empty one.
		return true;
	}
	
	/**
	 * 数据库添加TB_AmslResult(实时)类型数据
	 * Inserts the sleep period reports into TB_AmslResult in one transaction.
	 * 
	 * @param arrList of <Data_TB_SleepPeriodReport>
	 * @return false if insert fail, true if insert success.
	 */
	public boolean addAmscBigData(ArrayList<Data_TB_SleepPeriodReport> arrList) 
	{
		// Writes sleep period reports into TB_AmslResult, building every statement before opening
		// the transaction and committing only if all inserts succeed; false means no row from the
		// list was kept.
		try {
			String[] sqlStr = new String[arrList.size()];
			for(int i=0; i<arrList.size(); i++)
			{
				sqlStr[i] = "";
				try									
				{
					// Thirty columns, including the column spelled TB_amslPhoneCreatTime, which
					// receives getAmslPhoneCreateTime. City goes through String.valueOf; comment
					// and the cloud value call replace directly and throw on null. Time section
					// id, temperature, humidity, visibility, comment picture and weather are
					// quoted as they are; awake, deep sleep, fall-asleep, sleep, awaken count,
					// start and end times, nap and mood go in unquoted.
					sqlStr[i] = "insert into TB_AmslResult "
								+"(TB_amslChangeType,TB_amslCity,TB_amslComment,"
									+"ihealthCloud," 				
									+"TB_amslLastChangeTime,"
									+"TB_amslLat,TB_amslLon,"
									+"TB_amslMeasureTime,TB_amslMechineDeviceID,"
									+"TB_amslMechineType,TB_amslPhoneCreatTime,"
									+"TB_amslPhoneDataID,TB_amslTimeZone,"
									+"TB_amslAwake,TB_amslDeepSleep,"
									+"TB_amslFallSleep,TB_amslSleep,"
									+"TB_amslAwakenTimes,TB_amslSleepStartTime,"
									+"TB_amslSleepEndTime,TB_amslTimeSectionID,"	
									+"TB_amslNap,amslMood,"	
									+"amslTemp,amslHumidity,amslVisibility,amslActivity,amslCommentTS,amslCommentPic,amslWeather)"
								+"VALUES("
									+arrList.get(i).getAmslChangeType()+",'"	
									+String.valueOf(arrList.get(i).getAmslCity()).replace("'", "''")+"','"
									+arrList.get(i).getAmslComment().replace("'", "''")+"',"
									
									+"'"+arrList.get(i).getiHealthCloud().replace("'", "''")+"',"
									
									+arrList.get(i).getAmslLastChangeTime()+","
									+	arrList.get(i).getAmslLat()+","+arrList.get(i).getAmslLon()+","			
									+arrList.get(i).getAmslMeasureTime()+",'"+arrList.get(i).getAmslMechineDeviceID()+"',"
									+"'"+ arrList.get(i).getAmslMechineType()+"',"+arrList.get(i).getAmslPhoneCreateTime()+",'"			
									+arrList.get(i).getAmslPhoneDataID()+"',"+arrList.get(i).getAmslTimeZone()+","			
									
									+arrList.get(i).getAmslAwake()+","
									+arrList.get(i).getAmslDeepSleep()+","+arrList.get(i).getAmslFallSleep()+","
										
									+arrList.get(i).getAmslSleep()+","
									+arrList.get(i).getAmslAwakenTimes()+","
									+arrList.get(i).getAmslSleepStartTime()+","			
									+arrList.get(i).getAmslSleepEndTime()+",'"+arrList.get(i).getAmslTimeSectionID()+"',"
									
									+arrList.get(i).getAmslNap()+","
									+arrList.get(i).getAmslMood()+",'"			
									+arrList.get(i).getAmslTemp()+"','"	
									+arrList.get(i).getAmslHumidity()+"','"		
									+arrList.get(i).getAmslVisibility()+"',"	
									+arrList.get(i).getAmslActivity()+","		
									+arrList.get(i).getAmslCommentTS()+",'"
									+arrList.get(i).getAmslCommentPic()+"','"
									+arrList.get(i).getAmslWeather()+"');";
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
					// Nothing was written yet, so TB_AmslResult is unchanged.
					return false;
				}
			}
			try 
			{
				// One transaction covers every 30-column insert of this call.
				db.beginTransaction();
				for(int i=0; i<arrList.size(); i++)
				{
					db.execSQL(sqlStr[i]);
				}
				// Reached only when the loop finished without a SQLException.
				db.setTransactionSuccessful();
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
				// The rows inserted before the failure are rolled back by the finally block.
				return false;
			} finally 
			{
				// Ends the transaction on every path out of the try.
				db.endTransaction();
			}
		} 
		catch (Throwable thrown) 
		{
			// Passes any other Throwable on unchanged.
			throw rethrow$(thrown);
		}
		// True only after a committed batch.
		return true;
	}
	
	/**
	 * 数据库添加TB_AmslResult_up(报告)类型数据<br>
	 * Inserts the sleep period reports into TB_AmslResult_up in one transaction.
	 *
	 * @param arrList of <Data_TB_SleepPeriodReport>
	 * @return false if insert fail, true if insert success.
	 */
	public boolean addAmscBigDataUP(ArrayList<Data_TB_SleepPeriodReport> arrList)
	{
		// Copy of addAmscBigData that targets TB_AmslResult_up; the same thirty columns, so a
		// change to one column list has to be mirrored in the other.
		try {
			String[] sqlStr = new String[arrList.size()];
			for(int i=0; i<arrList.size(); i++)
			{
				sqlStr[i] = "";
				try {

					// Value order matches the column list position by position; moving one entry
					// without the other would put every later value into the wrong column.
					sqlStr[i] = "insert into TB_AmslResult_up "
							+"(TB_amslChangeType,TB_amslCity,TB_amslComment,"
							+"ihealthCloud,"							
							+"TB_amslLastChangeTime,"
							+"TB_amslLat,TB_amslLon,"
							+"TB_amslMeasureTime,TB_amslMechineDeviceID,"
							+"TB_amslMechineType,TB_amslPhoneCreatTime,"
							+"TB_amslPhoneDataID,TB_amslTimeZone,"
							+"TB_amslAwake,TB_amslDeepSleep,"
							+"TB_amslFallSleep,TB_amslSleep,"
							+"TB_amslAwakenTimes,TB_amslSleepStartTime,"
							+"TB_amslSleepEndTime,TB_amslTimeSectionID,"
							+"TB_amslNap,"
							+"amslMood,amslTemp,"
							+"amslHumidity,amslVisibility,amslActivity,amslCommentTS,amslCommentPic,amslWeather)"
							+"VALUES("
							+arrList.get(i).getAmslChangeType()+",'"	
							+String.valueOf(arrList.get(i).getAmslCity()).replace("'", "''")+"','"
							+arrList.get(i).getAmslComment().replace("'", "''")+"',"

							+"'"+arrList.get(i).getiHealthCloud().replace("'", "''")+"',"

							+arrList.get(i).getAmslLastChangeTime()+","
							+	arrList.get(i).getAmslLat()+","+arrList.get(i).getAmslLon()+","			
							+arrList.get(i).getAmslMeasureTime()+",'"+arrList.get(i).getAmslMechineDeviceID()+"',"
							+"'"+ arrList.get(i).getAmslMechineType()+"',"+arrList.get(i).getAmslPhoneCreateTime()+",'"			
							+arrList.get(i).getAmslPhoneDataID()+"',"+arrList.get(i).getAmslTimeZone()+","			

							+arrList.get(i).getAmslAwake()+","
							+arrList.get(i).getAmslDeepSleep()+","+arrList.get(i).getAmslFallSleep()+","

							+arrList.get(i).getAmslSleep()+","
							+arrList.get(i).getAmslAwakenTimes()+","
							+arrList.get(i).getAmslSleepStartTime()+","			
							+arrList.get(i).getAmslSleepEndTime()+",'"+arrList.get(i).getAmslTimeSectionID()+"',"

							+arrList.get(i).getAmslNap()+","
							+arrList.get(i).getAmslMood()+",'"
							+arrList.get(i).getAmslTemp()+"','"
							+arrList.get(i).getAmslHumidity()+"','"			
							+arrList.get(i).getAmslVisibility()+"',"		
							+arrList.get(i).getAmslActivity()+","
							+arrList.get(i).getAmslCommentTS()+",'"
							+arrList.get(i).getAmslCommentPic()+"','"	
							+arrList.get(i).getAmslWeather()+"');";
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
					// No statement ran, so the _up table is unchanged.
					return false;
				}
			}
			try 
			{
				// All inserts of this list share one transaction.
				db.beginTransaction();
				for(int i=0; i<arrList.size(); i++)
				{
					db.execSQL(sqlStr[i]);
				}
				// Set only once every insert has run.
				db.setTransactionSuccessful();
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
				// The finally block rolls back the inserts made before the failure.
				return false;
			} finally 
			{
				// Commits or rolls back depending on the success mark.
				db.endTransaction();
			}
		} 
		catch (Throwable thrown) 
		{
			// Other Throwables leave the method unchanged.
			throw rethrow$(thrown);
		}
		// True after a committed batch, empty lists included.
		return true;
	}

	

	/*
	 * 批量血压计划
	 */
	public boolean addBPPlanBigData(ArrayList<Data_TB_BPPlan> bpPlans){
		
		// Sized to the plan list; every slot is set to an empty string by the loop below before
		// the build loop overwrites it.
		String[] strSQL = new String[bpPlans.size()];
		
		try{	
			
			// Pre-fills every slot, so no slot is null even before the build loop reaches it.
			for (int j = 0; j < strSQL.length; j++) {
				strSQL[j] = "";
			}
			
			
			// Builds one statement per blood pressure plan; the first getter that throws ends the
			// method with false.
			for (int i = 0; i < bpPlans.size(); i++) {

					// Fourteen columns. User id, machine type and device id are quoted with '
					// doubled and throw on null; phone data id is quoted as is. Change type,
					// change time, create time, coordinates, time zone, start and end times and
					// the two target pressures are appended unquoted.
					strSQL[i] = "insert into TB_GoalBP (GoalBP_UserID,GoalBP_ChangeType,GoalBP_LastChangeTime,GoalBP_PhoneDataID,GoalBP_PhoneCreateTime,GoalBP_Lat,GoalBP_Lon,GoalBP_TimeZone,GoalBP_StartTime,GoalBP_EndTime,GoalBP_TargetHP,GoalBP_TargetLP,GoalBP_MechineType,GoalBP_MechineDeviceID)" +
										"VALUES(" +
										"'" + bpPlans.get(i).getUserID().replace("'", "''") + "'" +
										"," + bpPlans.get(i).getChangeType() + 
										"," + bpPlans.get(i).getLastChangeTime() + 
										",'" + bpPlans.get(i).getPhoneDataID() + "'" +
										"," +  bpPlans.get(i).getPhoneCreateTime() + 
										"," + 	bpPlans.get(i).getLat() + 
										"," + 	bpPlans.get(i).getLon() + 
										"," + 	bpPlans.get(i).getTimeZone() + 
										"," +	bpPlans.get(i).getStartTime() + 
										"," + 	bpPlans.get(i).getEndTime() + 
										"," + 	bpPlans.get(i).getTargetHP() + 
										"," + 	bpPlans.get(i).getTargetLP() + 
										"," +	"'"+ bpPlans.get(i).getMechineType().replace("'", "''") + "'" +
										"," + 	"'" + bpPlans.get(i).getMechineDeviceID().replace("'", "''") + "'" +
										" );";
			}
			
		}catch(Exception e){
			
			e.printStackTrace();
			// No statement has run yet, so TB_GoalBP is unchanged.
			return false;
		}
		
		try {
			db.beginTransaction(); // 手动设置开始事务
			// The loop bound is the array length, equal to the list size when the array was
			// allocated.
			for (int k = 0; k < strSQL.length; k++) {
				db.execSQL(strSQL[k]);
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (SQLException err) {
			err.printStackTrace();
			// The finally block below rolls back the plans already inserted in this call.
			return false;
		} finally {
			db.endTransaction(); // 处理完成

		}
		// True only after all plans were committed; an empty list also returns true.
		return true;
	}
	/*
	 * 批量血压
	 */
	public boolean addBpBigData(ArrayList<Data_TB_BPMeasureResult> bps){
		
		// Writes blood pressure results into TB_BPResult in one transaction. It fills 29 columns;
		// the angle, HSD and hands columns that addData writes for the same table are not in this
		// list, so SQLite gives them their declared default, or NULL when none is declared.
		String[] strSQL = new String[bps.size()];
		
		try{	
			
			for (int j = 0; j < strSQL.length; j++) {
				strSQL[j] = "";
			}
			
			
			for (int i = 0; i < bps.size(); i++) {

					// Only the cloud value and the note double quotes, and a null in either throws
					// NullPointerException, ending the build with false. Measure id, wavelet,
					// device type, device id, data id, temperature, weather, humidity, visibility
					// and the used user id are quoted as they are, so a null there is written as
					// 'null'. Sys, dia, pulse, level, the IHB flag, times and coordinates go in
					// unquoted.
					strSQL[i] = "insert into TB_BPResult (bpMeasureID,iHealthCloud,sys,dia,pulse,bpLevel,isIHB,wavelet,measureType,bpMeasureDate,bpNote,deviceType,bpmDeviceID,wHO,changeType,lastChangeTime,bpDataID,dataCreatTime,lat,lon,timeZone,bpMood,temp,weather,humidity,visibility,bpActivity,bpUsedUserid,NoteChangeTime)" +
										"VALUES(" +
										"'" + bps.get(i).getBpMeasureID() + "'" +
										",'" + bps.get(i).getiHealthCloud().replace("'", "''") + "'" +
										"," + bps.get(i).getSys() + 
										"," + bps.get(i).getDia() + 
										"," + bps.get(i).getPulse() + 
										"," +  bps.get(i).getBpLevel() + 
										"," + 	bps.get(i).getIsIHB() + 
										",'" + 	bps.get(i).getWavelet() + "'" +
										"," + 	bps.get(i).getMeasureType() + 
										"," + 	bps.get(i).getBpMeasureDate() +
										",'" + 	bps.get(i).getBpNote().replace("'", "''") + "'" +
										",'" + 	bps.get(i).getDeviceType() + "'" +
										",'" +	bps.get(i).getBpmDeviceID() + "'" + 
										"," + 	bps.get(i).getwHO() + 
										"," + 	bps.get(i).getChangeType() + 
										"," + 	bps.get(i).getLastChangeTime() + 
										",'" + 	bps.get(i).getBpDataID() + "'" +
										"," + 	bps.get(i).getDataCreatTime() + 
										"," + 	bps.get(i).getLat() + 
										"," + 	bps.get(i).getLon() + 
										"," + 	bps.get(i).getTimeZone() + 
										"," + 	bps.get(i).getBpMood() + 
										",'" + 	bps.get(i).getTemp() + "'" + 
										",'" + 	bps.get(i).getWeather() + "'" +
										",'" + 	bps.get(i).getHumidity() + "'" +
										",'" + 	bps.get(i).getVisibility() + "'" +
										"," + 	bps.get(i).getBpActivity() + 
										",'" + 	bps.get(i).getUsedUserID() + "'" +
										"," + 	bps.get(i).getNoteChangeTime() + 
										");";
			}
			
		}catch(Exception e){
			
			e.printStackTrace();
			// False before any write, so TB_BPResult is unchanged.
			return false;
		}
		
		try {
			// All 29-column inserts of this call run inside this one transaction.
			db.beginTransaction(); // 手动设置开始事务
			for (int k = 0; k < strSQL.length; k++) {
				db.execSQL(strSQL[k]);
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (SQLException err) {
			err.printStackTrace();
			// The finally block rolls back the results inserted before the failure.
			return false;
		} finally {
			db.endTransaction(); // 处理完成

		}
		// True only when every result was committed.
		return true;
	}
	
	/*
	 * 批量血压
	 */
	public boolean addBpBigData_UP(ArrayList<Data_TB_BPMeasureResult> bps){
		
		// Same 29 columns and quoting as addBpBigData, written to TB_BPResult_up.
		String[] strSQL = new String[bps.size()];
		
		try{	
			
			for (int j = 0; j < strSQL.length; j++) {
				strSQL[j] = "";
			}
			
			
			for (int i = 0; i < bps.size(); i++) {

					// Identical to the TB_BPResult statement of addBpBigData except for the table
					// name.
					strSQL[i] = "insert into TB_BPResult_up (bpMeasureID,iHealthCloud,sys,dia,pulse,bpLevel,isIHB,wavelet,measureType,bpMeasureDate,bpNote,deviceType,bpmDeviceID,wHO,changeType,lastChangeTime,bpDataID,dataCreatTime,lat,lon,timeZone,bpMood,temp,weather,humidity,visibility,bpActivity,bpUsedUserid,NoteChangeTime)" +
										"VALUES(" +
										"'" + bps.get(i).getBpMeasureID() + "'" +
										",'" + bps.get(i).getiHealthCloud().replace("'", "''") + "'" +
										"," + bps.get(i).getSys() + 
										"," + bps.get(i).getDia() + 
										"," + bps.get(i).getPulse() + 
										"," +  bps.get(i).getBpLevel() + 
										"," + 	bps.get(i).getIsIHB() + 
										",'" + 	bps.get(i).getWavelet() + "'" +
										"," + 	bps.get(i).getMeasureType() + 
										"," + 	bps.get(i).getBpMeasureDate() +
										",'" + 	bps.get(i).getBpNote().replace("'", "''") + "'" +
										",'" + 	bps.get(i).getDeviceType() + "'" +
										",'" +	bps.get(i).getBpmDeviceID() + "'" + 
										"," + 	bps.get(i).getwHO() + 
										"," + 	bps.get(i).getChangeType() + 
										"," + 	bps.get(i).getLastChangeTime() + 
										",'" + 	bps.get(i).getBpDataID() + "'" +
										"," + 	bps.get(i).getDataCreatTime() + 
										"," + 	bps.get(i).getLat() + 
										"," + 	bps.get(i).getLon() + 
										"," + 	bps.get(i).getTimeZone() + 
										"," + 	bps.get(i).getBpMood() + 
										",'" + 	bps.get(i).getTemp() + "'" + 
										",'" + 	bps.get(i).getWeather() + "'" +
										",'" + 	bps.get(i).getHumidity() + "'" +
										",'" + 	bps.get(i).getVisibility() + "'" +
										"," + 	bps.get(i).getBpActivity() + 
										",'" + 	bps.get(i).getUsedUserID() + "'" +
										"," + 	bps.get(i).getNoteChangeTime() + 
										");";
			}
			
		}catch(Exception e){
			
			e.printStackTrace();
			// No statement ran, so the _up table is untouched.
			return false;
		}
		
		try {
			// One transaction for the whole list of results.
			db.beginTransaction(); // 手动设置开始事务
			for (int k = 0; k < strSQL.length; k++) {
				db.execSQL(strSQL[k]);
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (SQLException err) {
			err.printStackTrace();
			// Returning false still passes through finally, which rolls back this call's earlier
			// inserts.
			return false;
		} finally {
			db.endTransaction(); // 处理完成

		}
		// True after a committed batch.
		return true;
	}
	
	/**
	 * Writes Data_TB_Spo2Result beans into TB_Spo2OfflineResult, 26 columns per row, in one
	 * transaction that keeps either every row or none.
	 */
	public boolean addBoHisBigData(ArrayList<Data_TB_Spo2Result> SpoHis){
		
		String[] strSQL = new String[SpoHis.size()];
		
		try{	
			
			for (int j = 0; j < strSQL.length; j++) {
				strSQL[j] = "";
			}
			
			
			for (int i = 0; i < SpoHis.size(); i++) {

					// The value list starts with change type unquoted. Note and the getiHealthID
					// value double quotes and throw on null. Phone data id, wave, machine type,
					// device id, temperature, humidity, pressure, code and used user id are quoted
					// as they are. PR, result, flow rate, result source, note time, measure time,
					// mood and PI are appended unquoted.
					strSQL[i] = "insert into TB_Spo2OfflineResult (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,Activity,Wave,PR,Result,FlowRate,ResultSource,Note,NoteTS,MeasureTime,MechineType,MechineDeviceID,Mood,iHealthID,Temp,Humidity,Pressure,Code,UsedUserid,PI)" +
										"VALUES(" +
										 SpoHis.get(i).getChangeType()
										+"," + SpoHis.get(i).getLastChangeTime()
										+",'" + SpoHis.get(i).getPhoneDataID() +"'"
										+"," + SpoHis.get(i).getPhoneCreateTime()
										+"," + SpoHis.get(i).getLat()
										+"," + SpoHis.get(i).getLon()
										+"," + SpoHis.get(i).getTimeZone()
										+"," + SpoHis.get(i).getActivity()
										+",'" + SpoHis.get(i).getWave() +"'"
										+"," + SpoHis.get(i).getPR()
										+"," + SpoHis.get(i).getResult()
										+"," + SpoHis.get(i).getFlowRate()
										+"," + SpoHis.get(i).getResultSource()
										+",'" + SpoHis.get(i).getNote().replace("'", "''")  +"'"
										+"," +  SpoHis.get(i).getNoteTS()
										+"," + 	 SpoHis.get(i).getMeasureTime()
										+",'" +  SpoHis.get(i).getMechineType() + "'"
										+",'" +  SpoHis.get(i).getMechineDeviceID() + "'" 
										+"," +  SpoHis.get(i).getMood() 
										+",'" + SpoHis.get(i).getiHealthID().replace("'", "''") + "'" 
										+",'" + SpoHis.get(i).getTemp() + "'" +
										",'" + SpoHis.get(i).getHumidity() + "'" +
										",'" + 	SpoHis.get(i).getPressure() + "'" +
										",'" + 	SpoHis.get(i).getCode() + "'" +
										",'" + 	SpoHis.get(i).getUsedUserid() + "'" +
										","  +  SpoHis.get(i).getPI()
										+ ");";
			}
			
		}catch(Exception e){
			
			e.printStackTrace();
			// No insert has run, so the offline table is unchanged.
			return false;
		}
		
		try {
			// All 26-column inserts share this transaction.
			db.beginTransaction(); // 手动设置开始事务
			for (int k = 0; k < strSQL.length; k++) {
				db.execSQL(strSQL[k]);
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (SQLException err) {
			err.printStackTrace();
			// Earlier inserts from this call are rolled back in finally.
			return false;
		} finally {
			db.endTransaction(); // 处理完成

		}
		// True once every record was committed.
		return true;
	}
	
		/**
		 * Writes Data_TB_BPMeasureResult beans into TB_BPOfflineResult, whose columns carry a
		 * bpOffline prefix. Values come in the same order as addBpBigData, so sys feeds
		 * bpOfflineSys and the note feeds bpOfflineNote, position by position.
		 */
		public boolean addBpHisBigData(ArrayList<Data_TB_BPMeasureResult> bpHis) {
			
			String[] strSQL = new String[bpHis.size()];
			
			try{	
				
				for (int j = 0; j < strSQL.length; j++) {
					strSQL[j] = "";
				}
				
				
				for (int i = 0; i < bpHis.size(); i++) {

						// Twenty-nine values for the 29 bpOffline columns; as in addBpBigData,
						// only the cloud value and the note have quotes doubled, and the angle,
						// HSD and hands columns that addData writes are left to their defaults.
						strSQL[i] = "insert into TB_BPOfflineResult (bpOfflineMeasureID,bpOfflineiHealthCloud,bpOfflineSys,bpOfflineDia,bpOfflinePulse,bpOfflineLevel,bpOfflineIsIHB,bpOfflinewavelet,bpOfflinemeasureType,bpOfflineMeasureDate,bpOfflineNote,bpOfflinedeviceType,bpOfflinemDeviceID,bpOfflineWho,bpOfflinechangeType,bpOfflineLastChangeTime,bpOfflineDataID,bpOfflinedataCreatTime,bpOfflineLat,bpOfflineLon,bpOfflineTimeZone,bpOfflineMood,bpOfflineTemp,bpOfflineWeather,bpOfflineHumidity,bpOfflineVisibility,bpOfflineActivity,bpOfflineUsedUserid,bpOfflineNoteChangeTime)" +
											"VALUES(" +
											"'" + bpHis.get(i).getBpMeasureID() + "'" +
											",'" + bpHis.get(i).getiHealthCloud().replace("'", "''") + "'" +
											"," + bpHis.get(i).getSys() + 
											"," + bpHis.get(i).getDia() + 
											"," + bpHis.get(i).getPulse() + 
											"," +  bpHis.get(i).getBpLevel() + 
											"," + 	bpHis.get(i).getIsIHB() + 
											",'" + 	bpHis.get(i).getWavelet() + "'" +
											"," + 	bpHis.get(i).getMeasureType() + 
											"," + 	bpHis.get(i).getBpMeasureDate() +
											",'" + 	bpHis.get(i).getBpNote().replace("'", "''") + "'" +
											",'" + 	bpHis.get(i).getDeviceType() + "'" +
											",'" +	bpHis.get(i).getBpmDeviceID() + "'" + 
											"," + 	bpHis.get(i).getwHO() + 
											"," + 	bpHis.get(i).getChangeType() + 
											"," + 	bpHis.get(i).getLastChangeTime() + 
											",'" + 	bpHis.get(i).getBpDataID() + "'" +
											"," + 	bpHis.get(i).getDataCreatTime() + 
											"," + 	bpHis.get(i).getLat() + 
											"," + 	bpHis.get(i).getLon() + 
											"," + 	bpHis.get(i).getTimeZone() + 
											"," + 	bpHis.get(i).getBpMood() + 
											",'" + 	bpHis.get(i).getTemp() + "'" + 
											",'" + 	bpHis.get(i).getWeather() + "'" +
											",'" + 	bpHis.get(i).getHumidity() + "'" +
											",'" + 	bpHis.get(i).getVisibility() + "'" +
											"," + 	bpHis.get(i).getBpActivity() + 
											",'" + 	bpHis.get(i).getUsedUserID() + "'" +
											"," + 	bpHis.get(i).getNoteChangeTime() + 
											");";
				}
				
			}catch(Exception e){
				
				e.printStackTrace();
				// No statement ran, so TB_BPOfflineResult is unchanged.
				return false;
			}
			
			try {
				// One transaction covers all inserts of the list.
				db.beginTransaction(); // 手动设置开始事务
				for (int k = 0; k < strSQL.length; k++) {
					db.execSQL(strSQL[k]);
				}
				db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
			} catch (SQLException err) {
				err.printStackTrace();
				// The finally block rolls back the rows inserted before the failure.
				return false;
			} finally {
				db.endTransaction(); // 处理完成

			}
			// True after every row was committed.
			return true;
		}
	

	/**
	 * Inserts one bean into the table named by tableName. A chain of equals checks picks the
	 * branch, which casts value to that table's bean class and builds a single INSERT; a getter
	 * that throws, or a value of another class, raises an exception that the branch's catch turns
	 * into false. The statement then runs in its own transaction, and the method returns true if
	 * execSQL succeeded and false on SQLException.
	 */
	public Boolean addData(String tableName, Object value) {
		// The outer try passes any Throwable not handled inside on through rethrow$, unchanged.
		try {

			// Each branch replaces this with its INSERT statement; the table name decides which
			// branch runs.
			String sql = "";
			// Stays false unless execSQL completes without a SQLException.
			Boolean isResult = false;
			// Names are compared with equals, so case and suffixes such as _up or _UPLOAD have to
			// match exactly.
			if (tableName.equals("TB_ShareToMail")) {
				try {
					// Two quoted columns, the mail address and the cloud value, each with '
					// doubled; a null in either throws and returns false.
					sql = ("insert into TB_ShareToMail"
							+ " (mailAddress,iHealthCloud)VALUES('"

							+ ((Data_TB_ShareToMail) value).getMailAddress()
									.replace("'", "''")
							+ "','"
							+ ((Data_TB_ShareToMail) value).getiHealthCloud()
									.replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_SyncTime")) {
				try {
					// Eighteen columns: the id, quoted with ' doubled, then seventeen sync times
					// appended unquoted in the order the column list names them, ending with
					// Plan_WeightTime. The statement has no trailing semicolon, which execSQL does
					// not need.
					sql = ("insert into "
							+ "TB_SyncTime"
							+ " (iHealthID,SyncTime,BPSyncTime,BPHisSyncTime,WTSyncTime,WTHisSyncTime,WOSyncTime,BOSyncTime,BOHisSyncTime,AMAyncTime,AMALSyncTime,AMSSyncTime,AMSCSyncTime,AM_A_SyncTime,AM_S_SyncTime,Plan_StepsTime,Plan_BPTime,Plan_WeightTime)VALUES('"
							+ ((SyncNetData) value).getiHealthID().replace("'",
									"''")
							+ "',"
							+ ((SyncNetData) value).getSyncTime()
							+ ","
							+ ((SyncNetData) value).getBpSyncTime()
							+ ","
							+ ((SyncNetData) value).getBpHisSyncTime()
							+ ","
							+ ((SyncNetData) value).getWtSyncTime()
							+ ","
							+ ((SyncNetData) value).getWtHisSyncTime()
							+ ","
							+ ((SyncNetData) value).getWOSyncTime()
							+ ","
							+ ((SyncNetData) value).getBoSyncTime()
							+ ","
							+ ((SyncNetData) value).getBoHisSyncTime()
							+ ","
							+ ((SyncNetData) value).getAMASyncTime()
							+ ","
							+ ((SyncNetData) value).getAMALSyncTime()
							+ ","
							+ ((SyncNetData) value).getAMSSyncTime()
							+ ","
							+ ((SyncNetData) value).getAMSCSyncTime()
							+ ","
							+ ((SyncNetData) value).getAM_A_SyncTime()
							+ ","
							+ ((SyncNetData) value).getAM_S_SyncTime()
							+ ","
							+ ((SyncNetData) value).getPlanStepsTime()
							+ ","
							+ ((SyncNetData) value).getPlanBPTime()
							+ ","
							+ ((SyncNetData) value).getPlanWeightTime() + ")");
				} catch (Exception e) {
					e.printStackTrace();

					return false;
				}

			} else if (tableName.equals("TB_UserInfo")) {
				// Logged before the statement is built, so it appears even when building fails.
				Log.i(TAG, "add 用户信息了");

				try {
					// Twenty-six columns. User name, password, email and name are quoted with '
					// doubled and throw on null; nation, language, logo, last time, time zone,
					// cloud user mac and the nation choice are quoted as they are. User id,
					// birthday, gender, height, weight, cloud flag, timestamps, activity level,
					// the two login flags, serial number, bmr and user index go in unquoted.
					sql = ("insert into "
							+ "TB_UserInfo"
							+ " (UserName,PassWord,UserId,BirthDay,Email,Gender,IsSporter,Name,Height,Weight,Nation,Language,UserCloud,TS,Logo,LogoTS,ActivityLevel,IsRememberPassword,AntoLogin,LastTime,TimeZone,cloudSerialNumber,cloudUserMac,bmr,UserIdx,User_NationChoose)VALUES('"
							+ ((Data_TB_UserInfo) value).getUserName().replace(
									"'", "''")
							+ "','"
							+ ((Data_TB_UserInfo) value).getPassWord().replace(
									"'", "''")
							+ "',"
							+ ((Data_TB_UserInfo) value).getUserId()
							+ ","
							+ ((Data_TB_UserInfo) value).getBirthDay()
							+ ",'"
							+ ((Data_TB_UserInfo) value).getEmail().replace(
									"'", "''")
							+ "',"
							+ ((Data_TB_UserInfo) value).getGender()
							+ ","
							+ ((Data_TB_UserInfo) value).getIsSporter()
							+ ",'"
							+ ((Data_TB_UserInfo) value).getName().replace("'",
									"''")
							+ "',"
							+ ((Data_TB_UserInfo) value).getHeight()
							+ ","
							+ ((Data_TB_UserInfo) value).getWeight()
							+ ",'"
							+ ((Data_TB_UserInfo) value).getNation()
							+ "','"
							+ ((Data_TB_UserInfo) value).getLanguage()
							+ "',"
							+ ((Data_TB_UserInfo) value).getUserCloud()
							+ ","
							+ ((Data_TB_UserInfo) value).getTS()
							+ ",'"
							+ ((Data_TB_UserInfo) value).getLogo()
							+ "',"
							+ ((Data_TB_UserInfo) value).getLogoTS()
							+ ","
							+ ((Data_TB_UserInfo) value).getActivityLevel()
							+ ","
							+ ((Data_TB_UserInfo) value)
									.getIsRememberPassword()
							+ ","
							+ ((Data_TB_UserInfo) value).getAntoLogin()
							+ ",'"
							+ ((Data_TB_UserInfo) value).getLastTime()
							+ "','"
							+ ((Data_TB_UserInfo) value).getTimeZone()
							+ "',"
							+ ((Data_TB_UserInfo) value)
									.getCloudSerialNumber() + ",'"
							+ ((Data_TB_UserInfo) value).getCloudUserMac()
							+ "'," + ((Data_TB_UserInfo) value).getBmr() + ","
							+ ((Data_TB_UserInfo) value).getUserIdx() + ",'"
							+ ((Data_TB_UserInfo) value).getUserNation() + "');");

				} catch (Exception e) {
					e.printStackTrace();
					// Adds the exception text to the log, so a failed build can be told apart from
					// a failed insert, which logs elsewhere.
					Log.i(TAG, "add 用户信息了 失败了" + e.toString());

					return false;
				}

			} else if (tableName.equals("TB_Unit")) {
				try {
					// Fifteen columns: the quoted user name with ' doubled, then seven pairs of
					// unit value and its timestamp, all unquoted. getTemperatureUnit and
					// getTemperatureTS fill the columns named TempUnit and TempUnitTS.
					sql = ("insert into "
							+ "TB_Unit"
							+ " (UserName,BPUnit,BPUnitTS,BGUnit,BGUnitTS,HeightUnit,HeightUnitTS,WeightUnit,WeightUnitTS,FoodWeightUnit,FoodWeightUnitTS,TempUnit,TempUnitTS,LengthUnit,LengthUnitTS)VALUES('"
							+ ((Data_TB_Unit) value).getUserName().replace(
									"'", "''")
							+ "',"
							+ ((Data_TB_Unit) value).getBPUnit()
							+ ","
							+ ((Data_TB_Unit) value).getBPUnitTS()
							+ ","
							+ ((Data_TB_Unit) value).getBGUnit()
							+ ","
							+ ((Data_TB_Unit) value).getBGUnitTS()
							+ ","
							+ ((Data_TB_Unit) value).getHeightUnit()
							+ ","
							+ ((Data_TB_Unit) value).getHeightUnitTS()
							+ ","
							+ ((Data_TB_Unit) value).getWeightUnit()
							+ ","
							+ ((Data_TB_Unit) value).getWeightUnitTS()
							+ ","
							+ ((Data_TB_Unit) value).getFoodWeightUnit()
							+ ","
							+ ((Data_TB_Unit) value).getFoodWeightUnitTS()
							+ ","
							+ ((Data_TB_Unit) value).getTemperatureUnit()
							+ ","
							+ ((Data_TB_Unit) value).getTemperatureTS()
							+ ","
							+ ((Data_TB_Unit) value).getLengthUnit()
							+ ","
							+ ((Data_TB_Unit) value).getLengthUnitTS() + ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_ActivityDetailReport")) {
				try {
					// Sixteen columns, the same list as addAmaBigData, except that calories and
					// change type are quoted here while the batch method appends them unquoted.
					// Only the cloud value doubles quotes; device id, machine type and phone data
					// id are quoted as they are.
					sql = ("insert into "
							+ "TB_ActivityDetailReport"
							+ " (amaCalories,TB_amaChangeType,TB_amaLastChangeTime,amaLat,amaLon,amaMeasureTime,MechineDeviceID,MechineType,amaPhoneCreateTime,amaPhoneDataID,amaStepLength,amaSteps,amaSunCalories,amaSunSteps,amaTimeZone,iHealthCloud)VALUES('"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaCalories()
							+ "','"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaChangeType()
							+ "',"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaLastChangeTime()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaLat()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaLon()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaMeasureTime()
							+ ",'"
							+ ((Data_TB_ActivityDetailReport) value)
									.getMechineDeviceID()
							+ "','"
							+ ((Data_TB_ActivityDetailReport) value)
									.getMechineType()
							+ "',"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaPhoneCreateTime()
							+ ",'"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaPhoneDataID()
							+ "',"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaStepLength()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaSteps()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaSunCalories()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaSunSteps()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaTimeZone()
							+ ",'"
							+ ((Data_TB_ActivityDetailReport) value)
									.getiHealthCloud().replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_ActivityDetailReport_up")) {
				try {
					// Same statement as the TB_ActivityDetailReport branch with the _up table
					// name.
					sql = ("insert into "
							+ "TB_ActivityDetailReport_up"
							+ " (amaCalories,TB_amaChangeType,TB_amaLastChangeTime,amaLat,amaLon,amaMeasureTime,MechineDeviceID,MechineType,amaPhoneCreateTime,amaPhoneDataID,amaStepLength,amaSteps,amaSunCalories,amaSunSteps,amaTimeZone,iHealthCloud)VALUES('"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaCalories()
							+ "','"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaChangeType()
							+ "',"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaLastChangeTime()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaLat()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaLon()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaMeasureTime()
							+ ",'"
							+ ((Data_TB_ActivityDetailReport) value)
									.getMechineDeviceID()
							+ "','"
							+ ((Data_TB_ActivityDetailReport) value)
									.getMechineType()
							+ "',"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaPhoneCreateTime()
							+ ",'"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaPhoneDataID()
							+ "',"
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaStepLength()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaSteps()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaSunCalories()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaSunSteps()
							+ ","
							+ ((Data_TB_ActivityDetailReport) value)
									.getAmaTimeZone()
							+ ",'"
							+ ((Data_TB_ActivityDetailReport) value)
									.getiHealthCloud().replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_AmalResult")) {
				try {
					// Twenty-seven columns in the same order as addAmalBigData. City goes through
					// String.valueOf, so null becomes 'null'; comment and the cloud value throw on
					// null. Mood and the comment location value are unquoted.
					sql = ("insert into "
							+ "TB_AmalResult"
							+ " (amalCalories,TB_amalChangeType,amalCity,amalComment,iHealthCloud,TB_amalLastChangeTime,amalLat,amalLon,amalMeasureTime,MechineDeviceID,amalMechineType,amalPhoneCreateTime,amalPhoneDataID,amalPlanCalories,amalPlanSteps,amalStepLength,amalSteps,amalTimeZone,amalMood,amalComLocations,amalTemp,amalHumidity,amalVisibility,amalActivity,amalCommentTS,amalCommentPic,amalWeather)VALUES("
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalCalories()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalChangeType()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) value).getAmalCity()).replace("'", "''")
							+ "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalComment().replace("'", "''")
							+ "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getiHealthCloud().replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalLastChangeTime()
							+ ","
							+ ((Data_TB_ActivityDayReport) value).getAmalLat()
							+ ","
							+ ((Data_TB_ActivityDayReport) value).getAmalLon()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalMeasureTime()
							+ ",'"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalMechineDeviceID()
							+ "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalMechineType()
							+ "',"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalPhoneCreateTime()
							+ ",'"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalPhoneDataID()
							+ "',"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalPlanCalories()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalPlanSteps()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalStepLength()
							+ ","
							+ ((Data_TB_ActivityDayReport) value).getAmalSteps()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalTimeZone()
							+ ","
							+ (((Data_TB_ActivityDayReport) value)
									.getAmalMood())
							+ ","
							+ (((Data_TB_ActivityDayReport) value)
									.getAmalComLocation()) + ",'"
							+ ((Data_TB_ActivityDayReport) value).getAmalTemp()
							+ "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalHumidity() + "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalVisibility() + "',"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalActivity() + ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalCommentTS() + ",'"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalCommentPic() + "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalWeather() + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_AmalResult_up")) {
				try {
					// Copy of the TB_AmalResult branch targeting TB_AmalResult_up.
					sql = ("insert into "
							+ "TB_AmalResult_up"
							+ " (amalCalories,TB_amalChangeType,amalCity,amalComment,iHealthCloud,TB_amalLastChangeTime,amalLat,amalLon,amalMeasureTime,MechineDeviceID,amalMechineType,amalPhoneCreateTime,amalPhoneDataID,amalPlanCalories,amalPlanSteps,amalStepLength,amalSteps,amalTimeZone,amalMood,amalComLocations,amalTemp,amalHumidity,amalVisibility,amalActivity,amalCommentTS,amalCommentPic,amalWeather)VALUES("
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalCalories()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalChangeType()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) value).getAmalCity()).replace("'", "''")
							+ "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalComment().replace("'", "''")
							+ "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getiHealthCloud().replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalLastChangeTime()
							+ ","
							+ ((Data_TB_ActivityDayReport) value).getAmalLat()
							+ ","
							+ ((Data_TB_ActivityDayReport) value).getAmalLon()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalMeasureTime()
							+ ",'"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalMechineDeviceID()
							+ "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalMechineType()
							+ "',"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalPhoneCreateTime()
							+ ",'"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalPhoneDataID()
							+ "',"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalPlanCalories()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalPlanSteps()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalStepLength()
							+ ","
							+ ((Data_TB_ActivityDayReport) value).getAmalSteps()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalTimeZone()
							+ ","
							+ (((Data_TB_ActivityDayReport) value)
									.getAmalMood())
							+ ","
							+ (((Data_TB_ActivityDayReport) value)
									.getAmalComLocation()) + ",'"
							+ ((Data_TB_ActivityDayReport) value).getAmalTemp()
							+ "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalHumidity() + "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalVisibility() + "',"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalActivity() + ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalCommentTS() + ",'"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalCommentPic() + "','"
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalWeather() + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_AmsResult")) {
				try {
					// Thirteen columns matching addAmsBigData; only the cloud value, written to
					// ihealthCloud, has its quotes doubled.
					sql = ("insert into "
							+ "TB_AmsResult"
							+ " (TB_amsChangeType,TB_amsLastChangeTime,TB_amsPhoneDataID,TB_amsPhoneCreateTime,TB_amsLat,TB_amsLon,TB_amsTimeZone,TB_amsSleepLevel,TB_amsTimeSectionID,TB_amsMeasureTime,TB_amsMechineType,TB_amsMechineDeviceID,ihealthCloud)VALUES("
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsChangeType()
							+ ","
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsLastChangeTime()
							+ ",'"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsPhoneDataID()
							+ "',"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsPhoneCreateTime()
							+ ","
							+ ((Data_TB_SleepDetailReport) value).getAmsLat()
							+ ","
							+ ((Data_TB_SleepDetailReport) value).getAmsLon()
							+ ","
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsTimeZone()
							+ ","
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsSleepLevel()
							+ ",'"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsTimeSectionID()
							+ "',"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsMeasureTime()
							+ ",'"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsMechineType()
							+ "','"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsMechineDeviceID()
							+ "','"
							+ ((Data_TB_SleepDetailReport) value)
									.getiHealthCloud().replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();

					return false;
				}

			} else if (tableName.equals("TB_AmsResult_up")) {
				try {
					// Same as the TB_AmsResult branch, written to TB_AmsResult_up.
					sql = ("insert into "
							+ "TB_AmsResult_up"
							+ " (TB_amsChangeType,TB_amsLastChangeTime,TB_amsPhoneDataID,TB_amsPhoneCreateTime,TB_amsLat,TB_amsLon,TB_amsTimeZone,TB_amsSleepLevel,TB_amsTimeSectionID,TB_amsMeasureTime,TB_amsMechineType,TB_amsMechineDeviceID,ihealthCloud)VALUES("
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsChangeType()
							+ ","
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsLastChangeTime()
							+ ",'"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsPhoneDataID()
							+ "',"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsPhoneCreateTime()
							+ ","
							+ ((Data_TB_SleepDetailReport) value).getAmsLat()
							+ ","
							+ ((Data_TB_SleepDetailReport) value).getAmsLon()
							+ ","
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsTimeZone()
							+ ","
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsSleepLevel()
							+ ",'"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsTimeSectionID()
							+ "',"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsMeasureTime()
							+ ",'"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsMechineType()
							+ "','"
							+ ((Data_TB_SleepDetailReport) value)
									.getAmsMechineDeviceID()
							+ "','"
							+ ((Data_TB_SleepDetailReport) value)
									.getiHealthCloud().replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_AmslResult")) {
				try {

					// Thirty columns matching addAmscBigData. City is protected by String.valueOf;
					// comment and the cloud value throw on null. The phone create time fills the
					// column spelled TB_amslPhoneCreatTime.
					sql = ("insert into "
							+ "TB_AmslResult"
							+ " (TB_amslChangeType,TB_amslCity,TB_amslComment,ihealthCloud,TB_amslLastChangeTime,TB_amslLat,TB_amslLon,TB_amslMeasureTime,TB_amslMechineDeviceID,TB_amslMechineType,TB_amslPhoneCreatTime,TB_amslPhoneDataID,TB_amslTimeZone,TB_amslAwake,TB_amslDeepSleep,TB_amslFallSleep,TB_amslSleep,TB_amslAwakenTimes,TB_amslSleepStartTime,TB_amslSleepEndTime,TB_amslTimeSectionID,TB_amslNap,amslMood,amslTemp,amslHumidity,amslVisibility,amslActivity,amslCommentTS,amslCommentPic,amslWeather)VALUES("
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslChangeType()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) value).getAmslCity()).replace("'", "''")
							+ "','"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslComment().replace("'", "''")
							+ "','"
							+ ((Data_TB_SleepPeriodReport) value)
									.getiHealthCloud().replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslLastChangeTime()
							+ ","
							+ ((Data_TB_SleepPeriodReport) value).getAmslLat()
							+ ","
							+ ((Data_TB_SleepPeriodReport) value).getAmslLon()
							+ ","
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslMeasureTime()
							+ ",'"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslMechineDeviceID()
							+ "','"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslMechineType()
							+ "',"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslPhoneCreateTime()
							+ ",'"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslPhoneDataID()
							+ "',"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslTimeZone()
							+ ","
							+ ((Data_TB_SleepPeriodReport) value).getAmslAwake()
							+ ","
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslDeepSleep()
							+ ","
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslFallSleep()
							+ ","
							+ ((Data_TB_SleepPeriodReport) value).getAmslSleep()
							+ ","
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslAwakenTimes()
							+ ","
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslSleepStartTime()
							+ ","
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslSleepEndTime()
							+ ",'"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslTimeSectionID()
							+ "',"
							+ ((Data_TB_SleepPeriodReport) value).getAmslNap()
							+ ","
							+ ((Data_TB_SleepPeriodReport) value).getAmslMood()
							+ ",'"
							+ ((Data_TB_SleepPeriodReport) value).getAmslTemp()
							+ "','"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslHumidity()
							+ "','"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslVisibility() + "',"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslActivity() + ","
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslCommentTS() + ",'"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslCommentPic() + "','"
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslWeather() + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_CUSTOMSPORT")) {
				try {
					// Twelve columns. getAmountSlelect fills amountSelect and getCustomChangeType
					// fills ChangeType. The cloud value and sport name have quotes doubled and
					// throw on null; custom sport id and photo name are quoted as they are; the
					// rest go in unquoted.
					sql = ("insert into "
							+ "TB_CUSTOMSPORT"
							+ " (amountSportTime,ihealthCloud,inputTimeStamp,amountSelect,customSportID,sportName,sportTime,ChangeType,timeStamp,totalCalore,PhotoName,unitCalore)VALUES("

							+ ((Data_TB_CustomSportbase) value)
									.getAmountSportTime()
							+ ",'"
							+ ((Data_TB_CustomSportbase) value).getiHealthCloud()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_CustomSportbase) value)
									.getInputTimeStamp()
							+ ","
							+ ((Data_TB_CustomSportbase) value)
									.getAmountSlelect()
							+ ",'"
							+ ((Data_TB_CustomSportbase) value).getCustomSportID()
							+ "','"
							+ ((Data_TB_CustomSportbase) value).getSportName()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_CustomSportbase) value).getSportTime()
							+ ","
							+ ((Data_TB_CustomSportbase) value)
									.getCustomChangeType() + ","
							+ ((Data_TB_CustomSportbase) value).getTimeStamp()
							+ "," + ((Data_TB_CustomSportbase) value).getTotalCalore()
							+ ",'" + ((Data_TB_CustomSportbase) value).getPhotoName()
							+ "'," + ((Data_TB_CustomSportbase) value).getUnitCalore()
							+ ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_FAVORITESPORT")) {
				try {
					// Thirteen columns. getFacoriteSportID fills favoriteSportID. Cloud value and
					// sport name double quotes and throw on null; source kind, change type, end
					// time and unit calories are unquoted.
					sql = ("insert into "
							+ "TB_FAVORITESPORT"
							+ " (amountSportTime,ihealthCloud,inputTimeStamp,amountSelect,favoriteSportID,sportName,sportTime,timeStamp,totalCalore,sourceKind,ChangeType,endTime,unitCalore)VALUES("

							+ ((Data_TB_FavoriteSportbase) value)
									.getAmountSportTime()
							+ ",'"
							+ ((Data_TB_FavoriteSportbase) value).getiHealthCloud()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_FavoriteSportbase) value)
									.getInputTimeStamp()
							+ ","
							+ ((Data_TB_FavoriteSportbase) value).getAmountSelect()
							+ ",'"
							+ ((Data_TB_FavoriteSportbase) value)
									.getFacoriteSportID()
							+ "','"
							+ ((Data_TB_FavoriteSportbase) value).getSportName()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_FavoriteSportbase) value).getSportTime()
							+ ","
							+ ((Data_TB_FavoriteSportbase) value).getTimeStamp()
							+ "," + ((Data_TB_FavoriteSportbase) value).getTotalCalore()
							+ "," + ((Data_TB_FavoriteSportbase) value).getSourceKind()
							+ "," + ((Data_TB_FavoriteSportbase) value).getChangeType()
							+ "," + ((Data_TB_FavoriteSportbase) value).getEndTime()
							+ "," + ((Data_TB_FavoriteSportbase) value).getUnitCalore()
							+ ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_DAILYSPORT")) {

				try {

					// Seventeen columns. Sport name goes through String.valueOf, so a null name is
					// stored as 'null'; the cloud value throws on null. Phone data id and source
					// id are quoted as they are; coordinates and time zone are unquoted.
					sql = ("insert into "
							+ "TB_DAILYSPORT"
							+ " (amountSportTime,ihealthCloud,inputTimeStamp,amountSelect,phoneDataID,sportName,SportStartTime,timeStamp,totalCalore,sourceKind,ChangeType,SportEndTime,lat,lon,SourceID,TimeZone,unitCalore)VALUES("

							+ ((Data_TB_SportDailybase) value).getAmountSportTime()
							+ ",'"
							+ ((Data_TB_SportDailybase) value).getiHealthCloud()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_SportDailybase) value).getInputTimeStamp()
							+ ","
							+ ((Data_TB_SportDailybase) value).getAmountSelect()
							+ ",'" + ((Data_TB_SportDailybase) value).getPhoneDataID()
							+ "','" + String.valueOf(((Data_TB_SportDailybase) value).getSportName()).replace("'", "''")
							+ "'," + ((Data_TB_SportDailybase) value).getSportStartTime()
							+ "," + ((Data_TB_SportDailybase) value).getTimeStamp() + ","
							+ ((Data_TB_SportDailybase) value).getTotalCalore() + ","
							+ ((Data_TB_SportDailybase) value).getSourceKind() + ","
							+ ((Data_TB_SportDailybase) value).getChangeType() + ","
							+ ((Data_TB_SportDailybase) value).getSportEndTime() + ","
							+ ((Data_TB_SportDailybase) value).getLat() + ","
							+ ((Data_TB_SportDailybase) value).getLon() + ",'"
							+ ((Data_TB_SportDailybase) value).getSourceID() + "',"
							+ ((Data_TB_SportDailybase) value).getTimeZone() + ","
							+ ((Data_TB_SportDailybase) value).getUnitCalore() + ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_FAVORITEFOOD")) {
				try {
					// Fourteen columns. Cloud value and food name double quotes and throw on null;
					// favorite food id is quoted as is; the carbohydrate values, food kind and
					// unit calories go in unquoted.
					sql = ("insert into "
							+ "TB_FAVORITEFOOD"
							+ " (amountFood,ihealthCloud,inputTimeStamp,amountSelect,favoriteFoodID,foodName,timeStamp,totalCalore,sourceKind,ChangeType,unitcarbohydrates,carbohydrates,foodKind,unitCalore)VALUES("

							+ ((Data_TB_FavoriteFoodbase) value).getAmountFood()
							+ ",'"
							+ ((Data_TB_FavoriteFoodbase) value).getiHealthCloud()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_FavoriteFoodbase) value)
									.getInputTimeStamp()
							+ ","
							+ ((Data_TB_FavoriteFoodbase) value).getAmountSelect()
							+ ",'"
							+ ((Data_TB_FavoriteFoodbase) value).getFavoriteFoodID()
							+ "','"
							+ ((Data_TB_FavoriteFoodbase) value).getFoodName()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_FavoriteFoodbase) value).getTimeStamp()
							+ ","
							+ ((Data_TB_FavoriteFoodbase) value).getTotalCalore()
							+ ","
							+ ((Data_TB_FavoriteFoodbase) value).getSourceKind()
							+ ","
							+ ((Data_TB_FavoriteFoodbase) value).getChangeType()
							+ ","
							+ ((Data_TB_FavoriteFoodbase) value)
									.getUnitCarbohydrates() + ","
							+ ((Data_TB_FavoriteFoodbase) value).getCarbohydrates()
							+ "," + ((Data_TB_FavoriteFoodbase) value).getFoodKind()
							+ "," + ((Data_TB_FavoriteFoodbase) value).getUnitCalore()
							+ ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_DAILYFOOD")) {

				try {

					// Eighteen columns. getAmountFood fills amountFoodTime and getFoodRecordID
					// fills RecordID. The carbohudrate value is quoted while unitcarbohudrate is
					// not; cloud value and food name double quotes and throw on null.
					sql = ("insert into "
							+ "TB_DAILYFOOD"
							+ " (amountFoodTime,ihealthCloud,inputTimeStamp,amountSelect,foodDailyID,foodName,timeStamp,foodKind,ChangeType,unitcarbohudrate,lat,lon,RecordID,TimeZone,carbohudrate,sourceKind,totalCalore,unitCalore)VALUES("

							+ ((Data_TB_FoodDailyBase) value).getAmountFood()
							+ ",'"
							+ ((Data_TB_FoodDailyBase) value).getiHealthCloud().replace(
									"'", "''") + "',"
							+ ((Data_TB_FoodDailyBase) value).getInputTimeStamp() + ","
							+ ((Data_TB_FoodDailyBase) value).getAmountSelect() + ",'"
							+ ((Data_TB_FoodDailyBase) value).getFoodDailyID() + "','"
							+ ((Data_TB_FoodDailyBase) value).getFoodName().replace("'",
									"''") + "'," + ((Data_TB_FoodDailyBase) value).getTimeStamp()
							+ "," + ((Data_TB_FoodDailyBase) value).getFoodKind() + ","
							+ ((Data_TB_FoodDailyBase) value).getChangeType() + ","
							+ ((Data_TB_FoodDailyBase) value).getUnitCarbohydrates() + ","
							+ ((Data_TB_FoodDailyBase) value).getLat() + ","
							+ ((Data_TB_FoodDailyBase) value).getLon() + ",'"
							+ ((Data_TB_FoodDailyBase) value).getFoodRecordID() + "',"
							+ ((Data_TB_FoodDailyBase) value).getTimeZone() + ",'"
							+ ((Data_TB_FoodDailyBase) value).getCarbohydrate() + "',"
							+ ((Data_TB_FoodDailyBase) value).getSourceKind() + ","
							+ ((Data_TB_FoodDailyBase) value).getTotalCalore() + "," 
							+ ((Data_TB_FoodDailyBase) value).getUnitCalore()+ ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_CUSTOMFOOD")) {
				try {

					// Seventeen columns. getChageType fills ChangeType. Cloud value and food name
					// double quotes; custom food id and photo name are quoted as they are; all
					// amount, calorie and carbohydrate values, the input ones included, are
					// unquoted.
					sql = ("insert into "
							+ "TB_CUSTOMFOOD"
							+ " (amountFood,ihealthCloud,inputTimeStamp,amountSelect,customFoodID,foodName,carbohydrates,ChangeType,timeStamp,totalCalore,PhotoName,foodKind,inputAmountFood,inputCarbohydrates,inputTotalCalore,unitCarbohydrates,unitCalore)VALUES("

							+ ((Data_TB_CustomFoodbase) value).getAmountFood() + ",'"
							+ ((Data_TB_CustomFoodbase) value).getiHealthCloud().replace(
									"'", "''") + "',"
							+ ((Data_TB_CustomFoodbase) value).getInputTimeStamp() + ","
							+ ((Data_TB_CustomFoodbase) value).getAmountSelect() + ",'"
							+ ((Data_TB_CustomFoodbase) value).getCustomFoodID() + "','"
							+ ((Data_TB_CustomFoodbase) value).getFoodName().replace("'",
									"''") + "',"
							+ ((Data_TB_CustomFoodbase) value).getCarbohydrates() + ","
							+ ((Data_TB_CustomFoodbase) value).getChageType() + ","
							+ ((Data_TB_CustomFoodbase) value).getTimeStamp() + ","
							+ ((Data_TB_CustomFoodbase) value).getTotalCalore() + ",'"
							+ ((Data_TB_CustomFoodbase) value).getPhotoName() + "',"
							+ ((Data_TB_CustomFoodbase) value).getFoodKind() + ","
							+ ((Data_TB_CustomFoodbase) value).getInputAmountFood() + ","
							+ ((Data_TB_CustomFoodbase) value).getInputCarbohydrates() + ","
							+ ((Data_TB_CustomFoodbase) value).getInputTotalCalore() + ","
							+ ((Data_TB_CustomFoodbase) value).getUnitCarbohydrates() + ","
							+ ((Data_TB_CustomFoodbase) value).getUnitCalore() + ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_GROUPOFFOOD")) {
				try {

					// Twelve columns. Group id is quoted as is, group name and cloud value double
					// quotes and throw on null, and the four meal flags, the every-day flag, start
					// value, timestamp, total calories and change type are unquoted.
					sql = ("insert into "
							+ "TB_GROUPOFFOOD"
							+ " (groupID,groupName,isBreakfast,isLunch,isDinner,isSnack,isEveryDayOpen,startAddingData,timeStamp,totalCalories,ChangeType,iHealthCloud)VALUES('"

							+ ((Data_TB_GroupofFood) value).getGroupID() + "','"
							+ ((Data_TB_GroupofFood) value).getGroupName().replace("'",
									"''") + "'," + ((Data_TB_GroupofFood) value).getIsBreakfast()
							+ "," + ((Data_TB_GroupofFood) value).getIsLunch() + ","
							+ ((Data_TB_GroupofFood) value).getIsDinner() + ","
							+ ((Data_TB_GroupofFood) value).getIsSnack() + ","
							+ ((Data_TB_GroupofFood) value).getIsEveryDayOpen() + ","
							+ ((Data_TB_GroupofFood) value).getStartAddingData() + ","
							+ ((Data_TB_GroupofFood) value).getTimeStamp() + ","
							+ ((Data_TB_GroupofFood) value).getTotalCalories() + ","
							+ ((Data_TB_GroupofFood) value).getChangeType() + ",'"
							+ ((Data_TB_GroupofFood) value).getiHealthCloud().replace(
									"'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_GROUPFOODBASE")) {
				try {

					// Seventeen columns; getChargeType fills the column spelled ChargeType. Food
					// group id and food record id are quoted as they are, while food name and
					// cloud value double quotes and throw on null.
					sql = ("insert into "
							+ "TB_GROUPFOODBASE"
							+ " (amountFood,amountSelect,carbohydrates,foodGroupID,foodKind,foodName,foodRecordID,inputTimeStamp,Lat,Lon,sourceKind,timeStamp,totalCalore,unitCalore,unitCarbohydrates,ChargeType,iHealthCloud)VALUES("

							+ ((Data_TB_GroupFoodbase) value).getAmountFood() + ","
							+ ((Data_TB_GroupFoodbase) value).getAmountSelect() + ","
							+ ((Data_TB_GroupFoodbase) value).getCarbohydrates() + ",'"
							+ ((Data_TB_GroupFoodbase) value).getFoodGroupID() + "',"
							+ ((Data_TB_GroupFoodbase) value).getFoodKind() + ",'"
							+ ((Data_TB_GroupFoodbase) value).getFoodName().replace("'",
									"''") + "','"
							+ ((Data_TB_GroupFoodbase) value).getFoodRecordID() + "',"
							+ ((Data_TB_GroupFoodbase) value).getInputTimeStamp() + ","
							+ ((Data_TB_GroupFoodbase) value).getLat() + ","
							+ ((Data_TB_GroupFoodbase) value).getLon() + ","
							+ ((Data_TB_GroupFoodbase) value).getSourceKind() + ","
							+ ((Data_TB_GroupFoodbase) value).getTimeStamp() + ","
							+ ((Data_TB_GroupFoodbase) value).getTotalCalore() + ","
							+ ((Data_TB_GroupFoodbase) value).getUnitCalore() + ","
							+ ((Data_TB_GroupFoodbase) value).getUnitCarbohydrates()
							+ "," + ((Data_TB_GroupFoodbase) value).getChargeType()
							+ ",'"
							+ ((Data_TB_GroupFoodbase) value).getiHealthCloud().replace(
									"'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_BPResult")) {
				try {
					// Thirty-three columns: the 29 of addBpBigData plus startMeasureAngle,
					// measureAngleVariation, HSD and measureHands, placed before NoteChangeTime.
					// The angle and hands values are unquoted. Only the cloud value and the note
					// double quotes.
					sql = ("insert into "
							+ "TB_BPResult"
							+ " (bpMeasureID,iHealthCloud,sys,dia,pulse,bpLevel,isIHB,wavelet,measureType,bpMeasureDate,bpNote,deviceType,bpmDeviceID,wHO,changeType,lastChangeTime,bpDataID,dataCreatTime,lat,lon,timeZone,bpMood,temp,weather,humidity,visibility,bpActivity,bpUsedUserid,startMeasureAngle,measureAngleVariation,HSD,measureHands,NoteChangeTime)VALUES('"
							+ ((Data_TB_BPMeasureResult) value)
									.getBpMeasureID()
							+ "','"
							+ ((Data_TB_BPMeasureResult) value)
									.getiHealthCloud().replace("'", "''") + "',"
							+ ((Data_TB_BPMeasureResult) value).getSys() + ","

							+ ((Data_TB_BPMeasureResult) value).getDia() + ","
							+ ((Data_TB_BPMeasureResult) value).getPulse() + ","
							+ ((Data_TB_BPMeasureResult) value).getBpLevel() + ","
							+ ((Data_TB_BPMeasureResult) value).getIsIHB() + ",'"
							+ ((Data_TB_BPMeasureResult) value).getWavelet() + "',"
							+ ((Data_TB_BPMeasureResult) value)
									.getMeasureType() + ","
							+ ((Data_TB_BPMeasureResult) value)
									.getBpMeasureDate() + "," + "'"
							+ ((Data_TB_BPMeasureResult) value).getBpNote().replace(
									"'", "''") + "'," + "'"
							+ ((Data_TB_BPMeasureResult) value).getDeviceType()
							+ "'," + "'"
							+ ((Data_TB_BPMeasureResult) value).getBpmDeviceID()
							+ "'," + ((Data_TB_BPMeasureResult) value).getwHO() + ","
							+ ((Data_TB_BPMeasureResult) value).getChangeType() + ","
							+ ((Data_TB_BPMeasureResult) value).getLastChangeTime()
							+ "," + "'" + ((Data_TB_BPMeasureResult) value).getBpDataID()
							+ "'," + ((Data_TB_BPMeasureResult) value).getDataCreatTime() + ","
							+ ((Data_TB_BPMeasureResult) value).getLat() + ","
							+ ((Data_TB_BPMeasureResult) value).getLon() + ","
							+ ((Data_TB_BPMeasureResult) value).getTimeZone() + ","
							+ ((Data_TB_BPMeasureResult) value).getBpMood()
							+ ",'" + ((Data_TB_BPMeasureResult) value).getTemp() + "','"
							+ ((Data_TB_BPMeasureResult) value).getWeather() + "','"
							+ ((Data_TB_BPMeasureResult) value).getHumidity() + "','"
							+ ((Data_TB_BPMeasureResult) value).getVisibility() + "',"
							+ ((Data_TB_BPMeasureResult) value).getBpActivity() + ",'"
							+ ((Data_TB_BPMeasureResult) value).getUsedUserID() + "',"
							+ ((Data_TB_BPMeasureResult) value).getStartMeasureAngle()+","
							+ ((Data_TB_BPMeasureResult) value).getMeasureAngleVariation()+","
							+ ((Data_TB_BPMeasureResult) value).getHSD()+","
							+ ((Data_TB_BPMeasureResult) value).getMeasureHands()+","
							+ ((Data_TB_BPMeasureResult) value).getNoteChangeTime()
							+ ");");
					// Logs the full statement before it runs, so the exact SQL is in the log even
					// when the insert then fails.
					MyLog.i("TABLE_TB_BPRESULT", "在线数据库存数据------sql = " + sql);
				} catch (Exception e) {
					e.printStackTrace();
					MyLog.i("TABLE_TB_BPRESULT", "在线数据库存数据-----catch1111--e = "
							+ e);

					return false;
				}

			} else if (tableName.equals("TB_BPResult_up")) {

				try {
					// Same 33-column statement as the TB_BPResult branch, written to
					// TB_BPResult_up.
					sql = ("insert into "
							+ "TB_BPResult_up"
							+ " (bpMeasureID,iHealthCloud,sys,dia,pulse,bpLevel,isIHB,wavelet,measureType,bpMeasureDate,bpNote,deviceType,bpmDeviceID,wHO,changeType,lastChangeTime,bpDataID,dataCreatTime,lat,lon,timeZone,bpMood,temp,weather,humidity,visibility,bpActivity,bpUsedUserid,startMeasureAngle,measureAngleVariation,HSD,measureHands,NoteChangeTime)VALUES('"
							+ ((Data_TB_BPMeasureResult) value)
									.getBpMeasureID()
							+ "','"
							+ ((Data_TB_BPMeasureResult) value)
									.getiHealthCloud().replace("'", "''") + "',"
							+ ((Data_TB_BPMeasureResult) value).getSys() + ","

							+ ((Data_TB_BPMeasureResult) value).getDia() + ","
							+ ((Data_TB_BPMeasureResult) value).getPulse() + ","
							+ ((Data_TB_BPMeasureResult) value).getBpLevel() + ","
							+ ((Data_TB_BPMeasureResult) value).getIsIHB() + ",'"
							+ ((Data_TB_BPMeasureResult) value).getWavelet() + "',"
							+ ((Data_TB_BPMeasureResult) value)
									.getMeasureType() + ","
							+ ((Data_TB_BPMeasureResult) value)
									.getBpMeasureDate() + "," + "'"
							+ ((Data_TB_BPMeasureResult) value).getBpNote().replace(
									"'", "''") + "'," + "'"
							+ ((Data_TB_BPMeasureResult) value).getDeviceType()
							+ "'," + "'"
							+ ((Data_TB_BPMeasureResult) value).getBpmDeviceID()
							+ "'," + ((Data_TB_BPMeasureResult) value).getwHO() + ","
							+ ((Data_TB_BPMeasureResult) value).getChangeType() + ","
							+ ((Data_TB_BPMeasureResult) value).getLastChangeTime()
							+ "," + "'" + ((Data_TB_BPMeasureResult) value).getBpDataID()
							+ "'," + ((Data_TB_BPMeasureResult) value).getDataCreatTime() + ","
							+ ((Data_TB_BPMeasureResult) value).getLat() + ","
							+ ((Data_TB_BPMeasureResult) value).getLon() + ","
							+ ((Data_TB_BPMeasureResult) value).getTimeZone() + ","
							+ ((Data_TB_BPMeasureResult) value).getBpMood()
							+ ",'" + ((Data_TB_BPMeasureResult) value).getTemp() + "','"
							+ ((Data_TB_BPMeasureResult) value).getWeather() + "','"
							+ ((Data_TB_BPMeasureResult) value).getHumidity() + "','"
							+ ((Data_TB_BPMeasureResult) value).getVisibility() + "',"
							+ ((Data_TB_BPMeasureResult) value).getBpActivity() + ",'"
							+ ((Data_TB_BPMeasureResult) value).getUsedUserID() + "',"
							+ ((Data_TB_BPMeasureResult) value).getStartMeasureAngle()
							+ "," + ((Data_TB_BPMeasureResult) value).getMeasureAngleVariation()
							+ "," + ((Data_TB_BPMeasureResult) value).getHSD()
							+ "," + ((Data_TB_BPMeasureResult) value).getMeasureHands()
							+ "," + ((Data_TB_BPMeasureResult) value).getNoteChangeTime()
							+ ");");
					MyLog.i("TABLE_TB_BPRESULT_UP", "在线待上传库存数据------sql = "
							+ sql);
				} catch (Exception e) {
					e.printStackTrace();
					MyLog.i("TABLE_TB_BPRESULT_UP", "在线待上传库存数据-----catch1111--e = "
							+ e);

					return false;
				}

			} else if (tableName.equals("TB_BPOfflineResult")) {
				try {

					// Thirty-three bpOffline columns filled from the Bpoffline_ getters of
					// Data_TB_BPOffLineResult, not from Data_TB_BPMeasureResult as in
					// addBpHisBigData. Cloud value and note double quotes; the angle, HSD and
					// hands values sit between the used user id and the note change time.
					sql = ("insert into "
							+ "TB_BPOfflineResult"
							+ " (bpOfflineMeasureID,bpOfflineiHealthCloud,bpOfflineSys,bpOfflineDia,bpOfflinePulse,bpOfflineLevel,bpOfflineIsIHB,bpOfflinewavelet,bpOfflinemeasureType,bpOfflineMeasureDate,bpOfflineNote,bpOfflinedeviceType,bpOfflinemDeviceID,bpOfflineWho,bpOfflinechangeType,bpOfflineLastChangeTime,bpOfflineDataID,bpOfflinedataCreatTime,bpOfflineLat,bpOfflineLon,bpOfflineTimeZone,bpOfflineMood,bpOfflineTemp,bpOfflineWeather,bpOfflineHumidity,bpOfflineVisibility,bpOfflineActivity,bpOfflineUsedUserid,startMeasureAngle,measureAngleVariation,HSD,measureHands,bpOfflineNoteChangeTime)VALUES('"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpMeasureID()
							+ "','"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_iHealthCloud().replace("'",
											"''") + "',"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_sys()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_dia()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_pulse()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpLevel()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_isIHB() + ",'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_wavelet()
							+ "',"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_measureType()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpMeasureDate() + "," + "'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpNote().replace("'", "''")
							+ "'," + "'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_deviceType()
							+ "'," + "'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpmDeviceID()
							+ "',"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_wHO()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_changeType()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_lastChangeTime()
							+ "," + "'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpDataID()
							+ "',"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_dataCreatTime()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_lat()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_lon()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_timeZone()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpMood() + ",'"
							+ ((Data_TB_BPOffLineResult) value).getBpoffline_temp()
							+ "','"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_weather()
							+ "','"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_humidity()
							+ "','"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_visibility()
							+ "',"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpActivity() + ",'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_usedUserID()
							+ "',"
							+ ((Data_TB_BPOffLineResult) value).getStartMeasureAngle() + ","
							+ ((Data_TB_BPOffLineResult) value).getMeasureAngleVariation() + ","
							+ ((Data_TB_BPOffLineResult) value).getHSD() + ","
							+ ((Data_TB_BPOffLineResult) value).getMeasureHands() + ","
							+ ((Data_TB_BPOffLineResult) value).getBpoffline_noteChangeTime() + ");");
					MyLog.i("TABLE_TB_BPOFFLINERESULT", "离线库存数据------sql = "+ sql);
				} catch (Exception e) {
					e.printStackTrace();
					MyLog.i("TABLE_TB_BPOFFLINERESULT", "离线库存数据-----catch1111--e = "
							+ e);
					return false;
				}

			} else if (tableName.equals("TB_BPOfflineResult_up")) {
				try {
					// Same statement as the TB_BPOfflineResult branch, written to the _up table.
					sql = ("insert into "
							+ "TB_BPOfflineResult_up"
							+ " (bpOfflineMeasureID,bpOfflineiHealthCloud,bpOfflineSys,bpOfflineDia,bpOfflinePulse,bpOfflineLevel,bpOfflineIsIHB,bpOfflinewavelet,bpOfflinemeasureType,bpOfflineMeasureDate,bpOfflineNote,bpOfflinedeviceType,bpOfflinemDeviceID,bpOfflineWho,bpOfflinechangeType,bpOfflineLastChangeTime,bpOfflineDataID,bpOfflinedataCreatTime,bpOfflineLat,bpOfflineLon,bpOfflineTimeZone,bpOfflineMood,bpOfflineTemp,bpOfflineWeather,bpOfflineHumidity,bpOfflineVisibility,bpOfflineActivity,bpOfflineUsedUserid,startMeasureAngle,measureAngleVariation,HSD,measureHands,bpOfflineNoteChangeTime)VALUES('"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpMeasureID()
							+ "','"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_iHealthCloud().replace("'",
											"''") + "',"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_sys()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_dia()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_pulse()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpLevel()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_isIHB() + ",'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_wavelet()
							+ "',"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_measureType()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpMeasureDate() + "," + "'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpNote().replace("'", "''")
							+ "'," + "'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_deviceType()
							+ "'," + "'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpmDeviceID()
							+ "',"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_wHO()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_changeType()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_lastChangeTime()
							+ "," + "'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpDataID()
							+ "',"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_dataCreatTime()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_lat()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_lon()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_timeZone()
							+ ","
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpMood() + ",'"
							+ ((Data_TB_BPOffLineResult) value).getBpoffline_temp()
							+ "','"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_weather()
							+ "','"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_humidity()
							+ "','"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_visibility()
							+ "',"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_bpActivity() + ",'"
							+ ((Data_TB_BPOffLineResult) value)
									.getBpoffline_usedUserID()
							+ "',"
							+ ((Data_TB_BPOffLineResult) value).getStartMeasureAngle() + ","
							+ ((Data_TB_BPOffLineResult) value).getMeasureAngleVariation() + ","
							+ ((Data_TB_BPOffLineResult) value).getHSD() + ","
							+ ((Data_TB_BPOffLineResult) value).getMeasureHands() + ","
							+ ((Data_TB_BPOffLineResult) value).getBpoffline_noteChangeTime() + ");");

					MyLog.i("TABLE_TB_BPOFFLINERESULT_UP", "离线待上传库存数据------sql = "+ sql);
				} catch (Exception e) {
					e.printStackTrace();
					MyLog.i("TABLE_TB_BPOFFLINERESULT_UP", "离线待上传库存数据-----catch1111--e = "	+ e);
					return false;
				}

			} else if (tableName.equals("TB_WorkOut")) {
				try {

					// Twenty-three columns. City goes through String.valueOf; the cloud value and
					// comment note double quotes and throw on null. getWorkout_endtime fills
					// workout_Endtime. Temperature, weather code, humidity, atmosphere, comment
					// picture, machine type and device id are quoted as they are.
					sql = ("insert into "
							+ "TB_WorkOut"
							+ " (workout_ChangeType,workout_LastChangeTime,workout_PhoneDataID,workout_PhoneCreateTime,workout_Lat,workout_Lon,workout_TimeZone,workout_SpendMinutes,workout_Steps,workout_Distance,workout_Calories,workout_City,workout_Temperature,workout_WeatherCode,workout_Humidity,workout_Atmosphere,workout_CommentTS,workout_Endtime,workout_CommentPic,workout_MechineType,workout_MechineDeviceID,workout_iHealthCloud,workout_CommentNote)VALUES("

							+ ((Data_TB_Workout) value).getWorkout_ChangeType()
							+ ","
							+ ((Data_TB_Workout) value).getWorkout_LastChangeTime()
							+ ",'"
							+ ((Data_TB_Workout) value).getWorkout_PhoneDataID() + "',"
							+ ((Data_TB_Workout) value).getWorkout_PhoneCreateTime()
							+ "," + ((Data_TB_Workout) value).getWorkout_Lat() + ","
							+ ((Data_TB_Workout) value).getWorkout_Lon() + ","
							+ ((Data_TB_Workout) value).getWorkout_TimeZone() + ","
							+ ((Data_TB_Workout) value).getWorkout_SpendMinutes() + ","
							+ ((Data_TB_Workout) value).getWorkout_Steps() + ","
							+ ((Data_TB_Workout) value).getWorkout_Distance() + ","
							+ ((Data_TB_Workout) value).getWorkout_Calories() + ",'"
							+ String.valueOf(((Data_TB_Workout) value).getWorkout_City()).replace("'", "''") + "','"
							+ ((Data_TB_Workout) value).getWorkout_Temperature() + "','"
							+ ((Data_TB_Workout) value).getWorkout_WeatherCode() + "','"
							+ ((Data_TB_Workout) value).getWorkout_Humidity() + "','"
							+ ((Data_TB_Workout) value).getWorkout_Atmosphere() + "',"
							+ ((Data_TB_Workout) value).getWorkout_CommentTS() + ","
							+ ((Data_TB_Workout) value).getWorkout_endtime() + ",'"
							+ ((Data_TB_Workout) value).getWorkout_CommentPic() + "','"
							+ ((Data_TB_Workout) value).getWorkout_MechineType()
							+ "','" + ((Data_TB_Workout) value).getWorkout_MechineDeviceID()
							+ "','" + ((Data_TB_Workout) value).getWorkout_iHealthCloud().replace("'", "''")
							+ "','"
							+ ((Data_TB_Workout) value).getWorkout_CommentNote().replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_Swim")) {// 游泳表
				try {

					// Twenty-eight columns. getSwim_CutInTimeDif and getSwim_CutOutTimeDif fill
					// swim_CutInDif and swim_CutOutDif. City goes through String.valueOf; the
					// cloud value and comment note throw on null; pull times, stroke, cycles and
					// the process flag are unquoted.
					sql = ("insert into "
							+ "TB_Swim"
							+ " (swim_ChangeType,swim_LastChangeTime,swim_PhoneDataID,swim_PhoneCreateTime,swim_Lat,swim_Lon,swim_TimeZone,swim_SpendMinutes,swim_PullTimes,swim_Stroke,swim_Cycles,swim_CutInDif,swim_CutOutDif,swim_ProcessFlag,swim_Distance,swim_Calories,swim_City,swim_Temperature,swim_WeatherCode,swim_Humidity,swim_Atmosphere,swim_CommentTS,swim_Endtime,swim_CommentPic,swim_MechineType,swim_MechineDeviceID,swim_iHealthCloud,swim_CommentNote)VALUES("

							+ ((Data_TB_Swim) value).getSwim_ChangeType()
							+ ","
							+ ((Data_TB_Swim) value).getSwim_LastChangeTime()
							+ ",'"
							+ ((Data_TB_Swim) value).getSwim_PhoneDataID() + "',"
							+ ((Data_TB_Swim) value).getSwim_PhoneCreateTime() + ","
							+ ((Data_TB_Swim) value).getSwim_Lat() + ","
							+ ((Data_TB_Swim) value).getSwim_Lon() + ","
							+ ((Data_TB_Swim) value).getSwim_TimeZone() + ","
							+ ((Data_TB_Swim) value).getSwim_SpendMinutes() + ","
							+ ((Data_TB_Swim) value).getSwim_PullTimes() + ","
							+ ((Data_TB_Swim) value).getSwim_Stroke() + ","
							+ ((Data_TB_Swim) value).getSwim_Cycles() + ","
							+ ((Data_TB_Swim) value).getSwim_CutInTimeDif() + ","
							+ ((Data_TB_Swim) value).getSwim_CutOutTimeDif() + ","
							+ ((Data_TB_Swim) value).getSwim_ProcessFlag() + ","
							+ ((Data_TB_Swim) value).getSwim_Distance() + ","
							+ ((Data_TB_Swim) value).getSwim_Calories() + ",'"
							+ String.valueOf(((Data_TB_Swim) value).getSwim_City()).replace("'", "''") + "','"
							+ ((Data_TB_Swim) value).getSwim_Temperature() + "','"
							+ ((Data_TB_Swim) value).getSwim_WeatherCode() + "','"
							+ ((Data_TB_Swim) value).getSwim_Humidity() + "','"
							+ ((Data_TB_Swim) value).getSwim_Atmosphere() + "',"
							+ ((Data_TB_Swim) value).getSwim_CommentTS() + ","
							+ ((Data_TB_Swim) value).getSwim_endtime() + ",'"
							+ ((Data_TB_Swim) value).getSwim_CommentPic() + "','"
							+ ((Data_TB_Swim) value).getSwim_MechineType()
							+ "','" + ((Data_TB_Swim) value).getSwim_MechineDeviceID()
							+ "','" + ((Data_TB_Swim) value).getSwim_iHealthCloud().replace("'", "''")
							+ "','"
							+ ((Data_TB_Swim) value).getSwim_CommentNote().replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_Swim_up")) {// 游泳表
				try {

					// Same values as the TB_Swim branch, but every column name in TB_Swim_up ends
					// in _up, so this list cannot be copied from the TB_Swim branch without
					// renaming each column.
					sql = ("insert into "
							+ "TB_Swim_up"
							+ " (swim_ChangeType_up,swim_LastChangeTime_up,swim_PhoneDataID_up,swim_PhoneCreateTime_up,swim_Lat_up,swim_Lon_up,swim_TimeZone_up,swim_SpendMinutes_up,swim_PullTimes_up,swim_Stroke_up,swim_Cycles_up,swim_CutInDif_up,swim_CutOutDif_up,swim_ProcessFlag_up,swim_Distance_up,swim_Calories_up,swim_City_up,swim_Temperature_up,swim_WeatherCode_up,swim_Humidity_up,swim_Atmosphere_up,swim_CommentTS_up,swim_Endtime_up,swim_CommentPic_up,swim_MechineType_up,swim_MechineDeviceID_up,swim_iHealthCloud_up,swim_CommentNote_up)VALUES("

							+ ((Data_TB_Swim) value).getSwim_ChangeType()
							+ ","
							+ ((Data_TB_Swim) value).getSwim_LastChangeTime()
							+ ",'"
							+ ((Data_TB_Swim) value).getSwim_PhoneDataID() + "',"
							+ ((Data_TB_Swim) value).getSwim_PhoneCreateTime() + ","
							+ ((Data_TB_Swim) value).getSwim_Lat() + ","
							+ ((Data_TB_Swim) value).getSwim_Lon() + ","
							+ ((Data_TB_Swim) value).getSwim_TimeZone() + ","
							+ ((Data_TB_Swim) value).getSwim_SpendMinutes() + ","
							+ ((Data_TB_Swim) value).getSwim_PullTimes() + ","
							+ ((Data_TB_Swim) value).getSwim_Stroke() + ","
							+ ((Data_TB_Swim) value).getSwim_Cycles() + ","
							+ ((Data_TB_Swim) value).getSwim_CutInTimeDif() + ","
							+ ((Data_TB_Swim) value).getSwim_CutOutTimeDif() + ","
							+ ((Data_TB_Swim) value).getSwim_ProcessFlag() + ","
							+ ((Data_TB_Swim) value).getSwim_Distance() + ","
							+ ((Data_TB_Swim) value).getSwim_Calories() + ",'"
							+ String.valueOf(((Data_TB_Swim) value).getSwim_City()).replace("'", "''") + "','"
							+ ((Data_TB_Swim) value).getSwim_Temperature() + "','"
							+ ((Data_TB_Swim) value).getSwim_WeatherCode() + "','"
							+ ((Data_TB_Swim) value).getSwim_Humidity() + "','"
							+ ((Data_TB_Swim) value).getSwim_Atmosphere() + "',"
							+ ((Data_TB_Swim) value).getSwim_CommentTS() + ","
							+ ((Data_TB_Swim) value).getSwim_endtime() + ",'"
							+ ((Data_TB_Swim) value).getSwim_CommentPic() + "','"
							+ ((Data_TB_Swim) value).getSwim_MechineType()
							+ "','" + ((Data_TB_Swim) value).getSwim_MechineDeviceID()
							+ "','" + ((Data_TB_Swim) value).getSwim_iHealthCloud().replace("'", "''")
							+ "','"
							+ ((Data_TB_Swim) value).getSwim_CommentNote().replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_SwimSection")) {// 游泳泳段表SwimSection
				try {
					// Twenty-three columns, starting with the city quoted through String.valueOf.
					// Note, weather and the cloud value double quotes and throw on null; device
					// id, device source and data id are quoted as they are; times, pool length,
					// stroke times, calories, thrash and trip counts are unquoted.
					sql = ("insert into "
							+ "TB_SwimSection"
							+ " (swimSection_City,swimSection_DeviceID,swimSection_DeviceSource,swimSection_Lat,swimSection_Lon,swimSection_LastChangeTime,swimSection_Note,swimSection_NoteTS,swimSection_SwimCoastTime,swimSection_Endtime,swimSection_StartTime,swimSection_PoolLength,swimSection_DataID,swimSection_SpendTimeBackStroke,swimSection_SpendTimeBreastStroke,swimSection_SpendTimeFreeStroke,swimSection_SpendTimeUnrecognized,swimSection_SumCalories,swimSection_SumThrashTimes,swimSection_SumTripCount,swimSection_TimeZone,swimSection_Weather,swimSection_iHealthCloud)VALUES('"

							+ String.valueOf(((Data_TB_SwimSection) value).getSwimSection_City()).replace("'", "''")
							+ "','"
							+ ((Data_TB_SwimSection) value).getSwimSection_DeviceID()
							+ "','"
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_DeviceSource()
							+ "',"
							+ ((Data_TB_SwimSection) value).getSwimSection_Lat()
							+ ","
							+ ((Data_TB_SwimSection) value).getSwimSection_Lon()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_LastChangeTime()
							+ ",'"
							+ ((Data_TB_SwimSection) value).getSwimSection_Note()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_SwimSection) value).getSwimSection_NoteTS()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SwimCoastTime()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_Endtime()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_StartTime()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_PoolLength()
							+ ",'"
							+ ((Data_TB_SwimSection) value).getSwimSection_DataID()
							+ "',"
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SpendTimeBackStroke()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SpendTimeBreastStroke()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SpendTimeFreeStroke()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SpendTimeUnrecognized()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SumCalories()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SumThrashTimes()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SumTripCount()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_TimeZone()
							+ ",'"
							+ ((Data_TB_SwimSection) value).getSwimSection_Weather()
									.replace("'", "''") + "','"
							+ ((Data_TB_SwimSection) value).getSwimSection_iHealthCloud()
									.replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_SwimSection_up")) {// 游泳泳段表SwimSection
				try {
					// Same values as the TB_SwimSection branch, written to TB_SwimSection_up,
					// whose column names all end in _up.
					sql = ("insert into "
							+ "TB_SwimSection_up"
							+ " (swimSection_City_up,swimSection_DeviceID_up,swimSection_DeviceSource_up,swimSection_Lat_up,swimSection_Lon_up,swimSection_LastChangeTime_up,swimSection_Note_up,swimSection_NoteTS_up,swimSection_SwimCoastTime_up,swimSection_Endtime_up,swimSection_StartTime_up,swimSection_PoolLength_up,swimSection_DataID_up,swimSection_SpendTimeBackStroke_up,swimSection_SpendTimeBreastStroke_up,swimSection_SpendTimeFreeStroke_up,swimSection_SpendTimeUnrecognized_up,swimSection_SumCalories_up,swimSection_SumThrashTimes_up,swimSection_SumTripCount_up,swimSection_TimeZone_up,swimSection_Weather_up,swimSection_iHealthCloud_up)VALUES('"

							+ String.valueOf(((Data_TB_SwimSection) value).getSwimSection_City()).replace("'", "''")
							+ "','"
							+ ((Data_TB_SwimSection) value).getSwimSection_DeviceID()
							+ "','"
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_DeviceSource()
							+ "',"
							+ ((Data_TB_SwimSection) value).getSwimSection_Lat()
							+ ","
							+ ((Data_TB_SwimSection) value).getSwimSection_Lon()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_LastChangeTime()
							+ ",'"
							+ ((Data_TB_SwimSection) value).getSwimSection_Note()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_SwimSection) value).getSwimSection_NoteTS()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SwimCoastTime()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_Endtime()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_StartTime()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_PoolLength()
							+ ",'"
							+ ((Data_TB_SwimSection) value).getSwimSection_DataID()
							+ "',"
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SpendTimeBackStroke()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SpendTimeBreastStroke()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SpendTimeFreeStroke()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SpendTimeUnrecognized()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SumCalories()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SumThrashTimes()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_SumTripCount()
							+ ","
							+ ((Data_TB_SwimSection) value)
									.getSwimSection_TimeZone()
							+ ",'"
							+ ((Data_TB_SwimSection) value).getSwimSection_Weather()
									+ "','"
							+ ((Data_TB_SwimSection) value).getSwimSection_iHealthCloud()
									.replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_WorkOut_up")) {
				try {

					// Same values as the TB_WorkOut branch, written to TB_WorkOut_up, whose column
					// names all end in _up.
					sql = ("insert into "
							+ "TB_WorkOut_up"
							+ " (workout_ChangeType_up,workout_LastChangeTime_up,workout_PhoneDataID_up,workout_PhoneCreateTime_up,workout_Lat_up,workout_Lon_up,workout_TimeZone_up,workout_SpendMinutes_up,workout_Steps_up,workout_Distance_up,workout_Calories_up,workout_City_up,workout_Temperature_up,workout_WeatherCode_up,workout_Humidity_up,workout_Atmosphere_up,workout_CommentTS_up,workout_Endtime_up,workout_CommentPic_up,workout_MechineType_up,workout_MechineDeviceID_up,workout_iHealthCloud_up,workout_CommentNote_up)VALUES("

							+ ((Data_TB_Workout) value).getWorkout_ChangeType()
							+ ","
							+ ((Data_TB_Workout) value).getWorkout_LastChangeTime()
							+ ",'"
							+ ((Data_TB_Workout) value).getWorkout_PhoneDataID() + "',"
							+ ((Data_TB_Workout) value).getWorkout_PhoneCreateTime()
							+ "," + ((Data_TB_Workout) value).getWorkout_Lat() + ","
							+ ((Data_TB_Workout) value).getWorkout_Lon() + ","
							+ ((Data_TB_Workout) value).getWorkout_TimeZone() + ","
							+ ((Data_TB_Workout) value).getWorkout_SpendMinutes() + ","
							+ ((Data_TB_Workout) value).getWorkout_Steps() + ","
							+ ((Data_TB_Workout) value).getWorkout_Distance() + ","
							+ ((Data_TB_Workout) value).getWorkout_Calories() + ",'"
							+ String.valueOf(((Data_TB_Workout) value).getWorkout_City()).replace("'", "''") + "','"
							+ ((Data_TB_Workout) value).getWorkout_Temperature() + "','"
							+ ((Data_TB_Workout) value).getWorkout_WeatherCode() + "','"
							+ ((Data_TB_Workout) value).getWorkout_Humidity() + "','"
							+ ((Data_TB_Workout) value).getWorkout_Atmosphere() + "',"
							+ ((Data_TB_Workout) value).getWorkout_CommentTS() + ","
							+ ((Data_TB_Workout) value).getWorkout_endtime() + ",'"
							+ ((Data_TB_Workout) value).getWorkout_CommentPic() + "','"
							+ ((Data_TB_Workout) value).getWorkout_MechineType()
							+ "','" + ((Data_TB_Workout) value).getWorkout_MechineDeviceID()
							+ "','" + ((Data_TB_Workout) value).getWorkout_iHealthCloud().replace("'", "''")
							+ "','"
							+ ((Data_TB_Workout) value).getWorkout_CommentNote().replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_SleepSummary")) {// 睡眠汇总表
				try {
					// Thirteen columns. getIs50min fills sleepsummary_is50min; the cloud value
					// doubles quotes and throws on null, and phone data id is quoted as is. End
					// time is the last column.
					sql = ("insert into "
							+ "TB_SleepSummary"
							+ " (sleepsummary_ChangeType,sleepsummary_LastChangeTime,sleepsummary_PhoneDataID,sleepsummary_PhoneCreateTime,sleepsummary_Lat,sleepsummary_Lon,sleepsummary_TimeZone,sleepsummary_SpendMinutes,sleepsummary_SleepEffciency,sleepsummary_startime,sleepsummary_is50min,sleepsummary_iHealthCloud,sleepsummary_Endtime)VALUES("

							+ ((Data_TB_SleepSummary) value)
									.getSleepsummary_ChangeType()
							+ ","
							+ ((Data_TB_SleepSummary) value)
									.getSleepsummary_LastChangeTime()
							+ ","
							+ "'"
							+ ((Data_TB_SleepSummary) value)
									.getSleepsummary_PhoneDataID()
							+ "',"
							+ ((Data_TB_SleepSummary) value)
									.getSleepsummary_PhoneCreateTime()
							+ ","
							+ ((Data_TB_SleepSummary) value).getSleepsummary_Lat()
							+ ","
							+ ((Data_TB_SleepSummary) value).getSleepsummary_Lon()
							+ ","
							+ ((Data_TB_SleepSummary) value).getSleepsummary_TimeZone()
							+ ","
							+ ((Data_TB_SleepSummary) value)
									.getSleepsummary_SpendMinutes()
							+ ","
							+ ((Data_TB_SleepSummary) value)
									.getSleepsummary_SleepEffciency()
							+ ","
							+ ((Data_TB_SleepSummary) value)
									.getSleepsummary_Startime()
							+ ","
							+ ((Data_TB_SleepSummary) value).getIs50min()
							+ ",'"
							+ ((Data_TB_SleepSummary) value).getiHealthCloud()
									.replace("'", "''") + "',"
							+ ((Data_TB_SleepSummary) value).getSleepsummary_Endtime()
							+ ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_HS3SYNCOFFLINEDATA")) {
				try {
					// Two columns; the address column is spelled diviceaddress. The address is
					// quoted as is and the sync time is unquoted.
					sql = ("insert into TB_HS3SYNCOFFLINEDATA"
							+ " (diviceaddress,lastsynctime)VALUES('"
							+ ((Data_TB_HS3SyncoffLineData) value)
									.getDeviceAddress()
							+ "',"

							+ ((Data_TB_HS3SyncoffLineData) value)
									.getLastSyncTime() + ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_WEIGHTOFFLINERESULT")) {
				try {
					// Thirty columns, the same list addHugeData uses for this table. Note and the
					// getiHealthID value double quotes and throw on null; machine type, device id,
					// used user id, weather, humidity, visibility and temperature are quoted as
					// they are; isMeVisiable closes the list unquoted.
					sql = ("insert into "
							+ "TB_WEIGHTOFFLINERESULT"
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,BMI,BoneValue,DCI,FatValue,MuscaleValue,MeasureType,WaterValue,WeightValue,MeasureTime,Note,VisceraFatLevel,MechineType,MechineDeviceID,iHealthID,NoteTS,Mood,UsedUserid,Activity,weather,humidity,visibility,temp,isMeVisiable)VALUES("

							+ ((Data_TB_WeightoffLineResult) value).getChangeType()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value)
									.getLastChangeTime()
							+ "," + "'"
							+ ((Data_TB_WeightoffLineResult) value).getPhoneDataID()
							+ "',"
							+ ((Data_TB_WeightoffLineResult) value)
									.getPhoneCreateTime()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value).getLat()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value).getLon()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value).getTimeZone()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value).getBMI()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value).getBoneValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value).getDCI()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value).getFatValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value)
									.getMuscaleValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value)
									.getMeasureType()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value)
									.getWaterValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value)
									.getWeightValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult) value)
									.getMeasureTime() + "," + "'"
							+ ((Data_TB_WeightoffLineResult) value).getNote().replace(
									"'", "''") + "',"
							+ ((Data_TB_WeightoffLineResult) value)
									.getVisceraFatLevel()
							+ ",'"
							+ ((Data_TB_WeightoffLineResult) value)
									.getMechineType()
							+ "','"
							+ ((Data_TB_WeightoffLineResult) value)
									.getMechineDeviceID()
							+ "','"
							+ ((Data_TB_WeightoffLineResult) value).getiHealthID()
									.replace("'", "''") + "',"
							+ ((Data_TB_WeightoffLineResult) value).getNoteTS() + ","
							+ ((Data_TB_WeightoffLineResult) value).getMood() + ",'"
							+ ((Data_TB_WeightoffLineResult) value).getUsedUserid() + "',"
							+ ((Data_TB_WeightoffLineResult) value).getActivity() + ","
							+ "'"
							+ ((Data_TB_WeightoffLineResult) value).getWeather()
							+ "','"
							+ ((Data_TB_WeightoffLineResult) value).getHumidity()
							+ "','"
							+ ((Data_TB_WeightoffLineResult) value).getVisibility()
							+ "','"
							+ ((Data_TB_WeightoffLineResult) value).getTemp()
							+ "'," 
							+ ((Data_TB_WeightoffLineResult) value).getIsMeVisiable() + ");");
							
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_WEIGHTOFFLINERESULT_UPLOAD")) {
				try {
					// Twenty-nine columns, the offline list without isMeVisiable, so the statement
					// ends with the quoted temperature.
					sql = ("insert into "
							+ "TB_WEIGHTOFFLINERESULT_UPLOAD"
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,BMI,BoneValue,DCI,FatValue,MuscaleValue,MeasureType,WaterValue,WeightValue,MeasureTime,Note,VisceraFatLevel,MechineType,MechineDeviceID,iHealthID,NoteTS,Mood,UsedUserid,Activity,weather,humidity,visibility,temp)VALUES("

							+ ((Data_TB_WeightoffLineResult_Upload) value).getChangeType()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value)
									.getLastChangeTime()
							+ "," + "'"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getPhoneDataID()
							+ "',"
							+ ((Data_TB_WeightoffLineResult_Upload) value)
									.getPhoneCreateTime()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value).getLat()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value).getLon()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value).getTimeZone()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value).getBMI()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value).getBoneValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value).getDCI()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value).getFatValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value)
									.getMuscaleValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value)
									.getMeasureType()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value)
									.getWaterValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value)
									.getWeightValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) value)
									.getMeasureTime() + "," + "'"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getNote()
									.replace("'", "''") + "',"
							+ ((Data_TB_WeightoffLineResult_Upload) value)
									.getVisceraFatLevel()
							+ ",'"
							+ ((Data_TB_WeightoffLineResult_Upload) value)
									.getMechineType()
							+ "','"
							+ ((Data_TB_WeightoffLineResult_Upload) value)
									.getMechineDeviceID()
							+ "','"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getiHealthID()
									.replace("'", "''") + "',"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getNoteTS() + ","
							+ ((Data_TB_WeightoffLineResult_Upload) value).getMood() + ",'"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getUsedUserid() + "',"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getActivity()
							+ ",'"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getWeather()
							+ "','"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getHumidity()
							+ "','"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getVisibility()
							+ "','"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getTemp() + "');");

					// Logged after the statement was built, so both log lines appear only when
					// building succeeded.
					LogUtils.i("数据库中的值:"
							+ ((Data_TB_WeightoffLineResult_Upload) value).toString());
					LogUtils.i("数据库中的值:"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getUsedUserid());
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			} else if (tableName.equals("TB_WEIGHTONLINERESULT")) {
				// Logged on every call for this table, before the note is escaped and the
				// statement is built.
				Log.e("T_TB_WEIGHTONLINERESULT:", "开始");

				// escape single quotes in the note before building the SQL
				((Data_TB_WeightonLineResult) value).setNote(((Data_TB_WeightonLineResult) value).getNote().replace(
						"'", "''"));

				// The escaping above runs outside this try, so a null note throws
				// NullPointerException out of addData through rethrow$ instead of returning false.
				try {
					// Thirty columns. The note is appended without replace here because the line
					// above already wrote the escaped note back into the bean, so the caller's
					// object holds the doubled quotes after this call. The getiHealthID value
					// doubles quotes here.
					sql = ("insert into "
							+ "TB_WEIGHTONLINERESULT"
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,BMI,BoneValue,DCI,FatValue,MuscaleValue,MeasureType,WaterValue,WeightValue,MeasureTime,Note,VisceraFatLevel,MechineType,MechineDeviceID,iHealthID,NoteTS,Mood,UsedUserid,Activity,weather,humidity,visibility,temp,isMeVisiable)VALUES("

							+ ((Data_TB_WeightonLineResult) value).getChangeType()
							+ ","
							+ ((Data_TB_WeightonLineResult) value)
									.getLastChangeTime()
							+ "," + "'"
							+ ((Data_TB_WeightonLineResult) value).getPhoneDataID()
							+ "',"
							+ ((Data_TB_WeightonLineResult) value)
									.getPhoneCreateTime()
							+ ","
							+ ((Data_TB_WeightonLineResult) value).getLat()
							+ ","
							+ ((Data_TB_WeightonLineResult) value).getLon()
							+ ","
							+ ((Data_TB_WeightonLineResult) value).getTimeZone()
							+ ","
							+ ((Data_TB_WeightonLineResult) value).getBMI()
							+ ","
							+ ((Data_TB_WeightonLineResult) value).getBoneValue()
							+ ","
							+ ((Data_TB_WeightonLineResult) value).getDCI()
							+ ","
							+ ((Data_TB_WeightonLineResult) value).getFatValue()
							+ ","
							+ ((Data_TB_WeightonLineResult) value)
									.getMuscaleValue()
							+ ","
							+ ((Data_TB_WeightonLineResult) value)
									.getMeasureType()
							+ ","
							+ ((Data_TB_WeightonLineResult) value)
									.getWaterValue()
							+ ","
							+ ((Data_TB_WeightonLineResult) value)
									.getWeightValue()
							+ ","
							+ ((Data_TB_WeightonLineResult) value)
									.getMeasureTime() + "," + "'"
							+ ((Data_TB_WeightonLineResult) value).getNote() + "',"
							+ ((Data_TB_WeightonLineResult) value)
									.getVisceraFatLevel()
							+ ",'"
							+ ((Data_TB_WeightonLineResult) value).getMechineType()
							+ "','"
							+ ((Data_TB_WeightonLineResult) value)
									.getMechineDeviceID()
							+ "','"
							+ ((Data_TB_WeightonLineResult) value).getiHealthID().replace(
									"'", "''") + "',"
							+ ((Data_TB_WeightonLineResult) value).getNoteTS() + ","
							+ ((Data_TB_WeightonLineResult) value).getMood() + ",'"
							+ ((Data_TB_WeightonLineResult) value).getUsedUserid() + "',"
							+ ((Data_TB_WeightonLineResult) value).getActivity() + ",'"
							+ ((Data_TB_WeightonLineResult) value).getWeather()
							+ "','"
							+ ((Data_TB_WeightonLineResult) value).getHumidity()
							+ "','"
							+ ((Data_TB_WeightonLineResult) value).getVisibility() 
							+ "','"	
							+ ((Data_TB_WeightonLineResult) value).getTemp() 
							+ "',"
							+ ((Data_TB_WeightonLineResult) value).getIsMeVisiable() + ");");
					// Logs the statement that is about to run.
					Log.i(TAG, "SQL_HS = " + sql);

				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			} else if (tableName.equals("TB_WEIGHTONLINERESULT_UPLOAD")) {
				try {
					// Twenty-nine columns without isMeVisiable; the note is doubled here by
					// replace, and this branch does not change the bean.
					sql = ("insert into "
							+ "TB_WEIGHTONLINERESULT_UPLOAD"
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,BMI,BoneValue,DCI,FatValue,MuscaleValue,MeasureType,WaterValue,WeightValue,MeasureTime,Note,VisceraFatLevel,MechineType,MechineDeviceID,iHealthID,NoteTS,Mood,UsedUserid,Activity,weather,humidity,visibility,temp)VALUES("

							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getChangeType()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getLastChangeTime()
							+ "," + "'"
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getPhoneDataID()
							+ "',"
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getPhoneCreateTime()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value).getLat()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value).getLon()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getTimeZone()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value).getBMI()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getBoneValue()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value).getDCI()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getFatValue()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getMuscaleValue()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getMeasureType()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getWaterValue()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getWeightValue()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getMeasureTime() + "," + "'"
							+ ((Data_TB_WeightonLineResult_Upload) value).getNote()
									.replace("'", "''") + "',"
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getVisceraFatLevel()
							+ ",'"
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getMechineType()
							+ "','"
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getMechineDeviceID()
							+ "','"
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getiHealthID().replace("'", "''") + "',"
							+ ((Data_TB_WeightonLineResult_Upload) value).getNoteTS()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) value).getMood()
							+ ",'"
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getUsedUserid() + "',"
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getActivity() + ",'"
							+ ((Data_TB_WeightonLineResult_Upload) value).getWeather()
							+ "','"
							+ ((Data_TB_WeightonLineResult_Upload) value).getHumidity()
							+ "','"
							+ ((Data_TB_WeightonLineResult_Upload) value)
									.getVisibility() + "','"
							+ ((Data_TB_WeightonLineResult_Upload) value).getTemp()
							+ "');");
					Log.i(TAG, "SQL_HSUpload = " + sql);

				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_GoalBP")) {
				try {
					// Fourteen columns, the same list as addBPPlanBigData; user id, machine type
					// and device id double quotes and throw on null.
					sql = ("insert into "
							+ "TB_GoalBP"
							+ " (GoalBP_UserID,GoalBP_ChangeType,GoalBP_LastChangeTime,GoalBP_PhoneDataID,GoalBP_PhoneCreateTime,GoalBP_Lat,GoalBP_Lon,GoalBP_TimeZone,GoalBP_StartTime,GoalBP_EndTime,GoalBP_TargetHP,GoalBP_TargetLP,GoalBP_MechineType,GoalBP_MechineDeviceID)VALUES('"
							+ ((Data_TB_BPPlan) value).getUserID().replace("'",
									"''")
							+ "',"
							+ ((Data_TB_BPPlan) value).getChangeType()
							+ ","
							+ ((Data_TB_BPPlan) value).getLastChangeTime()
							+ "," + "'"
							+ ((Data_TB_BPPlan) value).getPhoneDataID()
							+ "',"
							+ ((Data_TB_BPPlan) value).getPhoneCreateTime()
							+ ","
							+ ((Data_TB_BPPlan) value).getLat()
							+ ","
							+ ((Data_TB_BPPlan) value).getLon()
							+ ","
							+ ((Data_TB_BPPlan) value).getTimeZone()
							+ ","
							+ ((Data_TB_BPPlan) value).getStartTime()
							+ ","
							+ ((Data_TB_BPPlan) value).getEndTime()
							+ ","
							+ ((Data_TB_BPPlan) value).getTargetHP()
							+ ","
							+ ((Data_TB_BPPlan) value).getTargetLP()
							+ ",'"
							+ ((Data_TB_BPPlan) value).getMechineType().replace(
									"'", "''") + "','"
							+ ((Data_TB_BPPlan) value).getMechineDeviceID().replace(
									"'", "''") + "' );");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_GoalBP_up")) {
				try {
					// Same as the TB_GoalBP branch, written to TB_GoalBP_up.
					sql = ("insert into "
							+ "TB_GoalBP_up"
							+ " (GoalBP_UserID,GoalBP_ChangeType,GoalBP_LastChangeTime,GoalBP_PhoneDataID,GoalBP_PhoneCreateTime,GoalBP_Lat,GoalBP_Lon,GoalBP_TimeZone,GoalBP_StartTime,GoalBP_EndTime,GoalBP_TargetHP,GoalBP_TargetLP,GoalBP_MechineType,GoalBP_MechineDeviceID)VALUES('"
							+ ((Data_TB_BPPlan) value).getUserID().replace("'",
									"''")
							+ "',"
							+ ((Data_TB_BPPlan) value).getChangeType()
							+ ","
							+ ((Data_TB_BPPlan) value).getLastChangeTime()
							+ "," + "'"
							+ ((Data_TB_BPPlan) value).getPhoneDataID()
							+ "',"
							+ ((Data_TB_BPPlan) value).getPhoneCreateTime()
							+ ","
							+ ((Data_TB_BPPlan) value).getLat()
							+ ","
							+ ((Data_TB_BPPlan) value).getLon()
							+ ","
							+ ((Data_TB_BPPlan) value).getTimeZone()
							+ ","
							+ ((Data_TB_BPPlan) value).getStartTime()
							+ ","
							+ ((Data_TB_BPPlan) value).getEndTime()
							+ ","
							+ ((Data_TB_BPPlan) value).getTargetHP()
							+ ","
							+ ((Data_TB_BPPlan) value).getTargetLP()
							+ ",'"
							+ ((Data_TB_BPPlan) value).getMechineType().replace(
									"'", "''") + "','"
							+ ((Data_TB_BPPlan) value).getMechineDeviceID().replace(
									"'", "''") + "' );");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_GoalActive")) {
				try {
					// Fifteen columns matching addAMPlanBigData; getPlanCalories fills
					// GoalActive_Calories and getPlanDistance fills GoalActive_Distance.
					sql = ("insert into "
							+ "TB_GoalActive"
							+ " (GoalActive_UserID,GoalActive_ChangeType,GoalActive_LastChangeTime,GoalActive_PhoneDataID,GoalActive_PhoneCreateTime,GoalActive_Lat,GoalActive_Lon,GoalActive_TimeZone,GoalActive_StartTime,GoalActive_EndTime,GoalActive_PlanSteps,GoalActive_Calories,GoalActive_Distance,GoalActive_MechineType,GoalActive_MechineDeviceID)VALUES('"
							+ ((Data_TB_AMPlan) value).getUserID().replace(
									"'", "''")
							+ "',"
							+ ((Data_TB_AMPlan) value).getChangeType()
							+ ","
							+ ((Data_TB_AMPlan) value).getLastChangeTime()
							+ "," + "'"
							+ ((Data_TB_AMPlan) value).getPhoneDataID()
							+ "',"
							+ ((Data_TB_AMPlan) value).getPhoneCreateTime()
							+ ","
							+ ((Data_TB_AMPlan) value).getLat()
							+ ","
							+ ((Data_TB_AMPlan) value).getLon()
							+ ","
							+ ((Data_TB_AMPlan) value).getTimeZone()
							+ ","
							+ ((Data_TB_AMPlan) value).getStartTime()
							+ ","
							+ ((Data_TB_AMPlan) value).getEndTime()
							+ ","
							+ ((Data_TB_AMPlan) value).getPlanSteps()
							+ ","
							+ ((Data_TB_AMPlan) value).getPlanCalories()
							+ ","
							+ ((Data_TB_AMPlan) value).getPlanDistance()
							+ ",'"
							+ ((Data_TB_AMPlan) value).getMechineType().replace(
									"'", "''") + "','"
							+ ((Data_TB_AMPlan) value).getMechineDeviceID().replace(
									"'", "''") + "' );");
				} catch (Exception e) {
					e.printStackTrace();
					// Logs the exception text in addition to the stack trace printed above.
					Log.e(TAG, "异常信息1：" + e);

					return false;
				}

			} else if (tableName.equals("TB_GoalActive_up")) {
				try {
					// Same as the TB_GoalActive branch, written to the _up table.
					sql = ("insert into "
							+ "TB_GoalActive_up"
							+ " (GoalActive_UserID,GoalActive_ChangeType,GoalActive_LastChangeTime,GoalActive_PhoneDataID,GoalActive_PhoneCreateTime,GoalActive_Lat,GoalActive_Lon,GoalActive_TimeZone,GoalActive_StartTime,GoalActive_EndTime,GoalActive_PlanSteps,GoalActive_Calories,GoalActive_Distance,GoalActive_MechineType,GoalActive_MechineDeviceID)VALUES('"
							+ ((Data_TB_AMPlan) value).getUserID().replace(
									"'", "''")
							+ "',"
							+ ((Data_TB_AMPlan) value).getChangeType()
							+ ","
							+ ((Data_TB_AMPlan) value).getLastChangeTime()
							+ "," + "'"
							+ ((Data_TB_AMPlan) value).getPhoneDataID()
							+ "',"
							+ ((Data_TB_AMPlan) value).getPhoneCreateTime()
							+ ","
							+ ((Data_TB_AMPlan) value).getLat()
							+ ","
							+ ((Data_TB_AMPlan) value).getLon()
							+ ","
							+ ((Data_TB_AMPlan) value).getTimeZone()
							+ ","
							+ ((Data_TB_AMPlan) value).getStartTime()
							+ ","
							+ ((Data_TB_AMPlan) value).getEndTime()
							+ ","
							+ ((Data_TB_AMPlan) value).getPlanSteps()
							+ ","
							+ ((Data_TB_AMPlan) value).getPlanCalories()
							+ ","
							+ ((Data_TB_AMPlan) value).getPlanDistance()
							+ ",'"
							+ ((Data_TB_AMPlan) value).getMechineType().replace(
									"'", "''") + "','"
							+ ((Data_TB_AMPlan) value).getMechineDeviceID().replace(
									"'", "''") + "' );");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_GoalSleep")) {
				try {
					// Three columns: the user id quoted with ' doubled, then planned sleep time
					// and timestamp unquoted.
					sql = ("insert into "
							+ "TB_GoalSleep"
							+ " (GoalSleep_UserID,GoalSleep_PlanSleepTime,GoalSleep_TS)VALUES('"
							+ ((Data_TB_GoalSleep) value).getUserID()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_GoalSleep) value).getPlanSleepTime()
							+ "," + ((Data_TB_GoalSleep) value).getTS() + ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_GoalSleep_up")) {
				try {
					// Same three columns, written to TB_GoalSleep_up.
					sql = ("insert into "
							+ "TB_GoalSleep_up"
							+ " (GoalSleep_UserID,GoalSleep_PlanSleepTime,GoalSleep_TS)VALUES('"
							+ ((Data_TB_GoalSleep) value).getUserID()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_GoalSleep) value).getPlanSleepTime()
							+ "," + ((Data_TB_GoalSleep) value).getTS() + ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_GoalWeight")) {

				try {
					// Thirteen columns; getOwnerId fills GoalWeight_UserID. Owner id and plan name
					// double quotes and throw on null; phone data id is quoted as is; weights and
					// times are unquoted.
					sql = ("insert into "
							+ "TB_GoalWeight"
							+ " (GoalWeight_UserID,GoalWeight_ChangeType,GoalWeight_LastChangeTime,GoalWeight_PhoneDataID,GoalWeight_PhoneCreateTime,GoalWeight_Lat,GoalWeight_Lon,GoalWeight_TimeZone,GoalWeight_StartTime,GoalWeight_EndTime,GoalWeight_StartWeight,GoalWeight_TargetWeight,GoalWeight_PlanName)VALUES('"
							+ ((Data_TB_WeightPlan) value).getOwnerId()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightPlan) value).getChangeType()
							+ ","
							+ ((Data_TB_WeightPlan) value).getLastChangeTime()
							+ "," + "'"
							+ ((Data_TB_WeightPlan) value).getPhoneDataID()
							+ "',"
							+ ((Data_TB_WeightPlan) value).getPhoneCreateTime()
							+ ","
							+ ((Data_TB_WeightPlan) value).getLat()
							+ ","
							+ ((Data_TB_WeightPlan) value).getLon()
							+ ","
							+ ((Data_TB_WeightPlan) value).getTimeZone()
							+ ","
							+ ((Data_TB_WeightPlan) value).getStartTime()
							+ ","
							+ ((Data_TB_WeightPlan) value).getEndTime()
							+ ","
							+ ((Data_TB_WeightPlan) value).getStartWeight()
							+ ","
							+ ((Data_TB_WeightPlan) value).getTargetWeight()
							+ ",'"
							+ ((Data_TB_WeightPlan) value).getPlanName().replace(
									"'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_GoalWeight_up")) {
				try {
					// Same as the TB_GoalWeight branch, written to TB_GoalWeight_up.
					sql = ("insert into "
							+ "TB_GoalWeight_up"
							+ " (GoalWeight_UserID,GoalWeight_ChangeType,GoalWeight_LastChangeTime,GoalWeight_PhoneDataID,GoalWeight_PhoneCreateTime,GoalWeight_Lat,GoalWeight_Lon,GoalWeight_TimeZone,GoalWeight_StartTime,GoalWeight_EndTime,GoalWeight_StartWeight,GoalWeight_TargetWeight,GoalWeight_PlanName)VALUES('"
							+ ((Data_TB_WeightPlan) value).getOwnerId()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightPlan) value).getChangeType()
							+ ","
							+ ((Data_TB_WeightPlan) value).getLastChangeTime()
							+ "," + "'"
							+ ((Data_TB_WeightPlan) value).getPhoneDataID()
							+ "',"
							+ ((Data_TB_WeightPlan) value).getPhoneCreateTime()
							+ ","
							+ ((Data_TB_WeightPlan) value).getLat()
							+ ","
							+ ((Data_TB_WeightPlan) value).getLon()
							+ ","
							+ ((Data_TB_WeightPlan) value).getTimeZone()
							+ ","
							+ ((Data_TB_WeightPlan) value).getStartTime()
							+ ","
							+ ((Data_TB_WeightPlan) value).getEndTime()
							+ ","
							+ ((Data_TB_WeightPlan) value).getStartWeight()
							+ ","
							+ ((Data_TB_WeightPlan) value).getTargetWeight()
							+ ",'"
							+ ((Data_TB_WeightPlan) value).getPlanName().replace(
									"'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_Device")) {

				try {
					// Fourteen columns, two more than addHugeData writes for this table:
					// DeviceConnectState and Device_iHealthCloud. Every text field except the mode
					// number passes through replace, so a null in any of them returns false; the
					// mode number is quoted as is.
					sql = ("insert into TB_Device"
							+ " (DeviceId,DeviceType,DeviceFwver,DeviceHwver,DeviceManufacture,DeviceModeNumber,DeviceName,DeviceProtocolString,DeviceChangetype,DeviceTs,DeviceTimes,DeviceConnectState,DeviceFwverNew,Device_iHealthCloud)VALUES('"
							+ ((Data_TB_Device) value).getmDeviceId().replace(
									"'", "''")
							+ "','"
							+ ((Data_TB_Device) value).getDeviceType().replace(
									"'", "''") + "','"
							+ ((Data_TB_Device) value).getFwVer().replace("'",
									"''") + "','"
							+ ((Data_TB_Device) value).getHwVer().replace("'",
									"''") + "','"
							+ ((Data_TB_Device) value).getManufacture().replace(
									"'", "''") + "','"
							+ ((Data_TB_Device) value).getModeNumber() + "','"
							+ ((Data_TB_Device) value).getDeviceName().replace(
									"'", "''") + "','"
							+ ((Data_TB_Device) value).getProtocolString()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_Device) value).getChangeType()
							+ ","
							+ ((Data_TB_Device) value).getTs()
							+ ","
							+ ((Data_TB_Device) value).getTimes()
							+ ","
							+ ((Data_TB_Device) value).getConnectState()
							+ ",'"
							+ ((Data_TB_Device) value).getFwVerNew().replace(
									"'", "''") + "','"
							+ ((Data_TB_Device) value).getiHealthCloud()
									.replace("'", "''") + "');");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_Spo2Result")) {
				try {

					// Twenty-six columns, the same list addBoHisBigData uses for the offline
					// table. Note and the getiHealthID value double quotes; the other text fields
					// are quoted as they are.
					sql = ("insert into "
							+ "TB_Spo2Result"
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,Activity,Wave,PR,Result,FlowRate,ResultSource,Note,NoteTS,MeasureTime,MechineType,MechineDeviceID,Mood,iHealthID,Temp,Humidity,Pressure,Code,UsedUserid,PI)VALUES("
							+ ((Data_TB_Spo2Result) value).getChangeType() + ","
							+ ((Data_TB_Spo2Result) value).getLastChangeTime() + ","
							+ "'" + ((Data_TB_Spo2Result) value).getPhoneDataID() + "',"
							+ ((Data_TB_Spo2Result) value).getPhoneCreateTime() + ","
							+ ((Data_TB_Spo2Result) value).getLat() + ","
							+ ((Data_TB_Spo2Result) value).getLon() + ","
							+ ((Data_TB_Spo2Result) value).getTimeZone() + ","
							+ ((Data_TB_Spo2Result) value).getActivity() + ",'"
							+ ((Data_TB_Spo2Result) value).getWave() + "',"
							+ ((Data_TB_Spo2Result) value).getPR() + ","
							+ ((Data_TB_Spo2Result) value).getResult() + ","
							+ ((Data_TB_Spo2Result) value).getFlowRate() + ","
							+ ((Data_TB_Spo2Result) value).getResultSource() + ",'"
							+ ((Data_TB_Spo2Result) value).getNote().replace("'", "''") + "',"
							+ ((Data_TB_Spo2Result) value).getNoteTS() + ","
							+ ((Data_TB_Spo2Result) value).getMeasureTime() + ",'"
							+ ((Data_TB_Spo2Result) value).getMechineType() + "','"
							+ ((Data_TB_Spo2Result) value).getMechineDeviceID() + "',"
							+ ((Data_TB_Spo2Result) value).getMood() + ",'"
							+ ((Data_TB_Spo2Result) value).getiHealthID().replace("'", "''") + "','"
							+ ((Data_TB_Spo2Result) value).getTemp() + "','"
							+ ((Data_TB_Spo2Result) value).getHumidity() + "','"
							+ ((Data_TB_Spo2Result) value).getPressure() + "','"
							+ ((Data_TB_Spo2Result) value).getCode() + "','"
							+ ((Data_TB_Spo2Result) value).getUsedUserid() + "',"
							+ ((Data_TB_Spo2Result) value).getPI() + ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			}  else if (tableName.equals("TB_Spo2OfflineResult")) {
				try {

					sql = ("insert into "
							+ "TB_Spo2OfflineResult"
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,Activity,Wave,PR,Result,FlowRate,ResultSource,Note,NoteTS,MeasureTime,MechineType,MechineDeviceID,Mood,iHealthID,Temp,Humidity,Pressure,Code,UsedUserid,PI)VALUES("
							+ ((Data_TB_Spo2Result) value).getChangeType() + ","
							+ ((Data_TB_Spo2Result) value).getLastChangeTime() + ","
							+ "'" + ((Data_TB_Spo2Result) value).getPhoneDataID() + "',"
							+ ((Data_TB_Spo2Result) value).getPhoneCreateTime() + ","
							+ ((Data_TB_Spo2Result) value).getLat() + ","
							+ ((Data_TB_Spo2Result) value).getLon() + ","
							+ ((Data_TB_Spo2Result) value).getTimeZone() + ","
							+ ((Data_TB_Spo2Result) value).getActivity() + ",'"
							+ ((Data_TB_Spo2Result) value).getWave() + "',"
							+ ((Data_TB_Spo2Result) value).getPR() + ","
							+ ((Data_TB_Spo2Result) value).getResult() + ","
							+ ((Data_TB_Spo2Result) value).getFlowRate() + ","
							+ ((Data_TB_Spo2Result) value).getResultSource() + ",'"
							+ ((Data_TB_Spo2Result) value).getNote().replace("'", "''") + "',"
							+ ((Data_TB_Spo2Result) value).getNoteTS() + ","
							+ ((Data_TB_Spo2Result) value).getMeasureTime() + ",'"
							+ ((Data_TB_Spo2Result) value).getMechineType() + "','"
							+ ((Data_TB_Spo2Result) value).getMechineDeviceID() + "',"
							+ ((Data_TB_Spo2Result) value).getMood() + ",'"
							+ ((Data_TB_Spo2Result) value).getiHealthID().replace("'", "''") + "','"
							+ ((Data_TB_Spo2Result) value).getTemp() + "','"
							+ ((Data_TB_Spo2Result) value).getHumidity() + "','"
							+ ((Data_TB_Spo2Result) value).getPressure() + "','"
							+ ((Data_TB_Spo2Result) value).getCode() + "','"
							+ ((Data_TB_Spo2Result) value).getUsedUserid() + "',"
							+ ((Data_TB_Spo2Result) value).getPI() + ");");
				} catch (Exception e) {
					// sql has not been assigned yet when the build throws, so this logs its
					// initial empty string rather than a partial statement.
					Log.e(TAG, "存PO离线SQL异常了！" + "sql = " + sql);
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_Spo2Result_up")) {
				try {

					// Same 26 columns, written to TB_Spo2Result_up.
					sql = ("insert into "
							+ "TB_Spo2Result_up"
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,Activity,Wave,PR,Result,FlowRate,ResultSource,Note,NoteTS,MeasureTime,MechineType,MechineDeviceID,Mood,iHealthID,Temp,Humidity,Pressure,Code,UsedUserid,PI)VALUES("
							+ ((Data_TB_Spo2Result) value).getChangeType() + ","
							+ ((Data_TB_Spo2Result) value).getLastChangeTime() + ",'"
							+ ((Data_TB_Spo2Result) value).getPhoneDataID() + "',"
							+ ((Data_TB_Spo2Result) value).getPhoneCreateTime() + ","
							+ ((Data_TB_Spo2Result) value).getLat() + ","
							+ ((Data_TB_Spo2Result) value).getLon() + ","
							+ ((Data_TB_Spo2Result) value).getTimeZone() + ","
							+ ((Data_TB_Spo2Result) value).getActivity() + ",'"
							+ ((Data_TB_Spo2Result) value).getWave() + "',"
							+ ((Data_TB_Spo2Result) value).getPR() + ","
							+ ((Data_TB_Spo2Result) value).getResult() + ","
							+ ((Data_TB_Spo2Result) value).getFlowRate() + ","
							+ ((Data_TB_Spo2Result) value).getResultSource() + ",'"
							+ ((Data_TB_Spo2Result) value).getNote().replace("'", "''") + "',"
							+ ((Data_TB_Spo2Result) value).getNoteTS() + ","
							+ ((Data_TB_Spo2Result) value).getMeasureTime() + ",'"
							+ ((Data_TB_Spo2Result) value).getMechineType() + "','"
							+ ((Data_TB_Spo2Result) value).getMechineDeviceID() + "',"
							+ ((Data_TB_Spo2Result) value).getMood() + ",'"
							+ ((Data_TB_Spo2Result) value).getiHealthID().replace("'", "''") + "','"
							+ ((Data_TB_Spo2Result) value).getTemp() + "','"
							+ ((Data_TB_Spo2Result) value).getHumidity() + "','"
							+ ((Data_TB_Spo2Result) value).getPressure() + "','"
							+ ((Data_TB_Spo2Result) value).getCode() + "','"
							+ ((Data_TB_Spo2Result) value).getUsedUserid() + "',"
							+ ((Data_TB_Spo2Result) value).getPI() + ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			}  else if (tableName.equals("TB_Spo2OfflineResult_up")) {
				try {

					// Same 26 columns, written to TB_Spo2OfflineResult_up.
					sql = ("insert into "
							+ "TB_Spo2OfflineResult_up"
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,Activity,Wave,PR,Result,FlowRate,ResultSource,Note,NoteTS,MeasureTime,MechineType,MechineDeviceID,Mood,iHealthID,Temp,Humidity,Pressure,Code,UsedUserid,PI)VALUES("
							+ ((Data_TB_Spo2Result) value).getChangeType() + ","
							+ ((Data_TB_Spo2Result) value).getLastChangeTime() + ",'"
							+ ((Data_TB_Spo2Result) value).getPhoneDataID() + "',"
							+ ((Data_TB_Spo2Result) value).getPhoneCreateTime() + ","
							+ ((Data_TB_Spo2Result) value).getLat() + ","
							+ ((Data_TB_Spo2Result) value).getLon() + ","
							+ ((Data_TB_Spo2Result) value).getTimeZone() + ","
							+ ((Data_TB_Spo2Result) value).getActivity() + ",'"
							+ ((Data_TB_Spo2Result) value).getWave() + "',"
							+ ((Data_TB_Spo2Result) value).getPR() + ","
							+ ((Data_TB_Spo2Result) value).getResult() + ","
							+ ((Data_TB_Spo2Result) value).getFlowRate() + ","
							+ ((Data_TB_Spo2Result) value).getResultSource() + ",'"
							+ ((Data_TB_Spo2Result) value).getNote().replace("'", "''") + "',"
							+ ((Data_TB_Spo2Result) value).getNoteTS() + ","
							+ ((Data_TB_Spo2Result) value).getMeasureTime() + ",'"
							+ ((Data_TB_Spo2Result) value).getMechineType() + "','"
							+ ((Data_TB_Spo2Result) value).getMechineDeviceID() + "',"
							+ ((Data_TB_Spo2Result) value).getMood() + ",'"
							+ ((Data_TB_Spo2Result) value).getiHealthID().replace("'", "''") + "','"
							+ ((Data_TB_Spo2Result) value).getTemp() + "','"
							+ ((Data_TB_Spo2Result) value).getHumidity() + "','"
							+ ((Data_TB_Spo2Result) value).getPressure() + "','"
							+ ((Data_TB_Spo2Result) value).getCode() + "','"
							+ ((Data_TB_Spo2Result) value).getUsedUserid() + "',"
							+ ((Data_TB_Spo2Result) value).getPI() + ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_USERTOKEN")) {
				try {

					// Four columns; the id doubles quotes and throws on null, and the region host
					// and the two token values are quoted as they are.
					sql = ("insert into "
							+ "TB_USERTOKEN"
							+ " (iHealthID,RegionHost,AccessToken,RefreshToken)VALUES('"
							+ ((Data_TB_UserToken) value).getiHealthID().replace(
									"'", "''")
							+ "','"
							+ ((Data_TB_UserToken) value).getRegionHost()
							+ "','"
							+ ((Data_TB_UserToken) value).getAccessToken()
							+ "','"
							+ ((Data_TB_UserToken) value).getRefreshToken()
							+ "');");
				} catch (Exception e) {
					e.printStackTrace();
					LogUtils.i("printStackTrace:" + e.toString());

					return false;
				}

			} else if (tableName.equals("TB_HS6UserBindInfo")) {
				try {
					// Nineteen columns. Status is quoted here, while addHS6BigData and addHugeData
					// append it unquoted. MAC, before image and after image are quoted as they
					// are; model, latest version, mandatory upgrade, description and the cloud
					// value double quotes and throw on null.
					sql = ("insert into "
							+ "TB_HS6UserBindInfo"
							+ " (HS6_Mac,HS6_Model,HS6_TS,HS6_Status,HS6_Action,HS6_Position,HS6_LatestVersion,HS6_Mandatoryupgrade,HS6_Description,HS6_BeforeImage,HS6_AfterImage,HS6_ChangeType,HS6_Agree,HS6_Time,HS6_TimeZone,HS6_Temperature,HS6_Humidity,HS6_iHealthCloud,HS6_Light)VALUES('"
							+ ((Data_TB_HS6UserBindInfo) value).getMAC()
							+ "','"
							+ ((Data_TB_HS6UserBindInfo) value).getModel()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_HS6UserBindInfo) value).getTS()
							+ ",'"
							+ ((Data_TB_HS6UserBindInfo) value).getStatus()
							+ "',"
							+ ((Data_TB_HS6UserBindInfo) value).getAction()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) value).getPosition()
							+ ",'"
							+ ((Data_TB_HS6UserBindInfo) value)
									.getLatestVersion().replace("'", "''")
							+ "','"
							+ ((Data_TB_HS6UserBindInfo) value)
									.getMandatoryupgrade().replace("'", "''")
							+ "','"
							+ ((Data_TB_HS6UserBindInfo) value)
									.getDescription().replace("'", "''")
							+ "','"
							+ ((Data_TB_HS6UserBindInfo) value)
									.getBeforeImage()
							+ "','"
							+ ((Data_TB_HS6UserBindInfo) value)
									.getAfterImage()
							+ "',"
							+ ((Data_TB_HS6UserBindInfo) value)
									.getChangeType()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) value).getAgree()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) value).getTime()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) value).getTimeZone()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) value)
									.getTemperature()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) value).getHumidity()
							+ ",'"
							+ ((Data_TB_HS6UserBindInfo) value)
									.getiHealthCloud().replace("'", "''") + "',"
							+ ((Data_TB_HS6UserBindInfo) value).getLight()
							+ ");");
					// Logs the built statement under its own tag before the insert runs.
					Log.i("hs6bind", "sql = " + sql);
				} catch (Exception e) {
					e.printStackTrace();
					Log.i("hs6bind", "catch1111 --- " + e);
					return false;
				}

			}  else if (tableName.equals("TB_SwimGoal")) {
				Log.e("TABLE_TB_SWIMGOAL:", "开始");
				try {
					// Eleven columns; the list puts SwimGoal_PhoneCreateTime before
					// SwimGoal_PhoneDataID, and the values follow that order. getTarget fills
					// SwimGoal_TargetSwimGoal. User id and phone data id are quoted as they are.
					sql = ("insert into "
							+ "TB_SwimGoal"
							+ " (SwimGoal_UserID,SwimGoal_ChangeType,SwimGoal_LastChangeTime,SwimGoal_PhoneCreateTime,SwimGoal_PhoneDataID,SwimGoal_StartTime,SwimGoal_EndTime,SwimGoal_TargetSwimGoal,SwimGoal_TimeZone,SwimGoal_Lat,SwimGoal_Lon)VALUES('"
							+ ((Data_TB_SwimGoal) value).getUserId() + "',"
							+ ((Data_TB_SwimGoal) value).getChangeType() + ","
							+ ((Data_TB_SwimGoal) value).getLastChangeTime() + ","
							+ ((Data_TB_SwimGoal) value).getPhoneCreateTime() + ",'"
							+ ((Data_TB_SwimGoal) value).getPhoneDataID() + "',"
							+ ((Data_TB_SwimGoal) value).getStartTime() + ","
							+ ((Data_TB_SwimGoal) value).getEndTime() + ","
							+ ((Data_TB_SwimGoal) value).getTarget() + ","
							+ ((Data_TB_SwimGoal) value).getTimeZone() + ","
							+ ((Data_TB_SwimGoal) value).getLat() + ","
							+ ((Data_TB_SwimGoal) value).getLon() + ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_SwimGoal_up")) {
				Log.e("TABLE_TB_SWIMGOAL_UP:", "开始");
				try {
					// Same values as the TB_SwimGoal branch, written to columns that all end in
					// _up.
					sql = ("insert into "
							+ "TB_SwimGoal_up"
							+ " (SwimGoal_UserID_up,SwimGoal_ChangeType_up,SwimGoal_LastChangeTime_up,SwimGoal_PhoneCreateTime_up,SwimGoal_PhoneDataID_up,SwimGoal_StartTime_up,SwimGoal_EndTime_up,SwimGoal_TargetSwimGoal_up,SwimGoal_TimeZone_up,SwimGoal_Lat_up,SwimGoal_Lon_up)VALUES('"
							+ ((Data_TB_SwimGoal) value).getUserId() + "',"
							+ ((Data_TB_SwimGoal) value).getChangeType() + ","
							+ ((Data_TB_SwimGoal) value).getLastChangeTime() + ","
							+ ((Data_TB_SwimGoal) value).getPhoneCreateTime() + ",'"
							+ ((Data_TB_SwimGoal) value).getPhoneDataID() + "',"
							+ ((Data_TB_SwimGoal) value).getStartTime() + ","
							+ ((Data_TB_SwimGoal) value).getEndTime() + ","
							+ ((Data_TB_SwimGoal) value).getTarget() + ","
							+ ((Data_TB_SwimGoal) value).getTimeZone() + ","
							+ ((Data_TB_SwimGoal) value).getLat() + ","
							+ ((Data_TB_SwimGoal) value).getLon() + ");");
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

			}
			// Each call opens its own transaction even for a single statement, so the insert is
			// committed at endTransaction below.
			db.beginTransaction();
			try {
				// Runs the statement chosen above; a SQLException lands in the catch and leaves
				// isResult false.
				db.execSQL(sql);
				// Set before the success mark, so the log lines below report that execSQL
				// finished.
				isResult = true;
				// Without this mark, endTransaction would roll back the single insert.
				db.setTransactionSuccessful();
				MyLog.i(TAG, "添加数据try----isResult----" + isResult);
				MyLog.i(TAG, "execSQL-----正常存储数据 ");
			} catch (SQLException e) {
				// The row was not inserted, and the method returns false after finally has run.
				e.printStackTrace();
				isResult = false;
				MyLog.i(TAG, "添加数据 catch2222 ");
				MyLog.i(TAG, "catch2222 --- " + e);
			} finally {
				// Commits or rolls back, then logs, on every path.
				db.endTransaction();
				MyLog.i(TAG, "添加数据finally ");
			}
			MyLog.i(TAG, "add 添加数据  最后的结果是 ：" + isResult);
			// TRUE after a committed insert, FALSE after a failed one.
			return isResult;
		} catch (Throwable thrown) {
			// Other Throwables leave addData unchanged.
			throw rethrow$(thrown);
		}
	}

	
	
	/**
	 * Inserts every row in one transaction and returns true only if all rows were written. An
	 * empty list writes nothing and returns true.
	 */
	public boolean addHS6BigData(ArrayList<Date_TB_HS6MeasureResult> users) {
		// One slot per bind record; slot i is built from users.get(i).
		String sql[] = new String[users.size()];	

		// Fills the array with empty strings before the build loop overwrites them.
		for (int i = 0; i < users.size(); i++) {
			sql[i] = "";
		}
		// A null string field reaching replace throws here, so the method returns false before
		// anything is written. Fields passed through String.valueOf are stored as the text "null"
		// instead.
		try {

			// Single quotes are doubled to escape them inside the SQL string literals
			for (int i = 0; i < users.size(); i++) {
				// Nineteen columns, the same list as addData's TB_HS6UserBindInfo branch, but
				// status is appended unquoted here. Position, action, time, time zone,
				// temperature, humidity and light are unquoted too.
				sql[i] = "insert into TB_HS6UserBindInfo " + "(HS6_Mac,"
						+ "HS6_Model," + "HS6_TS," + "HS6_Status,"
						+ "HS6_Action," + "HS6_Position," + "HS6_LatestVersion,"
						+ "HS6_Mandatoryupgrade," + "HS6_Description,"
						+ "HS6_BeforeImage," + "HS6_AfterImage,"
						+ "HS6_ChangeType," + "HS6_Agree," + "HS6_Time,"
						+ "HS6_TimeZone," + "HS6_Temperature," + "HS6_Humidity,"
						+ "HS6_iHealthCloud,"  +"HS6_Light)"
						+ "VALUES('"+ String.valueOf(users.get(i).getMAC()).replace("'", "''")+ "','"
				
						+ users.get(i).getModel().replace("'", "''")+ "',"
				
						+ users.get(i).getTS()+ ","
						+ users.get(i).getStatus()+ ","

						+ users.get(i).getAction() + ","
						+ users.get(i).getPosition() + ",'"

						+ users.get(i).getLatestVersion().replace("'", "''")+ "','"
						+ users.get(i).getMandatoryupgrade().replace("'", "''")+ "','"
						+ users.get(i).getDescription().replace("'", "''")+ "','"

						+ String.valueOf(users.get(i).getBeforeImage()).replace("'", "''")+ "','"
						+ String.valueOf(users.get(i).getAfterImage()).replace("'", "''") + "',"

						+ users.get(i).getChangeType() + ","
						+ users.get(i).getAgree() + ","
						+ users.get(i).getTime()+ ","

						+ users.get(i).getTimeZone() + ","
						+ users.get(i).getTemperature()+ ","
						+ users.get(i).getHumidity() + ",'"
						+ users.get(i).getiHealthCloud().replace("'", "''") + "',"
						+ users.get(i).getLight() +");";

				
			}

		} catch (Exception e) {
			// Nothing has run yet, so the table is unchanged.
			e.printStackTrace();
			return false;

		}

		try {
			// If any statement fails, setTransactionSuccessful is skipped, so endTransaction rolls
			// back the earlier inserts as well.
			db.beginTransaction();
			// Executes statement i, built from users.get(i), in list order.
			for (int i = 0; i < users.size(); i++) {
				
				db.execSQL(sql[i]);
				
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		} finally {
			db.endTransaction();
		}
		return true;
	}
	

	// Builds one INSERT statement per row for the given table and runs them
	// all in a single transaction.
	public Boolean addHugeData(String tab, java.util.List<?> Al) {

		// There is one slot per row, and slot j holds the statement for Al.get(j). The write loop
		// below reads exactly these slots in the same order.
		String[] tt = new String[Al.size()];

		// Table names are matched with equals, so case and the _up / _UPLOAD suffix must be exact.
		// Each branch casts every element to one bean class. A list that mixes types fails at the
		// first wrong element with a ClassCastException, which is caught below.
		if (tab.equals("TB_ActivityDetailReport")) {
			try {
				// Where a getter returns a null object, String.valueOf writes the text null.
				// Fields that call replace directly throw a NullPointerException instead, which
				// fails the whole batch.
				for (int j = 0; j < Al.size(); j++) {
					// This is logged once per row before its statement is built. The cast here is
					// the first to fail when the list holds another type.
					Log.i(TAG,
							"保存运动数据时取到的Type = "
									+ ((Data_TB_ActivityDetailReport) Al.get(j))
											.getMechineType());
					tt[j] = "";
					// Values are spliced into the SQL text. Text fields are wrapped in single
					// quotes with each ' doubled, so O'Neil is written as 'O''Neil'. Numbers go in
					// unquoted, and Java string concatenation always writes a dot as the decimal
					// point whatever the device locale, so 52.5 stays a valid SQL literal. The
					// table name is spliced unescaped, but it is always the literal just matched.
					// The column list and the VALUES list must stay in the same order; moving one
					// entry without the other shifts every later value into the wrong column.
					tt[j] = "insert into "
							+ tab
							+ " (amaCalories,TB_amaChangeType,TB_amaLastChangeTime,amaLat,amaLon,amaMeasureTime,MechineDeviceID,MechineType,amaPhoneCreateTime,amaPhoneDataID,amaStepLength,amaSteps,amaSunCalories,amaSunSteps,amaTimeZone,iHealthCloud)VALUES('"
							+ String.valueOf(((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaCalories()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaChangeType()).replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaLastChangeTime()
							+ ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaLat() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaLon() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaMeasureTime() + ",'"
							+ String.valueOf(((Data_TB_ActivityDetailReport) Al.get(j))
									.getMechineDeviceID()).replace("'", "''") + "','"
							+ String.valueOf(((Data_TB_ActivityDetailReport) Al.get(j))
									.getMechineType()).replace("'", "''") + "',"
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaPhoneCreateTime() + ",'"
							+ String.valueOf(((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaPhoneDataID()).replace("'", "''") + "',"
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaStepLength() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaSteps() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaSunCalories() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaSunSteps() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaTimeZone() + ",'"
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getiHealthCloud().replace("'", "''")
							+ "');";
				}
			} catch (Exception e) {
				// This catch covers the whole build loop. One bad row discards every statement
				// built so far, and nothing has been written yet.
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_ActivityDetailReport_up")) {
			// This uses the same column list, bean class and escaping as TB_ActivityDetailReport;
			// only the target table differs. A column added to one branch has to be added to the
			// other as well.
			try {
				for (int j = 0; j < Al.size(); j++) {
					tt[j] = "";
					// Calories and change type are written through String.valueOf and quoted, as
					// in the TB_ActivityDetailReport branch, so a null object there becomes
					// 'null'.
					tt[j] = "insert into "
							+ tab
							+ " (amaCalories,TB_amaChangeType,TB_amaLastChangeTime,amaLat,amaLon,amaMeasureTime,MechineDeviceID,MechineType,amaPhoneCreateTime,amaPhoneDataID,amaStepLength,amaSteps,amaSunCalories,amaSunSteps,amaTimeZone,iHealthCloud)VALUES('"
							+ String.valueOf(((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaCalories()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaChangeType()).replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaLastChangeTime()
							+ ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaLat() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaLon() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaMeasureTime() + ",'"
							+ String.valueOf(((Data_TB_ActivityDetailReport) Al.get(j))
									.getMechineDeviceID()).replace("'", "''") + "','"
							+ String.valueOf(((Data_TB_ActivityDetailReport) Al.get(j))
									.getMechineType()).replace("'", "''") + "',"
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaPhoneCreateTime() + ",'"
							+ String.valueOf(((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaPhoneDataID()).replace("'", "''") + "',"
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaStepLength() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaSteps() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaSunCalories() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaSunSteps() + ","
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getAmaTimeZone() + ",'"
							+ ((Data_TB_ActivityDetailReport) Al.get(j))
									.getiHealthCloud().replace("'", "''")
							+ "');";
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_AmalResult")) {
			try {
				// One row per list element; the cast to Data_TB_ActivityDayReport in each getter
				// call fails at the first element of another type.
				for (int j = 0; j < Al.size(); j++) {

					tt[j] = "";
					// There are 27 columns. amalComLocations is filled from getAmalComLocation,
					// and amalComment and iHealthCloud call replace directly, so a null in either
					// fails the batch.
					tt[j] = "insert into "
							+ tab
							+ " (amalCalories,TB_amalChangeType,amalCity,amalComment,iHealthCloud,TB_amalLastChangeTime,amalLat,amalLon,amalMeasureTime,MechineDeviceID,amalMechineType,amalPhoneCreateTime,amalPhoneDataID,amalPlanCalories,amalPlanSteps,amalStepLength,amalSteps,amalTimeZone,amalMood,amalComLocations,amalTemp,amalHumidity,amalVisibility,amalActivity,amalCommentTS,amalCommentPic,amalWeather)"
							+ "VALUES("
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalCalories()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalChangeType()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalCity()).replace("'", "''")
							+ "','"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalComment().replace("'", "''")
							+ "','"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getiHealthCloud().replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalLastChangeTime()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalLat()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalLon()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalMeasureTime()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalMechineDeviceID()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalMechineType()).replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalPhoneCreateTime()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalPhoneDataID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalPlanCalories()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalPlanSteps()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalStepLength()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalSteps()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalTimeZone()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalMood()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalComLocation()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalTemp()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalHumidity()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalVisibility()).replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalActivity()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalCommentTS()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalCommentPic()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalWeather()).replace("'", "''") + "');";
				}
			} catch (Exception e) {
				// Building stopped at the failing row; the statements built so far are discarded
				// with no write.
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_AmalResult_up")) {
			// This is a column-for-column copy of the TB_AmalResult branch, written to the _up
			// table.
			try {
				for (int j = 0; j < Al.size(); j++) {

					tt[j] = "";
					tt[j] = "insert into "
							+ tab
							+ " (amalCalories,TB_amalChangeType,amalCity,amalComment,iHealthCloud,TB_amalLastChangeTime,amalLat,amalLon,amalMeasureTime,MechineDeviceID,amalMechineType,amalPhoneCreateTime,amalPhoneDataID,amalPlanCalories,amalPlanSteps,amalStepLength,amalSteps,amalTimeZone,amalMood,amalComLocations,amalTemp,amalHumidity,amalVisibility,amalActivity,amalCommentTS,amalCommentPic,amalWeather)VALUES("
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalCalories()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalChangeType()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalCity()).replace("'", "''")
							+ "','"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalComment().replace("'", "''")
							+ "','"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getiHealthCloud().replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalLastChangeTime()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalLat()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalLon()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalMeasureTime()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalMechineDeviceID()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalMechineType()).replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalPhoneCreateTime()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalPhoneDataID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalPlanCalories()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalPlanSteps()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalStepLength()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalSteps()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalTimeZone()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalMood()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalComLocation()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalTemp()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalHumidity()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalVisibility()).replace("'", "''")
							+ "',"
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalActivity()
							+ ","
							+ ((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalCommentTS()
							+ ",'"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalCommentPic()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_ActivityDayReport) Al.get(j))
									.getAmalWeather()).replace("'", "''") + "');";
				}
			} catch (Exception e) {
				// False before any write, so TB_AmalResult_up is unchanged.
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_AmsResult")) {
			try {
				for (int j = 0; j < Al.size(); j++) {

					tt[j] = "";
					// There are 13 columns. The last is spelled ihealthCloud; SQLite compares
					// column names without regard to case, so this and iHealthCloud name the same
					// column.
					tt[j] = "insert into "
							+ tab
							+ " (TB_amsChangeType,TB_amsLastChangeTime,TB_amsPhoneDataID,TB_amsPhoneCreateTime,TB_amsLat,TB_amsLon,TB_amsTimeZone,TB_amsSleepLevel,TB_amsTimeSectionID,TB_amsMeasureTime,TB_amsMechineType,TB_amsMechineDeviceID,ihealthCloud)VALUES("
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsChangeType()
							+ ","
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsLastChangeTime()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsPhoneDataID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsPhoneCreateTime()
							+ ","
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsLat()
							+ ","
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsLon()
							+ ","
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsTimeZone()
							+ ","
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsSleepLevel()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsTimeSectionID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsMeasureTime() + ",'"
							+ String.valueOf(((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsMechineType()).replace("'", "''") + "','"
							+ String.valueOf(((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsMechineDeviceID()).replace("'", "''") + "','"
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getiHealthCloud().replace("'", "''")
							+ "');";
				}
			} catch (Exception e) {
				// False before any write, so TB_AmsResult is unchanged.
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_AmsResult_up")) {
			// This is a column-for-column copy of the TB_AmsResult branch, written to the _up
			// table.
			try {
				for (int j = 0; j < Al.size(); j++) {

					tt[j] = "";
					tt[j] = "insert into "
							+ tab
							+ " (TB_amsChangeType,TB_amsLastChangeTime,TB_amsPhoneDataID,TB_amsPhoneCreateTime,TB_amsLat,TB_amsLon,TB_amsTimeZone,TB_amsSleepLevel,TB_amsTimeSectionID,TB_amsMeasureTime,TB_amsMechineType,TB_amsMechineDeviceID,ihealthCloud)VALUES("
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsChangeType()
							+ ","
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsLastChangeTime()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsPhoneDataID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsPhoneCreateTime()
							+ ","
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsLat()
							+ ","
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsLon()
							+ ","
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsTimeZone()
							+ ","
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsSleepLevel()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsTimeSectionID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsMeasureTime() + ",'"
							+ String.valueOf(((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsMechineType()).replace("'", "''") + "','"
							+ String.valueOf(((Data_TB_SleepDetailReport) Al.get(j))
									.getAmsMechineDeviceID()).replace("'", "''") + "','"
							+ ((Data_TB_SleepDetailReport) Al.get(j))
									.getiHealthCloud().replace("'", "''")
							+ "');";
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_AmslResult")) {
			try {
				for (int j = 0; j < Al.size(); j++) {

					tt[j] = "";
					// There are 30 columns, mixing TB_amsl-prefixed and amsl-prefixed names. The
					// VALUES order follows this list exactly: TB_amslTimeSectionID is 21st and
					// quoted, TB_amslNap 22nd and amslMood 23rd unquoted.
					tt[j] = "insert into "
							+ tab
							+ " (TB_amslChangeType,TB_amslCity,TB_amslComment,ihealthCloud,TB_amslLastChangeTime,TB_amslLat,TB_amslLon,TB_amslMeasureTime,TB_amslMechineDeviceID,TB_amslMechineType,TB_amslPhoneCreatTime,TB_amslPhoneDataID,TB_amslTimeZone,TB_amslAwake,TB_amslDeepSleep,TB_amslFallSleep,TB_amslSleep,TB_amslAwakenTimes,TB_amslSleepStartTime,TB_amslSleepEndTime,TB_amslTimeSectionID,TB_amslNap,amslMood,amslTemp,amslHumidity,amslVisibility,amslActivity,amslCommentTS,amslCommentPic,amslWeather)VALUES("
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslChangeType()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslCity()).replace("'", "''")
							+ "','"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslComment().replace("'", "''")
							+ "','"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getiHealthCloud().replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslLastChangeTime()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslLat()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslLon()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslMeasureTime()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslMechineDeviceID()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslMechineType()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslPhoneCreateTime()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslPhoneDataID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslTimeZone()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslAwake()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslDeepSleep()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslFallSleep()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslSleep()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslAwakenTimes()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslSleepStartTime()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslSleepEndTime()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslTimeSectionID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslNap()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslMood()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslTemp()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslHumidity()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslVisibility()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslActivity()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslCommentTS()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslCommentPic()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslWeather()).replace("'", "''") + "');";
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_AmslResult_up")) {
			// This is a column-for-column copy of the TB_AmslResult branch, written to the _up
			// table.
			try {
				for (int j = 0; j < Al.size(); j++) {

					tt[j] = "";
					tt[j] = "insert into "
							+ tab
							+ " (TB_amslChangeType,TB_amslCity,TB_amslComment,ihealthCloud,TB_amslLastChangeTime,TB_amslLat,TB_amslLon,TB_amslMeasureTime,TB_amslMechineDeviceID,TB_amslMechineType,TB_amslPhoneCreatTime,TB_amslPhoneDataID,TB_amslTimeZone,TB_amslAwake,TB_amslDeepSleep,TB_amslFallSleep,TB_amslSleep,TB_amslAwakenTimes,TB_amslSleepStartTime,TB_amslSleepEndTime,TB_amslTimeSectionID,TB_amslNap,amslMood,amslTemp,amslHumidity,amslVisibility,amslActivity,amslCommentTS,amslCommentPic,amslWeather)VALUES("
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslChangeType()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslCity()).replace("'", "''")
							+ "','"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslComment().replace("'", "''")
							+ "','"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getiHealthCloud().replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslLastChangeTime()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslLat()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslLon()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslMeasureTime()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslMechineDeviceID()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslMechineType()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslPhoneCreateTime()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslPhoneDataID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslTimeZone()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslAwake()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslDeepSleep()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslFallSleep()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslSleep()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslAwakenTimes()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslSleepStartTime()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslSleepEndTime()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslTimeSectionID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslNap()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslMood()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslTemp()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslHumidity()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslVisibility()).replace("'", "''")
							+ "',"
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslActivity()
							+ ","
							+ ((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslCommentTS()
							+ ",'"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslCommentPic()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_SleepPeriodReport) Al.get(j))
									.getAmslWeather()).replace("'", "''") + "');";
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_WEIGHTOFFLINERESULT")) {
			try {
				for (int j = 0; j < Al.size(); j++) {
					tt[j] = "";
					// There are 30 columns. The trailing // 5, // 10, // 15, // 24 and // 25 notes
					// count positions in this list: Lat is 5th, TimeZone 7th, DCI 10th,
					// WeightValue 15th, UsedUserid 24th and Activity 25th, and isMeVisiable closes
					// the list as 30th.
					tt[j] = "insert into "
							+ tab
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,BMI,BoneValue,DCI,FatValue,MuscaleValue,MeasureType,WaterValue,WeightValue,MeasureTime,Note,VisceraFatLevel,MechineType,MechineDeviceID,iHealthID,NoteTS,Mood,UsedUserid,Activity,weather,humidity,visibility,temp,isMeVisiable)VALUES("
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getChangeType()
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getLastChangeTime()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightoffLineResult) Al.get(j))
									.getPhoneDataID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getPhoneCreateTime()
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j)).getLat()// 5
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j)).getLon()
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getTimeZone()// 7
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j)).getBMI()
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getBoneValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j)).getDCI()
							+ ","// 10
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getFatValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getMuscaleValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getMeasureType()
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getWaterValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getWeightValue()
							+ ","// 15
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getMeasureTime()
							+ ",'"
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getNote().replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getVisceraFatLevel()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightoffLineResult) Al.get(j))
									.getMechineType()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightoffLineResult) Al.get(j))
									.getMechineDeviceID()).replace("'", "''")
							+ "','"
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getiHealthID().replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getNoteTS()
							+ ","
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getMood()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightoffLineResult) Al.get(j))
									.getUsedUserid()).replace("'", "''")
							+ "',"// 24
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getActivity() + ",'"// 25
							+ String.valueOf(((Data_TB_WeightoffLineResult) Al.get(j))
									.getWeather()).replace("'", "''") + "','"
							+ String.valueOf(((Data_TB_WeightoffLineResult) Al.get(j))
									.getHumidity()).replace("'", "''") + "','"
							+ String.valueOf(((Data_TB_WeightoffLineResult) Al.get(j))
									.getVisibility()).replace("'", "''") + "','"
							+ String.valueOf(((Data_TB_WeightoffLineResult) Al.get(j))
									.getTemp()).replace("'", "''") + "',"
							+ ((Data_TB_WeightoffLineResult) Al.get(j))
									.getIsMeVisiable() + ");";
				}
			} catch (Exception e) {
				// False here means no row reached TB_WEIGHTOFFLINERESULT in this call.
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_WEIGHTOFFLINERESULT_UPLOAD")) {
			try {
				for (int j = 0; j < Al.size(); j++) {
					tt[j] = "";
					// The upload table has the same first 29 columns as the offline table but no
					// isMeVisiable. The statement therefore ends after temp with 29 values and a
					// closing quote.
					tt[j] = "insert into "
							+ tab
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,BMI,BoneValue,DCI,FatValue,MuscaleValue,MeasureType,WaterValue,WeightValue,MeasureTime,Note,VisceraFatLevel,MechineType,MechineDeviceID,iHealthID,NoteTS,Mood,UsedUserid,Activity,weather,humidity,visibility,temp)"
							+ "VALUES("
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getChangeType()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getLastChangeTime()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getPhoneDataID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getPhoneCreateTime()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getLat()// 5
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getLon()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getTimeZone()// 7
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getBMI()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getBoneValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getDCI()
							+ ","// 10
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getFatValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getMuscaleValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getMeasureType()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getWaterValue()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getWeightValue()
							+ ","// 15
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getMeasureTime()
							+ ",'"
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getNote().replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getVisceraFatLevel()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getMechineType()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getMechineDeviceID()).replace("'", "''")
							+ "','"
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getiHealthID().replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getNoteTS()
							+ ","
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getMood()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getUsedUserid()).replace("'", "''")
							+ "',"// 24
							+ ((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getActivity()
							+ ",'"// 25
							+ String.valueOf(((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getWeather()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getHumidity()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getVisibility()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightoffLineResult_Upload) Al.get(j))
									.getTemp()).replace("'", "''") + "');";
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_WEIGHTONLINERESULT")) {
			try {
				// This is logged once per call, before any row is built.
				Log.e("TABLE_TB_WEIGHTONLINERESULT:", "开始");
				for (int j = 0; j < Al.size(); j++) {
					tt[j] = "";
					// The online table mirrors the offline one: the same 30 columns in the same
					// order, read from Data_TB_WeightonLineResult, ending with isMeVisiable
					// unquoted.
					tt[j] = "insert into "
							+ tab
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,BMI,BoneValue,DCI,FatValue,MuscaleValue,MeasureType,WaterValue,WeightValue,MeasureTime,Note,VisceraFatLevel,MechineType,MechineDeviceID,iHealthID,NoteTS,Mood,UsedUserid,Activity,weather,humidity,visibility,temp,isMeVisiable)VALUES("
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getChangeType()
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getLastChangeTime()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightonLineResult) Al.get(j))
									.getPhoneDataID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getPhoneCreateTime()
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getLat()// 5
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j)).getLon()
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getTimeZone()// 7
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j)).getBMI()
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getBoneValue()
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j)).getDCI()
							+ ","// 10
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getFatValue()
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getMuscaleValue()
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getMeasureType()
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getWaterValue()
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getWeightValue()
							+ ","// 15
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getMeasureTime()
							+ ",'"
							+ ((Data_TB_WeightonLineResult) Al.get(j)).getNote()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getVisceraFatLevel()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightonLineResult) Al.get(j))
									.getMechineType()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightonLineResult) Al.get(j))
									.getMechineDeviceID()).replace("'", "''")
							+ "','"
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getiHealthID().replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getNoteTS()
							+ ","
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getMood()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightonLineResult) Al.get(j))
									.getUsedUserid()).replace("'", "''")
							+ "',"// 24
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getActivity()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightonLineResult) Al.get(j))
									.getWeather()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightonLineResult) Al.get(j))
									.getHumidity()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightonLineResult) Al.get(j))
									.getVisibility()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightonLineResult) Al.get(j))
									.getTemp()).replace("'", "''") + "',"
							+ ((Data_TB_WeightonLineResult) Al.get(j))
									.getIsMeVisiable() + ");";
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_WEIGHTONLINERESULT_UPLOAD")) {
			try {
				Log.e("TABLE_TB_WEIGHTONLINERESULT_UPLOAD:", "开始");

				// Builds all 29-column statements before any write happens.
				for (int j = 0; j < Al.size(); j++) {
					tt[j] = "";
					// Like the offline upload, this has 29 columns and no isMeVisiable.
					tt[j] = "insert into "
							+ tab
							+ " (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,BMI,BoneValue,DCI,FatValue,MuscaleValue,MeasureType,WaterValue,WeightValue,MeasureTime,Note,VisceraFatLevel,MechineType,MechineDeviceID,iHealthID,NoteTS,Mood,UsedUserid,Activity,weather,humidity,visibility,temp)"
							+ "VALUES("
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getChangeType()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getLastChangeTime()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getPhoneDataID()).replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getPhoneCreateTime()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getLat()// 5
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getLon()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getTimeZone()// 7
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getBMI()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getBoneValue()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getDCI()
							+ ","// 10
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getFatValue()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getMuscaleValue()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getMeasureType()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getWaterValue()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getWeightValue()
							+ ","// 15
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getMeasureTime()
							+ ",'"
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getNote().replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getVisceraFatLevel()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getMechineType()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getMechineDeviceID()).replace("'", "''")
							+ "','"
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getiHealthID().replace("'", "''")
							+ "',"
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getNoteTS()
							+ ","
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getMood()
							+ ",'"
							+ String.valueOf(((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getUsedUserid()).replace("'", "''")
							+ "',"// 24
							+ ((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getActivity()

							+ ",'"
							+ String.valueOf(((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getWeather()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getHumidity()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getVisibility()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_WeightonLineResult_Upload) Al.get(j))
									.getTemp()).replace("'", "''") + "');";
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_Device")) {
			try {
				for (int j = 0; j < Al.size(); j++) {
					tt[j] = "";
					// There are 12 columns. Every text getter here calls replace directly, so a
					// null in any of them fails the whole batch. DeviceChangetype, DeviceTs and
					// DeviceTimes go in unquoted.
					tt[j] = "insert into "
							+ tab
							+ " (DeviceId,DeviceType,DeviceFwver,DeviceHwver,DeviceManufacture,DeviceModeNumber,DeviceName,DeviceProtocolString,DeviceChangetype,DeviceTs,DeviceTimes,DeviceFwverNew)VALUES('"
							+ ((Data_TB_Device) Al.get(j)).getmDeviceId()
									.replace("'", "''")
							+ "','"
							+ ((Data_TB_Device) Al.get(j)).getDeviceType()
									.replace("'", "''")
							+ "','"
							+ ((Data_TB_Device) Al.get(j)).getFwVer().replace(
									"'", "''")
							+ "','"
							+ ((Data_TB_Device) Al.get(j)).getHwVer().replace(
									"'", "''")
							+ "','"
							+ ((Data_TB_Device) Al.get(j)).getManufacture()
									.replace("'", "''")
							+ "','"
							+ ((Data_TB_Device) Al.get(j)).getModeNumber()
									.replace("'", "''")
							+ "','"
							+ ((Data_TB_Device) Al.get(j)).getDeviceName()
									.replace("'", "''")
							+ "','"
							+ ((Data_TB_Device) Al.get(j)).getProtocolString()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_Device) Al.get(j)).getChangeType()
							+ ","
							+ ((Data_TB_Device) Al.get(j)).getTs()
							+ ","
							+ ((Data_TB_Device) Al.get(j)).getTimes()
							+ ",'"
							+ ((Data_TB_Device) Al.get(j)).getFwVerNew()
									.replace("'", "''") + "');";
				}
			} catch (Exception e) {
				// A null in any device text field lands here, before the transaction opens.
				e.printStackTrace();
				return false;
			}
		} else if (tab.equals("TB_HS6UserBindInfo")) {
			// This is logged outside the try, once per call, even when building then fails.
			Log.e("TABLE_TB_HS6USERBINDINFO:", "开始");
			try {
				for (int j = 0; j < Al.size(); j++) {
					tt[j] = "";
					// There are 19 columns. Only HS6_Mac, HS6_BeforeImage and HS6_AfterImage go
					// through String.valueOf. Model, both version fields, the description and
					// HS6_iHealthCloud call replace directly. HS6_Mandatoryupgrade is written as
					// quoted text.
					tt[j] = "insert into "
							+ tab
							+ " (HS6_Mac,HS6_Model,HS6_TS,HS6_Status,HS6_Action,HS6_Position,HS6_LatestVersion,HS6_Mandatoryupgrade,HS6_Description,HS6_BeforeImage,HS6_AfterImage,HS6_ChangeType,HS6_Agree,HS6_Time,HS6_TimeZone,HS6_Temperature,HS6_Humidity,HS6_iHealthCloud,HS6_Light)VALUES('"
							+ String.valueOf(((Data_TB_HS6UserBindInfo) Al.get(j))
									.getMAC()).replace("'", "''")
							+ "','"
							+ ((Data_TB_HS6UserBindInfo) Al.get(j)).getModel()
									.replace("'", "''")
							+ "',"
							+ ((Data_TB_HS6UserBindInfo) Al.get(j)).getTS()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) Al.get(j)).getStatus()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) Al.get(j)).getAction()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) Al.get(j))
									.getPosition() + ",'"
							+ ((Data_TB_HS6UserBindInfo) Al.get(j))
									.getLatestVersion().replace("'", "''")
							+ "','"
							+ ((Data_TB_HS6UserBindInfo) Al.get(j))
									.getMandatoryupgrade().replace("'", "''")
							+ "','"
							+ ((Data_TB_HS6UserBindInfo) Al.get(j))
									.getDescription().replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_HS6UserBindInfo) Al.get(j))
									.getBeforeImage()).replace("'", "''")
							+ "','"
							+ String.valueOf(((Data_TB_HS6UserBindInfo) Al.get(j))
									.getAfterImage()).replace("'", "''")
							+ "',"
							+ ((Data_TB_HS6UserBindInfo) Al.get(j))
									.getChangeType()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) Al.get(j)).getAgree()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) Al.get(j)).getTime()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) Al.get(j))
									.getTimeZone()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) Al.get(j))
									.getTemperature()
							+ ","
							+ ((Data_TB_HS6UserBindInfo) Al.get(j))
									.getHumidity()
							+ ",'"
							+ ((Data_TB_HS6UserBindInfo) Al.get(j))
									.getiHealthCloud().replace("'", "''")
							+ "',"
							+ ((Data_TB_HS6UserBindInfo) Al.get(j)).getLight()
							+ ");";
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		// Every statement is built before anything is written, so a row that fails to cast or
		// convert returns false with the database untouched. The writes then run in one
		// transaction, so either every row lands or none does.
		try {
			db.beginTransaction();
			// The count comes from Al.size() again, matching the array length. An empty list
			// begins and commits an empty transaction and returns true.
			for (int j = 0; j < Al.size(); j++) {
				// There is one execSQL per row inside the open transaction. Outside a transaction,
				// SQLite would commit each statement on its own.
				db.execSQL(tt[j]);
			}
			// This only marks the transaction for commit. The commit itself happens in
			// endTransaction in the finally block.
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			// Only SQLException is caught here. Any other runtime exception from execSQL still
			// ends the transaction in the finally block, then leaves the method instead of
			// returning false.
			e.printStackTrace();
			return false;
		} finally {
			// This runs on success and on failure alike. If setTransactionSuccessful was not
			// reached, ending the transaction rolls back every insert made so far in this call, so
			// a failure on the tenth row also removes rows one to nine.
			db.endTransaction();
		}
		// Returns true only after all statements ran and the transaction was marked successful.
		return true;
	}

	/**
	 * Inserts every record into TB_TemperatureHumidityLight as one batch. It returns true only if
	 * all rows were written. An empty list still opens and ends an empty transaction, then returns
	 * true.
	 */
	public boolean addTHLBigData(ArrayList<Data_TB_HS6_THL> DATA_LIST){
		// Starts true so that a batch whose inserts all run reports success; only the SQLException
		// catch sets it to false.
		boolean result = true;
		try {
			// Every statement is built before the transaction opens, so a bad record stops the
			// batch before anything touches the database.
			final String execSQL[] = new String[DATA_LIST.size()];
			for (int i = 0; i < DATA_LIST.size(); i++) {
				execSQL[i] = "";
				try {
					// Text values sit inside single-quoted SQL literals, so each quote is doubled:
					// it's becomes 'it''s'. Numeric getters are appended as Java prints them,
					// without quotes. MAC and cloud text call replace directly, so a null there
					// throws.
					execSQL[i] = "insert into TB_TemperatureHumidityLight "
							+ "(HS6_THL_Mac,HS6_THL_Time,HS6_THL_TimeZone,HS6_THL_Temperature,HS6_THL_Humidity,HS6_THL_iHealthCloud,HS6_THL_Light)"
							+ "VALUES(" + "'"
							+ DATA_LIST.get(i).getHS6_THL_MAC().replace("'", "''")
							+ "',"
							+ DATA_LIST.get(i).getHS6_THL_TIME()
							+ ","
							+ DATA_LIST.get(i).getHS6_THL_TIMEZONE()
							+ ","
							+ DATA_LIST.get(i).getHS6_THL_TEMPERATURE()
							+ ","
							+ DATA_LIST.get(i).getHS6_THL_HUMIDITY()
							+ ",'"
							+ DATA_LIST.get(i).getiHealthCloud().replace("'", "''")
							+ "',"
							+ DATA_LIST.get(i).getHS6_THL_LIGHT() + ");";
				} catch (Exception ex) {
					ex.printStackTrace();
					// Returning here means no statement for this batch has run yet, so the table
					// is unchanged.
					return false;
				}
			}
			try {
				// All rows share one transaction, so the batch is written as a whole or not at
				// all.
				db.beginTransaction();
				// The bound is the array length, fixed from DATA_LIST.size() when the statements
				// were built.
				for (int i = 0; i < execSQL.length; i++)
					db.execSQL(execSQL[i]);
				// Reached only after the last statement succeeds. Without this mark,
				// endTransaction rolls back every row of the batch.
				db.setTransactionSuccessful();
			} catch (SQLException ex) {
				ex.printStackTrace();
				// The method still returns normally, with false, after finally has rolled back the
				// rows inserted so far.
				result = false;
			} finally {
				// Runs on every path out of the try, so a failed statement never leaves the
				// transaction open on the shared handle.
				db.endTransaction();
			}
		} catch (Throwable e) {
			// Exceptions other than SQLException, including ones thrown while building statements,
			// are not turned into false here but passed to rethrow$.
			throw rethrow$(e);
		}
		// True after a committed batch, empty ones included; false after a rolled-back one.
		return result;
	}

	/**
	 * Same build-then-commit pattern for TB_WorkOut. Fields wrapped in String.valueOf store a null
	 * object as the text null instead of throwing. iHealthCloud and CommentNote call replace
	 * directly, so a null there fails the whole batch.
	 */
	public boolean addWOBigData(ArrayList<Data_TB_Workout> DATA_LIST){
		boolean result = true;
		try {
			// One statement per workout, in list order.
			final String execSQL[] = new String[DATA_LIST.size()];
			for (int i = 0; i < DATA_LIST.size(); i++) {
				execSQL[i] = "";
				try {
					// Twenty-three columns. Phone data id, city, temperature, weather code,
					// humidity, atmosphere, comment picture, machine type and device id all pass
					// through String.valueOf and double quotes. Change type, times, coordinates,
					// time zone, minutes, steps, distance and calories are unquoted.
					execSQL[i] = "insert into TB_WorkOut "
							+ "(workout_ChangeType,workout_LastChangeTime,workout_PhoneDataID,workout_PhoneCreateTime,workout_Lat,workout_Lon,workout_TimeZone,workout_SpendMinutes,workout_Steps,workout_Distance,workout_Calories,workout_City,workout_Temperature,workout_WeatherCode,workout_Humidity,workout_Atmosphere"
							+ ",workout_CommentTS,workout_Endtime,workout_CommentPic,workout_MechineType,workout_MechineDeviceID,workout_iHealthCloud,workout_CommentNote)"
							+ "VALUES("
							+ DATA_LIST.get(i).getWorkout_ChangeType() + ","
							+ DATA_LIST.get(i).getWorkout_LastChangeTime() + ","
							+ "'"+String.valueOf(DATA_LIST.get(i).getWorkout_PhoneDataID()).replace("'", "''") + "',"
							+ DATA_LIST.get(i).getWorkout_PhoneCreateTime() + ","
							+ DATA_LIST.get(i).getWorkout_Lat() + ","
							+ DATA_LIST.get(i).getWorkout_Lon() + ","
							+ DATA_LIST.get(i).getWorkout_TimeZone() + ","
							+ DATA_LIST.get(i).getWorkout_SpendMinutes() + ","
							+ DATA_LIST.get(i).getWorkout_Steps() + ","
							+ DATA_LIST.get(i).getWorkout_Distance() + ","
							+ DATA_LIST.get(i).getWorkout_Calories() + ","
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getWorkout_City()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getWorkout_Temperature()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getWorkout_WeatherCode()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getWorkout_Humidity()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getWorkout_Atmosphere()).replace("'", "''")
							+ "',"
							+ DATA_LIST.get(i).getWorkout_CommentTS()
							+ ","
							+ DATA_LIST.get(i).getWorkout_PhoneCreateTime()
							+ ","
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getWorkout_CommentPic()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getWorkout_MechineType()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getWorkout_MechineDeviceID()).replace("'", "''")
							+ "',"
							+ "'"
							+ DATA_LIST.get(i).getWorkout_iHealthCloud().replace("'", "''")
							+ "',"
							+ "'"
							+ DATA_LIST.get(i).getWorkout_CommentNote().replace("'", "''")
							+ "');";
				} catch (Exception ex) {
					ex.printStackTrace();
					// No statement ran, so TB_WorkOut is unchanged.
					return false;
				}
			}
			try {
				// One transaction covers every workout insert of this call.
				db.beginTransaction();
				for (int i = 0; i < execSQL.length; i++)
					db.execSQL(execSQL[i]);
				// Reached only after the last insert succeeded.
				db.setTransactionSuccessful();
			} catch (SQLException ex) {
				ex.printStackTrace();
				// The finally block rolls back earlier inserts; the method then returns false.
				result = false;
			} finally {
				// Ends the transaction on every path.
				db.endTransaction();
			}
		} catch (Throwable e) {
			// Other Throwables leave the method unchanged.
			throw rethrow$(e);
		}
		// True only after a committed batch.
		return result;
	}

	/**
	 * Same pattern for TB_GoalWeight. Owner id and plan name call replace directly, so a null in
	 * either returns false before any insert. The phone data id goes through String.valueOf.
	 */
	public boolean addWTPlanBigData(ArrayList<Data_TB_WeightPlan> DATA_LIST){
		boolean result = true;
		try {
			// One slot per weight plan, filled in list order.
			final String execSQL[] = new String[DATA_LIST.size()];
			for (int i = 0; i < DATA_LIST.size(); i++) {
				execSQL[i] = "";
				try {
					// Thirteen columns matching addData's TB_GoalWeight branch; here phone data id
					// is wrapped in String.valueOf and has its quotes doubled, which addData does
					// not do.
					execSQL[i] = "insert into TB_GoalWeight "
							+ "(GoalWeight_UserID,GoalWeight_ChangeType,GoalWeight_LastChangeTime,GoalWeight_PhoneDataID,GoalWeight_PhoneCreateTime,GoalWeight_Lat,GoalWeight_Lon,GoalWeight_TimeZone,GoalWeight_StartTime,GoalWeight_EndTime,GoalWeight_StartWeight,GoalWeight_TargetWeight,GoalWeight_PlanName)"
							+ "VALUES(" + "'"
							+ DATA_LIST.get(i).getOwnerId().replace("'", "''")
							+ "',"
							+ DATA_LIST.get(i).getChangeType()
							+ ","
							+ DATA_LIST.get(i).getLastChangeTime()
							+ ","
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getPhoneDataID()).replace("'", "''")
							+ "',"
							+ DATA_LIST.get(i).getPhoneCreateTime()
							+ ","
							+ DATA_LIST.get(i).getLat()
							+ ","
							+ DATA_LIST.get(i).getLon()
							+ ","
							+ DATA_LIST.get(i).getTimeZone()
							+ ","
							+ DATA_LIST.get(i).getStartTime()
							+ ","
							+ DATA_LIST.get(i).getEndTime()
							+ ","
							+ DATA_LIST.get(i).getStartWeight()
							+ ","
							+ DATA_LIST.get(i).getTargetWeight() + ","
							+ "'"
							+ DATA_LIST.get(i).getPlanName().replace("'", "''")
							+ "');";
				} catch (Exception ex) {
					ex.printStackTrace();
					// No statement ran, so TB_GoalWeight is unchanged.
					return false;
				}
			}
			try {
				// All plan inserts of this call share one transaction.
				db.beginTransaction();
				for (int i = 0; i < execSQL.length; i++)
					db.execSQL(execSQL[i]);
				// Marks the batch for commit after the final insert.
				db.setTransactionSuccessful();
			} catch (SQLException ex) {
				ex.printStackTrace();
				// The finally block rolls back the plans inserted before the failure.
				result = false;
			} finally {
				db.endTransaction();
			}
		} catch (Throwable e) {
			throw rethrow$(e);
		}
		// True after every plan was committed.
		return result;
	}

	/**
	 * Writes to TB_WEIGHTONLINERESULT. Note, MechineType and iHealthID call replace directly, so a
	 * null in any of them returns false and nothing is inserted.
	 */
	public boolean addWtBigData(ArrayList<Data_TB_WeightonLineResult> DATA_LIST){
		boolean result = true;
		try {
			// One slot per weight reading, filled in list order.
			final String execSQL[] = new String[DATA_LIST.size()];
			for (int i = 0; i < DATA_LIST.size(); i++) {
				execSQL[i] = "";
				try {
					// Thirty columns ending with isMeVisiable unquoted. Phone data id, device id,
					// used user id, weather, humidity, visibility and temperature go through
					// String.valueOf; note, machine type and the getiHealthID value call replace
					// directly.
					execSQL[i] = "insert into TB_WEIGHTONLINERESULT "
							+ "(ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,BMI,BoneValue,DCI,FatValue,MuscaleValue,MeasureType,WaterValue,WeightValue,MeasureTime,Note,VisceraFatLevel,MechineType,MechineDeviceID,iHealthID,NoteTS,Mood,UsedUserid,Activity,weather,humidity,visibility,temp,isMeVisiable)"
							+ "VALUES("
							+ DATA_LIST.get(i).getChangeType()
							+ ","
							+ DATA_LIST.get(i).getLastChangeTime()
							+ ","
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getPhoneDataID()).replace("'", "''")
							+ "',"
							+ DATA_LIST.get(i).getPhoneCreateTime()
							+ ","
							+ DATA_LIST.get(i).getLat()
							+ ","
							+ DATA_LIST.get(i).getLon()
							+ ","
							+ DATA_LIST.get(i).getTimeZone()
							+ ","
							+ DATA_LIST.get(i).getBMI()
							+ ","
							+ DATA_LIST.get(i).getBoneValue()
							+ ","
							+ DATA_LIST.get(i).getDCI()
							+ ","
							+ DATA_LIST.get(i).getFatValue()
							+ ","
							+ DATA_LIST.get(i).getMuscaleValue()
							+ ","
							+ DATA_LIST.get(i).getMeasureType()
							+ ","
							+ DATA_LIST.get(i).getWaterValue()
							+ ","
							+ DATA_LIST.get(i).getWeightValue()
							+ ","
							+ DATA_LIST.get(i).getMeasureTime()
							+ ","
							+ "'"
							+ DATA_LIST.get(i).getNote().replace("'", "''") + "',"
							+ DATA_LIST.get(i).getVisceraFatLevel()
							+ ","
							+ "'"
							+ DATA_LIST.get(i).getMechineType().replace("'", "''") + "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getMechineDeviceID()).replace("'", "''")
							+ "',"
							+ "'"
							+ DATA_LIST.get(i).getiHealthID().replace("'", "''") + "',"
							+ DATA_LIST.get(i).getNoteTS()
							+ ","
							+ DATA_LIST.get(i).getMood()
							+ ","
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getUsedUserid()).replace("'", "''") + "',"
							+ DATA_LIST.get(i).getActivity()
							+ ","
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getWeather()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getHumidity()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getVisibility()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getTemp()).replace("'", "''")
							+ "',"
							+ DATA_LIST.get(i).getIsMeVisiable() + ");";
				} catch (Exception ex) {
					ex.printStackTrace();
					// No statement ran, so the table is unchanged.
					return false;
				}
			}
			try {
				// All readings are inserted inside one transaction.
				db.beginTransaction();
				for (int i = 0; i < execSQL.length; i++)
					db.execSQL(execSQL[i]);
				// Marks success only after every reading was inserted.
				db.setTransactionSuccessful();
			} catch (SQLException ex) {
				ex.printStackTrace();
				// The finally block rolls back earlier inserts before false is returned.
				result = false;
			} finally {
				db.endTransaction();
			}
		} catch (Throwable e) {
			throw rethrow$(e);
		}
		// True after the batch was committed.
		return result;
	}

	/**
	 * Same column list and values as addWtBigData, but the target is TB_WEIGHTOFFLINERESULT. Here
	 * MechineType goes through String.valueOf, so a null becomes the text null. The two methods
	 * therefore differ on that field, and changing one does not change the other.
	 */
	public boolean addWtHisBigData(ArrayList<Data_TB_WeightonLineResult> DATA_LIST){
		boolean result = true;
		try {
			// One slot per reading, filled in list order.
			final String execSQL[] = new String[DATA_LIST.size()];
			for (int i = 0; i < DATA_LIST.size(); i++) {
				execSQL[i] = "";
				try {
					// The same thirty columns and value order as addWtBigData, written to
					// TB_WEIGHTOFFLINERESULT; note and the getiHealthID value call replace
					// directly and throw on null.
					execSQL[i] = "insert into TB_WEIGHTOFFLINERESULT "
							+ "(ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,BMI,BoneValue,DCI,FatValue,MuscaleValue,MeasureType,WaterValue,WeightValue,MeasureTime,Note,VisceraFatLevel,MechineType,MechineDeviceID,iHealthID,NoteTS,Mood,UsedUserid,Activity,weather,humidity,visibility,temp,isMeVisiable)"
							+ "VALUES("
							+ DATA_LIST.get(i).getChangeType()
							+ ","
							+ DATA_LIST.get(i).getLastChangeTime()
							+ ","
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getPhoneDataID()).replace("'", "''")
							+ "',"
							+ DATA_LIST.get(i).getPhoneCreateTime()
							+ ","
							+ DATA_LIST.get(i).getLat()
							+ ","
							+ DATA_LIST.get(i).getLon()
							+ ","
							+ DATA_LIST.get(i).getTimeZone()
							+ ","
							+ DATA_LIST.get(i).getBMI()
							+ ","
							+ DATA_LIST.get(i).getBoneValue()
							+ ","
							+ DATA_LIST.get(i).getDCI()
							+ ","
							+ DATA_LIST.get(i).getFatValue()
							+ ","
							+ DATA_LIST.get(i).getMuscaleValue()
							+ ","
							+ DATA_LIST.get(i).getMeasureType()
							+ ","
							+ DATA_LIST.get(i).getWaterValue()
							+ ","
							+ DATA_LIST.get(i).getWeightValue()
							+ ","
							+ DATA_LIST.get(i).getMeasureTime()
							+ ","
							+ "'"
							+ DATA_LIST.get(i).getNote().replace("'", "''") + "',"
							+ DATA_LIST.get(i).getVisceraFatLevel()
							+ ","
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getMechineType()).replace("'", "''") + "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getMechineDeviceID()).replace("'", "''")
							+ "',"
							+ "'"
							+ DATA_LIST.get(i).getiHealthID().replace("'", "''") + "',"
							+ DATA_LIST.get(i).getNoteTS()
							+ ","
							+ DATA_LIST.get(i).getMood()
							+ ","
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getUsedUserid()).replace("'", "''") + "',"
							+ DATA_LIST.get(i).getActivity()
							+ ","
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getWeather()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getHumidity()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getVisibility()).replace("'", "''")
							+ "',"
							+ "'"
							+ String.valueOf(DATA_LIST.get(i).getTemp()).replace("'", "''")
							+ "',"
							+ DATA_LIST.get(i).getIsMeVisiable() + ");";
				} catch (Exception ex) {
					ex.printStackTrace();
					// No statement ran, so TB_WEIGHTOFFLINERESULT is unchanged.
					return false;
				}
			}
			try {
				// All readings share one transaction.
				db.beginTransaction();
				for (int i = 0; i < execSQL.length; i++)
					db.execSQL(execSQL[i]);
				// Reached only after the last insert.
				db.setTransactionSuccessful();
			} catch (SQLException ex) {
				ex.printStackTrace();
				// Earlier inserts of this call are rolled back in finally.
				result = false;
			} finally {
				db.endTransaction();
			}
		} catch (Throwable e) {
			throw rethrow$(e);
		}
		// True after a committed batch.
		return result;
	}

    /**
     * 删除所有表的数据
     *
     * @return 最后一张表的删除结果 true/false
     */
    public Boolean deleteAllTableData() {
        // 得到该数据库所有的表名
        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table' order by name",
                null);
        // Starts false, so a database whose sqlite_master lists no table returns false.
        Boolean returnValue = false;
        // Visits every table name that sqlite_master lists, in alphabetical order. Each table is
        // cleared in its own transaction, so a failure on one table does not undo tables cleared
        // before it.
        while (cursor.moveToNext()) {
            String strTable = cursor.getString(0);
            // The name comes from sqlite_master, so it names a table that exists when the query
            // ran.
            String sql = "DELETE FROM  " + strTable;
            Log.i(TAG,"删除所有表的数据name："+strTable);
            Log.i(TAG,"删除所有表的数据sql："+sql);
            db.beginTransaction();
            try {
                // Removes every row of the table; the table and its columns stay in place.
                db.execSQL(sql);
                db.setTransactionSuccessful();
                // Overwritten for each table, so only the last table decides the result: with
                // tables A and B, a failure on A followed by success on B returns true.
                returnValue = true;
            } catch (SQLException e) {
                e.printStackTrace();
                Log.e(TAG, "删除表的数据" + "SQLException:" + strTable);
                // Records the failure and moves on to the next table.
                returnValue = false;
            } finally {
                db.endTransaction();
            }
        }
        // Releases the cursor once every table has been processed.
        cursor.close();
        return returnValue;
    }

    /**
     * Removes every row of TableName in one transaction; returns false if the statement throws
     * SQLException, for example when no such table exists, and true otherwise.
     */
    public Boolean deleteData(String TableName) {
        String sql = "DELETE FROM  " + TableName;
        db.beginTransaction();
        try {
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * 删除数据
     *
     * @param TableName
     * @param WhereClause
     * @return true/false
     */
    public Boolean deleteData(String TableName, String WhereClause) {
        String sql;
        // A null or empty clause deletes all rows, as deleteData(TableName) does. Otherwise the
        // clause is appended after where as written: table T and clause id = 3 give DELETE FROM  T
        // where id = 3.
        if (WhereClause != null && WhereClause.length() > 0) {
            sql = "DELETE FROM  " + TableName + " where " + WhereClause;
        } else {
            sql = "DELETE FROM  " + TableName;
        }
        // The single delete runs in its own transaction and is committed at endTransaction.
        db.beginTransaction();
        try {
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
            // The finally block ends the transaction before false is returned.
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Deletes the offline weight reading measured at measureTime (seconds).
     *
     * @return true/false
     */
    public Boolean delete_ByTimers(long measureTime) {
        db.beginTransaction();
        try {
            // Binds measureTime as a ? argument, so 1500000000 matches rows whose MeasureTime
            // equals 1500000000. The deleted row count is not reported, and zero matches still
            // returns true.
            db.delete("TB_WEIGHTOFFLINERESULT", "MeasureTime = ?", new String[]{String.valueOf(measureTime)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Throws t unchanged, checked or not, for the add methods that pass on what they do not turn
     * into false. Declared to return an exception so that callers can write "throw rethrow$(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // The unchecked cast to T is erased at run time, so this throws t itself, without
        // wrapping, whatever its class.
        throw (T) t;
    }

    /**
     * Writes every table name to the log under the tag System.out, in alphabetical order; the
     * return value is the constant false and carries no outcome.
     */
    public Boolean logTableNames() {
        // 得到该数据库所有的表名
        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table' order by name",
                null);

        while (cursor.moveToNext()) {
            Log.i("System.out", cursor.getString(0));
        }
        cursor.close();
        return false;
    }

    /**
     * Runs a query whose condition is used as written, with no bound arguments, grouping or
     * ordering; returns null if the query throws SQLException.
     */
    public Cursor selectData(String TableName, String[] columns,
            String SelectionCondition) {
        Cursor cr = null;
        // The transaction covers only preparing the query; the caller reads rows from the cursor
        // after it has ended.
        db.beginTransaction();
        try {
            cr = db.query(TableName, columns, SelectionCondition, null, null,
                    null, null);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            // Logs the exception text; the caller only sees a null cursor.
            Log.e(TAG, "查询一场" + e.toString());
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return cr;
    }

    /**
     * 需要考虑删除标志的select
     *
     * @param TableName          表名
     * @param columns            列值
     * @param SelectionCondition 查询条件
     * @return Cursor
     */
    public Cursor selectData(String TableName, String[] columns,
            String SelectionCondition, boolean flag) {
        // With flag set, listed tables get a change-type filter in front of the condition: for
        // TB_BPResult and the condition sys > 0, the query uses changeType <> 2  and sys > 0,
        // leaving out rows whose change type is 2. Other tables, or flag false, use the condition
        // as given.
        if (flag) {
            if (TableName.equals("TB_BPResult")) {
                // AND binds tighter than OR, so a condition a or b becomes (changeType <> 2 and a)
                // or b, and rows matching b are returned whatever their change type.
                SelectionCondition = "changeType <> 2  and " + SelectionCondition;
            } else if (TableName.equals("TB_WEIGHTONLINERESULT")) {
                SelectionCondition = "ChangeType <> 2  and " + SelectionCondition;
            } else if (TableName.equals("TB_WEIGHTOFFLINERESULT")) {
                SelectionCondition = "ChangeType <> 2  and " + SelectionCondition;
            }else if (TableName.equals("TB_Spo2Result")) {
                SelectionCondition = "ChangeType <> 2  and " + SelectionCondition;
            }else if(TableName.equals("TB_Spo2OfflineResult")) {
                SelectionCondition = "ChangeType <> 2  and " + SelectionCondition;
            } else if(TableName.equals("TB_AmalResult")){
                // Activity, sleep and bind tables use their own prefixed change type column, so
                // each branch names the column of its table.
                SelectionCondition = "TB_amalChangeType <> 2  and " + SelectionCondition;
            } else if(TableName.equals("TB_AmslResult")){
                SelectionCondition = "TB_amslChangeType <> 2  and " + SelectionCondition;
            } else if(TableName.equals("TB_ActivityDetailReport")){
                SelectionCondition = "TB_amaChangeType <> 2  and " + SelectionCondition;
            } else if(TableName.equals("TB_AmsResult")){
                SelectionCondition = "TB_amsChangeType <> 2  and " + SelectionCondition;
            }else if(TableName.equals("TB_HS6UserBindInfo")){
                SelectionCondition = "HS6_ChangeType <> 2  and " + SelectionCondition;
            }
        }

        Cursor cr = null;
        // As in the other overload, the transaction covers only preparing the query.
        db.beginTransaction();
        try {
            cr = db.query(TableName, columns, SelectionCondition, null, null,
                    null, null);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            // The cursor stays null after a SQLException, and null is returned.
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return cr;
    }

    /**
     * Select whose values are bound as parameters: each ? in the condition takes the next entry of
     * args. Rows come in OrderByCondition order.
     */
    public Cursor selectData(String TableName, String[] columns,
            String SelectionCondition, String[] args, String OrderByCondition) {
        // No transaction is opened here; the caller owns the returned cursor and has to close it.
        return db.query(TableName, columns, SelectionCondition, args, null, null, OrderByCondition);
    }

    /**
     * Update whose values are bound as parameters: each ? in WhereClause takes the next entry of
     * args. Returns the number of rows changed.
     */
    public int updateData(String TableName, ContentValues values, String WhereClause, String[] args) {
        // Returns 0 when no row matches; values maps column names to their new values.
        return db.update(TableName, values, WhereClause, args);
    }

    /**
     * Delete whose values are bound as parameters: each ? in WhereClause takes the next entry of
     * args. Returns the number of rows deleted.
     */
    public int deleteData(String TableName, String WhereClause, String[] args) {
        // A null WhereClause makes SQLite delete every row of the table.
        return db.delete(TableName, WhereClause, args);
    }

    /**
     * 增加orderby参数的select
     *
     * @param TableName          表名
     * @param columns            列值
     * @param SelectionCondition 查询条件
     * @param OrderByCondition   排序条件
     * @return Cursor
     */
    public Cursor selectDataOrderBy(String TableName, String[] columns,
            String SelectionCondition, String OrderByCondition) {
        // Same as the plain selectData, plus an ORDER BY clause such as MeasureTime desc, passed
        // to query as written.
        Cursor cr = null;
        db.beginTransaction();
        // The transaction covers only preparing the query; rows are read later through the cursor.
        try {
            cr = db.query(TableName, columns, SelectionCondition, null, null,
                    null, OrderByCondition);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        // Null when the query threw SQLException.
        return cr;
    }

    /**
     * 更新数据库记录
     *
     * @param TableName
     * @return true/false
     */
    public Boolean updateData(String TableName, String WhereClause,
            String SetValues) {
        Log.i(TableName, "tableName:" + TableName);
        String sql;
        // When StringUtils.isAvailable returns true for the clause, it is appended after where and
        // the statement ends with a semicolon; otherwise every row receives SetValues. Table T,
        // clause id = 1 and values Note = 'x' give UPDATE T SET Note = 'x' where id = 1;.
        if (StringUtils.isAvailable(WhereClause)) {
            sql = "UPDATE " + TableName + " SET " + SetValues + " where " + WhereClause + ";";
        } else {
            sql = "UPDATE " + TableName + " SET " + SetValues;
        }

        Log.i(TAG, "sql:" + sql);
        // The single update runs in its own transaction and is committed at endTransaction.
        db.beginTransaction();
        try {
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.e(TAG, "Update sql 进入Catch");
            // Copies the full stack trace into a string so it reaches the log as one message.
            StringWriter Write = new StringWriter();// 创建字符串Writer
            e.printStackTrace(new PrintWriter(Write));// 打印异常信息
            String exceptionInfo = Write.getBuffer().toString();// 得到异常信息的字符串
            Log.e(TAG, "catch = " + exceptionInfo);// 打印异常信息
            e.printStackTrace();
            // The finally block ends the transaction before false is returned.
            return false;
        } finally {
            db.endTransaction();
        }
        // True after the update statement ran, whether or not it matched any row.
        return true;
    }
}
