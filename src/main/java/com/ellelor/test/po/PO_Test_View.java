/*
 * Renders a pulse-measurement screen on a SurfaceView by stacking bitmap, polyline and text
 * drawables in a fixed layer array and painting them in one pass. Callers feed each reading
 * through drawSelf. It first rebuilds the blue bar from the pulse intensity, then appends waveform
 * samples and recomputes the polyline, and finally locks the surface and draws. The bitmaps and
 * their source and destination rects are loaded once in the constructor and are shared by
 * createDrawables and setValue. Until surfaceChanged runs, the scale matrix is identity, so the
 * 720×1280 design coordinates are not yet fitted to the surface.
 */
package com.ellelor.test.po;

import com.ellelor.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ellelor.log.LogUtils;
import com.ellelor.test.bp.Interface.View.IDrawable;
import com.ellelor.test.bp.Interface.View.IJustDraw;
import com.ellelor.test.bp.baseDrawable.BitmapDrawable;
import com.ellelor.test.bp.baseRectMath.Point;
import com.ellelor.test.bp.baseView.MethodBP;
import com.ellelor.test.bp.baseView.TextDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 层的用途：
 * 2：bitmaps[4] 的背景图
 * 3：lines的折线图
 * 4：光照条
 * 5：按脉冲强度变化高度的蓝色条
 * 8：数字文字
 **/
public class PO_Test_View extends SurfaceView implements SurfaceHolder.Callback, IJustDraw {

    private String TAG = "PO_Test_Act";
    private boolean debug=false;
    private static final int backgroundWidth = 720;
    private static final int backgroundHeight = 1280;

    /**
     * Extremes of pointsList, refreshed on every postHeartValue; their difference is the vertical
     * range handed to getLinesPoints2.
     */
    private int maxValue = 0;
    private int minValue = 0;
    /**
     * Ten slots; createDrawables fills 2, 3, 4, 5 and 8, and setValue later replaces slot 5.
     */
    private IDrawable[] layer;
    private Bitmap[] bitmaps;
    private Rect[] bitMapRect_src;

    private Rect[] bitMapRect_dst;
    /**
     * Same object as layer[3], kept typed so drawLines can call setLines without a cast.
     */
    private LinesDrawablePO lines1;
    private Matrix mMatrix = new Matrix();
    public boolean show = false;
    private float ratio = 1.0f;
    private float ratioY = 1.0f;

    private Handler handler = new Handler();
    /**
     * Static, so createDrawables of any instance sets it for every instance.
     */
    public static boolean run = false;

    public int count = 0;

