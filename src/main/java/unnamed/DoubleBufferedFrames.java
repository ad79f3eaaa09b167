/*
 * Holds two fixed-size, direct, native-ordered buffers shared through static state between one
 * writer and one reader. The writer fills getWriteBuffer(), then calls publishFrame with the frame
 * size, which marks that buffer ready and moves writing to the other buffer. The reader calls
 * pollReadBuffer, which returns the ready buffer once per publish and null otherwise.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleBufferedFrames {
   /**
    * Index, 0 or 1, of the buffer the writer fills next; publishFrame flips it.
    */
   public static int writeIndex;
   /**
    * Count of publishes so far; pollReadBuffer compares it with lastReadCount to detect a frame it
    * has not yet returned.
    */
   public static volatile int writeCount;
   public static volatile int lastReadCount;
   public static volatile int width;
   public static volatile int height;
   public static final DoubleBufferedFrames INSTANCE = new DoubleBufferedFrames();
   public static final ByteBuffer[] buffers;
   /**
    * Stays -1 until the first publish, so pollReadBuffer returns null before any frame exists.
    */
   public static volatile int readyIndex = -1;
   public static final int BITS_PER_COMPONENT;

   public final int getHeight() {
      return height;
   }

   public final int getWidth() {
      return width;
   }

   // Marks the current write buffer as ready and swaps to the other one
   public final void publishFrame(int width, int height) {
      DoubleBufferedFrames.width = width;
      DoubleBufferedFrames.height = height;
      // The ready index takes the just-filled buffer before writeIndex flips; e.g. while writing
      // buffer 0 a publish makes 0 ready, and the next getWriteBuffer returns buffer 1.
      readyIndex = writeIndex;
      ++writeCount;
      writeIndex = 1 - writeIndex;
   }

   // Returns the last published buffer once per publish, otherwise null
   public final ByteBuffer pollReadBuffer() {
      // The count is read once and stored as lastReadCount, so a publish that happens after this
      // read shows up as a new count on the next poll.
      int written = writeCount;
      int ready = readyIndex;
      if (ready < 0) {
         return null;
      } else {
         Buffer buffer;
         int hasNewFrame;
         checkNew: {
            int lastRead = lastReadCount;
            if (written != lastRead) {
               hasNewFrame = 1;
               break checkNew;
            }

            hasNewFrame = 0;
         }

         if (hasNewFrame == 0) {
            buffer = null;
         } else {
            lastReadCount = written;
            buffer = (Buffer)buffers[ready];
            // Rewinds to position 0 so the reader starts at the first byte of the frame.
            buffer.position(0);
         }

         return (ByteBuffer)buffer;
      }
   }

   public final ByteBuffer getWriteBuffer() {
      Buffer buffer = (Buffer)buffers[writeIndex];
      // clear() resets position to 0 and limit to capacity, so each frame is written from the
      // start of the buffer.
      buffer.clear();
      Intrinsics.checkNotNull(buffer);
      return (ByteBuffer)buffer;
   }

   static {
      ByteBuffer first = ByteBuffer.allocateDirect(11059200).order(ByteOrder.nativeOrder());
      ByteBuffer second = ByteBuffer.allocateDirect(11059200).order(ByteOrder.nativeOrder());
      buffers = new ByteBuffer[]{first, second};
      BITS_PER_COMPONENT = 8;
   }
}
