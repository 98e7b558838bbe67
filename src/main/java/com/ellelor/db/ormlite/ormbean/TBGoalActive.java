/*
 * Maps one row of the TB_GoalActive table through ORMLite annotations and records an activity
 * goal. A row holds the owner and device, a data ID, creation and change times, a location and
 * time zone, the goal's start and end, and its distance, calorie and step targets. Every column
 * name carries the GoalActive_ prefix while the Java fields use camel case, so queries must use
 * the column names. ORMLite sets the public fields directly; the accessors below are for other
 * callers and only copy values in and out.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="TB_GoalActive")
public class TBGoalActive {

	/**
	 * No field is flagged as id, so ORMLite's queryForId, update and deleteById cannot find rows
	 * of this table. Reaching a row needs a query on column values such as GoalActive_PhoneDataID.
	 */
	@DatabaseField(columnName="GoalActive_UserID",dataType=DataType.STRING, width=128) 
	public String goalActiveUserID;//姓名_生日
	
	/**
	 * Stored as a string here, while the matching column in TBGoalActiveUp is an integer. Moving a
	 * record between the two tables needs an explicit conversion.
	 */
	@DatabaseField(columnName="GoalActive_MechineType",dataType=DataType.STRING, width=128) 
	public String goalActiveMechineType;//机器类型
	
	@DatabaseField(columnName="GoalActive_MechineDeviceID",dataType=DataType.STRING, width=128) 
	public String goalActiveMechineDeviceID;//机器类型ID
	
	/**
	 * A new instance holds 0 here until setGoalActiveChangeType is called, which the comment reads
	 * as an add.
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
	 * Lat and Lon are primitive doubles, so a goal saved without a location is written as 0.0
	 * rather than NULL.
	 */
	@DatabaseField(columnName="GoalActive_Lat",dataType=DataType.DOUBLE, width=4) 
	public double goalActiveLat;
	
	@DatabaseField(columnName="GoalActive_Lon",dataType=DataType.DOUBLE, width=4) 
	public double goalActiveLon;

	@DatabaseField(columnName="GoalActive_TimeZone",dataType=DataType.FLOAT, width=128) 
	public float goalActiveTimeZone;//时区

	/**
	 * Start and end are independent longs; nothing checks that the end comes after the start.
	 */
	@DatabaseField(columnName="GoalActive_StartTime",dataType=DataType.LONG, width=10) 
	public long goalActiveStartTime;//目标开始时间戳
	
	@DatabaseField(columnName="GoalActive_EndTime",dataType=DataType.LONG, width=10) 
	public long goalActiveEndTime;//目标结束时间戳
	
	 
	/**
	 * The distance, calorie and step targets are separate columns, and none is derived from
	 * another. A zero in any of them is stored like any other value.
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
public String getGoalActiveMechineType() {
	return goalActiveMechineType;
}
public void setGoalActiveMechineType(String goalActiveMechineType) {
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
/**
 * Accepts any int, negative values included.
 */
public void setGoalActivePlanSteps(int goalActivePlanSteps) {
	this.goalActivePlanSteps = goalActivePlanSteps;
}

	
}
