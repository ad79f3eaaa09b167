package unnamed

/** What a SettingsHolder holds; no caller reads a member of it yet. */
interface Settings
