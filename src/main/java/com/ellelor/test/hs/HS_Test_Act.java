/*
 * Full-screen waiting screen for a scale measurement. It shows a spinner and the live weight, then
 * hands off to the result screen. The MAC address of the device being measured comes in through
 * the launching intent and is put into the shared BroadCastStatus, along with an animation flag.
 * The broadcast receiver acts only on messages whose MAC matches that shared value. A result
 * broadcast opens HS_Result_ActV2 and closes this screen. A disconnect of that device, a 15-second
 * timeout, or the activity stopping each close the screen and clear the shared MAC and flag. Those
 * two values are also cleared in onDestroy, so they are reset after each exit.
 */
package com.ellelor.test.hs;

import com.ellelor.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellelor.broadcast.control.BroadCastStatus;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.hs.HS_Result_ActV2;
import com.ellelor.utils.Method;

import java.util.Timer;
import java.util.TimerTask;

public class HS_Test_Act extends Activity
{


    protected static final String TAG = "HS_Test_Act";
    Context mContext;
    /**
     * Unit code read from the current user in initUI. Codes 0, 1 and 2 are forwarded to
     * Method.weightConvert3. Any other code leaves the live value text unchanged.
     */
    int mWeightUnit = 0;
    TextView mTV_values;
    /**
     * Registered without a Handler, so onReceive runs on the main thread.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {

            String action = intent.getAction();
            if ("com.ellelor.msg.devicemanager.connected".equals(action))
            {

            }
            else if ("com.ellelor.msg.devicemanager.disconnect".equals(action))
            {
                String macExtra = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
                String typeExtra = intent.getStringExtra("com.ellelor.msg.devicemanager.type");

                Log.e(TAG, "测量动画中  设备断开了 ==> type = " + typeExtra + " mac = " + macExtra);

                //当前测量的设备断开就结束
                if (macExtra != null && macExtra.equals(BroadCastStatus.getMeasure_Mac()))
                {
                    Log.e(TAG, "断开 体重秤 设备mac置为空");
                    // Disconnects of other devices are only logged. A disconnect of the device
                    // being measured ends the measurement through the same path as the onStop
                    // handler.
                    interruptMeasure();
                }
            }
            else if ("com.msg.hs4s.realtime.data".equals(action))
            {
                // The device sends tenths of a unit as an int. For example, 725 becomes 72.5. A
                // missing extra defaults to 0, which is shown as "- -".
                final float data = (float) intent.getIntExtra("com.msg.hs4s.realtime.data.extra", 0) / 10.0f;
                String macExtra = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
                String typeExtra = intent.getStringExtra("com.ellelor.msg.devicemanager.type");

                Log.i(TAG, "进入广播 A6InsSet.MSG_HS4S_REALTIME_DATA 传递实时数据 = " + data);
                Log.i(TAG, "进入广播 A6InsSet.MSG_HS4S_REALTIME_DATA 传递mac = " + macExtra);
                Log.i(TAG, "进入广播 A6InsSet.MSG_HS4S_REALTIME_DATA 传递type = " + typeExtra);

                // A null shared MAC (for example, when the launching intent had no MAC extra)
                // makes every live value be ignored.
                if (BroadCastStatus.getMeasure_Mac() != null && BroadCastStatus.getMeasure_Mac().equals(macExtra))
                {
                    runOnUiThread(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            if (data == 0)
                            {
                                mTV_values.setText("- -");
                            }
                            else
                            {
                                // The switch has no default branch, so an unknown unit code keeps
                                // the previous text.
                                switch (mWeightUnit)
                                {
                                    case 0:
                                        mTV_values.setText(Method.weightConvert3(data + "", 0));
                                        break;
                                    case 1:
                                        mTV_values.setText(Method.weightConvert3(data + "", 1));
                                        break;
                                    case 2:
                                        mTV_values.setText(Method.weightConvert3(data + "", 2));
                                        break;
                                }

                            }// else
                        }// run
                    });//run

                }
            }
            else if ("com.msg.hs4s.result.dataid".equals(action))
            {
                final String dataid = intent.getStringExtra("com.msg.hs4s.result.dataid.extra");
                // The timer is stopped before leaving, so the timeout task cannot fire during the
                // switch to the result screen.
                cancelTimer();

                BroadCastStatus.setAnimation(false);
                //跳转结果卡前清空这个标志
                Log.e(TAG, " 体重秤HS4S 跳结果卡mac置为空");
                // The shared MAC is cleared before the result screen starts, so later live data
                // broadcasts no longer match this screen.
                BroadCastStatus.setMeasure_Mac("");

                Intent dataIntent = new Intent();
                dataIntent.setClass(context, HS_Result_ActV2.class);
                Bundle budle = new Bundle();
                budle.putString("hsresult_currentItem", dataid);
                // Passes the result id together with the id returned by
                // TimeLine_ListData.getNextOnLineDataId for that result.
                budle.putString("lastResultDataId", TimeLine_ListData.getNextOnLineDataId(mContext, dataid));
                dataIntent.putExtras(budle);
                startActivity(dataIntent);
                // Finishing here also causes onStop and onDestroy to run, which clear the shared
                // state a second time with the same values.
                finish();
            }
            else if ("com.ellelor.msg.a9insset.hs5.livedata".equals(action))
            {
                // Integer division by 10.0 is done in double and then narrowed to float. This
                // gives the same value as the HS4S branch, for example 600 becomes 60.0.
                float data = (float) (intent.getIntExtra("com.ellelor.msg.a9insset.hs5.livedata.extra", 0) / 10.0);
                Log.i(TAG, "HS5实时数据：" + data);
                String macExtra = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
                if (BroadCastStatus.getMeasure_Mac() != null && BroadCastStatus.getMeasure_Mac().equals(macExtra))
                {
                    final float emitData = data;
                    runOnUiThread(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            if (emitData == 0)
                            {
                                mTV_values.setText("- -");
                            }
                            else
                            {
                                switch (mWeightUnit)
                                {
                                    case 0:
                                        mTV_values.setText(Method.weightConvert3(emitData + "", 0));
                                        break;
                                    case 1:
                                        mTV_values.setText(Method.weightConvert3(emitData + "", 1));
                                        break;
                                    case 2:
                                        mTV_values.setText(Method.weightConvert3(emitData + "", 2));
                                        break;
                                }

                            }// else
                        }// run
                    });//run

                }
            }
            else if ("com.msg.hs5.result.dataid".equals(action))
            {
                String dataid = intent.getStringExtra("com.msg.hs5.result.dataid.extra");
                cancelTimer();
                BroadCastStatus.setAnimation(false);
                //跳转结果卡前清空这个标志
                Log.e(TAG, " 体重秤HS5 跳结果卡mac置为空");
                BroadCastStatus.setMeasure_Mac("");

                Intent dataIntent = new Intent();
                dataIntent.setClass(context, HS_Result_ActV2.class);
                Bundle budle = new Bundle();
                budle.putString("hsresult_currentItem", dataid);
                budle.putString("lastResultDataId", TimeLine_ListData.getNextOnLineDataId(mContext, dataid));
                dataIntent.putExtras(budle);
                startActivity(dataIntent);
                finish();
            }

        }


    };
    private TimerTask      task;
    private Timer          mHSTestCancelTimer;
    /**
     * Timer.schedule takes milliseconds, so this is 15 seconds from onCreate.
     */
    private static final long CANCEL_TIMER      = 15 * 1000;
    private String current_Mac;
    private ImageView mIma_back;
    private ProgressBar mProgressBar;
    private TextView mTV_title;
    private TextView mTV_unit;
    private TextView mTV_testing;

