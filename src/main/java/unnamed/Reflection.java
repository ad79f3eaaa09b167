/*
 * Gives static access to a single Kotlin ReflectionFactory. The static initializer tries to
 * instantiate kotlin.reflect.jvm.internal.ReflectionFactoryImpl by name. If that class is missing,
 * cannot be instantiated or accessed, or is not a ReflectionFactory, it falls back to a plain
 * ReflectionFactory. Each other method forwards to that shared factory.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.MutablePropertyReference2;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KMutableProperty2;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.jvm.internal.Lambda;
import java.util.Arrays;
import java.util.Collections;

public abstract class Reflection {
    public static final ReflectionFactory factory;
    public static final KClass[] EMPTY_KCLASSES;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            // Loading by name lets this class initialize whether or not the full reflection
            // implementation is on the classpath. Each of the four caught exceptions leaves the
            // local null.
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        if (reflectionFactory == null) {
            // The fallback ensures factory is never null after class initialization.
            reflectionFactory = new ReflectionFactory();
        }
        factory = reflectionFactory;
        // A shared zero-length array, so callers need not allocate an empty one each time.
        EMPTY_KCLASSES = new KClass[0];
    }

    public static KFunction function(FunctionReference functionBase) {
        return factory.function(functionBase);
    }

    public static KClass kotlinClass(Class cls) {
        // Maps a Java class to its Kotlin class; both typeOf overloads build on this.
        return factory.getOrCreateKotlinClass(cls);
    }

    public static KDeclarationContainer kotlinPackage(Class cls) {
        return factory.getOrCreateKotlinPackage(cls, "");
    }

    public static KMutableProperty0 mutableProperty0(MutablePropertyReference0 mutablePropertyReference0) {
        return factory.mutableProperty0(mutablePropertyReference0);
    }

    public static KMutableProperty1 mutableProperty1(MutablePropertyReference1 mutablePropertyReference1) {
        return factory.mutableProperty1(mutablePropertyReference1);
    }

    public static KMutableProperty2 mutableProperty2(MutablePropertyReference2 mutablePropertyReference2) {
        return factory.mutableProperty2(mutablePropertyReference2);
    }

    public static String renderLambdaToString(FunctionBase functionWithArity) {
        return factory.renderLambdaToString(functionWithArity);
    }

    public static KType typeOf(Class cls) {
        // Builds a non-nullable type with no type arguments; false is the nullability flag.
        return factory.typeOf(kotlinClass(cls), Collections.emptyList(), false);
    }

    public static String renderLambdaToString(Lambda lambda) {
        return factory.renderLambdaToString(lambda);
    }

    public static KType typeOf(Class cls, KTypeProjection firstProjection, KTypeProjection secondProjection) {
        // Passes the two projections in order as the type's arguments, also non-nullable.
        return factory.typeOf(kotlinClass(cls), Arrays.asList(firstProjection, secondProjection), false);
    }
}
