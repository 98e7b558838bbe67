/*
 * Lets the user pick a three-digit diastolic value as hundreds, tens and units digits and returns
 * it to the caller as a string. onCreate splits the "dia" extra into dia1–dia3 and seeds the three
 * pickers with them. A listener on the first digit narrows the tens range. OK joins the current
 * digits into the "diaBack" result with RESULT_OK, while Cancel finishes without setting a result.
 */
package com.ellelor.input.bp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import com.ellelor.R;

public class BPNumberPickerDIA extends Activity {

	NumberPicker numberPicker1;
	NumberPicker numberPicker2;
	NumberPicker numberPicker3;
	private Button btn_cancel;
	private Button btn_ok;
	/**
	 * Digits parsed from the "dia" extra, hundreds first; any digit not reached because parsing
	 * failed stays 0.
	 */
	private int dia1;
	private int dia2;
	private int dia3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numberpicker_bp_min);

		try {
			Bundle bundle = getIntent().getExtras();
			String dia = bundle.getString("dia");
			// A two-character value is read as having no hundreds digit, so "85" gives 0, 8, 5 and
			// "120" gives 1, 2, 0.
			if (dia.length() == 3) {
				dia1 = Integer.valueOf(dia.substring(0, 1));
				dia2 = Integer.valueOf(dia.substring(1, 2));
				dia3 = Integer.valueOf(dia.substring(2, 3));
			} else {
				dia1 = Integer.valueOf("0");
				dia2 = Integer.valueOf(dia.substring(0, 1));
				dia3 = Integer.valueOf(dia.substring(1, 2));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		numberPicker1 = (NumberPicker) findViewById(R.id.numberpicker01);

		// The hundreds digit is limited to 0 or 1, which caps the value at 199.
		numberPicker1.setMaxValue(1);
		numberPicker1.setMinValue(0);
		numberPicker1.setFocusable(true);
		numberPicker1.setFocusableInTouchMode(true);
		numberPicker1.setValue(dia1);
		numberPicker1
				.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
					@Override
					public void onValueChange(NumberPicker picker, int oldVal,
							int newVal) {
						// With hundreds 0 the tens digit is held to 4–9, so the lowest value
						// reachable from the pickers is 040; hundreds 1 reopens tens to 0–9.
						switch (numberPicker1.getValue()) {
						case 0:
							numberPicker2.setMinValue(4);
							numberPicker2.setMaxValue(9);
							break;
						default:
							numberPicker2.setMinValue(0);
							numberPicker2.setMaxValue(9);
							break;
						}
					}
				});

		numberPicker2 = (NumberPicker) findViewById(R.id.numberpicker02);
		numberPicker2.setMaxValue(9);
		numberPicker2.setMinValue(0);
		numberPicker2.setFocusable(true);
		numberPicker2.setFocusableInTouchMode(true);
		numberPicker2.setValue(dia2);
		numberPicker2
				.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
					@Override
					public void onValueChange(NumberPicker picker, int oldVal,
							int newVal) {
						// Reapplies the 4–9 tens range after each tens change while the hundreds
						// digit is 0.
						if (numberPicker1.getValue() == 0) {
							numberPicker2.setMinValue(4);
							numberPicker2.setMaxValue(9);
						}
					}
				});

		numberPicker3 = (NumberPicker) findViewById(R.id.numberpicker03);
		numberPicker3.setMaxValue(9);
		numberPicker3.setMinValue(0);
		numberPicker3.setFocusable(true);
		numberPicker3.setFocusableInTouchMode(true);
		numberPicker3.setValue(dia3);

		btn_cancel = (Button) findViewById(R.id.cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		btn_ok = (Button) findViewById(R.id.ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Clearing focus first lets a digit typed into a picker's text field be taken as
				// its value before getValue reads it.
				numberPicker1.clearFocus();
				numberPicker2.clearFocus();
				numberPicker3.clearFocus();
				Intent intent = new Intent();
				// The result is always three characters with the leading zero kept, e.g. pickers
				// at 0, 8, 5 give "085".
				intent.putExtra(
						"diaBack",
						String.valueOf(numberPicker1.getValue())
								+ String.valueOf(numberPicker2.getValue())
								+ String.valueOf(numberPicker3.getValue()));
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}
}
