/*
 * Adds read-only alias getters over inherited TBGoalSleep fields, returning goalSleepUserID,
 * goalSleepPlanSleepTime and goalSleepTS unchanged.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBGoalSleep;

/**
 * A sleep goal, a row of TB_GoalSleep as mapped by TBGoalSleep.
 */
public class Data_TB_GoalSleep extends TBGoalSleep {

	public String getUserID() {
		return goalSleepUserID;
	}

	public int getPlanSleepTime() {
		return goalSleepPlanSleepTime;
	}

	public long getTS() {
		return goalSleepTS;
	}
}
