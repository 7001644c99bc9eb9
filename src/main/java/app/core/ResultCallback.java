/*
 * Callback told that an operation either completed or failed with an integer error code.
 */
package app.core;

public interface ResultCallback {
    void onComplete();
    void onError(int error);
}
