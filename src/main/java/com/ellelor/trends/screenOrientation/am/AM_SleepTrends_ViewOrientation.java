/*
 * Draws a landscape sleep-trend chart of stacked daily bars that can be scrolled sideways and
 * tapped for a total-sleep popup. setValue keeps only entries with positive total sleep and sizes
 * the position arrays. onDraw scales fixed design coordinates to the screen, then draws the
 * background, the bars, the axis labels, the dates and the year, in that order. drawWaveNewV2
 * fills mStopXCur through repaintStation, and drawDate builds arrList_TS, so both must run before
 * the methods that read those values. Touch events set the drag offset mTagLeft and the tap flags,
 * then trigger a redraw.
 */
package com.ellelor.trends.screenOrientation.am;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.trends.utils.TrendsBG;
import com.ellelor.utils.AMOrientationTrendsTools;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.UIUtils;
import com.ellelor.widget_view.stretchtextview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 睡眠趋势图（横屏）
 */
public class AM_SleepTrends_ViewOrientation extends stretchtextview implements View.OnTouchListener {

	private final String TAG = "AM_SleepTrends_Ori";
	private TextPaint paint;

	// 设计图尺寸
	private Context mContext;
	/**
	 * Design size in portrait terms. onMeasure swaps the axes, so x is scaled by screen height
	 * over 1280 and y by screen width over 720.
	 */
	private float mBackgroundWidth = 720;
	private float mBackgroundHeight = 1280;

	/**
	 * Every draw method scales the canvas by these ratios, and onTouch divides raw touch
	 * coordinates by them. This lets all hard-coded positions stay in design units.
	 */
	private float mRatioX = 1;
	private float mRatioY = 1;

	/**
	 * Offset from the latest drag step, in design units. repaintStation adds it to the positions
	 * stored on the previous frame, so scrolling builds up one step at a time.
	 */
	private float mTagLeft = 0;
	/**
	 * Bars and date labels are drawn only when their x lies strictly between rangLeft and
	 * rangRight. Both are fixed at construction from the screen width.
	 */
	private float rangRight = AppsDeviceParameters.view_right * AdaptationUtils.getScreenWidth() / mBackgroundWidth;
	private float rangLeft = -AppsDeviceParameters.view_left * AdaptationUtils.getScreenWidth() / mBackgroundWidth;

	private int[] mColorBG = new int[] { Color.parseColor("#333333"), Color.parseColor("#f9f9f9"),
			Color.parseColor("#cccccc"), Color.parseColor("#999999") };// 抬头背景色值

	private int[] mColorRect = new int[] { Color.parseColor("#e7d9fd"), Color.parseColor("#cfbaf5"),
			Color.parseColor("#9a78c5"), Color.parseColor("#dedede")};// 柱形颜色
	private String[] mTitle = new String[] { getResources().getString(2131296471),
			getResources().getString(2131297730), getResources().getString(2131297731),
			getResources().getString(2131296470), getResources().getString(2131297730),
			getResources().getString(2131296496), getResources().getString(2131296494),
			getResources().getString(2131296495), getResources().getString(2131297730) };

	private String mTextNoData = getResources().getString(2131296987);

	private int[] mColorText = new int[] { Color.parseColor("#8098b4"), Color.parseColor("#6591fc"),
			Color.parseColor("#47b749"), Color.parseColor("#ccdafa"), Color.parseColor("#c6ebc6"),
			Color.parseColor("#dedede"), Color.parseColor("#50b7f8") }; // 文字色值、外轮廓

	private RectF mWRealRect = null;// 绘图区域rect

	private RectF mTimeRect = null;// 时间区域rect

	/**
	 * Design-unit coordinates passed to TrendsBG and used for the axis labels; the divider lines
	 * span the full 1280 design width.
	 */
	private int[] mStation_Title = new int[] { 28, 64 };
	private int[] mStationLine_Top = new int[] { 0, 96, 1280, 96 };// 标题分割线
	private int[] mStationLine_Down = new int[] { 0, 614, 1280, 614 };// 底部分割线

