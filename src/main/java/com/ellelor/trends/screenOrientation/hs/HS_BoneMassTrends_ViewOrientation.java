/*
 * Draws a landscape trend chart of average bone-mass readings on a fixed 1280×720 design grid that
 * is scaled to the screen. When there are more than six points the chart scrolls by horizontal
 * drag, and a tap shows a value bubble. setValue filters and orders the readings, then initValue
 * sizes the position arrays and the vertical scale. onDraw paints the background, curve, axis
 * labels, dates and year in that order; the axis step also masks curve overflow at the sides. The
 * touch listener turns drags into the offset mTagLeft through repaintView, and repaintStation
 * turns that offset into clamped x positions kept in mStopXOrg across frames.
 */
package com.ellelor.trends.screenOrientation.hs;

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
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.trends.utils.TrendsBG;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.HSTrendsToolsV2.HSTrends;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public class HS_BoneMassTrends_ViewOrientation extends View implements
        OnTouchListener {
    private final String TAG = "HS_BoneMassTrends_ViewOrientation";
    private Context mContext;

    /**
     * Design-space drawing parameters. mColorBG holds text colour (0), right-margin fill (1) and
     * baseline colour (2), and index 3 reaches only TrendsBG. The mStation arrays are {x, y} text
     * anchors and the line arrays are {x0, y0, x1, y1}, all on the 1280×720 grid.
     */
    private int[] mColorBG, mColorText, mStation_Title, mStationLine_Top, mStationLine_Down,
            mStation_max, mStation_min, mStation_Unit;

    private String[] mTitle;
    private String mTextNoData;
    private float mNodeInterval;
    private int mHSMapSize;

    /**
     * The 1280 in mBackgroundHeight is the chart's horizontal extent and is divided into the
     * screen height by onMeasure; the 720 in mBackgroundWidth is divided into the screen width.
     */
    private float mBackgroundWidth = 720f;
    private float mBackgroundHeight = 1280f;

    private RectF mWRealRect, mTimeRect;

    /**
     * Set by onMeasure; every draw method scales the canvas by these, and touch coordinates are
     * divided by them to get design units.
     */
    private float mRatioX = 1;
    private float mRatioY = 1;

    /**
     * Raw touch coordinates in view pixels; movelength is the design-unit delta of the latest move
     * event.
     */
    private float move_startx = 0, move_starty = 0, move_stopx = 0, move_stopy = 0;
    private int movelength = 0;

    /**
     * x of point 0 and of the last point, copied from the current values by repaintView at each
     * drag step; both 0 means no drag has happened yet, which makes repaintStation lay points out
     * from the right edge.
     */
    private float mFirstNumOrg = 0;
    private float mLastNumOrg = 0;

    /**
     * Current x of point 0 and of the last point, compared with 247 (plot left 152 + 95) and 1107
     * (plot right 1202 − 95) to detect the two scroll limits.
     */
    private float mFirstNumCrr = 0;
    private float mLastNumCrr = 0;

    /**
     * Where point 0 and the last point sit in the anchored layout chosen by repaintStation.
     */
    private float mTheLastNum;
    private float mTheFirstNum;

    /**
     * Horizontal drag offset in design units for the current frame; set by repaintView and reset
     * to 0 when a tap opens the bubble.
     */
    private float mTagLeft = 0;

    /**
     * Timestamps in seconds, rebuilt by drawDate every frame and then read by drawYear.
     */
    private ArrayList<Long> arrList_TS;
    private LinkedHashMap<Integer, HSTrends> mMap_HS_date = null;
    private ArrayList<HSTrends> mArr_HS_date = null;
    /**
     * Entries whose average is positive, in map order, before setValue decides the drawing order.
     */
    private ArrayList<HSTrends> mArr_HS_Temp = null;

    private int mHSArrSize;

    private int mUnitHS;
    private String mUnitText = "";


    /**
     * Vertical scale bounds; after getRang runs, mBoneMassMin is always 0, so the axis starts at
     * zero.
     */
    private float mBoneMassMax, mBoneMassMin;

    /**
     * Design pixels per unit of bone mass, set in initValue.
     */
    float unitY = 0;

    /**
     * mStopXOrg keeps each point's x from the previous pass so a drag shifts from there; mStopXCur
     * holds this frame's x values, read by the date and year passes.
     */
    private float[] mStopXOrg;
    private float[] mStopXCur;

    private Paint paint;

    private boolean isNoData = false;

    private float rangRight, rangLeft;
    private boolean isShowTag = false;
    /**
     * Index 0 is decoded once at construction; index 1 is the tag bubble, decoded again each time
     * it is drawn.
     */
    private Bitmap[] bp_icon = new Bitmap[2];
    private Rect[] bitMapRect_src = new Rect[2];
    private Rect[] bitMapRect_dst = new Rect[2];


    public HS_BoneMassTrends_ViewOrientation(Context context) {
        this(context, null);
    }


    public HS_BoneMassTrends_ViewOrientation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HS_BoneMassTrends_ViewOrientation(Context context, AttributeSet attrs,
                                             int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // Visibility bounds for points, scaled by screen height over the 1280 design width; points
        // outside them are neither drawn nor labelled.
        rangRight = (AppsDeviceParameters.view_right * AdaptationUtils.getScreenHeigh()) / mBackgroundHeight;
        rangLeft = (-AppsDeviceParameters.view_left * AdaptationUtils.getScreenHeigh()) / mBackgroundHeight;
        initBitmap();

        mColorBG = new int[]{
                Color.parseColor("#333333"), Color.parseColor("#f9f9f9"), Color.parseColor("#cccccc"), Color.parseColor("#999999"),

        };
        // Index 0 is the chart title; indices 1 to 3 are unit labels picked as mUnitHS + 1.
        mTitle = new String[]{getResources().getString(R.string.body_fat), getResources().getString(R.string.unit_kg), getResources().getString(R.string.unit_lb), getResources().getString(R.string.unit_st)};
        mTextNoData = getResources().getString(R.string.no_data);
        mColorText = new int[]{Color.parseColor("#8098b4"), Color.parseColor("#6591fc"), Color.parseColor("#47b749"),
                Color.parseColor("#ccdafa"), Color.parseColor("#c6ebc6"), Color.parseColor("#dedede"), Color.parseColor("#333333")};
        // The weight unit is read once here, so a later unit change is seen only by a new view.
        mUnitHS = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getWeightUnit();
        mWRealRect = null;
        mTimeRect = null;

        mStation_Title = new int[]{28, 64};
        mStationLine_Top = new int[]{0, 96, 1280, 96};
        mStationLine_Down = new int[]{0, 614, 1280, 614};
        mStation_max = new int[]{132, 222};
        mStation_min = new int[]{132, 596};
        mStation_Unit = new int[]{132, 144};
        // Horizontal spacing between neighbouring points in design units.
        mNodeInterval = 175;

        mMap_HS_date = new LinkedHashMap<Integer, HSTrends>();
        mArr_HS_Temp = new ArrayList<HSTrends>();
        mArr_HS_date = new ArrayList<HSTrends>();
        // Plot area 1050 wide and 392 high; the time labels sit in the band below it.
        mWRealRect = new RectF(152, 222, 1202, 614);
        mTimeRect = new RectF(152, 614, 1202, 720);


        //触摸事件
        this.setOnTouchListener(this);
    }

    /**
     * Writes the per-point date label at y 656 and, with more than six points, a second MM-dd row
     * at y 694 whenever the mode-1 string (held in month) changes. It must run after
     * drawWaveNewV2, which fills mStopXCur.
     */
    private void drawDate(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);

        arrList_TS = new ArrayList<Long>();
        for (int i = 0; i < mArr_HS_date.size(); i++) {
            arrList_TS.add(mArr_HS_date.get(i).getTS());
        }

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(22);
        p.setColor(mColorBG[0]);
        p.setStrokeWidth(2);
        p.setTextAlign(Align.CENTER);
        p.setTypeface(AppsDeviceParameters.typeFace);
        p.setTextSize(32);
        String temp_text = "";
        if (arrList_TS != null && arrList_TS.size() > 0) {
            for (int i = 0; i < arrList_TS.size(); i++) {
                p.setColor(mColorBG[0]);
                p.setTextAlign(Align.CENTER);
                // A zero timestamp gets no label at all.
                if (arrList_TS.get(i) != 0) {
                    canvas.drawText(
                            PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(arrList_TS.get(i)), 2) + "",
                            mStopXCur[i], 656, p);

                    String month = PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(arrList_TS.get(i)), 1);
                    if (arrList_TS.size() > 6) {
                        // For the last entry, a position outside the visible bounds moves the
                        // MM-dd label to the previous entry's x when the mode-1 string has
                        // changed.
                        if (i == arrList_TS.size() - 1) {//最后一个数据
                            if ((mStopXCur[i]) >= rangRight || mStopXCur[i] <= rangLeft) {
                                if (month != null && !month.equals(temp_text)) {
                                    if (i - 1 >= 0) {
                                        // Timestamps are seconds, so they are multiplied by 1000
                                        // for Date; the format uses the default locale and time
                                        // zone.
                                        SimpleDateFormat simple = new SimpleDateFormat("MM-dd");
                                        String date = simple.format(new Date(arrList_TS.get(i - 1) * 1000));
                                        canvas.drawText(date + "", mStopXCur[i - 1], 694,
                                                p);
                                    }
                                    temp_text = month;
                                }
                            } else {
                                SimpleDateFormat simple = new SimpleDateFormat("MM-dd");
                                String date = simple.format(new Date(arrList_TS.get(i) * 1000));
                                canvas.drawText(date + "", mStopXCur[i], 694, p);
                                if (month != null && !month.equals(temp_text)) {
                                    if (i - 1 > 0) {
                                        SimpleDateFormat simple1 = new SimpleDateFormat("MM-dd");
                                        String date1 = simple1.format(new Date(arrList_TS.get(i - 1) * 1000));
                                        canvas.drawText(date1 + "", mStopXCur[i - 1], 694, p);
                                    }
                                    temp_text = month;
                                }
                            }
                        } else {
                            // Earlier entries get an MM-dd label only the first time a new mode-1
                            // string appears, and temp_text records that string.
                            if (month != null && !month.equals(temp_text)) {
                                SimpleDateFormat simple = new SimpleDateFormat("MM-dd");
                                String date = simple.format(new Date(arrList_TS.get(i) * 1000));
                                canvas.drawText(date + "", mStopXCur[i], 694, p);
                                temp_text = month;
                            }
                        }
                    }
                }
            }
        }
        canvas.restore();
    }

    /**
     * Runs after the curve, so the white left fill and mColorBG[1] right fill hide curve segments
     * scrolled outside x 152..1202 before the max, min and unit labels are drawn on top.
     */
    private void drawRang(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        // Called every frame; after the first call the minimum is already 0, so repeated calls
        // leave the range unchanged.
        getRang();

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(AppsDeviceParameters.typeFace);
        p.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(0, mStationLine_Top[1] + 1, 152, mStationLine_Down[1] - 1, p);
        p.setColor(mColorBG[1]);
        canvas.drawRect(1202, mStationLine_Top[1] + 1, 1280, mStationLine_Down[1] - 1, p);

        p.setTextAlign(Align.RIGHT);
        p.setTextSize(36);
        p.setColor(mColorBG[0]);
        String mMaxString = "", min = "", bmString = "";
        // An unrecognised unit leaves all three strings empty, so no scale text is drawn.
        switch (mUnitHS) {
            case 0:
                mMaxString = Method.weightConvert3(mBoneMassMax + "", mUnitHS);
                min = Method.weightConvert3(mBoneMassMin + "", mUnitHS);
                bmString = mTitle[1];
                break;
            case 1:
                mMaxString = Method.weightConvert3(mBoneMassMax + "", mUnitHS);
                min = Method.weightConvert3(mBoneMassMin + "", mUnitHS);
                bmString = mTitle[2];
                break;
            case 2:
                mMaxString = Method.weightConvert3(mBoneMassMax + "", mUnitHS);
                min = Method.weightConvert3(mBoneMassMin + "", mUnitHS);
                bmString = mTitle[3];
                break;
            default:
                break;
        }
        canvas.drawText(mMaxString, mStation_max[0], mStation_max[1], p);
        canvas.drawText(min, mStation_min[0], mStation_min[1], p);
        p.setTextSize(33);
        canvas.drawText(bmString, mStation_Unit[0], mStation_Unit[1], p);
        p.setColor(mColorBG[2]);
        canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1], mStationLine_Down[2],
                mStationLine_Down[3], p);
        canvas.restore();
    }

    /**
     * Delegates the title, the top and bottom rules and the background to TrendsBG using this
     * view's colours and positions.
     */
    private void drawTitleAndBackground(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        TrendsBG bg = new TrendsBG();
        bg.setTitle(mTitle);
        bg.setStation_Title(mStation_Title);
        bg.setMyVitals(false);
        bg.setColor(mColorBG);
        bg.setStationLineTop(mStationLine_Top);
        bg.setStationLineBottom(mStationLine_Down);
        bg.setIsbp(true);
        bg.drawBG_Orientation(canvas);
        canvas.restore();
    }

    /**
     * Draws the filled curve and then the dots and bubble in a second pass, so no later fill
     * covers a dot.
     */
    private void drawWaveNewV2(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(AppsDeviceParameters.typeFace);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        p.setTextSize(32);
        // The start sits at y 609, below the bottom − 10 limit of 604, so the first visible point
        // draws no segment and only becomes the start of the next one.
        float start_posX = 78;
        float start_posY = mWRealRect.bottom - 5;
        float posStartY = mWRealRect.bottom;

        if (mArr_HS_date.size() > 0) {
            for (int i = 0; i < mArr_HS_date.size(); i++) {
                float Y = mArr_HS_date.get(i).getBoneMass_Average();
                int Color_weight = Color.parseColor("#cfa972");
                // Height in design units: with mBoneMassMax 3.5, unitY is 392 / 3.5 = 112, so Y
                // 2.8 lands at 614 − 10 − 313.6 = 290.4.
                float temp_y = mWRealRect.bottom - 10 - (Y - mBoneMassMin) * unitY;
                // Positions are computed here each frame, so the date and year passes that follow
                // depend on this having run.
                mStopXCur[i] = repaintStation(i);
                LogUtils.i("rangRightrangRightrangRightrangRight:"+rangRight +"--"+AdaptationUtils.getScreenWidth());
                if ((mStopXCur[i]) < rangRight && mStopXCur[i] > rangLeft) {

                    if (start_posY <= (mWRealRect.bottom - 10) && temp_y <= (mWRealRect.bottom - 10) && Y > 0) {
                        // A trapezoid under the segment, down to the plot bottom and back, filled
                        // at alpha 22 under a full-alpha line of width 3.
                        Path strokePath = new Path();
                        p.setColor(Color_weight);     //进行填充颜色
                        p.setAlpha(22);
                        strokePath.moveTo(start_posX, start_posY);
                        strokePath.lineTo(start_posX, mWRealRect.bottom);
                        strokePath.lineTo(mStopXCur[i], mWRealRect.bottom);
                        strokePath.lineTo(mStopXCur[i], temp_y);
                        strokePath.close();
                        canvas.drawPath(strokePath, p);
                        p.setAlpha(255);
                        p.setStrokeWidth(3);
                        canvas.drawLine(start_posX, start_posY, mStopXCur[i], temp_y, p);
                    }
                    // Only positive values advance the segment start; setValue has already dropped
                    // non-positive averages.
                    if (Y > 0) {
                        start_posX = mStopXCur[i];
                        start_posY = temp_y;
                    }
                }
            }
            //写字
            for (int i = 0; i < mArr_HS_date.size(); i++) {
                if ((mStopXCur[i]) < rangRight && mStopXCur[i] > rangLeft) {
                    float Y = mArr_HS_date.get(i).getBoneMass_Average();
                    int Color_weight = Color.parseColor("#cfa972");
                    float temp_y = mWRealRect.bottom - 10 - (Y - mBoneMassMin) * unitY;
                    // Hit test in design units: the release point must lie within 45 of the dot on
                    // both axes.
                    if (isShowTag && move_stopx / mRatioX >= mStopXCur[i] - 45 && move_stopx / mRatioX <= mStopXCur[i] + 45
                            && move_stopy / mRatioY >= temp_y - 45 && move_stopy / mRatioY <= temp_y + 45) {
                        // The bubble is 122 × 100 and centred over the dot, with its bottom edge 9
                        // above the dot.
                        initTagBitmap(mStopXCur[i], temp_y);
                        canvas.drawBitmap(bp_icon[1], bitMapRect_src[1],
                                bitMapRect_dst[1], paint);
                        paint.setColor(Color.parseColor("#cfa972"));  //标签背景色
                        paint.setAlpha(102);
                        if (Y > 0) {
                            canvas.drawCircle(mStopXCur[i], temp_y, 20, paint);
                        }
                        paint.setAlpha(255);
                        paint.setTextSize(38);
                        paint.setColor(Color.parseColor("#ffffff"));
                        paint.setTextAlign(Align.CENTER);
                        String num = "";
                        switch (mUnitHS) {
                            case 0:
                                num = Method.weightConvert3(Y + "", mUnitHS);
                                break;
                            case 1:
                                num = Method.weightConvert3(Y + "", mUnitHS);
                                break;
                            case 2:
                                num = Method.weightConvert3(Y + "", mUnitHS);
                                break;
                            default:
                                break;

                        }
                        // Value strings longer than six characters use 30-point text so they fit
                        // inside the bubble.
                        if (num.length() > 6) {
                            paint.setTextSize(30);
                            canvas.drawText(num, mStopXCur[i], temp_y - 60, paint);
                        } else {
                            paint.setTextSize(38);
                            canvas.drawText(num, mStopXCur[i], temp_y - 60, paint);
                        }
                    }
                    if (Y > 0) {
                        p.setColor(Color_weight);
                        canvas.drawCircle(mStopXCur[i], temp_y, 9, p);
                        p.setColor(Color.parseColor("#ffffff"));
                        canvas.drawCircle(mStopXCur[i], temp_y, 5, p);
                    }
                }
            }
        } else {
            // With no points, only the no-data text is drawn at the centre of the plot area.
            p.setTextSize(54);
            p.setColor(mColorText[5]);
            p.setTextAlign(Align.CENTER);
            canvas.drawText(mTextNoData, 638, 375, p);
        }
        canvas.restore();

    }

    /**
     * Writes the year in the left margin at y 656 using the arrList_TS that drawDate built in the
     * same frame.
     */
    private void drawYear(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        // Holds the year last written, so the margin is repainted only when the year changes.
        int channl = 0;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(22);
        p.setColor(mColorBG[0]);
        p.setStrokeWidth(2);
        p.setTextAlign(Align.CENTER);
        p.setTypeface(AppsDeviceParameters.typeFace);
        p.setTextSize(32);
        for (int i = 0; i < arrList_TS.size(); i++) {
            if (arrList_TS.get(i) != 0) {
                if (arrList_TS.size() >= 6) {
                    // 152..327 is the first 175-wide slot inside the plot's left edge; a point
                    // there sets the year, and the white rectangle wipes any year written before
                    // it.
                    if (mStopXCur[i] >= 152 && mStopXCur[i] < 327) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(arrList_TS.get(i) * 1000);
                        int year = calendar.get(Calendar.YEAR);
                        if (year != channl) {
                            p.setColor(Color.parseColor("#ffffff"));
                            canvas.drawRect(0, 614, 152, 700, p);
                            p.setColor(mColorBG[0]);
                            p.setTextAlign(Align.RIGHT);
                            canvas.drawText(year + "", mStation_Unit[0], 656, p);
                            channl = year;
                        }
                    }
                } else {
                    // With fewer than six entries, the year comes from the last entry; because
                    // setValue reverses short lists, that is the map's first kept entry.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(arrList_TS.get(arrList_TS.size() - 1) * 1000);
                    int year = calendar.get(Calendar.YEAR);
                    p.setColor(mColorBG[0]);
                    p.setTextAlign(Align.RIGHT);
                    canvas.drawText(year + "", mStation_Unit[0], 656, p);
                }
            }
        }
        canvas.restore();
    }


    /**
     * Forces the axis to start at 0. An all-zero range becomes 0..450 and sets isNoData, which
     * keeps the scale division in initValue from dividing by zero.
     */
    private void getRang() {
        Log.i(TAG, "mBoneMassMax = " + mBoneMassMax);
        Log.i(TAG, "mBoneMassMin = " + mBoneMassMin);
        if (mBoneMassMax == mBoneMassMin) {
            if (mBoneMassMax == 0) {
                mBoneMassMax = 450;
                mBoneMassMin = 0;
                isNoData = true;
            } else {
                mBoneMassMin = 0;
            }
        } else {
            mBoneMassMin = 0;
        }
    }

    private void initBitmap() {
        bp_icon[0] = BitmapFactory.decodeResource(getResources(),
                R.drawable.chart_detail_inputdata);
        bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(), bp_icon[0].getHeight());
        bitMapRect_dst[0] = new Rect(1194, 17, 1304, 127);
    }
    /**
     * Decoded again on each call, so a bitmap recycled by destroyDrawingCache is never reused.
     */
    private void initTagBitmap(float x, float y) {
        bp_icon[1] = BitmapFactory.decodeResource(getResources(),
                R.drawable.ts_bubble);
        bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
        bitMapRect_dst[1] = new Rect((int) (x - 61), (int) (y - 9 - 100), (int) (x + 61), (int) (y - 9));
    }

    /**
     * Must run after mArr_HS_date is filled. Example: a maximum of 4 gives unitY = 392 / 4 = 98
     * design pixels per unit.
     */
    private void initValue() {

        mHSArrSize = mArr_HS_date.size();
        mStopXOrg = new float[mHSArrSize];
        mStopXCur = new float[mHSArrSize];

        getRang();
        unitY = mWRealRect.height() / (mBoneMassMax - mBoneMassMin);
    }

    /**
     * Returns point i's x. Short lists run left to right from 247; longer lists run right to left
     * from 1107, shifted by mTagLeft and clamped so the layout never leaves its two anchored
     * extremes. Each result is written back to mStopXOrg[i].
     */
    private float repaintStation(int i) {

        float stopX = mWRealRect.right;//最后一个点X轴坐标

        if (mHSArrSize > 6) {
            // A previous last-point x of 247 or more means the layout is at the left-anchored
            // extreme. With 10 points, the last point sits at 247 and point 0 at 247 + 9 × 175 =
            // 1822; in the right-anchored layout point 0 is at 1107 and the last at 1107 − 1575 =
            // −468.
            if (mLastNumOrg >= 247) {
                mTheFirstNum = mWRealRect.left + 95 + ((mHSArrSize - 1) * mNodeInterval); //计算第一个点距离坐标原点 的距离
                mTheLastNum = mWRealRect.left + 95; //最后一个点的X坐标
            } else {
                mTheFirstNum = mWRealRect.right - 95;
                mTheLastNum = mWRealRect.right - 95 - ((mHSArrSize - 1) * mNodeInterval);//如果右滑，最后一个点的坐标
            }
            // Before any drag the stored positions are seeded with the right-anchored layout.
            if (mFirstNumOrg == 0 && mLastNumOrg == 0) { //没有滑动时
                mFirstNumCrr = mTagLeft + mTheFirstNum;
                mLastNumCrr = mTagLeft + mTheLastNum;
                mStopXOrg[i] = mWRealRect.right - 95 - (i * mNodeInterval);
            } else {
                // These edges are read from mStopXOrg, which the call for index 0 in the same pass
                // has already overwritten.
                mFirstNumCrr = mStopXOrg[0] + mTagLeft;
                mLastNumCrr = mStopXOrg[mHSArrSize - 1] + mTagLeft;
            }
            if (mLastNumOrg >= 247) {
                // Dragging past the left limit snaps every point back into the left-anchored
                // layout.
                if (mLastNumCrr >= 247) {
                    stopX = mWRealRect.left + 95 + ((mHSArrSize - 1 - i) * mNodeInterval);
                    mFirstNumCrr = mTheFirstNum;
                    mLastNumCrr = mTheLastNum;
                } else {
                    // Point 0 at or left of 1107 means the right limit was passed, so the
                    // right-anchored layout is restored.
                    if (mFirstNumCrr <= 1107) {
                        stopX = mWRealRect.right - 95 - (i * mNodeInterval);
                        mFirstNumCrr = mWRealRect.right - 95;
                        mLastNumCrr = mWRealRect.right - 95 - ((mHSArrSize - 1) * mNodeInterval);
                    } else {
                        stopX = mStopXOrg[i] + mTagLeft;
                    }
                }
            } else {
                if (mFirstNumOrg <= 1107) {
                    if (mFirstNumCrr <= 1107) {
                        stopX = mWRealRect.right - 95 - (i * mNodeInterval);
                        mFirstNumCrr = mWRealRect.right - 95;
                        mLastNumCrr = mWRealRect.right - 95 - ((mHSArrSize - 1) * mNodeInterval);
                    } else {
                        if (mLastNumCrr >= 247) {
                            stopX = mWRealRect.left + 95 + ((mHSArrSize - 1 - i) * mNodeInterval);
                            mFirstNumCrr = mWRealRect.left + 95 + ((mHSArrSize - 1) * mNodeInterval);
                            mLastNumCrr = mWRealRect.left + 95;
                        } else {
                            stopX = mTagLeft + mWRealRect.right - 95 - (i * mNodeInterval);
                        }
                    }
                } else {
                    if (mFirstNumCrr <= 1107) {
                        stopX = mWRealRect.right - 95 - (i * mNodeInterval);
                        mFirstNumCrr = mWRealRect.right - 95;
                        mLastNumCrr = mWRealRect.right - 95 - ((mHSArrSize - 1) * mNodeInterval);
                    } else {
                        if (mLastNumCrr >= 247) {
                            stopX = mWRealRect.left + 95 + ((mHSArrSize - 1 - i) * mNodeInterval);
                            mFirstNumCrr = mWRealRect.left + 95 + ((mHSArrSize - 1) * mNodeInterval);
                            mLastNumCrr = mWRealRect.left + 95;
                        } else {
                            stopX = mStopXOrg[i] + mTagLeft;
                        }
                    }
                }
            }

        } else {
            // Six or fewer points stay fixed: i = 5 lands at 247 + 875 = 1122, inside the plot's
            // right edge of 1202.
            stopX = mWRealRect.left + 95 + (i * mNodeInterval);//第一个点坐标 + 间距
        }
        mStopXOrg[i] = stopX;
        return stopX;
    }


    /**
     * Frees the bubble bitmap and clears the no-data flag; the bubble is decoded again on next
     * use.
     */
    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
        if (bp_icon[1] != null && !bp_icon[1].isRecycled()) {
            bp_icon[1].recycle();
            bp_icon[1] = null;
        }
        isNoData = false;
    }

    /**
     * The order matters: the curve fills mStopXCur for the date and year passes, and drawRang
     * masks curve overflow in the margins.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawTitleAndBackground(canvas);
        drawWaveNewV2(canvas);
        drawRang(canvas);
        drawDate(canvas);
        drawYear(canvas);
    }

    /**
     * Sizes the view to screen height by screen width. For example, a 1080 × 1920 screen gives
     * ratios of 1920 / 1280 = 1.5 and 1080 / 720 = 1.5 and a measured size of 1920 × 1080.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = AppsDeviceParameters.screenWidth;
            int height = AppsDeviceParameters.screenHeigh;

        mRatioX = (float) height / mBackgroundHeight;
        mRatioY = (float) width / mBackgroundWidth;

        setMeasuredDimension(height, width);
    }

    /**
     * Returns true so this view receives every event of the gesture; a drag clears tag_falg so
     * that its release does not open a bubble.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                move_startx = event.getX();
                move_starty = event.getY();
                tag_falg = true;
                isShowTag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                move_stopx = event.getX();
                // move_startx is advanced after every move, so this is the delta since the
                // previous event, in design units.
                movelength = (int) ((move_stopx - move_startx) / mRatioX);
                if (stay != movelength) {
                    // Steps under 5 units are dropped, but the start still advances, so the
                    // movement they carry is not applied later.
                    if (mHSArrSize > 6 && Math.abs(movelength) >= 5) {
                        repaintView(movelength);
                        tag_falg = false;
                    }
                    stay = movelength;
                }
                move_startx = move_stopx;
                break;
            case MotionEvent.ACTION_UP:
                move_stopx = event.getX();
                move_stopy = event.getY();
                // A tap is a release within 40 design units of the last recorded start on both
                // axes, with the start x inside the plot.
                if (move_startx / mRatioX >= mWRealRect.left && move_startx / mRatioX <= mWRealRect.right &&
                        move_stopy / mRatioY >= mWRealRect.left && move_stopy / mRatioY <= mWRealRect.right && Math.abs(move_stopx / mRatioX - move_startx / mRatioX) < 40 && Math.abs(move_stopy / mRatioY - move_starty / mRatioY) < 40) {
                    Log.i(TAG, "显示内容标签------");
                    if (tag_falg) {
                        isShowTag = true;
                        mTagLeft = 0;
                        invalidate();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Turns one drag delta into mTagLeft and redraws. At the left limit only negative (leftward)
     * deltas pass, at the right limit only positive ones, and between the limits any delta passes.
     */
    public void repaintView(float tag_distanceX) {
        mTagLeft = 0;
        // Snapshots the current edges so repaintStation can tell which limit, if any, the layout
        // is at.
        mFirstNumOrg = mFirstNumCrr;
        mLastNumOrg = mLastNumCrr;
        if (mLastNumOrg >= 247) {
            if (tag_distanceX > 0) {
                mTagLeft = 0;
            } else {
                mTagLeft += tag_distanceX;
            }
        } else {
            if (mFirstNumOrg <= 1107) {
                if (tag_distanceX < 0) {
                    mTagLeft = 0;
                } else {
                    mTagLeft += tag_distanceX;
                }
            } else {
                mTagLeft += tag_distanceX;
            }
        }
        invalidate();
    }

    /**
     * stay holds the last applied move delta, so the same delta is not applied twice in a row;
     * tag_falg stays true only while the gesture has not scrolled.
     */
    int stay = 0;
    boolean tag_falg = true;


    /**
     * Returns false, and leaves positions unset, when the map is empty or has no entry with a
     * positive average. Each call replaces the points kept from earlier calls.
     */
    public boolean setValue(LinkedHashMap<Integer, HSTrends> map) {
        // An empty map returns false and leaves all earlier state in place.
        if (map.size() != 0) {
            mMap_HS_date = map;
            mArr_HS_Temp.clear();
            mArr_HS_date.clear();
            mHSMapSize = mMap_HS_date.size();
            // The scale comes from the entry under key size − 1, not from the kept entries.
            mBoneMassMax = mMap_HS_date.get(mHSMapSize - 1).getBoneMass_Max();
            mBoneMassMin = mMap_HS_date.get(mHSMapSize - 1).getBoneMass_Min();
            if (mHSMapSize > 0) {
                for (int i = 0; i < mHSMapSize; i++) {
                    // Entries are looked up by integer keys 0 to size − 1.
                    HSTrends hsTrends = mMap_HS_date.get(i);
                    if (hsTrends.getBoneMass_Average() > 0) {
                        mArr_HS_Temp.add(hsTrends);
                    }
                }
            }
            if (mArr_HS_Temp.size() != 0) {
                // Long lists keep map order for the right-to-left layout, and short lists are
                // reversed for the left-to-right one; either way the map's first kept entry ends
                // up at the right.
                if (mArr_HS_Temp.size() > 6) {
                    for (int i = 0; i < mArr_HS_Temp.size(); i++) {
                        HSTrends hsTrends = mArr_HS_Temp.get(i);
                        mArr_HS_date.add(hsTrends);
                    }
                } else {
                    for (int i = mArr_HS_Temp.size() - 1; i >= 0; i--) {
                        HSTrends hsTrends = mArr_HS_Temp.get(i);
                        mArr_HS_date.add(hsTrends);
                    }
                }
                // Positions are computed only on the next draw; this call only sizes the arrays
                // and sets the scale.
                initValue();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


}
