/*
 * Single-method contract turning one TransformInput into one TransformOutput.
 */
package unnamed;

public interface Transformer {
    TransformOutput transform(TransformInput input);
}
