/*
 * Turns one cursor into a compact JSON object for FrameCodec.encodeFrame, which joins these pieces
 * into its cursors array; the shared INSTANCE lets every join reuse one function object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CursorJsonFormatter extends Lambda implements Function1 {
   public static final CursorJsonFormatter INSTANCE = new CursorJsonFormatter();

   public CursorJsonFormatter() {
      super(1);
   }

   public final CharSequence format(SyncCursor cursor) {
      Intrinsics.checkNotNullParameter(cursor, "c");
      // The device id is escaped and quoted, while ackedSeq is written as a bare number, e.g.
      // device a with 5 becomes {"deviceId":"a","ackedSeq":5}.
      return "{\"deviceId\":" + FrameCodec.quoteJsonString(FrameCodec.INSTANCE, cursor.getDeviceId()) + ",\"ackedSeq\":" + cursor.getAckedSeq() + "}";
   }

   @Override
   public Object invoke(Object o) {
      return this.format((SyncCursor)o);
   }
}
