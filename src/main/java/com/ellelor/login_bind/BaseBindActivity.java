/*
 * Base activity for the profile-binding screens. onCreate sets a title-less theme, inflates a
 * shared layout and stores its title bar, back button, title text and content frame in public
 * fields for subclasses. Subclasses call super.onCreate first and then add their own view to fl.
 * The helpers show a one-button info dialog or start another activity, optionally finishing this
 * one.
 */
package com.ellelor.login_bind;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.log.LogUtils;
import com.ellelor.login.welcome.User_Welcome;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.UIUtils;
import com.ellelor.utils.ViewUtils;

/**
 * 绑定个人信息时的基类
 */
public class BaseBindActivity extends Activity
{

    /**
     * These fields are public so subclasses can fill the frame and set the title and back-button
     * behaviour; they stay null until onCreate has run.
     */
    public FrameLayout fl;
    public ImageView bind_back;
    public AlertDialog.Builder builder;
    public LinearLayout ll_whole;
    public TextView bind_title;
    public RelativeLayout bind_rl_title;
    public View baseview;

    /**
     * 保护应用
     */
    private void protectApp() {
        // This sends the user back to the welcome screen and finishes this activity; onCreate
        // still continues afterwards and builds the layout.
        LogUtils.i("main activity  app:" + AppsDeviceParameters.application_flag);
        Intent intent = new Intent(this, User_Welcome.class);
        startActivity(intent);
        finish();
    }
    public void dialogShow(String info, Context context)
    {
        // A new builder replaces the field on each call; the only button just dismisses the
        // dialog.
        builder = new AlertDialog.Builder(context);
        builder.setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_info));
        builder.setTitle(getResources().getString(2131297011));
        builder.setMessage(info);
        builder.setNegativeButton(getResources().getString(2131296880),
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 页面跳转
     */
    public void gotoActivity(Class<? extends Activity> clss, boolean finish)
    {
        Intent intent = new Intent(this, clss);
        startActivity(intent);
        if (finish)
        {
            finish();
        }
    }

    /**
     * 页面跳转
     */
    public void gotoActivity(Class<? extends Activity> clss, boolean finish, Bundle params)
    {
        Intent intent = new Intent(this, clss);
        // A null bundle starts the activity without extras, the same as the two-argument overload.
        if (params != null)
        {
            intent.putExtras(params);
        }
        startActivity(intent);
        if (finish)
        {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A flag of -1 routes to the welcome screen through protectApp.
        if (AppsDeviceParameters.application_flag == -1) {
            protectApp();
        }
        setTheme(16973934);
        // 去掉标题。需要在setContentView前调用
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = UIUtils.inflate(2130968679);
        setContentView(view);

        // The views are looked up in the inflated root, so a subclass can use them as soon as
        // super.onCreate returns.
        baseview = ViewUtils.findViewById(view, 2131624882);
        ll_whole = (LinearLayout) ViewUtils.findViewById(view, 2131624881);
        fl = (FrameLayout) ViewUtils.findViewById(view, 2131624886);
        bind_rl_title = (RelativeLayout) ViewUtils.findViewById(view,
                2131624883);
        bind_back = (ImageView) ViewUtils.findViewById(view, 2131624884);
        bind_title = (TextView) ViewUtils.findViewById(view, 2131624885);
    }
}
