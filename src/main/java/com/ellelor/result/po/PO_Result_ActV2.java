/*
 * Shows one stored pulse-oximetry result as a scrollable card, lets the user add, edit or delete a
 * note on it, and shares a screenshot of the card with a text summary or a CSV file. onCreate
 * reads a record id and an offline flag from the intent, loads the record into m_POData and passes
 * it to initView, which fills the two chart views and the note controls. Note changes go through
 * ChangeDataBaseDataNote or LongClickDelete, which update TB_Spo2Result, then update or insert the
 * TB_Spo2Result_up row and may forward the note to the health handler. Every share path first
 * captures the scroll view into a PNG whose full path is kept in filepath_img, and the share
 * methods read that field afterwards, so the capture must run first. A receiver registered in
 * onCreate and unregistered in onDestroy opens the live test screen when real-time data arrives
 * from a new device address.
 */
package com.ellelor.result.po;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.baseclass.BaseActivityCommon;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.DeviceMangerFactory;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.tools.Result_ReadData;
import com.ellelor.log.LogUtils;
import com.ellelor.log.MyLog;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.result.bp.Base64Encoder;
import com.ellelor.result.bp.ObservableScrollView;
import com.ellelor.result.bp.ScrollViewListener;
import com.ellelor.share.qq.BaseUiListener;
import com.ellelor.shealth.ShealthHandler;
import com.ellelor.shealth.ShealthSendHandler;
import com.ellelor.test.bp.baseView.MethodBP;
import com.ellelor.test.po.PO_Test_Act;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.UIUtils;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import iHealthMyVitals.V2.R;
import iHealthMyVitals.V2.wxapi.WXEntryActivity;

/**
 * Pulse Oximetry Result Card
 */
public class PO_Result_ActV2 extends BaseActivityCommon implements View.OnClickListener, ScrollViewListener {
    String TAG = "PO_Result_ActV2";
    /**
     * Prefix used only in the log line for the real-time start broadcast, so those entries can be
     * filtered apart from the rest of this screen's log output.
     */
    private static final String TAG1 = "po3:";
    private PO_Result_ViewV2 mPO_Result_View;
    private PO_Rang_ViewV2 mPO_Rang_View;
    private TextView orx_intorduce;
    private RelativeLayout mRelNote;

    private EditText mEt_noteContent;
    private TextView mTV_note;
    private TextView mTV_Edit;
    private TextView mTV_noteContent;
    private RelativeLayout mRelSend;
    private DataBaseTools db;
    private RelativeLayout mRelNull;

    /**
     * Record id taken from the "poresult_currentItem" extra; it selects which record
     * Result_ReadData loads, and LongClickDelete uses it as the PhoneDataID key in the main table.
     */
    private String str_dateID = "";
    /**
     * Only the exact string "true" selects the offline load path and hides the share and note
     * controls; null, an empty string or any other value selects the normal path.
     */
    private String str_isOffline = "";//是否离线数据的标志
    /**
     * The record shown on the card; the note methods change its note and timestamp fields in
     * place, so later calls to shareText and shareScreeenByEmail include the latest note.
     */
    private Data_TB_Spo2Result m_POData;
    private ImageView mback, mshare;
    Context mContext;

    /**
     * 基准屏幕宽高
     */
    private Rect rRect = new Rect(0, 0, 720, 1280);

    /**
     * Screen size divided by the reference size in rRect; for a 1080x1920 screen both are 1.5.
     * They map touch points back to reference coordinates and scale layout heights.
     */
    float ratiox, ratioy;
    private TextView tvTitle;

    ObservableScrollView mScrollView;
    private View view_share;
    boolean is_share = false;
    /**
     * Shared throttle for the email-type share items: the first tap runs at once, and later taps
     * run only when more than 3 seconds (ts values are in seconds) passed since ts_one.
     */
    boolean isFirstClick = true;

    /**
     * Example of the throttle: ts_one is 100; a tap at 103 gives a gap of 3, which is not greater
     * than 3, so nothing is shared; a tap at 104 shares and moves ts_one to 104.
     */
    long ts_one;
    long ts_two;

    Tencent mTencent;
    PopupWindow pop;
    CommCloudBPV5 mCommCloudBPV5;
    ProgressDialog progressDialog;
    Button mSend;

    EditText mEditText;
    private String name = "";

    /**
     * After each capture the bitmap is written, recycled and set back to null, so outside
     * GetandSaveCurrentImage this field is normally null.
     */
    private Bitmap Bmp = null;//截屏后的bitmap
    private ArrayList<Object> cutScreeenlist = new ArrayList<Object>();//截屏结合list
    /**
     * Full path of the most recent screenshot PNG; it stays empty until the first capture, and the
     * email, shareIntent, QQ, QQ zone and WXEntryActivity paths all read it.
     */
    String filepath_img = "";
    RelativeLayout layout1, layout2;
    RelativeLayout.LayoutParams para1, para2, layoutParamsTag;
    TextView mTextViewTag;
    /**
     * Message code that the animation thread posts to the handler to grow the PI tag view by one
     * step.
     */
    private final int ADD_TAG_RESULT = 0x1001;
    /**
     * Loop flag of the animation thread in runnable; showTag, onScrollChanged and the handler
     * clear it to end the loop.
     */
    boolean run = false;
    /**
     * Current height in pixels of the PI tag view; each animation step adds 15 * ratioy, and
     * collapsing resets it to 2.
     */
    int scaley = 2;
    /**
     * True while the PI tag is expanded or expanding; showTag toggles it and onScrollChanged
     * clears it.
     */
    boolean isShowTag_result = false;
    private DeviceManager mDeviceManager;
    private DeviceMangerFactory mDeviceMangerFactory;
    private BleDeviceManager mBleDeviceManager;
    /**
     * Address of the device that last opened the live test screen; it starts as "-1" so the first
     * real address always differs and opens the screen.
     */
    private String oldMac = "-1";

    // 接收蓝牙数据广播消息接受者
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered without a handler, so onReceive runs on the main thread
            // and may start activities and touch fields directly.
            final String action = intent.getAction();

            if ("com.ellelor.msg.devicemanager.connected".equals(action)) {// 连接广播
                String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
                String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");

                Log.i(TAG, "进入广播 MSG_DEVICE_CONNECTED ==> type = " + type + " mac = " + mac);

                // The address is stored under the current user name only when it is non-null and
                // non-empty; a connect broadcast without an address still runs the online check.
                if (mac != null && mac.length() > 0) {
                    Log.i(TAG, "接收到离线数据广播----存mac地址");
                    MyLog.i(TAG, "接收到离线数据广播----存mac地址");
                    Method.setSharedPreference(context, AppsDeviceParameters.CurrentUser_Name, new String[]{mac});
                }

                // Checks the BLE manager's control map for a connected oximeter; mBleDeviceManager
                // is assigned in onCreate before any broadcast can be delivered to this
                // main-thread receiver.
                isHaveOnLine_PO3();//validate online --
            } else if ("com.ellelor.msg.devicemanager.disconnect".equals(action)) {// 断开广播
                String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
                String name = intent.getStringExtra("com.ellelor.msg.devicemanager.name");

                Log.i(TAG, "进入广播 MSG_DEVICE_DISCONNECT ==> name = " + name + " mac = " + mac);
                MyLog.i(TAG, "血氧断开广播！");
                isHaveOnLine_PO3();
            } else if ("com.msg.po3.realtime.start".equals(action)) {
                String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
                Log.i(TAG1, TAG + "进入广播 MSG_PO3_REALTIME_START mac = " + mac);
                MyLog.i(TAG, "血氧实时测量广播,准备跳结果卡！");
            } else if ("msg.po3.online.newdata".equals(action)) {
                Log.i(TAG, "进入广播 Po3Offline.HAVE_NEW_PO_OFFLINE_DATA-显示小红点儿");
            } else if ("com.msg.po3.realtime.data".equals(action)) {// 血氧实时数据广播
                MyLog.i(TAG, "血氧实时数据广播！");
                // While Constants.isHomeKey is true, real-time data is ignored and no test screen
                // is opened.
                if (!Constants.isHomeKey) {
                    LogUtils.e(TAG, "isHomeKey___");
                    String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
                    Log.i(TAG, "进入广播 MSG_PO3_REALTIME_DATA ==> mac = " + mac);
                    intent.getByteArrayExtra("com.msg.po3.realtime.data.extra");
                    // Opens PO_Test_Act at most once per run of broadcasts from the same address:
                    // data from address A starts it and stores A, further data from A does
                    // nothing, and data from a different address B starts it again.
                    if (!oldMac.equals(mac)) {
                        oldMac = mac;
                        Intent intent1 = new Intent(mContext, PO_Test_Act.class);
                        intent1.putExtra("com.ellelor.msg.devicemanager.mac", mac);
                        startActivity(intent1);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView adds content, which is why
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.po_result1_actv2);
        mContext = this;
        ExitApplication.getInstance().addActivity(this);

        db = new DataBaseTools(mContext);
        // Without extras both fields keep their empty defaults, so the record is loaded with an
        // empty id through the normal path.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            str_dateID = bundle.getString("poresult_currentItem");
            str_isOffline = bundle.getString("poresult_upload");
        }

        // Ratios are computed before initView because initView uses ratioy for layout heights and
        // the touch listener uses both ratios.
        ratioy = (float) AppsDeviceParameters.screenHeigh / (float) rRect.height();
        ratiox = (float) AppsDeviceParameters.screenWidth / (float) rRect.width();
        m_POData = new Data_TB_Spo2Result();
        // initView must run before the visibility changes, since it is what assigns mshare and the
        // note views that are then hidden for offline data.
        if (str_isOffline != null && str_isOffline.equals("true")) {// 是离线数据
            Log.e(TAG, "离线数据");
            m_POData = Result_ReadData.getPOItemData_offline(mContext, str_dateID);
            initView(m_POData);
            mshare.setVisibility(View.GONE);
            mRelNote.setVisibility(View.GONE);
            mRelNull.setVisibility(View.GONE);
            mRelSend.setVisibility(View.GONE);
        } else {
            m_POData = Result_ReadData.getPOItemData(mContext, str_dateID);
            initView(m_POData);
        }
        // The cloud helper is used only by the QQ and QQ zone uploads and by the handler that
        // reads its Url afterwards.
        mCommCloudBPV5 = new CommCloudBPV5(mContext);

        // 监听蓝牙数据广播消息： 连接广播，断开广播，实时测量广播，离线数据广播.
        initReceiver(); // 注册血氧广播

        initBleAndDevice(); // 蓝牙初始化
    }

