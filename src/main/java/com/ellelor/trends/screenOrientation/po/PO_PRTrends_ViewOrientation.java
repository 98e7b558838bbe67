/*
 * Draws a landscape pulse-rate trend chart and lets the user drag it sideways or tap a point to
 * see its value. setValue copies the indexed map into a list, takes the range from the last entry,
 * and has initValue size the position arrays and derive the vertical scale. onDraw then paints the
 * layers in a fixed order on a 1280x720 design canvas scaled by mRatioX/mRatioY. drawWaveNewV2
 * computes each point's x through repaintStation into mStopXCur, and drawDate and drawYear read
 * those positions, so the wave must be drawn first. onTouch turns drags into repaintView offsets
 * and taps into the value tag.
 */
package com.ellelor.trends.screenOrientation.po;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.trends.utils.TrendsBG;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.POTrendsToolsV2.POTrends;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * 脉率，横屏显示
 */
public class PO_PRTrends_ViewOrientation extends View implements OnTouchListener {
    private final String TAG = "PO_PRTrends_ViewOrientation";
    private Context mContext;
    private Paint paint;
    /**
     * Design canvas size used for scale ratios; onMeasure swaps the roles so the 1280 side lies
     * horizontally.
     */
    private float mBackgroundWidth = 720;
    private float mBackgroundHeight = 1280;
    private float mRatioX = 1;
    private float mRatioY = 1;

    private float mTagLeft = 0;
    /**
     * Visible x window for points, fixed at construction from the 1280 default, before onMeasure
     * can change mBackgroundHeight; a point is drawn only when its x lies strictly between
     * rangLeft and rangRight.
     */
    private float rangRight = AppsDeviceParameters.view_right * AdaptationUtils.getScreenHeigh() /
            mBackgroundHeight;
    private float rangLeft = -1 * AppsDeviceParameters.view_left * AdaptationUtils
            .getScreenHeigh() /
            mBackgroundHeight;

    private int[] mColorBG = {// 坐标系和背景相关颜色
            Color.parseColor("#333333"), Color.parseColor("#f9f9f9"),
            Color.parseColor("#cccccc"), Color.parseColor("#999999")};
    private String[] mTitle = {getResources().getString(R.string.string_trends_pulserate),
            getResources().getString(R.string.unit_p_rate)};
    private String mTextNoData = getResources().getString(R.string.string_curve_noData);
    private int[] mColorText = {// 日期和描述文本的颜色
            Color.parseColor("#8098b4"), Color.parseColor("#6591fc"),
            Color.parseColor("#47b749"), Color.parseColor("#ccdafa"),
            Color.parseColor("#c6ebc6"), Color.parseColor("#dedede"),
            Color.parseColor("#333333"),};

    /**
     * Plot area in design units, set in the constructor to (152, 222)-(1202, 614), so it is 392
     * high; all point positions and y scaling derive from it.
     */
    private RectF mWRealRect = null;//参数绘制波形坐标系的区域的矩形

    private RectF mTimeRect = null;// 参数绘制日期和描述的区域的矩形, 位于mWaveRect下方


    /**
     * Each line array holds x1, y1, x2, y2 in design units: the top line sits at y 96 and the
     * bottom line at y 614, spanning the full 1280 width.
     */
    private int[] mStation_Title = new int[]{28, 64};// title文字坐标
    private int[] mStationLine_Top = new int[]{0, 1184 - 1088, 1280, 1184 - 1088};// 上边线坐标线
    private int[] mStationLine_Down = new int[]{0, 1184 - 570, 1280, 1184 - 570};// 下边线坐标

    /**
     * Label anchors {x, y}, right-aligned at x 132: max at y 222 (plot top), min at y 596, unit at
     * y 144.
     */
    private int[] mStation_max = new int[]{1184 - 1052, 1184 - 962};// 最大值
    private int[] mStation_min = new int[]{1184 - 1052, 1184 - 588};// 最小值
    private int[] mStation_Unit = new int[]{1184 - 1052, 1184 - 1040};// 单位

    /**
     * Horizontal distance in design units between neighbouring points; also the width of the first
     * slot that drawYear checks.
     */
    private float mNodeInterval = 175;// 节点之间的间隔
    /**
     * mStopXOrg keeps the x each point got in the previous draw, so repaintStation can add the
     * next drag offset to it.
     */
    private float[] mStopXOrg = null;//原始X坐标
    private float[] mStopXCur = null;//当前X坐标

