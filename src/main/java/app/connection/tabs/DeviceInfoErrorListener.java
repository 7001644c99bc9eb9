// The device-info request's error listener (kind 16 of the shrunk build's lambda group); it logs
// the error, which the request has already shown in the dialog.
package app.connection.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DeviceInfoErrorListener implements Response.ErrorListener {
    public final int kind;

    public DeviceInfoErrorListener(int kind) {
        this.kind = kind;
    }

    /**
     * This only logs; the request's own listener has already told the dialog.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