    /**
     * The timer field is set to null after cancelling, so repeated calls from the result,
     * interrupt and stop paths do nothing after the first call. Cancelling stops the timeout task
     * if it has not run yet.
     */
    final void cancelTimer() {
        if (mHSTestCancelTimer != null) {
            mHSTestCancelTimer.cancel();
            mHSTestCancelTimer = null;
        }
    }


    private void getIntentParameter()
    {
        //获取外部传递的mac
        current_Mac = getIntent().getStringExtra("com.ellelor.msg.devicemanager.mac");
        Log.i(TAG, "获取外部传递的MAC(设置当前动画归属) = " + current_Mac);

    }

    private void initReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ellelor.msg.devicemanager.connected");
        filter.addAction("com.ellelor.msg.devicemanager.disconnect");
        filter.addAction("com.msg.hs4s.realtime.data");
        filter.addAction("com.msg.hs4s.result.dataid");
        filter.addAction("com.ellelor.msg.a9insset.hs5.livedata");
        filter.addAction("com.msg.hs5.result.dataid");

        // Registered on the activity context and released only in onDestroy. From TIRAMISU on, it
        // is registered as not exported, so broadcasts from other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    private void initUI()
    {
        mTV_title = (TextView)findViewById(R.id.textView_bar);
        mTV_title.setTypeface(AppsDeviceParameters.typeFace);

        mIma_back = (ImageView)findViewById(R.id.imageView_bar_back);
        mIma_back.setVisibility(View.GONE);

        mTV_values = (TextView)findViewById(R.id.tv_value);
        mTV_unit = (TextView)findViewById(R.id.tv_unit);
        mTV_testing = (TextView)findViewById(R.id.tv_testing);

        mTV_title.setTypeface(AppsDeviceParameters.typeFace);
        mTV_values.setTypeface(AppsDeviceParameters.typeFace_number);
        mTV_unit.setTypeface(AppsDeviceParameters.typeFace);
        mTV_testing.setTypeface(AppsDeviceParameters.typeFace);

        // Requires AppsDeviceParameters.currentUserBean to be set before this screen opens.
        mWeightUnit = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getWeightUnit();

        switch (mWeightUnit)
        {
            case 0:
                mTV_unit.setText(getResources().getString(R.string.kg));
                break;
            case 1:
                mTV_unit.setText(getResources().getString(R.string.lb));
                break;
            case 2:
                mTV_unit.setText(getResources().getString(R.string.st));
                break;
            // Unknown codes fall back to the kg label, although the live value still depends on
            // the code itself.
            default:
                mTV_unit.setText(getResources().getString(R.string.kg));
                break;
        }

        // 加载转圈动画
        Animation mLoadAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
        // A linear interpolator keeps the animation at a constant speed, with no easing at each
        // repeat.
        mLoadAnim.setInterpolator(new LinearInterpolator());
        mProgressBar = (ProgressBar)findViewById(R.id.ma10_progressbar_loading);
        mProgressBar.startAnimation(mLoadAnim);
    }

