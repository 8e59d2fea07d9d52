package common;

/**
 * Receives the outcome of an asynchronous step; what the value is depends on the caller.
 */
public interface ResultCallback {
    /**
     * result may be null; sign-in uses null for failure and dialogs for no value.
     */
    void onResult(Object result);
}
