package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One reading with its time, mac, time zone, temperature, humidity and light. Fields are public
 * and the setters store values unchecked.
 */
@DatabaseTable(tableName = "TB_TemperatureHumidityLight")
public class TBHs6Thl {
	/**
	 * @uml.property  name="time"
	 */
	@DatabaseField(columnName = "HS6_THL_Time", dataType = DataType.LONG, width = 10)
	public long time;
	
	@DatabaseField(columnName = "HS6_THL_Mac", dataType = DataType.STRING, width = 128)
	public String mac;
	
	/**
	 * Held as a float, so a fractional time-zone offset keeps its fraction.
	 */
	@DatabaseField(columnName = "HS6_THL_TimeZone", dataType = DataType.FLOAT, width = 4)
	public float timezone; 

	@DatabaseField(columnName = "HS6_THL_Temperature", dataType = DataType.FLOAT, width = 4)
	public float temperature; 
	
	/**
	 * Humidity and light are ints while temperature is a float, so the caller must round or cast a
	 * fractional humidity or light value before setting it. For example, 45.7 cast to int becomes
	 * 45.
	 */
	@DatabaseField(columnName = "HS6_THL_Humidity", dataType = DataType.INTEGER, width = 4)
	public int humidity; 

	@DatabaseField(columnName = "HS6_THL_Light", dataType = DataType.INTEGER, width = 4)
	public int light; 
	
	@DatabaseField(columnName = "HS6_THL_iHealthCloud", dataType = DataType.STRING, width = 128)
	public String ihealthCloud; 
	
	/**  
	 * @return humidity  
	 * @uml.property  name="humidity"  
	 */
	public int getHumidity() {
		return humidity;
	}
	public String getIhealthCloud() {
		return ihealthCloud;
	}
	/**  
	 * @return light  
	 * @uml.property  name="light"  
	 */
	public int getLight() {
		return light;
	}
	/**  
	 * @return mac  
	 * @uml.property  name="mac"  
	 */
	public String getMac() {
		return mac;
	}
	/**  
	 * @return temperature  
	 * @uml.property  name="temperature"  
	 */
	public float getTemperature() {
		return temperature;
	}
	/**  
	 * @return time  
	 * @uml.property  name="time"  
	 */
	public long getTime() {
		return time;
	}
	/**  
	 * @return timezone  
	 * @uml.property  name="timezone"  
	 */
	public float getTimezone() {
		return timezone;
	}
	/**  
	 * @param humidity  
	 * @uml.property  name="humidity"  
	 */
	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}
	public void setIhealthCloud(String ihealthCloud) {
		this.ihealthCloud = ihealthCloud;
	}
	/**  
	 * @param light  
	 * @uml.property  name="light"  
	 */
	public void setLight(int light) {
		this.light = light;
	}
	/**  
	 * @param mac  
	 * @uml.property  name="mac"  
	 */
	public void setMac(String mac) {
		this.mac = mac;
	}
	/**  
	 * @param temperature  
	 * @uml.property  name="temperature"  
	 */
	public void setTemperature(float temperature) {
		this.temperature = temperature;
	}
	
	/**  
	 * @param time  
	 * @uml.property  name="time"  
	 */
	public void setTime(long time) {
		this.time = time;
	}
	
	/**  
	 * @param timezone  
	 * @uml.property  name="timezone"  
	 */
	public void setTimezone(float timezone) {
		this.timezone = timezone;
	}

	

	
	
}
