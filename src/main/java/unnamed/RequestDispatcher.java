/*
 * Interface with three suspend-style calls, each taking two leading arguments, an int and a
 * Continuation, and returning an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.List;

public interface RequestDispatcher {
    public Object callWithParams(String str, List list, int i, Continuation continuation);

    public Object sendMessage(String str, String str2, int i, Continuation continuation);

    public Object sendRequest(String str, String str2, int i, Continuation continuation);
}
