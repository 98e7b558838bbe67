package com.ellelor.result.am;

import android.view.View;

class AM_Result_ActivityV3$2
  implements View.OnLongClickListener
{
  final AM_Result_ActivityV3 activity;

  AM_Result_ActivityV3$2(AM_Result_ActivityV3 activity)
  {
    this.activity = activity;
  }

  /**
   * Returning true consumes the long press, so no ordinary click follows.
   */
  public boolean onLongClick(View view)
  {
    this.activity.deleteDialog();
    return true;
  }
}
