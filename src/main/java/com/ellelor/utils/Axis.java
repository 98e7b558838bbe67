/*
 * Holds public fields that callers may change between draws, and offers two linear pixel mappings
 * for chart drawing.
 */
package com.ellelor.utils;

/**
 * A chart axis: maps values between min and max onto the pixels from pStart to pEnd, and
 * sample indexes onto pixels pStep apart from pStart.
 */
public class Axis {
	public int min;
	public int max;
	public int pStart;
	public int pEnd;
	public float pStep;

	public Axis(int min, int max, int pStart, int pEnd, float pStep) {
		this.min = min;
		this.max = max;
		this.pStart = pStart;
		this.pEnd = pEnd;
		this.pStep = pStep;
	}

	public void setPStep(float pStep) {
		this.pStep = pStep;
	}

	/** Pixel of the sample at index. */
	public float getAxisValue(int index) {
		return pStart + index * pStep;
	}

	/** Pixel of value on the min..max scale. */
	public float getPValue(float value) {
		// pEnd may be below pStart, so values grow upward. For example, min 0, max 200, pStart 500
		// and pEnd 100 map the value 50 to 400. Because the arithmetic is done in float, a min
		// equal to max gives a non-finite pixel.
		return pStart + (value - min) * (pEnd - pStart) / (max - min);
	}
}
