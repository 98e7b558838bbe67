/*
 * Draws the body-water card of a result screen as a custom View: a caption, the water percentage
 * in large type with a percent sign, and, for online results that have an earlier record, a line
 * giving the change since that record. Callers pass a result to getDataId_Person or
 * getDataId_PersonOffline. These copy the values into fields and call invalidate, and onDraw then
 * reads those fields. All drawing uses a 720 by 1280 reference space, scaled by the ratios that
 * onMeasure derives from the screen size. The shared paint keeps the color, alignment, size and
 * typeface each helper leaves on it between draws.
 */
package com.ellelor.result.hs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;

import java.text.DecimalFormat;

public class HS5_BodyWater extends View {
    public float screenWidth = 0;
    public float screenHeigh = 0;
    /**
     * Reference canvas of 720 by 1280 units. Every drawing coordinate in this class is in these
     * units, and onMeasure divides the screen size by its width and height to get the scale.
     */
    private Rect rRect;
    /**
     * Horizontal scale from reference units to pixels. It stays zero until onMeasure runs; for
     * example, a 1080-pixel-wide screen gives 1080 / 720 = 1.5.
     */
    private float mRatiox = 0f;
    private float mRatioy = 0f;
    private Context mContext;
    private String unitWeight_str;
    private float mWeight_values = 0;
    /**
     * Water percentage shown by drawWaterdata. It starts at 58, so before any result is set the
     * card shows 58.0.
     */
    private float mWater = 58;
    private String [] mString;
    /**
     * drawWaterdata takes entry 2 of this palette for the value text.
     */
    private int[] mClolor = {
            Color.parseColor("#fccd36"),
            Color.parseColor("#82e0b5"),
            Color.parseColor("#84a7e1"),
            Color.parseColor("#f99f41"),
            Color.parseColor("#f53831"),
            Color.parseColor("#f99f41"),
            Color.parseColor("#fccd36")
    };
    private Paint paint;
    /**
     * Gates the comparison line in drawSecTittle. getDataId_Person clears it when no earlier
     * record ID is given, and nothing in this class sets it back to true.
     */
    private boolean isShowing = true;
    //本次测量结果object
    private Data_TB_WeightonLineResult mOnlineResult = null;
    //上次测量结果object
    private Data_TB_WeightonLineResult mLastOnlineResult = null;

    private String TAG = "HS5_Personal";
    /**
     * Sets up the same fields as the other two constructors without chaining to them, so a change
     * to the setup has to be made in all three.
     */
    public HS5_BodyWater(Context context) {
        super(context);
        mContext = context;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeigh = this.getResources().getDisplayMetrics().heightPixels;
        paint = new Paint();
        paint.setColor(Color.parseColor("#999999"));
        rRect = new Rect(0, 0, 720, 1280);
        // Captions for all metrics; this view draws only index 2.
        mString = new String[] {
                getResources().getString(R.string.Body_Analysis),
                getResources().getString(R.string.BodyWeight),
                getResources().getString(R.string.Moisture),
                getResources().getString(R.string.Body_Fat),
                getResources().getString(R.string.Visceral_Fat),
                getResources().getString(R.string.Bone_Mass),
                getResources().getString(R.string.Musclemass),
                getResources().getString(R.string.Body_Age)
        };
    }

    public HS5_BodyWater(Context context, AttributeSet attrs) {
        super(context, attrs);
        rRect = new Rect(0, 0, 720, 1280);
        mContext = context;
        mString = new String[] {
                getResources().getString(R.string.Body_Analysis),
                getResources().getString(R.string.BodyWeight),
                getResources().getString(R.string.Moisture),
                getResources().getString(R.string.Body_Fat),
                getResources().getString(R.string.Visceral_Fat),
                getResources().getString(R.string.Bone_Mass),
                getResources().getString(R.string.Musclemass),
                getResources().getString(R.string.Body_Age)
        };
        // Each constructor records the screen size and creates paint. drawWaterdata and
        // onMeasure both read these fields.
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeigh = this.getResources().getDisplayMetrics().heightPixels;
        paint = new Paint();
        paint.setColor(Color.parseColor("#999999"));

    }

