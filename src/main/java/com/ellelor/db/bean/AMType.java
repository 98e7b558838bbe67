/*
 * Fixed set of three constants whose ordinals follow declaration order: SLEEP 0, WALKING 1,
 * WORKOUT 2.
 */
package com.ellelor.db.bean;

/**
 * What an activity tracker's period (AM3SPeriodSymbol) was spent doing.
 */
public enum AMType {
	SLEEP, WALKING, WORKOUT
}
