/*
 * Draws a landscape SpO2 trend chart in a fixed 1280×720 design space scaled to the screen, and
 * lets the user drag it sideways and tap a point to see its value. setValue copies the readings
 * into a list and derives the vertical range. onDraw then paints the background, the line and
 * fill, the edge masks and percent labels, the time and date labels, and finally the year.
 * drawWaveNewV2 computes each point's x through repaintStation and stores it in mStopXCur, which
 * the label methods read afterwards. onTouch turns drag deltas into an offset through repaintView
 * and records the touch point that the next draw tests against each marker.
 */
package com.ellelor.trends.screenOrientation.po;

import android.annotation.SuppressLint;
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
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.trends.utils.TrendsBG;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.POTrendsToolsV2;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

@SuppressLint("ClickableViewAccessibility")
public class PO_Spo2Trends_ViewOrientation extends View implements OnTouchListener {
	private final String TAG = "PO_Spo2Trends_ViewOrientation";
	/**
	 * 背景设计尺寸
	 */
	private float mBackgroundWidth = 720, mBackgroundHeight = 1280;

	/**
	 * 控件计算用比率
	 */
	private float mRatioX = 1;

	/**
	 * mRatioX maps the 1280-unit design width onto the screen height, and mRatioY maps the
	 * 720-unit design height onto the screen width, as set in onMeasure. Every draw method scales
	 * the canvas by them, so all coordinates here are design units.
	 */
	private float mRatioY = 1;

	/**
	 * 滑动屏幕需要参数----------------------START
	 * --------------------------------------------------------------------------
	 */
	/**
	 * 滑动判断初始位置，结束位置
	 */
	private float move_startx, move_starty, move_stopx, move_stopy;
	/**
	 * 记录总位移，位移量
	 */
	private float mTagLeft = 0;
	/**
	 * Per-event horizontal drag distance in design units, which onTouch passes to repaintView.
	 */
	private int movelength;
	private float mNodeInterval = 175;

	/**
	 * Points are drawn or labelled only when their x lies strictly between rangLeft and rangRight.
	 * Both bounds are AppsDeviceParameters values scaled by the screen height over 1280.
	 */
	private float rangRight = AppsDeviceParameters.view_right * AdaptationUtils.getScreenHeigh() / mBackgroundHeight;
	private float rangLeft = -AppsDeviceParameters.view_left * AdaptationUtils.getScreenHeigh() / mBackgroundHeight;
	/**
	 * 滑动屏幕需要参数----------------------END
	 * --------------------------------------------------------------------------
	 */

	private float mFirstNumOrg, mLastNumOrg;// 处理坐标轴坐标位置
	/**
	 * mFirstNumCrr and mLastNumCrr hold the x of the first and last list entries after the current
	 * layout. repaintView copies them into mFirstNumOrg and mLastNumOrg before each drag step.
	 * repaintStation compares them with 247 and 1107, the x of the last and first slots when the
	 * series is anchored left or right.
	 */
	private float mFirstNumCrr, mLastNumCrr;

	/**
	 * 背景颜色数组
	 */
	private int[] mColorBG = { Color.parseColor("#333333"), Color.parseColor("#f9f9f9"), Color.parseColor("#cccccc"),
			Color.parseColor("#999999") };

	/**
	 * 标题
	 */
	private String[] mTitle = { getResources().getString(R.string.po) };

	/**
	 * 无数据提示
	 */
	private String mTextNoData = getResources().getString(R.string.nodata);

	/**
	 * 字体颜色数组
	 */
	private int[] mColorText = { Color.parseColor("#8098b4"), Color.parseColor("#6591fc"), Color.parseColor("#47b749"),
			Color.parseColor("#ccdafa"), Color.parseColor("#c6ebc6"), Color.parseColor("#dedede"),
			Color.parseColor("#333333") };
	/**
	 * 波形限值区域
	 */
	private RectF mWRealRect = null;

	/**
	 * 时间区域
	 */
	private RectF mTimeRect = null;

	/**
	 * 背景线条
	 */
	private int[] mStation_Title = { 28, 64 };

