/*
 * Fills in the network type after the permission request started by PhonePermissionClickListener
 * finishes. It reads the type code from the tab's TelephonyManager and maps it to a generation
 * label with the same table as ConnectionInfoPopulator. The label goes into the TextView held by
 * the shared Ref and into the tab's detailText.
 */
package app.connection.tabs;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabConnection;
import kotlin.jvm.internal.Ref;


public final class NetworkTypeCallback extends callbacks.PermissionCallback {
    public final TabConnection connection;
    /**
     * infoHolder is the Ref that ConnectionInfoPopulator filled and whose TextView it added to the
     * layout, so the text lands on the visible value view.
     */
    public final Ref.ObjectRef infoHolder;

    public NetworkTypeCallback(final TabConnection connection, final Ref.ObjectRef infoHolder) {
        this.connection = connection;
        this.infoHolder = infoHolder;
    }

    /**
     * Reads the type code fresh on each call, using getDataNetworkType from API R on and
     * getNetworkType before it.
     */
    @Override
    public final void onFinished() {
        // networkType stays 0, NETWORK_TYPE_UNKNOWN, when there is no TelephonyManager, so the
        // default case shows R.string.unknown.
        int networkType = 0;
        Integer value;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final TelephonyManager telephonyManager = this.connection.telephonyManager;
            value = ((telephonyManager != null) ? Integer.valueOf(telephonyManager.getDataNetworkType()) : null);
        }
        else {
            final TelephonyManager telephonyManager2 = this.connection.telephonyManager;
            value = ((telephonyManager2 != null) ? Integer.valueOf(telephonyManager2.getNetworkType()) : null);
        }
        if (value != null) {
            networkType = value;
        }
        // Without a context the label is an empty string; with one, NETWORK_TYPE_NR gives "5G" and
        // NETWORK_TYPE_EDGE gives "2G".
        final Context context = this.connection.getContext();
        String s;
        if (context != null) {
            switch (networkType) {
                default: {
                    s = context.getString(R.string.unknown);
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_NR: {
                    s = "5G";
                    break;
                }
                case TelephonyManager.NETWORK_TYPE_GSM:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS: {
                    s = "2G";
                    break;
                }
                case 19: // LTE carrier aggregation, which has no public constant
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                case TelephonyManager.NETWORK_TYPE_LTE: {
                    s = "4G LTE";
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
                    s = "3G";
                    break;
                }
            }
        }
        else {
            s = "";
        }
        // The holder must already hold a TextView, otherwise the cast throws.
        final TextView textView = (TextView)this.infoHolder.element;
        // The same CharSequence goes to both views, and detailText is skipped when null.
        final CharSequence charSequence = s;
        textView.setText(charSequence);
        final TextView detailText = this.connection.detailText;
        if (detailText != null) {
            detailText.setText(charSequence);
        }
    }
}
