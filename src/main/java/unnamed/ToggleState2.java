/*
 * Holds two public flags: ready can only be read here, while active can be read and set.
 */
package unnamed;

public final class ToggleState2 {
   public boolean ready;
   public boolean active;

   public final boolean isReady() {
      return this.ready;
   }

   public final boolean isActive() {
      return this.active;
   }

   public final void setActive(boolean active) {
      this.active = active;
   }
}
