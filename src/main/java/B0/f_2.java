// The device-info dialog's request under its shrunk name: a JSON request to the address lookup
// service (setting "device_info_url"), answered to DeviceViewHolder.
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
