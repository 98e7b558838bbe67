/*
 * Shows five mood icons for one blood-pressure result, lets the user pick or clear one by tapping,
 * and saves the choice. Everything is drawn in a fixed 720x1280 design space that onMeasure scales
 * to the screen, and onTouch divides touch points by the same ratios, so hit boxes and bitmap
 * offsets share coordinates. A caller first passes a record to getDataId_mood or
 * getDataId_moodOffline, which sets the stored mood and invalidates. onDraw then decodes the
 * bitmaps, draws the title and description, and lets drawmood pick the highlighted icon. Once any
 * touch has arrived, drawmood works from the tap position and the current selection and calls
 * ChangeDataBaseDataMood, which updates the result tables and may post a message to the shealth
 * handler.
 */
package com.ellelor.result.bp;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.shealth.ShealthHandler;
import com.ellelor.utils.SharedPreferencesUtils;

public class BP_Mood_View extends View implements OnTouchListener
{
    /**
     * Becomes true on the first touch event of any kind and is never reset; from then on drawmood
     * takes its touch branch instead of drawing mBPMood.
     */
    private boolean mISTouch = false;
    /**
     * Mood read from the record; mBPMoodChange below starts equal to it and then holds the live
     * selection (0 for none, 1 to 5 for an icon), which is the value written back.
     */
    private int mBPMood;
    private Bitmap mBitMood1, mBitMood2, mBitMood3, mBitMood4, mBitMood5;
    private Bitmap mBitMood1_un, mBitMood2_un, mBitMood3_un, mBitMood4_un, mBitMood5_un;
    /**
     * Screen pixels per design unit, set in onMeasure; both stay 0 until the first measure pass.
     */
    private float mRatiox = 0, mRatioy = 0;
    /**
     * Design space; left and top are 0, so offsets such as 69 and 105 added to them are absolute
     * design coordinates.
     */
    private Rect rRect = new Rect(0, 0, 720, 1280);
    /**
     * Down and up positions in design units; drawmood zeroes all four after each draw, so one tap
     * is used by one redraw only.
     */
    private float move_startx = 0.0f, move_starty = 0.0f;
    private float move_stopx = 0.0f, move_stopy = 0.0f;
    private int mBPMoodChange;
    private String TAG = "BP_Mood_View";
    private DataBaseTools db;
    /**
     * Assigned only by getDataId_mood; ChangeDataBaseDataMood copies it into the upload table and
     * reads its measure date.
     */
    Data_TB_BPMeasureResult mData;
    private String mDataId;
    /**
     * Only the exact text "true" stops ChangeDataBaseDataMood from writing; the empty default and
     * null both let writes happen.
     */
    private String mIsOffline = "";
    
