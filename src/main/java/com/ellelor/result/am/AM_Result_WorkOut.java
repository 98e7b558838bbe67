/*
 * Draws a scrollable list of workout records as a custom view. Each row shows the duration in a
 * circle badge, a time range, steps, distance in the user's length unit and calories.
 * getDataId_result supplies the list. onMeasure derives scale ratios from the screen size against
 * a 720x1280 reference rect and sizes the height by the number of rows. onDraw scales the canvas
 * by those ratios and draws every row in reference units, so the ratios stay 0 until a measure
 * pass has run.
 */
package com.ellelor.result.am;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_Workout;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.widget_view.stretchtextview;

import java.util.ArrayList;

public class AM_Result_WorkOut extends stretchtextview {
	private Context mContext;
	public float mScreenWidth = 0;
	public float mScreenHeigh = 0;
	private String TAG = "AM_Result_WorkOut";
	private int[] mColor;
	/**
	 * Reference design space; all drawing coordinates below are in these units.
	 */
	private Rect rRect = new Rect(0, 0, 720, 1280);
	private DataBaseTools db;

	private int mAmresult_step;
	private String[] mActiveText;
	private ArrayList<Data_TB_Workout> mListWorkOut;
	/**
	 * Read once at construction from the current user's settings; value 1 selects kilometres, any
	 * other value selects miles or yards.
	 */
	private int unitAM;
	// 适配的比例
	private float ratiox = 0;
	/**
	 * Set in onMeasure as screen width / 720 and height / 1280; for example, a 1080x1920 screen
	 * gives 1.5 and 1.5.
	 */
	private float ratioy = 0;

	public AM_Result_WorkOut(Context context) {
		super(context);
		mActiveText = new String[] { getResources().getString(R.string.commmon_distance), getResources().getString(R.string.commmon_disance_km), getResources().getString(R.string.commmon_disance_mi),
				getResources().getString(R.string.commmon_tecal), getResources().getString(R.string.commmon_disance_yd) };
		mColor = new int[] { Color.parseColor("#D8EEFD"), Color.parseColor("#D7EEFE"), Color.parseColor("#4DA1DA"), Color.parseColor("#666666"), Color.parseColor("#999999") };
		// Placeholder step count until getDataId_result replaces it with the record's steps.
		mAmresult_step = 8800;
		unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
	}

	public AM_Result_WorkOut(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActiveText = new String[] { getResources().getString(R.string.commmon_distance), getResources().getString(R.string.commmon_disance_km), getResources().getString(R.string.commmon_disance_mi),
				getResources().getString(R.string.commmon_tecal), getResources().getString(R.string.commmon_disance_yd) };
		mColor = new int[] { Color.parseColor("#D8EEFD"), Color.parseColor("#D7EEFE"), Color.parseColor("#4DA1DA"), Color.parseColor("#666666"), Color.parseColor("#999999") };
		mAmresult_step = 8800;
		unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();

		mContext = context;
		db = new DataBaseTools(context);

		// Screen pixels drive both the scale ratios and the measured width in onMeasure.
		mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
		mScreenHeigh = context.getResources().getDisplayMetrics().heightPixels;

	}

	public AM_Result_WorkOut(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mActiveText = new String[] { getResources().getString(R.string.commmon_distance), getResources().getString(R.string.commmon_disance_km), getResources().getString(R.string.commmon_disance_mi),
				getResources().getString(R.string.commmon_tecal), getResources().getString(R.string.commmon_disance_yd) };
		mColor = new int[] { Color.parseColor("#D8EEFD"), Color.parseColor("#D7EEFE"), Color.parseColor("#4DA1DA"), Color.parseColor("#666666"), Color.parseColor("#999999") };
		mAmresult_step = 8800;
		unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
	}

	@Override
	public void destroyDrawingCache() {
	}

	/**
	 * Only stores the list and steps, without requesting layout or redraw, so the caller must
	 * trigger those for a new row count to show.
	 */
	public void getDataId_result(Data_TB_AM3S data, ArrayList<Data_TB_Workout> listWorkOut) {
		mListWorkOut = listWorkOut;
		mAmresult_step = data.getSteps();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Rows are painted first so anything drawValues paints lands on top.
		drawWorkoutBG(canvas);
		drawValues(canvas);
	}

	/**
	 * 绘制Values的部分
	 * 
	 * @param canvas
	 */
	private void drawValues(Canvas canvas) {
		canvas.save();
		canvas.scale(ratiox, ratioy);

		canvas.restore();
	}

	/**
	 * 绘制运动记录列表
	 * 
	 * @param canvas
	 */

