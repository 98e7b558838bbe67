/*
 * Hands out one shared writable SQLite database per application context and defines its schema as
 * table strings. getInstance caches a helper, and the helper's first getWritableDatabase opens the
 * file. SQLiteOpenHelper then calls onCreate for a new file or onUpgrade for one stored at a lower
 * version, and both simply run createTables. createTables issues CREATE TABLE IF NOT EXISTS for
 * each entry of TABLES, several of which are built from shared column-list constants. Nothing here
 * alters or drops an existing table, so a column added to a string reaches only files where that
 * table does not exist yet.
 */
package com.ellelor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database file, androidNin.DB, which the ORMLite DataBaseHelper opens too. Both create
 * the same tables (createTables) at the same version, so the file has every table whichever of the
 * two opens it first. Columns follow the SQL of DataBaseTools and the ORMLite beans; a number that
 * the SQL writes unquoted and no bean types is NUMERIC.
 */
public class DataBaseOpenHelper extends SQLiteOpenHelper {

	/**
	 * SQLiteOpenHelper resolves this name inside the app's own databases folder. Renaming it would
	 * make every install open a new empty file and leave the old data where it is.
	 */
	private static final String DATABASE_NAME = "androidNin.DB";

	/** The version DataBaseHelper opens the file with. */
	private static final int VERSION = 8;

	/**
	 * The one cached helper, read and written only inside the synchronized getInstance, so that
	 * lock covers every access. It stays null until the first call and is replaced only when
	 * getInstance sees a different application context.
	 */
	private static DataBaseOpenHelper instance;

