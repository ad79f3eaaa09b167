package unnamed;

public abstract class PairInterpolator {
   /**
    * Builds an NS0 by applying ld0.a with the same fraction to the b() pair and to the c() pair.
    */
   public static final NS0 lerp(NS0 start, NS0 stop, float fraction) {
      return new NS0(ld0.a(start.b(), stop.b(), fraction), ld0.a(start.c(), stop.c(), fraction));
   }
}
