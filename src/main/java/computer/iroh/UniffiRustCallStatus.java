/*
 * Native call status struct: code 0 means success, 1 an error and 2 a panic. Any other code makes
 * all three checks false.
 */
package computer.iroh;

import kotlin.jvm.internal.DefaultConstructorMarker;


@com.sun.jna.Structure.FieldOrder({"code", "errorBuf"})
public class UniffiRustCallStatus extends com.sun.jna.Structure {
    public static final Companion Companion = new Companion(null);
    public byte code;
    // Allocated up front so the struct is complete when it is passed to a native call.
    public RustBuffer.ByValue errorBuf = new RustBuffer.ByValue();

    public final boolean isError() {
        return this.code == 1;
    }

    public final boolean isPanic() {
        return this.code == 2;
    }

    public final boolean isSuccess() {
        return this.code == 0;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
