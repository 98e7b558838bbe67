/*
 * Shows the tilt angle of a BP7 blood pressure device and lets the user continue only while the
 * angle is in range. onCreate lays out the screen, registers the broadcast receiver, and looks up
 * the device control by the "mac" extra, starting a measurement when the type is "BP7". Angle
 * broadcasts update the degree view and show or hide the continue button. Continue confirms the
 * angle and hands the same mac and type to BP_Test_Act. Back interrupts the measurement. A
 * disconnect or stop broadcast for this device's mac closes the screen. The receiver is
 * unregistered in onDestroy.
 */
package com.ellelor.test.bp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.control.Bp7Control;
import com.ellelor.communication.manager.BtDeviceManager;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;

public class BP7_Test_Degree_Act extends Activity {
	/**
	 * Draws the current angle; it is fed only from angle broadcasts.
	 */
	Bp7MeasureDegree_View mBp7Degree_View;

	private TextView tvBP7;
	private ImageView mIma_Back;
	private RelativeLayout mRel_continue;

	/**
	 * Stays null unless the launching intent's type is "BP7", and every use checks for null.
	 */
	Bp7Control mBp7Control = null;

	private String TAG = "BP7_Test_Degree_Act";
	private BtDeviceManager mBtDeviceManager;
	String mDeviceMac;

	/**
	 * Default angle when a broadcast lacks the extra; 6 is below 10, so the continue button is
	 * hidden.
	 */
	public static final int HANDLER_ANGLE_NO = 0x06;


	private void init()
	{
		mBp7Degree_View = (Bp7MeasureDegree_View) findViewById(R.id.bp7_view);

		mIma_Back =(ImageView)findViewById(R.id.ima_blood_back);
		// The on-screen back arrow interrupts and finishes only when a control was obtained;
		// otherwise the tap does nothing.
		mIma_Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(mBp7Control != null){
					mBp7Control.interruptMeasure();
					finish();
				}
			}
		});

		mRel_continue = (RelativeLayout)findViewById(R.id.rel_continue);
		// angleYes is sent before the test screen opens, and this screen finishes so Back does not
		// return to it.
		mRel_continue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(mBp7Control != null) {
					mBp7Control.angleYes();
				}
				Intent intent=new Intent(BP7_Test_Degree_Act.this,BP_Test_Act.class);
				intent.putExtra("mac", mDeviceMac);
				intent.putExtra("type", "BP7");
				startActivity(intent);
				finish();
			}
		});



		tvBP7 = (TextView) findViewById(R.id.tv_bp7);
		// 按屏幕尺寸和机型调整边距
		if(AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800){
			ViewGroup.MarginLayoutParams mp5 = (ViewGroup.MarginLayoutParams) mRel_continue
					.getLayoutParams();
			mp5.setMargins(0, 180, 0, -20);
			mRel_continue.setLayoutParams(mp5);

			ViewGroup.MarginLayoutParams mp6 = (ViewGroup.MarginLayoutParams) tvBP7
					.getLayoutParams();
			mp6.setMargins(20, -10, 20, 0);
			tvBP7.setLayoutParams(mp6);
		}else if (AppsDeviceParameters.screenWidth == 768 && AppsDeviceParameters.screenHeigh == 1184) {
			ViewGroup.MarginLayoutParams mp5 = (ViewGroup.MarginLayoutParams) mRel_continue
					.getLayoutParams();
			mp5.setMargins(0, 250, 0, 0);
			mRel_continue.setLayoutParams(mp5);

		}else if(AppsDeviceParameters.screenWidth == 1080&&AppsDeviceParameters.screenHeigh == 1776){
			ViewGroup.MarginLayoutParams mp5 = (ViewGroup.MarginLayoutParams) mRel_continue
					.getLayoutParams();
			mp5.setMargins(0, 400, 0, 100);
			mRel_continue.setLayoutParams(mp5);
		}else if(Build.MODEL.equals("GT-I9200")){
			ViewGroup.MarginLayoutParams mp5 = (ViewGroup.MarginLayoutParams) mRel_continue
					.getLayoutParams();
			mp5.setMargins(0, 400, 0, 0);
			mRel_continue.setLayoutParams(mp5);

			ViewGroup.MarginLayoutParams mp6 = (ViewGroup.MarginLayoutParams) tvBP7
					.getLayoutParams();
			mp6.setMargins(20, 200, 20, 0);
			tvBP7.setLayoutParams(mp6);
		}else if(AppsDeviceParameters.screenWidth == 720 && AppsDeviceParameters.screenHeigh == 1184)
		{
			LogUtils.i("XT1045XT1045XT1045");
			AdaptationUtils.viewToMargin(tvBP7, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 20, 120, 20, 0);
		}
	}

	private void initReceiver()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.msg.bp.angle"); //设备未水平 提示调整角度
		intentFilter.addAction("com.ellelor.msg.devicemanager.disconnect");// 蓝牙断开连接广播
		intentFilter.addAction("com.msg.bp.stop");
		// On Android 13 and later the receiver is registered as not exported, so it only gets
		// broadcasts sent within the app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(BluetoothReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(BluetoothReceiver, intentFilter);
		}
	}

	private void unReceiver()
	{
		unregisterReceiver(BluetoothReceiver);
	}

	private BroadcastReceiver BluetoothReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if("com.msg.bp.angle".equals(action)){
				// The same angle drives both the drawing and the button visibility.
				int result = intent.getIntExtra("com.msg.bp.angle.extra", HANDLER_ANGLE_NO);

				mBp7Degree_View.getAngle(result);
				isRigntDegree(result);

			}else if("com.ellelor.msg.devicemanager.disconnect".equals(action)){
				String name = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				// mDeviceMac is compared by equals on itself, so it must be set before such a
				// broadcast arrives, which onCreate does on the same thread.
				if(mDeviceMac.equals(name)){
					finish();
				}
			}else if("com.msg.bp.stop".equals(action)){
				String name = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				if(mDeviceMac.equals(name)){
					finish();
				}
			}
		}
	};

	/**
	 * The button is visible only for angles 10 through 29; e.g. 10 and 29 show it, 30 and 6 hide
	 * it.
	 */
	public void isRigntDegree(int anlgle){

		if((anlgle >= 10) &&(anlgle <30)){
			mRel_continue.setVisibility(View.VISIBLE);
			
		} else {
			mRel_continue.setVisibility(View.GONE);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bpr_test_degree);
		init();
		initReceiver();

		mBtDeviceManager = BtDeviceManager.getInstance();

		Intent intent = getIntent();
		mDeviceMac = intent.getStringExtra("mac");
		String type=intent.getStringExtra("type");
		// The launching intent must carry a "type" extra, since equals is called on it directly.
		if (type.equals("BP7"))
		{
			mBp7Control = mBtDeviceManager.getBp7Control(mDeviceMac);
			mBp7Control.startMeasure();

		}

	}
	
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with the registration in onCreate; without it the receiver would outlive the
		// activity.
		unReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				if(mBp7Control != null){
					mBp7Control.interruptMeasure();
				}
				finish();
				break;
		}
		// Returning true consumes every key press, not only Back.
		return true;
	}

}
