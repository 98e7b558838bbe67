package com.ellelor.s_health.dataClass;

/**
 * One step count record. Count, distance, speed and calorie are stored as given, and speed is not
 * derived from distance over endTime minus startTime.
 */
public class StepCountData {
	private float calorie;
	private String comment;
	/**
	 * No initializer, so Java defaults count and samplePositionType to 0.
	 */
	private int count;
	private long createTime = 0L;
	private float distance;
	private long endTime = 0L;
	/**
	 * No values are fixed for this in this class. 0 is what an unset record holds.
	 */
	private int samplePositionType;
	private float speed;
	private long startTime = 0L;
	private float timeZone = 0F;

	public StepCountData() {
		// These set the same zeros the field defaults would give, so their order does not matter.
		speed = 0F;
		distance = 0F;
		calorie = 0F;
		// Empty string, so getComment is non-null until setComment(null).
		comment = new String();
	}

	/**
	 * 卡路里
	 * @return
	 */
	public float getCalorie() {
		return this.calorie;
	}

	/**
	 * 注释
	 * @return
	 */
	public String getComment() {
		return this.comment;
	}

	/**
	 * 计数
	 * @return
	 */
	public int getCount() {
		return this.count;
	}

	/**
	 * 创建时间
	 * @return
	 */
	public long getCreateTime() {
		return this.createTime;
	}

	/**
	 * 距离
	 * @return
	 */
	public float getDistance() {
		return this.distance;
	}

	/**
	 * 结束时间
	 * @return
	 */
	public long getEndTime() {
		return this.endTime;
	}

	public int getSamplePositionType() {
		return this.samplePositionType;
	}

	/**
	 * 速度
	 * @return
	 */
	public float getSpeed() {
		return this.speed;
	}

	/**
	 * 开始时间
	 * @return
	 */
	public long getStartTime() {
		return this.startTime;
	}

	/**
	 * 时区
	 * @return
	 */
	public float getTimeZone() {
		return this.timeZone;
	}

	/**
	 * 卡路里
	 * @param calorie
	 */
	public void setCalorie(float calorie) {
		this.calorie = calorie;
	}

	/**
	 * 注释
	 * @param comment
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * 计数
	 * @param count
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * 创建时间
	 * @param createTime
	 */
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * 距离
	 * @param distance
	 */
	public void setDistance(float distance) {
		this.distance = distance;
	}

	/**
	 * 结束时间
	 * @param endTime
	 */
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setSamplePositionType(int samplePositionType) {
		this.samplePositionType = samplePositionType;
	}

	/**
	 * 速度
	 * @param speed
	 */
	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/**
	 * 开始时间
	 * @param startTime
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * 时区
	 * @param timeZone
	 */
	public void setTimeZone(float timeZone) {
		this.timeZone = timeZone;
	}
}
