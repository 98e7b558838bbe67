/*
 * Draws one blood-pressure reading as a chart: a background band image, two axes with tick labels
 * for the chosen unit, and a pin bitmap placed at the point given by diastolic (horizontal) and
 * systolic (vertical) pressure, with a level label beside it. Callers first pass a record to
 * getDataId_who or getDataId_whoOffline, which store the reading, the unit and the mode and decode
 * the bitmaps; onDraw then runs drawRang followed by drawTuDing. All drawing uses a fixed 720x1280
 * design space that each draw step scales to the screen with ratiox and ratioy from onMeasure. The
 * mISwho flag chooses between two layouts: one classifies by the stored level mBPLevel (values 1
 * to 6), the other classifies by PublicMethod.getJNCrang (values 1 to 4).
 */
package com.ellelor.result.bp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.PublicMethod;

import java.util.Locale;

public class BP_Who_ViewV2 extends View {
	
	private Context mContext;
	
	/**
	 * Design space that all coordinates below refer to. Its left and top are 0, so the rRect.left
	 * and rRect.top terms added in the draw methods do not shift anything.
	 */
	private Rect rRect = new Rect(0, 0, 720, 1280);
	
	//当前相对与布局的缩放比
	private float ratiox = 0, ratioy = 0;
	
	// 屏幕宽度
	public float screenWidth = 0;
	// 屏幕高度
	public float screenHeigh = 0;

	/**
	 * Slot 0 holds the chart background and slot 1 holds the pin. Both are filled by initBitmap
	 * and recycled by destroyDrawingCache.
	 */
	private  Bitmap[] bp_icon = new Bitmap[4];
	
	private String TAG = "BP_Who_ViewV2";
	
	/**
	 * Each source rect covers its whole bitmap. dst[0] is fixed in initBitmap, while dst[1] is
	 * rebuilt on every draw from the pin position.
	 */
	private Rect bitMapRect_src [] = new Rect [4];
	private Rect bitMapRect_dst [] = new Rect [4];
	
	final int center_X = 361;
	final int center_Y = 349;
	
	final float radius_B = 240.5f;
	final float radius_S = 224;
	
	private String mDate;
	
	/**
	 * These defaults of 120 and 80 are what gets plotted if no record has been passed in yet.
	 */
	private int mSYS = 120;
	private int mDIA = 80;
	/**
	 * 0 selects the mmHg tick labels with txt_str[2]. Any other value selects the decimal tick set
	 * with txt_str[3].
	 */
	private int mBPUnit = 0;
	
	/**
	 * Mode switch read by drawRang, drawTuDing and initBitmap. It decides which background, tick
	 * positions, position formula and label set are used.
	 */
	private boolean mISwho = false;
	
	/**
	 * Level copied from the record. It is read only when mISwho is true, where it picks the pin
	 * image and the label text.
	 */
	private int mBPLevel;
	
	private int [] mColor = {Color.parseColor("#999999"),Color.parseColor("#dadada"),Color.parseColor("#cccccc"),Color.parseColor("#ffffff")};
	private int [] mWhoColor = {Color.parseColor("#e55959"),Color.parseColor("#ef9057"),Color.parseColor("#f6c660"),Color.parseColor("#d3db70"),
								Color.parseColor("#97cb70"),Color.parseColor("#5c9875"),
								Color.parseColor("#e55959"),Color.parseColor("#ef9057"),Color.parseColor("#f6c660"),Color.parseColor("#97cb70")};
	
	/**
	 * Index 0 is the header above the vertical axis and 1 is the caption at the right end of the
	 * horizontal axis. Indices 2 and 3 are the unit shown in parentheses under both, and 4 and 5
	 * are the corner label for the WHO and non-WHO modes. The strings are resolved once, when the
	 * view is constructed.
	 */
	private String [] txt_str = {getResources().getString(R.string.mmHg),getResources().getString(R.string.Blood_Pressure_Level_S),
			getResources().getString(R.string.Blood_Pressure_Level_D),getResources().getString(R.string.mmol_L),
			getResources().getString(R.string.Blood_Pressure_Level_normal),getResources().getString(R.string.Blood_Pressure_Level_Low)
	};

	/**
	 * Delegates to the two-argument constructor, so the screen size is read here too.
	 */
	public BP_Who_ViewV2(Context context) {
		this(context, null);
	}

