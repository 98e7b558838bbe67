/*
 * A four-wheel picker for a value shaped "D:DD.D", read from the "bonemassst" extra and returned
 * as "bonemassstBack" with RESULT_OK. The leading wheel has a 0..0 range. Listeners on the tens
 * and ones wheels keep the two-digit middle part between 02 and 11 and narrow the tenths wheel, so
 * choices run from 0:02.2 to 0:11.0. The same rules are applied once at setup in the order tens,
 * ones, tenths, with each range set from the wheels already seeded to its left. Cancel finishes
 * without setting a result.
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

public class HSNumberPickerBonemassSt extends Activity {
    NumberPicker numberPicker1, numberPicker3, numberPicker4, numberPicker6;
    private TextView tvOnePoint, tvTwoPoint;
    private Button btn_cancel, btn_ok;
    /**
     * Seed digits parsed from the extra; any digit not reached before a parse failure stays 0.
     */
    private int leadingDigit, tensDigit, onesDigit, tenthsDigit;
    /**
     * Both are parsed but never used; the result writes ":" and "." literally.
     */
    private String colonSeparator, decimalSeparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_numberpicker_bonemassst);

        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // Expected as six characters: for example, "0:10.5" gives leading 0, tens 1, ones 0
            // and tenths 5, with ":" and "." as separators. Only NumberFormatException is caught.
            String bonemassSt = bundle.getString("bonemassst");

            leadingDigit = Integer.valueOf(bonemassSt.substring(0, 1));
            colonSeparator = bonemassSt.substring(1, 2);
            tensDigit = Integer.valueOf(bonemassSt.substring(2, 3));
            onesDigit = Integer.valueOf(bonemassSt.substring(3, 4));
            decimalSeparator = bonemassSt.substring(4, 5);
            tenthsDigit = Integer.valueOf(bonemassSt.substring(5, 6));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        numberPicker1 = (NumberPicker) findViewById(R.id.numberPicker111);
        // With minimum and maximum both 0, the user cannot scroll this wheel.
        numberPicker1.setMaxValue(0);
        numberPicker1.setMinValue(0);
        numberPicker1.setFocusable(true);
        numberPicker1.setFocusableInTouchMode(true);
        numberPicker1.setValue(leadingDigit);
        numberPicker1.setOnValueChangedListener(new OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        });
        tvTwoPoint = (TextView) findViewById(R.id.numberPickerTwoPoint);
        tvTwoPoint.setTextSize(30);
        tvTwoPoint.setText(":");

        numberPicker3 = (NumberPicker) findViewById(R.id.numberPicker333);
        numberPicker3.setMaxValue(1);
        numberPicker3.setMinValue(0);
        numberPicker3.setFocusable(true);
        numberPicker3.setFocusableInTouchMode(true);
        numberPicker3.setValue(tensDigit);
        // This listener uses numberPicker4 and numberPicker6, which are assigned below; it fires
        // only on user changes after onCreate.
        numberPicker3.setOnValueChangedListener(new OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Tens 1 allows ones 0..1, and a ones value above 1 is reset to 0, so 19 becomes
                // 10. Tens 0 allows ones 2..9, and setMinValue lifts ones 0 or 1 to 2, so 11
                // becomes 02.
                if (numberPicker3.getValue() == 1) {
                    numberPicker4.setMinValue(0);
                    numberPicker4.setMaxValue(1);
                    if (numberPicker4.getValue() > 1) {
                        numberPicker4.setValue(0);
                    }
                } else {
                    numberPicker4.setMinValue(2);
                    numberPicker4.setMaxValue(9);
                }

                // This runs after the ones range has been adjusted, so it sees the adjusted ones
                // value. For 11, tenths is set to 0 before the range shrinks to 0..0. For 02, a
                // tenths value below 2 is raised to 2 before the minimum moves.
                if (numberPicker3.getValue() == 1 && numberPicker4.getValue() == 1) {
                    numberPicker6.setValue(0);
                    numberPicker6.setMinValue(0);
                    numberPicker6.setMaxValue(0);
                } else if (numberPicker3.getValue() == 0 && numberPicker4.getValue() == 2) {
                    if (numberPicker6.getValue() < 2) {
                        numberPicker6.setValue(2);
                    }
                    numberPicker6.setMinValue(2);
                    numberPicker6.setMaxValue(9);
                } else {
                    numberPicker6.setMinValue(0);
                    numberPicker6.setMaxValue(9);
                }
            }
        });
        numberPicker4 = (NumberPicker) findViewById(R.id.numberPicker444);
        // This wheel has not been given a value yet, so the >1 reset does nothing here. The range
        // is set before setValue(onesDigit) so the seeded digit falls under the range for the
        // seeded tens.
        if (numberPicker3.getValue() == 1) {
            numberPicker4.setMinValue(0);
            numberPicker4.setMaxValue(1);
            if (numberPicker4.getValue() > 1) {
                numberPicker4.setValue(0);
            }
        } else {
            numberPicker4.setMaxValue(9);
            numberPicker4.setMinValue(2);
        }
        numberPicker4.setFocusable(true);
        numberPicker4.setFocusableInTouchMode(true);
        numberPicker4.setValue(onesDigit);
        numberPicker4.setOnValueChangedListener(new OnValueChangeListener() {
            // The tenths rule is repeated here because the ones wheel can change on its own
            // without the tens listener running.
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                if (numberPicker3.getValue() == 1 && numberPicker4.getValue() == 1) {
                    numberPicker6.setValue(0);
                    numberPicker6.setMinValue(0);
                    numberPicker6.setMaxValue(0);
                } else if (numberPicker3.getValue() == 0 && numberPicker4.getValue() == 2) {
                    if (numberPicker6.getValue() < 2) {
                        numberPicker6.setValue(2);
                    }
                    numberPicker6.setMinValue(2);
                    numberPicker6.setMaxValue(9);
                } else {
                    numberPicker6.setMinValue(0);
                    numberPicker6.setMaxValue(9);
                }
            }
        });
        tvOnePoint = (TextView) findViewById(R.id.numberPickerOnePoint);
        tvOnePoint.setTextSize(30);
        tvOnePoint.setText(".");

        numberPicker6 = (NumberPicker) findViewById(R.id.numberPicker666);
        // This is the same rule as the ones listener applies. 11 locks the tenth to 0, 02 allows
        // tenths 2..9, and any other whole part allows tenths 0..9.
        if (numberPicker3.getValue() == 1 && numberPicker4.getValue() == 1) {
            numberPicker6.setValue(0);
            numberPicker6.setMinValue(0);
            numberPicker6.setMaxValue(0);
        } else if (numberPicker3.getValue() == 0 && numberPicker4.getValue() == 2) {
            // The field is raised instead of the wheel because the wheel is seeded from
            // tenthsDigit below. For example, a seeded "0:02.0" opens at 0:02.2.
            if (tenthsDigit < 2) {
                tenthsDigit = 2;
            }
            numberPicker6.setMinValue(2);
            numberPicker6.setMaxValue(9);
        } else {
            numberPicker6.setMinValue(0);
            numberPicker6.setMaxValue(9);
        }
        // The range above is set first so that the seeded tenths value lands inside it.
        numberPicker6.setFocusable(true);
        numberPicker6.setFocusableInTouchMode(true);
        numberPicker6.setValue(tenthsDigit);
        numberPicker6.setOnValueChangedListener(new OnValueChangeListener() {
            // Tenths constrain nothing else.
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
                // Clearing focus commits any value being typed into a wheel's text field before
                // getValue reads it.
                numberPicker1.clearFocus();
                numberPicker3.clearFocus();
                numberPicker4.clearFocus();
                numberPicker6.clearFocus();
                Intent intent = new Intent();
                // For example, wheels 0, 1, 0 and 0 give "0:10.0"; the leading digit comes from
                // the fixed first wheel.
                String bonemasst = String.valueOf(numberPicker1.getValue()) + ":" + String.valueOf(numberPicker3.getValue()) + String.valueOf(numberPicker4.getValue())
                        + "." + String.valueOf(numberPicker6.getValue());
                try {
                    intent.putExtra("bonemassstBack", bonemasst);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
