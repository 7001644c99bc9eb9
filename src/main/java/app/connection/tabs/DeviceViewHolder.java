package app.connection.tabs;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Plain holder passing the dialog's views to the request callback so results can be written back
 * into them.
 */
public final class DeviceViewHolder {
    public final TextView ipAddressView;
    public final TextView macAddressView;
    public final TextView gatewayView;
    public final DeviceInfoDialogFragment fragment;
    public final TextView vendorView;
    public final ProgressBar progressBar;

    public DeviceViewHolder(TextView ipAddressView, TextView macAddressView, TextView gatewayView, DeviceInfoDialogFragment fragment, TextView vendorView, ProgressBar progressBar) {
        this.ipAddressView = ipAddressView;
        this.macAddressView = macAddressView;
        this.gatewayView = gatewayView;
        this.fragment = fragment;
        this.vendorView = vendorView;
        this.progressBar = progressBar;
    }
}
