package com.ellelor.test.po;

import android.content.Intent;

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
        Intent intent = new Intent(getActivity(), PO_Test_Act.class);
        intent.putExtra(DeviceManager.MSG_MAC, device.getMac());
        intent.putExtra(DeviceManager.MSG_TYPE, device.getType());
        startActivity(intent);
    }

    @Override
    protected Class<?> inputScreen() {
        return POInputActivity.class;
    }
}
