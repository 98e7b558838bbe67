/*
 * Draws a landscape muscle mass trend chart on a 1280 by 720 design canvas, lets the user drag it
 * sideways, and shows a point's value when tapped. setValue filters and orders the HSTrends
 * entries, then initValue sizes the position arrays and scales the y axis. onDraw calls the
 * drawing methods in a fixed order: the wave pass fills mStopXCur, which the date and year passes
 * read, and drawDate builds arrList_TS, which drawYear reads. onTouch turns horizontal drags into
 * an offset through repaintView, and repaintStation applies and clamps that offset on the next
 * draw; a short tap turns on the value tag.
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
import java.util.LinkedHashMap;

/**
 * Every draw method scales the canvas by mRatioX and mRatioY, so all coordinates below are in
 * design pixels, with x running 0 to 1280 and y 0 to 720.
 */
public class HS_MuscleMassTrends_ViewOrientation extends View implements
		OnTouchListener {

	private final String TAG = "HS_MuscleMassTrends_ViewOrientation";

	// Device parameters
	private float mBackgroundWidth = 720;
	/**
	 * With the view in landscape, mBackgroundHeight is the design width and mBackgroundWidth the
	 * design height; onMeasure divides by them to get the ratios.
	 */
	private float mBackgroundHeight = 1280;
	private float mRatioX = 1;
	private float mRatioY = 1;

	private int mHSMapSize;
	private float mTagLeft = 0;

	/**
	 * drawWaveNewV2 and drawDate skip any node whose x is not strictly between rangLeft and
	 * rangRight.
	 */
	private float rangRight = AppsDeviceParameters.view_right
			* AdaptationUtils.getScreenHeigh() / mBackgroundHeight;
	private float rangLeft = -AppsDeviceParameters.view_left
			* AdaptationUtils.getScreenHeigh() / mBackgroundHeight;

	private Context mContext;
	private Paint paint;
	/**
	 * Index 0 is axis text, index 1 fills the right-hand strip in drawRang and index 2 the bottom
	 * line; the whole array is also passed to TrendsBG.
	 */
	private int[] mColorBG = new int[] { Color.parseColor("#333333"),
			Color.parseColor("#f9f9f9"), Color.parseColor("#cccccc"),
			Color.parseColor("#999999") };
	/**
	 * The whole array goes to TrendsBG; drawRang picks index 1, 2 or 3 as the unit label for
	 * mUnitHS 0, 1 or 2.
	 */
	private String[] mTitle = new String[] {
			getResources().getString(R.string.Scale2_MonthOrNone_Muscle),
			getResources().getString(R.string.Unit_Dex_Seca_Muscle_Kg),
			getResources().getString(R.string.Unit_Dex_Seca_Muscle_Lb),
			getResources().getString(R.string.Unit_Dex_Seca_Muscle_st) };

	// There is no data tips
	private String mTextNoData = getResources().getString(
			R.string.trendsView_tips_noData);

	private int[] mColorText = new int[] { Color.parseColor("#8098b4"),
			Color.parseColor("#6591fc"), Color.parseColor("#47b749"),
			Color.parseColor("#ccdafa"), Color.parseColor("#c6ebc6"),
			Color.parseColor("#dedede"), Color.parseColor("#333333") };

	/**
	 * Read once at construction and never reread; a value other than 0 to 2 leaves the max, min,
	 * unit and tag texts empty.
	 */
	private int mUnitHS = AppsDeviceParameters.currentUserBean
			.getCurrentUserUnit().getWeightUnit();

	/**
	 * Drawing areas of the wave and of the time axis
	 */
	private RectF mWRealRect = null;
	private RectF mTimeRect = null;

	/*
	 * Standard coordinate
	 */
	private int[] mStation_Title = new int[] { 28, 64 };
	/**
	 * Each array holds x1, y1, x2, y2: both lines span the full 1280 width, at y 96 and y 614, and
	 * y 614 is also the bottom of the plot.
	 */
	private int[] mStationLine_Top = new int[] { 0, 96, 1280, 96 };
	private int[] mStationLine_Down = new int[] { 0, 614, 1280, 614 };
	private int[] mStation_max = new int[] { 132, 222 };
	private int[] mStation_min = new int[] { 132, 596 };
	private int[] mStation_Unit = new int[] { 132, 144 };
	/**
	 * Horizontal spacing between neighbouring nodes, in design pixels.
	 */
	private float mNodeInterval = 175;
	private float mMuscleMassMin;
	private float mMuscleMassMax;

	private float move_startx = 0;
	private float move_starty = 0;
	private float move_stopx = 0;
	private float move_stopy = 0;
	/**
	 * Holds the distance of a single move event in design pixels, because move_startx is reset to
	 * each ACTION_MOVE position.
	 */
	private int movelength = 0;

	/**
	 * mStopXOrg keeps each node's x from the last repaintStation call, and drag offsets are added
	 * to it; mStopXCur is what the draw passes read.
	 */
	private float[] mStopXOrg;// The original coordinates.
	private float[] mStopXCur;// Current coordinates.
	/**
	 * The Org values are the first and last node x captured by repaintView before a drag step, and
	 * the Crr values are updated by repaintStation; repaintStation treats both Org values at zero
	 * as no drag yet.
	 */
	private float mFirstNumOrg = 0;
	private float mLastNumOrg = 0;
	private float mFirstNumCrr = 0;
	private float mLastNumCrr = 0;
	private float mTheFirstNum;
	private float mTheLastNum;
	/**
	 * Keyed 0 to size minus 1; setValue reads it with get(index), so the keys must run in that
	 * order.
	 */
	private LinkedHashMap<Integer, HSTrends> mMap_HS_date = null;
	/**
	 * mArr_HS_Temp holds only entries with positive average muscle mass; mArr_HS_date is that
	 * list, reversed when it has six or fewer entries, and every draw pass indexes it.
	 */
	private ArrayList<HSTrends> mArr_HS_Temp = null;
	private ArrayList<HSTrends> mArr_HS_date = null;
	private String mUnitText = "";
	private float unitY = 0;
	private int mHSArrSize;
	private boolean isNoData = false;
	private boolean isShowTag = false;
	/**
	 * Slot 0 holds a close button image with a fixed rectangle; slot 1 holds the tag bubble, which
	 * is decoded again each time a tag is drawn and recycled in destroyDrawingCache.
	 */
	private Bitmap[] bp_icon = new Bitmap[2];
	private Rect[] bitMapRect_src = new Rect[2];
	private Rect[] bitMapRect_dst = new Rect[2];
	private ArrayList<Long> arrList_TS;
	/**
	 * Set true on ACTION_DOWN and cleared once a drag step moves the chart, so lifting the finger
	 * after a drag shows no tag.
	 */
	boolean tag_falg = true;

	/**
	 * Last movelength that was handled; a move event with the same distance is ignored.
	 */
	int stay = 0;

	public HS_MuscleMassTrends_ViewOrientation(Context context) {
		this(context, null);
	}

	public HS_MuscleMassTrends_ViewOrientation(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

		initBitmap();

		mMap_HS_date = new LinkedHashMap<Integer, HSTrends>();
		mArr_HS_Temp = new ArrayList<HSTrends>();
		mArr_HS_date = new ArrayList<HSTrends>();
		// The plot runs from x 152 to 1202 and y 222 to 614, which makes it 392 high; the time
		// axis sits below it, down to y 720.
		mWRealRect = new RectF(152, 222, 1202, 614);
		mTimeRect = new RectF(152, 614, 1202, 720);
		setOnTouchListener(this);

	}

	public HS_MuscleMassTrends_ViewOrientation(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	private void drawDate(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		// Rebuilt on every frame from mArr_HS_date; drawYear reads this list, so drawDate must run
		// first. Timestamps are in seconds and are multiplied by 1000 for SimpleDateFormat and
		// Calendar.
		arrList_TS = new ArrayList<Long>();
		for (int i = 0; i < mArr_HS_date.size(); i++) {
			arrList_TS.add(mArr_HS_date.get(i).getTS());
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22);
		paint.setColor(mColorBG[0]);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);

		paint.setTextSize(32);
		String strtemp = "";
		// For each visible node with a nonzero timestamp, the mode 2 text is drawn at y 656. An
		// MM-dd label at y 694 marks where the mode 1 text changes between visible nodes, and
		// strtemp holds the last mode 1 text seen.
		if (arrList_TS != null && arrList_TS.size() > 0) {
			for (int i = 0; i < arrList_TS.size(); i++) {
				if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
					paint.setColor(mColorBG[0]);
					paint.setTextAlign(Align.CENTER);
					if (arrList_TS.get(i) != 0) {
						String timeTemp = PublicMethod.getDefaultTimerStr(
								mContext,
								PublicMethod.TS2String(arrList_TS.get(i)), 2)
								+ "";
						canvas.drawText(timeTemp, mStopXCur[i],
								mStationLine_Down[1] + 42, paint);
						String tempYearMonth = PublicMethod
								.getDefaultTimerStr(
										mContext,
										PublicMethod.TS2String(arrList_TS
												.get(i)),
										1);
						// With more than six entries the MM-dd label goes on the node before the
						// change, and the last node always gets its own label as well.
						if (arrList_TS.size() > 6) {
							if (i == arrList_TS.size() - 1) {
								SimpleDateFormat s = new SimpleDateFormat(
										"MM-dd");
								canvas.drawText(
										s.format(arrList_TS.get(i) * 1000) + "",
										mStopXCur[i], mStationLine_Down[1] + 80,
										paint);
								if (tempYearMonth != null
										&& !tempYearMonth.equals(strtemp)) {
									strtemp = tempYearMonth;
									if (i - 1 > 0) {
										s = new SimpleDateFormat("MM-dd");
										canvas.drawText(
												s.format(arrList_TS.get(i - 1) * 1000)
														+ "", mStopXCur[i - 1],
												mStationLine_Down[1] + 80,
												paint);
									}
								}
							} else {
								if (tempYearMonth != null
										&& !tempYearMonth.equals(strtemp)) {
									strtemp = tempYearMonth;
									if (i - 1 >= 0) {
										SimpleDateFormat s = new SimpleDateFormat(
												"MM-dd");
										canvas.drawText(
												s.format(arrList_TS.get(i - 1) * 1000)
														+ "", mStopXCur[i - 1],
												mStationLine_Down[1] + 80,
												paint);
									}
								}
							}
						} else {
							// With six or fewer entries the label goes under the node where the
							// change happens.
							if (tempYearMonth != null
									&& !tempYearMonth.equals(strtemp)) {
								strtemp = tempYearMonth;
								SimpleDateFormat s = new SimpleDateFormat(
										"MM-dd");
								canvas.drawText(
										s.format(arrList_TS.get(i) * 1000) + "",
										mStopXCur[i], mStationLine_Down[1] + 80,
										paint);
							}
						}

					}
				}

			}
		}
		canvas.restore();
	}

	private void drawRang(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		// Scale coordinates
		getRang();
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setColor(Color.parseColor("#ffffff"));
		// The white strip left of the plot and the light strip right of it cover any fill or line
		// that drawWaveNewV2 drew outside x 152 to 1202, which is why drawRang runs after the
		// wave.
		canvas.drawRect(0, mStationLine_Top[1] + 1, 152,
				mStationLine_Down[1] - 1, paint);
		paint.setColor(mColorBG[1]);
		canvas.drawRect(1202, mStationLine_Top[1] + 1, 1280,
				mStationLine_Down[1] - 1, paint);

		paint.setTextAlign(Align.RIGHT);
		paint.setTextSize(36);
		paint.setColor(mColorBG[0]);
		String mMax = "";
		String mMin = "";
		String mUnit = "";
		// Every case calls weightConvert3 with the raw value and the unit code, and only the label
		// differs. Because getRang sets the min to 0, the bottom label at y 596 is weightConvert3
		// of "0.0".
		switch (mUnitHS) {
		case 0:// kg
			mMax = Method.weightConvert3(mMuscleMassMax + "", mUnitHS);
			mMin = Method.weightConvert3(mMuscleMassMin + "", mUnitHS);
			mUnit = mTitle[1];
			break;
		case 1:// LB
			mMax = Method.weightConvert3(mMuscleMassMax + "", mUnitHS);
			mMin = Method.weightConvert3(mMuscleMassMin + "", mUnitHS);
			mUnit = mTitle[2];
			break;
		case 2:// ST
			mMax = Method.weightConvert3(mMuscleMassMax + "", mUnitHS);
			mMin = Method.weightConvert3(mMuscleMassMin + "", mUnitHS);
			mUnit = mTitle[3];
			break;

		default:
			break;
		}
		canvas.drawText(mMax, mStation_max[0], mStation_max[1], paint);
		canvas.drawText(mMin, mStation_min[0], mStation_min[1], paint);
		paint.setTextSize(33);
		canvas.drawText(mUnit, mStation_Unit[0], mStation_Unit[1], paint);
		paint.setColor(mColorBG[2]);
		canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1],
				mStationLine_Down[2], mStationLine_Down[3], paint);

		canvas.restore();
	}

	private void drawTitleAndBackground(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		TrendsBG mTrendsBG = new TrendsBG();
		mTrendsBG.setTitle(mTitle);
		mTrendsBG.setStation_Title(mStation_Title);
		mTrendsBG.setMyVitals(false);
		mTrendsBG.setColor(mColorBG);
		mTrendsBG.setStationLineTop(mStationLine_Top);
		mTrendsBG.setStationLineBottom(mStationLine_Down);
		mTrendsBG.setIsbp(true);
		mTrendsBG.drawBG_Orientation(canvas);
		canvas.restore();
	}

	private void drawWaveNewV2(Canvas canvas) {// Draws the muscle mass curve, its points and the selected value tag
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG));
		paint.setTextSize(32);
		int size = mArr_HS_date.size();
		// The path starts at x 78, y 609. Since 609 lies below bottom - 10, no segment leads to
		// the first visible point, and each later point joins the previous visible point.
		float X = 78;
		float Y = mWRealRect.bottom - 5;
		float StartX = mWRealRect.bottom;
		if (size > 0) {

			for (int index = 0; index < size; index++) {
				HSTrends mHSTrends = mArr_HS_date.get(index);
				float muscle = mHSTrends.getMuscleMass_Average();
				int color = Color.parseColor("#f99f41");
				// Worked example: with mMuscleMassMax 50, unitY is 392 / 50 = 7.84, so a value of
				// 40 lands at 614 - 10 - 40 * 7.84 = 290.4, and a value of 0 lands at 604.
				float muscleY = mWRealRect.bottom
						- 10
						- (muscle - mMuscleMassMin)
						* unitY;
				// Positions are recomputed here on every draw, so the later loop, drawDate and
				// drawYear all see this frame's x values.
				mStopXCur[index] = repaintStation(index);
				if (mStopXCur[index] < rangRight
						&& mStopXCur[index] > rangLeft) {
					// Each step fills the trapezoid under the segment at alpha 22, then strokes
					// the segment at full opacity.
					if (Y <= mWRealRect.bottom - 10
							&& muscleY <= mWRealRect.bottom - 10 && muscle > 0) {
						Path myPath = new Path();
						paint.setColor(color);
						paint.setAlpha(22);
						myPath.moveTo(X, Y);
						myPath.lineTo(X, mWRealRect.bottom);
						myPath.lineTo(mStopXCur[index], mWRealRect.bottom);
						myPath.lineTo(mStopXCur[index], muscleY);
						myPath.close();
						canvas.drawPath(myPath, paint);
						paint.setAlpha(255);
						paint.setStrokeWidth(3);
						canvas.drawLine(X, Y, mStopXCur[index], muscleY, paint);
					}
					if (muscle > 0) {
						X = mStopXCur[index];
						Y = muscleY;
					}
				}
			}
			// This second pass draws the tag and the dots after all fills and lines, so they sit
			// on top.
			for (int i = 0; i < size; i++) {
				if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
					HSTrends mHSTrends = mArr_HS_date.get(i);
					float muscle = mHSTrends.getMuscleMass_Average();
					int color = Color.parseColor("#f99f41");
					float muscleY = mWRealRect.bottom
							- 10
							- (muscle - mMuscleMassMin)
							* unitY;
					// The tag shows for a node within 45 design pixels of the tap point in both x
					// and y; the touch coordinates are divided by the ratios to reach design
					// space.
					if (isShowTag
							&& move_stopx / mRatioX >= mStopXCur[i] - 45
							&& move_stopx / mRatioX <= mStopXCur[i] + 45
							&& move_stopy / mRatioY >= muscleY - 45
							&& move_stopy / mRatioY <= muscleY + 45) {
						// Places the 122 by 100 bubble so its bottom edge is 9 above the point;
						// the value text drawn at muscleY - 60 falls inside it.
						initTagBitmap(mStopXCur[i], muscleY);

						canvas.drawBitmap(bp_icon[1], bitMapRect_src[1],
								bitMapRect_dst[1], this.paint);
						this.paint.setColor(Color.parseColor("#f99f41"));
						this.paint.setAlpha(102);
						if(muscle>0){
							canvas.drawCircle(mStopXCur[i], muscleY, 20, this.paint);
						}
						this.paint.setAlpha(255);
						this.paint.setTextSize(38);
						this.paint.setColor(Color.WHITE);
						this.paint.setTextAlign(Align.CENTER);
						String muscleDate = "";
						switch (mUnitHS) {
						case 0:// kg
							muscleDate = Method.weightConvert3(
									muscle + "", mUnitHS);
							break;
						case 1:// LB
							muscleDate = Method.weightConvert3(
									muscle + "", mUnitHS);
							break;
						case 2:// ST
							muscleDate = Method.weightConvert3(
									muscle + "", mUnitHS);
							break;
						default:
							break;
						}
						// A converted string longer than six characters is drawn at size 30
						// instead of 38.
						if (muscleDate.length() > 6) {
							this.paint.setTextSize(30);
						} else {
							this.paint.setTextSize(38);
						}
						canvas.drawText(muscleDate, mStopXCur[i],
								muscleY - 60, this.paint);
					}
					

					// Each point is an orange disc of radius 9 with a white centre of radius 5.
					if (muscle > 0) {
						paint.setColor(color);
						canvas.drawCircle(mStopXCur[i], muscleY, 9, paint);
						paint.setColor(Color.WHITE);
						canvas.drawCircle(mStopXCur[i], muscleY, 5, paint);
					}
				}
			}

		} else {
			// Reached whenever mArr_HS_date is empty, including before setValue has succeeded.
			paint.setTextSize(54);
			paint.setColor(mColorText[5]);
			paint.setTextAlign(Align.CENTER);
			canvas.drawText(mTextNoData, 638, 375, paint);
		}
		canvas.restore();
	}

	@SuppressWarnings("deprecation")
	private void drawYear(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		int YeartempNew = 0;

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22);
		paint.setColor(mColorBG[0]);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32);

		// Reads arrList_TS and mStopXCur, both filled earlier in the same onDraw.
		for (int i = 0; i < arrList_TS.size(); i++) {
			if (arrList_TS.get(i) != 0) {
				if (arrList_TS.size() >= 6) {// Six or more entries
					// With six or more entries, the year is shown only for nodes whose x lies in
					// 152 to 327, the first node slot. Each new year first paints a white block
					// over the left column, so the last year drawn in the loop is the one left
					// visible.
					if (mStopXCur[i] < 152 || mStopXCur[i] >= 327) {// Except
																	// within the
																	// range of
																	// display,
																	// other
																	// times

					} else {
						Calendar now = Calendar.getInstance();
						now.setTimeInMillis(arrList_TS.get(i) * 1000);
						int Year = now.get(Calendar.YEAR);
						if (Year != YeartempNew) {
							YeartempNew = Year;
							paint.setColor(Color.parseColor("#ffffff"));
							canvas.drawRect(0, mStationLine_Down[1], 152, 700,
									paint);
							paint.setColor(mColorBG[0]);
							paint.setTextAlign(Align.RIGHT);
							canvas.drawText(Year + "", mStation_Unit[0],
									mStationLine_Down[1] + 42, paint);
						}
					}
				} else {
					// With fewer than six entries, the year of the last entry is drawn at the same
					// spot once per nonzero timestamp.
					Calendar now = Calendar.getInstance();
					now.setTimeInMillis(arrList_TS.get(arrList_TS.size() - 1) * 1000);
					int Year = now.get(Calendar.YEAR);
					paint.setColor(mColorBG[0]);
					paint.setTextAlign(Align.RIGHT);
					canvas.drawText(Year + "", mStation_Unit[0],
							mStationLine_Down[1] + 42, paint);
				}
			}

		}
		canvas.restore();

	}

	/**
	 * data max min division and range
	 */
	private void getRang() {
		Log.i(TAG, "mMuscleMassMax = " + mMuscleMassMax);
		Log.i(TAG, "mMuscleMassMin = " + mMuscleMassMin);
		// When max and min are both zero, max becomes 450, so initValue divides by 450 rather than
		// 0, and isNoData is set. In every other case the floor is 0, so the y scale starts at
		// zero.
		if (mMuscleMassMax == mMuscleMassMin) {
			if (mMuscleMassMax == 0) {
				mMuscleMassMax = 450;
				mMuscleMassMin = 0;
				isNoData = true;
			} else {
				mMuscleMassMin = 0;
			}

		} else {
			mMuscleMassMin = 0;
		}

	}

	private void initBitmap() {
		bp_icon[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.buttons_close_n);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(),
				bp_icon[0].getHeight());
		// The close icon goes into a fixed 110 by 110 rectangle at the top right of the design
		// canvas, reaching past x 1280.
		bitMapRect_dst[0] = new Rect(1194, 17, 1304, 127);

	}

	private void initTagBitmap(float x, float y) {
		bp_icon[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_trends9);
		bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(),
				bp_icon[1].getHeight());
		// The bubble spans 61 pixels on each side of x and runs from 109 to 9 pixels above y.
		bitMapRect_dst[1] = new Rect((int) (x - 61), (int) (y - 9 - 100),
				(int) (x + 61), (int) (y - 9));
	}

	/**
	 * initialize the basic parameters
	 */
	private void initValue() {
		mHSArrSize = mArr_HS_date.size();
		mStopXOrg = new float[mHSArrSize];
		mStopXCur = new float[mHSArrSize];
		getRang();
		// Worked example: with a max of 49 and a min of 0, unitY is 392 / 49 = 8 pixels per unit.
		// initValue must run after mArr_HS_date is filled, because its size fixes the array
		// lengths.
		unitY = mWRealRect.height() / (mMuscleMassMax - mMuscleMassMin);

	}

	/**
	 * Computes the x position of the node at index from the number of
	 * entries and the current drag offset
	 */
	private float repaintStation(int index) {
		float mStopX = 0;
		float theLastNum = mWRealRect.right;
		// Six or fewer entries are laid out left to right from x 247, which is the plot left plus
		// 95, and are never dragged; index 5 lands at 247 + 5 * 175 = 1122.
		if (mHSArrSize > 6) {
			if (mLastNumOrg >= 247) {
				// mTheFirstNum and mTheLastNum are the end positions of the row when it is pinned
				// at the left, with the last node at 247, or at the right, with the first node at
				// 1107, which is the plot right minus 95.
				mTheFirstNum = mWRealRect.left + 95
						+ (mHSArrSize - 1) * mNodeInterval;
				mTheLastNum = mWRealRect.left + 95;
			} else {
				mTheFirstNum = mWRealRect.right - 95;
				mTheLastNum = mWRealRect.right - 95
						- (mHSArrSize - 1) * mNodeInterval;
			}

			// Before any drag, the nodes start pinned at the right: index 0 sits at 1107 and each
			// later index 175 further left.
			if (mFirstNumOrg == 0 && mLastNumOrg == 0) {
				mFirstNumCrr = mTagLeft + mTheFirstNum;
				mLastNumCrr = mTagLeft + mTheLastNum;
				mStopXOrg[index] = mWRealRect.right
						- 95
						- (float) index
						* mNodeInterval;
			} else {
				// After a drag the ends come from mStopXOrg plus mTagLeft; any index not yet
				// reached in this pass still holds the previous call's value.
				mFirstNumCrr = mStopXOrg[0] + mTagLeft;
				mLastNumCrr = mStopXOrg[mHSArrSize - 1] + mTagLeft;
			}
			if (mLastNumOrg >= 247) {
				// Clamp: if the last node would sit at or right of 247, the whole row is pinned
				// with it at 247; with 8 entries, index 0 then lands at 247 + 7 * 175 = 1472.
				if (mLastNumCrr >= 247) {
					mStopX = mWRealRect.left
							+ 95
							+ (float) (mHSArrSize - 1 - index)
							* mNodeInterval;
					mFirstNumCrr = mTheFirstNum;
					mLastNumCrr = mTheLastNum;
				} else {
					// If the first node would sit at or left of 1107, the row is pinned with index
					// 0 at 1107; with 8 entries, index 7 then lands at 1107 - 1225 = -118.
					// Otherwise the node moves by the drag offset.
					if (mFirstNumCrr <= 1107) {
						mStopX = mWRealRect.right - 95 - (float) index
								* mNodeInterval;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95
								- (mHSArrSize - 1) * mNodeInterval;
					} else {
						mStopX = mStopXOrg[index] + mTagLeft;
					}

				}

			} else {
				// The same two clamps as above, checked in the other order.
				if (mFirstNumOrg <= 1107) {
					if (mFirstNumCrr <= 1107) {
						mStopX = mWRealRect.right - 95 - (float) index
								* mNodeInterval;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95
								- (mHSArrSize - 1) * mNodeInterval;
					} else {
						if (mLastNumCrr >= 247) {
							mStopX = mWRealRect.left
									+ 95
									+ (float) (mHSArrSize - 1 - index)
									* mNodeInterval;
							mFirstNumCrr = mWRealRect.left + 95
									+ (mHSArrSize - 1) * mNodeInterval;
							mLastNumCrr = mWRealRect.left + 95;
						} else {
							// Here the position is rebuilt from the right-pinned layout plus
							// mTagLeft, not from mStopXOrg.
							mStopX = mTagLeft + mWRealRect.right - 95
									- (float) index * mNodeInterval;
						}
					}
				} else {
					if (mFirstNumCrr <= 1107) {
						mStopX = mWRealRect.right - 95 - (float) index
								* mNodeInterval;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95
								- (mHSArrSize - 1) * mNodeInterval;
					} else {

						if (mLastNumCrr >= 247) {
							mStopX = mWRealRect.left
									+ 95
									+ (float) (mHSArrSize - 1 - index)
									* mNodeInterval;
							mFirstNumCrr = mWRealRect.left + 95
									+ (mHSArrSize - 1) * mNodeInterval;
							mLastNumCrr = mWRealRect.left + 95;
						} else {
							mStopX = mStopXOrg[index] + mTagLeft;
						}
					}
				}

			}
		} else {
			mStopX = mWRealRect.left + 95 + (float) index * mNodeInterval;
		}
		// Stored so that the next drag step starts from this position.
		mStopXOrg[index] = mStopX;
		return mStopX;
	}

	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		// Frees the tag bubble; initTagBitmap decodes it again when the next tag is drawn.
		if (bp_icon[1] != null && !bp_icon[1].isRecycled()) {
			bp_icon[1].recycle();
			bp_icon[1] = null;
		}
		isNoData = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The field paint is created again on every frame and drawWaveNewV2 uses it for the tag
		// halo and text, so it is null before the first onDraw.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// draw title and background
		drawTitleAndBackground(canvas);
		// The order matters: the wave pass computes mStopXCur, drawRang then masks the strips
		// outside the plot, drawDate builds arrList_TS and drawYear reads it.
		drawWaveNewV2(canvas);

		// draw rang
		drawRang(canvas);
		drawDate(canvas);
		drawYear(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int distWidth = AppsDeviceParameters.screenWidth;
		int distHeigh = AppsDeviceParameters.screenHeigh;
		// The measured width is the screen height and the measured height is the screen width; for
		// example a 1080 by 1920 screen gives mRatioX 1920 / 1280 = 1.5 and mRatioY 1080 / 720 =
		// 1.5.
		mRatioX = distHeigh / mBackgroundHeight;
		mRatioY = distWidth / mBackgroundWidth;
		setMeasuredDimension(distHeigh, distWidth);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each press hides any tag and re-arms tag_falg, so a tap that does not drag can show
			// a new tag.
			move_startx = event.getX();
			tag_falg = true;
			move_starty = event.getY();
			isShowTag = false;
			// falls through to reset the move state
		case MotionEvent.ACTION_MOVE:
			move_stopx = event.getX();

			// Calculate the distance of the slide
			movelength = (int) ((move_stopx - move_startx) / mRatioX);
			// Drags apply only with more than six entries and only for steps of at least 5 design
			// pixels; smaller steps are dropped rather than summed, since move_startx moves on
			// with every event.
			if (stay != movelength) {
				if (mHSArrSize > 6) {
					if (Math.abs(movelength) >= 5) {
						repaintView(movelength);
						tag_falg = false;
					}
				}
				stay = movelength;
			}

			move_startx = move_stopx;

			break;
		case MotionEvent.ACTION_UP:
			move_stopy = event.getY();
			// A tap shows the tag only if it starts within the plot's x range and both deltas stay
			// under 40 design pixels; after any ACTION_MOVE, move_startx equals move_stopx, so the
			// x delta is zero.
			if (move_startx / mRatioX >= mWRealRect.left
					&& move_startx / mRatioX <= mWRealRect.right
					&& move_stopy / mRatioY >= mWRealRect.left
					&& move_stopy / mRatioY <= mWRealRect.right
					&& Math.abs(move_stopx / mRatioX - move_startx / mRatioX) < 40
					&& Math.abs(move_stopy / mRatioY - move_starty / mRatioY) < 40) {

				Log.i(TAG, "显示内容标签------");

				// drawWaveNewV2 shows the tag for whichever node lies near the lift point;
				// mTagLeft is zeroed so this redraw does not shift the nodes again.
				if (tag_falg) {
					isShowTag = true;
					mTagLeft = 0;
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}

	/**
	 * Applies one drag step: mTagLeft holds only this step's offset, because repaintStation adds
	 * it to mStopXOrg, which already carries the earlier steps.
	 */
	public void repaintView(float left) {
		mTagLeft = 0;
		mFirstNumOrg = mFirstNumCrr;
		mLastNumOrg = mLastNumCrr;
		// When the last node is at or right of 247 the left end is already in view, so a rightward
		// step is refused and only leftward steps apply.
		if (mLastNumOrg >= 247) {
			// Drag the head
			if (left > 0) {
				mTagLeft = 0;
			} else {
				mTagLeft = mTagLeft + left;
			}

		} else {
			// When the first node is at or left of 1107 the right end is in view, so a leftward
			// step is refused.
			if (mFirstNumOrg <= 1107) {
				// Dragging tail
				if (left < 0) {
					mTagLeft = 0;
				} else {
					mTagLeft = mTagLeft + left;
				}

			} else {
				// Neither end is in view, so any step applies, and repaintStation still clamps the
				// result.
				mTagLeft = mTagLeft + left;
			}

		}
		// The nodes move only at the next onDraw.
		invalidate();
	}

	public boolean setValue(LinkedHashMap<Integer, HSTrends> data_HS_)// Set parameters
	{
		// An empty map returns false and leaves the current lists as they are.
		if (data_HS_.size() == 0) {
			return false;
		}
		this.mMap_HS_date = data_HS_;
		mHSMapSize = mMap_HS_date.size();
		// The axis max and min come from the entry with the highest key, not from a scan of all
		// entries.
		mMuscleMassMax = mMap_HS_date.get(mHSMapSize - 1).getMuscleMass_Max();
		mMuscleMassMin = mMap_HS_date.get(mHSMapSize - 1).getMuscleMass_Min();

		mArr_HS_Temp.clear();
		mArr_HS_date.clear();
		if (mHSMapSize > 0) {
			for (int index = 0; index < mHSMapSize; index++) {
				HSTrends mHSTrends_Temp = mMap_HS_date.get(index);

				// Only entries with a positive average are kept, so every drawn point has a muscle
				// value above 0.
				if (mHSTrends_Temp.getMuscleMass_Average() > 0
						) {
					mArr_HS_Temp.add(mHSTrends_Temp);
				}

			}
		}
		// Both lists have already been cleared here, so after a false return the chart shows the
		// no-data text.
		if (mArr_HS_Temp.size() == 0) {
			return false;
		}
		// More than six entries keep map order and are laid out from the right; six or fewer are
		// reversed and laid out from the left, so in both cases the map's first entry becomes the
		// rightmost node.
		if (mArr_HS_Temp.size() > 6) {
			for (int index = 0; index < mArr_HS_Temp.size(); index++) {
				HSTrends mHSTrends_Temp = mArr_HS_Temp.get(index);
					mArr_HS_date.add(mHSTrends_Temp);
			}
		} else {
			for (int i = mArr_HS_Temp.size() - 1; i >= 0; i--) {
				HSTrends mHSTrends_Temp = mArr_HS_Temp.get(i);
				mArr_HS_date.add(mHSTrends_Temp);
			}
		}
		// Must come after the list is filled, because initValue sizes the position arrays from
		// mArr_HS_date.
		initValue();
		return true;

	}

}
