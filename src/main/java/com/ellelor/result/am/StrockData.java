/*
 * A package-private holder whose fields package code can also reach directly; Stroke has no
 * getter.
 */
package com.ellelor.result.am;

/**
 * A swim stroke (0 free, 1 back, 2 breast, 3 unknown) and the seconds swum in it.
 */
class StrockData {
	int Stroke;
	int StrokeTime;

	public void setStroke(int stroke) {
		Stroke = stroke;
	}

	public int getStrokeTime() {
		return StrokeTime;
	}

	public void setStrokeTime(int strokeTime) {
		StrokeTime = strokeTime;
	}
}
