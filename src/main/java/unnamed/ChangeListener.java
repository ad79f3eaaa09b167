package unnamed;

public interface ChangeListener {
    /**
     * Single-method callback invoked once for each change.
     */
    public void onChanged(MG mg);
}
