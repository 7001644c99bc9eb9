/*
 * Moves the view with id connection_text_column so its start edge attaches to
 * connection_start_guide with no margin, run once through a Kotlin suspend lambda. It copies the
 * tab's constraintLayout into a ConstraintSet, edits that one child's constraint, and writes the
 * set back.
 */
package app.connection.tabs;

import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabConnection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

public final class ConnectionLayoutUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabConnection connection;

    public ConnectionLayoutUpdater(final TabConnection connection, final Continuation continuation) {
        super(2, continuation);
        this.connection = connection;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        ((ConnectionLayoutUpdater)this.create(o, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ConnectionLayoutUpdater(this.connection, continuation);
    }

    // Rewrites the constraints of one child view and applies them to the tab's layout.
    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // clone copies the current constraints of every child, so only the edited view changes
        // when the set is applied back.
        constraintSet.clone(this.connection.constraintLayout);
        final androidx.constraintlayout.widget.ConstraintSet.Constraint constraint = constraintSet.getConstraint(R.id.connection_text_column);
        // If the set has no entry for that id, nothing is edited, but the set is still applied.
        if (constraint != null) {
            final androidx.constraintlayout.widget.ConstraintSet.Layout layout = constraint.layout;
            // startToStart takes the other view id, while startToEnd = -1 clears its paired anchor, so only one
            // side constraint holds at a time.
            layout.startToStart = R.id.connection_start_guide;
            layout.startToEnd = -1;
            layout.startMargin = 0;
        }
        constraintSet.applyTo(this.connection.constraintLayout);
        // After applyTo, the layout keeps no stored ConstraintSet, and a new layout pass is
        // requested so the changed constraints take effect.
        this.connection.constraintLayout.setConstraintSet(null);
        this.connection.constraintLayout.requestLayout();
        return Unit.INSTANCE;
    }
}
