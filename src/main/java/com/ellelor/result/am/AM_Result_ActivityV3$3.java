package com.ellelor.result.am;

import android.os.Message;
import android.util.Log;

class AM_Result_ActivityV3$3
  implements Runnable
{
  final AM_Result_ActivityV3 activity;

  AM_Result_ActivityV3$3(AM_Result_ActivityV3 activity)
  {
    this.activity = activity;
  }

  /**
   * Wakes every 20 ms until activity.run is false. An interrupt is logged and the loop keeps
   * going. Message 4097 is posted only while isShowTag_result is set.
   */
  public void run()
  {
    while (this.activity.run)
      try
      {
        Log.i(AM_Result_ActivityV3.TAG, "线程暂停100M秒");
        Thread.sleep(20L);
        if (this.activity.isShowTag_result)
        {
          Message message = new Message();
          message.what = 4097;
          this.activity.handler.sendMessage(message);
        }
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
  }
}
