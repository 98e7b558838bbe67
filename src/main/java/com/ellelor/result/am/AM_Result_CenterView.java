/*
 * Draws a sleep summary in a 720x1280 design space scaled to the screen: total sleep and
 * efficiency texts, a histogram of sleep-level samples along a time axis, and dashed guide lines
 * with start and end time labels. getDataId_result stores the segment and detail lists, then
 * derives the total and the time range. It then calls initData, which turns each detail record
 * into a ChartRect with a color, a height and an x span. getSleepEfficiency turns a fraction into
 * a whole percent. onDraw paints the histogram before the scene, so the guide lines and baseline
 * lie on top of the bars.
 */
package com.ellelor.result.am;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.test.am.GetAM3SData.GetSleepData;
import com.ellelor.trends.utils.ChartRect;
import com.ellelor.utils.PublicMethod;

import java.util.ArrayList;

@SuppressLint("UseValueOf")
public class AM_Result_CenterView extends View {

	private final String TAG = "AM_Result_CenterView";
	private Context mContext;
	private float mRatiox, mRatioy; // 缩放系数
	private Paint paint;
	private PaintFlagsDrawFilter drawFilter;
	private float mScreenWidth = 0;// 屏幕宽度
	private float mScreenHeigh = 0;// 屏幕高度
	private Rect rRect = new Rect(0, 0, 720, 1280);

	/**
	 * Bars built by initData and cleared on each rebuild. Their coordinates are in design units.
	 */
	private ArrayList<ChartRect> mAsleepRect = new ArrayList<ChartRect>();

	private ArrayList<GetSleepData> mArrList_sleep = new ArrayList<GetSleepData>();
	private ArrayList <Data_TB_SleepDetailReport> mArrList_sleepDetail = new ArrayList<Data_TB_SleepDetailReport>();

	/**
	 * Blank placeholders that are shown until getDataId_result receives a non-empty segment list.
	 */
	private String mStartTime = " ", mEndTime = "  ";
	private Long mStartTime_ts,mEndTime_ts;
	/**
	 * Range ends as whole minutes since the epoch. initData uses them to map sample minutes onto
	 * the histogram width.
	 */
	private int mStartTime_int, mEndTime_int;

	/**
	 * 底部名的坐标
	 */
	private int[] mSleepX = { 37, 239, 422, 590 };
	/**
	 * Index 0 is the baseline for the labels at mSleepX 0 and 2. Index 1 is the baseline for the
	 * values at mSleepX 1 and 3.
	 */
	private int[] mSleepY = { 60, 63 };
	private int[] mTimeX = { 10, 710 };
	private int[] mTimeY = { 147 };

	private String[] mSleepText;
	private int[] mColor;
	private Rect mHistogramRect;
	private float mTotalSleepValues = 0;
	/**
	 * 睡眠效率
	 */
	int efficiencyAll = 0;

