/*
 * Lists the user's saved devices in four sections (blood pressure, scale, activity monitor and
 * oximeter), with connected devices drawn before not-connected ones. onResume clears the four
 * section containers, reloads the list from UserDeviceDBTools, and then either shows the no-device
 * message or calls InitOnlineDeviceDataBase followed by InitDeviceDataBase. The receiver
 * registered in onCreateView does the same rebuild when a connect, disconnect or offline-data
 * broadcast arrives. Each row's click listener starts a measurement or detail screen, passing the
 * row's list position as "index" and "online" or "add" as "onlineoradd". The rename helpers turn
 * stored model codes into the names shown on each row.
 */
package com.ellelor.mydevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.device.guide.SelectNewDeviceActivity;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.setting.SomeMethods;
import com.ellelor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 我的设备
 */
public class SettingMyDeviceActivity extends Fragment {
    /**
     * Root of the inflated layout. Every section container, title and button is looked up from it,
     * so it must be set before any drawing method runs.
     */
    private View mView;
    /**
     * The four section containers stay null until the first row of their type is drawn, because
     * they are only looked up inside the row-drawing branches. The receiver and onResume therefore
     * null-check them before clearing.
     */
    private LinearLayout linearlayout_added_am, linearlayout_added_bp,
            linearlayout_added_po, linearlayout_added_hs, linear_devices;
    private RelativeLayout select_device_rel;
    private ImageView iv, iv_back;
    /**
     * Row views are reassigned for every row drawn, so after a rebuild they point at the last row
     * inflated. Section titles are set only when a row of that type is drawn.
     */
    private TextView tv_Device, tv_Mac, tv_isConnect, tv_title,
            tvNewDevice, bp_title, hs_title, am_title, po_title;
    private static String TAG = "SettingMyDeviceActivity";
    /**
     * Stays null until the first onResume, and the receiver ignores broadcasts while it is null.
     */
    private UserDeviceDBTools userDevice = null;
    /**
     * Result of the latest selectDevice call. A row's position in this list is written into its
     * container's view id and sent as the "index" extra.
     */
    private List<Data_TB_Device> dataTBDevice = null;
    private View itemview;
    /**
     * The host activity, captured in onCreateView. It is used to register and unregister the
     * receiver, to inflate rows and to build every Intent.
     */
    private Context mContext;
    /**
     * Refreshed from SomeMethods.getUserMac in onCreateView and in each onResume.
     * InitDeviceDataBase removes activity-monitor rows whose shown id differs from this value, and
     * an empty value hides the activity-monitor title.
     */
    private String currentUserMac = "";

