/*
 * Hosts a three-tab pager (measure, data list, trends) for the device category picked in the side
 * menu, read through MainActivity.getLeftChoosePosition(): 1 selects the BP fragments, 2 AM, 3 PO
 * and 4 HS. onCreate registers a receiver, and onActivityCreated wires the views, builds the pager
 * and sets the title, in that order. Tab changes arrive in onTabSelected, which refreshes the
 * selected fragment and sets the share button. List fragments report their share state by
 * broadcast, and the button's click routes it back. The static DeviceType and DeviceModel carry a
 * device picked elsewhere into the measure tab.
 */
package com.ellelor.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.frame.tabpageindicator.TabPageIndicator;
import com.ellelor.frame.tabpageindicator.TabPageIndicator.OnTabListener;
import com.ellelor.frame.tabpageindicator.TabViewPagerAdapter;
import com.ellelor.log.LogUtils;
import com.ellelor.test.am.AM_Test_Activity;
import com.ellelor.test.bp.BP_Test_Menu_Act;
import com.ellelor.test.hs.HS_Test_Menu_Act;
import com.ellelor.test.po.PO_Test_Menu_Act;
import com.ellelor.timeline.ListBp.List_BPOnLine_Act;
import com.ellelor.timeline.ListHs.List_HSOnLine_Act;
import com.ellelor.timeline.ListPo.List_POOnLine_Act;
import com.ellelor.timeline.List_AMOnLine_Act;
import com.ellelor.trends.am.AM_Trends_Act;
import com.ellelor.trends.bp.BP_Trends_ActV2;
import com.ellelor.trends.hs.HS_Trends_Act;
import com.ellelor.trends.po.PO_Trends_Act;
import com.ellelor.utils.AdaptationUtils;

import java.util.ArrayList;

/**
 * 进行测量列表和趋势图的滑动显示
 */
public class Frame_Center extends Fragment implements OnTabListener
{
    /**
     * Text size for the title in the eight languages of checkCurrentLanguage; Greek uses two less
     * (12) and Arabic four less (10).
     */
    public static final int TITLE_TEXT_SIZE = 14;
    /**
     * Broadcast actions this fragment receives from the list pages; each carries an int "delete"
     * extra that selects the share button icon.
     */
    public static final String LIST_SHARE_BP = "com.ellelor.list.share.bp";
    public static final String LIST_SHARE_HS = "com.ellelor.list.share.hs";
    public static final String LIST_SHARE_AM = "com.ellelor.list.share.am";
    public static final String LIST_SHARE_PO = "com.ellelor.list.share.po";

    private static final String TAG = "Frame_Center";

    /**
     * Received broadcast actions that only hide the share button, whichever device list sent them.
     */
    public static final String LIST_SHARE_BP_NO = "com.ellelor.list.share.bp.no";
    public static final String LIST_SHARE_HS_NO = "com.ellelor.list.share.hs.no";
    public static final String LIST_SHARE_AM_NO = "com.ellelor.list.share.am.no";
    public static final String LIST_SHARE_PO_NO = "com.ellelor.list.share.po.no";

    /**
     * Actions this fragment sends when the share button is pressed on the trends tab, one per
     * device category.
     */
    public static final String TRENDS_SHARE_BP = "com.ellelor.trends.share.bp";
    public static final String TRENDS_SHARE_HS = "com.ellelor.trends.share.hs";
    public static final String TRENDS_SHARE_AM = "com.ellelor.trends.share.am";
    public static final String TRENDS_SHARE_PO = "com.ellelor.trends.share.po";

    private View viewCenter;
    /**
     * Set in initTabPageIndicator and public static, so other classes can reach the indicator once
     * this fragment has built it.
     */
    public static TabPageIndicator mIndicator = null;
    private static String[] mContent = null;
    private ViewPager mViewPager = null;
    /**
     * When true, the pager opens on the trends tab; onDestroy sets it back to false.
     */
    public static boolean ChangeToTrends = false;
    private int leftChoosePosition;
    /**
     * True only while the data list tab is selected; onTabSelected sets it on every tab change.
     */
    public static boolean lazyLoad;
    /**
     * Last tab index passed to onTabSelected; the share button click reads it to choose between
     * trends and list behaviour.
     */
    private int index;
    private TextView title_Tv;
    private Button right_Btn;
    /**
     * Stay null until the data list tab is first selected for that device, which is why every use
     * is null-checked.
     */
    private List_BPOnLine_Act BPList_fragment;
    private List_AMOnLine_Act AMList_fragment;
    private List_HSOnLine_Act HSList_fragment;
    private List_POOnLine_Act POList_fragment;

