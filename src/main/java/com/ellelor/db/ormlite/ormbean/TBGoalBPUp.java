/*
 * Maps each row of the TB_GoalBP_up table to one object through ORMLite annotations. Each object
 * holds a user's high- and low-pressure target pair for a start/end time span, with the device,
 * the phone-side record id, the local create and last-change times, a location, a change type and
 * a time zone. No field sets useGetSet, so ORMLite reads and writes the public fields directly by
 * reflection. The getters and setters therefore serve only application code, and logic added to
 * them would not run when rows are loaded or saved. No field is marked as an id, so ORMLite's
 * id-based calls such as queryForId, update and deleteById cannot be used on this table.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds instances through the implicit no-argument constructor, so adding a constructor
 * with parameters also requires declaring an empty one.
 */
@DatabaseTable(tableName = "TB_GoalBP_up")
public class TBGoalBPUp {
	/**
	 * 用户id
	 */
	@DatabaseField(columnName = "GoalBP_UserID", dataType = DataType.STRING, width = 128)
	public String goalBPUserID;

	//开始时间
	@DatabaseField(columnName = "GoalBP_StartTime", dataType = DataType.LONG, width = 10)
	public long goalBPStartTime; 

	//结束时间
	@DatabaseField(columnName = "GoalBP_EndTime", dataType = DataType.LONG, width = 10)
	public long goalBPEndTime; 

	//高压目标
	@DatabaseField(columnName = "GoalBP_TargetHP", dataType = DataType.INTEGER, width = 12)
	public int goalBPTargetHP; 

	//低压目标
	@DatabaseField(columnName = "GoalBP_TargetLP", dataType = DataType.INTEGER, width = 12)
	public int goalBPTargetLP; 

	//机械类型
	@DatabaseField(columnName = "GoalBP_MechineType", dataType = DataType.INTEGER, width = 12)
	public int goalBPMechineType; 

	//机械设备ID
	@DatabaseField(columnName = "GoalBP_MechineDeviceID", dataType = DataType.STRING, width = 128)
	public String goalBPMechineDeviceID;

	//手机端数据ID
	@DatabaseField(columnName = "GoalBP_PhoneDataID", dataType = DataType.STRING, width = 128)
	public String goalBPPhoneDataID; 
	
	//本地创建的时间
	@DatabaseField(columnName = "GoalBP_PhoneCreateTime", dataType =DataType.LONG, width = 10)
	public long goalBPPhoneCreateTime;
	
	//本地最后的操作时间
	@DatabaseField(columnName = "GoalBP_LastChangeTime", dataType = DataType.LONG, width = 10)
	public long goalBPLastChangeTime;
	
	//本地最后操作的经度
	@DatabaseField(columnName = "GoalBP_Lon", dataType = DataType.DOUBLE, width = 4)
	public double goalBPLon;
	
	//本地最后操作的纬度
	@DatabaseField(columnName = "GoalBP_Lat", dataType = DataType.DOUBLE, width = 4)
	public double goalBPLat;
	
	//修改类型
	@DatabaseField(columnName = "GoalBP_ChangeType", dataType = DataType.INTEGER, width = 4)
	public int goalBPChangeType;
	
	//时区
	@DatabaseField(columnName = "GoalBP_TimeZone", dataType = DataType.FLOAT, width = 128)
	public float goalBPTimeZone;


	public int getGoalBPChangeType() {
		return goalBPChangeType;
	}


	public long getGoalBPEndTime() {
		return goalBPEndTime;
	}


	public long getGoalBPLastChangeTime() {
		return goalBPLastChangeTime;
	}


	public double getGoalBPLat() {
		return goalBPLat;
	}


	public double getGoalBPLon() {
		return goalBPLon;
	}


	public String getGoalBPMechineDeviceID() {
		return goalBPMechineDeviceID;
	}


	public int getGoalBPMechineType() {
		return goalBPMechineType;
	}


	public long getGoalBPPhoneCreateTime() {
		return goalBPPhoneCreateTime;
	}


	public String getGoalBPPhoneDataID() {
		return goalBPPhoneDataID;
	}


	public long getGoalBPStartTime() {
		return goalBPStartTime;
	}


	public int getGoalBPTargetHP() {
		return goalBPTargetHP;
	}


	public int getGoalBPTargetLP() {
		return goalBPTargetLP;
	}


	public float getGoalBPTimeZone() {
		return goalBPTimeZone;
	}


	public String getGoalBPUserID() {
		return goalBPUserID;
	}


	/**
	 * Accepts any int; the class does not restrict the change type to a set of values.
	 */
	public void setGoalBPChangeType(int goalBPChangeType) {
		this.goalBPChangeType = goalBPChangeType;
	}


	/**
	 * Stores the end time as given; nothing here checks it against goalBPStartTime, so an end
	 * earlier than the start is kept unchanged.
	 */
	public void setGoalBPEndTime(long goalBPEndTime) {
		this.goalBPEndTime = goalBPEndTime;
	}


	/**
	 * Only assigns the field, and no other setter in this class touches goalBPLastChangeTime. Code
	 * that edits a goal has to set it itself for the value to move.
	 */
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


	public void setGoalBPMechineType(int goalBPMechineType) {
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


	/**
	 * The time zone is a float, so a fractional value such as 5.5 is kept, whereas the int fields
	 * would drop the fraction.
	 */
	public void setGoalBPTimeZone(float goalBPTimeZone) {
		this.goalBPTimeZone = goalBPTimeZone;
	}


	public void setGoalBPUserID(String goalBPUserID) {
		this.goalBPUserID = goalBPUserID;
	}

	
}
