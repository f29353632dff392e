/*
 * Immutable wrapper that gives a long identifier its own type.
 */
package app.model.value;

public class EntityId {
    private final long value;

    public EntityId(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
