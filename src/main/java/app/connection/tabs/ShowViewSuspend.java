package app.connection.tabs;

import android.view.View;

import com.obdevia.wifianalyzer.fragments.TabDevices;

/**
 * Coroutine body that shows the progress indicator; it does nothing if the fragment's view is
 * gone.
 */
public final class ShowViewSuspend extends Y2.h implements f3.p_2 {

    public final TabDevices fragment;

    public ShowViewSuspend(TabDevices tabDevices, W2.d continuation) {
        super(2, continuation);
        this.fragment = tabDevices;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        return ((ShowViewSuspend) m((W2.d) completion, (p3.t_2) scope)).o(U2.l_2.a);
    }

    @Override
    public final W2.d m(W2.d continuation, Object value) {
        return new ShowViewSuspend(this.fragment, continuation);
    }

    @Override
    public final Object o(Object result) {
        a.a_2.T(result);
        TabDevices tabDevices = this.fragment;
        View view = tabDevices.progressIndicator;
        if (view != null) {
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        }
        return U2.l_2.a;
    }
}
