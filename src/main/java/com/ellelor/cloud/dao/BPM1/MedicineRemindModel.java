/*
 * Mirrors MeasureRemindModel field for field, but the two share no supertype, so a field added to
 * one must be added to the other by hand.
 */
package com.ellelor.cloud.dao.BPM1;

public class MedicineRemindModel {
	public int getDay() {
		return Day;
	}

	public String getModel() {
		return Model;
	}

	public String getRemark() {
		return Remark;
	}

	

	public int getRemindMinute() {
		return RemindMinute;
	}


	public int getRemindSecond() {
		return RemindSecond;
	}


	public long getRemindTS() {
		return RemindTS;
	}

	public void setDay(int day) {
		Day = day;
	}

	public void setModel(String model) {
		Model = model;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}


	public void setRemindMinute(int remindMinute) {
		RemindMinute = remindMinute;
	}

	public void setRemindSecond(int remindSecond) {
		RemindSecond = remindSecond;
	}

	public void setRemindTS(long remindTS) {
		RemindTS = remindTS;
	}

	/**
	 * Setters accept any value, so a Day or RemindMinute of 0 is indistinguishable from one never
	 * set, since 0 is the Java default.
	 */
	private int Day;
	private String Model;
	private String Remark;
	private int RemindMinute;
	private int RemindSecond;
	private long RemindTS;
	
}
