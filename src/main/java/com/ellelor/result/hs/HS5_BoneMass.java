/*
 * Draws the bone-mass card of a result screen as a custom View: a caption, then the bone value in
 * large type followed by the unit string, or two dashes when the value is zero or exceeds body
 * weight. getDataId_Person and getDataId_PersonOffline copy bone and weight from a result, build
 * the display strings for the given unit state and call invalidate. onDraw then draws from those
 * fields. Coordinates are in a 720 by 1280 reference space, scaled by ratios that onMeasure
 * computes from the screen size.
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
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;

public class HS5_BoneMass extends View {
    public float screenWidth = 0;
    public float screenHeigh = 0;
    private Rect rRect;
    private float mRatiox = 0f;
    private float mRatioy = 0f;
    private Paint paint;
    private Context mContext;
    /**
     * Display text for the bone value. Only the data methods set it, so it stays null until one of
     * them runs.
     */
    private String mBone_str;
    private String unitWeight_str;
    private float mWeight_values = 0;
    /**
     * Raw bone value, compared with mWeight_values to choose between the number and dashes. The
     * default of 26 is replaced on the first data call.
     */
    private float mBone = 26;
    private String[] mString;
    private int[] mClolor = {Color.parseColor("#fccd36"), Color.parseColor("#82e0b5"),
            Color.parseColor("#84a7e1"), Color.parseColor("#f99f41"), Color.parseColor("#f53831"),
            Color.parseColor("#f99f41"), Color.parseColor("#fccd36")};

    private String TAG = "HS5_Personal";

    /**
     * Chains to the two-argument constructor with null attributes.
     */
    public HS5_BoneMass(Context context) {
        this(context, null);
    }

    public HS5_BoneMass(Context context, AttributeSet attrs) {
        super(context, attrs);
        rRect = new Rect(0, 0, 720, 1280);
        mContext = context;
        mString = new String[]{getResources().getString(R.string.Body_Analysis),
                getResources().getString(R.string.BodyWeight), getResources().getString(R.string.Moisture),
                getResources().getString(R.string.Body_Fat), getResources().getString(R.string.Visceral_Fat),
                getResources().getString(R.string.Bone_Mass), getResources().getString(R.string.Musclemass),
                getResources().getString(R.string.Body_Age)};
        // Every constructor records the screen size and creates paint. drawBonedata and
        // onMeasure both read these fields.
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeigh = this.getResources().getDisplayMetrics().heightPixels;
        paint = new Paint();
        paint.setColor(Color.parseColor("#999999"));
    }

    public HS5_BoneMass(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rRect = new Rect(0, 0, 720, 1280);
        mContext = context;
        mString = new String[]{getResources().getString(R.string.Body_Analysis),
                getResources().getString(R.string.BodyWeight), getResources().getString(R.string.Moisture),
                getResources().getString(R.string.Body_Fat), getResources().getString(R.string.Visceral_Fat),
                getResources().getString(R.string.Bone_Mass), getResources().getString(R.string.Musclemass),
                getResources().getString(R.string.Body_Age)};
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeigh = this.getResources().getDisplayMetrics().heightPixels;
        paint = new Paint();
        paint.setColor(Color.parseColor("#999999"));
    }


    /**
     * Draws the divider, the caption at (44, 71), and the bone text right-aligned to x 598 with
     * the unit text left-aligned at x 629, both on baseline 84.
     */
    private void drawBonedata(Canvas canvas) {
        canvas.save();
        canvas.scale(mRatiox, mRatioy);
        //画顶过度条
        Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setStrokeWidth(10);
        paintLine.setColor(Color.parseColor("#f8f8f8"));
        canvas.drawLine(0, 0, 720, 0, paintLine);
        //画文字
        paintLine.setStrokeWidth(1);
        paintLine.setColor(Color.parseColor("#666666"));
        paintLine.setTextSize(40);
        canvas.drawText(mString[5], 44, 71, paintLine);
        paint.setColor(mClolor[5]);
        paint.setTextAlign(Paint.Align.RIGHT);

        // Dashes replace the number when bone is zero or larger than the weight; for example, bone
        // 3 with weight 0 gives dashes.
        if (mBone == 0 || mBone > mWeight_values) {
            Log.e("", "bone=0");
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            canvas.drawLine(548, 64, 568, 64, paint);
            canvas.drawLine(578, 64, 598, 64, paint);
        } else {
            paint.setTextSize(80);
            paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
            canvas.drawText(mBone_str + "", 598, 84, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(40);
        paint.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
        // unitWeight_str comes from HSResultTools.initHSUnit, set in the data methods.
        canvas.drawText(unitWeight_str, 629, 84, paint);
        canvas.restore();
    }

    private void drawBoneperson(Canvas canvas) {
        int desreeKG = 97;
        // Maps the non-bone share of weight onto a 97-unit bar from y 29 to 126. Weight 60 and
        // bone 3 give 97 * 57 / 60 = 92.15, truncated to 92, so the coloured part runs from y 121
        // to 126. Zero weight, or bone not below weight, keeps 97 and leaves the coloured part
        // empty.
        if (mWeight_values != 0 && (mWeight_values - mBone) > 0) {
            desreeKG = (int) (97 * ((mWeight_values - mBone) / mWeight_values));// 刻度
        }
        canvas.save();
        canvas.scale(mRatiox, mRatioy);
        //画记录矩形
        canvas.drawRect(586, 126 - (97 - desreeKG), 661, 126, paint);
        //剩余矩形
        paint.setColor(Color.parseColor("#e0e0e0"));
        canvas.drawRect(586, 29, 661, 126 - (97 - desreeKG), paint);
        //画人
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.reult_water_bone);
        canvas.drawBitmap(src, new Rect(0, 0, src.getWidth(), src.getHeight()), new Rect(584, 0, 665, 152), null);
        //画顶过度条
        Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setStrokeWidth(10);
        paintLine.setColor(Color.parseColor("#f8f8f8"));
        canvas.drawLine(0, 0, 720, 0, paintLine);
        canvas.restore();
    }

    public void getDataId_Person(Data_TB_WeightonLineResult onlineResult,String lastID
            ,int mUnitState) {
        // The raw float is kept for comparison with weight. Its display string comes from
        // Method.weightConvert3 with the unit state, and lastID is not read.
        mBone = onlineResult.getBoneValue();
        mWeight_values = onlineResult.getWeightValue();
        mBone_str = Method.weightConvert3(mBone + "", mUnitState);
        unitWeight_str = HSResultTools.initHSUnit(mContext,mUnitState);

        invalidate();
    }

    public void getDataId_PersonOffline(Data_TB_WeightoffLineResult object,String lastID,int mUnitState) {//秤离线模式
        mBone = object.getBoneValue();
        mWeight_values = object.getWeightValue();
        // The offline path fills the same fields as the online one, so onDraw treats both alike.
        mBone_str = Method.weightConvert3(mBone + "", mUnitState);
        unitWeight_str = HSResultTools.initHSUnit(mContext,mUnitState);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBonedata(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The ratios use the full screen size. The height gets 1000 extra pixels when
        // AppsDeviceParameters.screenWidth equals 1440, otherwise 750.
        mRatiox = screenWidth / rRect.width();
        mRatioy = screenHeigh / rRect.height();
        if (AppsDeviceParameters.screenWidth == 1440) {
            setMeasuredDimension((int)screenWidth, (int)(screenHeigh+1000));
        }else {
            setMeasuredDimension((int)screenWidth, (int)(screenHeigh+750));
        }
    }

}
