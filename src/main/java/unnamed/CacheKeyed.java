/*
 * Implementers expose one Object through getCacheKey; nothing here constrains its type.
 */
package unnamed;

public interface CacheKeyed {
    Object getCacheKey();
}