    public HS5_BodyWater(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rRect = new Rect(0, 0, 720, 1280);
        mContext = context;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeigh = this.getResources().getDisplayMetrics().heightPixels;
        paint = new Paint();
        paint.setColor(Color.parseColor("#999999"));
        mString = new String[] {
                getResources().getString(R.string.Body_Analysis),
                getResources().getString(R.string.BodyWeight),
                getResources().getString(R.string.Moisture),
                getResources().getString(R.string.Body_Fat),
                getResources().getString(R.string.Visceral_Fat),
                getResources().getString(R.string.Bone_Mass),
                getResources().getString(R.string.Musclemass),
                getResources().getString(R.string.Body_Age)
        };
    }

    /**
     * Draws the change against the previous measurement at reference point (45, 93), only when
     * isShowing is set, a current online result exists and both water values are above zero. The
     * difference goes through getFloatNumber with its sign written out: current 56.5 and previous
     * 58 give the R.string.last text followed by -1.5%. Equal values draw
     * R.string.Same_as_last_time instead.
     */
    private void drawSecTittle(Canvas canvas) {
        canvas.save();
        // Scaling inside save and restore keeps this helper's scale from compounding with the next
        // helper's scale on the same canvas.
        canvas.scale(mRatiox, mRatioy);
        Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(Color.parseColor("#f8f8f8"));
        paintLine.setStrokeWidth(10);
        //画提示语句
        if (isShowing && mOnlineResult != null) {
            //本次测量
            float WaterValue = mOnlineResult.getWaterValue();

            if (WaterValue > 0) {
                //上次测量
                float LastWaterValue = mLastOnlineResult.getWaterValue();

                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setColor(Color.parseColor("#999999"));
                p.setTextAlign(Paint.Align.LEFT);
                p.setTypeface(Typeface.DEFAULT);
                p.setStyle(Paint.Style.FILL_AND_STROKE);
                p.setTypeface(AppsDeviceParameters.typeFace);
                p.setTextSize(20);
                p.setAlpha(127);
                if (LastWaterValue > 0) {
                    if (WaterValue < LastWaterValue) {
                        p.setColor(Color.parseColor("#999999"));
                        p.setTextSize(27);
                        canvas.drawText(getContext().getString(R.string.last) + " -" + getFloatNumber(LastWaterValue - WaterValue) + "%", rRect.left + 45, rRect.top + 93, p);

                    } else if (WaterValue > LastWaterValue) {
                        p.setColor(Color.parseColor("#999999"));
                        p.setTextSize(27);
                        canvas.drawText(getContext().getString(R.string.last) + " +" + getFloatNumber(WaterValue - LastWaterValue) + "%", rRect.left + 45, rRect.top + 93, p);
                    } else {
                        p.setColor(Color.parseColor("#999999"));
                        p.setTextSize(27);
                        canvas.drawText(getContext().getString(R.string.Same_as_last_time), rRect.left + 45, rRect.top + 93, p);
                    }
                }
            }
        }
        canvas.restore();
    }

    /**
     * Draws the top divider, the caption at (44, 57), and the water value right-aligned to x 598
     * with the percent sign left-aligned at x 629, both on baseline 84.
     */
    private void drawWaterdata(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatiox, mRatioy);

        Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setStrokeWidth(10);
        paintLine.setColor(Color.parseColor("#f8f8f8"));
        canvas.drawLine(0, 0, 720, 0, paintLine);
        //画文字
        paintLine.setStrokeWidth(1);
        paintLine.setColor(Color.parseColor("#666666"));
        paintLine.setTextSize(40);
        canvas.drawText(mString[2], 44, 57, paintLine);
        // This color stays on the shared paint after the method returns.
        paint.setColor(mClolor[2]);
        paint.setTextAlign(Paint.Align.RIGHT);

