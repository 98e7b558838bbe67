/*
 * Draws a horizontally scrollable landscape trend chart of PI averages. It shows a max/min scale
 * on the left, time, date and year labels under the plot, and a value tag for a tapped point.
 * setValue filters and orders the records, and through initValue it sizes the coordinate arrays
 * and the vertical scale. onDraw then runs five drawing passes in a fixed order: drawWaveNewV2
 * fills mStopXCur through repaintStation, and drawDate builds the timestamp list that drawYear
 * reads. All drawing uses design units, normally 1280 by 720, scaled by the ratios set in
 * onMeasure. Drags become repaintView calls that set the offset mTagLeft, while a short tap sets
 * isShowTag for the next draw.
 */
package com.ellelor.trends.screenOrientation.po;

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
import com.ellelor.utils.Method;
import com.ellelor.utils.POTrendsToolsV2.POTrends;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Touch coordinates are divided by mRatioX and mRatioY before they are compared with positions, so
 * every comparison happens in design units.
 */
public class PO_PITrends_ViewOrientation extends View implements OnTouchListener{
	private final String TAG = "PO_PITrends_ViewOrientation";
	private Context mContext;
	/**
	 * Design size of the landscape canvas: onMeasure divides the screen height by
	 * mBackgroundHeight for the X ratio and the screen width by mBackgroundWidth for the Y ratio.
	 */
	private float mBackgroundWidth = 720;
	private float mBackgroundHeight = 1280;	
	private float mRatioX = 1;
	private float mRatioY = 1;
	/**
	 * Offset in design units that repaintStation adds to each stored x; it is reset to zero at the
	 * start of every repaintView call and on a tap.
	 */
	private float mTagLeft=0;//摸点移动距离
	
	/**
	 * Visibility bounds for point x positions, computed once at construction from
	 * AppsDeviceParameters scaled by screen height over 1280; a point is drawn only when its x
	 * lies strictly between rangLeft and rangRight.
	 */
	private float rangRight = (AppsDeviceParameters.view_right * AdaptationUtils.getScreenHeigh()) / mBackgroundHeight;
	private float rangLeft = -(AppsDeviceParameters.view_left * AdaptationUtils.getScreenHeigh())	/ mBackgroundHeight;
	
	private int mColorBG[] = {
			Color.parseColor("#333333"), Color.parseColor("#f9f9f9"),
			Color.parseColor("#cccccc"), Color.parseColor("#999999")
	};//0-日期和最大最小值的字体颜色，1-背景色，2-方框，3-刻度
	private String[] mTitle = {
			getResources().getString(R.string.hp_pi_trend_item)
	};
	private String mTextNoData = getResources().getString(
			R.string.norecord);
	
	private int[] mColorText = {
			Color.parseColor("#8098b4"), Color.parseColor("#6591fc"),
			Color.parseColor("#47b749"), Color.parseColor("#ccdafa"),
			Color.parseColor("#c6ebc6"), Color.parseColor("#dedede"),
			Color.parseColor("#333333")
	};//5:无数据
	
	private RectF mWRealRect = null;// 最外框的边框(从左边到右边152~1202)
	private RectF mTimeRect = null;// 时间框的边框
		
	/**
	 * Positions here are x,y pairs or line endpoints (x1,y1,x2,y2) in design units; the lines at y
	 * 96 and 614 bound the chart area.
	 */
	private int mStation_Title[] = {28,64};
	private int mStationLine_Top[] = { 0, 96, 1280, 96 };
	private int mStationLine_Down[] = { 0, 614, 1280, 614 };
	private int mStation_max[] = { 132 , 222 };//最大值坐标
	private int mStation_min[] = { 132 , 596 };//最小值坐标
	private int mStation_Unit[] = { 132 ,144 };//单位文字坐标
	private float mNodeInterval = 175;
	
	private float move_startx = 0;
	private float move_starty = 0;
	private float move_stopx = 0;
	private float move_stopy = 0;
	private int movelength = 0;//两次TOUCH事件差值
	/**
	 * The Crr values hold the x of index 0 and of the last index as written by repaintStation;
	 * repaintView copies them into the Org values, so Org describes the row as last drawn.
	 */
	private float mFirstNumOrg = 0, mLastNumOrg = 0;// 触屏移动之前的边界值
	private float mFirstNumCrr = 0, mLastNumCrr = 0;// 触屏移动之后的边界值
		
