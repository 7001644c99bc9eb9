/*
 * Checks the Connection tab's header and rows for Wi-Fi, Ethernet, mobile and not-connected
 * states, using Robolectric shadows of the connectivity, Wi-Fi and telephony managers. setUp
 * installs one dual-stack set of link properties on the active network. Each test then picks a
 * transport with transport() and starts MainActivity through load(). load() sends a connectivity
 * broadcast and polls until the title, the first chip and the presence of rows match. The lookup
 * helpers assume each label text view in the tab's linear layout is followed directly by its value
 * view.
 */
package com.obdevia.wifianalyzer;

import static com.obdevia.wifianalyzer.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import android.net.RouteInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.obdevia.wifianalyzer.fragments.TabConnection;
import com.obdevia.wifianalyzer.libs.permissions.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    /**
     * Set afresh in setUp before each test; Robolectric gives every test a new application, so
     * shadow state does not carry between tests.
     */
    private Context context;
    private ConnectivityManager connectivityManager;
    private WifiManager wifiManager;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // IPv4 and IPv6 addresses, a default route for each family and two DNS servers. The tests
        // read the Gateway, IP, IPv6, DNS 2 and Subnet mask rows from these.
        LinkProperties link = new LinkProperties();
        link.setInterfaceName("wlan0");
        link.addLinkAddress(new LinkAddress("192.168.1.23/24"));
        link.addLinkAddress(new LinkAddress("fd00::17/64"));
        link.addRoute(new RouteInfo(new IpPrefix("0.0.0.0/0"), InetAddress.getByName("192.168.1.1"), "wlan0"));
        link.addRoute(new RouteInfo(new IpPrefix("::/0"), InetAddress.getByName("fe80::1"), "wlan0"));
        link.setDnsServers(Arrays.asList(InetAddress.getByName("192.168.1.1"), InetAddress.getByName("8.8.8.8")));
        // Keyed to the active network, the same handle that transport() attaches capabilities to,
        // so the app sees both on one network.
        shadowOf(connectivityManager).setLinkProperties(connectivityManager.getActiveNetwork(), link);
    }

    /**
     * Replaces the active network's capabilities with a set holding only the given transport.
     * Calling it again swaps the transport and leaves the link properties as they were.
     */
    private void transport(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), caps);
    }

    /**
     * Builds a new MainActivity on every call, so a second call in one test gets a second tab
     * instance. The broadcast makes the tab refresh. withRows true waits for at least one row and
     * false for an empty layout, so the wait does not end while an earlier state is still shown.
     */
    private TabConnection load(String title, boolean withRows) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabConnection tab = (TabConnection) MainActivityTest.shownTab(activity);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> tab.titleText.getText().toString().equals(title) && tab.firstChip.getVisibility() == View.VISIBLE
                && (tab.linearLayout.getChildCount() > 0) == withRows);
        return tab;
    }

    /**
     * Keeps only text-view children, so value() finds a label's value as the next text row in this
     * filtered list.
     */
    private static List<String> rows(TabConnection tab) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tab.linearLayout.getChildCount(); i++) {
            if (tab.linearLayout.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) tab.linearLayout.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Returns the view itself rather than its text, so a test can click or long-press it. The
     * label must match exactly; a missing label fails with the label as the message.
     */
    private static TextView valueView(TabConnection tab, String label) {
        for (int i = 0; i < tab.linearLayout.getChildCount(); i++) {
            View row = tab.linearLayout.getChildAt(i);
            if (row instanceof TextView && ((TextView) row).getText().toString().equals(label)) {
                return (TextView) tab.linearLayout.getChildAt(i + 1);
            }
        }
        throw new AssertionError(label);
    }

    private static String value(TabConnection tab, String label) {
        List<String> texts = rows(tab);
        return texts.get(texts.indexOf(label) + 1);
    }

    @Test
    public void wifiConnectionShowsItsRows() {
        transport(NetworkCapabilities.TRANSPORT_WIFI);
        // Connection info, DHCP info, the location grant and a matching scan result are all in
        // place before load(), because the tab reads them when the broadcast arrives.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setLinkSpeed(433);
        shadowOf(info).setFrequency(5180);
        shadowOf(info).setNetworkId(7);
        info.setWifiStandard(5);
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.serverAddress = 0x0101A8C0;
        dhcp.leaseDuration = 86400;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadowOf(wifiManager).setScanResults(java.util.Collections.singletonList(AccessPointsTest.scan("Home", "aa:bb:cc:dd:ee:ff", -50, 5180, 5, 2, "[ESS]")));

        TabConnection tab = load("Home", true);
        // The header pairs the standard with the band: 5180 MHz gives "5 GHz" here, and later 5975
        // MHz with standard 6 gives "Wi-Fi 6 (6 GHz)".
        assertEquals("Wi-Fi 5 (5 GHz)", tab.detailText.getText().toString());
        assertEquals("Home", value(tab, "SSID"));
        assertEquals("aa:bb:cc:dd:ee:ff", value(tab, "BSSID"));
        assertEquals("192.168.1.23", value(tab, "IP address"));
        assertEquals("192.168.1.1", value(tab, "DHCP server"));
        assertEquals("8.8.8.8", value(tab, "DNS 2"));
        assertEquals("433 Mbps", value(tab, "Link speed"));
        assertEquals("5180 MHz", value(tab, "Frequency"));
        assertEquals("7", value(tab, "Network ID"));
        assertEquals("Wi-Fi 5 (80 MHz)", value(tab, "Wi-Fi generation"));
        assertEquals("192.168.1.1", value(tab, "Gateway"));
        assertEquals("86400 seconds", value(tab, "DHCP lease"));
        assertEquals("wlan0", value(tab, "Interface"));

        // On a Wi-Fi connection the first chip opens the system Wi-Fi panel rather than a settings
        // screen.
        tab.firstChip.performClick();
        assertEquals("android.settings.panel.action.WIFI", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // Changes the same WifiInfo object in place; the new broadcast makes the tab read it
        // again, and the wait checks that the header follows.
        shadowOf(info).setFrequency(5975);
        info.setWifiStandard(6);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> tab.detailText.getText().toString().equals("Wi-Fi 6 (6 GHz)"));
    }

    @Test
    public void ethernetAndNoConnectionStates() {
        transport(NetworkCapabilities.TRANSPORT_ETHERNET);
        TabConnection tab = load(context.getString(R.string.connected_to_ethernet), true);
        assertEquals("192.168.1.1", value(tab, "Gateway"));
        assertEquals("192.168.1.23", value(tab, "IP address"));
        // The IPv6 row is expected in the uncompressed form InetAddress gives, with surrounding
        // whitespace removed by trim().
        assertEquals("fd00:0:0:0:0:0:0:17", value(tab, "IPv6 address").trim());
        // Only the dotted-quad shape is checked, not a particular mask value.
        assertTrue(value(tab, "Subnet mask").matches("(\\d+\\.){3}\\d+"));

        // With a Bluetooth transport the tab falls back to the Wi-Fi enabled state. When Wi-Fi is
        // disabled, it shows the disabled title with no rows and a hidden detail line; when
        // enabled, it shows the not-connected title and an empty layout.
        transport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        wifiManager.setWifiEnabled(false);
        TabConnection disabled = load(context.getString(R.string.disabled), false);
        assertEquals(View.GONE, disabled.detailText.getVisibility());
        wifiManager.setWifiEnabled(true);
        TabConnection notConnected = load(context.getString(R.string.not_connected_to_any_wifi_network), false);
        assertEquals(0, notConnected.linearLayout.getChildCount());
    }

    @Test
    public void longPressCopiesAValue() {
        transport(NetworkCapabilities.TRANSPORT_ETHERNET);
        TabConnection tab = load(context.getString(R.string.connected_to_ethernet), true);
        TextView ip = valueView(tab, "IP address");
        // performLongClick returns true only when a listener consumed the press. The clip carries
        // the value as text and the row label as its description label.
        assertTrue(ip.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("192.168.1.23", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("IP address", clipboard.getPrimaryClip().getDescription().getLabel().toString());
    }

    @Test
    public void mobileNetworkTypeAfterThePermission() {
        // The network type row first asks for the phone-state permission. Clicking it starts
        // PermissionsActivity, and after the grant both the row and the header show the name
        // mapped from NETWORK_TYPE_LTE.
        transport(NetworkCapabilities.TRANSPORT_CELLULAR);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        TabConnection tab = load(context.getString(R.string.connected_to_mobile_data_network), true);
        TextView type = valueView(tab, context.getString(R.string.network_type));
        assertEquals(context.getString(R.string.tap_to_grant), type.getText().toString());
        type.performClick();
        assertEquals(PermissionsActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        // The click stored the tab's callback in the static field; invoking onFinished directly
        // finishes the flow without running PermissionsActivity.
        PermissionsActivity.callback.onFinished();
        assertEquals("4G LTE", type.getText().toString());
        assertEquals("4G LTE", tab.detailText.getText().toString());
    }
}
