/*
 * Runs the last registration step: it collects an email and password, checks them, then registers
 * the account on a worker thread and saves the result locally before opening the main screen.
 * Tapping done calls NextClick, which starts runnable_returnHost; that thread either starts
 * runnableUser itself or posts 0 to toastHandler, which starts it once a host is known.
 * runnableUser posts a result code back to toastHandler, where 100 leads to saving and navigation
 * and every other code shows a dialog. When launched with fromWhichActivity 8, plain registration
 * is replaced by binding a third-party account, migrating its data and downloading the profile.
 * The threads and the handler share the profile fields, cloud_back, usernetdata, commclouduser,
 * proDia and the static AppsDeviceParameters host, address and token fields.
 */
package com.ellelor.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudCenter;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.cloud.tools.ThirdDataTransmation;
import com.ellelor.log.LogUtils;
import com.ellelor.login_async.LoginHandler;
import com.ellelor.login_bind.CompleteUserInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.AppIDFactory;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.Method;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.UIUtils;

import java.io.IOException;
import java.util.Locale;

import org.apache.http.conn.ConnectTimeoutException;

public class User_Register3 extends Activity{
	TextView title;  //标题
	ImageView back;  //后退
	/**
	 * Read from the launching intent in getVal. A value of 3 means profile values arrived from the
	 * previous step, and 8 selects the third-party binding path, which skips the host lookup and
	 * binds instead of registering.
	 */
	int fromWhichActivity = 0; 
	
	/**
	 * Profile values carried over from User_Register2. The defaults remain only when
	 * fromWhichActivity is not 3. All of them are sent back to User_Register2 on back navigation
	 * so that screen can refill its inputs.
	 */
	String first_name_str = "";
	String last_name_str = "";
	String sex_str = "male";
	String birthday_str = "1988-1-1";
	String height_str = "170";
	String weight_str = "70 kg";
	String country_str = "";
	/**
	 * runnableUser compares these against "feet", "lb(s)" and "st"; any other value, including
	 * empty, is treated as centimetres and kilograms.
	 */
	String height_unit_str = "";
	String weight_unit_str = "";
	/**
	 * A local image path; empty means no photo was chosen. photoTS_str is parsed as a long, and
	 * empty becomes a timestamp of 0.
	 */
	String photo_str = "";
	String photoTS_str = "";
	
	ImageView photo_img;  //头像
	TextView welcome_txt, name; //欢迎文字，名字
	EditText email;  //邮箱地址
	EditText password; //密码
	EditText confirmpassword; //确认密码
	TextView terms; //注册条款提示
	TextView warning_txt; //错误提示文字
	ImageView warning; //警告图标
	Button done; //注册完成
	
	/**
	 * Built on the worker thread in runnableUser and read again on the main thread by toastHandler
	 * case 100 and SaveUserinfo, so it must be assigned before code 100 is posted.
	 */
	UserNetData usernetdata;
	/**
	 * A new instance is created on every run of runnableUser. The handler later reads ReturnID,
	 * the tokens and userDa from it.
	 */
	CommCloudUserV5 commclouduser;
	
	/**
	 * The last result code. It is a field because the runnables posted to LoginHandler read it,
	 * and dialogShow checks it for 1003. The host lookup uses a same-named local, so that lookup
	 * never changes this field.
	 */
	int cloud_back;
	
	protected static final String TAG = "User_Register3";
	
