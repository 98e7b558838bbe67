/*
 * Same four fields as NetDeviceBindInfoModel, Flag, mDeviceId, Position and UserId, kept as a
 * separate type with its own copies.
 */
package com.ellelor.cloud.dao.BPM1;

public class NetDeviceUnBindInfoModel {

	public int getFlag() {
		return Flag;
	}

	/**
	 * Under JavaBeans naming this getter exposes property MDeviceId, with a capital M.
	 */
	public String getMDeviceId() {
		return mDeviceId;
	}

	public int getPosition() {
		return Position;
	}

	public int getUserId() {
		return UserId;
	}

	public void setFlag(int flag) {
		Flag = flag;
	}

	public void setMDeviceId(String mDeviceId) {
		this.mDeviceId = mDeviceId;
	}

	public void setPosition(int position) {
		Position = position;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	private int Flag;
	private String mDeviceId;
	private int Position;
	private int UserId;
}
