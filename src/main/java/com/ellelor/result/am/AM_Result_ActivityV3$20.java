package com.ellelor.result.am;

import java.util.ArrayList;

class AM_Result_ActivityV3$20 extends Thread
{
  final AM_Result_ActivityV3 activity;
  final ArrayList images;

  AM_Result_ActivityV3$20(AM_Result_ActivityV3 activity, ArrayList images)
  {
    this.activity = activity;
    this.images = images;
  }

  public void run()
  {
    try
    {
      boolean isSend;
      // Only a return code of 100 counts as success, and only then is message 2 posted. Any other
      // code or an exception posts nothing.
      if (this.activity.mCommCloudBPV5.imageword_upload(this.activity.generateSharedString(), this.images) == 100)
        isSend = true;
      else
        isSend = false;
      if (isSend)
        this.activity.handler.sendEmptyMessage(2);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
