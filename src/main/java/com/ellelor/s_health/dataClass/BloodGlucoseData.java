package com.ellelor.s_health.dataClass;

/**
 * Holds one blood glucose reading. Every numeric field starts at zero until set, so a zero cannot
 * tell "unset" from a real zero.
 */
public class BloodGlucoseData {
	private String comment;
	private long createTime = 0L;
	private int mealType = 0;
	private int measureType = 0;
	private int sourceType = 0;
	private long startTime = 0L;
	/**
	 * Unlike the other data classes here, the time zone is a long, not a float.
	 */
	private long timeZone = 0L;
	private float value = 0f;

	public BloodGlucoseData() {
		// Starts as an empty string, so getComment never returns null unless setComment(null) is
		// called.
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
	 * 餐类型
	 * @return
	 */
	public int getMealType() {
		return this.mealType;
	}

	/**
	 * 测量类型
	 * @return
	 */
	public int getMeasureType() {
		return this.measureType;
	}

	/**
	 * 数据源
	 * @return
	 */
	public int getSourceType() {
		return this.sourceType;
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
	public long getTimeZone() {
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
	 * 餐类型
	 * @param mealType
	 */
	public void setMealType(int mealType) {
		this.mealType = mealType;
	}

	/**
	 * 测量类型
	 * @param measureType
	 */
	public void setMeasureType(int measureType) {
		this.measureType = measureType;
	}

	/**
	 * 数据源
	 * @param sourceType
	 */
	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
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
	public void setTimeZone(long timeZone) {
		this.timeZone = timeZone;
	}

	/**
	 * 测量值
	 * @param value
	 */
	public void setValue(float value) {
		this.value = value;
	}
}
