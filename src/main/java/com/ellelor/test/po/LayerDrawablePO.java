/*
 * Static helpers for drawing a plot. draw paints each IDrawable onto a canvas in array order. The
 * getLinesPoints2 overloads turn a queue of integer samples into line segments, four floats per
 * segment, in the x0, y0, x1, y1 layout that Canvas.drawLines takes. Segments are placed so the
 * last sample always ends at x = 580, and y falls from the baseline 850 as a sample grows.
 * redirect is a separate linear mapping of (x, y) pairs into another drawing range.
 */
package com.ellelor.test.po;

import android.graphics.Canvas;

import com.ellelor.log.LogUtils;
import com.ellelor.test.bp.Interface.View.IDrawable;

import java.util.Queue;

/**
 * layerdivable 简单处理逻辑
 *
 *
 */
public class LayerDrawablePO {
    private static String TAG = "LayerDrawablePO";
	public static String name = "demouser";
	
	/** 绘制 */
	public static void draw(Canvas canvas, IDrawable[] ida) {

		// A null array draws nothing, and null entries are skipped, so the array may have gaps.
		if (ida != null) {
			int len = ida.length;
			for (int i = 0; i < len; i++) {
				if (ida[i] != null) {
					ida[i].draw(canvas);
				}
			}
		}
	}

	/**
	 * 获取线所有点坐标 --- 每段线占 4 个值 P(i*4 , i*4+1) P(i*4+2 , i*4+3)
	 * 
	 * @param list
	 * @return
	 * @Return float[]
	 */
	@Deprecated
	public static float[] getLinesPoints2(Queue<Integer> list) {
		// n samples give n - 1 segments. A queue holding exactly one value returns null.
		int len = list.size() - 1;
		if (len == 0) {
			return null;
		}
		double xo = 100;
		int max = 100;
		double zom = 4.8;

		float[] points = new float[4 * len];
		int k;
		Object[] o = list.toArray();
		for (int i = 0; i < len; i++) {
			k = i * 4;
			// x = 100 + (100 - len + i) * 4.8. For 100 samples (len 99), the first segment starts
			// at 104.8 and the last ends at 100 + 100 * 4.8 = 580, so shorter queues are
			// right-aligned.
			points[k + 0] = (float) (xo + (max - len + i) * zom);
			// A fixed scale of 0.25 px per unit, so a sample of 400 sits at y = 850 - 100 = 750.
			points[k + 1] = 850 - ((Integer)o[i]).intValue() * 0.25F;
			points[k + 2] = (float) (xo + (max - len + i + 1) * zom);
			points[k + 3] = 850 - ((Integer)o[i + 1]).intValue() * 0.25F;
		}

		return points;
	}
	
	/**
	 * 获取线所有点坐标 --- 每段线占 4 个值 P(i*4 , i*4+1) P(i*4+2 , i*4+3)，根据高差值
	 * 调整刻度范围
	 * 
	 * @param list
	 * @return
	 * @Return float[]
	 */
	public static float[] getLinesPoints2(Queue<Integer> list, int differenceHeight) {
		int len = list.size() - 1;
		if (len == 0) {
			return null;
		}
		double xo = 100;
		int max = 100;
		double zom = 4.8;
		
		float[] points = new float[4 * len];
		int k;
		Object[] o = list.toArray();
		float y0 = 850;
		for (int i = 0; i < len; i++) {
			k = i * 4;
			points[k + 0] = (float) (xo + (max - len + i) * zom);
			LogUtils.e(TAG,"differenceHeight:"+differenceHeight);
			// Heights up to 1200 are treated as 1200, which caps the scale at 600 / 2400 = 0.25 px
			// per unit, the same as the deprecated overload. A height of 3000 gives 600 / 6000 =
			// 0.1. After the first pass the clamped value stays in place.
			if (differenceHeight <= 1200) {
				differenceHeight = 1200;
			}
			float SSS = 600f/ (differenceHeight * 2);
			LogUtils.e(TAG,"differenceHeightChange:"+differenceHeight + "__SSS:" + SSS);
			points[k + 1] = y0 - ((Integer)o[i]).intValue() * SSS;
			points[k + 2] = (float) (xo + (max - len + i + 1) * zom);
			points[k + 3] = y0 - ((Integer)o[i + 1]).intValue() * SSS;	
		}
		
		return points;
	}

	/**
	 * 把原始数据坐标映射到绘图范围内的坐标
	 *
	 * @param points
	 * @return
	 */
	@Deprecated
	public static float[] redirect(float[] points) {
		int len = points.length;
		float[] p2 = new float[len];
		int i;
		for (i = 0; i < len; i += 2) {
			// x is truncated to an int before it is stored, so 10 maps to 277 and 10.5 maps to 279
			// (not 279.35). y maps 0.5 to 660 - 200 = 460. The loop reads values two at a time as
			// (x, y) pairs.
			p2[i] = (int) (230 + points[i] * 4.7);
			p2[i + 1] = 660 - points[i + 1] * 400;
		}
		return p2;
	}
}
