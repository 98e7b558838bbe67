package com.ellelor.db.ormlite.ormliteBeanDao;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

@a_2(a = "TB_AmslResult")
public class AMSLResultDao {

	@e(a = "amslActivity", b = d.INTEGER, d = 4)
	public int amSLActivity;

	/**
	 * amSLCommentPic is a long here, whereas the comment picture on TBWorkout is a String. Moving
	 * a value between them needs an explicit conversion, which fails on non-numeric text:
	 * Long.parseLong("pic1") throws NumberFormatException.
	 */
	@e(a = "amslCommentPic", b = d.LONG, d = 10)
	public long amSLCommentPic;

	/**
	 * amSLCommentTS, humidity, temperature, visibility and weather are held as strings, so no
	 * numeric range or format is enforced on them.
	 */
	@e(a = "amslCommentTS", b = d.STRING, d = 32)
	public String amSLCommentTS;

	@e(a = "amslHumidity", b = d.STRING, d = 32)
	public String amSLHumidity;

	@e(a = "amslMood", b = d.INTEGER, d = 4)
	public int amSLMood;

	@e(a = "amslTemp", b = d.STRING, d = 32)
	public String amSLTemp;

	@e(a = "amslVisibility", b = d.STRING, d = 32)
	public String amSLVisibility;

	@e(a = "amslWeather", b = d.STRING, d = 32)
	public String amSLWeather;

	/**
	 * This class spells the accessor getIhealthCloud, unlike getiHealthCloud in the sibling
	 * holders. Code written against one spelling will not compile against the other.
	 */
	@e(a = "ihealthCloud", b = d.STRING, d = 128)
	public String ihealthCloud;

	@e(a = "TB_amslAwake", b = d.INTEGER, d = 4)
	public int tbAMSLAwake;

	@e(a = "TB_amslAwakenTimes", b = d.INTEGER, d = 4)
	public int tbAMSLAwakenTimes;

	@e(a = "TB_amslChangeType", b = d.INTEGER, d = 4)
	public int tbAMSLChangeType;

	@e(a = "TB_amslCity", b = d.STRING, d = 32)
	public String tbAMSLCity;

	@e(a = "TB_amslComment", b = d.STRING, d = 128)
	public String tbAMSLComment;

	/**
	 * tbAMSLDeepSleep, tbAMSLFallSleep, tbAMSLAwake, tbAMSLNap and tbAMSLSleep are independent
	 * ints. Nothing here makes them add up to any total or keeps them non-negative.
	 */
	@e(a = "TB_amslDeepSleep", b = d.INTEGER, d = 4)
	public int tbAMSLDeepSleep;

	@e(a = "TB_amslFallSleep", b = d.INTEGER, d = 4)
	public int tbAMSLFallSleep;

	@e(a = "TB_amslLastChangeTime", b = d.LONG, d = 10)
	public long tbAMSLLastChangeTime;

	@e(a = "TB_amslLat", b = d.DOUBLE, d = 64)
	public double tbAMSLLat;

	@e(a = "TB_amslLon", b = d.DOUBLE, d = 64)
	public double tbAMSLLon;

	@e(a = "TB_amslMeasureTime", b = d.LONG, d = 10)
	public long tbAMSLMeasureTime;

	@e(a = "TB_amslMechineDeviceID", b = d.STRING, d = 32)
	public String tbAMSLMechineDeviceID;

	@e(a = "TB_amslMechineType", b = d.STRING, d = 32)
	public String tbAMSLMechineType;

	@e(a = "TB_amslNap", b = d.INTEGER, d = 4)
	public int tbAMSLNap;

	/**
	 * The field keeps the quoted spelling PhoneCreat, not PhoneCreate. Search for both spellings
	 * when tracing this value.
	 */
	@e(a = "TB_amslPhoneCreatTime", b = d.LONG, d = 10)
	public long tbAMSLPhoneCreatTime;

