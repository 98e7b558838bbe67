package com.ellelor.s_health.dataClass;

/**
 * One temperature reading with a single value. No unit is fixed or converted here, and all numbers
 * start at zero.
 */
public class TempData {
	private String comment;
	private long createTime = 0L;
	private long startTime = 0L;
	private float timeZone = 0F;
	private float value = 0F;

	public TempData() {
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
	 * 测量值
	 * @return
	 */
	public float getValue() {
		return this.value;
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

	/**
	 * 值
	 * @param value
	 */
	public void setValue(float value) {
		this.value = value;
	}
}
