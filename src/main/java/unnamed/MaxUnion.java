package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Combines two e51 values. Each of the four measures returns the larger of the two results for the
 * same arguments.
 */
public final class MaxUnion implements e51 {
    public final e51 first;
    public final e51 second;

    public MaxUnion(e51 first, e51 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int a(ZC density) {
        return Math.max(this.first.a(density), this.second.a(density));
    }

    @Override
    public int b(ZC density, i40 direction) {
        return Math.max(this.first.b(density, direction), this.second.b(density, direction));
    }

    @Override
    public int c(ZC density) {
        return Math.max(this.first.c(density), this.second.c(density));
    }

    @Override
    public int d(ZC density, i40 direction) {
        return Math.max(this.first.d(density, direction), this.second.d(density, direction));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof MaxUnion) && Intrinsics.areEqual(((MaxUnion) other).first, this.first) && Intrinsics.areEqual(((MaxUnion) other).second, this.second);
    }

    public String toString() {
        return '(' + this.first + " ∪ " + this.second + ')';
    }

    public int hashCode() {
        // Order matters: the hash weights second by 31 and equals compares in order, so (a ∪ b)
        // and (b ∪ a) differ.
        return this.first.hashCode() + (this.second.hashCode() * 31);
    }
}
