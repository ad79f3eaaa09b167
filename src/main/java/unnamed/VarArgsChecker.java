/*
 * Tells whether a reflected Method takes variable arguments and how many fixed parameters come
 * before them. create looks up isVarArgs on Method and returns VarArgsSupported when the lookup
 * succeeds. If the lookup throws, it returns VarArgsFallback, which reports every method as
 * non-varargs with a count of 0.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class VarArgsChecker {
    public abstract int getFixedParameterCount(Method method);

    public abstract boolean isVarArgsMethod(Method method);

    public VarArgsChecker() {
    }

    public static VarArgsChecker create() {
        try {
            return Method.class.getMethod("isVarArgs", null) != null ? new VarArgsSupported() : new VarArgsFallback();
        } catch (NoSuchMethodException | SecurityException unused) {
            return new VarArgsFallback();
        }
    }

    public static final class VarArgsSupported extends VarArgsChecker {
        public VarArgsSupported() {
            super();
        }

        @Override
        public int getFixedParameterCount(Method method) {
            if (method.isVarArgs()) {
                // For a varargs method the last parameter is the array, so m(String, int,
                // Object...) gives 2; a method without varargs gives 0, not its parameter count.
                return method.getParameterTypes().length - 1;
            }
            return 0;
        }

        @Override
        public boolean isVarArgsMethod(Method method) {
            return method.isVarArgs();
        }
    }

    public static final class VarArgsFallback extends VarArgsChecker {
        public VarArgsFallback() {
            super();
        }

        @Override
        public int getFixedParameterCount(Method method) {
            return 0;
        }

        @Override
        public boolean isVarArgsMethod(Method method) {
            return false;
        }
    }
}
