// Stand-in: the shrunk build's name for a text field's drop-down end icon (package-private in the
// library); only the member the click dispatcher calls.
package P1;

public class j_2 {
    public void u() {
    }
}
