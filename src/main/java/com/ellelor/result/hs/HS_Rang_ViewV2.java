/*
 * Renders one BMI reading as a full-screen banner: a title, the BMI number in a band color, a
 * scale image across the width, and a marker with a label over one of four bands. A data setter
 * stores the BMI. initBMIRang then sorts it into band 1 to 4, and initBitmap decodes the scale and
 * that band's marker and picks the number's color. onMeasure derives scale factors from the
 * display size, and drawing scales the canvas by them so every position stays in design units.
 */
package com.ellelor.result.hs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;

import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.widget_view.stretchtextview;

/**
 * Draws a BMI result on a canvas laid out in 720x1280 design coordinates and scaled to the screen.
 * getDataId_Rang or getDataId_RangOffline sets the band; a draw before that, or after
 * destroyDrawingCache, decodes the icons for the current band first.
 */
public class HS_Rang_ViewV2 extends stretchtextview {
	
	/**
	 * Horizontal and vertical factors from design units to pixels; both stay 0 until onMeasure
	 * runs, and a canvas scaled by 0 draws nothing. On a 1080x1920 display both are 1.5.
	 */
	private float ratiox = 0;
	private float ratioy = 0;
	
	// design reference size; drawing coordinates are scaled from it
	private Rect rRect = new Rect(0,0,720,1280);
	
	public float screenWidth = 0;
	public float screenHeigh = 0;
	
	private Context mContext;
	
	/**
	 * Slot 0 holds the scale image and slot 3 the band marker; bitMapRect_src and bitMapRect_dst
	 * pair with them by index.
	 */
	private Bitmap[] bp_icon = new Bitmap[4];
	
	private String TAG = "HS_Rang_ViewV2";
	
	private Rect[] bitMapRect_src = new Rect[4];
	private Rect[] bitMapRect_dst = new Rect[4];
	
	
	final int center_X = 361; 
	final int center_Y = 349;
	final float radius_B = 240.5f;
	final float radius_S = 224f;
	
	/**
	 * Defaults until a data setter runs: 120 prints as "120.0", and band 80 matches no case, so
	 * both switches take their default and draw as band 2.
	 */
	private float mBMI = 120;
	private int mBMI_rang = 80;
	
	private String mDate;
	
	/**
	 * Text colors: index 1 for the title, index 3 for the band label.
	 */
	private int[] mColor = new int[]{
			Color.parseColor("#999999"),
			Color.parseColor("#666666"),
			Color.parseColor("#cccccc"),
			Color.parseColor("#ffffff")
	};
	
	
	/**
	 * Number color per band, indexed by band minus one.
	 */
	private int[] BMIColor = new int[]{
			Color.parseColor("#ffd758"),
			Color.parseColor("#5bb6a4"),
			Color.parseColor("#ffa64d"),
			Color.parseColor("#ec6941")
	};
	
	/**
	 * Set by initBitmap; until then 0, which as an ARGB int is fully transparent.
	 */
	private int mBMIColor =0;
	
