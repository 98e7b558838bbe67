/*
 * Maps rows of the TB_WorkOut table to plain Java objects for ORMLite. Each annotated field is
 * bound to one column, and the columnDefinition text on it is what ORMLite writes for that column
 * when it generates the table. ORMLite reads and writes the public fields directly through
 * reflection, so the getter and setter pairs serve application code only and add no checks or
 * conversion. No field is marked as the id, so the Dao for this type cannot use id-based calls
 * such as update, refresh or deleteById.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds instances from query results through the implicit no-argument constructor, so
 * adding a constructor with parameters also requires declaring an empty one.
 */
@DatabaseTable(tableName="TB_WorkOut")
public class TBWorkout {

    /**
     * Column names differ from the Java field names, so raw SQL and query builder where clauses
     * must use the column strings such as workout_Atmosphere, not workoutAtmosphere; String fields
     * left unset are written as SQL NULL.
     */
    @DatabaseField(columnName="workout_Atmosphere",columnDefinition="varchar(128,0)")
    public String workoutAtmosphere;
    /**
     * Primitive numeric fields start at 0 on a new object, so a row saved without calling the
     * setter stores 0, which cannot be told apart from a real zero: a fresh object saved after
     * only setWorkoutSteps(1200) has workout_Calories 0.
     */
    @DatabaseField(columnName="workout_Calories",columnDefinition="float(12,0)")
    public float  workoutCalories;
    @DatabaseField(columnName="workout_ChangeType",columnDefinition="int(4,0)")
    public int    workoutChangeType;
    @DatabaseField(columnName="workout_City",columnDefinition="varchar(128,0)")
    public String workoutCity;
    @DatabaseField(columnName="workout_CommentNote",columnDefinition="varchar(128,0)")
    public String workoutCommentNote;
    @DatabaseField(columnName="workout_CommentPic",columnDefinition="varchar(128,0)")
    public String   workoutCommentPic;
    @DatabaseField(columnName="workout_CommentTS",columnDefinition="varchar(128,0)")
    public String workoutCommentTS;
    @DatabaseField(columnName="workout_Distance",columnDefinition="int(4,0)")
    public int  workoutDistance;
    /**
     * Time columns use long fields, so a value such as 3000000000, above the int maximum
     * 2147483647, fits without overflow; the columnDefinition text goes to the database unchanged
     * and does not limit the Java value.
     */
    @DatabaseField(columnName="workout_Endtime",columnDefinition="long(10,0)")
    public long workoutEndtime;
    @DatabaseField(columnName="workout_Humidity",columnDefinition="varchar(128,0)")
    public String workoutHumidity;
    @DatabaseField(columnName="workout_LastChangeTime",columnDefinition="long(10,0)")
    public long workoutLastChangeTime;
    /**
     * Latitude and longitude are held as Java double; the (4,0) in the column definition is
     * database type text only and this class does not apply it to the field value.
     */
    @DatabaseField(columnName="workout_Lat",columnDefinition="double(4,0)")
    public double  workoutLat;
    @DatabaseField(columnName="workout_Lon",columnDefinition="double(4,0)")
    public double workoutLon;
    @DatabaseField(columnName="workout_MechineDeviceID",columnDefinition="varchar(128,0)")
    public String workoutMechineDeviceID;
    @DatabaseField(columnName="workout_MechineType",columnDefinition="varchar(128,0)")
    public String workoutMechineType;
    @DatabaseField(columnName="workout_PhoneCreateTime",columnDefinition="long(10,0)")
    public long workoutPhoneCreateTime;
    @DatabaseField(columnName="workout_PhoneDataID",columnDefinition="varchar(128,0)")
    public String   workoutPhoneDataID;
    /**
     * workoutSpendMinutes and workoutSteps are int, so they hold at most 2147483647, and their
     * setters accept negative values because no range is checked.
     */
    @DatabaseField(columnName="workout_SpendMinutes",columnDefinition="int(4,0)")
    public int  workoutSpendMinutes;
    @DatabaseField(columnName="workout_Steps",columnDefinition="int(4,0)")
    public int    workoutSteps;
    @DatabaseField(columnName="workout_Temperature",columnDefinition="varchar(128,0)")
    public String  workoutTemperature;
    /**
     * The time zone is a float, so a fractional value such as 5.5 is kept exactly, unlike in the
     * int columns.
     */
    @DatabaseField(columnName="workout_TimeZone",columnDefinition="float(12,0)")
    public float   workoutTimeZone;
    @DatabaseField(columnName="workout_WeatherCode",columnDefinition="varchar(128,0)")
    public String workoutWeatherCode;
    /**
     * Columns with a similar name also exist in TB_ShareToMail, TB_ActivityDetailReport_up and
     * TB_AmslResult.
     */
    @DatabaseField(columnName="workout_iHealthCloud",columnDefinition="varchar(128,0)")
    public String workoutiHealthCloud;


    /**
     * Getters return the field as held, with no default: String getters give null when the value
     * was never set or the column held NULL.
     */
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

    public String getWorkoutiHealthCloud() {
        return workoutiHealthCloud;
    }

    /**
     * Setters assign the argument directly without validation, and the change reaches the database
     * only once the object is passed to a Dao write such as create.
     */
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
