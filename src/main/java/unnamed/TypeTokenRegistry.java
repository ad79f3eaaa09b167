/*
 * Looks up a class's TypeEntry in one shared registry built from DefaultTokens.create().
 */
package unnamed;

public abstract class TypeTokenRegistry {
    public static final TokenRegistry registry = new TokenRegistry(DefaultTokens.create());

    public static TypeEntry getTypeToken(Class<?> klass) {
        return registry.get(klass);
    }
}
