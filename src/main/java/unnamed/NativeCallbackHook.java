package unnamed;

import com.sun.jna.Callback;

/**
 * Native 层回调 Java 时使用的回调接口，继承 JNA 的 Callback 接口。
 */
public interface NativeCallbackHook extends Callback {
}
