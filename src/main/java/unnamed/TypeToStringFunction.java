/*
 * Exposes IX0.a as a shared one-argument function object, which In0.getTypeName passes in to
 * render each type argument.
 */
package unnamed;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TypeToStringFunction extends FunctionReferenceImpl implements Function1 {
    public static final TypeToStringFunction INSTANCE = new TypeToStringFunction();

    public TypeToStringFunction() {
        super(1, IX0.class, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);
    }

    public final String convert(Type type) {
        Intrinsics.checkNotNullParameter(type, "p0");
        return IX0.a(type);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Type argument throws ClassCastException here, and a null one fails the check in
        // convert.
        return convert((Type) o);
    }
}
