/*
 * Maps rows of TB_GoalSleep to objects holding a timestamp, a String user id and a planned sleep
 * value; ORMLite sets the public fields directly.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_GoalSleep")
public class TBGoalSleep {

	@DatabaseField(columnName = "GoalSleep_TS", dataType = DataType.LONG, width = 128)
	public long goalSleepTS; 
	
	@DatabaseField(columnName = "GoalSleep_UserID", dataType = DataType.STRING, width = 128)
	public String goalSleepUserID; 


	/**
	 * 计划睡眠
	 */
	@DatabaseField(columnName = "GoalSleep_PlanSleepTime", dataType = DataType.INTEGER, width = 12)
	public int goalSleepPlanSleepTime; 
	
}
