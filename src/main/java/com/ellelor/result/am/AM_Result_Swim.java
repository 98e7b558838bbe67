/*
 * Draws a scrollable swimming history: one 436-unit-tall card per swim section, followed by a
 * half-ring gauge showing total swim time against a goal. The caller passes the sections, the
 * total time and the goal through getDataId_result. onMeasure then sizes the view from the section
 * count, and onDraw hands the canvas to drawSwimBG. drawSwimBG draws everything in a 720 by 1280
 * design space scaled to the screen. Touch-up positions are mapped back into that design space and
 * stored, and the next draw uses them to decide which per-section info banner to show. All drawing
 * shares one Paint, several measured-width fields and the last tap position.
 */
package com.ellelor.result.am;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.Layout.Alignment;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_SwimSection;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.widget_view.stretchtextview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * @ClassName: AM_Result_Swim
 * @Description: 游泳历史
 */
public class AM_Result_Swim extends stretchtextview implements OnTouchListener {
    private String TAG = "AM_Result_Swim";
    private Context mContext;
    // 屏幕宽高
    public float mScreenWidth = 0;
    public float mScreenHeigh = 0;

    /**
     * Shared paint for text and shapes. onDraw discards it after every frame, so the stroke style
     * and gradient shader that drawSwimBG sets last never carry over into the next frame's text.
     */
    private Paint paint;
    private TextPaint paintTag;

    /**
     * Paint for the left timeline line and the duration circle; it keeps its settings between
     * frames because each use sets colour and width first.
     */
    private Paint paintRound;
    private Paint paintBG;

    /**
     * Palette indexed by use: 0 timeline and arc background, 1 pill background, 2 duration circle,
     * 3 duration digits, 4 dark values, 5 grey labels, 6 banner text.
     */
    private int[] mColor = new int[]{Color.parseColor("#D8EEFD"), Color.parseColor("#ffffff"),
            Color.parseColor("#D7EEFE"), Color.parseColor("#4DA1DA"), Color.parseColor("#666666"),
            Color.parseColor("#999999"), Color.parseColor("#6d6d72")};
    /**
     * Card labels. Index 0 and 1 sit over the first two values, and index 3 is the per-minute
     * label; 4 to 6 are unit words and are not read by drawSwimBG.
     */
    private String[] mActiveText = {getResources().getString(R.string.activity_am_result_TM),
            getResources().getString(R.string.activity_am_result_stype),
            getResources().getString(R.string.activity_am_result_avgStroke),
            getResources().getString(R.string.activity_am_result_SPM),
            getResources().getString(R.string.Hours),
            getResources().getString(R.string.Minutes),
            getResources().getString(R.string.Seconds)};
    /**
     * Singular and plural lap labels are picked per section from its trip count; the third string
     * is drawn beside them at x 536.
     */
    private String mLapTxt = getResources().getString(R.string.activity_am_result_lap);
    private String mLapsTxt = getResources().getString(R.string.activity_am_result_Laps);
    private String mLapsStarTxt = getResources().getString(R.string.activity_am_result_Laps_stars);

    /**
     * Indexes 0 to 3 line up with the stroke indexes that DecsStrokeTime assigns (free, back,
     * breast, unrecognized). Indexes 4 to 7 are the banner texts for the four tappable values, in
     * the same order as the banner bitmaps circle_icon[4..7].
     */
    private String[] mSwimText = {getResources().getString(R.string.activity_am_result_freestyle),
            getResources().getString(R.string.activity_am_result_backstroke),
            getResources().getString(R.string.activity_am_result_breaststroke),
            getResources().getString(R.string.activity_am_result_unknowStroke),
            getResources().getString(R.string.activity_am_result_swolf),
            getResources().getString(R.string.swimmets),
            getResources().getString(R.string.activity_am_result_LengthI),
            getResources().getString(R.string.activity_am_result_Calorie)};

    private int mAmresult_step = 8800;// 计步大小
    /**
     * Sections set by getDataId_result; while it is null, onDraw draws nothing and onMeasure keeps
     * the size from super.
     */
    private ArrayList<Data_TB_SwimSection> mListSwimSection;

    /**
     * Indexes 0 to 3 are stroke icons keyed by stroke index, and 4 to 7 are banner backgrounds;
     * every entry is decoded once in initBitmap.
     */
    private Bitmap[] circle_icon = new Bitmap[8];// 泳姿及提示图标
    /**
     * Source rects cover each full bitmap. Destination rects are rebuilt on every draw, because
     * their position depends on the section row and the sorted slot.
     */
    private Rect[] bitMapRect_src = new Rect[8];
    private Rect[] bitMapRect_dst = new Rect[8];

    /**
     * Faded stroke icons, used in the three-slot layout for strokes whose time is zero.
     */
    private Bitmap[] circle_iconAlph = new Bitmap[4];// 半透明效果使用
    private Rect[] bitMapRect_srcAlph = new Rect[4];
    private Rect[] bitMapRect_dstAlph = new Rect[4];

    /**
     * Design-space centre x of the four half-rings, left to right; slot 0 holds the longest stroke
     * time.
     */
    private int[] arc_4_x = new int[]{201, 394, 536, 642};
    /**
     * Radii shrink from left to right, so the ring size follows the descending order of stroke
     * time.
     */
    private int[] arc_4_r = new int[]{107, 87, 57, 52};
    /**
     * Icon left edges are the ring centre minus 29, which centres a 58-wide icon on the ring (201
     * - 29 = 172).
     */
    private int[] dst_4_x = new int[]{172, 365, 507, 613};
    /**
     * Icon top offsets within a section row; smaller rings put their icon lower so it stays near
     * the ring's baseline at y 341.
     */
    private int[] dst_4_y = new int[]{271, 282, 297, 299};
    /**
     * Text centres match arc_4_x, so the time and stroke name sit under each ring.
     */
    private int[] text_4_x = new int[]{201, 394, 536, 642};

    /**
     * The three-slot layout, used when not every stroke has time. Rings are centred on a baseline
     * at y 377, and icons are again offset by 29 (223 - 29 = 194).
     */
    private int[] arc_3_x = new int[]{223, 456, 626};
    private int[] arc_3_r = new int[]{130, 106, 67};
    private int[] dst_3_x = new int[]{194, 427, 597};
    private int[] dst_3_y = new int[]{296, 309, 328};

    /**
     * Design canvas that every coordinate below refers to. onMeasure divides the screen size by it
     * to get the scale factors, for example 1080 / 720 = 1.5.
     */
    private Rect rRect = new Rect(0, 0, 720, 1280);
    private int unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();

    private DataBaseTools db;