	private int[] mStation_max = new int[] { 132, 222 };
	private int[] mStation_min = new int[] { 132, 596 };
	private int[] mStation_Unit = new int[] { 132, 144 };

	private float mNodeInterval = 175f; // 日刻度距离间隔

	private float move_startx = 0;
	private float move_starty = 0;
	
	private float move_stopx = 0;
	private float move_stopy = 0;
	private int movelength = 0;
	
	private float[] mStopXOrg;//每天数据的位置
	/**
	 * Both values stay 0 until the first drag, and repaintStation treats that pair as "not
	 * scrolled yet".
	 */
	private float mFirstNumOrg = 0;//第一天数据的位置
	private float mLastNumOrg = 0;//最后一天数据的位置

	private float[] mStopXCur;//根据手指滑动过程中当前每天数据的位置
	private float mFirstNumCrr = 0;//根据手指滑动过程中当前第一天数据的位置
	private float mLastNumCrr = 0;//根据手指滑动过程中最后一天数据的位置
	
	private ArrayList<Data_TB_AM3S> mMapAM = null;
	private int mMapAMSize;
	
	private ArrayList<Data_TB_AM3S> mArr_AM_Temp= null;
	
	private ArrayList<Data_TB_AM3S> mArr_AM_date= null;
	
	//时间戳
	private ArrayList<Long> arrList_TS;
	
	private int mArrAMSize;//数据总数
	
	private float mTheFirstNum = 0;//第一天数据的位置
	private float mTheLastNum = 0;//最后一天数据的位置
	private Bitmap[] bp_icon = new Bitmap[2];
	private Rect[] bitMapRect_src = new Rect[2];
	private Rect[] bitMapRect_dst = new Rect[2];
	/**
	 * Cleared once a drag actually scrolls the chart, so releasing that finger is not taken as a
	 * tap.
	 */
	boolean tag_falg = true;
	private boolean isNoData = false;
	private boolean isShowTag = false;
	/**
	 * Drag delta from the previous move event, used to skip repeated identical deltas.
	 */
	int stay = 0;
	private String mUnitText = "";
	/**
	 * Raised in drawWaveNewV2 to the largest total sleep among the entries; it sets the vertical
	 * scale and the top axis label.
	 */
	private int maxTotalSleep = 0;
	float unitY = 0;
	private float mAMSleepMax;// 每天睡眠 最大值
	private float mAMSleepMin;// 每天睡眠 最小值

	public AM_SleepTrends_ViewOrientation(Context context) {
		this(context, null);
	}

	public AM_SleepTrends_ViewOrientation(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initBitmap();
		mMapAM = new ArrayList<Data_TB_AM3S>();
		mArr_AM_Temp= new ArrayList<Data_TB_AM3S>();
		mArr_AM_date = new ArrayList<Data_TB_AM3S>();
		// Plot area is 1050 by 392 design units. Its bottom, 614, sits on the bottom divider line.
		mWRealRect = new RectF(152, 222, 1202, 614);// left,top,right,bottom
		mTimeRect = new RectF(152,614,1202,720);// left,top,right,bottom
		setOnTouchListener(this);

	}