    private float move_startx = 0;
    private float move_starty = 0;
    private float move_stopx = 0;
    private float move_stopy = 0;
    /**
     * Drag distance in design units since the previous touch event, not since the finger went
     * down, because onTouch moves the start point forward after each event.
     */
    private int movelength = 0;
    /**
     * Last movelength handled, so an identical consecutive delta does not trigger another repaint.
     */
    int stay;

    /**
     * The Org pair holds the first and last point x captured by repaintView before a drag; the Crr
     * pair is recomputed while drawing. Index 0 is the rightmost point and the last index the
     * leftmost once more than six points scroll.
     */
    private float mFirstNumOrg = 0;// 第一个节点原始X坐标
    private float mLastNumOrg = 0;// 最后一个节点原始X坐标
    private float mFirstNumCrr = 0;// 第一个节点当前X坐标
    private float mLastNumCrr = 0;// 最后一个节点当前X坐标

    /**
     * Range taken from the last map entry in setValue and adjusted by getRang so it is never zero
     * wide.
     */
    private int mPRMax;// 最大值
    private int mPRMin;// 最小值
    private LinkedHashMap<Integer, POTrends> mMap_PR_date = null;
    private ArrayList<POTrends> mArr_PR_date = null;
    private String mUnitText = "";

    private float mTheFirstNum;// 滑动的第一个点
    private float mTheLastNum;// 滑动的最后一个点
    private int mPRMapSize;// 数据集合Map一共有多少个数据
    private int mPRArrSize;// 数据集合Arr一共有多少个数据
    /**
     * Design pixels per pulse unit: plot height divided by (max minus min), set in initValue.
     */
    private float unitY = 0;// y轴刻度大小，用于计算y轴坐标位
    private boolean isNoData = false;// 有没有数据标志位
    private ArrayList<Long> arrList_TS;// 存放ts值的时间
    /**
     * Set by a tap on ACTION_UP and cleared on ACTION_DOWN and in destroyDrawingCache; gates
     * drawing of the value tag.
     */
    private boolean isShowTag = false;
    private Bitmap[] bp_icon = new Bitmap[2];
    private Rect[] bitMapRect_src = new Rect[2];
    private Rect[] bitMapRect_dst = new Rect[2];
    /**
     * Cleared once a drag has repainted the chart, so lifting the finger after a drag does not
     * also show a tag.
     */
    boolean tag_falg = true;

    public PO_PRTrends_ViewOrientation(Context context) {
        this(context, null);
    }

    public PO_PRTrends_ViewOrientation(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initBitmap();
        mMap_PR_date = new LinkedHashMap<>();
        mArr_PR_date = new ArrayList<>();
        // Plot rect (152, 222, 1202, 614) and a strip below it down to y 720; only this
        // two-argument path initialises bitmaps, collections and the touch listener.
        mWRealRect = new RectF(1184 - 1032, 1184 - 962, 1280 - 78, 1184 - 570);// 参数绘制波形区域的矩形
        mTimeRect = new RectF(1184 - 1032, 1184 - 570, 1280 - 78, 1184 - 464);
        setOnTouchListener(this);
    }

    public PO_PRTrends_ViewOrientation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 绘制字体背景和线条 */
    private void drawTitleAndBackground(Canvas canvas) {
        // Scaling here lets the background helper work in fixed design coordinates regardless of
        // screen size.
        canvas.save();
        canvas.scale(mRatioX, mRatioY);

        TrendsBG mBackgroundUtils = new TrendsBG();
        mBackgroundUtils.setTitle(mTitle);
        mBackgroundUtils.setStation_Title(mStation_Title);
        mBackgroundUtils.setMyVitals(false);
        mBackgroundUtils.setColor(mColorBG);
        mBackgroundUtils.setStationLineTop(mStationLine_Top);
        mBackgroundUtils.setStationLineBottom(mStationLine_Down);
        mBackgroundUtils.setIsbp(true);
        mBackgroundUtils.drawBG_Orientation(canvas);
        canvas.restore();
    }