	/**
	 * Horizontal rules as x1, y1, x2, y2 in design units; y 614 is also the bottom of the wave
	 * area and the top of the time area.
	 */
	private int[] mStationLine_Top = { 0, 96, 1280, 96 };// x1,y1,x2,y2
	private int[] mStationLine_Down = { 0, 614, 1280, 614 };// x1,y1,x2,y2
	/**
	 * Right-aligned anchors for the max and min percent labels, at the top of the wave area (222)
	 * and just above its bottom.
	 */
	private int[] mStation_max = { 132, 222 };

	private int[] mStation_min = { 132, 596 };

	/**
	 * Only the x of this pair is used, as the right edge of the year label.
	 */
	private int[] mStation_Unit = { 132, 144 };

	/**
	 * 绘图数据
	 */
	/**
	 * 原始点坐标
	 */
	private float[] mStopXOrg;// 原始位置

	/**
	 * mStopXOrg keeps each point's x from the previous layout so a drag offset can be added to it;
	 * mStopXCur is the x used in this frame. initValue sizes both.
	 */
	private float[] mStopXCur;// 移动后的坐标

	/**
	 * Expected to be keyed 0..n-1, because setValue reads it with get(i); key 0 always ends up
	 * rightmost on the chart.
	 */
	private LinkedHashMap<Integer, POTrendsToolsV2.POTrends> mMap_PO_date = null;

	/**
	 * Entries are kept in key order when there are more than six and reversed otherwise. So index
	 * 0 is rightmost by default in the first case and leftmost in the second.
	 */
	private ArrayList<POTrendsToolsV2.POTrends> mArr_PO_date = null;

	/**
	 * Timestamps in seconds, multiplied by 1000 before formatting. drawDate rebuilds this list
	 * each frame and drawYear reads it, so drawYear must run after drawDate.
	 */
	private ArrayList<Long> arrList_TS;
	/**
	 * 绘图最大最小值
	 */

	private int mPOMax;

	private int mPOMin;

	private String mUnitText = "";

	/**
	 * Design units per percent point, set by initValue as the wave area height (392) divided by
	 * the range.
	 */
	float unitY = 0;

	private boolean isNoData = false;

	/**
	 * Set by a tap on ACTION_UP and cleared on the next ACTION_DOWN. While it is true,
	 * drawWaveNewV2 shows the value tag for a point near the touch.
	 */
	private boolean isShowTag = false;

	/** 光标图片 */
	private Bitmap bp_icon[] = new Bitmap[2];
	private Rect bitMapRect_src[] = new Rect[2];
	/**
	 * Index 0 holds the bitmap loaded in the constructor, and index 1 holds the tag bitmap that
	 * initTagBitmap loads on demand.
	 */
	private Rect bitMapRect_dst[] = new Rect[2];
	/**
	 * Recreated on every onDraw and used for the tag bitmap, the halo and the value text.
	 */
	private Paint paint;
	/**
	 * 数据长度 原始长度，目前长度
	 */

	private int mPOArrSize, mPOMapSize;

	/**
	 * First and last x of the anchored layouts, recomputed by repaintStation on each call.
	 */
	private float mTheFirstNum, mTheLastNum;

	public PO_Spo2Trends_ViewOrientation(Context context) {
		this(context, null);
	}

	/**
	 * Allocates the data containers and the wave and time rectangles in design units, and
	 * registers the view as its own touch listener. The one-argument constructor also runs this
	 * path.
	 */
	public PO_Spo2Trends_ViewOrientation(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initBitmap();
		mMap_PO_date = new LinkedHashMap<Integer, POTrendsToolsV2.POTrends>();
		mArr_PO_date = new ArrayList<POTrendsToolsV2.POTrends>();
		// Wave area spans x 152 to 1202 and y 222 to 614, so its height is 392.
		mWRealRect = new RectF(152, 222, 1202, 614);
		mTimeRect = new RectF(152, 614, 1202, 720);
		setOnTouchListener(this);
	}

	private Context mContext;

