/*
 * Checks whether a camera reports a given capability constant by scanning its
 * REQUEST_AVAILABLE_CAPABILITIES array.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

/**
 * 相机能力工具
 * 检查 Camera2 是否支持指定能力
 */
public abstract class CameraCapabilities {
   /**
    * 判断相机特性是否允许当前行为
    *
    * @param cameraProperties Camera2 特性集合
    * @param capability 能力常量
    * @return 是否支持指定能力
    */
   public static boolean hasCapability(CameraCharacteristicsCompat cameraProperties, int capability) {
      int[] capabilities = cameraProperties.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
      // A camera that does not report the key gives null, which counts as unsupported instead of
      // failing.
      if (capabilities != null) {
         for (int value : capabilities) {
            if (value == capability) {
               return true;
            }
         }
      }
      return false;
   }
}
