/*
 * Sets the app's theme and accent colour, then builds the main screen with a toolbar and bottom
 * navigation. Before the layout exists, onCreate reads the saved theme choice and publishes
 * isDarkTheme, accentColor, overlayColor and spacingPx through the companion object, so other
 * classes can read them after it runs. It then applies edge-to-edge insets and wires the bottom
 * navigation to the NavController. Last, it connects a ReviewRequestHelper to both the back-press
 * dispatcher and destination changes, together with the stored "RequestReview" flag.
 */
package com.obdevia.wifianalyzer

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.ui.ActivityCallback
import app.ui.NavChangeListener
import app.ui.ReviewRequestHelper

class MainActivity : AppCompatActivity() {

    /**
     * Shared, mutable values that onCreate sets on each launch; until then they hold their
     * defaults.
     */
    companion object {
        var isDarkTheme: Boolean = false
        @JvmField var accentColor: Int = 0
        var overlayColor: Int = 0
        var spacingPx: Int = 15
    }

    private lateinit var sharedPrefs: SharedPreferences//SharedPreferences class object

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {

        //Essential declarations
        sharedPrefs = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)


        // Any stored value other than these three matches no branch, so the night mode and
        // isDarkTheme stay as they were.
        when (sharedPrefs.getString("theme_pref", "theme_system_default")) {

            //Dark theme
            "theme_dark" -> {

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

                isDarkTheme = true
            }

            //Light theme
            "theme_light" -> {

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

                isDarkTheme = false
            }

            //Follow system settings theme
            "theme_system_default" -> {

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

                // Only the night bits of uiMode are compared; if they are undefined, isDarkTheme
                // keeps its previous value.
                when (applicationContext.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_NO -> isDarkTheme = false
                    Configuration.UI_MODE_NIGHT_YES -> isDarkTheme = true
                }


            }
        }

        // From Android 12 on, the accent comes from the colour resource; older versions use the
        // colour saved in preferences, with a built-in fallback.
        accentColor =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) getColor(R.color.accent_color)
            else sharedPrefs.getInt("accent_color_dialog", -14575885)

        getColor(R.color.overlay_color)
        // The ARGB alpha byte is 0x10 (16 of 255, about 6%), giving a faint white tint on dark
        // themes and a faint black tint on light ones.
        overlayColor = if (isDarkTheme) 0x10FFFFFF else 0x10000000

        // The night mode is chosen before super.onCreate, so AppCompat applies it while the
        // activity is being created.
        super.onCreate(savedInstanceState)


        enableEdgeToEdge()

        setContentView(R.layout.activity_main)

        /************************************************************
         * Handling display cutout
         */
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main_activity_container)) { view, windowInsets ->

            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )

            // Only side padding is applied, which keeps content clear of side bars and cutouts in
            // landscape; top and bottom padding are not changed.
            view.updatePadding(
                left = insets.left,
                right = insets.right,
            )

            // Returning CONSUMED stops these insets from being sent on to child views.
            WindowInsetsCompat.CONSUMED

        }


        /********************************************************************************
         * Setting up the toolbar
         */
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))


        //Finding bottom navigation view
        val navView: BottomNavigationView = findViewById(R.id.nav_view)


        //Finding navController
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val navController = navHostFragment.navController


        /********************************************************************************
         * Setting up bottom navigation view
         */
        navView.setupWithNavController(navController)

        // Converts 5 dp to pixels with rounding; for example, density 2.75 gives 13.75 + 0.5 =
        // 14.25, which becomes 14.
        spacingPx = (((resources.displayMetrics.density * 5.0f)) + 0.5f).toInt()


        //Review monitoring
        val editor = sharedPrefs.edit()

        val requestReviewedPrefs = sharedPrefs.getBoolean("RequestReview", false)
        // The value read at startup is kept separately for the navigation listener, while the
        // helper receives its own copy with the editor.
        val requestReviewedPrefsFrozen = requestReviewedPrefs


        val reviewRequestHelper = ReviewRequestHelper(
            navView,
            requestReviewedPrefs,
            this,
            editor,
            navController
        )

        // The helper is registered as a back-press callback tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, reviewRequestHelper)

        //NavigationListener
        val navChangeListener = NavChangeListener(reviewRequestHelper, requestReviewedPrefsFrozen)

        navController.addOnDestinationChangedListener(navChangeListener)

        addMenuProvider(ActivityCallback(this))

    }// on create method ends here


}// Main Activity Class ends here
