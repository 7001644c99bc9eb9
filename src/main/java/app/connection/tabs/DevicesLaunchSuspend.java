/*
 * Coroutine body that starts a device scan for the TabDevices fragment. It first shows the
 * fragment's progress indicator by running ShowViewSuspend directly. It then launches a
 * DeviceScanner in the fragment's lifecycle scope and stores the job in scanJob. Because the job
 * belongs to the lifecycle scope, it is cancelled when the fragment's lifecycle is destroyed.
 */
package app.connection.tabs;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.obdevia.wifianalyzer.fragments.TabDevices;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DevicesLaunchSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TabDevices fragment;

    public DevicesLaunchSuspend(TabDevices tabDevices, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = tabDevices;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create() builds a fresh instance bound to the given continuation, and that instance's
        // body is run at once.
        return ((DevicesLaunchSuspend) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DevicesLaunchSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TabDevices tabDevices = this.fragment;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(tabDevices);
        // Run inline rather than launched, so the indicator is already visible when the scan job
        // starts.
        new ShowViewSuspend(tabDevices, null).invokeSuspend(Unit.INSTANCE);
        // The scan runs on the IO dispatcher rather than the calling one.
        tabDevices.scanJob = kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceScanner(tabDevices, null));
        return Unit.INSTANCE;
    }
}
