/*
 * Converts sync frames between SyncFrame objects and text. encodeFrame writes a JSON object with
 * deviceId, at, sigHex and the cursors sorted by device id, escaping each string with
 * escapeJsonString. decodeFrame parses such a line with the shared Json instance and returns null
 * for any required field that is missing, empty or malformed. encodeHello builds a separate
 * pipe-delimited HELLO line as UTF-8 bytes, with cursors sorted the same way and rendered as
 * deviceId:ackedSeq.
 */
package unnamed;

import kotlin.ResultKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;

public final class FrameCodec {
   public static final FrameCodec INSTANCE = new FrameCodec();
   /**
    * Built with JsonConfigurer, which sets ignoreUnknownKeys, so extra fields in a frame do not
    * make parsing fail.
    */
   public static final Json json = JsonKt.Json(Json.Default, JsonConfigurer.INSTANCE);

   /**
    * Static entry point that lets CursorJsonFormatter reach escapeJsonString through the given
    * codec instance.
    */
   public static final String quoteJsonString(FrameCodec codec, String value) {
      return codec.escapeJsonString(value);
   }

   public final byte[] encodeHello(String deviceId, List cursors, long nowMs) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(cursors, "cursors");
      // Sorting first makes the line independent of list order; e.g. device b at 1000 with cursors
      // (z,3) and (a,1) gives HELLO|b|1000|a:1,z:3. A limit of -1 means no truncation, so the ...
      // marker never appears.
      return StringsKt.encodeToByteArray("HELLO|" + deviceId + "|" + nowMs + "|" + CollectionsKt.joinToString((Iterable)CollectionsKt.sortedWith((Iterable)cursors, new CursorComparator()), ",", "", "", -1, "...", CursorSummaryFormatter.INSTANCE));
   }

   public final SyncFrame decodeFrame(String line) {
      Intrinsics.checkNotNullParameter(line, "line");
      Object parsedRoot;
      // Any exception, including a root that is valid JSON but not an object, turns into a failure
      // value and then null instead of propagating.
      try {
         parsedRoot = JsonElementKt.getJsonObject(json.parseToJsonElement(line));
      } catch (Throwable e) {
         parsedRoot = ResultKt.createFailure(e);
      }

      JsonObject obj = (JsonObject) ((parsedRoot instanceof Result.Failure) ? null : parsedRoot);
      if (obj == null) {
         return null;
      }

      Object result;
      // Required fields are checked in turn and the first missing or empty one returns null;
      // conversion errors such as a non-array cursors value or a non-numeric ackedSeq are caught
      // below and also give null.
      try {
         JsonElement cursorsElement = obj.get("cursors");
         if (cursorsElement == null) {
            return null;
         }

         Iterable cursorsArr = (Iterable) JsonElementKt.getJsonArray(cursorsElement);
         if (cursorsArr == null) {
            return null;
         }

         // Pre-sized to the array's size when it is a Collection, otherwise to 10.
         ArrayList parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cursorsArr, 10));

         for (JsonElement el : (Iterable<JsonElement>) cursorsArr) {
            JsonObject cObj = JsonElementKt.getJsonObject(el);
            String cursorDeviceId = null;
            JsonElement idElement = cObj.get("deviceId");
            if (idElement != null) {
               JsonPrimitive idPrimitive = JsonElementKt.getJsonPrimitive(idElement);
               if (idPrimitive != null) {
                  String content = idPrimitive.getContent();
                  if (content != null) {
                     // An empty deviceId string counts as missing, just like an absent key.
                     cursorDeviceId = content.length() > 0 ? content : null;
                  }
               }
            }

            // One bad cursor rejects the whole frame, not only that entry.
            if (cursorDeviceId == null) {
               return null;
            }

            JsonElement seqElement = cObj.get("ackedSeq");
            if (seqElement == null) {
               return null;
            }

            JsonPrimitive seqPrimitive = JsonElementKt.getJsonPrimitive(seqElement);
            if (seqPrimitive == null) {
               return null;
            }

            // getLong throws on non-integer content, which the outer catch turns into null.
            long ackedSeq = JsonElementKt.getLong(seqPrimitive);
            parsed.add(new SyncCursor(cursorDeviceId, ackedSeq));
         }

         String deviceId = null;
         JsonElement deviceIdElement = obj.get("deviceId");
         if (deviceIdElement != null) {
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(deviceIdElement);
            if (primitive != null) {
               String content = primitive.getContent();
               if (content != null) {
                  deviceId = content.length() > 0 ? content : null;
               }
            }
         }

         if (deviceId == null) {
            return null;
         }

         String sigHex = null;
         JsonElement sigElement = obj.get("sigHex");
         if (sigElement != null) {
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(sigElement);
            if (primitive != null) {
               String content = primitive.getContent();
               if (content != null) {
                  // sigHex follows the same rule as deviceId: an empty string is treated as absent
                  // and rejects the frame.
                  sigHex = content.length() > 0 ? content : null;
               }
            }
         }

         if (sigHex == null) {
            return null;
         }

         JsonElement atElement = obj.get("at");
         if (atElement == null) {
            return null;
         }

         JsonPrimitive atPrimitive = JsonElementKt.getJsonPrimitive(atElement);
         if (atPrimitive == null) {
            return null;
         }

         // The timestamp must be an integer primitive; e.g. "at":"x" throws here and decoding
         // yields null.
         long at = JsonElementKt.getLong(atPrimitive);
         result = new SyncFrame(deviceId, parsed, sigHex, at);
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      // Malformed input ends as null through either the early returns or this failure check, so
      // callers get a SyncFrame or null.
      return (SyncFrame) ((result instanceof Result.Failure) ? null : result);
   }

   public final String encodeFrame(SyncFrame frame) {
      Intrinsics.checkNotNullParameter(frame, "frame");
      // Cursors are sorted by device id and wrapped in brackets with commas, e.g.
      // [{"deviceId":"a","ackedSeq":1}]; an empty list gives [].
      String cursors = CollectionsKt.joinToString((Iterable)CollectionsKt.sortedWith((Iterable)frame.getCursors(), new CursorDeviceIdComparator()), (CharSequence)",", (CharSequence)"[", (CharSequence)"]", -1, "...", CursorJsonFormatter.INSTANCE);
      // Fields are written as deviceId, at, sigHex, cursors; decodeFrame looks them up by key, so
      // this order does not matter when decoding.
      return "{\"deviceId\":" + this.escapeJsonString(frame.getDeviceId()) + ",\"at\":" + frame.getAt() + ",\"sigHex\":" + this.escapeJsonString(frame.getSigHex()) + ",\"cursors\":" + cursors + "}";
   }

   // Quotes the value as a JSON string literal, escaping quotes, backslashes and line breaks
   public final String escapeJsonString(String value) {
      StringBuilder sb = new StringBuilder();
      sb.append('"');
      int i = 0;

      // Only quote, backslash, newline, carriage return and tab are escaped; every other character
      // is copied as is, e.g. a"b becomes "a\"b".
      for(int length = value.length(); i < length; ++i) {
         char c = value.charAt(i);
         if (c == '"') {
            sb.append("\\\"");
         } else if (c == '\\') {
            sb.append("\\\\");
         } else if (c == '\n') {
            sb.append("\\n");
         } else if (c == '\r') {
            sb.append("\\r");
         } else if (c == '\t') {
            sb.append("\\t");
         } else {
            sb.append(c);
         }
      }

      sb.append('"');
      String result = sb.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
