/*
 * Draws the weight result card: the measurement time between two white lines, the unit, a trend
 * picture for decline, level or rise, an optional near-goal caption, the weight difference, and
 * the weight in large digits. getHSValue or getHSValueOffline loads weight, BMI, time, unit, the
 * goal for that time and the user's last online weight into fields. Neither of them invalidates,
 * so the new values appear on the next draw. onDraw re-decodes the icons if destroyDrawingCache
 * recycled them, then draws through drawScaleV2. All coordinates are in a 720x1280 space, scaled
 * by ratios computed in onMeasure.
 */
package com.ellelor.result.hs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

// 测量结果界面的仪表盘
public class HS_Meter_ViewV2 extends View {

    /**
     * The ratios start at 1, so a draw before onMeasure uses the design size unscaled.
     */
    private float mRatio_x = 1, mRatio_y = 1;// 实际尺寸与屏幕坐标的比例
    /**
     * Design space that all draw coordinates refer to; onMeasure divides the display size by its
     * width and height.
     */
    private Rect rRect = new Rect(0, 0, 720, 1280);// 屏幕坐标系对象，设置屏幕坐标的宽高
    public float screenWidth = 0;// 屏幕宽
    public float screenHeigh = 0;// 屏幕高
    /**
     * Dial center: a circle of radius mScale_R (283) around (360, 344) spans 77 to 643 across and
     * 61 to 627 down, the same box as the RectF in drawScaleNew.
     */
    private float mCCircle_x = 360, mCCircle_y = 344;
    private String Weight = "WEIGHT";
    private String Bmi = "BMI";

    private float mScale_R = 283;
    private float mScale_r = 272;

    private float mPointer_R = 220;
    private float mPointer_r = 197;

    private int[] mcolor_rang = new int[] {Color.parseColor("#ffdf81"), Color.parseColor("#5bb6a4"),
            Color.parseColor("#ffa64d"), Color.parseColor("#ec6941")};
    private int[] mcolor_text = new int[] {Color.parseColor("#dddddd"), Color.parseColor("#999999"),
            Color.parseColor("#666666"), Color.parseColor("#696969")};

    /**
     * Default BMI until a result is loaded; initBMIColor turns it into mBMI_color.
     */
    private float mBMI = 17.8f;
    private int mBMI_color;

    /**
     * mWeightLast stays 0 when no earlier online record is found, and drawScaleV2 then draws no
     * difference text in the no-goal branch.
     */
    private float mWeight = 0, mWeightLast = 0;

    /**
     * Unit code: 0 kg, 1 lb, 2 st; the switches treat any other value as kg.
     */
    private int mUnit = 0;
    /**
     * Indexes 0 to 2 match the mUnit codes (0 kg, 1 lb, 2 st), and index 3 is the near-goal
     * caption. A field initializer runs after super(), so getResources() is usable here.
     */
    private String mUnits[] = new String[] {
            getResources().getString(R.string.unit_kg), /** kg */
            getResources().getString(R.string.unit_lb),/** 磅 */
            getResources().getString(R.string.unit_st), /** st */
            getResources().getString(R.string.nearTarget),/** 接近目标 */
    };

    private String mDate; /** 测量时间 */

