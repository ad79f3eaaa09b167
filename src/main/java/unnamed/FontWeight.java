/*
 * Wraps an integer font weight that must lie in 1..1000, with equality, hashing and ordering all
 * based on that one number. Nine shared instances for 100 through 900 are built once at class
 * load; the descriptive names are aliases of them, and AllWeights lists them from lightest to
 * heaviest. The Companion getters forward to the static getters, so both paths give the same
 * instances.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class FontWeight implements Comparable {
   /**
    * Within 1..1000 once the constructor returns.
    */
   public final int weight;
   public static final FontWeight W100;
   public static final FontWeight W200;
   public static final FontWeight W300;
   public static final FontWeight W400;
   public static final FontWeight W500;
   public static final FontWeight W600;
   public static final FontWeight W700;
   public static final FontWeight W800;
   public static final FontWeight W900;
   public static final FontWeight Thin;
   public static final FontWeight ExtraLight;
   public static final FontWeight Light;
   public static final FontWeight Normal;
   public static final FontWeight Medium;
   public static final FontWeight SemiBold;
   public static final FontWeight Bold;
   public static final FontWeight ExtraBold;
   public static final FontWeight Black;
   public static final List AllWeights;
   public static final FontWeight.Companion Companion;

   public FontWeight(int weight) {
      this.weight = weight;
      // Accepts 1 through 1000 inclusive: 1000 passes, while 0 or 1001 throws
      // IllegalArgumentException with the bad value in the message.
      if (1 <= weight && weight < 1001) {
         ;
      } else {
         String message = "Font weight can be in range [1, 1000]. Current value: " + weight;
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof FontWeight)) {
         return false;
      } else {
         // Two separately built weights with the same number are equal, e.g. new FontWeight(700)
         // equals Bold.
         return this.weight == ((FontWeight)o).weight;
      }
   }

   public int compareWeight(FontWeight other) {
      // Intrinsics.compare returns -1, 0 or 1; e.g. Normal against Bold compares 400 with 700 and
      // gives -1.
      return Intrinsics.compare(this.weight, other.weight);
   }

   @Override
   public int hashCode() {
      // The weight itself serves as the hash, which agrees with equals comparing only the weight.
      return this.weight;
   }

   public final int getWeight() {
      return this.weight;
   }

   @Override
   public String toString() {
      return "FontWeight(weight=" + this.weight + ")";
   }

   @Override
   public int compareTo(Object o) {
      // Casts its argument, so comparing with a non-FontWeight throws ClassCastException.
      return this.compareWeight((FontWeight)o);
   }

   public static final FontWeight getBlack() {
      return Black;
   }

   public static final FontWeight getBold() {
      return Bold;
   }

   public static final FontWeight getMedium() {
      return Medium;
   }

   public static final FontWeight getNormal() {
      return Normal;
   }

   public static final FontWeight getSemiBold() {
      return SemiBold;
   }

   public static final FontWeight getW600() {
      return W600;
   }

   static {
      Companion = new FontWeight.Companion((DefaultConstructorMarker)null);
      W100 = new FontWeight(100);
      W200 = new FontWeight(200);
      W300 = new FontWeight(300);
      W400 = new FontWeight(400);
      W500 = new FontWeight(500);
      W600 = new FontWeight(600);
      W700 = new FontWeight(700);
      W800 = new FontWeight(800);
      W900 = new FontWeight(900);
      // The named weights are the same objects as W100 through W900, so Bold == W700 holds by
      // reference as well as by equals.
      Thin = W100;
      ExtraLight = W200;
      Light = W300;
      Normal = W400;
      Medium = W500;
      SemiBold = W600;
      Bold = W700;
      ExtraBold = W800;
      Black = W900;
      // CollectionsKt the nine named weights in ascending order, from 100 to 900.
      AllWeights = CollectionsKt.listOf(new FontWeight[]{Thin, ExtraLight, Light, Normal, Medium, SemiBold, Bold, ExtraBold, Black});
   }

   public static final class Companion {
      public Companion() {
      }

      public final FontWeight getBlack() {
         return FontWeight.getBlack();
      }

      public final FontWeight getBold() {
         return FontWeight.getBold();
      }

      public final FontWeight getMedium() {
         return FontWeight.getMedium();
      }

      public final FontWeight getNormal() {
         return FontWeight.getNormal();
      }

      public final FontWeight getSemiBold() {
         return FontWeight.getSemiBold();
      }

      public final FontWeight getW600() {
         return FontWeight.getW600();
      }

      /**
       * The marker argument is unused; this only delegates to the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
