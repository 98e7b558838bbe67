/*
 * Lists the connected scales and opens HS_Test_Act for the chosen one through startMeasure; a
 * button above the list opens hand input.
 */
package com.ellelor.test.hs;

import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.input.hs.HSInputActivity;
import com.ellelor.test.inter.DeviceMenuFragment;

/**
 * The scale measure tab: a chosen scale opens HS_Test_Act.
 */
public class HS_Test_Menu_Act extends DeviceMenuFragment {

    @Override
    protected String deviceTypes() {
        return "HS3 HS4 HS4S HS5";
    }

    /** Called when a scale has just been added; the list is read again. */
    public void setMearsureParamter(int deviceType, int deviceModel) {
        // The type and model are not used; only the list is read again.
        refresh();
    }

    @Override
    protected void openMeasure(DeviceManager.DeviceInfo device) {
        startMeasure(HS_Test_Act.class, device);
    }

    @Override
    protected Class<?> inputScreen() {
        return HSInputActivity.class;
    }
}