    public BP_Mood_View(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    /**
     * Only this constructor, the one Android calls when inflating from layout XML, creates the
     * database helper and registers the touch listener; views built through the other two
     * constructors get neither.
     */
    public BP_Mood_View(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // 初始化数据库并监听触摸
        db = new DataBaseTools(context);
        setOnTouchListener(this);
        
    }
    
    public BP_Mood_View(Context context)
    {
        super(context);
    }
    
    /**
     * 加载心情图片
     * 
     * @param canvas
     */
    private void initMood(Canvas canvas)
    {
        // Decodes a plain and an active bitmap for each of the five icons; it runs at the start of
        // every onDraw, so drawing still works after destroyDrawingCache has recycled and nulled
        // them.
        mBitMood1_un = BitmapFactory.decodeResource(getResources(), R.drawable.mood1_nor);
        mBitMood1 = BitmapFactory.decodeResource(getResources(), R.drawable.mood_1_btnactive);
        mBitMood2_un = BitmapFactory.decodeResource(getResources(), R.drawable.mood2_nor);
        mBitMood2 = BitmapFactory.decodeResource(getResources(), R.drawable.mood_2_btnactive);
        mBitMood3_un = BitmapFactory.decodeResource(getResources(), R.drawable.mood3_nor);
        mBitMood3 = BitmapFactory.decodeResource(getResources(), R.drawable.mood3_pre);
        mBitMood4_un = BitmapFactory.decodeResource(getResources(), R.drawable.mood4_nor);
        mBitMood4 = BitmapFactory.decodeResource(getResources(), R.drawable.mood4_pre);
        mBitMood5_un = BitmapFactory.decodeResource(getResources(), R.drawable.mood5_nor);
        mBitMood5 = BitmapFactory.decodeResource(getResources(), R.drawable.mood5_pre);
        
    }
    
    /**
     * The null and isRecycled checks let this run more than once without recycling a bitmap twice;
     * the next onDraw decodes fresh copies.
     */
    @Override
    public void destroyDrawingCache()
    {
        // 清空缓存
        super.destroyDrawingCache();
        if (mBitMood1 != null && !mBitMood1.isRecycled()) mBitMood1.recycle();
        mBitMood1 = null;
        if (mBitMood2 != null && !mBitMood2.isRecycled()) mBitMood2.recycle();
        mBitMood2 = null;
        if (mBitMood3 != null && !mBitMood3.isRecycled()) mBitMood3.recycle();
        mBitMood3 = null;
        if (mBitMood4 != null && !mBitMood4.isRecycled()) mBitMood4.recycle();
        mBitMood4 = null;
        if (mBitMood5 != null && !mBitMood5.isRecycled()) mBitMood5.recycle();
        mBitMood5 = null;
        if (mBitMood1_un != null && !mBitMood1_un.isRecycled()) mBitMood1_un.recycle();
        mBitMood1_un = null;
        if (mBitMood2_un != null && !mBitMood2_un.isRecycled()) mBitMood2_un.recycle();
        mBitMood2_un = null;
        if (mBitMood3_un != null && !mBitMood3_un.isRecycled()) mBitMood3_un.recycle();
        mBitMood3_un = null;
        if (mBitMood4_un != null && !mBitMood4_un.isRecycled()) mBitMood4_un.recycle();
        mBitMood4_un = null;
        if (mBitMood5_un != null && !mBitMood5_un.isRecycled()) mBitMood5_un.recycle();
        mBitMood5_un = null;
    }
    
    /**
     * Before any touch the stored mood decides the highlight and nothing is saved; after a touch
     * the tap position toggles a mood, and each pass through the touch branch saves mBPMoodChange.
     */
    private void drawmood(Canvas canvas) {
            // 绘制心情
            canvas.save();

            // Maps design units to pixels; with a ratio of 1.5 on a 1080-pixel-wide screen the x
            // offset 69 lands at 103.5 px.
            canvas.scale(mRatiox, mRatioy);

            if (mISTouch) {

                // Only the down position is tested here; onTouch has already required down and up
                // in the same box before invalidating. For example a raw touch at (150, 200) on a
                // 1080x1920 screen becomes (100, 133.3), inside this first box of 69 to 139 by 105
                // to 175.
                if (move_startx >= 69 && move_startx <= 139 && move_starty >= 105 && move_starty <= 175) {
                    // Tapping the icon that is already selected clears the choice: with mood 1
                    // selected, a tap gives mBPMoodChange 0 and mMood1State false, so
                    // selectMoodToDraw falls through to drawNull and 0 is saved.
                    if (mMood1State)
                    {
                        mBPMoodChange = 0;
                    }
                    else
                    {
                        mBPMoodChange = 1;
                    }
                    mMood1State = !mMood1State;
                    mMood2State = false;
                    mMood3State = false;
                    mMood4State = false;
                    mMood5State = false;
                    // The new state is drawn before it is saved, and the save runs inside onDraw
                    // on the UI thread.
                    selectMoodToDraw(canvas, mBPMoodChange);
                    ChangeDataBaseDataMood();
                    
                } else if (move_startx >= 197 && move_startx <= 267 && move_starty >= 105 && move_starty <= 210) {
                    if (mMood2State)
                    {
                        mBPMoodChange = 0;
                    }
                    else
                    {
                        mBPMoodChange = 2;
                    }
                    mMood1State = false;
                    mMood2State = !mMood2State;
                    mMood3State = false;
                    mMood4State = false;
                    mMood5State = false;
                    selectMoodToDraw(canvas, mBPMoodChange);
                    ChangeDataBaseDataMood();
                    
                } else if (move_startx >= 327 && move_startx <= 397 && move_starty >= 105 && move_starty <= 175) {
                    if (mMood3State){
                        mBPMoodChange = 0;
                    } else
                    {
                        mBPMoodChange = 3;
                    }
                    mMood1State = false;
                    mMood2State = false;
                    mMood3State = !mMood3State;
                    mMood4State = false;
                    mMood5State = false;
                    selectMoodToDraw(canvas, mBPMoodChange);
                    ChangeDataBaseDataMood();

                } else if (move_startx >= 452 && move_startx <= 522 && move_starty >= 105 && move_starty <= 175) {
                    if (mMood4State)
                    {
                        mBPMoodChange = 0;
                    }
                    else
                    {
                        mBPMoodChange = 4;
                    }
                    mMood1State = false;
                    mMood2State = false;
                    mMood3State = false;
                    mMood4State = !mMood4State;
                    mMood5State = false;
                    selectMoodToDraw(canvas, mBPMoodChange);
                    ChangeDataBaseDataMood();

                } else if (move_startx >= 580 && move_startx <= 650 && move_starty >= 105 && move_starty <= 175) {
                    if (mMood5State)
                    {
                        mBPMoodChange = 0;
                    }
                    else
                    {
                        mBPMoodChange = 5;
                    }
                    mMood1State = false;
                    mMood2State = false;
                    mMood3State = false;
                    mMood4State = false;
                    mMood5State = !mMood5State;
                    selectMoodToDraw(canvas, mBPMoodChange);
                    ChangeDataBaseDataMood();
                } else {
                   // No icon was hit on this draw, so the flags are rebuilt from the last chosen
                   // mood and the highlight survives ordinary redraws. ChangeDataBaseDataMood
                   // still runs here, so every redraw after the first touch writes mBPMoodChange
                   // again. That value starts as the loaded record's mood.
                   switch (mBPMoodChange) {
                    case 1:
                        mMood1State = true;
                        mMood2State = false;
                        mMood3State = false;
                        mMood4State = false;
                        mMood5State = false;
                        
                        break;
                        
                    case 2:
                        mMood1State = false;
                        mMood2State = true;
                        mMood3State = false;
                        mMood4State = false;
                        mMood5State = false;
                        
                        break;
                    case 3:
                        mMood1State = false;
                        mMood2State = false;
                        mMood3State = true;
                        mMood4State = false;
                        mMood5State = false;
                        
                        break;
                    case 4:
                        mMood1State = false;
                        mMood2State = false;
                        mMood3State = false;
                        mMood4State = true;
                        mMood5State = false;
                        
                        break;
                    case 5:
                        mMood1State = false;
                        mMood2State = false;
                        mMood3State = false;
                        mMood4State = false;
                        mMood5State = true;
                        
                        break;
                    // A selection of 0 leaves the flags as they are; selectMoodToDraw then draws
                    // every icon plain, because 0 goes to its default case.
                    default:
                        break;
                    }
                    selectMoodToDraw(canvas, mBPMoodChange);
                    ChangeDataBaseDataMood();
                }
            } else {
                Log.i(TAG, "drawmood------>mBPMood = " + mBPMood);
                // Only the flag matching the stored mood is set true and the others are left
                // untouched; nothing is written to the database on this path.
                if (mBPMood == 1) {
                    mMood1State = true;
                  selectMoodToDraw(canvas, mBPMood);
                } else if (mBPMood == 2) {
                    mMood2State = true;
                    selectMoodToDraw(canvas, mBPMood);
                } else if (mBPMood == 3) {
                    mMood3State = true;
                    selectMoodToDraw(canvas, mBPMood);
                } else if (mBPMood == 4) {
                    mMood4State = true;
                    selectMoodToDraw(canvas, mBPMood);
                } else if (mBPMood == 5) {
                    mMood5State = true;
                    selectMoodToDraw(canvas, mBPMood);
                } else {
                    // A stored mood of 0 or any value outside 1 to 5 draws all five icons plain,
                    // as drawNull does.
                    canvas.drawBitmap(mBitMood1_un, rRect.left + 69, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood2_un, rRect.left + 197, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood3_un, rRect.left + 327, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood4_un, rRect.left + 452, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood5_un, rRect.left + 580, rRect.top + 105, null);
                }
            }

            // Zeroing the positions makes later redraws fall into the no-hit branch, so a tap
            // toggles once however many times the view redraws afterwards.
            move_startx = 0.0f;
            move_starty = 0.0f;
            move_stopx = 0.0f;
            move_stopy = 0.0f;
            // Undoes the scale so later drawing on this canvas is in pixels again.
            canvas.restore();
        }
    
    private void drawdescripe(Canvas canvas)
    {
        // 绘制心情描述
        canvas.save();
        canvas.scale(mRatiox, mRatioy);
        Paint desPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        desPaint.setTypeface(AppsDeviceParameters.typeFace);
        desPaint.setTextAlign(Align.CENTER);
        desPaint.setColor(Color.parseColor("#999999"));
        // The font shrinks with the length of the description: 70 or more characters use 18, 51 to
        // 69 use 20, and shorter text uses 26; a 60-character string draws at 20.
        if (getResources().getString(R.string.result_te).length() >= 51)
        {
            if (getResources().getString(R.string.result_te).length() >= 70)
            {
                desPaint.setTextSize(18);
            }
            else
            {
                desPaint.setTextSize(20);
            }
        }
        else
        {
            desPaint.setTextSize(26);
        }
        // x 360 is half the 720 design width, so with center alignment the line sits in the middle
        // of the view.
        canvas.drawText(getResources().getString(R.string.result_te), 360, rRect.top + 246, desPaint);
        canvas.restore();
        
    }
    
    private void drawtittle(Canvas canvas)
    {
        // 绘制心情标题
        canvas.save();
        canvas.scale(mRatiox, mRatioy);
        Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.parseColor("#999999"));
        titlePaint.setTextAlign(Align.LEFT);
        titlePaint.setTypeface(Typeface.DEFAULT);
        titlePaint.setStyle(Style.FILL_AND_STROKE);
        titlePaint.setTypeface(AppsDeviceParameters.typeFace);
        titlePaint.setTextSize(34);
        // Title at design point (42, 70) at size 34, drawn before the paint is changed below so
        // the color change does not reach the text.
        canvas.drawText(getResources().getString(R.string.mood), rRect.left + 42, rRect.top + 70, titlePaint);
        titlePaint.setStrokeWidth(10);
        titlePaint.setColor(Color.parseColor("#f8f8f8"));
        // The same paint, now with stroke width 10, draws a line across the full design width at y
        // 0; since the stroke is centered on the line, about half of it falls above the top edge.
        canvas.drawLine(0, 0, 720, 0, titlePaint);
        canvas.restore();
    }
    