	private void drawWorkoutBG(Canvas canvas) {
		canvas.save();
		canvas.scale(ratiox, ratioy);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The null test in the loop condition makes an unset list draw nothing.
		for (int i = 0; mListWorkOut != null && i < mListWorkOut.size(); i++) {
			paint.setColor(mColor[0]);
			// Vertical strip segment at x 54–64, 195 reference units tall per row.
			canvas.drawRect(54, 195 * i, 64, 195 * (i + 1), paint);

			p.setColor(Color.parseColor("#ffffff"));
			p.setStrokeCap(Paint.Cap.ROUND);// 设置线段两边为圆角
			p.setStrokeWidth(46);

			// 以150为单位，画表头
			canvas.drawLine(88, 150 * i + 78, 372, 150 * i + 78, p);
			p.setColor(mColor[1]);
			// Circle centred at x 58 that holds the minutes figure and the min label beneath it.
			canvas.drawCircle(58, 150 * i + 78, 41, p);

			paint.setColor(mColor[2]);
			paint.setTextSize(40);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTypeface(AppsDeviceParameters.typeFace);

			int t = mListWorkOut.get(i).getWorkout_SpendMinutes();
			canvas.drawText(t + "", 58, 150 * i + 80, paint);
			paint.setTextSize(18);
			canvas.drawText(getResources().getString(R.string.unit_min), 58, 150 * i + 104, paint);

			paint.setTextSize(30);
			paint.setColor(mColor[3]);
			paint.setTextAlign(Paint.Align.LEFT);
			long endTime = 0;
			endTime = mListWorkOut.get(i).getWorkout_PhoneCreateTime();
			long sTime = 0;
			// Minutes become seconds: endTime is printed as the range start and endTime + sTime as
			// its end, so 30 minutes adds 1800.
			sTime = mListWorkOut.get(i).getWorkout_SpendMinutes() * 60;
			String string1 = PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(endTime), 2);
			String string2 = PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(endTime + sTime), 2);
			canvas.drawText(string1 + "—" + string2, 110, 150 * i + 90, paint);
			paint.setTextSize(24);
			paint.setColor(mColor[4]);
			canvas.drawText(mActiveText[0], 210, 150 * i + 172, paint);
			// Unit 1 shows kilometres; any other unit shows miles, or yards at or below 1.0
			// mile.
			if (unitAM == 1) {
				canvas.drawText(mActiveText[1], 426, 150 * i + 172, paint);
			} else {
				// Uses the same metres-to-miles test as the value branch below, so the label
				// matches the number; for example, 1500 m is about 0.93 mile, so yd is shown.
				if (Method.kmToMileDouble(mListWorkOut.get(i).getWorkout_Distance() / 1000.0) <= 1.0) {
					canvas.drawText(mActiveText[4], 426, 150 * i + 172, paint);
				} else {
					canvas.drawText(mActiveText[2], 426, 150 * i + 172, paint);
				}
			}

			// Labels of six or more characters drop to size 16 so they fit after the calorie
			// value.
			if (mActiveText[3].length() >= 6) {
				paint.setTextSize(16);
			}
			canvas.drawText(mActiveText[3], 634, 150 * i + 172, paint);
			paint.setTextSize(48);
			paint.setColor(mColor[3]);
			// Right alignment makes each value end just left of its label: steps at 199, distance
			// at 415, calories at 621.
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
			canvas.drawText(mListWorkOut.get(i).getWorkout_Steps() + "", 199, 150 * i + 172, paint);

			Log.i(TAG, "距离=" + mListWorkOut.get(i).getWorkout_Distance());
			double kilometer = mListWorkOut.get(i).getWorkout_Distance() / 1000.0;
			Log.i(TAG, "double后distance =" + kilometer);
			String distance = null;
			if (unitAM == 1) {
				// Kilometres are formatted through ChangeFloat with argument 4, the same call the
				// miles branch uses.
				distance = PublicMethod.ChangeFloat(kilometer, 4);
			} else {
				double mile = Method.kmToMileDouble(kilometer);
				if (mile <= 1.0) {
					// Shown in yards (1760 per mile) to match the yd label.
					mile = mile * 1760;
				}
				// For example, 0.5 mile becomes 880 before formatting, while values above 1.0 mile
				// stay in miles.
				distance = PublicMethod.ChangeFloat(mile, 4);
			}
			canvas.drawText(distance, 415, 150 * i + 172, paint);
			// Calories pass through Method.floatToInt before drawing, so the value is shown as an
			// integer.
			canvas.drawText(Method.floatToInt(mListWorkOut.get(i).getWorkout_Calories()) + "", 621, 150 * i + 172, paint);
		}
		canvas.restore();
	}

	/**
	 * 按运动记录条数计算控件高度
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Ratios are recomputed on every measure pass, before onDraw uses them.
		ratiox = mScreenWidth / rRect.width();
		ratioy = mScreenHeigh / rRect.height();
		// With no list set, the size from super.onMeasure stands.
		if (mListWorkOut != null) {
			// Zero or one record gets a fixed 195-unit height, and more records get 175 units
			// each; for example, 3 rows on a 1280-pixel-high screen give 525 pixels.
			if (mListWorkOut.size() <= 1) {
				setMeasuredDimension((int) (mScreenWidth), (int) (195 * ratioy));
			} else {
				setMeasuredDimension((int) (mScreenWidth), (int) ((mListWorkOut.size()) * 175 * ratioy));
			}
		}
	}
}
