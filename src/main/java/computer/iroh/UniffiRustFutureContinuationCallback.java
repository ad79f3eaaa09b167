/*
 * JNA callback that receives the caller's data value and a poll result byte.
 */
package computer.iroh;

import com.sun.jna.Callback;

public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long data, byte pollResult);
}
