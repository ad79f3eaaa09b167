package unnamed;

public final class FragmentVisibleHintException extends IllegalStateException2 {
    /**
     * The hint value that was being set, kept beside the fragment given to the base class.
     */
    public final boolean visibleHint;

    public FragmentVisibleHintException(Fragment fragment, boolean visibleHint) {
        super(fragment, "Attempting to set user visible hint to " + visibleHint + " for fragment " + fragment);
        this.visibleHint = visibleHint;
    }
}
