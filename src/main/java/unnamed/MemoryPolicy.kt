package unnamed

/**
 * The memory policy ChatComponent exposes as memoryPolicy. No collaborator reads it yet, so it
 * carries no settings of its own.
 */
class MemoryPolicy
