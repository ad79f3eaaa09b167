package unnamed;

/**
 * Initializer for a saved state holding false, returning a fresh state on each call.
 */
public final class UpdateDismissedStateInit extends V30 implements dP {
    public static final UpdateDismissedStateInit INSTANCE = new UpdateDismissedStateInit();

    public UpdateDismissedStateInit() {
        super(0);
    }

    @Override
    public final Vh0 invoke() {
        return StateHelpers.h(Boolean.FALSE, null, 2, null);
    }
}
