/*
 * Draws a sectioned sleep result view in a 720 by 1280 reference space that is scaled to the real
 * screen: a full-height bar per 5-minute stage sample across the top 190 units, a band with the
 * overall start and end times, one 240-unit block per sleep segment, and a final efficiency row.
 * getDataId_result stores the segments, derives the overall time span and builds the bar
 * rectangles through initData, and getSleepEfficiency stores the rate. onMeasure sets the scale
 * ratios and a height that grows with the segment count, and onDraw then paints every part from
 * that shared state. getDataId_result has to run before the first draw, because initData also
 * loads the efficiency icon that drawSleepEff draws.
 */
package com.ellelor.result.am;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.test.am.GetAM3SData.GetSleepData;
import com.ellelor.trends.utils.ChartRect;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 分段睡眠结果
 * 
 */

@SuppressLint("UseValueOf")
public class AM_Result_SectionSleepNew extends View {

	private Context mContext;
	private final String TAG = "AM_Result_TotalSleep";
	private PaintFlagsDrawFilter drawFilter;

	// 按参考分辨率缩放以适配各个型号
	private float mScreenWidth = 0.0f;
	private float mScreenHeigh = 0.0f;
	private float mRatiox = 1.0f;
	private float mRatioy = 1.0f;

	/**
	 * Text widths measured by drawHourAndMinute so each hour or minute piece can be placed after
	 * the previous one; cleared by resetAllValues after each column.
	 */
	private float boundWidthH = 0, boundWidthHU = 0, boundWidthM = 0;

	// 画笔
	private TextPaint paintText;
	private Paint paint, paintRound, paintBG;
	private float efficiencyAll = 0;
	/**
	 * Source rectangle of the efficiency icon, set in initData to the 46 by 31 area the bitmap is
	 * drawn from.
	 */
	private Rect mIconBoundSrc;
	private Rect mIconBoundDst;
	private Bitmap iconSleepEfficiencyBitmap;
	/** 睡眠颜色集合 **/
	private int[] sleepColors;

	/** 文字及背景颜色集合 **/
	private int[] utilColors;

	/** 开始时间，结束时间（分钟） **/
	private int mStartTime_int, mEndTime_int;
	/**
	 * Overall start and end times as display strings; they keep these blank defaults when no
	 * segment has been supplied.
	 */
	private String mStartTime = " ", mEndTime = "  ";
	/**
	 * By their use, entries 0 to 2 are legend labels shown in sleepColors 0 to 2, entry 3 is the
	 * efficiency label, and entries 4 and 5 are the units drawn after hour and minute numbers.
	 */
	private String[] mSleepText;

	/** 所有有效区间 **/
	private ArrayList<ChartRect> mAsleepRect = new ArrayList<ChartRect>();

	/** 所有结果数据 **/
	private ArrayList<GetSleepData> mArrList_sleep = new ArrayList<GetSleepData>();

	/** 睡眠详情数据，用于绘制直方图 **/
	private ArrayList<Data_TB_SleepDetailReport> mArrList_sleepDetail = new ArrayList<Data_TB_SleepDetailReport>();

	/** 参考屏幕尺寸 **/
	private Rect rRect;
	/** 柱状矩形 **/
	private Rect mHistogramRect;

	/** 开始时间，结束时间 **/
	private Long mStartTime_ts, mEndTime_ts;
	/**
	 * Scratch bounds rectangle shared by the measuring calls; each measurement overwrites it, so a
	 * width has to be read before the next getTextBounds call.
	 */
	private Rect mTextBound = new Rect();

	public AM_Result_SectionSleepNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Every drawing coordinate in this class belongs to this 720 by 1280 reference screen, and
		// onMeasure derives the scale ratios from it.
		rRect = new Rect(0, 0, 720, 1280);
		// The bar chart takes the top 190 reference units across the full width, and drawScene
		// draws its time band directly below, at 190 to 230.
		mHistogramRect = new Rect(0, 0, 720, 190);
		mTextBound = new Rect();
		/** 显示文字 **/
		mSleepText = new String[] {
				getResources().getString(2131296280),
				getResources().getString(2131296274),
				getResources().getString(2131296270),
				getResources().getString(2131296498),
				getResources().getString(2131297730),
				getResources().getString(2131297731) };

