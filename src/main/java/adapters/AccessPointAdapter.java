/*
 * Shows scanned access points as list rows, and opens a detail sheet when a row is tapped.
 * updateList copies the given models into the adapter's own list and redraws every row.
 * onBindViewHolder fills a row from one model and attaches the tap handler. The handler sets
 * vendor and country on that same model, then passes the model to WifiDetailFragment as a
 * parcelable argument.
 */
package adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obdevia.wifianalyzer.R;

import java.util.ArrayList;
import java.util.List;

import app.connection.tabs.WifiDetailFragment;
import app.model.WifiModel;

/**
 * The access point list; a tap on a row opens its detail sheet.
 */
public final class AccessPointAdapter extends RecyclerView.Adapter<AccessPointAdapter.Holder> {
    private final Context context;
    /**
     * The adapter owns this list, so clearing or changing the caller's list later has no effect on
     * the rows.
     */
    private final List<WifiModel> items = new ArrayList<>();

    public AccessPointAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows. */
    public void updateList(List<? extends WifiModel> list) {
        items.clear();
        items.addAll(list);
        // A full redraw is needed because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_access_point, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WifiModel wifi = items.get(position);
        holder.ssid.setText(wifi.ssid);
        holder.bssid.setText(wifi.bssid);
        // When there is no icon, the ImageView keeps whatever drawable it held before.
        if (wifi.standardIcon != null) {
            holder.icon.setImageResource(wifi.standardIcon);
        }
        // For example, a 5 GHz Wi-Fi 5 access point at -50 dBm renders as "Wi-Fi 5 · 5 GHz · 80
        // MHz · -50 dBm · Open · ~1.5m".
        holder.info.setText(wifi.standardName + " · " + wifi.band + " · " + wifi.channelWidth + " · " + wifi.rssi + " dBm · "
                + wifi.security + " · " + wifi.distance);
        holder.itemView.setOnClickListener(view -> {
            // This writes to the shared row model, so its vendor and country stay set to the "not
            // available" text after the sheet closes.
            wifi.vendor = context.getString(R.string.not_available);
            wifi.country = context.getString(R.string.not_available);
            Bundle arguments = new Bundle();
            arguments.putParcelable("wifiModel", wifi);
            WifiDetailFragment detail = new WifiDetailFragment();
            detail.setArguments(arguments);
            // The context must be a FragmentActivity, or this cast throws. The tag is how the
            // sheet is found again through the fragment manager.
            detail.show(((FragmentActivity) context).getSupportFragmentManager(), "WifiDetailFragment");
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView ssid;
        final TextView bssid;
        final TextView info;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.ap_standard_icon);
            ssid = view.findViewById(R.id.ap_ssid);
            bssid = view.findViewById(R.id.ap_bssid);
            info = view.findViewById(R.id.ap_info);
        }
    }
}
