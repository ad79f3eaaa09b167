/*
 * Builds the 24 by 24 vector named "Filled.PlayArrow" once from a single path, stores it in the
 * static cachedPlayArrow field, and returns that stored instance on every later call.
 */
package unnamed;

public abstract class PlayArrowKt {
   public static pW cachedPlayArrow;

   public static final pW getPlayArrow(dV.a filled) {
      pW cached = PlayArrowKt.cachedPlayArrow;
      // When cachedPlayArrow is already set, the path is not rebuilt; this method never clears it.
      if (cached != null) {
         xZ.e(cached);
         return cached;
      } else {
         pW.a builder = new pW.a("Filled.PlayArrow", eF.h(24.0F), eF.h(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
         int fillType = j11.b();
         zK0 fill = new zK0(js.b.a(), null);
         int strokeCap = xN0.b.a();
         int strokeJoin = yN0.b.a();
         jo0 path = new jo0();
         path.j(8.0F, 5.0F);
         path.o(14.0F);
         path.i(11.0F, -7.0F);
         path.b();
         pW vector = pW.a.d(builder, path.e(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
         cachedPlayArrow = vector;
         xZ.e(vector);
         return vector;
      }
   }
}