	/**
	 * Created lazily in NextClick and reused on retries. Almost every handler branch dismisses it.
	 */
	ProgressDialog proDia;
	/**
	 * Filled only when the country host lookup returns 100. An empty value tells handler case 0
	 * that the lookup failed.
	 */
	String ServiceHost = "";

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_register3);
		// The window is full width and wraps its height; for the one listed device model it fills
		// the screen in both directions.
		getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		if(Build.MODEL.equals("GT-I9200")){
			getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		}
		title = (TextView)findViewById(R.id.save_title);
		title.setTypeface(AppsDeviceParameters.typeFace);
		
		// A longer localized title is drawn at 20sp so it fits the bar.
		if(getResources().getString(R.string.reg_register3).length()>19){
			title.setTextSize(20);
		}
		
		back = (ImageView)findViewById(R.id.save_icon);
		// Path 8 returns to the login screen. Otherwise it returns to User_Register2 with
		// fromWhichActivity 4 and every profile value, so nothing entered earlier is lost.
		back.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				if(fromWhichActivity==8){
					intent.setClass(User_Register3.this, User_Login.class);
				}else{
					intent.setClass(User_Register3.this, User_Register2.class);
					jumpStop=true;
					Bundle bundle = new Bundle();
					bundle.putInt("fromWhichActivity", 4);
					bundle.putString("first_name", first_name_str);
					bundle.putString("last_name", last_name_str);
					bundle.putString("sex", sex_str);
					bundle.putString("photo", photo_str);
					bundle.putString("photoTS", photoTS_str);
					bundle.putString("birthday", birthday_str);
					bundle.putString("height", height_str);
					bundle.putString("weight", weight_str);
					bundle.putString("country", country_str );
					bundle.putString("height_unit",height_unit_str);
					bundle.putString("weight_unit", weight_unit_str);
					intent.putExtras(bundle);
				}
	    		startActivity(intent);
	    		overridePendingTransition(2131034122, android.R.anim.fade_out);
				finish();
			}
		});
		
		photo_img = (ImageView)findViewById(R.id.register3_headphoto);
		welcome_txt = (TextView)findViewById(R.id.register3_welcome);
		welcome_txt.setTypeface(AppsDeviceParameters.typeFace);
		name = (TextView)findViewById(R.id.register3_name);
		name.setTypeface(AppsDeviceParameters.typeFace);
		email = (EditText)findViewById(R.id.register3_email);
		email.setHintTextColor(0xffc7c7c7);
		// Tapping any input hides the warning that NextClick last showed.
		email.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				warning_txt.setVisibility(View.GONE);
				warning.setVisibility(View.GONE);
			}
			
		});
		
		// Only the button's look changes: it appears active once all three fields are non-empty.
		// Its click listener stays attached either way, so NextClick still does the real
		// validation.
		email.addTextChangedListener( new TextWatcher(){  

            public void afterTextChanged(Editable s) {  
                Log.d("log", "afterTextChanged");  
                if(email.getText().toString().equals("")||password.getText().toString().equals("")||confirmpassword.getText().toString().equals("")){
                	done.setBackgroundResource(R.drawable.btn_green_unenable);
                	done.setTextColor(0xff989898);
				}else {
					done.setBackgroundResource(R.drawable.btn_green);
					done.setTextColor(0xffffffff);
				}
            }  
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {  
                Log.d("log", "beforeTextChanged");  
            }  
            public void onTextChanged(CharSequence s, int start, int before,int count) {  
            }  
              
        });  
		
		password = (EditText)findViewById(R.id.register3_password);
		password.setHintTextColor(0xffc7c7c7);
		password.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				warning_txt.setVisibility(View.GONE);
				warning.setVisibility(View.GONE);
			}
			
		});
		
		// Applies the same rule as the email watcher, so editing any of the three fields refreshes
		// the button.
		password.addTextChangedListener( new TextWatcher(){  

            public void afterTextChanged(Editable s) {  
                Log.d("log", "afterTextChanged");  
                if(email.getText().toString().equals("")||password.getText().toString().equals("")||confirmpassword.getText().toString().equals("")){
                	done.setBackgroundResource(R.drawable.btn_green_unenable);
                	done.setTextColor(0xff989898);
				}else {
					done.setBackgroundResource(R.drawable.btn_green);
					done.setTextColor(0xffffffff);
				}
            }  
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {  
                Log.d("log", "beforeTextChanged");  
            }  
            public void onTextChanged(CharSequence s, int start, int before,int count) {  
            }  
              
        });  
		confirmpassword = (EditText)findViewById(R.id.register3_confirmpassword);
		// The confirm field shrinks to fit longer localized hints: above 25 characters it uses
		// 13sp, from 22 to 25 it uses 15sp, and otherwise it keeps the layout size.
		if(getResources().getString(R.string.reg_confirmpassword).length()>25){
			confirmpassword.setTextSize(13);
		}else if(getResources().getString(R.string.reg_confirmpassword).length()>21){
			confirmpassword.setTextSize(15);
		}
		// getTextSize returns pixels while setTextSize(float) takes sp, hence the px2sp
		// conversion. Both fields get the smaller size so they match; for example, 16sp and 13sp
		// both become 13sp.
		float text_size=Math.min(UIUtils.px2sp(password.getTextSize()), UIUtils.px2sp(confirmpassword.getTextSize()));
		password.setTextSize(text_size);
		confirmpassword.setTextSize(text_size);
		
		confirmpassword.setHintTextColor(0xffc7c7c7);
		confirmpassword.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				warning_txt.setVisibility(View.GONE);
				warning.setVisibility(View.GONE);
			}
			
		});
		
		confirmpassword.addTextChangedListener( new TextWatcher(){  

            public void afterTextChanged(Editable s) {  
                Log.d("log", "afterTextChanged");  
                if(email.getText().toString().equals("")||password.getText().toString().equals("")||confirmpassword.getText().toString().equals("")){
                	done.setBackgroundResource(R.drawable.btn_green_unenable);
                	done.setTextColor(0xff989898);
				}else {
					done.setBackgroundResource(R.drawable.btn_green);
					done.setTextColor(0xffffffff);
				}
            }  
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {  
                Log.d("log", "beforeTextChanged");  
            }  
            public void onTextChanged(CharSequence s, int start, int before,int count) {  
            }  
              
        });  
		
		// Hides the soft keyboard when the confirm field's action key is pressed. Returning false
		// leaves the default action handling in place.
		confirmpassword.setOnEditorActionListener(new TextView.OnEditorActionListener(){

			@Override
			public boolean onEditorAction(TextView arg0, int arg1,
					KeyEvent arg2) {
				if(getCurrentFocus() != null)
		        {
		            InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
		            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
		                                                      InputMethodManager.HIDE_NOT_ALWAYS);
		        }
				return false;
			}
			
		});
				
		terms = (TextView)findViewById(R.id.register3_terms);
		terms.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
		terms.setTypeface(AppsDeviceParameters.typeFace);
		
		// The whole terms text becomes one clickable span, drawn blue on white. The
		// LinkMovementMethod set below is what delivers taps to the span.
		SpannableString str=new SpannableString(terms.getText().toString());
		str.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View v) {
				// The title and back icon are hidden while the terms screen is open, and onResume
				// shows them again on return.
				title.setVisibility(View.GONE);
				back.setVisibility(View.GONE);
				Intent intent = new Intent();
				intent.setClass(User_Register3.this, User_Register_Terms.class);
				jumpStop=true;
				startActivity(intent);
				overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
			}
		}, 0, terms.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  
		
		str.setSpan(new ForegroundColorSpan(0xff48a0dc), 0, terms.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		str.setSpan(new BackgroundColorSpan(0xffffffff), 0, terms.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		terms.setText(str);
		terms.setMovementMethod(LinkMovementMethod.getInstance());
		
		warning_txt = (TextView)findViewById(R.id.register3_email_warning_txt);
		warning = (ImageView)findViewById(R.id.register3_email_warning_img);
		
		done = (Button)findViewById(R.id.register3_done);
		// A long localized label is drawn at 14sp to fit the button.
		if(getResources().getString(R.string.reg_done).length()>20){
			done.setTextSize(14);
		}
		done.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				User_Register3.this.NextClick();
			}
			
		});
		
		// Must run after every view is bound, because setVal writes into name and photo_img.
		getVal();
		
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure, which shows its message next to
	 * the warning icon. The order is: email format with at most 128 characters, password length
	 * from 6 to 128, confirmation not empty, and confirmation equal to the password. For example,
	 * a 5-character password stops at the length check.
	 */
	public void NextClick(){
		// The email is trimmed before both checks, so surrounding spaces neither fail the format
		// check nor count toward the limit of 128.
		if(Method.checkEmail(email.getText().toString().trim())&&email.getText().toString().trim().length()<129){
    	}else{
    		warning_txt.setText(R.string.reg_warning_email);  //请输入正确的邮箱
    		warning_txt.setVisibility(View.VISIBLE);
    		warning.setVisibility(View.VISIBLE);
    		return ;
    	}
		
		try{
	    	// Lengths are taken from the raw text, so leading and trailing spaces count toward the
	    	// 6 to 128 range.
	    	if(password.getText().toString().length()<6){
	    		warning_txt.setText(R.string.reg_warning_password);  //请输入6位以上密码
	    		warning_txt.setVisibility(View.VISIBLE);
	    		warning.setVisibility(View.VISIBLE);
	    		return ;
	    	}else if(password.getText().toString().length()>128){
	    		warning_txt.setText(R.string.reg_warning_password);  //请输入限制位数
	    		warning_txt.setVisibility(View.VISIBLE);
	    		warning.setVisibility(View.VISIBLE);
	    		return ;
	    	}else if(password.getText().toString().length()<6){
	    		warning_txt.setText(R.string.reg_warning_password);  //请输入限制位数
	    		warning_txt.setVisibility(View.VISIBLE);
	    		warning.setVisibility(View.VISIBLE);
	    		return ;
	    	}else{}
		
			if(confirmpassword.getText().toString().equals("")){
				warning_txt.setText(R.string.reg_warning_confirm);  //请重复输入密码
	    		warning_txt.setVisibility(View.VISIBLE);
	    		warning.setVisibility(View.VISIBLE);
	    		return ;
			}
			
			if(password.getText().toString().equals(confirmpassword.getText().toString())){
			}else{
	    		warning_txt.setText(R.string.reg_warning_noconfirm);  //密码输入不一致
	    		warning_txt.setVisibility(View.VISIBLE);
	    		warning.setVisibility(View.VISIBLE);
	    		return ;
	    	}
			
			// These statics hold trimmed copies and are read by the binding path. The plain
			// registration call reads the input fields again without trimming.
			AppsDeviceParameters.CurrentUser_Name = email.getText().toString().trim();
			AppsDeviceParameters.CurrentUser_Pwd = password.getText().toString().trim();//获取数据
			// initProDia shows the dialog only when it is not already showing, so repeated taps do
			// not stack dialogs.
			if(proDia == null)
				proDia = new ProgressDialog(User_Register3.this);
			initProDia();
			// Network calls run off the main thread, and every outcome comes back as a code posted
			// to toastHandler.
			ReturnHostThread = new Thread(runnable_returnHost);//创建一个线程
			ReturnHostThread.start();//启动线程
    	}catch(Exception e){
    		
    	}
	}	
	
	/**
	 * The dialog is made non-cancelable so it cannot be dismissed while a request is running.
	 * Closing it is left to the handler branches.
	 */
	private void initProDia(){
		if(!proDia.isShowing()){
			proDia.setCanceledOnTouchOutside(false);//点击外部时不关闭对话框
			proDia.setCancelable(false);//按返回键时不关闭对话框
			proDia.setTitle("");
			proDia.setMessage(getResources().getString(R.string.connectingpleasewait));
			proDia.show();;
		}
	}
	
	/**
	 * 获取ServiceHost;注册
	 */
	Thread ReturnHostThread;
	/**
	 * Chooses the server before registering. With no network it posts 902. Path 8 reuses the
	 * stored RegionHost at once. Otherwise, if no center host is saved, it asks CommCloudCenter
	 * for the host of the country and posts 0 whatever the outcome, leaving the decision to the
	 * handler; if one is saved, it is used directly. Timeouts post 901 and any other exception
	 * posts 404.
	 */
	Runnable runnable_returnHost = new Runnable() {
		public void run() {
			try {
				
				//检查网络
				if(!isNetworkConnected(User_Register3.this)){
					toastHandler.sendEmptyMessage(902);
					return;
				}
				if(fromWhichActivity==8){
					// The API address is the region host followed by "/api5/"; runnableUser
					// depends on it being set before it starts.
					AppsDeviceParameters.Address = AppsDeviceParameters.RegionHost + "/api5/"; //服务器地址
					UserThread = new Thread(runnableUser);//创建一个线程
					UserThread.start();//启动线程
					return;
				}
			
						
				if(!LoginTools.hasCenterHost(getApplicationContext())){
					CommCloudCenter cloudcenter = new CommCloudCenter(User_Register3.this);
					// Only a return of 100 fills ServiceHost. Any other code leaves it empty,
					// which case 0 turns into 404.
					int cloud_back = cloudcenter.ServiceHostListByCountry_get();
					if (cloud_back == 100){
						ServiceHost = cloudcenter.webString;
					}
					// Hands control to the main thread, where case 0 checks ServiceHost and then
					// starts runnableUser.
					toastHandler.sendEmptyMessage(0);
				}else{
					ServiceHost = AppsDeviceParameters.RegionHost;
					AppsDeviceParameters.Address = AppsDeviceParameters.RegionHost + "/api5/"; //服务器地址
					UserThread = new Thread(runnableUser);//创建一个线程
					UserThread.start();//启动线程
				}
		}catch (ConnectTimeoutException e) {
			e.printStackTrace();
			toastHandler.sendEmptyMessage(901);
		}catch (java.net.SocketTimeoutException e) {
			e.printStackTrace();
			toastHandler.sendEmptyMessage(901);
		}catch (Exception e) {
			e.printStackTrace();
			toastHandler.sendEmptyMessage(404);
		}
		};
	};
	
	/**
	 * 注册
	 */
	
	Thread UserThread;
	/**
	 * Builds the profile from the carried fields and then takes one of two paths. Outside path 8
	 * it calls register_with_detail and posts its code. Path 8 binds the third-party account,
	 * migrates its data, downloads the profile and routes the final code. Timeouts map to 901 and
	 * any other exception to 404.
	 */
	Runnable runnableUser = new Runnable() {
		@Override
		public void run() {
			commclouduser = new CommCloudUserV5(User_Register3.this);
			try {
				int sex = 0;

				//准备数据源
				usernetdata = new UserNetData();
				// 0 stands until the server responds; handler case 100 replaces it with ReturnID.
				usernetdata.setID(0);
				usernetdata.setBirthday(Method.BirthdayToLongForUser(birthday_str));//生日转long型
				
				LogUtils.i("Method.BirthdayToLongForUser(birthday_str):"+Method.BirthdayToLongForUser(birthday_str));

				// The profile carries ten empty email slots. The account email is passed to
				// register_with_detail as a separate argument.
				String emailarray[] = new String[10];
					emailarray[0]="";emailarray[1]="";emailarray[2]="";emailarray[3]="";emailarray[4]="";
					emailarray[5]="";emailarray[6]="";emailarray[7]="";emailarray[8]="";emailarray[9]="";
					emailarray[0]="";
					usernetdata.setEmail(emailarray);
				
				
				// Only "female" becomes 1. Everything else, including the "male" default, stays 0.
				if(sex_str.equals("female")){
					sex = 1;
				}
				
				usernetdata.setGender(sex);//整型，gender

				usernetdata.setIsSporter(2);//运动员属性，整型
				usernetdata.setName(first_name_str + " " + last_name_str);
				usernetdata.setFirstName(first_name_str);
				usernetdata.setLastName(last_name_str);
				
				// A feet value is converted to centimetres and truncated by the int cast, so 175.9
				// becomes 175. Any other unit is parsed directly as an integer.
				if(height_unit_str.equals("feet")){
					float float_h = Method.getHeightFromFeetToCm(height_str);
					usernetdata.setHeight((int)float_h);
				}else{
					usernetdata.setHeight(StringUtils.String2Int(height_str));
				}
				
				// The unit label is appended before conversion. The helper's string result is
				// parsed as a float, so anything non-numeric throws and the outer catch posts 404.
				if(weight_unit_str.equals("lb(s)")){
					usernetdata.setWeight(Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(weight_str+" lb(s)")));
				}else if(weight_unit_str.equals("st")){
					usernetdata.setWeight(Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(weight_str+" st")));
				}else{
					usernetdata.setWeight(Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(weight_str+" kg")));
				}
				
				Locale locale = Locale.getDefault();
				usernetdata.setNation(country_str);//国籍 nation
				usernetdata.setUserNation(country_str); //与nation一致
				LogUtils.i("注册3中的country_str："+country_str);
				// Uses only the language code of the device's default locale, for example "en",
				// with no region.
				usernetdata.setLanguage(locale.getLanguage());//语言
				usernetdata.setUsecloud(1);
				usernetdata.setTS(Method.getTS());
				
				// The image is encoded only when a path exists. If encoding yields an empty
				// string, the logo data is left as it was.
				if(!photo_str.equals("")){
					String photo_base64 = Method.PicPathToBase64(photo_str);
					LogUtils.i("上云的图片字符串："+photo_base64);
					LogUtils.i("上云的图片字符串2："+photo_str);
					if(!photo_base64.equals("")){
						usernetdata.logo.data = photo_base64;
					}
				}
				
				// A non-numeric timestamp throws NumberFormatException here, which ends in 404.
				if( photoTS_str.equals("") ){
					usernetdata.logo.TS = 0;
				}else{
					usernetdata.logo.TS = Long.parseLong(photoTS_str);//头像
				}
				
				usernetdata.setActivityLevel(1);
				
				//检查网络
				if(!isNetworkConnected(User_Register3.this)){
					toastHandler.sendEmptyMessage(902);
					return;
				}
				
				if(fromWhichActivity!=8){
					LogUtils.i("usernetdata.getUserNation():"+usernetdata.getUserNation());
					cloud_back=commclouduser.register_with_detail(email.getText().toString(), password.getText().toString(),usernetdata);

					// The raw server code is forwarded: 100 leads to saving, 216 means the email
					// is already registered, and unknown codes fall to the generic error dialog.
					toastHandler.sendEmptyMessage(cloud_back);
				}else{
					
					//注册-->绑定第三方账号-->完善个人信息
					String[] data = Constants.THIRD_ACCOUNT.split("@");
					String thirdname = data[1];										
					int bind_back1;
					try {
						if(TextUtils.equals(data[1], "facebook")){
							bind_back1 = commclouduser.binding_third(Constants.THIRD_ACCOUNT, AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.CurrentUser_Pwd, 
									AppsDeviceParameters.CurrentUser_Name, Constants.FACEBOOK_IDS, 1);
							Log.i(TAG, "facebookzhanghao"+bind_back1+ "\tConstants.FACEBOOK_IDS = ids:"+Constants.FACEBOOK_IDS.length+"--"+(Constants.FACEBOOK_IDS.length > 0 ? Constants.FACEBOOK_IDS[0] : ""));
						}else{
							bind_back1 = commclouduser.binding_third(Constants.THIRD_ACCOUNT, AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.CurrentUser_Pwd, 
									AppsDeviceParameters.CurrentUser_Name, null, 1);
							Log.i(TAG, "Constants.THIRD_ACCOUNT"+Constants.THIRD_ACCOUNT);
							Log.i(TAG, "AppsDeviceParameters.CurrentUser_Name"+AppsDeviceParameters.CurrentUser_Name);
							Log.i(TAG, "AppsDeviceParameters.CurrentUser_Pwd");
							Log.i(TAG, "qitazhanghao"+bind_back1);
						}
						
						// After a successful bind, data is migrated from OLDTHIRDACCOUND to the
						// new account. Success keeps 100, and failure sets 1003, which dialogShow
						// later uses to send the user back to login.
						if (bind_back1 == 100)
						{							
							ThirdDataTransmation mDataTransmation = new ThirdDataTransmation(User_Register3.this);							
							Boolean isSuccess = mDataTransmation.Third2iHealth(Constants.OLDTHIRDACCOUND, AppsDeviceParameters.CurrentUser_Name);		
							if(isSuccess)
							{
								Log.i(TAG," 数据迁移成功" + isSuccess);
								cloud_back = 100;							
							}
							else
							{
								Log.i(TAG," 数据迁移失败" + isSuccess);
								cloud_back = 1003;
							}
						}
						else{
							Log.i(TAG, "bind_back1 = "+bind_back1);
							cloud_back = bind_back1;
						}
						
						// Runs only when binding and migration both succeeded. It downloads the
						// profile with the current access token and fetches the logo when userDa
						// has logo data. A failed download replaces cloud_back with its own code;
						// success pauses 500 ms before reporting 100.
						if (cloud_back == 100) {						
							Log.i(TAG, "下载用户信息开始 TS = "+System.currentTimeMillis());
							int download_back = commclouduser.user_download(
									AppsDeviceParameters.CurrentUser_Name,
									AppsDeviceParameters.AccessToken);
							if(!commclouduser.userDa.logo.data.equals("")){
								Method.getNetWorkPicture(commclouduser.userDa.logo.data,commclouduser.userDa.logo.TS+"");
							}
							if (download_back == 100) {
								Log.i(TAG, "下载用户信息完成 TS = "+System.currentTimeMillis());
								Thread.sleep(500);
								cloud_back = 100;
							} else {
								Log.e(TAG, "下载用户信息失败 TS = "+System.currentTimeMillis());
								cloud_back = download_back;
							}
							
						}		
						// 100 goes to toastHandler for saving. 201 goes to a LoginHandler that is
						// given the extra "bindchooseaccount" argument, and every other code goes
						// to a LoginHandler without it. Both are constructed inside
						// runInMainThread, so they are created on the main thread and read
						// cloud_back when they run.
						if(cloud_back==100){
							toastHandler.sendEmptyMessage(cloud_back);
						}else if(cloud_back==201){
							UIUtils.runInMainThread(new Runnable(){
				                @Override
				                public void run() {
				                	 Message message=new LoginHandler(User_Register3.this,getResources().getString(2131297045),"bindchooseaccount").obtainMessage(cloud_back);
				                	 message.sendToTarget();
				                   }
				               });
						}else{
			                UIUtils.runInMainThread(new Runnable(){
				                @Override
				                public void run() {
				                	 Message message=new LoginHandler(User_Register3.this,getResources().getString(2131297045)).obtainMessage(cloud_back);
				                	 message.sendToTarget();
				                   }
				               });
						}
					}catch (ConnectTimeoutException e) {
						e.printStackTrace();
						toastHandler.sendEmptyMessage(901);
						return;
					}catch (java.net.SocketTimeoutException e) {
						e.printStackTrace();
						toastHandler.sendEmptyMessage(901);
						return;
					}catch (Exception e) {
						e.printStackTrace();
						toastHandler.sendEmptyMessage(404);
						return;
					}
				}
				
				// Reached on both paths after the result has already been posted. An exception
				// here posts a second message, 404.
				try {
					proDia.dismiss();
				}catch (Exception e) {
					e.printStackTrace();
					toastHandler.sendEmptyMessage(404);
				}
			}catch (ConnectTimeoutException e) {
				e.printStackTrace();
				toastHandler.sendEmptyMessage(901);
			}catch (java.net.SocketTimeoutException e) {
				e.printStackTrace();
				toastHandler.sendEmptyMessage(901);
			}catch (Exception e) {
				e.printStackTrace();
				toastHandler.sendEmptyMessage(404);
			}
		}
	};
	
	/**
	 * Each flag lives in its own private preferences file, named the same as its key. commit
	 * writes synchronously. The shared editor and preferences fields are overwritten on every
	 * call.
	 */
	final void commitValuesBP5(int value) {  
	    sharedPreferences = getSharedPreferences("isshowBP5", Activity.MODE_PRIVATE);  
	    editor = sharedPreferences.edit();  
	    editor.putInt("isshowBP5", value);  
	    editor.commit(); //提交修改  
	}
	  
	final void commitValuesBP7(int value) {  
	    sharedPreferences = getSharedPreferences("isshowBP7", Activity.MODE_PRIVATE);  
	    editor = sharedPreferences.edit();  
	    editor.putInt("isshowBP7", value);  
	    editor.commit(); //提交修改  
	}
	
	
	/**
	 * 接收消息用于更新UI
	 */
	Handler toastHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			
				switch (msg.what) {
				case 0:
					// Case 0 follows the host lookup. An empty host becomes 404; otherwise the
					// region host and API address are updated before registration starts.
					if(ServiceHost.equals("")){
						toastHandler.sendEmptyMessage(404);
					}else{
						AppsDeviceParameters.RegionHost = ServiceHost;
						AppsDeviceParameters.Address = AppsDeviceParameters.RegionHost + "/api5/"; //服务器地址
						UserThread = new Thread(runnableUser);//创建一个线程
						UserThread.start();//启动线程
					}
					break;
			
				// Stores the server ID and both tokens in shared statics. The BP5 and BP7 flags
				// are reset to 0 only when dropAppID reports that an AppID was removed.
				case 100://成功
					Log.i(TAG, "注册用户成功");
					usernetdata.setID(commclouduser.ReturnID);
					AppsDeviceParameters.AccessToken = commclouduser.ReturnAccessToken;
					AppsDeviceParameters.RefreshToken = commclouduser.ReturnRefreshToken;//复制到网络用户数据源
					
					//清除AppID后重置BP5、BP7的偏好设置
					AppIDFactory aif = new AppIDFactory(User_Register3.this);
					if(aif.dropAppID()){
						commitValuesBP5(0);
						commitValuesBP7(0);
					}
					
					// Path 8 saves the downloaded commclouduser.userDa rather than the profile
					// built locally. Its completeness decides between the main screen and
					// CompleteUserInfo.
					if(fromWhichActivity==8){
						try {
							// Saving is a chain of user info, then units, then tokens; each step
							// runs only if the previous one returned true. The failures post 412,
							// 411 and 410, which all show the generic error dialog.
							if(LoginTools.saveUserInfoToDB(User_Register3.this, email.getText().toString(), password.getText().toString(), commclouduser.userDa, "")){
								if(LoginTools.userInfoIsComplete(commclouduser.userDa)){
									Log.i(TAG,"用户信息完整-跳转到主架构");
									if(LoginTools.saveUnitToDB(User_Register3.this, email.getText().toString(), height_unit_str, weight_unit_str, true)){//保存单位成功
										if(LoginTools.saveTokenToDB(User_Register3.this, email.getText().toString())){//保存AccessToken和RefreshToken成功
											proDia.dismiss();
											
											// The cache is written from the locally built
											// usernetdata even on this path, after the database
											// holds the downloaded profile.
											LoginTools.saveUserInfoToCache(email.getText().toString(), password.getText().toString(), usernetdata, "");//保存到缓存(SharedPreferences)
									    	
											Intent intent = new Intent();
											intent.setClass(User_Register3.this, MainActivity.class);
											intent.putExtra("registerflag", 1);//注册成功
											
											jumpStop=true;
											Bundle bundle = new Bundle();
											bundle.putInt("fromWhichActivity", 4);
											intent.putExtras(bundle);
											
											startActivity(intent);
											finish();
											ExitApplication.getInstance().exit_login();
										}else{//保存AccessToken和RefreshToken失败
											Log.e(TAG,"保存Token到数据库-失败");
											toastHandler.sendEmptyMessage(410);//保存Token到数据库-失败
										}		
									}else{//保存单位失败
										Log.e(TAG,"保存单位到数据库-失败");
										toastHandler.sendEmptyMessage(411);//保存单位到数据库-失败
									}
								}else{//跳转到完善个人信息页面
									Log.e(TAG,"用户信息不完整-跳转到补全个人信息页面");
									Intent intent = new Intent();
									intent.setClass(User_Register3.this, CompleteUserInfo.class);
									startActivity(intent);
									finish();
									ExitApplication.getInstance().exit_login();
									overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
								}
							}else{
								Log.e(TAG,"保存个人信息到数据库-失败");
								toastHandler.sendEmptyMessage(412);//保存个人信息到数据库失败
							}
						} catch (Exception e) {
							java.io.StringWriter errors = new java.io.StringWriter();
							e.printStackTrace(new java.io.PrintWriter(errors));
							Log.e("TAG", "保存用户信息报错 = "+ errors.getBuffer().toString());
						}					
					}else{
						SaveUserinfo();
					}
					
					break;
				// 901 is a timeout and 902 means no network. Each has its own message, and both
				// dismiss the progress dialog first.
				case 901:
					proDia.dismiss();
					dialogShow(getResources().getString(R.string.webserver));//稍后请重新尝试
					break;
				case 902:
					proDia.dismiss();
					dialogShow(getResources().getString(R.string.ConnectFailed));//连接不到网络
					break;
				// 404, 410, 411, 412, 500, 1003 and the default branch all show the same generic
				// message string.
				case 404:
					proDia.dismiss();
					dialogShow(getResources().getString(2131297045));//其他错误
					break;
				case 412:
					proDia.dismiss();
					dialogShow(getResources().getString(2131297045));//其他错误
					break;
				case 410:
					proDia.dismiss();
					dialogShow(getResources().getString(2131297045));//其他错误
					break;
				case 411:
					proDia.dismiss();
					dialogShow(getResources().getString(2131297045));//其他错误
					break;
				case 500:
					proDia.dismiss();
					dialogShow(getResources().getString(2131297045));//其他错误
					break;	
					
				// 201 to 203 are outcomes of the third-party binding, each with its own message.
				case 201:
					proDia.dismiss();
					dialogShow(getResources().getString(R.string.bindChooseAccountTip));	
					break;	
				case 202:
					proDia.dismiss();
					dialogShow(getResources().getString(R.string.notRegistered));	
					break;			
				case 203:
					proDia.dismiss();
					dialogShow(getResources().getString(R.string.ThirdAccountBinded));
					break;
					
				case 999:
					proDia.dismiss();
					dialogShow(getResources().getString(R.string.DeviceSportLimitReached));//通用的备用句子
					break;
				// 216 is the server code for an email that is already registered.
				case 216:
					proDia.dismiss();
					dialogShow(getResources().getString(R.string.registered));//注册时邮箱已经被注册
					break;
				case 1003:
					proDia.dismiss();
					dialogShow(getResources().getString(2131297045));//其他错误
					break;	
				default:
					proDia.dismiss();
					dialogShow(getResources().getString(2131297045));//其他错误
					break;
					
				}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Same save chain as the path-8 branch, but it saves the profile built in runnableUser and
	 * always goes to MainActivity on success, never to CompleteUserInfo.
	 */
	private void SaveUserinfo() {	
		try {
			if(LoginTools.saveUserInfoToDB(User_Register3.this, email.getText().toString(), password.getText().toString(), usernetdata, "")){
				if(LoginTools.saveUnitToDB(User_Register3.this, email.getText().toString(), height_unit_str, weight_unit_str, true)){//保存单位成功
					if(LoginTools.saveTokenToDB(User_Register3.this, email.getText().toString())){//保存AccessToken和RefreshToken成功
						proDia.dismiss();
						
						LoginTools.saveUserInfoToCache(email.getText().toString(), password.getText().toString(), usernetdata, "");//保存到缓存(SharedPreferences)
				    	
						Intent intent = new Intent();
						intent.setClass(User_Register3.this, MainActivity.class);
						intent.putExtra("registerflag", 1);//注册成功
						
						jumpStop=true;
						Bundle bundle = new Bundle();
						bundle.putInt("fromWhichActivity", 4);
						intent.putExtras(bundle);
						
						startActivity(intent);
						finish();
						ExitApplication.getInstance().exit_login();
					}else{//保存AccessToken和RefreshToken失败
						Log.e(TAG,"保存Token到数据库-失败");
						toastHandler.sendEmptyMessage(410);//保存Token到数据库-失败
					}		
				}else{//保存单位失败
					Log.e(TAG,"保存单位到数据库-失败");
					toastHandler.sendEmptyMessage(411);//保存单位到数据库-失败
				}
			}else{
				Log.e(TAG,"保存个人信息到数据库-失败");
				toastHandler.sendEmptyMessage(412);//保存个人信息到数据库失败
			}
		} catch (Exception e) {
			java.io.StringWriter errors = new java.io.StringWriter();
			e.printStackTrace(new java.io.PrintWriter(errors));
			Log.e("TAG", "保存用户信息报错 = "+ errors.getBuffer().toString());
		}
	}
	
	/**
	 * Shows a one-button reminder. When cloud_back is 1003 (data migration failed), pressing the
	 * button also opens the login screen and finishes this one. Otherwise it only closes the
	 * dialog.
	 */
	public void dialogShow(String content){
		  AlertDialog.Builder Builder = new AlertDialog.Builder(User_Register3.this);
		  Builder.setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_info)); 
		  Builder.setTitle(getResources().getString(R.string.reminder)); 
		  Builder.setMessage(content); 
		  Builder.setNegativeButton(getResources().getString(R.string.finish), new DialogInterface.OnClickListener() {  
			   public void onClick(DialogInterface dialog, int which) {
				   if(cloud_back == 1003){
		            	Intent intent = new Intent(User_Register3.this,User_Login.class);
		            	startActivity(intent);
		            	finish();	
					}
				   dialog.dismiss();
			   }  
		  });   
		  AlertDialog Dialog = Builder.create(); 
		  Dialog.show(); 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			if(fromWhichActivity==8){
				intent.setClass(this, User_Login.class);
			}else{
				intent.setClass(this, User_Register2.class);
				jumpStop=true;
				Bundle bundle = new Bundle();
				bundle.putInt("fromWhichActivity", 4);
				bundle.putString("first_name", first_name_str);
				bundle.putString("last_name", last_name_str);
				bundle.putString("sex", sex_str);
				bundle.putString("photo", photo_str);
				bundle.putString("photoTS", photoTS_str);
				bundle.putString("birthday", birthday_str);
				bundle.putString("height", height_str);
				bundle.putString("weight", weight_str);
				bundle.putString("country", country_str);
				LogUtils.i("country_str:"+country_str);
				bundle.putString("height_unit",height_unit_str);
				bundle.putString("weight_unit",weight_unit_str);
				intent.putExtras(bundle);
			}
    		startActivity(intent);
    		overridePendingTransition(2131034122, android.R.anim.fade_out);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private SharedPreferences.Editor editor;
	private SharedPreferences sharedPreferences;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
	
	/**
	 * Set to true just before this screen deliberately starts another activity, and reset to false
	 * in onResume; onStop reads it.
	 */
	boolean jumpStop = false;
	
	@Override
	protected void onResume() {
		Log.e("life", "User_Register3 onResume 调用");
		// Restores the title and back icon that the terms link hides before opening the terms
		// screen.
		title.setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);
		jumpStop=false;
		super.onResume();
	}
	@Override
	protected void onPause() {
		Log.e("life", "User_Register3 onPause 被调用");
		super.onPause();
	}
	@Override
	protected void onStop() {
		Log.e("life", "User_Register3 onStop 被调用");
		if(!jumpStop){
			
		}
		super.onStop();
	}
	
	/**
	 * fromWhichActivity defaults to 0 when the extra is missing. Only 3 copies the profile extras
	 * and fills the header; 8 and every other value keep the field defaults.
	 */
	public void getVal(){
		Intent intent = getIntent();
		fromWhichActivity = intent.getIntExtra("fromWhichActivity", 0);
		if(fromWhichActivity==3){
			first_name_str = intent.getStringExtra("first_name");
			last_name_str = intent.getStringExtra("last_name");
			sex_str = intent.getStringExtra("sex");
			photo_str = intent.getStringExtra("photo");
			photoTS_str = intent.getStringExtra("photoTS");
			birthday_str = intent.getStringExtra("birthday");
			height_str = intent.getStringExtra("height");
			weight_str = intent.getStringExtra("weight");
			country_str = intent.getStringExtra("country");
			LogUtils.i("注册3中获取的值："+country_str);
			height_unit_str = intent.getStringExtra("height_unit");
			weight_unit_str = intent.getStringExtra("weight_unit");
			setVal();
		}else if(fromWhichActivity==8){//第三方绑定注册界面
			return;
		}
    }
	
	/**
	 * The name is joined with a space only when both parts are non-empty, so first "A" with an
	 * empty last name shows "A". The photo is loaded only when a path exists and external storage
	 * is present; an IOException leaves the layout's image.
	 */
	public void setVal(){
		if(first_name_str.equals("")){
			name.setText(last_name_str);
		}else if(last_name_str.equals("")){
			name.setText(first_name_str);
		}else{
			name.setText(first_name_str+" "+last_name_str);
		}
		if(!photo_str.equals("")){
			if(Method.isHaveSdcard()){
				try {
					Bitmap mbitmap = Method.readMyBitmap(photo_str);
					photo_img.setImageBitmap(mbitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns false for a null context or when there is no active network; otherwise it returns
	 * isAvailable. It is called from the worker threads before each network step.
	 */
	public boolean isNetworkConnected(Context context)
    {
        if(context!=null)
        {
            ConnectivityManager connMgr = (ConnectivityManager)
            context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = connMgr.getActiveNetworkInfo();
            if(nInfo!=null)
            {
                return nInfo.isAvailable();
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
	
}