    /**
     * Fetches the shared device and BLE manager instances; mBleDeviceManager must be set before
     * isHaveOnLine_PO3 runs from the receiver.
     */
    private void initBleAndDevice() {
        mDeviceMangerFactory = DeviceMangerFactory.getInstance();
        mDeviceManager = mDeviceMangerFactory.getDeviceManager();
        Log.i(TAG, "mDeviceManager ==" + mDeviceManager);
        mBleDeviceManager = BleDeviceManager.getInstance();
        // 判断蓝牙是否打开
        Method.checkBLEEnable(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only drops the reference; a capture that finished normally has already recycled the
        // bitmap and set this field to null.
        if (Bmp != null && !Bmp.isRecycled()) { // 释放截图内存
            Bmp = null;
        }

        // Unregisters the receiver registered in onCreate; onDestroy runs once per instance, so
        // each registration is removed once.
        unReceiver();
    }

    // 动态注册广播
    private void initReceiver() {
        // Each action added here has a matching branch in mReceiver; an action missing from the
        // filter would never reach the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ellelor.msg.devicemanager.connected");
        intentFilter.addAction("com.ellelor.msg.devicemanager.disconnect");
        intentFilter.addAction("com.msg.po3.realtime.start");
        intentFilter.addAction("msg.po3.online.newdata");
        intentFilter.addAction("com.msg.po3.realtime.data");
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    /**
     * 注销广播
     */
    private void unReceiver() {
        if (mContext != null)
            mContext.unregisterReceiver(mReceiver);
    }

    /**
     * 说明:初始化数据
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView(final Data_TB_Spo2Result poData) {
        // Finds all views, hands poData to both chart views, sets the note area state and text
        // sizes, wires listeners and the PI touch area, and applies fixed heights for some screen
        // sizes.
        mback = (ImageView) findViewById(R.id.bp_result_v2_back);

        mshare = (ImageView) findViewById(R.id.bp_result_v2_share);
        mScrollView = (ObservableScrollView) findViewById(R.id.poresultv2_scrollview);
        mScrollView.setScrollViewListener(this);
        // The share popup view is inflated once here; showShareDialag builds a new PopupWindow
        // around the same view if onTouchEvent has set pop to null.
        view_share = getLayoutInflater().inflate(R.layout.po_share_view, null);
        if (view_share != null) {
            pop = new PopupWindow(view_share, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        layout1 = (RelativeLayout) findViewById(R.id.bp_result_v2_rel);
        layout2 = (RelativeLayout) findViewById(R.id.test_po_result_view_relativelayout3);
        mPO_Result_View = (PO_Result_ViewV2) findViewById(R.id.test_po_result_view8);
        // Both chart views receive the same record object that is kept in m_POData.
        mPO_Result_View.getDataId_result(poData);
        mTextViewTag = (TextView) findViewById(R.id.test_po_result_textToast);
        mTextViewTag.setTypeface(AppsDeviceParameters.typeFace);

        mPO_Rang_View = (PO_Rang_ViewV2) findViewById(R.id.test_po_result_view9);
        orx_intorduce = (TextView) findViewById(R.id.id_orx_result_introduce);
        mPO_Rang_View.getDataId_result(poData);
        mRelNote = (RelativeLayout) findViewById(R.id.po_relNote);
        mRelNull = (RelativeLayout) findViewById(R.id.po_white);
        mTV_note = (TextView) findViewById(R.id.po_tv_Note);
        mTV_Edit = (TextView) findViewById(R.id.po_tv_Edit);
        mTV_noteContent = (TextView) findViewById(R.id.po_tv_Notecontent);
        mEt_noteContent = (EditText) findViewById(R.id.po_et_Notecontent);
        mRelSend = (RelativeLayout) findViewById(R.id.po_interlayout_Sendline);
        mEditText = (EditText) findViewById(R.id.po_et_Send);
        mSend = (Button) findViewById(R.id.po_bt_SendOrWarning);
        // Shrinks the send button text for long save labels: under 7 characters the layout size
        // stays, 7 to 9 characters give size 12, and 10 or more give size 8.
        if (getResources().getString(R.string.po_btn_save).length() >= 7) {
            if (getResources().getString(R.string.po_btn_save).length() >= 10) {
                mSend.setTextSize(8);
            } else {
                mSend.setTextSize(12);
            }
        }
        mSend.setTypeface(AppsDeviceParameters.typeFace);
        mEditText.setTypeface(AppsDeviceParameters.typeFace);

        Log.e(TAG, "initView:123321 " + poData.getResult());
        // The introduction text is shown only for results from 0 up to 69; for example 69 shows
        // it, while 70 or -1 hide the view.
        if (poData.getResult() < 70 && poData.getResult() >= 0) {
            Log.e(TAG, "initView:123 " + poData.getResult() + UIUtils.getString(R.string.id_orx_result_introduce));
            orx_intorduce.setText(UIUtils.getString(R.string.id_orx_result_introduce));
            mScrollView.requestLayout();
        } else {
            Log.e(TAG, "initView:123 " + "gone");
            orx_intorduce.setVisibility(View.GONE);
        }
        // Only on a 480x800 screen with Arabic locale, the send input gets a 130-pixel right
        // margin and a 10-pixel bottom margin.
        if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
            if (AdaptationUtils.equal2L("ar")) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mEditText.getLayoutParams();
                params.setMargins(0, 0, 130, 10);
                mEditText.setLayoutParams(params);
            }
        }
        mTV_Edit.setTypeface(AppsDeviceParameters.typeFace);
        mTV_noteContent.setTypeface(AppsDeviceParameters.typeFace);
        mEt_noteContent.setTypeface(AppsDeviceParameters.typeFace);

        // 说明:显示note内容
        LogUtils.i("体重的note:" + m_POData.getNote().trim().toString());
        // A saved note shows the note box and spacer and hides the input row; with no note the
        // input row is shown with the grey, disabled-looking send button.
        if (!m_POData.getNote().trim().toString().equals("") && m_POData.getNote() != null) {
            LogUtils.i("体重的note:" + m_POData.getNote().trim().toString());
            mRelNote.setVisibility(View.VISIBLE);
            mTV_noteContent.setText(m_POData.getNote());
            Log.i(TAG, "m_POData.getNote() = " + m_POData.getNote());
            mRelNull.setVisibility(View.VISIBLE);
            mRelSend.setVisibility(View.GONE);
        } else {
            mRelNote.setVisibility(View.GONE);
            mRelNull.setVisibility(View.GONE);
            mRelSend.setVisibility(View.VISIBLE);
            mSend.setBackgroundResource(R.drawable.bodyfat_dialog_bt);
            mSend.setTextColor(Color.parseColor("#989898"));
        }

        // Keeps the send button in step with the input: white text and clickable only when the
        // trimmed text is non-empty, so input of only spaces leaves it grey and not clickable.
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, "onTextChanged");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i(TAG, "beforeTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i(TAG, "afterTextChanged");
                if (!mEditText.getText().toString().trim().equals("")) {
                    mSend.setBackgroundResource(R.drawable.popbutton_bg_2);
                    mSend.setTextColor(Color.parseColor("#ffffff"));
                    mSend.setClickable(true);
                } else {
                    mSend.setBackgroundResource(R.drawable.bodyfat_dialog_bt);
                    mSend.setTextColor(Color.parseColor("#989898"));
                    mSend.setClickable(false);
                }
            }
        });

        // 说明:长按删除
        mTV_noteContent.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                deleteDialog();
                return true;
            }
        });

        // These clicks are routed to onClick by view id; mEditText has no case there, so its
        // clicks fall into the default branch.
        mback.setOnClickListener(this);
        mshare.setOnClickListener(this);
        mTV_Edit.setOnClickListener(this);
        mEditText.setOnClickListener(this);
        mSend.setOnClickListener(this);

        // Converts the touch point to the 720x1280 reference space and calls showTag when a finger
        // lifts inside the PI box x 46..218, y 512..684; on a 1080x1920 screen a lift at (200,
        // 900) maps to (133.3, 600), which is inside.
        mPO_Result_View.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float startX;
                float startY;
                float endX;
                float endY;
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN is what makes the view receive the matching
                    // ACTION_UP; the start values are only logged.
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX() / ratiox;
                        startY = event.getY() / ratioy;
                        Log.i(TAG, "startX = " + startX);
                        Log.i(TAG, "startY = " + startY);
                        return true;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX() / ratiox;
                        endY = event.getY() / ratioy;
                        Log.i(TAG, "endX = " + endX);
                        Log.i(TAG, "endY = " + endY);
                        //PI 范围
                        if (endX >= 46 && endX <= 218 && endY >= 512 && endY <= 684) {
                            Log.i(TAG, "点击在PI的范围之内");
                            showTag();
                        }
                        break;
                }
                return false;
            }
        });
        // Sets the starting clickable state by the same rule as the text watcher, since the
        // watcher runs only after the text changes.
        if (!mEditText.getText().toString().trim().equals("") && mEditText.getText().toString().trim() != null) {
            mSend.setClickable(true);
        } else {
            mSend.setClickable(false);
        }
        tvTitle = (TextView) findViewById(R.id.bp_result_v2_textView1);
        Log.i(TAG, "标题长度：" + getResources().getString(R.string.po_Title).length());
        // Title text size by label length: 40 or more characters give size 11, 28 to 39 give size
        // 14, shorter titles keep the layout size.
        if (getResources().getString(R.string.po_Title).length() >= 28) {
            if (getResources().getString(R.string.po_Title).length() >= 40) {
                tvTitle.setTextSize(11);
            } else {
                tvTitle.setTextSize(14);
            }
        }
        // The device model is checked first, then exact screen sizes, then the generic 1080x1920
        // check; only the first matching branch applies its fixed heights and widths.
        if (android.os.Build.MODEL.equals("GT-I9200")) {
            ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams) layout1.getLayoutParams();
            para.height = 720;
            layout1.setLayoutParams(para);
            ViewGroup.MarginLayoutParams para2 = (ViewGroup.MarginLayoutParams) layout2.getLayoutParams();
            para2.height = 350;
            layout2.setLayoutParams(para2);

            View sl = (View) this.findViewById(R.id.bp_result_v2_sl);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) sl.getLayoutParams();
            mlp.width = 660;
            sl.setLayoutParams(mlp);
        } else if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
            ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams) layout1.getLayoutParams();
            para.height = 450;
            layout1.setLayoutParams(para);

            ViewGroup.MarginLayoutParams para2 = (ViewGroup.MarginLayoutParams) layout2.getLayoutParams();
            para2.height = 180;
            layout2.setLayoutParams(para2);

            View sl = (View) this.findViewById(R.id.bp_result_v2_sl);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) sl.getLayoutParams();
            mlp.width = 420;
            sl.setLayoutParams(mlp);
        } else if (AppsDeviceParameters.screenWidth == 1080 && AppsDeviceParameters.screenHeigh == 1776) {
            ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams) layout1.getLayoutParams();
            // 728 reference pixels scaled by ratioy; on 1080x1776, ratioy is 1.3875 and the height
            // becomes (int) 1010.1 = 1010.
            para.height = (int) (728 * ratioy);
            layout1.setLayoutParams(para);

            ViewGroup.MarginLayoutParams para2 = (ViewGroup.MarginLayoutParams) layout2.getLayoutParams();
            para2.height = 400;
            layout2.setLayoutParams(para2);
        } else if (AppsDeviceParameters.screenWidth == 720 && AppsDeviceParameters.screenHeigh == 1184) {
            ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams) layout1.getLayoutParams();
            // On 720x1184, ratioy is 0.925, so 728 * 0.925 = 673.4 truncates to 673 pixels.
            para.height = (int) (728 * ratioy);
            layout1.setLayoutParams(para);

            ViewGroup.MarginLayoutParams para2 = (ViewGroup.MarginLayoutParams) layout2.getLayoutParams();
            para2.height = 260;
            layout2.setLayoutParams(para2);
        } else if (AppsDeviceParameters.screenWidth == 768 && AppsDeviceParameters.screenHeigh == 1184) {
            ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams) layout1.getLayoutParams();
            para.height = (int) (728 * ratioy);
            layout1.setLayoutParams(para);

            ViewGroup.MarginLayoutParams para2 = (ViewGroup.MarginLayoutParams) layout2.getLayoutParams();
            para2.height = 260;
            layout2.setLayoutParams(para2);
        } else if (AppsDeviceParameters.screenWidth == 1440 && AppsDeviceParameters.screenHeigh == 2392) {
            ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams) layout1.getLayoutParams();
            // On 1440x2392, ratioy is 1.86875, so 728 * 1.86875 = 1360.45 truncates to 1360
            // pixels.
            para.height = (int) (728 * ratioy);
            layout1.setLayoutParams(para);

            ViewGroup.MarginLayoutParams para2 = (ViewGroup.MarginLayoutParams) layout2.getLayoutParams();
            para2.height = 530;
            layout2.setLayoutParams(para2);
        } else if (AdaptationUtils.is1080_1920()) {
            // For other 1080x1920 screens only layout1 is resized; layout2 and the divider keep
            // their layout sizes.
            AdaptationUtils.setLayoutParams(layout1, -1, (int) (728 * ratioy));
        }
    }

    /**
     * 判断是否有在线的血氧设备; 方法：获取对象，判断长度>0
     *
     * @return true:- is have online PO3; fale: no online PO3
     */
    final boolean isHaveOnLine_PO3() {
        // Returns true only when the BLE manager's oximeter control map is non-null and has at
        // least one entry.
        boolean isHAvePo3 = false;
        Map mapPO3Control = mBleDeviceManager.getPo3ControlMap();
        if (mapPO3Control != null && mapPO3Control.size() > 0) {
            isHAvePo3 = true;
        } else {
            isHAvePo3 = false;
        }
        return isHAvePo3;
    }

    /**
     * 显示分享框
     */
    private void showShareDialag() {
        // A new Tencent instance is created on each opening; the handler and onActivityResult use
        // the latest one.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // pop is null when onTouchEvent dismissed the popup earlier, so a fresh window is built
        // around the same view_share.
        if (pop == null) {
            pop = new PopupWindow(view_share, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        TextView tvShare1 = (TextView) view_share.findViewById(R.id.share_tvqq);
        TextView tvShare2 = (TextView) view_share.findViewById(R.id.share_tvqzone);
        TextView tvShare3 = (TextView) view_share.findViewById(R.id.share_tvtwitter);
        TextView tvShare4 = (TextView) view_share.findViewById(R.id.share_tvfacebook);
        TextView tvShare5 = (TextView) view_share.findViewById(R.id.share_tvevernote);
        TextView tvShare6 = (TextView) view_share.findViewById(R.id.share_tvwechat);
        TextView tvShare7 = (TextView) view_share.findViewById(R.id.share_tvfriends);
        TextView tvShare8 = (TextView) view_share.findViewById(R.id.share_tvsinablog);
        TextView tvShare9 = (TextView) view_share.findViewById(R.id.share_tvtencentblog);
        TextView tvShare10 = (TextView) view_share.findViewById(R.id.share_tvemail);

        ImageView ivShare1 = (ImageView) view_share.findViewById(R.id.share_ivqq);
        ImageView ivShare2 = (ImageView) view_share.findViewById(R.id.share_ivqzone);
        ImageView ivShare3 = (ImageView) view_share.findViewById(R.id.share_ivtwitter);
        ImageView ivShare4 = (ImageView) view_share.findViewById(R.id.share_ivfacebook);
        ImageView ivShare5 = (ImageView) view_share.findViewById(R.id.share_ivevernote);
        ImageView ivShare6 = (ImageView) view_share.findViewById(R.id.share_ivwechat);
        ImageView ivShare7 = (ImageView) view_share.findViewById(R.id.share_ivsinablog);
        ImageView ivShare8 = (ImageView) view_share.findViewById(R.id.share_ivtencentblog);
        ImageView ivShare9 = (ImageView) view_share.findViewById(R.id.share_ivemail);
        ImageView ivShare10 = (ImageView) view_share.findViewById(R.id.share_ivqzone2);

        // Uses the country, not the language: for CN, TW and HK the first four items are hidden,
        // and for every other country items five to ten are hidden.
        Locale locale = Locale.getDefault();
        if (locale.getCountry().equals("CN") || locale.getCountry().equals("TW") || locale.getCountry().equals("HK")) {
            ivShare1.setVisibility(View.GONE);
            ivShare2.setVisibility(View.GONE);
            ivShare3.setVisibility(View.GONE);
            ivShare4.setVisibility(View.GONE);

            tvShare1.setVisibility(View.GONE);
            tvShare2.setVisibility(View.GONE);
            tvShare3.setVisibility(View.GONE);
            tvShare4.setVisibility(View.GONE);
        } else {
            ivShare5.setVisibility(View.GONE);
            ivShare6.setVisibility(View.GONE);
            ivShare7.setVisibility(View.GONE);
            ivShare8.setVisibility(View.GONE);
            ivShare9.setVisibility(View.GONE);
            ivShare10.setVisibility(View.GONE);

            tvShare5.setVisibility(View.GONE);
            tvShare6.setVisibility(View.GONE);
            tvShare7.setVisibility(View.GONE);
            tvShare8.setVisibility(View.GONE);
            tvShare9.setVisibility(View.GONE);
            tvShare10.setVisibility(View.GONE);
        }

        view_share.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view_share.setBackgroundColor(Color.BLACK);
        // Alpha 80 of 255 makes the black background a translucent dimming layer behind the share
        // items.
        view_share.getBackground().setAlpha(80);
        pop.setAnimationStyle(R.style.AnimBottom1);
        // A background drawable is set so that the outside-touch setting can dismiss the popup
        // when the user taps outside it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // 结果卡根布局
        pop.showAtLocation((View) findViewById(2131625785), Gravity.BOTTOM, 0, 0);
        TextView tvCancel = (TextView) view_share
                .findViewById(R.id.share_tvcancel);
        tvCancel.setTypeface(AppsDeviceParameters.typeFace);
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pop.isShowing()) {
                    pop.dismiss();
                }
            }

        });

        // This item captures the card and calls shareScreeenByEmail, subject to the shared
        // 3-second throttle, then closes the popup whether or not a share ran.
        ivShare1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFirstClick) {
                    isFirstClick = false;
                    ts_one = System.currentTimeMillis() / 1000;
                    // Capturing before the share matters because the share method reads
                    // filepath_img, which this call updates.
                    String path = GetandSaveCurrentImage(mScrollView);
                    shareScreeenByEmail(PO_Result_ActV2.this, "", "email", "", path);
                } else {
                    ts_two = System.currentTimeMillis() / 1000;
                    if (ts_two - ts_one > 3) {
                        String path = GetandSaveCurrentImage(mScrollView);
                        shareScreeenByEmail(PO_Result_ActV2.this, "", "email", "", path);
                        ts_one = ts_two;
                    }
                }
                if (pop.isShowing()) {
                    is_share = false;
                    pop.dismiss();
                }
            }

        });

        // Captures and calls shareScreeenByTwitter under the same throttle state as the email
        // items.
        ivShare2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFirstClick) {
                    isFirstClick = false;
                    ts_one = System.currentTimeMillis() / 1000;
                    String path = GetandSaveCurrentImage(mScrollView);
                    shareScreeenByTwitter(PO_Result_ActV2.this, "", "email", "", path);
                } else {
                    ts_two = System.currentTimeMillis() / 1000;
                    if (ts_two - ts_one > 3) {
                        String path = GetandSaveCurrentImage(mScrollView);
                        shareScreeenByTwitter(PO_Result_ActV2.this, "", "email", "", path);
                        ts_one = ts_two;
                    }
                }
                if (pop.isShowing()) {
                    is_share = false;
                    pop.dismiss();
                }
            }

        });

        // Captures and calls shareScreeenByFaceBook under the shared throttle; a tap within 3
        // seconds of any throttled share does nothing but close the popup.
        ivShare3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFirstClick) {
                    isFirstClick = false;
                    ts_one = System.currentTimeMillis() / 1000;
                    String path = GetandSaveCurrentImage(mScrollView);
                    shareScreeenByFaceBook(PO_Result_ActV2.this, "", "email", "", path);
                } else {
                    ts_two = System.currentTimeMillis() / 1000;
                    if (ts_two - ts_one > 3) {
                        String path = GetandSaveCurrentImage(mScrollView);
                        shareScreeenByFaceBook(PO_Result_ActV2.this, "", "email", "", path);
                        ts_one = ts_two;
                    }
                }
                if (pop.isShowing()) {
                    is_share = false;
                    pop.dismiss();
                }
            }

        });

        // Captures and calls shareScreeenByEvernote under the shared throttle.
        ivShare4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFirstClick) {
                    isFirstClick = false;
                    ts_one = System.currentTimeMillis() / 1000;
                    String path = GetandSaveCurrentImage(mScrollView);
                    shareScreeenByEvernote(PO_Result_ActV2.this, "", "email", "", path);
                } else {
                    ts_two = System.currentTimeMillis() / 1000;
                    if (ts_two - ts_one > 3) {
                        String path = GetandSaveCurrentImage(mScrollView);
                        shareScreeenByEvernote(PO_Result_ActV2.this, "", "email", "", path);
                        ts_one = ts_two;
                    }
                }
                if (pop.isShowing()) {
                    is_share = false;
                    pop.dismiss();
                }
            }

        });

        // Not throttled: each tap captures and starts a QQ upload with its own progress dialog.
        ivShare5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String path = GetandSaveCurrentImage(mScrollView);
                shareScreeenByQQ(path);
                if (pop.isShowing()) {
                    is_share = false;
                    pop.dismiss();
                }
            }

        });
        // The returned prefix is not needed here; the full PNG path in filepath_img is passed as
        // the "image" extra with "isShare" set to 1.
        ivShare6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GetandSaveCurrentImage(mScrollView);
                Intent intent = new Intent();
                intent.putExtra("image", filepath_img);
                intent.putExtra("isShare", 1);
                intent.setClass(PO_Result_ActV2.this, WXEntryActivity.class);
                startActivity(intent);
                if (pop.isShowing()) {
                    is_share = false;
                    pop.dismiss();
                }
            }
        });

        // This item has no share action and only closes the popup.
        ImageView ivWXCircle = (ImageView) view_share.findViewById(R.id.share_iv_wxcircle);
        ivWXCircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pop.isShowing()) {
                    is_share = false;
                    pop.dismiss();
                }
            }
        });

        //分享到新浪微博
        ivShare7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String path = GetandSaveCurrentImage(mScrollView);
                shareScreeenBySinaBlog(PO_Result_ActV2.this, "", "email", "", path);
                if (pop.isShowing()) {
                    is_share = false;
                    pop.dismiss();
                }
            }

        });

        //分享到腾讯微博
        ivShare8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String path = GetandSaveCurrentImage(mScrollView);
                shareScreeenByTencentBlog(PO_Result_ActV2.this, "", "email", "", path);
                if (pop.isShowing()) {
                    is_share = false;
                    pop.dismiss();
                }
            }

        });
        // Same email share as the first item, sharing its throttle state and timestamps.
        ivShare9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFirstClick) {
                    isFirstClick = false;
                    ts_one = System.currentTimeMillis() / 1000;
                    String path = GetandSaveCurrentImage(mScrollView);
                    shareScreeenByEmail(PO_Result_ActV2.this, "", "email", "", path);
                } else {
                    ts_two = System.currentTimeMillis() / 1000;
                    if (ts_two - ts_one > 3) {
                        String path = GetandSaveCurrentImage(mScrollView);
                        shareScreeenByEmail(PO_Result_ActV2.this, "", "email", "", path);
                        ts_one = ts_two;
                    }
                }
                if (pop.isShowing()) {
                    is_share = false;
                    pop.dismiss();
                }
            }

        });
        // Not throttled: captures and starts the QQ zone upload on every tap.
        ivShare10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String path = GetandSaveCurrentImage(mScrollView);
                shareScreeenByQQZone(path);
                if (pop.isShowing()) {
                    is_share = false;
                    pop.dismiss();
                }
            }

        });

    }

    /**
     * 截取当前结果卡图片，结果为Bitmap类型, 并保存
     *
     * @param sv 结果卡ScrollView
     * @return 截图保存目录前缀
     */
    final String GetandSaveCurrentImage(ScrollView sv) {
        // Sums the children's heights to get the full scroll content height, not just the visible
        // part, then draws onto a white ARGB_8888 bitmap; a 1080-wide card with 3000 pixels of
        // content needs 1080 * 3000 * 4 = 12,960,000 bytes.
        int h = 0;
        String dirPath = "";

        for (int i = 0; i < sv.getChildCount(); i++) {
            h += sv.getChildAt(i).getHeight();
        }
        Bmp = Bitmap.createBitmap(sv.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(Bmp);
        canvas.drawColor(Color.WHITE);
        sv.draw(canvas);
        cutScreeenlist.add(Bmp);

        // The PNG path is the prefix plus System.currentTimeMillis() plus ".png", so captures
        // taken in different milliseconds never overwrite each other.
        if (MethodBP.isHaveSdcard()) {
            dirPath = MethodBP.getSDPath() + "/iHealth/PO_Screeen_";
        } else {
            dirPath = getFilesDir() + "/iHealth/PO_Screeen_";
        }
        try {
            File dir = new File(dirPath);
            filepath_img = dir + String.valueOf(System.currentTimeMillis()) + ".png";
            File file = new File(filepath_img);
            // mkdirs creates the prefix path itself as a directory and, with it, the parent folder
            // in which the PNG is actually written next to that directory.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            if (null != fos) {
                // PNG is lossless, so the quality value 90 has no effect on the output.
                Bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            }
            // The bitmap is recycled as soon as it is written; when an exception occurs earlier,
            // this step is skipped and Bmp keeps the bitmap until onDestroy drops the reference.
            if (Bmp != null && !Bmp.isRecycled()) {
                Bmp.recycle();
                Bmp = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns only the directory prefix; callers that need the saved file read filepath_img
        // instead.
        return dirPath;
    }

    /**
     * 说明:删除note
     */
    final void LongClickDelete() {
        // Clears the note in the main table, stamps LastChangeTime with the current time in
        // seconds and NoteTS with 0, then updates or inserts the upload-table row and, after
        // success there, switches the card back to the input row.
        Cursor cursortemp;
        DataBaseTools db = new DataBaseTools(mContext);
        long ts = System.currentTimeMillis() / 1000;
        String TB_Spo2result_Content = "Note='',"
                + "LastChangeTime" + "= "
                + ts + " ,"
                + "NoteTS" + "= "
                + 0 + " ";

        // Single quotes are doubled so values stay valid SQL string literals, for example O'Neil
        // becomes O''Neil; the main table is keyed by str_dateID here, the upload table by the
        // record's PhoneDataID.
        String browWhereString = "iHealthID = '"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
                + "PhoneDataID" + " = '"
                + str_dateID.replace("'", "''") + "'";
        boolean update_TB_BO = db.updateData("TB_Spo2Result", browWhereString,
                TB_Spo2result_Content);
        if (update_TB_BO) {
            Log.i(TAG, "本地数据更新成功");
            String String_up = "iHealthID = '"
                    + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
                    + "PhoneDataID" + " = '"
                    + m_POData.getPhoneDataID().replace("'", "''") + "' ";

            cursortemp = db.selectData("TB_Spo2Result_up", null,
                    String_up);
            boolean boolean_update = false;
            // With an existing upload row only the note and both timestamps are updated; otherwise
            // the whole record, with its note cleared, is inserted as a new upload row.
            if (cursortemp != null && cursortemp.getCount() > 0) {
                String TB_Spo2result_Content_up = "Note='',NoteTS="
                        + ts + ","
                        + "LastChangeTime" + "=" + ts + " ";

                boolean_update = db.updateData("TB_Spo2Result_up",
                        String_up, TB_Spo2result_Content_up);

                cursortemp.close();

            } else {
                m_POData.setNote("");
                m_POData.setNoteTS(ts);
                m_POData.setLastChangeTime(ts);
                boolean_update = db.addData("TB_Spo2Result_up", m_POData);
            }
            // The card switches back to the input row only when the upload-table write succeeded;
            // a failed main-table update skips all of this and leaves the note shown.
            if (boolean_update) {
                mRelNote.setVisibility(View.GONE);
                mRelNull.setVisibility(View.GONE);
                mRelSend.setVisibility(View.VISIBLE);
                Log.i("bianbian", boolean_update + "血压云数据库修改" + "==删除note");
                LogUtils.i("po结果卡删除note 上传数据库");
                // The message is sent only when the name stored under shealth_username equals the
                // current user. SHEALTH_UPDATE_PO with an empty note carries the deletion.
                if (SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)) {
                    // The measurement time keys the entry for the handler, and the empty note
                    // string carries the deletion.
                    Bundle mBundle = new Bundle();
                    mBundle.putLong("startTime", m_POData.getMeasureTime());
                    mBundle.putString("note", "");
                    Message msg = new Message();
                    msg.what = ShealthHandler.SHEALTH_UPDATE_PO;
                    msg.setData(mBundle);
                    AppsDeviceParameters.shealthHandler.sendMessage(msg);
                }
            }

        }

    }

    /**
     * 说明:显示删除对话框
     */
    final void deleteDialog() {
        // The positive button only closes the dialog; the negative button closes it and deletes
        // the note, and the dialog cannot be cancelled by tapping outside or pressing back.
        String toast = getResources().getString(R.string.bpresultview_str1);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 点击事件
                dialog.dismiss();
            }
        };
        new AlertDialog.Builder(this)
                .setMessage(toast)
                .setCancelable(false)
                .setPositiveButton(
                        getResources().getString(R.string.bpresultview_str2),
                        listener)
                .setNegativeButton(
                        getResources().getString(R.string.bpresultview_str3),

                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // 点击事件
                                LongClickDelete();
                            }
                        }).create().show();
    }

    /**
     * 说明:添加note按钮事件
     */
    private void ToEditNote() {
        // Toggles edit mode: entering copies the shown note into the editor, puts the cursor at
        // its end and shows the keyboard; leaving saves non-blank text or deletes the note when
        // the text is blank.
        isEdit = !isEdit;
        if (isEdit) {
            mTV_Edit.setText(getResources().getString(R.string.po_btn_save));
            String note = mTV_noteContent.getText().toString();
            if (!note.trim().equals("") && note.trim() != null) {
                mEt_noteContent.setText(note);
            }
            mTV_noteContent.setVisibility(View.GONE);
            mEt_noteContent.setVisibility(View.VISIBLE);
            mEt_noteContent.requestFocus();
            if (note != null && !note.trim().toString().equals("")
                    && note.length() > 0) {
                // Places the cursor after the last character, for example at position 3 for the
                // note "abc".
                mEt_noteContent.setSelection(note.length());
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEt_noteContent, InputMethodManager.SHOW_IMPLICIT);
        } else {
            mTV_Edit.setText(getResources().getString(R.string.po_btn_Edit));
            hideSoftkeyboard();
            String noteedit = mEt_noteContent.getText().toString();
            // Text of only spaces counts as blank, so saving "   " removes the note through
            // LongClickDelete instead of storing spaces.
            if (!noteedit.trim().equals("") && noteedit.trim() != null) {
                ChangeDataBaseDataNote(noteedit);
                mTV_noteContent.setText(noteedit);
                mTV_noteContent.setVisibility(View.VISIBLE);
                mEt_noteContent.setVisibility(View.GONE);
            } else {
                LongClickDelete();
                mRelNote.setVisibility(View.GONE);
                mRelNull.setVisibility(View.GONE);
                mRelSend.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 说明:发送按钮
     */
    private void ToSend() {
        // Blank input is simply cleared; otherwise the note is saved, shown in the note box, the
        // input row is hidden and the input is cleared for the next use.
        Log.i(TAG, "结果卡strNote=" + mEditText.getText().toString());
        if (mEditText.getText().toString().trim().equals("")
                || mEditText.getText().toString().trim() == null) {
            mEditText.setText("");
        } else {
            String strNote1 = mEditText.getText().toString();
            Log.i(TAG, "结果卡strNote222=" + strNote1);
            ChangeDataBaseDataNote(strNote1);
            mTV_noteContent.setText(strNote1);
            mTV_noteContent.setVisibility(View.VISIBLE);
            mEt_noteContent.setVisibility(View.GONE);
            mRelNull.setVisibility(View.VISIBLE);
            mRelNote.setVisibility(View.VISIBLE);
            mRelSend.setVisibility(View.GONE);
            mEditText.setText("");
        }
        // The keyboard is hidden on both the blank and the saved path.
        hideSoftkeyboard();
    }

    /**
     * Starts false, so the first tap on the edit label enters edit mode.
     */
    boolean isEdit = false;

    /**
     * 说明:修改用户note
     */
    private void ChangeDataBaseDataNote(String Note) {

        // Writes the note and both timestamps, in seconds, to the main row; only when that update
        // succeeds does it update or insert the upload row and refresh the fields of m_POData.
        DataBaseTools db = new DataBaseTools(mContext);
        long ts = System.currentTimeMillis() / 1000;
        String TB_Spo2result_Content = "Note='" + Note.replace("'", "''") + "',"
                + "NoteTS" + "=" + ts + ","
                + "LastChangeTime" + "=" + ts + "";
        String browWhereString = "iHealthID = '"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
                + "PhoneDataID" + " = '"
                + m_POData.getPhoneDataID().replace("'", "''") + "' ";
        boolean update_TB_BO = db.updateData("TB_Spo2Result", browWhereString,
                TB_Spo2result_Content);

        // When the main update fails, m_POData keeps its old note even though ToEditNote and
        // ToSend still show the new text on screen.
        if (update_TB_BO) {
            Cursor cursortemp = null;
            cursortemp = db.selectData("TB_Spo2Result_up",
                    null, browWhereString);
            if (cursortemp != null && cursortemp.getCount() > 0) {
                String TB_Spo2result_Content_up = "Note='" + Note.replace("'", "''") + "',"
                        + "NoteTS" + "=" + ts + ","
                        + "LastChangeTime" + "=" + ts + " ";

                db.updateData("TB_Spo2Result_up", browWhereString, TB_Spo2result_Content_up);
                m_POData.setNote(Note);
                m_POData.setNoteTS(ts);
                m_POData.setLastChangeTime(ts);
                cursortemp.close();
            } else {
                m_POData.setNote(Note);
                m_POData.setNoteTS(ts);
                m_POData.setLastChangeTime(ts);
                db.addData("TB_Spo2Result_up", m_POData);
            }

            LogUtils.i("po结果卡node上传数据库");
            // The health handler is told about the change only when the name stored under
            // shealth_username equals the current user name.
            if (SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)) {
                ShealthSendHandler.updatePoNode(m_POData, 5);
            }
        }
    }

    /**
     * 说明:根据文件的路径转换为base64
     *
     * @param imgFile 图片路径
     * @return
     */
    public static String GetImageStr(String imgFile) {

        // Reads the whole file into an array sized by available() with a single read, then
        // Base64-encodes it; on an IOException data stays null and null is passed to the encoder.
        byte[] data = null;
        // 读取图片字节数组
        try {
            InputStream in = new FileInputStream(imgFile);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 对字节数组Base64编码
        return Base64Encoder.encode(data);
    }

    /**
     * 通过邮件分享结果卡截图和CSV数据
     */
    public void shareScreeenByEmail(Context context, String title, String name, String intro, String filepath) {
        // Builds a text summary and a one-row CSV of the record, then offers mail apps a send
        // intent that carries the screenshot, when present, and the CSV as attachments.
        String recipientList = "";
        String result = "", pr, pi, measureTime, note;
        String[] recipients = new String[1];
        String where = "UserName == '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";

        // The recipient is the Email column of the current user's TB_UserInfo row; with no row,
        // recipients[0] stays null.
        Cursor cursor = db.selectData("TB_UserInfo", null, where);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            recipientList = cursor.getString(cursor.getColumnIndex("Email"));
            recipients[0] = recipientList;
            cursor.close();
        }

        StringBuilder body = new StringBuilder();
        // CSV表头
        StringBuilder csvHeader = new StringBuilder();
        // CSV数据行
        StringBuilder data = new StringBuilder();

        measureTime = PublicMethod.TS2String(m_POData.getMeasureTime());

        String OrxH = PublicMethod.getDefaultTimerStr(this,
                PublicMethod.TS2String(m_POData.getMeasureTime()), 2);
        String OrxS = PublicMethod.getDefaultTimerStr(this,
                PublicMethod.TS2String(m_POData.getMeasureTime()), 1);
        // The saturation value is clamped to 0..99, so 105 becomes "99" and -3 becomes "0".
        if (m_POData.getResult() > 99) {
            result = 99 + "";
        } else if (m_POData.getResult() < (0)) {
            result = 0 + "";
        } else {
            result = m_POData.getResult() + "";
        }
        LogUtils.e(70 + "————" + ">" + (0), TAG);
        // The rate value is clamped to 30..250, so 20 becomes "30" and 300 becomes "250".
        if (m_POData.getPR() > 250) {
            pr = 250 + "";
        } else if (m_POData.getPR() < 30) {
            pr = 30 + "";
        } else {
            pr = m_POData.getPR() + "";
        }
        pi = m_POData.getPI() + "";
        if (!pi.equals("") && !pi.equals("0") && pi.equals("0.0")) {
        }
        note = m_POData.getNote();
        String strExcelData = "";
        String strBodyFatData = "";

        // Both branches build the same header, body and row; the second branch adds a note column
        // to the CSV and a note line to the body.
        if (note.equals("")) {

            csvHeader.append(getResources().getString(R.string.test_bp_result_view_date) + ", ");
            csvHeader.append(getResources().getString(R.string.test_po_data_dialog_oxygen) + ", ");
            csvHeader.append(getResources().getString(R.string.po_RespRate) + ", ");
            csvHeader.append(getResources().getString(R.string.po_PerfusionIndex) + "\n");

            body.append("");
            body.append(getResources().getString(R.string.test_bp_result_v2));
            body.append("\n");

            body.append(getResources().getString(R.string.test_bp_result_view_date) + ":");
            body.append(" ");
            body.append(measureTime);
            body.append("\n");

            body.append(getResources().getString(R.string.test_po_data_dialog_oxygen) + ":");
            body.append(" ");
            body.append(result + "%");
            body.append("\n");

            body.append(getResources().getString(R.string.po_RespRate) + ": ");
            body.append(pr + " " + "bpm");
            body.append("\n");

            body.append(getResources().getString(R.string.po_PerfusionIndex) + ": ");
            body.append(Method.getFloat(m_POData.getPI()));
            body.append("\n\n");

            strBodyFatData = body.toString();
            data.append(measureTime + ",");
            data.append(result + "%").append(",");
            data.append(pr + "bpm").append(",");
            data.append(Method.getFloat(m_POData.getPI())).append("\n");
            // Appending the row to the header gives the whole CSV, for example a header line and
            // then "<time>,97%,72bpm,<PI>" followed by a newline.
            strExcelData = csvHeader.append(data).toString();

        } else {
            csvHeader.append(getResources().getString(R.string.test_bp_result_view_date) + ", ");
            csvHeader.append(getResources().getString(R.string.test_po_data_dialog_oxygen) + ", ");
            csvHeader.append(getResources().getString(R.string.po_RespRate) + ", ");
            csvHeader.append(getResources().getString(R.string.po_PerfusionIndex) + ", ");
            csvHeader.append(getResources().getString(R.string.id_po_note) + "\n");

            body.append("");
            body.append(getResources().getString(R.string.test_bp_result_v2));
            body.append("\n");

            body.append(getResources().getString(R.string.test_bp_result_view_date) + ":");
            body.append(" ");
            body.append(measureTime);
            body.append("\n");

            body.append(getResources().getString(R.string.test_po_data_dialog_oxygen) + ":");
            body.append(" ");
            body.append(result + "%");
            body.append("\n");

            body.append(getResources().getString(R.string.po_RespRate) + ": ");
            body.append(pr + " " + "bpm");
            body.append("\n");

            body.append(getResources().getString(R.string.po_PerfusionIndex) + ": ");
            body.append(Method.getFloat(m_POData.getPI()));
            body.append("\n");
            body.append(getResources().getString(R.string.id_po_note) + ": ");
            body.append(note);
            body.append("\n\n");

            strBodyFatData = body.toString();
            data.append(measureTime + ",");
            data.append(result + "%").append(",");
            data.append(pr + "bpm").append(",");
            data.append(Method.getFloat(m_POData.getPI())).append(",");
            data.append(note).append("\n");
            strExcelData = csvHeader.append(data).toString();

        }

        String dirPath = "";
        File mFile;
        // The CSV file name is the prefix plus System.currentTimeMillis() plus ".csv", written to
        // external storage when present and to app files otherwise.
        if (Method.isHaveSdcard()) {
            dirPath = Method.getSDPath() + "/iHealth/SPO2_";
            mFile = new File(dirPath + String.valueOf(System.currentTimeMillis()) + ".csv");
        } else {
            dirPath = getFilesDir() + "/iHealth/SPO2_";
            mFile = new File(dirPath + String.valueOf(System.currentTimeMillis()) + ".csv");
        }

        OutputStreamWriter osw;
        try {

            // Arabic and Persian locales get UTF-8; every other locale writes the CSV in GBK.
            if (Locale.getDefault().getLanguage()
                    .equals("ar") || Locale.getDefault().getLanguage()
                    .equals("fa")) {

                osw = new OutputStreamWriter(
                        new FileOutputStream(mFile, false), "UTF-8");
                osw.write(strExcelData);
                osw.close();

            } else {

                osw = new OutputStreamWriter(
                        new FileOutputStream(mFile, false),
                        Charset.forName("gbk"));
                osw.write(strExcelData);
                osw.close();

            }
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Asks which activities handle multi-item text sends, then keeps a separate intent only
        // for those whose package is one of five fixed mail-app package names.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE); // 设置action
        intent.setType("text/plain"); // 设置type

        PackageManager packageManager = context.getPackageManager(); // 获取packagemanager
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                0); // 获取目标
        if (list.isEmpty() == false) {
            List<Intent> targetedShareIntents = new ArrayList<>();

            for (ResolveInfo resolveInfo : list) { // 遍历resolveInfo
                Intent targetedShareIntent = new Intent(
                        Intent.ACTION_SEND_MULTIPLE);
                targetedShareIntent.setType("text/plain");
                ActivityInfo activityInfo = resolveInfo.activityInfo;

                ArrayList<Uri> uris = new ArrayList<>();
                // The screenshot is attached only when filepath_img names an existing file; the
                // CSV is attached in every case, so the list has one or two URIs.
                File secondLast = new File(filepath_img);
                if (secondLast != null && secondLast.exists() && secondLast.isFile()) {
                    uris.add(FileProvider.getUriForFile(this, "com.ellelor.fileprovider", secondLast));
                }

                // FileProvider.getUriForFile needs the authority to match a provider declared in
                // the manifest, or it throws.
                uris.add(FileProvider.getUriForFile(this, "com.ellelor.fileprovider", mFile));
                targetedShareIntent.putExtra(Intent.EXTRA_STREAM, uris);
                targetedShareIntent.putExtra(Intent.EXTRA_TEXT, strBodyFatData);

                Log.i(TAG, "activityInfo.packageName=" + activityInfo.packageName);
                Log.i(TAG, "activityInfo.name=" + activityInfo.name);
                Log.e(TAG, "---------------------------");

                if ((activityInfo.packageName.equals("com.android.email")) || (activityInfo.packageName.equals("com.htc.android.mail"))
                        || (activityInfo.packageName.equals("com.google.android.gm"))
                        || (activityInfo.packageName.equals("com.lge.email"))
                        || (activityInfo.packageName.equals("com.samsung.android.email.composer"))) {
                    targetedShareIntent.setPackage(activityInfo.packageName);
                    targetedShareIntents.add(targetedShareIntent);
                    // Setting the recipient after adding to the list still reaches the chooser,
                    // because the list holds the same intent object.
                    targetedShareIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                }
            }

            Intent chooserIntent = null;
            // No matching mail app shows a toast; otherwise the first intent becomes the chooser's
            // main target and the rest are extra targets, so three matches give one main and two
            // extras.
            if (targetedShareIntents.size() == 0) {
                Log.e("", "targetedShareIntents size is 0");
                Toast.makeText(PO_Result_ActV2.this, getResources().getString(R.string.repaireradd_string7), Toast.LENGTH_SHORT).show();
            } else {
                Log.e("", "targetedShareIntents size is not 0");

                chooserIntent = Intent.createChooser(
                        targetedShareIntents.remove(0),
                        getResources().getString(R.string.bpresultview_dialog_selectapp)); // 设置分享Dialog标题
            }
            if (chooserIntent != null) {
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toArray(new Parcelable[]{})); // 添加目标
                try {
                    startActivity(chooserIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(PO_Result_ActV2.this, getResources().getString(R.string.repaireradd_string7), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 说明: 分享到印象笔记
     */
    public void shareScreeenByEvernote(Context context, String title, String name, String intro, String filepath) {
        // Shares the shareText summary and the last screenshot with the given package through
        // shareIntent.
        shareIntent(context, shareText(), "com.evernote");
    }

    /**
     * 说明: 分享到FaceBook
     */
    public void shareScreeenByFaceBook(Context context, String title, String name, String intro, String filepath) {
        shareIntent(context, shareText(), "com.facebook.katana");
    }

    /**
     * 说明: 上传截图后分享到QQ
     */
    public void shareScreeenByQQ(final String filepath) {
        // Shows a non-cancelable spinner that a timer closes after 10000 ms, encodes the
        // screenshot, uploads text and image on a new thread, and on result code 100 lets the
        // handler start the QQ share.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle(getResources().getString(R.string.share_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                progressDialog.dismiss();
                timer.cancel();
            }
        }, 10000);
        final ArrayList<String> images = new ArrayList<String>();
        // The Base64 encoding of the whole PNG runs on the calling thread before the upload thread
        // starts.
        images.add(GetImageStr(filepath_img).trim());// 添加图片
        new Thread() {
            @Override
            public void run() {
                try {
                    // 设置分享参数
                    String msgShared = shareText();
                    int temp = mCommCloudBPV5.imageword_upload(msgShared,
                            images);
                    // Only code 100 counts as success; any other code sends no message, and the
                    // spinner is closed by the 10-second timer.
                    boolean shareSucess = (temp == 100) ? true : false;
                    if (shareSucess) {
                        handler.sendEmptyMessage(0x0001);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * 说明:分享截图到空间
     */
    public void shareScreeenByQQZone(final String filepath) {
        // Same flow as shareScreeenByQQ, but success posts 0x0002, which the handler turns into a
        // QQ zone share.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle(getResources().getString(R.string.share_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                progressDialog.dismiss();
                timer.cancel();
            }
        }, 10000);
        final ArrayList<String> images = new ArrayList<String>();
        images.add(GetImageStr(filepath_img).trim());// 添加图片
        new Thread() {

            @Override
            public void run() {
                try {
                    // 设置分享参数
                    String msgShared = shareText();
                    Log.e(TAG, "msgShared ＝ " + msgShared);
                    int temp = mCommCloudBPV5.imageword_upload(msgShared,
                            images);
                    boolean shareSucess = (temp == 100) ? true : false;
                    if (shareSucess) {
                        Log.e(TAG, "云端返回的Url ＝ " + mCommCloudBPV5.Url);
                        // 0x0002 makes the handler send the uploaded Url and the local screenshot
                        // path to the QQ zone share.
                        handler.sendEmptyMessage(0x0002);
                    } else {
                        Log.e(TAG, "云端返回 = " + shareSucess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * 说明: 分享到新浪微博
     */
    public void shareScreeenBySinaBlog(Context context, String title, String name, String intro, String filepath) {
        // Passes the shareText summary and the given package name to shareIntent.
        shareIntent(context, shareText(), "com.sina.weibo");
    }

    /**
     * 说明: 分享到腾讯微博
     */
    public void shareScreeenByTencentBlog(Context context, String title, String name, String intro, String filepath) {
        shareIntent(context, shareText(), "com.tencent.WBlog");
    }

    /**
     * 说明: 分享到Twitter
     */
    public void shareScreeenByTwitter(Context context, String title, String name, String intro, String filepath) {
        shareIntent(context, shareText(), "com.twitter.android");
    }

    /**
     * 说明:图片分享
     *
     * @param context
     * @param text
     * @param packagename
     */
    public void shareIntent(Context context, String text, String packagename) {

        // 启动分享发送的属性
        Intent intent = new Intent(Intent.ACTION_SEND);
        // 分享发送的数据类型
        intent.setType("text/plain"); // 分享文本
        // 调用系统可以接收ACTION_SEND的地方有哪些
        PackageManager pm = context.getPackageManager();
        // 获取要发送到的目标
        List<ResolveInfo> activityList = pm.queryIntentActivities(
                intent, 0);
        if (activityList.isEmpty() == false) {
            List<Intent> targetedShareIntents = new ArrayList<>();
            // 系统可以接收ACTION_SEND的地方可能有多个(就是要显示的apk)
            Iterator<ResolveInfo> it = activityList.iterator();
            while (it.hasNext()) {
                ResolveInfo ri = it.next();
                Intent targeted = new Intent(Intent.ACTION_SEND);
                targeted.setType("image/png");// 分享图片的数据类型
                // 获得应用包名和类型
                ActivityInfo ai = ri.activityInfo;
                File mFile = new File(filepath_img);
                // The image stream is added only when the screenshot file exists; the text is
                // added in every case.
                if (mFile != null && mFile.exists() && mFile.isFile()) {
                    // 设置发送的数据
                    targeted.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(this, "com.ellelor.fileprovider", mFile));
                }
                targeted.putExtra(Intent.EXTRA_TEXT, text);

                // 判断哪个apk符合我们的要求
                if (ai.packageName.equals(packagename)) {
                    targeted.setPackage(ai.packageName);
                    targetedShareIntents.add(targeted);
                    targeted.putExtra(Intent.EXTRA_EMAIL, "");
                }
            }
            Intent chooserIntent = null;
            // With the package not installed no intent matches and a toast is shown instead of the
            // chooser.
            if (targetedShareIntents.size() == 0) {
                Log.e("", "targetedShareIntents size is 0");
                Toast.makeText(PO_Result_ActV2.this, getResources().getString(R.string.repaireradd_string7), Toast.LENGTH_SHORT).show();
            } else {
                Log.e("", "targetedShareIntents size is not 0");

                // 把targetedShareIntents的第一个元素添加进chooserIntent
                // 然后把targetedShareIntents的剩余内容放进一个EXTRA_INITIAL_INTENT里面
                chooserIntent = Intent.createChooser(
                        targetedShareIntents.remove(0),
                        getResources().getString(R.string.bpresultview_dialog_selectapp)); // "选择一个要发送到的应用"
            }
            if (chooserIntent != null) {
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toArray(new Parcelable[]{})); // 添加目标
                try {
                    startActivity(chooserIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(PO_Result_ActV2.this, getResources().getString(R.string.repaireradd_string7), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * 说明:分享文本
     */
    public String shareText() {

        // Builds the plain share summary; unlike the email body, the date uses the format-3 string
        // and the saturation value is capped at 99 without a lower clamp.
        String result = "", pr, pi, measureTime, note;

        StringBuilder body = new StringBuilder();

        measureTime = PublicMethod.TS2String(m_POData.getMeasureTime());

        String OrxD = PublicMethod.getDefaultTimerStr(this,
                PublicMethod.TS2String(m_POData.getMeasureTime()), 3);
        String OrxH = PublicMethod.getDefaultTimerStr(this,
                PublicMethod.TS2String(m_POData.getMeasureTime()), 2);
        String OrxS = PublicMethod.getDefaultTimerStr(this,
                PublicMethod.TS2String(m_POData.getMeasureTime()), 1);

        if (m_POData.getResult() > 99) {
            result = 99 + "";
        } else {
            result = m_POData.getResult() + "";
        }

        if (m_POData.getPR() > 250) {
            pr = 250 + "";
        } else if (m_POData.getPR() < 30) {
            pr = 30 + "";
        } else {
            pr = m_POData.getPR() + "";
        }
        pi = m_POData.getPI() + "";
        if (!pi.equals("") && !pi.equals("0") && pi.equals("0.0")) {
        }
        note = m_POData.getNote();
        // As in the email body, a non-empty note adds one extra line at the end; otherwise the
        // text is the same.
        if (note.equals("")) {

            body.append("");
            body.append(getResources().getString(R.string.test_bp_result_v2));
            body.append("\n");

            body.append(getResources().getString(R.string.test_bp_result_view_date) + ":");
            body.append(" ");
            body.append(OrxD);
            body.append("\n");

            body.append(getResources().getString(R.string.test_po_data_dialog_oxygen) + ":");
            body.append(" ");
            body.append(result + "%");
            body.append("\n");

            body.append(getResources().getString(R.string.po_RespRate) + ": ");
            body.append(pr + " " + "bpm");
            body.append("\n");

            body.append(getResources().getString(R.string.po_PerfusionIndex) + ": ");
            body.append(Method.getFloat(m_POData.getPI()));
            body.append("\n\n");

            return body.toString();
        } else {

            body.append("");
            body.append(getResources().getString(R.string.test_bp_result_v2));
            body.append("\n");

            body.append(getResources().getString(R.string.test_bp_result_view_date) + ":");
            body.append(" ");
            body.append(OrxD);
            body.append("\n");

            body.append(getResources().getString(R.string.test_po_data_dialog_oxygen) + ":");
            body.append(" ");
            body.append(result + "%");
            body.append("\n");

            body.append(getResources().getString(R.string.po_RespRate) + ": ");
            body.append(pr + " " + "bpm");
            body.append("\n");

            body.append(getResources().getString(R.string.po_PerfusionIndex) + ": ");
            body.append(Method.getFloat(m_POData.getPI()));
            body.append("\n");
            body.append(getResources().getString(R.string.id_po_note) + ": ");
            body.append(note);
            body.append("\n\n");

            return body.toString();
        }
    }

    /**
     * 说明:处理QQ/空间分享结果和PI提示布局动画
     */
    Handler handler = new Handler() {
        // Created while the activity is built on the main thread, so messages from the upload and
        // animation threads are handled on the main thread.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x0001:
                    // The QQ share starts only while progressDialog is non-null and uses the Url
                    // stored by the cloud upload as its target link.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        Bundle sareQQ = new Bundle();
                        sareQQ.putInt("req_type", 1);
                        sareQQ.putString("title",
                                getResources().getString(R.string.test_bp_result_v2));
                        sareQQ.putString("targetUrl", mCommCloudBPV5.Url);

                        mTencent.shareToQQ(PO_Result_ActV2.this, sareQQ, new BaseUiListener());
                    }
                    break;
                case 0x0002:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        // qq内部提供的分享到空间
                        Bundle sareQzone = new Bundle();
                        sareQzone.putInt("req_type", 1);
                        sareQzone.putString("title",
                                getResources().getString(R.string.test_bp_result_v2));
                        sareQzone.putString("targetUrl", mCommCloudBPV5.Url);

                        // The QQ zone share receives the local screenshot path in its image list
                        // next to the uploaded Url.
                        ArrayList<String> imageUrls = new ArrayList<>();
                        imageUrls.add(filepath_img);

                        sareQzone.putStringArrayList("imageUrl", imageUrls);
                        sareQzone.putInt("cflag", 1);
                        mTencent.shareToQzone(
                                PO_Result_ActV2.this, sareQzone,
                                new BaseUiListener());
                    }
                    break;
                case ADD_TAG_RESULT:
                    int maxMarginH;
                    // German and Greek locales get a taller limit of 300 reference pixels, others
                    // 280; both are multiplied by ratioy.
                    if (Locale.getDefault().getLanguage().contains("de") || Locale.getDefault().getLanguage().contains("el")) {
                        maxMarginH = 300;
                    } else {
                        maxMarginH = 280;
                    }
                    // At ratioy 1.5 the limit is 420 and each step adds 22.5 truncated, so scaley
                    // runs 2, 24, 46 and onward by 22 until it reaches 420 after 19 steps;
                    // reaching the limit clears run.
                    if (scaley >= (maxMarginH * ratioy)) {
                        run = false;
                    } else if (scaley < (maxMarginH * ratioy) && run) {
                        scaley = (int) (scaley + 15 * ratioy);
                        // Each step also pins layout1 to 728 * ratioy and places layout2, at the
                        // limit height, below the growing tag view.
                        para1 = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, (int) (728 * ratioy));
                        layoutParamsTag = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaley);
                        para2 = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, (int) (maxMarginH * ratioy));
                        layoutParamsTag.addRule(RelativeLayout.BELOW, R.id.bp_result_v2_rel);
                        para2.addRule(RelativeLayout.BELOW, R.id.test_po_result_textToast);
                        layout1.setLayoutParams(para1);
                        mTextViewTag.setLayoutParams(layoutParamsTag);
                        layout2.setLayoutParams(para2);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the Tencent instance so that QQ share outcomes reach the
        // BaseUiListener passed with the share.
        mTencent.onActivityResult(requestCode, resultCode, data);
    }

    Runnable runnable = new Runnable() {
        // Polls every 20 ms while run is true and posts a step message only while isShowTag_result
        // is true; all layout changes happen in the handler.
        public void run() {
            while (run) {
                try {
                    Thread.sleep(20);
                    if (isShowTag_result == true) {
                        Log.i(TAG, "发handler刷新布局");
                        Message message = new Message();
                        message.what = ADD_TAG_RESULT;
                        handler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Toggles the PI tag: when collapsed it starts the growth thread, when shown it stops the loop
     * and resets the tag to 2 pixels.
     */
    final void showTag() {
        Log.i(TAG, "bp_result_view----isShowTag = " + isShowTag_result);
        if (isShowTag_result == false) {
            Log.i(TAG, "开启线程 ");
            run = true;
            isShowTag_result = isShowTag_result ? false : true;
            new Thread(runnable).start();
        } else {
            Log.i(TAG, "销毁线程 ");
            run = false;
            handler.removeCallbacks(runnable);
            isShowTag_result = isShowTag_result ? false : true;
            // Resetting to 2 makes the next expansion start again from the bottom.
            scaley = 2;
            layoutParamsTag = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaley);
            layoutParamsTag.addRule(RelativeLayout.BELOW, R.id.bp_result_v2_rel);
            mTextViewTag.setLayoutParams(layoutParamsTag);
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Any scroll collapses an expanded tag in the same way as a second tap in showTag.
        if (isShowTag_result == true) {
            Log.i(TAG, "onScrollChanged！！！");
            run = false;
            handler.removeCallbacks(runnable);
            isShowTag_result = false;
            scaley = 2;
            layoutParamsTag = new RelativeLayout.LayoutParams(
                    AppsDeviceParameters.screenWidth, scaley);
            layoutParamsTag.addRule(RelativeLayout.BELOW, R.id.bp_result_v2_rel);
            mTextViewTag.setLayoutParams(layoutParamsTag);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity closes the share popup and drops it, so
        // showShareDialag builds a new window next time.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so all key presses are consumed; back only finishes, without
        // the ExitApplication call made by the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bp_result_v2_back:
                // The on-screen back button hides the keyboard and notifies ExitApplication before
                // finishing.
                hideSoftkeyboard();//隐藏键盘
                ExitApplication.getInstance().PO_Result_Back();
                finish();
                break;
            case R.id.bp_result_v2_share:
                // is_share is set before the popup opens; each share item clears it again when it
                // closes the popup.
                is_share = true;
                showShareDialag();
                break;
            case R.id.po_tv_Edit:
                ToEditNote();
                break;
            case R.id.po_bt_SendOrWarning:
                ToSend();
                break;
            default:
                break;
        }
    }

    /**
     * 说明:隐藏键盘
     */
    public void hideSoftkeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Uses the send input's window token; a NullPointerException during the lookup is
            // caught and ignored, so this call never stops its caller.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        } catch (NullPointerException e) {

        }

    }
}
