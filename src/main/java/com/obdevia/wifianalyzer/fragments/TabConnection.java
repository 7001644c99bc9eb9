/*
 * Shows the device's current connection as a card header above a list of label and value rows.
 * onCreateView binds the views, fetches the ConnectivityManager and registers a
 * connectivity-change receiver, which onDestroyView unregisters. isTransportActive reports whether
 * the active network uses a given transport. The show* methods set up the header, run a state
 * object at once through invokeSuspend, append rows through addRow, or do a mix of these.
 * showHeader empties linearLayout, so it must run before the rows of the same screen are added.
 */
package com.obdevia.wifianalyzer.fragments;

import app.connection.tabs.SettingsClickListener;
import app.connection.tabs.WifiStateReceiver;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.obdevia.wifianalyzer.MainActivity;
import com.obdevia.wifianalyzer.R;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class TabConnection extends Fragment {
    public LinearLayout linearLayout;
    public ConstraintLayout constraintLayout;
    public ConnectivityManager connectivityManager;

    public ImageView statusIcon;
    public ImageView signalIcon;
    public ImageView networkIcon;

    public TextView titleText;
    public TextView summaryText;
    public TextView detailText;
    public MaterialCardView cardView;
    public Chip firstChip;
    public Chip toggleChip;

    public TelephonyManager telephonyManager;
    /**
     * Built with code 1 and this fragment. The same instance must be passed to both
     * registerReceiver and unregisterReceiver, so it is created once per fragment.
     */
    public final WifiStateReceiver connectivityReceiver = new WifiStateReceiver(1, this);

    /**
     * Returns false when cm is null, when there is no active network, or when that network has no
     * capabilities. Otherwise it checks the transport, so passing
     * NetworkCapabilities.TRANSPORT_WIFI while on Wi-Fi gives true.
     */
    public static final boolean isTransportActive(TabConnection connection, ConnectivityManager cm, int transportType) {
        if (cm == null) {
            return false;
        }
        // Only the default network is checked, so another network that is up but not the default
        // does not count.
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
        return caps != null && caps.hasTransport(transportType);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_tab_connection, container, false);
        this.linearLayout = (LinearLayout) inflate.findViewById(R.id.main_layout);
        this.constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.fragment_tab_connection_main_constraint_layout);
        this.statusIcon = (ImageView) inflate.findViewById(R.id.connected_item_connection_type_icon);
        this.signalIcon = (ImageView) inflate.findViewById(R.id.connected_item_connection_signal_icon);
        this.networkIcon = (ImageView) inflate.findViewById(R.id.connected_item_connection_network_type_icon);
        this.titleText = (TextView) inflate.findViewById(R.id.connection_title_text_view);
        this.summaryText = (TextView) inflate.findViewById(R.id.connection_summary_text_view);
        this.detailText = (TextView) inflate.findViewById(R.id.connection_detail_text_view);
        this.cardView = (MaterialCardView) inflate.findViewById(R.id.main_cardview_connected_item);
        this.firstChip = (Chip) inflate.findViewById(R.id.connected_chip_text_view_b);
        this.toggleChip = (Chip) inflate.findViewById(R.id.connected_chip_text_view_a);
        Context context = getContext();
        // Stays null when the fragment has no context; isTransportActive treats a null manager as
        // having no transport.
        this.connectivityManager = (ConnectivityManager) (context != null ? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null);
        View chip = this.toggleChip;
        if (chip != null) {
            // This chip gets type 0, while showHeader gives firstChip type 1 or 2.
            chip.setOnClickListener(new SettingsClickListener(this, 0));
        }
        // Any exception from the card colouring or the registration is only printed, and the
        // inflated view is still returned.
        try {
            ((MaterialCardView) inflate.findViewById(R.id.connected_item_card_wifi_speed2)).setCardBackgroundColor(MainActivity.accentColor);
            // Receives the system's connectivity-change broadcast for as long as the view exists.
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            Context receiverContext = getContext();
            if (receiverContext != null) {
                receiverContext.registerReceiver(this.connectivityReceiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        Context context = getContext();
        if (context != null) {
            // The receiver is unregistered before super.onDestroyView(), while getContext() still
            // returns the host.
            context.unregisterReceiver(this.connectivityReceiver);
        }
        super.onDestroyView();
    }

    public final boolean isTransport(ConnectivityManager cm, int transportType) {
        return isTransportActive(this, cm, transportType);
    }

    /** Wi-Fi header: earlier rows go, the card, chips and icons show, the chip opens Wi-Fi settings. */
    public final void showWifiViews() {
        showHeader(R.drawable.ic_status_wifi_24, 1);
    }

    /** Ethernet header: earlier rows go, the chip opens the wireless and network settings. */
    public final void showEthernetViews() {
        // Reuses the Wi-Fi status icon but passes settings type 2, then replaces the title that
        // showHeader leaves as it was.
        showHeader(R.drawable.ic_status_wifi_24, 2);
        if (titleText != null) {
            titleText.setText(R.string.connected_to_ethernet);
        }
    }

    /**
     * Clears every earlier row so repeated calls do not stack them, shows the header views, sets
     * the status icon and replaces firstChip's click listener with one for settingsType.
     */
    private void showHeader(int icon, int settingsType) {
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        // A null entry is skipped, so this works even if a view id was not found.
        for (View view : new View[] {firstChip, toggleChip, cardView, networkIcon, signalIcon, detailText}) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        if (statusIcon != null) {
            statusIcon.setImageResource(icon);
        }
        if (firstChip != null) {
            firstChip.setOnClickListener(new SettingsClickListener(this, settingsType));
        }
    }

    /** Rows of the connected Wi-Fi network, then the values no Wi-Fi row shows. */
    public final void showConnectionInfo(String bandFreq, String wifiStandard, String ipv4, String ipv6, String gateway,
            String subnetMask, String dhcpServer, String lease, java.util.List<java.net.InetAddress> dns,
            String frequencyText, String linkSpeed, String ifaceName, android.net.wifi.WifiInfo wifiInfo) {
        String notAvailable = getString(R.string.not_available_symbol);
        // Strips the quotes the platform puts around SSIDs, so "\"Home\"" becomes Home. A null
        // wifiInfo shows the not-available symbol instead.
        String ssid = wifiInfo != null ? wifiInfo.getSSID().replace("\"", "") : notAvailable;
        if (titleText != null) {
            titleText.setText(ssid);
        }
        // The scan entry is only needed for the channel width, which WifiInfo does not carry.
        android.net.wifi.ScanResult scan = findScanResult(wifiInfo);
        String vendor = notAvailable;
        String channelWidth = scan != null ? channelWidthText(scan.channelWidth) : notAvailable;
        // invokeSuspend is called directly on this thread, so the state object finishes before the
        // five addRow calls below append their rows. Each value is wrapped in its own fresh
        // holder.
        new app.connection.tabs.WifiDetailsState(this, bandFreq, ref(ssid), ref(wifiInfo != null ? wifiInfo.getBSSID() : notAvailable), ref(ipv4),
                wifiInfo != null ? wifiInfo.getMacAddress() : notAvailable, dhcpServer, dns, linkSpeed, frequencyText,
                wifiInfo != null ? String.valueOf(wifiInfo.getNetworkId()) : notAvailable, vendor, wifiInfo, channelWidth, null).invokeSuspend(Unit.INSTANCE);
        // Rows appear in call order under whatever the state object added.
        addRow(R.string.ipv6_address, ipv6);
        addRow(R.string.gateway, gateway);
        addRow(R.string.subnet_mask, subnetMask);
        addRow(R.string.dhcp_lease, lease);
        addRow(R.string.interface_name, ifaceName);
    }

    /** Rows of the Ethernet link, which has no SSID, BSSID or MAC row of its own; then the values no such row shows. */
    public final void showEthernetInfo(String ipv4, String ipv6, String gateway, String subnetMask,
            android.net.LinkProperties linkProperties, java.util.List<java.net.InetAddress> dns, String ifaceName) {
        String notAvailable = getString(R.string.not_available_symbol);
        // Both the SSID and BSSID holders carry the not-available symbol.
        new app.connection.tabs.LinkPropertiesState(this, ref(notAvailable), ref(notAvailable), ref(ipv4), notAvailable, linkProperties, dns, gateway, null).invokeSuspend(Unit.INSTANCE);
        if (summaryText != null) {
            summaryText.setText(ifaceName);
        }
        addRow(R.string.ipv6_address, ipv6);
        addRow(R.string.subnet_mask, subnetMask);
        addRow(R.string.interface_name, ifaceName);
    }

    public final void showCellularViews(String ipv4) {
        new app.connection.tabs.MobileNetworkState(this, ref(ipv4), null).invokeSuspend(Unit.INSTANCE);
    }

    public final void showCellularInfo(String ipv4, String ipv6, String gateway, String subnetMask, java.util.List<java.net.InetAddress> dns, String ifaceName) {
        new app.connection.tabs.ConnectionInfoPopulator(this, ref(ipv4), ref(ipv6), ref(subnetMask), ifaceName, dns, gateway, null).invokeSuspend(Unit.INSTANCE);
    }

    /** No transport: Wi-Fi switched off, or on and not associated. */
    public final void showNoConnection() {
        // requireContext() throws IllegalStateException if the fragment is detached.
        android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Only WIFI_STATE_ENABLED leads to NotConnectedState. Disabled, enabling, disabling and
        // unknown all lead to WifiDisabledState.
        if (wifiManager.getWifiState() == android.net.wifi.WifiManager.WIFI_STATE_ENABLED) {
            new app.connection.tabs.NotConnectedState(this, null).invokeSuspend(Unit.INSTANCE);
        } else {
            new app.connection.tabs.WifiDisabledState(this, null).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final void onConnectionInfoLoaded() {
        new app.connection.tabs.ConnectionLayoutUpdater(this, null).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Appends three views: label, value and then a divider. linearLayout is not null-checked, so
     * this needs onCreateView to have run.
     */
    private void addRow(int label, String value) {
        TextView labelView = util.ViewUtils.labelText(getContext(), label);
        TextView valueView = util.ViewUtils.valueText(getContext(), value);
        linearLayout.addView(labelView);
        linearLayout.addView(valueView);
        linearLayout.addView(util.ViewUtils.divider(getContext()));
        util.ViewUtils.bindRow(getContext(), labelView, valueView);
    }

    /**
     * Wraps a String in the Kotlin Ref.ObjectRef holder that the state constructors take.
     */
    private static Ref.ObjectRef ref(String value) {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = value;
        return holder;
    }

    /**
     * Returns null when wifiInfo is null or ACCESS_FINE_LOCATION is not granted (0 is
     * PERMISSION_GRANTED). Otherwise it returns the first cached scan result whose BSSID matches,
     * ignoring case.
     */
    private android.net.wifi.ScanResult findScanResult(android.net.wifi.WifiInfo wifiInfo) {
        android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiInfo == null || requireContext().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            return null;
        }
        for (android.net.wifi.ScanResult result : wifiManager.getScanResults()) {
            if (result.BSSID != null && result.BSSID.equalsIgnoreCase(wifiInfo.getBSSID())) {
                return result;
            }
        }
        return null;
    }

    /** The text of a ScanResult.CHANNEL_WIDTH_* code. */
    private static String channelWidthText(int width) {
        String[] widths = {"20 MHz", "40 MHz", "80 MHz", "160 MHz", "80+80 MHz", "320 MHz"};
        // Uses the code as an index, so 0 gives "20 MHz", 4 gives "80+80 MHz" and 5 gives "320
        // MHz". Negative codes and codes of 6 or more give "-".
        return width >= 0 && width < widths.length ? widths[width] : "-";
    }
}
