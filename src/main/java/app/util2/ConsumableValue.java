/*
 * Wraps a value that can be taken once.
 */
package app.util2;

import androidx.annotation.Nullable;

public class ConsumableValue<T> {
    private T value;
    private boolean consumed = false;

    public ConsumableValue(T value) {
        this.value = value;
    }

    @Nullable
    public T consume() {
        // Returns null on every call after the first. A stored null is only distinguishable
        // through isConsumed.
        if (consumed) {
            return null;
        }

        consumed = true;
        return value;
    }

    public boolean isConsumed() {
        return consumed;
    }

    /**
     * Reads the value without marking it consumed.
     */
    public T peek() {
        return value;
    }
}
