package unnamed;

/**
 * The status a HudState reports. HudState is its only user and no caller reads a member of it.
 */
public interface HudStatus {
}
