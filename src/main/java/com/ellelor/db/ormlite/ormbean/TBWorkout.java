package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

@a_2(a="TB_WorkOut")
public class TBWorkout {

    /**
     * The quoted names differ from the Java names in case and underscores (workout_Endtime against
     * workoutEndtime). Renaming a field leaves these strings unchanged, and changing a string
     * leaves the field unchanged.
     */
    @e(a="workout_Atmosphere",y="varchar(128,0)")
    public String workoutAtmosphere;
    /**
     * As a float, calories keep about seven significant digits. Above 16777216, not every integer
     * can be held exactly.
     */
    @e(a="workout_Calories",y="float(12,0)")
    public float  workoutCalories;
    @e(a="workout_ChangeType",y="int(4,0)")
    public int    workoutChangeType;
    @e(a="workout_City",y="varchar(128,0)")
    public String workoutCity;
    @e(a="workout_CommentNote",y="varchar(128,0)")
    public String workoutCommentNote;
    @e(a="workout_CommentPic",y="varchar(128,0)")
    public String   workoutCommentPic;
    @e(a="workout_CommentTS",y="varchar(128,0)")
    public String workoutCommentTS;
    /**
     * Unset numeric fields stay 0, so a zero distance, step count or minute count looks the same
     * as one that was never filled in.
     */
    @e(a="workout_Distance",y="int(4,0)")
    public int  workoutDistance;
    /**
     * Only an end time is kept here. workoutSpendMinutes is a separate value, and nothing in this
     * class keeps the two consistent.
     */
    @e(a="workout_Endtime",y="long(10,0)")
    public long workoutEndtime;
    @e(a="workout_Humidity",y="varchar(128,0)")
    public String workoutHumidity;
    @e(a="workout_LastChangeTime",y="long(10,0)")
    public long workoutLastChangeTime;
    /**
     * Unset coordinates read as 0.0, 0.0, which is also a real position.
     */
    @e(a="workout_Lat",y="double(4,0)")
    public double  workoutLat;
    @e(a="workout_Lon",y="double(4,0)")
    public double workoutLon;
    @e(a="workout_MechineDeviceID",y="varchar(128,0)")
    public String workoutMechineDeviceID;
    @e(a="workout_MechineType",y="varchar(128,0)")
    public String workoutMechineType;
    @e(a="workout_PhoneCreateTime",y="long(10,0)")
    public long workoutPhoneCreateTime;
    @e(a="workout_PhoneDataID",y="varchar(128,0")
    public String   workoutPhoneDataID;
    @e(a="workout_SpendMinutes",y="int(4,0)")
    public int  workoutSpendMinutes;
    @e(a="workout_Steps",y="int(4,0)")
    public int    workoutSteps;
    @e(a="workout_Temperature",y="varchar(128,0)")
    public String  workoutTemperature;
    /**
     * The float allows fractional offsets. 5.5 and 5.75 are held exactly because they are sums of
     * powers of two.
     */
    @e(a="workout_TimeZone",y="float(12,0)")
    public float   workoutTimeZone;
    @e(a="workout_WeatherCode",y="varchar(128,0)")
    public String workoutWeatherCode;
    /**
     * String fields start out null, and setters store null or empty strings as given.
     */
    @e(a="workout_iHealthCloud",y="varchar(128,0)")
    public String workoutiHealthCloud;


    public String getWorkoutAtmosphere() {
        return workoutAtmosphere;
    }

    public float getWorkoutCalories() {
        return workoutCalories;
    }

    public int getWorkoutChangeType() {
        return workoutChangeType;
    }

    public String getWorkoutCity() {
        return workoutCity;
    }

    public String getWorkoutCommentNote() {
        return workoutCommentNote;
    }

    public String getWorkoutCommentPic() {
        return workoutCommentPic;
    }

    public String getWorkoutCommentTS() {
        return workoutCommentTS;
    }

    public int getWorkoutDistance() {
        return workoutDistance;
    }

    public long getWorkoutEndtime() {
        return workoutEndtime;
    }

    public String getWorkoutHumidity() {
        return workoutHumidity;
    }

    public long getWorkoutLastChangeTime() {
        return workoutLastChangeTime;
    }

