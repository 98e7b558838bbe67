/*
 * Callbacks for moving from a device guide to measuring, each taking two resource ids.
 */
package com.ellelor.device.guide;

public interface DeviceGuideToMeasureInterface {
	/* 第一次连上 测量接口 */
	public void onFirstConnectToMeasure(int resId, int strId);

	/* 跳转到测量界面 */
	public void onGuideToMeasure(int resId, int strId);
}