	private ArrayList<Long> arrList_TS;// 时间戳
	private float mTheFirstNum, mTheLastNum;//横坐标起始值	
	
	
	private LinkedHashMap<Integer, POTrends> mMap_PI_date = null;
	private ArrayList<POTrends> mArr_PI_Temp= null;
	private ArrayList<POTrends> mArr_PI_date = null;
	
	private String mUnitText="";
	/**PI最大值 */
	private float mPIMax;
	/**PI最小值 */
	private float mPIMin;
	/**Y坐标轴单位长度*/
	float unitY=0;
	
	/**PI数据个数 */
	private int mPIMapSize, mPIArrSize;
	/** 数据的X坐标 */
	private float[] mStopXOrg, mStopXCur;
	/** 是否无数据 */
	private boolean isNoData = false;
	
	/**
	 * Set only by a short tap that ends with no scroll; reset on ACTION_DOWN and in
	 * destroyDrawingCache.
	 */
	private boolean isShowTag = false;
	
	private Bitmap[] bp_icon = new Bitmap[2];
	private Rect[] bitMapRect_src = new Rect[2];
	private Rect[] bitMapRect_dst = new Rect[2];
	
	/**
	 * Cleared as soon as a move actually scrolls, so a drag that ends near where it started does
	 * not also open a value tag.
	 */
	boolean tag_falg=true;
	/**
	 * Last movelength seen in ACTION_MOVE; a new delta equal to it is skipped.
	 */
	int  stay=0;
	private Paint paint;
	public PO_PITrends_ViewOrientation(Context context){
		this(context, null);
	}

	public PO_PITrends_ViewOrientation(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initBitmap();
		mMap_PI_date = new LinkedHashMap<Integer, POTrends>();
		mArr_PI_Temp = new ArrayList<POTrends>();
		mArr_PI_date = new ArrayList<POTrends>();
		// Plot box in design units: 152 to 1202 across and 222 to 614 down, so it is 392 units
		// tall; the point and scale geometry is derived from these edges.
		mWRealRect = new RectF(152,222,1202,614);
		mTimeRect = new RectF(152,614,1202,720);
		this.setOnTouchListener(this);
	}
	
	public PO_PITrends_ViewOrientation(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	/**
	 * 画日期
	 * 
	 * @param canvas
	 */
	private void drawDate(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		
		// Rebuilt on every draw in the same order as mArr_PI_date; drawYear reads this list, so
		// drawDate must run before it.
		arrList_TS = new ArrayList<Long>();
		for (int i = 0; i < mPIArrSize; i++) {
			arrList_TS.add(mArr_PI_date.get(i).getTS());
		}
		
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22);
		paint.setColor(mColorBG[0]);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32);
		
