/*
 * Draws the heartbeat waveform of a blood pressure result, laid out on a fixed 720x1280 design
 * canvas that is scaled to the screen. A stored result record reaches getDataId_wave or
 * getDataId_waveOffline. There its wavelet string is decoded to ints and handed to setHeartValue,
 * which clamps the samples, rebuilds the mX and mY axes and stores the points in mylines.
 * onMeasure sets the scale ratios that both drawing passes apply. onDraw paints the title and top
 * divider first, then the wave and the optional IHB icon.
 */
package com.ellelor.result.bp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Axis;
import com.ellelor.utils.BPtest_PublicMethod;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.Queue;

public class BP_Wave_View extends View {

	private Context context;
	
	/** 画布的长宽 */
	private Rect rRect = new Rect(0, 0, 720, 1280);
	public float screenWidth = 0;	//屏幕宽
	public float screenHeigh = 0;	//屏幕高
	
	int[] wav;
	/**
	 * Scale factors from design units to screen pixels; both stay 0 until onMeasure runs.
	 */
	private float ratiox = 0;
	private float ratioy = 0;
	private String TAG = "BP_Wave_View";
	
	/**
	 * Copied from the result record; only the value 1 shows the IHB icon.
	 */
	private int m_isIHB =0;
	private String m_strWave;
	private int[] m_xiaoBo;
	/**
	 * The samples actually drawn, already clamped to 0..95, with one point per sample.
	 */
	private float[] mylines = new float[2];
	private static final int tr_y  = 0;
	
	/**
	 * Recomputed by each setHeartValue call; min is then forced to 0 and max is padded by 15.
	 */
	private int max = 0;
	private int min = 800;
	Axis mX;
	Axis mY;
	/**
	 * Trimmed to the latest 100 samples after each setHeartValue; initBitmap seeds it with a 0.
	 */
	private Queue<Integer> pointsQueue;
	/**
	 * Gains every sample passed to setHeartValue and is never trimmed.
	 */
	private LinkedList<Integer> dataList;
	/**
	 * setHeartValue rewrites only the first seven ticks, so the last entry stays 140; for a peak
	 * of 95, max becomes 110 and num 18, giving 0, 18, …, 108.
	 */
	private int[] Axis_Y = {0,20,40,60,80,100,120,140};
	/**
	 * Set to "none" by initBitmap and to "init" once setHeartValue has processed samples.
	 */
	String state = "none"; 
	private Bitmap bim_IHB_1,bim_QuestionMark;	
	/**
	 * Index 0 is the IHB icon and index 1 the question mark; dst rects are in design units.
	 */
	private Rect[] bitMapRect_src = new Rect[2];
	private Rect[] bitMapRect_dst = new Rect[2];
	private Point[] point2,point3;
	
	/**
	 * Every constructor reads the screen size and calls initBitmap.
	 */
	public BP_Wave_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		wav = new int[] {100, 200, 123,242,523,243,133,64,62,82,163,146,352,62};
		point2 = new Point[] {new Point(380, 240),new Point(580, 243)};
		point3 = new Point[] { new Point(200, 289), new Point(353, 289),
				new Point(580, 289), new Point(175, 323), new Point(175, 343) };

