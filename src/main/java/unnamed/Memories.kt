package unnamed

/** What a SocialMemorySource gives; no caller reads a member of it yet. */
interface Memories
