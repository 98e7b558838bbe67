/*
 * Plain holder for one sleep bar: its start and end x, height, color and the sleep total it stands
 * for. No method checks the values or relates them to each other.
 */
package com.ellelor.trends.utils;

/**
 * One bar of a sleep chart: its horizontal span, height and colour, and the sleep minutes it
 * stands for.
 */
public class ChartRect {
	private int startX;
	private int endX;
	private int sleephHeight;
	private int sleepColor;
	private int totalSleep;

	public int getStartX() {
		return startX;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public int getEndX() {
		return endX;
	}

	public void setEndX(int endX) {
		this.endX = endX;
	}

	public int getSleephHeight() {
		return sleephHeight;
	}

	public void setSleephHeight(int sleephHeight) {
		this.sleephHeight = sleephHeight;
	}

	public int getSleepColor() {
		return sleepColor;
	}

	public void setSleepColor(int sleepColor) {
		this.sleepColor = sleepColor;
	}

	public int getTotalSleep() {
		return totalSleep;
	}

	public void setTotalSleep(int totalSleep) {
		this.totalSleep = totalSleep;
	}
}
