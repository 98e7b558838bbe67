/*
 * Edits a body-water value on three digit wheels (tens from 2 to 8, units and one decimal) and
 * returns it as the "bodywaterBack" extra with RESULT_OK; Cancel finishes without a result.
 * onCreate splits the incoming "bodywater" extra into digit fields by position and presets the
 * wheels. When tens is 8 the units wheel is capped at 5, and every wheel listener calls
 * updateDecimalRange so the decimal wheel allows only 0 at 85, making 85.0 the largest value.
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

public class HSNumberPickerBodywater extends Activity {

	private int tensDigit; // 十位上的数字

	private int unitsDigit; // 个位上的数字

	private String decimalSeparator;// 小数点

	private int decimalDigit; // 小数位上的数字

	NumberPicker numberPicker0;

	NumberPicker numberPicker1;

	NumberPicker numberPicker3;

	private TextView textViewnumberPicker2;

	private Button btn_cancel;

	private Button btn_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hs_doublenumberpicker);

		// Only NumberFormatException is caught; a missing extra or a string shorter than four
		// characters throws out of onCreate.
		try {
			Bundle b = this.getIntent().getExtras();
			String para = b.getString("bodywater"); // 得到旧数据的值

			// 0.0的情况
			if (para.equals("0")) {
				tensDigit = Integer.valueOf("0");
				unitsDigit = Integer.valueOf("0");
				decimalSeparator = ".";
				decimalDigit = Integer.valueOf("0");

			} else if (para.substring(0, 1).equals("0")) {

				// A leading "0", as in "05.2", gives tens 0, units 5 and decimal 2, with the
				// separator copied from the third character.
				tensDigit = Integer.valueOf("0");
				unitsDigit = Integer.valueOf(para.substring(1, 2));
				decimalSeparator = para.substring(2, 3);
				decimalDigit = Integer.valueOf(para.substring(3, 4));

			} else {
				// Otherwise, for example "55.3", tens is 5, units 5 and decimal 3; the third
				// character is skipped and the separator is set to ".".
				tensDigit = Integer.valueOf(para.substring(0, 1));
				unitsDigit = Integer.valueOf(para.substring(1, 2));
				decimalSeparator = ".";
				decimalDigit = Integer.valueOf(para.substring(3, 4));
			}
		} catch (NumberFormatException e2) {
			e2.printStackTrace();
		}

		numberPicker0 = (NumberPicker) this.findViewById(R.id.numberPicker01);
		// With the units cap below, the integer part spans up to 85.
		numberPicker0.setMaxValue(8);
		numberPicker0.setMinValue(2);
		numberPicker0.setFocusable(true);
		numberPicker0.setFocusableInTouchMode(true);
		numberPicker0.setValue(tensDigit);
		numberPicker0
				.setOnValueChangedListener(new OnValueChangeListener() {

					@Override
					public void onValueChange(NumberPicker arg0, int arg1,
							int arg2) {
						if (numberPicker0.getValue() == 8) {
							numberPicker1.setMaxValue(5);
							numberPicker1.setMinValue(0);
						} else {
							numberPicker1.setMaxValue(9);
							numberPicker1.setMinValue(0);
						}
						updateDecimalRange();
					}
				});

		numberPicker1 = (NumberPicker) this.findViewById(R.id.numberPicker02);
		// Setting a value does not fire the tens listener, so its cap of 5 for tens 8 is repeated
		// here for the preset.
		numberPicker1.setMaxValue(numberPicker0.getValue() == 8 ? 5 : 9);
		numberPicker1.setMinValue(0);
		numberPicker1.setFocusable(true);
		numberPicker1.setFocusableInTouchMode(true);
		numberPicker1.setValue(unitsDigit);
		numberPicker1
				.setOnValueChangedListener(new OnValueChangeListener() {

					@Override
					public void onValueChange(NumberPicker arg0, int arg1,
							int arg2) {
						updateDecimalRange();
					}
				});

		textViewnumberPicker2 = (TextView) findViewById(R.id.numberPicker10);
		textViewnumberPicker2.setTextSize(30);
		textViewnumberPicker2.setText(".");

		numberPicker3 = (NumberPicker) this.findViewById(R.id.numberPicker03);
		numberPicker3.setMaxValue(9);
		numberPicker3.setMinValue(0);
		numberPicker3.setFocusable(true);
		numberPicker3.setFocusableInTouchMode(true);
		numberPicker3.setValue(decimalDigit);
		// Applied once all three wheels exist, so a preset such as 85.4 starts as 85.0.
		updateDecimalRange();
		numberPicker3
				.setOnValueChangedListener(new OnValueChangeListener() {

					@Override
					public void onValueChange(NumberPicker arg0, int arg1,
							int arg2) {
						// Also recomputed when the decimal wheel moves. At 85 only .0 is allowed;
						// at 00 the minimum is .1.
						updateDecimalRange();

					}
				});

		btn_cancel = (Button) findViewById(R.id.hs_button_cancel);
		btn_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		btn_ok = (Button) findViewById(R.id.hs_button_ok);
		btn_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Clearing focus first lets each wheel take up a value typed into its text field
				// before it is read.
				numberPicker1.clearFocus();
				numberPicker0.clearFocus();
				numberPicker3.clearFocus();

				Intent it = new Intent();
				// Wheels 5, 5 and 3 produce "55.3", the same four-character form onCreate reads
				// back.
				it.putExtra("bodywaterBack", String.valueOf(numberPicker0
						.getValue())
						+ String.valueOf(numberPicker1.getValue())
						+ "."
						+ String.valueOf(numberPicker3.getValue()));
				setResult(RESULT_OK, it);
				finish();
			}
		});

	}

	/**
	 * Uses the current tens and units values; when the bounds shrink, a decimal value outside them
	 * is moved onto the nearest bound.
	 */
	private void updateDecimalRange() {
		if (numberPicker0.getValue() == 8 && numberPicker1.getValue() == 5) {
			numberPicker3.setMinValue(0);
			numberPicker3.setMaxValue(0);
		} else if (numberPicker0.getValue() == 0
				&& numberPicker1.getValue() == 0) {
			numberPicker3.setMaxValue(9);
			numberPicker3.setMinValue(1);
		} else {
			numberPicker3.setMaxValue(9);
			numberPicker3.setMinValue(0);
		}
	}

}
