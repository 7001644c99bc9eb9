/*
 * Handles clicks on two settings entries, chosen by the type code given at construction: 0 opens
 * the app's store listing in the store app, and any other value opens the privacy policy page in a
 * browser. Both paths print failures instead of letting them propagate. Both return true, so the
 * click always counts as handled.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import androidx.preference.Preference.OnPreferenceClickListener;
import com.obdevia.wifianalyzer.R;

public final class PreferenceClickHandler implements OnPreferenceClickListener {
    public final int type;
    public final SettingsFragment fragment;
    public PreferenceClickHandler(SettingsFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.type) {
            case 0: {
                // Opens the store listing
                Fragment fragment = this.fragment;
                // setPackage limits resolution to the store app; if that app is not installed,
                // startActivity throws and the catch shows a short toast instead.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.wifianalyzer")).setPackage("com.android.vending");
                try {
                    fragment.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.play_store_app_missing), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            default: {
                // Opens the privacy policy in a browser
                Fragment fragment4 = this.fragment;
                Context context = fragment4.getContext();
                // With no context, as when the fragment is detached, nothing opens, but the click
                // is still reported as handled.
                if (context != null) {
                    try {
                        // This empty http intent acts as a selector, so only apps that handle
                        // browsable http links are offered, while dataIntent carries the actual
                        // page.
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.fromParts("http", "", null));
                        intent2.addCategory("android.intent.category.BROWSABLE");
                        Intent dataIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/privacy-policy-wifi-analyzer/"));
                        dataIntent.addCategory("android.intent.category.BROWSABLE");
                        dataIntent.setSelector(intent2);
                        {
                            // The inner catch covers a failed launch, such as no browser being
                            // installed; the outer catch covers errors while building the intents.
                            try {
                                context.startActivity(dataIntent);
                            } catch (Exception exception2) {
                                exception2.printStackTrace();
                            }
                        }
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    
                }
                return true;
            }
        }
    }
    
}
