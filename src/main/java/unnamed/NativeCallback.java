package unnamed;

import com.sun.jna.Callback;

/**
 * Marker type for JNA; implementations can be called back from native code.
 * Extending the JNA Callback type lets JNA pass implementations to native code as function
 * pointers.
 */
public interface NativeCallback extends Callback {}
