/*
 * Collects the first page of registration: a first and last name sharing a 32-character total, a
 * male or female choice, and an optional photo from the gallery or camera. The photo path runs
 * from the popup buttons through the picker, camera or crop activity and back into
 * onActivityResult, which saves the bitmap under a new name and shows it. NextClick passes names,
 * sex, photo names and any carried-over account fields to User_Register2. When opened with
 * fromWhichActivity equal to 3, getVal and setVal refill the form from the incoming extras. The
 * static is_photo and jumpStop flags and show_popupwindow_open coordinate the popup, the back key
 * and resuming after an external activity.
 */
package com.ellelor.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.utils.Method;
import com.ellelor.widget_view.stretchtextview;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 *	注册界面页面一
 */
public class User_Register1 extends Activity{

	/**
	 * Request codes that onActivityResult switches on: gallery pick, camera capture, and the
	 * square crop that both paths can end in.
	 */
	private static final int PHOTO_CHOOSE_WITH_DATA = 16;
	private static final int PHOTO_MAKE_WITH_DATA = 17;
	private static final int PHOTO_CUT = 18;

	ImageView photo_img;
	private Button photo_bg_img;
	private TextView title, photo_txt;
	private ImageView back;
	ImageView male_bg, female_bg, warning;
	TextView male, female;
	EditText first_name, last_name;
	stretchtextview warning_txt;
	Button next_btn;

	/**
	 * The sex sent to the next page; the two label listeners and setVal keep it equal to whichever
	 * label is highlighted.
	 */
	String sex = "male";
	PopupWindow pop;
	/**
	 * Static and set just before each picker, camera or crop launch, so that the next onResume can
	 * move focus off the name fields and then clear it.
	 */
	private static boolean is_photo = false;

	Animation centerScaleAnimation; // 相机图标变大动画对象
	private String imageName = "";// 照片名称
	private static final String TAG = "User_Register1";
	/**
	 * Read from the launching Intent; only the value 3 causes the form to be refilled from extras.
	 */
	private int fromWhichActivity = 0;

	private String first_name_str = "";
	private String last_name_str = "";
	private String photo_str = "";
	private String photoTS_str = "";
	private String sex_str = "male";
	/**
	 * Set once a new photo has been saved and shown; centerScaleAnimation uses it to skip its
	 * start delay.
	 */
	private boolean change_photo = false;  //是否切换过照片的标识
	private String iHealthID_str = "";
	private String Password_str = "";
	boolean show_popupwindow_open = false;

	/**
	 * Last onTextChanged insert counts for each field, only logged here.
	 */
	int firstNameNum = 0;
	int lastNameNum = 0;
	/**
	 * Lengths of the names restored in setVal, only logged here.
	 */
	private int bef_firstNameNum = 0;
	private int bef_lastNameNum = 0;

	/**
	 * Static flag set before every finish, forward jump or external photo activity started from
	 * this page.
	 */
	static boolean jumpStop = false;   //跳转标识

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		// Must run before setContentView, because window features cannot be requested once content
		// is set.
		requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		setContentView(R.layout.user_register1);

		// The window is normally as tall as its content; one device model, matched by exact
		// string, is given the full screen height instead.
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		if (android.os.Build.MODEL.equals("GT-I9200")) {
			getWindow().setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
		}

