/*
 * Back-press callback for the main screen's bottom navigation. On the connection tab it shows
 * ReviewPromptDialogFragment and saves RequestReview as true, unless reviewShown is set; on any
 * other tab it moves to the connection tab rather than leaving the screen.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdevia.wifianalyzer.MainActivity;
import com.obdevia.wifianalyzer.R;

import app.connection.tabs.ReviewPromptDialogFragment;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewRequestHelper extends OnBackPressedCallback {
    public final BottomNavigationView bottomNav;
    public final boolean reviewShown;
    public final MainActivity activity;
    public final SharedPreferences.Editor prefsEditor;
    public final NavController navController;

    public ReviewRequestHelper(BottomNavigationView bottomNav, boolean reviewShown, MainActivity activity, SharedPreferences.Editor prefsEditor, NavController navController) {
        // Starts disabled, so back presses take the default path until NavChangeListener calls
        // setEnabled(true).
        super(false);
        this.bottomNav = bottomNav;
        this.reviewShown = reviewShown;
        this.activity = activity;
        this.prefsEditor = prefsEditor;
        this.navController = navController;
    }

    @Override
    public final void handleOnBackPressed() {
        BottomNavigationView bottomNav = this.bottomNav;
        if (bottomNav.getSelectedItemId() == R.id.navigation_connection) {
            if (!reviewShown) {
                ReviewPromptDialogFragment dialog = new ReviewPromptDialogFragment();
                dialog.show(activity.getSupportFragmentManager(), "EnjoyAppFragment");
                SharedPreferences.Editor editor = prefsEditor;
                editor.putBoolean("RequestReview", true);
                // apply saves the flag in the background, so the back press does not wait for
                // disk.
                editor.apply();
            }
        } else {
            MenuItem reviewItem = bottomNav.getMenu().findItem(R.id.navigation_connection);
            // findItem returns null when the menu has no navigation_connection item, and
            // checkNotNull then throws; otherwise navigation goes to the destination with that
            // item's id.
            Intrinsics.checkNotNull(reviewItem);
            NavigationUI.onNavDestinationSelected(reviewItem, navController);
        }
    }
}
