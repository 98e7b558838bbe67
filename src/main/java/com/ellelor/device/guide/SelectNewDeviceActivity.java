/*
 * Shows a picker where the BP, HS and AM groups expand and collapse, and a PO entry sits beside
 * them, so the user can choose a device and open its setup guide. A Timer started in onCreate runs
 * three TimerTasks built in the constructor. They are staggered by two seconds and repeat every
 * six, and each posts a message to a main-thread Handler that cycles the picture on one right-hand
 * thumbnail. Taps reach onClick, which either toggles a group's list or stores the tapped view id
 * in mDeviceNameID and then calls startBluetooth or IntentGuid. startBluetooth may offer to switch
 * Bluetooth on, wait three seconds on a worker thread and then return through uiHandler to
 * IntentGuid, which maps the stored id to a guide activity and its "type" extra. onDestroy stops
 * the timer, empties both handler queues and closes the wait dialog.
 */
package com.ellelor.device.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.MyAnimationUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements View.OnClickListener so that one onClick, switching on view id, serves every header,
 * thumbnail, arrow and device image registered in onCreate.
 */
public class SelectNewDeviceActivity extends Activity implements View.OnClickListener{
	private Context mContext;
	private TextView mBp3;
	private TextView mBp3L;
	private TextView mBp5;
	private TextView mBp7;
	private TextView mHs3;
	private TextView mHs4;
	private TextView mHs5;
	private TextView mHs6;
	private TextView mHs3Us;
	private TextView mHs4Us;
	private TextView mHs5Us;
	private TextView mHs6Us;
	private TextView mHs5sUs;
	private TextView mAm3;
	private TextView mAm3s;
	private TextView mAm4;
	private ImageView mIma_bp3;
	private ImageView mIma_bp3L;
	private ImageView mIma_bp5;
	private ImageView mIma_bp7;
	private ImageView mIma_bp7s;
	private ImageView mIma_hs3;
	private ImageView mIma_hs4;
	private ImageView mIma_hs5;
	private ImageView mIma_hs6;
	private ImageView mIma_hs3_us;
	private ImageView mIma_hs4_us;
	private ImageView mIma_hs5_us;
	private ImageView mIma_hs6_us;
	private ImageView mIma_hs5s_us;
	private ImageView mIma_550BT;
	private ImageView mIma_am3;
	private ImageView mIma_am3s;
	private ImageView mIma_am4;
	/**
	 * Right-hand thumbnails whose image the picture handler replaces every six seconds. Tapping
	 * one toggles its group, the same as tapping the group header.
	 */
	ImageView mRightBp;
	ImageView mRightHs;
	ImageView mRightAm;
	private ImageView mRightPo;
	private ImageView mIma_back;
	private TextView tvTitle;
	private LinearLayout mLinearBP;
	private LinearLayout mLinearHS;
	private LinearLayout mLinearAM;
	private LinearLayout mLinearPO;
	private LinearLayout mLinearCenterBp;
	private LinearLayout mLinearCenterHs;
	private LinearLayout mLinearCenterAm;
	private LinearLayout mLinearBpSelect;
	private LinearLayout mLinearHsSelect;
	private LinearLayout mLinearHsSelect2;
	private LinearLayout mLinearAmSelect;
	/**
	 * Arrow rotated by MyAnimationUtils on each BP toggle. It is looked up by a raw numeric id
	 * that onClick also uses as a case label.
	 */
	private ImageView ivArrowBP;
	private LinearLayout linear_scroll_bp;
	private LinearLayout linear_scroll_bp_2;
	private LinearLayout ly_550bt;
	
	private TextView mBp3_2;
	private TextView mBp3L_2;
	private TextView mBp5_2;
	private TextView mBp7_2;
	private TextView mBp7s_2;
	private TextView m550BT_2;
	private ImageView mIma_bp3_2;
	private ImageView mIma_bp3l_2;
	private ImageView mIma_bp5_2;
	private ImageView mIma_bp7_2;
	private ImageView mIma_bp7s_2;
	private ImageView mIma_550BT_2;
	private TextView mBPtitle;
	private TextView mHStitle;
	private TextView mAMtitle;
	private TextView mPOtitle;
	
	private String TAG = "SelectNewDeviceActivity";
	/** Set by My devices before it opens this screen. */
	public static boolean onCancel;
	private ImageView ivArrowHS;//hs
	private ImageView ivArrowAM;//am
	
	/**
	 * True while the group is collapsed and its center view shows. Each toggle path flips it, so
	 * the header, thumbnail and arrow all share one state per group.
	 */
	private boolean flagBp = true;
	private boolean flagHs = true;
	private boolean flagAm = true;//am
	
	private int[] bpPic = {
			R.drawable.portable_pic_1, 
			R.drawable.portable_pic_2, 
			R.drawable.portable_pic_3, 
			R.drawable.portable_pic_4, 
			R.drawable.portable_pic_5};
	
	/**
	 * Six BP pictures, cycled by the handler with (indexbp + 5) % 6, so the first tick shows the
	 * first entry.
	 */
	int[] bpPic2 = { 
			R.drawable.portable_pic_1, 
			R.drawable.portable_pic_2, 
			R.drawable.portable_pic_3,
			R.drawable.portable_pic_4, 
			R.drawable.portable_pic_5, 
			R.drawable.portable_pic_6 };
	
