/*
 * Click handler that closes the owning BP_DateTrends_Orientation by calling finish.
 */
package com.ellelor.trends.screenOrientation.bp;

import android.view.View;

class BP_DateTrends_Orientation$2
  implements View.OnClickListener
{
  final BP_DateTrends_Orientation activity;

  BP_DateTrends_Orientation$2(BP_DateTrends_Orientation paramBP_DateTrends_Orientation)
  {
    this.activity = paramBP_DateTrends_Orientation;
  }

  public void onClick(View v)
  {
    this.activity.finish();
  }
}