		pointsQueue = new LinkedList<Integer>();
		dataList = new LinkedList<Integer>();
		
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		this.context = context;
		// Must run after pointsQueue and dataList exist, since initBitmap offers to the queue and
		// loads a first wave.
		initBitmap();
	}

	/**
	 * Same setup as the two-argument constructor.
	 */
	public BP_Wave_View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		wav = new int[] {100, 200, 123,242,523,243,133,64,62,82,163,146,352,62};
		point2 = new Point[] {new Point(380, 240),new Point(580, 243)};
		point3 = new Point[] { new Point(200, 289), new Point(353, 289),
				new Point(580, 289), new Point(175, 323), new Point(175, 343) };

		pointsQueue = new LinkedList<Integer>();
		dataList = new LinkedList<Integer>();
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		this.context = context;
		initBitmap();
	}

	/**
	 * Same setup as the two-argument constructor.
	 */
	public BP_Wave_View(Context context) {
		super(context);
		wav = new int[] {100, 200, 123,242,523,243,133,64,62,82,163,146,352,62};
		point2 = new Point[] {new Point(380, 240),new Point(580, 243)};
		point3 = new Point[] { new Point(200, 289), new Point(353, 289),
				new Point(580, 289), new Point(175, 323), new Point(175, 343) };

		pointsQueue = new LinkedList<Integer>();
		dataList = new LinkedList<Integer>();
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		this.context = context;
		initBitmap();
	}

	
	/**
	 * 初始化一些变量
	 * */
	public void initBitmap() {
		state = "none";
		pointsQueue.offer(0);
		mylines = new float[2];
		Paint testpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		testpPaint.setTextSize(32);
		testpPaint.setTextAlign(Align.CENTER);
		
		mX = new Axis(0, 30, 42, rRect.right - 42, (float) 0.6);
		mY = new Axis(0, 160, rRect.height() / 3 + 10 + tr_y, 50, 1);
		// Loads a single 0 sample, so mylines, mX and mY hold a valid one-point wave before real
		// data arrives.
		setTotalValue(0, new int[]{0}, false);
		
		bim_IHB_1 = BitmapFactory.decodeResource(getResources(),R.drawable.ihb_blue);
		bitMapRect_src[0] =new Rect(0,0,bim_IHB_1.getWidth(),bim_IHB_1.getHeight());
	    bitMapRect_dst[0] = new Rect(607,15,675,42);
	    
	    bim_QuestionMark = BitmapFactory.decodeResource(getResources(),R.drawable.bp_history_questionmark);
	    bitMapRect_src[1] =new Rect(0,0,bim_QuestionMark.getWidth(),bim_QuestionMark.getHeight());
	    bitMapRect_dst[1] = new Rect(220,14,255,49);
	    
	}
	

	/**
	 * 配置界面大小
	 * */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// For example, a 1080x1920 screen gives 1080/720 = 1.5 for both ratios.
		ratiox = screenWidth / (float) rRect.width();
		ratioy = screenHeigh / (float) rRect.height();
		// The measure specs are ignored, so the view always takes the full screen size.
		this.setMeasuredDimension((int) (screenWidth), (int) (screenHeigh));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The background goes first so the wave is painted over it.
		drawRang(canvas);
		drawWave(canvas);
	}
	
	/**
	 * 画心搏、心率
	 * */
	private void drawWave(Canvas canvas) {
		canvas.save();
		canvas.scale(ratiox, ratioy);
		Paint pToBatteyWave = new Paint(Paint.ANTI_ALIAS_FLAG);
		pToBatteyWave.setColor(Color.parseColor("#edf1f2"));
		pToBatteyWave.setTextAlign(Align.LEFT);
		pToBatteyWave.setTypeface(Typeface.DEFAULT);
		pToBatteyWave.setStyle(Style.FILL_AND_STROKE);
		pToBatteyWave.setTextSize(35);
		pToBatteyWave.setStrokeWidth(3);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Style.STROKE);
		p.setColor(Color.parseColor("#ef702d"));
		p.setStrokeWidth(2);
		Path mPath = new Path();
		// The path only ever gets a moveTo, so the visible wave comes from the drawLine calls.
		if (mylines!=null&&mylines.length>0) {
			mPath.moveTo(mX.pStart, mY.getPValue(mylines[0]));
			// n samples give n-1 segments, so a one-point wave draws nothing.
			for (int i = 0; i < mylines.length - 1; i++) {
				float x1 = mX.getAxisValue(i);
				float x2 = mX.getAxisValue(i + 1);
				float y1 = mY.getPValue(mylines[i]);
				float y2 = mY.getPValue(mylines[i + 1]);

				// A segment is skipped when either end reaches the right edge or lies at or above
				// the top edge.
				if (x1 < rRect.right && x2 < rRect.right && y1 > rRect.top
						&& y2 > rRect.top) {
					canvas.drawLine(x1, y1, x2, y2, p);
				}

			}
		}

		
		canvas.drawPath(mPath, p);
		if (m_isIHB ==1) {
			canvas.drawBitmap(bim_IHB_1, bitMapRect_src[0], bitMapRect_dst[0],null);
		}
		
		canvas.restore();
	}

	/**
	 * 画背景图，曲线图
	 * */
	private void drawRang(Canvas canvas) {
		canvas.save();
		canvas.scale(ratiox, ratioy);
	
		Paint pPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pPaint.setColor(Color.parseColor("#666666"));
		pPaint.setTypeface(AppsDeviceParameters.typeFace);
		pPaint.setTextSize(40);
		canvas.drawText(getResources().getString(R.string.bp_report_heartbeat_result),42,42+20, pPaint);
		Paint aaaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		aaaPaint.setColor(Color.parseColor("#cccccc"));
		aaaPaint.setStrokeWidth(2);
		aaaPaint.setColor(Color.parseColor("#999999"));
		aaaPaint.setTextAlign(Align.RIGHT);
		aaaPaint.setStrokeWidth(2);
		aaaPaint.setTextSize(24);
		// The last colour and width set here win, so the divider is 10 units wide in #f8f8f8.
		aaaPaint.setStrokeWidth(10);
		aaaPaint.setColor(Color.parseColor("#f8f8f8"));
		canvas.drawLine(0, 0 , 720,0, aaaPaint);
		canvas.restore();
	}


	/**
	 * 设置心率波形的值
	 * values int型
	 * */
	public void setTotalValue(int index, int[] values, boolean update) {
		// index and update are not used; only the values reach setHeartValue.
		setHeartValue(values);
		
	}

	/**
	 * 设置脉率
	 * values int[]心率的波形
	 * */
	public void setHeartValue(int[] values) {
		// A null array returns at once and keeps the previous wave.
		if (values == null)
			return;
		mX = new Axis(0, values.length / 2, 42, rRect.right - 42,
				(float) 0.6);
		if (values.length > 0) {
			// The step is 1000/n rounded half-up to two decimals; for example, 300 samples give
			// 3.333…, which rounds to 3.33.
			BigDecimal b = new BigDecimal(1000.0f / (float) values.length);
			float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			mX.setPStep(f1);
		}else{
			// An empty array uses a step of 1.4, leaves mylines empty and results in max = 15.
			mX.setPStep((float) 1.4);
		}

			mylines = new float[values.length];
			max = 0;
			min = 100;

			for (int i = 0; i < values.length; i++) {
				// Clamping writes into the caller's array, so the caller sees the clamped values.
				if (values[i]>95) {
					values[i] = 95;
				}
				if (values[i]<0) {
					values[i] = 0;
				}
				if (max < values[i])
					max = values[i];
				if (min > values[i])
					min = values[i];
				dataList.add(values[i]);

				mylines[i] = values[i];
				pointsQueue.offer(values[i]);
			}
			

			// Forcing min to 0 keeps the y axis starting at zero; the padding of 15 leaves
			// headroom above the peak.
			min = 0;
			max += 15;
			mY = new Axis(min, max, rRect.height() / 3 + 10 + tr_y, 50,
					1);
			
			
			// Integer division, so any remainder of the range is dropped from the tick step.
			int num = (max - min) / 6 ;
			for (int i = 0; i < Axis_Y.length-1; i++) {
				Axis_Y[i] =  min + i*num;
			}
			state = "init";
			while (pointsQueue.size() > 100) {
				pointsQueue.poll();
			}
	
	}
	
	
	/**
	 * 获取心率波形
	 * */
