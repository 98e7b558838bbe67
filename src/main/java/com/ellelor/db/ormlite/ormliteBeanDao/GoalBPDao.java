/*
 * Maps one row of the ORMLite table TB_GoalBP to a plain object, with each public field bound to
 * one column by @DatabaseField. ORMLite reads and writes these fields directly through reflection.
 * The getter and setter pairs only mirror the fields for other code and add no checks or
 * conversion. The class holds no logic and keeps no state shared between instances.
 */
package com.ellelor.db.ormlite.ormliteBeanDao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 目标血压
 */
@DatabaseTable(tableName = "TB_GoalBP")
public class GoalBPDao {

    /**
     * Every column name carries a GoalBP_ prefix that the Java field names lack. Raw SQL and
     * QueryBuilder where clauses must therefore use the column string, such as GoalBP_ChangeType,
     * not the field name.
     */
    @DatabaseField(columnName = "GoalBP_ChangeType")
    public int goalBPChangeType;

    @DatabaseField(columnName = "GoalBP_TargetHP")
    public int goalBPTargetHP;

    /**
     * This column is a float, while the TimeZone column of Spo2ResultUpDao is an int, so copying
     * this value into that table needs an explicit cast.
     */
    @DatabaseField(columnName = "GoalBP_TimeZone")
    public float goalBPTimeZone;

    /**
     * String fields stay null until set and are written as NULL. The primitive int, long, float
     * and double fields default to 0 and are written as 0, so a stored 0 cannot be told apart from
     * a value that was never set.
     */
    @DatabaseField(columnName = "GoalBP_MechineDeviceID")
    public String goalBPMechineDeviceID;

    @DatabaseField(columnName = "GoalBP_Lat")
    public double goalBPLat;

    @DatabaseField(columnName = "GoalBP_Lon")
    public double goalBPLon;

    @DatabaseField(columnName = "GoalBP_PhoneCreateTime")
    public long goalBPPhoneCreateTime;

    @DatabaseField(columnName = "GoalBP_LastChangeTime")
    public long goalBPLastChangeTime;

    @DatabaseField(columnName = "GoalBP_EndTime")
    public long goalBPEndTime;

    @DatabaseField(columnName = "GoalBP_TargetLP")
    public int goalBPTargetLP;

    @DatabaseField(columnName = "GoalBP_StartTime")
    public long goalBPStartTime;

    @DatabaseField(columnName = "GoalBP_MechineType")
    public String goalBPMechineType;

    @DatabaseField(columnName = "GoalBP_UserID")
    public String goalBPUserID;

    /**
     * No field here is marked id or generatedId. ORMLite's id-based calls such as queryForId,
     * update(T) and deleteById therefore have no key for this class, and rows must be matched on
     * column values instead.
     */
    @DatabaseField(columnName = "GoalBP_PhoneDataID")
    public String goalBPPhoneDataID;

    /**
     * ORMLite creates each loaded row through this no-argument constructor before it fills the
     * fields, so the constructor must stay if other constructors are added.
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

    /**
     * Setters change only the object in memory. The table row stays the same until the object is
     * written back through an ORMLite Dao.
     */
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
