package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * 运动明细_上传
 */
@a_2(a = "TB_Swim_up")
public class TBSwimUp {
	/**
	 * Every count, time and coordinate below is a primitive, so a row built without setting it
	 * holds 0, never null; only the String fields can be null.
	 */
	@e(a = "swim_PhoneDataID_up", d = 128, b = d.STRING)
	public String swimPhoneDataIDUP;
	@e(a = "swim_PhoneCreateTime_up", d = 10, b = d.LONG)
	public long swimPhoneCreateTimeUP;

	/**
	 * Distance, pull times, minutes and cycles are ints, so any fraction is dropped before the
	 * value gets here.
	 */
	@e(a = "swim_Distance_up", b = d.INTEGER, d = 4)
	public int swimDistanceUP;// 距離
	@e(a = "swim_PullTimes_up", b = d.INTEGER, d = 4)
	public int swimPullTimesUP;// 划水次数
	/**
	 * Whole minutes only; a session under a minute is stored as whatever whole number the caller
	 * passes, often 0.
	 */
	@e(a = "swim_SpendMinutes_up", b = d.INTEGER, d = 4)
	public int swimSpendMinutesUP;// 花费时间
	@e(a = "swim_Cycles_up", b = d.INTEGER, d = 4)
	public int swimCyclesUP;// 个数组
	/**
	 * Stroke is a plain int; nothing here checks that it lies in the listed 1 to 6 codes, so any
	 * other number is kept as is.
	 */
	@e(a = "swim_Stroke_up", b = d.INTEGER, d = 4)
	public int swimStrokeUP;// 1->自由式 2->蛙式 3->仰式 4->蝶式 5->混合式 6-＞休息
	/**
	 * CutInDif and CutOutDif are set on their own; neither is worked out from the other or from
	 * the end time.
	 */
	@e(a = "swim_CutInDif_up", b = d.INTEGER, d = 4)
	public int swimCutInDifUP;// 上一个切换的时间差
	@e(a = "swim_CutOutDif_up", b = d.INTEGER, d = 4)
	public int swimCutOutDifUP;// 下一個切換的時間差
	@e(a = "swim_MechineType_up", b = d.STRING, d = 128)
	public String swimMechineTypeUP;// 设备类型
	@e(a = "swim_MechineDeviceID_up", b = d.STRING, d = 128)
	public String swimMechineDeviceIDUP;// 设备ID
	@e(a = "swim_Calories_up", b = d.FLOAT, d = 12)
	public float swimCaloriesUP;// 卡路里
	/**
	 * Lon and Lat are set separately and both default to 0, so a row with no position reads as 0,0
	 * and looks the same as a real point there.
	 */
	@e(a = "swim_Lon_up", b = d.DOUBLE, d = 4)
	public double swimLonUP; // 经度
	@e(a = "swim_Lat_up", b = d.DOUBLE, d = 4)
	public double swimLatUP; // 纬度
	/**
	 * Atmosphere, humidity, temperature and weather code are kept as text, not numbers, so readers
	 * must parse them and handle null.
	 */
	@e(a = "swim_Atmosphere_up", b = d.STRING, d = 128)
	public String swimAtmosphereUP; // 大气压
	@e(a = "swim_Humidity_up", b = d.STRING, d = 128)
	public String swimHumidityUP; // 湿度
	@e(a = "swim_City_up", b = d.STRING, d = 128)
	public String swimCityUP;
	@e(a = "swim_Temperature_up", b = d.STRING, d = 128)
	public String swimTemperatureUP; // 当地温度
	@e(a = "swim_WeatherCode_up", b = d.STRING, d = 128)
	public String swimWeatherCodeUP; // 当地天气
	/**
	 * Time zone is a float, so a fractional value such as 5.5 keeps its half instead of being cut
	 * to 5.
	 */
	@e(a = "swim_TimeZone_up", b = d.FLOAT, d = 12)
	public float swimTimeZoneUP;
	/**
	 * Endtime is set apart from PhoneCreateTime; nothing here keeps it from being earlier.
	 */
	@e(a = "swim_Endtime_up", b = d.LONG, d = 10)
	public long swimEndtimeUP;
	@e(a = "swim_CommentNote_up", d = 200, b = d.STRING)
	public String swimCommentNoteUP;// 备注
	@e(a = "swim_CommentPic_up", d = 128, b = d.STRING)
	public String swimCommentPicUP;// 评论图片路径
	@e(a = "swim_CommentTS_up", d = 128, b = d.STRING)
	public String swimCommentTSUP;// 评论时间戳
	@e(a = "swim_LastChangeTime_up", d = 10, b = d.LONG)
	public long swimLastChangeTimeUP;
	@e(a = "swim_ProcessFlag_up", d = 4, b = d.INTEGER)
	public int swimProcessFlagUP;
	@e(a = "swim_ChangeType_up", d = 4, b = d.INTEGER)
	public int swimChangeTypeUP;
	@e(a = "swim_iHealthCloud_up", d = 128, b = d.STRING)
	public String swimiHealthCloudUP;

