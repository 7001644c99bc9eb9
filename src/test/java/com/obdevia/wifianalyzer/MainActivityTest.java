/*
 * Tests MainActivity's bottom navigation and how a stored theme is applied. shownTab is shared
 * with the other test classes. It drains the main looper so pending navigation has run, then
 * returns the nav host's primary navigation fragment, which is the tab on screen. One test checks
 * that the three menu items switch between the connection, devices and access-point tabs. The
 * other checks that a stored dark theme turns night mode on at start.
 */
package com.obdevia.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdevia.wifianalyzer.fragments.TabAccessPoints;
import com.obdevia.wifianalyzer.fragments.TabConnection;
import com.obdevia.wifianalyzer.fragments.TabDevices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Fragment shownTab(MainActivity activity) {
        // Without draining the looper, a tab selected just before might not be committed yet, and
        // the previous fragment would be returned.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void startsOnTheConnectionTabAndSwitchesTabs() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(3, nav.getMenu().size());
        assertEquals(2131296640, nav.getSelectedItemId());
        assertTrue(shownTab(activity) instanceof TabConnection);

        nav.setSelectedItemId(R.id.navigation_devices);
        assertTrue(shownTab(activity) instanceof TabDevices);
        nav.setSelectedItemId(R.id.navigation_access_points);
        assertTrue(shownTab(activity) instanceof TabAccessPoints);
        controller.pause().stop().destroy();
    }

    @Test
    public void storedThemeSetsTheNightMode() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Written to the package-name-plus-"_preferences" file, which is the file
        // PreferenceManager uses for default preferences; commit() stores it before setup runs.
        context.getSharedPreferences(context.getPackageName() + "_preferences", android.content.Context.MODE_PRIVATE)
                .edit().putString("theme_pref", "theme_dark").commit();
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The default night mode is a process-wide static of AppCompatDelegate, so it is read
        // directly rather than through the activity.
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        assertTrue(MainActivity.Companion.isDarkTheme());
        controller.pause().stop().destroy();
    }
}
