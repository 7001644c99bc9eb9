/*
 * Shows a list preference in a Material alert dialog and works out the positive or negative
 * outcome itself. onClick only records the clicked button index. onDismiss marks that the close
 * came through dismissal. onDialogClosed then reports a positive result only when the recorded
 * index is -1, the positive button constant.
 */
package app.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.preference.ListPreferenceDialogFragmentCompat;

public final class ConfirmDialogFragment extends ListPreferenceDialogFragmentCompat {
    public int selectedIndex;
    public boolean dismissedByButton;
    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        // Starts at -2, the negative button constant, so a dialog closed without any click reports
        // a negative result.
        this.selectedIndex = -2;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
        builder.setTitle(this.getPreference().getDialogTitle());
        builder.setIcon(this.getPreference().getDialogIcon());
        builder.setPositiveButton(this.getPreference().getPositiveButtonText(), this);
        builder.setNegativeButton(this.getPreference().getNegativeButtonText(), this);
        View view = null;
        if (activity != null) {
            int layoutId = this.getPreference().getDialogLayoutResource();
            // A layout id of 0 means there is no custom layout, so the dialog shows the
            // preference's message instead; the same happens when there is no activity.
            if (layoutId != 0) {
                LayoutInflater inflater = this.getLayoutInflater();
                view = inflater.inflate(layoutId, null);
            }
        }
        if (view != null) {
            this.onBindDialogView(view);
            builder.setView(view);
        } else {
            builder.setMessage(this.getPreference().getDialogMessage());
        }
        this.onPrepareDialogBuilder(builder);
        return builder.create();
    }
    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (!this.dismissedByButton) {
            super.onDialogClosed(positiveResult);
        } else {
            // After onDismiss, report whether the positive button (-1) was clicked.
            this.dismissedByButton = false;
            boolean positive = this.selectedIndex == -1;
            super.onDialogClosed(positive);
        }
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Does not call super, so the outcome is taken only from selectedIndex.
        this.selectedIndex = which;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dismissedByButton = true;
        super.onDismiss(dialog);
    }
}
