/*
 * Holds a start hour and minute, an end hour and minute, a Model string and a long TFTs, through
 * plain accessors that store values as given.
 */
package com.ellelor.cloud.dao.BPM1;

public class TFConfigModel {
	public int getEndTimeHour() {
		return EndTimeHour;
	}

	public int getEndTimeMinute() {
		return EndTimeMinute;
	}

	public String getModel() {
		return Model;
	}

	public int getStartTimeHour() {
		return StartTimeHour;
	}

	public int getStartTimeMinute() {
		return StartTimeMinute;
	}

	public long getTFTs() {
		return TFTs;
	}

	public void setEndTimeHour(int endTimeHour) {
		EndTimeHour = endTimeHour;
	}

	public void setEndTimeMinute(int endTimeMinute) {
		EndTimeMinute = endTimeMinute;
	}

	public void setModel(String model) {
		Model = model;
	}

	public void setStartTimeHour(int startTimeHour) {
		StartTimeHour = startTimeHour;
	}

	public void setStartTimeMinute(int startTimeMinute) {
		StartTimeMinute = startTimeMinute;
	}

	public void setTFTs(long tFTs) {
		TFTs = tFTs;
	}

	/**
	 * Nothing here checks that hours and minutes are in range or that the end comes after the
	 * start, so 22:00 to 06:00 is stored as given.
	 */
	private int EndTimeHour;
	private int EndTimeMinute;
	private String Model;
	private int StartTimeHour;
	private int StartTimeMinute;
	private long TFTs;
	
	
}
