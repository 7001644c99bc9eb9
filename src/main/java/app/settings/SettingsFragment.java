/*
 * Builds the settings screen from the preferences XML resource. It attaches change handlers to the
 * theme and language lists and click handlers to the rate and privacy entries, and fills in the
 * version summary. Every lookup is null-checked, so a key missing from the XML simply skips that
 * step. List preferences open ConfirmDialogFragment in place of the library's default dialog.
 */
package app.settings;

import listeners.PreferenceChangeHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.preference.DialogPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import androidx.preference.PreferenceFragmentCompat;
import com.obdevia.wifianalyzer.R;

public final class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);


        ListPreference themePref = (ListPreference) findPreference("theme_pref");
        if (themePref != null) {
             themePref.setOnPreferenceChangeListener(new PreferenceChangeHandler(18));
        }
        // The cast assumes language_pref is a ListPreference; any other preference type under that
        // key throws ClassCastException.
        Preference languagePref = (ListPreference) findPreference("language_pref");
        if (languagePref != null) {
            languagePref.setOnPreferenceChangeListener(new PreferenceChangeHandler(19));
        }

        Preference versionPref = findPreference("app_version_pref");
        if (versionPref != null) {
            // The summary is built from fixed literals rather than read from the installed
            // package, so it changes only when these literals are edited.
            String version = "1.1.0" + " (" + 10 + ")";
            versionPref.setSummary(version);
        }


        Preference pref_rate_us = findPreference("pref_rate_us");
        if (pref_rate_us != null) {
            pref_rate_us.setOnPreferenceClickListener(new PreferenceClickHandler(this, 0));
        }

        Preference privacy_policy_pref = findPreference("privacy_policy_pref");
        if (privacy_policy_pref != null) {
            privacy_policy_pref.setOnPreferenceClickListener(new PreferenceClickHandler(this, 1));
        }

    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            // The dialog fragment finds its preference through this "key" argument together with
            // the target fragment set below.
            Bundle args = new Bundle(1);
            args.putString("key", listPreference.getKey());
            dialog.setArguments(args);
            dialog.setTargetFragment(this, 0);
            dialog.show(getParentFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }
}
