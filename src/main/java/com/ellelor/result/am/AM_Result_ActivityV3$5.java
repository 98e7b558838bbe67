package com.ellelor.result.am;

import android.content.DialogInterface;

class AM_Result_ActivityV3$5
  implements DialogInterface.OnClickListener
{
  final AM_Result_ActivityV3 activity;

  AM_Result_ActivityV3$5(AM_Result_ActivityV3 activity)
  {
    this.activity = activity;
  }

  /**
   * Cancel action: only closes the dialog, nothing else changes.
   */
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
