package com.ellelor.test.po;

import android.content.Context;

import com.ellelor.test.bp.BPTestOfflineTools;

/**
 * The oximeter's upload flag: the same per-user flag that BPTestOfflineTools keeps.
 */
public class POTestOfflineTools {

    public static void set_PO_UploadFlag(Context context, int flag) {
        new BPTestOfflineTools().setUploadFlag(context, flag);
    }
}
