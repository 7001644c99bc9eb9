package com.obdevia.wifianalyzer;

import static com.obdevia.wifianalyzer.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.RouteInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdevia.wifianalyzer.fragments.TabDevices;

import model.DeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    private Context context;
    private WifiManager wifiManager;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties link = new LinkProperties();
        link.setInterfaceName("lo");
        link.addLinkAddress(new LinkAddress("127.0.0.5/8"));
        link.addRoute(new RouteInfo(new IpPrefix("0.0.0.0/0"), InetAddress.getByName("127.0.0.1"), "lo"));
        link.addRoute(new RouteInfo(new IpPrefix("::/0"), InetAddress.getByName("::1"), "lo"));
        shadowOf(connectivityManager).setLinkProperties(connectivityManager.getActiveNetwork(), link);
    }

    /**
     * Selecting the navigation item switches tabs; shownTab drains the looper so the Devices
     * fragment is the primary one when it is read.
     */
    private TabDevices open(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_devices);
        return (TabDevices) MainActivityTest.shownTab(activity);
    }

    @Test
    public void sweepListsReachableHostsAndStopsWhenLeaving() {
        // Wi-Fi has to be enabled for the sweep to run; with it disabled the tab shows the empty
        // card instead, as wifiOffShowsTheCard checks.
        wifiManager.setWifiEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TabDevices tab = open(controller.get());
        // The progress indicator is checked right after opening, before any host has been found.
        assertEquals(View.VISIBLE, tab.progressIndicator.getVisibility());
        // Waits for at least one host; the first entry is then expected to be the gateway address
        // from setUp.
        waitFor(() -> tab.deviceAdapter.getItemCount() >= 1);
        assertEquals("127.0.0.1", ((DeviceInfo) tab.devices.get(0)).getIpAddress());
        assertEquals("127.0.0.1", tab.subnetInfo.gateway);
        assertEquals("127.0.0.5", tab.subnetInfo.ipAddress);
        assertEquals(View.GONE, tab.emptyCard.getVisibility());
        // Pause alone must cancel the job. After stop and destroy, no registered receiver may
        // still be the tab's receiver.
        controller.pause();
        assertTrue(tab.scanJob.isCancelled());
        controller.stop().destroy();
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame(tab.connectivityReceiver, wrapper.broadcastReceiver);
        }
    }

    @Test
    public void wifiOffShowsTheCard() {
        wifiManager.setWifiEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabDevices tab = open(activity);
        assertEquals(View.VISIBLE, tab.emptyCard.getVisibility());
        assertEquals(View.GONE, tab.recyclerView.getVisibility());
        assertEquals(activity.getString(R.string.no_wifi_connection), tab.messageText.getText().toString());
        // While Wi-Fi is off, the card's button opens Wi-Fi settings rather than starting a scan.
        tab.getView().findViewById(R.id.scan_button).performClick();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // After a connectivity broadcast the message changes from the no-connection text to the
        // Wi-Fi-disabled text.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> tab.messageText.getText().toString().equals(activity.getString(R.string.wifi_disabled)));
    }
}
