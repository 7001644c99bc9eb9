/*
 * Unchecked exception carrying the Feature that was not available; its message is "Missing "
 * followed by the feature's string form, or "null".
 */
package app.core;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;
    public MissingFeatureException(Feature feature) {
        super();
        this.feature = feature;
    }
    @Override
    public String getMessage() {
        return "Missing ".concat(String.valueOf(feature));
    }
}