    /**
     * Only inflates the layout, wires the two buttons and registers the receiver. No rows are
     * drawn here; onResume, which runs afterwards, does the first drawing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mView = (View) inflater.inflate(R.layout.tf_ru_setting_mydevice,
                container, false);
        // getActivity is non-null while the view is being created, and the context is kept because
        // the receiver and the click listeners run outside this callback.
        mContext = getActivity();
        mContext.setTheme(16974123);
        // 加入ExitApplication
        ExitApplication.getInstance().addActivity(getActivity());
        // 初始化currentUserMac
        currentUserMac = SomeMethods.getUserMac();
        // "+"号按钮
        select_device_rel = (RelativeLayout) mView
                .findViewById(R.id.select_device_rel);
        // currentUserMac is read when the button is clicked, so the value refreshed in the latest
        // onResume is the one passed along.
        select_device_rel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The static flag is set before SelectNewDeviceActivity starts, so it is already
                // set when that screen reads it.
                SelectNewDeviceActivity.onCancel = true;
                Intent intent_addDevice = new Intent(mContext,
                        SelectNewDeviceActivity.class);
                intent_addDevice.putExtra("currentUserMac", currentUserMac);
                startActivity(intent_addDevice);
            }
        });
        tvNewDevice = (TextView) mView.findViewById(R.id.tv_add_device);
        // 返回按钮
        iv_back = (ImageView) mView.findViewById(R.id.activity_back);
        // Finishes the whole host activity, not only this fragment.
        iv_back.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Wrapper around all four sections. It is hidden when onResume decides there is nothing to
        // show and made visible again by both drawing methods.
        linear_devices = (LinearLayout) mView
                .findViewById(R.id.linear_devices);
        // Holds the "no equipment" message. It is hidden whenever rows are drawn.
        tv_title = (TextView) mView
                .findViewById(R.id.tv_youhave_added_no_device);
        // 注册监听
        initReceiver();
        // Title view used only for the size change below.
        TextView tv_myDevice = (TextView)mView.findViewById(R.id.activity_mydevice);
        // 固定标题(480*800)
        if ((AppsDeviceParameters.screenWidth == 480)
                && (AppsDeviceParameters.screenHeigh == 800)) {
            // 法语、西班牙语、德语适配（480*800）
            Locale ll = Locale.getDefault();
            // Only French, Spanish and German shrink the add-device label to 13. The title is set
            // to 16 for any language at this screen size.
            if (ll.getLanguage().equals("fr")
                    || ll.getLanguage().equals("es")
                    || ll.getLanguage().equals("de")) {
                tvNewDevice.setTextSize(13);
            }
            tv_myDevice.setTextSize(16);
        }
        return mView;
    }

    /**
     * Rebuilds the rows when a connection-related broadcast arrives. Unlike onResume, it does not
     * hide the section titles or switch to the no-device message. When the reloaded list is empty,
     * the old rows are simply cleared and tv_title keeps its current state.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 设备连接状态变化后重新绘制设备列表
            Log.i(TAG, "onReceive: " + intent.getAction());
            // userDevice is first assigned in onResume, so a broadcast received before the first
            // resume changes nothing.
            if (userDevice == null) {
                return;
            }
            // Clearing before redrawing prevents every broadcast from appending a second copy of
            // each row.
            if (linearlayout_added_bp != null) {
                linearlayout_added_bp.removeAllViews();
            }
            if (linearlayout_added_hs != null) {
                linearlayout_added_hs.removeAllViews();
            }
            if (linearlayout_added_am != null) {
                linearlayout_added_am.removeAllViews();
            }
            if (linearlayout_added_po != null) {
                linearlayout_added_po.removeAllViews();
            }
            // Reread so the rows reflect the connect states stored after the broadcast.
            dataTBDevice = userDevice.selectDevice();
            if (dataTBDevice.size() != 0) {
                tv_title.setVisibility(View.GONE);
                // Connected rows go in first, so they appear above not-connected rows in each
                // section. Pruning in InitDeviceDataBase then sees both kinds of activity-monitor
                // rows.
                InitOnlineDeviceDataBase();
                InitDeviceDataBase();
            }
        }
    };

    /**
     * Registers for the device-connected, device-disconnected and offline-data actions.
     * Registration is skipped if mContext is not yet set, so this must run after mContext is
     * assigned in onCreateView.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ellelor.msg.devicemanager.connected"); // 设备连接上手机
        filter.addAction("com.ellelor.msg.devicemanager.disconnect");// 设备与手机断开
        filter.addAction("com.msg.bp.offline.data");
        if (mContext != null) {
            mContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * Undoes the registration from initReceiver and is called from onDestroy. The platform throws
     * IllegalArgumentException when a receiver that is not registered is unregistered, so this
     * should run once per registration.
     */
    public void unReceiver() {
        if (mContext != null) {
            mContext.unregisterReceiver(receiver);
        }
    }

