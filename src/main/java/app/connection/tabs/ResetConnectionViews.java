/*
 * Puts the connection tab into its no-connection state, run once through a Kotlin suspend lambda.
 * The status icon is set to the wifi drawable; the network and signal icons, the card and both
 * chips are hidden with GONE; the summary and detail texts are cleared; and the title shows
 * R.string.no_connection.
 */
package app.connection.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabConnection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetConnectionViews extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabConnection connection;

    public ResetConnectionViews(final TabConnection connection, final Continuation continuation) {
        super(2, continuation);
        this.connection = connection;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        // Unlike the other lambdas here, invoke returns invokeSuspend's result directly, so
        // callers get null when titleText is missing.
        return ((ResetConnectionViews)this.create(o, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ResetConnectionViews(this.connection, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // Each view field is null-checked and skipped on its own, so one missing view does not
        // stop the rest from being reset.
        final ImageView statusIcon = this.connection.statusIcon;
        if (statusIcon != null) {
            statusIcon.setImageResource(R.drawable.ic_status_wifi_24);
        }
        final ImageView networkIcon = this.connection.networkIcon;
        if (networkIcon != null) {
            networkIcon.setVisibility(View.GONE);
        }
        final ImageView signalIcon = this.connection.signalIcon;
        if (signalIcon != null) {
            signalIcon.setVisibility(View.GONE);
        }
        // GONE rather than INVISIBLE takes these views out of layout, so they occupy no space.
        final View cardView = this.connection.cardView;
        if (cardView != null) {
            cardView.setVisibility(View.GONE);
        }
        final View firstChip = this.connection.firstChip;
        if (firstChip != null) {
            firstChip.setVisibility(View.GONE);
        }
        final View toggleChip = this.connection.toggleChip;
        if (toggleChip != null) {
            toggleChip.setVisibility(View.GONE);
        }
        final TextView summaryText = this.connection.summaryText;
        if (summaryText != null) {
            summaryText.setText((CharSequence)"");
        }
        final TextView detailText = this.connection.detailText;
        if (detailText != null) {
            detailText.setText((CharSequence)"");
        }
        final TextView titleText = this.connection.titleText;
        if (titleText != null) {
            // Unit.INSTANCE is returned only from inside this check; with no titleText the method
            // returns null.
            titleText.setText(R.string.no_connection);
            return Unit.INSTANCE;
        }
        return null;
    }
}
