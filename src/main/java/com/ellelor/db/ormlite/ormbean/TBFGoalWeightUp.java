/*
 * Maps one row of TB_GoalWeight_up through ORMLite, describing a weight goal. Each row holds a
 * phone data ID and phone create time, a user ID, a plan name, start and target weights with their
 * start and end times, a longitude/latitude pair, a time zone, a change type and a last change
 * time. Every column is prefixed GoalWeight_ while the Java fields use camel case, so ORMLite
 * queries must name columns such as GoalWeight_UserID. ORMLite reads and writes the public fields
 * directly and creates instances through the empty constructor.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_GoalWeight_up")
public class TBFGoalWeightUp {

	public int getGoalWeightChangeType() {
		return goalWeightChangeType;
	}
	public long getGoalWeightEndTime() {
		return goalWeightEndTime;
	}
	public long getGoalWeightLastChangeTime() {
		return goalWeightLastChangeTime;
	}
	public double getGoalWeightLat() {
		return goalWeightLat;
	}
	public double getGoalWeightLon() {
		return goalWeightLon;
	}
	public long getGoalWeightPhoneCreateTime() {
		return goalWeightPhoneCreateTime;
	}
	public String getGoalWeightPhoneDataID() {
		return goalWeightPhoneDataID;
	}
	public String getGoalWeightPlanName() {
		return goalWeightPlanName;
	}
	public long getGoalWeightStartTime() {
		return goalWeightStartTime;
	}
	public float getGoalWeightStartWeight() {
		return goalWeightStartWeight;
	}
	public float getGoalWeightTargetWeight() {
		return goalWeightTargetWeight;
	}
	public float getGoalWeightTimeZone() {
		return goalWeightTimeZone;
	}
	public String getGoalWeightUserID() {
		return goalWeightUserID;
	}
	public void setGoalWeightChangeType(int goalWeightChangeType) {
		this.goalWeightChangeType = goalWeightChangeType;
	}
	public void setGoalWeightEndTime(long goalWeightEndTime) {
		this.goalWeightEndTime = goalWeightEndTime;
	}
	public void setGoalWeightLastChangeTime(long goalWeightLastChangeTime) {
		this.goalWeightLastChangeTime = goalWeightLastChangeTime;
	}
	public void setGoalWeightLat(double goalWeightLat) {
		this.goalWeightLat = goalWeightLat;
	}
	public void setGoalWeightLon(double goalWeightLon) {
		this.goalWeightLon = goalWeightLon;
	}
	public void setGoalWeightPhoneCreateTime(long goalWeightPhoneCreateTime) {
		this.goalWeightPhoneCreateTime = goalWeightPhoneCreateTime;
	}
	public void setGoalWeightPhoneDataID(String goalWeightPhoneDataID) {
		this.goalWeightPhoneDataID = goalWeightPhoneDataID;
	}
	public void setGoalWeightPlanName(String goalWeightPlanName) {
		this.goalWeightPlanName = goalWeightPlanName;
	}
	public void setGoalWeightStartTime(long goalWeightStartTime) {
		this.goalWeightStartTime = goalWeightStartTime;
	}
	public void setGoalWeightStartWeight(float goalWeightStartWeight) {
		this.goalWeightStartWeight = goalWeightStartWeight;
	}
	public void setGoalWeightTargetWeight(float goalWeightTargetWeight) {
		this.goalWeightTargetWeight = goalWeightTargetWeight;
	}
	public void setGoalWeightTimeZone(float goalWeightTimeZone) {
		this.goalWeightTimeZone = goalWeightTimeZone;
	}
	public void setGoalWeightUserID(String goalWeightUserID) {
		this.goalWeightUserID = goalWeightUserID;
	}

	/**
	 * goalWeightPhoneDataID is a plain column, not a declared id, so ORMLite generates the table
	 * without a primary key. Rows have to be located by querying this or other columns.
	 */
	@DatabaseField(columnName = "GoalWeight_PhoneDataID", dataType= DataType.STRING, width=128)
	public String goalWeightPhoneDataID;
	

	@DatabaseField(columnName = "GoalWeight_PhoneCreateTime", dataType= DataType.LONG, width=10)
	public long goalWeightPhoneCreateTime;

	@DatabaseField(columnName = "GoalWeight_UserID", dataType= DataType.STRING, width=128)
	public String goalWeightUserID;
	
	@DatabaseField(columnName = "GoalWeight_PlanName", dataType= DataType.STRING, width=128)
	public String goalWeightPlanName;
	
	/**
	 * Start and target weights are independent FLOAT columns. Nothing here derives a difference,
	 * so a caller wanting progress computes it, for example a start of 80.0 and a target of 72.5
	 * give 7.5.
	 */
	@DatabaseField(columnName = "GoalWeight_StartWeight", dataType= DataType.FLOAT, width=12)
	public float goalWeightStartWeight;
	
	/**
	 * The start and end times are separate LONG columns with no ordering check, so an end earlier
	 * than the start is stored as given.
	 */
	@DatabaseField(columnName = "GoalWeight_StartTime", dataType= DataType.LONG, width=10)
	public long goalWeightStartTime;
	
	@DatabaseField(columnName = "GoalWeight_TargetWeight", dataType= DataType.FLOAT, width=12)
	public float goalWeightTargetWeight;
	
	@DatabaseField(columnName = "GoalWeight_EndTime", dataType= DataType.LONG, width=10)
	public long goalWeightEndTime;
	
	@DatabaseField(columnName = "GoalWeight_Lon", dataType= DataType.DOUBLE, width=4)
	public double goalWeightLon;
	
	@DatabaseField(columnName = "GoalWeight_Lat", dataType= DataType.DOUBLE, width=4)
	public double goalWeightLat;
	
	@DatabaseField(columnName = "GoalWeight_TimeZone", dataType= DataType.FLOAT, width=128)
	public float goalWeightTimeZone;
	
	@DatabaseField(columnName = "GoalWeight_ChangeType", dataType= DataType.INTEGER, width=4)
	public int goalWeightChangeType;
	
	/**
	 * No setter in this class touches goalWeightLastChangeTime as a side effect. Callers must set
	 * it themselves, because changing other fields leaves it as it was.
	 */
	@DatabaseField(columnName = "GoalWeight_LastChangeTime", dataType= DataType.LONG, width=10)
	public long goalWeightLastChangeTime;
	
	
	/**
	 * ORMLite needs this public no-argument constructor to create an object for each row it reads.
	 */
	public TBFGoalWeightUp(){
		
	}
	
}
