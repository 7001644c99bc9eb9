// The device-info request's error listener under its shrunk name (a lambda group; 16 picks this
// one); it logs the error, which the request has already shown in the dialog.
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
