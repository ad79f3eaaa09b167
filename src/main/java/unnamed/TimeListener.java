/*
 * Single-method callback that receives a long millisecond time through onTick.
 */
package unnamed;

public interface TimeListener {
    void onTick(long timeMillis);
}
