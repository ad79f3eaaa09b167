package unnamed;

public abstract class CheckKt {
   public static pW cachedCheck;

   /**
    * Builds the 24 by 24 check icon on the first call and returns the cached instance afterwards.
    * The path coordinates lie in the 24-unit viewport.
    */
   public static final pW getCheck(dV.a filled) {
      pW cached = CheckKt.cachedCheck;
      if (cached != null) {
         xZ.e(cached);
         return cached;
      } else {
         pW.a builder = new pW.a("Filled.Check", eF.h(24.0F), eF.h(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
         int fillType = j11.b();
         zK0 fill = new zK0(js.b.a(), null);
         int strokeCap = xN0.b.a();
         int strokeJoin = yN0.b.a();
         jo0 path = new jo0();
         path.j(9.0F, 16.17F);
         path.h(4.83F, 12.0F);
         path.i(-1.42F, 1.41F);
         path.h(9.0F, 19.0F);
         path.h(21.0F, 7.0F);
         path.i(-1.41F, -1.41F);
         path.b();
         pW vector = pW.a.d(builder, path.e(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
         cachedCheck = vector;
         xZ.e(vector);
         return vector;
      }
   }
}
