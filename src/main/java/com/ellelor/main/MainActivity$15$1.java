/*
 * Confirm listener for a firmware upgrade. It shows a progress dialog on the activity that cannot
 * be cancelled. It then asks UpDeviceManager to upgrade the device identified by mac and type,
 * passing the cloud and current firmware versions captured at construction.
 */
package com.ellelor.main;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.ellelor.communication.manager.UpDeviceManager;

class MainActivity$15$1 implements DialogInterface.OnClickListener
{
    final MainActivity$15 this$1;
    final int val$cloudFirmwareVersion;
    final int val$currentFirmwareVersion;
    final String val$mac;
    final String val$type;

    MainActivity$15$1(MainActivity$15 outer, String mac, String type, int cloudFirmwareVersion, int currentFirmwareVersion)
    {
        this.this$1 = outer;
        this.val$mac = mac;
        this.val$type = type;
        this.val$cloudFirmwareVersion = cloudFirmwareVersion;
        this.val$currentFirmwareVersion = currentFirmwareVersion;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // The progress dialog is created once and kept in the activity's waitUpProgress field, so
        // later upgrades reuse it.
        if (this.this$1.this$0.waitUpProgress == null)
            this.this$1.this$0.waitUpProgress = new ProgressDialog(this.this$1.this$0);
        this.this$1.this$0.waitUpProgress.setCancelable(false);
        this.this$1.this$0.waitUpProgress.show();
        // setCurrentMac is called only when a control already exists for this mac and type;
        // startUpGrade runs in either case.
        if (UpDeviceManager.getInstance().getUpDeviceControl(this.val$mac, this.val$type) != null)
            UpDeviceManager.getInstance().getUpDeviceControl(this.val$mac, this.val$type).setCurrentMac(this.val$mac);
        UpDeviceManager.getInstance().startUpGrade(this.val$mac, this.val$type, this.val$cloudFirmwareVersion, this.val$currentFirmwareVersion);
    }
}