		title = (TextView) findViewById(R.id.textView_title);
		title.setTypeface(AppsDeviceParameters.typeFace);
		String str = this.getResources().getString(R.string.register);
		// Long translations of the title are shrunk to 20sp so they fit.
		if (str.length() > 19)
			title.setTextSize(20);

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back arrow is ignored while the photo popup is flagged open, so the page cannot
				// close under it.
				if (!show_popupwindow_open) {
					jumpStop = true;
					finish();
					overridePendingTransition(R.anim.page_two_open_enter,
							android.R.anim.fade_out);
				}
			}
		});

		photo_txt = (TextView) findViewById(R.id.txt_photo);
		photo_txt.setTypeface(AppsDeviceParameters.typeFace);
		photo_img = (ImageView) findViewById(R.id.imageView_photo);
		photo_bg_img = (Button) findViewById(R.id.btn_photo);

		male = (TextView) findViewById(R.id.textView_male);
		male_bg = (ImageView) findViewById(R.id.imageView_male);
		male.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Highlighting one label always dims the other, so exactly one sex shows as
				// selected.
				male.setTextColor(0xffffffff);
				male_bg.setVisibility(View.VISIBLE);
				female.setTextColor(0xff48a0dc);
				female_bg.setVisibility(View.INVISIBLE);
				sex = "male";
			}
		});
		
		female = (TextView) findViewById(R.id.textView_female);
		female_bg = (ImageView) findViewById(R.id.imageView_female);
		female.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				female.setTextColor(0xffffffff);
				female_bg.setVisibility(View.VISIBLE);
				male.setTextColor(0xff48a0dc);
				male_bg.setVisibility(View.INVISIBLE);
				sex = "female";
			}
		});
		
		first_name = (EditText) findViewById(R.id.edittext_firstname);
		first_name.setHintTextColor(0xffc7c7c7);
		first_name.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the empty-name warning; NextClick shows it again.
				warning_txt.setVisibility(View.GONE);
				warning.setVisibility(View.GONE);
			}
		});
		first_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				Log.d("log", "beforeTextChanged");
            }
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				Log.d("log", "onTextChanged");
				// count is the number of characters just inserted by this edit, e.g. pasting "Ann"
				// gives 3 and a deletion gives 0.
				firstNameNum = count;
				Log.d("log", "firstNameNum = "+firstNameNum);
			}
			@Override
			public void afterTextChanged(Editable s) {
				Log.d("log", "afterTextChanged");
				// Next button looks disabled only when both names are empty, which matches the
				// check NextClick makes before moving on.
				if( (first_name.getText().toString().equals(""))&&(last_name.getText().toString().equals("")) ){
					next_btn.setBackgroundResource(R.drawable.btn_4d);
					next_btn.setTextColor(0xff989898);
				} else {
					next_btn.setBackgroundResource(R.drawable.btn_blue);
					next_btn.setTextColor(0xffffffff);
				}
				// 两个输入框合计最多32个字符
				if(last_name.getText().length() == 0){
					last_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
					first_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
				} else if ((first_name.getText().length() == 32)||(last_name.getText().length() == 32)){
					last_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
					first_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
				}else{
					// Each field may only grow into the room the other leaves, e.g. first name 10
					// chars and last name 5 gives last name a limit of 22 and first name a limit
					// of 27, so the total stays at 32. Once either field reaches 32 both limits
					// drop to 0, and clearing the other field restores 32 for both.
					last_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32 - first_name.getText().length())});
					first_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32 - last_name.getText().length())});
				}
            }
        });
		first_name.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Re-applies the zero limit on any focus change, in case one field already holds
				// the full 32 characters.
				if ((first_name.getText().length() == 32)||(last_name.getText().length() == 32)){
					last_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
					first_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
				}
				// Only gaining focus hides the warning; losing focus leaves it as it is.
				if(!hasFocus){
					return;
				}
				warning_txt.setVisibility(View.GONE);
				warning.setVisibility(View.GONE);
			}
		});

		last_name = (EditText) findViewById(R.id.edittext_lastname);
		last_name.setHintTextColor(0xffc7c7c7);
		last_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				Log.d("log", "beforeTextChanged");
            }

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// Mirror of the first-name watcher, except the reset to full 32-character limits
				// is triggered by an empty first name.
				lastNameNum = count;
				Log.d("log", "lastNameNum = "+lastNameNum);
			}
			@Override
			public void afterTextChanged(Editable s) {
				Log.d("log", "afterTextChanged");
				if( (first_name.getText().toString().equals(""))&&(last_name.getText().toString().equals("")) ){
					next_btn.setBackgroundResource(R.drawable.btn_4d);
					next_btn.setTextColor(0xff989898);
				} else {
					next_btn.setBackgroundResource(R.drawable.btn_blue);
					next_btn.setTextColor(0xffffffff);
				}
				// Both watchers rewrite the filters on every edit, so after any change in either
				// field the limits reflect the current lengths of both.
				if(first_name.getText().length() == 0){
					last_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
					first_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
				} else if ((last_name.getText().length() == 32)||(first_name.getText().length() == 32)){
					last_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
					first_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
				}else{
					last_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32 - first_name.getText().length())});
					first_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32 - last_name.getText().length())});
				}
			}
		});
		last_name.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if ((first_name.getText().length() == 32)||(last_name.getText().length() == 32)){
					last_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
					first_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
				}
				if(!hasFocus){
					return;
				}
				warning_txt.setVisibility(View.GONE);
				warning.setVisibility(View.GONE);
			}
		});
		
		// Chinese locales get their own name hints from resources, replacing the layout's.
		if(Locale.getDefault().getLanguage().equals("zh")){
			first_name.setHint(getResources().getString(R.string.firstName));
			last_name.setHint(getResources().getString(R.string.lastName));
		}

		warning_txt = (stretchtextview) findViewById(R.id.text_warning);
		warning = (ImageView) findViewById(R.id.imageView_warring);
		next_btn = (Button) findViewById(R.id.btn_next);
		// Must come after warning_txt, warning and next_btn are looked up: setVal calls setText,
		// which fires the watchers that use next_btn.
		getVal();
	}

	/* 返回键：弹窗打开时不处理，否则关闭页面 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogUtils.i("enAbleBack():"+enAbleBack());
		// While the popup is flagged open the key is not consumed and the page is not closed;
		// otherwise a back press finishes with the same transition as the back arrow.
		if(enAbleBack()){
			return false;
		}else{
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if(show_popupwindow_open){
					return super.onKeyDown(keyCode, event);
				}else{
					jumpStop = true;
					finish();
					overridePendingTransition(R.anim.page_two_open_enter,
							android.R.anim.fade_out);
				}
			}
			return super.onKeyDown(keyCode, event);
		}
	
	}

	@Override
	protected void onPause() {
		Log.e("life", "User_Register1 onPause 被调用");
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The gallery and camera buttons dismiss the popup without clearing this flag, so it is
		// reset here when the page comes back.
		show_popupwindow_open = false;
		// Runs only on the first resume after a photo activity was launched: focus goes to the
		// photo button and both name fields lose it.
		if(is_photo){
			photo_bg_img.requestFocus();
			photo_bg_img.requestFocusFromTouch();
			last_name.clearFocus();
			first_name.clearFocus();
			is_photo = false;
			jumpStop = true;
		}
		
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	// 点击下一步调用的方法
	public void NextClick(View view) {
		AppsDeviceParameters.flag = false;
		// Either name alone is enough to continue; only both empty shows the warning and stays on
		// this page.
		if (first_name.getText().toString().equals("")
				&& last_name.getText().toString().equals("")) {
			warning_txt.setVisibility(View.VISIBLE);
			warning.setVisibility(View.VISIBLE);
		} else {
			
			Intent intent = new Intent();
			intent.setClass(User_Register1.this, User_Register2.class);
			jumpStop = true;

			Bundle bundle = new Bundle();
			bundle.putInt("fromWhichActivity", 2);
			bundle.putString("first_name", first_name.getText().toString());
			bundle.putString("last_name", last_name.getText().toString());
			bundle.putString("sex", sex);
			// A name saved in this session wins over photo values carried in from the earlier
			// page; "photo" gets a ".png" suffix while "photoTS" keeps the bare name. Only with no
			// new name are the incoming photo_str and photoTS_str forwarded.
			if (photo_str == "" || photoTS_str == "") {
				if (imageName == "") {
					bundle.putString("photo", imageName);
					bundle.putString("photoTS", imageName);
				} else {
					bundle.putString("photo", imageName + ".png");
					bundle.putString("photoTS", imageName);
				}
			} else if (imageName != "") {
				bundle.putString("photo", imageName + ".png");
				bundle.putString("photoTS", imageName);
			} else {
				bundle.putString("photo", photo_str);
				bundle.putString("photoTS", photoTS_str);
			}
			// Account fields restored by getVal are passed on unchanged, or as empty strings if
			// none arrived.
			bundle.putString("iHealthID", iHealthID_str);
			bundle.putString("Password", Password_str);
			intent.putExtras(bundle);
			
			startActivity(intent);
			overridePendingTransition(R.anim.page_two_open_enter,
					android.R.anim.fade_out);
			// This page finishes itself after starting the next one, so it does not stay behind it
			// in the back stack.
			finish();
		}
	}


	// 点击图片调用的方法
	public void imaPhotoClick(View view) {
		showDialag();
	}

	private Button btn_dia_cancel, btn_dia_choose, btn_dia_photo;

	// 弹出dialog
	private void showDialag() {
		// Builds a new full-screen popup on each click; it is anchored to the bottom of the
		// popuwindow_widget view.
		View popipView = this.getLayoutInflater().inflate(
				R.layout.widget_photo_oojectionview_new, null);
		// 设置布局参数
		popipView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Black backdrop with alpha 80 out of 255, so the page stays visible, dimmed, behind the
		// buttons.
		popipView.setBackgroundColor(0xff000000);
		popipView.getBackground().setAlpha(80);

		pop = new PopupWindow(popipView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		pop.setAnimationStyle(R.style.AnimationFade);
		pop.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.popuwindow_bg));

		btn_dia_cancel = (Button) popipView.findViewById(R.id.btn_dia_cancel);
		String str = getResources().getString(R.string.RegisterCanCel);
		// Same rule as the title: any button label over 26 characters is shrunk to 20sp.
		if (str.length() > 26)
			btn_dia_cancel.setTextSize(20);
		btn_dia_cancel.setOnClickListener(canClickListener);

		btn_dia_choose = (Button) popipView.findViewById(R.id.btn_dia_choose);
		str = getResources().getString(R.string.RegisterChoose);
		if (str.length() > 26)
			btn_dia_choose.setTextSize(20);
		btn_dia_choose.setOnClickListener(choClickListener);

		btn_dia_photo = (Button) popipView.findViewById(R.id.btn_dia_photo);
		str = getResources().getString(R.string.RegisterTakePhoto);
		if (str.length() > 26)
			btn_dia_photo.setTextSize(20);
		btn_dia_photo.setOnClickListener(phoClickListener);

		// The flag is set only after the popup is shown; the back arrow and back key read it to
		// avoid closing the page underneath.
		pop.showAtLocation((View) findViewById(R.id.popuwindow_widget), Gravity.BOTTOM,
				0, 0);
		show_popupwindow_open = true;
	}

	// 取消
	private android.view.View.OnClickListener canClickListener = new android.view.View.OnClickListener() {
		public void onClick(View arg0) {
			if (pop.isShowing()) {
				pop.dismiss();
				// Only cancel clears the open flag itself; the other two buttons rely on onResume
				// to do it.
				show_popupwindow_open = false;
			}
		}
	};

	// 选择照片
	private android.view.View.OnClickListener choClickListener = new android.view.View.OnClickListener() {
		public void onClick(View arg0) {
			pickPhotoFromGallery();
			// The picker is launched before the popup is dismissed; both dismiss only if it is
			// still showing.
			if (pop.isShowing()) {
				pop.dismiss();
			}
		}
	};

	// 拍照
	private android.view.View.OnClickListener phoClickListener = new android.view.View.OnClickListener() {
		public void onClick(View arg0) {
			pickPhotoFromCamera();
			if (pop.isShowing()) {
				pop.dismiss();
			}
		}
	};
	
	// 从照相机获取照片
	final void pickPhotoFromCamera() {
		// Both flags are set up front so onResume reacts even if the generic fallback intent is
		// used.
		jumpStop = true;
		is_photo = true;
		boolean judge = false;

        // 第一个判断
        try {
			// Looks up one vendor camera package by name; if it is absent, getPackageInfo throws
			// NameNotFoundException, which is logged, and the second lookup still runs.
			PackageInfo pi = getPackageManager().getPackageInfo("com.sec.android.app.camera", 0);
			Log.i("pi============", pi + "");
			if (pi.packageName != null) {
				PackageManager pktManager = getPackageManager();
				Intent intent1 = new Intent(Intent.ACTION_MAIN, null);
				intent1.addCategory(Intent.CATEGORY_LAUNCHER);
				intent1.setPackage(pi.packageName);

                //通过getPackageManager()的queryIntentActivities方法遍历 
                List<ResolveInfo> resolveinfoList = pktManager.queryIntentActivities(intent1, 0) ; 
                //得到该应用的ResolveInfo对象 
                ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next(); 

				// The first launcher activity of that package receives an image-capture intent
				// aimed at it by ComponentName, and judge records that a camera was launched.
				if (resolveinfo != null) {  
                    //packagename = 参数packname 
                    String packageName = resolveinfo.activityInfo.packageName; 
                    //这个就是我们要找的该app的LAUNCHER的Activity[组织形式：packagename.mainActivityname] 
                    String className = resolveinfo.activityInfo.name; 
					
					Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
					ComponentName cn = new ComponentName(packageName, className);
					Log.i("packageName+++++++++++++++++", packageName);
					Log.i("className+++++++++++++++++", className);
					intent.setComponent(cn);

					startActivityForResult(intent, PHOTO_MAKE_WITH_DATA);  
                    judge = true;
                }
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			Log.e(TAG,"1.拍照异常了！！！！");
		}  
		
		// Same procedure for a second vendor camera package.
		try {
			PackageInfo pi = getPackageManager().getPackageInfo("com.motorola.camera",0);
			if (pi.packageName != null) {
				PackageManager pktManager = getPackageManager();
				Intent intent1 = new Intent(Intent.ACTION_MAIN, null);
				intent1.addCategory(Intent.CATEGORY_LAUNCHER);
				intent1.setPackage(pi.packageName);

                //通过getPackageManager()的queryIntentActivities方法遍历 
                List<ResolveInfo> resolveinfoList = pktManager.queryIntentActivities(intent1, 0) ; 
                //得到该应用的ResolveInfo对象 
                ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next(); 

                if (resolveinfo != null) {  
                    //packagename = 参数packname 
                    String packageName = resolveinfo.activityInfo.packageName; 
                    //这个就是我们要找的该app的LAUNCHER的Activity[组织形式：packagename.mainActivityname] 
                    String className = resolveinfo.activityInfo.name; 
				
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				ComponentName cn = new ComponentName(packageName, className);
					Log.i(TAG, "packageName="+packageName);
					Log.i(TAG, "className="+className);
				intent.setComponent(cn);
				
					startActivityForResult(intent, PHOTO_MAKE_WITH_DATA);  
                    judge = true;
               }    
            }    
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			
			Log.e(TAG,"3.拍照异常了！！！！");
		}  
		
		// Only logs which activity would handle a plain capture intent; nothing is launched here.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");  
		ResolveInfo ri = getPackageManager().resolveActivity(intent, 0);  
		if(ri!= null){
			Log.e(TAG,ri.activityInfo.packageName);
		} 

		// With neither vendor camera found, the system chooses the handler for a plain
		// image-capture intent.
		if(judge == false){
			Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
			startActivityForResult(intent2, PHOTO_MAKE_WITH_DATA);
		}
    }  
	
	// 从相册获取照片
	final void pickPhotoFromGallery() {
		// Opens the gallery over external image storage; the chosen image's Uri comes back under
		// PHOTO_CHOOSE_WITH_DATA.
		Intent intent = new Intent(Intent.ACTION_PICK,
				 Media.EXTERNAL_CONTENT_URI);

		jumpStop = true;
		is_photo = true;
		startActivityForResult(intent, PHOTO_CHOOSE_WITH_DATA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult ");
		// Cancelled or failed results return before the switch, so none of the photo state
		// changes.
		if (resultCode != RESULT_OK) {
			Log.d(TAG, "resultCode != RESULT_OK");
			return;
		}
		Bitmap bm = null;
		Bundle bundle;
		switch (requestCode) {
		case PHOTO_CHOOSE_WITH_DATA:
			// A gallery pick is not shown directly; its Uri goes to the crop activity and the
			// result arrives as PHOTO_CUT.
			photoCut(data.getData());
			break;
		case PHOTO_MAKE_WITH_DATA:
			// The camera's bitmap, if any, is read from the "data" extra.
			Bitmap photo = data.getParcelableExtra("data");
			Log.i("User_Register1", "photo===="+photo );
			if (photo != null) {
				// With no Uri returned, the bitmap is cropped here; with a Uri, it goes through
				// the crop activity like a gallery pick.
				if (data.getData() == null) {
					try {
						imageName = Method.getTS() + "";
						if (Method.isHaveSdcard()) {
							Log.e(TAG, "有卡！");
							// Two exact screen sizes get an 80-pixel square from the middle of the
							// image; every other screen gets a 100-pixel square.
							if ((AppsDeviceParameters.screenWidth == 540 && AppsDeviceParameters.screenHeigh == 888)
									|| AppsDeviceParameters.screenWidth == 720
									&& AppsDeviceParameters.screenHeigh == 1184) {
								// Centered square crop: e.g. a 160x120 bitmap with a 100 square
								// starts at x = 80 - 50 = 30 and y = 60 - 50 = 10.
								Bitmap photo_cut = Bitmap.createBitmap(photo,
										photo.getWidth() / 2 - 40, photo
												.getHeight() / 2 - 40, 80, 80);
								Method.saveMyBitmap_low(imageName, photo_cut);
								photo = Bitmap.createBitmap(photo,
										photo.getWidth() / 2 - 40, photo
												.getHeight() / 2 - 40, 80, 80);
								photo_img.setImageBitmap(photo);
							} else {
								Bitmap photo_cut = Bitmap.createBitmap(photo,
										photo.getWidth() / 2 - 50, photo
												.getHeight() / 2 - 50, 100, 100);
								Method.saveMyBitmap_low(imageName, photo_cut);
								photo = Bitmap.createBitmap(photo,
										photo.getWidth() / 2 - 50, photo
												.getHeight() / 2 - 50, 100, 100);
								photo_img.setImageBitmap(photo);
							}
							// Only reached after the save succeeded and the image is shown; the
							// SD-card-missing branch leaves change_photo and the preview as they
							// were.
							change_photo = true;
							Log.e(TAG,"centerScaleAnimation执行之前！！！");
							centerScaleAnimation(photo_img);
						} else {
							Toast.makeText(
									User_Register1.this,
									getResources().getString(
											R.string.User_Register_SDAvailable),
									Toast.LENGTH_LONG).show();
						}
					} catch (IOException e) {
						e.printStackTrace();
						Toast.makeText(
								User_Register1.this,
								getResources().getString(
										R.string.User_Register_SDAvailable),
								Toast.LENGTH_SHORT).show();
						// Save or crop failures show a toast and return early, skipping the
						// isFristIntoUserInfo update below.
						return;
					}catch (Exception e){
						Toast.makeText(
								User_Register1.this,
								getResources().getString(
										R.string.User_Register_Take_photo),
								Toast.LENGTH_SHORT).show();
						Log.e(TAG, "error : ", e);
						Log.e(TAG, "异常了！！！");
						return;
					}
				} else {
					photoCut(data.getData());
				}
			} else {
				Toast.makeText(User_Register1.this,
						getResources().getString(R.string.User_Register_Take_photo),
						Toast.LENGTH_SHORT).show();
			}
			// Reached on every camera result that did not take an exception path above, including
			// a null bitmap and the hand-off to the crop activity.
			Method.isFristIntoUserInfo = false;
			break;
		case PHOTO_CUT:
			// The crop activity returns its bitmap in extras because photoCut requests
			// return-data; a missing bundle or bitmap gives the failure toast.
			bundle = data.getExtras();
			if (bundle != null)
				bm = (Bitmap) bundle.getParcelable("data");
			if (bm != null) {
				try {
					// A new image name is taken for each saved photo and is what NextClick
					// forwards.
					imageName = Method.getTS() + "";
					if (Method.isHaveSdcard()) {
						Method.saveMyBitmap_low(imageName, bm);

						photo_img.setImageBitmap(bm);

						change_photo = true;

						centerScaleAnimation(photo_img);
					}else {
					Toast.makeText(
							User_Register1.this,
							getResources().getString(
									R.string.User_Register_SDAvailable),
							Toast.LENGTH_LONG).show();
					}
				} catch (IOException e) {
					Log.d("LL", "error IOException(红米无SD卡无权限)");
					e.printStackTrace();
					Toast.makeText(
							User_Register1.this,
							getResources().getString(
									R.string.User_Register_SDAvailable),
							Toast.LENGTH_SHORT).show();
				}catch (Exception e){
					e.printStackTrace();
					Toast.makeText(
							User_Register1.this,
							getResources().getString(
									R.string.RegisterPhoto_Failed),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(
						User_Register1.this,
						getResources().getString(R.string.RegisterPhoto_Failed),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	public void getVal() {
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent, in which case the form keeps its layout
		// defaults.
		fromWhichActivity = intent.getIntExtra("fromWhichActivity", 0);
		if (fromWhichActivity == 3) {
			first_name_str = intent.getStringExtra("first_name");
			last_name_str = intent.getStringExtra("last_name");
			sex_str = intent.getStringExtra("sex");
			photo_str = intent.getStringExtra("photo");
			photoTS_str = intent.getStringExtra("photoTS");
			// The account extras replace the empty defaults only when present.
			if (intent.getStringExtra("iHealthID") != null) {
				iHealthID_str = intent.getStringExtra("iHealthID");
			}
			if (intent.getStringExtra("Password") != null) {
				Password_str = intent.getStringExtra("Password");
			}
			setVal();
		}
	}

	public void setVal() {
		first_name.setText(first_name_str);
		last_name.setText(last_name_str);
		// Lengths are recorded before the cursor is moved; setText above has already run both
		// watchers and set the length filters.
		bef_firstNameNum = first_name_str.length();
		Log.i(TAG, "语言 : "+ Locale.getDefault().getLanguage());
		Log.i(TAG, "bef_firstNameNum =  " + bef_firstNameNum );
		// Places the cursor after the restored text in each field.
		Editable firstEg = first_name.getText(); 
        Selection.setSelection(firstEg, firstEg.length()); 
		bef_lastNameNum = last_name_str.length();
		Log.i(TAG, "bef_lastNameNum =  " + bef_lastNameNum );
		Editable lastEg = last_name.getText(); 
        Selection.setSelection(lastEg, lastEg.length()); 
		
		// A restored photo is loaded only when a photo name arrived and an SD card is present; a
		// read failure leaves the default image.
		if (!photo_str.equals("")&& Method.isHaveSdcard()) {
			try {
				Bitmap photo;
				photo = Method.readMyBitmap(photo_str);
				photo_img.setImageBitmap(photo);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Any value other than "male" selects female.
		if (sex_str.equals("male")) {
			male.setTextColor(0xffffffff);
			male_bg.setVisibility(View.VISIBLE);
			female.setTextColor(0xff48a0dc);
			female_bg.setVisibility(View.INVISIBLE);
			sex = "male";
		} else {
			female.setTextColor(0xffffffff);
			female_bg.setVisibility(View.VISIBLE);
			male.setTextColor(0xff48a0dc);
			male_bg.setVisibility(View.INVISIBLE);
			sex = "female";
		}
	}

	public void photoCut(Uri uri) {
		// Crops to a 1:1 frame and asks for a 256x256 output returned as bitmap data, which
		// onActivityResult reads under PHOTO_CUT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true"); //设置放大框可以剪裁
		intent.putExtra("aspectX", 1); // 裁剪框比例
		intent.putExtra("aspectY", 1); 
		intent.putExtra("outputX", 256); // 输出图片大小
		intent.putExtra("outputY", 256);
		intent.putExtra("return-data", true);

		jumpStop = true;
		is_photo = true;
		startActivityForResult(intent, PHOTO_CUT);
	}

	// 照相图标变大动画
	private void centerScaleAnimation(View view) {

		float scaleSX = 0.0f;
		float scaleSY = 0.0f;

		// 相对于自己
		centerScaleAnimation = new ScaleAnimation(scaleSX, 1.0f, scaleSY, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		// Before any photo change the grow animation waits 2000 ms; after a change it starts
		// without delay.
		if(!change_photo){
			centerScaleAnimation.setStartOffset(2000);
		}
		centerScaleAnimation.setDuration(800);
		// Keeps the final full-size scale after the 800 ms animation ends; the end callback also
		// re-enables the photo image.
		centerScaleAnimation.setFillAfter(true);
		centerScaleAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				photo_img.setEnabled(true);
			}
		});
		// One animation object is attached to both the photo image and the button behind it, so
		// the two grow together.
		photo_img.setAnimation(centerScaleAnimation);
		photo_bg_img.setAnimation(centerScaleAnimation);
		centerScaleAnimation.startNow();

	}

	public boolean enAbleBack() {
		// Reports the same popup-open flag the back arrow checks; onKeyDown uses it to leave the
		// key unhandled.
		return show_popupwindow_open;
	}
}
