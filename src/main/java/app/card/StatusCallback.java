package app.card;

import annotation.contracts.NotNull;

public interface StatusCallback {
    void onFinished();

    /**
     * The message must not be null; type carries an integer code.
     */
    void onError(@NotNull String message, int type);
}
