/*
 * Runs one blood-pressure measurement screen. onCreate picks a device control from the type and
 * mac extras, starts the measurement and registers a receiver. The receiver turns each broadcast
 * into drawing, stored wave samples, an error toast or the end of the screen. Live pressure and
 * wave bytes go to the shared mView, while samples from the first one above 20 onward are
 * collected in xiaoBo. A result broadcast saves the four result bytes with those samples through
 * BP_Test_SaveDataBase and opens the result screen with the returned key; leaving by back, the
 * icons, onStop or an error interrupts the device and finishes, and onDestroy unregisters and
 * restarts scanning.
 */
package com.ellelor.test.bp;

import com.ellelor.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.broadcast.control.BroadCastStatus;
import com.ellelor.communication.control.Bp3Control;
import com.ellelor.communication.control.Bp3lControl;
import com.ellelor.communication.control.Bp5Control;
import com.ellelor.communication.control.Bp7Control;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.BtDeviceManager;
import com.ellelor.communication.manager.DeviceMangerFactory;
import com.ellelor.communication.manager.UsbDeviceManager;
import com.ellelor.communication.tools.ByteBufferUtil;
import com.ellelor.result.bp.BP_Result_ActV2;
import com.ellelor.utils.AdaptationUtils;

public class BP_Test_Act extends Activity {
	String TAG = "BP_Test_Act";
	/**
	 * Static so other code can reach the wave view; onCreate reassigns it each time the screen is
	 * built, and every drawing branch of the receiver goes through it.
	 */
	public static BP_Test_View mView;
	private ImageView mIma_back;
	private ImageView mIma_stop;

	Bp7Control mBp7Control;
	Bp5Control mBp5Control;
	Bp3Control mBp3Control;
	Bp3lControl mBp3lControl;
	String mMac = "";
	BP_Test_SaveDataBase mBP_Test_SaveDataBase;
	int[] mBPmeasureResult;
	private BtDeviceManager mBtDeviceManager;
	private UsbDeviceManager mUsbDeviceManager;
	/**
	 * Eight zeros shared as the default wave and as the wave drawn for pressure-only and zeroing
	 * broadcasts; it is passed, not copied, so it must stay all zero.
	 */
	int[] InitZero = { 0, 0, 0, 0, 0, 0, 0, 0 };
	int pressureData = 0;
	/**
	 * Public static; every receiver branch that draws sets it false before calling drawSelf.
	 */
	public static boolean mNoWave = true;// 无波型
	/**
	 * Latches true at the first sample above 20 and stays true, so every later sample is stored
	 * whatever its value.
	 */
	boolean isStoreXiaobo = false;// 存消波数组
	/**
	 * Holds at most 2048 samples; writing past the end throws and lands in the catch of whichever
	 * loop is storing.
	 */
	byte[] xiaoBo = new byte[2048];// 消波数组
	/**
	 * Next free slot in xiaoBo, and the count of stored samples read by the result branch.
	 */
	public int iterXiaoBo = 0;// 消波数组的计数器

