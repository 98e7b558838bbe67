/*
 * Draws the SpO2 range bar of a result screen. getDataId_result copies one stored measurement into
 * fields and picks a level, and onDraw then paints a title, the bar bitmap and a marker with its
 * label for that level. All drawing is in a fixed 720x1280 design space, which the ratios set in
 * onMeasure scale to the display. Bitmaps live in parallel slot arrays (bitmap, source rect,
 * destination rect) shared by initBitmap, drawResultRang and destroyDrawingCache.
 * destroyDrawingCache recycles slots 0 and 3, and onDraw decodes them again when slot 3 is null.
 * Until getDataId_result runs, the field defaults (SpO2 92, level 0) are drawn.
 */
package com.ellelor.result.po;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.tools.Result_ReadData;
import com.ellelor.utils.PublicMethod;

public class PO_Rang_ViewV2 extends View {
	private Context mContext;
	/**
	 * Scale factors from design units to pixels, set in onMeasure from the full screen size rather
	 * than the view's measured size; they stay 0 until the first measure.
	 */
	private float ratiox, ratioy;
	private String mDate;
	/**
	 * Design-space bounds; its width and height are the divisors for ratiox and ratioy.
	 */
	private Rect rRect = new Rect(0, 0, 720, 1280);
	public float screenWidth = 0;
	public float screenHeigh = 0;
	private int mPO_Value = 92;
	private int mPR_Value = 92;
	private int mPR_Valuetemp = 92;
	private float mPI_Value = 0.8f;
	private float mPI_Valuetemp = 0.8f;
	private int mPOLevel = 0;
	/**
	 * A slot index means the same bitmap in all three arrays; slots 0, 3 and 5 come from
	 * initBitmap and slot 4 is replaced on each draw.
	 */
	private Bitmap[] poCircle_progress = new Bitmap[6];
	private Rect[] bitMapRect_src = new Rect[6];
	private Rect[] bitMapRect_dst = new Rect[6];
	private String TAG = "PO_Result_ViewV2";
	private float center_X = 360;
	private float center_Y = 336;
	private float center_r = 205;
	private int mColor_level = 0;
	// 颜色
	private int[] mColor = new int[] { Color.parseColor("#59b548"), Color.parseColor("#999999"), Color.parseColor("#dadada"),
			Color.parseColor("#cccccc"), Color.parseColor("#ffffff"), Color.parseColor("#ffa36c"),
			Color.parseColor("#ec6941"), Color.parseColor("#666666"), Color.parseColor("#f6474e") };

