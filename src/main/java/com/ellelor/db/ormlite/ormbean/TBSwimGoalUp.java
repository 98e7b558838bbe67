package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * All eleven fields are public, so code can bypass these accessors, and the accessors add no
 * checks of their own. Strings stay null and numbers stay 0 until they are set.
 */
@a_2(a = "TB_SwimGoal_up")
public class TBSwimGoalUp {

    @e(a = "SwimGoal_PhoneDataID_up", b = d.STRING, d = 128)
    public String appDataIdUp;

    /**
     * Until set, lonUp and latUp hold 0.0. That is the same value as a real position of zero
     * latitude and longitude, so the value alone cannot show whether the position was filled in.
     */
    @e(a = "SwimGoal_Lon_up", b = d.DOUBLE, d = 4)
    public double lonUp;

    @e(a = "SwimGoal_Lat_up", b = d.DOUBLE, d = 4)
    public double latUp;

    @e(a = "SwimGoal_UserID_up", b = d.STRING, d = 128)
    public String userIdUp;

    @e(a = "SwimGoal_PhoneCreateTime_up", b = d.LONG, d = 10)
    public long phoneCreateTimetUp;

    /**
     * Unlike every other field, TimezoneUp starts with a capital letter, but getTimezoneUp and
     * setTimezoneUp still read and write it.
     */
    @e(a = "SwimGoal_TimeZone_up", b = d.FLOAT, d = 12)
    public float TimezoneUp;

    @e(a = "SwimGoal_EndTime_up", b = d.LONG, d = 10)
    public long endTimeUp;

    @e(a = "SwimGoal_StartTime_up", b = d.LONG, d = 10)
    public long startTimeUp;

    @e(a = "SwimGoal_ChangeType_up", b = d.INTEGER, d = 4)
    public int changeTtypeUp;

    @e(a = "SwimGoal_LastChangeTime_up", b = d.LONG, d = 10)
    public long lastChangeTimeUp;

    @e(a = "SwimGoal_TargetSwimGoal_up", b = d.INTEGER, d = 4)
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
     * The parameter differs from the field only in the case of its first letter, so this bare
     * assignment reaches the field. A parameter named TimezoneUp would shadow the field, and the
     * assignment would leave the field unchanged.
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
