/*
 * Models timestamped events as value objects. An abstract base exposes a long time and a string
 * id, and each nested final subclass keeps its own payload in final fields that its constructor
 * sets once. Each subclass's full constructor first calls the base constructor with a null marker.
 * It then rejects null reference arguments through Kotlin's Intrinsics checks, so construction
 * either throws or yields a fully populated object. Equality, hashing and text output compare or
 * print each subclass's own fields one by one and never touch the base tag field. Several
 * subclasses add a mask-taking constructor that substitutes 0 for at and an empty string for id
 * before delegating to the checking constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Abstract root of the event types below. Apart from tag, the base keeps no per-event data. Each
 * subclass declares its own at and id fields and returns them through getAt and getId, so code
 * that handles a plain CityEvent can read only those two values and tag.
 */
public abstract class CityEvent {
   /**
    * Tag's initializer runs as part of this constructor. The marker constructor forwards here, so
    * the initializer runs once however the object is built.
    */
   public CityEvent() {

   }

   /**
    * Every subclass in this file calls this constructor and passes null for marker. The parameter
    * is never read. Delegating to this() means the field initializer for tag runs in the
    * no-argument constructor and not twice.
    */
   public CityEvent(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * Starts as an empty string and, being final, keeps that value for every instance. No subclass
    * here reads or assigns it, and no equals, hashCode or toString below includes it.
    */
   @NotNull
   public final String tag = "";

   /**
    * Each subclass returns its own at field unchanged. The mask constructors put 0 here when their
    * at bit is set, so a 0 may come either from the caller or from a filled default.
    */
   public abstract long getAt();

   /**
    * Each subclass returns its own id field. The constructors guarantee it is not null, but it may
    * be an empty string when a mask constructor filled it. Nothing in this file checks that ids
    * are unique.
    */
   @NotNull
   public abstract String getId();

   /**
    * Carries two area strings, fromAoi and toAoi, a mode string and a long etaSec, alongside at
    * and id. All six fields take part in equals, hashCode and toString.
    */
   public static final class MoveStart extends CityEvent {
      @NotNull
      public final String toAoi;
      @NotNull
      public final String mode;
      /**
       * Stored as passed, with no range check, so zero and negative values are accepted.
       */
      public final long etaSec;
      @NotNull
      public final String fromAoi;
      public final long at;
      @NotNull
      public final String id;

      /**
       * The super call must come first, so the four null checks run after the base object exists.
       * A null argument throws before any field of this class is assigned, and the exception names
       * the first null parameter in check order: toAoi, mode, fromAoi, id.
       */
      public MoveStart(@NotNull String toAoi, @NotNull String mode, long etaSec, @NotNull String fromAoi, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(toAoi, "toAoi");
         Intrinsics.checkNotNullParameter(mode, "mode");
         Intrinsics.checkNotNullParameter(fromAoi, "fromAoi");
         Intrinsics.checkNotNullParameter(id, "id");
         this.toAoi = toAoi;
         this.mode = mode;
         this.etaSec = etaSec;
         this.fromAoi = fromAoi;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public MoveStart(String toAoi, String mode, long etaSec, String fromAoi, long at, String id, int mask, DefaultConstructorMarker marker) {
         // Each bit equals 1 shifted by the parameter's position. fromAoi is the fourth parameter
         // (position 3), so it uses 8; at uses 16 and id uses 32. For example, mask 48 sets at to
         // 0 and id to an empty string and keeps the fromAoi that was passed. Bits 1, 2 and 4 are
         // never tested, so toAoi, mode and etaSec always come from the caller.
         // This delegates to the checking constructor. A null toAoi or mode still throws here, and
         // so does a null fromAoi whose bit is clear. The marker argument is never read.
         this(toAoi, mode, etaSec, ((mask & 8) != 0 ? "" : fromAoi), ((mask & 16) != 0 ? 0L : at), ((mask & 32) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final long getEtaSec() {
         return this.etaSec;
      }

      @NotNull
      public final String getFromAoi() {
         return this.fromAoi;
      }

      @NotNull
      public final String getMode() {
         return this.mode;
      }

      @NotNull
      public final String getToAoi() {
         return this.toAoi;
      }

      /**
       * Checks identity first, then type. Because MoveStart is final, instanceof admits only
       * MoveStart, and a null argument fails it and returns false. Fields are then compared in
       * declaration order, and the first mismatch returns false. Intrinsics.areEqual on the
       * strings behaves like String.equals here because the constructor already excluded nulls.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.MoveStart)) {
            return false;
         } else {
            CityEvent.MoveStart that = (CityEvent.MoveStart)other;
            if (!Intrinsics.areEqual(this.toAoi, that.toAoi)) {
               return false;
            } else if (!Intrinsics.areEqual(this.mode, that.mode)) {
               return false;
            } else if (this.etaSec != that.etaSec) {
               return false;
            } else if (!Intrinsics.areEqual(this.fromAoi, that.fromAoi)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      /**
       * Folds the six field hashes with multiplier 31, over the same fields equals compares, so
       * equal events hash equally. Example: toAoi "A" (65), mode "B" (66), etaSec 0, fromAoi "A",
       * at 0 and id "B" give 2081, then 64511, then 1999906, then 61997086, and finally
       * 1921909732. Larger values wrap silently in int arithmetic.
       */
      @Override
      public int hashCode() {
         var result = this.toAoi.hashCode();
         // Long.hashCode(v) is (int)(v ^ (v >>> 32)), so an etaSec of -1 hashes to 0, the same as
         // 0. Equals still tells the two apart.
         result = ((result * 31 + this.mode.hashCode()) * 31 + Long.hashCode(this.etaSec)) * 31 + this.fromAoi.hashCode();
         return (result * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Lists the fields in declaration order. Strings are inserted without quotes or escaping.
         return "MoveStart(toAoi=" + this.toAoi + ", mode=" + this.mode + ", etaSec=" + this.etaSec + ", fromAoi=" + this.fromAoi + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Carries a target area string, a double progress and an atAoi string, plus at and id.
    */
   public static final class MoveCanceled extends CityEvent {
      @NotNull
      public final String toAoi;
      /**
       * No range is enforced. NaN is accepted, and because equals uses Double.compare, two events
       * that both hold NaN still compare equal.
       */
      public final double progress;
      @NotNull
      public final String atAoi;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Progress is a primitive and needs no check. The three strings are checked in parameter
       * order, so with both toAoi and id null the exception reports toAoi.
       */
      public MoveCanceled(@NotNull String toAoi, double progress, @NotNull String atAoi, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(toAoi, "toAoi");
         Intrinsics.checkNotNullParameter(atAoi, "atAoi");
         Intrinsics.checkNotNullParameter(id, "id");
         this.toAoi = toAoi;
         this.progress = progress;
         this.atAoi = atAoi;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public MoveCanceled(String toAoi, double progress, String atAoi, long at, String id, int mask, DefaultConstructorMarker marker) {
         // at is the fourth parameter, so it uses bit 8, and id uses bit 16. progress and atAoi
         // have no default and are always taken as passed, even if a lower bit is set.
         // Nulls are still rejected by the delegated constructor for toAoi and atAoi, and for id
         // when bit 16 is clear.
         this(toAoi, progress, atAoi, ((mask & 8) != 0 ? 0L : at), ((mask & 16) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getAtAoi() {
         return this.atAoi;
      }

      public final double getProgress() {
         return this.progress;
      }

      @NotNull
      public final String getToAoi() {
         return this.toAoi;
      }

      /**
       * Progress goes through Double.compare rather than ==. So 0.0 and -0.0 count as different
       * and NaN matches NaN, which keeps equals consistent with the Double.hashCode used in
       * hashCode.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.MoveCanceled)) {
            return false;
         } else {
            CityEvent.MoveCanceled that = (CityEvent.MoveCanceled)other;
            if (!Intrinsics.areEqual(this.toAoi, that.toAoi)) {
               return false;
            } else if (Double.compare(this.progress, that.progress) != 0) {
               return false;
            } else if (!Intrinsics.areEqual(this.atAoi, that.atAoi)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      /**
       * Example: toAoi "A", progress 0.0 (hash 0), atAoi "B", at 0 and id "A" fold to 2015, then
       * 62531, then 1938461, and finally 60092356.
       */
      @Override
      public int hashCode() {
         var result = this.toAoi.hashCode();
         result = (result * 31 + Double.hashCode(this.progress)) * 31 + this.atAoi.hashCode();
         return (result * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Doubles are concatenated through their standard string form, so progress 0.5 prints as
         // 0.5 and NaN prints as NaN.
         return "MoveCanceled(toAoi=" + this.toAoi + ", progress=" + this.progress + ", atAoi=" + this.atAoi + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Holds one area string plus at and id, the smallest payload in this file apart from classes
    * with a single numeric or id field.
    */
   public static final class Arrive extends CityEvent {
      @NotNull
      public final String atAoi;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Only atAoi and id need checks. A null in either throws before the fields are assigned.
       */
      public Arrive(@NotNull String atAoi, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(atAoi, "atAoi");
         Intrinsics.checkNotNullParameter(id, "id");
         this.atAoi = atAoi;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public Arrive(String atAoi, long at, String id, int mask, DefaultConstructorMarker marker) {
         // Here at sits at position 1, so its bit is 2, and id's bit is 4. Bit 1 is never tested,
         // so atAoi always comes from the caller, and a null atAoi still throws in the delegated
         // constructor. Mask 2 gives at 0 with the caller's id, and mask 6 gives at 0 with an
         // empty id. The marker is ignored.
         this(atAoi, ((mask & 2) != 0 ? 0L : at), ((mask & 4) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getAtAoi() {
         return this.atAoi;
      }

      /**
       * Compares atAoi, then at, then id, and returns false at the first difference. A non-Arrive
       * argument, including null, fails the instanceof test.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.Arrive)) {
            return false;
         } else {
            CityEvent.Arrive that = (CityEvent.Arrive)other;
            if (!Intrinsics.areEqual(this.atAoi, that.atAoi)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      /**
       * Example: Arrive("A", 5, "B") hashes to (65 * 31 + 5) * 31 + 66 = 62686.
       */
      @Override
      public int hashCode() {
         return (this.atAoi.hashCode() * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Prints the three fields in declaration order, with the strings unquoted.
         return "Arrive(atAoi=" + this.atAoi + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Carries four strings, three double deltas, a long cashDelta and an int durationMin, next to
    * at and id. It has no mask constructor, so every argument, including at and id, must be given.
    */
   public static final class VisitPoi extends CityEvent {
      @NotNull
      public final String poiId;
      @NotNull
      public final String poiName;
      @NotNull
      public final String verb;
      @NotNull
      public final String zh;
      /**
       * MoodDelta, energyDelta and hungerDelta are stored unchecked, so any double, including
       * negative, infinite or NaN, is accepted.
       */
      public final double moodDelta;
      public final double energyDelta;
      public final double hungerDelta;
      /**
       * A long, unlike the three double deltas, so equals compares it with == and hashCode uses
       * Long.hashCode.
       */
      public final long cashDelta;
      /**
       * Stored as passed. Zero and negative values are accepted.
       */
      public final int durationMin;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Five strings are checked in parameter order: poiId, poiName, verb, zh, id. The six numeric
       * arguments are primitives and pass through unchecked.
       */
      public VisitPoi(@NotNull String poiId, @NotNull String poiName, @NotNull String verb, @NotNull String zh, double moodDelta, double energyDelta, double hungerDelta, long cashDelta, int durationMin, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(poiId, "poiId");
         Intrinsics.checkNotNullParameter(poiName, "poiName");
         Intrinsics.checkNotNullParameter(verb, "verb");
         Intrinsics.checkNotNullParameter(zh, "zh");
         Intrinsics.checkNotNullParameter(id, "id");
         this.poiId = poiId;
         this.poiName = poiName;
         this.verb = verb;
         this.zh = zh;
         this.moodDelta = moodDelta;
         this.energyDelta = energyDelta;
         this.hungerDelta = hungerDelta;
         this.cashDelta = cashDelta;
         this.durationMin = durationMin;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final long getCashDelta() {
         return this.cashDelta;
      }

      public final int getDurationMin() {
         return this.durationMin;
      }

      public final double getEnergyDelta() {
         return this.energyDelta;
      }

      public final double getHungerDelta() {
         return this.hungerDelta;
      }

      public final double getMoodDelta() {
         return this.moodDelta;
      }

      @NotNull
      public final String getPoiId() {
         return this.poiId;
      }

      @NotNull
      public final String getPoiName() {
         return this.poiName;
      }

      @NotNull
      public final String getVerb() {
         return this.verb;
      }

      @NotNull
      public final String getZh() {
         return this.zh;
      }

      /**
       * Eleven comparisons run in field declaration order. The four strings come first, so events
       * with different poiId are rejected before any double is compared. The doubles use
       * Double.compare, the long and the int use ==.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.VisitPoi)) {
            return false;
         } else {
            CityEvent.VisitPoi that = (CityEvent.VisitPoi)other;
            if (!Intrinsics.areEqual(this.poiId, that.poiId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.poiName, that.poiName)) {
               return false;
            } else if (!Intrinsics.areEqual(this.verb, that.verb)) {
               return false;
            } else if (!Intrinsics.areEqual(this.zh, that.zh)) {
               return false;
            } else if (Double.compare(this.moodDelta, that.moodDelta) != 0) {
               return false;
            } else if (Double.compare(this.energyDelta, that.energyDelta) != 0) {
               return false;
            } else if (Double.compare(this.hungerDelta, that.hungerDelta) != 0) {
               return false;
            } else if (this.cashDelta != that.cashDelta) {
               return false;
            } else if (this.durationMin != that.durationMin) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      /**
       * Integer.hashCode(durationMin) is the value itself. A durationMin of 30 adds 30 at its
       * step, and the two later multiplications by 31 (for at and id) scale that to 30 * 961 =
       * 28830 before wrapping.
       */
      @Override
      public int hashCode() {
         var result = this.poiId.hashCode();
         result = (result * 31 + this.poiName.hashCode()) * 31 + this.verb.hashCode();
         result = ((((result * 31 + this.zh.hashCode()) * 31 + Double.hashCode(this.moodDelta)) * 31 + Double.hashCode(this.energyDelta)) * 31 + Double.hashCode(this.hungerDelta)) * 31 + Long.hashCode(this.cashDelta);
         return ((result * 31 + Integer.hashCode(this.durationMin)) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // The three doubles print with a decimal point (0.0, not 0), while cashDelta and
         // durationMin print as plain integers.
         return "VisitPoi(poiId=" + this.poiId + ", poiName=" + this.poiName + ", verb=" + this.verb + ", zh=" + this.zh + ", moodDelta=" + this.moodDelta + ", energyDelta=" + this.energyDelta + ", hungerDelta=" + this.hungerDelta + ", cashDelta=" + this.cashDelta + ", durationMin=" + this.durationMin + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Eight strings plus at and id. It has no mask constructor, so callers always supply at and id.
    */
   public static final class Eavesdropped extends CityEvent {
      @NotNull
      public final String otherAgentId;
      @NotNull
      public final String otherAgentName;
      @NotNull
      public final String otherAgentLabel;
      @NotNull
      public final String location;
      @NotNull
      public final String summary;
      @NotNull
      public final String source;
      @NotNull
      public final String userAlias;
      /**
       * Kept as a plain String. Nothing here parses or validates it, so any text is accepted, and
       * equals compares it character by character.
       */
      @NotNull
      public final String dialogueJson;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Nine null checks, one per String parameter, run in parameter order. At is the only
       * primitive.
       */
      public Eavesdropped(@NotNull String otherAgentId, @NotNull String otherAgentName, @NotNull String otherAgentLabel, @NotNull String location, @NotNull String summary, @NotNull String source, @NotNull String userAlias, @NotNull String dialogueJson, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(otherAgentId, "otherAgentId");
         Intrinsics.checkNotNullParameter(otherAgentName, "otherAgentName");
         Intrinsics.checkNotNullParameter(otherAgentLabel, "otherAgentLabel");
         Intrinsics.checkNotNullParameter(location, "location");
         Intrinsics.checkNotNullParameter(summary, "summary");
         Intrinsics.checkNotNullParameter(source, "source");
         Intrinsics.checkNotNullParameter(userAlias, "userAlias");
         Intrinsics.checkNotNullParameter(dialogueJson, "dialogueJson");
         Intrinsics.checkNotNullParameter(id, "id");
         this.otherAgentId = otherAgentId;
         this.otherAgentName = otherAgentName;
         this.otherAgentLabel = otherAgentLabel;
         this.location = location;
         this.summary = summary;
         this.source = source;
         this.userAlias = userAlias;
         this.dialogueJson = dialogueJson;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getDialogueJson() {
         return this.dialogueJson;
      }

      @NotNull
      public final String getLocation() {
         return this.location;
      }

      @NotNull
      public final String getOtherAgentId() {
         return this.otherAgentId;
      }

      @NotNull
      public final String getOtherAgentLabel() {
         return this.otherAgentLabel;
      }

      @NotNull
      public final String getOtherAgentName() {
         return this.otherAgentName;
      }

      @NotNull
      public final String getSource() {
         return this.source;
      }

      @NotNull
      public final String getSummary() {
         return this.summary;
      }

      @NotNull
      public final String getUserAlias() {
         return this.userAlias;
      }

      /**
       * DialogueJson is compared after the seven other strings, so a long dialogue string is
       * scanned only when every earlier field already matches.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.Eavesdropped)) {
            return false;
         } else {
            CityEvent.Eavesdropped that = (CityEvent.Eavesdropped)other;
            if (!Intrinsics.areEqual(this.otherAgentId, that.otherAgentId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.otherAgentName, that.otherAgentName)) {
               return false;
            } else if (!Intrinsics.areEqual(this.otherAgentLabel, that.otherAgentLabel)) {
               return false;
            } else if (!Intrinsics.areEqual(this.location, that.location)) {
               return false;
            } else if (!Intrinsics.areEqual(this.summary, that.summary)) {
               return false;
            } else if (!Intrinsics.areEqual(this.source, that.source)) {
               return false;
            } else if (!Intrinsics.areEqual(this.userAlias, that.userAlias)) {
               return false;
            } else if (!Intrinsics.areEqual(this.dialogueJson, that.dialogueJson)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      /**
       * Ten fields fold through three statements. The split into assignments doesn't change the
       * value: it is the same 31-based fold in field order. String caches its hash per instance,
       * so only the first call on a given dialogueJson walks all its characters.
       */
      @Override
      public int hashCode() {
         var result = this.otherAgentId.hashCode();
         result = (((result * 31 + this.otherAgentName.hashCode()) * 31 + this.otherAgentLabel.hashCode()) * 31 + this.location.hashCode()) * 31 + this.summary.hashCode();
         result = (((result * 31 + this.source.hashCode()) * 31 + this.userAlias.hashCode()) * 31 + this.dialogueJson.hashCode()) * 31 + Long.hashCode(this.at);
         return result * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Embeds every string whole, dialogueJson included, so the output grows with the
         // dialogue. Nothing is truncated.
         return "Eavesdropped(otherAgentId=" + this.otherAgentId + ", otherAgentName=" + this.otherAgentName + ", otherAgentLabel=" + this.otherAgentLabel + ", location=" + this.location + ", summary=" + this.summary + ", source=" + this.source + ", userAlias=" + this.userAlias + ", dialogueJson=" + this.dialogueJson + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Same shape as Eavesdropped minus source and userAlias, with the other-party strings named
    * withAgent, withName and withLabel. The two are separate final types, so a SocialEncounter
    * never equals an Eavesdropped, even with matching strings.
    */
   public static final class SocialEncounter extends CityEvent {
      @NotNull
      public final String withAgent;
      @NotNull
      public final String withName;
      @NotNull
      public final String withLabel;
      @NotNull
      public final String location;
      @NotNull
      public final String summary;
      @NotNull
      public final String dialogueJson;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Seven strings are checked in parameter order. A call that swaps two of the consecutive
       * String arguments compiles and stores them swapped.
       */
      public SocialEncounter(@NotNull String withAgent, @NotNull String withName, @NotNull String withLabel, @NotNull String location, @NotNull String summary, @NotNull String dialogueJson, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(withAgent, "withAgent");
         Intrinsics.checkNotNullParameter(withName, "withName");
         Intrinsics.checkNotNullParameter(withLabel, "withLabel");
         Intrinsics.checkNotNullParameter(location, "location");
         Intrinsics.checkNotNullParameter(summary, "summary");
         Intrinsics.checkNotNullParameter(dialogueJson, "dialogueJson");
         Intrinsics.checkNotNullParameter(id, "id");
         this.withAgent = withAgent;
         this.withName = withName;
         this.withLabel = withLabel;
         this.location = location;
         this.summary = summary;
         this.dialogueJson = dialogueJson;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getDialogueJson() {
         return this.dialogueJson;
      }

      @NotNull
      public final String getLocation() {
         return this.location;
      }

      @NotNull
      public final String getSummary() {
         return this.summary;
      }

      @NotNull
      public final String getWithAgent() {
         return this.withAgent;
      }

      @NotNull
      public final String getWithLabel() {
         return this.withLabel;
      }

      @NotNull
      public final String getWithName() {
         return this.withName;
      }

      /**
       * Compares in declaration order, from withAgent to id. DialogueJson comes last among the
       * strings, so it is read only when the shorter fields match.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.SocialEncounter)) {
            return false;
         } else {
            CityEvent.SocialEncounter that = (CityEvent.SocialEncounter)other;
            if (!Intrinsics.areEqual(this.withAgent, that.withAgent)) {
               return false;
            } else if (!Intrinsics.areEqual(this.withName, that.withName)) {
               return false;
            } else if (!Intrinsics.areEqual(this.withLabel, that.withLabel)) {
               return false;
            } else if (!Intrinsics.areEqual(this.location, that.location)) {
               return false;
            } else if (!Intrinsics.areEqual(this.summary, that.summary)) {
               return false;
            } else if (!Intrinsics.areEqual(this.dialogueJson, that.dialogueJson)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      /**
       * Equivalent to the 31-based fold over the eight fields in declaration order, with int
       * overflow wrapping. Splitting the expression across statements has no effect on the result.
       */
      @Override
      public int hashCode() {
         var result = this.withAgent.hashCode();
         result = (((result * 31 + this.withName.hashCode()) * 31 + this.withLabel.hashCode()) * 31 + this.location.hashCode()) * 31 + this.summary.hashCode();
         return ((result * 31 + this.dialogueJson.hashCode()) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Lists all eight fields in declaration order. DialogueJson is included in full.
         return "SocialEncounter(withAgent=" + this.withAgent + ", withName=" + this.withName + ", withLabel=" + this.withLabel + ", location=" + this.location + ", summary=" + this.summary + ", dialogueJson=" + this.dialogueJson + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A single text string with at and id. It shares its shape with StatusNote, but the two are
    * separate final types, so their instances never compare equal.
    */
   public static final class MoodNote extends CityEvent {
      @NotNull
      public final String text;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Text and id are the only reference parameters and both are checked. An empty text is
       * accepted.
       */
      public MoodNote(@NotNull String text, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(text, "text");
         Intrinsics.checkNotNullParameter(id, "id");
         this.text = text;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public MoodNote(String text, long at, String id, int mask, DefaultConstructorMarker marker) {
         // Bits 2 and 4 select the defaults for at and id, and text always comes from the caller.
         // Mask 4 keeps the caller's at and empties id. Mask 0 passes all three through unchanged.
         this(text, ((mask & 2) != 0 ? 0L : at), ((mask & 4) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getText() {
         return this.text;
      }

      /**
       * Compares text, then at, then id. An argument of another CityEvent subclass fails
       * instanceof, even one with identical fields.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.MoodNote)) {
            return false;
         } else {
            CityEvent.MoodNote that = (CityEvent.MoodNote)other;
            if (!Intrinsics.areEqual(this.text, that.text)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Example: MoodNote("A", 1, "A") hashes to (65 * 31 + 1) * 31 + 65 = 62561.
         return (this.text.hashCode() * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "MoodNote(text=" + this.text + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A need string with a double delta, plus at and id.
    */
   public static final class NeedSatisfy extends CityEvent {
      @NotNull
      public final String need;
      /**
       * Stored unchecked. Negative, infinite and NaN values are accepted.
       */
      public final double delta;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Need and id are checked. Delta is a primitive.
       */
      public NeedSatisfy(@NotNull String need, double delta, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(need, "need");
         Intrinsics.checkNotNullParameter(id, "id");
         this.need = need;
         this.delta = delta;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public NeedSatisfy(String need, double delta, long at, String id, int mask, DefaultConstructorMarker marker) {
         // Here at is the third parameter (position 2), so it uses bit 4, and id uses bit 8. Bits
         // 1 and 2 are not tested, so need and delta always come from the caller. Mask 12 fills
         // both defaults.
         this(need, delta, ((mask & 4) != 0 ? 0L : at), ((mask & 8) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final double getDelta() {
         return this.delta;
      }

      @NotNull
      public final String getNeed() {
         return this.need;
      }

      /**
       * Delta goes through Double.compare, so 0.0 and -0.0 are unequal, matching their different
       * Double.hashCode values.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.NeedSatisfy)) {
            return false;
         } else {
            CityEvent.NeedSatisfy that = (CityEvent.NeedSatisfy)other;
            if (!Intrinsics.areEqual(this.need, that.need)) {
               return false;
            } else if (Double.compare(this.delta, that.delta) != 0) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Double.hashCode(1.0) is 1072693248, the high and low words of its bit pattern XORed. A
         // need of "A" with delta 1.0 therefore starts from 65 * 31 + 1072693248 before the at and
         // id steps wrap the sum.
         return ((this.need.hashCode() * 31 + Double.hashCode(this.delta)) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "NeedSatisfy(need=" + this.need + ", delta=" + this.delta + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A long delta with a reason string, plus at and id.
    */
   public static final class CashDelta extends CityEvent {
      /**
       * A long with no sign check, so negative values are accepted.
       */
      public final long delta;
      @NotNull
      public final String reason;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Reason and id are checked. Delta and at are primitives.
       */
      public CashDelta(long delta, @NotNull String reason, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(reason, "reason");
         Intrinsics.checkNotNullParameter(id, "id");
         this.delta = delta;
         this.reason = reason;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public CashDelta(long delta, String reason, long at, String id, int mask, DefaultConstructorMarker marker) {
         // At is at position 2 (bit 4) and id at position 3 (bit 8). Bits 1 and 2 are never
         // tested, so delta and reason always come from the caller. Mask 8 keeps the caller's at
         // and empties id.
         this(delta, reason, ((mask & 4) != 0 ? 0L : at), ((mask & 8) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final long getDelta() {
         return this.delta;
      }

      @NotNull
      public final String getReason() {
         return this.reason;
      }

      /**
       * Delta is compared first with ==, before the string comparisons.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.CashDelta)) {
            return false;
         } else {
            CityEvent.CashDelta that = (CityEvent.CashDelta)other;
            if (this.delta != that.delta) {
               return false;
            } else if (!Intrinsics.areEqual(this.reason, that.reason)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Long.hashCode(1L << 32) is 1, the same as for delta 1, so those two deltas collide in
         // the first step. Equals still separates them.
         return ((Long.hashCode(this.delta) * 31 + this.reason.hashCode()) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Delta prints as a plain integer, and reason appears unquoted.
         return "CashDelta(delta=" + this.delta + ", reason=" + this.reason + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A long delta with at and id only. It has no reason string, unlike CashDelta.
    */
   public static final class SavingsDelta extends CityEvent {
      public final long delta;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Only id needs a null check, because both longs are primitives.
       */
      public SavingsDelta(long delta, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(id, "id");
         this.delta = delta;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public SavingsDelta(long delta, long at, String id, int mask, DefaultConstructorMarker marker) {
         // Mask 2 sets at to 0 and keeps the caller's id. Mask 4 keeps at and empties id. Delta is
         // never defaulted.
         this(delta, ((mask & 2) != 0 ? 0L : at), ((mask & 4) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final long getDelta() {
         return this.delta;
      }

      /**
       * Compares delta, then at, both with ==, and then id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.SavingsDelta)) {
            return false;
         } else {
            CityEvent.SavingsDelta that = (CityEvent.SavingsDelta)other;
            if (this.delta != that.delta) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Example: delta 3, at 0 and id "A" hash to (3 * 31 + 0) * 31 + 65 = 2948.
         return (Long.hashCode(this.delta) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "SavingsDelta(delta=" + this.delta + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A long amount and a reason string, plus at and id.
    */
   public static final class SpendRejected extends CityEvent {
      /**
       * Stored unchecked. Zero and negative amounts are accepted.
       */
      public final long amount;
      @NotNull
      public final String reason;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Reason and id are checked in that order. Amount and at are primitives.
       */
      public SpendRejected(long amount, @NotNull String reason, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(reason, "reason");
         Intrinsics.checkNotNullParameter(id, "id");
         this.amount = amount;
         this.reason = reason;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public SpendRejected(long amount, String reason, long at, String id, int mask, DefaultConstructorMarker marker) {
         // Same bit layout as CashDelta: bit 4 fills at with 0, bit 8 fills id with an empty
         // string, and amount and reason always come from the caller.
         this(amount, reason, ((mask & 4) != 0 ? 0L : at), ((mask & 8) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final long getAmount() {
         return this.amount;
      }

      @NotNull
      public final String getReason() {
         return this.reason;
      }

      /**
       * Compares amount first with ==, then reason, at and id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.SpendRejected)) {
            return false;
         } else {
            CityEvent.SpendRejected that = (CityEvent.SpendRejected)other;
            if (this.amount != that.amount) {
               return false;
            } else if (!Intrinsics.areEqual(this.reason, that.reason)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // The fold starts from Long.hashCode(amount), so amount -1 and amount 0 both contribute 0
         // in that first step.
         return ((Long.hashCode(this.amount) * 31 + this.reason.hashCode()) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "SpendRejected(amount=" + this.amount + ", reason=" + this.reason + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Holds a PresenceState value, plus at and id.
    */
   public static final class PresenceChange extends CityEvent {
      /**
       * Must not be null. The constructor checks it like the strings elsewhere.
       */
      @NotNull
      public final PresenceState to;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Checks to, then id, after the base constructor runs.
       */
      public PresenceChange(@NotNull PresenceState to, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(to, "to");
         Intrinsics.checkNotNullParameter(id, "id");
         this.to = to;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public PresenceChange(PresenceState to, long at, String id, int mask, DefaultConstructorMarker marker) {
         // Bits 2 and 4 fill at and id. To always comes from the caller, so a null to still throws
         // in the delegated constructor.
         this(to, ((mask & 2) != 0 ? 0L : at), ((mask & 4) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final PresenceState getTo() {
         return this.to;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.PresenceChange)) {
            return false;
         } else {
            CityEvent.PresenceChange that = (CityEvent.PresenceChange)other;
            // to is compared by identity with !=, unlike every other object field in this file,
            // which goes through Intrinsics.areEqual. hashCode still calls to.hashCode(), so both
            // sides must agree for equal PresenceState values.
            if (this.to != that.to) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Combines to.hashCode() with the 31-based fold over at and id.
         return (this.to.hashCode() * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // To prints through its own toString, via string concatenation.
         return "PresenceChange(to=" + this.to + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A long untilMs and a label string, plus at and id.
    */
   public static final class BusyStart extends CityEvent {
      /**
       * No relation to at is enforced, so untilMs may be earlier than at, zero or negative.
       */
      public final long untilMs;
      @NotNull
      public final String label;
      public final long at;
      @NotNull
      public final String id;

      /**
       * This class has no mask constructor, so at and id must always be passed. Label and id are
       * checked for null.
       */
      public BusyStart(long untilMs, @NotNull String label, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(label, "label");
         Intrinsics.checkNotNullParameter(id, "id");
         this.untilMs = untilMs;
         this.label = label;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getLabel() {
         return this.label;
      }

      public final long getUntilMs() {
         return this.untilMs;
      }

      /**
       * Compares untilMs first, then label, at and id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.BusyStart)) {
            return false;
         } else {
            CityEvent.BusyStart that = (CityEvent.BusyStart)other;
            if (this.untilMs != that.untilMs) {
               return false;
            } else if (!Intrinsics.areEqual(this.label, that.label)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Example: untilMs 0, label "A", at 0 and id "B" give ((0 * 31 + 65) * 31 + 0) * 31 + 66
         // = 62531.
         return ((Long.hashCode(this.untilMs) * 31 + this.label.hashCode()) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Prints untilMs and at as raw longs. No time formatting is applied.
         return "BusyStart(untilMs=" + this.untilMs + ", label=" + this.label + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Four strings, slot, day, what and place, plus at and id.
    */
   public static final class MealEaten extends CityEvent {
      @NotNull
      public final String slot;
      /**
       * A plain string. No date parsing or format check happens here, so any text is accepted, and
       * equals compares it literally.
       */
      @NotNull
      public final String day;
      @NotNull
      public final String what;
      @NotNull
      public final String place;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Five strings checked in parameter order. All four payload parameters are Strings, so
       * transposing two of them compiles and stores them swapped.
       */
      public MealEaten(@NotNull String slot, @NotNull String day, @NotNull String what, @NotNull String place, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(slot, "slot");
         Intrinsics.checkNotNullParameter(day, "day");
         Intrinsics.checkNotNullParameter(what, "what");
         Intrinsics.checkNotNullParameter(place, "place");
         Intrinsics.checkNotNullParameter(id, "id");
         this.slot = slot;
         this.day = day;
         this.what = what;
         this.place = place;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getDay() {
         return this.day;
      }

      @NotNull
      public final String getPlace() {
         return this.place;
      }

      @NotNull
      public final String getSlot() {
         return this.slot;
      }

      @NotNull
      public final String getWhat() {
         return this.what;
      }

      /**
       * Compares slot, day, what and place, then at and id, and stops at the first mismatch.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.MealEaten)) {
            return false;
         } else {
            CityEvent.MealEaten that = (CityEvent.MealEaten)other;
            if (!Intrinsics.areEqual(this.slot, that.slot)) {
               return false;
            } else if (!Intrinsics.areEqual(this.day, that.day)) {
               return false;
            } else if (!Intrinsics.areEqual(this.what, that.what)) {
               return false;
            } else if (!Intrinsics.areEqual(this.place, that.place)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Same 31-based fold as the other six-field classes, split across statements without
         // changing the value.
         var result = this.slot.hashCode();
         result = ((result * 31 + this.day.hashCode()) * 31 + this.what.hashCode()) * 31 + this.place.hashCode();
         return (result * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Prints all six fields in declaration order.
         return "MealEaten(slot=" + this.slot + ", day=" + this.day + ", what=" + this.what + ", place=" + this.place + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Field order here is slot, place, day, while MealEaten uses slot, day, what, place.
    * Constructor arguments follow the fields, so copying a call shape from one class to the other
    * compiles and silently swaps place and day.
    */
   public static final class MealPlanned extends CityEvent {
      @NotNull
      public final String slot;
      @NotNull
      public final String place;
      @NotNull
      public final String day;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Checks slot, place, day and id in that order.
       */
      public MealPlanned(@NotNull String slot, @NotNull String place, @NotNull String day, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(slot, "slot");
         Intrinsics.checkNotNullParameter(place, "place");
         Intrinsics.checkNotNullParameter(day, "day");
         Intrinsics.checkNotNullParameter(id, "id");
         this.slot = slot;
         this.place = place;
         this.day = day;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getDay() {
         return this.day;
      }

      @NotNull
      public final String getPlace() {
         return this.place;
      }

      @NotNull
      public final String getSlot() {
         return this.slot;
      }

      /**
       * Compares in declaration order, so place is checked before day.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.MealPlanned)) {
            return false;
         } else {
            CityEvent.MealPlanned that = (CityEvent.MealPlanned)other;
            if (!Intrinsics.areEqual(this.slot, that.slot)) {
               return false;
            } else if (!Intrinsics.areEqual(this.place, that.place)) {
               return false;
            } else if (!Intrinsics.areEqual(this.day, that.day)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Because place precedes day in the fold, swapping the two values normally changes the
         // hash, as equals would also report a difference.
         return (((this.slot.hashCode() * 31 + this.place.hashCode()) * 31 + this.day.hashCode()) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "MealPlanned(slot=" + this.slot + ", place=" + this.place + ", day=" + this.day + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A slot and a day string, plus at and id.
    */
   public static final class MealJoined extends CityEvent {
      @NotNull
      public final String slot;
      @NotNull
      public final String day;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Three strings are checked. Any text, including empty, is accepted for slot and day.
       */
      public MealJoined(@NotNull String slot, @NotNull String day, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(slot, "slot");
         Intrinsics.checkNotNullParameter(day, "day");
         Intrinsics.checkNotNullParameter(id, "id");
         this.slot = slot;
         this.day = day;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getDay() {
         return this.day;
      }

      @NotNull
      public final String getSlot() {
         return this.slot;
      }

      /**
       * Compares slot, day, at, then id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.MealJoined)) {
            return false;
         } else {
            CityEvent.MealJoined that = (CityEvent.MealJoined)other;
            if (!Intrinsics.areEqual(this.slot, that.slot)) {
               return false;
            } else if (!Intrinsics.areEqual(this.day, that.day)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Example: slot "A", day "B", at 0 and id "A" give 2081, then 64511, and finally 1999906.
         return ((this.slot.hashCode() * 31 + this.day.hashCode()) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "MealJoined(slot=" + this.slot + ", day=" + this.day + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * An int minutes field with at and id.
    */
   public static final class ExerciseDone extends CityEvent {
      /**
       * Stored unchecked. Zero and negative values are accepted.
       */
      public final int minutes;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Only id is a reference and needs a check.
       */
      public ExerciseDone(int minutes, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(id, "id");
         this.minutes = minutes;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public ExerciseDone(int minutes, long at, String id, int mask, DefaultConstructorMarker marker) {
         // Mask 6 gives at 0 and an empty id. Minutes always comes from the caller.
         this(minutes, ((mask & 2) != 0 ? 0L : at), ((mask & 4) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final int getMinutes() {
         return this.minutes;
      }

      /**
       * Compares minutes and at with ==, then id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.ExerciseDone)) {
            return false;
         } else {
            CityEvent.ExerciseDone that = (CityEvent.ExerciseDone)other;
            if (this.minutes != that.minutes) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Integer.hashCode returns the int itself. Example: minutes 20, at 0 and id "A" give (20
         // * 31 + 0) * 31 + 65 = 19285.
         return (Integer.hashCode(this.minutes) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "ExerciseDone(minutes=" + this.minutes + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A single text string with at and id. Structurally identical to MoodNote but a distinct type.
    */
   public static final class StatusNote extends CityEvent {
      @NotNull
      public final String text;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Text and id are checked. Empty text is accepted.
       */
      public StatusNote(@NotNull String text, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(text, "text");
         Intrinsics.checkNotNullParameter(id, "id");
         this.text = text;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public StatusNote(String text, long at, String id, int mask, DefaultConstructorMarker marker) {
         // Bits 2 and 4 fill at and id. Text is never defaulted, so a null text throws in the
         // delegated constructor.
         this(text, ((mask & 2) != 0 ? 0L : at), ((mask & 4) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getText() {
         return this.text;
      }

      /**
       * Only StatusNote arguments can match, so a MoodNote with the same text, at and id returns
       * false.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.StatusNote)) {
            return false;
         } else {
            CityEvent.StatusNote that = (CityEvent.StatusNote)other;
            if (!Intrinsics.areEqual(this.text, that.text)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Same formula as MoodNote's, so a MoodNote and a StatusNote with equal fields hash
         // equally while staying unequal.
         return (this.text.hashCode() * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "StatusNote(text=" + this.text + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A double boost with at and id.
    */
   public static final class Stimulant extends CityEvent {
      /**
       * Stored unchecked. Any double, including NaN, is accepted.
       */
      public final double boost;
      public final long at;
      @NotNull
      public final String id;

      /**
       * This class has no mask constructor despite having the same three-field shape as WalkAdd,
       * so at and id are always explicit.
       */
      public Stimulant(double boost, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(id, "id");
         this.boost = boost;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final double getBoost() {
         return this.boost;
      }

      /**
       * Boost uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.Stimulant)) {
            return false;
         } else {
            CityEvent.Stimulant that = (CityEvent.Stimulant)other;
            if (Double.compare(this.boost, that.boost) != 0) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Double.hashCode(boost) feeds the first step. A boost of 1.0 starts from 1072693248.
         return (Double.hashCode(this.boost) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "Stimulant(boost=" + this.boost + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A double value, a desc string and a long halfLifeMs, plus at and id.
    */
   public static final class MoodImpulse extends CityEvent {
      public final double value;
      @NotNull
      public final String desc;
      /**
       * Stored unchecked. Zero and negative values are accepted, and nothing in this class applies
       * it to value.
       */
      public final long halfLifeMs;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Desc and id are checked. The three numeric arguments are primitives.
       */
      public MoodImpulse(double value, @NotNull String desc, long halfLifeMs, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(desc, "desc");
         Intrinsics.checkNotNullParameter(id, "id");
         this.value = value;
         this.desc = desc;
         this.halfLifeMs = halfLifeMs;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getDesc() {
         return this.desc;
      }

      public final long getHalfLifeMs() {
         return this.halfLifeMs;
      }

      public final double getValue() {
         return this.value;
      }

      /**
       * Compares value with Double.compare first, then desc, halfLifeMs, at and id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.MoodImpulse)) {
            return false;
         } else {
            CityEvent.MoodImpulse that = (CityEvent.MoodImpulse)other;
            if (Double.compare(this.value, that.value) != 0) {
               return false;
            } else if (!Intrinsics.areEqual(this.desc, that.desc)) {
               return false;
            } else if (this.halfLifeMs != that.halfLifeMs) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Five-field 31-based fold starting from Double.hashCode(value). Int overflow wraps.
         return (((Double.hashCode(this.value) * 31 + this.desc.hashCode()) * 31 + Long.hashCode(this.halfLifeMs)) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Prints value with a decimal point and halfLifeMs as a raw long.
         return "MoodImpulse(value=" + this.value + ", desc=" + this.desc + ", halfLifeMs=" + this.halfLifeMs + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * An int newStreak and a rollDay string, plus at and id.
    */
   public static final class MealStreakRoll extends CityEvent {
      /**
       * Stored unchecked. Negative values are accepted.
       */
      public final int newStreak;
      @NotNull
      public final String rollDay;
      public final long at;
      @NotNull
      public final String id;

      /**
       * RollDay and id are checked. It has no mask constructor.
       */
      public MealStreakRoll(int newStreak, @NotNull String rollDay, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(rollDay, "rollDay");
         Intrinsics.checkNotNullParameter(id, "id");
         this.newStreak = newStreak;
         this.rollDay = rollDay;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final int getNewStreak() {
         return this.newStreak;
      }

      @NotNull
      public final String getRollDay() {
         return this.rollDay;
      }

      /**
       * Compares newStreak first with ==, then rollDay, at and id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.MealStreakRoll)) {
            return false;
         } else {
            CityEvent.MealStreakRoll that = (CityEvent.MealStreakRoll)other;
            if (this.newStreak != that.newStreak) {
               return false;
            } else if (!Intrinsics.areEqual(this.rollDay, that.rollDay)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Example: newStreak 2, rollDay "A", at 0 and id "B" give ((2 * 31 + 65) * 31 + 0) * 31 +
         // 66 = 122113.
         return ((Integer.hashCode(this.newStreak) * 31 + this.rollDay.hashCode()) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "MealStreakRoll(newStreak=" + this.newStreak + ", rollDay=" + this.rollDay + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Two ints and a double summarising counts and distance, with a rollDay string, at and id.
    */
   public static final class DailyRoll extends CityEvent {
      public final int yesterdayMealsCount;
      /**
       * Compared with Double.compare and hashed with Double.hashCode, unlike the two int fields
       * around it.
       */
      public final double yesterdayWalkMeters;
      public final int yesterdayExerciseMinutes;
      @NotNull
      public final String rollDay;
      public final long at;
      @NotNull
      public final String id;

      /**
       * YesterdayMealsCount and yesterdayExerciseMinutes are both int, so swapping those two
       * arguments compiles and stores them swapped. Only rollDay and id are null-checked.
       */
      public DailyRoll(int yesterdayMealsCount, double yesterdayWalkMeters, int yesterdayExerciseMinutes, @NotNull String rollDay, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(rollDay, "rollDay");
         Intrinsics.checkNotNullParameter(id, "id");
         this.yesterdayMealsCount = yesterdayMealsCount;
         this.yesterdayWalkMeters = yesterdayWalkMeters;
         this.yesterdayExerciseMinutes = yesterdayExerciseMinutes;
         this.rollDay = rollDay;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getRollDay() {
         return this.rollDay;
      }

      public final int getYesterdayExerciseMinutes() {
         return this.yesterdayExerciseMinutes;
      }

      public final int getYesterdayMealsCount() {
         return this.yesterdayMealsCount;
      }

      /**
       * Compares the three numbers in declaration order, then rollDay, at and id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.DailyRoll)) {
            return false;
         } else {
            CityEvent.DailyRoll that = (CityEvent.DailyRoll)other;
            if (this.yesterdayMealsCount != that.yesterdayMealsCount) {
               return false;
            } else if (Double.compare(this.yesterdayWalkMeters, that.yesterdayWalkMeters) != 0) {
               return false;
            } else if (this.yesterdayExerciseMinutes != that.yesterdayExerciseMinutes) {
               return false;
            } else if (!Intrinsics.areEqual(this.rollDay, that.rollDay)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      public final double getYesterdayWalkMeters() {
         return this.yesterdayWalkMeters;
      }

      @Override
      public int hashCode() {
         // Six-field fold starting from the meals count. The double contributes
         // Double.hashCode(yesterdayWalkMeters) at its step.
         var result = Integer.hashCode(this.yesterdayMealsCount);
         result = ((result * 31 + Double.hashCode(this.yesterdayWalkMeters)) * 31 + Integer.hashCode(this.yesterdayExerciseMinutes)) * 31 + this.rollDay.hashCode();
         return (result * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Prints all six fields. Both int counts print as plain integers, and the meters as a
         // double.
         return "DailyRoll(yesterdayMealsCount=" + this.yesterdayMealsCount + ", yesterdayWalkMeters=" + this.yesterdayWalkMeters + ", yesterdayExerciseMinutes=" + this.yesterdayExerciseMinutes + ", rollDay=" + this.rollDay + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A double healthValue with an evalDay string, plus at and id.
    */
   public static final class HealthEval extends CityEvent {
      /**
       * Stored unchecked, with no range limits.
       */
      public final double healthValue;
      @NotNull
      public final String evalDay;
      public final long at;
      @NotNull
      public final String id;

      /**
       * EvalDay and id are checked. There is no mask constructor.
       */
      public HealthEval(double healthValue, @NotNull String evalDay, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(evalDay, "evalDay");
         Intrinsics.checkNotNullParameter(id, "id");
         this.healthValue = healthValue;
         this.evalDay = evalDay;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getEvalDay() {
         return this.evalDay;
      }

      public final double getHealthValue() {
         return this.healthValue;
      }

      /**
       * HealthValue goes through Double.compare, so NaN values match each other.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.HealthEval)) {
            return false;
         } else {
            CityEvent.HealthEval that = (CityEvent.HealthEval)other;
            if (Double.compare(this.healthValue, that.healthValue) != 0) {
               return false;
            } else if (!Intrinsics.areEqual(this.evalDay, that.evalDay)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Four-field fold starting from Double.hashCode(healthValue).
         return ((Double.hashCode(this.healthValue) * 31 + this.evalDay.hashCode()) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "HealthEval(healthValue=" + this.healthValue + ", evalDay=" + this.evalDay + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Kind and name strings with an int durationDays, plus at and id.
    */
   public static final class ArcStart extends CityEvent {
      @NotNull
      public final String kind;
      @NotNull
      public final String name;
      /**
       * Stored unchecked. Zero and negative values are accepted.
       */
      public final int durationDays;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Kind, name and id are checked in that order.
       */
      public ArcStart(@NotNull String kind, @NotNull String name, int durationDays, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(kind, "kind");
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(id, "id");
         this.kind = kind;
         this.name = name;
         this.durationDays = durationDays;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final int getDurationDays() {
         return this.durationDays;
      }

      @NotNull
      public final String getKind() {
         return this.kind;
      }

      @NotNull
      public final String getName() {
         return this.name;
      }

      /**
       * Compares kind, name, durationDays, at, then id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.ArcStart)) {
            return false;
         } else {
            CityEvent.ArcStart that = (CityEvent.ArcStart)other;
            if (!Intrinsics.areEqual(this.kind, that.kind)) {
               return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
               return false;
            } else if (this.durationDays != that.durationDays) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Five-field 31-based fold, split across statements without changing the value.
         var result = this.kind.hashCode();
         result = (result * 31 + this.name.hashCode()) * 31 + Integer.hashCode(this.durationDays);
         return (result * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "ArcStart(kind=" + this.kind + ", name=" + this.name + ", durationDays=" + this.durationDays + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A double meters value with at and id.
    */
   public static final class WalkAdd extends CityEvent {
      /**
       * Stored unchecked. Negative values are accepted.
       */
      public final double meters;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Only id is checked. Meters and at are primitives.
       */
      public WalkAdd(double meters, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(id, "id");
         this.meters = meters;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public WalkAdd(double meters, long at, String id, int mask, DefaultConstructorMarker marker) {
         // Mask 2 sets at to 0. Mask 6 also empties id. Meters is never defaulted.
         this(meters, ((mask & 2) != 0 ? 0L : at), ((mask & 4) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final double getMeters() {
         return this.meters;
      }

      /**
       * Meters uses Double.compare, at uses ==, and id uses Intrinsics.areEqual.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.WalkAdd)) {
            return false;
         } else {
            CityEvent.WalkAdd that = (CityEvent.WalkAdd)other;
            if (Double.compare(this.meters, that.meters) != 0) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Example: meters 0.0 (hash 0), at 0 and id "A" give 65.
         return (Double.hashCode(this.meters) * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "WalkAdd(meters=" + this.meters + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Four strings, goalId, title, oldDueDay and newDueDay, plus at and id.
    */
   public static final class GoalPostponed extends CityEvent {
      @NotNull
      public final String goalId;
      @NotNull
      public final String title;
      /**
       * No check ties oldDueDay to newDueDay. They may be equal or in any order, and both are
       * compared as plain strings.
       */
      @NotNull
      public final String oldDueDay;
      @NotNull
      public final String newDueDay;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Four consecutive String parameters, so transposing any two compiles and stores them
       * swapped. All five strings are checked for null.
       */
      public GoalPostponed(@NotNull String goalId, @NotNull String title, @NotNull String oldDueDay, @NotNull String newDueDay, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(goalId, "goalId");
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(oldDueDay, "oldDueDay");
         Intrinsics.checkNotNullParameter(newDueDay, "newDueDay");
         Intrinsics.checkNotNullParameter(id, "id");
         this.goalId = goalId;
         this.title = title;
         this.oldDueDay = oldDueDay;
         this.newDueDay = newDueDay;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getGoalId() {
         return this.goalId;
      }

      @NotNull
      public final String getNewDueDay() {
         return this.newDueDay;
      }

      @NotNull
      public final String getOldDueDay() {
         return this.oldDueDay;
      }

      @NotNull
      public final String getTitle() {
         return this.title;
      }

      /**
       * Compares in declaration order, oldDueDay before newDueDay, then at and id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.GoalPostponed)) {
            return false;
         } else {
            CityEvent.GoalPostponed that = (CityEvent.GoalPostponed)other;
            if (!Intrinsics.areEqual(this.goalId, that.goalId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
               return false;
            } else if (!Intrinsics.areEqual(this.oldDueDay, that.oldDueDay)) {
               return false;
            } else if (!Intrinsics.areEqual(this.newDueDay, that.newDueDay)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Six-field 31-based fold over the same fields equals uses.
         var result = this.goalId.hashCode();
         result = ((result * 31 + this.title.hashCode()) * 31 + this.oldDueDay.hashCode()) * 31 + this.newDueDay.hashCode();
         return (result * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "GoalPostponed(goalId=" + this.goalId + ", title=" + this.title + ", oldDueDay=" + this.oldDueDay + ", newDueDay=" + this.newDueDay + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * GoalId, title and reason strings, plus at and id.
    */
   public static final class GoalRetired extends CityEvent {
      @NotNull
      public final String goalId;
      @NotNull
      public final String title;
      @NotNull
      public final String reason;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Checks goalId, title, reason and id in order. An empty reason is accepted.
       */
      public GoalRetired(@NotNull String goalId, @NotNull String title, @NotNull String reason, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(goalId, "goalId");
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(reason, "reason");
         Intrinsics.checkNotNullParameter(id, "id");
         this.goalId = goalId;
         this.title = title;
         this.reason = reason;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getGoalId() {
         return this.goalId;
      }

      @NotNull
      public final String getReason() {
         return this.reason;
      }

      @NotNull
      public final String getTitle() {
         return this.title;
      }

      /**
       * Compares the three strings, then at and id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.GoalRetired)) {
            return false;
         } else {
            CityEvent.GoalRetired that = (CityEvent.GoalRetired)other;
            if (!Intrinsics.areEqual(this.goalId, that.goalId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
               return false;
            } else if (!Intrinsics.areEqual(this.reason, that.reason)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Five-field fold, split into statements without changing the value.
         var result = this.goalId.hashCode();
         result = (result * 31 + this.title.hashCode()) * 31 + this.reason.hashCode();
         return (result * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "GoalRetired(goalId=" + this.goalId + ", title=" + this.title + ", reason=" + this.reason + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Holds an AssetItem value, plus at and id.
    */
   public static final class AssetAcquired extends CityEvent {
      @NotNull
      public final AssetItem asset;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Asset and id are checked. The object is stored as passed.
       */
      public AssetAcquired(@NotNull AssetItem asset, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(asset, "asset");
         Intrinsics.checkNotNullParameter(id, "id");
         this.asset = asset;
         this.at = at;
         this.id = id;
      }

      // Fills in defaults for the parameters whose bit is set in mask.
      public AssetAcquired(AssetItem asset, long at, String id, int mask, DefaultConstructorMarker marker) {
         // Bit 2 fills at with 0 and bit 4 fills id with an empty string. Asset always comes from
         // the caller, so a null asset still throws.
         this(asset, ((mask & 2) != 0 ? 0L : at), ((mask & 4) != 0 ? "" : id));
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final AssetItem getAsset() {
         return this.asset;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.AssetAcquired)) {
            return false;
         } else {
            CityEvent.AssetAcquired that = (CityEvent.AssetAcquired)other;
            // Equality here relies on AssetItem's own equals, and hashCode on
            // AssetItem.hashCode. Both must be consistent for this event to behave in sets and
            // maps.
            if (!Intrinsics.areEqual(this.asset, that.asset)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         return (this.asset.hashCode() * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Asset prints through its own toString.
         return "AssetAcquired(asset=" + this.asset + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A single assetId string with at and id. Same shape as AssetSold but a distinct type, so the
    * two never compare equal.
    */
   public static final class AssetSetHome extends CityEvent {
      @NotNull
      public final String assetId;
      public final long at;
      @NotNull
      public final String id;

      /**
       * AssetId and id are checked. There is no mask constructor.
       */
      public AssetSetHome(@NotNull String assetId, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(assetId, "assetId");
         Intrinsics.checkNotNullParameter(id, "id");
         this.assetId = assetId;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getAssetId() {
         return this.assetId;
      }

      /**
       * Compares assetId, then at, then id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.AssetSetHome)) {
            return false;
         } else {
            CityEvent.AssetSetHome that = (CityEvent.AssetSetHome)other;
            if (!Intrinsics.areEqual(this.assetId, that.assetId)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Same formula as AssetSold's, so equal field values in the two types hash alike while
         // staying unequal.
         return (this.assetId.hashCode() * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "AssetSetHome(assetId=" + this.assetId + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A single assetId string with at and id. It refers to an asset by id rather than holding the
    * AssetItem the way AssetAcquired does.
    */
   public static final class AssetSold extends CityEvent {
      @NotNull
      public final String assetId;
      public final long at;
      @NotNull
      public final String id;

      /**
       * AssetId and id are checked.
       */
      public AssetSold(@NotNull String assetId, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(assetId, "assetId");
         Intrinsics.checkNotNullParameter(id, "id");
         this.assetId = assetId;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getAssetId() {
         return this.assetId;
      }

      /**
       * Only AssetSold arguments can match. An AssetSetHome with the same fields returns false.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.AssetSold)) {
            return false;
         } else {
            CityEvent.AssetSold that = (CityEvent.AssetSold)other;
            if (!Intrinsics.areEqual(this.assetId, that.assetId)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Example: assetId "A", at 0 and id "A" give (65 * 31 + 0) * 31 + 65 = 62530.
         return (this.assetId.hashCode() * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "AssetSold(assetId=" + this.assetId + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * An int severity with startDay and untilDay strings, plus at and id.
    */
   public static final class SickStart extends CityEvent {
      /**
       * Stored unchecked. No range is enforced.
       */
      public final int severity;
      @NotNull
      public final String startDay;
      /**
       * No ordering against startDay is checked. Both are arbitrary strings.
       */
      @NotNull
      public final String untilDay;
      public final long at;
      @NotNull
      public final String id;

      /**
       * StartDay, untilDay and id are checked in that order. Swapping the two day arguments
       * compiles.
       */
      public SickStart(int severity, @NotNull String startDay, @NotNull String untilDay, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(startDay, "startDay");
         Intrinsics.checkNotNullParameter(untilDay, "untilDay");
         Intrinsics.checkNotNullParameter(id, "id");
         this.severity = severity;
         this.startDay = startDay;
         this.untilDay = untilDay;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final int getSeverity() {
         return this.severity;
      }

      @NotNull
      public final String getStartDay() {
         return this.startDay;
      }

      @NotNull
      public final String getUntilDay() {
         return this.untilDay;
      }

      /**
       * Compares severity first, then the two days, at and id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.SickStart)) {
            return false;
         } else {
            CityEvent.SickStart that = (CityEvent.SickStart)other;
            if (this.severity != that.severity) {
               return false;
            } else if (!Intrinsics.areEqual(this.startDay, that.startDay)) {
               return false;
            } else if (!Intrinsics.areEqual(this.untilDay, that.untilDay)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Five-field fold starting from the severity value itself.
         var result = Integer.hashCode(this.severity);
         result = (result * 31 + this.startDay.hashCode()) * 31 + this.untilDay.hashCode();
         return (result * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "SickStart(severity=" + this.severity + ", startDay=" + this.startDay + ", untilDay=" + this.untilDay + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Holds a PromiseEntry value, plus at and id.
    */
   public static final class PromiseAdded extends CityEvent {
      @NotNull
      public final PromiseEntry promise;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Promise and id are checked. The entry is stored as passed.
       */
      public PromiseAdded(@NotNull PromiseEntry promise, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(promise, "promise");
         Intrinsics.checkNotNullParameter(id, "id");
         this.promise = promise;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final PromiseEntry getPromise() {
         return this.promise;
      }

      /**
       * Event equality depends on PromiseEntry.equals through Intrinsics.areEqual, followed by at
       * and id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.PromiseAdded)) {
            return false;
         } else {
            CityEvent.PromiseAdded that = (CityEvent.PromiseAdded)other;
            if (!Intrinsics.areEqual(this.promise, that.promise)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Uses promise.hashCode() in the first step, so hashing stays consistent with equals only
         // as far as PromiseEntry's own equals and hashCode agree.
         return (this.promise.hashCode() * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // The promise prints through its own toString.
         return "PromiseAdded(promise=" + this.promise + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Refers to a promise by its promiseId string, rather than holding a PromiseEntry the way
    * PromiseAdded does.
    */
   public static final class PromiseDone extends CityEvent {
      @NotNull
      public final String promiseId;
      public final long at;
      @NotNull
      public final String id;

      /**
       * PromiseId and id are checked.
       */
      public PromiseDone(@NotNull String promiseId, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(promiseId, "promiseId");
         Intrinsics.checkNotNullParameter(id, "id");
         this.promiseId = promiseId;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final String getPromiseId() {
         return this.promiseId;
      }

      /**
       * Compares promiseId, then at, then id.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.PromiseDone)) {
            return false;
         } else {
            CityEvent.PromiseDone that = (CityEvent.PromiseDone)other;
            if (!Intrinsics.areEqual(this.promiseId, that.promiseId)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Three-field 31-based fold.
         return (this.promiseId.hashCode() * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "PromiseDone(promiseId=" + this.promiseId + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * Holds a GoalEntry value, plus at and id.
    */
   public static final class GoalAdded extends CityEvent {
      @NotNull
      public final GoalEntry goal;
      public final long at;
      @NotNull
      public final String id;

      /**
       * Goal and id are checked. The entry is stored as passed.
       */
      public GoalAdded(@NotNull GoalEntry goal, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(goal, "goal");
         Intrinsics.checkNotNullParameter(id, "id");
         this.goal = goal;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      @NotNull
      public final GoalEntry getGoal() {
         return this.goal;
      }

      /**
       * Event equality depends on GoalEntry.equals through Intrinsics.areEqual.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.GoalAdded)) {
            return false;
         } else {
            CityEvent.GoalAdded that = (CityEvent.GoalAdded)other;
            if (!Intrinsics.areEqual(this.goal, that.goal)) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Uses goal.hashCode() in the first step, which pairs with the GoalEntry.equals call in
         // equals.
         return (this.goal.hashCode() * 31 + Long.hashCode(this.at)) * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // The goal prints through its own toString.
         return "GoalAdded(goal=" + this.goal + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }

   /**
    * A goalId string with a double delta, plus at and id.
    */
   public static final class GoalProgress extends CityEvent {
      @NotNull
      public final String goalId;
      /**
       * Stored unchecked. Negative, infinite and NaN values are accepted.
       */
      public final double delta;
      public final long at;
      @NotNull
      public final String id;

      /**
       * GoalId and id are checked. There is no mask constructor.
       */
      public GoalProgress(@NotNull String goalId, double delta, long at, @NotNull String id) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(goalId, "goalId");
         Intrinsics.checkNotNullParameter(id, "id");
         this.goalId = goalId;
         this.delta = delta;
         this.at = at;
         this.id = id;
      }

      @Override
      public long getAt() {
         return this.at;
      }

      @Override
      @NotNull
      public String getId() {
         return this.id;
      }

      public final double getDelta() {
         return this.delta;
      }

      @NotNull
      public final String getGoalId() {
         return this.goalId;
      }

      /**
       * Delta goes through Double.compare, so 0.0 and -0.0 are different deltas here.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CityEvent.GoalProgress)) {
            return false;
         } else {
            CityEvent.GoalProgress that = (CityEvent.GoalProgress)other;
            if (!Intrinsics.areEqual(this.goalId, that.goalId)) {
               return false;
            } else if (Double.compare(this.delta, that.delta) != 0) {
               return false;
            } else if (this.at != that.at) {
               return false;
            } else {
               return Intrinsics.areEqual(this.id, that.id);
            }
         }
      }

      @Override
      public int hashCode() {
         // Equals ((hash(goalId) * 31 + Double.hashCode(delta)) * 31 + Long.hashCode(at)) * 31 +
         // hash(id). The three statements don't change that value.
         var result = this.goalId.hashCode();
         result = (result * 31 + Double.hashCode(this.delta)) * 31 + Long.hashCode(this.at);
         return result * 31 + this.id.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         // Prints delta with a decimal point, and goalId and id unquoted.
         return "GoalProgress(goalId=" + this.goalId + ", delta=" + this.delta + ", at=" + this.at + ", id=" + this.id + ")";
      }
   }
}
