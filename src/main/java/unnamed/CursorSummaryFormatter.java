/*
 * Renders a cursor as deviceId:ackedSeq for the HELLO line that FrameCodec.encodeHello joins with
 * commas.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CursorSummaryFormatter extends Lambda implements Function1 {
   public static final CursorSummaryFormatter INSTANCE = new CursorSummaryFormatter();

   public CursorSummaryFormatter() {
      super(1);
   }

   public final CharSequence format(SyncCursor it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // For example, device a with ackedSeq 7 becomes a:7.
      return it.getDeviceId() + ":" + it.getAckedSeq();
   }

   @Override
   public Object invoke(Object o) {
      return this.format((SyncCursor)o);
   }
}
