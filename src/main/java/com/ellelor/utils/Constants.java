/*
 * Only string constants, with no logic.
 */
package com.ellelor.utils;

/**
 * Keys of the goal settings' stored values (read from PublicMethod.getBasePrefs, with the reset
 * text used while none is stored) and the S Health sync broadcast actions.
 */
public class Constants {
	public static final String KEY_KGunit = "key_kg_unit";
	public static final String KEY_LBunit = "key_lb_unit";
	public static final String STKey = "key_st_unit";
	public static final String KEY_KPA = "key_kpa_unit";
	public static final String KEY_MMHG = "key_mmhg_unit";
	public static final String KEY_STEPUnit = "key_step_unit";
	/**
	 * These three share the same string, so they name one and the same stored preference entry.
	 */
	public static final String KEY_WEIGHTAutotextunit = "0";
	public static final String KEY_BPAutotextUnit = "0";
	public static final String KEY_AutoText = "0";

	/**
	 * Senders and receivers must use these exact action strings for the sync-finished broadcasts
	 * to match.
	 */
	public static final String FINISH_SYNC_BLOODPRESSURE_DATA = "com.ellelor.finish_sync_bloodpressure_data";
	public static final String FINISH_SYNC_SPO2_DATA = "com.ellelor.finish_sync_spo2_data";
	public static final String FINISH_SYNC_WEIGHT_DATA = "com.ellelor.finish_sync_weight_data";
}
