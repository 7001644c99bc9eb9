/*
 * Tests the main activity's options menu, the about screen's contact button and the review flow
 * tied to the back button. click() asserts that a menu item was handled and returns the intent it
 * started. The review test walks through back presses: the first goes from Devices to the home
 * tab, and the second shows the review prompt and stores RequestReview. A later activity, with
 * that flag already stored, finishes on back without prompting. The last test checks that closing
 * the rating dialog finishes its host activity.
 */
package com.obdevia.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdevia.wifianalyzer.settings.SettingsActivity;

import app.connection.tabs.ReviewPromptDialogFragment;
import app.connection.tabs.StoreRatingDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuAndReviewTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Started intents are queued in order, so each call reads the intent from the click just made,
     * as long as earlier intents were already taken.
     */
    private Intent click(MainActivity activity, int item) {
        assertTrue(shadowOf(activity).clickMenuItem(item));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        MainActivity activity = start();
        assertEquals(AboutActivity.class.getName(), click(activity, 2131296308).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(activity, 2131296327).getComponent().getClassName());
        assertEquals("android.settings.panel.action.WIFI", click(activity, 2131296326).getAction());
        // Only the target package is checked; by default the shadow starts the intent without
        // checking whether the store app is installed.
        Intent store = click(activity, 2131296325);
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void rateShowsToastWithoutStoreApp() {
        MainActivity activity = start();
        // With activity checking on, starting an intent that no installed activity resolves
        // throws, so the rate item falls through to its toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadowOf(activity).clickMenuItem(2131296325));
        assertEquals(activity.getString(R.string.play_store_app_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutMailsSupport() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.contact_button).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser and read back from EXTRA_INTENT; only the start
        // of the mailto URI, with its subject, is compared.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:support@mailbox.example?subject=WiFi%20Analyzer%201.1.0"));
    }

    @Test
    public void backGoesHomeThenPromptsForReviewOnce() {
        MainActivity activity = start();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_devices);
        shadowOf(Looper.getMainLooper()).idle();
        // Back on a non-home tab goes to the home tab first rather than leaving the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2131296640, nav.getSelectedItemId());

        // Back on the home tab shows the prompt under "EnjoyAppFragment" and stores RequestReview
        // in the default preferences file.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ReviewPromptDialogFragment prompt = (ReviewPromptDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EnjoyAppFragment");
        assertNotNull(prompt);
        assertTrue(activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE).getBoolean("RequestReview", false));

        // The prompt's button adds the rating dialog under the tag "ReviewAppFragment".
        prompt.getView().findViewById(R.id.gotoRatingDialogButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ReviewAppFragment"));

        // A new activity shares the stored flag, so back shows no prompt and finishes the
        // activity.
        MainActivity next = start();
        next.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next.getSupportFragmentManager().findFragmentByTag("EnjoyAppFragment"));
        assertTrue(next.isFinishing());
    }

    @Test
    public void closingTheRatingDialogFinishesTheActivity() {
        MainActivity activity = start();
        // Shown directly under its tag, without going through the back-press flow.
        StoreRatingDialogFragment rating = new StoreRatingDialogFragment();
        rating.show(activity.getSupportFragmentManager(), "ReviewAppFragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        rating.getView().findViewById(R.id.rateLaterButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
