/*
 * Custom view that shows five selectable activity icons for one blood-pressure result, with a
 * title and a description line, and saves the chosen activity. Everything is laid out in a fixed
 * 720 by 1280 design space that onMeasure scales to the screen. Touch points are divided by the
 * same ratios, so the hit boxes line up with the drawn icons. A loader method stores the record
 * and its activity value and asks for a redraw, and onTouch invalidates when a press starts and
 * ends on the same icon. The selection actually changes inside onDraw, which toggles the tapped
 * icon, draws it and writes the new value to the result table, the upload table and, for a linked
 * account, a message to the shared ShealthHandler.
 */
package com.ellelor.result.bp;

import android.annotation.SuppressLint;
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

/**
 * The view handles touches through its own OnTouchListener without calling performClick, which is
 * what this lint check reports.
 */
@SuppressLint("ClickableViewAccessibility")
public class BP_Activity_View extends View implements OnTouchListener{
	/**
	 * Activity value loaded from the record, drawn only until the first touch; after that
	 * mBPActivityChange is used. Values 1 to 5 highlight an icon, and any other value highlights
	 * none.
	 */
	private int mBPActivity;//运动状态
	/**
	 * Data ID of the shown record, matched together with the current user name when rows are
	 * updated.
	 */
	private String mDataId;
	
	/**
	 * Per-icon selected flags read by selectActivityToDraw; the tap branches in drawmood set the
	 * tapped flag and clear the other four.
	 */
	private boolean mactivity1State;
	private boolean mactivity2State;
	private boolean mactivity3State;
	private boolean mactivity4State;
	private boolean mactivity5State;
	
	/**
	 * Scale from the 720 by 1280 design space to the screen, set in onMeasure and zero until then.
	 */
	private float mRatiox = (float) 0.0;
	private float mRatioy = (float) 0.0;
	/**
	 * Selected and unselected icon bitmaps, decoded again by initActivity on every draw.
	 */
	private Bitmap mBitActivity1;
	private Bitmap mBitActivity1_un;
	private Bitmap mBitActivity2;
	private Bitmap mBitActivity2_un;
	private Bitmap mBitActivity3;
	private Bitmap mBitActivity3_un;
	private Bitmap mBitActivity4;
	private Bitmap mBitActivity4_un;
	private Bitmap mBitActivity5;
	private Bitmap mBitActivity5_un;

	/**
	 * Set on the first touch event and never cleared, so from then on drawmood works from the
	 * touch state rather than from mBPActivity.
	 */
	private boolean mISTouch=false;
	/**
	 * Press position in design units; drawmood zeroes it after each draw, so a later redraw
	 * without a new press matches no box, because x 0 lies left of box 1 at 76.
	 */
	private float mMove_startx;
	private float mMove_starty;
	/**
	 * Release position in design units, used only in onTouch to require that press and release
	 * land in the same box.
	 */
	private float mMove_stopx;
	private float mMove_stopy;
	/**
	 * Current chosen activity, with 0 meaning none; this is the value written to the database.
	 */
	private int mBPActivityChange;
	private String TAG="BP_Activity_View";
	
	/**
	 * Created only by the two-argument constructor.
	 */
	private DataBaseTools db;
	/**
	 * Design canvas; all drawing offsets and hit boxes are given in these units, with left and top
	 * at 0.
	 */
	private Rect rRect = new Rect(0, 0, 720, 1280);
	/**
	 * Record from the online loader; after a change it is updated and inserted into the upload
	 * table. The offline loader does not set it.
	 */
	Data_TB_BPMeasureResult mData;
	
	/**
	 * Set only by the offline loader; the exact string "true" stops ChangeDataBaseDataMood from
	 * writing anything.
	 */
	private String mIsOffline="";
	

	public BP_Activity_View(Context context) {
		super(context);
	}
	
	public BP_Activity_View(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only this constructor, the one used when inflating from XML, enables drawing, registers the
	 * touch listener and creates the database helper; the other two constructors only call super.
	 */
	public BP_Activity_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setOnTouchListener(this); 
		db= new DataBaseTools(context); 
	}
	
