/*
 * Projects 3D points into view coordinates using the camera pose and intrinsics held by the shared
 * SensorConfig singleton. computeSpotLine and projectSegment follow one pipeline. They subtract
 * the camera position, then rotate by the transposed rotation matrix. Next they clip any end with
 * depth under the 0.06 near plane using interpolateVector. Finally they scale the preview to the
 * view with scaleFactor plus centering offsets and apply a pinhole divide. Each returns null when
 * SensorConfig's gating flags are off, when both ends lie under the near plane, or when a
 * projected value is not finite.
 */
package unnamed;

import kotlin.Pair;
import kotlin.ranges.RangesKt;

public final class MapGeometry {
   public static final MapGeometry INSTANCE = new MapGeometry();

   // Pinhole projection of a camera-space point, then scaled and offset into view coordinates
   public static final Pair mapToScreen(float scale, float offsetX, float offsetY, float[] point) {
      SensorConfig config = SensorConfig.INSTANCE;
      // A depth of zero makes this divide infinite or NaN, and projectSegment tests the results
      // for that. Example: with center 320, focal 500 and point (0.1, 0, 1), x is 370; with scale
      // 2 and offsetX 10 the returned x is 750.
      float x = config.getCenterX() + config.getFocalX() * (point[0] / point[2]);
      float y = config.getCenterY() + config.getFocalY() * (point[1] / point[2]);
      return new Pair(x * scale + offsetX, y * scale + offsetY);
   }

   /**
    * Taking the larger ratio makes the scaled preview cover the whole view and overflow on one
    * axis. Preview sizes below 1 are treated as 1 so the divide never hits zero. Example: view
    * 1080x1920 and preview 480x640 give max(2.25, 3) = 3, and the callers' offsets become
    * (1080-1440)/2 = -180 and 0, which crops the sides.
    */
   public final float scaleFactor(int width, int height) {
      SensorConfig config = SensorConfig.INSTANCE;
      return Math.max((float)width / RangesKt.coerceAtLeast(config.getPreviewWidth(), 1.0F), (float)height / RangesKt.coerceAtLeast(config.getPreviewHeight(), 1.0F));
   }

   // Moves along the segment from -> to until the given depth is reached
   public final float[] interpolateVector(float[] from, float[] to, float depth) {
      // t is the fraction along the segment where z equals depth. Example: from z 0.02, to z 1.02
      // and depth 0.06 give t 0.04.
      float t = (depth - from[2]) / (to[2] - from[2]);
      // When both ends have equal z, t is infinite or NaN, and from itself is returned unchanged.
      if (!(Float.isInfinite(t) ^ true) || !(Float.isNaN(t) ^ true)) {
         return from;
      } else {
         // Clamping keeps the point on the segment, and z is then set to depth exactly instead of
         // being interpolated.
         t = RangesKt.coerceIn(t, 0.0F, 1.0F);
         return new float[]{from[0] + (to[0] - from[0]) * t, from[1] + (to[1] - from[1]) * t, depth};
      }
   }

   /**
    * Treats matrix as 3x3 row-major, so element row*3+col multiplies vector[col].
    */
   public final float[] multiplyMatrixVector(float[] matrix, float[] vector) {
      return new float[]{
         matrix[0] * vector[0] + matrix[1] * vector[1] + matrix[2] * vector[2], matrix[3] * vector[0] + matrix[4] * vector[1] + matrix[5] * vector[2], matrix[6] * vector[0] + matrix[7] * vector[1] + matrix[8] * vector[2]
      };
   }

