/*
 * Coroutine body that pushes the fragment's current devices list into its DeviceAdapter. Like the
 * show and hide bodies, create() rebuilds it for each run and invoke() runs it straight away.
 */
package app.connection.tabs;

import adapters.DeviceAdapter;

import com.obdevia.wifianalyzer.fragments.TabDevices;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RefreshDevicesSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TabDevices fragment;

    public RefreshDevicesSuspend(TabDevices tabDevices, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = tabDevices;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshDevicesSuspend) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RefreshDevicesSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view work is done.
        ResultKt.throwOnFailure(result);
        TabDevices tabDevices = this.fragment;
        DeviceAdapter adapter = tabDevices.deviceAdapter;
        // With no adapter, nothing is pushed; the devices stay in the fragment's field.
        if (adapter != null) {
            adapter.setDevices(tabDevices.devices);
        }
        return Unit.INSTANCE;
    }
}
