/*
 * Reports a readiness flag and the current HudStatus.
 */
package unnamed;

public interface HudState {
   boolean isReady();

   HudStatus getState();
}