	/**
	 * Both the shown and the changeable activity start from the stored value. The touch flag is
	 * not reset, so a view that was already touched draws the new value through the touch branch
	 * of drawmood, which also rewrites the row.
	 */
	public void getDataId_activity(Data_TB_BPMeasureResult m_Data){
		mData = m_Data ;
		mBPActivity = m_Data.getBpActivity();
		mBPActivityChange = mBPActivity;
		mDataId=m_Data.getBpDataID();
		invalidate();
	}
	
	/**
	 * Offline counterpart that leaves mData unchanged and records the offline flag that later
	 * blocks database writes.
	 */
	public void getDataId_activityOffline(Data_TB_BPOffLineResult m_OffLineData, String isOffLine){
		mBPActivity = m_OffLineData.getBpoffline_bpActivity();
		mBPActivityChange = mBPActivity;
		mDataId=m_OffLineData.getBpoffline_bpDataID();
		mIsOffline= isOffLine;
		invalidate();
	}




	/**
	 * The bitmaps are decoded first because every draw helper reads them; then title, icons and
	 * description are painted, each inside its own saved and scaled canvas state.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		initActivity(canvas);
		
		drawtittle(canvas);
		drawmood(canvas);
		drawdescripe(canvas);

		
	} 
	
	/**
	 * The canvas is not used here; all ten icons are decoded from resources on each call.
	 */
	private void initActivity(Canvas canvas) {

		mBitActivity1_un=BitmapFactory.decodeResource(getResources(), R.drawable.bp_activity11_un);
		mBitActivity1=BitmapFactory.decodeResource(getResources(), R.drawable.bp_activity11);

		mBitActivity2_un=BitmapFactory.decodeResource(getResources(), R.drawable.bp_activity22_un);
		mBitActivity2=BitmapFactory.decodeResource(getResources(), R.drawable.bp_activity22);
		
		mBitActivity3_un=BitmapFactory.decodeResource(getResources(), R.drawable.bp_activity33_un);
		mBitActivity3=BitmapFactory.decodeResource(getResources(), R.drawable.bp_activity33);
		
		mBitActivity4_un=BitmapFactory.decodeResource(getResources(), R.drawable.bp_activity44_un);
		mBitActivity4=BitmapFactory.decodeResource(getResources(), R.drawable.bp_activity44);
		
		mBitActivity5_un=BitmapFactory.decodeResource(getResources(), R.drawable.bp_activity55_un);
		mBitActivity5=BitmapFactory.decodeResource(getResources(), R.drawable.bp_activity55);
		
	}
	



