package app.label;

import org.jetbrains.annotations.NotNull;

/**
 * The Describable interface
 * <p>
 */
public interface Describable {
    /**
     * Must not return null, because Labeled.toString calls length() on the result.
     */
    @NotNull
    String getDescription();
}
