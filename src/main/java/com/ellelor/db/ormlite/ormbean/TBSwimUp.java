/*
 * Maps one row of TB_Swim_up through ORMLite, binding each public field to one column with an
 * explicit SQL type and width. A row pairs the measurements of one swim section (distance, pull
 * count, time spent, stroke code, switch timing) with the recording device, position and weather,
 * a user comment, and change-tracking fields. ORMLite reads and writes the public fields directly
 * by reflection because useGetSet is not set, so the getter and setter pairs serve application
 * code only and add no conversion or checks. No field is declared with id = true, so the table has
 * no ORMLite primary key and by-id DAO operations have nothing to key on.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 运动明细_上传
 */
@DatabaseTable(tableName = "TB_Swim_up")
public class TBSwimUp {
	/**
	 * A 128-character string that is neither id nor unique, so nothing in the mapping stops two
	 * rows from sharing the same value.
	 */
	@DatabaseField(columnName = "swim_PhoneDataID_up", width = 128, dataType = DataType.STRING)
	public String swimPhoneDataIDUP;
	/**
	 * Stored in a LONG column. The class fixes no epoch or unit for this time, so writers and
	 * readers must agree on one.
	 */
	@DatabaseField(columnName = "swim_PhoneCreateTime_up", width = 10, dataType = DataType.LONG)
	public long swimPhoneCreateTimeUP;

	@DatabaseField(columnName = "swim_Distance_up", dataType = DataType.INTEGER, width = 4)
	public int swimDistanceUP;// 距離
	@DatabaseField(columnName = "swim_PullTimes_up", dataType = DataType.INTEGER, width = 4)
	public int swimPullTimesUP;// 划水次数
	@DatabaseField(columnName = "swim_SpendMinutes_up", dataType = DataType.INTEGER, width = 4)
	public int swimSpendMinutesUP;// 花费时间
	@DatabaseField(columnName = "swim_Cycles_up", dataType = DataType.INTEGER, width = 4)
	public int swimCyclesUP;// 个数组
	/**
	 * Held as a plain int with no range check, so a value outside the codes in the trailing
	 * comment is stored unchanged. A new object carries 0, which is none of those codes.
	 */
	@DatabaseField(columnName = "swim_Stroke_up", dataType = DataType.INTEGER, width = 4)
	public int swimStrokeUP;// 1->自由式 2->蛙式 3->仰式 4->蝶式 5->混合式 6-＞休息
	@DatabaseField(columnName = "swim_CutInDif_up", dataType = DataType.INTEGER, width = 4)
	public int swimCutInDifUP;// 上一个切换的时间差
	@DatabaseField(columnName = "swim_CutOutDif_up", dataType = DataType.INTEGER, width = 4)
	public int swimCutOutDifUP;// 下一個切換的時間差
	@DatabaseField(columnName = "swim_MechineType_up", dataType = DataType.STRING, width = 128)
	public String swimMechineTypeUP;// 设备类型
	@DatabaseField(columnName = "swim_MechineDeviceID_up", dataType = DataType.STRING, width = 128)
	public String swimMechineDeviceIDUP;// 设备ID
	/**
	 * Calories use a single-precision FLOAT while position uses DOUBLE, so calorie values keep
	 * only about seven significant digits.
	 */
	@DatabaseField(columnName = "swim_Calories_up", dataType = DataType.FLOAT, width = 12)
	public float swimCaloriesUP;// 卡路里
	/**
	 * Longitude and latitude are 0.0 in a new object, so by value alone an unset position cannot
	 * be told apart from the real point at 0,0.
	 */
	@DatabaseField(columnName = "swim_Lon_up", dataType = DataType.DOUBLE, width = 4)
	public double swimLonUP; // 经度
	@DatabaseField(columnName = "swim_Lat_up", dataType = DataType.DOUBLE, width = 4)
	public double swimLatUP; // 纬度
	/**
	 * Weather readings are strings, not numbers, so no unit or range is enforced on write and any
	 * numeric use must parse them. Each may be null.
	 */
	@DatabaseField(columnName = "swim_Atmosphere_up", dataType = DataType.STRING, width = 128)
	public String swimAtmosphereUP; // 大气压
	@DatabaseField(columnName = "swim_Humidity_up", dataType = DataType.STRING, width = 128)
	public String swimHumidityUP; // 湿度
	@DatabaseField(columnName = "swim_City_up", dataType = DataType.STRING, width = 128)
	public String swimCityUP;
	@DatabaseField(columnName = "swim_Temperature_up", dataType = DataType.STRING, width = 128)
	public String swimTemperatureUP; // 当地温度
	@DatabaseField(columnName = "swim_WeatherCode_up", dataType = DataType.STRING, width = 128)
	public String swimWeatherCodeUP; // 当地天气
	@DatabaseField(columnName = "swim_TimeZone_up", dataType = DataType.FLOAT, width = 12)
	public float swimTimeZoneUP;
	@DatabaseField(columnName = "swim_Endtime_up", dataType = DataType.LONG, width = 10)
	public long swimEndtimeUP;
	/**
	 * At width 200 this note is the widest string column in the table; every other string column
	 * is declared at 128.
	 */
	@DatabaseField(columnName = "swim_CommentNote_up", width = 200, dataType = DataType.STRING)
	public String swimCommentNoteUP;// 备注
	@DatabaseField(columnName = "swim_CommentPic_up", width = 128, dataType = DataType.STRING)
	public String swimCommentPicUP;// 评论图片路径
	@DatabaseField(columnName = "swim_CommentTS_up", width = 128, dataType = DataType.STRING)
	public String swimCommentTSUP;// 评论时间戳
	/**
	 * The last-change time and the two int fields below hold codes this class does not interpret.
	 * All three are 0 on a new object until a caller sets them.
	 */
	@DatabaseField(columnName = "swim_LastChangeTime_up", width = 10, dataType = DataType.LONG)
	public long swimLastChangeTimeUP;
	@DatabaseField(columnName = "swim_ProcessFlag_up", width = 4, dataType = DataType.INTEGER)
	public int swimProcessFlagUP;
	@DatabaseField(columnName = "swim_ChangeType_up", width = 4, dataType = DataType.INTEGER)
	public int swimChangeTypeUP;
	@DatabaseField(columnName = "swim_iHealthCloud_up", width = 128, dataType = DataType.STRING)
	public String swimiHealthCloudUP;

	/**
	 * Accessors are direct pass-throughs: each getter returns its field as stored, with no copy or
	 * default substitution, so a String field that was never set comes back null.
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

	/**
	 * Setters overwrite the field with no validation. The stored row changes only when the object
	 * is later passed to a DAO create or update.
	 */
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

	/**
	 * Because the table has no id column, this value is plain data to ORMLite. Setting it never
	 * selects which stored row an object stands for.
	 */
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

	/**
	 * Accepts any int, including codes outside 1 to 6.
	 */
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
