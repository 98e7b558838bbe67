/*
 * Shows the registration terms in a title-less window that spans the full width and wraps its
 * height, with a text body that scrolls by dragging. Tapping the back image and pressing the
 * hardware back key both take the same exit path: set jumpStop, finish, then apply a slide-out and
 * fade transition. onResume clears jumpStop each time the screen returns.
 */
package com.ellelor.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;

/**
 * 注册条款界面
 */
public class User_Register_Terms extends Activity {
    ImageView back;
    TextView title;
    TextView terms;

    /**
     * Set to true by either exit path just before finishing, and reset to false in every onResume.
     */
    boolean jumpStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.users_register_terms);
        this.getWindow().setLayout(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);

        title = (TextView) findViewById(R.id.terms_title);
        title.setTypeface(AppsDeviceParameters.typeFace);
        // The check measures the TM_regist_msg string resource, not the title's current text: a
        // 19-character message shrinks the title to 20, while an 18-character one keeps the
        // layout's size.
        if (getResources().getString(R.string.TM_regist_msg).length() > 18) // 设置title大小，避免超过2行
            title.setTextSize(20);

        back = (ImageView) findViewById(R.id.terms_back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpStop = true;

                User_Register_Terms.this.finish();
                // Called right after finish so that this exit, rather than the system default,
                // uses these animations.
                overridePendingTransition(R.anim.out_to_left, android.R.anim.fade_out);
            }
        });

        terms = (TextView) findViewById(R.id.terms_tv);
        // Without a movement method the TextView would not scroll content longer than its height.
        terms.setMovementMethod(ScrollingMovementMethod.getInstance()); // 获取滚动条拉动事件

    }

    // 手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key triggers the custom exit, but every key event is still passed on to
        // the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            jumpStop = true;

            User_Register_Terms.this.finish();
            overridePendingTransition(R.anim.out_to_left, android.R.anim.fade_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        Log.e("life", "User_Register_Terms onPause 被调用");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.e("life", "User_Register_Terms onResume 调用");
        jumpStop = false;
        super.onResume();
    }

    @Override
    protected void onStop() {
        Log.e("life", "User_Register_Terms onStop 被调用");

        if (!jumpStop) {
        }
        super.onStop();
    }
}
