/*
 * Draws a landscape, horizontally scrollable bar chart of daily walking distance from a list of
 * Data_TB_AM3S records, in km or miles. setValue filters and orders the records, and initValue
 * derives the vertical scale. onDraw then paints the background, bars, axis labels, dates and year
 * in that order, and each pass scales a fixed 1280x720 design space by mRatioX and mRatioY. The
 * bar pass fills mStopXCur, which the date and year passes read, and the date pass rebuilds
 * arrList_TS, which the year pass reads. onTouch turns drags into repaintView offsets (mTagLeft),
 * which repaintStation applies and clamps, and turns short taps into a value tag over the touched
 * bar.
 */
package com.ellelor.trends.screenOrientation.am;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.setting.SomeMethods;
import com.ellelor.trends.utils.TrendsBG;
import com.ellelor.utils.AMOrientationTrendsTools;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AM_DistanceTrends_ViewOrientation extends View implements OnTouchListener {
	private final String TAG = "AM_DistanceTrends_ViewOrientation";
	private Context mContext;
	
	private float mBackgroundWidth = 720;//背景图宽
	private float mBackgroundHeight = 1280;// 背景图高
	private float mRatioX = 1;// x轴缩放比例
	private float mRatioY = 1;// y轴缩放比例
	private float mTagLeft = 0;
	
	/**
	 * Horizontal visibility bounds in design units, computed once at construction from the screen
	 * width over 720: bars and dates are drawn only when their x lies strictly between rangLeft
	 * and rangRight.
	 */
	private float rangRight = AppsDeviceParameters.view_right * AdaptationUtils.getScreenWidth()/ mBackgroundWidth;// 右坐标
	private float rangLeft = -AppsDeviceParameters.view_left * AdaptationUtils.getScreenWidth()/ mBackgroundWidth;
	
	private int[] mColorBG = new int[] {
			Color.parseColor("#333333"),// 深灰
			Color.parseColor("#f9f9f9"),// 纯白
			Color.parseColor("#cccccc"),// 浅灰
			Color.parseColor("#999999")// 深灰
	};// 背景颜色组
	private String[] mTitle = new String[]{
			getResources().getString(R.string.am_distance),//行走距离
			getResources().getString(R.string.unit_distance_km),// km
			getResources().getString(R.string.unit_distance_miles),// miles
	};// 标题组
	
	private String mTextNoData = getResources().getString(R.string.problem_data_nodata);//暂无数据
	
	private int[] mColorText = new int[] { 
			Color.parseColor("#8098b4"),// 圆圈颜色1
			Color.parseColor("#6591fc"),// 圆圈颜色2
			Color.parseColor("#47b749"),// 色带颜色1
			Color.parseColor("#ccdafa"),// 色带颜色2
			Color.parseColor("#c6ebc6"),// 色带颜色3
			Color.parseColor("#dedede") ,// 暂无数据
			Color.parseColor("#50b7f8") };// 圆圈颜色3
	
	/**
	 * Plot area in design units, set in the constructor to (152,222)-(1202,614). It is 392 high,
	 * and its bottom is the baseline every bar grows up from.
	 */
	private RectF mWRealRect=null;// 画线的区域矩阵
	private RectF mTimeRect=null;//时间显示的矩形框
	
	/**
	 * Read once at construction; the code treats 1 as km and any other value as miles.
	 */
	private int unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
	
	/**
	 * Positions are in the 1280x720 landscape design space that each draw pass scales; pairs are
	 * x,y and line arrays are x1,y1,x2,y2.
	 */
	private int[] mStation_Title = new int[]{28,64};//标题位置
	private int[] mStationLine_Top = new int[] { 0, 96, 1280, 96 };//顶部横线
	private int[] mStationLine_Down = new int[] { 0, 614, 1280, 614 };//底部横线
	private int[] mStation_max=new int []{132,222};// 最大值的位置
	private int[] mStation_min=new  int[]{132,596};// 最小值的位置
	private int[] mStation_Unit=new int []{132,144};// 单位的位置
	
	private float mNodeInterval=175;//波峰之间的间隔
	
	private float move_startx=0;// 触摸的起点x
	private float move_starty=0;// 触摸的起点y
	private float move_stopx=0;// 触摸的终点x
	private float move_stopy=0;// 触摸的终点y
	private int movelength=0;// 移动的距离
	/**
	 * Snapshot of the first and last bar x, taken by repaintView before each drag step; both being
	 * 0 means no drag yet, which repaintStation uses to start from the default layout.
	 */
	private float mFirstNumOrg = 0;//最初的第一个数据
	private float mLastNumOrg = 0;//最初的最后一个数据
	/**
	 * The x of bar 0 and of the last bar after repaintStation's clamping for the current frame.
	 */
	private float mFirstNumCrr = 0;//当前的第一个数据
	private float mLastNumCrr = 0;//当前的最后一个数据
	
	/**
	 * The clamp layout chosen per frame: either the first bar pinned at right-95 or the last bar
	 * pinned at left+95.
	 */
	private float mTheFirstNum ;//计算得出的第一个数据
	private float mTheLastNum ; //计算得出的最后一个数据
	
	private ArrayList<Data_TB_AM3S> mMapAM = null;
	private ArrayList<Data_TB_AM3S> mArr_AM_Temp = null;// 临时数组，用来过滤步数为0的数据，大于0的存进来
	/**
	 * Holds only records with positive steps. More than six keep input order and fewer are
	 * reversed, so in both layouts the first input record ends up at the right end.
	 */
	private ArrayList<Data_TB_AM3S> mArr_AM_date = null;// 步数数组
	private int mArrAMSize;//步数数组长度
	/**
	 * Step count of the highest day, from AMOrientationTrendsTools; it sets the top of the scale.
	 */
	private int mAMStepMax;
	private int mAMStepMin;
	private int mMapAMSize;// 总数据个数
	/**
	 * Timestamps in seconds (multiplied by 1000 for Calendar and Date), rebuilt by drawDate each
	 * frame and read by drawYear.
	 */
	private ArrayList<Long> arrList_TS;//局部日期，月，年等
	
	private String mUnitText = "";//单位
	private float mAMDistanceMaxF;
	
	private Paint paint;
	/**
	 * Design units per km or mile, set by initValue.
	 */
	private float unitY = 0;//单位高度
	
	private boolean isNoData = false;//暂无数据
	/**
	 * Set by a tap on ACTION_UP and cleared by ACTION_DOWN and destroyDrawingCache; while it is
	 * true, drawWaveNewV2 draws the tag over the bar under the last touch point.
	 */
	private boolean isShowTag = false;//是否显示标签
	
	/**
	 * Index 0 is the cursor icon loaded in initBitmap; index 1 is the tag image decoded by
	 * initTagBitmap on each tag draw.
	 */
	private Bitmap[] bp_icon = new Bitmap[2];// 中间部分图片-阴影图
	private Rect[] bitMapRect_src = new Rect[2];// 原图区域
	private Rect[] bitMapRect_dst = new Rect[2];// 底图区域x
	
	/**
	 * Cleared once a drag step fires, so releasing after a drag shows no tag.
	 */
	boolean tag_falg=true;//关闭标签开关
	int stay =0;//当前的位置
	
	/**
	 * mStopXOrg keeps each bar's x from the previous frame so repaintStation can shift it by
	 * mTagLeft. mStopXCur holds this frame's x for hit testing, dates and year. Both arrays are
	 * sized in initValue.
	 */
	private float[] mStopXOrg;//最初的第一个点的数据坐标系
	private float[] mStopXCur;//第一个点的当前的坐标数据
	
	public AM_DistanceTrends_ViewOrientation(Context context) {
		this(context,null);
	}

	/**
	 * Loads the cursor bitmap, creates empty record lists and the fixed plot and time rectangles,
	 * and registers the view as its own touch listener.
	 */
	public AM_DistanceTrends_ViewOrientation(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initBitmap();
		mMapAM = new ArrayList<Data_TB_AM3S>();
		mArr_AM_Temp = new ArrayList<Data_TB_AM3S>();
		mArr_AM_date = new ArrayList<Data_TB_AM3S>();
		mWRealRect = new RectF(152, 222, 1202, 614);
		mTimeRect = new RectF(152,614,1202,720);
		setOnTouchListener(this);
	}

	public AM_DistanceTrends_ViewOrientation(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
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
		// A new anti-aliased paint each frame; drawWaveNewV2 draws the tag bitmap and text with
		// this field.
		paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		
		drawTitleAndBackground(canvas);
		drawWaveNewV2(canvas);
		// Drawn after the bars so its fills on each side of the plot area hide bars scrolled past
		// its edges.
		drawRang(canvas);
		// Must follow drawWaveNewV2 because it reads mStopXCur, and drawYear must follow it
		// because it reads the arrList_TS built here.
		drawDate(canvas);
		drawYear(canvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// Uses the stored screen size rather than the measure specs.
		int width = AppsDeviceParameters.screenWidth;
		int height = AppsDeviceParameters.screenHeigh;
		// 1184 is the special-cased height. It keeps mRatioX at 1 on that screen.
		if ((width == 720) && (height == 1184)) {
			mBackgroundWidth = 720;
			mBackgroundHeight = 1184;
		}
		mRatioX = height /  mBackgroundHeight;
		mRatioY = width /  mBackgroundWidth;

		// Width and height are swapped so the view takes the landscape 1280x720 design space, and
		// each ratio scales that axis of it: 1080x1920 scales both axes by 1.5.
		setMeasuredDimension(height, width);
	}
	
	/**
	 * The source rect covers the whole cursor bitmap; the destination is a fixed 110x110 square
	 * near the top-right corner of the design space.
	 */
	private void initBitmap() {
		bp_icon[0] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.cocos_cursor);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(),bp_icon[0].getHeight());
		bitMapRect_dst[0] = new Rect(1194, 17, 1304, 127);
	}

	/**
	 * Returns the x of bar IntVern in design units and records it in mStopXOrg. With more than six
	 * bars, index 0 starts at right-95 (1107) and each next index sits 175 further left. The
	 * offset mTagLeft shifts last frame's positions. When the first bar reaches 1107 or further
	 * left, or the last bar reaches 247 or further right, the whole row snaps to the matching
	 * pinned layout.
	 */
	private float repaintStation(int IntVern){
		float mCoords=mWRealRect.right;
		
		if(mArrAMSize>6){
			/**
			 * 刚开始先走这里
			 */
			if(mLastNumOrg>=mWRealRect.left+95){
				// Example with 8 bars: pinned left puts the last bar at 247 and the first at
				// 247+7*175=1472; otherwise the first sits at 1107 and the last at 1107-1225=-118.
				mTheFirstNum = mWRealRect.left+95+(mArrAMSize-1)*175;
				mTheLastNum =mWRealRect.left+95;
			}else{
				mTheFirstNum=mWRealRect.right-95;
				mTheLastNum=mWRealRect.right-95-(mArrAMSize-1)*175;
			}
			// Before any drag both snapshots are 0, so the default right-pinned row serves as the
			// previous positions.
			if(mFirstNumOrg == 0&&mLastNumOrg==0){
				mFirstNumCrr=mTagLeft+mTheFirstNum;
				mLastNumCrr=mTagLeft+mTheLastNum;
				mStopXOrg[IntVern]=mWRealRect.right-95-IntVern*175;
			}else if(IntVern == 0){
				// Only the call for index 0 refreshes the current ends, from last frame's first
				// and last x plus the offset, so the later indices in the same pass test against
				// the same ends.
				mFirstNumCrr=mStopXOrg[0]+mTagLeft;
				mLastNumCrr=mStopXOrg[mArrAMSize-1]+mTagLeft;
			}
			
			/**
			 * 开始根据XCurrent修正数据
			 */
			
			
			if(mLastNumOrg>=mWRealRect.left+95){
				// The row was pinned left. It stays pinned while the shifted last bar is still at
				// or right of 247; otherwise it follows the offset, or snaps right once the first
				// bar reaches 1107.
				if(mLastNumCrr>=mWRealRect.left+95){
					mCoords=mWRealRect.left+95+(mArrAMSize-1-IntVern)*175;
					mFirstNumCrr=mTheFirstNum;
					mLastNumCrr = mTheLastNum;
				}else{
					if(mFirstNumCrr>mWRealRect.right-95){
						mCoords=mStopXOrg[IntVern]+mTagLeft;
					}else{
						mCoords=mWRealRect.right-95-IntVern*175;
						mFirstNumCrr=mWRealRect.right-95;
						mLastNumCrr=mWRealRect.right-95-(mArrAMSize-1)*175;
					}
				}
			}else{
				// The row was not pinned left. Both sub-branches snap right when the shifted first
				// bar is at or left of 1107, snap left when the last bar is at or right of 247,
				// and otherwise apply the offset.
				if(mFirstNumOrg<=mWRealRect.right-95){
					if(mFirstNumCrr<=mWRealRect.right-95){
						mCoords=mWRealRect.right-95-IntVern*175;
						mFirstNumCrr=mWRealRect.right-95;
						mLastNumCrr=mWRealRect.right-95-(mArrAMSize-1)*175;
					}else{
						if(mLastNumCrr>=mWRealRect.left+95){
							mCoords=mWRealRect.left+95+(mArrAMSize-1-IntVern)*175;
							mFirstNumCrr=mWRealRect.left+95+(mArrAMSize-1)*175;
							mLastNumCrr = mWRealRect.left+95;
						}else{
							// Here the offset is added to the default right-pinned slot rather
							// than to last frame's x.
							mCoords=mTagLeft+mWRealRect.right-95-IntVern*175;
						}
					}
				}else{
					if(mFirstNumCrr<=mWRealRect.right-95){
						mCoords=mWRealRect.right-95-IntVern*175;
						mFirstNumCrr=mWRealRect.right-95;
						mLastNumCrr=mWRealRect.right-95-(mArrAMSize-1)*175;
					}else{
						if(mLastNumCrr>=mWRealRect.left+95){
							mCoords=mWRealRect.left+95+(mArrAMSize-1-IntVern)*175;
							mFirstNumCrr=mWRealRect.left+95+(mArrAMSize-1)*175;
							mLastNumCrr = mWRealRect.left+95;
						}else{
							mCoords=mStopXOrg[IntVern]+mTagLeft;
						}
					}
				}
			}
		}else{
			// Six or fewer bars never scroll and ignore the offset: they sit at fixed slots 247,
			// 422, 597 and so on.
			mCoords=mWRealRect.left+95 + IntVern * 175;
		}
		// Stored so the next frame shifts from this x.
		mStopXOrg[IntVern]=mCoords;
		return mCoords;
	}

	/***
	 * 天以外
	 * @param canvas
	 */
	private void drawYear(Canvas canvas) {
		// With six or more stamps, any bar whose x lies between 152 and 327 (the plot's first
		// 175-unit column) gets its year drawn at (132,656), over a white patch that hides date
		// text spilling into the left margin. With fewer stamps, the year of the last stamp is
		// drawn once for each nonzero stamp.
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		int currYear =0;
		Paint paint=new	 Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22);
		paint.setColor(mColorBG[0]);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32);
		int index =0;
		while(index<arrList_TS.size()){
			if (arrList_TS.get(index) != 0) {
				if(arrList_TS.size()>=6){
					if (mStopXCur[index]>=mWRealRect.left && mStopXCur[index]<327) {
						Calendar calendar=Calendar.getInstance();
						calendar.setTimeInMillis(arrList_TS.get(index)*1000);
						int YEAR=calendar.get(Calendar.YEAR);
						// currYear starts at 0, so the first matching bar always prints; a later
						// bar prints only when its year differs.
						if (YEAR!=currYear) {
							currYear=YEAR;
							paint.setColor(Color.parseColor("#ffffff"));
							canvas.drawRect(0, mStationLine_Down[1], mWRealRect.left,700, paint);
							
							paint.setColor(mColorBG[0]);
							paint.setTextAlign(Align.RIGHT);
							canvas.drawText(currYear+"", mStation_Unit[0], 656, paint);
						}
					}
				}else{
					Calendar calendar=Calendar.getInstance();
					calendar.setTimeInMillis(arrList_TS.get(arrList_TS.size()-1)*1000);
					int YEAR=calendar.get(Calendar.YEAR);
					currYear=YEAR;
					paint.setColor(mColorBG[0]);
					paint.setTextAlign(Align.RIGHT);
					canvas.drawText(currYear+"", mStation_Unit[0], 656, paint);
				}
			}
			index++;
		}
		canvas.restore();
	}

	private void drawDate(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		// Rebuilt each frame from mArr_AM_date so it stays index-aligned with mStopXCur.
		arrList_TS = new ArrayList<Long>();
		for (int i = 0; i < mArrAMSize; i++) {
			arrList_TS.add(mArr_AM_date.get(i).getDate());
		}

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22);
		paint.setColor(mColorBG[0]);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);

		// 显示日期
		paint.setTextSize(32);
		if (arrList_TS != null && arrList_TS.size() > 0) {
			for (int i = 0; i < arrList_TS.size(); i++) {
				paint.setColor(mColorBG[0]);
				paint.setTextAlign(Align.CENTER);
				// A label is drawn only for nonzero stamps of bars inside the visible bounds. It
				// is formatted MM-dd with the default locale and time zone and centred under the
				// bar at y 656.
				if (arrList_TS.get(i) != 0 && mStopXCur[i] < rangRight
						&& mStopXCur[i] > rangLeft) {
					String strTs = PublicMethod.TS2String(arrList_TS.get(i));
					String strTs1 = PublicMethod.getDefaultTimerStr(mContext,
							strTs, 1);
					String str = new SimpleDateFormat("MM-dd")
							.format(new Date(arrList_TS.get(i) * 1000));
					canvas.drawText(str + "", mStopXCur[i], 656, paint);
				}
			}
		}
		canvas.restore();
	}

	private void drawRang(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setColor(Color.parseColor("#ffffff"));
		// Fills the left margin white and the right margin with mColorBG[1], both between the top
		// and bottom lines, covering bars scrolled out of the plot area.
		canvas.drawRect(0, mStationLine_Top[1] +1,mWRealRect.left , mStationLine_Down[1], paint);
		
		paint.setColor(mColorBG[1]);
		canvas.drawRect(mWRealRect.right, mStationLine_Top[1]+1, 1280,mStationLine_Down[1], paint);
		
		paint.setTextAlign(Align.RIGHT);
		paint.setTextSize(36);
		paint.setColor(mColorBG[0]);
		//显示最大值
		try{
			// The max label marks the top of the scale at y 222 and the min label the baseline at
			// 596. With a stored maximum of 0, the top label shows the distance of 60000 steps
			// instead. Steps become a distance through getDistanceFromUserInfo divided by 100000,
			// are converted to miles when unitAM isn't 1, and are rounded to 4 places by
			// ChangeFloat.
			if(mAMStepMax == 0){
				if (unitAM == 1) {
					canvas.drawText(PublicMethod.ChangeFloat(SomeMethods.getDistanceFromUserInfo(60000)/100000f, 4), mStation_max[0],mStation_max[1], paint);
					//显示最小值
					canvas.drawText(PublicMethod.ChangeFloat( SomeMethods.getDistanceFromUserInfo(0)/100000f, 4), mStation_min[0],mStation_min[1], paint);
				} else {
					canvas.drawText(PublicMethod.ChangeFloat(Method.kmToMile(SomeMethods.getDistanceFromUserInfo(60000)/100000f), 4), mStation_max[0],mStation_max[1], paint);
					//显示最小值
					canvas.drawText(PublicMethod.ChangeFloat(Method.kmToMile(SomeMethods.getDistanceFromUserInfo(0)/100000f), 4), mStation_min[0],mStation_min[1], paint);
				}
			}else{
				if (unitAM == 1) {
					canvas.drawText(PublicMethod.ChangeFloat(SomeMethods.getDistanceFromUserInfo(mAMStepMax)/100000f, 4), mStation_max[0],mStation_max[1], paint);
					//显示最小值
					canvas.drawText(PublicMethod.ChangeFloat( SomeMethods.getDistanceFromUserInfo(0)/100000f, 4), mStation_min[0],mStation_min[1], paint);
				} else {
					canvas.drawText(PublicMethod.ChangeFloat(Method.kmToMile(SomeMethods.getDistanceFromUserInfo(mAMStepMax)/100000f), 4), mStation_max[0],mStation_max[1], paint);
					//显示最小值
					canvas.drawText(PublicMethod.ChangeFloat(Method.kmToMile(SomeMethods.getDistanceFromUserInfo(0)/100000f), 4), mStation_min[0],mStation_min[1], paint);
				}
			}
		}catch (NumberFormatException e) {
			// A NumberFormatException only skips the remaining range labels; the unit label and
			// axis line still draw.
			e.printStackTrace();
		}
		
		paint.setTextSize(33);
		if(unitAM ==1){
			canvas.drawText(mTitle[1],mStation_Unit[0],mStation_Unit[1],paint);
		}else{
			canvas.drawText(mTitle[2],mStation_Unit[0],mStation_Unit[1],paint);
		}
		
		//底部坐标线
		paint.setColor(mColorBG[2]);
		// Drawn last in light grey so it lies over the margin fills.
		canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1], mStationLine_Down[2], mStationLine_Down[3], paint);
		canvas.restore();
	}
	
	/**
	 * 绘制中间部分：波形
	 */
	private void drawWaveNewV2(Canvas canvas){
		// Draws one 18-unit-wide bar per visible record, from the baseline up to its distance, and
		// sets mStopXCur through repaintStation. It draws the value tag when a tap landed on a
		// bar, and the no-data text at the plot centre when no bar was drawn.
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint paintV=new Paint(Paint.ANTI_ALIAS_FLAG);
		paintV.setTypeface(AppsDeviceParameters.typeFace);
		paintV.setTextSize(32);
		paintV.setColor(Color.parseColor("#ffa54b"));
		float vernierYCurr=0;
		int flagNum = 0;
		
		if(mArrAMSize>0){
			for(int i =0;i<mArrAMSize;i++){
				int intStep = mArr_AM_date.get(i).getSteps();
				Log.i(TAG, "step = "+intStep);
				float distance;
				
				// Uses the same conversion and 4-place rounding as initValue, so the record with
				// mAMStepMax steps rises exactly to the plot top.
				if (unitAM == 1) {
					distance = Method.stringToFloat(PublicMethod.ChangeFloat(SomeMethods.getDistanceFromUserInfo(intStep)/100000f, 4));
					Log.i(TAG, "单位为km时 distance="+distance);
				}else{
					float distanceF = Method.kmToMile(SomeMethods.getDistanceFromUserInfo(intStep)/100000f);
					Log.i(TAG, "单位为mile时 distanceF="+distanceF);
					String distanceS = PublicMethod.ChangeFloat(distanceF, 4);
					Log.i(TAG, "单位为mile时 distanceS="+distanceS);
					distance = Method.stringToFloat(distanceS);
					Log.i(TAG, "单位为mile时 distance="+distance);
				}
				Log.e(TAG, "distance = "+distance);
				// Example: a 5 km maximum gives unitY = 392/5 = 78.4, so a 2.5 km day tops out at
				// 614-196 = 418.
				vernierYCurr = mWRealRect.bottom-unitY * distance;
				Log.e(TAG, "mCoords_max = "+vernierYCurr);
				
				// mStopXCur[i] is set only for positive distances.
				if (distance > 0) {
					mStopXCur[i] = repaintStation(i);
					if (mStopXCur[i] < rangRight && mStopXCur[i] > rangLeft ) {

						// 显示踏柱上面的数据
						if (isShowTag
								&& move_stopx / mRatioX >= mStopXCur[i] - 45
								&& move_stopx / mRatioX <= mStopXCur[i] + 45
								&& move_stopy / mRatioY >= vernierYCurr - 45
								&& move_stopy / mRatioY <= mWRealRect.bottom) {
							// 显示标签
							initTagBitmap(mStopXCur[i],vernierYCurr);
							// Hit test in design units: the last touch must be within 45 of the
							// bar centre horizontally and between 45 above the bar top and the
							// baseline. The tag bitmap sits on the bar top, and the value written
							// 50 above it comes from SomeMethods.getDistance with the record's
							// date.
							canvas.drawBitmap(bp_icon[1], bitMapRect_src[1],bitMapRect_dst[1], paint);
							paint.setAlpha(255);
							paint.setTextSize(38);
							paint.setColor(0xffffffff);
							paint.setTextAlign(Align.CENTER);
							if (unitAM == 1) {
								canvas.drawText(PublicMethod.ChangeFloat(SomeMethods.getDistance(mContext,intStep, mArr_AM_date.get(i).getDate())/100000f,4)+"", mStopXCur[i],vernierYCurr - 50, paint);
							} else {
								canvas.drawText(PublicMethod.ChangeFloat(Method.kmToMile(SomeMethods.getDistance(mContext,intStep, mArr_AM_date.get(i).getDate())/100000f),4), mStopXCur[i],vernierYCurr - 50, paint);
							}
							
						}

						canvas.drawRect(new RectF(mStopXCur[i]-9,vernierYCurr,mStopXCur[i]+9,mWRealRect.bottom),paintV);
						flagNum++;
					}
				}
			}
			// flagNum counts the bars drawn inside the bounds; when all are scrolled out, the
			// no-data text replaces them.
			if (flagNum == 0) {
				paintV.setTextSize(54);
				paintV.setColor(mColorText[5]);
				paintV.setTextAlign(Align.CENTER);
				canvas.drawText(mTextNoData,638,375,paintV);
			}
		}else{
			paintV.setTextSize(54);
			paintV.setColor(mColorText[5]);
			paintV.setTextAlign(Align.CENTER);
			canvas.drawText(mTextNoData,638,375,paintV);
		}
		canvas.restore();
	}

	/**
	 * 绘制标题和背景图
	 * @param canvas
	 */
	private void drawTitleAndBackground(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		// The TrendsBG helper draws the title, the top and bottom lines and the background from
		// these arrays and colours.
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
	
	/**
	 * Decodes the tag image anew on each call. The destination is 164 wide and 99 high, centred on
	 * x with its bottom at y; for example, x 600 and y 300 give (518,201)-(682,300).
	 */
	private void initTagBitmap(float x ,float y){
		bp_icon[1] = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.cocos_circle_fore_1);
		bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
		int tagWidth = 82;
		int tagHeight = 99;
		bitMapRect_dst[1] = new Rect((int)(x - tagWidth), (int)(y - tagHeight), (int) (x + tagWidth), (int)y);
	}

	/**
	 * 处理拖动事件
	 */
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
			// 记录开始按下触摸屏位置x,y坐标
			move_startx = event.getX();
			move_starty = event.getY();
			tag_falg = true;
			isShowTag = false;
			// 按下时同样更新终点位置和移动距离
		case MotionEvent.ACTION_MOVE:
			move_stopx = event.getX();
			// 移动的距离
			movelength = (int) ((move_stopx - move_startx) / mRatioX);
			// 大于五个像素点时才重画
			if (movelength != 0) {
				// Only rows of more than six bars scroll, and only steps of at least 5 design
				// units are applied. Example: at ratio 1.5, a 12 px finger move is 8 units and
				// repaints. Setting move_startx to the current x makes each later step measure
				// from here rather than from the press.
				if (mArrAMSize > 6) {
					if (Math.abs(movelength) >= 5) {
						repaintView(movelength);
						tag_falg = false;
						move_startx = move_stopx;
					}
				}
				stay = movelength;
			}
			break;
		case MotionEvent.ACTION_UP:
			// A tap shows the tag only if the press started inside the plot's horizontal span, the
			// finger moved less than 40 design units on each axis, and no drag step fired since
			// the press.
			move_stopy = event.getY();
			// 判断是否在数据矩形框内
			if (move_startx / mRatioX >= mWRealRect.left
					&& move_startx / mRatioX <= mWRealRect.right
					&& move_stopy / mRatioY >= mWRealRect.left
					&& move_stopy / mRatioY <= mWRealRect.right
					&& Math.abs((move_stopx / mRatioX - move_startx / mRatioX)) < 40
					&& Math.abs((move_stopy / mRatioY - move_starty / mRatioY)) < 40) {
				// 当单机数据时，显示内容标签
				Log.i(TAG, "显示内容标签------");
				if (tag_falg) {
					isShowTag = true;
					// Resetting the offset keeps the redraw from shifting the row again.
					mTagLeft = 0;
					invalidate();
				}
			}
			tag_falg = false;
			break;
		}
		// Returning true consumes every event, so the view receives the whole gesture.
		return true;
	}

	/**
	 * 重绘
	 * @param move 移动的位置
	 */
	public void repaintView(float move) {
		// mTagLeft becomes this step's offset rather than a running total, because repaintStation
		// adds it to the previous frame's x.
		mTagLeft = 0;
			mFirstNumOrg = mFirstNumCrr;
			mLastNumOrg = mLastNumCrr;
			// When the row is pinned left (last bar at or right of 247), rightward moves are
			// dropped. When it is pinned right (first bar at or left of 1107), leftward moves are
			// dropped. Otherwise the move applies.
			if (mLastNumOrg >= mWRealRect.left + 95) {
				if (move > 0) {
					mTagLeft = 0;
				} else {
					mTagLeft += move;
				}
			} else {
				if (mFirstNumOrg <= mWRealRect.right - 95) {
					if (move < 0) {
						mTagLeft = 0;
					} else {
						mTagLeft += move;
					}
				} else {
					mTagLeft += move;
				}
			}
			// The redraw runs repaintStation, which applies and clamps the offset.
			invalidate();
	}

	/**
	 * 接收数据
	 */
	public boolean setValue(ArrayList<Data_TB_AM3S> mMapAM) {
		// Returns false for an empty list, or when no record has positive steps; in that second
		// case mMapAM is still replaced, but the previously drawn records stay.
		if (mMapAM.size() != 0) {
			this.mMapAM = mMapAM;
			mMapAMSize = this.mMapAM.size();
			
			Log.i(TAG, "mMapAMSize = "+mMapAMSize);//数据个数
			// The maximum comes from AMOrientationTrendsTools reading the database, not from this
			// list.
			mAMStepMax = AMOrientationTrendsTools.ScanDBGetMaxStep(mContext);
			
			
			mArr_AM_Temp.clear();
			if (mMapAMSize > 0) {
				for (int i = 0; i < mMapAMSize; i++) {
					Data_TB_AM3S mMapAMTemp = this.mMapAM.get(i);
					float totalStep = mMapAMTemp.getSteps();
					Log.i(TAG, "totalStep = "+totalStep);
					if (totalStep > 0) {
						mArr_AM_Temp.add(mMapAMTemp);
					}
				}
			}
			
			if (mArr_AM_Temp.size() != 0) {
				mArr_AM_date.clear();
				if (mArr_AM_Temp.size() > 6) {
					// 数据多于六个时按原顺序存入，否则倒序存入
					for (int i = 0; i < mArr_AM_Temp.size(); i++) {
						Data_TB_AM3S mapData = mArr_AM_Temp.get(i);
						mArr_AM_date.add(mapData);
						
					}
				}else{
					for(int i =mArr_AM_Temp.size()-1;i>=0;i--){
						Data_TB_AM3S mapData=mArr_AM_Temp.get(i);
						mArr_AM_date.add(mapData);
					}
				}
				mArrAMSize = mArr_AM_date.size();
				Log.i(TAG, "mArrAMSize = "+mArrAMSize);
			}else{
				return false;
			}
			// Must run after mArrAMSize is set, since it sizes the position arrays from it.
			initValue();
		}else{
			return false;
		}
		return true;
	}

	/**
	 * 初始化数据
	 */
	private void initValue() {
		// Recreated for each data set, so bar positions from earlier data don't carry over.
		mStopXOrg = new float[mArrAMSize];
		mStopXCur = new float[mArrAMSize];

		if (unitAM == 1) {// km
			Log.i(TAG, "单位为km");
			mAMDistanceMaxF = Method.stringToFloat(PublicMethod.ChangeFloat((SomeMethods.getDistanceFromUserInfo(mAMStepMax) / 100000f), 4));
		} else {// miles
			Log.i(TAG, "单位为miles");
			mAMDistanceMaxF = Method.stringToFloat(PublicMethod.ChangeFloat(
								Method.kmToMile(SomeMethods.getDistanceFromUserInfo(mAMStepMax)/ 100000f), 4));
		}
		
		Log.i(TAG, "mAMStepMax = "+mAMStepMax);
		Log.i(TAG, "mAMDistanceMaxF = "+mAMDistanceMaxF);
		// Divides the 392-unit plot height by the top-scale distance, which is rounded to 4 places
		// just as each bar's distance is.
		unitY = mWRealRect.height() / mAMDistanceMaxF;// 求出单位y的大小
		Log.i(TAG, "unitY = "+unitY);
	}
}
