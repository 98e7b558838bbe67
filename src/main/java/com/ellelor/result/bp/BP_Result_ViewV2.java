/*
 * Custom view that draws a blood pressure result: the measurement date centred between two short
 * rules, the systolic and diastolic values in large digits, and their labels and units. Like the
 * pulse view, it draws in a 720x1280 design space scaled to the display by ratios set in
 * onMeasure. The getDataId methods copy the values, the unit choice and a formatted date from an
 * online or offline record. drawdata reads them on the next draw and converts to kPa when the unit
 * is not 0.
 */
package com.ellelor.result.bp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.util.Locale;

public class BP_Result_ViewV2 extends View {

	private String TAG = "BP_Result_ViewV2";
	private Context m_context;

	private int mSYS;
	private int mDIA;
	/**
	 * A value of 0 shows mmHg. Any other value shows kPa, converted through Method.MmghToKpa.
	 */
	private int mBPUnit;
	/**
	 * Measurement time as produced by PublicMethod.TS2String. drawdata formats it again for
	 * display.
	 */
	private String mDate;

	/**
	 * 
	 * 设置缩放级别
	 * 
	 */
	private float mRatiox = 0;

	private float mRatioy = 0;

	public float mScreenWidth = 0;
	public float mScreenHeigh = 0;

	private Rect rRect = new Rect(0, 0, 720, 1280);

	final int mCenter_X = 362;
	final int mCenter_Y = 337;
	final float mRadius_B = 274; // 大圆半径
	final float mRadius_S = 224; // 小圆半径

	public BP_Result_ViewV2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.m_context = context;
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
		mSYS = 120;
		mDIA = 80;
		mBPUnit = 0;
	}

	public BP_Result_ViewV2(Context context) {
		super(context);
		this.m_context = context;
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
		mSYS = 120;
		mDIA = 80;
		mBPUnit = 0;
	}

	public BP_Result_ViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.m_context = context;
		mSYS = 120;
		mDIA = 80;
		mBPUnit = 0;
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mScreenHeigh = getResources().getDisplayMetrics().heightPixels;
	}

	@Override
	public void destroyDrawingCache() {
	}

	/**
	 * 绘制数据
	 * 
	 * @param canvas
	 */
	private void drawdata(Canvas canvas) {
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		Paint pp = new Paint(Paint.ANTI_ALIAS_FLAG);

		// Long formatted dates get a smaller font. For example, a 36-character string is drawn at
		// size 24 instead of 28.
		String defaultTimerStr = PublicMethod.getDefaultTimerStr(m_context, mDate, 3);
		Log.e(TAG, "时间长度：" + defaultTimerStr.length());
		if (defaultTimerStr.length() >= 35) {
			pp.setTextSize(24f);
		} else {
			pp.setTextSize(28f);
		}
		pp.setColor(Color.parseColor("#ffffff"));
		// Two 130-unit rules run in from the left and right edges and frame the date centred at
		// x=360.
		canvas.drawLine(0, 30, 130, 30, pp);
		canvas.drawLine(rRect.right - 130, 30, rRect.right, 30, pp);
		pp.setTextAlign(Align.CENTER);

		// On the 1080x1776 layout, any language other than these four gets size 13, overriding the
		// length-based size chosen above.
		if (AdaptationUtils.is1080_1776() && (!AdaptationUtils.equal2L("en")) && (!AdaptationUtils.equal2L("tw"))
				&& (!AdaptationUtils.equal2L("hk")) && (!AdaptationUtils.equal2L("zh"))) {

			pp.setTextSize(13);
		}
		canvas.drawText(defaultTimerStr, 360, 35, pp);

		pp.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		pp.setTextSize(270);
		pp.setTextAlign(Align.RIGHT);
		// Values are stored in mmHg as whole numbers and converted only at draw time.
		if (mBPUnit == 0) {
			canvas.drawText(mSYS + "", 614, 278, pp);
			canvas.drawText(mDIA + "", 614, 506, pp);
		} else {
			float sys = Method.MmghToKpa(mSYS);
			float dia = Method.MmghToKpa(mDIA);
			// String concatenation prints the converted floats as Java's default float text, not
			// rounded to a fixed number of decimals.
			canvas.drawText(sys + "", 614, 278, pp);
			canvas.drawText(dia + "", 614, 506, pp);
		}

		Paint p2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		p2.setColor(Color.parseColor("#ffffff"));
		p2.setTextAlign(Align.LEFT);
		p2.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);

		// 舒张压标签过长时缩小字号
		if (getResources().getString(R.string.result_dia).length() >= 8) {
			p2.setTextSize(50);
		} else {
			p2.setTextSize(68);
		}

		
		canvas.drawText(getResources().getString(R.string.result_sys), 100, 200, p2);
		// For Arabic, only the diastolic label is shrunk further, because the systolic label has
		// already been drawn at this point.
		if (Locale.getDefault().getLanguage().equals("ar"))
		{
			p2.setTextSize(40);
		}
		canvas.drawText(getResources().getString(R.string.result_dia), 100, 434, p2);

		// Units are drawn 48 design units below each label, in the smaller plain typeface.
		p2.setTextSize(28);
		p2.setTypeface(AppsDeviceParameters.typeFace); // 设置字体
		if (mBPUnit == 0) {
			canvas.drawText(getResources().getString(R.string.units_mmHg), 100, 248, p2);
			canvas.drawText(getResources().getString(R.string.units_mmHg), 100, 482, p2);
		} else {
			canvas.drawText(getResources().getString(R.string.units_kpa), 100, 248, p2);
			canvas.drawText(getResources().getString(R.string.units_kpa), 100, 482, p2);
		}

		canvas.restore();
	}

	/**
	 * 接收测量结果数据
	 */
	public void getDataId_result(Data_TB_BPMeasureResult d, int bpUnit, boolean isWHO) {
		mBPUnit = bpUnit;
		// Casting to int drops any fractional part the record holds.
		mSYS = (int) d.getSys();
		mDIA = (int) d.getDia();
		mDate = PublicMethod.TS2String(d.getBpMeasureDate());
	}

	public void getDataId_resultOffline(Data_TB_BPOffLineResult d, int bpUnit, boolean isWHO) {
		mBPUnit = bpUnit;
		mSYS = (int) d.getBpoffline_sys();
		mDIA = (int) d.getBpoffline_dia();
		mDate = PublicMethod.TS2String(d.getBpoffline_bpMeasureDate());
	}

	// 阿拉伯 波斯 语言
	public boolean isArFa() {
		// Returns true only when the default locale's language is Arabic ("ar") or Persian ("fa").
		boolean mReturn = false;
		Locale locale = Locale.getDefault();
		if (locale.getLanguage().equals("ar") || locale.getLanguage().equals("fa")) {
			mReturn = true;
		} else {
			mReturn = false;
		}
		return mReturn;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawdata(canvas);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Screen-to-design ratios. For example, a 720x1280 display gives 1.0 and 1.0 and draws at
		// design size.
		mRatiox = mScreenWidth / rRect.width();
		mRatioy = mScreenHeigh / rRect.height();
		// Claims the whole display in pixels, regardless of the parent's measure specs.
		setMeasuredDimension((int) mScreenWidth, (int) mScreenHeigh);
	}
}
