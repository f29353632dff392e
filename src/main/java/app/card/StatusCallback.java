/*
 * Reports that an operation finished, or failed with a message and an integer type.
 */
package app.card;

import org.jetbrains.annotations.NotNull;

public interface StatusCallback {
    void onFinished();

    void onError(@NotNull String message, int type);
}
