/*
 * Shows and edits the signed-in user's profile: photo, name, gender, birthday, height, weight,
 * athlete flag, daily activity, share email, and the remember-password and auto-login choices.
 * onCreate binds the views and reads the user's units from TB_Unit, then setVal fills the form
 * from the TB_UserInfo row. Birthday, height and weight are picked on wheel dialogs that write
 * display strings into TextViews, and OKClick parses those strings back into centimetres and
 * kilograms before it writes the row with an SQL SET string. For signed-in accounts OKClick also
 * uploads the profile on a background thread. Photos go through startActivityForResult and a crop
 * step. Leaving the screen, by back or after sign-out, goes through toastHandler message 300,
 * which opens Any_Enter and finishes.
 */
package com.ellelor.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.WheelView.NumericWheelAdapter;
import com.ellelor.WheelView.OnWheelScrollListener;
import com.ellelor.WheelView.StringWheelAdapter;
import com.ellelor.WheelView.WheelView;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.cloud.tools.eu.MethodGetOTPand03Cert;
import com.ellelor.db.DataBaseTools;
import com.ellelor.log.LogUtils;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.CheckDao;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.Method;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.TestDate;
import com.ellelor.utils.UIUtils;
import com.ellelor.widget_view.RoundImageView;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class User_Userinfo extends Activity{
	String TAG="User_Userinfo";
	
	ImageView back;			//返回键
	TextView title_txt;		//标题栏
	
	RoundImageView photo_img;	//用户头像
	ImageView img_name;
	/**
	 * Static flag that the gallery, camera and crop launches set; onResume reads and clears it to
	 * tell a return from one of those screens apart from any other resume.
	 */
	private static boolean is_photo = false;
	private ImageView iv_shealth_switch;//samsungshealth开关
	EditText name ;
	TextView name_id;
	
	Date now;
	/**
	 * Set true while a wheel is scrolling and false when it stops; the wheel listeners below only
	 * write it.
	 */
	protected boolean timeScrolled = false;
	/**
	 * Display form of the birthday, made by TestDate.setZone from dateStr plus " 00:00:00"; the
	 * guest save parses it back into a long.
	 */
	String strDate;
	/**
	 * Either "male" or "female"; OKClick maps "female" to Gender 1 and anything else to 0, the
	 * same codes setVal reads.
	 */
	String sex = "male";
	
	TextView male;
	ImageView male_bg;
	TextView female;
	ImageView female_bg;
	
	TextView birthday;
	
	TextView height;
	TextView weight;
	TextView user_userinfo_nation;
	
	/**
	 * "yes" is saved as IsSporter 1 and anything else as 2, the codes setVal maps back.
	 */
	String athlete = "yes";
	TextView yes;
	ImageView yes_bg;
	TextView no;
	ImageView no_bg;
	
	TextView daily_activity;
	RelativeLayout daily_activity_rel;
	
	EditText share_email;
	ImageView img_share_email;
	
	ImageView remenber_pwd;
	ImageView auto_login;
	
	Button ok_btn;
	
	/**
	 * The update thread runs the sign-out in runnableUser_update; the upload thread sends
	 * usernetdata in runnableUser_upload.
	 */
	Thread UserThread_update;
	Thread UserThread_upload;
	ProgressDialog proDia;
	
	CommCloudUserV5 commclouduser;
	UserNetData usernetdata;
	
	private SharedPreferences sharedPreferences ;
	private SharedPreferences.Editor editor;
	
	PopupWindow pop; 	//底部弹窗
	private Button btn_dia_cancel;
	private Button btn_dia_choose;
	private Button btn_dia_photo;
	private Button btn_dia_choose_del;
	
	
	/**
	 * Request codes that onActivityResult switches on: the gallery and camera results both lead
	 * into the crop request.
	 */
	private static final int PHOTO_CHOOSE_WITH_DATA = 16;		//从gallery选择照片
	private static final int PHOTO_MAKE_WITH_DATA = 17;         //照相机
	private static final int PHOTO_CUT = 18;					//照片裁剪
	
	/**
	 * Both start true and setVal overwrites them from the row; the two checkbox listeners keep
	 * auto login from being on while remember password is off.
	 */
	boolean isRemenberPwd = true;			//是否记住密码
	boolean isAutoLogin = true;				//是否自动登录
	
	
	/**
	 * The account-change confirm starts the update thread only while this is false; toastHandler
	 * sets it back to false when it navigates away.
	 */
	boolean is_close = false;
	/**
	 * Set true just before the update thread starts; runnableUser_update acts only when it is true
	 * and clears it first, so one thread signs out at most once.
	 */
	boolean is_delete = false;
	
	boolean password_error = false; 
	/**
	 * Timestamp text of the saved photo, which is also the logo file's base name; "" means no
	 * photo, and OKClick parses any other value with Long.parseLong.
	 */
	String imageName = "";
	
	/**
	 * Weight unit codes are 0 kg, 1 lb and 2 st; height unit codes are 0 cm and 1 feet. Both
	 * default to 1 when TB_Unit has no row for this user.
	 */
	int weight_unit = 1;
	int height_unit =1;
	/**
	 * The units as read from TB_Unit; OKClick compares them with weight_unit and height_unit to
	 * decide which unit columns to rewrite.
	 */
	int weight_unit_last =1;
	int height_unit_last =1;
	/**
	 * Wheel item index equals the weight unit code: item 0 is kg, 1 is lb(s), 2 is st.
	 */
	String[] weightUnit = {"kg","lb(s)","st"};
    /**
     * Here item 0 is feet and item 1 is cm, the reverse of the height unit codes, so the height
     * dialog maps wheel item 1 to height_unit 0.
     */
    String[] heightUnit = {"feet","cm"};
	
    
	String DateTimeStr = "";
	/**
	 * Kept as year-month-day with no zero padding, for example "1990-3-5"; the birthday wheel
	 * writes it and OKClick converts it to the stored long.
	 */
	String dateStr = "";// 出生日期 年-月-日 
	boolean aaa = false;
    boolean bbb = false;
    
    
	/**
	 * The UserName column of the row; every TB_UserInfo and TB_Unit update uses it as the WHERE
	 * key, and the cloud calls use it as the account.
	 */
	String iHealthId = "";
	String password = "";
	/**
	 * Read from the UserId column and written back unchanged by OKClick.
	 */
	int ID = 0; // 用户id
	/**
	 * setVal first fills this from User_NationChoose, copies it into userCountryCode, and then
	 * overwrites it with the Nation column, so the two hold different columns.
	 */
	String nation = "";
	String language = "";
	
	
	/**
	 * 进度弹框
	 * */
	AlertDialog dialog;
	
	/**
	 * setVal enables the same widgets whichever value this has.
	 */
	boolean update_ok = false;
	
	private DialogUtil dialogutil;
	
	/**
	 * Both are set to 2 for the Guest account; the code here only writes them.
	 */
	int guestFlagA = 0;
	int guestFlagB = 0;
	
	/**
	 * The User_NationChoose value, saved back into that column and sent as the user nation.
	 */
	String userCountryCode = "";
	
	/**
	 * Set to 1 when the kg value being shown is under 10, which also moves the units wheel to the
	 * 5 to 9 range; it is reset to 0 before the kg branch ends.
	 */
	private int kg_wheel_flag=0;
	
	/**
	 * Country index from AdaptationUtils for the nation CheckDao reports; setVal uses it to pick a
	 * default country name when the row has no chosen nation.
	 */
	int index=-1;

	/**
	 * The unit shown before the latest scroll; the height and weight listeners compare it with the
	 * unit wheel so they convert only on a real unit change.
	 */
	String curHeightUnit = "feet";
	String curWeightUnit;
	
	/**
	 * Static, set true when returning from a photo screen and false on any other resume; onStop
	 * reads it.
	 */
	static boolean jumpStop = false;

	/**
	 * Saves value under the key "isshowBP5" in a preferences file of the same name; commit writes
	 * synchronously, and the shared sharedPreferences and editor fields are reassigned on each
	 * call.
	 */
	final void commitValuesBP5(int value) {
		sharedPreferences = getSharedPreferences("isshowBP5", Context.MODE_PRIVATE);
		this.editor = sharedPreferences.edit();
		this.editor.putInt("isshowBP5", value);
		this.editor.commit();
	}

	/**
	 * Same as the BP5 variant, but with the key and file name "isshowBP7".
	 */
	final void commitValuesBP7(int value) {
		sharedPreferences = getSharedPreferences("isshowBP7", Context.MODE_PRIVATE);
		this.editor = sharedPreferences.edit();
		this.editor.putInt("isshowBP7", value);
		this.editor.commit();
	}

	/**
	 * Does nothing if the dialog is already showing; otherwise it shows it with an empty title and
	 * no way to dismiss it by touch or back.
	 */
	final void initProDia(String message) {
		if (!proDia.isShowing()) {
			proDia.setCanceledOnTouchOutside(false);
			proDia.setCancelable(false);
			proDia.setTitle("");
			proDia.setMessage(message);
			proDia.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are bound before setVal runs, because setVal writes into them, and the unit row is
		// read before setVal, because it picks the display format from height_unit and
		// weight_unit.
		super.onCreate(savedInstanceState);
		
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.user_userinfo);
		dialogutil = new DialogUtil(User_Userinfo.this);
		dialog = dialogutil.ProgressBarDialog(User_Userinfo.this);
		
		CheckDao c=new CheckDao(User_Userinfo.this);
		// The country index is looked up once here and used by setVal's empty-nation fallback.
		index=AdaptationUtils.getPhoneCountry(c.getUserNation());
		
		title_txt = (TextView) findViewById(R.id.user_userinfo_title);
		title_txt.setTypeface(AppsDeviceParameters.typeFace);
		
		back = (ImageView) findViewById(R.id.user_userinfo_back);
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideSoftkeyboard();
				// The back arrow checks the untrimmed length, 1 to 32; for signed-in accounts
				// OKClick checks the trimmed name again before saving.
				if (name.getText().length() == 0 || name.getText().length() > 32) {
					dialogShow(getResources().getString(R.string.user_userinfo_name_err));
					return;
				}
				OKClick(false);
			}
		});
		
		photo_img = (RoundImageView) findViewById(R.id.user_userinfo_img);
		iv_shealth_switch = (ImageView) findViewById(R.id.source_toserver_shealth);
		
		name = (EditText) findViewById(R.id.user_userinfo_Iptxt_name);
		img_name = (ImageView) findViewById(R.id.user_userinfo_img_name);
		name.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Lengths 1 to 32, the range OKClick accepts, get the valid mark; others the invalid
				// mark, and the change-user button is held.
				boolean valid = s.length() > 0 && s.length() <= 32;
				img_name.setImageResource(valid ? 2130838103 : 2130837969);
				// ok_btn is bound further down but before setVal puts the stored name in the
				// field, so it is set by the time this watcher first fires.
				ok_btn.setClickable(valid);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		name_id = (TextView) findViewById(R.id.user_userinfo_name_id);
		
		male = (TextView) findViewById(R.id.user_userinfo_male);
		male_bg = (ImageView) findViewById(R.id.user_userinfo_male_bg);
		male.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Gender clicks only change the marks and the sex field; nothing is saved until
				// OKClick.
				male_bg.setVisibility(View.VISIBLE);
				female_bg.setVisibility(View.GONE);
				
				sex = "male";
			}
		});
		female = (TextView) findViewById(R.id.user_userinfo_female);
		female_bg = (ImageView) findViewById(R.id.user_userinfo_female_bg);
		female.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				female_bg.setVisibility(View.VISIBLE);
				male_bg.setVisibility(View.GONE);
				
				sex = "female";
			}
		});
		
		birthday = (TextView) findViewById(R.id.user_userinfo_birthday_Iptxt);
		
		now = new Date();
        // Default birthday used when the row has none; only strDate is derived here, and the
        // birthday text is set by setVal when a stored birthday exists.
        dateStr = "1988-1-1";
        
        String 	dateString = dateStr + " 00:00:00";
       LogUtils.i("-----dateString----"+dateString);
       
       strDate = TestDate.setZone(dateString);
       LogUtils.i("----strDate-----"+strDate);
       birthday.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
				SetDateByWheel(v);
		}
	});
		
		height = (TextView) findViewById(R.id.user_userinfo_height_Iptxt);
		height.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				SetHeightByWheel(v);
				
			}
		});
		
		weight = (TextView) findViewById(R.id.user_userinfo_weight_Iptxt);
		weight.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SetWeightByWheel(v);
			}
		});
		
		user_userinfo_nation = (TextView) findViewById(R.id.user_userinfo_nation_Iptxt);
		// The nation field is disabled and its click listener does nothing, so the country shown
		// cannot be changed here.
		user_userinfo_nation.setEnabled(false);
		user_userinfo_nation.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		yes = (TextView) findViewById(R.id.user_userinfo_athlete_yes);
		yes_bg = (ImageView) findViewById(R.id.user_userinfo_athlete_yes_bg);
		yes.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				yes_bg.setVisibility(View.VISIBLE);
				no_bg.setVisibility(View.GONE);
				athlete = "yes";
			}
		});
		no = (TextView) findViewById(R.id.user_userinfo_athlete_no);
		no_bg = (ImageView) findViewById(R.id.user_userinfo_athlete_no_bg);
		no.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				no_bg.setVisibility(View.VISIBLE);
				yes_bg.setVisibility(View.GONE);
				athlete = "no";
			}
		});
		
		daily_activity = (TextView) findViewById(R.id.user_userinfo_daily_activity_txt);
		daily_activity_rel = (RelativeLayout) findViewById(R.id.user_userinfo_daily_activity);
		daily_activity_rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
						// The activity level picker reports back through
						// AppsDeviceParameters.daily_activity, which onResume reads on return.
						Intent intent = new Intent(User_Userinfo.this,User_Userinfo_Daily_Activity.class);
						startActivity(intent);
			}
		});
		
		share_email = (EditText) findViewById(R.id.user_userinfo_share_email_Iptxt);
		img_share_email = (ImageView) findViewById(R.id.user_userinfo_img_share_email);
		share_email.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The validity mark is hidden while the field is empty and shown once any text is
				// typed.
				if(s.length()<=0){
					img_share_email.setVisibility(View.GONE);
				}else{
					img_share_email.setVisibility(View.VISIBLE);
				}
				// An address that fails checkEmail gets the invalid mark and holds the change-user button.
				boolean valid = s.length() <= 0 || Method.checkEmail(s.toString());
				img_share_email.setImageResource(valid ? 2130838103 : 2130837969);
				ok_btn.setClickable(valid);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		remenber_pwd = (ImageView) findViewById(R.id.user_userinfo_remenber_pwd);
		remenber_pwd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isRemenberPwd){
					remenber_pwd.setBackgroundResource(R.drawable.checkbox_redmi);
					isRemenberPwd = false;
					// auto login needs a remembered password, so it goes off too
					auto_login.setBackgroundResource(R.drawable.checkbox_redmi);
					isAutoLogin = false;
				}else{
					remenber_pwd.setBackgroundResource(R.drawable.checkbox);
					isRemenberPwd = true;
				}
			}
		});
		
		auto_login = (ImageView) findViewById(R.id.user_userinfo_auto_login);
		auto_login.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isAutoLogin){
					auto_login.setBackgroundResource(R.drawable.checkbox_redmi);
					isAutoLogin = false;
				}else{
					auto_login.setBackgroundResource(R.drawable.checkbox);
					isAutoLogin = true;
					// and turns remembering the password on
					remenber_pwd.setBackgroundResource(R.drawable.checkbox);
					isRemenberPwd = true;
				}
			}
		});
		
		ok_btn = (Button) findViewById(R.id.user_userinfo_ok_btn);
		
		// An apostrophe in the user name is doubled for the SQL literal, so a name O'Neil is
		// matched as 'O''Neil'. With no row, the cursor is not closed here and both units keep
		// their default of 1.
		DataBaseTools baseTools = new DataBaseTools(User_Userinfo.this);
		// 数据库中是否有该数据
		Cursor cursor = baseTools.selectData("TB_Unit", null,
				"UserName = '"+(AppsDeviceParameters.CurrentUser_Name).replace("'","''")+"'");
		if (cursor != null && cursor.getCount()>0) {
			cursor.moveToFirst();
			// The same two columns are read twice so the working units and the _last copies both
			// start from the stored values.
			weight_unit = cursor.getInt(cursor
					.getColumnIndex("WeightUnit"));

			height_unit = cursor.getInt(cursor
					.getColumnIndex("HeightUnit"));

			weight_unit_last = cursor.getInt(cursor
					.getColumnIndex("WeightUnit"));

			height_unit_last = cursor.getInt(cursor
					.getColumnIndex("HeightUnit"));

			cursor.close();
		}
		
		// 初始化变量
		setVal();
		
		//判断是否是guest用户
		if (AppsDeviceParameters.CurrentUser_Name.equals("Guest")) {
			
			// 照片
			photo_img.setEnabled(true);
			// 姓名
			name.setEnabled(true);
			// 性别
			male.setEnabled(true);
			female.setEnabled(true);
			// 生日
			birthday.setEnabled(true);
			// 身高
			height.setEnabled(true);
			// 体重
			weight.setEnabled(true);
			// 运动员
			yes.setEnabled(true);
			no.setEnabled(true);
			// 每天的活动量
			daily_activity.setEnabled(true);
			// 分享邮箱
			share_email.setEnabled(true);
			// 记住密码
			remenber_pwd.setEnabled(true);
			// 自动登录
			auto_login.setEnabled(true);

			// Only the Guest account reaches these assignments.
			guestFlagA = 2;
			guestFlagB = 2;

		
		}
		
		// The shealth switch is shown only when the saved shealth_username is this user and
		// AppsDeviceParameters.SHEALTFLAG is set.
		String currentUser = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
		LogUtils.i("shealth_ischoose:"+currentUser+"--"+AppsDeviceParameters.CurrentUser_Name);
		if(currentUser.equals(AppsDeviceParameters.CurrentUser_Name)&&AppsDeviceParameters.SHEALTFLAG){
			//shealth开关显示
			iv_shealth_switch.setVisibility(View.VISIBLE);
		}else{
			//shealth开关消失
			iv_shealth_switch.setVisibility(View.GONE);
		}

	}
	
	/**
	 *	 <b>功能说明:</b>初始化变量
	 */
	public void setVal(){
		
		// Reads the first TB_UserInfo row for the current user and writes each column into its
		// widget and field. An empty column leaves the widget's default, and a null cursor or zero
		// rows leaves the whole form at its defaults.
		DataBaseTools baseTools = new DataBaseTools(User_Userinfo.this);
		// 本地是否有用户
		Cursor cursor = baseTools.selectData("TB_UserInfo",
				null, 
				"UserName == '"+(AppsDeviceParameters.CurrentUser_Name).replace("'","''")+"'");
		if (cursor != null){
			if (cursor.getCount() > 0) {
				// 使其定位到初始位置
				cursor.moveToFirst();
				
				// A photo is loaded only when Logo is not empty and LogoTS text is longer than 5
				// characters; imageName takes the LogoTS text so a later save keeps the same
				// photo.
				if (!cursor.getString(
						cursor.getColumnIndex("Logo"))
						.equals("")
						&& cursor.getString(
								cursor.getColumnIndex("LogoTS"))
								.length() > 5) {
					
					imageName = cursor.getString(cursor.getColumnIndex("LogoTS"));
					
					// Without an sdcard the photo is not loaded, though imageName is still set.
					if (Method.isHaveSdcard()) {
						
						try {
							String logoStr = cursor.getString(cursor.getColumnIndex("Logo"));

							LogUtils.i("从云端下载下来的图片字符串："+logoStr);
								
							Bitmap bit;
							// An empty Logo string gives a null bitmap to the round view; read
							// errors are only printed.
							if(StringUtils.isEmpty(logoStr)){
								bit = null;
							}else{
								bit = Method.readMyBitmap(logoStr);
							}
								
							photo_img.setRoundImageView(bit);
							
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

				if (!cursor.getString(
						cursor.getColumnIndex("Name"))
						.equals("")) {
					String userName = cursor.getString(cursor
							.getColumnIndex("Name"));
					LogUtils.i("name:"+userName);
					
					name.setText(userName);
					// Places the cursor after the last character of the loaded name.
					name.setSelection(cursor.getString(
							cursor.getColumnIndex("Name"))
							.length());
				}

				if (!cursor.getString(
						cursor.getColumnIndex("UserName"))
						.equals("")) {
					name_id.setText(cursor.getString(cursor
							.getColumnIndex("UserName")));

					iHealthId = cursor.getString(cursor.getColumnIndex("UserName"));
				}

				// The stored password is kept for the CommCloudUserV5 objects that both worker
				// threads create.
				password = cursor.getString(cursor
						.getColumnIndex("PassWord"));

				// Gender 0 is male and 1 female; any other value leaves sex at "male" and the
				// marks as they were.
				if (cursor
						.getInt(cursor.getColumnIndex("Gender")) == 0) {
					
					LogUtils.i("用户是男"+cursor
							.getInt(cursor.getColumnIndex("Gender")));
					male_bg.setVisibility(View.VISIBLE);
					female_bg.setVisibility(View.GONE);
					sex = "male";
				} else if ((cursor.getInt(cursor
						.getColumnIndex("Gender"))) == 1) {
					LogUtils.i("用户是女"+cursor
							.getInt(cursor.getColumnIndex("Gender")));
					female_bg.setVisibility(View.VISIBLE);
					male_bg.setVisibility(View.GONE);
					sex = "female";
				}

				if (!cursor.getString(
						cursor.getColumnIndex("BirthDay"))
						.equals("")) {
					
					// BirthDay is stored as a long; LongToBirthday turns it back into dateStr, and
					// the zone-adjusted strDate is what the field shows.
					String birthdayText= Method.LongToBirthday(cursor.getLong(cursor.getColumnIndex("BirthDay")));
					
					now = new Date();
			        dateStr = birthdayText;
			        
			       String 	dateString = dateStr + " 00:00:00";
			       
			       strDate = TestDate.setZone(dateString);
			       birthday.setText(strDate);
			       LogUtils.i("strDate:"+strDate+"--dateString--"+dateString);
				}

				if (!cursor
						.getString(cursor.getColumnIndex("Height"))
						.equals("")) {
					// Height is stored in centimetres. Unit 0 shows "170 cm"; otherwise
					// getHeightFromCmToFeet output gets " feet", and the height dialog and OKClick
					// later split that text on spaces and quote marks, so the formats must stay in
					// step.
					if (height_unit == 0) {
						// 设置成cm不需要切换单位

						String heightStr = cursor.getInt(cursor.getColumnIndex("Height"))+ " cm";

						height.setText(heightStr);
					} else {
						// 设置成feet需要切换单位
						String heightStr = cursor.getString(cursor.getColumnIndex("Height"));

						height.setText(Method.getHeightFromCmToFeet(heightStr) + " feet");
					}
				}

				nation = cursor.getString(cursor
						.getColumnIndex("User_NationChoose"));
				LogUtils.i("nation:"+nation);
				userCountryCode = nation;
				
				// With no chosen nation, the name of the local country found from index is shown
				// instead, and userCountryCode stays empty.
				if(StringUtils.isEmpty(nation)){
					String mNation=AdaptationUtils.localcountry.get(index);
					user_userinfo_nation.setText(AdaptationUtils.getDisplayCountry(mNation));
					LogUtils.i("nationnull:"+AdaptationUtils.getDisplayCountry(mNation));

				}else{
					user_userinfo_nation.setText(AdaptationUtils.getDisplayCountry(nation));
					LogUtils.i("nation2:"+AdaptationUtils.getDisplayCountry(nation));
				}

				// Weight is stored in kilograms and shown with one decimal; unit 1 converts to
				// lb(s), unit 2 to st text, and any other code shows kg.
				if(!cursor.getString(cursor.getColumnIndex("Weight")).equals("")){
					if(weight_unit == 1){
						// 设置成lb需要切换单位
						float lbWeight =  Method.getWeight_formKgtoLb(cursor.getFloat(cursor.getColumnIndex("Weight")));
						LogUtils.i("体重lb："+lbWeight+"--"+Method.getFloat(lbWeight)+"--"+Method.floatFormat(lbWeight, 1));
						weight.setText(Method.floatFormat(lbWeight, 1)+" lb(s)");
						Log.i(TAG, "weight ----LB"+cursor.getFloat(cursor.getColumnIndex("Weight")));
                    }else if(weight_unit == 2){
                        String weightStr =  Method.getWeight_fromKgtoSt(cursor.getFloat(cursor.getColumnIndex("Weight")));

						LogUtils.i("体重st："+weightStr);
                        weight.setText(weightStr+" st");
                    }else{
						// 设置成kg不需要切换单位
						float kgWeight = cursor.getFloat(cursor.getColumnIndex("Weight"));
						LogUtils.i("体重kg："+kgWeight+"--"+Method.floatFormat(kgWeight, 1));
						weight.setText(Method.floatFormat(kgWeight, 1)+" kg");
					}
					
				}
				
				// IsSporter 1 selects yes and 2 no; other values leave athlete at "yes".
				if (cursor.getInt(cursor.getColumnIndex("IsSporter")) == 1) {
					yes_bg.setVisibility(View.VISIBLE);
					no_bg.setVisibility(View.GONE);
					athlete = "yes";
				} else if (cursor.getInt(cursor
						.getColumnIndex("IsSporter")) == 2) {
					no_bg.setVisibility(View.VISIBLE);
					yes_bg.setVisibility(View.GONE);
					athlete = "no";
				}
				// ActivityLevel 2 and 3 keep their labels, and any other value becomes level 1.
				// The global is written too, so onResume and OKClick see the same level.
				if (cursor.getInt(cursor.getColumnIndex("ActivityLevel"))==2){
					
					AppsDeviceParameters.daily_activity = 2;
					daily_activity.setText(R.string.daily_activity_middle);
				}else if (cursor.getInt(cursor
						.getColumnIndex("ActivityLevel"))==3){
					
					AppsDeviceParameters.daily_activity = 3;
					daily_activity.setText(R.string.daily_activity_strong);
				}else{
					
					AppsDeviceParameters.daily_activity = 1;
					daily_activity.setText(R.string.daily_activity_bad);
				}
				
				// Email is shown only when it is neither empty nor the literal text "null".
				if (!cursor.getString(cursor.getColumnIndex("Email"))
						.equals("") && cursor.getString(cursor.getColumnIndex("Email")) != null
						&& !cursor.getString(cursor.getColumnIndex("Email"))
						.equals("null")) {
					share_email.setText(cursor.getString(cursor
							.getColumnIndex("Email")));
				}
				
				// checkbox_redmi is the unchecked look and checkbox the checked one, in both this
				// block and the listeners.
				if(cursor.getInt(cursor
						.getColumnIndex("IsRememberPassword")) == 0){
					isRemenberPwd = false;
					remenber_pwd.setBackgroundResource(R.drawable.checkbox_redmi);
				}else{
					isRemenberPwd = true;
					remenber_pwd.setBackgroundResource(R.drawable.checkbox);
				}
				
				if(cursor.getInt(cursor
						.getColumnIndex("AntoLogin")) == 0){
					isAutoLogin = false;
					auto_login.setBackgroundResource(R.drawable.checkbox_redmi);
				}else{
					isAutoLogin = true;
					auto_login.setBackgroundResource(R.drawable.checkbox);
				}
				
				ID = cursor.getInt(cursor
						.getColumnIndex("UserId"));

				language = cursor.getString(cursor
						.getColumnIndex("Language"));

				// Nation is read last, replacing the User_NationChoose value that was copied into
				// userCountryCode above.
				nation = cursor.getString(cursor
						.getColumnIndex("Nation"));

			}
			cursor.close();
		}
		
		// Every widget is enabled in both branches, so update_ok does not change the form.
		if(update_ok){
			// 照片
			photo_img.setEnabled(true);
			// 姓名
			name.setEnabled(true);
			// 性别
			male.setEnabled(true);
			female.setEnabled(true);
			// 生日
			birthday.setEnabled(true);
			// 身高
			height.setEnabled(true);
			// 体重
			weight.setEnabled(true);
			// 运动员
			yes.setEnabled(true);
			no.setEnabled(true);
			// 每天的活动量
			daily_activity_rel.setEnabled(true);
			// 分享邮箱
			share_email.setEnabled(true);
			// 记住密码
			remenber_pwd.setEnabled(true);
			// 自动登录
			auto_login.setEnabled(true);
		}else{
			// 照片
			photo_img.setEnabled(true);
			// 姓名
			name.setEnabled(true);
			// 性别
			male.setEnabled(true);
			female.setEnabled(true);
			// 生日
			birthday.setEnabled(true);
			// 身高
			height.setEnabled(true);
			// 体重
			weight.setEnabled(true);
			// 运动员
			yes.setEnabled(true);
			no.setEnabled(true);
			// 每天的活动量
			daily_activity_rel.setEnabled(true);
			// 分享邮箱
			share_email.setEnabled(true);
			// 记住密码
			remenber_pwd.setEnabled(true);
			// 自动登录
			auto_login.setEnabled(true);
		}
	}

	
	@Override
	protected void onResume() {
		Log.e("life", "User_Userinfo onResume 调用");
		// is_photo is set only when a gallery, camera or crop screen is launched, so a true value
		// here means the resume is the return from one of them.
		if (is_photo) {
			is_photo = false;
			jumpStop = true;
		} else {
			jumpStop = false;
		}
		// User_Userinfo_Daily_Activity changes AppsDeviceParameters.daily_activity, so the label is rebuilt
		// on every return: 2 is middle, 3 strong, anything else the low level.
		if (AppsDeviceParameters.daily_activity==2){
			daily_activity.setText(R.string.daily_activity_middle);
		}else if(AppsDeviceParameters.daily_activity==3){
			daily_activity.setText(R.string.daily_activity_strong);
		}else{
			daily_activity.setText(R.string.daily_activity_bad);
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		Log.e("life", "User_Userinfo onStop 被调用");
		// The branch taken on a non-photo stop has an empty body.
		if (!jumpStop) {
		}
		super.onStop();
	}

	@Override
	protected void onPause() {
		Log.e("life", "User_Userinfo onPause 被调用");
		super.onPause();
	}

	/**
	 * 更换头像弹窗
	 * */
	private void showDialag() {
		// Builds a new popup each time it is shown and stores it in pop, which the cancel, gallery
		// and camera listeners dismiss.
		View view = getLayoutInflater().inflate(R.layout.show_photo_choose2, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		view.setBackgroundColor(Color.BLACK);
		view.getBackground().setAlpha(80);
		// The popup covers the screen with black at alpha 80 of 255 and
		// shows its buttons at the bottom.
		pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		pop.setAnimationStyle(R.style.mypopwindow_anim_style);
		pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.mypopwindow_bg));

		btn_dia_cancel = (Button) view.findViewById(R.id.show_photo_choose_cancel);
		// Each button's text is set to size 20 when its string is longer than 26 characters.
		if(getResources().getString(R.string.showphoto_cancel).length() > 26){
			btn_dia_cancel.setTextSize(20);
		}
		btn_dia_cancel.setOnClickListener(canClickListener);

		btn_dia_choose = (Button) view.findViewById(R.id.show_photo_choose_choose);
		if(getResources().getString(R.string.showphoto_choose).length() > 26){
			btn_dia_choose.setTextSize(20);
		}
		btn_dia_choose.setOnClickListener(choClickListener);

		btn_dia_photo = (Button) view.findViewById(R.id.show_photo_choose_photo);
		if(getResources().getString(R.string.showphoto_photo).length() > 26){
			btn_dia_photo.setTextSize(20);
		}
		btn_dia_photo.setOnClickListener(phoClickListener);

		pop.showAtLocation((View) findViewById(R.id.user_userinfo_ui), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 更换账户弹窗
	 * */
	private void showDialag_delete() {
		// Shows the account-change popup; its confirm button starts the sign-out thread, and
		// cancel only dismisses it.
		View view = getLayoutInflater().inflate(R.layout.change_user, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		view.setBackgroundColor(Color.BLACK);
		view.getBackground().setAlpha(80);
		pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		pop.setAnimationStyle(R.style.mypopwindow_anim_style);
		pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.mypopwindow_bg));

		btn_dia_cancel = (Button) view.findViewById(R.id.show_photo_delete_cancel);
		btn_dia_cancel.setOnClickListener(canClickListener);

		btn_dia_choose_del = (Button) view.findViewById(R.id.show_photo_choose_delete);
		btn_dia_choose_del.setOnClickListener(chodelClickListener);

		pop.showAtLocation((View) findViewById(R.id.user_userinfo_ui), Gravity.BOTTOM, 0, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back acts like the back arrow: it saves through OKClick(false), which posts the
		// navigation message, and the key is consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back.performClick();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	//更换账户弹窗   
    private OnClickListener chodelClickListener = new OnClickListener() {
    	@Override
		public void onClick(View v) {
    		// is_close gates the confirm; while it is true, only the wait message is shown.
    		if(is_close == false){
    			pop.dismiss();
    			// The progress dialog stays until toastHandler leaves the screen or a refused
    			// sign-out dismisses it.
    			dialog.show();
    			is_delete = true;
    			UserThread_update = new Thread(runnableUser_update);
    			UserThread_update.start();
    		}else{
    			dialogShow(getResources().getString(R.string.please_wait));
    		}
		}
	};
	
    //取消点击事件
    private OnClickListener canClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pop.dismiss(); 
		}
	};
	
	//从相册选择点击事件
    private OnClickListener choClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pop.dismiss(); 
			pickPhotoFromGallery();											//跳转到gallery选择照片
		}
	};
	//拍照点击事件
    private OnClickListener phoClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pop.dismiss(); 
			pickPhotoFromCamera();
		}
	};
	
	// Gallery选择图片
	final void pickPhotoFromGallery() {
		// The picked image Uri comes back under PHOTO_CHOOSE_WITH_DATA and is passed on to
		// photoCut.
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		jumpStop = true;
		is_photo = true;
		startActivityForResult(intent, PHOTO_CHOOSE_WITH_DATA);
	}

	// 照相机选择图片，优先使用三星相机
	 final void pickPhotoFromCamera() {
		// First tries the camera package named below: its launcher activity is used as the
		// explicit target of an image capture intent. If the package is missing
		// (NameNotFoundException) or has no launcher activity, flag stays false and a plain
		// ACTION_IMAGE_CAPTURE intent is sent.
		boolean flag=false;
		jumpStop = true;
		is_photo = true;

		try {  
		    PackageInfo pi = getPackageManager().getPackageInfo("com.sec.android.app.camera", 0);  
		    Log.i("pi============", pi+"");
			if(pi.packageName!=null){
				PackageManager pm = getPackageManager();
		        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		        resolveIntent.setPackage(pi.packageName);
		        List<ResolveInfo> apps = pm.queryIntentActivities(resolveIntent, 0);
		        ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
		        if (ri != null) {
		            String packageName = ri.activityInfo.packageName;
		            String className = ri.activityInfo.name;
		 
		            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		            ComponentName cn = new ComponentName(packageName, className);
		            Log.i("packageName+++++++++++++++++", packageName);
		            Log.i("className+++++++++++++++++", className);
		 
		            intent.setComponent(cn);
		            startActivityForResult(intent, PHOTO_MAKE_WITH_DATA);
		            flag=true;
			   }
			}
		} catch (PackageManager.NameNotFoundException e) {  
		    flag=false;
		} 
		
		if(flag==false){
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intent, PHOTO_MAKE_WITH_DATA);
		}
		
	}

	// 从系统相册中得到图片进行裁剪
	public void photoCut(Uri uri) {
		// Asks for a square 1:1 crop scaled to 256 by 256, returned as a bitmap in the "data"
		// extra, which the PHOTO_CUT case reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 256);
		intent.putExtra("outputY", 256);
		intent.putExtra("return-data", true);
		jumpStop = true;
		is_photo = true;
		startActivityForResult(intent, PHOTO_CUT);
	}

	// 选择照片的回调 设置图片
	// 选择照片回调执行的方法，开始裁剪
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("LL", "onActivityResult ");
		// A cancelled or failed result ends here, so the photo and imageName stay as they were.
		if (resultCode != RESULT_OK)// resultCode==-1
		{
			// 当点返回时 什么都不干
			Log.d("LL", "error 1");
			return;
		}

		switch (requestCode)
		{

		case PHOTO_CHOOSE_WITH_DATA:
			photoCut(data.getData());

			break;

		case PHOTO_MAKE_WITH_DATA:
			// The camera returns a bitmap in the "data" extra; with no Uri, a centred square is
			// cut from it and saved directly instead of being cropped.
			Bitmap bm = data.getParcelableExtra("data");
			if (bm != null) {

				if (data.getData() == null) {
					try {
						// 取当前时间
						imageName = Method.getTS() + "";
						if (Method.isHaveSdcard()) {
							
							// A square of 80 is cut on 540 by 888 and 720 by 1184 screens, and 100
							// on others. For a 160 by 120 bitmap the 100 square starts at x 30, y
							// 10.
							if(AppsDeviceParameters.screenWidth==540&&AppsDeviceParameters.screenHeigh==888||AppsDeviceParameters.screenWidth==720&&AppsDeviceParameters.screenHeigh==1184){
								Method.saveMyBitmap_low(imageName,
										Bitmap.createBitmap(bm, bm.getWidth()/2-40, bm.getHeight()/2-40, 80, 80));
								photo_img.setRoundImageView(Bitmap.createBitmap(bm, bm.getWidth()/2-40, bm.getHeight()/2-40, 80, 80));
							}else{
								Method.saveMyBitmap_low(imageName,
										Bitmap.createBitmap(bm, bm.getWidth()/2-50, bm.getHeight()/2-50, 100, 100));
								photo_img.setRoundImageView(Bitmap.createBitmap(bm, bm.getWidth()/2-50, bm.getHeight()/2-50, 100, 100));
							}
							

						} else {
							// The literal 1 is passed as the toast duration, which equals
							// Toast.LENGTH_LONG.
							Toast.makeText(User_Userinfo.this,
									getResources().getString(R.string.select_img_path), 1).show();
						}
					} catch (IOException e) {
						Log.d("LL", "error IOException(红米无SD卡无权限)");
						e.printStackTrace();
						Toast.makeText(User_Userinfo.this, getResources().getString(R.string.select_img_path), Toast.LENGTH_SHORT).show();
						return;
					} catch (Exception e) {
						Log.d("LL", "error 4");
						Toast.makeText(User_Userinfo.this, getResources().getString(R.string.select_img_err), Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					photoCut(data.getData());
				}
				System.out.println("开始点我截图片哦2！！！！！！！！！！！");
			} else {
				Log.d("LL", "error 3");
				Toast.makeText(User_Userinfo.this, getResources().getString(R.string.select_img_err), Toast.LENGTH_SHORT).show();
			}
			// The flag is cleared after any camera result that reached this case, including one
			// with a null bitmap.
			Method.isFristIntoUserInfo = false;
			break;

		case PHOTO_CUT:

			// The cropped bitmap is saved under a new timestamp name, which replaces imageName so
			// the next save points at the new file.
			Bundle extras = data.getExtras();
			Bitmap bitmap = null;
			if (extras != null)
				bitmap = extras.getParcelable("data");// 利用Bundle取出剪切后的结果

			if (bitmap != null) {
				try {
					// 取当前时间
					imageName = Method.getTS() + "";
					if (Method.isHaveSdcard()) {

						Method.saveMyBitmap_low(imageName, bitmap);

						photo_img.setRoundImageView(bitmap);
						
						// Asks the round image view to redraw with the new bitmap.
						photo_img.postInvalidate();

					} else {
						Toast.makeText(User_Userinfo.this,
								getResources().getString(R.string.select_img_path), 1).show();
					}

				} catch (IOException e) {
					Log.d("LL", "error IOException(红米无SD卡无权限)");
					e.printStackTrace();
					Toast.makeText(User_Userinfo.this, getResources().getString(R.string.select_img_path), Toast.LENGTH_SHORT).show();
					return;
				} catch (Exception e) {
					Log.d("LL", "error 4");
					e.printStackTrace();
					Toast.makeText(User_Userinfo.this, getResources().getString(R.string.select_data_err), Toast.LENGTH_SHORT).show();
					return;
				}
			} else {
				Log.d("LL", "error 5");
				Toast.makeText(User_Userinfo.this, getResources().getString(R.string.select_data_err), Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}
	
	
	public void imaPhotoClick(View v) {
		// 弹出更换用户头像选择弹窗
		showDialag();
	}
	
	/**
	 * The popup is shown first and the form is saved straight after, so the profile is stored and
	 * uploaded even if the popup is then cancelled. Leaving the screen waits for the popup's
	 * confirm.
	 */
	public void LogOutClick(View v) {
		
		showDialag_delete();

		OKClick(true);
	}
	
	/**
	 * Saves the form. The guest account writes only the local row. Other accounts also check the
	 * name, fill UserNetData, write the row, update the in-memory user and start the upload
	 * thread. fromLogOut is true when called from LogOutClick.
	 */
	public void OKClick(boolean fromLogOut) {
		
		LogUtils.i("注册中的国家代码："+userCountryCode);
		// The Guest branch writes the local row only and always posts message 300, whatever
		// fromLogOut is and whether the update succeeded.
		if (AppsDeviceParameters.CurrentUser_Name.equals("Guest")) {

			LogUtils.i("Guest:"+userCountryCode);
			
			Data_TB_UserInfo tb_UserInfo=new Data_TB_UserInfo();
			tb_UserInfo.setUserId(ID);
			
			// The guest birthday goes through the zone-adjusted strDate, while the signed-in
			// branch converts dateStr directly.
			String dateString = dateStr + " 00:00:00";
			LogUtils.i("wolegequ dateString:" + dateString);
			strDate = TestDate.setZone(dateString);
			LogUtils.i("wolegequ strDate:" + strDate);
			tb_UserInfo.setBirthDay(Method.BirthdayToLongForUser(strDate));
			
			// Only the first element of this array is used.
			String[] Email=new String[10];
			Email[0]= share_email.getText().toString();
			tb_UserInfo.setEmail(Email[0]);
			
			int Gender=0;
			if (sex.equals("female")) {
				Gender = 1;
			} else {
				Gender = 0;
			}
			tb_UserInfo.setGender(Gender);
			
			int IsSporter;
			if (athlete.equals("yes")) {
				IsSporter = 1;
			} else {
				IsSporter = 2;
			}
			tb_UserInfo.setIsSporter(IsSporter);
			
			tb_UserInfo.setName(name.getText().toString());
			
			// 判断一下用户的身高是不是feet 如果是就讲其转化为cm
			String heightStr[] = (height.getText().toString()).split(" ");
			
			if (heightStr[1].equals("feet")) {
				tb_UserInfo.setHeight((int) Method.getHeightFromFeetToCm(heightStr[0]));
			} else {
				tb_UserInfo.setHeight(Integer
						.parseInt(heightStr[0]));
			}
			
			// 判断一下用户的体重是不是lb 如果是就将其转换为kg
			String weightStr = weight.getText().toString();
			String weightStr1[] = weightStr.split(" ");

			if (weightStr1[1].equals("lb(s)")) {
				tb_UserInfo.setWeight((Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(weightStr1[0]+" lb(s)"))));
			}else if(weightStr1[1].equals("st")){
				tb_UserInfo.setWeight((Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(weightStr1[0]+" st"))));
			}else{
				tb_UserInfo.setWeight((Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(weightStr1[0]+" kg"))));
			}
			LogUtils.i("保存体重数据:"+tb_UserInfo.getWeight()+"--"+weightStr);
			tb_UserInfo.setNation(nation);
			tb_UserInfo.setUserNation(userCountryCode);
			
			tb_UserInfo.setLanguage(language);
			tb_UserInfo.setUserCloud(1);
			tb_UserInfo.setTS(Method.getTS());
			
			// With no photo, Logo is "" and LogoTS 0; otherwise Logo is the timestamp plus ".png"
			// and LogoTS the same timestamp as a number.
			if (imageName.equals("")) {
				tb_UserInfo.setLogo("");
				tb_UserInfo.setLogoTS(0);
			} else {
				
				String Logo = imageName+".png";
				tb_UserInfo.setLogo(Logo);

				tb_UserInfo.setLogoTS(Long.parseLong(imageName));
			}
			
			// Any activity level other than 2 or 3 is saved as 1.
			if (AppsDeviceParameters.daily_activity==2){
				tb_UserInfo.setActivityLevel(2);
			}else if(AppsDeviceParameters.daily_activity==3){
				tb_UserInfo.setActivityLevel(3);
			}else{
				tb_UserInfo.setActivityLevel(1);
			}
			
			if (isRemenberPwd) {
				tb_UserInfo.setIsRememberPassword(1);
			} else {
				tb_UserInfo.setIsRememberPassword(0);
			}
			
			if (isAutoLogin) {
				tb_UserInfo.setAntoLogin(1);
			} else {
				tb_UserInfo.setAntoLogin(0);
			}

			// 更新数据库

			DataBaseTools baseTools = new DataBaseTools(User_Userinfo.this);
			// String values have single quotes doubled before they go between quotes, numbers are
			// written bare, and the columns are joined with commas into one SET list.
			String insertData = "UserId="
					+ tb_UserInfo.getUserId() + " ," + "BirthDay="
					+ tb_UserInfo.getBirthDay() + " ,"
					+ "Email='"
					+ tb_UserInfo.getEmail().replace("'","''") + "' ,"
					+ "Gender="
					+ tb_UserInfo.getGender() + " ,"
					+ "IsSporter="
					+ tb_UserInfo.getIsSporter() + " ,"
					+ "Name='"
					+ tb_UserInfo.getName().replace("'","''") + "' ,"
					+ "Height="
					+ tb_UserInfo.getHeight() + " ,"
					+ "Weight="
					+ tb_UserInfo.getWeight() + " ,"
					+ "Nation='" + tb_UserInfo.getNation().replace("'","''") + "' ,"
					+ "Language='"
					+ tb_UserInfo.getLanguage().replace("'","''") + "' ,"
					+ "UserCloud="
					+ tb_UserInfo.getUserCloud() + " ,"
					+ "TS=" + tb_UserInfo.getTS() + " ,"
					+ "Logo='" + tb_UserInfo.getLogo().replace("'","''")
					+ "' ,"
					+ "LogoTS=" + tb_UserInfo.getLogoTS() + " ,"
					+ "ActivityLevel="
					+ tb_UserInfo.getActivityLevel() + " ,"
					+ "IsRememberPassword="
					+ tb_UserInfo.getIsRememberPassword() + " ,"
					+ "AntoLogin="
					+ tb_UserInfo.getAntoLogin() + ","
					+ "User_NationChoose='"+tb_UserInfo.getUserNation()+"'";
			boolean rowUpdated = baseTools.updateData(
					"TB_UserInfo", "UserName= '"
							+ iHealthId.replace("'", "''")
							+ "'", insertData);
			
			
			// Unit columns are rewritten only after the profile row update succeeds, and only the
			// units that differ from what TB_Unit held.
			if (rowUpdated) {
				// 设置本地内存日常运动量
				AppsDeviceParameters.daily_activity = tb_UserInfo.getActivityLevel();
				
				boolean weightUnitChanged = weight_unit_last != weight_unit;
				boolean heightUnitChanged = height_unit_last != height_unit;
				
				
				Data_TB_Unit tb_Unit=new Data_TB_Unit();
				Long ts = Method.getTS();
				
				tb_Unit.setHeightUnit(height_unit);
				tb_Unit.setHeightUnitTS(ts);
				tb_Unit.setWeightUnit(weight_unit);
				tb_Unit.setWeightUnitTS(ts);
				
				String insertData_Unit = "";
				
				// Changing only the weight unit from lb to kg gives "WeightUnit=0 ,WeightUnitTS="
				// plus the timestamp; when neither unit changed the string stays empty and TB_Unit
				// is not touched.
				if (weightUnitChanged) {
					if (heightUnitChanged) {
						//身高、体重单位都修改
						
						insertData_Unit = "HeightUnit=" + tb_Unit.getHeightUnit() + " ," +
								"HeightUnitTS="	+ tb_Unit.getHeightUnitTS() + " ," +
								"WeightUnit=" + tb_Unit.getWeightUnit() + " ,"	+ 
								"WeightUnitTS=" + tb_Unit.getWeightUnitTS();
					}else{
						//身高一致，单独修改体重
						
						insertData_Unit = "WeightUnit=" + tb_Unit.getWeightUnit() + " ,"+ 
								"WeightUnitTS=" + tb_Unit.getWeightUnitTS();
					}
				} else {
					if (heightUnitChanged) {
						//体重一致，单独修改身高
						insertData_Unit = "HeightUnit=" + tb_Unit.getHeightUnit() + " ,"+ 
								"HeightUnitTS=" + tb_Unit.getHeightUnitTS();
					}
				}
				if(!insertData_Unit.equals("")){
					baseTools.updateData("TB_Unit", "UserName= '"+iHealthId.replace("'", "''")+"'", insertData_Unit);
				}
			}
			toastHandler.sendEmptyMessage(300);
			
		}else {
			// A trimmed name that is empty or longer than 32 characters stops the save before
			// anything is written or uploaded.
			String nickName = name.getText().toString().trim();
			if (nickName.equals("") || nickName.length() > 32) {
				dialogShow(getResources().getString(R.string.user_userinfo_name_err));
				return;
			}

			// usernetdata is a field because the upload thread reads it; a new object is built on
			// each save.
			usernetdata = new UserNetData();
			usernetdata.setID(ID);

			usernetdata.setBirthday(Method.BirthdayToLongForUser(dateStr));

			// When the address passes checkEmail it goes first in a ten-slot array of empty
			// strings; otherwise a one-element array holding "" is sent.
			String[] email = new String[10];
			for (int i = 0; i < email.length; i++) {
				email[i] = "";
			}
			
			if(Method.checkEmail(share_email.getText().toString())){
				email[0] = share_email.getText().toString();
				usernetdata.setEmail(email);
			}else{
				usernetdata.setEmail(new String[]{""});
			}

			int gender = 0;
			if (sex.equals("female")) {
				gender = 1;
			} else {
				gender = 0;
			}
			usernetdata.setGender(gender);

			int sports = 0;
			if (athlete.equals("yes")) {
				sports = 1;
			} else {
				sports = 2;
			}
			usernetdata.setIsSporter(sports);

			usernetdata.setName(name.getText().toString());

			// 判断一下用户的身高是不是feet 如果是就讲其转化为cm
			float heightChange;

			String heightStr[] = (height.getText().toString()).split(" ");

			if (heightStr[1].equals("feet")) {
				heightChange = Method.getHeightFromFeetToCm(heightStr[0]);

				usernetdata.setHeight((int) heightChange);
			} else {

				usernetdata.setHeight(Integer.parseInt(heightStr[0]));
			}

			// 判断一下用户的体重是不是lb 如果是就将其转换为kg
			String weightStr = weight.getText().toString();
			String weightStr1[] = weightStr.split(" ");

			// lb text is parsed and converted; st text such as "12:7.3" is passed whole to
			// getWeight_fromSttoKg; kg text is parsed as is.
			if (weightStr1[1].equals("lb(s)")) {
				float w = Float.parseFloat(weightStr1[0]);

				float wchange = Method.getWeight_formLbtoKg(w);

				usernetdata.setWeight(wchange);
			}else if(weightStr1[1].equals("st")){
				
				String w = weightStr1[0];
				
				float wchange = Method.getWeight_fromSttoKg(w);
				
				usernetdata.setWeight(wchange);
			} else {
				usernetdata.setWeight(Float.parseFloat(weightStr1[0]));
			}

			usernetdata.setNation(nation);
			LogUtils.i("退出用户信息 保存数据:"+userCountryCode+"--"+usernetdata.getWeight()+"————"+":"+weightStr);
			usernetdata.setUserNation(userCountryCode);
			
			usernetdata.setLanguage(language);
			usernetdata.setUsecloud(1);

			usernetdata.setTS(Method.getTS());
			
			String logoPath = imageName + ".png";
			
			// The photo file is read as base64 and attached to the upload only when the result is
			// not empty.
			if(!logoPath.equals("")){
				String imgBase64 = Method.PicPathToBase64(logoPath);
				if(!imgBase64.equals("")){
					usernetdata.logo.data = imgBase64;
				}
				LogUtils.i("用回信息中的点击返回键 头像:"+imgBase64);
			}
			
			// The logo timestamp is 0 with no photo, else the number parsed from imageName.
			if (imageName.equals("")) {
				usernetdata.logo.TS = 0;
			} else {
				usernetdata.logo.TS = Long.parseLong(imageName);
			}
			
			
			if (AppsDeviceParameters.daily_activity==2){
				usernetdata.setActivityLevel(2);
			}else if(AppsDeviceParameters.daily_activity==3){
				usernetdata.setActivityLevel(3);
			}else{
				usernetdata.setActivityLevel(1);
			}
			
			//更新数据库
			Data_TB_UserInfo tb_UserInfo=new Data_TB_UserInfo();
			tb_UserInfo.setUserName(iHealthId);
			tb_UserInfo.setPassWord(password);
			tb_UserInfo.setUserId(usernetdata.getID());
			tb_UserInfo.setBirthDay(usernetdata.getBirthday());
			String[] tb_Email =usernetdata.getEmail();
			if(tb_Email.length>0&&Method.checkEmail(tb_Email[0])){
				tb_UserInfo.setEmail(tb_Email[0]);
			}else{
				tb_UserInfo.setEmail("");
			}
			tb_UserInfo.setGender(usernetdata.getGender());
			tb_UserInfo.setIsSporter(usernetdata.getIsSporter());
			tb_UserInfo.setName(usernetdata.getName());
			tb_UserInfo.setHeight(usernetdata.getHeight());
			tb_UserInfo.setWeight(usernetdata.getWeight());
			tb_UserInfo.setNation(usernetdata.getNation());
			tb_UserInfo.setUserNation(usernetdata.getUserNation());
			tb_UserInfo.setLanguage(usernetdata.getLanguage());
			tb_UserInfo.setUserCloud(usernetdata.getUsecloud());
			tb_UserInfo.setTS(usernetdata.getTS());
			String logostr=""+usernetdata.logo.TS+".png";
			tb_UserInfo.setLogo(logostr);
			tb_UserInfo.setLogoTS(usernetdata.logo.TS);
			tb_UserInfo.setActivityLevel(usernetdata.getActivityLevel());
			if (isRemenberPwd) {
				tb_UserInfo.setIsRememberPassword(1);
			} else {
				tb_UserInfo.setIsRememberPassword(0);
			}
			if (isAutoLogin) {
				tb_UserInfo.setAntoLogin(1);
			} else {
				tb_UserInfo.setAntoLogin(0);
			}
			//更新数据库
			DataBaseTools baseTools = new DataBaseTools(User_Userinfo.this);
			// Here only Email and Name have quotes doubled; the other text columns are inserted as
			// they stand.
			String insertData = "UserId="
					+ tb_UserInfo.getUserId() + " ," + "BirthDay="
					+ tb_UserInfo.getBirthDay() + " ,"
					+ "Email='"
					+ tb_UserInfo.getEmail().replace("'", "''") + "' ,"
					+ "Gender="
					+ tb_UserInfo.getGender() + " ,"
					+ "IsSporter="
					+ tb_UserInfo.getIsSporter() + " ,"
					+ "Name='"+tb_UserInfo.getName().replace("'", "''")+"' ,"
					+ "Height="
					+ tb_UserInfo.getHeight() + " ,"
					+ "Weight="
					+ tb_UserInfo.getWeight() + " ,"
					+ "Nation='"
					+ tb_UserInfo.getNation() + "' ,"
					+ "Language='"
					+ tb_UserInfo.getLanguage() + "' ,"
					+ "UserCloud="
					+ tb_UserInfo.getUserCloud() + " ,"
					+ "TS=" + tb_UserInfo.getTS() + " ,"
					+ "Logo='" + tb_UserInfo.getLogo()
					+ "' ,"
					+ "LogoTS=" + tb_UserInfo.getLogoTS() + " ,"
					+ "ActivityLevel="
					+ tb_UserInfo.getActivityLevel() + " ,"
					+ "IsRememberPassword="
					+ tb_UserInfo.getIsRememberPassword() + " ,"
					+ "AntoLogin="
					+ tb_UserInfo.getAntoLogin() + ","
					+ "User_NationChoose='"+tb_UserInfo.getUserNation()+"'";
			Boolean rowUpdated = baseTools.updateData(
					"TB_UserInfo", "UserName= '"
							+ iHealthId.replace("'", "''")
							+ "'", insertData);
			
			LogUtils.i("退出用户信息 保存数据1:"+tb_UserInfo.getWeight()+"————"+":"+weightStr);
			
			
			// The in-memory user is replaced before rowUpdated is checked, so it follows the form even
			// when the row update fails.
			AppsDeviceParameters.currentUserBean.setCurrentUserInfo(tb_UserInfo);
			
			// Unit rows follow the same rule as the Guest branch, and each changed unit is also
			// copied into the in-memory unit object so the rest of the app sees it at once.
			if (rowUpdated) {
				LogUtils.i("数据库保存成功弄");
				// 设置本地内存日常运动量
				AppsDeviceParameters.daily_activity = tb_UserInfo.getActivityLevel();
				
				boolean weightUnitChanged = weight_unit_last != weight_unit;
				boolean heightUnitChanged = height_unit_last != height_unit;
				
				
				Data_TB_Unit tb_Unit=new Data_TB_Unit();
				Long ts = Method.getTS();
				
				tb_Unit.setHeightUnit(height_unit);
				tb_Unit.setHeightUnitTS(ts);
				tb_Unit.setWeightUnit(weight_unit);
				tb_Unit.setWeightUnitTS(ts);
				
				String insertData_Unit = "";
				
				if (weightUnitChanged) {
					if (heightUnitChanged) {
						//身高、体重单位都修改
						
						insertData_Unit = "HeightUnit=" + tb_Unit.getHeightUnit() + " ," +
								"HeightUnitTS=" + tb_Unit.getHeightUnitTS() + " ,"	+
								"WeightUnit=" + tb_Unit.getWeightUnit() + " ,"	+
								"WeightUnitTS=" + tb_Unit.getWeightUnitTS();
						//更新当前用户的身体数据
						AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setHeightUnit(tb_Unit.getHeightUnit());
						AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setHeightUnitTS(tb_Unit.getHeightUnitTS());
						AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setWeightUnit(tb_Unit.getWeightUnit());
						AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setWeightUnitTS(tb_Unit.getWeightUnitTS());
					}else{
						//身高一致，单独修改体重
						
						insertData_Unit = "WeightUnit=" + tb_Unit.getWeightUnit() + " ," + 
								"WeightUnitTS=" + tb_Unit.getWeightUnitTS();
						// 更新当前用户的身体数据
						AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setWeightUnit(tb_Unit.getWeightUnit());
						AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setWeightUnitTS(tb_Unit.getWeightUnitTS());
					}
				} else {
					if (heightUnitChanged) {
						//体重一致，单独修改身高
						insertData_Unit = "HeightUnit=" + tb_Unit.getHeightUnit() + " ,"	+ 
								"HeightUnitTS=" + tb_Unit.getHeightUnitTS();
						// 更新当前用户的身体数据
						AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setHeightUnit(tb_Unit.getHeightUnit());
						AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setHeightUnitTS(tb_Unit.getHeightUnitTS());
					}
				}
				if (!insertData_Unit.equals("")) {
					baseTools.updateData("TB_Unit",	
							"UserName= '"+iHealthId.replace("'", "''")+ "'",	insertData_Unit);
				}
			}
			
			LogUtils.i("尚云");
			
			// The upload starts whether or not the local update succeeded; the thread itself
			// checks for a network first.
			UserThread_upload = new Thread(runnableUser_upload);
			UserThread_upload.start();
			
			// With fromLogOut true (called from LogOutClick), navigation is left to the account-change
			// popup, whose update thread posts message 300. Otherwise message 300 is posted here.
			// The upload thread has already been started either way.
			if(!fromLogOut){
				toastHandler.sendEmptyMessage(300);
			}
		}
	}
	
	/**
	 *	 <b>功能说明:</b>设置生日
	 *@param v
	 */
	public void SetDateByWheel(View v) {

		// Fills three wheels from dateStr and, on confirm, writes dateStr and the birthday text.
		// All dates are in GMT, and the year wheel runs from 1900 to the current year, so its item
		// index is the year minus 1900.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.wheel_date, null);
		final WheelView wv_month = (WheelView) view
				.findViewById(R.id.month_wheelView);
		final WheelView wv_day = (WheelView) view.findViewById(R.id.day_wheelView);

		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT"));
		int curYear = c.get(Calendar.YEAR);
		final WheelView wv_year = (WheelView) view.findViewById(R.id.year_wheelView);

		wv_year.setAdapter(new NumericWheelAdapter(1900, curYear, "%04d"));
		wv_year.setLabel("");
		
		
		// String2TS gives seconds, hence the factor of 1000 for setTimeInMillis.
		long ts = Method.String2TS(dateStr+" 00:00:00");
		
		Calendar c2 = Calendar.getInstance();
		
		c2.setTimeZone(TimeZone.getTimeZone("GMT"));
		c2.setTimeInMillis(ts*1000);
		
		
		// When the stored year is the current year, months stop at the current month, and days
		// stop at today when the month is the current one too; any other year gets 12 months and
		// 31 days.
		if(c2.get(Calendar.YEAR) == c.get(Calendar.YEAR)){
			wv_month.setAdapter(new NumericWheelAdapter(1,c.get(Calendar.MONTH)+1, "%01d"));
			wv_month.setLabel("");
			wv_month.setCyclic(false);
			
			if((c2.get(Calendar.MONTH)+1) == (c.get(Calendar.MONTH)+1)){
				wv_day.setAdapter(new NumericWheelAdapter(1, c.get(Calendar.DATE),"%01d"));
				wv_day.setLabel("");
				wv_day.setCyclic(false);
			}else{
				wv_day.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
				wv_day.setLabel("");
				wv_day.setCyclic(false);
			}
			
		}else{
			Log.i("", "diff");
			wv_month.setAdapter(new NumericWheelAdapter(1, 12, "%01d"));
			wv_month.setLabel("");
			wv_month.setCyclic(false);
			wv_day.setAdapter(new NumericWheelAdapter(1, 31, "%01d"));
			wv_day.setLabel("");
			wv_day.setCyclic(false);
		}
		
		// Calendar.MONTH is zero-based, so it is already the month wheel index; the day index is
		// the day minus 1.
		wv_day.setCurrentItem(c2.get(Calendar.DATE)-1);
		wv_month.setCurrentItem(c2.get(Calendar.MONTH) + 1 - 1);
		wv_year.setCurrentItem(c2.get(Calendar.YEAR) - 1900);

		OnWheelScrollListener listener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				timeScrolled = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				
				timeScrolled = false;

				Calendar c = Calendar.getInstance();
				c.setTimeZone(TimeZone.getTimeZone("GMT"));
				int curYear = c.get(Calendar.YEAR);
				
				// This is redone after each scroll. Reaching the current year narrows the months to
				// today's; any other year restores 12.
				if (curYear == (wv_year.getCurrentItem() + 1900)) {
					wv_month.setAdapter(new NumericWheelAdapter(1, c.get(Calendar.MONTH) + 1, "%01d"));
					wv_month.setLabel("");
					wv_month.setCyclic(false);
				}else{
					wv_month.setAdapter(new NumericWheelAdapter(1, 12, "%01d"));
					wv_month.setLabel("");
					wv_month.setCyclic(false);
				}
				// The day wheel ends at the chosen month's last day (29 in a leap February), or
				// at today in the current month; a day past it drops to the last.
				Calendar month = new GregorianCalendar(wv_year.getCurrentItem() + 1900, wv_month.getCurrentItem(), 1);
				// The month wheel index is zero-based like Calendar months, so index 1 in year
				// 2000 is February 2000, whose maximum is 29.
				boolean thisMonth = curYear == month.get(Calendar.YEAR) && c.get(Calendar.MONTH) == wv_month.getCurrentItem();
				wv_day.setAdapter(new NumericWheelAdapter(1, thisMonth ? c.get(Calendar.DATE) : month.getActualMaximum(Calendar.DAY_OF_MONTH), "%01d"));
			}
		};

		wv_day.addScrollingListener(listener);
		wv_month.addScrollingListener(listener);
		wv_year.addScrollingListener(listener);

		// The button labelled with R.string.delete confirms the choice, and the cancel button does
		// nothing. Items 90, 2 and 4 give dateStr "1990-3-5".
		new AlertDialog.Builder(User_Userinfo.this)
				.setView(view)
				.setNegativeButton(R.string.delete, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						// 获取年份
						int year_num = wv_year.getCurrentItem() + 1900;
						// 获取月份，0表示1月份
						int month_num = wv_month.getCurrentItem() + 1;
						// 获取日期，0表示1日
						int day_num = wv_day.getCurrentItem() + 1;
						
						dateStr = year_num + "-" + month_num + "-" + day_num;
						
						String dateString = dateStr + " 00:00:00";
						LogUtils.i("---dateString-----"+dateString);
						 strDate = TestDate.setZone(dateString);
						birthday.setText(strDate);
						LogUtils.i("---strDate-----"+strDate);

					}
				}).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				}).create().show();
	}

	/**
	 *  <br>功能简述:设置身高
	 */
	public void SetHeightByWheel(View v) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.wheel_height_new, null);
		
		// The dialog's starting unit comes from the shown text; setCurUnit gives the listener the
		// same starting unit.
		String heightStr = height.getText().toString();

		String unit = "cm";
		
		if(heightStr.contains("feet")){
			unit = "feet";
		}

		setCurUnit();
		
		final WheelView wv_height = (WheelView) view.findViewById(R.id.height_wheelView);
		wv_height.setAdapter(new StringWheelAdapter(heightUnit));
		final WheelView wv_height_first = (WheelView) view.findViewById(R.id.height_wheelView_first);
		final WheelView wv_height_sec = (WheelView) view.findViewById(R.id.height_wheelView_sec);
		
		// In feet, the first wheel holds 0 to 8 feet and the second 1 to 11 inches at index inches
		// minus 1. "5'7\" feet" splits on the apostrophe into 5 and, after the inch mark, 7, which
		// sets items 5 and 6.
		if (unit.equals("feet")) {
			wv_height.setCurrentItem(0);
			wv_height_first.setVisibility(View.VISIBLE);
			wv_height_first.setAdapter(new NumericWheelAdapter(0, 8, "%01d"));
			wv_height_first.setLabel("'");
			wv_height_sec.setAdapter(new NumericWheelAdapter(1, 11, "%01d"));
			wv_height_sec.setLabel("\"");

			int front = Integer.parseInt((heightStr.split("'"))[0]);
			int last = Integer.parseInt((heightStr.split("'")[1].split("\""))[0]);
			
			// At 8 feet the inch wheel is limited to 0 to 4.
			if(front == 8){
				wv_height_sec.setAdapter(new NumericWheelAdapter(0, 4, "%01d"));
			}
			
			wv_height_first.setCurrentItem(front);
			wv_height_sec.setCurrentItem(last - 1);
		} else {
			// In cm the first wheel is hidden and the second runs 2 to 255, so "170 cm" sets index
			// 168.
			wv_height.setCurrentItem(1);
			wv_height_first.setVisibility(View.INVISIBLE);
			wv_height_first.setLabel(" ");
			wv_height_sec.setAdapter(new NumericWheelAdapter(2, 255, "%01d"));
			wv_height_sec.setLabel(" ");
			wv_height_sec.setCurrentItem((int) Float.parseFloat((heightStr.split(" "))[0]) - 2);
		}

		OnWheelScrollListener listener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				timeScrolled = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				timeScrolled = false;
				// The shown height is converted only when the unit wheel itself moved to the other
				// unit; it is read before the adapters change.
				boolean switched = wheel == wv_height && !curHeightUnit.equals(heightUnit[wv_height.getCurrentItem()]);
				curHeightUnit = heightUnit[wv_height.getCurrentItem()];
				// Both conversions are worked out from the wheels as they stand, before the
				// adapters change; only the one for the new unit is applied, and only when
				// switched is true.
				int cm = (int) Method.getHeightFromFeetToCm(wv_height_first.getCurrentItem() + "'" + (wv_height_sec.getCurrentItem() + 1));
				String[] feet = Method.getHeightFromCmToFeet("" + (wv_height_sec.getCurrentItem() + 2)).split("'");
				if (wv_height.getCurrentItem() == 1) {
					// 2-255
					wv_height_first.setVisibility(View.INVISIBLE);
					wv_height_first.setLabel(" ");
					wv_height_sec.setAdapter(new NumericWheelAdapter(2, 255,"%01d"));
					wv_height_sec.setLabel(" ");
					if (switched) {
						wv_height_sec.setCurrentItem(cm - 2);
					}
				} 
				else {
					//feet
					wv_height_first.setVisibility(View.VISIBLE);
					wv_height_first.setAdapter(new NumericWheelAdapter(0,8, "%01d"));
					wv_height_first.setLabel("'");
					wv_height_sec.setAdapter(new NumericWheelAdapter(1,11, "%01d"));
					wv_height_sec.setLabel("\"");
					if (switched) {
						wv_height_first.setCurrentItem(Integer.parseInt(feet[0]));
						wv_height_sec.setCurrentItem(Math.max(Integer.parseInt(feet[1]) - 1, 0));
					}
					
					// After every scroll in feet, 8 feet limits the inch wheel to 0 to 4 again.
					if(	wv_height_first.getCurrentItem()==8){
						wv_height_sec.setAdapter(new NumericWheelAdapter(0, 4,"%01d"));
					}
					
				}
			}
		};

		wv_height.addScrollingListener(listener);
		wv_height_first.addScrollingListener(listener);
		wv_height_sec.addScrollingListener(listener);
		new AlertDialog.Builder(User_Userinfo.this)
				.setView(view)
				.setNegativeButton(R.string.delete,new DialogInterface.OnClickListener() {
					// cm saves "N cm" with height_unit 0, and feet saves "F'I\" feet" with
					// height_unit 1; first item 5 and second item 6 give "5'7\" feet".
					public void onClick(DialogInterface dialog,int which) {

						// 判断用户选择的是cm or feet 显示
						if (wv_height.getCurrentItem() == 1) {
							// 单位是cm

							// 用户选择的身高
							int sec_num = (wv_height_sec.getCurrentItem() + 2);
							
							height.setText(sec_num + " cm");
							height_unit = 0;

						} else {
							// 单位是feet

							// 用户选择的英尺
							int first_num = (wv_height_first.getCurrentItem());
							// 用户选择的英寸
							int sec_num = (wv_height_sec.getCurrentItem()+1);
							
							height.setText(first_num + "'" + sec_num + "\" feet");
							height_unit = 1;

						}

					}
				}).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				}).create().show();
	}

	/**
	 *	 <b>功能说明:</b>设置体重
	 */
	public void SetWeightByWheel(View v) {
		
		// The starting weight unit comes from the shown text before the wheels are built.
		setWeightCurUnit();
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.wheel_weight_new, null);
		
		String unit = null;
		String weightStr = weight.getText().toString();
		// "st" is tested first; neither "lb(s)" nor "kg" contains it.
		if(weightStr.contains("st")){
			unit = "st";
		}else if(weightStr.contains("lb(s)")){
			unit = "lb(s)";
		}else if(weightStr.contains("kg")){
			unit = "kg";
		}

		final WheelView wv_weight = (WheelView) view.findViewById(R.id.weight_wheelView);
		wv_weight.setAdapter(new StringWheelAdapter(weightUnit));
		
		final WheelView wv_weight_first = (WheelView) view.findViewById(R.id.weight_wheelView_one);
		wv_weight_first.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
		wv_weight_first.setLabel(" ");


		// In kg and lb(s) the four digit wheels are hundreds, tens, units and tenths. In st the
		// hidden first wheel becomes visible for the tens of stones, and the rest are stone units,
		// pound tens, pound units and tenths.
		final WheelView wv_weight_sec = (WheelView) view.findViewById(R.id.weight_wheelView_two);
		wv_weight_sec.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		if(unit.equals("st")){
			wv_weight_sec.setLabel(":");
		}else{
			wv_weight_sec.setLabel(" ");
		}

		final WheelView wv_weight_three = (WheelView) view.findViewById(R.id.weight_wheelView_three);
		wv_weight_three.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));

		final WheelView wv_weight_four = (WheelView) view.findViewById(R.id.weight_wheelView_four);
		wv_weight_four.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		wv_weight_four.setLabel(".");

		final WheelView wv_weight_five = (WheelView) view.findViewById(R.id.weight_wheelView_five);
		wv_weight_five.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
		
		Log.i("体重单位", unit);
		
		if(unit.equals("st")){
			
			wv_weight.setCurrentItem(2);
			
			wv_weight_first.setVisibility(View.VISIBLE);
			// "12:7.3 st" gives "12" and "7.3": stones 1 and 2, pounds 0 and 7, and 73 modulo 10
			// gives a tenths digit of 3.
			String temp=weightStr.split(" ")[0].trim();
			
			String valst[]=temp.split(":");
			
			Log.i("valst", "|" + valst + "|");
			int i = Integer.parseInt(valst[0])/10;                  // 十位
			int j = Integer.parseInt(valst[0])-i*10;               // 个位
			int k = (int) Float.parseFloat(valst[1])/10;                    // 十位
			int l = ((int) Float.parseFloat(valst[1]) - k * 10);    // 个位
			
			int m = (int)(Float.parseFloat(valst[1])*10.0f);	//小数点后一位
			
			
			// At 25 st the pounds are capped at 2.7, which is about 352.7 lb or 160 kg; below 20
			// st the pound tens stay at 0 or 1.
			if(i==2){
				wv_weight_sec.setAdapter(new NumericWheelAdapter(0, 5, "%01d"));
				
				if(j==5){
					wv_weight_three.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
					
					wv_weight_four.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));

					if(l==2){
						wv_weight_five.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
					}
				}else{
					wv_weight_three.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
				}
			}else{
				wv_weight_three.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
			}
			
			if(k==1){
				wv_weight_four.setAdapter(new NumericWheelAdapter(0, 3, "%01d"));
			}
			
			wv_weight_first.setCurrentItem(i);
			wv_weight_sec.setCurrentItem(j);
			wv_weight_three.setCurrentItem(k);
			wv_weight_four.setCurrentItem(l);
			wv_weight_five.setCurrentItem(m%10);
			
		}else if(unit.equals("lb(s)")){
			
			wv_weight.setCurrentItem(1);
			
			wv_weight_first.setVisibility(View.INVISIBLE);
			
			Log.i("vallb", "|" + weightStr.split(" ")[0].trim() + "|");
			// 154.3 lb gives digits 1, 5 and 4, and 1543 modulo 10 gives a tenths digit of 3; the
			// caps stop the wheels at 352.7 lb.
			float lb = Float.parseFloat(weightStr.split(" ")[0].trim());
			int i = (int) lb/100;                  // 百位
			int j = ((int) lb-i*100)/10;               // 十位
			int k = (int) lb-i*100-j*10;                    // 个位
			int kx =(int)(lb*10.0f);	//小数点后一位，取模得到
			
			
			wv_weight_sec.setAdapter(new NumericWheelAdapter(0, 3, "%01d"));
			if(i==3){
				wv_weight_three.setAdapter(new NumericWheelAdapter(0, 5, "%01d"));
				if(j==5){
					wv_weight_four.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
					if(k==2){
						wv_weight_five.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
					}
				}
			}
			
			wv_weight_sec.setCurrentItem(i);
			wv_weight_three.setCurrentItem(j);
			wv_weight_four.setCurrentItem(k);
			wv_weight_five.setCurrentItem(kx%10);
			
		}else{
			//kg
			
			wv_weight.setCurrentItem(0);
			wv_weight_first.setVisibility(View.INVISIBLE);
			
			// 70.5 kg gives digits 0, 7 and 0 and tenths 5. The caps stop at 160.0, and under 10
			// kg the units wheel runs 5 to 9.
			float kg = Float.parseFloat(weightStr.split(" ")[0].trim());
			Log.i(TAG, "|" + kg + "|");
			int x = (int) kg/100;                  // 百位
			int y = ((int) kg-x*100)/10;               // 十位
			int z = (int) kg-x*100-y*10;                    // 个位
			int qz= (int)(kg*10.0f) % 10;		//小数点后一位
			
			Log.i(TAG, "|" + qz + "|");
			
			wv_weight_sec.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
			if(x==1){
				wv_weight_three.setAdapter(new NumericWheelAdapter(0, 6, "%01d"));

				if(y==6){
					wv_weight_four.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));

					if(z==0){
						wv_weight_five.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
					}
				}
				
			}else if((x==0)&&(y==0)){
				wv_weight_four.setAdapter(new NumericWheelAdapter(5, 9, "%01d"));
				kg_wheel_flag=1;
			}
			
			wv_weight_sec.setCurrentItem(x);
			wv_weight_three.setCurrentItem(y);
			
			if(kg_wheel_flag==1){
				wv_weight_four.setCurrentItem(z+5);
			}else{
				wv_weight_four.setCurrentItem(z);
			}
			
			
			wv_weight_five.setCurrentItem(qz);
			
			kg_wheel_flag=0;
		}

		OnWheelScrollListener listener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				timeScrolled = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				timeScrolled = false;
				// When the unit wheel itself moved to another unit, the shown weight is converted:
				// the digits are read in the old unit, turned into kg and set in the new one.
				String unit = weightUnit[wv_weight.getCurrentItem()];
				if (wheel == wv_weight && !unit.equals(curWeightUnit)) {
					// Four digits read as tenths: wheels 1, 5, 4 and 3 give 1543, that is 154.3 in
					// the old unit. For st the digits are rebuilt as text, so 1,2,0,7,3 gives
					// "12:07.3".
					float tenths = wv_weight_sec.getCurrentItem() * 1000 + wv_weight_three.getCurrentItem() * 100 + wv_weight_four.getCurrentItem() * 10 + wv_weight_five.getCurrentItem();
					float kg = curWeightUnit.equals("st") ? Method.getWeight_fromSttoKg(wv_weight_first.getCurrentItem() + "" + wv_weight_sec.getCurrentItem() + ":" + wv_weight_three.getCurrentItem() + wv_weight_four.getCurrentItem() + "." + wv_weight_five.getCurrentItem())
							: curWeightUnit.equals("lb(s)") ? Method.getWeight_formLbtoKg(tenths / 10) : tenths / 10;
					WheelView[] digits = { wv_weight_sec, wv_weight_three, wv_weight_four, wv_weight_five };
					for (WheelView digit : digits) {
						// The digit wheels are reset to 0 to 9 before the new value is set, so the
						// old unit's caps cannot cut it off; the caps below apply again
						// afterwards.
						digit.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
					}
					// The new value is in tenths. For st it is the stone units times 1000 plus the
					// pounds in tenths, so "12:7.3" puts 1 on the first wheel and 2073 on the
					// rest. Each wheel then takes one decimal digit of that number.
					int value = Math.round((unit.equals("kg") ? kg : Method.getWeight_formKgtoLb(kg)) * 10);
					if (unit.equals("st")) {
						String[] st = Method.getWeight_fromKgtoSt(kg).split(":");
						wv_weight_first.setCurrentItem(Integer.parseInt(st[0]) / 10);
						value = Integer.parseInt(st[0]) % 10 * 1000 + Math.round(Float.parseFloat(st[1]) * 10);
					}
					for (int i = 0; i < digits.length; i++) {
						digits[i].setCurrentItem(value / (int) Math.pow(10, 3 - i) % 10);
					}
					wv_weight_sec.setLabel(unit.equals("st") ? ":" : " ");
					curWeightUnit = unit;
				}
				
				// After every scroll the upper digits are capped again for the current unit,
				// following the same limits the dialog opened with.
				if(wv_weight.getCurrentItem() == 2){
					
					wv_weight_first.setVisibility(View.VISIBLE);
					
					if(wv_weight_first.getCurrentItem() == 2){

						wv_weight_sec.setAdapter(new NumericWheelAdapter(0, 5,"%01d"));
						
						if(wv_weight_sec.getCurrentItem() == 5){
							
							wv_weight_three.setAdapter(new NumericWheelAdapter(0, 0,"%01d"));
							wv_weight_four.setAdapter(new NumericWheelAdapter(0, 2,"%01d"));
							wv_weight_five.setAdapter(new NumericWheelAdapter(0, 7,"%01d"));
							
							if((wv_weight_four.getCurrentItem() == 2) &&
									(wv_weight_three.getCurrentItem() == 0)){
								wv_weight_five.setAdapter(new NumericWheelAdapter(0, 7,"%01d"));
							}else{
								wv_weight_five.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
							}
							
						}else{
							wv_weight_three.setAdapter(new NumericWheelAdapter(0, 1,"%01d"));
							wv_weight_four.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
							wv_weight_five.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
						}
						
					}else{
						//0 1
						wv_weight_sec.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
						wv_weight_three.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
						wv_weight_four.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
						wv_weight_five.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
					}
					
				}else if(wv_weight.getCurrentItem() == 1){
					//lb
					wv_weight_first.setVisibility(View.INVISIBLE);
					wv_weight_sec.setAdapter(new NumericWheelAdapter(0, 3,"%01d"));
					
					if(wv_weight_sec.getCurrentItem() == 3){
						wv_weight_three.setAdapter(new NumericWheelAdapter(0, 5,"%01d"));
						
						if(wv_weight_three.getCurrentItem() == 5){
							wv_weight_four.setAdapter(new NumericWheelAdapter(0, 2,"%01d"));
							if(wv_weight_four.getCurrentItem() == 2 ){
								wv_weight_five.setAdapter(new NumericWheelAdapter(0, 7,"%01d"));
							}else{
								wv_weight_five.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
							}
						}else{
							wv_weight_four.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
							wv_weight_five.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
						}
					}else{
						wv_weight_three.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
						wv_weight_four.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
						wv_weight_five.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
					}
					
				}else{
					//kg
					wv_weight_first.setVisibility(View.INVISIBLE);
					wv_weight_sec.setAdapter(new NumericWheelAdapter(0, 1,"%01d"));
					
					if(wv_weight_sec.getCurrentItem() == 1){
						wv_weight_three.setAdapter(new NumericWheelAdapter(0, 6,"%01d"));
						if(wv_weight_three.getCurrentItem() == 6){
							wv_weight_four.setAdapter(new NumericWheelAdapter(0, 0,"%01d"));
							if(	wv_weight_four.getCurrentItem() == 0){
								wv_weight_five.setAdapter(new NumericWheelAdapter(0, 0,"%01d"));
							}else{
								wv_weight_five.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
							}
						}else {
							wv_weight_four.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
							wv_weight_five.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
						}
					}else{
						wv_weight_three.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
						// With 0 in the hundreds and tens, the units wheel runs 5 to 9, keeping kg
						// values at 5 or more.
						if(wv_weight_three.getCurrentItem() == 0){
							wv_weight_four.setAdapter(new NumericWheelAdapter(5, 9,"%01d"));
							wv_weight_five.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
						}else{
							wv_weight_four.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
							wv_weight_five.setAdapter(new NumericWheelAdapter(0, 9,"%01d"));
						}
					}
				}
				
			}
		};
		

		wv_weight_first.addScrollingListener(listener);
		wv_weight_sec.addScrollingListener(listener);
		wv_weight_three.addScrollingListener(listener);
		wv_weight_four.addScrollingListener(listener);
		wv_weight_five.addScrollingListener(listener);
		wv_weight.addScrollingListener(listener);

		new AlertDialog.Builder(User_Userinfo.this)
				.setView(view)
				.setNegativeButton(R.string.delete,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						if (wv_weight.getCurrentItem() == 1) {
							// 1:lb

							// 用户选择的体重
							int firstnm = (wv_weight_sec.getCurrentItem() );
							int secnm = (wv_weight_three.getCurrentItem());
							int thrnm = (wv_weight_four.getCurrentItem());
							int fornm = (wv_weight_five.getCurrentItem());
							
							// The digits are joined as text before parsing, so wheels 3, 6, 0 and
							// 0 give 360.0, which the clamp below lowers.
							float weightI = Float.parseFloat(firstnm+""+secnm+""+thrnm+"."+fornm);
							// kept within 11.0 to 352.7 lb, the kg bounds 5 to 160
							weightI = Math.max(11f, Math.min(352.7f, weightI));
							// 用户选择lb
							weight.setText(weightI + " lb(s)");
							weight_unit = 1;
							
						} else if(wv_weight.getCurrentItem() == 2){
							//2 st
							int ft = wv_weight_first.getCurrentItem();
							int fs = wv_weight_sec.getCurrentItem();
							int st = wv_weight_three.getCurrentItem();
							int ft1 = wv_weight_four.getCurrentItem();
							int st1 = wv_weight_five.getCurrentItem();
							
							// The st text is stones, ':', pounds to one decimal and " st", as setVal
							// shows it: 1,2,0,7,3 give "12:7.3 st"; below 5 kg it is 5 kg in st.
							String weightText = (ft * 10 + fs) + ":" + (st * 10 + ft1) + "." + st1;
							if (Method.getWeight_fromSttoKg(weightText) < 5) {
								weightText = Method.weightConvert3("5.0", 2);
							}
							weightText = weightText + " st";
							weight.setText(weightText);
							weight_unit = 2;

						} else {
							//0 kg
							
							int firstnm = (wv_weight_sec.getCurrentItem() );
							int secnm = (wv_weight_three.getCurrentItem());
							int thrnm = (wv_weight_four.getCurrentItem());
							int fornm = (wv_weight_five.getCurrentItem());

							// Digits are joined and the result is clamped to 5 to 160 kg, so 1, 9,
							// 0 and 0 saves 160.0 kg.
							float weightI = Float.parseFloat(firstnm+""+secnm+""+thrnm+"."+fornm);
							weightI = Math.max(5f, Math.min(160f, weightI));
							weight.setText(weightI + " kg");
							weight_unit = 0;
						}
					}
				}).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				}).create().show();

	}
	
	/**
	 *   <b>功能说明:</b>身高弹框，获取当前单位
	 */
	private void setCurUnit(){
		// Any height text without "feet" counts as cm.
		String heightStr = height.getText().toString();
		
		if(heightStr.contains("feet")){
			curHeightUnit = "feet";
		}else{
			curHeightUnit = "cm";
		}
	}
	
	/**
	 *  <br>功能简述:体重弹框，获取当前体重单位
	 */
	private void setWeightCurUnit(){
		// When none of the three units appears in the text, curWeightUnit keeps its previous
		// value.
		String weightStr = weight.getText().toString();
		if(weightStr.contains("kg")){
			curWeightUnit = "kg";
		}else if(weightStr.contains("lb(s)")){
			curWeightUnit = "lb(s)";
		}else if(weightStr.contains("st")){
			curWeightUnit = "st";
		}
	}
	
	// 删除数据库里该用户的数据
		public void deleteTable(String delete_tb, String string) {

			// The WHERE clause is built from delete_tb and the current user name with quotes
			// doubled; the Boolean result is only logged.
			DataBaseTools baseTools = new DataBaseTools(UIUtils.getContext());
			Boolean bb = baseTools.deleteData(delete_tb, delete_tb + " == '"
					+ (AppsDeviceParameters.CurrentUser_Name).replace("'", "''") + "'");
			LogUtils.i("shanchu :" + bb);
		}
	
	
	/**
	 * Created in a field initializer of the activity, so it runs its messages on the main thread;
	 * the worker threads use it to reach the UI.
	 */
	Handler toastHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 300:
				// Message 300 opens Any_Enter with Enter_type 1, clears the in-memory password,
				// and finishes this screen, so nothing returns here.
				Intent jumpToLogin = new Intent(User_Userinfo.this,Any_Enter.class);
				is_close = false;
				
				jumpToLogin.putExtra("Enter_type", 1);
				
				// 登录之前置空
				AppsDeviceParameters.User_Userpass = "";

				startActivity(jumpToLogin);
				finish();
				break;

			default:
				
				break;

			}

		}
	};
	
	// 上传用户信息
	Runnable runnableUser_upload = new Runnable() {
		@Override
		public void run() {
			// With no available network nothing is sent; a reply of 100 is logged as success,
			// other replies are ignored, and any exception is printed without telling the user.
			if(isNetworkConnected(User_Userinfo.this)){
				commclouduser = new CommCloudUserV5(iHealthId, password);
				try {
					if (commclouduser.user_upload(iHealthId, AppsDeviceParameters.AccessToken, usernetdata) == 100) {
						LogUtils.i("用户信息上云成功！");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};
	
	/**
	 * 更新用户信息
	 */
	Runnable runnableUser_update = new Runnable() {
		@Override
		public void run() {
			// The thread builds its own cloud client from the stored account and password.
			commclouduser = new CommCloudUserV5(iHealthId, password);
			if (is_delete) {
				is_delete = false;
				// signs the user out of this phone: its rows go, S Health passes to the first user left
				String shealthName = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
				// A result of 0 counts as success: the sync-time and user rows are deleted through
				// DbUtils, and the screen leaves through message 300.
				if (MethodGetOTPand03Cert.makeUserOffline(AppsDeviceParameters.CurrentUser_Name) == 0) {
					DbUtils.getInstance().deleteTable("TB_SyncTime", "iHealthID");
					DbUtils.getInstance().deleteTable("TB_UserInfo", "UserName");
					if (shealthName.equals(AppsDeviceParameters.CurrentUser_Name) && DbUtils.getInstance().getUserCount() > 0) {
						SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_username", DbUtils.getInstance().getFirstUserName());
						SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_nickname", DbUtils.getInstance().getFirstUserNickName());
						SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_change_time", System.currentTimeMillis() + "");
					}
					toastHandler.sendEmptyMessage(300);
				} else {
					// a refused sign-out ends the wait with a warning
					toastHandler.post(new Runnable() {
						// Dialogs are built on the main thread, so the failure path posts this to
						// the handler instead of showing them from the worker thread.
						public void run() {
							dialog.dismiss();
							dialogShow(getResources().getString(2131297008));
						}
					});
				}
			}
		}
	};
	
	/**
	 * 弹框，内容为等待提示时不显示标题
	 */
	public void dialogShow(String show) {
		// The wait message gets an empty title and any other message a fixed title; the only
		// button closes the dialog.
		AlertDialog.Builder mDialog = new AlertDialog.Builder(User_Userinfo.this);
		mDialog.setIcon(getResources().getDrawable(
				android.R.drawable.ic_dialog_info));
		if (show.equals(getResources().getString(R.string.please_wait))) {
			mDialog.setTitle("");
		} else {
			mDialog.setTitle(getResources().getString(2131297011));
		}
		mDialog.setMessage(show);
		mDialog.setNegativeButton(getResources().getString(R.string.delete),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				});
		mDialog.create().show();
	}
	
	/**
	 * 带输入框的弹框
	 */
	public void dialogShow1(String show) {
		// The dialog cannot be closed with back; both buttons only dismiss it, and the input
		// field's text is never read.
		final Dialog dialog = new Dialog(User_Userinfo.this, 2131361813);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(2130968899);
		((TextView) window.findViewById(2131626291)).setText(show);
		EditText inputText = (EditText) window.findViewById(2131626292);
		Button confirmButton = (Button) window.findViewById(2131626294);
		Button cancelButton = (Button) window.findViewById(2131626293);
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCancelable(false);
	}
	
	/**
	 * 无标题弹框
	 */
	public void dialogShow2(String show) {
		// Like dialogShow but always with an empty title.
		AlertDialog.Builder mDialog = new AlertDialog.Builder(User_Userinfo.this);
		mDialog.setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_info));
		mDialog.setTitle("");
		mDialog.setMessage(show);
		mDialog.setNegativeButton(getResources().getString(R.string.delete),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

					}
				});
		mDialog.create().show();
	}
	
	public void hideSoftkeyboard(){
		// With no focused view, getCurrentFocus returns null and the NullPointerException is
		// caught, so nothing happens.
		try {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		} catch (NullPointerException e) {
		}
	}
	
	// 检测网络
			public boolean isNetworkConnected(Context context) {
				// Returns false for a null context or no active network; otherwise it returns
				// whether the active network is available.
				if (context != null) {
					ConnectivityManager mConnectivityManager = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
					if (mNetworkInfo != null) {
						return mNetworkInfo.isAvailable();
					}
				}
				return false;
			}
}
