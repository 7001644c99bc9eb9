/*
 * Robolectric tests that drive the settings screen. Each test builds and sets up the activity,
 * takes the settings fragment from its host container, works one preference, then checks the
 * result through Robolectric shadows, the default shared preferences or AppCompat's global night
 * mode and locales. The tests cover recreation, the back button, the version summary, the outside
 * intents, the theme dialog and the language change listener.
 */
package com.obdevia.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.obdevia.wifianalyzer.settings.SettingsActivity;

import app.settings.ConfirmDialogFragment;
import app.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The main looper is drained first so that pending fragment transactions commit; without this,
     * findFragmentById could still return null.
     */
    private SettingsFragment open(SettingsActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_fragment_host);
    }

    @Test
    public void opensWithItsFragmentOnceAndBackCloses() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertNotNull(open(controller.get()));
        assertNotNull(controller.get().getSupportActionBar());
        // After a recreate, a count of one shows that the restored fragment is not joined by a
        // second one added on top.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertTrue(controller.get().getOnBackPressedDispatcher().hasEnabledCallbacks());
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void showsVersionAndOpensStoreAndPrivacyPages() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = open(activity);
        assertEquals("1.1.0 (10)", fragment.findPreference("app_version_pref").getSummary());
        Preference rate = fragment.findPreference("pref_rate_us");
        rate.performClick();
        // The rate preference starts an intent aimed at the Play Store package.
        assertEquals("com.android.vending", shadowOf(activity).getNextStartedActivity().getPackage());
        fragment.findPreference("privacy_policy_pref").performClick();
        Intent privacy = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://privacy.example/privacy-policy-wifi-analyzer/", privacy.getDataString());

        // With checkActivities(true), Robolectric throws when no activity resolves an intent, so
        // the second rate click takes the failure path and shows a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        rate.performClick();
        assertEquals(activity.getString(R.string.play_store_app_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingATheme() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = open(activity);
        ListPreference theme = fragment.findPreference("theme_pref");
        theme.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preference library shows its list dialog under this tag, and the test expects that
        // dialog to be the app's ConfirmDialogFragment.
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // Position 1 selects the second entry, which the asserts below expect to store theme_dark
        // and switch to MODE_NIGHT_YES.
        alert.getListView().performItemClick(null, 1, 1);
        // A second drain lets the click handling and the preference change finish before the
        // asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("theme_dark", PreferenceManager.getDefaultSharedPreferences(activity).getString("theme_pref", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void choosingALanguage() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListPreference language = open(activity).findPreference("language_pref");
        // callChangeListener calls the listener directly with no dialog. The value "system" must
        // clear the application locales, leaving an empty list.
        language.callChangeListener("en");
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        language.callChangeListener("system");
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty());
    }
}
