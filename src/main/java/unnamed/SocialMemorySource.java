/*
 * Exposes a Memories value through a single getter that implementations supply.
 */
package unnamed;

public interface SocialMemorySource {
    Memories getMemories();
}
