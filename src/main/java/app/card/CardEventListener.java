/*
 * Listener with separate callbacks for a message string and an error string.
 */
package app.card;

import org.jetbrains.annotations.NotNull;

public interface CardEventListener {
    void onMessage(@NotNull String message);
    void onError(@NotNull String error);
}
