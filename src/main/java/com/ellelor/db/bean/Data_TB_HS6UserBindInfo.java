/*
 * Wraps the inherited bind-info row fields in alias getter and setter pairs that read and write
 * those fields directly. A value set through an alias is therefore the value of the underlying
 * column field. The constructor fills the text fields with empty strings. Numeric fields such as
 * ts and timezone keep Java's default of 0 until they are set.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBHs6UserBindInfo;

/**
 * A row of TB_HS6UserBindInfo, as mapped by TBHs6UserBindInfo, under the accessor names that the
 * callers use. setWifi is kept on the object only; no column holds it.
 */
public class Data_TB_HS6UserBindInfo extends TBHs6UserBindInfo {
	/**
	 * Defaults to 0. Because it is private, getSetWifi and setSetWifi are its only accessors.
	 */
	private int setWifi;

	/** Text columns start empty, as the insert SQL of DataBaseTools writes them without a null check. */
	public Data_TB_HS6UserBindInfo() {
		model = "";
		mac = "";
		ihealthCloud = "";
		description = "";
		mandatoryUpgrade = "";
		latestVersion = "";
		afterImage = "";
		beforeImage = "";
	}

	public String getMAC() {
		return mac;
	}

	public void setMAC(String mac) {
		this.mac = mac;
	}

	public String getMandatoryupgrade() {
		return mandatoryUpgrade;
	}

	public void setMandatoryupgrade(String mandatoryUpgrade) {
		this.mandatoryUpgrade = mandatoryUpgrade;
	}

	public long getTS() {
		return ts;
	}

	public void setTS(long ts) {
		this.ts = ts;
	}

	public int getTimeZone() {
		return timezone;
	}

	public void setTimeZone(int timezone) {
		this.timezone = timezone;
	}

	public String getiHealthCloud() {
		return ihealthCloud;
	}

	public void setiHealthCloud(String ihealthCloud) {
		this.ihealthCloud = ihealthCloud;
	}

	public int getSetWifi() {
		return setWifi;
	}

	public void setSetWifi(int setWifi) {
		this.setWifi = setWifi;
	}
}
