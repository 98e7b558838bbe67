package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * There are no accessors: callers write the public fields directly, and nothing checks the values.
 */
@a_2(a = "TB_GoalSleep")
public class TBGoalSleep {

	@e(a = "GoalSleep_TS", b = d.LONG, d = 128)
	public long goalSleepTS; 
	
	@e(a = "GoalSleep_UserID", b = d.STRING, d = 128)
	public String goalSleepUserID; 


	/**
	 * 计划睡眠
	 */
	@e(a = "GoalSleep_PlanSleepTime", b = d.INTEGER, d = 12)
	public int goalSleepPlanSleepTime; 
	
}
