/*
 * ApiException subclass wrapping a Status, so a failed status can be thrown and caught.
 */
package app.core;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;

public final class StatusResult extends ApiException {
    public StatusResult(Status status) {
        super(status);
    }
}
