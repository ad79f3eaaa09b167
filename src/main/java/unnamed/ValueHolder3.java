/*
 * An Event that carries one Scope value, set once at construction.
 */
package unnamed;

public final class ValueHolder3 implements Event {
   public final Scope value;

   public ValueHolder3(Scope value) {
      super();
      this.value = value;
   }

   public final Scope getValue() {
      return this.value;
   }
}
