/*
 * Value type for a sequenced, signed message from a device, holding an id, a sequence number, a
 * kind, raw payload bytes, a hex signature string and an at value. equals, hashCode and toString
 * treat the payload by content through Arrays. Companion.signingBytes builds a byte string from
 * the first four fields.
 */
package unnamed;

import kotlin.io.encoding.Base64;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Arrays;

public final class SyncEnvelope {
   public final String deviceId;
   public final long seq;
   public final EnvelopeKind kind;
   /**
    * The array is stored and returned exactly as passed in, so equality and hashing follow its
    * current contents.
    */
   public final byte[] payload;
   public final String sigHex;
   public final long at;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public SyncEnvelope(String deviceId, long seq, EnvelopeKind kind, byte[] payload, String sigHex, long at) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(kind, "kind");
      Intrinsics.checkNotNullParameter(payload, "payload");
      Intrinsics.checkNotNullParameter(sigHex, "sigHex");
      this.deviceId = deviceId;
      this.seq = seq;
      this.kind = kind;
      this.payload = payload;
      this.sigHex = sigHex;
      this.at = at;
   }

   public final String getDeviceId() {
      return this.deviceId;
   }

   public final long getSeq() {
      return this.seq;
   }

   public final EnvelopeKind getKind() {
      return this.kind;
   }

   public final byte[] getPayload() {
      return this.payload;
   }

   public final String getSigHex() {
      return this.sigHex;
   }

   public final long getAt() {
      return this.at;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SyncEnvelope)) {
         return false;
      } else {
         SyncEnvelope envelope = (SyncEnvelope)other;
         // Fields are compared in declaration order. payload is compared with Arrays.equals, so
         // two distinct arrays with the same bytes are equal, and kind is compared by reference.
         return !Intrinsics.areEqual(this.deviceId, envelope.deviceId) ? false : (this.seq != envelope.seq ? false : (this.kind != envelope.kind ? false : (!Arrays.equals(this.payload, envelope.payload) ? false : (!Intrinsics.areEqual(this.sigHex, envelope.sigHex) ? false : this.at == envelope.at))));
      }
   }

   @Override
   public int hashCode() {
      int result = this.deviceId.hashCode();
      result = result * 31 + Long.hashCode(this.seq);
      result = result * 31 + this.kind.hashCode();
      result = result * 31 + Arrays.hashCode(this.payload);
      result = result * 31 + this.sigHex.hashCode();
      return result * 31 + Long.hashCode(this.at);
   }

   @Override
   public String toString() {
      String deviceIdValue = this.deviceId;
      long seqValue = this.seq;
      EnvelopeKind kindValue = this.kind;
      String payloadText = Arrays.toString(this.payload);
      String sigHexValue = this.sigHex;
      long atValue = this.at;
      return "SyncEnvelope(deviceId=" + deviceIdValue + ", seq=" + seqValue + ", kind=" + kindValue + ", payload=" + payloadText + ", sigHex=" + sigHexValue + ", at=" + atValue + ")";
   }

   public static final class Companion {
      /**
       * Joins deviceId, seq, the kind's name() and the standard Base64 of payload with a vertical
       * bar between each, then encodes the text as UTF-8; sigHex and at are not included. For
       * example, deviceId d1, seq 7, a kind named K and payload bytes 1, 2, 3 give d1|7|K|AQID.
       */
      public final byte[] signingBytes(String deviceId, long seq, EnvelopeKind kind, byte[] payload) {
         Intrinsics.checkNotNullParameter(deviceId, "deviceId");
         Intrinsics.checkNotNullParameter(kind, "kind");
         Intrinsics.checkNotNullParameter(payload, "payload");
         return StringsKt.encodeToByteArray(deviceId + "|" + seq + "|" + kind.name() + "|" + Base64.Default.encode(payload, 0, payload.length));
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
