/*
 * Animates a float from start to end over frameCount milliseconds, after a delay of delayFrames
 * milliseconds, and shapes the progress with an easing curve. Play time is converted from
 * nanoseconds to whole milliseconds, shifted by the delay and clamped. It is then mapped to a
 * fraction that the easing transforms before linear interpolation. Velocity comes from
 * differencing the values one millisecond apart.
 */
package unnamed;

public final class FrameBasedAnimationSpec implements FloatAnimation {
   public final int frameCount;
   public final int delayFrames;
   public final EasingCurve easing;

   public FrameBasedAnimationSpec(int frameCount, int delayFrames, EasingCurve easing) {
      super();
      this.frameCount = frameCount;
      this.delayFrames = delayFrames;
      this.easing = easing;
   }

   @Override
   public float velocityAt(long playTimeNanos, float start, float end, float startVelocity) {
      long playTimeMillis = clampedFrame(playTimeNanos / (long)1000000);
      if (playTimeMillis < 0L) {
         return 0.0F;
      } else if (playTimeMillis == 0L) {
         // A clamped time of zero, which covers any time still inside the delay, returns the start
         // velocity unchanged.
         return startVelocity;
      } else {
         // The delay is added back because valueAt subtracts it again; a value change of 0.002
         // between the two samples gives 0.002 * 1000 = 2 units per second.
         float v0 = valueAt((playTimeMillis + (long)this.delayFrames - (long)1) * (long)1000000, start, end, startVelocity);
         float v1 = valueAt((playTimeMillis + (long)this.delayFrames) * (long)1000000, start, end, startVelocity);
         return (v1 - v0) * (float)1000;
      }
   }

   @Override
   public long durationNanos(float start, float end, float startVelocity) {
      return (long)(this.frameCount + this.delayFrames) * (long)1000000;
   }

   @Override
   public float valueAt(long playTimeNanos, float start, float end, float startVelocity) {
      long playTime = clampedFrame(playTimeNanos / (long)1000000);
      // A zero frame count jumps straight to the end value instead of dividing by zero.
      float progress = this.frameCount == 0 ? 1.0F : (float)playTime / (float)this.frameCount;
      float easedProgress = this.easing.transform(MathUtils.clamp(progress, 0.0F, 1.0F));
      return Interpolation.lerp(start, end, easedProgress);
   }

   // Play time after the delay, kept within [0, frameCount].
   public final long clampedFrame(long playTime) {
      // With a delay of 100 and a frameCount of 300, a play time of 250 gives 150, 50 gives 0 and
      // 500 gives 300.
      return MathUtils.clamp(playTime - (long)this.delayFrames, 0L, (long)this.frameCount);
   }
}
