/*
 * Keeps three date wheels (year, month, day) consistent so the picked date is a real calendar date
 * and never lies after today. The year wheel's item index is the year minus 1900, the month
 * wheel's item 0 is January, and the day wheel's item 0 is day 1. When scrolling starts, the
 * shared flag register.timeScrolled is set. When scrolling finishes, the flag is cleared and the
 * month and day adapters are rebuilt from the current selections and today's date.
 */
package com.ellelor.login;

import com.ellelor.WheelView.NumericWheelAdapter;
import com.ellelor.WheelView.OnWheelScrollListener;
import com.ellelor.WheelView.WheelView;

import java.util.Calendar;

/**
 * Registered on the date wheels; it holds the wheels it rewrites and the screen whose scroll flag
 * it toggles.
 */
class DateWheelScrollListener implements OnWheelScrollListener {

    /**
     * Only its timeScrolled field is touched here: true while a wheel moves, false once it
     * settles.
     */
    final User_Register2 register;
    final WheelView yearWheel;
    final WheelView monthWheel;
    final WheelView dayWheel;

    /**
     * All three wheels are needed, because a change on any one of them can shrink the valid ranges
     * of the month and day wheels.
     */
    DateWheelScrollListener(User_Register2 register, WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        this.register = register;
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The flag is cleared first, so it is already false while the adapters below are rebuilt.
        register.timeScrolled = false;

        // Today's date bounds the selectable range; it is read again on every scroll end.
        Calendar c = Calendar.getInstance();
        int cd = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so cm lines up directly with the month wheel's item index.
        int cm = c.get(Calendar.MONTH);
        int cy = c.get(Calendar.YEAR);

        // When the selected year is the current one, months after today are removed; any other
        // year gets the full 1..12 list.
        if (yearWheel.getCurrentItem() == cy - 1900) {
            // Example: with cm = 4 the wheel shows 1..5, and a selected item of 9 is clamped back
            // to 4, which is the last month still shown.
            monthWheel.setAdapter(new NumericWheelAdapter(1, cm + 1, "%01d"));
            monthWheel.setCurrentItem((monthWheel.getCurrentItem()) > cm ? cm
                    : monthWheel.getCurrentItem());
        } else
            monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%01d"));

        // Each case first sizes the day wheel to the month's length. If the selection is the
        // current year and month, it then narrows the wheel to 1..today and returns. Cases for
        // 31-day months skip the clamp because no day list here is longer than 31.
        switch (monthWheel.getCurrentItem()) {
            case 0:
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                // Only the current year and current month need the extra limit; days in earlier
                // months are all in the past.
                if ((yearWheel.getCurrentItem() == cy - 1900)
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    // The index is clamped to cd - 1, not cd, because item 0 is day 1. Example:
                    // with cd = 15 and item 20 selected, the wheel moves to item 14, which shows
                    // day 15.
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;

            case 1:
                // Gregorian leap-year rule: divisible by 4 and not by 100, or divisible by 400.
                // The non-short-circuit & and | still give the usual boolean result. Example: item
                // 0 is 1900, which is divisible by 100 but not by 400, so it gets 28 days; item
                // 100 is 2000, which is divisible by 400, so it gets 29.
                if (((((yearWheel.getCurrentItem() + 1900) % 4 == 0) & ((yearWheel
                        .getCurrentItem() + 1900) % 100 != 0)) | ((yearWheel
                        .getCurrentItem() + 1900) % 400 == 0)) != false) {

                    // Prints the raw item index, not the year.
                    System.out.println(yearWheel.getCurrentItem());
                    // In a leap February the last valid index is 28 (day 29), so a higher
                    // selection is pulled back to it.
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > 28 ? 28
                            : dayWheel.getCurrentItem());
                } else {
                    // In a common February the last valid index is 27 (day 28).
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > 27 ? 27
                            : dayWheel.getCurrentItem());
                }
                // This check runs after the February sizing, so the current-month limit replaces
                // the 28 or 29 day list when it applies.
                if (((yearWheel.getCurrentItem() == cy - 1900))
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;

            case 2:
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (((yearWheel.getCurrentItem() == cy - 1900))
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;

            // Index 3 is April, one of the four 30-day months (indices 3, 5, 8, 10). Each of them
            // clamps a selected day 31 (index 30) back to index 29.
            case 3:
                dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));
                dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > 29 ? 29
                        : dayWheel.getCurrentItem());
                if (((yearWheel.getCurrentItem() == cy - 1900))
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;

            // May: a 31-day month, so only the current-month limit can shorten the list.
            case 4:
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (((yearWheel.getCurrentItem() == cy - 1900))
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;

            // June: 30 days.
            case 5:
                dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));
                dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > 29 ? 29
                        : dayWheel.getCurrentItem());
                if (((yearWheel.getCurrentItem() == cy - 1900))
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;

            case 6:
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (((yearWheel.getCurrentItem() == cy - 1900))
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;

            case 7:
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (((yearWheel.getCurrentItem() == cy - 1900))
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;

            // September: 30 days.
            case 8:
                dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));
                dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > 29 ? 29
                        : dayWheel.getCurrentItem());
                if (((yearWheel.getCurrentItem() == cy - 1900))
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;

            case 9:
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (((yearWheel.getCurrentItem() == cy - 1900))
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;

            // November: 30 days.
            case 10:
                dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));
                dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > 29 ? 29
                        : dayWheel.getCurrentItem());
                if (((yearWheel.getCurrentItem() == cy - 1900))
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;
            // December is the last case; the month wheel never has more than 12 items, so no
            // default branch is reached.
            case 11:
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (((yearWheel.getCurrentItem() == cy - 1900))
                        && cm == monthWheel.getCurrentItem()) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, cd, "%01d"));
                    dayWheel.setCurrentItem((dayWheel.getCurrentItem()) > (cd - 1) ? (cd - 1)
                            : dayWheel.getCurrentItem());
                    return;
                } else
                    break;
        }

    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        // Marks a scroll in progress; the finish callback resets the flag.
        register.timeScrolled = true;

    }
}
