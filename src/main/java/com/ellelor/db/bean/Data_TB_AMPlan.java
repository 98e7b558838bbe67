/*
 * Holds one activity plan: user and device identifiers, a change type, timestamps, location and
 * time zone, a start and end time, and target steps, calories and distance. Fields are filled
 * either by the no-argument constructor and setters or all at once by the full constructor. No
 * method checks or converts any value.
 */
package com.ellelor.db.bean;

/**
 * Unlike Data_TB_AM3S, this class does not implement Serializable.
 */
public class Data_TB_AMPlan {

	private String  	userID ="";/*用户ID*/
	private int			changeType;/*操作类型*/
	private long		lastChangeTime;/*最后更新时间*/	
	private String		phoneDataID = "";//自定义数据ID
	private long		phoneCreateTime;//本地创建时间
	private double		lat;	//纬度
	private double		lon;	//经度
	private float		timeZone;//Time Zone
	
	/**
	 * Neither the constructors nor the setters require endTime to be after startTime.
	 */
	private long 			startTime;//计划开始时间 
	private long 			endTime;//计划结束时间
	
	private int 			planSteps;//计划步数
	private float 		planCalories;//计划热量
	private float 		planDistance;//计划距离
	private String 		mechineType = "";//设备类型
	private String 		mechineDeviceID = "";//设备ID
	

	/**
	 * The string fields already start as empty strings from their initializers, and this assigns
	 * new empty strings again. Numeric fields keep their default of 0.
	 */
	public Data_TB_AMPlan(){
		/*初始化变量*/
		userID = new String();
		
		phoneDataID = new String();
		
		mechineType = new String();
		mechineDeviceID = new String();
	}
	/**
	 * Copies every argument as given, so a null string passed here is stored as null instead of an
	 * empty string. lat and lon, startTime and endTime, and planCalories and planDistance are
	 * adjacent parameters of one type, so swapping either pair still compiles.
	 */
	public Data_TB_AMPlan(String userID, int changeType,
			long lastChangeTime, String phoneDataID, long phoneCreateTime, double lat,
			double lon, float timeZone, long startTime, long endTime, int planSteps,
			float planCalories, float planDistance, String mechineType,String mechineDeviceID) {
		super();
		this.userID = userID;
		this.changeType = changeType;
		this.lastChangeTime = lastChangeTime;
		this.phoneDataID = phoneDataID;
		this.phoneCreateTime = phoneCreateTime;
		this.lat = lat;
		this.lon = lon;
		this.timeZone = timeZone;
		this.startTime = startTime;
		this.endTime = endTime;
		this.planSteps = planSteps;
		this.planCalories = planCalories;
		this.planDistance = planDistance;
		this.mechineType = mechineType;
		this.mechineDeviceID = mechineDeviceID;
	}
	
	public int getChangeType() {
		return changeType;
	}
	public long getEndTime() {
		return endTime;
	}
	public long getLastChangeTime() {
		return lastChangeTime;
	}
	public double getLat() {
		return lat;
	}
	public double getLon() {
		return lon;
	}
	public String getMechineDeviceID() {
		return mechineDeviceID;
	}
	public String getMechineType() {
		return mechineType;
	}
	public long getPhoneCreateTime() {
		return phoneCreateTime;
	}
	public String getPhoneDataID() {
		return phoneDataID;
	}
	public float getPlanCalories() {
		return planCalories;
	}
	public float getPlanDistance() {
		return planDistance;
	}
	public int getPlanSteps() {
		return planSteps;
	}
	public long getStartTime() {
		return startTime;
	}
	public float getTimeZone() {
		return timeZone;
	}
	public String getUserID() {
		return userID;
	}
	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public void setLastChangeTime(long lastChangeTime) {
		this.lastChangeTime = lastChangeTime;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public void setMechineDeviceID(String mechineDeviceID) {
		this.mechineDeviceID = mechineDeviceID;
	}
	public void setMechineType(String mechineType) {
		this.mechineType = mechineType;
	}
	public void setPhoneCreateTime(long phoneCreateTime) {
		this.phoneCreateTime = phoneCreateTime;
	}
	public void setPhoneDataID(String phoneDataID) {
		this.phoneDataID = phoneDataID;
	}
	public void setPlanCalories(float planCalories) {
		this.planCalories = planCalories;
	}
	public void setPlanDistance(float planDistance) {
		this.planDistance = planDistance;
	}
	public void setPlanSteps(int planSteps) {
		this.planSteps = planSteps;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setTimeZone(float timeZone) {
		this.timeZone = timeZone;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	
	
}
