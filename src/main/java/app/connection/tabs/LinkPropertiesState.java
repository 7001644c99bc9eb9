/*
 * Fills the connection card with rows built from link values captured by the caller: SSID, BSSID,
 * IP, MAC, an optional DHCP server, each DNS server, then the gateway. It is a two-argument Kotlin
 * suspend lambda: invoke builds a fresh copy through create, bound to the given continuation, and
 * runs invokeSuspend on it. invokeSuspend does all the UI work in one pass without suspending.
 * Rows are appended to TabConnection.linearLayout without clearing it first, and summaryText is
 * set to the SSID. Each row is three views added in order (label, value, divider), then the label
 * and value are passed to ViewUtils.bindRow.
 */
package app.connection.tabs;

import android.net.LinkProperties;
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

public final class LinkPropertiesState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TabConnection connection;
    /**
     * These are shared holders rather than plain strings, so their element values are read when
     * invokeSuspend runs. A change made to them after construction but before the run is what gets
     * shown.
     */
    public final Ref.ObjectRef ssid;
    public final Ref.ObjectRef bssid;
    public final Ref.ObjectRef ipAddress;
    public final String macAddress;
    public final LinkProperties linkProperties;
    /**
     * Expected to hold InetAddress elements; each one becomes a numbered DNS row, and null skips
     * the DNS section entirely.
     */
    public final List dnsServers;
    public final String gateway;

    public LinkPropertiesState(
            TabConnection tabConnection,
            Ref.ObjectRef ssid,
            Ref.ObjectRef bssid,
            Ref.ObjectRef ipAddress,
            String macAddress,
            LinkProperties linkProperties,
            List dnsServers,
            String gateway,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.connection = tabConnection;
        this.ssid = ssid;
        this.bssid = bssid;
        this.ipAddress = ipAddress;
        this.macAddress = macAddress;
        this.linkProperties = linkProperties;
        this.dnsServers = dnsServers;
        this.gateway = gateway;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Copies every captured value into a new instance, so each run gets its own continuation
        // while sharing the same Ref holders and fragment.
        return new LinkPropertiesState(connection, ssid, bssid, ipAddress, macAddress, linkProperties, dnsServers, gateway, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create does not use the scope argument; invokeSuspend receives Unit as a successful
        // result, so throwOnFailure lets it through.
        return ((LinkPropertiesState) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in result before adding rows.
        ResultKt.throwOnFailure(result);
        final TabConnection connection = this.connection;


        // Every view field is null-checked on its own, so the method still runs when the
        // fragment's views are absent; the rows are then created and bound but never attached.
        if (connection.summaryText != null) {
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
        ViewUtils.bindRow(connection.getContext(), label, value);

        TextView bssidLabel = ViewUtils.labelText(connection.getContext(), R.string.bssid);
        // Surrounding whitespace is stripped from the BSSID with Kotlin's trim; a null element is
        // passed on to valueText as null.
        TextView bssidValue = ViewUtils.valueText(connection.getContext(), bssid.element != null ? StringsKt.trim((String) bssid.element).toString() : null);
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

        // The DHCP row exists only on API 30 (Android 11) and later, where
        // LinkProperties.getDhcpServerAddress is available, so the row count differs by platform
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            java.net.Inet4Address dhcpServer = this.linkProperties != null ? this.linkProperties.getDhcpServerAddress() : null;
            String dhcpStr = null;
            if (dhcpServer != null) {
                String host = dhcpServer.getHostAddress();
                dhcpStr = host != null ? host.toString() : null;
            }
            if (dhcpStr == null) {
                dhcpStr = "0.0.0.0";
            }

            TextView dhcpLabel = ViewUtils.labelText(connection.getContext(), R.string.dhcp_server);
            TextView dhcpValue = ViewUtils.valueText(connection.getContext(), dhcpStr);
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
        }

        if (this.dnsServers != null) {
            // The counter is raised before use, so labels are one-based: a list of two servers
            // yields "DNS 1" and "DNS 2", and an empty list adds no rows.
            int idx = 0;
            for (Object server : this.dnsServers) {
                idx = idx + 1;
                // Any element that is not an InetAddress throws ClassCastException here, which
                // stops the remaining rows, including the gateway.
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

        // The gateway row always comes last, after all DNS rows.
        TextView gwLabel = ViewUtils.labelText(connection.getContext(), R.string.gateway);
        TextView gwValue = ViewUtils.valueText(connection.getContext(), this.gateway);
        View gwDivider = ViewUtils.divider(connection.getContext());
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(gwLabel);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(gwValue);
        }
        if (connection.linearLayout != null) {
            connection.linearLayout.addView(gwDivider);
        }
        ViewUtils.bindRow(connection.getContext(), gwLabel, gwValue);

        // Returns Unit directly, so the lambda completes in one pass without suspending.
        return Unit.INSTANCE;
    }
}
