/*
 * A Kotlin function type that takes four untyped arguments and returns an untyped result.
 */
package unnamed;

import kotlin.Function;

public interface QuadFunction extends Function {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
