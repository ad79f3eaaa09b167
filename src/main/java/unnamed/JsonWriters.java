package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class JsonWriters {
   public static final JsonWriter create(JsonSink sb, Config json) {
      Intrinsics.checkNotNullParameter(sb, "sb");
      Intrinsics.checkNotNullParameter(json, "json");
      // PrettyJsonWriter is used only when the settings enable pretty printing; otherwise a plain
      // JsonWriter.
      return json.getSettings().isPrettyPrint() ? new PrettyJsonWriter(sb, json) : new JsonWriter(sb);
   }
}
