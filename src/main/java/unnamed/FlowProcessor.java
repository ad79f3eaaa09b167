/*
 * A Job that also supports a suspending process call and a reset.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public interface FlowProcessor extends Job {

    Object process(Continuation $completion);

    Object reset();
}
