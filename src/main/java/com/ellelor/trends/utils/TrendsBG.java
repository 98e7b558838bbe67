/*
 * Paints the fixed background of a chart onto a canvas laid out as 1280 by 720: the page fill, the
 * title text, and one or two separator lines. drawBG_Orientation reads every array it uses, so
 * each setter it depends on must be called first. The bottom line array is needed only when
 * setIsbp(true) was called.
 */
package com.ellelor.trends.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ellelor.main.AppsDeviceParameters;

/**
 * Background of a trends chart, drawn in the 1280 x 720 design space of the landscape charts:
 * the page, the title (mTitle[0]) and the lines above and below the plot. Colors: 0 title, 1
 * page, 2 lines.
 */
public class TrendsBG {
    private String[] mTitle;
    /**
     * Title position, {x, y}; the y value is the text baseline, as drawText uses it.
     */
    private int[] mStation_Title;
    private boolean mMyVitals;
    private int[] mColor;
    /**
     * Each line array is {startX, startY, endX, endY}, like the bottom line below.
     */
    private int[] mStationLineTop;
    private int[] mStationLineBottom;
    private boolean mIsbp;

    public void setTitle(String[] title) {
        mTitle = title;
    }

    public void setStation_Title(int[] station_Title) {
        mStation_Title = station_Title;
    }

    /**
     * A My Vitals card draws a larger title.
     */
    public void setMyVitals(boolean myVitals) {
        mMyVitals = myVitals;
    }

    public void setColor(int[] color) {
        mColor = color;
    }

    public void setStationLineTop(int[] stationLineTop) {
        mStationLineTop = stationLineTop;
    }

    public void setStationLineBottom(int[] stationLineBottom) {
        mStationLineBottom = stationLineBottom;
    }

    /**
     * Charts with a value axis also draw the line below the plot.
     */
    public void setIsbp(boolean isbp) {
        mIsbp = isbp;
    }

    public void drawBG_Orientation(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(AppsDeviceParameters.typeFace);
        paint.setColor(mColor[1]);
        // The page fill covers exactly 1280 by 720, so the canvas must be in those units.
        canvas.drawRect(0, 0, 1280, 720, paint);
        paint.setColor(mColor[0]);
        // Text size is in canvas units: 48 for a My Vitals card and 40 otherwise.
        paint.setTextSize(mMyVitals ? 48 : 40);
        canvas.drawText(mTitle[0], mStation_Title[0], mStation_Title[1], paint);
        paint.setColor(mColor[2]);
        paint.setStrokeWidth(2);
        canvas.drawLine(mStationLineTop[0], mStationLineTop[1], mStationLineTop[2], mStationLineTop[3], paint);
        // mStationLineBottom is read only on this path, so it may stay unset when mIsbp is false.
        if (mIsbp) {
            canvas.drawLine(mStationLineBottom[0], mStationLineBottom[1], mStationLineBottom[2],
                    mStationLineBottom[3], paint);
        }
    }
}
