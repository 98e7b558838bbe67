/*
 * Draws a card showing the viscera fat level: a light divider along the top, the title string at
 * index 6 (VFR_10), and the level as a large right-aligned number, or two short dashes when the
 * level is 0 or below. A caller passes an online or offline weight result to getDataId_Person or
 * getDataId_PersonOffline. That method stores the level, sets the unit through HSResultTools and
 * invalidates, so onDraw repaints. All drawing uses a 720x1280 design space, scaled by ratios that
 * onMeasure computes from the display size, so onMeasure has to run before the first draw gives a
 * visible result.
 */
package com.ellelor.result.hs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;

import java.text.DecimalFormat;

public class HS5_VFR extends View {
    private String TAG;

    /**
     * All draw coordinates below are in this 720x1280 space, and onMeasure divides the display
     * size by its width and height.
     */
    private Rect rRect = new Rect(0, 0, 720, 1280);// 屏幕坐标系对象，设置屏幕坐标的宽高
    /**
     * Both stay 0 until onMeasure runs, and drawVFRdata scales the canvas by them, so a draw
     * before measuring shrinks everything to nothing.
     */
    private float mRatiox = 0, mRatioy = 0;// 实际尺寸与屏幕坐标的比例

    public float screenWidth = 0;// 屏幕宽
    public float screenHeigh = 0;// 屏幕高
    private Context mContext;

    /**
     * Seven colors, of which drawVFRdata reads only index 6, as the color of the value and the
     * dashes.
     */
    private int[] mClolor;
    /**
     * Eight strings loaded once per constructor; index 6 is drawn as the title.
     */
    private String[] mString;// 文字
    /**
     * Viscera fat level from the last result; 0 or below selects the two-dash placeholder.
     */
    private int mVFR = 0;
    /**
     * A shared paint whose alignment, size and typeface are changed in drawVFRdata and keep those
     * settings between draws, unlike the fresh paint made there for the divider and title.
     */
    private Paint paint;

    /**
     * All three constructors repeat the same setup, so a change to the colors, strings, screen
     * size or paint has to be made in each.
     */
    public HS5_VFR(Context context) {
        super(context);
        screenHeigh = 0;
        mVFR = 0;
        mClolor = new int[] {Color.parseColor("#fccd36"), Color.parseColor("#82e0b5"),
                Color.parseColor("#84a7e1"), Color.parseColor("#f99f41"),
                Color.parseColor("#f53831"), Color.parseColor("#f99f41"),
                Color.parseColor("#fccd36")};

        mString = new String[] {getResources().getString(R.string.VFR_0_1),
                getResources().getString(R.string.VFR_1),
                getResources().getString(R.string.VFR_1_0), getResources().getString(R.string.VFR_1_5),
                getResources().getString(R.string.VFR_1_9_2), getResources().getString(R.string.VFR_1_9_1),
                getResources().getString(R.string.VFR_10),
                getResources().getString(R.string.testArcNull)
        };
        TAG = "HS5_Personal";

        mContext = context;
        screenWidth = getResources().getDisplayMetrics().widthPixels;// 都是为了获得分辨率，为了自适应使用
        screenHeigh = getResources().getDisplayMetrics().heightPixels;// 都是为了获得分辨率，为了自适应使用
        paint = new Paint();
        paint.setColor(Color.parseColor("#999999"));
    }

    /**
     * Layout inflation uses this constructor. Every constructor sets mContext, the screen
     * size and paint, and drawing and data loading read all three.
     */
    public HS5_VFR(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenHeigh = 0;
        mVFR = 0;
        mClolor = new int[] {Color.parseColor("#fccd36"), Color.parseColor("#82e0b5"),
                Color.parseColor("#84a7e1"), Color.parseColor("#f99f41"),
                Color.parseColor("#f53831"), Color.parseColor("#f99f41"),
                Color.parseColor("#fccd36")};

        mString = new String[] {getResources().getString(R.string.VFR_0_1),
                getResources().getString(R.string.VFR_1),
                getResources().getString(R.string.VFR_1_0), getResources().getString(R.string.VFR_1_5),
                getResources().getString(R.string.VFR_1_9_2), getResources().getString(R.string.VFR_1_9_1),
                getResources().getString(R.string.VFR_10),
                getResources().getString(R.string.testArcNull)
        };
        TAG = "HS5_Personal";

        mContext = context;
        screenWidth = getResources().getDisplayMetrics().widthPixels;// 都是为了获得分辨率，为了自适应使用
        screenHeigh = getResources().getDisplayMetrics().heightPixels;// 都是为了获得分辨率，为了自适应使用
        paint = new Paint();
        paint.setColor(Color.parseColor("#999999"));
    }

