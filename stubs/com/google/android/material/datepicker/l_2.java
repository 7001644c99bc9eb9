// Stand-in: the shrunk build's name for a date picker class of the library (no public equivalent);
// only the member the click dispatcher calls.
package com.google.android.material.datepicker;

public class l_2 {
    public void Z() {
    }
}
