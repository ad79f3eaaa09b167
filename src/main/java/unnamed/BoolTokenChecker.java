/*
 * Checker contract with two separate yes/no tests on a token.
 */
package unnamed;

public interface BoolTokenChecker extends CheckerBase {
    boolean matchesFirst(Token token);

    boolean matchesSecond(Token token);
}
