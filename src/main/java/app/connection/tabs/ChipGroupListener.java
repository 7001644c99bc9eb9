/*
 * Writes the chip selection of one filter-dialog group into the matching counter on the
 * access-point fragment. Type 0 sets retryCount, 1 sets scanCount, and any other value sets
 * lastScanCount. It runs on every checked-state change, so each counter follows the latest list of
 * checked ids. FilterDialogListener reads the counters when Apply is pressed.
 */
package app.connection.tabs;

import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabAccessPoints;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ChipGroupListener implements com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener {

    public final int type;
    public final TabAccessPoints fragment;

    public ChipGroupListener(TabAccessPoints tabAccessPoints, int i) {
        this.type = i;
        this.fragment = tabAccessPoints;
    }

    @Override
    public final void onCheckedChanged(com.google.android.material.chip.ChipGroup group, java.util.List list) {
        switch (this.type) {
            case 0:
                TabAccessPoints tabAccessPoints = this.fragment;
                Intrinsics.checkNotNullParameter(tabAccessPoints, "this$0");
                // The counter starts at 0, so an empty selection means no filter. Each checked id
                // then overwrites the value: with several ids the last one in the list wins, and
                // an id not listed here maps to 0.
                tabAccessPoints.retryCount = 0;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    tabAccessPoints.retryCount = intValue == R.id.retry1 ? 1 : intValue == R.id.retry2 ? 2 : intValue == R.id.retry3 ? 3 : 0;
                }
                return;
            case 1:
                TabAccessPoints tabAccessPoints2 = this.fragment;
                Intrinsics.checkNotNullParameter(tabAccessPoints2, "this$0");
                tabAccessPoints2.scanCount = 0;
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    int intValue2 = ((Number) it2.next()).intValue();
                    // signalOnly1 to signalOnly6 give scanCount 1 to 6; for example, a checked
                    // signalOnly3 stores 3.
                    tabAccessPoints2.scanCount = intValue2 == R.id.signalOnly6 ? 6 : intValue2 == R.id.signalOnly5 ? 5 : intValue2 == R.id.signalOnly4 ? 4 : intValue2 == R.id.signalOnly3 ? 3 : intValue2 == R.id.signalOnly2 ? 2 : intValue2 == R.id.signalOnly1 ? 1 : 0;
                }
                return;
            default:
                TabAccessPoints tabAccessPoints3 = this.fragment;
                Intrinsics.checkNotNullParameter(tabAccessPoints3, "this$0");
                tabAccessPoints3.lastScanCount = 0;
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    int intValue3 = ((Number) it3.next()).intValue();
                    // lastScan1 to lastScan4 give lastScanCount 1 to 4.
                    tabAccessPoints3.lastScanCount = intValue3 == R.id.lastScan1 ? 1 : intValue3 == R.id.lastScan2 ? 2 : intValue3 == R.id.lastScan3 ? 3 : intValue3 == R.id.lastScan4 ? 4 : 0;
                }
                return;
        }
    }
}
