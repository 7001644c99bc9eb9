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

/**
 * Fragment showing the current connection; a receiver for connectivity changes lives from view
 * creation until view teardown.
 */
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
    public final WifiStateReceiver connectivityReceiver = new WifiStateReceiver(1, this);

    /**
     * Returns true only when a manager is given, an active network exists and its capabilities
     * report the transport; any missing step yields false. The connection argument is not read.
     */
    public static final boolean isTransportActive(TabConnection connection, ConnectivityManager cm, int transportType) {
        if (cm == null) {
            return false;
        }
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
        return caps != null && caps.hasTransport(transportType);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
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
        Context context = i();
        // Stays null while the fragment has no context, so later users must tolerate a null
        // manager.
        this.connectivityManager = (ConnectivityManager) (context != null ? context.getSystemService("connectivity") : null);
        View chip = this.toggleChip;
        if (chip != null) {
            chip.setOnClickListener(new SettingsClickListener(this, 0));
        }
        // The card tint and receiver registration share one try block, so a failure tinting the
        // card also skips registration, and only the stack trace is logged.
        try {
            ((MaterialCardView) inflate.findViewById(R.id.connected_item_card_wifi_speed2)).setCardBackgroundColor(MainActivity.accentColor);
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            Context receiverContext = i();
            if (receiverContext != null) {
                // Registration happens on every view creation, so each call must be matched by the
                // unregister in the teardown method; registering twice without it would leak the
                // receiver.
                receiverContext.registerReceiver(this.connectivityReceiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void y() {
        Context context = i();
        if (context != null) {
            // Unregisters without checking that registration succeeded; if it was skipped,
            // unregisterReceiver throws.
            context.unregisterReceiver(this.connectivityReceiver);
        }
        // Marks the superclass call as made, as Fragment lifecycle callbacks require.
        S = true;
    }
}
