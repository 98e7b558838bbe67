/*
 * Holds one timed segment of a given AMType: a start time as a long and a duration as an int. The
 * duration stays 0 when the two-argument or no-argument constructor is used. Data_TB_AM3S keeps
 * lists of these and sums their durations.
 */
package com.ellelor.db.bean;

import java.io.Serializable;

public class AM3SPeriodSymbol implements Serializable {
	
	
	
	private static final long 	serialVersionUID 	= 1L;
	private AMType 		type;
	private long		startTime = 0;
	private int			lastTime = 0;
	
	/**默认构造方法*/
	public AM3SPeriodSymbol(){
		
	}
	public AM3SPeriodSymbol(AMType type,long startTime){
		this.type	= type;
		this.startTime	= startTime;
	}
	/**
	 * 
	 * @param type AMType
	 * @param startTime 开始时间
	 * @param lastTime	持续时间
	 */
	public AM3SPeriodSymbol(AMType type,long startTime,int lastTime){
		this.type	= type;
		this.startTime	= startTime;
		this.lastTime	= lastTime;
	}
	public int getLastTime() {
		return lastTime;
	}
	public long getStartTime() {
		return startTime;
	}
	public AMType getType() {
		return type;
	}
	public void setLastTime(int lastTime) {
		this.lastTime = lastTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setType(AMType type) {
		this.type = type;
	}
	
}
