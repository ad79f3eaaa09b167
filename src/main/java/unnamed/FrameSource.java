/*
 * Contract for a closeable frame producer that reports its size, format and transform matrix and
 * supplies an input Surface for a given executor and callback. SourceHandle pairs a source with an
 * integer id, and its create method returns a SimpleSourceHandle.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.io.Closeable;
import java.util.concurrent.Executor;

public interface FrameSource extends Closeable {
   public abstract static class SourceHandle {
      public static SourceHandle create(int id, FrameSource source) {
         return new SimpleSourceHandle(id, source);
      }

      public abstract int getId();

      public abstract FrameSource getSource();
   }

   Surface createInputSurface(Executor executor, SurfaceCallback callback);

   @Override
   void close();

   int getFormat();

   Size getSize();

   void getTransformMatrix(float[] matrix, float[] output);
}
