/*
 * Handles a click by closing the activity's share popup if it is showing, and does nothing
 * otherwise.
 */
package com.ellelor.result.hs;

import android.view.View;

class HS_Result_ActV2$7
  implements View.OnClickListener
{
  final HS_Result_ActV2 activity;
  
  HS_Result_ActV2$7(HS_Result_ActV2 activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (this.activity.pop.isShowing()) {
      this.activity.pop.dismiss();
    }
  }
}
