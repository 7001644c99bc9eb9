package app.connection.tabs;

import androidx.lifecycle.K_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.obdevia.wifianalyzer.fragments.TabDevices;

/**
 * Coroutine body that launches the device scan on the fragment's lifecycle scope and stores the
 * job in scanJob, which ties the scan to that lifecycle.
 */
public final class DevicesLaunchSuspend extends Y2.h implements f3.p_2 {

    public final TabDevices fragment;

    public DevicesLaunchSuspend(TabDevices tabDevices, W2.d continuation) {
        super(2, continuation);
        this.fragment = tabDevices;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        return ((DevicesLaunchSuspend) m((W2.d) completion, (p3.t_2) scope)).o(U2.l_2.a);
    }

    @Override
    public final W2.d m(W2.d continuation, Object value) {
        return new DevicesLaunchSuspend(this.fragment, continuation);
    }

    @Override
    public final Object o(Object result) {
        a.a_2.T(result);
        TabDevices tabDevices = this.fragment;
        LifecycleCoroutineScopeImpl lifecycleScope = K_2.e(tabDevices);
        w3.e_2 dispatcher = p3.C_2.a;
        // The scan runs on the w3.d.p dispatcher rather than the calling one; the last argument 2
        // is passed as given.
        tabDevices.scanJob = p3.v_2.l(lifecycleScope, w3.d.p, new DeviceScanner(tabDevices, null), 2);
        return U2.l_2.a;
    }
}
