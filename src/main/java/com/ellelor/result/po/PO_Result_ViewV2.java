/*
 * Draws the SpO2 result panel. getDataId_result copies one stored measurement into fields, and
 * onDraw paints the measurement time, decorative circles, a ring filled in proportion to the SpO2
 * percentage, the percentage itself, a status label, and the PI and pulse readings inside two of
 * the circles. Drawing happens in a 720x1280 design space, scaled to the screen by ratios computed
 * in onMeasure. Text sizes depend on the length of localized strings and on the current locale, so
 * that labels fit their fixed positions. Until getDataId_result runs, the fields keep their
 * defaults (SpO2 92, pulse 92, PI 0.8).
 */
package com.ellelor.result.po;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.tools.Result_ReadData;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.util.Locale;

public class PO_Result_ViewV2 extends View {
	private Context mContext;
	/**
	 * Scale factors from design units to pixels, set in onMeasure from the whole display size;
	 * they are 0 before the first measure.
	 */
	private float ratiox, ratioy;
	private String mDate;
	private Rect rRect = new Rect(0, 0, 720, 1280);
	public float screenWidth = 0;
	public float screenHeigh = 0;
	private Bitmap[] poCircle_progress = new Bitmap[6];
	private Rect[] bitMapRect_src = new Rect[6];
	private Rect[] bitMapRect_dst = new Rect[6];
	private String TAG = "PO_Result_ViewV2";
	private float center_X = 360;
	private float center_Y = 318;
	private float center_r = 225;
	// 颜色
	private int[] mColor = new int[] { Color.parseColor("#59b548"), Color.parseColor("#999999"), Color.parseColor("#dadada"),
			Color.parseColor("#cccccc"), Color.parseColor("#ffffff"), Color.parseColor("#ffa36c"),
			Color.parseColor("#ec6941"), Color.parseColor("#48a0dc") };

	private int mCircleSation[] = new int[] {};

	private int mPO_Value = 92;
	private int mPR_Value = 92;
	private int mPR_Valuetemp = 92;
	private float mPI_Value = 0.8f;
	private float mPI_Valuetemp = 0.8f;
	private int mPOLevel = 0;
	private int mColor_level = 0;

