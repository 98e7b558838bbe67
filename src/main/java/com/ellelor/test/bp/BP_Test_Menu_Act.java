/*
 * Lists the connected blood pressure monitors and opens the right measure screen for the chosen
 * one, with a button for hand input above the list.
 */
package com.ellelor.test.bp;

import android.content.Intent;

import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.input.bp.BPInputActivity;
import com.ellelor.test.inter.DeviceMenuFragment;

/**
 * The blood pressure measure tab: a BP7 first checks the arm angle (BP7_Test_Degree_Act), every
 * other monitor measures at once (BP_Test_Act).
 */
public class BP_Test_Menu_Act extends DeviceMenuFragment {

    @Override
    protected String deviceTypes() {
        return "BP5 BPweixin BP7 BP7S BP3M BP3L 550bt";
    }

    /** Called when a device has just been added; the list is read again. */
    public void getRealList(int deviceType, int deviceModel) {
        refresh();
    }

    @Override
    protected void openMeasure(DeviceManager.DeviceInfo device) {
        // Only a type equal to TYPE_BP7 goes to the angle check; every other type goes straight to
        // BP_Test_Act.
        Class<?> screen = DeviceManager.TYPE_BP7.equals(device.getType()) ? BP7_Test_Degree_Act.class
                : BP_Test_Act.class;
        Intent intent = new Intent(getActivity(), screen);
        // The device is passed in extras named "mac" and "type" here, not through startMeasure's
        // DeviceManager keys.
        intent.putExtra("mac", device.getMac());
        intent.putExtra("type", device.getType());
        startActivity(intent);
    }

    @Override
    protected Class<?> inputScreen() {
        return BPInputActivity.class;
    }
}
