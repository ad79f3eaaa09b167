/*
 * Modifier node that writes amount as the weight and enabled as the fill flag into a
 * RowColumnParentData for the parent layout.
 */
package unnamed;

import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class ToggleSizeNode extends Modifier.Node implements ParentDataModifierNode {
    public float amount;
    public boolean enabled;

    @Override
    public RowColumnParentData modifyParentData(Density density, Object parentData) {
        // A RowColumnParentData already present is reused and changed in place. Any other object,
        // or null, is replaced by a new instance that starts at weight 0 and fill false, so parent
        // data of any other type is dropped.
        RowColumnParentData pd = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
        if (pd == null) {
            pd = new RowColumnParentData(0.0f, false, null, null);
        }
        RowColumnParentData data = pd;
        data.setWeight(this.amount);
        data.setFill(this.enabled);
        return data;
    }

    public ToggleSizeNode(float amount, boolean enabled) {
        this.amount = amount;
        this.enabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The setters only change the fields; the new values take effect the next time
     * modifyParentData runs.
     */
    public final void setAmount(float amount) {
        this.amount = amount;
    }
}
