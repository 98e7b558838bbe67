/*
 * Middle guide page, reached only by explicit intents carrying the "type" extra. It shows a title
 * chosen by device type, fixed body text and a decoded background bitmap. Back restarts
 * DeviceGuide_AM3_1 with the same type. Next opens DeviceGuide_AM3_3 and tags "fromActivity" so
 * that page can come back here. Skip just closes the page. The bitmap is recycled in onDestroy.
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
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.ImageTools;

public class DeviceGuide_AM3_2 extends Activity implements OnClickListener{
	private static final String TAG = "DeviceGuide_AM3_2";
	private RelativeLayout mReldevice_guide_am3_2;
	private ImageView mIma_back;
	private TextView mTV_title,mTV_txt;
	private TextView mTV_skip,mTV_next;
	private Bitmap readBitMap;
	private String mDeviceType = "";
	private String mFromActivity = "";
	
	private void getIntentParameters(){
		Intent intent = getIntent();
		// onCreate calls equals on mDeviceType, so the starting intent must supply "type".
		mDeviceType = intent.getStringExtra("type");
		mFromActivity = intent.getStringExtra("fromActivity");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(2130968740);		
		getIntentParameters();
		readBitMap=ImageTools.readBitMap(this,2130837820);				
		BitmapDrawable bmpDraw = new BitmapDrawable(getResources(),readBitMap);	
		mReldevice_guide_am3_2 = (RelativeLayout) findViewById(R.id.rel_guide_am3_2);
		mReldevice_guide_am3_2.setBackgroundDrawable(bmpDraw);
		
		mTV_title = (TextView) findViewById(R.id.tv_title_am3_2);	
		mTV_title.setTypeface(AppsDeviceParameters.typeFace);
		// This AM3 title is the default. The type check at the end of onCreate overwrites it only
		// for AM3S, so AM4 or any other type keeps the AM3 title.
		mTV_title.setText(getResources().getString(2131296674));//set title
		
		if(mTV_title.toString().length() > 90){
			mTV_title.setTextSize(15);
		}
		mTV_txt = (TextView) findViewById(R.id.tv_txt_am3_2);	
		mTV_txt.setTypeface(AppsDeviceParameters.typeFace_light);
		// Unlike the first page, the body text here is the same for every device type.
		mTV_txt.setText(getResources().getString(2131296672));
		mIma_back =  (ImageView)findViewById(R.id.ima_back_am3_2);	
		mIma_back.setOnClickListener(this);
		mTV_skip = (TextView) findViewById(R.id.tv_skip_am3_2);
		mTV_skip.setTypeface(AppsDeviceParameters.typeFace);
		mTV_skip.setText(getResources().getString(2131296688));	
		// Skip stays visible here, unlike on the first page, and only closes this activity.
		mTV_skip.setOnClickListener(this);
		mTV_next = (TextView) findViewById(R.id.tv_next_am3_2);
		mTV_next.setText(getResources().getString(2131296687));
		mTV_next.setOnClickListener(this);
		if(mDeviceType.equals("AM3")){
			mTV_title.setText(getResources().getString(2131296674));//set title
		}else if(mDeviceType.equals("AM3S")){
			mTV_title.setText(getResources().getString(2131296676));//set title
		}
	}	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ima_back_am3_2:
			// DeviceGuide_AM3_1 finished itself when it moved on, so going back means starting a
			// fresh instance. Only the type is passed, which is all that page reads.
			Intent am_1a = new Intent(DeviceGuide_AM3_2.this,DeviceGuide_AM3_1.class);
			am_1a.putExtra("type", mDeviceType);
			startActivity(am_1a);	
			// Back uses a different animation pair from Next.
			overridePendingTransition(2131034125, 2131034128);	
			finish();
			break;
			case R.id.tv_skip_am3_2:
				finish();
				break;
			case R.id.tv_next_am3_2:	
					Log.i(TAG,"点击Next 蓝牙为开启状态 跳转到配对页");
					Intent am_1b = new Intent(DeviceGuide_AM3_2.this,DeviceGuide_AM3_3.class);
					// This exact string makes DeviceGuide_AM3_3's back button start
					// DeviceGuide_AM3_2.
					am_1b.putExtra("fromActivity", "DeviceGuide_AM3_2");
					am_1b.putExtra("type", mDeviceType);
					startActivity(am_1b);	
					overridePendingTransition(2131034127, 2131034126);	
					finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The guard keeps the shared background bitmap from being recycled twice.
		if (!readBitMap.isRecycled()) {
			readBitMap.recycle();
			System.gc();
			Log.i(TAG,"回收背景图片内存");
		}
	}
}
