/*
 * JNA struct holding the free, clone and method callbacks for an address-change callback
 * interface, laid out in that order. The ByValue subclass lets the table be passed by value, and
 * both constructors simply store the three callbacks.
 */
package computer.iroh;

import com.sun.jna.Structure;

import unnamed.AddrChangeMethod;
import unnamed.UniffiCloneCallback;
import unnamed.UniffiFreeCallback;

/**
 * This field order must match the native table layout.
 */
@Structure.FieldOrder({"free", "clone", "method"})
public abstract class UniffiVTableCallbackInterfaceAddrChangeCallback extends Structure {
    public UniffiFreeCallback free;
    public UniffiCloneCallback clone;
    public AddrChangeMethod method;

    public static final class ByValue extends UniffiVTableCallbackInterfaceAddrChangeCallback implements Structure.ByValue {
        public ByValue(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, AddrChangeMethod addrChangeMethod) {
            super(uniffiFreeCallback, uniffiCloneCallback, addrChangeMethod);
        }
    }

    public UniffiVTableCallbackInterfaceAddrChangeCallback(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, AddrChangeMethod addrChangeMethod) {
        this.free = uniffiFreeCallback;
        this.clone = uniffiCloneCallback;
        this.method = addrChangeMethod;
    }
}
