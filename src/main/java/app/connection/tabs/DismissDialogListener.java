/*
 * Closes the dialog it is attached to, whichever button index was pressed.
 */
package app.connection.tabs;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
