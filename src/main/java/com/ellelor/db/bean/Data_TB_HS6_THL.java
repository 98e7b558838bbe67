/*
 * Exposes inherited TBHs6Thl fields through HS6_THL-prefixed getters that return each value
 * unchanged. There are no setters here. The time is a long, timezone and temperature are floats,
 * and humidity and light are ints.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBHs6Thl;

/**
 * A temperature, humidity and light reading of a scale, a row of TB_TemperatureHumidityLight as
 * mapped by TBHs6Thl, under the accessor names that DataBaseTools reads.
 */
public class Data_TB_HS6_THL extends TBHs6Thl {

	public String getHS6_THL_MAC() {
		return mac;
	}

	public long getHS6_THL_TIME() {
		return time;
	}

	public float getHS6_THL_TIMEZONE() {
		return timezone;
	}

	public float getHS6_THL_TEMPERATURE() {
		return temperature;
	}

	public int getHS6_THL_HUMIDITY() {
		return humidity;
	}

	public int getHS6_THL_LIGHT() {
		return light;
	}

	public String getiHealthCloud() {
		return ihealthCloud;
	}
}
