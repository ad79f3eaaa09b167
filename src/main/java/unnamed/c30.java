/*
 * Builds a 24 by 24 vector icon named "Filled.KeyboardArrowUp" on first request and keeps it in a
 * static field for later calls.
 */
package unnamed;

public abstract class c30 {
    public static pW a_4;

    public static final pW a(dV.a iconSet) {
        // Lazy cache: the icon is built at most once per non-null result. Both the cached path and
        // the freshly built path pass the icon to xZ.e before returning it.
        pW cached = c30.a_4;
        if (cached != null) {
            xZ.e(cached);
            return cached;
        }
        pW.a builder = new pW.a("Filled.KeyboardArrowUp", eF.h(24.0f), eF.h(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = j11.b();
        zK0 solidColor = new zK0(js.b.a(), null);
        int strokeCap = xN0.b.a();
        int strokeJoin = yN0.b.a();
        jo0 pathBuilder = new jo0();
        pathBuilder.j(7.41f, 15.41f);
        pathBuilder.h(12.0f, 10.83f);
        pathBuilder.i(4.59f, 4.58f);
        pathBuilder.h(18.0f, 14.0f);
        pathBuilder.i(-6.0f, -6.0f);
        pathBuilder.i(-6.0f, 6.0f);
        pathBuilder.b();
        pW icon = pW.a.d(builder, pathBuilder.e(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        c30.a_4 = icon;
        xZ.e(icon);
        return icon;
    }
}
