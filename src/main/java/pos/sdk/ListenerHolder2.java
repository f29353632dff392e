/*
 * Holds a reference to its owning PosCore and nothing else.
 */
package pos.sdk;

public final class ListenerHolder2 {
    public final PosCore owner;

    public ListenerHolder2(PosCore owner) {
        this.owner = owner;
    }
}
