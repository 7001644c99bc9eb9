/*
 * Checks and requests a list of runtime permissions, then reports through a static callback.
 * onCreate reads the permission names from the "permissions" extra and requests the ones not yet
 * granted. onRequestPermissionsResult calls onFinished when all were granted. Otherwise it either
 * finishes with a toast or shows a dialog. finish() clears the callback, so each path copies it
 * into a local before finishing. onActivityResult with code 6739 requests the whole list again
 * through PermissionRequester.
 */
package com.obdevia.wifianalyzer.libs.permissions;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import callbacks.PermissionCallback;

import dialogs.PermissionCancelListener;
import dialogs.PermissionDialogListener;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.obdevia.wifianalyzer.R;

import java.util.ArrayList;
import java.util.Iterator;

import permissions.PermissionRequester;

public class PermissionsActivity extends Activity {
    public ArrayList deniedPermissions;
    public ArrayList missingPermissions;
    public ArrayList permissions;
    /**
     * Static, so it is shared with whatever code sets it before starting this activity.
     */
    public static PermissionCallback callback;

    @Override
    public final void finish() {
        // Because the callback is cleared here, callers must read it before calling finish().
        callback = null;
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 6739 with a callback set re-requests the permissions, and it passes the full
        // original list rather than just the denied ones.
        if (requestCode == 6739 && callback != null) {
            ArrayList arrayList = this.permissions;
            PermissionRequester.request(this, (String[]) arrayList.toArray(new String[arrayList.size()]), callback);
        }
        // Calls super.finish() directly, so the callback is not cleared by the override above.
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a touch outside the window from closing the activity.
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        // Without the extra the activity just finishes, and the callback is cleared without being
        // called.
        if (intent != null && intent.hasExtra("permissions")) {
            // 0 is a fully transparent colour.
            getWindow().setStatusBarColor(0);
            this.permissions = (ArrayList) intent.getSerializableExtra("permissions");
            this.deniedPermissions = new ArrayList();
            this.missingPermissions = new ArrayList();
            Iterator it = this.permissions.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Both lists start with the same names. deniedPermissions is later rebuilt from
                // the result, while missingPermissions keeps this first set.
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    this.deniedPermissions.add(str);
                    this.missingPermissions.add(str);
                }
            }
            if (this.deniedPermissions.isEmpty()) {
                PermissionCallback permissionCallback = callback;
                // The callback is saved to a local first because finish() nulls the static field.
                finish();
                if (permissionCallback != null) {
                    permissionCallback.onFinished();
                    return;
                }
                return;
            }
            ArrayList arrayList = this.deniedPermissions;
            // Only the permissions not yet granted are requested, under code 6937.
            requestPermissions((String[]) arrayList.toArray(new String[arrayList.size()]), 6937);
            return;
        }
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result finishes the activity and shows the text5 toast only if a callback was
        // set; onFinished is not called.
        if (grantResults.length == 0) {
            PermissionCallback permissionCallback = callback;
            finish();
            if (permissionCallback != null) {
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.text5), Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        this.deniedPermissions.clear();
        // grantResults[i] belongs to permissions[i], so denied names are collected by index.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                this.deniedPermissions.add(permissions[i]);
            }
        }
        if (this.deniedPermissions.isEmpty()) {
            PermissionCallback permissionCallback2 = callback;
            finish();
            if (permissionCallback2 != null) {
                permissionCallback2.onFinished();
                return;
            }
            return;
        }
        // Collects the denied names that were not in the first missing set. If there are any, the
        // activity finishes with the toast and no dialog.
        ArrayList arrayList = new ArrayList();
        for (String str : (ArrayList<String>) this.deniedPermissions) {
            if (!missingPermissions.contains(str)) {
                arrayList.add(str);
            }
        }
        if (!arrayList.isEmpty()) {
            PermissionCallback permissionCallback3 = callback;
            finish();
            if (permissionCallback3 != null) {
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.text5), Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        // With no callback there is nothing to report, so no dialog is shown.
        if (callback == null) {
            finish();
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        String title = getString(R.string.text7);
        // Sets the dialog's title, message, positive button, a cancel button and a cancel listener.
        builder.setTitle(title);
        builder.setMessage(getString(R.string.text6));
        builder.setPositiveButton(getString(R.string.text8), new PermissionDialogListener(this, 0));
        // The negative button uses the same listener class as the positive one, but with code 1.
        PermissionDialogListener cancelListener = new PermissionDialogListener(this, 1);
        builder.setNegativeButton(android.R.string.cancel, cancelListener);
        builder.setOnCancelListener(new PermissionCancelListener(this));
        builder.create().show();
    }
}
