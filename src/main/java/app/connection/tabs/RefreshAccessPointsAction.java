/*
 * Permission callback that asks the access-point tab to refresh its Wi-Fi status through
 * updateWifiStatus once the permission flow finishes.
 */
package app.connection.tabs;

import com.obdevia.wifianalyzer.fragments.TabAccessPoints;

public final class RefreshAccessPointsAction extends callbacks.PermissionCallback {
    public final TabAccessPoints tab;

    public RefreshAccessPointsAction(TabAccessPoints tab) {
        this.tab = tab;
    }

    @Override
    public final void onFinished() {
        this.tab.updateWifiStatus();
    }
}
