// Stand-in: the shrunk build's name for the device-info dialog's request, whose method and address
// were folded away. It asks the address lookup service (setting "device_info_url", a plain public
// default) for a JSON answer; DeviceViewHolder takes the answer, and an error is shown in the dialog
// before it reaches the error listener.
package B0;

import androidx.preference.PreferenceManager;

import com.android.volley.toolbox.JsonObjectRequest;

import app.connection.tabs.DeviceViewHolder;

public final class f_2 extends JsonObjectRequest {
    public static final String DEFAULT_URL = "https://ipinfo.io/json";

    public f_2(DeviceViewHolder holder, A2.g errorListener) {
        super(Method.GET, PreferenceManager.getDefaultSharedPreferences(holder.fragment.requireContext()).getString("device_info_url", DEFAULT_URL),
                null, holder, error -> {
                    holder.showError();
                    errorListener.onErrorResponse(error);
                });
    }
}
