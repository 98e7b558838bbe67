/*
 * Draws an activity-result screen as a custom View: a date header, the day's step count, distance
 * and calories, a goal or best-day badge, time-of-day axis labels and a bar trend chart. All
 * drawing uses a fixed 720x1280 layout space, which each draw method scales by ratiox/ratioy;
 * onMeasure sets those ratios from the screen size. getDataId_result must run before the first
 * onDraw, because it fills mStepMap, mDate, mRectNode and unitY, which the draw methods read. The
 * constructors decode the bitmaps. destroyDrawingCache recycles them, and onDraw decodes them
 * again when slot 0 has been cleared.
 */
package com.ellelor.result.am;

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
import android.util.Log;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.setting.SomeMethods;
import com.ellelor.test.am.GetAM3SData;
import com.ellelor.utils.AMResultTools;
import com.ellelor.utils.AMResultTools.AMTrends;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.util.LinkedHashMap;

public class AM_Result_TopViewV2 extends View {

    private String TAG = "AM_Result_TopViewV2";
    private Context mContext;
    /**
     * Reference layout rectangle; every hard-coded coordinate in the draw methods is in this
     * 720x1280 space.
     */
    private Rect rRect = new Rect(0, 0, 720, 1280);
    public float mScreenWidth = 0.0F, mScreenHeigh = 0.0F;
    /**
     * Scale factors from layout space to screen pixels, set in onMeasure; for a 1080x1920 screen
     * both are 1.5.
     */
    private float ratiox = 0, ratioy = 0;
    /**
     * Index 0 is the goal-reached badge and 1 the highest-day badge, which share one destination
     * rect; 2 and 5 are the side icons; 3 and 4 sit beside the header dates in drawSportResult.
     */
    private Bitmap[] circle_icon = new Bitmap[6];
    private Rect[] bitMapRect_src = new Rect[6];
    private Rect[] bitMapRect_dst = new Rect[6];
    private DataBaseTools db;
    /**
     * Centre and radius of the progress disc drawn only by drawSportResult.
     */
    private float center_X = 360;
    private float center_Y = 330;
    private float center_r = 252;
    /**
     * Indexed by position: 2 is the km suffix, 3 kcal, 5 the label beside the step count, 6 and 8
     * the mile labels for values above and at most 1, and 7 the label under the big number.
     */
    private String[] mActiveText = {// 界面上的字符串
            getResources().getString(R.string.myam_active_step), // 0
            getResources().getString(R.string.today),
            getResources().getString(R.string.unit_km),
            getResources().getString(R.string.kcal),
            getResources().getString(R.string.about_activity),
            getResources().getString(R.string.steps_taken),
            getResources().getString(R.string.mi),
            getResources().getString(R.string.step),
            getResources().getString(R.string.station_miles)
    };
    /**
     * Five axis labels, spaced mRectNode apart from the left edge of rRect_trends.
     */
    private String[] mTimeText = {"00:00", "06:00", "12:00", "18:00", "24:00"};
    /**
     * Palette indexed by the draw methods: 0 accent blue, 1 to 3 greys, 4 white, 5 the band and
     * bar colour, 6 the axis-label colour.
     */
    private int[] mColor = { // 界面上的颜色
            Color.parseColor("#50b7f8"),
            Color.parseColor("#999999"),
            Color.parseColor("#dadada"),
            Color.parseColor("#cccccc"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#3b83b4"),
            Color.parseColor("#48a0dc")
    };
    /**
     * Placeholder values shown until getDataId_result overwrites them.
     */
    private int mAmresult_step = 8800; // am返回的步数
    /**
     * Stays null until getDataId_result converts a distance, and keeps its old value if that
     * conversion throws.
     */
    private String mAmresult_distance; // am返回的里程
    private int mAmresult_calorie = 500; // am返回的卡路里
    private String mStr_date = "";
    private String mDate;
    /**
     * Stays 0 until data arrives; drawSportResult checks for 0 before dividing by it.
     */
    private int mGoalActive = 0;
    /**
     * Trend area in layout space, 586 wide and 179 high, with its bottom edge at 716 as the bar
     * baseline.
     */
    private RectF rRect_trends = new RectF(68, 537, 654, 716); // 趋势图区域

    private int mAMStepMax;// 最大步数
    private int mAMStepMin;// 最小步数
    private int mAMMapSize;// 从am中获取的集合长度

    /**
     * Pixel gap between axis labels, (654 - 68) / 4 = 146.5, truncated to 146.
     */
    private int mRectNode = 0; // 界面上每个点与点之间的间隔
    /**
     * Length unit of the current user; 1 selects km, and any other value converts to miles.
     */
    private int unitAM;
    /**
     * Read with get(i) for i from 0 to size-1, so the keys must be exactly that range.
     */
    private LinkedHashMap<Integer, AMTrends> mStepMap; // am步数集合
    /**
     * Pixels per step on the trend chart, set by initValue.
     */
    float unitY = 0;

    public AM_Result_TopViewV2(Context context) {
        super(context);
        mContext = context;
        db = new DataBaseTools(context);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
        initBitmap();
        // Needs AppsDeviceParameters.currentUserBean to be set before the view is created.
        unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
    }

    /**
     * Every constructor sets mContext and the screen size and loads the bitmaps, and the
     * drawing methods depend on all three.
     */
    public AM_Result_TopViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
        mContext = context;
        db = new DataBaseTools(context);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
        initBitmap();
    }

