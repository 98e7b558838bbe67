package com.ellelor.s_health.dataClass;

/**
 * One oxygen saturation record from startTime to endTime. Nothing here requires endTime to be at
 * or after startTime.
 */
public class PoData {
	private String comment;
	private long createTime = 0L;
	private long endTime = 0L;
	/**
	 * Boxed Float, so heartRate and spo2 accept null. Unboxing a null from getHeartRate or getSpo2
	 * into a float throws NullPointerException.
	 */
	private Float heartRate = 0F;
	private Float spo2 = 0F;
	private long startTime = 0L;
	private float timeZone = 0F;

	public PoData() {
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
	 * 心率
	 * @return
	 */
	public Float getHeartRate() {
		return this.heartRate;
	}

	/**
	 * 血氧
	 * @return
	 */
	public Float getSpo2() {
		return this.spo2;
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
	 * 心率
	 * @param heartRate
	 */
	public void setHeartRate(Float heartRate) {
		this.heartRate = heartRate;
	}

	/**
	 * 血氧
	 * @param spo2
	 */
	public void setSpo2(Float spo2) {
		this.spo2 = spo2;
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