    /**
     * Each run increments count and reposts itself one second later until count reaches 127, so
     * one initial post runs it 127 times; surfaceDestroyed cancels any pending run.
     */
    public Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            count++;
            if (count < 127)
                handler.postDelayed(myRunnable, 1000);
            else if (count >= 127) {
                handler.removeCallbacks(myRunnable);
            }
        }
    };

    private int heart_num = 0;
    /**
     * Lowest and highest intensity seen by setValue; starting low at 300 and high at 0 lets the
     * first accepted value (0–10) replace both.
     */
    private int pressure_low = 300, pressure_high = 0;

    /**
     * pointsQueue is the polyline source, trimmed to 96 after each update; pointsList holds the
     * same samples without the seed zero and only supplies max and min.
     */
    private Queue<Integer> pointsQueue = new LinkedList<Integer>();
    private List<Integer> pointsList = new ArrayList<Integer>();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    String quite = "quite";

    public int start_X = 50, start_Y = 100;

    /**
     * The arrays must exist before init, because loadBitmaps and createDrawables write into them.
     */
    public PO_Test_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmaps = new Bitmap[7];
        bitMapRect_src = new Rect[7];
        bitMapRect_dst = new Rect[7];
        layer = new IDrawable[10];
        getHolder().addCallback(this);
        init();
    }

    /**
     * Resets the intensity extremes, decodes bitmaps, builds the layers and seeds the queue with
     * one zero sample.
     */
    public void init() {
        pressure_high = 0;
        pressure_low = 300;
        heart_num = 0;
        loadBitmaps();
        createDrawables();
        pointsQueue.offer(0);
        paint.setTextSize(32f);
        paint.setTextAlign(Paint.Align.CENTER);
        quite = "请放松坐下";
    }

    /**
     * Clears the waveform history for a new measurement; with mNoWave set, drawSelf(0, null,
     * false) also sets the bar to full height (level 510), empties the polyline and paints a blank
     * white surface.
     */
    public boolean Initialize() {
        pointsQueue.clear();
        pointsQueue.offer(0);
        pointsList.clear();
        if (PO_Test_Act.mNoWave) {
            Log.e(TAG, MethodBP.getTS() + "_1");
            drawSelf(0, null, false);//无波形时清空折线并绘制空白
        }
        return true;
    }

    /**
     * layer[5] starts as a 200-row slice of the bar bitmap until setValue replaces it.
     */
    private void createDrawables() {
        if (bitmaps != null) {
            layer[4] = new BitmapDrawable(bitmaps[1], new Point(start_X - 1, 0), bitMapRect_src[1], bitMapRect_dst[1]);// 让光照底部稍微平坦些
        }

        if (bitmaps != null) {
            //蓝色条，有纹理，灰色的线多，灰绿色//还有其他的图组成
            layer[5] = new BitmapDrawable(Bitmap.createBitmap(bitmaps[6], 0, 1, bitmaps[6].getWidth(), 200), new Point(start_X, 0), bitMapRect_src[6], bitMapRect_dst[6]);// 立方图是特别亮的部分
        }

        if (bitmaps != null) {
            layer[2] = new BitmapDrawable(bitmaps[4], new Point(150, 0), bitMapRect_src[4], bitMapRect_dst[4]);
        }

        layer[8] = new TextDrawable();

        ((TextDrawable) layer[8]).setText("0", new Point(start_X + 20, 880));

        ((TextDrawable) layer[8]).setColor(Color.parseColor("#ffffff"));

        layer[3] = new LinesDrawablePO();
        Rect rect = new Rect(0, 100, 660, 1000);

        ((LinesDrawablePO) layer[3]).setRect(rect, 0, 232);

        // drawLines reaches the chart through this field, so it must be set after layer[3] is
        // created.
        lines1 = ((LinesDrawablePO) layer[3]);
        run = true;
    }

    private void loadBitmaps() {

        bitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.bp_bg);
        bitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.bp_bg_light);
        bitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.bp_bg_cover);
        bitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.bp_bg_cover_1);
        bitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.bp_bg_line);
        bitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.bp_bg_graph);
        bitmaps[6] = BitmapFactory.decodeResource(getResources(), R.drawable.bp_bg_graph_1);

        // bitmaps[5] is decoded but gets no src or dst rect and no layer.
        bitMapRect_src[0] = new Rect(0, 0, bitmaps[0].getWidth(), bitmaps[0].getHeight());
        bitMapRect_src[1] = new Rect(0, 0, bitmaps[1].getWidth(), bitmaps[1].getHeight());
        bitMapRect_src[2] = new Rect(0, 0, bitmaps[2].getWidth(), bitmaps[2].getHeight());
        bitMapRect_src[3] = new Rect(0, 0, bitmaps[3].getWidth(), bitmaps[3].getHeight());
        bitMapRect_src[4] = new Rect(0, 0, bitmaps[4].getWidth(), bitmaps[4].getHeight());
        bitMapRect_src[6] = new Rect(0, 0, bitmaps[6].getWidth(), bitmaps[6].getHeight());


        // Worked example: dst[1] is (57, 218, 87, 1007), 30 wide and 789 tall; dst[4] spans x 116
        // to 665 at the same height.
        int minusX = 57, minusY = 218;

        bitMapRect_dst[0] = new Rect(303, 920, 417, 1034);//数字的小圆
        bitMapRect_dst[1] = new Rect(minusX, minusY, minusX + 30, minusY + 789);
        bitMapRect_dst[2] = new Rect(minusX, minusY, minusX + 30, minusY + 789);
        bitMapRect_dst[3] = new Rect(minusX, minusY, minusX + 30, minusY + 789);
        bitMapRect_dst[4] = new Rect(minusX + 59, minusY, minusX + 59 + 549, minusY + 789);
        bitMapRect_dst[6] = new Rect(minusX, minusY, minusX + 30, minusY + 789);
    }

    @Override
    public void draw() {
        // lockCanvas returns null while the surface is unavailable, so a draw before creation or
        // after destruction does nothing.
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        if (!show) {
            canvas.setMatrix(mMatrix);
            canvas.save();
            canvas.drawColor(Color.WHITE);
            canvas.translate(0, 100f);

            getHolder().unlockCanvasAndPost(canvas);
            return;
        }
        // The matrix is set before translate, so the 100-unit shift is in design units: a layer
        // point at y 880 lands at 980 before scaling.
        canvas.setMatrix(mMatrix);
        canvas.save();
        canvas.drawColor(Color.WHITE);
        canvas.translate(0, 100f);

        LayerDrawablePO.draw(canvas, layer);
        // restore drops the shift, so the prompt at y 52 sits above the layers, centred on x 360,
        // half the 720 design width.
        canvas.restore();
        paint.setColor(Color.BLACK);
        canvas.drawText(quite, 360, 52, paint);

        getHolder().unlockCanvasAndPost(canvas);
        Log.i("放大镜", "绘制完毕");

    }


    /**
     * 绘制自身
     *
     * @param pressure
     * @param realData
     */
    public void drawSelf(int pressure, int[] realData, boolean show) {
        // Order matters: the bar and polyline are updated before draw paints them, and show
        // decides whether layers appear at all.
        setValue(pressure);
        postHeartValue(realData);
        this.show = show;
        draw();
    }

    /**
     * 传入波形数据，更新折线
     */
    public void postHeartValue(int[] realData) {
        if (realData == null) {//数据为空时清空折线
            drawLines(null);
            return;
        }
        if(debug) {
        Log.e(TAG, "PO_Test_View");
        Log.i(TAG, "realData length:" + realData.length);
        }
        // Only the first three samples of each packet are used, so realData must hold at least
        // three.
        for (int i = 0; i < 3; i++) {
            pointsQueue.offer(realData[i]);
            Log.d(TAG, "realData[" + i + "]=" + realData[i]);
            // Once the list reaches 97 entries, each add follows removal of the oldest, so it
            // stays at 97 while the queue is cut to 96.
            if (pointsList.size() > 96) {
                pointsList.remove(0);
                pointsList.add(realData[i]);
            } else {
                pointsList.add(realData[i]);
            }
        }
        while (pointsQueue.size() > 96) {
            pointsQueue.poll();
        }
        // Example: a list of 10, 40 and 25 gives max 40, min 10 and a range of 30.
        maxValue = Collections.max(pointsList);
        minValue = Collections.min(pointsList);

        int max = maxValue;
        int min = minValue;
        LogUtils.e(TAG, "pointQueue.minHeightValue:" + minValue + "_&pointQueue.maxHeightValue:" + maxValue);
        drawLines(LayerDrawablePO.getLinesPoints2(pointsQueue, max - min));
    }

    /**
     * 根据脉冲强度设置蓝色条的高度。
     *
     * @param value
     */

    public void setValue(int value) {
        // Values above 10 are ignored. Example: value 5 gives 5*509/10 = 254 by integer division,
        // so level is 256.
        if (value <= 10) {
            LogUtils.e(TAG, "脉冲强度：" + value);
            int level = 510 - value * 509 / 10; //强度 0 对应 510，强度 10 对应 1，线性变化

            if (pressure_high < value) {
                pressure_high = value;
            }
            if (pressure_low > value) {
                pressure_low = value;
            }
            Log.e("recyle", MethodBP.getTS() + "_2");
            Log.i(TAG, "height = " + level);
            if (bitmaps != null) {
                // The crop starts at row 1, so bitmaps[6] must be at least level+1 rows tall; a
                // new bitmap is created on every accepted call.
                layer[5] = new BitmapDrawable(Bitmap.createBitmap(bitmaps[6], 0, 1, bitmaps[6].getWidth(), level), new Point(start_X, 0), bitMapRect_src[6], bitMapRect_dst[6]);// 立方图是特别亮的部分
                postInvalidate();
            }

        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        handler.removeCallbacks(myRunnable);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

        // Example: a 1080×1920 surface gives 1.5 on both axes; unequal ratios stretch the layout.
        ratio = width / 720.0f;
        ratioY = height / 1280.0f;
        mMatrix.setScale(ratio, ratioY);
        Log.e(ratio + "视图" + width, ratioY + "更新" + ratioY);
    }

    /**
     * 修改独立的线
     *
     * @param linesFloat
     */
    private void drawLines(float[] linesFloat) {
        // A null array is passed when there is no waveform, which is how the polyline gets
        // cleared.
        lines1.setLines(linesFloat);

    }

}
