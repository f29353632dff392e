package permissionhandler;

/**
 * Callbacks that carry a yes/no answer of the user back to the permission handler.
 */
public final class CustomerInputContract {
    private CustomerInputContract() {
    }

    /**
     * The user's yes or no, passed back through a single-method callback.
     */
    public interface Effect {
        void onBoolCallback(boolean value);
    }
}
