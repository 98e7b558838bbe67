/*
 * Reads the current user's sleep, activity, swim and workout rows from the local database through
 * DataBaseTools and turns them into per-day Data_TB_AM3S records or plain lists for display. Sleep
 * rows are loaded newest first, and rows whose end time falls on the same calendar date are
 * merged. Activity rows are then loaded, and each one is given its walking timestamps and workout
 * periods for its date. The two public assembly methods fold every sleep into the activity record
 * of the same date, append the sleeps that found no match, and sort the result. Every query
 * filters on AppsDeviceParameters.CurrentUser_Name with single quotes doubled, so that static
 * value must be set before any call.
 */
package com.ellelor.test.am;

import android.content.Context;
import android.database.Cursor;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.AM3SPeriodSymbol;
import com.ellelor.db.bean.AMType;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SwimSection;
import com.ellelor.db.bean.Data_TB_Workout;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.ListIterator;

/**
 * Keeps two DataBaseTools references plus instance scratch state. getEfficiency uses the stage
 * accumulators and the sleep-list methods use mArrList_sleep, so calls on one instance affect each
 * other through these fields.
 */
public class GetAM3SData {

	private static String TAG = "GetAM3SData";
	/**
	 * Starts as the constructor's tool. getSumCaloriesFromDetailDB and
	 * getLatestActivityMeasuredTime replace it with a new DataBaseTools, and from then on
	 * getEfficiency, getSleepDataIdList, getSleepDataIdSectionList and getSwimTotalTime query
	 * through that replacement.
	 */
	private DataBaseTools db;
	private Context mContext;
	/**
	 * Never reassigned after construction. The sleep, activity, walking, swim-section and workout
	 * queries always use this constructor-supplied tool.
	 */
	private DataBaseTools dataBaseTool;
	/**
	 * Running sums for getEfficiency only. They are added to once per matching row and set back to
	 * zero before that method returns, so each call starts from zero.
	 */
	private int awakeEff = 0, deepsleepEff = 0, fallsleepEff = 0, sleepEff = 0;
	/**
	 * Replaced with a fresh list at the start of getSleepDataIdList and getSleepDataIdSectionList
	 * and returned by them. A later call rebinds the field but does not change a list that was
	 * already handed out.
	 */
	private ArrayList<GetSleepData> mArrList_sleep;
	GregorianCalendar gc;

	/**
	 * Holds one TB_amslResult row as read by getSleepDataIdList or getSleepDataIdSectionList. The
	 * four stage values are running totals or per-row values depending on which of the two filled
	 * it.
	 */
	public class GetSleepData {

		private int Sleep;
		private int DeepSleep;
		private int FallSleep;
		private int AwakenTimes;
		private int Nap;
		private String MechineType;
		private String MechineDeviceID;
		private int Awake;
		private String Comment;
		private long MeasureTime;
		private long StartTime;
		private long EndTime;

		public int getAwake() {
			return Awake;
		}

		public int getAwakenTimes() {
			return AwakenTimes;
		}

		public String getComment() {
			return Comment;
		}

		public int getDeepSleep() {
			return DeepSleep;
		}

		public long getEndTime() {
			return EndTime;
		}

		public int getFallSleep() {
			return FallSleep;
		}

		public long getMeasureTime() {
			return MeasureTime;
		}

		public String getMechineDeviceID() {
			return MechineDeviceID;
		}

		public String getMechineType() {
			return MechineType;
		}

		public int getNap() {
			return Nap;
		}

		public int getSleep() {
			return Sleep;
		}

		public long getStartTime() {
			return StartTime;
		}

		/**
		 * Writes Awake even though the parameter is named sleep.
		 */
		public void setAwake(int sleep) {
			Awake = sleep;
		}

		public void setAwakenTimes(int awakenTimes) {
			AwakenTimes = awakenTimes;
		}

		public void setComment(String comment) {
			Comment = comment;
		}

		public void setDeepSleep(int deepSleep) {
			DeepSleep = deepSleep;
		}

		public void setEndTime(long endTime) {
			EndTime = endTime;
		}

		public void setFallSleep(int fallSleep) {
			FallSleep = fallSleep;
		}

		public void setMeasureTime(long measureTime) {
			MeasureTime = measureTime;
		}

		public void setMechineDeviceID(String mechineDeviceID) {
			MechineDeviceID = mechineDeviceID;
		}

		public void setMechineType(String mechineType) {
			MechineType = mechineType;
		}

		public void setNap(int nap) {
			Nap = nap;
		}

		public void setSleep(int sleep) {
			Sleep = sleep;
		}

		public void setStartTime(long startTime) {
			StartTime = startTime;
		}
	}
	

	/**
	 * Stores the same tool in both db and dataBaseTool, so until one of the day-query methods
	 * swaps db, both names point at one object.
	 */
	public GetAM3SData(DataBaseTools dbTool) {
		gc = new GregorianCalendar();
		this.dataBaseTool = dbTool;
		db = dbTool;
	}

	SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");

	/**
	 * Builds one record per calendar date from all of the user's sleep rows. Rows arrive newest
	 * end time first, and each row is compared with the entry added just before it. If both end on
	 * the same date (by PublicMethod.TS2DateString), the new row is folded into that earlier entry
	 * and then dropped from the list.
	 */
	private ArrayList<Data_TB_AM3S> getSleepCountByTS() {

		ArrayList<Data_TB_AM3S> sleep_list = new ArrayList<Data_TB_AM3S>();
		Cursor cursor = dataBaseTool
				.selectData(
						"TB_AmslResult",
						null,
						"ihealthCloud='"
								+ AppsDeviceParameters.CurrentUser_Name
										.replace("'", "''") + "'"
								+ " order by " + "TB_amslSleepEndTime"
								+ " DESC", true);
		// A null cursor yields an empty list.
		if (null != cursor) {
			int i = 0;
			// Every row starts as its own record with single-element id, section and symbol lists,
			// so a later merge can append to those lists.
			while (cursor.moveToNext()) {
				Data_TB_AM3S am3s = new Data_TB_AM3S();
				ArrayList<String> mList_Timezone = new ArrayList<String>();
				ArrayList<String> mArrList_data_c_id_sport = new ArrayList<String>();
				ArrayList<AM3SPeriodSymbol> symbolList = new ArrayList<AM3SPeriodSymbol>();

				mArrList_data_c_id_sport.add(cursor.getString(cursor
						.getColumnIndex("TB_amslPhoneDataID")));
				am3s.setSleepDataId(mArrList_data_c_id_sport);

				am3s.setEndDate(cursor.getLong(cursor.getColumnIndex("TB_amslSleepEndTime")));

				am3s.setAwake(cursor.getInt(cursor
						.getColumnIndex("TB_amslAwake")));

				am3s.setDeepSleep(cursor.getInt(cursor
						.getColumnIndex("TB_amslDeepSleep")));

				am3s.setLightSleep(cursor.getInt(cursor
						.getColumnIndex("TB_amslSleep")));

				am3s.setFallSleep(cursor.getInt(cursor
						.getColumnIndex("TB_amslFallSleep")));

				// Any spelling of the machine type that matches AM3s ignoring case sets the
				// four-section flag.
				if (cursor
						.getString(cursor.getColumnIndex("TB_amslMechineType"))
						.equalsIgnoreCase("AM3s")) {
					am3s.setHasFourSection(true);
				}

				// Runs after the four stage setters above, so the total is computed from this
				// row's stage values.
				am3s.setTotalSleep(am3s.countTotalSleep());

				mList_Timezone.add(cursor.getString(cursor
						.getColumnIndex("TB_amslTimeSectionID")));
				am3s.setSleepSectionIdList(mList_Timezone);

				long sleepEndTime = cursor.getLong(cursor
						.getColumnIndex("TB_amslSleepEndTime"));
				// Both date and endDate now hold this row's end time. A later merge changes only
				// endDate on the surviving entry.
				am3s.setDate(sleepEndTime);
				// One SLEEP symbol per row, placed at the row's end time and carrying the row's
				// total.
				symbolList.add(new AM3SPeriodSymbol(AMType.SLEEP, am3s
						.getDate(), am3s.getTotalSleep()));
				am3s.setSleepDetails(symbolList);

				// At this point getDate() and getEndDate() are the same value, so the walking
				// query covers only that single instant.
				am3s.setWalkDetailsWhileSleep(this
						.getOneDayWalkingTimeWithSleep(am3s));
				if (am3s.getWalkDetailsWhileSleep().size() > 0) {
				}

				// Before this add, i equals the list size, so the row is appended at the end.
				sleep_list.add(i, am3s);

				i++;
				// After the increment, index i-2 is the previous entry and i-1 is the row just
				// added. Example: rows ending at 07:00 and 01:00 on the same day arrive in that
				// order, the second matches the first's date, its data is folded in, and only one
				// entry remains.
				if (i > 1
						&& PublicMethod.TS2DateString(
								sleep_list.get(i - 2).getDate())
								.equalsIgnoreCase(
										PublicMethod
												.TS2DateString(sleepEndTime))) {

					Data_TB_AM3S am3s_temp_sleep = new Data_TB_AM3S();

					// The merge works in place on the entry already stored in the list.
					am3s_temp_sleep = sleep_list.get(i - 2);

					// Only the total is summed here. The awake, deep, light and fall-sleep values
					// of the surviving entry stay those of the first row read.
					am3s_temp_sleep.setTotalSleep(am3s_temp_sleep
							.getTotalSleep() + am3s.getTotalSleep());

					// Appending the lists keeps every merged row's section id, symbol and data id,
					// in read order.
					am3s_temp_sleep.getSleepSectionIdList().addAll(
							am3s.getSleepSectionIdList());
					am3s_temp_sleep.getSleepDetails().addAll(
							am3s.getSleepDetails());

					am3s_temp_sleep.getSleepDataId().addAll(
							am3s.getSleepDataId());

					am3s_temp_sleep.setHasFourSection(am3s_temp_sleep
							.isHasFourSection()
							|| am3s.isHasFourSection() ? true : false);

					// Because rows are read newest first, this sets endDate to the earlier row's
					// end while date keeps the later one.
					am3s_temp_sleep.setEndDate(am3s.getEndDate());

					am3s_temp_sleep.getWalkDetailsWhileSleep().addAll(
							am3s.getWalkDetailsWhileSleep());

					// Removes the row just added and moves i back, so the next row is compared
					// with the merged entry, whose date is unchanged. Three rows from one date
					// therefore all collapse into one entry.
					sleep_list.remove(i - 1);
					i--;
				}
			}
			// Closing the cursor here releases it once all rows have been read.
			cursor.close();
			cursor = null;
		}

		return sleep_list;
	}
	
