/*
 * Holds a fixed reference to one PosDevice, set at construction.
 */
package pos.sdk;

public final class ControllerRef
{
    public final PosDevice owner;

    public ControllerRef(PosDevice posDevice) {
        this.owner = posDevice;
    }
}
