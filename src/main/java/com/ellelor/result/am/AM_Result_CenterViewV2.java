/*
 * Draws a sleep result panel: the total sleep time, a sleep-efficiency percentage with a ring
 * gauge, and a bar chart of sleep levels across the night. Callers pass the records through
 * getDataId_result, which splits the total into hours and minutes, works out the night's time
 * window and builds the bars through initData. Callers pass the efficiency fraction through
 * getSleepEfficiency, and it is read at the next draw. onMeasure derives the scale ratios from a
 * 720x1280 reference layout, and onDraw draws everything in those reference coordinates through a
 * scaled canvas.
 */
package com.ellelor.result.am;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.test.am.GetAM3SData.GetSleepData;
import com.ellelor.trends.utils.ChartRect;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.util.ArrayList;

@SuppressLint("UseValueOf")
public class AM_Result_CenterViewV2 extends View {
    private final String TAG = "AM_Result_CenterViewV2";
    private Context mContext;
    private float mScreenWidth = 0;
    private float mScreenHeigh = 0;
    /**
     * Reference layout size; every hard-coded coordinate below is in this 720x1280 space.
     */
    private Rect rRect = new Rect(0, 0, 720, 1280);
    /**
     * Horizontal and vertical scale factors set in onMeasure and applied in the draw methods; for
     * a 1080x1920 screen both become 1.5.
     */
    private float mRatiox = 1;
    private float mRatioy = 1;

    private Paint paint;

    private ArrayList<GetSleepData> mArrList_sleep = new ArrayList<GetSleepData>();
    private ArrayList<Data_TB_SleepDetailReport> mArrList_sleepDetail = new ArrayList<Data_TB_SleepDetailReport>();
    private ArrayList<ChartRect> mAsleepRect = new ArrayList<ChartRect>();

    private String mStartTime = " ";
    private String mEndTime = "  ";

    private Long mStartTime_ts, mEndTime_ts;

    private int mStartTime_int, mEndTime_int;

    /**
     * Anchor x positions in the reference space, used for the duration number and unit, the
     * efficiency value and its percent sign; mSleepY[0] is the shared baseline.
     */
    private int[] mSleepX = new int[]{69, 119, 186, 251, 579, 620};
    private int[] mSleepY = new int[]{136};

    private int[] mTimeX = new int[]{10, 710};

    private String[] mSleepText = new String[]{getResources().getString(R.string.AM3S_Sleep_Awakening), getResources().getString(R.string.AM3S_Sleep_Shallow), getResources().getString(R.string.AM3S_Sleep_Deep), getResources().getString(R.string.AM3S_Sleep_Light_Sleep), getResources().getString(R.string.AM3S_Sleep_Efficiency), getResources().getString(R.string.unit_time_abbr), getResources().getString(R.string.AM3S_Sleep_Min), getResources().getString(R.string.AM3S_Hour), getResources().getString(R.string.AM3S_Min)};
    /**
     * Indexes 0 to 2 colour the bars for sleep levels 0, 1 and 2; 6 is the text and outer ring
     * colour, 7 the inner disc and 8 the unfilled arc.
     */
    private int[] mColor = new int[]{Color.parseColor("#ffd758"), Color.parseColor("#84a6cc"), Color.parseColor("#647d9a"), Color.parseColor("#999999"), Color.parseColor("#f8f8f8"), Color.parseColor("#666666"), Color.parseColor("#ffffff"), Color.parseColor("#50647b"), Color.parseColor("#647d9a"), Color.parseColor("#4DA1DA")};

    /**
     * Chart area in reference pixels: 660 wide and 180 tall, so a level-2 bar fills the full
     * height.
     */
    private Rect mHistogramRect = new Rect(30, 218, 690, 398);

    /**
     * Total sleep in minutes from the record, and its split into hours and leftover minutes.
     */
    private int mTotalSleepValues = 0, mTotalSleepHour = 0, mTotalSleepMin = 0;

    float efficiencyAll=0f;
    private Bitmap[] iCon=new Bitmap[2];
    private Rect[] bitMapRect_src=new Rect[2];
    private Rect[] bitMapRect_dst=new Rect[2];

