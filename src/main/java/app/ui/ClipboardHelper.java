// The app's copy-to-clipboard helper.
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHelper {
    /** Puts text on the clipboard under the given label. */
    public static void copyText(Context context, String label, String text) {
        // The new clip replaces whatever is on the clipboard. The label describes the clip; the
        // text is what gets pasted.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