	public PO_Spo2Trends_ViewOrientation(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 绘制横轴时间
	 * 
	 * @param canvas
	 */
	private void drawDate(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		arrList_TS = new ArrayList<Long>();
		for (int i = 0; i < mPOArrSize; i++) {
			arrList_TS.add(mArr_PO_date.get(i).getTS());
		}

		Paint datePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		datePaint.setTextSize(22);
		datePaint.setColor(mColorBG[0]);
		datePaint.setStrokeWidth(2);
		datePaint.setTextAlign(Align.CENTER);
		datePaint.setTypeface(AppsDeviceParameters.typeFace);
		datePaint.setTextSize(32);// titleTextSize
		if (arrList_TS != null && arrList_TS.size() > 0) {
			String tempDate = "";
			// Each visible point with a nonzero timestamp gets its time (format 2) at y 656. A
			// date at y 694 is written only when the day string (format 1) differs from the last
			// visible point's, so each day is dated once.
			for (int i = 0; i < arrList_TS.size(); i++) {
				if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
					datePaint.setColor(mColorBG[0]);
					datePaint.setTextAlign(Paint.Align.CENTER);
					if (arrList_TS.get(i) != 0) {
						canvas.drawText(
								PublicMethod.getDefaultTimerStr(mContext,
										PublicMethod.TS2String(arrList_TS.get(i)), 2) + "",
								mStopXCur[i], 656, datePaint);
						String timerStr = PublicMethod.getDefaultTimerStr(mContext,
								PublicMethod.TS2String(arrList_TS.get(i)), 1);
						// With more than six points, a day change puts the date on the preceding
						// point i-1. For days A, A, B this means nothing at index 0, then point 1
						// gets A's date at index 2. The final entry also gets its own date.
						if (arrList_TS.size() > 6) {
							if (i == arrList_TS.size() - 1) {
								// 画出日期
								String date = new SimpleDateFormat("MM-dd")
										.format(new Date(arrList_TS.get(i) * 1000));
								canvas.drawText(date + "", mStopXCur[i], 694, datePaint);
								if (timerStr != null && !timerStr.equals(tempDate)) {
									tempDate = timerStr;
									if (i - 1 > 0) {
										String date_1 = new SimpleDateFormat("MM-dd")
												.format(new Date(arrList_TS.get(i - 1) * 1000));
										canvas.drawText(date_1 + "", mStopXCur[i - 1], 694,
												datePaint);
									}
								}

							} else {
								if (timerStr != null && !timerStr.equals(tempDate)) {
									tempDate = timerStr;
									if (i - 1 >= 0) {
										String date = new SimpleDateFormat("MM-dd")
												.format(new Date(arrList_TS.get(i - 1) * 1000));
										canvas.drawText(date + "", mStopXCur[i - 1], 694,
												datePaint);
									}
								}
							}
						} else {
							// With six or fewer points, the date goes under the first visible
							// point of each day.
							if (timerStr != null && !timerStr.equals(tempDate)) {

								tempDate = timerStr;
								String date = new SimpleDateFormat("MM-dd")
										.format(new Date(arrList_TS.get(i) * 1000));
								canvas.drawText(date + "", mStopXCur[i], 694, datePaint);
							}
						}
					}

				}
			}
		}

		canvas.restore();
	}

