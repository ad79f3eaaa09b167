/*
 * Mutable holder for a current value, a list of listeners and an optional Invalidatable node, each
 * exposed through a plain getter or setter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ValueHolder {
   public Object value;
   public List listeners;
   /**
    * Null until setNode is called.
    */
   public Invalidatable node;

   public ValueHolder() {
      // Starts with a fresh Object rather than null, which under Object.equals is equal only to
      // itself.
      this.value = new Object();
      this.listeners = (List)(new ArrayList());
   }

   public final Object getValue() {
      return this.value;
   }

   public final List getListeners() {
      return this.listeners;
   }

   public final Invalidatable getNode() {
      return this.node;
   }

   public final void setValue(Object value) {
      this.value = value;
   }

   public final void setNode(Invalidatable value) {
      this.node = value;
   }
}
