/*
 * Keeps the birthday year, month and day wheels consistent whenever a scroll ends, so that no date
 * after today and no day past the end of its month stays selected. Item indexes map to values as
 * year = index + 1900, month = index + 1 and day = index + 1. The month wheel is rebuilt first.
 * The day wheel is then sized from the month index and, for February, the leap-year rule, and is
 * cut to today when the current year and month are picked.
 */
package com.ellelor.main;

import com.ellelor.WheelView.NumericWheelAdapter;
import com.ellelor.WheelView.OnWheelScrollListener;
import com.ellelor.WheelView.WheelView;

import java.util.Calendar;

//	添加生日选动轮功能
class User_Userinfo$23 implements OnWheelScrollListener {

	/**
	 * Owning screen; its timeScrolled flag is written by both callbacks.
	 */
	final User_Userinfo userInfo;
	/**
	 * Wheels are read and rebuilt on every finished scroll, whichever wheel triggered it; index 0
	 * of yearWheel is 1900.
	 */
	final WheelView yearWheel;
	final WheelView monthWheel;
	final WheelView dayWheel;

	User_Userinfo$23(User_Userinfo userinfo, WheelView wheelview, WheelView wheelview1, WheelView wheelview2) {
		userInfo = userinfo;
		yearWheel = wheelview;
		monthWheel = wheelview1;
		dayWheel = wheelview2;
	}

	/**
	 * The wheel argument is not consulted, so the result is always recomputed from the combined
	 * state of all three wheels.
	 */
	@Override
	public void onScrollingFinished(WheelView wheel) {
		userInfo.timeScrolled = false;

		// Fields 5, 2 and 1 are DAY_OF_MONTH, zero-based MONTH and YEAR, so in May currentMonth is
		// 4 and currentDay is the 1-based day.
		Calendar calendar = Calendar.getInstance();
		int currentDay = calendar.get(5);
		int currentMonth = calendar.get(2);
		int currentYear = calendar.get(1);

		// The year index equals the current year minus 1900 only when this year is selected; for
		// 2024 that is index 124.
		if (yearWheel.getCurrentItem() == currentYear - 1900) {

			monthWheel.setAdapter(new NumericWheelAdapter(1, currentMonth + 1, "%01d"));
			// The clamp keeps the month within the shortened list: with currentMonth 4 (May) and
			// index 8 selected, the month snaps to index 4.
			monthWheel.setCurrentItem(monthWheel.getCurrentItem() > currentMonth ? currentMonth : monthWheel.getCurrentItem());

		} else {
			// Any earlier year offers all twelve months and keeps the existing selection.
			monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%01d"));

		}

		// Switches on the zero-based month index after the month wheel has been rebuilt, so a
		// clamped value is used; 31-day months need no length clamp.
		switch (monthWheel.getCurrentItem())
		{

		case 0:
			dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));

			// Inside the current year and month, the day list stops at today; with currentDay 10,
			// a selected index 20 becomes 9.
			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;

		case 1:
			// & binds tighter than |, so this reads as (divisible by 4 and not by 100) or
			// divisible by 400: 2000 and 2024 are leap years, 1900 is not.
			boolean leapYear = (yearWheel.getCurrentItem() + 1900) % 4 == 0 & (yearWheel.getCurrentItem() + 1900) % 100 != 0
					| (yearWheel.getCurrentItem() + 1900) % 400 == 0;
			if (leapYear) {
				System.out.println(yearWheel.getCurrentItem());
				dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%01d"));

				// The 29-day list has indexes 0 to 28, so a selected 30th or 31st falls back to
				// the 29th.
				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > 28 ? 28 : dayWheel.getCurrentItem());

			} else {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "%01d"));

				// Common-year February ends at index 27, the 28th.
				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > 27 ? 27 : dayWheel.getCurrentItem());
			}
			// Today's cutoff runs after the month-length clamp, so it can only shorten the list
			// further.
			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;
		case 2:
			dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));

			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;
		case 3:
			// 30-day months end at index 29, so a selected 31st becomes the 30th.
			dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));

			dayWheel.setCurrentItem(dayWheel.getCurrentItem() > 29 ? 29 : dayWheel.getCurrentItem());

			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;
		case 4:
			dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));

			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;
		case 5:
			dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));

			dayWheel.setCurrentItem(dayWheel.getCurrentItem() > 29 ? 29 : dayWheel.getCurrentItem());

			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;
		case 6:
			dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));

			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;

		case 7:
			dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));

			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;
		case 8:
			dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));

			dayWheel.setCurrentItem(dayWheel.getCurrentItem() > 29 ? 29 : dayWheel.getCurrentItem());

			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;
		case 9:
			dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));

			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;

		case 10:
			dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));

			dayWheel.setCurrentItem(dayWheel.getCurrentItem() > 29 ? 29 : dayWheel.getCurrentItem());

			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;
		// December, like the other 31-day months, only needs the current-month cutoff.
		case 11:
			dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));

			if (yearWheel.getCurrentItem() == currentYear - 1900 && currentMonth == monthWheel.getCurrentItem()) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, currentDay, "%01d"));

				dayWheel.setCurrentItem(dayWheel.getCurrentItem() > currentDay - 1 ? currentDay - 1 : dayWheel.getCurrentItem());
			}
			break;
		}

	}

	/**
	 * Marks the screen as scrolling until onScrollingFinished clears the flag.
	 */
	@Override
	public void onScrollingStarted(WheelView wheel) {
		userInfo.timeScrolled = true;

	}

}
