/*
 * Bottom sheet that shows details of the current connection. Creating the view shows a progress
 * bar, builds a Volley queue and sends one tagged DeviceInfoRequest. A DeviceViewHolder holding
 * the row views gets the success, and a DeviceInfoErrorListener gets errors. The queue is kept in
 * a field so that dismiss() can cancel every request with that tag before the sheet closes.
 * DeviceViewHolder reads flagBase and asciiBase to turn a two-letter country code into a flag.
 */
package app.connection.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obdevia.wifianalyzer.R;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoDialogFragment extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView runs; dismiss() and the add step both check it for null.
     */
    public RequestQueue requestQueue;
    public final int flagBase;
    public final int asciiBase;

    public DeviceInfoDialogFragment() {
        // 127462 is the Unicode regional indicator for A, and asciiBase 65 is 'A', so letter L
        // maps to 127462 + L - 65; 'Z' gives 127487.
        this.flagBase = 127462;
        this.asciiBase = 65;
    }

    @Override
    public final void dismiss() {
        RequestQueue requestQueue = this.requestQueue;

        // Cancel the pending device info requests before dismissing.
        if (requestQueue != null) {
            // Volley does not deliver a response for a cancelled request, so the holder does not
            // write into the views of a closed sheet.
            requestQueue.cancelAll("DeviceInfoRequestIP");
        }

        super.dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_device_info_dialog, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        TextView textIpAddress = (TextView) view.findViewById(R.id.ip_address);
        TextView textMacAddress = (TextView) view.findViewById(R.id.mac_address);
        TextView textVendor = (TextView) view.findViewById(R.id.vendor);
        TextView textGatewayAddress = (TextView) view.findViewById(R.id.gateway_address);
        ProgressBar indicator = (ProgressBar) view.findViewById(R.id.progress);
        // Stays visible until the holder fills the rows or shows the error state.
        indicator.setVisibility(View.VISIBLE);
        Context context = this.getContext();
        // Starts a queue with its cache and network dispatchers.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        this.requestQueue = requestQueue;
        DeviceInfoRequest request = new DeviceInfoRequest(
                new DeviceViewHolder(
                        textIpAddress,
                        textMacAddress,
                        textGatewayAddress,
                        this,
                        textVendor,
                        indicator
                ),
                new DeviceInfoErrorListener(16)
        );
        // Allows 6000 ms before timing out, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Must match the tag cancelled in dismiss().
        request.setTag("DeviceInfoRequestIP");
        // Add the request to the queue.
        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            // The queue tracks the request by its tag, so dismiss() can find and cancel it.
            queue.add(request);
        }

        return view;
    }
}
