package com.obdevia.wifianalyzer.settings;

import insets.InsetsListener;

import O.C_2;
import O.L_2;

import preferences.BackPressedCallback;
import preferences.SettingsFragment;

import android.os.Bundle;

import androidx.activity.p_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.obdevia.wifianalyzer.R;

import f.j_2;

import java.util.WeakHashMap;

/**
 * Settings screen that hosts the settings fragment in a container and handles back presses with
 * its own callback.
 */
public final class SettingsActivity extends j_2 {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p_2.a(this);
        setContentView(R.layout.activity_settings_host);
        // reading the field initializes the view helper class
        WeakHashMap viewMap = L_2.a;
        // Applies window insets to the root layout so content is padded around system bars.
        C_2.l(findViewById(R.id.coordinator_layout_settings_activity), new InsetsListener(17));
        t((MaterialToolbar) findViewById(R.id.settings_activity_toolbar));
        if (findViewById(R.id.settings_fragment_host) != null) {
            // After recreation the fragment manager restores the fragment itself; adding it again
            // would stack a second copy.
            if (savedInstanceState != null) {
                return;
            }
            FragmentManager supportFragmentManager = l();
            BackStackRecord fragmentTransaction = new BackStackRecord(supportFragmentManager);
            // Operation 1 adds the fragment to the host container with no tag.
            fragmentTransaction.h(R.id.settings_fragment_host, new SettingsFragment(), null, 1);
            fragmentTransaction.f();
        }
        j().a(this, new BackPressedCallback(this));
    }
}