   public final PolarResult computeSpotLine(int width, int height) {
      SensorConfig config = SensorConfig.INSTANCE;
      // A line is drawn only when the sensor is ready, debug mode and the active flag are set, and
      // focalX is above 1.
      if (config.isSensorReady() && config.isDebugMode() && config.isActive() && !(config.getFocalX() <= 1.0F)) {
         float[] anchor = config.getUpVector();
         float[] camera = config.getCameraPosition();
         // For an orthonormal rotation the transpose is the inverse, so the camera-relative
         // offsets get the inverse of the stored rotation.
         float[] rotation = this.transposeMatrix(config.getRotationMatrix());
         float fovScale = config.getFovScale();
         // bottom is the getUpVector point relative to the camera. top is the same point raised by
         // fovScale along world y, which gives a vertical marker of that height.
         float[] bottom = this.multiplyMatrixVector(rotation, new float[]{anchor[0] - camera[0], anchor[1] - camera[1], anchor[2] - camera[2]});
         float[] top = this.multiplyMatrixVector(rotation, new float[]{anchor[0] - camera[0], anchor[1] + fovScale - camera[1], anchor[2] - camera[2]});
         if (bottom[2] < 0.06F && top[2] < 0.06F) {
            return null;
         } else {
            // Clip ends that lie behind the near plane
            if (bottom[2] < 0.06F) {
               bottom = this.interpolateVector(bottom, top, 0.06F);
            }

            if (top[2] < 0.06F) {
               top = this.interpolateVector(top, bottom, 0.06F);
            }

            // Rejects depths within 1e-4 of zero before they are used as divisors.
            if (!(Math.abs(bottom[2]) < 1.0E-4F) && !(Math.abs(top[2]) < 1.0E-4F)) {
               float scale = this.scaleFactor(width, height);
               float offsetX = ((float)width - config.getPreviewWidth() * scale) / 2.0F;
               float offsetY = ((float)height - config.getPreviewHeight() * scale) / 2.0F;
               float centerX = config.getCenterX();
               float centerY = config.getCenterY();
               float focalX = config.getFocalX();
               float focalY = config.getFocalY();
               float startX = bottom[0] / bottom[2] * focalX + centerX;
               float startY = bottom[1] / bottom[2] * focalY + centerY;
               float endX = centerX + focalX * (top[0] / top[2]);
               float endY = centerY + focalY * (top[1] / top[2]);
               if (!Float.isInfinite(startX) && !Float.isNaN(startX) && !Float.isInfinite(startY) && !Float.isNaN(startY)
                  && !Float.isInfinite(endX) && !Float.isNaN(endX) && !Float.isInfinite(endY) && !Float.isNaN(endY)) {
                  // The delta is scaled to view size but carries no offset, because offsets cancel
                  // in a difference; the start point gets both scale and offset.
                  double dx = (endX - startX) * scale;
                  double dy = (endY - startY) * scale;
                  float length = (float)Math.hypot(dx, dy);
                  if (!Float.isInfinite(length) && !Float.isNaN(length)) {
                     // atan2(dx, -dy) in degrees is measured from the negative y direction toward
                     // positive x. So dx 0, dy -5 gives 0; dx 5, dy 0 gives 90; and dx 0, dy 5
                     // gives 180.
                     float angle = (float)Math.toDegrees(Math.atan2(dx, -dy));
                     return new PolarResult(startX * scale + offsetX, startY * scale + offsetY, length, angle);
                  }
               }
            }

            return null;
         }
      } else {
         return null;
      }
   }

   public final Pair projectSegment(float startX, float startY, float startZ, float endX, float endY, float endZ, int width, int height) {
      SensorConfig config = SensorConfig.INSTANCE;
      // Same gating as computeSpotLine, except that isSensorReady is not consulted.
      if (config.isDebugMode() && config.isActive() && !(config.getFocalX() <= 1.0F)) {
         float[] camera = config.getCameraPosition();
         float[] rotation = this.transposeMatrix(config.getRotationMatrix());
         float[] start = this.multiplyMatrixVector(rotation, new float[]{startX - camera[0], startY - camera[1], startZ - camera[2]});
         float[] end = this.multiplyMatrixVector(rotation, new float[]{endX - camera[0], endY - camera[1], endZ - camera[2]});
         if (start[2] < 0.06F && end[2] < 0.06F) {
            return null;
         } else {
            // start is clipped toward end first, and end is then clipped toward the already
            // clipped start.
            if (start[2] < 0.06F) {
               start = this.interpolateVector(start, end, 0.06F);
            }

            float[] clippedEnd = end;
            if (end[2] < 0.06F) {
               clippedEnd = this.interpolateVector(end, start, 0.06F);
            }

            float scale = this.scaleFactor(width, height);
            float offsetX = ((float)width - config.getPreviewWidth() * scale) / 2.0F;
            float offsetY = ((float)height - config.getPreviewHeight() * scale) / 2.0F;
            Pair first = mapToScreen(scale, offsetX, offsetY, start);
            Pair second = mapToScreen(scale, offsetX, offsetY, clippedEnd);
            float value = ((Number)first.getFirst()).floatValue();
            boolean invalid;
            // Any non-finite coordinate in either projected point makes the result null; otherwise
            // a pair of (x, y) pairs is returned.
            if (!Float.isInfinite(value) && !Float.isNaN(value)) {
               value = ((Number)first.getSecond()).floatValue();
               if (!Float.isInfinite(value) && !Float.isNaN(value)) {
                  value = ((Number)second.getFirst()).floatValue();
                  if (!Float.isInfinite(value) && !Float.isNaN(value)) {
                     value = ((Number)second.getSecond()).floatValue();
                     if (!Float.isInfinite(value) && !Float.isNaN(value)) {
                        invalid = false;
                     } else {
                        invalid = true;
                     }
                  } else {
                     invalid = true;
                  }
               } else {
                  invalid = true;
               }
            } else {
               invalid = true;
            }

            return invalid ? null : new Pair(first, second);
         }
      } else {
         return null;
      }
   }

   /**
    * Each element at row*3+col is written to col*3+row of a new array, and the input array is not
    * modified.
    */
   public final float[] transposeMatrix(float[] matrix) {
      float[] result = new float[9];

      for (int row = 0; row < 3; row++) {
         for (int col = 0; col < 3; col++) {
            result[col * 3 + row] = matrix[row * 3 + col];
         }
      }

      return result;
   }
}
