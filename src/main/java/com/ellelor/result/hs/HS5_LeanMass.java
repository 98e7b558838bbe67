/*
 * Draws the lean-body-mass result row: a label, the lean mass derived from the record's fat
 * percentage and weight, and unit text from HSResultTools, or two dashes when there is no usable
 * value. getDataId_Person and getDataId_PersonOffline compute mLean and its formatted string, keep
 * the unit text, and invalidate the view. onDraw renders the row through drawLeandata on a 720 by
 * 1280 reference grid, scaled by the ratios that onMeasure computes from the screen size.
 * drawLeanperson draws a vertical gauge under an icon, split by the non-lean share of the weight.
 */
package com.ellelor.result.hs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;
import com.ellelor.widget_view.stretchtextview;

import java.text.DecimalFormat;

public class HS5_LeanMass extends stretchtextview {
	private Rect rRect = new Rect(0, 0, 720, 1280);
	public float screenHeigh = 0;
	private Context mContext;
	private Paint paint;
	public float screenWidth = 0;
	private float mRatiox = 0;//横向缩放比例
	private float mRatioy = 0;//纵向缩放比例
	/**日志Tag名**/
	private String TAG;
	/**
	 * Stays 0 until a record arrives. Because the default mLean of 26 exceeds it, the first frame
	 * takes the dash branch and never reads the still-null mLean_str.
	 */
	private float mWeight_values = 0;
	private float mLean=26;
	private String mLean_str;
	private float mFat=18.5f;
	private int[] mClolor = new int[] {
			Color.parseColor("#fccd36"),
			Color.parseColor("#82e0b5"),
			Color.parseColor("#84a7e1"),
			Color.parseColor("#f99f41"),
			Color.parseColor("#f53831"),
			Color.parseColor("#f99f41"),
			Color.parseColor("#fccd36")
	};
	private String[] mString = new String[] {
			getResources().getString(R.string.analysis_bmi),
			getResources().getString(R.string.analysis_leanbodymass),
			getResources().getString(R.string.analysis_bodyfat),
			getResources().getString(R.string.analysis_musclemass),
			getResources().getString(R.string.analysis_dci),
			getResources().getString(R.string.analysis_tab_bonemass),
			getResources().getString(R.string.analysis_tab_mosturerate),
			getResources().getString(R.string.analysis_system),
	};
	private String unitWeight_str;
	public HS5_LeanMass(Context context) {
		this(context, null);
	}

	public HS5_LeanMass(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		TAG="HS5_Personal";
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		paint = new Paint();
		paint.setColor(Color.parseColor("#999999"));
	}
	
