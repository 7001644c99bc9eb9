// Stand-in: the shrunk build's name for a text field's clear-text end icon (package-private in the
// library); only the members the click dispatcher touches.
package P1;

import android.widget.EditText;

public class d {
    public EditText i;

    public void q() {
    }
}
