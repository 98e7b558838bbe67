/*
 * Keeps a multi-wheel weight picker consistent: when any wheel stops, it re-ranges the digit
 * wheels for the selected unit. If the unit wheel itself changed, it first converts the shown
 * weight into the new unit through the Method conversion helpers. The unit that the digits
 * currently express is held in curWeightUnit on the shared CompleteUserInfo. The timeScrolled flag
 * there is raised in onScrollingStarted and lowered in onScrollingFinished. Conversion always runs
 * before range limiting, so a converted value is then pulled into that unit's limits.
 */
package com.ellelor.login_bind;

import android.util.Log;
import android.view.View;

import com.ellelor.WheelView.NumericWheelAdapter;
import com.ellelor.WheelView.OnWheelScrollListener;
import com.ellelor.WheelView.WheelView;
import com.ellelor.utils.Method;

/**
 * 体重滚轮的滚动监听：单位滚轮下标0为kg，1为lb(s)，2为st。
 * 单位改变时把当前数值换算到新单位，之后按单位限制各位滚轮的取值范围（kg不超过160.0）。
 */
class WeightWheelScrollListener implements OnWheelScrollListener {

    /**
     * Shared screen state: curWeightUnit records which unit the digit wheels currently express and
     * is rewritten after each conversion, and timeScrolled is toggled by this listener.
     */
    final CompleteUserInfo completeUserInfo;

    /**
     * Unit selector; its current item picks the switch branch in onScrollingFinished.
     */
    final WheelView wvWeightUnit;

    /**
     * In kg and lb mode this is the first of the four visible digit wheels (hundreds); in st mode
     * it is the ones digit of the stone count and carries a colon label.
     */
    final WheelView wvWeightBai;

    /**
     * Shown only in st mode, where it is the tens digit of the stone count; in kg and lb mode it
     * is set INVISIBLE, so it still takes up layout space.
     */
    final WheelView wvWeightQian;

    /**
     * Tens digit in kg and lb mode; in st mode the tens digit of the pounds part, limited to 0 or
     * 1.
     */
    final WheelView wvWeightShi;

    /**
     * Ones digit in kg and lb mode; in st mode the ones digit of the pounds part.
     */
    final WheelView wvWeightGe;

    /**
     * Tenths digit; every unit here shows one decimal place.
     */
    final WheelView wvWeightXiao;

    WeightWheelScrollListener(CompleteUserInfo completeUserInfo, WheelView wv_weight_unit,
            WheelView wv_weight_bai, WheelView wv_weight_qian, WheelView wv_weight_shi,
            WheelView wv_weight_ge, WheelView wv_weight_xiao) {
        super();
        this.completeUserInfo = completeUserInfo;
        this.wvWeightUnit = wv_weight_unit;
        this.wvWeightBai = wv_weight_bai;
        this.wvWeightQian = wv_weight_qian;
        this.wvWeightShi = wv_weight_shi;
        this.wvWeightGe = wv_weight_ge;
        this.wvWeightXiao = wv_weight_xiao;
    }

    /**
     * Runs for every wheel that stops, not only the unit wheel, so the limits are re-applied after
     * any digit change; the conversion blocks additionally require wheel == wvWeightUnit. Each
     * branch installs default adapters, converts if needed, then narrows the ranges from the top
     * digit down.
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Clears the flag set in onScrollingStarted before any adapter or item is changed.
        completeUserInfo.timeScrolled = false;
        switch (wvWeightUnit.getCurrentItem()) {
            case 0: // "kg"
            {
                // Removes the colon label and hides the extra wheel that only st mode uses.
                wvWeightBai.setLabel("");
                wvWeightQian.setVisibility(View.INVISIBLE);
                // Default ranges before limiting: the first digit may only be 0 or 1, matching the
                // 160.0 kg ceiling.
                wvWeightBai.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
                wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));

                // Converts only when the unit wheel itself stopped and the recorded unit differs;
                // curWeightUnit is updated only inside a matching branch, so an unrecognised unit
                // string leaves the digits untouched.
                if ((wheel == wvWeightUnit) && !completeUserInfo.curWeightUnit.equals("kg")) {
                    /*** 单位改变的时候，对控件重新赋值 *******/

