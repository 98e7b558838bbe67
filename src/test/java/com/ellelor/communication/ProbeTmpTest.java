package com.ellelor.communication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class ProbeTmpTest {
    @Test public void probe() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        System.out.println("WIFI-CONNECTED=" + cm.getNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI).isConnected());
    }
}
