/*
 * Builds the 24 by 24 vector image named Filled.QrCode2 on the first request and stores it in a
 * static field, so later calls return that same object. The image holds one path, made up of the
 * groups of PathBuilder calls below, with a solid fill and the alpha, stroke, cap and join
 * settings held in locals. The builder and the path call leave selected arguments to library
 * defaults through bit masks.
 */
package unnamed;

import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;

public abstract class QrCodeIcons {
    public static ImageVector _cachedQrCode2;

    public static final ImageVector getQrCode2(SingletonHolder.FirstMarker instancePlaceholderMarkerObject) {
        ImageVector imageVector;
        ImageVector imageVector2 = _cachedQrCode2;
        // When the cache is filled the image is returned at once, so edits to the path below take
        // effect only in a fresh process.
        if (imageVector2 != null) {
            Intrinsics.checkNotNull(imageVector2);
            return imageVector2;
        }
        // The default width and height are both 24 dp, and the builder's viewport is also 24 by
        // 24, so one path unit maps to one dp.
        float fDp = 24.0f;
        float fDp2 = 24.0f;
        int fillType = VectorDefaults.getDefaultFillType();
        SolidColor solidColor = new SolidColor(Color.b.a(), null);
        float fillAlpha = 1.0f;
        float strokeAlpha = 1.0f;
        int strokeCap = StrokeCap.b.a();
        int strokeJoin = StrokeJoin.b.a();
        float strokeLineWidth = 1.0f;
        float strokeLineMiter = 1.0f;
        // 14336 is 2048 + 4096 + 8192, which sets bits 11, 12 and 13, one bit for each of the
        // three trailing zeros in the path call.
        int defaultsMask = 14336;
        // 96 sets bits 5 and 6, so the two arguments after the viewport size (0L and 0) are
        // replaced by defaults while false is used as given.
        ImageVector.Builder builder = new ImageVector.Builder("Filled.QrCode2", fDp, fDp2, 24.0f, 24.0f, 0L, 0, false, 96, null);
        // Every group below goes into this one builder and so becomes a single path, sharing one
        // fill and one set of stroke settings.
        PathBuilder pathBuilder = new PathBuilder();
        // The first pair of each group, passed to j, lies within the 0 to 24 viewport; later
        // values in a group may be negative.
        pathBuilder.j(15.0f, 21.0f);
        pathBuilder.g(-2.0f);
        pathBuilder.o(-2.0f);
        pathBuilder.g(2.0f);
        pathBuilder.n(21.0f);
        pathBuilder.b();
        pathBuilder.j(13.0f, 14.0f);
        pathBuilder.g(-2.0f);
        pathBuilder.o(5.0f);
        pathBuilder.g(2.0f);
        pathBuilder.n(14.0f);
        pathBuilder.b();
        pathBuilder.j(21.0f, 12.0f);
        pathBuilder.g(-2.0f);
        pathBuilder.o(4.0f);
        pathBuilder.g(2.0f);
        pathBuilder.n(12.0f);
        pathBuilder.b();
        pathBuilder.j(19.0f, 10.0f);
        pathBuilder.g(-2.0f);
        pathBuilder.o(2.0f);
        pathBuilder.g(2.0f);
        pathBuilder.n(10.0f);
        pathBuilder.b();
        pathBuilder.j(7.0f, 12.0f);
        pathBuilder.f(5.0f);
        pathBuilder.o(2.0f);
        pathBuilder.g(2.0f);
        pathBuilder.n(12.0f);
        pathBuilder.b();
        pathBuilder.j(5.0f, 10.0f);
        pathBuilder.f(3.0f);
        pathBuilder.o(2.0f);
        pathBuilder.g(2.0f);
        pathBuilder.n(10.0f);
        pathBuilder.b();
        pathBuilder.j(12.0f, 5.0f);
        pathBuilder.g(2.0f);
        pathBuilder.n(3.0f);
        pathBuilder.g(-2.0f);
        pathBuilder.n(5.0f);
        pathBuilder.b();
        // This group and the two that start at 4.5, 16.5 and at 16.5, 4.5 repeat the same three
        // steps of 3 from different starting points.
        pathBuilder.j(4.5f, 4.5f);
        pathBuilder.o(3.0f);
        pathBuilder.g(3.0f);
        pathBuilder.o(-3.0f);
        pathBuilder.f(4.5f);
        pathBuilder.b();
        pathBuilder.j(9.0f, 9.0f);
        pathBuilder.f(3.0f);
        pathBuilder.n(3.0f);
        pathBuilder.g(6.0f);
        pathBuilder.n(9.0f);
        pathBuilder.b();
        pathBuilder.j(4.5f, 16.5f);
        pathBuilder.o(3.0f);
        pathBuilder.g(3.0f);
        pathBuilder.o(-3.0f);
        pathBuilder.f(4.5f);
        pathBuilder.b();
        pathBuilder.j(9.0f, 21.0f);
        pathBuilder.f(3.0f);
        pathBuilder.o(-6.0f);
        pathBuilder.g(6.0f);
        pathBuilder.n(21.0f);
        pathBuilder.b();
        pathBuilder.j(16.5f, 4.5f);
        pathBuilder.o(3.0f);
        pathBuilder.g(3.0f);
        pathBuilder.o(-3.0f);
        pathBuilder.f(16.5f);
        pathBuilder.b();
        pathBuilder.j(21.0f, 9.0f);
        pathBuilder.g(-6.0f);
        pathBuilder.n(3.0f);
        pathBuilder.g(6.0f);
        pathBuilder.n(9.0f);
        pathBuilder.b();
        pathBuilder.j(19.0f, 19.0f);
        pathBuilder.o(-3.0f);
        pathBuilder.i(-4.0f, 0.0f);
        pathBuilder.o(2.0f);
        pathBuilder.g(2.0f);
        pathBuilder.o(3.0f);
        pathBuilder.g(4.0f);
        pathBuilder.o(-2.0f);
        pathBuilder.f(19.0f);
        pathBuilder.b();
        pathBuilder.j(17.0f, 12.0f);
        pathBuilder.i(-4.0f, 0.0f);
        pathBuilder.o(2.0f);
        pathBuilder.g(4.0f);
        pathBuilder.n(12.0f);
        pathBuilder.b();
        pathBuilder.j(13.0f, 10.0f);
        pathBuilder.f(7.0f);
        pathBuilder.o(2.0f);
        pathBuilder.g(2.0f);
        pathBuilder.o(2.0f);
        pathBuilder.g(2.0f);
        pathBuilder.o(-2.0f);
        pathBuilder.g(2.0f);
        pathBuilder.n(10.0f);
        pathBuilder.b();
        pathBuilder.j(14.0f, 9.0f);
        pathBuilder.n(7.0f);
        pathBuilder.g(-2.0f);
        pathBuilder.n(5.0f);
        pathBuilder.g(-2.0f);
        pathBuilder.o(4.0f);
        pathBuilder.h(14.0f, 9.0f);
        pathBuilder.b();
        // This group and the next two repeat the same steps of 1.5, starting at 6.75, 5.25, then
        // 6.75, 17.25, then 18.75, 5.25.
        pathBuilder.j(6.75f, 5.25f);
        pathBuilder.g(-1.5f);
        pathBuilder.o(1.5f);
        pathBuilder.g(1.5f);
        pathBuilder.n(5.25f);
        pathBuilder.b();
        pathBuilder.j(6.75f, 17.25f);
        pathBuilder.g(-1.5f);
        pathBuilder.o(1.5f);
        pathBuilder.g(1.5f);
        pathBuilder.n(17.25f);
        pathBuilder.b();
        pathBuilder.j(18.75f, 5.25f);
        pathBuilder.g(-1.5f);
        pathBuilder.o(1.5f);
        pathBuilder.g(1.5f);
        pathBuilder.n(5.25f);
        pathBuilder.b();
        // the three trailing zeros are placeholders for parameters taken from their defaults by the mask
        imageVector = ((ImageVector.Builder) null).d(builder, pathBuilder.e(), fillType, "", solidColor, fillAlpha, null, strokeAlpha, strokeLineWidth, strokeCap, strokeJoin, strokeLineMiter, 0.0f, 0.0f, 0.0f, defaultsMask, null).f();
        // The image is cached before it is returned, so the next call takes the early-return
        // branch.
        _cachedQrCode2 = imageVector;
        Intrinsics.checkNotNull(imageVector);
        return imageVector;
    }
}