                    if (completeUserInfo.curWeightUnit.equals("lb(s)")) {

                        int qian = wvWeightBai.getCurrentItem();
                        int bai = wvWeightShi.getCurrentItem();
                        int shi = wvWeightGe.getCurrentItem();
                        int ge = wvWeightXiao.getCurrentItem();
                        // The four digits are read as tenths: items 0, 7, 2, 5 give 725 / 10 =
                        // 72.5.
                        float value = (float) (qian * 1000 + bai * 100 + shi * 10 + ge) / 10;

                        value = Method.getWeight_formLbtoKg(value);
                        // Caps the converted value so that it fits the kg limits applied below.
                        if (value > 160.0) {
                            value = 160.0f;
                        }
                        // Splits value*10 back into digits: 160.0 gives 1600, so 1, 6, 0, 0; the
                        // int cast drops anything beyond the tenths.
                        wvWeightBai.setCurrentItem((int) (value * 10) / 1000);
                        wvWeightShi.setCurrentItem(((int) (value * 10)) % 1000 / 100);
                        wvWeightGe.setCurrentItem(((int) (value * 10)) % 100 / 10);
                        wvWeightXiao.setCurrentItem(((int) (value * 10)) % 10);
                        // Set only after the digits are rewritten, so the next unit change
                        // converts from kg.
                        completeUserInfo.curWeightUnit = "kg";
                    } else if (completeUserInfo.curWeightUnit.equals("st")) {
                        // Builds a stones:pounds string from five wheels, e.g. items 1, 1, 0, 5, 5
                        // give "11:05.5", and passes it whole to the st-to-kg helper.
                        String weightValue = wvWeightQian.getCurrentItem() + ""
                                + wvWeightBai.getCurrentItem() + ":"
                                + wvWeightShi.getCurrentItem() + ""
                                + wvWeightGe.getCurrentItem() + "."
                                + wvWeightXiao.getCurrentItem();
                        Log.i("ScaleManual", weightValue + "");
                        float value = Method.getWeight_fromSttoKg(weightValue);
                        Log.i("ScaleManual", value + "");
                        // Same 160.0 cap as the lb path, before the same four-digit split.
                        if (value > 160.0) {
                            value = 160.0f;
                        }
                        wvWeightBai.setCurrentItem((int) (value * 10) / 1000);
                        Log.i("ScaleManual", ((int) (value * 10)) % 1000 / 100 + "");
                        wvWeightShi.setCurrentItem(((int) (value * 10)) % 1000 / 100);
                        wvWeightGe.setCurrentItem(((int) (value * 10)) % 100 / 10);
                        wvWeightXiao.setCurrentItem(((int) (value * 10)) % 10);
                        completeUserInfo.curWeightUnit = "kg";
                    }

                }

                /*** 通过赋值来改变控件限位 *******/

                if (wvWeightBai.getCurrentItem() > 1) {
                    // Limiting pass after any conversion: a first digit above 1 is pulled down to
                    // 1, otherwise the same item is set again.
                    wvWeightBai.setCurrentItem(1);
                } else {
                    wvWeightBai.setCurrentItem(wvWeightBai.getCurrentItem());
                }
                // With a first digit of 1, the tens may reach only 6, and at 16 the ones and
                // tenths adapters allow only 0, so the largest reachable value is 160.0.
                if (wvWeightBai.getCurrentItem() == 1) {
                    wvWeightShi.setAdapter(new NumericWheelAdapter(0, 6, "%01d"));
                    if (wvWeightShi.getCurrentItem() > 6) {
                        wvWeightShi.setCurrentItem(6);
                    } else {
                        wvWeightShi.setCurrentItem(wvWeightShi.getCurrentItem());
                    }

                    if (wvWeightShi.getCurrentItem() == 6) {
                        wvWeightGe.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
                        wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
                        if (wvWeightGe.getCurrentItem() > 0) {
                            wvWeightGe.setCurrentItem(0);
                        } else {
                            wvWeightGe.setCurrentItem(wvWeightGe.getCurrentItem());
                        }
                        if (wvWeightXiao.getCurrentItem() > 0) {
                            wvWeightXiao.setCurrentItem(0);
                        } else {
                            wvWeightXiao.setCurrentItem(wvWeightXiao.getCurrentItem());
                        }
                    }
                } else if (wvWeightBai.getCurrentItem() == 0) {
                    // With a first digit of 0, the tens span 0–9; the clamp to 9 matches the
                    // adapter's upper end.
                    wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                    if (wvWeightShi.getCurrentItem() > 9) {
                        wvWeightShi.setCurrentItem(9);
                    } else {
                        wvWeightShi.setCurrentItem(wvWeightShi.getCurrentItem());
                    }
                    if (wvWeightShi.getCurrentItem() == 0) {
                        // When the tens digit is also 0, the ones adapter runs from 5 to 9 instead
                        // of 0 to 9.
                        wvWeightGe.setAdapter(new NumericWheelAdapter(5, 9, "%01d"));
                        wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                        if (wvWeightGe.getCurrentItem() > 9) {
                            wvWeightGe.setCurrentItem(9);
                        } else {
                            wvWeightGe.setCurrentItem(wvWeightGe.getCurrentItem());
                        }
                        if (wvWeightXiao.getCurrentItem() > 9) {
                            wvWeightXiao.setCurrentItem(9);
                        } else {
                            wvWeightXiao.setCurrentItem(wvWeightXiao.getCurrentItem());
                        }
                    } else {
                        // Tens 1 to 9 restore full 0–9 ranges for the ones and tenths.
                        wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                        wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                        if (wvWeightShi.getCurrentItem() > 9) {
                            wvWeightShi.setCurrentItem(9);
                        } else {
                            wvWeightShi.setCurrentItem(wvWeightShi.getCurrentItem());
                        }
                        if (wvWeightGe.getCurrentItem() > 9) {
                            wvWeightGe.setCurrentItem(9);
                        } else {
                            wvWeightGe.setCurrentItem(wvWeightGe.getCurrentItem());
                        }
                        if (wvWeightXiao.getCurrentItem() > 9) {
                            wvWeightXiao.setCurrentItem(9);
                        } else {
                            wvWeightXiao.setCurrentItem(wvWeightXiao.getCurrentItem());
                        }
                    }
                }
                break;
            }
            case 1: // "lb(s)"
            {
                wvWeightBai.setLabel("");
                wvWeightQian.setVisibility(View.INVISIBLE);
                // Pound mode allows a first digit of 0–3; the chain below caps the value at 352.7
                // lb, about 160 kg.
                wvWeightBai.setAdapter(new NumericWheelAdapter(0, 3, "%01d"));
                wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));

                if ((wheel == wvWeightUnit) && !completeUserInfo.curHeightUnit.equals("lb(s)")) {
                    /*** 单位改变的时候，对控件重新赋值 *******/
                    if (completeUserInfo.curWeightUnit.equals("kg")) {
                        int qian = wvWeightBai.getCurrentItem();
                        int bai = wvWeightShi.getCurrentItem();
                        int shi = wvWeightGe.getCurrentItem();
                        int ge = wvWeightXiao.getCurrentItem();
                        float value = (float) (qian * 1000 + bai * 100 + shi * 10 + ge) / 10;

                        // No cap is applied here; a kg value converted to pounds is held in range
                        // by the limiting pass below.
                        value = Method.getWeight_formKgtoLb(value);
                        // Same digit split as in kg mode: 352.7 gives 3527, so 3, 5, 2, 7.
                        wvWeightBai.setCurrentItem((int) (value * 10) / 1000);
                        wvWeightShi.setCurrentItem(((int) (value * 10)) % 1000 / 100);
                        wvWeightGe.setCurrentItem(((int) (value * 10)) % 100 / 10);
                        wvWeightXiao.setCurrentItem(((int) (value * 10)) % 10);
                        // Recorded after the rewrite so the next change converts from pounds.
                        completeUserInfo.curWeightUnit = "lb(s)";
                    } else if (completeUserInfo.curWeightUnit.equals("st")) {
                        String weightValue = wvWeightQian.getCurrentItem() + ""
                                + wvWeightBai.getCurrentItem() + ":"
                                + wvWeightShi.getCurrentItem() + ""
                                + wvWeightGe.getCurrentItem() + "."
                                + wvWeightXiao.getCurrentItem();
                        Log.i("ScaleManual", weightValue + "");
                        // The st string goes straight to pounds through its own helper rather than
                        // through kg.
                        float value = Method.getWeight_fromSttoLb(weightValue);
                        Log.i("ScaleManual", value + "");
                        wvWeightBai.setCurrentItem((int) (value * 10) / 1000);
                        wvWeightShi.setCurrentItem(((int) (value * 10)) % 1000 / 100);
                        wvWeightGe.setCurrentItem(((int) (value * 10)) % 100 / 10);
                        wvWeightXiao.setCurrentItem(((int) (value * 10)) % 10);
                        completeUserInfo.curWeightUnit = "lb(s)";
                    }

                }

                /*** 通过赋值来改变控件限位 *******/
                if (wvWeightBai.getCurrentItem() > 3) {
                    // The limits chain digit by digit: 3 allows tens 0–5, 35 allows ones 0–2, and
                    // 352 allows tenths 0–7.
                    wvWeightBai.setCurrentItem(3);
                } else {
                    wvWeightBai.setCurrentItem(wvWeightBai.getCurrentItem());
                }
                if (wvWeightBai.getCurrentItem() == 3) {
                    wvWeightShi.setAdapter(new NumericWheelAdapter(0, 5, "%01d"));
                    if (wvWeightShi.getCurrentItem() > 5) {
                        wvWeightShi.setCurrentItem(5);
                    } else {
                        wvWeightShi.setCurrentItem(wvWeightShi.getCurrentItem());
                    }

                    if (wvWeightShi.getCurrentItem() == 5) {
                        wvWeightGe.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
                        if (wvWeightGe.getCurrentItem() > 2) {
                            wvWeightGe.setCurrentItem(2);
                        } else {
                            wvWeightGe.setCurrentItem(wvWeightGe.getCurrentItem());
                        }

                        if (wvWeightGe.getCurrentItem() == 2) {
                            wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
                            if (wvWeightXiao.getCurrentItem() > 7) {
                                wvWeightXiao.setCurrentItem(7);
                            } else {
                                wvWeightXiao.setCurrentItem(wvWeightXiao.getCurrentItem());
                            }
                        } else {
                            wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                        }

                    } else {
                        wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                        wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                    }
                } else if (wvWeightBai.getCurrentItem() == 0) {

                    // Below 100 lb, the tens and ones adapters begin at 1 rather than 0.
                    wvWeightShi.setAdapter(new NumericWheelAdapter(1, 9, "%01d"));
                    wvWeightGe.setAdapter(new NumericWheelAdapter(1, 9, "%01d"));
                    wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                    if (wvWeightShi.getCurrentItem() == 1) {
                        wvWeightGe.setAdapter(new NumericWheelAdapter(1, 9, "%01d"));
                        wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                    }
                } else {
                    // A first digit of 1 or 2 lets every lower digit span 0–9.
                    wvWeightShi.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                    wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                    wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                }
                break;
            }
            case 2: // "st"
            {
                // St mode shows the extra wheel as the stone tens digit and puts a colon on
                // wvWeightBai, so the wheels read as stones:pounds.
                wvWeightQian.setVisibility(View.VISIBLE);
                wvWeightBai.setLabel(":");

                wvWeightQian.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
                wvWeightBai.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                // The pounds tens digit is only 0 or 1 because a stone holds 14 lb; the ones digit
                // is narrowed further at the end.
                wvWeightShi.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
                wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                if ((wheel == wvWeightUnit) && !completeUserInfo.curWeightUnit.equals("st")
                        ) {
                    // The conversions read the old four-digit kg or lb layout, then spread the
                    // result over five wheels.
                    if (completeUserInfo.curWeightUnit.equals("kg")) {
                        int qian = wvWeightBai.getCurrentItem();
                        int bai = wvWeightShi.getCurrentItem();
                        int shi = wvWeightGe.getCurrentItem();
                        int ge = wvWeightXiao.getCurrentItem();
                        float value = (float) (qian * 1000 + bai * 100 + shi * 10 + ge) / 10;
                        // The returned string is split at the colon: whole stones before it,
                        // pounds with a decimal after it.
                        String st = Method.getWeight_fromKgtoSt(value);
                        Log.i("ScaleManual", st);
                        // Stones are split into tens and ones: "11:5.5" gives 1 and 1.
                        wvWeightQian.setCurrentItem(Integer.parseInt(st.split(":")[0]) / 10);
                        wvWeightBai.setCurrentItem(Integer.parseInt(st.split(":")[0]) % 10);
                        // Pounds times ten are split into three digits: 5.5 gives 55, so 0, 5, 5.
                        wvWeightShi.setCurrentItem(((int) (Float.parseFloat(st.split(":")[1]) * 10)) / 100);
                        wvWeightGe.setCurrentItem(((int) (Float.parseFloat(st.split(":")[1]) * 10)) % 100 / 10);
                        wvWeightXiao.setCurrentItem(((int) (Float.parseFloat(st.split(":")[1]) * 10)) % 10);
                        completeUserInfo.curWeightUnit = "st";
                    } else if (completeUserInfo.curWeightUnit.equals("lb(s)")) {

                        int qian = wvWeightBai.getCurrentItem();
                        int bai = wvWeightShi.getCurrentItem();
                        int shi = wvWeightGe.getCurrentItem();
                        int ge = wvWeightXiao.getCurrentItem();
                        float value = (float) (qian * 1000 + bai * 100 + shi * 10 + ge) / 10;

                        // Same split as the kg branch, using the lb-to-st helper.
                        String st = Method.getWeight_fromLbtoSt(value);
                        Log.i("ScaleManual", st);
                        wvWeightQian.setCurrentItem(Integer.parseInt(st.split(":")[0]) / 10);
                        wvWeightBai.setCurrentItem(Integer.parseInt(st.split(":")[0]) % 10);
                        wvWeightShi.setCurrentItem(((int) (Float.parseFloat(st.split(":")[1]) * 10)) / 100);
                        wvWeightGe.setCurrentItem(((int) (Float.parseFloat(st.split(":")[1]) * 10)) % 100 / 10);
                        wvWeightXiao.setCurrentItem(((int) (Float.parseFloat(st.split(":")[1]) * 10)) % 10);
                        completeUserInfo.curWeightUnit = "st";
                    }
                }

                // The stone tens digit is at most 2; the chain below caps the reading at 25:02.7,
                // which is 352.7 lb, the same as pound mode's cap.
                if (wvWeightQian.getCurrentItem() > 2) {
                    wvWeightQian.setCurrentItem(2);
                } else {
                    wvWeightQian.setCurrentItem(wvWeightQian.getCurrentItem());
                }
                if (wvWeightQian.getCurrentItem() == 2) {
                    wvWeightBai.setAdapter(new NumericWheelAdapter(0, 5, "%01d"));
                    if (wvWeightBai.getCurrentItem() > 5) {
                        wvWeightBai.setCurrentItem(5);
                    } else {
                        wvWeightBai.setCurrentItem(wvWeightBai.getCurrentItem());
                    }

                    // At 25 stones, the pounds tens is fixed at 0, the ones may reach 2, and at
                    // 25:02 the tenths may reach only 7.
                    if (wvWeightBai.getCurrentItem() == 5) {
                        wvWeightShi.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
                        wvWeightShi.setCurrentItem(0);
                        wvWeightGe.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
                        if (wvWeightGe.getCurrentItem() > 2) {
                            wvWeightGe.setCurrentItem(2);
                        } else {
                            wvWeightGe.setCurrentItem(wvWeightGe.getCurrentItem());
                        }

                        if (wvWeightGe.getCurrentItem() == 2) {
                            wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
                            if (wvWeightXiao.getCurrentItem() > 7) {
                                wvWeightXiao.setCurrentItem(7);
                            } else {
                                wvWeightXiao.setCurrentItem(wvWeightXiao.getCurrentItem());
                            }
                        } else {
                            wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                        }
                    } else {
                        wvWeightShi.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
                        if (wvWeightShi.getCurrentItem() > 1) {
                            wvWeightShi.setCurrentItem(1);
                        } else {
                            wvWeightShi.setCurrentItem(wvWeightShi.getCurrentItem());
                        }
                        wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                        wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                    }
                } else if ((wvWeightQian.getCurrentItem() == 0)
                        && (wvWeightBai.getCurrentItem() == 0)) {

                    // At 00 stones, the pounds tens wheel is fixed at 1, so the lowest st reading
                    // has at least 10 pounds.
                    wvWeightShi.setAdapter(new NumericWheelAdapter(1, 1, "%01d"));
                    wvWeightShi.setCurrentItem(1);
                    wvWeightGe.setAdapter(new NumericWheelAdapter(1, 9, "%01d"));
                    wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                } else {
                    // Any other stone count gets a full ones digit for stones and 0–1 for the
                    // pounds tens.
                    wvWeightBai.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                    wvWeightShi.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
                    if (wvWeightShi.getCurrentItem() > 1) {
                        wvWeightShi.setCurrentItem(1);
                    } else {
                        wvWeightShi.setCurrentItem(wvWeightShi.getCurrentItem());
                    }
                    wvWeightGe.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                    wvWeightXiao.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
                }

                // Runs after every st case: with pounds tens 1, the ones digit stops at 3, which
                // keeps the pounds part below 14 (13.9 at most).
                if (wvWeightShi.getCurrentItem() == 1) {
                    wvWeightGe.setAdapter(new NumericWheelAdapter(0, 3, "%01d"));
                    if (wvWeightGe.getCurrentItem() > 3) {
                        wvWeightGe.setCurrentItem(3);
                    }
                }
            }
            // The st branch continues into here; default only leaves the switch.
            default:
                break;
        }
        // Logs the five digit items plus the unit index after every stop, whichever branch ran.
        Log.i("weight value", wvWeightQian.getCurrentItem() + " " + wvWeightBai.getCurrentItem()
                + " " + wvWeightShi.getCurrentItem() + " " + wvWeightGe.getCurrentItem() + " "
                + wvWeightXiao.getCurrentItem() + " " + wvWeightUnit.getCurrentItem() + "");

    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        // Stays true for the whole scroll; onScrollingFinished clears it on the same
        // CompleteUserInfo.
        completeUserInfo.timeScrolled = true;

    }

}
