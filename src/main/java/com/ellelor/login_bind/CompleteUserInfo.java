/*
 * Collects a user's profile (nickname, gender, country, birthday, height, weight and an optional
 * photo) and submits it on a background task. getVal fills the display TextViews from the stored
 * user and unit records. Each picker dialog writes a formatted string such as "5'7\" feet", "170
 * cm", "152.0 lb(s)" or "11:3.5 st" into its TextView, and checkContent re-reads every text to
 * enable the submit button only when none is empty. Done parses those strings back, converts them
 * to centimetres and kilograms, and starts one of two async tasks. A photo goes from a popup
 * through camera or gallery and the cropper into onActivityResult, which saves it under a
 * timestamp name that Done reads.
 */
package com.ellelor.login_bind;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.ellelor.cloud.dao.UserUnitData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.log.LogUtils;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.CheckDao;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.TestDate;
import com.ellelor.utils.UIUtils;
import com.ellelor.utils.WindowUtil;
import com.ellelor.widget_view.RoundImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as the click listener for every form row and the submit button; fl, bind_back, bind_title,
 * baseview and builder come from the base activity.
 */
public class CompleteUserInfo extends BaseBindActivity implements OnClickListener{
    private View contentView;
    private RelativeLayout mRl_multiuser_photo;
    private RoundImageView mImg_photo;
    private ImageView mIv_changing_gender; //男女
    EditText mEt_nickname;//昵称
    private RelativeLayout mRl_country;
    private ImageView mIv_arror;
    TextView mTv_select_country;
    private RelativeLayout mRl_birthday;
    TextView mTv_select_birthday;//出生年月
    private RelativeLayout mRl_height;
    TextView mTv_select_height; //身高
    private RelativeLayout mRl_weight;
    TextView mTv_select_weight; //体重
    private TextView mTv_comfirm_tip;
    private Button mBtn_bindaccount;
    int index_country;
    private String dateString;
    /**
     * sex holds only "male" or "female" and drives both the gender icon and the value sent in
     * Done. dateStr is an unpadded year-month-day string (for example "1988-1-1") that seeds the
     * birthday wheel when no birthday is stored and is converted to the stored birthday in Done.
     */
    String country,countryCode,sex="male",dateStr="1988-1-1";
    private String nickname;
    private String bir;

