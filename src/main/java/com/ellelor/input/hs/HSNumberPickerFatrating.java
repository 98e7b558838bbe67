/*
 * Lets the user pick a two-digit value on two wheels, with tens from 0 to 5 and ones from 0 to 9,
 * starting from the string in the "fatRating" extra. On OK the two digits are joined into the
 * "fatratBack" result, sent with RESULT_OK, and the activity finishes; cancel finishes without
 * setting a result.
 */
package com.ellelor.input.hs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.NumberPicker;
import com.ellelor.R;

/*最少最多范围*/

public class HSNumberPickerFatrating extends Activity {
	NumberPicker numberPicker1,numberPicker2;
	private Button btn_cancel,btn_ok;
	private int fatrat1,fatrat2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hs_fatrating_numberpicker);
		try {
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			String fatRating = bundle.getString("fatRating");
			// A two-character value splits into tens and ones, so "37" gives 3 and 7; any other
			// length uses only its first character as the ones digit with tens 0, so "8" gives 0
			// and 8.
			if(fatRating.length()==2){
				fatrat1 = Integer.valueOf(fatRating.substring(0, 1));
				fatrat2 = Integer.valueOf(fatRating.substring(1, 2));
			}else{
				fatrat1 = Integer.valueOf("0");
				fatrat2 = Integer.valueOf(fatRating.substring(0, 1));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		numberPicker1 = (NumberPicker) findViewById(R.id.numberpicker_input_1);
		numberPicker1.setFocusable(true);
		numberPicker1.setFocusableInTouchMode(true);
		// The tens wheel allows 0 to 5, so the largest value that can be sent back is 59.
		numberPicker1.setMaxValue(5);
		numberPicker1.setMinValue(0);
		numberPicker1.setValue(fatrat1);

		numberPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(final NumberPicker picker, int oldVal, int newVal) {
			}
		});
		
		numberPicker2 = (NumberPicker) findViewById(R.id.numberpicker_input_2);
		numberPicker2.setMaxValue(9);
		numberPicker2.setMinValue(0);
		numberPicker2.setFocusable(true);
		numberPicker2.setFocusableInTouchMode(true);
		numberPicker2.setValue(fatrat2);
		numberPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal	) {
				// While tens is 0 the ones minimum becomes 1, which keeps 00 from being picked;
				// this range is reapplied only when the ones wheel changes, not when the tens
				// wheel does.
				if(numberPicker1.getValue()==0){//如果是第0个..
				numberPicker2.setMaxValue(9);
				numberPicker2.setMinValue(1);
				}
				else//除了0个是2位数  否则是1位数
				{
					
					numberPicker2.setMaxValue(9);
					numberPicker2.setMinValue(0);
				}
			}
		});
		btn_cancel = (Button) findViewById(R.id.btn_hs_numberpicker_cancel);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_ok = (Button) findViewById(R.id.quiz_division_ok);
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				numberPicker1.clearFocus();
				numberPicker2.clearFocus();
				Intent intent = new Intent();
				// The result is always two characters because each wheel holds one digit, e.g.
				// tens 0 and ones 7 give "07".
				intent.putExtra("fatratBack", String.valueOf(numberPicker1.getValue()) + String.valueOf(numberPicker2.getValue()));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
}
