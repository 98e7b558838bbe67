package com.ellelor.mydevice;

/**
 * Opened from a row of My devices; opens that device's settings screen as
 * OnlineDeviceMeasureByBpActivity does.
 */
public class MeasureHsGlobe5 extends OnlineDeviceMeasureByBpActivity {
}
