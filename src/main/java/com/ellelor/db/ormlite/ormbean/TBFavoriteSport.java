/*
 * Maps one row of the TB_FAVORITESPORT table through ORMLite annotations. Each row holds an
 * exercise entry's name, durations and end time, its calorie figures, a change-type flag and two
 * timestamps. ORMLite reads and writes the public fields by reflection, not through the getter and
 * setter pairs, which exist for other Java callers. Nothing here checks or derives any value.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="TB_FAVORITESPORT")
public class TBFavoriteSport{
	/**
	 * This is the only annotation with neither dataType nor width, so ORMLite derives the String
	 * type from the field and uses its default width. No field is flagged as id, so id-based DAO
	 * calls cannot locate a row.
	 */
	@DatabaseField(columnName="favoriteSportID") 
	public String favoriteSportID;//运动ID
	
	@DatabaseField(columnName="sourceKind",dataType=DataType.INTEGER, width=4) 
	public int sourceKind;//数据来源 BPM IOS ANDROID
	
	@DatabaseField(columnName="sportName",dataType=DataType.STRING, width=128) 
	public String sportName;//运动名字
	
	/**
	 * sportTime and endTime are longs while amountSportTime is a float. The class converts none of
	 * them, so any arithmetic that mixes them is left to the caller.
	 */
	@DatabaseField(columnName="sportTime",dataType=DataType.LONG, width=10) 
	public long sportTime;//输入时间之后到现在时间 所有占用的运动时间
	
	@DatabaseField(columnName="endTime",dataType=DataType.LONG, width=10) 
	public long endTime;//满意的运动结束时间
	
	@DatabaseField(columnName="amountSportTime",dataType=DataType.FLOAT, width=8) 
	public float amountSportTime;//输入时间之前的时候属于总运动多少分钟
	
	@DatabaseField(columnName="unitCalore",dataType=DataType.FLOAT, width=8) 
	public float unitCalore;//每分钟多少热量 已分钟位单位 输入时间之前的时候属于总运动多少分钟
	
	/**
	 * Kept apart from unitCalore and amountSportTime; setting either of those leaves this total
	 * unchanged.
	 */
	@DatabaseField(columnName="totalCalore",dataType=DataType.FLOAT, width=8) 
	public float totalCalore;
	
	/**
	 * The column name ChangeType differs in case from the field. A new instance holds 0 here until
	 * it is set.
	 */
	@DatabaseField(columnName="ChangeType",dataType=DataType.INTEGER, width=4) 
	public int changeType; //对应常量0代表增加                1代表修改                2代表删除
	
	@DatabaseField(columnName="inputTimeStamp",dataType=DataType.LONG, width=10) 
	public long inputTimeStamp;//输入时间戳
	
	@DatabaseField(columnName="timeStamp",dataType=DataType.LONG, width=10) 
	public long timeStamp;//服务器更新时间戳
	
	@DatabaseField(columnName="amountSelect",dataType=DataType.INTEGER, width=4) 
	public int amountSelect;//频繁使用
	
	@DatabaseField(columnName="ihealthCloud",dataType=DataType.STRING, width=128) 
	public String ihealthCloud;
	
	public String getFavoriteSportID() {
		return favoriteSportID;
	}

	public void setFavoriteSportID(String favoriteSportID) {
		this.favoriteSportID = favoriteSportID;
	}

	public int getSourceKind() {
		return sourceKind;
	}

	public void setSourceKind(int sourceKind) {
		this.sourceKind = sourceKind;
	}

	public String getSportName() {
		return sportName;
	}

	public void setSportName(String sportName) {
		this.sportName = sportName;
	}
	

	
	public long getSportTime() {
		return sportTime;
	}

	public void setSportTime(long sportTime) {
		this.sportTime = sportTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public float getAmountSportTime() {
		return amountSportTime;
	}

	public void setAmountSportTime(float amountSportTime) {
		this.amountSportTime = amountSportTime;
	}

	public float getTotalCalore() {
		return totalCalore;
	}

	public void setTotalCalore(float totalCalore) {
		this.totalCalore = totalCalore;
	}

	public int getChangeType() {
		return changeType;
	}

	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}

	public long getInputTimeStamp() {
		return inputTimeStamp;
	}

	public void setInputTimeStamp(long inputTimeStamp) {
		this.inputTimeStamp = inputTimeStamp;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public int getAmountSelect() {
		return amountSelect;
	}

	public void setAmountSelect(int amountSelect) {
		this.amountSelect = amountSelect;
	}

	public String getIhealthCloud() {
		return ihealthCloud;
	}

	public void setIhealthCloud(String ihealthCloud) {
		this.ihealthCloud = ihealthCloud;
	}

	public float getUnitCalore() {
		return unitCalore;
	}

	/**
	 * Accepts any float, negative values included, with no check.
	 */
	public void setUnitCalore(float unitCalore) {
		this.unitCalore = unitCalore;
	}

}
