/*
 * Runs the single start test through JUnit from a plain main method and exits with status 0 on
 * success or 1 on failure. The lookup URL goes into the default preferences before the activity is
 * built, so the app reads it at launch. After startup the main looper is drained, and the decor
 * view is measured and laid out at a fixed 1080x1920 size. It is then drawn into a bitmap and
 * walked recursively to print its texts.
 */
package com.obdevia.wifianalyzer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import lookup.AddressLookupServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command (not a test of the suite): starts the address lookup stand-in, points the
 * app at it, starts MainActivity in Robolectric, saves the screen as target/screen.png and prints
 * the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The 0 is passed as the port; the test reads the resulting address back from url() rather
        // than building it itself.
        AddressLookupServer server = new AddressLookupServer(0);
        // commit() writes synchronously, so the URL is stored before MainActivity is created
        // below; apply() would write in the background.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("device_info_url", server.url()).commit();
        // The platform hands the sticky connectivity broadcast to each receiver that registers for it.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // setup() drives create, start and resume; visible() attaches the window, so the decor
        // view has content to draw.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Drains queued main-thread work, such as posted fragment transactions, so the screen is
        // settled before it is measured and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Exact measure specs force the given size, because no real display lays the view out
        // here.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist relative to the working directory, or
        // FileOutputStream throws and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/screen.png; visible texts:");
        printTexts(root);
        server.stop();
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE is skipped together with its
     * whole subtree, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
