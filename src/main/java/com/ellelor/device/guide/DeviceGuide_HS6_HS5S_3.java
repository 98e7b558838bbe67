/*
 * Runs the step of the HS6/HS5S setup guide where the user picks a target weight and saves it.
 * onCreate loads the stored weight, shows it in the user's unit (kg, lb or "st:lb") and routes
 * every tap through onClick. Tapping the weight opens one of three picker screens with a
 * zero-padded value. onActivityResult matches request codes 1, 10 and 11 and writes the trimmed
 * result back into the field. Done converts the shown value to kg, saves it and opens a
 * device-specific dialog that either closes the guide or moves on to step 4.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.input.hs.HSNumberPickerWeight;
import com.ellelor.input.hs.HSNumberPickerWeightLbs;
import com.ellelor.input.hs.HSNumberPickerWeightSt;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.setting.SomeMethods;
import com.ellelor.utils.Method;

import java.util.Locale;

public class DeviceGuide_HS6_HS5S_3 extends Activity implements OnClickListener{

	/**
	 * Holds this activity so the anonymous dialog listeners in onClick can read resources and
	 * build intents.
	 */
	Context mContext;
	String mDeviceType = "";
	/**
	 * Received as the "decode" extra in onCreate and only forwarded, unchanged, to step 4.
	 */
	String mDecode = "";
	
	private TextView tvTitle;
	private ImageView ivBack;
	private TextView tvTargetTxt1;
	private RelativeLayout rlTargetWeight;
	private EditText etTargetWeight;
	private TextView tv_weight_unit;
	private TextView tvTargetTxt2;
	private Button btnDone;
	private String logTag = "DeviceGuide_HS6_HS5S_3";
	/**
	 * Stored weight read in onCreate; it is only used to fill the field at start.
	 */
	private float weightDef;
	/**
	 * Read once, when the activity object is constructed. Every branch below treats any value
	 * other than 0 and 1 as stone.
	 */
	private int unit = AppsDeviceParameters.currentUserBean
			.getCurrentUserUnit().getWeightUnit();// 单位0:公斤，1:磅，2:斯东
	
	/**
	 * The fast double-click guard drops repeated taps, so only one picker opens. Request code 1
	 * pairs with the kg case in onActivityResult.
	 */
	private void weightPickerKg() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			// The picker gets the value left-padded to 5 characters, e.g. "72.5" becomes "072.5".
			// A longer text passes through unchanged.
			intent.putExtra("weight",addZeroFront(etTargetWeight.getText().toString(), 5));
			intent.setClass(this, HSNumberPickerWeight.class);
			startActivityForResult(intent, 1);
		}
	}
	
	private void weightPickerLbs() {
		if (!Method.isFastDoubleClick()) {
			String lbsStr = etTargetWeight.getText().toString();
			Intent intent = new Intent();
			intent.putExtra("weightlbs",addZeroFront(lbsStr, 5));
			intent.setClass(this, HSNumberPickerWeightLbs.class);
			startActivityForResult(intent, 10);
		}
	}

	/**
	 * Expects the field text in "st:lb" form, the same form that onActivityResult case 11 writes
	 * back.
	 */
	private void weightPickerSt() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			String text = etTargetWeight.getText().toString(); 
		
			// Each part is trimmed and then re-padded, e.g. "11:3.2" gives "11" and "03.2", so the
			// extra is "11:03.2".
			String value1 = removeZero(text.split(":")[0]);
			value1 = addZeroFront(value1, 2);
			String value2 = removeZero(text.split(":")[1]);
			value2 = addZeroFront(value2, 4);
			
			intent.putExtra("weightst", value1 + ":" + value2 );
			intent.setClass(this, HSNumberPickerWeightSt.class);
			startActivityForResult(intent, 11);
		}
	}
		
	/**
	 * Left-pads with "0" until the string reaches count characters. If the string is already count
	 * long or longer, the loop never runs and it is returned as is.
	 */
	public String addZeroFront(String str, int count) {
		StringBuffer sb = new StringBuffer();
		//左零补齐
		for (int i = 0; i < count - str.length(); i++) {
			sb.append("0");
		}
		sb.append(str);
		return sb.toString();//补0后的字符串
	}
	/**
	 * Reads the shown target weight in the user's unit and returns it in kg.
	 */
	private float targetWeightKg() {
		String text = etTargetWeight.getText().toString();
		if (unit == 0) {
			return Float.parseFloat(text);
		} else if (unit == 1) {
			// 1 lb is exactly 0.45359237 kg, so "150" gives about 68.04.
			return Float.parseFloat(text) * 0.45359237f;
		}
		// Stone text is split at ":", and stones are turned into pounds at 14 lb each before
		// converting. For example, "11:3.2" gives (154 + 3.2) × 0.45359237, about 71.30 kg.
		String[] parts = text.split(":");
		return (Float.parseFloat(parts[0]) * 14 + Float.parseFloat(parts[1])) * 0.45359237f;
	}

	/**
	 * Restores the leading zero that removeZero strips from values below one, e.g. "0.5" → ".5" →
	 * "0.5".
	 */
	public String addZeroPoint(String str) {
		if (str.startsWith(".")) {
			str = "0" + str;
		}
		return str;	
	}
	
	/**
	 * Each request code reads its own result extra. A null intent or any result other than
	 * RESULT_OK leaves the field untouched.
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case 1:
			if (intent != null) {
				if (resultCode == RESULT_OK) {
					String weightKg = intent.getExtras().getString("weightBack");
					etTargetWeight.setText(addZeroPoint(removeZero(weightKg)));
				}
			}
			break;
		case 10:
			if (intent != null) {
				if (resultCode == RESULT_OK) {
					String lbsWeight = intent.getExtras().getString("weightlbsBack");
					etTargetWeight.setText(addZeroPoint(removeZero(lbsWeight)));
				}
			}
			break;
		case 11:
			if (intent != null) {
				if (resultCode == RESULT_OK) {
					String stweight = intent.getExtras().getString("weightstBack");

					String result = addZeroPoint(removeZero(stweight));
					// For a stone value under one stone, stripping zeros leaves a leading colon,
					// e.g. "00:05.0" → ":05.0". This branch prepends "0" to give "0:05.0".
					if (addZeroPoint(removeZero(stweight)).startsWith(":")){
						result = "0"+result;
						etTargetWeight.setText(result);
					}else {
						etTargetWeight.setText(result);
					}
				}
			}
			break;

		default:
			break;
		}
	}
	
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// Goes back to step 2 when Method.isOpenWiFi reports true and to step 1 otherwise, passing
		// the device type, then closes this screen.
		case R.id.ivBack:
			if (Method.isOpenWiFi(this)) {
				intent = new Intent(this, DeviceGuide_HS6_HS5S_2.class);
			} else {
				intent = new Intent(this, DeviceGuide_HS6_HS5S_1.class);
			}
			intent.putExtra("type", mDeviceType);
			startActivity(intent);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			finish();
			break;
		// The row and the field open the same picker because the field takes no keyboard input.
		case R.id.rl_main_targetWeight:
			if (unit == 0) {
				weightPickerKg();
			} else if (unit == 1) {
				weightPickerLbs();
			} else {
				weightPickerSt();
			}
			break;
		case R.id.et_main_targetWeight:
			if (unit == 0) {
				weightPickerKg();
			} else if (unit == 1) {
				weightPickerLbs();
			} else {
				weightPickerSt();
			}
			break;
		case R.id.btnDone:
			try {
				// Saves the shown target weight in kg, formatted with unit code 0 and
				// parsed as a float. If parsing fails, the exception is only printed and the
				// screen stays open.
				boolean isUpData = SomeMethods.updateUserWeight(Float
						.parseFloat(Method.weightConvert3(targetWeightKg()+"",0)));
				// After a successful save, the next dialog depends on the device type. Any other
				// type shows nothing and the screen stays open.
				if (isUpData) {
					Log.i(logTag, "更新用户表体重成功!");
					if (mDeviceType.equals("HS6")) {
						// The dialog cannot be cancelled, so the user must choose. OK just closes
						// this screen, while Cancel continues to step 4 with type and decode.
						AlertDialog alertDialog = new AlertDialog.Builder(mContext)
								.setTitle(mContext.getResources().getString(R.string.device_hs6_done_title))
								.setMessage(mContext.getResources().getString(R.string.device_hs6_done_message))
								.setCancelable(false)
								.setPositiveButton(
										R.string.common_ok,
										new DialogInterface.OnClickListener() {
											
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												finish();
											}
										})
								.setNegativeButton(
										R.string.common_cancel,
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												Intent intent = new Intent(mContext, DeviceGuide_HS6_HS5S_4.class);
												intent.putExtra("type", mDeviceType);
												intent.putExtra("decode", mDecode);
												startActivity(intent);
												finish();
											}
										}).create();
						alertDialog.show();
					}else if (mDeviceType.equals("HS5S")) {
						
						AlertDialog alertDialog = new AlertDialog.Builder(mContext)
								.setTitle(mContext.getResources().getString(R.string.device_hs6_hs5s_res_title))
								.setMessage(mContext.getResources().getString(R.string.device_hs6_hs5s_res_content))
								.setCancelable(false)
								.setPositiveButton(
										R.string.common_ok,
										new DialogInterface.OnClickListener() {
											
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												finish();
											}
										})
								.setNegativeButton(
										R.string.common_cancel,
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												Intent intent = new Intent(mContext, DeviceGuide_HS6_HS5S_4.class);
												intent.putExtra("type", mDeviceType);
												intent.putExtra("decode", mDecode);
												startActivity(intent);
												finish();
											}
										}).create();
						alertDialog.show();
					}
				} else {
					// A failed save is only logged, and the user stays on this screen.
					Log.e(logTag, "更新用户表体重失败!");
				}

			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			break;
		default:
			break;
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.device_guide_hs6_hs5s_3);
		mDeviceType = getIntent().getStringExtra("type");
		mDecode = getIntent().getStringExtra("decode");
		Log.i(logTag, "mDeviceType = " + mDeviceType);
		// 设置头部
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTargetTxt1 = (TextView) findViewById(R.id.tvTargetTxt1);
		tvTargetTxt2 = (TextView) findViewById(R.id.tvTargetTxt2);
		
		tvTitle.setTypeface(AppsDeviceParameters.typeFace);
		tvTargetTxt1.setTypeface(AppsDeviceParameters.typeFace_light);
		tvTargetTxt2.setTypeface(AppsDeviceParameters.typeFace_light);
		
		rlTargetWeight = (RelativeLayout) findViewById(R.id.rl_main_targetWeight);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		etTargetWeight = (EditText) findViewById(R.id.et_main_targetWeight);
		btnDone = (Button) findViewById(R.id.btnDone);
		tv_weight_unit = (TextView) findViewById(R.id.tv_main_weight_unit);

		rlTargetWeight.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		etTargetWeight.setOnClickListener(this);
		// TYPE_NULL keeps the soft keyboard from editing the text, so the value changes only
		// through the pickers.
		etTargetWeight.setInputType(InputType.TYPE_NULL);
		btnDone.setOnClickListener(this);

		// The stored weight is shown raw for kg and passed to Method.weightConvert3 with the unit
		// code (1 or 2) otherwise. The same unit code picks the label.
		weightDef = SomeMethods.getUserWeight();
		if (unit == 0) {
			etTargetWeight.setText(weightDef + "");
			tv_weight_unit.setText(getResources().getString(R.string.target_weight_unit_kg));
		} else if (unit == 1) {
			etTargetWeight.setText(Method.weightConvert3(weightDef + "",1));
			tv_weight_unit.setText(getResources().getString(R.string.target_weight_unit_lbs));
		} else {
			etTargetWeight.setText(Method.weightConvert3(weightDef + "",2));
			tv_weight_unit.setText(getResources().getString(R.string.target_weight_unit_st));
		}
		
		// On 480x800 screens with a German locale, tvTargetTxt2 gets a 20-pixel bottom margin.
		if(Locale.getDefault().getLanguage().equals("de") && AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800){
			MarginLayoutParams blp = (MarginLayoutParams) tvTargetTxt2.getLayoutParams();
			blp.setMargins(0, 0, 0, 20);
			tvTargetTxt2.setLayoutParams(blp);
		}
	}
	
	/**
	 * Strips every leading zero, e.g. "0072.5" → "72.5". An all-zero or empty string yields "0",
	 * and "0.5" yields ".5", which addZeroPoint repairs.
	 */
	public String removeZero(String cheStr) {  
	        String ret = cheStr.replaceFirst("^0*","");  
	        if (ret.equals("")) {  
	            return "0";  
	        }else  
	            return ret;  
    }
	
		
}
