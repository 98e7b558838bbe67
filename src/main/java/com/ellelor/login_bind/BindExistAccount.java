/*
 * Shows the screen for binding an existing account inside the parent's container. The username
 * comes from AppsDeviceParameters.CurrentUser_Name and cannot be edited. onCreate inflates the
 * layout, wires the views and sets the title, then reads the "remember_password" extra, which
 * decides whether a stored password is prefilled or a watcher gates the confirm button. On
 * confirm, LoginTools.checkUserNameAndPswd validates the input; accepted results store the
 * credentials globally and start LoginProcessAsync with this activity's handler. Back, from either
 * the title bar or the hardware key, returns to User_Login.
 */
package com.ellelor.login_bind;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.log.LogUtils;
import com.ellelor.login.User_Login;
import com.ellelor.login_async.LoginProcessAsync;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.NetStatus;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.UIUtils;

/**
 * 绑定已经有账号，显示界面
 *
 */
public class BindExistAccount extends BaseBindActivity implements OnClickListener {

    EditText mEt_user_login_username;
    EditText mEt_user_login_userpassword;
    Button mBtn_bindaccount;// 确认登陆
    DialogUtil dialogUtil;
    private TextView mTv_forgotpassword;
    /**
     * Copy of the "remember_password" intent extra; only the value 1, together with a non-empty
     * stored password, prefills the password field.
     */
    private int remember;
    private LoginProcessAsync loginProcessAsync;
    /**
     * Passed to LoginProcessAsync in EnterSuccess; only what == 204 is acted on, showing the
     * broken-network text tagged with code 204, and every other code is ignored here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 204:
                    dialogUtil.dialogShow(getResources().getString(R.string.NetBroken), 204);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's layout goes into fl, a container inherited from BaseBindActivity, so
        // bindViews must run after this addView for findViewById to find the fields.
        View view = UIUtils.inflate(R.layout.login_bindexistaccount);
        fl.addView(view);
        bindViews();
        titleinit();
        // init runs after bindViews because setEmailPassword writes into the bound EditTexts and
        // may attach a watcher to the password field.
        init();
    }

    private void bindViews() {
        mEt_user_login_username = (EditText) findViewById(R.id.et_user_login_username);
        mEt_user_login_userpassword = (EditText) findViewById(R.id.et_user_login_userpassword);
        mTv_forgotpassword = (TextView) findViewById(R.id.tv_forgotpassword);
        mBtn_bindaccount = (Button) findViewById(R.id.btn_bindaccount);

        mBtn_bindaccount.setOnClickListener(this);
        mTv_forgotpassword.setOnClickListener(this);

    }

    private void init() {
        // Defaults to 0 when the extra is absent, so the password is prefilled only when the
        // caller passes 1.
        remember = getIntent().getIntExtra("remember_password", 0);
        setEmailPassword();
        dialogUtil = new DialogUtil(BindExistAccount.this);
    }

    private void setEmailPassword() {
        mEt_user_login_username.setText(AppsDeviceParameters.CurrentUser_Name);
        // Made non-focusable so the account being bound is always the current global user and
        // cannot be retyped.
        mEt_user_login_username.setFocusable(false);
        String password = DbUtils.getInstance().getPassWord(AppsDeviceParameters.CurrentUser_Name);
        // In this branch no watcher is added, so the button keeps whatever state the layout gives
        // it; the else branch gates the button on input instead.
        if (remember == 1 && !StringUtils.isEmpty(password)) {
            mEt_user_login_userpassword.setText(password);
        } else {
            mEt_user_login_userpassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit of the password field. It enables the button only when
                    // the username is non-empty and the password has at least 6 characters; e.g. 5
                    // characters keep it disabled and grey (0xFF989898), and the 6th enables it.
                    if (!StringUtils.getEditTextContent
                            (mEt_user_login_username).equals("") && StringUtils.getEditTextContent
                            (mEt_user_login_userpassword).length() >= 6) {
                        mBtn_bindaccount.setBackgroundResource(R.drawable.shape_btn_white_to_blue);
                        mBtn_bindaccount.setEnabled(true);
                        mBtn_bindaccount.setTextColor(UIUtils.getColor(R.color.btn_white));
                    } else {
                        mBtn_bindaccount.setBackgroundResource(R.drawable.shape_btn_blue_to_blue);
                        mBtn_bindaccount.setEnabled(false);
                        mBtn_bindaccount.setTextColor(0xFF989898);
                    }
                }
            });
        }
    }


    /**
     * 动态标题栏的显示内容
     */
    private void titleinit() {
        bind_title.setText(UIUtils.getString(R.string.signIn));
        bind_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(User_Login.class, true);
            }
        });


    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is dispatched; the password field's window token
        // serves for the whole window.
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mEt_user_login_userpassword.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.tv_forgotpassword:
                LogUtils.i("忘记密码");
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://accounts.example/UserAuthWeb/password_find.aspx"));
                startActivity(intent);
                break;

            case R.id.btn_bindaccount:
                LogUtils.i("绑定账号");
                //验证用户合法性
                int checkUserNameAndPswd = LoginTools.checkUserNameAndPswd(mEt_user_login_username.getText().toString(),
                        mEt_user_login_userpassword.getText().toString());
                LogUtils.i("验证用户合法性返回结果 = " + checkUserNameAndPswd);
                switch (checkUserNameAndPswd) {
                    case 0:
                        EnterSuccess();
                        break;
                    case 1://用户名密码相同
                        dialogUtil.dialogShow(getResources().getString(R.string.user_password_same), 1);
                        break;
                    case -1:
                        EnterSuccess();
                        break;
                    case 3://密码过于简单
                        dialogUtil.dialogShow(getResources().getString(R.string.user_password_simple), 3);
                        break;
                    case 4://密码格式不正确
                        dialogUtil.dialogShow(getResources().getString(R.string.user_password_error), 4);
                        break;
                    case 202:
                        dialogUtil.dialogShow(getResources().getString(R.string.switch_servier_countrys), 202);
                        break;

                }
                break;
        }

    }

    /**
     * 用户名密码符合规则
     */
    private void EnterSuccess() {
        // The typed credentials overwrite the global current user before the network check, so
        // they are stored even when no connection is found.
        AppsDeviceParameters.CurrentUser_Name = StringUtils.getEditTextContent(mEt_user_login_username);
        AppsDeviceParameters.CurrentUser_Pwd = StringUtils.getEditTextContent(mEt_user_login_userpassword);
        // A value of -1 is treated as no connection; a dialog with code 101 is shown and no task
        // starts.
        if (NetStatus.getAPNType(BindExistAccount.this) != -1) {
            // Set before the task is created, so the global value is already in place when it
            // runs.
            Constants.BIND_STATION = 6;
            loginProcessAsync = new LoginProcessAsync(BindExistAccount.this, handler);
            // Runs on the thread-pool executor rather than the default serial one, so it is not
            // queued behind other AsyncTasks.
            loginProcessAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            dialogUtil.dialogShow(getResources().getString(R.string.NetworkProblem), 101);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always opens User_Login first and still passes the event to the superclass, which
        // handles the key as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoActivity(User_Login.class, true);
        }
        return super.onKeyDown(keyCode, event);
    }


}