    public AM_Result_Swim(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor performs the full setup: unit strings, the goal icon, screen
     * size, the draw filter, the icon bitmaps and the touch listener. The other two constructors
     * call only super.
     */
    public AM_Result_Swim(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        db = new DataBaseTools(mContext);
        initData();

        // 获得显示屏的参数
        mScreenWidth = this.getResources().getDisplayMetrics().widthPixels;
        mScreenHeigh = this.getResources().getDisplayMetrics().heightPixels;

        // Forces anti-aliasing and bitmap filtering on every draw; onDraw applies it to the
        // canvas, so the scaled bitmaps and text stay smooth.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // Must run before any draw, because drawSwimBG indexes circle_icon and bitMapRect_src
        // without null checks.
        initBitmap();
        // The view listens to its own touches; onTouch feeds RawX, RawY and the banner flags.
        this.setOnTouchListener(this);
    }

    public AM_Result_Swim(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Wraps the four stroke times in StrockData entries. Each entry records its array index (0
     * free, 1 back, 2 breast, 3 unrecognized) as the stroke, and the list is then sorted longest
     * first. Example: {300, 0, 120, 45} becomes strokes 0, 2, 3, 1 with times 300, 120, 45, 0.
     */
    private ArrayList<StrockData> DecsStrokeTime(int[] StrokeTeme) {
        ArrayList<StrockData> list = new ArrayList<StrockData>();
        for (int i = 0; i < StrokeTeme.length; i++) {
            StrockData mStrockData = new StrockData();
            mStrockData.setStroke(i);
            mStrockData.setStrokeTime(StrokeTeme[i]);

            list.add(mStrockData);
        }

        // Descending order: a larger time on the right side returns 1, which moves it ahead. Equal
        // times fall to the else branch, so their relative order is not fixed by this comparator.
        Collections.sort(list, new Comparator<StrockData>() {

            @Override
            public int compare(StrockData lhs, StrockData rhs) {
                int lt = lhs.getStrokeTime();
                int rt = rhs.getStrokeTime();
                if (rt > lt) {
                    return 1;
                } else {
                    return -1;
                }

            }
        });
        return list;
    }

    /**
     * Draws every section card and then the goal gauge below the last one. The canvas is scaled so
     * every literal coordinate is in 720-wide design units. Each card is offset by i * 436, so
     * card 2 starts at y 872.
     */
    private void drawSwimBG(Canvas canvas) {
        // save and scale are paired with the restore at the end, so the scaling never leaks into
        // whatever the superclass draws.
        canvas.save();
        canvas.scale(ratiox, ratioy);
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        if (paintRound == null) {
            paintRound = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        if (paintBG == null) {
            paintBG = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        if (paintTag == null) {
            paintTag = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        }
        // Every per-section element below adds i * 436 to its y coordinate; 436 is the card height
        // that onMeasure also uses.
        int swimsectioin_size = mListSwimSection.size();

        for (int i = 0; i < swimsectioin_size; i++) {

            LogUtils.i("SwimSection_dataID", "SwimSection_dataID(" + i + ")= "
                    + mListSwimSection.get(i).getSwimSection_DataID());

            // 左侧线条绘制
            paintRound.setColor(mColor[0]);
            paintRound.setStrokeWidth(10);
            paintRound.setStrokeCap(Cap.ROUND);
            // The timeline is split into two segments, 0 to 30 and 110 to 436. This leaves a gap
            // around the pill at y 50 to 90, and the second segment runs behind the duration
            // circle.
            canvas.drawLine(59, 0 + i * 436, 59, 30 + i * 436, paintRound);
            canvas.drawLine(59, 110 + i * 436, 59, 436 + i * 436, paintRound);

            // 左侧圆形背景绘制
            paintRound.setColor(mColor[1]);
            paintRound.setStrokeWidth(46);
            paintRound.setColor(mColor[2]);
            // Duration circle centred at (58, 180) with radius 41; the duration text below is
            // centred on it.
            canvas.drawCircle(58, 180 + i * 436, 41, paintRound);

            // 时长绘制（画笔）
            paint.setColor(mColor[3]);
            paint.setTextSize(40);
            paint.setTextAlign(Align.CENTER);
            paint.setTypeface(AppsDeviceParameters.typeFace);

            // 起止时间背景画笔
            paintBG.setColor(mColor[1]);

            // 时长绘制（内容）
            int second = mListSwimSection.get(i).getSwimSection_SwimCoastTime();
            LogUtils.i(TAG, "SwimCoastTime 秒= " + mListSwimSection.get(i).getSwimSection_SwimCoastTime());
            // Splits the section's seconds into parts, for example 3725 becomes 1 h, 3725 % 3600 =
            // 125 gives 2 min, and 125 % 60 = 5 s.
            int hour = second / 3600;
            int min = (second % 3600) / 60;
            int sec = (second % 3600) % 60;

            // Each zero/non-zero pattern of hour, minute and second has its own font sizes and
            // positions, so the text fits inside the 41-radius circle. When all three are zero,
            // nothing is drawn.
            if (hour > 0 && min > 0 && sec == 0) {
                paint.setTextSize(22);
                canvas.drawText(hour + "", 30, 190 + i * 436, paint);
                canvas.drawText(min + "", 58, 190 + i * 436, paint);

                paint.setTextSize(18);
                canvas.drawText(getResources().getString(R.string.Hours), 42, 190 + i * 436, paint);
                canvas.drawText(getResources().getString(R.string.Minutes), 82, 190 + i * 436, paint);

            } else if (hour == 0 && min > 0 && sec > 0) {
                paint.setTextSize(20);
                canvas.drawText(min + "", 30, 190 + i * 436, paint);
                canvas.drawText(sec + "", 76, 190 + i * 436, paint);

                paint.setTextSize(16);
                canvas.drawText(getResources().getString(R.string.Minutes), 53, 190 + i * 436, paint);
                canvas.drawText(getResources().getString(R.string.Seconds), 91, 190 + i * 436, paint);
            } else if (hour > 0 && min == 0 && sec > 0) {
                paint.setTextSize(22);
                canvas.drawText(hour + "", 32, 190 + i * 436, paint);
                canvas.drawText(sec + "", 62, 190 + i * 436, paint);

                paint.setTextSize(18);
                canvas.drawText(getResources().getString(R.string.Hours), 44, 190 + i * 436, paint);
                canvas.drawText(getResources().getString(R.string.Seconds), 80, 190 + i * 436, paint);
            } else if (hour > 0 && min > 0 && sec > 0) {
                paint.setTextSize(22);
                canvas.drawText(hour + "", 32, 175 + i * 436, paint);
                canvas.drawText(min + "", 58, 175 + i * 436, paint);

                canvas.drawText(sec + "", 58, 200 + i * 436, paint);

                paint.setTextSize(18);
                canvas.drawText(getResources().getString(R.string.Hours), 43, 175 + i * 436, paint);
                canvas.drawText(getResources().getString(R.string.Minutes), 85, 175 + i * 436, paint);

                canvas.drawText(getResources().getString(R.string.Seconds), 74, 200 + i * 436, paint);
            } else if (hour > 0 && min == 0 && sec == 0) {
                paint.setTextSize(30);
                canvas.drawText(hour + "", 48, 186 + i * 436, paint);

                paint.setTextSize(18);
                canvas.drawText(getResources().getString(R.string.Hours), 65, 186 + i * 436, paint);
            } else if (hour == 0 && min > 0 && sec == 0) {
                paint.setTextSize(24);
                canvas.drawText(min + "", 40, 186 + i * 436, paint);

                paint.setTextSize(18);
                canvas.drawText(getResources().getString(R.string.Minutes), 70, 186 + i * 436, paint);
            } else if (hour == 0 && min == 0 && sec > 0) {
                paint.setTextSize(28);
                canvas.drawText(sec + "", 44, 186 + i * 436, paint);

                paint.setTextSize(24);
                canvas.drawText(getResources().getString(R.string.Seconds), 70, 186 + i * 436, paint);
            }
            LogUtils.i(TAG, "hour= " + hour + "  min= " + min + " sec= " + sec);
            // 游泳起始结束时间绘制（内容）
            paint.setTextSize(30);
            paint.setColor(mColor[4]);
            paint.setTextAlign(Align.LEFT);
            paint.setTypeface(AppsDeviceParameters.typeFace);
            long startime = mListSwimSection.get(i).getSwimSection_StartTime();
            long endtime = mListSwimSection.get(i).getSwimSection_Endtime();
            String start = PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(startime), 2);
            String end = PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(endtime), 2);
            String timestate = start + "—" + end;
            // The white pill behind the start–end text grows with the string's length at 22 units
            // per character. For an 11-character string, the rect spans x 54 to 242, and the
            // circle of radius 20 at x 242 rounds its right end.
            int startx = 54, endx = 22 * timestate.length();
            canvas.drawCircle(endx, 70 + i * 436, 20, paintBG);
            canvas.drawRect(startx, 50 + i * 436, endx, 90 + i * 436, paintBG);

            canvas.drawText(timestate, 77, 80 + i * 436, paint);

            paint.setTextSize(24);
            paint.setColor(mColor[5]);
            // Labels sit at y 198 of the card, the same baseline as the large values drawn
            // right-aligned just left of them.
            canvas.drawText(mActiveText[0], 210, 198 + i * 436, paint);
            canvas.drawText(mActiveText[1], 340, 198 + i * 436, paint);
            // When the per-minute label has six or more characters, size 16 is kept for it and for
            // the lap labels drawn before it.
            if (mActiveText[3].length() >= 6) {// 文本较长时使用小字号
                paint.setTextSize(16);
            }

            // The plural label is shown when the trip count, passed through Method.floatToInt, is
            // above 1.
            if (Method.floatToInt(mListSwimSection.get(i).getSwimSection_SumTripCount()) > 1) {
                canvas.drawText(mLapsTxt, 486, 198 + i * 436, paint);
            } else {
                canvas.drawText(mLapTxt, 486, 198 + i * 436, paint);
            }
            canvas.drawText(mLapsStarTxt, 536, 198 + i * 436, paint);

            canvas.drawText(mActiveText[3], 644, 198 + i * 436, paint);

            paint.setTextSize(48);
            paint.setColor(mColor[4]);
            paint.setTextAlign(Align.RIGHT);
            paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);

            // The card's first value is getSwimSection_SumThrashTimes; the per-minute figure below
            // is derived from it.
            int laps = mListSwimSection.get(i).getSwimSection_SumThrashTimes();
            canvas.drawText(laps + "", 200, 198 + i * 436, paint);

            if (second != 0) {
                // Per-minute rate from the count and the duration, truncated toward zero: 120 over
                // 300 s gives 0.4 * 60 = 24. With zero duration, "--" is drawn instead of
                // dividing.
                int SnowArms = (int) (((float) laps / (float) second) * 60);// 换算为每分钟划水次数
                canvas.drawText(SnowArms + "", 330, 198 + i * 436, paint);
            } else {
                canvas.drawText("--", 330, 198 + i * 436, paint);
            }
            canvas.drawText(Method.floatToInt(mListSwimSection.get(i).getSwimSection_SumTripCount()) + "", 470, 198 + i * 436,
                    paint);
            LogUtils.e(TAG, "mListSwimSection.get(i).getSwimSection_SumTripCount()===" + mListSwimSection.get(i).getSwimSection_SumTripCount() + "");

            canvas.drawText(Method.floatToInt((mListSwimSection.get(i).getSwimSection_SumCalories())) + "", 631, 198 + i * 436,
                    paint);
            /** 四种泳姿绘制 Start **/
            paint.setTextSize(30);
            // The stroke breakdown is drawn only when the section has a positive duration.
            if (second > 0) {
                int freesecond = mListSwimSection.get(i).getSwimSection_SpendTimeFreeStroke(); // 自由泳时间
                int backsecond = mListSwimSection.get(i).getSwimSection_SpendTimeBackStroke(); // 仰泳时间
                int breastsecond = mListSwimSection.get(i).getSwimSection_SpendTimeBreastStroke(); // 蛙泳时间
                int unknowsecond = mListSwimSection.get(i).getSwimSection_SpendTimeUnrecognized(); // 未知泳姿时间

                boolean flag_next = false;
                // The four-ring layout is used only when all four stroke times are positive.
                // Otherwise the three longest entries are shown in the three-ring layout.
                if (freesecond > 0 && backsecond > 0 && breastsecond > 0 && unknowsecond > 0) {
                    flag_next = true;
                } else {
                    flag_next = false;
                }
                ArrayList<StrockData> list = DecsStrokeTime(new int[]{freesecond, backsecond, breastsecond,
                        unknowsecond});

                if (flag_next) {
                    // 绘制背景圈
                    for (int j = 0; j < list.size(); j++) {
                        paint.setColor(mColor[0]);
                        // A half ring from 180 to 360 degrees: it starts at the left and sweeps
                        // 180 degrees clockwise over the top.
                        getArc(canvas, (float) arc_4_x[j], (float) (341 + i * 436), (float) (arc_4_r[j]), 180, 360,
                                paint);
                    }
                    // 绘制泳姿背景及数字
                    for (int j = 0; j < list.size(); j++) {
                        int Time = list.get(j).getStrokeTime();

                        int Stroke = list.get(j).Stroke;
                        // The icon rect is keyed by the entry's stroke index, but its position
                        // comes from slot j. A stroke therefore lands under whichever ring its
                        // sorted rank maps to.
                        bitMapRect_dst[Stroke] = new Rect(dst_4_x[j], i * 436 + dst_4_y[j], dst_4_x[j] + 58, i * 436
                                + dst_4_y[j] + 38);
                        canvas.drawBitmap(circle_icon[Stroke], bitMapRect_src[Stroke], bitMapRect_dst[Stroke], null);

                        // 绘制泳姿时间及底边文字
                        paint.setTextAlign(Align.CENTER);
                        paint.setAntiAlias(true);
                        paint.setTextSize(30);
                        paint.setColor(mColor[4]);
                        paint.setTypeface(AppsDeviceParameters.typeFace_light);

                        paint.setTextSize(20);
                        // The stroke time is drawn at y 405 and the stroke name at y 371 within
                        // the card, both centred on the ring's x.
                        canvas.drawText(Method.SecToTime(Time), text_4_x[j], 440 - 35 + i * 436, paint);
                        paint.setTextSize(20);
                        canvas.drawText(mSwimText[Stroke], text_4_x[j], 406 - 35 + i * 436,
                                paint);

                    }
                } else {
                    // 绘制背景
                    for (int j = 0; j < list.size() - 1; j++) {
                        // A zero-time stroke that still reaches one of the three slots gets a
                        // paler ring and, below, the faded icon.
                        if (list.get(j).getStrokeTime() == 0) {
                            paint.setColor(Color.parseColor("#f2f6f9"));
                        } else {
                            paint.setColor(mColor[0]);
                        }
                        getArc(canvas, (float) arc_3_x[j], (float) (377 + i * 436), (float) (arc_3_r[j]), 180, 360,
                                paint);
                    }

                    // 泳姿图标及文字
                    for (int j = 0; j < list.size() - 1; j++) {
                        int Time = list.get(j).getStrokeTime();
                        int Stroke = list.get(j).Stroke;
                        if (list.get(j).getStrokeTime() == 0) {
                            bitMapRect_dstAlph[Stroke] = new Rect(dst_3_x[j], i * 436 + dst_3_y[j], dst_3_x[j] + 58,
                                    i * 436 + dst_3_y[j] + 38);
                            canvas.drawBitmap(circle_iconAlph[Stroke], bitMapRect_srcAlph[Stroke],
                                    bitMapRect_dstAlph[Stroke], null);
                        } else {
                            bitMapRect_dst[Stroke] = new Rect(dst_3_x[j], i * 436 + dst_3_y[j], dst_3_x[j] + 58, i
                                    * 436 + dst_3_y[j] + 38);
                            canvas.drawBitmap(circle_icon[Stroke], bitMapRect_src[Stroke], bitMapRect_dst[Stroke], null);
                        }

                        // 绘制泳姿时间及底边文字
                        paint.setTextAlign(Align.CENTER);
                        paint.setAntiAlias(true);
                        paint.setTextSize(30);
                        paint.setColor(mColor[4]);
                        paint.setTypeface(AppsDeviceParameters.typeFace_light);

                        paint.setTextSize(20);
                        canvas.drawText(Method.SecToTime(Time), arc_3_x[j], 441 + i * 436, paint);
                        paint.setTextSize(24);
                        canvas.drawText(mSwimText[Stroke], arc_3_x[j], 407 + i * 436, paint);
                    }
                }
            }
            /** 四种泳姿绘制 END **/
            // 弹出提示绘制
            paintTag.setColor(mColor[6]);
            paintTag.setTextAlign(Align.LEFT);
            paintTag.setTextSize(38);
            paintTag.setTypeface(AppsDeviceParameters.typeFace);

            // The banner shows only if its flag is set and the stored tap falls in that value's
            // box (x 140 to 240, y 140 to 210 within the card). Because the box is rechecked per
            // card, the banner appears on the tapped card only.
            if (showStrTag && RawX >= 140 && RawX <= 240 && RawY >= 140 + i * 436 && RawY <= 210 + i * 436) {
                // The banner spans x 9 to 711 and y 8 to 140 of the card, covering the top strip
                // that includes the time pill.
                bitMapRect_dst[4] = new Rect(9, 8 + i * 436, 711, 140 + i * 436);
                canvas.drawBitmap(circle_icon[4], bitMapRect_src[4], bitMapRect_dst[4], null);
                // Banner text size comes from setStretchTextView called with box arguments 576 and
                // 105.
                float textsize = setStretchTextView(mSwimText[4], 576, 105, paintTag, Alignment.ALIGN_CENTER, null);
                paintTag.setTextSize(textsize);
                canvas.drawText(mSwimText[4], 120, 68 + 8 + i * 436, paintTag);
            }

            if (showSpmTag && RawX >= 250 && RawX <= 350 && RawY >= 140 + i * 436 && RawY <= 210 + i * 436) {
                bitMapRect_dst[5] = new Rect(9, 8 + i * 436, 711, 140 + i * 436);
                canvas.drawBitmap(circle_icon[5], bitMapRect_src[5], bitMapRect_dst[5], null);
                float textsize = setStretchTextView(mSwimText[5], 576, 105, paintTag, Alignment.ALIGN_CENTER, null);
                paintTag.setTextSize(textsize);
                canvas.drawText(mSwimText[5], 120, 68 + 8 + i * 436, paintTag);
            }

            if (showLapsTag && RawX >= 450 && RawX <= 550 && RawY >= 140 + i * 436 && RawY <= 210 + i * 436) {
                bitMapRect_dst[6] = new Rect(9, 8 + i * 436, 711, 140 + i * 436);
                canvas.drawBitmap(circle_icon[6], bitMapRect_src[6], bitMapRect_dst[6], null);
                float textsize = setStretchTextView(mSwimText[6], 576, 105, paintTag, Alignment.ALIGN_CENTER, null);
                // For these language codes a fixed size 32 replaces the computed size.
                if (AdaptationUtils.equal2L("de") || AdaptationUtils.equal2L("fr") || AdaptationUtils.equal2L("nl")) {
                    paintTag.setTextSize(32);
                } else
                    paintTag.setTextSize(textsize);
                canvas.drawText(mSwimText[6], 120, 68 + 8 + i * 436, paintTag);
                // The lap label is drawn again in white at x 30, sized by setStretchTextView with
                // a width argument of 40.
                textsize = setStretchTextView(mLapTxt, 40, 105, paintTag, Alignment.ALIGN_CENTER, null);
                paintTag.setTextSize(textsize);
                paintTag.setColor(Color.WHITE);
                canvas.drawText(mLapTxt, 30, 68 + 8 + i * 436, paintTag);
            }

            // This box reaches x 750, beyond the 720-wide design space, so the right edge of the
            // screen counts as a hit.
            if (showKcal && RawX >= 620 && RawX <= 750 && RawY >= 140 + i * 436 && RawY <= 210 + i * 436) {
                bitMapRect_dst[7] = new Rect(9, 8 + i * 436, 711, 140 + i * 436);
                canvas.drawBitmap(circle_icon[7], bitMapRect_src[7], bitMapRect_dst[7], null);
                float textsize = setStretchTextView(mSwimText[7], 576, 105, paintTag, Alignment.ALIGN_CENTER, null);
                if (AdaptationUtils.equal2L("de")) {
                    paintTag.setTextSize(32);
                } else if (AdaptationUtils.equal2L("nl") || AdaptationUtils.equal2L("pt")) {
                    paintTag.setTextSize(26);
                } else if (AdaptationUtils.equal2L("el")) {
                    paintTag.setTextSize(21);
                } else {
                    paintTag.setTextSize(textsize);
                }
                canvas.drawText(mSwimText[7], 120, 68 + 8 + i * 436, paintTag);
            }
        }

        // The goal gauge sits just below the last card, at y 200 + sectionSize * 436 in design
        // units.
        int sectionSize = mListSwimSection.size();
        // 目标图标绘制
        mIconBoundSrc = new Rect(0, 0, 50, 32);
        // The 50 by 32 goal icon is centred on x 358 and vertically on y 130 + sectionSize * 436.
        // With a null source rect, the whole bitmap is scaled into this rect.
        mIconBoundDst = new Rect(333, 130 + (sectionSize * 436) - 16, 333 + 50, 130 + (sectionSize * 436) - 16 + 32);
        if (iconSwimBitmap == null || iconSwimBitmap.isRecycled()) {
            iconSwimBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.swim_section_activity_progressbar_drawable_iconblue);
        }
        canvas.drawBitmap(iconSwimBitmap, null, mIconBoundDst, null);
        // 绘制目标完成进度值
        paint.setStrokeWidth(1.0f);
        paint.setColor(utilColor[1]);
        // When the goal is not reached, "0" is drawn right-aligned at x 160 and the goal text
        // left-aligned at x 556, labelling both ends of the ring. When it is reached, the goal
        // text takes the left position.
        if (goalReachedFlag == false) {
            paint.setTextAlign(Align.RIGHT);
            paint.setTextSize(24);
            paint.setTypeface(AppsDeviceParameters.typeFace);
            canvas.drawText("0", 160, 200 + 14 + sectionSize * 436, paint);
            paint.setTextAlign(Align.LEFT);
            canvas.drawText(calculateGoalValue(), 544 + 12, 200 + 14 + sectionSize * 436, paint);
        } else {
            paint.setTextAlign(Align.RIGHT);
            paint.setTextSize(24);
            paint.setTypeface(AppsDeviceParameters.typeFace);
            canvas.drawText(calculateGoalValue(), 160, 200 + 14 + sectionSize * 436, paint);
        }

        paint.setColor(utilColor[0]);
        paint.setTextSize(60);
        paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
        if (goalReachedFlag == false) {
            // The combined width of the digits at size 60 seeds boundWidthTotal;
            // getTotalStringWidth then adds the unit widths plus 38. If digits measure 90 and all
            // three units 60, the total is 188 and drawing starts at 364 - 94 = 270.
            String countTime = hours + mins + seconds;
            paint.getTextBounds(countTime, 0, countTime.length(), mTextBound);
            boundWidthTotal += mTextBound.width();
            // Branches on which of the hour, minute and second strings equal "0", so only the
            // non-zero parts and their units are laid out. All three at "0" draws no time text.
            if (hours.equals("0") == false && mins.equals("0") == false && seconds.equals("0") == false) { // 时分秒都不为零
                getTotalStringWidth(hourUnit + minUnit + secondUnit);
                drawHours(canvas, sectionSize);
                drawMins(canvas, sectionSize);
                drawSeconds(canvas, sectionSize);
            } else if (hours.equals("0") && mins.equals("0") == false && seconds.equals("0") == false) {// 时为零
                getTotalStringWidth(minUnit + secondUnit);
                drawMins(canvas, sectionSize);
                drawSeconds(canvas, sectionSize);
            } else if (hours.equals("0") == false && mins.equals("0") && seconds.equals("0") == false) {// 分为零
                getTotalStringWidth(hourUnit + secondUnit);
                drawHours(canvas, sectionSize);
                drawSeconds(canvas, sectionSize);
            } else if (hours.equals("0") == false && mins.equals("0") == false && seconds.equals("0")) { // 秒为零
                getTotalStringWidth(hourUnit + minUnit);
                drawHours(canvas, sectionSize);
                drawMins(canvas, sectionSize);
            } else if (hours.equals("0") == false && mins.equals("0") && seconds.equals("0")) {
                getTotalStringWidth(hourUnit);
                drawHours(canvas, sectionSize);
            } else if (hours.equals("0") && mins.equals("0") == false && seconds.equals("0")) {
                getTotalStringWidth(minUnit);
                drawMins(canvas, sectionSize);
            } else if (hours.equals("0") && mins.equals("0") && seconds.equals("0") == false) {
                getTotalStringWidth(secondUnit);
                drawSeconds(canvas, sectionSize);
            }

            // The width accumulators are used with +=, so they must be zeroed after each frame.
            // Without this, the total would grow on every redraw and the text would drift left.
            resetAllValues();
        } else {
            // When the goal is reached, "100%" replaces the time readout, centred slightly left of
            // 364.
            paint.setTextAlign(Align.CENTER);
            canvas.drawText("100%", 364 - 8, 200 + 10 + sectionSize * 436, paint);
        }

        // Gauge centre; its ring of radius 175 spans x 185 to 535.
        float y = 200 + 10 + sectionSize * 436;
        float x = 364 - 4;
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(15);

        paint.setColor(utilColor[2]);
        // The grey full half ring is drawn first as the track, and the gradient progress arc is
        // drawn over it.
        if (goalReachedFlag == false) {
            // 绘制背景圈
            this.drawGoalArc(canvas, x, y, 175, 180, 360, paint);

            // A SweepGradient with null positions spreads these colours evenly around the full
            // circle, starting at 3 o'clock. The list is symmetric, so both halves of the ring
            // shade alike.
            mShader = new SweepGradient(x, y, new int[]{goalNotReachedColors[0],
                    goalNotReachedColors[1], goalNotReachedColors[2], goalNotReachedColors[3], goalNotReachedColors[2],
                    goalNotReachedColors[1], goalNotReachedColors[0], goalNotReachedColors[1], goalNotReachedColors[2],
                    goalNotReachedColors[3], goalNotReachedColors[2], goalNotReachedColors[1], goalNotReachedColors[0]}, null);
            paint.setShader(mShader);
            // 绘制值
            this.drawGoalArc(canvas, x, y, 175, 180, 180 + goalReachedPercent * 180, paint);
        } else {
            mShader = new SweepGradient(x, y, new int[]{goalReachedColors[0], goalReachedColors[1],
                    goalReachedColors[2], goalReachedColors[1], goalReachedColors[0], goalReachedColors[1],
                    goalReachedColors[2], goalReachedColors[1], goalReachedColors[0]}, null);
            paint.setShader(mShader);
            // 绘制完整进度圈
            this.drawGoalArc(canvas, x, y, 175, 180, 360, paint);
        }

        // Undoes the scale from the start of drawSwimBG.
        canvas.restore();
    }

