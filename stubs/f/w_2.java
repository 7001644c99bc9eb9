// Stand-in: a class of the shrunk build with no public equivalent, which the app does not call;
// only the members that the app's files touch, doing nothing.
package f;

public class w_2 {
    public boolean onCreatePanelMenu(int featureId, android.view.Menu menu) {
        return false;
    }

    public boolean onPreparePanel(int featureId, android.view.View view, android.view.Menu menu) {
        return false;
    }
}
