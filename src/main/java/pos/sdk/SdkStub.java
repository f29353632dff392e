/*
 * Holds no state; its constructor accepts a PosCore and stores nothing.
 */
package pos.sdk;

public final class SdkStub {
    public SdkStub(PosCore sdk) {
    }
}