	/**
	 * Accessors only read or write the field, with no checks, so null or out-of-range values pass
	 * straight through.
	 */
	public String getSwimAtmosphereUP() {
		return swimAtmosphereUP;
	}

	public float getSwimCaloriesUP() {
		return swimCaloriesUP;
	}

	public int getSwimChangeTypeUP() {
		return swimChangeTypeUP;
	}

	public String getSwimCityUP() {
		return swimCityUP;
	}

	public String getSwimCommentNoteUP() {
		return swimCommentNoteUP;
	}

	public String getSwimCommentPicUP() {
		return swimCommentPicUP;
	}

	public String getSwimCommentTSUP() {
		return swimCommentTSUP;
	}

	public int getSwimCutInDifUP() {
		return swimCutInDifUP;
	}

	public int getSwimCutOutDifUP() {
		return swimCutOutDifUP;
	}

	public int getSwimCyclesUP() {
		return swimCyclesUP;
	}

	public int getSwimDistanceUP() {
		return swimDistanceUP;
	}

	public long getSwimEndtimeUP() {
		return swimEndtimeUP;
	}

	public String getSwimHumidityUP() {
		return swimHumidityUP;
	}

	public long getSwimLastChangeTimeUP() {
		return swimLastChangeTimeUP;
	}

	public double getSwimLatUP() {
		return swimLatUP;
	}

	public double getSwimLonUP() {
		return swimLonUP;
	}

	public String getSwimMechineDeviceIDUP() {
		return swimMechineDeviceIDUP;
	}

	public String getSwimMechineTypeUP() {
		return swimMechineTypeUP;
	}

	public long getSwimPhoneCreateTimeUP() {
		return swimPhoneCreateTimeUP;
	}

	public String getSwimPhoneDataIDUP() {
		return swimPhoneDataIDUP;
	}

	public int getSwimProcessFlagUP() {
		return swimProcessFlagUP;
	}

	public int getSwimPullTimesUP() {
		return swimPullTimesUP;
	}

	public int getSwimSpendMinutesUP() {
		return swimSpendMinutesUP;
	}

	public int getSwimStrokeUP() {
		return swimStrokeUP;
	}

	public String getSwimTemperatureUP() {
		return swimTemperatureUP;
	}

	public float getSwimTimeZoneUP() {
		return swimTimeZoneUP;
	}

	public String getSwimWeatherCodeUP() {
		return swimWeatherCodeUP;
	}

	public String getSwimiHealthCloudUP() {
		return swimiHealthCloudUP;
	}

	public void setSwimAtmosphereUP(String swimAtmosphereUP) {
		this.swimAtmosphereUP = swimAtmosphereUP;
	}

