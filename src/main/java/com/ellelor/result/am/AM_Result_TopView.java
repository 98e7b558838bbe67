/*
 * Draws an activity result screen on a fixed 720×1280 design canvas that is stretched to the
 * screen: a blue disc, a grey sector for the unreached share of the step goal, icons, the date,
 * the step count, distance and calories. getDataId_result fills the step, distance, calorie, date
 * and goal fields from one record, and onMeasure derives the scale factors that drawSportResult
 * applies. mDate and mAmresult_distance are set only in getDataId_result, so it has to run before
 * the first draw for those texts to have values. destroyDrawingCache recycles icons and onDraw
 * reloads them when icon 0 is null.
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
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

public class AM_Result_TopView extends View {

	private String TAG = "AM_Result_TopView";
	private Context mContext;
	public float mScreenWidth = 0;
	public float mScreenHeigh = 0;
	/**
	 * Design-space reference size; every drawing coordinate and icon rectangle below is in this
	 * 720×1280 space, and onMeasure divides the screen size by it.
	 */
	private Rect rRect = new Rect(0, 0, 720, 1280);
	/**
	 * Horizontal and vertical scale factors, zero until onMeasure runs, so a draw before measuring
	 * would collapse to nothing.
	 */
	private float ratiox = 0;
	private float ratioy = 0;
	/**
	 * Six icons, indexed 0–5; the source rects are each bitmap's full bounds and the destination
	 * rects are fixed design-space positions, all filled by initBitmap.
	 */
	private Bitmap[] circle_icon = new Bitmap[6];
	private Rect[] bitMapRect_src = new Rect[6];
	private Rect[] bitMapRect_dst = new Rect[6];
	/**
	 * Center of the progress disc in design space; radius 252 gives a disc spanning x 108–612.
	 */
	private float center_X = 360, center_Y = 330;
	private float center_r = 252;
	/**
	 * Labels used by index: 2 km, 3 kcal, 5 steps and 6 miles in drawSportResult; 0 and 1 only in
	 * the older layout.
	 */
	private String[] mActiveText = {
			getResources().getString(R.string.am_result_active_amount),
			getResources().getString(R.string.am_result_goal),
			getResources().getString(R.string.am_result_km),
			getResources().getString(R.string.am_result_kcal),
			getResources().getString(R.string.am_result_active_display),
			getResources().getString(R.string.am_result_steps),
			getResources().getString(R.string.am_result_miles) };
	/**
	 * Palette by index: 0 blue disc and number, 1 grey text, 2 light-grey sector, 3 title and line
	 * grey, 4 white percent text.
	 */
	private int[] mColor = { Color.parseColor("#50b7f8"),
			Color.parseColor("#999999"), Color.parseColor("#dadada"),
			Color.parseColor("#cccccc"), Color.parseColor("#ffffff") };
	/**
	 * Placeholder values shown until getDataId_result overwrites them.
	 */
	private int mAmresult_step = 8800;
	private int mAmresult_calorie = 500;
	private String mAmresult_distance;
	private String mStr_date = "";
	private String mDate;
	/**
	 * Length unit of the current user; 1 selects the km label, any other value the miles label and
	 * a mile conversion.
	 */
	private int unitAM;
	/**
	 * Step goal; stays 0 until getDataId_result, and drawSportResult treats 0 as no progress
	 * angle.
	 */
	private int mGoalActive = 0;
	private DataBaseTools db;

	/**
	 * Every constructor repeats the same setup: unit from the global current user, full screen
	 * size, and decoded icons, so the current user must already be set when the view is inflated.
	 */
	public AM_Result_TopView(Context context) {
		super(context);
		unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit()
				.getLengthUnit();
		mContext = context;
		db = new DataBaseTools(mContext);
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
		initBitmap();
	}

	public AM_Result_TopView(Context context, AttributeSet attrs) {// 被XMl中定义才调用前2参的这个构造函数
		super(context, attrs);
		unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit()
				.getLengthUnit();
		mContext = context;
		db = new DataBaseTools(mContext);
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
		initBitmap();

	}

	public AM_Result_TopView(Context context, AttributeSet attrs, int defStyle) {// 需要style时才调用第三个参数的这个构造函数
		super(context, attrs, defStyle);
		unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit()
				.getLengthUnit();
		mContext = context;
		db = new DataBaseTools(mContext);
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
		initBitmap();
	}

	/**
	 * Draws the current layout; the scale is wrapped in save/restore so later drawing on the
	 * canvas is not scaled twice.
	 */
	private void drawSportResult(Canvas canvas) {
		canvas.save();
		canvas.scale(ratiox, ratioy);
		Paint mPaint_text_title = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint_text_title.setColor(mColor[3]);
		mPaint_text_title.setTextSize(26);
		mPaint_text_title.setTypeface(AppsDeviceParameters.typeFace);
		canvas.drawBitmap(circle_icon[3], bitMapRect_src[3],
				bitMapRect_dst[3], null);
		canvas.drawBitmap(circle_icon[4], bitMapRect_src[4],
				bitMapRect_dst[4], null);
		// The same date is formatted twice, in modes 1 and 2, and placed beside icons 3 and 4 at y
		// 18–43.
		canvas.drawText(PublicMethod.getDefaultTimerStr(mContext, mDate, 1),
				366, 40, mPaint_text_title);
		canvas.drawText(PublicMethod.getDefaultTimerStr(mContext, mDate, 2),
				580, 40, mPaint_text_title);

		// 绘制中心圆
		mPaint_text_title.setColor(mColor[0]);
		mPaint_text_title.setTextSize(26);
		canvas.drawCircle(center_X, center_Y, center_r, mPaint_text_title);
		// 绘制扇形
		Paint mPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint1.setColor(mColor[2]);
		// 设置要绘制的扇形的上下左右的坐标
		RectF rectf = new RectF(106, 76, 614, 584);
		// Progress angle in degrees, truncated: 8800 steps against a 10000 goal gives 316.8, so
		// 316; the multiplication is done in int before the float division.
		int angle = 0;
		if (mGoalActive > 0) {
			angle = (int) ((mAmresult_step * 360) / ((float) mGoalActive));
		}
		// At or past the goal the sweep is 0, leaving the whole disc blue; otherwise the grey
		// sector starts at 90° (bottom) and sweeps counterclockwise by the missing share, e.g. 316
		// gives a sweep of -44.
		if (angle >= 360) {
			canvas.drawArc(rectf, 0, 0, true, mPaint1);
		} else {
			canvas.drawArc(rectf, 90, -(360 - angle), true, mPaint1);
		}

		// Icon 0 spans 96..624 by 66..594, a 528 square centered on the disc, and is drawn after
		// the sector so it lies on top.
		canvas.drawBitmap(circle_icon[0], bitMapRect_src[0],
				bitMapRect_dst[0], null);
		canvas.drawBitmap(circle_icon[1], bitMapRect_src[1],
				bitMapRect_dst[1], null);
		canvas.drawBitmap(circle_icon[2], bitMapRect_src[2],
				bitMapRect_dst[2], null);
		canvas.drawBitmap(circle_icon[5], bitMapRect_src[5],
				bitMapRect_dst[5], null);

		// 中间圆
		Paint mPaint_number = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint_number.setColor(mColor[0]);
		mPaint_number.setTextAlign(Align.CENTER);
		mPaint_number.setTypeface(AppsDeviceParameters.typeFace_number);
		mPaint_number.setTextSize(120);
		// The font shrinks with digit count so the number fits inside the disc: up to 3 digits
		// 120, 4 digits 95 (8800), 5 or more 75.
		String mStep_tmp = mAmresult_step + "";
		if (mStep_tmp.length() > 3) {
			mPaint_number.setTextSize(95);
			if (mStep_tmp.length() > 4) {
				mPaint_number.setTextSize(75);
			}
		}
		canvas.drawText(mAmresult_step + "", 360, 354, mPaint_number);
		// The steps label is right-aligned to x 553 on the same baseline as the centered number.
		mPaint_number.setTextAlign(Align.RIGHT);
		mPaint_number.setColor(mColor[1]);
		mPaint_number.setTextSize(45);
		mPaint_number.setTypeface(AppsDeviceParameters.typeFace);
		canvas.drawText(mActiveText[5], 553, 354,
				mPaint_number);

		// 4.绘制距离和卡路里
		Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(mColor[1]);
		mPaint.setTextAlign(Align.LEFT);
		mPaint.setTextSize(40);
		mPaint.setTypeface(AppsDeviceParameters.typeFace_number);
		// Calories plus their unit label; a string longer than 7 characters drops the text size
		// from 40 to 35 for both lines below.
		String str1 = mAmresult_calorie + mActiveText[3];
		if (str1.length() > 7) {
			mPaint.setTextSize(35);
		}
		if (unitAM == 1) {
			canvas.drawText(mAmresult_distance + mActiveText[2], 356, 422,mPaint);
		}else{
			canvas.drawText(mAmresult_distance + mActiveText[6], 356, 422,mPaint);
		}
		canvas.drawText(str1, 356, 482, mPaint);
		canvas.restore();
	}

	/**
	 * Older layout: legend dots, a horizontal divider and a circular marker on the ring showing
	 * the goal percentage.
	 */
	private void drawSportResult_old(Canvas canvas) {
		canvas.scale(ratiox, ratioy);
		mStr_date = mDate;
		Paint mPaint_text_title = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint_text_title.setTextSize(25);
		mPaint_text_title.setColor(mColor[1]);
		canvas.drawText(mStr_date, 410, 60, mPaint_text_title);

		// 绘制小圆和文字
		Paint mPaint_text_title_1 = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint_text_title_1.setColor(mColor[0]);
		mPaint_text_title_1.setTextSize(26);
		canvas.drawCircle(40, 106, 14, mPaint_text_title_1);
		mPaint_text_title_1.setColor(mColor[3]);
		canvas.drawCircle(186, 106, 14, mPaint_text_title_1);
		canvas.drawText(mActiveText[0], 60, 120, mPaint_text_title_1);
		canvas.drawText(mActiveText[1], 206, 120, mPaint_text_title_1);
		// 绘制中心圆
		mPaint_text_title_1.setColor(mColor[0]);
		canvas.drawCircle(center_X, center_Y, center_r, mPaint_text_title_1);
		// 绘制扇形
		Paint mPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint1.setColor(mColor[2]);
		// 设置要绘制的扇形的上下左右的坐标
		RectF rectf = new RectF(78, 157, 643, 722);
		float angle = (mAmresult_step * 360) / ((float) mGoalActive);
		// Android arc angles run clockwise from the +x axis, so adding 90 starts the marker at the
		// bottom; at 50% the angle is 180, the marker angle 270, and the marker lands straight
		// above the center at y = 330 - 266.75 = 63.25.
		float markerAngle = angle + 90;
		canvas.drawArc(rectf, 90, -(360 - angle), true, mPaint1);

		canvas.drawBitmap(circle_icon[0], bitMapRect_src[0],
				bitMapRect_dst[0], null);

		Paint mPaint_number = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint_number.setColor(mColor[0]);
		mPaint_number.setTextAlign(Align.CENTER);
		mPaint_number.setTextSize(120);
		canvas.drawText(mAmresult_step + "", 357.5f, 398, mPaint_number);
		mPaint_number.setTextAlign(Align.RIGHT);
		mPaint_number.setTextSize(45);
		canvas.drawText(mActiveText[5], (float) 570, 398,
				mPaint_number);

		Paint mPaint_line = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint_line.setColor(mColor[3]);
		mPaint_line.setTextAlign(Align.CENTER);
		mPaint_line.setStrokeWidth((float) 2.0);
		canvas.drawLine(133, center_Y, 588, center_Y, mPaint_line);

		canvas.drawBitmap(circle_icon[1], bitMapRect_src[1],
				bitMapRect_dst[1], null);
		canvas.drawBitmap(circle_icon[2], bitMapRect_src[2],
				bitMapRect_dst[2], null);
		canvas.drawBitmap(circle_icon[3], bitMapRect_src[3],
				bitMapRect_dst[3], null);

		// 4.绘制距离和卡路里
		Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(mColor[1]);
		mPaint.setTextAlign(Align.RIGHT);
		mPaint.setTextSize(40);
		canvas.drawText(mAmresult_distance + "", 259, 560, mPaint);
		canvas.drawText(mAmresult_calorie + "", 465, 560, mPaint);
		mPaint.setTextAlign(Align.LEFT);
		mPaint.setTextSize(24);
		canvas.drawText(mActiveText[2], 259, 560, mPaint);
		canvas.drawText(mActiveText[3], 465, 560, mPaint);

		float x = (float) (center_X + 266.75 * Math.cos(markerAngle * Math.PI / 180));
		float y = (float) (center_Y + 266.75 * Math.sin(markerAngle * Math.PI / 180));
		canvas.drawCircle(x, y, 36, mPaint_number);

		Paint mpaint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
		mpaint5.setColor(mColor[4]);
		mpaint5.setTextAlign(Align.CENTER);
		mpaint5.setTextSize(37);
		float percent = (float) mAmresult_step / (float) mGoalActive;
		Log.i(TAG, "percent = " + percent);
		// Percent is truncated to an integer and drawn 18 units below the marker center so the
		// 37-size text sits roughly centered in the 36-radius dot.
		canvas.drawText((int) (percent * 100) + "%", x, y + 18, mpaint5);
		canvas.restore();
	}

	/**
	 * Decodes the six drawables and builds the source rects from each bitmap's size; the
	 * destination rects are fixed design-space boxes, so the bitmaps are scaled into them whatever
	 * their pixel size.
	 */
	private void initBitmap() {
		circle_icon[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.am_result_run);
		circle_icon[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.am_result_goal);
		circle_icon[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.am_result_distance);
		circle_icon[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.sport_13);
		circle_icon[4] = BitmapFactory.decodeResource(getResources(),
				R.drawable.sport_12);
		circle_icon[5] = BitmapFactory.decodeResource(getResources(),
				R.drawable.am_result_flag);
		bitMapRect_src[0] = new Rect(0, 0, circle_icon[0].getWidth(),
				circle_icon[0].getHeight());
		bitMapRect_src[1] = new Rect(0, 0, circle_icon[1].getWidth(),
				circle_icon[1].getHeight());
		bitMapRect_src[2] = new Rect(0, 0, circle_icon[2].getWidth(),
				circle_icon[2].getHeight());
		bitMapRect_src[3] = new Rect(0, 0, circle_icon[3].getWidth(),
				circle_icon[3].getHeight());
		bitMapRect_src[4] = new Rect(0, 0, circle_icon[4].getWidth(),
				circle_icon[4].getHeight());
		bitMapRect_src[5] = new Rect(0, 0, circle_icon[5].getWidth(),
				circle_icon[5].getHeight());

		bitMapRect_dst[0] = new Rect(96, 66, 624, 594);
		bitMapRect_dst[1] = new Rect(329, 166, 379, 222);
		bitMapRect_dst[2] = new Rect(302, 379, 332, 418);
		bitMapRect_dst[3] = new Rect(330, 18, 355, 43);
		bitMapRect_dst[4] = new Rect(550, 18, 575, 43);
		bitMapRect_dst[5] = new Rect(302, 449, 332, 482);
	}

	/**
	 * Recycles icons 0 through 4 and nulls them; nulling index 0 is what makes onDraw call
	 * initBitmap again.
	 */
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
	 * Loads one record into the display fields; the value from SomeMethods.getDistance is divided
	 * by 100000 and rounded to two decimals by ChangeFloat.
	 */
	public void getDataId_result(Data_TB_AM3S data) {
		mDate = PublicMethod.TS2String(data.getDate());
		mAmresult_step = data.getSteps();
		if (unitAM == 1) {
			Log.i(TAG,
					"距离="
							+ SomeMethods.getDistance(mContext, mAmresult_step,
									data.getDate()));
			mAmresult_distance = PublicMethod
					.ChangeFloat(
							(SomeMethods.getDistance(mContext, mAmresult_step,
									data.getDate()) / 100000f), 2);
		}else{
			// Miles path: the two-decimal km string is parsed back to a float, converted with
			// kmToMile, then rounded to two decimals again.
			mAmresult_distance = PublicMethod
					.ChangeFloat(
							Method.kmToMile(Float
									.parseFloat(PublicMethod
											.ChangeFloat(
													(SomeMethods
															.getDistance(
																	mContext,
																	mAmresult_step,
																	data.getDate()) / 100000f),
													2))), 2);
		}
		mAmresult_calorie = (int) data.getCalories();
		// A goal of 0 from the lookup is replaced by 10000; otherwise the lookup runs a second
		// time to fetch the stored goal.
		if (GetAM3SData.getGoalActiveValues(mContext, data.getDate()) == 0) {
			mGoalActive = 10000;
		} else {
			mGoalActive = GetAM3SData.getGoalActiveValues(mContext,
					data.getDate());
		}
		Log.i(TAG, "mGoalActive======" + mGoalActive);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Icons are checked through index 0 only, after destroyDrawingCache has nulled them, and
		// all six are then decoded again.
		if (circle_icon[0] == null) {
			initBitmap();
		}
		drawSportResult(canvas);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored: the view always takes the full screen size, and the scale
		// factors follow from it, e.g. a 1080×1920 screen gives 1.5 and 1.5.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		float rx = (float) rRect.width();
		float ry = (float) rRect.height();
		// 横纵比例各自对屏幕进行适配
		ratiox = mScreenWidth / rx;
		ratioy = mScreenHeigh / ry;
		// 定义好view的横竖值
		setMeasuredDimension((int) mScreenWidth, (int) mScreenHeigh);
	}

}
