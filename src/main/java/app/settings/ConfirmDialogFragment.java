package app.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import appcompat.AlertParams;
import appcompat.HostActivity;

import dialog.AlertDialogBuilder;

import preference.PreferenceDialogFragment;

public final class ConfirmDialogFragment extends PreferenceDialogFragment {
    public int selectedIndex;
    public boolean dismissedByButton;
    @Override
    public Dialog onCreateDialog() {
        HostActivity activity = this.getHostActivity();
        // Reset on every build. -2 is DialogInterface.BUTTON_NEGATIVE, so closing without a click
        // counts as not positive.
        this.selectedIndex = -2;
        AlertDialogBuilder builder = new AlertDialogBuilder(this.requireContext());
        AlertParams params = (AlertParams) builder.params;
        params.title = this.getPreference().dialogTitle;
        params.icon = this.getPreference().dialogIcon;
        builder.setPositiveButton(this.getPreference().positiveButtonText, this);
        params.negativeButtonText = this.getPreference().negativeButtonText;
        params.negativeButtonListener = this;
        // A custom view is used only when a host activity exists and a layout id is set. Otherwise
        // the preference's message is shown instead.
        View view = null;
        if (activity != null) {
            int layoutId = this.dialogLayoutRes;
            if (layoutId != 0) {
                LayoutInflater inflater = this.layoutInflater;
                // Inflater is created lazily once and reused on later builds.
                if (inflater == null) {
                    inflater = this.performGetLayoutInflater(null);
                    this.layoutInflater = inflater;
                }
                view = inflater.inflate(layoutId, null);
            }
        }
        if (view != null) {
            this.onBindDialogView(view);
            params.view = view;
        } else {
            params.message = this.getPreference().dialogMessage;
        }
        this.onPrepareDialogBuilder(builder);
        return builder.create();
    }
    @Override
    public void dismiss(boolean positiveResult) {
        // Dismissals not routed through onDismiss pass the caller's result unchanged.
        if (!this.dismissedByButton) {
            super.dismiss(positiveResult);
        } else {
            // After onDismiss, report whether the positive button (-1) was clicked.
            this.dismissedByButton = false;
            boolean positive = this.selectedIndex == -1;
            super.dismiss(positive);
        }
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is positive and -2 is negative; any other value is reported as not positive.
        this.selectedIndex = which;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Flags this dismissal so dismiss(boolean) reports the clicked button instead of the
        // caller's flag.
        this.dismissedByButton = true;
        super.onDismiss(dialog);
    }
}