	/**
	 * Five HS pictures, shown in the order listed here (pic_12 comes before pic_11). The first
	 * tick uses index 1.
	 */
	int[] hsPic = { 
			R.drawable.portable_pic_8, 
			R.drawable.portable_pic_9,
			R.drawable.portable_pic_10, 
			R.drawable.portable_pic_12, 
			R.drawable.portable_pic_11 };
	
	/**
	 * Three AM pictures. Index indexam % 3 starts at 1, so pic_14 shows first.
	 */
	int[] amPic = { 
			R.drawable.portable_pic_13, 
			R.drawable.portable_pic_14,R.drawable.portable_pic_15};
	
	/************bp*************/
	public TimerTask taskBp;
	/**
	 * Created in the constructor. The no-argument Handler binds to the Looper of the thread
	 * building the activity, which is the main thread, so handleMessage may touch views.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler;
	/**
	 * Counts BP ticks. taskBp increments it on the timer thread just before it sends each message,
	 * and the handler only reads it.
	 */
	int indexbp;
	/***********hs*************/
	public TimerTask taskHs;
	int indexhs;
	/***********Am**************/
	public TimerTask taskAm;
	int indexam;
	/**
	 * One Timer thread runs all three tasks. It is created in onCreate and cancelled in onDestroy.
	 */
	private Timer mPicTimer;

	
	/**
	 * getDefaultAdapter returns null on a device without Bluetooth. startBluetooth then does
	 * nothing at all.
	 */
	BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
	/**
	 * Holds the "opening Bluetooth" dialog from the moment the OK button is pressed until
	 * uiHandler dismisses it. onDestroy dismisses it and sets it back to null.
	 */
	ProgressDialog delayOpenBTDialog =null;
	/**
	 * The what value the Bluetooth wait thread sends.
	 */
	private final int DIALOGDISMISS = 16;
	/**
	 * View id of the device image or row tapped last. It is 0 until a device tap, and IntentGuid
	 * has no case for 0, so it would start nothing.
	 */
	private int mDeviceNameID = 0;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this;
		// requestWindowFeature has to run before setContentView, or the framework throws. The
		// theme is set before the layout is inflated so that the layout uses it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// framework theme resource id
		setTheme(16974123);
		
		setContentView(R.layout.activity_ihealth_portable_guide);
		ExitApplication.getInstance().addActivity(this);
		mIma_back=(ImageView)findViewById(R.id.ima_exit);
		tvTitle=(TextView)findViewById(R.id.tv_title_name);
		// Only at exactly 480x800 does the title shrink to 16. The one-argument setTextSize uses
		// sp units.
		if (AppsDeviceParameters.screenWidth==480&&AppsDeviceParameters.screenHeigh==800) {
			tvTitle.setTextSize(16);
		}
		
		mBPtitle=(TextView)findViewById(R.id.tv_portable);
		mHStitle=(TextView)findViewById(R.id.tv_hs_type);
		mAMtitle=(TextView)findViewById(R.id.tv_am_type);
		mPOtitle=(TextView)findViewById(R.id.tv_po);
		
		mBPtitle.setTypeface(AppsDeviceParameters.typeFace);
		mHStitle.setTypeface(AppsDeviceParameters.typeFace);
		mAMtitle.setTypeface(AppsDeviceParameters.typeFace);
		mPOtitle.setTypeface(AppsDeviceParameters.typeFace);
		
		mBp3=(TextView)findViewById(R.id.tv_bp3);
		mBp3L=(TextView)findViewById(R.id.tv_bp3L);
		if(AdaptationUtils.is480_800()){
			mBp3L.setTextSize(16);
		}
		mBp5=(TextView)findViewById(R.id.tv_bp5);
		mBp7=(TextView)findViewById(R.id.tv_bp7);
		mHs3=(TextView)findViewById(R.id.tv_hs3);
		mHs4=(TextView)findViewById(R.id.tv_hs4);
		mHs5=(TextView)findViewById(R.id.tv_hs5);
		mHs6=(TextView)findViewById(R.id.tv_hs6);
		mHs3Us=(TextView)findViewById(R.id.tv_hs3_us);
		mHs4Us=(TextView)findViewById(R.id.tv_hs4_us);
		mHs5Us=(TextView)findViewById(R.id.tv_hs5_us);
		mHs6Us=(TextView)findViewById(R.id.tv_hs6_us);
		mHs5sUs=(TextView)findViewById(R.id.tv_hs5s_us);
		mAm3=(TextView)findViewById(R.id.tv_am3);
		mAm3s=(TextView)findViewById(R.id.tv_am3s);
		mAm4=(TextView)findViewById(R.id.tv_am4);
		
		mBp3.setTypeface(AppsDeviceParameters.typeFace);
		mBp3L.setTypeface(AppsDeviceParameters.typeFace);
		mBp5.setTypeface(AppsDeviceParameters.typeFace);
		mBp7.setTypeface(AppsDeviceParameters.typeFace);
		
