/*
 * Callback interface passing a non-null response string together with a success flag.
 */
package app.card;

import org.jetbrains.annotations.NotNull;

public interface CardCallback {
    void onResult(@NotNull String response, boolean success);
}