	/**
	 * Applies the same per-row build and same-date merge as the no-argument version, but only to
	 * rows whose end time lies from 00:00:00 of strStartDate through 23:59:59 of strEndDate. Both
	 * strings are joined with a time and passed to PublicMethod.String2TS.
	 */
	private ArrayList<Data_TB_AM3S> getSleepCountByTS(String strStartDate,
			String strEndDate) {

		ArrayList<Data_TB_AM3S> sleep_list = new ArrayList<Data_TB_AM3S>();

		// Both range bounds are inclusive, and the newest-first order is what the adjacent-entry
		// merge below depends on.
		Cursor cursor = dataBaseTool
				.selectData(
						"TB_AmslResult",
						null,
						"ihealthCloud='"
								+ AppsDeviceParameters.CurrentUser_Name
										.replace("'", "''")
								+ "' and "
								+ "TB_amslSleepEndTime"
								+ ">="
								+ PublicMethod.String2TS(strStartDate + " "
										+ "00:00:00") + " and "
								+ "TB_amslSleepEndTime" + "<="
								+ PublicMethod.String2TS(strEndDate + " "
										+ "23:59:59") + " order by "
								+ "TB_amslSleepEndTime" + " DESC", true);

		if (null != cursor) {
			int i = 0;
			while (cursor.moveToNext()) {
				Data_TB_AM3S am3s = new Data_TB_AM3S();
				ArrayList<String> mList_Timezone = new ArrayList<String>();
				ArrayList<String> mArrList_data_c_id_sport = new ArrayList<String>();
				ArrayList<AM3SPeriodSymbol> symbolList = new ArrayList<AM3SPeriodSymbol>();
				
				mArrList_data_c_id_sport.add(cursor.getString(cursor
						.getColumnIndex("TB_amslPhoneDataID")));
				am3s.setSleepDataId(mArrList_data_c_id_sport);
				
				am3s.setEndDate(cursor.getLong(cursor.getColumnIndex("TB_amslSleepEndTime")));

				am3s.setAwake(cursor.getInt(cursor
						.getColumnIndex("TB_amslAwake")));

				am3s.setDeepSleep(cursor.getInt(cursor
						.getColumnIndex("TB_amslDeepSleep")));

				am3s.setLightSleep(cursor.getInt(cursor
						.getColumnIndex("TB_amslSleep")));

				am3s.setFallSleep(cursor.getInt(cursor
						.getColumnIndex("TB_amslFallSleep")));

				if (cursor
						.getString(cursor.getColumnIndex("TB_amslMechineType"))
						.equalsIgnoreCase("AM3s")) {
					am3s.setHasFourSection(true);
				}

				am3s.setTotalSleep(am3s.countTotalSleep());

				mList_Timezone.add(cursor.getString(cursor
						.getColumnIndex("TB_amslTimeSectionID")));
				am3s.setSleepSectionIdList(mList_Timezone);

				long sleepEndTime = cursor.getLong(cursor
						.getColumnIndex("TB_amslSleepEndTime"));
				am3s.setDate(sleepEndTime);

				symbolList.add(new AM3SPeriodSymbol(AMType.SLEEP, am3s
						.getDate(), am3s.getTotalSleep()));
				am3s.setSleepDetails(symbolList);

				am3s.setWalkDetailsWhileSleep(this
						.getOneDayWalkingTimeWithSleep(am3s));
				if (am3s.getWalkDetailsWhileSleep().size() > 0) {
				}

				sleep_list.add(i, am3s);

				i++;
				// Same adjacency test as the no-argument version. Only consecutive rows in
				// newest-first order with equal dates are merged.
				if (i > 1
						&& PublicMethod.TS2DateString(
								sleep_list.get(i - 2).getDate())
								.equalsIgnoreCase(
										PublicMethod
												.TS2DateString(sleepEndTime))) {

					Data_TB_AM3S am3s_temp_sleep = new Data_TB_AM3S();

					am3s_temp_sleep = sleep_list.get(i - 2);

					am3s_temp_sleep.setTotalSleep(am3s_temp_sleep
							.getTotalSleep() + am3s.getTotalSleep());

					am3s_temp_sleep.getSleepSectionIdList().addAll(
							am3s.getSleepSectionIdList());
					am3s_temp_sleep.getSleepDetails().addAll(
							am3s.getSleepDetails());

					am3s_temp_sleep.getSleepDataId().addAll(
							am3s.getSleepDataId());// 添加后一指针sleepdataID

					am3s_temp_sleep.setHasFourSection(am3s_temp_sleep
							.isHasFourSection()
							|| am3s.isHasFourSection() ? true : false);

					am3s_temp_sleep.setEndDate(am3s.getEndDate());

					am3s_temp_sleep.getWalkDetailsWhileSleep().addAll(
							am3s.getWalkDetailsWhileSleep());

					sleep_list.remove(i - 1);// 删除后一指针
					i--;
				}
			}
			cursor.close();
			cursor = null;
		}

		return sleep_list;
	}

	/**
	 * Produces one record per activity row whose measure time is in the inclusive date range,
	 * newest first. Rows on the same date are not merged with one another. Each record also gets
	 * its walking timestamps and workout periods for its own calendar date.
	 */
	private ArrayList<Data_TB_AM3S> getWalkingCountByTs(
			ArrayList<Data_TB_AM3S> sleep_list, String strStartDate,
			String strEndDate) {
		ArrayList<Data_TB_AM3S> day_list = new ArrayList<Data_TB_AM3S>();
		Data_TB_AM3S am3s;

		Cursor cursor = dataBaseTool
				.selectData(
						"TB_AmalResult",
						null,
						"iHealthCloud='"
								+ AppsDeviceParameters.CurrentUser_Name
										.replace("'", "''")
								+ "' and "
								+ "amalMeasureTime"
								+ ">="
								+ PublicMethod.String2TS(strStartDate + " "
										+ "00:00:00")
								+ " and "
								+ "amalMeasureTime"
								+ "<="
								+ PublicMethod.String2TS(strEndDate + " "
										+ "23:59:59") + " order by "
								+ "amalMeasureTime" + " DESC", true);
		// A null cursor yields an empty list.
		if (null != cursor) {
			while (cursor.moveToNext()) {
				am3s = new Data_TB_AM3S();

				am3s.setDate(cursor.getLong(cursor
						.getColumnIndex("amalMeasureTime")));
				am3s.setSteps(cursor.getInt(cursor
						.getColumnIndex("amalSteps")));
				am3s.setCalories(cursor.getFloat(cursor
						.getColumnIndex("amalCalories")));

				am3s.setSportDataId(cursor.getString(cursor
						.getColumnIndex("amalPhoneDataID")));

				cursor.getString(cursor
						.getColumnIndex("amalComment"));
				am3s.setComment(cursor.getString(cursor
						.getColumnIndex("amalComment")));
				am3s.setCommentTS(cursor.getLong(cursor
						.getColumnIndex("amalCommentTS")));
				am3s.setLastChangeTS(cursor.getLong(cursor
						.getColumnIndex("TB_amalLastChangeTime")));

				// Step length is read before distance is derived, because distance is computed
				// from it.
				am3s.setStepLength(cursor.getInt(cursor
						.getColumnIndex("amalStepLength")));
				// Distance is steps times step length as ints. For example, 8000 steps with a step
				// length of 70 gives 560000, in whatever unit the step length is stored in.
				am3s.setDistance(am3s.getSteps() * am3s.getStepLength());

				// Uses the same case-insensitive AM3S test as the sleep side. The flag is later
				// ORed with a matching sleep's flag.
				if (cursor.getString(
						cursor.getColumnIndex("amalMechineType"))
						.equalsIgnoreCase("AM3S")) {
					am3s.setHasFourSection(true);
				}

				// 找出今天步行时间
				am3s.setWalkDetails(this.getOneDayWalkingTime(sleep_list,
						am3s.getDate()));

				// Workout periods are looked up by this row's calendar date, not by the row's
				// exact time.
				am3s.setWorkoutDetails(this.getWorkoutByTs(am3s.getDate()));

				// Rows are added in query order, so the list stays newest first.
				day_list.add(am3s);

			}
			cursor.close();
			cursor = null;
		}

		return day_list;

	}

