/*
 * Broadcast receiver whose reaction depends on the type fixed at construction, with target holding
 * the object it acts on. 0 reloads the access-point tab and 1 launches ConnectionLaunchSuspend on
 * the connection tab. 2 restarts or stops the device scan on the devices tab, depending on Wi-Fi
 * state. 3 forwards to its target. Any other type, including the 4 set by the one-argument
 * constructor, checks the incoming intent's action.
 */
package app.connection.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.measurement.g4;
import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabAccessPoints;
import com.obdevia.wifianalyzer.fragments.TabConnection;
import com.obdevia.wifianalyzer.fragments.TabDevices;

import i1.P_2;
import i1.k0_2;
import i1.n0_2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class WifiStateReceiver extends BroadcastReceiver {

    public final int type;
    public final Object target;

    /**
     * target must be a TabAccessPoints for type 0, a TabConnection for 1 and a TabDevices for 2. A
     * mismatch surfaces as a ClassCastException only when a broadcast arrives.
     */
    public WifiStateReceiver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public WifiStateReceiver(n0_2 measurement) {
        this.type = 4;
        this.target = measurement;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // These checks throw if the system passes a null context or intent.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                TabAccessPoints tabAccessPoints = (TabAccessPoints) this.target;
                tabAccessPoints.loadAccessPoints();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                try {
                    TabConnection tabConnection = (TabConnection) this.target;
                    tabConnection.getClass();
                    // Runs on the Default dispatcher within the tab's lifecycle scope, so it is
                    // cancelled together with that lifecycle. A failure to launch is printed and
                    // ignored.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tabConnection), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ConnectionLaunchSuspend(tabConnection, null));
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                break;
            case 2:
                TabDevices tabDevices = (TabDevices) this.target;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                try {
                    Context tabContext = tabDevices.getContext();
                    Context applicationContext;
                    Object systemService;
                    // Without a fragment context no WifiManager is fetched, which is treated the
                    // same as Wi-Fi being off.
                    if (tabContext != null && (applicationContext = tabContext.getApplicationContext()) != null) {
                        systemService = applicationContext.getSystemService(Context.WIFI_SERVICE);
                    } else {
                        systemService = null;
                    }
                    WifiManager wifiManager = (WifiManager) systemService;
                    // Only WIFI_STATE_ENABLED counts as on. Enabling, disabling and unknown states
                    // all take the disabled branch.
                    if (wifiManager != null && wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                        View view = tabDevices.emptyCard;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        View view2 = tabDevices.recyclerView;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                        }
                        // The device list is replaced and cancellation of any earlier scanJob is
                        // requested before DevicesLaunchSuspend starts, so the new scan begins
                        // from an empty list.
                        tabDevices.devices = new ArrayList();
                        kotlinx.coroutines.Job job = tabDevices.scanJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        // EmptyCoroutineContext adds nothing, so the coroutine runs on the
                        // lifecycle scope's own dispatcher.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tabDevices), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DevicesLaunchSuspend(tabDevices, null));
                        break;
                    } else {
                        // With Wi-Fi off, it shows the empty card with the wifi_disabled message
                        // and scan icon and hides the list and progress indicator. It also cancels
                        // any running scan.
                        TextView textView = tabDevices.messageText;
                        if (textView != null) {
                            textView.setText(tabDevices.getString(R.string.wifi_disabled));
                        }
                        ImageView imageView = tabDevices.icon;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_wifiscan);
                        }
                        View view3 = tabDevices.recyclerView;
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                        }
                        View view4 = tabDevices.emptyCard;
                        if (view4 != null) {
                            view4.setVisibility(View.VISIBLE);
                        }
                        View view5 = tabDevices.progressIndicator;
                        if (view5 != null) {
                            view5.setVisibility(View.GONE);
                        }
                        kotlinx.coroutines.Job job2 = tabDevices.scanJob;
                        if (job2 != null) {
                            job2.cancel(null);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                break;
            case 3:
                ((H1.l_2) this.target).i();
                break;
            default:
                n0_2 measurement = (n0_2) this.target;
                // A null intent, a null action or an unrecognised action each only writes a
                // message through a logger field; nothing else happens.
                if (intent == null) {
                    P_2 logger = measurement.v;
                    n0_2.i(logger);
                    logger.v.c("App receiver called with null intent");
                } else {
                    String action = intent.getAction();
                    if (action == null) {
                        P_2 logger2 = measurement.v;
                        n0_2.i(logger2);
                        logger2.v.c("App receiver called with null action");
                    } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                        g4.a();
                        // When this check is false the broadcast ends silently with no log entry.
                        // When it is true, the receiver logs and hands scheduler a new task that
                        // holds measurement.
                        if (measurement.t.v(null, i1.w_2.H0)) {
                            P_2 logger3 = measurement.v;
                            n0_2.i(logger3);
                            logger3.A.c("App receiver notified triggers are available");
                            k0_2 scheduler = measurement.w;
                            n0_2.i(scheduler);
                            P1.z_2 task = new P1.z_2(13);
                            task.o = measurement;
                            scheduler.t(task);
                            break;
                        }
                    } else {
                        P_2 logger4 = measurement.v;
                        n0_2.i(logger4);
                        logger4.v.c("App receiver called with unknown action");
                    }
                }
                break;
        }
    }
}