	/**
	 * Every constructor fills screenWidth and screenHeigh from the display metrics.
	 */
	public HS_Rang_ViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		
	}

	public HS_Rang_ViewV2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
	}
	

	public HS_Rang_ViewV2(Context context) {
		this(context, null);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measured size is always the full display size whatever the parent's specs allow, so the
		// ratios below map the whole design onto the screen.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ratiox = screenWidth/rRect.width();
		ratioy = screenHeigh/rRect.height();
		setMeasuredDimension((int) (screenWidth), (int) (screenHeigh));
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Decodes when either drawn slot is empty, as after destroyDrawingCache or before any data
		// setter has run.
		if (bp_icon[0] == null || bp_icon[3] == null) {
			initBitmap();
		}
		drawBPRang(canvas);
	}
	
	private void drawBPRang(Canvas canvas){
		// save and restore bracket the scale so later drawing on this canvas is not left in design
		// units.
		canvas.save();
		
		canvas.scale(ratiox,ratioy);
		
		TextPaint tPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		tPaint.setColor(mColor[1]);
		Log.i(TAG,"HSRange长度=" +getResources().getString(2131296344).length() );
		// Title size steps down with string length: under 18 characters gives 40, 18 or 19 gives
		// 32, and 20 or more gives 30.
		if(getResources().getString(2131296344).length() >=18){
			if(getResources().getString(2131296344).length() >=20){
				tPaint.setTextSize(30);
			}else {
				tPaint.setTextSize(32);
			}
			
		}else{
			tPaint.setTextSize(40);
		}
		canvas.drawText(getResources().getString(2131296344), 44, 68, tPaint);
		
		tPaint.setTextSize(80);
		tPaint.setColor(mBMIColor);
		tPaint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		// Concatenation prints the float form, so a BMI of 23 shows as "23.0".
		canvas.drawText(mBMI+"",396,82,tPaint);
		
		// Each bitmap's full source rect is stretched into its design-unit destination, which the
		// canvas scale then maps to pixels.
		canvas.drawBitmap(bp_icon[0], bitMapRect_src[0], bitMapRect_dst[0], null);
		canvas.drawBitmap(bp_icon[3], bitMapRect_src[3], bitMapRect_dst[3], null);
		
		tPaint.setColor(mColor[3]);
		tPaint.setTextAlign(Paint.Align.CENTER);
		Log.i(TAG,"HSRange3长度=" +getResources().getString(2131296347).length() );
		// This length-based size is what tPaint carries into setStretchTextView; the size it
		// returns replaces it before the label is drawn.
		if(getResources().getString(2131296347).length() >= 11){
			tPaint.setTextSize(16);
		}else{
			tPaint.setTextSize(20);
		}
		tPaint.setTypeface(AppsDeviceParameters.typeFace);
		
		float size = 0;
		// With center alignment, each label's x is the center of its marker's destination: band
		// 1's marker spans 63 to 176, center 119.5, label at 120; band 4 spans 560 to 673, label
		// at 617.
		switch (mBMI_rang) {
		case 1:
			size = setStretchTextView(getResources().getString(2131296345), 100, 25, tPaint, Layout.Alignment.ALIGN_CENTER, canvas);
			Log.i(TAG,"size123=" +size);
			tPaint.setTextSize(size);
			canvas.drawText(getResources().getString(2131296345), 120, 144, tPaint);
			break;
		case 2:
			size = setStretchTextView(getResources().getString(2131296346), 100, 25, tPaint, Layout.Alignment.ALIGN_CENTER, canvas);
			Log.i(TAG,"size=" +size);
			tPaint.setTextSize(size);
			canvas.drawText(getResources().getString(2131296346), 299, 144, tPaint);
			break;
		case 3:
			size = setStretchTextView(getResources().getString(2131296347), 100, 25, tPaint, Layout.Alignment.ALIGN_CENTER, canvas);
			Log.i(TAG,"size=" +size);
			tPaint.setTextSize(size);
			canvas.drawText(getResources().getString(2131296347), 482, 144, tPaint);
			break;
		case 4:
			size = setStretchTextView(getResources().getString(2131296348), 100, 25, tPaint, Layout.Alignment.ALIGN_CENTER, canvas);
			Log.i(TAG,"size=" +size);
			tPaint.setTextSize(size);
			canvas.drawText(getResources().getString(2131296348), 617, 144, tPaint);
			break;
		default:
			size = setStretchTextView(getResources().getString(2131296346), 100, 25, tPaint, Layout.Alignment.ALIGN_CENTER, canvas);
			Log.i(TAG,"size=" +size);
			tPaint.setTextSize(size);
			canvas.drawText(getResources().getString(2131296346), 299, 144, tPaint);
			break;
		}
		
		canvas.restore();
	
	}
	
	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		// Nulls each slot after recycling, so a second call does nothing. The next draw decodes
		// the icons again.
		if (bp_icon[0] != null && !bp_icon[0].isRecycled()) {
			bp_icon[0].recycle();
			bp_icon[0] = null;
		}
		
		if (bp_icon[3] != null && !bp_icon[3].isRecycled()) {
			bp_icon[3].recycle();
			bp_icon[3] = null;
		}
	}
	
	/**
	 * initBMIRang must run before initBitmap, which reads mBMI_rang to pick the marker, its
	 * position and the number color. Neither setter calls invalidate.
	 */
	public void getDataId_Rang(Data_TB_WeightonLineResult item,int id){
		mBMI = Method.getFloat(item.getBMI()); 
		Log.i(TAG, "mBMI = " +mBMI);
		mDate = PublicMethod.TS2String(item.getMeasureTime());
		
		initBMIRang();
		initBitmap();
	}
	
	/**
	 * Same steps as getDataId_Rang, for an offline result.
	 */
	public void getDataId_RangOffline(Data_TB_WeightoffLineResult item, int id){
		mBMI = Method.getFloat(item.getBMI()); 
		Log.i(TAG, "mBMI = " +mBMI);
		mDate = PublicMethod.TS2String(item.getMeasureTime());
		
		initBMIRang();
		initBitmap();
	}

	private void initBMIRang(){
		// Boundaries traced: 18.4 is band 1, 18.5 band 2, 24.9 and 29.9 band 3, 30 band 4. A value
		// outside the first three ranges, negative or NaN included, lands in band 4.
		if(mBMI>=0 && mBMI<18.5){
			mBMI_rang = 1;
		}else if (mBMI>=18.5 && mBMI<24.9) {
			mBMI_rang = 2;
		}else if (mBMI>=24.9 && mBMI<=29.9) {
			mBMI_rang = 3;
		}else {
			mBMI_rang = 4;
		}
	}
	
	private void initBitmap(){
		
		// The scale image is decoded on every call and fills the full width from y 100 to 240;
		// each marker below is 113 by 51 units at y 123, inside that strip.
		bp_icon[0] = BitmapFactory.decodeResource(getResources(),2130838023);
		bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(), bp_icon[0].getHeight());
		bitMapRect_dst[0] = new Rect(0, 100, 720, 240);
		
		switch (mBMI_rang) {
		case 1://低
			bp_icon[3] = BitmapFactory.decodeResource(getResources(),2130838024);
			bitMapRect_src[3] = new Rect(0,0,bp_icon[3].getWidth(),bp_icon[3].getHeight());
			bitMapRect_dst[3] = new Rect(63,123,176,174);
			// The color is set with the marker so the number and the marker always show the same
			// band.
			mBMIColor = BMIColor[0];
			break;
		case 2://正常
			bp_icon[3] = BitmapFactory.decodeResource(getResources(),2130838025);
			bitMapRect_src[3] = new Rect(0,0,bp_icon[3].getWidth(),bp_icon[3].getHeight());
			bitMapRect_dst[3] = new Rect(242,123,355,174);
			mBMIColor = BMIColor[1];
			break;
		case 3://超重
			bp_icon[3] = BitmapFactory.decodeResource(getResources(),2130838026);
			bitMapRect_src[3] = new Rect(0,0,bp_icon[3].getWidth(),bp_icon[3].getHeight());
			bitMapRect_dst[3] = new Rect(425,123,538,174);
			mBMIColor = BMIColor[2];
			break;
		case 4://严重
			bp_icon[3] = BitmapFactory.decodeResource(getResources(),2130838027);
			bitMapRect_src[3] = new Rect(0,0,bp_icon[3].getWidth(),bp_icon[3].getHeight());
			bitMapRect_dst[3] = new Rect(560,123,673,174);
			mBMIColor = BMIColor[3];
			break;
		default:
			bp_icon[3] = BitmapFactory.decodeResource(getResources(),2130838025);
			bitMapRect_src[3] = new Rect(0,0,bp_icon[3].getWidth(),bp_icon[3].getHeight());
			bitMapRect_dst[3] = new Rect(242,123,355,174);
			mBMIColor = BMIColor[1];
			break;
		}
	
	
	}

}
