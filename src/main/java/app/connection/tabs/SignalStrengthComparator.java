// The access point sort (kind 3 of the shrunk build's lambda group): the strongest signal first.
package app.connection.tabs;

import java.util.Comparator;

import app.model.WifiModel;

public final class SignalStrengthComparator implements Comparator<Object> {
    public final int kind;

    public SignalStrengthComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Comparing second to first gives descending order: -50 dBm sorts before -75 dBm.
        return Integer.compare(((WifiModel) second).rssi, ((WifiModel) first).rssi);
    }
}