		mHs3.setTypeface(AppsDeviceParameters.typeFace);
		mHs4.setTypeface(AppsDeviceParameters.typeFace);
		mHs5.setTypeface(AppsDeviceParameters.typeFace);
		mHs6.setTypeface(AppsDeviceParameters.typeFace);
		mHs3Us.setTypeface(AppsDeviceParameters.typeFace);
		mHs4Us.setTypeface(AppsDeviceParameters.typeFace);
		mHs5Us.setTypeface(AppsDeviceParameters.typeFace);
		mHs6Us.setTypeface(AppsDeviceParameters.typeFace);
		mHs5sUs.setTypeface(AppsDeviceParameters.typeFace);
		
		mAm3.setTypeface(AppsDeviceParameters.typeFace);
		mAm3s.setTypeface(AppsDeviceParameters.typeFace);
		mAm4.setTypeface(AppsDeviceParameters.typeFace);
		
		mLinearBP=(LinearLayout)findViewById(R.id.linear_bp);
		mLinearHS=(LinearLayout)findViewById(R.id.linear_hs);
		mLinearAM=(LinearLayout)findViewById(R.id.linear_am);
		mLinearPO=(LinearLayout)findViewById(R.id.linear_po3);
		mLinearCenterBp=(LinearLayout)findViewById(R.id.center_bp);
		mLinearCenterHs=(LinearLayout)findViewById(R.id.center_hs);
		mLinearCenterAm=(LinearLayout)findViewById(R.id.center_am);
		mLinearBpSelect=(LinearLayout)findViewById(R.id.linear_bp_select);
		mLinearHsSelect=(LinearLayout)findViewById(R.id.linear_hs_select);
		mLinearHsSelect2=(LinearLayout)findViewById(R.id.linear_hs_select2);
		mLinearAmSelect=(LinearLayout)findViewById(R.id.linear_am_select);
		mIma_bp3=(ImageView)findViewById(R.id.ima_bp3);
		mIma_bp3L=(ImageView)findViewById(R.id.ima_bp3L);
		mIma_bp5=(ImageView)findViewById(R.id.ima_bp5);
		mIma_bp7=(ImageView)findViewById(R.id.ima_bp7);
		mIma_bp7s=(ImageView)findViewById(R.id.ima_bp7s);

		mIma_hs3=(ImageView)findViewById(R.id.ima_hs3);
		mIma_hs4=(ImageView)findViewById(R.id.ima_hs4);
		mIma_hs5=(ImageView)findViewById(R.id.ima_hs5);
		mIma_hs6=(ImageView)findViewById(R.id.ima_hs6);		
		mIma_hs3_us=(ImageView)findViewById(R.id.ima_hs3_us);
		mIma_hs4_us=(ImageView)findViewById(R.id.ima_hs4_us);
		mIma_hs5_us=(ImageView)findViewById(R.id.ima_hs5_us);
		mIma_hs6_us=(ImageView)findViewById(R.id.ima_hs6_us);
		mIma_hs5s_us=(ImageView)findViewById(R.id.ima_hs5s_us);
		
		mIma_am3=(ImageView)findViewById(R.id.ima_am3);
		mIma_am3s=(ImageView)findViewById(R.id.ima_am3s);
		mIma_am4=(ImageView)findViewById(R.id.ima_am4);
		mRightBp=(ImageView)findViewById(R.id.imaBp);
		mRightHs=(ImageView)findViewById(R.id.imaHs);
		mRightAm=(ImageView)findViewById(R.id.imaAm);
		mRightPo=(ImageView)findViewById(R.id.imaPo3);
		
		// The first BP list starts hidden. The BP toggles show and hide linear_scroll_bp_2
		// instead.
		mLinearBpSelect.setVisibility(View.GONE);
		
		linear_scroll_bp = (LinearLayout) findViewById(R.id.linear_bp_select);
		linear_scroll_bp_2 = (LinearLayout) findViewById(R.id.linear_bp_select_2);
		// On 480x800 the second BP list gets a fixed height from a dimen resource. The cast
		// assumes the parent supplies MarginLayoutParams.
		if (AppsDeviceParameters.screenWidth==480&&AppsDeviceParameters.screenHeigh==800) {
			ViewGroup.MarginLayoutParams mParams=(ViewGroup.MarginLayoutParams)linear_scroll_bp_2.getLayoutParams();
			mParams.height=(int) getResources().getDimension(R.dimen.select_bp_480x800);
			linear_scroll_bp_2.setLayoutParams(mParams);
		}
		
		ly_550bt = (LinearLayout) findViewById(R.id.llt_bp_550bt);
		mIma_bp3_2 = (ImageView)findViewById(R.id.ima_bp3_2);
		mIma_bp3l_2 = (ImageView)findViewById(R.id.ima_bp3l_2);
		mIma_bp5_2 = (ImageView)findViewById(R.id.ima_bp5_2);
		mIma_bp7_2 = (ImageView)findViewById(R.id.ima_bp7_2);
		mIma_bp7s_2 = (ImageView)findViewById(R.id.ima_bp7s_2);
		mIma_550BT_2 = (ImageView)findViewById(R.id.ima_550bt_2);
		// Makes the 550BT entry in the second BP list visible, whatever the layout declares.
		ly_550bt.setVisibility(View.VISIBLE);
		
		mBp3_2 = (TextView)findViewById(R.id.tv_bp3_2);
		mBp3L_2 = (TextView)findViewById(R.id.tv_bp3L_2);
		mBp5_2 = (TextView)findViewById(R.id.tv_bp5_2);
		mBp7_2 = (TextView)findViewById(R.id.tv_bp7_2);
		mBp7s_2 = (TextView)findViewById(R.id.tv_bp7s_2);
		m550BT_2 = (TextView)findViewById(R.id.tv_550bt_2);
		
