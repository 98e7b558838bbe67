/*
 * Shows the first step of a pairing guide for a 550BT device: an instruction text built from the
 * blu_on string, in which each token found is drawn as the Bluetooth button image, plus a back
 * arrow and a Next button. The device type from the starting intent's "type" extra is kept and
 * handed on to DeviceGuide_550BT_2 when Next is pressed, and this screen then finishes. The back
 * arrow of step 2 restarts this screen with the same extra. The skip label is wired to finish but
 * starts hidden.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;

public class DeviceGuide_550BT_1 extends Activity implements
	android.view.View.OnClickListener 
{
	private static final String TAG = "DeviceGuide_550BT_1";
	/**
	 * ids and name are parallel arrays: the token at name[i] is replaced by the drawable at
	 * ids[i], so both must keep the same length.
	 */
	private int[] ids = new int[] {R.drawable.btn_bt};
	private String str_blu= "";
	private String[] name = { "[upto]"};
	private String mDeviceType = "";
	
	private RelativeLayout mReldevice_guide_550BT_1;
	private TextView mTV_title;
	private TextView mTV_txt;
	private ImageView mIma_back;
	private TextView mTV_skip;
	private TextView mTV_next;
	
	private void getIntentParameters()
	{
		Intent mIntent = getIntent();
		// getStringExtra returns null when the extra is absent; the value is passed on unchanged
		// to step 2 either way.
		mDeviceType = mIntent.getStringExtra("type");
		Log.i(TAG, "mDeviceType = "+mDeviceType);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.devic_guide_550bt_1);
        getIntentParameters();
        
        str_blu=getResources().getString(R.string.blu_on);

		mReldevice_guide_550BT_1 = (RelativeLayout) findViewById(R.id.device_guide_550BT_1);
		
		mTV_title=(TextView)findViewById(R.id.guide_tv_title);
		mTV_title.setTypeface(AppsDeviceParameters.typeFace);
		
		mTV_txt=(TextView)findViewById(R.id.guide_tv_txt);
		mTV_txt.setTypeface(AppsDeviceParameters.typeFace_light);
		if(AdaptationUtils.equal2L("es"))
        {
        	mTV_txt.setTextSize(14);
        }
		
		// str_blu must be loaded before this call, because showImageFace builds its spans from
		// that string.
		showImageFace(str_blu,mTV_txt);
		
		mIma_back=(ImageView)findViewById(R.id.guide_back_img);
		mIma_back.setOnClickListener(this);
		mTV_skip=(TextView)findViewById(R.id.guide_skip_tv);
		mTV_skip.setTypeface(AppsDeviceParameters.typeFace);
		mTV_skip.setText(getResources().getString(R.string.skip));
		mTV_skip.setOnClickListener(this);
		mTV_skip.setVisibility(View.GONE);
		
		mTV_next=(TextView)findViewById(R.id.guide_next_tv);
		mTV_next.setText(getResources().getString(R.string.next));
		mTV_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.guide_back_img:
			mReldevice_guide_550BT_1=null;
			System.gc();
			finish();
			break;
		case R.id.guide_skip_tv:
			finish();
			break;
		// Finishing after starting step 2 keeps this step off the back stack, so step 2 rebuilds
		// it through its own back arrow.
		case R.id.guide_next_tv:
			Log.i(TAG, "点击Next 蓝牙为开启状态 跳转到配对页");
			Intent intent552 = new Intent(DeviceGuide_550BT_1.this,
					DeviceGuide_550BT_2.class);
			intent552.putExtra("fromActivity", "DeviceGuide_550BT_1");
			intent552.putExtra("type", mDeviceType);
			startActivity(intent552);
			overridePendingTransition(R.anim.next_in,R.anim.next_out);
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 设置文本框内容，并将表情显示在文本框内。
	 */
	private void showImageFace(String text, View view) {
		SpannableString spanStr = new SpannableString(text);
		int begin = 0;
		for (int i = 0; i < name.length; i++) {
			int length = name[i].length();
			// For each token, every occurrence from begin onward is covered by an image span. For
			// example, with "Turn on [upto] now", "[upto]" is found at 8 and has length 6. The
			// span therefore covers 8 to 14, begin becomes 14, the next search returns -1 and the
			// loop ends.
			while (text.indexOf(name[i], begin) >= 0) {
				int indexof = text.indexOf(name[i], begin);
				// The bitmap is decoded again for every occurrence, so each span holds its own
				// bitmap.
				Bitmap bitmap = BitmapFactory
						.decodeResource(getResources(), ids[i]);
				ImageSpan image = new ImageSpan(this, bitmap);
				spanStr.setSpan(image, indexof, indexof + length,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				begin = indexof + length;
			}
		}
		((TextView) view).setText(spanStr);
	}
}