    /**
     * Shared exit path: stops the timeout, clears the animation flag and the measure MAC, then
     * closes the screen.
     */
    final void interruptMeasure()
    {

        cancelTimer();
        BroadCastStatus.setAnimation(false);
        BroadCastStatus.setMeasure_Mac("");
        finish();
    }

    private void startTimer()
    {

        task = new TimerTask()
        {

            @Override
            public void run()
            {

                // Runs on the Timer's own thread. It clears the shared state and closes the screen
                // without stopping the timer, because the task is scheduled only once.
                BroadCastStatus.setAnimation(false);
                BroadCastStatus.setMeasure_Mac("");
                finish();

            }
        };

        mHSTestCancelTimer = new Timer();
        mHSTestCancelTimer.schedule(task, CANCEL_TIMER);
    }

    private void unReceiver()
    {
        // Pairs with the single registration in onCreate. A second unregister of the same receiver
        // would throw IllegalArgumentException.
        mContext.unregisterReceiver(mReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.hs_test_act);

        mContext = this;
        // The receiver is registered before the views are looked up. This works because
        // main-thread delivery cannot start until onCreate returns, and by then mTV_values has
        // been set.
        initReceiver();
        initUI();
        getIntentParameter();
        //处理动画，只处理一个MAC的
        BroadCastStatus.setMeasure_Mac(current_Mac);
        // The timeout starts only after the shared state has been set, so the timeout can always
        // clear it.
        BroadCastStatus.setAnimation(true);
        //启动超时计时
        startTimer();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the shared state again after the receiver is removed, in case finish was reached
        // by a path that did not clear it.
        unReceiver();
        BroadCastStatus.setAnimation(false);
        BroadCastStatus.setMeasure_Mac("");
        Log.e(TAG, "动画完毕-置位动画所属MAC");
    }

    /**
     * Because all keys are consumed, the only ways out are a result, a disconnect of the measured
     * device, the timeout, or the activity stopping.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        //在这里拦截所有按键，包括back键
        return true;
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        Log.e(TAG, " 体重秤 onstop() mac置为空");
        // Leaving the foreground for any reason, including the launch of the result screen, ends
        // the measurement and finishes this activity.
        interruptMeasure();
    }
}
