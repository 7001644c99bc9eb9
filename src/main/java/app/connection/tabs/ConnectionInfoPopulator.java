/*
 * Builds the connection detail list inside TabConnection's linearLayout as a Kotlin suspend
 * lambda: invoke makes a fresh copy through create and runs invokeSuspend once. Values captured at
 * construction, plus the current element of three Ref holders, become title/value/divider rows,
 * each bound with ViewUtils.bindRow. Phone type and network type rows follow, read from the tab's
 * TelephonyManager. The network type row depends on the READ_PHONE_STATE permission: when it is
 * missing, the value view gets a PhonePermissionClickListener that shares the same Ref, so
 * NetworkTypeCallback can later write the type into that view and into the tab's detailText.
 */
package app.connection.tabs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabConnection;

import util.ViewUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.net.InetAddress;
import java.util.List;

/**
 * Implements Function2 with Object parameters; the first argument of invoke is only forwarded to
 * create, which ignores it.
 */
public final class ConnectionInfoPopulator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<InetAddress> dnsServers;
    public final String gateway;
    public final String bssid;
    /**
     * The three Ref.ObjectRef fields are shared boxes whose element is read when invokeSuspend
     * runs, not when this object is built, so a value written into a holder after construction
     * still shows up.
     */
    public final Ref.ObjectRef macHolder;
    public final Ref.ObjectRef ipAddressHolder;
    public final Ref.ObjectRef ssidHolder;
    public final TabConnection connection;

    /**
     * The 2 passed to super is the lambda's arity, matching the two parameters of Function2.
     */
    public ConnectionInfoPopulator(final TabConnection connection, final Ref.ObjectRef ssidHolder, final Ref.ObjectRef ipAddressHolder, final Ref.ObjectRef macHolder, final String bssid, final List<InetAddress> dnsServers, final String gateway, final Continuation continuation) {
        super(2, continuation);
        this.connection = connection;
        this.ssidHolder = ssidHolder;
        this.ipAddressHolder = ipAddressHolder;
        this.macHolder = macHolder;
        this.bssid = bssid;
        this.dnsServers = dnsServers;
        this.gateway = gateway;
    }

    /**
     * Runs the body on a new instance from create and returns Unit.INSTANCE whatever invokeSuspend
     * returns.
     */
    @Override
    public final Object invoke(final Object o, final Object continuation) {
        ((ConnectionInfoPopulator)this.create(o, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Copies every captured field into a new instance tied to the given continuation.
        return new ConnectionInfoPopulator(this.connection, this.ssidHolder, this.ipAddressHolder, this.macHolder, this.bssid, this.dnsServers, this.gateway, continuation);
    }

    // Adds one title/value/divider row per connection detail to the tab's container.
    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows the exception carried by o if it is a failed Result; the Unit.INSTANCE passed
        // by invoke goes through unchanged.
        ResultKt.throwOnFailure(o);
        final Context context = this.connection.getContext();
        // The first title is built by hand as a bold TextView with R.string.ipv4_address, while
        // later titles come from ViewUtils.labelText; its value is whatever ssidHolder holds.
        final TextView textView = new TextView(context);
        textView.setText(R.string.ipv4_address);
        textView.setTypeface((Typeface)null, Typeface.BOLD);
        final TextView ssidView = ViewUtils.valueText(this.connection.getContext(), (String)this.ssidHolder.element);
        final View ssidDivider = ViewUtils.divider(this.connection.getContext());
        // Every addView re-reads connection.linearLayout and is skipped when it is null; the views
        // are still created and passed to bindRow, just not attached. Each addView appends, so
        // title, value, divider is also the on-screen order.
        final ViewGroup linearLayout = this.connection.linearLayout;
        if (linearLayout != null) {
            linearLayout.addView((View)textView);
        }
        final ViewGroup linearLayout2 = this.connection.linearLayout;
        if (linearLayout2 != null) {
            linearLayout2.addView((View)ssidView);
        }
        final ViewGroup linearLayout3 = this.connection.linearLayout;
        if (linearLayout3 != null) {
            linearLayout3.addView(ssidDivider);
        }
        // bindRow runs after the row is added, with the same title and value views; this
        // add-then-bind sequence repeats for every row below.
        ViewUtils.bindRow(this.connection.getContext(), textView, ssidView);
        final TextView ipTitle = ViewUtils.labelText(this.connection.getContext(), R.string.ipv6_address);
        final TabConnection connection = this.connection;
        final String s = (String)this.ipAddressHolder.element;
        String ipAddress;
        if (s != null) {
            final CharSequence charSequence = StringsKt.trim(s);
            ipAddress = charSequence.toString();
        }
        else {
            ipAddress = null;
        }
        final TextView ipView = ViewUtils.valueText(connection.getContext(), ipAddress);
        final View ipDivider = ViewUtils.divider(this.connection.getContext());
        final ViewGroup linearLayout4 = this.connection.linearLayout;
        if (linearLayout4 != null) {
            linearLayout4.addView((View)ipTitle);
        }
        final ViewGroup linearLayout5 = this.connection.linearLayout;
        if (linearLayout5 != null) {
            linearLayout5.addView((View)ipView);
        }
        final ViewGroup linearLayout6 = this.connection.linearLayout;
        if (linearLayout6 != null) {
            linearLayout6.addView(ipDivider);
        }
        ViewUtils.bindRow(this.connection.getContext(), ipTitle, ipView);
        // The value held by macHolder is shown under R.string.subnet_mask, untrimmed.
        final TextView macTitle = ViewUtils.labelText(this.connection.getContext(), R.string.subnet_mask);
        final TextView macView = ViewUtils.valueText(this.connection.getContext(), (String)this.macHolder.element);
        final View macDivider = ViewUtils.divider(this.connection.getContext());
        final ViewGroup linearLayout7 = this.connection.linearLayout;
        if (linearLayout7 != null) {
            linearLayout7.addView((View)macTitle);
        }
        final ViewGroup linearLayout8 = this.connection.linearLayout;
        if (linearLayout8 != null) {
            linearLayout8.addView((View)macView);
        }
        final ViewGroup linearLayout9 = this.connection.linearLayout;
        if (linearLayout9 != null) {
            linearLayout9.addView(macDivider);
        }
        ViewUtils.bindRow(this.connection.getContext(), macTitle, macView);
        // The bssid captured at construction is shown under R.string.interface_name.
        final TextView bssidTitle = ViewUtils.labelText(this.connection.getContext(), R.string.interface_name);
        final TextView bssidView = ViewUtils.valueText(this.connection.getContext(), this.bssid);
        final View bssidDivider = ViewUtils.divider(this.connection.getContext());
        final ViewGroup linearLayout10 = this.connection.linearLayout;
        if (linearLayout10 != null) {
            linearLayout10.addView((View)bssidTitle);
        }
        final ViewGroup linearLayout11 = this.connection.linearLayout;
        if (linearLayout11 != null) {
            linearLayout11.addView((View)bssidView);
        }
        final ViewGroup linearLayout12 = this.connection.linearLayout;
        if (linearLayout12 != null) {
            linearLayout12.addView(bssidDivider);
        }
        ViewUtils.bindRow(this.connection.getContext(), bssidTitle, bssidView);
        // A null or empty dnsServers list adds no DNS rows; otherwise there is one row per
        // address, in list order.
        final List<InetAddress> dnsServers = this.dnsServers;
        int n = 0;
        if (dnsServers != null) {
            int dnsIndex = 0;
            for (final InetAddress inetAddress : dnsServers) {
                // The counter is incremented before use, so titles start at one: two servers give
                // "DNS 1" and "DNS 2", built with plainLabelText from a literal rather than a
                // string resource.
                dnsIndex++;
                final TextView dnsTitle = ViewUtils.plainLabelText(this.connection.getContext(), "DNS " + dnsIndex);
                final TextView dnsView = ViewUtils.valueText(this.connection.getContext(), inetAddress.getHostAddress());
                final View dnsDivider = ViewUtils.divider(this.connection.getContext());
                final ViewGroup linearLayout13 = this.connection.linearLayout;
                if (linearLayout13 != null) {
                    linearLayout13.addView((View)dnsTitle);
                }
                final ViewGroup linearLayout14 = this.connection.linearLayout;
                if (linearLayout14 != null) {
                    linearLayout14.addView((View)dnsView);
                }
                final ViewGroup linearLayout15 = this.connection.linearLayout;
                if (linearLayout15 != null) {
                    linearLayout15.addView(dnsDivider);
                }
                ViewUtils.bindRow(this.connection.getContext(), dnsTitle, dnsView);
            }
        }
        // The gateway row comes after the DNS rows, so its position depends on how many servers
        // were listed.
        final TextView gatewayTitle = ViewUtils.labelText(this.connection.getContext(), R.string.gateway);
        final TextView gatewayView = ViewUtils.valueText(this.connection.getContext(), this.gateway);
        final View gatewayDivider = ViewUtils.divider(this.connection.getContext());
        final ViewGroup linearLayout16 = this.connection.linearLayout;
        if (linearLayout16 != null) {
            linearLayout16.addView((View)gatewayTitle);
        }
        final ViewGroup linearLayout17 = this.connection.linearLayout;
        if (linearLayout17 != null) {
            linearLayout17.addView((View)gatewayView);
        }
        final ViewGroup linearLayout18 = this.connection.linearLayout;
        if (linearLayout18 != null) {
            linearLayout18.addView(gatewayDivider);
        }
        ViewUtils.bindRow(this.connection.getContext(), gatewayTitle, gatewayView);
        final TextView phoneTypeTitle = ViewUtils.labelText(this.connection.getContext(), R.string.phone_type);
        final Context phoneTypeContext = this.connection.getContext();
        final TelephonyManager telephonyManager = this.connection.telephonyManager;
        String s2;
        // A missing TelephonyManager gives a null value; otherwise PHONE_TYPE_NONE maps to "None",
        // GSM to "GSM", CDMA to "CDMA", and any other type, such as PHONE_TYPE_SIP, leaves the
        // string empty.
        if (telephonyManager != null) {
            n = telephonyManager.getPhoneType();
            String s3 = "";
            if (n != TelephonyManager.PHONE_TYPE_NONE) {
                if (n != TelephonyManager.PHONE_TYPE_GSM) {
                    if (n == TelephonyManager.PHONE_TYPE_CDMA) {
                        s3 = "CDMA";
                    }
                }
                else {
                    s3 = "GSM";
                }
            }
            else {
                s3 = "None";
            }
            s2 = s3;
        }
        else {
            s2 = null;
        }
        final TextView phoneTypeView = ViewUtils.valueText(phoneTypeContext, s2);
        final View phoneTypeDivider = ViewUtils.divider(this.connection.getContext());
        final ViewGroup linearLayout19 = this.connection.linearLayout;
        if (linearLayout19 != null) {
            linearLayout19.addView((View)phoneTypeTitle);
        }
        final ViewGroup linearLayout20 = this.connection.linearLayout;
        if (linearLayout20 != null) {
            linearLayout20.addView((View)phoneTypeView);
        }
        final ViewGroup linearLayout21 = this.connection.linearLayout;
        if (linearLayout21 != null) {
            linearLayout21.addView(phoneTypeDivider);
        }
        ViewUtils.bindRow(this.connection.getContext(), phoneTypeTitle, phoneTypeView);
        final TextView networkTypeTitle = ViewUtils.labelText(this.connection.getContext(), R.string.network_type);
        // The holder is a Ref so the click listener and its callback reach the same TextView after
        // this method returns. It starts as a value view showing R.string.tap_to_grant, or null
        // text when there is no context.
        final Ref.ObjectRef networkTypeHolder = new Ref.ObjectRef();
        final Context valueContext = this.connection.getContext();
        final Context stringContext = this.connection.getContext();
        networkTypeHolder.element = ViewUtils.valueText(valueContext, (stringContext != null) ? stringContext.getString(R.string.tap_to_grant) : null);
        // detailText gets the same prompt first and is overwritten below only when the permission
        // is already granted.
        final TextView detailText = this.connection.detailText;
        if (detailText != null) {
            detailText.setText(R.string.tap_to_grant);
        }
        String string = "";
        Integer value = null;
        if (ViewUtils.checkPermission(this.connection.requireContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            // This branch duplicates NetworkTypeCallback.onFinished. Change both together.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API R on getDataNetworkType is read; older releases take the branch with
                // getNetworkType.
                final TelephonyManager telephonyManager2 = this.connection.telephonyManager;
                value = ((telephonyManager2 != null) ? Integer.valueOf(telephonyManager2.getDataNetworkType()) : null);
            }
            else {
                final TelephonyManager telephonyManager3 = this.connection.telephonyManager;
                value = ((telephonyManager3 != null) ? Integer.valueOf(telephonyManager3.getNetworkType()) : null);
            }
            // A null manager yields code 0, NETWORK_TYPE_UNKNOWN, which lands in the default case
            // and shows R.string.unknown.
            if (value == null) {
                n = 0;
            }
            else {
                n = value;
            }
            final Context networkContext = this.connection.getContext();
            // Without a context the switch is skipped and the value stays an empty string; with
            // one, NETWORK_TYPE_HSPAP gives "3G" and NETWORK_TYPE_IWLAN gives "4G LTE".
            if (networkContext != null) {
                switch (n) {
                    default: {
                        string = networkContext.getString(R.string.unknown);
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_NR: {
                        string = "5G";
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_GSM:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS: {
                        string = "2G";
                        break;
                    }
                    case 19: // LTE carrier aggregation, which has no public constant
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    case TelephonyManager.NETWORK_TYPE_LTE: {
                        string = "4G LTE";
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_UMTS: {
                        string = "3G";
                        break;
                    }
                }
            }
            // The granted path replaces the holder's element with a new TextView, so the prompt
            // view built earlier is never added to the layout; detailText gets the same string.
            networkTypeHolder.element = ViewUtils.valueText(this.connection.getContext(), string);
            final TextView detailText2 = this.connection.detailText;
            if (detailText2 != null) {
                detailText2.setText((CharSequence)string);
            }
        }
        else {
            // Without the permission, tapping the value asks for it.
            ((TextView)networkTypeHolder.element).setOnClickListener(new PhonePermissionClickListener(this.connection, networkTypeHolder));
        }
        // Whatever TextView the holder holds at this point is the one added, so when the
        // permission is missing it is the clickable prompt that NetworkTypeCallback later updates
        // in place.
        final View networkTypeDivider = ViewUtils.divider(this.connection.getContext());
        final ViewGroup linearLayout22 = this.connection.linearLayout;
        if (linearLayout22 != null) {
            linearLayout22.addView((View)networkTypeTitle);
        }
        final ViewGroup linearLayout23 = this.connection.linearLayout;
        if (linearLayout23 != null) {
            linearLayout23.addView((View)networkTypeHolder.element);
        }
        final ViewGroup linearLayout24 = this.connection.linearLayout;
        if (linearLayout24 != null) {
            linearLayout24.addView(networkTypeDivider);
        }
        ViewUtils.bindRow(this.connection.getContext(), networkTypeTitle, (TextView)networkTypeHolder.element);
        return Unit.INSTANCE;
    }
}
