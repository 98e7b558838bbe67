/*
 * Lets the user pick a pulse rate as three digits and returns it as a string. onCreate splits the
 * "pulse" extra into pulse1–pulse3 and seeds the pickers with them. Listeners on the first two
 * digits tie the lower pickers' ranges to the higher ones. OK joins the digits into "pulseBack"
 * with RESULT_OK, while Cancel finishes without a result.
 */
package com.ellelor.input.bp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import com.ellelor.R;

public class BPNumberPickerPulse extends Activity {

	NumberPicker numberPicker1;
	NumberPicker numberPicker2;
	NumberPicker numberPicker3;
	private Button btn_cancel;
	private Button btn_ok;
	/**
	 * Digits parsed from the "pulse" extra, hundreds first; any digit not reached because parsing
	 * failed stays 0.
	 */
	private int pulse1;
	private int pulse2;
	private int pulse3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numberpicker_bp_pulse);

		try {
			Bundle bundle = getIntent().getExtras();
			String pulse = bundle.getString("pulse");

			// A two-character value gets a hundreds digit of 0, so "72" gives 0, 7, 2.
			if (pulse.length() == 3) {
				pulse1 = Integer.valueOf(pulse.substring(0, 1));
				pulse2 = Integer.valueOf(pulse.substring(1, 2));
				pulse3 = Integer.valueOf(pulse.substring(2, 3));
			} else {
				pulse1 = Integer.valueOf("0");
				pulse2 = Integer.valueOf(pulse.substring(0, 1));
				pulse3 = Integer.valueOf(pulse.substring(1, 2));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		numberPicker1 = (NumberPicker) findViewById(R.id.numberpicker01);
		// The hundreds digit is 0 or 1.
		numberPicker1.setMaxValue(1);
		numberPicker1.setMinValue(0);
		numberPicker1.setFocusable(true);
		numberPicker1.setFocusableInTouchMode(true);
		numberPicker1.setValue(pulse1);
		numberPicker1
				.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
					@Override
					public void onValueChange(NumberPicker picker, int oldVal,
							int newVal) {
						// Hundreds 0 holds tens to 4–9 and hundreds 1 holds it to 0–8, so
						// selections run from 040 up through the 180s.
						switch (newVal) {
						case 0:
							numberPicker2.setMinValue(4);
							numberPicker2.setMaxValue(9);
							break;
						case 1:
							numberPicker2.setMinValue(0);
							numberPicker2.setMaxValue(8);
							break;
						}
					}
				});

		numberPicker2 = (NumberPicker) findViewById(R.id.numberpicker02);
		numberPicker2.setMaxValue(9);
		numberPicker2.setMinValue(0);
		numberPicker2.setFocusable(true);
		numberPicker2.setFocusableInTouchMode(true);
		numberPicker2.setValue(pulse2);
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
						// At tens 8 under hundreds 1 the units picker is capped at 0, making 180
						// the top value; any other pair reopens units to 0–9.
						if (newVal == 8 && numberPicker1.getValue() == 1) {
							numberPicker3.setMaxValue(0);
						} else {
							numberPicker3.setMaxValue(9);
						}
					}
				});

		numberPicker3 = (NumberPicker) findViewById(R.id.numberpicker03);
		numberPicker3.setMaxValue(9);
		numberPicker3.setMinValue(0);
		numberPicker3.setFocusable(true);
		numberPicker3.setFocusableInTouchMode(true);
		numberPicker3.setValue(pulse3);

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
				// Clearing focus first lets a digit typed into a picker's text field be taken
				// before getValue reads it.
				numberPicker1.clearFocus();
				numberPicker2.clearFocus();
				numberPicker3.clearFocus();
				Intent intent = new Intent();
				// The result is always three characters with the leading zero kept, e.g. pickers
				// at 0, 7, 2 give "072".
				intent.putExtra(
						"pulseBack",
						String.valueOf(numberPicker1.getValue())
								+ String.valueOf(numberPicker2.getValue())
								+ String.valueOf(numberPicker3.getValue()));
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}
}
