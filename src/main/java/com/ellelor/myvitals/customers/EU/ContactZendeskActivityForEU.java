/*
 * Runs a support-contact form that loads ticket metadata in three chained background steps and
 * then submits a ticket. onCreate shows a blocking progress dialog and starts the first runnable.
 * Each runnable posts a message to mHandler on the main thread, which starts the next step:
 * dynamic content, then agent locales, then ticket fields, after which the dialog closes and the
 * form can be used. The fetched lists are fields written on worker threads and read on the main
 * thread only after the matching message arrives. Two picker activities fill the product and
 * request fields through onActivityResult, and send validates the form, builds a ZendeskApiData
 * and creates the ticket on another thread.
 */
package com.ellelor.myvitals.customers.EU;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public class ContactZendeskActivityForEU extends Activity {
    String TAG = "ContactZendeskActivityForEU";

    private Animation operatingAnim;
    private RelativeLayout back;
    private TextView send, title;
    EditText et_description;
    InputMethodManager imm;
    /**
     * Progress dialog shown while work is pending; null means none is showing, which openDialog
     * and closeDialog rely on so dialogs neither stack nor get dismissed twice.
     */
    private AlertDialog progress = null;

    MaterialDialog mMaterialDialog;
    MaterialDialog mResultDialog;

    ZendeskApiData mZendeskApiData;

    /**
     * Form background colour; onCreate replaces it with the caller's "backgroundColor" extra, and
     * it is passed on to both picker activities.
     */
    int backgroundColor = 0xff48a0dc;
    /**
     * Filled by the first load step and handed to getTicketFields in the third.
     */
    ArrayList<ZendeskApiDataLocales> dynamicContent;
    /**
     * Agent locales from the second step, searched by locale code to pick the id used when
     * requesting ticket fields.
     */
    ArrayList<ZendeskApiDataLocales> localesAgent;

    /**
     * Ticket tag fields from the third step; the pickers set each entry's chosen name, and send
     * turns it into a tag.
     */
    ArrayList<ZendeskApiDataTag> tagArr;
    ArrayList<ZendeskApiDataCustomFields> custom_fields;

    private RelativeLayout zendesk_rl;
    private EditText emailET, subjectET;
    private EditText snET;
    TextView tv_slectProduct;
    TextView tv_request;

    private TextView tv_labelEmail;
    private TextView tv_labelSubjuct;
    private TextView tv_labelProduct;
    private TextView tv_labelRequest;
    private TextView tv_labelDescription;

    private RelativeLayout edt_desprition_rl;

    /**
     * Message codes for mHandler; the four success codes are distinct single bits and both error
     * codes differ from them, so each message selects one case.
     */
    private static final int HANDLER_GET_DYNAMIC_CONTENT = 0X0100;
    private static final int HANDLER_GET_LOCALES_AGENT = 0X0200;
    private static final int HANDLER_GET_TICKET_FIELDS = 0X0400;
    private static final int HANDLER_CREATE_TICKET = 0X0800;
    private static final int HANDLER_NETWORK_ERROR = 0X03E7;
    private static final int HANDLER_NOT_FULLFILL_ERROR = 0X00D3;

    Runnable getTicketFieldsRunnable = new Runnable() {
        public void run() {
            try {
                // Reset before the request so a failed call leaves empty lists rather than ones
                // from an earlier load.
                tagArr = new ArrayList<ZendeskApiDataTag>();
                custom_fields = new ArrayList<ZendeskApiDataCustomFields>();

                // Only German and French map to their own code; any other device language, for
                // example "it", falls back to "en".
                String language = "en";
                if (Locale.getDefault().getLanguage().equals("de")) {
                    language = "de";
                } else if (Locale.getDefault().getLanguage().equals("fr")) {
                    language = "fr";
                } else {
                    language = "en";
                }
                if (AppsDeviceParameters.isLog) {
                    Log.e(TAG, "-------------------- Locale.getDefault().getLanguage() = " + Locale.getDefault().getLanguage());
                    Log.e(TAG, "-------------------- language = " + language);
                }
                // Locale id used when no agent locale has the chosen code; the first match in
                // localesAgent replaces it and stops the search.
                int Locale_id = 1;
                if (AppsDeviceParameters.isLog) {
                    Log.e(TAG, "默认Locale_id = " + Locale_id);
                    Log.e(TAG, "-------------------- localesAgent.size() = " + localesAgent.size());
                }

                // localesAgent was set by the previous step, since only the
                // HANDLER_GET_LOCALES_AGENT case starts this runnable; a null list would throw and
                // be reported as a network error by the catch.
                for (int i = 0; i < localesAgent.size(); i++) {
                    if (AppsDeviceParameters.isLog) {
                        Log.e(TAG, "-------------------- locales.get(j).getLocaleCode() = " + localesAgent.get(i).getLocaleCode());
                        Log.e(TAG, "-------------------- locales.get(j).getLocaleId() = " + localesAgent.get(i).getLocaleId());
                    }
                    if (localesAgent.get(i).getLocaleCode().equals(language)) {
                        Locale_id = localesAgent.get(i).getLocaleId();
                        if (AppsDeviceParameters.isLog) {
                            Log.e(TAG, "取得Locale_id = " + Locale_id);
                        }
                        break;
                    }
                }

                // On success the parsed tags and custom fields are copied from comm before the
                // message is posted, so the main thread sees filled fields when it handles
                // HANDLER_GET_TICKET_FIELDS.
                if (comm.getTicketFields(Locale_id, dynamicContent)) {
                    tagArr = comm.tagArrReturn;
                    custom_fields = comm.custom_fields;
                    mHandler.sendEmptyMessage(HANDLER_GET_TICKET_FIELDS);
                } else {
                    mHandler.sendEmptyMessage(HANDLER_NETWORK_ERROR);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(HANDLER_NETWORK_ERROR);
            }
        }
    };

    /**
     * First step of the load chain, started from onCreate; on success mHandler starts
     * getLocalesAgentRunnable.
     */
    Runnable getdynamic_contentRunnable = new Runnable() {
        public void run() {
            try {
                dynamicContent = new ArrayList<ZendeskApiDataLocales>();
                if (comm.getdynamic_content()) {
                    dynamicContent = comm.dynamicContentreturn;
                    if (AppsDeviceParameters.isLog) {
                        Log.e(TAG, " ----------------- dynamicContent.size() = " + dynamicContent.size());
                    }
                    mHandler.sendEmptyMessage(HANDLER_GET_DYNAMIC_CONTENT);
                } else {
                    mHandler.sendEmptyMessage(HANDLER_NETWORK_ERROR);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(HANDLER_NETWORK_ERROR);
            }
        }
    };
    Runnable getLocalesRunnable = new Runnable() {
        public void run() {
            try {
                if (comm.getLocales()) {
                    mHandler.sendEmptyMessage(HANDLER_GET_DYNAMIC_CONTENT + 0X2C);
                } else {
                    mHandler.sendEmptyMessage(HANDLER_NETWORK_ERROR);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(HANDLER_NETWORK_ERROR);
            }
        }
    };
    /**
     * Second step; on success mHandler starts getTicketFieldsRunnable, so localesAgent is set
     * before ticket fields are requested.
     */
    Runnable getLocalesAgentRunnable = new Runnable() {
        public void run() {
            try {
                localesAgent = new ArrayList<ZendeskApiDataLocales>();
                if (comm.getLocalesAgent()) {
                    localesAgent = comm.localesAgentReturn;
                    if (AppsDeviceParameters.isLog) {
                        Log.e(TAG, " ----------------- localesAgent.size() = " + localesAgent.size());
                    }

                    mHandler.sendEmptyMessage(HANDLER_GET_LOCALES_AGENT);
                } else {
                    mHandler.sendEmptyMessage(HANDLER_NETWORK_ERROR);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(HANDLER_NETWORK_ERROR);
            }
        }
    };

    /**
     * Ends a busy state: re-enables send and dismisses the progress dialog, clearing the field so
     * the next openDialog builds a fresh one. Leaves the dialog alone when none is showing.
     */
    final void closeDialog() {
        send.setEnabled(true);
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    private boolean checkEmail(String email) {
        if (email.equals("")) {
            return false;
        }

        return Pattern
                .compile(
                        "^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                .matcher(email).matches();
    }

    /**
     * Rejects only the empty string, so whitespace such as " " passes. Also used for the product,
     * request and description fields.
     */
    private boolean checkSubject(String subject) {
        if (subject.equals("")) {
            return false;
        }

        return true;
    }

    ZendeskApiComm comm;
    /**
     * Created on the main thread, so its messages run there; worker results reach the UI here and
     * each load step starts the next one here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Failures of any load step end here; passing this code makes the notice dialog's
                // OK finish the activity.
                case HANDLER_NETWORK_ERROR:
                    closeDialog();
                    noticeDialog(getResources().getString(R.string.networkerror), HANDLER_NETWORK_ERROR);

                    break;
                // Validation failure: code 0 makes the notice dialog only dismiss, leaving the
                // form open for correction.
                case HANDLER_NOT_FULLFILL_ERROR:
                    closeDialog();
                    noticeDialog(getResources().getString(R.string.contact_fail), 0);

                    break;
                case HANDLER_GET_DYNAMIC_CONTENT:
                    Log.e(TAG, " getLocalesAgentRunnable -----------------");
                    new Thread(getLocalesAgentRunnable).start();
                    break;
                case HANDLER_GET_LOCALES_AGENT:
                    Log.e(TAG, " getTicketFieldsRunnable -----------------");
                    new Thread(getTicketFieldsRunnable).start();
                    break;
                // Last load step done; the form becomes usable.
                case HANDLER_GET_TICKET_FIELDS:
                    closeDialog();
                    break;
                case HANDLER_CREATE_TICKET:
                    closeDialog();
                    // ticketResult is 0x64 on success and 0 on failure; resultDialog finishes the
                    // activity only for 0x64.
                    resultDialog(msg.getData().getString("messageStr"), msg.getData().getInt("ticketResult"));
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Click handler for the cancel and send views, chosen by view id.
     */
    public void ViewClicked(View v) {
        switch (v.getId()) {

            case R.id.zendesk_cancel_rl:
                Log.e(TAG, "click cancel button -----------------");
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Set before leaving, as on every path in this class that calls finish.
                AppsDeviceParameters.isNetSync = true;
                finish();
                break;

            case R.id.zendesk_tv_send:
                Log.e(TAG, "click send button -----------------");
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The dialog and disabled send come before validation, so each validation failure
                // posts HANDLER_NOT_FULLFILL_ERROR, whose handler closes them again.
                openDialog();

                // Fields are checked in the order email, subject, product, request, description;
                // the first failure returns and the rest are not checked.
                boolean rescheckEmail = checkEmail(emailET.getText().toString());
                if (rescheckEmail) {
                    Log.e(TAG, "click send button -----------------checkEmail--------------");
                } else {
                    Log.e(TAG, "click send button -----------------checkEmail--------------false");
                    mHandler.sendEmptyMessage(HANDLER_NOT_FULLFILL_ERROR);
                    return;
                }

                boolean rescheckSubject = checkSubject(subjectET.getText().toString());
                if (rescheckSubject) {
                    Log.e(TAG, "click send button -----------------checkSubject--------------");
                } else {
                    Log.e(TAG, "click send button -----------------checkSubject--------------false");
                    mHandler.sendEmptyMessage(HANDLER_NOT_FULLFILL_ERROR);
                    return;
                }

                boolean rescheckSlectProduct = checkSubject(tv_slectProduct.getText().toString());
                if (rescheckSlectProduct) {
                    Log.e(TAG, "click send button -----------------checkSlectProduct--------------");
                } else {
                    Log.e(TAG, "click send button -----------------checkSlectProduct--------------false");
                    mHandler.sendEmptyMessage(HANDLER_NOT_FULLFILL_ERROR);
                    return;
                }

                boolean rescheckRequest = checkSubject(tv_request.getText().toString());
                if (rescheckRequest) {
                    Log.e(TAG, "click send button -----------------checkRequest--------------");
                } else {
                    Log.e(TAG, "click send button -----------------checkRequest--------------false");
                    mHandler.sendEmptyMessage(HANDLER_NOT_FULLFILL_ERROR);
                    return;
                }



                boolean rescheckDescription = checkSubject(et_description.getText().toString());
                if (rescheckDescription) {
                    Log.e(TAG, "click send button -----------------checkDescription--------------");
                } else {
                    Log.e(TAG, "click send button -----------------checkDescription--------------false");
                    mHandler.sendEmptyMessage(HANDLER_NOT_FULLFILL_ERROR);
                    return;
                }

                mZendeskApiData = new ZendeskApiData();

                // Every ticket carries these two fixed tags, then one tag for each field that has
                // a choice.
                ArrayList<String> tags = new ArrayList<String>();
                tags.add("android");
                tags.add("ihmv");

                // The chosen name is the value the picker returned; it is looked up in the field's
                // name-to-value map and that value becomes the tag. Fields whose chosen name is
                // empty add nothing.
                for (int i = 0; i < tagArr.size(); i++) {
                    if (!tagArr.get(i).getChoosedTAGName().equals("")) {
                        tags.add(tagArr.get(i).getName_value().get(
                                tagArr.get(i).getChoosedTAGName()));
                    }
                }

                // Custom fields are matched by title: the "SN" field takes the serial-number text
                // and the other matched title takes the current user name; the rest keep their
                // values.
                for (int i = 0; i < custom_fields.size(); i++) {
                    if (custom_fields.get(i).getTitle().equals("SN")) {
                        custom_fields.get(i).setValue(snET.getText().toString());
                    } else if (custom_fields.get(i).getTitle().equals("iHealth ID")) {
                        custom_fields.get(i).setValue(AppsDeviceParameters.CurrentUser_Name);
                    }
                }

                mZendeskApiData.setTags(tags);

                mZendeskApiData.setSubject(subjectET.getText().toString());
                mZendeskApiData.setUserEmail(emailET.getText().toString());
                mZendeskApiData.setDescription(et_description.getText().toString());

                // The email text is also sent as the user name.
                mZendeskApiData.setUserName(emailET.getText().toString());
                mZendeskApiData.setSN(snET.getText().toString());
                mZendeskApiData.setCustom_fields(custom_fields);

                for (String tag : tags) {
                    Log.e("tags", "tag = " + tag);
                }

                // createTicket runs off the main thread; its outcome is packed into a Bundle and
                // posted as HANDLER_CREATE_TICKET for the handler to show.
                new Thread() {
                    public void run() {
                        boolean isCreateTicket = comm.createTicket(mZendeskApiData);

                        Message msg = new Message();
                        String messageStr = "";
                        Bundle data = new Bundle();
                        if (isCreateTicket) {
                            // The message text is resolved on the worker thread and travels in the
                            // Bundle under "messageStr".
                            messageStr = getString(R.string.contact_ok);
                            data.putInt("ticketResult", 0X64);
                        } else {
                            messageStr = getString(R.string.contact_error);
                            data.putInt("ticketResult", 0X00);
                        }
                        data.putString("messageStr", messageStr);
                        msg.what = HANDLER_CREATE_TICKET;
                        msg.setData(data);
                        mHandler.sendMessage(msg);

                    }
                }.start();
                break;
        }
    }

    /**
     * Colours the second-to-last character red; for "Email *:" (length 8) the span covers index 6,
     * the "*". Strings shorter than two characters make the span start negative and throw.
     */
    private SpannableStringBuilder makestrRed(String string) {
        SpannableStringBuilder strRed = new SpannableStringBuilder(string);
        strRed.setSpan(new ForegroundColorSpan(0xffff0000), string.length() - 2, string.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return strRed;
    }

    /**
     * Returns the index of the first tag field with this custom title, or 0 when none matches, so
     * a missing title falls back to the first field.
     */
    final int getItemPosition(String string) {
        for (int i = 0; i < tagArr.size(); i++) {
            if (tagArr.get(i).getCustomTitle().equals(string)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both pickers use request code 0x0B, so the returned item position, not the request
        // code, decides which field is updated.
        if (resultCode == RESULT_OK && requestCode == 0x0B) {
            // Both pickers return the chosen value and the index of the tag field it belongs to.
            String GetValue = data.getStringExtra("mTagValue");
            int position = data.getIntExtra("mItemPosition", 0);
            Log.e(TAG, GetValue);
            // The field title, not the request code, decides which view shows the value.
            if (tagArr.get(position).getCustomTitle().equals("Product reference")) {
                // Product values in "x::y" form show only the part after the first "::": "A::B"
                // shows "B", and "A::B::C" also shows "B".
                tv_slectProduct.setText(GetValue.contains("::") ? GetValue.split("::")[1] : GetValue);
                // Re-enables the view that its own click listener disabled while the picker was
                // open.
                tv_slectProduct.setClickable(true);
            } else {
                tv_request.setText(GetValue);
                tv_request.setClickable(true);
            }

            // The full value, not the shortened text, is stored as the choice; send uses it as the
            // key into the field's name-to-value map, and getTagValuePosition compares against it.
            tagArr.get(position).setChoosedTAGName(GetValue);
        }
    }

    /**
     * Finds the index of the current choice among the field's option names so the picker can
     * preselect it; returns 0 when no option matches the choice.
     */
    final int getTagValuePosition(int position) {
        for (int i = 0; i < tagArr.get(position).getCustomContentName().length; i++) {
            if (tagArr.get(position).getChoosedTAGName().equals(tagArr.get(position).getCustomContentName()[i])) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zendesk_activity);

        // The default matches the field initializer.
        backgroundColor = getIntent().getIntExtra("backgroundColor", 0xff48a0dc);

        zendesk_rl = (RelativeLayout) findViewById(R.id.zendesk_rl);
        zendesk_rl.setBackgroundColor(backgroundColor);

        imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        operatingAnim = AnimationUtils.loadAnimation(this,
                R.anim.progress_round);

        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        // Each required-field label has its second-to-last character recoloured by makestrRed.
        tv_labelEmail = (TextView) findViewById(R.id.tv_labelEmail);
        String string01 = tv_labelEmail.getText().toString();
        tv_labelEmail.setText(makestrRed(string01));

        tv_labelSubjuct = (TextView) findViewById(R.id.tv_labelSubjuct);
        String string02 = tv_labelSubjuct.getText().toString();
        tv_labelSubjuct.setText(makestrRed(string02));

        tv_labelProduct = (TextView) findViewById(R.id.tv_labelProduct);
        String string03 = tv_labelProduct.getText().toString();
        tv_labelProduct.setText(makestrRed(string03));


        tv_labelRequest = (TextView) findViewById(R.id.tv_labelRequest);
        String string04 = tv_labelRequest.getText().toString();
        tv_labelRequest.setText(makestrRed(string04));

        tv_labelDescription = (TextView) findViewById(R.id.tv_labelDescription);
        String string05 = tv_labelDescription.getText().toString();
        tv_labelDescription.setText(makestrRed(string05));

        back = (RelativeLayout) findViewById(R.id.zendesk_cancel_rl);

        send = (TextView) findViewById(R.id.zendesk_tv_send);
        title = (TextView) findViewById(R.id.title);

        et_description = (EditText) findViewById(R.id.et_description);
        emailET = (EditText) findViewById(R.id.zendesk_et_comment_name);
        subjectET = (EditText) findViewById(R.id.zendesk_et_comment_email);

        snET = (EditText) findViewById(R.id.zendesk_et_SN);

        tv_slectProduct = (TextView) findViewById(R.id.slect_product);
        // Opening the picker disables the view until onActivityResult re-enables it, so a second
        // tap cannot start another picker.
        tv_slectProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                tv_slectProduct.setClickable(false);
                Intent i = new Intent();
                i.setClass(ContactZendeskActivityForEU.this, ZendeskApiChooseTagPictureActivity.class);

                // The product picker gets the option names, the option values, the index of the
                // current choice and the field index to send back; all of these read tagArr, which
                // the third load step fills.
                i.putExtra("mTagsNames", tagArr.get(getItemPosition("Product reference")).getCustomContentName());
                i.putExtra("mTagsValues", tagArr.get(getItemPosition("Product reference")).getCustomContentValue());
                i.putExtra("mTagValuePosition", getTagValuePosition(getItemPosition("Product reference")));
                i.putExtra("mItemPosition", getItemPosition("Product reference"));
                i.putExtra("mTagChooseTitle", getResources().getString(R.string.discription_6));
                i.putExtra("backgroundColor", backgroundColor);

                startActivityForResult(i, 0x0B);
            }
        });
        tv_request = (TextView) findViewById(R.id.slect_request);
        tv_request.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                tv_request.setClickable(false);
                Intent i = new Intent();
                i.setClass(ContactZendeskActivityForEU.this, ZendeskApiChooseTagProblemActivity.class);
                // The request picker gets names but no values; its returned text is shown
                // unchanged.
                i.putExtra("mTagsNames", tagArr.get(getItemPosition("Object of the request")).getCustomContentName());
                i.putExtra("mTagValuePosition", getTagValuePosition(getItemPosition("Object of the request")));
                i.putExtra("mItemPosition", getItemPosition("Object of the request"));
                i.putExtra("mTagChooseTitle", getResources().getString(R.string.title_2));
                i.putExtra("backgroundColor", backgroundColor);

                startActivityForResult(i, 0x0B);
            }
        });

        // Email is prefilled only when the current user name passes checkEmail.
        if (checkEmail(AppsDeviceParameters.CurrentUser_Name)) {
            emailET.setText(AppsDeviceParameters.CurrentUser_Name);
        }

        edt_desprition_rl = (RelativeLayout) findViewById(R.id.edt_desprition_rl);
        // Tapping the description container focuses the text field and asks for the soft keyboard.
        edt_desprition_rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Log.e(TAG, "click the edt_desprition_rl");
                et_description.setFocusableInTouchMode(true);
                et_description.requestFocus();

                imm.showSoftInput(et_description, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Shown before the load starts; the handler closes it after the third step or on a
        // failure.
        openDialog();

        comm = new ZendeskApiComm(this);

        // Registered here and unregistered in onDestroy.
        comm.registerReceiver();
        new Thread(getdynamic_contentRunnable).start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        comm.unRegisterReceiver();
    }

    /**
     * Starts a busy state: disables send and, if no progress dialog exists, shows a non-cancelable
     * one 300 pixels wide.
     */
    private void openDialog() {
        send.setEnabled(false);
        if (progress == null) {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            ProgressBar v = new ProgressBar(this);
            b.setView(v);
            progress = b.create();
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
            progress.show();
            WindowManager.LayoutParams layoutParams = progress.getWindow().getAttributes();
            layoutParams.width = 300;
            progress.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "有按键按下了~~~~ keyCode = " + keyCode);
        // Like the cancel button, the back key sets isNetSync before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppsDeviceParameters.isNetSync = true;
            finish();
            return false;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 弹出对话框
     */
    public void noticeDialog(String contextMessage, final int errorCode) {
        // Shows a message with one OK button; only HANDLER_NETWORK_ERROR as errorCode makes OK
        // finish the activity, and any other code just dismisses.
        mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setMessage(contextMessage);
        mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mMaterialDialog.dismiss();
                if (errorCode == HANDLER_NETWORK_ERROR) {
                    AppsDeviceParameters.isNetSync = true;
                    finish();
                }
            }
        });
        mMaterialDialog.setCanceledOnTouchOutside(false);
        mMaterialDialog.setCancelable(false);
        mMaterialDialog.show();
    }

    /**
     * 弹出结果对话框
     */
    public void resultDialog(String contextMessage, final int errorCode) {
        // On failure (code 0) OK only dismisses, so the filled form stays and send, re-enabled by
        // closeDialog, allows another attempt.
        mResultDialog = new MaterialDialog(this);
        mResultDialog.setMessage(contextMessage);
        mResultDialog.setPositiveButton(getResources().getString(R.string.ok), new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mResultDialog.dismiss();
                if (errorCode == 0x64) {
                    AppsDeviceParameters.isNetSync = true;
                    finish();
                }
            }
        });
        mResultDialog.setCanceledOnTouchOutside(false);
        mResultDialog.setCancelable(false);
        mResultDialog.show();
    }

}
