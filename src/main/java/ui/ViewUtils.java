package ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The row builders of util.ViewUtils under the names the cellular rows use, and the permission check.
 */
public final class ViewUtils {
    public static TextView createValue(Context context, String text) {
        return util.ViewUtils.valueText(context, text);
    }

    public static View createDivider(Context context) {
        return util.ViewUtils.divider(context);
    }

    public static TextView createTitle(Context context, int label) {
        return util.ViewUtils.labelText(context, label);
    }

    public static TextView createLabel(Context context, String label) {
        return util.ViewUtils.plainLabelText(context, label);
    }

    public static void alignRow(Context context, TextView label, TextView value) {
        util.ViewUtils.bindRow(context, label, value);
    }

    /** 0 when the permission is granted. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
