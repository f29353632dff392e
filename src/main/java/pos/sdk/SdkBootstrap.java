/*
 * An empty class whose constructor takes a PosCore and stores nothing.
 */
package pos.sdk;

public final class SdkBootstrap {

    public SdkBootstrap(PosCore sdk) {
    }
}
