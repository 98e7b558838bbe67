/*
 * Draws a landscape blood-pressure trend chart that can be dragged sideways and tapped to show a
 * point's values. setValue must be called first: it copies the Trends entries into an ordered list
 * and reads the overall systolic maximum and diastolic minimum, and initValue turns those into a
 * vertical scale and goal-line positions. Each onDraw works in a 1280 x 720 design space that is
 * scaled by mRatioX and mRatioY. drawWaveNewV2 computes every point's x through repaintStation
 * into mStopXCur, and the dot, date and year steps then read those positions, so the drawing order
 * matters. Horizontal drags call repaintView, which moves the points between a right-anchored and
 * a left-anchored layout; a short tap sets isShowTag so drawDotes shows a level bitmap and the
 * values near the touched point.
 */
package com.ellelor.trends.screenOrientation.bp;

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
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ellelor.R;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.trends.bp.BP_DateTrends_View;
import com.ellelor.trends.utils.TrendsBG;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.BPTrendsToolsV2.Trends;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Acts as its own OnTouchListener; the two-argument constructor registers it.
 */
public class BP_DateTrends_ViewOrientation extends View implements OnTouchListener {
    private final String TAG = "BP_DateTrends_ViewOrientation";
    private Context mContext;

    /**
     * Design size with the long side stored as the height. mRatioX divides by 1280 and mRatioY by
     * 720, so every drawing coordinate below is in a 1280 x 720 landscape space.
     */
    private float mBackgroundWidth = 720f, mBackgroundHeight = 1280f;
    /**
     * Scale from design units to screen pixels, set in onMeasure. Touch coordinates are divided by
     * these values to get back to design units.
     */
    private float mRatioX = 1f, mRatioY = 1f;
    /**
     * mWRealRect is the plot area, 152..1202 across and 222..614 down. mTimeRect is the strip
     * under it where the time labels go.
     */
    private RectF mWRealRect, mTimeRect;
    /**
     * Horizontal limits in design units: a point, a segment end or a date label is drawn only when
     * its x lies strictly between rangLeft and rangRight. Both are fixed when the view is built,
     * from AppsDeviceParameters scaled by the screen height over 1280.
     */
    private float rangRight = AppsDeviceParameters.view_right * AdaptationUtils.getScreenHeigh() / mBackgroundHeight;
    private float rangLeft = -AppsDeviceParameters.view_left * AdaptationUtils.getScreenHeigh() / mBackgroundHeight;
    /**
     * Horizontal offset of the current scroll step in design px. repaintView sets it to 0 or to
     * that step's move, and a tap resets it to 0.
     */
    private float mTagLeft = 0;

    // 颜色
    private int[] mColorBG = new int[]{Color.parseColor("#333333"),//0
            Color.parseColor("#f9f9f9"),//1
            Color.parseColor("#cccccc"),//2
            Color.parseColor("#999999")};//3
    // 描述文字内容
    private String[] mTitle = new String[]{
            getResources().getString(R.string.bp_unit_units), // 0
            getResources().getString(R.string.UnitMmgh), //1
            getResources().getString(R.string.UnitKpa),   //2
            getResources().getString(R.string.goals), //3
            getResources().getString(R.string.sys), //4
            getResources().getString(R.string.data_trendsV2), // 5
            getResources().getString(R.string.data_weekV2),//6
            getResources().getString(R.string.Date_Off_line_Erro_Message1)//7
    };
    /**
     * Field initializers run after the View super constructor, so getResources is already usable
     * here and in mTitle above.
     */
    private String mTextNoData = getResources().getString(R.string.data_not_available);
    private int[] mColorText = new int[]{
            Color.parseColor("#8098b4"),// 0
            Color.parseColor("#6591fc"),// 1
            Color.parseColor("#47b749"),// 2
            Color.parseColor("#ccdafa"),// 3:收缩压目标线
            Color.parseColor("#c6ebc6"),// 4:舒张压目标线
            Color.parseColor("#dedede"),// 5:无数据文字
            Color.parseColor("#333333")};// 6
    /**
     * Design-space positions: the title at (28, 64), horizontal rules at y 96 and y 614 across the
     * full 1280 width, and the right-aligned Y labels at x 132.
     */
    private int[] mStation_Title = new int[]{28, 64};// 标题位置
    private int[] mStationLine_Top = new int[]{0, 96, 1280, 96};// 上线位置
    private int[] mStationLine_Down = new int[]{0, 614, 1280, 614};// 下线位置
    private int[] mStation_max = new int[]{132, 222};//最大值指标位置
    private int[] mStation_min = new int[]{132, 596};//最小值指标位置
    private int[] mStation_Unit = new int[]{132, 144};//单位指标位置
    /**
     * Horizontal spacing between neighbouring points in design px. Eight points span 7 * 175 =
     * 1225 px, which is wider than the 1050 px plot, so only part of a long series is visible at
     * once.
     */
    private float mNodeInterval = 175;// 周间隔(出图内容长度比例为图片内容长度 - (mNodeInterval * 6))
    /**
     * move_start* hold where the gesture began, reset to the current x after each applied scroll
     * step. move_stopx is the latest x and move_stopy the release y; drawDotes compares both with
     * point positions.
     */
    private float move_startx = 0, move_starty = 0, move_stopx = 0, move_stopy = 0;// 移动
    /**
     * stay keeps the last drag delta so an unchanged delta is not processed twice. tag_falg stays
     * true only while no scroll step has been applied in the current gesture.
     */
    int stay;
    boolean tag_falg = true;
    /**
     * The Org values are the x of point 0 and point n - 1, snapshotted by repaintView before a
     * scroll step, and both being 0 means no scroll has happened yet. The Crr values are the same
     * two positions as worked out by repaintStation.
     */
    private float mFirstNumOrg = 0f;// 原始起点
    private float mLastNumOrg = 0f;// 原始终点
    private float mFirstNumCrr = 0f;// 当前起点位置
    private float mLastNumCrr = 0f;// 当前终点位置
    private int movelength = 0;// 移动长度记录
    /**
     * Layout end positions set in repaintStation and read only on the pass before any scroll.
     */
    private float mTheFirstNum, mTheLastNum;// 原始数据起点终点位置
    /**
     * Source map read by key 0..n-1, and the ordered list that is actually drawn; setValue fills
     * the list from the map.
     */
    private LinkedHashMap<Integer, Trends> mMap_BP_date = null;
    private ArrayList<Trends> mArr_BP_date = null;
    private ArrayList<Long> arrList_TS;// 根据数据长度填充 X 轴坐标
    /**
     * Per-point x in design units. mStopXCur is what the draw steps read; mStopXOrg is written
     * back by repaintStation and is the base that the next scroll offset is added to.
     */
    private float[] mStopXOrg, mStopXCur;// 点位置信息,原始位置和当前位置
    /**
     * Systolic goal at index 0 and diastolic goal at index 1; a 0 entry means there is no goal for
     * that value.
     */
    private int[] mGoalBP = new int[2];// 目标
    /**
     * Vertical range: mBPDiaMin maps to the bottom of the plot and mBPSysMax to its top, after
     * getRang adjusts both.
     */
    private int mBPSysMax, mBPDiaMin;// 收缩压最大值，舒张压最小值
    /**
     * 0 shows values in mmHg; 1 shows them in kPa, converted with Method.MmghToKpa.
     */
    private int mUnitBP = 0;
    private String mUnitText = "";
    /**
     * Set from PublicMethod.isWHO; it chooses which set of tag bitmaps initTagBitmap picks from.
     */
    private boolean mISwho = false;
    private int mBPArrSize, mBPMapSize;
    /**
     * Design px per mmHg, set in initValue.
     */
    private float unitY = 0;
    private float mSysGoalCoords = 0, mDiaGoalCoords = 0;// 目标值坐标
    /**
     * Set by getRang when there are no values; while it is set, drawGoal is skipped.
     */
    private boolean isNoData = false;
    private boolean isHaveGoal = false;
    private boolean isShowTag = false;
    /**
     * Index 0 holds an icon decoded once in initBitmap. Index 1 holds the tag bitmap decoded on
     * demand for the tapped point. The src and dst rects are kept per index to match.
     */
    private Bitmap[] bp_icon = new Bitmap[2];
    private Rect[] bitMapRect_src = new Rect[2], bitMapRect_dst = new Rect[2];

