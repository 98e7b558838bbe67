/*
 * Makes the pulse oximeter measure tab: it offers PO3 devices, opens PO_Test_Act for the one
 * chosen, and points manual entry at POInputActivity.
 */
package com.ellelor.test.po;

import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.input.po.POInputActivity;
import com.ellelor.test.inter.DeviceMenuFragment;

/**
 * The oximeter measure tab: a chosen PO3 opens PO_Test_Act.
 */
public class PO_Test_Menu_Act extends DeviceMenuFragment {

    @Override
    protected String deviceTypes() {
        return DeviceManager.TYPE_PO3;
    }

    @Override
    protected void openMeasure(DeviceManager.DeviceInfo device) {
        startMeasure(PO_Test_Act.class, device);
    }

    @Override
    protected Class<?> inputScreen() {
        return POInputActivity.class;
    }
}