    public AM_Result_TopViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        db = new DataBaseTools(context);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
        initBitmap();
        unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
    }

    /** 活动结果 **/
    private void drawSportResult(Canvas canvas) {
        canvas.save();
        canvas.scale(ratiox, ratioy);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mColor[3]);
        mPaint.setTextSize(26);
        mPaint.setTypeface(AppsDeviceParameters.typeFace);
        canvas.drawBitmap(circle_icon[3], bitMapRect_src[3], bitMapRect_dst[3], null);
        canvas.drawBitmap(circle_icon[4], bitMapRect_src[4], bitMapRect_dst[4], null);
        // Modes 1 and 2 of getDefaultTimerStr give the two header strings drawn beside icons 3 and
        // 4.
        String mTimerStr = PublicMethod.getDefaultTimerStr(mContext, mDate, 1);
        canvas.drawText(mTimerStr, 366, 40, mPaint);
        String mTimerStr2 = PublicMethod.getDefaultTimerStr(mContext, mDate, 2);
        canvas.drawText(mTimerStr2, 580, 40, mPaint);

        mPaint.setColor(mColor[0]);
        mPaint.setTextSize(26);
        canvas.drawCircle(center_X, center_Y, center_r, mPaint);

        Paint mPaint_arc = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint_arc.setColor(mColor[2]);
        RectF mArcRectF = new RectF(106, 76, 614, 584);
        int mNodeStep = 0;
        // Turns progress into degrees: 8800 steps against a 10000 goal gives 8800*360/10000 = 316.
        if (this.mGoalActive > 0) {
            mNodeStep = (int) ((float) (mAmresult_step * 360) / this.mGoalActive);
        }
        // At or past the goal, a zero sweep draws nothing and the disc stays fully blue; otherwise
        // the grey sector covers the remaining 360 - 316 = 44 degrees, sweeping counter-clockwise
        // from the bottom.
        if (mNodeStep >= 360) {
            canvas.drawArc(mArcRectF, 0, 0, true, mPaint_arc);
        } else {
            canvas.drawArc(mArcRectF, 90, -(360 - mNodeStep), true, mPaint_arc);
        }

        canvas.drawBitmap(circle_icon[2], bitMapRect_src[2], bitMapRect_dst[2], null);
        canvas.drawBitmap(circle_icon[5], bitMapRect_src[5], bitMapRect_dst[5], null);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mColor[0]);
        mPaint.setTextAlign(Align.CENTER);
        mPaint.setTypeface(AppsDeviceParameters.typeFace_number);
        mPaint.setTextSize(120);
        String mActiveStr = this.mAmresult_step + "";
        // Shrinks the number to fit the disc: 3 digits at 120, 4 digits at 95, 5 or more at 75.
        if (mActiveStr.length() > 3) {
            mPaint.setTextSize(95);
            if (mActiveStr.length() > 4) {
                mPaint.setTextSize(75);
            }
        }
        canvas.drawText(mActiveStr, 360, 354, mPaint);

        mPaint.setTextAlign(Align.RIGHT);
        mPaint.setColor(mColor[1]);
        mPaint.setTextSize(45);
        mPaint.setTypeface(AppsDeviceParameters.typeFace);
        canvas.drawText(this.mActiveText[5], 553, 354, mPaint);

        Paint mPaint_calorie = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint_calorie.setColor(mColor[1]);

        mPaint_calorie.setTextAlign(Align.LEFT);
        mPaint_calorie.setTextSize(40);
        mPaint_calorie.setTypeface(AppsDeviceParameters.typeFace_number);
        String mCaloriesStr = this.mAmresult_calorie + this.mActiveText[3];
        // A calorie string longer than 7 characters, for example "12345kcal", drops to size 35.
        if (mCaloriesStr.length() > 7) {
            mPaint_calorie.setTextSize(35);
        }
        // In km the value and suffix are drawn; in miles at most 1, only the mActiveText[8] label
        // is drawn, with the step-label paint.
        if (this.unitAM == 1) {
            canvas.drawText(this.mAmresult_distance +
                    this.mActiveText[2], 356, 422, mPaint_calorie);
        } else if (Method.stringToFloat(this.mAmresult_distance) <= 1.0F) {
            canvas.drawText(this.mActiveText[8], 163, 478, mPaint);
        } else {
            canvas.drawText((this.mAmresult_distance +
                    this.mActiveText[6]), 356, 422, mPaint_calorie);
        }
        canvas.drawText(mCaloriesStr, 356, 482, mPaint_calorie);

        canvas.restore();
    }

    /** 活动结果 px 720 1280 **/
    private void drawSportResultV2(Canvas canvas) {
        canvas.save();
        canvas.scale(ratiox, ratioy);
        // Asks the database whether today's steps are the highest recorded; the answer only
        // matters when the goal is missed.
        boolean maxstep = AMResultTools.ScanDataBaseGetMaxStep(mContext, mAmresult_step);
        Log.i(TAG, "步数是不是最大值===" + maxstep);
        // Reaching the goal shows badge 0; otherwise badge 1 shows only for a best day, and no
        // badge shows otherwise.
        if (this.mAmresult_step >= this.mGoalActive) {
            canvas.drawBitmap(circle_icon[0], bitMapRect_src[0],
                    bitMapRect_dst[0], null);
        } else {
            // 判断是不是最大步数
            if (maxstep) {
                canvas.drawBitmap(circle_icon[1], bitMapRect_src[1],
                        bitMapRect_dst[1], null);
            }
        }

        // 绘画小鞋子bitmap
        canvas.drawBitmap(circle_icon[2], bitMapRect_src[2],
                bitMapRect_dst[2], null);
        // 绘画音乐bitmap
        canvas.drawBitmap(circle_icon[5], bitMapRect_src[5],
                bitMapRect_dst[5], null);
        String mTimerStr = PublicMethod.getDefaultTimerStr(mContext, mDate,
                3);
        // 顶部时间显示
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mColor[4]);
        mPaint.setTextSize(28);
        // Two short rules at y = 30 framing the date, from 0 to 130 and from 590 to 720.
        canvas.drawLine(0, 30, 130, 30, mPaint);

        canvas.drawLine(rRect.right - 130, 30, rRect.right, 30, mPaint);
        mPaint.setTextAlign(Align.CENTER);
        // On the 1080x1776 profile, languages other than the four listed get size 13 so the date
        // fits between the rules.
        if (AdaptationUtils.is1080_1776()) {
            if (!AdaptationUtils.equal2L("en") && !AdaptationUtils.equal2L("tw")
                    && !AdaptationUtils.equal2L("hk") && !AdaptationUtils.equal2L("zh")) {
                mPaint.setTextSize(13);
            }
        }
        canvas.drawText(mTimerStr, 360, 35, mPaint);

        mPaint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
        mPaint.setTextSize(270);
        canvas.drawText(this.mAmresult_step + "", 360, 278, mPaint);
        mPaint.setTextSize(40);
        canvas.drawText(this.mActiveText[7] + "", 360, 353, mPaint);

        mPaint.setTextAlign(Align.RIGHT);
        mPaint.setTextSize(67);
        // Distance and calories are right-aligned, ending at x 147 and 603, so their unit labels
        // can start just to the right at 163 and 611.
        canvas.drawText(this.mAmresult_distance + "", 147, 478, mPaint);
        canvas.drawText(this.mAmresult_calorie + "", 603, 478, mPaint);
        mPaint.setTextAlign(Align.LEFT);
        mPaint.setTextSize(40);
        // The unit label follows the same rule as drawSportResult: km when unitAM is 1, otherwise
        // mActiveText[8] up to 1.0 and mActiveText[6] above it.
        if (this.unitAM == 1) {
            canvas.drawText(this.mActiveText[2], 163, 478, mPaint);
        } else if (Method.stringToFloat(this.mAmresult_distance) <= 1.0F) {
            canvas.drawText(this.mActiveText[8], 163, 478, mPaint);
        } else {
            canvas.drawText(this.mActiveText[6], 163, 478, mPaint);
        }
        // A kcal string of 8 or more characters halves the label size to 20.
        if (getResources().getString(R.string.kcal).length() >= 8) {
            mPaint.setTextSize(20);
        } else {
            mPaint.setTextSize(40);
        }
        canvas.drawText(this.mActiveText[3], 611, 478, mPaint);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mColor[5]);
        // Fills from the trend baseline at 716 to the bottom of the layout, so the bars drawn
        // later by drawStepRect stand on this band.
        canvas.drawRect(rRect.left, 716, rRect.right, rRect.bottom, mPaint);
        mPaint.setColor(mColor[6]);
        mPaint.setTextAlign(Align.CENTER);
        mPaint.setTextSize(27);
        // With mRectNode 146, the labels centre at x 68, 214, 360, 506 and 652.
        for (int i = 0; i < mTimeText.length; i++) {
            Log.i(TAG, "绘制时间横坐标 = " + (rRect_trends.left + mRectNode * i));
            canvas.drawText(
                    mTimeText[i],
                    rRect_trends.left + mRectNode * i,
                    755,
                    mPaint
            );
        }
        canvas.restore();
    }

    /** 趋势图 **/
    private void drawStepRect(Canvas canvas) {
        canvas.save();
        canvas.scale(ratiox, ratioy);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTypeface(AppsDeviceParameters.typeFace);
        mPaint.setTextSize(32);
        mPaint.setColor(mColor[5]);
        if (mAMMapSize > 0) {
            // Exactly 12 entries read getStep_month; any other count reads getStep.
            if (mAMMapSize == 12) {
                for (int i = 0; i < mAMMapSize; i++) {
                    int step = mStepMap.get(i).getStep_month();
                    Log.i(TAG, "step = " + step);
                    // With unitY = 179 / 10000, 5000 steps gives a top of 716 - 89.5 = 626.5.
                    float mSysCoords_max = rRect_trends.bottom - step * unitY;
                    Log.i(TAG, "mSysCoords_max = " + mSysCoords_max);
                    float x = 0;
                    // Spreads bars evenly across the 586-px width, offset by 78; with 12 entries
                    // the last bar starts at 11*586/11 + 78 = 664.
                    if (mAMMapSize > 1) {
                        x = i * (rRect_trends.right - rRect_trends.left)
                                / (mAMMapSize - 1) + 78;
                    } else {
                        x = 78;
                    }
                    float y = mSysCoords_max;
                    canvas.drawRect(new RectF(x, y, x + 10, rRect_trends.bottom),
                            mPaint);
                }
            } else {
                for (int i = 0; i < mAMMapSize; i++) {
                    int step_other = mStepMap.get(i).getStep();
                    Log.i(TAG, "step_other = " + step_other);
                    float mSysCoords_max_other = rRect_trends.bottom - step_other * unitY;
                    Log.i(TAG, "mSysCoords_max_other = "
                            + mSysCoords_max_other);
                    float x = 0;
                    if (mAMMapSize > 1) {
                        x = i * (rRect_trends.right - rRect_trends.left)
                                / (mAMMapSize - 1) + 78;
                    } else {
                        x = 78;
                    }
                    float y = mSysCoords_max_other;
                    canvas.drawRect(new RectF(x, y, x + 10, rRect_trends.bottom),
                            mPaint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Decodes all six icons, sets each source rect to the full bitmap, and sets fixed destination
     * rects in layout space.
     */
    private void initBitmap() {
        circle_icon[0] = BitmapFactory.decodeResource(getResources(), R.drawable.am_active_finish);
        circle_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.am_active_finish_highest);
        circle_icon[2] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_myam_active_history);
        circle_icon[3] = BitmapFactory.decodeResource(getResources(), R.drawable.gg);
        circle_icon[4] = BitmapFactory.decodeResource(getResources(), R.drawable.lg);
        circle_icon[5] = BitmapFactory.decodeResource(getResources(), R.drawable.am_music);
        bitMapRect_src[0] = new Rect(0, 0, circle_icon[0].getWidth(), circle_icon[0].getHeight());
        bitMapRect_src[1] = new Rect(0, 0, circle_icon[1].getWidth(), circle_icon[1].getHeight());
        bitMapRect_src[2] = new Rect(0, 0, circle_icon[2].getWidth(), circle_icon[2].getHeight());
        bitMapRect_src[3] = new Rect(0, 0, circle_icon[3].getWidth(), circle_icon[3].getHeight());
        bitMapRect_src[4] = new Rect(0, 0, circle_icon[4].getWidth(), circle_icon[4].getHeight());
        bitMapRect_src[5] = new Rect(0, 0, circle_icon[5].getWidth(), circle_icon[5].getHeight());

        // Both badges use the same destination rect, so only one of them is drawn at a time.
        bitMapRect_dst[0] = new Rect(360 - 123, 435 - 51, 360 + 126, 435 + 86);
        bitMapRect_dst[1] = new Rect(360 - 123, 435 - 51, 360 + 126, 435 + 86);
        bitMapRect_dst[2] = new Rect(89, 333, 158, 402);// 小鞋子
        bitMapRect_dst[3] = new Rect(330, 18, 355, 43);// 左边部分
        bitMapRect_dst[4] = new Rect(550, 18, 575, 43);// 右边部分
        bitMapRect_dst[5] = new Rect(558, 333, 627, 402);// 禁止音乐图标
    }

    /**
     * Sets the bar count and the vertical scale from the current mStepMap.
     */
    private void initValue() {
        mAMMapSize = mStepMap.size();
        Log.i(TAG, "mAMMapSize = " + mAMMapSize);
        // The largest value is read from the last entry, key mAMMapSize - 1, and sets the chart's
        // full height.
        mAMStepMax = mStepMap.get(mAMMapSize - 1).getStep_max();
        Log.i(TAG, "mAMStepMax = " + mAMStepMax);
        Log.i(TAG, "unitY = " + unitY);
        // Divides the 179-px chart height by the maximum, so the maximum bar fills the chart
        // exactly.
        unitY = rRect_trends.height() / mAMStepMax;
    }

    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
        if (circle_icon[0] != null && !circle_icon[0].isRecycled()) {
            circle_icon[0].recycle();
            circle_icon[0] = null;
        }
        if (circle_icon[1] != null && !circle_icon[1].isRecycled()) {
            circle_icon[1].recycle();
            circle_icon[1] = null;
        }
        if (circle_icon[2] != null && !circle_icon[2].isRecycled()) {
            circle_icon[2].recycle();
            circle_icon[2] = null;
        }
        if (circle_icon[3] != null && !circle_icon[3].isRecycled()) {
            circle_icon[3].recycle();
            circle_icon[3] = null;
        }
        if (circle_icon[4] != null && !circle_icon[4].isRecycled()) {
            circle_icon[4].recycle();
            circle_icon[4] = null;
        }
    }

    /**
     * Loads one day's record and the trend map; it must be called before drawing, and the caller
     * then requests a redraw.
     */
    public void getDataId_result(Data_TB_AM3S data, LinkedHashMap<Integer, AMTrends> mStepMap) {
        this.mStepMap = mStepMap;
        // Runs first so the chart scale is ready no matter what the code below does.
        initValue();
        this.mDate = PublicMethod.TS2String(data.getDate());
        this.mAmresult_step = data.getSteps();
        try {
            // The raw distance is divided by 100000, converted with kmToMile unless unitAM is 1,
            // then formatted with ChangeFloat at 4.
            if (this.unitAM == 1) {
                this.mAmresult_distance = PublicMethod.ChangeFloat(SomeMethods.getDistance(
                        mContext, mAmresult_step, data.getDate()) / 100000f, 4);
            } else {
                this.mAmresult_distance = PublicMethod.ChangeFloat(Method.kmToMile((SomeMethods.getDistance(mContext, mAmresult_step, data.getDate()) / 100000f)), 4);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        this.mAmresult_calorie = (int) data.getCalories();
        // A stored goal of 0 becomes 10000, so the progress division and the goal comparison
        // always have a positive goal.
        if (GetAM3SData.getGoalActiveValues(mContext, data.getDate()) == 0) {
            this.mGoalActive = 10000;
        } else {
            this.mGoalActive = GetAM3SData.getGoalActiveValues(mContext, data.getDate());
        }
        Log.i(TAG, "mGoalActive" + "======" + mGoalActive);
        // Quarter of the trend width, giving the five-label spacing used by drawSportResultV2.
        this.mRectNode = (int) ((rRect_trends.right - rRect_trends.left) / 4f);// 每段距离
        Log.i(TAG, "mRectNode = " + this.mRectNode);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Decodes the icons again after destroyDrawingCache has cleared them.
        if (circle_icon[0] == null) {
            initBitmap();
        }
        drawSportResultV2(canvas);
        drawStepRect(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // For a 720x1280 screen both ratios are 1, so layout coordinates map directly to pixels.
        ratiox = mScreenWidth / rRect.width();
        ratioy = mScreenHeigh / rRect.height();

        setMeasuredDimension((int) (mScreenWidth), (int) mScreenHeigh);
    }

}
