/*
 * Builds a vector icon named "Filled.Stop" with a 24 by 24 size and viewport from one path, then
 * caches it in a static field so later calls return the same instance.
 */
package unnamed;

public abstract class StopIcons {
   public static pW cachedStopIcon;

   /**
    * 构建并缓存停止图标
    */
   public static final pW getStopIcon(SingletonHolder.FirstMarker vector) {
      pW cached = cachedStopIcon;
      // Once the cache is filled, this branch returns it and nothing is rebuilt.
      if (cached != null) {
         Intrinsics.checkNotNull(cached);
         return cached;
      } else {
         pW.a builder = new pW.a("Filled.Stop", Dimens.dp(24.0F), Dimens.dp(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
         int fillType = j11.b();
         zK0 fill = new zK0(ColorUtils.Companion.getDefaultColor(), null);
         int strokeCap = xN0.b.a();
         int strokeJoin = yN0.b.a();
         jo0 path = new jo0();
         // The path is built from coordinates 6 and 12 inside the 24-unit viewport.
         path.j(6.0F, 6.0F);
         path.g(12.0F);
         path.o(12.0F);
         path.f(6.0F);
         path.b();
         pW icon = ((pW.a) null).d(builder, path.e(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
         // Stored before returning, so the next call takes the cached branch.
         cachedStopIcon = icon;
         Intrinsics.checkNotNull(icon);
         return icon;
      }
   }
}
