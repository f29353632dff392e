package permissionhandler;

/**
 * Result callbacks of the permission handler.
 */
public final class ResultEvents {
    private ResultEvents() {
    }

    /**
     * One int result per call; single-method so a lambda can implement it.
     */
    public interface IntListener {
        void onIntResult(int value);
    }
}
