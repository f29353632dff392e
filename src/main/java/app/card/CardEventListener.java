package app.card;

import annotation.contracts.NotNull;

public interface CardEventListener {
    void onMessage(@NotNull String message);
    void onError(@NotNull String error);
}
