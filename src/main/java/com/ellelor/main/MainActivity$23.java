/*
 * Dialog listener that turns Bluetooth on through the activity's mBtAdapter and shows a progress
 * dialog stored in delayOpenBTDialog. It then sends message 16 to MainActivity.mainHandle from a
 * new thread.
 */
package com.ellelor.main;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;

import com.ellelor.R;

class MainActivity$23 implements DialogInterface.OnClickListener {
    final MainActivity this$0;

    MainActivity$23(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Log.d("ActMenu.java startBluetooth", "open bluetooth");
        this.this$0.mBtAdapter.enable();
        this.this$0.delayOpenBTDialog = ProgressDialog.show(this.this$0,
                this.this$0.getString(R.string.open_prompt), this.this$0.getString(R.string.open_waiting));

        // The thread sleeps 3 milliseconds and then hands message 16 to the handler, whose work
        // runs on that handler's own looper rather than on this thread.
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(3L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.what = 16;
                MainActivity.mainHandle.sendMessage(msg);
            }
        }.start();
    }
}
