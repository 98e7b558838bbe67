/*
 * Custom view that draws the pulse reading: the rate in large digits, an icon that depends on the
 * irregular-beat flag, and the Pulse label with its unit. All drawing uses a fixed 720x1280 design
 * space, which drawdata scales to the display using ratios computed in onMeasure. Feeding a result
 * record through either getDataId method replaces the defaults of 80 and 0, and the next draw
 * shows the new values.
 */
package com.ellelor.result.bp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.main.AppsDeviceParameters;

public class BP_Result_ViewPulse extends View {

	private String TAG = "BP_Result_ViewV2";
	private Context m_context;

	private int mPULSE;
	/**
	 * A value of 0 draws the normal icon and 1 draws the irregular one. Any other value draws no
	 * icon.
	 */
	private int mIBH; // 脉搏异常标示

	/**
	 * 
	 * 设置缩放级别
	 * 
	 */
	private float mRatiox = 0;

	private float mRatioy = 0;

	public float mScreenWidth = 0;
	public float mScreenHeigh = 0;

	/**
	 * Design-space size that every drawing coordinate below is expressed in.
	 */
	private Rect rRect = new Rect(0, 0, 720, 1280);

	final int mCenter_X = 362;
	final int mCenter_Y = 337;
	final float mRadius_B = 274; // 大圆半径
	final float mRadius_S = 224; // 小圆半径

	public BP_Result_ViewPulse(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mPULSE = 80;
		mIBH = 0;
	}

	public BP_Result_ViewPulse(Context context) {
		super(context);
		mPULSE = 80;
		mIBH = 0;// 定义脉搏
	}

	public BP_Result_ViewPulse(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.m_context = context;
		mPULSE = 80;
		mIBH = 0;
		// The view sizes itself from the full display metrics rather than from its layout
		// parameters.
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
		// Maps design coordinates onto the screen. For example, a 1080x1920 display gives ratios
		// of 1.5 and 1.5, so x=614 lands at 921 pixels.
		canvas.scale(mRatiox, mRatioy);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

		// 脉搏的数字显示
		p.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		p.setColor(Color.parseColor("#ffffff"));
		p.setTextAlign(Align.RIGHT);
		p.setTextSize(158);
		// Right alignment anchors the number's right edge at x=614, so two-digit and three-digit
		// rates end at the same place.
		canvas.drawText(mPULSE + "", 614, 158, p);

		Paint paintIcon = new Paint(Paint.ANTI_ALIAS_FLAG);
		Resources r = m_context.getResources();
		if (mIBH == 0) {

			canvas.drawBitmap(BitmapFactory.decodeResource(r, R.drawable.bp_activity_v2_icon_pulser_zc_four), 360, 125,
					paintIcon); // 正常脉搏图标
		} else if (mIBH == 1) {
			// The irregular icon is drawn 25 design units further left than the normal one.
			canvas.drawBitmap(BitmapFactory.decodeResource(r, R.drawable.bp_activity_v2_icon_pulser_yc_four), 335, 125,
					paintIcon); // 异常脉搏图标
		}

		// 脉搏的文字显示Pulse
		Paint p2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		p2.setColor(Color.parseColor("#ffffff"));
		p2.setTextAlign(Align.LEFT);
		p2.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		p2.setTextSize(68);
		canvas.drawText(getResources().getString(R.string.result_pulse), 100, 114, p2);

		p2.setTextSize(28);
		p2.setTypeface(AppsDeviceParameters.typeFace); // 设置字体
		canvas.drawText(getResources().getString(R.string.public_pulse_unit), 100, 162, p2);

		// Restores the unscaled canvas state saved at the start of drawdata.
		canvas.restore();
	}

	/**
	 * 接收测量结果数据
	 */
	public void getDataId_result(Data_TB_BPMeasureResult d, int bpUnit, boolean isWHO) {
		mPULSE = d.getPulse();
		mIBH = d.getIsIHB();
	}

	public void getDataId_resultOffline(Data_TB_BPOffLineResult d, int bpUnit, boolean isWHO) {
		mPULSE = d.getBpoffline_pulse();
		mIBH = d.getBpoffline_isIHB();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawdata(canvas);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Screen-to-design ratios that drawdata applies as the canvas scale.
		mRatiox = mScreenWidth / rRect.width();
		mRatioy = mScreenHeigh / rRect.height();
		// Claims the whole display in pixels, whatever the parent's measure specs ask for.
		setMeasuredDimension((int) mScreenWidth, (int) mScreenHeigh);
	}
}
