// Stand-in: a listener class of the shrunk build (a lambda group; 16 picks this one): the device-info
// request's error listener, which logs the error. The request shows the error in the dialog.
package A2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class g implements Response.ErrorListener {
    public final int kind;

    public g(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
