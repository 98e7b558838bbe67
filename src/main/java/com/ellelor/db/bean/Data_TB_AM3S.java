/*
 * Carries one record of AM3S activity and sleep data: day totals for steps, distance, calories and
 * stride, sleep-stage counters, a comment with its timestamp, ID lists, and lists of
 * AM3SPeriodSymbol segments for walking, workouts, sleep and walking during sleep. The count
 * methods derive totals from these lists and counters rather than from the stored totals. The list
 * getters hand back an empty list when a field is still null.
 */
package com.ellelor.db.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** AM3S的数据封装类 **/
public class Data_TB_AM3S implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 日期 **/
	private long date = 0;

	/** 步数 */
	private int steps = 0;

	/** 距离 */
	private float distance = 0;

	/** 跨步长 */
	private int stepLength = 0;

	/** 热量 */
	private float calories = 0;

	/** 睡眠-清醒 **/
	private int awake;

	/** 睡眠-浅睡 **/
	private int lightSleep;

	/** 睡眠-深睡 **/
	private int deepSleep;

	/** 睡眠总时长 **/
	private int totalSleep;

	/** 入睡时长 **/
	private int fallSleep;
	/** 最后更新时间 **/
	private long LastChangeTS;

	/** 注释信息 **/
	private String comment = "";
	/** 注释信息的时间戳 **/
	private long commentTS;
	/**
	 * countWalkingTime counts only how many entries this list has, not their start times or
	 * durations.
	 */
	private ArrayList<AM3SPeriodSymbol> walkDetails;// 走路细节
	/** 运动信息细节 */
	private ArrayList<AM3SPeriodSymbol> workoutDetails;
	// 睡眠细节
	private ArrayList<AM3SPeriodSymbol> sleepDetails;

	// 是否存在四段睡眠数据
	private boolean hasFourSection = false;

	/** 睡眠的相关信息字段 */
	private ArrayList<String> sleepDataId;// 睡眠数据ID
	private long endDate;// 睡眠的结束时间
	private ArrayList<String> sleepSectionIdList;// 睡眠分段信息对应的id

	/** 睡眠期间行走的细节 */
	private ArrayList<AM3SPeriodSymbol> walkDetailsWhileSleep;

	/** 运动的相关信息字段 */
	private String sportDataId = ""; // 运动数据ID
	

	/**
	 * 计算总共走路时间
	 */
	public int countWalkingTime() {
		if (walkDetails != null) {
			// Each walk entry counts as 5 units, so 12 entries give 60; a null list gives 0.
			return walkDetails.size() * 5;
		} else
			return 0;
	}

	/**
	 * 计算总的运动时间
	 */
	public int countWorkOutTime() {
		int time = 0;
		// Adds up lastTime over every workout entry. Entries built with the two-argument
		// AM3SPeriodSymbol constructor add 0, and a null or empty list gives 0.
		if (workoutDetails != null) {
			int size = workoutDetails.size();

			for (int i = 0; i < size; i++) {
				time += workoutDetails.get(i).getLastTime();
			}

		}
		return time;
	}

	/**
	 * 计算总的睡眠时间
	 */
	public int countTotalSleep() {
		int time = 0;
		// Reads the three stage counters, not the stored totalSleep or fallSleep fields, so the
		// result can differ from getTotalSleep.
		time += getLightSleep() + getDeepSleep() + getAwake();

		// Scales the sum by 5, so light 20, deep 10 and awake 6 give 36 * 5 = 180; the int product
		// can overflow on very large counters.
		return time * 5;
	}

	public int getAwake() {
		return awake;
	}

	public float getCalories() {
		return calories;
	}

	public String getComment() {
		return comment;
	}

	public long getCommentTS() {
		return commentTS;
	}

	public long getDate() {
		return date;
	}

	public int getDeepSleep() {
		return deepSleep;
	}

	public float getDistance() {
		return distance;
	}

	public long getEndDate() {
		return endDate;
	}

	public int getFallSleep() {
		return fallSleep;
	}

	public long getLastChangeTS() {
		return LastChangeTS;
	}

	public int getLightSleep() {
		return lightSleep;
	}

	public ArrayList<String> getSleepDataId() {
		// When the field is null, a new empty list is returned but not stored, so elements added
		// to it are lost. Otherwise the caller gets the object's own list, and changes to it
		// change this record. The other list getters below follow the same rule.
		if(sleepDataId == null){
			return new ArrayList<String>();
		}
		return sleepDataId;
	}

	public ArrayList<AM3SPeriodSymbol> getSleepDetails() {
		if(sleepDetails == null){
			return new ArrayList<AM3SPeriodSymbol>();
		}
		return sleepDetails;
	}

	public ArrayList<String> getSleepSectionIdList() {
		if(sleepSectionIdList == null){
			return new ArrayList<String>();
		}
		return sleepSectionIdList;
	}

	public String getSportDataId() {
		return sportDataId;
	}

	public int getStepLength() {
		return stepLength;
	}

	public int getSteps() {
		return steps;
	}

	/**
	 * Returns the value last set, which countTotalSleep neither reads nor updates.
	 */
	public int getTotalSleep() {
		return totalSleep;
	}

	public ArrayList<AM3SPeriodSymbol> getWalkDetails() {
		if(walkDetails == null){
			return new ArrayList<AM3SPeriodSymbol>();
		}
		return walkDetails;
	}

	public ArrayList<AM3SPeriodSymbol> getWalkDetailsWhileSleep() {
		if(walkDetailsWhileSleep == null){
			return new ArrayList<AM3SPeriodSymbol>();
		}
		return walkDetailsWhileSleep;
	}

	public ArrayList<AM3SPeriodSymbol> getWorkoutDetails() {
		if(workoutDetails == null){
			return new ArrayList<AM3SPeriodSymbol>();
		}
		return workoutDetails;
	}

	public boolean isHasFourSection() {
		return hasFourSection;
	}

	public void setAwake(int awake) {
		this.awake = awake;
	}

	public void setCalories(float calories) {
		this.calories = calories;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommentTS(long commentTS) {
		this.commentTS = commentTS;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setDeepSleep(int deepSleep) {
		this.deepSleep = deepSleep;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public void setFallSleep(int fallSleep) {
		this.fallSleep = fallSleep;
	}

	public void setHasFourSection(boolean hasFourSection) {
		this.hasFourSection = hasFourSection;
	}

	public void setLastChangeTS(long lastChangeTS) {
		LastChangeTS = lastChangeTS;
	}

	public void setLightSleep(int lightSleep) {
		this.lightSleep = lightSleep;
	}

	public void setSleepDataId(ArrayList<String> sleepDataId) {
		this.sleepDataId = sleepDataId;
	}

	public void setSleepDetails(ArrayList<AM3SPeriodSymbol> sleepDetails) {
		this.sleepDetails = sleepDetails;
	}

	public void setSleepSectionIdList(ArrayList<String> sleepSectionIdList) {
		this.sleepSectionIdList = sleepSectionIdList;
	}

	public void setSportDataId(String sportDataId) {
		this.sportDataId = sportDataId;
	}

	public void setStepLength(int stepLength) {
		this.stepLength = stepLength;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public void setTotalSleep(int totalSleep) {
		this.totalSleep = totalSleep;
	}

	public void setWalkDetails(ArrayList<AM3SPeriodSymbol> walkDetails) {
		this.walkDetails = walkDetails;
	}

	public void setWalkDetailsWhileSleep(
			ArrayList<AM3SPeriodSymbol> walkDetailsWhileSleep) {
		this.walkDetailsWhileSleep = walkDetailsWhileSleep;
	}

	public void setWorkoutDetails(ArrayList<AM3SPeriodSymbol> workoutDetails) {
		this.workoutDetails = workoutDetails;
	}

}
