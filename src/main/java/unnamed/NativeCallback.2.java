package unnamed;

import com.sun.jna.Callback;

/**
 * Marker type for JNA; implementations can be called back from native code.
 */
public interface NativeCallback extends Callback {}
