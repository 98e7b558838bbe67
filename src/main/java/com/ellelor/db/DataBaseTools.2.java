package com.ellelor.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import java.util.ArrayList;

/**
 * 与数据库相关的处理
 */
public class DataBaseTools 
{
	private static SQLiteDatabase db; 

	/**
	 * 数据库添加TB_AmalResult_up类型数据
	 * Inserts the activity day reports into TB_AmalResult_up in one transaction.
	 *
	 * @param arrList of <Data_TB_ActivityDayReport>
	 * @return false if insert fail, true if insert success.
	 */
	public boolean addAmalBigDataUP(ArrayList<Data_TB_ActivityDayReport> arrList)
	{
		try {
			String[] sqlStr = new String[arrList.size()];
			for(int i=0; i<arrList.size(); i++)
			{
				sqlStr[i] = "";
				try {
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
					return false;
				}
			}
			try 
			{
				db.beginTransaction();
				for(int i=0; i<arrList.size(); i++)
				{
					db.execSQL(sqlStr[i]);
				}
				db.setTransactionSuccessful();
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
				return false;
			} finally 
			{
				db.endTransaction();
			}
		} 
		catch (Throwable thrown) 
		{
			throw rethrow$(thrown);
		}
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
		try {
			String[] sqlStr = new String[arrList.size()];
			for (int i = 0; i < arrList.size(); i++) {
				sqlStr[i] = "";
				try {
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
					return false;
				}
			}
	
			try {
				db.beginTransaction();
				for (int i = 0; i < arrList.size(); i++) {
					db.execSQL(sqlStr[i]);
				}
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				e.printStackTrace();
				return false;
			} finally {
				db.endTransaction();
			}
			return true;
		} catch (Throwable thrown) {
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
		try {
			String[] sqlStr = new String[arrList.size()];
			for(int i=0; i<arrList.size(); i++)
			{
				sqlStr[i] = "";
				try {					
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
					return false;
				}
			}
			try 
			{
				db.beginTransaction();
				for(int i=0; i<arrList.size(); i++)
				{
					db.execSQL(sqlStr[i]);
				}
				db.setTransactionSuccessful();
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
				return false;
			} finally 
			{
				db.endTransaction();
			}
		} 
		catch (Throwable thrown) 
		{
			throw rethrow$(thrown);
		}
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
		try {
			String[] sqlStr = new String[arrList.size()];
			for(int i=0; i<arrList.size(); i++)
			{
				sqlStr[i] = "";
				try									
				{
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
					return false;
				}
			}
			try 
			{
				db.beginTransaction();
				for(int i=0; i<arrList.size(); i++)
				{
					db.execSQL(sqlStr[i]);
				}
				db.setTransactionSuccessful();
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
				return false;
			} finally 
			{
				db.endTransaction();
			}
		} 
		catch (Throwable thrown) 
		{
			throw rethrow$(thrown);
		}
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
		try {
			String[] sqlStr = new String[arrList.size()];
			for(int i=0; i<arrList.size(); i++)
			{
				sqlStr[i] = "";
				try {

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
					return false;
				}
			}
			try 
			{
				db.beginTransaction();
				for(int i=0; i<arrList.size(); i++)
				{
					db.execSQL(sqlStr[i]);
				}
				db.setTransactionSuccessful();
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
				return false;
			} finally 
			{
				db.endTransaction();
			}
		} 
		catch (Throwable thrown) 
		{
			throw rethrow$(thrown);
		}
		return true;
	}
}
