package com.ellelor.result.am;

import android.view.View;

class AM_Result_ActivityV3$6
  implements View.OnClickListener
{
  final AM_Result_ActivityV3 activity;

  AM_Result_ActivityV3$6(AM_Result_ActivityV3 activity)
  {
    this.activity = activity;
  }

  /**
   * Closes the popup but, unlike the share buttons, leaves is_share unchanged.
   */
  public void onClick(View view)
  {
    if (this.activity.pop.isShowing())
      this.activity.pop.dismiss();
  }
}
