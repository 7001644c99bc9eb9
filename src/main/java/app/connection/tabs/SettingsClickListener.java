/*
 * Opens a dialog or a system screen from the connection tab, with the action picked by the
 * constructor's type. 0 shows DeviceInfoDialogFragment, 1 opens Wi-Fi, 2 opens wireless settings,
 * and any other value opens data roaming settings. Every startActivity failure is printed and
 * swallowed, so a missing settings screen leaves the click without effect.
 */
package app.connection.tabs;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obdevia.wifianalyzer.fragments.TabConnection;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {

    public final int type;
    public final TabConnection connection;

    public SettingsClickListener(TabConnection tabConnection, int i) {
        this.type = i;
        this.connection = tabConnection;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.connection;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog is shown on the parent fragment manager under the tag
                // PublicIPAppFragment.
                new DeviceInfoDialogFragment().show(fragment.getParentFragmentManager(), "PublicIPAppFragment");
                return;
            case 1:
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                // Above API 29 the Wi-Fi settings panel is tried first. If launching it throws,
                // the full Wi-Fi settings screen is tried instead. On API 29 and below, that
                // screen is opened directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Intent intent2 = new Intent("android.settings.panel.action.WIFI");
                    try {
                        fragment.startActivity(intent2);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            fragment.startActivity(intent);
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                }
                try {
                    fragment.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                // Both this branch and the default one make a single attempt with no fallback
                // screen.
                Intent intent3 = new Intent("android.settings.WIRELESS_SETTINGS");
                try {
                    fragment.startActivity(intent3);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Intent intent4 = new Intent("android.settings.DATA_ROAMING_SETTINGS");
                try {
                    fragment.startActivity(intent4);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
