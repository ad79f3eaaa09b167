/*
 * Holds one public, reassignable Settings reference, set by the constructor and read through
 * getSettings.
 */
package unnamed;

public final class SettingsHolder {
    public Settings settings;

    public SettingsHolder(Settings settings) {
        this.settings = settings;
    }

    public final Settings getSettings() {
        return this.settings;
    }
}
