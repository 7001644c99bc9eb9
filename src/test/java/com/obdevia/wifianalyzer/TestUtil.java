/*
 * Polls a condition until it holds, draining the main looper before each check so that posted work
 * can run. It sleeps 10 ms between tries and fails with "timed out" once about 10 seconds have
 * passed.
 */
package com.obdevia.wifianalyzer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, while background coroutines and threads work. */
public final class TestUtil {
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that comes true at
            // the last moment still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an assertion failure, which ends the test.
                throw new AssertionError(e);
            }
        }
    }
}
