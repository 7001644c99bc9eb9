/*
 * Robolectric tests of the access point tab and the helpers it relies on. setUp grants fine
 * location, turns Wi-Fi and location on, and loads four scan results. Each list test then builds
 * MainActivity, selects the tab through the bottom navigation, and uses waitFor to poll until the
 * asynchronous load shows the expected row count. Rows are read only after a forced measure and
 * layout, because an unlaid list has no bound view holders. The last tests call WifiUtils,
 * WifiModel.channelOf and SecurityUtils directly with worked values.
 */
package com.obdevia.wifianalyzer;

import static com.obdevia.wifianalyzer.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiSsid;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.obdevia.wifianalyzer.fragments.TabAccessPoints;
import com.obdevia.wifianalyzer.libs.permissions.PermissionsActivity;

import app.connection.tabs.WifiDetailFragment;
import app.model.WifiModel;
import security.SecurityUtils;
import utils.WifiUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AccessPointsTest {
    private Context context;
    private WifiManager wifiManager;

    /**
     * Sets both the plain SSID and the WifiSsid form, so the result has a name however it is read.
     */
    static ScanResult scan(String ssid, String bssid, int level, int frequency, int standard, int width, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.setWifiSsid(WifiSsid.fromBytes(ssid.getBytes(StandardCharsets.UTF_8)));
        result.BSSID = bssid;
        result.level = level;
        result.frequency = frequency;
        result.setWifiStandard(standard);
        result.channelWidth = width;
        result.capabilities = capabilities;
        return result;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        wifiManager.setWifiEnabled(true);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // Signal levels -50, -65, -75 and -85 sort to Office, Lab, Home, Cafe with the strongest
        // first. The frequencies cover 2.4, 5 and 6 GHz, and the capability strings cover WPA2,
        // open, SAE and WEP.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scan("Home", "aa:aa:aa:aa:aa:01", -75, 2437, ScanResult.WIFI_STANDARD_11N, 0, "[WPA2-PSK-CCMP][ESS]"),
                scan("Office", "aa:aa:aa:aa:aa:02", -50, 5180, ScanResult.WIFI_STANDARD_11AC, 2, "[ESS]"),
                scan("Lab", "aa:aa:aa:aa:aa:03", -65, 5975, ScanResult.WIFI_STANDARD_11AX, 3, "[RSN-SAE-CCMP][ESS]"),
                scan("Cafe", "aa:aa:aa:aa:aa:04", -85, 2412, ScanResult.WIFI_STANDARD_LEGACY, 0, "[WEP][ESS]")));
    }

    private TabAccessPoints openTab(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_access_points);
        // Selecting the navigation item is what creates the tab fragment. The test then takes it
        // from MainActivityTest.shownTab.
        return (TabAccessPoints) MainActivityTest.shownTab(activity);
    }

    private static int rows(TabAccessPoints tab) {
        return tab.getRecyclerView().getAdapter().getItemCount();
    }

    private static String ssidAt(TabAccessPoints tab, int position) {
        RecyclerView list = tab.getRecyclerView();
        // Without a layout pass the list has no view holders, and the lookup below would return
        // null. The 4000-pixel height leaves room for every test row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ap_ssid)).getText().toString();
    }

    @Test
    public void listsScanResultsStrongestFirstAndReloadsOnNewResults() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabAccessPoints tab = openTab(activity);
        // The load runs asynchronously, so the test polls instead of asserting straight away.
        waitFor(() -> rows(tab) == 4);
        assertEquals("Office", ssidAt(tab, 0));
        // Office is 5180 MHz with 802.11ac, which gives "Wi-Fi 5" and "5 GHz". Width code 2 is 80
        // MHz, and the "[ESS]" capabilities give "Open".
        assertEquals("Wi-Fi 5 · 5 GHz · 80 MHz · -50 dBm · Open · ~1.5m",
                ((TextView) tab.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ap_info)).getText().toString());
        assertEquals("Lab", ssidAt(tab, 1));
        // Home, at -75 dBm, is row 2.
        assertEquals("Cafe", ssidAt(tab, 3));
        // With Wi-Fi, location and permission all in place, the status card is hidden.
        assertEquals(View.GONE, tab.getCardView().getVisibility());

        shadowOf(wifiManager).setScanResults(Collections.singletonList(scan("Only", "aa:aa:aa:aa:aa:09", -40, 2462, 4, 0, "[ESS]")));
        // The scan-results broadcast is what makes the tab reload. Replacing the results alone
        // does not.
        context.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        waitFor(() -> rows(tab) == 1);
        assertEquals("Only", ssidAt(tab, 0));
    }

    @Test
    public void cardsForWifiOffLocationOffAndMissingPermission() {
        // Wi-Fi is turned off before the activity is built, so the first status check shows the
        // Wi-Fi card.
        wifiManager.setWifiEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabAccessPoints tab = openTab(activity);
        assertEquals(View.VISIBLE, tab.getCardView().getVisibility());
        assertEquals(activity.getString(R.string.turn_on_wifi), tab.getStatusText().getText().toString());
        tab.getView().findViewById(R.id.permission_btn).performClick();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        wifiManager.setWifiEnabled(true);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // updateWifiStatus is called directly because no broadcast reports the location change.
        tab.updateWifiStatus();
        assertEquals(activity.getString(R.string.turn_on_location), tab.getStatusText().getText().toString());
        tab.getView().findViewById(R.id.permission_btn).performClick();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // A second activity is needed because permission is checked when the tab opens.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.ACCESS_FINE_LOCATION");
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabAccessPoints secondTab = openTab(second);
        Intent ask = shadowOf(second).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // Calling the static callback does what PermissionsActivity would do once the user grants
        // the permission. The tab then loads all four rows.
        PermissionsActivity.callback.onFinished();
        waitFor(() -> rows(secondTab) == 4);
    }

    @Test
    public void filtersFromTheDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabAccessPoints tab = openTab(activity);
        waitFor(() -> rows(tab) == 4);
        // The dialog reads lastScanCount when it opens, so chip lastScan1 starts checked.
        tab.lastScanCount = 1;
        tab.filterChip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((Chip) dialog.findViewById(R.id.lastScan1)).isChecked());
        ((Chip) dialog.findViewById(R.id.retry2)).setChecked(true);
        // Checking a retry chip updates retryCount at once, before the dialog's positive button is
        // pressed.
        assertEquals(2, tab.retryCount);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(tab) == 1);
        // With lastScanCount 1 and retryCount 2, only Office remains.
        assertEquals("Office", ssidAt(tab, 0));
        assertTrue(tab.filterChip.isCloseIconVisible());

        tab.lastScanCount = 4;
        tab.retryCount = 0;
        tab.loadAccessPoints();
        // These field values narrow the list to Cafe.
        waitFor(() -> rows(tab) == 1 && "Cafe".equals(ssidAt(tab, 0)));
        tab.scanCount = 5;
        tab.retryCount = 3;
        tab.lastScanCount = 0;
        tab.loadAccessPoints();
        // These field values narrow the list to Lab.
        waitFor(() -> rows(tab) == 1 && "Lab".equals(ssidAt(tab, 0)));

        tab.filterChip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> rows(tab) == 4);
        assertEquals(0, tab.scanCount);
        assertFalse(tab.filterChip.isCloseIconVisible());
    }

    @Test
    public void tappingARowOpensItsDetail() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabAccessPoints tab = openTab(activity);
        waitFor(() -> rows(tab) == 4);
        // Called only for its layout pass, so the holder at position 1 (Lab) exists before it is
        // clicked.
        ssidAt(tab, 1);
        tab.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling the main looper lets the fragment transaction commit so the sheet's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        WifiDetailFragment detail = (WifiDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("WifiDetailFragment");
        View view = detail.getView();
        assertEquals("Lab", ((TextView) view.findViewById(R.id.tv_ssid)).getText().toString());
        assertEquals("-65 dBm", ((TextView) view.findViewById(R.id.tv_rssi)).getText().toString());
        // Lab is at 5975 MHz, so the sheet shows the 6 GHz band and channel (5975-5950)/5 = 5.
        assertEquals("6GHz", ((TextView) view.findViewById(R.id.tv_band)).getText().toString());
        assertEquals("5", ((TextView) view.findViewById(R.id.tv_channel)).getText().toString());
        assertEquals("Wi-Fi 802.11ax", ((TextView) view.findViewById(R.id.tv_wifi_standard)).getText().toString());
        // The row's tap handler set vendor to "not available" before opening the sheet.
        assertEquals(activity.getString(R.string.not_available), ((TextView) view.findViewById(R.id.tv_vendor)).getText().toString());
    }

    @Test
    public void generationBandAndChannelRules() {
        // Generation code 6 gives Wi-Fi 6E only from 5925 MHz up. Unknown code 0 and null both
        // give null.
        assertEquals("Wi-Fi 1/2/3", WifiUtils.wifiStandardName(1, 2412));
        assertEquals("Wi-Fi 6", WifiUtils.wifiStandardName(6, 5180));
        assertEquals("Wi-Fi 6E", WifiUtils.wifiStandardName(6, 6115));
        assertEquals("Wi-Fi 7", WifiUtils.wifiStandardName(8, 6115));
        assertNull(WifiUtils.wifiStandardName(0, 2412));
        assertNull(WifiUtils.wifiStandardName(null, 2412));
        // 2484 MHz is still under 2500, so it is 2.4 GHz. 5955 is at least 5925, so it is 6 GHz.
        // 60480 is in no band.
        assertEquals("2.4 GHz", WifiUtils.frequencyBand(2484));
        assertEquals("5 GHz", WifiUtils.frequencyBand(5825));
        assertEquals("6 GHz", WifiUtils.frequencyBand(5955));
        assertNull(WifiUtils.frequencyBand(60480));
        // These cover each branch of channelOf: the channel 14 special case, the 2407 base, the
        // 5000 base and the 5950 base.
        assertEquals(14, WifiModel.channelOf(2484));
        assertEquals(11, WifiModel.channelOf(2462));
        assertEquals(149, WifiModel.channelOf(5745));
        assertEquals(1, WifiModel.channelOf(5955));
    }

    @Test
    public void securityLabels() {
        // A non-empty type list takes priority over the capabilities. Codes 2 and 4 map to "PSK"
        // and "SAE", joined with "/".
        assertEquals("PSK/SAE", SecurityUtils.securityLabel("[RSN]", Arrays.asList(2, 4)));
        // An empty type list falls back to reading the capabilities string, and OWE counts as
        // WPA3.
        assertEquals("WPA3", SecurityUtils.securityLabel("[RSN-OWE-CCMP]", Collections.emptyList()));
        assertEquals("WPA2", SecurityUtils.securityLabel("[WPA2-PSK-CCMP]", Collections.emptyList()));
        // The WPA2 test runs first because "WPA2" also contains "WPA". "[WPA-PSK-TKIP]" has
        // neither "WPA2" nor "RSN".
        assertEquals("WPA", SecurityUtils.securityLabel("[WPA-PSK-TKIP]", Collections.emptyList()));
        assertEquals("WEP", SecurityUtils.securityLabel("[WEP]", Collections.emptyList()));
        assertEquals("Open", SecurityUtils.securityLabel("[ESS]", Collections.emptyList()));
    }
}
