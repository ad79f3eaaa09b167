/*
 * Declares for JNA the native functions that the Kotlin bindings call, and loads them once into
 * the shared library field. Calls that take a UniffiRustCallStatus run synchronously, and rustCall
 * checks their status. Calls without one return a future handle, which awaitU64 or awaitBuffer
 * drives through the matching poll, complete and free functions. PublicKey2, SendStream, Incoming
 * and Accepting register their free function with cleaner() through HandleFree.
 */
package computer.iroh;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * The iroh-ffi native library as JNA sees it: only the functions these bindings call. Without the
 * native library (here it is not shipped), the in-process stand-in computer.iroh.IrohFfiStandIn
 * from stubs/ takes its place.
 */
public interface UniffiLib extends Library {
    /**
     * Loaded when the interface is first initialized. INSTANCE is the same object under a second
     * name.
     */
    UniffiLib library = Loader.load();
    UniffiLib INSTANCE = library;

    /**
     * Every caller gets Loader's one static Cleaner, which UniffiKt.createCleaner builds once.
     */
    default Cleaner cleaner() {
        return Loader.CLEANER;
    }

    final class Loader {
        static final Cleaner CLEANER = UniffiKt.createCleaner(Cleaner.holder);

        static UniffiLib load() {
            try {
                // Binds the library named by UniffiKt.libraryName for iroh. An
                // UnsatisfiedLinkError here leads to the reflective attempt below.
                return Native.load(UniffiKt.libraryName("iroh"), UniffiLib.class);
            } catch (UnsatisfiedLinkError missing) {
                try {
                    // Instantiates computer.iroh.IrohFfiStandIn through its no-argument
                    // constructor, and the result is cast to UniffiLib.
                    return (UniffiLib) Class.forName("computer.iroh.IrohFfiStandIn").getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // If that class cannot be created, the link error is rethrown with the
                    // reflection failure attached as suppressed, so both causes show in one trace.
                    missing.addSuppressed(e);
                    throw missing;
                }
            }
        }
    }

    /**
     * Lifts such as StringConverter.lift copy a returned buffer out through takeBytes, which frees
     * it.
     */
    RustBuffer.ByValue ffi_iroh_ffi_rustbuffer_alloc(long size, UniffiRustCallStatus status);

    void ffi_iroh_ffi_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus status);

    /**
     * awaitU64 uses the three u64 functions. poll registers a continuation callback with its data,
     * complete takes the result and fills the status, and free releases the future.
     */
    void ffi_iroh_ffi_rust_future_poll_u64(long future, UniffiRustFutureContinuationCallback callback, long data);

    long ffi_iroh_ffi_rust_future_complete_u64(long future, UniffiRustCallStatus status);

    void ffi_iroh_ffi_rust_future_free_u64(long future);

    /**
     * awaitBuffer uses the same three functions for futures whose result is a buffer.
     */
    void ffi_iroh_ffi_rust_future_poll_rust_buffer(long future, UniffiRustFutureContinuationCallback callback, long data);

    RustBuffer.ByValue ffi_iroh_ffi_rust_future_complete_rust_buffer(long future, UniffiRustCallStatus status);

    void ffi_iroh_ffi_rust_future_free_rust_buffer(long future);

    long uniffi_iroh_ffi_fn_func_preset_n0_disable_relay(UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_clone_preset(long handle, UniffiRustCallStatus status);

    void uniffi_iroh_ffi_fn_free_preset(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_clone_protocolcreator(long handle, UniffiRustCallStatus status);

    void uniffi_iroh_ffi_fn_free_protocolcreator(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_clone_relaymode(long handle, UniffiRustCallStatus status);

    void uniffi_iroh_ffi_fn_free_relaymode(long handle, UniffiRustCallStatus status);

    RustBuffer.ByValue uniffi_iroh_ffi_fn_method_relaymode_uniffi_trait_display(long handle, UniffiRustCallStatus status);

    /**
     * config is a buffer in EndpointConfigConverter's layout: the discovery preset handle, then
     * the secret key bytes, then the ALPN list.
     */
    long uniffi_iroh_ffi_fn_constructor_endpoint_bind(RustBuffer.ByValue config);

    long uniffi_iroh_ffi_fn_clone_endpoint(long handle, UniffiRustCallStatus status);

    void uniffi_iroh_ffi_fn_free_endpoint(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_method_endpoint_id(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_method_endpoint_accept_next(long handle);

    /**
     * nodeAddr follows NodeAddrConverter's layout: the node id text, an optional relay URL, then
     * the direct addresses.
     */
    long uniffi_iroh_ffi_fn_method_endpoint_connect(long handle, RustBuffer.ByValue nodeAddr, RustBuffer.ByValue alpn);

    long uniffi_iroh_ffi_fn_method_incoming_accept(long handle);

    void uniffi_iroh_ffi_fn_free_incoming(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_method_accepting_alpn(long handle);

    long uniffi_iroh_ffi_fn_method_accepting_connect(long handle);

    void uniffi_iroh_ffi_fn_free_accepting(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_clone_connection(long handle, UniffiRustCallStatus status);

    void uniffi_iroh_ffi_fn_free_connection(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_method_connection_accept_bi(long handle);

    long uniffi_iroh_ffi_fn_method_connection_open_bi(long handle);

    long uniffi_iroh_ffi_fn_method_connection_remote_id(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_clone_bistream(long handle, UniffiRustCallStatus status);

    void uniffi_iroh_ffi_fn_free_bistream(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_method_bistream_recv(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_method_bistream_send(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_clone_recvstream(long handle, UniffiRustCallStatus status);

    void uniffi_iroh_ffi_fn_free_recvstream(long handle, UniffiRustCallStatus status);

    /**
     * sizeLimit crosses as a 32-bit int. Like the other calls without a status, this returns a
     * future handle.
     */
    long uniffi_iroh_ffi_fn_method_recvstream_read(long handle, int sizeLimit);

    void uniffi_iroh_ffi_fn_free_sendstream(long handle, UniffiRustCallStatus status);

    long uniffi_iroh_ffi_fn_method_sendstream_write_all(long handle, RustBuffer.ByValue bytes);

    long uniffi_iroh_ffi_fn_method_sendstream_finish(long handle);

    /**
     * Takes the key text as bare UTF-8 bytes from StringConverter.lower. Errors surface through
     * the status that rustCall checks.
     */
    long uniffi_iroh_ffi_fn_constructor_publickey_from_string(RustBuffer.ByValue text, UniffiRustCallStatus status);

    void uniffi_iroh_ffi_fn_free_publickey(long handle, UniffiRustCallStatus status);

    /**
     * Returns the key's text form, which PublicKey2.toString lifts as bare UTF-8.
     */
    RustBuffer.ByValue uniffi_iroh_ffi_fn_method_publickey_uniffi_trait_display(long handle, UniffiRustCallStatus status);
}