    @Override
    public void destroyDrawingCache() {
        // Frees the goal icon; drawSwimBG decodes it again before the next draw.
        super.destroyDrawingCache();
        // 释放图片
        if (iconSwimBitmap != null && !iconSwimBitmap.isRecycled()) {
            iconSwimBitmap.recycle();
            iconSwimBitmap = null;
        }
    }

    /**
     * Draws an open arc whose end is given as an absolute angle; the sweep is curValue -
     * startAngle. A round cap gives the progress bar rounded ends.
     */
    public void drawGoalArc(Canvas canvas, float x, float y, float radius, float startAngle, float curValue, Paint paint) {
        RectF oval = new RectF(x - radius, y - radius, x + radius, y + radius);
        paint.setStrokeCap(Cap.ROUND);
        canvas.drawArc(oval, startAngle, curValue - startAngle, false, paint);
    }

    /**
     * @param canvas
     * @Description: 画小时
     */
    public void drawHours(Canvas canvas, int sectionSize) {
        // 绘制小时数值
        paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
        // The hour digits start at the left edge of the centred block, 364 - boundWidthTotal / 2,
        // at the gauge baseline.
        paint.setTextSize(60);
        paint.getTextBounds(hours, 0, hours.length(), mTextBound);
        canvas.drawText(hours, 364 - boundWidthTotal / 2, 200 + 10 + sectionSize * 436, paint);
        boundWidthH = mTextBound.width();
        // 绘制时间单位
        paint.setTypeface(AppsDeviceParameters.typeFace);
        paint.setTextSize(30);
        paint.getTextBounds(hourUnit, 0, hourUnit.length(), mTextBound);
        // The unit follows the digits after a 10-unit gap. Its width is stored so drawMins and
        // drawSeconds can be placed after it.
        canvas.drawText(hourUnit, 364 - boundWidthTotal / 2 + boundWidthH + 10, 200 + 10 + sectionSize * 436, paint);
        boundWidthHU = mTextBound.width();
    }
    /**
     * @Description: 画分钟
     * @param canvas
     */
    public void drawMins(Canvas canvas, int sectionSize) {
        // 绘制分钟数值
        paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
        paint.setTextSize(60);
        paint.getTextBounds(mins, 0, mins.length(), mTextBound);
        // The minute digits start after the hour digits, the hour unit and a 14-unit gap. When
        // hours are not drawn, those widths are still 0 from resetAllValues, so minutes start at
        // the left edge plus 14.
        canvas.drawText(mins, 364 - boundWidthTotal / 2 + boundWidthH + boundWidthHU + 14, 200 + 10 + sectionSize * 436, paint);
        boundWidthM = mTextBound.width();
        // 绘制时间单位
        paint.setTypeface(AppsDeviceParameters.typeFace);
        paint.setTextSize(30);
        paint.getTextBounds(minUnit, 0, minUnit.length(), mTextBound);
        // The minute unit follows after a 24-unit offset, which includes the earlier gaps.
        canvas.drawText(minUnit, 364 - boundWidthTotal / 2 + boundWidthH + boundWidthHU + boundWidthM + 24, 200 + 10 + sectionSize * 436, paint);
        boundWidthMU = mTextBound.width();
    }
    /**
     * @Description: 画秒
     * @param canvas
     */
    public void drawSeconds(Canvas canvas, int sectionSize) {
        // 绘制秒数值
        paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
        paint.setTextSize(60);
        paint.getTextBounds(seconds, 0, seconds.length(), mTextBound);
        // The seconds start after every earlier stored width plus 28, so they must be drawn after
        // drawHours and drawMins in the same frame.
        canvas.drawText(seconds, 364 - boundWidthTotal / 2 + boundWidthH + boundWidthHU + boundWidthM + boundWidthMU + 28, 200 + 10 + sectionSize * 436, paint);
        boundWidthS = mTextBound.width();
        // 绘制时间单位
        paint.setTypeface(AppsDeviceParameters.typeFace);
        paint.setTextSize(30);
        paint.getTextBounds(secondUnit, 0, secondUnit.length(), mTextBound);
        canvas.drawText(secondUnit, 364 - boundWidthTotal / 2 + boundWidthH + boundWidthHU + boundWidthM + boundWidthMU + boundWidthS + 38,
                200 + 10 + sectionSize * 436, paint);
    }
    /**
     * @Description: 画半圆
     * @param canvas
     * @param centX
     * @param centY
     * @param radius
     * @param Angle
     * @param Sweep
     * @param mPaintYellow
     */
    public void getArc(Canvas canvas, float centX, float centY, float radius, float Angle, float Sweep, Paint mPaintYellow) {
        // Same geometry as drawGoalArc: Sweep is an end angle, and the actual sweep is Sweep -
        // Angle. The callers pass 180 and 360, which gives the upper half circle.
        RectF oval1 = new RectF(centX - radius, centY - radius, centX + radius, centY + radius);
        mPaintYellow.setStrokeCap(Cap.ROUND);
        canvas.drawArc(oval1, Angle, Sweep - Angle, false, mPaintYellow);
    }

