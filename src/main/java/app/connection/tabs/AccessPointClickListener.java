/*
 * Handles three kinds of click on the access-point tab, picked by the type passed to the
 * constructor: sending the user to location or Wi-Fi settings, opening the filter dialog, or
 * clearing the filters. All three act on the same fragment and share its three filter counters
 * retryCount, scanCount and lastScanCount. The filter dialog wires a ChipGroupListener to each
 * chip group, so the counters change as soon as the selection changes. FilterDialogListener
 * handles the Apply and Reset buttons and DismissDialogListener the Dismiss button. Apply, Reset
 * and the clearing branch here reload the list through loadAccessPoints, but Dismiss does not.
 */
package app.connection.tabs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabAccessPoints;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no state beyond the fragment and the branch selector, so every effect of a click lands on
 * the fragment.
 */
public final class AccessPointClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the status action, 1 opens the filter dialog, and every
     * other value reaches the clearing branch.
     */
    public final int type;
    public final TabAccessPoints fragment;

    public AccessPointClickListener(TabAccessPoints tabAccessPoints, int i) {
        this.type = i;
        this.fragment = tabAccessPoints;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TabAccessPoints tabAccessPoints = this.fragment;
                // Throws if the fragment reference is null, before any of its fields is read.
                Intrinsics.checkNotNullParameter(tabAccessPoints, "this$0");
                // statusReason decides the target screen: "location" opens location-source
                // settings and "wifi" opens Wi-Fi settings. Any other value, including null, makes
                // the click do nothing.
                if (Intrinsics.areEqual(tabAccessPoints.statusReason, "location")) {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    try {
                        // startActivity throws when no activity handles the action. The error is
                        // printed and the click is otherwise ignored, and the Wi-Fi branch below
                        // behaves the same way.
                        tabAccessPoints.startActivity(intent);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                } else if (Intrinsics.areEqual(tabAccessPoints.statusReason, "wifi")) {
                    Intent intent2 = new Intent("android.settings.WIFI_SETTINGS");
                    try {
                        tabAccessPoints.startActivity(intent2);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                } else {
                    return;
                }
            case 1:
                TabAccessPoints tabAccessPoints2 = this.fragment;
                Intrinsics.checkNotNullParameter(tabAccessPoints2, "this$0");
                // When the fragment has no context, for example when it is not attached, no
                // builder is made and no dialog appears. The layout below is still inflated and
                // its chips are still set up.
                Context context = tabAccessPoints2.getContext();
                com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = context != null ? new com.google.android.material.dialog.MaterialAlertDialogBuilder(context) : null;
                LayoutInflater layoutInflater = tabAccessPoints2.getLayoutInflater();
                View inflate = layoutInflater.inflate(R.layout.filter_layout_dialog, null);
                // Each lookup below throws if the inflated layout lacks that id, so the layout
                // must contain all three chip groups and all thirteen chips.
                Intrinsics.checkNotNull(inflate);
                View findViewById = inflate.findViewById(R.id.retryChipGroup);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                ChipGroup cgRetry = (ChipGroup) findViewById;
                View findViewById2 = inflate.findViewById(R.id.signalChipGroup);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                ChipGroup cgSignal = (ChipGroup) findViewById2;
                View findViewById3 = inflate.findViewById(R.id.lastScanChipGroup);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                ChipGroup cgLastScan = (ChipGroup) findViewById3;
                View findViewById4 = inflate.findViewById(R.id.retry1);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                Chip tvRetry1 = (Chip) findViewById4;
                View findViewById5 = inflate.findViewById(R.id.retry2);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                Chip tvRetry2 = (Chip) findViewById5;
                View findViewById6 = inflate.findViewById(R.id.retry3);
                Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
                Chip tvRetry3 = (Chip) findViewById6;
                View findViewById7 = inflate.findViewById(R.id.signalOnly6);
                Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
                Chip tvSignal6 = (Chip) findViewById7;
                View findViewById8 = inflate.findViewById(R.id.signalOnly5);
                Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
                Chip tvSignal5 = (Chip) findViewById8;
                View findViewById9 = inflate.findViewById(R.id.signalOnly4);
                Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
                Chip tvSignal4 = (Chip) findViewById9;
                View findViewById10 = inflate.findViewById(R.id.signalOnly3);
                Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
                Chip tvSignal3 = (Chip) findViewById10;
                View findViewById11 = inflate.findViewById(R.id.signalOnly2);
                Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
                Chip tvSignal2 = (Chip) findViewById11;
                View findViewById12 = inflate.findViewById(R.id.signalOnly1);
                Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
                Chip tvSignal1 = (Chip) findViewById12;
                View findViewById13 = inflate.findViewById(R.id.lastScan1);
                Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
                Chip tvLastScan1 = (Chip) findViewById13;
                View findViewById14 = inflate.findViewById(R.id.lastScan2);
                Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
                Chip tvLastScan2 = (Chip) findViewById14;
                View findViewById15 = inflate.findViewById(R.id.lastScan3);
                Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
                Chip tvLastScan3 = (Chip) findViewById15;
                View findViewById16 = inflate.findViewById(R.id.lastScan4);
                Intrinsics.checkNotNullExpressionValue(findViewById16, "findViewById(...)");
                Chip tvLastScan4 = (Chip) findViewById16;
                // retryCount 1 to 3 checks retry1 to retry3. A value of 0, or any value outside
                // the listed cases, leaves every chip in the group unchecked.
                switch (tabAccessPoints2.retryCount) {
                    case 1:
                        tvRetry1.setChecked(true);
                        break;
                    case 2:
                        tvRetry2.setChecked(true);
                        break;
                    case 3:
                        tvRetry3.setChecked(true);
                        break;
                }
                // scanCount 1 to 6 maps to signalOnly1 to signalOnly6; for example, a scanCount of
                // 4 checks signalOnly4.
                switch (tabAccessPoints2.scanCount) {
                    case 1:
                        tvSignal1.setChecked(true);
                        break;
                    case 2:
                        tvSignal2.setChecked(true);
                        break;
                    case 3:
                        tvSignal3.setChecked(true);
                        break;
                    case 4:
                        tvSignal4.setChecked(true);
                        break;
                    case 5:
                        tvSignal5.setChecked(true);
                        break;
                    case 6:
                        tvSignal6.setChecked(true);
                        break;
                }
                // lastScanCount 1 to 4 maps to lastScan1 to lastScan4, and any other value checks
                // nothing.
                switch (tabAccessPoints2.lastScanCount) {
                    case 1:
                        tvLastScan1.setChecked(true);
                        break;
                    case 2:
                        tvLastScan2.setChecked(true);
                        break;
                    case 3:
                        tvLastScan3.setChecked(true);
                        break;
                    case 4:
                        tvLastScan4.setChecked(true);
                        break;
                }
                // The listeners are attached only after the pre-checks above, so setting the
                // initial state does not fire them. From here on, every selection change rewrites
                // the matching counter at once, before any dialog button is pressed.
                cgRetry.setOnCheckedStateChangeListener(new ChipGroupListener(tabAccessPoints2, 0));
                cgSignal.setOnCheckedStateChangeListener(new ChipGroupListener(tabAccessPoints2, 1));
                cgLastScan.setOnCheckedStateChangeListener(new ChipGroupListener(tabAccessPoints2, 2));
                if (alertDialogBuilder != null) {
                    alertDialogBuilder.setView(inflate);
                    // Back presses and taps outside do not close the dialog, so it can only end
                    // through one of its three buttons.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle(tabAccessPoints2.getString(R.string.filter_by));
                    alertDialogBuilder.setIcon(R.drawable.ic_filter);
                    // Apply sets the filter chip's close icon from the counters the chips already
                    // wrote, then reloads the list.
                    DialogInterface.OnClickListener onClickListener = new FilterDialogListener(tabAccessPoints2, 0);
                    alertDialogBuilder.setPositiveButton(R.string.apply, onClickListener);
                    // Dismiss only closes the dialog. It neither reloads the list nor resets the
                    // counters.
                    DialogInterface.OnClickListener onClickListener2 = new DismissDialogListener();
                    alertDialogBuilder.setNegativeButton(R.string.dismiss, onClickListener2);
                    // Reset zeroes all three counters, hides the close icon and reloads the list.
                    DialogInterface.OnClickListener onClickListener3 = new FilterDialogListener(tabAccessPoints2, 1);
                    alertDialogBuilder.setNeutralButton(R.string.reset, onClickListener3);
                }
                if (alertDialogBuilder != null) {
                    alertDialogBuilder.create().show();
                    break;
                }
                break;
            default:
                TabAccessPoints tabAccessPoints3 = this.fragment;
                Intrinsics.checkNotNullParameter(tabAccessPoints3, "this$0");
                // Clears all three filters at once and reloads the list only after every counter
                // is back at 0. It then hides the filter chip's close icon if that chip exists.
                tabAccessPoints3.retryCount = 0;
                tabAccessPoints3.scanCount = 0;
                tabAccessPoints3.lastScanCount = 0;
                tabAccessPoints3.loadAccessPoints();
                Chip chip = tabAccessPoints3.filterChip;
                if (chip != null) {
                    chip.setCloseIconVisible(false);
                    break;
                }
                break;
        }
    }
}
