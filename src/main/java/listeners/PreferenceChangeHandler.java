/*
 * Applies a changed preference value straight away. Type 18 maps the theme values to an AppCompat
 * night mode, and any other type sets the app locales from the value.
 */
package listeners;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.Preference;

/**
 * Applies a chosen list entry at once: 18 is the theme (the values MainActivity reads), 19 the app
 * language ("system" follows the device).
 */
public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
    public final int type;

    public PreferenceChangeHandler(int type) {
        this.type = type;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (type == 18) {
            // Values other than the three theme keys change nothing, but the new value is still
            // accepted.
            if ("theme_dark".equals(newValue)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else if ("theme_light".equals(newValue)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else if ("theme_system_default".equals(newValue)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        } else {
            // "system" passes an empty locale list, which returns to the device language. Any
            // other value is read as comma-separated language tags and must be a String.
            AppCompatDelegate.setApplicationLocales("system".equals(newValue)
                    ? LocaleListCompat.getEmptyLocaleList() : LocaleListCompat.forLanguageTags((String) newValue));
        }
        // Returning true lets the preference store the new value.
        return true;
    }
}
