/*
 * Draws a one-day activity summary as a custom view: two icons with distance and calorie figures
 * across the top and, below them, a half-ring gauge of steps against the daily goal.
 * getDataId_result loads one day's record, then computes the distance string, the goal and whether
 * it was reached. onMeasure derives scale ratios from the screen size, and onDraw scales a fixed
 * 720 by 1280 layout onto the screen and paints from those fields. getDataId_result must run
 * before the first draw, because drawing reads the data helper it stores in order to sum calories.
 */
package com.ellelor.result.am;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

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

public class AM_Result_ActivityView extends View
{

    private Bitmap[] circle_icon;

    private float center_X, center_Y, center_r;
    private long date;
    private String mStr_date;
    private int unitAM;
    private Context mContext;
    public float mScreenWidth = 0;
    public float mScreenHeigh = 0;
    /**
     * Reference design space: every drawing coordinate is written for 720 by 1280 and scaled by
     * ratiox and ratioy, which stay 0 until onMeasure sets them.
     */
    private Rect rRect = new Rect(0, 0, 720, 1280);
    private float ratiox = 0;
    private float ratioy = 0;

    private Rect[] bitMapRect_src;
    private Rect[] bitMapRect_dst;

    /**
     * Palette read by index: 0 for the step number, 1 for grey text, 6 for the gauge track, 7 to 9
     * for the gradient before the goal is reached and 10 to 12 for the gradient after.
     */
    private int mColor[];
    /**
     * Labels read by index: drawSportResult chooses among 2, 3, 5, 6, 7 and 8 by length unit,
     * locale, and whether a count is at most 1.
     */
    private String[] mActiveText;
    private int mAmresult_step;
    private int mAmresult_calorie;
    private String mDate;
    private int mGoalActive;
    private Shader mShader;

    private String mAmresult_distance;

    private GetAM3SData getAM3SData;

    private int mAMMapSize;

    private LinkedHashMap<Integer, AMTrends> mStepMap;
    private String TAG = "AM_Result_ActivityView";

    /**
     * Set by getDataId_result when the day's steps reach mGoalActive. drawDegree uses it to choose
     * the end labels and the gradient colours.
     */
    private boolean isGetGoal;

    public AM_Result_ActivityView(Context mContext)
    {
        super(mContext);
        circle_icon = new Bitmap[2];
        bitMapRect_src = new Rect[2];
        bitMapRect_dst = new Rect[2];
        center_X = 360;
        center_Y = 330;
        center_r = 252;
        mActiveText = new String[] {
                getResources().getString(2131296493), getResources().getString(2131296497),
                getResources().getString(2131296502),
                getResources().getString(2131296501), getResources().getString(2131296500),
                getResources().getString(2131296478), getResources().getString(2131296503),
                getResources().getString(2131296774), getResources().getString(2131296477) };
        mColor = new int[] {
                Color.parseColor("#4da1da"), Color.parseColor("#666666"), Color.parseColor("#dadada"),
                Color.parseColor("#cccccc"), Color.parseColor("#ffffff"), Color.parseColor("#dadada"),
                Color.parseColor("#dcdddd"), Color.parseColor("#4968b4"), Color.parseColor("#7d90d3"),
                Color.parseColor("#4a9fdc"), Color.parseColor("#62ad8a"), Color.parseColor("#82cfc0"),
                Color.parseColor("#7992cc") };
        // Placeholder figures shown until getDataId_result replaces them. A goal of 0 leaves the
        // gauge empty, because drawSportResult computes a degree only for a positive goal.
        mAmresult_step = 8800;
        mAmresult_calorie = 500;
        mStr_date = "";
        mGoalActive = 0;
        isGetGoal = false;
        // Length unit of the current user. Value 1 shows the distance quotient as computed; any
        // other value sends it through Method.kmToMile first.
        unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
    }

    public AM_Result_ActivityView(Context mContext, AttributeSet attrs)
    {
        // Unlike the other two constructors, this one also records the context, reads the screen
        // size and loads the icons. onMeasure, initBitmap and the calorie lookup all depend on
        // these fields.
        super(mContext, attrs);
        circle_icon = new Bitmap[2];
        bitMapRect_src = new Rect[2];
        bitMapRect_dst = new Rect[2];
        center_X = 360;
        center_Y = 330;
        center_r = 252;
        mActiveText = new String[] {
                getResources().getString(2131296493), getResources().getString(2131296497),
                getResources().getString(2131296502),
                getResources().getString(2131296501), getResources().getString(2131296500),
                getResources().getString(2131296478), getResources().getString(2131296503),
                getResources().getString(2131296774), getResources().getString(2131296477) };
        mColor = new int[] {
                Color.parseColor("#4da1da"), Color.parseColor("#666666"), Color.parseColor("#dadada"),
                Color.parseColor("#cccccc"), Color.parseColor("#ffffff"), Color.parseColor("#dadada"),
                Color.parseColor("#dcdddd"), Color.parseColor("#4968b4"), Color.parseColor("#7d90d3"),
                Color.parseColor("#4a9fdc"), Color.parseColor("#62ad8a"), Color.parseColor("#82cfc0"),
                Color.parseColor("#7992cc") };
        mAmresult_step = 8800;
        mAmresult_calorie = 500;
        mStr_date = "";
        mGoalActive = 0;
        isGetGoal = false;
        unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
        this.mContext = mContext;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
        initBitmap();
    }

