/*
 * An edit command that marks a span of the buffer as the composing region. Applying it first
 * commits any existing composition, then clamps both ends into the buffer and sets the region in
 * ascending order. equals and hashCode depend only on start and end.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class SetComposingRegionCommand implements ChangeListener {
   public final int start;
   public final int end;

   public SetComposingRegionCommand(int start, int end) {
      super();
      this.start = start;
      this.end = end;
   }

   @Override
   public void onChanged(EditBuffer buffer) {
      if (buffer.hasComposition()) {
         // Committing first means the old region is ended even when the new range turns out empty.
         buffer.commitComposition();
      }

      int clampedStart = RangesKt.coerceIn(this.start, 0, buffer.getLength());
      int clampedEnd = RangesKt.coerceIn(this.end, 0, buffer.getLength());
      // An empty range after clamping leaves no composition. On a 10-character buffer, start 5 and
      // end 2 set 2 to 5, while 12 and 20 both clamp to 10 and set nothing.
      if (clampedStart != clampedEnd) {
         if (clampedStart < clampedEnd) {
            buffer.setComposition(clampedStart, clampedEnd);
         } else {
            buffer.setComposition(clampedEnd, clampedStart);
         }
      }

   }

   @Override
   public String toString() {
      return "SetComposingRegionCommand(start=" + this.start + ", end=" + this.end + ')';
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.start);
      return result * 31 + Integer.hashCode(this.end);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetComposingRegionCommand)) {
         return false;
      } else {
         SetComposingRegionCommand command = (SetComposingRegionCommand)other;
         if (this.start != command.start) {
            return false;
         } else {
            return this.end == command.end;
         }
      }
   }
}
