/*
 * Lets the user choose the swim pool length for the AM4 device named by the "mac" extra, and shows
 * that length in meters or yards. onCreate registers a receiver for "com.am.msg.swim" and then
 * asks the control object to query the device. The reply fills swimPara, and byte 1 of it is the
 * length that every selection then edits. Clicks on the 25, 50, open water and Other rows, the
 * unit toggle, and the result from AM4PoolLengthInput all rewrite swimPara[1], converting yard
 * values with the factor 1.09361. Pressing back, on screen or with the hardware key, shows a
 * dialog, sends swimPara[1] with setSwimPara two seconds later and then closes the screen.
 */
package com.ellelor.mydevice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.communication.control.Am4Control;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;
import com.ellelor.utils.SharedPreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AM4PoolLength extends Activity implements OnClickListener {

    private ImageView ivBack;// 返回按钮
    private TextView tvM, tvYards;// M or Yards
    private ImageView iv25Hook, iv50Hook, ivOpenWaterHook, ivOtherHook;// 选中后勾的图标
    private RelativeLayout rlLength25, rlLength50, rlOpenWater, rlOther;// 25、50M、open
                                                                        // water、other
                                                                        // 点击使位置
    private TextView tvPoolLength;// 显示泳池长度数量（有其他选项出现）
    private RelativeLayout rlSetPoolLength;// 设置泳池长度（有其他选项出现）
    private TextView tvSetPoolLength;// “Other Pool Lengh”
    private View viewLine8;// other pool length下面的线（有其他选项出现）
    /**
     * Address from the launching intent's "mac" extra, used to look up the Am4Control in
     * BleDeviceManager.
     */
    private String mac;
    private BroadcastReceiver mReceiver;// 接收游泳参数的广播
    String TAG = "AM4PoolLength";
    Am4Control am4Control = null;// AM4控制类
    /**
     * Stays null until the first broadcast arrives; the row click handlers show a wait toast
     * instead of editing it. Byte 1 holds the length as an unsigned value in meters, with 0
     * meaning open water.
     */
    byte[] swimPara;// 游泳参数，[1]为泳池长度

    // 单位选择的sharedPreference
    public static String sp_am4PoolUnit = "am4_pool_unit";
    /**
     * Created lazily in onKeyDownMethod and reused on later back presses; in the delayed branch
     * the timer task dismisses it before finishing.
     */
    ProgressDialog waitProgress = null;// 等待进度对话框

    // 接收运动数据
    private void initReceiver() {
        // Built here but only registered by initReceiver_unit, so the two must run in this order.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context mContext, Intent intent) {
                int poolLength;
                if ("com.am.msg.swim".equals(intent.getAction())) {
                    swimPara = intent.getByteArrayExtra("com.am.msg.swim.extra");
                    // & 0xff reads the signed byte as 0–255, so a stored 137 (byte -119) is read
                    // as 137.
                    poolLength = (swimPara[1]) & 0xff;// 获得传过来的泳池长度值
                    Log.i(TAG, "泳池长度为单位（m）=" + poolLength);
                    /**
                     * 进入判断选择显示在textview上
                     */
                    // 将从设备传过来的值按用户设置的单位换算，在显示页面显示出来
                    int length;
                    // Unit preference 1 means yards, so meters are scaled by 1.09361 and rounded:
                    // 23 m shows as 25 and 46 m as 50, which lands on the 25 and 50 rows.
                    if (SharedPreferencesUtils.getPreferenceInt(sp_am4PoolUnit, AppsDeviceParameters.CurrentUser_Name.replace("'", "''")) == 1) {
                        double dPoolLength = Math.round(poolLength * 1.09361);
                        length = (int) dPoolLength;
                    } else {
                        length = poolLength;
                    }
                    if (swimPara != null) {// 参数为空时关闭页面
                        // Only the converted values 25, 50 and 0 select a fixed row. Any other
                        // value, such as 18 m shown as 20 yards, selects Other and puts the number
                        // in the length field.
                        switch (length) {
                        case 25:
                            pool25Status();
                            break;
                        case 50:
                            pool50Status();
                            break;
                        case 0:
                            openWaterStatus();
                            break;
                        default:
                            otherStatus();
                            tvPoolLength.setText(length + "");
                            break;
                        }
                    } else {
                        finish();
                    }
                }
            }
        };
    }

    // 登记接收数据广播
    private void initReceiver_unit() {
        // Registers the receiver that initReceiver built; unReceiver removes it in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.am.msg.swim");
        registerReceiver(mReceiver, filter);
    }

    // 单位选择M
    private void initUnitM() {
        tvM.setBackgroundResource(R.drawable.corner);
        tvM.setTextColor(Color.parseColor("#48a0dc"));
        tvYards.setBackgroundColor(0);
        tvYards.setTextColor(Color.parseColor("#999999"));
    }

    // 单位选择Yards
    private void initUnitYards() {
        tvYards.setBackgroundResource(R.drawable.corner);
        tvYards.setTextColor(Color.parseColor("#48a0dc"));
        tvM.setBackgroundColor(0);
        tvM.setTextColor(Color.parseColor("#999999"));
    }

    // 初始化控件、设置监听事件
    private void initViews() {
        ivBack = (ImageView) findViewById(R.id.back_pool_length);
        tvM = (TextView) findViewById(R.id.tv_unit_m_length);
        tvYards = (TextView) findViewById(R.id.tv_unit_yard_length);
        iv25Hook = (ImageView) findViewById(R.id.ivselect_length25);
        iv50Hook = (ImageView) findViewById(R.id.ivselect_length50);
        ivOpenWaterHook = (ImageView) findViewById(R.id.ivselect_open_water);
        ivOtherHook = (ImageView) findViewById(R.id.ivselect_other);
        rlLength25 = (RelativeLayout) findViewById(R.id.rl_am4_pool_length25);
        rlLength50 = (RelativeLayout) findViewById(R.id.rl_am4_pool_length50);
        rlOpenWater = (RelativeLayout) findViewById(R.id.rl_am4_open_water);
        rlOther = (RelativeLayout) findViewById(R.id.rl_am4_other_pool_length);
        tvPoolLength = (TextView) findViewById(R.id.tv_length_inner_text);
        rlSetPoolLength = (RelativeLayout) findViewById(R.id.rl_am4_set_pool_length);
        tvSetPoolLength = (TextView) findViewById(R.id.tv_set_pool_len);
        viewLine8 = findViewById(R.id.viewLine_8);
        ivBack.setOnClickListener(this);
        tvM.setOnClickListener(this);
        tvYards.setOnClickListener(this);
        rlLength25.setOnClickListener(this);
        rlLength50.setOnClickListener(this);
        rlOpenWater.setOnClickListener(this);
        rlOther.setOnClickListener(this);
        rlSetPoolLength.setOnClickListener(this);
        // The unit preference is stored per user, keyed by the current user name with single
        // quotes doubled. A value of 0 or -1 selects meters and any other value selects yards.
        int unitType = SharedPreferencesUtils.getPreferenceInt(
                sp_am4PoolUnit, AppsDeviceParameters.CurrentUser_Name.replace(
                        "'", "''"));
        if (unitType == 0 || unitType == -1) {
            initUnitM();
        } else {
            initUnitYards();
        }
    }

    // 手机返回键返回的优化
    private void onKeyDownMethod() {
        // Before any device reply there is no length to send, so the screen closes at once.
        if (swimPara == null) {
            Toast.makeText(this,
                    getResources().getString(R.string.please_wait),
                    Toast.LENGTH_SHORT).show();
            if (waitProgress != null) {
                waitProgress.dismiss();
            }
            finish();
        } else {
            // Otherwise the current swimPara[1] is sent after a 2000 ms delay on the Timer thread,
            // with the fixed arguments true, 0, 30 and 0. The task then dismisses the dialog and
            // finishes the screen.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    if (am4Control != null) {
                        Log.i(TAG, "点击返回键设置泳池长度=" + swimPara[1]);
                        am4Control.setSwimPara(true, swimPara[1], (byte) 0,
                                (byte) 30, 0);
                    }
                    waitProgress.dismiss();
                    timer.cancel();
                    finish();
                }
            }, 2000);
        }
        // In the delayed branch the dialog is non-cancelable and stays up until the timer task
        // dismisses it.
        if (waitProgress == null) {
            waitProgress = new ProgressDialog(this);
        }
        waitProgress.setCancelable(false);
        waitProgress.show();
    }

    // open water的选中状态
    final void openWaterStatus() {
        // Each of the four status methods makes exactly one of the four check marks visible.
        iv25Hook.setVisibility(View.GONE);
        iv50Hook.setVisibility(View.GONE);
        ivOpenWaterHook.setVisibility(View.VISIBLE);
        ivOtherHook.setVisibility(View.GONE);
    }

    // 隐藏其他泳池长度设置项
    private void otherPoolLenGone() {
        // Called when a fixed row is chosen, so the Other length editor row and its divider
        // disappear; otherStatus shows them again.
        tvSetPoolLength.setVisibility(View.GONE);
        rlSetPoolLength.setVisibility(View.GONE);
        viewLine8.setVisibility(View.GONE);
    }

    // other pool length的选中状态
    final void otherStatus() {
        iv25Hook.setVisibility(View.GONE);
        iv50Hook.setVisibility(View.GONE);
        ivOpenWaterHook.setVisibility(View.GONE);
        ivOtherHook.setVisibility(View.VISIBLE);
        tvSetPoolLength.setVisibility(View.VISIBLE);
        rlSetPoolLength.setVisibility(View.VISIBLE);
        viewLine8.setVisibility(View.VISIBLE);
    }

    // 25M泳池的选中状态
    final void pool25Status() {
        iv25Hook.setVisibility(View.VISIBLE);
        iv50Hook.setVisibility(View.GONE);
        ivOpenWaterHook.setVisibility(View.GONE);
        ivOtherHook.setVisibility(View.GONE);
    }

    // 50M泳池的选中状态
    final void pool50Status() {
        iv25Hook.setVisibility(View.GONE);
        iv50Hook.setVisibility(View.VISIBLE);
        ivOpenWaterHook.setVisibility(View.GONE);
        ivOtherHook.setVisibility(View.GONE);
    }

    // 解除广播
    private void unReceiver() {
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the AM4PoolLengthInput screen launched from the set-length row; its
        // "poolBack" extra is built from three single digits.
        switch (requestCode) {
        case 0:
            if (data != null && resultCode == RESULT_OK) {
                // A leading 0 means a two-digit length, so "025" is shown as "25". Otherwise all
                // three digits are shown, for example "150".
                if (data.getExtras().getString("poolBack").substring(0, 1)
                        .equals("0")) {
                    tvPoolLength.setText(data.getExtras()
                            .getString("poolBack").substring(1, 3));
                    if (!tvPoolLength.getText().toString().equals("")) {
                        int i = Integer.valueOf(tvPoolLength.getText().toString());
                        byte b = (byte) (i & 0xff);
                        Log.i(TAG, "i=" + i);
                        Log.i(TAG, "b=" + b);
                        if (SharedPreferencesUtils.getPreferenceInt(
                                sp_am4PoolUnit, AppsDeviceParameters.CurrentUser_Name.replace(
                                                "'", "''")) == 1) {
                            // In yards the entry is stored back in meters, so 25 / 1.09361 rounds
                            // to 23. Two-digit entries stay below 128, so the signed byte b gives
                            // the same result as i would.
                            swimPara[1] = (byte) Math.round(b / 1.09361);
                        } else {
                            swimPara[1] = b;
                        }
                    } else {
                        swimPara[1] = 0;
                    }
                    Log.i(TAG, "onActivityResult中swimPara[1]=" + swimPara[1]);
                } else {
                    tvPoolLength.setText(data.getExtras()
                            .getString("poolBack").substring(0, 3));
                    if (!tvPoolLength.getText().toString().equals("")) {
                        int i = Integer.valueOf(tvPoolLength.getText().toString());
                        byte b = (byte) (i & 0xff);
                        Log.i(TAG, "i=" + i);
                        Log.i(TAG, "b=" + b);
                        if (SharedPreferencesUtils.getPreferenceInt(
                                sp_am4PoolUnit, AppsDeviceParameters.CurrentUser_Name.replace(
                                                "'", "''")) == 1) {
                            // Three-digit entries divide i, because b is negative above 127. For
                            // example, 150 yards gives 137, which is stored as byte -119 and read
                            // back as 137 through & 0xff.
                            swimPara[1] = (byte) Math.round(i / 1.09361);
                        } else {
                            swimPara[1] = b;
                        }
                    } else {
                        swimPara[1] = 0;
                    }
                    Log.i(TAG, "onActivityResult中swimPara[1]=" + swimPara[1]);
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_pool_length:
           onKeyDownMethod();
            break;
        case R.id.tv_unit_m_length:
            // Switching to meters while the saved preference is still yards multiplies swimPara[1]
            // by 1.09361 and rounds, so 23 becomes 25. The preference is saved afterwards, so this
            // check sees the old unit.
            if (swimPara != null && SharedPreferencesUtils.getPreferenceInt(sp_am4PoolUnit, AppsDeviceParameters.CurrentUser_Name.replace("'", "''")) == 1) {
                long l = Math.round((swimPara[1] & 0xff) * 1.09361);
                swimPara[1] = (byte) l;
            }
            initUnitM();
            SharedPreferencesUtils.savePreferenceInt(sp_am4PoolUnit,AppsDeviceParameters.CurrentUser_Name.replace("'", "''"), 0);
            break;
        case R.id.tv_unit_yard_length:
            // Switching to yards from meters divides instead, so 25 becomes 23. Clicking the unit
            // already selected leaves the value unchanged.
            if (swimPara != null && SharedPreferencesUtils.getPreferenceInt(sp_am4PoolUnit, AppsDeviceParameters.CurrentUser_Name.replace("'", "''")) == 0) {
                long l = Math.round((swimPara[1] & 0xff) / 1.09361);
                swimPara[1] = (byte) l;
            }
            initUnitYards();
            SharedPreferencesUtils.savePreferenceInt(sp_am4PoolUnit,AppsDeviceParameters.CurrentUser_Name.replace("'", "''"), 1);
            break;
        case R.id.rl_am4_pool_length25:
            if (swimPara != null) {
                pool25Status();
                // In yards the fixed 25 is stored as its meter equivalent, 23, so the receiver's
                // conversion shows 25 again.
                if (SharedPreferencesUtils.getPreferenceInt(sp_am4PoolUnit,AppsDeviceParameters.CurrentUser_Name.replace("'", "''")) == 1) {
                    double dPoolLength = Math.round(25 / 1.09361);
                    swimPara[1] = (byte) dPoolLength;
                } else {
                    swimPara[1] = 25;
                }
                otherPoolLenGone();
            } else {
                Toast.makeText(this,
                        getResources().getString(R.string.please_wait),
                        Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.rl_am4_pool_length50:
            if (swimPara != null) {
                pool50Status();
                if (SharedPreferencesUtils.getPreferenceInt(sp_am4PoolUnit,AppsDeviceParameters.CurrentUser_Name.replace("'", "''")) == 1) {
                    // 50 / 1.09361 rounds to 46, which converts back to 50 for display.
                    double dPoolLength = Math.round(50 / 1.09361);
                    swimPara[1] = (byte) dPoolLength;
                } else {
                    swimPara[1] = 50;
                }
                otherPoolLenGone();
            } else {
                Toast.makeText(this,
                        getResources().getString(R.string.please_wait),
                        Toast.LENGTH_SHORT).show();
            }

            break;
        case R.id.rl_am4_open_water:
            if (swimPara != null) {
                openWaterStatus();
                // 0 marks open water, matching case 0 in the receiver's switch.
                swimPara[1] = 0;
                otherPoolLenGone();
            } else {
                Toast.makeText(this,
                        getResources().getString(R.string.please_wait),
                        Toast.LENGTH_SHORT).show();
            }

            break;
        case R.id.rl_am4_other_pool_length:
            if (swimPara != null) {
                otherStatus();
                // Choosing Other starts from a default of 20, which is stored as 18 in yards mode.
                if (SharedPreferencesUtils.getPreferenceInt(sp_am4PoolUnit,AppsDeviceParameters.CurrentUser_Name.replace("'", "''")) == 1) {
                    double dPoolLength = Math.round(20 / 1.09361);
                    swimPara[1] = (byte) dPoolLength;
                } else {
                    swimPara[1] = 20;
                }
            } else {
                Toast.makeText(this,
                        getResources().getString(R.string.please_wait),
                        Toast.LENGTH_SHORT).show();
            }

            break;
        case R.id.rl_am4_set_pool_length:
            // Skipped when Method.isFastDoubleClick returns true. The displayed length text is
            // passed as "poolLength", and the reply arrives in onActivityResult with request code
            // 0.
            if (!Method.isFastDoubleClick()) {
                // 其他泳池长度设置
                Intent i = new Intent();
                i.putExtra("poolLength", tvPoolLength.getText().toString());
                i.setClass(this, AM4PoolLengthInput.class);
                startActivityForResult(i, 0);
            }
            break;
        default:
            break;
        }
    }

    /**
     * 页面生命周期中的方法
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.am4_more_length_setting);
        // 登记接收数据广播
        initReceiver();
        // The receiver is registered before checkSwimPara is requested, so the reply broadcast can
        // be received.
        initReceiver_unit();
        Intent intent = getIntent();
        mac = intent.getStringExtra("mac");
        initViews();
        // If there is no control object for this mac, no query is sent and swimPara stays null, so
        // back just closes the screen.
        am4Control = BleDeviceManager.getInstance().getAm4Control(mac);
        if (am4Control != null) {
            am4Control.checkSwimPara();
        }
    }

    /**
     * 
     * 解除广播
     * 
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy()中解除广播！");
        // Pairs with the registration made in onCreate.
        unReceiver();
    }

    /**
     * 优化手机返回键功能
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to onKeyDownMethod and other keys do nothing here; false is returned
        // for every key.
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            onKeyDownMethod();
            break;

        default:
            break;
        }
        return false;
    }

}
