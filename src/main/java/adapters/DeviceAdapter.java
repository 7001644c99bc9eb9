/*
 * Lists the hosts found on the network, one row per DeviceInfo showing its IP address and host
 * name. setDevices replaces the adapter's own copy of the list and redraws every row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdevia.wifianalyzer.R;

import java.util.ArrayList;
import java.util.List;

import model.DeviceInfo;

/**
 * The devices found on the network: address and host name.
 */
public final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {
    private final Context context;
    /**
     * The adapter owns this list. Rows are read from it by position, so its size is the item
     * count.
     */
    private final List<DeviceInfo> devices = new ArrayList<>();

    public DeviceAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows. */
    public void setDevices(List<DeviceInfo> list) {
        // The list is copied and not kept by reference, so later changes to the caller's list
        // don't reach the adapter until setDevices is called again.
        devices.clear();
        devices.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The IP address and host name are set as given, with no formatting.
        holder.ip.setText(devices.get(position).getIpAddress());
        holder.name.setText(devices.get(position).getHostName());
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView ip;
        final TextView name;

        Holder(View view) {
            super(view);
            ip = view.findViewById(R.id.device_ip);
            name = view.findViewById(R.id.device_name);
        }
    }
}
