package unnamed;

/** A token that a BoolTokenChecker tests. */
public interface Token {
}
