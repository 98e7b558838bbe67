/*
 * Runs the pairing-wait page of the guide. It spins a progress indicator, reveals three
 * instruction panels one after another on timers, and leaves the guide as soon as a matching
 * device is connected. Each timer's task posts a message to mHandler, whose case for that step
 * updates the views, cancels and nulls that timer, and schedules the next one. A broadcast
 * receiver, registered in onCreate and unregistered in onDestroy, watches for connected devices,
 * and checkGoToMain covers a device already connected on entry. Every exit path calls
 * destroyTimer.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.DeviceMangerFactory;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceGuide_PO3_3 extends Activity implements View.OnClickListener {
    private static final String TAG = "DeviceGuide_PO3_3";

    ImageView back_Img;
    TextView skip_tv;
    RelativeLayout bg_rel;
    private ProgressBar mProgressBar;
    private TextView txt_tv;
    private TextView txt_tv_1;
    RelativeLayout txt_tv_1_rel;
    private TextView txt_tv2;
    private TextView txt_tv2_1;
    private TextView txt_tv2_2;
    private TextView txt_tv2_3;
    RelativeLayout txt_tv_2_rel;
    private TextView txt_tv3;
    private TextView txt_tv3_1;
    private TextView txt_tv3_2;
    private TextView txt_tv3_3;
    RelativeLayout txt_tv_3_rel;
    private TextView title_tv;
    private TextView serching_tv;

    private DeviceMangerFactory mDeviceMangerFactory;
    private DeviceManager mDeviceManager;
    private BleDeviceManager mBleDeviceManager;

    public Handler mHandler;
    /**
     * Message codes for the three panel steps; each is posted by its timer task and handled by the
     * case of the same name in mHandler.
     */
    protected static final int UPDATE_8S_3 = 3;
    protected static final int UPDATE_8S_2 = 2;
    protected static final int UPDATE_8S_1 = 1;
    /**
     * One timer per step. Only mTimer1 is scheduled at start, and the others wait for the previous
     * step's handler case. A timer that has been cancelled and nulled is never rebuilt, so the
     * sequence runs at most once per activity instance.
     */
    Timer mTimer1 = new Timer();
    Timer mTimer2 = new Timer();
    Timer mTimer3 = new Timer();
    String deviceType = "";

    /**
     * Skips the wait when BleDeviceManager already holds a non-empty PO3 control map. In that case
     * it stops all timers, calls MainActivity's guide callback with fixed arguments, calls
     * guide_Start and finishes. A null or empty map leaves the page running.
     */
    private void checkGoToMain() {
        //判断是否有其他配对的设备，如果有配对的设备，直接跳转到主界面
        mDeviceMangerFactory = DeviceMangerFactory.getInstance();
        mDeviceManager = mDeviceMangerFactory.getDeviceManager();

        mBleDeviceManager = BleDeviceManager.getInstance();
        Map controlMap = mBleDeviceManager.getPo3ControlMap();
        if (controlMap != null && controlMap.size() > 0) {
            Log.i(TAG, "有血氧连上,直接跳转主架构");
            destroyTimer();
            MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(3, 31);
            ExitApplication.getInstance().guide_Start();
            finish();
        } else if (controlMap != null) {
            return;
        }
    }

    /**
     * The broadcast's type extra must contain deviceType as a substring; for example, a reported
     * type "AB-1" matches a deviceType of "AB". On a match the page leaves the guide the same way
     * checkGoToMain does.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.ellelor.msg.devicemanager.connected".equals(action)) {

                String type = intent.getStringExtra(
                        "com.ellelor.msg.devicemanager.type");
                Log.i(TAG, "有设备类型为 " + type + " 的设备连接上了, 匹配类型是 " + deviceType);

                if (type.contains(deviceType)) {
                    Log.i(TAG, "匹配上了!准备跳Start");
                    destroyTimer();
                    MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(3, 31);
                    ExitApplication.getInstance().guide_Start();
                    finish();
                }
            }
        }
    };

    /**
     * Null checks make repeated calls harmless, since back, skip, a match, checkGoToMain and
     * onDestroy can all reach this method for the same instance. Timer.cancel discards any task
     * not yet run on that timer.
     */
    final void destroyTimer() {
        if (mTimer1 != null) {
            mTimer1.cancel();
            mTimer1 = null;
        }

        if (mTimer2 != null) {
            mTimer2.cancel();
            mTimer2 = null;
        }
        if (mTimer3 != null) {
            mTimer3.cancel();
            mTimer3 = null;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_po3_3_back:
                destroyTimer();
                Intent intent = new Intent(DeviceGuide_PO3_3.this, DeviceGuide_PO3_1.class);
                intent.putExtra("type", deviceType);
                startActivity(intent);
                overridePendingTransition(R.anim.guide_back_anim1,
                        R.anim.guide_back_anim2);
                finish();
                break;
            case R.id.guide_po3_3_skip:
                destroyTimer();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The handler is built in the constructor, so it uses the looper of the thread that constructs
     * the activity. Timer tasks run on each Timer's own background thread and only post messages,
     * so all view changes happen here.
     */
    public DeviceGuide_PO3_3() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATE_8S_1:
                        txt_tv_1_rel.setVisibility(View.VISIBLE);
                        txt_tv_2_rel.setVisibility(View.GONE);
                        txt_tv_3_rel.setVisibility(View.GONE);
                        // A null timer means destroyTimer already ran, so the chain stops instead
                        // of scheduling step 2. destroyTimer nulls all three timers together, so
                        // while mTimer1 is still set, mTimer2 is too and timerTask2 can schedule
                        // on it.
                        if (mTimer1 == null) break;
                        mTimer1.cancel();
                        mTimer1 = null;
                        timerTask2();
                        break;
                    case UPDATE_8S_2:
                        txt_tv_1_rel.setVisibility(View.GONE);
                        txt_tv_2_rel.setVisibility(View.VISIBLE);
                        txt_tv_3_rel.setVisibility(View.GONE);
                        bg_rel.setBackgroundResource(R.drawable.guide_24);
                        if (mTimer2 == null) break;
                        mTimer2.cancel();
                        mTimer2 = null;
                        // Timing: step 1 appears 8 s after onCreate, step 2 comes 10 s later at 18
                        // s, and step 3 comes 15 s after that at 33 s.
                        timerTask3();
                        break;
                    case UPDATE_8S_3:
                        txt_tv_1_rel.setVisibility(View.GONE);
                        txt_tv_2_rel.setVisibility(View.GONE);
                        txt_tv_3_rel.setVisibility(View.VISIBLE);
                        // The last step shows Skip, hides Back and schedules nothing further, so
                        // the page then waits only for a connection or a Skip tap.
                        skip_tv.setVisibility(View.VISIBLE);
                        back_Img.setVisibility(View.GONE);
                        if (mTimer3 == null) break;
                        mTimer3.cancel();
                        mTimer3 = null;
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };

    }

    private void getIntentParameters() {
        Intent intent = this.getIntent();
        deviceType = intent.getStringExtra("type");
    }


    private void initReceiver() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.ellelor.msg.devicemanager.connected");
        registerReceiver(mReceiver, iFilter);
    }

    /**
     * Sizes the scroll area to what the two title bars leave of the screen: screenHeigh minus the
     * titleYB height, its bottom margin, the title_rel height, and the bottom margin again. For
     * example, 1280 - 150 - 20 - 100 - 20 = 990. Heights come from the layout parameters, because
     * views have no measured size yet during onCreate.
     */
    private void setScrollView() {
        RelativeLayout guide_set_meter_title_rel = (RelativeLayout) findViewById(R.id.guide_set_meter_title_rel);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) guide_set_meter_title_rel.getLayoutParams();
        int Guide_start_back_LayoYB = lp.height;
        guide_set_meter_title_rel.setLayoutParams(lp);

        RelativeLayout guide_select_meter_titleYB = (RelativeLayout) findViewById(R.id.guide_select_meter_titleYB);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) guide_select_meter_titleYB.getLayoutParams();
        int guide_select_meter_titleYB_LayoYB = lp1.height;
        int guide_select_meter_titleYB_BM = lp1.bottomMargin;
        guide_select_meter_titleYB.setLayoutParams(lp1);

        ScrollView guide_scroll_rel = (ScrollView) findViewById(R.id.guide_scroll_rel);
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) guide_scroll_rel.getLayoutParams();
        lp3.height = AppsDeviceParameters.screenHeigh - guide_select_meter_titleYB_LayoYB - guide_select_meter_titleYB_BM
                - Guide_start_back_LayoYB - guide_select_meter_titleYB_BM;
        guide_scroll_rel.setLayoutParams(lp3);
    }

    private void unReceiver() {
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_device_guide_po3_3);
        getIntentParameters();
        // The receiver must stay paired with unReceiver in onDestroy, because unregisterReceiver
        // throws for a receiver that is not registered.
        initReceiver();

        bg_rel = (RelativeLayout) findViewById(R.id.guide_bg_rel);
        title_tv = (TextView) findViewById(R.id.guide_po3_3_title_tv);
        title_tv.setTypeface(AppsDeviceParameters.typeFace);
        // Longer translations get smaller fonts: a title over 22 characters drops to 16 sp, and
        // the skip label over 6 characters drops to 14 sp.
        if (getResources().getString(R.string.Tell_me_title).length() > 22) {
            title_tv.setTextSize(16f);
        }

        back_Img = (ImageView) findViewById(R.id.guide_po3_3_back);
        back_Img.setOnClickListener(this);

        skip_tv = (TextView) findViewById(R.id.guide_po3_3_skip);
        if (getResources().getString(R.string.skip).length() > 6) {
            skip_tv.setTextSize(14f);
        }
        skip_tv.setTypeface(AppsDeviceParameters.typeFace);
        skip_tv.setText(getResources().getString(R.string.skip));
        skip_tv.setOnClickListener(this);
        skip_tv.setVisibility(View.GONE);

        setScrollView();

        txt_tv_1_rel = (RelativeLayout) findViewById(R.id.bg10_txt1_rel);
        txt_tv = (TextView) findViewById(R.id.guide_Bg10_txt_tv);
        txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);

        txt_tv_1 = (TextView) findViewById(R.id.guide_Bg10_txt_tv1);
        txt_tv_1.setTypeface(AppsDeviceParameters.typeFace);

        txt_tv_2_rel = (RelativeLayout) findViewById(R.id.bg10_txt2_rel);
        txt_tv2 = (TextView) findViewById(R.id.guide_Bg10_txt_tv2);
        txt_tv2.setTypeface(AppsDeviceParameters.typeFace_light);

        txt_tv2_1 = (TextView) findViewById(R.id.guide_Bg10_txt_tv2_1);
        txt_tv2_1.setTypeface(AppsDeviceParameters.typeFace_light);

        txt_tv2_2 = (TextView) findViewById(R.id.guide_Bg10_txt_tv2_2);
        txt_tv2_2.setTypeface(AppsDeviceParameters.typeFace_light);

        txt_tv2_3 = (TextView) findViewById(R.id.guide_Bg10_txt_tv2_3);
        txt_tv2_3.setTypeface(AppsDeviceParameters.typeFace_light);

        txt_tv_3_rel = (RelativeLayout) findViewById(R.id.bg10_txt3_rel);
        txt_tv3 = (TextView) findViewById(R.id.guide_Bg10_txt_tv3);
        txt_tv3.setTypeface(AppsDeviceParameters.typeFace);

        txt_tv3_1 = (TextView) findViewById(R.id.guide_Bg10_txt_tv3_1);
        txt_tv3_1.setTypeface(AppsDeviceParameters.typeFace_light);

        txt_tv3_2 = (TextView) findViewById(R.id.guide_Bg10_txt_tv3_2);
        txt_tv3_2.setTypeface(AppsDeviceParameters.typeFace_light);

        txt_tv3_3 = (TextView) findViewById(R.id.guide_Bg10_txt_tv3_3);
        txt_tv3_3.setTypeface(AppsDeviceParameters.typeFace_light);

        serching_tv = (TextView) findViewById(R.id.guide_set_meter_loading_tv);
        serching_tv.setText(getResources().getString(R.string.connect_Bg10_loading));

        // A linear interpolator keeps the spin speed constant, with no easing at the start or end
        // of each turn.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.progressbar_rotation_animate);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        mProgressBar = (ProgressBar) findViewById(R.id.guide_set_meter_loading_pb);
        mProgressBar.startAnimation(anim);

        txt_tv_1_rel.setVisibility(View.GONE);
        txt_tv_2_rel.setVisibility(View.GONE);
        txt_tv_3_rel.setVisibility(View.GONE);
        timerTask();

        // Runs after timerTask, so that when a device is already connected, destroyTimer cancels
        // the timer just scheduled.
        checkGoToMain();

        // margins tuned for two specific screen sizes
        if (AppsDeviceParameters.screenWidth == 540 && AppsDeviceParameters.screenHeigh == 888) {
            // Only these exact width and height pairs get fixed margins on the last line of step
            // 3; every other screen keeps the layout's margins. setMargins takes pixel values.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) txt_tv3_3.getLayoutParams();
            mlp.setMargins(110, 0, 50, 0);
            txt_tv3_3.setLayoutParams(mlp);
        } else if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) txt_tv3_3.getLayoutParams();
            mlp.setMargins(110, 0, 0, 10);
            txt_tv3_3.setLayoutParams(mlp);
            txt_tv3_3.setTextSize(13f);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unReceiver();
        destroyTimer();
        // Drops any step message a timer task posted before its timer was cancelled, so the
        // handler cannot touch views after destruction. A null token removes every callback and
        // message.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void timerTask() {
        timerTask1();
    }

    public void timerTask1() {
        // Delays are in milliseconds, and each is counted from the moment the previous step is
        // handled.
        mTimer1.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.i(TAG, "延时8秒*1-设备是否连上");
                mHandler.sendEmptyMessage(UPDATE_8S_1);
            }
        }, 8000);
    }

    public void timerTask2() {
        mTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.i(TAG, "延时10秒-设备是否连上");
                mHandler.sendEmptyMessage(UPDATE_8S_2);
            }
        }, 10000);
    }

    public void timerTask3() {
        mTimer3.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.i(TAG, "延时15秒-设备是否连上");
                mHandler.sendEmptyMessage(UPDATE_8S_3);
            }
        }, 15000);
    }

}
