package computer.iroh

import com.sun.jna.Callback
import com.sun.jna.Pointer

// Function types of the connection-watching callback tables (UniffiVTableCallbackInterface*), in
// the form of unnamed.UniffiCallbacks: the registered object's handle, the lowered argument, the
// out-return and the call status.

/** The endpoint's home relay changed: the relay URL. */
interface HomeRelayMethod : Callback {
    fun callback(uniffiHandle: Long, url: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/** A connection's chosen path changed: the path. */
interface PathChangeMethod : Callback {
    fun callback(uniffiHandle: Long, path: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/** An event on one of a connection's paths. */
interface PathEventMethod : Callback {
    fun callback(uniffiHandle: Long, event: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}
