package app.connection.tabs;

import adapters.DeviceAdapter;

import com.obdevia.wifianalyzer.fragments.TabDevices;

/**
 * Coroutine body that pushes the current device list to the adapter; it is skipped when the
 * adapter is null, for example before the view exists.
 */
public final class RefreshDevicesSuspend extends Y2.h implements f3.p_2 {

    public final TabDevices fragment;

    public RefreshDevicesSuspend(TabDevices tabDevices, W2.d continuation) {
        super(2, continuation);
        this.fragment = tabDevices;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        return ((RefreshDevicesSuspend) m((W2.d) completion, (p3.t_2) scope)).o(U2.l_2.a);
    }

    @Override
    public final W2.d m(W2.d continuation, Object value) {
        return new RefreshDevicesSuspend(this.fragment, continuation);
    }

    @Override
    public final Object o(Object result) {
        a.a_2.T(result);
        TabDevices tabDevices = this.fragment;
        DeviceAdapter adapter = tabDevices.deviceAdapter;
        if (adapter != null) {
            adapter.g(tabDevices.devices);
        }
        return U2.l_2.a;
    }
}
