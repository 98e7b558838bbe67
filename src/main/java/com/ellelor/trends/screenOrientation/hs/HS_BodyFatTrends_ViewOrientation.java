/*
 * Draws a landscape body-fat trend chart on a 1280 by 720 design grid, scaled to the screen in
 * onMeasure, and lets the user drag it sideways and tap a node to see its value. setValue filters
 * and orders the input, and initValue sizes the position arrays and sets the vertical scale. Each
 * onDraw paints the background, the curve, the side panels with axis labels, the dates and the
 * years in that order, so later layers cover the curve where it runs past the plot area. onTouch
 * turns horizontal drags into repaintView steps, and repaintStation applies and clamps them per
 * node.
 */
package com.ellelor.trends.screenOrientation.hs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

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

public class HS_BodyFatTrends_ViewOrientation extends View implements
		OnTouchListener {
	private final String TAG = "HS_BodyFatTrends_ViewOrientation";

	/** 原始 背景尺寸 **/
	private float mBackgroundWidth = 720;
	private float mBackgroundHeight = 1280;

	/** 缩放比 **/
	private float mRatioX = 1;
	private float mRatioY = 1;

	/** 偏移量 **/
	private float mTagLeft = 0;

	/** 边界范围 **/
	private float rangRight = ((AppsDeviceParameters.view_right * AdaptationUtils.getScreenHeigh()) / mBackgroundHeight);
	private float rangLeft = 0 - ((AppsDeviceParameters.view_left * AdaptationUtils
			.getScreenHeigh()) / mBackgroundHeight);

	private Context mContext;
	/** 背景颜色 **/
	private int[] mColorBG = { Color.parseColor("#333333"),
			Color.parseColor("#f9f9f9"), Color.parseColor("#cccccc"),
			Color.parseColor("#999999") };

	private String[] mTitle = { getResources().getString(2131296831) };
	private String mTextNoData = getResources().getString(2131296987);

	private int[] mColorText = { Color.parseColor("#8098b4"),
			Color.parseColor("#6591fc"), Color.parseColor("#47b749"),
			Color.parseColor("#ccdafa"), Color.parseColor("#c6ebc6"),
			Color.parseColor("#dedede"), Color.parseColor("#333333") };

	private RectF mWRealRect = null;
	private RectF mTimeRect = null;

	/** 控件站位 **/
	private int[] mStation_Title = { 28, 64 };

	/**
	 * Rule lines given as x1, y1, x2, y2; their y values 96 and 614 also bound the side panels
	 * painted in drawRang.
	 */
	private int[] mStationLine_Top = { 0, 96, 1280, 96 };
	private int[] mStationLine_Down = { 0, 614, 1280, 614 };
	private int[] mStation_max = { 132, 222 };
	private int[] mStation_min = { 132, 596 };
	private int[] mStation_Unit = { 132, 144 };
	/** 连折点间距 **/
	private float mNodeInterval = 175;

	/** 按下&滑动点坐标 **/
	private float move_startx = 0;
	private float move_starty = 0;
	private float move_stopx = 0;
	private float move_stopy = 0;
	private int movelength = 0;

	/** 原始型和当前型首尾折点位置 **/
	private float mFirstNumOrg = 0;
	private float mLastNumCrr = 0;
	private float mLastNumOrg = 0;
	private float mFirstNumCrr = 0;

	/** 真实中段图表折点坐标 **/
	private float[] mStopXOrg;
	private float[] mStopXCur;

	private ArrayList<Long> arrList_TS;

	/**
	 * mMap_HS_date：hashMap 存储传进来的 ：hs的时间和值
	 * mArr_HS_Temp：从mMap_HS_date 得到的有值的数据的集合 ； mArr_HS_date:时间 未出现的数据被抛除
	 */
	private LinkedHashMap<Integer, HSTrends> mMap_HS_date = null;
	private ArrayList<HSTrends> mArr_HS_Temp = null;
	private ArrayList<HSTrends> mArr_HS_date = null;

	private String mUnitText = "";

	/** 坐标比例 **/
	float unitY = 0.0f;
	private float mBodyFatMax;
	private float mBodyFatMin;

	private boolean isNoData = false;
	private int mHSArrSize;
	private int mHSMapSize;

	/** 是否显示标签 **/
	private boolean isShowTag = false;

	/** 标签 **/
	private Bitmap[] bp_icon = new Bitmap[2];
	private Rect[] bitMapRect_src = new Rect[2];
	private Rect[] bitMapRect_dst = new Rect[2];

	public HS_BodyFatTrends_ViewOrientation(Context context) {
		this(context, null);
	}

	public HS_BodyFatTrends_ViewOrientation(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initBitmap();
		mMap_HS_date = new LinkedHashMap<Integer, HSTrends>();
		mArr_HS_Temp = new ArrayList<HSTrends>();
		mArr_HS_date = new ArrayList<HSTrends>();
		// Plot area 152 to 1202 across and 222 to 614 down; its 392 height sets the vertical scale
		// and its bottom is the curve baseline.
		mWRealRect = new RectF(152, 222, 1202, 614);
		mTimeRect = new RectF(152, 614, 1202, 720);
		setOnTouchListener(this);
	}

	/**
	 * Decodes the first icon and fixes its destination as a 110-unit square at (1194, 17), the
	 * top-right corner of the grid.
	 */
	private void initBitmap() {
		bp_icon[0] = BitmapFactory.decodeResource(this.getResources(),
				2130838245);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(),
				bp_icon[0].getHeight());
		bitMapRect_dst[0] = new Rect(1194, 17, 1194 + 110, 17 + 110);
	}

	public HS_BodyFatTrends_ViewOrientation(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Rebuilds arrList_TS from mArr_HS_date on every draw and writes two rows under the bottom
	 * rule: a time string for each visible node at y 656, and an MM-dd date at y 694 where the
	 * mode-1 string from getDefaultTimerStr changes. Timestamps are in seconds, hence the
	 * multiplication by 1000. drawYear reads arrList_TS, so this method must run before it.
	 */
	private void drawDate(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		String ts2String = "";
		arrList_TS = new ArrayList<Long>();
		for (int i = 0 ; i < mArr_HS_date.size() ; i++){
			arrList_TS.add(mArr_HS_date.get(i).getTS());
		}
		

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22);
		paint.setColor(mColorBG[0]);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32f);
		// Timer_temp holds the last mode-1 string that triggered a date, so a date appears only
		// where that string changes.
		String Timer_temp = "";
		String Timer_temp2 = "";
		if (arrList_TS != null && arrList_TS.size() > 0) {
			for (int i = 0; i < arrList_TS.size(); i++) {
				paint.setColor(mColorBG[0]);
				paint.setTextAlign(Paint.Align.CENTER);
				if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
					if (arrList_TS.get(i) != 0) {
						ts2String = PublicMethod.TS2String(arrList_TS.get(i));
						canvas.drawText(PublicMethod.getDefaultTimerStr(mContext, ts2String, 2) + "",
								mStopXCur[i], 656f, paint);
						Timer_temp2 = PublicMethod.getDefaultTimerStr(mContext, ts2String, 1);
						// With more than six nodes, the date goes under the node before the
						// change, and the last node always gets its own date. With six or fewer,
						// the date goes under the node where the change appears.
						if (arrList_TS.size() > 6) {
							if (i == arrList_TS.size() - 1) {
								SimpleDateFormat df = new SimpleDateFormat(
										"MM-dd");
								String date = df.format(new Date(arrList_TS
										.get(i) * 1000L));
								canvas.drawText(date + "", mStopXCur[i], 694f,
										paint);
								if (Timer_temp2 != null
										&& !Timer_temp2.equals(Timer_temp)) {
									Timer_temp = Timer_temp2;
									if (i - 1 > 0) {
										date = df.format(new Date(arrList_TS
												.get(i - 1) * 1000L));
										canvas.drawText(date + "",
												mStopXCur[i - 1], 694f, paint);
									}
								}
							} else if (Timer_temp2 != null
									&& !Timer_temp2.equals(Timer_temp)) {
								if (i - 1 >= 0) {
									SimpleDateFormat df = new SimpleDateFormat(
											"MM-dd");
									String date = df.format(new Date(
											arrList_TS.get(i - 1) * 1000L));
									canvas.drawText(date + "",
											mStopXCur[i - 1], 694f, paint);
								}
								Timer_temp = Timer_temp2;
							}
						} else if (Timer_temp2 != null
								&& !Timer_temp2.equals(Timer_temp)) {
							Timer_temp = Timer_temp2;
							SimpleDateFormat df = new SimpleDateFormat("MM-dd");
							String date = df.format(new Date(arrList_TS.get(i) * 1000L));
							canvas.drawText(date + "", mStopXCur[i], 694f,
									paint);
						}
					}
				}
			}
		}
		canvas.restore();
	}

	/**
	 * 绘制边界线
	 * 
	 * @param canvas
	 */
	private void drawRang(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		// Calling getRang again keeps the minimum label at the same 0 used for scaling.
		getRang();

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);

		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(0, mStationLine_Top[1] + 1, 152,
				mStationLine_Down[1] - 1, paint);
		paint.setColor(mColorBG[1]);
		canvas.drawRect(1202, mStationLine_Top[1] + 1, 1280,
				mStationLine_Down[1] - 1, paint);

		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setTextSize(36f);
		paint.setColor(mColorBG[0]);
		canvas.drawText(Method.getFloat(mBodyFatMax) + "%", mStation_max[0],
				mStation_max[1], paint);
		canvas.drawText(Method.getFloat(mBodyFatMin) + "%", mStation_min[0],
				mStation_min[1], paint);

		paint.setTextSize(33f);
		canvas.drawText(mUnitText, mStation_Unit[0], mStation_Unit[1], paint);

		paint.setColor(mColorBG[2]);
		canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1],
				mStationLine_Down[2], mStationLine_Down[3], paint);
		canvas.restore();
	}

	/**
	 * 绘制标题和背景
	 * 
	 * @param canvas
	 */
	private void drawTitleAndBackground(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		TrendsBG mTrendsBG = new TrendsBG();
		mTrendsBG.setTitle(mTitle);// 标题
		mTrendsBG.setStation_Title(mStation_Title);// 标题站位
		mTrendsBG.setMyVitals(false);
		mTrendsBG.setColor(mColorBG);// 颜色
		mTrendsBG.setStationLineTop(mStationLine_Top);
		mTrendsBG.setStationLineBottom(mStationLine_Down);
		mTrendsBG.setIsbp(true);
		mTrendsBG.drawBG_Orientation(canvas);
		canvas.restore();
	}

	/**
	 * 绘制曲线图
	 * 
	 * @param canvas
	 */
	private void drawWaveNewV2(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfd);

		float mLastX = 0.0f;
		float mLastY = 0.0f;
		float mCurrentY = 0.0f;
		float mAverage = 0.0f;
		int mColor = 0;

		paint.setTextSize(32f);
		
		// The start point (78, 609) lies below bottom − 10, so the check below fails for the first
		// visible node and the curve begins at that node instead of at the margin.
		mLastX = 40f + 38;
		mLastY = mWRealRect.bottom - 5f;
		mCurrentY = mWRealRect.bottom;

		if (mArr_HS_date.size() > 0) {
			for (int i = 0; i < mArr_HS_date.size(); i++) {
				mAverage = (float) mArr_HS_date.get(i).getBodyFat_Average();
				mColor = Color.parseColor("#fccd36");
				mCurrentY = (mWRealRect.bottom - 10f - (mAverage - mBodyFatMin)
						* unitY);
				mStopXCur[i] = repaintStation(i);
				if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
					if (mLastY <= mWRealRect.bottom - 10f
							&& mCurrentY <= mWRealRect.bottom - 10f) {
						if (mAverage > 0.0f) {
							Path path = new Path();
							paint.setColor(mColor);
							// Alpha 22 gives a faint band between the segment and the baseline;
							// full alpha is restored before the line itself is drawn.
							paint.setAlpha(22);
							path.moveTo(mLastX, mLastY);
							path.lineTo(mLastX, mWRealRect.bottom);
							path.lineTo(mStopXCur[i], mWRealRect.bottom);
							path.lineTo(mStopXCur[i], mCurrentY);
							path.close();
							canvas.drawPath(path, paint);
							paint.setAlpha(255);
							paint.setStrokeWidth(3);
							canvas.drawLine(mLastX, mLastY, mStopXCur[i],
									mCurrentY, paint);
						}
					}
					// Only nodes with a positive average become the next segment's start, so zero
					// entries are bridged.
					if (mAverage > 0.0f) {
						mLastX = (float) mStopXCur[i];
						mLastY = mCurrentY;
					}
				}
			}

			for (int i = 0; i < mArr_HS_date.size(); i++) {
				mAverage = (float) mArr_HS_date.get(i).getBodyFat_Average();
				mColor = Color.parseColor("#fccd36");
				mCurrentY = (mWRealRect.bottom - 10f - (mAverage - mBodyFatMin)
						* unitY);
				if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
					if (isShowTag) {
						// The tap point is converted back to design units and matched when it lies
						// within 45 units of the node on both axes.
						if (move_stopx / mRatioX >= mStopXCur[i] - 45f
								&& move_stopx / mRatioX <= mStopXCur[i] + 45f
								&& move_stopy / mRatioY >= mCurrentY - 45f
								&& move_stopy / mRatioY <= mCurrentY + 45f) {
							// The bubble ends 9 units above the node and the value text sits 60
							// above it. Both use the field paint created in onDraw.
							initTagBitmap(mStopXCur[i], mCurrentY);
							canvas.drawBitmap(bp_icon[1], bitMapRect_src[1],
									bitMapRect_dst[1], this.paint);
							this.paint.setColor(Color.parseColor("#fccd36"));
							this.paint.setAlpha(102);
							if (mAverage > 0.0f) {
								canvas.drawCircle(mStopXCur[i], mCurrentY, 20f,
										this.paint);
							}
							this.paint.setAlpha(255);
							this.paint.setTextSize(38f);
							this.paint.setColor(Color.WHITE);
							this.paint.setTextAlign(Paint.Align.CENTER);
							
							canvas.drawText(
									Method.getFloat(mAverage)+"%",
									mStopXCur[i], mCurrentY - 60f, this.paint);
						}
					}
					// Each dot is a 9-unit coloured disc with a 5-unit white centre.
					if (mAverage > 0.0f) {
						paint.setColor(mColor);
						canvas.drawCircle(mStopXCur[i], mCurrentY, 9, paint);
						paint.setColor(Color.WHITE);
						canvas.drawCircle(mStopXCur[i], mCurrentY, 5, paint);
					}
				}
			}
		} else {
			// With nothing kept by setValue, only the no-data message is shown, centred in the
			// plot area.
			paint.setTextSize(54f);
			paint.setColor(mColorText[5]);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(mTextNoData, 638f, 375f, paint);
		}
		canvas.restore();
	}

	/**
	 * Writes the year to the left of the date row. With six or more timestamps, it uses nodes
	 * whose x lies in the band 152 to 327, one interval from the plot's left edge, and redraws
	 * over a white patch only when the year changes. With fewer timestamps, it writes the year of
	 * the last timestamp for each non-zero entry.
	 */
	private void drawYear(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		int year = 0;
		int lastYear = 0;

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22);
		paint.setColor(mColorBG[0]);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32f);
		for (int i = 0; i < arrList_TS.size(); i++) {
			if (arrList_TS.get(i) != 0) {
				if (arrList_TS.size() >= 6) {
					if (mStopXCur[i] >= 152f && mStopXCur[i] < 327f) {
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(arrList_TS.get(i) * 1000L);
						year = calendar.get(Calendar.YEAR);
						if (year != lastYear) {
							lastYear = year; 
							paint.setColor(Color.parseColor("#ffffff"));
							canvas.drawRect(0, mStationLine_Down[1], 152f, 700,
									paint);
							paint.setColor(mColorBG[0]);
							paint.setTextAlign(Paint.Align.RIGHT);
							canvas.drawText(year + "", mStation_Unit[0],
									mStationLine_Down[1] + 42f, paint);
						}
					}
				} else {
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(arrList_TS.get(arrList_TS.size() - 1) * 1000L);
					year = calendar.get(Calendar.YEAR);
					paint.setColor(mColorBG[0]);
					paint.setTextAlign(Paint.Align.RIGHT);
					canvas.drawText(year + "", mStation_Unit[0],
							mStationLine_Down[1] + 42f, paint);
				}
			}
		}
		canvas.restore();
	}

	/**
	 * Sets the minimum to 0 in every branch. Only when max and min are both 0 does it also set max
	 * to 100 and mark no data, which keeps unitY finite; for example, max = min = 35 becomes 0 to
	 * 35.
	 */
	private void getRang() {
		Log.i(TAG, "mBodyFatMax = " + mBodyFatMax);
		Log.i(TAG, "mBodyFatMin = " + mBodyFatMin);
		if (mBodyFatMax == mBodyFatMin) {
			if (mBodyFatMax == 0) {
				mBodyFatMax = 100;
				mBodyFatMin = 0;
				isNoData = true;
			} else {
				mBodyFatMin = 0;
			}
		} else {
			mBodyFatMin = 0;
		}
	}

	/**
	 * Decodes the bubble on every call and places it 122 units wide and 100 tall, centred over x.
	 */
	private void initTagBitmap(float x, float mCurrentY) {
		bp_icon[1] = BitmapFactory.decodeResource(this.getResources(),
				2130838233);
		bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(),
				bp_icon[1].getHeight());

		bitMapRect_dst[1] = new Rect((int) (x - 61f),
				(int) (mCurrentY - 9f - 100f), (int) (x + 61f),
				(int) (mCurrentY - 9f));
	}

	/**
	 * Recreated in each onDraw and used only for the tag overlay.
	 */
	private Paint paint;

	/**
	 * Recycling and nulling the bubble makes the next tag draw decode a fresh one; isNoData is
	 * also cleared here.
	 */
	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		if (bp_icon[1] != null) {
			if (!bp_icon[1].isRecycled()) {
				bp_icon[1].recycle();
				bp_icon[1] = null;
			}
		}
		isNoData = false;
	}

	/**
	 * Called from setValue after filtering; the new position arrays start at zero.
	 */
	private void initValue() {
		mHSArrSize = mArr_HS_date.size();
		mStopXOrg = new float[mHSArrSize];
		mStopXCur = new float[mHSArrSize];
		getRang();
		unitY = (mWRealRect.height() / (mBodyFatMax - mBodyFatMin));
	}

	private float mTheFirstNum;
	private float mTheLastNum;

	/**
	 * 重新计算位置
	 * 
	 * @param mIndex
	 */
	private float repaintStation(int mIndex) {
		float mCurrentX = mWRealRect.right;
		if (mHSArrSize > 6) {
			// These are the chain's end positions for the left-pinned layout, used when the
			// leftmost node had reached 247, or for the right-aligned one.
			if (mLastNumOrg >= 247f) {
				mTheFirstNum = mWRealRect.left + 95f
						+ (mHSArrSize - 1) * mNodeInterval;
				mTheLastNum = mWRealRect.left + 95f;
			} else {
				mTheFirstNum = mWRealRect.right - 95f;
				mTheLastNum = mWRealRect.right - 95f
						- ((mHSArrSize - 1) * mNodeInterval);
			}

			// On the first layout both Org values are 0, so the default right-aligned position is
			// seeded into mStopXOrg.
			if (mFirstNumOrg == 0 && mLastNumOrg == 0) {
				mFirstNumCrr = mTagLeft + mTheFirstNum;
				mLastNumCrr = mTagLeft + mTheLastNum;
				mStopXOrg[mIndex] = mWRealRect.right - 95f - mIndex
						* mNodeInterval;
			} else {
				mFirstNumCrr = mStopXOrg[0] + mTagLeft;
				mLastNumCrr = mStopXOrg[mHSArrSize - 1] + mTagLeft;
			}

			if (mLastNumOrg >= 247f) {
				// If the leftmost node was and still is at or right of 247, the chain is pinned
				// with it at 247. If instead the rightmost node is beyond 1107, the node follows
				// the drag. Otherwise the default right-aligned layout is restored.
				if (mLastNumCrr >= 247f) {
					mCurrentX = mWRealRect.left + 95f
							+ (mHSArrSize - 1 - mIndex) * mNodeInterval;
					mFirstNumCrr = mTheFirstNum;
					mLastNumCrr = mTheLastNum;
				} else if (mFirstNumCrr > mWRealRect.right - 95f) {
					mCurrentX = mStopXOrg[mIndex] + mTagLeft;
				} else {
					mCurrentX = mWRealRect.right - 95f - mIndex
							* mNodeInterval;
					mFirstNumCrr = mWRealRect.right - 95f;
					mLastNumCrr = mWRealRect.right - 95f
							- ((mHSArrSize - 1) * mNodeInterval);
				}
			} else {
				// If the rightmost node was at or left of 1107 and still is, the chain sits at its
				// right stop. If it has moved beyond 1107, the chain either pins its leftmost node
				// at 247 or follows the drag.
				if (mFirstNumOrg <= mWRealRect.right - 95f) {
					if (mFirstNumCrr <= mWRealRect.right - 95f) {
						mCurrentX = mWRealRect.right - 95f - mIndex
								* mNodeInterval;
						mFirstNumCrr = mWRealRect.right - 95f;
						mLastNumCrr = mWRealRect.right - 95f
								- ((mHSArrSize - 1) * mNodeInterval);
					} else {
						if (mLastNumCrr >= 247f) {
							mCurrentX = mWRealRect.left + 95f
									+ (mHSArrSize - 1 - mIndex) * mNodeInterval;
							mFirstNumCrr = mWRealRect.left + 95f
									+ (mHSArrSize - 1) * mNodeInterval;
							mLastNumCrr = mWRealRect.left + 95f;
						} else {
							mCurrentX = mTagLeft + mWRealRect.right - 95f
									- mIndex * mNodeInterval;
						}
					}
				} else {
					if (mFirstNumCrr <= mWRealRect.right - 95f) {
						mCurrentX = mWRealRect.right - 95f - mIndex
								* mNodeInterval;
						mFirstNumCrr = mWRealRect.right - 95f;
						mLastNumCrr = mWRealRect.right - 95f
								- ((mHSArrSize - 1) * mNodeInterval);
					} else {
						if (mLastNumCrr >= 247f) {
							mCurrentX = mWRealRect.left + 95f
									+ (mHSArrSize - 1 - mIndex) * mNodeInterval;
							mFirstNumCrr = mWRealRect.left + 95f
									+ (mHSArrSize - 1) * mNodeInterval;
							mLastNumCrr = mWRealRect.left + 95f;
						} else {
							mCurrentX = mStopXOrg[mIndex] + mTagLeft;
						}
					}
				}
			}
		} else {
			mCurrentX = mWRealRect.left + 95f + mIndex * mNodeInterval;
		}
		// Stored so the next drag step is added to this frame's position.
		mStopXOrg[mIndex] = mCurrentX;
		return mCurrentX;
	}

	/**
	 * Layer order matters here. The side panels must cover the curve's overflow, and drawDate must
	 * fill arrList_TS before drawYear reads it.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		drawTitleAndBackground(canvas);
		drawWaveNewV2(canvas);
		drawRang(canvas);
		drawDate(canvas);
		drawYear(canvas);
	}

	/**
	 * Reports width and height swapped to fit the landscape screen. For example, parameters of
	 * 1080 by 1920 give 1920 / 1280 = 1.5 and 1080 / 720 = 1.5.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mScreenWidth = AppsDeviceParameters.screenWidth;
		int mScreenHeigh = AppsDeviceParameters.screenHeigh;
		mRatioX = mScreenHeigh / mBackgroundHeight;
		mRatioY = mScreenWidth / mBackgroundWidth;
		setMeasuredDimension(mScreenHeigh, mScreenWidth);
	}

	/**
	 * tag_falg turns false once a touch becomes a drag, which suppresses the tag on release. stay
	 * holds the last applied step, so an identical repeat step is skipped.
	 */
	boolean tag_falg = true;
	int stay = 0;

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			move_startx = event.getX();
			move_starty = event.getY();
			tag_falg = true;
			isShowTag = false;
			// falls through to record the touch position
		case MotionEvent.ACTION_MOVE:
			move_stopx = event.getX();
			// The step since the previous event, in design units truncated to int, which stays
			// incremental because move_startx advances after each event; for example, a move from
			// x 300 to 330 at ratio 1.5 gives 20. Steps under 5 are ignored, and scrolling needs
			// more than six nodes.
			movelength = (int) ((move_stopx - move_startx) / mRatioX);
			if (stay != movelength) {
				if (mHSArrSize > 6) {
					if (Math.abs(movelength) >= 5) {
						tag_falg = false;
						repaintView(movelength);
					}
				}
				stay = movelength;
			}
			move_startx = move_stopx;
			break;
		case MotionEvent.ACTION_UP:
			move_stopy = event.getY();
			// A release shows the tag only when the points fall inside the bounds checked here,
			// moved less than 40 units on each axis, and no drag happened since the down. mTagLeft
			// is zeroed first so the redraw does not shift the nodes again.
			if (move_startx / mRatioX >= mWRealRect.left
					&& move_startx / mRatioX <= mWRealRect.right
					&& move_stopy / mRatioY >= mWRealRect.left
					&& move_stopy / mRatioY <= mWRealRect.right) {
				if (Math.abs(move_stopx / mRatioX - move_startx / mRatioX) < 40
						&& Math.abs(move_stopy / mRatioY - move_starty / mRatioY) < 40) {
					Log.i(TAG, "显示内容标签------");
					if (tag_falg) {
						isShowTag = true;
						mTagLeft = 0f;
						invalidate();
					}
				}
			}
			break;
		}
		return true;
	}

	/**
	 * Copies the current end positions into the Org fields, then uses X as the step unless the
	 * chain is at a stop and X would push it further. At the left stop, with the leftmost node at
	 * or right of 247, a positive step is dropped. At the right stop, with the rightmost node at
	 * or left of 1107, a negative step is dropped.
	 */
	public void repaintView(float X) {
		mTagLeft = 0f;
		mFirstNumOrg = mFirstNumCrr;
		mLastNumOrg = mLastNumCrr;
		if (mLastNumOrg >= 247f) {
			if (X > 0f) {
				mTagLeft = 0f;
			} else {
				mTagLeft += X;
			}
		} else {
			if (mFirstNumOrg <= mWRealRect.right - 95f) {
				if (X < 0f) {
					mTagLeft = 0f;
				} else {
					mTagLeft += X;
				}
			} else {
				mTagLeft += X;
			}
		}
		invalidate();
	}

	/**
	 * Reads the map by keys 0 to size − 1 and takes the axis max and min from the entry at the
	 * last key. Only positive averages are kept: more than six stay in map order, while six or
	 * fewer are reversed, so in both layouts the first kept entry lands rightmost. Returns true
	 * only when something is kept. An empty map returns false and leaves current data as it was,
	 * while a map with nothing kept leaves the lists cleared.
	 */
	public boolean setValue(
			LinkedHashMap<Integer, HSTrends> mMapHSBpInputDate) {
		if (mMapHSBpInputDate.size() == 0) {
			return false;
		} else {
			mMap_HS_date = mMapHSBpInputDate;
			mHSMapSize = mMap_HS_date.size();
			HSTrends valueLast = mMap_HS_date.get(mHSMapSize - 1);
			mBodyFatMax = (float) valueLast.getBodyFat_Max();
			mBodyFatMin = (float) valueLast.getBodyFat_Min();

			mArr_HS_Temp.clear();
			mArr_HS_date.clear();
			if (mHSMapSize > 0) {
				for (int i = 0; i < mHSMapSize; i++) {
					HSTrends tens = mMap_HS_date.get(i);
					if (tens.getBodyFat_Average() > 0) {
						mArr_HS_Temp.add(tens);
					}
				}
			}
			if (mArr_HS_Temp.size() != 0) {
				if (mArr_HS_Temp.size() > 6) {
					for (int i = 0; i < mArr_HS_Temp.size(); i++) {
						HSTrends tens = mArr_HS_Temp.get(i);
						mArr_HS_date.add(tens);
					}
				} else {
					for (int i = mArr_HS_Temp.size() - 1; i >= 0; i--) {
						HSTrends tens = mArr_HS_Temp.get(i);
						mArr_HS_date.add(tens);
					}
				}
				initValue();
				return true;
			}
		}
		return false;
	}
}
