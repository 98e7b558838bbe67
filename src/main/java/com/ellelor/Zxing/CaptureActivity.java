package com.ellelor.Zxing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.ellelor.R;
import com.ellelor.Zxing.camera.CameraManager;
import com.ellelor.device.guide.DeviceGuide_HS6_HS5S_3;
import com.ellelor.device.guide.WIFI_WIFI_Utils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * QR screen of the HS6/HS5S guide: reads the camera's preview twice a second until a QR code
 * decodes, then binds the scale that the code names (WIFI_WIFI_Utils). When the bind is confirmed
 * the guide goes on to the target weight step with the type and the decoded text.
 */
public class CaptureActivity extends Activity {
	private static final long SCAN_INTERVAL = 500;

	private final Handler handler = new Handler();
	private CameraManager camera;
	private String mDeviceType;
	private String mDecode;

	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			byte[] frame = camera.takePreviewFrame();
			if (frame != null) {
				int width = camera.getFrameWidth();
				int height = camera.getFrameHeight();
				try {
					handleDecode(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
							new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false))))
							.getText());
					return;
				} catch (ReaderException e) {
					// no QR code in this frame yet
				}
			}
			handler.postDelayed(this, SCAN_INTERVAL);
		}
	};

	private final BroadcastReceiver bindConfirmed = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Intent next = new Intent(CaptureActivity.this, DeviceGuide_HS6_HS5S_3.class);
			next.putExtra("type", mDeviceType);
			next.putExtra("decode", mDecode);
			startActivity(next);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_capture);
		mDeviceType = getIntent().getStringExtra("type");
		findViewById(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		registerReceiver(bindConfirmed, new IntentFilter(WIFI_WIFI_Utils.CAPTURE_TO_BACK));
	}

	@Override
	protected void onResume() {
		super.onResume();
		camera = new CameraManager();
		if (mDecode == null) { // a code decoded before is being bound already: no second bind
			handler.post(scan);
		}
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(scan);
		camera.release();
		super.onPause();
	}

	/** A decoded code: bind the scale it names. */
	void handleDecode(String text) {
		mDecode = text;
		new WIFI_WIFI_Utils(this, text).getHs6BindTask().execute();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(bindConfirmed);
		super.onDestroy();
	}
}
