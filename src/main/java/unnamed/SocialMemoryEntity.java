/*
 * An immutable record that links agentA and agentB and holds a timestamp, a location, a summary,
 * the dialogue as a JSON string, a kind and a familiarity value. The type does no work beyond
 * holding these values. Equality, hashing and printing cover all nine instance fields in
 * declaration order, so two records with the same id but any other difference are unequal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SocialMemoryEntity {
   public static final int SCHEMA_VERSION = 0;
   private final String id;
   /**
    * Order matters: a record with agentA and agentB swapped does not equal this one, and it hashes
    * differently.
    */
   private final String agentA;
   private final String agentB;
   private final long timestamp;
   private final String location;
   private final String summary;
   /**
    * Kept as raw text; nothing here parses or checks it as JSON.
    */
   private final String dialogueJson;
   private final String kind;
   private final int familiarity;

   public SocialMemoryEntity(String id, String agentA, String agentB, long timestamp, String location, String summary, String dialogueJson, String kind, int familiarity) {
      super();
      this.id = id;
      this.agentA = agentA;
      this.agentB = agentB;
      this.timestamp = timestamp;
      this.location = location;
      this.summary = summary;
      this.dialogueJson = dialogueJson;
      this.kind = kind;
      this.familiarity = familiarity;
   }

   public final String getId() {
      return this.id;
   }

   public final String getAgentA() {
      return this.agentA;
   }

   public final String getAgentB() {
      return this.agentB;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final String getLocation() {
      return this.location;
   }

   public final String getSummary() {
      return this.summary;
   }

   public final String getDialogueJson() {
      return this.dialogueJson;
   }

   public final String getKind() {
      return this.kind;
   }

   public final int getFamiliarity() {
      return this.familiarity;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SocialMemoryEntity)) {
         return false;
      }
      SocialMemoryEntity entity = (SocialMemoryEntity)other;
      if (!Intrinsics.areEqual(this.id, entity.id)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.agentA, entity.agentA)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.agentB, entity.agentB)) {
         return false;
      }
      if (this.timestamp != entity.timestamp) {
         return false;
      }
      if (!Intrinsics.areEqual(this.location, entity.location)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.summary, entity.summary)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.dialogueJson, entity.dialogueJson)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.kind, entity.kind)) {
         return false;
      }
      return this.familiarity == entity.familiarity;
   }

   @Override
   public int hashCode() {
      // Every string field is dereferenced without a null check, so all eight of them must be
      // non-null for hashing, even though equals accepts nulls.
      int result = this.id.hashCode();
      result = result * 31 + this.agentA.hashCode();
      result = result * 31 + this.agentB.hashCode();
      result = result * 31 + Long.hashCode(this.timestamp);
      result = result * 31 + this.location.hashCode();
      result = result * 31 + this.summary.hashCode();
      result = result * 31 + this.dialogueJson.hashCode();
      result = result * 31 + this.kind.hashCode();
      return result * 31 + Integer.hashCode(this.familiarity);
   }

   @Override
   public String toString() {
      // The full dialogue JSON and summary appear in the output, so the printed form grows with
      // the dialogue.
      return "SocialMemoryEntity(id=" + this.id + ", agentA=" + this.agentA + ", agentB=" + this.agentB + ", timestamp=" + this.timestamp + ", location=" + this.location + ", summary=" + this.summary + ", dialogueJson=" + this.dialogueJson + ", kind=" + this.kind + ", familiarity=" + this.familiarity + ")";
   }
}