    public AM_Result_ActivityView(Context mContext, AttributeSet attrs, int defStyle)
    {
        super(mContext, attrs, defStyle);
        circle_icon = new Bitmap[2];
        bitMapRect_src = new Rect[2];
        bitMapRect_dst = new Rect[2];
        center_X = 360;
        center_Y = 330;
        center_r = 252;
        mActiveText = new String[] {
                getResources().getString(2131296493), getResources().getString(2131296497),
                getResources().getString(2131296502),
                getResources().getString(2131296501), getResources().getString(2131296500),
                getResources().getString(2131296478), getResources().getString(2131296503),
                getResources().getString(2131296774), getResources().getString(2131296477) };
        mColor = new int[] {
                Color.parseColor("#4da1da"), Color.parseColor("#666666"), Color.parseColor("#dadada"),
                Color.parseColor("#cccccc"), Color.parseColor("#ffffff"), Color.parseColor("#dadada"),
                Color.parseColor("#dcdddd"), Color.parseColor("#4968b4"), Color.parseColor("#7d90d3"),
                Color.parseColor("#4a9fdc"), Color.parseColor("#62ad8a"), Color.parseColor("#82cfc0"),
                Color.parseColor("#7992cc") };
        mAmresult_step = 8800;
        mAmresult_calorie = 500;
        mStr_date = "";
        mGoalActive = 0;
        isGetGoal = false;
        unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
    }

    /**
     * 绘制刻度
     *
     * @param mCanvas
     */
    private void drawDegree(Canvas mCanvas, Paint paint, float mDegree)
    {
        paint.setStrokeWidth(1);
        paint.setColor(mColor[1]);
        paint.setTextAlign(Align.RIGHT);
        paint.setTextSize(24);
        paint.setTypeface(AppsDeviceParameters.typeFace);

        // End labels: before the goal, "0" sits right-aligned to the left of the arc and the goal
        // sits left-aligned to its right. Once the goal is reached, only the goal is written, at
        // the left end.
        if (!isGetGoal)
        {
            mCanvas.drawText("0", 160, 267, paint);
        }
        if (isGetGoal)
        {
            mCanvas.drawText(mGoalActive + "", 160, 267, paint);
        }
        else
        {
            paint.setTextAlign(Align.LEFT);
            mCanvas.drawText(mGoalActive + "", 556, 267, paint);
        }
        setFocusable(true);
        this.setFocusableInTouchMode(true);

        // The grey track is drawn first as the full upper half, from 180 to 360 degrees, so the
        // coloured progress arc drawn next lies on top of it.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(15);
        paint.setColor(mColor[6]);
        getArc(mCanvas, 360, 267, (float) (176.0 - 1), 180, 360, paint);

        if (isGetGoal)
        {
            // With null positions, SweepGradient spreads the twelve colours evenly around the
            // whole circle centred on the gauge. The paint's shader then replaces its plain colour
            // for the next arc.
            mShader = (new SweepGradient(360, 267, new int[]
            { mColor[10], mColor[11], mColor[12], mColor[12], mColor[11], mColor[10], mColor[10], mColor[11],
                    mColor[12], mColor[12], mColor[11], mColor[10] }, null));
        }
        else
        {
            mShader = (new SweepGradient(360, 267, new int[]
            { mColor[7], mColor[8], mColor[9], mColor[9], mColor[8], mColor[7], mColor[7], mColor[8], mColor[9],
                    mColor[9], mColor[8], mColor[7] }, null));
        }

        paint.setShader(mShader);
        // The progress arc starts at 180 degrees, the left end, and sweeps mDegree (0 to 180)
        // clockwise over the top.
        getArc(mCanvas, 360, 267, (float) (176.0 - 1), 180, 180 + mDegree, paint);
    }

