/*
 * An immutable value holding the outcome of sending a message: a success flag, the ids of the user
 * and AI messages, three display and reply strings, an optional error, an API-key-missing flag, a
 * safety result, a list of engine outcomes, an optional sticker id and turn id, and a credit
 * count. It follows the Kotlin data class shape: a full constructor, a mask-driven constructor
 * that fills in defaults, copy and copy$default for altered copies, and equals, hashCode and
 * toString over all thirteen fields in declaration order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SendMessageResult {
   public final boolean success;
   public final long userMessageId;
   public final long aiMessageId;

   /**
    * This is the only field without a getter; being public, it is read directly.
    */
   public final String userDisplayText;

   public final String finalDisplay;

   public final String replyText;

   /**
    * Null when there is no error, which is also its default; hashCode counts a null error as 0.
    */
   public final String error;
   public final boolean apiKeyMissing;

   public final SafetyResult safetyResult;

   /**
    * Holds whatever list is passed in; copy hands the same reference to the new instance, so the
    * original and the copy share it.
    */
   public final List engineOutcomes;

   public final String stickerId;

   public final String turnId;
   public final int llmCredits;

   /**
    * Stores each argument exactly as given, without validation.
    */
   public SendMessageResult(boolean success, long userMessageId, long aiMessageId, String userDisplayText, String finalDisplay, String replyText, String error, boolean apiKeyMissing, SafetyResult safetyResult, List engineOutcomes, String stickerId, String turnId, int llmCredits) {
      super();
      this.success = success;
      this.userMessageId = userMessageId;
      this.aiMessageId = aiMessageId;
      this.userDisplayText = userDisplayText;
      this.finalDisplay = finalDisplay;
      this.replyText = replyText;
      this.error = error;
      this.apiKeyMissing = apiKeyMissing;
      this.safetyResult = safetyResult;
      this.engineOutcomes = engineOutcomes;
      this.stickerId = stickerId;
      this.turnId = turnId;
      this.llmCredits = llmCredits;
   }

   // Uses the default value for every parameter whose bit is set in defaultMask.
   public SendMessageResult(boolean success, long userMessageId, long aiMessageId, String userDisplayText, String finalDisplay, String replyText, String error, boolean apiKeyMissing, SafetyResult safetyResult, List engineOutcomes, String stickerId, String turnId, int llmCredits, int defaultMask, DefaultConstructorMarker marker) {
      // success has no default bit and is always taken as passed. Defaults are: ids -1, texts "",
      // error/stickerId/turnId null, apiKeyMissing false, SafetyResult.Success.INSTANCE, empty list, 0
      // credits. For example, a mask of 6 (2|4) sets both ids to -1.
      this(success, (defaultMask & 2) != 0 ? -1L : userMessageId, (defaultMask & 4) != 0 ? -1L : aiMessageId, (defaultMask & 8) != 0 ? "" : userDisplayText, (defaultMask & 16) != 0 ? "" : finalDisplay, (defaultMask & 32) != 0 ? "" : replyText, (defaultMask & 64) != 0 ? null : error, (defaultMask & 128) != 0 ? false : apiKeyMissing, (defaultMask & 256) != 0 ? SafetyResult.Success.INSTANCE : safetyResult, (defaultMask & 512) != 0 ? CollectionsKt.emptyList() : engineOutcomes, (defaultMask & 1024) != 0 ? null : stickerId, (defaultMask & 2048) != 0 ? null : turnId, (defaultMask & 4096) != 0 ? 0 : llmCredits);
   }

   // Copies the result, keeping the current value for every parameter whose bit is set in mask.
   public static SendMessageResult copy$default(SendMessageResult result, boolean success, long userMessageId, long aiMessageId, String userDisplayText, String finalDisplay, String replyText, String error, boolean apiKeyMissing, SafetyResult safetyResult, List engineOutcomes, String stickerId, String turnId, int llmCredits, int mask, Object unused) {
      // Bit 1 covers success here, even though the defaulting constructor has no bit for it. For
      // example, a mask of 8190 (every bit from 2 to 4096) keeps all current fields and takes only
      // the new success value.
      return result.copy((mask & 1) != 0 ? result.success : success, (mask & 2) != 0 ? result.userMessageId : userMessageId, (mask & 4) != 0 ? result.aiMessageId : aiMessageId, (mask & 8) != 0 ? result.userDisplayText : userDisplayText, (mask & 16) != 0 ? result.finalDisplay : finalDisplay, (mask & 32) != 0 ? result.replyText : replyText, (mask & 64) != 0 ? result.error : error, (mask & 128) != 0 ? result.apiKeyMissing : apiKeyMissing, (mask & 256) != 0 ? result.safetyResult : safetyResult, (mask & 512) != 0 ? result.engineOutcomes : engineOutcomes, (mask & 1024) != 0 ? result.stickerId : stickerId, (mask & 2048) != 0 ? result.turnId : turnId, (mask & 4096) != 0 ? result.llmCredits : llmCredits);
   }

   public final SendMessageResult copy(boolean success, long userMessageId, long aiMessageId, String userDisplayText, String finalDisplay, String replyText, String error, boolean apiKeyMissing, SafetyResult safetyResult, List engineOutcomes, String stickerId, String turnId, int llmCredits) {
      // No defaults apply at this point; copy$default resolves its mask before calling copy.
      return new SendMessageResult(success, userMessageId, aiMessageId, userDisplayText, finalDisplay, replyText, error, apiKeyMissing, safetyResult, engineOutcomes, stickerId, turnId, llmCredits);
   }

   public final boolean getSuccess() {
      return this.success;
   }

   public final long getUserMessageId() {
      return this.userMessageId;
   }

   public final long getAiMessageId() {
      return this.aiMessageId;
   }

   public final String getFinalDisplay() {
      return this.finalDisplay;
   }

   public final String getReplyText() {
      return this.replyText;
   }

   public final String getError() {
      return this.error;
   }

   public final boolean getApiKeyMissing() {
      return this.apiKeyMissing;
   }

   public final SafetyResult getSafetyResult() {
      return this.safetyResult;
   }

   public final List getEngineOutcomes() {
      return this.engineOutcomes;
   }

   public final String getStickerId() {
      return this.stickerId;
   }

   public final String getTurnId() {
      return this.turnId;
   }

   public final int getLlmCredits() {
      return this.llmCredits;
   }

   @Override
   public boolean equals(Object other) {
      // A reference to the same object is equal at once. Otherwise fields are compared in
      // declaration order and the first mismatch returns false; reference fields go through
      // Intrinsics.areEqual, which treats two nulls as equal.
      if (this == other) {
         return true;
      }
      if (!(other instanceof SendMessageResult)) {
         return false;
      }
      SendMessageResult result = (SendMessageResult)other;
      if (this.success != result.success) {
         return false;
      }
      if (this.userMessageId != result.userMessageId) {
         return false;
      }
      if (this.aiMessageId != result.aiMessageId) {
         return false;
      }
      if (!Intrinsics.areEqual(this.userDisplayText, result.userDisplayText)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.finalDisplay, result.finalDisplay)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.replyText, result.replyText)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.error, result.error)) {
         return false;
      }
      if (this.apiKeyMissing != result.apiKeyMissing) {
         return false;
      }
      if (!Intrinsics.areEqual(this.safetyResult, result.safetyResult)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.engineOutcomes, result.engineOutcomes)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.stickerId, result.stickerId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.turnId, result.turnId)) {
         return false;
      }
      return this.llmCredits == result.llmCredits;
   }

   @Override
   public int hashCode() {
      // Folds the same thirteen fields that equals compares with the usual multiply-by-31 step, so
      // equal results always hash equally.
      int result = Boolean.hashCode(this.success);
      result = result * 31 + Long.hashCode(this.userMessageId);
      result = result * 31 + Long.hashCode(this.aiMessageId);
      // userDisplayText, finalDisplay, replyText, safetyResult and engineOutcomes are dereferenced
      // with no null check, so hashing needs them non-null; the defaulting constructor supplies a
      // non-null value for each.
      result = result * 31 + this.userDisplayText.hashCode();
      result = result * 31 + this.finalDisplay.hashCode();
      result = result * 31 + this.replyText.hashCode();
      // error, stickerId and turnId may be null, and a null then contributes 0 before the next
      // multiply.
      result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
      result = result * 31 + Boolean.hashCode(this.apiKeyMissing);
      result = result * 31 + this.safetyResult.hashCode();
      result = result * 31 + this.engineOutcomes.hashCode();
      result = result * 31 + (this.stickerId == null ? 0 : this.stickerId.hashCode());
      result = result * 31 + (this.turnId == null ? 0 : this.turnId.hashCode());
      return result * 31 + Integer.hashCode(this.llmCredits);
   }

   @Override
   public String toString() {
      // Prints every field in declaration order, including the full reply text and error; the list
      // appears through its own toString.
      return "SendMessageResult(success=" + this.success + ", userMessageId=" + this.userMessageId + ", aiMessageId=" + this.aiMessageId + ", userDisplayText=" + this.userDisplayText + ", finalDisplay=" + this.finalDisplay + ", replyText=" + this.replyText + ", error=" + this.error + ", apiKeyMissing=" + this.apiKeyMissing + ", safetyResult=" + this.safetyResult + ", engineOutcomes=" + this.engineOutcomes + ", stickerId=" + this.stickerId + ", turnId=" + this.turnId + ", llmCredits=" + this.llmCredits + ")";
   }
}
