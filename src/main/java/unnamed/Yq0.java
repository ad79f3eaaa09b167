/*
 * Magnifier factory interface whose singleton a.a is also exposed as a_4. It throws
 * UnsupportedOperationException when Yb0.c(0, 1, null) is false, and otherwise picks Zq0.b or
 * ar0.b.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public interface Yq0 {
  final class a {
    public static final a a = new a();

    // API 28 has its own implementation; later levels share one
    public final Yq0 a() {
      if (!Yb0.c(0, 1, null)) {
        throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
      }
      return Build.VERSION.SDK_INT == 28 ? Zq0.b : ar0.b;
    }
  }

  boolean a();

  Xq0 b(View view, boolean flag, long packedValue, float firstValue, float secondValue, boolean otherFlag, ZC converter, float factor);

  a a_4 = a.a;
}