	/**
	 * Every constructor reads the display size. The bitmaps are decoded here or, after the
	 * three-argument constructor, by onDraw before the first draw.
	 */
	public PO_Rang_ViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
		initBitmap();
	}

	public PO_Rang_ViewV2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeigh = getResources().getDisplayMetrics().heightPixels;
	}

	public PO_Rang_ViewV2(Context context) {
		// Delegates to the two-argument constructor, so this path also decodes the bitmaps at
		// once.
		this(context, null);
	}

	public void getDataId_result(Data_TB_Spo2Result data_TB_Spo2Result) {
		mPO_Value = data_TB_Spo2Result.getResult();
		mPR_Value = data_TB_Spo2Result.getPR();
		mPI_Value = data_TB_Spo2Result.getPI();

		// Negative PI is floored to 0 before the capped copy is made, so mPI_Valuetemp lies in
		// 0..1.6; an input of 2.3 is stored as 2.3 and capped to 1.6.
		if (mPI_Value < 0) {
			mPI_Value = 0;
		}

		if (mPI_Value > 1.6) {
			mPI_Valuetemp = 1.6f;
		} else {
			mPI_Valuetemp = mPI_Value;
		}

		// Maps pulse rate onto 0..120 by subtracting 20 and clamping: 80 gives 60, 15 gives 0, 150
		// gives 120.
		if (mPR_Value >= 140) {
			mPR_Valuetemp = 120;
		} else if (mPR_Value <= 20) {
			mPR_Valuetemp = 0;
		} else {
			mPR_Valuetemp = mPR_Value - 20;
		}
		// The level drives both the colour chosen here and the marker branch in drawResultRang;
		// levels other than 0 to 2 leave mColor_level unchanged.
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

	private void drawResultRang(Canvas canvas) {
		canvas.save();
		// Everything up to restore is in design units, so the coordinates below are fixed
		// positions on a 720-wide layout.
		canvas.scale(ratiox, ratioy);

		Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintText.setColor(mColor[7]);
		mPaintText.setTextSize(40);
		String Check = getResources().getString(R.string.spo2_title);
		canvas.drawText(Check, 45, 90, mPaintText);
		// The bar (slot 3) spans the full design width from y 103 to 243 and is drawn beneath the
		// marker of every level.
		canvas.drawBitmap(poCircle_progress[3], bitMapRect_src[3], bitMapRect_dst[3], null);
		mPaintText.setColor(mColor[4]);
		mPaintText.setTextAlign(Paint.Align.CENTER);
		mPaintText.setTextSize(24);
		switch (mPOLevel) {
		case 0:
			// Longer localized labels get a smaller font so they fit on the 113-unit-wide marker
			// bitmap.
			if (getResources().getString(R.string.spo2_severe_desat).length() >= 9) {
				mPaintText.setTextSize(20);
			} else {
				mPaintText.setTextSize(24);
			}
			poCircle_progress[4] = BitmapFactory.decodeResource(getResources(), R.drawable.po_rang_04);
			bitMapRect_src[4] = new Rect(0, 0, poCircle_progress[4].getWidth(), poCircle_progress[4].getHeight());
			// Integer arithmetic maps SpO2 0..94 linearly onto x 48..471; for 85, 85*423/94
			// truncates to 382, so SW is 430 and the marker spans x 372..485 with the label
			// centred at 430.
			int SW = 48 + mPO_Value * (471 - 48) / 94;
			bitMapRect_dst[4] = new Rect(0 + SW - 58, 139, 113 + SW - 58, 190);
			canvas.drawBitmap(poCircle_progress[4], bitMapRect_src[4], bitMapRect_dst[4], null);
			canvas.drawText(getResources().getString(R.string.spo2_severe_desat), SW, 165, mPaintText);
			break;
		case 1:
			if (getResources().getString(R.string.spo2_Mild_desat).length() > 9) {
				mPaintText.setTextSize(18);
			} else {
				mPaintText.setTextSize(24);
			}
			poCircle_progress[4] = BitmapFactory.decodeResource(getResources(), R.drawable.po_rang_05);
			bitMapRect_src[4] = new Rect(0, 0, poCircle_progress[4].getWidth(), poCircle_progress[4].getHeight());
			// Continues the scale above 94, mapping 94..99 onto x 471..640 in steps of 169/5; for
			// 96, 338/5 truncates to 67, giving x 538.
			int offset = 169 * (mPO_Value - 94) / 5 + 471;
			bitMapRect_dst[4] = new Rect(0 + offset - 58, 139, 113 + offset - 58, 190);
			canvas.drawBitmap(poCircle_progress[4], bitMapRect_src[4], bitMapRect_dst[4], null);
			canvas.drawText(getResources().getString(R.string.spo2_Mild_desat), offset, 165, mPaintText);
			break;
		case 2:
			if (getResources().getString(R.string.spo2_severe_desat).length() > 9) {
				mPaintText.setTextSize(20);
			} else {
				mPaintText.setTextSize(24);
			}
			poCircle_progress[4] = BitmapFactory.decodeResource(getResources(), R.drawable.po_rang_06);
			bitMapRect_src[4] = new Rect(0, 0, poCircle_progress[4].getWidth(), poCircle_progress[4].getHeight());
			// This level puts the marker at a fixed position at the right end, x 598..712, with
			// the label centred at 656.
			bitMapRect_dst[4] = new Rect(598, 139, 598 + 114, 139 + 51);
			canvas.drawBitmap(poCircle_progress[4], bitMapRect_src[4], bitMapRect_dst[4], null);
			canvas.drawText(getResources().getString(R.string.spo2_severe_desat), 656, 165, mPaintText);
			break;
		case 3:
			// Level 3 draws slot 5 over the whole bar area instead of a marker.
			canvas.drawBitmap(poCircle_progress[5], bitMapRect_src[5], bitMapRect_dst[5], null);
			break;
		default:
			break;

		}
		canvas.restore();
	}

	/**
	 * Decodes slots 0, 3 and 5; onDraw calls it again after destroyDrawingCache. Slot 4 is decoded
	 * in drawResultRang.
	 */
	private void initBitmap() {
		poCircle_progress[0] = BitmapFactory.decodeResource(getResources(), R.drawable.po_rangv2_01);
		bitMapRect_src[0] = new Rect(0, 0, poCircle_progress[0].getWidth(), poCircle_progress[0].getHeight());
		bitMapRect_dst[0] = new Rect(155, 131, 155 + 410, 131 + 410);

		poCircle_progress[3] = BitmapFactory.decodeResource(getResources(), R.drawable.po_rang_07);
		bitMapRect_src[3] = new Rect(0, 0, poCircle_progress[3].getWidth(), poCircle_progress[3].getHeight());
		// Slots 3 and 5 share the same destination, so slot 5 exactly covers the bar.
		bitMapRect_dst[3] = new Rect(0, 103, 720, 243);

		poCircle_progress[5] = BitmapFactory.decodeResource(getResources(), R.drawable.po_rangv2_03);
		bitMapRect_src[5] = new Rect(0, 0, poCircle_progress[5].getWidth(), poCircle_progress[5].getHeight());
		bitMapRect_dst[5] = new Rect(0, 103, 720, 243);

	}

	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		// Slots are nulled after recycling so that onDraw's null check on slot 3 decodes them
		// again instead of drawing a recycled bitmap.
		if (poCircle_progress[0] != null) {
			if (poCircle_progress[0] != null && !poCircle_progress[0].isRecycled()) {
				poCircle_progress[0].recycle();
			}
			poCircle_progress[0] = null;
		}
		if (poCircle_progress[3] != null) {
			if (poCircle_progress[3] != null && !poCircle_progress[3].isRecycled()) {
				poCircle_progress[3].recycle();
			}
			poCircle_progress[3] = null;
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Only slot 3 is checked; initBitmap reloads slots 0, 3 and 5 together, which also covers
		// the three-argument constructor, which decodes nothing.
		if (poCircle_progress[3] == null) {
			initBitmap();
		}
		drawResultRang(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// For example, a 1080x1920 display gives 1.5 on both axes.
		ratiox = screenWidth / rRect.width();
		ratioy = screenHeigh / rRect.height();
	}

}