        // A zero value draws two 20-unit dashes at y 64 in place of the number.
        if(mWater == 0) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            canvas.drawLine(548, 64, 568, 64, paint);
            canvas.drawLine(578, 64, 598, 64, paint);
        } else {
            paint.setTextSize(80);
            paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
            // Concatenating a float prints at least one decimal, so 58 shows as 58.0.
            canvas.drawText(mWater + "", 598, 84, paint);
        }
        paint.setTextSize(40);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
        canvas.drawText("%", 629, 84, paint);
        canvas.restore();
    }

    private void drawWaterperson(Canvas canvas) {
        // Maps the water percentage onto a 97-unit bar running from y 29 to 126. With mWater 58,
        // (100 - 58) / 100 = 0.42 and 97 * 0.42 = 40.74, truncated to 40, so the filled part spans
        // y 69 to 126 and the grey rest spans y 29 to 69.
        int desreeKG = (int)(97 * ((100 - mWater)/100));
        // The filled rectangle uses whatever color paint holds at that moment, which drawWaterdata
        // sets to mClolor[2]. The grey set afterwards stays on paint.
        canvas.save();
        canvas.scale(mRatiox, mRatioy);
        //画记录矩形
        canvas.drawRect(586, 126-(97-desreeKG), 661, 126, paint);
        //剩余矩形
        paint.setColor(Color.parseColor("#e0e0e0"));
        canvas.drawRect(586, 29, 661, 126-(97-desreeKG), paint);
        //画人
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.reult_water_water);
        // Stretches the whole bitmap into the reference box from x 584 to 665 and y 0 to 152, over
        // the bar.
        canvas.drawBitmap(src, new Rect(0, 0, src.getWidth(), src.getHeight()), new Rect(584, 0, 665, 152), null);
        //画顶过度条
        Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setStrokeWidth(10);
        paintLine.setColor(Color.parseColor("#f8f8f8"));
        canvas.drawLine(0, 0, 720, 0, paintLine);
        canvas.restore();
    }

    /**
     * n is fixed at 1, so the pattern is always ##0.0: one decimal place and at least one integer
     * digit. For example, 1.5 gives 1.5 and 0.04 gives 0.0.
     */
    public String getFloatNumber(float num){
        int n=1;
        DecimalFormat df;
        StringBuffer formatStr = new StringBuffer("##0");
        if(n>0)
            formatStr.append(".0");
        df = new DecimalFormat(formatStr.toString());
        return df.format(num);
    }

    /**
     * Stores an online result for drawing, taking weight, water value and the unit string from it.
     * A non-empty lastID replaces mLastOnlineResult with the earlier record. An empty or null
     * lastID leaves mLastOnlineResult as it was and clears isShowing.
     */
    public void getDataId_Person(Data_TB_WeightonLineResult onlineResult, String lastID,int mUnitState) {
        mOnlineResult = onlineResult;
        mWeight_values = onlineResult.getWeightValue();
        mWater = onlineResult.getWaterValue();
        unitWeight_str = HSResultTools.initHSUnit(mContext,mUnitState);
        if (lastID != null && lastID.length() != 0) {
            mLastOnlineResult = Method.getOnLineWeightObejct(getContext(), lastID);// 取出上次数据
        }else {
            isShowing = false;
        }
        //强制刷新界面
        invalidate();
    }

    /**
     * mOnlineResult is left unchanged and lastID is not read, so drawSecTittle shows a line only
     * from an earlier online call.
     */
    public void getDataId_PersonOffline(Data_TB_WeightoffLineResult object,String lastID,int mUnitState) {//秤离线模式
        mWeight_values = object.getWeightValue();
        mWater = object.getWaterValue();
        unitWeight_str = HSResultTools.initHSUnit(mContext,mUnitState);
        //强制刷新界面
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws only the comparison line and the value block, in that order.
        drawSecTittle(canvas);
        drawWaterdata(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The ratios come from the full screen size, not the measure specs; a 1080 by 1920 screen
        // gives 1.5 and 1.5.
        mRatiox = screenWidth / rRect.width();
        mRatioy = screenHeigh / rRect.height();
        // The height is the screen height plus 1000 pixels when AppsDeviceParameters.screenWidth
        // is exactly 1440, otherwise plus 750. The width is the screen width, and the size from
        // super.onMeasure is replaced.
        if (AppsDeviceParameters.screenWidth == 1440) {
            setMeasuredDimension((int)screenWidth, (int)(screenHeigh+1000));
        }else {
            setMeasuredDimension((int)screenWidth, (int)(screenHeigh+750));
        }

    }

}
