/*
 * Hosts the settings screen as an edge-to-edge activity with its own toolbar, an insets listener,
 * a back-press callback and a SettingsFragment. The fragment is added only on first creation,
 * because after recreation the fragment manager restores the one added before.
 */
package com.obdevia.wifianalyzer.settings;

import insets.InsetsListener;

import androidx.core.view.ViewCompat;

import preferences.BackPressedCallback;
import app.settings.SettingsFragment;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.obdevia.wifianalyzer.R;

import androidx.appcompat.app.AppCompatActivity;

public final class SettingsActivity extends AppCompatActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge must be enabled before the content is drawn, so it runs before
        // setContentView.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_settings_host);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.coordinator_layout_settings_activity), new InsetsListener(17));
        setSupportActionBar((MaterialToolbar) findViewById(R.id.settings_activity_toolbar));
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));
        // Without the host container no fragment is added.
        if (findViewById(R.id.settings_fragment_host) != null) {
            if (savedInstanceState != null) {
                // On recreation the restored fragment is already present, and adding another would
                // put two in the host.
                return;
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // Adds the fragment to the host container with no tag.
            fragmentTransaction.add(R.id.settings_fragment_host, new SettingsFragment());
            // commit() only schedules the transaction; it runs later on the main thread.
            fragmentTransaction.commit();
        }
    }
}
