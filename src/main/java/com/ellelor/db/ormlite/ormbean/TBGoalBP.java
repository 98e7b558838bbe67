/*
 * Maps one row of the TB_GoalBP table through ORMLite annotations and holds a goal with upper and
 * lower pressure targets. A row holds the owner and device, a data ID, creation and change times,
 * a location and time zone, the goal period and the two integer targets. Up to the period its
 * layout matches the activity goal tables, with GoalBP_ in place of GoalActive_ in each column
 * name. ORMLite fills the public fields by reflection, and the accessors only copy values.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="TB_GoalBP")
public class TBGoalBP {

	/**
	 * No field is flagged as id, so a row must be found by a query on a column such as
	 * GoalBP_PhoneDataID rather than by queryForId.
	 */
	@DatabaseField(columnName="GoalBP_UserID",dataType=DataType.STRING, width=128) 
	public String goalBPUserID;//姓名_生日
	
	/**
	 * A string column, matching TBGoalActive rather than the integer column in TBGoalActiveUp.
	 */
	@DatabaseField(columnName="GoalBP_MechineType",dataType=DataType.STRING, width=128) 
	public String goalBPMechineType;//机器类型;
	
	@DatabaseField(columnName="GoalBP_MechineDeviceID",dataType=DataType.STRING, width=128) 
	public String goalBPMechineDeviceID;//机器类型ID
	
	/**
	 * Starts at 0 on a new instance, which is the add value according to the field comment.
	 */
	@DatabaseField(columnName="GoalBP_ChangeType",dataType=DataType.INTEGER, width=4) 
	public int goalBPChangeType; //对应常量0代表增加                1代表修改                2代表删除
	
	@DatabaseField(columnName="GoalBP_PhoneDataID",dataType=DataType.STRING, width=128) 
	public String goalBPPhoneDataID;//数据唯一ID
	
	@DatabaseField(columnName="GoalBP_PhoneCreateTime",dataType=DataType.LONG, width=10) 
	public long goalBPPhoneCreateTime;//数据创建时间戳
	
	@DatabaseField(columnName="GoalBP_LastChangeTime",dataType=DataType.LONG, width=10) 
	public long goalBPLastChangeTime;//服务器最后更新时间戳
	
	/**
	 * Primitive doubles, so an unset location is saved as 0.0.
	 */
	@DatabaseField(columnName="GoalBP_Lat",dataType=DataType.DOUBLE, width=4) 
	public double goalBPLat;
	
	@DatabaseField(columnName="GoalBP_Lon",dataType=DataType.DOUBLE, width=4) 
	public double goalBPLon;

	@DatabaseField(columnName="GoalBP_TimeZone",dataType=DataType.FLOAT, width=128) 
	public float goalBPTimeZone;//时区

	/**
	 * Start and end are separate longs with no ordering check.
	 */
	@DatabaseField(columnName="GoalBP_StartTime",dataType=DataType.LONG, width=10) 
	public long goalBPStartTime;//目标开始时间戳
	
	@DatabaseField(columnName="GoalBP_EndTime",dataType=DataType.LONG, width=10) 
	public long goalBPEndTime;//目标结束时间戳
	

	/**
	 * Two independent ints: nothing requires goalBPTargetHP to exceed goalBPTargetLP. Both hold 0
	 * on a new instance until the setters run.
	 */
	@DatabaseField(columnName="GoalBP_TargetHP",dataType=DataType.INTEGER, width=12) 
	public int goalBPTargetHP;//高压目标
	
	@DatabaseField(columnName="GoalBP_TargetLP",dataType=DataType.INTEGER, width=12) 
	public int goalBPTargetLP;//低压目标

	
public String getGoalBPUserID() {
	return goalBPUserID;
}
public void setGoalBPUserID(String goalBPUserID) {
	this.goalBPUserID = goalBPUserID;
}
public String getGoalBPMechineType() {
	return goalBPMechineType;
}
public void setGoalBPMechineType(String goalBPMechineType) {
	this.goalBPMechineType = goalBPMechineType;
}
public String getGoalBPMechineDeviceID() {
	return goalBPMechineDeviceID;
}
public void setGoalBPMechineDeviceID(String goalBPMechineDeviceID) {
	this.goalBPMechineDeviceID = goalBPMechineDeviceID;
}
public int getGoalBPChangeType() {
	return goalBPChangeType;
}
/**
 * Any int is accepted; the 0, 1 and 2 meanings in the field comment are not enforced.
 */
public void setGoalBPChangeType(int goalBPChangeType) {
	this.goalBPChangeType = goalBPChangeType;
}
public String getGoalBPPhoneDataID() {
	return goalBPPhoneDataID;
}
public void setGoalBPPhoneDataID(String goalBPPhoneDataID) {
	this.goalBPPhoneDataID = goalBPPhoneDataID;
}
public long getGoalBPPhoneCreateTime() {
	return goalBPPhoneCreateTime;
}
public void setGoalBPPhoneCreateTime(long goalBPPhoneCreateTime) {
	this.goalBPPhoneCreateTime = goalBPPhoneCreateTime;
}
public long getGoalBPLastChangeTime() {
	return goalBPLastChangeTime;
}
public void setGoalBPLastChangeTime(long goalBPLastChangeTime) {
	this.goalBPLastChangeTime = goalBPLastChangeTime;
}
public double getGoalBPLat() {
	return goalBPLat;
}
public void setGoalBPLat(double goalBPLat) {
	this.goalBPLat = goalBPLat;
}
public double getGoalBPLon() {
	return goalBPLon;
}
public void setGoalBPLon(double goalBPLon) {
	this.goalBPLon = goalBPLon;
}
public float getGoalBPTimeZone() {
	return goalBPTimeZone;
}
public void setGoalBPTimeZone(float goalBPTimeZone) {
	this.goalBPTimeZone = goalBPTimeZone;
}
public long getGoalBPStartTime() {
	return goalBPStartTime;
}
public void setGoalBPStartTime(long goalBPStartTime) {
	this.goalBPStartTime = goalBPStartTime;
}
public long getGoalBPEndTime() {
	return goalBPEndTime;
}
public void setGoalBPEndTime(long goalBPEndTime) {
	this.goalBPEndTime = goalBPEndTime;
}
public int getGoalBPTargetHP() {
	return goalBPTargetHP;
}
/**
 * The two target setters can be called in either order, since neither reads the other field.
 */
public void setGoalBPTargetHP(int goalBPTargetHP) {
	this.goalBPTargetHP = goalBPTargetHP;
}
public int getGoalBPTargetLP() {
	return goalBPTargetLP;
}
public void setGoalBPTargetLP(int goalBPTargetLP) {
	this.goalBPTargetLP = goalBPTargetLP;
}


}
