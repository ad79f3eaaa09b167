/*
 * Marks a navigation argument as a string. The shared, stateless INSTANCE acts as a one-argument
 * Kotlin function that sets the type on the builder it receives.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CityArgument extends Lambda implements Function1 {
    public static final CityArgument INSTANCE = new CityArgument();

    public CityArgument() {
        super(1);
    }

    public final void configure(NavArgumentBuilder navArgument) {
        // A null builder throws here, before any type is set.
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the input to NavArgumentBuilder, so any other type fails with ClassCastException.
        // It returns Unit because the function type must produce a result.
        configure((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