	/** 重写构造方法、定义绘图直接使用 **/
	public HS5_LeanMass(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		TAG="HS5_Personal";
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		paint = new Paint();
		paint.setColor(Color.parseColor("#999999"));
	}
	/**
	 * A fresh TextPaint draws the separator and the label. this.paint draws the value and the unit
	 * and carries its settings between frames, so each branch sets what it relies on.
	 */
	private void drawLeandata(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		TextPaint paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(10);
		paint.setColor(Color.parseColor("#f8f8f8"));
		canvas.drawLine(0, 0, 720, 0, paint);
		//白体Name
		paint.setStrokeWidth(1);
		paint.setColor(Color.parseColor("#666666"));
		paint.setTextSize(40);
		canvas.drawText(mString[1], 44, 71, paint);
		
		//去脂体重数值
		this.paint.setColor(mClolor[1]);
		this.paint.setTextAlign(Align.RIGHT);// 右对齐
		// Dashes cover a missing fat value (mLean was zeroed) and a lean mass above the weight,
		// which includes a weight of 0.
		if (mLean==0||mLean>mWeight_values) {
			this.paint.setTypeface(Typeface.DEFAULT_BOLD);
			canvas.drawLine(548, 64, 568, 64, this.paint);
			canvas.drawLine(578, 64, 598, 64, this.paint);
		}else {
			// Strings of five or more characters, such as "100.5", drop to size 70 so the
			// right-aligned number stays left of the unit at x 629.
			if (mLean_str.length()>=5) {
				this.paint.setTextSize(70);// 字体大小
			}else {
				this.paint.setTextSize(80);// 字体大小
			}
			this.paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);	
			canvas.drawText(mLean_str+"", 598, 84, this.paint);
		}
		this.paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		this.paint.setTextSize(40);// 字体大小
		this.paint.setTextAlign(Align.LEFT);// 左对齐
		canvas.drawText(unitWeight_str, 629, 84, this.paint);
		canvas.restore();
	}
	
	/**
	 * ss is the grey height within a 97-unit bar, taken from the non-lean share of the weight.
	 * Example: weight 70 and lean 57.05 give 97 * 12.95 / 70 = 17.9, truncated to 17. The filled
	 * part then runs from y 46 to 126 and the grey part from 29 to 46. With a weight of 0, or a
	 * lean mass at least equal to the weight, ss stays 97 and the filled part has zero height.
	 */
	private void drawLeanperson(Canvas canvas) {
		int ss = 97;
		if (mWeight_values == 0 || (mWeight_values - mLean) <= 0) {
			ss = 97;
		}else {
			ss = (int) (97 * ((mWeight_values-mLean)/mWeight_values));
			Log.i(TAG, "leanHeight" + " = " + ss);
		}
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		
		// Uses the field paint's current color. The next line turns that paint grey, and it stays
		// grey until drawLeandata sets a color again.
		canvas.drawRect(586, 126 - (97 - ss), 661, 126, paint);
		paint.setColor(Color.parseColor("#e0e0e0"));

		canvas.drawRect(586, 29, 661, 126 - (97 - ss), paint);
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_score_lean);
		// The whole icon bitmap is stretched into the 584,0 to 665,152 box drawn over the bar.
		canvas.drawBitmap(mBitmap, new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight()), new Rect(584, 0, 665, 152), null);

		Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(10);
		paint.setColor(Color.parseColor("#f8f8f8"));
		canvas.drawLine(0, 0, 720, 0, paint);
		
		canvas.restore();
	}
 
	public void getDataId_Person(Data_TB_WeightonLineResult body,String weightId,int group) {
		mFat=body.getFatValue();
		mWeight_values = body.getWeightValue();
		// With no fat value, mLean becomes 0 and mLean_str keeps its old content. drawLeandata
		// never reads it in that case, because mLean is 0.
		if (mFat==0) {
			mLean=0;
		}else {
			// Lean mass is the weight times the non-fat fraction: fat 18.5 and weight 70 give
			// 0.815 * 70 = 57.05. The abs keeps the result non-negative when fat exceeds 100.
			mLean=Math.abs(1-(mFat/100))*mWeight_values*10/10;
			mLean_str = Method.weightConvert3(mLean+"",group);
		}
		unitWeight_str = HSResultTools.initHSUnit(mContext, group);
		invalidate();
	}

	public void getDataId_PersonOffline(Data_TB_WeightoffLineResult weightoff,
			String user_select_data, int unitGroup) {
		mFat=weightoff.getFatValue();
		mWeight_values = weightoff.getWeightValue();
		if (mFat==0) {
			mLean=0;
		}else {
			mLean=Math.abs(1-(mFat/100))*mWeight_values*10/10;
			mLean_str = Method.weightConvert3(mLean+"",unitGroup);
		}
		unitWeight_str = HSResultTools.initHSUnit(mContext, unitGroup);
		invalidate();
	}
    //格式化float
    public String getFloatNumber(float f) {
        DecimalFormat myformat = new DecimalFormat("##0.0");
        return myformat.format(f);
    }
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawLeandata(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mRatiox = screenWidth / rRect.width();
		mRatioy = screenHeigh / rRect.height();
		if(AppsDeviceParameters.screenWidth==1440){
			setMeasuredDimension((int) screenWidth, (int) (screenHeigh+1000));
		}else{
			setMeasuredDimension((int) screenWidth, (int) (screenHeigh+750));
		}
	}

}
