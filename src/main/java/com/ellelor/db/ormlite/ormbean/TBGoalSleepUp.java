/*
 * Maps rows of TB_GoalSleep_up using the same column names as TB_GoalSleep, but GoalSleep_UserID
 * is a LONG column here, so the user id must be numeric.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_GoalSleep_up")
public class TBGoalSleepUp {

	/**
	 * 日期
	 */
	@DatabaseField(columnName = "GoalSleep_TS", dataType = DataType.LONG, width = 128)
	public long goalSleepTS; 
	
	/**
	 * 用户id
	 */
	@DatabaseField(columnName = "GoalSleep_UserID", dataType = DataType.LONG, width = 128)
	public long goalSleepUserID; 


	/**
	 * 计划睡眠
	 */
	@DatabaseField(columnName = "GoalSleep_PlanSleepTime", dataType = DataType.INTEGER, width = 12)
	public int goalSleepPlanSleepTime; 
	
}
