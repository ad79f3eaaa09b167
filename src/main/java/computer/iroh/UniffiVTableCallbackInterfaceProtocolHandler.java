/*
 * Callback table for the protocol handler interface with four slots, free, clone, nativeCallback
 * and method, which JNA lays out in that order. Unlike the three-slot tables, it places
 * nativeCallback between clone and method. ByValue is the concrete, pass-by-value form and passes
 * all four callbacks to the base constructor.
 */
package computer.iroh;

import com.sun.jna.Structure;

import unnamed.NativeCallback;
import unnamed.ProtocolHandlerMethod;
import unnamed.UniffiCloneCallback;
import unnamed.UniffiFreeCallback;

/**
 * The extra slot sits third, so the method callback is fourth in memory.
 */
@Structure.FieldOrder({"free", "clone", "nativeCallback", "method"})
public abstract class UniffiVTableCallbackInterfaceProtocolHandler extends Structure {
    public UniffiFreeCallback free;
    public UniffiCloneCallback clone;
    public NativeCallback nativeCallback;
    public ProtocolHandlerMethod method;

    public static final class ByValue extends UniffiVTableCallbackInterfaceProtocolHandler implements Structure.ByValue {
        public ByValue(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, NativeCallback nativeCallback, ProtocolHandlerMethod protocolHandlerMethod) {
            super(uniffiFreeCallback, uniffiCloneCallback, nativeCallback, protocolHandlerMethod);
        }
    }

    public UniffiVTableCallbackInterfaceProtocolHandler(UniffiFreeCallback uniffiFreeCallback, UniffiCloneCallback uniffiCloneCallback, NativeCallback nativeCallback, ProtocolHandlerMethod protocolHandlerMethod) {
        this.free = uniffiFreeCallback;
        this.clone = uniffiCloneCallback;
        this.nativeCallback = nativeCallback;
        this.method = protocolHandlerMethod;
    }
}
