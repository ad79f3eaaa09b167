/*
 * Immutable holder that pairs a payload with the Coil DataSource it came from and a ready flag. No
 * argument is null-checked, and the fields can be read directly or through the getters.
 */
package unnamed;

import coil.decode.DataSource;

public final class TaggedResult {
   public final boolean ready;
   public final DataSource source;
   public final Object payload;
   public static final int DEFAULT_FLAG = 0;

   public TaggedResult(DataSource source, Object payload, boolean ready) {
      this.source = source;
      this.payload = payload;
      this.ready = ready;
   }

   public final boolean isReady() {
      return this.ready;
   }

   public final DataSource getSource() {
      return this.source;
   }

   public final Object getPayload() {
      return this.payload;
   }
}
