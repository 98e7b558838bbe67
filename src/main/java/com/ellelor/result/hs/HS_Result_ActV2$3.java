/*
 * Handles a long press by opening the activity's delete dialog, and returns true so the press
 * counts as consumed.
 */
package com.ellelor.result.hs;

import android.view.View;

class HS_Result_ActV2$3
  implements View.OnLongClickListener
{
  final HS_Result_ActV2 activity;
  
  HS_Result_ActV2$3(HS_Result_ActV2 activity)
  {
    this.activity = activity;
  }
  
  public boolean onLongClick(View view)
  {
    this.activity.deleteDialog();
    return true;
  }
}
