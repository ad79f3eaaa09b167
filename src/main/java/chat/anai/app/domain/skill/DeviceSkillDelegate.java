package chat.anai.app.domain.skill;

import kotlin.coroutines.Continuation;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


/**
 * Android 平台能力适配。
 *
 * <p>DeviceSkill 通过此委托与平台交互。</p>
 */
public interface DeviceSkillDelegate {

  String getDeviceId();

  String getDeviceName();

  /**
   * Suspending: returns the state string or the coroutine-suspended marker, and finishes through
   * the continuation.
   */
  @Nullable
  Object getState(@NonNull Continuation<? super String> $completion);

  boolean isEnabled();

  boolean isSupported(@NonNull String capability);

  boolean canPerform(@NonNull String action, @NonNull String target);

  boolean hasPermission(@NonNull String permission);

  /**
   * Also suspending, with the same return convention as getState.
   */
  @Nullable
  Object runAction(@NonNull String action, @NonNull String target, int attempt, @NonNull Continuation<? super String> $completion);
}
