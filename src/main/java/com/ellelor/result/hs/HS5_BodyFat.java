/*
 * Draws a weight scale's body-composition reading as a custom Android view, laying everything out
 * on a fixed 720x1280 design grid that is scaled to the display. A caller hands in an online or
 * offline weight result; the weight and fat values are copied into fields, and the online path
 * also asks for a redraw. onMeasure derives the x and y scale ratios from the display size and
 * reports a height well beyond the screen, and onDraw then paints the fat percentage through
 * drawFatdata. The draw helpers share one Paint field and each sets its own colour, alignment and
 * typeface before drawing, so none relies on what another left behind.
 */
package com.ellelor.result.hs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;

import java.text.DecimalFormat;

public class HS5_BodyFat extends View
{
	/**
	 * Display size in raw pixels, read at construction; these are the numerators of the scale
	 * ratios, not the view's measured size.
	 */
	public float screenWidth = 0;
	public float screenHeigh = 0;
	/**
	 * Body weight from the last result; a figure larger than this weight is shown as two dashes
	 * instead of a number.
	 */
	private float mWeight_values = 0;

	/**
	 * Scale from design units to pixels, e.g. a 1080x1920 display gives 1080/720 = 1.5 and
	 * 1920/1280 = 1.5.
	 */
	private float mRatiox = 0;
	private float mRatioy = 0;

	private Paint paint;

	/**
	 * Default figures; the result setters only replace weight and fat, so the others keep these
	 * values.
	 */
	private float mWater = 58f;
	private float mBone = 26f;
	private float mLean = 26f;
	private float mFat = 18.5f;
	private float mDIC = 1235f;
	private String mBone_str;
	private String unitWeight_str;
	private String mLean_str;
	private float mMuscle = 20f;
	private String mMuscle_str;

	/**
	 * The 720x1280 design space that every drawing coordinate in this class uses.
	 */
	private Rect rRect = new Rect(0, 0, 720, 1280);
	private Context mContext;
	private int mVFR = 0;

	/**
	 * Palette indexed by the draw helpers: 0 fat, 1 lean, 2 water, 3 muscle, 4 DIC, 5 bone, 6 VFR.
	 */
	private int[] mClolor = new int[]
	{
			Color.parseColor("#fccd36"), Color.parseColor("#82e0b5"), Color.parseColor("#84a7e1"), Color.parseColor("#f99f41"), Color.parseColor("#f53831"),
			Color.parseColor("#f99f41"), Color.parseColor("#fccd36")
	};

	/**
	 * Field initialisers run after the superclass constructor has returned, so getResources
	 * already has a context here.
	 */
	private String mString[] = new String[]
	{
			getResources().getString(R.string.BodyFat2), getResources().getString(R.string.BodyFat3), getResources().getString(R.string.BodyFat5),
			getResources().getString(R.string.BodyFat6), getResources().getString(R.string.BodyFat8), getResources().getString(R.string.BodyFat7),
			getResources().getString(R.string.BodyFat4), getResources().getString(R.string.BodyFat1)
	};

	private String isOffline = "";

	/**
	 * LayoutInflater calls this constructor for XML layouts. Every constructor sets the
	 * context, the screen size and the shared paint.
	 */
	public HS5_BodyFat(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;

		screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		screenHeigh = this.getResources().getDisplayMetrics().heightPixels;

		// Shared paint; its grey start colour is replaced by each draw helper before use.
		paint = new Paint();
		paint.setColor(Color.parseColor("#999999"));
	}

	public HS5_BodyFat(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		mContext = context;

		screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		screenHeigh = this.getResources().getDisplayMetrics().heightPixels;

		paint = new Paint();
		paint.setColor(Color.parseColor("#999999"));
	}

	public HS5_BodyFat(Context context)
	{
		this(context, null);
	}

	private boolean isShowing = true;
	private String TAG = "HS5_Personal";

