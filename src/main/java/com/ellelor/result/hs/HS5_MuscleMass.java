/*
 * Draws the muscle-mass result row: the label from slot 3 of mString, the record's muscle value
 * converted by Method.weightConvert3 for the unit group, and unit text from HSResultTools, or two
 * dashes when the value is zero or above the weight. Data enters through getDataId_Person or
 * getDataId_PersonOffline, which store the values and call invalidate. onDraw renders the row
 * through drawMuscledata on a 720 by 1280 reference grid, scaled by the ratios that onMeasure
 * computes. drawMuscleperson draws a 97-unit vertical gauge beneath a muscle icon.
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
import android.util.AttributeSet;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;

import java.text.DecimalFormat;

public class HS5_MuscleMass extends View {
	private Rect rRect = new Rect(0, 0, 720, 1280);
	public float screenHeigh = 0;
	private Context mContext;
	private Paint paint;
	public float screenWidth = 0;
	private float mRatiox = 0;//横向缩放比例
	private float mRatioy = 0;//纵向缩放比例
	/**日志Tag名**/
	private String TAG;
	private float mWeight_values = 0;
	/**
	 * Default shown before data arrives. With mWeight_values still 0, it exceeds the weight, so
	 * dashes are drawn and the null mMuscle_str is not read.
	 */
	private float mMuscle=20;
	private String mMuscle_str;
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
	public HS5_MuscleMass(Context context) {
		this(context, null);
	}

	public HS5_MuscleMass(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		TAG="HS5_Personal";
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		paint = new Paint();
		paint.setColor(Color.parseColor("#999999"));
	}
	
	/** 重写构造方法、定义绘图直接使用 **/
	public HS5_MuscleMass(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		TAG="HS5_Personal";
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		paint = new Paint();
		paint.setColor(Color.parseColor("#999999"));
	}
	/**
	 * The separator and label use a local paint made each frame. The value and unit use the field
	 * paint, whose settings persist between frames.
	 */
	private void drawMuscledata(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(10);
		paint.setColor(Color.parseColor("#f8f8f8"));
		canvas.drawLine(0, 0, 720, 0, paint);
		//白体Name
		paint.setStrokeWidth(1);
		paint.setColor(Color.parseColor("#666666"));
		paint.setTextSize(40);
		canvas.drawText(mString[3], 44, 71, paint);
		
		//肌肉量数值
		this.paint.setColor(mClolor[3]);
		this.paint.setTextAlign(Align.RIGHT);// 右对齐
		// The dash branch sets neither text size nor typeface, so the dashes keep whatever
		// this.paint held after the previous frame.
		if (mMuscle==0||mMuscle>mWeight_values) {
			canvas.drawLine(548, 64, 568, 64, this.paint);
			canvas.drawLine(578, 64, 598, 64, this.paint);
		}else {
			this.paint.setTextSize(80);// 字体大小
			this.paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);	
			canvas.drawText(mMuscle_str+"", 598, 84, this.paint);
		}
		// These three settings are set after either branch, so the unit text always draws at size
		// 40, left-aligned from x 629.
		this.paint.setTextSize(40);// 字体大小
		this.paint.setTextAlign(Align.LEFT);// 左对齐
		this.paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		canvas.drawText(unitWeight_str, 629, 84, this.paint);
		
		canvas.restore();
	}
	
	/**
	 * ss is the grey height of the 97-unit bar. Example: weight 80 and muscle 60 give 97 * 20 / 80
	 * = 24.25, truncated to 24. The filled part spans y 53 to 126 and the grey part spans 29 to
	 * 53. A weight of 0, or muscle at least equal to the weight, keeps ss at 97 and leaves the bar
	 * all grey.
	 */
	private void drawMuscleperson(Canvas canvas) {
		
		int ss = 97;
		if (mWeight_values == 0 || (mWeight_values - mMuscle) <= 0) {
			ss = 97;
		}else {
			ss = (int) (97 * ((mWeight_values-mMuscle)/mWeight_values));
		}
		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		// Draws in the field paint's current color. The next line leaves that paint grey until
		// drawMuscledata sets the value color again.
		canvas.drawRect(586, 126 - (97 - ss), 661, 126, paint);
		paint.setColor(Color.parseColor("#e0e0e0"));

		canvas.drawRect(586, 29, 661, 126 - (97 - ss), paint);
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_score_muscle);
		canvas.drawBitmap(mBitmap, new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight()), new Rect(584, 0, 665, 152), null);

		Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(10);
		paint.setColor(Color.parseColor("#f8f8f8"));
		canvas.drawLine(0, 0, 720, 0, paint);
		
		canvas.restore();
	}
 
	/**
	 * Unlike the lean row, the muscle string is converted on every call, even when the value is 0.
	 */
	public void getDataId_Person(Data_TB_WeightonLineResult body,String userID,int group) {
		mMuscle = body.getMuscaleValue();
		mWeight_values = body.getWeightValue();
		mMuscle_str = Method.weightConvert3(mMuscle+"",group);
		unitWeight_str = HSResultTools.initHSUnit(mContext, group);
		invalidate();
	}

	public void getDataId_PersonOffline(Data_TB_WeightoffLineResult weightoff,
			String user_select_data, int unitGroup) {
		mMuscle = weightoff.getMuscaleValue();
		mWeight_values = weightoff.getWeightValue();
		mMuscle_str = Method.weightConvert3(mMuscle+"",unitGroup);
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
		drawMuscledata(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Both ratios stay 0 until the first measure pass, and scaling a canvas by 0 would
		// collapse every drawing.
		mRatiox = screenWidth / rRect.width();
		mRatioy = screenHeigh / rRect.height();
		// Example: a 1440-wide device with a 2560 screen height measures 2560 + 1000 = 3560 high.
		// Other widths add 750.
		if (AppsDeviceParameters.screenWidth == 1440) {
			setMeasuredDimension((int) screenWidth, (int) (screenHeigh + 1000));
		} else {
			setMeasuredDimension((int) screenWidth, (int) (screenHeigh + 750));
		}
	}

}
