/*
 * Applies a weight picker dialog's selection when its button is pressed: the unit wheel picks
 * kilograms, pounds or stone, the digit wheels are joined into text, the value is clamped to a
 * range for that unit, and it is written to the activity's weight field with a unit suffix. The
 * unit index goes to weight_unit_last, and the dialog is dismissed on every path.
 */
package com.ellelor.main;

import android.content.DialogInterface;

import com.ellelor.WheelView.WheelView;
import com.ellelor.utils.Method;

class User_Userinfo$28 implements DialogInterface.OnClickListener {
	final User_Userinfo userinfo;
	final WheelView wvWeightBai;
	final WheelView wvWeightGe;
	final WheelView wvWeightQian;
	final WheelView wvWeightShi;
	final WheelView wvWeightUnit;
	final WheelView wvWeightXiao;

	User_Userinfo$28(User_Userinfo userinfo, WheelView wvWeightUnit, WheelView wvWeightBai, WheelView wvWeightShi,
			WheelView wvWeightGe, WheelView wvWeightXiao, WheelView wvWeightQian) {
		this.userinfo = userinfo;
		this.wvWeightUnit = wvWeightUnit;
		this.wvWeightBai = wvWeightBai;
		this.wvWeightShi = wvWeightShi;
		this.wvWeightGe = wvWeightGe;
		this.wvWeightXiao = wvWeightXiao;
		this.wvWeightQian = wvWeightQian;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Index 0 is kilograms, 1 pounds, 2 stone; any other index writes nothing and only
		// dismisses.
		switch (this.wvWeightUnit.getCurrentItem()) {
		case 0:
			// Indices join as Bai, Shi, Ge, a point, then Xiao, so 0, 7, 2, 5 gives "072.5",
			// trimmed below to "72.5", or to "2.5" if Shi is also 0.
			String kg = wvWeightBai.getCurrentItem() + "" + wvWeightShi.getCurrentItem() + "" + wvWeightGe.getCurrentItem() + "." + wvWeightXiao.getCurrentItem();
			if (wvWeightBai.getCurrentItem() == 0)
				kg = wvWeightShi.getCurrentItem() + "" + wvWeightGe.getCurrentItem() + "." + wvWeightXiao.getCurrentItem();
			if (wvWeightBai.getCurrentItem() == 0 && wvWeightShi.getCurrentItem() == 0)
				kg = wvWeightGe.getCurrentItem() + "." + wvWeightXiao.getCurrentItem();
			float kgvalue = Float.parseFloat(kg);
			// Only the text is replaced, not kgvalue: 1, 7, 3, 4 parses to 173.4 and is shown as
			// "160.0 kg".
			if (kgvalue > 160)
				kg = "160.0";
			if (kgvalue < 5)
				kg = "5.0";
			userinfo.weight.setText(kg + " kg");
			userinfo.weight_unit_last = 0;
			break;
		case 1:
			String lb = wvWeightBai.getCurrentItem() + "" + wvWeightShi.getCurrentItem() + "" + wvWeightGe.getCurrentItem() + "." + wvWeightXiao.getCurrentItem();
			if (wvWeightBai.getCurrentItem() == 0)
				lb = wvWeightShi.getCurrentItem() + "" + wvWeightGe.getCurrentItem() + "." + wvWeightXiao.getCurrentItem();
			if (wvWeightBai.getCurrentItem() == 0 && wvWeightShi.getCurrentItem() == 0)
				lb = wvWeightGe.getCurrentItem() + "." + wvWeightXiao.getCurrentItem();
			float lbvalue = Float.parseFloat(lb);
			// Pounds are clamped to 11.0 through 352.7.
			if (lbvalue > 352.7)
				lb = "352.7";
			if (lbvalue < 11)
				lb = "11.0";
			userinfo.weight.setText(lb + " lb(s)");
			userinfo.weight_unit_last = 1;
			break;
		case 2:
			String st = "";
			// Qian and Bai go before the colon, Shi and Ge after it, and a zero Qian or Shi is
			// left out, so Qian 0, Bai 9, Shi 1, Ge 2, Xiao 3 gives "9:12.3".
			if (wvWeightQian.getCurrentItem() == 0 & wvWeightShi.getCurrentItem() != 0)
				st = wvWeightBai.getCurrentItem() + ":" + wvWeightShi.getCurrentItem() + "" + wvWeightGe.getCurrentItem() + "." + wvWeightXiao.getCurrentItem() + "";
			else if (wvWeightQian.getCurrentItem() != 0 & wvWeightShi.getCurrentItem() == 0)
				st = wvWeightQian.getCurrentItem() + "" + wvWeightBai.getCurrentItem() + ":" + wvWeightGe.getCurrentItem() + "."
						+ wvWeightXiao.getCurrentItem() + "";
			else if (wvWeightQian.getCurrentItem() == 0 & wvWeightShi.getCurrentItem() == 0)
				st = wvWeightBai.getCurrentItem() + ":" + wvWeightGe.getCurrentItem() + "." + wvWeightXiao.getCurrentItem() + "";
			else
				st = wvWeightQian.getCurrentItem() + "" + wvWeightBai.getCurrentItem() + ":" + wvWeightShi.getCurrentItem() + ""
						+ wvWeightGe.getCurrentItem() + "." + wvWeightXiao.getCurrentItem() + "";
			// Stone is checked after Method.getWeight_fromSttoKg against the kilogram bounds 160
			// and 5, and out-of-range text comes from Method.weightConvert3.
			float stvalue = Method.getWeight_fromSttoKg(st);
			if (stvalue > 160)
				st = Method.weightConvert3("160.0", 2);
			if (stvalue < 5)
				st = Method.weightConvert3("5.0", 2);
			userinfo.weight.setText(st + " st");
			userinfo.weight_unit_last = 2;
			break;
		default:
			break;
		}
		paramDialogInterface.dismiss();
	}
}
