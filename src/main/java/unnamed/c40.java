/*
 * Builds the "Filled.Layers" 24 by 24 vector icon lazily and keeps it in the static a_4, so later
 * calls return the same object.
 */
package unnamed;

public abstract class c40 {
    public static pW a_4;

    public static final pW a(dV.a iconSet) {
        pW cached = c40.a_4;
        if (cached != null) {
            xZ.e(cached);
            return cached;
        }
        pW.a builder = new pW.a("Filled.Layers", eF.h(24.0f), eF.h(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = j11.b();
        zK0 solidColor = new zK0(js.b.a(), null);
        int strokeCap = xN0.b.a();
        int strokeJoin = yN0.b.a();
        // Two subpaths are recorded, each ended by b(), and both go into the single path list
        // handed to the builder.
        jo0 pathBuilder = new jo0();
        pathBuilder.j(11.99f, 18.54f);
        pathBuilder.i(-7.37f, -5.73f);
        pathBuilder.h(3.0f, 14.07f);
        pathBuilder.i(9.0f, 7.0f);
        pathBuilder.i(9.0f, -7.0f);
        pathBuilder.i(-1.63f, -1.27f);
        pathBuilder.i(-7.38f, 5.74f);
        pathBuilder.b();
        pathBuilder.j(12.0f, 16.0f);
        pathBuilder.i(7.36f, -5.73f);
        pathBuilder.h(21.0f, 9.0f);
        pathBuilder.i(-9.0f, -7.0f);
        pathBuilder.i(-9.0f, 7.0f);
        pathBuilder.i(1.63f, 1.27f);
        pathBuilder.h(12.0f, 16.0f);
        pathBuilder.b();
        pW icon = pW.a.d(builder, pathBuilder.e(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Caching happens only after the icon is fully built, so a call that throws partway leaves
        // a_4 null and the next call rebuilds from scratch.
        c40.a_4 = icon;
        xZ.e(icon);
        return icon;
    }
}
