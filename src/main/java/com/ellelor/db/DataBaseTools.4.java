package com.ellelor.db;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.db.bean.Data_TB_AMPlan;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_ActivityDetailReport;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.db.bean.Data_TB_BPPlan;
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
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import com.ellelor.db.bean.Data_TB_SleepSummary;
import com.ellelor.db.bean.Data_TB_Spo2Result;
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

public class DataBaseTools {

	private static SQLiteDatabase db;

	private static String TAG = "DataBaseTools";

	public Boolean addData(String tableName, Object value) {
		try {

			String sql = "";
			Boolean isResult = false;
			if (tableName.equals("TB_ShareToMail")) {
				try {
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
				Log.i(TAG, "add 用户信息了");

				try {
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
					Log.i(TAG, "add 用户信息了 失败了" + e.toString());

					return false;
				}

			} else if (tableName.equals("TB_Unit")) {
				try {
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
					sql = ("insert into "
							+ "TB_AmalResult"
							+ " (amalCalories,TB_amalChangeType,amalCity,amalComment,iHealthCloud,TB_amalLastChangeTime,amalLat,amalLon,amalMeasureTime,MechineDeviceID,amalMechineType,amalPhoneCreateTime,amalPhoneDataID,amalPlanCalories,amalPlanSteps,amalStepLength,amalSteps,amalTimeZone,amalMood,amalComLocations,amalTemp,amalHumidity,amalVisibility,amalActivity,amalCommentTS,amalCommentPic,amalWeather)VALUES("
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalCalories()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalChangeType()
							+ ",'"
							+ ((Data_TB_ActivityDayReport) value).getAmalCity()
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
					sql = ("insert into "
							+ "TB_AmalResult_up"
							+ " (amalCalories,TB_amalChangeType,amalCity,amalComment,iHealthCloud,TB_amalLastChangeTime,amalLat,amalLon,amalMeasureTime,MechineDeviceID,amalMechineType,amalPhoneCreateTime,amalPhoneDataID,amalPlanCalories,amalPlanSteps,amalStepLength,amalSteps,amalTimeZone,amalMood,amalComLocations,amalTemp,amalHumidity,amalVisibility,amalActivity,amalCommentTS,amalCommentPic,amalWeather)VALUES("
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalCalories()
							+ ","
							+ ((Data_TB_ActivityDayReport) value)
									.getAmalChangeType()
							+ ",'"
							+ ((Data_TB_ActivityDayReport) value).getAmalCity()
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

					sql = ("insert into "
							+ "TB_AmslResult"
							+ " (TB_amslChangeType,TB_amslCity,TB_amslComment,ihealthCloud,TB_amslLastChangeTime,TB_amslLat,TB_amslLon,TB_amslMeasureTime,TB_amslMechineDeviceID,TB_amslMechineType,TB_amslPhoneCreatTime,TB_amslPhoneDataID,TB_amslTimeZone,TB_amslAwake,TB_amslDeepSleep,TB_amslFallSleep,TB_amslSleep,TB_amslAwakenTimes,TB_amslSleepStartTime,TB_amslSleepEndTime,TB_amslTimeSectionID,TB_amslNap,amslMood,amslTemp,amslHumidity,amslVisibility,amslActivity,amslCommentTS,amslCommentPic,amslWeather)VALUES("
							+ ((Data_TB_SleepPeriodReport) value)
									.getAmslChangeType()
							+ ",'"
							+ ((Data_TB_SleepPeriodReport) value).getAmslCity()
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
							+ "','" + ((Data_TB_SportDailybase) value).getSportName()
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
					MyLog.i("TABLE_TB_BPRESULT", "在线数据库存数据------sql = " + sql);
				} catch (Exception e) {
					e.printStackTrace();
					MyLog.i("TABLE_TB_BPRESULT", "在线数据库存数据-----catch1111--e = "
							+ e);

					return false;
				}

			} else if (tableName.equals("TB_BPResult_up")) {

				try {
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
							+ ((Data_TB_Workout) value).getWorkout_City() + "','"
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
							+ ((Data_TB_Swim) value).getSwim_City() + "','"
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
							+ ((Data_TB_Swim) value).getSwim_City() + "','"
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
					sql = ("insert into "
							+ "TB_SwimSection"
							+ " (swimSection_City,swimSection_DeviceID,swimSection_DeviceSource,swimSection_Lat,swimSection_Lon,swimSection_LastChangeTime,swimSection_Note,swimSection_NoteTS,swimSection_SwimCoastTime,swimSection_Endtime,swimSection_StartTime,swimSection_PoolLength,swimSection_DataID,swimSection_SpendTimeBackStroke,swimSection_SpendTimeBreastStroke,swimSection_SpendTimeFreeStroke,swimSection_SpendTimeUnrecognized,swimSection_SumCalories,swimSection_SumThrashTimes,swimSection_SumTripCount,swimSection_TimeZone,swimSection_Weather,swimSection_iHealthCloud)VALUES('"

							+ ((Data_TB_SwimSection) value).getSwimSection_City()
							+ "','"
							+ ((Data_TB_SwimSection) value).getSwimSection_DataID()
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
					sql = ("insert into "
							+ "TB_SwimSection_up"
							+ " (swimSection_City_up,swimSection_DeviceID_up,swimSection_DeviceSource_up,swimSection_Lat_up,swimSection_Lon_up,swimSection_LastChangeTime_up,swimSection_Note_up,swimSection_NoteTS_up,swimSection_SwimCoastTime_up,swimSection_Endtime_up,swimSection_StartTime_up,swimSection_PoolLength_up,swimSection_DataID_up,swimSection_SpendTimeBackStroke_up,swimSection_SpendTimeBreastStroke_up,swimSection_SpendTimeFreeStroke_up,swimSection_SpendTimeUnrecognized_up,swimSection_SumCalories_up,swimSection_SumThrashTimes_up,swimSection_SumTripCount_up,swimSection_TimeZone_up,swimSection_Weather_up,swimSection_iHealthCloud_up)VALUES('"

							+ ((Data_TB_SwimSection) value).getSwimSection_City()
							+ "','"
							+ ((Data_TB_SwimSection) value).getSwimSection_DataID()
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
							+ ((Data_TB_Workout) value).getWorkout_City() + "','"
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

					LogUtils.i("数据库中的值:"
							+ ((Data_TB_WeightoffLineResult_Upload) value).toString());
					LogUtils.i("数据库中的值:"
							+ ((Data_TB_WeightoffLineResult_Upload) value).getUsedUserid());
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			} else if (tableName.equals("TB_WEIGHTONLINERESULT")) {
				Log.e("T_TB_WEIGHTONLINERESULT:", "开始");

				// escape single quotes in the note before building the SQL
				((Data_TB_WeightonLineResult) value).setNote(((Data_TB_WeightonLineResult) value).getNote().replace(
						"'", "''"));

				try {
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
					Log.i(TAG, "SQL_HS = " + sql);

				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			} else if (tableName.equals("TB_WEIGHTONLINERESULT_UPLOAD")) {
				try {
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
					Log.e(TAG, "异常信息1：" + e);

					return false;
				}

			} else if (tableName.equals("TB_GoalActive_up")) {
				try {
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
					Log.e(TAG, "存PO离线SQL异常了！" + "sql = " + sql);
					e.printStackTrace();
					return false;
				}

			} else if (tableName.equals("TB_Spo2Result_up")) {
				try {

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
					Log.i("hs6bind", "sql = " + sql);
				} catch (Exception e) {
					e.printStackTrace();
					Log.i("hs6bind", "catch1111 --- " + e);
					return false;
				}

			}  else if (tableName.equals("TB_SwimGoal")) {
				Log.e("TABLE_TB_SWIMGOAL:", "开始");
				try {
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
			db.beginTransaction();
			try {
				db.execSQL(sql);
				isResult = true;
				db.setTransactionSuccessful();
				MyLog.i(TAG, "添加数据try----isResult----" + isResult);
				MyLog.i(TAG, "execSQL-----正常存储数据 ");
			} catch (SQLException e) {
				e.printStackTrace();
				isResult = false;
				MyLog.i(TAG, "添加数据 catch2222 ");
				MyLog.i(TAG, "catch2222 --- " + e);
			} finally {
				db.endTransaction();
				MyLog.i(TAG, "添加数据finally ");
			}
			MyLog.i(TAG, "add 添加数据  最后的结果是 ：" + isResult);
			return isResult;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

}
