/*
 * Writes the height picker's selection to the activity's height field when the dialog button is
 * pressed, then dismisses the dialog.
 */
package com.ellelor.main;

import android.content.DialogInterface;

import com.ellelor.WheelView.WheelView;

class User_Userinfo$31 implements DialogInterface.OnClickListener {
	final User_Userinfo userinfo;
	final WheelView wvHeightGe;
	final WheelView wvHeightShi;
	final WheelView wvHeightUnit;

	User_Userinfo$31(User_Userinfo userinfo, WheelView wvHeightUnit, WheelView wvHeightShi, WheelView wvHeightGe) {
		this.userinfo = userinfo;
		this.wvHeightUnit = wvHeightUnit;
		this.wvHeightShi = wvHeightShi;
		this.wvHeightGe = wvHeightGe;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		switch (this.wvHeightUnit.getCurrentItem()) {
		case 0:
			// Feet text is the Shi index, an apostrophe, the Ge index plus one and two
			// apostrophes, so 5 and 6 give "5'7'' feet".
			if (wvHeightShi.getCurrentItem() == 0)
				userinfo.height.setText(wvHeightShi.getCurrentItem() + "'" + (wvHeightGe.getCurrentItem() + 1) + "''" + " feet");
			else
				userinfo.height.setText(wvHeightShi.getCurrentItem() + "'" + (wvHeightGe.getCurrentItem() + 1) + "''" + " feet");
			// height_unit_last is 1 for feet and 0 for cm, the reverse of the unit wheel's
			// indices.
			userinfo.height_unit_last = 1;
			break;
		case 1:
			// The cm adapter starts at 2, so index 168 shows "170 cm".
			int datapoint = wvHeightGe.getCurrentItem() + 2;
			userinfo.height.setText(datapoint + " cm");
			userinfo.height_unit_last = 0;
			break;
		default:
			break;
		}
		paramDialogInterface.dismiss();
	}
}