    /**
     * 绘制波形图，连接点
     */
    private void drawWaveNewV2(Canvas canvas) {
        canvas.save();
        canvas.scale(this.mRatioX, this.mRatioY);
        Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWavePaint.setTypeface(AppsDeviceParameters.typeFace);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint
                .FILTER_BITMAP_FLAG));
        mWavePaint.setTextSize(32);
        // Start point sits below the threshold that allows a segment, since its y 609 exceeds
        // bottom minus 10 (604), so the first visible positive point only records itself and draws
        // no segment from x 78.
        float lastX = 78;
        float lastY = mWRealRect.bottom - 5;// 往上面偏移
        float mWaveBottomEdge = mWRealRect.bottom;// 波的下边缘
        Log.i(TAG, "mPOMapSize = " + mPRArrSize);
        if (mPRArrSize > 0) {
            for (int i = 0; i < mPRArrSize; i++) {
                float mLinePulseValue = mArr_PR_date.get(i).getPr_Average();
                int iPulseRateColor = Color.parseColor("#97cb70");
                // Maps a value into the plot: with min 60, max 120 and unitY 392/60 ≈ 6.53, a
                // value of 90 gives 614 - 10 - 30 * 6.53 ≈ 408.
                float current_y = mWaveBottomEdge - 10 - (mLinePulseValue - mPRMin) * unitY;// 往上面偏移
                // Positions are recomputed on every draw, which is how drag offsets reach the
                // screen and how drawDate and drawYear get current x values.
                mStopXCur[i] = repaintStation(i);// 实时算出每一个点的位置
                if (mStopXCur[i] < this.rangRight && mStopXCur[i] > this.rangLeft) {
                    // Each segment from the previous positive point gets a translucent filled
                    // trapezoid down to the bottom edge plus an opaque 3-pixel line on top.
                    if (lastY <= mWaveBottomEdge - 10 && current_y <= mWaveBottomEdge -
                            10 && mLinePulseValue > 0) {
                        Path path = new Path();
                        mWavePaint.setColor(iPulseRateColor);
                        mWavePaint.setAlpha(22);
                        path.moveTo(lastX, lastY);
                        path.lineTo(lastX, mWaveBottomEdge);
                        path.lineTo(mStopXCur[i], mWaveBottomEdge);
                        path.lineTo(mStopXCur[i], current_y);
                        path.close();
                        canvas.drawPath(path, mWavePaint);
                        mWavePaint.setAlpha(255);
                        mWavePaint.setStrokeWidth(3);
                        canvas.drawLine(lastX, lastY, mStopXCur[i], current_y, mWavePaint);
                    }
                    // Points with value 0 or below neither draw nor move the anchor, so the line
                    // bridges straight over them to the next positive point.
                    if (mLinePulseValue > 0) {
                        lastX = mStopXCur[i];
                        lastY = current_y;
                    }
                }
            }

            for (int i = 0; i < mPRArrSize; i++) {
                if (mStopXCur[i] < this.rangRight && mStopXCur[i] > this.rangLeft) {
                    float mLinePulseValue = mArr_PR_date.get(i).getPr_Average();
                    int iPulseRateColor = Color.parseColor("#97cb70");
                    float current_y = mWaveBottomEdge - 10 - (mLinePulseValue - mPRMin) * unitY;// 往上面偏移
                    // The last touch position, converted to design units, must fall within 45
                    // units of the point on both axes; this second pass runs after all segments so
                    // tags and dots sit on top of the fill.
                    if (this.isShowTag && move_stopx / this.mRatioX >= mStopXCur[i] - 45 &&
                            move_stopx / this
                                    .mRatioX <= mStopXCur[i] + 45 && move_stopy / this.mRatioY >=
                            (current_y) - 45 && move_stopy / this.mRatioY <= (current_y) + 45) {
                        // Decodes the tip bitmap anew for each tagged point and places it just
                        // above the dot; it relies on paint having been created in onDraw.
                        initTagBitmap(mStopXCur[i], current_y);
                        canvas.drawBitmap(bp_icon[1], bitMapRect_src[1], bitMapRect_dst[1], paint);
                        paint.setColor(Color.parseColor("#97cb70"));
                        paint.setAlpha(102);
                        if (mLinePulseValue > 0) {
                            canvas.drawCircle(mStopXCur[i], current_y, 20, paint);
                        }
                        paint.setAlpha(255);
                        paint.setTextSize(38);
                        paint.setColor(Color.WHITE);
                        paint.setTextAlign(Align.CENTER);
                        canvas.drawText((int) (mLinePulseValue) + "", mStopXCur[i], (current_y) - 60,
                                paint);
                    }


                    // Dot is a 9-radius green circle with a 5-radius white centre, drawn only for
                    // positive values.
                    if (mLinePulseValue > 0) {
                        mWavePaint.setColor(iPulseRateColor);
                        canvas.drawCircle(mStopXCur[i], current_y, 9, mWavePaint);
                        mWavePaint.setColor(Color.WHITE);
                        canvas.drawCircle(mStopXCur[i], current_y, 5, mWavePaint);
                    }
                }
            }

        } else {
            // With no points, only the no-data text is drawn near the plot centre.
            mWavePaint.setTextSize(54);
            mWavePaint.setColor(mColorText[5]);
            mWavePaint.setTextAlign(Align.CENTER);
            canvas.drawText(mTextNoData, 638, 1184 - 809, mWavePaint);
        }
        canvas.restore();
    }

    /** 显示最大最小边缘值 */
    private void drawRang(Canvas canvas) {
        canvas.save();
        canvas.scale(this.mRatioX, this.mRatioY);
        // getRang runs again here so the labels show the same corrected range that unitY was built
        // from.
        getRang();
        Paint mRangPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRangPaint.setTypeface(AppsDeviceParameters.typeFace);
        mRangPaint.setColor(Color.parseColor("#ffffff"));
        // Drawn after the wave: a white strip left of the plot and a background-coloured strip
        // right of it hide fill and lines of points that scrolled past the plot edges.
        canvas.drawRect(0, this.mStationLine_Top[1] + 1, mWRealRect.left,
                this.mStationLine_Down[1] - 1,
                mRangPaint);
        mRangPaint.setColor(mColorBG[1]);
        canvas.drawRect(mWRealRect.right, this.mStationLine_Top[1] + 1, 1280, this
                        .mStationLine_Down[1] -
                1, mRangPaint);
        mRangPaint.setTextAlign(Align.RIGHT);
        mRangPaint.setTextSize(36);
        mRangPaint.setColor(this.mColorBG[0]);
        if (mPRMax == 0 && mPRMin == 0) {
            canvas.drawText("100", this.mStation_max[0], this.mStation_max[1], mRangPaint);
            canvas.drawText("0", this.mStation_min[0], this.mStation_min[1], mRangPaint);

        } else {
            // Max label sits at the plot top and min label near its bottom, matching the y mapping
            // used for points.
            canvas.drawText(mPRMax + "", this.mStation_max[0], this.mStation_max[1], mRangPaint);
            canvas.drawText(mPRMin + "", this.mStation_min[0], this.mStation_min[1], mRangPaint);
        }

        mRangPaint.setTextSize(33);
        canvas.drawText(mTitle[1], this.mStation_Unit[0], this.mStation_Unit[1], mRangPaint);
        mRangPaint.setColor(mColorBG[2]);
        canvas.drawLine(this.mStationLine_Down[0], this.mStationLine_Down[1],
                this.mStationLine_Down[2],
                this.mStationLine_Down[3], mRangPaint);
        canvas.restore();
    }

    /** 显示日期和描述字符串 */
    private void drawDate(Canvas canvas) {
        String mBeforeDate = "";
        canvas.save();
        canvas.scale(this.mRatioX, this.mRatioY);
        // Rebuilt on every draw from the current list; drawYear reads this same list, so drawDate
        // must run before it.
        arrList_TS = new ArrayList<>();
        for (int i = 0; i < mPRArrSize; i++) {
            arrList_TS.add(mArr_PR_date.get(i).getTS());
        }
        Paint TextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TextPaint.setTextSize(22);
        TextPaint.setColor(mColorBG[0]);
        TextPaint.setStrokeWidth(2);
        TextPaint.setTextAlign(Align.CENTER);
        TextPaint.setTypeface(AppsDeviceParameters.typeFace);
        TextPaint.setTextSize(32);
        if (this.arrList_TS == null || this.arrList_TS.size() <= 0) {
        } else {
            for (int j = 0; j < this.arrList_TS.size(); j++) {
                if (mStopXCur[j] < this.rangRight && mStopXCur[j] > this.rangLeft) {
                    TextPaint.setColor(mColorBG[0]);
                    TextPaint.setTextAlign(Align.CENTER);

                    // Timestamps are in seconds (multiplied by 1000 for Date); entries with
                    // timestamp 0 get no labels.
                    if (this.arrList_TS.get(j) != 0) {
                        String time_AverTs = PublicMethod.TS2String(this.arrList_TS.get(j));
                        time_AverTs = PublicMethod.getDefaultTimerStr(mContext, time_AverTs, 2);
                        // Time-of-day text goes at y 656 under each visible point; date text goes
                        // lower at y 694.
                        canvas.drawText(time_AverTs + "", mStopXCur[j], 1280 - 624, TextPaint);
                        // 显示当前时间，时间转换-----------第一次显示日期的时候上一次显示的时间为空
                        String mNowDate = PublicMethod.getDefaultTimerStr(mContext,
                                PublicMethod
                                        .TS2String(this.arrList_TS
                                                .get(j)), 1);
                        // 当所有的数据大于6个点时
                        if (this.arrList_TS.size() > 6) {
                            // 当数据到最后一个点了
                            if (j == this.arrList_TS.size() - 1) {
                                // Past six points the last index, the leftmost one, always gets
                                // its own date.
                                String dateTime = (new SimpleDateFormat("MM-dd")).format(new Date(this
                                        .arrList_TS.get(j) * 1000L));
                                canvas.drawText(dateTime + "", mStopXCur[j], 1280 - 586, TextPaint);
                                // When the day of the last point differs from the last labelled
                                // day, the preceding point also gets its date, but only if that
                                // index is at least 1.
                                if (mNowDate != null && !mNowDate.equals(mBeforeDate)) {
                                    if ((j - 1) > 0) {
                                        String dateTime2 = (new SimpleDateFormat("MM-dd")).format
                                                (new Date(this
                                                .arrList_TS.get(j - 1) * 1000L));
                                        canvas.drawText(dateTime2 + "", mStopXCur[j - 1],
                                                1280 - 586, TextPaint);
                                    }
                                    mBeforeDate = mNowDate;

                                }
                                // 当前日期不是上一个日期，说明是新的一天的开始了
                            } else {

                                // For other indexes a day change labels the previous point (j - 1)
                                // at its own x; for index 0 nothing is drawn but the day is still
                                // recorded.
                                if (mNowDate != null && !mNowDate.equals(mBeforeDate)) {
                                    if ((j - 1) < 0) {
                                    } else {
                                        String dateTime = (new SimpleDateFormat("MM-dd")).format
                                                (new Date(this
                                                        .arrList_TS.get(j - 1) * 1000L));
                                        canvas.drawText(dateTime + "", mStopXCur[j - 1],
                                                1280 - 586, TextPaint);
                                    }
                                    mBeforeDate = mNowDate;
                                }
                            }
                        } else {
                            // 当前的数据不超过6个的时候
                            if (mNowDate != null && !mNowDate.equals(mBeforeDate)) {
                                // With six or fewer points the date is drawn at the first visible
                                // point of each new day; mBeforeDate starts empty, so the first
                                // visible point with a nonzero timestamp always gets one.
                                String dateTime = (new SimpleDateFormat("MM-dd")).format(new Date(this
                                        .arrList_TS.get(j) * 1000L));
                                canvas.drawText(dateTime + "", mStopXCur[j],
                                        1280 - 586,
                                        TextPaint);
                                mBeforeDate = mNowDate;
                            }
                        }
                    }


                }
            }
        }
        canvas.restore();
    }

    /** 显示年份 */
    private void drawYear(Canvas canvas) {
        // Holds the last year drawn as text; empty means none yet and compares as 0.
        String mBeforeData = "";
        canvas.save();
        canvas.scale(this.mRatioX, this.mRatioY);
        Paint defaultValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultValuePaint.setTextSize(22);
        defaultValuePaint.setColor(mColorBG[0]);
        defaultValuePaint.setStrokeWidth(2);
        defaultValuePaint.setTextAlign(Align.CENTER);
        defaultValuePaint.setTypeface(AppsDeviceParameters.typeFace);
        defaultValuePaint.setTextSize(32);
        // Depends on arrList_TS built by drawDate during the same onDraw.
        for (int i = 0; i < this.arrList_TS.size(); i++) {
            if (arrList_TS.get(i) != 0) {
                if (this.arrList_TS.size() >= 6) {
                    // From six points on, only a point inside the first slot of the plot, x from
                    // 152 up to 327, can set the year label.
                    if (mStopXCur[i] >= mWRealRect.left && mStopXCur[i] < mWRealRect.left + 175) {
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(arrList_TS.get(i) * 1000L);
                        int mYear = c.get(Calendar.YEAR);

                        // Example: a point from 2023 followed by one from 2024 in that slot
                        // redraws the label, while a second 2023 point does not.
                        if (mYear != (!("").equals(mBeforeData) ? Integer.parseInt(mBeforeData) : 0)) {
                            mBeforeData = mYear+"";
                            defaultValuePaint.setColor(Color.parseColor("#ffffff"));
                            // White box covers the previous year text before the new one is drawn
                            // at the same anchor.
                            canvas.drawRect(0, 1184 - 570, mWRealRect.left, 700, defaultValuePaint);
                            defaultValuePaint.setColor(mColorBG[0]);
                            defaultValuePaint.setTextAlign(Align.RIGHT);
                            canvas.drawText(mYear + "", mStation_Unit[0], 1184 - 528,
                                    defaultValuePaint);
                        }

                    }
                } else {
                    // With fewer than six points every nonzero entry draws the last entry's year,
                    // so the same text is painted over itself.
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(arrList_TS.get(arrList_TS.size() - 1) * 1000L);
                    int mYear = c.get(Calendar.YEAR);
                    defaultValuePaint.setColor(mColorBG[0]);
                    defaultValuePaint.setTextAlign(Align.RIGHT);
                    canvas.drawText(mYear + "", mStation_Unit[0], 1184 - 528,
                            defaultValuePaint);
                }
            }
        }
        canvas.restore();
    }

    /** 校正最大最小值 */
    private void getRang() {
        Log.i(TAG, "mPOMax = " + mPRMax);
        Log.i(TAG, "mPOMin = " + mPRMin);
        // Widens a zero-width range so unitY never divides by zero: 75/75 becomes 75/0, and 0/0
        // becomes 180/0 and marks the data as empty.
        if (mPRMax == mPRMin) {
            if (mPRMax != 0) {
                mPRMin = 0;
            } else {
                mPRMax = 180;
                mPRMin = 0;

                isNoData = true;
            }

        }

    }

    private void initBitmap() {
        // Info icon destination is a fixed 110-unit square in the top right corner of the design
        // canvas.
        bp_icon[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable
                .icon_trends_info);
        bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(), bp_icon[0].getHeight());
        bitMapRect_dst[0] = new Rect(1194, 17, 1194 + 110, 17 + 110);
    }

    private void initTagBitmap(float cx, float cy) {
        bp_icon[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable
                .icon_heart_rate_tip);
        bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
        // 100x100 square centred on the point, its bottom edge 9 units above the point, the outer
        // dot radius.
        bitMapRect_dst[1] = new Rect((int) (cx - 50), (int) ((cy - 9) - 100), (int) (cx + 50),
                (int) (cy - 9));

    }

    private void initValue() {
        // Arrays are sized by the map size while loops use the list size; setValue copies every
        // map entry, so both match.
        mPRArrSize = mArr_PR_date.size();
        mStopXOrg = new float[mPRMapSize];
        mStopXCur = new float[mPRMapSize];
        getRang();
        // Example: range 60 to 120 gives 392 / 60 ≈ 6.53 units per beat.
        unitY = mWRealRect.height() / (mPRMax - mPRMin);
    }

    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
        // Only the tap tag bitmap is released here; the next tag draw decodes it again.
        if (null != bp_icon[1] && !bp_icon[1].isRecycled()) {
            bp_icon[1].recycle();
            bp_icon[1] = null;
        }
        isNoData = false;//有数据的标志位
        isShowTag = false;//tag提示标志位
    }

    /**
     * 动态改变每一个值的位置
     */
    private float repaintStation(int p) {
        // Returns the x of point p and stores it in mStopXOrg[p] for the next draw.
        float current_x = mWRealRect.right;
        // More than six points do not fit, so they scroll: index 0 starts at right - 95 (1107) and
        // each later index sits 175 further left; with ten points the last starts at -468.
        if (mPRArrSize > 6) {
            if (mLastNumOrg >= mWRealRect.left
                    + 95) {
                // 表明是向左边滑
                mTheFirstNum = mWRealRect.left + 95
                        + (mPRArrSize - 1) * mNodeInterval;
                mTheLastNum = mWRealRect.left + 95;
            } else {
                // 表明是向右边滑动
                mTheFirstNum = mWRealRect.right - 95;
                mTheLastNum = mWRealRect.right - 95 - (mPRArrSize - 1)
                        * mNodeInterval;
            }
            // Both Org bounds are 0 only before any drag; then the default right-anchored layout
            // is stored and used.
            if (mFirstNumOrg == 0 && mLastNumOrg == 0) {

                mFirstNumCrr = mTagLeft + mTheFirstNum;
                mLastNumCrr = mTagLeft + mTheLastNum;
                mStopXOrg[p] = mWRealRect.right - 95 - p * mNodeInterval;
            } else {
                // Bounds are recomputed on every call from mStopXOrg plus the offset, so for p > 0
                // they use the index 0 value already written during this draw.
                mFirstNumCrr = mTagLeft + mStopXOrg[0];
                mLastNumCrr = mTagLeft + mStopXOrg[mPRArrSize - 1];
            }
            // 当第一个目标的前一个状态的坐标点没有到左边界
            if (mLastNumOrg >= mWRealRect.left
                    + 95) {

                // 当当前的最后一个点已经超过左边界
                if (mLastNumCrr >= mWRealRect.left
                        + 95) {
                    // Pins the chart so the last index sits at left + 95 whenever its shifted x
                    // would land at or right of that edge.
                    current_x = mWRealRect.left + 95
                            + (mPRArrSize - 1 - p) * mNodeInterval;

                    mFirstNumCrr = mTheFirstNum;
                    mLastNumCrr = mTheLastNum;

                } else if (mFirstNumCrr <= mWRealRect.right - 95) {
                    // 当前的第一个点已经超过了右边界
                    current_x = mWRealRect.right - 95
                            - p * mNodeInterval;
                    mFirstNumCrr = mWRealRect.right - 95;
                    mLastNumCrr = mWRealRect.right - 95 - (mPRArrSize - 1)
                            * mNodeInterval;
                } else {
                    // Within the limits a point moves by this draw's offset from where it was
                    // drawn last time.
                    current_x = mStopXOrg[p]
                            + mTagLeft;
                }
            } // 当第一个目标的前一个状态已经到了最右边
            else if (mFirstNumOrg <= mWRealRect.right - 95) {
                if (mFirstNumCrr <= mWRealRect.right
                        - 95) {
                    current_x = mWRealRect.right - 95
                            - p * mNodeInterval;
                    mFirstNumCrr = mWRealRect.right - 95;
                    mLastNumCrr = mWRealRect.right - 95 - (mPRArrSize - 1)
                            * mNodeInterval;
                } else if (mLastNumCrr >= mWRealRect.left
                        + 95) {

                    current_x = mWRealRect.left + 95
                            + (mPRArrSize - 1 - p) * mNodeInterval;
                    mFirstNumCrr = mWRealRect.left + 95
                            + (mPRArrSize - 1) * mNodeInterval;
                    mLastNumCrr = mWRealRect.left + 95;
                } else {
                    current_x = mTagLeft + mWRealRect.right - 95
                            - p * mNodeInterval;

                }
            } // 当第一个点已经过了中间点了，但同时也不是最右边的点也不是最左边的点
            else {
                if (mFirstNumCrr <= mWRealRect.right
                        - 95) {
                    current_x = mWRealRect.right - 95
                            - p * mNodeInterval;
                    mFirstNumCrr = mWRealRect.right - 95;
                    mLastNumCrr = mWRealRect.right - 95 - (mPRArrSize - 1)
                            * mNodeInterval;
                } else if (mLastNumCrr >= mWRealRect.left
                        + 95) {

                    current_x = mWRealRect.left + 95
                            + (mPRArrSize - 1 - p) * mNodeInterval;
                    mFirstNumCrr = mWRealRect.left + 95
                            + (mPRArrSize - 1) * mNodeInterval;
                    mLastNumCrr = mWRealRect.left + 95;
                } else {
                    current_x = mStopXOrg[p]
                            + mTagLeft;
                }
            }

        } else {
            // Up to six points sit left to right from x 247 in steps of 175, the sixth at 1122,
            // inside the right edge 1202.
            current_x = mWRealRect.left + 95 + p
                    * mNodeInterval;
        }
        mStopXOrg[p] = current_x;
        return current_x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawWaveNewV2 draws the tag with this field, so it must exist before the draw calls.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Order matters: background first, wave next, then range strips masking overflow, then
        // dates and year, which read positions and timestamps set by earlier steps.
        drawTitleAndBackground(canvas);
        drawWaveNewV2(canvas);
        drawRang(canvas);
        drawDate(canvas);
        drawYear(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Screen width and height come from stored device parameters, not from the measure specs.
        int width = AppsDeviceParameters.screenWidth;
        int height = AppsDeviceParameters.screenHeigh;

        // On 720x1184 screens the horizontal scale stays 1 instead of 1184/1280.
        if (width == 720 && height == 1184) {
            mBackgroundWidth = 720;
            mBackgroundHeight = 1184;
        }
        // Example: a 1080x1920 screen gives mRatioX 1920/1280 = 1.5 and mRatioY 1080/720 = 1.5.
        this.mRatioX = height / mBackgroundHeight;
        this.mRatioY = width / mBackgroundWidth;
        // Width and height are swapped so the view spans the long screen side horizontally.
        setMeasuredDimension(height, width);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                move_startx = event.getX();
                isShowTag = false;
                move_starty = event.getY();
                // A new press re-enables tapping; a drag during this gesture clears it again.
                tag_falg = true;
            }
            break;
            case MotionEvent.ACTION_UP: {
                move_stopy = event.getY();// 抬起手指的y轴距离
                // Taps count only when the press started within the plot's horizontal range in
                // design units.
                if ((move_startx / mRatioX >= mWRealRect.left
                        && move_startx / mRatioX <= mWRealRect.right)
                        && (move_stopy / mRatioY >= mWRealRect.left && move_stopy
                        / mRatioY <= mWRealRect.right)) {

                    if (Math.abs((move_stopx / mRatioX)
                            - (move_startx / mRatioX)) < 40
                            && Math.abs((move_stopy / mRatioY)
                            - (move_starty / mRatioY)) < 40) {
                        Log.i(TAG, "显示内容标签------");
                        // Both movement distances under 40 design units and no drag repaint during
                        // the gesture mean a tap, which resets the offset and redraws with the
                        // tag.
                        if (tag_falg) {
                            isShowTag = true;
                            mTagLeft = 0;
                            this.invalidate();
                            return true;
                        }
                    }

                }
            }
            return true;
            // Move events fall through to the drag handling below; up and other events return
            // before it.
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return true;
        }

        move_stopx = event.getX();// 滑动距离
        // Divided by mRatioX so the offset matches design units; dragging 30 screen pixels at
        // ratio 1.5 gives 20.
        movelength = (int) ((move_stopx - move_startx) / mRatioX);
        // Only more than six points can scroll, and only a change of at least 1 unit repaints.
        if (stay != movelength) {
            if (mPRArrSize > 6) {
                if (Math.abs(movelength) >= 1) {
                    this.repaintView(movelength);
                    tag_falg = false;
                }
            }
            stay = movelength;
        }

        // Moving the start forward makes the next movelength a per-event delta.
        move_startx = move_stopx;
        return true;
    }

    /** @param move_length
     *            滑动的值 重新绘制视图 */
    public void repaintView(float move_length) {
        // The offset equals this event's delta, because repaintStation has already stored the
        // previous offset into mStopXOrg.
        mTagLeft = 0;
        mFirstNumOrg = mFirstNumCrr;
        mLastNumOrg = mLastNumCrr;
        // With the leftmost point pinned at left + 95, dragging right is dropped; with index 0
        // pinned at right - 95, dragging left is dropped; otherwise the delta passes through.
        if (mLastNumOrg >= mWRealRect.left
                + 95) {
            if (move_length > 0) {
                mTagLeft = 0;
            } else {
                mTagLeft += move_length;
            }

        } else if (mFirstNumOrg <= mWRealRect.right
                - 95) {
            if (move_length < 0) {
                mTagLeft = 0;
            } else {
                mTagLeft += move_length;
            }
        } else {
            mTagLeft += move_length;
        }

        this.invalidate();
    }

    public boolean setValue(
            LinkedHashMap<Integer, POTrends> mMap_PR_date) {
        // An empty map leaves all state unchanged and returns false.
        if (mMap_PR_date.size() == 0) {
            return false;
        }
        this.mMap_PR_date = mMap_PR_date;
        mPRMapSize = this.mMap_PR_date.size();
        // The range comes from the last entry, read by index key; entries are fetched by keys 0 to
        // size - 1.
        mPRMax = (int) this.mMap_PR_date.get(mPRMapSize - 1).getPr_Max();
        mPRMin = (int) this.mMap_PR_date.get(mPRMapSize - 1).getPr_Min();
        mArr_PR_date.clear();
        if (mPRMapSize > 0) {
            // More than six entries keep map order so index 0 is drawn rightmost; up to six are
            // reversed, so the last map entry ends up first and is drawn leftmost.
            if (mPRMapSize > 6) {
                for (int i = 0; i < mPRMapSize; i++) {
                    POTrends info = this.mMap_PR_date.get(i);
                    mArr_PR_date.add(info);
                }
            } else {
                for (int i = mPRMapSize - 1; i >= 0; i--) {
                    POTrends info = this.mMap_PR_date
                            .get(i);
                    mArr_PR_date.add(info);
                }
            }

        }
        // Positions, arrays and scale are rebuilt but nothing calls invalidate here, so the caller
        // has to trigger the redraw.
        initValue();
        return true;
    }
}
