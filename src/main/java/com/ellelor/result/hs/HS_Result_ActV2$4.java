/*
 * Drives the bar animation from a background loop. While the activity's run flag is true, every 20
 * ms it posts one message to the activity's handler for each enabled bar flag, and the handler
 * grows that bar one step. With all seven flags set, that is seven messages per tick. The loop
 * ends only when run turns false, which the handler does once any bar reaches its target.
 */
package com.ellelor.result.hs;

import android.os.Message;
import android.util.Log;

class HS_Result_ActV2$4
  implements Runnable
{
  final HS_Result_ActV2 activity;
  
  HS_Result_ActV2$4(HS_Result_ActV2 activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    while (this.activity.run)
    {
      try
      {
        // The sleep comes before posting, so the first frames arrive about 20 ms after the loop
        // starts.
        Thread.sleep(20L);
        Log.e(this.activity.TAG, "isShowTag_BoneMass: " + this.activity.isShowTag_BoneMass);
        if (this.activity.isShowTag_bodyFat)
        {
          Log.e(this.activity.TAG, "run: " + this.activity.isShowTag_bodyFat);
          Message message = new Message();
          message.what = 4097;
          this.activity.handler.sendMessage(message);
        }
        if (this.activity.isShowTag_LeanMass)
        {
          Log.e(this.activity.TAG, "run: " + this.activity.isShowTag_LeanMass);
          Message message = new Message();
          message.what = 4098;
          this.activity.handler.sendMessage(message);
        }
        if (this.activity.isShowTag_BodyWater)
        {
          Message message = new Message();
          message.what = 4099;
          this.activity.handler.sendMessage(message);
        }
        if (this.activity.isShowTag_MuscleMass)
        {
          Message message = new Message();
          message.what = 4100;
          this.activity.handler.sendMessage(message);
        }
        if (this.activity.isShowTag_DCI)
        {
          Message message = new Message();
          message.what = 4101;
          this.activity.handler.sendMessage(message);
        }
        if (this.activity.isShowTag_BoneMass)
        {
          Log.e(this.activity.TAG, "isShowTag_BoneMass: " + this.activity.isShowTag_BoneMass);
          Message message = new Message();
          message.what = 4102;
          this.activity.handler.sendMessage(message);
        }
        if (this.activity.isShowTag_Vfr)
        {
          Message message = new Message();
          message.what = 4103;
          this.activity.handler.sendMessage(message);
        }
      }
      catch (Exception e)
      {
        // Any exception, including an interrupt during sleep, is printed, and the loop goes on
        // while run stays true.
        e.printStackTrace();
      }
    }
  }
}
