/*
 * Draws a landscape pulse-rate trend chart on a fixed design canvas, lets the user drag it
 * sideways and shows a point's value when it is tapped. setValue loads the readings and initValue
 * derives the vertical scale, while onMeasure sizes the view with swapped screen dimensions and
 * sets the ratios that every draw step applies through canvas.scale. onDraw runs background,
 * curve, axis labels, time labels and year in a fixed order, because drawWaveNewV2 fills the point
 * x positions (through repaintStation) that later steps read, and drawDate builds the timestamp
 * list that drawYear reads. onTouch turns drags into repaintView offsets and short taps into the
 * value tag.
 */
package com.ellelor.trends.screenOrientation.bp;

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
import com.ellelor.utils.BPTrendsToolsV2.Trends;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public class BP_PulseTrends_ViewOrientation extends View implements OnTouchListener {
	private final String TAG = "BP_PulseTrends_ViewOrientation";
	/**
	 * mBackgroundHeight is the design extent along the chart's x axis and mBackgroundWidth the
	 * extent along its y axis, because the view is laid out with the screen height as its width.
	 */
	private float mBackgroundWidth = 720;
	private float mBackgroundHeight = 1280;
	/**
	 * Screen pixels per design unit, set in onMeasure; touch positions are divided by them so they
	 * can be compared with design positions.
	 */
	private float mRatioX = 1f;
	private float mRatioY = 1f;
	private Context mContext;
	/**
	 * Points are drawn only when their design x lies strictly between rangLeft and rangRight; both
	 * bounds come from device parameters, scaled by screen height over 1280 at construction.
	 */
	private float rangRight;
	private float rangLeft;
	/**
	 * Offset of the current drag step, set by repaintView and added to each point's previous x in
	 * repaintStation; zero means no shift.
	 */
	private float mTagLeft = 0f;
	/**
	 * Index 0 is the text color, 1 fills the right margin and 2 draws the bottom rule; TrendsBG
	 * also receives the array.
	 */
	private int[] mColorBG = new int[] { Color.parseColor("#333333"),
			Color.parseColor("#f9f9f9"), Color.parseColor("#cccccc"),
			Color.parseColor("#999999") };
	private String[] mTitle = {
			getResources().getString(R.string.pressPulseTrends_title),
			getResources().getString(R.string.str_mmHg) };
	// 每次移动的距离
	private int movelength;
	// 无数据画面提示文字
	private String mTextNoData = getResources().getString(
			R.string.string_genaral_nodata);
	// 画笔颜色
	private int[] mColorText = new int[] { Color.parseColor("#8098b4"),
			Color.parseColor("#6591fc"), Color.parseColor("#47b749"),
			Color.parseColor("#ccdafa"), Color.parseColor("#c6ebc6"),
			Color.parseColor("#dedede"), Color.parseColor("#333333") };
	// 波形画布
	private RectF mWRealRect = null;
	private RectF mTimeRect = null;

	/**
	 * Fixed positions in design units; the rules at y 96 and 614 bound the band that drawRang
	 * fills and labels.
	 */
	private int[] mStation_Title = new int[] { 28, 64 };
	// 上横线位置
	private int[] mStationLine_Top = new int[] { 0, 96, 1280, 96 };
	// 下横线位置
	private int[] mStationLine_Down = new int[] { 0, 614, 1280, 614 };
	// 血压最大值位置
	private int[] mStation_max = new int[] { 132, 222 };
	// 血压最小值位置
	private int[] mStation_min = new int[] { 132, 596 };
	// 血压单位位置
	private int[] mStation_Unit = new int[] { 132, 144 };
	// 血压节点间距
	private float mNodeInterval = 175;

	/**
	 * Touch position at the down event; x is moved to the current x each time a drag step scrolls
	 * the chart.
	 */
	private float move_startx = 0, move_starty = 0;

	/**
	 * move_stopx comes from down and move events and move_stopy from the release; together they
	 * locate the tap that selects a point.
	 */
	private float move_stopx = 0, move_stopy = 0;

	/**
	 * End positions snapshotted by repaintView before a drag step: the rightmost point (index 0)
	 * and the leftmost point (last index). Both are zero until the first drag after setValue.
	 */
	private float mFirstNumOrg = 0f;
	private float mLastNumOrg = 0f;
	/**
	 * The same two end positions after the drag offset is applied, recomputed and clamped by
	 * repaintStation.
	 */
	private float mFirstNumCrr = 0f;
	private float mLastNumCrr = 0f;

	/**
	 * Default end positions for the current alignment, recomputed by repaintStation on each call.
	 */
	private float mTheFirstNum = 0f;
	private float mTheLastNum = 0f;
	
	// 数据类
	private LinkedHashMap<Integer, Trends> mMap_BP_date = null;
	/**
	 * Readings in drawing order, built by setValue from the map.
	 */
	private ArrayList<Trends> mArr_BP_date = null;
	
	/**
	 * Top and bottom values of the vertical axis, taken from the last map entry and adjusted by
	 * initValue.
	 */
	private int mBPPulseMax;
	private int mBPPulseMin;
	// 纵向每单位数值对应的像素高度
	float unitY;
	/**
	 * mStopXOrg holds each point's x from the previous layout pass, which a drag offset is added
	 * to; mStopXCur is what the draw steps use. initValue sizes both arrays.
	 */
	private float[] mStopXOrg;
	private float[] mStopXCur;
	// 集合数目
	private int mBPArrSize;
	private int mBPMapSize;
	
	// 判断是否显示W.H.O标准
	private boolean mISwho = false;
	
	private boolean isNoData = false;
	// 是否显示标签
	private boolean isShowTag = false;
	// 标签图片
	private Bitmap[] bp_icon = new Bitmap[2];
	/**
	 * Source and destination rectangles for the bitmap at the same index in bp_icon.
	 */
	private Rect[] bitMapRect_src = new Rect[2];
	private Rect[] bitMapRect_dst = new Rect[2];
	/**
	 * Timestamps in seconds from mArr_BP_date, rebuilt by drawDate on every frame and read
	 * afterwards by drawYear.
	 */
	private ArrayList<Long> arrList_TS;
	/**
	 * Created in onDraw before the draw steps run; drawWaveNewV2 uses it for the tap tag.
	 */
	private Paint paint;
	private int mUnitBP;
	/**
	 * Unit label that drawRang draws beside the axis.
	 */
	private String mUnitText = getResources().getString(R.string.str_mmHg);

	public BP_PulseTrends_ViewOrientation(Context context) {
		// Delegates to the two-argument constructor, so the full setup there runs.
		this(context, null);
	}

	public BP_PulseTrends_ViewOrientation(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// This constructor only computes the x bounds; bitmaps, data lists, chart rectangles and
		// the touch listener are created only by the two-argument constructor.
		rangRight = AppsDeviceParameters.view_right
				* AdaptationUtils.getScreenHeigh() / mBackgroundHeight;
		rangLeft = -AppsDeviceParameters.view_left
				* AdaptationUtils.getScreenHeigh() / mBackgroundHeight;
	}

	public BP_PulseTrends_ViewOrientation(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		rangRight = AppsDeviceParameters.view_right
				* AdaptationUtils.getScreenHeigh() / mBackgroundHeight;
		rangLeft = -AppsDeviceParameters.view_left
				* AdaptationUtils.getScreenHeigh() / mBackgroundHeight;
		initBitmap();
		mMap_BP_date = new LinkedHashMap<Integer, Trends>();
		mArr_BP_date = new ArrayList<Trends>();
		// 波形的坐标信息
		mWRealRect = new RectF(152, 222, 1202, 614);
		mTimeRect = new RectF(152, 614, 1202, 720);
		this.setOnTouchListener(this);
	}

	/**
	 * Under each visible point, draws its time label at y 656 and, on a second row at y 694, a
	 * month-day label only where the string getDefaultTimerStr returns for style 1 changes, so a
	 * run of points sharing that string gets one label.
	 */
	private void drawDate(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		// Rebuilt from scratch on every draw so that it matches the current mArr_BP_date.
		arrList_TS = new ArrayList<Long>();
		for (int i = 0; i < mBPArrSize; i++) {
			long ts = mArr_BP_date.get(i).getTS();
			arrList_TS.add(ts);
		}
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(22);
		p.setColor(mColorBG[0]);
		p.setStrokeWidth(2);
		p.setTextAlign(Align.CENTER);
		p.setTypeface(AppsDeviceParameters.typeFace);
		p.setTextSize(32);
		if (arrList_TS != null && arrList_TS.size() > 0) {

			String lastMouth = "";
			for (int i = 0; i < arrList_TS.size(); i++) {
				// 如果x坐标超过控件的右边和左边则不画俩坐标轴上的内容
				if ((mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft)) {
					p.setColor(mColorBG[0]);
					p.setTextAlign(Align.CENTER);
					String testData = PublicMethod.getDefaultTimerStr(mContext,
							PublicMethod.TS2String(arrList_TS.get(i)), 2)
							+ "";
					canvas.drawText(testData, mStopXCur[i], 656, p);

					// 处理月份重复显示问题
					// 如果版本监测日期超过6组，显示当前日期，
					// 相邻月份相同显示一个，
					// 相邻月份不相同画当前月份，
					// 并在上一个点位画上段月份 如果当前日期重复 则跳过
					String currentMouth = PublicMethod.getDefaultTimerStr(
							mContext,
							PublicMethod.TS2String(arrList_TS.get(i)), 1);
					// With more than six readings a run's label goes under the run's last point:
					// when the string changes at point i, point i-1's month-day is drawn. Example:
					// if points 0 to 2 give A, A, B, point 1 gets its label when point 2 is
					// reached. The last point also labels itself, because no later change would
					// draw it.
					if (arrList_TS.size() > 6) {
						if (i == arrList_TS.size() - 1) {
							// 当前点为最后一项，先画当前日期
							String disMouth = new SimpleDateFormat("MM-dd")
									.format(new Date(
											arrList_TS.get(i) * 1000L));
							canvas.drawText(disMouth + "", mStopXCur[i], 694, p);
							if (currentMouth != null
									&& !currentMouth.equals(lastMouth)) {
								// 使用当前位置，当前点日期与前一个点日期对比，不等则画上一个点
								// 越界判断
								if (i - 1 > 0) {
									String disMouth2 = new SimpleDateFormat(
											"MM-dd").format(new Date(
											arrList_TS.get(i - 1) * 1000L));

									canvas.drawText(disMouth2 + "",
											mStopXCur[i - 1], 694, p);
								}
								lastMouth = currentMouth;
							}
						} else {
							// 不是最后一项时候，判断当前日期是否和上一个点一致，不同才画上一个点位的日期
							if (currentMouth != null
									&& !currentMouth.equals(lastMouth)) {
								// 使用当前位置，当前点日期与前一个点日期对比，不等则画上一个点
								if (i - 1 >= 0) {
									String disMouth2 = new SimpleDateFormat(
											"MM-dd").format(new Date(
											arrList_TS.get(i - 1) * 1000L));
									canvas.drawText(disMouth2 + "",
											mStopXCur[i - 1], 694, p);
								}

								lastMouth = currentMouth;
							}
						}
					} else {
						// 如果日期相同不显示，不同则显示
						if (currentMouth != null
								&& !currentMouth.equals(lastMouth)) {
							// With six or fewer readings the label goes under the first point of
							// each run, so A, A, B labels points 0 and 2.
							String disMouth = new SimpleDateFormat("MM-dd")
									.format(new Date(arrList_TS.get(i) * 1000L));
							canvas.drawText(disMouth + "", mStopXCur[i], 694, p);
							lastMouth = currentMouth;
						}
					}
				}
			}
		}
		canvas.restore();
	}

	/***
	 * 按照血压设计位置绘制新单位
	 * 
	 * @param canvas
	 */
	private void drawRang(Canvas canvas) {
		// Runs after the curve, so the white left fill and the mColorBG[1] right fill cover any
		// curve parts scrolled past the plot edges. It then draws the axis maximum and minimum at
		// the plot's top and bottom, the unit text and the bottom rule.
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(AppsDeviceParameters.typeFace);
		p.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(0, mStationLine_Top[1] + 1, 152, mStationLine_Down[1]
				- 1, p);
		p.setColor(mColorBG[1]);
		canvas.drawRect(1202, mStationLine_Top[1] + 1, 1280,
				mStationLine_Down[1] - 1, p);
		p.setTextAlign(Align.RIGHT);
		p.setTextSize(36);
		p.setColor(mColorBG[0]);
		// 画最大值和最小值
		if (mBPPulseMax == 0 && mBPPulseMin == 0) {
			// 无数据画顶 100 和 0
			canvas.drawText("100", mStation_max[0], mStation_max[1], p);
			// These defaults are reached only before setValue, because initValue already turns a
			// 0/0 range into 100/0.
			canvas.drawText("0", mStation_min[0], mStation_min[1], p);
		} else {
			canvas.drawText(mBPPulseMax + "", mStation_max[0], mStation_max[1],
					p);
			canvas.drawText(mBPPulseMin + "", mStation_min[0], mStation_min[1],
					p);
		}

		p.setTextSize(33);
		canvas.drawText(mUnitText, mStation_Unit[0], mStation_Unit[1], p);
		// 血压0位线
		p.setColor(mColorBG[2]);
		canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1],
				mStationLine_Down[2], mStationLine_Down[3], p);
		canvas.restore();
	}

	// 绘制基础背景和title
	private void drawTitleAndBackground(Canvas canvas) {
		// Hands the header, title and both horizontal rules to TrendsBG in landscape mode,
		// configured from this view's colors and positions.
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		TrendsBG bg = new TrendsBG();
		bg.setTitle(mTitle);
		bg.setStation_Title(mStation_Title);
		bg.setMyVitals(false);
		bg.setColor(mColorBG);
		bg.setStationLineTop(mStationLine_Top);
		bg.setStationLineBottom(mStationLine_Down);
		bg.setIsbp(true);
		bg.drawBG_Orientation(canvas);
		canvas.restore();
	}

	/**
	 * Draws the curve in two passes. The first pass lays out every point through repaintStation,
	 * which expects index 0 first, and joins each positive reading to the previous one with a
	 * faint band down to the plot bottom plus a line. The second pass draws the markers on top
	 * and, while a tag is shown, the tag bitmap, halo and value of the point near the tap.
	 */
	private void drawWaveNewV2(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint paintPNGWave = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintPNGWave.setTypeface(AppsDeviceParameters.typeFace);
		// 画线 抗锯齿
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfd);

		paintPNGWave.setTextSize(32);
		int pr_average;
		int pr_average_temp;
		float mStopYPulse;
		float mStopYPulseTemp;
		float mStopXPulse;
		// The previous point starts at the plot's bottom right; its y equals the bottom, so the
		// first reading gets no segment before it.
		mStopXPulse = mWRealRect.right;
		mStopYPulse = mWRealRect.bottom;
		mStopYPulseTemp = mWRealRect.bottom;

		// 连线画面

		if (mBPArrSize > 0) {

			for (int i = 0; i < mBPArrSize; i++) {
				pr_average = (int) mArr_BP_date.get(i).getPr_Average();
				int color = Color.parseColor("#97cb70");
				// Maps a value to y as the bottom minus a 10-unit margin minus its height above
				// the axis minimum. Example: range 60 to 120 gives unitY 392/60 ≈ 6.53, so 90 maps
				// to 614 - 10 - 196 = 408.
				mStopYPulseTemp = mWRealRect.bottom - 10
						- (pr_average - mBPPulseMin) * unitY;
				mStopXCur[i] = repaintStation(i);

				// 脉率线颜色 0 则不画
				if (mStopYPulse < mWRealRect.bottom
						&& mStopYPulseTemp < mWRealRect.bottom
						&& pr_average > 0) {
					// 绘制阴影效果
					Path pathPhRate = new Path();
					paintPNGWave.setColor(color);
					paintPNGWave.setAlpha(22);
					pathPhRate.moveTo(mStopXPulse, mStopYPulse);
					pathPhRate.lineTo(mStopXPulse, mWRealRect.bottom);
					pathPhRate.lineTo(mStopXCur[i], mWRealRect.bottom);
					pathPhRate.lineTo(mStopXCur[i], mStopYPulseTemp);
					pathPhRate.close();
					canvas.drawPath(pathPhRate, paintPNGWave);
					// 重置path
					pathPhRate.reset();
					paintPNGWave.setAlpha(255);
					paintPNGWave.setStrokeWidth(3);
					// 脉率线
					if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
						canvas.drawLine(mStopXPulse, mStopYPulse, mStopXCur[i],
								mStopYPulseTemp, paintPNGWave);
					}

				}
				// Only positive readings become the previous point, so zero readings are bridged
				// over; the previous x moves only while the point is inside the x bounds.
				if (pr_average > 0) {
					mStopXPulse = mStopXCur[i] < rangRight
							&& mStopXCur[i] > rangLeft ? mStopXCur[i]
							: mStopXPulse;
					mStopYPulse = mStopYPulseTemp;
				}
			}

			// 画轨迹
			for (int i = 0; i < mBPArrSize; i++) {

				pr_average_temp = (int) mArr_BP_date.get(i).getPr_Average();
				int color = Color.parseColor("#97cb70");
				// 显示标签和大圆点
				mStopYPulse = mWRealRect.bottom - 10
						- (pr_average_temp - mBPPulseMin) * unitY;
				LogUtils.i("ondraw:" + isShowTag);
				// 显示内容标签
				if (isShowTag
						&& move_stopx / mRatioX >= mStopXCur[i] - 45
						&& move_stopx / mRatioX <= mStopXCur[i] + 45
						&& move_stopy / mRatioY >= mStopYPulse - 45
						&& move_stopy / mRatioY <= mStopYPulse + 45) {
					// A tap within 45 design units of this point on both axes shows the tag; the
					// bitmap is decoded again each time a tag is drawn.
					initTagBitmap(mStopXCur[i], mStopYPulse);

					canvas.drawBitmap(bp_icon[1], bitMapRect_src[1],
							bitMapRect_dst[1], paint);

					// 画阴影
					paint.setColor(Color.parseColor("#97cb70"));
					// Alpha 102 of 255 gives a translucent halo; alpha returns to opaque before
					// the value text is drawn.
					paint.setAlpha(102);
					if (pr_average_temp > 0) {
						if (mStopXCur[i] < rangRight
								&& mStopXCur[i] > rangLeft) {
							canvas.drawCircle(mStopXCur[i], mStopYPulse, 20,
									paint);
						}

					}
					paint.setAlpha(255);

					// 文字
					paint.setTextSize(38);
					paint.setColor(Color.WHITE);
					paint.setTextAlign(Align.CENTER);
					if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
						canvas.drawText(pr_average_temp + "", mStopXCur[i],
								mStopYPulse - 60, paint);
					}

				}
				// 波动点
				if (pr_average_temp > 0) {
					// Each marker is a green disc of radius 9 with a white centre of radius 5,
					// drawn over the lines from the first pass.
					if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
						paintPNGWave.setColor(color);
						canvas.drawCircle(mStopXCur[i], mStopYPulse, 9,
								paintPNGWave);
						paintPNGWave.setColor(Color.parseColor("#ffffff"));
						canvas.drawCircle(mStopXCur[i], mStopYPulse, 5,
								paintPNGWave);
					}

				}
			}

		} else {
			// With no readings only the no-data text is drawn, at a fixed spot in the plot.
			paintPNGWave.setTextSize(54);
			paintPNGWave.setColor(mColorText[5]);
			paintPNGWave.setTextAlign(Align.CENTER);
			canvas.drawText(mTextNoData, 638, 375,
					paintPNGWave);
		}
		canvas.restore();
	}

	/**
	 * 显示年份
	 * @param canvas
	 */
	private void drawYear(Canvas canvas) {
		// Draws a year in the left margin on the time row. With six or more timestamps it uses
		// points whose x falls in the first node interval, 152 to 327 (plot left plus
		// mNodeInterval), and repaints the margin white before each new year; with fewer it writes
		// the last reading's year. Zero timestamps are skipped. It relies on arrList_TS and
		// mStopXCur from the same frame.
		canvas.save();

		canvas.scale(mRatioX, mRatioY);
		int lastYearInt = 0;
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(22);
		p.setColor(mColorBG[0]);
		p.setStrokeWidth(2);
		p.setTextAlign(Align.CENTER);
		p.setTypeface(AppsDeviceParameters.typeFace);
		p.setTextSize(32);
		// 根据图左下角x坐标起点确定那最大日期
		for (int i = 0; i < arrList_TS.size(); i++) {
			if (arrList_TS.get(i) != 0) {
				if (arrList_TS.size() >= 6) {
					if (mStopXCur[i] >= 152 && mStopXCur[i] < 152 + 175) {
						// 点位在第一个节点区间内
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(arrList_TS.get(i) * 1000L);
						int year = calendar.get(Calendar.YEAR);
						if (year != lastYearInt) {
							// 先刷背景，再画年份
							p.setColor(Color.parseColor("#ffffff"));
							canvas.drawRect(0, 614, 152, 700, p);
							p.setColor(mColorBG[0]);
							p.setTextAlign(Align.RIGHT);
							canvas.drawText(year + "", mStation_Unit[0], 656, p);
							lastYearInt = year;
						}

					}
				} else {
					// 数据不足6组时画最后一个点的年份
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(arrList_TS.get(arrList_TS.size() - 1) * 1000L);
					int year = calendar.get(Calendar.YEAR);
					p.setColor(mColorBG[0]);
					p.setTextAlign(Align.RIGHT);
					canvas.drawText(year + "", mStation_Unit[0], 656, p);
				}
			}
		}

		canvas.restore();
	}

	// 初始化标签图片
	private void initBitmap() {
		bp_icon[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.bp_w);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(),
				bp_icon[0].getHeight());
		bitMapRect_dst[0] = new Rect(1194, 17, 1304, 127);
	}

	//标签范围位置
	private void initTagBitmap(float left, float bottom) {
		// Places the 100 by 100 tag centred on the point's x, with its bottom 9 units above the
		// point so it clears the marker. Example: point (600, 400) gives the rectangle 550, 291,
		// 650, 391.
		bp_icon[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.bp_w_3);
		bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(),
				bp_icon[1].getHeight());
		// 图标大小为100
		bitMapRect_dst[1] = new Rect((int) (left - 50.0), (int) (bottom - 9.0 - 100.0), (int) (left + 50.0),
				(int) (bottom - 9.0));
	}
	// 初始变量
	private void initValue() {
		// Must run after mArr_BP_date is filled, because it sizes the position arrays from it. A
		// flat range is widened so unitY never divides by zero: 0/0 becomes 100/0, and 72/72
		// becomes 72/0, giving unitY 392/72 ≈ 5.44.
		mBPArrSize = mArr_BP_date.size();
		mStopXOrg = new float[mBPArrSize];
		mStopXCur = new float[mBPArrSize];

		// 无数据最大值最小值取值
		if (mBPPulseMax == mBPPulseMin) {
			if (mBPPulseMax == 0) {
				mBPPulseMax = 100;
				mBPPulseMin = 0;
				isNoData = true;
			} else {
				mBPPulseMin = 0;
			}
		}

		unitY = mWRealRect.height() / (float) (mBPPulseMax - mBPPulseMin);
	}

	/**
	 * 重置血压坐标点
	 */
	private float repaintStation(int num) {
		// Returns the design x of reading num and stores it in mStopXOrg. With six or fewer
		// readings the points sit 175 apart from 247 (plot left 152 plus 95), so six end at 1122.
		// With more readings index 0 starts at 1107 (plot right 1202 minus 95) and each later one
		// 175 further left. After that each point follows drags as its previous x plus mTagLeft,
		// unless index 0 would fall left of 1107 or the last index right of 247; then the layout
		// snaps to that end.
		float left = 0f;
		if (mBPArrSize > 6) {
			// 计算第一个点和最后一个点的落脚位置，
			// mFirstNumOrg为移动开始前可显示的第一个点位置，
			// mLastNumOrg为移动开始前可显示的最后一个点位置，
			// mFirstNumCrr为移动开始后可显示的第一个点位置，
			// mLastNumCrr为移动开始后可显示的最后一个点位置
			if (mLastNumOrg >= 247) {
				// 日期超过当前视图，日期靠左起算
				// 以去左点为起始点，
				mTheFirstNum = mWRealRect.left + 95 + (mBPArrSize - 1)
						* mNodeInterval;
				mTheLastNum = mWRealRect.left + 95;
			} else {
				// 日期不超过当前视图，日期靠右起算
				// 以去右点为起始点,计算左点位置，
				mTheFirstNum = mWRealRect.right - 95;
				mTheLastNum = mWRealRect.right - 95 - (mBPArrSize - 1)
						* mNodeInterval;
			}

			// At num 0 the end positions are computed from the previous pass's mStopXOrg before
			// any entry is overwritten, and later indexes reuse them.
			if (mFirstNumOrg != 0 || mLastNumOrg != 0) {
				// 如果开始值不是第一次赋值，更新移动后的值 即移动前的开始位置和结束位置
				if (num == 0) {
					mFirstNumCrr = mStopXOrg[0] + mTagLeft;
					mLastNumCrr = mStopXOrg[mBPArrSize - 1] + mTagLeft;
				}
			} else {
				// 如果是第一次赋值 原初始值加上平移的距离
				mFirstNumCrr = mTheFirstNum + mTagLeft;
				mLastNumCrr = mTheLastNum + mTagLeft;
				mStopXOrg[num] = mWRealRect.right - 95 - num * mNodeInterval;
			}

			// Example with 8 readings at the left-aligned end: index 7 is at 247 and index 0 at
			// 1472. A drag of -30 gives ends 217 and 1442, which hits neither limit, so every
			// point moves 30 to the left.
			if (mLastNumOrg >= 247) {
				// 移动前日期可显示坐标终点超过起点，
				// 向左移动，达到设置的最大移动值
				if (mLastNumCrr >= 247) {
					// The last index stays at 247 and index 0 at 247 + (n-1)*175, so further
					// rightward drags have no effect.
					left = mWRealRect.left + 95 + (mBPArrSize - 1 - num)
							* mNodeInterval + 0;
					mFirstNumCrr = mTheFirstNum;
					mLastNumCrr = mTheLastNum;

				} else {// 向右移动，未达到设置的偏移量，原值+移动像素
					if (mFirstNumCrr <= 1107) {
						left = mWRealRect.right - 95 - num * mNodeInterval -0;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95 - (mBPArrSize - 1)
								* mNodeInterval;
					} else {
						left = mStopXOrg[num] + mTagLeft;

					}

				}
			} else {
				// 移动前点位结束位置小于起始值
				if (mFirstNumOrg <= 1107) {
					// 移动前起始点小于起始值，表示可显示的起始点位置下，即使移动也不能再向右挪
					// 如果移动后起始点也不大于起始值，新右点-num*间隔
					if (mFirstNumCrr <= 1107) {
						left = mWRealRect.right - 95 - num * mNodeInterval
								- 0;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95 - (mBPArrSize - 1)
								* mNodeInterval;
					} else {
						if (mLastNumCrr >= 247) {
							left = mWRealRect.left + 95
									+ (mBPArrSize - 1 - num) * mNodeInterval
									+ 0;
							mFirstNumCrr = mWRealRect.left + 95
									+ (mBPArrSize - 1) * mNodeInterval + 0;
							mLastNumCrr = mWRealRect.left + 95;
						} else {
							left = mWRealRect.right - 95 - num * mNodeInterval
									+ mTagLeft;
						}

					}
				} else {
					// 移动前起始点可以向右移动，则以移动后起始点超过移动前起始点为判定条件
					if (mFirstNumCrr <= 1107) {
						left = mWRealRect.right - 95 - num * mNodeInterval
								- 0;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95 - (mBPArrSize - 1)
								* mNodeInterval;
					} else {
						if (mLastNumCrr >= 247) {
							left = mWRealRect.left + 95
									+ (mBPArrSize - 1 - num) * mNodeInterval
									+ 0;
							mFirstNumCrr = mWRealRect.left + 95
									+ (mBPArrSize - 1) * mNodeInterval + 0;
							mLastNumCrr = mWRealRect.left + 95;
						} else {
							left = mStopXOrg[num] + mTagLeft;

						}

					}
				}
			}

		} else {
			// Example: four readings sit at 247, 422, 597 and 772; dragging never applies to them.
			left = mWRealRect.left + 95 + num * mNodeInterval;
		}
		mStopXOrg[num] = left;
		return left;
	}

	/**
	 * Lays the view out in landscape, using the screen height as measured width and the screen
	 * width as measured height, and overrides the parent's specs. On a 1080 by 1920 screen both
	 * ratios are 1.5 (1920/1280 and 1080/720).
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = AppsDeviceParameters.screenWidth;
		int height = AppsDeviceParameters.screenHeigh;
		if (width == 720 && height == 1184) {
			mBackgroundWidth = 720;
			mBackgroundHeight = 1184;
		}
		mRatioX = height / mBackgroundHeight;
		mRatioY = width / mBackgroundWidth;
		setMeasuredDimension(height, width);
	}
	
	/**
	 * Besides the framework cache, recycles the decoded tag bitmap and hides the tag, so the next
	 * shown tag decodes it again in initTagBitmap.
	 */
	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		if (bp_icon[1] != null && !bp_icon[1].isRecycled()) {
			bp_icon[1].recycle();
			bp_icon[1] = null;
		}
		isNoData = false;
		isShowTag = false;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A fresh paint each frame, because the tag drawing changes its color, alpha and text
		// size.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		drawTitleAndBackground(canvas);
		drawWaveNewV2(canvas);
		drawRang(canvas);
		drawDate(canvas);
		drawYear(canvas);

	}
	
	/**
	 * tag_falg stays true while the current gesture has not scrolled, which lets the release show
	 * a tag. stay holds the last drag distance seen, so repeated move events with the same
	 * distance do nothing.
	 */
	boolean tag_falg = true;
	int stay = 0;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// A down event starts a new gesture and hides any tag, then falls through to the shared
		// code below, where a zero distance does not scroll.
		case MotionEvent.ACTION_DOWN:
			move_startx = event.getX();
			move_starty = event.getY();
			tag_falg = true;
			isShowTag = false;
			LogUtils.i("ACTION_DOWN:" + tag_falg + isShowTag);
			break;
		// A release counts as a tap when it starts inside the plot and the last recorded x and the
		// release y each differ from the start by less than 40 design units. mTagLeft is zeroed
		// before the redraw so the last drag offset is not applied again.
		case MotionEvent.ACTION_UP:
			LogUtils.i("ACTION_UP:");
			move_stopy = event.getY();
			if (move_startx / mRatioX >= mWRealRect.left
					&& move_startx / mRatioX <= mWRealRect.right
					&& move_stopy / mRatioY >= mWRealRect.left
					&& move_stopy / mRatioY <= mWRealRect.right
					&& Math.abs(move_stopx / mRatioX - move_startx / mRatioX) < 40
					&& Math.abs(move_stopy / mRatioY - move_starty / mRatioY) < 40) {
				LogUtils.i("显示内容标签------");
				LogUtils.i("ACTION_UP:" + tag_falg);
				if (tag_falg) {
					LogUtils.i("ACTION_UP:" + tag_falg);
					isShowTag = true;
					mTagLeft = 0f;
					invalidate();
				}
				return true;
			}
			LogUtils.i("ACTION_UP: 错了");
			return true;
		case MotionEvent.ACTION_MOVE:
			break;
		// Other actions, including cancel, are consumed without effect.
		default:
			return true;
		}

		// 按下和移动时都记录当前位置并处理平移
		move_stopx = event.getX();
		// This is the distance moved since the last scroll, in design units, because
		// move_startx is reset only when the chart scrolls.
		movelength = (int) ((move_stopx - move_startx) / mRatioX);
		LogUtils.i("ACTION_MOVE:" + tag_falg + isShowTag);
		// Scrolls only with more than six readings, matching repaintStation, and only once the
		// drag reaches 5 design units. Example: ratio 1.5 and a 12 px move give a step of 8.
		// Moving the start to the current x makes each step pass just its increment, and tag_falg
		// turns false so the release shows no tag.
		if (stay != movelength) {
			if (mBPArrSize > 6 && Math.abs(movelength) >= 5) {
				repaintView(movelength);
				tag_falg = false;
				LogUtils.i("ACTION_MOVE------:" + tag_falg + isShowTag);
				move_startx = move_stopx;
				movelength = 0;
			}
			stay = movelength;

		}

		return true;
	}

	
	/**
	 * Snapshots the end positions repaintStation last computed, then sets mTagLeft to this step's
	 * distance. It uses zero instead when the chart is already at the end it is pushed toward: a
	 * rightward step is dropped while the last index is at or right of 247, and a leftward step
	 * while index 0 is at or left of 1107. repaintStation still clamps steps that overshoot.
	 */
	public void repaintView(float left) {
		mTagLeft = 0f;
		mFirstNumOrg = mFirstNumCrr;
		mLastNumOrg = mLastNumCrr;
		// 移动前日期可显示坐标终点超过起点
		if (mLastNumOrg >= 247) {
			if (left > 0) {
				mTagLeft = 0f;
			} else {
				mTagLeft += left;
				LogUtils.i("mTagLeft::" + mTagLeft);
			}

		} else {// 向右移动，未达到设置的偏移量，原值+移动像素
			if (mFirstNumOrg <= 1107) {
				if (left < 0) {
					mTagLeft = 0f;
				} else {
					mTagLeft += left;
				}
			} else {
				mTagLeft += left;
			}
		}
		invalidate();
	}
	
	/**
	 * Loads readings from a map keyed 0 to size-1 and returns false, leaving the old data in
	 * place, when the map is empty. The axis range comes from the entry with the highest key. More
	 * than six readings keep key order and six or fewer are reversed, so with either layout key 0
	 * ends up rightmost. Scroll state is cleared so the next draw starts from the default layout.
	 */
	public boolean setValue(LinkedHashMap<Integer, Trends> bpHashMap, int mUnitBP2) {
		if (bpHashMap.size() == 0) {
			return false;
		}
		mMap_BP_date = bpHashMap;
		mUnitBP = mUnitBP2;
		mISwho = PublicMethod.isWHO();
		mBPMapSize = mMap_BP_date.size();
		mBPPulseMax = (int) mMap_BP_date.get(mBPMapSize - 1).getPr_Max();
		mBPPulseMin = (int) mMap_BP_date.get(mBPMapSize - 1).getPr_Min();

		// mArr_BP_date初始赋值
		mArr_BP_date.clear();
		mFirstNumOrg = mLastNumOrg = mFirstNumCrr = mLastNumCrr = 0f;
		mTagLeft = 0f;
		if (mBPMapSize > 0) {
			if (mBPMapSize > 6) {
				for (int i = 0; i < mBPMapSize; i++) {
					Trends trends = mMap_BP_date.get(i);
					mArr_BP_date.add(trends);
				}
			} else {
				for (int i = mBPMapSize - 1; i >= 0; i--) {
					Trends trends = mMap_BP_date.get(i);
					Log.i(TAG,
							"trends.SYS = " + mMap_BP_date.get(i).getSys_max());
					mArr_BP_date.add(trends);
				}
			}
		}
		initValue();
		return true;

	}

}
