package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * There are no getters or setters. Callers read and write the public fields directly, and no value
 * is checked.
 */
@a_2(a = "TB_GoalSleep_up")
public class TBGoalSleepUp {

	/**
	 * 日期
	 */
	@e(a = "GoalSleep_TS", b = d.LONG, d = 128)
	public long goalSleepTS; 
	
	/**
	 * 用户id
	 */
	@e(a = "GoalSleep_UserID", b = d.STRING, d = 128)
	public long goalSleepUserID; 


	/**
	 * 计划睡眠
	 */
	@e(a = "GoalSleep_PlanSleepTime", b = d.INTEGER, d = 12)
	public int goalSleepPlanSleepTime; 
	
}
