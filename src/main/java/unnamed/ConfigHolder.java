/*
 * Holds one Config in a final field set at construction.
 */
package unnamed;

public final class ConfigHolder {
  public final Config config;

  public ConfigHolder(final Config config) {
    this.config = config;
  }
}
