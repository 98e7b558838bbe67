/*
 * Shows trend cards for blood pressure, weight, activity, sleep and blood oxygen, and shows a card
 * only when the user owns that kind of device and it has readings. When the view is created, a
 * background thread reads the user's device list into four have-flags, reads the active blood
 * pressure goal and builds a trend map for the day range for each kind the user owns. Tab clicks
 * run the same loading for week, month or year. Worker threads only write the map fields and the
 * loading flag, then post start and end messages to a handler on the main thread, which shows a
 * spinner, then hides it, toggles the cards and passes the maps to the chart views. The volatile
 * loading flag lets only one load run at a time, and card clicks open a detailed trends screen
 * through a static callback on MainActivity.
 */
package com.ellelor.myvitals;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.Frame_Center;
import com.ellelor.main.MainActivity;
import com.ellelor.trends.am.AM_SleepTrends_View;
import com.ellelor.trends.am.AM_StepTrends_View;
import com.ellelor.trends.bp.BP_DateTrends_View;
import com.ellelor.trends.hs.HS_WeightTrends_View;
import com.ellelor.trends.po.PO_Spo2Trends_View;
import com.ellelor.utils.AMSleepTrendsTools;
import com.ellelor.utils.AMSleepTrendsTools.AMSleepTrends;
import com.ellelor.utils.AMResultTools.AMTrends;
import com.ellelor.utils.AMTrendsTools;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.BPTrendsToolsV2;
import com.ellelor.utils.BPTrendsToolsV2.Trends;
import com.ellelor.utils.HSTrendsToolsV2;
import com.ellelor.utils.HSTrendsToolsV2.HSTrends;
import com.ellelor.utils.POTrendsToolsV2;
import com.ellelor.utils.POTrendsToolsV2.POTrends;
import com.ellelor.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Despite its name this is a Fragment. It is also its own click listener for the four range tabs
 * and five cards, and onClick tells them apart by view id.
 */
public class MyVitalsActivity extends Fragment implements OnClickListener {
    private String TAG = "MyVitalsActivity";
    private RelativeLayout mProgressBar_Rel;
    private TextView mTV_nodata;
    private TextView mTV_day;
    private TextView mTV_week;
    private TextView mTV_month;
    private TextView mTV_year;
    private LinearLayout mIma_week;

    private View mView;
    private RelativeLayout relBP_date;
    private RelativeLayout relHS_weight;
    private RelativeLayout relAM_activity;
    private RelativeLayout relAM_sleep;
    private RelativeLayout relPO_spo2;

    private BP_DateTrends_View mBP_View;
    private HS_WeightTrends_View mHS_View;
    private AM_StepTrends_View mStep_View;
    private AM_SleepTrends_View mSleep_View;
    private PO_Spo2Trends_View mPO_View;

    private Context mContext;
    /**
     * Tab label colours: index 0 marks the selected range and index 1 marks the others.
     */
    private int[] mColor = { Color.parseColor("#ffffff"), Color.parseColor("#666666") };
    /**
     * Backgrounds for the segmented tab strip, indexed by range type 0..3, so
     * mDrawable[TRENDS_TYPE] shows which tab is selected.
     */
    private int[] mDrawable = { R.drawable.ihealth_tab_checked_years_left, R.drawable.ihealth_tab_checked_week_center,
            R.drawable.ihealth_tab_checked_month_center, R.drawable.ihealth_tab_checked_years_right, };

    /**
     * Each map below is written by a worker thread and read by the handler on the main thread
     * after the end message. A map stays null while its have-flag is false, and the handler never
     * reads it in that case.
     */
    private LinkedHashMap<Integer, Trends> mMapBP;
    /**
     * Goal pair filled by ScanBPDataBase: index 0 comes from GoalBP_TargetHP and index 1 from
     * GoalBP_TargetLP. Both stay 0 when no goal is active.
     */
    int[] mGoalBP = new int[2];
    private LinkedHashMap<Integer, HSTrends> mMapHS;
    private LinkedHashMap<Integer, AMTrends> mStepMap;
    private LinkedHashMap<Integer, AMSleepTrends> mSleepMap;
    private LinkedHashMap<Integer, POTrends> mMapPO;
    /**
     * Message codes for MyHandler. Each load sends START before reading and END after all maps are
     * assigned.
     */
    protected static final int REFRUSH_PROGRESSBAR_START = 0;
    protected static final int REFRUSH_PROGRESSBAR_END = 1;

