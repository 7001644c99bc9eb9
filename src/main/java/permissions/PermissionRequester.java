/*
 * Checks a set of runtime permissions and, when any one is missing, hands the request to
 * PermissionsActivity. The callback is passed through a static field on that activity and not
 * through the intent, so only the latest request's callback is kept.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;

import callbacks.PermissionCallback;
import com.obdevia.wifianalyzer.libs.permissions.PermissionsActivity;

/**
 * Asks for runtime permissions through PermissionsActivity.
 */
public final class PermissionRequester {

    /** Runs the callback at once when every permission is granted; otherwise PermissionsActivity asks. */
    public static void request(Context context, String[] permissions, PermissionCallback callback) {
        // With no context, the method returns and the callback is never called.
        if (context == null) {
            return;
        }
        boolean granted = true;
        for (String permission : permissions) {
            // The &= keeps checking every permission, and a single denial makes the whole result
            // false. An empty array counts as granted.
            granted &= context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onFinished();
            return;
        }
        // This must be set before the activity starts, so the activity can report back when it
        // finishes.
        PermissionsActivity.callback = callback;
        Intent intent = new Intent(context, PermissionsActivity.class).putExtra("permissions", new ArrayList<>(Arrays.asList(permissions)));
        if (!(context instanceof Activity)) {
            // A non-activity context, such as the application, cannot start an activity without a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
