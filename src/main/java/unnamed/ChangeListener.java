/*
 * Single-method callback that receives an EditingBuffer through onChanged.
 */
package unnamed;

import androidx.compose.ui.text.input.EditingBuffer;

public interface ChangeListener {
    public void onChanged(EditingBuffer mg);
}
