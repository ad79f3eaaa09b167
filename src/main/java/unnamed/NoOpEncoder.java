package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

// Encoder that discards every value it is given
public final class NoOpEncoder extends x {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NoOpEncoder INSTANCE = new NoOpEncoder();
    public static final SerializersModule module = SerializersModuleBuildersKt.EmptySerializersModule();

    @Override
    public void A(long value) {
    }

    /**
     * Reference arguments still go through Intrinsics.h. Primitive overloads have nothing to check.
     */
    @Override
    public void D(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public void I(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    /**
     * Always returns the same module, created once at class load.
     */
    @Override
    public SerializersModule a() {
        return module;
    }

    @Override
    public void f() {
    }

    @Override
    public void g(double value) {
    }

    @Override
    public void h(short value) {
    }

    @Override
    public void k(byte value) {
    }

    @Override
    public void l(boolean value) {
    }

    @Override
    public void o(float value) {
    }

    @Override
    public void r(char value) {
    }

    @Override
    public void t(SerialDescriptor enumDescriptor, int index) {
        Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
    }

    @Override
    public void w(int value) {
    }
}
