/*
 * Handles the two buttons of the permission rationale dialog for PermissionsActivity. The kind is
 * fixed at construction and decides whether a tap opens the app's system settings page or closes
 * the dialog and the activity.
 */
package dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.obdevia.wifianalyzer.libs.permissions.PermissionsActivity;

/**
 * The rationale dialog's buttons: 0 opens this app's settings page for result 6739, 1 gives up.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    private final PermissionsActivity activity;
    private final int kind;

    public PermissionDialogListener(PermissionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            // The intent targets this app's own details page through a "package:" URI. The result
            // comes back to the activity under request code 6739.
            activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)), 6739);
        } else {
            // Every kind other than 0 takes this branch.
            dialog.dismiss();
            activity.finish();
        }
    }
}
