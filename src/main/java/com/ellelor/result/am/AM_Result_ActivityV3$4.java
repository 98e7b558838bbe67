package com.ellelor.result.am;

import android.content.DialogInterface;

class AM_Result_ActivityV3$4
  implements DialogInterface.OnClickListener
{
  final AM_Result_ActivityV3 activity;

  AM_Result_ActivityV3$4(AM_Result_ActivityV3 activity)
  {
    this.activity = activity;
  }

  /**
   * Confirm action: dismisses the dialog before calling LongClickDelete.
   */
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.activity.LongClickDelete();
  }
}
