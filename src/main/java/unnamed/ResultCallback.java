/*
 * Receives either a successful result value or the failure throwable.
 */
package unnamed;

public interface ResultCallback {
   void onSuccess(Object value);

   void onFailure(Throwable error);
}
