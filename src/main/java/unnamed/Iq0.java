package unnamed;

public enum Iq0 {
    Jvm,
    Native,
    Browser,
    Node;

    // Returns a new array holding all constants in declaration order.
    public static final Iq0[] b() {
        // A new array each call, so callers may modify it freely.
        return new Iq0[]{Jvm, Native, Browser, Node};
    }
}
