/*
 * Adds read-only getters over fields inherited from TBSleepSummary; each one returns its field as
 * stored, with no conversion or check, and the class keeps no state of its own.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBSleepSummary;

/**
 * A night's sleep summary, a row of TB_SleepSummary as mapped by TBSleepSummary, under the
 * accessor names that DataBaseTools reads.
 */
public class Data_TB_SleepSummary extends TBSleepSummary {

	public int getSleepsummary_ChangeType() {
		return changeType;
	}

	public long getSleepsummary_LastChangeTime() {
		return lastChangeTime;
	}

	public String getSleepsummary_PhoneDataID() {
		return phoneDataId;
	}

	public long getSleepsummary_PhoneCreateTime() {
		return phoneCreateTime;
	}

	public double getSleepsummary_Lat() {
		return lat;
	}

	public double getSleepsummary_Lon() {
		return lon;
	}

	/**
	 * Returned as the float field holds it, so a fractional value passes through unrounded.
	 */
	public float getSleepsummary_TimeZone() {
		return timezone;
	}

	public int getSleepsummary_SpendMinutes() {
		return spendMinutes;
	}

	public int getSleepsummary_SleepEffciency() {
		return sleepEfficiency;
	}

	public long getSleepsummary_Startime() {
		return starTime;
	}

	public int getIs50min() {
		return is50Min;
	}

	public long getSleepsummary_Endtime() {
		return endTime;
	}
}
