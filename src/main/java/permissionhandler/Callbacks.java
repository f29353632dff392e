package permissionhandler;

/**
 * Callback shapes that the permission handler's listeners implement to hand a value back to Flutter.
 */
public final class Callbacks {
    private Callbacks() {
    }

    /**
     * Single-method interfaces, so a lambda can stand in for the listener.
     */
    public interface IntCallbackSource {
        void onIntCallback(int value);
    }

    public interface BoolCallbackSource {
        void onBoolResult(boolean value);
    }
}
