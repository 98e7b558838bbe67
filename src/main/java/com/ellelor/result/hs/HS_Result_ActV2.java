/*
 * Shows one stored scale measurement with its note and sharing. onCreate reads a record id and an
 * offline flag from the intent and loads the offline or online weight record. initView hands that
 * record and the user's weight unit to the meter, range and seven per-metric views. Note changes
 * on online records are written to TB_WEIGHTONLINERESULT, mirrored into
 * TB_WEIGHTONLINERESULT_UPLOAD and passed to the Shealth classes. Tapping a metric row grows a
 * TextView through a Runnable that posts steps to the UI Handler, and scrolling collapses it;
 * sharing captures the scroll content as a PNG plus text and CSV and sends them through targeted
 * intents or, for QQ and Qzone, after an upload.
 */
package com.ellelor.result.hs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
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
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.baseclass.BaseActivityCommon;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.result.bp.Base64Encoder;
import com.ellelor.result.bp.ObservableScrollView;
import com.ellelor.result.bp.ScrollViewListener;
import com.ellelor.shealth.ShealthHandler;
import com.ellelor.shealth.ShealthSendHandler;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.test.bp.baseView.MethodBP;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.SharedPreferencesUtils;
import com.tencent.tauth.Tencent;
import com.ellelor.share.qq.BaseUiListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HS_Result_ActV2 extends BaseActivityCommon implements OnClickListener, ScrollViewListener {
    /**
     * Log tag for the android.util.Log calls in this activity; the LogUtils calls do not use it.
     */
    String TAG = "HS_Result_ActV2";
    private Context mContext;
    private ImageView mshare, mIma_back;
    boolean is_share = false;
    /**
     * PhoneDataID of the shown record, taken from the extra "hsresult_currentItem"; every note SQL
     * statement matches on it together with the current user name. It stays "" when the intent
     * carries no extras.
     */
    private String str_dateID = "";
    /**
     * Only the exact string "true" selects the offline record; null, "" or any other value takes
     * the online path, which also enables the note and share UI.
     */
    private String str_isOffline = "";
    /**
     * Passed unchanged to the meter and per-metric views in initView; this activity reads it
     * nowhere else.
     */
    private String lastOnlineResultId = "";
    private DataBaseTools db;
    /**
     * Only one of m_HSDataOffline and m_HSData is loaded in onCreate and the other stays null. The
     * note, share text and CSV code all read m_HSData, so those features belong to the online
     * path.
     */
    private Data_TB_WeightoffLineResult m_HSDataOffline;
    private Data_TB_WeightonLineResult m_HSData;
    /**
     * mRelNote holds the saved note text and its edit field, mRelSend holds the new-note input
     * row; initView, ToSend, ToEditNote and LongClickDelete switch their visibility together with
     * mRelNull.
     */
    private RelativeLayout mRelNull, mRelNote, mRelSend;
    private LinearLayout mResult3, mResultBodyFat, mResultLeanMass, mResultBodyWater, mResultMuscleMass, mResultDCI,
            mResultBoneMass, mResultVFR;
    /**
     * mVfrnull only gets a fixed 200 px height on 480x800 screens; nothing else here touches it.
     */
    private RelativeLayout mResult1, mResult2, mVfrnull;
    /**
     * mTV_noteContent shows the saved note, mEt_noteContent replaces it while isEdit is true, and
     * mTV_Edit toggles between the two.
     */
    private TextView mTV_note, mTV_Edit, mTV_noteContent;
    private EditText mEt_noteContent;
    /**
     * Input for a new note; its trimmed text decides, in the TextWatcher, whether mSend is
     * clickable and highlighted.
     */
    EditText mEditText;
    ObservableScrollView mScrollView;
    /**
     * Full-screen share popup built once in initView from pop_window_share_more; showShareDialag
     * only shows it again.
     */
    PopupWindow pop;
    private View view_share;
    Tencent mTencent;
    Button mSend;
    boolean isFirstClick = true;
    private String name = "";
    /**
     * Custom views that draw the record; each gets either its offline or its online loader call in
     * initView and is invalidated in onResume.
     */
    private HS_Meter_ViewV2 mHSresult_View;
    private HS_Rang_ViewV2 mHSRang_View;
    private HS5_BodyFat mHSPerson_bodyFat;
    private HS5_LeanMass mHSPerson_leanmass;
    private HS5_BodyWater mHSPerson_bodyWater;
    private HS5_MuscleMass mHSPerson_muscleMass;
    private HS5_DCI mHSPerson_dci;
    private HS5_BoneMass mHSPerson_bonemass;
    private HS5_VFR mHSPerson_vfr;
    /**
     * Bitmap of the capture in progress; it is recycled and nulled right after the PNG is written.
     */
    private Bitmap Bmp = null;
    /**
     * The bitmap of each capture is appended here before it is recycled.
     */
    private ArrayList<Object> cutScreeenlist = new ArrayList<Object>();
    /**
     * Upload client for the QQ and Qzone shares; its Url field becomes the shared target link.
     */
    CommCloudBPV5 mCommCloudBPV5;
    /**
     * Full path of the most recent PNG capture. GetandSaveCurrentImage sets it and every share
     * path reads it, so a capture has to run before each share.
     */
    String filepath_img = "";
    /**
     * Created by the QQ and Qzone share methods and closed by shareHandler or by a 10000 ms timer,
     * whichever runs first.
     */
    ProgressDialog progressDialog;

    /**
     * Renders the entire scroll content, not only the visible part, into a bitmap and writes it as
     * a PNG. The height is the sum of the ScrollView's child heights, so a 1080 px wide view with
     * one 2400 px child gives a 1080x2400 ARGB_8888 bitmap of 1080*2400*4 = 10,368,000 bytes. It
     * sets filepath_img to the new file and returns the folder-and-prefix string; the callers here
     * ignore the return value and read filepath_img.
     */
    final String GetandSaveCurrentImage(ScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Bmp = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(Bmp);
        // A new ARGB_8888 bitmap is fully transparent; the white fill keeps the PNG from showing
        // transparent gaps where views draw no background.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        cutScreeenlist.add(Bmp);
        String filepath = "";
        // The PNG goes under external storage when MethodBP reports an SD card, else under the
        // app's private files folder; both use the same iHealth/HS_Screen_ prefix.
        if (MethodBP.isHaveSdcard()) {
            filepath = MethodBP.getSDPath() + "/iHealth/HS_Screen_";
        } else {
            filepath = getFilesDir() + "/iHealth/HS_Screen_";
        }

        try {
            File file_picname = new File(filepath);
            // Appends the millisecond clock to the prefix, giving a name like
            // HS_Screen_<millis>.png in the iHealth folder, so two captures only collide when
            // taken in the same millisecond.
            filepath_img = file_picname + String.valueOf(System.currentTimeMillis()) + ".png";
            File file_pic = new File(filepath_img);

            // mkdirs on the prefix path also creates its parent iHealth folder, which the PNG file
            // needs before createNewFile can succeed.
            if (!file_picname.exists()) {
                file_picname.mkdirs();
            }
            if (!file_pic.exists()) {
                file_pic.createNewFile();
            }

            FileOutputStream fileOutputStream = new FileOutputStream(file_pic);
            if (fileOutputStream != null) {
                // PNG is lossless, so Android ignores the quality argument 90 for this format.
                Bmp.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            // Recycling frees the pixel memory at once; the same object held in cutScreeenlist is
            // recycled with it.
            if (Bmp != null && !Bmp.isRecycled()) {
                Bmp.recycle();
                Bmp = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filepath;
    }

    /**
     * Reads a whole file into memory and returns it Base64-encoded. For a local FileInputStream,
     * available() reports the bytes left to read, so a 200,000-byte PNG gets a 200,000-byte array
     * before encoding.
     */
    public static String GetImageStr(String imgPath) {
        byte[] data = null;
        try {
            InputStream in = new FileInputStream(imgPath);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Base64Encoder.encode(data);
    }

    /**
     * Order matters here: the layout must exist before initView looks up views, and the record
     * must be loaded before initView passes it to them. The share upload client is created last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if they are
        // requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hs_result_for_v5);
        mContext = this;
        // Registers this activity with ExitApplication, whose HS_Result_Back is called on every
        // way out of this screen.
        ExitApplication.getInstance().addActivity(this);
        db = new DataBaseTools(mContext);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras the three strings keep their field defaults, so the online branch runs
        // with the empty id.
        if (bundle != null) {
            str_dateID = bundle.getString("hsresult_currentItem");
            lastOnlineResultId = this.getIntent().getStringExtra("lastResultDataId");
            str_isOffline = this.getIntent().getStringExtra("hsresult_upload");
            Log.i(TAG, "传值HS ---id 222= " + str_dateID);
            Log.i(TAG, "传值HS ---lastOnlineResultId= " + lastOnlineResultId);
            Log.i(TAG, "str_isOffline = " + str_isOffline);
        }
        // Ratio of the real screen height to the 1280 px reference in rRect; a 1920 px high screen
        // gives 1920 / 1280 = 1.5. rRect is set by a field initializer, so it exists before
        // onCreate runs.
        ratioy = ((float) AppsDeviceParameters.screenHeigh / (float) rRect.height());
        // The freshly constructed record object is replaced at once by the lookup result. initView
        // receives both fields, of which exactly one was assigned here.
        if (str_isOffline != null && str_isOffline.equals("true")) {
            m_HSDataOffline = new Data_TB_WeightoffLineResult();
            m_HSDataOffline = Method.getOffLineWeightObejct(mContext, str_dateID);
            initView(m_HSDataOffline, m_HSData);
        } else {
            m_HSData = new Data_TB_WeightonLineResult();
            m_HSData = Method.getOnLineWeightObejct(mContext, str_dateID);
            initView(m_HSDataOffline, m_HSData);
        }
        mCommCloudBPV5 = new CommCloudBPV5(mContext);
    }

    /**
     * Binds every view, fills the custom views from the record in the branch matching
     * str_isOffline, sets the note state, attaches listeners and finally applies fixed pixel sizes
     * on two device shapes. Only the argument of the chosen branch is dereferenced.
     */
    private void initView(Data_TB_WeightoffLineResult mHSMeterViewOffline,
                          Data_TB_WeightonLineResult mHSMeterViewOnline) {
        mIma_back = (ImageView) findViewById(R.id.v5_hs_result_back_iv);
        // This anonymous listener is replaced further down by setOnClickListener(this); the back
        // case in onClick performs the same three steps.
        mIma_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ExitApplication.getInstance().HS_Result_Back();
                hideSoftkeyboard();
                HS_Result_ActV2.this.finish();
            }
        });
        mshare = (ImageView) findViewById(R.id.hs_result_share_iv);
        mshare.setOnClickListener(this);
        // The scroll view reports scrolls to onScrollChanged, which collapses the tags, and it is
        // also the view that every share captures.
        mScrollView = (ObservableScrollView) findViewById(R.id.hs_scrollview);
        mScrollView.setScrollViewListener(this);
        mResult1 = (RelativeLayout) findViewById(R.id.hs_result);
        mResult2 = (RelativeLayout) findViewById(R.id.hs_result2);
        mResult3 = (LinearLayout) findViewById(R.id.hs_result3);
        // Inflated once without a parent; -1 for width and height is MATCH_PARENT, so the popup
        // covers the whole window.
        view_share = getLayoutInflater().inflate(R.layout.pop_window_share_more, null);
        if (view_share != null) {
            pop = new PopupWindow(view_share, -1, -1);
        }

        mHSresult_View = (HS_Meter_ViewV2) findViewById(R.id.hs_result_meter);
        mHSRang_View = (HS_Rang_ViewV2) findViewById(R.id.hs_rang_view);
        mResultBodyFat = (LinearLayout) findViewById(R.id.hs_result_bodyfat_ly);
        mResultLeanMass = (LinearLayout) findViewById(R.id.hs_result_leanmass_ly);
        mResultBodyWater = (LinearLayout) findViewById(R.id.hs_result_bodywater_ly);
        mResultMuscleMass = (LinearLayout) findViewById(R.id.hs_result_musclemass_ly);
        mResultDCI = (LinearLayout) findViewById(R.id.hs_result_DCI_ly);
        mResultBoneMass = (LinearLayout) findViewById(R.id.hs_result_bonemass_ly);
        mResultVFR = (LinearLayout) findViewById(R.id.hs_result_vfr_ly);
        mVfrnull = (RelativeLayout) findViewById(R.id.hs_result_vfr_data_null);

        mHSPerson_bodyFat = (HS5_BodyFat) findViewById(R.id.hs_result_bodyfat_view);
        mHSPerson_leanmass = (HS5_LeanMass) findViewById(R.id.hs_result_leanmass_view);
        mHSPerson_bodyWater = (HS5_BodyWater) findViewById(R.id.hs_result_bodywater_view);
        mHSPerson_muscleMass = (HS5_MuscleMass) findViewById(R.id.hs_result_musclemass_view);
        mHSPerson_dci = (HS5_DCI) findViewById(R.id.hs_result_DCI_view);
        mHSPerson_bonemass = (HS5_BoneMass) findViewById(R.id.hs_result_bonemass_view);
        mHSPerson_vfr = (HS5_VFR) findViewById(R.id.hs_result_vfr_view);

        mTVBodyFat = (TextView) findViewById(R.id.tv_hs_result_bodyfat);
        mTVLeanMass = (TextView) findViewById(R.id.tv_hs_result_leanmass);
        mTVBodyWater = (TextView) findViewById(R.id.tv_hs_result_bodywater);
        mTVMuscleMass = (TextView) findViewById(R.id.tv_hs_result_musclemass);
        mTVDCI = (TextView) findViewById(R.id.tv_hs_result_DCI);
        mTVBoneMass = (TextView) findViewById(R.id.tv_hs_result_bonemass);
        mTVVFR = (TextView) findViewById(R.id.tv_hs_result_vfr);

        // Weight unit of the current user, handed to every view call below together with the
        // record.
        int weightunit = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getWeightUnit();

        mRelNote = (RelativeLayout) findViewById(R.id.hs_result_rel_note);
        mRelNull = (RelativeLayout) findViewById(R.id.hs_result_rel_null);
        mTV_note = (TextView) findViewById(R.id.hs_result_tv_note);
        mTV_Edit = (TextView) findViewById(R.id.hs_result_tv_edit);
        mTV_noteContent = (TextView) findViewById(R.id.hs_result_tv_note_content);
        mEt_noteContent = (EditText) findViewById(R.id.hs_result_et_note_content);
        mRelSend = (RelativeLayout) findViewById(R.id.hs_result_rel_send);
        mEditText = (EditText) findViewById(R.id.bp_result_share_message);
        // Only for Arabic on a 480x800 screen: the note input gets a 130 px right margin and a 10
        // px bottom margin.
        if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
            if (AdaptationUtils.equal2L("ar")) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mEditText.getLayoutParams();
                params.setMargins(0, 0, 130, 10);
                mEditText.setLayoutParams(params);
            }
        }
        mSend = (Button) findViewById(R.id.bp_result_share_send);
        // Shrinks the send button text by the length of the localized Save label: 10 or more
        // characters gives 8sp, 7 to 9 gives 12sp, and shorter labels keep the layout's size. A
        // 12-character label therefore gets 8sp.
        if (getResources().getString(R.string.save).length() >= 7) {
            if (getResources().getString(R.string.save).length() >= 10) {
                mSend.setTextSize(8f);
            } else {
                mSend.setTextSize(12f);
            }
        }
        mSend.setTypeface(AppsDeviceParameters.typeFace);
        mEditText.setTypeface(AppsDeviceParameters.typeFace);
        mTV_Edit.setTypeface(AppsDeviceParameters.typeFace);
        mTV_noteContent.setTypeface(AppsDeviceParameters.typeFace);
        mEt_noteContent.setTypeface(AppsDeviceParameters.typeFace);
        // Offline records hide the note rows and the share icon, so only online records can be
        // annotated or shared from this screen.
        if (str_isOffline != null && str_isOffline.equals("true")) {
            mRelNote.setVisibility(View.GONE);
            mRelNull.setVisibility(View.GONE);
            mRelSend.setVisibility(View.GONE);
            mshare.setVisibility(View.GONE);
            // Each offline call gets the offline record, lastOnlineResultId and the weight unit.
            mHSresult_View.getHSValueOffline(mHSMeterViewOffline, lastOnlineResultId, weightunit);
            mHSRang_View.getDataId_RangOffline(mHSMeterViewOffline, weightunit);
            mHSPerson_bodyFat.getDataId_PersonOffline(mHSMeterViewOffline, lastOnlineResultId, weightunit);
            mHSPerson_leanmass.getDataId_PersonOffline(mHSMeterViewOffline, lastOnlineResultId, weightunit);
            mHSPerson_bodyWater.getDataId_PersonOffline(mHSMeterViewOffline, lastOnlineResultId, weightunit);
            mHSPerson_muscleMass.getDataId_PersonOffline(mHSMeterViewOffline, lastOnlineResultId, weightunit);
            mHSPerson_dci.getDataId_PersonOffline(mHSMeterViewOffline, lastOnlineResultId, weightunit);
            mHSPerson_bonemass.getDataId_PersonOffline(mHSMeterViewOffline, lastOnlineResultId, weightunit);
            mHSPerson_vfr.getDataId_PersonOffline(mHSMeterViewOffline, lastOnlineResultId, weightunit);

            String hsMechineType = mHSMeterViewOffline.getMechineType();
            Log.i(TAG, "hsMechineType =" + hsMechineType);
            // For HS3, HS4 and HS4S records the whole mResult3 block is hidden; every other
            // machine type keeps it.
            if (hsMechineType.equals("HS3") || hsMechineType.equals("HS4") || hsMechineType.equals("HS4S")) {
                mResult3.setVisibility(View.GONE);
            }
        } else {
            // The online branch mirrors the offline calls with the online record.
            mHSresult_View.getHSValue(mHSMeterViewOnline, lastOnlineResultId, weightunit);
            mHSRang_View.getDataId_Rang(mHSMeterViewOnline, weightunit);
            mHSPerson_bodyFat.getDataId_Person(mHSMeterViewOnline, lastOnlineResultId, weightunit);
            mHSPerson_leanmass.getDataId_Person(mHSMeterViewOnline, lastOnlineResultId, weightunit);
            mHSPerson_bodyWater.getDataId_Person(mHSMeterViewOnline, lastOnlineResultId, weightunit);
            mHSPerson_muscleMass.getDataId_Person(mHSMeterViewOnline, lastOnlineResultId, weightunit);
            mHSPerson_dci.getDataId_Person(mHSMeterViewOnline, lastOnlineResultId, weightunit);
            mHSPerson_bonemass.getDataId_Person(mHSMeterViewOnline, lastOnlineResultId, weightunit);
            mHSPerson_vfr.getDataId_Person(mHSMeterViewOnline, lastOnlineResultId, weightunit);

            String hsMechineType = mHSMeterViewOnline.getMechineType();
            Log.i(TAG, "hsMechineType =" + hsMechineType);
            if (hsMechineType.equals("HS3") || hsMechineType.equals("HS4") || hsMechineType.equals("HS4S")) {
                mResult3.setVisibility(View.GONE);
            }
            // Note
            LogUtils.i("体重的note:" + m_HSData.getNote().trim().toString());
            // A note that is empty after trimming, such as "   ", shows the input row with a grey
            // send button; otherwise the saved text is shown and the input row hidden.
            if (m_HSData.getNote().trim().toString().equals("") || m_HSData.getNote() == null) {
                mRelNote.setVisibility(View.GONE);
                mRelNull.setVisibility(View.VISIBLE);
                mRelSend.setVisibility(View.VISIBLE);
                mSend.setBackgroundResource(R.drawable.bp_result_shape_send_btn_wht);
                mSend.setTextColor(Color.parseColor("#989898"));
            } else {
                LogUtils.i("体重的note:" + m_HSData.getNote().trim().toString());
                mRelNote.setVisibility(View.VISIBLE);
                mTV_noteContent.setText(m_HSData.getNote());
                mRelNull.setVisibility(View.VISIBLE);
                mRelSend.setVisibility(View.GONE);
            }
        }
        // Runs on every edit: whitespace-only text disables and greys mSend, anything else enables
        // it with the highlighted background and white text.
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mEditText.getText().toString().trim().equals("")) {
                    mSend.setClickable(false);
                    mSend.setBackgroundResource(R.drawable.bp_result_shape_send_btn_wht);
                    mSend.setTextColor(Color.parseColor("#989898"));
                } else {
                    mSend.setClickable(true);
                    mSend.setBackgroundResource(R.drawable.bp_result_shape_send_btn);
                    mSend.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Long-pressing the saved note asks for confirmation before clearing it; returning true
        // marks the long press as consumed so no normal click follows.
        mTV_noteContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteDialog();
                return true;
            }
        });
        // From here on onClick handles the back icon, edit, send and the seven metric rows.
        mIma_back.setOnClickListener(this);
        mTV_Edit.setOnClickListener(this);
        mEditText.setOnClickListener(this);
        mSend.setOnClickListener(this);
        mResultBodyFat.setOnClickListener(this);
        mResultLeanMass.setOnClickListener(this);
        mResultBodyWater.setOnClickListener(this);
        mResultMuscleMass.setOnClickListener(this);
        mResultDCI.setOnClickListener(this);
        mResultBoneMass.setOnClickListener(this);
        mResultVFR.setOnClickListener(this);

        // Sets the initial send state for any preset text, since the TextWatcher only fires on
        // later changes.
        if (!mEditText.getText().toString().trim().equals("") && mEditText.getText().toString().trim() != null) {
            mSend.setClickable(true);
        } else {
            mSend.setClickable(false);
        }
        // On model GT-I9200 the result blocks get fixed heights of 700 and 300 px, the seven
        // metric rows 100 px, and the divider view a 660 px width; on other devices only 480x800
        // screens are adjusted.
        if (android.os.Build.MODEL.equals("GT-I9200")) {
            ViewGroup.MarginLayoutParams paramsRl1 = (ViewGroup.MarginLayoutParams) mResult1.getLayoutParams();
            paramsRl1.height = 700;
            mResult1.setLayoutParams(paramsRl1);
            ViewGroup.MarginLayoutParams paramsRl2 = (ViewGroup.MarginLayoutParams) mResult2.getLayoutParams();
            paramsRl2.height = 300;
            mResult2.setLayoutParams(paramsRl2);
            ViewGroup.LayoutParams paramsRlFat = mResultBodyFat.getLayoutParams();
            paramsRlFat.height = 100;
            mResultBodyFat.setLayoutParams(paramsRlFat);
            ViewGroup.LayoutParams paramsRlBone = mResultLeanMass.getLayoutParams();
            paramsRlBone.height = 100;
            mResultLeanMass.setLayoutParams(paramsRlBone);
            ViewGroup.LayoutParams paramsRlMuscle = mResultBodyWater.getLayoutParams();
            paramsRlMuscle.height = 100;
            mResultBodyWater.setLayoutParams(paramsRlMuscle);
            ViewGroup.LayoutParams paramsRlWater = mResultMuscleMass.getLayoutParams();
            paramsRlWater.height = 100;
            mResultMuscleMass.setLayoutParams(paramsRlWater);
            ViewGroup.LayoutParams paramsRlPro = mResultDCI.getLayoutParams();
            paramsRlPro.height = 100;
            mResultDCI.setLayoutParams(paramsRlPro);
            ViewGroup.LayoutParams paramsRlBoneWeight = mResultBoneMass.getLayoutParams();
            paramsRlBoneWeight.height = 100;
            mResultBoneMass.setLayoutParams(paramsRlBoneWeight);
            ViewGroup.LayoutParams paramsRlEva = mResultVFR.getLayoutParams();
            paramsRlEva.height = 100;
            mResultVFR.setLayoutParams(paramsRlEva);

            View view = findViewById(R.id.view_hs_result_before_data_null);
            ViewGroup.MarginLayoutParams view_Param = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            view_Param.width = 660;
            view.setLayoutParams(view_Param);
        } else {
            if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {

                ViewGroup.MarginLayoutParams paramsRl1 = (ViewGroup.MarginLayoutParams) mResult1.getLayoutParams();
                paramsRl1.height = 470;
                mResult1.setLayoutParams(paramsRl1);

                View view = findViewById(R.id.view_hs_result_before_data_null);
                ViewGroup.MarginLayoutParams viewparam = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                viewparam.width = 420;
                view.setLayoutParams(viewparam);

                ViewGroup.MarginLayoutParams linearLayoutViewFata = (ViewGroup.MarginLayoutParams) mVfrnull
                        .getLayoutParams();
                linearLayoutViewFata.height = 200;
                mVfrnull.setLayoutParams(linearLayoutViewFata);

            }
        }

    }

    /**
     * Clears the note of the current record. The main table row gets an empty Note and NoteTS 0;
     * the upload table row is updated, or inserted from m_HSData when missing, with NoteTS set to
     * the current timestamp. Only when both writes succeed does the UI switch back to the input
     * row and, for the logged-in Shealth user, an update message get posted.
     */
    final void LongClickDelete() {
        DataBaseTools db = new DataBaseTools(mContext);
        boolean is_edit_ok = false;
        long curTS = Method.getTS();
        // Single quotes inside values are doubled to keep each SQL string literal intact; a value
        // a'b becomes a''b in the WHERE clause.
        Cursor cursor = db.selectData(
                "TB_WEIGHTONLINERESULT",
                null,
                "iHealthID = '"
                        + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
                        + "PhoneDataID" + " = '" + str_dateID.replace("'", "''")
                        + "' ", true);
        // If the record has no row in the main table, is_edit_ok stays false and neither the
        // upload table nor the UI is touched.
        if (cursor != null && cursor.getCount() > 0) {
            // The main table resets NoteTS to 0, while the upload copy below records curTS as
            // NoteTS.
            String upData = "Note='',"
                    + "LastChangeTime" + "= " + curTS + " ," + "NoteTS" + "= "
                    + 0 + " ";

            is_edit_ok = db.updateData("TB_WEIGHTONLINERESULT", "iHealthID = '"
                    + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
                    + "PhoneDataID" + " = '"
                    + str_dateID.replace("'", "''") + "'", upData);
            cursor.close();
        }
        if (is_edit_ok) {
            Cursor cursor_up = db.selectData(
                    "TB_WEIGHTONLINERESULT_UPLOAD",
                    null,
                    "iHealthID = '"
                            + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
                            + "' and "
                            + "PhoneDataID"
                            + " = '"
                            + str_dateID.replace("'", "''") + "' ");
            // An existing upload row is updated in place; otherwise a complete upload row is built
            // from m_HSData after its note fields are cleared.
            if (cursor_up != null && cursor_up.getCount() > 0) {
                String upData_up = "Note='',"
                        + "NoteTS" + "=" + curTS + "," + "LastChangeTime" + "="
                        + curTS + " ";
                is_edit_ok = db.updateData("TB_WEIGHTONLINERESULT_UPLOAD", "iHealthID = '"
                        + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
                        + "PhoneDataID" + " = '" + str_dateID.replace("'", "''") + "' ", upData_up);

                cursor_up.close();
            } else {
                m_HSData.setNote("");
                m_HSData.setNoteTS(curTS);
                m_HSData.setLastChangeTime(curTS);
                is_edit_ok = db.addData("TB_WEIGHTONLINERESULT_UPLOAD",
                        BP_Test_SaveDataBase.hsMeasureResultToUpload(m_HSData));
            }
            // is_edit_ok now reflects the upload-table write, so a failed write there leaves the
            // note rows on screen.
            if (is_edit_ok) {
                Log.i(TAG, "更新待上传数据库成功！");
                mRelNote.setVisibility(View.GONE);
                mRelNull.setVisibility(View.GONE);
                mRelSend.setVisibility(View.VISIBLE);
                // Forwarded only when the stored Shealth user name equals the current user name.
                if (SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(
                        AppsDeviceParameters.CurrentUser_Name)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("startTime", m_HSData.getMeasureTime());
                    bundle.putString("note", "");
                    Message msg = new Message();
                    // SHEALTH_UPDATE_HS carries the measure time as startTime and the emptied note.
                    msg.what = ShealthHandler.SHEALTH_UPDATE_HS;
                    msg.setData(bundle);
                    AppsDeviceParameters.shealthHandler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Toggles edit mode. Entering copies the shown note into the edit field, puts the cursor at
     * its end (a 5-character note gives selection 5) and asks for the keyboard. Leaving hides the
     * keyboard and saves: non-blank text goes through ChangeDataBaseDataNote, blank text through
     * LongClickDelete, and the note rows switch accordingly.
     */
    private void ToEditNote() {
        isEdit = !isEdit;
        if (isEdit) {
            mTV_Edit.setText(getResources().getString(R.string.save));
            String mStrNote = mTV_noteContent.getText().toString();
            // A blank shown note leaves the edit field's previous text in place.
            if (!mStrNote.trim().equals("") && mStrNote.trim() != null) {
                mEt_noteContent.setText(mStrNote);
            }
            mTV_noteContent.setVisibility(View.GONE);
            mEt_noteContent.setVisibility(View.VISIBLE);
            mEt_noteContent.requestFocus();
            if (mStrNote != null && !mStrNote.trim().toString().equals("") && mStrNote.length() > 0) {
                mEt_noteContent.setSelection(mStrNote.length());
            }
            // SHOW_IMPLICIT is a soft request; the focus requested just above is what makes the
            // keyboard target the edit field.
            InputMethodManager inputMgr = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.showSoftInput(findViewById(R.id.hs_result_et_note_content),
                    InputMethodManager.SHOW_IMPLICIT);
        } else {
            mTV_Edit.setText(getResources().getString(R.string.result_edit_lingue));
            hideSoftkeyboard();

            String mStrNote = mEt_noteContent.getText().toString();
            if (!mStrNote.trim().equals("") && mStrNote.trim() != null) {
                ChangeDataBaseDataNote(mStrNote);
                mTV_noteContent.setText(mStrNote);
                mTV_noteContent.setVisibility(View.VISIBLE);
                mEt_noteContent.setVisibility(View.GONE);
            } else {
                LongClickDelete();
                mRelNote.setVisibility(View.GONE);
                mRelNull.setVisibility(View.VISIBLE);
                mRelSend.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Saves the input row's text as the note and switches to the display rows. The text is stored
     * untrimmed, so " hi " keeps its spaces; whitespace-only input is just cleared and nothing is
     * written.
     */
    private void ToSend() {
        if (!mEditText.getText().toString().trim().equals("") && mEditText.getText().toString().trim() != null) {
            String message = mEditText.getText().toString();
            ChangeDataBaseDataNote(message);
            mTV_noteContent.setText(message);
            mTV_noteContent.setVisibility(View.VISIBLE);
            mEt_noteContent.setVisibility(View.GONE);
            mRelNull.setVisibility(View.VISIBLE);
            mRelNote.setVisibility(View.VISIBLE);
            mRelSend.setVisibility(View.GONE);
            mEditText.setText("");
        } else {
            mEditText.setText("");
        }
        // The keyboard is hidden in both cases, after the input has been cleared.
        hideSoftkeyboard();
    }

    /**
     * Writes a non-empty note for the current record. The timestamp is in seconds, so 12,345 ms
     * becomes 12. The main table row is updated first; only if that succeeds is the upload row
     * updated or inserted, m_HSData given the same note and times, and the Shealth side told
     * through ShealthSendHandler.updateHsNode.
     */
    private void ChangeDataBaseDataNote(String note) {
        // null or "" returns without any write; whitespace-only text passes this check, so the
        // callers trim before calling.
        if (note == null || note.length() == 0) {
            return;
        }
        DataBaseTools db = new DataBaseTools(mContext);
        boolean is_edit_ok = false;
        long curTS = System.currentTimeMillis() / 1000;
        // Note, NoteTS and LastChangeTime change together; quotes in the note are doubled so a
        // note containing an apostrophe stays one SQL literal.
        String upData = "Note='"
                + note.replace("'", "''") + "'," + "NoteTS"
                + "=" + curTS + "," + "LastChangeTime" + "=" + curTS + "";

        is_edit_ok = db.updateData("TB_WEIGHTONLINERESULT", "iHealthID = '"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
                + "PhoneDataID" + " = '" + str_dateID.replace("'", "''")
                + "' ", upData);
        // When the main-table update fails, the upload table, m_HSData and the Shealth side are
        // left untouched.
        if (is_edit_ok) {
            Cursor cursor_up = db.selectData(
                    "TB_WEIGHTONLINERESULT_UPLOAD",
                    null,
                    "iHealthID = '"
                            + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
                            + "' and "
                            + "PhoneDataID"
                            + " = '" + str_dateID.replace("'", "''") + "' ");
            // Existing upload row: update it and then bring m_HSData in line with the stored
            // values.
            if (cursor_up != null && cursor_up.getCount() > 0) {
                String upData_up = "Note='" + note.replace("'", "''")
                        + "'," + "NoteTS" + "=" + curTS + ","
                        + "LastChangeTime" + "=" + curTS + " ";
                is_edit_ok = db.updateData("TB_WEIGHTONLINERESULT_UPLOAD", "iHealthID = '"
                        + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
                        + "PhoneDataID" + " = '" + str_dateID.replace("'", "''") + "' ", upData_up);
                m_HSData.setNote(note);
                m_HSData.setNoteTS(curTS);
                m_HSData.setLastChangeTime(curTS);
                cursor_up.close();
            } else {
                // In the insert branch these setters also shape the new row, because
                // hsMeasureResultToUpload builds it from m_HSData.
                m_HSData.setNote(note);
                m_HSData.setNoteTS(curTS);
                m_HSData.setLastChangeTime(curTS);
                is_edit_ok = db.addData("TB_WEIGHTONLINERESULT_UPLOAD",
                        BP_Test_SaveDataBase.hsMeasureResultToUpload(m_HSData));
            }
            LogUtils.i("HS结果卡node上传数据库");
            // Same gate as in LongClickDelete: only the logged-in Shealth user's changes are
            // forwarded.
            if (SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(
                    AppsDeviceParameters.CurrentUser_Name)) {
                ShealthSendHandler.updateHsNode(m_HSData, 8);
            }
        }
    }

    /**
     * Asks before clearing the note. The dialog cannot be cancelled by back or outside taps; only
     * Yes or No close it. Yes leaves edit mode, empties both note fields and runs LongClickDelete,
     * which hides the note rows when its writes succeed; No changes nothing.
     */
    final void deleteDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.result_note_qing))
                .setCancelable(false)
                .setPositiveButton(R.string.tips_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Resetting isEdit means the next Edit tap starts editing instead
                                // of saving.
                                isEdit = false;
                                mTV_Edit.setText(getResources().getString(R.string.result_edit_lingue));
                                mEt_noteContent.setText("");
                                mTV_noteContent.setText("");
                                LongClickDelete();
                                mTV_noteContent.setVisibility(View.VISIBLE);
                                mEt_noteContent.setVisibility(View.GONE);
                            }
                        })
                .setNegativeButton(R.string.tips_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).create().show();
    }

    /**
     * Single dispatch for the activity's own click listeners, keyed by view id; ids not listed
     * fall through without effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hs_result_share_iv:
                // Records that the share popup was opened.
                is_share = true;
                showShareDialag();
                break;
            case R.id.hs_result_tv_edit:
                ToEditNote();
                break;
            case R.id.bp_result_share_send:
                ToSend();
                break;
            case R.id.v5_hs_result_back_iv:
                ExitApplication.getInstance().HS_Result_Back();
                hideSoftkeyboard();
                HS_Result_ActV2.this.finish();
                break;
            case R.id.hs_result_bodyfat_ly:
                showFatTag();
                break;
            case R.id.hs_result_leanmass_ly:
                showLeanTag();
                break;
            case R.id.hs_result_bodywater_ly:
                showWaterTag();
                break;
            case R.id.hs_result_musclemass_ly:
                showMuscleTag();
                break;
            case R.id.hs_result_DCI_ly:
                showDCITag();
                break;
            case R.id.hs_result_bonemass_ly:
                showBoneTag();
                break;
            case R.id.hs_result_vfr_ly:
                showVFRTag();
                break;
            default:
                break;
        }

    }

    /**
     * true while mEt_noteContent is shown in place of mTV_noteContent; ToEditNote flips it and
     * deleteDialog resets it.
     */
    private boolean isEdit = false;
    private RelativeLayout.LayoutParams para1, para2;
    /**
     * 720x1280 reference frame from which onCreate computes ratioy.
     */
    private Rect rRect = new Rect(0, 0, 720, 1280);
    /**
     * Expandable TextViews under each metric row; their heights are grown by handler and put back
     * to 2 px when collapsed.
     */
    TextView mTVBodyFat, mTVLeanMass, mTVBodyWater, mTVMuscleMass, mTVDCI, mTVBoneMass, mTVVFR;

    /**
     * Touches that reach the activity close an open share popup before normal handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Hides the keyboard and forces every custom view to redraw whenever the screen returns to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideSoftkeyboard();
        mHSresult_View.invalidate();
        mHSRang_View.invalidate();
        mHSPerson_bodyFat.invalidate();
        mHSPerson_leanmass.invalidate();
        mHSPerson_bodyWater.invalidate();
        mHSPerson_muscleMass.invalidate();
        mHSPerson_dci.invalidate();
        mHSPerson_bonemass.invalidate();
        mHSPerson_vfr.invalidate();
    }

    /**
     * Drops the field's reference if a bitmap is still held and not yet recycled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Bmp != null && !Bmp.isRecycled()) {
            Bmp = null;
        }
    }

    /**
     * Passes activity results to the Tencent instance created in showShareDialag so the QQ and
     * Qzone shares get their callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mTencent.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every key event is reported as handled. Back additionally runs HS_Result_Back and finishes,
     * without the keyboard hiding that the back icon performs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ExitApplication.getInstance().HS_Result_Back();
                HS_Result_ActV2.this.finish();
                break;
        }

        return true;
    }

    // 弹出框
    private void showShareDialag() {

        // Shows the share sheet: creates the Tencent instance, hides the targets not meant for the
        // current country, dims and shows the popup, then attaches listeners. Each share target
        // closes the popup, captures the scroll view so filepath_img points at a fresh PNG, and
        // only then starts its share; swapping those two steps would share an older or missing
        // image.
        mTencent = Tencent.createInstance("YOUR_TENCENT_APP_ID", HS_Result_ActV2.this);
        TextView tv_mail = (TextView) view_share.findViewById(2131625857);
        TextView tv_twitter = (TextView) view_share.findViewById(2131625858);
        TextView tv_facebook = (TextView) view_share.findViewById(2131625859);
        TextView tv_evernote = (TextView) view_share.findViewById(2131625860);
        TextView tv_tenc = (TextView) view_share.findViewById(2131625861);
        TextView tv_sina = (TextView) view_share.findViewById(2131625862);
        TextView tv_qq = (TextView) view_share.findViewById(2131625864);
        TextView tv_qzone = (TextView) view_share.findViewById(2131625865);
        TextView tv_other1 = (TextView) view_share.findViewById(2131624880);
        TextView tv_other2 = (TextView) view_share.findViewById(2131625866);

        ImageView iv_mail = (ImageView) view_share.findViewById(2131625846);
        ImageView iv_twitter = (ImageView) view_share.findViewById(2131625847);
        ImageView iv_facebook = (ImageView) view_share.findViewById(2131625848);
        ImageView iv_evernote = (ImageView) view_share.findViewById(2131625849);
        ImageView iv_tenc = (ImageView) view_share.findViewById(2131625850);
        ImageView iv_sina = (ImageView) view_share.findViewById(2131625851);
        ImageView iv_qq = (ImageView) view_share.findViewById(2131625853);
        ImageView iv_qzone = (ImageView) view_share.findViewById(2131625854);
        ImageView iv_other1 = (ImageView) view_share.findViewById(2131625855);
        ImageView iv_other2 = (ImageView) view_share.findViewById(2131625856);

        // Outside mainland China, Taiwan and Hong Kong only the international share targets are shown
        Locale locale = Locale.getDefault();
        if (!locale.getCountry().equals("CN") && !locale.getCountry().equals("TW")
                && !locale.getCountry().equals("HK")) {
            iv_tenc.setVisibility(View.GONE);
            iv_sina.setVisibility(View.GONE);
            iv_qq.setVisibility(View.GONE);
            iv_qzone.setVisibility(View.GONE);
            iv_other1.setVisibility(View.GONE);
            iv_other2.setVisibility(View.GONE);
            tv_tenc.setVisibility(View.GONE);
            tv_sina.setVisibility(View.GONE);
            tv_qq.setVisibility(View.GONE);
            tv_qzone.setVisibility(View.GONE);
            tv_other1.setVisibility(View.GONE);
            tv_other2.setVisibility(View.GONE);
        } else {
            // In CN, TW and HK the mail, Twitter, Facebook and Evernote targets are hidden
            // instead.
            iv_mail.setVisibility(View.GONE);
            iv_twitter.setVisibility(View.GONE);
            iv_facebook.setVisibility(View.GONE);
            iv_evernote.setVisibility(View.GONE);
            tv_mail.setVisibility(View.GONE);
            tv_twitter.setVisibility(View.GONE);
            tv_facebook.setVisibility(View.GONE);
            tv_evernote.setVisibility(View.GONE);
        }
        // A black background at alpha 80 of 255, about 31 % opaque, dims the screen behind the
        // sheet.
        view_share.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view_share.setBackgroundColor(Color.BLACK);
        view_share.getBackground().setAlpha(80);

        pop.setAnimationStyle(R.style.sharePopupAnimation);
        // A background drawable is set so that, together with setOutsideTouchable, touches outside
        // the sheet can close it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // Anchored to the root view layout0 at the bottom edge.
        pop.showAtLocation((View) findViewById(R.id.layout0), Gravity.BOTTOM, 0, 0);

        TextView tv_share_cancel = (TextView) view_share.findViewById(R.id.bp_result_share_cancel);
        tv_share_cancel.setTypeface(AppsDeviceParameters.typeFace);
        // Cancel only closes the sheet.
        tv_share_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
        // Mail attaches the PNG and a new CSV and prefills the user's stored address.
        iv_mail.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                GetandSaveCurrentImage(mScrollView);
                shareScreeenByEmail(mContext, null, null, null, null);
            }
        });
        iv_twitter.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                GetandSaveCurrentImage(mScrollView);
                // Twitter gets the short summary from shareText(true).
                shareScreeenByTwitter(mContext, null, null, null, null);
            }
        });
        iv_facebook.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                GetandSaveCurrentImage(mScrollView);
                shareScreeenByFaceBook(mContext, null, null, null, null);
            }
        });
        iv_tenc.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                GetandSaveCurrentImage(mScrollView);
                shareScreeenByTencentBlog(mContext, null, null, null, null);
            }
        });
        iv_evernote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                GetandSaveCurrentImage(mScrollView);
                shareScreeenByEvernote(mContext, null, null, null, null);
            }
        });
        iv_sina.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                GetandSaveCurrentImage(mScrollView);
                shareScreeenBySinaBlog(mContext, null, null, null, null);
            }
        });
        ((ImageView) view_share.findViewById(2131625852)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
        iv_qq.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                GetandSaveCurrentImage(mScrollView);
                // QQ and Qzone upload the image first; the share itself starts from shareHandler
                // once the upload reports success.
                shareScreeenByQQ(filepath_img);
            }
        });
        iv_qzone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                GetandSaveCurrentImage(mScrollView);
                shareScreeenByQQZone(filepath_img);
            }
        });
        // other1 and other2 only close the sheet.
        iv_other1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
        iv_other2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
    }

    /**
     * Hides the keyboard using mEditText's window token; a NullPointerException, for example
     * before initView has run, is swallowed so callers need no checks.
     */
    public void hideSoftkeyboard() {
        try {
            ((InputMethodManager) HS_Result_ActV2.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        } catch (NullPointerException e) {
            return;
        }
    }

    /**
     * Screen height divided by the 1280 px reference height, set in onCreate.
     */
    float ratioy;

    private final int ADD_TAG_BODYFAT = 0x1001;
    private final int ADD_TAG_LEANMASS = 0x1002;
    private final int ADD_TAG_BODYWATER = 0x1003;
    private final int ADD_TAG_MUSCLEMASS = 0x1004;
    private final int ADD_TAG_DCI = 0x1005;
    private final int ADD_TAG_BONEMASS = 0x1006;
    private final int ADD_TAG_VFR = 0x1007;

    /**
     * ts_one is the time of the first Runnable pass since the last reset and ts_two that of the
     * latest pass, both in milliseconds; the 0x100 check zeroes them.
     */
    long ts_one;
    long ts_two;
    /**
     * Gate read by runnable: when false, a pass returns before sending any step.
     */
    boolean run = false;
    /**
     * Current pixel height of each tag TextView; 2 is the collapsed height and each step adds 10,
     * so three steps would give 32.
     */
    int scaleyBodyFat = 2;
    int scaleyLeanMass = 2;
    int scaleyBodyWater = 2;
    int scaleyMuscleMass = 2;
    int scaleyDCI = 2;
    int scaleyBoneMass = 2;
    int scaleyVfr = 2;

    /**
     * Created on the UI thread, so steps posted from the Runnable's background thread change
     * layouts on the UI thread. what 0 to 6 each grow one tag view by 10 px at full screen width;
     * 0x100 is the timeout check.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    scaleyBodyFat += 10;
                    LinearLayout.LayoutParams layoutParamsBodyFat = new LinearLayout.LayoutParams(
                            AppsDeviceParameters.screenWidth, scaleyBodyFat);
                    mTVBodyFat.setLayoutParams(layoutParamsBodyFat);
                    break;
                case 1:
                    scaleyLeanMass += 10;
                    LinearLayout.LayoutParams layoutParamsLeanMass = new LinearLayout.LayoutParams(
                            AppsDeviceParameters.screenWidth, scaleyLeanMass);
                    mTVLeanMass.setLayoutParams(layoutParamsLeanMass);
                    break;
                case 2:
                    scaleyBodyWater += 10;
                    LinearLayout.LayoutParams layoutParamsBodyWater = new LinearLayout.LayoutParams(
                            AppsDeviceParameters.screenWidth, scaleyBodyWater);
                    mTVBodyWater.setLayoutParams(layoutParamsBodyWater);
                    break;
                case 3:
                    scaleyMuscleMass += 10;
                    LinearLayout.LayoutParams layoutParamsMuscleMass = new LinearLayout.LayoutParams(
                            AppsDeviceParameters.screenWidth, scaleyMuscleMass);
                    mTVMuscleMass.setLayoutParams(layoutParamsMuscleMass);
                    break;
                case 4:
                    scaleyDCI += 10;
                    LinearLayout.LayoutParams layoutParamsDCI = new LinearLayout.LayoutParams(
                            AppsDeviceParameters.screenWidth, scaleyDCI);
                    mTVDCI.setLayoutParams(layoutParamsDCI);
                    break;
                case 5:
                    scaleyBoneMass += 10;
                    LinearLayout.LayoutParams layoutParamsBoneMass = new LinearLayout.LayoutParams(
                            AppsDeviceParameters.screenWidth, scaleyBoneMass);
                    mTVBoneMass.setLayoutParams(layoutParamsBoneMass);
                    break;
                case 6:
                    scaleyVfr += 10;
                    LinearLayout.LayoutParams layoutParamsVfr = new LinearLayout.LayoutParams(
                            AppsDeviceParameters.screenWidth, scaleyVfr);
                    mTVVFR.setLayoutParams(layoutParamsVfr);
                    break;
                // Arrives 100 ms after a Runnable pass; when more than 5000 ms have passed since
                // the latest pass, pending runnable callbacks are removed and both timestamps
                // reset to 0.
                case 0x100:
                    long ts = System.currentTimeMillis();
                    if (ts - ts_two > 5000) {
                        handler.removeCallbacks(runnable);
                        ts_one = ts_two = 0;
                    }
                    break;
            }
        }
    };
    LinearLayout.LayoutParams layoutParamsBodyFat;
    /**
     * Each flag is true while its tag is the one selected to grow; destroyRun clears all seven.
     */
    boolean isShowTag_bodyFat = false;
    boolean isShowTag_LeanMass = false;
    boolean isShowTag_BodyWater = false;
    boolean isShowTag_MuscleMass = false;
    boolean isShowTag_DCI = false;
    boolean isShowTag_BoneMass = false;
    boolean isShowTag_Vfr = false;
    LinearLayout.LayoutParams layoutParamsLeanMass;
    LinearLayout.LayoutParams layoutParamsBodyWater;
    LinearLayout.LayoutParams layoutParamsMuscleMass;
    LinearLayout.LayoutParams layoutParamsDCI;
    LinearLayout.LayoutParams layoutParamsBoneMass;
    LinearLayout.LayoutParams layoutParamsVfr;
    private LinearLayout.LayoutParams layoutParamsVfrNull;

    /**
     * Any scroll of the result ScrollView collapses all open tags.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        Log.e(TAG, "onScrollChanged:" + Math.abs(y - oldy));
        if (scrollView == mScrollView) {
            Log.e(TAG, "onScrollChanged2:" + Math.abs(y - oldy));
            destroyRun();
        }
    }

    /**
     * Collapses every tag. If at least one flag is set, it clears the run gate, removes pending
     * callbacks and resets all seven flags to false and heights to 2 px. With no flag set it does
     * nothing, even if a tag height is above 2.
     */
    private void destroyRun() {
        if (isShowTag_bodyFat || isShowTag_LeanMass || isShowTag_BodyWater || isShowTag_MuscleMass || isShowTag_DCI
                || isShowTag_BoneMass || isShowTag_Vfr) {
            Log.e(TAG, "destroyRun: ");
            run = false;
            handler.removeCallbacks(runnable);

            isShowTag_bodyFat = false;
            scaleyBodyFat = 2;
            // Rebuilt params keep the full screen width and set the height back to 2 px.
            layoutParamsBodyFat = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyBodyFat);
            mTVBodyFat.setLayoutParams(layoutParamsBodyFat);

            isShowTag_LeanMass = false;
            scaleyLeanMass = 2;
            layoutParamsLeanMass = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyLeanMass);
            mTVLeanMass.setLayoutParams(layoutParamsLeanMass);

            isShowTag_BodyWater = false;
            scaleyBodyWater = 2;
            layoutParamsBodyWater = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyBodyWater);
            mTVBodyWater.setLayoutParams(layoutParamsBodyWater);

            isShowTag_MuscleMass = false;
            scaleyMuscleMass = 2;
            layoutParamsMuscleMass = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyMuscleMass);
            mTVMuscleMass.setLayoutParams(layoutParamsMuscleMass);

            isShowTag_DCI = false;
            scaleyDCI = 2;
            layoutParamsDCI = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyDCI);
            mTVDCI.setLayoutParams(layoutParamsDCI);

            isShowTag_BoneMass = false;
            scaleyBoneMass = 2;
            layoutParamsBoneMass = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyBoneMass);
            mTVBoneMass.setLayoutParams(layoutParamsBoneMass);

            isShowTag_Vfr = false;
            scaleyVfr = 2;
            layoutParamsVfr = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyVfr);
            mTVVFR.setLayoutParams(layoutParamsVfr);
        }

    }

    // Asks the UI handler to grow every opened tag view by one step
    Runnable runnable = new Runnable() {

        // Runs on a new Thread per tap and does not reschedule itself, so each started thread adds
        // one 10 px step per flagged tag: a collapsed 2 px tag ends at 12 px. The steps travel as
        // messages to handler so the layout change happens on the UI thread.
        @Override
        public void run() {
            if (run == false)
                return;
            // The first pass since a reset stamps both times; later passes only move ts_two.
            if (ts_one == 0) {
                ts_one = System.currentTimeMillis();
                ts_two = ts_one;
            } else {
                ts_two = System.currentTimeMillis();
            }

            if (isShowTag_bodyFat) {
                handler.sendEmptyMessage(0);
            }
            if (isShowTag_LeanMass) {
                handler.sendEmptyMessage(1);
            }
            if (isShowTag_BodyWater) {
                handler.sendEmptyMessage(2);
            }
            if (isShowTag_MuscleMass) {
                handler.sendEmptyMessage(3);
            }
            if (isShowTag_DCI) {
                handler.sendEmptyMessage(4);
            }
            if (isShowTag_BoneMass) {
                handler.sendEmptyMessage(5);
            }
            if (isShowTag_Vfr) {
                handler.sendEmptyMessage(6);
            }

            // Queues the 0x100 timeout check 100 ms after this pass.
            handler.sendEmptyMessageDelayed(0x100, 100);
        }
    };

    // A tag view counts as open once it is taller than its collapsed height
    public boolean isOpen(View view) {
        // With the collapsed height of 2 px a tag reads as closed; after one 10 px step, 12 > 10
        // reads as open.
        Log.e(TAG, "isOpen: " + view.getLayoutParams().height);
        if (view.getLayoutParams().height > 10) {
            Log.e(TAG, "isOpen: true");
            return true;
        } else {
            Log.e(TAG, "isOpen: false");
            return false;
        }
    }

    /**
     * Toggles the body-fat tag. When its view is not open, destroyRun first collapses any other
     * tag so only one grows. A closed tag then sets run and its flag and starts a Runnable thread,
     * taking it from 2 to 12 px. A second tap finds it open, skips destroyRun, clears run and the
     * flag and puts the height back to 2 px.
     */
    private void showFatTag() {
        Log.e(TAG, "isShowTag_bodyFat: " + isShowTag_bodyFat);
        if (!isOpen(mTVBodyFat)) {
            destroyRun();
        }

        if (!isShowTag_bodyFat) {
            run = true;
            // The flag is false in this branch, so this sets it to true.
            isShowTag_bodyFat = isShowTag_bodyFat ? false : true;
            new Thread(runnable).start();
            Log.e(TAG, "run1: " + run + "--" + isShowTag_bodyFat);
        } else {
            run = false;
            handler.removeCallbacks(runnable);
            isShowTag_bodyFat = isShowTag_bodyFat ? false : true;

            scaleyBodyFat = 2;
            layoutParamsBodyFat = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyBodyFat);
            mTVBodyFat.setLayoutParams(layoutParamsBodyFat);
            Log.e(TAG, "run2: " + run + "--" + isShowTag_bodyFat);
        }
    }

    /**
     * Same toggle as showFatTag, applied to the lean-mass tag and its flag and height.
     */
    private void showLeanTag() {
        Log.e(TAG, "showLeanTag: " + isShowTag_LeanMass);
        if (!isOpen(mTVLeanMass)) {
            destroyRun();
        }
        if (!isShowTag_LeanMass) {
            run = true;
            isShowTag_LeanMass = isShowTag_LeanMass ? false : true;
            new Thread(runnable).start();
            Log.e(TAG, "run1: " + run + "--" + isShowTag_LeanMass);
        } else {
            run = false;
            handler.removeCallbacks(runnable);
            isShowTag_LeanMass = isShowTag_LeanMass ? false : true;
            scaleyLeanMass = 2;
            layoutParamsLeanMass = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyLeanMass);
            mTVLeanMass.setLayoutParams(layoutParamsLeanMass);
            Log.e(TAG, "run1: " + run + "--" + isShowTag_LeanMass);
        }
    }

    /**
     * Same toggle as showFatTag, applied to the body-water tag.
     */
    private void showWaterTag() {
        Log.e(TAG, "showLeanTag: " + isShowTag_BodyWater);
        if (!isOpen(mTVBodyWater)) {
            destroyRun();
        }

        if (!isShowTag_BodyWater) {
            run = true;
            isShowTag_BodyWater = isShowTag_BodyWater ? false : true;
            new Thread(runnable).start();
            Log.e(TAG, "run1: " + run + "--" + isShowTag_BodyWater);
        } else {
            run = false;
            handler.removeCallbacks(runnable);
            isShowTag_BodyWater = isShowTag_BodyWater ? false : true;
            scaleyBodyWater = 2;
            layoutParamsBodyWater = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyBodyWater);
            mTVBodyWater.setLayoutParams(layoutParamsBodyWater);
            Log.e(TAG, "run1: " + run + "--" + isShowTag_BodyWater);
        }
    }

    /**
     * Same toggle as showFatTag, applied to the muscle-mass tag.
     */
    private void showMuscleTag() {
        if (!isOpen(mTVMuscleMass)) {
            destroyRun();
        }
        if (!isShowTag_MuscleMass) {
            run = true;
            isShowTag_MuscleMass = isShowTag_MuscleMass ? false : true;
            new Thread(runnable).start();
        } else {
            run = false;
            handler.removeCallbacks(runnable);
            isShowTag_MuscleMass = isShowTag_MuscleMass ? false : true;
            scaleyMuscleMass = 2;
            layoutParamsMuscleMass = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyMuscleMass);
            mTVMuscleMass.setLayoutParams(layoutParamsMuscleMass);
        }
    }

    /**
     * Same toggle as showFatTag, applied to the DCI tag.
     */
    private void showDCITag() {
        if (!isOpen(mTVDCI)) {
            destroyRun();
        }
        if (!isShowTag_DCI) {
            run = true;
            isShowTag_DCI = isShowTag_DCI ? false : true;
            new Thread(runnable).start();
        } else {
            run = false;
            handler.removeCallbacks(runnable);
            isShowTag_DCI = isShowTag_DCI ? false : true;
            scaleyDCI = 2;
            layoutParamsDCI = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyDCI);
            mTVDCI.setLayoutParams(layoutParamsDCI);
        }
    }

    /**
     * Same toggle as showFatTag, applied to the bone-mass tag.
     */
    private void showBoneTag() {
        if (!isOpen(mTVBoneMass)) {
            destroyRun();
        }
        if (!isShowTag_BoneMass) {
            Log.e(TAG, "showBoneTag: " + isShowTag_BoneMass);
            run = true;
            isShowTag_BoneMass = isShowTag_BoneMass ? false : true;
            new Thread(runnable).start();
        } else {
            run = false;
            handler.removeCallbacks(runnable);
            isShowTag_BoneMass = isShowTag_BoneMass ? false : true;
            scaleyBoneMass = 2;
            layoutParamsBoneMass = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyBoneMass);
            mTVBoneMass.setLayoutParams(layoutParamsBoneMass);
        }
    }

    /**
     * Same toggle as showFatTag, applied to the VFR tag.
     */
    private void showVFRTag() {
        if (!isOpen(mTVVFR)) {
            destroyRun();
        }
        if (!isShowTag_Vfr) {
            run = true;
            isShowTag_Vfr = isShowTag_Vfr ? false : true;
            new Thread(runnable).start();
        } else {
            run = false;
            handler.removeCallbacks(runnable);
            isShowTag_Vfr = isShowTag_Vfr ? false : true;
            scaleyVfr = 2;
            layoutParamsVfr = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyVfr);
            mTVVFR.setLayoutParams(layoutParamsVfr);
        }
    }

    /**
     * Shares by mail with the PNG capture and a newly written CSV. It reads the current user's
     * Email from TB_UserInfo as the prefilled recipient, queries every ACTION_SEND_MULTIPLE
     * text/plain handler and keeps only five known mail packages. Each kept intent carries the
     * file URIs from the com.ellelor.fileprovider authority and the shareText(false) summary; the
     * first becomes the chooser's base intent and the rest are offered as initial intents.
     */
    public void shareScreeenByEmail(Context mContext, String string, String shareMailContent, String string2,
                                    String string3) {
        String[] eAddress = new String[1];
        DataBaseTools mDBTool = new DataBaseTools(this);
        Cursor userCursor = mDBTool.selectData("TB_UserInfo", null,
                "UserName == '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'");
        // Without a matching user row eAddress[0] stays null.
        if (userCursor != null && userCursor.getCount() > 0) {
            userCursor.moveToFirst();
            eAddress[0] = userCursor.getString(userCursor.getColumnIndex("Email"));
            userCursor.close();
        }
        String mailContent = shareText(false);
        File sharedFile = getSharedFile();

        Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        intent.setType("text/plain");
        List<ResolveInfo> matches = mContext.getPackageManager().queryIntentActivities(intent, 0);
        if (!matches.isEmpty()) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();

            for (ResolveInfo info : matches) {
                Intent target = new Intent(Intent.ACTION_SEND_MULTIPLE);
                target.setType("text/plain");
                ActivityInfo activityInfo = info.activityInfo;
                ArrayList<Uri> flist = new ArrayList<Uri>();
                // The image is attached only if the capture file exists; the CSV URI is always
                // added, so a failed capture still sends the table.
                File image = new File(filepath_img);
                if (image != null && image.exists() && image.isFile()) {
                    flist.add(FileProvider.getUriForFile(this, "com.ellelor.fileprovider", image));
                }
                flist.add(FileProvider.getUriForFile(this, "com.ellelor.fileprovider", sharedFile));
                target.putExtra(Intent.EXTRA_STREAM, flist);
                target.putExtra(Intent.EXTRA_TEXT, mailContent);
                if (activityInfo.packageName.equals("com.android.email")
                        || activityInfo.packageName.equals("com.htc.android.mail")
                        || activityInfo.packageName.equals("com.google.android.gm")
                        || activityInfo.packageName.equals("com.lge.email")
                        || activityInfo.packageName.equals("com.samsung.android.email.composer")) {
                    target.setPackage(activityInfo.packageName);
                    targetedShareIntents.add(target);

                    // target is already in the list, but as the same object it still carries this
                    // extra to the chooser.
                    target.putExtra(Intent.EXTRA_EMAIL, eAddress);
                }
            }
            Intent chooserIntent = null;
            // No mail app among the handlers: a toast is shown and nothing starts.
            if (targetedShareIntents.size() == 0) {
                Log.e("", "targetedShareIntents size is 0");
                Toast.makeText(this, getResources().getString(R.string.share_pemry), Toast.LENGTH_SHORT).show();
            } else {
                Log.e("", "targetedShareIntents size is not 0");
                // Removing the first intent keeps it from appearing twice, as the base and among
                // the initial intents; with three mail apps the first is the base and two are
                // extra.
                chooserIntent = Intent.createChooser(targetedShareIntents.remove(0),
                        getResources().getString(R.string.chooser_mail));
            }

            if (chooserIntent != null) {
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toArray(new Parcelable[] {}));
                // If no activity can handle the chooser, the same toast is shown.
                try {
                    startActivity(chooserIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, getResources().getString(R.string.share_pemry), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Evernote receives the PNG and the full summary through shareIntent.
     */
    public void shareScreeenByEvernote(Context mContext2, String string, String shareMailContent, String string2,
                                       String string3) {
        String mailContent = shareText(false);
        shareIntent(mContext2, mailContent, "com.evernote");
    }

    /**
     * The picture's upload ended: the progress dialog closes and the QQ (1) or Qzone (2) share
     * gets its address. A handler of its own: the tags' handler grows a tag on 1 and 2.
     */
    @SuppressLint("HandlerLeak")
    Handler shareHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Without a dialog the message does nothing, so no share starts.
            if (progressDialog != null) {
                progressDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("req_type", 1);
                bundle.putString("title", getResources().getString(2131296395));
                bundle.putString("targetUrl", mCommCloudBPV5.Url);
                // what 1 shares to QQ with the title and target link; any other value shares to
                // Qzone, which also gets the local PNG path as its image list.
                if (msg.what == 1) {
                    mTencent.shareToQQ(HS_Result_ActV2.this, bundle, new BaseUiListener());
                } else {
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    imageUrls.add(filepath_img);
                    bundle.putStringArrayList("imageUrl", imageUrls);
                    bundle.putInt("cflag", 1);
                    mTencent.shareToQzone(HS_Result_ActV2.this, bundle, new BaseUiListener());
                }
            }
        }
    };

    /**
     * Shows a non-cancelable progress dialog (closed after 10000 ms at the latest), Base64-encodes
     * the captured PNG and uploads it with the result's text.
     */
    public void shareScreeenByQQ(String shareMailContent) {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle(getResources().getString(R.string.pd_uploading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Unless the upload closes the dialog first, the timer does. It cancels itself after the
        // first run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                progressDialog.dismiss();
                timer.cancel();
            }
        }, 10000);
        // The image is read and encoded on the calling thread before the upload thread starts.
        final ArrayList<String> list = new ArrayList<String>();
        list.add(GetImageStr(filepath_img).trim());
        new Thread() {
            @Override
            public void run() {
                // Only the return code 100 starts the share; any other result leaves the dialog to
                // the timer and shares nothing.
                if (mCommCloudBPV5.imageword_upload(shareText(false), list) == 100) {
                    shareHandler.sendEmptyMessage(1);
                }
            }
        }.start();
    }

    /**
     * Same upload flow as shareScreeenByQQ, but a successful upload sends what 2, so shareHandler
     * shares to Qzone.
     */
    public void shareScreeenByQQZone(String shareMailContent) {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle(getResources().getString(R.string.pd_uploading));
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
        final ArrayList<String> list = new ArrayList<String>();
        list.add(GetImageStr(filepath_img).trim());
        new Thread() {
            @Override
            public void run() {
                if (mCommCloudBPV5.imageword_upload(shareText(false), list) == 100) {
                    shareHandler.sendEmptyMessage(2);
                }
            }
        }.start();
    }

    /**
     * The package com.facebook.katana receives the PNG and the full summary.
     */
    public void shareScreeenByFaceBook(Context mContext2, String string, String shareMailContent, String string2,
                                       String string3) {
        String mailContent = shareText(false);
        shareIntent(mContext2, mailContent, "com.facebook.katana");
    }

    /**
     * The package com.sina.weibo receives the PNG and the full summary.
     */
    public void shareScreeenBySinaBlog(Context mContext2W, String string, String shareSinaMessageContent,
                                       String string2, String string3) {
        String mailContent = shareText(false);
        shareIntent(mContext2W, mailContent, "com.sina.weibo");
    }

    /**
     * The package com.tencent.WBlog receives the PNG and the full summary.
     */
    public void shareScreeenByTencentBlog(Context mContext1, String string, String shareTencentBlogMessageContent,
                                          String string2, String string3) {
        String mailContent = shareText(false);
        shareIntent(mContext1, mailContent, "com.tencent.WBlog");
    }

    /**
     * Only this target uses the short summary: time, weight, BMI, water and the note.
     */
    public void shareScreeenByTwitter(Context mContext, String string, String shareTwitterMessageContent,
                                      String string2, String string3) {
        String mailContent = shareText(true);
        shareIntent(mContext, mailContent, "com.twitter.android");
    }

    /**
     * Builds the share summary from m_HSData, with masses converted to the current weight unit.
     * The layout depends on three choices: whether a note exists, whether it is for Twitter
     * (always short), and whether the machine is HS3, HS4 or HS4S (weight and BMI only). Every
     * variant ends with three newlines.
     */
    public String shareText(boolean isTwitter) {
        int weightUint = Method.getWeightUnit(this);
        String measureTime = new String();
        float bmi, weight, fat, visceraFat, muscle, water, bone;
        int foot;
        String uint = "";
        String weightString = "";
        String fatWeightStr = ""; // 脂肪重
        String boneStr = "";
        String muscleStr = "";
        String note = "";
        if (m_HSData != null) {
            // The measure time goes through TS2String and then getDefaultTimerStr with mode 3.
            measureTime = PublicMethod.TS2String(m_HSData.getMeasureTime());
            measureTime = PublicMethod.getDefaultTimerStr(mContext, measureTime, 3);
            weight = m_HSData.getWeightValue();
            bmi = Method.getFloat(m_HSData.getBMI());
            fat = m_HSData.getFatValue();
            float fatWeight;
            // fat 0 gives 0; otherwise the value is |1 − fat/100| × weight, so fat 20 and weight
            // 70 give 0.8 × 70 = 56.0 before weightConvert3 formats it. The × 10 / 10f pair leaves
            // the value unchanged.
            if (fat == 0) {
                fatWeight = 0;
            } else {
                fatWeight = Math.abs(1 - fat / 100) * weight * 10 / 10f;
            }
            fatWeightStr = Method.weightConvert3(fatWeight + "", weightUint);

            water = m_HSData.getWaterValue();

            muscle = m_HSData.getMuscaleValue();
            muscleStr = Method.weightConvert3(muscle + "", weightUint);

            // DCI is cut to an int, 1850.7 becoming 1850, and printed with " Kcal".
            foot = (int) m_HSData.getDCI();

            bone = m_HSData.getBoneValue();
            boneStr = Method.weightConvert3(bone + "", weightUint);
            visceraFat = Method.getFloat(m_HSData.getVisceraFatLevel());
            // The note comes from Method.getNote by PhoneDataID rather than from the text on
            // screen.
            note = Method.getNote(mContext, m_HSData.getPhoneDataID(), false);
        } else {

            measureTime = PublicMethod.TS2String(m_HSData.getMeasureTime());
            measureTime = PublicMethod.getDefaultTimerStr(mContext, measureTime, 3);
            weight = m_HSData.getWeightValue();
            bmi = Method.getFloat(m_HSData.getBMI());
            fat = m_HSData.getFatValue();
            float fatWeight;
            if (fat == 0) {
                fatWeight = 0;
            } else {
                fatWeight = Math.abs(1 - fat / 100) * weight * 10 / 10f;
            }
            fatWeightStr = Method.weightConvert3(fatWeight + "", weightUint);
            water = m_HSData.getWaterValue();

            muscle = m_HSData.getMuscaleValue();
            muscleStr = Method.weightConvert3(muscle + "", weightUint);

            foot = (int) m_HSData.getDCI();

            bone = m_HSData.getBoneValue();
            boneStr = Method.weightConvert3(bone + "", weightUint);

            visceraFat = Method.getFloat(m_HSData.getVisceraFatLevel());
            note = Method.getNote(mContext, m_HSData.getPhoneDataID(), true);

        }
        // Unit code 0 prints kg, 1 lb and any other value st; uint is also appended to the
        // converted fat, muscle and bone strings.
        if (weightUint == 0) {
            // 判断当前体重单位
            weightString = Method.getFloat(weight) + mContext.getString(R.string.kg);
            uint = mContext.getString(R.string.kg);
        } else if (weightUint == 1) {
            weightString = Method.getWeight_formKgtoLb(weight) + mContext.getString(R.string.lb);
            uint = mContext.getString(R.string.lb);
        } else {
            weightString = Method.getWeight_fromKgtoSt(weight) + mContext.getString(R.string.st);
            uint = mContext.getString(R.string.st);
        }
        // Note variants add the note as the last line.
        if (note != null && note.length() > 0) {
            // The short Twitter form applies whatever the machine type.
            if (isTwitter) {
                return "" + mContext.getString(R.string.app_toast_title) + "\n"
                        + mContext.getString(R.string.export_data_5) + ": " + measureTime + "\n"
                        + mContext.getString(R.string.export_data_6) + ": " + weightString + "\n"
                        + mContext.getString(R.string.export_data_7) + ": " + bmi + "\n"
                        + mContext.getString(R.string.export_data_13) + ": " + water + "%" + "\n"
                        + mContext.getString(R.string.app_toast_yuandu) + ":" + note + "\n" + "\n\n";
            } else {
                // HS3, HS4 and HS4S records list only time, weight and BMI; other machines add
                // fat, masses, water, DCI and visceral fat.
                if (m_HSData.getMechineType().equals("HS3") || m_HSData.getMechineType().equals("HS4")
                        || m_HSData.getMechineType().equals("HS4S")) {
                    return "" + mContext.getString(R.string.app_toast_title) + "\n"
                            + mContext.getString(R.string.export_data_5) + ": " + measureTime + "\n"
                            + mContext.getString(R.string.export_data_6) + ": " + weightString + "\n"
                            + mContext.getString(R.string.export_data_7) + ": " + bmi + "\n"
                            + mContext.getString(R.string.app_toast_yuandu) + ":" + note + "\n" + "\n\n";
                } else {
                    return "" + mContext.getString(R.string.app_toast_title) + "\n"
                            + mContext.getString(R.string.export_data_5) + ": " + measureTime + "\n"
                            + mContext.getString(R.string.export_data_6) + ": " + weightString + "\n"
                            + mContext.getString(R.string.export_data_7) + ": " + bmi + "\n"
                            + mContext.getString(R.string.export_data_8) + ": " + fat + "%" + "\n"
                            + mContext.getString(R.string.export_data_9) + ": " + fatWeightStr + uint + "\n"
                            + mContext.getString(R.string.export_data_13) + ": " + water + "%" + "\n"
                            + mContext.getString(R.string.export_data_10) + ": " + muscleStr + uint + "\n"
                            + mContext.getString(R.string.export_data_12) + ": " + foot + " Kcal" + "\n"
                            + mContext.getString(R.string.export_data_11) + ": " + boneStr + uint + "\n"
                            + mContext.getString(R.string.result_visceral_fat_level_content) + ":" + visceraFat + "\n"
                            + mContext.getString(R.string.app_toast_yuandu) + ":" + note + "\n" + "\n\n";
                }
            }
        } else {
            if (isTwitter) {
                return "" + mContext.getString(R.string.app_toast_title) + "\n"
                        + mContext.getString(R.string.export_data_5) + ": " + measureTime + "\n"
                        + mContext.getString(R.string.export_data_6) + ": " + weightString + "\n"
                        + mContext.getString(R.string.export_data_7) + ": " + bmi + "\n"
                        + mContext.getString(R.string.export_data_13) + ": " + water + "%" + "\n" + "\n\n";
            } else {
                if (m_HSData.getMechineType().equals("HS3") || m_HSData.getMechineType().equals("HS4")
                        || m_HSData.getMechineType().equals("HS4S")) {
                    return "" + mContext.getString(R.string.app_toast_title) + "\n"
                            + mContext.getString(R.string.export_data_5) + ": " + measureTime + "\n"
                            + mContext.getString(R.string.export_data_6) + ": " + weightString + "\n"
                            + mContext.getString(R.string.export_data_7) + ": " + bmi + "\n" + "\n\n";
                } else {
                    return "" + mContext.getString(R.string.app_toast_title) + "\n"
                            + mContext.getString(R.string.export_data_5) + ": " + measureTime + "\n"
                            + mContext.getString(R.string.export_data_6) + ": " + weightString + "\n"
                            + mContext.getString(R.string.export_data_7) + ": " + bmi + "\n"
                            + mContext.getString(R.string.export_data_8) + ": " + fat + "%" + "\n"
                            + mContext.getString(R.string.export_data_9) + ": " + fatWeightStr + uint + "\n"
                            + mContext.getString(R.string.export_data_13) + ": " + water + "%" + "\n"
                            + mContext.getString(R.string.export_data_10) + ": " + muscleStr + uint + "\n"
                            + mContext.getString(R.string.export_data_12) + ": " + foot + " Kcal" + "\n"
                            + mContext.getString(R.string.export_data_11) + ": " + boneStr + uint + "\n"
                            + mContext.getString(R.string.result_visceral_fat_level_content) + ":" + visceraFat + "\n"
                            + "\n\n";
                }
            }
        }

    }

    /**
     * Writes a one-record CSV and returns its File. The header lists time, weight and BMI, plus
     * fat, converted masses, water, DCI and visceral fat unless the machine is HS3, HS4 or HS4S,
     * plus the note when one exists. The name carries the millisecond clock under the same storage
     * choice as the PNG, and the File is returned even when writing failed.
     */
    public File getSharedFile() {
        String pdfHead = "";
        String csvRow = "";
        String note = "";
        int weightUnit = Method.getWeightUnit(mContext);
        String measureTime = "";
        float bmi = 0;
        float weight = 0;
        float water = 0; // 水分（TBW）
        String boneStr = "";
        float fat = 0; // 体脂率
        int dci = 0; // 热量（DCI）
        String muscleStr = "";
        String fatWeightStr = ""; // 脂肪重
        float visceralFat = 0; // 内脏脂肪等级
        String csvUnits = "";
        String weightString = "";
        if (m_HSData != null) {
            measureTime = PublicMethod.TS2String(m_HSData.getMeasureTime());
            bmi = Method.getFloat(m_HSData.getBMI());
            weight = m_HSData.getWeightValue();
            water = m_HSData.getWaterValue();
            float bone = m_HSData.getBoneValue();
            boneStr = Method.weightConvert3(bone + "", weightUnit);
            fat = m_HSData.getFatValue();
            dci = (int) m_HSData.getDCI();
            m_HSData.getMuscaleValue();
            float muscle = m_HSData.getMuscaleValue();
            muscleStr = Method.weightConvert3(muscle + "", weightUnit);
            float visceral = Method.getFloat(m_HSData.getVisceraFatLevel());
            float fatWeight;
            if (fat == 0) {
                fatWeight = 0;
            } else {
                // Same derivation as in shareText: fat 20 and weight 70 give 0.8 × 70 = 56.0.
                fatWeight = Math.abs(1 - fat / 100) * weight * 10 / 10f;
            }
            fatWeightStr = Method.weightConvert3(fatWeight + "", weightUnit);
            note = Method.getNote(mContext, m_HSData.getPhoneDataID(), false);
            Log.i(TAG, "m_HSData.getMechineType()===" + m_HSData.getMechineType());
            visceralFat = visceral;
        } else {
            measureTime = PublicMethod.TS2String(m_HSData.getMeasureTime());
            bmi = Method.getFloat(m_HSData.getBMI());
            weight = m_HSData.getWeightValue();
            water = m_HSData.getWaterValue();
            float bone = m_HSData.getBoneValue();
            boneStr = Method.weightConvert3(bone + "", weightUnit);
            fat = m_HSData.getFatValue();
            dci = (int) m_HSData.getDCI();
            float visceral = Method.getFloat(m_HSData.getVisceraFatLevel());
            float muscle = m_HSData.getMuscaleValue();
            muscleStr = Method.weightConvert3(muscle + "", weightUnit);
            float fatWeight;
            if (fat == 0) {
                fatWeight = 0;
            } else {
                fatWeight = Math.abs(1 - fat / 100) * weight * 10 / 10f;
            }
            fatWeightStr = Method.weightConvert3(fatWeight + "", weightUnit);
            note = Method.getNote(mContext, m_HSData.getPhoneDataID(), true);
            visceralFat = visceral;
        }

        // Unlike shareText, kg here prints the raw float without Method.getFloat; lb and st use
        // the same converters.
        if (weightUnit == 0) {
            // 判断当前体重单位
            weightString = weight + mContext.getString(R.string.kg);
            csvUnits = mContext.getString(R.string.kg);
        } else if (weightUnit == 1) {
            weightString = Method.getWeight_formKgtoLb(weight) + mContext.getString(R.string.lb);
            csvUnits = mContext.getString(R.string.lb);
        } else {
            weightString = Method.getWeight_fromKgtoSt(weight) + mContext.getString(R.string.st);
            csvUnits = mContext.getString(R.string.st);
        }
        if (note != null && note.length() > 0) {
            if (!m_HSData.getMechineType().equals("HS3") && !m_HSData.getMechineType().equals("HS4")
                    && !m_HSData.getMechineType().equals("HS4S")) {
                // Header cells are joined with ", " and data cells with ",", giving one header
                // line and one data line.
                pdfHead = mContext.getString(R.string.export_data_5) + ", "
                        + mContext.getString(R.string.export_data_6) + ", "
                        + mContext.getString(R.string.export_data_7) + ", "
                        + mContext.getString(R.string.export_data_8) + ", "
                        + mContext.getString(R.string.export_data_9) + ", "
                        + mContext.getString(R.string.export_data_13) + ", "
                        + mContext.getString(R.string.export_data_10) + ","
                        + mContext.getString(R.string.export_data_12) + ", "
                        + mContext.getString(R.string.export_data_11) + ", "
                        + mContext.getString(R.string.result_visceral_fat_level_content) + ","
                        + mContext.getString(R.string.app_toast_yuandu) + ",\n";
                csvRow = measureTime + "," + weightString + "," + bmi + "," + fat + "%" + "," + fatWeightStr + csvUnits
                        + "," + water + "%" + "," + muscleStr + csvUnits + "," + dci + " Kcal" + "," + boneStr
                        + csvUnits + "," + visceralFat + "," + note + "\n";
            } else {
                pdfHead = mContext.getString(R.string.export_data_5) + ", "
                        + mContext.getString(R.string.export_data_6) + ", "
                        + mContext.getString(R.string.export_data_7) + ", "
                        + mContext.getString(R.string.app_toast_yuandu) + ",\n";
                csvRow = measureTime + "," + weightString + "," + bmi + "," + note + "\n";
            }
        } else {
            if (!m_HSData.getMechineType().equals("HS3") && !m_HSData.getMechineType().equals("HS4")
                    && !m_HSData.getMechineType().equals("HS4S")) {
                pdfHead = mContext.getString(R.string.export_data_5) + ", "
                        + mContext.getString(R.string.export_data_6) + ", "
                        + mContext.getString(R.string.export_data_7) + ", "
                        + mContext.getString(R.string.export_data_8) + ", "
                        + mContext.getString(R.string.export_data_9) + ", "
                        + mContext.getString(R.string.export_data_13) + ", "
                        + mContext.getString(R.string.export_data_10) + ","
                        + mContext.getString(R.string.export_data_12) + ", "
                        + mContext.getString(R.string.export_data_11) + ", "
                        + mContext.getString(R.string.result_visceral_fat_level_content) + "," + "\n";
                csvRow = measureTime + "," + weightString + "," + bmi + "," + fat + "%" + "," + fatWeightStr + csvUnits
                        + "," + water + "%" + "," + muscleStr + csvUnits + "," + dci + " Kcal" + "," + boneStr
                        + csvUnits + "," + visceralFat + "\n";
            } else {
                pdfHead = mContext.getString(R.string.export_data_5) + ", "
                        + mContext.getString(R.string.export_data_6) + ", "
                        + mContext.getString(R.string.export_data_7) + ", " + "\n";
                csvRow = measureTime + "," + weightString + "," + bmi + "\n";
            }
        }

        String filepath = "";
        File pdffile_picname = null;
        if (Method.isHaveSdcard()) {
            filepath = Method.getSDPath() + "/iHealth/HS_";
            pdffile_picname = new File(filepath + String.valueOf(System.currentTimeMillis()) + ".csv");
        } else {
            filepath = mContext.getFilesDir() + "/iHealth/HS_";
            pdffile_picname = new File(filepath + String.valueOf(System.currentTimeMillis()) + ".csv");
        }

        String gnetcont = "";
        gnetcont = pdfHead + csvRow;
        try {
            OutputStreamWriter fw;
            // Arabic and Persian system languages write the file as UTF-8; every other language
            // writes it as GBK.
            if (Locale.getDefault().getLanguage().equals("ar") || Locale.getDefault().getLanguage().equals("fa")) {
                fw = new OutputStreamWriter(new FileOutputStream(pdffile_picname, false), "UTF-8");
            } else {
                fw = new OutputStreamWriter(new FileOutputStream(pdffile_picname, false), Charset.forName("gbk"));
            }

            // The writer is closed right after its one write; both exception types are only
            // printed.
            fw.write(gnetcont);
            fw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pdffile_picname;

    }

    /**
     * Opens a share for one app package. It lists ACTION_SEND text/plain handlers and for each
     * builds an image/png intent with the PNG URI, when the file exists, and the text, keeping
     * only intents whose package equals whichShare. With two activities in com.twitter.android,
     * the first becomes the chooser base and the second an initial intent; with none the toast is
     * shown.
     */
    public void shareIntent(Context context, String shareMailContent, String whichShare) {
        Intent mShareSDA = new Intent(android.content.Intent.ACTION_SEND);
        mShareSDA.setType("text/plain");
        List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(mShareSDA, 0);
        if (!matches.isEmpty()) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();

            for (ResolveInfo info : matches) {
                Intent target = new Intent(Intent.ACTION_SEND);
                target.setType("image/png");
                ActivityInfo activityInfo = info.activityInfo;
                File image = new File(filepath_img);
                if (image != null && image.exists() && image.isFile()) {
                    target.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", image));
                }

                target.putExtra(Intent.EXTRA_TEXT, shareMailContent);
                if (activityInfo.packageName.equals(whichShare)) {
                    target.setPackage(activityInfo.packageName);
                    targetedShareIntents.add(target);
                    target.putExtra(Intent.EXTRA_EMAIL, "");
                }
            }
            Intent chooserIntent = null;
            if (targetedShareIntents.size() == 0) {
                Log.e("", "targetedShareIntents size is 0");
                Toast.makeText(this, getResources().getString(R.string.share_pemry), Toast.LENGTH_SHORT).show();
            } else {
                Log.e("", "targetedShareIntents size is not 0");
                chooserIntent = Intent.createChooser(targetedShareIntents.remove(0),
                        getResources().getString(R.string.chooser_mail));
            }

            // Launch failures of the chooser show the same toast.
            if (chooserIntent != null) {
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toArray(new Parcelable[] {}));
                try {
                    startActivity(chooserIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, getResources().getString(R.string.share_pemry), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

}
