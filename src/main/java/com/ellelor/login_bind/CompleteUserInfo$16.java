/*
 * Keeps the day and month wheels of the birthday picker consistent with the year wheel and with
 * today's date. It also flags on the enclosing CompleteUserInfo, through timeScrolled, whether a
 * wheel is scrolling. When a scroll ends, the month wheel is rebuilt first and then read, and the
 * day wheel is then sized from that month. Year items are offsets from 1900, while month and day
 * items are zero-based indexes. In the current year and month, both wheels are capped at today, so
 * no future date can be chosen.
 */
package com.ellelor.login_bind;

import com.ellelor.WheelView.NumericWheelAdapter;
import com.ellelor.WheelView.OnWheelScrollListener;
import com.ellelor.WheelView.WheelView;

import java.util.Calendar;

class CompleteUserInfo$16 implements OnWheelScrollListener {
    final CompleteUserInfo this$0;
    private final WheelView day;
    private final WheelView month;
    private final WheelView year;

    CompleteUserInfo$16(CompleteUserInfo this$0, WheelView wheelView, WheelView wheelView2, WheelView wheelView3) {
        this.this$0 = this$0;
        this.year = wheelView;
        this.month = wheelView2;
        this.day = wheelView3;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Cleared here and set in onScrollingStarted, so timeScrolled is true only while some
        // wheel is moving.
        this.this$0.timeScrolled = false;
        // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, the zero-based MONTH and YEAR. If today is
        // the 15th of the third month, whichDay is 15 and whichMonth is 2.
        Calendar cal2 = Calendar.getInstance();
        int whichDay = cal2.get(5);
        int whichMonth = cal2.get(2);
        int whichYear = cal2.get(1);
        // Year item 0 is 1900, so the current year is item whichYear - 1900.
        if (this.year.getCurrentItem() == whichYear - 1900) {
            // In the current year the month wheel only offers months up to now. With whichMonth 2,
            // it shows 1 to 3.
            this.month.setAdapter(new NumericWheelAdapter(1, whichMonth + 1, "%01d"));
            // Pulls a month index that is past the current month back to whichMonth. This runs
            // before the switch reads the month, so the switch sees the clamped value.
            this.month.setCurrentItem(this.month.getCurrentItem() > whichMonth ? whichMonth : this.month.getCurrentItem());
        } else {
            // Any other year gets all twelve months, and the current index is kept.
            this.month.setAdapter(new NumericWheelAdapter(1, 12, "%01d"));
        }
        // Each case sets the day range for its month. 30-day months clamp the day index to 29, and
        // February clamps it to 28 or 27. If the year and month are the current ones, the range is
        // then cut to days 1 to whichDay and the index is capped at whichDay - 1.
        switch (this.month.getCurrentItem()) {
            case 0:
                this.day.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                // Leaves the full 31-day wheel unless this is the current year and the current
                // month.
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                // Day items are zero-based, so day 15 is index 14. An index above whichDay - 1 is
                // moved back to today.
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            case 1:
                // February: 29 days in leap years, otherwise 28
                if ((this.year.getCurrentItem() + 1900) % 4 == 0 && (this.year.getCurrentItem() + 1900) % 100 != 0 || (this.year.getCurrentItem() + 1900) % 400 == 0) {
                    System.out.println(this.year.getCurrentItem());
                    // Year item 100 is 2000, which is divisible by 400, so it gets 29 days. Item 0
                    // is 1900, which is divisible by 100 but not by 400, so it gets 28 days.
                    this.day.setAdapter(new NumericWheelAdapter(1, 29, "%01d"));
                    this.day.setCurrentItem(this.day.getCurrentItem() > 28 ? 28 : this.day.getCurrentItem());
                } else {
                    this.day.setAdapter(new NumericWheelAdapter(1, 28, "%01d"));
                    this.day.setCurrentItem(this.day.getCurrentItem() > 27 ? 27 : this.day.getCurrentItem());
                }
                // The today cap comes after the leap-year range, so in the current February it
                // narrows the 28- or 29-day wheel further.
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            case 2:
                this.day.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            case 3:
                // April has 30 days, so index 29 (day 30) is the highest allowed and larger
                // indexes are pulled back to it.
                this.day.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > 29 ? 29 : this.day.getCurrentItem());
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            case 4:
                this.day.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            case 5:
                this.day.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > 29 ? 29 : this.day.getCurrentItem());
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            case 6:
                this.day.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            case 7:
                this.day.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            case 8:
                this.day.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > 29 ? 29 : this.day.getCurrentItem());
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            case 9:
                this.day.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            case 10:
                this.day.setAdapter(new NumericWheelAdapter(1, 30, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > 29 ? 29 : this.day.getCurrentItem());
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            case 11:
                this.day.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
                if (this.year.getCurrentItem() != whichYear - 1900 || whichMonth != this.month.getCurrentItem()) {
                    return;
                }
                this.day.setAdapter(new NumericWheelAdapter(1, whichDay, "%01d"));
                this.day.setCurrentItem(this.day.getCurrentItem() > whichDay + -1 ? whichDay - 1 : this.day.getCurrentItem());
                return;
            default:
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        // Marks the wheels as moving, for code in CompleteUserInfo that reads timeScrolled.
        this.this$0.timeScrolled = true;
    }
}
