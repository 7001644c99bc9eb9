package app.core;

import api.Result;

/**
 * Single-method listener that is handed a finished Result.
 */
public interface ResultListener {
    void onResult(Result result);
}
