package com.ellelor.db;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_ActivityDetailReport;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.db.bean.Data_TB_HS6UserBindInfo;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult_Upload;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult_Upload;
import java.util.ArrayList;

public class DataBaseTools {
	/**
	 * This field is shared by every DataBaseTools instance. It must refer to an open, writable
	 * database before addHugeData runs, because this method only uses it and never opens it.
	 */
	private static SQLiteDatabase db; // 数据库操作
	private static String TAG = "DataBaseTools"; // debug时使用

	// Builds one INSERT statement per row for the given table and runs them
	// all in a single transaction.
	public Boolean addHugeData(String tab, ArrayList<Object> Al) {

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
}
