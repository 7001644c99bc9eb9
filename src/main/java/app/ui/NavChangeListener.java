/*
 * Turns the back-press callback in ReviewRequestHelper on or off every time navigation reaches a
 * new destination. On the connection destination it is enabled only when ignoreReview is false; on
 * any other destination it is enabled.
 */
package app.ui;

import com.obdevia.wifianalyzer.MainActivity;
import com.obdevia.wifianalyzer.R;

import androidx.navigation.NavController;
import androidx.navigation.NavController.OnDestinationChangedListener;
import androidx.navigation.NavDestination;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class NavChangeListener implements OnDestinationChangedListener {
    public final ReviewRequestHelper owner;
    public final boolean ignoreReview;

    public NavChangeListener(ReviewRequestHelper owner, boolean ignoreReview) {
        this.owner = owner;
        this.ignoreReview = ignoreReview;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int accentColor = MainActivity.accentColor;
        ReviewRequestHelper helper = owner;
        Intrinsics.checkNotNullParameter(controller, "<unused var>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // With ignoreReview true, reaching navigation_connection disables the callback so back
        // presses fall to the default handling, and moving to another destination enables it
        // again.
        if (destination.getId() == R.id.navigation_connection) {
            helper.setEnabled(!ignoreReview);
        } else {
            helper.setEnabled(true);
        }
    }
}
