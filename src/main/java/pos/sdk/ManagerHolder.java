/*
 * Holds one PosDevice reference, fixed by a final field at construction.
 */
package pos.sdk;

public final class ManagerHolder {
    public final PosDevice manager;

    public ManagerHolder(PosDevice posDevice) {
        this.manager = posDevice;
    }
}
