/*
 * Single-method callback that receives a script string, plus a shared singleton holder.
 */
package unnamed;

public interface Dispatcher {
    void dispatch(String script);

    public Holder INSTANCE = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