	public AM_SleepTrends_ViewOrientation(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Writes an MM-dd label under each visible bar at y 656. It also rebuilds arrList_TS, which
	 * drawYear reads, so it must run before drawYear on every frame.
	 */
	private void drawDate(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

			arrList_TS = new ArrayList<Long>();
			for (int i = 0; i < mArr_AM_date.size(); i++) {
				long tempTs = mArr_AM_date.get(i).getDate();
				arrList_TS.add(tempTs);
			}
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(22.0f);
			paint.setColor(mColorBG[0]);
			paint.setStrokeWidth(2);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTypeface(AppsDeviceParameters.typeFace);
			paint.setTextSize(32);
			String tempS = "";
			if (arrList_TS != null && arrList_TS.size() > 0) {
				for (int i = 0; i < arrList_TS.size(); i++) {
					paint.setColor(mColorBG[0]);
					paint.setTextAlign(Paint.Align.CENTER);
					// Labels are matched to bars by index, so mStopXCur must already hold this
					// frame's positions from drawWaveNewV2.
					if (arrList_TS.get(i) != 0 && mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
						String timestamp = PublicMethod.TS2String(arrList_TS.get(i));
						String tt = PublicMethod.getDefaultTimerStr(mContext, timestamp, 1);
						// A label is skipped when its day string equals the last one drawn, so
						// several entries on the same day get one label.
						if (tt == null || tt.equals(tempS)) {
							continue;
						}
						SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
						// Timestamps are stored in seconds, hence the conversion to milliseconds
						// for Date.
						String md = sdf.format(new Date(arrList_TS.get(i) * 1000L));
						tempS = tt;
						canvas.drawText(md + "", mStopXCur[i], 656, paint);
					}
				}
			}
			canvas.restore();

	}

	/**
	 * Draws after the bars on purpose: the two filled rects cover the margins left of x 152 and
	 * right of x 1202, hiding bars that scrolled out of the plot area. It then adds the axis
	 * values and the legend.
	 */
	private void drawRang(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(0, mStationLine_Top[1]+1, 152, mStationLine_Down[1], paint);
		paint.setColor(mColorBG[1]);
		canvas.drawRect(1202, mStationLine_Top[1]+1, 1280, mStationLine_Down[1], paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setTextSize(36);
		paint.setColor(mColorBG[0]);
		// When max equals min and both are 0, a fixed 0 to 24 scale is shown. Otherwise the top
		// label is maxTotalSleep in hours; for example, 450 gives 7.5 before Method.getFloat
		// formats it.
		if (mAMSleepMax == mAMSleepMin) {
			if (mAMSleepMax == 0) {
				canvas.drawText("24", mStation_max[0], mStation_max[1], paint);
				canvas.drawText("0", mStation_min[0], mStation_min[1], paint);
			} else {
				canvas.drawText(Method.getFloat(maxTotalSleep / (float)60) + "", mStation_max[0], mStation_max[1], paint);
				canvas.drawText(Method.getFloat(0f) + "", mStation_min[0], mStation_min[1], paint);
			}
		} else {
			canvas.drawText(Method.getFloat(maxTotalSleep / (float)60) + "", mStation_max[0], mStation_max[1], paint);
			canvas.drawText(Method.getFloat(mAMSleepMin / (float)60) + "", mStation_min[0], mStation_min[1], paint);
		}

		paint.setTextSize(33);

		canvas.drawText(mTitle[8], mStation_Unit[0], mStation_Unit[1], paint);

		paint.setColor(mColorBG[2]);
		canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1], mStationLine_Down[2], mStationLine_Down[3], paint);

		// The legend dots reuse the bar colours: index 2 for the bottom segment, 1 for the middle
		// and 0 for the top. That is the same order drawWaveNewV2 stacks them.
		paint.setColor(mColorRect[2]);
		canvas.drawCircle(293, 67, 11, paint);
		paint.setColor(mColorRect[1]);
		canvas.drawCircle(580, 67, 11, paint);
		paint.setColor(mColorRect[0]);
		canvas.drawCircle(866, 67, 11, paint);
		
		paint.setColor(Color.parseColor("#666666"));
		paint.setTextSize(34);
		paint.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(mTitle[5], 310, 78, paint);
		canvas.drawText(mTitle[6], 596, 78, paint);
		canvas.drawText(mTitle[7], 884, 78, paint);
	
		
		canvas.restore();
	}