	/**
	 * 血氧范围单位 : %
	 * 
	 * @param canvas
	 */
	private void drawRang(Canvas canvas) {

		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		// Called again here so the labels use the adjusted range even when max equalled min.
		getRang();

		Paint rangPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rangPaint.setTypeface(AppsDeviceParameters.typeFace);
		rangPaint.setColor(Color.parseColor("#ffffff"));
		// These two bands are painted after the wave. They hide fill and line segments that run
		// past the left (152) and right (1202) edges of the wave area while the chart is scrolled.
		canvas.drawRect(0, mStationLine_Top[1] + 1, 152, mStationLine_Down[1] - 1, rangPaint);

		rangPaint.setColor(mColorBG[1]);
		canvas.drawRect(1202, mStationLine_Top[1] + 1, 1280, mStationLine_Down[1] - 1,
				rangPaint);

		rangPaint.setTextAlign(Align.RIGHT);
		rangPaint.setTextSize(36);
		rangPaint.setColor(mColorBG[0]);
		if (mPOMax == 0 && mPOMin == 0) {
			canvas.drawText("100%", mStation_max[0], mStation_max[1], rangPaint);
			canvas.drawText("0%", mStation_min[0], mStation_min[1], rangPaint);
		} else {
			canvas.drawText(mPOMax + "%", mStation_max[0], mStation_max[1], rangPaint);
			canvas.drawText(mPOMin + "%", mStation_min[0], mStation_min[1], rangPaint);
		}

		rangPaint.setColor(mColorBG[2]);
		canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1], mStationLine_Down[2],
				mStationLine_Down[3], rangPaint);
		canvas.restore();
	}

	/**
	 * 绘制背景颜色
	 * 
	 * @param canvas
	 */
	private void drawTitleAndBackground(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		// TrendsBG draws the background and title with this view's colours and rule positions; the
		// canvas is already scaled, so it works in design units.
		TrendsBG mPO_BG = new TrendsBG();
		mPO_BG.setTitle(mTitle);
		mPO_BG.setStation_Title(mStation_Title);
		mPO_BG.setMyVitals(false);
		mPO_BG.setColor(mColorBG);
		mPO_BG.setStationLineTop(mStationLine_Top);
		mPO_BG.setStationLineBottom(mStationLine_Down);
		mPO_BG.setIsbp(true);
		mPO_BG.drawBG_Orientation(canvas);

		canvas.restore();
	}

	/**
	 * 绘制主要体征数据 ：初始状态原始点位（上一个符合条件的B点）
	 */

	private void drawWaveNewV2(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		wavePaint.setTypeface(AppsDeviceParameters.typeFace);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG));

		wavePaint.setTextSize(32);

		/**
		 * 压缩使用
		 */
		float ayaxisBottom = mWRealRect.bottom - 5;
		float ayaxis2 = mWRealRect.bottom;
		// averageSystem2 and ayaxisBottom hold the previous valid point. ayaxisBottom starts at
		// bottom−5 (609), which fails the bottom−10 (604) test below. So the first valid point
		// draws no segment and only becomes the anchor.
		float averageSystem2 = 78;// A 跨天/4个点 初始位置
		if (mPOArrSize > 0) {
			// 直接将数据用于绘制，不需要绘制前后数据，维持绘制计算不变

			for (int i = 0; i < mPOArrSize; i++) {

				float averagePress = mArr_PO_date.get(i).getPo_Average();
				int colorId = Color.parseColor("#6cda39");

				// y grows downward, with the min value at bottom−10 and each percent above min
				// rising by unitY. For a range of 70–100, unitY = 392/30 ≈ 13.07, so a value of 85
				// sits at 604 − 15×13.07 ≈ 408.
				float ayaxis = mWRealRect.bottom - 10 - (averagePress - mPOMin) * unitY;
				// Computed before the visibility test so mStopXCur is filled for every index,
				// which drawDate and drawYear need.
				this.mStopXCur[i] = repaintStation(i);
				if (this.mStopXCur[i] < rangRight && this.mStopXCur[i] > rangLeft) {
					if (ayaxisBottom <= mWRealRect.bottom - 10
							&& ayaxis <= mWRealRect.bottom - 10 && averagePress > 0) {

						// Fills a translucent trapezoid from the previous point down to the bottom
						// edge and up to this point, then draws the opaque connecting line over
						// it.
						Path areaPath = new Path();

						wavePaint.setColor(colorId);
						wavePaint.setAlpha(22);// 设置透明度
						areaPath.moveTo(averageSystem2, ayaxisBottom);
						areaPath.lineTo(averageSystem2, this.mWRealRect.bottom);
						areaPath.lineTo(this.mStopXCur[i], this.mWRealRect.bottom);
						areaPath.lineTo(this.mStopXCur[i], ayaxis);
						areaPath.close();
						canvas.drawPath(areaPath, wavePaint);

						wavePaint.setAlpha(255);
						wavePaint.setStrokeWidth(3);
						canvas.drawLine(averageSystem2, ayaxisBottom, this.mStopXCur[i], ayaxis,
								wavePaint);
					}
					// Zero averages are gaps: they neither draw nor move the anchor, so the next
					// positive point connects to the last positive one.
					if (averagePress > 0) {
						averageSystem2 = this.mStopXCur[i];
						ayaxisBottom = ayaxis;
					}

				}
			}
			// Markers are drawn in a second pass so they sit on top of every line and fill
			// segment.
			for (int i = 0; i < mPOArrSize; i++) {
				if (this.mStopXCur[i] < rangRight && this.mStopXCur[i] > rangLeft) {
					float averagePress = mArr_PO_date.get(i).getPo_Average();
					int colorId = Color.parseColor("#6cda39");
					float ayaxis2点 = mWRealRect.bottom - 10 - (averagePress - mPOMin) * unitY;

					// The tag shows for any point whose marker lies within 45 design units of the
					// last recorded touch position on both axes.
					if (isShowTag
							&& //
							(move_stopx / mRatioX >= (this.mStopXCur[i] - 45))
							&& (move_stopx / mRatioX <= (this.mStopXCur[i] + 45))
							&& (move_stopy / mRatioY >= ayaxis2点 - 45)
							&& (move_stopy / mRatioY <= ayaxis2点 + 45)) {

						LogUtils.i("xianshi le ");
						// Decodes the tag bitmap and centres it above the point.
						initTagBitmap(this.mStopXCur[i], ayaxis2点);
						canvas.drawBitmap(bp_icon[1], bitMapRect_src[1], bitMapRect_dst[1], paint);
						paint.setColor(Color.parseColor("#97cb70"));
						paint.setAlpha(102);// 设置透明度
						if (averagePress > 0) {
							canvas.drawCircle(this.mStopXCur[i], ayaxis2点, 20, paint);
						}
						paint.setAlpha(255);// 设置不透明度
						paint.setTextSize(38);
						paint.setColor(Color.WHITE);
						paint.setTextAlign(Align.CENTER);
						canvas.drawText((int) averagePress + "%", this.mStopXCur[i], ayaxis2点 - 60,
								paint);

					}

					// A 9-unit green disc with a 5-unit white centre forms the ring marker.
					if (averagePress > 0) {
						// 画圆环
						wavePaint.setColor(colorId);
						canvas.drawCircle(this.mStopXCur[i], ayaxis2点, 9, wavePaint);
						// 画圆
						wavePaint.setColor(Color.WHITE);
						canvas.drawCircle(this.mStopXCur[i], ayaxis2点, 5, wavePaint);
					}
				}
			}
		} else {
			// Reached only when the list is empty.
			wavePaint.setTextSize(54);
			wavePaint.setColor(mColorText[5]);// 灰色
			wavePaint.setTextAlign(Align.CENTER);
			canvas.drawText(mTextNoData, 638, 375, wavePaint);
		}
		canvas.restore();
	}

	/**
	 * 绘图计算当前位置
	 * 
	 * @param i
	 * @return
	 */
	private float repaintStation(int i) {
		// Returns the x for list index i and stores it in mStopXOrg[i] as the base for the next
		// drag step. With more than six points, the series is anchored right (i at 1107 − 175i) or
		// left (last index at 247). The drag offset mTagLeft is added unless it would open a gap
		// at an end, in which case the layout snaps back. With 8 points right-anchored the xs are
		// 1107, 932, …, −118.
		float stopX;
		float nodeInterval = 175;
		// 首末点距波形区域边缘的距离
		float edgeOffset = 95;
		if (mPOArrSize > 6) {
			// A last entry at or right of 247 in the previous layout means that layout was
			// left-anchored.
			if (mLastNumOrg >= 247) {
				// 非初始状态下向右滑动
				this.mTheFirstNum = this.mWRealRect.left + edgeOffset
						+ nodeInterval * (mPOArrSize - 1);
				this.mTheLastNum = this.mWRealRect.left + edgeOffset;
			} else {
				this.mTheFirstNum = this.mWRealRect.right - edgeOffset;
				this.mTheLastNum = this.mWRealRect.right - edgeOffset
						- nodeInterval * (mPOArrSize - 1);
			}

			// Both origins are zero only before the first drag step, so the first layout uses the
			// default right-anchored positions.
			if (mFirstNumOrg == 0 && mLastNumOrg == 0) {
				mFirstNumCrr = mTagLeft + mTheFirstNum;
				mLastNumCrr = mTagLeft + mTheLastNum;
				this.mStopXOrg[i] = this.mWRealRect.right - edgeOffset - i * nodeInterval;
			} else {
				mFirstNumCrr = this.mStopXOrg[0] + mTagLeft;
				mLastNumCrr = this.mStopXOrg[mPOArrSize - 1] + mTagLeft;
			}

			if (mLastNumOrg >= 247) {
				// 初始状态时，左末端有空位

				if (mLastNumCrr >= 247) {
					// 并且此次滑动后左末端也有空位

					stopX = this.mWRealRect.left + edgeOffset + nodeInterval
							* (mPOArrSize - 1 - i);

					this.mFirstNumCrr = this.mTheFirstNum;
					this.mLastNumCrr = this.mTheLastNum;
				} else {
					// Dragging a left-anchored layout left until the first entry reaches 1107 or
					// less snaps it to the right-anchored layout.
					if (mFirstNumCrr <= 1107) {
						// 如果此次向左滑动，出现中间空位
						stopX = this.mWRealRect.right - edgeOffset - i * nodeInterval;
						mFirstNumCrr = this.mWRealRect.right - edgeOffset;
						mLastNumCrr = this.mWRealRect.right - edgeOffset
								- nodeInterval * (mPOArrSize - 1);
					} else {
						stopX = mStopXOrg[i] + mTagLeft;
					}
				}
			} else {
				// 原始状态时，右末端有空位
				if (mFirstNumOrg <= 1107) {

					// 并且此次滑动后右末端有空位
					if (mFirstNumCrr <= 1107) {
						// The first entry would not move past 1107, so the layout stays
						// right-anchored.
						stopX = this.mWRealRect.right - edgeOffset - i * nodeInterval;
						mFirstNumCrr = this.mWRealRect.right - edgeOffset;
						mLastNumCrr = this.mWRealRect.right - edgeOffset
								- nodeInterval * (mPOArrSize - 1);
					} else {
						// The last entry would move past 247 and leave a gap on the left, so the
						// layout snaps to left-anchored.
						if (mLastNumCrr >= 247) {
							// 如果此次向左滑动，出现中间空位
							stopX = this.mWRealRect.left + edgeOffset + nodeInterval
									* (mPOArrSize - 1 - i);
							mFirstNumCrr = this.mWRealRect.left + edgeOffset + nodeInterval
									* (mPOArrSize - 1);
							mLastNumCrr = this.mWRealRect.left + edgeOffset;
						} else {
							// Otherwise the right-anchored default is shifted by the drag offset.
							stopX = mTagLeft + this.mWRealRect.right - edgeOffset - i
									* nodeInterval;
						}
					}
				} else {

					// Between the two anchors, both ends are checked, and the stored positions
					// shift only when neither end would open a gap.
					if (mFirstNumCrr <= 1107) {
						stopX = this.mWRealRect.right - edgeOffset - i * nodeInterval;
						mFirstNumCrr = this.mWRealRect.right - edgeOffset;
						mLastNumCrr = this.mWRealRect.right - edgeOffset
								- nodeInterval * (mPOArrSize - 1);
					} else {
						if (mLastNumCrr >= 247) {
							stopX = this.mWRealRect.left + edgeOffset + nodeInterval
									* (mPOArrSize - 1 - i);
							mFirstNumCrr = this.mWRealRect.left + edgeOffset + nodeInterval
									* (mPOArrSize - 1);
							mLastNumCrr = this.mWRealRect.left + edgeOffset;
						} else {
							stopX = mStopXOrg[i] + mTagLeft;
						}
					}
				}
			}
		} else {

			// Six or fewer points fit without scrolling: 247, 422, …, up to 1122 for six.
			stopX = this.mWRealRect.left + edgeOffset + nodeInterval * i;
		}

		this.mStopXOrg[i] = stopX;
		return stopX;
	}

	/**
	 * 回收tag图片
	 */
	@Override
	public void destroyDrawingCache() {
		// Recycles only the tag bitmap; initTagBitmap decodes it again the next time a tag is
		// drawn.
		super.destroyDrawingCache();
		// 回收图片资源
		if (bp_icon[1] != null && !bp_icon[1].isRecycled()) {
			bp_icon[1].recycle();
			bp_icon[1] = null;
		}
		this.isNoData = false;
	}

	private void getRang() {
		Log.i(TAG, "mPOMax = " + mPOMax);
		Log.i(TAG, "mPOMin = " + mPOMin);
		// Ensures max differs from min so the division in initValue is non-zero. Equal nonzero
		// values get a floor of 70, or 0 when the value itself is 70, and 0/0 becomes 0–100 with
		// isNoData set. For example, 95/95 becomes 70–95, giving unitY = 392/25 = 15.68.
		if (mPOMax == mPOMin) {
			if (mPOMax != 0) {
				if (mPOMax == 70) {
					mPOMin = 0;
				} else {
					mPOMin = 70;
				}
			} else {
				mPOMax = 100;
				mPOMin = 0;
				isNoData = true;
			}
		}

	}

	/**
	 * 加载bitmap资源
	 */
	private void initBitmap() {
		bp_icon[0] = BitmapFactory.decodeResource(getResources(), R.drawable.ihealth_logo_n);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(), bp_icon[0].getHeight());
		bitMapRect_dst[0] = new Rect(1194, 17, 1304, 127);

	}

	private void initTagBitmap(float x, float y) {
		bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.tag_po);
		bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
		// 146 units wide and 100 tall, horizontally centred on the point, with its bottom edge 9
		// units above it.
		bitMapRect_dst[1] = new Rect((int) (x - 73), (int) (y - 9 - 100),
				(int) (x + 73), (int) (y - 9));
	}

	private void initValue() {

		// Both position arrays are reallocated at the new size, so earlier stored xs are
		// discarded.
		mPOArrSize = this.mArr_PO_date.size();

		mStopXOrg = new float[mPOArrSize];
		mStopXCur = new float[mPOArrSize];

		getRang();

		unitY = this.mWRealRect.height() / (mPOMax - mPOMin);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The order matters. The wave pass fills mStopXCur, drawRang masks the wave's overflow,
		// drawDate builds arrList_TS, and drawYear reads it.
		drawTitleAndBackground(canvas);
		drawWaveNewV2(canvas);// 上升下降原始热线
		drawRang(canvas);
		drawDate(canvas);
		drawYear(canvas);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = AppsDeviceParameters.screenWidth;
		int h = AppsDeviceParameters.screenHeigh;

		// The view is laid out in landscape: its width takes the screen height and its height the
		// screen width.
		mRatioX = h / mBackgroundHeight;
		mRatioY = w / mBackgroundWidth;
		setMeasuredDimension(h, w);// 逆转宽，高
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		// ACTION_DOWN has no break and falls through to the move handling with a zero delta, after
		// hiding the tag and marking the gesture as a possible tap.
		case MotionEvent.ACTION_DOWN:// 点击屏幕
			move_startx = event.getX();
			isShowTag = false;
			move_starty = event.getY();
			tag_falg = true;
			// 按下时同样记录当前位置（继续执行移动处理）
		case MotionEvent.ACTION_MOVE:// 点击并移动
			move_stopx = event.getX();
			// Delta since the previous event in design units. move_startx advances on every event,
			// so the delta is incremental and steps under 5 units are dropped rather than
			// accumulated.
			movelength = (int) ((move_stopx - move_startx) / mRatioX);
			// A repeat of the same delta is ignored. Scrolling applies only with more than six
			// points, and any applied step marks the gesture as a drag so no tag shows on release.
			if (stay != movelength) {
				if (mPOArrSize > 6) {
					if (Math.abs(movelength) >= 5) {
						repaintView(movelength);
						tag_falg = false;
					}
				}
				stay = movelength;
			}
			move_startx = move_stopx;
			break;
		case MotionEvent.ACTION_UP:// 点击并抬起
			move_stopy = event.getY();
			isShowTag = false;
			// The tag appears only when the release passes these bounds and no drag step was
			// applied since ACTION_DOWN. mTagLeft is zeroed so the redraw does not shift the
			// layout.
			if (move_startx / mRatioX >= this.mWRealRect.left
					&& move_startx / mRatioX <= this.mWRealRect.right
					&& move_stopy / mRatioY >= this.mWRealRect.left
					&& move_stopy / mRatioY <= this.mWRealRect.right
					&& Math.abs(move_stopx / mRatioX - move_startx / mRatioX) < 40
					&& Math.abs(move_stopy / mRatioY - move_starty / mRatioY) < 40) {
				Log.i(TAG, "显示内容标签------");
				LogUtils.i("tag_falg:" + tag_falg);

				if (tag_falg) {
					mTagLeft = 0;
					isShowTag = true;
					invalidate();
				}

			}

			break;
		default:
			break;
		}

		// Always consumes the event so the view keeps receiving MOVE and UP for the gesture.
		return true;
	}

	int stay = 0;

	boolean tag_falg = true;

	/**
	 * Starts from the last computed extents and sets mTagLeft to this step's delta. It sets 0
	 * instead when the series already sits at that end: a right drag while left-anchored, or a
	 * left drag while right-anchored. The layout itself is recomputed in the next draw.
	 */
	public void repaintView(float leng) {

		mTagLeft = 0;
		mFirstNumOrg = mFirstNumCrr;
		mLastNumOrg = mLastNumCrr;

		if (mLastNumOrg >= 247) {
			if (leng > 0) {// 右移
				mTagLeft = 0;
			} else {
				mTagLeft += leng;
			}
		} else {
			if (mFirstNumOrg <= 1107) {
				if (leng < 0) {// 左移
					mTagLeft = 0;
				} else {
					mTagLeft += leng;
				}
			} else {
				mTagLeft += leng;
			}
		}

		invalidate();

	}

	/**
	 * Returns false and keeps the previous data for an empty map. Otherwise it takes the scale
	 * from the entry keyed size−1, rebuilds the list, and has initValue size the arrays and unitY.
	 * It does not invalidate the view itself.
	 */
	public boolean setValue(LinkedHashMap<Integer, POTrendsToolsV2.POTrends> map) {

		if (map.size() == 0) {
			return false;
		}
		mMap_PO_date = map;
		mArr_PO_date.clear();
		POTrendsToolsV2.POTrends trends;

		mPOMapSize = mMap_PO_date.size();
		// Max and min are truncated to int before use.
		mPOMax = (int) mMap_PO_date.get(mPOMapSize - 1).getPo_Max();
		mPOMin = (int) mMap_PO_date.get(mPOMapSize - 1).getPo_Min();

		if (mPOMapSize > 0) {
			if (mPOMapSize > 6) {
				for (int i = 0; i < mPOMapSize; i++) {
					trends = mMap_PO_date.get(i);
					mArr_PO_date.add(trends);
				}
			} else {
				for (int i = mPOMapSize - 1; i >= 0; i--) {
					trends = mMap_PO_date.get(i);
					mArr_PO_date.add(trends);
				}
			}

		}

		initValue();
		return true;
	}

	private void drawYear(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		Paint yearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		yearPaint.setTextSize(22);
		yearPaint.setColor(mColorBG[0]);
		yearPaint.setStrokeWidth(2);
		yearPaint.setTextAlign(Align.CENTER);
		yearPaint.setTypeface(AppsDeviceParameters.typeFace);
		yearPaint.setTextSize(32);
		int tempYear = 0;

		// Relies on arrList_TS built by drawDate in the same frame.
		for (int i = 0; i < arrList_TS.size(); i++) {

			if (arrList_TS.get(i) != 0) {
				// With six or more points, the label shows the year of any visible point in the
				// first slot, x from 152 up to 327 (152 + 175). A white box erases the previous
				// year before each new one is drawn.
				if (arrList_TS.size() >= 6) {

					if (mStopXCur[i] >= 152 && mStopXCur[i] < 327) {
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(arrList_TS.get(i) * 1000);
						int year = calendar.get(Calendar.YEAR);

						if (year != tempYear) {
							tempYear = year;

							// 清除上次未遮盖的年份
							yearPaint.setColor(Color.parseColor("#ffffff"));
							canvas.drawRect(0, 614, 152, 700, yearPaint);
							// 画上本次年份
							yearPaint.setColor(mColorBG[0]);
							yearPaint.setTextAlign(Align.RIGHT);
							canvas.drawText(year + "", mStation_Unit[0], 656, yearPaint);
						}
					}
				} else {
					// With fewer than six points, the year of the last list entry is drawn at the
					// same spot once per entry with a nonzero timestamp.
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(arrList_TS.get(arrList_TS.size() - 1) * 1000);
					int year = calendar.get(Calendar.YEAR);

					yearPaint.setColor(mColorBG[0]);
					yearPaint.setTextAlign(Align.RIGHT);
					canvas.drawText(year + "", mStation_Unit[0], 656, yearPaint);

				}
			}
		}

		canvas.restore();
	}

}
