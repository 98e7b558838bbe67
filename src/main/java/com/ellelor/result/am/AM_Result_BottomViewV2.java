/*
 * Draws a vertical stack of sleep-segment blocks, one 240-unit-tall block per entry of the list
 * passed to getDataId_result, in a 720x1280 design space scaled to the screen. onMeasure derives
 * the x and y scale factors from the display size and sets the view height from the entry count.
 * onDraw installs the anti-aliasing filter and calls drawSectionData, which applies the scale and
 * paints every block. Both onMeasure and drawSectionData read the list, so getDataId_result has to
 * run before the view is measured or drawn. Each block shows a shaded header with start and end
 * date and time, three colored dots with labels, and three durations worked out from per-segment
 * counts.
 */
package com.ellelor.result.am;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.test.am.GetAM3SData.GetSleepData;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AM_Result_BottomViewV2 extends View {

	private final String TAG = "AM_Result_BottomViewV2";
	private Context mContext;
	/**
	 * Both start at 1.0 and are replaced in onMeasure by screen size divided by the 720x1280
	 * design size, so all drawing coordinates below are in design units.
	 */
	private float mRatiox, mRatioy; // 缩放系数
	private Paint paint;
	private PaintFlagsDrawFilter drawFilter;
	private float mScreenWidth = 0;// 屏幕宽度
	private float mScreenHeigh = 0;// 屏幕高度
	/**
	 * Reference design space. Every hard-coded x or y in drawSectionData assumes a width of 720
	 * and a height of 1280.
	 */
	private Rect rRect = new Rect(0, 0, 720, 1280);

	private ArrayList<GetSleepData> mArrList_sleep;

	/**
	 * Loaded from resource ids in the constructor. Indices 0 to 2 label the three dots. Indices 5
	 * to 8 are the unit words that the duration texts choose between.
	 */
	private String[] mSleepText;
	/**
	 * Indices 0 to 2 are the dot colors, 3 is the header and label text, 4 is the header shade and
	 * 5 is the duration text.
	 */
	private int[] mColor;
	/**
	 * 睡眠效率
	 */
	float efficiencyAll;

	public AM_Result_BottomViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRatiox = 1.0f;
		mRatioy = 1.0f;
		mSleepText = new String[] {
				this.getResources().getString(2131296494),
				this.getResources().getString(2131296496),
				this.getResources().getString(2131296495),
				this.getResources().getString(2131296498),
				this.getResources().getString(2131296499),
				this.getResources().getString(2131296298),
				this.getResources().getString(2131296300),
				this.getResources().getString(2131296297),
				this.getResources().getString(2131296299)
		};
		mColor = new int[] { Color.parseColor("#84a6cc"), Color.parseColor("#647d9a"),
				Color.parseColor("#ffd758"), Color.parseColor("#999999"), Color.parseColor("#eeeeee"),// 浅色阴影
				Color.parseColor("#666666") };
		efficiencyAll = 0;
		paint = new Paint();
		mContext = context;
		mScreenWidth = this.getResources().getDisplayMetrics().widthPixels;
		mScreenHeigh = this.getResources().getDisplayMetrics().heightPixels;
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG);
	}

	private void drawSectionData(Canvas canvas) {

		// Save and restore around the scale keep it from leaking into later drawing on the same
		// canvas.
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		Log.i(TAG, "mArrList_sleep.size() = " + mArrList_sleep.size());
		// Iterates from the last entry back to the first, so the last entry is placed at the top.
		// With three entries, i=2 gets y 0, i=1 gets y 240 and i=0 gets y 480.
		for (int i = mArrList_sleep.size() - 1; i >= 0; i--) {
			int heigh = 240 * (mArrList_sleep.size() - 1 - i);

			paint.setStrokeWidth(1);
			// Text size is reset to 26 at the start of each block because the long-label branch
			// below can leave it at 22.
			paint.setTextSize(26f);
			paint.setTextAlign(Align.LEFT);
			paint.setTypeface(AppsDeviceParameters.typeFace_number);
			paint.setColor(mColor[4]);
			// Header band across the full 720-unit width and 54 units high. The date text baseline
			// sits 38 units below its top.
			canvas.drawRect(0, heigh, 720, heigh + 54, paint);

			paint.setColor(mColor[3]);
			String hourStart = PublicMethod.getDefaultTimerStr(
					mContext,
					PublicMethod.TS2String(mArrList_sleep.get(i).getStartTime()),
					2);
			String hourEnd = PublicMethod.getDefaultTimerStr(mContext,
					PublicMethod.TS2String(mArrList_sleep.get(i).getEndTime()), 2);
			String dateStart = getMD(mArrList_sleep.get(i).getStartTime());
			String dateEnd = getMD(mArrList_sleep.get(i).getEndTime());
			canvas.drawText(dateStart + " " + hourStart + "  -  " + dateEnd + " "
					+ hourEnd, 38, heigh + 38, paint);

			paint.setColor(mColor[3]);
			paint.setTypeface(AppsDeviceParameters.typeFace);

			int size = mSleepText[1].length();
			// A label of 12 or more characters switches the paint to 22 and leaves it there.
			// Labels 0 and 2 and all three durations in this block then use 22 as well.
			if (size >= 12) {
				paint.setTextSize(22f);
				canvas.drawText(mSleepText[1], 76, heigh + 120, paint);
			} else {
				canvas.drawText(mSleepText[1], 76, heigh + 120, paint);
			}
			canvas.drawText(mSleepText[0], 293, heigh + 120, paint);
			canvas.drawText(mSleepText[2], 524, heigh + 120, paint);

			// 深睡
			paint.setColor(mColor[1]);
			canvas.drawCircle(50, heigh + 110, 10, paint);

			paint.setColor(mColor[0]);
			canvas.drawCircle(257, heigh + 110, 10, paint);

			paint.setColor(mColor[2]);
			canvas.drawCircle(498, heigh + 110, 10, paint);

			// Each count is multiplied by 5, then split into a quotient and a remainder of 60. For
			// example, 25 counts give 125, which splits into 2 and 5.
			int num1 = mArrList_sleep.get(i).getAwake() * 5;
			int num2 = mArrList_sleep.get(i).getSleep() * 5;
			int num3 = mArrList_sleep.get(i).getDeepSleep() * 5;

			paint.setColor(mColor[5]);
			paint.setTypeface(AppsDeviceParameters.typeFace_number);
			int nums1_hour = 0, nums2_hour = 0, nums3_hour = 0, nums1_fen = 0, nums2_fen = 0, nums3_fen = 0;

			nums1_hour = num1 / 60;
			nums2_hour = num2 / 60;
			nums3_hour = num3 / 60;
			nums3_fen = (num3) % 60;
			nums2_fen = (num2) % 60;
			nums1_fen = (num1) % 60;
			// 深睡
			if (nums3_hour > 0) {
				if (nums3_hour == 1) {
					if (nums3_fen > 1) {
						canvas.drawText(nums3_hour + " " + mSleepText[7] + " "
								+ nums3_fen + " " + mSleepText[6], 50,
								heigh + 185, paint);
					} else {
						canvas.drawText(nums3_hour + " " + mSleepText[7] + " "
								+ nums3_fen + " " + mSleepText[8], 50,
								heigh + 185, paint);
					}
				} else {
					if (nums3_fen > 1) {
						canvas.drawText(nums3_hour + " " + mSleepText[5] + " "
								+ ((num3) % 60) + " " + mSleepText[6], 50,
								heigh + 185, paint);
					} else {
						canvas.drawText(nums3_hour + " " + mSleepText[5] + " "
								+ ((num3) % 60) + " " + mSleepText[8], 50,
								heigh + 185, paint);
					}
				}
			} else {
				if (nums3_fen > 1) {
					canvas.drawText(((num3) % 60) + " " + mSleepText[6], 76,
							heigh + 185, paint);
				} else {
					canvas.drawText(((num3) % 60) + " " + mSleepText[8], 76,
							heigh + 185, paint);
				}
			}
			// 浅睡
			if (nums2_hour > 0) {
				if (nums2_hour == 1) {
					if (nums2_fen > 1) {
						canvas.drawText(nums2_hour + " " + mSleepText[7] + " "
								+ ((num2) % 60) + " " + mSleepText[6], 257,
								heigh + 185, paint);
					} else {
						canvas.drawText(nums2_hour + " " + mSleepText[7] + " "
								+ ((num2) % 60) + " " + mSleepText[8], 257,
								heigh + 185, paint);
					}
				} else {
					if (nums2_fen > 1) {
						canvas.drawText(nums2_hour + " " + mSleepText[5] + " "
								+ ((num2) % 60) + " " + mSleepText[6], 257,
								heigh + 185, paint);
					} else {
						canvas.drawText(nums2_hour + " " + mSleepText[5] + " "
								+ ((num2) % 60) + " " + mSleepText[8], 257,
								heigh + 185, paint);
					}
				}
			} else {
				if (nums2_fen > 1) {
					canvas.drawText(((num2) % 60) + " " + mSleepText[6], 293,
							heigh + 185, paint);
				} else {
					canvas.drawText(((num2) % 60) + " " + mSleepText[8], 293,
							heigh + 185, paint);
				}
			}
			// 醒
			if (nums1_hour > 0) {
				if (nums1_hour == 1) {
					if (nums1_fen > 1) {
						canvas.drawText(nums1_hour + " " + mSleepText[7] + " "
										+ ((num1) % 60) + " " + mSleepText[6],
								498, heigh + 185, paint);
					} else {
						canvas.drawText(nums1_hour + " " + mSleepText[7] + " "
										+ ((num1) % 60) + " " + mSleepText[8],
								498, heigh + 185, paint);
					}
				} else {
					if (nums1_fen > 1) {
						canvas.drawText(nums1_hour + " " + mSleepText[5] + " "
										+ ((num1) % 60) + " " + mSleepText[6],
								498, heigh + 185, paint);
					} else {
						canvas.drawText(nums1_hour + " " + mSleepText[5] + " "
										+ ((num1) % 60) + " " + mSleepText[8],
								498, heigh + 185, paint);
					}
				}
			} else {
				if (nums1_fen > 1) {
					canvas.drawText(((num1) % 60) + " " + mSleepText[6], 524,
							heigh + 185, paint);
				} else {
					canvas.drawText(((num1) % 60) + " " + mSleepText[8], 524,
							heigh + 185, paint);
				}
			}
		}

		canvas.restore();
	}

	/**
	 * Treats the input as seconds and multiplies by 1000 for Date. A new formatter is built on
	 * every call and uses the default time zone, so 86400 prints as 01-02 in UTC.
	 */
	private String getMD(long time) {
		long mil = time * 1000;
		SimpleDateFormat format = new SimpleDateFormat("MM-dd");
		Date date = new Date(mil);
		return format.format(date);
	}

	/**
	 * Only the list is stored. The sleepInfo argument is ignored here.
	 */
	public void getDataId_result(Data_TB_AM3S sleepInfo, ArrayList<GetSleepData> mArrList_sleep) {
		this.mArrList_sleep = mArrList_sleep;
	}

	public void getSleepEfficiency(float efficiencyAll) {
		this.efficiencyAll = efficiencyAll;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);
		drawSectionData(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// On a 1080x1920 screen both ratios come to 1.5.
		mRatiox = mScreenWidth / rRect.width();
		mRatioy = mScreenHeigh / rRect.height();
		// Height grows with the segment count. Two segments at ratio 1.0 give 480.
		setMeasuredDimension((int) mScreenWidth, (int) (mArrList_sleep.size() * 240 * mRatioy));
	}

}
