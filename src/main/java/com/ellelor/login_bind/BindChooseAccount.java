/*
 * Lets a user sign in to an existing account so it can be bound, or move on to registration
 * instead. onCreate relies on BaseBindActivity having built the frame, then adds this screen's
 * layout and wires the title, fields and buttons. It hides the sign-in fields when Method.isUR
 * reports true. A valid username and password are stored in AppsDeviceParameters and passed to
 * LoginProcessBindExiseAsync, while invalid input shows a dialog for the specific check code.
 * Back, from the key or the title arrow, returns to User_Login and closes this screen.
 */
package com.ellelor.login_bind;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelor.log.LogUtils;
import com.ellelor.login.User_Login;
import com.ellelor.login.User_Register3;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.Method;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.UIUtils;

/**
 * 绑定相同信息，登录旧账号进行前的过渡界面
 */
public class BindChooseAccount extends BaseBindActivity implements View.OnClickListener
{
    // 编辑框-获取数据
    private EditText mEt_user_login_username;
    private EditText mEt_user_login_userpassword;

    private String username;
    private String password;
    private TextView mTv_forgotpassword;
    private Button mBtn_bindaccount;
    private Button mUser_login_register_btn;

    private static final String TAG = "BindChoose";
    View view;
    private DialogUtil dialogUtil;

    /**
     * The views are looked up on the activity itself, which works only after onCreate has added
     * this screen's layout to the base frame.
     */
    private void bindViews()
    {
        // 初始化界面数据
        mEt_user_login_username = (EditText) findViewById(2131624892);
        mEt_user_login_userpassword = (EditText) findViewById(2131624894);
        mTv_forgotpassword = (TextView) findViewById(2131624895);
        mBtn_bindaccount = (Button) findViewById(2131624896);
        mUser_login_register_btn = (Button) findViewById(2131625008);

        // 按钮点击事件的监听
        mTv_forgotpassword.setOnClickListener(this);
        mBtn_bindaccount.setOnClickListener(this);
        mUser_login_register_btn.setOnClickListener(this);
        mUser_login_register_btn.setBackgroundResource(2130837740);
        mUser_login_register_btn.setEnabled(true);
        mUser_login_register_btn.setTextColor(UIUtils.getColor(2131558411));
    }
    private void initData()
    {
        dialogUtil = new DialogUtil(this);
        setEmailPassword();
        // When isUR is true, only the title and the register button remain usable on this screen.
        if(Method.isUR(BindChooseAccount.this))
        {
            mEt_user_login_username.setVisibility(View.GONE);
            mEt_user_login_userpassword.setVisibility(View.GONE);
            mBtn_bindaccount.setVisibility(View.GONE);
            mTv_forgotpassword.setVisibility(View.GONE);
        }
    }
    private void setEmailPassword()
    {

        mEt_user_login_username.setHintTextColor(-3684409);
		mEt_user_login_username.requestFocus();
		mEt_user_login_username.setOnClickListener(this);
        mEt_user_login_userpassword.setHintTextColor(-3684409);
        mBtn_bindaccount.setBackgroundResource(2130837740);
        mBtn_bindaccount.setEnabled(true);
        mBtn_bindaccount.setTextColor(UIUtils.getColor(2131558411));
    }
    /**
     * 初始化标题
     */
    private void titleinit()
    {
        bind_title.setText(UIUtils.getString(2131296532));

        //点击标题左侧返回图片后将退出到登录界面
        bind_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //退出到登录界面
                gotoActivity(User_Login.class, true);
            }
        });
    }
    @Override
    public void onClick(View v)
    {
        Intent intent;
        switch (v.getId())
        {

            // The recovery page opens in whatever app handles ACTION_VIEW for web addresses, and
            // this screen stays open.
            case 2131624895:
                // 点击忘记密码去通用网页去找回密码
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://account.example/UserAuthWeb/password_find.aspx"));
                startActivity(intent);
                break;
            case 2131624896:
                username = StringUtils.getEditTextContent(mEt_user_login_username);
                password = StringUtils.getEditTextContent(mEt_user_login_userpassword);

                //验证用户名和密码是否合法
                int isLegalCheck = LoginTools.checkUserNameAndPswd(username, password);
                LogUtils.i("验证用户合法性返回结果 = " + isLegalCheck);
                // A code of 0 means both values passed; the handled failure codes are 1, 3, 4 and
                // 202, and any other code returns without feedback.
                switch (isLegalCheck)
                {
                    case 0:
                        // The credentials go into shared static fields before the task starts.
                        // executeOnExecutor with the thread pool runs the task alongside other
                        // AsyncTasks instead of queuing it on the default serial executor.
                        AppsDeviceParameters.CurrentUser_Name = username;
                        AppsDeviceParameters.CurrentUser_Pwd = password;

                        //数据处理
                        new LoginProcessBindExiseAsync(BindChooseAccount.this, handler).executeOnExecutor
                                (AsyncTask.THREAD_POOL_EXECUTOR);
                        break;
                    case 1://格式不合法（例如邮箱格式不正确）
                        dialogUtil.dialogShow(getResources().getString(2131297005), 1);
                        break;
                    case 3://用户名为空
                        dialogUtil.dialogShow(getResources().getString(2131297003), 3);
                        break;
                    case 4://密码为空
                        dialogUtil.dialogShow(getResources().getString(2131297002), 4);
                        break;
                    case 202://邮箱为空
                        dialogUtil.dialogShow(getResources().getString(2131297004), 202);
                        break;
                }
                break;
            case 2131625008:
                // Registration starts with fromWhichActivity set to 8, and this screen is
                // finished.
                intent = new Intent(this, User_Register3.class);
                intent.putExtra("fromWhichActivity", 8);
                startActivity(intent);
                finish();
                break;
        }
    }

    Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        view = UIUtils.inflate(2130968713);
        // fl only exists after super.onCreate. titleinit, bindViews and initData must follow this
        // addView because they use views from both layouts, and initData also needs the fields
        // that bindViews assigns.
        fl.addView(view);
        titleinit();
        bindViews();

        initData();
    }
    /**
     * 监听返回键按下
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Every key returns false, so even a back press is not reported as handled after
        // navigating to User_Login.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            gotoActivity(User_Login.class, true);
        }

        return false;
    }
    /**
     * // 设置隐藏输入框
     **/
    @Override
    protected void onPause()
    {
        super.onPause();
        // The soft keyboard is hidden when leaving the screen, using the password field's window
        // token; the null check covers a pause before bindViews has run.
        if (mEt_user_login_userpassword != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEt_user_login_userpassword.getWindowToken(), 0);
        }
    }
}
