/*
 * Takes the JSON answer of the device info lookup and writes it into the sheet's rows. It adds the
 * device's own MAC address and default gateway from the Wi-Fi and connectivity system services,
 * then hides the progress bar. It reads the fragment's strings, flag constants and context;
 * requireContext() throws if the fragment is not attached when the answer arrives. showError()
 * handles a failed lookup and sets every row to the not-available text.
 */
package app.connection.tabs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.RouteInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.obdevia.wifianalyzer.R;

import org.json.JSONObject;

public final class DeviceViewHolder implements Response.Listener<JSONObject> {
    public final TextView ipAddressView;
    public final TextView macAddressView;
    public final TextView gatewayView;
    public final DeviceInfoDialogFragment fragment;
    public final TextView vendorView;
    public final ProgressBar progressBar;

    public DeviceViewHolder(TextView ipAddressView, TextView macAddressView, TextView gatewayView, DeviceInfoDialogFragment fragment, TextView vendorView, ProgressBar progressBar) {
        this.ipAddressView = ipAddressView;
        this.macAddressView = macAddressView;
        this.gatewayView = gatewayView;
        this.fragment = fragment;
        this.vendorView = vendorView;
        this.progressBar = progressBar;
    }

    /**
     * Fills the rows from the lookup's answer (public address, with the flag of its two-letter
     * country when given, and the network's organisation as vendor) and from what the device
     * knows (its MAC address and the default gateway).
     */
    @Override
    public void onResponse(JSONObject answer) {
        String notAvailable = fragment.getString(R.string.not_available);
        String country = answer.optString("country");
        // Example: country "DE" gives 127462 + 68 - 65 = 127465 and 127462 + 69 - 65 = 127466, two
        // regional indicators that render as one flag, followed by a space. A missing key or a
        // code of any other length adds no prefix.
        String flag = country.length() == 2 ? new String(Character.toChars(fragment.flagBase + country.charAt(0) - fragment.asciiBase))
                + new String(Character.toChars(fragment.flagBase + country.charAt(1) - fragment.asciiBase)) + " " : "";
        ipAddressView.setText(flag + answer.optString("ip", notAvailable));
        vendorView.setText(answer.optString("org", notAvailable));
        Context context = fragment.requireContext().getApplicationContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The not-available text is used only when getConnectionInfo() returns null; otherwise the
        // MAC string is shown exactly as returned.
        macAddressView.setText(wifiManager.getConnectionInfo() != null ? wifiManager.getConnectionInfo().getMacAddress() : notAvailable);
        String gateway = notAvailable;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network or no link properties, the loop runs over an empty list and the
        // not-available text stays.
        LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
        for (RouteInfo route : linkProperties != null ? linkProperties.getRoutes() : java.util.Collections.<RouteInfo>emptyList()) {
            // Only default routes that have a gateway count; if several match, the last one in
            // route order wins.
            if (route.isDefaultRoute() && route.getGateway() != null) {
                gateway = route.getGateway().getHostAddress();
            }
        }
        gatewayView.setText(gateway);
        progressBar.setVisibility(View.GONE);
    }

    /** The lookup failed: every row shows not available. */
    public void showError() {
        String notAvailable = fragment.getString(R.string.not_available);
        for (TextView view : new TextView[] {ipAddressView, macAddressView, vendorView, gatewayView}) {
            view.setText(notAvailable);
        }
        progressBar.setVisibility(View.GONE);
    }
}
