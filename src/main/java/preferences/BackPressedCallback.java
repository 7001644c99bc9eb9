/*
 * Finishes the given activity when back is pressed.
 */
package preferences;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back closes the settings screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    private final Activity activity;

    public BackPressedCallback(Activity activity) {
        // Passing true makes the callback active from the start, so it handles back straight away.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
