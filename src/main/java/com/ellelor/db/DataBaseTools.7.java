package com.ellelor.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import com.ellelor.db.bean.Data_TB_HS6_THL;
import com.ellelor.db.bean.Data_TB_WeightPlan;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.bean.Data_TB_Workout;
import java.util.ArrayList;

// Builds SQL insert statements for bulk records and runs each batch inside a single
// database transaction.
public class DataBaseTools {

	/**
	 * All instances share this one handle. The add methods use it without a null check, so it must
	 * be open before any of them is called.
	 */
	private static SQLiteDatabase db;

	/**
	 * Inserts every record into TB_TemperatureHumidityLight as one batch. It returns true only if
	 * all rows were written. An empty list still opens and ends an empty transaction, then returns
	 * true.
	 */
	public boolean addTHLBigData(ArrayList<Data_TB_HS6_THL> DATA_LIST){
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
				for (int i = 0; i < execSQL.length; i++)
					db.execSQL(execSQL[i].toString());
				// Reached only after the last statement succeeds. Without this mark,
				// endTransaction rolls back every row of the batch.
				db.setTransactionSuccessful();
			} catch (SQLException ex) {
				ex.printStackTrace();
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
			final String execSQL[] = new String[DATA_LIST.size()];
			for (int i = 0; i < DATA_LIST.size(); i++) {
				execSQL[i] = "";
				try {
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
					return false;
				}
			}
			try {
				db.beginTransaction();
				for (int i = 0; i < execSQL.length; i++)
					db.execSQL(execSQL[i].toString());
				db.setTransactionSuccessful();
			} catch (SQLException ex) {
				ex.printStackTrace();
				result = false;
			} finally {
				db.endTransaction();
			}
		} catch (Throwable e) {
			throw rethrow$(e);
		}
		return result;
	}

	/**
	 * Same pattern for TB_GoalWeight. Owner id and plan name call replace directly, so a null in
	 * either returns false before any insert. The phone data id goes through String.valueOf.
	 */
	public boolean addWTPlanBigData(ArrayList<Data_TB_WeightPlan> DATA_LIST){
		boolean result = true;
		try {
			final String execSQL[] = new String[DATA_LIST.size()];
			for (int i = 0; i < DATA_LIST.size(); i++) {
				execSQL[i] = "";
				try {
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
					return false;
				}
			}
			try {
				db.beginTransaction();
				for (int i = 0; i < execSQL.length; i++)
					db.execSQL(execSQL[i].toString());
				db.setTransactionSuccessful();
			} catch (SQLException ex) {
				ex.printStackTrace();
				result = false;
			} finally {
				db.endTransaction();
			}
		} catch (Throwable e) {
			throw rethrow$(e);
		}
		return result;
	}

	/**
	 * Writes to TB_WEIGHTONLINERESULT. Note, MechineType and iHealthID call replace directly, so a
	 * null in any of them returns false and nothing is inserted.
	 */
	public boolean addWtBigData(ArrayList<Data_TB_WeightonLineResult> DATA_LIST){
		boolean result = true;
		try {
			final String execSQL[] = new String[DATA_LIST.size()];
			for (int i = 0; i < DATA_LIST.size(); i++) {
				execSQL[i] = "";
				try {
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
					return false;
				}
			}
			try {
				db.beginTransaction();
				for (int i = 0; i < execSQL.length; i++)
					db.execSQL(execSQL[i].toString());
				db.setTransactionSuccessful();
			} catch (SQLException ex) {
				ex.printStackTrace();
				result = false;
			} finally {
				db.endTransaction();
			}
		} catch (Throwable e) {
			throw rethrow$(e);
		}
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
			final String execSQL[] = new String[DATA_LIST.size()];
			for (int i = 0; i < DATA_LIST.size(); i++) {
				execSQL[i] = "";
				try {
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
					return false;
				}
			}
			try {
				db.beginTransaction();
				for (int i = 0; i < execSQL.length; i++)
					db.execSQL(execSQL[i].toString());
				db.setTransactionSuccessful();
			} catch (SQLException ex) {
				ex.printStackTrace();
				result = false;
			} finally {
				db.endTransaction();
			}
		} catch (Throwable e) {
			throw rethrow$(e);
		}
		return result;
	}

}