	/** Column lists that a table and its _up copy (or TB_Spo2OfflineResult) share. */
	private static final String ACTIVITY_DETAIL_REPORT_COLUMNS = "(amaCalories REAL, TB_amaChangeType INTEGER, "
			+ "TB_amaLastChangeTime INTEGER, amaLat REAL, amaLon REAL, amaMeasureTime INTEGER, "
			+ "MechineDeviceID TEXT, MechineType TEXT, amaPhoneCreateTime INTEGER, amaPhoneDataID "
			+ "TEXT, amaStepLength INTEGER, amaSteps INTEGER, amaSunCalories INTEGER, amaSunSteps "
			+ "INTEGER, amaTimeZone REAL, iHealthCloud TEXT)";
	/**
	 * Shared by TB_AmalResult and TB_AmalResult_up. Every number column here is NUMERIC, so SQLite
	 * stores a value like 12.0 as the integer 12 and turns text such as '1.5' into a number, while
	 * TEXT columns keep text as written. Editing this list changes both tables, but only in files
	 * where they are created from now on.
	 */
	private static final String AMAL_RESULT_COLUMNS = "(amalCalories NUMERIC, TB_amalChangeType NUMERIC, amalCity TEXT, "
			+ "amalComment TEXT, iHealthCloud TEXT, TB_amalLastChangeTime NUMERIC, amalLat NUMERIC, "
			+ "amalLon NUMERIC, amalMeasureTime NUMERIC, MechineDeviceID TEXT, amalMechineType TEXT, "
			+ "amalPhoneCreateTime NUMERIC, amalPhoneDataID TEXT, amalPlanCalories NUMERIC, "
			+ "amalPlanSteps NUMERIC, amalStepLength NUMERIC, amalSteps NUMERIC, amalTimeZone "
			+ "NUMERIC, amalMood NUMERIC, amalComLocations NUMERIC, amalTemp TEXT, amalHumidity TEXT, "
			+ "amalVisibility TEXT, amalActivity NUMERIC, amalCommentTS NUMERIC, amalCommentPic TEXT, "
			+ "amalWeather TEXT)";
	/**
	 * Shared by TB_AmslResult and TB_AmslResult_up. REAL columns such as TB_amslLat store an
	 * integer like 8 as 8.0, and INTEGER columns store a whole-valued real like 30.0 as 30. SQLite
	 * column names ignore case, so two names here differing only in case would make the CREATE
	 * fail.
	 */
	private static final String AMSL_RESULT_COLUMNS = "(TB_amslChangeType INTEGER, TB_amslCity TEXT, TB_amslComment TEXT, "
			+ "ihealthCloud TEXT, TB_amslLastChangeTime INTEGER, TB_amslLat REAL, TB_amslLon REAL, "
			+ "TB_amslMeasureTime INTEGER, TB_amslMechineDeviceID TEXT, TB_amslMechineType TEXT, "
			+ "TB_amslPhoneCreatTime INTEGER, TB_amslPhoneDataID TEXT, TB_amslTimeZone REAL, "
			+ "TB_amslAwake INTEGER, TB_amslDeepSleep INTEGER, TB_amslFallSleep INTEGER, TB_amslSleep "
			+ "INTEGER, TB_amslAwakenTimes INTEGER, TB_amslSleepStartTime INTEGER, "
			+ "TB_amslSleepEndTime INTEGER, TB_amslTimeSectionID TEXT, TB_amslNap INTEGER, amslMood "
			+ "INTEGER, amslTemp TEXT, amslHumidity TEXT, amslVisibility TEXT, amslActivity INTEGER, "
			+ "amslCommentTS NUMERIC, amslCommentPic TEXT, amslWeather TEXT)";
	/**
	 * Shared by TB_AmsResult and TB_AmsResult_up. Like every list here, it declares no key or
	 * constraint, so SQLite gives each row an implicit rowid, accepts NULL in any column and lets
	 * the same record be inserted twice.
	 */
	private static final String AMS_RESULT_COLUMNS = "(TB_amsChangeType INTEGER, TB_amsLastChangeTime INTEGER, "
			+ "TB_amsPhoneDataID TEXT, TB_amsPhoneCreateTime INTEGER, TB_amsLat REAL, TB_amsLon REAL, "
			+ "TB_amsTimeZone REAL, TB_amsSleepLevel INTEGER, TB_amsTimeSectionID TEXT, "
			+ "TB_amsMeasureTime INTEGER, TB_amsMechineType TEXT, TB_amsMechineDeviceID TEXT, "
			+ "ihealthCloud TEXT)";
	/**
	 * Shared by TB_GoalActive and TB_GoalActive_up. INTEGER affinity turns text like '5000' into
	 * the integer 5000 on insert, while text that is not a number, such as 'abc', is stored
	 * unchanged, since SQLite does not enforce column types.
	 */
	private static final String GOAL_ACTIVE_COLUMNS = "(GoalActive_UserID TEXT, GoalActive_ChangeType INTEGER, "
			+ "GoalActive_LastChangeTime INTEGER, GoalActive_PhoneDataID TEXT, "
			+ "GoalActive_PhoneCreateTime INTEGER, GoalActive_Lat REAL, GoalActive_Lon REAL, "
			+ "GoalActive_TimeZone REAL, GoalActive_StartTime INTEGER, GoalActive_EndTime INTEGER, "
			+ "GoalActive_PlanSteps INTEGER, GoalActive_Calories REAL, GoalActive_Distance REAL, "
			+ "GoalActive_MechineType TEXT, GoalActive_MechineDeviceID TEXT)";
	/**
	 * Shared by TB_GoalBP and TB_GoalBP_up, which get exactly these fourteen columns in this
	 * order. An INSERT that gives values without column names must follow this order, and INSERT
	 * INTO TB_GoalBP_up SELECT * FROM TB_GoalBP lines up column for column in files where both
	 * were created from this list.
	 */
	private static final String GOAL_BP_COLUMNS = "(GoalBP_UserID TEXT, GoalBP_ChangeType INTEGER, GoalBP_LastChangeTime "
			+ "INTEGER, GoalBP_PhoneDataID TEXT, GoalBP_PhoneCreateTime INTEGER, GoalBP_Lat REAL, "
			+ "GoalBP_Lon REAL, GoalBP_TimeZone REAL, GoalBP_StartTime INTEGER, GoalBP_EndTime "
			+ "INTEGER, GoalBP_TargetHP INTEGER, GoalBP_TargetLP INTEGER, GoalBP_MechineType TEXT, "
			+ "GoalBP_MechineDeviceID TEXT)";
	/**
	 * Shared by TB_GoalWeight and TB_GoalWeight_up. Unlike the active and BP lists, it has no
	 * MechineType or MechineDeviceID columns and ends with GoalWeight_PlanName.
	 * GoalWeight_StartWeight and GoalWeight_TargetWeight are REAL, so 70 is kept as 70.0.
	 */
	private static final String GOAL_WEIGHT_COLUMNS = "(GoalWeight_UserID TEXT, GoalWeight_ChangeType INTEGER, "
			+ "GoalWeight_LastChangeTime INTEGER, GoalWeight_PhoneDataID TEXT, "
			+ "GoalWeight_PhoneCreateTime INTEGER, GoalWeight_Lat REAL, GoalWeight_Lon REAL, "
			+ "GoalWeight_TimeZone REAL, GoalWeight_StartTime INTEGER, GoalWeight_EndTime INTEGER, "
			+ "GoalWeight_StartWeight REAL, GoalWeight_TargetWeight REAL, GoalWeight_PlanName TEXT)";
	/**
	 * Used only by TB_Spo2OfflineResult and TB_Spo2Result_up. TB_Spo2OfflineResult_up spells out
	 * its own copy with Result and FlowRate as NUMERIC, and TB_Spo2Result adds LastName, so
	 * editing this list leaves those two unchanged. TimeZone is INTEGER here, so 8.0 is stored as
	 * 8 while 5.5 stays a real.
	 */
	private static final String SPO2_OFFLINE_RESULT_COLUMNS = "(ChangeType INTEGER, LastChangeTime INTEGER, PhoneDataID TEXT, "
			+ "PhoneCreateTime INTEGER, Lat REAL, Lon REAL, TimeZone INTEGER, Activity INTEGER, Wave "
			+ "TEXT, PR INTEGER, Result INTEGER, FlowRate INTEGER, ResultSource INTEGER, Note TEXT, "
			+ "NoteTS INTEGER, MeasureTime INTEGER, MechineType TEXT, MechineDeviceID TEXT, Mood "
			+ "INTEGER, iHealthID TEXT, Temp TEXT, Humidity TEXT, Pressure TEXT, Code TEXT, "
			+ "UsedUserid TEXT, PI REAL)";

