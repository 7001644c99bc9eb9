// Stand-in: the shrunk build's name for a text field's password-toggle end icon (package-private in
// the library); only the members the click dispatcher touches.
package P1;

import android.widget.EditText;

public class w_2 {
    public EditText f;

    public void q() {
    }
}
