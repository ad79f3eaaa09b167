package unnamed;

// Encoder that discards every value it is given
public final class NoOpEncoder extends x {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NoOpEncoder INSTANCE = new NoOpEncoder();
    public static final WG0 module = XG0.a();

    @Override
    public void A(long value) {
    }

    /**
     * Reference arguments still go through xZ.h. Primitive overloads have nothing to check.
     */
    @Override
    public void D(String value) {
        xZ.h(value, "value");
    }

    @Override
    public void I(Object value) {
        xZ.h(value, "value");
    }

    /**
     * Always returns the same module, created once at class load.
     */
    @Override
    public WG0 a() {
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
    public void t(DG0 enumDescriptor, int index) {
        xZ.h(enumDescriptor, "enumDescriptor");
    }

    @Override
    public void w(int value) {
    }
}
