package com.ellelor.db.bean;

/**
 * Holds one daily activity report as plain fields: change type and timestamps, location, time
 * zone, steps, stride, calories and their planned targets, city and weather strings, mood,
 * activity, and a comment with its timestamp and picture location. The no-argument constructor
 * gives every String field an empty string, and the 27-argument constructor sets all fields at
 * once. toString lists every field by name.
 */
public class Data_TB_ActivityDayReport{
	private int				amalChangeType;			//操作类型
	private long			amalLastChangeTime;		//最后更新时间
	private String			amalPhoneDataID;		/*自定义数据ID*/
	private long			amalPhoneCreateTime;	//本地创建时间
	/**
	 * amalLat and amalLon are boxed Double, so unlike the other numeric fields they can be null;
	 * unboxing a null into a double throws NullPointerException.
	 */
	private Double			amalLat;				//纬度
	private Double			amalLon;				//经度
	private float			amalTimeZone;			//Time Zone
	private float 			amalCalories;			//热量
	private int  			amalStepLength;			//跨步长
	private int 			amalSteps;				//步数
	private float 			amalPlanCalories;		//计划热量
	private int 			amalPlanSteps; 			//计划步数
	private String 			amalCity;
	private String 			amalComment;			/*注解*/
	/**
	 * amalMeasureTime, amalPhoneCreateTime and amalLastChangeTime are independent longs; the class
	 * never relates or orders them.
	 */
	private long 			amalMeasureTime;
	private String 			amalMechineType;		//设备类型
	private String 			amalMechineDeviceID;	//设备ID
	private String			iHealthCloud;			//云端ID
	private int				amalMood;				//心情
	private float			amalComLocation;
	/** 天气 */
	private String amalTemp;
	/**
	 * Weather, humidity and visibility are plain strings, so no unit or numeric range is enforced
	 * on them.
	 */
	private String amalWeather;
	private String amalHumidity;
	private String amalVisibility;
	private int amalActivity;

	/**
	 * These accessors sit between field declarations, but placement has no effect: amalCommentTS
	 * and amalCommentPic below are still ordinary instance fields set up with the object.
	 */
	public int getAmalActivity() {
		return amalActivity;
	}

	public void setAmalActivity(int amalActivity) {
		this.amalActivity = amalActivity;
	}
	private long			amalCommentTS;			//注释信息的时间戳
	private String          amalCommentPic;			//注释图片的位置

	/**
	 * Every String field gets an empty string, so reads right after construction see "" rather
	 * than null. amalLat and amalLon stay null, and the primitive fields stay 0.
	 */
	public Data_TB_ActivityDayReport(){
		/*初始化变量*/
		amalPhoneDataID = new String();
		amalCity = new String();
		amalWeather=new String();
		amalTemp=new String();
		amalHumidity=new String();
		amalVisibility=new String();
		amalCommentPic=new String();
		amalComment = new String();
		amalMechineType = new String();
		amalMechineDeviceID = new String();
		iHealthCloud	= new String();
	}

