/*
 * A plain holder with no checks: the setters store any id, hour, minute or array exactly as given,
 * and getWeek returns the stored array itself.
 */
package com.ellelor.mydevice;

/**
 * One alarm of an activity tracker as AddAlarmActivity sends it: id (1 to 3), time, whether it is
 * on, whether it repeats and its days (week[0] Sunday to week[6] Saturday, 1 on, 0 off).
 */
public class AlarmParameters {
	private int id;
	private int hour;
	private int minute;
	private boolean open;
	private boolean repeat;
	private int[] week;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public boolean isRepeat() {
		return repeat;
	}

	public void setRepeat(boolean repeat) {
		this.repeat = repeat;
	}

	public int[] getWeek() {
		return week;
	}

	/**
	 * The array is kept by reference, so a caller that reuses one array for several alarms gives
	 * them all the same days.
	 */
	public void setWeek(int[] week) {
		this.week = week;
	}
}