    /**
     * 绘制 运动结果UI
     *
     * @param mCanvas
     */
    private void drawSportResult(Canvas mCanvas)
    {
        // Everything below is in 720 by 1280 design units. save and restore keep this scale from
        // carrying over to later drawing on the same canvas.
        mCanvas.save();
        mCanvas.scale(ratiox, ratioy);
        mCanvas.drawBitmap(circle_icon[0], bitMapRect_src[0], bitMapRect_dst[0], null);
        mCanvas.drawBitmap(circle_icon[1], bitMapRect_src[1], bitMapRect_dst[1], null);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mColor[1]);
        paint.setTextAlign(Align.CENTER);
        paint.setTextSize(40);
        paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
        // The calorie figure is summed from the detail database for the stored date, not taken
        // from mAmresult_calorie. It needs getAM3SData, which getDataId_result sets.
        int mSumActivityCalories = getActivityViewCaloriesV2(getAM3SData, date);
        mCanvas.drawText(mSumActivityCalories + "", 614, 146, paint);

        // Both branches draw the same number. They differ only in the unit label beneath it: label
        // 2 for unit 1, otherwise label 6 or 7.
        if (unitAM == 1)
        {

            mCanvas.drawText(mAmresult_distance + "", 113, 146, paint);
            paint.setTypeface(AppsDeviceParameters.typeFace_light);
            paint.setTextSize(24);
            mCanvas.drawText(mActiveText[2], 113, 176, paint);
        }
        else
        {
            mCanvas.drawText(mAmresult_distance + "", 113, 146, paint);
            paint.setTypeface(AppsDeviceParameters.typeFace_light);
            paint.setTextSize(24);
            if (AdaptationUtils.equal2L("ar") || AdaptationUtils.equal2L("fa"))
            {
                mCanvas.drawText(mActiveText[6], 113, 176, paint);
            }
            else
            {
                // Outside Arabic and Persian locales, a distance of at most 1 takes label 7 and
                // anything larger takes label 6. For example, "0.8" gives 7 and "2.5" gives 6.
                if ((Method.stringToFloat(mAmresult_distance)) <= 1)
                {
                    mCanvas.drawText(mActiveText[7], 113, 176, paint);
                }
                else
                {
                    mCanvas.drawText(mActiveText[6], 113, 176, paint);
                }
            }

        }

        mCanvas.drawText(mActiveText[3], 614, 176, paint);

        paint.setColor(mColor[1]);
        paint.setTextSize(24);
        paint.setTypeface(AppsDeviceParameters.typeFace_light);
        // The same at-most-one rule applies to the label under the step count: 0 or 1 step uses
        // label 8, and 2 or more uses label 5.
        if (mAmresult_step <= 1)
        {
            mCanvas.drawText(mActiveText[8], 360, 268, paint);
        }
        else
        {
            mCanvas.drawText(mActiveText[5], 360, 268, paint);
        }

        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(mColor[0]);
        paint2.setTextAlign(Align.CENTER);
        paint2.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
        paint2.setTextSize(80);

        // The step number is drawn before paint2 is handed to drawDegree, which turns it into a
        // stroked, shaded pen.
        mCanvas.drawText(mAmresult_step + "", 360, 236, paint2);

        int degree = 0;

