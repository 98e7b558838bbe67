/*
 * A custom view that draws one day's activity chart in a fixed 720x1280 design space, which is
 * scaled to the screen on every draw. getDataId_result loads per-slot walking and swimming
 * calories plus sleep periods, and derives the per-calorie bar scale and the sleep strip
 * positions. onDraw then paints the title, hour ticks, sleep strips, calorie bars and hour labels.
 * Drawing records each slot's x position and whether it has data, and onTouch hit-tests finger
 * moves against these and against the sleep strips. onTouch sets flags that the next draw reads to
 * show a tooltip bitmap above the touched slot or sleep period.
 */
package com.ellelor.result.am;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.setting.SomeMethods;
import com.ellelor.test.am.GetAM3SData;
import com.ellelor.test.am.GetAM3SData.GetSleepData;
import com.ellelor.trends.utils.ChartRect;
import com.ellelor.utils.AMResultSwimTools.AMSwimTrends;
import com.ellelor.utils.AMResultTools.AMTrends;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AM_Result_TopUtil extends View implements OnTouchListener {

	/**
	 * Display pixel size, set only by the two-argument constructor; onMeasure divides it by the
	 * 720x1280 design rect to get the drawing ratios.
	 */
	public float mScreenWidth = 0;
	public float mScreenHeigh = 0;

	// [历史test画锻炼和睡眠直方图时，根据屏幕适应时的换算比例]
	private float ratiox = 0;
	private float ratioy = 0;

	// [iHealth坐标]
	private Rect rRect = new Rect(0, 0, 720, 1280);

	/**
	 * Built in initDotNine from the step resource and stretched into rectf_9path to draw each
	 * walking bar.
	 */
	private NinePatch np_step; // 步数图片拉伸
	// 背景图片
	private Bitmap[] circle_icon = new Bitmap[9];
	// image Pixel info
	private Rect[] bitMapRect_src = new Rect[9];
	// screen position information
	private Rect[] bitMapRect_dst = new Rect[9];

	private Bitmap path9_step; // 步数图片.9图
	private Bitmap path9_standard; // 步数图片.9图标准

	/**
	 * Read by index in the drawing code: 1 and 2 label swim hours and minutes, 3 the calorie unit,
	 * 5 and 10 the step labels, and 8 and 9 follow the sleep hour and minute counts.
	 */
	private String[] mActiveText = new String[] { getResources().getString(R.string.min), getResources().getString(R.string.hr), getResources().getString(R.string.Min), getResources().getString(R.string.CAL), getResources().getString(R.string.k_card), getResources().getString(R.string.step),
			getResources().getString(R.string.goal_completed), getResources().getString(R.string.Total), getResources().getString(R.string.h), getResources().getString(R.string.hr), getResources().getString(R.string.steps) };

	/**
	 * Palette by index: 0 bars and tooltip text, 1 title text, 2 sleep strips and sleep text, 3
	 * hour labels, 4 the background under the axis, 5 dashed guide lines.
	 */
	private int[] mColor = new int[] { Color.parseColor("#4DA1DA"), // 青色
			Color.parseColor("#666666"), // 灰色
			Color.parseColor("#A089C7"), // 紫色
			Color.parseColor("#999999"), // 深灰色
			Color.parseColor("#ffffff"), // 白色
			Color.parseColor("#bcbdbd") }; // 浅灰色

	/**
	 * Starting values that getDataId_result overwrites with the loaded record's steps and
	 * calories.
	 */
	private int mAmresult_step = 8800; // 步数
	/**
	 * Minutes of the sleep period last hit in onTouch; drawSleepRect splits it into hours and
	 * minutes.
	 */
	private int mTotalSleep = 0; // 睡眠
	private int mAmresult_calorie = 500; // 消耗的卡路里
	private String mDate; // 时间
	private String mAmresult_distance; // 距离
	private String mStr_date = ""; // 显示日期
	private int mGoalActive = 0; // 目标步数
	private String TAG = "AM_Result_TopUtil";
	// 锻炼柱形图矩形
	private RectF rRect_trends = new RectF(0, 181, 720, 353);
	/**
	 * Same histogram area as rRect_trends, as an int Rect; the sleep strips and guide lines use
	 * its edges while the bars use the float copy.
	 */
	private Rect mHistogramRect = new Rect(0, 181, 720, 353);

	private Paint paintLine;
	private Paint paintSleepValue;
	private Paint paintRect;
	private Paint paintDate;

	/**
	 * Read once at construction; 1 keeps the computed distance, any other value converts it with
	 * kmToMile.
	 */
	private int unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();

	/**
	 * Keyed by slot index 0..size-1. The swim map is read with the same keys, so it needs an entry
	 * for every key in the step map, or get returns null and getCalories throws.
	 */
	private LinkedHashMap<Integer, AMTrends> mStepMap; // AM3S步数数据
	private LinkedHashMap<Integer, AMSwimTrends> mSwimCaloriesMap; // AM3S卡路里数据
	// [存储锻炼部分View每一个矩形起始点的x坐标，为获取焦点，显示栏做准备]
	private float[] stepRectStation;
	// [存储锻炼部分每一个矩形是否有数据]
	private boolean[] flagStepRectStation;
	private Context mContext;
	// [整个锻炼，睡眠总视图区域最大卡路里]
	private int mAMMapSize;
	private int mAMCaloriesMax;
	/**
	 * Design units per calorie: 172 divided by the largest per-slot total. For example, a maximum
	 * of 86 gives 2 units per calorie. The division is float, so a zero maximum yields infinity
	 * rather than an exception.
	 */
	float unitY = 0; // [y轴单位]

	/**
	 * This constructor and the three-argument one leave mContext, the screen size, the bitmaps and
	 * the touch listener unset; only the two-argument constructor prepares them.
	 */
	public AM_Result_TopUtil(Context context) {
		super(context);
	}

	public AM_Result_TopUtil(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	/**
	 * Reused target rectangle for the walking nine-patch and rewritten for each slot before
	 * drawing.
	 */
	public RectF rectf_9path = new RectF();
	// [睡眠相关数据]
	private int mStartTime_int;
	private int mEndTime_int;
	/**
	 * Sleep periods converted to design-space x ranges by initSleepData.
	 */
	private ArrayList<ChartRect> mAsleepRect = new ArrayList<ChartRect>();
	private ArrayList<GetSleepData> mArrList_sleep = new ArrayList<GetSleepData>();

	/**
	 * Tooltip flags. onTouch sets the activity flag over a slot with data, the zero flag over a
	 * slot without data and the sleep flag over a sleep strip; drawStepRect clears the activity
	 * flag after every draw.
	 */
	private boolean showActivityTag = false;
	private boolean showSleepTag = false;
	private boolean showZeroActiveFlag = false;
	/**
	 * Touch position in design coordinates, so it can be compared directly with slot and strip x
	 * values.
	 */
	private int RawX = 0;
	private int RawY = 0;
	// 图片标准大小
	private final int STANDARD_HEIGHT = 10;
	private final int STANDARD_WEIDTH = 15;

	/**
	 * The field initialisers, including the mActiveText lookups, run before this body. Bitmaps are
	 * loaded here so the first onDraw finds them, and the view registers itself as its own touch
	 * listener.
	 */
	public AM_Result_TopUtil(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.mContext = context;
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mScreenHeigh = getResources().getDisplayMetrics().heightPixels;

		initBitmap();
		initDotNine();
		this.setOnTouchListener(this);
	}

	/**
	 * Mehtod name：@Title: drawAMUtil
	 * 
	 * Illustration：[绘制日期标题]
	 * 
	 * @param canvas
	 */
	private void drawAMUtil(Canvas canvas) {
		// 保存画布的状态，以可以进行状态恢复
		canvas.save();
		// From here on, coordinates are in design units; on a 1080-pixel-wide screen ratiox is
		// 1.5, so the text at x 61 lands at about 91 pixels.
		canvas.scale(ratiox, ratioy);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(mColor[1]);
		paint.setTextSize(28);
		paint.setTextAlign(Paint.Align.LEFT);
		// [@param y The y-coordinate of the origin of the text being drawn]
		canvas.drawText(PublicMethod.getDefaultTimerStr(mContext, mDate, 1), 61, 59, paint);
		// [step图标绘制]
		paint.setColor(mColor[0]);
		paint.setStrokeWidth(4);
		paint.setStyle(Paint.Style.STROKE);
		// Ring icon centred left of the title text, which starts at x 61.
		canvas.drawCircle(43, 50, 9, paint);
		canvas.restore();
	}

	/**
	 * Mehtod name：@Title: drawBasicStubs
	 * 
	 * Illustration：[基础桩绘制]
	 * 
	 * @param canvas
	 */
	private void drawBasicStubs(Canvas canvas) {
		// 保存画布的状态，以可以进行状态恢复
		canvas.save();
		canvas.scale(ratiox, ratioy);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#C7DEF2"));
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(15.0f);
		// [x轴单位区域 间距30]
		final int unitWidth = 30; // x 轴单位区域间距
		// One tick per hour, 30 units apart from x 7.5, which gives centres from 7.5 to 697.5.
		// They straddle the histogram bottom at 353, and the round caps extend each end by half
		// the 15-unit stroke.
		for (int i = 0; i < 24; i++) {
			canvas.drawLine(i * unitWidth + 7.5f, 350.5f, i * unitWidth + 7.5f, 358f, paint);
		}
		canvas.restore();
	}

	/**
	 * Mehtod name：@Title: drawSleepRect
	 * 
	 * Illustration：[绘制睡眠矩形]
	 * 
	 * @param canvas
	 */
	private void drawSleepRect(Canvas canvas) {
		canvas.save();
		canvas.scale(ratiox, ratioy);
		if (paintSleepValue == null)
			paintSleepValue = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (int i = 0; i < mAsleepRect.size(); i++) {
			paintSleepValue.setColor(mAsleepRect.get(i).getSleepColor());
			// The test uses only the first and last periods, so it gives the same answer for every
			// period. Each period is drawn as a 10-unit strip on the histogram bottom, widened by
			// 15 so its end matches the width of a bar.
			if (mAsleepRect.get((mAsleepRect.size() - 1)).getStartX() >= mHistogramRect.left && mAsleepRect.get(0).getEndX() <= mHistogramRect.right)
				canvas.drawRect(new Rect(mAsleepRect.get(i).getStartX(), (mHistogramRect.bottom - 10), mAsleepRect.get(i).getEndX() + 15, mHistogramRect.bottom), paintSleepValue);
		}
		// The sleep tip shows only when the finger is on a sleep strip, no activity tip is active,
		// and the last slot hit had no data.
		if (showSleepTag && !showActivityTag && showZeroActiveFlag) {
			// [图片显示的区域位置]
			float tempRawX3 = RawX + STANDARD_WEIDTH / 2 - 100 / 2;
			paintSleepValue.setColor(mColor[5]);
			paintSleepValue.setStrokeWidth(1);
			float index = 181 - 18;
			// Dashed guide from y 163 down to 345: dashes 7 long, one every 10 units.
			do {
				canvas.drawLine(RawX, index, RawX, index + STANDARD_HEIGHT - 3, paintSleepValue);
				index += 10;
			} while (index < (mHistogramRect.bottom - 8));
			bitMapRect_dst[5] = new Rect((int) tempRawX3, 80, (int) tempRawX3 + 100, 163);
			canvas.drawBitmap(circle_icon[5], bitMapRect_src[5], bitMapRect_dst[5], null);
			paintSleepValue.setColor(mColor[2]);
			paintSleepValue.setTextSize(25);
			// 设置文字的对其方式
			paintSleepValue.setTextAlign(Paint.Align.CENTER);
			// For example, 425 minutes becomes 7 and 5.
			int hour = mTotalSleep / 60;
			int minute = mTotalSleep % 60;
			canvas.drawText(hour + mActiveText[8] + minute + mActiveText[9], RawX, 152, paintSleepValue);
		}
		canvas.restore();
	}

	/**
	 * Mehtod name：@Title: drawStepRect
	 * 
	 * Illustration：[绘制步数矩形]
	 * 
	 * @param canvas
	 */
	private void drawStepRect(Canvas canvas) {
		canvas.save();
		canvas.scale(ratiox, ratioy);
		if (paintRect == null)
			paintRect = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintRect.setTypeface(AppsDeviceParameters.typeFace);
		paintRect.setTextSize(32);
		paintRect.setStrokeCap(Paint.Cap.ROUND);
		if (paintLine == null)
			paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintLine.setTypeface(AppsDeviceParameters.typeFace);
		// Runs only after data is loaded. The position arrays are rebuilt on each draw and filled
		// for every slot, so onTouch always hit-tests the layout last drawn.
		if (mAMMapSize > 0) {
			// [存储锻炼部分View每一个矩形起始点的x坐标，为获取焦点，显示栏做准备]
			stepRectStation = new float[mAMMapSize];
			flagStepRectStation = new boolean[mAMMapSize];
			for (int i = 0; i < mAMMapSize; i++) {
				AMSwimTrends swimTrends = mSwimCaloriesMap.get(i);
				// [游泳区域 卡路里]
				int burnCaloriesByswim = (int) swimTrends.getCalories(); // 游泳卡路里
				// The swim bar sits on the histogram bottom; its top is the bottom minus calories
				// times unitY.
				float tempSwimHeight = burnCaloriesByswim * unitY;
				float yswimTop = rRect_trends.bottom - tempSwimHeight;
				AMTrends trends = mStepMap.get(i);
				// 锻炼区域 卡路里 公制:卡 英制:卡
				int burn_CaloriesByWalk = (int) trends.getCalories();
				// 锻炼区域 步数
				int steps = trends.getStep();
				// [l累计5分钟一次的卡路里值 不在应用于本界面]
				trends.getSpend5MinuteSum();
				// [游泳总时间]
				int spendTimeswim = swimTrends.getSpendTime();

				float xtempStep = 0;
				// [x轴数据]
				if (mAMMapSize > 1)
					xtempStep = rRect_trends.left + i * (rRect_trends.right - rRect_trends.left) / mAMMapSize;
				else
					xtempStep = rRect_trends.left;
				paintRect.setColor(mColor[0]);
				paintRect.setTextSize(18);
				paintLine.setColor(mColor[5]);
				paintLine.setStrokeWidth(1);

				// [显示文本]
				if (RawX >= xtempStep && RawX <= xtempStep + STANDARD_WEIDTH) {
					// [显示零步数]
					if (showZeroActiveFlag && !showSleepTag && !showActivityTag) {
						// Guide dashes start at 149 and step by 10 while above 345.
						float kindex = 167 - 18;
						do {
							// [@param startY The y-coordinate of the start point of the line]
							canvas.drawLine(xtempStep + STANDARD_WEIDTH / 2, kindex, xtempStep + STANDARD_WEIDTH / 2, kindex + STANDARD_HEIGHT - 3, paintLine);
							kindex += STANDARD_HEIGHT;
						} while (kindex < (mHistogramRect.bottom - 8));
						// [圆点移动]
						circle_icon[4] = BitmapFactory.decodeResource(getResources(), R.drawable.am_tabbar_step_charttip_1);
						// Centres the 67-unit tip on the bar centre: 7 - 33 moves it 26 units
						// left.
						float xtempStep_trips = xtempStep + STANDARD_WEIDTH / 2 - 67 / 2;
						bitMapRect_dst[4] = new Rect((int) xtempStep_trips, 66, (int) xtempStep_trips + 67, 149);
						canvas.drawText("0 " + mActiveText[3], xtempStep_trips, 143, paintRect);
						canvas.drawText("0 " + mActiveText[10], xtempStep_trips, 124, paintRect);
						// [绘制圆点:@param bitmap The bitmap to be drawn @param src May be null. The
						// subset of the bitmap to be drawn @param dst The rectangle that the bitmap
						// will be scaled/translated to fit into@param paint May be null.]
						bitMapRect_src[4] = new Rect(0, 0, circle_icon[4].getWidth(), circle_icon[4].getHeight());
						canvas.drawBitmap(circle_icon[4], bitMapRect_src[4], bitMapRect_dst[4], paintRect);
					}
					// [显示游泳和走路时间]
					if (showActivityTag) {
						// When both kinds of calories are present, the wider 125-unit tip shows
						// the swim time and calories on the left and the steps and walking
						// calories 72 units to the right.
						if (burnCaloriesByswim > 0 && burn_CaloriesByWalk > 0) {
							float kindex = 167 - 18;
							do {
								canvas.drawLine(xtempStep + STANDARD_WEIDTH / 2, kindex, xtempStep + STANDARD_WEIDTH / 2, kindex + STANDARD_HEIGHT - 3, paintLine);
								kindex += STANDARD_HEIGHT;
							} while (kindex < (mHistogramRect.bottom - 8));
							circle_icon[4] = BitmapFactory.decodeResource(getResources(), R.drawable.am_tabbar_step_charttip_3);
							float xtempStep_trips = xtempStep + STANDARD_WEIDTH / 2 - 125 / 2;
							bitMapRect_dst[4] = new Rect((int) xtempStep_trips, 66, (int) xtempStep_trips + 125, 149);
							// Over 60, the time is split into hours and minutes in smaller text;
							// 75 gives 1 and 15. The size stays 16 until it is reset for the next
							// slot.
							if (spendTimeswim > 60) {
								paintRect.setTextSize(16);
								canvas.drawText(spendTimeswim / 60 + mActiveText[1] + spendTimeswim % 60 + mActiveText[2], xtempStep_trips - 5, 124, paintRect);
							} else {
								canvas.drawText(spendTimeswim + " " + mActiveText[2], xtempStep_trips - 5, 124, paintRect);
							}
							canvas.drawText(burnCaloriesByswim + " " + mActiveText[3], xtempStep_trips - 5, 143, paintRect);

							canvas.drawText(steps + " " + mActiveText[5], xtempStep_trips + 72, 124, paintRect);
							canvas.drawText(burn_CaloriesByWalk + mActiveText[3], xtempStep_trips + 72, 143, paintRect);

							bitMapRect_src[4] = new Rect(0, 0, circle_icon[4].getWidth(), circle_icon[4].getHeight());
							canvas.drawBitmap(circle_icon[4], bitMapRect_src[4], bitMapRect_dst[4], paintRect);
						} else if (burn_CaloriesByWalk > 0) {
							// [显示行走数据]
							float kindex = 167 - 18;
							do {
								canvas.drawLine(xtempStep + STANDARD_WEIDTH / 2, kindex, xtempStep + STANDARD_WEIDTH / 2, kindex + STANDARD_HEIGHT - 3, paintLine);
								kindex += STANDARD_HEIGHT;
							} while (kindex < (mHistogramRect.bottom - 8));
							circle_icon[4] = BitmapFactory.decodeResource(getResources(), R.drawable.am_tabbar_step_charttip_1);
							// [图片显示的区域位置]
							float xtempStep_trips = xtempStep + STANDARD_WEIDTH / 2 - 67 / 2;
							bitMapRect_dst[4] = new Rect((int) xtempStep_trips, 66, (int) xtempStep_trips + 67, 149);
							canvas.drawText(burn_CaloriesByWalk + " " + mActiveText[3], xtempStep_trips, 143, paintRect);
							canvas.drawText(steps + " " + mActiveText[5], xtempStep_trips, 124, paintRect);
							bitMapRect_src[4] = new Rect(0, 0, circle_icon[4].getWidth(), circle_icon[4].getHeight());
							canvas.drawBitmap(circle_icon[4], bitMapRect_src[4], bitMapRect_dst[4], paintRect);
						} else if (burnCaloriesByswim > 0) {
							float kindex = 167 - 18;
							do {
								canvas.drawLine(xtempStep + STANDARD_WEIDTH / 2, kindex, xtempStep + STANDARD_WEIDTH / 2, kindex + STANDARD_HEIGHT - 3, paintLine);
								kindex += STANDARD_HEIGHT;
							} while (kindex < (mHistogramRect.bottom - 8));
							// [游泳]
							circle_icon[4] = BitmapFactory.decodeResource(getResources(), R.drawable.am_tabbar_step_charttip_2);
							float xtempSwim_trips = xtempStep + STANDARD_WEIDTH / 2 - 67 / 2;
							bitMapRect_dst[4] = new Rect((int) xtempSwim_trips, 66, (int) xtempSwim_trips + 67, 149);
							canvas.drawText(burnCaloriesByswim + " " + mActiveText[3], xtempSwim_trips, 143, paintRect);
							if (spendTimeswim > 60) {
								paintRect.setTextSize(16);
								canvas.drawText(spendTimeswim / 60 + mActiveText[1] + spendTimeswim % 60 + mActiveText[2], xtempSwim_trips, 124, paintRect);
							} else {
								canvas.drawText(spendTimeswim + " " + mActiveText[2], xtempSwim_trips, 124, paintRect);
							}
							bitMapRect_src[4] = new Rect(0, 0, circle_icon[4].getWidth(), circle_icon[4].getHeight());
							canvas.drawBitmap(circle_icon[4], bitMapRect_src[4], bitMapRect_dst[4], paintRect);
						}
					}
				}

				float tempStepHeight = 0;
				tempStepHeight = burn_CaloriesByWalk * unitY; // [步数矩形高度]
				// [步数 卡路里显示区域]
				if (burnCaloriesByswim > 0 && burn_CaloriesByWalk > 0) {
					// [游泳和行走极小值]
					if ((tempStepHeight + tempSwimHeight) <= 10) {
						int kcal = burnCaloriesByswim + burn_CaloriesByWalk;
						float rate = (float) STANDARD_HEIGHT / kcal;
						float swimY = burnCaloriesByswim * rate;
						float stepY = burn_CaloriesByWalk * rate;
						// The 166-unit bitmap reaches below the axis; drawTime runs later and
						// paints over everything from y 353 down.
						bitMapRect_dst[1] = new Rect((int) xtempStep, (int) (rRect_trends.bottom - swimY), (int) xtempStep + 14, (int) (rRect_trends.bottom - swimY) + 166);
						rectf_9path.set(xtempStep, rRect_trends.bottom - swimY - (stepY), xtempStep + 14, rRect_trends.bottom - swimY);
					} else {
						bitMapRect_dst[1] = new Rect((int) xtempStep, (int) yswimTop, (int) xtempStep + STANDARD_WEIDTH, (int) yswimTop + 166);
						rectf_9path.set(xtempStep, yswimTop - tempStepHeight, xtempStep + STANDARD_WEIDTH, yswimTop);
					}
					paintRect.setColor(mColor[0]);
					canvas.drawBitmap(circle_icon[1], bitMapRect_src[1], bitMapRect_dst[1], paintRect);
					np_step.draw(canvas, rectf_9path);
					stepRectStation[i] = xtempStep; // X坐标
					flagStepRectStation[i] = true; // 有数据
					// [行走或游泳单独区域]
				} else if (burn_CaloriesByWalk > 0) {
					float yStepTop = rRect_trends.bottom;
					// A walking-only bar is never shorter than 10 units, so small values stay
					// visible and touchable.
					if (tempStepHeight <= 10) {
						rectf_9path.set(xtempStep, rRect_trends.bottom - 10, xtempStep + STANDARD_WEIDTH, rRect_trends.bottom);
					} else {
						rectf_9path.set(xtempStep, yStepTop - tempStepHeight, xtempStep + STANDARD_WEIDTH, rRect_trends.bottom);
					}
					np_step.draw(canvas, rectf_9path);
					stepRectStation[i] = xtempStep; // X坐标
					flagStepRectStation[i] = true; // 有数据
				} else if (burnCaloriesByswim > 0) {
					// A swim-only bar uses the 172-unit bitmap drawn downward from its top, with
					// the same 10-unit minimum.
					if (tempSwimHeight <= 10) {
						bitMapRect_dst[0] = new Rect((int) xtempStep, (int) (rRect_trends.bottom - 10), (int) xtempStep + STANDARD_WEIDTH, (int) (rRect_trends.bottom - 10 + 172));
					} else {
						bitMapRect_dst[0] = new Rect((int) xtempStep, (int) yswimTop, (int) xtempStep + STANDARD_WEIDTH, (int) yswimTop + 172);
					}
					paintRect.setColor(mColor[0]);
					canvas.drawBitmap(circle_icon[0], bitMapRect_src[0], bitMapRect_dst[0], paintRect);
					stepRectStation[i] = xtempStep; // X坐标
					flagStepRectStation[i] = true; // 有数据
				} else {
					stepRectStation[i] = xtempStep; // X坐标
					flagStepRectStation[i] = false; // 无数据
				}
			}
		}
		
		//[没有数据显示]
		if (getNoData()) {
			bitMapRect_dst[6] = new Rect(300, 140, 300 + 120, 140 + 120);
			canvas.drawBitmap(circle_icon[6], bitMapRect_src[6], bitMapRect_dst[6], null);
		}
		// Clearing the flag here means an activity tip lasts only until the next redraw unless
		// another move sets it again.
		showActivityTag = false;
		canvas.restore();
	}

	/**
	 * Mehtod name：@Title: drawTime
	 * 
	 * Illustration：[绘制时间]
	 * 
	 * @param canvas
	 */
	private void drawTime(Canvas canvas) {
		// 保存画布的状态，以可以进行状态恢复
		canvas.save();
		canvas.scale(ratiox, ratioy);
		if (paintDate == null)
			paintDate = new Paint(Paint.ANTI_ALIAS_FLAG);
		// [背景修改]
		paintDate.setColor(mColor[4]);
		// Painted after the bars to hide the parts of the bar bitmaps that extend below the axis.
		canvas.drawRect(0, 353, 720, 600, paintDate);

		paintDate.setColor(mColor[3]);
		paintDate.setTypeface(AppsDeviceParameters.typeFace);
		paintDate.setTextSize(20);
		paintDate.setTextAlign(Paint.Align.LEFT);
		// Hour labels at 0, 6, 12, 18 and 24, placed at roughly quarter widths of the 720-unit
		// axis.
		canvas.drawText("0", 0, 379, paintDate);
		paintDate.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("6:00", 187, 379, paintDate);
		canvas.drawText("12:00", 366, 379, paintDate);
		canvas.drawText("18:00", 546, 379, paintDate);
		paintDate.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText("24:00", 715, 379, paintDate);
	}

	/**
	 * Mehtod name：@Title: getMaxCalories
	 * 
	 * Illustration：获得锻炼和游泳最大的卡路里数
	 * 
	 * @return
	 */
	private int getMaxCalories() {
		// Largest walk plus swim total over all slots, never below 0; slots with 40 and 30 give
		// 70.
		int caloriesMax = 0;
		for (int i = 0; i < mAMMapSize; i++) {
			AMTrends trends = mStepMap.get(i);
			int stepCal = (int) trends.getCalories();
			AMSwimTrends swimTrends = mSwimCaloriesMap.get(i);
			int swimCal = (int) swimTrends.getCalories();
			int totalCal = stepCal + swimCal;
			caloriesMax = caloriesMax > totalCal ? caloriesMax : totalCal;
		}
		return caloriesMax;
	}

	/**
	 * [获取是否有数据]
	 * 
	 * @return
	 */
	private boolean getNoData() {
		// [获取睡眠状态]
		boolean ret = false;
		boolean isSleepNoData = false;
		// Sleep is considered empty only when the list has no entries.
		if (mArrList_sleep.size() == 0) {
			isSleepNoData = true;
		}
		// [获取游泳和锻炼数据是否为0]
		if (isSleepNoData && isSwimAndActivityCal0()) {
			ret = true;
		}
		return ret;
	}

	/**
	 * 
	 * @Title: initBitmap
	 * @Description: [初始化图片资源]
	 */
	private void initBitmap() {
		// Index 4 is not loaded here; drawStepRect decodes the right tip image each time it draws
		// a tooltip and sets its source rect then.
		circle_icon[0] = BitmapFactory.decodeResource(getResources(), R.drawable.am_tabbar_step_normal);
		circle_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.am_tabbar_step_selected);
		circle_icon[2] = BitmapFactory.decodeResource(getResources(), R.drawable.am_tabbar_sleep_selected);
		circle_icon[3] = BitmapFactory.decodeResource(getResources(), R.drawable.slider);
		circle_icon[5] = BitmapFactory.decodeResource(getResources(), R.drawable.am_tabbar_step_charttip_4);
		circle_icon[6] = BitmapFactory.decodeResource(getResources(), R.drawable.nomessage);
		bitMapRect_src[0] = new Rect(0, 0, circle_icon[0].getWidth(), circle_icon[0].getHeight());
		bitMapRect_src[1] = new Rect(0, 0, circle_icon[1].getWidth(), circle_icon[1].getHeight());
		bitMapRect_src[2] = new Rect(0, 0, circle_icon[2].getWidth(), circle_icon[2].getHeight());
		bitMapRect_src[3] = new Rect(0, 0, circle_icon[3].getWidth(), circle_icon[3].getHeight());
		bitMapRect_src[5] = new Rect(0, 0, circle_icon[5].getWidth(), circle_icon[5].getHeight());
		bitMapRect_src[6] = new Rect(0, 0, circle_icon[6].getWidth(), circle_icon[6].getHeight());
	}

	/**
	 * 
	 * @Title: initDotNine
	 * @Description: 设置.9图
	 */
	private void initDotNine() {
		path9_step = BitmapFactory.decodeResource(getResources(), R.drawable.am_tabbar_step);
		// The chunk read from the compiled nine-patch resource supplies the stretch regions used
		// when np_step fills rectf_9path.
		np_step = new NinePatch(path9_step, path9_step.getNinePatchChunk(), null);
		path9_standard = BitmapFactory.decodeResource(getResources(), R.drawable.standard);
	}

	/**
	 * Mehtod name：@Title: initSleepData
	 * 
	 * Illustration：[睡眠数据初始化]
	 */
	private void initSleepData() {
		mAsleepRect.clear();
		for (int i = 0; i < mArrList_sleep.size(); i++) {
			int startX = 0;
			int endX = 0;
			ChartRect rectSleep = new ChartRect();
			// Timestamps are divided by 60 into the minute units of the day bounds.
			int startTime_int = Long.valueOf(mArrList_sleep.get(i).getStartTime() / 60).intValue();
			int endTime_int = Long.valueOf(mArrList_sleep.get(i).getEndTime() / 60).intValue();
			rectSleep.setSleepColor(mColor[2]);
			rectSleep.setSleephHeight(8);
			// A period starting at or before the day start keeps startX 0, the histogram's left
			// edge. Starting 360 minutes in over a 1439-minute day gives 360*720/1439 = 180.
			if (startTime_int > mStartTime_int) {
				startX = (startTime_int - mStartTime_int) * (mHistogramRect.right - mHistogramRect.left) / (mEndTime_int - mStartTime_int) + mHistogramRect.left;
			}
			// End positions are not clamped. The divisor is 1439 after getDataId_result sets the
			// bounds, and the loop does not run when the list is empty.
			endX = (endTime_int - mStartTime_int) * (mHistogramRect.right - mHistogramRect.left) / (mEndTime_int - mStartTime_int);
			rectSleep.setStartX(startX);
			rectSleep.setEndX(endX + mHistogramRect.left);
			// Length in minutes; onTouch copies it into mTotalSleep.
			rectSleep.setTotalSleep(endTime_int - startTime_int);
			mAsleepRect.add(rectSleep);
		}
	}

	/**
	 * Mehtod name：@Title: isSwimAndActivityCal0
	 * 
	 * Illustration：[游泳和锻炼区域卡路里都为0]
	 * 
	 * @return
	 */
	private boolean isSwimAndActivityCal0() {
		boolean ret = false;
		int totalCal = 0;
		for (int i = 0; i < mAMMapSize; i++) {
			AMTrends trends = mStepMap.get(i);
			int stepCal = (int) trends.getCalories();
			AMSwimTrends swimTrends = mSwimCaloriesMap.get(i);
			int swimCal = (int) swimTrends.getCalories();
			// The sum covers every slot, so the result is true only when all slots add up to zero.
			totalCal += stepCal + swimCal;
		}
		if (totalCal == 0) {
			ret = true;
		}
		return ret;
	}

	/**
	 * 释放内存
	 */
	@Override
	public void destroyDrawingCache() {
		// Recycles indexes 0 to 6 and nulls them; onDraw reloads through initBitmap when index 0
		// is null or recycled.
		super.destroyDrawingCache();
		int index = 0;

		if (circle_icon[index] != null && !circle_icon[index].isRecycled()) {
			circle_icon[index].recycle();
			circle_icon[index] = null;
		}
		index++;
		if (circle_icon[index] != null && !circle_icon[index].isRecycled()) {
			circle_icon[index].recycle();
			circle_icon[index] = null;
		}
		index++;
		if (circle_icon[index] != null && !circle_icon[index].isRecycled()) {
			circle_icon[index].recycle();
			circle_icon[index] = null;
		}
		index++;
		if (circle_icon[index] != null && !circle_icon[index].isRecycled()) {
			circle_icon[index].recycle();
			circle_icon[index] = null;
		}
		index++;
		if (circle_icon[index] != null && !circle_icon[index].isRecycled()) {
			circle_icon[index].recycle();
			circle_icon[index] = null;
		}
		index++;
		if (circle_icon[index] != null && !circle_icon[index].isRecycled()) {
			circle_icon[index].recycle();
			circle_icon[index] = null;
		}
		index++;
		if (circle_icon[index] != null && !circle_icon[index].isRecycled()) {
			circle_icon[index].recycle();
			circle_icon[index] = null;
		}
	}

	/**
	 * Mehtod name：@Title: getDataId_result
	 * 
	 * Illustration：
	 * 
	 * @param data_TB_AM3S
	 * @param mSwimCaloriesMap
	 */
	public void getDataId_result(Data_TB_AM3S data_TB_AM3S, LinkedHashMap<Integer, AMTrends> mStepMap, LinkedHashMap<Integer, AMSwimTrends> mSwimCaloriesMap, ArrayList<GetSleepData> mArrList_sleep,
			ArrayList<Data_TB_SleepDetailReport> mArrList_sleep_detail) {
		// The maps are stored as passed and read again on every draw and touch.
		this.mStepMap = mStepMap;
		this.mSwimCaloriesMap = mSwimCaloriesMap;
		// The slot count comes from the step map alone.
		mAMMapSize = this.mStepMap.size();
		mAMCaloriesMax = getMaxCalories();
		// Must follow the maximum calculation, because the bar scale depends on it.
		unitY = rRect_trends.height() / mAMCaloriesMax;
		// [设置日期]
		mDate = PublicMethod.TS2String(data_TB_AM3S.getDate());
		mAmresult_step = data_TB_AM3S.getSteps();
		// [计算里程数]
		try {
			// The distance from getDistance is divided by 100000 and rounded to 4 places by
			// ChangeFloat. On a NumberFormatException the previous distance is kept.
			if (unitAM == 1)
				mAmresult_distance = PublicMethod.ChangeFloat(SomeMethods.getDistance(mContext, mAmresult_step, data_TB_AM3S.getDate()) / 100000.0f, 4);
			else
				mAmresult_distance = PublicMethod.ChangeFloat(Method.kmToMile(SomeMethods.getDistance(mContext, mAmresult_step, data_TB_AM3S.getDate()) / 100000.0f), 4);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		mAmresult_calorie = (int) data_TB_AM3S.getCalories();
		// 未设置目标步数时默认10000
		if (GetAM3SData.getGoalActiveValues(mContext, data_TB_AM3S.getDate()) == 0) {
			mGoalActive = 10000;
		} else {
			mGoalActive = GetAM3SData.getGoalActiveValues(mContext, data_TB_AM3S.getDate());
		}
		this.mArrList_sleep = mArrList_sleep;
		// 当天起止时间
		long startTime = PublicMethod.String2TS(PublicMethod.TS2DateString(data_TB_AM3S.getDate()).split(" ")[0] + " " + "00:00:00");
		long endTime = PublicMethod.String2TS(PublicMethod.TS2DateString(data_TB_AM3S.getDate()).split(" ")[0] + " " + "23:59:59");
		// The bounds move only when there is sleep data, which is the only case in which
		// initSleepData divides by their difference.
		if (this.mArrList_sleep != null && this.mArrList_sleep.size() > 0) {
			mStartTime_int = Long.valueOf(startTime / 60).intValue();
			mEndTime_int = Long.valueOf(endTime / 60).intValue();
		}
		initSleepData();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The order matters. Sleep strips are drawn before the bars so the bars cover them, and
		// drawTime runs last so its background masks any bar overflow below the axis.
		super.onDraw(canvas);
		if (circle_icon[0] == null || circle_icon[0].isRecycled())
			initBitmap();
		// [绘制AM标题]
		drawAMUtil(canvas);
		// [绘制基准桩]
		drawBasicStubs(canvas);
		// [绘制睡眠矩形]
		drawSleepRect(canvas);
		// [绘制步数矩形]
		drawStepRect(canvas);
		// [绘制时间]
		drawTime(canvas);
	}

	// [按720x1280坐标换算缩放比例]
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's size and always takes the full display size; a 1080x1920 display
		// gives ratios of 1.5 in both directions.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ratiox = mScreenWidth / rRect.width();
		ratioy = mScreenHeigh / rRect.height();
		this.setMeasuredDimension((int) mScreenWidth, (int) mScreenHeigh);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int x, y;
		x = (int) event.getRawX();
		y = (int) event.getRawY();
		// [从本界面内触碰点的xy]
		RawX = (int) (event.getX() / ratiox);
		RawY = (int) (event.getY() / ratioy);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			// [有数据时才响应滑动]
			if (!getNoData()) {
				if (stepRectStation != null) {
					if (stepRectStation.length > 0)
						for (int i = 0; i < stepRectStation.length; i++) {
							// Hit window of 15 units from the slot's x. If several slots match,
							// the last one decides the flags.
							if (RawX >= stepRectStation[i] && RawX <= stepRectStation[i] + STANDARD_WEIDTH - 1) {
								// [显示行走或游泳数据]
								if (flagStepRectStation[i]) {
									showActivityTag = true;
									showZeroActiveFlag = false;
								} else {
									showActivityTag = false;
									showZeroActiveFlag = true;
								}
								showSleepTag = false;
							}
						}
					// Tested after the slots, so one move can set both the activity and sleep
					// flags; drawSleepRect then hides its tip while the activity tip shows.
					if (mAsleepRect.size() > 0)
						for (int i = 0; i < mAsleepRect.size(); i++) {
							if (RawX >= mAsleepRect.get(i).getStartX() && RawX <= mAsleepRect.get(i).getEndX()) {
								// [显示睡眠时间]
								showSleepTag = true;
								mTotalSleep = mAsleepRect.get(i).getTotalSleep();
							}
						}
					// Redraws only once the slot arrays exist, so the tooltips follow the finger.
					invalidate();
				}
			}
			break;
		// Lifting the finger clears every tooltip flag.
		case MotionEvent.ACTION_UP:
			if (!getNoData()) {
				showActivityTag = false;
				showSleepTag = false;
				showZeroActiveFlag = false;
				invalidate();
			}
			break;
		}
		// Consuming every event, including DOWN, is what lets the view keep receiving the MOVE
		// events that follow.
		return true;
	}

}
