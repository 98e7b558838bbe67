/*
 * Declares the two calls a device test screen uses to start and to interrupt a measurement.
 */
package com.ellelor.test.inter;

public interface Device_Test_Interface {
    /**
     *	开始测量
     */
    void startMearsure();
    /**
     * 中断测量
     */
    void interruptMeasure();




}
