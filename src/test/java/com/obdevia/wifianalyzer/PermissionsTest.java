/*
 * Tests the permission request flow of PermissionRequester and PermissionsActivity using
 * READ_PHONE_STATE. startRequest calls request on the application and expects PermissionsActivity
 * to be started. It builds that activity from the same intent and checks that the activity asks
 * for the permission with request code 6937. Each test then feeds onRequestPermissionsResult
 * directly. A grant runs the callback and finishes the activity. A denial shows a dialog leading
 * to app settings, and the return from settings restarts the request. An empty answer finishes the
 * activity with a toast.
 */
package com.obdevia.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import callbacks.PermissionCallback;
import com.obdevia.wifianalyzer.libs.permissions.PermissionsActivity;
import permissions.PermissionRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private static final String PHONE = "android.permission.READ_PHONE_STATE";

    /**
     * Counts onFinished calls, so a test can tell whether the callback ran and how many times.
     */
    static final class Counter extends PermissionCallback {
        int calls;

        @Override
        public void onFinished() {
            calls++;
        }
    }

    private ActivityController<PermissionsActivity> startRequest(Counter callback) {
        Application app = RuntimeEnvironment.getApplication();
        PermissionRequester.request(app, new String[] {PHONE}, callback);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class, intent).setup();
        // The platform's permission request starts an activity for result, so the shadow records
        // it here with the request code.
        assertEquals(6937, shadowOf(controller.get()).getNextStartedActivityForResult().requestCode);
        return controller;
    }

    @Test
    public void grantedRunsTheCallback() {
        Counter callback = new Counter();
        ActivityController<PermissionsActivity> controller = startRequest(callback);
        // The grant is made in the shadow as well as in the result array, so both sources agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        controller.get().onRequestPermissionsResult(6937, new String[] {PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, callback.calls);
        assertTrue(controller.get().isFinishing());

        // With the permission already held, a new request runs the same callback again, taking the
        // count from 1 to 2.
        PermissionRequester.request(RuntimeEnvironment.getApplication(), new String[] {PHONE}, callback);
        assertEquals(2, callback.calls);
    }

    @Test
    public void refusedOffersSettingsAndAsksAgainOnReturn() {
        Counter callback = new Counter();
        PermissionsActivity activity = startRequest(callback).get();
        activity.onRequestPermissionsResult(6937, new String[] {PHONE}, new int[] {PackageManager.PERMISSION_DENIED});
        // Draining the looper lets the denial dialog be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.text7), ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        Intent settings = forResult.intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Settings are opened with their own request code, so their result can be told apart from
        // the permission result.
        assertEquals(6739, forResult.requestCode);

        // Even a canceled return from settings relaunches PermissionsActivity, and the static
        // callback field still holds the original callback.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(callback, PermissionsActivity.callback);
    }

    @Test
    public void emptyAnswerClosesWithAToast() {
        PermissionsActivity activity = startRequest(new Counter()).get();
        // Empty arrays, as the platform delivers when the request is interrupted, close the
        // activity with a toast instead of running the callback.
        activity.onRequestPermissionsResult(6937, new String[0], new int[0]);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.text5), ShadowToast.getTextOfLatestToast());
    }
}