    /**
     * Copied from the stored user record; getVal replaces any value of zero or below with 2 before
     * Done sends it.
     */
    private int sporter;
    PopupWindow pop;
    private ImageView completename;
    /**
     * Request codes: onActivityResult uses them to tell a gallery pick, a camera capture and a
     * crop result apart.
     */
    private final static int PHOTO_CHOOSE_WITH_DATA = 16;  // 选择本地图片
    private final static int PHOTO_MAKE_WITH_DATA = 17;    // 点击拍照获取图片
    /**
     * Static, so it survives the activity being recreated while a camera, gallery or crop screen
     * is in front. It is set before each of those launches and consumed once by onResume.
     */
    private static boolean is_photo=false;
    private final static int PHOTO_CUT = 18;  //裁剪
    private Button btn_dia_cancel;;
    private Button btn_dia_choose;;
    private Button btn_dia_photo;;
    private View chooseview;
    private Button btn_dia_choose_del;
    private Button mBtn_upload;
    private Button mTv_bind_country;
    FrameLayout mLl;
    private boolean confirmcountrybolean;
    private int confirmcountry;
    List<String> countryList;
    List<String> countryListTemp;
    ListView list;
    EditText et_choosecountry;
    ChooseCountryAdapter choosecountryadapter;
    PopupWindow countryPopup;
    WindowUtil windowUtil;
    /**
     * Set true before leaving for a photo screen and recomputed in onResume from is_photo.
     */
    private static boolean jumpStop=false;
    /**
     * Index order matches the weight unit wheel and the weight_unit values: 0 kg, 1 lb(s), 2 st.
     */
    String[] weightUnit = new String[]{"kg","lb(s)","st",};
    /**
     * Index order matches the height unit wheel (0 feet, 1 cm), which is the reverse of
     * height_unit, where 1 means feet and 0 means cm.
     */
    String[] heightUnit = new String[]{"feet","cm",};
    int id;
    boolean flagA = false, flagB = false;
    /**
     * Unit codes Done writes into the unit record. They start at 1 (lb(s) and feet) and keep those
     * values when no stored height or weight exists and the user never confirms a picker.
     */
    int weight_unit = 1;
    int height_unit = 1;
    int weight_unit_last = 1;
    int height_unit_last = 1;
    private int activityLevel;//活动量
    /**
     * The first submit press only shows a warning dialog and clears this flag; the next press
     * calls Done.
     */
    private boolean firstFLag = true;
    private UserNetData usernetdata;
    private UserUnitData userunitdata;
    String currentCountry;
    private String hei;
    String curHeightUnit = "feet";
    String curWeightUnit;
    private String wei;
    /**
     * Result of the most recent checkContent call; changeButton reads it to style the submit
     * button.
     */
    private boolean flag = false;
    Handler handler = new Handler() {
        // Passes every message to the default handling; nothing here posts to this handler.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    int currentCountryNum;


    /**
     * Builds the upload records from the current form state. It must run only when checkContent
     * has passed, because it indexes the second word of the height and weight texts and would
     * throw on an empty string. Unit codes come from height_unit and weight_unit, which the
     * pickers or getVal set, not from the text itself.
     */
    final void Done() {

        CommCloudUserV5 commCloudUserV5 = new CommCloudUserV5(this);
        Constants.userCountryCode = countryCode;
        usernetdata.setID(id);
        // dateStr is the unpadded year-month-day string kept in step with the birthday picker; it
        // is converted rather than the displayed text, which is zone-formatted.
        usernetdata.setBirthday(Method.BirthdayToLong(dateStr));

        // Gender is encoded as 0 for male and 1 for female, the same codes getVal reads back.
        int mySex = 0;
        if (TextUtils.equals(sex, "female")) {
            mySex = 1;
        }
        LogUtils.i("补全信息页面的性别：" + mySex + "--" + sex);
        usernetdata.setIsSporter(sporter);
        // The record carries ten email slots, all sent as empty strings.
        usernetdata.setEmail(new String[]{"", "", "", "", "", "", "", "", "", ""});

        usernetdata.setGender(mySex);

        usernetdata.setName(nickname);
        usernetdata.setFirstName("");
        usernetdata.setLastName("");

        String heightStr = mTv_select_height.getText().toString();
        // Height text is either feet-and-inches or centimetres followed by a space and the unit,
        // e.g. "5'7\" feet" splits into "5'7\"" and "feet", and "170 cm" into "170" and "cm".
        String[] height_last = heightStr.split(" ");
        if (height_last[1].equals("feet")) {
            // The feet text is converted to centimetres and then truncated, not rounded, by
            // intValue.
            Float height_float = Method.getHeightFromFeetToCm(height_last[0]);
            int height_int = height_float.intValue();
            usernetdata.setHeight(height_int);
        } else {
            usernetdata.setHeight(Integer.parseInt(height_last[0]));

        }

        String weight_last = mTv_select_weight.getText().toString();
        // Every unit, kg included, goes through the same converter with its unit word appended,
        // e.g. "11:3.5 st" is passed as the stone text plus "st" and parsed back from the returned
        // string.
        String[] weight_lasts = weight_last.split(" ");
        if (weight_lasts[1].equals("lb(s)")) {
            usernetdata.setWeight(Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(weight_lasts[0] + " " + "lb(s)")));
        } else if (weight_lasts[1].equals("st")) {
            usernetdata.setWeight(Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(weight_lasts[0] + " " + "st")));
        } else {
            usernetdata.setWeight(Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(weight_lasts[0] + " " + "kg")));
        }

        usernetdata.setNation(countryCode);
        usernetdata.setUserNation(countryCode);
        LogUtils.i("countryCode:" + countryCode + "-----:" + usernetdata.getWeight() + "-----:" + weight_last);
        usernetdata.setLanguage(AdaptationUtils.getLocale().getLanguage());

        usernetdata.setUsecloud(1);
        usernetdata.setTS(Method.getTS());

        //图片上传
        String image = imageName + ".png";
        // Because ".png" is always appended, image is never empty; the Base64 result being
        // non-empty is what decides whether logo data is attached.
        if (!image.equals("")) {
            String base64Str = Method.PicPathToBase64(image);
            if (!base64Str.equals("")) {
                usernetdata.logo.data = base64Str;
            }
        }
        // logo.TS comes from the photo file name: a new photo's imageName is itself a timestamp
        // string, while without one the stored photo name's part before the first dot is parsed,
        // e.g. "123456.png" gives 123456; no stored photo gives 0.
        if (imageName.equals("")) {
            String str = DbUtils.getInstance().getUserPhotoName(AppsDeviceParameters.CurrentUser_Name);
            LogUtils.i("str内容:" + str);
            if (StringUtils.isEmpty(str)) {
                usernetdata.logo.TS = 0;
            } else {
                String tt = str.split("\\.")[0];
                long tsfile = StringUtils.String2L(tt);
                usernetdata.logo.TS = tsfile;
            }

        } else {
            usernetdata.logo.TS = Long.parseLong(imageName);
            LogUtils.i("usernetdata.logo.TS imageName不为null:" + usernetdata.logo.TS);
        }
        usernetdata.setActivityLevel(activityLevel);

        // All unit fields share one timestamp so the blood pressure, glucose, food and length
        // units keep their stored values but are stamped alongside the height and weight units
        // chosen here.
        Data_TB_Unit myunit = new Data_TB_Unit();
        Long unitTS = Method.getTS();
        myunit.setUserName(AppsDeviceParameters.CurrentUser_Name);
        myunit.setBPUnit(userunitdata.getBP());
        myunit.setBPUnitTS(unitTS);
        myunit.setBGUnit(userunitdata.getBG());
        myunit.setBGUnitTS(unitTS);
        // Maps height_unit to the stored code, where 1 is feet and anything else is cm.
        if (height_unit == 1) {
            myunit.setHeightUnit(1);//0 cm, 1 feet
        } else {
            myunit.setHeightUnit(0);
        }
        myunit.setHeightUnitTS(unitTS);
        // Maps weight_unit to the stored code: 1 lb(s), 2 st, anything else kg.
        if (weight_unit == 1) {
            myunit.setWeightUnit(1);//0 kg, 1 lb(s), 2 st
        } else if (weight_unit == 2) {
            myunit.setWeightUnit(2);
        } else {
            myunit.setWeightUnit(0);
        }
        myunit.setWeightUnitTS(unitTS);
        myunit.setFoodWeightUnit(userunitdata.getFoodWeight());
        myunit.setFoodWeightUnitTS(unitTS);
        myunit.setLengthUnit(userunitdata.getLengthUnit());
        myunit.setLengthUnitTS(unitTS);

        // Temperature unit is not a form field; it is chosen from the region check, 1 inside that
        // region and 0 elsewhere.
        if (Method.isUSArea()) {
            myunit.setTemperatureUnit(1);
        } else {
            myunit.setTemperatureUnit(0);
        }
        myunit.setTemperatureTS(unitTS);

        // User names containing the tested marker go to the older third-party completion task; all
        // others go to the regular one. Both get the same records and the confirmcountry extra,
        // and run on the thread pool instead of the default serial executor.
        if (AppsDeviceParameters.CurrentUser_Name.contains("weixin")) {
                CompleteUserInfoOldThirdAsync completeUserInfoOldThirdAsync = new CompleteUserInfoOldThirdAsync
                        (this, usernetdata, myunit, confirmcountry);
                completeUserInfoOldThirdAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {
            CompleteUserInfoAsync completeUserInfoAsync = new CompleteUserInfoAsync
                    (this, usernetdata, myunit, confirmcountry);
            completeUserInfoAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    /**
     * 隐藏键盘
     */
    final void HindKeyBoard() {

        // Uses the nickname field's window token; each picker and popup calls this first so the
        // keyboard does not cover the dialog.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEt_nickname.getWindowToken(), 0);
    }


    /**
     * Must run before initData, which writes into these views. Click handling for all rows is
     * routed to this activity's onClick.
     */
    private void bindViews() {
        mLl = (FrameLayout)findViewById(R.id.ll_activity_complete_userinfo);
        mRl_multiuser_photo= (RelativeLayout) findViewById(R.id.rl_multiuser_photo);
        mImg_photo = (RoundImageView) findViewById(R.id.img_multiuser_photo);
        mIv_changing_gender = (ImageView)findViewById(R.id.iv_changing_gender);
        mEt_nickname = (EditText)findViewById(R.id.et_bindfamily_nickname);
        mRl_country= (RelativeLayout) findViewById(R.id.rl_choose_country);
        mIv_arror = (ImageView)findViewById(R.id.countryarrow);
        mTv_select_country = (TextView)findViewById(R.id.tv_signup_country);
        mRl_birthday = (RelativeLayout)findViewById(R.id.rl_bindthird_birth);
        mTv_select_birthday = (TextView)findViewById(R.id.tv_bindthird_birth);
        mRl_height = (RelativeLayout)findViewById(R.id.rl_choose_height);
        mTv_select_height = (TextView)findViewById(R.id.tv_bindfamily_height);
        mRl_weight = (RelativeLayout)findViewById(R.id.rl_bindthird_weight);
        mTv_select_weight = (TextView)findViewById(R.id.tv_bindthird_weight);
        mTv_comfirm_tip = (TextView) findViewById(R.id.tv_confirm_tip);
        mBtn_bindaccount = (Button)findViewById(R.id.btn_bind_account);
        completename =(ImageView)findViewById(R.id.completename);

        // The tap target for the photo is the round image itself, not the surrounding row.
        mImg_photo.setOnClickListener(this);
        mIv_changing_gender.setOnClickListener(this);
        mRl_country.setOnClickListener(this);
        mRl_birthday.setOnClickListener(this);
        mRl_height.setOnClickListener(this);
        mRl_weight.setOnClickListener(this);
        mBtn_bindaccount.setOnClickListener(this);

        // The country popup content is inflated once here and reused each time popChooseCountry
        // opens a new PopupWindow around it.
        chooseview = UIUtils.inflate(R.layout.pop_choose_country);
        et_choosecountry = (EditText) chooseview.findViewById(R.id.et_pop_choose_country);
        list = (ListView) chooseview.findViewById(R.id.lv_choose_country);
    }

    /**
     * Attaches the form's input listeners; initData calls it after getVal so that loading the
     * stored nickname does not go through the watcher.
     */
    private void editTextControl() {
       //对界面的监听，隐藏键盘
        mLl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch-down on the root hides the keyboard; returning false lets the touch
                // continue to the views below.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                return false;
            }
        });
        //昵称监听器
        mEt_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable v) {
                // Each nickname edit re-runs the completeness check so the submit button and the
                // name hint follow the text.
                checkContent();

            }
        });

    }

    private void getIntentVal() {
        //获取转递过来的值
        Intent intent = getIntent();
        // Both extras default to 0 and false when the launching intent does not set them;
        // confirmcountry is later passed on to the async task.
        confirmcountry = intent.getIntExtra("confirmcountry", 0);
        confirmcountrybolean = intent.getBooleanExtra("confirmcountrybolean", false);
    }

    private void getVal() {
        // Records in the "confirmcountry" preferences that the profile is not yet confirmed,
        // together with the current user name.
        SharedPreferencesUtils.savePreferenceBoolean("confirmcountry", "confirmcountryunserinfobolean", false);
        SharedPreferencesUtils.savePreferenceString("confirmcountry", "confirmcountrynname",
                AppsDeviceParameters.CurrentUser_Name);

        // Country index comes from the nation stored for the user; the same index selects both the
        // display name and the country code from two parallel lists.
        index_country = AdaptationUtils.getPhoneCountry(new CheckDao(this).getUserNation());

        // Texts are cleared first so any field without stored data stays empty and keeps the
        // submit button disabled.
        mTv_select_country.setText("");
        mTv_select_birthday.setText("");
        mTv_select_height.setText("");
        mTv_select_weight.setText("");
        mIv_arror.setVisibility(View.GONE);

        //获取数据

        userunitdata = new UserUnitData();
        // Both records are filled from the database for the current user; the returned objects
        // replace the new instances.
        usernetdata = new UserNetData();
        usernetdata = DbUtils.getInstance().getUserInfo(AppsDeviceParameters.CurrentUser_Name, usernetdata);
        userunitdata = DbUtils.getInstance().getUnitInfo(AppsDeviceParameters.CurrentUser_Name, userunitdata);
        Bitmap photo = DbUtils.getInstance().getUserPhoto(AppsDeviceParameters.CurrentUser_Name);
        long birthday = usernetdata.getBirthday();
        float weight = usernetdata.getWeight();
        int height = usernetdata.getHeight();
        int gender = usernetdata.getGender();
        usernetdata.getUserNation();
        String name = usernetdata.getName();
        sporter = usernetdata.getIsSporter();
        id = usernetdata.getID();
        activityLevel = usernetdata.getActivityLevel();
        // A stored value of zero or below is replaced with 2, so Done never sends a non-positive
        // value.
        if (sporter <= 0)
        {
            sporter = 2;
        }

        mImg_photo.setRoundImageView(photo);

        String localCountry = AdaptationUtils.localcountry.get(index_country);
        countryCode = AdaptationUtils.localcountryCode.get(index_country);

        mTv_select_country.setText(localCountry);
        mIv_arror.setVisibility(View.VISIBLE);

        // A zero birthday means none is stored: the field stays empty and dateStr keeps its
        // default. Otherwise dateStr, dateString and strDate are rebuilt from the stored value,
        // and the text shows the zone-formatted form.
        if (birthday != 0) {
            dateStr = Method.LongToBirthday(usernetdata.getBirthday());
            dateString = dateStr + " 00:00:00";
            strDate = TestDate.setZone(dateString);
            LogUtils.i("strDate:" + strDate);

            mTv_select_birthday.setText(strDate);
        } else {
            mTv_select_birthday.setText("");
        }

        // Height is stored in centimetres; the unit record decides the display. Unit 0 shows "<cm>
        // cm", any other value shows the converted feet text with " feet". The unit fields are
        // only overwritten when a height exists.
        if (height > 0) {
            height_unit = userunitdata.getHeight();
            height_unit_last = userunitdata.getHeight();
            if (userunitdata.getHeight() == 0) {
                mTv_select_height.setText(usernetdata.getHeight() + " " + "cm");
            } else {
                mTv_select_height.setText(Method.getHeightFromCmToFeet((usernetdata.getHeight() + ""))
                        + " " + "feet");
            }


        } else {

            mTv_select_height.setText("");
        }

        // Weight is stored in kilograms and shown in the stored unit: 1 lb(s), 2 st, anything else
        // kg. With no stored weight the text stays empty and weight_unit keeps its default.
        if (weight > 0) {
            weight_unit = userunitdata.getWeight();
            weight_unit_last = weight_unit;
            if (weight_unit == 1) {
                mTv_select_weight.setText(Method.getWeight_formKgtoLb(usernetdata.getWeight()) + " " + "lb(s)");
            } else if (weight_unit == 2) {
                mTv_select_weight.setText(Method.getWeight_fromKgtoSt(usernetdata.getWeight()) + " " + "st");
            } else {
                mTv_select_weight.setText(usernetdata.getWeight() + " " + "kg");
            }
        }

        // Gender values other than 0 and 1 leave the icon from the layout and sex at its "male"
        // default.
        if (gender == 0) {
            //男
            mIv_changing_gender.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.women_btn_boy));
            sex = "male";
        } else if (gender == 1) {
            mIv_changing_gender.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.women_btn_girl));
            sex = "female";
        }
        if (name != null) {
            mEt_nickname.setText(name);
        }

    }


    /**
     * Order matters: extras first, then stored values into the views, then listeners, then one
     * explicit check to set the initial button state, since the loaded texts did not trigger the
     * watcher.
     */
    private void initData() {

        getIntentVal();
        getVal();
        editTextControl();
        checkContent();

    }

    private void titleinit() {
        // The back button is hidden, so leaving this screen goes only through the submit flow or
        // the system.
        bind_back.setVisibility(View.GONE);
        bind_title.setText(UIUtils.getString(R.string.bind_et_hint_device_nick));
    }

    /**
     * Set while any picker wheel scrolls and cleared when it stops.
     */
    protected boolean timeScrolled;

    /**
     * 点击拍照获取图片
     */
    final void pickPhotoFromCamera() {
        // Tries a specific camera package first: if it is installed and has a launcher activity,
        // the capture intent is sent directly to that component. A missing package or no launcher
        // activity falls back to the generic capture intent. Both routes use the same request code
        // and carry no output Uri, so the result arrives as a bitmap in the "data" extra.
        jumpStop = true;
        is_photo = true;
        boolean isHasMainCamera = false;
        //通过PackagerManager 获取三星隐藏拍照组件
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo pi = packageManager.getPackageInfo("com.sec.android.app.camera", 0);
            Log.i("pi============", pi + "");
            if (pi.packageName != null) {

                PackageManager pm = getPackageManager();
                Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                mainIntent.setPackage(pi.packageName);
                List<ResolveInfo> launchables = pm.queryIntentActivities(mainIntent, 0);
                ResolveInfo launchable = launchables.isEmpty() ? null : launchables.iterator().next();
                if (launchable != null) {
                    String pn = launchable.activityInfo.packageName;
                    String cn = launchable.activityInfo.name;

                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    //通过ComponentName设置photo界面
                    ComponentName cn2 = new ComponentName(pn, cn);
                    Log.i("packageName+++++++++++++++++", pn);
                    Log.i("className+++++++++++++++++", cn);

                    intent.setComponent(cn2);
                    isHasMainCamera = true;
                    startActivityForResult(intent, PHOTO_MAKE_WITH_DATA);
                }
            }

        } catch (NameNotFoundException e) {
            isHasMainCamera = false;
        }
        if (!isHasMainCamera) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, PHOTO_MAKE_WITH_DATA);
        }
    }

    /**
     * 选择本地图片
     */
    final void pickPhotoFromGallery() {
        // The picked image's Uri comes back to onActivityResult, which sends it to the cropper.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        jumpStop = true;
        is_photo = true;
        startActivityForResult(intent, PHOTO_CHOOSE_WITH_DATA);
    }

    /**
     * Any result other than RESULT_OK (a cancelled capture, pick or crop) is ignored without
     * changing the photo or imageName.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d("LL", "onActivityResult ");
        if (resultCode != RESULT_OK) {
            Log.d("LL", "error 1");
            return;
        }

        switch (requestCode) {
            case PHOTO_CHOOSE_WITH_DATA: //自定义相册
                // Gallery picks are not used directly; they always go through the cropper, whose
                // result arrives as PHOTO_CUT.
                Uri uri = data.getData();
                photoCut(uri);
                break;
            case PHOTO_MAKE_WITH_DATA: //自定义拍照
                // A capture with an image Uri goes to the cropper; without a Uri the thumbnail
                // bitmap is cut to a centred square and saved.
                Bitmap bm = (Bitmap) data.getParcelableExtra("data");
                if (bm != null) {
                    if (data.getData() == null) {
                        try {
                            // The save name is a fresh timestamp string; Done uses it both as the
                            // file name with ".png" and, parsed as a long, as the logo timestamp.
                            imageName = Method.getTS() + "";
                            if (Method.isHaveSdcard()) {
                                // 根据屏幕大小截取
                                if ((AppsDeviceParameters.screenWidth == 540 && AppsDeviceParameters.screenHeigh == 888)
                                        || (AppsDeviceParameters.screenWidth == 720 && AppsDeviceParameters.screenHeigh == 1184)) {

                                    Method.saveMyBitmap_low(imageName, Bitmap.createBitmap(bm, bm.getWidth() / 2 - 40, bm.getHeight() / 2 - 40, 80, 80));
                                    mImg_photo.setRoundImageView(Bitmap.createBitmap(bm, bm.getWidth() / 2 - 40, bm.getHeight() / 2 - 40, 80, 80));
                                } else {

                                    Method.saveMyBitmap_low(imageName, Bitmap.createBitmap(bm, bm.getWidth() / 2 - 50, bm.getHeight() / 2 - 50, 100, 100));
                                    mImg_photo.setRoundImageView(Bitmap.createBitmap(bm, bm.getWidth() / 2 - 50, bm.getHeight() / 2 - 50, 100, 100));
                                }

                            } else {
                                Toast.makeText(CompleteUserInfo.this, getResources().getString(R.string.userinformation_inserthkalert4), Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException e1) {
                            Log.d("LL", "error IOException(红米无SD卡无权限)");
                            e1.printStackTrace();
                            Toast.makeText(CompleteUserInfo.this, getResources().getString(R.string.userinformation_inserthkalert4), Toast.LENGTH_SHORT).show();
                            return;
                        } catch (Exception e) {
                            Log.d("LL", "error 4");
                            Toast.makeText(CompleteUserInfo.this, getResources().getString(R.string.userinformation_inserthkalert6), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Uri imageUri = data.getData();
                        photoCut(imageUri);
                    }
                    System.out.println("开始点我截图片啊2！！！！！！！！！！！！");
                } else {
                    Log.d("LL", "error 3");
                    Toast.makeText(CompleteUserInfo.this, getResources().getString(R.string.userinformation_inserthkalert6), Toast.LENGTH_SHORT).show();
                }
                // Reached after a camera result is handled unless one of the catches returned
                // early.
                Method.isFristIntoUserInfo = false;
                break;
            case PHOTO_CUT://自定义裁剪
                // photoCut asks for return-data, so the cropped bitmap comes back in the "data"
                // extra rather than as a file.
                Bundle extras = data.getExtras();
                Bitmap photo1 = null;
                if (extras != null) {
                    photo1 = extras.getParcelable("data");
                }
                if (photo1 != null) {
                    try {
                        // imageName takes the new timestamp before the SD card check, so it is
                        // replaced even when the card is absent and the toast is shown.
                        imageName = Method.getTS() + "";
                        if (Method.isHaveSdcard()) {
                            Method.saveMyBitmap_low(imageName, photo1);
                            mImg_photo.setRoundImageView(photo1);
                        } else {
                            Toast.makeText(CompleteUserInfo.this, getResources().getString(R.string.userinformation_inserthkalert4), Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException e1) {
                        Log.d("LL", "error IOException(红米无SD卡无权限)");
                        e1.printStackTrace();
                        Toast.makeText(CompleteUserInfo.this, getResources().getString(R.string.userinformation_inserthkalert4), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.d("LL", "error 4");
                        e.printStackTrace();
                        Toast.makeText(CompleteUserInfo.this, getResources().getString(R.string.userinformation_inserthkalert5), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.d("LL", "error 5");
                    Toast.makeText(CompleteUserInfo.this, getResources().getString(R.string.userinformation_inserthkalert5), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }


    /**
     * Each popup button dismisses the popup after acting; the picker buttons start their activity
     * first.
     */
    private OnClickListener canClickListener = new OnClickListener() {
        public void onClick(View v) {
            pop.dismiss();
        }
    };
    private OnClickListener choClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            pickPhotoFromGallery();
            pop.dismiss();
        }
    };
    private OnClickListener phoClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            pickPhotoFromCamera();
            pop.dismiss();
        }
    };

    /**
     * Builds a full-screen popup with a translucent black backdrop (alpha 80 of 255) and three
     * buttons, shown from the bottom of the root layout. A new PopupWindow is stored in pop each
     * time, so the shared button listeners always dismiss the latest one.
     */
    private void showDialag() {
        final View popView = getLayoutInflater().inflate(R.layout.popup_message_select_photo, null);
        popView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popView.setBackgroundColor(Color.BLACK);
        popView.getBackground().setAlpha(80);
        pop = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // 动画效果、
        pop.setAnimationStyle(R.style.AnimBottom);
        pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_bg));
        btn_dia_cancel = (Button) popView.findViewById(R.id.btn_dia_cancel);
        String languageCancel = getResources().getString(R.string.main_cancel);
        // Labels longer than 26 characters get a smaller text size so long translations fit the
        // buttons.
        if (languageCancel.length() > 26) {
            btn_dia_cancel.setTextSize(20);
        }
        btn_dia_cancel.setOnClickListener(canClickListener);
        btn_dia_choose = (Button) popView.findViewById(R.id.btn_dia_choose);
        String languageChooseAlbum = getResources().getString(R.string.Choose_album);
        if (languageChooseAlbum.length() > 26) {
            btn_dia_choose.setTextSize(20);
        }
        btn_dia_choose.setOnClickListener(choClickListener);
        btn_dia_photo = (Button) popView.findViewById(R.id.btn_dia_photo);
        String languagePhoto = getResources().getString(R.string.photo);
        if (languagePhoto.length() > 26) {
            btn_dia_photo.setTextSize(20);
        }
        btn_dia_photo.setOnClickListener(phoClickListener);
        pop.showAtLocation((View) findViewById(R.id.ll_activity_complete_userinfo), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Empty until a photo is saved in this session, then the timestamp string used as its file
     * name.
     */
    String imageName = "";//头像名称

    /**
     * Opens the searchable country list. The highlighted entry is found from the currently
     * displayed country name. The text views lose focus while the list is open and regain it when
     * it is dismissed.
     */
    private void popChooseCountry() {
        currentCountry = mTv_select_country.getText().toString();
        currentCountryNum = AdaptationUtils.getDisplayCountryNameHelp(currentCountry);
        clearFocus();
        // countryList is the list given to the adapter; the search watcher below filters it in
        // place and notifies the adapter, so the visible rows follow its contents.
        countryList = new ArrayList<String>();
        countryList.clear();
        countryList.addAll(AdaptationUtils.localcountry);
        choosecountryadapter = new ChooseCountryAdapter(CompleteUserInfo.this, countryList, currentCountryNum);

        list.setAdapter(choosecountryadapter);
        choosecountryadapter.notifyDataSetChanged();
        windowUtil = new WindowUtil();
        windowUtil.backgroundAlpha(0.8f, CompleteUserInfo.this);
        // Width is three quarters of the screen and height is the screen minus the top view
        // height; the same three-quarter width is used as the horizontal offset from baseview.
        countryPopup = new PopupWindow(chooseview, AdaptationUtils.getScreenWidth() * 3 / 4, AdaptationUtils.getScreenHeigh() -
                UIUtils.getDimens(R.dimen.person_topview_height_120));
        countryPopup.showAsDropDown(baseview, AdaptationUtils.getScreenWidth() * 3 / 4, 0);
        // Focusability changed after showing only takes effect on update, which lets the search
        // field receive the keyboard.
        countryPopup.setFocusable(true);
        countryPopup.update();//更新位置

        countryPopup.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager inputMethodManager = (InputMethodManager) baseview.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(et_choosecountry.getWindowToken(), 0);
                }
                return false;
            }
        });
        countryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes what opening did: restores full window brightness, gives focus back to
                // the text views and hides the keyboard.
                windowUtil.backgroundAlpha(1f, CompleteUserInfo.this);
                getFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) baseview.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(et_choosecountry.getWindowToken(), 0);
                }
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String clickCountry = "";
                // With an empty search the clicked position indexes countryList; while a search is
                // active it indexes countryListTemp, the copy taken after the last text change.
                if (StringUtils.isEmpty(et_choosecountry.getText().toString())) {
                    clickCountry = countryList.get(position);
                    Log.i("*****************", position + ":");
                    Log.i("*****************", clickCountry);

                } else {
                    clickCountry = countryListTemp.get(position);
                }
                // The popup closes only when the search field does not hold focus; otherwise it
                // stays open with the new country already applied.
                if (!et_choosecountry.isFocused() && countryPopup != null && countryPopup.isShowing()) {
                    countryPopup.dismiss();
                    countryPopup = null;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) baseview.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The country code is looked up by the clicked name's index in the full list, so
                // the code always matches the displayed name even when the position came from a
                // filtered list.
                int indexCountry = AdaptationUtils.getDisplayCountryNameHelp(clickCountry);
                mTv_select_country.setText(clickCountry);

                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(et_choosecountry.getWindowToken(), 0);
                    }
                    mIv_arror.setVisibility(View.VISIBLE);

                // Clearing the search text runs the watcher again, which refills countryList with
                // every country.
                et_choosecountry.setText("");
                countryCode = AdaptationUtils.localcountryCode.get(indexCountry);
                checkContent();
            }


        });
        countryListTemp = new ArrayList<String>();
        et_choosecountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is a case-insensitive substring match over the full list. Names
                // shorter than the typed text are skipped since they cannot contain it. Example:
                // typing "ger" keeps "Germany" and also "Algeria", because "ALGERIA" contains
                // "GER". An empty search keeps every name.
                int textLength = et_choosecountry.getText().length();
                countryList.clear();
                for (int i = 0; i < AdaptationUtils.localcountry.size(); i++) {
                    String countryName = AdaptationUtils.localcountry.get(i);
                    if (textLength <= countryName.length()) {
                        if (countryName.toUpperCase().contains(et_choosecountry.getText().toString().toUpperCase())) {
                            countryList.add(countryName);
                        }
                    }
                }

                choosecountryadapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Snapshots the filtered list so item clicks during a search use the positions the
                // adapter is showing.
                countryListTemp.clear();
                countryListTemp.addAll(countryList);
            }
        });

    }

    /**
     * Stops the four read-only text views from taking focus while the country popup is open;
     * getFocus undoes this.
     */
    public void clearFocus() {
        mTv_select_country.setFocusable(false);
        mTv_select_birthday.setFocusable(false);
        mTv_select_height.setFocusable(false);
        mTv_select_weight.setFocusable(false);

    }

    public void getFocus() {
        mTv_select_country.setFocusable(true);
        mTv_select_birthday.setFocusable(true);
        mTv_select_height.setFocusable(true);
        mTv_select_weight.setFocusable(true);

    }

    String strDate;

    /**
     * Returning from a photo screen consumes is_photo once and keeps jumpStop true; any other
     * resume sets jumpStop false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (is_photo) {
            is_photo = false;
            jumpStop = true;
        } else {
            jumpStop = false;
        }
    }

    /**
     * 调用手机系统裁剪功能
     *
     * @param uri
     */
    public void photoCut(Uri uri) {
        // Sends the image Uri to the system crop action, asking for a square 120x120 result
        // returned inline; the answer arrives as PHOTO_CUT.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 120);
        intent.putExtra("outputY", 120);
        intent.putExtra("return-data", true);
        jumpStop = true;
        is_photo = true;
        startActivityForResult(intent, PHOTO_CUT);
    }


    /**
     * The unit is taken from the display text, so an empty height counts as cm.
     */
    private void setCurUnit() {
        String curHeight = mTv_select_height.getText().toString();
        if (curHeight.contains("feet")) {
            curHeightUnit = "feet";
        } else {
            curHeightUnit = "cm";
        }
    }
    /**
     * kg is tested first; an empty or unrecognised text also falls back to kg. "lb(s)" does not
     * contain "st", so the checks do not overlap.
     */
    private void setWeightCurUnit() {
        String curWeight = mTv_select_weight.getText().toString();
        if (curWeight.contains("kg")) {
            curWeightUnit = "kg";
        } else if (curWeight.contains("lb(s)")) {
            curWeightUnit = "lb(s)";
        } else if(curWeight.contains("st")){
            curWeightUnit = "st";
        }else {
            curWeightUnit = "kg";
        }
    }

    /**
     * Reads all five texts into fields and sets flag only when every one is non-empty. Gender and
     * photo do not count. It shows the name hint icon only while the nickname is empty, and
     * restyles the button through changeButton.
     */
    public boolean checkContent() {
        String country = mTv_select_country.getText().toString();
        bir = mTv_select_birthday.getText().toString();
        hei = mTv_select_height.getText().toString();
        wei = mTv_select_weight.getText().toString();
        nickname = mEt_nickname.getText().toString();

        // Done relies on this check: it runs only from the enabled button, and it splits the
        // height and weight texts assuming a value and a unit word are present.
        if (StringUtils.isEmpty(nickname) || StringUtils.isEmpty(country) || StringUtils.isEmpty(bir)
                || StringUtils.isEmpty(hei) || StringUtils.isEmpty(wei)) {
            flag = false;
        } else {
            flag = true;
        }
        if (!StringUtils.isEmpty(nickname)) {
            completename.setVisibility(View.GONE);

        } else {
            completename.setVisibility(View.VISIBLE);

        }
        LogUtils.i("country:" + country);
        LogUtils.i("bir:" + bir);
        LogUtils.i("hei:" + hei);
        LogUtils.i("wei:" + wei);
        LogUtils.i("nickname:" + nickname);
        LogUtils.i("sex:" + sex);
        LogUtils.i("flag:" + flag);

        changeButton();
        return flag;
    }

    /**
     * Enabled and disabled states differ in background, text colour and clickability; the disabled
     * text uses a fixed grey.
     */
    public void changeButton() {
        if (flag) {
            mBtn_bindaccount.setEnabled(true);
            mBtn_bindaccount.setBackgroundResource(R.drawable.signup_btn);
            mBtn_bindaccount.setTextColor(UIUtils.getColor(R.color.btn_settings_connect));
        } else {
            mBtn_bindaccount.setEnabled(false);
            mBtn_bindaccount.setBackgroundResource(R.drawable.userinfo_btn_bg);
            mBtn_bindaccount.setTextColor(0xff989898);
        }

    }

    @Override
    public void onClick(View v) {
        // Re-reading the form first makes nickname and the other fields current before any branch,
        // including the submit path into Done.
        checkContent();
        switch (v.getId()) {
            case R.id.btn_bind_account:

                LogUtils.i("country:" + country);
                LogUtils.i("sex:" + sex);
                LogUtils.i("strDate:" + strDate);
                LogUtils.i("nickname:" + nickname);
                LogUtils.i("countryCode:" + countryCode);
                // The first press only shows the incomplete-information warning; the flag is an
                // instance field, so the warning appears once per activity instance.
                if (firstFLag) {
                    dialogShow(getResources().getString(R.string.bindfamily_alert),
                            UIUtils.getString(R.string.reg_acc_not_enough_info_warning), CompleteUserInfo.this);
                    firstFLag = false;
                } else {
                    Done();
                }


                break;
            case R.id.img_multiuser_photo:
                HindKeyBoard();
                showDialag();
                break;
            case R.id.iv_changing_gender:
                HindKeyBoard();
                // Toggles between the two values and updates the icon to match.
                if (TextUtils.equals(sex, "male")) {
                    mIv_changing_gender.setBackgroundResource(R.drawable.women_btn_girl);
                    sex = "female";
                } else if (TextUtils.equals(sex, "female")) {
                    mIv_changing_gender.setBackgroundResource(R.drawable.women_btn_boy);
                    sex = "male";
                }
                break;
            case R.id.rl_choose_country:
                HindKeyBoard();
                popChooseCountry();
                break;
            case R.id.rl_bindthird_birth:
                HindKeyBoard();
                // strDate is rebuilt from the stored dateStr before the picker opens; the picker
                // itself also starts from dateStr.
                dateString = dateStr + " 00:00:00";
                strDate = TestDate.setZone(dateString);
                SetDateByWheel(v);
                break;
            case R.id.rl_choose_height:
                HindKeyBoard();
                SetHeightByWheel(v);

                break;
            case R.id.rl_bindthird_weight:
                HindKeyBoard();
                SetWeightByWheel(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's layout is placed into the base activity's container, then views are bound
        // before initData fills them.
        contentView = UIUtils.inflate(R.layout.activity_complete_userinfo);
        fl.addView(contentView);
        bindViews();
        titleinit();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the one-time warning for this instance as the activity is destroyed.
        firstFLag = true;
    }

    /**
     * Returns false for every key without calling super, so the default Activity key handling,
     * including back key tracking, does not run here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**身高选择**/
    public void SetHeightByWheel(View v) {

        // Opens a three-wheel dialog: unit (feet or cm), whole feet, and a second wheel that holds
        // inches in feet mode or centimetres in cm mode. An empty field starts at "170 cm".
        // Confirming writes the text and height_unit; cancelling changes nothing.
        LayoutInflater factory = LayoutInflater.from(this);
        final View view = factory.inflate(R.layout.activity_dialog_height_wheel, null);
        String height_old = mTv_select_height.getText().toString();
        String height = "";
        if (StringUtils.isEmpty(height_old)) {
            height_old = "170 cm";
        }
        if (height_old.contains("feet")) {
            height = "feet";
        } else {
            height = "cm";
        }
        setCurUnit();
        final WheelView unitpick = (WheelView) view.findViewById(R.id.unit);
        StringWheelAdapter adapt = new StringWheelAdapter(heightUnit);
        unitpick.setAdapter(adapt);
        final WheelView feetpick = (WheelView) view.findViewById(R.id.feet);
        final WheelView cmpick = (WheelView) view.findViewById(R.id.cm);


        // Feet mode: the feet wheel runs 0 to 8 with index equal to value, the inches wheel 1 to
        // 11 with index equal to inches minus one. At 8 feet the inches wheel is limited to 0 to
        // 4.
        if (height.equals("feet"))// feet
        {

            unitpick.setCurrentItem(0);

            feetpick.setVisibility(View.VISIBLE);
            NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(0, 8, "%01d");
            feetpick.setAdapter(numericWheelAdapter1);
            feetpick.setLabel("'");

            NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 11, "%01d");
            cmpick.setAdapter(numericWheelAdapter2);
            cmpick.setLabel("\"");


            // Example: "5'7\" feet" splits on the apostrophe into "5" and "7\" feet", and the
            // second part splits on the quote to give "7", so the wheels start at feet index 5 and
            // inches index 6.
            String hei_old = height_old.split("'")[0];

            String hei_old1 = height_old.split("'")[1];
            String hei_old2 = hei_old1.split("\"")[0];
            int feet = Integer.parseInt(hei_old);
            int inches = Integer.parseInt(hei_old2);
            if (feet == 8) {
                NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(0, 4, "%01d");
                cmpick.setAdapter(numericWheelAdapter3);
            }

            feetpick.setCurrentItem(feet);
            cmpick.setCurrentItem(inches - 1);
        } else//cm
        {

            // cm mode: the feet wheel is hidden and the second wheel runs 2 to 255 cm with index
            // equal to cm minus 2, e.g. "170 cm" selects index 168.
            unitpick.setCurrentItem(1);

            feetpick.setVisibility(View.INVISIBLE);
            feetpick.setLabel(" ");

            NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(2, 255, "%01d");
            cmpick.setAdapter(numericWheelAdapter2);
            cmpick.setLabel(" ");

            float hei_old1f = Float.parseFloat(height_old.split(" ")[0]);
            int hei_old1i = (int) hei_old1f;

            cmpick.setCurrentItem(hei_old1i - 2);
        }


        OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                timeScrolled = true;
            }

            public void onScrollingFinished(WheelView wheel) {
                timeScrolled = false;
                // Only a change on the unit wheel reconfigures the other two; scrolling feet or
                // inches does not change their ranges.
                if (wheel == unitpick) {
                    switchHeightWheels(unitpick.getCurrentItem(), feetpick, cmpick);
                }
            }
        };

        unitpick.addScrollingListener(scrolledListener);
        feetpick.addScrollingListener(scrolledListener);
        cmpick.addScrollingListener(scrolledListener);



        new AlertDialog.Builder(this).setView(view)
                .setPositiveButton(R.string.device_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                int a = unitpick.getCurrentItem();
                                int b = feetpick.getCurrentItem();
                                int c = cmpick.getCurrentItem();
                                String hei_value;
                                // Wheel index 0 means feet: b feet and c+1 inches, e.g. b 5 and c
                                // 6 give "5'7\" feet". Otherwise the text is c+2 centimetres, e.g.
                                // c 168 gives "170 cm".
                                if (a == 0) {

                                    String end_value = String.valueOf(c + 1);
                                    hei_value = b + "'" + end_value + "\"";
                                    hei_value = hei_value + " " + "feet";

                                    height_unit = 1;

                                } else //cm
                                {
                                    hei_value = (c + 2) + " " + "cm";
                                    height_unit = 0;

                                }

                                mTv_select_height.setText(hei_value);
                                LogUtils.i("hei_value:" + hei_value);

                                checkContent();

                            }
                        })
                .setNegativeButton(R.string.n_o,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // 取消
                            }
                        })
                .create().show();


    }



    /**
     * Converts the current reading when the unit wheel changes, using the feet wheel's visibility
     * to know which mode is shown; if they already agree nothing happens.
     */
    private void switchHeightWheels(int unit, WheelView feetpick, WheelView cmpick) {
        boolean feetShown = feetpick.getVisibility() == View.VISIBLE;
        if (unit == 0 && !feetShown) {
            // Expects the converted text to hold whole feet and inches separated by an apostrophe.
            // Zero inches is clamped to index 0 so the wheel index never goes negative.
            String feet = Method.getHeightFromCmToFeet((cmpick.getCurrentItem() + 2) + "");
            int wholeFeet = Integer.parseInt(feet.split("'")[0]);
            int inches = Integer.parseInt(feet.split("'")[1]);
            feetpick.setVisibility(View.VISIBLE);
            feetpick.setAdapter(new NumericWheelAdapter(0, 8, "%01d"));
            feetpick.setLabel("'");
            cmpick.setAdapter(new NumericWheelAdapter(wholeFeet == 8 ? 0 : 1, wholeFeet == 8 ? 4 : 11, "%01d"));
            cmpick.setLabel("\"");
            feetpick.setCurrentItem(wholeFeet);
            cmpick.setCurrentItem(Math.max(inches - 1, 0));
        } else if (unit == 1 && feetShown) {
            // The shown feet and inches are rebuilt into the same text form the converter reads,
            // and the result is truncated to whole centimetres before selecting index cm minus 2.
            int cm = (int) Method.getHeightFromFeetToCm(feetpick.getCurrentItem() + "'" + (cmpick.getCurrentItem() + 1) + "\"");
            feetpick.setVisibility(View.INVISIBLE);
            feetpick.setLabel(" ");
            cmpick.setAdapter(new NumericWheelAdapter(2, 255, "%01d"));
            cmpick.setLabel(" ");
            cmpick.setCurrentItem(cm - 2);
        }
    }

    /**生日选择**/
    public void SetDateByWheel(View v) {
        // Opens a day, month and year wheel dialog preset from dateStr. All "current" limits use
        // the GMT calendar, so dates after today in GMT cannot be chosen in the current year and
        // month. Confirming updates dateStr and the displayed text; cancelling changes nothing.
        LayoutInflater factory = LayoutInflater.from(this);
        final View view = factory.inflate(R.layout.activity_dialog_time_wheel, null);

        final WheelView daypick = (WheelView) view.findViewById(R.id.day);
        final WheelView monthpick = (WheelView) view.findViewById(R.id.month);
        final Calendar c;

        c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT"));

        final WheelView yearPick = (WheelView) view.findViewById(R.id.year);
        // Years run from 1900 to the current year, so a year's wheel index is the year minus 1900.
        NumericWheelAdapter adapter = new NumericWheelAdapter(1900, c.get(Calendar.YEAR), "%04d");
        yearPick.setAdapter(adapter);
        yearPick.setLabel("");


        String verStr = dateStr + " 00:00:00";
        // The parsed value is in seconds, hence the multiplication by 1000 before it is read as a
        // GMT calendar date.
        long verTS = Method.String2TS(verStr);

        Calendar c1 = Calendar.getInstance();
        c1.setTimeZone(TimeZone.getTimeZone("GMT"));
        c1.setTimeInMillis(verTS * 1000);

        // When the preset year is the current one, months stop at the current month, and days stop
        // at today only if the preset month is also the current one. Otherwise months are 1 to 12
        // and days a fixed 1 to 31 regardless of month.
        if (c1.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            NumericWheelAdapter calendar7 = new NumericWheelAdapter(1, c.get(Calendar.MONTH) + 1, "%01d");
            monthpick.setAdapter(calendar7);
            monthpick.setLabel("");

            monthpick.setCyclic(false);


            if (c1.get(Calendar.MONTH) + 1 == (c.get(Calendar.MONTH) + 1)) {
                NumericWheelAdapter calendar8 = new NumericWheelAdapter(1, c.get(Calendar.DAY_OF_MONTH), "%01d");
                daypick.setAdapter(calendar8);
                daypick.setLabel("");
                daypick.setCyclic(false);


            } else {
                NumericWheelAdapter calendar8 = new NumericWheelAdapter(1, 31, "%01d");
                daypick.setAdapter(calendar8);
                daypick.setLabel("");
                daypick.setCyclic(false);


            }

        } else {
            Log.i("", "diff");

            NumericWheelAdapter calendar7 = new NumericWheelAdapter(1, 12, "%01d");
            monthpick.setAdapter(calendar7);
            monthpick.setLabel("");
            monthpick.setCyclic(false);

            NumericWheelAdapter calendar8 = new NumericWheelAdapter(1, 31, "%01d");
            daypick.setAdapter(calendar8);
            daypick.setLabel("");
            daypick.setCyclic(false);

        }

        // Wheel indexes are value minus one for day and month; the default "1988-1-1" selects day
        // 0, month 0 and year index 88.
        daypick.setCurrentItem(c1.get(Calendar.DAY_OF_MONTH) - 1);
        monthpick.setCurrentItem(c1.get(Calendar.MONTH) + 1 - 1);
        yearPick.setCurrentItem(c1.get(Calendar.YEAR) - 1900);



        final OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                timeScrolled = true;
            }

            public void onScrollingFinished(WheelView wheel) {
                timeScrolled = false;
                // Only year changes adjust the ranges. Moving into the current year caps months,
                // and days too if the selected month is the current one. Moving to any other year
                // restores 12 months but leaves the day wheel as it was.
                if (wheel != yearPick) {
                    return;
                } else {
                    Calendar now = Calendar.getInstance();
                    now.setTimeZone(TimeZone.getTimeZone("GMT"));
                    int n_year = yearPick.getCurrentItem() + 1900;//year
                    int n_month = monthpick.getCurrentItem() + 1;//month
                    if (n_year == now.get(Calendar.YEAR)) {
                        NumericWheelAdapter calendar7 = new NumericWheelAdapter(1, now.get(Calendar.MONTH) + 1, "%01d");
                        monthpick.setAdapter(calendar7);
                        monthpick.setLabel("");
                        monthpick.setCyclic(false);


                        if (n_month == (now.get(Calendar.MONTH) + 1)) {
                            NumericWheelAdapter calendar8 = new NumericWheelAdapter(1, now.get(Calendar.DAY_OF_MONTH), "%01d");
                            daypick.setAdapter(calendar8);
                            daypick.setLabel("");
                            daypick.setCyclic(false);


                        } else {
                            NumericWheelAdapter calendar8 = new NumericWheelAdapter(1, 31, "%01d");
                            daypick.setAdapter(calendar8);
                            daypick.setLabel("");
                            daypick.setCyclic(false);

                        }

                    } else {
                        NumericWheelAdapter calendar7 = new NumericWheelAdapter(1, 12, "%01d");
                        monthpick.setAdapter(calendar7);
                        monthpick.setLabel("");
                        monthpick.setCyclic(false);


                    }
                }
            }
        };
        daypick.addScrollingListener(scrollListener);
        monthpick.addScrollingListener(scrollListener);
        yearPick.addScrollingListener(scrollListener);


        new AlertDialog.Builder(this).setView(view)
                .setPositiveButton(R.string.device_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                int year = yearPick.getCurrentItem() + 1900;
                                int month = monthpick.getCurrentItem() + 1;
                                int day = daypick.getCurrentItem() + 1;

                                // The date is built without zero padding, e.g. year 1990, month 3,
                                // day 7 gives "1990-3-7". The display text is the zone-formatted
                                // form of that date at midnight.
                                String temp_select_birthday = year + "-" + month + "-" + day + " 00:00:00";

                                String time1 = TestDate.setZone(temp_select_birthday);


                                dateStr = year + "-" + month + "-" + day;

                                LogUtils.i("确定的dateStr:" + dateStr);

                                mTv_select_birthday.setText(time1);

                                checkContent();

                            }
                        })
                .setNegativeButton(R.string.n_o,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // 取消
                            }
                        })
                .create().show();


    }

    /**
     * Opens a six-wheel weight dialog: unit, tens of stones, then four digit wheels. For kg and
     * lb(s) the digits are hundreds, tens, ones and tenths. For st they are stone ones, pound
     * tens, pound ones and tenths. An empty field starts at "152 lb(s)". Range caps come from the
     * starting value only, because the scroll listener never changes adapters.
     */
    public void SetWeightByWheel(View v) {
        setWeightCurUnit();
        LayoutInflater factory = LayoutInflater.from(this);
        final View view = factory.inflate(R.layout.activity_dialog_weight_wheel, null);


        String weight_old = mTv_select_weight.getText().toString();
        if (StringUtils.isEmpty(weight_old)) {
            weight_old = "152 lb(s)";
        }

        // The unit is detected in the order st, lb(s), kg, and "st" also remains the fallback when
        // none matches.
        String weight = "st";
        if (weight_old.contains("st")) {
            weight = "st";

        } else if (weight_old.contains("lb(s)")) {
            weight = "lb(s)";

        } else if (weight_old.contains("kg")) {
            weight = "kg";
        }

        final WheelView unitpick = (WheelView) view.findViewById(R.id.unit);
        StringWheelAdapter adapt = new StringWheelAdapter(weightUnit);
        unitpick.setAdapter(adapt);

        final WheelView threepick = (WheelView) view.findViewById(R.id.three);//st的十位，只在st时显示

        NumericWheelAdapter numericWheelAdapterfirst = new NumericWheelAdapter(0, 2, "%01d");
        threepick.setAdapter(numericWheelAdapterfirst);
        threepick.setLabel(" ");

        final WheelView firstpick = (WheelView) view.findViewById(R.id.first);
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(0, 9, "%01d");
        firstpick.setAdapter(numericWheelAdapter);

        if (weight.equals("st")) {
            firstpick.setLabel(":");
        } else {
            firstpick.setLabel(" ");
        }


        final WheelView secondpick = (WheelView) view.findViewById(R.id.second);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(0, 9, "%01d");
        secondpick.setAdapter(numericWheelAdapter1);


        final WheelView four = (WheelView) view.findViewById(R.id.four);//小数点
        NumericWheelAdapter numericWheelAdapterpoint = new NumericWheelAdapter(0, 9, "%01d");
        four.setAdapter(numericWheelAdapterpoint);
        four.setLabel(".");

        final WheelView five = (WheelView) view.findViewById(R.id.five);
        NumericWheelAdapter numericWheelAdapterleft = new NumericWheelAdapter(0, 9, "%01d");
        five.setAdapter(numericWheelAdapterleft);


        Log.i("体重单位", weight);

        if (weight.equals("st")) {
            unitpick.setCurrentItem(2);
            threepick.setVisibility(View.VISIBLE);
            // Stone text is "stones:pounds" before the unit, e.g. "11:3.5 st" gives "11" and
            // "3.5". The casts apply before the divisions, so the pounds split as 3 into tens 0
            // and ones 3, and the tenths digit comes from 35 % 10 = 5.
            String[] wei_old_arr = weight_old.split(" ")[0].trim().split(":");
            Log.i("valst", "|" + wei_old_arr + "|");

            int left = Integer.parseInt(wei_old_arr[0]) / 10;
            int right = Integer.parseInt(wei_old_arr[0]) - left * 10;
            int point = (int) Float.parseFloat(wei_old_arr[1])/10;
            int left2 = (int) Float.parseFloat(wei_old_arr[1]) - point * 10;
            int right2 = (int) (Float.parseFloat(wei_old_arr[1])*10);
            // At 20 or more stones the stone ones wheel is capped at 5. At exactly 25 the pound
            // wheels are capped so the largest reachable value is 25:2.7. Below 25 the pound tens
            // wheel runs 0 to 1.
            if (left == 2) {

                numericWheelAdapter = new NumericWheelAdapter(0, 5, "%01d");
                firstpick.setAdapter(numericWheelAdapter);
                if(right == 5){
                    numericWheelAdapter1 = new NumericWheelAdapter(0, 0, "%01d");
                    secondpick.setAdapter(numericWheelAdapter1);
                    numericWheelAdapterpoint = new NumericWheelAdapter(0, 2, "%01d");
                    four.setAdapter(numericWheelAdapterpoint);
                    if (left2 == 2){
                        numericWheelAdapterleft = new NumericWheelAdapter(0, 7, "%01d");
                        five.setAdapter(numericWheelAdapterleft);
                    }
                }else {
                    numericWheelAdapter1 = new NumericWheelAdapter(0, 1, "%01d");
                    secondpick.setAdapter(numericWheelAdapter1);
                }

            } else {
                numericWheelAdapter1 = new NumericWheelAdapter(0, 1, "%01d");
                secondpick.setAdapter(numericWheelAdapter1);
            }
            // With pound tens of 1 the pound ones wheel is capped at 3, so pounds stay at 13 or
            // less.
            if(point == 1){
                numericWheelAdapterpoint = new NumericWheelAdapter(0, 3, "%01d");
                four.setAdapter(numericWheelAdapterpoint);
            }

            threepick.setCurrentItem(left);
            firstpick.setCurrentItem(right);
            secondpick.setCurrentItem(point);
            four.setCurrentItem(left2);
            five.setCurrentItem(right2%10);

        }
        else if (weight.equals("lb(s)"))
        {
            unitpick.setCurrentItem(1);
            threepick.setVisibility(View.INVISIBLE);

            Log.i("vallb", "|" + weight_old.split(" ")[0].trim() + "|");

            // Example "152 lb(s)": 152/100 gives hundreds 1, (152-100)/10 gives tens 5, the
            // remainder gives ones 2, and 1520 % 10 gives tenths 0. The hundreds wheel runs 0 to
            // 3, and the nested caps make 352.7 the highest reachable value when starting at 300
            // or more.
            float wei_old_f = Float.parseFloat(weight_old.split(" ")[0].trim());
            int left = (int) wei_old_f/100;
            int point = ((int)wei_old_f- left * 100)/10;
            int right = (int)wei_old_f-left*100-point*10;
            int point2 = (int) (wei_old_f*10);
            numericWheelAdapter = new NumericWheelAdapter(0, 3, "%01d");
            firstpick.setAdapter(numericWheelAdapter);
            if (left == 3){
                numericWheelAdapter1 = new NumericWheelAdapter(0, 5, "%01d");
                secondpick.setAdapter(numericWheelAdapter1);
                if (point == 5){
                    numericWheelAdapterpoint = new NumericWheelAdapter(0, 2, "%01d");
                    four.setAdapter(numericWheelAdapterpoint);
                    if (right == 2){
                        numericWheelAdapterleft = new NumericWheelAdapter(0, 7, "%01d");
                        five.setAdapter(numericWheelAdapterleft);
                    }
                }

            }

            firstpick.setCurrentItem(left);
            secondpick.setCurrentItem(point);
            four.setCurrentItem(right);
            five.setCurrentItem(point2%10);
        } else {
            unitpick.setCurrentItem(0);
            threepick.setVisibility(View.INVISIBLE);
            // Same digit split as lb(s), e.g. "72.5 kg" gives hundreds 0, tens 7, ones 2 and
            // tenths 5. The hundreds wheel runs 0 to 1, and the nested caps make 160.0 the highest
            // reachable value when starting at 100 or more.
            float wei_old_f = Float.parseFloat(weight_old.split(" ")[0].trim());
            int left = (int) wei_old_f/100;
            int point = ((int)wei_old_f- left * 100)/10;
            int right = (int)wei_old_f-left*100-point*10;
            int point2 = (int) (wei_old_f*10);
            numericWheelAdapter = new NumericWheelAdapter(0, 1, "%01d");
            firstpick.setAdapter(numericWheelAdapter);
            if (left == 1){
                numericWheelAdapter1 = new NumericWheelAdapter(0, 6, "%01d");
                secondpick.setAdapter(numericWheelAdapter1);
                if (point == 6){
                    numericWheelAdapterpoint = new NumericWheelAdapter(0, 0, "%01d");
                    four.setAdapter(numericWheelAdapterpoint);
                    if (right == 0){
                        numericWheelAdapterleft = new NumericWheelAdapter(0, 0, "%01d");
                        five.setAdapter(numericWheelAdapterleft);
                    }
                }
            }
            firstpick.setCurrentItem(left);
            secondpick.setCurrentItem(point);
            four.setCurrentItem(right);
            five.setCurrentItem(point2%10);


        }


        OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                timeScrolled = true;
            }

            public void onScrollingFinished(WheelView wheel) {
                timeScrolled = false;
            }
        };

        threepick.addScrollingListener(scrolledListener);
        firstpick.addScrollingListener(scrolledListener);
        secondpick.addScrollingListener(scrolledListener);
        four.addScrollingListener(scrolledListener);
        five.addScrollingListener(scrolledListener);
        unitpick.addScrollingListener(scrolledListener);

        new AlertDialog.Builder(this).setView(view)
                .setPositiveButton(R.string.device_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        int unit = unitpick.getCurrentItem();
                        String wei_value = "";
                        // Wheel index 0 builds kg from hundreds, tens and ones plus the tenths
                        // wheel, e.g. 1, 5, 2, 0 gives "152.0 lb(s)" in the lb branch. The st
                        // branch joins stones and pounds with a colon, e.g. "11:3.5 st".
                        // weight_unit is set to 0, 1 or 2 to match.
                        if (unit == 0) //kg
                        {
                            int hundreds = (firstpick.getCurrentItem()) * 100;
                            int tens = secondpick.getCurrentItem() * 10;
                            int ones = four.getCurrentItem();

                            wei_value = hundreds + tens + ones + "." + five.getCurrentItem() + " " + "kg";
                            weight_unit=0;

                        } else if (unit == 1)//lb
                        {
                            int hundreds = (firstpick.getCurrentItem()) * 100;
                            int tens = secondpick.getCurrentItem() * 10;
                            int ones = four.getCurrentItem();

                            wei_value = hundreds + tens + ones + "." + five.getCurrentItem() + " " + "lb(s)";
                            weight_unit=1;

                        }else //st
                        {
                            int stone = threepick.getCurrentItem() * 10 + firstpick.getCurrentItem();
                            int pound = secondpick.getCurrentItem() * 10 + four.getCurrentItem();

                            wei_value = stone + ":" + pound + "." + five.getCurrentItem() + " " + "st";
                            weight_unit=2;

                        }

                        mTv_select_weight.setText(wei_value);
                        LogUtils.i("wei_value:" + wei_value);

                        checkContent();

                    }
                })
                .setNegativeButton(R.string.n_o, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    /**
     * Shows a two-button information dialog in which both buttons only close it. The title always
     * comes from the bindfamily_alert resource, and the confirm label sits on the negative button
     * while the cancel label sits on the positive one.
     */
    public void dialogShow(String title, String message, Context mContext) {
        builder = new AlertDialog.Builder(mContext);
        builder.setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_info));
        builder.setTitle(getResources().getString(R.string.bindfamily_alert));
        builder.setMessage(message);
        builder.setNegativeButton(getResources().getString(R.string.device_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        builder.setPositiveButton(getResources().getString(R.string.n_o), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

}
