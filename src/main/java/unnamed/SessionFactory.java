/*
 * Creates a Session from an id, options and a Density converter.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface SessionFactory {
   Session createSession(long id, SessionOptions options, Density converter);
}
