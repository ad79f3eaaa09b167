package unnamed;

public interface FlowProcessor extends Job {

    /**
     * The Continuation parameter gives this the shape of a Kotlin suspend function.
     */
    Object process(Continuation $completion);

    Object reset();
}
