/*
 * Base page for one set of trend tabs. It holds the chart container and the tabs, listens for the
 * share broadcast while created, and reloads on tab clicks and on rotation. refresh records the
 * tab and orientation, runs loadData on a pool thread, then clears the container on the main
 * thread and calls showCharts, which adds charts through addChart. Subclasses supply only loadData
 * and showCharts, and pass their share action and share screen to the constructor.
 */
package com.ellelor.trends.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.ThreadManager;
import com.ellelor.utils.UIUtils;

/**
 * Trends page of one kind of reading. Upright it shows the tabs (0 the latest readings, 1 week,
 * 2 month, 3 year) over the kind's charts, each scaled into the page width; turned to landscape it
 * shows the landscape charts at full size. Data is read on a pool thread, the charts are built on
 * the main thread from that load's own data, T.
 */
public abstract class TrendsFragment<T> extends Fragment implements OnClickListener {
    /**
     * Index of the selected tab, 0 to 3; refresh reads it and compares finished loads against it.
     */
    protected int mTrendsType = 0;
    private LinearLayout mCharts;
    private TextView[] mTabs;
    /** The charts' share broadcast that this page answers (Frame_Center) and the screen it opens. */
    private final String mShareAction;
    private final Class<?> mShareScreen;
    /**
     * Any broadcast matching mShareAction opens mShareScreen from the hosting activity.
     */
    private final BroadcastReceiver mShareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startActivity(new Intent(getActivity(), mShareScreen));
        }
    };

    protected TrendsFragment(String shareAction, Class<?> shareScreen) {
        mShareAction = shareAction;
        mShareScreen = shareScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the activity here and removed in onDestroy, so the receiver answers only
        // while this page exists and the two calls must stay paired.
        getActivity().registerReceiver(mShareReceiver, new IntentFilter(mShareAction));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mShareReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trends_charts, container, false);
        mCharts = (LinearLayout) view.findViewById(R.id.trends_charts);
        // The order of this array fixes the type numbers, so a click on the fourth view selects
        // type 3.
        mTabs = new TextView[]{(TextView) view.findViewById(R.id.tv_day), (TextView) view.findViewById(R.id.tv_week),
                (TextView) view.findViewById(R.id.tv_month), (TextView) view.findViewById(R.id.tv_quarter)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        // The first load happens here, right after mCharts is set; any refresh called earlier has
        // already returned early.
        refresh();
        return view;
    }

    @Override
    public void onClick(View v) {
        // A click on any view other than a tab leaves the type unchanged but still reloads.
        for (int i = 0; i < mTabs.length; i++) {
            if (v == mTabs[i]) {
                mTrendsType = i;
            }
        }
        refresh();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation reloads the page so that its charts match the new orientation.
        refresh();
    }

    /**
     * Reloads the charts for the chosen tab and the current orientation. Before the page has its
     * view there is nothing to draw into; onCreateView loads then.
     */
    public void refresh() {
        if (mCharts == null) {
            return;
        }
        // Both values are copied before the thread starts, so the load works with the state at the
        // time of the call even if the tab changes while it runs.
        final boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        final int type = mTrendsType;
        // Loads can overlap. Each one draws only if its tab is still selected, and when two loads
        // for the same tab finish, the later one replaces the charts of the earlier.
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                final T data = loadData(type, landscape);
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // a page turned away meanwhile (the screen was rebuilt) has nothing to draw
                        // into, and a tab left meanwhile is drawn by its successor's load
                        if (!isAdded() || type != mTrendsType) {
                            return;
                        }
                        // Old charts are cleared first, so each load replaces the page's charts
                        // rather than adding to them.
                        mCharts.removeAllViews();
                        ((View) mTabs[0].getParent()).setVisibility(landscape ? View.GONE : View.VISIBLE);
                        for (int i = 0; i < mTabs.length; i++) {
                            mTabs[i].setSelected(i == type);
                        }
                        showCharts(data, landscape);
                    }
                });
            }
        });
    }

    /**
     * Reads the data of the charts (on a pool thread): all readings in landscape, else those of the
     * tab's type.
     */
    protected abstract T loadData(int type, boolean landscape);

    /**
     * Builds the charts from the loaded data (on the main thread) and adds them with addChart.
     */
    protected abstract void showCharts(T data, boolean landscape);

    /**
     * Adds a landscape chart: as it is when the screen is turned, else scaled to the page width.
     */
    protected void addChart(View chart, boolean landscape) {
        if (landscape) {
            mCharts.addView(chart);
            return;
        }
        // Portrait wraps the chart in a frame that is page-width wide and scaled to the turned
        // screen's ratio. For example, width 1080 with screenWidth 1080 and screenHeigh 1920 gives
        // 1080 * 1080 / 1920 = 607 pixels high; multiplying before dividing keeps integer
        // precision.
        TrendsChartFrame frame = new TrendsChartFrame(getActivity(), null);
        frame.show(chart);
        int width = getResources().getDisplayMetrics().widthPixels;
        mCharts.addView(frame, new LinearLayout.LayoutParams(width,
                width * AppsDeviceParameters.screenWidth / AppsDeviceParameters.screenHeigh));
    }
}