    private float mHSGoal = 0;// 体重目标值，默认为0;

    private MyHandler handler;

    /**
     * Both units are read once from the global current user when the fragment object is
     * constructed, not on each load.
     */
    private int mUnitBp = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getBPUnit();
    private int mUnitHS = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getWeightUnit();

    /**
     * Detail rows for the most recent sleep period. getSleepData() replaces them only when recent
     * periods exist, and otherwise they keep their earlier contents.
     */
    ArrayList<Data_TB_SleepDetailReport> sleepdayList = new ArrayList<Data_TB_SleepDetailReport>();
    /**
     * These flags are set true only by InitDeviceDataBase and are never reset in this class. They
     * decide which maps get loaded, which cards can appear and whether the no-data text shows.
     */
    boolean mHaveBP = false;
    boolean mHaveHS = false;
    boolean mHaveAM = false;
    boolean mHavePO = false;
    private ProgressBar mProgressBar = null;
    /**
     * Holds the range last chosen through initData. The four constants below are the values
     * onClick passes and the cases initData switches on.
     */
    private int TRENDS_TYPE = 0;
    private int TRENDS_TYPE_DAY = 0;
    private int TRENDS_TYPE_WEEK = 1;
    private int TRENDS_TYPE_MONTH = 2;
    private int TRENDS_TYPE_YEAR = 3;
    /**
     * volatile because the main thread reads it in initData while worker threads clear it when
     * they finish.
     */
    private volatile boolean TrendsIsLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the worker threads, which need a context for the database helpers after this
        // callback has returned.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the hosting context's theme by a fixed numeric resource id before the layout is
        // inflated.
        mContext.setTheme(16974123);
        mView = inflater.inflate(R.layout.trends_new, container, false);
        initView();
        // Created here on the main thread, so the handler is bound to the main looper and
        // handleMessage may change views on behalf of the workers.
        handler = new MyHandler(this);
        // Raised before the thread starts, so a tab click that arrives during the first load is
        // refused by initData.
        setTrendsIsLoading(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The device flags must be filled before the checks below, because they select
                // which maps are built. This is the only place they are computed.
                InitDeviceDataBase();
                mGoalBP = ScanBPDataBase();
                setTrendsIsLoading(true);
                // If no device flag is set, no map is loaded and END follows at once, so the
                // handler only shows the no-data text.
                handler.sendMessage(handler.obtainMessage(REFRUSH_PROGRESSBAR_START));
                if (mHaveBP) {
                    mMapBP = getBPData(TRENDS_TYPE_DAY);
                }
                if (mHaveHS) {
                    mMapHS = getHSData(TRENDS_TYPE_DAY);
                }
                if (mHaveAM) {
                    mStepMap = getStepData();
                    mSleepMap = getSleepData();
                }
                if (mHavePO) {
                    mMapPO = getPOData(TRENDS_TYPE_DAY);
                }
                // Sent only after every map field is assigned, so the handler reads finished maps.
                // The flag is cleared afterwards, which lets the next tab click start a new load.
                handler.sendMessage(handler.obtainMessage(REFRUSH_PROGRESSBAR_END));
                setTrendsIsLoading(false);
            }
        }).start();
        return mView;
    }

    /**
     * Static and holding only a weak reference, so pending messages do not keep the fragment
     * alive. A message that arrives after the fragment has been collected is dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<MyVitalsActivity> mTarget;

        MyHandler(MyVitalsActivity aty) {
            mTarget = new WeakReference<MyVitalsActivity>(aty);
        }

        @Override
        public void handleMessage(Message msg) {
            MyVitalsActivity trendsActivity = mTarget.get();
            if (trendsActivity == null) {
                return;
            }

            // START only shows the spinner overlay; END performs the whole refresh of cards,
            // charts and the no-data text.
            switch (msg.what) {
                case REFRUSH_PROGRESSBAR_START:
                    trendsActivity.mProgressBar_Rel.setVisibility(View.VISIBLE);
                    break;
                case REFRUSH_PROGRESSBAR_END:
                    trendsActivity.mProgressBar_Rel.setVisibility(View.GONE);
                    // 有设备且有数据时才显示对应的卡片
                    trendsActivity.relBP_date.setVisibility(
                            trendsActivity.mHaveBP && !trendsActivity.getBPISNoData() ? View.VISIBLE : View.GONE);
                    trendsActivity.relHS_weight.setVisibility(
                            trendsActivity.mHaveHS && !trendsActivity.getHSISNoData() ? View.VISIBLE : View.GONE);
                    trendsActivity.relAM_activity.setVisibility(
                            trendsActivity.mHaveAM && !trendsActivity.getStepISNoData() ? View.VISIBLE : View.GONE);
                    trendsActivity.relAM_sleep.setVisibility(
                            trendsActivity.mHaveAM && !trendsActivity.getSleepISNoData() ? View.VISIBLE : View.GONE);
                    trendsActivity.relPO_spo2.setVisibility(
                            trendsActivity.mHavePO && !trendsActivity.getPOISNoData() ? View.VISIBLE : View.GONE);
                    // 卡片中绘制当前的数据
                    if (trendsActivity.mHaveBP) {
                        // The blood pressure chart also receives the goal pair and the user's BP
                        // unit, and the weight chart receives mHSGoal as its goal.
                        trendsActivity.mBP_View.setValue(trendsActivity.mMapBP, trendsActivity.mGoalBP, trendsActivity.mUnitBp);
                    }
                    if (trendsActivity.mHaveHS) {
                        trendsActivity.mHS_View.setValue(trendsActivity.mMapHS, trendsActivity.mHSGoal);
                    }
                    if (trendsActivity.mHaveAM) {
                        trendsActivity.mStep_View.setValue(trendsActivity.mStepMap);
                        trendsActivity.mSleep_View.setValue(trendsActivity.mSleepMap);
                    }
                    if (trendsActivity.mHavePO) {
                        trendsActivity.mPO_View.setValue(trendsActivity.mMapPO);
                    }
                    // The no-data text depends only on device ownership. A user who has devices
                    // but no readings sees hidden cards and no text.
                    if (!trendsActivity.mHaveBP && !trendsActivity.mHaveHS && !trendsActivity.mHaveAM
                            && !trendsActivity.mHavePO) {
                        trendsActivity.mTV_nodata.setVisibility(View.VISIBLE);
                    } else {
                        trendsActivity.mTV_nodata.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    }

    private void initView() {
        mIma_week = (LinearLayout) mView.findViewById(R.id.ima_week);
        mTV_day = (TextView) mView.findViewById(R.id.tv_day);
        // Shrinks a long localized tab label to 12sp. For example, a day label of 8 characters is
        // shrunk, while the week label may have up to 8 characters before it shrinks.
        if (getResources().getString(R.string.day1).length() > 7) {
            mTV_day.setTextSize(12);
        }
        mTV_week = (TextView) mView.findViewById(R.id.tv_week);
        if (getResources().getString(R.string.week1).length() > 8) {
            mTV_week.setTextSize(12);
        }
        mTV_month = (TextView) mView.findViewById(R.id.tv_month);
        mTV_year = (TextView) mView.findViewById(R.id.tv_quarter);
        mTV_nodata = (TextView) mView.findViewById(R.id.no_data);
        mTV_nodata.setTypeface(AppsDeviceParameters.typeFace);

        relBP_date = (RelativeLayout) mView.findViewById(R.id.relBP_date);
        relHS_weight = (RelativeLayout) mView.findViewById(R.id.relHS_weight);
        relAM_activity = (RelativeLayout) mView.findViewById(R.id.relAM_activity);
        relAM_sleep = (RelativeLayout) mView.findViewById(R.id.relAM_sleep);
        relPO_spo2 = (RelativeLayout) mView.findViewById(R.id.relPO_spo2);

        mBP_View = (BP_DateTrends_View) mView.findViewById(R.id.myvitals_bp_view);
        mProgressBar_Rel = (RelativeLayout) mView.findViewById(R.id.progressbar_Rel);
        mHS_View = (HS_WeightTrends_View) mView.findViewById(R.id.myvitals_hs_view);
        mStep_View = (AM_StepTrends_View) mView.findViewById(R.id.myvitals_am_view);
        mSleep_View = (AM_SleepTrends_View) mView.findViewById(R.id.myvitals_po_view1);
        mPO_View = (PO_Spo2Trends_View) mView.findViewById(R.id.myvitals_po_view);

        // All clicks go to onClick, which tells tabs and cards apart by view id.
        mTV_day.setOnClickListener(this);
        mTV_week.setOnClickListener(this);
        mTV_month.setOnClickListener(this);
        mTV_year.setOnClickListener(this);

        relBP_date.setOnClickListener(this);
        relHS_weight.setOnClickListener(this);
        relAM_activity.setOnClickListener(this);
        relAM_sleep.setOnClickListener(this);
        relPO_spo2.setOnClickListener(this);

        /**自适应到小米手机屏幕**/
        if (Build.MODEL.equals("MI NOTE LTE")) {
            LogUtils.i("MI NOTE LTEMI NOTE LTEMI NOTE LTE");
            // Scale factors against a 720x1280 design; for example, a 1080x1920 screen gives X = Y
            // = 1.5.
            float X = (float) (AdaptationUtils.getScreenWidth() / 720.0);
            float Y = (float) (AdaptationUtils.getScreenHeigh() / 1280.0);

            AdaptationUtils.viewToMargin(relBP_date, (int) (704 * X), (int) (400 * Y), 0, 10, 0, 0);
            AdaptationUtils.viewToMargin(relHS_weight, (int) (704 * X), (int) (410 * Y), 0, 10, 0, 0);
            AdaptationUtils.viewToMargin(relAM_activity, (int) (704 * X), (int) (410 * Y), 0, 10, 0, 0);
            AdaptationUtils.viewToMargin(relAM_sleep, (int) (704 * X), (int) (410 * Y), 0, 10, 0, 0);
            AdaptationUtils.viewToMargin(relPO_spo2, (int) (704 * X), (int) (410 * Y), 0, 10, 0, 0);
        } else {
            // Uses the same design scale from AppsDeviceParameters. With X = Y = 1.5 each card
            // becomes 1056 wide and 597 tall (398 * 1.5 = 597, truncated), with a fixed top margin
            // of 10.
            float X = (float) (AppsDeviceParameters.screenWidth / 720.0);
            float Y = (float) (AppsDeviceParameters.screenHeigh / 1280.0);

            // The cast needs the parent layout to supply MarginLayoutParams. Each card's params
            // are changed in place and then set again so the new size takes effect.
            MarginLayoutParams params_date = (MarginLayoutParams) relBP_date.getLayoutParams();
            params_date.width = (int) (704 * X);
            params_date.height = (int) (398 * Y);
            params_date.setMargins(0, 10, 0, 0);
            relBP_date.setLayoutParams(params_date);

            MarginLayoutParams params_hs = (MarginLayoutParams) relHS_weight.getLayoutParams();
            params_hs.width = (int) (704 * X);
            params_hs.height = (int) (398 * Y);
            params_hs.setMargins(0, 10, 0, 0);
            relHS_weight.setLayoutParams(params_hs);

            MarginLayoutParams params_step = (MarginLayoutParams) relAM_activity.getLayoutParams();
            params_step.width = (int) (704 * X);
            params_step.height = (int) (398 * Y);
            params_step.setMargins(0, 10, 0, 0);
            relAM_activity.setLayoutParams(params_step);

            MarginLayoutParams params_sleep = (MarginLayoutParams) relAM_sleep.getLayoutParams();
            params_sleep.width = (int) (704 * X);
            params_sleep.height = (int) (398 * Y);
            params_sleep.setMargins(0, 10, 0, 0);
            relAM_sleep.setLayoutParams(params_sleep);

            MarginLayoutParams params_spo2 = (MarginLayoutParams) relPO_spo2.getLayoutParams();
            params_spo2.width = (int) (704 * X);
            params_spo2.height = (int) (398 * Y);
            params_spo2.setMargins(0, 10, 0, 0);
            relPO_spo2.setLayoutParams(params_spo2);
        }
    }

    /**
     * mTrendsType must be 0..3; any other value raises the flag and clears it again without
     * loading.
     */
    private void initData(int mTrendsType) {
        // Switching tabs is ignored while a load is running, so two workers do not overwrite the
        // same maps. The flag is raised here, on the main thread, before the worker starts.
        if (!isTrendsIsLoading()) {
            setTrendsIsLoading(true);
            switch (mTrendsType) {
                case 0:
                    // Updates the tab strip background and the selected label colour before the
                    // worker starts, so the tabs respond at once while data loads.
                    mIma_week.setBackgroundResource(mDrawable[0]);
                    mTV_day.setTextColor(mColor[0]);
                    mTV_week.setTextColor(mColor[1]);
                    mTV_month.setTextColor(mColor[1]);
                    mTV_year.setTextColor(mColor[1]);
                    TRENDS_TYPE = TRENDS_TYPE_DAY;
                    // The day range uses the parameterless step and sleep loaders, while the other
                    // kinds receive the range type.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            setTrendsIsLoading(true);
                            handler.sendMessage(handler.obtainMessage(REFRUSH_PROGRESSBAR_START));
                            if (mHaveBP) {
                                mMapBP = getBPData(TRENDS_TYPE_DAY);
                            }
                            if (mHaveHS) {
                                mMapHS = getHSData(TRENDS_TYPE_DAY);
                            }
                            if (mHaveAM) {
                                mStepMap = getStepData();
                                mSleepMap = getSleepData();
                            }
                            if (mHavePO) {
                                mMapPO = getPOData(TRENDS_TYPE_DAY);
                            }
                            handler.sendMessage(handler.obtainMessage(REFRUSH_PROGRESSBAR_END));
                            setTrendsIsLoading(false);
                        }
                    }).start();
                    break;
                case 1:
                    mIma_week.setBackgroundResource(mDrawable[1]);
                    mTV_day.setTextColor(mColor[1]);
                    mTV_week.setTextColor(mColor[0]);
                    mTV_month.setTextColor(mColor[1]);
                    mTV_year.setTextColor(mColor[1]);
                    TRENDS_TYPE = TRENDS_TYPE_WEEK;
                    // The week, month and year workers differ only in the range they pass; each
                    // loader chooses its query and bucketing from that value.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            setTrendsIsLoading(true);
                            handler.sendMessage(handler.obtainMessage(REFRUSH_PROGRESSBAR_START));
                            if (mHaveBP) {
                                mMapBP = getBPData(TRENDS_TYPE_WEEK);
                            }
                            if (mHaveHS) {
                                mMapHS = getHSData(TRENDS_TYPE_WEEK);
                            }
                            if (mHaveAM) {
                                // Here the overloads that take a range are used, unlike the day
                                // case.
                                mStepMap = getStepData(TRENDS_TYPE_WEEK);
                                mSleepMap = getSleepData(TRENDS_TYPE_WEEK);
                            }
                            if (mHavePO) {
                                mMapPO = getPOData(TRENDS_TYPE_WEEK);
                            }
                            handler.sendMessage(handler.obtainMessage(REFRUSH_PROGRESSBAR_END));
                            setTrendsIsLoading(false);
                        }
                    }).start();
                    break;
                case 2:
                    mIma_week.setBackgroundResource(mDrawable[2]);
                    mTV_day.setTextColor(mColor[1]);
                    mTV_week.setTextColor(mColor[1]);
                    mTV_month.setTextColor(mColor[0]);
                    mTV_year.setTextColor(mColor[1]);
                    TRENDS_TYPE = TRENDS_TYPE_MONTH;
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            setTrendsIsLoading(true);
                            handler.sendMessage(handler.obtainMessage(REFRUSH_PROGRESSBAR_START));
                            if (mHaveBP) {
                                mMapBP = getBPData(TRENDS_TYPE_MONTH);
                            }
                            if (mHaveHS) {
                                mMapHS = getHSData(TRENDS_TYPE_MONTH);
                            }
                            if (mHaveAM) {
                                mStepMap = getStepData(TRENDS_TYPE_MONTH);
                                mSleepMap = getSleepData(TRENDS_TYPE_MONTH);
                            }
                            if (mHavePO) {
                                mMapPO = getPOData(TRENDS_TYPE_MONTH);
                            }
                            handler.sendMessage(handler.obtainMessage(REFRUSH_PROGRESSBAR_END));
                            setTrendsIsLoading(false);
                        }
                    }).start();
                    break;
                case 3:
                    mIma_week.setBackgroundResource(mDrawable[3]);
                    mTV_day.setTextColor(mColor[1]);
                    mTV_week.setTextColor(mColor[1]);
                    mTV_month.setTextColor(mColor[1]);
                    mTV_year.setTextColor(mColor[0]);
                    TRENDS_TYPE = TRENDS_TYPE_YEAR;
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            setTrendsIsLoading(true);
                            handler.sendMessage(handler.obtainMessage(REFRUSH_PROGRESSBAR_START));
                            if (mHaveBP) {
                                mMapBP = getBPData(TRENDS_TYPE_YEAR);
                            }
                            if (mHaveHS) {
                                mMapHS = getHSData(TRENDS_TYPE_YEAR);
                            }
                            if (mHaveAM) {
                                mStepMap = getStepData(TRENDS_TYPE_YEAR);
                                mSleepMap = getSleepData(TRENDS_TYPE_YEAR);
                            }
                            if (mHavePO) {
                                mMapPO = getPOData(TRENDS_TYPE_YEAR);
                            }
                            handler.sendMessage(handler.obtainMessage(REFRUSH_PROGRESSBAR_END));
                            setTrendsIsLoading(false);
                        }
                    }).start();
                    break;

                // An unknown type clears the flag at once so later tab clicks are not blocked.
                default:
                    setTrendsIsLoading(false);
                    break;
            }
        } else {
            // A refused click is only logged, and the tab highlight stays on the range being
            // loaded.
            Log.e(TAG, "正在加载中不能再次切换加载");
        }
    }

    @Override
    public void onClick(View v) {
        // Tab ids map to range types 0..3, and tv_quarter maps to the year range.
        switch (v.getId()) {
            case R.id.tv_day:
                initData(TRENDS_TYPE_DAY);
                break;
            case R.id.tv_week:
                initData(TRENDS_TYPE_WEEK);
                break;
            case R.id.tv_month:
                initData(TRENDS_TYPE_MONTH);
                break;
            case R.id.tv_quarter:
                initData(TRENDS_TYPE_YEAR);
                break;

            // Each card click sets Frame_Center.ChangeToTrends and asks MainActivity's static
            // callback for the trends screen, passing one index per kind: 1 for BP, 2 for both
            // activity and sleep, 3 for PO and 4 for HS.
            case R.id.relBP_date:
                Frame_Center.ChangeToTrends = true;
                MainActivity.mMyVitalsToTrends.onMyVitalsToTrends(1);
                break;
            case R.id.relHS_weight:
                Frame_Center.ChangeToTrends = true;
                MainActivity.mMyVitalsToTrends.onMyVitalsToTrends(4);
                break;
            case R.id.relAM_activity:
                Frame_Center.ChangeToTrends = true;
                MainActivity.mMyVitalsToTrends.onMyVitalsToTrends(2);
                break;
            case R.id.relAM_sleep:
                Frame_Center.ChangeToTrends = true;
                MainActivity.mMyVitalsToTrends.onMyVitalsToTrends(2);
                break;
            case R.id.relPO_spo2:
                Frame_Center.ChangeToTrends = true;
                MainActivity.mMyVitalsToTrends.onMyVitalsToTrends(3);
                break;
            default:
                break;
        }

    }

    /**
     * 查询用户的设备列表，记录是否拥有血压、体重、活动睡眠、血氧设备
     */
    private void InitDeviceDataBase() {
        // Singleton helper; init must run with a context before selectDevice is called.
        UserDeviceDBTools uDtools = UserDeviceDBTools.getInstance();
        uDtools.init(mContext);
        List<Data_TB_Device> dataTBDevice = uDtools.selectDevice();
        if (dataTBDevice != null && dataTBDevice.size() > 0) {
            LogUtils.i("dataTBDevice.size():" + dataTBDevice.size());
            // Because of the else-if chain, each device sets at most one flag, tested in the order
            // BP, HS, AM/Act, PO. A type string containing both "BP" and "HS" only sets BP.
            // Entries whose type fails StringUtils.isAvailable are skipped.
            for (int i = 0; i < dataTBDevice.size(); i++) {
                LogUtils.i("dataTBDevice.get(i).getDeviceType():" + dataTBDevice.get(i).getDeviceType());
                if (StringUtils.isAvailable(dataTBDevice.get(i).getDeviceType())) {
                    if (dataTBDevice.get(i).getDeviceType().contains("BP")) {
                        mHaveBP = true;
                    } else if (dataTBDevice.get(i).getDeviceType().contains("HS")) {
                        mHaveHS = true;
                    } else if (dataTBDevice.get(i).getDeviceType().contains("AM")
                            || dataTBDevice.get(i).getDeviceType().contains("Act")) {
                        mHaveAM = true;
                    } else if (dataTBDevice.get(i).getDeviceType().contains("PO")) {
                        mHavePO = true;
                    }
                }
            }
        }
    }

    /**
     * Called from both the main thread and the workers; it relies on the field being volatile.
     */
    public boolean isTrendsIsLoading() {
        return TrendsIsLoading;
    }

    public void setTrendsIsLoading(boolean trendsIsLoading2) {
        this.TrendsIsLoading = trendsIsLoading2;
    }

    /**
     * 从数据库读取当前用户仍有效的血压目标值（高压、低压）
     */
    private int[] ScanBPDataBase() {
        DataBaseTools dbTools = new DataBaseTools(mContext);

        int[] goalBP = new int[2];
        // Seconds since the epoch, the unit the goal end time is compared in.
        long currentTime = System.currentTimeMillis() / 1000;
        // Single quotes in the user name are doubled before it goes into the SQL literal; for
        // example, a'b becomes 'a''b'.
        String currentUser = "GoalBP_UserID ='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
        // Keeps only goals whose end time is now or later.
        String selection = currentUser + " AND " + currentTime + " <= GoalBP_EndTime";
        Cursor cursor = dbTools.selectData("TB_GoalBP", null, selection, true);
        if (cursor != null && cursor.getCount() > 0) {
            // When several goals are still valid, the last row of the cursor wins, in whatever
            // order selectData returns them.
            cursor.moveToLast();
            int targetHP = cursor.getInt(cursor.getColumnIndex("GoalBP_TargetHP"));
            int targetLP = cursor.getInt(cursor.getColumnIndex("GoalBP_TargetLP"));
            goalBP[0] = targetHP;
            goalBP[1] = targetLP;
        }

        // Closed whether or not a row matched.
        if (cursor != null) {
            cursor.close();
        }
        return goalBP;
    }

    /**
     * Reads the raw rows for the range, then groups them into trend entries keyed by integer.
     */
    private LinkedHashMap<Integer, Trends> getBPData(int DateChangeType) {
        ArrayList listTB_BPData = BPTrendsToolsV2.getBPTrendsDate(getActivity(), DateChangeType);
        return BPTrendsToolsV2.dealWithForDate(getActivity(), DateChangeType, listTB_BPData);
    }

    private boolean getBPISNoData() {

        boolean mIsNoDate = false;

        // This is a lookup by the key size-1, not by position; with keys 0..6 it reads key 6. An
        // entry whose systolic maximum and diastolic minimum are both 0 counts as no data.
        int mMaxBP_All = (int) mMapBP.get(mMapBP.size() - 1).getSys_max_all();
        int mMinBP_All = (int) mMapBP.get(mMapBP.size() - 1).getDia_min_all();

        if (mMaxBP_All == 0 && mMinBP_All == 0) {
            mIsNoDate = true;
        } else {
            mIsNoDate = false;
        }

        return mIsNoDate;
    }

    private LinkedHashMap<Integer, HSTrends> getHSData(int DateChangeType) {
        ArrayList listTB_HsData = HSTrendsToolsV2.getHSTrendsDate(getActivity(), DateChangeType);
        return HSTrendsToolsV2.dealWithForDay(getActivity(), DateChangeType, listTB_HsData);
    }

    private boolean getHSISNoData() {
        boolean mIsNoDate = false;

        // Uses the same size-1 key lookup as BP. The entry counts as empty only when both the
        // weight maximum and the weight minimum equal 0.
        float mMaxBP_All = mMapHS.get(mMapHS.size() - 1).getWeight_Max();
        float mMinBP_All = mMapHS.get(mMapHS.size() - 1).getWeight_Min();

        if (mMaxBP_All == 0 && mMinBP_All == 0) {
            mIsNoDate = true;
        } else {
            mIsNoDate = false;
        }

        return mIsNoDate;
    }

    /**
     * Day view for steps, which takes no range argument.
     */
    private LinkedHashMap<Integer, AMTrends> getStepData() {
        ArrayList listTB_StepData = AMTrendsTools.getAMListByDay(mContext);
        return AMTrendsTools.dealWithDayMap(mContext, listTB_StepData);
    }

    private boolean getStepISNoData() {
        // Reads the static stepMaxValue of AMTrendsTools rather than mStepMap, so it reflects
        // whatever that class last stored. A maximum of 0 or less means no data.
        return AMTrendsTools.stepMaxValue > 0 ? false : true;
    }

    private LinkedHashMap<Integer, AMSleepTrends> getSleepData() {

        // The argument 0 requests the recent view, and the last period in the returned list
        // supplies the start and end times for the detail query.
        ArrayList<Data_TB_SleepPeriodReport> sleepList = AMSleepTrendsTools.getSleepByRecentView(mContext,
                0);
        // When no period comes back, the detail list is not reloaded and keeps its earlier
        // contents.
        if (sleepList.size() > 0) {
            sleepdayList = AMSleepTrendsTools.getAMSleepByDay(mContext, sleepList
                    .get(sleepList.size() - 1).getAmslSleepStartTime(), sleepList.get(sleepList.size() - 1)
                    .getAmslSleepEndTime());
        }
        // Combines the detail rows and the period list into the day map.
        return AMSleepTrendsTools.dealWithSleepDayMap(mContext, sleepdayList, sleepList);

    }

    private boolean getSleepISNoData() {
        // Uses the sleep count of the entry keyed size-1; a count of 0 or less means no data.
        int mSleepMaxValue = mSleepMap.get(mSleepMap.size() - 1).getSleepNum();
        if (mSleepMaxValue <= 0) {
            return true;
        }
        return false;
    }

    private LinkedHashMap<Integer, POTrends> getPOData(int DateChangeType) {
        // The range type is used in the same way as in getBPData.
        ArrayList listTB_POData = POTrendsToolsV2.getPOTrendsDate(getActivity(), DateChangeType);
        return POTrendsToolsV2.dealWithForDay(getActivity(), DateChangeType, listTB_POData);
    }

    private boolean getPOISNoData() {
        boolean mIsNoDate = false;

        // Looks up the entry keyed size-1 and treats it as empty only when both the int-cast
        // oxygen maximum and minimum are 0.
        int mMaxBP_All = (int) mMapPO.get(mMapPO.size() - 1).getPo_Max();
        int mMinBP_All = (int) mMapPO.get(mMapPO.size() - 1).getPo_Min();

        if (mMaxBP_All == 0 && mMinBP_All == 0) {
            mIsNoDate = true;
        } else {
            mIsNoDate = false;
        }

        return mIsNoDate;
    }

    /**
     * Steps for week, month or year, bucketed by the range type passed.
     */
    private LinkedHashMap<Integer, AMTrends> getStepData(int DateChangeType) {
        ArrayList listTB_StepData = AMTrendsTools.getAMListByeWeekMonthYear(mContext,
                DateChangeType);
        return AMTrendsTools.dealWithWeekMonthYearMap(mContext, DateChangeType, listTB_StepData);
    }

    private LinkedHashMap<Integer, AMSleepTrends> getSleepData(int DateChangeType) {

        ArrayList<Data_TB_SleepPeriodReport> sleepList = new ArrayList<Data_TB_SleepPeriodReport>();
        // Range 0 reuses the recent-view query, and other ranges query by week, month or year;
        // both feed the same map builder.
        if (DateChangeType == 0) {
            sleepList = AMSleepTrendsTools.getSleepByRecentView(mContext, DateChangeType);
        } else {
            sleepList = AMSleepTrendsTools.getSleepByWeekMonthYear(mContext, DateChangeType);
        }
        return AMSleepTrendsTools.sleepWeekMonthYearMap(mContext, DateChangeType, sleepList);

    }
}
