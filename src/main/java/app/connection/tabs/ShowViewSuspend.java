/*
 * Coroutine body that makes the TabDevices progress indicator visible. DevicesLaunchSuspend calls
 * invokeSuspend on it directly before launching the scan, without going through a dispatcher.
 */
package app.connection.tabs;

import android.view.View;

import com.obdevia.wifianalyzer.fragments.TabDevices;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ShowViewSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TabDevices fragment;

    public ShowViewSuspend(TabDevices tabDevices, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = tabDevices;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowViewSuspend) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowViewSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TabDevices tabDevices = this.fragment;
        View view = tabDevices.progressIndicator;
        // A null indicator is skipped, so calling this before the field is assigned does nothing.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
