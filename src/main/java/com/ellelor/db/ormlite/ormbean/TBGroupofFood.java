/*
 * Maps each row of TB_GROUPOFFOOD to one named food group. Each group holds its id, a start value,
 * int flags for every day, breakfast, lunch, dinner and snack, a total calorie figure, a change
 * type, a timestamp and an iHealthCloud string. ORMLite fills the public fields directly by
 * reflection, so the accessors serve application code only. Nothing here sums calories from any
 * food entries; totalCalories is whatever was last assigned.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_GROUPOFFOOD")
public class TBGroupofFood {
	
	
	
	/**
	 * groupID is a plain string column, not marked as an id or unique. Two rows with the same
	 * value can coexist, and id-based DAO calls are unavailable.
	 */
	@DatabaseField(columnName = "groupID", dataType = DataType.STRING, width = 128)
	public String groupID; 
	
	@DatabaseField(columnName = "groupName", dataType = DataType.STRING, width = 128)
	public String groupName; 
	
	/**
	 * startAddingData is a LONG column; the class applies no conversion, so it holds whatever long
	 * the caller passes.
	 */
	@DatabaseField(columnName = "startAddingData", dataType = DataType.LONG, width = 10)
	public long startAddingData;
	
	/**
	 * The flags are INTEGER columns, not booleans; any int, including a negative one, is stored
	 * unchanged.
	 */
	@DatabaseField(columnName = "isEveryDayOpen", dataType = DataType.INTEGER, width = 4)
	public int isEveryDayOpen; 
	
	@DatabaseField(columnName = "isBreakfast", dataType = DataType.INTEGER, width = 4)
	public int isBreakfast;
	
	@DatabaseField(columnName = "isLunch", dataType = DataType.INTEGER, width = 4)
	public int isLunch;
	
	@DatabaseField(columnName = "isDinner", dataType = DataType.INTEGER, width = 4)
	public int isDinner;
	
	@DatabaseField(columnName = "isSnack", dataType = DataType.INTEGER, width = 4)
	public int isSnack;
	
	
	
	/**
	 * Stored as FLOAT, so precision is limited; for example, 123456.78 comes back as 123456.78125.
	 */
	@DatabaseField(columnName = "totalCalories", dataType = DataType.FLOAT, width = 8)
	public float totalCalories;
	
	
	/*
	 * 修改类型
	 */
	@DatabaseField(columnName = "ChangeType", dataType = DataType.INTEGER, width = 4)
	public int changeType; 
	
	@DatabaseField(columnName = "timeStamp", dataType = DataType.LONG, width = 10)
	public long timeStamp;
	
	@DatabaseField(columnName = "iHealthCloud", dataType = DataType.STRING, width = 128)
	public String iHealthCloud; 
	
	
	/**  
	 * @return changeType  
	 * @uml.property  name="changeType"  
	 */
	public int getChangeType() {
		return changeType;
	}
	public String getGroupID() {
		return groupID;
	}
	public String getGroupName() {
		return groupName;
	}
	/**
	 * Returns the raw int flag; callers interpret it, as this class offers no boolean view.
	 */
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