	public void setSwimCaloriesUP(float swimCaloriesUP) {
		this.swimCaloriesUP = swimCaloriesUP;
	}

	public void setSwimChangeTypeUP(int swimChangeTypeUP) {
		this.swimChangeTypeUP = swimChangeTypeUP;
	}

	public void setSwimCityUP(String swimCityUP) {
		this.swimCityUP = swimCityUP;
	}

	public void setSwimCommentNoteUP(String swimCommentNoteUP) {
		this.swimCommentNoteUP = swimCommentNoteUP;
	}

	public void setSwimCommentPicUP(String swimCommentPicUP) {
		this.swimCommentPicUP = swimCommentPicUP;
	}

	public void setSwimCommentTSUP(String swimCommentTSUP) {
		this.swimCommentTSUP = swimCommentTSUP;
	}

	public void setSwimCutInDifUP(int swimCutInDifUP) {
		this.swimCutInDifUP = swimCutInDifUP;
	}

	public void setSwimCutOutDifUP(int swimCutOutDifUP) {
		this.swimCutOutDifUP = swimCutOutDifUP;
	}

	public void setSwimCyclesUP(int swimCyclesUP) {
		this.swimCyclesUP = swimCyclesUP;
	}

	public void setSwimDistanceUP(int swimDistanceUP) {
		this.swimDistanceUP = swimDistanceUP;
	}

	public void setSwimEndtimeUP(long swimEndtimeUP) {
		this.swimEndtimeUP = swimEndtimeUP;
	}

	public void setSwimHumidityUP(String swimHumidityUP) {
		this.swimHumidityUP = swimHumidityUP;
	}

	public void setSwimLastChangeTimeUP(long swimLastChangeTimeUP) {
		this.swimLastChangeTimeUP = swimLastChangeTimeUP;
	}

	public void setSwimLatUP(double swimLatUP) {
		this.swimLatUP = swimLatUP;
	}

	public void setSwimLonUP(double swimLonUP) {
		this.swimLonUP = swimLonUP;
	}

	public void setSwimMechineDeviceIDUP(String swimMechineDeviceIDUP) {
		this.swimMechineDeviceIDUP = swimMechineDeviceIDUP;
	}

	public void setSwimMechineTypeUP(String swimMechineTypeUP) {
		this.swimMechineTypeUP = swimMechineTypeUP;
	}

	public void setSwimPhoneCreateTimeUP(long swimPhoneCreateTimeUP) {
		this.swimPhoneCreateTimeUP = swimPhoneCreateTimeUP;
	}

	public void setSwimPhoneDataIDUP(String swimPhoneDataIDUP) {
		this.swimPhoneDataIDUP = swimPhoneDataIDUP;
	}

	public void setSwimProcessFlagUP(int swimProcessFlagUP) {
		this.swimProcessFlagUP = swimProcessFlagUP;
	}

	public void setSwimPullTimesUP(int swimPullTimesUP) {
		this.swimPullTimesUP = swimPullTimesUP;
	}

	public void setSwimSpendMinutesUP(int swimSpendMinutesUP) {
		this.swimSpendMinutesUP = swimSpendMinutesUP;
	}

	public void setSwimStrokeUP(int swimStrokeUP) {
		this.swimStrokeUP = swimStrokeUP;
	}

	public void setSwimTemperatureUP(String swimTemperatureUP) {
		this.swimTemperatureUP = swimTemperatureUP;
	}

	public void setSwimTimeZoneUP(float swimTimeZoneUP) {
		this.swimTimeZoneUP = swimTimeZoneUP;
	}

	public void setSwimWeatherCodeUP(String swimWeatherCodeUP) {
		this.swimWeatherCodeUP = swimWeatherCodeUP;
	}

	public void setSwimiHealthCloudUP(String swimiHealthCloudUP) {
		this.swimiHealthCloudUP = swimiHealthCloudUP;
	}


}
