package dialogs;

import android.content.DialogInterface;

import com.obdevia.wifianalyzer.libs.permissions.PermissionsActivity;

/**
 * A tap outside the rationale dialog, or back, gives up and closes PermissionsActivity.
 */
public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    private final PermissionsActivity activity;

    public PermissionCancelListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling ends the whole permission screen, not just the dialog.
        activity.finish();
    }
}
