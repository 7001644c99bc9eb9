/*
 * Supplies the activity's options menu: it inflates main_menu and turns each selected item into an
 * activity start. About and settings open screens inside the app, the rate item opens the store
 * listing through the Play Store app, and the Wi-Fi item opens the system Wi-Fi settings. Each
 * known item returns true even when the start fails, and unknown ids return false.
 */
package app.ui;

import androidx.core.view.MenuProvider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.obdevia.wifianalyzer.AboutActivity;
import com.obdevia.wifianalyzer.MainActivity;
import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.settings.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallback implements MenuProvider {
    /**
     * Used as the Context for every startActivity and toast call.
     */
    public final MainActivity activity;

    public ActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.main_menu, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_about) {
            Context context = this.activity;
            context.startActivity(new Intent(context, AboutActivity.class));
            return true;
        } else if (itemId == R.id.action_rate) {
            Context context = this.activity;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.wifianalyzer"));
            // Pinning the Play Store package makes startActivity throw if that app is missing; a
            // toast says so.
            intent.setPackage("com.android.vending");
            Intrinsics.checkNotNullExpressionValue(intent, "setPackage(...)");
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.play_store_app_missing), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else if (itemId == R.id.action_settings) {
            Context context = this.activity;
            context.startActivity(new Intent(context, SettingsActivity.class));
            return true;
        } else if (itemId == R.id.action_wifi) {
            Context context = this.activity;
            Intent wifiIntent = new Intent("android.settings.WIFI_SETTINGS");
            // Above Android 10 (API 29) the Wi-Fi settings panel is tried first; if it cannot
            // start, the full Wi-Fi settings screen is tried, and a second failure is only logged.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Intent panelIntent = new Intent("android.settings.panel.action.WIFI");
                try {
                    context.startActivity(panelIntent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        context.startActivity(wifiIntent);
                        return true;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return true;
                    }
                }
            } else {
                // On Android 10 and lower only the full Wi-Fi settings screen is tried.
                try {
                    context.startActivity(wifiIntent);
                    return true;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return true;
                }
            }
        } else {
            // Returning false leaves unknown ids to other menu handlers.
            return false;
        }
    }
}
