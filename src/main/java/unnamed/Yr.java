/*
 * Each call returns a newly constructed Map; nothing is cached between calls.
 */
package unnamed;

import java.util.Map;

public abstract class Yr {

  public static final Map a() {
    return new qo();
  }
}