    private TabViewPagerAdapter mAdapter = null;

    /**
     * Written by the device guide broadcast and consumed when the measure tab is selected; 0 means
     * no pending device, and both are reset to 0 once used.
     */
    public static int DeviceType = 0;
    public static int DeviceModel = 0;

    /**
     * Holds the same value as index, so on the list tab the click handler passes 1 to setShare.
     */
    private int mShare;

    private Context mContext;

    /**
     * Share broadcasts forward the "delete" extra to the matching list fragment, if it exists, and
     * pick the button icon: 1 delete, 2 yes, 3 no. Any other value, including the default 0 when
     * the extra is absent, is still forwarded but leaves the button unchanged.
     */
    private BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(LIST_SHARE_BP)) {// 血压列表分享
                // A missing extra reads as 0, which reaches setShare but sets no icon.
                int share = intent.getIntExtra("delete", 0);
                if (BPList_fragment != null) {
                    BPList_fragment.setShare(share);
                }
                if (share == 1) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.frame_btn_menu_delete_select_bg);
                } else if (share == 2) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.graph_yes);
                } else if (share == 3) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.graph_no);
                }
            } else if (intent.getAction().equals(LIST_SHARE_BP_NO)) {
                // The four "NO" actions behave the same: the button is hidden but keeps its space
                // in the layout.
                right_Btn.setVisibility(View.INVISIBLE);
            } else if (intent.getAction().equals(LIST_SHARE_HS_NO)) {
                right_Btn.setVisibility(View.INVISIBLE);
            } else if (intent.getAction().equals(LIST_SHARE_AM_NO)) {
                right_Btn.setVisibility(View.INVISIBLE);
            } else if (intent.getAction().equals(LIST_SHARE_PO_NO)) {
                right_Btn.setVisibility(View.INVISIBLE);
            } else if (intent.getAction().equals(LIST_SHARE_AM)) { // AM列表分享
                int share = intent.getIntExtra("delete", 0);
                if (AMList_fragment != null) {
                    AMList_fragment.setShare(share);
                }
                if (share == 1) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.frame_btn_menu_delete_select_bg);
                } else if (share == 2) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.graph_yes);
                } else if (share == 3) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.graph_no);
                }
            } else if (intent.getAction().equals(LIST_SHARE_HS)) {// HS列表分享
                int share = intent.getIntExtra("delete", 0);
                if (HSList_fragment != null) {
                    HSList_fragment.setShare(share);
                }
                if (share == 1) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.frame_btn_menu_delete_select_bg);
                } else if (share == 2) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.graph_yes);
                } else if (share == 3) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.graph_no);
                }
            } else if (intent.getAction().equals(LIST_SHARE_PO)) {// PO列表分享
                int share = intent.getIntExtra("delete", 0);
                if (POList_fragment != null) {
                    POList_fragment.setShare(share);
                }
                if (share == 1) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.frame_btn_menu_delete_select_bg);
                } else if (share == 2) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.graph_yes);
                } else if (share == 3) {
                    right_Btn.setVisibility(View.VISIBLE);
                    right_Btn.setBackgroundResource(R.drawable.graph_no);
                }
            } else if (intent.getAction().equals("com.ellelor.deviceguide_send")) {
                // The pair is only stored here; the next measure-tab selection passes it to that
                // tab's fragment.
                int deviceType = intent.getIntExtra(AppsDeviceParameters.DEVICE_TYPE, 0);
                int deviceModel = intent.getIntExtra(AppsDeviceParameters.DEVICE_MODEL, 0);
                DeviceType = deviceType;
                DeviceModel = deviceModel;
            }

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run first, because setAdapterData (called inside initTabPageIndicator) and
        // setUIValue both use title_Tv.
        initUI();
        initTabPageIndicator();
        setUIValue();
        LogUtils.i("fc  onActivityCreated ");
        LogUtils.i(TAG,"侧边栏进行了切换:onCreateView");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Registered in onCreate and unregistered in onDestroy, so broadcasts are handled for the
        // whole fragment lifetime, even while its view is gone.
        registerBroadCastReceiver();
        LogUtils.i("fc  onCreate ");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initUI and initTabPageIndicator look up their views from it
        // later.
        viewCenter = inflater.inflate(R.layout.frame_center, container, false);
        LogUtils.i("fc  onCreateView ");
        return viewCenter;
    }

    // 判断当前的语言是否是波斯文，意大利文，德文，法文，西班牙文，荷兰文，罗马尼亚文，葡萄牙文
    private boolean checkCurrentLanguage() {
        // Returns true if equal2L matches any of eight language constants; setTitleByLanguage uses
        // this to give them the same title margins and size.
        if (AdaptationUtils.equal2L(Constants.LANGUAGE_FARSI)
                || AdaptationUtils.equal2L(Constants.LANGUAGE_ITALIAN)
                || AdaptationUtils.equal2L(Constants.LANGUAGE_GERMAN)
                || AdaptationUtils.equal2L(Constants.LANGUAGE_FRENCH)
                || AdaptationUtils.equal2L(Constants.LANGUAGE_SPANISH)
                || AdaptationUtils.equal2L(Constants.LANGUAGE_DUTCH)
                || AdaptationUtils.equal2L(Constants.LANGUAGE_ROMANIAN)
                || AdaptationUtils.equal2L(Constants.LANGUAGE_PORTUGUESE)) {
            return true;
        }
        return false;
    }

    private void initUI() {
        title_Tv = (TextView) viewCenter.findViewById(R.id.frame_top_txt);
        right_Btn = (Button) viewCenter.findViewById(R.id.frame_share);
        // Both listeners read the side menu position at click time, so they follow the current
        // device category.
        right_Btn.setOnClickListener(new rightBtnClickListener());
        title_Tv.setOnClickListener(new titleTvClimickListener());
    }

    /**
     * 点击标题时将当前列表滚动到顶部
     */
    class titleTvClimickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Scrolls to row 0 only for a list fragment that has already been stored by
            // onTabSelected; before that the click does nothing.
            leftChoosePosition = MainActivity.getLeftChoosePosition();
            if (leftChoosePosition == 1 && BPList_fragment != null) {
                BPList_fragment.mListView.setSelection(0);
            } else if (leftChoosePosition == 2 && AMList_fragment != null) {
                AMList_fragment.mListView.setSelection(0);
            } else if (leftChoosePosition == 3 && POList_fragment != null) {
                POList_fragment.mListView.setSelection(0);
            } else if (leftChoosePosition == 4 && HSList_fragment != null) {
                HSList_fragment.mListView.setSelection(0);
            }
        }
    }

    /**
     * 分享按钮点击事件
     */
    class rightBtnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Position 1 to 4 selects BP, AM, PO or HS, the same mapping setAdapterData uses.
            int position = MainActivity.getLeftChoosePosition();
            // On the trends tab (2) a broadcast is sent; on the list tab (1) the list fragment is
            // updated directly; on the measure tab nothing happens.
            if (index == 2) {
                // 趋势图页：按当前设备发送趋势图分享广播
                if (position == 1) {
                    mContext.sendBroadcast(new Intent(TRENDS_SHARE_BP));
                } else if (position == 2) {
                    mContext.sendBroadcast(new Intent(TRENDS_SHARE_AM));
                } else if (position == 3) {
                    mContext.sendBroadcast(new Intent(TRENDS_SHARE_PO));
                } else if (position == 4) {
                    mContext.sendBroadcast(new Intent(TRENDS_SHARE_HS));
                }
            } else if (index == 1) {
                // 列表页：把当前的分享状态交给对应的列表
                if (position == 1 && BPList_fragment != null) {
                    // mShare equals the selected tab index, so here the list receives 1.
                    BPList_fragment.setShare(mShare);
                } else if (position == 2 && AMList_fragment != null) {
                    AMList_fragment.setShare(mShare);
                } else if (position == 3 && POList_fragment != null) {
                    POList_fragment.setShare(mShare);
                } else if (position == 4 && HSList_fragment != null) {
                    HSList_fragment.setShare(mShare);
                }
            }

        }
    }

    private void initTabPageIndicator() {
        // Three titles in tab order: measure, data, charts, matching the three fragments
        // setAdapterData returns.
        mContent = new String[] { mContext.getResources().getString(R.string.main_health_tap_measure),
                mContext.getResources().getString(R.string.main_health_tap_data),
                mContext.getResources().getString(R.string.main_health_tap_charts) };
        // Child fragment manager, so the tab fragments belong to this fragment rather than the
        // activity.
        mAdapter = new TabViewPagerAdapter(getActivity(), getChildFragmentManager(), mContent);
        LogUtils.i(TAG,"侧边栏进行了切换:initTabPageIndicator");
        // The list order fixes the tab indexes onTabSelected relies on: 0 measure, 1 list, 2
        // trends, each cast to its device-specific class.
        ArrayList<Fragment> fragmentArrayList=setAdapterData();
        mAdapter.setFragments(fragmentArrayList);
        mViewPager = (ViewPager) viewCenter.findViewById(R.id.frame_content_pager);
        mViewPager.setAdapter(mAdapter);

        mIndicator = (TabPageIndicator) viewCenter.findViewById(R.id.frame_content_indicator);
        mIndicator.setOnTabSelectListener(this);

        // 判断是否是从趋势返回的数据，直接进入到指定的趋势图
        if (ChangeToTrends) {
            // Starts on position 2, the trends fragment in the list built above.
            mIndicator.setViewPager(mViewPager, 2);
        } else {
            mIndicator.setViewPager(mViewPager);
        }
        // Page changes are only logged here; tab-specific work runs in onTabSelected.
        mIndicator.setOnPageChangeListener(new OnPageChangeListener() {
            // 页面选择后回调此方法
            @Override
            public void onPageSelected(int index) {
                LogUtils.i("fc  onPageSelected");
            }

            // 当页面滑动时回调
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            // 当页面滚动状态改变时回调
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    private void setUIValue() {
        // Positions outside 1 to 4 leave the title text as the layout set it.
        int leftChoosePosition = MainActivity.getLeftChoosePosition();
        if (leftChoosePosition == 1) {
            setTitleByLanguage(TITLE_TEXT_SIZE, R.string.main_left_pager_text_bpmonitor);
        } else if (leftChoosePosition == 2) {
            setTitleByLanguage(TITLE_TEXT_SIZE, R.string.main_left_pager_text_eae14acs);
        } else if (leftChoosePosition == 3) {
            setTitleByLanguage(TITLE_TEXT_SIZE, R.string.main_left_pager_text_bo);
        } else if (leftChoosePosition == 4) {
            setTitleByLanguage(TITLE_TEXT_SIZE, R.string.main_left_pager_text_hs);
        }
    }

    private void setTitleByLanguage(int titleTextSize, int resId) {
        // Each variable reads the title's current layout params; the branch taken edits that
        // object's margins and sets it back on the view.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) title_Tv.getLayoutParams();
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) title_Tv.getLayoutParams();
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) title_Tv.getLayoutParams();
        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) title_Tv.getLayoutParams();
        // Eight languages: size 14 with the Arabic-named top padding. Greek: size 12 with US top
        // padding. Arabic: size 10 with its own top padding. Others keep the current size and
        // margins.
        if ((checkCurrentLanguage())) {
            title_Tv.setTextSize(titleTextSize);
            params1.setMargins((int) getResources().getDimension(R.dimen.gap_10dp), (int) getResources().getDimension(R.dimen.title_layout_paddingTop_Arabic), 0, 0);
            title_Tv.setLayoutParams(params1);
            title_Tv.setText(mContext.getString(resId));
        } else if (AdaptationUtils.equal2L(Constants.LANGUAGE_GREEK)) {
            params2.setMargins((int) getResources().getDimension(R.dimen.gap_10dp), (int) getResources().getDimension(R.dimen.title_layout_paddingTop_US), 0, 0);
            title_Tv.setLayoutParams(params2);
            title_Tv.setTextSize(titleTextSize-2);
            title_Tv.setText(mContext.getString(resId));
        }else if(AdaptationUtils.equal2L(Constants.LANGUAGE_ARABIC)){
            params3.setMargins((int)getResources().getDimension(R.dimen.gap_10dp), (int)getResources().getDimension(R.dimen.title_layout_paddingTop_DUR), 0, 0);
            title_Tv.setLayoutParams(params3);
            title_Tv.setTextSize(titleTextSize-4);
            title_Tv.setText(mContext.getString(resId));
        } else {
            // Other languages set the unchanged params back and keep the current text size.
            title_Tv.setLayoutParams(params4);
            title_Tv.setText(mContext.getString(resId));
        }
    }

    public ArrayList<Fragment> setAdapterData() {
        ArrayList<Fragment> fragments=new ArrayList<Fragment>();
        Fragment fragment1 = null;
        Fragment fragment2 = null;
        Fragment fragment3 = null;
        // Marks a freshly built adapter, so the first list-tab selection after it skips the
        // explicit reload in onTabSelected.
        flag = true;
        LogUtils.i(TAG,"侧边栏进行了切换:"+flag);
        int choosePosition = MainActivity.getLeftChoosePosition();
        if (choosePosition == 1) {

            fragment1 = new BP_Test_Menu_Act();

            fragment2 = new List_BPOnLine_Act();

            fragment3 = new BP_Trends_ActV2();

        } else if (choosePosition == 2) {

            fragment1 = new AM_Test_Activity();
            fragment2 = new List_AMOnLine_Act();
            fragment3 = new AM_Trends_Act();

            // setUIValue runs after this and calls setTitleByLanguage, whose language branches may
            // set a different size.
            if(AdaptationUtils.is480_800() && AdaptationUtils.equal2L("el")){
                title_Tv.setTextSize(16);
            }

        } else if (choosePosition == 3) {

            fragment1 = new PO_Test_Menu_Act();
            fragment2 = new List_POOnLine_Act();
            fragment3 = new PO_Trends_Act();

        } else if (choosePosition == 4) {

            fragment1 = new HS_Test_Menu_Act();
            fragment2 = new List_HSOnLine_Act();
            fragment3 = new HS_Trends_Act();
        }
        // For a position outside 1 to 4 the list holds three nulls.
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        return fragments;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("fc  onDestroy ");
        // Resetting here makes the next instance open on the measure tab unless the flag is set
        // again.
        ChangeToTrends = false;
        if (mContext != null) {
            // mContext is the activity captured in onCreate, the same one the receiver was
            // registered with.
            mContext.unregisterReceiver(broadCastReceiver);
        }else{
            LogUtils.i("fc  wei null ");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("fc  onDestroyView ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.i("fc  onDestroy ");
    }

    /**
     * True from setAdapterData until the list tab is first selected; while true, the BP, PO and HS
     * lists skip loadData and scrollTop.
     */
    boolean flag=false;


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i(TAG, " onresume");
    }


    /**
     * 注册广播
     */
    private void registerBroadCastReceiver() {
        // Covers the device guide action plus the four share and four hide actions the receiver
        // handles.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ellelor.deviceguide_send");
        filter.addAction(LIST_SHARE_BP);
        filter.addAction(LIST_SHARE_HS);
        filter.addAction(LIST_SHARE_AM);
        filter.addAction(LIST_SHARE_PO);
        filter.addAction(LIST_SHARE_BP_NO);
        filter.addAction(LIST_SHARE_HS_NO);
        filter.addAction(LIST_SHARE_AM_NO);
        filter.addAction(LIST_SHARE_PO_NO);

        mContext.registerReceiver(broadCastReceiver, filter);
    }

    @Override
    public void onTabSelected(int index) {
        Log.i(TAG, "切换Tab时的回调");
        // Saved for the share button, which needs to know which tab is showing.
        this.index = index;
        int share = MainActivity.getLeftChoosePosition();
        TabViewPagerAdapter adapter = (TabViewPagerAdapter) mViewPager.getAdapter();
        // Despite the name, mShare just mirrors the tab index.
        mShare = index;
        if (index == 0) {// 测量页
            lazyLoad = false;
            AppsDeviceParameters.shouldShowWaveGuide = false;
            right_Btn.setVisibility(View.INVISIBLE);
            if (share == 1) {
                // Forwards the stored device only when both values are nonzero; otherwise nothing
                // is sent and the values are kept for a later selection.
                if (DeviceType != 0 && DeviceModel != 0) {
                    ((BP_Test_Menu_Act) adapter.getItem(index)).getRealList(DeviceType, DeviceModel);
                    // Cleared after use so reselecting the tab does not resend the same device.
                    DeviceType = 0;
                    DeviceModel = 0;
                }
            } else if (share == 2) {
                AppsDeviceParameters.shouldShowWaveGuide = true;
                if (DeviceType != 0 && DeviceModel != 0) {
                    ((AM_Test_Activity) adapter.getItem(index)).setMearsureParamter(DeviceType, DeviceModel);
                    DeviceType = 0;
                    DeviceModel = 0;
                }

            } else if (share == 3) {
                if (DeviceType != 0 && DeviceModel != 0) {
                    DeviceType = 0;
                    DeviceModel = 0;
                }
            } else if (share == 4) {
                Log.i(TAG, "DeviceType=" + DeviceType);
                Log.i(TAG, "DeviceModel=" + DeviceModel);
                if (DeviceType != 0 && DeviceModel != 0) {
                    // HS forwards only the pair type 4, model 44; any other nonzero pair is
                    // discarded without being forwarded.
                    if (DeviceType == 4 && DeviceModel == 44) {
                        ((HS_Test_Menu_Act) adapter.getItem(index)).setMearsureParamter(DeviceType, DeviceModel);
                    }
                    DeviceType = 0;
                    DeviceModel = 0;
                }
            }
        } else if (index == 1) { // 历史数据列表
            // The share button is not changed here; its state on this tab comes from the share
            // broadcasts the list sends.
            lazyLoad = true;
            AppsDeviceParameters.shouldShowWaveGuide = false;
            if (share == 1) {
                BPList_fragment = (List_BPOnLine_Act) adapter.getItem(index);// 血压数据列表
                LogUtils.i(TAG,"flag:"+flag);
                // After the first selection flag is false, so every later visit reloads the list
                // and scrolls to the top.
                if (!flag) {

                    BPList_fragment.mIListBpPrescent.loadData(true);
                    BPList_fragment.mIListBpPrescent.scrollTop(true);
                }
                // sendShare runs on every visit, including the first one when the reload is
                // skipped.
                if (BPList_fragment.mIListBpPrescent != null) {
                    BPList_fragment.mIListBpPrescent.sendShare();
                    BPList_fragment.mIListBpPrescent.isAllCheckedTemp = false;
                }

            } else if (share == 2) {
                AMList_fragment = (List_AMOnLine_Act) adapter.getItem(index);// AM数据列表
                // The AM branch refreshes on every visit and ignores flag.
                AppsDeviceParameters.is_am_sync = true;
                AMList_fragment.refrush();
                AMList_fragment.isFastDoubleTitle(true);
            } else if (share == 3) {
                POList_fragment = (List_POOnLine_Act) adapter.getItem(index);// PO数据列表
                if (!flag) {
                    POList_fragment.mIListPoPrescent.loadData(true);
                    POList_fragment.mIListPoPrescent.scrollTop(true);
                    POList_fragment.mIListPoPrescent.isAllCheckedTemp = false;
                }
                if (POList_fragment.mIListPoPrescent != null) {
                    POList_fragment.mIListPoPrescent.sendShare();
                }

            } else if (share == 4) {
                HSList_fragment = (List_HSOnLine_Act) adapter.getItem(index);// HS数据列表
                if (!flag) {
                    HSList_fragment.mIListHsPrescent.loadData(true);
                    HSList_fragment.mIListHsPrescent.scrollTop(true);
                    HSList_fragment.mIListHsPrescent.isAllCheckedTemp = false;
                }
                if (HSList_fragment.mIListHsPrescent != null) {
                    HSList_fragment.mIListHsPrescent.sendShare();
                }
            }
            // Cleared after any list-tab visit, so only the first one after setAdapterData is
            // treated as fresh.
            flag = false;
        } else if (index == 2) {// 历史数据趋势图
            lazyLoad = false;
            AppsDeviceParameters.shouldShowWaveGuide = false;
            // On the trends tab the button is always visible; a click sends the trends share
            // broadcast for the current device.
            right_Btn.setVisibility(View.VISIBLE);
            if (share == 1) {
                BP_Trends_ActV2 BPTrends_fragment = (BP_Trends_ActV2) adapter.getItem(index);// 血压数据趋势图
                BPTrends_fragment.BPTrendsRefrush();
            } else if (share == 2) {
                AM_Trends_Act AMTrends_fragment = (AM_Trends_Act) adapter.getItem(index); // AM数据趋势图
                AMTrends_fragment.AMTrendsRefrush();
            } else if (share == 3) {
                PO_Trends_Act POTrends_fragment = (PO_Trends_Act) adapter.getItem(index);// PO数据趋势图
                POTrends_fragment.POTrendsRefrush();
            } else if (share == 4) {
                HS_Trends_Act HSTrends_fragment = (HS_Trends_Act) adapter.getItem(index);// HS数据趋势图
                HSTrends_fragment.HSTrendsRefrush();
            }
        } else {
            // Tab indexes other than 0 to 2 only hide the button.
            right_Btn.setVisibility(View.INVISIBLE);
        }
    }
}
