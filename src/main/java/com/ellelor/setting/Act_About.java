package com.ellelor.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ellelor.R;

public class Act_About extends Activity{
    private Context context;
    private RelativeLayout mRel_help_center_txt;
    private RelativeLayout mRel_capyright_txt;
    private RelativeLayout mRel_about_txt;
    private RelativeLayout mRel_regulatory_txt;
    private TextView mTitle_txt;
    private ImageView mBack;
    private TextView mHelp_center_txt;
    private TextView mCapyright_txt;
    private TextView mAbout_txt;
    private TextView mRegulatory_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_about);
        context = this;
        // 初始化控件
        initViews();
    }

    private void initViews() {
        mTitle_txt = (TextView) findViewById(R.id.setting_txt);
        mBack = (ImageView) findViewById(R.id.back);
        mRel_help_center_txt = (RelativeLayout) findViewById(R.id.rel_help_center_txt);
        mHelp_center_txt = (TextView) findViewById(R.id.help_center_txt);
        mRel_capyright_txt = (RelativeLayout) findViewById(R.id.rel_capyright_txt);
        mCapyright_txt = (TextView) findViewById(R.id.capyright_txt);
        // 按钮点击事件
        mBack.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // overridePendingTransition has to come right after startActivity to affect that launch.
        // The two resource ids are reused unchanged by the other rows.
        mRel_capyright_txt.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(Act_About.this, Act_Setting_Copyright.class);
                startActivity(intent);
                overridePendingTransition(2131034127, 2131034126);
            }
        });
        mRel_about_txt = (RelativeLayout) findViewById(R.id.rel_about_txt);
        mAbout_txt = (TextView) findViewById(R.id.about_txt);
        // This row opens the screen that shows the version and model.
        mRel_about_txt.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(Act_About.this, Act_Setting_About.class);
                startActivity(intent);
                overridePendingTransition(2131034127, 2131034126);
            }
        });
        mRel_regulatory_txt = (RelativeLayout) findViewById(R.id.rel_regulatory_txt);
        mRegulatory_txt = (TextView) findViewById(R.id.regulatory_txt);
        // This row opens the regulatory screen with the same launch pattern and animation pair.
        mRel_regulatory_txt.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(Act_About.this, Act_Setting_Regulatory.class);
                startActivity(intent);
                overridePendingTransition(2131034127, 2131034126);
            }
        });
    }
}
