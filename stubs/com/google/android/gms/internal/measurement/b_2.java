// Stand-in: the shrunk build's name for a class of Google's measurement library, which the app
// neither ships nor calls; only the members that the app's files touch, doing nothing.
package com.google.android.gms.internal.measurement;

public class b_2 {
    public Object p_3;
}
