package unnamed;

/** The base of the token checkers (BoolTokenChecker). */
public interface CheckerBase {
}