    /**
     * Finds the first device in list order whose connectState is 0 and returns true only if that
     * device's type contains none of BP, 550bt (ignoring case), HS or PO. It returns false when no
     * device is disconnected. Example: [AM4 connected, AM3S disconnected, BP3L disconnected] stops
     * at AM3S and returns true; [BP3L disconnected, AM4 disconnected] stops at BP3L and returns
     * false.
     */
    private boolean noBPHSPODevice() {
        boolean flag = false;
        for (int i = 0; i < dataTBDevice.size(); i++) {
            if (dataTBDevice.get(i).getConnectState() == 0) {
                if (!(dataTBDevice.get(i).getDeviceType().contains("BP"))
                        && !(dataTBDevice.get(i).getDeviceType().toLowerCase().contains("550bt"))
                        && !(dataTBDevice.get(i).getDeviceType().contains("HS"))
                        && !(dataTBDevice.get(i).getDeviceType().contains("PO"))) {
                    flag = true;
                }
                // The loop stops at the first disconnected device whether or not it matched, so
                // later devices never affect the result.
                break;
            }
        }
        return flag;
    }
    /**
     * Draws one row for each device whose connectState is 0, then prunes activity-monitor rows
     * that do not belong to the current user. Branches are tested in order: BP or 550bt, then HS,
     * then AM or Act, then PO. A type containing several of these keys goes to the first match,
     * and a type matching none is skipped. Each row gets the grey "not connected" status and opens
     * its screen with "add".
     */
    public void InitDeviceDataBase() {
        // Made visible even when no device has state 0, because this method only runs after
        // onResume or the receiver has found a non-empty list.
        linear_devices.setVisibility(View.VISIBLE);
        for (int i = 0; i < dataTBDevice.size(); i++) {
            // Only state 0 is handled here. Connected devices (state 1) are drawn by
            // InitOnlineDeviceDataBase, and any other state is drawn by neither method.
            if (dataTBDevice.get(i).getConnectState() == 0) {
                if (dataTBDevice.get(i).getDeviceType().contains("BP")
                        || dataTBDevice.get(i).getDeviceType().toLowerCase().contains("550bt")) {
                    // Looked up again for each row. The same container is returned every time, so
                    // rows are appended in list order.
                    linearlayout_added_bp = (LinearLayout) mView
                            .findViewById(R.id.linearlayout_added_bp);
                    // A new row is inflated for each device without a parent, and the next line
                    // attaches it to the section.
                    itemview = View.inflate(mContext,
                            2130968864, null);
                    linearlayout_added_bp.addView(itemview);
                    bp_title = (TextView) mView
                            .findViewById(R.id.my_bp_title);
                    bp_title.setVisibility(View.VISIBLE);
                    bp_title.setText(getResources().getString(
                            R.string.blood_monitor));

                    iv = (ImageView) itemview.findViewById(2131626151);
                    tv_Device = (TextView) itemview.findViewById(R.id.tv_device);
                    tv_Mac = (TextView) itemview.findViewById(R.id.tv_mac);
                    tv_isConnect = (TextView) itemview
                            .findViewById(R.id.tv_isConnect);
                    // The raw type is passed through renameBP3LBP7S550, so for example a type
                    // "BP7S" is shown under its mapped display name.
                    tv_Device.setText(renameBP3LBP7S550(dataTBDevice.get(i)
                            .getDeviceType()));
                    // When StringUtils.isAvailable rejects the id, tv_Mac keeps whatever text the
                    // row layout gives it.
                    if (StringUtils.isAvailable(dataTBDevice.get(i)
                            .getmDeviceId())) {
                        // Ids shorter than 12 characters are shown whole. Longer ones show
                        // characters 6 to 11, so "A1B2C3D4E5F6" shows as "D4E5F6". substring(6,
                        // 12) needs at least 12 characters after removeColon.
                        if (dataTBDevice.get(i).getmDeviceId().length() < 12) {
                            tv_Mac.setText(dataTBDevice.get(i).getmDeviceId());
                        } else {
                            tv_Mac.setText(removeColon(dataTBDevice.get(i)
                                            .getmDeviceId())
                                    .substring(6, 12));
                        }
                    }

                    // The grey rgb(153, 153, 153) text marks a device as not connected. Connected
                    // rows keep the layout's colour.
                    String statusText = getResources().getString(R.string.notconnected); //未连接
                    tv_isConnect.setText(statusText);
                    tv_isConnect.setTextColor(Color.rgb(153, 153, 153));

                    LinearLayout addDevice_ll = (LinearLayout) itemview
                            .findViewById(2131626150);
                    // The row container's view id is replaced with list position i so the shared
                    // listener can read it back through v.getId(). Example: the third device in
                    // dataTBDevice gets id 2 and sends index 2.
                    addDevice_ll.setId(i);
                    addDevice_ll.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,
                                    OnlineDeviceMeasureByBpActivity.class);
                            // "add" is sent for every not-connected row. The connected rows in
                            // InitOnlineDeviceDataBase send "online" to the related screens.
                            intent.putExtra("onlineoradd", "add");
                            intent.putExtra("index", v.getId());
                            startActivity(intent);
                        }
                    });
                } else if (dataTBDevice.get(i).getDeviceType()
                        .contains("HS")) {
                    linearlayout_added_hs = (LinearLayout) mView
                            .findViewById(R.id.linearlayout_added_hs);
                    itemview = View.inflate(mContext,
                            2130968865, null);
                    linearlayout_added_hs.addView(itemview);
                    hs_title = (TextView) mView
                            .findViewById(R.id.my_hs_title);
                    hs_title.setVisibility(View.VISIBLE);
                    hs_title.setText(getResources().getString(
                            R.string.activitity_scale));

                    iv = (ImageView) itemview.findViewById(2131626153);
                    tv_Device = (TextView) itemview.findViewById(R.id.tv_device);
                    tv_Mac = (TextView) itemview.findViewById(R.id.tv_mac);
                    tv_isConnect = (TextView) itemview
                            .findViewById(R.id.tv_isConnect);

                    // removeiHealth runs first and strips a brand prefix from one exact stored
                    // name; renameHS then maps the model code. A stored "HS5S" becomes the HS5S
                    // display name, and an unknown code is shown unchanged.
                    tv_Device.setText(renameHS(removeiHealth(dataTBDevice.get(i)
                            .getDeviceType())));
                    // Scale, activity-monitor and oximeter ids are shown in full, after padding.
                    // Only the blood-pressure rows shorten ids to six characters.
                    tv_Mac.setText(removeColon(dataTBDevice.get(i).getmDeviceId()));

                    // The check is on the displayed text, so it depends on renameHS output: only
                    // the HS6 and HS5S display names hide the status. INVISIBLE keeps the label's
                    // space in the row, so the row height does not change.
                    if (tv_Device.getText().toString().equalsIgnoreCase("Core")
                            || tv_Device.getText().toString().equalsIgnoreCase("Vista")) {
                        String statusText = getResources().getString(R.string.notconnected);
                        tv_isConnect.setText(statusText);
                        tv_isConnect
                                .setTextColor(Color.rgb(153, 153, 153));
                        tv_isConnect.setVisibility(View.INVISIBLE);
                    } else {
                        String statusText = getResources().getString(R.string.notconnected);
                        tv_isConnect.setText(statusText);
                        tv_isConnect
                                .setTextColor(Color.rgb(153, 153, 153));
                    }

                    LinearLayout addDevice_ll = (LinearLayout) itemview
                            .findViewById(2131626152);
                    addDevice_ll.setId(i);
                    addDevice_ll.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,
                                    OnlineDeviceMeasureByHsActivity.class);
                            intent.putExtra("onlineoradd", "add");
                            intent.putExtra("index", v.getId());
                            startActivity(intent);
                        }
                    });
                } else if (dataTBDevice.get(i).getDeviceType().contains("AM")
                        || dataTBDevice.get(i).getDeviceType().contains("Act")) {
                    // Both log lines go to the verbose level only.
                    Log.v(TAG, "有----未连接的AM");
                    Log.v(TAG, "InitDeviceDataBase()连接状态=="
                            + dataTBDevice.get(i).getConnectState()
                            + "-------mac地址：-----"
                            + dataTBDevice.get(i).getmDeviceId());
                    linearlayout_added_am = (LinearLayout) mView
                            .findViewById(R.id.linearlayout_added_am);
                    itemview = View.inflate(mContext,
                            2130968863, null);
                    linearlayout_added_am.addView(itemview);
                    am_title = (TextView) mView
                            .findViewById(R.id.my_am_title);
                    am_title.setVisibility(View.VISIBLE);
                    am_title.setText(getResources().getString(
                            R.string.activitymainamgv_actimeter));

                    iv = (ImageView) itemview.findViewById(2131626146);
                    tv_Device = (TextView) itemview.findViewById(R.id.tv_device);
                    tv_Mac = (TextView) itemview.findViewById(R.id.tv_mac);
                    tv_isConnect = (TextView) itemview
                            .findViewById(R.id.tv_isConnect);

                    // renameAM maps only exact codes (ignoring case). Types that reached this
                    // branch through "Act" or a longer "AM" string are shown unchanged.
                    tv_Device.setText(renameAM(dataTBDevice.get(i)
                            .getDeviceType()));
                    tv_Mac.setText(removeColon(dataTBDevice.get(i)
                            .getmDeviceId()));

                    String statusText = getResources().getString(R.string.notconnected);
                    tv_isConnect.setText(statusText);
                    tv_isConnect
                            .setTextColor(Color.rgb(153, 153, 153));

                    LinearLayout addDevice_ll = (LinearLayout) itemview
                            .findViewById(2131626145);
                    // Same id-as-index pattern as the other sections. The detail screen receives
                    // the position in dataTBDevice.
                    addDevice_ll.setId(i);
                    addDevice_ll.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,
                                    OnlineDeviceDataMessage_MainBody.class);
                            intent.putExtra("onlineoradd", "add");
                            intent.putExtra("index", v.getId());
                            startActivity(intent);
                        }
                    });

                } else if (dataTBDevice.get(i).getDeviceType().contains("PO")) {
                    linearlayout_added_po = (LinearLayout) mView
                            .findViewById(R.id.linearlayout_added_po);
                    itemview = View.inflate(mContext,
                            2130968866, null);
                    linearlayout_added_po.addView(itemview);
                    po_title = (TextView) mView
                            .findViewById(R.id.my_po_title);
                    po_title.setVisibility(View.VISIBLE);
                    po_title.setText(getResources().getString(
                            R.string.oximeter));

                    iv = (ImageView) itemview.findViewById(2131626155);
                    tv_Device = (TextView) itemview.findViewById(R.id.tv_device);
                    tv_Mac = (TextView) itemview.findViewById(R.id.tv_mac);
                    tv_isConnect = (TextView) itemview
                            .findViewById(R.id.tv_isConnect);

                    // The display name is the first space-separated word of the model number
                    // unless that number is the literal text "null" or empty; then the raw device
                    // type is shown. Example: model number "PO3 1.0" shows "PO3".
                    if (!("null".equals(dataTBDevice.get(i).getModeNumber()))&&!(dataTBDevice.get(i).getModeNumber().equals(""))) {
                        String bleName = dataTBDevice.get(i).getModeNumber()
                                .split(" ")[0];
                        tv_Device.setText(bleName);
                    } else {
                        String modelString = dataTBDevice.get(i).getDeviceType();
                        tv_Device.setText(modelString);
                    }
                    tv_Mac.setText(removeColon(dataTBDevice.get(i)
                            .getmDeviceId()));

                    String statusText = getResources().getString(R.string.notconnected);
                    tv_isConnect.setText(statusText);
                    tv_isConnect
                            .setTextColor(Color.rgb(153, 153, 153));

                    LinearLayout addDevice_ll = (LinearLayout) itemview
                            .findViewById(2131626154);
                    addDevice_ll.setId(i);
                    addDevice_ll.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,
                                    OnlineDeviceMeasureByPoActivity.class);
                            intent.putExtra("onlineoradd", "add");
                            intent.putExtra("index", v.getId());
                            startActivity(intent);
                        }
                    });
                }
            }

        }
        
        // 删除当前用户所没有的am
        List<LinearLayout> ll_removeam=new ArrayList<LinearLayout>();
        // Walks each activity-monitor row, then its direct children, then their children, looking
        // for the view with id tv_mac. Rows whose shown id does not exactly equal currentUserMac
        // (case-sensitive) are collected. This also covers connected rows already drawn by
        // InitOnlineDeviceDataBase, because both methods share the container. Example: with
        // currentUserMac "001122334455", a row showing "001122334455" stays and one showing
        // "AABBCCDDEEFF" is removed.
        if ((linearlayout_added_am != null)&&( linearlayout_added_am.getChildCount()>0)) {
            int amcount = linearlayout_added_am.getChildCount();
            for (int i = 0; i < amcount; i++) {
                LinearLayout itemlinearlayout_am = (LinearLayout) linearlayout_added_am
                        .getChildAt(i);
                if (itemlinearlayout_am != null) {
                    int itemView_am = itemlinearlayout_am.getChildCount();
                    for (int j = 0; j < itemView_am; j++) {
                        LinearLayout linearlayout_mac_textview = (LinearLayout) itemlinearlayout_am
                                .getChildAt(j);
                        if (linearlayout_mac_textview!= null) {
                            int linearlayout_mac_View = linearlayout_mac_textview
                                    .getChildCount();
                            for (int k = 0; k < linearlayout_mac_View; k++) {
                                if(linearlayout_mac_textview.getChildAt(k)
                                        .getId() == R.id.tv_mac){
                                    String mTvMac=((TextView) linearlayout_mac_textview.getChildAt(k)).getText().toString();
                                    if(!mTvMac.equals(currentUserMac)){
                                        // Rows are only collected here and removed after the walk.
                                        // Removing them inside the loop would shift child
                                        // positions below amcount and skip rows.
                                        ll_removeam.add(itemlinearlayout_am);                 
                                    }
                                    // With an empty currentUserMac, every row whose shown id is
                                    // non-empty gets collected, so the title is hidden along with
                                    // them.
                                    if(currentUserMac.equals("")){
                                        am_title.setVisibility(View.GONE);
                                    }
                                    Log.v(TAG,"-------------------------------");
                                }
                            }
                        }
                    }
                }
            }
            if(ll_removeam!=null&&ll_removeam.size()>0){
                for(int i=0;i<ll_removeam.size();i++){
                    LinearLayout removeam_llview = ll_removeam.get(i);
                    // removeView takes the row instance itself, so the order of the collected rows
                    // does not matter.
                    linearlayout_added_am.removeView(removeam_llview);
                }
            }
            // Hides the title even when no row contained a tv_mac view, as long as the section has
            // children.
            if(currentUserMac.equals("")){
                am_title.setVisibility(View.GONE);
            }
            
        }

    }

    // 连接设备
    public void InitOnlineDeviceDataBase() {
        linear_devices.setVisibility(View.VISIBLE);
        for (int i = 0; i < dataTBDevice.size(); i++) {
            if (dataTBDevice.get(i).getConnectState() == 1) {
                if (dataTBDevice.get(i).getDeviceType().contains("BP")
                        || dataTBDevice.get(i).getDeviceType().toLowerCase().contains("550bt")) {
                    Log.i(TAG, "连接状态为1显示BP");
                    linearlayout_added_bp = (LinearLayout) mView
                            .findViewById(R.id.linearlayout_added_bp);
                    itemview = View.inflate(mContext,
                            2130968864, null);
                    linearlayout_added_bp.addView(itemview);
                    bp_title = (TextView) mView
                            .findViewById(R.id.my_bp_title);
                    bp_title.setVisibility(View.VISIBLE);
                    bp_title.setText(getResources().getString(
                            R.string.blood_monitor));

                    iv = (ImageView) itemview.findViewById(2131626151);
                    tv_Device = (TextView) itemview.findViewById(R.id.tv_device);
                    tv_Mac = (TextView) itemview.findViewById(R.id.tv_mac);
                    tv_isConnect = (TextView) itemview
                            .findViewById(R.id.tv_isConnect);
                    tv_Device.setText(renameBP3LBP7S550(dataTBDevice.get(i)
                            .getDeviceType()));
                    // Ids shorter than 12 characters are shown whole; otherwise characters 6 to 11
                    // of the padded id are shown, for example "A1B2C3D4E5F6" shows "D4E5F6".
                    if (dataTBDevice.get(i).getmDeviceId().length() < 12) {
                        tv_Mac.setText(dataTBDevice.get(i).getmDeviceId());
                    } else {
                        tv_Mac.setText(removeColon(dataTBDevice.get(i)
                                .getmDeviceId()).substring(6, 12));
                    }

                    String statusText = getResources().getString(R.string.connected);
                    // Only connected rows replace the icon background. Not-connected rows keep the
                    // drawable from the row layout.
                    iv.setBackgroundResource(2130838158);
                    tv_isConnect.setText(statusText);

                    LinearLayout addDevice_ll = (LinearLayout) itemview
                            .findViewById(2131626150);
                    // The list position goes into the view id so the listener can send it as
                    // "index".
                    addDevice_ll.setId(i);
                    addDevice_ll.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,
                                    MeasureBPGlobe5.class);
                            intent.putExtra("onlineoradd", "online");
                            intent.putExtra("index", v.getId());
                            startActivity(intent);
                        }
                    });
                } else if (dataTBDevice.get(i).getDeviceType()
                        .contains("HS")) {
                    Log.v(TAG, "InitOnlineDeviceDataBase()连接状态=="
                            + dataTBDevice.get(i).getConnectState());
                    linearlayout_added_hs = (LinearLayout) mView
                            .findViewById(R.id.linearlayout_added_hs);
                    itemview = View.inflate(mContext,
                            2130968865, null);
                    linearlayout_added_hs.addView(itemview);
                    hs_title = (TextView) mView
                            .findViewById(R.id.my_hs_title);
                    hs_title.setVisibility(View.VISIBLE);
                    hs_title.setText(getResources().getString(
                            R.string.activitity_scale));

                    iv = (ImageView) itemview.findViewById(2131626153);
                    tv_Device = (TextView) itemview.findViewById(R.id.tv_device);
                    tv_Mac = (TextView) itemview.findViewById(R.id.tv_mac);
                    tv_isConnect = (TextView) itemview
                            .findViewById(R.id.tv_isConnect);

                    tv_Device.setText(renameHS(removeiHealth(dataTBDevice.get(i)
                            .getDeviceType())));
                    tv_Mac.setText(removeColon(dataTBDevice.get(i).getmDeviceId()));

                    String statusText = getResources().getString(R.string.connected);
                    iv.setBackgroundResource(2130838167);
                    tv_isConnect.setText(statusText);

                    LinearLayout addDevice_ll = (LinearLayout) itemview
                            .findViewById(2131626152);
                    addDevice_ll.setId(i);
                    addDevice_ll.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            // SomeMethods.mac is read when the row is clicked, not when it is
                            // drawn, so the destination follows the value at click time.
                            if (SomeMethods.mac
                                    .equalsIgnoreCase("000000000000")) {// 在线测量
                                Intent intent = new Intent(mContext,
                                        MeasureHsGlobe5.class);
                                intent.putExtra("onlineoradd", "online");
                                intent.putExtra("index", v.getId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext,
                                        OnlineDeviceMeasureByHsActivity.class);
                                intent.putExtra("onlineoradd", "online");
                                intent.putExtra("index", v.getId());
                                startActivity(intent);
                            }
                        }
                    });

                } else if (dataTBDevice.get(i).getDeviceType().contains("AM")
                        || dataTBDevice.get(i).getDeviceType().contains("Act")) {
                    Log.v(TAG, "有----已连接的AM");
                    Log.v(TAG, "InitDeviceDataBase()连接状态=="
                            + dataTBDevice.get(i).getConnectState()
                            + "-------mac地址：-----"
                            + dataTBDevice.get(i).getmDeviceId());
                    // Same container as the not-connected activity-monitor rows, so those rows are
                    // appended after these.
                    linearlayout_added_am = (LinearLayout) mView
                            .findViewById(R.id.linearlayout_added_am);
                    itemview = View.inflate(mContext,
                            2130968863, null);
                    linearlayout_added_am.addView(itemview);
                    am_title = (TextView) mView
                            .findViewById(R.id.my_am_title);
                    am_title.setVisibility(View.VISIBLE);
                    am_title.setText(getResources().getString(
                            R.string.activitymainamgv_actimeter));

                    iv = (ImageView) itemview.findViewById(2131626146);
                    tv_Device = (TextView) itemview.findViewById(R.id.tv_device);
                    tv_Mac = (TextView) itemview.findViewById(R.id.tv_mac);
                    tv_isConnect = (TextView) itemview
                            .findViewById(R.id.tv_isConnect);

                    tv_Device.setText(renameAM(dataTBDevice.get(i)
                            .getDeviceType()));
                    // Full padded id, which is the text the pruning step in InitDeviceDataBase
                    // later compares against currentUserMac.
                    tv_Mac.setText(removeColon(dataTBDevice.get(i)
                            .getmDeviceId()));

                    String statusText = getResources().getString(R.string.connected);
                    iv.setBackgroundResource(2130838155);
                    tv_isConnect.setText(statusText);

                    LinearLayout addDevice_ll = (LinearLayout) itemview
                            .findViewById(2131626145);
                    addDevice_ll.setId(i);
                    addDevice_ll.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,
                                    OnlineDeviceDataMessage_MainBody.class);
                            intent.putExtra("onlineoradd", "online");
                            intent.putExtra("index", v.getId());
                            startActivity(intent);
                        }
                    });

                } else if (dataTBDevice.get(i).getDeviceType().contains("PO")) {
                    linearlayout_added_po = (LinearLayout) mView
                            .findViewById(R.id.linearlayout_added_po);
                    itemview = View.inflate(mContext,
                            2130968866, null);
                    linearlayout_added_po.addView(itemview);
                    po_title = (TextView) mView
                            .findViewById(R.id.my_po_title);
                    po_title.setVisibility(View.VISIBLE);
                    po_title.setText(getResources().getString(
                            R.string.oximeter));

                    iv = (ImageView) itemview.findViewById(2131626155);
                    tv_Device = (TextView) itemview.findViewById(R.id.tv_device);
                    tv_Mac = (TextView) itemview.findViewById(R.id.tv_mac);
                    tv_isConnect = (TextView) itemview
                            .findViewById(R.id.tv_isConnect);

                    // Same display-name rule as the not-connected oximeter branch: the first word
                    // of a usable model number, otherwise the raw device type.
                    if (!("null".equals(dataTBDevice.get(i).getModeNumber()))&&!(dataTBDevice.get(i).getModeNumber().equals(""))) {
                        String bleName = dataTBDevice.get(i).getModeNumber()
                                .split(" ")[0];
                        tv_Device.setText(bleName);
                    } else {
                        String modelString = dataTBDevice.get(i).getDeviceType();
                        tv_Device.setText(modelString);
                    }
                    tv_Mac.setText(removeColon(dataTBDevice.get(i)
                            .getmDeviceId()));

                    String statusText = getResources().getString(R.string.connected);
                    iv.setBackgroundResource(2130838172);
                    tv_isConnect.setText(statusText);

                    LinearLayout addDevice_ll = (LinearLayout) itemview
                            .findViewById(2131626154);
                    addDevice_ll.setId(i);
                    addDevice_ll.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            // As with the scale rows, the choice between the two screens is made
                            // at click time from the current static SomeMethods.mac.
                            if (SomeMethods.mac
                                    .equalsIgnoreCase("000000000000")) {// 在线测量
                                Intent intent = new Intent(mContext,
                                        OnlineDeviceMeasureByPoOxGlobe5.class);
                                intent.putExtra("onlineoradd", "online");
                                intent.putExtra("index", v.getId());
                                startActivity(intent);
                            } else { // 本地测量
                                Intent intent = new Intent(mContext,
                                        OnlineDeviceMeasureByPoActivity.class);
                                intent.putExtra("onlineoradd", "online");
                                intent.putExtra("index", v.getId());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Unregisters only when mContext was captured, which matches the condition under which
     * initReceiver registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mContext != null) {
            unReceiver();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "OnResume方法" + AppsDeviceParameters.CurrentUser_Name);
        // 重新设置Mac地址
        currentUserMac = SomeMethods.getUserMac();
        // 更新重新绘制
        if (linearlayout_added_bp != null) {
            linearlayout_added_bp.removeAllViews();
            bp_title.setVisibility(View.GONE);
        }
        if (linearlayout_added_hs != null) {
            linearlayout_added_hs.removeAllViews();
            hs_title.setVisibility(View.GONE);
        }
        if (linearlayout_added_am != null) {
            linearlayout_added_am.removeAllViews();
            am_title.setVisibility(View.GONE);
        }
        if (linearlayout_added_po != null) {
            linearlayout_added_po.removeAllViews();
            po_title.setVisibility(View.GONE);
        }
        // userDevice is assigned here and stays set afterwards, which is what lets the receiver
        // start rebuilding.
        userDevice = UserDeviceDBTools.getInstance();
        userDevice.init(mContext);
        dataTBDevice = userDevice.selectDevice();
        Log.i(TAG, "dataTBDevice.size()=" + dataTBDevice.size());
        Log.i(TAG, "noBPHSPODevice()=" + noBPHSPODevice());
        // The empty message is shown when the list is empty, or when
        // AppsDeviceParameters.cloudUserMac is empty and noBPHSPODevice returns true. Example:
        // with cloudUserMac empty and the first disconnected device an AM4, the message is shown
        // even if connected devices exist.
        if ((dataTBDevice.size() == 0)
                || ("".equals(AppsDeviceParameters.cloudUserMac) && noBPHSPODevice())) {
            Log.i(TAG, "你还未拥有iHealth设备！");
            linear_devices.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(getResources().getString(
                    R.string.you_have_no_equipment));
        } else {
            Log.i(TAG, "有iHealth设备！");
            tv_title.setVisibility(View.GONE);
            // The list is read a second time just before drawing, and both drawing methods use
            // this fresh result.
            dataTBDevice = userDevice.selectDevice();
            // 连接设备
            InitOnlineDeviceDataBase();
            // Runs after InitOnlineDeviceDataBase so its pruning step sees connected and
            // not-connected activity-monitor rows together.
            InitDeviceDataBase();
        }
        Log.i(TAG, "mac地址：" + SomeMethods.getUserMac());
        // am_title is still null if no activity-monitor row has ever been drawn, hence the null
        // check.
        if(currentUserMac.equals("")){
            if(am_title!=null){
                am_title.setVisibility(View.GONE);
            }
            
        }
        
    }

    /**
     * Pads a 6-character device id with six leading zeros
     * 
     * @param string
     */
    public String removeColon(String string) {
        String result = "";
        if (string.length() == 6) {
            string = "000000" + string;
            result = string;
        } else {
            result = string;
        }
        return result;
    }

    /**
     * 删除iHealth
     * 
     * @param string
     */
    public String removeiHealth(String string) {
        // Only an exact, case-sensitive match of one full name is shortened. A name that merely
        // starts with the same prefix is returned unchanged.
        String result = "";
        if (string.equals("iHealth HS3")) {
            result = "HS3";
        } else {
            result = string;
        }
        return result;
    }

    /**
     * AM3S --> Edge ; AM4 --> Wave
     * 
     * @param string
     */
    public String renameAM(String string) {
        // Matching is exact but ignores case, so "am4" matches while "AM4 Plus" is returned
        // unchanged.
        String result = "";
        if (string.equalsIgnoreCase("AM3S")) {
            result = "Edge";
        } else if (string.equalsIgnoreCase("AM4")) {
            result = "Wave";
        } else {
            result = string;
        }
        return result;
    }

    /**
     * BP3L/BP7S 重命名
     * 
     * @param string BP3L --> Ease ; BP7S --> View ; 550BT --> Track ; BPweixin --> BP5
     */
    public String renameBP3LBP7S550(String string) {
        // Tested in order: two exact codes ignoring case, then any name containing "550bt"
        // ignoring case (so "KN-550BT" matches), then one more exact code. Anything else is
        // returned unchanged.
        String result = "";
        if (string.equalsIgnoreCase("BP3L")) {
            result = "Ease";
        } else if (string.equalsIgnoreCase("BP7S")) {
            result = "View";
        } else if (string.toLowerCase().contains("550bt")) {
            result = "Track";
        } else if (string.equalsIgnoreCase("BPweixin")) {
            result = "BP5";
        } else {
            result = string;
        }
        return result;
    }

    /**
     * HS4/HS5S/HS6
     * 
     * @param string HS4 --> Lite ; HS5S --> Vista ; HS6 --> Core
     */
    public String renameHS(String string) {
        // HS4 and HS6 match as case-sensitive substrings, so "HS4S" gets the HS4 name, while HS5S
        // must match exactly (ignoring case). InitDeviceDataBase compares the result of this
        // method to decide whether to hide the status label.
        String result = "";
        if (string.contains("HS4")) {
            result = "Lite";
        } else if (string.equalsIgnoreCase("HS5S")) {
            result = "Vista";
        } else if (string.contains("HS6")) {
            result = "Core";
        } else {
            result = string;
        }
        return result;
    }

}