		String defstr = "";	
		if (arrList_TS != null && arrList_TS.size() > 0) {
			for (int i = 0; i < arrList_TS.size(); i++) {
				paint.setColor(mColorBG[0]);
				paint.setTextAlign(Align.CENTER);
				
				// Timestamps of zero and points outside the visible bounds get no labels;
				// mStopXCur must already have been filled by drawWaveNewV2 in this frame.
				if (arrList_TS.get(i) != 0 && mStopXCur[i] < rangRight
						&& mStopXCur[i] > rangLeft) {

					// Time text at y 656 sits under the point; timestamps are in seconds, which is
					// why the date code below multiplies by 1000.
					canvas.drawText(PublicMethod.getDefaultTimerStr(mContext,PublicMethod.TS2String(arrList_TS.get(i)), 2) + "", mStopXCur[i], 656,
							paint);

					// 测量时间

					String seDateText = "0";
					// 绘制时间标签
					seDateText = PublicMethod.getDefaultTimerStr(mContext,PublicMethod.TS2String(arrList_TS.get(i)), 1);
					
					// With more than 6 points the date goes under the point before the change, and
					// the last index always gets its own date; because of the i - 1 > 0 test,
					// index 0 is never labelled from the last-index case.
					if (arrList_TS.size() > 6) {
						if (i == arrList_TS.size() - 1) {
							SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
							String TS1 = sdf.format(new Date(arrList_TS.get(i)*1000));
							canvas.drawText(TS1 + "", mStopXCur[i], 694, paint);// 第i个
							if (seDateText != null && !seDateText.equals(defstr)) {

								if (i - 1 > 0) {
									SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd");
									String TS2 = sdf2.format(new Date(arrList_TS.get(i-1)*1000));
									canvas.drawText(TS2 + "", mStopXCur[i - 1], 694, paint);// 第i-1个
								}
								defstr = seDateText;
							}
						} else if (seDateText != null && !seDateText.equals(defstr)) {

							if (i - 1 >= 0) {
								SimpleDateFormat sdf3 = new SimpleDateFormat("MM-dd");
								String TS3 = sdf3.format(new Date(arrList_TS.get(i-1)*1000));
								canvas.drawText(TS3 + "", mStopXCur[i - 1], 694, paint);// i-1
							}
							defstr = seDateText;
						}

					} else {
						// With 6 or fewer points the date is drawn under the point where the key
						// changes; since defstr starts empty, the first visible point with a
						// non-null key always gets one.
						if (seDateText != null && !seDateText.equals(defstr)) {
							SimpleDateFormat sdf4 = new SimpleDateFormat("MM-dd");
							String TS4 = sdf4.format(new Date(arrList_TS.get(i)*1000));
							canvas.drawText(TS4 + "", mStopXCur[i], 694, paint);// 第i个

							defstr = seDateText;
						}
					}
				
				}
			}
		}
		canvas.restore();
	}
	
	
	/**
	 * 绘制RangText
	 * 
	 * @param canvas
	 */
	private void drawRang(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		// getRang runs again here so that a 0/0 range has already become 100/0 before the scale
		// labels are drawn.
		getRang();
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		
		// These strips cover the area left of x 152 and right of x 1202, hiding wave segments that
		// have scrolled beyond the plot box; this only works because drawRang runs after
		// drawWaveNewV2.
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(0,mStationLine_Top[1]+1,152,mStationLine_Down[1],paint);
		
		paint.setColor(mColorBG[1]);
		canvas.drawRect(1202,mStationLine_Top[1]+1,1280,mStationLine_Down[1],paint);
		
		paint.setTextAlign(Align.RIGHT);
		paint.setTextSize(36);

		// 绘制文字大小
		paint.setColor(mColorBG[0]);
		
		if(mPIMax == 0 && mPIMin == 0){
			canvas.drawText("100.0", mStation_max[0], mStation_max[1], paint);// max
			canvas.drawText("0.0", mStation_min[0], mStation_min[1], paint);// min
		}else{
			canvas.drawText(Method.getFloat(mPIMax) + "", mStation_max[0], mStation_max[1], paint);// max
			canvas.drawText(Method.getFloat(mPIMin) + "", mStation_min[0], mStation_min[1], paint);// min
		}
		paint.setTextSize(33);
		canvas.drawText(mUnitText,mStation_Unit[0],mStation_Unit[1], paint);// 单位
		
		paint.setColor(mColorBG[2]);
	
		// Baseline at y 614 is drawn last so that it stays on top of the strips and the filled
		// wave.
		canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1],
				mStationLine_Down[2], mStationLine_Down[3], paint);
		
		canvas.restore();
	}

	/**
	 * 绘制title和background
	 * 
	 * @param canvas
	 */
	private void drawTitleAndBackground(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		// Title, background and the top and bottom lines come from TrendsBG, driven by the same
		// position and color arrays this view uses for its own passes.
		TrendsBG trendsBG = new TrendsBG();
		trendsBG.setTitle(mTitle);
		trendsBG.setStation_Title(mStation_Title);
		trendsBG.setMyVitals(false);
		trendsBG.setColor(mColorBG);
		trendsBG.setStationLineTop(mStationLine_Top);
		trendsBG.setStationLineBottom(mStationLine_Down);
		trendsBG.setIsbp(true);

		trendsBG.drawBG_Orientation(canvas);
		canvas.restore();// 画布向之前保存的状态回滚
	}

	private void drawWaveNewV2(Canvas canvas) { //绘制PI波形

		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfd);
		
		paint.setTextSize(32);
		// Starting values for the previous point; stopy0 = bottom - 5 = 609 lies below the limit
		// bottom - 10 = 604, so the first visible point gets no segment or fill from the left.
		float stopx0 = 78;// 第1个点的x坐标
		float stopy0 = mWRealRect.bottom - 5;
		float stop_y = mWRealRect.bottom;
		if (mPIArrSize > 0) {

			for (int i = 0; i < mPIArrSize; i++) {
			
				float mPITemp=mArr_PI_date.get(i).getPi_Average();
				int mcolor= Color.parseColor("#22ac38");
    			
				// Value-to-y mapping: for example, with min 0, max 10 and unitY 39.2, a value of 5
				// gives 614 - 10 - 196 = 408, and the max gives 212.
				float PIStop_Y = mWRealRect.bottom-10-(mPITemp-mPIMin)*unitY;
						
				// repaintStation has to be called for each index in ascending order on every draw,
				// because it rewrites mStopXOrg and the edge values that later indices read.
				mStopXCur[i] = repaintStation(i);
				
				if(mStopXCur[i]<rangRight && mStopXCur[i]>rangLeft){
					
					if (stopy0 <=mWRealRect.bottom-10 && 
							PIStop_Y <=mWRealRect.bottom-10 &&  mPITemp >= 0) { //画波形
	    				// Translucent band under each segment: the path runs from the previous
	    				// point down to the baseline, across, and up to the current point.
	    				Path path = new Path();
	    			    paint.setColor(mcolor);
	    			    paint.setAlpha(22);
	    			  
	    			    path.moveTo(stopx0,	stopy0);
	    			    path.lineTo(stopx0, mWRealRect.bottom);
						path.lineTo(mStopXCur[i], mWRealRect.bottom);
						path.lineTo(mStopXCur[i], PIStop_Y);
						
						path.close();
						canvas.drawPath(path, paint);
												
						paint.setAlpha(255);
	    				paint.setStrokeWidth(3);
						canvas.drawLine(stopx0, stopy0, mStopXCur[i], PIStop_Y, paint);
						
	    			}	    				
					// Only visible points become the previous point, so a segment always joins two
					// consecutive visible points; values are positive after the setValue filter.
					if (mPITemp > 0) {
	    				stopx0 =mStopXCur[i];
	    				stopy0 =PIStop_Y;	    				
	    			}
				}  
			}
			
			
			// Second pass, so the markers and the tag are drawn over every segment from the first
			// pass.
			for (int i=0;i<mPIArrSize;i++){
				if(mStopXCur[i]<rangRight && mStopXCur[i]>rangLeft){
					
				
					float mPITemp=mArr_PI_date.get(i).getPi_Average();
					int mcolor= Color.parseColor("#22ac38");
	    			
					float PIStop_Y = mWRealRect.bottom-10-(mPITemp-mPIMin)*unitY;
					// Hit test against the lift position in design units, with a box of ±45 around
					// the point; the tag bitmap, a halo of radius 20 and the value 60 units above
					// it are drawn with the shared field paint.
					if (isShowTag
							&& (move_stopx / mRatioX >= mStopXCur[i]  - 45 
							&& move_stopx / mRatioX <= mStopXCur[i]  + 45)
							&& (move_stopy / mRatioY >= PIStop_Y  - 45 && move_stopy / mRatioY <= PIStop_Y + 45)) { //显示数值标签
						
						// Decodes the tag bitmap again on every draw in which the tag shows;
						// destroyDrawingCache recycles it.
						initTagBitmap(mStopXCur[i] , PIStop_Y );
						canvas.drawBitmap(bp_icon[1], bitMapRect_src[1],bitMapRect_dst[1], this.paint);
																
						this.paint.setColor(Color.parseColor("#22ac38"));
						this.paint.setAlpha(102);
						if (mPITemp >= 0) {
							canvas.drawCircle(mStopXCur[i]  , PIStop_Y , 20, this.paint);			
						}
												
						this.paint.setAlpha(255);			
						this.paint.setTextSize(38);
						this.paint.setColor(Color.WHITE);
						this.paint.setTextAlign(Paint.Align.CENTER);	
						canvas.drawText(Method.getFloat(mPITemp)+"", mStopXCur[i] , PIStop_Y-60,this.paint);
						
					}	
					if (mPITemp > 0) {

						paint.setColor(mcolor);
						canvas.drawCircle(mStopXCur[i], PIStop_Y, 9, paint);
						paint.setColor(Color.WHITE);
						canvas.drawCircle(mStopXCur[i], PIStop_Y, 5, paint);
					}
				}
			}

		} else {// 没数据的时候显示无记录
			// Shown whenever no positive averages were loaded, including before setValue has ever
			// succeeded.
			paint.setTextSize(54);
			paint.setColor(mColorText[5]);
			paint.setTextAlign(Align.CENTER);
			canvas.drawText(mTextNoData , 638 , 375 , paint);
		}
	
		canvas.restore();
		
	}

	/** 画年份 */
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
		
		// Years are drawn only when they differ from the last one drawn in this pass, so one year
		// label is not repeated across points.
		int defYear = 0;
		for(int i=0;i<arrList_TS.size();i++){
			if(arrList_TS.get(i)!=0){
				// Unlike drawDate, this branch uses size >= 6, so exactly 6 points also take it.
				if(arrList_TS.size()>=6){
					// 152 to 327 is the first 175-unit slot of the plot box; the year of a point
					// in that slot is drawn at the left after clearing the label area below the
					// chart.
					if(mStopXCur[i] < 327 && mStopXCur[i] >= 152){
						Calendar calendar=Calendar.getInstance();
			             calendar.setTimeInMillis(arrList_TS.get(i)*1000);              
			             int year =  calendar.get(Calendar.YEAR);
						if(year != defYear){
							paint.setColor(Color.parseColor("#ffffff"));
							canvas.drawRect(0,614,152,700,paint);
							
							paint.setColor(mColorBG[0]);
							paint.setTextAlign(Align.RIGHT);
							canvas.drawText(year+"", mStation_Unit[0], 656,	paint);
							defYear = year;
						}
					}
				}else{
					
                   // With fewer than 6 points the year of the last timestamp is drawn at the same
                   // place, once for each nonzero timestamp.
                   Calendar calendar=Calendar.getInstance();
		             calendar.setTimeInMillis(arrList_TS.get(arrList_TS.size()-1)*1000);              
		             int year =  calendar.get(Calendar.YEAR);
		             paint.setColor(mColorBG[0]);
						paint.setTextAlign(Align.RIGHT);
						canvas.drawText(year+"", mStation_Unit[0], 656,	paint);
				}
			}
		}		
		
		canvas.restore();
	}
	
	/**
	 * Equal bounds widen the range: 0/0 becomes 100/0 and marks the no-data state, while 7/7
	 * becomes 7/0; this keeps the divisor in initValue nonzero in those cases.
	 */
	private void getRang() {
		if (mPIMax == mPIMin){
			if(mPIMax == 0){
				mPIMax=100;
				mPIMin=0;
				isNoData = true; // 当前为无数据的状态
				}else{
				mPIMin = 0;
				}
		}
		Log.i(TAG, "mPIMin = "+mPIMin);
	}
	
	
	/**
	 * Button bitmap with a 110 by 110 destination rect whose left edge is at x 1194 and top at y
	 * 17, in design units.
	 */
	private void initBitmap() {
		bp_icon[0] = BitmapFactory.decodeResource(getResources(),R.drawable.ihealth_pc60_t_button);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(),bp_icon[0].getHeight());
		int left = 1194;
		int right = left + 110;
		int top = 17;
		int bottom = top + 110;
		bitMapRect_dst[0] = new Rect(left, top, right, bottom);
	}
	