	/**
	 * Every constructor reads the display size. onMeasure and all scaling depend on
	 * screenWidth and screenHeigh.
	 */
	public BP_Who_ViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;// 屏幕宽度
		screenHeigh = getResources().getDisplayMetrics().heightPixels;// 屏幕高度
	}

	public BP_Who_ViewV2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;// 屏幕宽度
		screenHeigh = getResources().getDisplayMetrics().heightPixels;// 屏幕高度
	}
	
	/**
	 * The measure specs are ignored and the view always reports the full screen size. The scale
	 * factors map the 720x1280 design space onto that size; on a 1080x1920 screen, for example,
	 * ratiox = 1080/720 = 1.5 and ratioy = 1920/1280 = 1.5.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ratiox = screenWidth / rRect.width();
		ratioy = screenHeigh / rRect.height();
		setMeasuredDimension((int)screenWidth, (int)screenHeigh);
	}
	
	/**
	 * The background and axes are drawn before the pin so the pin sits on top of them. The null
	 * check on slot 0 re-decodes both bitmaps after destroyDrawingCache has cleared them, using
	 * the current mode and reading.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bp_icon[0] == null) {
			initBitmap();
		}
		drawRang(canvas);
		
		drawTuDing(canvas);
		
		drawText(canvas);
	}
	
	/**
	 * Everything here is drawn in design units inside one save/scale/restore pair, so the scale
	 * does not leak into later draw calls. The axes run along x=152 and y=507, which are the left
	 * and bottom edges of the background rect.
	 */
	private void drawRang(Canvas canvas){
		canvas.save() ;
		canvas.scale(ratiox, ratioy);
		
		//画曲线图片
		canvas.drawBitmap(bp_icon[0], bitMapRect_src[0], bitMapRect_dst[0], null);
		
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		paint.setTypeface(AppsDeviceParameters.typeFace);
		//画表格坐标线 坐标轴
		paint.setColor(Color.parseColor("#666666"));
		paint.setStrokeWidth(3);
		// The vertical axis runs from y=32 to y=507. The horizontal axis starts one unit left of
		// x=152 so the two strokes meet at the corner without a gap.
		canvas.drawLine(152, 32, 152, 507, paint);
		canvas.drawLine(151, 507, 645, 507, paint);

		//写坐标轴上数字
		paint.setTextAlign(Align.RIGHT);
		paint.setTextSize(26);
		
		// In WHO mode the vertical ticks are about 55 units apart and the horizontal ticks exactly
		// 55 apart. These spacings roughly match the segment boundaries that drawTuDing uses to
		// place the pin.
		if (mISwho) {
			if (mBPUnit == 0) {
				canvas.drawText("180", 137, 186, paint);
				canvas.drawText("160", 137, 241, paint);
				canvas.drawText("140", 137, 296, paint);
				canvas.drawText("130", 137, 351, paint);
				canvas.drawText("120", 137, 406, paint);
				
				paint.setTextAlign(Align.CENTER);
				canvas.drawText("80", 262, 536, paint);
				canvas.drawText("85", 317, 536, paint);
				canvas.drawText("90", 372, 536, paint);
				canvas.drawText("100", 427, 536, paint);
				canvas.drawText("110", 482, 536, paint);
				
				paint.setTextAlign(Align.LEFT);
				if(Locale.getDefault().getLanguage().equals("")){
					
				}
				
				// Arabic gets a smaller header (22) and caption (18) than other languages, which
				// use 26.
				if (Locale.getDefault().getLanguage().equals("ar")) {
					paint.setTextSize(22);
				} else {
					paint.setTextSize(26);
				}
				canvas.drawText(txt_str[0], rRect.left + 163, rRect.top + 58, paint);
				if (Locale.getDefault().getLanguage().equals("ar")) {
					paint.setTextSize(18);
				} else {
					paint.setTextSize(26);
				}
				canvas.drawText(txt_str[1], rRect.left + 537, rRect.top + 536, paint);
				
				canvas.drawText("(" + txt_str[2] + ")", rRect.left + 163, rRect.top + 88, paint);
				canvas.drawText("(" + txt_str[2] + ")", rRect.left + 537, rRect.top + 566, paint);
				
			}else {
				// The alternate-unit tick strings are longer, so they use size 24, and they sit 5
				// units higher than the mmHg ticks.
				paint.setTextSize(24);
				canvas.drawText("24.0", 137, 181, paint);
				canvas.drawText("21.3", 137, 236, paint);
				canvas.drawText("18.7", 137, 291, paint);
				canvas.drawText("17.3", 137, 346, paint);
				canvas.drawText("16.0", 137, 401, paint);
				
				paint.setTextAlign(Align.CENTER);
				canvas.drawText("10.7", 262, 536, paint);
				canvas.drawText("11.3", 317, 536, paint);
				canvas.drawText("12.0", 372, 536, paint);
				canvas.drawText("13.3", 427, 536, paint);
				canvas.drawText("14.7", 482, 536, paint);
				
				paint.setTextAlign(Align.LEFT);
				if (Locale.getDefault().getLanguage().equals("ar")) {
					paint.setTextSize(22);
				} else {
					paint.setTextSize(26);
				}
				canvas.drawText(txt_str[0], rRect.left + 163, rRect.top + 58, paint);
				if (Locale.getDefault().getLanguage().equals("ar")) {
					paint.setTextSize(18);
				} else {
					paint.setTextSize(26);
				}
				canvas.drawText(txt_str[1], rRect.left + 537, rRect.top + 536, paint);
				canvas.drawText("(" + txt_str[3] + ")", rRect.left + 163, rRect.top + 88, paint);
				canvas.drawText("(" + txt_str[3] + ")", rRect.left + 537, rRect.top + 566, paint);
			}
			// The corner label is right-aligned at x=133, just left of the axis. Its size shrinks
			// with length: under 6 characters it is 40, from 6 to 9 it is 25, and 10 or more it is
			// 15. An 8-character string, for example, is drawn at 25.
			paint.setTextAlign(Align.RIGHT);
			if (txt_str[4].length() >= 6) {
				if (txt_str[4].length()>= 10) {
					paint.setTextSize(15);
				}else {
					paint.setTextSize(25);
				}
				
			} else {
				paint.setTextSize(40);
			}
			canvas.drawText(txt_str[4], rRect.left + 133, rRect.top + 62, paint);
		} else {
			// The non-WHO layout has three ticks on each axis, about 80 units apart. The unit
			// header here keeps size 26 and has no Arabic adjustment.
			if (mBPUnit == 0) {
				
				canvas.drawText("120", rRect.left + 137, rRect.top + 367, paint);
				canvas.drawText("140", rRect.left + 137, rRect.top + 286, paint);
				canvas.drawText("160", rRect.left + 137, rRect.top + 209, paint);
				
				paint.setTextAlign(Align.CENTER);
				canvas.drawText("80", rRect.left + 305, rRect.top + 536, paint);
				canvas.drawText("90", rRect.left + 381, rRect.top + 536, paint);
				canvas.drawText("100", rRect.left + 465, rRect.top + 536, paint);
				
				paint.setTextAlign(Align.LEFT);
				canvas.drawText(txt_str[0], rRect.left + 163, rRect.top + 58, paint);
				if (Locale.getDefault().getLanguage().equals("ar")) {
					paint.setTextSize(18);
				} else {
					paint.setTextSize(26);
				}
				canvas.drawText(txt_str[1], rRect.left + 537, rRect.top + 536, paint);
				canvas.drawText("(" + txt_str[2] + ")", rRect.left + 163, rRect.top + 88, paint);
				canvas.drawText("(" + txt_str[2] + ")", rRect.left + 537, rRect.top + 566, paint);
			}else {
				canvas.drawText("16.0", rRect.left + 137, rRect.top + 367, paint);
				canvas.drawText("18.7", rRect.left + 137, rRect.top + 286, paint);
				canvas.drawText("21.3", rRect.left + 137, rRect.top + 209, paint);
				
				paint.setTextAlign(Align.CENTER);
				canvas.drawText("10.7", rRect.left + 305, rRect.top + 536, paint);
				canvas.drawText("12.0", rRect.left + 381, rRect.top + 536, paint);
				canvas.drawText("13.3", rRect.left + 465, rRect.top + 536, paint);
				
				paint.setTextAlign(Align.LEFT);
				canvas.drawText(txt_str[0], rRect.left + 163, rRect.top + 58, paint);
				if (Locale.getDefault().getLanguage().equals("ar")) {
					paint.setTextSize(18);
				} else {
					paint.setTextSize(26);
				}
				canvas.drawText(txt_str[1], rRect.left + 537, rRect.top + 536, paint);
				canvas.drawText("(" + txt_str[3] + ")", rRect.left + 163, rRect.top + 88, paint);
				canvas.drawText("(" + txt_str[3] + ")", rRect.left + 537, rRect.top + 566, paint);
			}
			paint.setTextAlign(Align.RIGHT);
			if (txt_str[5].length() >= 6) {
				if (txt_str[5].length()>= 10) {
					paint.setTextSize(15);
				}else {
					paint.setTextSize(25);
				}
			} else {
				paint.setTextSize(40);
			}
			canvas.drawText(txt_str[5], rRect.left + 133, rRect.top + 62, paint);
		}
		
		
		// A light 10-unit stroke along y=0. Half of its width falls above the canvas, so about a
		// 5-unit strip is painted across the top edge.
		paint.setStrokeWidth(10);
		paint.setColor(Color.parseColor("#f8f8f8"));
		canvas.drawLine(0, 0, 720, 0, paint);
		
		canvas.restore() ;
	}
	
	
	private void drawText(Canvas canvas){
		canvas.save() ;
		canvas.scale(ratiox, ratioy);
		canvas.restore() ;
	}
	
	
	/**
	 * Converts the reading to a point (X, Y) in design units by piecewise linear interpolation
	 * between tick positions. It then draws the pin with its tip at that point and a level label
	 * beside it. The save at the start and the restore at the end undo both the scale and any
	 * label translation.
	 */
	private void drawTuDing(Canvas canvas){
		float X = 0,Y = 0;
		
		canvas.save() ;
		canvas.scale(ratiox, ratioy);
		
		if (mISwho) {
			// WHO mode, horizontal position. Each diastolic band maps onto its own pixel span. For
			// example, mDIA=87 falls in the 85–90 band, giving X = 313 + 56*(2/5) = 335.4. Values
			// of 110 and above are capped at 538, the right edge of the background.
			if (mDIA >= 80 && mDIA < 85) {
				X = 262 + 51 * ((mDIA - 80) / 5.0f);
			}else if (mDIA >= 85 && mDIA < 90) {
				X = 313 + 56 * ((mDIA - 85) / 5.0f);
			}else if (mDIA >= 90 && mDIA < 100) {
				X = 369 + 57 * ((mDIA - 90) / 10.0f);
			}else if (mDIA >= 100 && mDIA < 110) {
				X = 426 + 56 * ((mDIA - 100) / 10.0f);
			}else if (mDIA >= 110) {
				X = 482 + 56 * ((mDIA - 110) / 10.0f);
				if (X > 538) {
					X = 538;
				}
			}else if (mDIA < 80) {
				X = 152 + 110 * (mDIA / 80.0f);
				if (X < 152) {
					X = 152;
				}
			}
			
			// Systolic position works the same way, but Y falls as pressure rises. For example,
			// mSYS=135 gives 347 - 56*(5/10) = 319. At 180 and above it is capped at 121, the top
			// of the background, and below 120 it is scaled down toward the axis at 507.
			if (mSYS >= 120 && mSYS < 130) {
				Y = 399 - 52 * ((mSYS - 120) / 10.0f );
			}else if (mSYS >= 130 && mSYS < 140) {
				Y = 347 - 56 * ((mSYS - 130) / 10.0f );
			}else if (mSYS >= 140 && mSYS < 160) {
				Y = 291 - 57 * ((mSYS - 140) / 20.0f );
			}else if (mSYS >= 160 && mSYS < 180) {
				Y = 234 - 55 * ( (mSYS - 160) / 20.0f );
			}else if (mSYS >= 180) {
				Y = 179 - 58 * ( (mSYS - 180 ) / 20.0f );
				if (Y < 121) {
					Y = 121;
				}
			}else if (mSYS < 120) {
				Y = 507 - 108 * ((mSYS / 120.0f));
				if (Y > 507) {
					Y = 507;
				}
			}else {
				Y = 777 ;
			}
		}else {
			// Non-WHO mode uses three 10-mmHg diastolic bands of about 77–79 units each. For
			// example, mDIA=95 gives X = 384 + 77*0.5 = 422.5, capped at 538. Below 80, the 0–80
			// range maps onto x 152–305.
			if (mDIA >= 80 && mDIA < 90) {
				X = 305 + 79 * ((mDIA - 80) / 10.0f);
			}else if (mDIA >= 90 && mDIA < 100) {
				X = 384 + 77 * ((mDIA - 90) / 10.0f);
			}else if (mDIA >= 100) {
				X = 461 + 77 * ((mDIA - 100) / 10.0f);
				if (X > 538) {
					X = 538;
				}
			}else if (mDIA < 80) {
				X = 152 + 153 * (mDIA / 80.0f);
				if (X < 152) {
					X = 152;
				}
			}
			
			// Non-WHO systolic bands are 20 mmHg wide. For example, mSYS=150 gives Y = 279 -
			// 79*0.5 = 239.5. At 160 and above it is capped at 123, and below 120 the 0–120 range
			// maps onto y 507–356.
			if (mSYS >= 120 && mSYS < 140) {
				Y = 356 - 77 * ((mSYS - 120) / 20.0f);
			}else if (mSYS >= 140 && mSYS < 160) {
				Y = 279 - 79 * ((mSYS - 140) / 20.0f );
			}else if (mSYS >= 160) {
				Y = 200 - 77 * ( (mSYS - 160 ) / 20.0f );
				if (Y < 123) {
					Y = 123;
				}
			}else if (mSYS < 120) {
				Y = 507 - 151 * ((mSYS / 120.0f));
				if (Y > 507) {
					Y = 507;
				}
			}else {
				Y = 777 ;
			}
		}
		
		// The pin is centred horizontally on X, and its bottom edge sits on Y so the tip marks the
		// point. With a 40-wide pin at X=335, for example, it spans 315 to 355. The integer
		// division in getWidth()/2 drops any odd pixel.
		int left = (int)(rRect.left + X - bp_icon[1].getWidth() / 2);
		int top = (int)(rRect.top + Y - bp_icon[1].getHeight());
		int right = (int)(rRect.left + X + bp_icon[1].getWidth() / 2);
		int bottom = (int)(rRect.top + Y);
		
		bitMapRect_dst[1] = new Rect(left, top, right, bottom);
		canvas.drawBitmap(bp_icon[1], bitMapRect_src[1], bitMapRect_dst[1], null);
		TextPaint  textpaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textpaint.setTypeface(AppsDeviceParameters.typeFace);
		textpaint.setTextAlign(Align.CENTER);
		// One specific device model gets a smaller base label size of 14 instead of 20.
		if (Build.MODEL.equals("GT-I9200")) {
			textpaint.setTextSize(14);//设置字体大小
		} else {
			textpaint.setTextSize(20);//设置字体大小
		}
		
		StaticLayout layout = null;
		StaticLayout layout_en = null;
		// This is the vertical middle of the pin. Each label is translated to about 23 units above
		// it, with a larger offset for long strings, and X is added on top. Because the translate
		// comes after the scale, these offsets are in design units.
		int y = (int)(rRect.top + Y - bp_icon[1].getHeight() / 2);
		
		
		if (!mISwho) {
			// Non-WHO labels follow the same getJNCrang class used to pick the pin in initBitmap,
			// so the image and the text agree. Each layout wraps at 100 units. Arabic and Farsi
			// shift the label 40 units left and use size 16.
			switch (PublicMethod.getJNCrang( mSYS , mDIA)) {
			case 1:
				layout = new StaticLayout(getResources().getString(2131296313), textpaint,100, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				
				// On a 480x800 screen, as reported by AppsDeviceParameters, the label is enlarged
				// to 16.
				if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
					textpaint.setTextSize(16);//设置字体大小
				}
				
				if (isArFa()) {
					textpaint.setTextSize(16);
					canvas.translate(rRect.left + X - 40, rRect.top + y - 23 );
				}else {
					canvas.translate(rRect.left + X, rRect.top + y - 23 );
				}
				
				layout.draw(canvas);
				break;
			case 2:
				layout = new StaticLayout(getResources().getString(R.string.High ), textpaint,100, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				if (isArFa()) {
					textpaint.setTextSize(16);
					canvas.translate(rRect.left + X - 40, rRect.top + y - 23 );
				}else {
					canvas.translate(rRect.left + X, rRect.top + y - 23 );
				}
				layout.draw(canvas);
				break;
				
			case 3:
				layout = new StaticLayout(getResources().getString(R.string.Very_High ), textpaint,100, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				if (isArFa()) {
					textpaint.setTextSize(16);
					canvas.translate(rRect.left + X - 40, rRect.top + y - 23 );
				}else {
					canvas.translate(rRect.left + X, rRect.top + y - 23 );
				}
				layout.draw(canvas);
				break;
				
			case 4:
				layout = new StaticLayout(getResources().getString(R.string.SuperHigh ), textpaint,100, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				if (isArFa()) {
					textpaint.setTextSize(16);
					canvas.translate(rRect.left + X - 40, rRect.top + y - 23 );
				}else {
					canvas.translate(rRect.left + X, rRect.top + y - 23 );
				}
				layout.draw(canvas);
				break;

			default:
				break;
			}
		}else {
			
			// WHO labels are chosen by mBPLevel. Two layouts are built: a 100-unit one for most
			// locales and a narrower 50-unit one that is drawn only on the special device model in
			// the Arabic/Farsi branch, or for English on that model with level 2.
			switch (mBPLevel) {
			case 1:
				layout = new StaticLayout(getResources().getString(R.string.Low), textpaint,100, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				layout_en = new StaticLayout(getResources().getString(R.string.Low), textpaint,50, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
					textpaint.setTextSize(16);//设置字体大小
				}
				
				if (isArFa()) {
					if (Build.MODEL.equals("GT-I9200")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 15, rRect.top + y - 23 );
						layout_en.draw(canvas);
					} else {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 30, rRect.top + y - 23 );
						layout.draw(canvas);
					}
				} else {
					// Per-language adjustments follow. German is drawn at size 16. Romanian is
					// drawn smaller and 35 to 55 units higher, so its wrapped lines stay clear of
					// the pin. Italian on the special model is drawn at 12 and 30 units higher.
					if (AdaptationUtils.equal2L("de")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X , rRect.top + y - 23 );
						layout.draw(canvas);
					} else if (Locale.getDefault().getLanguage().equals("ro")) {
						if (Build.MODEL.equals("GT-I9200")) {
							textpaint.setTextSize(12);
							canvas.translate(rRect.left + X , rRect.top + y - 35 );
							layout.draw(canvas);
						} else {
							textpaint.setTextSize(14);
							canvas.translate(rRect.left + X , rRect.top + y - 55 );
							layout.draw(canvas);
						}
					} else if (Locale.getDefault().getLanguage().equals("it") && Build.MODEL.equals("GT-I9200")) {
						textpaint.setTextSize(12);
						canvas.translate(rRect.left + X , rRect.top + y - 30 );
						layout.draw(canvas);
					} else {
						canvas.translate(rRect.left + X , rRect.top + y - 23 );
						layout.draw(canvas);
					}
				}
				break;
				
			case 2:
				layout = new StaticLayout(getResources().getString(R.string.Normal), textpaint,100, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				layout_en = new StaticLayout(getResources().getString(R.string.Normal), textpaint,50, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				if (isArFa()) {
					if (Build.MODEL.equals("GT-I9200")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 15, rRect.top + y - 23 );
						layout_en.draw(canvas);
					} else {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 30, rRect.top + y - 23 );
						layout.draw(canvas);
					}
				} else {
					if (Build.MODEL.equals("GT-I9200") && AdaptationUtils.equal2L("en")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 10, rRect.top + y - 23 );
						layout_en.draw(canvas);
					} else if (AdaptationUtils.equal2L("de")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X , rRect.top + y - 23 );
						layout.draw(canvas);
					} else if (Locale.getDefault().getLanguage().equals("ro")) {
						if (Build.MODEL.equals("GT-I9200")) {
							textpaint.setTextSize(12);
							canvas.translate(rRect.left + X , rRect.top + y - 35 );
							layout.draw(canvas);
						} else {
							textpaint.setTextSize(14);
							canvas.translate(rRect.left + X , rRect.top + y - 55 );
							layout.draw(canvas);
						}
					} else if (Locale.getDefault().getLanguage().equals("it") && Build.MODEL.equals("GT-I9200")) {
						textpaint.setTextSize(12);
						canvas.translate(rRect.left + X , rRect.top + y - 30 );
						layout.draw(canvas);
					} else if (Locale.getDefault().getLanguage().equals("es") && Build.MODEL.equals("GT-I9200")) {
						textpaint.setTextSize(10);
						canvas.translate(rRect.left + X , rRect.top + y - 30 );
						layout.draw(canvas);
					} else if (Locale.getDefault().getLanguage().equals("pt") && Build.MODEL.equals("GT-I9200")) {
						textpaint.setTextSize(12);
						canvas.translate(rRect.left + X , rRect.top + y - 30 );
						layout.draw(canvas);
					} else {
						// A translated "Normal" string of 15 or more characters is drawn at size
						// 14 and 40 units higher, since it wraps onto more lines within the
						// 100-unit width. Shorter strings use size 16 at the usual 23-unit offset.
						if (getResources().getString(R.string.Normal).length() >= 15) {
							textpaint.setTextSize(14);
							canvas.translate(rRect.left + X , rRect.top + y - 40 );
							layout.draw(canvas);
						} else {
							textpaint.setTextSize(16);
							canvas.translate(rRect.left + X , rRect.top + y - 23 );
							layout.draw(canvas);
						}
					}
				}
				break;
				
			case 3:
				layout = new StaticLayout(getResources().getString(R.string.ElevatedPressure), textpaint,100, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				layout_en = new StaticLayout(getResources().getString(R.string.ElevatedPressure), textpaint,50, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				if (isArFa()) {
					if (Build.MODEL.equals("GT-I9200")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 15, rRect.top + y - 23 );
						layout_en.draw(canvas);
					} else {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 30, rRect.top + y - 23 );
						layout.draw(canvas);
					}
				} else {
					if (AdaptationUtils.equal2L("de")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X , rRect.top + y - 23 );
						layout.draw(canvas);
					} else if (Locale.getDefault().getLanguage().equals("ro")) {
						if (Build.MODEL.equals("GT-I9200")) {
							textpaint.setTextSize(12);
							canvas.translate(rRect.left + X , rRect.top + y - 35 );
							layout.draw(canvas);
						} else {
							textpaint.setTextSize(14);
							canvas.translate(rRect.left + X , rRect.top + y - 55 );
							layout.draw(canvas);
						}
					} else if (Locale.getDefault().getLanguage().equals("it") && Build.MODEL.equals("GT-I9200")) {
						textpaint.setTextSize(12);
						canvas.translate(rRect.left + X , rRect.top + y - 30 );
						layout.draw(canvas);
					}else {
						canvas.translate(rRect.left + X , rRect.top + y - 23 );
						layout.draw(canvas);
					}
				}
				break;
				
			case 4:
				layout = new StaticLayout(getResources().getString(R.string.irst_stageHypertension), textpaint,100, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				layout_en = new StaticLayout(getResources().getString(R.string.irst_stageHypertension), textpaint,50, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				// For levels 4 to 6, Arabic and Farsi shift the label 40 units left instead of 30,
				// to make room for the longer strings.
				if (isArFa()) {
					if (Build.MODEL.equals("GT-I9200")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 15, rRect.top + y - 23 );
						layout_en.draw(canvas);
					} else {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 40, rRect.top + y - 23 );
						layout.draw(canvas);
					}
				} else {
					if (AdaptationUtils.equal2L("de")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X , rRect.top + y - 23 );
						layout.draw(canvas);
					}else {
						canvas.translate(rRect.left + X , rRect.top + y - 23 );
						layout.draw(canvas);
					}
				}
				break;
				
			case 5:
				layout = new StaticLayout(getResources().getString(R.string.Second_stageHypertension), textpaint,100, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				layout_en = new StaticLayout(getResources().getString(R.string.Second_stageHypertension), textpaint,50, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				if (isArFa()) {
					if (Build.MODEL.equals("GT-I9200")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 15, rRect.top + y - 23 );
						layout_en.draw(canvas);
					} else {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 40, rRect.top + y - 23 );
						layout.draw(canvas);
					}
				} else {
					if (AdaptationUtils.equal2L("de")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X , rRect.top + y - 23 );
						layout.draw(canvas);
					} else if (Locale.getDefault().getLanguage().equals("ro")) {
						textpaint.setTextSize(14);
						canvas.translate(rRect.left + X , rRect.top + y - 55 );
						layout.draw(canvas);
					} else {
						// Uses the same length rule as level 2: 15 or more characters gives size
						// 14 and a 40-unit offset.
						if (getResources().getString(R.string.Second_stageHypertension).length() >= 15) {
							textpaint.setTextSize(14);
							canvas.translate(rRect.left + X , rRect.top + y - 40 );
							layout.draw(canvas);
						} else {
							textpaint.setTextSize(16);
							canvas.translate(rRect.left + X , rRect.top + y - 23 );
							layout.draw(canvas);
						}
					}
				}
				break;
				
			case 6:
				layout = new StaticLayout(getResources().getString(R.string.IsolatedSystolicHypertension), textpaint,100, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				layout_en = new StaticLayout(getResources().getString(R.string.IsolatedSystolicHypertension), textpaint,50, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				if (isArFa()) {
					if (Build.MODEL.equals("GT-I9200")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 40, rRect.top + y - 23 );
						layout_en.draw(canvas);
					} else {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X - 40, rRect.top + y - 23 );
						layout.draw(canvas);
					}
				} else {
					if (AdaptationUtils.equal2L("de")) {
						textpaint.setTextSize(16);
						canvas.translate(rRect.left + X , rRect.top + y - 23 );
						layout.draw(canvas);
					}else {
						canvas.translate(rRect.left + X , rRect.top + y - 23 );
						layout.draw(canvas);
					}
				}
				break;
				
			default:
				break;
			}
			
		}
		
		canvas.restore() ;
	}
	
	/**
	 * Stores the reading and decodes the bitmaps for the chosen mode. This must run before the
	 * first draw, because onDraw uses the pin bitmap without checking. It does not call
	 * invalidate() itself.
	 */
	public void getDataId_who(Data_TB_BPMeasureResult mData , int mBPUnit,boolean isWHO){
		mSYS = (int) mData.getSys();
		mDIA = (int) mData.getDia();
		this.mBPUnit = mBPUnit;
		mDate = PublicMethod.TS2String(mData.getBpMeasureDate());
		mBPLevel = mData.getBpLevel();
		this.mISwho = isWHO;
		initBitmap();
	}
	
	/**
	 * Offline counterpart of getDataId_who. It fills the same fields from an offline record and
	 * decodes the bitmaps the same way, and it also leaves the call to invalidate() to the caller.
	 */
	public void getDataId_whoOffline(Data_TB_BPOffLineResult mData_Offline , int mBPUnit,boolean isWHO){
		mSYS = (int) mData_Offline.getBpoffline_sys();
		mDIA = (int) mData_Offline.getBpoffline_dia();
		this.mBPUnit = mBPUnit;
		mDate = PublicMethod.TS2String(mData_Offline.getBpoffline_bpMeasureDate());
		mBPLevel = mData_Offline.getBpoffline_bpLevel();
		this.mISwho = isWHO;
		initBitmap();
	}
	
	/**
	 * Decodes the background and pin for the current mode and reading, so mISwho, mSYS, mDIA and
	 * mBPLevel must be set before it runs. Each call decodes new bitmaps into the slots without
	 * recycling the ones already there.
	 */
	private void initBitmap(){
		if (!mISwho) {
			//截取图片数据
			bp_icon[0] = BitmapFactory.decodeResource(getResources(), R.drawable.bp_crang_bg);
			
			bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(), bp_icon[0].getHeight());
			// The destination rect is 386 units square and fills the area between the axis at
			// x=152 and the point caps used in drawTuDing. Its top edge at y=121 sits just above
			// the systolic cap of 123.
			bitMapRect_dst[0] = new Rect(152, 121, 538, 507);
			
			// The pin image is picked from the same getJNCrang class that drawTuDing uses for the
			// label text. A result outside 1 to 4 leaves slot 1 as it was.
			switch (PublicMethod.getJNCrang( mSYS , mDIA)) {
			case 1:
				//截取图片数据
				bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.cuxue);
				bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
				break;
			case 2:
				//截取图片数据
				bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.yinechang);
				bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
				break;
				
			case 3:
				//截取图片数据
				bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.gaoechang);
				bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
				break;
				
			case 4:
				//截取图片数据
				bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.shuchang);
				bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
				break;

			default:
				break;
			}
			
		}else {
			
			bp_icon[0] = BitmapFactory.decodeResource(getResources(), R.drawable.bp_who_bj);
			bitMapRect_src[0] = new Rect(0, 0, bp_icon[0].getWidth(), bp_icon[0].getHeight());
			// The WHO background is one unit smaller on each side, so its right and bottom edges
			// end at 537 and 506.
			bitMapRect_dst[0] = new Rect(152, 121, 537, 506);
			
			// Levels 1 to 3 share their pin images with non-WHO classes 1 to 3. Any level outside
			// 1 to 6 falls to the default, which uses the same image as level 6, so slot 1 is
			// always filled in this mode.
			switch (mBPLevel) {
			case 1:
				//截取图片数据
				bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.cuxue);
				bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
				break;
			case 2:
				//截取图片数据
				bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.yinechang);
				bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
				break;
				
			case 3:
				//截取图片数据
				bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.gaoechang);
				bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
				break;
				
			case 4:
				//截取图片数据
				bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.xiao_1);
				bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
				break;
				
			case 5:
				//截取图片数据
				bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.shuchang);
				bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
				break;
				
			case 6:
				//截取图片数据
				bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.xiao_chanchiyouchuo);
				bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
				break;

			default:
				//截取图片数据
				bp_icon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.xiao_chanchiyouchuo);
				bitMapRect_src[1] = new Rect(0, 0, bp_icon[1].getWidth(), bp_icon[1].getHeight());
				break;
			}
			
			
		}
	}
	
	/**
	 * Returns true only when the default locale's language code is "ar" or "fa". drawTuDing uses
	 * it to shift labels left and reduce their size.
	 */
	public boolean isArFa(){
		Locale locale = Locale.getDefault();
		if (locale.getLanguage().equals("ar") || locale.getLanguage().equals("fa")) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Recycles both bitmaps and clears their slots; onDraw decodes them again before the next draw.
	 */
	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		if (bp_icon[0] != null && !bp_icon[0].isRecycled()) {
			bp_icon[0].recycle();
			bp_icon[0] = null;
		}
		
		if (bp_icon[1] != null && !bp_icon[1].isRecycled()) {
			bp_icon[1].recycle();
			bp_icon[1] = null;
		}
	}

}
