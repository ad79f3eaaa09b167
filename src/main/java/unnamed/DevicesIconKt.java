/*
 * Lazily builds a filled vector image named Filled.Devices and caches it in a static field. Each
 * later call returns the cached instance.
 */
package unnamed;

public abstract class DevicesIconKt {
    // Built once, then reused.
    public static pW devicesIcon;

    public static final pW getDevices(dV.a firstMarker) {
        pW imageVectorBuild;
        // Cache hit: the image is reused without rebuilding any path.
        if (devicesIcon != null) {
            pW imageVector = devicesIcon;
            xZ.e(imageVector);
            return imageVector;
        }
        pW.a builder = new pW.a("Filled.Devices", eF.h(24.0f), eF.h(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = j11.b();
        zK0 solidColor = new zK0(js.b.a(), null);
        int strokeCap = xN0.b.a();
        int strokeJoin = yN0.b.a();
        jo0 pathBuilder = new jo0();
        jo0 path = pathBuilder;
        // First run of path calls, ending with b().
        path.j(4.0f, 6.0f);
        path.g(18.0f);
        path.h(22.0f, 4.0f);
        path.h(4.0f, 4.0f);
        path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.o(11.0f);
        path.h(0.0f, 17.0f);
        path.o(3.0f);
        path.g(14.0f);
        path.o(-3.0f);
        path.h(4.0f, 17.0f);
        path.h(4.0f, 6.0f);
        path.b();
        // Second run of path calls, again ending with b().
        path.j(23.0f, 8.0f);
        path.g(-6.0f);
        path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
        path.o(10.0f);
        path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        path.g(6.0f);
        path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        path.h(24.0f, 9.0f);
        path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        path.b();
        // Third and last run of path calls.
        path.j(22.0f, 17.0f);
        path.g(-4.0f);
        path.o(-7.0f);
        path.g(4.0f);
        path.o(7.0f);
        path.b();
        // Combines the builder, the path output, the fill type, the solid color, the stroke cap
        // and the stroke join into the built image.
        imageVectorBuild = ((pW.a) null).d(builder, pathBuilder.e(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Stored before returning, so only the first call pays the building cost.
        devicesIcon = imageVectorBuild;
        xZ.e(imageVectorBuild);
        return imageVectorBuild;
    }
}
