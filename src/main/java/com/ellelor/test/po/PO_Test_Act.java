/*
 * Activity screen for a live PO3 blood-oxygen measurement, updated through broadcasts. The
 * receiver built in the constructor is registered in onCreate and unregistered in onDestroy. It
 * shows SpO2, pulse rate and PI as they arrive, hands wave samples to PO_Test_View, and opens
 * PO_Result_ActV2 when a result id comes in. BroadCastStatus holds the shared state: onCreate
 * stores the MAC from the launching intent as the measure MAC and sets the animation flag, and
 * disconnect and real-time events are acted on only for that MAC. interruptMeasure closes the
 * screen and clears both values.
 */
package com.ellelor.test.po;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.baseclass.Constants;
import com.ellelor.broadcast.control.BroadCastStatus;
import com.ellelor.communication.control.Po3Control;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.log.LogUtils;
import com.ellelor.log.MyLog;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.po.PO_Result_ActV2;
import com.ellelor.test.inter.Device_Test_Interface;

import java.util.Locale;

/**
 *	PO 血氧测量类
 */
public class PO_Test_Act extends Activity implements Device_Test_Interface {
	// 上下文
	private Context mContext;
	// 监听广播
	private BroadcastReceiver mReceiver;
	// 测量debug开关
	private boolean debug = true;

	PO_Test_View mView;

	private TextView mTV_title;
	private ImageView mIma_back;

	TextView mTV_spo2Value;

	private RelativeLayout rlText;
	private TextView mTV_spo2Unit;
	TextView mTV_prValue;
	private TextView mTV_prUnit;
	TextView mTV_piValue;

	/**
	 * Static, so it is shared by all instances. It starts true and is set false once a real-time
	 * packet for the measure MAC arrives.
	 */
	public static boolean  mNoWave = true;

	/**
	 * Eight zero samples drawn as the wave when an SpO2 broadcast carries no wave array.
	 */
	int[] InitZero = new int[]{0,0,0,0,0,0,0,0};

	protected static final String TAG = "PO_Test_Act";

	// 当前测量归属的mac（防串测）
	private String current_Mac;

	private Po3Control po3Control;