    // 文字的位置参数
    private float mHSGoal = 0;// 本次结果卡对应的目标值
    /**
     * Text anchors as {x, y} in design units; the weight and the unit share baseline 617, with the
     * weight right-aligned at 562 and the unit at 642.
     */
    private int[] mWSite = new int[] {360, 222};// 体重文字
    private int[] mWVSite = new int[] {562, 617};// 体重
    private int[] mDSite = new int[] {403, 356};// 距离
    private int[] mBSite = new int[] {266, 473};// BMI
    private int[] mBVSite = new int[] {344, 473};// BMI值
    private int[] mUnitSite = new int[] {642, 617};// 单位
    // 渐变显示的效果
    private SweepGradient mSweepGradient = null;
    int colors[] = new int[] {Color.parseColor("#ffa54b"), Color.parseColor("#dddddd")};
    private Context mContext;
    /**
     * Icons 0, 1 and 2 are the decline, level and rise pictures, each stretched into the same
     * destination rect, so only the one that is drawn shows.
     */
    private Bitmap bp_icon[] = new Bitmap[3];
    private Rect bitMapRect_src[] = new Rect[3];
    private Rect bitMapRect_dst[] = new Rect[3];
    /**
     * Set true when a result arrives without a user id, which makes drawScaleV2 show the level
     * icon with no comparison; nothing here sets it back to false.
     */
    private boolean isfirst = false;
    private Data_TB_WeightonLineResult lastOnlineResult = null;
    /**
     * Turns on anti-aliasing and bitmap filtering for the whole canvas in onDraw, smoothing the
     * stretched icons.
     */
    PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * The only constructor takes attributes, so the view is built from a layout; the icons are
     * decoded right away so the first draw has them.
     */
    public HS_Meter_ViewV2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        initBitmap();

    }

    /**
     * 绘制背景
     * 
     * @param canvas
     */
    private void drawScaleNew(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatio_x, mRatio_y);// 缩放

        Paint paint = new Paint();
        paint.setColor(mBMI_color);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(mCCircle_x, mCCircle_y, mScale_R, paint);

        paint.setColor(mcolor_text[0]);
        RectF rectF = new RectF(77,61,643,627);

        // The sweep is the BMI's share of 40, for example BMI 20 gives 180: the grey arc starts at
        // 90 degrees and sweeps -180, covering the part not reached. BMI 40 or more gives a zero
        // sweep, leaving the colored disc whole.
        float fmBMI_sweep = 360 * mBMI / 40;
        if (fmBMI_sweep >= 360) {
            canvas.drawArc(rectF, 0, 0, true, paint);
        } else {
            canvas.drawArc(rectF, 90, -(360 - fmBMI_sweep), true, paint);
        }
        canvas.drawBitmap(bp_icon[0], bitMapRect_src[0], bitMapRect_dst[0], null);
        canvas.restore();// 结束缩放
    }

    // BMI值与体重文字
    private void drawScaleText(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatio_x, mRatio_y);// 缩放

        Paint paint = new Paint();
        paint.setTypeface(AppsDeviceParameters.typeFace_number);
        paint.setTextSize(34);
        paint.setColor(mBMI_color);
        paint.setTextAlign(Paint.Align.LEFT);
        // BMI 值
        canvas.drawText(Method.getFloat(mBMI) + "", mBVSite[0], mBVSite[1], paint);
        // A small dot in the BMI color, radius 11, placed beside the BMI value.
        canvas.drawCircle(450, 461, 11, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(mcolor_text[1]);
        paint.setTypeface(AppsDeviceParameters.typeFace);
        // 体重显示的文字
        canvas.drawText(getResources().getString(2131296354) + "", mWSite[0], mWSite[1], paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(getResources().getString(R.string.BMIed) + "", mBSite[0], mBSite[1], paint);

        paint.setTextAlign(Paint.Align.RIGHT);

        String mWeightStr;// 最后显示的Weight值
        // Unknown unit codes fall back to kg.
        switch (mUnit) {
            case 0:
                canvas.drawText(mUnits[0], mUnitSite[0], mUnitSite[1], paint);
                mWeightStr = Method.weightConvert3(mWeight + "", 0);
                break;
            case 1:
                canvas.drawText(mUnits[1], mUnitSite[0], mUnitSite[1], paint);
                mWeightStr = Method.weightConvert3(mWeight + "", 1);
                break;
            case 2:
                canvas.drawText(mUnits[2], mUnitSite[0], mUnitSite[1], paint);
                mWeightStr = Method.weightConvert3(mWeight + "", 2);
                break;
            default:
                canvas.drawText(mUnits[0], mUnitSite[0], mUnitSite[1], paint);
                mWeightStr = Method.weightConvert3(mWeight + "", 0);
                break;
        }
        paint.setColor(mBMI_color);
        paint.setTextSize(112);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTypeface(AppsDeviceParameters.typeFace_number);
        canvas.drawText(mWeightStr + "", mWVSite[0], mWVSite[1], paint);
        canvas.restore();
    }

    /**
     * Builds the whole card. The timestamp and unit use size 28, or 13 on the adapted screen; the
     * trend icon and sign come from comparing the weight with the goal, or else the last weight;
     * then come the difference text and the weight. The paint is reused throughout, so each size
     * and alignment set here carries into the draws that follow it.
     */
    private void drawScaleV2(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatio_x, mRatio_y);// 缩放

        Paint paint = new Paint();
        // 测量时间戳
        String mDateStr = PublicMethod.getDefaultTimerStr(mContext, mDate, 3);
        paint.setTextSize(28);
        paint.setColor(Color.parseColor("#ffffff"));
        // 画左右两条线
        canvas.drawLine(0, 30, 130, 30, paint);
        canvas.drawLine(rRect.right - 130, 30, rRect.right, 30, paint);

        // 时间文字，居中
        paint.setTextAlign(Paint.Align.CENTER);
        // On 1080x1776 screens, for any language other than these four codes, the timestamp
        // shrinks to size 13, and the unit label drawn in the switch below keeps that size too.
        if (AdaptationUtils.is1080_1776() && !AdaptationUtils.equal2L("en") && !AdaptationUtils.equal2L("tw")
                && !AdaptationUtils.equal2L("hk") && !AdaptationUtils.equal2L("zh")) {
            paint.setTextSize(13);
        }
        canvas.drawText(mDateStr, 360, 35, paint);
        paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
        String mWeightStr;// 最后显示的Weight值
        String mWeightGoalStr;// 目标值
        String mWeightLastStr;// 上一次测量的值
        String mWeightDis_str = "";
        float mWeightDis = 0;
        // Each case formats the current, goal and last weights in the same unit, so the
        // differences below can be taken from the figures as displayed.
        switch (mUnit) {
            case 0:
                canvas.drawText(mUnits[0], mUnitSite[0], mUnitSite[1], paint);
                mWeightStr = Method.weightConvert3(mWeight + "", 0);
                mWeightGoalStr = Method.weightConvert3(mHSGoal + "", 0);// 目标值
                mWeightLastStr = Method.weightConvert3(mWeightLast + "", 0);
                break;
            case 1:
                canvas.drawText(mUnits[1], mUnitSite[0], mUnitSite[1], paint);
                mWeightStr = Method.weightConvert3(mWeight + "", 1);
                mWeightGoalStr = Method.weightConvert3(mHSGoal + "", 1);// 目标值
                mWeightLastStr = Method.weightConvert3(mWeightLast + "", 1);
                break;
            case 2:
                canvas.drawText(mUnits[2], mUnitSite[0], mUnitSite[1], paint);
                mWeightStr = Method.weightConvert3(mWeight + "", 2);
                mWeightGoalStr = Method.weightConvert3(mHSGoal + "", 2);// 目标值
                mWeightLastStr = Method.weightConvert3(mWeightLast + "", 2);
                break;
            default:
                canvas.drawText(mUnits[0], mUnitSite[0], mUnitSite[1], paint);
                mWeightStr = Method.weightConvert3(mWeight + "", 0);
                mWeightGoalStr = Method.weightConvert3(mHSGoal + "", 0);// 目标值
                mWeightLastStr = Method.weightConvert3(mWeightLast + "", 0);
                break;
        }

        // A non-zero goal means the comparison is against the goal, and the near-goal caption is
        // drawn at size 40, a size the difference text then inherits.
        if (mHSGoal != 0) {
            if (mWeight < mHSGoal) {
                canvas.drawBitmap(bp_icon[0], bitMapRect_src[0], bitMapRect_dst[0], null);
                mWeightDis_str = "- ";
                if (mUnit == 2) {
                    // 计算公斤的差值
                    mWeightDis = (mHSGoal - mWeight);
                } else {
                    // For kg and lb the difference is taken between the parsed formatted strings,
                    // so it matches the rounded figures on screen; for stone the raw difference is
                    // kept and formatted later with weightConvert3 like the weight itself.
                    mWeightDis = Float.parseFloat(mWeightGoalStr) - Float.parseFloat(mWeightStr);
                }
            } else if (mWeight == mHSGoal) {
                canvas.drawBitmap(bp_icon[1], bitMapRect_src[1], bitMapRect_dst[1], null);
                mWeightDis = 0;
            } else {
                canvas.drawBitmap(bp_icon[2], bitMapRect_src[2], bitMapRect_dst[2], null);
                mWeightDis_str = "+ ";
                // 比目标值超了
                if (mUnit == 2) {
                    // 计算公斤的差值
                    mWeightDis = (mWeight - mHSGoal);
                } else {
                    mWeightDis = Float.parseFloat(mWeightStr) - Float.parseFloat(mWeightGoalStr);
                }
            }
            // 接近目标的说明文字
            paint.setTextSize(40);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mUnits[3], 360, 180, paint);

        } else {
            // With no goal, the weight is compared with the last online weight unless no user id
            // was given. If the last weight is 0, any positive weight takes the rise branch and
            // shows the rise icon, but the check below on mWeightLast suppresses the difference
            // text.
            if (isfirst == false) {
                if (mWeight < mWeightLast) {
                    canvas.drawBitmap(bp_icon[0], bitMapRect_src[0], bitMapRect_dst[0], null);
                    mWeightDis_str = "- ";
                    if (mUnit == 2) {
                        // 计算公斤的差值
                        mWeightDis = (mWeightLast - mWeight);
                    } else {
                        mWeightDis = Float.parseFloat(mWeightLastStr) - Float.parseFloat(mWeightStr);
                    }
                } else if (mWeight == mWeightLast) {
                    canvas.drawBitmap(bp_icon[1], bitMapRect_src[1], bitMapRect_dst[1], null);
                    mWeightDis_str = "";
                } else {
                    canvas.drawBitmap(bp_icon[2], bitMapRect_src[2], bitMapRect_dst[2], null);
                    mWeightDis_str = "+ ";
                    // 比上一次重了
                    if (mUnit == 2) {
                        // 计算公斤的差值
                        mWeightDis = (mWeight - mWeightLast);
                    } else {
                        mWeightDis = Float.parseFloat(mWeightStr) - Float.parseFloat(mWeightLastStr);
                    }

                }
            } else {
                canvas.drawBitmap(bp_icon[1], bitMapRect_src[1], bitMapRect_dst[1], null);
                mWeightDis_str = "";
            }
            canvas.drawText("", 360, 180, paint);

        }

        // 差值文字
        paint.setTextAlign(Paint.Align.LEFT);
        // For example, with a goal of 65 and a weight of 68.2 in kg, the text is "+ " followed by
        // Method.getFloat of 3.2, left-aligned at (403, 356).
        if (mHSGoal != 0) {
            if (mWeight == mHSGoal) {

            } else {
                if (mUnit == 2) {
                    String weight = Method.weightConvert3(mWeightDis + "", 2);
                    canvas.drawText(mWeightDis_str + weight + "", mDSite[0], mDSite[1], paint);

                } else {
                    canvas.drawText(mWeightDis_str + Method.getFloat(mWeightDis) + "", mDSite[0], mDSite[1],
                            paint);
                }
            }
        } else if (mWeightLast != 0) {
            if (mWeight == mWeightLast) {

            } else {
                if (mUnit == 2) {
                    String weight = Method.weightConvert3(mWeightDis + "", 2);
                    canvas.drawText(mWeightDis_str + weight + "", mDSite[0], mDSite[1], paint);

                } else {
                    canvas.drawText(mWeightDis_str + Method.getFloat(mWeightDis) + "", mDSite[0], mDSite[1],
                            paint);
                }
            }
        }

        // 显示体重
        paint.setTextAlign(Paint.Align.RIGHT);
        // Stone uses the smaller size 240 and other units use 270; the right alignment at x = 562
        // makes the digits extend leftward.
        if (mUnit == 2) {
            paint.setTextSize(240);
        } else {
            paint.setTextSize(270);
        }
        canvas.drawText(mWeightStr + "", mWVSite[0], mWVSite[1], paint);
        canvas.restore();// 结束缩放
    }

    // 设置BMI对应的颜色
    private void initBMIColor() {
        if (mBMI >= 0 && mBMI < 18.5) {
            mBMI_color = mcolor_rang[0];
        } else if (mBMI >= 18.5 && mBMI < 24.9) {
            mBMI_color = mcolor_rang[1];
        } else if (mBMI >= 24.9 && mBMI <= 29.9) {
            mBMI_color = mcolor_rang[2];
        } else {
            mBMI_color = mcolor_rang[3];
        }
    }

    /**
     * Decodes the three icons from raw resources and records their full size as the source rect.
     * Each is mapped to (0, 100)-(720, 353), a band 253 units tall across the full width.
     */
    private void initBitmap() {
        bp_icon[0] = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.hs_result_decline));
        bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(), bp_icon[0].getHeight());
        bitMapRect_dst[0] = new Rect(0, 100, 720, 353);

        bp_icon[1] = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.hs_result_level));
        bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
        bitMapRect_dst[1] = new Rect(0, 100, 720, 353);

        bp_icon[2] = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.hs_result_rise));
        bitMapRect_src[2] = new Rect(0, 0, bp_icon[2].getWidth(), bp_icon[2].getHeight());
        bitMapRect_dst[2] = new Rect(0, 100, 720, 353);
    }

    /**
     * Recycles and clears the icons. onDraw decodes them again before the next draw.
     */
    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();

        if (bp_icon[0] != null && !bp_icon[0].isRecycled()) {
            bp_icon[0].recycle();
        }
        bp_icon[0] = null;

        if (bp_icon[1] != null && !bp_icon[1].isRecycled()) {
            bp_icon[1].recycle();
        }
        bp_icon[1] = null;

        if (bp_icon[2] != null && !bp_icon[2].isRecycled()) {
            bp_icon[2].recycle();
        }
        bp_icon[2] = null;
    }

    /**
     * 获取灵动秤测量结果
     * 
     * @param result 测量的结果
     * @param userId 用户id
     * @param unit 单位，只有3个-0：kg 1.磅 2.st
     */
    public void getHSValue(Data_TB_WeightonLineResult result, String userId, int unit) {
        mWeight = result.getWeightValue();
        Log.i("HS_Tools", "结果卡----mWeight = " + mWeight);
        mBMI = result.getBMI();
        mDate = PublicMethod.TS2String(result.getMeasureTime());
        initBMIColor();
        mUnit = unit;
        mHSGoal = Method.ScanHSDataBase(mContext, result.getMeasureTime());
        if (userId == null || userId.length() == 0) {
            isfirst = true;
        } else {
            lastOnlineResult = Method.getOnLineWeightObejct(getContext(), userId);
            if (lastOnlineResult != null) {
                mWeightLast = lastOnlineResult.getWeightValue();
            }
        }
    }

    /**
     * 获取灵动秤离线测量结果
     * 
     * @param result 测量的结果
     * @param userId 用户id
     * @param unit 单位，只有3个-0：kg 1.磅 2.st
     */
    public void getHSValueOffline(Data_TB_WeightoffLineResult result, String userId, int unit) {
        mWeight = result.getWeightValue();
        mBMI = result.getBMI();
        mDate = PublicMethod.TS2String(result.getMeasureTime());
        initBMIColor();
        mUnit = unit;
        mHSGoal = Method.ScanHSDataBase(mContext, result.getMeasureTime());
        if (userId == null || userId.length() == 0) {
            isfirst = true;
        } else {
            lastOnlineResult = Method.getOnLineWeightObejct(getContext(), userId);
            if (lastOnlineResult != null) {
                mWeightLast = lastOnlineResult.getWeightValue();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(mDrawFilter);
        // destroyDrawingCache recycles the icons and nulls each slot, so each slot is checked and
        // all three are decoded again before drawScaleV2 draws any of them.
        if (bp_icon[0] == null || bp_icon[1] == null || bp_icon[2] == null) {
            initBitmap();
        }
        drawScaleV2(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The display metrics are read on every measure, so the ratios follow the current display
        // size, for example 1440x2560 gives 2.0 both ways; the measured size is always the full
        // display, whatever the specs.
        screenWidth = getResources().getDisplayMetrics().widthPixels;// 都是为了获得分辨率，为了自适应使用
        screenHeigh = getResources().getDisplayMetrics().heightPixels;// 都是为了获得分辨率，为了自适应使用
        mRatio_x = screenWidth / rRect.width();
        mRatio_y = screenHeigh / rRect.height();
        setMeasuredDimension((int) screenWidth, (int) screenHeigh);
    }

}
