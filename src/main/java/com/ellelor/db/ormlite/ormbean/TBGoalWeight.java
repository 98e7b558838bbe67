/*
 * Maps each row of TB_GoalWeight to one weight plan: its name, start and end times, and start and
 * target weights. Each plan also carries a phone-side record id, local create and last-change
 * times, a location, a change type and a time zone. The DatabaseField annotations give neither
 * dataType nor width, so ORMLite picks each column's type from the Java field type (String, long,
 * float, double, int). ORMLite sets the public fields directly, so the accessors matter only to
 * application code.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No field is marked as an id, so ORMLite cannot look up, update or delete a single row of this
 * table by id; lookups have to go through queries on column values.
 */
@DatabaseTable(tableName = "TB_GoalWeight")
public class TBGoalWeight {

	/**
	 * 用户id
	 */
	@DatabaseField(columnName = "GoalWeight_UserID")
	public String goalWeightUserID;
	
	//计划名称
	@DatabaseField(columnName = "GoalWeight_PlanName")
	public String goalWeightPlanName;

	//开始时间
	@DatabaseField(columnName = "GoalWeight_StartTime")
	public long goalWeightStartTime;

	//结束时间
	@DatabaseField(columnName = "GoalWeight_EndTime")
	public long goalWeightEndTime;

	//开始体重
	@DatabaseField(columnName = "GoalWeight_StartWeight")
	public float goalWeightStartWeight;

	//目标体重
	@DatabaseField(columnName = "GoalWeight_TargetWeight")
	public float goalWeightTargetWeight;
	
	//手机端数据ID
	@DatabaseField(columnName = "GoalWeight_PhoneDataID")
	public String goalWeightPhoneDataID; 
	
	//本地创建的时间
	@DatabaseField(columnName = "GoalWeight_PhoneCreateTime")
	public long goalWeightPhoneCreateTime;
	
	//本地最后的操作时间
	@DatabaseField(columnName = "GoalWeight_LastChangeTime")
	public long goalWeightLastChangeTime;
	
	//本地最后操作的经度
	@DatabaseField(columnName = "GoalWeight_Lon")
	public double goalWeightLon;
	
	//本地最后操作的纬度
	@DatabaseField(columnName = "GoalWeight_Lat")
	public double goalWeightLat;
	
	//修改类型
	@DatabaseField(columnName = "GoalWeight_ChangeType")
	public int goalWeightChangeType;
	
	//时区
	@DatabaseField(columnName = "GoalWeight_TimeZone")
	public float goalWeightTimeZone;

	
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


	/**
	 * Start and target weight are independent floats. Nothing here compares them, so a target
	 * equal to or above the start is stored as is.
	 */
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


	/**
	 * No check ties the end time to goalWeightStartTime; both are plain longs written as given.
	 */
	public void setGoalWeightEndTime(long goalWeightEndTime) {
		this.goalWeightEndTime = goalWeightEndTime;
	}


	/**
	 * Nothing in this class refreshes goalWeightLastChangeTime when other fields change; callers
	 * set it explicitly.
	 */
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


	/**
	 * Null is accepted and saved as a null column value, since the field does not set
	 * canBeNull=false.
	 */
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
	
	
}
