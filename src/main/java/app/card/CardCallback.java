package app.card;

import annotation.contracts.NotNull;

/**
 * Receives a response string together with a success flag.
 */
public interface CardCallback {
    void onResult(@NotNull String response, boolean success);
}
