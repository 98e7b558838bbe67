/*
 * Keeps one row per iHealthID in TB_SyncTime, with a separate last-sync time for each data
 * category in its own LONG column. iHealthID is the ORMLite id, so a DAO update or createOrUpdate
 * on the same id replaces that row's columns with the object's values. Because update writes every
 * mapped field, an object built fresh with only some times set writes 0 into all the others. To
 * change one time, load the existing row, change the needed field, then write it back.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 记录同步时间
 */
@DatabaseTable(tableName = "TB_SyncTime")
public class TBSyncInfo {
	/**
	 * Primary key of the table: at most one row can exist per value, and update and delete find
	 * the row by it.
	 */
	@DatabaseField(columnName = "iHealthID", dataType = DataType.STRING, id = true, width = 128)
	public String iHealthID;
	/**
	 * A LONG with no unit fixed here. An unset time in a new object holds 0.
	 */
	@DatabaseField(columnName = "SyncTime", dataType = DataType.LONG, width = 10)
	public long syncTime;
	@DatabaseField(columnName = "BPSyncTime", dataType = DataType.LONG, width = 10)
	public long bpSyncTime;
	@DatabaseField(columnName = "WTSyncTime", dataType = DataType.LONG, width = 10)
	public long wtSyncTime;
	@DatabaseField(columnName = "BOSyncTime", dataType = DataType.LONG, width = 10)
	public long boSyncTime;
	@DatabaseField(columnName = "WOSyncTime", dataType = DataType.LONG, width = 10)
	public long woSyncTime;
	@DatabaseField(columnName = "BPHisSyncTime", dataType = DataType.LONG, width = 10)
	public long bpHisSyncTime;
	@DatabaseField(columnName = "WTHisSyncTime", dataType = DataType.LONG, width = 10)
	public long wtHisSyncTime;
	@DatabaseField(columnName = "BOHisSyncTime", dataType = DataType.LONG, width = 10)
	public long boHisSyncTime;
	/**
	 * Column names in the next group do not always match the field names, so QueryBuilder where
	 * clauses and raw SQL must use the column strings, not the Java names.
	 */
	@DatabaseField(columnName = "AMSSyncTime", dataType = DataType.LONG, width = 10)
	public long amSSyncTime;
	@DatabaseField(columnName = "AMAyncTime", dataType = DataType.LONG, width = 10)
	public long amAyncTime;
	@DatabaseField(columnName = "AMSCSyncTime", dataType = DataType.LONG, width = 10)
	public long amSCSyncTime;
	@DatabaseField(columnName = "AMALSyncTime", dataType = DataType.LONG, width = 10)
	public long amALSyncTime;
	/**
	 * For example, this field is stored in column AM_A_SyncTime and the next one in AM_S_SyncTime.
	 */
	@DatabaseField(columnName = "AM_A_SyncTime", dataType = DataType.LONG, width = 10)
	public long amSwimActivitySyncTime;
	@DatabaseField(columnName = "AM_S_SyncTime", dataType = DataType.LONG, width = 10)
	public long amSwimSectionSyncTime;
	/**
	 * Plan times sit in the same row as the sync times, so writing either group through update
	 * also rewrites the other from whatever the object holds.
	 */
	@DatabaseField(columnName = "Plan_StepsTime", width = 10, dataType = DataType.LONG)
	public long planStepsTime;
	@DatabaseField(columnName = "Plan_BPTime", width = 10, dataType = DataType.LONG)
	public long planBPTime;
	@DatabaseField(columnName = "Plan_WeightTime", width = 10, dataType = DataType.LONG)
	public long planWeightTime;
	// 温度湿度大气压光照强度
	@DatabaseField(columnName = "TemperatureHumidityLightTime", width = 10, dataType = DataType.LONG)
	public long temperatureHumidityLightTime;

	/**
	 * Accessors return and assign the fields directly with no conversion. ORMLite does not go
	 * through them when loading or saving.
	 */
	public long getAmALSyncTime() {
		return amALSyncTime;
	}

