/*
 * Handles a dialog button by closing the dialog first and then running the activity's
 * LongClickDelete.
 */
package com.ellelor.result.hs;

import android.content.DialogInterface;

class HS_Result_ActV2$5
  implements DialogInterface.OnClickListener
{
  final HS_Result_ActV2 activity;
  
  HS_Result_ActV2$5(HS_Result_ActV2 activity)
  {
    this.activity = activity;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.activity.LongClickDelete();
  }
}
