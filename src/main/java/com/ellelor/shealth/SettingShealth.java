/*
 * Runs the S Health settings screen, which lists the local users, shows the current S Health
 * user's photo and nickname, and offers a permission row. DbUtils fills four parallel lists and
 * posts DATA_DONE, and the handler then builds the adapter (initDate) and shows the saved user
 * (initPhoto). Tapping another user opens a confirm dialog whose yes arrives as SHEALTH_CHANGE,
 * which saves the name, nickname and change time that GetShealthData reads. onPause empties the
 * lists and clears flag, and onResume then reconnects S Health so that the connection callback
 * reloads them.
 */
package com.ellelor.shealth;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.BaseActivityCommon;
import com.ellelor.baseclass.Constants;
import com.ellelor.db.DataBaseTools;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.mulituser.MulitUserShealthAdapter;
import com.ellelor.s_health.IConnectionListener;
import com.ellelor.s_health.IPermissionListener;
import com.ellelor.s_health.SHealthInitialization;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.Method;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.UIUtils;
import com.ellelor.widget_view.RoundImageView;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.tencent.mm.sdk.platformtools.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *  shealth的设置界面
 */
public class SettingShealth extends BaseActivityCommon implements View.OnClickListener{
	private RelativeLayout shealth_title;
	private ImageView shealth_back;
	private TextView shealth_tvTitle;//标题
	private RelativeLayout mRl_multiuser_photo;
	private RoundImageView mMulituser_photo;
	private ImageView mIv_shealth_switch;//s_health开关
	private TextView mTv_shealthuser;
	private TextView mTv_shealth_tip;
	private ListView mLv_shealth_mulituser;
	private LinearLayout ll_shealth_authority;//权限

	/**
	 * Filled together by DbUtils.getMulitUser, and the code reads the same index in each as the
	 * same user.
	 */
	public List<String> list_name=new ArrayList<String>();
	public List<String> list_nickname=new ArrayList<String>();
	public List<String> list_photo=new ArrayList<String>();

	public List<String> list_psd=new ArrayList<String>();
	MulitUserShealthAdapter adapter ;
	private String shealth_name;
	private String shealth_nickname;

