package com.ellelor.db.ormlite.ormliteBeanDao;

import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * 目标血压
 */
@a_2(a = "TB_GoalBP")
public class GoalBPDao {

    /**
     * Every field is public and no setter checks its argument, so zero, negative or null values
     * are stored unchanged.
     */
    @e(a = "GoalBP_ChangeType")
    public int goalBPChangeType;

    /**
     * Nothing here keeps this high target above goalBPTargetLP; the two are set independently.
     */
    @e(a = "GoalBP_TargetHP")
    public int goalBPTargetHP;

    /**
     * This is a float, so a fractional value such as 5.5 is kept, unlike the int time zone in
     * Spo2ResultUpDao.
     */
    @e(a = "GoalBP_TimeZone")
    public float goalBPTimeZone;

    @e(a = "GoalBP_MechineDeviceID")
    public String goalBPMechineDeviceID;

    /**
     * Latitude and longitude start at 0.0, so an unset position looks the same as a real one at
     * 0.0, 0.0.
     */
    @e(a = "GoalBP_Lat")
    public double goalBPLat;

    @e(a = "GoalBP_Lon")
    public double goalBPLon;

    @e(a = "GoalBP_PhoneCreateTime")
    public long goalBPPhoneCreateTime;

    @e(a = "GoalBP_LastChangeTime")
    public long goalBPLastChangeTime;

    @e(a = "GoalBP_EndTime")
    public long goalBPEndTime;

    @e(a = "GoalBP_TargetLP")
    public int goalBPTargetLP;

    @e(a = "GoalBP_StartTime")
    public long goalBPStartTime;

    @e(a = "GoalBP_MechineType")
    public String goalBPMechineType;

    @e(a = "GoalBP_UserID")
    public String goalBPUserID;

    @e(a = "GoalBP_PhoneDataID")
    public String goalBPPhoneDataID;

    /**
     * Leaves every number at 0 and every string null until setters or direct field writes fill
     * them.
     */
    public GoalBPDao() {
    }

    public int getGoalBPChangeType() {
        return this.goalBPChangeType;
    }

    public long getGoalBPEndTime() {
        return this.goalBPEndTime;
    }

    public long getGoalBPLastChangeTime() {
        return this.goalBPLastChangeTime;
    }

    public double getGoalBPLat() {
        return this.goalBPLat;
    }

    public double getGoalBPLon() {
        return this.goalBPLon;
    }

    public String getGoalBPMechineDeviceID() {
        return this.goalBPMechineDeviceID;
    }

    public String getGoalBPMechineType() {
        return this.goalBPMechineType;
    }

    public long getGoalBPPhoneCreateTime() {
        return this.goalBPPhoneCreateTime;
    }

    public String getGoalBPPhoneDataID() {
        return this.goalBPPhoneDataID;
    }

    public long getGoalBPStartTime() {
        return this.goalBPStartTime;
    }

    public int getGoalBPTargetHP() {
        return this.goalBPTargetHP;
    }

    public int getGoalBPTargetLP() {
        return this.goalBPTargetLP;
    }

    public float getGoalBPTimeZone() {
        return this.goalBPTimeZone;
    }

    public String getGoalBPUserID() {
        return this.goalBPUserID;
    }

    public void setGoalBPChangeType(int goalBPChangeType) {
        this.goalBPChangeType = goalBPChangeType;
    }

    public void setGoalBPEndTime(long goalBPEndTime) {
        this.goalBPEndTime = goalBPEndTime;
    }

    public void setGoalBPLastChangeTime(long goalBPLastChangeTime) {
        this.goalBPLastChangeTime = goalBPLastChangeTime;
    }

    public void setGoalBPLat(double goalBPLat) {
        this.goalBPLat = goalBPLat;
    }

    public void setGoalBPLon(double goalBPLon) {
        this.goalBPLon = goalBPLon;
    }

    public void setGoalBPMechineDeviceID(String goalBPMechineDeviceID) {
        this.goalBPMechineDeviceID = goalBPMechineDeviceID;
    }

    public void setGoalBPMechineType(String goalBPMechineType) {
        this.goalBPMechineType = goalBPMechineType;
    }

    public void setGoalBPPhoneCreateTime(long goalBPPhoneCreateTime) {
        this.goalBPPhoneCreateTime = goalBPPhoneCreateTime;
    }

    public void setGoalBPPhoneDataID(String goalBPPhoneDataID) {
        this.goalBPPhoneDataID = goalBPPhoneDataID;
    }

    public void setGoalBPStartTime(long goalBPStartTime) {
        this.goalBPStartTime = goalBPStartTime;
    }

    public void setGoalBPTargetHP(int goalBPTargetHP) {
        this.goalBPTargetHP = goalBPTargetHP;
    }

    public void setGoalBPTargetLP(int goalBPTargetLP) {
        this.goalBPTargetLP = goalBPTargetLP;
    }

    public void setGoalBPTimeZone(float goalBPTimeZone) {
        this.goalBPTimeZone = goalBPTimeZone;
    }

    public void setGoalBPUserID(String goalBPUserID) {
        this.goalBPUserID = goalBPUserID;
    }
}
