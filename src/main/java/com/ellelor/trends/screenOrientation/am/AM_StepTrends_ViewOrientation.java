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
import com.ellelor.trends.utils.TrendsBG;
import com.ellelor.utils.AMOrientationTrendsTools;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Landscape bar chart of step counts. With more than 6 points it can be panned horizontally, and
 * tapping a bar shows its count.
 */
public class AM_StepTrends_ViewOrientation extends View implements
		OnTouchListener {
	private final String TAG = "AM_StepTrends_ViewOrientation";
	private Context mContext;
	private int[] mColorBG = {
			Color.parseColor("#333333"),
			Color.parseColor("#f9f9f9"),
			Color.parseColor("#cccccc"), // 分割线
			Color.parseColor("#999999")
	};

	private String[] mTitle = {
			getResources().getString(R.string.trends_orientation_Steps),
			getResources().getString(R.string.trends_orientation_third_s) };
	private String mTextNoData = getResources().getString(
			R.string.trends_orientation_No_Data);
	
	private int[] mColorText = {
			Color.parseColor("#8098b4"),
			Color.parseColor("#6591fc"),
			Color.parseColor("#47b749"),
			Color.parseColor("#ccdafa"),
			Color.parseColor("#c6ebc6"),
			Color.parseColor("#dedede"), // When the data is insufficient to display the prompt
			Color.parseColor("#50b7f8")  // Step bars
	};

	
	private RectF mWRealRect = null;
	private RectF mTimeRect = null;

	private int[] mStation_Title = { 28, 64 };

	private int[] mStationLine_Top = { 0, 96, 1280, 96 };
	private int[] mStationLine_Down = { 0, 614, 1280, 614 };
	private int[] mStation_max = { 132, 222 };
	private int[] mStation_min = { 132, 596 };
	private int[] mStation_Unit = { 132, 144 };

	
	/**
	 * Design units between neighbouring points. Six points span 5*175 = 875 and fit between 247
	 * and 1122 inside the 152-1202 plot.
	 */
	private float mNodeInterval = 175;
	// Records will move the start position
	private float move_startx = 0.0f;
	private float move_starty = 0.0f;

	// The final position of the record
	private float move_stopx = 0.0f;
	private float move_stopy = 0.0f;

	// The length of the record movement
	private int movelength = 0;

	private float mFirstNumOrg = 0; // First date earlier point of the first date on the far right coordinate
	private float mLastNumOrg = 0;  // date up to the last date of the left end x coordinates

	private float mFirstNumCrr = 0; //First date earlier point of the x-axis of the current date in the far right
	private float mLastNumCrr = 0; // date up to the last date of the x-axis of the current end of the left
	private float mBackgroundWidth = 720;

	private float mBackgroundHeight = 1280;

	private float mTheFirstNum;// First date copies point coordinates
	private float mTheLastNum;// Last date copies point coordinates
	private float[] mStopXOrg, mStopXCur;// point to the date of the original coordinates, the current coordinates
	private float mRatioX = 1.0f;
	private float mRatioY = 1.0f;
	/** Roving distance */
	private float mTagLeft = 0;
	/**
	 * Visible x bounds, computed once at construction. drawWaveNewV2 and drawDate skip points at
	 * or beyond them.
	 */
	private float rangRight = AppsDeviceParameters.view_right
			* AdaptationUtils.getScreenWidth() / mBackgroundWidth;
	private float rangLeft = -AppsDeviceParameters.view_left
			* AdaptationUtils.getScreenWidth() / mBackgroundWidth;

	private int mAMStepMax;
	private int mArrAMSize;
	private int mMapAMSize;
	private int mAMStepMin;
	private Paint paint;
	private ArrayList<Data_TB_AM3S> mMapAM = null; 
	private ArrayList<Data_TB_AM3S> mArr_AM_Temp = null;
	private ArrayList<Data_TB_AM3S> mArr_AM_date = null;
	private ArrayList<Long> arrList_TS;
	private String mUnitText = "";
	private boolean isNoData = false;
	private boolean isShowTag = false;
	private Bitmap[] bp_icon = new Bitmap[2];
	private Rect[] bitMapRect_src = new Rect[2];
	private Rect[] bitMapRect_dst = new Rect[2];
	private float unitY = 0.0f;
	boolean tag_falg = true;
	int stay = 0;

	public AM_StepTrends_ViewOrientation(Context context) {
		this(context, null);
	}

	public AM_StepTrends_ViewOrientation(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initBitmap();
		
		mMapAM = new ArrayList<Data_TB_AM3S>();
		mArr_AM_Temp = new ArrayList<Data_TB_AM3S>();
		mArr_AM_date = new ArrayList<Data_TB_AM3S>();
		// The plot is 392 units high, which is the scale for unitY. Its bottom is also the axis
		// line at y 614.
		mWRealRect = new RectF(
				152,  // left edge of the plot area
				222,  // top edge of the plot area
				1202, // right edge of the plot area
				614   // bottom edge of the plot area
				);
		mTimeRect = new RectF(
				152,  // left edge of the time axis area
				614,  // top edge of the time axis area
				1202, // right edge of the time axis area
				720   // bottom edge of the time axis area
		);

		this.setOnTouchListener(this);
	}

	public AM_StepTrends_ViewOrientation(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void initBitmap() {
		bp_icon[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.trends_orientation_bp_hr_icon);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(),
				bp_icon[0].getHeight());
		bitMapRect_dst[0] = new Rect(1194, 17, 1194 + 110,
				17 + 110);
	}

	private void initTagBitmap(float x, float y) {
		bp_icon[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.tab_tag_la);
		bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(),
				bp_icon[1].getHeight());
		// The tag image is 186x99 units, centred on the bar, with its bottom edge at the bar top.
		bitMapRect_dst[1] = new Rect((int) (x - 93), (int) (y - 99),
				(int) (x + 93), (int) (y));
	}

	private void initValue() {
		mStopXOrg = new float[mArrAMSize];
		mStopXCur = new float[mArrAMSize];
		Log.i(TAG, "mAMStepMax = " + mAMStepMax);
		// unitY is design units per step over the 392-unit plot height. A max of 10000 gives
		// 0.0392, so 5000 steps rise to y = 614 - 196 = 418. A max of 0 gives Infinity (float
		// division), not an exception.
		unitY = mWRealRect.height() / mAMStepMax;
	}

	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		// Frees the tag bitmap, which initTagBitmap decodes anew each time a tag is drawn, and
		// hides the tag.
		if (bp_icon[1] != null && !bp_icon[1].isRecycled()) {
			bp_icon[1].recycle();
			bp_icon[1] = null;
		}
		isNoData = false;
		isShowTag = false;

	}

	/**
	 * The order of these calls matters. drawWaveNewV2 fills mStopXCur, which drawDate and drawYear
	 * read. drawDate builds arrList_TS, which drawYear iterates, so drawYear must come after it.
	 * drawRang paints over the side strips and so hides bars scrolled outside the plot.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		drawTitleAndBackground(canvas); // Draw the table header and the ruling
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
		// Width and height are swapped for landscape: the measured width is the screen's long
		// side.
		int width = screenHeigh;
		int height = screenWidth;

		// A 1184-high screen gets its own height base, so mRatioX stays 1.0 there.
		if (screenWidth == 720 && screenHeigh == 1184) {
			mBackgroundWidth = 720;
			mBackgroundHeight = 1184;
		}

		// Each draw method scales the canvas by these ratios, so all drawing uses a 1280x720
		// landscape design space. A 1080x1920 screen gives 1.5 for both.
		mRatioX = screenHeigh / mBackgroundHeight;
		mRatioY = screenWidth / mBackgroundWidth;

		this.setMeasuredDimension(width, height);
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
		case MotionEvent.ACTION_MOVE:
			move_stopx = event.getX();
			// The delta is in design units and is measured from the last pan, because move_startx
			// is reset only when a pan happens.
			// Panning needs more than 6 points and at least 5 units. Any pan clears tag_falg, so
			// the following ACTION_UP shows no tag.
			movelength = (int) ((move_stopx - move_startx) / mRatioX);
			// An event whose delta equals the previous one is skipped.
			if (stay != movelength) {
				// Ensure that the number of points more than 6, allowing movement between
				if (mArrAMSize > 6) {
					if (Math.abs(movelength) >= 5) {
						repaintView(movelength);
						tag_falg = false;
						move_startx = move_stopx;
						movelength = 0;
					}
				}
				stay = movelength;
			}
			break;
		case MotionEvent.ACTION_UP:
			// When activated in the graphic display content label
			move_stopx = event.getX();
			move_stopy = event.getY();
			// A tap shows the tag only if no pan happened since ACTION_DOWN. The 40-unit limits
			// bound the drift in design units.
			if (move_startx / mRatioX >= mWRealRect.left
					&& move_startx / mRatioX <= mWRealRect.right
					&& move_stopy / mRatioY >= mWRealRect.left // 触点位于 x
																// 轴开始绘制位置区间
					&& move_stopy / mRatioY <= mWRealRect.right // 触点 Y 轴数据截至位置
					// 临界点设置：触点位置范围大小
					&& Math.abs(move_stopx / mRatioX - move_startx / mRatioX) < 40
					&& Math.abs(move_stopy / mRatioY - move_starty / mRatioY) < 40) {

				Log.i(TAG, "显示内容标签------");
				if (tag_falg) {
					isShowTag = true;
					mTagLeft = 0;
					invalidate();
					return true;
				}
			}
			break;
		default:
			break;
		}
		// Every event is consumed so that MOVE and UP keep arriving after DOWN.
		return true;
	}

	/**
	 * Roving graphics redraw
	 * 
	 * 
	 * @param left
	 *            Graphic roving distances
	 */
	public void repaintView(float left) {
		mTagLeft = 0;   // In preparation for a slight roving
		// mTagLeft was just reset, so it holds only this event's delta (0 or left), not a running
		// total; repaintStation adds it to the positions stored last frame.
		mFirstNumOrg = mFirstNumCrr;
		mLastNumOrg = mLastNumCrr;
		// When x-axis graphics beyond the range panned right
		if (mLastNumOrg >= 247) {
			// The last point is already at or right of its leftmost slot 247, so a rightward drag
			// would open a gap and is dropped.
			if (left > 0) {
				mTagLeft = 0;
			} else {
				mTagLeft += left;
			}
		} else if (mFirstNumOrg <= 1107) {
			// Index 0 is at or left of 1107, so a leftward drag is dropped.
			if (left < 0) {
				mTagLeft = 0;
			} else {
				mTagLeft += left;
			}
		} else {
			mTagLeft += left;
		}
		invalidate();
	}

	public boolean setValue(ArrayList<Data_TB_AM3S> list_Values) {
		// Returns false for an empty list or when no entry has positive steps. Neither
		// mArr_AM_Temp nor mArr_AM_date is cleared, so each call appends to what earlier calls
		// left.
		if(list_Values.size()!=0){
		this.mMapAM = list_Values;
		mMapAMSize = mMapAM.size();
		Log.i(TAG, "mMapAMSize = " + mMapAMSize);
		mAMStepMax = AMOrientationTrendsTools.ScanDBGetMaxStep(mContext);
		mAMStepMin = 0;

  
		if (mMapAMSize > 0) {
			for (int i = 0; i < mMapAMSize; i++) {
				Data_TB_AM3S data = mMapAM.get(i);
				if (data.getSteps() > 0) {
					mArr_AM_Temp.add(data);
				}
			}
		}

		if (mArr_AM_Temp.size() != 0) {
			// More than 6 entries keep their order, which puts index 0 at 1107, the right. Six or
			// fewer are reversed because that layout puts index 0 at 247. Either way the first
			// input entry ends up rightmost: with 6 entries it lands at 247 + 5*175 = 1122.
			if( mArr_AM_Temp.size() > 6){
			for (int i = 0; i <mArr_AM_Temp.size(); i++) {
				Data_TB_AM3S data = mArr_AM_Temp.get(i);
				mArr_AM_date.add(data);
				}
			}else{
				for (int i =mArr_AM_Temp.size() - 1; i >= 0; i--) {
					Data_TB_AM3S data = mArr_AM_Temp.get(i);
					mArr_AM_date.add(data);
				}
			}
		} else {
			return false;
		}
		mArrAMSize = mArr_AM_date.size();
		initValue();
		return true;
		
		}else{
			return false;
		}
	}

	/**
	 * Drawing and background axis tag
	 * 
	 * @param canvas
	 */
	@SuppressWarnings("deprecation")
	private void drawTitleAndBackground(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		TrendsBG tbg = new TrendsBG();
		tbg.setTitle(mTitle);
		tbg.setStation_Title(mStation_Title);
		tbg.setMyVitals(false);
		tbg.setColor(mColorBG);
		tbg.setStationLineTop(mStationLine_Top);
		tbg.setStationLineBottom(mStationLine_Down);
		tbg.setIsbp(true);
		tbg.drawBG_Orientation(canvas);
		canvas.restore();
	}

	/**
	 * Draw a waveform curve axis together with the data point labels
	 * 
	 * @param canvas
	 */
	private void drawWaveNewV2(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32.0f);
		paint.setColor(mColorText[6]);
		if (mArrAMSize > 0) {
			int nodeNum = 0;
			for (int i = 0; i < mArrAMSize; i++) {
				// Avoid Step = 0, dirty data
				int stepcount = mArr_AM_date.get(i).getSteps();
				if (stepcount > 0) {
					float value = mWRealRect.bottom - stepcount * unitY;
					// You need to recalculate the current position of each point
					mStopXCur[i] = repaintStation(i);
					// Effective drawing ranges required points for;When the coordinates are negative or beyond the right field of view, the drawing of the field of view points away from the user
					if (mStopXCur[i] >= rangRight || mStopXCur[i] <= rangLeft)
						continue;
					// activation point labels handle click on a point prompt box
					// Requirements conditions: touchpoints within a reasonable range around the current point
					if (isShowTag) {
						// The hit box reaches 45 units either side of the bar, and from 45 units
						// above its top down to the plot bottom. The tag text uses the field paint
						// created in onDraw.
						if (move_stopx / mRatioX >= (mStopXCur[i] - 45)
								&& move_stopx / mRatioX <= (mStopXCur[i] + 45)
								&& move_stopy / mRatioY >= (value - 45)
								&& move_stopy / mRatioY <= mWRealRect.bottom) {
							// 触点位置导引tag图标draw
							initTagBitmap(mStopXCur[i], value);
							canvas.drawBitmap(bp_icon[1], bitMapRect_src[1],
									bitMapRect_dst[1], this.paint);
							// 标签内容显示
							this.paint.setAlpha(255);
							this.paint.setTextSize(38.0f);
							this.paint.setColor(Color.WHITE);
							this.paint.setTextAlign(Align.CENTER);
							canvas.drawText(stepcount + "", mStopXCur[i],
									value - 50, this.paint);
						}
					}
					// Each bar is 18 units wide, centred on its point, and runs from its value to
					// the plot bottom.
					RectF rect = new RectF(mStopXCur[i] - 9, value, mStopXCur[i] + 9, mWRealRect.bottom); 
					canvas.drawRect(rect, paint);
					nodeNum += 1;
				}
			}
			// Also shown when every bar fell outside the visible bounds, since those are skipped
			// before counting.
			if (nodeNum == 0) {
				paint.setTextSize(54);
				paint.setColor(mColorText[5]);
				paint.setTextAlign(Align.CENTER);
				canvas.drawText(mTextNoData, 640 - 2, 210 + 165, paint);
			}

		} else {
			paint.setTextSize(54);
			paint.setColor(mColorText[5]);
			paint.setTextAlign(Align.CENTER);
			canvas.drawText(mTextNoData, 640 - 2, 210 + 165, paint);
		}
		canvas.restore();
	}

	/**
	 * Waveform is redrawn points in the range of interval averaging
	 * 
	 * @param i
	 *            point number
	 */
	private float repaintStation(int i) {
		// Returns the x of point i in the 1280x720 design space and stores it in mStopXOrg[i], so
		// the next pan offset applies to this frame's position. 247 is mWRealRect.left + 95 and
		// 1107 is mWRealRect.right - 95, the outermost slots. With more than 6 points, a drag that
		// would open a gap at either end snaps the row to the left-anchored layout (index n-1 at
		// 247) or the right-anchored one (index 0 at 1107). For 10 points, left-anchored puts
		// index 0 at 247 + 9*175 = 1822 and right-anchored puts index 9 at 1107 - 1575 = -468.
		// With 6 or fewer points the row never moves and index 0 sits at 247.
		float pointX = mWRealRect.right;
		if (mArrAMSize > 6) {
			if (mLastNumOrg >= 247) {
				mTheFirstNum = mWRealRect.left + 95 + (mArrAMSize - 1)
						* mNodeInterval;
				mTheLastNum = mWRealRect.left + 95;
			} else {
				mTheFirstNum = mWRealRect.right - 95;
				mTheLastNum = mWRealRect.right - 95 - (mArrAMSize - 1)
						* mNodeInterval;
			}

			// Both Org values stay 0 until the first repaintView, so the first frame seeds
			// mStopXOrg from the right-anchored layout.
			if (mFirstNumOrg != 0 || mLastNumOrg != 0) {
				
				if (i == 0) {
					mFirstNumCrr = mStopXOrg[0] + mTagLeft;
					mLastNumCrr = mStopXOrg[mArrAMSize - 1] + mTagLeft;
				}
			} else {
				mFirstNumCrr = mTagLeft + mTheFirstNum;
				mLastNumCrr = mTagLeft + mTheLastNum;
				mStopXOrg[i] = mWRealRect.right - 95 - i * mNodeInterval;
			}
			// Around numerical boundary processing
			if (mLastNumOrg >= 247) {
				if (mLastNumCrr >= 247) {
					pointX = mWRealRect.left + 95
							+ (mArrAMSize - 1 - i) * mNodeInterval;
					mFirstNumCrr = mTheFirstNum;
					mLastNumCrr = mTheLastNum;
				} else if (mFirstNumCrr <= 1107) {
					pointX = mWRealRect.right - 95 - i * mNodeInterval;
					mFirstNumCrr = mWRealRect.right - 95;
					mLastNumCrr = mWRealRect.right - 95 - (mArrAMSize - 1)
							* mNodeInterval;
				} else {
					pointX = mStopXOrg[i] + mTagLeft;
				}
			} else {
				if (mFirstNumOrg <= 1107) {
					if (mFirstNumCrr <= 1107) {
						pointX = mWRealRect.right - 95 - i * mNodeInterval;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95 - (mArrAMSize - 1)
								* mNodeInterval;
					} else if (mLastNumCrr >= 247) {
						pointX = mWRealRect.left + 95
								+ (mArrAMSize - 1 - i) * mNodeInterval;
						mFirstNumCrr = mWRealRect.left + 95
								+ (mArrAMSize - 1) * mNodeInterval;
						mLastNumCrr = mWRealRect.left + 95;
					} else {
						pointX = mStopXOrg[i] + mTagLeft;
					}
				} else {
					if (mFirstNumCrr <= 1107) {
						pointX = mWRealRect.right - 95 - i * mNodeInterval;
						mFirstNumCrr = mWRealRect.right - 95;
						mLastNumCrr = mWRealRect.right - 95 - (mArrAMSize - 1)
								* mNodeInterval;
					} else if (mLastNumCrr >= 247) {
						pointX = mWRealRect.left + 95
								+ (mArrAMSize - 1 - i) * mNodeInterval;
						mFirstNumCrr = mWRealRect.left + 95
								+ (mArrAMSize - 1) * mNodeInterval;
						mLastNumCrr = mWRealRect.left + 95;
					} else {
						pointX = mStopXOrg[i] + mTagLeft;
					}
				}
			}
		} else {
			pointX = mWRealRect.left + 95 + i * mNodeInterval;
		}
		mStopXOrg[i] = pointX;
		return pointX;
	}

	/**
	 * Draw coordinates time step multiple on the data
	 * 
	 * @param canvas
	 */
	private void drawDate(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);

		// First Step timestamp values for each used to draw the x-axis coordinates of the data
		arrList_TS = new ArrayList<Long>();
		for (int i = 0; i < mArrAMSize; i++) {
			long date = mArr_AM_date.get(i).getDate();
			arrList_TS.add(date);
		}

		// Initialization
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22.0f);
		int color = mColorBG[0];
		paint.setColor(color);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		// Date font size
		paint.setTextSize(32);
		// Draw timestamp label content
		if (arrList_TS != null && arrList_TS.size() > 0) {
			for (int i = 0; i < arrList_TS.size(); i++) {
				color = mColorBG[0];
				paint.setColor(color);
				paint.setTextAlign(Align.CENTER);
				long date = arrList_TS.get(i);
				// Entries with a 0 date get no label.
				if (date != 0) {
					// Effective drawing ranges required points for;When the coordinates are negative or beyond the right field of view, do not draw the point in the field of view
					if (mStopXCur[i] >= rangRight || mStopXCur[i] <= rangLeft)
						continue;
					PublicMethod.getDefaultTimerStr(mContext,
							PublicMethod.TS2String(arrList_TS.get(i)), 1);
					SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
					// Stored dates are in seconds, hence the factor of 1000. The label uses the
					// default time zone.
					String YearS = sdf.format(new Date(arrList_TS.get(i) * 1000));
					canvas.drawText(YearS + "", mStopXCur[i], 656, paint);
				}
			}
		}
		canvas.restore();
	}

	/**
	 * 绘制数值轴标签
	 * 
	 * @param canvas
	 */
	private void drawRang(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		// 初始化
		Paint uppaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		uppaint.setTypeface(AppsDeviceParameters.typeFace);
		// x轴坐标前白色区域Draw
		int color = Color.parseColor("#ffffff");
		// The panes cover the strips left and right of the plot between the two rule lines, hiding
		// bars scrolled past the plot edges.
		uppaint.setColor(color);
		canvas.drawRect(0, mStationLine_Top[1] + 1, mWRealRect.left,
				mStationLine_Down[1], uppaint);
		// x轴坐标后白色区域Draw
		color = mColorBG[1];
		uppaint.setColor(color);
		canvas.drawRect(mWRealRect.right, mStationLine_Top[1] + 1,
				1280, mStationLine_Down[1],

				uppaint);

		uppaint.setTextAlign(Align.RIGHT);
		// Setting upper limit table numerical font size and color
		uppaint.setTextSize(36f);
		color = mColorBG[0];
		uppaint.setColor(color);
		// When no maximum was found, placeholder limits 60000 and 0 are shown.
		if (mAMStepMax == 0 && mAMStepMin == 0) {
			// upper limit font size and color;Setting font alignment
			canvas.drawText("60000", mStation_max[0], mStation_max[1], uppaint);
			canvas.drawText("0", mStation_min[0], mStation_min[1], uppaint);
		} else {
			// upper limit font size and color;Setting font alignment
			canvas.drawText(mAMStepMax + "", mStation_max[0], mStation_max[1],
					uppaint);
			canvas.drawText(mAMStepMin + "", mStation_min[0], mStation_min[1],
					uppaint);
		}
		uppaint.setTextSize(33f);
		canvas.drawText(mTitle[1], mStation_Unit[0], mStation_Unit[1], uppaint);
		// 绘制x轴数据坐标线
		color = mColorBG[2];
		uppaint.setColor(color);
		canvas.drawLine(mStationLine_Down[0], mStationLine_Down[1],
				mStationLine_Down[2], mStationLine_Down[3], uppaint);

		canvas.restore();
	}

	private void drawYear(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatioX, mRatioY);
		int lastYear = 0;
		// Initialization
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(22.0f);
		int color = mColorBG[0];
		paint.setColor(color);
		paint.setStrokeWidth(2);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		paint.setTextSize(32);

		// Reads the arrList_TS that drawDate built this frame.
		for (int i = 0; i < arrList_TS.size(); i++) {
			long date = arrList_TS.get(i);
			if (date != 0) {
				if (arrList_TS.size() >= 6) {
					// Effective drawing ranges required points for
					if (mStopXCur[i] >= 152 && mStopXCur[i] < 327) {
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(arrList_TS.get(i) * 1000);
						int y = calendar.get(Calendar.YEAR);
						if (y != lastYear) {
							color = Color.parseColor("#ffffff");
							paint.setColor(color);
							canvas.drawRect(0, 614, 152, 700, paint);
							color = mColorBG[0];
							paint.setColor(color);
							paint.setTextAlign(Align.RIGHT);
							canvas.drawText(y + "", mStation_Unit[0], 656,
									paint);
							lastYear = y;
						}
					}
				} else {
					// With fewer than 6 points, the year of the last entry is drawn at the same
					// place once per non-zero entry.
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(arrList_TS
							.get(arrList_TS.size() - 1) * 1000);
					int y = calendar.get(Calendar.YEAR);
					color = mColorBG[0];
					paint.setColor(color);
					paint.setTextAlign(Align.RIGHT);
					canvas.drawText(y + "", mStation_Unit[0], 656, paint);
				}
			}
		}
		canvas.restore();
	}
}