	public AM_Result_CenterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRatiox = 1.0f;
		mRatioy = 1.0f;
		mSleepText = new String[] {
				this.getResources().getString(2131296494),
				this.getResources().getString(2131296496),
				this.getResources().getString(2131296495),
				this.getResources().getString(2131296498),
				this.getResources().getString(2131296499),
				this.getResources().getString(2131297200),
				this.getResources().getString(2131296299)
		};
		mColor = new int[] {
				Color.parseColor("#c2ceef"), // 醒（浅灰）
				Color.parseColor("#99ade4"), // 浅睡
				Color.parseColor("#697fbd"), // 深睡
				Color.parseColor("#999999"), // 灰色文字
				Color.parseColor("#f8f8f8"), // 浅色阴影
				Color.parseColor("#666666") // 深色文字
		};
		// Plot area from x 30 to 690 (660 units wide) and y 167 to 369. The bar heights of 67, 134
		// and 201 line up with the guide lines at top, top+67 and top+134.
		mHistogramRect = new Rect(30, 167, 690, 369);
		mTotalSleepValues = 0;
		efficiencyAll = 0;
		paint = new Paint();
		mContext = context;
		mScreenWidth = this.getResources().getDisplayMetrics().widthPixels;
		mScreenHeigh = this.getResources().getDisplayMetrics().heightPixels;
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG);
	}

	private void drawHistogram(Canvas canvas) {
		Log.i(TAG, "drawHistogram");
		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		paint.setColor(mColor[3]);
		paint.setTextSize(26f);
		paint.setTextAlign(Align.LEFT);

		paint.setTypeface(AppsDeviceParameters.typeFace_number);

		// A zero total shows dashed placeholders instead of the total and the percentage.
		if (mTotalSleepValues == 0) {
			canvas.drawText("--" + " " + this.getResources().getString(2131296500), mSleepX[1], mSleepY[1], paint);
			canvas.drawText("-- %", mSleepX[3], mSleepY[1], paint);
		} else {
			canvas.drawText(mTotalSleepValues + this.getResources().getString(2131296500), mSleepX[1], mSleepY[1], paint);
			canvas.drawText(efficiencyAll + "%", mSleepX[3], mSleepY[1], paint);
		}

		paint.setTypeface(AppsDeviceParameters.typeFace);
		canvas.drawText(mSleepText[4], mSleepX[0], mSleepY[0], paint);
		canvas.drawText(mSleepText[3], mSleepX[2], mSleepY[0], paint);

		// 条形图背景
		paint.setColor(mColor[4]);
		// Shaded background from y 100 down to the plot baseline at 369.
		canvas.drawRect(0, 100, 720, 369, paint);

		for (ChartRect rect : mAsleepRect) {
			paint.setColor(rect.getSleepColor());

			// Bars whose span falls outside the plot's left or right edge are skipped rather than
			// clipped.
			if (rect.getStartX() < mHistogramRect.left
					|| rect.getEndX() > mHistogramRect.right) {
				continue;
			}

			canvas.drawRect(
					new Rect(rect.getStartX(), mHistogramRect.bottom - rect.getSleephHeight(), rect.getEndX(),
							mHistogramRect.bottom), paint);
		}

		canvas.restore();
	}

	// ------------画框框和刻度线
	private void drawScene(Canvas canvas) {
		Log.i(TAG, "drawScene");
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		paint.setColor(mColor[3]);
		paint.setStrokeWidth(1f);
		// Dashes 3 units long every 7 units, from x 10 up to 710, drawn at the top, middle and
		// lower guide heights.
		for (int i = 10; i < rRect.width() -10; i += 7) {
			canvas.drawLine(i, mHistogramRect.top, i + 3, mHistogramRect.top,
					paint);
			canvas.drawLine(i, mHistogramRect.top + 67, i + 3, mHistogramRect.top + 67, paint);
			canvas.drawLine(i, mHistogramRect.top + 134, i + 3, mHistogramRect.top + 134, paint);
		}
		canvas.drawLine(0, mHistogramRect.bottom, 720, mHistogramRect.bottom, paint);
		// 文字
		paint.setTextSize(26f);
		paint.setColor(mColor[3]);
		paint.setTextAlign(Align.LEFT);
		canvas.drawText(mStartTime, mTimeX[0], mTimeY[0], paint);
		// The end time is right-aligned at x 710 so it ends at the right edge. The start time is
		// left-aligned at x 10.
		paint.setTextAlign(Align.RIGHT);
		canvas.drawText(mEndTime, mTimeX[1], mTimeY[0], paint);

		canvas.restore();
	}

	private void initData() {
		mAsleepRect.clear();
		for (int i = 0; i < mArrList_sleepDetail.size(); i++) {
			ChartRect rect = new ChartRect();
			int type = mArrList_sleepDetail.get(i).getAmsSleepLevel();
			// Measure time is divided by 60 and cast to whole minutes, matching the units of
			// mStartTime_int and mEndTime_int.
			int minute = (int) (mArrList_sleepDetail.get(i).getAmsMeasureTime() / 60);
			// Level 0 gets the tallest bar and level 2 the shortest. Any other level keeps
			// whatever color and height ChartRect starts with.
			switch (type) {
			case 0:
				rect.setSleepColor(mColor[0]);
				rect.setSleephHeight(201);
				break;
			case 1:
				rect.setSleepColor(mColor[1]);
				rect.setSleephHeight(134);
				break;
			case 2:
				rect.setSleepColor(mColor[2]);
				rect.setSleephHeight(67);
				break;

			default:
				break;
			}
			// Linear map from minutes to x. With a start of 1000, an end of 1480 and a minute of
			// 1240, x1 = 240*660/480+30 = 360 and x2 = 245*660/480+30 = 366 under integer
			// division. Each bar therefore spans 5 minutes, and the range span is the divisor.
			int x1 = (minute - mStartTime_int) * (mHistogramRect.right - mHistogramRect.left) / (mEndTime_int - mStartTime_int)
					+ mHistogramRect.left;
			int x2 = (minute + 5 - mStartTime_int) * (mHistogramRect.right - mHistogramRect.left) / (mEndTime_int - mStartTime_int)
					+ mHistogramRect.left;

			rect.setStartX(x1);
			rect.setEndX(x2);
			mAsleepRect.add(rect);
		}
	}

	@SuppressLint("UseValueOf")
	public void getDataId_result(Data_TB_AM3S sleepInfo, ArrayList<GetSleepData> mArrList_sleep,
			ArrayList <Data_TB_SleepDetailReport> mArrList_sleepDetail) {
		this.mArrList_sleep = mArrList_sleep;
		this.mArrList_sleepDetail = mArrList_sleepDetail;
		// Halves the rounding step: 450 becomes 75 after dividing by 6, then 7.5, which is the
		// value divided by 60 kept to one decimal.
		mTotalSleepValues = (float) (Math
				.round(sleepInfo.getTotalSleep() / 6) / 10.0);

		if (this.mArrList_sleep != null && this.mArrList_sleep.size() > 0) {
			// The start comes from the last entry and the end from the first, so the range covers
			// every segment when the list runs latest first.
			mStartTime_ts = this.mArrList_sleep.get(this.mArrList_sleep.size() - 1).getStartTime();
			mEndTime_ts = this.mArrList_sleep.get(0).getEndTime();
			mStartTime_int = new Long(mStartTime_ts / 60).intValue();
			mEndTime_int = new Long(mEndTime_ts / 60).intValue();
			mStartTime = PublicMethod.getDefaultTimerStr(
					mContext, PublicMethod.TS2String(mStartTime_ts), 2);
			
			// The end label is shown 300 seconds later, the same 5 minutes that initData gives
			// each bar. mEndTime_int does not include this offset.
			mEndTime = PublicMethod.getDefaultTimerStr(
					mContext,
					PublicMethod.TS2String(mEndTime_ts +300), 2);
		}
		// The bars are rebuilt even when the segment list is empty. In that case the range fields
		// keep their earlier values.
		initData();
	}

	public void getSleepEfficiency(float efficiencyAll) {
		// A fraction becomes a whole percent, so 0.876 becomes 88.
		this.efficiencyAll = Math.round(efficiencyAll * 100);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);

		drawHistogram(canvas);
		drawScene(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		mRatiox = mScreenWidth / rRect.width();
		mRatioy = mScreenHeigh / rRect.height();
		// The view always takes the full screen size, unlike the bottom view, which sizes to its
		// segment count.
		setMeasuredDimension((int) mScreenWidth, (int) mScreenHeigh);
	}

}
