/*
 * Overrides the four integer write hooks. Each value is converted with its matching helper and
 * printed as an unsigned decimal string, then sent through n when quoted is true or k otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Writes numbers as unsigned values, optionally quoted.
public final class UnsignedValueWriter extends qv {
    public final boolean quoted;

    public UnsignedValueWriter(bZ writer, boolean quoted) {
        super(writer);
        Intrinsics.checkNotNullParameter(writer, "writer");
        this.quoted = quoted;
    }

    @Override
    public void j(long v) {
        if (this.quoted) {
            // Long.toUnsignedString reads the sign bit as magnitude, so a converted value of -1L
            // prints as 18446744073709551615 rather than -1.
            n(Long.toUnsignedString(bY0.c(v)));
        } else {
            k(Long.toUnsignedString(bY0.c(v)));
        }
    }

    @Override
    public void l(short v) {
        if (this.quoted) {
            n(rY0.f(rY0.c(v)));
        } else {
            k(rY0.f(rY0.c(v)));
        }
    }

    @Override
    public void i(int v) {
        if (this.quoted) {
            n(Integer.toUnsignedString(WX0.c(v)));
        } else {
            k(Integer.toUnsignedString(WX0.c(v)));
        }
    }

    @Override
    public void e(byte v) {
        if (this.quoted) {
            n(PX0.f(PX0.c(v)));
        } else {
            k(PX0.f(PX0.c(v)));
        }
    }
}
