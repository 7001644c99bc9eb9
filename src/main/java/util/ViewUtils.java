package util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.CopyTextOnLongClickListener;
import com.obdevia.wifianalyzer.MainActivity;

/**
 * Builds the connection tab's label/value/divider rows.
 */
public final class ViewUtils {

    /** A value line; a null text shows as empty. */
    public static TextView valueText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        // The bottom padding keeps the value clear of the divider that follows.
        view.setPadding(0, 0, 0, MainActivity.Companion.getSpacingPx());
        return view;
    }

    /** A thin line under each row, in the faint overlay colour of the theme. */
    public static View divider(Context context) {
        View view = new View(context);
        // The divider is 2 pixels high, not 2 dp.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        view.setBackgroundColor(MainActivity.Companion.getOverlayColor());
        return view;
    }

    /** A bold row label from a string resource. */
    public static TextView labelText(Context context, int label) {
        return plainLabelText(context, context.getString(label));
    }

    /** A bold row label such as "DNS 1". */
    public static TextView plainLabelText(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTypeface(null, Typeface.BOLD);
        // The top padding leaves space above each label; a label and the value below it form one
        // row.
        view.setPadding(0, MainActivity.Companion.getSpacingPx(), 0, 0);
        return view;
    }

    /** 0 when the permission is granted. */
    public static int checkPermission(Context context, String permission) {
        // Compare the result with PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** A long press on the value copies it under the label's text. */
    public static void bindRow(Context context, TextView label, TextView value) {
        // The copied text goes on the clipboard under the label's text.
        value.setOnLongClickListener(new CopyTextOnLongClickListener(label, value, context, 0));
    }
}
