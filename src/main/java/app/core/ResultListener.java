/*
 * Listener that receives a Play services Result once one is delivered.
 */
package app.core;

import com.google.android.gms.common.api.Result;

public interface ResultListener {
    void onResult(Result result);
}
