// The access point sort under its shrunk name (a lambda group; 3 picks this one): the strongest
// signal first.
package A;

import java.util.Comparator;

import app.model.WifiModel;

public final class i_2 implements Comparator<Object> {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((WifiModel) second).rssi, ((WifiModel) first).rssi);
    }
}