	/**
	 * Same per-row build as the ranged overload, but over all of the user's activity rows, newest
	 * first.
	 */
	private ArrayList<Data_TB_AM3S> getWalkingCountByTs(
			ArrayList<Data_TB_AM3S> sleep_list) {
		// getDatabaseAM3S uses the list returned here and folds sleeps into it by date.
		ArrayList<Data_TB_AM3S> day_list = new ArrayList<Data_TB_AM3S>();
		Data_TB_AM3S am3s;

		Cursor cursor = dataBaseTool.selectData("TB_AmalResult", null,
				"iHealthCloud='"
						+ AppsDeviceParameters.CurrentUser_Name.replace("'",
								"''") + "'" + " order by " + "amalMeasureTime"
						+ " DESC", true);
		if (null != cursor) {
			while (cursor.moveToNext()) {
				am3s = new Data_TB_AM3S();

				am3s.setDate(cursor.getLong(cursor
						.getColumnIndex("amalMeasureTime")));
				am3s.setSteps(cursor.getInt(cursor
						.getColumnIndex("amalSteps")));
				am3s.setCalories(cursor.getFloat(cursor
						.getColumnIndex("amalCalories")));

				am3s.setSportDataId(cursor.getString(cursor
						.getColumnIndex("amalPhoneDataID")));

				cursor.getString(cursor
						.getColumnIndex("amalComment"));
				am3s.setComment(cursor.getString(cursor
						.getColumnIndex("amalComment")));
				am3s.setCommentTS(cursor.getLong(cursor
						.getColumnIndex("amalCommentTS")));
				am3s.setLastChangeTS(cursor.getLong(cursor
						.getColumnIndex("TB_amalLastChangeTime")));

				am3s.setStepLength(cursor.getInt(cursor
						.getColumnIndex("amalStepLength")));
				am3s.setDistance(am3s.getSteps() * am3s.getStepLength());

				if (cursor.getString(
						cursor.getColumnIndex("amalMechineType"))
						.equalsIgnoreCase("AM3S")) {
					am3s.setHasFourSection(true);
				}

				// 找出今天步行时间
				am3s.setWalkDetails(this.getOneDayWalkingTime(sleep_list,
						am3s.getDate()));
				am3s.setWorkoutDetails(this.getWorkoutByTs(am3s.getDate()));

				day_list.add(am3s);

			}
			cursor.close();
			cursor = null;
		}

		return day_list;

	}

