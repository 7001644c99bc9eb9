package callbacks;

/**
 * Told when every permission asked for through PermissionRequester is granted.
 */
public abstract class PermissionCallback {
    /**
     * Runs at once when everything is already granted, otherwise later through
     * PermissionsActivity.callback.
     */
    public abstract void onFinished();
}
