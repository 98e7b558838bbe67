/*
 * Builds flat float arrays of line segments from queues of pressure readings, with four values
 * (x0, y0, x1, y1) per segment, in the layout that Canvas.drawLines expects. It also draws an
 * array of IDrawable items onto one canvas. Each readings method spaces the samples by
 * POINTS_LENGTH along X, so the newest sample always lands at the same right edge. Each also maps
 * a reading to Y with a fixed offset minus the reading times a scale. getLinesPoints and redirect
 * work as a pair: the first builds raw segments, and the second moves them into screen
 * coordinates.
 */
package com.ellelor.test.bp.baseDrawable;

import android.graphics.Canvas;

import com.ellelor.test.bp.Interface.View.IDrawable;

import java.util.Queue;

public class LayerDrawable
{
    
    public static String name = "sample_author";
    private static final double POINTS_LENGTH  = 4.7;//指定每组点的长度
    /**
     * Roughly 400/95, the same factor that redirect applies inline as * 400 / 95.
     */
    private static final float  SCALING       = 4.2105265f;//线条的纵向缩放比例
    
    /** 遍历进行绘制 **/
    public static void draw(Canvas canvas, IDrawable[] ids)
    {
        // A null array draws nothing, and null entries are skipped, so callers can leave gaps in
        // the array.
        if (null != ids)
        {
            for (int i = 0, size = ids.length; i < size; i++)
            {
                if (null != ids[i])
                {
                    // Items are drawn in index order, so later entries paint over earlier ones.
                    ids[i].draw(canvas);
                }
            }
        }
    }
    /**
     * Y轴是和像素点有关的，这个要根据屏幕的大小来定
     * X轴是由过程的
     *
     * 计算线的点数组
     *
     * @param systolic 收缩压点的队列数据
     */
    @Deprecated
    public static float[] getLinesPoints(Queue<Integer> systolic)
    {
        // Samples are read in the queue's iteration order, and X is the index offset so the last
        // sample sits at x = 99. For 3 samples the X values are 97, 98 and 99.
        int size = systolic.size();
        float[] points = null;
        Object[] objs = systolic.toArray();
        points = new float[size * 2];
        for (int i = 0; i < size; i++)
        {
            points[i * 2] = 100 - size + i;
            points[i * 2 + 1] = (Integer) objs[i];
        }
        //计算出画线的点
        int length = (points.length / 2) - 1;
        //防止只有一个点越界
        if (length <= 0) return points;
        // With one sample or none, the method returns the raw point array (length 2 or 0) instead
        // of segments, and redirect is not applied. Otherwise, n samples give n - 1 segments, each
        // joining point i to point i + 1.
        float[] linesP = new float[length * 4];
        for (int i = 0; i < length; i++)
        {
            linesP[i * 4] = points[i * 2];
            linesP[i * 4 + 1] = points[i * 2 + 1];
            linesP[i * 4 + 2] = points[i * 2 + 2];
            linesP[i * 4 + 3] = points[i * 2 + 3];
        }
        //需要调整点的值
        linesP = redirect(linesP);
        // Example with samples 80 and 95: raw segment [98, 80, 99, 95]. redirect turns it into x =
        // (int)(230 + 98*4.7) = 690 and x = 695.
        return linesP;
    }
    /**
     * 下面的函数计算出来的数据，有新的规则
     * Y轴是和像素点有关的，这个要根据屏幕的大小来定
     * @param systolic
     */
    public static float[] getLinesPoints2(Queue<Integer> systolic)
    {
        //队列的大小，
        int linesSize = systolic.size() - 1;//-1防止溢出
        // Fewer than two samples gives null, not an empty array, so callers must check for null
        // before drawing.
        if (linesSize <= 0)
        {
            return null;
        }
        //收缩压的数据集合
        Object[] systolics = systolic.toArray();
        //返回值
        float[] points = new float[linesSize * 4];
        //计算点
        for(int i = 0; i < linesSize; i ++)
        {
            //点集合的长度是，队列大小的四倍
            points[i * 4] = (float) (100 + POINTS_LENGTH *(100 - linesSize + i));
            // Y = 700 - reading * SCALING. A reading of 95 gives about 700 - 400 = 300, and larger
            // readings are drawn higher on the screen.
            points[i * 4 + 1] = 700 - ((Integer)(systolics[i])).intValue() * SCALING;
            // The end X of segment i equals the start X of segment i + 1. The last segment always
            // ends at 100 + 4.7 * 100 = 570, whatever the queue size.
            points[i * 4 + 2] = (float) (100 + POINTS_LENGTH *(100 - linesSize + i + 1));
            points[i * 4 + 3] = 700 - ((Integer)(systolics[i + 1])).intValue() * SCALING;
        }
        return points;
    }
    /**
     * 下面的函数计算出来的数据，有新的规则
     * Y轴是和像素点有关的，这个要根据屏幕的大小来定
     * @param diastolic
     */
    public static float[] getLinesPoints3(Queue<Integer> diastolic)
    {
        //队列的大小，
        int linesSize = diastolic.size() - 1;//-1防止溢出
        // Same layout as getLinesPoints2, but with an X base of 230 and a Y base of 760, so this
        // curve sits to the right of and below the systolic one.
        if (linesSize <= 0)
        {
            return null;
        }
        //舒张压的数据集合
        Object[] diastolics = diastolic.toArray();
        //返回值
        float[] points = new float[linesSize * 4];
        for(int i = 0; i < linesSize; i ++)
        {
            //点集合的长度是，队列大小的四倍
            points[i * 4] = (float) (115 * 2 + POINTS_LENGTH *(100 - linesSize + i));
            points[i * 4 + 1] = 760 - ((Integer)(diastolics[i])).intValue() * SCALING;
            // The last segment always ends at x = 230 + 470 = 700.
            points[i * 4 + 2] = (float) (115 * 2 + POINTS_LENGTH *(100 - linesSize + i +1));
            points[i * 4 + 3] = 760- ((Integer)(diastolics[i + 1])).intValue() * SCALING;
        }
        return points;
    }
    /**
     * @param diastolic 舒张压的点队列数据
     * 舒张压的数据被重定向
     */
    @Deprecated
    public static float[] redirect(float[] diastolic)
    {
        // Works on (x, y) pairs, so the input must have an even length. Segment arrays from
        // getLinesPoints qualify, since they hold 4 values per segment.
        int length = diastolic.length;
        float[] linesP = new float[length];
        int baseTop = 120;
        for (int i = 0; i < length; i += 2)
        {
            // X is stretched by POINTS_LENGTH, shifted by 230, and truncated to a whole pixel.
            linesP[i] = (int)(115*2 + diastolic[i] *POINTS_LENGTH);
            // Y = 660 - y * 400 / 95. For example, y = 95 maps to 260 and y = 0 maps to 660.
            linesP[i + 1] = baseTop + 540 - (diastolic[i + 1] * 400 / 95) ;
        }
        return linesP;
    }
 
    
}
