/*
 * Confirms the birthday dialog. It builds dateStr from the year, month and day wheels and parses
 * it at midnight. It then formats the date in the medium date style of the default locale, in GMT,
 * and stores the result in strDate and mTv_select_birthday. The dialog is then dismissed and
 * checkContent runs. If parsing fails, strDate becomes null and the label is set to null.
 */
package com.ellelor.login_bind;

import android.content.DialogInterface;
import android.provider.Settings;

import com.ellelor.WheelView.WheelView;
import com.ellelor.utils.Method;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class CompleteUserInfo$18 implements DialogInterface.OnClickListener {
    final CompleteUserInfo this$0;
    private final WheelView day;
    private final WheelView month;
    private final WheelView year;

    CompleteUserInfo$18(CompleteUserInfo this$0, WheelView wheelView, WheelView wheelView2, WheelView wheelView3) {
        this.this$0 = this$0;
        this.year = wheelView;
        this.month = wheelView2;
        this.day = wheelView3;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Parts are not zero-padded. Year item 95, month item 0 and day item 4 give "1995-1-5";
        // SimpleDateFormat's default lenient parsing still reads this against the "yyyy-MM-dd"
        // pattern.
        this.this$0.dateStr = (this.year.getCurrentItem() + 1900) + "-" + (this.month.getCurrentItem() + 1) + "-" + (this.day.getCurrentItem() + 1);
        String str = this.this$0.dateStr + " 00:00:00";
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        double times = Method.getTimeZone();
        // The parser is set to GMT only when Method.getTimeZone() is at least 1.0. Otherwise it
        // keeps the default time zone, while the output formatter below is always in GMT.
        if (times >= 1.0d) {
            sdformat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        // Style 2 is DateFormat.MEDIUM.
        SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat.getDateInstance(2, Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date myDate = new Date();
        try {
            Date d = sdformat.parse(str);
            // When the system "time_12_24" setting is "24", the localized pattern is rewritten to
            // drop "a" and turn "h" into "H". In every other case, including a null setting, the
            // medium formatter is used as it stands.
            String s = Settings.System.getString(this.this$0.getContentResolver(), "time_12_24");
            if (s != null) {
                if (s.equals("24")) {
                    this.this$0.strDate = new SimpleDateFormat(formatter.toLocalizedPattern().replace("a", "").replace("h", "H")).format(d);
                } else {
                    new SimpleDateFormat(formatter.toLocalizedPattern());
                    this.this$0.strDate = formatter.format(d);
                }
            } else {
                new SimpleDateFormat(formatter.toLocalizedPattern());
                this.this$0.strDate = formatter.format(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed parse leaves strDate null, and that null is passed to setText below.
            this.this$0.strDate = null;
        }
        this.this$0.mTv_select_birthday.setText(this.this$0.strDate);
        dialog.dismiss();
        this.this$0.checkContent();
    }
}
