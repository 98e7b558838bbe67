/*
 * When the dialog is confirmed, writes the height chosen on the wheels back to the screen. It also
 * records the unit, so the next click reopens the wheel in that unit.
 */
package com.ellelor.login;

import android.content.DialogInterface;

import com.ellelor.WheelView.WheelView;

class HeightConfirmClickListener implements DialogInterface.OnClickListener {
	private final User_Register2 register;
	private final WheelView wvHeightUnit;
	private final WheelView wvHeightShi;
	private final WheelView wvHeightGe;

	HeightConfirmClickListener(User_Register2 register,
			WheelView wvHeightUnit, WheelView wvHeightShi,
			WheelView wvHeightGe) {
		this.register = register;
		this.wvHeightUnit = wvHeightUnit;
		this.wvHeightShi = wvHeightShi;
		this.wvHeightGe = wvHeightGe;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (wvHeightUnit.getCurrentItem()) {
		// Unit item 0 is feet: the text is the wvHeightShi item, an apostrophe, then the
		// wvHeightGe item plus 1. For example, items 5 and 6 give "5'7''".
		case 0:
			if (wvHeightShi.getCurrentItem() == 0) {
				register.height.setText(wvHeightShi.getCurrentItem() + "'"
						+ (wvHeightGe.getCurrentItem() + 1) + "''");
			} else {
				register.height.setText(wvHeightShi.getCurrentItem() + "'"
						+ (wvHeightGe.getCurrentItem() + 1) + "''");
			}
			register.height_unit = "feet";
			break;
		case 1:
			// The cm wheel's adapter starts at 2, so item 168 shows as "170".
			register.height.setText(wvHeightGe.getCurrentItem() + 2 + "");
			register.height_unit = "cm";
			break;
		default:
			break;
		}
		dialog.dismiss();
	}
}
