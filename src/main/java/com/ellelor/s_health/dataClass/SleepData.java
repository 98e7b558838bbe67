/*
 * A plain bean whose setters do no checks, so an end before the start is stored as given. The
 * comment starts non-null and the times start at 0L. timeZone is a float, so it can hold a
 * fractional offset.
 */
package com.ellelor.s_health.dataClass;

/**
 * One sleep session: its start and end, creation time (all in ms) and time zone, with a comment.
 */
public class SleepData {
	private String comment = "";
	private long createTime = 0L;
	private long startTime = 0L;
	private long endTime = 0L;
	private float timeZone = 0F;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public float getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(float timeZone) {
		this.timeZone = timeZone;
	}
}