	/**
	 * Only this constructor decodes slot 0.
	 */
	public PO_Result_ViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		initBitmap();
	}

	public PO_Result_ViewV2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
	}

	public PO_Result_ViewV2(Context context) {
		super(context);
		this.mContext = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Of the values set here, drawResultViewV2 reads mPO_Value, mPR_Value, mPI_Value and mDate.
	 */
	public void getDataId_result(Data_TB_Spo2Result data_TB_Spo2Result) {
		mPO_Value = data_TB_Spo2Result.getResult();
		mPR_Value = data_TB_Spo2Result.getPR();
		mPI_Value = data_TB_Spo2Result.getPI();

		// PI below 0 is stored as 0, so drawResultViewV2 formats a value of at least 0.
		if (mPI_Value < 0) {
			mPI_Value = 0;
		}

		if (mPI_Value > 1.6) {
			mPI_Valuetemp = 1.6f;
		} else {
			mPI_Valuetemp = mPI_Value;
		}

		// Pulse is mapped onto 0..120 (80 gives 60) in a separate field; the raw rate is the one
		// the panel prints.
		if (mPR_Value >= 140) {
			mPR_Valuetemp = 120;
		} else if (mPR_Value <= 20) {
			mPR_Valuetemp = 0;
		} else {
			mPR_Valuetemp = mPR_Value - 20;
		}
		// Levels 0, 1 and 2 select palette entries 5, 0 and 6; other levels keep the previous
		// colour.
		mPOLevel = Result_ReadData.getPOLevel(mPO_Value);
		switch (mPOLevel) {
		case 0:
			mColor_level = mColor[5];
			break;
		case 1:
			mColor_level = mColor[0];
			break;
		case 2:
			mColor_level = mColor[6];

			break;
		default:
			break;

		}
		mDate = PublicMethod.TS2String(data_TB_Spo2Result.getMeasureTime());
	}

	private void drawResultViewV2(Canvas canvas) {
		canvas.save();
		// Coordinates until restore are design units on a 720x1280 layout.
		canvas.scale(ratiox, ratioy);

		// 测量时间
		Paint mPaintText1 = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintText1.setTypeface(AppsDeviceParameters.typeFace);
		// The time string is built from mDate with mode 3 and is centred between two short rules
		// at y 30 on either edge.
		String realtime = PublicMethod.getDefaultTimerStr(mContext, mDate, 3);
		mPaintText1.setTextSize(28);
		mPaintText1.setColor(Color.parseColor("#ffffff"));
		canvas.drawLine(0, 30, 0 + 130, 30, mPaintText1);
		canvas.drawLine(rRect.right - 130, 30, rRect.right, 30, mPaintText1);

		mPaintText1.setTextAlign(Paint.Align.CENTER);
		// On the 1080x1776 layout the time shrinks from 28 to 13 unless one of the en, tw, hk or
		// zh language checks passes; the empty branch keeps 28 for those.
		if (AdaptationUtils.is1080_1776()) {
			if (AdaptationUtils.equal2L("en") || AdaptationUtils.equal2L("tw") || AdaptationUtils.equal2L("hk") || AdaptationUtils.equal2L("zh")) {
			} else {
				mPaintText1.setTextSize(13);
			}
		}
		canvas.drawText(realtime, 360, 35, mPaintText1);

		Paint mPaintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
		//  背景圆点
		mPaintCircle.setColor(mColor[4]);
		mPaintCircle.setAlpha(33);
		canvas.drawCircle(119, 110, 23, mPaintCircle);
		canvas.drawCircle(652, 380, 23, mPaintCircle);
		mPaintCircle.setAlpha(124);
		canvas.drawCircle(620, 185, 46, mPaintCircle);
		mPaintCircle.setAlpha(66);
		canvas.drawCircle(63, 217, 33, mPaintCircle);
		
		mPaintCircle.setAlpha(163);
		canvas.drawCircle(592, 585, 86, mPaintCircle);
		mPaintCircle.setAlpha(255);
		// The two largest discs, at (132,598) and (592,585), hold the PI and pulse texts drawn
		// later.
		canvas.drawCircle(132, 598, 86, mPaintCircle);

		mPaintCircle.setColor(mColor[7]);
		canvas.drawCircle(119, 110, 20, mPaintCircle);
		canvas.drawCircle(652, 380, 20, mPaintCircle);
		canvas.drawCircle(620, 185, 40, mPaintCircle);
		canvas.drawCircle(63, 217, 28, mPaintCircle);
		
		canvas.drawCircle(592, 585, 77, mPaintCircle);
		canvas.drawCircle(132, 598, 77, mPaintCircle);


		Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintText.setColor(mColor[4]);
		mPaintText.setTextSize(26);

		// 圆
		Paint mPaintc = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintc.setStyle(Paint.Style.STROKE);
		mPaintc.setColor(Color.parseColor("#4190c6"));
		// The ring's bounds are 438 by 440 units, centred near (361,318).
		RectF mRect = new RectF(142, 98, 580, 538);
		mPaintc.setStrokeWidth(23);
		canvas.drawArc(mRect, 0, 360, false, mPaintc);

		mPaintc.setColor(Color.parseColor("#ffffff"));
		// Android angles run clockwise from 3 o'clock, so the white arc starts at the bottom and
		// sweeps 3.6 degrees per percent; 92 gives 331.2 degrees over the blue track.
		canvas.drawArc(mRect, 90, 360 * mPO_Value / 100.0f, false, mPaintc);

		mPaintText.setColor(mColor[4]);
		mPaintText.setTextSize(225);
		mPaintText.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		mPaintText.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(mPO_Value + "%", center_X, 388, mPaintText);
		// Labels of 10 or more characters drop from 68 to 33 so they fit inside the ring.
		if (getResources().getString(R.string.result_Satisfactory).length() >= 10) {
			mPaintText.setTextSize(33);
		} else {
			mPaintText.setTextSize(68);
		}
		canvas.drawText(getResources().getString(R.string.result_Satisfactory), 360, 478, mPaintText);

		mPaintText.setTextSize(68);
		// PI prints the floored raw value, not the copy capped at 1.6.
		canvas.drawText(getResources().getString(R.string.spo2_dsis) + " " + Method.getFloat(mPI_Value), 132, 622, mPaintText);

		// From here on the pulse text is drawn at alpha 163 of 255.
		mPaintText.setAlpha(163);
		Log.i(TAG, "Language() = " + Locale.getDefault().getLanguage());
		String text = getResources().getString(R.string.spo2_pulse) + " " + mPR_Value;
		// In Chinese-language locales the length counts the digits too, so a combined text of more
		// than 5 characters is drawn at 40 with baseline 600, otherwise at 50 with baseline 606.
		if (Locale.getDefault().getLanguage().contains("zh")) {
			if (text.length() > 5) {
				mPaintText.setTextSize(40);
				canvas.drawText(text, 592, 600, mPaintText);
			} else {
				mPaintText.setTextSize(50);
				canvas.drawText(text, 592, 606, mPaintText);
			}
		} else {
			Log.e(TAG, "Pulse长度=" + getResources().getString(R.string.spo2_pulse).length());
			// Elsewhere the combined text is checked first: a 5-character label with a value of
			// 100 makes 9 characters and gets size 40, a label of 6 or more characters gets 30,
			// and texts of 8 characters or fewer use 45.
			if (text.length() > 8) {
				if (getResources().getString(R.string.spo2_pulse).length() >= 6) {
					mPaintText.setTextSize(30);
					canvas.drawText(getResources().getString(R.string.spo2_pulse) + " " + mPR_Value, 592, 595, mPaintText);
				} else {
					mPaintText.setTextSize(40);
					canvas.drawText(getResources().getString(R.string.spo2_pulse) + " " + mPR_Value, 592, 595, mPaintText);
				}

			} else {
				mPaintText.setTextSize(45);
				canvas.drawText(getResources().getString(R.string.spo2_pulse) + " " + mPR_Value, 592, 600, mPaintText);
			}
		}

		canvas.restore();
	}

	private void initBitmap() {
		poCircle_progress[0] = BitmapFactory.decodeResource(getResources(), R.drawable.po_rangv2_01);
		bitMapRect_src[0] = new Rect(0, 0, poCircle_progress[0].getWidth(), poCircle_progress[0].getHeight());
		// Slot 0's destination is a 410-unit square at (155,131).
		bitMapRect_dst[0] = new Rect(155, 131, 155 + 410, 131 + 410);
	}

	@Override
	public void destroyDrawingCache() {
		// Frees slot 0's pixel memory and drops the reference, so the recycled bitmap is not used
		// again.
		if (poCircle_progress[0] != null) {
			if (poCircle_progress[0] != null && !poCircle_progress[0].isRecycled()) {
				poCircle_progress[0].recycle();
			}
			poCircle_progress[0] = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawResultViewV2(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// For example, a 1080x1920 display gives 1.5 on both axes.
		ratiox = screenWidth / rRect.width();
		ratioy = screenHeigh / rRect.height();
	}

}