    private void initData() {
        // Caches the unit strings used by the gauge text and decodes the goal icon up front;
        // drawSwimBG decodes it again if it was recycled.
        hourUnit = getResources().getString(R.string.Hours);
        minUnit = getResources().getString(R.string.Minutes);
        secondUnit = getResources().getString(R.string.Seconds);
        iconSwimBitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.swim_section_activity_progressbar_drawable_iconblue);
    }
    /**
     * @Description: 计算目标完成值文本
     */
    public String calculateGoalValue() {
        // The goal is in seconds, and leftover seconds are dropped. 5400 gives "1 <hour unit> 30
        // <minute unit>", 90 gives only the minutes, and anything under 60, including 0, gives "no
        // goal".
        int hour = swimGoal / 3600;
        int min = (swimGoal % 3600) / 60;
        StringBuilder sb = new StringBuilder();
        if (hour != 0 && min != 0) {
            sb.append(hour).append(" ").append(hourUnit).append(" ").append(min).append(" ").append(minUnit);
        } else if (hour != 0 && min == 0) {
            sb.append(hour).append(" ").append(hourUnit);
        } else if (hour == 0 && min != 0) {
            sb.append(min).append(" ").append(minUnit);
        } else {
            sb.append("no goal");
        }
        return sb.toString();
    }
    /**
     * @Description: 累加单位文本的宽度
     */
    public void getTotalStringWidth(String strValue) {
        // Sets the paint to the unit font before measuring, matching how the units are drawn. It
        // adds a fixed 38 per call on top of the measured width to cover the gaps between parts.
        paint.setTextSize(30);
        paint.setTypeface(AppsDeviceParameters.typeFace);
        paint.getTextBounds(strValue, 0, strValue.length(), mTextBound);
        boundWidthTotal += mTextBound.width() + 38;
    }
    /**
     * @Description: 重置boundwidth
     */
    public void resetAllValues() {
        // Called once per not-reached frame after the time text is drawn, so the next frame
        // measures from zero.
        boundWidthH = 0;
        boundWidthHU = 0;
        boundWidthM = 0;
        boundWidthMU = 0;
        boundWidthS = 0;
        boundWidthTotal = 0;
    }
    /**
     * @Description: 小时
     */
    private String hourUnit;
    /**
     * @Description: 分钟
     */
    private String minUnit;
    /**
     * @Description: 秒
     */
    private String secondUnit;

    /**
     * Design-to-screen scale factors, set in onMeasure and used both to scale the canvas and to
     * map touch points back to design units.
     */
    private float ratiox = 0f;
    private float ratioy = 0f;
    private float mRatiox = 1.0f;
    private float mRatioy = 1.0f;

    @Override
    protected void onDraw(Canvas canvas) {
        // A fresh Paint is created before drawing when none exists; it is cleared after drawing,
        // so every frame starts from default paint settings.
        super.onDraw(canvas);
        if (paint == null) {
            paint = new Paint();
        }
        // Applies anti-aliasing and bitmap filtering to everything drawn on this canvas.
        canvas.setDrawFilter(drawFilter);
        if (mListSwimSection != null) {
            drawSwimBG(canvas);
        }
        if (paint != null) {
            paint = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always the screen width. The height is in design units scaled by ratioy:
        // 676 for zero or one section, otherwise 240 + n * 436. Three sections on a 1920-tall
        // screen give 1548 * 1.5 = 2322 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ratiox = mScreenWidth / (float) rRect.width();
        ratioy = mScreenHeigh / (float) rRect.height();

        if (mListSwimSection != null) {
            if (mListSwimSection.size() <= 1) {

                setMeasuredDimension((int) (mScreenWidth), (int) (676 * ratioy));
            } else {
                setMeasuredDimension((int) (mScreenWidth), (int) ((240 + mListSwimSection.size() * 436) * ratioy));

            }
        }
    }

    private Rect mIconBoundSrc;
    private Rect mIconBoundDst;
    private Bitmap iconSwimBitmap;
    private Shader mShader;

    /**
     * Goal in seconds, as passed to getDataId_result; read by calculateGoalValue.
     */
    private int swimGoal = 0;

    /**
     * Measured text widths carried between drawHours, drawMins and drawSeconds within one frame.
     * They are zeroed afterwards by resetAllValues.
     */
    private float boundWidthH = 0;
    private float boundWidthHU = 0;
    private float boundWidthM = 0;
    private float boundWidthMU = 0;
    private float boundWidthS = 0;
    private float boundWidthTotal = 0;

    // 游泳时长
    private String hours = "";
    /**
     * Stored as strings because they are measured and drawn directly; drawSwimBG compares them
     * with "0" to choose which parts to show.
     */
    private String mins = "";
    private String seconds = "";

    private boolean goalReachedFlag = false; // 判断是否完成了目标

    /**
     * Index 0 is the time readout colour, 1 the end labels, and 2 the grey track of the gauge.
     */
    private int[] utilColor = new int[]{Color.parseColor("#4da1da"), Color.parseColor("#666666"),
            Color.parseColor("#dcdddd")};
    private int[] goalNotReachedColors = new int[]{Color.parseColor("#8ad0fd"), Color.parseColor("#77c2f2"),
            Color.parseColor("#5caee1"), Color.parseColor("#4aa0d6")};
    private int[] goalReachedColors = new int[]{Color.parseColor("#62ad8a"), Color.parseColor("#82cfc0"),
            Color.parseColor("#7992cc")};

    /**
     * Supplies everything the view draws. onTouch reads the section list's size, so this must be
     * called before touches arrive. The total time is given in hours, minutes and seconds, and the
     * goal in seconds.
     */
    public void getDataId_result(Data_TB_AM3S data_TB_AM3S, ArrayList<Data_TB_SwimSection> mListSwimSection, int hours,
                                 int mins, int seconds, int goal) {

        this.mListSwimSection = mListSwimSection;
        mAmresult_step = data_TB_AM3S.getSteps();

        this.hours = String.valueOf(hours);
        this.mins = String.valueOf(mins);
        this.seconds = String.valueOf(seconds);

        swimGoal = goal;
        // Total swim time in seconds, for example 0 h 45 min 30 s gives 2730.
        int swimStandard = 3600 * hours + 60 * mins + seconds;
        // Float division. With a goal of 0, the time is always at least the goal, so the reached
        // branch is taken and this ratio is never used for the arc.
        goalReachedPercent = (float) (swimStandard) / (float) goal;
        if (swimStandard >= goal) {
            this.goalReachedFlag = true;
        } else {
            this.goalReachedFlag = false;
        }

    }

    /**
     * Last tap-up position in design units; drawSwimBG tests it against each card's boxes.
     */
    private int RawX = 0;
    private int RawY = 0;

    /**
     * One flag per tappable value. Each is true when the last tap hit that value's box in any
     * card.
     */
    private boolean showStrTag = false;
    private boolean showSpmTag = false;
    private boolean showLapsTag = false;
    private boolean showKcal = false;

    private PaintFlagsDrawFilter drawFilter;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Per-card hit results, one slot per section; they are rebuilt on every event.
        int sizes = mListSwimSection.size();
        boolean[] strqFlag = new boolean[sizes];
        boolean[] spmFlag = new boolean[sizes];
        boolean[] lapFlag = new boolean[sizes];
        boolean[] kcalFlag = new boolean[sizes];

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int start_x = (int) (event.getX() / ratiox);
                int start_y = (int) (event.getY() / ratioy);
                break;
            case MotionEvent.ACTION_UP:
                // Dividing by the scale factors converts screen pixels back to the 720-wide design
                // space used by the hit boxes and drawSwimBG.
                RawX = (int) (event.getX() / ratiox);
                RawY = (int) (event.getY() / ratioy);
                // Per card, the else-if chain records at most one hit. A tap outside all four
                // boxes leaves every flag false, which hides any open banner on the next draw.
                for (int i = 0; i < mListSwimSection.size(); i++) {
                    if (RawX >= 140 && RawX <= 240 && RawY >= 120 + i * 436 && RawY <= 210 + i * 436) {
                        strqFlag[i] = true;
                    } else if (RawX >= 250 && RawX <= 350 && RawY >= 140 + i * 436 && RawY <= 210 + i * 436) {
                        spmFlag[i] = true;
                    } else if (RawX >= 450 && RawX <= 550 && RawY >= 140 + i * 436 && RawY <= 210 + i * 436) {
                        lapFlag[i] = true;
                    } else if (RawX >= 620 && RawX <= 750 && RawY >= 140 + i * 436 && RawY <= 210 + i * 436) {
                        kcalFlag[i] = true;
                    } else {
                        strqFlag[i] = false;
                        spmFlag[i] = false;
                        lapFlag[i] = false;
                        kcalFlag[i] = false;
                    }

                }

                boolean str = false;
                boolean spm = false;
                boolean lap = false;
                boolean kcal = false;

                // Reduces each per-card array to a single "any card hit" flag. Once a flag is true
                // it stays true for the rest of the loop.
                for (int j = 0; j < sizes; j++) {

                    if (str == false) {
                        str = strqFlag[j];
                    } else {
                        str = true;
                    }

                    if (spm == false) {
                        spm = spmFlag[j];
                    } else {
                        spm = true;
                    }

                    if (lap == false) {
                        lap = lapFlag[j];
                    } else {
                        lap = true;
                    }

                    if (kcal == false) {
                        kcal = kcalFlag[j];
                    } else {
                        kcal = true;
                    }
                }

                showStrTag = str;
                showSpmTag = spm;
                showLapsTag = lap;
                showKcal = kcal;
                // Redraws so drawSwimBG shows or hides the banner for the new tap.
                invalidate();

                break;
            default:
                break;
        }
        // Returning true consumes every event, including ACTION_DOWN, so the view keeps receiving
        // the ACTION_UP that it acts on.
        return true;
    }

    private void initBitmap() {
        circle_icon[0] = BitmapFactory.decodeResource(getResources(), R.drawable.swimactsummary_icon_free_01);// 自由泳
        circle_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.swimactsummary_icon_back_01);// 仰泳
        circle_icon[2] = BitmapFactory.decodeResource(getResources(), R.drawable.swimactsummary_icon_bress_01);// 蛙泳
        circle_icon[3] = BitmapFactory.decodeResource(getResources(), R.drawable.swimactsummary_icon_unrecognized_01);// 未知泳姿
        circle_icon[4] = BitmapFactory.decodeResource(getResources(), R.drawable.old_swim_icon_ss_tag);// 提示背景
        circle_icon[5] = BitmapFactory.decodeResource(getResources(), R.drawable.old_swim_icon_spm_tag);// 提示背景
        circle_icon[6] = BitmapFactory.decodeResource(getResources(), R.drawable.old_swim_icon_tpt_tag);// 提示背景
        circle_icon[7] = BitmapFactory.decodeResource(getResources(), R.drawable.old_swim_icon_kcal_tag);// 提示背景


        // Full-bitmap source rects, so drawBitmap scales the whole icon into the 58 by 38
        // destination or into the banner rect.
        bitMapRect_src[0] = new Rect(0, 0, circle_icon[0].getWidth(), circle_icon[0].getHeight());
        bitMapRect_src[1] = new Rect(0, 0, circle_icon[1].getWidth(), circle_icon[1].getHeight());
        bitMapRect_src[2] = new Rect(0, 0, circle_icon[2].getWidth(), circle_icon[2].getHeight());
        bitMapRect_src[3] = new Rect(0, 0, circle_icon[3].getWidth(), circle_icon[3].getHeight());
        bitMapRect_src[4] = new Rect(0, 0, circle_icon[4].getWidth(), circle_icon[4].getHeight());
        bitMapRect_src[5] = new Rect(0, 0, circle_icon[5].getWidth(), circle_icon[5].getHeight());
        bitMapRect_src[6] = new Rect(0, 0, circle_icon[6].getWidth(), circle_icon[6].getHeight());
        bitMapRect_src[7] = new Rect(0, 0, circle_icon[7].getWidth(), circle_icon[7].getHeight());

        circle_iconAlph[0] = BitmapFactory.decodeResource(getResources(), R.drawable.swimactsummary_icon_free_01_55);// 自由泳（半透明）
        circle_iconAlph[1] = BitmapFactory.decodeResource(getResources(), R.drawable.swimactsummary_icon_back_01_55);// 仰泳（半透明）
        circle_iconAlph[2] = BitmapFactory.decodeResource(getResources(), R.drawable.swimactsummary_icon_bress_01_55);// 蛙泳（半透明）
        circle_iconAlph[3] = BitmapFactory.decodeResource(getResources(), R.drawable.swimactsummary_icon_unrecognized_01_55);// 未知泳姿（半透明）

        bitMapRect_srcAlph[0] = new Rect(0, 0, circle_iconAlph[0].getWidth(), circle_iconAlph[0].getHeight());
        bitMapRect_srcAlph[1] = new Rect(0, 0, circle_iconAlph[1].getWidth(), circle_iconAlph[1].getHeight());
        bitMapRect_srcAlph[2] = new Rect(0, 0, circle_iconAlph[2].getWidth(), circle_iconAlph[2].getHeight());
        bitMapRect_srcAlph[3] = new Rect(0, 0, circle_iconAlph[3].getWidth(), circle_iconAlph[3].getHeight());

    }

    /**
     * Total time divided by the goal; drawSwimBG multiplies it by 180 to get the progress sweep
     * when the goal is not reached.
     */
    private float goalReachedPercent = 0;

    /**
     * Reusable bounds rect filled by getTextBounds in each measuring step; only its width is read
     * afterwards.
     */
    private Rect mTextBound = new Rect();

}