	private void drawmood(Canvas canvas) {
		
		canvas.save();
		canvas.scale(mRatiox, mRatioy);
		
		// Once any touch has happened, every draw goes through this branch, and each of its cases
		// ends in a database write.
		if (mISTouch) {

			
			// Box 1 spans x 76 to 145 and y 110 to 170 in design units, matching where its bitmap
			// is drawn; the other four boxes share the same y range.
			if (mMove_startx>=76&&mMove_startx<=145&&
					mMove_starty>=110&&mMove_starty<=170) {// 1
				
				// Tapping the already selected icon clears the choice to 0, and tapping an
				// unselected one chooses it. Example: with flag 1 true, a tap gives value 0 and
				// flips the flag to false, and selectActivityToDraw receives 0 and draws every
				// icon unselected.
				if (mactivity1State) {// 已经选中
					mBPActivityChange=0;
				}else {// 未选中
					mBPActivityChange=1;
				}
				
				mactivity1State = !mactivity1State ;
				mactivity2State = false;
				mactivity3State = false;
				mactivity4State = false;
				mactivity5State = false;
				
				selectActivityToDraw(canvas, mBPActivityChange);
				
				ChangeDataBaseDataMood();
				
				
			}
			else if (mMove_startx>=209&&mMove_startx<=272&&
					mMove_starty>=110&&mMove_starty<=170) {// 2
		
				if (mactivity2State) {// 已经选中
					mBPActivityChange=0;
				}else {// 未选中
					mBPActivityChange=2;
				}
				
				mactivity1State = false;
				mactivity2State = !mactivity2State;
				mactivity3State = false;
				mactivity4State = false;
				mactivity5State = false;
				
				selectActivityToDraw(canvas, mBPActivityChange);
				
				ChangeDataBaseDataMood();
				
			}
			else if (mMove_startx>=335&&mMove_startx<=389&&
					mMove_starty>=110&&mMove_starty<=170) {// 3

				if (mactivity3State) {// 已经选中
					mBPActivityChange=0;
				}else {// 未选中
					mBPActivityChange=3;
				}
				
				mactivity1State = false;
				mactivity2State = false;
				mactivity3State = !mactivity3State;
				mactivity4State = false;
				mactivity5State = false;
				
				selectActivityToDraw(canvas, mBPActivityChange);
				
				ChangeDataBaseDataMood();
				
			}
			else if (mMove_startx>=452&&mMove_startx<=530&&
					mMove_starty>=110&&mMove_starty<=170) {// 4
				
				if (mactivity4State) {// 已经选中
					mBPActivityChange=0;
				}else {// 未选中
					mBPActivityChange=4;
				}
				
				mactivity1State = false;
				mactivity2State = false;
				mactivity3State = false;
				mactivity4State = !mactivity4State;
				mactivity5State = false;
				
				selectActivityToDraw(canvas, mBPActivityChange);
				
				ChangeDataBaseDataMood();
				
			}
			else if (mMove_startx>=598&&mMove_startx<=653&&
					mMove_starty>=110&&mMove_starty<=170) {// 5

				if (mactivity5State) {// 已经选中
					mBPActivityChange=0;
				}else {// 未选中
					mBPActivityChange=5;
				}
				
				mactivity1State = false;
				mactivity2State = false;
				mactivity3State = false;
				mactivity4State = false;
				mactivity5State = !mactivity5State;
				
				selectActivityToDraw(canvas, mBPActivityChange);
				
				ChangeDataBaseDataMood();
			
			}
			else {
				// No box was hit, which includes every redraw after the press point was zeroed.
				// The flags are rebuilt from the current value so the right icon stays
				// highlighted, and a value of 0 leaves them as they are.
				switch (mBPActivityChange) {
				case 1:
					mactivity1State = true;
					mactivity2State = false;
					mactivity3State = false;
					mactivity4State = false;
					mactivity5State = false;
					break;
				case 2:
					mactivity1State = false;
					mactivity2State = true;
					mactivity3State = false;
					mactivity4State = false;
					mactivity5State = false;
					break;
				case 3:
					mactivity1State = false;
					mactivity2State = false;
					mactivity3State = true;
					mactivity4State = false;
					mactivity5State = false;
					break;
				case 4:
					mactivity1State = false;
					mactivity2State = false;
					mactivity3State = false;
					mactivity4State = true;
					mactivity5State = false;
					break;
				case 5:
					mactivity1State = false;
					mactivity2State = false;
					mactivity3State = false;
					mactivity4State = false;
					mactivity5State = true;
					break;
				default:
					break;
				}
				selectActivityToDraw(canvas, mBPActivityChange);

				ChangeDataBaseDataMood();
				
			}
			
		}
		else {
			// Before any touch, only the flag for the loaded value is set, the others are not
			// cleared, and nothing is written.
			if (mBPActivity==1) {
				
				mactivity1State=true;
				selectActivityToDraw(canvas, mBPActivity);
				
			}else if (mBPActivity==2) {
				
				mactivity2State=true;
				selectActivityToDraw(canvas, mBPActivity);
				
			}else if (mBPActivity==3) {
				
				mactivity3State=true;
				selectActivityToDraw(canvas, mBPActivity);
				
			}else if (mBPActivity==4) {
				
				mactivity4State=true;
				selectActivityToDraw(canvas, mBPActivity);
				
			}else if (mBPActivity==5) {
				
				mactivity5State=true;
				selectActivityToDraw(canvas, mBPActivity);
				
			}else {
				drawNull(canvas);
			}

		}
		

		// Zeroing the press point sends the next draw into the no-hit branch unless onTouch
		// records a new press.
		mMove_startx=0;
		mMove_starty=0;
		mMove_startx=0;
		mMove_starty=0;
		

		canvas.restore();
	}

