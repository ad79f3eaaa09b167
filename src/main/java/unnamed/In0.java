/*
 * Describes a generic type, meaning a raw class with its type arguments and an optional owner,
 * through the java.lang.reflect ParameterizedType interface. The argument list is copied into an
 * array at construction. getTypeName builds its text from the owner or the raw class, plus
 * bracketed arguments rendered through TypeToStringFunction. Equality accepts any
 * ParameterizedType with the same raw type, owner and arguments.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class In0 implements ParameterizedType, Type {
    public final Class rawType;
    public final Type ownerType;
    public final Type[] typeArguments;

    public In0(Class rawType, Type ownerType, List typeArguments) {
        Intrinsics.checkNotNullParameter(rawType, "rawType");
        Intrinsics.checkNotNullParameter(typeArguments, "typeArguments");
        this.rawType = rawType;
        this.ownerType = ownerType;
        // toArray fills a new array, so later changes to the list do not reach this type.
        this.typeArguments = (Type[]) typeArguments.toArray(new Type[0]);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public String getTypeName() {
        StringBuilder sb = new StringBuilder();
        Type type = this.ownerType;
        // With an owner, the name is the owner's text from IX0.a, then "$", then the raw class's
        // simple name rather than its full name.
        if (type != null) {
            sb.append(IX0.a(type));
            sb.append("$");
            sb.append(this.rawType.getSimpleName());
        } else {
            sb.append(IX0.a(this.rawType));
        }
        // With no type arguments, no angle brackets are appended at all.
        if (!(this.typeArguments.length == 0)) {
            // Appends the type arguments as "<A, B, ...>"
            yd.f0(this.typeArguments, sb, null, "<", ">", 0, null, TypeToStringFunction.INSTANCE, 50, null);
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    @Override
    public int hashCode() {
        int hashCode = this.rawType.hashCode();
        Type type = this.ownerType;
        // A null owner adds 0, and the three parts are combined with XOR.
        return (type != null ? type.hashCode() : 0) ^ hashCode ^ Arrays.hashCode(getActualTypeArguments());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ParameterizedType) {
            if (Intrinsics.areEqual(this.rawType, ((ParameterizedType) obj).getRawType()) && Intrinsics.areEqual(this.ownerType, ((ParameterizedType) obj).getOwnerType()) && Arrays.equals(getActualTypeArguments(), ((ParameterizedType) obj).getActualTypeArguments())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return getTypeName();
    }
}
