/*
 * Stateless singleton whose invoke runs an empty body and returns the same constant on every call.
 */
package unnamed;

public final class NoOpAction extends V30 implements dP {
   public static final NoOpAction INSTANCE = new NoOpAction();

   public NoOpAction() {
      super(0);
   }

   public final void doNothing() {
   }

   @Override
   public Object invoke() {
      this.doNothing();
      return YY0.a;
   }
}