	private void drawTitleAndBackground(Canvas canvas) {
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

	// 绘制3S柱状图 - 当动计算X轴位置
	// 柱形图
	private void drawWaveNewV2(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32);
		// 获取最大值
		for (Data_TB_AM3S am : mArr_AM_date) {
			maxTotalSleep = maxTotalSleep > am.getTotalSleep() ? maxTotalSleep : am.getTotalSleep();
		}
		// Pixels per unit of total sleep. With maxTotalSleep 480 and a height of 392, unitY is
		// about 0.817, so the tallest bar fills the plot area.
		unitY = mWRealRect.height() / maxTotalSleep;

		if (mArr_AM_date.size() > 0) {
			int ratioNum = 0;
			for (int i = 0; i < mArr_AM_date.size(); i++) {
				Data_TB_AM3S am=mArr_AM_date.get(i);
				int totalSleep = am.getTotalSleep();
				Log.i(TAG,"totalSleep = "+totalSleep);
				String timestamp = PublicMethod.TS2String(am.getDate());
				String cur_day = PublicMethod.getDefaultTimerStr(mContext, timestamp, 1);
				Log.i(TAG,"cur_day = "+cur_day);
				if(totalSleep > 0){
					float deepSleep_y = mWRealRect.bottom;	
					
					paint.setColor(mColorRect[2]);

					// 睡眠总时长=深度+浅睡时间+浅醒错误
					int deepSleep = am.getDeepSleep() * 5;
					Log.i(TAG,"deepSleep = "+deepSleep);
					// Segments are stacked upward from the bottom: deep first, light on top of it,
					// then awake. Each starts where the previous one ended.
					if (deepSleep != 0) {
						deepSleep_y -= deepSleep * unitY;
					}
					// The position is recomputed every frame from the current drag offset and
					// stored for drawDate and drawYear.
					mStopXCur[i] = repaintStation(i);
					if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft) {
						RectF rect = new RectF(mStopXCur[i] - 9, deepSleep_y,
								mStopXCur[i] + 9, mWRealRect.bottom);
						canvas.drawRect(rect, paint);
						
						//浅睡
						paint.setColor(mColorRect[1]);
						float light_Sleep = deepSleep_y;
						int sleep = am.getLightSleep() * 5;
						Log.i(TAG,"sleep = "+sleep);
						if (sleep != 0) {
							light_Sleep -= sleep * unitY;
						}
						
						RectF light_rect = new RectF(mStopXCur[i] - 9, light_Sleep,
								mStopXCur[i] + 9, deepSleep_y);
						canvas.drawRect(light_rect, paint);
						
						// 清醒
						paint.setColor(mColorRect[0]);
						float awake_Sleep = light_Sleep;
						int awake = am.getAwake() * 5;
						Log.i(TAG,"awake = "+awake);
						if (awake != 0) {
							awake_Sleep -= awake * unitY;
						}
						
						RectF awake_rect = new RectF(mStopXCur[i] - 9, awake_Sleep,
								mStopXCur[i] + 9, light_Sleep);
						canvas.drawRect(awake_rect, paint);
						
						if (isShowTag) {
							// A tap counts as hitting this bar when it lies within 45 design units
							// of the bar's x, and between 45 units above the bar's top and the
							// plot bottom.
							if (move_stopx / mRatioX >= mStopXCur[i] - 45
									&& move_stopx / mRatioX <= mStopXCur[i] + 45
									&& move_stopy / mRatioY >= awake_Sleep - 45
									&& move_stopy / mRatioY <= mWRealRect.bottom) {
								//画弹出框
								initTagBitmap(mStopXCur[i], awake_Sleep);
								canvas.drawBitmap(bp_icon[1], bitMapRect_src[1], bitMapRect_dst[1], this.paint);
								this.paint.setAlpha(255);
								this.paint.setTextSize(38);
								this.paint.setColor(Color.WHITE);
								this.paint.setTextAlign(Paint.Align.CENTER);

								// Splits total sleep into hours and minutes to pick title strings.
								// For example, 125 gives 2 and 5, which takes the branch using
								// mTitle[1] and mTitle[2].
								int hours = totalSleep / 60;
								int minutes = totalSleep % 60;
								String totalSleepStr = "";
								if(hours > 0){
									if(minutes > 0){
										if(hours == 1){
											if(minutes == 1){
												totalSleepStr = (hours)+mTitle[3] + (minutes) + mTitle[2];
												setNewSize(totalSleepStr, UIUtils.getDimens(2131230777), UIUtils.getDimens(2131231419), this.paint);
												canvas.drawText(totalSleepStr, mStopXCur[i], awake_Sleep - 50, this.paint);
											}else{
												totalSleepStr = (hours)+mTitle[1] + (minutes) + mTitle[2];
												setNewSize(totalSleepStr, UIUtils.getDimens(2131230777), UIUtils.getDimens(2131231419), this.paint);
												canvas.drawText(totalSleepStr, mStopXCur[i], awake_Sleep - 50, this.paint);
											}
										}else{
											if(minutes == 1){
												totalSleepStr = (hours)+mTitle[1] + (minutes) + mTitle[4];
												setNewSize(totalSleepStr, UIUtils.getDimens(2131230777), UIUtils.getDimens(2131231419), this.paint);
												canvas.drawText(totalSleepStr, mStopXCur[i], awake_Sleep - 50, this.paint);
											}else{
												totalSleepStr = (hours)+mTitle[1] + (minutes) + mTitle[2];
												setNewSize(totalSleepStr, UIUtils.getDimens(2131230777), UIUtils.getDimens(2131231419), this.paint);
												canvas.drawText(totalSleepStr, mStopXCur[i], awake_Sleep - 50, this.paint);
											}
										}
										
									}else{
										if(hours == 1){
											totalSleepStr = (totalSleep)+mTitle[2]+"";
											setNewSize(totalSleepStr, UIUtils.getDimens(2131230777), UIUtils.getDimens(2131231419), this.paint);
											canvas.drawText(totalSleepStr, mStopXCur[i], awake_Sleep - 50, this.paint);
										}else{
											totalSleepStr = (hours)+mTitle[1] + (minutes) + mTitle[2];
											setNewSize(totalSleepStr, UIUtils.getDimens(2131230777), UIUtils.getDimens(2131231419), this.paint);
											canvas.drawText(totalSleepStr, mStopXCur[i], awake_Sleep - 50, this.paint);
										}
									}
								}else{
									totalSleepStr = (totalSleep)+mTitle[2];
									setNewSize(totalSleepStr, UIUtils.getDimens(2131230777), UIUtils.getDimens(2131231419), this.paint);
									canvas.drawText(totalSleepStr, mStopXCur[i], awake_Sleep - 50, this.paint);
								}
									
								
							}
						}
						// Counts bars actually drawn, so the no-data text also appears when every
						// bar has scrolled out of the visible range.
						ratioNum++;
					}
				}
			}
			if (ratioNum == 0) {

				paint.setTextSize(40);
				paint.setColor(mColorRect[3]);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setTypeface(AppsDeviceParameters.typeFace);
				
				// 638,375 is near the middle of the plot area in design units.
				canvas.drawText(mTextNoData, 638, 375, paint);
			}
		} else {
			paint.setTextSize(40);
			paint.setColor(mColorRect[3]);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTypeface(AppsDeviceParameters.typeFace);
			canvas.drawText(mTextNoData, 638, 375, paint);
		}
		canvas.restore();

	}
	
	//年
	private void drawYear(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		int yearTemp = 0;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22.0f);
		paint.setColor(mColorBG[0]);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32);
		for (int i = 0; i < arrList_TS.size(); i++) {
			if (arrList_TS.get(i) != 0) {
				if (arrList_TS.size() >= 6) {
					// 只在第一个日刻度区间内显示年份
					if (mStopXCur[i] >= 152 && mStopXCur[i] < 327) {
						Calendar c = Calendar.getInstance();
						c.setTimeInMillis(arrList_TS.get(i) * 1000L);
						int y = c.get(Calendar.YEAR);
						if (y != yearTemp) {
							paint.setColor(Color.parseColor("#ffffff"));
							canvas.drawRect(0, 614, 152, 700, paint);
							paint.setColor(mColorBG[0]);
							paint.setTextAlign(Paint.Align.RIGHT);
							canvas.drawText(y + "", mStation_Unit[0], 656, paint);
							yearTemp = y;
						}
					}
				} else {
					// With fewer than 6 timestamps, the year of the last timestamp is drawn at the
					// same spot once per non-zero entry.
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(arrList_TS.get(arrList_TS.size() - 1) * 1000L);
					int y = c.get(Calendar.YEAR);
					paint.setColor(mColorBG[0]);
					paint.setTextAlign(Paint.Align.RIGHT);
					canvas.drawText(y + "", mStation_Unit[0], 656, paint);
				}
			}
		}
		canvas.restore();
	}
	

	/**
	 * Loads the fixed icon into a 110 by 110 destination rect at the top right of the title bar.
	 */
	private void initBitmap() {
		bp_icon[0] = BitmapFactory.decodeResource(getResources(), 2130838245);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(), bp_icon[0].getHeight());
		bitMapRect_dst[0] = new Rect(1194, 17, 1304, 127);
	}

	// 弹出框 
	private void initTagBitmap(float cx, float cy) {
		bp_icon[1] = BitmapFactory.decodeResource(getResources(), 2130838246);
		bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
		bitMapRect_dst[1] = new Rect((int) (cx - 115), (int) (cy - 99), (int) (cx + 115), (int) (cy));
	}

	/**
	 * Allocates the position arrays to the entry count. setValue must call this before any draw
	 * indexes mStopXCur.
	 */
	private void initValue() {

		mStopXOrg = new float[mArrAMSize];
		mStopXCur = new float[mArrAMSize];
		Log.i(TAG, "mAMSleepMax = " + mAMSleepMax);

	}

	/**
	 * Gives the x of the bar at position. Its results depend on the scroll state fields, and they
	 * are written back to mStopXOrg so the next frame adds its drag offset to them. With more than
	 * 6 entries, position 0 starts at 1085 (plot right 1202 minus 117) and later entries step 175
	 * to the left. With 6 or fewer, bars run left to right from 247, so 6 entries end at 1122.
	 */
	private float repaintStation(int position) {
		float stopX = mWRealRect.right;

		if (mArrAMSize > 6) {
			// 更新第一天，最后一天数据的X坐标
			if (mLastNumOrg >= 269) {
				mTheFirstNum = mWRealRect.left + 117 + (mArrAMSize-1) * 175;
				mTheLastNum = mWRealRect.left + 117;
			} else {
				mTheFirstNum = mWRealRect.right - 117;
				mTheLastNum = mWRealRect.right - 117 - (mArrAMSize-1) * 175;
			}

			// First layout with no drag yet: positions are seeded in right-aligned order, and the
			// first and last markers come from the extremes plus the offset.
			if (mFirstNumOrg == 0 && mLastNumOrg == 0) {
				mFirstNumCrr = mTagLeft + mTheFirstNum;
				mLastNumCrr = mTagLeft + mTheLastNum;
				mStopXOrg[position] = mWRealRect.right - 117 - position * 175;
			} else if (position == 0) {
				mFirstNumCrr = mStopXOrg[0] + mTagLeft;
				mLastNumCrr = mStopXOrg[mArrAMSize - 1] + mTagLeft;
			}

			// Clamping: if the last bar would come at or right of 269, the layout snaps to
			// left-aligned. If the first bar would come at or left of 1085, it snaps to
			// right-aligned. Otherwise the offset is added freely, so the chart cannot be dragged
			// past either end.
			if (mLastNumOrg >= 269) {// 右对齐
				if (mLastNumCrr >= 269) {
					stopX = mWRealRect.left + 117 + (mArrAMSize-1 - position) * 175;
					mFirstNumCrr = mTheFirstNum;
					mLastNumCrr = mTheLastNum;
				} else if (mFirstNumCrr <= 1085) {
					stopX = mWRealRect.right - 117 - position * 175;
					mFirstNumCrr = mWRealRect.right - 117;
					mLastNumCrr = mWRealRect.right - 117 - (mArrAMSize-1) * 175;
				} else {
					stopX = mStopXOrg[position] + mTagLeft;
				}
			} else if (mFirstNumOrg <= 1085) {
				if (mFirstNumCrr <= 1085) {// 后对齐
					stopX = mWRealRect.right - 117 - position * 175;
					mFirstNumCrr = mWRealRect.right - 117;
					mLastNumCrr = mWRealRect.right - 117 - (mArrAMSize-1) * 175;
				} else if (mLastNumCrr >= 269) {
					stopX = mWRealRect.left + 117 + (mArrAMSize-1 - position) * 175;
					mFirstNumCrr = mWRealRect.left + 117 + (mArrAMSize-1) * 175;
					mLastNumCrr = mWRealRect.left + 117;
				} else {
					stopX = mTagLeft + mWRealRect.right - 117 - position * 175;
				}

			} else {

				if (mFirstNumCrr <= 1085) {// 后对齐
					stopX = mWRealRect.right - 117 - position * 175;
					mFirstNumCrr = mWRealRect.right - 117;
					mLastNumCrr = mWRealRect.right - 117 - (mArrAMSize-1) * 175;
				} else if (mLastNumCrr >= 269) {
					stopX = mWRealRect.left + 117 + (mArrAMSize-1 - position) * 175;
					mFirstNumCrr = mWRealRect.left + 117 + (mArrAMSize-1) * 175;
					mLastNumCrr = mWRealRect.left + 117;
				} else {
					stopX = mStopXOrg[position] + mTagLeft;
				}
			}
		} else {
			// 247 is the plot left 152 plus 95. No scrolling applies here, since onTouch only
			// scrolls with more than 6 entries.
			stopX = mWRealRect.left + 95 + position * 175;
		}

		mStopXOrg[position] = stopX;

		return stopX;
	}

	// 按文字宽度调整字号
	private void setNewSize(String str, int maxWidth, int scend, TextPaint paint2) {

		paint2.setTextSize(setStretchTextView(str, maxWidth, scend, paint2, Layout.Alignment.ALIGN_CENTER, null));
	}

	/**
	 * Frees the popup bitmap and clears the tap state. The fixed icon in slot 0 is kept.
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

	// 绘制
	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

		drawTitleAndBackground(canvas);

		drawWaveNewV2(canvas);

		drawRang(canvas);

		drawDate(canvas);
		
		drawYear(canvas);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mScreenWidth = AppsDeviceParameters.screenWidth;
		int mScreenHeigh = AppsDeviceParameters.screenHeigh;
		// On a 720x1184 screen, the design height is 1184, so mRatioX becomes exactly 1.
		if (mScreenWidth == 720 && mScreenHeigh == 1184) {
			mBackgroundWidth = 720;
			mBackgroundHeight = 1184;
		}
		mRatioX = (float) mScreenHeigh / mBackgroundHeight;
		mRatioY = (float) mScreenWidth / mBackgroundWidth;
		setMeasuredDimension(mScreenHeigh, mScreenWidth);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			move_startx = event.getX();
			move_starty = event.getY();

			tag_falg = true;
			isShowTag = false;
			break;
		case MotionEvent.ACTION_UP:
			move_stopx = event.getX();
			move_stopy = event.getY();

			// A tap needs the finger to move less than 40 design units on each axis, and no scroll
			// since the press.
			if ((move_startx / mRatioX >= mWRealRect.left && move_startx / mRatioX <= mWRealRect.right)
					&& (move_stopy / mRatioY >= mWRealRect.left && move_stopy / mRatioY <= mWRealRect.right)) {
				if (Math.abs(move_stopx / mRatioX - move_startx / mRatioX) < 40 && Math.abs(move_stopy/mRatioY - move_starty/mRatioY) < 40) {
					Log.i(TAG, "显示内容标签------");
					if (tag_falg) {
						isShowTag = true;

						// The offset is zeroed so the redraw for the popup does not shift the bars
						// again by the last drag step.
						mTagLeft = 0;

						invalidate();
						break;

					}
				}
			}

			break;

		case MotionEvent.ACTION_MOVE:

			move_stopx = event.getX();

			// move_startx is moved to the current x only when the chart scrolls, so movelength is
			// the drag since the last scroll, in design units.
			movelength = (int) ((move_stopx - move_startx) / mRatioX);

			// A delta equal to the previous one is skipped. Scrolling waits for 5 design units,
			// and applies only with more than 6 entries.
			if (stay != movelength) {
				if (mArrAMSize > 6) {
					if (Math.abs(movelength) >= 5) {

						// 算法核心
						repaintView(movelength);
						tag_falg = false;
						move_startx = move_stopx;
						movelength = 0;
					}
				}

				stay = movelength;
			}

			break;
		}
		return true;
	}

	// 手势滑动重绘
	public void repaintView(float mot) {

		mTagLeft = 0;
		mFirstNumOrg = mFirstNumCrr;
		mLastNumOrg = mLastNumCrr;

		if (mLastNumOrg >= 269) {
			if (mot > 0) {
				mTagLeft = 0;
			} else {
				mTagLeft +=mot;
			}
		} else if (mFirstNumOrg <= 1085) {
			if (mot < 0) {
				mTagLeft = 0;
			} else {
				mTagLeft +=mot;
			}
		} else {
			mTagLeft +=mot;
		}
		invalidate();

	}

	// 赋值 // 对数据进行处理。
	public boolean setValue(ArrayList<Data_TB_AM3S> mMapAM) {

		if (mMapAM.size() != 0) {

			this.mMapAM = mMapAM;

			mMapAMSize = this.mMapAM.size();
			Log.i(TAG, "mMapAMSize = " + mMapAMSize);

			// The maximum from the database is multiplied by 5, the same factor drawWaveNewV2
			// applies to the segment values.
			mAMSleepMax = AMOrientationTrendsTools.ScanDBGetMaxSleep(mContext) * 5;
			mAMSleepMin = 0;
			//非0数据
			if (mMapAMSize>0) {
				for (int i = 0; i < mMapAMSize; i++) {
					Data_TB_AM3S mx = this.mMapAM.get(i);
					if (mx.getTotalSleep() > 0) {
						mArr_AM_Temp.add(mx);
					} 
				}
			} 

			if (mArr_AM_Temp.size() != 0) {
				if (mArr_AM_Temp.size() > 6) {
					for (int i = 0; i <mArr_AM_Temp.size(); i++) {
						Data_TB_AM3S mx = mArr_AM_Temp.get(i);
						
						mArr_AM_date.add(mx);
					}

				} else {
					for (int i = mArr_AM_Temp.size()-1; i >= 0; i--) {
						Data_TB_AM3S mx = mArr_AM_Temp.get(i);
						
						mArr_AM_date.add(mx);
					}
				}
				// The entry count drives both the array sizes in initValue and the choice of
				// scrolling layout in repaintStation and onTouch.
				mArrAMSize = mArr_AM_date.size();
				initValue();

				return true;
			}
		}

		return false;
	}

}
