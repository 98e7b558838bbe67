/*
 * Holds the cloud sync timestamps for one user id, one long per data category. Build it with every
 * value at once through the full constructor, or start empty and fill it through the setters. The
 * accessors only store and return values: nothing here compares, orders or checks the times.
 */
package com.ellelor.cloud.dao;

/**
 * 云端同步时间
 */
public class SyncNetData {
	/**
	 * Starts as an empty string, so an object built with the no-argument constructor returns ""
	 * rather than null until setiHealthID is called.
	 */
	private String iHealthID = "";// 用户云ID
	private long SyncTime;//用户表修改
	private long BpSyncTime;//血压数据
	private long BpHisSyncTime;
	private long WtSyncTime;
	private long WtHisSyncTime;
	private long BoSyncTime;
	private long BoHisSyncTime;
	private long AMASyncTime;
	private long AMALSyncTime;
	private long AMSSyncTime;
	private long AMSCSyncTime;
	private long AM_A_SyncTime;// 运动时间
	private long AM_S_SyncTime;// 睡眠
	// 用户计划同步
	private long PlanStepsTime;// 计划运动
	private long PlanBPTime;// 计划血压
	private long PlanWeightTime;// 计划体重
	private long WOSyncTime;// 心率更新
	private long THLTime;// 血压阀值同步

	/**
	 * Leaves the id empty and every time at 0, so a value of 0 cannot be told apart from a time
	 * that was never set.
	 */
	public SyncNetData() {

	}

	/**
	 * The order is the id, SyncTime, the Bp, Wt and Bo times, the four AM times, the AM_A and AM_S
	 * times, the three Plan times, WOSyncTime and THLTime. The eighteen longs are positional, so
	 * swapping two arguments still compiles but files each time under the wrong category.
	 */
	public SyncNetData(String iHealthID, long syncTime, long bpSyncTime,
			long bpHisSyncTime, long wtSyncTime, long wtHisSyncTime,
			long boSyncTime, long boHisSyncTime, long aMASyncTime,
			long aMALSyncTime, long aMSSyncTime, long aMSCSyncTime,
			long aM_A_SyncTime, long aM_S_SyncTime, long PlanStepsTime,
			long PlanBPTime, long PlanWeightTime, long WOSyncTime,long THLTime) {
		this.iHealthID = iHealthID;
		SyncTime = syncTime;
		BpSyncTime = bpSyncTime;
		BpHisSyncTime = bpHisSyncTime;
		WtSyncTime = wtSyncTime;
		WtHisSyncTime = wtHisSyncTime;
		BoSyncTime = boSyncTime;
		BoHisSyncTime = boHisSyncTime;
		AMASyncTime = aMASyncTime;
		AMALSyncTime = aMALSyncTime;
		AMSSyncTime = aMSSyncTime;
		AMSCSyncTime = aMSCSyncTime;
		AM_A_SyncTime = aM_A_SyncTime;
		AM_S_SyncTime = aM_S_SyncTime;
		// The this. prefix is needed because these parameter names match the fields exactly;
		// without it the line would assign the parameter to itself and the field would stay 0.
		this.PlanStepsTime = PlanStepsTime;
		this.PlanBPTime = PlanBPTime;
		this.PlanWeightTime = PlanWeightTime;
		this.WOSyncTime = WOSyncTime;
		this.THLTime = THLTime;
	}

	/**
	 * Getters return the stored value unchanged and compute nothing.
	 */
	public long getAMALSyncTime() {
		return AMALSyncTime;
	}

	public long getAM_A_SyncTime() {
		return AM_A_SyncTime;
	}

	public long getAM_S_SyncTime() {
		return AM_S_SyncTime;
	}

	public long getAMASyncTime() {
		return AMASyncTime;
	}

	public long getAMSCSyncTime() {
		return AMSCSyncTime;
	}

	public long getAMSSyncTime() {
		return AMSSyncTime;
	}

	public long getBoHisSyncTime() {
		return BoHisSyncTime;
	}

	public long getBoSyncTime() {
		return BoSyncTime;
	}

	public long getBpHisSyncTime() {
		return BpHisSyncTime;
	}

	public long getBpSyncTime() {
		return BpSyncTime;
	}

	public long getPlanBPTime() {
		return PlanBPTime;
	}

	public long getPlanStepsTime() {
		return PlanStepsTime;
	}

	public long getPlanWeightTime() {
		return PlanWeightTime;
	}

	public long getSyncTime() {
		return SyncTime;
	}

	public long getTHLTime() {
		return THLTime;
	}

	public long getWOSyncTime() {
		return WOSyncTime;
	}

	public long getWtHisSyncTime() {
		return WtHisSyncTime;
	}

	public long getWtSyncTime() {
		return WtSyncTime;
	}

	public String getiHealthID() {
		return iHealthID;
	}

	/**
	 * Setters accept any long, including 0 or negative, and do not order one time against another.
	 */
	public void setAMALSyncTime(long aMALSyncTime) {
		AMALSyncTime = aMALSyncTime;
	}

	public void setAMASyncTime(long aMASyncTime) {
		AMASyncTime = aMASyncTime;
	}

	public void setAMSCSyncTime(long aMSCSyncTime) {
		AMSCSyncTime = aMSCSyncTime;
	}

	public void setAMSSyncTime(long aMSSyncTime) {
		AMSSyncTime = aMSSyncTime;
	}

	public void setAM_A_SyncTime(long aM_A_SyncTime) {
		AM_A_SyncTime = aM_A_SyncTime;
	}

	public void setAM_S_SyncTime(long aM_S_SyncTime) {
		AM_S_SyncTime = aM_S_SyncTime;
	}

	public void setBoHisSyncTime(long boHisSyncTime) {
		BoHisSyncTime = boHisSyncTime;
	}

	public void setBoSyncTime(long boSyncTime) {
		BoSyncTime = boSyncTime;
	}

	public void setBpHisSyncTime(long bpHisSyncTime) {
		BpHisSyncTime = bpHisSyncTime;
	}

	public void setBpSyncTime(long bpSyncTime) {
		BpSyncTime = bpSyncTime;
	}

	public void setPlanBPTime(long planBPTime) {
		PlanBPTime = planBPTime;
	}

	public void setPlanStepsTime(long planStepsTime) {
		PlanStepsTime = planStepsTime;
	}

	public void setPlanWeightTime(long planWeightTime) {
		PlanWeightTime = planWeightTime;
	}

	public void setSyncTime(long syncTime) {
		SyncTime = syncTime;
	}

	public void setTHLTime(long tHLTime) {
		THLTime = tHLTime;
	}

	public void setWOSyncTime(long wOSyncTime) {
		WOSyncTime = wOSyncTime;
	}

	public void setWtHisSyncTime(long wtHisSyncTime) {
		WtHisSyncTime = wtHisSyncTime;
	}

	public void setWtSyncTime(long wtSyncTime) {
		WtSyncTime = wtSyncTime;
	}

	/**
	 * Accepts null, which replaces the empty-string default.
	 */
	public void setiHealthID(String iHealthID) {
		this.iHealthID = iHealthID;
	}
}