    /**
     * Constructor with a default style attribute, doing the same setup as the other two.
     */
    public HS5_VFR(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        screenHeigh = 0;
        mVFR = 0;
        mClolor = new int[] {Color.parseColor("#fccd36"), Color.parseColor("#82e0b5"),
                Color.parseColor("#84a7e1"), Color.parseColor("#f99f41"),
                Color.parseColor("#f53831"), Color.parseColor("#f99f41"),
                Color.parseColor("#fccd36")};

        mString = new String[] {getResources().getString(R.string.VFR_0_1),
                getResources().getString(R.string.VFR_1),
                getResources().getString(R.string.VFR_1_0), getResources().getString(R.string.VFR_1_5),
                getResources().getString(R.string.VFR_1_9_2), getResources().getString(R.string.VFR_1_9_1),
                getResources().getString(R.string.VFR_10),
                getResources().getString(R.string.testArcNull)
        };
        TAG = "HS5_Personal";

        mContext = context;
        screenWidth = getResources().getDisplayMetrics().widthPixels;// 都是为了获得分辨率，为了自适应使用
        screenHeigh = getResources().getDisplayMetrics().heightPixels;// 都是为了获得分辨率，为了自适应使用
        paint = new Paint();
        paint.setColor(Color.parseColor("#999999"));
    }

    /**
     * Saves the canvas, scales to the design space, draws, and restores, so the scale does not
     * carry over to any later drawing on the same canvas.
     */
    private void drawVFRdata(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatiox, mRatioy);// 缩放

        Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 10px
        tempPaint.setStrokeWidth(10);
        // 设置颜色为灰色
        tempPaint.setColor(Color.parseColor("#f8f8f8"));
        // 上端横线
        canvas.drawLine(0, 0, 720, 0, tempPaint);
        // 设置宽度为1px
        tempPaint.setStrokeWidth(1);
        // 设置颜色
        tempPaint.setColor(Color.parseColor("#666666"));
        tempPaint.setTextSize(40);
        // 内脏脂肪标题
        canvas.drawText(mString[6], 44, 71, tempPaint);

        paint.setColor(mClolor[6]);
        // Right alignment pins the number's right edge at x = 598, so longer values grow leftward,
        // and the dashes end at the same x.
        paint.setTextAlign(Paint.Align.RIGHT);

        // For example, a level of 12 draws "12" at size 80 with the right edge at (598, 84), while
        // 0 draws dashes from 548 to 568 and from 578 to 598 on y = 64.
        if (mVFR > 0) {
            paint.setTextSize(80);
            paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
            Log.i(TAG, "mVFR = " + mVFR);
            canvas.drawText(mVFR + "", 598, 84, paint);
        } else {
            // 没有数值时画两条短横线
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            canvas.drawLine(548,64,568,64,paint);
            canvas.drawLine(578,64,598,64,paint);
        }
        canvas.restore();
    }

    /**
     * Reads the level from a non-null online result, sets the unit through HSResultTools, and
     * invalidate schedules onDraw so the new value appears.
     */
    public void getDataId_Person(Data_TB_WeightonLineResult result, String userId,
            int unit) {
        this.mVFR = result.getVisceraFatLevel();
        HSResultTools.initHSUnit(mContext, unit);
        invalidate();
    }

    /**
     * Offline counterpart of getDataId_Person, with the same steps on an offline result.
     */
    public void getDataId_PersonOffline(Data_TB_WeightoffLineResult result,
            String userId, int unit) {
        this.mVFR = result.getVisceraFatLevel();
        HSResultTools.initHSUnit(mContext, unit);
        invalidate();
    }

    /**
     * Formats with exactly one decimal place and at least one integer digit, for example 3.14
     * gives "3.1", 7 gives "7.0" and 0.5 gives "0.5".
     */
    public String getFloatNumber(float f) {
        DecimalFormat decimalFormat = new DecimalFormat("##0.0");// 构造方法的字符格式这里如果小数不足1位,会以0补足.
        return decimalFormat.format(f);// format 返回的是字符串
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawVFRdata(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a 1080x1920 display gives ratios of 1.5 in both directions.
        mRatiox = screenWidth / rRect.width();
        mRatioy = screenHeigh / rRect.height();
        // The measured width is always the full display width, and the height is the display
        // height plus 1000 when AppsDeviceParameters reports a 1440 width, or plus 750 otherwise,
        // for example 1920 + 750 = 2670; the incoming measure specs are not used.
        if (AppsDeviceParameters.screenWidth == 1440) {
            setMeasuredDimension((int) screenWidth, (int) (screenHeigh + 1000));
        } else {
            setMeasuredDimension((int) screenWidth, (int) (screenHeigh + 750));
        }
    }
}
