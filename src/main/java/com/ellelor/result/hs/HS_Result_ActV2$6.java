/*
 * Handles a dialog button by only closing the dialog, with no other effect.
 */
package com.ellelor.result.hs;

import android.content.DialogInterface;

class HS_Result_ActV2$6
  implements DialogInterface.OnClickListener
{
  final HS_Result_ActV2 activity;
  
  HS_Result_ActV2$6(HS_Result_ActV2 activity)
  {
    this.activity = activity;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
