/*
 * A three-wheel picker for a value shaped "DD.D" that lets the user choose from 00.0 to 11.0. The
 * starting value comes from the "bonemasslbs" intent extra, which is split into tens, ones and
 * tenths digits to seed the wheels. Listeners on the tens and ones wheels narrow the ranges of the
 * wheels to their right. OK rebuilds the string with a fixed "." and returns it as
 * "bonemasslbsBack" with RESULT_OK.
 */
package com.ellelor.input.hs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.log.LogUtils;

public class HSNumberPickerBonemassLbs extends Activity {
    NumberPicker numberPicker1, numberPicker2, numberPicker4;
    private TextView textViewnumberPicker3;
    private Button btn_cancel, btn_ok;
    /**
     * Seed values for the three wheels; they are not read again after setup, and any digit not
     * reached before a parse failure stays 0.
     */
    private int tensDigit, onesDigit, tenthsDigit;
    /**
     * Read from the extra but only logged; the returned string always uses ".".
     */
    private String decimalSeparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_numberpicker_bonemasslbs);

        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // Expected as four characters: digit, digit, separator, digit. For example, "10.5"
            // gives tens 1, ones 0, separator "." and tenths 5. Only NumberFormatException is
            // caught here.
            String bonemasslbs = bundle.getString("bonemasslbs");
            tensDigit = Integer.valueOf(bonemasslbs.substring(0, 1));
            onesDigit = Integer.valueOf(bonemasslbs.substring(1, 2));
            decimalSeparator = bonemasslbs.substring(2, 3);
            tenthsDigit = Integer.valueOf(bonemasslbs.substring(3, 4));

            LogUtils.i(bonemasslbs + "-w2:" + onesDigit + "-w4:" + tenthsDigit + "w3:"
                    + decimalSeparator + "-w1:" + tensDigit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        numberPicker1 = (NumberPicker) findViewById(R.id.numberPicker111);
        numberPicker1.setMaxValue(1);
        numberPicker1.setMinValue(0);
        numberPicker1.setFocusable(true);
        numberPicker1.setFocusableInTouchMode(true);
        numberPicker1.setValue(tensDigit);
        // This listener uses numberPicker2 and numberPicker4, which are assigned further down;
        // that works because it fires only on user scrolling after onCreate has run.
        numberPicker1.setOnValueChangedListener(new OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Tens 1 narrows ones to 0..1, and setMaxValue pulls a larger current ones value
                // down. For example, 09.5 with tens moved to 1 becomes 11.5, and the check below
                // then turns it into 11.0.
                if (numberPicker1.getValue() == 1) {
                    numberPicker2.setMinValue(0);
                    numberPicker2.setMaxValue(1);

                    numberPicker4.setMinValue(0);
                    numberPicker4.setMaxValue(9);
                } else {
                    numberPicker2.setMinValue(0);
                    numberPicker2.setMaxValue(9);

                    numberPicker4.setMinValue(0);
                    numberPicker4.setMaxValue(9);
                }
                // This must run after the range reset above, or the 0..9 set there would undo the
                // lock; only the exact whole part 11 caps tenths at 0.
                if (numberPicker1.getValue() == 1 && numberPicker2.getValue() == 1) {
                    numberPicker4.setMinValue(0);
                    numberPicker4.setMaxValue(0);
                    numberPicker4.setValue(0);
                }
            }
        });
        numberPicker2 = (NumberPicker) findViewById(R.id.numberPicker222);
        numberPicker2.setMaxValue(9);
        numberPicker2.setMinValue(0);
        numberPicker2.setFocusable(true);
        numberPicker2.setFocusableInTouchMode(true);
        numberPicker2.setValue(onesDigit);
        // This is applied after setValue so that a seeded ones digit above 1 is clamped. For
        // example, "15.3" opens as 11.
        if (numberPicker1.getValue() == 1) {
            numberPicker2.setMaxValue(1);
        }
        numberPicker2.setOnValueChangedListener(new OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is the ones value just chosen; any other whole part reopens tenths to
                // 0..9.
                if (numberPicker1.getValue() == 1 && newVal == 1) {
                    numberPicker4.setMinValue(0);
                    numberPicker4.setMaxValue(0);
                    numberPicker4.setValue(0);
                } else {
                    numberPicker4.setMinValue(0);
                    numberPicker4.setMaxValue(9);
                }
            }
        });
        textViewnumberPicker3 = (TextView) findViewById(R.id.numberPickerOnePoint);
        textViewnumberPicker3.setTextSize(30);
        textViewnumberPicker3.setText(".");

        numberPicker4 = (NumberPicker) findViewById(R.id.numberPicker444);
        numberPicker4.setMaxValue(9);
        numberPicker4.setMinValue(0);
        numberPicker4.setFocusable(true);
        numberPicker4.setFocusableInTouchMode(true);
        numberPicker4.setValue(tenthsDigit);
        // At setup, "11.x" opens with tenths clamped to 0 by this maximum.
        if (numberPicker1.getValue() == 1 && numberPicker2.getValue() == 1) {
            numberPicker4.setMaxValue(0);
        }
        // Tenths constrain nothing, so there is nothing to update.
        numberPicker4.setOnValueChangedListener(new OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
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
                // Clearing focus ends any typing in a wheel's text field, so a hand-entered value
                // is committed before getValue reads it.
                numberPicker1.clearFocus();
                numberPicker2.clearFocus();
                numberPicker4.clearFocus();
                Intent intent = new Intent();
                // The result always has two whole digits and a ".". For example, 0, 7 and 4 give
                // "07.4".
                String bonemasslbs = String.valueOf(numberPicker1.getValue()) + String.valueOf(numberPicker2.getValue()) + "." + String.valueOf(numberPicker4.getValue());
                try {
                    intent.putExtra("bonemasslbsBack", bonemasslbs);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