	@e(a = "TB_amslPhoneDataID", b = d.STRING, d = 128)
	public String tbAMSLPhoneDataID;

	@e(a = "TB_amslSleep", b = d.INTEGER, d = 4)
	public int tbAMSLSleep;

	/**
	 * Start and end times are set independently, with no check that end is at or after start. A
	 * duration computed as end minus start can therefore come out negative.
	 */
	@e(a = "TB_amslSleepEndTime", b = d.LONG, d = 10)
	public long tbAMSLSleepEndTime;

	@e(a = "TB_amslSleepStartTime", b = d.LONG, d = 10)
	public long tbAMSLSleepStartTime;

	@e(a = "TB_amslTimeSectionID", b = d.STRING, d = 32)
	public String tbAMSLTimeSectionID;

	/**
	 * The float time zone holds offsets such as 5.5 exactly. When unset, it reads as 0.0.
	 */
	@e(a = "TB_amslTimeZone", b = d.FLOAT, d = 8)
	public float tbAMSLTimeZone;

	public int getAmSLActivity() {
		return amSLActivity;
	}

	public long getAmSLCommentPic() {
		return amSLCommentPic;
	}

	public String getAmSLCommentTS() {
		return amSLCommentTS;
	}

	public String getAmSLHumidity() {
		return amSLHumidity;
	}

	public int getAmSLMood() {
		return amSLMood;
	}

	public String getAmSLTemp() {
		return amSLTemp;
	}

	public String getAmSLVisibility() {
		return amSLVisibility;
	}

	public String getAmSLWeather() {
		return amSLWeather;
	}

	public String getIhealthCloud() {
		return ihealthCloud;
	}

	public int getTbAMSLAwake() {
		return tbAMSLAwake;
	}

	public int getTbAMSLAwakenTimes() {
		return tbAMSLAwakenTimes;
	}

	public int getTbAMSLChangeType() {
		return tbAMSLChangeType;
	}

	public String getTbAMSLCity() {
		return tbAMSLCity;
	}

	public String getTbAMSLComment() {
		return tbAMSLComment;
	}

	public int getTbAMSLDeepSleep() {
		return tbAMSLDeepSleep;
	}

	public int getTbAMSLFallSleep() {
		return tbAMSLFallSleep;
	}

	public long getTbAMSLLastChangeTime() {
		return tbAMSLLastChangeTime;
	}

	public double getTbAMSLLat() {
		return tbAMSLLat;
	}

	public double getTbAMSLLon() {
		return tbAMSLLon;
	}

	public long getTbAMSLMeasureTime() {
		return tbAMSLMeasureTime;
	}

	public String getTbAMSLMechineDeviceID() {
		return tbAMSLMechineDeviceID;
	}

	public String getTbAMSLMechineType() {
		return tbAMSLMechineType;
	}

	public int getTbAMSLNap() {
		return tbAMSLNap;
	}

	public long getTbAMSLPhoneCreatTime() {
		return tbAMSLPhoneCreatTime;
	}

	public String getTbAMSLPhoneDataID() {
		return tbAMSLPhoneDataID;
	}

	public int getTbAMSLSleep() {
		return tbAMSLSleep;
	}

	public long getTbAMSLSleepEndTime() {
		return tbAMSLSleepEndTime;
	}

	public long getTbAMSLSleepStartTime() {
		return tbAMSLSleepStartTime;
	}

	public String getTbAMSLTimeSectionID() {
		return tbAMSLTimeSectionID;
	}

	public float getTbAMSLTimeZone() {
		return tbAMSLTimeZone;
	}

	public void setAmSLActivity(int amSLActivity) {
		this.amSLActivity = amSLActivity;
	}

	public void setAmSLCommentPic(long amSLCommentPic) {
		this.amSLCommentPic = amSLCommentPic;
	}

	public void setAmSLCommentTS(String amSLCommentTS) {
		this.amSLCommentTS = amSLCommentTS;
	}

