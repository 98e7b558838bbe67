/*
 * Holds fourteen settings values, eight strings, three doubles, two ints and one long, each behind
 * a plain getter and setter with no validation or unit conversion.
 */
package com.ellelor.cloud.dao.BPM1;

public class SystemSetModel {
	public String getBp_unit() {
		return Bp_unit;
	}

	public String getCountry() {
		return Country;
	}

	public String getDateFormat() {
		return DateFormat;
	}

	public String getDayLightSvTm() {
		return DayLightSvTm;
	}

	public String getLanguage() {
		return Language;
	}

	public double getLat() {
		return Lat;
	}

	public double getLon() {
		return Lon;
	}

	public long getSysTS() {
		return SysTS;
	}

	public String getTemp_unit() {
		return Temp_unit;
	}

	public int getTimbre() {
		return Timbre;
	}

	public String getTimeFormat() {
		return TimeFormat;
	}

	/**
	 * TimeZone is a double, so a value like 5.5 keeps its fraction; nothing here rounds it or
	 * checks its range.
	 */
	public double getTimeZone() {
		return TimeZone;
	}

	public int getVolume() {
		return Volume;
	}

	public String getWhoStandard() {
		return WhoStandard;
	}

	public void setBp_unit(String bp_unit) {
		Bp_unit = bp_unit;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public void setDateFormat(String dateFormat) {
		DateFormat = dateFormat;
	}

	public void setDayLightSvTm(String dayLightSvTm) {
		DayLightSvTm = dayLightSvTm;
	}

	public void setLanguage(String language) {
		Language = language;
	}

	public void setLat(double lat) {
		Lat = lat;
	}

	public void setLon(double lon) {
		Lon = lon;
	}

	public void setSysTS(long sysTS) {
		SysTS = sysTS;
	}

	public void setTemp_unit(String temp_unit) {
		Temp_unit = temp_unit;
	}

	public void setTimbre(int timbre) {
		Timbre = timbre;
	}

	public void setTimeFormat(String timeFormat) {
		TimeFormat = timeFormat;
	}

	public void setTimeZone(double timeZone) {
		TimeZone = timeZone;
	}

	public void setVolume(int volume) {
		Volume = volume;
	}

	public void setWhoStandard(String whoStandard) {
		WhoStandard = whoStandard;
	}

	/**
	 * Bp_unit and Temp_unit are free strings; this class enforces no set of accepted values for
	 * them.
	 */
	private String Bp_unit;
	private String Country;
	private String DateFormat;
	private String DayLightSvTm;
    private String Language;
	/**
	 * Lat and Lon start at 200 rather than Java's default 0, so code that checks whether they were
	 * set must compare against 200; every other numeric field starts at 0.
	 */
	private double Lat=200;
	private double Lon=200;
	private long SysTS;
	private String Temp_unit;
	private int Timbre;
	private String TimeFormat;
	private double TimeZone;
	private int Volume;
	private String WhoStandard;

}
