package unnamed;

public interface FlowRunner {
    /**
     * The trailing Continuation gives run the shape of a Kotlin suspend function.
     */
    Object run(AnimationSpec2 animationSpec2, Function2 function2, Continuation continuation);
}
