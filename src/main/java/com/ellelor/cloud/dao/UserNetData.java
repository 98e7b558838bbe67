/*
 * Public fields with getter and setter pairs, so callers may use either. Defaults are set in the
 * declarations, so a new object carries empty strings, zeros, a ten-slot Email array and an empty
 * Logo rather than nulls.
 */
package com.ellelor.cloud.dao;

/**
 * 云上的用户信息 (the profile sent by user upload and register, and filled by user download).
 * Strings start empty, numbers at 0 and Email as ten empty slots.
 */
public class UserNetData {
	public int ID;
	public long Birthday;
	public String[] Email = new String[]{"", "", "", "", "", "", "", "", "", ""};
	public int Gender;// 0 男 1 女
	public int IsSporter;
	public String Name = "";
	public String FirstName = "";
	public String LastName = "";
	public int Height;// cm
	public float Weight;// kg
	public String Nation = "";
	public String UserNation = "";
	public String Language = "";
	public int usecloud;
	public long TS;
	public int ActivityLevel;
	/** Time the user confirmed the country; 0 while not confirmed. */
	public int UserTranfer;
	/**
	 * Made with the object, so it is not null unless a caller assigns null.
	 */
	public Logo logo = new Logo();

	/** 头像: the picture as base64 text and its time stamp. */
	public static class Logo {
		public String data = "";
		public long TS;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public long getBirthday() {
		return Birthday;
	}

	public void setBirthday(long birthday) {
		Birthday = birthday;
	}

	public String[] getEmail() {
		return Email;
	}

	/**
	 * Replaces the whole array, so its length may differ from ten afterwards.
	 */
	public void setEmail(String[] email) {
		Email = email;
	}

	public int getGender() {
		return Gender;
	}

	/**
	 * Stores any value; nothing checks it against the two codes in the field comment.
	 */
	public void setGender(int gender) {
		Gender = gender;
	}

	public int getIsSporter() {
		return IsSporter;
	}

	public void setIsSporter(int isSporter) {
		IsSporter = isSporter;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public int getHeight() {
		return Height;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public float getWeight() {
		return Weight;
	}

	public void setWeight(float weight) {
		Weight = weight;
	}

	public String getNation() {
		return Nation;
	}

	public void setNation(String nation) {
		Nation = nation;
	}

	public String getUserNation() {
		return UserNation;
	}

	public void setUserNation(String userNation) {
		UserNation = userNation;
	}

	public String getLanguage() {
		return Language;
	}

	public void setLanguage(String language) {
		Language = language;
	}

	public int getUsecloud() {
		return usecloud;
	}

	public void setUsecloud(int usecloud) {
		this.usecloud = usecloud;
	}

	public long getTS() {
		return TS;
	}

	public void setTS(long tS) {
		TS = tS;
	}

	public int getActivityLevel() {
		return ActivityLevel;
	}

	public void setActivityLevel(int activityLevel) {
		ActivityLevel = activityLevel;
	}

	/**
	 * There is no setter; the field is written directly.
	 */
	public int getUserTranfer() {
		return UserTranfer;
	}
}
