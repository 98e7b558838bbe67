/*
 * Handles the confirm button of the weight picker dialog. It reads the digit wheels and builds a
 * weight string in the unit selected on wvWeightUnit, then clamps that string to a fixed range. It
 * writes the result with a unit suffix into the enclosing CompleteUserInfo's mTv_select_weight and
 * stores the unit index in weight_unit_last. The six wheels are handed in by the constructor and
 * are only read here; after the label is set, the dialog is dismissed and checkContent runs on the
 * enclosing screen.
 */
package com.ellelor.login_bind;

import android.content.DialogInterface;

import com.ellelor.WheelView.WheelView;
import com.ellelor.utils.Method;

class CompleteUserInfo$15 implements DialogInterface.OnClickListener {
    final CompleteUserInfo this$0;
    private final WheelView wvWeightBai;
    private final WheelView wvWeightGe;
    private final WheelView wvWeightQian;
    private final WheelView wvWeightShi;
    private final WheelView wvWeightUnit;
    private final WheelView wvWeightXiao;

    CompleteUserInfo$15(CompleteUserInfo this$0, WheelView wheelView, WheelView wheelView2, WheelView wheelView3, WheelView wheelView4, WheelView wheelView5, WheelView wheelView6) {
        this.this$0 = this$0;
        this.wvWeightUnit = wheelView;
        this.wvWeightBai = wheelView2;
        this.wvWeightShi = wheelView3;
        this.wvWeightGe = wheelView4;
        this.wvWeightXiao = wheelView5;
        this.wvWeightQian = wheelView6;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String weightKg;
        // Unit index 0 gives a " kg" label, 1 gives " lb(s)" and 2 gives " st". Any other index
        // leaves the label and weight_unit_last untouched, but the dialog is still dismissed and
        // checkContent still runs.
        switch (this.wvWeightUnit.getCurrentItem()) {
            case 0:
                // Wheel items are single digits joined as text. For example, Bai=0, Shi=7, Ge=2
                // and Xiao=5 gives "072.5", which the next two checks shorten to "72.5".
                String weight1 = this.wvWeightBai.getCurrentItem() + "" + this.wvWeightShi.getCurrentItem() + "" + this.wvWeightGe.getCurrentItem() + "." + this.wvWeightXiao.getCurrentItem();
                if (this.wvWeightBai.getCurrentItem() == 0) {
                    weight1 = this.wvWeightShi.getCurrentItem() + "" + this.wvWeightGe.getCurrentItem() + "." + this.wvWeightXiao.getCurrentItem();
                }
                // Drops the second leading zero as well, so Bai=0, Shi=0, Ge=3 and Xiao=0 becomes
                // "3.0".
                if (this.wvWeightBai.getCurrentItem() == 0 && this.wvWeightShi.getCurrentItem() == 0) {
                    weight1 = this.wvWeightGe.getCurrentItem() + "." + this.wvWeightXiao.getCurrentItem();
                }
                // The range check uses the parsed number, but only the text is replaced. For
                // example, "180.0" becomes "160.0" and "3.0" becomes "5.0".
                float number = Float.parseFloat(weight1);
                if (number > 160.0d) {
                    weight1 = "160.0";
                }
                if (number < 5.0d) {
                    weight1 = "5.0";
                }
                this.this$0.mTv_select_weight.setText(weight1 + " kg");
                this.this$0.weight_unit_last = 0;
                break;
            case 1:
                String weight2 = this.wvWeightBai.getCurrentItem() + "" + this.wvWeightShi.getCurrentItem() + "" + this.wvWeightGe.getCurrentItem() + "." + this.wvWeightXiao.getCurrentItem();
                if (this.wvWeightBai.getCurrentItem() == 0) {
                    weight2 = this.wvWeightShi.getCurrentItem() + "" + this.wvWeightGe.getCurrentItem() + "." + this.wvWeightXiao.getCurrentItem();
                }
                if (this.wvWeightBai.getCurrentItem() == 0 && this.wvWeightShi.getCurrentItem() == 0) {
                    weight2 = this.wvWeightGe.getCurrentItem() + "." + this.wvWeightXiao.getCurrentItem();
                }
                float number2 = Float.parseFloat(weight2);
                // Same digit layout as the kg branch, but the allowed range is 11.0 to 352.7.
                if (number2 > 352.7d) {
                    weight2 = "352.7";
                }
                if (number2 < 11.0d) {
                    weight2 = "11.0";
                }
                this.this$0.mTv_select_weight.setText(weight2 + " lb(s)");
                this.this$0.weight_unit_last = 1;
                break;
            case 2:
                // Stone value in "st:lb.x" form
                if ((this.wvWeightQian.getCurrentItem() == 0) & (this.wvWeightShi.getCurrentItem() != 0)) {
                    // Qian=0 and Shi≠0: Bai goes before the colon and Shi, Ge go after it. For
                    // example, Bai=9, Shi=1, Ge=2 and Xiao=5 gives "9:12.5".
                    weightKg = this.wvWeightBai.getCurrentItem() + ":" + this.wvWeightShi.getCurrentItem() + "" + this.wvWeightGe.getCurrentItem() + "." + this.wvWeightXiao.getCurrentItem() + "";
                } else if ((this.wvWeightQian.getCurrentItem() != 0) & (this.wvWeightShi.getCurrentItem() == 0)) {
                    // Qian≠0 and Shi=0: Qian and Bai go before the colon and only Ge goes after
                    // it. For example, Qian=1, Bai=2, Ge=4 and Xiao=0 gives "12:4.0".
                    weightKg = this.wvWeightQian.getCurrentItem() + "" + this.wvWeightBai.getCurrentItem() + ":" + this.wvWeightGe.getCurrentItem() + "." + this.wvWeightXiao.getCurrentItem() + "";
                } else if ((this.wvWeightQian.getCurrentItem() == 0) & (this.wvWeightShi.getCurrentItem() == 0)) {
                    weightKg = this.wvWeightBai.getCurrentItem() + ":" + this.wvWeightGe.getCurrentItem() + "." + this.wvWeightXiao.getCurrentItem() + "";
                } else {
                    weightKg = this.wvWeightQian.getCurrentItem() + "" + this.wvWeightBai.getCurrentItem() + ":" + this.wvWeightShi.getCurrentItem() + "" + this.wvWeightGe.getCurrentItem() + "." + this.wvWeightXiao.getCurrentItem() + "";
                }
                // The float from Method.getWeight_fromSttoKg is compared against 160.0 and 5.0. An
                // out-of-range value replaces weightKg with the string returned by another Method
                // helper, and " st" is appended in every case.
                float kgWeight = Method.getWeight_fromSttoKg(weightKg);
                if (kgWeight > 160.0d) {
                    weightKg = Method.getWeightfromSTorLBtoKG_DataBase("160.0 kg");
                }
                if (kgWeight < 5.0d) {
                    weightKg = Method.weightConvert3("5.0", 2);
                }
                this.this$0.mTv_select_weight.setText(weightKg + " st");
                this.this$0.weight_unit_last = 2;
                break;
            default:
                break;
        }
        // The label and weight_unit_last are set before checkContent runs, so that check sees the
        // new weight.
        dialog.dismiss();
        this.this$0.checkContent();
    }
}
