/*
 * Lets the user pick a three-digit number with one NumberPicker per digit. The start value comes
 * from the "sys" string extra, and the choice goes back as the "sysBack" string extra with
 * RESULT_OK. onCreate parses the incoming string into sys1 to sys3, sets up the pickers from left
 * to right, and gives each picker a change listener that narrows the ranges of the digits to its
 * right. Cancel finishes without setting a result. OK joins the three digits, so a leading zero
 * stays in the returned string; for example, 0, 9, 5 gives "095".
 */
package com.ellelor.input.bp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.NumberPicker;
import com.ellelor.R;

public class BPNumberPickerSYS extends Activity {
	private static final String TAG = "BPNumberPickerSYS";
	private Button btn_cancel;
	private Button btn_ok;
	NumberPicker numberPicker1, numberPicker2, numberPicker3;

	private int sys1;
	private int sys2;
	private int sys3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_bp_sys_numberpicker);
		try {
			String sys = this.getIntent().getExtras().getString("sys");
			// A three-character string maps straight to the three digits. Any other length is read
			// as two digits with a leading 0, so "95" gives 0, 9, 5.
			if (sys.length() == 3) {
				sys1 = Integer.valueOf(sys.substring(0, 1));
				sys2 = Integer.valueOf(sys.substring(1, 2));
				sys3 = Integer.valueOf(sys.substring(2, 3));
			} else {
				sys1 = Integer.valueOf("0");
				sys2 = Integer.valueOf(sys.substring(0, 1));
				sys3 = Integer.valueOf(sys.substring(1, 2));
			}
		} catch (NumberFormatException e) {
			// On a non-digit character, the digits parsed before it keep their values and the rest
			// stay at the int default 0.
			e.printStackTrace();
		}

		numberPicker1 = (NumberPicker) this.findViewById(R.id.np_sys_numberpicker_1);

		// The first digit only runs from 0 to 2.
		numberPicker1.setMaxValue(2);
		numberPicker1.setMinValue(0);

		numberPicker1.setFocusable(true);
		numberPicker1.setFocusableInTouchMode(true);

		numberPicker1.setValue(sys1);

		// This listener reads numberPicker2 and numberPicker3, which are assigned further down; it
		// runs on user changes after onCreate, when both are set.
		numberPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// The first digit sets the middle digit's range: 0 allows 6 to 9, 1 allows 0 to 9,
				// and 2 caps it at 6. A smaller max clamps the current value, and with 2 and a
				// middle digit of 6 or more the last digit is also pinned to 0, so 2, 8, 3 becomes
				// 2, 6, 0.
				switch (numberPicker1.getValue()) {
				case 0:
					numberPicker2.setMinValue(6);
					numberPicker2.setMaxValue(9);
					break;
				case 1:
					numberPicker2.setMinValue(0);
					numberPicker2.setMaxValue(9);
					break;
				case 2:
					if (numberPicker2.getValue() >= 6) {
						numberPicker3.setMinValue(0);
						numberPicker3.setMaxValue(0);
						numberPicker2.setMinValue(0);
						numberPicker2.setMaxValue(6);
					} else {
						numberPicker2.setMinValue(0);
						numberPicker2.setMaxValue(6);
					}
					break;
				default:
					numberPicker2.setMinValue(0);
					numberPicker2.setMaxValue(9);
					break;
				}
			}
		});

		numberPicker2 = (NumberPicker) this.findViewById(R.id.np_sys_numberpicker_2);

		numberPicker2.setMaxValue(9);
		numberPicker2.setMinValue(0);

		numberPicker2.setFocusable(true);
		numberPicker2.setFocusableInTouchMode(true);

		numberPicker2.setValue(sys2);

		numberPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// With 0 and 0 around it, the middle digit is held to 6 to 9 again. With 2 in
				// front and 6 in the middle, the last digit is forced to 0. Otherwise the last
				// digit gets its full 0 to 9 back, which undoes the 0 to 0 range the first
				// listener may have set.
				if ((numberPicker1.getValue() == 0) && (numberPicker3.getValue() == 0)) {
					numberPicker2.setMinValue(6);
					numberPicker2.setMaxValue(9);
				} else if (numberPicker2.getValue() == 6 && numberPicker1.getValue() == 2) {
					numberPicker3.setValue(0);
				} else {
					numberPicker3.setMinValue(0);
					numberPicker3.setMaxValue(9);
				}
			}
		});

		numberPicker3 = (NumberPicker) this.findViewById(R.id.np_sys_numberpicker_3);
		numberPicker3.setMaxValue(9);
		numberPicker3.setMinValue(0);

		numberPicker3.setFocusable(true);
		numberPicker3.setFocusableInTouchMode(true);

		numberPicker3.setValue(sys3);

		numberPicker3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Snaps the last digit back to 0 whenever the first two digits are 2 and 6, so
				// that prefix only gives 260.
				if (numberPicker1.getValue() == 2 && numberPicker2.getValue() == 6) {
					numberPicker3.setValue(0);
				}
			}
		});

		btn_cancel = (Button) this.findViewById(R.id.tv_input_number_picker_cancel);
		// Finishing without setResult leaves the caller with RESULT_CANCELED.
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		btn_ok = (Button) this.findViewById(R.id.tv_input_number_picker_OK);
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing focus commits any digit typed into a picker's text field before
				// getValue reads it.
				numberPicker1.clearFocus();
				numberPicker2.clearFocus();
				numberPicker3.clearFocus();
				Intent intent = new Intent();
				intent.putExtra(
						"sysBack",
						String.valueOf(numberPicker1.getValue())
								+ String.valueOf(numberPicker2.getValue())
								+ String.valueOf(numberPicker3.getValue()));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
}