	public PO_Test_Act() {
		super();

		// Built in the constructor so it exists before onCreate registers it. The same object must
		// be passed when unregistering.
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				String type = null;
				if ("com.ellelor.msg.devicemanager.connected".equals(action)) {// 设备已接

					type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");

					Log.i(TAG, "进入广播 MSG_DEVICE_CONNECTED ==> type = " + type);
				} else if ("com.ellelor.msg.devicemanager.disconnect".equals(action)) {
					MyLog.i(TAG, "血氧断开广播！");

					type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
					String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
					Log.i(TAG, "进入广播 MSG_DEVICE_DISCONNECT ==> type = " + type);
					// Only a disconnect of the device being measured ends the screen. Other
					// devices, or a missing MAC, are ignored.
					if(mac != null && mac.equals(BroadCastStatus.getMeasure_Mac())){
						Log.e(TAG, "血氧  断开广播清除当前mac");
						interruptMeasure();
					}
				} else if ("com.msg.po3.realtime.data".equals(action)) {
					MyLog.i(TAG, "血氧实时数据广播！");
					String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
					Log.i(TAG, "进入广播 MSG_PO3_REALTIME_DATA ==> mac = " + mac);

					// Packets for any other MAC leave mNoWave unchanged.
					if(mac != null && mac.equals(BroadCastStatus.getMeasure_Mac()))
					{
						intent.getByteArrayExtra("com.msg.po3.realtime.data.extra");

						// 已收到波形数据
						mNoWave = false;
					}
					else
					{
						Log.e(TAG, "不是当前测量动画的数据-忽略");
					}

				} else if ("msg.po3.online.dataid".equals(action)) {

					MyLog.i(TAG, "进入血氧 MSG_ONLINE_DATAID 广播！");
                    // The result screen opens only while Constants.isHomeKey is false. Otherwise
                    // the broadcast is dropped and this screen stays open.
                    if (!Constants.isHomeKey) {
						LogUtils.e(TAG, "isHomeKey___");
						type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
						String dateId = intent.getStringExtra("msg.po3.online.dataid.extra");
						Log.i(TAG, "进入广播 MSG_ONLINE_DATAID ==> type = " + type + " , 结果数据 result = " + dateId);
						Intent i = new Intent();
						i.setClass(PO_Test_Act.this, PO_Result_ActV2.class);
						Bundle b = new Bundle();
						// PO_Result_ActV2 reads the result id under this key.
						b.putString("poresult_currentItem", dateId);
						i.putExtras(b);
						startActivity(i);

						Log.e(TAG, "血氧 跳转结果卡清除当前mac");
						// Finishing here also clears the measure MAC, so later real-time packets
						// for the device fall into the ignore branch.
						interruptMeasure();
					}

				} else if ("msg.po3.online.data.pi".equals(action)) {
					// A missing extra gives 0, which is shown as "0.0" because a float is
					// concatenated.
					float pi = intent.getFloatExtra("msg.po3.online.data.pi.extra", 0);
					MyLog.i(TAG, "进入血氧 MSG_ONLINE_DATA_PI 广播！");
					mTV_piValue.setText(pi + "");
				} else if ("msg.po3.online.data.spo2".equals(action)) {
					MyLog.i(TAG, "进入血氧 MSG_ONLINE_DATA_SPO2 广播！");
					int spo2 = intent.getIntExtra("msg.po3.online.data.spo2.extra", 0);
					int pr = intent.getIntExtra("msg.po3.online.data.pr.extra", 0); // 心率
					int intensity = intent.getIntExtra("msg.po3.online.data.pulseintensity.extra", 0);
					int[] measureWave = intent.getIntArrayExtra("msg.po3.online.data.measureWave.extra");
					mTV_spo2Value.setText( spo2+ "");
					mTV_prValue.setText(pr+"");

					if (measureWave != null) {
						for(int i=0;i<measureWave.length;i++)
						{
							Log.d(TAG,"measureWave["+i+"]="+measureWave[i]);
						}
					}

					// The wave is redrawn only for a positive pulse intensity. At zero intensity
					// only the numbers change.
					if(intensity > 0){
						mView.drawSelf(intensity, (measureWave != null)?measureWave:InitZero,true);
					}
				}
			}
		};

	}


	/**
	 * 注册PO的广播
	 *
	 */
	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ellelor.msg.devicemanager.connected");
		filter.addAction("com.ellelor.msg.devicemanager.disconnect");
		filter.addAction("msg.po3.online.dataid");
		filter.addAction("com.msg.po3.realtime.data");
		filter.addAction("msg.po3.online.data.pi");
		filter.addAction("msg.po3.online.data.spo2");
		// On Android 13 and later the receiver is registered as not exported, so only broadcasts
		// sent within this app reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			mContext.registerReceiver(mReceiver, filter);
		}
		Log.i(TAG ,"PO注册广播完毕");
	}
	
	/**
	 * 接收intent传递的数据
	 *
	 *	1.获取当前测量设备的MAC（当动画播放结束后，清除此mac）
	 */
	private void getIntentParameter(){
		// Null if the launching intent has no MAC extra. In that case every MAC comparison in the
		// receiver fails.
		current_Mac = getIntent().getStringExtra("com.ellelor.msg.devicemanager.mac");
		Log.i(TAG , "获取外部传递的MAC(设置当前动画归属) = " + current_Mac);
	}

	// 初始化控件
	private void initUI() {
		mTV_title = (TextView) findViewById(R.id.po_title);
		mTV_title.setTypeface(AppsDeviceParameters.typeFace);

		mIma_back =  (ImageView) findViewById(R.id.po_back);
		mView = (PO_Test_View) findViewById(R.id.po_test_view);


		mView.init();
		mView.Initialize();

		mTV_spo2Value = (TextView) findViewById(R.id.po_spo2Value);
		mTV_spo2Value.setTypeface(AppsDeviceParameters.typeFace_number);
		mTV_spo2Unit = (TextView) findViewById(R.id.bp_spo2Unit);
		mTV_spo2Unit.setTypeface(AppsDeviceParameters.typeFace);


		mTV_prValue = (TextView) findViewById(R.id.po_prValue);
		mTV_prValue.setTypeface(AppsDeviceParameters.typeFace_number);
		mTV_prUnit = (TextView) findViewById(R.id.bp_prUnit);
		mTV_prUnit.setTypeface(AppsDeviceParameters.typeFace);

		mTV_piValue = (TextView) findViewById(R.id.po_piValue);
		mTV_piValue.setTypeface(AppsDeviceParameters.typeFace_number);

		mIma_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				interruptMeasure();
			}
		});
		rlText = (RelativeLayout) findViewById(R.id.rlText);

	}


	/**
	 * True when the default locale's language is Arabic or Persian.
	 */
	public boolean isArFa(){
		Locale locale = Locale.getDefault();
		if(locale.getLanguage().equals("ar")||locale.getLanguage().equals("fa")){
			return true;
		}
		return false;
	}

	// 注销广播
	private void unReceiver() {
		// Pairs with initReceiver in onCreate. Unregistering a receiver that is not registered
		// throws.
		mContext.unregisterReceiver(mReceiver);
		Log.i(TAG , "PO解除广播完毕");
	}

	// 结束测量界面并清除动画状态
	@Override
	public void interruptMeasure() {
		finish();

		// After this reset, a non-empty MAC from a broadcast never equals the measure MAC.
		BroadCastStatus.setAnimation(false);
		BroadCastStatus.setMeasure_Mac("");
	}
	@Override
	public void startMearsure() {
	}
	
	// 拦截所有按键事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both branches consume every key-down, so the hardware back key does not close the
		// screen. Leaving goes through the back image, a result or onStop.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return true;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yg_po_test_act);
		mContext = PO_Test_Act.this;
		
		initUI();
		initReceiver();
		
		startMearsure();
		
		getIntentParameter();

		// Must follow getIntentParameter, because it publishes current_Mac for the receiver's MAC
		// checks.
		BroadCastStatus.setMeasure_Mac(current_Mac);
		BroadCastStatus.setAnimation(true);


		// 获取当前mac对应的po3Control

		BleDeviceManager.getInstance().getPo3Control(current_Mac);



	}

	@Override
	protected void onStop() {
		super.onStop();

		Log.e(TAG, "血氧 onStop() mac置为空");
		// Any move away from the screen ends the measurement. This includes pressing home, or
		// PO_Result_ActV2 starting on top of it.
		interruptMeasure();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver and clears the animation flag and measure MAC once more as the
		// activity is destroyed.
		unReceiver();
		BroadCastStatus.setAnimation(false);
		BroadCastStatus.setMeasure_Mac("");
		Log.e(TAG , "动画完毕-置位动画所属MAC");
	}

}
