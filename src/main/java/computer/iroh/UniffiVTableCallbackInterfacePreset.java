/*
 * JNA struct of callbacks for the preset interface, with free, clone and method in the declared
 * field order. The abstract base stores the callbacks, and ByValue is the concrete form for
 * passing the table by value.
 */
package computer.iroh;

import com.sun.jna.Structure;

import unnamed.PresetMethod;
import unnamed.UniffiCloneCallback;
import unnamed.UniffiFreeCallback;

/**
 * This order defines the memory layout the native side reads.
 */
@Structure.FieldOrder({"free", "clone", "method"})
public abstract class UniffiVTableCallbackInterfacePreset extends Structure {
    public UniffiFreeCallback free;
    public UniffiCloneCallback clone;
    public PresetMethod method;

    public static final class ByValue extends UniffiVTableCallbackInterfacePreset implements Structure.ByValue {
        public ByValue(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, PresetMethod presetMethod) {
            super(uniffiFreeCallback, uniffiCloneCallback, presetMethod);
        }
    }

    public UniffiVTableCallbackInterfacePreset(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, PresetMethod presetMethod) {
        this.free = uniffiFreeCallback;
        this.clone = uniffiCloneCallback;
        this.method = presetMethod;
    }
}
