/*
 * Checked exception that keeps its non-null message in a field of its own and returns it unchanged
 * from getMessage.
 */
package app.card;

import org.jetbrains.annotations.NotNull;

public final class CardException extends Exception {

    @NotNull
    public final String message;

    public CardException(@NotNull String message) {
        super(message);
        this.message = message;
    }

    @Override
    @NotNull
    public final String getMessage() {
        return this.message;
    }
}
