/*
 * Draws one row per sleep section from the list set by getDataId_result, in reverse list order, so
 * the last entry sits at the top. Each row shows the section's time span and three durations
 * marked by coloured dots. Rows are laid out in 720-wide design units and scaled to the screen by
 * ratios that onMeasure computes. getDataId_result must run before the view is measured or drawn,
 * because both read the list.
 */
package com.ellelor.result.am;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.test.am.GetAM3SData.GetSleepData;
import com.ellelor.utils.PublicMethod;

import java.util.ArrayList;

public class AM_Result_BottomView extends View
{
    private final String TAG = "AM_Result_BottomView";
    float efficiencyAll;

    private Context mContext;
    private float mScreenWidth = 0;
    private float mScreenHeigh = 0;
    private Rect rRect = new Rect(0, 0, 720, 1280);
    private float mRatiox = 1f;
    private float mRatioy = 1f;

    private ArrayList<GetSleepData> mArrList_sleep;
    private String[] mSleepText;
    private int[] mColor;
    private Paint paint;
    private PaintFlagsDrawFilter drawFilter;

    /**
     * This is the only constructor. It reads the screen size and builds a draw filter so that the
     * plain Paint still draws anti-aliased and with bitmap filtering.
     */
    public AM_Result_BottomView(Context mContext, AttributeSet attrs)
    {
        super(mContext, attrs);
        mSleepText = new String[] {
                getResources().getString(2131296494), getResources().getString(2131296496),
                getResources().getString(2131296495), getResources().getString(2131296498),
                getResources().getString(2131296499), getResources().getString(2131297200),
                getResources().getString(2131296299) };
        mColor = new int[] {
                Color.parseColor("#697fbd"), Color.parseColor("#99ade4"), Color.parseColor("#c2ceef"),
                Color.parseColor("#999999"), Color.parseColor("#f8f8f8"), Color.parseColor("#666666") };
        efficiencyAll = 0f;
        paint = new Paint();
        this.mContext = mContext;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    }

    private void drawSectionData(Canvas mCanvas)
    {
        mCanvas.save();
        mCanvas.scale(mRatiox, mRatioy);
        // Walks the list backwards and stacks rows 240 units apart. With three entries, index 2
        // gets y 0, index 1 gets y 240 and index 0 gets y 480.
        for (int i = mArrList_sleep.size() - 1; i >= 0; i--)
        {
            int y = (mArrList_sleep.size() - 1 - i) * 240;

            paint.setColor(mColor[3]);
            paint.setStrokeWidth(1);
            paint.setTextSize(26);
            paint.setTextAlign(Align.LEFT);
            paint.setTypeface(AppsDeviceParameters.typeFace_number);

            String mStr_time_startTime = PublicMethod.TS2String(mArrList_sleep.get(i).getStartTime());
            // The end time is shifted by 300 in the timestamp's units before formatting; the start
            // time is used as it is.
            String mStr_time_endTime = PublicMethod.TS2String(mArrList_sleep.get(i).getEndTime() + 300L);
            String start_time = PublicMethod.getDefaultTimerStr(mContext, mStr_time_startTime, 2);
            String end_time = PublicMethod.getDefaultTimerStr(mContext, mStr_time_endTime, 2);

            mCanvas.drawText(start_time + "---" + end_time, 40, 50 + y, paint);

            // A light band behind the labels and values spans the full design width, from 70 to
            // 230 units below the row's top. The paint's default fill style fills it.
            paint.setColor(mColor[4]);
            mCanvas.drawRect(0, 70 + y, 720, 230 + y, paint);

            paint.setColor(mColor[3]);
            paint.setTypeface(AppsDeviceParameters.typeFace);
            // Three columns near x 50, 257 and 498 pair labels 2, 0 and 1 with dots in colours 2,
            // 1 and 0. Below them go the awake, sleep and deep-sleep values, in that order.
            mCanvas.drawText(mSleepText[2], 76, 120 + y, paint);
            mCanvas.drawText(mSleepText[0], 293, 120 + y, paint);
            mCanvas.drawText(mSleepText[1], 524, 120 + y, paint);

            // 画小圆点
            paint.setColor(mColor[2]);
            mCanvas.drawCircle(50, 110 + y, 10, paint);
            paint.setColor(mColor[1]);
            mCanvas.drawCircle(257, 110 + y, 10, paint);
            paint.setColor(mColor[0]);
            mCanvas.drawCircle(498, 110 + y, 10, paint);

            // Each count is multiplied by 5 and printed as its quotient and remainder by 60, with
            // labels 5 and 6 between them. For example, a count of 27 gives 135, shown as 2, label
            // 5, 15, label 6.
            int sleepCenter = mArrList_sleep.get(i).getAwake() * 5;
            int sleepStatus = mArrList_sleep.get(i).getSleep() * 5;
            int sleepDepth = mArrList_sleep.get(i).getDeepSleep() * 5;

            paint.setColor(mColor[5]);
            paint.setTypeface(AppsDeviceParameters.typeFace_number);

            mCanvas.drawText(sleepCenter / 60 + " " + mSleepText[5] + " " + sleepCenter % 60 + " " + mSleepText[6], 38,
                    185 + y, paint);
            mCanvas.drawText(sleepStatus / 60 + " " + mSleepText[5] + " " + sleepStatus % 60 + " " + mSleepText[6], 260,
                    185 + y, paint);
            mCanvas.drawText(sleepDepth / 60 + " " + mSleepText[5] + " " + sleepDepth % 60 + " " + mSleepText[6], 487,
                    185 + y, paint);

        }
        mCanvas.restore();
    }

    /**
     * 初始化数据
     * 
     * @param mData_TB_AM3S
     */
    public void getDataId_result(Data_TB_AM3S mData_TB_AM3S, ArrayList<GetSleepData> mArrList_sleep)
    {
        this.mArrList_sleep = mArrList_sleep;
    }

    public void getSleepEfficiency(float efficiencyAll2)
    {
        this.efficiencyAll = efficiencyAll2;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        drawSectionData(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mRatiox = mScreenWidth / rRect.width();
        mRatioy = mScreenHeigh / rRect.height();
        // The height is 260 units per entry plus one spare slot, scaled by the vertical ratio like
        // the sections, which are drawn 240 apart. An empty list still reserves 260 units.
        setMeasuredDimension((int) mScreenWidth, (int) ((mArrList_sleep.size() + 1) * 260 * mRatioy));
    }

}
