package unnamed;

public final class ToggleSizeNode extends androidx.compose.ui.d.c implements Yn0 {
    public float amount;
    public boolean enabled;

    @Override
    public nC0 f(ZC density, Object parentData) {
        nC0 pd = parentData instanceof nC0 ? (nC0) parentData : null;
        if (pd == null) {
            pd = new nC0(0.0f, false, null, 7, null);
        }
        nC0 data = pd;
        data.f(this.amount);
        data.e(this.enabled);
        return data;
    }

    public ToggleSizeNode(float amount, boolean enabled) {
        this.amount = amount;
        this.enabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setAmount(float amount) {
        this.amount = amount;
    }
}
