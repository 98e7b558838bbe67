/*
 * Draws one result row for the analysis_dci label: the record's DCI value as a whole number in the
 * fifth palette color with a "Kcal" unit, or two dashes when the value is not positive. Callers
 * pass a record to getDataId_Person or getDataId_PersonOffline, which store the value and call
 * invalidate so that onDraw repaints the row. onMeasure derives the scale factors from the screen
 * size against a 720 by 1280 reference rectangle. Both drawing routines scale the canvas by those
 * factors, so every coordinate is in reference units and measuring has to happen before drawing.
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
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;

import java.text.DecimalFormat;

public class HS5_DCI extends View {
	/**
	 * Reference layout size; onMeasure divides the screen width and height by it to get mRatiox
	 * and mRatioy.
	 */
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
	 * Value shown before any record arrives, so the first frame reads "1235" rather than dashes.
	 */
	private float mDIC=1235;
	private int[] mClolor = new int[] {
			Color.parseColor("#fccd36"),
			Color.parseColor("#82e0b5"),
			Color.parseColor("#84a7e1"),
			Color.parseColor("#f99f41"),
			Color.parseColor("#f53831"),
			Color.parseColor("#f99f41"),
			Color.parseColor("#fccd36")
	};
	private String mBone_str;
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
	/**
	 * Every constructor sets mContext, the screen size and this.paint, which onDraw and onMeasure
	 * use.
	 */
	public HS5_DCI(Context context) {
		this(context, null);
	}

	public HS5_DCI(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		TAG="HS5_Personal";
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		paint = new Paint();
		paint.setColor(Color.parseColor("#999999"));
	}
	
	/** 重写构造方法、定义绘图直接使用 **/
	public HS5_DCI(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		TAG="HS5_Personal";
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		paint = new Paint();
		paint.setColor(Color.parseColor("#999999"));
	}
	/**
	 * The save/restore pair keeps the scale from leaking into later drawing. The local paint
	 * shadows the field for the separator and label, while this.paint draws the value and unit and
	 * keeps its settings from frame to frame.
	 */
	private void drawDICdata(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(10);
		paint.setColor(Color.parseColor("#f8f8f8"));
		canvas.drawLine(0, 0, 720, 0, paint);
		//白体Name
		paint.setStrokeWidth(1);
		paint.setColor(Color.parseColor("#666666"));
		/** 如果名字自行过长，压缩字体大小 **/
		if (mString[4].length()>18) {
			paint.setTextSize(30);
		}else {
			paint.setTextSize(40);
		}
		canvas.drawText(mString[4], 44, 71, paint);
		//DCI数值
		this.paint.setColor(mClolor[4]);// 字体颜色
		this.paint.setTextSize(80);// 字体大小
		this.paint.setTextAlign(Align.RIGHT);// 右对齐
		// Positive values are cast to int, so 1235.7 shows as "1235". Zero or a negative value
		// draws two 20-unit dashes ending at the same x 598.
		if (mDIC>0) {
			this.paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);	
			canvas.drawText((int)mDIC+"", 598, 84, this.paint);
		}else {
			this.paint.setTypeface(Typeface.DEFAULT_BOLD);
			canvas.drawLine(548, 64, 568, 64, this.paint);
			canvas.drawLine(578, 64, 598, 64, this.paint);
		}
		this.paint.setTextAlign(Align.LEFT);// 左对齐
		//白体单位
		this.paint.setColor(mClolor[4]);// 字体颜色
		this.paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);	
		this.paint.setTextSize(35);// 字体大小
		// On this one model the unit moves from beside the value (629, 84) to x 308, y 1099 (0 +
		// 230 + 849 + 20).
		if (Build.MODEL.equals("GT-I9200")) {
			canvas.drawText("Kcal", 308, rRect.top+230+849+20, this.paint);
		}else {
			canvas.drawText("Kcal", 629, 84, this.paint);
		}
		
		canvas.restore();
	}
	
	private void drawDICperson(Canvas canvas) {
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_score_bone);
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		canvas.drawBitmap(mBitmap, 600, 29, null);
		Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(10);
		paint.setColor(Color.parseColor("#f8f8f8"));
		canvas.drawLine(0, 0, 720, 0, paint);
		canvas.restore();
	}
 
	/**
	 * Only body and group are read. The unit text that initHSUnit returns is discarded, because
	 * this row always draws "Kcal".
	 */
	public void getDataId_Person(Data_TB_WeightonLineResult body,String userID,int group) {
		mDIC = body.getDCI();
		HSResultTools.initHSUnit(mContext, group);
		invalidate();
	}

	public void getDataId_PersonOffline(Data_TB_WeightoffLineResult weightoff,
			String user_select_data, int unitGroup) {
		mDIC = weightoff.getDCI();
		HSResultTools.initHSUnit(mContext, unitGroup);
		invalidate();
	}

    //格式化float
    public String getFloatNumber(float f) {
        // Keeps exactly one decimal and at least one integer digit, so 12.34 becomes "12.3" and 7
        // becomes "7.0".
        DecimalFormat myformat = new DecimalFormat("##0.0");
        return myformat.format(f);
    }
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawDICdata(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Example: a 1080 by 1920 screen gives 1080 / 720 = 1.5 and 1920 / 1280 = 1.5.
		mRatiox = screenWidth / rRect.width();
		mRatioy = screenHeigh / rRect.height();
		// The measured width is the screen width whatever the measure specs say. The height is the
		// screen height plus 750, or plus 1000 when the shared device width is 1440.
		if(AppsDeviceParameters.screenWidth==1440){
			setMeasuredDimension((int) screenWidth, (int) (screenHeigh+1000));
		}else{
			setMeasuredDimension((int) screenWidth, (int) (screenHeigh+750));
		}
	}

}
