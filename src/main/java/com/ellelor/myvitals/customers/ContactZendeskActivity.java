/*
 * Shows a feedback form with email, subject and message fields and sends it as a help-desk
 * request. The send button stays disabled until the message field is edited to non-empty text, and
 * a click first checks the email address. A valid click locks every input and the back key, starts
 * a spinner, and runs ZendeskComm.createTicket on a worker thread with the latest battery reading
 * from the receiver. The worker posts the outcome to the main-thread handler, which returns it to
 * the caller with result code 110 and closes the page.
 */
package com.ellelor.myvitals.customers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;

import java.util.Locale;

/**
 *  反馈页面
 */

public class ContactZendeskActivity extends Activity {
    ImageView back;
    TextView send, title;
    EditText feedbackET;
    EditText emailET;
    EditText subjectET;
    private TextView emailTV;
    private TextView subjectTV;
    // 关闭键盘
    InputMethodManager imm;
    private final static String TAG = "ContactZendeskActivity";
    // 进度框
    ProgressBar mProgressDialod;
    Animation operatingAnim;
    LinearLayout mLinearLayout; // 软键盘
    ZendeskComm zc;

    /**
     * Set to false once sending starts and read by onKeyDown; nothing sets it back, because the
     * page is then closed from the handler.
     */
    boolean CanBack = true;  // 是否允许点击返回键退出

    // 广播
    private BroadcastReceiver batteryLevelRcvr;
    private IntentFilter batteryLevelFilter;

    /**
     * Latest battery charge as text such as "90%", written by batteryLevelRcvr and passed to
     * ZendeskComm when sending.
     */
    String batterylevel = new String();

