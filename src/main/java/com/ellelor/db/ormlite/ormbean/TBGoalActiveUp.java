/*
 * Maps one row of the TB_GoalActive_up table through ORMLite annotations, using the same column
 * names as TBGoalActive. It holds the same goal data: owner and device, data ID, creation and
 * change times, location and time zone, the goal period, and distance, calorie and step targets.
 * The one difference is that GoalActive_MechineType is an integer column here. ORMLite fills the
 * public fields by reflection, and the accessors only copy values.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="TB_GoalActive_up")
public class TBGoalActiveUp {

	/**
	 * No field is flagged as id, so id-based DAO calls cannot address a row. Because both goal
	 * tables share column names, one query condition, such as one on GoalActive_PhoneDataID,
	 * applies to either table.
	 */
	@DatabaseField(columnName="GoalActive_UserID",dataType=DataType.STRING, width=128) 
	public String goalActiveUserID;//姓名_生日
	
	/**
	 * Integer column and int field, unlike the string column of the same name in TBGoalActive. A
	 * value moved from that table must be parsed first, and a non-numeric string cannot be stored
	 * here.
	 */
	@DatabaseField(columnName="GoalActive_MechineType",dataType=DataType.INTEGER, width=12) 
	public int goalActiveMechineType;//机器类型
	
	@DatabaseField(columnName="GoalActive_MechineDeviceID",dataType=DataType.STRING, width=128) 
	public String goalActiveMechineDeviceID;//机器类型ID
	
	/**
	 * Defaults to 0 on a new instance, which the comment reads as an add.
	 */
	@DatabaseField(columnName="GoalActive_ChangeType",dataType=DataType.INTEGER, width=4) 
	public int goalActiveChangeType; //对应常量0代表增加                1代表修改                2代表删除
	
	@DatabaseField(columnName="GoalActive_PhoneDataID",dataType=DataType.STRING, width=128) 
	public String goalActivePhoneDataID;//数据唯一ID
	
	@DatabaseField(columnName="GoalActive_PhoneCreateTime",dataType=DataType.LONG, width=10) 
	public long goalActivePhoneCreateTime;//数据创建时间戳
	
	@DatabaseField(columnName="GoalActive_LastChangeTime",dataType=DataType.LONG, width=10) 
	public long goalActiveLastChangeTime;//服务器最后更新时间戳
	
	/**
	 * Primitive doubles default to 0.0, so a missing location is stored as 0.0, not NULL.
	 */
	@DatabaseField(columnName="GoalActive_Lat",dataType=DataType.DOUBLE, width=4) 
	public double goalActiveLat;
	
	@DatabaseField(columnName="GoalActive_Lon",dataType=DataType.DOUBLE, width=4) 
	public double goalActiveLon;

	/**
	 * Any float value is kept as given here, so fractional offsets fit but nothing limits the
	 * range.
	 */
	@DatabaseField(columnName="GoalActive_TimeZone",dataType=DataType.FLOAT, width=128) 
	public float goalActiveTimeZone;//时区

	@DatabaseField(columnName="GoalActive_StartTime",dataType=DataType.LONG, width=10) 
	public long goalActiveStartTime;//目标开始时间戳
	
	@DatabaseField(columnName="GoalActive_EndTime",dataType=DataType.LONG, width=10) 
	public long goalActiveEndTime;//目标结束时间戳
	
	 
	/**
	 * The targets are stored independently; none is computed from the others.
	 */
	@DatabaseField(columnName="GoalActive_Distance",dataType=DataType.FLOAT, width=128) 
	public float goalActiveDistance;//目标里程（相当于运动）
	
	@DatabaseField(columnName="GoalActive_Calories",dataType=DataType.FLOAT, width=128) 
	public float goalActiveCalories;//目标热量 已Kcal为单位

	
	@DatabaseField(columnName="GoalActive_PlanSteps",dataType=DataType.INTEGER, width=12) 
	public int goalActivePlanSteps;//目标计划步数
	
public String getGoalActiveUserID() {
	return goalActiveUserID;
}
public void setGoalActiveUserID(String goalActiveUserID) {
	this.goalActiveUserID = goalActiveUserID;
}
public int getGoalActiveMechineType() {
	return goalActiveMechineType;
}
/**
 * Takes an int, so a caller holding the string form used by TBGoalActive must convert it first.
 */
public void setGoalActiveMechineType(int goalActiveMechineType) {
	this.goalActiveMechineType = goalActiveMechineType;
}
public String getGoalActiveMechineDeviceID() {
	return goalActiveMechineDeviceID;
}
public void setGoalActiveMechineDeviceID(String goalActiveMechineDeviceID) {
	this.goalActiveMechineDeviceID = goalActiveMechineDeviceID;
}
public int getGoalActiveChangeType() {
	return goalActiveChangeType;
}
public void setGoalActiveChangeType(int goalActiveChangeType) {
	this.goalActiveChangeType = goalActiveChangeType;
}
public String getGoalActivePhoneDataID() {
	return goalActivePhoneDataID;
}
public void setGoalActivePhoneDataID(String goalActivePhoneDataID) {
	this.goalActivePhoneDataID = goalActivePhoneDataID;
}
public long getGoalActivePhoneCreateTime() {
	return goalActivePhoneCreateTime;
}
public void setGoalActivePhoneCreateTime(long goalActivePhoneCreateTime) {
	this.goalActivePhoneCreateTime = goalActivePhoneCreateTime;
}
public long getGoalActiveLastChangeTime() {
	return goalActiveLastChangeTime;
}
public void setGoalActiveLastChangeTime(long goalActiveLastChangeTime) {
	this.goalActiveLastChangeTime = goalActiveLastChangeTime;
}
public double getGoalActiveLat() {
	return goalActiveLat;
}
public void setGoalActiveLat(double goalActiveLat) {
	this.goalActiveLat = goalActiveLat;
}
public double getGoalActiveLon() {
	return goalActiveLon;
}
public void setGoalActiveLon(double goalActiveLon) {
	this.goalActiveLon = goalActiveLon;
}

public float getGoalActiveTimeZone() {
	return goalActiveTimeZone;
}
public void setGoalActiveTimeZone(float goalActiveTimeZone) {
	this.goalActiveTimeZone = goalActiveTimeZone;
}
public long getGoalActiveStartTime() {
	return goalActiveStartTime;
}
public void setGoalActiveStartTime(long goalActiveStartTime) {
	this.goalActiveStartTime = goalActiveStartTime;
}
public long getGoalActiveEndTime() {
	return goalActiveEndTime;
}
/**
 * No check that the end time follows the start time.
 */
public void setGoalActiveEndTime(long goalActiveEndTime) {
	this.goalActiveEndTime = goalActiveEndTime;
}
public float getGoalActiveDistance() {
	return goalActiveDistance;
}
public void setGoalActiveDistance(float goalActiveDistance) {
	this.goalActiveDistance = goalActiveDistance;
}
public float getGoalActiveCalories() {
	return goalActiveCalories;
}
public void setGoalActiveCalories(float goalActiveCalories) {
	this.goalActiveCalories = goalActiveCalories;
}
public int getGoalActivePlanSteps() {
	return goalActivePlanSteps;
}
public void setGoalActivePlanSteps(int goalActivePlanSteps) {
	this.goalActivePlanSteps = goalActivePlanSteps;
}

	
}
