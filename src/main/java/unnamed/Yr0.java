package unnamed;

public abstract class Yr0 {
  // Requires the node's coordinator of node kind 16
  public static final g40 a(Xr0 node) {
    // The kind value is built from 16 through gk0.a on every call.
    return HC.h(node, gk0.a(16));
  }
}
