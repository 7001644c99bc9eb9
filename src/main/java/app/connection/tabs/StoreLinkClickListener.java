/*
 * Click listener for both buttons of the rating sheet. Kind 0 opens the app's store page in the
 * store app and then dismisses the sheet; any other kind only dismisses it.
 */
package app.connection.tabs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obdevia.wifianalyzer.R;

public final class StoreLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final StoreRatingDialogFragment owner;

    public StoreLinkClickListener(StoreRatingDialogFragment storeRatingDialogFragment, int i) {
        this.kind = i;
        this.owner = storeRatingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StoreRatingDialogFragment dialogFragment = this.owner;
                dialogFragment.getClass();
                try {
                    // setPackage limits the intent to the store app; if that app is missing,
                    // startActivity throws and the inner catch shows a toast instead.
                    Intent intentPackage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + "play.google.com" + "/store/apps/details?id=" + "com.example.wifianalyzer")).setPackage("com.android.vending");
                    try {
                        dialogFragment.startActivity(intentPackage);
                    } catch (Exception unused) {
                        // Uses hostContext, which is set only between onAttach and onDetach; the
                        // sheet is dismissed after either outcome.
                        Toast.makeText(dialogFragment.hostContext, dialogFragment.getString(R.string.play_store_app_missing), Toast.LENGTH_SHORT).show();
                    }
                    this.owner.dismiss();
                } catch (Exception e) {
                    // Errors from building the intent or from dismissing are caught and printed,
                    // not rethrown.
                    e.printStackTrace();
                }
                break;
            default:
                this.owner.dismiss();
                break;
        }
    }
}
