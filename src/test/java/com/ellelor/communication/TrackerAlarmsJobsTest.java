package com.ellelor.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.base.StandInDevice;
import com.ellelor.communication.base.ble.AndroidBle;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.db.DataBaseTools;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.mydevice.DevicesUiSupport;
import com.ellelor.mydevice.SettingMyDeviceDetailsAM;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The AM3S settings screen reads the tracker's picture, then its alarms, back from the tracker. */
@RunWith(RobolectricTestRunner.class)
public class TrackerAlarmsJobsTest {
    private static final String MAC = "8CDE52000061";
    private final StandInDevice am3s = new StandInDevice("AM3S", "AM3S 0061", "8C:DE:52:00:00:61");
    private CloudServer server;

    @After
    public void tearDown() throws Exception {
        am3s.drop(); // out of range: the app's device managers outlive the test
        DevicesUiSupport.waitFor(() -> BleDeviceManager.getInstance().getAm3sControl(MAC) == null);
        AndroidBle.clearRange();
        server.stop();
    }

    @Test
    public void alarmsHeldByTheAm3sAreShownOnItsSettings() throws Exception {
        DevicesUiSupport.signIn();
        server = new CloudServer().start();
        DevicesUiSupport.useCloud(server);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the user's tracker, bound before: it carries the user's id, the user carries its address
        Data_TB_UserInfo user = new Data_TB_UserInfo();
        user.setUserName(DevicesUiSupport.USER);
        user.setCloudUserMac(MAC);
        user.setUserId(42);
        new DataBaseTools(app).addData("TB_UserInfo", user);
        AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setUserId(42);
        AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setCloudUserMac(MAC);
        AppsDeviceParameters.cloudUserMac = MAC;
        am3s.userId = 42;
        am3s.picture = 1;
        am3s.alarms.put(1, new byte[]{1, 7, 5, 1, 0x7f, 0});
        am3s.alarms.put(3, new byte[]{3, 22, 30, 1, 0x1f, 0});
        AndroidBle.clearRange();
        AndroidBle.inRange(am3s);
        MainActivity main = DevicesUiSupport.startMain();
        DevicesUiSupport.waitFor(() -> BleDeviceManager.getInstance().getAm3sControl(MAC) != null);

        main.findViewById(R.id.btn_sliding_left_setting).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.btn_sliding_left_mydevice).performClick();
        ShadowLooper.idleMainLooper();
        LinearLayout trackers = (LinearLayout) main.findViewById(R.id.linearlayout_added_am);
        ((LinearLayout) trackers.getChildAt(0)).getChildAt(0).performClick();
        final Activity settings = DevicesUiSupport.next(DevicesUiSupport.next(main));
        assertTrue(settings instanceof SettingMyDeviceDetailsAM);

        DevicesUiSupport.waitFor(() -> "22:30".equals(text(settings, R.id.am_sleepalarm_value_3)));
        assertEquals("7:05", text(settings, R.id.am_sleepalarm_value_1));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
