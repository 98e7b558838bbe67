/*
 * Draws a landscape trend chart of average body-water percentages as a filled line graph with
 * value, date and year labels. When there are more than six points the chart can be dragged
 * sideways, and a tap near a point shows its value. setValue filters and orders the points, then
 * initValue sizes the position arrays and the vertical scale. onDraw scales the canvas to a
 * 1280×720 design space and runs five steps in order: background, curve, margins with min/max
 * labels, dates, years. The curve step writes each point's x into mStopXCur and drawDate builds
 * the timestamp list that drawYear reads, so that order must hold.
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
import com.ellelor.utils.HSTrendsToolsV2;
import com.ellelor.utils.HSTrendsToolsV2.HSTrends;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public class HS_BodyWaterTrends_ViewOrientation extends View implements OnTouchListener {
	private final String TAG = "HS_BodyFatTrends_ViewOrientation";

	/**
	 * Design-space size: onMeasure divides the screen height by 1280 for the X ratio, so
	 * mBackgroundHeight is the horizontal extent and mBackgroundWidth the vertical one.
	 */
	private float mBackgroundWidth = 720;
	private float mBackgroundHeight = 1280;
	private float mRatioX = 1;
	private float mRatioY = 1;

	/**
	 * Horizontal shift in design units from the latest drag step, set by repaintView and added to
	 * stored positions by repaintStation on every draw that follows.
	 */
	private float mTagLeft = 0;

	private Context mContext;

	/**
	 * Points whose x lies outside the open range (rangLeft, rangRight) are neither drawn nor
	 * labelled.
	 */
	private float rangRight = AppsDeviceParameters.view_right * AdaptationUtils.getScreenHeigh() / mBackgroundHeight;
	private float rangLeft = -AppsDeviceParameters.view_left * AdaptationUtils.getScreenHeigh() / mBackgroundHeight;

	/**
	 * Index 0 colours labels, 1 fills the right margin and 2 draws the bottom axis; the whole
	 * array is also handed to TrendsBG.
	 */
	private int mColorBG[] = new int[] { Color.parseColor("#333333"), Color.parseColor("#f9f9f9"),
			Color.parseColor("#cccccc"), Color.parseColor("#999999"), };

	private String mTitle[] = new String[] { getResources().getString(R.string.Body_water_results), };
	private String mTextNoData = getResources().getString(R.string.No_data_available);
	private int mColorText[] = new int[] { Color.parseColor("#8098b4"), Color.parseColor("#6591fc"),
			Color.parseColor("#47b749"), Color.parseColor("#ccdafa"), Color.parseColor("#c6ebc6"),
			Color.parseColor("#dedede"), Color.parseColor("#333333") };

	private RectF mWRealRect = null;
	private RectF mTimeRect = null;

	private int[] mStation_Title = { 28, 64 };

	/**
	 * Both lines span x 0 to 1280, at y 96 and y 614; y 614 is also the plot's baseline.
	 */
	private int[] mStationLine_Top = { 0, 96, 1280, 96 };
	private int[] mStationLine_Down = { 0, 614, 1280, 614 };
	private int[] mStation_max = { 132, 222 }; // 最大值
	private int[] mStation_min = { 132, 596 };// 最小值
	private int[] mStation_Unit = { 132, 144 };// 单位

	private int mHSMapSize;
	private int mHSArrSize;
	/**
	 * Six nodes 175 apart fit in the 1050-wide plot, from 247 to 1122.
	 */
	private float mNodeInterval = 175;// 曲线图节点X轴间距
	/**
	 * mStopXOrg keeps x positions between draws and repaintStation edits it in place; mStopXCur is
	 * rewritten on each curve pass and read by drawDate and drawYear. initValue sizes both.
	 */
	private float[] mStopXOrg;
	private float[] mStopXCur;

	private float move_startx = 0.0f;
	private float move_starty = 0.0f;
	private float move_stopx = 0.0f;
	private float move_stopy = 0.0f;

	/**
	 * Org values snapshot the first and last x when a drag step starts, Crr values hold them after
	 * the latest layout. Both Org values at zero means no drag yet, which selects the default
	 * right-anchored layout.
	 */
	private float mFirstNumOrg = 0;
	private float mLastNumOrg = 0;
	private float mFirstNumCrr = 0;
	private float mLastNumCrr = 0;

	/**
	 * After getRang, mBodyWaterMin is always 0, so the vertical scale runs from 0 to the maximum.
	 */
	private float mBodyWaterMax;
	private float mBodyWaterMin;

	private LinkedHashMap<Integer, HSTrendsToolsV2.HSTrends> mMap_HS_date = null;
	private ArrayList<HSTrends> mArr_HS_Temp = null;
	private ArrayList<HSTrends> mArr_HS_date = null;

	private String mUnitText = "";

	/**
	 * Design units per percentage point, set by initValue.
	 */
	float unitY = 0;

	private float mTheFirstNum;
	private float mTheLastNum;

	private boolean isNoData = false;

	private boolean isShowTag = false;

	private Bitmap bp_icon[] = new Bitmap[2];
	private Rect[] bitMapRect_src = new Rect[2];
	private Rect[] bitMapRect_dst = new Rect[2];

	private Paint paint;

	public HS_BodyWaterTrends_ViewOrientation(Context context) {
		this(context, null);
	}

	public HS_BodyWaterTrends_ViewOrientation(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

		initBitmap();

		mMap_HS_date = new LinkedHashMap<Integer, HSTrendsToolsV2.HSTrends>();
		mArr_HS_Temp = new ArrayList<HSTrends>();
		mArr_HS_date = new ArrayList<HSTrends>();

		// Plot area (152, 222, 1202, 614), 1050 wide and 392 high; points are placed from 95
		// inside either side.
		mWRealRect = new RectF(mStationLine_Top[0] + 152,
				mStation_max[1],
				mStationLine_Down[2] - 78,
				mStationLine_Down[1]);
		mTimeRect = new RectF(mStationLine_Down[0] + 152,
				mStationLine_Down[1],
				mStationLine_Down[0] + 88 + 962 + 152,
				mStationLine_Down[1] + 106); // 显示时间的矩形

		setOnTouchListener(this);
	}

	public HS_BodyWaterTrends_ViewOrientation(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		if (null != bp_icon[1] && !bp_icon[1].isRecycled()) {
			bp_icon[1].recycle();
			bp_icon[1] = null;
		}
		isNoData = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The tag drawing in drawWaveNewV2 uses this field, so it must be created before that step
		// runs.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// 绘制背景图
		drawTitleAndBackground(canvas);
		// 画曲线
		drawWaveNewV2(canvas);
		// 绘制大小值和范围
		drawRang(canvas);
		// 画月份
		drawDate(canvas);
		// 画年
		drawYear(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = AppsDeviceParameters.screenWidth;
		int height = AppsDeviceParameters.screenHeigh;

		// Example: a 1080×1920 screen gives mRatioX 1920/1280 = 1.5 and mRatioY 1080/720 = 1.5,
		// and the view measures 1920×1080.
		mRatioX = height / mBackgroundHeight;
		mRatioY = width / mBackgroundWidth;

		setMeasuredDimension(height, width);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// No break: a press also runs the move branch, so the press position is taken as the
		// current position.
		case MotionEvent.ACTION_DOWN:
			move_startx = event.getX();// 按下时的x,y坐标
			move_starty = event.getY();// 按下时的x,y坐标
			tag_falg = true;
			isShowTag = false;
			// 按下时也记录当前位置
		case MotionEvent.ACTION_MOVE:
			move_stopx = event.getX();
			// Drag distance in design units, truncated to an int: 30 px at ratio 1.5 gives 20.
			movelength = (int) ((move_stopx - move_startx) / (mRatioX));

			// stay blocks repeated calls with the same step. Scrolling needs more than six points
			// and a step of at least 5 units.
			if (stay != movelength) {
				if (mHSArrSize > 6) {
					if (Math.abs(movelength) >= 5) {
						repaintView(movelength);
						tag_falg = false;
					}
				}
				stay = movelength;
			}
			// The start point moves with each event, so every step is measured from the previous
			// event.
			move_startx = move_stopx;
			break;
		case MotionEvent.ACTION_UP:
			move_stopy = event.getY();
			if ((move_startx / mRatioX) >= (mWRealRect.left) && (move_startx / (mRatioX)) <= mWRealRect.right
					&& (move_stopy / (mRatioY)) >= (mWRealRect.left)
					&& (move_stopy / (mRatioY)) <= mWRealRect.right) {

				if (Math.abs(move_stopx / mRatioX - move_startx / (mRatioX)) < 40
						&& Math.abs(move_stopy / mRatioY - move_starty / (mRatioY)) < 40) { // 当up和down值小于一定值时才显示标签，否则是拖动响应
					Log.i(TAG, "显示内容标签------");
					// tag_falg is cleared once any scroll step has happened since the press, so a
					// drag never shows a tag.
					if (tag_falg) {
						isShowTag = true;
						// Cleared because repaintStation adds mTagLeft to the stored positions on
						// every draw; otherwise this redraw would shift the points again.
						mTagLeft = 0;

						invalidate();
						return true;
					}
				}

			}
			break;
		default:
			break;
		}
		return true;
	}

	/* 绘制大小值和范围 */
	private void drawRang(Canvas canvas) {

		// Runs after the curve so the margin fills hide curve parts that fall outside the plot.
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		// The minimum is already 0 here, so this call changes values only when the maximum is also
		// 0.
		getRang(); // 调整最大最小值范围

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setColor(Color.parseColor("#ffffff"));
		// White over the left margin (x 0 to 152), one unit inside the top and bottom lines.
		canvas.drawRect(0, mStationLine_Top[1] + 1, 152, mStationLine_Down[1] - 1, paint);
		
		paint.setColor(mColorBG[1]);
		// The right margin runs from 1202 to 1280, matching the plot's right edge.
		canvas.drawRect(displayWidth - 78, mStationLine_Top[1] + 1, displayWidth, mStationLine_Down[1] - 1, paint);
		paint.setTextAlign(Align.RIGHT);
		paint.setTextSize(36);
		paint.setColor(mColorBG[0]);

		// Right-aligned at x 132, so labels end just left of the plot at x 152.
		canvas.drawText(Method.getFloat(mBodyWaterMax) + "%", mStation_max[0], mStation_max[1], paint);
		canvas.drawText(Method.getFloat(mBodyWaterMin) + "%", mStation_min[0], mStation_min[1], paint);

		paint.setTextSize(33);
		canvas.drawText(mUnitText, mStation_Unit[0], mStation_Unit[1], paint);

		paint.setColor(mColorBG[2]);
		canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1], mStationLine_Down[2], mStationLine_Down[3], paint);

		canvas.restore();
	}

	int stay;
	private int movelength;

	boolean tag_falg = true;

	/** 绘制背景图 **/
	private void drawTitleAndBackground(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		// Creates a new TrendsBG on each draw and passes it this view's positions and colours
		// before drawing.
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

	private void drawWaveNewV2(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		paint.setTextSize(32);
		// The start point at y 609 fails the check against bottom − 10 = 604, so no segment leads
		// into the first visible point.
		float dbp_start_X = 78;
		float dbp_start_Y = mWRealRect.bottom - 5;

		float realY = mWRealRect.bottom;

		if (mArr_HS_date.size() > 0) {
			for (int i = 0; i < mArr_HS_date.size(); i++) {
				float dbp = mArr_HS_date.get(i).getBodyWater_Average();
				int BGColro = Color.parseColor("#84a7e1");
				// Example: with maximum 60, unitY is 392/60 ≈ 6.53, and an average of 45 maps to
				// 604 − 45 × 6.53 ≈ 310.
				float dbp_Y = (mWRealRect.bottom - 10 - (dbp - mBodyWaterMin) * unitY);

				// Fills mStopXCur only here, so the second loop and the date and year steps rely
				// on this pass.
				mStopXCur[i] = repaintStation(i);
				if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
					if (dbp_start_Y <= mWRealRect.bottom - 10 && dbp_Y <= mWRealRect.bottom - 10 && dbp > 0) {
						Path myPath = new Path();
						paint.setColor(BGColro);

						// The fill polygon runs from the previous point down to the baseline,
						// across, and up to this point, drawn at low alpha before the solid
						// segment.
						paint.setAlpha(0x16);
						myPath.moveTo(dbp_start_X, dbp_start_Y);
						myPath.lineTo(dbp_start_X, realY);
						myPath.lineTo(mStopXCur[i], realY);
						myPath.lineTo(mStopXCur[i], dbp_Y);
						myPath.close();
						canvas.drawPath(myPath, paint);

						paint.setAlpha(255);
						paint.setStrokeWidth(3);
						canvas.drawLine(dbp_start_X, dbp_start_Y, mStopXCur[i], dbp_Y, paint);
					}
					// Only a positive point becomes the start of the next segment.
					if (dbp > 0) {
						dbp_start_X = mStopXCur[i];
						dbp_start_Y = dbp_Y;
					}
				}
			}

			// Second pass, so markers and the tag are drawn over every segment.
			for (int i = 0; i < mArr_HS_date.size(); i++) {
				if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
					float dbp = mArr_HS_date.get(i).getBodyWater_Average();
					int BGColro = Color.parseColor("#84a7e1");
					float dbp_Y = (mWRealRect.bottom - 10 - (dbp - mBodyWaterMin) * unitY);

					if (isShowTag == true) {
						// A tap counts for a point if it lands within 45 design units of it on
						// both axes.
						if (move_stopx / mRatioX >= mStopXCur[i] - 45 && move_stopx / mRatioX <= mStopXCur[i] + 45
								&& move_stopy / mRatioY >= dbp_Y - 45 && move_stopy / mRatioY <= dbp_Y + 45) {
							// Decodes the tag bitmap again on each call. Example: a point at (757,
							// 310) gets the rect (696, 201, 818, 301), which ends 9 units above
							// the point.
							initTagBitmap(mStopXCur[i], dbp_Y);
							canvas.drawBitmap(bp_icon[1], bitMapRect_src[1], bitMapRect_dst[1], this.paint);

							this.paint.setColor(Color.parseColor("#84a7e1"));
							this.paint.setAlpha(102);
							if (dbp > 0) {
								canvas.drawCircle(mStopXCur[i], dbp_Y, 20, this.paint);
							}

							this.paint.setAlpha(255);
							this.paint.setTextSize(38);
							this.paint.setColor(Color.WHITE);
							this.paint.setTextAlign(Align.CENTER);

							// The value text is centred on the point, 60 units above it, inside
							// the tag bitmap.
							canvas.drawText(Method.getFloat(dbp) + "%", mStopXCur[i], dbp_Y - 60, this.paint);
						}
					}
					if (dbp > 0) {
						paint.setColor(BGColro);
						canvas.drawCircle(mStopXCur[i], dbp_Y, 9, paint);
						paint.setColor(Color.WHITE);
						canvas.drawCircle(mStopXCur[i], dbp_Y, 5, paint);
					}

				}
			}
		} else {
			// With no filtered points, only a centred message is drawn in the plot.
			paint.setTextSize(54);
			paint.setColor(mColorText[5]);
			paint.setTextAlign(Align.CENTER);
			canvas.drawText(mTextNoData, 638, 375, paint);
		}

		canvas.restore();
	}

	// 画年
	private void drawYear(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22);
		paint.setColor(mColorBG[0]);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32);

		int lastYear = 0;

		// arrList_TS is built by drawDate, so this step must run after it.
		for (int i = 0; i < arrList_TS.size(); i++) {

			if (arrList_TS.get(i) != 0) {
				// With six or more timestamps, this shows the year of the point whose x lies in
				// [152, 327), the plot's first node interval. lastYear skips redrawing the same
				// year in one pass.
				if (arrList_TS.size() >= 6) {
					if (mStopXCur[i] >= 152 && mStopXCur[i] < 327) {
						Calendar calendar = Calendar.getInstance();
						// Timestamps are in seconds and are converted to milliseconds.
						calendar.setTimeInMillis(arrList_TS.get(i) * 1000);
						int year = calendar.get(Calendar.YEAR);
						if (year != lastYear) {
							paint.setColor(Color.parseColor("#ffffff"));
							// White fill under the left margin below the baseline, so a new year
							// label does not overlap an older one.
							canvas.drawRect(0, 614, 152, 700, paint);

							paint.setColor(mColorBG[0]);
							paint.setTextAlign(Align.RIGHT);
							canvas.drawText(year + "", mStation_Unit[0], 656, paint);
							lastYear = year;
						}
					}
				} else {
					Calendar calendar = Calendar.getInstance();
					// With fewer than six timestamps, this shows the year of the last one for each
					// nonzero entry.
					calendar.setTimeInMillis(arrList_TS.get(arrList_TS.size() - 1) * 1000);
					int year = calendar.get(Calendar.YEAR);
					paint.setColor(mColorBG[0]);
					paint.setTextAlign(Align.RIGHT);
					canvas.drawText(year + "", mStation_Unit[0], 656, paint);
				}
			}
		}
		canvas.restore();
	}

	private ArrayList<Long> arrList_TS;

	private void drawDate(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		// Rebuilt from the filtered points on every draw.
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
		String temp = "";
		if (null != arrList_TS && arrList_TS.size() > 0) {
			for (int i = 0; i < arrList_TS.size(); i++) {
				paint.setColor(mColorBG[0]);
				paint.setTextAlign(Align.CENTER);
				if (arrList_TS.get(i) != 0) {
					if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
						// Main time label at y 656, placed under each visible point.
						canvas.drawText(
								PublicMethod.getDefaultTimerStr(mContext,
										PublicMethod.TS2String(arrList_TS.get(i)), 2) + "", mStopXCur[i], 656, paint);
						// Used as a grouping key: a MM-dd date is drawn at y 694 only when this
						// value differs from the last one that produced a date.
						String timeHMS = PublicMethod.getDefaultTimerStr(mContext,
								PublicMethod.TS2String(arrList_TS.get(i)), 1);
						// With more than six points, a key change labels the previous point, and
						// the last point always gets its own date.
						if (arrList_TS.size() > 6) {
							if (i == arrList_TS.size() - 1) {
								SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
								String dateStr = sdf1.format(new Date(arrList_TS.get(i) * 1000));
								canvas.drawText(dateStr + "", mStopXCur[i], 694, paint);

								if (null == timeHMS || temp.equals(timeHMS)) {

								} else {
									if (i - 1 > 0) {
										SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd");
										String dateStr2 = sdf2.format(new Date(arrList_TS.get(i - 1) * 1000));
										canvas.drawText(dateStr2 + "", mStopXCur[i - 1], 694, paint);
									}
									temp = timeHMS;
								}
							} else {
								if (null == timeHMS || temp.equals(timeHMS)) {

								} else {
									if (i - 1 >= 0) {
										SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd");
										String dateStr2 = sdf2.format(new Date(arrList_TS.get(i - 1) * 1000));
										canvas.drawText(dateStr2 + "", mStopXCur[i - 1], 694, paint);
									}
									temp = timeHMS;
								}
							}
						} else {
							// With six or fewer points, a key change labels the current point.
							if (null == timeHMS || temp.equals(timeHMS)) {

							} else {
								SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
								String dateStr = sdf1.format(new Date(arrList_TS.get(i) * 1000));
								canvas.drawText(dateStr + "", mStopXCur[i], 694, paint);
								temp = timeHMS;
							}
						}
					}
				}
			}

		}

		canvas.restore();
	}

	private void initBitmap() {
		bp_icon[0] = BitmapFactory.decodeResource(getResources(), R.drawable.z_y_icon_cz);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(), bp_icon[0].getHeight());
		// A fixed 110×110 destination in design units.
		bitMapRect_dst[0] = new Rect(1194, 17, 1304, 127);
	}

	private void initTagBitmap(float X, float Y) {
		bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.z_y_icon_bzk);
		bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
		bitMapRect_dst[1] = new Rect((int) (X - 61), (int) (Y - 9 - 100), (int) (X + 61), (int) (Y - 9));
	}

	private float displayWidth = 1280;

	/**
	 * Called by setValue; the arrays must exist before a draw with data, since the curve step
	 * writes into mStopXCur.
	 */
	private void initValue() {
		mHSArrSize = mArr_HS_date.size();
		mStopXOrg = new float[mHSArrSize];
		mStopXCur = new float[mHSArrSize];

		getRang();// 获取对应最大最小值的范围值
		unitY = mWRealRect.height() / (mBodyWaterMax - mBodyWaterMin);
	}

	/**
	 * Returns point i's x in design units. With six or fewer points the layout is fixed from the
	 * left. With more, points sit right-anchored (index 0 at 1107) or left-anchored (last index at
	 * 247), or are shifted by mTagLeft between those bounds.
	 */
	private float repaintStation(int i) {
		float xStop = mWRealRect.right;

		if (mHSArrSize > 6) {
			// 247 equals left + 95 and 1107 equals right − 95, the two anchor positions.
			if (mLastNumOrg >= (251 - 4)) {
				mTheFirstNum = mWRealRect.left + 95 + (mHSArrSize - 1) * mNodeInterval;
				mTheLastNum = mWRealRect.left + 95;
			} else {
				mTheFirstNum = mWRealRect.right - 95;
				mTheLastNum = mWRealRect.right - 95 - (mHSArrSize - 1) * mNodeInterval;
			}

			if (mFirstNumOrg == 0 && mLastNumOrg == 0) {
				mFirstNumCrr = mTagLeft + mTheFirstNum;
				mLastNumCrr = mTagLeft + mTheLastNum;

				// Default layout: with 8 points this gives 1107, 932, 757, 582, 407, 232, 57,
				// −118, and only the ones inside the visible range are drawn.
				mStopXOrg[i] = mWRealRect.right - 95 - i * mNodeInterval;
			} else {
				mFirstNumCrr = mStopXOrg[0] + mTagLeft;
				mLastNumCrr = mStopXOrg[mHSArrSize - 1] + mTagLeft;
			}

			if (mLastNumOrg >= (251 - 4)) {

				if (mLastNumCrr >= (251 - 4)) {
					mStopXOrg[i] = mWRealRect.left + 95 + (mHSArrSize - 1 - i) * mNodeInterval;
					mFirstNumCrr = mTheFirstNum;
					mLastNumCrr = mTheLastNum;
				} else {
					// A shift that would pull index 0 to 1107 or further left snaps back to the
					// right-anchored layout.
					if (mFirstNumCrr <= 1107) {
						mStopXOrg[i] = mWRealRect.right - 95 - i * mNodeInterval;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95 - (mHSArrSize - 1) * mNodeInterval;
					} else {
						mStopXOrg[i] = mStopXOrg[i] + mTagLeft;
					}
				}
			} else {
				if (mFirstNumOrg <= 1107) {
					if (mFirstNumCrr <= 1107) {
						mStopXOrg[i] = mWRealRect.right - 95 - i * mNodeInterval;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95 - (mHSArrSize - 1) * mNodeInterval;
					} else {
						// A shift that would bring the last index to 247 or further right snaps to
						// the left-anchored layout; otherwise positions move by the shift.
						if (mLastNumCrr >= (251 - 4)) {
							mStopXOrg[i] = mWRealRect.left + 95 + (mHSArrSize - 1 - i) * mNodeInterval;
							mFirstNumCrr = mWRealRect.left + 95 + (mHSArrSize - 1) * mNodeInterval;
							mLastNumCrr = mWRealRect.left + 95;
						} else {
							mStopXOrg[i] = mTagLeft + mWRealRect.right - 95 - i * mNodeInterval;
						}
					}
				} else {
					if (mFirstNumCrr <= 1107) {
						mStopXOrg[i] = mWRealRect.right - 95 - i * mNodeInterval;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95 - (mHSArrSize - 1) * mNodeInterval;
					} else {
						if (mLastNumCrr >= (251 - 4)) {
							mStopXOrg[i] = mWRealRect.left + 95 + (mHSArrSize - 1 - i) * mNodeInterval;
							mFirstNumCrr = mWRealRect.left + 95 + (mHSArrSize - 1) * mNodeInterval;
							mLastNumCrr = mWRealRect.left + 95;
						} else {
							mStopXOrg[i] = mStopXOrg[i] + mTagLeft;
						}
					}
				}
			}
		} else {
			// Example: with six points x runs 247, 422, 597, 772, 947, 1122.
			mStopXOrg[i] = mWRealRect.left + 95 + i * mNodeInterval;
		}
		return mStopXOrg[i];
	}

	/**
	 * Stores the current layout bounds as the drag start and sets mTagLeft; the shift is applied
	 * during the draw that invalidate triggers.
	 */
	public void repaintView(float mTagLeft_tmp) {
		mTagLeft = 0;
		mFirstNumOrg = mFirstNumCrr;
		mLastNumOrg = mLastNumCrr;
		// When left-anchored, rightward steps are dropped; when right-anchored (first ≤ 1107),
		// leftward steps are dropped; in between, any step passes.
		if (mLastNumOrg >= (251 - 4)) {

			if (mTagLeft_tmp > 0) {
				mTagLeft = 0;
			} else {
				mTagLeft += mTagLeft_tmp;
			}
		} else {

			if (mFirstNumOrg <= 1107) {
				if (mTagLeft_tmp < 0) {
					mTagLeft = 0;
				} else {
					mTagLeft += mTagLeft_tmp;
				}
			} else {
				mTagLeft += mTagLeft_tmp;
			}
		}
		invalidate();
	}

	/** 调整最大最小值范围 **/
	private void getRang() {
		Log.i("HS_BodyFatTrends_ViewOrientation", "mBodyWaterMax = " + mBodyWaterMax);
		Log.i("HS_BodyFatTrends_ViewOrientation", "mBodyWaterMin = " + mBodyWaterMin);
		if (mBodyWaterMax == mBodyWaterMin) {
			if (mBodyWaterMax == 0) {
				mBodyWaterMax = 100;
				mBodyWaterMin = 0;
				isNoData = true;
			} else {
				mBodyWaterMin = 0;
			}
		} else {
			mBodyWaterMin = 0;
		}
	}

	/**
	 * Returns false for an empty map or when no entry passes the filter. Each call replaces
	 * the points of earlier calls.
	 */
	public boolean setValue(LinkedHashMap<Integer, HSTrends> map_Value) {
		// Keys are read as 0 to size − 1, and the maximum and minimum come from the entry at key
		// size − 1.
		boolean hasData = false;
		if (map_Value.size() != 0) {
			mMap_HS_date = map_Value;
			mHSMapSize = mMap_HS_date.size();

			HSTrends mTrendsV2 = mMap_HS_date.get(mHSMapSize - 1);
			mBodyWaterMax = mTrendsV2.getBodyWater_Max();
			mBodyWaterMin = mTrendsV2.getBodyWater_Min();

			mArr_HS_Temp.clear();
			mArr_HS_date.clear();
			if (mHSMapSize > 0) {
				for (int i = 0; i < mHSMapSize; i++) {
					mTrendsV2 = mMap_HS_date.get(i);

					// Only entries with a positive average are kept.
					if (mTrendsV2.getBodyWater_Average() > 0) {
						mArr_HS_Temp.add(mTrendsV2);
					}
				}
			}

			if (mArr_HS_Temp.size() != 0) {
				// More than six points keep the map's order; six or fewer are reversed, which puts
				// the map's first entry at the rightmost slot.
				if (mArr_HS_Temp.size() > 6) {
					for (int i = 0; i < mArr_HS_Temp.size(); i++) {
						mTrendsV2 = mArr_HS_Temp.get(i);
						mArr_HS_date.add(mTrendsV2);
					}
				} else {
					for (int i = mArr_HS_Temp.size() - 1; i >= 0; i--) {
						mTrendsV2 = mArr_HS_Temp.get(i);
						mArr_HS_date.add(mTrendsV2);
					}
				}
				initValue();
				hasData = true;
			}
		}
		return hasData;
	}
}
