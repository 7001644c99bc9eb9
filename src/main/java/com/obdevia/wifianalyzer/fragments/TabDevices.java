/*
 * Lists the devices found by a sweep of the local network. onCreateView binds the views, gives the
 * adapter an empty list, picks a layout manager by orientation and registers a connectivity
 * receiver that onDestroyView unregisters. onResume launches the sweep coroutine in the lifecycle
 * scope when Wi-Fi is enabled; otherwise it shows the empty card. onPause cancels the job held in
 * scanJob. refreshDevices and scanFinished run their state objects directly on the calling thread.
 */
package com.obdevia.wifianalyzer.fragments;

import app.ui.OnClickDispatcher;

import adapters.DeviceAdapter;

import app.connection.tabs.DevicesLaunchSuspend;
import app.connection.tabs.WifiStateReceiver;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obdevia.wifianalyzer.MainActivity;
import com.obdevia.wifianalyzer.R;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlin.Unit;

public final class TabDevices extends Fragment {
    public RecyclerView recyclerView;
    public LinearProgressIndicator progressIndicator;
    public DeviceAdapter deviceAdapter;
    public ConnectivityManager connectivityManager;

    public ArrayList devices = new ArrayList();
    /**
     * Built with code 2, unlike the code 1 that TabConnection uses with the same receiver class.
     */
    public final WifiStateReceiver connectivityReceiver = new WifiStateReceiver(2, this);

    public ImageView icon;
    public TextView messageText;
    public MaterialCardView emptyCard;

    /**
     * When set, this job is cancelled on pause and before each new sweep is launched.
     */
    public Job scanJob;

    @Override
    public final void onPause() {
        Job coroutineJob = this.scanJob;
        if (coroutineJob != null) {
            // Cancelling here keeps a sweep from running on while the fragment is not in the
            // foreground.
            coroutineJob.cancel(null);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        Context applicationContext;
        // Null when the fragment has no context, which leads to the empty card below.
        WifiManager wifiManager = (WifiManager) ((context == null || (applicationContext = context.getApplicationContext()) == null) ? null : applicationContext.getSystemService(Context.WIFI_SERVICE));
        // Only WIFI_STATE_ENABLED starts a sweep; a radio that is still enabling gets the empty
        // card.
        if (wifiManager != null && wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            View view = this.emptyCard;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            View view2 = this.recyclerView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            Job coroutineJob = this.scanJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            // lifecycleScope runs on the main dispatcher and is cancelled when the fragment's
            // lifecycle is destroyed. DEFAULT start schedules the coroutine at once.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DevicesLaunchSuspend(this, null));
            return;
        }
        // The empty state swaps the list for the card with a no-Wi-Fi message and icon.
        TextView textView = this.messageText;
        if (textView != null) {
            textView.setText(getString(R.string.no_wifi_connection));
        }
        ImageView imageView = this.icon;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.wifi_off_icon);
        }
        View view3 = this.recyclerView;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        View view4 = this.emptyCard;
        if (view4 != null) {
            view4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_tab_devices, container, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview_devices);
        View scanButton = inflate.findViewById(R.id.scan_button);
        MaterialButton materialButton = (MaterialButton) scanButton;
        this.icon = (ImageView) inflate.findViewById(R.id.icon);
        this.messageText = (TextView) inflate.findViewById(R.id.network_name_textview);
        this.emptyCard = (MaterialCardView) inflate.findViewById(R.id.empty_card);
        this.progressIndicator = (LinearProgressIndicator) inflate.findViewById(R.id.progress_indicator_devices);
        materialButton.setOnClickListener(new OnClickDispatcher(4, this));
        // Below Android 12 the button is given the accent colour and white text; -1 is opaque
        // white in ARGB.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            materialButton.setBackgroundColor(MainActivity.accentColor);
            materialButton.setTextColor(-1);
        }
        Context serviceContext = getContext();
        this.connectivityManager = (ConnectivityManager) (serviceContext != null ? serviceContext.getSystemService(Context.CONNECTIVITY_SERVICE) : null);
        Context context = getContext();
        // The adapter stays null without a context, and setAdapter(null) then leaves the list
        // empty.
        this.deviceAdapter = context != null ? new DeviceAdapter(context) : null;
        if (deviceAdapter != null) {
            deviceAdapter.setDevices(new ArrayList());
        }
        // Orientation 2 is landscape, which gets a one-column grid. Portrait gets a vertical,
        // non-reversed linear list (1 is VERTICAL).
        RecyclerView.LayoutManager linearLayoutManager = getResources().getConfiguration().orientation == 2 ? new GridLayoutManager(requireContext(), 1) : new LinearLayoutManager(requireContext(), 1, false);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(deviceAdapter);
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        Context receiverContext = getContext();
        if (receiverContext != null) {
            // Registered on each view creation and unregistered in onDestroyView.
            receiverContext.registerReceiver(this.connectivityReceiver, intentFilter);
        }
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(this.connectivityReceiver);
        }
        super.onDestroyView();
    }

    /** Filled by the device sweep with the gateway and this device's IPv4 address. */
    public final SubnetInfo subnetInfo = new SubnetInfo();

    /**
     * Both fields stay null until the sweep fills them.
     */
    public static final class SubnetInfo {
        public String gateway;
        public String ipAddress;
    }

    /** Pushes the device list to the adapter; called on the main thread. */
    public final void refreshDevices() {
        // Runs the state object at once on this thread rather than launching it.
        new app.connection.tabs.RefreshDevicesSuspend(this, null).invokeSuspend(Unit.INSTANCE);
    }

    /** Hides the progress indicator at the end of a sweep; called on the main thread. */
    public final void scanFinished() {
        new app.connection.tabs.HideViewSuspend(this, null).invokeSuspend(Unit.INSTANCE);
    }
}
