/*
 * Maps one row of TB_DAILYSPORT through ORMLite, holding a logged sport session. Each row has a
 * name, a phone data ID, a source kind and source ID, total and per-unit calories, amount fields,
 * start and end times, two timestamps, a time zone, a longitude/latitude pair, a change type and
 * an ihealthCloud string. ORMLite fills the public annotated fields directly and builds rows
 * through the empty constructor, so the accessors serve only application code and perform no
 * checks. Nothing here enforces that sportEndTime is not before sportStartTime.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_DAILYSPORT")
public class TBDailySport {

	



	public int getAmountSelect() {
		return amountSelect;
	}
	public float getAmountSportTime() {
		return amountSportTime;
	}
	public int getChangeType() {
		return changeType;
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
	public String getPhoneDataID() {
		return phoneDataID;
	}
	public String getSourceID() {
		return SourceID;
	}
	public int getSourceKind() {
		return sourceKind;
	}
	public long getSportEndTime() {
		return sportEndTime;
	}
	public String getSportName() {
		return sportName;
	}
	public long getSportStartTime() {
		return sportStartTime;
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
	public void setAmountSelect(int amountSelect) {
		this.amountSelect = amountSelect;
	}
	public void setAmountSportTime(float amountSportTime) {
		this.amountSportTime = amountSportTime;
	}
	public void setChangeType(int changeType) {
		this.changeType = changeType;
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
	public void setPhoneDataID(String phoneDataID) {
		this.phoneDataID = phoneDataID;
	}
	/**
	 * The assignment works without this only because the parameter sourceID differs in case from
	 * the field SourceID; naming the parameter SourceID would leave the field unchanged.
	 */
	public void setSourceID(String sourceID) {
		SourceID = sourceID;
	}
	public void setSourceKind(int sourceKind) {
		this.sourceKind = sourceKind;
	}
	public void setSportEndTime(long sportEndTime) {
		this.sportEndTime = sportEndTime;
	}
	public void setSportName(String sportName) {
		this.sportName = sportName;
	}
	public void setSportStartTime(long sportStartTime) {
		this.sportStartTime = sportStartTime;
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
	@DatabaseField(columnName = "TimeZone", dataType = DataType.FLOAT, width = 8)
	public float timeZone;
	
	@DatabaseField(columnName = "phoneDataID", dataType= DataType.STRING, width=128)
	public String phoneDataID;
	
	/**
	 * sourceKind is stored here as INTEGER but as STRING in TB_DAILYFOOD, so values moving between
	 * the two tables need converting.
	 */
	@DatabaseField(columnName = "sourceKind", dataType= DataType.INTEGER, width=4)
	public int sourceKind;
	
	@DatabaseField(columnName = "SourceID", dataType= DataType.STRING, width=128)
	public String SourceID;
	
	@DatabaseField(columnName = "sportName", dataType = DataType.STRING, width = 128)
	public String sportName;
	
	@DatabaseField(columnName = "totalCalore", dataType= DataType.FLOAT, width=8)
	public float totalCalore;
	
	@DatabaseField(columnName = "unitCalore", dataType= DataType.FLOAT, width=8)
	public float unitCalore;
	
	@DatabaseField(columnName = "amountSportTime", dataType= DataType.FLOAT, width=8)
	public float amountSportTime;
	
	@DatabaseField(columnName = "amountSelect", dataType= DataType.INTEGER, width=4)
	public int amountSelect;
	
	@DatabaseField(columnName = "timeStamp", dataType= DataType.LONG, width=10)
	public long timeStamp;
	
	@DatabaseField(columnName = "inputTimeStamp", dataType= DataType.LONG, width=10)
	public long inputTimeStamp;
	
	/**
	 * lon and lat default to 0.0 when unset, which is also a valid coordinate, so a missing
	 * location cannot be detected from these columns alone.
	 */
	@DatabaseField(columnName = "lon", dataType= DataType.DOUBLE, width=8)
	public double lon;
	
	@DatabaseField(columnName = "lat", dataType= DataType.DOUBLE, width=8)
	public double lat;
	
	/**
	 * Start and end times are separate LONG columns with capitalised names, and nothing stores a
	 * duration. The caller has to compute it, for example an end of 5400 and a start of 1800 give
	 * 3600 in whatever unit the two values share.
	 */
	@DatabaseField(columnName = "SportStartTime", dataType= DataType.LONG, width=10)
	public long sportStartTime;
	
	@DatabaseField(columnName = "SportEndTime", dataType= DataType.LONG, width=10)
	public long sportEndTime;
	
	@DatabaseField(columnName = "ChangeType", dataType= DataType.INTEGER, width=4)
	public int changeType;
	
	@DatabaseField(columnName = "ihealthCloud", dataType= DataType.STRING, width=128)
	public String ihealthCloud;
	
	
	
	/**
	 * ORMLite needs this public no-argument constructor to build an object for each row it reads.
	 */
	public TBDailySport(){
		
	}
}
