/*
 * Draws a landscape, horizontally scrollable bar chart of per-record calorie totals. Each total is
 * the record's calories plus a swim-calorie figure looked up by the record's date. The chart adds
 * a scale, MM-dd date labels, a year label and a value tag shown on tap. setValue filters and
 * orders the records, finds the largest total and sizes the position arrays, and onMeasure sets
 * the pixel ratios. onDraw then paints background, bars, edge masks with the scale, dates and
 * year, in that order, inside a 1280 by 720 design space. Drags call repaintView, which stores a
 * step offset that repaintStation applies and clamps while each bar is laid out.
 */
package com.ellelor.trends.screenOrientation.am;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.test.am.Am4_SwimSectionReport;
import com.ellelor.trends.utils.TrendsBG;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * All drawing geometry is in design units, and each draw method scales the canvas by mRatioX and
 * mRatioY. Touch coordinates arrive in pixels and are divided by the same ratios before they are
 * compared with design values.
 */
public class AM_CalTrends_ViewOrientation extends View implements OnTouchListener {
    private final String  TAG = "AM_StepTrends_ViewOrientation";
    /**
     * Number of records in mArr_AM_date. Above 6 the chart scrolls; otherwise nodes are laid out
     * left to right without scrolling.
     */
    private int           mArrAMSize;
    /**
     * Largest per-record total seen by setValue. It only grows, because each total is compared
     * with its previous value, and it sets the bar scale unitY.
     */
    private int           mAMCalMax;
    private int           mAMCalMin;
    private float         mSwimCalories;
    /**
     * Limit positions of index 0 and of the last index, recomputed by repaintStation for the side
     * the chart last rested against.
     */
    private float         mTheFirstNum;
    private float         mTheLastNum;
    private ArrayList<Long>          arrList_TS;
    private Paint          paint;
    private float        mBackgroundWidth  = 720;     // 背景宽度
    private float        mBackgroundHeight = 1280;    // 背景高度
    private float        mRatioX           = 1;       // 宽度
    private float        mRatioY           = 1;       // 高度
    private float        mTagLeft          = 0;
    /**
     * Visibility bounds for a node's design x: drawWaveNewV2 and drawDate skip nodes at or outside
     * them. Both are computed once, at field initialisation, from the 720 background width.
     */
    private float        rangRight         = AppsDeviceParameters.view_right*AdaptationUtils.getScreenWidth()
                                                           / mBackgroundWidth;
    private float        rangLeft          = -AppsDeviceParameters.view_left*AdaptationUtils.getScreenWidth()
                                                           / mBackgroundWidth;
    /**
     * Design units of bar height per calorie, set by initValue.
     */
    float                unitY;
    private int[]        mColorBG          = { Color.parseColor("#333333"), Color.parseColor("#f9f9f9"),
            Color.parseColor("#cccccc"), Color.parseColor("#999999"), };
    private String[]     mTitle            = {
            getResources().getString(R.string.unit_am_calories),getResources().getString(R.string.unit_am_calories_2), };
    private String       mTextNoData       = getResources().getString(R.string.Am_Cal_no_data_tips);

    private int[]        mColorText        = { Color.parseColor("#8098b4"), Color.parseColor("#6591fc"),
            Color.parseColor("#47b749"), Color.parseColor("#ccdafa"), Color.parseColor("#c6ebc6"),
            Color.parseColor("#dedede"), Color.parseColor("#50b7f8") };

