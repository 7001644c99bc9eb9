/*
 * Click handler for the network type value: it asks for READ_PHONE_STATE through
 * PermissionRequester and passes a NetworkTypeCallback built on the same tab and Ref, so the
 * result updates the view that was tapped.
 */
package app.connection.tabs;

import android.content.Context;
import android.view.View;

import com.obdevia.wifianalyzer.fragments.TabConnection;
import kotlin.jvm.internal.Ref;


public final class PhonePermissionClickListener implements View.OnClickListener {
    public final TabConnection connection;
    public final Ref.ObjectRef infoHolder;

    public PhonePermissionClickListener(final TabConnection connection, final Ref.ObjectRef infoHolder) {
        this.connection = connection;
        this.infoHolder = infoHolder;
    }

    @Override
    public final void onClick(final View view) {
        final Context context = this.connection.getContext();
        // A new callback is created on every click.
        final NetworkTypeCallback networkTypeCallback = new NetworkTypeCallback(this.connection, this.infoHolder);
        // Ask for the phone-state permission; the callback fills in the network type once granted.
        permissions.PermissionRequester.request(context, new String[] { "android.permission.READ_PHONE_STATE" }, networkTypeCallback);
    }
}
