/*
 * Maps one row of TB_DAILYFOOD through ORMLite, holding a logged food. Each row has a name, kind,
 * source kind and record ID, total and per-unit calorie and carbohudrate figures, amounts, two
 * timestamps, a time zone, a longitude/latitude pair, a change type and an ihealthCloud string.
 * ORMLite creates each instance through the empty constructor and reads and writes the public
 * annotated fields directly, bypassing the accessors. Nothing here derives totalCalore from
 * unitCalore or carbohudrate from unitcarbohudrate, so callers set each value themselves.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_DAILYFOOD")
public class TBDailyFood {
	

	
	public float getAmountFoodTime() {
		return amountFoodTime;
	}
	public int getAmountSelect() {
		return amountSelect;
	}
	public float getCarbohudrate() {
		return carbohudrate;
	}
	public int getChangeType() {
		return changeType;
	}
	public String getFoodDailyID() {
		return foodDailyID;
	}
	public int getFoodKind() {
		return foodKind;
	}
	public String getFoodName() {
		return foodName;
	}
	public String getIhealthCloud() {
		return ihealthCloud;
	}
	public long getInputTimeStamp() {
		return inputTimeStamp;
	}
	public double getLat() {
		return lat;
	}
	public double getLon() {
		return lon;
	}
	public String getRecordID() {
		return RecordID;
	}
	public String getSourceKind() {
		return sourceKind;
	}
	public long getTimeStamp() {
		return timeStamp;
	}
	public float getTimeZone() {
		return timeZone;
	}
	public float getTotalCalore() {
		return totalCalore;
	}
	public float getUnitCalore() {
		return unitCalore;
	}
	public float getUnitcarbohudrate() {
		return unitcarbohudrate;
	}
	public void setAmountFoodTime(float amountFoodTime) {
		this.amountFoodTime = amountFoodTime;
	}
	public void setAmountSelect(int amountSelect) {
		this.amountSelect = amountSelect;
	}
	public void setCarbohudrate(float carbohudrate) {
		this.carbohudrate = carbohudrate;
	}
	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}
	public void setFoodDailyID(String foodDailyID) {
		this.foodDailyID = foodDailyID;
	}
	public void setFoodKind(int foodKind) {
		this.foodKind = foodKind;
	}
	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}
	public void setIhealthCloud(String ihealthCloud) {
		this.ihealthCloud = ihealthCloud;
	}
	public void setInputTimeStamp(long inputTimeStamp) {
		this.inputTimeStamp = inputTimeStamp;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	/**
	 * The setter can omit this only because the parameter recordID differs in case from the field
	 * RecordID; giving the parameter the field's exact name would turn the assignment into a
	 * self-assignment and leave the field unchanged.
	 */
	public void setRecordID(String recordID) {
		RecordID = recordID;
	}
	public void setSourceKind(String sourceKind) {
		this.sourceKind = sourceKind;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public void setTimeZone(float timeZone) {
		this.timeZone = timeZone;
	}
	public void setTotalCalore(float totalCalore) {
		this.totalCalore = totalCalore;
	}
	public void setUnitCalore(float unitCalore) {
		this.unitCalore = unitCalore;
	}
	public void setUnitcarbohudrate(float unitcarbohudrate) {
		this.unitcarbohudrate = unitcarbohudrate;
	}


	/**
	 * Column names do not always match field names in case: TimeZone, RecordID and ChangeType are
	 * capitalised, and queries built with ORMLite must use the column spelling.
	 */
	@DatabaseField(columnName = "TimeZone", dataType = DataType.FLOAT, width = 8)
	public float timeZone;
	
	@DatabaseField(columnName = "foodDailyID", dataType= DataType.STRING, width=128)
	public String foodDailyID;
	
	/**
	 * sourceKind is a STRING column here, whereas the same-named column in TB_DAILYSPORT is an
	 * INTEGER, so code that copies values between the two tables has to convert them.
	 */
	@DatabaseField(columnName = "sourceKind", dataType= DataType.STRING, width=128)
	public String sourceKind;
	
	@DatabaseField(columnName = "RecordID", dataType= DataType.STRING, width=128)
	public String RecordID;
	
	@DatabaseField(columnName = "foodName", dataType = DataType.STRING, width = 128)
	public String foodName;

	
	@DatabaseField(columnName = "foodKind", dataType = DataType.INTEGER, width = 4)
	public int foodKind;
	
	@DatabaseField(columnName = "totalCalore", dataType= DataType.FLOAT, width=8)
	public float totalCalore;
	
	@DatabaseField(columnName = "unitCalore", dataType= DataType.FLOAT, width=8)
	public float unitCalore;
	
	@DatabaseField(columnName = "amountFoodTime", dataType= DataType.FLOAT, width=8)
	public float amountFoodTime;
	
	@DatabaseField(columnName = "carbohudrate", dataType= DataType.FLOAT, width=8)
	public float carbohudrate;
	
	@DatabaseField(columnName = "unitcarbohudrate", dataType= DataType.FLOAT, width=8)
	public float unitcarbohudrate;
	
	@DatabaseField(columnName = "amountSelect", dataType= DataType.INTEGER, width=4)
	public int amountSelect;
	
	@DatabaseField(columnName = "timeStamp", dataType= DataType.LONG, width=10)
	public long timeStamp;
	
	@DatabaseField(columnName = "inputTimeStamp", dataType= DataType.LONG, width=10)
	public long inputTimeStamp;
	
	/**
	 * lon and lat are primitive doubles, so a record saved without a location stores 0.0 for both
	 * rather than NULL. That 0.0 cannot be told apart from a real coordinate of zero.
	 */
	@DatabaseField(columnName = "lon", dataType= DataType.DOUBLE, width=8)
	public double lon;
	
	@DatabaseField(columnName = "lat", dataType= DataType.DOUBLE, width=8)
	public double lat;
	
	@DatabaseField(columnName = "ChangeType", dataType= DataType.INTEGER, width=4)
	public int changeType;
	
	@DatabaseField(columnName = "ihealthCloud", dataType= DataType.STRING, width=128)
	public String ihealthCloud;
	

	/**
	 * ORMLite calls this no-argument constructor for each row before filling in the annotated
	 * fields.
	 */
	public TBDailyFood(){
		
	}
}
