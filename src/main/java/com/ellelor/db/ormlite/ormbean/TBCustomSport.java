/*
 * Maps one row of the TB_CUSTOMSPORT table to a plain object through ORMLite annotations. Each row
 * holds a sport's name and photo name, total and per-unit calorie figures, time and selection
 * amounts, two timestamps, a change type and an ihealthCloud string. ORMLite creates instances
 * with the no-argument constructor and reads and writes the public annotated fields directly, so
 * the getters and setters serve only the application's own code. No field is declared as the id,
 * so rows are found by querying column values such as customSportID.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_CUSTOMSPORT")
public class TBCustomSport {
	
	public int getAmountSelect() {
		return amountSelect;
	}
	public float getAmountSportTime() {
		return amountSportTime;
	}
	public int getChangeType() {
		return changeType;
	}
	public String getCustomSportID() {
		return customSportID;
	}
	public String getIhealthCloud() {
		return ihealthCloud;
	}
	public long getInputTimeStamp() {
		return inputTimeStamp;
	}
	public String getPhotoName() {
		return photoName;
	}
	public String getSportName() {
		return sportName;
	}
	public long getSportTime() {
		return sportTime;
	}
	public long getTimeStamp() {
		return timeStamp;
	}
	public float getTotalCalore() {
		return totalCalore;
	}
	public float getUnitCalore() {
		return unitCalore;
	}
	public void setAmountSelect(int amountSelect) {
		this.amountSelect = amountSelect;
	}
	public void setAmountSportTime(float amountSportTime) {
		this.amountSportTime = amountSportTime;
	}
	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}
	public void setCustomSportID(String customSportID) {
		this.customSportID = customSportID;
	}
	public void setIhealthCloud(String ihealthCloud) {
		this.ihealthCloud = ihealthCloud;
	}
	public void setInputTimeStamp(long inputTimeStamp) {
		this.inputTimeStamp = inputTimeStamp;
	}
	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}
	public void setSportName(String sportName) {
		this.sportName = sportName;
	}
	public void setSportTime(long sportTime) {
		this.sportTime = sportTime;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public void setTotalCalore(float totalCalore) {
		this.totalCalore = totalCalore;
	}
	public void setUnitCalore(float unitCalore) {
		this.unitCalore = unitCalore;
	}
	
	/**
	 * String columns here are declared with width 128, which ORMLite uses as the VARCHAR length
	 * when it generates the table; a null reference is stored as SQL NULL.
	 */
	@DatabaseField(columnName = "customSportID", dataType= DataType.STRING, width=128)
	public String customSportID;
	
	@DatabaseField(columnName = "sportName", dataType= DataType.STRING, width=128)
	public String sportName;
	
	@DatabaseField(columnName = "totalCalore", dataType= DataType.FLOAT, width=8)
	public float totalCalore;
	
	@DatabaseField(columnName = "unitCalore", dataType= DataType.FLOAT, width=8)
	public float unitCalore;
	
	@DatabaseField(columnName = "amountSportTime", dataType= DataType.FLOAT, width=8)
	public float amountSportTime;
	
	/**
	 * Primitive numeric fields start at 0, so a bean saved without calling its setter writes 0
	 * into the column rather than NULL.
	 */
	@DatabaseField(columnName = "sportTime", dataType= DataType.LONG, width=10)
	public long sportTime;
	
	@DatabaseField(columnName = "amountSelect", dataType= DataType.INTEGER, width=4)
	public int amountSelect;
	
	@DatabaseField(columnName = "timeStamp", dataType= DataType.LONG, width=10)
	public long timeStamp;

	@DatabaseField(columnName = "inputTimeStamp", dataType= DataType.LONG, width=10)
	public long inputTimeStamp;
	
	/**
	 * The column name is capitalised while the field name is not, and ORMLite query builders
	 * expect the column name, so filters must use ChangeType here and PhotoName below.
	 */
	@DatabaseField(columnName = "ChangeType", dataType= DataType.INTEGER, width=4)
	public int changeType;
	
	@DatabaseField(columnName = "PhotoName", dataType= DataType.STRING, width=128)
	public String photoName;
	
	@DatabaseField(columnName = "ihealthCloud", dataType= DataType.STRING, width=128)
	public String ihealthCloud;
	

	/**
	 * ORMLite needs this public no-argument constructor to create an object for each row it reads
	 * back.
	 */
	public TBCustomSport(){
		
	}
}
