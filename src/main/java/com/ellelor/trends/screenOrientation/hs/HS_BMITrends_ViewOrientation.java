/*
 * Draws a landscape BMI trend chart from a list of HSTrends records, and lets the user drag it
 * sideways and tap a point to see its value. setValue copies the records into mArr_HS_date, and
 * initValue sizes the position arrays and the vertical scale. onDraw then paints in a fixed 1280
 * by 720 design space scaled by mRatioX and mRatioY. drawWaveNewV2 must run before drawDate and
 * drawYear because it fills mStopXCur through repaintStation, and drawDate must run before
 * drawYear because it rebuilds arrList_TS. Drags feed repaintView, which sets the offset mTagLeft
 * that the next layout pass applies.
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

public class HS_BMITrends_ViewOrientation extends View implements OnTouchListener{
	private final String TAG = "HS_BMITrends_ViewOrientation";
	/**
	 * Records keyed by position; setValue reads keys 0 to size-1 with get(i).
	 */
	private LinkedHashMap<Integer,HSTrends> mMap_HS_date;
	private ArrayList<Long> arrList_TS;
	private Context mContext;
	private Paint paint;
	private float mBackgroundWidth = (float)720;
	private float mBackgroundHeight = (float)1280;
	private float mRatioX = (float)1;
	private float mRatioY = (float)1;
	private float mBMIMax;
	private float mBMIMin;
	private float rangLeft;
	private float rangRight;
	private float mNodeInterval = 175;
	private int mHSMapSize;
	private int mHSArrSize;
	/**
	 * Horizontal offset of the current drag step in design units; repaintStation adds it to the
	 * previous positions, so it is cleared wherever a redraw must not move the chart again.
	 */
	private float mTagLeft = 0;
	private Bitmap[] bp_icon = new Bitmap[2];
	private Rect[] bitMapRect_src = new Rect[2];
	private Rect[] bitMapRect_dst = new Rect[2];
	private float move_startx; //拖動起點
	private float move_starty; //拖動起點
	private float move_stopx; //拖動终点
	private float move_stopy; //拖動终点
	private int movelength; //拖動距離
	/**
	 * X of the first and last point as they stood before the latest drag step; both 0 means no
	 * drag yet, which makes repaintStation start from the right-pinned layout.
	 */
	private float mFirstNumOrg;
	private float mLastNumOrg;
	private float mFirstNumCrr;
	private float mLastNumCrr;
	/**
	 * X the first and last point take when the chart is pinned at one end.
	 */
	private float mTheFirstNum;
	private float mTheLastNum;
	private int[] mColorBG = {
			0xFF333333,0xFFf9f9f9,0xFFcccccc,0xFF999999
			};
	private String[] mTitle = {
			getResources().getString(R.string.navBarBMITitle)
	};
	private String mTextNoData = getResources().getString(R.string.frg_nodata);
	private int[] mColorText = {
			0xFF8098b4
			,0xFF6591fc
			,0xFF47b749
			,0xFFccdafa
			,0xFFc6ebc6
			,0xFFdedede
			,0xFF333333
	};
	/**
	 * Plot area in design units; its left+95 (247) and right-95 (1107) are the outermost point
	 * positions, the thresholds repaintStation and repaintView compare against.
	 */
	private RectF mWRealRect = null;
	private RectF mTimeRect = null;
	private int[] mStation_Title = {28,64};
	private int[] mStationLine_Top = {0,96,1280,96};
	private int[] mStationLine_Down = {0,614,1280,614};
	private int[] mStation_max = {132,222};
	private int[] mStation_min = {132,596};
	private int[] mStation_Unit = {132,144};
	/**
	 * Point x positions from the previous layout pass and from the current one.
	 */
	private float[] mStopXOrg;
	private float[] mStopXCur;
	private String mUnitText = "";
	/**
	 * Design units per BMI unit, set by initValue from the plot height over the max-min range.
	 */
	float unitY = 0;//每一個单位内Y轴上的值
	private boolean isNoData = false;
	private ArrayList<HSTrends> mArr_HS_date;
	private boolean isShowTag = false;
	
	
	public HS_BMITrends_ViewOrientation(Context context) {
		this(context, null);
	}

	public HS_BMITrends_ViewOrientation(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initBitmap();
		// Visible band for point x values, from the device view bounds scaled by screen height
		// over 1280; points outside it are skipped by the drawing passes.
		rangRight = AppsDeviceParameters.view_right*AdaptationUtils.getScreenHeigh()/mBackgroundHeight;
		rangLeft = -AppsDeviceParameters.view_left*AdaptationUtils.getScreenHeigh()/mBackgroundHeight;
		mMap_HS_date = new LinkedHashMap<Integer,HSTrends>();
		mArr_HS_date = new ArrayList<HSTrends>();
		mWRealRect = new RectF(152, 222, 1202, 614);
		mTimeRect = new RectF(152, 614, 1202, 720);
		setOnTouchListener(this);
	}

	public HS_BMITrends_ViewOrientation(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		rangRight = AppsDeviceParameters.view_right*AdaptationUtils.getScreenHeigh()/mBackgroundHeight;
		rangLeft = -AppsDeviceParameters.view_left*AdaptationUtils.getScreenHeigh()/mBackgroundHeight;
	}

	/**
	 * Draws the time of each visible point on one row and MM-dd day labels on the row below, using
	 * the positions drawWaveNewV2 left in mStopXCur.
	 */
	private void drawDate(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX,mRatioY);
		// Rebuilt on every draw and read by drawYear. Timestamps are in seconds, hence the times
		// 1000 below.
		arrList_TS = new ArrayList<Long>();
		for(int i=0; i<mHSArrSize; i++){
			long ts = mArr_HS_date.get(i).getTS();
			arrList_TS.add(ts);
		}
		Paint paint_day = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint_day.setTextSize(22);
		paint_day.setColor(mColorBG[0]);
		paint_day.setStrokeWidth(2);
		paint_day.setTextAlign(Align.CENTER);
		paint_day.setTypeface(AppsDeviceParameters.typeFace);
		paint_day.setTextSize(32);
		String day = "";
		String dayTemp = "";
		if(arrList_TS!=null&&arrList_TS.size()>0){
			for(int i=0; i<arrList_TS.size(); i++){
				paint_day.setColor(mColorBG[0]);
				paint_day.setTextAlign(Align.CENTER);
				// Zero timestamps and points outside the visible band get no labels and leave
				// dayTemp unchanged.
				if(arrList_TS.get(i)!=0&&mStopXCur[i]<rangRight&&mStopXCur[i]>rangLeft){//时间为0不做处理
					canvas.drawText(PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(arrList_TS.get(i)), 2)+"", mStopXCur[i], 656, paint_day);
					// The style-1 string only serves as a key compared with dayTemp to find where
					// the day changes.
					day = PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(arrList_TS.get(i)), 1);
					// With more than six points a day label is written under the point before the
					// change, so each day's label sits at the end of its run in index order; with
					// days A, A, B the label for A goes under index 1 when index 2 is reached.
					if(arrList_TS.size()>6){
						// The last point has no successor to trigger its own label, so its date is
						// always written here.
						if(i==arrList_TS.size()-1){
							String day2str = new SimpleDateFormat("MM-dd").format(new Date(arrList_TS.get(i)*1000));

							canvas.drawText(day2str+"", mStopXCur[i], 694, paint_day);
		
							if(day!=null&&!day.equals(dayTemp)){
								if(i-1>0){
									String day1str = new SimpleDateFormat("MM-dd").format(new Date(arrList_TS.get(i-1)*1000));
									canvas.drawText(day1str+"", mStopXCur[i-1], 694, paint_day);
								}
								dayTemp = day;
							}	
						}else{
							if(day!=null&&!day.equals(dayTemp)){
								if(i-1>=0){
									String day1str = new SimpleDateFormat("MM-dd").format(new Date(arrList_TS.get(i-1)*1000));
									canvas.drawText(day1str+"", mStopXCur[i-1], 694, paint_day);
								}
								dayTemp = day;
							}	
						}
					}else{
						// With six or fewer points the label goes under the first point of each
						// new day instead.
						if(day!=null&&!day.equals(dayTemp)){
							
							String day1str = new SimpleDateFormat("MM-dd").format(new Date(arrList_TS.get(i)*1000));
				
							canvas.drawText(day1str+"", mStopXCur[i], 694, paint_day);
							dayTemp = day;
						}	
					}
				}
			}
		}
		
		canvas.restore();
	}

	/**
	 * Paints the axis gutters, the max and min BMI labels and the bottom line; it runs after the
	 * wave so the filled gutters cover line parts drawn beyond the plot edges.
	 */
	private void drawRang(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX,mRatioY);
		// Reapplies the flat-range rule so the labels match the range used for unitY.
		getRang();
		Paint paint_pulsevelocity = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint_pulsevelocity.setTypeface(AppsDeviceParameters.typeFace);
		paint_pulsevelocity.setColor(Color.parseColor("#ffffff"));
		canvas.drawRect(0, mStationLine_Top[1]+1, 152, mStationLine_Down[1]-1, paint_pulsevelocity);
		paint_pulsevelocity.setColor(mColorBG[1]);
		canvas.drawRect(1202, mStationLine_Top[1]+1, 1280, mStationLine_Down[1]-1, paint_pulsevelocity);
		paint_pulsevelocity.setTextAlign(Align.RIGHT);

		paint_pulsevelocity.setTextSize(36);
		paint_pulsevelocity.setColor(mColorBG[0]);
		canvas.drawText(Method.getFloat(mBMIMax)+"", mStation_max[0], mStation_max[1], paint_pulsevelocity);
		canvas.drawText(Method.getFloat(mBMIMin)+"", mStation_min[0], mStation_min[1], paint_pulsevelocity);
		paint_pulsevelocity.setTextSize(33);
		canvas.drawText(mUnitText, mStation_Unit[0], mStation_Unit[1], paint_pulsevelocity);
		
		paint_pulsevelocity.setColor(mColorBG[2]);
		canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1], mStationLine_Down[2], mStationLine_Down[3], paint_pulsevelocity);
		canvas.restore();
	}
	
	/**
	 * Hands the title, background and top and bottom lines to TrendsBG, configured with this
	 * view's colors and design coordinates.
	 */
	private void drawTitleAndBackground(Canvas canvas){
		canvas.save();
		canvas.scale(mRatioX,mRatioY);
		TrendsBG r= new TrendsBG();
		r.setTitle(mTitle);
		r.setStation_Title(mStation_Title);
		r.setMyVitals(false);
		r.setColor(mColorBG);
		r.setStationLineTop(mStationLine_Top);
		r.setStationLineBottom(mStationLine_Down);
		r.setIsbp(true);
		r.drawBG_Orientation(canvas);
		canvas.restore();
	}
	/**
	 * Lays out every point through repaintStation, then draws the filled line, the tapped tag and
	 * the dots; with no records it only writes the no-data text.
	 */
	private void drawWaveNewV2(Canvas canvas){
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);  
		canvas.setDrawFilter(pfd);
		paint.setTextSize(32);
		
		// The start values lie off the plot (yOrg 609 is below the bottom-10 limit of 604), so the
		// first drawn point gets no segment from the left.
		float xOrg = 78;
		float yOrg = mWRealRect.bottom-5;
		float yCur = mWRealRect.bottom;
		if(mHSArrSize>0){
			for(int i=0;i<mHSArrSize;i++){
				float normalDate_Max = Method.getFloat(mArr_HS_date.get(i).getBMI_Average());
				int colorId_Chart = Color.parseColor("#8c6efb");
				
				// Maps the value into the plot: with min 15, max 25 and unitY 39.2, BMI 20 gives
				// 614-10-5*39.2 = 408.
				yCur = mWRealRect.bottom-10-(normalDate_Max-mBMIMin)*unitY;

				// Stored so drawDate and drawYear reuse it later in the same onDraw.
				mStopXCur[i] = repaintStation(i);

				if(mStopXCur[i]<rangRight&&mStopXCur[i]>rangLeft){//去除一部分 不显示不做处理

					// A segment is drawn only when both ends are at or above the min line and the
					// value is positive.
					if(yOrg<=mWRealRect.bottom-10&&yCur<=mWRealRect.bottom-10&&normalDate_Max>0){
						Path mPath=new Path();
						paint.setColor(colorId_Chart);
						paint.setAlpha(22);
						// Closed shape from the previous point down to the bottom edge, across and
						// up to this point, filled at low alpha under the line.
						mPath.moveTo(xOrg, yOrg);
						mPath.lineTo(xOrg, mWRealRect.bottom);
						mPath.lineTo(mStopXCur[i], mWRealRect.bottom);
						mPath.lineTo(mStopXCur[i], yCur);
						mPath.close(); 
						canvas.drawPath(mPath, paint);
						paint.setAlpha(255);
						paint.setStrokeWidth(3);
						canvas.drawLine(xOrg, yOrg, mStopXCur[i], yCur, paint);
					}
					// Zero values do not advance the previous point, so the line bridges over them
					// to the next positive value.
					if(normalDate_Max>0){
						xOrg = mStopXCur[i];
						yOrg = yCur;
					}
				}
			}			
			// Second pass so the tag and dots are painted over all segments.
			for(int i=0;i<mHSArrSize;i++){
				float normalDate_Max = Method.getFloat(mArr_HS_date.get(i).getBMI_Average());
				int colorId_Chart = Color.parseColor("#8c6efb");
				yCur = mWRealRect.bottom-10-(normalDate_Max-mBMIMin)*unitY; 

				if(isShowTag){
					if(mStopXCur[i]<rangRight&&mStopXCur[i]>rangLeft){
						// Touch coordinates are divided by the ratios to compare in design units;
						// a hit lies within 45 units of the point on both axes.
						if(move_stopx/mRatioX>=mStopXCur[i]-45&&move_stopx/mRatioX<=mStopXCur[i]+45&&move_stopy/mRatioY>=yCur-45&&move_stopy/mRatioY<=yCur+45 ){//判断触摸点 是否处在 显示拐点 区域内
							initTagBitmap(mStopXCur[i], yCur);
							canvas.drawBitmap(bp_icon[1], bitMapRect_src[1], bitMapRect_dst[1], this.paint); 
							this.paint.setColor(Color.parseColor("#8c6efb"));
							this.paint.setAlpha(102);
							if(normalDate_Max>0){
								canvas.drawCircle(mStopXCur[i], yCur, 20, this.paint); 
							}

							this.paint.setAlpha(255);
							this.paint.setTextSize(38);
							this.paint.setColor(Color.WHITE);
							this.paint.setTextAlign(Align.CENTER);
							canvas.drawText(Method.getFloat(normalDate_Max)+"", mStopXCur[i], yCur-60, this.paint);
						}
					}
				}	
				// Positive visible values get a ring: a 9-radius colored dot with a 5-radius white
				// center.
				if(normalDate_Max>0&&mStopXCur[i]<rangRight&&mStopXCur[i]>rangLeft){
					paint.setColor(colorId_Chart);
					canvas.drawCircle(mStopXCur[i], yCur, 9, paint);
					paint.setColor(Color.WHITE);
					canvas.drawCircle(mStopXCur[i], yCur, 5, paint);
				}
			}	
		}else{
			paint.setTextSize(54);
			paint.setColor(mColorText[5]);
			paint.setTextAlign(Align.CENTER);
			canvas.drawText(mTextNoData, 638, 375, paint);
		}
		canvas.restore();
	}
	/**
	 * 画年
	 * @param canvas
	 */
	private void drawYear(Canvas canvas) {
		// Writes the year in the left gutter of the time row; with six or more points it takes the
		// year of points whose x lies from 152 to below 327, painting a white box first so a
		// different year replaces the earlier text.
		canvas.save();
		canvas.scale(mRatioX,mRatioY);
		int yearTemp = 0;
		Paint paint_year = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint_year.setTextSize(22);
		paint_year.setColor(mColorBG[0]);
		paint_year.setStrokeWidth(2);
		paint_year.setTextAlign(Align.CENTER);
		paint_year.setTypeface(AppsDeviceParameters.typeFace);
		paint_year.setTextSize(32);
		for(int i=0;i<arrList_TS.size();i++){
			if(arrList_TS.get(i)!=0){
				if(arrList_TS.size()>=6&&mStopXCur[i]>=(float)152&&mStopXCur[i]<(float)327){
					/** 获取时间戳以及时间 */
					Calendar calendar = Calendar.getInstance();					
					calendar.setTimeInMillis(arrList_TS.get(i)*1000);
					int year = calendar.get(Calendar.YEAR);
					if(year!=yearTemp){
						paint_year.setColor(Color.parseColor("#ffffff"));
						canvas.drawRect(0, 614, 152, 700, paint_year);
						paint_year.setColor(mColorBG[0]);
						paint_year.setTextAlign(Align.RIGHT);
						canvas.drawText(year+"", mStation_Unit[0], 656, paint_year);	
						yearTemp = year;
					}				
				}else if(arrList_TS.size()<6){
					/** 获取时间戳以及时间 */
					Calendar calendar = Calendar.getInstance();					
					// With fewer than six points the year of the last record is written, once for
					// each nonzero timestamp, at the same spot.
					calendar.setTimeInMillis(arrList_TS.get(arrList_TS.size()-1)*1000);
					int year = calendar.get(Calendar.YEAR);
					paint_year.setColor(mColorBG[0]);
					paint_year.setTextAlign(Align.RIGHT);
					canvas.drawText(year+"", mStation_Unit[0], 656, paint_year);	
				}
			}
		}
		canvas.restore();
	}
	
	/**
	 * A flat range would make unitY divide by zero: a single nonzero value becomes a 0-to-value
	 * scale, and both zero becomes 0 to 100 with isNoData set. For max=min=22.5 this gives min 0
	 * and unitY 392/22.5 ≈ 17.4.
	 */
	private void getRang(){
		if(mBMIMax==mBMIMin){
			if(mBMIMax!=0){
				mBMIMin = 0;
			}else{
				mBMIMax = 100;
				mBMIMin = 0;
				isNoData = true; 
			}	
		}
	}

	/**
	 * Prepares bitmap slot 0 with its source size and a fixed destination in design units.
	 */
	private void initBitmap() {
		bp_icon[0] = BitmapFactory.decodeResource(getResources(), R.drawable.btn_month_icon);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(), bp_icon[0].getHeight());
		bitMapRect_dst[0] = new Rect(1194, 17, 1304, 127);
	}

	/**
	 * Decodes the tag image again on each hit and places it as a 100 by 100 box centered on x, its
	 * bottom 9 units above the point; for x 500, y 400 that is (450, 291, 550, 391).
	 */
	private void initTagBitmap(float xPixel ,float points) {
		bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.bpgraph_tag);
		bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
		bitMapRect_dst[1] = new Rect((int)(xPixel-50), (int)(points - 9 - 100), (int)(xPixel+50), (int)(points - 9 ));
		
	}
	/**
	 * Must follow any change to mArr_HS_date, since the position arrays are sized from it and
	 * unitY depends on getRang having widened a flat range.
	 */
	private void initValue() {
		mHSArrSize = mArr_HS_date.size();
		mStopXOrg = new float[mHSArrSize];
		mStopXCur = new float[mHSArrSize];
		getRang();
		unitY = mWRealRect.height()/(mBMIMax-mBMIMin);
	}
	/**
	 * Returns the x of one point and records it in mStopXOrg. With six or fewer points they sit at
	 * fixed steps from 247. With more, index 0 starts at 1107 and the rest go left by 175; drags
	 * then move them, with the ends clamped so index 0 stops at 1107 and the last index at 247.
	 */
	private float repaintStation(int index){
		float stopX = mWRealRect.right;
		if(mHSArrSize>6){
			
			// A last point at or past 247 means the chart was pinned at the left end; for 8 points
			// that puts index 0 at 247+7*175 = 1472.
			if(mLastNumOrg>=247){
				mTheFirstNum = mWRealRect.left+95+(mHSArrSize-1)*mNodeInterval;
				mTheLastNum = mWRealRect.left+95;
			}else{
				mTheFirstNum = mWRealRect.right-95;
				mTheLastNum = mWRealRect.right-95-(mHSArrSize-1)*mNodeInterval;
			}
			// Before any drag the row is laid out right-pinned: index 0 at 1107, index 7 of 8 at
			// 1107-1225 = -118.
			if(mFirstNumOrg == 0&&mLastNumOrg==0){
				mFirstNumCrr = mTagLeft + mTheFirstNum;
				mLastNumCrr = mTagLeft + mTheLastNum;
				mStopXOrg[index] = mWRealRect.right-95-index*mNodeInterval;
			}else{
				
				// After a drag the ends are predicted from the stored positions of index 0 and the
				// last index plus the offset, to decide whether clamping is needed.
				mFirstNumCrr = mStopXOrg[0]+mTagLeft;
				mLastNumCrr = mStopXOrg[mHSArrSize-1]+mTagLeft;
			}

			// Each case clamps to the right-pinned or left-pinned row when the shifted ends would
			// cross 1107 or 247, and otherwise applies the offset.
			if(mLastNumOrg>=247){//当前view显示左移
				if(mLastNumCrr>=247){
					stopX = (mWRealRect.left+95)+(mHSArrSize-1-index)*mNodeInterval;
					mFirstNumCrr = mTheFirstNum;
					mLastNumCrr = mTheLastNum;
				}else if(mFirstNumCrr<=1107){
					stopX = mWRealRect.right-95-index*mNodeInterval;
					mFirstNumCrr = mWRealRect.right-95;
					mLastNumCrr = mWRealRect.right-95-(mHSArrSize-1)*mNodeInterval;
				}else{
					stopX = mStopXOrg[index]+mTagLeft;
				}
			}else if(mFirstNumOrg<=1107){//当前view显示右移
				if(mFirstNumCrr<=1107){
					stopX = mWRealRect.right-95-index*mNodeInterval;
					mFirstNumCrr = mWRealRect.right-95;
					mLastNumCrr = mWRealRect.right-95-(mHSArrSize-1)*mNodeInterval;
				}else if(mLastNumCrr>=247){
					stopX = (mWRealRect.left+95)+(mHSArrSize-1-index)*mNodeInterval;
					mFirstNumCrr = mWRealRect.left+95+(mHSArrSize-1)*mNodeInterval;
					mLastNumCrr = mWRealRect.left+95;
				}else{
					// This case shifts from the right-pinned base row rather than from mStopXOrg.
					stopX = mTagLeft+mWRealRect.right-95-index*mNodeInterval;
				}
			}else{
				if(mFirstNumCrr<=1107){
					stopX = mWRealRect.right-95-index*mNodeInterval;
					mFirstNumCrr = mWRealRect.right-95;
					mLastNumCrr = mWRealRect.right-95-(mHSArrSize-1)*mNodeInterval;
				}else if(mLastNumCrr>=247){
					stopX = (mWRealRect.left+95)+(mHSArrSize-1-index)*mNodeInterval;
					mFirstNumCrr = mWRealRect.left+95+(mHSArrSize-1)*mNodeInterval;
					mLastNumCrr = mWRealRect.left+95;

				}else{
					stopX = mStopXOrg[index]+mTagLeft;
				}
			}
		}else{
			// Fewer points fit without scrolling: index 0 at 247 and index 5 at 247+5*175 = 1122.
			stopX = (mWRealRect.left+95)+index*mNodeInterval;
		}
		mStopXOrg[index] = stopX;
		return stopX;
	}
	/**
	 * Also frees the tag bitmap; initTagBitmap decodes a new one before the next tag draw.
	 */
	@Override
	public void destroyDrawingCache(){
		super.destroyDrawingCache();
		if(bp_icon[1]!=null&&!bp_icon[1].isRecycled()){
			bp_icon[1].recycle();
			bp_icon[1] = null;
		}
		isNoData = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Order matters: positions first, then gutters over the wave, then dates, then years that
		// read arrList_TS.
		drawTitleAndBackground(canvas);
		drawWaveNewV2(canvas);	
		drawRang(canvas);
		drawDate(canvas);
		drawYear(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = AppsDeviceParameters.screenWidth;
		int height = AppsDeviceParameters.screenHeigh;
		// The view is measured landscape, as wide as the screen height, so the x ratio uses screen
		// height over 1280 and the y ratio screen width over 720; a 1080 by 1920 screen gives 1.5
		// for both.
		mRatioX = ((float)height / this.mBackgroundHeight);
		mRatioY = ((float)width / this.mBackgroundWidth);
		setMeasuredDimension(height, width);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A tap shows the tag at the touched point, while a drag scrolls the chart and cancels the
		// tap.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			move_startx = event.getX();
			move_stopx = move_startx;
			move_starty = event.getY();
			tag_falg = true;
			isShowTag = false;
			break;
		case MotionEvent.ACTION_MOVE:
			move_stopx = event.getX();
			// Per-event delta in design units, since move_startx is reset after each move; with
			// ratio 1.5 a 12 pixel move gives 8.
			movelength = (int)((move_stopx-move_startx)/mRatioX);
			// A step is applied only when the delta differs from the previous one kept in stay,
			// there are more than six points, and it is at least 5 units.
			if(stay!=movelength){
				if(mHSArrSize>6){
					if(Math.abs(movelength)>=5){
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
			// The tap must start inside the plot and move less than 40 units on each axis.
			if(move_startx/mRatioX>=mWRealRect.left&&move_startx/mRatioX<=mWRealRect.right&&move_stopy/mRatioY>=mWRealRect.left&&move_stopy/mRatioY<=mWRealRect.right&&
				Math.abs(move_stopx/mRatioX-move_startx/mRatioX)<40&&
				Math.abs(move_stopy/mRatioY-move_starty/mRatioY)<40){//判断触摸点
				// tag_falg is cleared by any applied drag step, so a drag ending near a point
				// shows no tag.
				if(tag_falg){
					isShowTag = true;
					// Clearing the offset keeps this redraw from shifting the chart by the last
					// drag step a second time.
					mTagLeft = 0;
					invalidate();
				}	
			}
			return true;
		}		
		return true;
	}

	/**
	 * Turns one drag step into mTagLeft and redraws, with the first and last x from the previous
	 * layout as the baseline. At a pinned end, drags that would pull the row away from that edge
	 * are dropped: left-pinned ignores positive lengths, right-pinned ignores negative ones.
	 */
	public void repaintView(float length){

		mTagLeft = 0;
		mFirstNumOrg = mFirstNumCrr;
		mLastNumOrg = mLastNumCrr;

		if(mLastNumOrg>=247){
			if(length>0){
				mTagLeft = 0;
			}else{
				mTagLeft = mTagLeft+length;
			}
		
		}else if(mFirstNumOrg<=1107){
			if(length<0){
				mTagLeft = 0;			
			}else{
				mTagLeft = mTagLeft+length;
			}
		}else{
			mTagLeft = mTagLeft+length;		
		}
		invalidate();
	}
	boolean tag_falg = true;
	int stay =0;
	/**
	 * Returns false and keeps the old data for an empty map. More than six records are copied in
	 * key order and fewer are reversed, so in both layouts key 0 ends up rightmost.
	 */
	public boolean setValue(LinkedHashMap<Integer,HSTrends> date){
		if(date.size()==0){
			return false;
		}else{			
			this.mMap_HS_date = date;		
		}
		mHSMapSize = this.mMap_HS_date.size();
		// The scale comes from the max and min stored on the last record, not from scanning all
		// records.
		mBMIMax = Method.getFloat(this.mMap_HS_date.get(mHSMapSize-1).getBMI_Max());
		mBMIMin = Method.getFloat(this.mMap_HS_date.get(mHSMapSize-1).getBMI_Min());
		if(mHSMapSize>0){
			mArr_HS_date.clear();
			if(mHSMapSize>6){               
				for(int i =0;i<mHSMapSize;i++){
					HSTrends temp = this.mMap_HS_date.get(i);
					mArr_HS_date.add(temp);
				}
			}else{
				for(int i =mHSMapSize-1;i>=0;i--){
					HSTrends temp = this.mMap_HS_date.get(i);
					mArr_HS_date.add(temp);
				}
			}
		}
		// Resizes the position arrays and recomputes the scale; setValue itself does not
		// invalidate the view.
		initValue();
		return true;
	}
	
}
