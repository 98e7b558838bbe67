/*
 * A plain holder for one user: each private field has a getter that returns it unchanged and, for
 * most fields, a setter that replaces it, with no checks or conversion. Numeric fields start at 0
 * until they are set.
 */
package com.ellelor.login.dao;

/**
 * A user's account and profile, a row of TB_UserInfo.
 */
public class Data_TB_UserInfo {
	private int activityLevel;
	private int antoLogin;
	/**
	 * birthDay is stored exactly as given, with no conversion or range check.
	 */
	private long birthDay;
	/**
	 * Only a getter is declared for bmr, cloudSerialNumber and userIdx, and nothing in this class
	 * assigns them, so here they keep their initial 0.
	 */
	private int bmr;
	private int cloudSerialNumber;
	/**
	 * The String fields start non-null, so a new object's getters never return null; only a setter
	 * given null makes them null.
	 */
	private String cloudUserMac = "";
	private String email = "";
	private int gender;
	private int height;
	private int isRememberPassword;
	private int isSporter;
	private String language = "";
	private String lastTime = "";
	private String logo = "";
	private long logoTS;
	private String name = "";
	private String nation = "";
	private String passWord = "";
	/**
	 * Each setter overwrites only its own field, so changing the logo or any profile value leaves
	 * TS and logoTS as they were.
	 */
	private long TS;
	private String timeZone = "";
	private int userCloud;
	private int userId;
	private int userIdx;
	private String userName = "";
	private String userNation = "";
	/**
	 * weight is the only float; height is an int, so a fractional height cannot be held.
	 */
	private float weight;

	public int getActivityLevel() {
		return activityLevel;
	}

	public void setActivityLevel(int activityLevel) {
		this.activityLevel = activityLevel;
	}

	public int getAntoLogin() {
		return antoLogin;
	}

	public void setAntoLogin(int antoLogin) {
		this.antoLogin = antoLogin;
	}

	public long getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(long birthDay) {
		this.birthDay = birthDay;
	}

	public int getBmr() {
		return bmr;
	}

	public int getCloudSerialNumber() {
		return cloudSerialNumber;
	}

	public String getCloudUserMac() {
		return cloudUserMac;
	}

	public void setCloudUserMac(String cloudUserMac) {
		this.cloudUserMac = cloudUserMac;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getIsRememberPassword() {
		return isRememberPassword;
	}

	public void setIsRememberPassword(int isRememberPassword) {
		this.isRememberPassword = isRememberPassword;
	}

	public int getIsSporter() {
		return isSporter;
	}

	public void setIsSporter(int isSporter) {
		this.isSporter = isSporter;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public long getLogoTS() {
		return logoTS;
	}

	public void setLogoTS(long logoTS) {
		this.logoTS = logoTS;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public long getTS() {
		return TS;
	}

	public void setTS(long TS) {
		this.TS = TS;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public int getUserCloud() {
		return userCloud;
	}

	public void setUserCloud(int userCloud) {
		this.userCloud = userCloud;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getUserIdx() {
		return userIdx;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserNation() {
		return userNation;
	}

	public void setUserNation(String userNation) {
		this.userNation = userNation;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
}
