package com.ellelor.s_health.dataClass;

/**
 * One heart rate record from startTime to endTime. heartBeatCount and heartRate are stored
 * separately, and neither is derived from the other or from the duration.
 */
public class PulseData {
	private String comment;
	private long createTime = 0L;
	private long endTime = 0L;
	/**
	 * An int, while heartRate is a float. Both are zero until set.
	 */
	private int heartBeatCount = 0;
	private float heartRate = 0F;
	private long startTime = 0L;
	private float timeZone = 0F;

	public PulseData() {
		// Empty string, so getComment is non-null until setComment(null).
		comment = new String();
	}

	/**
	 * 注释
	 * @return
	 */
	public String getComment() {
		return this.comment;
	}

	/**
	 * 创建时间
	 * @return
	 */
	public long getCreateTime() {
		return this.createTime;
	}

	/**
	 * 结束时间
	 * @return
	 */
	public long getEndTime() {
		return this.endTime;
	}

	/**
	 * 心跳次数
	 * @return
	 */
	public int getHeartBeatCount() {
		return this.heartBeatCount;
	}

	/**
	 * 心跳速率
	 * @return
	 */
	public float getHeartRate() {
		return this.heartRate;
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
	 * 注释
	 * @param comment
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * 创建时间
	 * @param createTime
	 */
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * 结束时间
	 * @param endTime
	 */
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * 心跳次数
	 * @param heartBeatCount
	 */
	public void setHeartBeatCount(int heartBeatCount) {
		this.heartBeatCount = heartBeatCount;
	}

	/**
	 * 心跳速率
	 * @param heartRate
	 */
	public void setHeartRate(float heartRate) {
		this.heartRate = heartRate;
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