	public void setAmSLHumidity(String amSLHumidity) {
		this.amSLHumidity = amSLHumidity;
	}

	public void setAmSLMood(int amSLMood) {
		this.amSLMood = amSLMood;
	}

	public void setAmSLTemp(String amSLTemp) {
		this.amSLTemp = amSLTemp;
	}

	public void setAmSLVisibility(String amSLVisibility) {
		this.amSLVisibility = amSLVisibility;
	}

	public void setAmSLWeather(String amSLWeather) {
		this.amSLWeather = amSLWeather;
	}

	public void setIhealthCloud(String ihealthCloud) {
		this.ihealthCloud = ihealthCloud;
	}

	public void setTbAMSLAwake(int tbAMSLAwake) {
		this.tbAMSLAwake = tbAMSLAwake;
	}

	public void setTbAMSLAwakenTimes(int tbAMSLAwakenTimes) {
		this.tbAMSLAwakenTimes = tbAMSLAwakenTimes;
	}

	public void setTbAMSLChangeType(int tbAMSLChangeType) {
		this.tbAMSLChangeType = tbAMSLChangeType;
	}

	public void setTbAMSLCity(String tbAMSLCity) {
		this.tbAMSLCity = tbAMSLCity;
	}

	public void setTbAMSLComment(String tbAMSLComment) {
		this.tbAMSLComment = tbAMSLComment;
	}

	public void setTbAMSLDeepSleep(int tbAMSLDeepSleep) {
		this.tbAMSLDeepSleep = tbAMSLDeepSleep;
	}

	public void setTbAMSLFallSleep(int tbAMSLFallSleep) {
		this.tbAMSLFallSleep = tbAMSLFallSleep;
	}

	public void setTbAMSLLastChangeTime(long tbAMSLLastChangeTime) {
		this.tbAMSLLastChangeTime = tbAMSLLastChangeTime;
	}

	public void setTbAMSLLat(double tbAMSLLat) {
		this.tbAMSLLat = tbAMSLLat;
	}

	public void setTbAMSLLon(double tbAMSLLon) {
		this.tbAMSLLon = tbAMSLLon;
	}

	public void setTbAMSLMeasureTime(long tbAMSLMeasureTime) {
		this.tbAMSLMeasureTime = tbAMSLMeasureTime;
	}

	public void setTbAMSLMechineDeviceID(String tbAMSLMechineDeviceID) {
		this.tbAMSLMechineDeviceID = tbAMSLMechineDeviceID;
	}

	public void setTbAMSLMechineType(String tbAMSLMechineType) {
		this.tbAMSLMechineType = tbAMSLMechineType;
	}

	public void setTbAMSLNap(int tbAMSLNap) {
		this.tbAMSLNap = tbAMSLNap;
	}

	public void setTbAMSLPhoneCreatTime(long tbAMSLPhoneCreatTime) {
		this.tbAMSLPhoneCreatTime = tbAMSLPhoneCreatTime;
	}

	public void setTbAMSLPhoneDataID(String tbAMSLPhoneDataID) {
		this.tbAMSLPhoneDataID = tbAMSLPhoneDataID;
	}

	public void setTbAMSLSleep(int tbAMSLSleep) {
		this.tbAMSLSleep = tbAMSLSleep;
	}

	public void setTbAMSLSleepEndTime(long tbAMSLSleepEndTime) {
		this.tbAMSLSleepEndTime = tbAMSLSleepEndTime;
	}

	public void setTbAMSLSleepStartTime(long tbAMSLSleepStartTime) {
		this.tbAMSLSleepStartTime = tbAMSLSleepStartTime;
	}

	public void setTbAMSLTimeSectionID(String tbAMSLTimeSectionID) {
		this.tbAMSLTimeSectionID = tbAMSLTimeSectionID;
	}

	public void setTbAMSLTimeZone(float tbAMSLTimeZone) {
		this.tbAMSLTimeZone = tbAMSLTimeZone;
	}

}
