package chat.anai.app.domain.skill;

import java.util.List;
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
   * Suspending: returns the state lines (today's calendar events) or the coroutine-suspended marker, and finishes through
   * the continuation.
   */
  Object getState(@NonNull Continuation<? super List<String>> $completion);

  boolean isEnabled();

  boolean isSupported(@NonNull String capability);

  boolean canPerform(@NonNull String action, @NonNull String target);

  boolean hasPermission(@NonNull String permission);

  /**
   * Also suspending: returns whether the action (adding a calendar event) succeeded, or the
   * coroutine-suspended marker.
   */
  Object runAction(@NonNull String action, @NonNull String target, int attempt, @NonNull Continuation<? super Boolean> $completion);
}
