package com.ellelor.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ellelor.R;
import com.ellelor.communication.base.StandInDevice;
import com.ellelor.BleRadio;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.main.MainActivity;
import com.ellelor.mydevice.DevicesUiSupport;
import com.ellelor.mydevice.SettingMyDeviceDetailsAM;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AM3S settings screen reads the tracker's picture, then its alarms, back from the tracker. */
@RunWith(RobolectricTestRunner.class)
public class TrackerAlarmsJobsTest {
    private static final String MAC = "8CDE52000061";
    private final StandInDevice am3s = new StandInDevice("AM3S", "AM3S 0061", "8C:DE:52:00:00:61");
    private CloudServer server;

    @After
    public void tearDown() throws Exception {
        am3s.drop(); // out of range: the app's device managers outlive the test
        // Waiting until the control is gone keeps the next test from finding this tracker still
        // connected.
        DevicesUiSupport.waitFor(() -> BleDeviceManager.getInstance().getAm3sControl(MAC) == null);
        BleRadio.clearRange();
        server.stop();
    }

    @Test
    public void alarmsHeldByTheAm3sAreShownOnItsSettings() throws Exception {
        DevicesUiSupport.signIn();
        server = new CloudServer().start();
        DevicesUiSupport.useCloud(server);
        DevicesUiSupport.bluetoothOn();
        DevicesUiSupport.trackerBound(MAC);
        am3s.userId = 42;
        am3s.picture = 1;
        am3s.alarms.put(1, new byte[]{1, 7, 5, 1, 0x7f, 0});
        am3s.alarms.put(3, new byte[]{3, 22, 30, 1, 0x1f, 0});
        BleRadio.clearRange();
        BleRadio.inRange(am3s);
        MainActivity main = DevicesUiSupport.startMain();
        // Settings are opened only once the manager holds a control, so the screen has a tracker
        // to read from.
        DevicesUiSupport.waitFor(() -> BleDeviceManager.getInstance().getAm3sControl(MAC) != null);

        final Activity settings = DevicesUiSupport.openTrackerSettings(main);
        assertTrue(settings instanceof SettingMyDeviceDetailsAM);

        // The alarms arrive asynchronously, so the test polls until alarm 3 shows 22:30, then
        // checks alarm 1 at once for 7:05.
        DevicesUiSupport.waitFor(() -> "22:30".equals(DevicesUiSupport.text(settings, R.id.am_sleepalarm_value_3)));
        assertEquals("7:05", DevicesUiSupport.text(settings, R.id.am_sleepalarm_value_1));
    }
}
