/*
 * Static helpers that build a FileWalk over a file. walkTopDown and walkBottomUp both call
 * createWalk with a fixed Direction.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileWalkKt extends FileUtils {
   public static final FileWalk createWalk(File $this$createWalk, Direction direction) {
      // A null file or null direction throws before any walk is built.
      Intrinsics.checkNotNullParameter($this$createWalk, "<this>");
      Intrinsics.checkNotNullParameter(direction, "direction");
      return new FileWalk($this$createWalk, direction);
   }

   public static final FileWalk walkBottomUp(File $this$walkBottomUp) {
      Intrinsics.checkNotNullParameter($this$walkBottomUp, "<this>");
      // Bottom-up order visits a directory's contents before the directory itself.
      return createWalk($this$walkBottomUp, Direction.BOTTOM_UP);
   }

   public static FileWalk walkTopDown(File $this$walkTopDown) {
      Intrinsics.checkNotNullParameter($this$walkTopDown, "<this>");
      return createWalk($this$walkTopDown, Direction.TOP_DOWN);
   }
}
