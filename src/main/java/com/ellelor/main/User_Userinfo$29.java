/*
 * Reacts when a scroll on the height picker's wheels ends. If the unit wheel itself has settled on
 * a new unit, the current height is converted and the other wheels are moved to match; on every
 * finished scroll the labels, visibility and inch range are reset for the current unit.
 * onScrollingStarted and onScrollingFinished set and clear the activity's timeScrolled flag, and
 * curHeightUnit holds the unit last converted to, so a repeated scroll does not convert twice.
 */
package com.ellelor.main;

import android.util.Log;
import android.view.View;

import com.ellelor.WheelView.NumericWheelAdapter;
import com.ellelor.WheelView.OnWheelScrollListener;
import com.ellelor.WheelView.WheelView;
import com.ellelor.utils.Method;

class User_Userinfo$29 implements OnWheelScrollListener {
	final User_Userinfo userinfo;
	final WheelView wvHeightGe;
	final WheelView wvHeightShi;
	final WheelView wvHeightUnit;

	User_Userinfo$29(User_Userinfo userinfo, WheelView wvHeightUnit, WheelView wvHeightShi, WheelView wvHeightGe) {
		this.userinfo = userinfo;
		this.wvHeightUnit = wvHeightUnit;
		this.wvHeightShi = wvHeightShi;
		this.wvHeightGe = wvHeightGe;
	}

	public void onScrollingFinished(WheelView paramWheelView) {
		userinfo.timeScrolled = false;
		switch (this.wvHeightUnit.getCurrentItem()) {
		case 0://feet
			wvHeightShi.setVisibility(View.VISIBLE);
			wvHeightShi.setAdapter(new NumericWheelAdapter(0, 8, "%01d"));
			wvHeightShi.setLabel("'");
			wvHeightGe.setLabel("\"");
			// Converts only when the unit wheel moved; the cm wheel starts at 2, so index i means
			// i + 2 cm, and the result is split on the apostrophe into feet and inches.
			if (paramWheelView == wvHeightUnit & !userinfo.curHeightUnit.equals("feet")) {
				userinfo.curHeightUnit = "feet";
				int index = wvHeightGe.getCurrentItem();
				String strHeight = Method.getHeightFromCmToFeet("" + (index + 2));
				int ft = Integer.parseInt(strHeight.split("'")[0]);
				int inch = Integer.parseInt(strHeight.split("'")[1]);
				Log.i("userInfo", ft + "'" + inch);
				wvHeightShi.setCurrentItem(ft);
				wvHeightGe.setCurrentItem(inch);
				if (ft == 0)
					wvHeightGe.setCurrentItem(inch);
			}
			// The inch range depends on feet: 8 allows 0 to 4 and caps the index at 4, 0 allows 1
			// to 11, and any other value allows 0 to 11.
			if (wvHeightShi.getCurrentItem() == 8) {
				wvHeightGe.setAdapter(new NumericWheelAdapter(0, 4, "%01d"));
				wvHeightGe.setCurrentItem(wvHeightGe.getCurrentItem() > 4 ? 4 : wvHeightGe.getCurrentItem());
			} else if (wvHeightShi.getCurrentItem() == 0) {
				if (userinfo.aaa) {
					wvHeightGe.setCurrentItem(wvHeightGe.getCurrentItem());
					userinfo.aaa = false;
					userinfo.bbb = true;
				}
				wvHeightGe.setAdapter(new NumericWheelAdapter(1, 11, "%01d"));
			} else {
				if (userinfo.bbb) {
					wvHeightGe.setCurrentItem(wvHeightGe.getCurrentItem());
					userinfo.bbb = false;
				}
				wvHeightGe.setAdapter(new NumericWheelAdapter(0, 11, "%01d"));
				userinfo.aaa = true;
			}
			break;
		case 1://cm
			wvHeightShi.setLabel(" ");
			wvHeightGe.setLabel(" ");
			wvHeightShi.setVisibility(View.INVISIBLE);
			// Index i on this adapter means i + 2 cm, hence the minus 2 applied after converting
			// the feet'inches text.
			wvHeightGe.setAdapter(new NumericWheelAdapter(2, 255, "%01d"));
			if (paramWheelView == wvHeightUnit & !userinfo.curHeightUnit.equals("cm")) {
				userinfo.curHeightUnit = "cm";
				String strHeight = "";
				if (wvHeightShi.getCurrentItem() == 0)
					strHeight = wvHeightShi.getCurrentItem() + "'" + wvHeightGe.getCurrentItem() + "";
				else
					strHeight = wvHeightShi.getCurrentItem() + "'" + wvHeightGe.getCurrentItem() + "";
				float cm = Method.getHeightFromFeetToCm(strHeight);
				Log.i("userInfo", cm + "");
				wvHeightGe.setCurrentItem((int) cm - 2);
			}
			break;
		default:
			break;
		}
		Log.i("Height chooser", wvHeightShi.getCurrentItem() + " " + wvHeightGe.getCurrentItem() + " " + wvHeightUnit.getCurrentItem() + "");
	}

	public void onScrollingStarted(WheelView paramWheelView) {
		userinfo.timeScrolled = true;
	}
}
