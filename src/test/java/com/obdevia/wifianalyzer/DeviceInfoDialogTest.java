/*
 * Tests the device info dialog opened from the Connection tab against an AddressLookupServer,
 * whose URL is written to the device_info_url preference. openDialog clicks the chip and waits
 * until the dialog fragment exists under its tag. It then waits until the dialog's progress view
 * is gone, which marks the lookup as done. One test reads the rows filled from a running server;
 * the other stops the server first, so the lookup fails and the checked rows show the
 * not-available text.
 */
package com.obdevia.wifianalyzer;

import static com.obdevia.wifianalyzer.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.connection.tabs.DeviceInfoDialogFragment;
import lookup.AddressLookupServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoDialogTest {

    private View openDialog(String url) {
        // Committed synchronously before the activity is built, so the dialog reads this URL.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("device_info_url", url).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.connected_chip_text_view_a).performClick();
        androidx.fragment.app.FragmentManager manager = MainActivityTest.shownTab(activity).getParentFragmentManager();
        // The dialog lives on the tab's parent fragment manager and is added asynchronously, hence
        // the wait for its tag.
        waitFor(() -> manager.findFragmentByTag("PublicIPAppFragment") != null);
        DeviceInfoDialogFragment dialog = (DeviceInfoDialogFragment) manager.findFragmentByTag("PublicIPAppFragment");
        View view = dialog.getView();
        waitFor(() -> view.findViewById(R.id.progress).getVisibility() == View.GONE);
        return view;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void fillsTheRowsFromTheLookup() throws Exception {
        AddressLookupServer server = new AddressLookupServer(0);
        try {
            View view = openDialog(server.url());
            assertEquals("127.0.0.1", text(view, R.id.ip_address));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_available), text(view, R.id.vendor));
        } finally {
            server.stop();
        }
    }

    @Test
    public void showsNotAvailableWhenTheLookupFails() throws Exception {
        AddressLookupServer server = new AddressLookupServer(0);
        // url() is still read after stop(), so the dialog is given an address where nothing
        // listens and the lookup fails.
        server.stop();
        View view = openDialog(server.url());
        String notAvailable = RuntimeEnvironment.getApplication().getString(R.string.not_available);
        assertEquals(notAvailable, text(view, R.id.ip_address));
        assertEquals(notAvailable, text(view, R.id.gateway_address));
    }
}
