/*
 * Holds a fixed set of long values, each built once by CodeValue.of from a small integer when the
 * class is initialized, and exposes every one through a getter on the shared INSTANCE. Each field
 * name carries the integer it was built from, so code29 holds CodeValue.of(29).
 */
package unnamed;

public final class CodeTable {
   /**
    * The getters only read the static fields, so a call through INSTANCE and a direct field read
    * return the same value.
    */
   public static final CodeTable INSTANCE = new CodeTable();
   /**
    * Fields are initialized in the order declared here. The getters below follow a different
    * order, which has no effect because each one only returns its own field.
    */
   public static final long code29 = CodeValue.of(29);
   public static final long code31 = CodeValue.of(31);
   public static final long code36 = CodeValue.of(36);
   public static final long code50 = CodeValue.of(50);
   public static final long code53 = CodeValue.of(53);
   public static final long code52 = CodeValue.of(52);
   public static final long code54 = CodeValue.of(54);
   public static final long code73 = CodeValue.of(73);
   public static final long code21 = CodeValue.of(21);
   public static final long code22 = CodeValue.of(22);
   public static final long code19 = CodeValue.of(19);
   public static final long code20 = CodeValue.of(20);
   public static final long code92 = CodeValue.of(92);
   public static final long code93 = CodeValue.of(93);
   public static final long code122 = CodeValue.of(122);
   public static final long code123 = CodeValue.of(123);
   public static final long code124 = CodeValue.of(124);
   public static final long code66 = CodeValue.of(66);
   public static final long code67 = CodeValue.of(67);
   public static final long code112 = CodeValue.of(112);
   public static final long code279 = CodeValue.of(279);
   public static final long code277 = CodeValue.of(277);
   public static final long code278 = CodeValue.of(278);
   public static final long code61 = CodeValue.of(61);

   /**
    * Each field has exactly one matching getter, so adding a value means adding both the field and
    * its getter.
    */
   public final long getCode29() {
      return code29;
   }

   public final long getCode73() {
      return code73;
   }

   public final long getCode67() {
      return code67;
   }

   public final long getCode31() {
      return code31;
   }

   public final long getCode278() {
      return code278;
   }

   public final long getCode277() {
      return code277;
   }

   public final long getCode112() {
      return code112;
   }

   public final long getCode20() {
      return code20;
   }

   public final long getCode21() {
      return code21;
   }

   public final long getCode22() {
      return code22;
   }

   public final long getCode19() {
      return code19;
   }

   public final long getCode66() {
      return code66;
   }

   public final long getCode36() {
      return code36;
   }

   public final long getCode124() {
      return code124;
   }

   public final long getCode123() {
      return code123;
   }

   public final long getCode122() {
      return code122;
   }

   public final long getCode93() {
      return code93;
   }

   public final long getCode92() {
      return code92;
   }

   public final long getCode279() {
      return code279;
   }

   public final long getCode61() {
      return code61;
   }

   public final long getCode50() {
      return code50;
   }

   public final long getCode52() {
      return code52;
   }

   public final long getCode53() {
      return code53;
   }

   public final long getCode54() {
      return code54;
   }
}
