/*
 * Renders the blood pressure measurement screen on a SurfaceView by stacking bitmap, text and
 * waveform drawables in a fixed layer array and painting them in index order onto a canvas scaled
 * from a 720 by 1280 design space. drawSelf is the main entry point: setValue moves the pressure
 * indicator and crops the mask bitmap to the reading, postHeartValue adds pulse samples to a
 * bounded queue and rebuilds the waveform lines, and setHeart pauses or resumes a background loop
 * that redraws every 500 ms. init must run loadBitmaps before createDrawables, because the
 * drawables are built from the decoded bitmaps and their rectangles.
 */
package com.ellelor.test.bp;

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

import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.test.bp.Interface.Thread.IPauseable;
import com.ellelor.test.bp.Interface.View.IDrawable;
import com.ellelor.test.bp.Interface.View.IJustDraw;
import com.ellelor.test.bp.baseDrawable.BitmapDrawable;
import com.ellelor.test.bp.baseDrawable.LayerDrawable;
import com.ellelor.test.bp.baseRectMath.Point;
import com.ellelor.test.bp.baseView.LinesDrawable;
import com.ellelor.test.bp.baseView.MethodBP;
import com.ellelor.test.bp.baseView.TextDrawable;
import com.ellelor.utils.UIUtils;

import java.util.LinkedList;
import java.util.Queue;

public class BP_Test_View extends SurfaceView implements SurfaceHolder.Callback , IJustDraw{

	private String TAG="PO_Test_View";
	private Matrix mMatrix=new Matrix();

	public boolean show =false;

	private float ratio=1;//当前界面适配大小

	//**********************心跳***********************************
	private Handler handler=new Handler();
	/**
	 * Static, so setting it from one instance affects the redraw loops of every instance;
	 * createDrawables sets it to true.
	 */
	public static boolean run = false;
	public int count =0;//测试实时心率
	public Runnable myRunnable =new Runnable() {//使视图刷新

		public void run() {
			if (run) {
				draw();
				handler.postDelayed(myRunnable, (long) (500));
			}

		}
	};

