/*
 * HS6 and HS5S scan prompt page, a plain Activity with its own layout. onCreate decodes a
 * background bitmap for the device type, sets custom fonts and texts, and shrinks text that is too
 * long. onDestroy recycles the bitmap. The scan button opens CaptureActivity with the type. Back
 * goes to device selection when WiFi is on, or to the first WiFi page when it is off. The skip
 * link is wired up but hidden.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.Zxing.CaptureActivity;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.ImageTools;
import com.ellelor.utils.Method;

import java.util.Locale;

/** HS6、HS5S 扫一扫引导页*/
public class DeviceGuide_HS6_HS5S_2 extends Activity implements OnClickListener {
	private String mDeviceType = "";// 设备类型
	private static final String TAG = "DeviceGuide_HS6_2";

	private ImageView mIma_back;

	/**
	 * Owned by this page: decoded in onCreate and recycled in onDestroy.
	 */
	private Bitmap readBitMap;
	private RelativeLayout mReldevice_guide_hs6_2; // 整体布局

	private TextView mTV_title; // 头部标题
	private TextView mTV_txt; // 中间文字
	private TextView mTV_skip; // 跳过字样

	private TextView mTV_next; // 扫一扫字样

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.device_guide_6_2);
		Intent intent = getIntent();
		// getStringExtra returns null when "type" is absent. The equals calls below assume a
		// non-null value.
		mDeviceType = intent.getStringExtra("type");
		// 标题
		mTV_title = (TextView) findViewById(R.id.device_guide_62_top_title);
		mTV_title.setTypeface(AppsDeviceParameters.typeFace);

		// Only "HS5S" and "HS6" pick a bitmap and a title; the two branches differ only in the
		// image and the string resource.
		if (mDeviceType.equals("HS5S")) {
			readBitMap = ImageTools.readBitMap(DeviceGuide_HS6_HS5S_2.this, R.drawable.hs5s_2_2);
			mTV_title.setText(this.getResources().getString(R.string.device_guide_11_title_5s));// 连接设备title文本
			// This checks the character count of the string itself: a 30-character title drops to
			// 16, while a 28-character one keeps its layout size.
			if (this.getResources().getString(R.string.device_guide_11_title_5s).length() > 28) {
				mTV_title.setTextSize(16);// 适配字体
			}
		} else if (mDeviceType.equals("HS6")) {
			readBitMap = ImageTools.readBitMap(DeviceGuide_HS6_HS5S_2.this, R.drawable.hs6_2_2);
			mTV_title.setText(this.getResources().getString(R.string.device_guide_11_title));// 连接设备title文本
			if (this.getResources().getString(R.string.device_guide_11_title).length() > 28) {
				mTV_title.setTextSize(16);// 适配字体
			}
		}
		// Wrapping the bitmap with this page's Resources lets the drawable take the screen's
		// density.
		BitmapDrawable be_two = new BitmapDrawable(getResources(), readBitMap);

		mReldevice_guide_hs6_2 = (RelativeLayout) findViewById(R.id.device_guide_62_rel);
		mReldevice_guide_hs6_2.setBackgroundDrawable(be_two); // 赋给RelativeLayout

		// 文字
		mTV_txt = (TextView) findViewById(R.id.device_guide_62_txt); // 中间文字
		mTV_txt.setTypeface(AppsDeviceParameters.typeFace_light);// 自定义字类型
		mTV_txt.setText(this.getResources().getString(R.string.device_guide_11_1_title));// 资源字符串

		mIma_back = (ImageView) findViewById(R.id.device_guide_62_back_img);
		mIma_back.setOnClickListener(this);

		mTV_skip = (TextView) findViewById(R.id.device_guide_62_txt_skip); // 跳过字样
		mTV_skip.setTypeface(AppsDeviceParameters.typeFace);// 自定义字类型
		mTV_skip.setText(this.getResources().getString(R.string.device_guide_button_skip));

		mTV_skip.setOnClickListener(this);
		// The listener stays attached, but with the view GONE the skip case in onClick cannot be
		// reached by touch.
		mTV_skip.setVisibility(View.GONE); // 隐藏跳过

		mTV_next = (TextView) findViewById(R.id.device_guide_62_txt_next); // 扫一扫字样
		mTV_next.setText(this.getResources().getString(R.string.device_guide_11_2_scan));
		// The scan label uses a lower limit of 20 characters before it shrinks to 16.
		if (this.getResources().getString(R.string.device_guide_11_2_scan).length() > 20) {
			mTV_next.setTextSize(16);
		}

		RelativeLayout mRel_next = (RelativeLayout) findViewById(R.id.device_guide_62_rel_next); // 下方扫一扫按钮
		mRel_next.setOnClickListener(this);
		// On an exact 480x800 screen with French or German, the title drops further to 12 and the
		// scan label to 16. This overrides the length-based sizes set above.
		if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
			if (Locale.getDefault().getLanguage().equals("fr")
					|| Locale.getDefault().getLanguage().equals("de")) {
				mTV_title.setTextSize(12);
				mTV_next.setTextSize(16);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The isRecycled guard keeps the bitmap from being recycled twice. recycle releases its
		// pixel memory, and System.gc only asks for a collection.
		if (!readBitMap.isRecycled()) {
			readBitMap.recycle();
			System.gc();
			Log.i(TAG, "回收背景图片内存");

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回键
		case R.id.device_guide_62_back_img:
			// The back target depends on WiFi. With WiFi on it goes to SelectNewDeviceActivity
			// with no extra; with WiFi off it goes to the first page, passing the type so that
			// page can pick its title.
			if (Method.isOpenWiFi(this)) {
				Intent intent = new Intent(this, SelectNewDeviceActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.back_in, R.anim.back_out);
				finish();
			} else {
				Intent intent = new Intent(this, DeviceGuide_HS6_HS5S_1.class);
				intent.putExtra("type", mDeviceType);
				startActivity(intent);
				// 返回动画
				overridePendingTransition(R.anim.back_in, R.anim.back_out);
				finish();
			}

			break;
		case R.id.device_guide_62_txt_skip:
			finish();
			break;

			// 下面扫一扫按钮
		case R.id.device_guide_62_rel_next:
			Intent intent = new Intent(this, CaptureActivity.class);
			intent.putExtra("type", mDeviceType);
			startActivity(intent);
			// Finishing here means leaving the scanner does not return to this page.
			finish();
			break;

		default:
			break;
		}

	}

}
