/*
 * Receives a result together with its source, details and extra data.
 */
package unnamed;

/**
 * Three-argument callback.
 */
public interface Callback3 {
    void onResult(ResultSource source, ResultInfo info, ResultExtras extras);
}
