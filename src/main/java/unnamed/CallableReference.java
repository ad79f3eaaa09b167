/*
 * Records a reference to a callable: an optional receiver, an owning Class, a name, a signature,
 * an arity and packed flags. The constructor unpacks the flags argument, and equals and hashCode
 * use the same seven fields so equal references share a hash.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public class CallableReference implements FunctionBase, Serializable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean topLevel;
    public final int arity;
    public final int flags;

    public CallableReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Bit 0 of flags becomes topLevel and the remaining bits are kept shifted down one place,
        // so flags = 5 (binary 101) gives topLevel true and stored flags 2.
        this.topLevel = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallableReference)) {
            return false;
        }
        CallableReference other = (CallableReference) o;
        return this.topLevel == other.topLevel && this.arity == other.arity && this.flags == other.flags && Intrinsics.areEqual(this.receiver, other.receiver) && Intrinsics.areEqual(this.owner, other.owner) && this.name.equals(other.name) && this.signature.equals(other.signature);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public int hashCode() {
        Object obj = this.receiver;
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Class cls = this.owner;
        // A null receiver or owner adds 0. 1231 and 1237 are the values Boolean.hashCode gives for
        // true and false.
        return ((((((((((hashCode + (cls != null ? cls.hashCode() : 0)) * 31) + this.name.hashCode()) * 31) + this.signature.hashCode()) * 31) + (this.topLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    @Override
    public String toString() {
        return gy0.g(this);
    }
}