	/**
	 * Writes mBPActivityChange and the current time in seconds to this user's row for the data ID.
	 * Only if that update reports success is the change also stored in the upload table and, when
	 * the saved shealth user name equals the current user, sent to the ShealthHandler. In offline
	 * mode result stays false, so all of this is skipped.
	 */
	private void ChangeDataBaseDataMood() {

		long timestr=System.currentTimeMillis()/1000;
		boolean result=false;
		// 先修改原始数据
		if (mIsOffline!=null&&mIsOffline.equals("true")) {
			
		}
		else {
			// Single quotes in the user name and data ID are doubled so they stay inside the SQL
			// string literals.
			result= db.updateData("TB_BPResult" ,
					"iHealthCloud = '"+AppsDeviceParameters.CurrentUser_Name.replace("'","''")+"' and "+"bpDataID"+
					" = '"+mDataId.replace("'","''")+"' "
					,"bpActivity"+"= "+mBPActivityChange+" ,"
					+ "lastChangeTime"+"= "+timestr+" ") ;
		}

		// 第一次，修改临时表里的数据
		if (result) {
			
			// 判断有没有存过改变数据
			Cursor mCursor = db.selectData(
					"TB_BPResult_up",
					null ,
					"iHealthCloud = '"+AppsDeviceParameters.CurrentUser_Name.replace("'","''")+"' and "
							+"bpDataID"+" = '"+mDataId.replace("'","''")+"' ");
			// An existing upload row is updated in place; otherwise mData, given the new activity
			// and change time, is inserted as a new row.
			if (mCursor != null && mCursor.getCount() > 0) {
				
				db.updateData("TB_BPResult_up",
						"iHealthCloud = '"+AppsDeviceParameters.CurrentUser_Name.replace("'","''")+"' and "
								+"bpDataID"+" = '"+mDataId.replace("'","''")+"' " ,
						"bpActivity"+"= "+mBPActivityChange+" ,"
						+ "lastChangeTime"+"= "+timestr+" ");
				mData.setBpActivity(mBPActivityChange);
				
				mCursor.close();
				 
			} else {

				mData.setBpActivity(mBPActivityChange);
				mData.setLastChangeTime(timestr);
				db.addData("TB_BPResult_up", mData);
			}
			
			// 有链接是再执行，没有链接算拉倒
			String nowUser=SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
			// The message carries the measurement date as startTime and the activity number as
			// text in note.
			if (nowUser.equals(AppsDeviceParameters.CurrentUser_Name)) {
				Bundle bundle=new Bundle();
				bundle.putLong("startTime", mData.getBpMeasureDate());
				bundle.putString("note", mData.getBpActivity()+"");
				
				Message msg=new Message();
				msg.what=ShealthHandler.SHEALTH_UPDATE_BP;
				msg.setData(bundle);
				AppsDeviceParameters.shealthHandler.sendMessage(msg);
			}
			else {//未链接，啥也不操作
			}
			
		}
		else {//数据修改失败，啥也不操作
		}
	}