/**
 * Tag rect 146 wide and 100 tall, centred on x, with its bottom 9 units above the point; for
 * example, x 500 and y 400 give 427..573 by 291..391.
 */
private void initTagBitmap(float x, float y) {
		
		bp_icon[1] = BitmapFactory.decodeResource(getResources(),R.drawable.tag_bg);
		bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(),bp_icon[1].getHeight());
		int left = (int) (x - 73);
		int right =(int)( x + 73);
		int top = (int)(y - 9 - 100);
		int bottom = (int)(y - 9);
		bitMapRect_dst[1] = new Rect(left, top, right, bottom);
	}
	

	/**
	 * Frees the tag bitmap and hides the tag and no-data state; the next tag draw decodes the
	 * bitmap again.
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
		isShowTag = false;
	}
	
	/**
	 * Must run after mArr_PI_date is filled: both coordinate arrays get exactly one slot per
	 * point. Example: max 10 and min 0 give unitY = 392 / 10 = 39.2.
	 */
	private void initValue() {
		
		mPIArrSize = mArr_PI_date.size();
		mStopXOrg = new float[mPIArrSize];
		mStopXCur = new float[mPIArrSize];
		
		getRang();
		unitY=mWRealRect.height()/(mPIMax-mPIMin);
		
	}
	
	/**
	 * Returns the x of point i and stores it in mStopXOrg[i]. Index 0 is rightmost, and the points
	 * are spaced 175 units apart.
	 */
	private float repaintStation(int i) {
		float mStop = mWRealRect.right;
			// Only more than 6 points scroll. The row is clamped between two end layouts: index 0
			// at 1107 (right - 95), or the last index at 247 (left + 95).
			if(mPIArrSize>6){
		
				// mLastNumOrg >= 247 means the last drawn row had its last index at the left end
				// slot; this selects which end layout the edge values describe.
				if(mLastNumOrg>=247){// 手指向右滑动
					mTheFirstNum = (mWRealRect.left+95)+(175*(mPIArrSize-1));
					mTheLastNum = mWRealRect.left+95;
				}else{// 手指向左滑动
					mTheFirstNum = mWRealRect.right-95;
					mTheLastNum = (mWRealRect.right-95)-(175*(mPIArrSize-1));
				}
			
			// Both Org values are still 0 until the first repaintView, so the first draw lays out
			// index 0 at 1107, then 932, 757 and so on.
			if(mFirstNumOrg==0 && mLastNumOrg==0){
				mFirstNumCrr = (mTagLeft+mTheFirstNum);
				mLastNumCrr = (mTagLeft+mTheLastNum);
				mStopXOrg[i] = (mWRealRect.right-95)
						- (i) * 175;
			}else{
				mFirstNumCrr = (mStopXOrg[0]+mTagLeft);
				mLastNumCrr = (mStopXOrg[mPIArrSize-1]+mTagLeft);
				
				
			}
			Log.i(TAG,"22222mStopOrg["+ i + " ]" + mStopXOrg[i]);
			// Row was at the left-end clamp: it stays there while the last index would still be at
			// or right of 247, snaps to the right-end layout when index 0 would reach 1107 or
			// less, and otherwise moves by the offset.
			if (mLastNumOrg>=247) {// 手指向右滑动

				if (mLastNumCrr>=247) {// 1 正常的滑动                   
					Log.i(TAG, "11111");
					mStop = (mWRealRect.left+95)
							+((mPIArrSize-1-i)) * 175;
					mFirstNumCrr = mTheFirstNum;
					mLastNumCrr = mTheLastNum;
					
				} else if (mFirstNumCrr <=1107 ) {// 2 滑动到底边，变换左右两边的数据坐标不在滑动
					Log.i(TAG, "22222");
					
					mStop = (mWRealRect.right-95)
							- (i) * 175;
					mFirstNumCrr = mWRealRect.right-95;
					mLastNumCrr = (mWRealRect.right-95)-(175*(mPIArrSize-1));
					
				} else {// 3 当滑动到中间，保持匀速滑动

					Log.i(TAG, "33333");
					mStop = mStopXOrg[i]+mTagLeft;
				}

			} else {// 手指向左滑动

				// Row was at the right-end clamp, or between the clamps: index 0 at or left of
				// 1107 snaps to the right-end layout, the last index at or right of 247 snaps to
				// the left-end layout, and anything else moves by mTagLeft.
				if (mFirstNumOrg<=1107) {
					if(mFirstNumCrr <=1107){// 4 滑动到底边，变换左右两边的数据坐标不在滑动
						Log.i(TAG, "44444");
						mStop = (mWRealRect.right-95)
								- ( i) * 175;
						mFirstNumCrr =mWRealRect.right-95;
						mLastNumCrr = (mWRealRect.right-95)-(175*(mPIArrSize-1));
					}else if(mLastNumCrr >=247){// 5 从中间向右滑动到头部，左右两边的数据坐标保持不变
						Log.i(TAG, "55555");
						mStop = (mWRealRect.left+95)
								+((mPIArrSize-1-i)) * 175;
						mFirstNumCrr = (mWRealRect.left+95)+(175*(mPIArrSize-1));
						mLastNumCrr = mWRealRect.left+95;
						
					}else{// 6 只要大于屏宽，匀速滑动
						Log.i(TAG, "66666");
						mStop = (mTagLeft+mWRealRect.right-95) - (i) * 175;
					}
					
				}else {
					if (mFirstNumCrr <=1107) {// 7 手指向左滑动，由头部向中间滑动
						Log.i(TAG, "77777");
						mStop = (mWRealRect.right-95)
								- (i) * 175;
						mFirstNumCrr = (mWRealRect.right-95);
						mLastNumCrr = (mWRealRect.right-95)-(175*(mPIArrSize-1));
					} else if(mLastNumCrr >=247){// 8 从中间向右滑动到头部，左右两边的数据坐标保持不变
						Log.i(TAG, "88888");
						mStop = (mWRealRect.left+95)
								+(mPIArrSize-1-i) * 175;
						mFirstNumCrr = (mWRealRect.left+95)+(175*(mPIArrSize-1));
						mLastNumCrr = (mWRealRect.left+95);
					}else {// 9 当滑动到中间，保持匀速滑动

						Log.i(TAG, "99999");
						mStop = mStopXOrg[i]+mTagLeft;
					}
				}

		   }
		   
		  
			}else{
				Log.i(TAG, "10101010");
				// Fixed layout from the left: 247, 422, 597 and so on; with 6 points the last one
				// lands at 1122.
				mStop = (mWRealRect.left+95)+i * 175;
			}
		
		// Saved so that the next draw applies its offset to the position drawn now; offsets
		// therefore add up over successive moves.
		mStopXOrg[i] = mStop;
		
		Log.i(TAG,"22222mStopOrg["+ i + " ]" + mStopXOrg[i]);
		return mStop;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The order matters: the wave pass fills mStopXCur, drawRang masks the overflow, and
		// drawDate builds the list that drawYear reads.
		super.onDraw(canvas);
		paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		drawTitleAndBackground(canvas);
		drawWaveNewV2(canvas);
		drawRang(canvas);
		drawDate(canvas);
		drawYear(canvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int screenWidth = AppsDeviceParameters.screenWidth;
		int screenHeigh = AppsDeviceParameters.screenHeigh;

		// A 720 by 1184 screen uses a design width of 1184 across, so X scales 1:1 there.
		if (screenWidth == 720 && screenHeigh == 1184) {
			mBackgroundWidth = 720;
			mBackgroundHeight = 1184;
		}
		// For example, a 1080 by 1920 screen gives mRatioX = 1920 / 1280 = 1.5 and mRatioY = 1080
		// / 720 = 1.5.
		mRatioX = screenHeigh / mBackgroundHeight;
		mRatioY = screenWidth / mBackgroundWidth;

		// Width and height are swapped, so the view is measured as screen height wide and screen
		// width tall.
		setMeasuredDimension(screenHeigh, screenWidth);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
				
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				move_startx = event.getX();
				move_starty = event.getY();
				isShowTag = false;
				tag_falg = true;
				break;
			case MotionEvent.ACTION_MOVE:
				move_stopx = event.getX();
				// Per-event delta in design units, because move_startx advances after every move;
				// at a ratio of 1.5, a 30 px step gives 20.
				movelength = (int) ((move_stopx - move_startx)/mRatioX);
				Log.i(TAG, "movelength = "+movelength);
				if (stay!=movelength){		
					// Steps under 5 units do not scroll and are not carried over, since the start
					// point advances anyway.
					if(mPIArrSize > 6 && Math.abs(movelength)>=5 ){
					repaintView(movelength);
					tag_falg=false;
				  }
					stay = movelength;
				}
								
				move_startx = move_stopx;
				break;
			case MotionEvent.ACTION_UP:
				move_stopx = event.getX();
				move_stopy = event.getY();
				// Tap test: the last start x must lie within the plot's x span, the lift y is
				// checked against 152..1202, and both axes must have moved less than 40 units.
				if (move_startx / mRatioX >= mWRealRect.left
						&& move_startx / mRatioX <= mWRealRect.right
						&& (move_stopy / mRatioY >= mWRealRect.left && move_stopy / mRatioY <= mWRealRect.right)
						&& (Math.abs(move_stopx / mRatioX - move_startx / mRatioX) < 40)
						&& (Math.abs(move_stopy / mRatioY - move_starty / mRatioY) < 40)) {
					Log.i(TAG, "显示内容标签------");
					if (tag_falg) {
						isShowTag = true;
						mTagLeft=0;
						invalidate();
					}

				}

				break;

		}
		return true;
	}
	
	/**移动界面
	 * @param num_move 移动的距离
	 */
	public void repaintView(float num_move) {
		// Clears the offset, then records the row's current edges as Org before choosing the new
		// offset; invalidate redraws, and repaintStation applies the offset there.
		mTagLeft=0;
		mFirstNumOrg = mFirstNumCrr;
		mLastNumOrg = mLastNumCrr;
		
		Log.i(TAG,"repaintView----->movelength " + num_move);
		Log.i(TAG,"repaintView----->mFirstNumOrg =" + mFirstNumOrg);
		Log.i(TAG,"repaintView----->mLastNumOrg =" +mLastNumOrg);
					// At the left-end clamp only a leftward (negative) move is applied, and at the
					// right-end clamp only a rightward one; between the clamps every move is
					// applied.
					if (mLastNumOrg>=247) {
						if(num_move>0){// 1 手指向右滑动，最后一个数据在屏宽的中间，界面保持静止，时间线不动

							Log.i(TAG,"repaintView----->11111");
							mTagLeft=0;
						}else{// 2 手指向左滑动，最后一个数据 小于 屏宽，界面向左移动
							
							Log.i(TAG,"repaintView----->22222");
							mTagLeft+=num_move;
							
						}
					}else if(mFirstNumOrg<=1107){
						if(num_move<0){// 3 手指向左滑动，最后一个数据在屏宽的中间，界面保持静止，时间线不动
							Log.i(TAG,"repaintView----->33333");
							mTagLeft=0;
						}else{// 4 手指向右滑动，第一个数据 小于 屏宽，界面向右移动
							Log.i(TAG,"repaintView----->44444");
							mTagLeft+=num_move;
	
						}
					}else{
						Log.i(TAG,"repaintView----->55555");
						mTagLeft+=num_move;
						
					}
					invalidate();
					Log.i(TAG,"repaintView----->mTagLeft =" + mTagLeft);
					Log.i(TAG,"repaintView----->mFirstNumCrr =" +(mFirstNumOrg+mTagLeft));
					Log.i(TAG,"repaintView----->mLastNumCrr =" + (mLastNumOrg+mTagLeft));
			
	}
	
	
	/**
	 * 设置PI数据
	 * @param map
	 * @return
	 */
	public boolean setValue(LinkedHashMap<Integer, POTrends> map) {
		// The map is read by get(i) for 0..size-1, so its keys must run from 0 upward; an empty
		// map, or one with no positive average, returns false and keeps the old data.
		if (map.size() != 0) {

			mMap_PI_date = map;// 初始化
			mPIMapSize = mMap_PI_date.size();
			// Scale bounds come from the last record only, not from all the records.
			mPIMax = mMap_PI_date.get(mPIMapSize - 1).getPi_Max(); // 取PI数据的最后一条最大值
			
			mPIMin = mMap_PI_date.get(mPIMapSize - 1).getPi_Min(); // 取PI数据的最后一条最小值
			
			//装PI非0值的数据
			mArr_PI_Temp.clear();
			if (mPIMapSize > 0) {
				for (int i = 0; i < mPIMapSize; i++) {
					POTrends mPITemp = mMap_PI_date.get(i);
					if (mPITemp.getPi_Average() > 0) {
						mArr_PI_Temp.add(mPITemp);
					}
				}
			}
			if(mArr_PI_Temp.size() != 0){
				mArr_PI_date.clear();
				// Sets the direction so the first map record is drawn rightmost in both layouts:
				// more than 6 keep map order (index 0 at 1107), fewer are reversed (the last index
				// is the rightmost slot).
				if(mArr_PI_Temp.size()>6){
					for(int i =0;i<mArr_PI_Temp.size();i++){
						POTrends mPITemp = mArr_PI_Temp.get(i);
						mArr_PI_date.add(mPITemp);
					}
				}else{
					for(int i =mArr_PI_Temp.size()-1;i>=0;i--){
						POTrends mPITemp = mArr_PI_Temp.get(i);
						mArr_PI_date.add(mPITemp);
					}
				}
				initValue();
				return true;
			}
		} 
		return false;
	}
}
