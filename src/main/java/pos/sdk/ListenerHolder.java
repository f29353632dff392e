/*
 * Holds a fixed reference to one PosDevice, set at construction.
 */
package pos.sdk;

public final class ListenerHolder
{
    public final PosDevice owner;

    public ListenerHolder(PosDevice posDevice) {
        this.owner = posDevice;
    }
}
