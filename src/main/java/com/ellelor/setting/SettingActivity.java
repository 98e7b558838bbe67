/*
 * Settings menu fragment that inflates the menu layout and gives each row a click listener that
 * starts the matching screen. Rows that do not apply are hidden. The partner row is hidden when
 * the default locale's country is CN, when Method.isUR is true, or when the current user's host
 * type is 0. The S Health row is hidden when IConnectionListener.connection was false at the
 * moment the view was created.
 */
package com.ellelor.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ellelor.R;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.s_health.IConnectionListener;
import com.ellelor.shealth.SettingShealth;
import com.ellelor.utils.Method;
import com.samsung.android.sdk.healthdata.HealthDataStore;

import java.util.Locale;

/**
 * 配置页面
 */
public class SettingActivity extends Fragment{
	ImageView iv_back;
	RelativeLayout relativeLayout_goals;
	RelativeLayout relativeLayout_unit;
	RelativeLayout relativeLayout_about;
	RelativeLayout relativeLayout_partner;
	RelativeLayout relativeLayout_shealth;
	private View mView;
	private Context mContext;
	private HealthDataStore mStore = null;
	/**
	 * Copied from IConnectionListener.connection once in each onCreateView, so a later change to
	 * that flag shows only after the view is rebuilt.
	 */
	private boolean flag = false;

	/** 注册控件 **/
	private void initUI() {
		// mView must already be inflated, since every lookup goes through it.
		iv_back = (ImageView)mView.findViewById(R.id.iv_back);
		relativeLayout_goals = (RelativeLayout) mView.findViewById(R.id.ll_setting_goal);
		relativeLayout_unit = (RelativeLayout) mView.findViewById(R.id.ll_setting_unit);
		relativeLayout_partner = (RelativeLayout) mView.findViewById(R.id.ll_setting_partner);
		relativeLayout_about = (RelativeLayout) mView.findViewById(R.id.ll_setting_about);
		relativeLayout_shealth = (RelativeLayout) mView.findViewById(R.id.ll_setting_sports);

		/** 回上一页监测 **/
		iv_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the whole host activity rather than just leaving this fragment.
				getActivity().finish();
				
			}
		});

		/** S Health 连接列表 **/
		relativeLayout_shealth.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,SettingShealth.class);
				startActivity(intent);
			}
		});

		/** 锻炼目标设置 **/
		relativeLayout_goals.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, GoalActivity.class);
				startActivity(intent);
			}
		});

		/** 单位设置 **/
		relativeLayout_unit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, UnitActivity.class);
				startActivity(intent);
			}
		});

		/** 第三方合作 **/
		relativeLayout_partner.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, PartnerActivity.class);
				startActivity(intent);
			}
		});

		/** 关于我们 **/
		relativeLayout_about.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(mContext, Act_About.class);
				startActivity(intent);
			}
		});

	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Applied to the host activity each time, before the layout is inflated.
		this.getActivity().setTheme(16974123);
		mView = inflater.inflate(R.layout.new_fragment_setting_activity, container, false);
		flag = IConnectionListener.connection;
		
		// Must be set before initUI and the Method checks below, which use it for intents and
		// lookups.
		mContext = getActivity();
		initUI();
		if(Locale.getDefault().getCountry().equals("CN")||Method.isUR(mContext)){
			relativeLayout_partner.setVisibility(View.GONE);
			
		}else if (Method.getHostType(mContext,AppsDeviceParameters.CurrentUser_Name.replace("'","''")) == 0) {
			relativeLayout_partner.setVisibility(View.GONE);
		}
			
		LogUtils.i("flag:"+flag+"");
		// The row is only ever hidden here, never made visible again, so the check covers just
		// this view instance.
		if (!flag) {
			LogUtils.i("meilianshang");
			relativeLayout_shealth.setVisibility(View.GONE);
		}else{
			LogUtils.i("lianshangle");
		}
		
		return mView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