        if (mGoalActive > 0)
        {
            // Steps map onto a 180 degree sweep. For example, 8800 steps against a 10000 goal
            // gives 8800 * 180 / 10000 = 158 after truncation, while 12000 steps gives 216, which
            // is clamped to 180.
            int degree1 = (int) ((mAmresult_step * 180) / (float) mGoalActive);

            Log.i(TAG, "degree = " + degree1);
            degree = degree1 < 180 ? degree1 : 180;
        }
        drawDegree(mCanvas, paint2, degree);
        mCanvas.restore();
    }

    private int getActivityViewCaloriesV2(GetAM3SData mGetAm3sData, long date)
    {
        // Delegates to the data helper, passing this view's context and the day's timestamp.
        return mGetAm3sData.getSumCaloriesFromDetailDB(mContext, date);
    }

    private int getTotalActivityCalories()
    {
        int mActivitySumCalories = 0;
        for (int i = 0; i < mStepMap.size(); i++)
        {
            AMTrends trends = mStepMap.get(i);

            mActivitySumCalories += (int) trends.getCalories();

        }
        return mActivitySumCalories;
    }

    /**
     * Decodes both icons and fits each whole bitmap into a fixed 84 by 80 box in design units. The
     * left box sits above the distance column at x 113 and the right box above the calorie column
     * at x 614. This reads mContext, so the context must already be set.
     */
    private void initBitmap()
    {
        circle_icon[0] = BitmapFactory.decodeResource(mContext.getResources(), 2130837591);
        circle_icon[1] = BitmapFactory.decodeResource(mContext.getResources(), 2130837594);
        bitMapRect_src[0] = new Rect(0, 0, circle_icon[0].getWidth(), circle_icon[0].getHeight());
        bitMapRect_src[1] = new Rect(0, 0, circle_icon[1].getWidth(), circle_icon[1].getHeight());
        bitMapRect_dst[0] = new Rect(81, 35, 165, 115);
        bitMapRect_dst[1] = new Rect(571, 35, 655, 115);
    }

    /**
     * Recycles both icons and nulls them; onDraw runs initBitmap again before the next draw.
     */
    @Override
    public void destroyDrawingCache()
    {
        super.destroyDrawingCache();
        if (circle_icon[0] != null && !circle_icon[0].isRecycled())
        {
            circle_icon[0].recycle();
            circle_icon[0] = null;
        }
        if (circle_icon[1] != null && !circle_icon[1].isRecycled())
        {
            circle_icon[1].recycle();
            circle_icon[1] = null;
        }
    }

    /**
     * 画圆弧
     * 
     * @param startAngle
     *            开始角度
     * @param SweepAngle
     *            结束角度
     * @param mPaint
     *            画笔
     */
    public void getArc(Canvas canvas, float mCenterX, float mCenterY, float mRadius, float startAngle,
            float SweepAngle, Paint mPaint)
    {
        // Builds the bounding square of the circle. drawArc receives SweepAngle minus startAngle,
        // so callers pass an end angle; for example, 180 and 360 give a 180 degree sweep over the
        // top. Round caps give the band rounded ends.
        RectF ovalRectF = new RectF(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);
        new Path();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(ovalRectF, startAngle, SweepAngle - startAngle, false, mPaint);
    }

    /**
     * 初始化数据
     * 
     * @param mData_TB_AM3S
     */
    public void getDataId_result(GetAM3SData mGetAm3sData, Data_TB_AM3S mData_TB_AM3S,
            LinkedHashMap<Integer, AMResultTools.AMTrends> mStepMap, float size)
    {
        // Keeps the helper for the calorie lookup in drawSportResult.
        this.getAM3SData = mGetAm3sData;
        date = mData_TB_AM3S.getDate();
        mDate = PublicMethod.TS2String(mData_TB_AM3S.getDate());
        mAmresult_step = mData_TB_AM3S.getSteps();
        this.mStepMap = mStepMap;

        mAMMapSize = this.mStepMap.size();
        // getDistance for the day's steps is divided by 100000; for example, 650000 becomes 6.5.
        // Unit 1 formats that quotient directly, while other units pass it through kmToMile first.
        // Either way, ChangeFloat is called with argument 4.
        if (unitAM == 1)
        {
            Log.i(TAG, "距离=" + SomeMethods.getDistance(mContext, mAmresult_step, mData_TB_AM3S.getDate()));
            mAmresult_distance = PublicMethod.ChangeFloat(
                    SomeMethods.getDistance(mContext, mAmresult_step, mData_TB_AM3S.getDate()) / (float) 100000, 4);
        }
        else
        {
            mAmresult_distance = PublicMethod.ChangeFloat(
                    Method.kmToMile(SomeMethods.getDistance(mContext, mAmresult_step, mData_TB_AM3S.getDate())
                            / (float) 100000), 4);
        }
        mAmresult_calorie = (int) mData_TB_AM3S.getCalories();

        // A stored goal of 0 falls back to 10000 steps, which also keeps the division in
        // drawSportResult away from zero.
        if (GetAM3SData.getGoalActiveValues(mContext, mData_TB_AM3S.getDate()) == 0)
        {
            mGoalActive = 10000;
        }
        else
        {
            mGoalActive = GetAM3SData.getGoalActiveValues(mContext, mData_TB_AM3S.getDate());
        }
        // Reaching the goal switches the gradient and the end labels in drawDegree. The flag is
        // cleared first so each day is judged on its own.
        isGetGoal = false;
        if (mAmresult_step >= mGoalActive)
        {
            isGetGoal = true;
        }

        Log.i(TAG, "mGoalActive======" + mGoalActive);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (circle_icon[0] == null || circle_icon[1] == null)
        {
            initBitmap();
        }
        drawSportResult(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ratios from design space to screen: a 1080 by 1920 screen gives 1.5 on both axes. The
        // view always claims the full screen size, whatever the measure specs ask for.
        ratiox = mScreenWidth / rRect.width();
        ratioy = mScreenHeigh / rRect.height();
        setMeasuredDimension((int) (mScreenWidth), (int) (mScreenHeigh));

    }

}
