/*
 * Abstract XV base: the static e builds a df from info, timestamp, value and matrix, and
 * a(observer) passes the int from d() to observer.m.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class BW implements XV {
    @Override
    public abstract HQ0 b();

    @Override
    public abstract long c();

    public static XV e(HQ0 info, long timestamp, int value, Matrix matrix) {
        return new df(info, timestamp, value, matrix);
    }

    @Override
    public abstract int d();

    public abstract Matrix f();

    @Override
    public void a(NJ.b observer) {
        observer.m(d());
    }
}
