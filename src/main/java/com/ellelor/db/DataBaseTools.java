package com.ellelor.db;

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

/**
 * 工具类
 */
public class DataBaseTools {
	private static String TAG = "DataBaseTools";
	private static SQLiteDatabase db;

	public DataBaseTools() {
		db = DataBaseOpenHelper.getInstance(UIUtils.getContext());
	}

	public DataBaseTools(Context context) {
		db = DataBaseOpenHelper.getInstance(UIUtils.getContext());
	}

	public Cursor FuzzyselectData(String tableNmae, String[] columns,
			String sql, String[] selectionArgs) {
		Cursor cursor = null;
		db.beginTransaction();
		try {
			cursor = db.query(tableNmae, columns, sql, selectionArgs, null,
					null, null);
			Log.e("asd", "123= " + selectionArgs[0]);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		return cursor;
	}

	public boolean addAMPlanBigData(ArrayList<Data_TB_AMPlan> AmpList) {

		String[] sqlPlanBigData = new String[AmpList.size()];
		try {
			for (int i = 0; i < AmpList.size(); i++) {

				sqlPlanBigData[i] = "";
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
			e.printStackTrace();
			return false;
		}
		try {
			db.beginTransaction();
			for (int i = 0; i < AmpList.size(); i++) {
				db.execSQL(sqlPlanBigData[i]);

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

	public boolean addAmaBigData(ArrayList<Data_TB_ActivityDetailReport> allAmaDataList) {
        String[] sqlString = new String[allAmaDataList.size()];
        try {
            for (int i = 0; i < allAmaDataList.size(); i++) {
                sqlString[i] = "";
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
            return false;
        }
        try {
            db.beginTransaction();
            for (int i = 0; i < allAmaDataList.size(); i++) {
                db.execSQL(sqlString[i]);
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

    public boolean addAmaBigDataUP(ArrayList<Data_TB_ActivityDetailReport> allAmaDataList) {
        String[] sqlString = new String[allAmaDataList.size()];
        try {
            for (int i = 0; i < allAmaDataList.size(); i++) {
                sqlString[i] = "";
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
            return false;
        }
        try {
            db.beginTransaction();
            for (int i = 0; i < allAmaDataList.size(); i++) {
                db.execSQL(sqlString[i]);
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

    public boolean addAmalBigData(ArrayList<Data_TB_ActivityDayReport> allAmalDataList) {

        String[] sqlString = new String[allAmalDataList.size()];
        try {
            for (int i = 0; i < allAmalDataList.size(); i++) {
                sqlString[i] = "";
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

                        + allAmalDataList.get(i).getAmalCity() + "'," + "'"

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
            return false;
        }
        try {
            db.beginTransaction();
            for (int i = 0; i < allAmalDataList.size(); i++) {
                db.execSQL(sqlString[i]);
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


}