	/**
	 * Opens its own DataBaseTools from the context. For each section id, in list order, it appends
	 * that section's TB_AmsResult rows, newest first within the id. The result is therefore
	 * grouped by id and not sorted across ids. An empty id list gives an empty result, and a
	 * repeated id adds its rows again.
	 */
	public static ArrayList<Data_TB_SleepDetailReport> getAMSleepDetailData(Context mContext,
			ArrayList<String> timeSectionIdList) {
		ArrayList<Data_TB_SleepDetailReport> detailList = new ArrayList<Data_TB_SleepDetailReport>();
		DataBaseTools db = new DataBaseTools(mContext);
		for (int i = 0; i < timeSectionIdList.size(); i++) {
			// The id is embedded as a quoted literal, with any single quote doubled so the literal
			// stays intact.
			Cursor cursor = db.selectData("TB_AmsResult", null,
					"ihealthCloud='"
							+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and "
							+ "TB_amsTimeSectionID" + "='"
							+ timeSectionIdList.get(i).replace("'", "''") + "'"
							+ " order by " + "TB_amsMeasureTime" + " DESC", true);
			// An empty cursor adds nothing, but it is still closed below.
			if (null != cursor && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					Data_TB_SleepDetailReport report = new Data_TB_SleepDetailReport();
					long measureTime = cursor.getLong(cursor.getColumnIndex("TB_amsMeasureTime"));
					int sleepLevel = cursor.getInt(cursor.getColumnIndex("TB_amsSleepLevel"));
					report.setAmsMeasureTime(measureTime);
					report.setAmsSleepLevel(sleepLevel);
					detailList.add(report);
					cursor.moveToNext();
				}
			}
			if (null != cursor) {
				cursor.close();
			}
		}
		return detailList;
	}

	/**
	 * Returns the measure time of the last row the query yields among activity rows up to the end
	 * of the given day. With no such row, it returns the current time in seconds. The query has no
	 * ORDER BY, so the row taken is the last one in the order the database returns.
	 */
	public static long getAMSportMeasureTime(Context mContext, long currentTimeMillis) {
		long currentTimeSF = 0;
		
		// Keeps the text of TS2String's output before the first space and appends the day's last
		// second. This forms the inclusive upper bound.
		String JQStr = PublicMethod.TS2String(currentTimeMillis).split(" ")[0] + " 23:59:59";
		long thatTimeSF = PublicMethod.String2TS(JQStr);

		// Fallback in seconds, used when no activity row exists up to that day.
		currentTimeSF = System.currentTimeMillis() / 1000;

		DataBaseTools db = new DataBaseTools(mContext);
		Cursor cursor = db.selectData("TB_AmalResult", null,
				"iHealthCloud ='"
						+ AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'" + " AND "
						+ "amalMeasureTime" + " <= " + thatTimeSF, true);
		if (null != cursor) {
			if (cursor.getCount() > 0) {
				cursor.moveToLast();
				currentTimeSF = cursor.getLong(cursor.getColumnIndex("amalMeasureTime"));
			}
		}
		if (null != cursor) {
			cursor.close();
		}
		return currentTimeSF;
	}

	/**
	 * Looks up the step goal whose start-to-end window contains the time chosen by
	 * getAMSportMeasureTime. It returns 0 when no goal covers that time, and the last row's
	 * PlanSteps when several do.
	 */
	public static int getGoalActiveValues(Context mContext, long currentTimeMillis) {
		long currentTimeSF = getAMSportMeasureTime(mContext,currentTimeMillis);

		int planSteps = 0;
		DataBaseTools db = new DataBaseTools(mContext);
		Cursor cursor = db.selectData("TB_GoalActive", null, "GoalActive_UserID ='"
						+ AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'" + " AND "
						+ "GoalActive_StartTime" + " <= " + currentTimeSF + " AND "
						+ "GoalActive_EndTime" + " >= " + currentTimeSF, true);
		// The null and empty checks leave planSteps at 0.
		if (null != cursor) {
			if (cursor.getCount() > 0) {
				cursor.moveToLast();
				planSteps = cursor.getInt(cursor.getColumnIndex("GoalActive_PlanSteps"));
				cursor.getLong(cursor.getColumnIndex("GoalActive_StartTime"));
				cursor.getLong(cursor.getColumnIndex("GoalActive_EndTime"));
			}
		}
		if (null != cursor) {
			cursor.close();
		}
		return planSteps;
	}

	/**
	 * Returns the WALKING timestamps of the day containing currentTimeMillis, in ascending order.
	 * The window starts as the whole day and is narrowed by the sleep records passed in.
	 */
	private ArrayList<AM3SPeriodSymbol> getOneDayWalkingTime(
			ArrayList<Data_TB_AM3S> sleep_list, long currentTimeMillis) {

		ArrayList<AM3SPeriodSymbol> periodList = new ArrayList<AM3SPeriodSymbol>();
		long start_time = 0, end_time = 0;
		// The day's bounds are taken from TS2DateString and then run from 00:00:00 to 23:59:59.
		String time = PublicMethod.TS2DateString(currentTimeMillis);

		long startOneDayTimestamp = PublicMethod.String2TS(time + " 00:00:00");
		long endOneDayTimestamp = PublicMethod.String2TS(time + " 23:59:59");
		start_time = startOneDayTimestamp;
		end_time = endOneDayTimestamp;

		// Only sleeps crossing this day's bounds narrow the window. With an empty list the
		// whole day is used.
		for (Data_TB_AM3S sleep : sleep_list) {
			// This case covers a sleep that starts before the day and ends inside it, which moves
			// the window start up to its end. Example: with day start S, a sleep with date S-3600
			// and endDate S+25200 gives start_time S+25200. The max keeps the latest such end when
			// several match.
			if (sleep.getEndDate() > startOneDayTimestamp
					&& sleep.getDate() < startOneDayTimestamp) {
				start_time = Math.max(start_time, sleep.getEndDate());
			}
			// This case covers a sleep that starts inside the day and runs past its end, which
			// pulls the window end down to its start. Example: a sleep with date E-7200 and
			// endDate E+3600 gives end_time E-7200.
			if (startOneDayTimestamp < sleep.getDate()
					&& sleep.getDate() < endOneDayTimestamp
					&& sleep.getEndDate() > endOneDayTimestamp) {
				end_time = Math.min(end_time, sleep.getDate());
			}
		}

		// Both bounds are inclusive and the rows come back ascending, which is the order the
		// symbols are added in.
		Cursor cursor = dataBaseTool.selectData("TB_ActivityDetailReport", null,
						"iHealthCloud='"
								+ AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'" + " and "
								+ "amaMeasureTime" + ">='" + start_time + "'"
								+ " and " + "amaMeasureTime" + "<='" + end_time + "'"
								+ " order by " + "amaMeasureTime" + " ASC",true);

		if (null != cursor) {
			while (cursor.moveToNext()) {

				// Each detail row becomes one WALKING symbol that carries only its time.
				periodList.add(new AM3SPeriodSymbol(
						AMType.WALKING,
						cursor.getLong(cursor.getColumnIndex("amaMeasureTime"))));
			}
			cursor.close();
			cursor = null;
		}
		return periodList;
	}

	/**
	 * Returns WALKING timestamps from sleep.getDate() through sleep.getEndDate(), inclusive and
	 * ascending. When date is after endDate, as on a merged entry from getSleepCountByTS, the
	 * range holds no rows and the list is empty.
	 */
	private ArrayList<AM3SPeriodSymbol> getOneDayWalkingTimeWithSleep(
			Data_TB_AM3S sleep) {

		ArrayList<AM3SPeriodSymbol> periodList = new ArrayList<AM3SPeriodSymbol>();

		Cursor cursor = dataBaseTool.selectData("TB_ActivityDetailReport", null,
						"iHealthCloud='"
								+ AppsDeviceParameters.CurrentUser_Name.replace("'",
										"''") + "'" + " and "
								+ "amaMeasureTime" + ">='" + sleep.getDate()
								+ "'" + " and " + "amaMeasureTime" + "<='"
								+ sleep.getEndDate() + "'" + " order by "
								+ "amaMeasureTime" + " ASC",true);

		// A null cursor gives an empty list.
		if (null != cursor) {
			while (cursor.moveToNext()) {

				periodList.add(new AM3SPeriodSymbol(
						AMType.WALKING,
						cursor.getLong(cursor.getColumnIndex("amaMeasureTime"))));
			}

			cursor.close();
			cursor = null;
		}
		return periodList;
	}

	// 分享
	public ArrayList<Data_TB_AM3S> getShareListAM3SDatas(String strStartDate,
			String strEndDate) {
		// Builds the day list for an inclusive date range. It loads the merged sleeps and the
		// activity rows for the range, folds each sleep into the first activity record with the
		// same date, appends the sleeps that matched nothing, and sorts everything newest first.
		ArrayList<Data_TB_AM3S> sleep_list;
		ArrayList<Data_TB_AM3S> day_list;

		// Sleeps are loaded first because the activity query needs them to narrow each day's
		// walking window.
		sleep_list = this.getSleepCountByTS(strStartDate, strEndDate);
		day_list = this.getWalkingCountByTs(sleep_list, strStartDate,
				strEndDate);

		// Read once, which is valid because day_list does not grow or shrink inside the loop.
		int day_list_size = day_list.size();
		for (int i = 0; i < day_list_size; i++) {

			// Every activity record scans all the sleeps still remaining. Because a matched sleep
			// is removed, when several activity rows share a date, the first one in list order,
			// the newest, takes the sleep.
			for (ListIterator<Data_TB_AM3S> iter = sleep_list.listIterator(); iter
					.hasNext();) {
				Data_TB_AM3S sleep = (Data_TB_AM3S) iter.next();
				// Matching uses calendar date only.
				if (PublicMethod.TS2DateString(day_list.get(i).getDate())
						.equalsIgnoreCase(
								PublicMethod.TS2DateString(sleep.getDate()))) {

					ArrayList<AM3SPeriodSymbol> sportands = new ArrayList<AM3SPeriodSymbol>();

					// The sleep's symbols come first, followed by whatever the activity record
					// already held.
					sportands.addAll(sleep.getSleepDetails());
					sportands.addAll(((Data_TB_AM3S) day_list.get(i))
							.getSleepDetails());

					((Data_TB_AM3S) day_list.get(i)).setSleepDetails(sportands);

					((Data_TB_AM3S) day_list.get(i))
							.setTotalSleep(((Data_TB_AM3S) day_list.get(i))
									.getTotalSleep() + sleep.getTotalSleep());

					// New lists are built instead of appending to the record's own, so the sleep's
					// ids come before the record's.
					ArrayList<String> mArrListTimeSectionId = new ArrayList<String>();
					mArrListTimeSectionId.addAll(sleep.getSleepSectionIdList());
					mArrListTimeSectionId.addAll(((Data_TB_AM3S) day_list
							.get(i)).getSleepSectionIdList());

					((Data_TB_AM3S) day_list.get(i))
							.setSleepSectionIdList(mArrListTimeSectionId);

					// Data ids follow the same sleep-first order as the section ids.
					ArrayList<String> mArrListDataId = new ArrayList<String>();
					mArrListDataId.addAll(sleep.getSleepDataId());
					mArrListDataId.addAll(((Data_TB_AM3S) day_list.get(i))
							.getSleepDataId());

					((Data_TB_AM3S) day_list.get(i))
							.setSleepDataId(mArrListDataId);

					((Data_TB_AM3S) day_list.get(i))
							.setLightSleep(((Data_TB_AM3S) day_list.get(i))
									.getLightSleep() + sleep.getLightSleep());
					
					((Data_TB_AM3S) day_list.get(i))
							.setDeepSleep(((Data_TB_AM3S) day_list.get(i))
									.getDeepSleep() + sleep.getDeepSleep());
					
					((Data_TB_AM3S) day_list.get(i))
							.setAwake(((Data_TB_AM3S) day_list.get(i)).getAwake()
									+ sleep.getAwake());
					
					((Data_TB_AM3S) day_list.get(i)).getWalkDetailsWhileSleep()
							.addAll(sleep.getWalkDetailsWhileSleep());

					((Data_TB_AM3S) day_list.get(i)).setDate(sleep.getDate());
					
					((Data_TB_AM3S) day_list.get(i)).setComment(sleep
							.getComment());
					((Data_TB_AM3S) day_list.get(i)).setCommentTS(sleep
							.getCommentTS());
					((Data_TB_AM3S) day_list.get(i)).setLastChangeTS(sleep
							.getLastChangeTS());

					((Data_TB_AM3S) day_list.get(i)).setHasFourSection(
							((Data_TB_AM3S) day_list.get(i)).isHasFourSection()
									|| sleep.isHasFourSection() ? true : false);

					// Removing the matched sleep means each sleep is folded into at most one
					// activity record. By this point the record has also taken the sleep's date,
					// comment, commentTS and lastChangeTS.
					iter.remove();
				}
			}
		}

		// Sleeps with no activity record on their date are appended as standalone entries.
		day_list.addAll(sleep_list);

		// Sorts descending by date. Example: a at 1000 and b at 2000 gives 1000, a positive value,
		// so b, the newer one, comes first.
		Collections.sort(day_list, new Comparator<Data_TB_AM3S>() {
			public int compare(Data_TB_AM3S a, Data_TB_AM3S b) {
				return (int) (b.getDate() - a.getDate());
			}
		});

		return day_list;

	}

	/**
	 * Builds the day list across all dates. It uses the pairwise sleep merge from
	 * getSleepCountByTS2 and the unbounded activity query, folds sleeps into activity records as
	 * getShareListAM3SDatas does, and orders the result with a comparator that treats entries
	 * dated near now separately.
	 */
	public ArrayList<Data_TB_AM3S> getDatabaseAM3S() {

		ArrayList<Data_TB_AM3S> sleep_list;
		ArrayList<Data_TB_AM3S> day_list;

		// Sleeps are loaded first because the activity query needs them to narrow each day's
		// walking window.
		sleep_list = this.getSleepCountByTS2();
		day_list = this.getWalkingCountByTs(sleep_list);

		// Read once. The fold loop changes only sleep_list, through its iterator.
		int day_list_size = day_list.size();
		for (int i = 0; i < day_list_size; i++) {

			for (ListIterator<Data_TB_AM3S> iter = sleep_list.listIterator(); iter
					.hasNext();) {
				// A sleep matches the first remaining activity record on the same calendar date.
				Data_TB_AM3S sleep = (Data_TB_AM3S) iter.next();
				if (PublicMethod.TS2DateString(day_list.get(i).getDate())
						.equalsIgnoreCase(
								PublicMethod.TS2DateString(sleep.getDate()))) {

					ArrayList<AM3SPeriodSymbol> sportands = new ArrayList<AM3SPeriodSymbol>();

					// The sleep's symbols are placed before the activity record's own.
					sportands.addAll(sleep.getSleepDetails());
					sportands.addAll(((Data_TB_AM3S) day_list.get(i))
							.getSleepDetails());

					((Data_TB_AM3S) day_list.get(i)).setSleepDetails(sportands);

					((Data_TB_AM3S) day_list.get(i))
							.setTotalSleep(((Data_TB_AM3S) day_list.get(i))
									.getTotalSleep() + sleep.getTotalSleep());

					// New lists put the sleep's ids ahead of the record's.
					ArrayList<String> mArrListTimeSectionId = new ArrayList<String>();
					mArrListTimeSectionId.addAll(sleep.getSleepSectionIdList());
					mArrListTimeSectionId.addAll(((Data_TB_AM3S) day_list
							.get(i)).getSleepSectionIdList());

					((Data_TB_AM3S) day_list.get(i))
							.setSleepSectionIdList(mArrListTimeSectionId);

					// Data ids follow the same sleep-first order as the section ids.
					ArrayList<String> mArrListDataId = new ArrayList<String>();
					mArrListDataId.addAll(sleep.getSleepDataId());
					mArrListDataId.addAll(((Data_TB_AM3S) day_list.get(i))
							.getSleepDataId());

					((Data_TB_AM3S) day_list.get(i))
							.setSleepDataId(mArrListDataId);

					((Data_TB_AM3S) day_list.get(i))
							.setLightSleep(((Data_TB_AM3S) day_list.get(i))
									.getLightSleep() + sleep.getLightSleep());
					((Data_TB_AM3S) day_list.get(i))
							.setDeepSleep(((Data_TB_AM3S) day_list.get(i))
									.getDeepSleep() + sleep.getDeepSleep());
					((Data_TB_AM3S) day_list.get(i))
							.setAwake(((Data_TB_AM3S) day_list.get(i)).getAwake()
									+ sleep.getAwake());

					((Data_TB_AM3S) day_list.get(i)).getWalkDetailsWhileSleep()
							.addAll(sleep.getWalkDetailsWhileSleep());

					((Data_TB_AM3S) day_list.get(i)).setDate(sleep.getDate());

					((Data_TB_AM3S) day_list.get(i)).setComment(sleep
							.getComment());
					((Data_TB_AM3S) day_list.get(i)).setCommentTS(sleep
							.getCommentTS());
					((Data_TB_AM3S) day_list.get(i)).setLastChangeTS(sleep
							.getLastChangeTS());

					((Data_TB_AM3S) day_list.get(i)).setHasFourSection(
							((Data_TB_AM3S) day_list.get(i)).isHasFourSection()
									|| sleep.isHasFourSection() ? true : false);

					// Removing the sleep stops it from matching a second activity record on the
					// same date and keeps it out of the leftovers.
					iter.remove();

				}
			}
		}

		// Sleeps with no matching activity date are appended before the sort.
		day_list.addAll(sleep_list);

		Collections.sort(day_list, new Comparator<Data_TB_AM3S>() {

			// Any entry whose date is within 60 seconds of now compares greater than the other
			// side, and two such entries compare equal. Under this ascending sort it is therefore
			// placed after the rest.
			@Override
			public int compare(Data_TB_AM3S lhs, Data_TB_AM3S rhs) {
				// 把第一行设为当前时间，根据当前时间的时间戳标识“今天”
				if (Math.abs(System.currentTimeMillis() / 1000
						- lhs.getDate()) < 60)
					return Math.abs(System.currentTimeMillis() / 1000 - rhs.getDate()) < 60 ? 0 : 1;
				// Only the right side is near now here, so the left side is ordered before it.
				if (Math.abs(System.currentTimeMillis() / 1000
						- rhs.getDate()) < 60)
					return -1;
				try {
					// Dates are treated as seconds and converted to milliseconds. Calendar fields
					// are taken in the device's default time zone.
					Calendar lhsc = Calendar.getInstance();
					lhsc.setTimeInMillis(lhs.getDate() * 1000);

					Calendar rhsc = Calendar.getInstance();
					rhsc.setTimeInMillis(rhs.getDate() * 1000);

					// Year is compared first, then day of year. Entries on the same date fall
					// through to the time-of-day comparison.
					int diff_date = (lhsc.get(Calendar.YEAR) - rhsc.get(Calendar.YEAR)) * 366
							+ lhsc.get(Calendar.DAY_OF_YEAR)
							- rhsc.get(Calendar.DAY_OF_YEAR);

					// Seconds since midnight of each side, subtracted. Example: 08:30:00 against
					// 07:15:30 gives 30600 - 26130 = 4470, which orders the later time of day
					// after the earlier one within a date.
					int diff_time = lhsc.get(Calendar.HOUR_OF_DAY) * 60
							* 60
							+ lhsc.get(Calendar.MINUTE)
							* 60
							+ lhsc.get(Calendar.SECOND)
							- (rhsc.get(Calendar.HOUR_OF_DAY) * 60 * 60
									+ rhsc.get(Calendar.MINUTE) * 60 + rhsc
										.get(Calendar.SECOND));

					// The date difference is negated, so later dates come first. Example: lhs on
					// day 40 and rhs on day 38 of the same year gives diff_date 2 and a return of
					// -2. Multiplying the year difference by 366 keeps it larger than any
					// day-of-year gap.
					return diff_date != 0 ? -diff_date : diff_time;
				} catch (Exception e) {
					// If the calendar work throws, the fallback orders by raw date, newest first,
					// and never returns 0.
					return lhs.getDate() > rhs.getDate() ? -1 : 1;
				}
			}
		});

		return day_list;
	}

	/**
	 * Walks the user's sleep rows newest first, with i counting the rows consumed. Each step reads
	 * the current row and peeks at the next one. If the next row ends on the same date, the two
	 * are merged and both count as consumed. At most two rows merge per step, so a third row on
	 * the same date starts a new entry.
	 */
	private ArrayList<Data_TB_AM3S> getSleepCountByTS2() {

		ArrayList<Data_TB_AM3S> sleep_list = new ArrayList<Data_TB_AM3S>();
		Cursor cursor = dataBaseTool
				.selectData(
						"TB_AmslResult",
						null,
						"ihealthCloud='"
								+ AppsDeviceParameters.CurrentUser_Name
										.replace("'", "''") + "'"
								+ " order by " + "TB_amslSleepEndTime"
								+ " DESC", true);
		// A null cursor gives an empty list.
		if (null != cursor) {
			int i = 0;
			long tempEndDate = 0;
			String tempSleepDate = "";
			// On an empty cursor, getCount() is 0 and the loop body never reads a row.
			cursor.moveToFirst();
			while (i < cursor.getCount()) {

				Data_TB_AM3S am3s = new Data_TB_AM3S();
				ArrayList<String> mList_Timezone = new ArrayList<String>();
				ArrayList<String> mArrList_data_c_id_sport = new ArrayList<String>();
				ArrayList<AM3SPeriodSymbol> symbolList = new ArrayList<AM3SPeriodSymbol>();

				// The date string of the current row is kept so the peeked row can be compared
				// with it.
				tempEndDate = cursor.getLong(cursor
						.getColumnIndex("TB_amslSleepEndTime"));
				tempSleepDate = PublicMethod.TS2DateString(tempEndDate);

				mArrList_data_c_id_sport.add(cursor.getString(cursor
						.getColumnIndex("TB_amslPhoneDataID")));
				am3s.setSleepDataId(mArrList_data_c_id_sport);

				am3s.setEndDate(cursor.getLong(cursor.getColumnIndex("TB_amslSleepEndTime")));

				am3s.setAwake(cursor.getInt(cursor
						.getColumnIndex("TB_amslAwake")));
				am3s.setDeepSleep(cursor.getInt(cursor
						.getColumnIndex("TB_amslDeepSleep")));

				am3s.setLightSleep(cursor.getInt(cursor
						.getColumnIndex("TB_amslSleep")));

				am3s.setFallSleep(cursor.getInt(cursor
						.getColumnIndex("TB_amslFallSleep")));

				if (cursor
						.getString(cursor.getColumnIndex("TB_amslMechineType"))
						.equalsIgnoreCase("AM3s")) {
					am3s.setHasFourSection(true);
				}

				// The total comes from the stage setters above, so it must run after them.
				am3s.setTotalSleep(am3s.countTotalSleep());

				mList_Timezone.add(cursor.getString(cursor
						.getColumnIndex("TB_amslTimeSectionID")));
				am3s.setSleepSectionIdList(mList_Timezone);

				// Until a merge, date and endDate are the same end time.
				am3s.setDate(tempEndDate);
				symbolList.add(new AM3SPeriodSymbol(AMType.SLEEP, am3s
						.getDate(), am3s.getTotalSleep()));
				am3s.setSleepDetails(symbolList);

				// This query covers only the instant at which date and endDate coincide.
				am3s.setWalkDetailsWhileSleep(this
						.getOneDayWalkingTimeWithSleep(am3s));

				// 同一天的下一条睡眠记录合并到当前记录
				if (cursor.moveToNext()) {
					// The cursor is now on the peeked row. If the dates differ, it is moved back.
					tempEndDate = cursor.getLong(cursor
							.getColumnIndex("TB_amslSleepEndTime"));
					if (tempSleepDate
							.equals(PublicMethod.TS2DateString(tempEndDate))) {
						Data_TB_AM3S secondAm3s = new Data_TB_AM3S();
						ArrayList<String> mList_Timezone1 = new ArrayList<String>();
						ArrayList<String> mArrList_data_c_id_sport1 = new ArrayList<String>();
						ArrayList<AM3SPeriodSymbol> symbolList1 = new ArrayList<AM3SPeriodSymbol>();

						// The peeked row is built the same way as the first one.
						mArrList_data_c_id_sport1.add(cursor.getString(cursor
								.getColumnIndex("TB_amslPhoneDataID")));
						secondAm3s.setSleepDataId(mArrList_data_c_id_sport1);

						secondAm3s.setEndDate(cursor.getLong(cursor.getColumnIndex("TB_amslSleepEndTime")));

						secondAm3s.setAwake(cursor.getInt(cursor
								.getColumnIndex("TB_amslAwake")));

						secondAm3s.setDeepSleep(cursor.getInt(cursor
								.getColumnIndex("TB_amslDeepSleep")));

						secondAm3s.setLightSleep(cursor.getInt(cursor
								.getColumnIndex("TB_amslSleep")));

						secondAm3s.setFallSleep(cursor.getInt(cursor
								.getColumnIndex("TB_amslFallSleep")));

						if (cursor
								.getString(cursor
										.getColumnIndex("TB_amslMechineType"))
								.equalsIgnoreCase("AM3s")) {
							secondAm3s.setHasFourSection(true);
						}

						secondAm3s.setTotalSleep(secondAm3s.countTotalSleep());

						mList_Timezone1.add(cursor.getString(cursor
								.getColumnIndex("TB_amslTimeSectionID")));
						secondAm3s.setSleepSectionIdList(mList_Timezone1);

						secondAm3s.setDate(tempEndDate);

						symbolList1.add(new AM3SPeriodSymbol(AMType.SLEEP,
								secondAm3s.getDate(), secondAm3s
										.getTotalSleep()));
						secondAm3s.setSleepDetails(symbolList1);

						secondAm3s
								.setWalkDetailsWhileSleep(this
										.getOneDayWalkingTimeWithSleep(secondAm3s));

						// Unlike getSleepCountByTS, the total, deep, light and awake values are
						// summed. Fall-sleep keeps the peeked row's value.
						secondAm3s.setTotalSleep(secondAm3s.getTotalSleep()
								+ am3s.getTotalSleep());
						secondAm3s.setDeepSleep(secondAm3s.getDeepSleep()
								+ am3s.getDeepSleep());
						secondAm3s.setLightSleep(secondAm3s.getLightSleep()
								+ am3s.getLightSleep());
						secondAm3s.setAwake(secondAm3s.getAwake()
								+ am3s.getAwake());

						// The peeked row's ids come first, followed by the first row's.
						secondAm3s.getSleepSectionIdList().addAll(
								am3s.getSleepSectionIdList());
						secondAm3s.getSleepDetails().addAll(
								am3s.getSleepDetails());

						secondAm3s.getSleepDataId().addAll(
								am3s.getSleepDataId());

						secondAm3s
								.setHasFourSection(secondAm3s
										.isHasFourSection()
										|| am3s.isHasFourSection() ? true
										: false);

						// The merged entry keeps the peeked, earlier end time as its date and the
						// first row's later end time as its endDate. This makes its walking range,
						// checked above, the span between the two ends.
						secondAm3s.setEndDate(am3s.getEndDate());

						secondAm3s.getWalkDetailsWhileSleep().addAll(
								am3s.getWalkDetailsWhileSleep());

						// The merged record replaces the first one, and the extra increment counts
						// the peeked row as consumed.
						am3s = secondAm3s;
						i++;
					} else {
						// Stepping back makes the moveToNext at the bottom of the loop land on the
						// peeked row, so it is processed as the next record.
						cursor.moveToPrevious();
					}

				}
				sleep_list.add(am3s);

				// Counts the current row. With the merge branch's increment, two rows are counted
				// in that case.
				i++;

				// At the end of the data this leaves the cursor past the last row, and i reaching
				// the count ends the loop.
				cursor.moveToNext();
			}
			cursor.close();
			cursor = null;
		}

		return sleep_list;
	}

	/**
	 * Sums the stage values of every sleep row ending on the given date and returns (sleep + deep)
	 * / (sleep + deep + awake - fallSleep), capped at 1. Example: sleep 200, deep 100, awake 40
	 * and fall-sleep 20 give 300 / 320 = 0.9375.
	 */
	public float getEfficiency(long currentTimeMillis) {
		float efficiency = 0;
		long maxTime = 0, minTime = 0;
		// The day bounds are built from the text of TS2DateString's output before any space.
		String date = PublicMethod.TS2DateString(currentTimeMillis).split(" ")[0];
		minTime = PublicMethod.String2TS(date + " "	+ "00:00:00");
		maxTime = PublicMethod.String2TS(date + " "	+ "23:59:59");
		// The ASC order does not affect the result, because every matching row is summed.
		Cursor cursor = db.selectData("TB_AmslResult", null, "ihealthCloud='"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "'" + " and " + "TB_amslSleepEndTime" + "<='"
				+ maxTime + "'" + " and " + "TB_amslSleepEndTime" + ">='"
				+ minTime + "'" + " order by " + "TB_amslMeasureTime" + " ASC", true);
		// With no rows the sums stay 0 and the zero-denominator branch returns 0.
		if (null != cursor && cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				int awake = cursor.getInt(cursor.getColumnIndex("TB_amslAwake"));
				int deeeep = cursor.getInt(cursor.getColumnIndex("TB_amslDeepSleep"));
				int fallsleep = cursor.getInt(cursor.getColumnIndex("TB_amslFallSleep"));
				int sleep = cursor.getInt(cursor.getColumnIndex("TB_amslSleep"));

				awakeEff += awake;
				deepsleepEff += deeeep;
				fallsleepEff += fallsleep;
				sleepEff += sleep;

				cursor.moveToNext();
			}
		}
		if (null != cursor) {
			cursor.close();
		}

		// A zero denominator returns 0 instead of dividing.
		if ((float) sleepEff + (float) deepsleepEff + (float) awakeEff
				- (float) fallsleepEff == 0) {
			efficiency = 0;
		} else {
			efficiency = ((float) sleepEff + (float) deepsleepEff)
					/ ((float) sleepEff + (float) deepsleepEff
							+ (float) awakeEff - (float) fallsleepEff);
		}

		// Resetting the shared fields keeps one call's sums from leaking into the next.
		awakeEff = 0;
		deepsleepEff = 0;
		fallsleepEff = 0;
		sleepEff = 0;

		// A fall-sleep value larger than awake can push the ratio above 1, so the result is capped
		// at 1.
		if (efficiency > 1) {
			efficiency = 1;
		}

		return efficiency;
	}

	// 每条记录中的睡眠各项为截至该记录的累计值
	public ArrayList<GetSleepData> getSleepDataIdList(ArrayList<String> dataIdList) {
		mArrList_sleep = new ArrayList<GetSleepData>();
		int sumSleep = 0, sumDeepSleep = 0, sumAwake = 0, sumFallSleep = 0;
		for (int i = 0; i < dataIdList.size(); i++) {
			Cursor cursor = db.selectData("TB_AmslResult", null, "ihealthCloud='"
					+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
					+ "'" + " and " + "TB_amslPhoneDataID" + "='"
					+ dataIdList.get(i).replace("'", "''") + "'"
					+ " order by " + "TB_amslMeasureTime" + " DESC", true);
			// An id with no rows adds nothing and leaves the sums unchanged.
			if (null != cursor && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					GetSleepData sleepData = new GetSleepData();
					int awake = cursor.getInt(cursor.getColumnIndex("TB_amslAwake"));
					int deepSleep = cursor.getInt(cursor.getColumnIndex("TB_amslDeepSleep"));
					int fallSleep = cursor.getInt(cursor.getColumnIndex("TB_amslFallSleep"));
					int sleep = cursor.getInt(cursor.getColumnIndex("TB_amslSleep"));
					long measureTime = cursor.getLong(cursor.getColumnIndex("TB_amslMeasureTime"));
					String comment = cursor.getString(cursor.getColumnIndex("TB_amslComment"));
					int awakenTimes = cursor.getInt(cursor.getColumnIndex("TB_amslAwakenTimes"));
					long startTime = cursor.getLong(cursor.getColumnIndex("TB_amslSleepStartTime"));
					long endTime = cursor.getLong(cursor.getColumnIndex("TB_amslSleepEndTime"));
					int nap = cursor.getInt(cursor.getColumnIndex("TB_amslNap"));
					String mechineType = cursor.getString(cursor.getColumnIndex("TB_amslMechineType"));
					String mechineDeviceID = cursor.getString(cursor.getColumnIndex("TB_amslMechineDeviceID"));

					sumSleep += sleep;
					sumDeepSleep += deepSleep;
					sumAwake += awake;
					sumFallSleep += fallSleep;

					// Only the four stage values are running sums. Times, comment, counts and
					// machine fields come from the row itself.
					sleepData.setAwake(sumAwake);
					sleepData.setDeepSleep(sumDeepSleep);
					sleepData.setFallSleep(sumFallSleep);
					sleepData.setSleep(sumSleep);
					sleepData.setMeasureTime(measureTime);
					sleepData.setComment(comment);
					sleepData.setAwakenTimes(awakenTimes);
					sleepData.setStartTime(startTime);
					sleepData.setEndTime(endTime);
					sleepData.setNap(nap);
					sleepData.setMechineType(mechineType);
					sleepData.setMechineDeviceID(mechineDeviceID);
					mArrList_sleep.add(sleepData);
					cursor.moveToNext();
				}
			}
			if (null != cursor) {
				cursor.close();
			}
		}
		return mArrList_sleep;
	}

	/**
	 * Same query and field mapping as getSleepDataIdList, but every entry holds its own row's
	 * stage values, with no accumulation.
	 */
	public ArrayList<GetSleepData> getSleepDataIdSectionList(ArrayList<String> dataIdList) {
		mArrList_sleep = new ArrayList<GetSleepData>();
		for (int i = 0; i < dataIdList.size(); i++) {
			Cursor cursor = db.selectData("TB_AmslResult", null, "ihealthCloud='"
					+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
					+ "'" + " and " + "TB_amslPhoneDataID" + "='"
					+ dataIdList.get(i).replace("'", "''") + "'"
					+ " order by " + "TB_amslMeasureTime" + " DESC", true);
			// An id with no rows adds nothing to the list.
			if (null != cursor && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					GetSleepData sleepData = new GetSleepData();
					int awake = cursor.getInt(cursor.getColumnIndex("TB_amslAwake"));
					int deepSleep = cursor.getInt(cursor.getColumnIndex("TB_amslDeepSleep"));
					int fallSleep = cursor.getInt(cursor.getColumnIndex("TB_amslFallSleep"));
					int sleep = cursor.getInt(cursor.getColumnIndex("TB_amslSleep"));
					long measureTime = cursor.getLong(cursor.getColumnIndex("TB_amslMeasureTime"));
					String comment = cursor.getString(cursor.getColumnIndex("TB_amslComment"));
					int awakenTimes = cursor.getInt(cursor.getColumnIndex("TB_amslAwakenTimes"));
					long startTime = cursor.getLong(cursor.getColumnIndex("TB_amslSleepStartTime"));
					long endTime = cursor.getLong(cursor.getColumnIndex("TB_amslSleepEndTime"));
					int nap = cursor.getInt(cursor.getColumnIndex("TB_amslNap"));
					String mechineType = cursor.getString(cursor.getColumnIndex("TB_amslMechineType"));
					String mechineDeviceID = cursor.getString(cursor.getColumnIndex("TB_amslMechineDeviceID"));

					sleepData.setAwake(awake);
					sleepData.setDeepSleep(deepSleep);
					sleepData.setFallSleep(fallSleep);
					sleepData.setSleep(sleep);
					sleepData.setMeasureTime(measureTime);
					sleepData.setComment(comment);
					sleepData.setAwakenTimes(awakenTimes);
					sleepData.setStartTime(startTime);
					sleepData.setEndTime(endTime);
					sleepData.setNap(nap);
					sleepData.setMechineType(mechineType);
					sleepData.setMechineDeviceID(mechineDeviceID);
					mArrList_sleep.add(sleepData);
					cursor.moveToNext();
				}
			}
			if (null != cursor) {
				cursor.close();
			}
		}
		return mArrList_sleep;
	}
	
	// 当天最后两条活动明细中较大的卡路里值
	public int getSumCaloriesFromDetailDB(Context mContext,long date) {
		// Returns 0 when the day has no detail rows.
		int sumCalories =0;
		long minDate = 0, maxDate = 0;
		minDate = PublicMethod.String2TS(PublicMethod.TS2String(date).
				split(" ")[0] + " 00:00:00");
		maxDate = PublicMethod.String2TS(PublicMethod.TS2String(date).
				split(" ")[0] + " 23:59:59");
		// Replaces the shared db field with a tool built from the given context, which later
		// db-based queries also use.
		db = new DataBaseTools(mContext);
		// Only the amaSunCalories column is selected, so index 0 reads it.
		Cursor cursor = db.selectData("TB_ActivityDetailReport",new String[]{"amaSunCalories"}, 
				"iHealthCloud" + " = '"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' AND "
				+ "amaMeasureTime" + " >= " + minDate 
				+ " AND " + "amaMeasureTime" + " <= " + maxDate
				+ " order by " + "amaMeasureTime" + " ASC", true);
		if (cursor != null && cursor.getCount() > 0) {
			int count = cursor.getCount();
			if (count > 0) {
				// With a single row, its value is returned. Otherwise the larger of the last two
				// values in ascending time order is returned. Example: ...310, 325 gives 325.
				if (count == 1) {
					cursor.moveToLast();
					sumCalories = cursor.getInt(0);
				} else {
					cursor.moveToLast();
					int caloriesFirst=cursor.getInt(0);
					
					cursor.moveToPrevious();
					int caloriesSecond=cursor.getInt(0);
					if(caloriesFirst>caloriesSecond){
						sumCalories=caloriesFirst;
					}else{
						sumCalories=caloriesSecond;
					}
				}
			}
		} 
		cursor.close();
		return sumCalories;
	}
	// 获取最近一次活动检测的时间
	public long getLatestActivityMeasuredTime(Context mContext,long date) {
		// The day bounds come from the date part of TS2String's output.
		long maxDate = 0, minDate = 0;
		minDate = PublicMethod.String2TS(PublicMethod.TS2String(date).
				split(" ")[0] + " " + "00:00:00");
		maxDate = PublicMethod.String2TS(PublicMethod.TS2String(date).
				split(" ")[0] + " " + "23:59:59");
		long latestTime = 0;
		// Replaces the shared db field in the same way getSumCaloriesFromDetailDB does.
		db = new DataBaseTools(mContext);
		Cursor cursor = db.selectData("TB_AmalResult", null, 
				"iHealthCloud = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' AND "
				+ "amalMeasureTime" + " >= " + minDate + " AND "
				+ "amalMeasureTime" + " <= " + maxDate
				+ " order by " + "amalMeasureTime" + " ASC", true);
		// Rows are ascending, so the last one holds the day's latest measure time. With no rows
		// the result is 0.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToLast();
			latestTime = cursor.getLong(cursor.getColumnIndex("amalMeasureTime"));
		} 
		cursor.close();
		return latestTime;
	}

	/**
	 * Finds the swim goal active at the time chosen by getAMSportMeasureTime, skipping rows with
	 * ChangeType 0. The value starts at 30 and stays 30 when nothing matches.
	 */
	public static int getSwimGoalValues(Context mContext, long currentTimeMillis) {
		int swimGoalValues = 30;
		long currentTimeSF = getAMSportMeasureTime(mContext,currentTimeMillis);
		DataBaseTools db = new DataBaseTools(mContext);
			Cursor cursor = db.selectData("TB_SwimGoal", new String[]{"SwimGoal_TargetSwimGoal"}, 
					"SwimGoal_UserID"+" ='"+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"+" AND "
					+"SwimGoal_StartTime"+" <= "+currentTimeSF+" AND "
					+"SwimGoal_EndTime"+" >= "+currentTimeSF+" AND "
					+"SwimGoal_ChangeType"+" !=0 ORDER BY "+"SwimGoal_StartTime"+" ASC",  true);
			// Rows are ordered by start time ascending, so the last row is the matching goal that
			// started latest.
			if (null != cursor) {
				if (cursor.getCount() > 0) {
					cursor.moveToLast();
					swimGoalValues = cursor.getInt(0);
				}
			}
			if (null != cursor) {
				cursor.close();
			}
		return swimGoalValues;
	}
	
	
	// 获取当天的游泳记录
	public ArrayList<Data_TB_SwimSection> getAmSwimSectionDatas(long swimListDate) {
		// Returns every swim section whose end time falls on this calendar date, newest end first.
		// Each column is copied into a Data_TB_SwimSection.
		String strDate = PublicMethod.TS2DateString(swimListDate);

		long maxDate = 0, minDate = 0;
		minDate = PublicMethod.String2TS(strDate + " " + "00:00:00");
		maxDate = PublicMethod.String2TS(strDate + " " + "23:59:59");

		
		ArrayList<Data_TB_SwimSection> swimSectionlist = new ArrayList<Data_TB_SwimSection>();
		
		Cursor cursor = dataBaseTool.selectData("TB_SwimSection",null,"swimSection_iHealthCloud"+" = '"
				+AppsDeviceParameters.CurrentUser_Name.replace("'", "''")+"' and "
				+"swimSection_Endtime" +">="+minDate+" and "
				+"swimSection_Endtime"+ "<='"+maxDate+"'"	
				+" order by "+"swimSection_Endtime"+" DESC",true);
		// A null cursor gives an empty list.
		if(null!=cursor){
			while (cursor.moveToNext()) {
				Data_TB_SwimSection swimSection = new Data_TB_SwimSection();
				String mCity = cursor.getString(cursor
						.getColumnIndex("swimSection_City"));
				String mDataID = cursor.getString(cursor
						.getColumnIndex("swimSection_DataID"));
				String mDeviceID = cursor.getString(cursor
						.getColumnIndex("swimSection_DeviceID"));
				String mDeviceSource = cursor
						.getString(cursor
								.getColumnIndex("swimSection_DeviceSource"));
				long mEndtime = cursor.getLong(cursor
						.getColumnIndex("swimSection_Endtime"));
				String miHealthCloud = cursor
						.getString(cursor
								.getColumnIndex("swimSection_iHealthCloud"));
				
				long mLastChangeTime = cursor
						.getLong(cursor
								.getColumnIndex("swimSection_LastChangeTime"));
				double mLat = cursor.getDouble(cursor
						.getColumnIndex("swimSection_Lat"));
				double mLon = cursor.getDouble(cursor
						.getColumnIndex("swimSection_Lon"));
				String mNote = cursor.getString(cursor
						.getColumnIndex("swimSection_Note"));
				long mNoteTS = cursor.getLong(cursor
						.getColumnIndex("swimSection_NoteTS"));
				int mPoolLength = cursor
						.getInt(cursor
								.getColumnIndex("swimSection_PoolLength"));
				int mBackstroke = cursor
						.getInt(cursor
								.getColumnIndex("swimSection_SpendTimeBackStroke"));
				int mBreaststroke = cursor
						.getInt(cursor
								.getColumnIndex("swimSection_SpendTimeBreastStroke"));
				int mFreestroke = cursor
						.getInt(cursor
								.getColumnIndex("swimSection_SpendTimeFreeStroke"));
				int mUnrecognized = cursor
						.getInt(cursor
								.getColumnIndex("swimSection_SpendTimeUnrecognized"));
				long mStart = cursor.getLong(cursor
						.getColumnIndex("swimSection_StartTime"));
				float mCalories = cursor
						.getFloat(cursor
								.getColumnIndex("swimSection_SumCalories"));
				int mSumThrashTimes = cursor
						.getInt(cursor
								.getColumnIndex("swimSection_SumThrashTimes"));
				int mSumTripCount = cursor
						.getInt(cursor
								.getColumnIndex("swimSection_SumTripCount"));
				int mSwimCoastTime = cursor
						.getInt(cursor
								.getColumnIndex("swimSection_SwimCoastTime"));
				float mTimeZone = cursor
						.getFloat(cursor
								.getColumnIndex("swimSection_TimeZone"));
				String mWeather = cursor.getString(cursor
						.getColumnIndex("swimSection_Weather"));
				
				swimSection.setSwimSection_City(mCity);
				swimSection.setSwimSection_DataID(mDataID);
				swimSection.setSwimSection_DeviceID(mDeviceID);
				swimSection.setSwimSection_DeviceSource(mDeviceSource);
				swimSection.setSwimSection_Endtime(mEndtime);
				swimSection.setSwimSection_iHealthCloud(miHealthCloud);
				swimSection.setSwimSection_LastChangeTime(mLastChangeTime);
				swimSection.setSwimSection_Lat(mLat);
				swimSection.setSwimSection_Lon(mLon);
				swimSection.setSwimSection_Note(mNote);
				swimSection.setSwimSection_NoteTS(mNoteTS);
				swimSection.setSwimSection_PoolLength(mPoolLength);
				swimSection.setSwimSection_SpendTimeBackStroke(mBackstroke);
				swimSection.setSwimSection_SpendTimeBreastStroke(mBreaststroke);
				swimSection.setSwimSection_SpendTimeFreeStroke(mFreestroke);
				swimSection.setSwimSection_SpendTimeUnrecognized(mUnrecognized);
				swimSection.setSwimSection_StartTime(mStart);
				swimSection.setSwimSection_SumCalories(mCalories);
				swimSection.setSwimSection_SumThrashTimes(mSumThrashTimes);
				swimSection.setSwimSection_SumTripCount(mSumTripCount);
				swimSection.setSwimSection_SwimCoastTime(mSwimCoastTime);
				swimSection.setSwimSection_TimeZone(mTimeZone);
				swimSection.setSwimSection_Weather(mWeather);
				
				swimSectionlist.add(swimSection);
			}
			cursor.close();
		}
		return swimSectionlist;
	}

	public int getSwimTotalTime(long swimTotalTime){
		// The day bounds come from the date part of TS2DateString's output.
		String strDate = PublicMethod.TS2DateString(swimTotalTime).split(" ")[0];

		long maxDate = 0, minDate = 0;
		minDate = PublicMethod.String2TS(strDate + " " + "00:00:00");
		maxDate = PublicMethod.String2TS(strDate + " " + "23:59:59");

		int swim_totality_time = 0;
		// Only sections that both start and end inside the day are counted, so a section that
		// crosses midnight adds nothing to either day.
		Cursor cursorTotality = db.selectData("TB_SwimSection",null,"swimSection_iHealthCloud"+"='"
				+AppsDeviceParameters.CurrentUser_Name.replace("'", "''")+"'"+" and "
				+"swimSection_Endtime" +"<='"+maxDate+"'"+" and "
				+"swimSection_StartTime"+ ">='"+minDate+"'"
				+" order by "+"swimSection_Endtime"+" ASC",true);	
		if (null != cursorTotality) {
			if (cursorTotality.getCount() > 0) {
				cursorTotality.moveToFirst();
		    	while(!cursorTotality.isAfterLast()){
		    		
		    		int mSwimCoastTimes = cursorTotality
		    				.getInt(cursorTotality.getColumnIndex("swimSection_SwimCoastTime"));
		    		
		    		// Example: sections with coast times 600 and 900 give a total of 1500.
		    		swim_totality_time+=mSwimCoastTimes;
		    		cursorTotality.moveToNext();	
		    		
					}
			}
		}
		if (null != cursorTotality) {
			cursorTotality.close();
		}
		return swim_totality_time;
	}
	
	// 健身数据
	public ArrayList<Data_TB_Workout> getAmWorkOutDatas(long workoutListDate) {
		// Returns every workout created on this calendar date, newest first, with each column
		// copied into a Data_TB_Workout.
		String strDate = PublicMethod.TS2DateString(workoutListDate);
		
		ArrayList<Data_TB_Workout> workoutlist = new ArrayList<Data_TB_Workout>();

		long maxDate = 0, minDate = 0;
		minDate = PublicMethod.String2TS(strDate + " " + "00:00:00");
		maxDate = PublicMethod.String2TS(strDate + " " + "23:59:59");
		
		Cursor cursor = dataBaseTool.selectData("TB_WorkOut", null,
				"workout_iHealthCloud" + " = '"
						+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
						+ "' and " + "workout_PhoneCreateTime" + ">=" + minDate
						+ " and " + "workout_PhoneCreateTime" + "<='"
						+ maxDate + "'" + " order by " + "workout_PhoneCreateTime"
						+ " DESC",true);
		// A null cursor gives an empty list.
		if (null != cursor) {

			while (cursor.moveToNext()) {
				Data_TB_Workout workout = new Data_TB_Workout();
				
				String mWorkout_WeatherCode = cursor.getString(cursor.getColumnIndex("workout_WeatherCode"));
				float mWorkout_TimeZone = cursor.getFloat(cursor.getColumnIndex("workout_TimeZone"));
				String mWorkout_Temperature = cursor.getString(cursor.getColumnIndex("workout_Temperature"));
				int mWorkout_Steps = cursor.getInt(cursor.getColumnIndex("workout_Steps"));
				int mWorkout_SpendMinutes = cursor.getInt(cursor.getColumnIndex("workout_SpendMinutes"));
				String mWorkout_PhoneDataID = cursor.getString(cursor.getColumnIndex("workout_PhoneDataID"));
				long mWorkout_PhoneCreateTime = cursor.getLong(cursor.getColumnIndex("workout_PhoneCreateTime"));
				String mWorkout_MechineType = cursor.getString(cursor.getColumnIndex("workout_MechineType"));
				String mWorkout_MechineDeviceID = cursor.getString(cursor.getColumnIndex("workout_MechineDeviceID"));
				double mWorkout_Lon = cursor.getDouble(cursor.getColumnIndex("workout_Lon"));
				double mWorkout_Lat = cursor.getDouble(cursor.getColumnIndex("workout_Lat"));
				long mWorkout_LastChangeTime = cursor.getLong(cursor.getColumnIndex("workout_LastChangeTime"));
				String mWorkout_iHealthCloud = cursor.getString(cursor.getColumnIndex("workout_iHealthCloud"));
				String mWorkout_Humidity = cursor.getString(cursor.getColumnIndex("workout_Humidity"));
				long mWorkout_endtime = cursor.getLong(cursor.getColumnIndex("workout_Endtime"));
				int mWorkout_Distance = cursor.getInt(cursor.getColumnIndex("workout_Distance"));
				long mWorkout_CommentTS = cursor.getLong(cursor.getColumnIndex("workout_CommentTS"));
				String mWorkout_CommentPic = cursor.getString(cursor.getColumnIndex("workout_CommentPic"));
				String mWorkout_CommentNote = cursor.getString(cursor.getColumnIndex("workout_CommentNote"));
				String mWorkout_City = cursor.getString(cursor.getColumnIndex("workout_City"));
				int mWorkout_ChangeType = cursor.getInt(cursor.getColumnIndex("workout_ChangeType"));
				float mWorkout_Calories = cursor.getFloat(cursor.getColumnIndex("workout_Calories"));
				String mWorkout_Atmosphere = cursor.getString(cursor.getColumnIndex("workout_Atmosphere"));
				
				workout.setWorkout_WeatherCode(mWorkout_WeatherCode);
				workout.setWorkout_TimeZone(mWorkout_TimeZone);
				workout.setWorkout_Temperature(mWorkout_Temperature);
				workout.setWorkout_Steps(mWorkout_Steps);
				workout.setWorkout_SpendMinutes(mWorkout_SpendMinutes);
				workout.setWorkout_PhoneDataID(mWorkout_PhoneDataID);
				workout.setWorkout_PhoneCreateTime(mWorkout_PhoneCreateTime);
				workout.setWorkout_MechineType(mWorkout_MechineType);
				workout.setWorkout_MechineDeviceID(mWorkout_MechineDeviceID);
				workout.setWorkout_Lon(mWorkout_Lon);
				workout.setWorkout_Lat(mWorkout_Lat);
				workout.setWorkout_LastChangeTime(mWorkout_LastChangeTime);
				workout.setWorkout_iHealthCloud(mWorkout_iHealthCloud);
				workout.setWorkout_Humidity(mWorkout_Humidity);
				workout.setWorkout_endtime(mWorkout_endtime);
				workout.setWorkout_Distance(mWorkout_Distance);
				workout.setWorkout_CommentTS(mWorkout_CommentTS);
				workout.setWorkout_CommentPic(mWorkout_CommentPic);
				workout.setWorkout_CommentNote(mWorkout_CommentNote);
				workout.setWorkout_City(mWorkout_City);
				workout.setWorkout_ChangeType(mWorkout_ChangeType);
				workout.setWorkout_Calories(mWorkout_Calories);
				workout.setWorkout_Atmosphere(mWorkout_Atmosphere);

				workoutlist.add(workout);
			}
			cursor.close();

		}
		return workoutlist;
	}
	
	
	/**
	 * Turns each workout created on the given date into a WORKOUT symbol. The symbol starts at the
	 * creation time minus the spent minutes in seconds and carries the minutes as its value.
	 */
	public ArrayList<AM3SPeriodSymbol> getWorkoutByTs(long currentTimeMillis){
		ArrayList<AM3SPeriodSymbol> periodList = new ArrayList<AM3SPeriodSymbol>();//详情参数
		long maxDate = 0, minDate = 0;
		String startTime = PublicMethod.TS2DateString(currentTimeMillis);
		minDate = PublicMethod.String2TS(startTime + " " + "00:00:00");
		maxDate = PublicMethod.String2TS(startTime + " " + "23:59:59");
		
		// Rows are ordered by creation time minus spent minutes, descending.
		Cursor cursor = dataBaseTool.selectData("TB_WorkOut", null,
				"workout_iHealthCloud" + " = '"
						+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
						+ "' and " + "workout_PhoneCreateTime" + ">=" + minDate
						+ " and " + "workout_PhoneCreateTime" + "<='"
						+ maxDate + "'" + " order by " + "workout_PhoneCreateTime"+"-"+"workout_SpendMinutes"
						+ " DESC",true);
		if (null != cursor) {
			while (cursor.moveToNext()) {
				long mWorkout_PhoneCreateTime = cursor.getLong(cursor.getColumnIndex("workout_PhoneCreateTime"));
				int mWorkout_SpendMinutes = cursor.getInt(cursor.getColumnIndex("workout_SpendMinutes"));
				// Example: created at T with 45 minutes gives a start of T - 2700 and a value of
				// 45.
				periodList.add(new AM3SPeriodSymbol(AMType.WORKOUT, mWorkout_PhoneCreateTime-(mWorkout_SpendMinutes*60), mWorkout_SpendMinutes));

			}
			cursor.close();
		}
		return periodList;
	}

}
