/*
 * Runs the sign-in screen, where a user logs in with an email-style name and password, a stored
 * guest account, a saved account from a drop-down list, or a third-party provider. onCreate reads
 * the intent extras, then builds the form, fills the fields from the current user or the chosen
 * saved account, and attaches watchers that enable the login button only for a valid email or
 * "Guest". A login click goes through LoginTools checks into EnterSuccess, which either compares
 * against the locally stored password or starts a network login task. Background tasks report back
 * through the shared handler with message codes that lock or unlock the form, show errors, or
 * switch to MainActivity. onResume reopens the health data link and finishes provider sign-ins
 * flagged by static Constants fields, and onActivityResult finishes the Facebook and Evernote
 * ones.
 */
package com.ellelor.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.facebook.Session;
import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.log.LogUtils;
import com.ellelor.login_async.LoginProcessAsync;
import com.ellelor.login_async.ThirdLogin;
import com.ellelor.login_async.ThirdLoginProcessAsync;
import com.ellelor.login_async.ThirdOldLoginAsync;
import com.ellelor.login_bind.CheckUserexistAsync;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;
import com.ellelor.mulituser.MuliltUserAdapter;
import com.ellelor.s_health.IConnectionListener;
import com.ellelor.s_health.IPermissionListener;
import com.ellelor.s_health.SHealthInitialization;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.EmailUtils;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.Method;
import com.ellelor.utils.MyAnimationUtils;
import com.ellelor.utils.NetStatus;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.UIUtils;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.tencent.weibo.sdk.android.api.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class User_Login extends Activity implements OnClickListener{
	private static final String TAG = "User_Login";
	// 登陆界面的组件
	EditText et_Email, et_Password;
	private LinearLayout login_3, login_3_cn;   // 三方登陆的控件
	private ImageView login_3_qianjing, login_3_cn_qianjing;
	ImageView ima_Pswd_question;    // 忘记密码右侧的问好
	Button bt_Login;    // 登录按钮
	private ProgressBar progressBar_login;
	private Button rel_Register;   // 注册按钮
	private TextView tv_ForgotPassword; // 忘记密码
	private ImageView ima_twitter, ima_facebook , ima_evernote,  ima_tencent_weibo, 
	ima_qq ,ima_weixin, ima_sina_weibo;

	/**
	 * Copied from AppsDeviceParameters in getIntentParameters. When the typed name equals
	 * mIHealthId and remberPassword is set, the name watcher puts mPassword into the password
	 * field.
	 */
	String mIHealthId = "", mPassword = "";
	/**
	 * True only when the intent extra writePassWord is 1.
	 */
	boolean remberPassword = false;
	/**
	 * Set only when the name watcher filled the password itself. A later edit of the name then
	 * clears exactly that filled password and leaves a password the user typed alone.
	 */
	boolean rebPwd_change = false; //记住密码标识

	DialogUtil dialogUtil;   // Dialog工具类

	/**
	 * Set in initThreeLoginLayout, so that method must run before Button_false or Button_true,
	 * which use this flag to pick which provider row to lock.
	 */
	private boolean is_china = false;  // 判断语言(是否为中文)
	/**
	 * False while a login runs and true again after Button_true.
	 */
	private Boolean is_back = true;

	/**
	 * Created on every onResume and disconnected and set to null in onStop and onDestroy, so each
	 * visible period opens a fresh link.
	 */
	HealthDataStore mStore = null;  // S Helath连接对象
	
	/**
	 * A value of 1 prefills the current user's name and password, unless that name is a
	 * third-party account.
	 */
	int writePassWord = 0;  // 是否需要带出密码
	int autoLogin=0;
	
	/**
	 * Parallel lists filled by DbUtils.getMulitUser. Index i in each list describes the same saved
	 * account, so a popup position can index list_psd directly.
	 */
	public List<String> list_name = new ArrayList<String>();
	public List<String> list_psd = new ArrayList<String>();
	public List<String> list_nickname = new ArrayList<String>();
	public List<String> list_photo = new ArrayList<String>();

	private ListView list;
	private MuliltUserAdapter adapter;
	ImageView user_login_multiuser;
	private ImageView user_login_username_bg, password_bg;
	private View mulituser_pop;
	PopupWindow popupwindow;
	/**
	 * Tracks whether the saved-account popup is showing. The arrow click toggles it, and every
	 * dismiss path resets it to false.
	 */
	boolean popflag = false;
	
	/**
	 * Read from the intent. When fromWhichActivity is 9, a value of 1 means the quick-login
	 * account's stored password is filled in as well.
	 */
	private int mulituser_station = -1;  // 是否需要快速登录
	private String mulituser_username = "";   // 快速登录用户名
	
	/**
	 * A value of 9 marks arrival from quick login. The default of -1 means no extra was given.
	 */
	private int fromWhichActivity = -1;   // 能确定从哪个界面进到的登录页面
	
	private int mPswdErrorNum = 0;  // 密码错误次数
	/**
	 * The last password read from the local database or picked from the saved list.
	 * setPasswordByEmail, checkLoginStation and EnterSuccess each overwrite it.
	 */
	private String pwd;			//数据库的密码
	/**
	 * A value of 0 means LoginTools.userIsExist found the account locally. Any other value sends
	 * EnterSuccess down the network login path.
	 */
	private int userIsExist_result;
	
	public User_Login() {
		super();
	}

	/**
	 * 初始化S Health连接
	 * */
	private void initSHealth() {
		// Opens the store first, then registers the connection callback. The permission request is
		// sent only on the first run, which is recorded by the "login_flag" preference.
		mStore = new SHealthInitialization(this).startSHealthLink(this);
		// Read once, before the callback is registered, so the callback sees the flag's value from
		// the time initSHealth ran.
		final String connectioned = SharedPreferencesUtils.getPreferenceString("login_flag");
		IConnectionListener.setConn(new IConnectionListener.isConnection() {/**
																		* 判断是否成功联通
																		* */
			@Override
			public void isConnection(boolean flag, String erro) {
				// The connection result is stored in a static field whether or not permissions are
				// requested afterwards.
				AppsDeviceParameters.SHEALTFLAG = flag;
				LogUtils.i("AppsDeviceParameters.SHEALTFLAG123:"+AppsDeviceParameters.SHEALTFLAG);
				if (!"true".equals(connectioned)) {
					// 需要鉴权
					HealthPermissionManager manager = new HealthPermissionManager(mStore);

					/** 鉴权 */
					manager.requestPermissions(SHealthInitialization.mKeySet).setResultListener(new IPermissionListener()); // 请求鉴权
					// Marked "true" right after the request is sent, whatever the permission
					// listener later receives, so later resumes skip the request.
					SharedPreferencesUtils.savePreferenceString("login_flag", "true");
				}
			}
		});

	}

	/**
	 * Used only on the guest path before finish. It relies on onResume having created mStore.
	 */
	private void disconnectShealth() {
		mStore.disconnectService();
	}

	/**
	 * Binds the form views and registers this activity as the click listener for the login button,
	 * the register button, both forgot-password controls and the account-list arrow.
	 */
	private void init() {

		ima_Pswd_question = (ImageView) findViewById(R.id.ima_forget_pswd);
		bt_Login = (Button) findViewById(R.id.bt_login);

		et_Email = (EditText) findViewById(R.id.et_login_email);
		et_Password = (EditText) findViewById(R.id.et_login_password);
		
		
		//多用户布局
		password_bg = (ImageView) findViewById(R.id.password_bottom_line);
		user_login_username_bg = (ImageView) findViewById(R.id.user_login_username_bg);
		
		// The popup layout is inflated once, detached from the window. PopMultiUser later reuses
		// this same view and its list.
		mulituser_pop = UIUtils.inflate(R.layout.popwindow_mulituser);
		list = (ListView) mulituser_pop.findViewById(R.id.muli_list);

		rel_Register = (Button) findViewById(R.id.users_register);
		progressBar_login = (ProgressBar) findViewById(R.id.progressBar_login);
		tv_ForgotPassword = (TextView) findViewById(R.id.tv_forget_password);
		user_login_multiuser = (ImageView) findViewById(R.id.user_login_multiuser);
		user_login_multiuser.setOnClickListener(this);

		rel_Register.setOnClickListener(this);
		ima_Pswd_question.setOnClickListener(this);
		tv_ForgotPassword.setOnClickListener(this);
		bt_Login.setOnClickListener(this);

	}

	/**
	 * 初始化list列表
	 */
	private void initList() {
		// 初始化适配器
		adapter = new MuliltUserAdapter(this, list_name,
				list_nickname);
		// The adapter shares list_name and list_nickname by reference, so it shows whatever
		// getMulitUser has put into those lists.
		list.setAdapter(adapter);
		list.setFocusable(true);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				LogUtils.i("点击：" + position);
				
				String username = list_name.get(position);
				
				// getLoginStation returns a pair: index 0 is the quick-login flag and index 1 is
				// the remember-password flag. The database is queried once for each flag.
				int station = DbUtils.getInstance().getLoginStation(username)[0];//写进账户时是否需要快速登录
				int passwordFlag = DbUtils.getInstance().getLoginStation(username)[1];//写进账户时是否需要写进密码
				
				// When both flags are 1 this call starts a login right away, and the popup is
				// closed afterwards.
				checkLoginStation(station,passwordFlag,position);
				
				// Turns the arrow back and resets popflag, so the next arrow click opens the list
				// again.
				MyAnimationUtils.RevolveUp2Down(user_login_multiuser);
				popupwindow.dismiss();// 关闭
				popflag = false;
			}

		});
	}
	/**
	 * 初始化界面
	 */
	private void initLoginLayout() {
		// Must come first so the views used below exist.
		init();
		
		
		et_Email.setHintTextColor(0xFFC7C7C7);
		et_Password.setHintTextColor(0xFFC7C7C7);

		// Fills the four account lists before initList and before the quick-login branch below,
		// which looks names up in them. The handler receives Constants.NO_ARROR when the arrow
		// should be hidden.
		DbUtils.getInstance().getMulitUser(handler, list_name, list_psd,
				list_nickname, list_photo);// 从数据库查询所有登陆过的账户信息
		initList();
		
		
		et_Email = (EditText) findViewById(R.id.et_login_email);
		et_Email.setHintTextColor(0xFFC7C7C7);
		et_Email.requestFocus();
		et_Email.setOnClickListener(this);
		et_Email.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// The question mark appears only while the password field is empty.
				if (hasFocus && et_Password.getText().toString().equals("")) {
					ima_Pswd_question.setVisibility(View.VISIBLE); // 开启
				}
			}
		});
		et_Email.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				LogUtils.i("点击了软键盘" + actionId);
				// The Next action on the name field tries to fill the saved password. Returning
				// true marks every editor action on this field as handled.
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					LogUtils.i("点击了软键盘2");
					setPasswordByEmail();
				}
				return true;
			}
		});
		et_Email.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				Log.i(TAG, "用户名控件监听-内容改变后"+" 对比用户名 = "+mIHealthId+", 输入用户名 = "+et_Email.getText().toString());
				if (et_Email.getText().toString()
						.equals(mIHealthId)) {    // 判断对比的用户名和输入框的用户名是否一致
					Log.i(TAG, "匹配到 对比用户名 和 输入用户名 相同");		
					Log.i(TAG, "remberPassword = "+remberPassword);
					if (remberPassword) {  // 判断是否需要显示密码
						et_Password.setText(mPassword);
						rebPwd_change = true;
						ima_Pswd_question.setVisibility(View.GONE);
					}
				} else { // 判断对比的用户名和输入框的用户名是不一致
					if (rebPwd_change) {  // 判断修改后的用户名和密码
						et_Password.setText("");
						rebPwd_change = false;
						ima_Pswd_question.setVisibility(View.VISIBLE);
					}
				}
				
				// The button is enabled only when the trimmed name is non-empty and passes
				// Method.checkEmail. The "Guest" check comes after this and overrides it, because
				// "Guest" is not an email.
				if (et_Email.getText().toString().trim().equals("")
						|| !Method.checkEmail(et_Email.getText().toString()
								.trim())) {
					bt_Login.setBackgroundResource(R.drawable.bt_login_style_gray);
					bt_Login.setEnabled(false);
					bt_Login.setTextColor(0xFF989898);
				} else {
					bt_Login.setBackgroundResource(R.drawable.bt_login_style);
					bt_Login.setEnabled(true);
					bt_Login.setTextColor(0xFFFFFFFF);
				}
				if (et_Email.getText().toString().trim().equals("Guest")) {
					bt_Login.setBackgroundResource(R.drawable.bt_login_style);
					bt_Login.setEnabled(true);
					bt_Login.setTextColor(0xFFFFFFFF);
				}
			}
		});
		
		Log.i(TAG, "来自welcome界面的writePassWord(是否需要带出密码) = "+writePassWord+"--"+autoLogin);  // 0：不带出，需要自己填写; 1：带出密码

		Log.i(TAG, "用户名 = "+AppsDeviceParameters.CurrentUser_Name);
		Log.i(TAG, "密码= "+(TextUtils.isEmpty(AppsDeviceParameters.CurrentUser_Pwd) ? "" : "******"));
		Log.i(TAG, "mulituser_station= "+mulituser_station);
		Log.i(TAG, "mulituser_username= "+mulituser_username);
		Log.i(TAG, "fromWhichActivity= "+fromWhichActivity);
		
		// setText here fires the name watcher, so the password may also be filled through
		// mPassword. Third-party names, as judged by EmailUtils.checkThird, leave both fields
		// empty.
		if(writePassWord == 1 && 
				!EmailUtils.checkThird(AppsDeviceParameters.CurrentUser_Name)){//如果是带出密码情况的话，要判断是否是第三方登陆
			et_Email.setText(AppsDeviceParameters.CurrentUser_Name);
			et_Password.setText(AppsDeviceParameters.CurrentUser_Pwd);
		}else{
			et_Email.setText("");
			et_Password.setText("");
		}
		// Runs after the default prefill and replaces it for quick login.
		if(fromWhichActivity==9){
			//fromWhichActivity == 9  ，意思是快速登录来到登录页面
			if(mulituser_station == 1){
				//快速登录时写入密码的，就把密码直接写入
				et_Email.setText(mulituser_username);
				// mulituser_username must be one of list_name. Otherwise indexOf returns -1 and
				// get throws.
				et_Password.setText(list_psd.get(list_name.indexOf(mulituser_username)));
			}else{		
				//快速登录不带出密码的
				et_Email.setText(mulituser_username);
				et_Password.setText("");
			}
		}
		
		// Applies the same enable rule to whatever name was prefilled, with "Guest" again
		// overriding it.
		if (et_Email.getText().toString().trim().equals("")
				|| !Method.checkEmail(et_Email.getText().toString().trim())) {
			bt_Login.setBackgroundResource(R.drawable.bt_login_style_gray);
			bt_Login.setEnabled(false);
			bt_Login.setTextColor(0xFF989898);
		} else {
			bt_Login.setBackgroundResource(R.drawable.bt_login_style);
			bt_Login.setEnabled(true);
			bt_Login.setTextColor(0xFFFFFFFF);
		}
		if (et_Email.getText().toString().trim().equals("Guest")) {
			bt_Login.setBackgroundResource(R.drawable.bt_login_style);
			bt_Login.setEnabled(true);
			bt_Login.setTextColor(0xFFFFFFFF);
		}

		
		et_Password.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				LogUtils.i("焦点:"+hasFocus);
				// Focusing the password field hides the question mark and tries to fill the stored
				// password for the typed name.
				if (hasFocus) {
					ima_Pswd_question.setVisibility(View.GONE);
					setPasswordByEmail();
				}
			}
		});
		et_Password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				Log.d("log", "beforeTextChanged");

			}

			@Override
			public void afterTextChanged(Editable s) {
				Log.d("log", "afterTextChanged");
			}
		});
	}
	/**
	 * Acts only when the password field is empty. It looks up the stored password and the remember
	 * flag for the trimmed name, and fills the field only if the flag is 1 and the stored password
	 * is non-empty. pwd is updated either way. For example, for a saved name with flag 0, pwd
	 * holds the stored value but the field stays blank.
	 */
	public void setPasswordByEmail() {
		if (StringUtils.isEmpty(StringUtils.getEditTextContent(et_Password))) {
			pwd = DbUtils.getInstance().getPassWord(
					et_Email.getText().toString().trim());
			int loginStation = DbUtils.getInstance().getLoginStation(
					et_Email.getText().toString().trim())[1];
			if (loginStation == 1 && !StringUtils.isEmpty(pwd)) {
				et_Password.setText(pwd);
			}
		}
	}

	/**
	 * 初始化三方登陆
	 */
	private void initThreeLoginLayout() {
		login_3 = (LinearLayout) findViewById(R.id.login_3);
		login_3_cn = (LinearLayout) findViewById(R.id.login_3_cn);
		
		login_3_qianjing = (ImageView) findViewById(R.id.login_3_qianjing);
		login_3_cn_qianjing = (ImageView) findViewById(R.id.login_3_qianjing_cn);

		// Uses the default locale's region code, not its language. A zh_CN locale shows the CN
		// row, while zh_SG shows the other row.
		Locale l = Locale.getDefault();
		String language = l.getCountry();
		if (language.equals("CN") || language.equals("TW")
				|| language.equals("HK")) {
			is_china = true;
			login_3.setVisibility(View.GONE);
			login_3_cn.setVisibility(View.VISIBLE);
		} else {
			is_china = false;
			login_3.setVisibility(View.VISIBLE);
			login_3_cn.setVisibility(View.GONE);
		}

		// 初始化三方登陆控件
		ima_twitter = (ImageView) findViewById(R.id.ima_twitter);
		ima_facebook = (ImageView) findViewById(R.id.ima_facebook);
		ima_evernote = (ImageView) findViewById(R.id.ima_evernote);
		
		
		ima_tencent_weibo = (ImageView) findViewById(R.id.ima_tencent_weibo);
		ima_weixin = (ImageView) findViewById(R.id.ima_wechat);
		ima_qq = (ImageView) findViewById(R.id.ima_qq);
		ima_sina_weibo = (ImageView) findViewById(R.id.ima_sina_weibo);

		// Listeners go on every provider icon, including those in the hidden row.
		ima_twitter.setOnClickListener(this);
		ima_facebook.setOnClickListener(this);
		ima_evernote.setOnClickListener(this);
		

		ima_tencent_weibo.setOnClickListener(this);
		ima_weixin.setOnClickListener(this);
		ima_qq.setOnClickListener(this);
		ima_sina_weibo.setOnClickListener(this);
	}

	/**
	 * Locks the form while a login runs, in response to LOGIN_BUTTON_FALSE. An overlay image
	 * covers the visible provider row, and only that row's icons are disabled.
	 */
	public void Button_false() {
		et_Email.setEnabled(false);
		et_Password.setEnabled(false);
		bt_Login.setEnabled(false);
		is_back = false;
		rel_Register.setClickable(false);
		
		if (is_china) {
			login_3_cn_qianjing
					.setVisibility(View.VISIBLE);
			
			ima_tencent_weibo.setEnabled(false);
			ima_weixin.setEnabled(false);
			ima_qq.setEnabled(false);
			ima_sina_weibo.setEnabled(false);
		} else {
			login_3_qianjing.setVisibility(View.VISIBLE);
			
			ima_twitter.setEnabled(false);
			ima_facebook.setEnabled(false);
			ima_evernote.setEnabled(false);
		}
		tv_ForgotPassword.setEnabled(false);
	}
	/**
	 * Undoes Button_false in response to LOGIN_BUTTON_TRUE, which is sent when a login fails.
	 */
	public void Button_true() {
		et_Email.setEnabled(true);
		et_Password.setEnabled(true);
		bt_Login.setEnabled(true);
		is_back = true;
		rel_Register.setClickable(true);
		
		if (is_china) {
			login_3_cn_qianjing.setVisibility(View.GONE);
			
			ima_tencent_weibo.setEnabled(true);
			ima_weixin.setEnabled(true);
			ima_qq.setEnabled(true);
			ima_sina_weibo.setEnabled(true);
		} else {
			login_3_qianjing.setVisibility(View.GONE);
			
			ima_twitter.setEnabled(true);
			ima_facebook.setEnabled(true);
			ima_evernote.setEnabled(true);
		}
		tv_ForgotPassword.setEnabled(true);
	}

	/**
	 * Created as a field on the main thread, so messages posted by the login tasks are handled on
	 * the UI thread, where views and dialogs may be touched.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 204: //密码错误
				dialogUtil.dialogShow(
						getResources().getString(R.string.password_error), 204);
				break;
			case 1000:
				dialogUtil.dialogShow(UIUtils.getString(2131297017), 209);
				break;
			case 1001:  // 切换主框架
				// The signed-in name is saved under Constants.ISLOGIN before MainActivity starts
				// and this screen finishes.
				SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN,
						Constants.CURRENT_USERNAME, AppsDeviceParameters.CurrentUser_Name);
				Intent intent = new Intent(User_Login.this,
						MainActivity.class);
				intent.putExtra("shealth_check", false);
				startActivity(intent);
				finish();
				break;
			case 1006:
				dialogUtil.dialogShow(
						UIUtils.getString(R.string.user_name_password_error), 0);
				break;
			case Constants.LOGIN_BUTTON_TRUE:			// 登陆失败
				Button_true();
				break;
			case Constants.LOGIN_BUTTON_FALSE:   // 正在登陆
				Button_false();
				Log.i(TAG, "传递handler 按钮bu可以使用");
				break;
			case Constants.NO_ARROR:  // 没有多用户时隐藏下拉箭头
				LogUtils.i("meiyou  jiantou ------");
				user_login_multiuser.setVisibility(View.GONE);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this); // 加入activity管理
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_login);
		
		getIntentParameters();
		initLoginLayout();// 初始化布局
		initThreeLoginLayout();// 初始化三方登陆

		dialogUtil = new DialogUtil(this);
		Constants.THIRD_ACCOUNT = "";// 第三方帐号

		String ssss=SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN,"shealth_username");
		LogUtils.i("ssss:"+ssss);
	}

	/**
	 * Offline path for an account that is known locally: it loads the user's data, opens
	 * MainActivity and dismisses the progress dialog that EnterSuccess showed before posting this
	 * runnable.
	 */
	Runnable runnable=new Runnable() {
		
		@Override
		public void run() {
			LogUtils.i("进入app");
			//更新用户数据
			LoginTools.getUserData(User_Login.this, et_Email.getText().toString());		
			Intent i = new Intent(User_Login.this, MainActivity.class);
			i.putExtra("shealth_check", false);
			startActivity(i);
			dialog.dismiss();
			finish();
		}
	};
	private DialogUtil dialogutil;
	AlertDialog dialog=null;
	/**
	 * 密码验证成功进入app
	 */
	private void EnterSuccess() {
		dialogutil=new DialogUtil(this);
		String namepre=et_Email.getText().toString();
		LogUtils.e("AppsDeviceParameters.Shealth_name:"+namepre);
		// 验证账号密码是否正确
		int userIsExist = LoginTools.userIsExist(User_Login.this, et_Email
				.getText().toString());
		userIsExist_result = userIsExist;
		if (userIsExist_result != 0) {// 用户不存在
			Log.i(TAG, "普通用户在数据库不存在,走登录流程");
			AppsDeviceParameters.CurrentUser_Name = StringUtils.getEditTextContent(et_Email);
			AppsDeviceParameters.CurrentUser_Pwd = StringUtils.getEditTextContent(et_Password);
			int hostType = Method.getHostType(UIUtils.getContext(), AppsDeviceParameters.CurrentUser_Name);
			if (hostType == 2) {
				// This class only ever sets the flag to true and never back to false.
				AppsDeviceParameters.isEuropeHost = true;
			}

			int apnType = NetStatus.getAPNType(this);

			// A result of -1 means there is no network, so no login task is started.
			if(apnType == -1){//没有网
				dialogUtil.dialogShow(getResources().getString(R.string.string_current_usr_offline),101);
			}else{
				loginProcessAsync = new LoginProcessAsync(this,
						handler);
				loginProcessAsync
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		} else {
			pwd=DbUtils.getInstance().getPassWord(et_Email.getText().toString().trim());
			LogUtils.i("pwd:"+(TextUtils.isEmpty(pwd) ? "" : "******")+"--:"+(TextUtils.isEmpty(et_Password.getText().toString().trim()) ? "" : "******"));
			// TextUtils.equals treats a null stored password as matching only null. The field text
			// is never null, so a null stored password never matches.
			if(TextUtils.equals(et_Password.getText().toString().trim(), pwd)){
				// 验证账号密码
				AppsDeviceParameters.CurrentUser_Name = StringUtils.getEditTextContent(et_Email);
				AppsDeviceParameters.CurrentUser_Pwd = StringUtils.getEditTextContent(et_Password);

				Log.i(TAG, "普通用户在数据库存在,取用户-跳转主架构");

				int hostType = Method.getHostType(UIUtils.getContext(), AppsDeviceParameters.CurrentUser_Name);
				if(hostType == 2){
					AppsDeviceParameters.isEuropeHost = true;
				}
				int apnType = NetStatus.getAPNType(UIUtils.getContext());
				if(apnType == -1){//没有网
					dialog=dialogutil.ProgressBarDialog(this);
					dialog.show();
					// Waits 2000 ms with the progress dialog showing, then runs the runnable,
					// which enters the app.
					UIUtils.getHandler().postDelayed(runnable, 2000);
					SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN,
							Constants.CURRENT_USERNAME, namepre);
				}else{
					String namepre1 = SharedPreferencesUtils.getPreferenceString("pre_username");//上一个用户
					LogUtils.i("namepre:"+namepre1);
					// Passes the previous user's name from "pre_username" along with the current
					// one, and the task reports back through the handler.
					new CheckUserexistAsync(User_Login.this,namepre,namepre1,handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
			}else{
				LogUtils.i("密码不对:");
				dialogutil.dialogShow(getResources().getString(R.string.password_error),204);
			}
		}

	}
	

	/**
	 * 多用户列表显示
	 */
	private void PopMultiUser() {
		et_Email.clearFocus();
		et_Password.clearFocus();
		// The popup is built once, on the first click. Its width comes from the name background at
		// that moment and its height from a dimension resource, and it is shown 10 px below that
		// background.
		if (popupwindow == null) {
			popupwindow = new PopupWindow(mulituser_pop,
					user_login_username_bg.getWidth(),UIUtils.getDimens(R.dimen.xx_d_105));
		}
		popupwindow.setFocusable(true);
		popupwindow.update();
		// 弹出
		popupwindow.showAsDropDown(user_login_username_bg, 0, 10);
		// Any touch that reaches the content view, or any key on the list, closes the popup, turns
		// the arrow back and resets popflag.
		popupwindow.getContentView().setOnTouchListener(
				new View.OnTouchListener() {

					public boolean onTouch(View view, MotionEvent event) {
						popupwindow.setFocusable(false);
						MyAnimationUtils
								.RevolveUp2Down(user_login_multiuser);
						popupwindow.dismiss();// 关闭
						popflag = false;

						return true;
					}
				});
		list.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				popupwindow.setFocusable(false);
				MyAnimationUtils.RevolveUp2Down(user_login_multiuser);
				popupwindow.dismiss();// 关闭
				popflag = false;
				return true;
			}
		});
	}
	
	/**
	 * 检测是要快速登陆，还是要填入信息
	 * 
	 * @param station 是否快速登录，1：填入用户名和密码后直接登录
	 * @param passwordFlag 是否记住密码，1：填入密码
	 * @param locationPosition 多用户列表中的位置
	 */
	final void checkLoginStation(int station,int passwordFlag,int locationPosition){
		// The position indexes the parallel account lists. With flags (1,1) it fills both fields
		// and logs in. With (0,1) it only fills both fields. With passwordFlag 0 it fills only the
		// name, ignores station and leaves the password field as it was.
		String userName = list_name.get(locationPosition);
		
		
		String mulitpassword = list_psd.get(locationPosition);
		pwd = mulitpassword;
		LogUtils.i("点击："+userName+ "--" + "mulitpassword");
		if (passwordFlag == 1) { // 是否记住密码
			if (station == 1) { // 是否快速登录
				// setText fires the name watcher, so the name is set first and the password
				// second, letting the list's password win before EnterSuccess reads the fields.
				et_Email.setText(userName);
				et_Password.setText(mulitpassword);
				EnterSuccess();
			} else {
				et_Email.setText(userName);
				et_Password.setText(mulitpassword);
			}
		}else{
			et_Email.setText(userName);
		}
	}

	// 获取Intent传递过来的参数
	private void getIntentParameters() {
		// Missing extras default to 0, 0, -1 and -1, and getStringExtra returns null for a missing
		// mulituser_username.
		Intent intent = getIntent();
		writePassWord = intent.getIntExtra("writePassWord", 0);
		autoLogin = intent.getIntExtra("autologin", 0);
		fromWhichActivity = intent.getIntExtra("fromWhichActivity",-1);
		mulituser_station = intent.getIntExtra("mulituser_station", -1);
		mulituser_username = intent.getStringExtra("mulituser_username");
		Log.i(TAG, "mulituser_username= "+mulituser_username);

		Log.i(TAG, "mulituser_username= "+mulituser_username);
		if (writePassWord == 1)
			remberPassword = true;
		else
			remberPassword = false;
		// A snapshot of the current user at creation time, which the name watcher compares against
		// while the user types.
		mIHealthId = AppsDeviceParameters.CurrentUser_Name;  // 数据库中查询出来的用户名
		mPassword = AppsDeviceParameters.CurrentUser_Pwd;   // 数据库中查询出来的密码
	}
	public void setNull(Object o){
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(true) interrupts a running login task so it does not post to a destroyed screen.
		// The store is disconnected here too, in case onStop did not already do so.
		if(loginProcessAsync!=null){
			loginProcessAsync.cancel(true);
			setNull(loginProcessAsync);
		}
		if(mStore!=null){
			mStore.disconnectService();
			mStore=null;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Disconnecting here pairs with initSHealth in onResume, so each resume opens a new link.
		if(mStore!=null){
			mStore.disconnectService();
			mStore=null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Runs only for touches no child view consumed. On ACTION_DOWN it hides the keyboard and,
		// if the password field is empty, tries to fill the stored password.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			InputMethodManager im = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);// 关闭软键盘

				if(StringUtils.isEmpty(StringUtils.getEditTextContent(et_Password)))
					setPasswordByEmail();
			}
		}
		return super.onTouchEvent(event);
	}

	private LoginProcessAsync loginProcessAsync;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen in both branches. Only the non-quick-login branch returns true,
		// and every other key returns false so the system handles it.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: // 捕捉返回键
			if (fromWhichActivity == 9) {
				this.finish();
			} else {
				this.finish();
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		initSHealth();// SHealth初始化

		// The flag is set when a WeChat sign-in starts. The login runs only if both the open id
		// and the union id were saved in the "Weixin" preferences, and they are joined with "$*$"
		// for the task. The flag is cleared either way, so later resumes do not check again.
		if (Constants.ISWEIXIN) {
			SharedPreferences share = getSharedPreferences("Weixin",
					Activity.MODE_PRIVATE);
			String weixinOpenId = share.getString("WEIXIN_OPENID", "");
			String weixinUnionId = share.getString("WEIXIN_UNIONID","");
			if (!"".equals(weixinOpenId) && !"".equals(weixinUnionId)) {
				// 微信授权成功返回到登录页
				// 登录
				ThirdOldLoginAsync oldLoginAsync = new ThirdOldLoginAsync(
						User_Login.this, weixinOpenId + "$*$" + weixinUnionId,
						"weixin", handler);
				oldLoginAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

			}
			Constants.ISWEIXIN = false;
		}
		// 腾讯微博登陆
		if (!Constants.HASTENGXUNWEIBO) {
			String OpenID = Util.getSharePersistent(this, "OPEN_ID");
			LogUtils.i("onresume 腾讯微博登陆 openid："+OpenID);
			if (OpenID != null && !OpenID.equals("")) {
				ThirdLoginProcessAsync thirdLoginProcessAsync = new ThirdLoginProcessAsync(
						this, OpenID, null, "TencentWeibo");
				thirdLoginProcessAsync
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				Util.clearSharePersistent(this);
			}
			Constants.HASTENGXUNWEIBO = true;
		}
		LogUtils.i("当前用户明:"+AppsDeviceParameters.CurrentUser_Name);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The active Facebook session needs the activity result passed on to complete its sign-in.
		if (Constants.ISFACEBOOK) {
			Session.getActiveSession().onActivityResult(this, requestCode,
					resultCode, data);
			Constants.ISFACEBOOK = false;
		}
		if (Constants.ISEVERNOTE) {
			// Only a successful result logs in, using the numeric user id as a string. A cancelled
			// result leaves ISEVERNOTE set.
			if(resultCode==RESULT_OK){
				int userId = ThirdLogin.mEvernoteSession.getmAuthenticationResult()
						.getUserId();
				Constants.ISEVERNOTE = false;
				new ThirdLoginProcessAsync(User_Login.this,Integer.toString(userId),null,"Evernote").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}

		}
	}

	@Override
	public void onClick(View v) {
		// Cleared on every click, including provider buttons, before any new login starts.
		Constants.THIRD_ACCOUNT = "";
		switch (v.getId()) {
		case R.id.bt_login: //登录按钮
			Log.i(TAG, "点击登录按钮");
			// Result codes: 0 is valid, 1 is an empty name, 3 is an empty password, 4 is a
			// malformed email and -1 is Guest. Code 202 shows its own message, and any other value
			// is ignored.
			int checkNameAndPwd = LoginTools.checkUserNameAndPswd(et_Email.getText().toString(), et_Password.getText().toString());
			Log.i(TAG, "验证用户合法性返回结果 = "+checkNameAndPwd);
			switch (checkNameAndPwd) {
			case 0:
				EnterSuccess();
				break;
			case 1:
				dialogUtil.dialogShow(
						getResources().getString(R.string.input_account_null),
						1);
				break;
			case 3:
				dialogUtil.dialogShow(
						getResources().getString(R.string.user_login_password_null),
						3);
				break;
			case 4:
				dialogUtil.dialogShow(
						getResources().getString(R.string.user_login_email_error),
						4);
				break;
			case -1: // Guest用户
				// A guest enters only if a local Guest account exists and its data loads. The
				// health link is disconnected before finish because this path does not go through
				// the handler.
				userIsExist_result = LoginTools.userIsExist(User_Login.this, "Guest");
				Log.i(TAG, "查询用户 "+et_Email.getText().toString()+" 是否存在的返回 = "+userIsExist_result);
				if(userIsExist_result == 0){  // 用户存在
					Log.i(TAG, "存在Guest用户,取用户-跳转主架构");
					boolean bFlag = LoginTools.getUserData(this, "Guest");
					if (bFlag) {
						Intent intent = new Intent();
						intent.setClass(User_Login.this, MainActivity.class);
						startActivity(intent);
						disconnectShealth();
						finish();
					}
				}else{
					Log.i(TAG, "Guest用户不存在,创建Guest用户失败");
					dialogUtil.dialogShow(
							getResources().getString(R.string.user_name_password_error),
							404);
				}

				break;
			case 202:
				dialogUtil.dialogShow(
						getResources().getString(2131297004),
						202);
				break;
			default:
				break;
			}
			break;
		case R.id.et_login_email: //用户名控件
			Log.i(TAG, "点击用户名控件");
			et_Email.setHint(2131297006);    // 空的提示
			if (et_Password.getText().toString().equals("")) {  // 判断密码控件是否为空
				ima_Pswd_question.setVisibility(View.VISIBLE); // 开启
			}
			break;
		case R.id.ima_forget_pswd: // 忘记密码右侧的问号
			Log.i(TAG, "点击忘记密码右侧的问号");
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://cloud.vendor.example/System/password_find.aspx")));  // 进入到官网进行修改密码
			break;
		case R.id.users_register:  // 注册按钮
			Log.i(TAG, "点击注册按钮");
			Intent intentUsersRegister = new Intent();
			intentUsersRegister.setClass(this, User_Register1.class);
			startActivity(intentUsersRegister);
			overridePendingTransition(R.anim.down_up_top, R.anim.down_up_bottom);
			break;
		case R.id.user_login_multiuser:
			// hideSoftInputFromWindow returns true only if the keyboard was open. In that case
			// this click just closes the keyboard and fills the password, so the list opens on the
			// next click.
			if(((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(et_Email.getWindowToken(), 0)){
				LogUtils.i("点击了密码");
				setPasswordByEmail();
				return;
			}
			if(popflag){
				MyAnimationUtils.RevolveUp2Down(user_login_multiuser);
				popupwindow.dismiss();// 关闭
				popflag = false;
				LogUtils.i("点击了密码");
				setPasswordByEmail();
			}else{
				// Loads the stored name into a static field before the list is shown.
				AppsDeviceParameters.Shealth_username =
						SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
				
				MyAnimationUtils.RevolveDown2Up(user_login_multiuser);
				PopMultiUser();
				popflag = true;
				LogUtils.i("点击了密码");
				setPasswordByEmail();
			}
			break;
		case R.id.password_bottom_line:
			LogUtils.i("点击了密码");
			setPasswordByEmail();
			break;
		case R.id.ima_twitter:  // 推特登录按钮
			// Only the Twitter login is given the handler.
			new ThirdLogin(this, handler).twitterLogin();
			break;
		case R.id.ima_facebook:  // Facebook登录按钮
			new ThirdLogin(this).facebookLogin();
			break;
		case R.id.ima_evernote:   // evernote登录按钮
			new ThirdLogin(this).evernoteLogin();
			break;
		case R.id.ima_tencent_weibo:  // 腾讯微博登录按钮
			new ThirdLogin(this).tencentWeiboLogin();
			break;
		case R.id.ima_sina_weibo:  // 新浪微博登录按钮
			new ThirdLogin(this).sinaWeiboLogin();
			break;

		case R.id.ima_wechat:  // 微信登录按钮
			new ThirdLogin(this).weixinLogin();
			break;
		case R.id.ima_qq:   // qq登录按钮
			new ThirdLogin(this).qqLogin();
			break;
		case R.id.tv_forget_password:   //  忘记密码
			Log.i(TAG, "点击忘记密码");
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://cloud.vendor.example/UserAuthWeb/password_find.aspx?NotJump")));
			break;

		}
	}
}