    public double getWorkoutLat() {
        return workoutLat;
    }

    public double getWorkoutLon() {
        return workoutLon;
    }

    public String getWorkoutMechineDeviceID() {
        return workoutMechineDeviceID;
    }

    public String getWorkoutMechineType() {
        return workoutMechineType;
    }

    public long getWorkoutPhoneCreateTime() {
        return workoutPhoneCreateTime;
    }

    public String getWorkoutPhoneDataID() {
        return workoutPhoneDataID;
    }

    public int getWorkoutSpendMinutes() {
        return workoutSpendMinutes;
    }

    public int getWorkoutSteps() {
        return workoutSteps;
    }

    public String getWorkoutTemperature() {
        return workoutTemperature;
    }

    public float getWorkoutTimeZone() {
        return workoutTimeZone;
    }

    public String getWorkoutWeatherCode() {
        return workoutWeatherCode;
    }

    /**
     * The accessor keeps the lowercase i from the field name, so callers must use
     * getWorkoutiHealthCloud, not getWorkoutIHealthCloud.
     */
    public String getWorkoutiHealthCloud() {
        return workoutiHealthCloud;
    }

    public void setWorkoutAtmosphere(String workoutAtmosphere) {
        this.workoutAtmosphere = workoutAtmosphere;
    }

    public void setWorkoutCalories(float workoutCalories) {
        this.workoutCalories = workoutCalories;
    }

    public void setWorkoutChangeType(int workoutChangeType) {
        this.workoutChangeType = workoutChangeType;
    }

    public void setWorkoutCity(String workoutCity) {
        this.workoutCity = workoutCity;
    }

    public void setWorkoutCommentNote(String workoutCommentNote) {
        this.workoutCommentNote = workoutCommentNote;
    }

    public void setWorkoutCommentPic(String workoutCommentPic) {
        this.workoutCommentPic = workoutCommentPic;
    }

    public void setWorkoutCommentTS(String workoutCommentTS) {
        this.workoutCommentTS = workoutCommentTS;
    }

    public void setWorkoutDistance(int workoutDistance) {
        this.workoutDistance = workoutDistance;
    }

    public void setWorkoutEndtime(long workoutEndtime) {
        this.workoutEndtime = workoutEndtime;
    }

    public void setWorkoutHumidity(String workoutHumidity) {
        this.workoutHumidity = workoutHumidity;
    }

    public void setWorkoutLastChangeTime(long workoutLastChangeTime) {
        this.workoutLastChangeTime = workoutLastChangeTime;
    }

    public void setWorkoutLat(double workoutLat) {
        this.workoutLat = workoutLat;
    }

    public void setWorkoutLon(double workoutLon) {
        this.workoutLon = workoutLon;
    }

    public void setWorkoutMechineDeviceID(String workoutMechineDeviceID) {
        this.workoutMechineDeviceID = workoutMechineDeviceID;
    }

    public void setWorkoutMechineType(String workoutMechineType) {
        this.workoutMechineType = workoutMechineType;
    }

    public void setWorkoutPhoneCreateTime(long workoutPhoneCreateTime) {
        this.workoutPhoneCreateTime = workoutPhoneCreateTime;
    }

    public void setWorkoutPhoneDataID(String workoutPhoneDataID) {
        this.workoutPhoneDataID = workoutPhoneDataID;
    }

    public void setWorkoutSpendMinutes(int workoutSpendMinutes) {
        this.workoutSpendMinutes = workoutSpendMinutes;
    }

    public void setWorkoutSteps(int workoutSteps) {
        this.workoutSteps = workoutSteps;
    }

    public void setWorkoutTemperature(String workoutTemperature) {
        this.workoutTemperature = workoutTemperature;
    }

    public void setWorkoutTimeZone(float workoutTimeZone) {
        this.workoutTimeZone = workoutTimeZone;
    }

    public void setWorkoutWeatherCode(String workoutWeatherCode) {
        this.workoutWeatherCode = workoutWeatherCode;
    }

    public void setWorkoutiHealthCloud(String workoutiHealthCloud) {
        this.workoutiHealthCloud = workoutiHealthCloud;
    }



}
