/*
 * Defines a protobuf-lite message that holds two nested MessageSchema parts and five string
 * fields, read through getters. The static block creates one shared default instance and passes it
 * to zzed.zzU together with this class. zzg then hands the runtime that default, fresh instances,
 * a MessageBuilder or the zzR schema result, depending on the selector.
 */
package unnamed;


import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class ChatMessage3 extends zzed implements zzfp {
   private static final ChatMessage3 DEFAULT_INSTANCE;
   private int bitField;
   private MessageSchema firstPart;
   private MessageSchema secondPart;
   /**
    * The strings start as "", so their getters on a fresh message return that literal and not
    * null.
    */
   private String text1 = "";
   private String text2 = "";
   private String text3 = "";
   private String text4 = "";
   private String text5 = "";

   static {
      ChatMessage3 instance = new ChatMessage3();
      DEFAULT_INSTANCE = instance;
      zzed.zzU(ChatMessage3.class, instance);
   }

   public static ChatMessage3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * This returns the very same shared object as getDefaultInstance; it does not make a new copy.
    */
   public static ChatMessage3 getDefaultInstanceCopy() {
      return DEFAULT_INSTANCE;
   }

   /**
    * An unset part falls back to MessageSchema.getDefaultInstance() instead of exposing the raw
    * null field.
    */
   public final MessageSchema getSecondPart() {
      MessageSchema part = this.secondPart;
      if (part == null) {
         part = MessageSchema.getDefaultInstance();
      }

      return part;
   }

   public final MessageSchema getFirstPart() {
      MessageSchema part = this.firstPart;
      if (part == null) {
         part = MessageSchema.getDefaultInstance();
      }

      return part;
   }

   public final String getText2() {
      return this.text2;
   }

   public final String getText3() {
      return this.text3;
   }

   // Protobuf-lite method dispatch; the selector is one-based
   @Override
   public final Object zzg(int method, Object arg, Object arg1) {
      // After the shift, selector 1 returns the byte 1, 3 the zzR result over the default
      // instance, 4 a fresh empty message, 5 a new MessageBuilder and 6 the shared default.
      // Selector 2 and all others return null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            return zzed.zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
         case 3:
            return new ChatMessage3();
         case 4:
            return new MessageBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public final String getText4() {
      return this.text4;
   }

   public final String getText5() {
      return this.text5;
   }

   public final String getText1() {
      return this.text1;
   }
}
