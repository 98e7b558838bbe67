package com.ellelor.s_health.dataClass;

/**
 * Holds one blood pressure reading. All numbers start at zero, and nothing here checks that sys is
 * above dia.
 */
public class BloodPressureData {
	private String comment;
	private long createTime = 0L;
	private float dia = 0F;
	/**
	 * Stored as given. It is never computed from sys and dia here.
	 */
	private float mean = 0F;
	private int pulse = 0;
	private long startTime = 0L;
	private float sys = 0F;
	/**
	 * This time zone is a float, while BloodGlucoseData uses a long.
	 */
	private float timeZone = 0F;

	public BloodPressureData() {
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
	 * 舒张压
	 * @return
	 */
	public float getDia() {
		return this.dia;
	}

	/**
	 * 平均动脉压
	 * @return
	 */
	public float getMean() {
		return this.mean;
	}

	/**
	 * 脉搏
	 * @return
	 */
	public int getPulse() {
		return this.pulse;
	}

	/**
	 * 开始时间
	 * @return
	 */
	public long getStartTime() {
		return this.startTime;
	}

	/**
	 * 收缩压
	 * @return
	 */
	public float getSys() {
		return this.sys;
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
	 * 舒张压
	 * @param dia
	 */
	public void setDia(float dia) {
		this.dia = dia;
	}

	/**
	 * 平均动脉压
	 * @param mean
	 */
	public void setMean(float mean) {
		this.mean = mean;
	}

	/**
	 * 脉搏
	 * @param pulse
	 */
	public void setPulse(int pulse) {
		this.pulse = pulse;
	}

	/**
	 * 开始时间
	 * @param startTime
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * 收缩压
	 * @param sys
	 */
	public void setSys(float sys) {
		this.sys = sys;
	}

	/**
	 * 时区
	 * @param timeZone
	 */
	public void setTimeZone(float timeZone) {
		this.timeZone = timeZone;
	}
}