    private RectF        mWRealRect        = null;
    private RectF        mTimeRect         = null;
    private int[]        mStation_Title    = { 28, 64 };
    private int[]        mStationLine_Top  = { 0, 96, (int) mBackgroundHeight, 96 };
    private int[]        mStationLine_Down = { 0, 614, (int) mBackgroundHeight, 614 };
    private int[]        mStation_max      = { 132, 222 };
    private int[]        mStation_min      = { 132, 596 };
    private int[]        mStation_Unit     = { 132, 144 };
    private float        mNodeInterval     = 175;                                 // x轴之间间隔宽度
    /**
     * Touch points in pixels. move_startx also serves as the base of the next drag step, and
     * move_stopx and move_stopy locate the tag.
     */
    private float        move_startx       = 0;
    private float        move_starty       = 0;
    private float        move_stopx        = 0;
    private float        move_stopy        = 0;
    /**
     * Drag since the last scroll step, in design units, truncated to an int.
     */
    private int          movelength        = 0;
    /**
     * Node x positions from the latest layout. repaintStation adds mTagLeft to them for the next
     * layout and writes the results back, so scroll steps accumulate.
     */
    private float[]      mStopXOrg;
    /**
     * Node x positions for the current frame, filled by drawWaveNewV2 and read by drawDate and
     * drawYear. Indices whose total is not positive keep their earlier value.
     */
    private float[]      mStopXCur;
    /**
     * Ends saved by repaintView. Both at zero means no scroll step has happened yet, which
     * repaintStation treats as the first layout.
     */
    private float        mFirstNumOrg      = 0;
    private float        mLastNumOrg       = 0;
    /**
     * First and last node x predicted or clamped during the latest layout; repaintView copies them
     * into the Org pair.
     */
    private float        mFirstNumCrr      = 0;
    private float        mLastNumCrr       = 0;
    /**
     * mMapAM is the caller's list, mArr_AM_Temp holds the records with a positive total, and
     * mArr_AM_date holds the drawing order.
     */
    private ArrayList<Data_TB_AM3S> mMapAM            = null;
    private ArrayList<Data_TB_AM3S> mArr_AM_Temp      = null;
    private ArrayList<Data_TB_AM3S> mArr_AM_date      = null;
    private String       mUnitText         = "";
    private boolean      isNoData          = false;
    /**
     * Set by a tap in ACTION_UP and cleared on ACTION_DOWN. While it is set, drawWaveNewV2 draws
     * the value tag over the bar under the release point.
     */
    private boolean      isShowTag         = false;
    /**
     * Slot 0 holds the icon from initBitmap and slot 1 the tag icon from initTagBitmap. Each slot
     * pairs with the same index in the source and destination rects.
     */
    private Bitmap[]     bp_icon           = new Bitmap[2];
    private Rect[]       bitMapRect_src    = new Rect[2];
    private Rect[]       bitMapRect_dst    = new Rect[2];
    private Context      mContext;

    public AM_CalTrends_ViewOrientation(Context context) {
        this(context, null);
    }

