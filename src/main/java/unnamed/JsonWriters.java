package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.ComposerWithPrettyPrint;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public abstract class JsonWriters {
   public static final Composer create(InternalJsonWriter sb, Json json) {
      Intrinsics.checkNotNullParameter(sb, "sb");
      Intrinsics.checkNotNullParameter(json, "json");
      // ComposerWithPrettyPrint is used only when the configuration enables pretty printing;
      // otherwise a plain Composer.
      return json.getConfiguration().getPrettyPrint() ? new ComposerWithPrettyPrint(sb, json) : new Composer(sb);
   }
}
