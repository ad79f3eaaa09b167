package unnamed;

public abstract class JsonWriters {
   public static final JsonWriter create(JsonSink sb, Config json) {
      xZ.h(sb, "sb");
      xZ.h(json, "json");
      // PrettyJsonWriter is used only when the settings enable pretty printing; otherwise a plain
      // JsonWriter.
      return json.getSettings().isPrettyPrint() ? new PrettyJsonWriter(sb, json) : new JsonWriter(sb);
   }
}
