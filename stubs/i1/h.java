// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that app/tasks/DispatchRunnable and
// WifiStateReceiver touch, doing nothing.
package i1;

public class h extends Component {
    public h(A1_2 service) {
    }

    public void x0() {
    }

    public boolean X() {
        return false;
    }

    public android.database.sqlite.SQLiteDatabase s() {
        return null;
    }
}