		mBp3_2.setTypeface(AppsDeviceParameters.typeFace);
		mBp3L_2.setTypeface(AppsDeviceParameters.typeFace);
		mBp5_2.setTypeface(AppsDeviceParameters.typeFace);
		mBp7_2.setTypeface(AppsDeviceParameters.typeFace);
		mBp7s_2.setTypeface(AppsDeviceParameters.typeFace);
		m550BT_2.setTypeface(AppsDeviceParameters.typeFace);
 		
		
		// Every view is registered with this activity, so onClick's switch on getId decides what
		// each tap does.
		mIma_back.setOnClickListener(this);
		mLinearBP.setOnClickListener(this);
		mLinearHS.setOnClickListener(this);
		mLinearAM.setOnClickListener(this);
		mLinearPO.setOnClickListener(this);
		mRightBp.setOnClickListener(this);
		mRightHs.setOnClickListener(this);
		mRightAm.setOnClickListener(this);
		mRightPo.setOnClickListener(this);
		
		mIma_bp3.setOnClickListener(this);
		mIma_bp3L.setOnClickListener(this);
		mIma_bp5.setOnClickListener(this);
		mIma_bp7.setOnClickListener(this);
		mIma_bp7s.setOnClickListener(this);
		
		mIma_bp3_2.setOnClickListener(this);
		mIma_bp3l_2.setOnClickListener(this);
		mIma_bp5_2.setOnClickListener(this);
		mIma_bp7_2.setOnClickListener(this);
		mIma_bp7s_2.setOnClickListener(this);
		mIma_550BT_2.setOnClickListener(this);
		
		mIma_hs3.setOnClickListener(this);
		mIma_hs4.setOnClickListener(this);
		mIma_hs5.setOnClickListener(this);
		mIma_hs6.setOnClickListener(this);
		mIma_hs3_us.setOnClickListener(this);
		mIma_hs4_us.setOnClickListener(this);	
		mIma_hs5_us.setOnClickListener(this);
		mIma_hs6_us.setOnClickListener(this);		
		mIma_hs5s_us.setOnClickListener(this);

		mIma_am3.setOnClickListener(this);
		mIma_am3s.setOnClickListener(this);
		mIma_am4.setOnClickListener(this);
		mLinearPO.setOnClickListener(this);
		
		// The tasks exist already because the constructor built them. BP fires at 0 ms, HS at 2000
		// and AM at 4000, then each again every 6000 ms: BP at 6000, HS at 8000, AM at 10000, and
		// so on.
		mPicTimer = new Timer();
		mPicTimer.schedule(taskBp, 0, 6000);
		mPicTimer.schedule(taskHs, 2000, 6000);
		mPicTimer.schedule(taskAm, 4000, 6000);
		
		// These three numeric ids must match the raw case labels in onClick, or arrow taps fall
		// through to default and do nothing.
		ivArrowBP=(ImageView) findViewById(2131625888);
		ivArrowBP.setBackgroundResource(R.drawable.revolve_arrow);
		
		//hs
		ivArrowHS=(ImageView) findViewById(2131625925);
		ivArrowHS.setBackgroundResource(R.drawable.revolve_arrow);
		//am
		ivArrowAM=(ImageView) findViewById(2131625961);
		ivArrowAM.setBackgroundResource(R.drawable.revolve_arrow);
		
		// Arrow taps reach the same cases as the right-hand thumbnails and toggle their group.
		ivArrowBP.setOnClickListener(this);//bp
		ivArrowHS.setOnClickListener(this);//hs
		ivArrowAM.setOnClickListener(this);//am
		
