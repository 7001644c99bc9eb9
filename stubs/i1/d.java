// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that app/tasks/DispatchRunnable and
// WifiStateReceiver touch, doing nothing.
package i1;

public class d extends Component {
    public Object q;

    public boolean v(Object value, E_2 flag) {
        return false;
    }

    public boolean x() {
        return false;
    }
}
