/*
 * Handles the Apply and Reset buttons of the access-point filter dialog. Type 0 applies the
 * counters the chip listeners already set, and any other value clears them. Both branches end by
 * reloading the list and dismissing the dialog.
 */
package app.connection.tabs;

import android.content.DialogInterface;

import com.google.android.material.chip.Chip;
import com.obdevia.wifianalyzer.fragments.TabAccessPoints;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final TabAccessPoints fragment;

    public FilterDialogListener(TabAccessPoints tabAccessPoints, int i) {
        this.type = i;
        this.fragment = tabAccessPoints;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                TabAccessPoints tabAccessPoints = this.fragment;
                Intrinsics.checkNotNullParameter(tabAccessPoints, "this$0");
                Chip chip = tabAccessPoints.filterChip;
                if (chip != null) {
                    boolean z = true;
                    // The close icon shows whenever at least one of the three counters is
                    // non-zero, for example retryCount 2 with the other two at 0.
                    if (tabAccessPoints.lastScanCount == 0 && tabAccessPoints.retryCount == 0 && tabAccessPoints.scanCount == 0) {
                        z = false;
                    }
                    chip.setCloseIconVisible(z);
                }
                tabAccessPoints.loadAccessPoints();
                dialogInterface.dismiss();
                return;
            default:
                TabAccessPoints tabAccessPoints2 = this.fragment;
                Intrinsics.checkNotNullParameter(tabAccessPoints2, "this$0");
                // The counters are cleared before loadAccessPoints runs, so the reload sees all
                // three at 0.
                tabAccessPoints2.retryCount = 0;
                tabAccessPoints2.scanCount = 0;
                tabAccessPoints2.lastScanCount = 0;
                Chip chip2 = tabAccessPoints2.filterChip;
                if (chip2 != null) {
                    chip2.setCloseIconVisible(false);
                }
                tabAccessPoints2.loadAccessPoints();
                dialogInterface.dismiss();
                return;
        }
    }
}
