package unnamed;

import java.lang.reflect.Type;

/**
 * A function object around IX0.a, shared through INSTANCE.
 */
public final class TypeToStringFunction extends HP implements fP {
    public static final TypeToStringFunction INSTANCE = new TypeToStringFunction();

    public TypeToStringFunction() {
        super(1, IX0.class, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);
    }

    public final String convert(Type type) {
        xZ.h(type, "p0");
        return IX0.a(type);
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a Type fails with ClassCastException.
        return convert((Type) o);
    }
}
