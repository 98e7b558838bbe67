/*
 * A four-wheel digit picker for a four-digit value read from the "dci" extra and returned as
 * "dciBack" with RESULT_OK. The incoming string is split into thousands, hundreds, tens and ones
 * digits, which seed one 0..9 wheel each. Only the ones wheel's listener has logic: it raises the
 * ones minimum to 1 when the three higher wheels are all 0. Cancel finishes without setting a
 * result.
 */
package com.ellelor.input.hs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;
import com.ellelor.R;

public class HSNumberPickerDCI extends Activity {
    NumberPicker numberPicker0, numberPicker1, numberPicker2, numberPicker3;
    private Button btn_cancel, btn_ok;
    /**
     * Seed digits; any digit not set before an exception is caught stays at its default 0.
     */
    private int thousandsDigit, hundredsDigit, tensDigit, onesDigit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_numberpicker_dci);

        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // "0" is tested first because it is shorter than four characters and would fail the
            // substring reads. Other strings are read by position, so "0250" gives 0, 2, 5, 0. Any
            // Exception is caught, so "12" leaves all four digits 0 because substring(0, 4) throws
            // before any assignment.
            String dci = bundle.getString("dci");
            if (dci.equals("0")) {
                thousandsDigit = Integer.valueOf("0");
                hundredsDigit = Integer.valueOf("0");
                tensDigit = Integer.valueOf("0");
                onesDigit = Integer.valueOf("0");
            } else if (dci.substring(0, 1).equals("0")) {
                thousandsDigit = Integer.valueOf("0");
                hundredsDigit = Integer.valueOf(dci.substring(1, 2));
                tensDigit = Integer.valueOf(dci.substring(2, 3));
                onesDigit = Integer.valueOf(dci.substring(3, 4));
            } else if (dci.substring(0, 2).equals("00")) {
                thousandsDigit = Integer.valueOf("0");
                hundredsDigit = Integer.valueOf("0");
                tensDigit = Integer.valueOf(dci.substring(2, 3));
                onesDigit = Integer.valueOf(dci.substring(3, 4));
            } else if (dci.substring(0, 4).equals("000")) {
                thousandsDigit = Integer.valueOf("0");
                hundredsDigit = Integer.valueOf("0");
                tensDigit = Integer.valueOf("0");
                onesDigit = Integer.valueOf(dci.substring(3, 4));
            } else {
                thousandsDigit = Integer.valueOf(dci.substring(0, 1));
                hundredsDigit = Integer.valueOf(dci.substring(1, 2));
                tensDigit = Integer.valueOf(dci.substring(2, 3));
                onesDigit = Integer.valueOf(dci.substring(3, 4));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        numberPicker0 = (NumberPicker) findViewById(R.id.numberPicker0);
        numberPicker0.setMaxValue(9);
        numberPicker0.setMinValue(0);
        numberPicker0.setFocusable(true);
        numberPicker0.setFocusableInTouchMode(true);
        numberPicker0.setValue(thousandsDigit);
        // The higher wheels' listeners are empty, so changing them does not re-check the ones
        // minimum.
        numberPicker0.setOnValueChangedListener(new OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });

        numberPicker1 = (NumberPicker) findViewById(R.id.numberPicker111);
        numberPicker1.setMaxValue(9);
        numberPicker1.setMinValue(0);
        numberPicker1.setFocusable(true);
        numberPicker1.setFocusableInTouchMode(true);
        numberPicker1.setValue(hundredsDigit);
        numberPicker1.setOnValueChangedListener(new OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        });
        numberPicker2 = (NumberPicker) findViewById(R.id.numberPicker222);
        numberPicker2.setMaxValue(9);
        numberPicker2.setMinValue(0);
        numberPicker2.setFocusable(true);
        numberPicker2.setFocusableInTouchMode(true);
        numberPicker2.setValue(tensDigit);
        numberPicker2.setOnValueChangedListener(new OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
        numberPicker3 = (NumberPicker) findViewById(R.id.numberPicker333);
        numberPicker3.setMaxValue(9);
        numberPicker3.setMinValue(0);
        numberPicker3.setFocusable(true);
        numberPicker3.setFocusableInTouchMode(true);
        numberPicker3.setValue(onesDigit);
        numberPicker3.setOnValueChangedListener(new OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // When thousands, hundreds and tens all read 0, setMinValue(1) lifts the ones
                // value from 0 to 1. For example, scrolling ones to 0 under 000 gives 0001. This
                // check runs only when the ones wheel itself changes.
                if (numberPicker0.getValue() == 0
                        && numberPicker1.getValue() == 0 &&
                        numberPicker2.getValue() == 0) {
                    numberPicker3.setMaxValue(9);
                    numberPicker3.setMinValue(1);
                } else {
                    numberPicker3.setMaxValue(9);
                    numberPicker3.setMinValue(0);
                }
            }
        });

        btn_cancel = (Button) findViewById(R.id.button_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
            }
        });

        btn_ok = (Button) findViewById(R.id.button_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing focus commits any digit being typed into a wheel's text field before
                // the values are read.
                numberPicker1.clearFocus();
                numberPicker0.clearFocus();
                numberPicker2.clearFocus();
                numberPicker3.clearFocus();
                Intent intent = new Intent();
                // Each wheel adds exactly one character, so the result is always four digits with
                // leading zeros kept. For example, 0, 0, 4 and 2 give "0042".
                String dci = String.valueOf(numberPicker0.getValue()) + String.valueOf(numberPicker1.getValue()) + String.valueOf(numberPicker2.getValue()) + String.valueOf(numberPicker3.getValue());
                intent.putExtra("dciBack", dci);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

}
