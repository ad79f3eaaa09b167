/*
 * Callback contract that receives one Interaction through accept, on top of ListenerBase.
 */
package unnamed;

public interface Listener extends ListenerBase {
  void accept(Interaction interaction);
}