	/**
	 * Copies weight and fat, applies the unit code through HSResultTools, then invalidates so
	 * onDraw repaints with the new values.
	 */
	public void getDataId_Person(Data_TB_WeightonLineResult result, String DataID, int hsUnit)
	{
		mWeight_values = result.getWeightValue();
		mFat = result.getFatValue();

		HSResultTools.initHSUnit(mContext, hsUnit);

		invalidate();
	}

	/**
	 * Same copying as the online variant but without invalidate, so the new values appear only
	 * when something else triggers a redraw.
	 */
	public void getDataId_PersonOffline(Data_TB_WeightoffLineResult result, String DataID, int hsUnit)
	{
		mWeight_values = result.getWeightValue();
		mFat = result.getFatValue();

		HSResultTools.initHSUnit(mContext, hsUnit);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		mRatiox = (screenWidth) / (rRect.width());
		mRatioy = (screenHeigh) / (rRect.height());

		// Width is always the display width; height is the display height plus 1000 when
		// AppsDeviceParameters.screenWidth is 1440, else plus 750, e.g. 1920 + 750 = 2670.
		if (AppsDeviceParameters.screenWidth == 1440)
		{

			this.setMeasuredDimension((int) screenWidth,
					(int) (screenHeigh + 1000 - 0));
		}
		else
		{
			this.setMeasuredDimension((int) screenWidth,
					(int) (screenHeigh + 750 - 0));
		}

	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		drawFatdata(canvas);
	}

	private void drawFatdata(Canvas canvas)
	{
		// Save and restore bracket the scale so it does not carry into later drawing on the same
		// canvas.
		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		// 背景颜色

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

		// A 12-unit light stroke along the top edge acts as a separator.
		p.setStrokeWidth(12);
		p.setColor(Color.parseColor("#f8f8f8"));

		canvas.drawLine(0, 0, 720, 0, p);
		p.setStrokeWidth(1);
		p.setColor(Color.parseColor("#666666"));
		p.setTextSize(40);
		// 提示文本
		canvas.drawText(mString[0], 44, 71, p);
		paint.setColor(mClolor[0]);
		// 体脂肪文字
		paint.setTextAlign(Paint.Align.RIGHT);

		// Zero fat, or fat greater than weight, draws dashes at 548-568 and 578-598 rather than a
		// number.
		if (mFat == 0 || mFat > mWeight_values)
		{
			canvas.drawLine(548, 64, 568, 64, paint);
			canvas.drawLine(578, 64, 598, 64, paint);

		}
		else
		{

			// 体脂肪数值
			paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
			paint.setTextSize(81.5f);
			// Float concatenation prints the raw float, so 18.5 shows "18.5" and 20 shows "20.0";
			// it is right-aligned so it ends at x 598.
			canvas.drawText(mFat + "", 598 - 0, 84 - 0, paint);
		}
		// Typeface and size are set again after the branch so the "%" sign always uses size 40,
		// left-aligned at 629.
		paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		paint.setTextSize(40);

		paint.setTextAlign(Paint.Align.LEFT);
		// 单位
		canvas.drawText("%", 629 - 0, 84 - 0, paint);

		canvas.restore();
	}

	/**
	 * Fills a 97-unit bar from y 126 upward in the paint's current colour by the fat share, greys
	 * the rest, then overlays an outline; e.g. weight 70 and fat 14 give height 77, so the
	 * coloured part spans 106 to 126. A zero weight, or fat not below weight, leaves the coloured
	 * part with no height.
	 */
	private void drawFatperson(Canvas canvas)
	{
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		// 进度条
		int height = 97;
		int height1 = 0;

		if (mWeight_values == 0)
		{
			height = 97;
		}
		else if (mWeight_values - mFat > 0)
		{
			height1 = (int) ((97) * ((mWeight_values - mFat) / mWeight_values));

			height = height1;
		}
		else
		{
			height = 97;
		}

		canvas.drawRect(586, 126 - (97 - height), 661, 126, paint);
		// This leaves the shared paint grey after the call.
		paint.setColor(Color.parseColor("#e0e0e0"));
		canvas.drawRect(586, 29, 661, 126 - (97 - height), paint);
		// The outline bitmap is stretched into 584..665 by 0..152 whatever its own size.
		Bitmap barBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_outpic);
		canvas.drawBitmap(
				barBitmap,
				new Rect(0, 0, barBitmap.getWidth(), barBitmap.getHeight()),
				new Rect(584, 0, 665, 152), null);

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStrokeWidth(10);
		p.setColor(Color.parseColor("#f8f8f8"));