	/**
	 * Assigns each argument to the field of the same name with no checks, and null strings or
	 * Doubles are stored as null. Many neighbouring parameters share a type, such as amalTimeZone
	 * and amalCalories, amalStepLength and amalSteps, and the four weather strings, so passing
	 * values in the wrong order still compiles.
	 */
	public Data_TB_ActivityDayReport(int amalChangeType,
			long amalLastChangeTime,
			String amalPhoneDataID,
			long amalPhoneCreateTime,
			Double amalLat,
			Double amalLon,
			float amalTimeZone,
			float amalCalories,
			int amalStepLength,
			int amalSteps,
			float amalPlanCalories,
			int amalPlanSteps,
			String amalCity, 
			String amalComment,
			long amalMeasureTime,
			String amalMechineType,
			String amalMechineDeviceID,
			String iHealthCloud,
			int amalMood,
			float amalComLocation,
			
			String amalTemp,
			String amalWeather,
			String amalHumidity,
			String amalVisibility,
			int amalActivity,
			long amalCommentTS,String amalCommentPic) {
		super();
		this.amalChangeType = amalChangeType;
		this.amalLastChangeTime = amalLastChangeTime;
		this.amalPhoneDataID = amalPhoneDataID;
		this.amalPhoneCreateTime = amalPhoneCreateTime;
		this.amalLat = amalLat;
		this.amalLon = amalLon;
		this.amalTimeZone = amalTimeZone;
		this.amalCalories = amalCalories;
		this.amalStepLength = amalStepLength;
		this.amalSteps = amalSteps;
		this.amalPlanCalories = amalPlanCalories;
		this.amalPlanSteps = amalPlanSteps;
		this.amalCity = amalCity;
		this.amalComment = amalComment;
		this.amalMeasureTime = amalMeasureTime;
		this.amalMechineType = amalMechineType;
		this.amalMechineDeviceID = amalMechineDeviceID;
		this.iHealthCloud = iHealthCloud;
		this.amalMood = amalMood;
		this.amalComLocation = amalComLocation;
		
		this.amalTemp = amalTemp;
		this.amalWeather = amalWeather;
		this.amalHumidity = amalHumidity;
		this.amalVisibility = amalVisibility;
		this.amalActivity = amalActivity;
		this.amalCommentTS = amalCommentTS;
		this.amalCommentPic=amalCommentPic;
	}

	public float getAmalCalories() {
		return amalCalories;
	}

	public int getAmalChangeType() {
		return amalChangeType;
	}

	public String getAmalCity() {
		return amalCity;
	}

	public float getAmalComLocation() {
		return amalComLocation;
	}

	public String getAmalComment() {
		return amalComment;
	}

	public String getAmalCommentPic() {
		return amalCommentPic;
	}

	public long getAmalCommentTS() {
		return amalCommentTS;
	}

	public String getAmalHumidity() {
		return amalHumidity;
	}

	public long getAmalLastChangeTime() {
		return amalLastChangeTime;
	}

	/**
	 * Can return null, since the no-argument constructor leaves latitude unset; the same holds for
	 * getAmalLon.
	 */
	public Double getAmalLat() {
		return amalLat;
	}

	public Double getAmalLon() {
		return amalLon;
	}

	public long getAmalMeasureTime() {
		return amalMeasureTime;
	}

	public String getAmalMechineDeviceID() {
		return amalMechineDeviceID;
	}

	public String getAmalMechineType() {
		return amalMechineType;
	}

	public int getAmalMood() {
		return amalMood;
	}

	public long getAmalPhoneCreateTime() {
		return amalPhoneCreateTime;
	}

	public String getAmalPhoneDataID() {
		return amalPhoneDataID;
	}

	public float getAmalPlanCalories() {
		return amalPlanCalories;
	}

	public int getAmalPlanSteps() {
		return amalPlanSteps;
	}

	public int getAmalStepLength() {
		return amalStepLength;
	}

	public int getAmalSteps() {
		return amalSteps;
	}

	public String getAmalTemp() {
		return amalTemp;
	}

	public float getAmalTimeZone() {
		return amalTimeZone;
	}

	public String getAmalVisibility() {
		return amalVisibility;
	}

	public String getAmalWeather() {
		return amalWeather;
	}

	public String getiHealthCloud() {
		return iHealthCloud;
	}

	public void setAmalCalories(float amalCalories) {
		this.amalCalories = amalCalories;
	}

	public void setAmalChangeType(int amalChangeType) {
		this.amalChangeType = amalChangeType;
	}

	public void setAmalCity(String amalCity) {
		this.amalCity = amalCity;
	}

	public void setAmalComLocation(float amalComLocation) {
		this.amalComLocation = amalComLocation;
	}

	public void setAmalComment(String amalComment) {
		this.amalComment = amalComment;
	}

	public void setAmalCommentPic(String amalCommentPic) {
		this.amalCommentPic = amalCommentPic;
	}

