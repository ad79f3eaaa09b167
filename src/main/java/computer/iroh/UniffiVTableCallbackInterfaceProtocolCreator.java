/*
 * Callback table for the protocol creator interface: a JNA struct with free, clone and method
 * slots laid out in that order. ByValue is the only concrete type; it forwards its three callbacks
 * to the base constructor, which assigns them to the matching fields.
 */
package computer.iroh;

import com.sun.jna.Structure;

import unnamed.ProtocolCreatorMethod;
import unnamed.UniffiCloneCallback;
import unnamed.UniffiFreeCallback;

/**
 * Changing this order would shift the slots that native code expects.
 */
@Structure.FieldOrder({"free", "clone", "method"})
public abstract class UniffiVTableCallbackInterfaceProtocolCreator extends Structure {
    public UniffiFreeCallback free;
    public UniffiCloneCallback clone;
    public ProtocolCreatorMethod method;

    public static final class ByValue extends UniffiVTableCallbackInterfaceProtocolCreator implements Structure.ByValue {
        public ByValue(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, ProtocolCreatorMethod protocolCreatorMethod) {
            super(uniffiFreeCallback, uniffiCloneCallback, protocolCreatorMethod);
        }
    }

    public UniffiVTableCallbackInterfaceProtocolCreator(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, ProtocolCreatorMethod protocolCreatorMethod) {
        this.free = uniffiFreeCallback;
        this.clone = uniffiCloneCallback;
        this.method = protocolCreatorMethod;
    }
}
