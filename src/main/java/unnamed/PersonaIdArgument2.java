/*
 * Marks a navigation route argument as a string. One shared instance is the callback the
 * navigation builder runs against that argument's builder.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PersonaIdArgument2 extends Lambda implements Function1 {

    public static final PersonaIdArgument2 INSTANCE = new PersonaIdArgument2();

    public PersonaIdArgument2() {
        super(1);
    }

    public final void defineArguments(NavArgumentBuilder navArgument) {
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
    }

    @Override
    public Object invoke(final Object config) {
        // The incoming object is cast to the argument builder and configured, and Unit is returned
        // to the caller.
        defineArguments((NavArgumentBuilder) config);
        return Unit.INSTANCE;
    }
}
