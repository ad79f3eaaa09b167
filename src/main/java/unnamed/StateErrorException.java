/*
 * An IllegalStateException whose getMessage returns its own stored text, as the superclass is
 * built without a message.
 */
package unnamed;

public final class StateErrorException extends IllegalStateException {
   public final String message;

   public StateErrorException(String message) {
      this.message = message;
   }

   @Override
   public String getMessage() {
      return this.message;
   }
}