    private float center_X=360f;
    private float center_Y=132f;
    private float center_R=56f;
    private float center_r=45f;
    /**
     * Adds anti-aliasing and bitmap filtering to every draw on the canvas that onDraw is given.
     */
    private PaintFlagsDrawFilter drawFilter;

    public AM_Result_CenterViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        this.mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
        paint = new Paint();
        drawFilter =new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    }

    private void drawHistogram(Canvas canvas) {
        Log.i(TAG, "drawHistogram");
        canvas.save();
        canvas.scale(mRatiox, mRatioy);

        paint.setColor(mColor[3]);
        paint.setTextSize(26);
        paint.setTextAlign(Align.LEFT);
        paint.setTypeface(AppsDeviceParameters.typeFace_number);

        if (mTotalSleepValues == 0) {
            canvas.drawText("-- " + getResources().getString(R.string.AM3M_Min), mSleepX[1], mSleepY[1], paint);
            canvas.drawText("-- %", mSleepX[3], mSleepY[1], paint);

        } else {
            canvas.drawText(mTotalSleepValues + getResources().getString(R.string.AM3M_Min), mSleepX[1], mSleepY[1], paint);
            canvas.drawText(efficiencyAll * 100 + "%", mSleepX[3], mSleepY[1], paint);
        }

        paint.setTypeface(AppsDeviceParameters.typeFace);

        canvas.drawText(mSleepText[4], mSleepX[0], mSleepY[0], paint);
        canvas.drawText(mSleepText[3], mSleepX[2], mSleepY[0], paint);

        paint.setColor(mColor[4]);
        canvas.drawRect(0, 100, 720, 369, paint);

        for (ChartRect item : mAsleepRect) {
            paint.setColor(item.getSleepColor());
            // Only bars lying wholly inside the chart's horizontal bounds are drawn; each bar
            // grows up from the chart bottom by its level height.
            if (item.getStartX() >= mHistogramRect.left && item.getEndX() <= mHistogramRect.right) {
                canvas.drawRect(new Rect(item.getStartX(), mHistogramRect.bottom - item.getSleephHeight(), item.getEndX(), mHistogramRect.bottom), paint);
            }
        }

        canvas.restore();
    }

    private void drawHistogramV2(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatiox, mRatioy);

        paint.setColor(mColor[6]);
        paint.setTextSize(40);
        paint.setTextAlign(Align.CENTER);
        // Labels are centred at x 121 and 567, and the size steps down for long localised strings
        // so that they fit.
        paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);

        if (mSleepText[4].length() >= 15) {
            if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
                paint.setTextSize(24);
            } else {
                if (Build.MODEL.equals("GT-I9200")) {
                    paint.setTextSize(24);
                } else {
                    paint.setTextSize(28);
                }
            }
        } else {
            paint.setTextSize(40);
        }
        canvas.drawText(mSleepText[4], 121, 190, paint);
        if (mSleepText[3].length() > 16) {
            paint.setTextSize(22);
        } else {
            paint.setTextSize(40);
        }
        canvas.drawText(mSleepText[3], 567, 190, paint);

        // With no recorded sleep, placeholder dashes take the place of the duration and the
        // efficiency.
        if (mTotalSleepValues == 0) {
            paint.setTextAlign(Align.CENTER);
            paint.setTextSize(80);
            canvas.drawText("-- ", 121, mSleepY[0], paint);
            canvas.drawText("--", 567, mSleepY[0], paint);
        } else {
            paint.setTextAlign(Align.RIGHT);
            // The unit text is right-aligned at the anchors; it stays at 40 only when both unit
            // strings are shorter than 4 characters, otherwise it drops to 22.
            if (getResources().getString(R.string.unit_time_abbr).length() < 4 && getResources().getString(R.string.AM3S_Sleep_Min).length() < 4) {
                paint.setTextSize(40);
            } else {
                paint.setTextSize(22);
            }

            // The hour unit is index 7 when the hour is exactly 1 and index 5 otherwise; the
            // minute unit is index 6 when the minutes exceed 1 and index 8 otherwise.
            if (mTotalSleepHour > 0) {
                if (mTotalSleepHour == 1) {
                    if (mTotalSleepMin > 1) {
                        canvas.drawText(mSleepText[7], mSleepX[1], mSleepY[0], paint);
                        canvas.drawText(mSleepText[6], mSleepX[3], mSleepY[0], paint);
                    } else {
                        canvas.drawText(mSleepText[7], mSleepX[1], mSleepY[0], paint);
                        canvas.drawText(mSleepText[8], mSleepX[3], mSleepY[0], paint);
                    }

                } else {
                    if (mTotalSleepMin > 1) {
                        canvas.drawText(mSleepText[5], mSleepX[1], mSleepY[0], paint);
                        canvas.drawText(mSleepText[6], mSleepX[3], mSleepY[0], paint);
                    } else {
                        canvas.drawText(mSleepText[5], mSleepX[1], mSleepY[0], paint);
                        canvas.drawText(mSleepText[8], mSleepX[3], mSleepY[0], paint);
                    }
                }
                canvas.drawText("%", mSleepX[5], mSleepY[0], paint);

                paint.setTextSize(80);
                // The numbers are drawn at size 80, right-aligned just left of their unit anchors;
                // for 425 minutes this draws 7 and 5.
                canvas.drawText(mTotalSleepHour + "", mSleepX[0] + 10, mSleepY[0], paint);
                canvas.drawText(mTotalSleepMin + "", mSleepX[2], mSleepY[0], paint);
            } else {
                // Under one hour only the minutes are shown, so the number and its unit move 70
                // pixels left.
                if (mTotalSleepMin > 1) {
                    canvas.drawText(mSleepText[6], mSleepX[3] - 70, mSleepY[0], paint);
                } else {
                    canvas.drawText(mSleepText[8], mSleepX[3] - 70, mSleepY[0], paint);
                }
                canvas.drawText("%", mSleepX[5], mSleepY[0], paint);

                paint.setTextSize(80);
                canvas.drawText(mTotalSleepMin + "", mSleepX[2] - 70, mSleepY[0], paint);
            }
            // The efficiency fraction is scaled to a whole percentage and truncated by the int
            // cast.
            canvas.drawText((int) (Method.Conversion2Points(efficiencyAll) * 100) + "", mSleepX[4], mSleepY[0], paint);

        }

        //画背景
        canvas.drawCircle(center_X, center_Y, center_R, paint);
        paint.setColor(mColor[8]);

        // This oval is the outer circle's bounding box: centre 360,132 and radius 56.
        RectF oval=new RectF(304, 76, 416, 188);
        // Equal to efficiencyAll times 360 degrees. At 0.75 the span is 270, so the arc starts at
        // 360 degrees and sweeps 90 degrees, leaving three quarters of the outer colour showing as
        // the filled part.
        float angleSpan= (efficiencyAll*100*360)/100;
        canvas.drawArc(oval,90+angleSpan,360-angleSpan, true, paint);
        //画内圈
        paint.setColor(mColor[7]);
        // The smaller inner disc covers the middle, so only a ring of the arc remains visible.
        canvas.drawCircle(center_X, center_Y, center_r, paint);

        // The icon is decoded on every draw and stretched over the same box as the ring.
        iCon[0]= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.am3s_result_sleep_efficiency_ben);
        bitMapRect_src[0]=new Rect(0, 0, iCon[0].getWidth(), iCon[0].getHeight());
        bitMapRect_dst[0]=new Rect(304, 76, 416, 188);
        canvas.drawBitmap(iCon[0], bitMapRect_src[0], bitMapRect_dst[0], null);

        for (ChartRect item : mAsleepRect) {
            paint.setColor(item.getSleepColor());
            Log.i(TAG, "getSleepColor = "+item.getSleepColor());
            if (item.getStartX() >= mHistogramRect.left && item.getEndX() <= mHistogramRect.right) {
                canvas.drawRect(new Rect(item.getStartX(), mHistogramRect.bottom - item.getSleephHeight(), item.getEndX(), mHistogramRect.bottom), paint);
            }
        }
        canvas.restore();
    }

    /**
     * Rebuilds the bars from the detail records; it depends on mStartTime_int and mEndTime_int
     * being set first by getDataId_result.
     */
    private void initData() {
        mAsleepRect.clear();
        for (int i = 0; i < mArrList_sleepDetail.size(); i++) {
            ChartRect item_min = new ChartRect();

            int amsSleepLevel = mArrList_sleepDetail.get(i).getAmsSleepLevel();
            // The measure time is converted from seconds to minutes so that it matches the window
            // bounds.
            int amsMeasureTime = (int) (mArrList_sleepDetail.get(i).getAmsMeasureTime() / 60);
            switch (amsSleepLevel) {
                case 0:
                    item_min.setSleepColor(mColor[0]);
                    item_min.setSleephHeight(60);
                    break;
                case 1:
                    item_min.setSleepColor(mColor[1]);
                    item_min.setSleephHeight(120);
                    break;
                case 2:
                    item_min.setSleepColor(mColor[2]);
                    item_min.setSleephHeight(180);
                    break;
                // For any other level the colour and height are left at ChartRect's defaults.
                default:
                    break;
            }

            // Maps a minute onto the chart width, and each bar covers 5 minutes. With a 1000 to
            // 1480 window and a sample at 1240, start is 240*660/480+30 = 360 and end is
            // 245*660/480+30 = 366, because of integer truncation.
            int item_sleepStartX = (amsMeasureTime - mStartTime_int) * (mHistogramRect.right - mHistogramRect.left) / (mEndTime_int - mStartTime_int) + mHistogramRect.left;
            int item_sleepEndX = (amsMeasureTime + 5 - mStartTime_int) * (mHistogramRect.right - mHistogramRect.left) / (mEndTime_int - mStartTime_int) + mHistogramRect.left;
            item_min.setStartX(item_sleepStartX);
            item_min.setEndX(item_sleepEndX);

            mAsleepRect.add(item_min);
        }
    }

    @SuppressLint("UseValueOf")
    public void getDataId_result(Data_TB_AM3S tb_am3s, ArrayList<GetSleepData> test_sleep, ArrayList<Data_TB_SleepDetailReport> test_sleepDetail) {

        // The lists are kept by reference rather than copied.
        mArrList_sleep = test_sleep;
        mArrList_sleepDetail = test_sleepDetail;

        mTotalSleepValues = tb_am3s.getTotalSleep();

        // For a total of 425 minutes this gives 7 hours and 5 minutes.
        mTotalSleepHour = mTotalSleepValues / 60;
        mTotalSleepMin = mTotalSleepValues % 60;

        Log.i(TAG, "mArrList_sleep.size()=" + mArrList_sleep.size());
        if (mArrList_sleep != null && mArrList_sleep.size() > 0) {
            // The overall start comes from the last segment and the end from the first, so the
            // list is expected to put the latest segment first.
            mStartTime_ts = mArrList_sleep.get(mArrList_sleep.size() - 1).getStartTime();
            mEndTime_ts = mArrList_sleep.get(0).getEndTime();

            //除以60秒  转换分钟
            mStartTime_int = new Long(mStartTime_ts / 60).intValue();
            mEndTime_int = new Long(mEndTime_ts / 60).intValue();

            // These formatted labels are stored but are not drawn by drawHistogramV2.
            mStartTime = PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(mStartTime_ts), 2);
            mEndTime = PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(mEndTime_ts), 2);

            Log.i(TAG, "mStartTime_int=" + mStartTime_int);
            Log.i(TAG, "mEndTime_int=" + mEndTime_int);
        }
        // Bars are always rebuilt, even when no segment list was supplied; in that case the
        // earlier window values stay in use.
        initData();
    }

    /**
     * Stores the efficiency as a fraction between 0 and 1, as used by the arc and the percentage.
     */
    public void getSleepEfficiency(float mefficiencyAll) {
        efficiencyAll = mefficiencyAll;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        drawHistogramV2(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The requested measure specs are ignored: the view always takes the full screen size and
        // scales the reference layout to fit.
        mRatiox = mScreenWidth / rRect.width();//横向比例 = 屏幕宽度 ／ 默认宽度
        mRatioy = mScreenHeigh / rRect.height();//纵向比例 = 屏幕高度 ／ 默认高度
        setMeasuredDimension((int) mScreenWidth, (int) mScreenHeigh);
    }

}