	/** Each entry is "name (column type, ...)". */
	private static final String[] TABLES = {
			"TB_ACCOUNTDATA (AccountID TEXT, AttributeID NUMERIC, AttributeContent TEXT)",
			"TB_ActivityDetailReport " + ACTIVITY_DETAIL_REPORT_COLUMNS,
			"TB_ActivityDetailReport_up " + ACTIVITY_DETAIL_REPORT_COLUMNS,
			"TB_ACTIVITYHourResult (LastName TEXT)",
			"TB_ACTIVITYRESULT (LastName TEXT)",
			"TB_ACTIVITYRUNHourResult (LastName TEXT)",
			"TB_ACTIVITYRUNRESULT (LastName TEXT)",
			"TB_ACTIVITYSLEEPHourResult (LastName TEXT)",
			"TB_ACTIVITYSLEEPRESULT (LastName TEXT)",
			"TB_ACTIVITYSMPHourResult (LastName TEXT)",
			"TB_ACTIVITYSMPRESULT (LastName TEXT)",
			"TB_AmalResult " + AMAL_RESULT_COLUMNS,
			"TB_AmalResult_up " + AMAL_RESULT_COLUMNS,
			"TB_AmslResult " + AMSL_RESULT_COLUMNS,
			"TB_AmslResult_up " + AMSL_RESULT_COLUMNS,
			"TB_AmsResult " + AMS_RESULT_COLUMNS,
			"TB_AmsResult_up " + AMS_RESULT_COLUMNS,
			"TB_BGResult (LastName TEXT)",
			"TB_BloodPressureTestData (UserName TEXT, realStartTime NUMERIC)",
			"TB_BPOfflineResult (bpOfflineMeasureID TEXT, bpOfflineiHealthCloud TEXT, bpOfflineSys "
					+ "REAL, bpOfflineDia REAL, bpOfflinePulse INTEGER, bpOfflineLevel INTEGER, "
					+ "bpOfflineIsIHB INTEGER, bpOfflinewavelet TEXT, bpOfflinemeasureType INTEGER, "
					+ "bpOfflineMeasureDate INTEGER, bpOfflineNote TEXT, bpOfflinedeviceType TEXT, "
					+ "bpOfflinemDeviceID TEXT, bpOfflineWho INTEGER, bpOfflinechangeType INTEGER, "
					+ "bpOfflineLastChangeTime INTEGER, bpOfflineDataID TEXT, bpOfflinedataCreatTime INTEGER, "
					+ "bpOfflineLat REAL, bpOfflineLon REAL, bpOfflineTimeZone REAL, bpOfflineMood INTEGER, "
					+ "bpOfflineTemp TEXT, bpOfflineWeather TEXT, bpOfflineHumidity TEXT, bpOfflineVisibility "
					+ "TEXT, bpOfflineActivity INTEGER, bpOfflineUsedUserid TEXT, bpOfflineNoteChangeTime "
					+ "INTEGER, startMeasureAngle INTEGER, measureAngleVariation INTEGER, HSD INTEGER, "
					+ "measureHands INTEGER)",
			"TB_BPOfflineResult_up (bpOfflineMeasureID TEXT, bpOfflineiHealthCloud TEXT, "
					+ "bpOfflineSys REAL, bpOfflineDia REAL, bpOfflinePulse INTEGER, bpOfflineLevel INTEGER, "
					+ "bpOfflineIsIHB INTEGER, bpOfflinewavelet TEXT, bpOfflinemeasureType INTEGER, "
					+ "bpOfflineMeasureDate INTEGER, bpOfflineNote TEXT, bpOfflinedeviceType TEXT, "
					+ "bpOfflinemDeviceID TEXT, bpOfflineWho INTEGER, bpOfflinechangeType INTEGER, "
					+ "bpOfflineLastChangeTime INTEGER, bpOfflineDataID TEXT, bpOfflinedataCreatTime INTEGER, "
					+ "bpOfflineLat REAL, bpOfflineLon REAL, bpOfflineTimeZone REAL, bpOfflineMood INTEGER, "
					+ "bpOfflineTemp TEXT, bpOfflineWeather TEXT, bpOfflineHumidity TEXT, bpOfflineVisibility "
					+ "TEXT, bpOfflineActivity INTEGER, bpOfflineUsedUserid TEXT, startMeasureAngle INTEGER, "
					+ "measureAngleVariation INTEGER, HSD INTEGER, measureHands INTEGER, "
					+ "bpOfflineNoteChangeTime INTEGER)",
			"TB_BPResult (bpMeasureID TEXT, iHealthCloud TEXT, sys REAL, dia REAL, pulse INTEGER, "
					+ "bpLevel INTEGER, isIHB INTEGER, wavelet TEXT, measureType INTEGER, bpMeasureDate "
					+ "INTEGER, bpNote TEXT, deviceType TEXT, bpmDeviceID TEXT, wHO INTEGER, changeType "
					+ "INTEGER, lastChangeTime INTEGER, bpDataID TEXT, dataCreatTime INTEGER, lat REAL, lon "
					+ "REAL, timeZone REAL, bpMood INTEGER, temp TEXT, weather TEXT, humidity TEXT, "
					+ "visibility TEXT, bpActivity INTEGER, bpUsedUserid TEXT, NoteChangeTime INTEGER, "
					+ "startMeasureAngle INTEGER, measureAngleVariation INTEGER, HSD INTEGER, measureHands "
					+ "INTEGER, LastName TEXT)",
			"TB_BPResult_up (bpMeasureID TEXT, iHealthCloud TEXT, sys REAL, dia REAL, pulse "
					+ "INTEGER, bpLevel INTEGER, isIHB INTEGER, wavelet TEXT, measureType INTEGER, "
					+ "bpMeasureDate INTEGER, bpNote TEXT, deviceType TEXT, bpmDeviceID TEXT, wHO INTEGER, "
					+ "changeType INTEGER, lastChangeTime INTEGER, bpDataID TEXT, dataCreatTime INTEGER, lat "
					+ "REAL, lon REAL, timeZone REAL, bpMood INTEGER, temp TEXT, weather TEXT, humidity TEXT, "
					+ "visibility TEXT, bpActivity INTEGER, bpUsedUserid TEXT, NoteChangeTime INTEGER, "
					+ "startMeasureAngle INTEGER, measureAngleVariation INTEGER, HSD INTEGER, measureHands "
					+ "INTEGER)",
			"TB_CUSTOMFOOD (amountFood REAL, ihealthCloud TEXT, inputTimeStamp INTEGER, "
					+ "amountSelect INTEGER, customFoodID TEXT, foodName TEXT, carbohydrates REAL, ChangeType "
					+ "INTEGER, timeStamp INTEGER, totalCalore REAL, PhotoName TEXT, foodKind INTEGER, "
					+ "inputAmountFood REAL, inputCarbohydrates REAL, inputTotalCalore REAL, "
					+ "unitCarbohydrates REAL, unitCalore REAL)",
			"TB_CUSTOMSPORT (amountSportTime REAL, ihealthCloud TEXT, inputTimeStamp INTEGER, "
					+ "amountSelect INTEGER, customSportID TEXT, sportName TEXT, sportTime INTEGER, "
					+ "ChangeType INTEGER, timeStamp INTEGER, totalCalore REAL, PhotoName TEXT, unitCalore "
					+ "REAL)",
			"TB_DAILYFOOD (amountFoodTime REAL, ihealthCloud TEXT, inputTimeStamp INTEGER, "
					+ "amountSelect INTEGER, foodDailyID TEXT, foodName TEXT, timeStamp INTEGER, foodKind "
					+ "INTEGER, ChangeType INTEGER, unitcarbohudrate REAL, lat REAL, lon REAL, RecordID TEXT, "
					+ "TimeZone REAL, carbohudrate TEXT, sourceKind NUMERIC, totalCalore REAL, unitCalore "
					+ "REAL)",
			"TB_DAILYSPORT (amountSportTime REAL, ihealthCloud TEXT, inputTimeStamp INTEGER, "
					+ "amountSelect INTEGER, phoneDataID TEXT, sportName TEXT, SportStartTime INTEGER, "
					+ "timeStamp INTEGER, totalCalore REAL, sourceKind INTEGER, ChangeType INTEGER, "
					+ "SportEndTime INTEGER, lat REAL, lon REAL, SourceID TEXT, TimeZone REAL, unitCalore "
					+ "REAL)",
			"TB_Device (DeviceId TEXT, DeviceType TEXT, DeviceFwver TEXT, DeviceHwver TEXT, "
					+ "DeviceManufacture TEXT, DeviceModeNumber TEXT, DeviceName TEXT, DeviceProtocolString "
					+ "TEXT, DeviceChangetype INTEGER, DeviceTs INTEGER, DeviceTimes INTEGER, "
					+ "DeviceConnectState INTEGER, DeviceFwverNew TEXT, Device_iHealthCloud TEXT)",
			"TB_FAVORITEFOOD (amountFood REAL, ihealthCloud TEXT, inputTimeStamp INTEGER, "
					+ "amountSelect INTEGER, favoriteFoodID TEXT, foodName TEXT, timeStamp INTEGER, "
					+ "totalCalore REAL, sourceKind INTEGER, ChangeType INTEGER, unitcarbohydrates REAL, "
					+ "carbohydrates REAL, foodKind INTEGER, unitCalore REAL)",
			"TB_FAVORITESPORT (amountSportTime REAL, ihealthCloud TEXT, inputTimeStamp INTEGER, "
					+ "amountSelect INTEGER, favoriteSportID TEXT, sportName TEXT, sportTime INTEGER, "
					+ "timeStamp INTEGER, totalCalore REAL, sourceKind INTEGER, ChangeType INTEGER, endTime "
					+ "INTEGER, unitCalore REAL)",
			"TB_GoalActive " + GOAL_ACTIVE_COLUMNS,
			"TB_GoalActive_up " + GOAL_ACTIVE_COLUMNS,
			"TB_GoalBP " + GOAL_BP_COLUMNS,
			"TB_GoalBP_up " + GOAL_BP_COLUMNS,
			"TB_GoalSleep (GoalSleep_UserID TEXT, GoalSleep_PlanSleepTime INTEGER, GoalSleep_TS "
					+ "INTEGER)",
			"TB_GoalSleep_up (GoalSleep_UserID TEXT, GoalSleep_PlanSleepTime INTEGER, GoalSleep_TS "
					+ "INTEGER)",
			"TB_GoalWeight " + GOAL_WEIGHT_COLUMNS,
			"TB_GoalWeight_up " + GOAL_WEIGHT_COLUMNS,
			"TB_GROUPFOODBASE (amountFood REAL, amountSelect INTEGER, carbohydrates REAL, "
					+ "foodGroupID TEXT, foodKind INTEGER, foodName TEXT, foodRecordID TEXT, inputTimeStamp "
					+ "INTEGER, Lat REAL, Lon REAL, sourceKind INTEGER, timeStamp INTEGER, totalCalore REAL, "
					+ "unitCalore REAL, unitCarbohydrates REAL, ChargeType INTEGER, iHealthCloud TEXT)",
			"TB_GROUPOFFOOD (groupID TEXT, groupName TEXT, isBreakfast INTEGER, isLunch INTEGER, "
					+ "isDinner INTEGER, isSnack INTEGER, isEveryDayOpen INTEGER, startAddingData INTEGER, "
					+ "timeStamp INTEGER, totalCalories REAL, ChangeType INTEGER, iHealthCloud TEXT)",
			"TB_History_Upload (LastName TEXT)",
			"TB_History_UploadSport (LastName TEXT)",
			"TB_HS3SYNCOFFLINEDATA (diviceaddress TEXT, lastsynctime INTEGER)",
			"TB_HS6UserBindInfo (HS6_Mac TEXT, HS6_Model TEXT, HS6_TS INTEGER, HS6_Status INTEGER, "
					+ "HS6_Action INTEGER, HS6_Position INTEGER, HS6_LatestVersion TEXT, HS6_Mandatoryupgrade "
					+ "TEXT, HS6_Description TEXT, HS6_BeforeImage TEXT, HS6_AfterImage TEXT, HS6_ChangeType "
					+ "INTEGER, HS6_Agree INTEGER, HS6_Time INTEGER, HS6_TimeZone INTEGER, HS6_Temperature "
					+ "INTEGER, HS6_Humidity INTEGER, HS6_iHealthCloud TEXT, HS6_Light INTEGER)",
			"TB_Pulse_OxygenInfo (UserName TEXT, StartTime NUMERIC)",
			"TB_ShareToMail (mailAddress TEXT, iHealthCloud TEXT)",
			"TB_SleepSummary (sleepsummary_ChangeType INTEGER, sleepsummary_LastChangeTime INTEGER, "
					+ "sleepsummary_PhoneDataID TEXT, sleepsummary_PhoneCreateTime INTEGER, sleepsummary_Lat "
					+ "REAL, sleepsummary_Lon REAL, sleepsummary_TimeZone REAL, sleepsummary_SpendMinutes "
					+ "INTEGER, sleepsummary_SleepEffciency INTEGER, sleepsummary_startime INTEGER, "
					+ "sleepsummary_is50min INTEGER, sleepsummary_iHealthCloud TEXT, sleepsummary_Endtime "
					+ "INTEGER)",
			"TB_Spo2OfflineResult " + SPO2_OFFLINE_RESULT_COLUMNS,
			"TB_Spo2OfflineResult_up (ChangeType INTEGER, LastChangeTime INTEGER, PhoneDataID TEXT, "
					+ "PhoneCreateTime INTEGER, Lat REAL, Lon REAL, TimeZone INTEGER, Activity INTEGER, Wave "
					+ "TEXT, PR INTEGER, Result NUMERIC, FlowRate NUMERIC, ResultSource INTEGER, Note TEXT, "
					+ "NoteTS INTEGER, MeasureTime INTEGER, MechineType TEXT, MechineDeviceID TEXT, Mood "
					+ "INTEGER, iHealthID TEXT, Temp TEXT, Humidity TEXT, Pressure TEXT, Code TEXT, "
					+ "UsedUserid TEXT, PI REAL)",
			"TB_Spo2Result (ChangeType INTEGER, LastChangeTime INTEGER, PhoneDataID TEXT, "
					+ "PhoneCreateTime INTEGER, Lat REAL, Lon REAL, TimeZone INTEGER, Activity INTEGER, Wave "
					+ "TEXT, PR INTEGER, Result INTEGER, FlowRate INTEGER, ResultSource INTEGER, Note TEXT, "
					+ "NoteTS INTEGER, MeasureTime INTEGER, MechineType TEXT, MechineDeviceID TEXT, Mood "
					+ "INTEGER, iHealthID TEXT, Temp TEXT, Humidity TEXT, Pressure TEXT, Code TEXT, "
					+ "UsedUserid TEXT, PI REAL, LastName TEXT)",
			"TB_Spo2Result_up " + SPO2_OFFLINE_RESULT_COLUMNS,
			"TB_Swim (swim_ChangeType INTEGER, swim_LastChangeTime INTEGER, swim_PhoneDataID TEXT, "
					+ "swim_PhoneCreateTime INTEGER, swim_Lat REAL, swim_Lon REAL, swim_TimeZone REAL, "
					+ "swim_SpendMinutes INTEGER, swim_PullTimes INTEGER, swim_Stroke INTEGER, swim_Cycles "
					+ "INTEGER, swim_CutInDif INTEGER, swim_CutOutDif INTEGER, swim_ProcessFlag INTEGER, "
					+ "swim_Distance INTEGER, swim_Calories REAL, swim_City TEXT, swim_Temperature TEXT, "
					+ "swim_WeatherCode TEXT, swim_Humidity TEXT, swim_Atmosphere TEXT, swim_CommentTS "
					+ "NUMERIC, swim_Endtime NUMERIC, swim_CommentPic TEXT, swim_MechineType TEXT, "
					+ "swim_MechineDeviceID TEXT, swim_iHealthCloud TEXT, swim_CommentNote TEXT)",
			"TB_Swim_up (swim_ChangeType_up INTEGER, swim_LastChangeTime_up INTEGER, "
					+ "swim_PhoneDataID_up TEXT, swim_PhoneCreateTime_up INTEGER, swim_Lat_up REAL, "
					+ "swim_Lon_up REAL, swim_TimeZone_up REAL, swim_SpendMinutes_up INTEGER, "
					+ "swim_PullTimes_up INTEGER, swim_Stroke_up INTEGER, swim_Cycles_up INTEGER, "
					+ "swim_CutInDif_up INTEGER, swim_CutOutDif_up INTEGER, swim_ProcessFlag_up INTEGER, "
					+ "swim_Distance_up INTEGER, swim_Calories_up REAL, swim_City_up TEXT, "
					+ "swim_Temperature_up TEXT, swim_WeatherCode_up TEXT, swim_Humidity_up TEXT, "
					+ "swim_Atmosphere_up TEXT, swim_CommentTS_up NUMERIC, swim_Endtime_up INTEGER, "
					+ "swim_CommentPic_up TEXT, swim_MechineType_up TEXT, swim_MechineDeviceID_up TEXT, "
					+ "swim_iHealthCloud_up TEXT, swim_CommentNote_up TEXT)",
			"TB_SwimGoal (SwimGoal_UserID TEXT, SwimGoal_ChangeType INTEGER, "
					+ "SwimGoal_LastChangeTime INTEGER, SwimGoal_PhoneCreateTime INTEGER, "
					+ "SwimGoal_PhoneDataID TEXT, SwimGoal_StartTime INTEGER, SwimGoal_EndTime INTEGER, "
					+ "SwimGoal_TargetSwimGoal INTEGER, SwimGoal_TimeZone REAL, SwimGoal_Lat REAL, "
					+ "SwimGoal_Lon REAL)",
			"TB_SwimGoal_up (SwimGoal_UserID_up TEXT, SwimGoal_ChangeType_up INTEGER, "
					+ "SwimGoal_LastChangeTime_up INTEGER, SwimGoal_PhoneCreateTime_up INTEGER, "
					+ "SwimGoal_PhoneDataID_up TEXT, SwimGoal_StartTime_up INTEGER, SwimGoal_EndTime_up "
					+ "INTEGER, SwimGoal_TargetSwimGoal_up INTEGER, SwimGoal_TimeZone_up REAL, "
					+ "SwimGoal_Lat_up REAL, SwimGoal_Lon_up REAL)",
			"TB_SwimSection (swimSection_City TEXT, swimSection_DeviceID TEXT, "
					+ "swimSection_DeviceSource TEXT, swimSection_Lat REAL, swimSection_Lon REAL, "
					+ "swimSection_LastChangeTime INTEGER, swimSection_Note TEXT, swimSection_NoteTS INTEGER, "
					+ "swimSection_SwimCoastTime INTEGER, swimSection_Endtime INTEGER, swimSection_StartTime "
					+ "INTEGER, swimSection_PoolLength INTEGER, swimSection_DataID TEXT, "
					+ "swimSection_SpendTimeBackStroke INTEGER, swimSection_SpendTimeBreastStroke INTEGER, "
					+ "swimSection_SpendTimeFreeStroke INTEGER, swimSection_SpendTimeUnrecognized INTEGER, "
					+ "swimSection_SumCalories REAL, swimSection_SumThrashTimes INTEGER, "
					+ "swimSection_SumTripCount INTEGER, swimSection_TimeZone REAL, swimSection_Weather TEXT, "
					+ "swimSection_iHealthCloud TEXT)",
			"TB_SwimSection_up (swimSection_City_up TEXT, swimSection_DeviceID_up TEXT, "
					+ "swimSection_DeviceSource_up TEXT, swimSection_Lat_up REAL, swimSection_Lon_up REAL, "
					+ "swimSection_LastChangeTime_up INTEGER, swimSection_Note_up TEXT, swimSection_NoteTS_up "
					+ "INTEGER, swimSection_SwimCoastTime_up INTEGER, swimSection_Endtime_up INTEGER, "
					+ "swimSection_StartTime_up INTEGER, swimSection_PoolLength_up INTEGER, "
					+ "swimSection_DataID_up TEXT, swimSection_SpendTimeBackStroke_up INTEGER, "
					+ "swimSection_SpendTimeBreastStroke_up INTEGER, swimSection_SpendTimeFreeStroke_up "
					+ "INTEGER, swimSection_SpendTimeUnrecognized_up INTEGER, swimSection_SumCalories_up "
					+ "REAL, swimSection_SumThrashTimes_up INTEGER, swimSection_SumTripCount_up INTEGER, "
					+ "swimSection_TimeZone_up REAL, swimSection_Weather_up TEXT, swimSection_iHealthCloud_up "
					+ "TEXT)",
			"TB_SyncTime (iHealthID TEXT, SyncTime INTEGER, BPSyncTime INTEGER, BPHisSyncTime "
					+ "INTEGER, WTSyncTime INTEGER, WTHisSyncTime INTEGER, WOSyncTime INTEGER, BOSyncTime "
					+ "INTEGER, BOHisSyncTime INTEGER, AMAyncTime INTEGER, AMALSyncTime INTEGER, AMSSyncTime "
					+ "INTEGER, AMSCSyncTime INTEGER, AM_A_SyncTime INTEGER, AM_S_SyncTime INTEGER, "
					+ "Plan_StepsTime INTEGER, Plan_BPTime INTEGER, Plan_WeightTime INTEGER, "
					+ "TemperatureHumidityLightTime INTEGER)",
			"TB_TemperatureHumidityLight (HS6_THL_Mac TEXT, HS6_THL_Time INTEGER, HS6_THL_TimeZone "
					+ "REAL, HS6_THL_Temperature REAL, HS6_THL_Humidity INTEGER, HS6_THL_iHealthCloud TEXT, "
					+ "HS6_THL_Light INTEGER)",
			"TB_Unit (UserName TEXT, BPUnit INTEGER, BPUnitTS INTEGER, BGUnit INTEGER, BGUnitTS "
					+ "INTEGER, HeightUnit INTEGER, HeightUnitTS INTEGER, WeightUnit INTEGER, WeightUnitTS "
					+ "INTEGER, FoodWeightUnit INTEGER, FoodWeightUnitTS INTEGER, TempUnit INTEGER, "
					+ "TempUnitTS INTEGER, LengthUnit INTEGER, LengthUnitTS INTEGER)",
			"TB_UserInfo (UserName TEXT, PassWord TEXT, UserId NUMERIC, BirthDay NUMERIC, Email "
					+ "TEXT, Gender NUMERIC, IsSporter NUMERIC, Name TEXT, Height NUMERIC, Weight NUMERIC, "
					+ "Nation TEXT, Language TEXT, UserCloud NUMERIC, TS NUMERIC, Logo TEXT, LogoTS NUMERIC, "
					+ "ActivityLevel NUMERIC, IsRememberPassword NUMERIC, AntoLogin NUMERIC, LastTime TEXT, "
					+ "TimeZone TEXT, cloudSerialNumber NUMERIC, cloudUserMac TEXT, bmr NUMERIC, UserIdx "
					+ "NUMERIC, User_NationChoose TEXT)",
			"TB_USERTOKEN (iHealthID TEXT, RegionHost TEXT, AccessToken TEXT, RefreshToken TEXT)",
			"TB_WEIGHTOFFLINERESULT (ChangeType INTEGER, LastChangeTime INTEGER, PhoneDataID TEXT, "
					+ "PhoneCreateTime INTEGER, Lat REAL, Lon REAL, TimeZone REAL, BMI REAL, BoneValue REAL, "
					+ "DCI REAL, FatValue REAL, MuscaleValue REAL, MeasureType INTEGER, WaterValue REAL, "
					+ "WeightValue REAL, MeasureTime INTEGER, Note TEXT, VisceraFatLevel INTEGER, MechineType "
					+ "TEXT, MechineDeviceID TEXT, iHealthID TEXT, NoteTS INTEGER, Mood INTEGER, UsedUserid "
					+ "TEXT, Activity INTEGER, weather TEXT, humidity TEXT, visibility TEXT, temp TEXT, "
					+ "isMeVisiable INTEGER)",
			"TB_WEIGHTOFFLINERESULT_UPLOAD (ChangeType INTEGER, LastChangeTime INTEGER, PhoneDataID "
					+ "TEXT, PhoneCreateTime INTEGER, Lat REAL, Lon REAL, TimeZone REAL, BMI REAL, BoneValue "
					+ "REAL, DCI REAL, FatValue REAL, MuscaleValue REAL, MeasureType INTEGER, WaterValue "
					+ "REAL, WeightValue REAL, MeasureTime INTEGER, Note TEXT, VisceraFatLevel INTEGER, "
					+ "MechineType TEXT, MechineDeviceID TEXT, iHealthID TEXT, NoteTS INTEGER, Mood INTEGER, "
					+ "UsedUserid TEXT, Activity INTEGER, weather TEXT, humidity TEXT, visibility TEXT, temp "
					+ "TEXT)",
			"TB_WEIGHTONLINERESULT (ChangeType NUMERIC, LastChangeTime NUMERIC, PhoneDataID TEXT, "
					+ "PhoneCreateTime NUMERIC, Lat NUMERIC, Lon NUMERIC, TimeZone NUMERIC, BMI REAL, "
					+ "BoneValue NUMERIC, DCI NUMERIC, FatValue NUMERIC, MuscaleValue NUMERIC, MeasureType "
					+ "NUMERIC, WaterValue NUMERIC, WeightValue NUMERIC, MeasureTime NUMERIC, Note TEXT, "
					+ "VisceraFatLevel NUMERIC, MechineType TEXT, MechineDeviceID TEXT, iHealthID TEXT, "
					+ "NoteTS NUMERIC, Mood NUMERIC, UsedUserid TEXT, Activity NUMERIC, weather TEXT, "
					+ "humidity TEXT, visibility TEXT, temp TEXT, isMeVisiable NUMERIC, LastName TEXT)",
			"TB_WEIGHTONLINERESULT_UPLOAD (ChangeType NUMERIC, LastChangeTime NUMERIC, PhoneDataID "
					+ "TEXT, PhoneCreateTime NUMERIC, Lat NUMERIC, Lon NUMERIC, TimeZone NUMERIC, BMI "
					+ "NUMERIC, BoneValue NUMERIC, DCI NUMERIC, FatValue NUMERIC, MuscaleValue NUMERIC, "
					+ "MeasureType NUMERIC, WaterValue NUMERIC, WeightValue NUMERIC, MeasureTime NUMERIC, "
					+ "Note TEXT, VisceraFatLevel NUMERIC, MechineType TEXT, MechineDeviceID TEXT, iHealthID "
					+ "TEXT, NoteTS NUMERIC, Mood NUMERIC, UsedUserid TEXT, Activity NUMERIC, weather TEXT, "
					+ "humidity TEXT, visibility TEXT, temp TEXT)",
			"TB_WorkOut (workout_ChangeType NUMERIC, workout_LastChangeTime NUMERIC, "
					+ "workout_PhoneDataID TEXT, workout_PhoneCreateTime NUMERIC, workout_Lat NUMERIC, "
					+ "workout_Lon NUMERIC, workout_TimeZone NUMERIC, workout_SpendMinutes NUMERIC, "
					+ "workout_Steps NUMERIC, workout_Distance NUMERIC, workout_Calories NUMERIC, "
					+ "workout_City TEXT, workout_Temperature TEXT, workout_WeatherCode TEXT, "
					+ "workout_Humidity TEXT, workout_Atmosphere TEXT, workout_CommentTS NUMERIC, "
					+ "workout_Endtime NUMERIC, workout_CommentPic TEXT, workout_MechineType TEXT, "
					+ "workout_MechineDeviceID TEXT, workout_iHealthCloud TEXT, workout_CommentNote TEXT)",
			"TB_WorkOut_up (workout_ChangeType_up NUMERIC, workout_LastChangeTime_up NUMERIC, "
					+ "workout_PhoneDataID_up TEXT, workout_PhoneCreateTime_up NUMERIC, workout_Lat_up "
					+ "NUMERIC, workout_Lon_up NUMERIC, workout_TimeZone_up NUMERIC, workout_SpendMinutes_up "
					+ "NUMERIC, workout_Steps_up NUMERIC, workout_Distance_up NUMERIC, workout_Calories_up "
					+ "NUMERIC, workout_City_up TEXT, workout_Temperature_up TEXT, workout_WeatherCode_up "
					+ "TEXT, workout_Humidity_up TEXT, workout_Atmosphere_up TEXT, workout_CommentTS_up "
					+ "NUMERIC, workout_Endtime_up NUMERIC, workout_CommentPic_up TEXT, "
					+ "workout_MechineType_up TEXT, workout_MechineDeviceID_up TEXT, workout_iHealthCloud_up "
					+ "TEXT, workout_CommentNote_up TEXT)",
	};