    /**
     * 显示选中的心情
     * 
     * @param canvas
     * @param moodNum
     *            心情编号
     */
    private void selectMoodToDraw(Canvas canvas, int moodNum)
    {
        // Highlights icon moodNum only when that icon's flag is also true; a false flag or a
        // moodNum outside 1 to 5 draws all five plain, for example (3, mMood3State false) ends in
        // drawNull.
        switch (moodNum)
        {
            case 1:
                if (mMood1State)
                {
                    canvas.drawBitmap(mBitMood1, rRect.left + 69, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood2_un, rRect.left + 197, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood3_un, rRect.left + 327, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood4_un, rRect.left + 452, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood5_un, rRect.left + 580, rRect.top + 105, null);
                }
                else
                {
                    drawNull(canvas);
                }
                break;
            case 2:
                if (mMood2State)
                {
                    canvas.drawBitmap(mBitMood1_un, rRect.left + 69, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood2, rRect.left + 197, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood3_un, rRect.left + 327, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood4_un, rRect.left + 452, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood5_un, rRect.left + 580, rRect.top + 105, null);
                }
                else
                {
                    drawNull(canvas);
                }
                break;
            case 3:
                if (mMood3State)
                {
                    canvas.drawBitmap(mBitMood1_un, rRect.left + 69, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood2_un, rRect.left + 197, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood3, rRect.left + 327, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood4_un, rRect.left + 452, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood5_un, rRect.left + 580, rRect.top + 105, null);
                }
                else
                {
                    drawNull(canvas);
                }
                break;
            case 4:
                if (mMood4State)
                {
                    canvas.drawBitmap(mBitMood1_un, rRect.left + 69, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood2_un, rRect.left + 197, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood3_un, rRect.left + 327, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood4, rRect.left + 452, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood5_un, rRect.left + 580, rRect.top + 105, null);
                }
                else
                {
                    drawNull(canvas);
                }
                break;
            case 5:
                if (mMood5State)
                {
                    canvas.drawBitmap(mBitMood1_un, rRect.left + 69, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood2_un, rRect.left + 197, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood3_un, rRect.left + 327, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood4_un, rRect.left + 452, rRect.top + 105, null);
                    canvas.drawBitmap(mBitMood5, rRect.left + 580, rRect.top + 105, null);
                }
                else
                {
                    drawNull(canvas);
                }
                break;
            default:
                drawNull(canvas);
                break;
        }
    }
    
