/*
 * Base holder of MAC, Model, TS and Position, extended by BindWithUpLoadModel; TS is a long,
 * Position an int, and each field defaults to 0 or null until set.
 */
package com.ellelor.cloud.dao.BPM1;

public class NetdeviceModel {

	public String getMAC() {
		return MAC;
	}

	public String getModel() {
		return Model;
	}

	public int getPosition() {
		return Position;
	}

	public long getTS() {
		return TS;
	}

	public void setMAC(String mAC) {
		MAC = mAC;
	}

	public void setModel(String model) {
		Model = model;
	}

	public void setPosition(int position) {
		Position = position;
	}

	public void setTS(long tS) {
		TS = tS;
	}

	private String MAC;		
	private String Model;	
	private long TS;			
	private int Position;		
}