	/**
	 * The application context this helper was built with. getInstance compares it by reference
	 * with the caller's application context to decide whether the cached helper can be reused.
	 * Because it holds the application context and not an Activity, the static instance does not
	 * keep a finished screen in memory.
	 */
	private final Context context;

	/**
	 * Private, so getInstance is the only way to get a helper. Constructing opens nothing: the
	 * file is opened, created or upgraded only on the first getWritableDatabase call. The null
	 * argument selects the default cursor factory.
	 */
	private DataBaseOpenHelper(Context context) {
		// VERSION is compared with the version stored in the file on first open. A new file runs
		// onCreate and a lower stored version runs onUpgrade. A higher stored version runs
		// onDowngrade, which is not overridden here, so the SQLiteOpenHelper default throws.
		super(context, DATABASE_NAME, null, VERSION);
		this.context = context;
	}

	/**
	 * The open database of the application that context belongs to, shared by every caller.
	 */
	public static synchronized SQLiteDatabase getInstance(Context context) {
		// Maps every argument to its application context, so a call from a screen and a later call
		// from a service reach the same context and reuse one instance.
		Context application = context.getApplicationContext();
		// Builds a helper on the first call, and again only when the caller's application context
		// differs by reference from the stored one.
		if (instance == null || instance.context != application) {
			// The helper keeps the application context and not the argument, so the reference
			// comparison above works on later calls.
			instance = new DataBaseOpenHelper(application);
		}
		// The first call on a helper opens the file and may run onCreate or onUpgrade, so all
		// table creation happens on the calling thread; later calls return the same open database.
		// If the file cannot be opened for writing, SQLiteOpenHelper throws SQLiteException, which
		// reaches the caller.
		return instance.getWritableDatabase();
	}

	/** Creates every table that is not there yet. */
	public static void createTables(SQLiteDatabase db) {
		// Runs one execSQL per entry, in TABLES order; an entry like 'TB_ACCOUNTDATA (AccountID
		// TEXT, ...)' becomes 'CREATE TABLE IF NOT EXISTS TB_ACCOUNTDATA (AccountID TEXT, ...)'.
		// Being public and static, it works on any open database, not only one from this helper.
		// Called from onCreate or onUpgrade, it runs inside the transaction SQLiteOpenHelper
		// opens, so one failing statement rolls back every table made in that pass and the version
		// is not written.
		for (String table : TABLES) {
			// IF NOT EXISTS makes the statement do nothing for a table already present, whatever
			// columns it has, so running this again never duplicates a table or fails on one. A
			// malformed entry, by contrast, throws SQLException from execSQL.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only for a file with no stored version yet, a fresh empty database, and fills it
		// with every table in TABLES.
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs whenever the stored version is below VERSION, from any older version in one step,
		// and only adds missing tables. For example, a file at version 7 that lacks TB_SwimSection
		// gains it, while an existing TB_BPResult keeps its old columns even if the string now
		// lists more, and no rows are moved or changed.
		createTables(db);
	}
}