		canvas.drawLine(0, 0, 720, 0, p);
		canvas.restore();

	}

	private void drawWaterdata(Canvas canvas)
	{

		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		paint.setColor(mClolor[2]);

		paint.setTextAlign(Paint.Align.LEFT);

		// A zero value draws dashes; otherwise the value is shown at size 66 and "%" is
		// right-aligned at x 308.
		if (mWater == 0)
		{
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			canvas.drawLine(134, 362, 154, 362, paint);
			canvas.drawLine(164, 362, 184, 362, paint);
		}
		else
		{
			paint.setTextSize(66);
			paint.setTypeface(AppsDeviceParameters.typeFace_number);
			canvas.drawText(mWater + "", 134 - 0, 382 - 0, paint);
		}
		paint.setTextSize(27);
		paint.setTextAlign(Paint.Align.RIGHT);
		// 单位
		paint.setTypeface(AppsDeviceParameters.typeFace_number);
		canvas.drawText("%", 308 - 0, 382 - 0, paint);

		canvas.restore();

	}

	private void drawWaterperson(Canvas canvas)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_water);
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_waterui);

		// Keeps the top (100 - water)% of the overlay, e.g. water 58 on a 200-pixel bitmap keeps
		// 84 rows, which are drawn over the base icon at the same spot.
		int height = (int) (mBitmap.getHeight() * ((100 - mWater) / 100));

		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), height);

		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		canvas.drawBitmap(bitmap, 63, 287, null);
		canvas.drawBitmap(mBitmap, 63, 287, null);
		canvas.restore();
	}

	private void drawLeandata(Canvas canvas)
	{

		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		paint.setColor(mClolor[1]);
		paint.setTextAlign(Paint.Align.LEFT);

		if (mLean == 0 || mLean > mWeight_values)
		{
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			canvas.drawLine(416, 140, 436, 140, paint);
			canvas.drawLine(446, 140, 466, 140, paint);
		}
		else
		{

			// Strings longer than three characters drop from size 66 to 45 to fit before the unit
			// label, which is right-aligned at x 576.
			if (mLean_str.length() > 3)
			{
				paint.setTextSize(45);
			}
			else
			{
				paint.setTextSize(66);
			}
			paint.setTypeface(AppsDeviceParameters.typeFace_number);
			canvas.drawText(mLean_str + "", 416 - 0, 160 - 0, paint);
		}
		paint.setTextSize(27);
		paint.setTextAlign(Paint.Align.RIGHT);

		paint.setTypeface(AppsDeviceParameters.typeFace_number);
		canvas.drawText(unitWeight_str, 576, 158, paint);
		canvas.restore();
	}

	private void drawLeanperson(Canvas canvas)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_lean);
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_leanui);

		int height = mBitmap.getHeight();

		// Overlay height is the non-lean share of weight, e.g. weight 70, lean 26 and a 200-pixel
		// bitmap give 200 * 44 / 70 = 125; a zero weight or lean not below weight keeps the full
		// height.
		if (mWeight_values == 0)
		{
			height = mBitmap.getHeight();
		}
		else if (mWeight_values - mLean > 0)
		{
			height = (int) (mBitmap.getHeight() * ((mWeight_values - mLean) / mWeight_values));
			Log.i(TAG, "leanHeight = " + height);
		}
		else
		{
			height = mBitmap.getHeight();
		}

		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		canvas.drawBitmap(bitmap, 605, 61, null);

		// Bitmap.createBitmap needs a positive height, so a truncated height of 0 skips the
		// overlay but still shows the base icon.
		if (height > 0)
		{
			Bitmap mmBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), height);

			canvas.drawBitmap(mmBitmap, 605, 61, null);
		}

		canvas.restore();
	}

	private void drawBonedata(Canvas canvas)
	{

		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		paint.setColor(mClolor[5]);
		paint.setTextAlign(Paint.Align.LEFT);

		if (mBone == 0 || mBone > mWeight_values)
		{
			Log.e("", "bone=0");
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			canvas.drawLine(416, 586, 436, 586, paint);
			canvas.drawLine(446, 586, 466, 586, paint);
		}
		else
		{
			if (mBone_str.length() > 3)
			{
				paint.setTextSize(45);
			}
			else
			{
				paint.setTextSize(66);
			}
			paint.setTypeface(AppsDeviceParameters.typeFace_number);
			canvas.drawText(mBone_str + "", 416 - 0, 606 - 0, paint);

		}
		paint.setTextSize(27);

		paint.setTextAlign(Paint.Align.RIGHT);

		paint.setTypeface(AppsDeviceParameters.typeFace_number);
		canvas.drawText(unitWeight_str, 576, 606, paint);
		canvas.restore();
	}

	private void drawBoneperson(Canvas canvas)
	{

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_bone);
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_boneui);

		int height = mBitmap.getHeight();

		// Same proportion as the lean icon, using bone instead, e.g. weight 70 and bone 26 keep
		// 44/70 of the overlay.
		if (mWeight_values == 0)
		{
			height = mBitmap.getHeight();
		}
		else if (mWeight_values - mBone > 0)
		{
			height = (int) (mBitmap.getHeight() * ((mWeight_values - mBone) / mWeight_values));
		}
		else
		{
			height = mBitmap.getHeight();
		}

		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		canvas.drawBitmap(bitmap, 605, 510, null);

		if (height > 0)
		{
			Bitmap mmBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), height);
			canvas.drawBitmap(mmBitmap, 605, 510, null);
		}

		canvas.restore();

	}

	private void drawMuscledata(Canvas canvas)
	{
		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		paint.setColor(mClolor[3]);
		paint.setTextAlign(Paint.Align.LEFT);

		// Zero muscle, or muscle greater than weight, shows dashes; the width rule for long
		// strings matches the lean figure.
		if (mMuscle == 0 || mMuscle > mWeight_values)
		{
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			canvas.drawLine(416, 362, 436, 362, paint);
			canvas.drawLine(446, 362, 466, 362, paint);
		}
		else
		{

			if (mMuscle_str.length() > 3)
			{
				paint.setTextSize(45);
			}
			else
			{
				paint.setTextSize(66);
			}

			paint.setTypeface(AppsDeviceParameters.typeFace_number);

			canvas.drawText(mMuscle_str + "", 416 - 0, 382 - 0, paint);
		}
		paint.setTextSize(27);
		paint.setTextAlign(Paint.Align.RIGHT);

		paint.setTypeface(AppsDeviceParameters.typeFace_number);
		canvas.drawText(unitWeight_str, 576, 383, paint);
		canvas.restore();

	}

	private void drawMuscleperson(Canvas canvas)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_muscle);
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_muscleui);
		int height = mBitmap.getHeight();

		if (mWeight_values == 0)
		{
			height = mBitmap.getHeight();

		}
		else if (mWeight_values - mMuscle > 0)
		{
			height = (int) (mBitmap.getHeight() * ((mWeight_values - mMuscle) / mWeight_values));

		}
		else
		{
			height = mBitmap.getHeight();
		}
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		// When the height truncates to 0, neither the base icon nor the overlay is drawn, unlike
		// the lean and bone icons.
		if (height != 0)
		{

			mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), height);
			canvas.drawBitmap(bitmap, 591, 286, null);
			canvas.drawBitmap(mBitmap, 591, 286, null);
		}

		canvas.restore();
	}

	private void drawVFRdata(Canvas canvas)
	{

		canvas.save();

		canvas.scale(mRatiox, mRatioy);

		paint.setColor(mClolor[6]);

		paint.setTextAlign(Paint.Align.LEFT);

		// Zero or negative values draw dashes; otherwise the integer is drawn at y rRect.top +
		// 850, with no unit label.
		if (mVFR <= 0)
		{
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			canvas.drawLine(134, 810, 154, 810, paint);
			canvas.drawLine(164, 810, 184, 810, paint);
		}
		else
		{
			paint.setTextSize(66);
			paint.setTypeface(AppsDeviceParameters.typeFace_number);
			Log.i(TAG, "mVFR = " + mVFR);
			canvas.drawText(mVFR + "", 134, rRect.top + 850, paint);
		}
		canvas.restore();

	}

	private void drawVFRperson(Canvas canvas)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_vfr);
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_vfrui);
		int height;
		// Integer arithmetic keeps the top (30 - VFR)/30 of the overlay, e.g. a 150-pixel bitmap
		// and VFR 12 give 150 * 18 / 30 = 90; 30 or more uses a single row so createBitmap still
		// gets a positive height.
		if (mVFR < 30)
		{
			height = mBitmap.getHeight() * (30 - mVFR) / 30;
		}
		else if (mVFR >= 30)
		{
			height = 1;
		}
		else
		{
			height = mBitmap.getHeight();
		}

		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), height);

		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		canvas.drawBitmap(bitmap, 63, 737, null);
		canvas.drawBitmap(mBitmap, 63, 737, null);
		canvas.restore();
	}

	private void drawDICdata(Canvas canvas)
	{

		canvas.save();

		canvas.scale(mRatiox, mRatioy);

		paint.setColor(mClolor[4]);
		paint.setTextAlign(Paint.Align.LEFT);

		// The negated test also routes NaN to the dash branch.
		if (!(mDIC > 0))
		{
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			canvas.drawLine(134, 586, 154, 586, paint);
			canvas.drawLine(164, 586, 184, 586, paint);
		}
		else
		{
			if (mBone_str.length() > 3)
			{
				paint.setTextSize(45);
			}
			else
			{
				paint.setTextSize(66);
			}
			paint.setTypeface(AppsDeviceParameters.typeFace_number);

			// The integer cast drops the fraction, e.g. 1235.7 shows "1235".
			canvas.drawText((int) mDIC + "", 134 - 0, 606 - 0, paint);

		}
		paint.setColor(mClolor[4]);

		paint.setTextAlign(Paint.Align.RIGHT);

		paint.setTypeface(AppsDeviceParameters.typeFace_number);
		paint.setTextSize(27);
		// On the GT-I9200 model the "Kcal" label sits at y 230 + 849 + 20 + 0 = 1099; on other
		// devices it sits at 606, level with the figure.
		if (Build.MODEL.equals("GT-I9200"))
		{
			canvas.drawText("Kcal", 308, 230 + 849 + 20 + rRect.top, paint);
		}
		else
		{
			canvas.drawText("Kcal", 308, 606, paint);
		}

		canvas.restore();

	}

	/**
	 * Draws only the icon; unlike the other icons it has no proportional overlay.
	 */
	private void drawDICperson(Canvas canvas)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs5_dic);
		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		canvas.drawBitmap(bitmap, 63, 511, null);
		canvas.restore();

	}

	/**
	 * Formats to one decimal place with at least one integer digit, e.g. 18.46 gives "18.5" and 5
	 * gives "5.0"; the decimal separator follows the default locale.
	 */
	public String getFloatNumber(float number)
	{

		DecimalFormat dec = new DecimalFormat("##0.0");

		return dec.format(number);
	}

}
