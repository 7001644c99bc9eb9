/*
 * Puts the connection card into the not-connected state. It clears the rows, shows the chips and
 * card, sets the not-connected status icon and title, and hides the network icon and detail text
 * while keeping the signal icon visible. The first chip gets a SettingsClickListener with code 2.
 * invoke creates a fresh instance bound to the continuation and runs invokeSuspend once, without
 * suspending.
 */
package app.connection.tabs;

import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabConnection;
import kotlin.ResultKt;
import kotlin.Unit;

public final class NotConnectedState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TabConnection connection;

    public NotConnectedState(TabConnection tabConnection, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.connection = tabConnection;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new NotConnectedState(this.connection, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NotConnectedState) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in result before the card is changed.
        ResultKt.throwOnFailure(result);

        final TabConnection connection = this.connection;
        
        if (connection.linearLayout != null) {
            // Clearing first drops rows added by LinkPropertiesState or WifiDetailsState, which
            // only append.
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
            connection.statusIcon.setImageResource(R.drawable.ic_status_wifi_not_connected_24);
        }
        if (connection.networkIcon != null) {
            // GONE, unlike INVISIBLE, also frees the space these views took in the layout.
            connection.networkIcon.setVisibility(android.view.View.GONE);
        }
        if (connection.detailText != null) {
            connection.detailText.setVisibility(android.view.View.GONE);
        }
        if (connection.signalIcon != null) {
            connection.signalIcon.setVisibility(android.view.View.VISIBLE);
        }

        // Unlike MobileNetworkState, this state leaves summaryText untouched, so it keeps whatever
        // text it last held.
        if (connection.titleText != null) {
            connection.titleText.setText(R.string.not_connected_to_any_wifi_network);
        }
        if (connection.firstChip != null) {
            connection.firstChip.setOnClickListener(new SettingsClickListener(connection, 2));
            return Unit.INSTANCE;
        }
        // Only reached when firstChip is null; the result is then null rather than Unit.
        return null;
    }
}
