/*
 * A zero-argument function singleton that builds a kotlinx enum serializer with the serial name
 * "chat.anai.app.domain.relation.ConfirmationKind" and the constants from ChangeKind.values();
 * each invoke builds a new serializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class ConfirmationKindSerializerFactory extends Lambda implements Function0 {
   public static final ConfirmationKindSerializerFactory INSTANCE = new ConfirmationKindSerializerFactory();

   public ConfirmationKindSerializerFactory() {
      super(0);
   }

   @Override
   public final KSerializer invoke() {
      return EnumsKt.createSimpleEnumSerializer("chat.anai.app.domain.relation.ConfirmationKind", ChangeKind.values());
   }
}
