/*
 * Maps one row of the TB_SwimGoal_up table to a plain object through ORMLite annotations, binding
 * each public field to the column named in its annotation. ORMLite reads and writes these fields
 * directly, while the getters and setters expose the same values to other code. No field is marked
 * id or generatedId, so ORMLite's id-based DAO operations cannot be used with this class.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_SwimGoal_up")
public class TBSwimGoalUp {

    /**
     * The column name, not the field name, decides which stored value lands here. Renaming the
     * field leaves the schema as it is, while editing columnName points the field at a different
     * column.
     */
    @DatabaseField(columnName = "SwimGoal_PhoneDataID_up", dataType = DataType.STRING, width = 128)
    public String appDataIdUp;

    /**
     * Primitive fields start at 0 on a new instance, so a row saved before the coordinates are set
     * stores 0.0 for both.
     */
    @DatabaseField(columnName = "SwimGoal_Lon_up", dataType = DataType.DOUBLE, width = 4)
    public double lonUp;

    @DatabaseField(columnName = "SwimGoal_Lat_up", dataType = DataType.DOUBLE, width = 4)
    public double latUp;

    @DatabaseField(columnName = "SwimGoal_UserID_up", dataType = DataType.STRING, width = 128)
    public String userIdUp;

    /**
     * Held as a long in a LONG column, so values beyond the int range fit without truncation, as
     * with the other time values here.
     */
    @DatabaseField(columnName = "SwimGoal_PhoneCreateTime_up", dataType = DataType.LONG, width = 10)
    public long phoneCreateTimetUp;

    @DatabaseField(columnName = "SwimGoal_TimeZone_up", dataType = DataType.FLOAT, width = 12)
    public float TimezoneUp;

    @DatabaseField(columnName = "SwimGoal_EndTime_up", dataType = DataType.LONG, width = 10)
    public long endTimeUp;

    @DatabaseField(columnName = "SwimGoal_StartTime_up", dataType = DataType.LONG, width = 10)
    public long startTimeUp;

    @DatabaseField(columnName = "SwimGoal_ChangeType_up", dataType = DataType.INTEGER, width = 4)
    public int changeTtypeUp;

    @DatabaseField(columnName = "SwimGoal_LastChangeTime_up", dataType = DataType.LONG, width = 10)
    public long lastChangeTimeUp;

    @DatabaseField(columnName = "SwimGoal_TargetSwimGoal_up", dataType = DataType.INTEGER, width = 4)
    public int targetSwimGoalUp;

    public String getAppDataIdUp() {
        return appDataIdUp;
    }

    public void setAppDataIdUp(String appDataIdUp) {
        this.appDataIdUp = appDataIdUp;
    }

    public double getLonUp() {
        return lonUp;
    }

    public void setLonUp(double lonUp) {
        this.lonUp = lonUp;
    }

    public double getLatUp() {
        return latUp;
    }

    public void setLatUp(double latUp) {
        this.latUp = latUp;
    }

    public String getUserIdUp() {
        return userIdUp;
    }

    public void setUserIdUp(String userIdUp) {
        this.userIdUp = userIdUp;
    }

    public long getPhoneCreateTimetUp() {
        return phoneCreateTimetUp;
    }

    public void setPhoneCreateTimetUp(long phoneCreateTimetUp) {
        this.phoneCreateTimetUp = phoneCreateTimetUp;
    }

    public float getTimezoneUp() {
        return TimezoneUp;
    }

    /**
     * The parameter differs from the field TimezoneUp only in the case of its first letter, so the
     * unqualified assignment still targets the field.
     */
    public void setTimezoneUp(float timezoneUp) {
        TimezoneUp = timezoneUp;
    }

    public long getEndTimeUp() {
        return endTimeUp;
    }

    public void setEndTimeUp(long endTimeUp) {
        this.endTimeUp = endTimeUp;
    }

    public long getStartTimeUp() {
        return startTimeUp;
    }

    public void setStartTimeUp(long startTimeUp) {
        this.startTimeUp = startTimeUp;
    }

    public int getChangeTtypeUp() {
        return changeTtypeUp;
    }

    public void setChangeTtypeUp(int changeTtypeUp) {
        this.changeTtypeUp = changeTtypeUp;
    }

    public long getLastChangeTimeUp() {
        return lastChangeTimeUp;
    }

    public void setLastChangeTimeUp(long lastChangeTimeUp) {
        this.lastChangeTimeUp = lastChangeTimeUp;
    }

    public int getTargetSwimGoalUp() {
        return targetSwimGoalUp;
    }

    public void setTargetSwimGoalUp(int targetSwimGoalUp) {
        this.targetSwimGoalUp = targetSwimGoalUp;
    }
}