    // 绘制默认心情
    private void drawNull(Canvas canvas)
    {
        // Plain icons at the shared offsets 69, 197, 327, 452 and 580 along y 105, the same points
        // the hit boxes start from.
        canvas.drawBitmap(mBitMood1_un, rRect.left + 69, rRect.top + 105, null);
        canvas.drawBitmap(mBitMood2_un, rRect.left + 197, rRect.top + 105, null);
        canvas.drawBitmap(mBitMood3_un, rRect.left + 327, rRect.top + 105, null);
        canvas.drawBitmap(mBitMood4_un, rRect.left + 452, rRect.top + 105, null);
        canvas.drawBitmap(mBitMood5_un, rRect.left + 580, rRect.top + 105, null);
    }
    /**
     * Per-icon selection flags; the touch branch leaves at most one of them true, and
     * selectMoodToDraw checks them before highlighting.
     */
    private boolean mMood1State = false;
    private boolean mMood2State = false;
    private boolean mMood3State = false;
    private boolean mMood4State = false;
    private boolean mMood5State = false;
    
    /**
     * Saves mBPMoodChange for mDataId and the current user into TB_BPResult, then mirrors it into
     * TB_BPResult_up by updating an existing row or inserting mData; offline records are skipped
     * entirely.
     */
    private void ChangeDataBaseDataMood()
    {
          // Seconds rather than milliseconds; for example 5,999 ms becomes 5.
          long now = System.currentTimeMillis()/1000;
        if (mIsOffline == null || !mIsOffline.equals("true"))
        {
            // The user name and data id go inside single-quoted SQL literals, so each ' is
            // doubled, turning a'b into 'a''b'. When updateData returns false, the upload table is
            // left alone and no message is sent.
            if(db.updateData(
                                    "TB_BPResult","iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
                                            + "bpDataID" + " = '" + mDataId.replace("'", "''") + "' " ,
                                            "bpMood" +"= "+ mBPMoodChange+ " ,"
                                            + "lastChangeTime"+"= "+now+" ")){
            // Looks for an existing upload row for the same user and record, which decides below
            // between update and insert.
            Cursor cur = db.selectData("TB_BPResult_up",
                    null,
                    "iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
                            + "' and " + "bpDataID" + " = '"
                            + mDataId.replace("'", "''") + "' "
            );
            // The cursor is closed in both branches once its count has been read.
            if(cur !=null && cur.getCount() > 0){
                db.updateData(
                        "TB_BPResult_up","iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
                                + "bpDataID" + " = '" + mDataId.replace("'", "''") + "' " ,
                                "bpMood" +"= "+ mBPMoodChange+ " ,"
                                + "lastChangeTime"+"= "+now+" ");
                cur.close();
            }else {
                if (cur != null) {
                    cur.close();
                }
                // The new mood and time are set on mData before the insert so the added row
                // carries them; this also changes the object the caller handed to getDataId_mood.
                mData.setBpMood(mBPMoodChange);
                mData.setLastChangeTime(now);
                db.addData("TB_BPResult_up", mData);
            }
            // The mood is forwarded only when the saved S Health user name matches the current
            // user. SHEALTH_UPDATE_BP carries the measure date of mData and its mood as text.
            if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){
            // 向S Health传递心情数据
            Bundle data = new Bundle();
            // Both values come from mData, so its measure date identifies the reading being
            // changed.
            data.putLong("startTime", mData.getBpMeasureDate());
            data.putString("note", mData.getBpMood()+"");
            Message msg=new Message();
            msg.what=ShealthHandler.SHEALTH_UPDATE_BP;
            msg.setData(data);
            AppsDeviceParameters.shealthHandler.sendMessage(msg);
        }
        }
        
        
        }
        
    }
    
    /**
     * Both mood fields are reset from the record, so the next draw shows its stored mood. mISTouch
     * is not reset, so on a view already touched that draw goes through the touch branch and
     * writes the record's own mood back with a new lastChangeTime.
     */
    public void getDataId_mood(Data_TB_BPMeasureResult mData)
    {
        this.mData = mData;
        this.mBPMood = mData.getBpMood();
        this.mBPMoodChange = this.mBPMood;
        this.mDataId = mData.getBpDataID();
        invalidate();
    }
    
    /**
     * Offline variant: it does not assign mData, and an isOffline of "true" makes
     * ChangeDataBaseDataMood skip every write.
     */
    public void getDataId_moodOffline(Data_TB_BPOffLineResult mData,String isOffline)
    {
        this.mBPMood = mData.getBpoffline_bpMood();
        this.mBPMoodChange = this.mBPMood;
        this.mIsOffline = isOffline;
        this.mDataId = mData.getBpoffline_bpDataID();
        invalidate();
    }
    /**
     * Bitmaps are decoded first because the mood drawing needs them; title and description are
     * drawn before the icons.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // 绘制心情图标初始化资源
        initMood(canvas);
        // 绘制心情标题
        drawtittle(canvas);
        // 绘制心情描述
        drawdescripe(canvas);
        // 绘制心情图标
        drawmood(canvas);
    }
    
    /**
     * The ratios divide screen size by the design size: a 1080x1920 screen gives 1080/720 = 1.5
     * and 1920/1280 = 1.5. The measured size is always the full screen dimensions, whatever the
     * specs ask for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 按720x1280的设计尺寸计算缩放比例
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mRatiox = (float)AppsDeviceParameters.screenWidth / (float)rRect.width();
        mRatioy = (float)AppsDeviceParameters.screenHeigh / (float)rRect.height();
        setMeasuredDimension(AppsDeviceParameters.screenWidth, AppsDeviceParameters.screenHeigh);
    }
    
    /**
     * Records the down and up points in design units and invalidates only for a completed tap on
     * one icon; drawmood then does the toggling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Dividing by the ratio turns raw pixels back into design units, for example 150
                // px / 1.5 = 100.
                move_startx = event.getX() / mRatiox;
                
                move_starty = event.getY() / mRatioy;
                break;
                
            case MotionEvent.ACTION_UP:
                move_stopx = event.getX() / mRatiox;
                move_stopy = event.getY() / mRatioy;
                // Since && binds tighter than ||, each pair of lines forms one box, and a redraw
                // happens only when down and up fall in the same box; a drag from one icon to
                // another does not invalidate.
                if (move_startx >= 69 && move_startx <= 139 && move_starty >= 105 && move_starty <= 175
                        && move_stopx >= 69 && move_stopx <= 139 && move_stopy >= 105 && move_stopy <= 175
                        || move_startx >= 197 && move_startx <= 267 && move_starty >= 105 && move_starty <= 175
                        && move_stopx >= 197 && move_stopx <= 267 && move_stopy >= 105 && move_stopy <= 175
                        || move_startx >= 327 && move_startx <= 397 && move_starty >= 105 && move_starty <= 175
                        && move_stopx >= 327 && move_stopx <= 397 && move_stopy >= 105 && move_stopy <= 175
                        || move_startx >= 452 && move_startx <= 522 && move_starty >= 105 && move_starty <= 175
                        && move_stopx >= 452 && move_stopx <= 522 && move_stopy >= 105 && move_stopy <= 175
                        || move_startx >= 580 && move_startx <= 650 && move_starty >= 105 && move_starty <= 175
                        && move_stopx >= 580 && move_stopx <= 650 && move_stopy >= 105 && move_stopy <= 175) {
                    // 点击心情刷新当前页面
                    invalidate();
                }
                
                break;
            default:
                break;
        }
        // Set on every action, including a down that does not finish as a tap.
        if (!mISTouch) {
            mISTouch = true;
        }

        // The return value tells the framework whether the event was consumed; false lets the
        // view's own onTouchEvent run next.
        if (BP_Result_ActV2.getOnTouchEvent()) {
            return true;
        }
        return false;


    }
}
