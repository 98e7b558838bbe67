/*
 * Lets the user pick a weight in stone on five single-digit wheels and returns it as a string to
 * the calling activity. onCreate splits the incoming "weightst" extra by character position into
 * digit fields, seeds each NumberPicker with its digit, and wires the two buttons. Cancel finishes
 * without a result. OK rebuilds the string from the pickers, converts it through Method to check a
 * range, and sends it back as "weightstBack" with RESULT_OK.
 */
package com.ellelor.input.hs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.utils.Method;

public class HSNumberPickerWeightSt extends Activity {
	NumberPicker stoneTensPicker;
	NumberPicker stoneUnitsPicker;
	NumberPicker poundsTensPicker;
	NumberPicker poundsUnitsPicker;
	NumberPicker decimalDigitPicker;
	private int stoneTens;
	private int stoneUnits;
	private String separator;
	private int poundsTens;
	private int poundsUnits;
	private String decimalPoint;
	private int decimalDigit;
	private TextView tvTwoPoint, tvOnePoint;
	private Button btn_cancel;
	private Button btn_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hs_pedometer_weightst);
		try {
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			// The extra must be at least seven characters: two stone digits, a separator, two
			// pound digits, a point and one decimal digit. For example, "10:05.3" gives stoneTens
			// 1, stoneUnits 0, poundsTens 0, poundsUnits 5 and decimalDigit 3.
			String weightst_bundle = bundle.getString("weightst");
			stoneTens = Integer.valueOf(weightst_bundle.substring(0, 1));
			stoneUnits = Integer.valueOf(weightst_bundle.substring(1, 2));
			separator = weightst_bundle.substring(2, 3);
			poundsTens = Integer.valueOf(weightst_bundle.substring(3, 4));
			poundsUnits = Integer.valueOf(weightst_bundle.substring(4, 5));
			decimalPoint = weightst_bundle.substring(5, 6);
			decimalDigit = Integer.valueOf(weightst_bundle.substring(6, 7));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		stoneTensPicker = (NumberPicker) findViewById(R.id.stone_tens);
		// Stone tens are limited to 0–7, so the stone part spans 00 to 79.
		stoneTensPicker.setMaxValue(7);
		stoneTensPicker.setMinValue(0);
		stoneTensPicker.setFocusable(true);
		stoneTensPicker.setFocusableInTouchMode(true);
		stoneTensPicker.setValue(stoneTens);
		stoneTensPicker.setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			}
		});
		stoneUnitsPicker = (NumberPicker) findViewById(R.id.stone_units);
		stoneUnitsPicker.setMaxValue(9);
		stoneUnitsPicker.setMinValue(0);
		stoneUnitsPicker.setFocusable(true);
		stoneUnitsPicker.setFocusableInTouchMode(true);
		stoneUnitsPicker.setValue(stoneUnits);
		stoneUnitsPicker.setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			}
		});
		// The labels show the fixed ':' and '.' between the wheels, which are the same characters
		// the OK handler writes into the result.
		tvTwoPoint = (TextView) findViewById(R.id.tv_twopoint);
		tvTwoPoint.setTextSize(30);
		tvTwoPoint.setText(":");
		poundsTensPicker = (NumberPicker) findViewById(R.id.pounds_tens);
		// Pound tens allow only 0 or 1, so the pound part spans 00 to 19 before the decimal digit.
		poundsTensPicker.setMaxValue(1);
		poundsTensPicker.setMinValue(0);
		poundsTensPicker.setFocusable(true);
		poundsTensPicker.setFocusableInTouchMode(true);
		poundsTensPicker.setValue(poundsTens);
		poundsTensPicker.setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			}
		});
		poundsUnitsPicker = (NumberPicker) findViewById(R.id.pounds_units);
		poundsUnitsPicker.setMaxValue(9);
		poundsUnitsPicker.setMinValue(0);
		poundsUnitsPicker.setFocusable(true);
		poundsUnitsPicker.setFocusableInTouchMode(true);
		poundsUnitsPicker.setValue(poundsUnits);
		poundsUnitsPicker.setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			}
		});
		tvOnePoint = (TextView) findViewById(R.id.tv_onepoint);
		tvOnePoint.setTextSize(30);
		tvOnePoint.setText(".");
		decimalDigitPicker = (NumberPicker) findViewById(R.id.decimal_digit_picker);
		decimalDigitPicker.setMaxValue(9);
		decimalDigitPicker.setMinValue(0);
		decimalDigitPicker.setFocusable(true);
		decimalDigitPicker.setFocusableInTouchMode(true);
		decimalDigitPicker.setValue(decimalDigit);
		decimalDigitPicker.setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			}
		});
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				HSNumberPickerWeightSt.this.finish();
			}
		});

		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing focus makes each picker commit any number typed into its text field, so
				// getValue below reads what the user entered.
				stoneUnitsPicker.clearFocus();
				stoneTensPicker.clearFocus();
				poundsTensPicker.clearFocus();
				poundsUnitsPicker.clearFocus();
				decimalDigitPicker.clearFocus();
				Intent intent = new Intent();
				// Builds the same seven-character layout as the input, always with ':' and '.'.
				// For example, pickers set to 1, 0, 0, 5 and 3 give "10:05.3".
				String weightstBack = String.valueOf(stoneTensPicker.getValue()) + String.valueOf(stoneUnitsPicker.getValue())
						+ ":" + String.valueOf(poundsTensPicker.getValue()) + String.valueOf(poundsUnitsPicker.getValue())
						+ "." + String.valueOf(decimalDigitPicker.getValue());
				try {
					// Clamp the chosen weight to the supported kg range
					if (Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(weightstBack + " st")) > 450.0) {
						weightstBack = "70:12.1";
						intent.putExtra("weightstBack", weightstBack);
					} else if (Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(weightstBack + " st")) < 5.0F) {
						weightstBack = "00:11.0";
						intent.putExtra("weightstBack", weightstBack);
					} else {
						intent.putExtra("weightstBack", weightstBack);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				setResult(RESULT_OK, intent);
				HSNumberPickerWeightSt.this.finish();
			}
		});

	}
}
