package app.connection.tabs;

import com.obdevia.wifianalyzer.fragments.TabConnection;

import W2.d;
import Y2.h;
import f3.p_2;

import java.util.HashMap;

/**
 * Coroutine-style block that re-anchors one child of the tab's ConstraintLayout.
 */
public final class ConnectionLayoutUpdater extends h implements p_2 {
    public final TabConnection connection;

    public ConnectionLayoutUpdater(final TabConnection connection, final d continuation) {
        super(2, continuation);
        this.connection = connection;
    }

    @Override
    public final Object j(final Object o, final Object continuation) {
        ((ConnectionLayoutUpdater)this.m((d)continuation, o)).o(U2.l_2.a);
        return U2.l_2.a;
    }

    @Override
    public final d m(final d continuation, final Object o) {
        return new ConnectionLayoutUpdater(this.connection, continuation);
    }

    // Rewrites the constraints of one child view and applies them to the tab's layout.
    @Override
    public final Object o(final Object o) {
        a.a_2.T(o);
        final y.m_2 constraintSet = new y.m_2();
        // Copies the layout's current constraints, so only the fields set below change.
        constraintSet.b(this.connection.constraintLayout);
        final HashMap constraints = constraintSet.c;
        // Creates an entry when the child had none. After this, the get below finds a value.
        if (!constraints.containsKey(2131296568)) {
            constraints.put(2131296568, new y.h());
        }
        final y.h constraint = (y.h)constraints.get(2131296568);
        if (constraint != null) {
            final y.i_2 layout = constraint.d;
            // Field v takes the other view id, while u = -1 clears its paired anchor, so only one
            // side constraint holds at a time.
            layout.v = 2131296866;
            layout.u = -1;
            layout.J = 0;
        }
        constraintSet.a(this.connection.constraintLayout);
        // Clearing the layout's stored set keeps the applied constraints from being overwritten.
        // requestLayout then triggers a re-measure.
        this.connection.constraintLayout.setConstraintSet(null);
        this.connection.constraintLayout.requestLayout();
        return U2.l_2.a;
    }
}
