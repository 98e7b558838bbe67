/*
 * When the dialog is confirmed, turns the weight wheels into display text. The unit wheel selects
 * kg (0), lb(s) (1) or st (2). The digit wheels are joined into a string, capped at that unit's
 * maximum and shown in the weight field, and the unit is stored in weight_unit. Any other unit
 * item only dismisses the dialog.
 */
package com.ellelor.login;

import android.content.DialogInterface;
import android.util.Log;

import com.ellelor.WheelView.WheelView;
import com.ellelor.log.LogUtils;
import com.ellelor.utils.Method;

class WeightConfirmClickListener implements DialogInterface.OnClickListener {
	private final User_Register2 register;
	private final WheelView wvWeightUnit;
	private final WheelView wvWeightBai;
	private final WheelView wvWeightShi;
	private final WheelView wvWeightGe;
	private final WheelView wvWeightXiao;
	private final WheelView wvWeightQian;

	WeightConfirmClickListener(User_Register2 register,
			WheelView wvWeightUnit, WheelView wvWeightBai,
			WheelView wvWeightShi, WheelView wvWeightGe,
			WheelView wvWeightXiao, WheelView wvWeightQian) {
		this.register = register;
		this.wvWeightUnit = wvWeightUnit;
		this.wvWeightBai = wvWeightBai;
		this.wvWeightShi = wvWeightShi;
		this.wvWeightGe = wvWeightGe;
		this.wvWeightXiao = wvWeightXiao;
		this.wvWeightQian = wvWeightQian;
	}

	public void onClick(DialogInterface dialog, int which) {
		String val;
		String target;
		switch (wvWeightUnit.getCurrentItem()) {
		case 0:
			val = wvWeightBai.getCurrentItem() + ""
					+ wvWeightShi.getCurrentItem() + ""
					+ wvWeightGe.getCurrentItem() + "."
					+ wvWeightXiao.getCurrentItem();
			// kg drops leading zero wheels. When wvWeightBai and wvWeightShi are both 0, the
			// wvWeightGe index is offset by 5: wvWeightGe 3 and wvWeightXiao 2 give "8.2", while
			// 1, 2, 0, 5 across wvWeightBai, wvWeightShi, wvWeightGe and wvWeightXiao give
			// "120.5".
			if (wvWeightBai.getCurrentItem() == 0) {
				val = wvWeightShi.getCurrentItem() + ""
						+ wvWeightGe.getCurrentItem() + "."
						+ wvWeightXiao.getCurrentItem();
			}
			if (wvWeightBai.getCurrentItem() == 0
					&& wvWeightShi.getCurrentItem() == 0) {
				val = wvWeightGe.getCurrentItem() + 5 + "."
						+ wvWeightXiao.getCurrentItem();
			}
			if (Float.parseFloat(val) > 160) {
				val = "160.0";
			}
			register.weight.setText(val);
			register.weight_unit = "kg";
			break;

		case 1:
			val = wvWeightBai.getCurrentItem() + ""
					+ wvWeightShi.getCurrentItem() + ""
					+ wvWeightGe.getCurrentItem() + "."
					+ wvWeightXiao.getCurrentItem();
			// When wvWeightBai is 0, the two remaining integer wheels are each offset by 1, so
			// wvWeightShi 2, wvWeightGe 4 and wvWeightXiao 0 give "35.0". Any value over 352.7 is
			// capped to it.
			if (wvWeightBai.getCurrentItem() == 0) {
				val = wvWeightShi.getCurrentItem() + 1 + ""
						+ (wvWeightGe.getCurrentItem() + 1) + "."
						+ wvWeightXiao.getCurrentItem();
			}
			LogUtils.i("wvWeightBai.getCurrentItem():"
					+ wvWeightBai.getCurrentItem());
			LogUtils.i("wvWeightShi.getCurrentItem():"
					+ wvWeightShi.getCurrentItem());
			LogUtils.i("wvWeightGe.getCurrentItem():"
					+ wvWeightGe.getCurrentItem());
			LogUtils.i("wvWeightXiao.getCurrentItem():"
					+ wvWeightXiao.getCurrentItem());
			LogUtils.i("val:" + val);
			if (Float.parseFloat(val) > 352.7) {
				val = "352.7";
			}
			register.weight.setText(val);
			register.weight_unit = "lb(s)";
			break;

		case 2:
			// The st text has the form stones:pounds.tenths. The branches are tried in order, so
			// reaching the third or fourth branch means wvWeightQian and wvWeightShi are both 0.
			// For example, wvWeightQian 0, wvWeightBai 1, wvWeightShi 2, wvWeightGe 3 and
			// wvWeightXiao 4 give "1:23.4" from the first branch.
			if (wvWeightQian.getCurrentItem() == 0
					& wvWeightShi.getCurrentItem() != 0) {
				LogUtils.i("1");
				target = wvWeightBai.getCurrentItem() + ":"
						+ wvWeightShi.getCurrentItem() + ""
						+ wvWeightGe.getCurrentItem() + "."
						+ wvWeightXiao.getCurrentItem() + "";
			} else if (wvWeightQian.getCurrentItem() != 0
					& wvWeightShi.getCurrentItem() == 0) {
				target = wvWeightQian.getCurrentItem() + ""
						+ wvWeightBai.getCurrentItem() + ":"
						+ wvWeightGe.getCurrentItem() + "."
						+ wvWeightXiao.getCurrentItem() + "";
				LogUtils.i("2");
			} else if (wvWeightQian.getCurrentItem() == 0
					& wvWeightBai.getCurrentItem() == 0) {
				// Here wvWeightBai is 0 too, and wvWeightShi and wvWeightGe are each offset by 1,
				// so wvWeightGe 2 and wvWeightXiao 5 give "0:13.5".
				target = wvWeightBai.getCurrentItem() + ":"
						+ (wvWeightShi.getCurrentItem() + 1) + ""
						+ (wvWeightGe.getCurrentItem() + 1) + "."
						+ wvWeightXiao.getCurrentItem() + "";
				LogUtils.i("2.5");
			} else if (wvWeightQian.getCurrentItem() == 0
					& wvWeightShi.getCurrentItem() == 0) {
				target = wvWeightBai.getCurrentItem() + ":"
						+ wvWeightGe.getCurrentItem() + "."
						+ wvWeightXiao.getCurrentItem() + "";
				LogUtils.i("3");
			} else {
				target = wvWeightQian.getCurrentItem() + ""
						+ wvWeightBai.getCurrentItem() + ":"
						+ wvWeightShi.getCurrentItem() + ""
						+ wvWeightGe.getCurrentItem() + "."
						+ wvWeightXiao.getCurrentItem() + "";
				LogUtils.i("4");
			}

			val = target;

			// The st string is checked through its kg equivalent. Above 160 kg, the shown text
			// becomes getWeightfromSTorLBtoKG_DataBase applied to "160.0 kg"; otherwise the st
			// string itself is shown.
			float valFloat = Method.getWeight_fromSttoKg(val);
			Log.d("log", "val:" + val + " valFloat:" + valFloat);

			/************************************ 对于st(斯通)的特殊约束 ********************************************/
			if (valFloat > 160.0f) {
				val = "160.0";
				val = Method.getWeightfromSTorLBtoKG_DataBase(val + " kg");
				Log.d("log", "val:" + val + " valFloat:" + valFloat);
			}
			register.weight.setText(val);
			register.weight_unit = "st";
			break;
		}
		dialog.dismiss();
	}
}
