/*
 * Carries one old account's data in lists that start empty and are handed out directly. Callers
 * fill them through the getters, since there are no setters. Nothing in this class keeps the lists
 * the same length.
 */
package com.ellelor.mulituser;

import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.utils.UserTokenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * An old account whose tokens and readings move to another user name: its ID and token rows, and
 * its weight (with one entry of listData each) and blood-pressure readings.
 */
public class MulitUserInfoBean {
	private String userName = "";
	private String oldIHealthID = "";
	private List<UserTokenBean> oldUserToken = new ArrayList<UserTokenBean>();
	private List<String> listData = new ArrayList<String>();
	private List<Data_TB_WeightonLineResult> hsdata = new ArrayList<Data_TB_WeightonLineResult>();
	private List<Data_TB_BPMeasureResult> bpdata = new ArrayList<Data_TB_BPMeasureResult>();

	public String getUserName() {
		return userName;
	}

	public String getOldIHealthID() {
		return oldIHealthID;
	}

	public List<UserTokenBean> getOldUserToken() {
		return oldUserToken;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to it changes this bean.
	 */
	public List<String> getListData() {
		return listData;
	}

	public List<Data_TB_WeightonLineResult> getHsdata() {
		return hsdata;
	}

	public List<Data_TB_BPMeasureResult> getBpdata() {
		return bpdata;
	}
}
