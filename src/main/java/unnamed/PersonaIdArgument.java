/*
 * Declares a navigation argument as a string. The shared INSTANCE is handed to navArgument for the
 * timeline route's personaId, and its invoke sets the builder's type to NavType.StringType.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PersonaIdArgument extends Lambda implements Function1 {
   public static final PersonaIdArgument INSTANCE = new PersonaIdArgument();

   public PersonaIdArgument() {
      super(1);
   }

   /**
    * Function1 bridge that casts the builder and returns Unit.
    */
   @Override
   public Object invoke(Object builder) {
      this.invoke((NavArgumentBuilder)builder);
      return Unit.INSTANCE;
   }

   /**
    * Sets only the type and leaves nullability and the default value as the builder has them.
    */
   public final void invoke(NavArgumentBuilder $this$navArgument) {
      Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
      $this$navArgument.setType(NavType.StringType);
   }
}
