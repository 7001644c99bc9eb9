/*
 * Shows the Wi-Fi-off state on the connection card. It empties the row list, makes the chips and
 * card visible, sets the off status icon and the disabled title, hides the signal icon and detail
 * text, and keeps the network icon shown. The first chip is given a SettingsClickListener with
 * code 1. Everything happens in one invokeSuspend pass with no suspension.
 */
package app.connection.tabs;

import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabConnection;
import kotlin.ResultKt;
import kotlin.Unit;

public final class WifiDisabledState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TabConnection connection;

    public WifiDisabledState(TabConnection tabConnection, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.connection = tabConnection;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new WifiDisabledState(this.connection, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WifiDisabledState) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in result is rethrown before any view is changed.
        ResultKt.throwOnFailure(result);

        // Clear content
        final TabConnection connection = this.connection;
        
        if (connection.linearLayout != null) {
            // Clearing drops rows from any earlier detailed state, since the row-building states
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

        // Update Icons and Text
        if (connection.statusIcon != null) {
            connection.statusIcon.setImageResource(R.drawable.ic_status_wifi_off_24);
        }
        if (connection.networkIcon != null) {
            connection.networkIcon.setVisibility(android.view.View.VISIBLE);
        }
        if (connection.signalIcon != null) {
            // Of the three states that clear the card, only this one hides the signal icon;
            // NotConnectedState hides the network icon instead.
            connection.signalIcon.setVisibility(android.view.View.GONE);
        }
        if (connection.detailText != null) {
            connection.detailText.setVisibility(android.view.View.GONE);
        }

        if (connection.titleText != null) {
            connection.titleText.setText(R.string.disabled);
        }
        if (connection.firstChip != null) {
            connection.firstChip.setOnClickListener(new SettingsClickListener(connection, 1));
            return Unit.INSTANCE;
        }
        // If firstChip is null the method returns null instead of Unit, after the other updates
        // have been applied.
        return null;
    }
}
