/*
 * Holds one weight reading as a plain mutable record: weight, height, start and creation
 * timestamps, a time zone value and a free-text comment. Each field is read and written only
 * through its own getter and setter, with no checks, limits or conversions.
 */
package com.ellelor.s_health.dataClass;

public class WeightData {
	private String comment;
	private long createTime = 0L;
	private float height = 0F;
	private long startTime = 0L;
	private float timeZone = 0F;
	private float weight = 0F;

	/**
	 * Comment starts as an empty string, so getComment returns non-null until setComment is given
	 * null; every numeric field starts at zero.
	 */
	public WeightData() {
		height = 0F;
		comment = new String();
	}

	public String getComment() {
		return this.comment;
	}

	public long getCreateTime() {
		return this.createTime;
	}

	public float getHeight() {
		return this.height;
	}

	public long getStartTime() {
		return this.startTime;
	}

	public float getTimeZone() {
		return this.timeZone;
	}

	public float getWeight() {
		return this.weight;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTimeZone(float timeZone) {
		this.timeZone = timeZone;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
}
