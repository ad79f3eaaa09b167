/*
 * A Sequence that can also yield darker or lighter sequences for an int argument.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface ShadePalette extends Sequence {
    Sequence getDarker(int i);

    Sequence getLighter(int i);
}
