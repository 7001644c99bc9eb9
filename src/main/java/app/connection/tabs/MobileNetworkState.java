/*
 * Resets the connection card for the mobile data state. It clears the row list, makes the chips,
 * the card, the network and signal icons and the detail text visible, and swaps in the mobile data
 * status icon and title. It also looks up the TelephonyManager from the fragment's context, stores
 * it on the fragment, and wires the first chip to a SettingsClickListener. It runs in one pass
 * through invoke, which builds a fresh instance via create and calls invokeSuspend.
 */
package app.connection.tabs;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabConnection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Redraws the card while on mobile data; ssid holds the text shown in the summary line.
 */
public final class MobileNetworkState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TabConnection connection;
    public final Ref.ObjectRef ssid;

    public MobileNetworkState(TabConnection tabConnection, Ref.ObjectRef ssid, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.connection = tabConnection;
        this.ssid = ssid;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new MobileNetworkState(this.connection, this.ssid, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MobileNetworkState) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in result before redrawing.
        ResultKt.throwOnFailure(result);

        final TabConnection connection = this.connection;


        if (connection.linearLayout != null) {
            // Removing all views first means rows from an earlier Wi-Fi state do not remain under
            // the mobile data title.
            connection.linearLayout.removeAllViews();
        }
        if (connection.firstChip != null) {
            connection.firstChip.setVisibility(android.view.View.VISIBLE);
        }
        if (connection.toggleChip != null) {
            connection.toggleChip.setVisibility(android.view.View.VISIBLE);
        }
        if (connection.cardView != null) {
            connection.cardView.setVisibility(android.view.View.VISIBLE);
        }

        if (connection.statusIcon != null) {
            connection.statusIcon.setImageResource(R.drawable.ic_status_wifi_mobile_data_24);
        }
        if (connection.networkIcon != null) {
            connection.networkIcon.setVisibility(android.view.View.VISIBLE);
        }
        if (connection.signalIcon != null) {
            connection.signalIcon.setVisibility(android.view.View.VISIBLE);
        }
        if (connection.detailText != null) {
            connection.detailText.setVisibility(android.view.View.VISIBLE);
        }

        Context context = connection.getContext();
        // With no context the field is set to null rather than kept at its previous value.
        connection.telephonyManager = (TelephonyManager) (context != null ? context.getSystemService(Context.TELEPHONY_SERVICE) : null);

        if (connection.titleText != null) {
            connection.titleText.setText(R.string.connected_to_mobile_data_network);
        }
        if (connection.summaryText != null) {
            connection.summaryText.setText((CharSequence) ssid.element);
        }
        if (connection.firstChip != null) {
            // The listener receives 3 here, against 2 in NotConnectedState and 1 in
            // WifiDisabledState.
            connection.firstChip.setOnClickListener(new SettingsClickListener(connection, 3));
            return Unit.INSTANCE;
        }
        // Reached only when firstChip is null: the method then returns null instead of Unit, after
        // all other updates have already been applied.
        return null;
    }
}
