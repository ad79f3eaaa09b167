/*
 * Shared options block for NavController.navigate. Applying it to the options builder turns on
 * single-top launching, so navigating to the destination already at the top of the back stack
 * reuses that entry instead of adding a copy.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;

public final class SingleTopOptions extends Lambda implements Function1 {
    public static final SingleTopOptions INSTANCE = new SingleTopOptions();

    public SingleTopOptions() {
        super(1);
    }

    /**
     * Rejects a null builder, then passes true to setLaunchSingleTop on it.
     */
    public final void configure(NavOptionsBuilder navOptions) {
        Intrinsics.checkNotNullParameter(navOptions, "$this$navigate");
        navOptions.setLaunchSingleTop(true);
    }

    @Override
    public Object invoke(Object obj) {
        configure((NavOptionsBuilder) obj);
        return Unit.INSTANCE;
    }
}