    public AM_CalTrends_ViewOrientation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // initBitmap reads mContext, so it must run after mContext is assigned.
        initBitmap();
        mMapAM = new ArrayList<Data_TB_AM3S>();
        mArr_AM_Temp = new ArrayList<Data_TB_AM3S>();
        mArr_AM_date = new ArrayList<Data_TB_AM3S>();
        // Plot area in design units: bars stand on y 614, may reach up to y 222, and lie between x
        // 152 and 1202. mTimeRect is the label strip below it.
        mWRealRect = new RectF(152, 222, 1202, 614);
        mTimeRect = new RectF(152, 614, 1202, 720);
        setOnTouchListener(this);
    }

    public AM_CalTrends_ViewOrientation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * True until a drag scrolls the chart during the current gesture. The tag is shown on release
     * only while it is still true.
     */
    boolean tag_falg = true;

    /**
     * Last drag length seen in ACTION_MOVE, so repeated events with an unchanged length do
     * nothing.
     */
    int stay = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // A new press hides any tag and sets the base for both the drag length and the tap
                // check.
                move_startx = event.getX();
                move_starty = event.getY();
                tag_falg = true;
                isShowTag = false;
                break;

            case MotionEvent.ACTION_MOVE:
                move_stopx = event.getX();
                // move_startx is moved forward only when the chart scrolls, so this is the drag
                // since the last scroll, in design units.
                movelength = (int) (((move_stopx - move_startx) / mRatioX));

                if (stay != movelength) {
                    // Only charts with more than six records scroll, and a step must reach 5
                    // design units. Example: with mRatioX 1.5, a 9 pixel move gives movelength 6
                    // and scrolls.
                    if (mArrAMSize > 6
                            && Math.abs(movelength) >= 5.0F) {
                        repaintView(movelength);
                        tag_falg = false;
                        // Moving the base makes the next movelength a delta from this step. That
                        // matches repaintView, which applies each step on top of the stored
                        // positions.
                        move_startx = move_stopx;
                        movelength = 0;
                    }
                    stay = movelength;
                }
                break;

            case MotionEvent.ACTION_UP:
                move_stopx = event.getX();
                move_stopy = event.getY();
                // A release counts as a tap only if, among other checks, the press was inside the
                // plot horizontally, both axes moved less than 40 design units, and no scroll
                // happened in the gesture.
                if (move_startx / mRatioX >= mWRealRect.left && move_startx / mRatioX <= mWRealRect.right
                        && move_stopy / mRatioY >= mWRealRect.left && move_stopy / mRatioY <= mWRealRect.right
                        && (Math.abs(move_stopx / mRatioX - move_startx / mRatioX) < 40.0F)
                        && (Math.abs(move_stopy / mRatioY - move_starty / mRatioY) < 40.0F)
                        && (tag_falg == true)) {
                    isShowTag = true;
                    // Zero offset so the redraw that shows the tag does not shift the bars again.
                    mTagLeft = 0;
                    invalidate();
                    return true;
                }

                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Turns one drag step into mTagLeft, the shift repaintStation applies on the next draw, after
     * saving the current ends. Because mTagLeft is reset first, it ends up as moveLen or 0. Once
     * the last node is at or right of 247, a rightward step is dropped. Once the first node is at
     * or left of 1107, a leftward step is dropped.
     */
    public void repaintView(float moveLen) {
        mTagLeft = 0;// 重置偏移量
        mFirstNumOrg = mFirstNumCrr;
        mLastNumOrg = mLastNumCrr;

        // 247 and 1107 are the plot's left and right edges inset by 95.
        if (mLastNumOrg >= 247.0F) {
            if (moveLen > 0) {
                mTagLeft = 0;
            } else {
                mTagLeft += moveLen;
            }
        } else if (mFirstNumOrg <= 1107.0F) {
            if (moveLen < 0) {
                mTagLeft = 0;
            } else {
                mTagLeft += moveLen;
            }
        } else {
            mTagLeft += moveLen;
        }

        invalidate();
    }

    /**
     * Sizes both position arrays to the record count and sets unitY. setValue calls this only
     * after finding a positive total, so mAMCalMax is above zero. Example: plot height 392 and a
     * maximum of 784 give unitY 0.5.
     */
    private void initValue() {
        mStopXOrg = new float[mArrAMSize];
        mStopXCur = new float[mArrAMSize];
        unitY = mWRealRect.height() / mAMCalMax;// 单位长度
    }



    /**
     * 重绘x轴各节点
     *
     * @param index 节点索引
     */
    private float repaintStation(int index) {

        // Returns the design x of node index and records it in mStopXOrg. With more than six
        // nodes, index 0 starts at 1107 and each later node is 175 further left. A scroll shifts
        // every node by mTagLeft. If the first node would land at or left of 1107, or the last at
        // or right of 247, the layout snaps to that limit instead.
        float mStopX = mWRealRect.right;
        if (mArrAMSize > 6) {

            // Limit layout for the side last rested against: shifted right with the last node at
            // 247, otherwise the starting layout with the first node at 1107.
            if (mLastNumOrg >= 247.0F) {
                mTheFirstNum = mWRealRect.left + 95.0F
                        + (mArrAMSize - 1) * mNodeInterval;
                mTheLastNum = mWRealRect.left + 95.0F;
            } else {
                mTheFirstNum = mWRealRect.right - 95.0F;
                mTheLastNum = mWRealRect.right - 95.0F - (mArrAMSize - 1)
                        * mNodeInterval;
            }

            // Both saved ends at zero selects the starting layout. Otherwise index 0 predicts
            // where both ends land after the shift, and later indices reuse that prediction.
            if (mFirstNumOrg == 0 && mLastNumOrg == 0) {
                mFirstNumCrr = mTagLeft + mTheFirstNum;
                mLastNumCrr = mTagLeft + mTheLastNum;
                mStopX = mWRealRect.right - 95.0F - index
                        * mNodeInterval;// 初次显示
                mStopXOrg[index] = mStopX;
            } else if (index == 0) {
                mFirstNumCrr = mStopXOrg[0] + mTagLeft;
                mLastNumCrr = mStopXOrg[mArrAMSize - 1] + mTagLeft;
            }

            // The chart last rested at its right limit and stays there unless the predicted last
            // node moved left of 247.
            if (mLastNumOrg >= 247.0F) {
                if (mLastNumCrr >= 247.0F) {
                    mFirstNumCrr = mTheFirstNum;
                    mLastNumCrr = mTheLastNum;
                    mStopX = mWRealRect.left + 95.0F
                            + (mArrAMSize - 1 - index) * mNodeInterval;
                } else {
                    if (mFirstNumCrr <= 1107.0F) {
                        mFirstNumCrr = mWRealRect.right - 95.0F;
                        mLastNumCrr = mWRealRect.right - 95.0F - (mArrAMSize - 1)
                                * mNodeInterval;
                        mStopX = mWRealRect.right - 95.0F - index
                                * mNodeInterval;
                    } else {
                        mStopX = mStopXOrg[index] + mTagLeft;
                    }
                }
            } else {
                // Example with 10 nodes in the starting layout (first 1107, last -468) and a 100
                // unit rightward step. The prediction is 1207 and -368, so neither limit is
                // crossed and node i lands at 1207 - 175 i.
                if (mFirstNumOrg <= 1107.0F) {
                    if (mFirstNumCrr <= 1107.0F) {
                        mFirstNumCrr = mWRealRect.right - 95.0F;
                        mLastNumCrr = mWRealRect.right - 95.0F - (mArrAMSize - 1)
                                * mNodeInterval;
                        mStopX = mWRealRect.right - 95.0F - index
                                * mNodeInterval;
                    } else {
                        if (mLastNumCrr >= 247.0F) {
                            mFirstNumCrr = mWRealRect.left + 95.0F
                                    + (mArrAMSize - 1) * mNodeInterval;
                            mLastNumCrr = mWRealRect.left + 95.0F;
                            mStopX = mWRealRect.left + 95.0F
                                    + (mArrAMSize - 1 - index) * mNodeInterval;
                        } else {
                            mStopX = mTagLeft + mWRealRect.right - 95.0F
                                    - index * mNodeInterval;
                        }
                    }
                } else {
                    if (mFirstNumCrr <= 1107.0F) {
                        mFirstNumCrr = mWRealRect.right - 95.0F;
                        mLastNumCrr = mWRealRect.right - 95.0F - (mArrAMSize - 1)
                                * mNodeInterval;
                        mStopX = mWRealRect.right - 95.0F - index
                                * mNodeInterval;
                    } else {
                        if (mLastNumCrr >= 247.0F) {
                            mFirstNumCrr = mWRealRect.left + 95.0F
                                    + (mArrAMSize - 1) * mNodeInterval;
                            mLastNumCrr = mWRealRect.left + 95.0F;
                            mStopX = mWRealRect.left + 95.0F
                                    + (mArrAMSize - 1 - index) * mNodeInterval;
                        } else {
                            mStopX = mStopXOrg[index] + mTagLeft;
                        }
                    }
                }
            }

            // The saved result becomes the base for the next shift.
            mStopXOrg[index] = mStopX;
        } else {
            // Six or fewer nodes do not scroll. They start at 247 and step 175 right, so a sixth
            // node sits at 1122.
            mStopX = mWRealRect.left + 95.0F + index * mNodeInterval;
            mStopXOrg[index] = mStopX;
        }

        return mStopX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shared paint for the tag text; it is recreated on each frame.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Order matters: drawRang's edge masks cover bars scrolled past the plot, and drawDate
        // builds arrList_TS, which drawYear reads.
        drawTitleAndBackground(canvas);
        drawWaveNewV2(canvas);
        drawRang(canvas);
        drawDate(canvas);
        drawYear(canvas);

    }

    /**
     * 绘制标尺和顶部数字
     */
    private void drawRang(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);

        Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tPaint.setTypeface(AppsDeviceParameters.typeFace);
        tPaint.setColor(Color.parseColor("#ffffff"));
        // A white strip left of the plot and an mColorBG[1] strip right of it, between the top and
        // bottom lines, hide bars drawn beyond the plot edges.
        canvas.drawRect(0, mStationLine_Top[1] + 1, 152, mStationLine_Down[1], tPaint);
        tPaint.setColor(mColorBG[1]);
        canvas.drawRect(1202, mStationLine_Top[1] + 1, 1280, mStationLine_Down[1], tPaint);

        tPaint.setTextAlign(Align.RIGHT);

        String mStation_W;

        tPaint.setTextSize(36.0F);
        tPaint.setColor(mColorBG[0]);

        // When max equals min, the top label shows 10000 if both are zero and the maximum
        // otherwise. The bottom label shows 0 in either case.
        if (mAMCalMax == mAMCalMin) {
            if (mAMCalMax == 0 && mAMCalMin == 0) {
                canvas.drawText("" + 10000, mStation_max[0], mStation_max[1], tPaint);
                mStation_W = 0 + "";
                canvas.drawText(mStation_W, mStation_min[0], mStation_min[1], tPaint);
            } else {
                canvas.drawText(mAMCalMax + "", mStation_max[0], mStation_max[1], tPaint);
                mStation_W = 0 + "";
                canvas.drawText(mStation_W, mStation_min[0], mStation_min[1], tPaint);
            }
        } else {
            canvas.drawText(mAMCalMax + "", mStation_max[0], mStation_max[1], tPaint);
            canvas.drawText(mAMCalMin + "", mStation_min[0], mStation_min[1], tPaint);
        }

        tPaint.setTextSize(33.0F);
        // The unit text is right-aligned at x 132, like the scale numbers.
        canvas.drawText(mTitle[1], mStation_Unit[0], mStation_Unit[1], tPaint);

        // 画刻度线
        tPaint.setColor(mColorBG[2]);
        canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1], mStationLine_Down[2], mStationLine_Down[3], tPaint);

        canvas.restore();

    }

    /**
     * 绘制柱状图
     */
    private void drawWaveNewV2(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);

        Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tPaint.setTypeface(AppsDeviceParameters.typeFace);
        tPaint.setTextSize(32.0F);
        tPaint.setColor(Color.parseColor("#26d8a8"));

        // Counts bars actually drawn. Zero means no positive total fell inside the visible range,
        // and the no-data text is shown.
        int countValue = 0;
        if (mArrAMSize > 0) {
            for (int i = 0; i < mArrAMSize; i++) {
                Data_TB_AM3S stepInfo = mArr_AM_date.get(i);
                Am4_SwimSectionReport am4_swimSectionReport = new Am4_SwimSectionReport();
                // The swim figure is fetched again on every draw. It goes through a string round
                // trip and Math.round before being added to the truncated record calories.
                float swimCalories = am4_swimSectionReport.getAm4SwimCalories(mContext, stepInfo.getDate());
                int value = (int) stepInfo.getCalories() + Math.round(Method.stringToFloat(String.valueOf(swimCalories)));
                if (value > 0) {
                    // Example: with unitY 0.5, a total of 400 puts the bar top at 614 - 200 = 414.
                    float calories = mWRealRect.bottom - (value * unitY);// 柱状图顶部y坐标
                    // Only positive totals get a position this frame.
                    mStopXCur[i] = repaintStation(i);
                    if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
                        if (isShowTag) {
                            // The tag belongs to the bar whose column of ±45 units around its x
                            // holds the release point, from 45 above the bar top down to the
                            // baseline.
                            if (move_stopx / mRatioX >= mStopXCur[i] - 45.0F
                                    && move_stopx / mRatioX <= mStopXCur[i] + 45.0F
                                    && move_stopy / mRatioY >= calories - 45.0F
                                    && move_stopy / mRatioY <= mWRealRect.bottom) {
                                // The tag bitmap's bottom edge sits at the bar top, and the value
                                // is written 50 units above the top, inside the bitmap.
                                initTagBitmap(mStopXCur[i], calories);
                                canvas.drawBitmap(bp_icon[1], bitMapRect_src[1], bitMapRect_dst[1], paint);
                                paint.setAlpha(255);
                                paint.setTextSize(38.0F);
                                paint.setColor(Color.WHITE);
                                paint.setTextAlign(Align.CENTER);
                                canvas.drawText(value + "", mStopXCur[i], calories - 50.0F,
                                        paint);
                            }
                        }
                        // Bars are 18 units wide, centred on the node x, and run down to the
                        // baseline.
                        RectF rect = new RectF(mStopXCur[i] - 9.0F, calories, mStopXCur[i]
                                + 9.0F, (mWRealRect.bottom));
                        canvas.drawRect(rect, tPaint);
                        countValue = countValue + 1;
                    }
                }
            }

            // 没有可显示的柱状图时显示提示
            if (countValue == 0) {
                tPaint.setTextSize(54.0F);
                tPaint.setColor(mColorText[5]);
                tPaint.setTextAlign(Align.CENTER);
                canvas.drawText(mTextNoData, 638.0F, 375.0F,
                        tPaint);
            }
        } else {
            tPaint.setTextSize(54.0F);
            tPaint.setColor(mColorText[5]);
            tPaint.setTextAlign(Align.CENTER);
            canvas.drawText(mTextNoData, 638.0F, 375.0F,
                    tPaint);
        }

        canvas.restore();
    }

    /**
     * Tag图标
     */
    private void initTagBitmap(float x, float y) {
        // Decodes the tag image on every call and replaces slot 1; destroyDrawingCache recycles
        // it. The destination is 164 by 99 units, centred on x, with its bottom edge at y.
        bp_icon[1] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.dynamical_tag);
        bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
        bitMapRect_dst[1] = new Rect((int) (x - 82.0F), (int) (y
                - 99.0F), (int) (x + 82.0F), (int) (y));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Size comes from the stored screen dimensions, not from the measure specs.
        int measuredWidth = AppsDeviceParameters.screenWidth;
        int measuredHeight = AppsDeviceParameters.screenHeigh;

        // Only a screen of exactly 720 by 1184 changes the design height. Example: a 1080 by 1920
        // screen gives mRatioX = 1920 / 1280 = 1.5 and mRatioY = 1080 / 720 = 1.5.
        if (measuredWidth == 720 && measuredHeight == 1184) {
            mBackgroundWidth = 720;
            mBackgroundHeight = 1184;
        }

        // Screen height maps to the 1280 design width and screen width to the 720 design height.
        // The measured width and height are swapped to match.
        mRatioX = measuredHeight / mBackgroundHeight;
        mRatioY = measuredWidth / mBackgroundWidth;
        setMeasuredDimension(measuredHeight, measuredWidth);
    }

    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
        // Releases only the tag bitmap and clears the no-data and tag flags.
        if (bp_icon[1] != null && !bp_icon[1].isRecycled()) {
            bp_icon[1].recycle();
            bp_icon[1] = null;
        }
        isNoData = false;
        isShowTag = false;

    }

    private void initBitmap() {
        bp_icon[0] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.back_new);
        // The source rect covers the whole icon, and the destination is given in design units.
        bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(), bp_icon[0].getHeight());
        bitMapRect_dst[0] = new Rect(1194, 17,
                1304, 127);
    }

    private void drawDate(Canvas canvas) {

        canvas.save();
        canvas.scale(mRatioX, mRatioY);

        // Rebuilt on every draw from mArr_AM_date and kept in the field for drawYear.
        arrList_TS = new ArrayList<Long>();
        for (int i = 0; i < mArrAMSize; i++) {
            arrList_TS.add(mArr_AM_date.get(i).getDate());
        }

        Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tPaint.setTextSize(22.0F);
        tPaint.setColor(mColorBG[0]);
        tPaint.setStrokeWidth(2);
        tPaint.setTextAlign(Align.CENTER);
        tPaint.setTypeface(AppsDeviceParameters.typeFace);
        tPaint.setTextSize(32.0F);

        if (arrList_TS != null && arrList_TS.size() > 0) {
            // 画底部的时间戳
            for (int i = 0; i < arrList_TS.size(); i++) {

                // Uses the positions drawWaveNewV2 computed this frame, so the same visibility
                // bounds apply.
                if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
                    tPaint.setColor(mColorBG[0]);
                    tPaint.setTextAlign(Align.CENTER);

                    // Timestamps are seconds, hence the factor of 1000, and zero timestamps get no
                    // label. The formatter uses the default locale and time zone.
                    if (arrList_TS.get(i) != 0) {
                        PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(arrList_TS.get(i)), 1);
                        String str = (new java.text.SimpleDateFormat("MM-dd")).format(new java.util.Date(
                                arrList_TS.get(i) * 1000));

                        canvas.drawText(str + "", mStopXCur[i], 656.0F, tPaint);
                    }
                }
            }
        }

        canvas.restore();
    }

    private void drawYear(Canvas canvas) {

        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tPaint.setTextSize(22.0F);
        tPaint.setColor(mColorBG[0]);
        tPaint.setStrokeWidth(2);
        tPaint.setTextAlign(Align.CENTER);
        tPaint.setTypeface(AppsDeviceParameters.typeFace);
        tPaint.setTextSize(32.0F);

        // lastYear limits the label to one draw per year within a frame.
        int lastYear = 0;
        int thisYear = 0;
        for (int i = 0; i < arrList_TS.size(); i++) {
            if (arrList_TS.get(i) != 0) {

                // With six or more timestamps, the label shows the year of the node in the plot's
                // left slot, x 152 up to 327. It is drawn at the left margin over a white block
                // that hides earlier text there.
                if (arrList_TS.size() >= 6) {
                    if (mStopXCur[i] >= 152.0F
                            && mStopXCur[i] < 327.0F) {

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(arrList_TS.get(i) * 1000);
                        thisYear = calendar.get(Calendar.YEAR);

                        if (thisYear != lastYear) {
                            tPaint.setColor(Color.parseColor("#ffffff"));
                            canvas.drawRect(0, 614.0F, 152,
                                    700.0F, tPaint);

                            tPaint.setColor(mColorBG[0]);
                            tPaint.setTextAlign(Align.RIGHT);
                            String mStation_Y;
                            mStation_Y = thisYear + "";
                            canvas.drawText(mStation_Y, mStation_Unit[0], 656.0F,
                                    tPaint);
                            lastYear = thisYear;
                        }

                    }

                } else {

                    // With fewer than six, the label shows the year of the last entry, which after
                    // the reversal in setValue is the caller's first positive record. It is drawn
                    // at the same spot for each nonzero timestamp.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(arrList_TS.get(arrList_TS.size() - 1) * 1000);
                    thisYear = calendar.get(Calendar.YEAR);

                    tPaint.setColor(mColorBG[0]);
                    tPaint.setTextAlign(Align.RIGHT);
                    String mStation_Y;
                    mStation_Y = thisYear + "";
                    canvas.drawText(mStation_Y, mStation_Unit[0], 656.0F,
                            tPaint);

                }
            }

        }
        canvas.restore();
    }

    /**
     * 绘制标题和背景
     */
    private void drawTitleAndBackground(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        // A new TrendsBG is configured and drawn on each frame from the title, colour and line
        // fields.
        TrendsBG mXBgChart = new TrendsBG();
        mXBgChart.setTitle(mTitle);
        mXBgChart.setStation_Title(mStation_Title);
        mXBgChart.setMyVitals(false);
        mXBgChart.setColor(mColorBG);
        mXBgChart.setStationLineTop(mStationLine_Top);
        mXBgChart.setStationLineBottom(mStationLine_Down);
        mXBgChart.setIsbp(true);
        mXBgChart.drawBG_Orientation(canvas);
        canvas.restore();
    }

    /**
     * Keeps the records whose truncated total is above zero, raises mAMCalMax to the largest
     * total, and returns false when no record qualifies. The lists are appended to, not cleared,
     * and mAMCalMax keeps its earlier value, so a second call builds on the first call's data.
     */
    public boolean setValue(ArrayList<Data_TB_AM3S> mMapAM) {
        int calMax;
        float totalCalories;

        this.mMapAM = mMapAM;
        for (int i = 0; i < this.mMapAM.size(); i++) {
            Data_TB_AM3S sleep = this.mMapAM.get(i);

            int value = (int) sleep.getCalories();

            Am4_SwimSectionReport am4_swimSectionReport = new Am4_SwimSectionReport();
            // Swim calories are truncated here. Example: 300.7 calories and 42.6 swim give 300 +
            // 42 = 342.
            mSwimCalories = (int) am4_swimSectionReport.getAm4SwimCalories(mContext, sleep.getDate());

            totalCalories = value + mSwimCalories;
            int countValue = (int) totalCalories;

            // The maximum includes every record, even those later dropped for a zero or negative
            // total.
            calMax = mAMCalMax > countValue ? mAMCalMax : countValue;
            mAMCalMax = calMax;
            if (countValue > 0) {
                mArr_AM_Temp.add(sleep);
            }
        }
        if (mArr_AM_Temp.size() == 0) {
            return false;
        }

        // More than six records keep their order and fewer are reversed. In both layouts this
        // places the caller's first record at the rightmost node.
        if (mArr_AM_Temp.size() > 6) {
            for (int i = 0; i < mArr_AM_Temp.size(); i++) {
                Data_TB_AM3S ac = mArr_AM_Temp.get(i);
                mArr_AM_date.add(ac);
            }
        } else {
            for (int i = mArr_AM_Temp.size() - 1; i >= 0; i--) {
                Data_TB_AM3S ac = mArr_AM_Temp.get(i);
                mArr_AM_date.add(ac);
            }
        }

        mArrAMSize = mArr_AM_date.size();
        // initValue needs the final size and the maximum, so it runs last.
        initValue();
        return true;
    }
}
