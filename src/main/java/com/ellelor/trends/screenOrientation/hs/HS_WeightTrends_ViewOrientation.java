/*
 * Draws a landscape weight trend chart in a 1280 by 720 design space scaled to the screen, with
 * horizontal drag scrolling and tap-to-show value tags. setValue supplies the data: it copies the
 * map into mArr_HS_date, and initValue sizes the position arrays and derives the vertical scale
 * and the goal line. onDraw then paints, in order, the background, goal, curve and points, range
 * labels and margin masks, dates and year. That order matters because drawWaveNewV2 fills
 * mStopXCur through repaintStation, and drawDate rebuilds arrList_TS, which drawYear reads.
 * onTouch turns drags into offsets through repaintView and taps into isShowTag, and each is
 * followed by a redraw.
 */
package com.ellelor.trends.screenOrientation.hs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.trends.utils.TrendsBG;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.HSTrendsToolsV2.HSTrends;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public class HS_WeightTrends_ViewOrientation extends View implements
		OnTouchListener {
	private final String TAG = "HS_WeightTrends_ViewOrientation";

	private Paint paint;
	/**
	 * Design size that mRatioY and mRatioX scale from, as width/screenWidth and
	 * height/screenHeigh.
	 */
	private float mBackgroundWidth = 720;
	private float mBackgroundHeight = 1280;
	/**
	 * Number of plotted points; also the length of mStopXCur and mStopXOrg, which initValue sets
	 * together.
	 */
	private int mHSArrSize;
	private int mHSMapSize;
	private float mRatioX = 1;
	private float mRatioY = 1;
	private Context mContext;

	private int[] mColorBG, mColorText;
	private String[] mTitle;
	private String mTextNoData;
	/**
	 * Design-space coordinates: the station arrays hold x,y text anchors, and the line arrays hold
	 * x1,y1,x2,y2 of the horizontal rules at y 96 and y 614.
	 */
	private int[] mStation_Title;
	private int[] mStationLine_Top;
	private int[] mStationLine_Down;
	private int[] mStation_max;
	private int[] mStation_min;
	private int[] mStation_Unit;
	private float mWeightMax, mWeightMin, mWeightGoalCoords;
	private float mHSGoal;
	/**
	 * Design units per weight unit; with the 392-unit plot height, a range of 60 to 80 gives 392 /
	 * 20 = 19.6.
	 */
	float unitY;
	private RectF mWRealRect, mTimeRect;
	private int mUnitHS;

	/**
	 * Horizontal spacing between neighbouring points, in design units.
	 */
	private float mNodeInterval;
	/**
	 * Drag offset applied on the next layout pass. repaintView sets it to the latest drag delta
	 * rather than a running total, because mStopXOrg already carries the earlier shifts.
	 */
	private float mTagLeft = 0;
	/**
	 * Current x of each point per index; Org holds the positions stored by the last layout pass,
	 * which the next drag step offsets.
	 */
	private float[] mStopXCur;
	private float[] mStopXOrg;

	private float move_startx = 0, move_starty = 0;
	private float move_stopx = 0, move_stopy = 0;
	private int movelength = 0;

	private LinkedHashMap<Integer, HSTrends> mMap_HS_date;
	private ArrayList<HSTrends> mArr_HS_date;
	private boolean isNoData, isHaveGoal;
	private boolean isShowTag;
	/**
	 * Points whose design x lies outside the open interval (rangLeft, rangRight) are skipped by
	 * the curve, marker and date passes; both bounds are computed once, when the view is built.
	 */
	private float rangRight = AppsDeviceParameters.view_right
			* AdaptationUtils.getScreenHeigh() / mBackgroundHeight;
	private float rangLeft = -AppsDeviceParameters.view_left
			* AdaptationUtils.getScreenHeigh() / mBackgroundHeight;

	/**
	 * Timestamps in seconds, one per plotted point, rebuilt by drawDate on every draw and read
	 * afterwards by drawYear.
	 */
	private ArrayList<Long> arrList_TS;
	/**
	 * Slot 0 holds the icon decoded at construction and slot 1 the value tag decoded in
	 * initTagBitmap; each slot pairs with the same index in the source and destination rects.
	 */
	private Bitmap[] bp_icon = new Bitmap[2];
	private Rect[] bitMapRect_src = new Rect[2];
	private Rect[] bitMapRect_dst = new Rect[2];

	/**
	 * x of the first point (index 0) and of the last point. Org is the snapshot repaintView takes
	 * before a drag step, and Crr is the value after the latest layout; both Org values at 0 mean
	 * no drag has happened yet.
	 */
	private float mFirstNumOrg = 0, mLastNumOrg = 0;
	private float mFirstNumCrr = 0, mLastNumCrr = 0;
	private float mTheFirstNum, mTheLastNum;

	public HS_WeightTrends_ViewOrientation(Context context) {
		this(context, null);
	}

	public HS_WeightTrends_ViewOrientation(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HS_WeightTrends_ViewOrientation(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;

		mColorBG = new int[] { Color.parseColor("#333333"),
				Color.parseColor("#f9f9f9"), Color.parseColor("#cccccc"),
				Color.parseColor("#999999") };
		mTitle = new String[] { getResources()
				.getString(R.string.trends_weight_title),
				getResources().getString(R.string.unit_lb),
				getResources().getString(R.string.unit_kg),
				getResources().getString(R.string.unit_st) };
		mTextNoData = getResources().getString(R.string.no_data);

		mColorText = new int[] { Color.parseColor("#8098b4"),
				Color.parseColor("#6591fc"), Color.parseColor("#47b749"),
				Color.parseColor("#ccdafa"), Color.parseColor("#c6ebc6"),
				Color.parseColor("#dedede"), Color.parseColor("#facccc") };
		// 0, 1 and 2 select kg, lb and st (mTitle[2], mTitle[1], mTitle[3]). Any other value leaves
		// the range and tag strings empty.
		mUnitHS = AppsDeviceParameters.currentUserBean.getCurrentUserUnit()
				.getWeightUnit();

		mWRealRect = null;
		mTimeRect = null;
		mStation_Title = new int[] { 28, 64 };
		mStationLine_Top = new int[] { 0, 96, 1280, 96 };
		mStationLine_Down = new int[] { 0, 614, 1280, 614 };
		mStation_max = new int[] { 132, 222 };
		mStation_min = new int[] { 132, 596 };
		mStation_Unit = new int[] { 132, 144 };
		initBitmap();

		mNodeInterval = 175;

		mMap_HS_date = new LinkedHashMap<Integer, HSTrends>();
		mArr_HS_date = new ArrayList<HSTrends>();
		// The plot spans x 152 to 1202 and y 222 to 614, so its height is 392 and the anchored end
		// positions are 152 + 95 = 247 and 1202 - 95 = 1107.
		mWRealRect = new RectF(152, 222, 1202, 614);
		mTimeRect = new RectF(152, 614, 1202, 720);

		// onTouch returns true, so the view keeps receiving the rest of each gesture.
		setOnTouchListener(this);
	}

	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		if (bp_icon[1] != null && !bp_icon[1].isRecycled()) {
			bp_icon[1].recycle();
			bp_icon[1] = null;
		}
		isNoData = false;
		isHaveGoal = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The field is recreated here because drawWaveNewV2 draws the tag halo and value text with
		// this.paint, not with its local Paint.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		drawTitleAndBackground(canvas);
		// The goal line is drawn only when there is data and a goal, and before the curve so the
		// curve paints over it.
		if (isNoData) {

		} else {
			if (isHaveGoal) {
				drawGoal(canvas);
			}
		}
		// drawWaveNewV2 fills mStopXCur first, drawRang then masks anything scrolled into the
		// margins, and drawDate rebuilds arrList_TS before drawYear reads it.
		drawWaveNewV2(canvas);
		drawRang(canvas);
		drawDate(canvas);
		drawYear(canvas);

	}

	private void drawYear(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		int mYearStr = 0;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22);
		paint.setColor(mColorBG[0]);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32);

		Calendar calendar;
		for (int i = 0; i < arrList_TS.size(); i++) {
			if (arrList_TS.get(i) == 0) {
			} else if (arrList_TS.size() >= 6) {
				if (mStopXCur[i] >= 152 && mStopXCur[i] < 327) {
					calendar = Calendar.getInstance();
					calendar.setTimeInMillis(arrList_TS.get(i) * 1000);
					int year = calendar.get(Calendar.YEAR);
					if (year != mYearStr) {
						paint.setColor(Color.parseColor("#ffffff"));
						canvas.drawRect(0, 614, 152, 700, paint);
						paint.setColor(mColorBG[0]);
						paint.setTextAlign(Align.RIGHT);
						canvas.drawText(year + "", mStation_Unit[0], 656, paint);
						mYearStr = year;
					}
				}
			} else {
				// With fewer points, the year of the last entry is drawn at the same spot once per
				// nonzero timestamp.
				calendar = Calendar.getInstance();
				calendar.setTimeInMillis(arrList_TS.get(arrList_TS.size() - 1) * 1000);
				int year = calendar.get(Calendar.YEAR);

				paint.setColor(mColorBG[0]);
				paint.setTextAlign(Align.RIGHT);
				canvas.drawText(year + "", mStation_Unit[0], 656, paint);
			}
		}
		canvas.restore();

	}

	/**
	 * Draws a horizontal line across the plot at mWeightGoalCoords, plus a filled right-pointing
	 * triangle 20 units tall and 14.4 wide at the left edge.
	 */
	private void drawGoal(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setAlpha(100);
		paint.setStrokeWidth(2);
		paint.setColor(mColorText[6]);
		canvas.drawLine(mWRealRect.left, mWeightGoalCoords, mWRealRect.right,
				mWeightGoalCoords, paint);

		Path path = new Path();
		path.moveTo(mWRealRect.left, mWeightGoalCoords - 10);
		path.lineTo(mWRealRect.left + 14.4f, mWeightGoalCoords);
		path.lineTo(mWRealRect.left, mWeightGoalCoords + 10);
		path.close();
		paint.setColor(mColorText[6]);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);

		canvas.restore();
	}

	/**
	 * Makes two passes over the points. The first lays them out and draws the shaded area and the
	 * line segments; the second draws the markers and, when a tag is requested, the value bubble
	 * for the touched point.
	 */
	private void drawWaveNewV2(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		// The segment start begins at x 78, y 609. Since 609 fails the at-most-604 test below, the
		// first visible point draws no segment and only becomes the start.
		float fstartX = 78;
		float fstartY = mWRealRect.bottom - 5;
		float fstopY = mWRealRect.bottom;

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);

		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		paint.setTextSize(32);

		if (mHSArrSize > 0) {
			int i = 0;
			int bottomNumY = 10;
			for (i = 0; i < mHSArrSize; i++) {
				float fWeightTA = mArr_HS_date.get(i).getWeight_Average();
				int color = Color.parseColor("#5bb6a4");

				// A weight equal to mWeightMin lands at 604, ten units above the bottom. For
				// example, with range 60 to 80 (unitY 19.6), a weight of 70 lands at 614 - 10 -
				// 196 = 408.
				fstopY = mWRealRect.bottom - 10 - (fWeightTA - mWeightMin)
						* unitY;

				// Every point is laid out here, visible or not, so the position arrays are
				// complete for the later passes and for clamping.
				mStopXCur[i] = repaintStation(i);
				if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
					// A segment needs both ends at or above bottom - 10 and a positive weight.
					// Zero-weight points leave the start unchanged, so the line bridges over them
					// to the next positive point.
					if (fstartY <= mWRealRect.bottom - bottomNumY
							&& fstopY <= mWRealRect.bottom - bottomNumY
							&& fWeightTA > 0) {
						Path path = new Path();
						paint.setColor(color);
						// The area under the segment is filled at alpha 22, then the segment is
						// stroked opaque.
						paint.setAlpha(22);
						path.moveTo(fstartX, fstartY);
						path.lineTo(fstartX, mWRealRect.bottom);
						path.lineTo(mStopXCur[i], mWRealRect.bottom);
						path.lineTo(mStopXCur[i], fstopY);
						path.close();
						canvas.drawPath(path, paint);

						paint.setAlpha(255);
						paint.setStrokeWidth(3);
						canvas.drawLine(fstartX, fstartY, mStopXCur[i], fstopY,
								paint);
					}
					if (fWeightTA > 0) {
						fstartX = mStopXCur[i];
						fstartY = fstopY;
					}
				}
			}

			float y1 = 0, y2 = 0, y3 = 0;
			// The y offsets are all zero. The radii are 5 for the white core, 9 for the marker and
			// 20 for the tag halo; switchY lifts the value text 60 units above the point.
			int r1 = 5, r2 = 9, r3 = 20, switchY = 60;
			for (i = 0; i < mHSArrSize; i++) {
				if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
					float fWeightTA = mArr_HS_date.get(i).getWeight_Average();
					int color = Color.parseColor("#5bb6a4");
					fstopY = mWRealRect.bottom - 10 - (fWeightTA - mWeightMin)
							* unitY;

					if (isShowTag) {
						// Touch coordinates are screen pixels, divided by the ratios into design
						// units; a point gets the tag when the last touch lies within 45 units of
						// it on both axes.
						if (move_stopx / mRatioX >= mStopXCur[i] - 45
								&& move_stopx / mRatioX <= mStopXCur[i] + 45
								&& move_stopy / mRatioY >= fstopY - 45
								&& move_stopy / mRatioY <= fstopY + 45) {
							initTagBitmap(mStopXCur[i], fstopY);
							canvas.drawBitmap(bp_icon[1], bitMapRect_src[1],
									bitMapRect_dst[1], this.paint);

							this.paint.setColor(Color.parseColor("#5bb6a4"));
							this.paint.setAlpha(102);
							if (fWeightTA > 0) {
								canvas.drawCircle(mStopXCur[i], fstopY + y1,
										r3, this.paint);
							}
							this.paint.setAlpha(255);
							this.paint.setColor(Color.WHITE);
							this.paint.setTextAlign(Align.CENTER);
							String weight = "";
							// Each of units 0, 1 and 2 formats through Method.weightConvert3; any
							// other unit leaves the text empty.
							switch (mUnitHS) {
							case 0:
								weight = Method.weightConvert3(fWeightTA + "",
										mUnitHS);
								break;
							case 1:
								weight = Method.weightConvert3(fWeightTA + "",
										mUnitHS);
								break;
							case 2:
								weight = Method.weightConvert3(fWeightTA + "",
										mUnitHS);
								break;
							}

							// Values of six or more characters drop to size 30 so they fit inside
							// the bubble.
							if (weight.length() >= 6) {
								this.paint.setTextSize(30);
							} else {
								this.paint.setTextSize(38);

							}
							canvas.drawText(weight, mStopXCur[i], fstopY
									- switchY, this.paint);

						}
					}

					// Markers are drawn in this second pass so they sit above every line segment.
					if (fWeightTA > 0) {
						paint.setColor(color);
						canvas.drawCircle(mStopXCur[i], fstopY + y2, r2, paint);

						paint.setColor(Color.WHITE);
						canvas.drawCircle(mStopXCur[i], fstopY + y3, r1, paint);
					}
				}

			}

		} else {
			// With no points, the no-data message is centred at x 638, y 375.
			paint.setTextSize(54);
			paint.setColor(mColorText[5]);
			paint.setTextAlign(Align.CENTER);
			canvas.drawText(mTextNoData, 720 - 82, 375, paint);
		}
		canvas.restore();
	}

	private void drawRang(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		// getRang runs again here; since initValue already applied it, this second run changes
		// nothing.
		getRang();
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setColor(Color.parseColor("#ffffff"));
		// The white strip over x 0 to 152 between the two rules hides any curve or point scrolled
		// left of the plot; the next strip covers 1202 to 1280.
		canvas.drawRect(0, mStationLine_Top[1] + 1, mWRealRect.left,
				mStationLine_Down[1] - 1, paint);
		paint.setColor(mColorBG[1]);
		canvas.drawRect(mWRealRect.right, mStationLine_Top[1] + 1,
				mWRealRect.right + 78, mStationLine_Down[1] - 1, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setTextSize(36);
		paint.setColor(mColorBG[0]);
		String heightMax = "";
		String heightMin = "";
		String unit = "";
		switch (mUnitHS) {
		case 0:
			heightMax = Method.weightConvert3(mWeightMax + "", mUnitHS);
			heightMin = Method.weightConvert3(mWeightMin + "", mUnitHS);
			unit = mTitle[2];
			break;
		case 1:
			heightMax = Method.weightConvert3(mWeightMax + "", mUnitHS);
			heightMin = Method.weightConvert3(mWeightMin + "", mUnitHS);
			unit = mTitle[1];
			break;
		case 2:
			heightMax = Method.weightConvert3(mWeightMax + "", mUnitHS);
			heightMin = Method.weightConvert3(mWeightMin + "", mUnitHS);
			unit = mTitle[3];
			break;
		}
		// Labels are right-aligned at x 132, with the max at the plot top (y 222) and the min near
		// the bottom (y 596).
		canvas.drawText(heightMax, mStation_max[0], mStation_max[1], paint);
		canvas.drawText(heightMin, mStation_min[0], mStation_min[1], paint);
		paint.setTextSize(33);
		canvas.drawText(unit, mStation_Unit[0], mStation_Unit[1], paint);

		paint.setColor(mColorBG[2]);
		canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1],
				mStationLine_Down[2], mStationLine_Down[3], paint);

		canvas.restore();
	}

	/**
	 * Writes two text rows under the visible points that have nonzero timestamps. Row y 656 shows
	 * the format 2 string for each point; row y 694 shows MM-dd labels chosen by changes in the
	 * format 1 string.
	 */
	private void drawDate(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		arrList_TS = new ArrayList<Long>();
		for (int i = 0; i < mHSArrSize; i++) {
			arrList_TS.add(mArr_HS_date.get(i).getTS());
		}
		float x;

		String mTimer_ym = "";
		String mTimer_md = "";

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22);
		paint.setColor(mColorBG[0]);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32);

		if (arrList_TS != null && arrList_TS.size() > 0) {
			Date dtd;
			SimpleDateFormat sdf;
			for (int i = 0; i < arrList_TS.size(); i++) {
				if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
					paint.setColor(mColorBG[0]);
					paint.setTextAlign(Align.CENTER);
					if (arrList_TS.get(i) == 0) {
					} else {
						x = mStopXCur[i];
						mTimer_ym = PublicMethod.getDefaultTimerStr(mContext,
								PublicMethod.TS2String(arrList_TS.get(i)), 2)
								+ "";
						canvas.drawText(mTimer_ym, x, 656, paint);

						String timer = PublicMethod.getDefaultTimerStr(
								mContext,
								PublicMethod.TS2String(arrList_TS.get(i)), 1);
						// With more than six points, a change in the format 1 string labels the
						// previous point with its MM-dd, and the last point always gets its own.
						// mTimer_md compares only with the previous visible point.
						if (arrList_TS.size() > 6) {
							if (i == arrList_TS.size() - 1) {
								// Timestamps are seconds, hence the factor 1000; SimpleDateFormat
								// uses the default locale and time zone.
								sdf = new SimpleDateFormat("MM-dd");
								dtd = new Date(arrList_TS.get(i) * 1000);
								canvas.drawText(sdf.format(dtd) + "", x, 694, paint);
								if (timer != null && !timer.equals(mTimer_md)) {
									if (i - 1 > 0) {
										sdf = new SimpleDateFormat("MM-dd");
										dtd = new Date(
												arrList_TS.get(i - 1) * 1000);
										canvas.drawText(sdf.format(dtd) + "",
												mStopXCur[i - 1], 694, paint);
									}
									mTimer_md = timer;
								}
							} else {
								if (timer != null && !timer.equals(mTimer_md)) {
									if (i - 1 >= 0) {
										sdf = new SimpleDateFormat("MM-dd");
										dtd = new Date(
												arrList_TS.get(i - 1) * 1000);
										canvas.drawText(sdf.format(dtd) + "",
												mStopXCur[i - 1], 694, paint);
									}
									mTimer_md = timer;
								}
							}
						} else {
							// With six or fewer points, each point whose format 1 string differs
							// from the previous one gets its MM-dd under itself.
							if (timer != null && !timer.equals(mTimer_md)) {
								sdf = new SimpleDateFormat("MM-dd");
								dtd = new Date(arrList_TS.get(i) * 1000);
								canvas.drawText(sdf.format(dtd) + "", x, 694, paint);
								mTimer_md = timer;
							}

						}

					}
				}

			}
		}
		canvas.restore();
	}

	private void drawTitleAndBackground(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		// Title, rules and background come from TrendsBG, fed with this view's arrays and colours
		// under the same scale as the other passes.
		TrendsBG trendsBG = new TrendsBG();
		trendsBG.setTitle(mTitle);
		trendsBG.setStation_Title(mStation_Title);
		trendsBG.setMyVitals(false);
		trendsBG.setColor(mColorBG);
		trendsBG.setStationLineTop(mStationLine_Top);
		trendsBG.setStationLineBottom(mStationLine_Down);
		trendsBG.setIsbp(true);
		trendsBG.drawBG_Orientation(canvas);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int width = AppsDeviceParameters.screenWidth;
		final int heigh = AppsDeviceParameters.screenHeigh;

		// The view measures screenHeigh wide and screenWidth tall, and the ratios map the 1280 by
		// 720 design space onto that. For example, a 1080 by 1920 screen gives 1.5 for both.
		mRatioX = heigh / mBackgroundHeight;
		mRatioY = width / mBackgroundWidth;
		setMeasuredDimension(heigh, width);
	}

	/**
	 * If max equals min at zero there is no data, so the axis becomes 0 to 450 and isNoData is
	 * set; any other equal pair drops min to 0. A positive goal then widens the range to include
	 * it.
	 */
	private void getRang() {
		Log.i(TAG, "mWeightMax = " + mWeightMax);
		Log.i(TAG, "mWeightMin = " + mWeightMin);
		if (mWeightMax == mWeightMin) {
			if (mWeightMax == 0) {
				mWeightMax = 450;
				mWeightMin = 0;
				isNoData = true;
			} else {
				mWeightMin = 0;
			}
		}

		if (mHSGoal > 0) {
			if (mWeightMax < mHSGoal) {
				mWeightMax = mHSGoal;
			}
			if (mWeightMin > mHSGoal) {
				mWeightMin = mHSGoal;
			}
		}

	}

	/**
	 * Returns the x for index and stores it in mStopXOrg. Up to six points are left-anchored from
	 * 247 every 175 units (247, 422 … 1122 for six). With more, index 0 is rightmost and later
	 * indexes step left. Clamping keeps the first point from going left of 1107 and the last from
	 * going right of 247.
	 */
	private float repaintStation(int index) {
		float x = mWRealRect.right;

		if (mHSArrSize > 6) {
			// The clamped ends are left-anchored (last at 247) if the last point had reached 247
			// before this step, otherwise right-anchored (first at 1107). For example, ten
			// right-anchored points span 1107 down to 1107 - 9 * 175 = -468.
			if (mLastNumOrg >= 247) {
				mTheFirstNum = mWRealRect.left + 95 + (mHSArrSize - 1)
						* mNodeInterval;
				mTheLastNum = mWRealRect.left + 95;
			} else {
				mTheFirstNum = mWRealRect.right - 95;
				mTheLastNum = mWRealRect.right - 95 - (mHSArrSize - 1)
						* mNodeInterval;
			}
			// With no drag yet, the stored positions are seeded from the right-anchored default.
			if (mFirstNumOrg == 0 && mLastNumOrg == 0) {
				mFirstNumCrr = mTagLeft + mTheFirstNum;
				mLastNumCrr = mTagLeft + mTheLastNum;

				mStopXOrg[index] = mWRealRect.right - 95 - index
						* mNodeInterval;
			} else {

				mFirstNumCrr = mStopXOrg[0] + mTagLeft;
				mLastNumCrr = mStopXOrg[mHSArrSize - 1] + mTagLeft;
			}

			// Past either end, the layout snaps to that end's anchored positions and records the
			// clamped ends; otherwise the stored position shifts by mTagLeft.
			if (mLastNumOrg >= 247) {
				if (mLastNumCrr >= 247) {
					x = mWRealRect.left + 95 + (mHSArrSize - 1 - index)
							* mNodeInterval;

					mFirstNumCrr = mTheFirstNum;
					mLastNumCrr = mTheLastNum;

				} else {
					if (mFirstNumCrr <= 1107) {
						x = mWRealRect.right - 95 - index * mNodeInterval;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95 - (mHSArrSize - 1)
								* mNodeInterval;
					} else {
						x = mStopXOrg[index] + mTagLeft;
					}
				}

			} else {
				if (mFirstNumOrg <= 1107) {
					if (mFirstNumCrr <= 1107) {
						x = mWRealRect.right - 95 - index * mNodeInterval;

						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95 - (mHSArrSize - 1)
								* mNodeInterval;

					} else {
						if (mLastNumCrr >= 247) {
							x = mWRealRect.left + 95 + (mHSArrSize - 1 - index)
									* mNodeInterval;

							mFirstNumCrr = mWRealRect.left + 95
									+ (mHSArrSize - 1) * mNodeInterval;
							mLastNumCrr = mWRealRect.left + 95;
						} else {
							x = mTagLeft + mWRealRect.right - 95 - index
									* mNodeInterval;
						}
					}
				} else {
					if (mFirstNumCrr <= 1107) {
						x = mWRealRect.right - 95 - index * mNodeInterval;

						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95 - (mHSArrSize - 1)
								* mNodeInterval;

					} else {
						if (mLastNumCrr >= 247) {
							x = mWRealRect.left + 95 + (mHSArrSize - 1 - index)
									* mNodeInterval;

							mFirstNumCrr = mWRealRect.left + 95
									+ (mHSArrSize - 1) * mNodeInterval;
							mLastNumCrr = mWRealRect.left + 95;
						} else {
							x = mStopXOrg[index] + mTagLeft;
						}
					}
				}
			}

		} else {
			// Six or fewer points are fixed, because onTouch scrolls only when there are more than
			// six.
			x = mWRealRect.left + 95 + index * mNodeInterval;
		}
		mStopXOrg[index] = x;
		return x;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		// A press falls through to the move branch with a zero delta. Each move measures the delta
		// since the previous event in design units; with more than six points, a delta of at least
		// 5 scrolls. move_startx advances on every move, so smaller deltas are dropped rather than
		// accumulated.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			move_startx = event.getX();
			isShowTag = false;
			move_starty = event.getY();
			tag_falg = true;
			// falls through so the move state starts at the touch point
		case MotionEvent.ACTION_MOVE: {
			move_stopx = event.getX();
			movelength = (int) ((move_stopx - move_startx) / mRatioX);
			// stay holds the last delta, so an event repeating the same value is skipped.
			if (stay != movelength) {
				if (mHSArrSize > 6) {
					if (Math.abs(movelength) >= 5) {
						repaintView(movelength);
						// A scroll in this gesture stops the release from showing a tag.
						tag_falg = false;
					}
				}
				stay = movelength;
			}
			move_startx = move_stopx;
		}
			break;
		case MotionEvent.ACTION_UP:
			move_stopy = event.getY();
			// A release shows the tag only if both coordinates, in design units, lie between 152
			// and 1202, the finger moved less than 40 units vertically since the press, and no
			// scroll happened.
			if (move_startx / mRatioX >= mWRealRect.left
					&& move_startx / mRatioX <= mWRealRect.right
					&& move_stopy / mRatioY >= mWRealRect.left
					&& move_stopy / mRatioY <= mWRealRect.right) {
				if (Math.abs(move_stopx / mRatioX - move_startx / mRatioX) < 40
						&& Math.abs(move_stopy / mRatioY - move_starty / mRatioY) < 40) {
					Log.i(TAG, "显示内容标签------");
					if (tag_falg) {
						isShowTag = true;
						// mTagLeft is cleared so the redraw does not shift the points again.
						mTagLeft = 0;
						invalidate();
					}
				}
			}
			break;
		}
		return true;
	}

	/**
	 * True from the press until a scroll happens in the gesture.
	 */
	boolean tag_falg = true;
	int stay = 0;

	/**
	 * Snapshots the current ends into the Org fields and sets mTagLeft to this step's delta. It
	 * uses 0 instead when the last point sits at 247 and the drag is rightward, or the first sits
	 * at 1107 and the drag is leftward. For example, default ten points (1107 to -468) dragged
	 * right by 50 move to 1157 and -418.
	 */
	public void repaintView(float movelength1) {

		mTagLeft = 0;
		mFirstNumOrg = mFirstNumCrr;
		mLastNumOrg = mLastNumCrr;
		if (mLastNumOrg >= 247) {
			if (movelength1 > 0) {
				mTagLeft = 0;
			} else {
				mTagLeft += movelength1;
			}
		} else {
			if (mFirstNumOrg <= 1107) {
				if (movelength1 < 0) {
					mTagLeft = 0;
				} else {
					mTagLeft += movelength1;
				}
			} else {
				mTagLeft += movelength1;
			}
		}

		invalidate();
	}

	private void initBitmap() {
		bp_icon[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_syncwithdata);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(),
				bp_icon[0].getHeight());
		// The slot 0 icon's destination is a 110-unit square with its top-left at x 1194, y 17.
		bitMapRect_dst[0] = new Rect(715 + 479, 17, 825 + 479, 127);
	}

	private void initTagBitmap(float x, float y) {
		bp_icon[1] = BitmapFactory
				.decodeResource(getResources(), R.drawable.icon_hsmessage);
		bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(),
				bp_icon[1].getHeight());
		// The tag is a 100 by 100 box centred on x with its bottom 9 units above y, so the bubble
		// sits over the point.
		bitMapRect_dst[1] = new Rect((int) (x - 50), (int) (y - 9 - 100),
				(int) (x + 50), (int) (y - 9));
	}

	/**
	 * Returns false and keeps the old data when the map is empty. Entries are fetched by integer
	 * key 0 to size - 1, and max and min come from the highest key. More than six entries are
	 * copied in key order and fewer in reverse, so either layout puts key 0 at the rightmost x.
	 */
	public boolean setValue(LinkedHashMap<Integer, HSTrends> hsArr, float hsgoal) {
		if (hsArr.size() == 0) {
			return false;
		} else {
			this.mMap_HS_date = hsArr;
		}
		this.mHSGoal = hsgoal;
		mHSMapSize = mMap_HS_date.size();

		mWeightMax = mMap_HS_date.get(mHSMapSize - 1).getWeight_Max();
		mWeightMin = mMap_HS_date.get(mHSMapSize - 1).getWeight_Min();
		if (mHSMapSize > 0) {
			HSTrends hstd;
			mArr_HS_date.clear();
			if (mHSMapSize > 6) {
				for (int i = 0; i < mHSMapSize; i++) {
					hstd = mMap_HS_date.get(i);
					mArr_HS_date.add(hstd);
				}
			} else {
				for (int i = mHSMapSize - 1; i >= 0; i--) {
					hstd = mMap_HS_date.get(i);
					mArr_HS_date.add(hstd);
				}
			}
		}
		// initValue must run after the copy, because it sizes the position arrays from
		// mArr_HS_date.
		initValue();
		return true;
	}

	private void initValue() {
		mHSArrSize = mArr_HS_date.size();
		mStopXOrg = new float[mHSArrSize];
		mStopXCur = new float[mHSArrSize];

		getRang();
		if (mWeightMax > mWeightMin) {
			// The 100 fallback applies only if bounds stay equal or inverted after getRang.
			unitY = mWRealRect.height() / (mWeightMax - mWeightMin);
		} else {
			unitY = mWRealRect.height() / 100;
		}
		// A goal at or below mWeightMin is pinned to the 604 baseline. For example, range 60 to 80
		// with a goal of 65 gives 614 - 10 - 5 * 19.6 = 506.
		if (mHSGoal > mWeightMin) {
			mWeightGoalCoords = mWRealRect.bottom - 10 - (mHSGoal - mWeightMin)
					* unitY;
			Log.i(TAG, "mHSGoal > mWeightMin -----" + " mWeightGoalCoords = "
					+ mWeightGoalCoords);
		} else {
			mWeightGoalCoords = mWRealRect.bottom - 10;
		}
		// Any nonzero goal turns on drawGoal in onDraw.
		if (mHSGoal != 0) {
			isHaveGoal = true;
		}
	}

}
