package unnamed;

import com.sun.jna.Callback;

/**
 * Extending the JNA Callback type lets JNA pass implementations to native code as function
 * pointers.
 */
public interface NativeCallback extends Callback {}
