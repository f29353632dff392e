/*
 * Formats a label, appending its detail's description in parentheses when that description is
 * non-empty.
 */
package app.label;

import org.jetbrains.annotations.NotNull;

/**
 * Class to represent the value and detail
 * <p>
 */
public abstract class Labeled {
    @NotNull
    private String label;

    @NotNull
    private Describable detail;

    @NotNull
    public String describe() {
        return getDetail().getDescription();
    }

    @Override
    @NotNull
    public String toString() {
        String description = describe();
        // An empty description gives the bare label: label "Fee" with description "flat" gives
        // "Fee (flat)", with "" just "Fee".
        return description.length() > 0
            ? this.label + " (" + description + ")"
            : this.label;
    }

    @NotNull
    public Describable getDetail() {
        return this.detail;
    }
}
