/*
 * Holds a device reference and a version string that starts as "01".
 */
package pos.sdk;

public final class SessionState {
    public final PosCore device;
    public String version = "01";

    public SessionState(final PosCore posCore) {
        this.device = posCore;
    }
}
