/*
 * Contract for a host of composable content: set content, dispose, query state.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposeViewHost {
    void dispose();

    void setContent(Function2 content);

    boolean isDisposed();

    boolean isAttached();
}
