/*
 * Length value as a small class family. Auto is a shared singleton; Pixels, Percent and Fraction
 * each hold one long, stored as passed with no range check. Code that uses a Length tells the
 * cases apart by type.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 长度取值的几种形式：自动、像素、百分比与比例
 */
public abstract class Length {
   public Length() {
   }

   /**
    * The marker exists only to give a separate signature; it is ignored.
    */
   public Length(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Auto extends Length {
      /**
       * Shared instance, so Auto values can be compared by identity.
       */
      public static final Auto INSTANCE = new Auto();

      public Auto() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class Pixels extends Length {
      /**
       * Holds the constructor value unchanged; negative or zero values are accepted.
       */
      public final long pixels;

      public Pixels(long value) {
         super((DefaultConstructorMarker)null);
         this.pixels = value;
      }

      /**
       * Overload with a marker that delegates to the plain constructor and ignores the marker.
       */
      public Pixels(long value, DefaultConstructorMarker marker) {
         this(value);
      }

      public final long getPixels() {
         return this.pixels;
      }
   }

   public static final class Percent extends Length {
      /**
       * Kept as a long exactly as given; nothing here scales it or limits its range.
       */
      public final long percent;

      public Percent(long value) {
         super((DefaultConstructorMarker)null);
         this.percent = value;
      }

      public Percent(long value, DefaultConstructorMarker marker) {
         this(value);
      }

      public final long getPercent() {
         return this.percent;
      }
   }

   public static final class Fraction extends Length {
      /**
       * Same pattern as the other variants: a single long with no validation.
       */
      public final long fraction;

      public Fraction(long value) {
         super((DefaultConstructorMarker)null);
         this.fraction = value;
      }

      public Fraction(long value, DefaultConstructorMarker marker) {
         this(value);
      }

      public final long getFraction() {
         return this.fraction;
      }
   }
}