		/** 睡眠颜色 **/
		sleepColors = new int[] {
				Color.parseColor("#C8B2EE"), Color.parseColor("#9C75CA"),
				Color.parseColor("#E6D7FF") };

		/** 文字及背景颜色 **/
		utilColors = new int[] {
				Color.parseColor("#6D6D72"), Color.parseColor("#666666"),
				Color.parseColor("#FFFFFF"), Color.parseColor("#F2E8F9"),
				Color.parseColor("#9A74D6") };

		paint = new Paint();

		this.mContext = context;
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG);
	}

	// 睡眠部分直方图
	private void drawHistogram(Canvas canvas) {
		// Bars are only drawn when they lie entirely between x 0 and 720; a sample that falls
		// partly outside the span is skipped rather than clipped.
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		paint.setColor(utilColors[2]);
		paint.setTextSize(40);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		for (ChartRect mChartRect : mAsleepRect) {
			paint.setColor(mChartRect.getSleepColor());
			Log.i(TAG, "getSleepColor = " + mChartRect.getSleepColor());
			if (mChartRect.getStartX() >= mHistogramRect.left
					&& mChartRect.getEndX() <= mHistogramRect.right) {
				// Bars rise from the chart bottom by the height initData stored, which is 190 for
				// every known stage, so only the colour tells the stages apart.
				canvas.drawRect(
						new Rect(mChartRect.getStartX(), mHistogramRect.bottom
								- mChartRect.getSleephHeight(), mChartRect
								.getEndX(), mHistogramRect.bottom), paint);
			}
		}
		canvas.restore();
	}

	/** 睡眠场景子模块 包括有初始时间，结束时间 **/
	private void drawScene(Canvas canvas) {
		Log.i(TAG, "drawScene");
		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		paint.setColor(utilColors[2]);
		// A white band right under the chart, holding the start time left-aligned at x 10 and the
		// end time right-aligned at x 710.
		canvas.drawRect(0, 190, 720, 230, paint);
		paint.setTextSize(20);
		paint.setColor(utilColors[0]);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		canvas.drawText(mStartTime, 10, 220, paint);

		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(mEndTime, 710, 220, paint);
		canvas.restore();
	}

	/** 睡眠时间详情 包括正常、深度、清醒 **/
	private void drawSleepDetail(Canvas canvas) {
		Log.i(TAG, "drawSleepTime");
		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		int length_sleep = mArrList_sleep.size();
		// Iterates the list back to front, so row 0 shows the last element; getDataId_result takes
		// the overall start from that element, so the earliest segment comes first on screen.
		for (int i = 0; i < length_sleep; i++) {
			int sleep = mArrList_sleep.get(length_sleep - 1 - i).getSleep();
			int deepSleep = mArrList_sleep.get(length_sleep - 1 - i)
					.getDeepSleep();
			int awake = mArrList_sleep.get(length_sleep - 1 - i).getAwake();

			long sratTime = mArrList_sleep.get(length_sleep - 1 - i)
					.getStartTime();// s
			long endTime = mArrList_sleep.get(length_sleep - 1 - i)
					.getEndTime();// s
			float allTime = (endTime - sratTime) / 60f;// min
			// 取整到能被5整除的分钟数
			int showMin;
			// Rounds the duration to a multiple of 5 minutes when either neighbouring whole minute
			// is one, otherwise truncates: 94.6 becomes 95, 92.4 becomes 92, 90.0 stays 90.
			if (Math.floor(allTime) % 5 == 0) {
				showMin = (int) Math.floor(allTime);
			} else {
				if (Math.ceil(allTime) % 5 == 0) {
					showMin = (int) Math.ceil(allTime);
				} else {
					showMin = (int) allTime;
				}
			}
			int hour = showMin / 60;
			int min = showMin % 60;
			paintRound.setColor(utilColors[3]);
			paintRound.setStrokeCap(Paint.Cap.ROUND);
			paintRound.setStrokeWidth(10);
			paintText.setTypeface(AppsDeviceParameters.typeFace);
			// Row 0 uses hard-coded positions; later rows repeat the same layout 240 units lower
			// each, since i * 240 - 240 + 460 equals 220 + 240 * i, with a few offsets differing
			// slightly from row 0.
			if (i == 0) {
				canvas.drawLine(58, 230, 58, 260, paintRound);
				canvas.drawLine(58, 230 + 110, 58, 230 + 225, paintRound);

				paintBG.setColor(utilColors[2]);
				canvas.drawRect(53, 230 + 50, 360, 230 + 90, paintBG);
				canvas.drawCircle(360, 230 + 70, 20, paintBG);

				paintText.setColor(utilColors[1]);
				paintText.setTypeface(AppsDeviceParameters.typeFace);
				paintText.setTextSize(30);
				canvas.drawText(PublicMethod
						.getDefaultTimerStr(mContext, PublicMethod
								.TS2String(sratTime), 2)
						+ "—"
						+ PublicMethod.getDefaultTimerStr(mContext,
								PublicMethod.TS2String(endTime), 2), 77,
						230 + 81, paintText);
				paintBG.setColor(utilColors[3]);
				canvas.drawCircle(57, 230 + 190, 40, paintBG);
				paintText.setColor(utilColors[4]);
				paintText.setTypeface(AppsDeviceParameters.typeFace);

				// Duration bubble centred on x 57 by subtracting half the measured text width: a
				// whole number of hours shows a large hour number over its unit, hours with
				// minutes show two stacked lines, and under 60 minutes shows the minutes only.
				if (showMin >= 60) {
					if (min == 0) {
						paintText.setTextSize(40);
						Rect r = new Rect();
						paintText.getTextBounds(hour + "", 0,
								(hour + "").length(), r);
						canvas.drawText(hour + "", 57 - r.width() / 2,
								230 + 196, paintText);
						paintText.setTextSize(18);
						paintText.getTextBounds(mSleepText[4], 0,
								mSleepText[4].length(), r);
						canvas.drawText(mSleepText[4] + "", 57 - r.width() / 2,
								230 + 214, paintText);
					} else {
						paintText.setTextSize(24);
						Rect r = new Rect();
						paintText.getTextBounds(hour + mSleepText[4], 0,
								(hour + mSleepText[4]).length(), r);
						canvas.drawText(hour + mSleepText[4], 57 - r.width()
								/ 2, 230 + 184, paintText);
						paintText.getTextBounds(min + mSleepText[5], 0,
								(min + mSleepText[5]).length(), r);
						canvas.drawText(min + mSleepText[5], 57 - r.width() / 2,
								230 + 210, paintText);
					}
				} else {
					paintText.setTextSize(40);
					Rect r = new Rect();
					paintText.getTextBounds(min + "", 0, (min + "").length(), r);
					canvas.drawText(min + "", 57 - r.width() / 2, 230 + 196,
							paintText);
					paintText.setTextSize(18);
					paintText.getTextBounds(mSleepText[5], 0,
							mSleepText[5].length(), r);
					canvas.drawText(mSleepText[5] + "", 57 - r.width() / 2,
							230 + 212, paintText);
				}

				paintBG.setColor(sleepColors[0]);

				paintText.setColor(sleepColors[0]);
				paintText.setTextSize(30);
				// Legend dots and labels for the three columns; by the colours initData assigns,
				// label 0 matches stage 1, label 1 matches stage 2, and label 2 matches stage 0.
				canvas.drawCircle(150, 190 + 200, 10.5f, paintBG);
				canvas.drawText(mSleepText[0], 169, 400, paintText);

				paintBG.setColor(sleepColors[1]);

				paintText.setColor(sleepColors[1]);
				paintText.setTextSize(30);
				canvas.drawCircle(360, 190 + 200, 10.5f, paintBG);
				canvas.drawText(mSleepText[1], 379, 400, paintText);

				paintBG.setColor(sleepColors[2]);

				paintText.setColor(sleepColors[2]);
				paintText.setTextSize(30);
				canvas.drawCircle(557, 190 + 200, 10.5f, paintBG);
				canvas.drawText(mSleepText[2], 575, 400, paintText);

			} else {
				canvas.drawLine(58, i * 240 - 240 + 460, 58, i * 240 - 240
						+ 460 + 40, paintRound);
				canvas.drawLine(58, i * 240 - 240 + 460 + 120, 58, i * 240 - 240
						+ 455 + 240, paintRound);
				paintBG.setColor(utilColors[2]);
				canvas.drawRect(53, i * 240 - 240 + 520, 360, i * 240 - 240
						+ 560, paintBG);
				canvas.drawCircle(360, i * 240 - 240 + 540, 20, paintBG);
				paintText.setColor(utilColors[1]);
				paintText.setTypeface(AppsDeviceParameters.typeFace);
				paintText.setTextSize(30);
				canvas.drawText(PublicMethod
						.getDefaultTimerStr(mContext, PublicMethod
								.TS2String(sratTime), 2)
						+ " — "
						+ PublicMethod.getDefaultTimerStr(mContext,
								PublicMethod.TS2String(endTime), 2), 77, i * 240
						- 240 + 460 + 90, paintText);
				paintBG.setColor(utilColors[3]);
				canvas.drawCircle(57, i * 240 - 240 + 660, 40, paintBG);
				paintText.setColor(utilColors[4]);
				paintText.setTypeface(AppsDeviceParameters.typeFace);

				if (showMin >= 60) {
					if (min == 0) {
						paintText.setTextSize(40);
						Rect r = new Rect();
						paintText.getTextBounds(hour + "", 0,
								(hour + "").length(), r);
						canvas.drawText(hour + "", 57 - r.width() / 2, i * 240
								- 240 + 460 + 174 + 30, paintText);
						paintText.setTextSize(18);
						paintText.getTextBounds(mSleepText[4], 0,
								mSleepText[4].length(), r);
						canvas.drawText(mSleepText[4] + "", 57 - r.width() / 2,
								i * 240 - 240 + 460 + 192 + 30, paintText);
					} else {
						paintText.setTextSize(24);
						Rect r = new Rect();
						paintText.getTextBounds(hour + mSleepText[4], 0,
								(hour + mSleepText[4]).length(), r);
						canvas.drawText(hour + mSleepText[4], 57 - r.width()
								/ 2, i * 240 - 240 + 460 + 170 + 20, paintText);
						paintText.getTextBounds(min + mSleepText[5], 0,
								(min + mSleepText[5]).length(), r);
						canvas.drawText(min + mSleepText[5], 57 - r.width() / 2,
								i * 240 - 240 + 460 + 196 + 20, paintText);
					}
				} else {
					paintText.setTextSize(40);
					Rect r = new Rect();
					paintText.getTextBounds(min + "", 0, (min + "").length(), r);
					canvas.drawText(min + "", 57 - r.width() / 2, i * 240 - 240
							+ 460 + 174 + 30, paintText);
					paintText.setTextSize(18);
					paintText.getTextBounds(mSleepText[5], 0,
							mSleepText[5].length(), r);
					canvas.drawText(mSleepText[5] + "", 57 - r.width() / 2, i
							* 240 - 240 + 460 + 190 + 30, paintText);
				}

				paintBG.setColor(sleepColors[0]);
				paintText.setColor(sleepColors[0]);
				paintText.setTextSize(30);
				canvas.drawCircle(150, i * 240 + 160 + 230, 10.5f, paintBG);
				canvas.drawText(mSleepText[0], 169, i * 240 + 170 + 230,
						paintText);

				paintBG.setColor(sleepColors[1]);
				paintText.setColor(sleepColors[1]);
				paintText.setTextSize(30);
				canvas.drawCircle(360, i * 240 + 160 + 230, 10.5f, paintBG);
				canvas.drawText(mSleepText[1], 379, i * 240 + 170 + 230,
						paintText);

				paintBG.setColor(sleepColors[2]);
				paintText.setColor(sleepColors[2]);
				paintText.setTextSize(30);
				canvas.drawCircle(557, i * 240 + 160 + 230, 10.5f, paintBG);
				canvas.drawText(mSleepText[2], 575, i * 240 + 170 + 230,
						paintText);
			}

			// Columns 0, 1 and 2 show the segment's sleep, deep sleep and awake counts, which
			// getHour and getMinutes read as 5-minute units.
			drawHourAndMinute(canvas, getHour(sleep), getMinutes(sleep), i, 0);
			resetAllValues();

			drawHourAndMinute(canvas, getHour(deepSleep),
					getMinutes(deepSleep), i, 1);
			resetAllValues();

			drawHourAndMinute(canvas, getHour(awake), getMinutes(awake), i, 2);
			resetAllValues();
		}
		canvas.restore();
	}

	/**
	 * Clears the widths recorded by the last drawHourAndMinute call; drawSleepDetail calls this
	 * after every column.
	 */
	public void resetAllValues() {
		boundWidthH = 0;
		boundWidthHU = 0;
		boundWidthM = 0;
	}

	/**
	 * Draws one duration at the given row and column, choosing among four layouts: hours and
	 * minutes with gaps of 10, 15 and 10 between the pieces; hours only or minutes only, shifted
	 * 20 to the right; or a dash when both are "0".
	 */
	public void drawHourAndMinute(Canvas canvas, String h, String m, int mRow,
			int mColumn) {
		// New paints are built on every call, with the number paint at size 36 and the unit paint
		// at size 30.
		Paint mHourANDHour = new Paint();
		mHourANDHour.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		mHourANDHour.setTextSize(36);
		mHourANDHour.setColor(utilColors[1]);

		Paint mUnit = new Paint();
		mUnit.setTypeface(AppsDeviceParameters.typeFace);
		mUnit.setTextSize(30);
		mUnit.setColor(utilColors[1]);
		// The row 0 branch yields the same positions as the general branch, because 230 + 196 + 30
		// + 0 * 240 is 456.
		if (mRow == 0) {
			int mBaseLine = 0;
			switch (mColumn) {
			case 0:
				mBaseLine = 140;
				break;
			case 1:
				mBaseLine = 350;
				break;
			case 2:
				mBaseLine = 550;
				break;
			// A column other than 0 to 2 leaves the x start at 0.
			default:
				break;
			}
			if (!h.equals("0") && !m.equals("0")) {
				mHourANDHour.getTextBounds(h, 0, h.length(), mTextBound);
				canvas.drawText(h, mBaseLine, 456, mHourANDHour);
				boundWidthH = mTextBound.width();
				mUnit.getTextBounds(mSleepText[4], 0, mSleepText[4].length(),
						mTextBound);
				canvas.drawText(mSleepText[4], (mBaseLine + boundWidthH
						+ 10), 456, mUnit);
				boundWidthHU = mTextBound.width();
				mHourANDHour.getTextBounds(m, 0, m.length(), mTextBound);
				canvas.drawText(m, (mBaseLine + boundWidthH + 10
						+ boundWidthHU + 15), 456, mHourANDHour);
				boundWidthM = mTextBound.width();
				mUnit.getTextBounds(mSleepText[5], 0, mSleepText[5].length(),
						mTextBound);
				canvas.drawText(mSleepText[5], (mBaseLine + boundWidthH
						+ 10 + boundWidthHU + 15 + boundWidthM + 10), 456,
						mUnit);
			} else {
				if (!h.equals("0") && m.equals("0")) {
					mHourANDHour.getTextBounds(h, 0, h.length(), mTextBound);
					canvas.drawText(h, mBaseLine + 20, 456, mHourANDHour);
					boundWidthH = mTextBound.width();
					mUnit.getTextBounds(mSleepText[4], 0,
							mSleepText[4].length(), mTextBound);
					canvas.drawText(mSleepText[4], (mBaseLine + 20
							+ boundWidthH + 10), 456, mUnit);
				} else {
					if (h.equals("0") && !m.equals("0")) {
						mHourANDHour.getTextBounds(m, 0, m.length(), mTextBound);
						canvas.drawText(m, mBaseLine + 20, 456, mHourANDHour);
						boundWidthM = mTextBound.width();
						mUnit.getTextBounds(mSleepText[5], 0,
								mSleepText[5].length(), mTextBound);
						canvas.drawText(mSleepText[5], (mBaseLine + 20
								+ boundWidthM + 10), 456, mUnit);
					} else {
						if (h.equals("0") && m.equals("0")) {
							canvas.drawText("——", mBaseLine + 20, 456, mUnit);
						}
					}
				}
			}
		} else {
			int mBaseLine = 0;
			switch (mColumn) {
			case 0:
				mBaseLine = 140;
				break;
			case 1:
				mBaseLine = 350;
				break;
			case 2:
				mBaseLine = 550;
				break;
			default:
				break;
			}

			if (!h.equals("0") && !m.equals("0")) {
				mHourANDHour.getTextBounds(h, 0, h.length(), mTextBound);
				canvas.drawText(h, mBaseLine, 230 + 196 + 30 + mRow * 240,
						mHourANDHour);
				boundWidthH = mTextBound.width();
				mUnit.getTextBounds(mSleepText[4], 0, mSleepText[4].length(),
						mTextBound);
				canvas.drawText(mSleepText[4],
						(mBaseLine + boundWidthH + 10), 230 + 196 + 30
								+ mRow * 240, mUnit);
				boundWidthHU = mTextBound.width();
				mHourANDHour.getTextBounds(m, 0, m.length(), mTextBound);
				canvas.drawText(m, (mBaseLine + boundWidthH + 10
						+ boundWidthHU + 15), 230 + 196 + 30 + mRow * 240,
						mHourANDHour);
				boundWidthM = mTextBound.width();
				mUnit.getTextBounds(mSleepText[5], 0, mSleepText[5].length(),
						mTextBound);
				canvas.drawText(mSleepText[5], (mBaseLine + boundWidthH
						+ 10 + boundWidthHU + 15 + boundWidthM + 10), 230 + 196
						+ 30 + mRow * 240, mUnit);
			} else {
				if (!h.equals("0") && m.equals("0")) {
					mHourANDHour.getTextBounds(h, 0, h.length(), mTextBound);
					canvas.drawText(h, mBaseLine + 20, 230 + 196 + 30 + mRow
							* 240, mHourANDHour);
					boundWidthH = mTextBound.width();
					mUnit.getTextBounds(mSleepText[4], 0,
							mSleepText[4].length(), mTextBound);
					canvas.drawText(mSleepText[4], (mBaseLine + 20
							+ boundWidthH + 10), 230 + 196 + 30 + mRow * 240,
							mUnit);
				} else {
					if (h.equals("0") && !m.equals("0")) {
						mHourANDHour.getTextBounds(m, 0, m.length(), mTextBound);
						canvas.drawText(m, mBaseLine + 20, 230 + 196 + 30
								+ mRow * 240, mHourANDHour);
						boundWidthM = mTextBound.width();
						mUnit.getTextBounds(mSleepText[5], 0,
								mSleepText[5].length(), mTextBound);
						canvas.drawText(mSleepText[5], (mBaseLine + 20
								+ boundWidthM + 10), 230 + 196 + 30
								+ mRow * 240, mUnit);
					} else {
						if (h.equals("0") && m.equals("0")) {
							canvas.drawText("——", mBaseLine + 20, 230 + 196
									+ 30 + mRow * 240, mUnit);
						}
					}
				}
			}
		}
	}

	/** dur 以5分钟为单位 **/
	public String getHour(int dur) {
		// Converts a count of 5-minute units to whole hours: 17 units are 85 minutes, so "1".
		int durT = dur * 5;
		return String.valueOf(durT / 60);
	}

	public String getMinutes(int dur) {
		int durT = dur * 5;
		// The remaining minutes for the same count: 85 % 60 gives "25".
		return String.valueOf(durT % 60);
	}

	// 睡眠部分效率
	private void drawSleepEff(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		int length_sleep = mArrList_sleep.size();
		paintText.setTypeface(AppsDeviceParameters.typeFace);
		paintText.setTextSize(30);
		// Measures the efficiency label at size 30 so the icon and the percentage can be placed
		// just after it.
		paintText.getTextBounds(mSleepText[3], 0, mSleepText[3].length(),
				mTextBound);
		// With a single segment the row sits at fixed positions; otherwise the same layout moves
		// 240 units down per extra segment, so with an empty list the else branch uses (0 - 1) and
		// places the row 240 above the single-segment position.
		if (length_sleep == 1) {
			paintText.setColor(utilColors[1]);
			paintText.setTextSize(30);
			canvas.drawText(mSleepText[3], 51, 230 + 90 + 227, paintText);

			mIconBoundDst = new Rect(mTextBound.width() + 66, 525, mTextBound
					.width()
					+ 66 + 36, 550 + 1);
			canvas.drawBitmap(iconSleepEfficiencyBitmap, mIconBoundSrc,
					mIconBoundDst, null);
			paintText.setColor(utilColors[1]);
			paintText.setTextSize(36);
			paintText.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
			// Shows efficiencyAll after Method.Conversion2Points, multiplied by 100 and cast to
			// int, which truncates before "%" is added.
			canvas.drawText(String.valueOf((int) (Method.Conversion2Points(efficiencyAll) * 100))
					+ "%", mTextBound.width() + 62 + 65, 548, paintText);
		} else {
			paintText.setColor(utilColors[1]);
			paintText.setTextSize(30);
			canvas.drawText(mSleepText[3], 51, (length_sleep - 1) * 240 + 460
					+ 87, paintText);
			mIconBoundDst = new Rect(mTextBound.width() + 66, (length_sleep - 1)
					* 240 + 460 + 65, mTextBound.width() + 66 + 36,
					(length_sleep - 1) * 240 + 460 + 65 + 26);
			canvas.drawBitmap(iconSleepEfficiencyBitmap, mIconBoundSrc,
					mIconBoundDst, null);
			paintText.setColor(utilColors[1]);
			paintText.setTextSize(36);
			paintText.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
			canvas.drawText(String.valueOf((int) (Method.Conversion2Points(efficiencyAll) * 100))
					+ "%", mTextBound.width() + 62 + 65, (length_sleep - 1)
					* 240 + 460 + 60 + 28, paintText);
		}
		canvas.restore();
	}

	/** 获取月-日 **/
	private String getMD(long sleeeptime) {
		// Interprets the argument as seconds and formats it as month-day with the default locale
		// and time zone.
		SimpleDateFormat format = new SimpleDateFormat("MM-dd");
		return format.format(new Date(sleeeptime * 1000));
	}

	/** 初始化配置工作 **/
	private void initData() {
		/** 初始化直方图各区间 **/
		mAsleepRect.clear();
		// Builds one bar per detail sample; the measure time is in seconds and is divided down to
		// whole minutes to match mStartTime_int and mEndTime_int.
		for (int i = 0; i < mArrList_sleepDetail.size(); i++) {
			ChartRect mObjectChartRect = new ChartRect();
			int sleepStage = mArrList_sleepDetail.get(i).getAmsSleepLevel();
			int sleepMeasure = (int) (mArrList_sleepDetail.get(i)
					.getAmsMeasureTime() / 60);
			Log.i(TAG, "sleepMT="
					+ PublicMethod.TS2String(mArrList_sleepDetail.get(i)
							.getAmsMeasureTime()));
			// A stage outside 0 to 2 keeps the ChartRect defaults for colour and height.
			switch (sleepStage) {
			case 0:
				mObjectChartRect.setSleepColor(sleepColors[2]);
				mObjectChartRect.setSleephHeight(190);
				break;
			case 1:
				mObjectChartRect.setSleepColor(sleepColors[0]);
				mObjectChartRect.setSleephHeight(190);
				break;
			case 2:
				mObjectChartRect.setSleepColor(sleepColors[1]);
				mObjectChartRect.setSleephHeight(190);
				break;
			default:
				break;
			}

			// Maps minutes since the start linearly onto the chart width, and each bar spans 5
			// minutes: with a start of 1320, an end of 1800 and a sample at 1440, startX is 120 *
			// 720 / 480 = 180 and endX is 125 * 720 / 480 = 187 after integer truncation.
			int startX = (sleepMeasure - mStartTime_int)
					* (mHistogramRect.right - mHistogramRect.left)
					/ (mEndTime_int - mStartTime_int);
			int startXDiff = mHistogramRect.left;
			int endX = (sleepMeasure - mStartTime_int + 5)
					* (mHistogramRect.right - mHistogramRect.left)
					/ (mEndTime_int - mStartTime_int);
			int endXDiff = mHistogramRect.left;
			mObjectChartRect.setStartX(startX + startXDiff);
			mObjectChartRect.setEndX(endX + endXDiff);
			mAsleepRect.add(mObjectChartRect);
		}
		// The icon bitmap is loaded here, so it exists only after getDataId_result has run.
		iconSleepEfficiencyBitmap = BitmapFactory.decodeResource(mContext
				.getResources(), 2130837607);
		mIconBoundSrc = new Rect(0, 0, 46, 31);

	}

	@SuppressLint("UseValueOf")
	public void getDataId_result(Data_TB_AM3S mObject,
			ArrayList<GetSleepData> mArrList_result,
			ArrayList<Data_TB_SleepDetailReport> mArrList_sleepDetail) {
		// A null result list becomes an empty one, while the detail list is stored as given and
		// then read by initData.
		this.mArrList_sleep = mArrList_result != null ? mArrList_result
				: new ArrayList<GetSleepData>();
		this.mArrList_sleepDetail = mArrList_sleepDetail;
		if (mArrList_sleep != null && mArrList_sleep.size() > 0) {
			// Assumes the list runs from newest to oldest: the overall start is the last element's
			// start and the overall end is the first element's end, both in seconds and reduced to
			// minutes for the bar mapping.
			mStartTime_ts = mArrList_sleep.get(mArrList_sleep.size() - 1)
					.getStartTime();
			mEndTime_ts = mArrList_sleep.get(0).getEndTime();
			mStartTime_int = new Long(mStartTime_ts / 60).intValue();
			mEndTime_int = new Long(mEndTime_ts / 60).intValue();
			mStartTime = PublicMethod.getDefaultTimerStr(mContext,
					PublicMethod.TS2String(mStartTime_ts), 2);
			mEndTime = PublicMethod.getDefaultTimerStr(mContext,
					PublicMethod.TS2String(mEndTime_ts), 2);
		}
		// Bars are rebuilt even when the list is empty, in which case the minute span is still
		// whatever it was before this call.
		initData();
	}

	/**
	 * Stores the rate for drawSleepEff; this method does not request a redraw, so the new value
	 * shows at the next draw.
	 */
	public void getSleepEfficiency(float mRate) {
		this.efficiencyAll = mRate;
	}

	/**
	 * Creates the round, background and text paints on first draw, before the draw methods that
	 * use them, then draws the segments, efficiency row, bars and time band.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		if (paintRound == null) {
			paintRound = new Paint(Paint.ANTI_ALIAS_FLAG);
		}

		if (paintBG == null) {
			paintBG = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		if (paintText == null) {
			paintText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		}
		/** 绘图模式 **/
		canvas.setDrawFilter(drawFilter);

		/** 睡眠时间详情 **/
		drawSleepDetail(canvas);

		/** 睡眠效率 **/
		drawSleepEff(canvas);

		/** 绘制直方图 **/
		drawHistogram(canvas);

		/** 绘制场景 **/
		drawScene(canvas);
	}

	/**
	 * The width always becomes the full screen width, whatever the spec, and the height is
	 * (segments * 240 + 330) scaled: on a 1080 by 1920 screen with 2 segments, 810 * 1.5 gives
	 * 1215 pixels.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The ratios are set only here, so any draw that happens before measuring uses the initial
		// 1.0 scale.
		mRatiox = mScreenWidth / rRect.width();
		mRatioy = mScreenHeigh / rRect.height();
		int length_sleep = mArrList_sleep.size();
		int needHeight = (length_sleep * 240 + 230 + 100);
		setMeasuredDimension((int) mScreenWidth, (int) (needHeight * mRatioy));
	}

}
