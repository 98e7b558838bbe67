/*
 * Compile-time constants, so the code that uses them gets the numbers copied in; 40 in steps of 5
 * is eight steps.
 */
package com.ellelor.result.am;

/**
 * Sizes of the result screen's tag bar, in design pixels: the bar grows by TagView_FINnalHeight
 * per step until it is CalculatMaxHeight high (the same 5 px steps to 40 px as the BP result's
 * tag strip).
 */
class artUtils {
	static final int CalculatMaxHeight = 40;
	static final int TagView_FINnalHeight = 5;
}
