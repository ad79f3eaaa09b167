/*
 * Callback table for path events: a JNA struct with free, clone and method slots in that order.
 * Only ByValue can be instantiated; it hands its callbacks to the abstract base constructor, which
 * stores them.
 */
package computer.iroh;

import com.sun.jna.Structure;

import unnamed.UniffiCloneCallback;
import unnamed.UniffiFreeCallback;

@Structure.FieldOrder({"free", "clone", "method"})
public abstract class UniffiVTableCallbackInterfacePathEventCallback extends Structure {
    public UniffiFreeCallback free;
    public UniffiCloneCallback clone;
    public PathEventMethod method;

    public static final class ByValue extends UniffiVTableCallbackInterfacePathEventCallback implements Structure.ByValue {
        public ByValue(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, PathEventMethod pathEventMethod) {
            super(uniffiFreeCallback, uniffiCloneCallback, pathEventMethod);
        }
    }

    // The arguments map one to one onto the free, clone and method slots.
    public UniffiVTableCallbackInterfacePathEventCallback(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, PathEventMethod pathEventMethod) {
        this.free = uniffiFreeCallback;
        this.clone = uniffiCloneCallback;
        this.method = pathEventMethod;
    }
}