		// On is480_800 screens this runs after the earlier setTextSize(16), so the BP3L label ends
		// at 14.
		if (AdaptationUtils.is480_800()) {
			mBp3L.setTextSize(14);
		}
	}

	@Override
	public void onClick(View v) {
		// Three kinds of case follow: group toggles, device taps that store the id and move on,
		// and the exit button.
		switch (v.getId()) {
		case R.id.linear_bp:
			// Expand path: rotate the arrow up, show the BP list and hide the center view. The
			// assignment below always stores false, and the collapse path's assignment always
			// stores true, so repeated taps alternate.
			if(flagBp){	
				MyAnimationUtils.RevolveDown2Up(ivArrowBP);
				linear_scroll_bp_2.setVisibility(View.VISIBLE);
				mLinearCenterBp.setVisibility(View.GONE);
				flagBp=flagBp?false:false;
			}else{
				MyAnimationUtils.RevolveUp2Down(ivArrowBP);
				linear_scroll_bp_2.setVisibility(View.GONE);
				mLinearCenterBp.setVisibility(View.VISIBLE);
				flagBp=flagBp?false:true;
			}
			break;
		case R.id.linear_hs:
			if(flagHs){	
				MyAnimationUtils.RevolveDown2Up(ivArrowHS);
				// When Method.isUR is false the second HS list opens, and when it is true the
				// first one does. Both hide the center view, and collapse hides both lists.
				if(!Method.isUR(mContext)){
					mLinearHsSelect2.setVisibility(View.VISIBLE);
					mLinearHsSelect.setVisibility(View.GONE);
					mLinearCenterHs.setVisibility(View.GONE);
				}else {
					mLinearHsSelect2.setVisibility(View.GONE);
					mLinearHsSelect.setVisibility(View.VISIBLE);
					mLinearCenterHs.setVisibility(View.GONE);
				}
				
				flagHs=flagHs?false:false;
			}else{
				MyAnimationUtils.RevolveUp2Down(ivArrowHS);
				mLinearHsSelect2.setVisibility(View.GONE);
				mLinearHsSelect.setVisibility(View.GONE);
				mLinearCenterHs.setVisibility(View.VISIBLE);
				flagHs=flagHs?false:true;
			}			
			break;
		case R.id.linear_am:
			if(flagAm){	
				MyAnimationUtils.RevolveDown2Up(ivArrowAM);
				mLinearAmSelect.setVisibility(View.VISIBLE);
				mLinearCenterAm.setVisibility(View.GONE);
				flagAm=flagAm?false:false;
			}else{
				MyAnimationUtils.RevolveUp2Down(ivArrowAM);
				mLinearAmSelect.setVisibility(View.GONE);
				mLinearCenterAm.setVisibility(View.VISIBLE);
				flagAm=flagAm?false:true;
			}			
			break;
		// The PO row goes through the Bluetooth prompt and ends in IntentGuid's linear_po3 case,
		// which also checks BLE support. The PO thumbnail below skips the prompt and does only the
		// BLE check.
		case R.id.linear_po3:
			mDeviceNameID=R.id.linear_po3;
			startBluetooth();
			break;
		case R.id.imaPo3:
			if (!Method.isSupportBLE(this)) {
				Method.checkBLEEnable(SelectNewDeviceActivity.this);
			} else {
				Intent intentGuid = new Intent();
				intentGuid.setClass(this, DeviceGuide_PO3_1.class);
				intentGuid.putExtra("type","PO");
				this.startActivity(intentGuid);
			}
			break;			
		// BP3 (in both lists), HS6, HS6 US and HS5S US call IntentGuid at once with no Bluetooth
		// prompt. Every other device image goes through startBluetooth first.
		case R.id.ima_bp3:
			mDeviceNameID=R.id.ima_bp3;
			IntentGuid();
			break;
		case R.id.ima_bp3_2:
			mDeviceNameID=R.id.ima_bp3_2;
			IntentGuid();
			break;
		case R.id.ima_bp3L:
			mDeviceNameID=R.id.ima_bp3L;
			startBluetooth();			
			break;
		case R.id.ima_bp3l_2:
			mDeviceNameID=R.id.ima_bp3l_2;
			startBluetooth();			
			break;
		case R.id.ima_bp5:
			mDeviceNameID=R.id.ima_bp5;
			startBluetooth();			
			break;
		case R.id.ima_bp5_2:
			mDeviceNameID=R.id.ima_bp5_2;
			startBluetooth();			
			break;
		case R.id.ima_bp7:
			mDeviceNameID=R.id.ima_bp7;
			startBluetooth();			
			break;
		case R.id.ima_bp7_2:
			mDeviceNameID=R.id.ima_bp7_2;
			startBluetooth();			
			break;
		case R.id.ima_bp7s:
			mDeviceNameID=R.id.ima_bp7s;
			startBluetooth();			
			break;
		case R.id.ima_bp7s_2:
			mDeviceNameID=R.id.ima_bp7s_2;
			startBluetooth();			
			break;
		case R.id.ima_550bt_2:
			mDeviceNameID=R.id.ima_550bt_2;
			startBluetooth();			
			break;
//////////////////////////////Right side begin///////////////////////////////////////////////
		case R.id.imaBp:
		case 2131625888: // bp arrow
			if(flagBp){	
				MyAnimationUtils.RevolveDown2Up(ivArrowBP);
				linear_scroll_bp_2.setVisibility(View.VISIBLE);
				mLinearCenterBp.setVisibility(View.GONE);
				flagBp=flagBp?false:false;
			}else{
				MyAnimationUtils.RevolveUp2Down(ivArrowBP);
				linear_scroll_bp_2.setVisibility(View.GONE);
				mLinearCenterBp.setVisibility(View.VISIBLE);
				flagBp=flagBp?false:true;
			}			
			break;
			
		case R.id.imaHs:
		case 2131625925: // hs arrow
			if(flagHs){	
				MyAnimationUtils.RevolveDown2Up(ivArrowHS);
				if(!Method.isUR(mContext)){
					mLinearHsSelect2.setVisibility(View.VISIBLE);
					mLinearHsSelect.setVisibility(View.GONE);
					mLinearCenterHs.setVisibility(View.GONE);
				}else {
					mLinearHsSelect2.setVisibility(View.GONE);
					mLinearHsSelect.setVisibility(View.VISIBLE);
					mLinearCenterHs.setVisibility(View.GONE);
				}
				
				flagHs=flagHs?false:false;
			}else{
				MyAnimationUtils.RevolveUp2Down(ivArrowHS);
				mLinearHsSelect2.setVisibility(View.GONE);
				mLinearHsSelect.setVisibility(View.GONE);
				mLinearCenterHs.setVisibility(View.VISIBLE);
				flagHs=flagHs?false:true;
			}
			break;
			
			
		case R.id.imaAm:
		case 2131625961: // am arrow
			if(flagAm){	
				MyAnimationUtils.RevolveDown2Up(ivArrowAM);
				mLinearAmSelect.setVisibility(View.VISIBLE);
				mLinearCenterAm.setVisibility(View.GONE);
				flagAm=flagAm?false:false;
			}else{
				MyAnimationUtils.RevolveUp2Down(ivArrowAM);
				mLinearAmSelect.setVisibility(View.GONE);
				mLinearCenterAm.setVisibility(View.VISIBLE);
				flagAm=flagAm?false:true;
			}	
			break;
			
	
			
		case R.id.ima_hs3:
			mDeviceNameID=R.id.ima_hs3;
			startBluetooth();
			break;
		case R.id.ima_hs4:
			mDeviceNameID=R.id.ima_hs4;
			startBluetooth();
			break;
		case R.id.ima_hs5:
			mDeviceNameID=R.id.ima_hs5;
			startBluetooth();
			break;
		case R.id.ima_hs6:
			mDeviceNameID=R.id.ima_hs6;
			IntentGuid();
			break;		
		case R.id.ima_hs3_us:
			mDeviceNameID=R.id.ima_hs3_us;
			startBluetooth();
			break;
		case R.id.ima_hs4_us:
			mDeviceNameID=R.id.ima_hs4_us;
			startBluetooth();
			break;
		case R.id.ima_hs5_us:
			mDeviceNameID=R.id.ima_hs5_us;
			startBluetooth();
			break;
		case R.id.ima_hs6_us:
			mDeviceNameID=R.id.ima_hs6_us;
			IntentGuid();
			break;		
		case R.id.ima_hs5s_us:
			mDeviceNameID=R.id.ima_hs5s_us;
			IntentGuid();
			break;		
			
		case R.id.ima_am3:
			mDeviceNameID=R.id.ima_am3;
			startBluetooth();
			break;
		case R.id.ima_am3s:
			mDeviceNameID=R.id.ima_am3s;
			startBluetooth();
			break;
		case R.id.ima_am4:
			mDeviceNameID=R.id.ima_am4;
			startBluetooth();
			break;			
			
		case R.id.ima_exit:
			finish();
			break;

		default:
			break;
		}
		
		
		
	}

	/**
	 * Runs before onCreate, on the thread that creates the activity. It builds the three tasks and
	 * the picture handler, which onCreate's Timer needs.
	 */
	public SelectNewDeviceActivity() {
		taskBp = new TimerTask() {

			@Override
			public void run() {
				// Each task only bumps its counter and sends a message, with what 0, 1 or 2
				// choosing the thumbnail. The view change is left to the main-thread handler.
				Message message = new Message();
				message.what = 0;
				++indexbp;
				handler.sendMessage(message);
			}
		};
		taskHs = new TimerTask() {

			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				++indexhs;
				handler.sendMessage(message);
			}
		};
		
		taskAm= new TimerTask() {

			@Override
			public void run() {
				Message message = new Message();
				message.what = 2;
				++indexam;
				handler.sendMessage(message);
			}
		};

		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0:
					// Example: on the first tick indexbp is 1, (1 + 5) % 6 = 0, so portable_pic_1
					// shows. On the next tick 7 % 6 = 1 gives portable_pic_2, and after six ticks
					// the cycle starts again.
					mRightBp.setImageResource(bpPic2[(indexbp + 5) % bpPic2.length]);
					break;
				case 1:
					// indexhs % 5 runs 1, 2, 3, 4, 0, so pic_9 shows first and pic_8 on the fifth
					// tick.
					mRightHs.setImageResource(hsPic[indexhs % hsPic.length]);
					break;
				case 2:
					mRightAm.setImageResource(amPic[indexam % amPic.length]);
					break;
				default:
					break;
				}
			}
		};
	}
	
	/**
	 * Field initializer, so it also binds to the main thread's Looper at construction. It only
	 * handles DIALOGDISMISS from the Bluetooth wait thread.
	 */
	Handler uiHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// delayOpenBTDialog is assigned before the worker thread starts, and is cleared in
			// onDestroy, so null here means the screen is gone. IntentGuid then opens the guide for
			// whatever mDeviceNameID holds at that moment, which a tap during the wait may have changed.
			case DIALOGDISMISS:
				if (delayOpenBTDialog == null) {
					break;
				}
				delayOpenBTDialog.dismiss();
				IntentGuid();
				break;
			}
		}
	};
	
	
	/**
	 * Starts the guide for mDeviceNameID. The two images of the same model in the two BP lists,
	 * and the base and US scale images, open the same guide with the same extra. An id with no
	 * case starts nothing.
	 */
	final void IntentGuid(){
		switch (mDeviceNameID) {
		case R.id.ima_bp3:
			Intent intentGuid = new Intent();
			intentGuid.setClass(this, DeviceGuide_BP3_1.class);
			startActivity(intentGuid);
			break;
		case R.id.ima_bp3_2:
			Intent intentGuid_2 = new Intent();
			intentGuid_2.setClass(this, DeviceGuide_BP3_1.class);
			startActivity(intentGuid_2);
			break;
		case R.id.ima_bp5:
			Intent intentGuid2=new Intent();
			intentGuid2.setClass(this, DeviceGuide_BP5_1.class);
			intentGuid2.putExtra("type","BP5");
			startActivity(intentGuid2);
			break;
		case R.id.ima_bp5_2:
			Intent intentGuid2_2=new Intent();
			intentGuid2_2.setClass(this, DeviceGuide_BP5_1.class);
			intentGuid2_2.putExtra("type","BP5");
			startActivity(intentGuid2_2);
			break;
		case R.id.ima_bp7:
			Intent intentGuid3=new Intent();
			intentGuid3.setClass(this, DeviceGuide_BP5_1.class);
			intentGuid3.putExtra("type","BP7");
			startActivity(intentGuid3);
			break;
		case R.id.ima_bp7_2:
			Intent intentGuid3_2=new Intent();
			intentGuid3_2.setClass(this, DeviceGuide_BP5_1.class);
			intentGuid3_2.putExtra("type","BP7");
			startActivity(intentGuid3_2);	
			break;	
		case R.id.ima_bp7s:
			Intent intentGuid4=new Intent();
			intentGuid4.setClass(this, DeviceGuide_BP7S_1.class);
			intentGuid4.putExtra("type","BP7S");
			startActivity(intentGuid4);
			break;
		case R.id.ima_bp7s_2:
			Intent intentGuid4_2=new Intent();
			intentGuid4_2.setClass(this, DeviceGuide_BP7S_1.class);
			intentGuid4_2.putExtra("type","BP7S");
			startActivity(intentGuid4_2);
			break;
		// BP3L in the first list opens its guide directly, while BP3L in the second list first
		// needs BLE support and calls Method.checkBLEEnable when it is missing.
		case R.id.ima_bp3L:
			startActivity(new Intent(this, DeviceGuide_BP3L_1.class));
			break;
		case R.id.ima_bp3l_2:
			if (!Method.isSupportBLE(this)) {
				Method.checkBLEEnable(this);
			} else {
				startActivity(new Intent(this, DeviceGuide_BP3L_1.class));
			}
			break;
		case R.id.ima_550bt_2:
			if (!Method.isSupportBLE(this)) {
				Method.checkBLEEnable(this);
			} else {
				Intent intentGuideBleBp = new Intent();
				intentGuideBleBp.setClass(this, DeviceGuide_550BT_1.class);
				Log.i(TAG, "DeviceManager.TYPE_550BT = 550bt");
				intentGuideBleBp.putExtra("type","550bt");
				this.startActivity(intentGuideBleBp);
			}
			break;
		case R.id.ima_hs3:
			Intent intentGuid20=new Intent();
			intentGuid20.setClass(this, DeviceGuide_HS3_1.class);
			intentGuid20.putExtra("type","HS3");
			startActivity(intentGuid20);
			break;
		case R.id.ima_hs3_us:
			Intent intentGuid20_2=new Intent();
			intentGuid20_2.setClass(this, DeviceGuide_HS3_1.class);
			intentGuid20_2.putExtra("type","HS3");
			startActivity(intentGuid20_2);
			break;
		case R.id.ima_hs4:
			Intent intentGuid21=new Intent();
			intentGuid21.setClass(this, DeviceGuide_HS4_1.class);
			intentGuid21.putExtra("type","HS4");
			startActivity(intentGuid21);
			break;
		case R.id.ima_hs4_us:
			Intent intentGuid21_2=new Intent();
			intentGuid21_2.setClass(this, DeviceGuide_HS4_1.class);
			intentGuid21_2.putExtra("type","HS4");
			startActivity(intentGuid21_2);
			break;
		case R.id.ima_hs5:
			Intent intentGuid22=new Intent();
			intentGuid22.setClass(this, DeviceGuide_HS5_1.class);
			intentGuid22.putExtra("type","HS5");
			startActivity(intentGuid22);
			break;
		case R.id.ima_hs5_us:
			Intent intentGuid22_2=new Intent();
			intentGuid22_2.setClass(this, DeviceGuide_HS5_1.class);
			intentGuid22_2.putExtra("type","HS5");
			startActivity(intentGuid22_2);
			break;
		case R.id.ima_hs6:
			// With WiFi on, the HS6 tap opens the second-step guide, and otherwise the first step.
			// Both branches finish this screen, so Back does not return to the picker.
			if (Method.isOpenWiFi(this)) {//for WiFi
				Intent intentGuid23 = new Intent();
				intentGuid23.setClass(this, DeviceGuide_HS6_HS5S_2.class);
				intentGuid23.putExtra("type", "HS6");
				startActivity(intentGuid23);
				finish();
			}else {
				Intent intentGuid23=new Intent();
				intentGuid23.setClass(this, DeviceGuide_HS6_HS5S_1.class);
				intentGuid23.putExtra("type","HS6");
				startActivity(intentGuid23);
				finish();
			}
			break;
		case R.id.ima_hs6_us:
			if (Method.isOpenWiFi(this)) {//for WiFi
				Intent intentGuid23_2 = new Intent();
				intentGuid23_2.setClass(this, DeviceGuide_HS6_HS5S_2.class);
				intentGuid23_2.putExtra("type", "HS6");
				startActivity(intentGuid23_2);
				finish();
			}else {
				Intent intentGuid23_2=new Intent();
				intentGuid23_2.setClass(this, DeviceGuide_HS6_HS5S_1.class);
				intentGuid23_2.putExtra("type","HS6");
				startActivity(intentGuid23_2);
				finish();
			}
			break;
		// HS5S uses the same pair of guides as HS6 and differs only in its "type" extra.
		case R.id.ima_hs5s_us:
			if (Method.isOpenWiFi(this)) {//for WiFi
				Intent intentGuid23_3 = new Intent();
				intentGuid23_3.setClass(this, DeviceGuide_HS6_HS5S_2.class);
				intentGuid23_3.putExtra("type", "HS5S");
				startActivity(intentGuid23_3);
				finish();
			}else {
				Intent intentGuid23_2=new Intent();
				intentGuid23_2.setClass(this, DeviceGuide_HS6_HS5S_1.class);
				intentGuid23_2.putExtra("type","HS5S");
				startActivity(intentGuid23_2);
				finish();
			}
			break;
		// AM3, AM3S and AM4 share DeviceGuide_AM3_1 and differ only in the "type" extra. Each is
		// opened only when BLE is supported.
		case R.id.ima_am3:
			if (!Method.isSupportBLE(this)) {
				Method.checkBLEEnable(this);
			} else {
				Intent intentGuid40=new Intent();
				intentGuid40.setClass(this, DeviceGuide_AM3_1.class);
				intentGuid40.putExtra("type","AM3");
				startActivity(intentGuid40);
			}
			break;
		case R.id.ima_am3s:
			if (!Method.isSupportBLE(this)) {
				Method.checkBLEEnable(this);
			} else {
				Intent intentGuid41=new Intent();
				intentGuid41.setClass(this, DeviceGuide_AM3_1.class);
				intentGuid41.putExtra("type","AM3S");
				startActivity(intentGuid41);
			}
			break;
		case R.id.ima_am4:
			if (!Method.isSupportBLE(this)) {
				Method.checkBLEEnable(this);
			} else {
				Intent intentGuid42=new Intent();
				intentGuid42.setClass(this, DeviceGuide_AM3_1.class);
				intentGuid42.putExtra("type","AM4");
				startActivity(intentGuid42);
			}
			break;
		case R.id.linear_po3:
			if (!Method.isSupportBLE(this)) {
				Method.checkBLEEnable(this);
			} else {
				Intent intentGuid50=new Intent();
				intentGuid50.setClass(this, DeviceGuide_PO3_1.class);
				intentGuid50.putExtra("type","PO");
				startActivity(intentGuid50);
			}
			break;
			
		}
	}
		
	
	//Bluetooth
	private void startBluetooth(){
		// Without an adapter the tap is ignored, with no dialog or message.
		if(mBtAdapter != null){
			boolean bluetoothSet = mBtAdapter.isEnabled();
			// Bluetooth is already on, so the guide opens right away.
			if(bluetoothSet){
				IntentGuid();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setMessage(R.string.activity_bluetooth_start);
				// Cancel only logs. The builder's button closes the dialog, and the tapped device
				// is left stored but not opened.
				builder.setNegativeButton(getString(R.string.activity_dialog_cancel),
					new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							Log.d("ActMenu.java startBluetooth", "not open bluetooth");
						}
				});

				builder.setPositiveButton(getString(R.string.activity_dialog_OK),
					new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							Log.d("ActMenu.java startBluetooth", "open bluetooth");
							// enable() asks the system to turn Bluetooth on and returns without
							// waiting. The fixed three-second sleep stands in for that wait, and
							// the resulting adapter state is not checked before IntentGuid runs.
							mBtAdapter.enable();		
							// The dialog is assigned before the worker thread starts, so when the
							// message arrives uiHandler finds it non-null unless onDestroy has
							// cleared it.
							delayOpenBTDialog = ProgressDialog
									.show(SelectNewDeviceActivity.this, getString(R.string.myihealth_dialog),
											getString(R.string.open_bluetooth));
							new Thread(){
								public void run() {
									try {				
										// If the sleep is interrupted, the catch only logs, and
										// the message is sent early.
										sleep(3000);
									} catch (Exception e) {
										Log.e("reThread", e.toString());
									}	
									
									// This message takes the dismiss-and-open path in uiHandler.
									Message m = uiHandler.obtainMessage(DIALOGDISMISS);  
									uiHandler.sendMessage(m);								
								};								
							}.start();
						}
				});
				builder.create().show();
			}
		}
	}
	@Override
	public void onDestroy() {
		// Cancelling the Timer stops further scheduled runs of all three tasks. It is null-checked
		// even though onCreate always sets it.
		if (mPicTimer != null) {
			mPicTimer.cancel();
		}
		// removeCallbacksAndMessages(null) drops every pending message on each handler, so queued
		// picture updates and a pending DIALOGDISMISS do not run after the screen is gone.
		handler.removeCallbacksAndMessages(null);
		uiHandler.removeCallbacksAndMessages(null);
		// Dismissing here keeps the progress dialog from outliving its window. Setting it to null
		// makes a late DIALOGDISMISS skip both the dismiss and IntentGuid.
		if (delayOpenBTDialog != null) {
			delayOpenBTDialog.dismiss();
			delayOpenBTDialog = null;
		}
		System.gc();
		super.onDestroy();
	}


}
