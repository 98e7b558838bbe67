/*
 * Keeps the three height wheels in step while the user scrolls. The unit wheel picks feet (item 0)
 * or cm (item 1). Each finished scroll rebuilds the other wheels' ranges and, if the unit itself
 * changed, converts the current value into the new unit. The screen's timeScrolled is true between
 * the start and the end of a scroll. curHeightUnit records the unit the wheels now show, so a
 * conversion runs only once per unit switch.
 */
package com.ellelor.login;

import android.util.Log;
import android.view.View;

import com.ellelor.WheelView.NumericWheelAdapter;
import com.ellelor.WheelView.OnWheelScrollListener;
import com.ellelor.WheelView.WheelView;
import com.ellelor.utils.Method;

class HeightWheelScrollListener implements OnWheelScrollListener {
	private final User_Register2 register;
	private final WheelView wvHeightUnit;
	private final WheelView wvHeightShi;
	private final WheelView wvHeightGe;

	HeightWheelScrollListener(User_Register2 register,
			WheelView wvHeightUnit, WheelView wvHeightShi,
			WheelView wvHeightGe) {
		this.register = register;
		this.wvHeightUnit = wvHeightUnit;
		this.wvHeightShi = wvHeightShi;
		this.wvHeightGe = wvHeightGe;
	}

	public void onScrollingFinished(WheelView wheel) {
		register.timeScrolled = false;

		switch (wvHeightUnit.getCurrentItem()) {
		case 0:
			// 设置单位
			wvHeightShi.setVisibility(View.VISIBLE);
			wvHeightShi.setAdapter(new NumericWheelAdapter(0, 8, "%01d"));
			wvHeightShi.setLabel("'");
			wvHeightGe.setLabel("\"");

			// Converts only when the unit wheel moved away from cm. The cm value is the wvHeightGe
			// index plus 2, and the result must have the form integer feet, apostrophe, integer
			// inches.
			if (wheel == wvHeightUnit & !register.curHeightUnit.equals("feet")) {
				register.curHeightUnit = "feet";
				// 从cm转换成feet
				String result = Method.getHeightFromCmToFeet(""
						+ (wvHeightGe.getCurrentItem() + 2));
				int feet = Integer.parseInt(result.split("'")[0]);
				int inches = Integer.parseInt(result.split("'")[1]);
				Log.i("userInfo", feet + "'" + inches);
				wvHeightShi.setCurrentItem(feet);
				wvHeightGe.setCurrentItem(inches);
				if (feet == 0) {
					wvHeightGe.setCurrentItem(inches);
				}
			}

			// The inch range depends on the feet wheel: 0..4 at 8 feet, with the index clamped to
			// 4; 1..11 at 0 feet; 0..11 otherwise.
			if (wvHeightShi.getCurrentItem() == 8) {
				wvHeightGe.setAdapter(new NumericWheelAdapter(0, 4, "%01d"));
				wvHeightGe
						.setCurrentItem(wvHeightGe.getCurrentItem() > 4 ? 4
								: wvHeightGe.getCurrentItem());
			} else if (wvHeightShi.getCurrentItem() == 0) {
				if (register.aaa) {
					wvHeightGe.setCurrentItem(wvHeightGe.getCurrentItem());
					register.aaa = false;
					register.bbb = true;
				}
				wvHeightGe.setAdapter(new NumericWheelAdapter(1, 11, "%01d"));
			} else {
				if (register.bbb) {
					wvHeightGe.setCurrentItem(wvHeightGe.getCurrentItem());
					register.bbb = false;
				}
				wvHeightGe.setAdapter(new NumericWheelAdapter(0, 11, "%01d"));
				register.aaa = true;
			}
			break;
		case 1:
			wvHeightShi.setLabel(" ");
			wvHeightGe.setLabel(" ");
			wvHeightShi.setVisibility(View.INVISIBLE);
			wvHeightGe.setAdapter(new NumericWheelAdapter(2, 255, "%01d"));
			// Switching to cm rebuilds a feet'inches string from the item indices, converts it,
			// and stores cm minus 2 as the index. The int cast drops any fraction, so 170.x cm
			// becomes item 168.
			if (wheel == wvHeightUnit & !register.curHeightUnit.equals("cm")) {
				String target;
				register.curHeightUnit = "cm";
				if (wvHeightShi.getCurrentItem() == 0) {
					target = wvHeightShi.getCurrentItem() + "'"
							+ wvHeightGe.getCurrentItem();
				} else {
					target = wvHeightShi.getCurrentItem() + "'"
							+ wvHeightGe.getCurrentItem();
				}
				float terget_f = Method.getHeightFromFeetToCm(target);
				Log.i("userInfo", terget_f + "");
				wvHeightGe.setCurrentItem((int) terget_f - 2);
			}
			break;
		default:
			break;
		}
		Log.i("Height chooser", wvHeightShi.getCurrentItem() + " "
				+ wvHeightGe.getCurrentItem() + " "
				+ wvHeightUnit.getCurrentItem());

	}

	public void onScrollingStarted(WheelView wheel) {
		register.timeScrolled = true;

	}
}
