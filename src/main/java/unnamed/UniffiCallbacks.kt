package unnamed

import com.sun.jna.Callback
import com.sun.jna.Pointer
import computer.iroh.RustBuffer
import computer.iroh.UniffiRustCallStatus

// The function types of iroh's callback-interface tables (computer.iroh.UniffiVTableCallbackInterface*):
// native code calls them with the handle of the Kotlin object they were registered for. Arguments
// come lowered (a record or string as a buffer, an object as its handle); a method reports its
// end through the call status.

/** Drops the Kotlin object behind the handle. */
interface UniffiFreeCallback : Callback {
    fun callback(handle: Long)
}

/** Hands out a second handle to the same Kotlin object. */
interface UniffiCloneCallback : Callback {
    fun callback(handle: Long): Long
}

/** An endpoint's addresses changed: the new node address. */
interface AddrChangeMethod : Callback {
    fun callback(uniffiHandle: Long, addr: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/** The device's network changed. */
interface NetworkChangeMethod : Callback {
    fun callback(uniffiHandle: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/** A preset applies itself to the endpoint builder behind the handle. */
interface PresetMethod : Callback {
    fun callback(uniffiHandle: Long, builder: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/** Creates the protocol handler for an endpoint; its handle goes to the out-return. */
interface ProtocolCreatorMethod : Callback {
    fun callback(uniffiHandle: Long, endpoint: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

/** A protocol handler takes an accepted connection. */
interface ProtocolHandlerMethod : Callback {
    fun callback(uniffiHandle: Long, connection: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}
