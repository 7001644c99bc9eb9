// The device-info dialog's request: a JSON request to the address lookup
// service (setting "device_info_url"), answered to DeviceViewHolder.
package app.connection.tabs;

import androidx.preference.PreferenceManager;

import com.android.volley.toolbox.JsonObjectRequest;

public final class DeviceInfoRequest extends JsonObjectRequest {
    public static final String DEFAULT_URL = "https://ipinfo.io/json";

    public DeviceInfoRequest(DeviceViewHolder holder, DeviceInfoErrorListener errorListener) {
        // The URL is read from settings each time a request is built, with DEFAULT_URL when
        // "device_info_url" is unset. A null body makes this a plain GET.
        super(Method.GET, PreferenceManager.getDefaultSharedPreferences(holder.fragment.requireContext()).getString("device_info_url", DEFAULT_URL),
                null, holder, error -> {
                    // The dialog shows the error first, then the shared listener logs it.
                    holder.showError();
                    errorListener.onErrorResponse(error);
                });
    }
}
