package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * A food group row. Fields are public and the setters store values unchecked.
 */
@a_2(a = "TB_GROUPOFFOOD")
public class TBGroupofFood {
	
	
	
	@e(a = "groupID", b = d.STRING, d = 128)
	public String groupID; 
	
	@e(a = "groupName", b = d.STRING, d = 128)
	public String groupName; 
	
	@e(a = "startAddingData", b = d.LONG, d = 10)
	public long startAddingData;
	
	@e(a = "isEveryDayOpen", b = d.INTEGER, d = 4)
	public int isEveryDayOpen; 
	
	/**
	 * The meal settings are ints rather than booleans, so any integer can be stored. The setters
	 * do not limit them to two values.
	 */
	@e(a = "isBreakfast", b = d.INTEGER, d = 4)
	public int isBreakfast;
	
	@e(a = "isLunch", b = d.INTEGER, d = 4)
	public int isLunch;
	
	@e(a = "isDinner", b = d.INTEGER, d = 4)
	public int isDinner;
	
	@e(a = "isSnack", b = d.INTEGER, d = 4)
	public int isSnack;
	
	
	
	/**
	 * totalCalories is stored as given. Nothing here sums it from the group's food entries, so it
	 * must be rewritten when those entries change.
	 */
	@e(a = "totalCalories", b = d.FLOAT, d = 8)
	public float totalCalories;
	
	
	/*
	 * 修改类型
	 */
	@e(a = "ChangeType", b = d.INTEGER, d = 4)
	public int changeType; 
	
	/**
	 * timeStamp and startAddingData are separate longs, and setting one leaves the other
	 * unchanged.
	 */
	@e(a = "timeStamp", b = d.LONG, d = 10)
	public long timeStamp;
	
	@e(a = "iHealthCloud", b = d.STRING, d = 128)
	public String iHealthCloud; 
	
	
	/**  
	 * @return changeType  
	 * @uml.property  name="changeType"  
	 */
	public int getChangeType() {
		// changeType accepts any int without checking.
		return changeType;
	}
	public String getGroupID() {
		return groupID;
	}
	public String getGroupName() {
		return groupName;
	}
	public int getIsBreakfast() {
		return isBreakfast;
	}
	public int getIsDinner() {
		return isDinner;
	}
	public int getIsEveryDayOpen() {
		return isEveryDayOpen;
	}
	public int getIsLunch() {
		return isLunch;
	}
	public int getIsSnack() {
		return isSnack;
	}
	/**  
	 * @return startAddingData  
	 * @uml.property  name="startAddingData"  
	 */
	public long getStartAddingData() {
		return startAddingData;
	}
	/**  
	 * @return timeStamp  
	 * @uml.property  name="timeStamp"  
	 */
	public long getTimeStamp() {
		return timeStamp;
	}
	/**  
	 * @return totalCalories  
	 * @uml.property  name="totalCalories"  
	 */
	public float getTotalCalories() {
		return totalCalories;
	}
	
	public String getiHealthCloud() {
		return iHealthCloud;
	}
	/**  
	 * @param changeType  
	 * @uml.property  name="changeType"  
	 */
	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public void setIsBreakfast(int isBreakfast) {
		this.isBreakfast = isBreakfast;
	}
	public void setIsDinner(int isDinner) {
		this.isDinner = isDinner;
	}
	public void setIsEveryDayOpen(int isEveryDayOpen) {
		this.isEveryDayOpen = isEveryDayOpen;
	}
	public void setIsLunch(int isLunch) {
		this.isLunch = isLunch;
	}
	public void setIsSnack(int isSnack) {
		this.isSnack = isSnack;
	}
	/**  
	 * @param startAddingData  
	 * @uml.property  name="startAddingData"  
	 */
	public void setStartAddingData(long startAddingData) {
		this.startAddingData = startAddingData;
	}
	/**  
	 * @param timeStamp  
	 * @uml.property  name="timeStamp"  
	 */
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	/**  
	 * @param totalCalories  
	 * @uml.property  name="totalCalories"  
	 */
	public void setTotalCalories(float totalCalories) {
		this.totalCalories = totalCalories;
	}
	
	public void setiHealthCloud(String iHealthCloud) {
		this.iHealthCloud = iHealthCloud;
	}
	
}
