/*
 * Draws one dial bitmap rotated by the current angle, with the pivot and offset chosen from a
 * table of exact screen resolutions and device model names. getAngle may be called from another
 * thread: it posts the value through a Handler bound to the creating thread, which stores it in
 * degree and invalidates, so onDraw later runs drawDegree. onMeasure sets the view to the full
 * screen size and derives per-axis scale factors against a 1080 by 1920 design. Only the
 * two-argument constructor used for XML inflation decodes the bitmap; with the other two
 * constructors nothing is drawn until loadBitmap is called.
 */
package com.ellelor.test.bp;

import com.ellelor.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;

public class Bp7MeasureDegree_View extends View {
	public Bitmap bitmapdgree;
	/**
	 * Design-space reference of 1080 by 1920, used only for the scale ratios in onMeasure.
	 */
	private Rect rRect = new Rect(0, 0, 1080, 1920);
	/**
	 * Angle in degrees; the drawn rotation is 55 minus this value, so the default of 55 draws the
	 * bitmap unrotated.
	 */
	public int degree = 55;
	private float ratiox = 0;
	private float ratioy = 0;
	private String TAG = "Bp7MeasureDegree_View";

	public Bp7MeasureDegree_View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Bp7MeasureDegree_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadBitmap();
	}

	public Bp7MeasureDegree_View(Context context) {
		super(context);
	}
	
	/**
	 * Built with the no-argument Handler constructor, so messages run on the looper of the thread
	 * that constructs the view.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = (Bundle) msg.obj;
			// 各个角度数值
			degree = bundle.getInt("angle");
			invalidate();
			super.handleMessage(msg);
		}
	};

	/**
	 * Sets the displayed angle asynchronously by posting it in a Bundle under the key "angle".
	 */
	public void getAngle(int angle) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("angle", angle);
		msg.obj = bundle;
		msg.what = 0;
		handler.sendMessage(msg);
	}

	public void drawDegree( Canvas canvas) {
		canvas.save();
		Log.i(TAG, "手机型号--" + Build.MODEL);
		// The two listed models skip the design-space scale and are drawn with fixed bounds in
		// their own branches below.
		if (!Build.MODEL.equals("GT-I9200") && !Build.MODEL.equals("XM50t")) {
			canvas.scale(ratiox, ratioy);
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Matrix matrix = new Matrix();
		PaintFlagsDrawFilter setfil = new PaintFlagsDrawFilter(0,
				Paint.FILTER_BITMAP_FLAG);// 抗锯齿
		canvas.setDrawFilter(setfil);
		LogUtils.i(AdaptationUtils.getScreenWidth()+"--"+AdaptationUtils.getScreenHeigh()+ Build.MODEL );
		// Branches are tested in order, so screen sizes take priority over model names: a listed
		// model with a matching resolution takes the resolution branch.
		if (AppsDeviceParameters.screenWidth == 1080 && AppsDeviceParameters.screenHeigh == 1920) {
			matrix.setTranslate(0, bitmapdgree.getHeight() + 200);
			// The rotation -(degree + 35 - 90) equals 55 - degree; for degree 90 the bitmap turns
			// 35 degrees counter-clockwise about (200, bitmap height + 155).
			matrix.setRotate(-(degree + 35 - 90), 200, bitmapdgree.getHeight() + 155);
			canvas.setMatrix(matrix);
			//小米NOTE单独调整绘图位置
			if (AdaptationUtils.equalXdevice("MI NOTE LTE")) {
				canvas.drawBitmap(bitmapdgree, 205, 380, paint);
			} else {
				canvas.drawBitmap(bitmapdgree, 120, 360, paint);
			}
		} else if (AppsDeviceParameters.screenWidth == 1080&& AppsDeviceParameters.screenHeigh == 1776) {
			LogUtils.i("AppsDeviceParameters.screenWidth == 1080 && AppsDeviceParameters.screenHeigh == 1776");
			matrix.setTranslate(0, bitmapdgree.getHeight() + 200);
			matrix.setRotate(-(degree + 35 - 90), 200, bitmapdgree.getHeight() + 155);
			canvas.setMatrix(matrix);
			canvas.drawBitmap(bitmapdgree, 60, 290, paint);
		} else if (AppsDeviceParameters.screenHeigh < 2560 && AppsDeviceParameters.screenWidth == 1440) {
			if (AdaptationUtils.equalXdevice("LG-D855")) {
				LogUtils.i("wolegequwolegequ wolegequ wolegequ");
				matrix.setTranslate(0, bitmapdgree.getHeight() + 200);
				matrix.setRotate(-(degree + 35 - 90), 200, bitmapdgree.getHeight() + 155);
				canvas.setMatrix(matrix);
				canvas.drawBitmap(bitmapdgree, 120, 350, paint);
			} else{
				matrix.setTranslate(0, bitmapdgree.getHeight() + 200);
				matrix.setRotate(-(degree + 35 - 90), 200, bitmapdgree.getHeight() + 155);
				canvas.setMatrix(matrix);
				canvas.drawBitmap(bitmapdgree, 300, 410, paint);
			}
		}else if(AppsDeviceParameters.screenHeigh ==2560 && AppsDeviceParameters.screenWidth == 1440){
			LogUtils.i("wolegequwolegequ wolegequ wolegequ-------");
			matrix.setTranslate(0, bitmapdgree.getHeight() + 200);
			matrix.setRotate(-(degree + 35 - 90), 200, bitmapdgree.getHeight() + 155);
			canvas.setMatrix(matrix);
			canvas.drawBitmap(bitmapdgree, 210, 455, paint);
		}
		else if (Build.MODEL.equals("GT-I9200")) {
			Drawable drawable = this.getResources().getDrawable(R.drawable.xuanzhuan);
			int half=0;
			int w=bitmapdgree.getWidth();
			int h=bitmapdgree.getHeight();
			if(w>h){
			 	half=h/2;
			}else{
				half=w/2;
			}
			// Uses the resource as a Drawable, stretched into a fixed 680 by 680 box and rotated
			// about a fixed pivot, instead of drawing the bitmap.
			drawable.setBounds(20, 320, 700, 1000);
			matrix.setRotate(-(degree + 35 - 90), 190, 920);
			canvas.setMatrix(matrix);
			drawable.draw(canvas);
		} else if (Build.MODEL.equals("XM50t")) {
			Drawable drawable = this.getResources().getDrawable(R.drawable.xuanzhuan);
			int half=0;
			int w=bitmapdgree.getWidth();
			int h=bitmapdgree.getHeight();
			if(w>h){
			 	half=h/2;
			}else{
				half=w/2;
			}
			drawable.setBounds(20, 260, 700, 940);
			matrix.setRotate(-(degree + 35 - 90), 172, 860);
			canvas.setMatrix(matrix);
			drawable.draw(canvas);
		}else if (AppsDeviceParameters.screenWidth == 768 && AppsDeviceParameters.screenHeigh == 1184) {
			matrix.setTranslate(0, bitmapdgree.getHeight() + 200);
			matrix.setRotate(-(degree + 35 - 90), 200, bitmapdgree.getHeight() + 155);
			canvas.setMatrix(matrix);
			canvas.drawBitmap(bitmapdgree, 49, 254, paint);
		} else if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
			matrix.setTranslate(0, bitmapdgree.getHeight() + 200);
			matrix.setRotate(-(degree + 35 - 90), 150, bitmapdgree.getHeight() + 85);
			canvas.setMatrix(matrix);
			canvas.drawBitmap(bitmapdgree, -10, 200, paint);
		} else if (AppsDeviceParameters.screenWidth == 720 && AppsDeviceParameters.screenHeigh == 1184) {
			matrix.setTranslate(0, bitmapdgree.getHeight() + 200);
			matrix.setRotate(-(degree + 35 - 90), 200, bitmapdgree.getHeight() + 155);
			canvas.setMatrix(matrix);
			canvas.drawBitmap(bitmapdgree, 20, 254, paint);
		} else {
			matrix.setTranslate(0, bitmapdgree.getHeight() + 200);
			matrix.setRotate(-(degree + 35 - 90), 200, bitmapdgree.getHeight() + 155);
			canvas.setMatrix(matrix);
			canvas.drawBitmap(bitmapdgree, 73, 300, paint);
		}

		canvas.restore();
	}

	public void loadBitmap() {
		bitmapdgree = BitmapFactory.decodeResource(this.getResources(), R.drawable.xuanzhuan);
		invalidate();
	}

	/**
	 * Recycles and drops the bitmap; onDraw then draws nothing until loadBitmap runs again.
	 */
	public void destroyDrawingCache() {
		if (bitmapdgree != null) {
			if (bitmapdgree != null && !bitmapdgree.isRecycled()) {
				bitmapdgree.recycle();
			}
			bitmapdgree = null;
		}
	}

	/**
	 * 重写OnDraw()
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Skips drawing while no bitmap is loaded, which covers the constructors that never decode
		// one.
		if (bitmapdgree != null) {
			drawDegree(canvas);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Ratios of the real screen to 1080 by 1920; a 720 by 1280 screen gives about 0.667 on
		// both axes.
		ratiox = (float) AppsDeviceParameters.screenWidth / rRect.width();
		ratioy = (float) AppsDeviceParameters.screenHeigh / rRect.height();
		// The parent's measure specs are ignored, and the view always claims the full screen size.
		setMeasuredDimension(AppsDeviceParameters.screenWidth, AppsDeviceParameters.screenHeigh);
	}
}