    /**
     * Shared paint created again at the start of each onDraw. drawWaveNewV2 uses it for the
     * no-data text, and drawDotes changes its colour, alpha and alignment as it goes.
     */
    private Paint paint;

    public BP_DateTrends_ViewOrientation(Context context) {
        this(context, null);
    }

    /**
     * Creates the list, the map and the plot and time rects in design units, then registers the
     * touch listener. The chart still has no data until setValue is called.
     */
    public BP_DateTrends_ViewOrientation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initBitmap();
        mMap_BP_date = new LinkedHashMap<Integer, Trends>();
        mArr_BP_date = new ArrayList<Trends>();
        // The plot height is 614 - 222 = 392 design px, which is the basis of unitY.
        mWRealRect = new RectF(152, 222, 1202, 614);// 设置内容边界
        mTimeRect = new RectF(152, 614, 1202, 720);// 横轴时间间隔数值
        setOnTouchListener(this);
    }

    public BP_DateTrends_ViewOrientation(Context context, AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Besides the cache, frees the tag bitmap and clears the goal and no-data flags so that the
     * next getRang sets them again.
     */
    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
        if (bp_icon[1] != null && !bp_icon[1].isRecycled()) {
            bp_icon[1].recycle();
            bp_icon[1] = null;
        }
        isHaveGoal = false;
        isNoData = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Making a new paint each frame keeps settings left by drawDotes from carrying into the
        // next frame.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        drawTitleAndBackground(canvas);// 绘制标题和背景(背景图)
        // Goal lines are skipped when getRang found no values, and drawn only if isHaveGoal was
        // set because at least one goal is nonzero.
        if (!isNoData) {
            if (isHaveGoal) {
                drawGoal(canvas);// 绘制目标线值
            }
        }
        LogUtils.i("w:" + AdaptationUtils.getScreenWidth() + "--h:"
                + AdaptationUtils.getScreenHeigh() + "--rangRight:" + rangRight);
        // drawWaveNewV2 must run before the dot and label steps because it fills mStopXCur through
        // repaintStation. drawRang runs after the lines and dots, so its fills over the left and
        // right margins cover anything that scrolled past the plot edges.
        drawWaveNewV2(canvas);// 动态绘制线，根据第2种测量版本
        drawDotes(canvas);// 绘制结点
        drawRang(canvas);// 绘制竖轴范围
        // drawDate rebuilds arrList_TS, which drawYear reads next.
        drawDate(canvas);// 绘制横轴日期
        drawYear(canvas);// 绘制竖轴年份值
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int screenWidth = AppsDeviceParameters.screenWidth;
        int screenHeigh = AppsDeviceParameters.screenHeigh;
        // On a 720 x 1184 screen the design height drops to 1184, so mRatioX stays 1 instead of
        // shrinking to 0.925.
        if (screenWidth == 720 && screenHeigh == 1184) {
            mBackgroundWidth = 720f;
            mBackgroundHeight = 1184f;
        }
        // Example: a 1080 x 1920 device gives mRatioX = 1920 / 1280 = 1.5 and mRatioY = 1080 / 720
        // = 1.5. The measured size is the swapped screen size whatever the measure specs are.
        mRatioX = screenHeigh / mBackgroundHeight;
        mRatioY = screenWidth / mBackgroundWidth;
        // 横屏显示，宽高互换
        setMeasuredDimension(screenHeigh, screenWidth);
    }

    // 绘制标题,背景
    private void drawTitleAndBackground(Canvas canvas) {
        // The background is drawn by TrendsBG in design units under the scale. save and restore
        // keep the scale from reaching the later steps.
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        TrendsBG background = new TrendsBG();
        background.setTitle(mTitle);
        background.setStation_Title(mStation_Title);
        background.setMyVitals(false);
        background.setColor(mColorBG);
        background.setStationLineTop(mStationLine_Top);
        background.setStationLineBottom(mStationLine_Down);
        background.setIsbp(true);
        background.drawBG_Orientation(canvas);
        canvas.restore();
    }

    // 绘制目标线,线中标识
    private void drawGoal(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(AppsDeviceParameters.typeFace);
        paint.setAlpha(100);
        paint.setStrokeWidth(2f);
        // 收缩压
        paint.setColor(mColorText[3]);
        // Systolic goal line in colour index 3 across the full plot width, at the y worked out in
        // initValue.
        canvas.drawLine(mWRealRect.left, mSysGoalCoords, mWRealRect.right,
                mSysGoalCoords, paint);
        Path path = new Path();
        paint.setColor(mColorText[3]);
        paint.setStyle(Paint.Style.FILL);
        // Marker triangle 14.4 px wide and 20 px tall on the plot's left edge, pointing into the
        // chart, centred on the goal line.
        path.moveTo(mWRealRect.left, mSysGoalCoords - 10);
        path.lineTo(mWRealRect.left + 14.4f, mSysGoalCoords);
        path.lineTo(mWRealRect.left, mSysGoalCoords + 10);
        path.close();
        canvas.drawPath(path, paint);

        // 舒张压
        Path path1 = new Path();
        // Diastolic goal line and marker, drawn the same way in colour index 4.
        paint.setColor(mColorText[4]);
        canvas.drawLine(mWRealRect.left, mDiaGoalCoords, mWRealRect.right,
                mDiaGoalCoords, paint);

        path1.moveTo(mWRealRect.left, mDiaGoalCoords - 10);
        path1.lineTo(mWRealRect.left + 14.4f, mDiaGoalCoords);
        path1.lineTo(mWRealRect.left, mDiaGoalCoords + 10);
        path1.close();
        canvas.drawPath(path1, paint);
        canvas.restore();
    }

    // 绘制范围
    private void drawRang(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        // getRang runs again here each frame before the bound labels are printed, and it can set
        // isNoData.
        getRang();// 大小值范围定义
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(AppsDeviceParameters.typeFace);
        // 颜色填充
        paint.setColor(Color.parseColor("#ffffff"));
        // A white panel left of the plot and a light panel right of it, each one px inside the two
        // rules, mask lines and dots that scrolled outside the plot.
        canvas.drawRect(0, mStationLine_Top[1] + 1, mWRealRect.left,
                mStationLine_Down[1] - 1, paint);

        paint.setColor(mColorBG[1]);
        canvas.drawRect(mWRealRect.right, mStationLine_Top[1] + 1,
                1280, mStationLine_Down[1] - 1, paint);

        // label Y
        paint.setTextAlign(Align.RIGHT);
        paint.setTextSize(36);
        paint.setColor(mColorBG[0]);
        String mBPMax = "", mBPMin = "";
        // Only units 0 and 1 set the labels; any other value leaves both bounds empty and leaves
        // mUnitText as it was.
        switch (mUnitBP) {
            case 0:
                mBPMax = mBPSysMax + "";
                mBPMin = mBPDiaMin + "";
                mUnitText = mTitle[1];
                break;
            case 1:
                mBPMax = Method.MmghToKpa(mBPSysMax) + "";
                mBPMin = Method.MmghToKpa(mBPDiaMin) + "";
                mUnitText = mTitle[2];
                break;
        }
        // The bound labels are right-aligned at x 132: the maximum at the plot's top edge, y 222,
        // and the minimum near its bottom, y 596.
        canvas.drawText(mBPMax + "", mStation_max[0], mStation_max[1], paint);
        canvas.drawText(mBPMin + "", mStation_min[0], mStation_min[1], paint);
        paint.setTextSize(33);
        canvas.drawText(mUnitText, mStation_Unit[0], mStation_Unit[1], paint);
        // The lower rule is drawn again in colour index 2, on top of the panels.
        paint.setColor(mColorBG[2]);
        canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1],
                mStationLine_Down[2], mStationLine_Down[3], paint);
        canvas.restore();
    }

    // 绘制(contiuesed	line!)
    /**
     * --------------------------------------------------
     * 实际情况下： 数据总数为N，需要按照 mNodeInterval 间距填充完画面长度 如屏幕能显示M个周期 (小于N
     * defualt(M=6)) 当前选中的是第j个周期 初始位置为最一个周期
     * --------------------------------------------------
     * 假设： N=8,M=6,mNodeInterval出现以下情况 1.选定第8周期 (最后一个周期为当前)，于是需要填充M个周期
     * 2.选定第5周期 (需要景象左右伸缩，于是同样需要填充M个周期)
     * 3.选定第2周期 (同1，需要填充M个周期，不同在于mNodeInterval需要反方向排列)
     **/
    private void drawWaveNewV2(Canvas canvas) {
        // Lines join consecutive points whose values are both above zero. A point with a zero
        // value is positioned but is not joined.
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        // lastx starts at the plot's right edge but is used only once lasty1 and lasty2 are above
        // zero, which means after a point with both values above zero has been seen.
        float lastx = mWRealRect.right;
        float lasty1 = 0, lasty2 = 0;
        if (mBPArrSize > 0) {
            for (int i = 0; i < mBPArrSize; i++) {
                Trends trends = mArr_BP_date.get(i);
                int sysmax = (int) trends.getSys_max();
                int diamin = (int) trends.getDia_min();
                // y = bottom - 10 - (value - mBPDiaMin) * unitY. Example: a range of 70..135 gives
                // unitY = 392 / 65 ≈ 6.03, so 135 maps to 604 - 392 = 212 and 70 maps to 604.
                float startY1 = mWRealRect.bottom - 10 - (sysmax - mBPDiaMin)
                        * unitY;
                float startY2 = mWRealRect.bottom - 10 - (diamin - mBPDiaMin)
                        * unitY;
                // Each x is recomputed every frame from the scroll state. repaintStation also
                // updates mFirstNumCrr and mLastNumCrr and relies on index 0 coming first, so it
                // is called for every index in order.
                mStopXCur[i] = repaintStation(i);
                if (sysmax > 0 && diamin > 0) {
                    // A segment needs an earlier point with both values above zero and this point
                    // within rangLeft..rangRight; the earlier point's x is not checked.
                    if (lasty1 > 0 && lasty2 > 0 && mStopXCur[i] < rangRight
                            && mStopXCur[i] > rangLeft) {
                        Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        _paint.setColor(Color.parseColor("#dcdcdc"));
                        _paint.setStrokeWidth(3);
                        canvas.drawLine(lastx, lasty1, mStopXCur[i], startY1,
                                _paint);
                        canvas.drawLine(lastx, lasty2, mStopXCur[i], startY2,
                                _paint);
                    }
                    lastx = mStopXCur[i];
                    lasty1 = startY1;
                    lasty2 = startY2;
                }
            }
        } else {
            // The list is empty: the frame's shared paint centres the no-data text in the plot
            // area.
            paint.setTextSize(54);
            paint.setColor(mColorText[5]);
            paint.setTextAlign(Align.CENTER);
            canvas.drawText(mTextNoData, 640 - 2, 375, paint);
        }
        canvas.restore();
    }

    // 绘制X
    private void drawDate(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        // Rebuilt every frame from the list in list order, so index j matches mStopXCur[j].
        arrList_TS = new ArrayList<Long>();
        for (int i = 0; i < mBPArrSize; i++) {
            arrList_TS.add(mArr_BP_date.get(i).getTS());
        }
        String mWeek, mLabel = "";
        Paint labelX = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelX.setTextSize(22);
        labelX.setColor(mColorBG[0]);
        labelX.setStrokeWidth(2);
        labelX.setTextAlign(Align.CENTER);
        labelX.setTypeface(AppsDeviceParameters.typeFace);
        labelX.setTextSize(32);
        if (arrList_TS != null && arrList_TS.size() > 0) {
            for (int j = 0; j < arrList_TS.size(); j++) {
                labelX.setColor(mColorBG[0]);
                labelX.setTextAlign(Align.CENTER);
                // Only points with a nonzero timestamp inside the visible range get labels. The
                // first row, at y 656, is format 2 of getDefaultTimerStr.
                if (arrList_TS.get(j) != 0
                        && mStopXCur[j] < rangRight
                        && mStopXCur[j] > rangLeft) {
                    mWeek = PublicMethod.getDefaultTimerStr(mContext,
                            PublicMethod.TS2String(arrList_TS.get(j)), 2)
                            + "";
                    canvas.drawText(mWeek, mStopXCur[j], 656, labelX);
                    // mTemp, format 1, is compared with mLabel, the value that last produced a
                    // month-day label. The second row at y 694 therefore appears only where that
                    // value changes between visible points.
                    String mTemp = PublicMethod.getDefaultTimerStr(mContext,
                            PublicMethod.TS2String(arrList_TS.get(j)), 1);
                    // With more than six points, a change at point j draws the month-day of point
                    // j - 1 at that earlier point's x. The last point also always gets its own
                    // month-day.
                    if (arrList_TS.size() > 6) {
                        // Timestamps are in seconds, hence the * 1000L. SimpleDateFormat and
                        // Calendar here use the device's default time zone.
                        if (j == arrList_TS.size() - 1) {
                            // 绘制最后一个日期月与日
                            String str = new SimpleDateFormat("MM-dd")
                                    .format(new Date(arrList_TS.get(j) * 1000L));
                            canvas.drawText(str + "", mStopXCur[j], 694, labelX);
                            if (mTemp != null && !mTemp.equals(mLabel)) {
                                if (j - 1 > 0) {
                                    str = new SimpleDateFormat("MM-dd")
                                            .format(new Date(arrList_TS.get(j - 1) * 1000L));
                                    canvas.drawText(str + "", mStopXCur[j - 1], 694, labelX);
                                }
                                mLabel = mTemp;
                            }
                        } else {
                            if (mTemp != null && !mTemp.equals(mLabel)) {
                                if (j - 1 >= 0) {
                                    String str = new SimpleDateFormat("MM-dd")
                                            .format(new Date(
                                                    arrList_TS.get(j - 1) * 1000L));
                                    canvas.drawText(str + "", mStopXCur[j - 1], 694, labelX);
                                }
                                mLabel = mTemp;
                            }
                        }
                    } else {
                        // With six points or fewer, the month-day of point j itself is drawn
                        // wherever format 1 changes from the last labelled visible point.
                        if (mTemp != null && !mTemp.equals(mLabel)) {
                            String str = new SimpleDateFormat("MM-dd")
                                    .format(new Date(arrList_TS.get(j) * 1000L));
                            canvas.drawText(str + "", mStopXCur[j], 694, labelX);
                            mLabel = mTemp;
                        }
                    }
                }

            }
        }
        canvas.restore();
    }

    // 绘制Y(年)
    private void drawYear(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        Paint labelX = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelX.setTextSize(22);
        labelX.setColor(mColorBG[0]);
        labelX.setStrokeWidth(2);
        labelX.setTextAlign(Align.CENTER);
        labelX.setTypeface(AppsDeviceParameters.typeFace);
        labelX.setTextSize(32);
        // lastY holds the last year drawn so the same year is not drawn again. It starts at 0, so
        // the first qualifying point always draws.
        int lastY = 0;
        // 绘制年份
        for (int k = 0; k < arrList_TS.size(); k++) {
            if (arrList_TS.get(k) != 0) {
                // With six or more timestamps, the year comes from points in the first 175 px slot
                // at the plot's left edge. Before each new year, a white box 0..132 wide and 80
                // tall under the lower rule is cleared to cover the old text. With fewer than six,
                // the year of the last list entry is drawn in the same place, once for each
                // nonzero timestamp.
                if (arrList_TS.size() >= 6) {
                    if (mStopXCur[k] >= mWRealRect.left
                            && mStopXCur[k] < mWRealRect.left + 175) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(arrList_TS.get(k) * 1000L);
                        int nowY = calendar.get(Calendar.YEAR);
                        if (nowY != lastY) {
                            labelX.setColor(Color.parseColor("#ffffff"));
                            canvas.drawRect(0, mStationLine_Down[1],
                                    mStation_Unit[0],
                                    mStationLine_Down[1] + 80, labelX);
                            labelX.setColor(mColorBG[0]);
                            labelX.setTextAlign(Align.RIGHT);
                            canvas.drawText(nowY + "", mStation_Unit[0],
                                    656, labelX);
                            lastY = nowY;
                        }
                    }
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(arrList_TS
                            .get(arrList_TS.size() - 1) * 1000L);
                    int nowY = calendar.get(Calendar.YEAR);
                    labelX.setColor(mColorBG[0]);
                    labelX.setTextAlign(Align.RIGHT);
                    canvas.drawText(nowY + "", mStation_Unit[0], 656, labelX);
                }
            }
        }
        canvas.restore();
    }

    // 绘制档位点
    private void drawDotes(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatioX, mRatioY);
        for (int i = 0; i < mBPArrSize; i++) {
            Trends trends = mArr_BP_date.get(i);
            int sysmax = (int) trends.getSys_max();
            int diamin = (int) trends.getDia_min();
            float startY1 = mWRealRect.bottom - 10 - (sysmax - mBPDiaMin)
                    * unitY;

            float startY2 = mWRealRect.bottom - 10 - (diamin - mBPDiaMin)
                    * unitY;
            float startX = mStopXCur[i];
            // The fill colour comes from BP_DateTrends_View.getBPColor, using the entry's level
            // and both values.
            int fillColor = BP_DateTrends_View.getBPColor(trends.getBPLevel(),
                    sysmax, diamin);
            if (isShowTag) {
                // Touch coordinates are divided by the ratios so they can be compared in design
                // units. The hit box is 90 x 90 px centred on the systolic dot; move_stopx is the
                // last x seen in DOWN or MOVE, and move_stopy is the release y.
                if (move_stopx / mRatioX >= mStopXCur[i] - 45
                        && move_stopx / mRatioX <= mStopXCur[i] + 45
                        && move_stopy / mRatioY >= startY1 - 45
                        && move_stopy / mRatioY <= startY1 + 45) {
                    // initTagBitmap decodes the bitmap and sets its dst rect above the point
                    // before it is drawn.
                    initTagBitmap(startX, startY1, trends.getBPLevel(), sysmax, diamin);
                    canvas.drawBitmap(bp_icon[1], bitMapRect_src[1],
                            bitMapRect_dst[1], paint);// 结点标识指示
                    paint.setColor(fillColor);
                    // 102 of 255 is about 40 % opacity, used for the 20 px halos behind both dots.
                    paint.setAlpha(102);

                    if (sysmax > 0 && diamin > 0) {
                        canvas.drawCircle(startX, startY1, 20, paint);
                        canvas.drawCircle(startX, startY2, 20, paint);
                    }
                    paint.setAlpha(255);
                    paint.setTextSize(38);
                    paint.setColor(Color.WHITE);
                    paint.setTextAlign(Align.CENTER);
                    String mText = "";
                    String mText1 = "";
                    switch (mUnitBP) {
                        case 0:
                            mText = sysmax + "";
                            mText1 = diamin + "";
                            break;
                        case 1:
                            mText = Method.MmghToKpa(sysmax) + "";
                            mText1 = Method.MmghToKpa(diamin) + "";
                            break;
                    }
                    // The value text sits 60 px above the systolic dot, in the selected unit.
                    if (startX < rangRight && startX > rangLeft) {
                        canvas.drawText(mText + "/" + mText1, startX,
                                startY1 - 60, paint);
                    }
                }
            }
            // 绘制色条
            paint.setColor(fillColor);
            paint.setStrokeWidth(4);
            // Dashed bar from the systolic y down to the diastolic y, with 7 px dashes every 10
            // px. It runs only while startY1 < startY2, so a point whose systolic value is not
            // above its diastolic value gets no bar.
            for (float j = startY1; j < startY2; j += 10) {
                if (startX < rangRight && startX > rangLeft) {
                    canvas.drawLine(startX, j, startX, j + 7, paint);
                }
            }
            // 绘制结点
            if (sysmax > 0 && diamin > 0) {
                if (startX < rangRight && startX > rangLeft) {
                    paint.setColor(fillColor);
                    canvas.drawCircle(startX, startY1, 9, paint);
                    canvas.drawCircle(startX, startY2, 9, paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(startX, startY2, 5, paint);
                }
            }

        }
        canvas.restore();
    }

    // 收缩最大值，舒张最小值
    private void getRang() {
        Log.i(TAG, "mBPSysMax = " + mBPSysMax);
        Log.i(TAG, "mBPDiaMin = " + mBPDiaMin);
        // Equal bounds of 0 mean there is no data, so a default 40..260 scale is used and isNoData
        // is set. Any other equal value drops the minimum to 0 so the range is not zero wide.
        if (mBPSysMax == mBPDiaMin) {
            if (mBPSysMax == 0) {
                mBPSysMax = 260;
                mBPDiaMin = 40;
                isNoData = true;
            } else {
                mBPDiaMin = 0;
            }
        } else if (mBPSysMax > mBPDiaMin) {
            // Normal case: a nonzero minimum of 40 or less is raised to 40, and a maximum of 260
            // or more is lowered to 260. Example: 150 / 30 becomes 150 / 40.
            if (mBPDiaMin != 0) {
                if (mBPDiaMin <= 40) {
                    mBPDiaMin = 40;
                }
            }

            if (mBPSysMax >= 260) {
                mBPSysMax = 260;
            }

        } else {
            // A maximum below the minimum falls back to 0..260.
            mBPSysMax = 260;
            mBPDiaMin = 0;
        }
        // 调整目标值与大小值的关系
        if (mGoalBP[0] != 0 && mGoalBP[1] != 0) {
            if (mBPSysMax < mGoalBP[0]) {
                mBPSysMax = mGoalBP[0];
            }
            if (mBPDiaMin > mGoalBP[1]) {
                mBPDiaMin = mGoalBP[1];
            }

            isHaveGoal = true;
        } else {
            if (mGoalBP[0] != 0 || mGoalBP[1] != 0) {
                isHaveGoal = true;
            }
        }
    }

    // 加载图标
    private void initBitmap() {
        // Decoded once, from the constructor. Its dst rect is in design units at the top-right
        // corner.
        bp_icon[0] = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.sports_help_icon_v2);
        bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(),
                bp_icon[0].getHeight());
        bitMapRect_dst[0] = new Rect(1194, 17, 1304, 127);
    }

    // 按血压分级加载结点标签图片
    private void initTagBitmap(float x, float y, int who, int highPress, int lowPress) {

        // Without WHO grading, one of four bitmaps is chosen from PublicMethod.getJNCrang. A
        // result outside 1..4 leaves bp_icon[1] as it was.
        if (!mISwho) {
            // 非WHO标准，按JNC分级
            switch (PublicMethod.getJNCrang(highPress, lowPress)) {
                case 1:
                    bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.annotated_scene_v2);
                    break;
                case 2:
                    bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.annotated_scene2_v2);
                    break;
                case 3:
                    bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.annotated_scene3_v2);
                    break;
                case 4:
                    bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.annotated_scene4_v2);
                    break;
            }
        } else {
            // WHO grading uses the entry's level 1..6, and any other level gets the same bitmap as
            // level 6.
            switch (who) {
                case 1:
                    bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.annotated_who_optimal_v2);
                    break;
                case 2:
                    bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.annotated_who_normal_v2);
                    break;
                case 3:
                    bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.annotated_who_highnormal_v2);
                    break;
                case 4:
                    bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.annotated_who_high_v2);
                    break;
                case 5:
                    bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.annotated_who_veryhigh_v2);
                    break;
                case 6:
                    bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.annotated_who_superhigh_v2);
                    break;
                default:
                    bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.annotated_who_superhigh_v2);
                    break;
            }
        }
        // The dst rect is 184 x 100 design px, centred on x with its bottom 9 px above y, so the
        // bitmap sits above the systolic dot. Example: a dot at (900, 300) gives (808, 191, 992,
        // 291).
        bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(),
                bp_icon[1].getHeight());
        bitMapRect_dst[1] = new Rect((int) (x - 92), (int) (y - 9 - 100),
                (int) (x + 92), (int) (y - 9));

    }

    // 初使计算使值
    private void initValue() {
        // Must run after the list is filled: the arrays are sized to the list, and the scale comes
        // from the adjusted range.
        mBPArrSize = mArr_BP_date.size();
        mStopXOrg = new float[mBPArrSize];// 设置点数
        mStopXCur = new float[mBPArrSize];
        getRang();
        // Example: a range of 70..135 with goals 135 / 85 gives unitY = 392 / 65 ≈ 6.03. The
        // systolic goal then sits at y 604 - 65 * 6.03 = 212, and the diastolic goal at about 604
        // - 15 * 6.03 ≈ 513.5.
        unitY = mWRealRect.height() / (mBPSysMax - mBPDiaMin);
        mSysGoalCoords = mWRealRect.bottom - 10 - (mGoalBP[0] - mBPDiaMin)
                * unitY;
        mDiaGoalCoords = mWRealRect.bottom - 10 - (mGoalBP[1] - mBPDiaMin)
                * unitY;
    }

    // 计算第j个点的X坐标
    private float repaintStation(int j) {
        float x = 0;
        float mLastNum = mWRealRect.right;
        // With more than six points there are two fixed layouts. In the right-anchored one, point
        // 0 is at right - 95 = 1107 and each later point is 175 px further left; in the
        // left-anchored one, point n - 1 is at left + 95 = 247. For n = 8 these span 1107 down to
        // -118 and 1472 down to 247.
        if (mBPArrSize > 6) {
            // mLastNumOrg at or right of 247 means the chart was left-anchored when the scroll
            // step started.
            if (mLastNumOrg >= mWRealRect.left + 95) {// 判断是画面向左靠拢
                mTheFirstNum = (mWRealRect.left + 95)
                        + (mBPArrSize - 1) * mNodeInterval;
                mTheLastNum = (mWRealRect.left + 95);
            } else {
                mTheFirstNum = mWRealRect.right - 95;
                mTheLastNum = mWRealRect.right - 95 - (mBPArrSize - 1)
                        * mNodeInterval;
            }
            // Before any scroll both snapshots are 0, so the else branch above has applied and the
            // chart starts right-anchored, with point 0 at 1107.
            if (mFirstNumOrg == 0 && mLastNumOrg == 0) {
                mFirstNumCrr = mTagLeft + mTheFirstNum;// 原始数据起点位置
                mLastNumCrr = mTagLeft + mTheLastNum;// 原始数据重点位置
                mStopXOrg[j] = mWRealRect.right - 95 - j * mNodeInterval;
            } else if (j == 0) {
                mFirstNumCrr = mStopXOrg[0] + mTagLeft;
                mLastNumCrr = mStopXOrg[mBPArrSize - 1] + mTagLeft;
            }
            // The chart was left-anchored. If the projected last point stays at or right of 247,
            // it snaps back to the left-anchored layout; if the projected first point is at or
            // left of 1107, it snaps to right-anchored; otherwise each point shifts by mTagLeft.
            if (mLastNumOrg >= mWRealRect.left + 95) {// 判断是画面向左靠拢
                // 末尾起始位置区间
                if (mLastNumCrr >= mWRealRect.left + 95) {
                    x = (mWRealRect.left + 95)
                            + (mBPArrSize - 1 - j) * mNodeInterval;
                    mFirstNumCrr = mTheFirstNum;
                    mLastNumCrr = mTheLastNum;
                } else if (mFirstNumCrr <= mWRealRect.right - 95) {
                    // 中间区间
                    x = mWRealRect.right - 95 - j * mNodeInterval;
                    mFirstNumCrr = mWRealRect.right - 95;
                    mLastNumCrr = mWRealRect.right - 95
                            - (mBPArrSize - 1) * mNodeInterval;
                } else {
                    x = mStopXOrg[j] + mTagLeft;
                }
            } else {
                // 开始起始位置区间
                if (mFirstNumOrg <= mWRealRect.right - 95) {// 判断是画面向右靠拢
                    if (mFirstNumCrr <= mWRealRect.right - 95) {
                        // 末尾起始位置区间
                        x = mWRealRect.right - 95 - j * mNodeInterval;
                        mFirstNumCrr = mWRealRect.right - 95;
                        mLastNumCrr = mWRealRect.right - 95
                                - (mBPArrSize - 1) * mNodeInterval;
                    } else if (mLastNumCrr >= (mWRealRect.left + 95)) {
                        // 中间区间
                        x = (mWRealRect.left + 95)
                                + (mBPArrSize - 1 - j) * mNodeInterval;
                        mFirstNumCrr = (mWRealRect.left + 95)
                                + (mBPArrSize - 1) * mNodeInterval;
                        mLastNumCrr = (mWRealRect.left + 95);
                    } else {
                        // This case offsets the right-anchored layout directly. Example, n = 8
                        // dragged right by 100 from the start: the projected first point at 1207
                        // and last at -18 fit neither test, so point 0 lands at 1207.
                        x = mWRealRect.right + mTagLeft - 95 - j
                                * mNodeInterval;
                    }
                } else {
                    // The step started between the two layouts. Continuing the example, a further
                    // 300 drag projects the last point to -18 + 300 = 282 ≥ 247, so the chart
                    // snaps left-anchored with point 0 at 1472.
                    if (mFirstNumCrr <= mWRealRect.right - 95) {
                        // 末尾起始位置区间
                        x = mWRealRect.right - 95 - j * mNodeInterval;
                        mFirstNumCrr = mWRealRect.right - 95;
                        mLastNumCrr = mWRealRect.right - 95
                                - (mBPArrSize - 1) * mNodeInterval;
                    } else if (mLastNumCrr >= (mWRealRect.left + 95)) {
                        // 中间区间
                        x = (mWRealRect.left + 95)
                                + (mBPArrSize - 1 - j) * mNodeInterval;
                        mFirstNumCrr = (mWRealRect.left + 95)
                                + (mBPArrSize - 1) * mNodeInterval;
                        mLastNumCrr = (mWRealRect.left + 95);
                    } else {
                        x = mStopXOrg[j] + mTagLeft;
                    }
                }
            }
        } else {
            // With six points or fewer there is no scrolling: point j sits at 247 + j * 175, so
            // the last of six lands at 1122.
            x = mWRealRect.left + 95 + j * mNodeInterval;
        }
        // Written back so the next scroll step is offset from this frame's position.
        mStopXOrg[j] = x;
        return x;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture hides the tag and allows it again. Falling through to MOVE sets
                // move_stopx, so a tap without movement still has an x.
                move_startx = event.getX();
                move_starty = event.getY();
                tag_falg = true;
                isShowTag = false;
                // 继续执行移动处理
            case MotionEvent.ACTION_MOVE:
                move_stopx = event.getX();
                // Delta in design px since move_startx.
                movelength = (int) ((move_stopx - move_startx) / mRatioX);
                // A delta equal to the previous one is skipped. Scrolling needs more than 6 points
                // and at least 5 design px since the last scroll, and any applied scroll suppresses
                // the tap tag for the rest of the gesture.
                if (stay != movelength) {
                    if (mBPArrSize > 6) {
                        if (Math.abs(movelength) >= 5) {
                            repaintView(movelength);
                            tag_falg = false;
                            // Restarting from the current x makes each step's move relative, which
                            // matches repaintView applying only that step's offset.
                            move_startx = move_stopx;
                            movelength = 0;
                        }
                    }
                    stay = movelength;
                }

                break;
            case MotionEvent.ACTION_UP:
                // Only the release y is recorded; the x used is the last one from DOWN or MOVE.
                move_stopy = event.getY();
                if (move_startx / mRatioX >= mWRealRect.left
                        && move_startx / mRatioX <= mWRealRect.right
                        && move_stopy / mRatioY >= mWRealRect.left
                        && move_stopy / mRatioY <= mWRealRect.right) {
                    // A tap is a move of less than 40 design px on both axes. It shows the tag
                    // only if no scroll step ran during the gesture, and it clears mTagLeft so the
                    // redraw leaves the points where they are.
                    if (Math.abs(move_stopx / mRatioX - move_startx / mRatioX) < 40
                            && Math.abs(move_stopy / mRatioY - move_starty
                            / mRatioY) < 40) {
                        Log.i(TAG, "显示内容标签------");
                        if (tag_falg) {
                            isShowTag = true;
                            mTagLeft = 0;
                            invalidate();
                        }
                    }
                }
                break;
            // Other actions, such as cancel, just redraw.
            default:
                invalidate();
                break;

        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * (1)添加左右拉伸原始坐标记忆 (2)滑动至左右侧边界时，check (3)添加使mTagLeft左右归0区间位置
     */
    public void repaintView(float move) {
        // The offset is reset first, so mTagLeft ends up as either 0 or this step's move, never a
        // running total.
        mTagLeft = 0;
        // Snapshot of the end positions from the last frame; repaintStation uses them to tell
        // which layout the step started from.
        mFirstNumOrg = mFirstNumCrr;
        mLastNumOrg = mLastNumCrr;
        // Left-anchored: a positive move would push the last point past its stop, so it is
        // dropped, while a move to the left is applied.
        if (mLastNumOrg >= mWRealRect.left + 95) {
            if (move > 0) {
                mTagLeft = 0;
            } else {
                mTagLeft += move;
            }
        } else {

            // Right-anchored: a negative move is dropped because point 0 is already at its stop.
            // Between the layouts, any move is applied.
            if (mFirstNumOrg <= mWRealRect.right - 95) {
                if (move < 0) {
                    mTagLeft = 0;
                } else {
                    mTagLeft += move;
                }
            } else {
                mTagLeft += move;
            }
        }

        invalidate();
    }

    public boolean setValue(LinkedHashMap<Integer, Trends> map,
                            int[] mGoalBPs, int mBPUnit) {
        int mSize = map.size();
        // An empty map returns false and leaves the earlier data in place.
        if (mSize == 0) {
            return false;
        }
        mMap_BP_date = map;
        mGoalBP = mGoalBPs;
        mUnitBP = mBPUnit;
        mISwho = PublicMethod.isWHO();
        mBPMapSize = mMap_BP_date.size();
        // The overall bounds come from getSys_max_all and getDia_min_all of the entry at key
        // mBPMapSize - 1; the loops below also read entries by keys 0..n-1.
        mBPSysMax = (int) (mMap_BP_date.get(mBPMapSize - 1).getSys_max_all());
        mBPDiaMin = (int) (mMap_BP_date.get(mBPMapSize - 1).getDia_min_all());

        if (mBPMapSize > 0) {
            // More than six entries are copied in key order and laid out right to left. Six or
            // fewer are copied in reverse and laid out left to right, so in both cases key 0 ends
            // up rightmost.
            if (mBPMapSize > 6) {
                for (int i = 0; i < mBPMapSize; i++) {
                    Trends trends = mMap_BP_date.get(i);
                    mArr_BP_date.add(trends);
                }
            } else {
                for (int i = mBPMapSize - 1; i >= 0; i--) {
                    Trends trends = mMap_BP_date.get(i);
                    Log.i(TAG,
                            "trends.SYS = "
                                    + mMap_BP_date.get(i).getSys_max());
                    mArr_BP_date.add(trends);
                }
            }

        }

        // Derives the scale and goal positions from the values just stored.
        initValue();
        return true;
    }

}
