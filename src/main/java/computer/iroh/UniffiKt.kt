/*
 * Bridges Kotlin to the iroh_ffi native library by resolving the library name, picking a cleaner
 * implementation, turning each UniffiRustCallStatus into either a normal return or a thrown
 * exception, and driving async native futures by repeated polling. Each native call gets a fresh
 * status object, which checkRustCall inspects before the raw result is lifted into a Kotlin value.
 */
@file:JvmName("UniffiKt")

package computer.iroh

import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.Delays
import unnamed.HandleMap
import unnamed.PresetConfig
import unnamed.UniffiException

val runtimeScope: HandleMap = HandleMap()

val cleanerScope: HandleMap = HandleMap()

fun createCleaner(holder: Cleaner.Holder): Cleaner {
    return selectCleaner(holder)
}

fun libraryName(s: String): String {
    return resolveLibraryName(s)
}

fun checkRustCall(errorHandler: ErrorHandler, status: UniffiRustCallStatus) {
    handleRustCallStatus(errorHandler, status)
}

/**
 * Probes for java.lang.ref.Cleaner by class name; runtimes that lack it raise
 * ClassNotFoundException and get FallbackCleaner instead.
 */
fun selectCleaner(holder: Cleaner.Holder): Cleaner {
    var cleaner: Cleaner
    try {
        Class.forName("java.lang.ref.Cleaner")
        cleaner = JavaCleaner()
    } catch (e: ClassNotFoundException) {
        cleaner = FallbackCleaner()
    }
    return cleaner
}

@Synchronized
fun resolveLibraryName(s: String): String {
    // For s = "iroh" the key read is uniffi.component.iroh.libraryOverride; when that property is
    // unset, the default iroh_ffi is returned.
    val property = System.getProperty("uniffi.component." + s + ".libraryOverride")
    if (property != null) {
        return property
    }
    return "iroh_ffi"
}

fun disableRelayPreset(): PresetConfig {
    val status = UniffiRustCallStatus()
    val uniffi_iroh_ffi_fn_func_preset_n0_disable_relay = UniffiLib.library.uniffi_iroh_ffi_fn_func_preset_n0_disable_relay(status)
    checkRustCall(UnitErrorHandler, status)
    return PresetConverter.lift(uniffi_iroh_ffi_fn_func_preset_n0_disable_relay)
}

/**
 * The checks run in order: success returns, a declared error is lifted by the caller's
 * errorHandler, and any code that is not a panic is reported as unknown. A panic with a non-empty
 * errorBuf carries its message as a string; otherwise a generic message is thrown.
 */
fun handleRustCallStatus(errorHandler: ErrorHandler, status: UniffiRustCallStatus) {
    if (status.isSuccess()) {
        return
    }
    if (status.isError()) {
        throw errorHandler.lift(status.errorBuf)
    }
    if (!status.isPanic()) {
        throw UniffiException("Unknown rust call status: " + status + ".code")
    }
    if (status.errorBuf.len > 0) {
        throw UniffiException(StringConverter.lift(status.errorBuf))
    }
    throw UniffiException("Rust panic")
}

suspend fun <T, R> callAsync(
    handle: Long,
    poll: (Long, Any, Any) -> Unit,
    complete: (Long, UniffiRustCallStatus) -> T,
    free: (Long) -> Unit,
    lift: (T) -> R,
    errorHandler: ErrorHandler
): R {
    var result: R
    try {
        var pollResult: Byte
        // Poll the Rust future until it reports completion (0)
        do {
            pollResult = suspendCancellableCoroutine<Byte> { cont ->
                poll(handle, Delays.continuationCallback, runtimeScope.insert(cont))
            }
        } while (pollResult.toInt() != 0)
        // complete runs only after polling reports 0, and its status is checked before lift so
        // that native errors surface as exceptions. The finally block frees the handle after
        // success, error or cancellation.
        val status = UniffiRustCallStatus()
        val value = complete(handle, status)
        checkRustCall(errorHandler, status)
        result = lift(value)
    } catch (e: Throwable) {
        throw e
    } finally {
        free(handle)
    }
    return result
}