    /**
     * Store opened by this screen's own S Health link, disconnected in onDestroy.
     */
    private HealthDataStore mStore = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
		setContentView(R.layout.activity_setting_shealth);
		bindViews();
		// flag starts true, so a new activity loads the user list right away. Handler message
		// DATA_DONE signals that loading is done.
		if (flag) {
			DbUtils.getInstance().getMulitUser(handler, list_name, list_psd, list_nickname, list_photo);
		}
		// Every callback stores the connection state in SHEALTFLAG. After the authority row is
		// tapped or the screen resumes (flagMid), the first connected callback reloads the list
		// once. A disconnected callback or an empty type reloads it every time.
		IConnectionListener.setConn(new IConnectionListener.isConnection() {
			@Override
			public void isConnection(boolean isConn, String type) {
				LogUtils.e(isConn+"-----settingshealth----"+type);
				AppsDeviceParameters.SHEALTFLAG = isConn;
				if (flagMid && isConn){
					LogUtils.e("-----两个都为true----");
					DbUtils.getInstance().getMulitUser(handler, list_name, list_psd, list_nickname, list_photo);
					flagMid = false;
				}else if (StringUtils.isEmpty(type) || !isConn){
					LogUtils.e("-----type 为null----");
					DbUtils.getInstance().getMulitUser(handler, list_name, list_psd, list_nickname, list_photo);
				}
			}
		});
	}




    private void bindViews() {
		shealth_title = (RelativeLayout) findViewById(R.id.shealth_title);
		shealth_back = (ImageView) findViewById(R.id.shealth_back);
		shealth_tvTitle = (TextView) findViewById(R.id.shealth_tvTitle);

		mRl_multiuser_photo= (RelativeLayout) findViewById(R.id.slide_listview_item_id);
		mMulituser_photo= (RoundImageView) findViewById(R.id.multi_user_photo);
		mIv_shealth_switch= (ImageView) findViewById(R.id.status_bar_battery);
		mTv_shealthuser= (TextView) findViewById(R.id.multi_user_shealth_user);
		mTv_shealth_tip= (TextView) findViewById(R.id.multi_user_shealth_tip);
		mLv_shealth_mulituser= (ListView) findViewById(R.id.shealth_mulituser_listview);
		ll_shealth_authority= (LinearLayout) findViewById(R.id.shealth_authority_LinearLayout);

	shealth_back.setOnClickListener(this);
		ll_shealth_authority.setOnClickListener(this);
	}


	/**
	 * shealthflag is the current S Health user's index in list_name, and is -1 before it is known
	 * or when the saved name is not in the list. midPosition keeps the last tapped row until the
	 * dialog answers.
	 */
	int shealthflag=-1;
	int midPosition=-1;

	/**
	 * flag stays true until the first onPause, so false marks a resume after a pause. flagMid lets
	 * the next connected callback reload the list once.
	 */
	boolean flag=true;
	boolean flagMid=true;

	/**
	 * This runs on every DATA_DONE message, so each reload builds a new adapter over the same lists.
	 */
	final void initDate(){
		adapter=new MulitUserShealthAdapter(SettingShealth.this,list_name,list_nickname,list_photo);
		mLv_shealth_mulituser.setAdapter(adapter);
		mLv_shealth_mulituser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Kept in a field because the dialog's answer comes later through the handler,
				// which reads it.
				midPosition=position;


				// The confirm dialog appears only when the list is non-empty, a different user was
				// tapped and S Health is connected. A "yes" answer arrives as SHEALTH_CHANGE.
				if (list_name.size()>0&& shealthflag!=position ){
					if (AppsDeviceParameters.SHEALTFLAG){
						new DialogUtil().ShealthdialogShow(SettingShealth.this,
								UIUtils.getString(R.string.multi_user_change2),
								UIUtils.getString(R.string.multi_user_change1),
								handler);
					}

				}
				adapter.notifyDataSetChanged();

			}
		});
	}

	/**
	 * Needs the adapter that initDate builds, which DATA_DONE always runs first. Called earlier,
	 * the final notifyDataSetChanged would find no adapter.
	 */
	final void initPhoto() {
		shealth_name=SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN,"shealth_username");
		shealth_nickname=SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN,"shealth_nickname");

		// With no saved user, the first list entry becomes the S Health user and the change time
		// is set to now, so GetShealthData reads only later rows. With an empty list nothing is
		// saved or shown.
		if (StringUtils.isEmpty(shealth_name)){
			if (list_name.size()>0){
				SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN,"shealth_username",list_name.get(0));
				SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN,"shealth_nickname",list_nickname.get(0));
				SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN,"shealth_change_time",System.currentTimeMillis()+"");
				LogUtils.i("list_name.get(0):"+list_name.get(0)+"-list_nickname.get(0)-"+list_nickname.get(0));
				setPhotoandNickname(list_name.get(0), list_nickname.get(0));

			}
		}else {
			LogUtils.i("shealth_name:"+shealth_name+"-shealth_nickname-"+shealth_nickname);
			if (StringUtils.isEmpty(shealth_nickname)){
				// If the saved name is not in the list, index is -1 and the nickname stays as it
				// was.
				int index = list_name.indexOf(shealth_name);
				shealth_nickname = index >= 0 ? list_nickname.get(index) : shealth_nickname;
				SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN,"shealth_nickname",shealth_nickname);
			}
			setPhotoandNickname(shealth_name, shealth_nickname);
			int index = list_name.indexOf(shealth_name);
			setListSelection(index);
			// Both branches store the index, and SHEALTFLAG only decides whether the switch icon
			// shows.
			if (AppsDeviceParameters.SHEALTFLAG){
				shealthflag=index;
				mIv_shealth_switch.setVisibility(View.VISIBLE);
			}else{
				shealthflag=index;
				mIv_shealth_switch.setVisibility(View.GONE);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Built with no Looper argument while the activity is constructed, so messages are handled on
	 * the main thread.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
				case Constants.DATA_DONE://用户列表加载完成
					LogUtils.i("初始化数据");
					initDate();
					initPhoto();
					break;
				case Constants.SHEALTH_CHANGE://s——health弹出对话框yes
					// For example, if row 2 was tapped, yes saves list_name.get(2) and its
					// nickname, stamps the current time, and marks row 2 in the adapter.
					shealthflag=midPosition;
					String temp_name = list_name.get(shealthflag);
					String  tempnickname = list_nickname.get(shealthflag);
					SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_username", temp_name);
					SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_nickname", tempnickname);
					SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_change_time", System.currentTimeMillis() + "");
					setPhotoandNickname(temp_name, tempnickname);
					adapter.index = shealthflag;
					adapter.setItem(shealthflag);
					adapter.notifyDataSetChanged();
					break;

			}
		}
	};


	private void initSHealth() {
		Log.i("ShealthHandler","shealth初始化");
		 // mStore takes whatever startSHealthLink returns, and onClick checks it for null before
		 // using it.
		 mStore = new SHealthInitialization(this).startSHealthLink(this);
	}

	/**
	 * 列表中设置当前选中用户
	 */
	private void setListSelection(int i) {
		// The list scrolls to i either way, but the adapter's highlight changes only while S
		// Health is connected.
		mLv_shealth_mulituser.setSelection(i);
		if (AppsDeviceParameters.SHEALTFLAG){
			adapter.setItem(i);
			adapter.index = i;
		}
			adapter.notifyDataSetChanged();
	}

	final void setPhotoandNickname(String temp_name,String shealth_nickname){
		 // A null bitmap falls back to the default user icon.
		 Bitmap bitmap = DbUtils.getInstance().getUserPhoto(temp_name);
		if (bitmap==null){
			mMulituser_photo.setRoundImageView(R.drawable.user_icon);
		}else{
			mMulituser_photo.setRoundImageView(bitmap);
		}
		mTv_shealthuser.setText(shealth_nickname);
		mMulituser_photo.postInvalidate();
	}

	 /**
	  * Looks up TB_UserInfo rows for this name, with quotes doubled so the name stays inside the
	  * SQL literal. Each row with a non-empty Logo and a LogoTS longer than five characters is
	  * read from the Logo path when an SD card is present, so the last such row wins. An
	  * IOException keeps the previous result, and with no qualifying row it returns null.
	  */
	 public  Bitmap getUserPhoto(String userName){
		String temp_UserName=userName.replace("'","''");
		String cdtPhoto="UserName="+"'"+temp_UserName+"'";
		Bitmap bu=null;

		Cursor cursor=new DataBaseTools(UIUtils.getContext()).selectData("TB_UserInfo", null, cdtPhoto);
		if(cursor !=null && cursor.getCount()>0){
			cursor.moveToFirst();
			while(!cursor.isAfterLast()){
				if(!cursor.getString(cursor.getColumnIndex("Logo")).equals("")&&cursor.getString(cursor.getColumnIndex("LogoTS")).length()>5){
					if(Method.isHaveSdcard()){
						try {
							String filePath=cursor.getString(cursor.getColumnIndex("Logo"));
							if (!StringUtils.isEmpty(filePath)){
								bu = Method.readMyBitmap(filePath);
								LogUtils.i("头像bu为null");
							}else{
								bu=null;
								LogUtils.i("头像为null");
							}

						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				}

				cursor.moveToNext();
			}
		}

		cursor.close();

		return bu;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.shealth_back://返回键
				finish();
				break;
			// flagMid is set first so that the connection callback after the permission request
			// reloads the list once. MainActivity's store is used when it has one, and otherwise
			// this screen opens its own link.
			case R.id.shealth_authority_LinearLayout://s_health授权
				flagMid =true;
				if (MainActivity.getmStore() == null) {
					initSHealth();
					if (mStore!=null){
						new HealthPermissionManager(mStore)
								.requestPermissions(SHealthInitialization.mKeySet)
								.setResultListener(new IPermissionListener());
					}
				}else{
					new HealthPermissionManager(MainActivity.getmStore())
							.requestPermissions(SHealthInitialization.mKeySet)
							.setResultListener(new IPermissionListener());
				}

				break;

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the store this screen opened is disconnected, and MainActivity's store is left
		// alone.
		if (null != mStore) {
            mStore.disconnectService();
        }

		flag = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The lists are emptied and flag is cleared so onResume knows to reconnect, and the fresh
		// list then comes from the connection callback registered in onCreate.
		list_name.clear();
		list_nickname.clear();
		list_photo.clear();
		flag=false;

	}
	@Override
	protected void onResume() {
		super.onResume();
		// The first resume after onCreate sees flag still true and skips reconnecting, because
		// onCreate already started loading.
		if (!flag) {
			flagMid = true;
			initSHealth();
			LogUtils.i("settingshealth:"+AppsDeviceParameters.SHEALTFLAG);
		}
	}




}