	public void setAmalCommentTS(long amalCommentTS) {
		this.amalCommentTS = amalCommentTS;
	}

	public void setAmalHumidity(String amalHumidity) {
		this.amalHumidity = amalHumidity;
	}

	public void setAmalLastChangeTime(long amalLastChangeTime) {
		this.amalLastChangeTime = amalLastChangeTime;
	}

	public void setAmalLat(Double amalLat) {
		this.amalLat = amalLat;
	}

	public void setAmalLon(Double amalLon) {
		this.amalLon = amalLon;
	}

	public void setAmalMeasureTime(long amalMeasureTime) {
		this.amalMeasureTime = amalMeasureTime;
	}

	public void setAmalMechineDeviceID(String amalMechineDeviceID) {
		this.amalMechineDeviceID = amalMechineDeviceID;
	}

	public void setAmalMechineType(String amalMechineType) {
		this.amalMechineType = amalMechineType;
	}

	public void setAmalMood(int amalMood) {
		this.amalMood = amalMood;
	}

	public void setAmalPhoneCreateTime(long amalPhoneCreateTime) {
		this.amalPhoneCreateTime = amalPhoneCreateTime;
	}

	public void setAmalPhoneDataID(String amalPhoneDataID) {
		this.amalPhoneDataID = amalPhoneDataID;
	}

	public void setAmalPlanCalories(float amalPlanCalories) {
		this.amalPlanCalories = amalPlanCalories;
	}

	public void setAmalPlanSteps(int amalPlanSteps) {
		this.amalPlanSteps = amalPlanSteps;
	}

	public void setAmalStepLength(int amalStepLength) {
		this.amalStepLength = amalStepLength;
	}

	public void setAmalSteps(int amalSteps) {
		this.amalSteps = amalSteps;
	}

	public void setAmalTemp(String amalTemp) {
		this.amalTemp = amalTemp;
	}

	public void setAmalTimeZone(float amalTimeZone) {
		this.amalTimeZone = amalTimeZone;
	}

	public void setAmalVisibility(String amalVisibility) {
		this.amalVisibility = amalVisibility;
	}

	public void setAmalWeather(String amalWeather) {
		this.amalWeather = amalWeather;
	}

	public void setiHealthCloud(String iHealthCloud) {
		this.iHealthCloud = iHealthCloud;
	}

	/**
	 * Builds the text by string concatenation, which prints a null String or Double field as
	 * "null" instead of throwing, and prints floats and longs in Java's default number form.
	 */
	@Override
	public String toString() {
		return "Data_TB_ActivityDayReport [amalChangeType=" + amalChangeType
				+ ", amalLastChangeTime=" + amalLastChangeTime
				+ ", amalPhoneDataID=" + amalPhoneDataID
				+ ", amalPhoneCreateTime=" + amalPhoneCreateTime + ", amalLat="
				+ amalLat + ", amalLon=" + amalLon + ", amalTimeZone="
				+ amalTimeZone + ", amalCalories=" + amalCalories
				+ ", amalStepLength=" + amalStepLength + ", amalSteps="
				+ amalSteps + ", amalPlanCalories=" + amalPlanCalories
				+ ", amalPlanSteps=" + amalPlanSteps + ", amalCity=" + amalCity
				+ ", amalComment=" + amalComment + ", amalMeasureTime="
				+ amalMeasureTime + ", amalMechineType=" + amalMechineType
				+ ", amalMechineDeviceID=" + amalMechineDeviceID
				+ ", iHealthCloud=" + iHealthCloud + ", amalMood=" + amalMood
				+ ", amalComLocation=" + amalComLocation + ", amalTemp="
				+ amalTemp + ", amalWeather=" + amalWeather + ", amalHumidity="
				+ amalHumidity + ", amalVisibility=" + amalVisibility
				+ ", amalActivity=" + amalActivity + ", amalCommentTS="
				+ amalCommentTS + ", amalCommentPic=" + amalCommentPic + "]";
	}
	
	

	
}