public void getDataId_wave(Data_TB_BPMeasureResult data_TB_BPMeasureResult){
		
		// Online record: the flag and wavelet string are stored before decoding.
		m_isIHB = data_TB_BPMeasureResult.getIsIHB();
		m_strWave = data_TB_BPMeasureResult.getWavelet();
		Log.i(TAG, "m_strWave ="+m_strWave);
		// The decoded array goes to setHeartValue, which clamps it in place.
		m_xiaoBo = BPtest_PublicMethod.stringToInt(m_strWave);
		setHeartValue(m_xiaoBo);
	
	}

	/**
	 * 获取离线心跳波形
	 * */
	public void getDataId_waveOffline(Data_TB_BPOffLineResult data_TB_BPMeasureResult) {
		// Offline record: follows the same path as getDataId_wave, using the offline fields.
		m_isIHB = data_TB_BPMeasureResult.getBpoffline_isIHB();
		m_strWave = data_TB_BPMeasureResult.getBpoffline_wavelet();
		Log.i(TAG, "m_strWave =" + m_strWave);
		m_xiaoBo = BPtest_PublicMethod.stringToInt(m_strWave);
		setHeartValue(m_xiaoBo);
		
	}
	/**
	 * The empty body means calls to this method do nothing for this view.
	 */
	@Override
	public void destroyDrawingCache() {
		
	}
}
