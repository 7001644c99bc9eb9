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

import prefs.PreferenceManager;

import preference.PreferenceFragmentCompat;
import preference.PreferenceInflater;

import text.Strings;

public final class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(String rootKey) {
        PreferenceManager preferenceManager = this.preferenceManager;
        // Precondition: runs only after the base onCreate has set the manager.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = requireActivity();
        // While noCommit is set, defaults written during inflation share one editor and are
        // applied once below.
        preferenceManager.noCommit = true;
        PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
        XmlResourceParser parser = context.getResources().getXml(2132148227);

        PreferenceGroup preferenceGroup;
        try {
            preferenceGroup = inflater.inflate(parser);
        } finally {
            // Parser is closed even when inflation throws.
            parser.close();
        }
        // Cast assumes the XML root element is a PreferenceScreen.
        PreferenceScreen screen = (PreferenceScreen) preferenceGroup;

        Preference preference = screen;
        preference.onAttachedToHierarchy(preferenceManager);

        SharedPreferences.Editor editor = (SharedPreferences.Editor) preferenceManager.editor;
        if (editor != null) {
            // apply writes the batched defaults asynchronously.
            editor.apply();
        }

        preferenceManager.noCommit = false;

        // A non-null rootKey shows a nested screen instead of the root. That key must name a
        // PreferenceScreen.
        if (rootKey != null) {
            Preference root = screen.findPreference(rootKey);
            if (!(root instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(Strings.concat("Preference object with key ", rootKey, " is not a PreferenceScreen"));
            }
            preference = root;
        }

        PreferenceScreen newRoot = (PreferenceScreen) preference;
        PreferenceManager preferenceManager2 = this.preferenceManager;
        PreferenceScreen preferenceScreen = (PreferenceScreen) preferenceManager2.preferenceScreen;
        // Only a change of root detaches the old screen and installs the new one.
        if (newRoot != preferenceScreen) {
            if (preferenceScreen != null) {
                preferenceScreen.onDetached();
            }
            preferenceManager2.preferenceScreen = newRoot;
            if (newRoot != null) {
                havePrefs = true;
                // If the view is already set up, queue message 1 to bind preferences, with at most
                // one pending.
                if (initDone) {
                    Handler handler = this.handler;
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }


        ListPreference themePref = (ListPreference) findPreference("theme_pref");
        if (themePref != null) {
             themePref.onChangeListener = new PreferenceChangeHandler(18);
        }
        // Cast throws if this key exists on a preference of another type.
        Preference languagePref = (ListPreference) findPreference("language_pref");
        if (languagePref != null) {
            languagePref.onChangeListener = new PreferenceChangeHandler(19);
        }

        Preference versionPref = findPreference("app_version_pref");
        if (versionPref != null) {
            // Summary reads "1.1.0 (10)".
            String version = "1.1.0" + " (" + 10 + ")";
            versionPref.setSummary(version);
        }


        Preference pref_rate_us = findPreference("pref_rate_us");
        if (pref_rate_us != null) {
            // The type argument picks the action: 0 is the store listing and 1 is the privacy
            // policy.
            pref_rate_us.onClickListener = new PreferenceClickHandler(this, 0);
        }

        Preference privacy_policy_pref = findPreference("privacy_policy_pref");
        if (privacy_policy_pref != null) {
            privacy_policy_pref.onClickListener = new PreferenceClickHandler(this, 1);
        }

    }

    @Override
    public void onDisplayPreferenceDialog(DialogPreference preference) {
        // ListPreference dialogs use ConfirmDialogFragment. It finds its preference through the
        // "key" argument and the target fragment. Other dialog types keep the default.
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            Bundle args = new Bundle(1);
            args.putString("key", listPreference.key);
            dialog.setArguments(args);
            dialog.setTargetFragment(this);
            dialog.show(getParentFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }
}
