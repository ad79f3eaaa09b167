/*
 * Immutable value describing a speaking style preset by id, title, description and group, all
 * required to be non-null. Equality and hashing use all four strings, and toString prints them
 * under the constructor's parameter names.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakingStylePreset {
   private final String id;
   private final String title;
   private final String description;
   private final String group;

   /**
    * Each argument is checked first, so a null passed from Java fails with that parameter's name
    * before any field is set.
    */
   public SpeakingStylePreset(String id, String title, String desc, String group) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(desc, "desc");
      Intrinsics.checkNotNullParameter(group, "group");
      this.id = id;
      this.title = title;
      this.description = desc;
      this.group = group;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getGroup() {
      return this.group;
   }

   public final String getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SpeakingStylePreset)) {
         return false;
      } else {
         SpeakingStylePreset other = (SpeakingStylePreset)o;
         // Fields are compared in the order id, title, description, group, and the first
         // difference returns false.
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.group, other.group);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the four hashes with multiplier 31 in the same field order as equals, so equal
      // presets always hash alike.
      return ((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31 + this.group.hashCode();
   }

   @Override
   public String toString() {
      // Prints the description under the label desc, the constructor parameter name, not the field
      // name.
      return "SpeakingStylePreset(id=" + this.id + ", title=" + this.title + ", desc=" + this.description + ", group=" + this.group + ")";
   }
}