    /**
     * Created on the main thread, so the worker's message is handled there and may touch the
     * activity. Every outcome, success or failure, ends the page; the caller tells them apart by
     * the zendesk_result string.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String message = (String) msg.obj;
            if (AppsDeviceParameters.isLog) {
                Log.e(TAG, "提交反馈，退出ContactZendeskActivity！");
            }

            Intent it = new Intent();
            it.putExtra("zendesk_result", message);
            // 110 is the result code the caller has to match before reading zendesk_result.
            setResult(110, it);
            finish();

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryLevelRcvr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_contact_zendesk);
        CanBack = true;

        // 初始化软键盘对象
        imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // 进度框参数
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading);
        // A linear interpolator keeps the loading animation at a constant speed instead of easing
        // in and out.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        back = (ImageView) findViewById(R.id.feedback_back);
        send = (TextView) findViewById(R.id.feedback_send);
        title = (TextView) findViewById(R.id.feedback_title);

        // Localized titles of 20 characters or more are shrunk to 16sp.
        if (getResources().getString(R.string.contact_needtosaybutton).length() >= 20) {
            title.setTextSize(16);
        }

        // When both AdaptationUtils checks pass, the send label drops to 14sp.
        if (AdaptationUtils.is480_800() && AdaptationUtils.equal2L("el")) {
            send.setTextSize(14);
        }

        feedbackET = (EditText) findViewById(R.id.feedback_et);

        emailET = (EditText) findViewById(R.id.feedback_emailet);
        subjectET = (EditText) findViewById(R.id.feedback_subjectet);
        emailTV = (TextView) findViewById(R.id.feedback_emailtv);

        if (getResources().getString(R.string.contact_uemail).length() >= 15) {
            emailTV.setTextSize(16);
        }

        subjectTV = (TextView) findViewById(R.id.feedback_subjecttv);
        emailTV.setText(getString(R.string.contact_uemail));
        subjectTV.setText(getString(R.string.contact_subjectn));


        // The signed-in user name fills the email field only when it passes the same checkEmail
        // test used on send; otherwise the field starts empty.
        boolean isEmail = Method.checkEmail(AppsDeviceParameters.CurrentUser_Name);
        if (isEmail) {
            emailET.setText(AppsDeviceParameters.CurrentUser_Name);
        }

        // Italian overrides the sizes set above, with smaller values again when screenWidth is
        // exactly 480.
        if (Locale.getDefault().getLanguage().equals("it")) {
            send.setTextSize(12);
            title.setTextSize(19);
            if (AppsDeviceParameters.screenWidth == 480) {
                send.setTextSize(10);
                title.setTextSize(17);
            }
        }
        // Send starts disabled; the text watcher below is the only place that enables it again.
        send.setTextColor(Color.GRAY);
        send.setEnabled(false);
        Log.e(TAG, "" + Locale.getDefault().getCountry().toUpperCase());
        // Country codes containing "US" get a question template prefilled. The watcher is attached
        // after this, so the prefill does not enable send; the user must edit the text first.
        if (Locale.getDefault().getCountry().toUpperCase().contains("US")) {
            String editcontent = "What product are you contacting us about?\n\n"
                    + "Describe your issue/concern/feedback in detail:\n\n"
                    + "When and where was the product purchased:\n";

            feedbackET.setText(editcontent);


        } else {
            feedbackET.setText("");
        }

        mLinearLayout = (LinearLayout) findViewById(R.id.feedback_root_ll);

        // Tapping anywhere on the root layout focuses the message field and asks for the soft
        // keyboard.
        mLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackET.setFocusableInTouchMode(true);
                feedbackET.requestFocus();
                imm.showSoftInput(feedbackET, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        feedbackET.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged, which the widget calls before afterTextChanged for each edit,
            // so it holds the new text when afterTextChanged checks it.
            private CharSequence temp;  //输入框当前的文字

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty message disables send; any text at all, even only spaces, enables it.
                if (temp.length() == 0) {
                    send.setTextColor(Color.GRAY);
                    send.setEnabled(false);
                } else {
                    send.setTextColor(Color.WHITE);
                    send.setEnabled(true);
                }
            }
        });

        send.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // An empty or invalid email shows an alert instead, and the form stays editable.
                if (!emailET.getText().toString().equals("") && Method.checkEmail(emailET.getText().toString())) {
                    // Everything is disabled so the fields the worker reads cannot change and the
                    // page cannot be left mid-send; the back arrow, the back key and the root tap
                    // are all blocked.
                    send.setTextColor(Color.GRAY);
                    send.setEnabled(false);
                    back.setEnabled(false);
                    feedbackET.setEnabled(false);
                    emailET.setEnabled(false);
                    subjectET.setEnabled(false);
                    mLinearLayout.setEnabled(false);
                    CanBack = false;
                    // 出现进度条
                    mProgressDialod = (ProgressBar) findViewById(R.id.feedback_roundProgressBar);
                    mProgressDialod.setVisibility(ProgressBar.VISIBLE);
                    mProgressDialod.startAnimation(operatingAnim);

                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                getCurrentFocus().getApplicationWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // A new ZendeskComm for each send captures the battery level and locale at
                    // this moment.
                    zc = new ZendeskComm(getApplicationContext(), batterylevel);
                    // createTicket posts over HTTPS, so it runs off the main thread; only the
                    // handler message brings the outcome back.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            Message msg = handler.obtainMessage();
                            boolean sendSuccess = zc.createTicket(emailET.getText().toString(), subjectET.getText().toString(), feedbackET.getText().toString());
                            // These strings become zendesk_result for the caller.
                            msg.obj = (sendSuccess ? "发送成功" : "发送失败");
                            handler.sendMessage(msg);
                        }
                    };
                    thread.start();
                } else {
                    new AlertDialog.Builder(ContactZendeskActivity.this)
                            .setMessage(getString(R.string.contact_checkemail))
                            .setPositiveButton(getString(R.string.alarm_ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                        }
                                    })
                            .show();
                }

            }
        });
        // Cancel hides the keyboard and closes the page without setting a result.
        back.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                if (AppsDeviceParameters.isLog) {
                    Log.e(TAG, "取消发送，退出ContactZendeskActivity！");
                }

                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
            }
        });

        batteryLevelRcvr = new BroadcastReceiver() {

            public void onReceive(Context arg0, Intent intent) {
                // Missing extras leave level at -1, giving "-1%". Example: level 45 with scale 50
                // gives 45*100/50 = 90, so "90%"; integer division truncates any fraction.
                int rawlevel = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                int level = -1;
                if (rawlevel >= 0 && scale > 0) {
                    level = rawlevel * 100 / scale;
                }
                batterylevel = "" + level + "%";
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Super is skipped for the back key, so the default back action never runs. The page
        // closes here only while CanBack is true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (CanBack) {
                finish();
            }
            // 正在上传时返回键不退出页面
            return false;
        }
        // All other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state
        // right after registering, not only on the next change.
        batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryLevelRcvr, batteryLevelFilter);
        super.onResume();
    }

}