	/**
	 * Draws the icon row with the given activity highlighted, but only if its flag is also true. A
	 * false flag or a value outside 1 to 5 draws every icon unselected. The caller must pass a
	 * canvas already scaled to design units.
	 */
	private void selectActivityToDraw(Canvas canvas,int mBPActivity2) {

		switch (mBPActivity2) {
		case 1:
			if (mactivity1State) {
				canvas.drawBitmap(mBitActivity1, rRect.left+76, rRect.top+110, null);
				
				canvas.drawBitmap(mBitActivity2_un, rRect.left+209, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity3_un, rRect.left+335, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity4_un, rRect.left+452, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity5_un, rRect.left+598, rRect.top+110, null);

			}
			else {

				drawNull(canvas);
			}
			break;
		case 2:

			if (mactivity2State) {
				canvas.drawBitmap(mBitActivity1_un, rRect.left+76, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity2, rRect.left+209, rRect.top+110, null);


				canvas.drawBitmap(mBitActivity3_un, rRect.left+335, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity4_un, rRect.left+452, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity5_un, rRect.left+598, rRect.top+110, null);

			}
			else {
				drawNull(canvas);
			}
			break;
		case 3:

			if (mactivity3State) {
				canvas.drawBitmap(mBitActivity1_un, rRect.left+76, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity2_un, rRect.left+209, rRect.top+110, null);


				canvas.drawBitmap(mBitActivity3, rRect.left+335, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity4_un, rRect.left+452, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity5_un, rRect.left+598, rRect.top+110, null);

			}
			else {
				drawNull(canvas);
			}
			break;
		case 4:

			if (mactivity4State) {
				canvas.drawBitmap(mBitActivity1_un, rRect.left+76, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity2_un, rRect.left+209, rRect.top+110, null);


				canvas.drawBitmap(mBitActivity3_un, rRect.left+335, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity4, rRect.left+452, rRect.top+110, null);


				canvas.drawBitmap(mBitActivity5_un, rRect.left+598, rRect.top+110, null);

			}
			else {
				drawNull(canvas);
			}
			break;
		case 5:

			if (mactivity5State) {
				canvas.drawBitmap(mBitActivity1_un, rRect.left+76, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity2_un, rRect.left+209, rRect.top+110, null);


				canvas.drawBitmap(mBitActivity3_un, rRect.left+335, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity4_un, rRect.left+452, rRect.top+110, null);

				canvas.drawBitmap(mBitActivity5, rRect.left+598, rRect.top+110, null);

			}
			else {
				drawNull(canvas);
			}
			break;

		default:
			drawNull(canvas);
			break;
		}
	}

	/**
	 * Text size shrinks with the description length: 70 or more characters gives 18, 51 to 69
	 * gives 20, and anything shorter gives 26. The text is centred at x 360, the middle of the
	 * 720-wide design canvas.
	 */
	private void drawdescripe(Canvas canvas) {
		
		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#999999"));
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		
		if (getResources().getString(R.string.BP_Rank_Str17).length()>=51) {
			if (getResources().getString(R.string.BP_Rank_Str17).length()>=70) {
				paint.setTextSize(18);
			}
			else {
				paint.setTextSize(20);
			}
		}
		else {
			paint.setTextSize(26);
		}
		paint.setTypeface(AppsDeviceParameters.typeFace);
		canvas.drawText(getResources().getString(R.string.BP_Rank_Str17), 360, rRect.top+248, paint);
		
		canvas.restore();
	}

	/**
	 * Draws the title at (42, 75) in size 34, then a 10-wide light line across the full design
	 * width along the top edge.
	 */
	private void drawtittle(Canvas canvas) {
		
		canvas.save();
		canvas.scale(mRatiox, mRatioy);

		Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#999999"));
		paint.setTextAlign(Align.LEFT);
		paint.setTypeface(Typeface.DEFAULT);
		paint.setStyle(Style.FILL_AND_STROKE);
		paint.setTextSize(34);
		paint.setTypeface(AppsDeviceParameters.typeFace);
		canvas.drawText(getResources().getString(R.string.Activity_BP_Result_name_symptoms), rRect.left+42, rRect.top+75, paint);
		
		paint.setStrokeWidth(10);
		paint.setColor(Color.parseColor("#f8f8f8"));
		canvas.drawLine(0, 0, 720, 0, paint);
		
		canvas.restore();
	}