	public long getAmAyncTime() {
		return amAyncTime;
	}

	public long getAmSCSyncTime() {
		return amSCSyncTime;
	}

	public long getAmSSyncTime() {
		return amSSyncTime;
	}

	public long getAmSwimActivitySyncTime() {
		return amSwimActivitySyncTime;
	}

	public long getAmSwimSectionSyncTime() {
		return amSwimSectionSyncTime;
	}

	public long getBoHisSyncTime() {
		return boHisSyncTime;
	}

	public long getBoSyncTime() {
		return boSyncTime;
	}

	public long getBpHisSyncTime() {
		return bpHisSyncTime;
	}

	public long getBpSyncTime() {
		return bpSyncTime;
	}

	public long getPlanBPTime() {
		return planBPTime;
	}

	public long getPlanStepsTime() {
		return planStepsTime;
	}

	public long getPlanWeightTime() {
		return planWeightTime;
	}

	public long getSyncTime() {
		return syncTime;
	}

	public long getTemperatureHumidityLightTime() {
		return temperatureHumidityLightTime;
	}

	public long getWoSyncTime() {
		return woSyncTime;
	}

	public long getWtHisSyncTime() {
		return wtHisSyncTime;
	}

	public long getWtSyncTime() {
		return wtSyncTime;
	}

	public String getiHealthID() {
		return iHealthID;
	}

	public void setAmALSyncTime(long amALSyncTime) {
		this.amALSyncTime = amALSyncTime;
	}

	public void setAmAyncTime(long amAyncTime) {
		this.amAyncTime = amAyncTime;
	}

	public void setAmSCSyncTime(long amSCSyncTime) {
		this.amSCSyncTime = amSCSyncTime;
	}

	public void setAmSSyncTime(long amSSyncTime) {
		this.amSSyncTime = amSSyncTime;
	}

	public void setAmSwimActivitySyncTime(long amSwimActivitySyncTime) {
		this.amSwimActivitySyncTime = amSwimActivitySyncTime;
	}

	public void setAmSwimSectionSyncTime(long amSwimSectionSyncTime) {
		this.amSwimSectionSyncTime = amSwimSectionSyncTime;
	}

	public void setBoHisSyncTime(long boHisSyncTime) {
		this.boHisSyncTime = boHisSyncTime;
	}

	public void setBoSyncTime(long boSyncTime) {
		this.boSyncTime = boSyncTime;
	}

	public void setBpHisSyncTime(long bpHisSyncTime) {
		this.bpHisSyncTime = bpHisSyncTime;
	}

	public void setBpSyncTime(long bpSyncTime) {
		this.bpSyncTime = bpSyncTime;
	}

	public void setPlanBPTime(long planBPTime) {
		this.planBPTime = planBPTime;
	}

	public void setPlanStepsTime(long planStepsTime) {
		this.planStepsTime = planStepsTime;
	}

	public void setPlanWeightTime(long planWeightTime) {
		this.planWeightTime = planWeightTime;
	}

	public void setSyncTime(long syncTime) {
		this.syncTime = syncTime;
	}

	public void setTemperatureHumidityLightTime(long temperatureHumidityLightTime) {
		this.temperatureHumidityLightTime = temperatureHumidityLightTime;
	}

	public void setWoSyncTime(long woSyncTime) {
		this.woSyncTime = woSyncTime;
	}

	public void setWtHisSyncTime(long wtHisSyncTime) {
		this.wtHisSyncTime = wtHisSyncTime;
	}

	public void setWtSyncTime(long wtSyncTime) {
		this.wtSyncTime = wtSyncTime;
	}

	/**
	 * Changing the id on a loaded object redirects it: a later update or delete acts on the row
	 * with the new id, not the one it was read from.
	 */
	public void setiHealthID(String iHealthID) {
		this.iHealthID = iHealthID;
	}
}
