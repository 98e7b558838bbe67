/*
 * Full-screen activity that draws a BP trends chart. onCreate removes the title bar, sets full
 * screen, inflates the layout and hands a loader to the short thread pool. The loader writes
 * mBPMap, mGoalBP and mUnitBp, which are package-private so it can reach them. It then calls
 * callInitUI on the main thread. initUI adds a new chart view to the container, wires the down
 * arrow to close the screen and passes the loaded data to the chart.
 */
package com.ellelor.trends.screenOrientation.bp;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ellelor.R;
import com.ellelor.baseclass.BaseActivityCommon;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.log.LogUtils;
import com.ellelor.utils.BPTrendsToolsV2;
import com.ellelor.utils.ThreadManager;

import java.util.LinkedHashMap;

public class BP_DateTrends_Orientation extends BaseActivityCommon
{

  /**
   * Holds two zeros until the loader replaces it with the result of ScanBPDataBase.
   */
  int[] mGoalBP = new int[2];
  private ImageView mImg_crow;
  LinkedHashMap<Integer, BPTrendsToolsV2.Trends> mBPMap;
  private BP_DateTrends_ViewOrientation mDateTrends;
  int mUnitBp = 0;

  // lets the background loader build the UI once the data is ready
  static void callInitUI(BP_DateTrends_Orientation activity)
  {
    activity.initUI();
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
    requestWindowFeature(1);
    // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, used for both the flags and the mask.
    getWindow().setFlags(1024, 1024);
    setContentView(R.layout.bp_data_trends);

    ThreadManager.getShortPool().execute(new BP_DateTrends_Orientation$1(this));
  }

  private void initUI() {
    RelativeLayout bpTrendsCurve = (RelativeLayout)findViewById(R.id.bp_date_trends_myTrendsCurve);

    // The chart view is created in code and added to the container.
    BP_DateTrends_ViewOrientation detailCurve = new BP_DateTrends_ViewOrientation(this);
    bpTrendsCurve.addView(detailCurve);

    this.mDateTrends = ((BP_DateTrends_ViewOrientation)findViewById(R.id.bp_date_trends_view));
    this.mImg_crow = ((ImageView)findViewById(R.id.bp_trend_dowm));
    this.mImg_crow.setOnClickListener(new BP_DateTrends_Orientation$2(this));
    detailCurve.setValue(this.mBPMap, this.mGoalBP, this.mUnitBp);
  }

  /**
   * Runs on the loader thread and groups the user's BP records by range through
   * BPTrendsToolsV2.getAllDataRang.
   */
  final LinkedHashMap<Integer, BPTrendsToolsV2.Trends> getData() {
    LinkedHashMap BPMap = BPTrendsToolsV2.getAllDataRang(this, TimeLine_ListData.getBPData(this));
    return BPMap;
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  protected void onStop()
  {
    super.onStop();
    LogUtils.i("o  onStop");
  }

  protected void onResume()
  {
    super.onResume();
    LogUtils.i("o  onResume");
  }
}
