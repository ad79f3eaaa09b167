/*
 * Declares a navigation route argument of string type. A single shared instance serves as the
 * configuration function handed to the route's argument builder.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final  class MemoryWallArgument extends Lambda implements Function1 {

    public static final MemoryWallArgument INSTANCE = new MemoryWallArgument();

    public MemoryWallArgument() {
        super(1);
    }

    public final void defineArguments(NavArgumentBuilder navArgument) {
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
    }

    @Override
    public Object invoke(final Object config) {
        // The untyped receiver is cast to the argument builder before its type is set; the result
        // is always Unit.
        defineArguments((NavArgumentBuilder) config);
        return Unit.INSTANCE;
    }
}