	/**
	 * All five icons in their unselected form, at the same positions used for the selected ones;
	 * the caller supplies the scaled canvas.
	 */
	private void drawNull(Canvas canvas) {

		canvas.drawBitmap(mBitActivity1_un, rRect.left+76, rRect.top+110, null);
		
		canvas.drawBitmap(mBitActivity2_un, rRect.left+209, rRect.top+110, null);

		canvas.drawBitmap(mBitActivity3_un, rRect.left+335, rRect.top+110, null);

		canvas.drawBitmap(mBitActivity4_un, rRect.left+452, rRect.top+110, null);

		canvas.drawBitmap(mBitActivity5_un, rRect.left+598, rRect.top+110, null);
	}

	/**
	 * Takes the whole screen size whatever the measure specs say and derives the scale ratios. For
	 * example, a 1080 by 1920 screen gives 1080/720 = 1.5 and 1920/1280 = 1.5.
	 */
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mRatiox = (float) AppsDeviceParameters.screenWidth / rRect.width();
		mRatioy = (float) AppsDeviceParameters.screenHeigh / rRect.height();

		setMeasuredDimension(AppsDeviceParameters.screenWidth, AppsDeviceParameters.screenHeigh);

    }

	/**
	 * Touch points are converted to design units by dividing by the ratios, so on that screen a
	 * raw tap at (180, 210) becomes (120, 140), inside box 1. A redraw is requested only when
	 * press and release fall in the same box; the selection itself changes in onDraw.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) { 
         
        case MotionEvent.ACTION_DOWN:  
        	mMove_startx=event.getX()/mRatiox;
        	mMove_starty=event.getY()/mRatioy;  
        	break; 
        case MotionEvent.ACTION_UP: 
        	
        	mMove_stopx=event.getX()/mRatiox;  
        	mMove_stopy=event.getY()/mRatioy;  


			if ((mMove_startx>=76&&mMove_startx<=145&&
	        		mMove_starty>=110&&mMove_starty<=170) 
	        		&&(mMove_stopx>=76&&mMove_stopx<=145&&
	        				mMove_stopy>=110&&mMove_stopy<=170)) {
	        	
	        	invalidate();
	        }
			else if ((mMove_startx>=209&&mMove_startx<=272&&
	        		mMove_starty>=110&&mMove_starty<=170) 
	        		&&(mMove_stopx>=209&&mMove_stopx<=272&&
	        				mMove_stopy>=110&&mMove_stopy<=170)) {
	        	invalidate();
	        }
			else if ((mMove_startx>=335&&mMove_startx<=389&&
	        		mMove_starty>=110&&mMove_starty<=170) 
	        		&&(mMove_stopx>=335&&mMove_stopx<=389&&
	        				mMove_stopy>=110&&mMove_stopy<=170)) {
	        	
	        	invalidate();
	        }
			else if ((mMove_startx>=452&&mMove_startx<=530&&
	        		mMove_starty>=110&&mMove_starty<=170) 
	        		&&(mMove_stopx>=452&&mMove_stopx<=530&&
	        				mMove_stopy>=110&&mMove_stopy<=170)) {
	        	
	        	invalidate();
	        }
			else if ((mMove_startx>=598&&mMove_startx<=653&&
	        		mMove_starty>=110&&mMove_starty<=170) 
	        		&&(mMove_stopx>=598&&mMove_stopx<=653&&
	        				mMove_stopy>=110&&mMove_stopy<=170)) {
	        	
	        	invalidate();
	        }
			else {//其它地方放开，啥也不干
			}
        	
        	break; 
        default:   
            break;   
        } 
		// Set for every event, including moves and releases outside the boxes, so the first event
		// of any kind switches drawmood to its touch path.
		mISTouch=true;
		// Whether the event counts as consumed is taken from BP_Result_ActV2.getOnTouchEvent().
		return BP_Result_ActV2.getOnTouchEvent();
	}

}