	int[] measureData = InitZero;// 接收的测量值
	public boolean heartBeat = true;
	private BroadcastReceiver BluetoothReceiver = new BroadcastReceiver() /* 新广播 */
	{
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The first byte of the error extra is read as a signed byte and posted to handle,
			// whose HANDLE_ERROR case shows the toast and finishes.
			if ("com.msg.bp.error".equals(action)) {// 异常
				byte[] error = intent
						.getByteArrayExtra("com.msg.bo.error.extra");
				int errorNum = error[0];
				Log.i(TAG, "errorNum" + errorNum);
				Message msg = new Message();
				msg.what = HANDLE_ERROR;
				msg.obj = errorNum;
				handle.sendMessage(msg);
			} else if ("com.msg.bp.measure".equals(action)) {// 测量
				boolean heartBeat = intent.getBooleanExtra(
						"com.msg.bp.measure.extra.heartbeat",
						false);
				byte[] mData = intent
						.getByteArrayExtra("com.msg.bp.measure.extra");
				String a_type = intent
						.getStringExtra("com.ellelor.msg.devicemanager.type");
				int[] waveData = InitZero;
				int pressure = 0;
				// Packets for this type carry a sequence byte, two pressure bytes and then wave
				// bytes split into two equal halves.
				if (a_type.equals("BP3L")) {
					int se_q = mData[0] & 0xff;
					// The raw value is big-endian over two bytes, scaled by 300/4096 with 150
					// added before integer division; bytes 0x08 0x00 give raw 2048 and
					// (2048*300+150)/4096 = 150.
					pressure = (((mData[1] & 0xff) * 256 + (mData[2] & 0xff))
							* 300 + 150) / 4096;// 获得当前压力值
					// 序号连续时只取前半段消波数据，不连续时两段都取
					if ((se_q == 0 && seq_before != 255)
							|| (se_q == seq_before + 1)) {
						addWaveData(ByteBufferUtil.bufferCut(mData, 3,
								(mData.length - 3) / 2));
					} else {
						addWaveData(ByteBufferUtil.bufferCut(mData, 3,
								(mData.length - 3) / 2));
						addWaveData(ByteBufferUtil.bufferCut(mData,
								(mData.length - 3) / 2 + 3,
								(mData.length - 3) / 2));
					}
					// Only the first five wave bytes, indexes 3 to 7, are drawn, so the packet
					// needs at least eight bytes.
					waveData = new int[5];
					for (int i = 3; i < 8; i++) {
						waveData[i - 3] = mData[i] & 0xff;
					}
					// Kept for the next packet's continuity check.
					seq_before = se_q;
					mNoWave = false;
					mView.drawSelf(pressure, waveData, heartBeat, true);

				} else {
					// Same pressure formula as above, on bytes 0 and 1, since this packet has no
					// sequence byte.
					pressure = (((mData[0] & 0xff) * 256 + (mData[1] & 0xff))
							* 300 + 150) / 4096;// 获得当前压力值

					// Up to eight wave bytes follow the pressure; a longer packet, or xiaoBo
					// filling up, throws into the catch, which shows the time-out toast and
					// interrupts the measurement.
					waveData = new int[8];
					try {
						for (int i = 2; i < mData.length; i++) {
							waveData[i - 2] = mData[i] & 0xff;// 接受波形数据的数组
							if (isStoreXiaobo || waveData[i - 2] > 20) {
								isStoreXiaobo = true;
								Log.i(TAG, "iterXiaoBo = " + iterXiaoBo);
								Log.i(TAG, "measureData----i = " + i);
								xiaoBo[iterXiaoBo] = (byte) waveData[i - 2];
								iterXiaoBo++;
							}
						}
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								getResources().getString(R.string.Over_Time),
								Toast.LENGTH_LONG).show();
						BPInterruptMeasure();
						e.printStackTrace();
					}
					mNoWave = false;
					mView.drawSelf(pressure, waveData, heartBeat, true);

				}
			} else if ("com.msg.bp.pressure".equals(action)) {// 压力
				byte[] mData = intent
						.getByteArrayExtra("com.msg.bp.pressure.extra");
				// Pressure-only packet: drawn with the zero wave and no heartbeat.
				int pressure = (((mData[0] & 0xff) * 256 + (mData[1] & 0xff))
						* 300 + 150) / 4096;
				mNoWave = false;
				mView.drawSelf(pressure, InitZero, false, true);
			} else if ("com.msg.bp.result".equals(action)) {// 结果
				String mac = intent
						.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent
						.getStringExtra("com.ellelor.msg.devicemanager.type");
				byte[] mData = intent
						.getByteArrayExtra("com.msg.bp.result.extra");
				// The four result bytes are kept unsigned, 0 to 255, and passed as they are to
				// makeOnlineData.
				mBPmeasureResult = new int[4];
				mBPmeasureResult[0] = mData[0] & 0xff;
				mBPmeasureResult[1] = mData[1] & 0xff;
				mBPmeasureResult[2] = mData[2] & 0xff;
				mBPmeasureResult[3] = mData[3] & 0xff;
				float pl = (mBPmeasureResult[1] + mBPmeasureResult[0]);
				float v = mBPmeasureResult[1];
				float v1 = mBPmeasureResult[2];
				if (mBPmeasureResult[3] == 0) {
				}
				// Stored samples are joined with A between them, so samples 25, 30 and 12 give
				// 25A30A12; with none stored the string stays empty.
				String xiaobo1 = "";
				String[] xiaobo = new String[iterXiaoBo];
				for (int i = 0; i < (iterXiaoBo - 1); i++) {
					xiaobo1 += (xiaoBo[i] & 0xFF) + "A";
					xiaobo[i] = (xiaoBo[i] & 0xFF) + "";
				}
				if (iterXiaoBo > 0) {
					xiaobo1 += (xiaoBo[iterXiaoBo - 1] & 0xFF);
					xiaobo[iterXiaoBo - 1] = (xiaoBo[iterXiaoBo - 1] & 0xFF)
							+ "";
				}
				String pl_sendMail = pl + "";
				pl_sendMail.substring(pl_sendMail.length() - 2,
						pl_sendMail.length() - 1);

				// The database helper is initialised with the receiver's context before saving;
				// the key it returns selects the saved record on the result screen.
				mBP_Test_SaveDataBase.init(context);
				String resultMac = mBP_Test_SaveDataBase.makeOnlineData(
						mBPmeasureResult, xiaobo1, mac, type);
				Intent i = new Intent(BP_Test_Act.this, BP_Result_ActV2.class);
				Bundle bundle = new Bundle();
				bundle.putString("bpresult_currentItem", resultMac);
				i.putExtras(bundle);
				startActivity(i);
				// Finishing here leads to onDestroy, which unregisters this receiver and restarts
				// scanning.
				finish();
			} else if ("com.msg.bp.zoreing".equals(action)) {// 正在校准
				mNoWave = false;
				// While zeroing, pressure 0 and a flat wave are drawn.
				mView.drawSelf(0, InitZero, false, true);
			} else if ("com.msg.bp.zoreover".equals(action)) {// 校准完成
				return;
			} else if ("com.ellelor.msg.devicemanager.disconnect"
					.equals(action)) {
				String mac = intent
						.getStringExtra("com.ellelor.msg.devicemanager.mac");
				// Only a disconnect for the device this screen measures closes it; mMac comes from
				// the mac extra in onCreate.
				if (mMac.equals(mac)) {
					finish();
				}
			} else if ("com.msg.bp.stop".equals(action)) {
				String mac = intent
						.getStringExtra("com.ellelor.msg.devicemanager.mac");
				// Same mac check as for a disconnect.
				if (mMac.equals(mac)) {
					finish();
				}
			}
		}

	};
	private static final int HANDLE_ERROR = 1;

	/**
	 * Clears the shared animation flag, asks the first non-null control, checked as mBp3Control,
	 * mBp5Control, mBp7Control, mBp3lControl, to interrupt, and finishes; with no control set it
	 * only finishes. Called from the back key, the back icon, onStop and the wave time-out.
	 */
	final void BPInterruptMeasure() {
		BroadCastStatus.setAnimation(false);
		if (mBp3Control != null) {
			mBp3Control.interruptMeasure();
		} else if (mBp5Control != null) {
			mBp5Control.interruptMeasure();
		} else if (mBp7Control != null) {
			mBp7Control.interruptMeasure();
		} else if (mBp3lControl != null) {
			mBp3lControl.interruptMeasure();
		}
		finish();
	}

	/**
	 * Last sequence byte seen, 0 to 255, starting at 0 each time the activity is created.
	 */
	int seq_before = 0;

	/**
	 * Same latching store as the receiver's other branch but compared on signed bytes, so only
	 * values 21 to 127 start storing; on overflow it shows the time-out toast without
	 * interrupting.
	 */
	final void addWaveData(byte[] data) {
		try {
			for (int i = 0; i < data.length; i++) {
				if (isStoreXiaobo || data[i] > 20) {
					isStoreXiaobo = true;
					Log.i(TAG, "iterXiaoBo = " + iterXiaoBo);
					Log.i(TAG, "measureData----i = " + i + " --" + data[i]);
					xiaoBo[iterXiaoBo] = data[i];
					iterXiaoBo++;
				}
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.Over_Time),
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	// 注册广播
	private void initReceiver() {
		// Every action handled in the receiver is listed here; an action left out of the filter
		// would never reach it.
		IntentFilter bp_filter = new IntentFilter();
		bp_filter.addAction("com.msg.bp.error");
		bp_filter.addAction("com.msg.bp.measure");
		bp_filter.addAction("com.msg.bp.pressure");
		bp_filter.addAction("com.msg.bp.result");
		bp_filter.addAction("com.msg.bp.zoreing");
		bp_filter.addAction("com.msg.bp.zoreover");
		bp_filter.addAction("com.msg.bp.stop");
		bp_filter.addAction("com.ellelor.msg.devicemanager.disconnect");
		// From TIRAMISU on, the receiver is registered as not exported, so broadcasts from other
		// apps do not reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(BluetoothReceiver, bp_filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(BluetoothReceiver, bp_filter);
		}
	}

	// 初始化控件
	private void intiView() {
		// Must run after setContentView, since each lookup reads the inflated layout.
		mView = (BP_Test_View) findViewById(R.id.bp_icon);
		mIma_stop = (ImageView) findViewById(R.id.bp_stop);
		TextView tex_title = (TextView) findViewById(R.id.bp_title_text);
		// The stop icon interrupts like BPInterruptMeasure but leaves the animation flag set;
		// onDestroy clears it after finish.
		mIma_stop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mBp3Control != null) {
					mBp3Control.interruptMeasure();
				} else if (mBp5Control != null) {
					mBp5Control.interruptMeasure();
				} else if (mBp7Control != null) {
					mBp7Control.interruptMeasure();
				} else if (mBp3lControl != null) {
					mBp3lControl.interruptMeasure();
				}
				finish();
			}
		});
		mIma_back = (ImageView) findViewById(R.id.bp_back);
		mIma_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				BPInterruptMeasure();
			}
		});
		// 判断屏幕大小
		if (AdaptationUtils.is480_800()) {
			// On a 480x800 screen the view is pulled up by a top margin of -30.
			AdaptationUtils.viewToMargin(mView, LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 0, -30, 0, 0);
		}
	}

	// 注销广播
	private void unReceiver() {
		// Paired with initReceiver in onCreate; called from onDestroy.
		unregisterReceiver(BluetoothReceiver);
	}

	/**
	 * Created while the activity is constructed on the main thread, so the toast and finish run
	 * there rather than inside onReceive.
	 */
	public Handler handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case HANDLE_ERROR:
				// Boxed by the receiver as an Integer; it can be negative, since the byte was read
				// signed.
				int errorNum = (Integer) msg.obj;
				// 返回错误的处理
				if (errorNum == 0) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Over_Time),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 1) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Device_Lost),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 2) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Zeroring_Err),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 3) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Pressure_Err),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 4) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Cuffback),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 5) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Signal),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 6) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Force),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 7) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.weak),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 8) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(2131296600),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 9) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(2131296600),
							Toast.LENGTH_LONG).show();
				}
				else if (errorNum == 10) { // 低电压 Low_voltage
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Low_voltage),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 12) { // 袖带长时间不松开 Long_Pressure
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Long_Pressure),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 13) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Press_Higher),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 15) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Artery_Narrow),
							Toast.LENGTH_LONG).show();
				} else if (errorNum == 17) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.Upper_limit),
							Toast.LENGTH_LONG).show();
				}

				// Finishes for every error code, shown or not; codes without a branch, such as 11,
				// 14 and 16, close the screen silently.
				finish();
				break;
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.bp_for_usb_act);
		// A full wake lock keeps the screen on; onResume acquires it and onPause releases it, so
		// it must exist before the first onResume.
		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "My Lock");
		mBP_Test_SaveDataBase = BP_Test_SaveDataBase.getInstance();
		mBtDeviceManager = BtDeviceManager.getInstance();
		mUsbDeviceManager = UsbDeviceManager.getInstance();
		// Views are bound and the wave view initialised before the receiver is registered, since
		// every drawing branch uses mView.
		intiView();
		// 实例化波型图
		mView.init();
		mView.Initialize();
		// Registered before any startMeasure call so the first broadcasts of the measurement are
		// caught.
		initReceiver();
		Intent intent = getIntent();
		mMac = intent.getStringExtra("mac");
		String a_type = intent.getStringExtra("type");
		Log.i("bp3l--Test", "test---mac = " + mMac);
		Log.i("bp3l--Test", "test---type = " + a_type);
		// Bluetooth types stop scanning and fetch their control by mac, and any other type string
		// falls through to the USB control; the third branch fetches its control without starting
		// it here.
		if (a_type.equals("BP5")) {
			DeviceMangerFactory.getInstance().getDeviceManager()
					.cancelScanDevice();
			mBp5Control = mBtDeviceManager.getBp5Control(mMac);
			if (mBp5Control != null) {
				mBp5Control.startMeasure();
			}
		} else if (a_type.equals("BPweixin")) {
			DeviceMangerFactory.getInstance().getDeviceManager()
					.cancelScanDevice();
			mBp5Control = mBtDeviceManager.getBp5Control(mMac);
			if (mBp5Control != null) {
				mBp5Control.startMeasure();
			}
		} else if (a_type.equals("BP7")) {
			DeviceMangerFactory.getInstance().getDeviceManager()
					.cancelScanDevice();
			mBp7Control = mBtDeviceManager.getBp7Control(mMac);
		} else if (a_type.equals("BP3L")) {
			DeviceMangerFactory.getInstance().getDeviceManager()
					.cancelScanDevice();
			mBp3lControl = BleDeviceManager.getInstance().getBp3lControl(mMac);
			if (mBp3lControl != null) {
				mBp3lControl.startMeasure();
			}
		} else {
			mBp3Control = mUsbDeviceManager.getUsbControlForBP();
			if (mBp3Control != null) {
				mBp3Control.startMeasure();
			}
		}
		// Set once the measurement is started; BPInterruptMeasure and onDestroy clear it.
		BroadCastStatus.setAnimation(true);
	}

	protected void onDestroy() {
		super.onDestroy();
		unReceiver();
		BroadCastStatus.setAnimation(false);
		// Restarts the device scan stopped in onCreate.
		DeviceMangerFactory.getInstance().getDeviceManager().scanDevice();
	}

	/**
	 * Returns true for every key, so no key event reaches the default handling; back interrupts
	 * the measurement.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BPInterruptMeasure();
		}

		return true;
	}

	PowerManager powerManager = null;
	PowerManager.WakeLock wakeLock = null;

	protected void onPause() {
		super.onPause();
		wakeLock.release();
	}

	protected void onResume() {
		super.onResume();
		wakeLock.acquire();
	}

	protected void onStop() {
		super.onStop();
		// Leaving the screen interrupts the measurement and finishes the activity.
		BPInterruptMeasure();
	}
}
