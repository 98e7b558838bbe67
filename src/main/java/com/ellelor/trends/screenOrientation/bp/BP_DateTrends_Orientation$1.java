/*
 * Background loader for BP_DateTrends_Orientation. It fills the activity's BP map, goal values and
 * unit off the main thread, then posts UI construction to the main thread.
 */
package com.ellelor.trends.screenOrientation.bp;

import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.trends.bp.BP_Trends_ActV2;
import com.ellelor.utils.UIUtils;

class BP_DateTrends_Orientation$1
  implements Runnable
{
  final BP_DateTrends_Orientation activity;

  BP_DateTrends_Orientation$1(BP_DateTrends_Orientation activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    this.activity.mBPMap = this.activity.getData();
    this.activity.mGoalBP = BP_Trends_ActV2.ScanBPDataBase(this.activity);
    this.activity.mUnitBp = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getBPUnit();

    // initUI runs only after all three fields are assigned, because views must be touched on the
    // main thread.
    UIUtils.runInMainThread(new Runnable()
    {
      public void run()
      {
        BP_DateTrends_Orientation.callInitUI(BP_DateTrends_Orientation$1.this.activity);
      }
    });
  }
}
