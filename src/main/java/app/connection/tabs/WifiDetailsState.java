/*
 * Fills the connection card with the full set of rows for a Wi-Fi link: SSID, BSSID, IP, MAC, DHCP
 * server, numbered DNS servers, link speed, frequency, network ID and vendor. It adds a Wi-Fi
 * generation row on API 30 and later and a security type row on API 31 and later. It first writes
 * title into detailText and the SSID into summaryText. Most values arrive as ready strings, while
 * wifiInfo is queried directly for the standard and security type. invoke builds a fresh instance
 * via create and runs invokeSuspend once, which appends rows to linearLayout without clearing it
 * and never suspends.
 */
package app.connection.tabs;

import android.net.wifi.WifiInfo;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabConnection;

import util.ViewUtils;

import java.net.InetAddress;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class WifiDetailsState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * May be null; both API-gated rows check it before calling into it.
     */
    public final WifiInfo wifiInfo;
    /**
     * Appended in parentheses after the standard name in the Wi-Fi generation row, and used
     * nowhere else.
     */
    public final String channelWidth;
    public final TabConnection connection;
    /**
     * Text for detailText, not for titleText.
     */
    public final String title;
    /**
     * The Ref holders are read at run time, so the SSID, BSSID and IP shown are the element values
     * when invokeSuspend runs, not when the instance was created.
     */
    public final Ref.ObjectRef ssid;
    public final Ref.ObjectRef bssid;
    public final Ref.ObjectRef ipAddress;
    public final String macAddress;
    public final String dhcpServer;
    /**
     * Elements must be InetAddress; null skips all DNS rows.
     */
    public final List dnsServers;
    public final String linkSpeed;
    public final String frequency;
    public final String networkId;
    public final String vendor;

    public WifiDetailsState(
            TabConnection tabConnection,
            String title,
            Ref.ObjectRef ssid,
            Ref.ObjectRef bssid,
            Ref.ObjectRef ipAddress,
            String macAddress,
            String dhcpServer,
            List dnsServers,
            String linkSpeed,
            String frequency,
            String networkId,
            String vendor,
            WifiInfo wifiInfo,
            String channelWidth,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.connection = tabConnection;
        this.title = title;
        this.ssid = ssid;
        this.bssid = bssid;
        this.ipAddress = ipAddress;
        this.macAddress = macAddress;
        this.dhcpServer = dhcpServer;
        this.dnsServers = dnsServers;
        this.linkSpeed = linkSpeed;
        this.frequency = frequency;
        this.networkId = networkId;
        this.vendor = vendor;
        this.wifiInfo = wifiInfo;
        this.channelWidth = channelWidth;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Passes every captured value to a new instance bound to continuation; the Ref holders and
        // the fragment are shared by reference between instances.
        return new WifiDetailsState(connection, title, ssid, bssid, ipAddress, macAddress, dhcpServer, dnsServers, linkSpeed, frequency, networkId, vendor, wifiInfo, channelWidth, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invokeSuspend receives Unit as a successful result, so throwOnFailure does not throw on
        // this path.
        return ((WifiDetailsState) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in result before any row is added.
        ResultKt.throwOnFailure(result);
        final TabConnection connection = this.connection;


        // Each view field is checked for null separately, so with a missing layout the rows are
        // still built and bound but not attached.
        if (connection.detailText != null) {
            connection.detailText.setText(title);
        }
        if (connection.summaryText != null) {
            // The SSID is read from the shared holder at this moment; a null element shows as
            // empty text.
            connection.summaryText.setText((CharSequence) ssid.element);
        }

        // Row SSID
        TextView label = new TextView(connection.getContext());
        label.setText(R.string.ssid);
        label.setTypeface(null, android.graphics.Typeface.BOLD);
        TextView value = ViewUtils.valueText(connection.getContext(), (String) ssid.element);
        View divider = ViewUtils.divider(connection.getContext());
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(label);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(value);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(divider);
        }
        // bindRow receives the label and value only after both have been added, so when the layout
        // exists they already have a parent.
        ViewUtils.bindRow(connection.getContext(), label, value);

        TextView bssidLabel = ViewUtils.labelText(connection.getContext(), R.string.bssid);
        // Whitespace around the BSSID is trimmed before display; a null element goes to valueText
        // as null.
        TextView bssidValue = ViewUtils.valueText(connection.getContext(), (String) bssid.element != null ? StringsKt.trim((String) bssid.element).toString() : null);
        View bssidDivider = ViewUtils.divider(connection.getContext());
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(bssidLabel);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(bssidValue);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(bssidDivider);
        }
        ViewUtils.bindRow(connection.getContext(), bssidLabel, bssidValue);

        TextView ipLabel = ViewUtils.labelText(connection.getContext(), R.string.ip_address);
        TextView ipValue = ViewUtils.valueText(connection.getContext(), (String) ipAddress.element);
        View ipDivider = ViewUtils.divider(connection.getContext());
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(ipLabel);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(ipValue);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(ipDivider);
        }
        ViewUtils.bindRow(connection.getContext(), ipLabel, ipValue);

        TextView macLabel = ViewUtils.labelText(connection.getContext(), R.string.mac_address);
        TextView macValue = ViewUtils.valueText(connection.getContext(), macAddress);
        View macDivider = ViewUtils.divider(connection.getContext());
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(macLabel);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(macValue);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(macDivider);
        }
        ViewUtils.bindRow(connection.getContext(), macLabel, macValue);

        TextView dhcpLabel = ViewUtils.labelText(connection.getContext(), R.string.dhcp_server);
        TextView dhcpValue = ViewUtils.valueText(connection.getContext(), dhcpServer);
        View dhcpDivider = ViewUtils.divider(connection.getContext());
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(dhcpLabel);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(dhcpValue);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(dhcpDivider);
        }
        ViewUtils.bindRow(connection.getContext(), dhcpLabel, dhcpValue);

        // A null or empty list adds no DNS rows, and the link speed row then follows the DHCP row
        // directly.
        if (this.dnsServers != null) {
            // The counter is incremented before the label is built, so numbering starts at one:
            // three servers give "DNS 1", "DNS 2" and "DNS 3". plainLabelText is used because this
            // text is not a resource.
            int idx = 0;
            for (Object server : this.dnsServers) {
                idx = idx + 1;
                // A non-InetAddress element throws ClassCastException, which aborts every row
                // after it, including link speed and the later rows.
                InetAddress inetAddress = (InetAddress) server;
                String dnsLabelStr = "DNS " + idx;
                TextView dnsLabel = ViewUtils.plainLabelText(connection.getContext(), dnsLabelStr);
                TextView dnsValue = ViewUtils.valueText(connection.getContext(), inetAddress.getHostAddress());
                View dnsDivider = ViewUtils.divider(connection.getContext());
                if (connection.linearLayout != null) {
                    connection.linearLayout.addView(dnsLabel);
                }
                if (connection.linearLayout != null) {
                    connection.linearLayout.addView(dnsValue);
                }
                if (connection.linearLayout != null) {
                    connection.linearLayout.addView(dnsDivider);
                }
                ViewUtils.bindRow(connection.getContext(), dnsLabel, dnsValue);
            }
        }

        // Link speed, frequency, network ID and vendor are shown exactly as the caller formatted
        // them; this class adds no units.
        TextView linkSpeedLabel = ViewUtils.labelText(connection.getContext(), R.string.link_speed);
        TextView linkSpeedValue = ViewUtils.valueText(connection.getContext(), linkSpeed);
        View linkSpeedDivider = ViewUtils.divider(connection.getContext());
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(linkSpeedLabel);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(linkSpeedValue);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(linkSpeedDivider);
        }
        ViewUtils.bindRow(connection.getContext(), linkSpeedLabel, linkSpeedValue);

        TextView freqLabel = ViewUtils.labelText(connection.getContext(), R.string.frequency);
        TextView freqValue = ViewUtils.valueText(connection.getContext(), frequency);
        View freqDivider = ViewUtils.divider(connection.getContext());
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(freqLabel);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(freqValue);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(freqDivider);
        }
        ViewUtils.bindRow(connection.getContext(), freqLabel, freqValue);

        TextView netIdLabel = ViewUtils.labelText(connection.getContext(), R.string.network_id);
        TextView netIdValue = ViewUtils.valueText(connection.getContext(), networkId);
        View netIdDivider = ViewUtils.divider(connection.getContext());
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(netIdLabel);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(netIdValue);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(netIdDivider);
        }
        ViewUtils.bindRow(connection.getContext(), netIdLabel, netIdValue);

        // Below API 30 neither gated row is added, so vendor is then the last row.
        TextView vendorLabel = ViewUtils.labelText(connection.getContext(), R.string.vendor);
        TextView vendorValue = ViewUtils.valueText(connection.getContext(), vendor);
        View vendorDivider = ViewUtils.divider(connection.getContext());
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(vendorLabel);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(vendorValue);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(vendorDivider);
        }
        ViewUtils.bindRow(connection.getContext(), vendorLabel, vendorValue);

        // Only API 30 (Android 11) and later have WifiInfo.getWifiStandard, so older devices get
        // no generation row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A null wifiInfo yields a null Integer, which is passed on to wifiStandardName
            // together with 0 rather than being handled here.
            Integer wifiStandard = this.wifiInfo != null ? Integer.valueOf(this.wifiInfo.getWifiStandard()) : null;
            String standardName = utils.WifiUtils.wifiStandardName(wifiStandard, 0);
            // Built by string concatenation: if wifiStandardName returns "N" and channelWidth is
            // "80 MHz", the value reads "N (80 MHz)"; a null channelWidth prints as "null".
            String combined = standardName + " (" + channelWidth + ")";
            TextView wifiGenLabel = ViewUtils.labelText(connection.getContext(), R.string.wifi_generation);
            TextView wifiGenValue = ViewUtils.valueText(connection.getContext(), combined);
            View wifiGenDivider = ViewUtils.divider(connection.getContext());
            if (connection.linearLayout != null) {
                connection.linearLayout.addView(wifiGenLabel);
            }
            if (connection.linearLayout != null) {
                connection.linearLayout.addView(wifiGenValue);
            }
            if (connection.linearLayout != null) {
                connection.linearLayout.addView(wifiGenDivider);
            }
            ViewUtils.bindRow(connection.getContext(), wifiGenLabel, wifiGenValue);
        }

        // getCurrentSecurityType needs API 31 (Android 12), so the security row is added only
        // there, and always after the generation row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Integer securityType = this.wifiInfo != null ? Integer.valueOf(this.wifiInfo.getCurrentSecurityType()) : null;
            String secName = null;
            // A null code from a missing wifiInfo skips the chain; a code matching none of the
            // constants also leaves secName null.
            if (securityType != null) {
                // Each constant maps to fixed English text (a PSK code shows "PSK", an SAE code
                // shows "SAE"), while only the unknown fallback below comes from resources.
                if (securityType.intValue() == WifiInfo.SECURITY_TYPE_EAP) secName = "EAP";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_EAP_WPA3_ENTERPRISE) secName = "WPA3-Enterprise";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_EAP_WPA3_ENTERPRISE_192_BIT) secName = "WPA3-Enterprise (192-bit)";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_OPEN) secName = "Open";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_OSEN) secName = "OSEN";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_OWE) secName = "OWE";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_PASSPOINT_R1_R2) secName = "Passpoint R1/R2 network";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_PASSPOINT_R3) secName = "Passpoint R3";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_PSK) secName = "PSK";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_SAE) secName = "SAE";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_WAPI_CERT) secName = "WAPI Certificate";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_WAPI_PSK) secName = "WAPI PSK";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_WEP) secName = "WEP";
                else if (securityType.intValue() == WifiInfo.SECURITY_TYPE_DPP) secName = "Easy Connect (DPP)";
            }

            TextView secLabel = ViewUtils.labelText(connection.getContext(), R.string.security_type);
            // Falls back to the localized R.string.unknown text, or to null when the fragment has
            // no context.
            TextView secValue = ViewUtils.valueText(connection.getContext(), secName != null 
                ? secName 
                : (connection.getContext() != null ? connection.getContext().getString(R.string.unknown) : null));
            View secDivider = ViewUtils.divider(connection.getContext());
            if (connection.linearLayout != null) {
                connection.linearLayout.addView(secLabel);
            }
            if (connection.linearLayout != null) {
                connection.linearLayout.addView(secValue);
            }
            if (connection.linearLayout != null) {
                connection.linearLayout.addView(secDivider);
            }
            ViewUtils.bindRow(connection.getContext(), secLabel, secValue);
        }
        // Returns Unit directly; the lambda completes in a single pass.
        return Unit.INSTANCE;
    }
}
