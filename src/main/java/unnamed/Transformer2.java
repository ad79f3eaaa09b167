package unnamed;

public interface Transformer2 {

    public abstract java.lang.Object process(unnamed.IntimacyEvent event, unnamed.Continuation $completion);
}