	private  int heart_num=0;
	public void setHeart(boolean run){
		heartThread.pause(run);
	}
	/**
	 * Background redraw loop that runs on its own thread; it reads the running and stop flags
	 * inherited from IPauseable, so the value setHeart passes to pause decides whether it draws or
	 * waits.
	 */
	public IPauseable heartThread = new IPauseable() {


		public void run() {

			// Each pass does one of three things: it adds 8 to count, draws and sleeps 500 ms; it
			// leaves the loop once stop is set; or it blocks in wait until this object is
			// notified.
			while(true){
				if(BP_Test_View.run&&running){
					count+=8;
					draw();

					try {
						Thread.sleep((long) (500));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				else if(stop){//被摧毁后很久才清除,很耗内存
					Log.e("onDraw", "graveyard");
					break;
				}
				else{
					Log.e("onDraw","心跳挂起");
					synchronized (this) {
						try {
							wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

					}
				}

			}
		}
	};// 使视图刷新

//***************************血压变化*********************************
	private   int pressure_high=0;
	private   int pressure_low=300;
	/**
	 * Readings above 300 mmHg are ignored, a reading of 0 resets the mask to its initial full
	 * height, and any other reading crops the mask in proportion to the pressure; layers change
	 * only once bitmaps exist.
	 */
	public void setValue(int Value){
		int high=0;
		if(Value>300){//最高300mmHg
			return;
		}
		// Maps mmHg to a design-space y coordinate at 460 units per 200 mmHg from a base of 510: 0
		// gives 510, 100 gives 280, 200 gives 50 and 300 gives -180, so readings above about 221
		// give a negative y.
		final int value=510-(Value*460/200);
		if(Value==0){
			high=880;
		}
		// Running maximum and minimum of all readings since init; pressure_low starts at 300 so
		// the first reading lowers it.
		if(pressure_high<Value)
			pressure_high=Value;

		if(pressure_low>Value)
			pressure_low=Value;

		Log.e("recyle", MethodBP.getTS()+"_2");

		if (null != bitmaps) {
			if(Value==0){
				// Bitmap.createBitmap starting at row 1 needs 1 plus the height to fit inside the
				// source, which is why both height helpers cap the height at the bitmap height
				// minus 10.
				layer[5] = new com.ellelor.test.bp.baseDrawable.BitmapDrawable(Bitmap.createBitmap(bitmaps[6], 0, 1,bitmaps[6].getWidth(), setInitHeight(high)), new Point(start_X, 100), bitMapRect_src[6], bitMapRect_dst[6]);//静脉图层
			}
			else {
				layer[5] = new com.ellelor.test.bp.baseDrawable.BitmapDrawable(Bitmap.createBitmap(bitmaps[6], 0, 1,bitmaps[6].getWidth(), adaptHeightForScreenSize(value)), new Point(start_X, 100), bitMapRect_src[6], bitMapRect_dst[6]);//静脉图层
			}

			((com.ellelor.test.bp.baseDrawable.BitmapDrawable) layer[6]).setPoint(new Point(7, value));
			((TextDrawable) layer[8]).setText(Value+"", new Point(start_X + 20-((TextDrawable) layer[8]).getFontWidth(Value+""), value + 100));
			postInvalidate();
		} else {
			return;
		}
	}

//适配手机心跳图尾部遮罩的高度,手机屏幕越长,遮罩高度最大值越大
	private int adaptHeightForScreenSize(int heartHeight){
		// Adds a margin of 100 dp on the four listed screen sizes, or 60 dp elsewhere, to the
		// indicator y and caps the sum at the mask height minus 10. Example: if 60 dp is 90 px and
		// y is 280, the crop is 370 rows; if y is -180, the second branch returns max(1, -90) = 1,
		// which keeps the height positive.
		if(checkScreenSizeForShowBpMeasurePic()){
			if(UIUtils.dip2px(100)+heartHeight>bitmaps[6].getHeight()){
				return bitmaps[6].getHeight()-10;
			}else{
				return UIUtils.dip2px(100)+heartHeight;
			}
		}
		if(UIUtils.dip2px(60)+heartHeight>bitmaps[6].getHeight()){
			return bitmaps[6].getHeight()-10;
		}else{
			return Math.max(1, UIUtils.dip2px(60)+heartHeight);
		}
	}

	/**
	 * True only for exact matches of the four listed width and height pairs.
	 */
	private boolean checkScreenSizeForShowBpMeasurePic(){
		if(	(AppsDeviceParameters.screenWidth==720&&AppsDeviceParameters.screenHeigh==1184)||
				(AppsDeviceParameters.screenWidth==1440&&AppsDeviceParameters.screenHeigh==2392)||
				(AppsDeviceParameters.screenWidth==720&&AppsDeviceParameters.screenHeigh==1280)||
				(AppsDeviceParameters.screenWidth==1440&&AppsDeviceParameters.screenHeigh==2560)){
			return true;
		}
		return false;
	}
//图层数组 按顺序执行 0 - n
	private IDrawable[] layer = new IDrawable[10];

	/**
	 * Slots 3 and 5 get no rectangles; their drawables use the constructor that takes a point and
	 * a flag instead.
	 */
	private Bitmap[] bitmaps = new Bitmap[7];
	private Rect[] bitMapRect_src = new Rect[7];
	private Rect[] bitMapRect_dst = new Rect[7];

	// 加载图像
	private void loadBitmaps() {
		bitmaps[0] = BitmapFactory.decodeResource(this.getResources(),  R.drawable.gtz);// 测试动画
		bitmaps[1] = BitmapFactory.decodeResource(this.getResources(),  R.drawable.bp_background);// 偏正
		bitmaps[2] = BitmapFactory.decodeResource(this.getResources(),  R.drawable.bp_jing_mo);// 偏正
		bitmaps[3] = BitmapFactory.decodeResource(this.getResources(),  R.drawable.bp_progress_pic);// 偏正
		bitmaps[4] = BitmapFactory.decodeResource(this.getResources(),  R.drawable.bp_mask);//横切图
		bitmaps[5] = BitmapFactory.decodeResource(this.getResources(),  R.drawable.bp_zhinengbiaoding);// 智能标定
		bitmaps[6] = BitmapFactory.decodeResource(this.getResources(),  R.drawable.bp_mask_et);// 脸

		bitMapRect_src[0] = new Rect(0, 0, bitmaps[0].getWidth(), bitmaps[0].getHeight());
		bitMapRect_src[1] = new Rect(0, 0, bitmaps[1].getWidth(), bitmaps[1].getHeight());
		bitMapRect_src[2] = new Rect(0, 0, bitmaps[2].getWidth(), bitmaps[2].getHeight());
		bitMapRect_src[4] = new Rect(0, 0, bitmaps[4].getWidth(), bitmaps[4].getHeight());
		bitMapRect_src[6] = new Rect(0, 0, bitmaps[6].getWidth(), bitmaps[6].getHeight());

		bitMapRect_dst[0] = new Rect(303, 920, 417, 1034);// 喇叭
		bitMapRect_dst[1] = new Rect(50 , 78, 87, 880);// 底线

		bitMapRect_dst[2] = new Rect(50, 78, 87,880);// 遮罩
		bitMapRect_dst[4] = new Rect(132, 78,  685, 880);// 遮罩
		bitMapRect_dst[6] = new Rect(50, 78, 87,880);// 遮罩
	}

	public int start_X = 50, start_Y = 100;
	 //填充各图层内容
	private void createDrawables() {

		// Fills layer slots 2 through 8; slot 5 starts as a 200-row crop of the mask and is
		// replaced on each setValue.
		if (null != bitmaps) {
			layer[4] = new com.ellelor.test.bp.baseDrawable.BitmapDrawable(bitmaps[1], new Point(start_X-1, 0), bitMapRect_src[1], bitMapRect_dst[1]);//横切图
		}

		if (null != bitmaps) {
			layer[5] = new com.ellelor.test.bp.baseDrawable.BitmapDrawable(Bitmap.createBitmap(bitmaps[6], 0, 1,bitmaps[6].getWidth(), 200), new Point(start_X, 100), bitMapRect_src[2], bitMapRect_dst[2]);//静脉图层
		}

		if (null != bitmaps) {
			layer[6] = new com.ellelor.test.bp.baseDrawable.BitmapDrawable(bitmaps[3], new Point(start_X+20, 880), true);//血压测试进度
		}

		if (null != bitmaps) {
			layer[2] = new com.ellelor.test.bp.baseDrawable.BitmapDrawable(bitmaps[4], new Point(150, 100), bitMapRect_src[4], bitMapRect_dst[4]);//横切图
		}
		layer[8] = new TextDrawable();//数值
		((TextDrawable) layer[8]).setText("0", new Point(start_X+20, 880));
		((TextDrawable) layer[8]).setColor(Color.parseColor("#ffffff"));

		layer[3]=new LinesDrawable();//绘制心跳
		Rect rect = new Rect(0, 0, 600, 600);
		((LinesDrawable) layer[3]).setRect(rect, 150, 232);
		lines1=(LinesDrawable) layer[3];

		layer[7] = new com.ellelor.test.bp.baseDrawable.BitmapDrawable(bitmaps[5], new Point(570, -130), true);//智能标定:
		run =true;
	}
	private LinesDrawable lines1;

	private void drawLines(float[]lines){
		lines1.setLines(lines);
	}

	/**
	 * Holds the latest pulse samples: at most 96 after each postHeartValue, each clamped to 0..95.
	 */
	private Queue<Integer> pointsQueue = new LinkedList<Integer>();

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	String  quite="quite";

	/**
	 * Registers the surface callbacks, builds all layers and starts the heartbeat thread;
	 * surfaceCreated starts another thread on the same runnable.
	 */
	public BP_Test_View(Context context, AttributeSet attrs) {

		super(context, attrs);

		getHolder().addCallback(this);
		init();
		new Thread(heartThread).start();

	}

	/**
	 * Resets the waveform to a single zero sample. When BP_Test_Act.mNoWave is set, it also draws
	 * a zero reading with no waveform, heartBeat false and the cuff hidden.
	 */
	public boolean Initialize(){
		pointsQueue.clear();
		pointsQueue.offer(0);
		if(BP_Test_Act.mNoWave){
			Log.e(TAG, MethodBP.getTS()+"_1");
			drawSelf(0,null,false,false);
		}
		return true;
	}
	/**
	 * Draws on the calling thread; lockCanvas returns null while the surface is unavailable, and
	 * that frame is then skipped.
	 */
	public void draw() {


		SurfaceHolder surfaceHolder = getHolder();

		Canvas canvas = surfaceHolder.lockCanvas();
		
		if (canvas == null) {
			return;
		}

		// When show is false, only a white frame is posted, which hides all layers and the title.
		if( !show){
			canvas.setMatrix(mMatrix);
			canvas.save();
			canvas.drawColor(Color.WHITE);
			canvas.translate(0, 100);
			getHolder().unlockCanvasAndPost(canvas);
			return;
		}

		  
		// The matrix from surfaceChanged maps design coordinates to the surface. Calling save
		// before translate lets restore drop the 100-unit downward shift while the scale stays, so
		// the title is drawn unshifted.
		canvas.setMatrix(mMatrix);
		canvas.save();
		canvas.drawColor(Color.WHITE);
		canvas.translate(0, 100);

		LayerDrawable.draw(canvas, layer);

		canvas.restore();

		paint.setColor(Color.BLACK);

		// x 360 is the centre of the 720-wide design space, and init sets the paint to
		// centre-aligned text of size 32.
		canvas.drawText(quite, 360, 52, paint);//显示标题

		getHolder().unlockCanvasAndPost(canvas);// 更新屏幕显示内容

		Log.i("放大镜", "绘制完毕");

	}
	
//传入数据绘制 波形
	public void drawSelf(int pressure,int[] heart,boolean heartBeat,boolean showcuff){
		// Value and waveform are updated before draw so that the frame shows this call's data.
		setValue(pressure);
		postHeartValue(heart);
		setHeart(heartBeat);
		show=showcuff;
		
		draw();
	}
	
	
	/**
	 * Resets the running pressure extremes and rebuilds every bitmap and layer; the queue gets a
	 * seed zero sample.
	 */
	public void init(){
		pressure_high=0;
		pressure_low=300;
		heart_num=0;
		loadBitmaps();
		createDrawables();
		pointsQueue.offer(0);

		paint.setTextSize(32);
		paint.setTextAlign(Paint.Align.CENTER);

		quite ="请放松坐下";
	}
//动态绘制心跳波形(基准点从96开始)
	public void postHeartValue(int[]ints){
		// A null array clears the waveform but leaves the queued samples in place.
		if(ints==null)	{
			drawLines(null);
			return;
		}
		for (int i = 0; i < ints.length; i++) {
			// Clamps in place, so the caller's array is changed.
			if(ints[i]>95){
				ints[i]=95;
			}else if(ints[i]<0){
				ints[i]=0;
			}
			pointsQueue.offer(ints[i]);
		}

		// Drops the oldest samples so only the newest 96 remain; for example, 90 queued samples
		// plus 10 new ones leave 96 after 4 polls.
		while (pointsQueue.size() > 96) {
			pointsQueue.poll();
		}

		drawLines(LayerDrawable.getLinesPoints2(pointsQueue));

	}



	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int width, int height) {
		// Scales the 720 by 1280 design space separately on each axis; a 1080 by 1920 surface
		// gives 1.5 on both.
		ratio = (float) width / 720;
		float ratio2 = (float) height / 1280;
		mMatrix.setScale(ratio, ratio2);
		Log.e(ratio+"视图"+width,ratio2+"更新"+ratio2);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		new Thread(heartThread).start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// Removes any pending runnable redraws and calls stop on the heartbeat loop.
		handler.removeCallbacks(myRunnable);
		heartThread.stop();
	}

	/**
	 * Returns 920 on 1440-wide screens that are 2392 or 2560 high and 880 otherwise, capped at the
	 * mask height minus 10; the argument does not affect the result.
	 */
	private int setInitHeight(int Value){
		int high;
		  if((AppsDeviceParameters.screenWidth==1440&&AppsDeviceParameters.screenHeigh==2392)||
				  (AppsDeviceParameters.screenWidth==1440&&AppsDeviceParameters.screenHeigh==2560)){
			  high=920;
		  }
		else {
			high=880;
		  }

		if(high>bitmaps[6].getHeight()){
			high=bitmaps[6].getHeight()-10;
		}
		return high;
	}
}
