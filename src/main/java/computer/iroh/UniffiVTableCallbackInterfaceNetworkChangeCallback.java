/*
 * Table of three callback slots for the network change interface, free, clone and method, which
 * JNA lays out in the listed order. The base class is abstract, so the concrete ByValue subclass
 * is the instance type; it passes all three callbacks up to the base constructor.
 */
package computer.iroh;

import com.sun.jna.Structure;

import unnamed.NetworkChangeMethod;
import unnamed.UniffiCloneCallback;
import unnamed.UniffiFreeCallback;

@Structure.FieldOrder({"free", "clone", "method"})
public abstract class UniffiVTableCallbackInterfaceNetworkChangeCallback extends Structure {
    public UniffiFreeCallback free;
    public UniffiCloneCallback clone;
    public NetworkChangeMethod method;

    public static final class ByValue extends UniffiVTableCallbackInterfaceNetworkChangeCallback implements Structure.ByValue {
        public ByValue(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, NetworkChangeMethod networkChangeMethod) {
            super(uniffiFreeCallback, uniffiCloneCallback, networkChangeMethod);
        }
    }

    public UniffiVTableCallbackInterfaceNetworkChangeCallback(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, NetworkChangeMethod networkChangeMethod) {
        this.free = uniffiFreeCallback;
        this.clone = uniffiCloneCallback;
        this.method = networkChangeMethod;
    }
}
